/*
 * A plain mutable holder for one test-drive record: customer contact, dealer and sales
 * identifiers, a licence file name and path, a VIN and two coordinate strings, each with a getter
 * and setter. It only stores values. Unlike TestDriveupdateReturnVO, it does not implement
 * Parcelable, so it cannot be placed in a Bundle or Intent as a Parcelable.
 */
package com.norvoro.view.testdrive.bean;

public class TestDriveInfoVo {
    private String protoclNo;
    private String openId;
    private String custMobile;
    private String custName;
    /**
     * activityId, salesId and testDriveId are boxed Long. They stay null until set, so callers
     * that unbox them into long must check for null first.
     */
    private Long activityId;
    private String drivingLicenseFileName;
    private String dealerCode;
    private String drivingLicenseFilePath;
    private Long salesId;
    /**
     * testDriveCarFlag, testDriveStatus and testDriveType are primitive ints that default to 0
     * when never set, so an unset value cannot be told apart from an explicit 0.
     */
    private int testDriveCarFlag;
    private int testDriveStatus;
    private Long testDriveId;
    private int testDriveType;
    private String vin;
    /**
     * The coordinates are stored as strings, so any numeric use requires the caller to parse them.
     */
    private String xcoord;
    private String ycoord;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getProtoclNo() {
        return protoclNo;
    }

    public void setProtoclNo(String protoclNo) {
        this.protoclNo = protoclNo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDrivingLicenseFileName() {
        return drivingLicenseFileName;
    }

    public void setDrivingLicenseFileName(String drivingLicenseFileName) {
        this.drivingLicenseFileName = drivingLicenseFileName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDrivingLicenseFilePath() {
        return drivingLicenseFilePath;
    }

    public void setDrivingLicenseFilePath(String drivingLicenseFilePath) {
        this.drivingLicenseFilePath = drivingLicenseFilePath;
    }

    public Long getSalesId() {
        return salesId;
    }

    public void setSalesId(Long salesId) {
        this.salesId = salesId;
    }

    public int getTestDriveCarFlag() {
        return testDriveCarFlag;
    }

    public void setTestDriveCarFlag(int testDriveCarFlag) {
        this.testDriveCarFlag = testDriveCarFlag;
    }

    public int getTestDriveStatus() {
        return testDriveStatus;
    }

    public void setTestDriveStatus(int testDriveStatus) {
        this.testDriveStatus = testDriveStatus;
    }

    public Long getTestDriveId() {
        return testDriveId;
    }

    public void setTestDriveId(Long testDriveId) {
        this.testDriveId = testDriveId;
    }

    public int getTestDriveType() {
        return testDriveType;
    }

    public void setTestDriveType(int testDriveType) {
        this.testDriveType = testDriveType;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getXcoord() {
        return xcoord;
    }

    public void setXcoord(String xcoord) {
        this.xcoord = xcoord;
    }

    public String getYcoord() {
        return ycoord;
    }

    public void setYcoord(String ycoord) {
        this.ycoord = ycoord;
    }
}

/*
 * Holds one test-drive record (customer, lead source, sales contact, vehicle, licence file and
 * status) and carries it across a Parcel. writeToParcel and the Parcel constructor walk the fields
 * in one fixed order, and CREATOR routes unparcelling to that constructor. The order written must
 * be the order read, or later fields shift into the wrong slots. A record can also be built with
 * the no-argument constructor and filled through setters.
 */
package com.norvoro.view.testdrive.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestDriveupdateReturnVO implements Parcelable {
    private String custName;
    private String custMobile;
    private String opporModel;
    private String detailRemark;
    private String firstSource;
    private String secondSource;
    private String activityName;
    private String salesName;
    private String salesMoblie;
    /**
     * testDriveStatus is a primitive int, so an unset status reads as 0. TestDiveAdapter labels
     * only 90701001 through 90701005, so such a record shows an empty status label.
     */
    private int testDriveStatus;
    private String testDriveDate;
    private String vin;
    private String carNo;
    /**
     * custLevel and carNo are exposed through getCust_level/setCust_level and getCar_no/setCar_no.
     * JavaBeans-style introspection therefore sees properties named cust_level and car_no, not the
     * field names.
     */
    private String custLevel;
    private String qrurl;
    /**
     * salesId is a boxed Long and is null until set.
     */
    private Long salesId;
    /**
     * status is a String separate from the int testDriveStatus; the label TestDiveAdapter shows
     * comes from testDriveStatus, not from this field.
     */
    private String status;
    private String opporSeries;
    private String seriesName;
    private String modelName;
    private String drivingLicenseFileName;
    private String drivingLicenseFilePath;
    private String testDriveEndDate;
    private String protoclNo;


    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * openId is declared after its accessors. Java resolves fields regardless of where they are
     * declared, so this placement has no effect on behaviour.
     */
    private String openId;

    /**
     * testDriveId is a boxed Long that is null until set. Parcel.writeLong takes a primitive, and
     * unboxing a null Long throws NullPointerException.
     */
    private Long testDriveId;

    public String getProtoclNo() {
        return protoclNo;
    }

    public void setProtoclNo(String protoclNo) {
        this.protoclNo = protoclNo;
    }

    public String getDrivingLicenseFileName() {
        return drivingLicenseFileName;
    }

    public void setDrivingLicenseFileName(String drivingLicenseFileName) {
        this.drivingLicenseFileName = drivingLicenseFileName;
    }

    public String getDrivingLicenseFilePath() {
        return drivingLicenseFilePath;
    }

    public void setDrivingLicenseFilePath(String drivingLicenseFilePath) {
        this.drivingLicenseFilePath = drivingLicenseFilePath;
    }

    public String getTestDriveEndDate() {
        return testDriveEndDate;
    }

    public void setTestDriveEndDate(String testDriveEndDate) {
        this.testDriveEndDate = testDriveEndDate;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getOpporSeries() {
        return opporSeries;
    }

    public void setOpporSeries(String opporSeries) {
        this.opporSeries = opporSeries;
    }

    public String getCust_level() {
        return custLevel;
    }

    public void setCust_level(String custLevel) {
        this.custLevel = custLevel;
    }


    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCar_no() {
        return carNo;
    }

    public void setCar_no(String carNo) {
        this.carNo = carNo;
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

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public String getFirstSource() {
        return firstSource;
    }

    public void setFirstSource(String firstSource) {
        this.firstSource = firstSource;
    }

    public String getOpporModel() {
        return opporModel;
    }

    public void setOpporModel(String opporModel) {
        this.opporModel = opporModel;
    }

    public String getQrurl() {
        return qrurl;
    }

    public void setQrurl(String qrurl) {
        this.qrurl = qrurl;
    }

    public Long getSalesId() {
        return salesId;
    }

    public void setSalesId(Long salesId) {
        this.salesId = salesId;
    }

    public String getSalesMoblie() {
        return salesMoblie;
    }

    public void setSalesMoblie(String salesMoblie) {
        this.salesMoblie = salesMoblie;
    }


    public String getSalesName() {
        return salesName;
    }


    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getSecondSource() {
        return secondSource;
    }

    public void setSecondSource(String secondSource) {
        this.secondSource = secondSource;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTestDriveDate() {
        return testDriveDate;
    }

    public void setTestDriveDate(String testDriveDate) {
        this.testDriveDate = testDriveDate;
    }


    public Long getTestDriveId() {
        return testDriveId;
    }

    public void setTestDriveId(Long testDriveId) {
        this.testDriveId = testDriveId;
    }

    public int getTestDriveStatus() {
        return testDriveStatus;
    }

    public void setTestDriveStatus(int testDriveStatus) {
        this.testDriveStatus = testDriveStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * Leaves every String and Long field null and testDriveStatus at 0, for callers that fill the
     * record through setters.
     */
    public TestDriveupdateReturnVO() {

    }

    /**
     * Reads nine strings, then the status int, fourteen more strings and finally testDriveId as a
     * nullable value. testDriveId is null after unparcelling when it was null when written.
     */
    protected TestDriveupdateReturnVO(Parcel in) {
        custName = in.readString();
        custMobile = in.readString();
        opporModel = in.readString();
        detailRemark = in.readString();
        firstSource = in.readString();
        secondSource = in.readString();
        activityName = in.readString();
        salesName = in.readString();
        salesMoblie = in.readString();
        // The status int sits between the ninth and tenth strings on both sides. Moving it in only
        // one of the two methods would make every read after it return the wrong data.
        testDriveStatus = in.readInt();
        testDriveDate = in.readString();
        vin = in.readString();
        carNo = in.readString();
        custLevel = in.readString();
        qrurl = in.readString();
        status = in.readString();
        opporSeries = in.readString();
        seriesName = in.readString();
        modelName = in.readString();
        drivingLicenseFileName = in.readString();
        drivingLicenseFilePath = in.readString();
        testDriveEndDate = in.readString();
        protoclNo = in.readString();
        openId = in.readString();
        // readValue returns Object, hence the cast to Long, which also accepts null.
        testDriveId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android locates this public static field by name to rebuild the object, for example when an
     * Intent extra holding it is read. createFromParcel builds a new instance through the Parcel
     * constructor, and newArray returns an array of the requested size.
     */
    public static final Creator<TestDriveupdateReturnVO> CREATOR = new Creator<TestDriveupdateReturnVO>() {
        @Override
        public TestDriveupdateReturnVO createFromParcel(Parcel in) {
            return new TestDriveupdateReturnVO(in);
        }

        @Override
        public TestDriveupdateReturnVO[] newArray(int size) {
            return new TestDriveupdateReturnVO[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 strings and one int in the same positions the Parcel constructor reads them, then
     * testDriveId last; flags is not used. Adding a field means adding a write here and a read at
     * the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custName);
        dest.writeString(custMobile);
        dest.writeString(opporModel);
        dest.writeString(detailRemark);
        dest.writeString(firstSource);
        dest.writeString(secondSource);
        dest.writeString(activityName);
        dest.writeString(salesName);
        dest.writeString(salesMoblie);
        dest.writeInt(testDriveStatus);
        dest.writeString(testDriveDate);
        dest.writeString(vin);
        dest.writeString(carNo);
        dest.writeString(custLevel);
        dest.writeString(qrurl);
        dest.writeString(status);
        dest.writeString(opporSeries);
        dest.writeString(seriesName);
        dest.writeString(modelName);
        dest.writeString(drivingLicenseFileName);
        dest.writeString(drivingLicenseFilePath);
        dest.writeString(testDriveEndDate);
        dest.writeString(protoclNo);
        dest.writeString(openId);
        // testDriveId is written as a nullable value, so a record without an id can be parcelled.
        dest.writeValue(testDriveId);
    }
}

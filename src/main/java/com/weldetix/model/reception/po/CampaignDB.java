/*
 * Carries one campaign record plus a UI selection flag as plain String properties, with
 * value-based equals and hashCode over every field. Counts, rates, amounts and dates are all held
 * as text, so no arithmetic or date logic happens here. Because isSelected takes part in equality,
 * toggling the selection changes both equals and hashCode.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one leaves every String null and isSelected
 * false.
 */
public class CampaignDB implements Serializable {

    private String summary; //活动描述

    private String suitTime; //适用时间

    private String suitType; //适用范围

    private String model; //车系

    private String series; //车型

    private String brand; //品牌代码

    /**
     * Held as text, so equals treats "010" and "10" as different counts.
     */
    private String vehicleCount; //影响车辆数

    private String serviceCount; //处理车辆数

    /**
     * Not computed from vehicleCount and serviceCount here; the setter stores whatever text it is
     * given, and "0.5" and "0.50" compare unequal.
     */
    private String serviceRate; //处理率

    /**
     * Only stored and compared here; nothing in this class reads its value to hide or skip the
     * record.
     */
    private String deleteTag; //删除标识

    /**
     * The accessor pair follows bean naming for a boolean property called selected, not
     * isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changing this on an object already held in a HashSet or used as a HashMap key changes its
     * hash, so the collection can no longer find it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    //活动信息是否被选中
    private boolean isSelected;

    public String getDeleteTag() {
        return deleteTag;
    }

    public void setDeleteTag(String deleteTag) {
        this.deleteTag = deleteTag;
    }

    public String getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Returns the flag as a String, not a boolean; callers must compare its text themselves.
     */
    public String getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = isFinished;
    }

    private String isFinished; // 是否闭环

    private String campaignNo;// 召回通知单号

    private String campaignName;// 标题

    /**
     * The amounts are text with no parsing; totalAmount is not derived from labourAmount,
     * partsAmount and otherAmount in this class.
     */
    private String labourAmount;// 工时费

    /**
     * Dates are plain strings, so equals compares them character by character and different
     * formats of the same day are unequal.
     */
    private String openDate;// 召回生效日期

    private String closeDate;// 召回终止日期

    private String launchDate;// 召回发布日期

    private String partsAmount;// 配件费

    private String totalAmount;// 总费用

    private String otherAmount;// 其他费用

    private String campaignType;// 召回类型

    /**
     * The audit fields also feed equals and hashCode, so two copies that differ only in updateDate
     * are not equal.
     */
    private String createBy;

    private String createDate;

    private String updateBy;

    private String updateDate;

    public String getCampaignNo() {
        return campaignNo;
    }

    public void setCampaignNo(String campaignNo) {
        this.campaignNo = campaignNo;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public String getPartsAmount() {
        return partsAmount;
    }

    public void setPartsAmount(String partsAmount) {
        this.partsAmount = partsAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSuitType() {
        return suitType;
    }

    public void setSuitType(String suitType) {
        this.suitType = suitType;
    }

    /**
     * Like every accessor here, this returns the field unchanged, with no trimming or null
     * substitution.
     */
    public String getSuitTime() {
        return suitTime;
    }


    public void setSuitTime(String suitTime) {
        this.suitTime = suitTime;
    }

    /**
     * Compares all 25 String properties and the isSelected flag through their getters, so a
     * subclass that overrides a getter changes the comparison.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-cut: an object always equals itself without checking fields.
        if (this == o) return true;
        // instanceof also returns false for null, and lets subclass instances pass the type check.
        if (!(o instanceof CampaignDB)) return false;

        CampaignDB that = (CampaignDB) o;

        // The primitive flag is compared first because it is the cheapest test.
        if (isSelected() != that.isSelected()) return false;
        // Null-safe pattern used for every field: two nulls count as equal, and null against any
        // non-null value is unequal.
        if (getDeleteTag() != null ? !getDeleteTag().equals(that.getDeleteTag()) : that.getDeleteTag() != null)
            return false;
        if (getVehicleCount() != null ? !getVehicleCount().equals(that.getVehicleCount()) : that.getVehicleCount() != null)
            return false;
        if (getServiceCount() != null ? !getServiceCount().equals(that.getServiceCount()) : that.getServiceCount() != null)
            return false;
        if (getServiceRate() != null ? !getServiceRate().equals(that.getServiceRate()) : that.getServiceRate() != null)
            return false;
        if (getSummary() != null ? !getSummary().equals(that.getSummary()) : that.getSummary() != null) return false;
        if (getIsFinished() != null ? !getIsFinished().equals(that.getIsFinished()) : that.getIsFinished() != null)
            return false;
        if (getCampaignNo() != null ? !getCampaignNo().equals(that.getCampaignNo()) : that.getCampaignNo() != null)
            return false;
        if (getCampaignName() != null ? !getCampaignName().equals(that.getCampaignName()) : that.getCampaignName() != null)
            return false;
        if (getLabourAmount() != null ? !getLabourAmount().equals(that.getLabourAmount()) : that.getLabourAmount() != null)
            return false;
        if (getOpenDate() != null ? !getOpenDate().equals(that.getOpenDate()) : that.getOpenDate() != null)
            return false;
        if (getCloseDate() != null ? !getCloseDate().equals(that.getCloseDate()) : that.getCloseDate() != null)
            return false;
        if (getLaunchDate() != null ? !getLaunchDate().equals(that.getLaunchDate()) : that.getLaunchDate() != null)
            return false;
        if (getPartsAmount() != null ? !getPartsAmount().equals(that.getPartsAmount()) : that.getPartsAmount() != null)
            return false;
        if (getTotalAmount() != null ? !getTotalAmount().equals(that.getTotalAmount()) : that.getTotalAmount() != null)
            return false;
        if (getOtherAmount() != null ? !getOtherAmount().equals(that.getOtherAmount()) : that.getOtherAmount() != null)
            return false;
        if (getCampaignType() != null ? !getCampaignType().equals(that.getCampaignType()) : that.getCampaignType() != null)
            return false;
        if (getCreateBy() != null ? !getCreateBy().equals(that.getCreateBy()) : that.getCreateBy() != null)
            return false;
        if (getCreateDate() != null ? !getCreateDate().equals(that.getCreateDate()) : that.getCreateDate() != null)
            return false;
        if (getUpdateBy() != null ? !getUpdateBy().equals(that.getUpdateBy()) : that.getUpdateBy() != null)
            return false;
        if (getUpdateDate() != null ? !getUpdateDate().equals(that.getUpdateDate()) : that.getUpdateDate() != null)
            return false;
        if (getBrand() != null ? !getBrand().equals(that.getBrand()) : that.getBrand() != null) return false;
        if (getSeries() != null ? !getSeries().equals(that.getSeries()) : that.getSeries() != null) return false;
        if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) return false;
        if (getSuitType() != null ? !getSuitType().equals(that.getSuitType()) : that.getSuitType() != null)
            return false;
        // The last field returns its result directly instead of a further if, giving the same
        // null-safe rule.
        return getSuitTime() != null ? getSuitTime().equals(that.getSuitTime()) : that.getSuitTime() == null;
    }

    /**
     * Combines the same 26 values as equals in the usual 31-multiplier scheme, so equal objects
     * always get equal hashes; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // A null field adds 0, so an object whose Strings are all null and whose flag is false
        // hashes to 0.
        int result = getDeleteTag() != null ? getDeleteTag().hashCode() : 0;
        result = 31 * result + (getVehicleCount() != null ? getVehicleCount().hashCode() : 0);
        result = 31 * result + (getServiceCount() != null ? getServiceCount().hashCode() : 0);
        result = 31 * result + (getServiceRate() != null ? getServiceRate().hashCode() : 0);
        result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
        result = 31 * result + (getIsFinished() != null ? getIsFinished().hashCode() : 0);
        result = 31 * result + (getCampaignNo() != null ? getCampaignNo().hashCode() : 0);
        result = 31 * result + (getCampaignName() != null ? getCampaignName().hashCode() : 0);
        result = 31 * result + (getLabourAmount() != null ? getLabourAmount().hashCode() : 0);
        result = 31 * result + (getOpenDate() != null ? getOpenDate().hashCode() : 0);
        result = 31 * result + (getCloseDate() != null ? getCloseDate().hashCode() : 0);
        result = 31 * result + (getLaunchDate() != null ? getLaunchDate().hashCode() : 0);
        result = 31 * result + (getPartsAmount() != null ? getPartsAmount().hashCode() : 0);
        result = 31 * result + (getTotalAmount() != null ? getTotalAmount().hashCode() : 0);
        result = 31 * result + (getOtherAmount() != null ? getOtherAmount().hashCode() : 0);
        result = 31 * result + (getCampaignType() != null ? getCampaignType().hashCode() : 0);
        result = 31 * result + (getCreateBy() != null ? getCreateBy().hashCode() : 0);
        result = 31 * result + (getCreateDate() != null ? getCreateDate().hashCode() : 0);
        result = 31 * result + (getUpdateBy() != null ? getUpdateBy().hashCode() : 0);
        result = 31 * result + (getUpdateDate() != null ? getUpdateDate().hashCode() : 0);
        result = 31 * result + (getBrand() != null ? getBrand().hashCode() : 0);
        result = 31 * result + (getSeries() != null ? getSeries().hashCode() : 0);
        result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
        result = 31 * result + (getSuitType() != null ? getSuitType().hashCode() : 0);
        result = 31 * result + (getSuitTime() != null ? getSuitTime().hashCode() : 0);
        // Added last, so two objects that differ only in isSelected have hashes that differ by
        // exactly 1; with every String null and the flag true, the result is 1.
        result = 31 * result + (isSelected() ? 1 : 0);
        return result;
    }
}

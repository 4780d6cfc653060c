/*
 * Serializable part record holding 24 public String fields. The 17 fields from brandTypeName to
 * systemTag have getter and setter pairs; the 7 after them have setters only, so their values are
 * read through the fields. Setters store what they get, null included, with no checks.
 */
package com.weldetix.model.db.asc.parts.po;

import java.io.Serializable;

public class MainPartDB implements Serializable {
    public String brandTypeName;
    /**
     * Prices are text, not numbers: compare or add them only after parsing, since as Strings
     * "10.00" sorts before "9.50".
     */
    public String claimPrice;
    public String convertRate;
    public String limitPrice;
    public String minPackage;
    public String model;
    public String optionNo;
    public String optionRelation;
    public String partName;
    public String partNo;
    public String partSeries;
    /**
     * Quantities are Strings too and need parsing before any arithmetic.
     */
    public String quantityPerCar;
    public String remark;
    public String salePrice;
    public String shippingWay;
    public String status;
    public String systemTag;
    /**
     * From here on the fields have setters but no getters.
     */
    public String bufferOpenDate;
    public String createBy;
    public String createDate;
    public String minQuantity;
    public String openDate;
    public String updateBy;
    public String updateDate;

    public String getBrandTypeName() {
        return brandTypeName;
    }

    public void setBrandTypeName(String brandTypeName) {
        this.brandTypeName = brandTypeName;
    }

    public String getClaimPrice() {
        return claimPrice;
    }

    public void setClaimPrice(String claimPrice) {
        this.claimPrice = claimPrice;
    }

    public String getConvertRate() {
        return convertRate;
    }

    public void setConvertRate(String convertRate) {
        this.convertRate = convertRate;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getMinPackage() {
        return minPackage;
    }

    public void setMinPackage(String minPackage) {
        this.minPackage = minPackage;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

    public String getOptionRelation() {
        return optionRelation;
    }

    public void setOptionRelation(String optionRelation) {
        this.optionRelation = optionRelation;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartSeries() {
        return partSeries;
    }

    public void setPartSeries(String partSeries) {
        this.partSeries = partSeries;
    }

    public String getQuantityPerCar() {
        return quantityPerCar;
    }

    public void setQuantityPerCar(String quantityPerCar) {
        this.quantityPerCar = quantityPerCar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getShippingWay() {
        return shippingWay;
    }

    public void setShippingWay(String shippingWay) {
        this.shippingWay = shippingWay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    /**
     * Setters of the setter-only block; each assigns its field as given.
     */
    public void setBufferOpenDate(String bufferOpenDate) {
        this.bufferOpenDate = bufferOpenDate;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}

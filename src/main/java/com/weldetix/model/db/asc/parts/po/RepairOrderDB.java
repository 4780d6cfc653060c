/*
 * Holds one repair order as a flat, mutable, serializable bean. It covers vehicle identity, owner,
 * staff, times, mileage, a part line, money amounts and status flags, and every value is kept as a
 * String. Nothing here parses, computes or checks anything: each setter stores the reference it is
 * given and the matching getter returns that same reference. Fields start as null and stay null
 * until set. No accessor depends on another, so setters may be called in any order, and a partly
 * filled object is a legal state.
 */
package com.weldetix.model.db.asc.parts.po;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure. Adding,
 * removing or retyping a field changes that value, and bytes serialized before such a change will
 * then fail to deserialize. The class does not override equals, hashCode or toString, so two
 * instances holding the same values are still unequal and hash apart. No accessor is synchronized,
 * so an instance shared between threads needs outside coordination.
 */
public class RepairOrderDB implements Serializable {
    /**
     * This field and vin further down are two separate fields. setVIN writes only this one and
     * setVin writes only the other. After setVIN("X"), getVin() still returns null unless setVin
     * was also called, so a reader must use the same pair that filled the value.
     */
    private String VIN;
    private String roNo;
    private String plantNo;
    /**
     * Codes and type values such as this one are free text. The class accepts any string,
     * including an empty one, and keeps no list of allowed values.
     */
    private String roType;
    private String isPrePrint;
    private String repairType;
    /**
     * Independent of VIN above. Under JavaBeans naming, getVin maps to a property called "vin",
     * while getVIN keeps the name "VIN" because its first two letters are upper case. Tools that
     * bind by property name therefore see two distinct properties.
     */
    private String vin;
    /**
     * The code holds a value for this field and a separate value in serviceAdvisorName. Setting
     * one never fills or clears the other. The same split applies to chiefTechnician and
     * chiefTechnicianName, testDriver and testDriverName, and senderLockUser and
     * senderLockUserName.
     */
    private String serviceAdvisor;
    private String serviceAdvisorName;
    private String startTime;
    private String endTimeSupposed;
    private String chiefTechnician;
    /**
     * Amounts and prices are Strings, so "120", "120.00" and "abc" are all stored as given. Any
     * caller that adds or compares them must parse the text and decide what to do with null or
     * unparsable values.
     */
    private String labourPrice;
    private String ownerNo;
    private String state;
    private String ownerName;
    private String repairTypeName;
    private String lockUserName;
    /**
     * These four part cost and sale figures, and partCost and partSale below, are stored side by
     * side with no link between them. Changing one leaves all the others as they were.
     */
    private String partRepairCost;
    private String partRepairSale;
    private String partSaleCost;
    private String partSaleSale;
    /**
     * This total is not derived from labourAmount, repairPartAmount, salePartAmount or
     * addItemAmount. If those are set to "100", "50", "30" and "0", getTotalAmount() still returns
     * whatever setTotalAmount last stored, or null if it was never called.
     */
    private String totalAmount;
    private String partCost;
    private String partSale;
    private String partLeft;
    private String storageCode;
    /**
     * The order carries a single part line in these fields. partCostAmount is not computed from
     * partQuantity and partCostPrice. With a quantity of "2" and a price of "15.50", the amount
     * stays null until setPartCostAmount is called with, for example, "31.00".
     */
    private String partNo;
    private String partName;
    private String partQuantity;
    private String partCostPrice;
    private String partCostAmount;
    private String chargeMode;
    private String ownerProperty;
    private String license;
    private String engineNo;
    private String brand;
    private String series;
    private String model;
    /**
     * Mileage is text, so "12000" and "12,000" are both kept exactly as written. inMileage,
     * outMileage and changeMileage are not compared or ordered by this class. isChangeMileage is a
     * separate field that no mileage setter touches.
     */
    private String inMileage;
    private String changeMileage;
    private String isWash;
    /**
     * Flag fields such as this one hold strings, not booleans. The class does not restrict them to
     * two values or treat null as false, so each reader must decide how to interpret absent or
     * unexpected text.
     */
    private String payOffTag;
    private String deliveryTag;
    private String testDriver;
    private String outMileage;
    private String deliverer;
    private String delivererGender;
    private String delivererDddCode;
    private String delivererPhone;
    private String delivererMobile;
    /**
     * Estimate, received, left and reduction amounts are independent. Setting receiveAmount to
     * "80" when estimateAmount is "100" does not set leftAmount to "20". That value must be
     * supplied through setLeftAmount.
     */
    private String estimateAmount;
    private String receiveAmount;
    private String leftAmount;
    private String derateAmount;
    /**
     * A tag and its time are separate fields. setCompleteTag does not stamp completeTime, and
     * setForBalanceTag does not stamp forBalanceTime, so a caller that needs both must set both.
     */
    private String completeTag;
    private String completeTime;
    private String forBalanceTag;
    private String forBalanceTime;
    private String labourAmount;
    private String repairPartAmount;
    private String salePartAmount;
    private String addItemAmount;
    private String compaignWarrantyTag;
    private String tracingTag;
    private String remark;
    private String isChangeMileage;
    /**
     * The lock-related values are separate plain fields. Storing a user here does not fill
     * senderLockUserName, roLockUser or lockUserName, and nothing in the class checks or releases
     * a lock.
     */
    private String senderLockUser;
    private String senderLockUserName;
    private String roLockUser;
    private String serviceName;
    /**
     * Audit fields are not filled automatically on construction or on any setter call. createDate
     * and updateDate stay null unless a caller sets them, and no date format is enforced.
     */
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private String balanceNo;
    private String testDriverName;
    /**
     * balanceTime, squareDate and deliveryDate are kept as raw strings. They are not checked
     * against completeTime or against each other, so an out-of-order sequence of times is stored
     * without complaint.
     */
    private String balanceTime;
    private String squareDate;
    private String deliveryDate;
    private String positionCode;
    private String chiefTechnicianName;
    private String repairAmount;
    private String finishUser;
    private String claimNo;
    private String suitType;
    private String suitAmount;
    //是否显示
    private String isVisiable;
    /**
     * Stored as text like every other field. Sorting orders by this value compares strings, so
     * "10" sorts before "9" unless the caller parses it first.
     */
    private String sequenceNo;

    //是否是AS-VIP
    private String isAsVip;
    /**
     * A free-text reason, stored as given. Nothing ties it to endTimeSupposed or completeTime, and
     * it may be set whether or not those times are filled.
     */
    private String overdueReason;
    //ASC代码
    private String ascCode;

    /**
     * Holds a String, not a boolean. Its accessors are getIsRRRCar and setIsRRRCar, not an
     * "is"-style boolean getter, so JavaBeans tools expose it as a String property named
     * "isRRRCar".
     */
    private String isRRRCar;

    /**
     * Accessors do no copying or trimming. The getter returns the very String that was last set,
     * including null or an empty string, and each setter replaces the previous value outright.
     */
    public String getSenderLockUserName() {
        return senderLockUserName;
    }

    public void setSenderLockUserName(String senderLockUserName) {
        // The parameter has the same name as the field, so the "this." prefix is what makes the
        // value reach the field. Every setter in the class follows this pattern, and dropping the
        // prefix would silently leave the field unchanged.
        this.senderLockUserName = senderLockUserName;
    }

    public String getServiceAdvisorName() {
        return serviceAdvisorName;
    }

    public void setServiceAdvisorName(String serviceAdvisorName) {
        this.serviceAdvisorName = serviceAdvisorName;
    }

    /**
     * Pairs only with setVIN and the VIN field. It does not read vin, so it returns null for an
     * object that was filled only through setVin.
     */
    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public String getPlantNo() {
        return plantNo;
    }

    public void setPlantNo(String plantNo) {
        this.plantNo = plantNo;
    }

    public String getRoType() {
        return roType;
    }

    public void setRoType(String roType) {
        this.roType = roType;
    }

    public String getIsPrePrint() {
        return isPrePrint;
    }

    public void setIsPrePrint(String isPrePrint) {
        this.isPrePrint = isPrePrint;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTimeSupposed() {
        return endTimeSupposed;
    }

    public void setEndTimeSupposed(String endTimeSupposed) {
        this.endTimeSupposed = endTimeSupposed;
    }

    public String getChiefTechnician() {
        return chiefTechnician;
    }

    public void setChiefTechnician(String chiefTechnician) {
        this.chiefTechnician = chiefTechnician;
    }

    public String getLabourPrice() {
        return labourPrice;
    }

    public void setLabourPrice(String labourPrice) {
        this.labourPrice = labourPrice;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public void setOwnerNo(String ownerNo) {
        this.ownerNo = ownerNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    public String getLockUserName() {
        return lockUserName;
    }

    public void setLockUserName(String lockUserName) {
        this.lockUserName = lockUserName;
    }

    public String getPartRepairCost() {
        return partRepairCost;
    }

    public void setPartRepairCost(String partRepairCost) {
        this.partRepairCost = partRepairCost;
    }

    public String getPartRepairSale() {
        return partRepairSale;
    }

    public void setPartRepairSale(String partRepairSale) {
        this.partRepairSale = partRepairSale;
    }

    public String getPartSaleCost() {
        return partSaleCost;
    }

    public void setPartSaleCost(String partSaleCost) {
        this.partSaleCost = partSaleCost;
    }

    public String getPartSaleSale() {
        return partSaleSale;
    }

    public void setPartSaleSale(String partSaleSale) {
        this.partSaleSale = partSaleSale;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPartCost() {
        return partCost;
    }

    public void setPartCost(String partCost) {
        this.partCost = partCost;
    }

    public String getPartSale() {
        return partSale;
    }

    public void setPartSale(String partSale) {
        this.partSale = partSale;
    }

    public String getPartLeft() {
        return partLeft;
    }

    public void setPartLeft(String partLeft) {
        this.partLeft = partLeft;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartQuantity() {
        return partQuantity;
    }

    public void setPartQuantity(String partQuantity) {
        this.partQuantity = partQuantity;
    }

    public String getPartCostPrice() {
        return partCostPrice;
    }

    public void setPartCostPrice(String partCostPrice) {
        this.partCostPrice = partCostPrice;
    }

    public String getPartCostAmount() {
        return partCostAmount;
    }

    public void setPartCostAmount(String partCostAmount) {
        this.partCostAmount = partCostAmount;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getOwnerProperty() {
        return ownerProperty;
    }

    public void setOwnerProperty(String ownerProperty) {
        this.ownerProperty = ownerProperty;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * Pairs only with setVin and the vin field. A value stored through setVIN is not returned
     * here.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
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

    public String getInMileage() {
        return inMileage;
    }

    public void setInMileage(String inMileage) {
        this.inMileage = inMileage;
    }

    public String getChangeMileage() {
        return changeMileage;
    }

    public void setChangeMileage(String changeMileage) {
        this.changeMileage = changeMileage;
    }

    /**
     * Returns the flag text as stored. A null result means the value was never set or was set to
     * null; the class does not tell these two cases apart.
     */
    public String getIsWash() {
        return isWash;
    }

    public void setIsWash(String isWash) {
        this.isWash = isWash;
    }

    public String getPayOffTag() {
        return payOffTag;
    }

    public void setPayOffTag(String payOffTag) {
        this.payOffTag = payOffTag;
    }

    public String getDeliveryTag() {
        return deliveryTag;
    }

    public void setDeliveryTag(String deliveryTag) {
        this.deliveryTag = deliveryTag;
    }

    public String getTestDriver() {
        return testDriver;
    }

    public void setTestDriver(String testDriver) {
        this.testDriver = testDriver;
    }

    public String getOutMileage() {
        return outMileage;
    }

    public void setOutMileage(String outMileage) {
        this.outMileage = outMileage;
    }

    public String getDeliverer() {
        return deliverer;
    }

    public void setDeliverer(String deliverer) {
        this.deliverer = deliverer;
    }

    public String getDelivererGender() {
        return delivererGender;
    }

    public void setDelivererGender(String delivererGender) {
        this.delivererGender = delivererGender;
    }

    public String getDelivererDddCode() {
        return delivererDddCode;
    }

    public void setDelivererDddCode(String delivererDddCode) {
        this.delivererDddCode = delivererDddCode;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }

    public String getDelivererMobile() {
        return delivererMobile;
    }

    public void setDelivererMobile(String delivererMobile) {
        this.delivererMobile = delivererMobile;
    }

    public String getEstimateAmount() {
        return estimateAmount;
    }

    public void setEstimateAmount(String estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getDerateAmount() {
        return derateAmount;
    }

    public void setDerateAmount(String derateAmount) {
        this.derateAmount = derateAmount;
    }

    public String getCompleteTag() {
        return completeTag;
    }

    public void setCompleteTag(String completeTag) {
        this.completeTag = completeTag;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getForBalanceTag() {
        return forBalanceTag;
    }

    public void setForBalanceTag(String forBalanceTag) {
        this.forBalanceTag = forBalanceTag;
    }

    public String getForBalanceTime() {
        return forBalanceTime;
    }

    public void setForBalanceTime(String forBalanceTime) {
        this.forBalanceTime = forBalanceTime;
    }

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getRepairPartAmount() {
        return repairPartAmount;
    }

    public void setRepairPartAmount(String repairPartAmount) {
        this.repairPartAmount = repairPartAmount;
    }

    public String getSalePartAmount() {
        return salePartAmount;
    }

    public void setSalePartAmount(String salePartAmount) {
        this.salePartAmount = salePartAmount;
    }

    public String getAddItemAmount() {
        return addItemAmount;
    }

    public void setAddItemAmount(String addItemAmount) {
        this.addItemAmount = addItemAmount;
    }

    /**
     * Returns the stored tag unchanged. The class attaches no meaning to its content and does not
     * relate it to claimNo or suitType.
     */
    public String getCompaignWarrantyTag() {
        return compaignWarrantyTag;
    }

    public void setCompaignWarrantyTag(String compaignWarrantyTag) {
        this.compaignWarrantyTag = compaignWarrantyTag;
    }

    public String getTracingTag() {
        return tracingTag;
    }

    public void setTracingTag(String tracingTag) {
        this.tracingTag = tracingTag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsChangeMileage() {
        return isChangeMileage;
    }

    public void setIsChangeMileage(String isChangeMileage) {
        this.isChangeMileage = isChangeMileage;
    }

    public String getSenderLockUser() {
        return senderLockUser;
    }

    public void setSenderLockUser(String senderLockUser) {
        this.senderLockUser = senderLockUser;
    }

    public String getRoLockUser() {
        return roLockUser;
    }

    public void setRoLockUser(String roLockUser) {
        this.roLockUser = roLockUser;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getBalanceNo() {
        return balanceNo;
    }

    public void setBalanceNo(String balanceNo) {
        this.balanceNo = balanceNo;
    }

    public String getTestDriverName() {
        return testDriverName;
    }

    public void setTestDriverName(String testDriverName) {
        this.testDriverName = testDriverName;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public String getSquareDate() {
        return squareDate;
    }

    public void setSquareDate(String squareDate) {
        this.squareDate = squareDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getChiefTechnicianName() {
        return chiefTechnicianName;
    }

    public void setChiefTechnicianName(String chiefTechnicianName) {
        this.chiefTechnicianName = chiefTechnicianName;
    }

    public String getRepairAmount() {
        return repairAmount;
    }

    public void setRepairAmount(String repairAmount) {
        this.repairAmount = repairAmount;
    }

    public String getFinishUser() {
        return finishUser;
    }

    public void setFinishUser(String finishUser) {
        this.finishUser = finishUser;
    }

    /**
     * claimNo, suitType and suitAmount are independent fields. Setting a suit type does not fill
     * or check suitAmount.
     */
    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getSuitType() {
        return suitType;
    }

    public void setSuitType(String suitType) {
        this.suitType = suitType;
    }

    public String getSuitAmount() {
        return suitAmount;
    }

    public void setSuitAmount(String suitAmount) {
        this.suitAmount = suitAmount;
    }

    public String getIsVisiable() {
        return isVisiable;
    }

    public void setIsVisiable(String isVisiable) {
        this.isVisiable = isVisiable;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getIsAsVip() {
        return isAsVip;
    }

    public void setIsAsVip(String isAsVip) {
        this.isAsVip = isAsVip;
    }

    public String getOverdueReason() {
        return overdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        this.overdueReason = overdueReason;
    }

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

    /**
     * Returns the stored text, or null if unset. Callers treating this as a yes/no value must
     * choose their own rule for null and for any other string.
     */
    public String getIsRRRCar() {
        return isRRRCar;
    }

    public void setIsRRRCar(String isRRRCar) {
        this.isRRRCar = isRRRCar;
    }
}

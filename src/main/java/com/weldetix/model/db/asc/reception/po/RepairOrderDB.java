/*
 * Holds one repair order record as a flat set of public String fields covering vehicle, owner,
 * deliverer, staff, timing, money and part values, with a plain getter and setter beside the
 * fields. Nothing is computed, checked or converted: getters return the stored reference and
 * setters store their argument as given, so null, empty or malformed text passes straight through.
 * Because the fields are public, code may read or write them directly or through the accessors,
 * and both paths touch the same storage. The class uses the implicit no-argument constructor, so
 * every field starts as null until something assigns it.
 */
package com.weldetix.model.db.asc.reception.po;

import java.io.Serializable;

/**
 * 工单 DbBean
 */
public class RepairOrderDB implements Serializable {

    /**
     * All fields are String, which is itself Serializable, so serializing an instance writes every
     * field; with no serialVersionUID declared, the runtime derives one from the class shape, so
     * adding, removing or renaming a public member changes it and streams written before the
     * change are rejected on reading with InvalidClassException.
     */
    public String roNo;
    public String sequenceNo;
    public String license;
    public String vin;
    public String engineNo;
    /**
     * model, brand and series are stored independently; nothing checks that a model belongs to the
     * brand or series set beside it.
     */
    public String model;
    public String brand;
    public String series;
    public String ascCode;
    public String roType;
    /**
     * Flag-style fields such as isPrePrint, isVisiable, isAsVip and isWash are Strings rather than
     * booleans, so any text or null is accepted and callers must agree on which values mean yes or
     * no.
     */
    public String isPrePrint;
    public String repairType;
    public String ownerNo;
    public String ownerName;
    public String ownerProperty;
    public String isVisiable;
    public String isAsVip;
    /**
     * Mileage readings are kept as text, so String.compareTo orders them by characters, not by
     * size: "9500" sorts after "12000" because '9' comes after '1'; parse them before comparing or
     * subtracting.
     */
    public String inMileage;
    public String changeMileage;
    public String outMileage;
    /**
     * isChangeMileage is not consulted when changeMileage is set or read; the two are updated
     * separately.
     */
    public String isChangeMileage;
    public String isWash;
    /**
     * payOffTag, deliveryTag and completeTag are independent values; setting one leaves the others
     * and their timestamps, such as completeTime, as they were.
     */
    public String payOffTag;
    public String deliveryTag;
    public String completeTag;
    public String serviceAdvisor;
    public String chiefTechnician;
    /**
     * Paired fields such as chiefTechnician with chiefTechnicianName, testDriver with
     * testDriverName and roLockUser with lockUserName are set separately, so updating one side
     * does not refresh the other.
     */
    public String chiefTechnicianName;
    /**
     * Time fields are text with no fixed format here; ordering or date arithmetic depends on
     * whatever format the writer used, and values written in different formats do not order
     * correctly as strings.
     */
    public String startTime;
    public String endTimeSupposed;
    public String remark;
    public String deliverer;
    public String delivererGender;
    public String delivererDddCode;
    /**
     * Deliverer contact values are kept exactly as given; no phone, mobile or area code format is
     * checked.
     */
    public String delivererPhone;
    public String delivererMobile;
    public String deliveryDate;
    /**
     * Money fields are text; nothing derives leftAmount from estimateAmount, receiveAmount or
     * derateAmount, so after setReceiveAmount the stored leftAmount is whatever was last assigned
     * to it.
     */
    public String estimateAmount;
    public String receiveAmount;
    public String leftAmount;
    public String derateAmount;
    public String forBalanceTag;
    public String forBalanceTime;
    public String completeTime;
    public String balanceTime;
    public String balanceNo;
    public String finishUser;
    public String chargeMode;
    public String squareDate;
    public String testDriver;
    public String testDriverName;
    public String positionCode;
    public String claimNo;
    public String roLockUser;
    public String lockUserName;
    public String senderLockUser;
    public String overdueReason;
    public String isMobile;
    public String createBy;
    public String createDate;
    public String updateBy;
    public String updateDate;
    /**
     * labourAmount, repairPartAmount, salePartAmount, addItemAmount and suitAmount are not summed
     * anywhere in this class; totalAmount keeps only the value last given to it.
     */
    public String labourAmount;
    public String repairPartAmount;
    public String salePartAmount;
    public String addItemAmount;
    public String suitAmount;
    public String suitType;
    public String compaignWarrantyTag;
    public String tracingTag;
    /**
     * Part cost and sale figures are stored side by side without any check, so a sale value below
     * cost, a negative number or non-numeric text is kept unchanged.
     */
    public String partCost;
    public String partSale;
    public String partLeft;
    public String partCostAmount;
    public String state;
    public String repairTypeName;
    public String serviceName;
    public String plantNo;
    public String storageCode;
    /**
     * The part fields hold a single part number, name, quantity and cost price per object, so one
     * instance describes at most one part.
     */
    public String partNo;
    public String partName;
    /**
     * A quantity of "2" and a cost price of "15.50" produce no partCostAmount by themselves;
     * partCostAmount keeps whatever value it was set to, such as "31.00" if a caller multiplied
     * them.
     */
    public String partQuantity;
    public String partCostPrice;
    public String labourPrice;

    public String repairAmount;
    public String partSaleCost;
    public String partSaleSale;
    public String partRepairCost;
    public String partRepairSale;
    public String totalAmount;
    public String isRRRCar;

    /**
     * Returns the stored reference unchanged, so an order that was never assigned yields null;
     * RoAssignDB has a roNo field of the same name and type, but no code here links an assignment
     * to an order.
     */
    public String getRoNo() {
        return roNo;
    }

    /**
     * Stores the argument as given, including null or empty text; no trimming or uniqueness check
     * happens, so two instances may hold the same number.
     */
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

    /**
     * Under JavaBeans introspection this getter exposes a property named isPrePrint, because the
     * name after get is IsPrePrint and lowering its first letter gives isPrePrint.
     */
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

    /**
     * state has no fixed set of allowed values in this class; the setter accepts any text.
     */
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

    /**
     * Returns the last assigned total only; it is never recalculated from the labour, part or
     * add-item amounts when those change.
     */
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

    /**
     * Does not compute a balance: with estimateAmount "500", receiveAmount "300" and derateAmount
     * "50" set, this still returns whatever was last passed to setLeftAmount, or null if nothing
     * was.
     */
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
     * Introspection maps this getter to a property named isRRRCar: the part after get is IsRRRCar,
     * whose second character is lowercase, so only the first letter is lowered.
     */
    public String getIsRRRCar() {
        return isRRRCar;
    }

    public void setIsRRRCar(String isRRRCar) {
        this.isRRRCar = isRRRCar;
    }

    public String getIsMobile() {
        return isMobile;
    }

    /**
     * Like the other setters it stores the argument with no copy or check; strings are immutable,
     * so sharing the reference cannot let the caller change the stored value later.
     */
    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile;
    }
}

/*
 * Holds one repair order's settlement record as a flat set of values covering the vehicle, owner,
 * deliverer, timing, amounts, tags and audit fields. Every field is public and also has a get and
 * set pair, so code can reach the same storage directly or through the accessors, and both paths
 * see the same value. All fields except derateAmount are Strings and start as null; derateAmount
 * is a double and starts at 0.0. No method validates, converts or links fields, so any rule
 * between them, such as how amounts add up, lives in the code that fills the object. It implements
 * Serializable so instances can pass through Java serialization.
 */
package com.weldetix.model.db.asc.settlement.po;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument constructor is the only way to create
 * one, and every field is filled afterwards.
 */
public  class RoBalancedDB implements Serializable {
	public String engineNo;
    public String brand;
    public String series ;
    public String model  ;
    public String modelLocal  ;
    /**
     * inMileage, outMileage and changeMileage are text, so comparing or subtracting them needs
     * parsing first. Nothing here relates outMileage to inMileage or sets isChangeMileage when
     * changeMileage changes.
     */
    public String  inMileage;
    public String  outMileage;
    public String  payoff  ;
    public String  deliverer  ;
    public String  delivererGender  ;
    public String  status;
    public String  delivererDddCode  ;
    public String  delivererPhone  ;
    public String  delivererMobile  ;
    /**
     * estimateAmount and receiveAmount are text, unlike derateAmount further down. Code that
     * combines them must parse these two, while it can use derateAmount directly.
     */
    public String  estimateAmount  ;
    public String  receiveAmount  ;
    public String  claimNo  ;
    /**
     * Tags and times come in pairs here: completeTag with completeTime, forBalanceTag with
     * forBalanceTime, and deliveryTag with deliveryDate. Their setters act independently, so a tag
     * can be set while its time is still null, or the reverse.
     */
    public String  completeTag  ;
    public String  completeTime  ;
    public String  forBalanceTag  ;
    public String  forBalanceTime  ;
    public String  balanceTime  ;
    public String  deliveryTag  ;
    public String  deliveryDate  ;
    /**
     * The labour, repair part, sale part and added item amounts are separate text fields. No
     * method sums them, so any total is computed outside this class.
     */
    public String  labourAmount  ;
    public String  repairPartAmount  ;
    public String  salePartAmount  ;
    public String  addItemAmount  ;
    public String  isChangeMileage  ;
    public String  remark  ;
    public String  lockUser  ;
    public String  compaignWarrantyTag  ;
    public String  sgmWrtTag  ;
    public String  tracingTag  ;
    public String  isRed  ;
    public String  balanceNo  ;
    public String  changeMileage  ;
    public String  isWash  ;
    public String  testDriver  ;
    /**
     * balanceNo and lastBalanceNo are held side by side. Setting a new balanceNo does not move the
     * old one into lastBalanceNo.
     */
    public String  lastBalanceNo  ;
    /**
     * The class does not override equals or hashCode. Two instances with the same roNo and plantNo
     * therefore still compare as different objects in collections and equality checks.
     */
    public String  roNo  ;
    public String  plantNo  ;
    public String  roType  ;
    public String  repairType  ;
    public String  serviceAdvisor  ;
    public String  serviceAdvisorName  ;
    public String  startTime  ;
    public String  endTimeSupposed  ;
    public String  chiefTechnician  ;
    public String  labourPrice  ;
    public String  ownerNo  ;
    public String  ownerName  ;
    public String  ownerProperty  ;
    public String  license  ;
    public String  vin  ;
    /**
     * createBy, createDate, updateBy and updateDate are plain text and are not stamped
     * automatically, so whoever saves the record must set them.
     */
    public String  createBy  ;
    public String  createDate  ;
    public String  updateBy  ;
    public String  updateDate  ;
    public String  isVisible  ;
    public String  suitType  ;
    public String  suitAmount  ;
    public String  wrtBeginDate  ;
    public String  chargeType  ;
    public String  overdueReason  ;
    public String  assignId  ;
    /**
     * The only numeric field. It defaults to 0.0, so a record whose derate was never set reads the
     * same as one set to zero. As a double it rounds in binary; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, which shows up when it is summed with parsed string amounts.
     */
    public double  derateAmount;
    public String  ascCode  ;
    public String isAsVip; //是否VIP车辆
    public String returnDate;
    public String    etimateNo;    //预估单号
    public String    isMobile;     //0：门店 1：流动
    /**
     * Each accessor below returns or replaces its matching public field as is. Because the field
     * is also public, a direct assignment elsewhere is seen through the getter, and the reverse.
     */
    public String  getEngineNo() {
		return engineNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public String  getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String  getSeries() {
		return series;
	}
	public void setSeries(String series) {
		this.series = series;
	}
	public String  getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String  getModelLocal() {
		return modelLocal;
	}
	public void setModelLocal(String modelLocal) {
		this.modelLocal = modelLocal;
	}
	public String  getInMileage() {
		return inMileage;
	}
	public void setInMileage(String inMileage) {
		this.inMileage = inMileage;
	}
	public String  getOutMileage() {
		return outMileage;
	}
	public void setOutMileage(String outMileage) {
		this.outMileage = outMileage;
	}
	public String  getPayoff() {
		return payoff;
	}
	public void setPayoff(String payoff) {
		this.payoff = payoff;
	}
	public String  getDeliverer() {
		return deliverer;
	}
	public void setDeliverer(String deliverer) {
		this.deliverer = deliverer;
	}
	public String  getDelivererGender() {
		return delivererGender;
	}
	public void setDelivererGender(String delivererGender) {
		this.delivererGender = delivererGender;
	}
	public String  getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String  getDelivererDddCode() {
		return delivererDddCode;
	}
	public void setDelivererDddCode(String delivererDddCode) {
		this.delivererDddCode = delivererDddCode;
	}
	public String  getDelivererPhone() {
		return delivererPhone;
	}
	public void setDelivererPhone(String delivererPhone) {
		this.delivererPhone = delivererPhone;
	}
	public String  getDelivererMobile() {
		return delivererMobile;
	}
	public void setDelivererMobile(String delivererMobile) {
		this.delivererMobile = delivererMobile;
	}
	public String  getEstimateAmount() {
		return estimateAmount;
	}
	public void setEstimateAmount(String estimateAmount) {
		this.estimateAmount = estimateAmount;
	}
	public String  getReceiveAmount() {
		return receiveAmount;
	}
	public void setReceiveAmount(String receiveAmount) {
		this.receiveAmount = receiveAmount;
	}
	public String  getClaimNo() {
		return claimNo;
	}
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}
	public String  getCompleteTag() {
		return completeTag;
	}
	public void setCompleteTag(String completeTag) {
		this.completeTag = completeTag;
	}
	public String  getCompleteTime() {
		return completeTime;
	}
	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}
	public String  getForBalanceTag() {
		return forBalanceTag;
	}
	public void setForBalanceTag(String forBalanceTag) {
		this.forBalanceTag = forBalanceTag;
	}
	public String  getForBalanceTime() {
		return forBalanceTime;
	}
	public void setForBalanceTime(String forBalanceTime) {
		this.forBalanceTime = forBalanceTime;
	}
	public String  getBalanceTime() {
		return balanceTime;
	}
	public void setBalanceTime(String balanceTime) {
		this.balanceTime = balanceTime;
	}
	public String  getDeliveryTag() {
		return deliveryTag;
	}
	public void setDeliveryTag(String deliveryTag) {
		this.deliveryTag = deliveryTag;
	}
	public String  getDeliveryDate() {
		return deliveryDate;
	}
	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
	public String  getLabourAmount() {
		return labourAmount;
	}
	public void setLabourAmount(String labourAmount) {
		this.labourAmount = labourAmount;
	}
	public String  getRepairPartAmount() {
		return repairPartAmount;
	}
	public void setRepairPartAmount(String repairPartAmount) {
		this.repairPartAmount = repairPartAmount;
	}
	public String  getSalePartAmount() {
		return salePartAmount;
	}
	public void setSalePartAmount(String salePartAmount) {
		this.salePartAmount = salePartAmount;
	}
	public String  getAddItemAmount() {
		return addItemAmount;
	}
	public void setAddItemAmount(String addItemAmount) {
		this.addItemAmount = addItemAmount;
	}
	public String  getIsChangeMileage() {
		return isChangeMileage;
	}
	public void setIsChangeMileage(String isChangeMileage) {
		this.isChangeMileage = isChangeMileage;
	}
	public String  getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String  getLockUser() {
		return lockUser;
	}
	public void setLockUser(String lockUser) {
		this.lockUser = lockUser;
	}
	public String  getCompaignWarrantyTag() {
		return compaignWarrantyTag;
	}
	public void setCompaignWarrantyTag(String compaignWarrantyTag) {
		this.compaignWarrantyTag = compaignWarrantyTag;
	}
	public String  getSgmWrtTag() {
		return sgmWrtTag;
	}
	public void setSgmWrtTag(String sgmWrtTag) {
		this.sgmWrtTag = sgmWrtTag;
	}
	public String  getTracingTag() {
		return tracingTag;
	}
	public void setTracingTag(String tracingTag) {
		this.tracingTag = tracingTag;
	}
	public String  getIsRed() {
		return isRed;
	}
	public void setIsRed(String isRed) {
		this.isRed = isRed;
	}
	public String  getBalanceNo() {
		return balanceNo;
	}
	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}
	public String  getChangeMileage() {
		return changeMileage;
	}
	public void setChangeMileage(String changeMileage) {
		this.changeMileage = changeMileage;
	}
	public String  getIsWash() {
		return isWash;
	}
	public void setIsWash(String isWash) {
		this.isWash = isWash;
	}
	public String  getTestDriver() {
		return testDriver;
	}
	public void setTestDriver(String testDriver) {
		this.testDriver = testDriver;
	}
	public String  getLastBalanceNo() {
		return lastBalanceNo;
	}
	public void setLastBalanceNo(String lastBalanceNo) {
		this.lastBalanceNo = lastBalanceNo;
	}
	public String  getRoNo() {
		return roNo;
	}
	public void setRoNo(String roNo) {
		this.roNo = roNo;
	}
	public String  getPlantNo() {
		return plantNo;
	}
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	public String  getRoType() {
		return roType;
	}
	public void setRoType(String roType) {
		this.roType = roType;
	}
	public String  getRepairType() {
		return repairType;
	}
	public void setRepairType(String repairType) {
		this.repairType = repairType;
	}
	public String  getServiceAdvisor() {
		return serviceAdvisor;
	}
	public void setServiceAdvisor(String serviceAdvisor) {
		this.serviceAdvisor = serviceAdvisor;
	}
	public String  getServiceAdvisorName() {
		return serviceAdvisorName;
	}
	public void setServiceAdvisorName(String serviceAdvisorName) {
		this.serviceAdvisorName = serviceAdvisorName;
	}
	public String  getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String  getEndTimeSupposed() {
		return endTimeSupposed;
	}
	public void setEndTimeSupposed(String endTimeSupposed) {
		this.endTimeSupposed = endTimeSupposed;
	}
	public String  getChiefTechnician() {
		return chiefTechnician;
	}
	public void setChiefTechnician(String chiefTechnician) {
		this.chiefTechnician = chiefTechnician;
	}
	public String  getLabourPrice() {
		return labourPrice;
	}
	public void setLabourPrice(String labourPrice) {
		this.labourPrice = labourPrice;
	}
	public String  getOwnerNo() {
		return ownerNo;
	}
	public void setOwnerNo(String ownerNo) {
		this.ownerNo = ownerNo;
	}
	public String  getOwnerName() {
		return ownerName;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public String  getOwnerProperty() {
		return ownerProperty;
	}
	public void setOwnerProperty(String ownerProperty) {
		this.ownerProperty = ownerProperty;
	}
	public String  getLicense() {
		return license;
	}
	public void setLicense(String license) {
		this.license = license;
	}
	public String  getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String  getCreateBy() {
		return createBy;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public String  getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String  getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public String  getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public String  getIsVisible() {
		return isVisible;
	}
	public void setIsVisible(String isVisible) {
		this.isVisible = isVisible;
	}
	public String  getSuitType() {
		return suitType;
	}
	public void setSuitType(String suitType) {
		this.suitType = suitType;
	}
	public String  getSuitAmount() {
		return suitAmount;
	}
	public void setSuitAmount(String suitAmount) {
		this.suitAmount = suitAmount;
	}
	public String  getWrtBeginDate() {
		return wrtBeginDate;
	}
	public void setWrtBeginDate(String wrtBeginDate) {
		this.wrtBeginDate = wrtBeginDate;
	}
	public String  getChargeType() {
		return chargeType;
	}
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}
	public String  getOverdueReason() {
		return overdueReason;
	}
	public void setOverdueReason(String overdueReason) {
		this.overdueReason = overdueReason;
	}
	public String  getAssignId() {
		return assignId;
	}
	public void setAssignId(String assignId) {
		this.assignId = assignId;
	}
	/**
	 * Returns the primitive, never null, so callers cannot tell an unset value from 0.0.
	 */
	public double  getDerateAmount() {
		return derateAmount;
	}
	/**
	 * Stores any double as given, including negatives, NaN and infinities.
	 */
	public void setDerateAmount(double derateAmount) {
		this.derateAmount = derateAmount;
	}
	public String  getAscCode() {
		return ascCode;
	}
	public void setAscCode(String ascCode) {
		this.ascCode = ascCode;
	}
	/**
	 * The names isAsVip, roNo, plantNo, balanceNo, ownerNo, license and vin also appear on
	 * QueryGathingDB, but neither class copies values into the other.
	 */
	public String  getIsAsVip() {
		return isAsVip;
	}
	public void setIsAsVip(String isAsVip) {
		this.isAsVip = isAsVip;
	}
	public String  getReturnDate() {
		return returnDate;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	/**
	 * The accessor names follow the field name etimateNo. Under the JavaBeans naming convention,
	 * mapping by property name therefore looks for "etimateNo".
	 */
	public String  getEtimateNo() {
		return etimateNo;
	}
	public void setEtimateNo(String etimateNo) {
		this.etimateNo = etimateNo;
	}
	public String  getIsMobile() {
		return isMobile;
	}
	/**
	 * Stores the flag without checking it against the two documented codes. A null or other value
	 * matches neither "0" nor "1" for callers that test for them.
	 */
	public void setIsMobile(String isMobile) {
		this.isMobile = isMobile;
	}




}

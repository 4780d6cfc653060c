/*
 * Holds one settlement record of a repair order as public String fields, each paired with a getter
 * and setter that only read or assign that field. No method checks, converts or derives anything,
 * so amounts, mileages, times and flags come back exactly as the caller stored them, including
 * null. The fields are public, so writing a field directly has the same effect as calling its
 * setter. Java serialization of an instance works because every field is a String. Instances share
 * no state, and their calls need no order.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

/**
 * ClassName: RoBalancedDB
 * @类功能说明：结算单信息
 */
public class RoBalancedDB implements Serializable {
	/**
	 * 结算单
	 */
	public String  balanceNo;
	/**
	 * 上次结算单
	 */
	public String lastBalanceNo;
	/**
	 * 工单号
	 */
	public String roNo;
	/**
	 * 厂商代码
	 */
	public String plantNo;
	/**
	 * 工单类别
	 */
	public String roType;
	/**
	 * 维修类型
	 */
	public String repairType;
	/**
	 * 车牌牌照
	 */
	public String license;
	/**
	 * 接车顾问
	 */
	public String serviceAdvisor;
	/**
	 * 维修开始时间
	 */
	public String startTime;
	/**
	 * 预计完成时间
	 */
	public String endTimeSupposed;
	/**
	 * 预检主修技师
	 */
	public String chiefTechnician;
	/**
	 * 维修工时单价
	 */
	public String labourPrice;
	/**
	 * 客户代码
	 */
	public String ownerNo;
	/**
	 * 客户名称
	 */
	public String ownerName;
	/**
	 * 客户所有性质
	 */
	public String ownerProperty;
	/**
	 * 车辆VIN码
	 */
	public String vin;
	/**
	 * 发动机号
	 */
	public String engineNo;
	/**
	 * 厂牌 品牌代码
	 */
	public String brand;
	/**
	 * 车系代码
	 */
	public String series;

	/**
	 * 车型代码
	 */
	public String model;

	/**
	 * 车型描述
	 */
	public String  modelLocal;

	/**
	 * 进厂里程
	 */
	public String inMileage;
	/**
	 * 交车里程
	 */
	public String outMileage;

	/**
	 * 送车人
	 */
	public String deliverer;
	/**
	 * 送车人性别
	 */
	public String delivererGender;
	/**
	 * 电话区号
	 */
	public String  delivererDddCode;
	/**
	 *送车人电话
	 */
	public String  delivererPhone;
	/**
	 *送车人手机号
	 */
	public String  delivererMobile;

	/**
	 * 估价金额
	 */
	public String estimateAmount;
	/**
	 * 收款金额
	 */
	public String receiveAmount;


	/**
	 * 减免金额
	 */
	public String derateAmount;

	/**
	 * 完工状态
	 */
	public String completeTag;
	/**
	 * 完工时间
	 */
	public String completeTime;
	/**
	 * 结算单状态
	 */
	public String forBalanceTag;
	/**
	 * 转结算时间
	 */
	public String  forBalanceTime;
	/**
	 * 结算单时间
	 */
	public String  balanceTime;
	/**
	 * 交车状态
	 */
	public String  deliveryTag;
	/**
	 * 交车时间
	 */
	public String  deliveryDate;

	/**
	 * 工时金额
	 */
	public String labourAmount;
	/**
	 * 维修材料金额
	 */
	public String repairPartAmount;

	/**
	 * 销售配件金额
	 */
	public String salePartAmount;
	/**
	 * 其它金额
	 */
	public String addItemAmount;
	/**
	 * 是否已更改里程
	 */
	public String  isChangeMileage;
	/**
	 * 备注
	 */
	public String  remark;
	/**
	 * 锁单工位
	 */
	public String  lockUser;
	/**
	 * 是否返修
     */
	public String compaignWarrantyTag;

	/**
	 * 是否三包
	 */
	public String sgmWrtTag;
	/**
	 * 跟踪服务
	 */
	public String  tracingTag;
	/**
	 * 是否冲单
	 */
	public String  isRed;

	/**
	 * 创建人
	 */
	public String createBy;
	/**
	 * 创建时间
	 */
	public String  createDate;
	/**
	 * 修改人
	 */
	public String  updateBy;
	/**
	 * 修改时间
	 */
	public String  updateDate;

	/**
	 * 维修类型名称
	 */
	public String repairTypeName;
	/**
	 * 接车顾问名称
	 */
	public String serviceAdvisorName;
	/**
	 * 预检主修技师名称
	 */
	public String chiefTechnicianName;

	/**
	 * 是否结算后结案
	 */
	public String isWrtClosed;

	/**
	 * Returns null until setBalanceNo or a direct field write assigns a value, because no
	 * constructor or initializer sets any field.
	 */
	public String getBalanceNo() {
		return balanceNo;
	}

	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}

	/**
	 * Kept independent of balanceNo: nothing here links the two numbers or checks that they
	 * differ, so a caller must set the previous number explicitly.
	 */
	public String getLastBalanceNo() {
		return lastBalanceNo;
	}

	public void setLastBalanceNo(String lastBalanceNo) {
		this.lastBalanceNo = lastBalanceNo;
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

	/**
	 * A plain String, so no date format is enforced, and comparing it with startTime or
	 * completeTime needs parsing. A lexical compareTo only orders correctly if every writer uses
	 * one fixed-width format.
	 */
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

	/**
	 * Stores the unit price text as given, without parsing it or checking that it is numeric or
	 * non-negative, so a value such as "abc", an empty string or null is accepted here.
	 */
	public void setLabourPrice(String labourPrice) {
		this.labourPrice = labourPrice;
	}



	public String getOwnerNo() {
		return ownerNo;
	}

	public void setOwnerNo(String ownerNo) {
		this.ownerNo = ownerNo;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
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

	public String getModelLocal() {
		return modelLocal;
	}

	public void setModelLocal(String modelLocal) {
		this.modelLocal = modelLocal;
	}

	public String getInMileage() {
		return inMileage;
	}

	public void setInMileage(String inMileage) {
		this.inMileage = inMileage;
	}

	/**
	 * Mileage is text, so checking outMileage against inMileage needs numeric parsing: as Strings,
	 * "900".compareTo("1000") is positive because the comparison goes character by character.
	 */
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
	 * No amount is derived from another here: receiveAmount is not computed from estimateAmount
	 * minus derateAmount, nor from the labour and part amounts, so callers keep them consistent
	 * themselves.
	 */
	public String getDerateAmount() {
		return derateAmount;
	}

	public void setDerateAmount(String derateAmount) {
		this.derateAmount = derateAmount;
	}

	/**
	 * The tag and its time are separate fields: nothing fills completeTime when the tag changes or
	 * clears it when the tag is reset.
	 */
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

	/**
	 * Like completeTag, this tag is not tied to forBalanceTime or balanceTime, so each must be set
	 * on its own.
	 */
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

	public String getBalanceTime() {
		return balanceTime;
	}

	public void setBalanceTime(String balanceTime) {
		this.balanceTime = balanceTime;
	}

	/**
	 * deliveryTag and deliveryDate are set independently; this class does not keep one empty while
	 * the other is unset.
	 */
	public String getDeliveryTag() {
		return deliveryTag;
	}

	public void setDeliveryTag(String deliveryTag) {
		this.deliveryTag = deliveryTag;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * Arithmetic needs parsing first: joining the Strings "100" and "50" gives "10050", not 150,
	 * so each of the labour and part amounts has to be converted before it is summed.
	 */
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
	 * Named with get rather than is because the field is a String, so a JavaBeans introspector
	 * reports the property as isChangeMileage, the same as the field name.
	 */
	public String getIsChangeMileage() {
		return isChangeMileage;
	}

	public void setIsChangeMileage(String isChangeMileage) {
		this.isChangeMileage = isChangeMileage;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Only stores the value; no locking or synchronization happens in this class.
	 */
	public String getLockUser() {
		return lockUser;
	}

	public void setLockUser(String lockUser) {
		this.lockUser = lockUser;
	}

	/**
	 * The accessor name matches the field name letter for letter, so a mapper that matches on the
	 * property name compaignWarrantyTag finds both.
	 */
	public String getCompaignWarrantyTag() {
		return compaignWarrantyTag;
	}

	public void setCompaignWarrantyTag(String compaignWarrantyTag) {
		this.compaignWarrantyTag = compaignWarrantyTag;
	}

	public String getSgmWrtTag() {
		return sgmWrtTag;
	}

	public void setSgmWrtTag(String sgmWrtTag) {
		this.sgmWrtTag = sgmWrtTag;
	}

	public String getTracingTag() {
		return tracingTag;
	}

	public void setTracingTag(String tracingTag) {
		this.tracingTag = tracingTag;
	}

	/**
	 * Returned as stored; the allowed values of this flag are not defined or checked here.
	 */
	public String getIsRed() {
		return isRed;
	}

	public void setIsRed(String isRed) {
		this.isRed = isRed;
	}

	/**
	 * The audit fields are never filled automatically: changing other fields through their setters
	 * does not touch createBy, createDate, updateBy or updateDate.
	 */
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

	/**
	 * Display names sit beside their codes repairType, serviceAdvisor and chiefTechnician with no
	 * lookup between them, so changing a code through its setter leaves the matching name as it
	 * was until it is set too.
	 */
	public String getRepairTypeName() {
		return repairTypeName;
	}

	public void setRepairTypeName(String repairTypeName) {
		this.repairTypeName = repairTypeName;
	}

	public String getServiceAdvisorName() {
		return serviceAdvisorName;
	}

	public void setServiceAdvisorName(String serviceAdvisorName) {
		this.serviceAdvisorName = serviceAdvisorName;
	}

	public String getChiefTechnicianName() {
		return chiefTechnicianName;
	}

	public void setChiefTechnicianName(String chiefTechnicianName) {
		this.chiefTechnicianName = chiefTechnicianName;
	}

	/**
	 * Like the other flags, its values are neither defined nor validated in this class.
	 */
	public String getIsWrtClosed() {
		return isWrtClosed;
	}

	/**
	 * Accepts any String, null included, and replaces the previous value with no further effect.
	 */
	public void setIsWrtClosed(String isWrtClosed) {
		this.isWrtClosed = isWrtClosed;
	}
}

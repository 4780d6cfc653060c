/*
 * Holds one repair order as a flat set of String fields: order identity and type, pricing method,
 * advisor and technicians, customer and vehicle details, deliverer contact, mileage and
 * maintenance dates, money amounts, and status and balance flags. Each setter only stores its
 * argument and each getter only returns its field. As a result, totals, status names and flags
 * never update one another, and whoever fills the object must keep them in step. Defaults differ:
 * most fields start as "", some stay null until set, and isSelected and isPrePrint start as "0".
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * Every field is a String, so an instance can be written with Java serialization without any field
 * needing special handling.
 */
public class RepairOrderDB implements Serializable{

	/**
	 * Because these public fields start as "", an unset one reads as empty rather than null. Code
	 * that checks whether a value was filled must still handle null, since several fields below
	 * have no initializer and a setter can store null.
	 */
	public String roNo="";						//工单号
	public String roType="";				//工单类型
	/**
	 * Unlike their public neighbours, priceType and priceRate are private, so callers reach them
	 * only through getPriceType, setPriceType, getPriceRate and setPriceRate. The rate is plain
	 * text and is not checked against the type.
	 */
	private String priceType="";		//维修项目定价方式
	private String priceRate="";		//维修项目定价比例
	public String repairType="";				//维修组别
	public String serviceAdvisor="";	//服务顾问
	public String lockUserName="";		//工单锁定人
	public String startTime="";			//预计开工时间
	public String endTimeSupposed="";	//预计完工时间
	public String chiefTechnician="";	//主修技师
	/**
	 * labourPrice has no initializer and is null until set, unlike the "" defaults around it.
	 */
	public String labourPrice;		//平均工时单价
	public String ownerNo="";			//车主ID
	public String ownerName="";			//客户姓名
	public String repairTypeName="";		//维修组别
	public String ownerProperty="";		//车主属性
	public String license="";			//车牌照号码
	public String vin="";				//VIN
	public String engineNo="";			//发动机号码
	public String brand="";				//品牌
	public String series="";			//车系
	public String model="";				//车型
	/**
	 * Mileages are text, so comparing them as strings gives the wrong order once the digit counts
	 * differ. For example, "900".compareTo("1000") is positive because '9' sorts after '1'. Parse
	 * both values before comparing.
	 */
	public String inMileage="";			//送修里程
	public String outMileage="";		//当前里程
	public String deliverer="";			//送修人
	public String delivererGender="";	//送修人性别
	public String delivererDddCode="";	//送修人固定电话DDD号码
	public String delivererPhone="";	//送修人固定电话
	public String delivererMobile="";	//送修人手机
	/**
	 * These amounts start as "", and Double.parseDouble("") throws NumberFormatException. Any code
	 * that sums or compares them must treat the empty default separately from a real zero.
	 */
	public String estimateAmount="";	//预估费用
	public String derateAmount="";//优惠金额
	public String receiveAmount="";		//已收金额
	public String completeTag="";		//完工标志
	public String forBalanceTag="";		//待结算标志
	/**
	 * forBalanceTime is private and null by default, while the matching forBalanceTag is public
	 * and starts as "". A check on one says nothing about the other.
	 */
	private String forBalanceTime;		//待结算时间
	/**
	 * labourAmount has no initializer and starts null, but the part and add-item amounts below
	 * start as "". A sum across them has to handle both null and empty text.
	 */
	public String labourAmount;		//工时费
	public String repairPartAmount="";	//维修材料费
	public String salePartAmount="";	//销售材料费
	public String addItemAmount="";		//附加费用
	public String compaignWarrantyTag="";	//破损件
	public String isChangeMileage="";	
	public String isWash="";//是否洗车
	public String roLockUser="";//工单锁定员
	public String claimNo="";	//工单保修索赔信息编号
	public String isRRRCar="";
	public String serviceName="";	//服务顾问姓名
	public String isAsVip="";//VIP车辆
	public String color="";//车身颜色
	public String remark="";	//销售工单备注
	public String nextMaintainMileage="";//下次保养里程
	public String vuseCode="";	//用户使用性质
	public String watBeginDate="";//质保起算日期
	public String lastMaintainDate="";//最后维修保养日期
	public String nextMaintainDate="";//下次维保日期
	public String wrtBeginMileage="";//质保起算里程
	public String roStatus="";//工单状态
	/**
	 * From here on the fields are private and reached only through accessors. roStatusName is not
	 * derived from roStatus, so setting the status code leaves the name unchanged.
	 */
	private String roStatusName;//工单状态名称
	/**
	 * These upper-case fields have getters and setters whose names keep the same capitals, such as
	 * getINSURANCE_COMPANY. Anything that maps by property name must use that spelling.
	 */
	private String INSURANCE_COMPANY;//保险公司
	private String MFHD;//车间
	private String OLD_NO;//原工单号
	private String RESERVATION_NUMBER;//预约单号
	/**
	 * A new order starts with isSelected at "0" until setIsSelected is called. Because the value
	 * is text, a test for it must compare strings, not booleans.
	 */
	private String isSelected="0";//是否选择该工单
	private String balanceTime;
	private String squareDate;
	private String deliveryDate;
	/**
	 * state is held separately from the public roStatus. Updating either one through its setter
	 * leaves the other as it was.
	 */
	private String state;//工单状态
	/**
	 * repairAmount and totalAmount are only stored, never computed from labourAmount,
	 * repairPartAmount, salePartAmount or addItemAmount. Nothing in the class keeps these totals
	 * consistent with the parts they might add up.
	 */
	private String repairAmount;
	private String totalAmount;
	private String finishUser;
	private String balanceNo;
	private String isVisiable;
	private String classifyCode;//分类码
	private String suitAmount;//随车机配费用
	private String suitType;//随车机配Code
	private String completeTime;//完工时间
	private String testDriver="";//试车员

	/**
	 * These accessors come before the isPrePrint field declaration. Java allows that, and the "0"
	 * initializer still runs when an instance is constructed.
	 */
	public String getIsPrePrint() {
		return isPrePrint;
	}

	public void setIsPrePrint(String isPrePrint) {
		this.isPrePrint = isPrePrint;
	}

	private String isPrePrint="0";//是否预打印
	private String serviceAdvisorName;//服务顾问
	/**
	 * technicianCode and technicianName are separate from the public chiefTechnician, and none of
	 * the three is filled from the others.
	 */
	private String technicianCode;//主修人
	private String technicianName;//主修人姓名
	/**
	 * roLockUserName, lockUserName and roLockUser are three independent fields. Setting one does
	 * not change the other two.
	 */
	private String roLockUserName;//工单锁定人
	private String sequenceNo="";//排序号
	private String testDriverName="";//试车人
	private String overdueReason="";//超期原因

	public String getRoStatusName() {
		return roStatusName;
	}

	public void setRoStatusName(String roStatusName) {
		this.roStatusName = roStatusName;
	}

	public String getINSURANCE_COMPANY() {
		return INSURANCE_COMPANY;
	}

	/**
	 * The parameter differs from the field only in its first letter, so the plain assignment
	 * writes the field without needing "this.".
	 */
	public void setINSURANCE_COMPANY(String iNSURANCE_COMPANY) {
		INSURANCE_COMPANY = iNSURANCE_COMPANY;
	}

	public String getMFHD() {
		return MFHD;
	}

	public void setMFHD(String mFHD) {
		MFHD = mFHD;
	}

	public String getOLD_NO() {
		return OLD_NO;
	}

	public void setOLD_NO(String oLD_NO) {
		OLD_NO = oLD_NO;
	}

	public String getRESERVATION_NUMBER() {
		return RESERVATION_NUMBER;
	}

	public void setRESERVATION_NUMBER(String rESERVATION_NUMBER) {
		RESERVATION_NUMBER = rESERVATION_NUMBER;
	}

	public String getIsSelected() {
		return isSelected;
	}

	/**
	 * Any string is accepted here, including null. Nothing limits the flag to "0" or another fixed
	 * value.
	 */
	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}

	public String getForBalanceTime() {
		return forBalanceTime;
	}

	public void setForBalanceTime(String forBalanceTime) {
		this.forBalanceTime = forBalanceTime;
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

	public String getClassifyCode() {
		return classifyCode;
	}

	public void setClassifyCode(String classifyCode) {
		this.classifyCode = classifyCode;
	}

	public String getIsVisiable() {
		return isVisiable;
	}

	public void setIsVisiable(String isVisiable) {
		this.isVisiable = isVisiable;
	}

	public String getBalanceNo() {
		return balanceNo;
	}

	public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}
	public String getFinishUser() {
		return finishUser;
	}

	public void setFinishUser(String finishUser) {
		this.finishUser = finishUser;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	/**
	 * Only stores the given total; changing the amount fields later does not refresh it.
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getRepairAmount() {
		return repairAmount;
	}

	public void setRepairAmount(String repairAmount) {
		this.repairAmount = repairAmount;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getSquareDate() {
		return squareDate;
	}

	public void setSquareDate(String squareDate) {
		this.squareDate = squareDate;
	}

	public String getBalanceTime() {
		return balanceTime;
	}

	public void setBalanceTime(String balanceTime) {
		this.balanceTime = balanceTime;
	}

	public String getRoLockUserName() {
		return roLockUserName;
	}

	public void setRoLockUserName(String roLockUserName) {
		this.roLockUserName = roLockUserName;
	}

	public String getTechnicianName() {
		return technicianName;
	}

	public void setTechnicianName(String technicianName) {
		this.technicianName = technicianName;
	}

	public String getTechnicianCode() {
		return technicianCode;
	}

	public void setTechnicianCode(String technicianCode) {
		this.technicianCode = technicianCode;
	}

	public String getServiceAdvisorName() {
		return serviceAdvisorName;
	}

	public void setServiceAdvisorName(String serviceAdvisorName) {
		this.serviceAdvisorName = serviceAdvisorName;
	}

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public String getTestDriver() {
		return testDriver;
	}

	public void setTestDriver(String testDriver) {
		this.testDriver = testDriver;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getOverdueReason() {
		return overdueReason;
	}

	public void setOverdueReason(String overdueReason) {
		this.overdueReason = overdueReason;
	}

	public String getWatBeginDate() {
		return watBeginDate;
	}

	public void setWatBeginDate(String watBeginDate) {
		this.watBeginDate = watBeginDate;
	}

	public String getLastMaintainDate() {
		return lastMaintainDate;
	}

	public void setLastMaintainDate(String lastMaintainDate) {
		this.lastMaintainDate = lastMaintainDate;
	}

	public String getNextMaintainDate() {
		return nextMaintainDate;
	}

	public void setNextMaintainDate(String nextMaintainDate) {
		this.nextMaintainDate = nextMaintainDate;
	}

	public String getWrtBeginMileage() {
		return wrtBeginMileage;
	}

	public void setWrtBeginMileage(String wrtBeginMileage) {
		this.wrtBeginMileage = wrtBeginMileage;
	}

	public String getVuseCode() {
		return vuseCode;
	}

	public void setVuseCode(String vuseCode) {
		this.vuseCode = vuseCode;
	}

	public String getNextMaintainMileage() {
		return nextMaintainMileage;
	}

	public void setNextMaintainMileage(String nextMaintainMileage) {
		this.nextMaintainMileage = nextMaintainMileage;
	}

	/**
	 * Several fields read by these getters are public, so a direct field write bypasses the setter
	 * and still shows up here.
	 */
	public String getIsWash() {
		return isWash;
	}

	public String getDerateAmount() {
		return derateAmount;
	}

	public String getRoLockUser() {
		return roLockUser;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public String getIsRRRCar() {
		return isRRRCar;
	}

	public String getRoNo() {
		return roNo;
	}

	public String getRoType() {
		return roType;
	}

	public String getRepairType() {
		return repairType;
	}

	public String getServiceAdvisor() {
		return serviceAdvisor;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTimeSupposed() {
		return endTimeSupposed;
	}

	public String getChiefTechnician() {
		return chiefTechnician;
	}

	public String getLabourPrice() {
		return labourPrice;
	}

	public String getOwnerNo() {
		return ownerNo;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getRepairTypeName() {
		return repairTypeName;
	}

	public String getOwnerProperty() {
		return ownerProperty;
	}

	public String getLicense() {
		return license;
	}

	public String getVin() {
		return vin;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public String getBrand() {
		return brand;
	}

	public String getSeries() {
		return series;
	}

	public String getModel() {
		return model;
	}

	public String getInMileage() {
		return inMileage;
	}

	public String getOutMileage() {
		return outMileage;
	}

	public String getDeliverer() {
		return deliverer;
	}

	public String getDelivererGender() {
		return delivererGender;
	}

	public String getDelivererDddCode() {
		return delivererDddCode;
	}

	public String getDelivererMobile() {
		return delivererMobile;
	}

	public String getEstimateAmount() {
		return estimateAmount;
	}

	public String getReceiveAmount() {
		return receiveAmount;
	}

	public String getCompleteTag() {
		return completeTag;
	}

	public String getForBalanceTag() {
		return forBalanceTag;
	}

	public String getLabourAmount() {
		return labourAmount;
	}

	public String getRepairPartAmount() {
		return repairPartAmount;
	}

	public String getSalePartAmount() {
		return salePartAmount;
	}

	public String getAddItemAmount() {
		return addItemAmount;
	}

	public String getCompaignWarrantyTag() {
		return compaignWarrantyTag;
	}

	public String getIsChangeMileage() {
		return isChangeMileage;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getIsAsVip() {
		return isAsVip;
	}

	/**
	 * Setters store their argument as is, so passing null replaces the "" default with null.
	 */
	public void setRoNo(String roNo) {
		this.roNo = roNo;
	}

	public void setRoType(String roType) {
		this.roType = roType;
	}

	public void setRepairType(String repairType) {
		this.repairType = repairType;
	}

	public void setServiceAdvisor(String serviceAdvisor) {
		this.serviceAdvisor = serviceAdvisor;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTimeSupposed(String endTimeSupposed) {
		this.endTimeSupposed = endTimeSupposed;
	}

	public void setChiefTechnician(String chiefTechnician) {
		this.chiefTechnician = chiefTechnician;
	}

	public void setLabourPrice(String labourPrice) {
		this.labourPrice = labourPrice;
	}

	public void setOwnerNo(String ownerNo) {
		this.ownerNo = ownerNo;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setRepairTypeName(String repairTypeName) {
		this.repairTypeName = repairTypeName;
	}

	public void setOwnerProperty(String ownerProperty) {
		this.ownerProperty = ownerProperty;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setInMileage(String inMileage) {
		this.inMileage = inMileage;
	}

	public void setOutMileage(String outMileage) {
		this.outMileage = outMileage;
	}

	public void setDeliverer(String deliverer) {
		this.deliverer = deliverer;
	}

	public void setDelivererGender(String delivererGender) {
		this.delivererGender = delivererGender;
	}

	public void setDelivererDddCode(String delivererDddCode) {
		this.delivererDddCode = delivererDddCode;
	}

	public void setDelivererMobile(String delivererMobile) {
		this.delivererMobile = delivererMobile;
	}

	public void setEstimateAmount(String estimateAmount) {
		this.estimateAmount = estimateAmount;
	}

	public void setReceiveAmount(String receiveAmount) {
		this.receiveAmount = receiveAmount;
	}

	public void setCompleteTag(String completeTag) {
		this.completeTag = completeTag;
	}

	public void setForBalanceTag(String forBalanceTag) {
		this.forBalanceTag = forBalanceTag;
	}

	/**
	 * Storing a new labour amount does not update repairAmount or totalAmount.
	 */
	public void setLabourAmount(String labourAmount) {
		this.labourAmount = labourAmount;
	}

	public void setRepairPartAmount(String repairPartAmount) {
		this.repairPartAmount = repairPartAmount;
	}

	public void setSalePartAmount(String salePartAmount) {
		this.salePartAmount = salePartAmount;
	}

	public void setAddItemAmount(String addItemAmount) {
		this.addItemAmount = addItemAmount;
	}

	public void setCompaignWarrantyTag(String compaignWarrantyTag) {
		this.compaignWarrantyTag = compaignWarrantyTag;
	}

	public void setIsChangeMileage(String isChangeMileage) {
		this.isChangeMileage = isChangeMileage;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setIsAsVip(String isAsVip) {
		this.isAsVip = isAsVip;
	}

	public void setIsWash(String isWash) {
		this.isWash = isWash;
	}

	public void setDerateAmount(String derateAmount) {
		this.derateAmount = derateAmount;
	}

	public void setRoLockUser(String roLockUser) {
		this.roLockUser = roLockUser;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public void setIsRRRCar(String isRRRCar) {
		this.isRRRCar = isRRRCar;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRoStatus() {
		return roStatus;
	}

	/**
	 * Changing roStatus leaves roStatusName and state untouched, so a caller that changes the
	 * status must update them too.
	 */
	public void setRoStatus(String roStatus) {
		this.roStatus = roStatus;
	}

	public String getLockUserName() {
		return lockUserName;
	}

	public void setLockUserName(String lockUserName) {
		this.lockUserName = lockUserName;
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public String getPriceRate() {
		return priceRate;
	}

	public void setPriceRate(String priceRate) {
		this.priceRate = priceRate;
	}

	public String getTestDriverName() {
		return testDriverName;
	}

	public void setTestDriverName(String testDriverName) {
		this.testDriverName = testDriverName;
	}

	public String getDelivererPhone() {
		return delivererPhone;
	}

	/**
	 * The last accessor pair, for the public delivererPhone. It is stored apart from
	 * delivererDddCode and delivererMobile, and nothing combines or checks them.
	 */
	public void setDelivererPhone(String delivererPhone) {
		this.delivererPhone = delivererPhone;
	}
	

}

/*
 * Carries the header of one repair-order settlement as a serializable data holder: order and
 * vehicle identity, owner and deliverer contact details, service dates and flags, and the money
 * totals. Every field is public, and every accessor only reads or assigns one field, so direct
 * field access and the methods see the same values. No method validates, converts or derives
 * anything, and flag-like values are wrapper Integers or Doubles that may be null until set. The
 * amount fields are independent: nothing here adds the labour, part and extra-item amounts or
 * subtracts the deduction.
 */
package com.weldetix.model.settlement.po;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * ' 维修结算单 DB类
 * ' 
 *
 */
public class RoBalancedDB implements Serializable {
    /** 是否可视化. **/
	public Integer isVisible;
    /** 结算单号. **/
	public String balanceNo;
    /** 工单号. **/
	public String roNo;
    /** 工单号. **/	
	public String plantNo;
    /** 工单类型. **/            
	public Integer roType;
    /** 维修类别. **/
	public String repairType;
    /** 服务顾问员. **/
	public String serviceAdvisor;
    /** 服务顾问员姓名. **/
	public String serviceAdvisorName;
    /** 开单日期. **/
	public Timestamp startTime;
    /** 车主姓名. **/
	public String ownerName;
    /** 车牌号. **/
	public String license;
    /** 车架号. **/
	public String vin;
    /** 发动机编号. **/
	public String engineNo;
    /** 送修人手机号码归属地区码. **/
	public String delivererDddCode;
    /** 送修人手机号码. **/
	public String delivererMobile;
    /** 送修人性别. **/
	public String delivererGender;
    /** 品牌. **/
	public String brand;
    /** 厂商车系. **/
	public String series;
    /** 车型. **/
	public String model;
	/** 车型（本地） **/
	public String modelLocal;
    /** 车主编号. **/
	public String ownerNo;
    /** 车主归属. **/
	public String ownerProperty;
    /** 预计出厂时间. **/
	public Timestamp endTimeSupposed;
    /** 送修人. **/
	public String deliverer;
    /** 送修人电话. **/
	public String delivererPhone;
    /** 是否请款. **/
	public Integer isAsVip;
	/** 字体颜色. **/
	public Integer isRed;
    /** 状态. **/
	public String status;
    /** 估算金额. **/
	public Double estimateAmount;
    /** 预收款. **/
	public Double receiveAmount;
    /** 是否洗车. **/
	public Integer isWash;
    /** 保险号. **/
	public String claimNo;
    /** 保修类型. **/
	public Integer compaignWarrantyTag;
    /** SGM保修. **/
	public Integer sgmWrtTag;
    /** 追踪. **/
	public Integer tracingTag;
    /** 工单里程. **/
	public Double inMileage;
    /** 工单出厂公里数. **/
	public Double outMileage;
    /** 工单公里数修改标识. **/	
	public Double isChangeMileage;
    /** 是否评价. **/
	public Integer completeTag;
    /** 评价时间. **/
	public Timestamp completeTime;
	/** 是否中心提醒过出厂. **/
	public Integer forBalanceTag;
	/** 中心提醒过出厂时间. **/
	public Timestamp forBalanceTime;
    /** 工单交车时间. **/
	public Timestamp deliveryDate;
    /** 工单是否交车（0 不是，1 是）. **/
	public Integer deliveryTag;
    /** 结算方式. **/
	public Integer payoff;
    /** 抵扣金额. **/
        public Double derateAmount;
    /** 工时金额. **/
        public Double labourAmount;
    /** 工时单价. **/
        public Double labourPrice;
    /** 配件成本金额. **/
        public Double repairPartAmount;
    /** 配件销售金额. **/
        public Double salePartAmount;
    /** 外加项目金额. **/
        public Double addItemAmount;
    /** 结算时间. **/
	public Timestamp balanceTime;
    /** 结算备注. **/
	public String remark;
    /** 建立者. **/
	public Integer createBy;
    /** 建立时间. **/
	public Timestamp createDate;
    /** 更新者. **/
	public Integer updateBy;
    /** 更新时间. **/
	public Timestamp updateDate;
	/** 保修开始日期. **/
        public Timestamp wrtBeginDate;
    
    /**
     * 是否可视化.
     * @return
     */
    public Integer getIsVisible() {
        // Because the getter is named getIsVisible rather than isVisible, JavaBeans introspection
        // reports an Integer property called "isVisible", not a boolean property "visible".
        return isVisible;
    }
    /**
     * The landline in delivererPhone is separate from delivererMobile and delivererDddCode, so
     * writing one leaves the others unchanged.
     */
    public String getDelivererPhone() {
		return delivererPhone;
	}

	public void setDelivererPhone(String delivererPhone) {
		this.delivererPhone = delivererPhone;
	}
    
    /**
     * 发动机编号
     * @return
     */
    public String getEngineNo() {
		return engineNo;
	}

	/**
     * 品牌
     * @return
     */
    public String getBrand() {
		return brand;
	}

	/**
     * 厂商车系
     * @return
     */
    public String getSeries() {
		return series;
	}

	/**
     * 车型
     * @return
     */
    public String getModel() {
		return model;
	}

	/**
     * 工单出厂公里数
     * @return
     */
    public Double getOutMileage() {
		// No ordering between inMileage and outMileage is enforced here; each is stored as given.
		return outMileage;
	}

	/**
     * 送修人性别
     * @return
     */
    public String getDelivererGender() {
		return delivererGender;
	}

	/**
     * 地区区号
     * @return
     */
    public String getDelivererDddCode() {
		// Returns only the area code, which is stored and set independently of the number in
		// delivererMobile.
		return delivererDddCode;
	}

	/**
     * 送修人手机号码
     * @return
     */
    public String getDelivererMobile() {
		return delivererMobile;
	}

	/**
     * 估算金额
     * @return
     */
    public Double getEstimateAmount() {
		return estimateAmount;
	}

	/**
     * 预收款
     * @return
     */
    public Double getReceiveAmount() {
		return receiveAmount;
	}

	/**
     * 保险号
     * @return
     */
    public String getClaimNo() {
		return claimNo;
	}

	/**
     * 是否评价
     * @return
     */
    public Integer getCompleteTag() {
		return completeTag;
	}

	/**
     * 评价时间 
     * @return
     */
    public Timestamp getCompleteTime() {
		// completeTag and completeTime are held separately, so a set tag does not guarantee a
		// non-null time.
		return completeTime;
	}

	/**
	 * 是否中心提醒过出厂. 
	 * @return
	 */
	public Integer getForBalanceTag() {
		return forBalanceTag;
	}

	/**
	 * 中心提醒过出厂时间. 
	 * @return
	 */
	public Timestamp getForBalanceTime() {
		return forBalanceTime;
	}

	/**
     * 工单交车时间
     * @return
     */
    public Timestamp getDeliveryDate() {
		return deliveryDate;
	}

	/**
     * 工单是否交车（0 不是，1 是）
     * @return
     */
    public Integer getDeliveryTag() {
		// Returns the raw Integer. A null result means the tag was never set, which differs from
		// 0, so callers comparing with 0 or 1 must handle null first.
		return deliveryTag;
	}

    /**
     * 工时金额
     * @return
     */
    public Double getLabourAmount() {
		// labourAmount is stored separately from labourPrice, and the class does not multiply a
		// price by hours, so the caller must set both.
		return labourAmount;
	}

    /**
     * 配件成本金额
     * @return
     */
    public Double getRepairPartAmount() {
		return repairPartAmount;
	}

    /**
     * The sale amount of parts is kept beside the cost amount in repairPartAmount, and the margin
     * between the two is not computed in this class.
     */
    public Double getSalePartAmount() {
		return salePartAmount;
	}

    public Double getAddItemAmount() {
		return addItemAmount;
	}

    /**
     * 是否修改过公里数
     * @return
     */
    public Double getIsChangeMileage() {
		// Although it is a modification flag, the value is a Double.
		// Double.valueOf(1.0).equals(getIsChangeMileage()) can be true, while an equals check
		// against Integer 1 always returns false.
		return isChangeMileage;
	}

    /**
     * 结算备注
     * @return
     */
    public String getRemark() {
		return remark;
	}

    /**
     * 保修类型
     * @return
     */
    public Integer getCompaignWarrantyTag() {
		return compaignWarrantyTag;
	}

    /**
     * SGM保修
     * @return
     */
    public Integer getSgmWrtTag() {
		return sgmWrtTag;
	}

    /**
     * 追踪
     * @return
     */
    public Integer getTracingTag() {
		return tracingTag;
	}

    /**
     * 是否洗车
     * @return
     */
    public Integer getIsWash() {
		return isWash;
	}

    /**
     * 服务顾问
     * @return
     */
    public String getServiceAdvisorName() {
		return serviceAdvisorName;
	}

    /**
     * 预计出厂时间
     * @return
     */
    public Timestamp getEndTimeSupposed() {
		return endTimeSupposed;
	}


    public Double getLabourPrice() {
		return labourPrice;
	}

    /**
     * 车主编号
     * @return
     */
    public String getOwnerNo() {
		return ownerNo;
	}

    /**
     * 车主归属
     * @return
     */
    public String getOwnerProperty() {
		return ownerProperty;
	}

    /**
     * 车架号
     * @return
     */
    public String getVin() {
		return vin;
	}

    /**
     * 建立者
     * @return
     */
    public Integer getCreateBy() {
		return createBy;
	}

    /**
     * 建立时间
     * @return
     */
    public Timestamp getCreateDate() {
		return createDate;
	}

    /**
     * 更新者
     * @return
     */
    public Integer getUpdateBy() {
		return updateBy;
	}

    /**
     * 更新时间
     * @return
     */
    public Timestamp getUpdateDate() {
		return updateDate;
	}

    /**
     * 保修开始日期
     * @return
     */
    public Timestamp getWrtBeginDate() {
		return wrtBeginDate;
	}

    /**
     * 是否请款
     * @return
     */
    public Integer getIsAsVip() {
		return isAsVip;
	}

    /**
     * 工单里程
     * @return
     */
    public Double getInMileage() {
		return inMileage;
	}

    /**
     * 结算方式 
     * @return
     */
    public Integer getPayoff() {
		// Returns the settlement method as a raw Integer code; the meaning of each value is not
		// defined in this class.
		return payoff;
	}

    /**
     * 送修人
     * @return
     */
    public String getDeliverer() {
		return deliverer;
	}

    /**
     * 状态
     * @return
     */
    public String getStatus() {
		return status;
	}

    /**
     * 结算时间
     * @return
     */
    public Timestamp getBalanceTime() {
		// Returns the stored reference itself rather than a copy, so mutating the returned
		// Timestamp changes this object's value.
		return balanceTime;
	}

    /**
     * 字体颜色
     * @return
     */
    public Integer getIsRed() {
		return isRed;
	}

    /**
     * 结算单号
     * @return
     */
    public String getBalanceNo() {
		// BalanceRepairPartsDB declares balanceNo and roNo String fields as well. Neither class
		// holds a reference to the other, so any matching between them goes through these string
		// values.
		return balanceNo;
	}

    /**
     * 工单号
     * @return
     */
    public String getRoNo() {
		return roNo;
	}

    /**
     * 工单号
     * @return
     */    
	public String getPlantNo() {
		return plantNo;
	}

    /**
     * 工单类型
     * @return
     */    
	public Integer getRoType() {
		return roType;
	}

    /**
     * 维修类别
     * @return
     */
    public String getRepairType() {
		return repairType;
	}

    /**
     * 服务顾问
     * @return
     */
    public String getServiceAdvisor() {
		return serviceAdvisor;
	}

    /**
     * 开单日期
     * @return
     */
    public Timestamp getStartTime() {
		return startTime;
	}

    /**
     * 车主姓名
     * @return
     */
    public String getOwnerName() {
		return ownerName;
	}

    /**
     * 车牌号
     * @return
     */
    public String getLicense() {
		return license;
	}

    /**
     * Accepts null and any integer; nothing here maps the flag to a boolean.
     */
    public void setIsVisible(Integer isVisible) {
		this.isVisible = isVisible;
	}
    
    public void setInMileage(Double inMileage) {
		this.inMileage = inMileage;
	}

    public void setPayoff(Integer payoff) {
		this.payoff = payoff;
	}

    public void setDeliverer(String deliverer) {
		this.deliverer = deliverer;
	}

    public void setStatus(String status) {
		this.status = status;
	}

    /**
     * Timestamp is mutable and the setter keeps the caller's reference, so changing that object
     * afterwards also changes the stored balance time.
     */
    public void setBalanceTime(Timestamp balanceTime) {
		this.balanceTime = balanceTime;
	}

    public void setIsRed(Integer isRed) {
		this.isRed = isRed;
	}

    public void setBalanceNo(String balanceNo) {
		this.balanceNo = balanceNo;
	}

    public void setRoNo(String roNo) {
		this.roNo = roNo;
	}

    public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}

    public void setRoType(Integer roType) {
		this.roType = roType;
	}

    public void setRepairType(String repairType) {
		this.repairType = repairType;
	}

    public void setServiceAdvisor(String serviceAdvisor) {
		this.serviceAdvisor = serviceAdvisor;
	}

    /**
     * startTime, endTimeSupposed and deliveryDate are stored independently, and no ordering
     * between them is checked.
     */
    public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

    public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

    /**
     * License plate and vin are stored independently, with no format check or case conversion.
     */
    public void setLicense(String license) {
		this.license = license;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	/**
	 * brand, series and model are separate strings. Changing brand leaves series and model as they
	 * were, so an old combination stays until each one is set.
	 */
	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOutMileage(Double outMileage) {
		this.outMileage = outMileage;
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

	/**
	 * estimateAmount and receiveAmount are independent values; setting one does not adjust the
	 * other or any of the settlement totals.
	 */
	public void setEstimateAmount(Double estimateAmount) {
		this.estimateAmount = estimateAmount;
	}

	public void setReceiveAmount(Double receiveAmount) {
		this.receiveAmount = receiveAmount;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public void setCompleteTag(Integer completeTag) {
		this.completeTag = completeTag;
	}

	public void setCompleteTime(Timestamp completeTime) {
		this.completeTime = completeTime;
	}

	/**
	 * 是否中心提醒过出厂. 
	 * @param forBalanceTag
	 */
	public void setForBalanceTag(Integer forBalanceTag) {
		// The tag and forBalanceTime are set by separate calls, so setting one leaves the other as
		// it was.
		this.forBalanceTag = forBalanceTag;
	}

	/**
	 * 中心提醒过出厂时间. 
	 * @param forBalanceTime
	 */
	public void setForBalanceTime(Timestamp forBalanceTime) {
		this.forBalanceTime = forBalanceTime;
	}

	public void setDeliveryDate(Timestamp deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDeliveryTag(Integer deliveryTag) {
		this.deliveryTag = deliveryTag;
	}

	/**
	 * Any Double, including negative values or null, is stored as is, with no rounding to currency
	 * precision.
	 */
	public void setLabourAmount(Double labourAmount) {
		this.labourAmount = labourAmount;
	}

	public void setRepairPartAmount(Double repairPartAmount) {
		this.repairPartAmount = repairPartAmount;
	}

	public void setSalePartAmount(Double salePartAmount) {
		this.salePartAmount = salePartAmount;
	}

	public void setAddItemAmount(Double addItemAmount) {
		this.addItemAmount = addItemAmount;
	}

	/**
	 * The parameter is a Double, so an int literal does not autobox to it: setIsChangeMileage(1)
	 * does not compile, while setIsChangeMileage(1.0) does.
	 */
	public void setIsChangeMileage(Double isChangeMileage) {
		this.isChangeMileage = isChangeMileage;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Stores the warranty code as given; sgmWrtTag is a separate flag and is not updated by this
	 * call.
	 */
	public void setCompaignWarrantyTag(Integer compaignWarrantyTag) {
		this.compaignWarrantyTag = compaignWarrantyTag;
	}

	public void setSgmWrtTag(Integer sgmWrtTag) {
		this.sgmWrtTag = sgmWrtTag;
	}

	public void setTracingTag(Integer tracingTag) {
		this.tracingTag = tracingTag;
	}

	public void setIsWash(Integer isWash) {
		this.isWash = isWash;
	}

	/**
	 * serviceAdvisor and serviceAdvisorName are separate fields that are set independently, so
	 * updating the code does not refresh the name.
	 */
	public void setServiceAdvisorName(String serviceAdvisorName) {
		this.serviceAdvisorName = serviceAdvisorName;
	}

	public void setEndTimeSupposed(Timestamp endTimeSupposed) {
		this.endTimeSupposed = endTimeSupposed;
	}

	public void setLabourPrice(Double labourPrice) {
		this.labourPrice = labourPrice;
	}

	public void setOwnerNo(String ownerNo) {
		this.ownerNo = ownerNo;
	}

	public void setOwnerProperty(String ownerProperty) {
		this.ownerProperty = ownerProperty;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	/**
	 * The audit fields are plain values; no setter fills createDate or updateDate automatically.
	 */
	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public void setUpdateDate(Timestamp updateDate) {
		this.updateDate = updateDate;
	}

	public void setWrtBeginDate(Timestamp wrtBeginDate) {
		this.wrtBeginDate = wrtBeginDate;
	}
        
        /**
         * derateAmount has this setter but no matching getter, so reads go through the public
         * field directly.
         */
        public void setDerateAmount(Double derateAmount){
                this.derateAmount = derateAmount;
        }

	public void setIsAsVip(Integer isAsVip) {
		this.isAsVip = isAsVip;
	}
	
	/**
	 * modelLocal is a separate field from model; each has its own accessors, and neither is
	 * derived from the other.
	 */
	public String getModelLocal() {
		return modelLocal;
	}

	/**
	 * Stores the given string without trimming or null checks.
	 */
	public void setModelLocal(String modelLocal) {
		this.modelLocal = modelLocal;
	}
}

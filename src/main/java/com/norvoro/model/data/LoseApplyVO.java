/*
 * Holds one discard-report application as a mutable bean. It carries the applicant, the potential
 * customer and intention it concerns, and the dealer and organisation it belongs to. It also holds
 * up to three tiers of discard reasons with free-text supplements, the handling outcome, revisit
 * data and audit stamps. Each instance field has a plain getter and setter with no validation,
 * conversion or defaulting, so every value, null included, passes through unchanged. Whatever
 * fills the object decides what the codes mean. Date fields are stored and returned by reference,
 * never copied.
 */
package com.norvoro.model.data;

import java.util.Date;

public class LoseApplyVO {

	/**
	 * Static constant of 1; in this class it is read only by the static getSerialversionuid
	 * accessor.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so it is null until setId is called rather than 0. Unboxing it into a primitive
	 * long while null throws NullPointerException, as with the other boxed id and code fields.
	 */
	private Long id;

	/**
	 * 报备申请人
	 */
	private String applyUserName;

	/**
	 * 废弃报备申请人工号
	 */
	private String applyUserNameCode;

	/**
	 * 姓名
	 */
	private String ctmName;
	/**
	 * 联系方式
	 */
	private String mobile;
	/**
	 * 潜客等级
	 */
	private String ctmLevel;
	/**
	 * 潜客意向
	 */
	private String ctmiName;
	/**
	 * 品牌公司
	 */
	private Long oemCompanyId;
	/**
	 * 经销商集团
	 */
	private Long dlrCompanyId;
	/**
	 * 经销商集团名称
	 */
	private String dlrCompanyName;

	/**
	 * 潜客ID
	 */
	private Long ctmId;
	/**
	 * 潜客意向ID
	 */
	private Long ctmiId;

	/**
	 * Kept as a String while dealerId and hallId are Long, so comparing or joining area ids
	 * numerically needs an explicit parse first.
	 */
	private String areaId;

	private Long dealerId;
	private String dealerName;

	/**
	 * A Long, whereas the salesId field declared further down is a String; the two are independent
	 * and no method here copies one into the other.
	 */
	private Long loseSalesId;

	// 申请原因
	private String loseApplyReason;

	// 废弃报备原因
	private Integer loseFirstReason;
	/**
	 * Free-text supplements to the Integer loseFirstReason code. Each is stored on its own, so the
	 * class does not check that a supplement fits the chosen code or that any of them is filled.
	 */
	private String loseFirstBakOne;
	private String loseFirstBakOneOther;
	private String loseFirstBakTwo;
	private String loseFirstBakOther;

	// 废弃报备二级原因
	private Integer loseSecondReason;
	/**
	 * Same layout as the first-level supplements, attached to the Integer loseSecondReason code
	 * and equally unchecked against it.
	 */
	private String loseSecondBakOne;
	private String loseSecondBakOneOther;
	private String loseSecondBakTwo;
	private String loseSecondBakOther;

	// 废弃报备原因二
	private String loseReason;
	/**
	 * Supplements to loseReason, which, unlike the first and second reasons, is held as a String
	 * rather than an Integer code; this group has no BakTwo field.
	 */
	private String loseReasonBakOne;
	private String loseReasonBakOneOther;
	private String loseReasonBakOther;

	// 废弃报备原因三
	private String loseReasonBakThree;

	// 过期时间
	private Date loseOverdueTime;
	// 废弃状态
	private Integer loseStatus;

	/**
	 * Handling advice and date are set apart from loseStatus. A status change therefore does not
	 * stamp disposeDate, and the two can disagree until a caller sets both.
	 */
	private String disposeAdvice;

	private Date disposeDate;

	private Long createBy;

	private Date createTime;

	private Long updateBy;

	private Date updateTime;

	/**
	 * Integer flag rather than boolean, so it can be null as well as any number; code reading it
	 * must handle null before comparing.
	 */
	private Integer isDeleted;

	private Integer orgType;

	private String showroom;// 展厅

	/**
	 * Text held beside the Integer loseSecondReason code; nothing here derives it from the code,
	 * so it stays null unless set on its own.
	 */
	private String secondreasonnm;

	/**
	 * Text held beside the Integer loseFirstReason code, filled independently in the same way as
	 * secondreasonnm.
	 */
	private String firstreasonnm;

	/**
	 * 废弃报备revisitId
	 */
	private String revistId;

	/**
	 * 当前废弃的revisit 状态
	 */
	private Long revistStatus;

	/**
	 * 订单号
	 */
	private String sqcode;

	/**
	 * 是否是销售性回访，0：非销售性回访，1：销售性回访
	 */
	private String isDearl;

	/**
	 * Planned and actual dates are independent fields; the class neither orders them nor requires
	 * the actual date once the planned one is set.
	 */
	private Date faPlanDate;

	private Date faActualDate;

	/**
	 * 废弃报备申请人 预计回访时间
	 */
	private Date applyRevisitDate;

	/**
	 * A String, while applyRevisitDate is a Date, so any time format here is whatever the caller
	 * stores and is never parsed by this class.
	 */
	private String revisitTime;

	private Long hallId;

	/**
	 * Both kept as raw strings; the class attaches no meaning to particular values.
	 */
	private String sendResult;

	private String responseCode;

	public String getApplyUserNameCode() {
		return applyUserNameCode;
	}

	public void setApplyUserNameCode(String applyUserNameCode) {
		this.applyUserNameCode = applyUserNameCode;
	}

	/**
	 * Returns the String salesId field declared just below; Java lets a field be declared after
	 * the methods that use it.
	 */
	public String getSalesId() {
		return salesId;
	}

	public void setSalesId(String salesId) {
		this.salesId = salesId;
	}

	private String salesId;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOemCompanyId() {
		return oemCompanyId;
	}

	public void setOemCompanyId(Long oemCompanyId) {
		this.oemCompanyId = oemCompanyId;
	}

	public Long getDlrCompanyId() {
		return dlrCompanyId;
	}

	public void setDlrCompanyId(Long dlrCompanyId) {
		this.dlrCompanyId = dlrCompanyId;
	}

	public Long getCtmId() {
		return ctmId;
	}

	public void setCtmId(Long ctmId) {
		this.ctmId = ctmId;
	}

	public Long getCtmiId() {
		return ctmiId;
	}

	public void setCtmiId(Long ctmiId) {
		this.ctmiId = ctmiId;
	}

	public Long getLoseSalesId() {
		return loseSalesId;
	}

	public void setLoseSalesId(Long loseSalesId) {
		this.loseSalesId = loseSalesId;
	}

	public String getLoseApplyReason() {
		return loseApplyReason;
	}

	public void setLoseApplyReason(String loseApplyReason) {
		this.loseApplyReason = loseApplyReason;
	}

	public Integer getLoseFirstReason() {
		return loseFirstReason;
	}

	public void setLoseFirstReason(Integer loseFirstReason) {
		this.loseFirstReason = loseFirstReason;
	}

	public String getLoseFirstBakOne() {
		return loseFirstBakOne;
	}

	public void setLoseFirstBakOne(String loseFirstBakOne) {
		this.loseFirstBakOne = loseFirstBakOne;
	}

	public String getLoseFirstBakTwo() {
		return loseFirstBakTwo;
	}

	public void setLoseFirstBakTwo(String loseFirstBakTwo) {
		this.loseFirstBakTwo = loseFirstBakTwo;
	}

	public String getLoseFirstBakOther() {
		return loseFirstBakOther;
	}

	public void setLoseFirstBakOther(String loseFirstBakOther) {
		this.loseFirstBakOther = loseFirstBakOther;
	}

	public Integer getLoseSecondReason() {
		return loseSecondReason;
	}

	public void setLoseSecondReason(Integer loseSecondReason) {
		this.loseSecondReason = loseSecondReason;
	}

	public String getLoseSecondBakOne() {
		return loseSecondBakOne;
	}

	public void setLoseSecondBakOne(String loseSecondBakOne) {
		this.loseSecondBakOne = loseSecondBakOne;
	}

	public String getLoseFirstBakOneOther() {
		return loseFirstBakOneOther;
	}

	public void setLoseFirstBakOneOther(String loseFirstBakOneOther) {
		this.loseFirstBakOneOther = loseFirstBakOneOther;
	}

	public String getLoseSecondBakTwo() {
		return loseSecondBakTwo;
	}

	public void setLoseSecondBakTwo(String loseSecondBakTwo) {
		this.loseSecondBakTwo = loseSecondBakTwo;
	}

	public String getLoseSecondBakOneOther() {
		return loseSecondBakOneOther;
	}

	public void setLoseSecondBakOneOther(String loseSecondBakOneOther) {
		this.loseSecondBakOneOther = loseSecondBakOneOther;
	}

	public String getLoseSecondBakOther() {
		return loseSecondBakOther;
	}

	public void setLoseSecondBakOther(String loseSecondBakOther) {
		this.loseSecondBakOther = loseSecondBakOther;
	}

	public String getLoseReason() {
		return loseReason;
	}

	public void setLoseReason(String loseReason) {
		this.loseReason = loseReason;
	}

	public String getLoseReasonBakOne() {
		return loseReasonBakOne;
	}

	public void setLoseReasonBakOne(String loseReasonBakOne) {
		this.loseReasonBakOne = loseReasonBakOne;
	}

	public String getLoseReasonBakOneOther() {
		return loseReasonBakOneOther;
	}

	public void setLoseReasonBakOneOther(String loseReasonBakOneOther) {
		this.loseReasonBakOneOther = loseReasonBakOneOther;
	}

	public String getLoseReasonBakThree() {
		return loseReasonBakThree;
	}

	public void setLoseReasonBakThree(String loseReasonBakThree) {
		this.loseReasonBakThree = loseReasonBakThree;
	}

	/**
	 * Returns the stored Date object itself, so mutating the returned value also changes this
	 * record's overdue time.
	 */
	public Date getLoseOverdueTime() {
		return loseOverdueTime;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
	 * here; the same holds for every Date setter in this class.
	 */
	public void setLoseOverdueTime(Date loseOverdueTime) {
		this.loseOverdueTime = loseOverdueTime;
	}

	/**
	 * Integer, so an unset status reads back as null rather than a default; callers decide what
	 * each number means.
	 */
	public Integer getLoseStatus() {
		return loseStatus;
	}

	public void setLoseStatus(Integer loseStatus) {
		this.loseStatus = loseStatus;
	}

	public String getDisposeAdvice() {
		return disposeAdvice;
	}

	public void setDisposeAdvice(String disposeAdvice) {
		this.disposeAdvice = disposeAdvice;
	}

	public Date getDisposeDate() {
		return disposeDate;
	}

	public void setDisposeDate(Date disposeDate) {
		this.disposeDate = disposeDate;
	}

	public Long getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public String getDlrCompanyName() {
		return dlrCompanyName;
	}

	public void setDlrCompanyName(String dlrCompanyName) {
		this.dlrCompanyName = dlrCompanyName;
	}

	public String getCtmName() {
		return ctmName;
	}

	public void setCtmName(String ctmName) {
		this.ctmName = ctmName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCtmLevel() {
		return ctmLevel;
	}

	public void setCtmLevel(String ctmLevel) {
		this.ctmLevel = ctmLevel;
	}

	public String getCtmiName() {
		return ctmiName;
	}

	public void setCtmiName(String ctmiName) {
		this.ctmiName = ctmiName;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	/**
	 * Static accessor, called on the class rather than an instance, returning the constant 1
	 * declared at the top.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getSecondreasonnm() {
		return secondreasonnm;
	}

	public void setSecondreasonnm(String secondreasonnm) {
		this.secondreasonnm = secondreasonnm;
	}

	public String getFirstreasonnm() {
		return firstreasonnm;
	}

	public void setFirstreasonnm(String firstreasonnm) {
		this.firstreasonnm = firstreasonnm;
	}

	public String getShowroom() {
		return showroom;
	}

	public void setShowroom(String showroom) {
		this.showroom = showroom;
	}

	public Integer getOrgType() {
		return orgType;
	}

	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}

	public String getRevistId() {
		return revistId;
	}

	public void setRevistId(String revistId) {
		this.revistId = revistId;
	}

	public Long getRevistStatus() {
		return revistStatus;
	}

	public void setRevistStatus(Long revistStatus) {
		this.revistStatus = revistStatus;
	}

	public String getSqcode() {
		return sqcode;
	}

	public void setSqcode(String sqcode) {
		this.sqcode = sqcode;
	}

	public String getIsDearl() {
		return isDearl;
	}

	public void setIsDearl(String isDearl) {
		this.isDearl = isDearl;
	}

	public Date getFaPlanDate() {
		return faPlanDate;
	}

	public void setFaPlanDate(Date faPlanDate) {
		this.faPlanDate = faPlanDate;
	}

	public Date getFaActualDate() {
		return faActualDate;
	}

	public void setFaActualDate(Date faActualDate) {
		this.faActualDate = faActualDate;
	}

	public Date getApplyRevisitDate() {
		return applyRevisitDate;
	}

	public void setApplyRevisitDate(Date applyRevisitDate) {
		this.applyRevisitDate = applyRevisitDate;
	}

	public String getRevisitTime() {
		return revisitTime;
	}

	public void setRevisitTime(String revisitTime) {
		this.revisitTime = revisitTime;
	}

	public Long getHallId() {
		return hallId;
	}

	public void setHallId(Long hallId) {
		this.hallId = hallId;
	}

	public String getSendResult() {
		return sendResult;
	}

	public void setSendResult(String sendResult) {
		this.sendResult = sendResult;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getLoseReasonBakOther() {
		return loseReasonBakOther;
	}

	public void setLoseReasonBakOther(String loseReasonBakOther) {
		this.loseReasonBakOther = loseReasonBakOther;
	}

	/**
	 * Declared after the accessors above; location text stored alongside areaId, with no method
	 * relating the two.
	 */
	private String province;
	private String city;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

}

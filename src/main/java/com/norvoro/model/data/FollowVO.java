/*
 * Carries one follow-up activity record as a serializable bean whose getters and setters store and
 * return values unchanged, with no checks or derived values. Beyond the fields it shares with the
 * result classes, it adds a display name next to the reception-way code, a status, and a string of
 * visit IDs. Some shared names differ in type: fadType and fadTryDrive are Strings here but
 * Integers in FollowResultVO, so data copied between them must be converted. Dates are plain
 * java.util.Date references that callers can mutate through the getters.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * 跟进活动数据模型基础表VO
 */
public class FollowVO implements Serializable {
	/**
	 * A fixed version of 1L keeps streams compatible when fields are added or removed; changing a
	 * field's type would not stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
		 * 跟进活动基础表ID
		 */
	private Long id;

	/**
		 * 主机厂Id
		 */
	private Long oemCompanyId;

	/**
		 * 经销商Id
		 */
	private Long dlrCompanyId;

	/**
		 * 客户Id
		 */
	private Long ctmId;

	/**
		 * 潜在客户ID
		 */
	private Long lmId;

	/**
		 * 活动Id
		 */
	private Long activityId;

	/**
		 * 接待时间
		 */
	private java.util.Date faPlanDate;

	/**
		 * 实际拜访时间
		 */
	private java.util.Date faActualDate;

	/**
		 * 接待事由
		 */
	private String faProperty;

	/**
		 * 接待事由（其它）
		 */
	private String faPropertyOther;

	/**
		 * 接待方式
		 */
	private Integer faReceptionWay;
	/**
	 * 接待方式(名称)
	 */
	private String faReceptionWayName;

	/**
		 * 接待方式（其它）
		 */
	private String faReceptionWayOther;

	/**
		 * 计划跟进 做（内容）
		 */
	private String faDo;

	/**
		 * 预判的销售面谈
		 */
	private String faResult;

	/**
		 * 预计拜访结果
		 */
	private String faForecaseDo;

	/**
		 * 原因
		 */
	private String faReason;

	/**
		 * 销售代表ID
		 */
	private Long faSalesId;

	/**
		 * 跟进类别
		 */
	private Integer faType;

	/**
		 * 跟进未跟进原因
		 */
	private String faNofllowReason;

	/**
		 * 跟进前客户意向等级
		 */
	private Long fadOldLevel;

	/**
		 * 跟进后客户意向等级
		 */
	private Long fadNewLevel;

	/**
		 * 跟进具体结果
		 */
	private String fadResult;

	/**
		 * 停留时间
		 */
	private java.util.Date faStayTime;

	/**
		 * 跟进的客户类别
		 */
	private String fadType;

	/**
		 * 试乘试驾
		 */
	private String fadTryDrive;

	/**
		 * 跟进次数
		 */
	private Integer fadCount;


	/**
	 * 状态
	 */
	private Integer status;

	/**
		 * 删除标记
		 */
	private Integer isDeleted;

	/**
		 * 创建时间
		 */
	private java.util.Date createTime;

	/**
		 * 创建者
		 */
	private Long createBy;

	/**
		 * 更新时间
		 */
	private java.util.Date updateTime;

	/**
		 * 更新者
		 */
	private Long updateBy;


	/**
	 * 待删除的拜访记录ID
	 */
	private String visitDelIds;

	/**
	 * The id is never generated here; it stays null until a caller sets it.
	 */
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

	public Long getLmId() {
		return lmId;
	}


	public void setLmId(Long lmId) {
		this.lmId = lmId;
	}

	public Long getActivityId() {
		return activityId;
	}


	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	/**
	 * Returns the stored Date object itself, so a caller's mutation changes this record's plan
	 * date too.
	 */
	public java.util.Date getFaPlanDate() {
		return faPlanDate;
	}


	public void setFaPlanDate(java.util.Date faPlanDate) {
		this.faPlanDate = faPlanDate;
	}

	public java.util.Date getFaActualDate() {
		return faActualDate;
	}


	public void setFaActualDate(java.util.Date faActualDate) {
		this.faActualDate = faActualDate;
	}

	public String getFaProperty() {
		return faProperty;
	}


	public void setFaProperty(String faProperty) {
		this.faProperty = faProperty;
	}

	public String getFaPropertyOther() {
		return faPropertyOther;
	}


	public void setFaPropertyOther(String faPropertyOther) {
		this.faPropertyOther = faPropertyOther;
	}

	/**
	 * The code and faReceptionWayName are separate fields; setting one leaves the other unchanged,
	 * so callers must fill both.
	 */
	public Integer getFaReceptionWay() {
		return faReceptionWay;
	}


	public void setFaReceptionWay(Integer faReceptionWay) {
		this.faReceptionWay = faReceptionWay;
	}

	public String getFaReceptionWayOther() {
		return faReceptionWayOther;
	}


	public void setFaReceptionWayOther(String faReceptionWayOther) {
		this.faReceptionWayOther = faReceptionWayOther;
	}

	public String getFaDo() {
		return faDo;
	}


	public void setFaDo(String faDo) {
		this.faDo = faDo;
	}

	/**
	 * faResult and fadResult are distinct fields with their own accessors; writing one never
	 * updates the other.
	 */
	public String getFaResult() {
		return faResult;
	}


	public void setFaResult(String faResult) {
		this.faResult = faResult;
	}

	public String getFaForecaseDo() {
		return faForecaseDo;
	}


	public void setFaForecaseDo(String faForecaseDo) {
		this.faForecaseDo = faForecaseDo;
	}

	public String getFaReason() {
		return faReason;
	}


	public void setFaReason(String faReason) {
		this.faReason = faReason;
	}

	public Long getFaSalesId() {
		return faSalesId;
	}


	public void setFaSalesId(Long faSalesId) {
		this.faSalesId = faSalesId;
	}

	/**
	 * faType is an Integer and is unrelated to the String fadType further down; neither setter
	 * touches the other field.
	 */
	public Integer getFaType() {
		return faType;
	}


	public void setFaType(Integer faType) {
		this.faType = faType;
	}

	/**
	 * Uses the fa prefix here, while the result classes hold the same kind of reason under the fad
	 * prefix, so a name-based copy will not map it.
	 */
	public String getFaNofllowReason() {
		return faNofllowReason;
	}


	public void setFaNofllowReason(String faNofllowReason) {
		this.faNofllowReason = faNofllowReason;
	}

	public Long getFadOldLevel() {
		return fadOldLevel;
	}


	public void setFadOldLevel(Long fadOldLevel) {
		this.fadOldLevel = fadOldLevel;
	}

	public Long getFadNewLevel() {
		return fadNewLevel;
	}


	public void setFadNewLevel(Long fadNewLevel) {
		this.fadNewLevel = fadNewLevel;
	}

	public String getFadResult() {
		return fadResult;
	}


	public void setFadResult(String fadResult) {
		this.fadResult = fadResult;
	}

	/**
	 * The stay time is held as a Date rather than as a number, so any length or unit must be
	 * worked out by the code that reads it.
	 */
	public java.util.Date getFaStayTime() {
		return faStayTime;
	}


	public void setFaStayTime(java.util.Date faStayTime) {
		this.faStayTime = faStayTime;
	}

	/**
	 * Returns a String, whereas FollowResultVO and FollowResultEntity type the same name as
	 * Integer.
	 */
	public String getFadType() {
		return fadType;
	}


	public void setFadType(String fadType) {
		this.fadType = fadType;
	}

	public String getFadTryDrive() {
		return fadTryDrive;
	}


	public void setFadTryDrive(String fadTryDrive) {
		this.fadTryDrive = fadTryDrive;
	}

	public Integer getFadCount() {
		return fadCount;
	}


	public void setFadCount(Integer fadCount) {
		this.fadCount = fadCount;
	}

	/**
	 * Status is an Integer with no values defined in this class, and it is kept apart from the
	 * isDeleted flag.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}


	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public java.util.Date getCreateTime() {
		return createTime;
	}


	public void setCreateTime(java.util.Date createTime) {
		this.createTime = createTime;
	}

	public Long getCreateBy() {
		return createBy;
	}


	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}

	public java.util.Date getUpdateTime() {
		return updateTime;
	}


	public void setUpdateTime(java.util.Date updateTime) {
		this.updateTime = updateTime;
	}

	public Long getUpdateBy() {
		return updateBy;
	}


	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * Returned as stored; nothing derives it from faReceptionWay.
	 */
	public String getFaReceptionWayName() {
		return faReceptionWayName;
	}

	public void setFaReceptionWayName(String faReceptionWayName) {
		this.faReceptionWayName = faReceptionWayName;
	}

	/**
	 * A single String rather than a list; the format that separates the IDs is fixed by the code
	 * that builds and parses it, not here.
	 */
	public String getVisitDelIds() {
		return visitDelIds;
	}

	/**
	 * Stores the string unchanged; null or empty input is not checked, so callers must handle
	 * those cases before acting on it.
	 */
	public void setVisitDelIds(String visitDelIds) {
		this.visitDelIds = visitDelIds;
	}
}

/*
 * Carries a follow-up result for display or transfer as a serializable bean with the same fields
 * as FollowResultEntity, each exposed by a getter and setter that pass the value through
 * unchanged. The one type difference is the actual follow-up date, a Date here but a Long in the
 * entity, so a field-by-field copy needs a conversion for that field alone. Date getters return
 * the stored object itself, so a caller that mutates a returned Date changes this object's state
 * as well.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

public class FollowResultVO implements Serializable {
	/**
	 * Pinning the version at 1L lets adding or removing fields keep streams compatible; changing a
	 * field's type would still break reading older streams.
	 */
	private static final long serialVersionUID = 1L;
	/**
		 * 结果数据ID
		 */
	private Long id;
	/**
		 * 跟进活动基础主表数据ID
		 */
	private Long faId;
	/**
		 * 主机厂Id
		 */
	private Long oemCompanyId;
	/**
		 * 经销商Id
		 */
	private Long dlrCompanyId;
	/**
		 * 活动Id
		 */
	private Long activityId;
	/**
		 * 客户Id
		 */
	private Long ctmId;
	/**
		 * 客户意向ID
		 */
	private Long ctmiId;
	/**
		 * 跟进前客户意向等级
		 */
	private Long fadOldLevel;
	/**
		 * 跟进后客户意向等级
		 */
	private Long fadNewLevel;
	/**
		 * 计划跟进 做（内容）跟进时重新填入
		 */
	private String faDo;
	/**
		 * 跟进次数
		 */
	private Integer fadCount;
	/**
		 * 跟进具体结果
		 */
	private String fadResult;
	/**
		 * 跟进的客户类别
		 */
	private Integer fadType;
	/**
		 * fadVin
		 */
	private String fadVin;
	/**
		 * 接待方式
		 */
	private Integer faReceptionWay;
	/**
		 * 接待方式（其它）
		 */
	private String faReceptionWayOther;
	/**
		 * 是否试乘试驾
		 */
	private Integer fadTryDrive;
	/**
		 * 跟进备注
		 */
	private String memo;
	/**
		 * 实际跟进日期
		 */
	private Date fadActualDate;
	/**
		 * 未跟进原因
		 */
	private String fadNofllowReason;
	/**
		 * 删除标记
		 */
	private Integer isDeleted;
	/**
		 * 创建者
		 */
	private Long createBy;
	/**
		 * 创建时间
		 */
	private Date createTime;
	/**
		 * 修改者
		 */
	private Long updateBy;
	/**
		 * 修改时间
		 */
	private Date updateTime;
	/**
		 * 销售代表Id
		 */
	private Long faSalesId;

	/**
	 * These accessors sit first although the field is declared last; member order does not affect
	 * the serialized form, because Java serialization orders fields by name.
	 */
	public Long getFaSalesId() {
		return faSalesId;
	}

	public void setFaSalesId(Long faSalesId) {
		this.faSalesId = faSalesId;
	}

	/**
	 * 结果数据ID
	 */
	public Long getId() {
		return id;
	}

	/**
	 * 结果数据ID
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * 跟进活动基础主表数据ID
	 */
	public Long getFaId() {
		return faId;
	}

	/**
	 * 跟进活动基础主表数据ID
	 */
	public void setFaId(Long faId) {
		this.faId = faId;
	}

	/**
	 * 主机厂Id
	 */
	public Long getOemCompanyId() {
		return oemCompanyId;
	}

	/**
	 * 主机厂Id
	 */
	public void setOemCompanyId(Long oemCompanyId) {
		this.oemCompanyId = oemCompanyId;
	}

	/**
	 * 经销商Id
	 */
	public Long getDlrCompanyId() {
		return dlrCompanyId;
	}

	/**
	 * 经销商Id
	 */
	public void setDlrCompanyId(Long dlrCompanyId) {
		this.dlrCompanyId = dlrCompanyId;
	}

	/**
	 * 活动Id
	 */
	public Long getActivityId() {
		return activityId;
	}

	/**
	 * 活动Id
	 */
	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	/**
	 * 客户Id
	 */
	public Long getCtmId() {
		return ctmId;
	}

	/**
	 * 客户Id
	 */
	public void setCtmId(Long ctmId) {
		this.ctmId = ctmId;
	}

	/**
	 * 客户意向ID
	 */
	public Long getCtmiId() {
		return ctmiId;
	}

	/**
	 * 客户意向ID
	 */
	public void setCtmiId(Long ctmiId) {
		this.ctmiId = ctmiId;
	}

	/**
	 * 跟进前客户意向等级
	 */
	public Long getFadOldLevel() {
		return fadOldLevel;
	}

	/**
	 * 跟进前客户意向等级
	 */
	public void setFadOldLevel(Long fadOldLevel) {
		this.fadOldLevel = fadOldLevel;
	}

	/**
	 * 跟进后客户意向等级
	 */
	public Long getFadNewLevel() {
		return fadNewLevel;
	}

	/**
	 * 跟进后客户意向等级
	 */
	public void setFadNewLevel(Long fadNewLevel) {
		this.fadNewLevel = fadNewLevel;
	}

	/**
	 * 计划跟进 做（内容）跟进时重新填入
	 */
	public String getFaDo() {
		return faDo;
	}

	/**
	 * 计划跟进 做（内容）跟进时重新填入
	 */
	public void setFaDo(String faDo) {
		this.faDo = faDo;
	}

	/**
	 * 跟进次数
	 */
	public Integer getFadCount() {
		// Plain pass-through; no counting happens here, so the caller must set the already
		// incremented value.
		return fadCount;
	}

	/**
	 * 跟进次数
	 */
	public void setFadCount(Integer fadCount) {
		this.fadCount = fadCount;
	}

	/**
	 * 跟进具体结果
	 */
	public String getFadResult() {
		return fadResult;
	}

	/**
	 * 跟进具体结果
	 */
	public void setFadResult(String fadResult) {
		this.fadResult = fadResult;
	}

	/**
	 * 跟进的客户类别
	 */
	public Integer getFadType() {
		// Held as an Integer here, while FollowVO keeps a field of the same name as a String, so
		// moving it between the two needs a conversion.
		return fadType;
	}

	/**
	 * 跟进的客户类别
	 */
	public void setFadType(Integer fadType) {
		this.fadType = fadType;
	}

	/**
	 * fadVin
	 */
	public String getFadVin() {
		return fadVin;
	}

	/**
	 * fadVin
	 */
	public void setFadVin(String fadVin) {
		this.fadVin = fadVin;
	}

	/**
	 * 试乘试驾
	 */
	public Integer getFadTryDrive() {
		// An Integer here but a String in FollowVO; the code defines no mapping between the two
		// forms.
		return fadTryDrive;
	}

	/**
	 * 试乘试驾
	 */
	public void setFadTryDrive(Integer fadTryDrive) {
		this.fadTryDrive = fadTryDrive;
	}

	/**
	 * 跟进备注
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 跟进备注
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * 实际跟进日期
	 */
	public Date getFadActualDate() {
		// Returns the stored Date reference rather than a copy, so mutating the result alters this
		// object.
		return fadActualDate;
	}

	/**
	 * 实际跟进日期
	 */
	public void setFadActualDate(Date fadActualDate) {
		// Keeps the caller's Date reference as given; later changes to that Date show through
		// here, and passing null clears the value.
		this.fadActualDate = fadActualDate;
	}

	/**
	 * 未跟进原因
	 */
	public String getFadNofllowReason() {
		return fadNofllowReason;
	}

	/**
	 * 未跟进原因
	 */
	public void setFadNofllowReason(String fadNofllowReason) {
		this.fadNofllowReason = fadNofllowReason;
	}

	/**
	 * 删除标记
	 */
	public Integer getIsDeleted() {
		// Only carries the flag; no query or filter in this class reacts to it.
		return isDeleted;
	}

	/**
	 * 删除标记
	 */
	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * 创建者
	 */
	public Long getCreateBy() {
		return createBy;
	}

	/**
	 * 创建者
	 */
	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}

	/**
	 * 创建时间
	 */
	public Date getCreateTime() {
		// Same reference semantics as the other Date accessors: the stored object is returned
		// directly.
		return createTime;
	}

	/**
	 * 创建时间
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * 修改者
	 */
	public Long getUpdateBy() {
		return updateBy;
	}

	/**
	 * 修改者
	 */
	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * 修改时间
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * 修改时间
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * The coded reception way and its free-text companion are independent; nothing here requires
	 * the text to be set only for a particular code.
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

	/**
	 * Storing the text does not touch the coded value, so the two can disagree unless callers keep
	 * them aligned.
	 */
	public void setFaReceptionWayOther(String faReceptionWayOther) {
		this.faReceptionWayOther = faReceptionWayOther;
	}
}

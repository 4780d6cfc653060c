/*
 * Holds one follow-up result record as a plain serializable bean. Each private field has a public
 * getter and setter that store or return the value unchanged, with no validation, defaults or
 * derived values. Every field uses a wrapper type, so an unset value reads back as null rather
 * than zero. The fields match FollowResultVO one for one, except that the actual follow-up date is
 * a Long here and a Date there, so code moving data between the two has to convert that one field.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

public class FollowResultEntity implements Serializable {
	/**
	 * A fixed serial version keeps the stream identity stable when fields are added or removed, so
	 * older serialized instances still deserialize and any new fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This class never generates the id; it stays null until a caller assigns one.
	 */
	private Long id;

	private Long faId;

	private Long oemCompanyId;

	private Long dlrCompanyId;

	private Long activityId;

	private Long ctmId;

	private Long ctmiId;

	/**
	 * The old and new levels are independent Longs, and nothing here checks that they differ or
	 * are ordered.
	 */
	private Long fadOldLevel;

	private Long fadNewLevel;

	private String faDo;

	/**
	 * The count is only stored; nothing in this class increments it, so each caller supplies the
	 * updated value.
	 */
	private Integer fadCount;

	private String fadResult;

	private Integer fadType;

	private String fadVin;

	private Integer faReceptionWay;

	private String faReceptionWayOther;

	private Integer fadTryDrive;

	private String memo;

	/**
		 * 实际跟进日期
		 */
	private Long fadActualDate;

	private String fadNofllowReason;

	/**
	 * The deletion flag is an Integer, not a boolean, and this class neither sets it nor filters
	 * on it.
	 */
	private Integer isDeleted;

	private Long createBy;

	private Date createTime;

	private Long updateBy;

	private Date updateTime;

	/**
		 * 销售顾问Id
		 */
	private Long faSalesId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFaId() {
		return faId;
	}

	public void setFaId(Long faId) {
		this.faId = faId;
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

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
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

	public String getFaDo() {
		return faDo;
	}

	public void setFaDo(String faDo) {
		this.faDo = faDo;
	}

	public Integer getFadCount() {
		return fadCount;
	}

	public void setFadCount(Integer fadCount) {
		this.fadCount = fadCount;
	}

	public String getFadResult() {
		return fadResult;
	}

	public void setFadResult(String fadResult) {
		this.fadResult = fadResult;
	}

	public Integer getFadType() {
		return fadType;
	}

	public void setFadType(Integer fadType) {
		this.fadType = fadType;
	}

	public String getFadVin() {
		return fadVin;
	}

	public void setFadVin(String fadVin) {
		this.fadVin = fadVin;
	}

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

	public Integer getFadTryDrive() {
		return fadTryDrive;
	}

	public void setFadTryDrive(Integer fadTryDrive) {
		this.fadTryDrive = fadTryDrive;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns the raw Long as stored; this class attaches no unit or epoch to it, unlike the Date
	 * used for the same field in FollowResultVO.
	 */
	public Long getFadActualDate() {
		return fadActualDate;
	}

	public void setFadActualDate(Long fadActualDate) {
		this.fadActualDate = fadActualDate;
	}

	public String getFadNofllowReason() {
		return fadNofllowReason;
	}

	public void setFadNofllowReason(String fadNofllowReason) {
		this.fadNofllowReason = fadNofllowReason;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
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

	public Long getFaSalesId() {
		return faSalesId;
	}

	public void setFaSalesId(Long faSalesId) {
		this.faSalesId = faSalesId;
	}

	/**
	 * Static accessor for the serial version constant; it returns 1L and plays no part in how
	 * instances are serialized.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}

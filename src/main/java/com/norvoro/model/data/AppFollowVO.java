/*
 * Bundles the data for creating or updating one follow-up: the customer and lead ids, the current
 * follow-up's plan, reason, level change and result, and the plan for the next follow-up. It is a
 * plain Serializable bean. Every value is a String except three Long ids, so dates and codes pass
 * through unparsed and unchecked.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * <p> APP跟进实体(创建一条跟进或更新一条跟进)
 */

public class AppFollowVO implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization compatible while fields change in
	 * compatible ways. Changing it makes earlier serialized instances fail to read with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -6839292533837262731L;
	/**
	 * The activity id is held as text, unlike the Long customer and lead ids, so no numeric check
	 * is made here.
	 */
	private String activityId;// 市场活动Id
	private Long ctmId; // 客户id
	private Long ctmiId;// 线索ID
	/**
	 * Dates such as this plan time are Strings with no enforced format, so the producer and the
	 * consumer must agree on one.
	 */
	private String currentFaPlanDate;// 本次跟进计划和时间
	/**
	 * The current-follow-up fields come in groups (timing category and subcategory, perception
	 * way, reason and predicted action), and each group is mirrored by a next-follow-up group
	 * below.
	 */
	private String currentFaProperty;// 本次跟进时机大类
	private String currentFaPropertyOther;// 本次跟进时机子类
	private String currentFaPeceptionWay;// 本次跟进感知方式
	private String currentFaReason;// 本次跟进原因
	private String currentFaForecaseDo;// 本次跟进原因-预测动作
	/**
	 * The old and new levels sit side by side so that one update can record a level change.
	 * Nothing here requires them to differ.
	 */
	private String currentFadOldLevel;// 当前客户旧等级
	private String currentFadNewLevel;// 当前客户新等级
	private String fadActualDate;// 实际跟进时间
	private String fadResult;// 本次跟进反馈
	/**
	 * This reason field and the result field above are both free text; the class does not make one
	 * exclude the other.
	 */
	private String faNoFllowReason;// 未跟进原因
	/**
	 * faSalesId is a String, although the customer and lead ids are Long.
	 */
	private String faSalesId;// 重新安排跟进销售顾问ID
	private String faDo;// 实际开展活动
	/**
	 * The test-drive value is a String, not a boolean, so any text is accepted here.
	 */
	private String fadTryDrive;// 是否预约试驾
	private String memo;// 备注
	/**
	 * The next-follow-up plan date is an unparsed String, like the current plan date; the class
	 * never compares the two.
	 */
	private String nextFaPlanDate;// 下次跟进计划和时间
	private String nextFaProperty;// 下次跟进时机大类
	private String nextFaPropertyOther;// 下次期跟进时机子类
	private String nextFaReceptionWay;// 下次跟进感知方式
	private String nextFaReceptionWayOther;// 下次跟进感知方式其他
	private String nextFaForeCaseDo;// 下次跟进原因-预测动作
	private String nextFaReason;// 下次跟进原因-理由
	/**
	 * currentFaId is a boxed Long and stays null unless it is set, so reading it into a long needs
	 * a null check.
	 */
	private Long currentFaId;

	/**
	 * Every accessor here is a plain get/set pair with no validation, and the Long getters can
	 * return null.
	 */
	public Long getCurrentFaId() {
		return currentFaId;
	}

	public void setCurrentFaId(Long currentFaId) {
		this.currentFaId = currentFaId;
	}

	/**
	 * ctmId and ctmiId are separate Long ids; setting one leaves the other unchanged.
	 */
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

	public String getCurrentFaPlanDate() {
		return currentFaPlanDate;
	}

	public void setCurrentFaPlanDate(String currentFaPlanDate) {
		this.currentFaPlanDate = currentFaPlanDate;
	}

	public String getCurrentFaProperty() {
		return currentFaProperty;
	}

	public void setCurrentFaProperty(String currentFaProperty) {
		this.currentFaProperty = currentFaProperty;
	}

	public String getCurrentFaPropertyOther() {
		return currentFaPropertyOther;
	}

	public void setCurrentFaPropertyOther(String currentFaPropertyOther) {
		this.currentFaPropertyOther = currentFaPropertyOther;
	}

	public String getCurrentFaPeceptionWay() {
		return currentFaPeceptionWay;
	}

	public void setCurrentFaPeceptionWay(String currentFaPeceptionWay) {
		this.currentFaPeceptionWay = currentFaPeceptionWay;
	}

	public String getCurrentFaReason() {
		return currentFaReason;
	}

	public void setCurrentFaReason(String currentFaReason) {
		this.currentFaReason = currentFaReason;
	}

	public String getCurrentFaForecaseDo() {
		return currentFaForecaseDo;
	}

	public void setCurrentFaForecaseDo(String currentFaForecaseDo) {
		this.currentFaForecaseDo = currentFaForecaseDo;
	}

	/**
	 * These getters hand back the level strings exactly as stored, with no mapping to a level
	 * type.
	 */
	public String getCurrentFadOldLevel() {
		return currentFadOldLevel;
	}

	public void setCurrentFadOldLevel(String currentFadOldLevel) {
		this.currentFadOldLevel = currentFadOldLevel;
	}

	public String getCurrentFadNewLevel() {
		return currentFadNewLevel;
	}

	public void setCurrentFadNewLevel(String currentFadNewLevel) {
		this.currentFadNewLevel = currentFadNewLevel;
	}

	public String getFadActualDate() {
		return fadActualDate;
	}

	public void setFadActualDate(String fadActualDate) {
		this.fadActualDate = fadActualDate;
	}

	public String getFadResult() {
		return fadResult;
	}

	public void setFadResult(String fadResult) {
		this.fadResult = fadResult;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getFaNoFllowReason() {
		return faNoFllowReason;
	}

	public void setFaNoFllowReason(String faNoFllowReason) {
		this.faNoFllowReason = faNoFllowReason;
	}

	public String getFaSalesId() {
		return faSalesId;
	}

	public void setFaSalesId(String faSalesId) {
		this.faSalesId = faSalesId;
	}

	public String getFaDo() {
		return faDo;
	}

	public void setFaDo(String faDo) {
		this.faDo = faDo;
	}

	public String getFadTryDrive() {
		return fadTryDrive;
	}

	public void setFadTryDrive(String fadTryDrive) {
		this.fadTryDrive = fadTryDrive;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getNextFaPlanDate() {
		return nextFaPlanDate;
	}

	public void setNextFaPlanDate(String nextFaPlanDate) {
		this.nextFaPlanDate = nextFaPlanDate;
	}

	public String getNextFaProperty() {
		return nextFaProperty;
	}

	public void setNextFaProperty(String nextFaProperty) {
		this.nextFaProperty = nextFaProperty;
	}

	public String getNextFaPropertyOther() {
		return nextFaPropertyOther;
	}

	public void setNextFaPropertyOther(String nextFaPropertyOther) {
		this.nextFaPropertyOther = nextFaPropertyOther;
	}

	public String getNextFaReceptionWay() {
		return nextFaReceptionWay;
	}

	public void setNextFaReceptionWay(String nextFaReceptionWay) {
		this.nextFaReceptionWay = nextFaReceptionWay;
	}

	/**
	 * This is the free-text companion to nextFaReceptionWay; the class does not require it to be
	 * filled when that way is set.
	 */
	public String getNextFaReceptionWayOther() {
		return nextFaReceptionWayOther;
	}

	public void setNextFaReceptionWayOther(String nextFaReceptionWayOther) {
		this.nextFaReceptionWayOther = nextFaReceptionWayOther;
	}

	public String getNextFaForeCaseDo() {
		return nextFaForeCaseDo;
	}

	public void setNextFaForeCaseDo(String nextFaForeCaseDo) {
		this.nextFaForeCaseDo = nextFaForeCaseDo;
	}

	public String getNextFaReason() {
		return nextFaReason;
	}

	public void setNextFaReason(String nextFaReason) {
		this.nextFaReason = nextFaReason;
	}

}

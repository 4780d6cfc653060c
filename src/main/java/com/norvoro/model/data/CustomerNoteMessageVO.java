/*
 * Serializable bean for one customer note message. It holds the sender's name and phone, a
 * free-text description, two-level source ids, the linked activity, brand and series ids, status
 * flags, dealer and sales ids, and create and update audit stamps. All members are wrapper or
 * reference types with plain accessors, so an unset field reads back as null rather than zero.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change can
 * no longer be read.
 */
public class CustomerNoteMessageVO implements Serializable {
	private Long id;

	private String noteMsgName; // 留言人姓名

	private String noteMsgPhone; // 留言人电话

	private String detailPerception; // 详细描述

	/**
	 * The source is split into a first-level id and a second-level id. They are stored
	 * independently, and nothing here checks that the second belongs to the first.
	 */
	private Long firstSource; // 信息来源一级菜单

	private Long secondSource; // 信息来源二级菜单

	private Long activityId; // 所属活动

	/**
	 * Brand and series are Long ids here, whereas CustomerIntentionVO holds ctmiSeries as a
	 * String.
	 */
	private Long ctmiBrand; // 留言车型品牌

	private Long ctmiSeries; // 留言车型车系

	/**
	 * Both flags are Integer codes rather than booleans, so null, 0 and any other value are
	 * distinct states to callers. Unboxing a null one throws NullPointerException.
	 */
	private Integer isMakeCard; // 是否已建档

	private Integer isDelete; // 是否删除

	private Long loseReason; // 失败原因

	private Long dealerId; // 经销商代码/店头id

	private Long salesId; // 销售顾问id

	/**
	 * Audit fields: creation and last update each pair a Timestamp with the Long id of the acting
	 * user, and every one is set only by callers.
	 */
	private Timestamp createDate;

	private Long createBy;

	private Timestamp updateDate;

	private Long updateBy;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNoteMsgName() {
		return noteMsgName;
	}

	public void setNoteMsgName(String noteMsgName) {
		this.noteMsgName = noteMsgName;
	}

	public String getNoteMsgPhone() {
		return noteMsgPhone;
	}

	public void setNoteMsgPhone(String noteMsgPhone) {
		this.noteMsgPhone = noteMsgPhone;
	}

	public String getDetailPerception() {
		return detailPerception;
	}

	public void setDetailPerception(String detailPerception) {
		this.detailPerception = detailPerception;
	}

	public Long getFirstSource() {
		return firstSource;
	}

	public void setFirstSource(Long firstSource) {
		this.firstSource = firstSource;
	}

	public Long getSecondSource() {
		return secondSource;
	}

	public void setSecondSource(Long secondSource) {
		this.secondSource = secondSource;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public Long getCtmiBrand() {
		return ctmiBrand;
	}

	public void setCtmiBrand(Long ctmiBrand) {
		this.ctmiBrand = ctmiBrand;
	}

	public Long getCtmiSeries() {
		return ctmiSeries;
	}

	public void setCtmiSeries(Long ctmiSeries) {
		this.ctmiSeries = ctmiSeries;
	}

	public Integer getIsMakeCard() {
		return isMakeCard;
	}

	public void setIsMakeCard(Integer isMakeCard) {
		this.isMakeCard = isMakeCard;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Long getLoseReason() {
		return loseReason;
	}

	public void setLoseReason(Long loseReason) {
		this.loseReason = loseReason;
	}

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public Long getSalesId() {
		return salesId;
	}

	public void setSalesId(Long salesId) {
		this.salesId = salesId;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public Long getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}

	public Timestamp getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Timestamp updateDate) {
		this.updateDate = updateDate;
	}

	public Long getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}

}

/*
 * Serializable bean holding one customer purchase intention: identifiers, the vehicle model and
 * series as both display text and codes, intention levels, a creation timestamp and a list of
 * ActivityVO entries. Each field is reached only through a plain getter and setter, with no
 * validation or defaulting. Every field is a reference type, so anything left unset reads back as
 * null.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class CustomerIntentionVO implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes instances serialized before the change fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The count is kept as text, so callers must parse it before doing any arithmetic.
	 */
	private String ctmiCount;

	private String ctmiId; // 意向ID

	private String ctmiModel; // 意向车型

	private String ctmiSeries; // 意向车系

	/**
	 * Levels are stored in two forms: clFirstId and clId as Long ids, and firstLevel and newLevel
	 * as Integer values. Nothing in this class keeps them in step.
	 */
	private Long clFirstId; // 客户购买意向级别

	private String ctmiName;

	private Timestamp createDate;

	private String clName; // 客户初始意向级别

	private Integer newLevel; // 最新的意向级别

	private Integer firstLevel; // 默认意向级别

	private Long clId;

	/**
	 * The setter stores the caller's list reference directly, so later changes to that list show
	 * through this object.
	 */
	private List<ActivityVO> activityList;

	/**
	 * These codes sit beside the display strings ctmiModel and ctmiSeries. No setter updates its
	 * counterpart, so callers must set both.
	 */
	private String modelCode;

	private String seriesCode;

	public String getCtmiCount() {
		return ctmiCount;
	}

	public void setCtmiCount(String ctmiCount) {
		this.ctmiCount = ctmiCount;
	}

	public String getCtmiId() {
		return ctmiId;
	}

	public void setCtmiId(String ctmiId) {
		this.ctmiId = ctmiId;
	}

	public String getCtmiModel() {
		return ctmiModel;
	}

	public void setCtmiModel(String ctmiModel) {
		this.ctmiModel = ctmiModel;
	}

	public String getCtmiSeries() {
		return ctmiSeries;
	}

	public void setCtmiSeries(String ctmiSeries) {
		this.ctmiSeries = ctmiSeries;
	}

	public Long getClFirstId() {
		return clFirstId;
	}

	public void setClFirstId(Long clFirstId) {
		this.clFirstId = clFirstId;
	}

	public String getCtmiName() {
		return ctmiName;
	}

	public void setCtmiName(String ctmiName) {
		this.ctmiName = ctmiName;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Timestamp createDate) {
		this.createDate = createDate;
	}

	public String getClName() {
		return clName;
	}

	public void setClName(String clName) {
		this.clName = clName;
	}

	public Integer getNewLevel() {
		return newLevel;
	}

	public void setNewLevel(Integer newLevel) {
		this.newLevel = newLevel;
	}

	public Integer getFirstLevel() {
		return firstLevel;
	}

	public void setFirstLevel(Integer firstLevel) {
		this.firstLevel = firstLevel;
	}

	public Long getClId() {
		return clId;
	}

	public void setClId(Long clId) {
		this.clId = clId;
	}

	public List<ActivityVO> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<ActivityVO> activityList) {
		this.activityList = activityList;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getSeriesCode() {
		return seriesCode;
	}

	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}

}

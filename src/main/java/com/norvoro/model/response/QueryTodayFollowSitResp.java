/*
 * Response holder for today's follow-up view, combining a week of date labels with links to the
 * previous and next week, planned follow-up counts, and two separate lists (today's follow-ups and
 * today's shop visits), each paired with its own total. Every value is set and read back unchanged
 * through plain accessors, with no checks or derivation.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.DayToShopSituationVo;
import com.norvoro.model.data.PlanFollowCountVo;
import com.norvoro.model.data.PresentDayFollowVO;

import java.util.List;

/**
 * 今日跟踪情况查询响应Bean
 */
public class QueryTodayFollowSitResp {
	/** 日期列表 */
	private List<String> dateList;
	
	/** 上周开始日期 */
	private String prevWeekStart;
	
	/** 下周开始日期 */
	private String nextWeekStart;
	
	/** 计划跟踪数量 */
	private List<PlanFollowCountVo> pfcList;
	
	/** 今日跟踪线索总数 */
	private Integer todayTotalRows;
	
	/** 今日跟踪线索具体数据 */
	private List<PresentDayFollowVO> todayData;
	
	/** 今日到店线索总数 */
	private Integer shopTotalRows;
	
	/** 今日到店线索具体数据 */
	private List<DayToShopSituationVo> shopData;
	
	public List<String> getDateList() {
		return dateList;
	}
	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}
	/**
	 * The week start values are plain strings; no date format is checked here, so whatever the
	 * caller stored is returned as is.
	 */
	public String getPrevWeekStart() {
		return prevWeekStart;
	}
	public void setPrevWeekStart(String prevWeekStart) {
		this.prevWeekStart = prevWeekStart;
	}
	public String getNextWeekStart() {
		return nextWeekStart;
	}
	public void setNextWeekStart(String nextWeekStart) {
		this.nextWeekStart = nextWeekStart;
	}
	public List<PlanFollowCountVo> getPfcList() {
		return pfcList;
	}
	public void setPfcList(List<PlanFollowCountVo> pfcList) {
		this.pfcList = pfcList;
	}
	/**
	 * Nothing ties todayTotalRows to todayData: the count is set on its own and is not derived
	 * from the list's size.
	 */
	public Integer getTodayTotalRows() {
		return todayTotalRows;
	}
	public void setTodayTotalRows(Integer todayTotalRows) {
		this.todayTotalRows = todayTotalRows;
	}
	public List<PresentDayFollowVO> getTodayData() {
		return todayData;
	}
	public void setTodayData(List<PresentDayFollowVO> todayData) {
		this.todayData = todayData;
	}
	/**
	 * shopTotalRows is likewise set independently of shopData.
	 */
	public Integer getShopTotalRows() {
		return shopTotalRows;
	}
	public void setShopTotalRows(Integer shopTotalRows) {
		this.shopTotalRows = shopTotalRows;
	}
	public List<DayToShopSituationVo> getShopData() {
		return shopData;
	}
	public void setShopData(List<DayToShopSituationVo> shopData) {
		this.shopData = shopData;
	}
}

/*
 * Holds six integer counters for the home page statistics. Gson maps each one to a short JSON key,
 * so the wire names stay fixed whatever the Java fields are called.
 */
package com.norvoro.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Name: 首页统计接口
 */
public class FrontPageResp {
	 /**
	  * The counters are primitive ints, so any counter a caller never sets is written as 0 rather
	  * than left out.
	  */
	 @SerializedName("TFC")
    private int todayFollowConut;
    @SerializedName("MFC")
    private int noFollowCount;
    @SerializedName("TBC")
    private int todayFeedBackCount;
    @SerializedName("MBC")
    private int noFeedBackCount;
    /**
     * The keys are short codes, so a client reading this response must look for DJCC and
     * CUSTUMORCC, not showroomCount or factoryCount.
     */
    @SerializedName("DJCC")
    private int showroomCount;
    @SerializedName("CUSTUMORCC")
    private int factoryCount;
	
	public int getTodayFollowConut() {
		return todayFollowConut;
	}
	public void setTodayFollowConut(int todayFollowConut) {
		this.todayFollowConut = todayFollowConut;
	}
	public int getNoFollowCount() {
		return noFollowCount;
	}
	public void setNoFollowCount(int noFollowCount) {
		this.noFollowCount = noFollowCount;
	}
	public int getTodayFeedBackCount() {
		return todayFeedBackCount;
	}
	public void setTodayFeedBackCount(int todayFeedBackCount) {
		this.todayFeedBackCount = todayFeedBackCount;
	}
	public int getNoFeedBackCount() {
		return noFeedBackCount;
	}
	public void setNoFeedBackCount(int noFeedBackCount) {
		this.noFeedBackCount = noFeedBackCount;
	}
	public int getShowroomCount() {
		return showroomCount;
	}
	public void setShowroomCount(int showroomCount) {
		this.showroomCount = showroomCount;
	}
	public int getFactoryCount() {
		return factoryCount;
	}
	public void setFactoryCount(int factoryCount) {
		this.factoryCount = factoryCount;
	}
    
    
}

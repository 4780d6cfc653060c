/*
 * Holds the shared state for the claim screens in one lazily created instance: code lookup maps,
 * list query parameters, query result rows, and the labour-hour, added-labour-hour and other-info
 * lists. Screens call getInstance() and then read or replace each collection through its getter or
 * setter, so whatever was stored last is what a later reader sees. clear() empties six of the
 * collections in place: splx_Map, params, mxDatas, mShows, mx_params and other_params. It leaves
 * clzt_Map, sqdzt_Map and the three labour and info lists untouched, so those keep their contents
 * until a setter replaces them.
 */
package com.weldetix.ui.spgl.data;

import com.weldetix.model.db.asc.warranty.po.ClaimAddLabourHourDB;
import com.weldetix.model.db.asc.warranty.po.ClaimLabourHourDataDB;
import com.weldetix.model.db.asc.warranty.po.ClaimOthersInfoDB;
import com.weldetix.model.db.asc.warranty.querypo.QueryClaimRTNforSGMDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Spgl_Data {
	//保存  索赔单类型表
	public HashMap<String, String> splx_Map=new HashMap<>();

	//赔单状态索引表
	public HashMap<String, String> clzt_Map=new HashMap<>();
	//赔单状态索引表
	public HashMap<String, String> sqdzt_Map=new HashMap<>();
	//列表参数集合
	public HashMap<String, Object> params = new HashMap<>();
	public List<QueryClaimRTNforSGMDB> mxDatas=new ArrayList<>();
	public List<QueryClaimRTNforSGMDB> mShows=new ArrayList<>();
	
	//列表查询参数集合
	public HashMap<String, Object> mx_params = new HashMap<>();
	//索赔单 车辆明细车辆 基础信息;
	public HashMap<String, String> other_params = new HashMap<>();
	//单一实例
	public static Spgl_Data mSpsq_Data ;
	/**
	 * The first null check avoids locking once the instance exists; the second check, made under
	 * the class lock, makes two threads arriving together create only one instance.
	 */
	public static Spgl_Data getInstance(){
		if(null==mSpsq_Data){
			synchronized (Spgl_Data.class) {
				if(null==mSpsq_Data){
					mSpsq_Data=new Spgl_Data();
				}
			}
		}
		return  mSpsq_Data;
	}

	/**
	 * Filled from outside through setLabourHours() or by adding to the list returned by the
	 * getter.
	 */
	public ArrayList<ClaimLabourHourDataDB> labourHours = new ArrayList<>();

	/**
	 * Read by the supplementary-labour fragment when its view is created, so it must be filled
	 * before that fragment is shown.
	 */
	public ArrayList<ClaimAddLabourHourDB> addLabourHours = new ArrayList<>();

	/**
	 * Read by the additional-information fragment when its view is created, so it must be filled
	 * before that fragment is shown.
	 */
	public ArrayList<ClaimOthersInfoDB> otherInfos = new ArrayList<>();

	public ArrayList<ClaimOthersInfoDB> getOtherInfos() {
		return otherInfos;
	}

	/**
	 * Replaces the list reference rather than copying rows, so a caller that later changes its own
	 * list also changes what the fragments read.
	 */
	public void setOtherInfos(ArrayList<ClaimOthersInfoDB> otherInfos) {
		this.otherInfos = otherInfos;
	}

	public ArrayList<ClaimAddLabourHourDB> getAddLabourHours() {
		return addLabourHours;
	}

	public void setAddLabourHours(ArrayList<ClaimAddLabourHourDB> addLabourHours) {
		this.addLabourHours = addLabourHours;
	}

	public ArrayList<ClaimLabourHourDataDB> getLabourHours() {
		return labourHours;
	}

	public void setLabourHours(ArrayList<ClaimLabourHourDataDB> labourHours) {
		this.labourHours = labourHours;
	}

	public HashMap<String, String> getClzt_Map() {
		return clzt_Map;
	}
	public void setClzt_Map(HashMap<String, String> clzt_Map) {
		this.clzt_Map = clzt_Map;
	}
	public HashMap<String, String> getSqdzt_Map() {
		return sqdzt_Map;
	}
	public void setSqdzt_Map(HashMap<String, String> sqdzt_Map) {
		this.sqdzt_Map = sqdzt_Map;
	}
	public HashMap<String, Object> getParams() {
		return params;
	}
	public void setParams(HashMap<String, Object> params) {
		this.params = params;
	}
	public HashMap<String, String> getSplx_Map() {
		return splx_Map;
	}
	public void setSplx_Map(HashMap<String, String> splx_Map) {
		this.splx_Map = splx_Map;
	}

	public static Spgl_Data getmSpsq_Data() {
		return mSpsq_Data;
	}

	/**
	 * Setting null here makes the next getInstance() build a fresh, empty instance.
	 */
	public static void setmSpsq_Data(Spgl_Data mSpsq_Data) {
		Spgl_Data.mSpsq_Data = mSpsq_Data;
	}

	public List<QueryClaimRTNforSGMDB> getMxDatas() {
		return mxDatas;
	}

	public void setMxDatas(List<QueryClaimRTNforSGMDB> mxDatas) {
		this.mxDatas = mxDatas;
	}

	public List<QueryClaimRTNforSGMDB> getmShows() {
		return mShows;
	}

	public void setmShows(List<QueryClaimRTNforSGMDB> mShows) {
		this.mShows = mShows;
	}

	public HashMap<String, Object> getMx_params() {
		return mx_params;
	}

	public void setMx_params(HashMap<String, Object> mx_params) {
		this.mx_params = mx_params;
	}

	public HashMap<String, String> getOther_params() {
		return other_params;
	}

	public void setOther_params(HashMap<String, String> other_params) {
		this.other_params = other_params;
	}
	/**
	 * Each map or list is emptied in place and not replaced, so any other object that holds one of
	 * these references also sees it empty; the null checks cover setters having stored null.
	 */
	public void clear(){
		if(splx_Map!=null){
			splx_Map.clear();
		}
		if(params!=null){
			params.clear();
		}
		if(mxDatas!=null){
			mxDatas.clear();
		}
		if(mShows!=null){
			mShows.clear();
		}
		if(mx_params!=null){
			mx_params.clear();
		}
		if(other_params!=null){
			other_params.clear();
		}
	}
}

/*
 * Carries the reply to a lookup by repair order number: five lists of row objects, single vehicle,
 * repair-order-link and claim-mapping objects, and a result object, on top of whatever
 * BaseResponse holds. Gson fills each field from the JSON key named in its SerializedName
 * annotation, so the getters and setters play no part in that mapping. Callers read the parsed
 * data back through the getm-prefixed accessors.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtBalanceAddItem;
import com.weldetix.model.db.asc.warranty.extendpp.ExtBalanceRepairParts;
import com.weldetix.model.db.asc.warranty.extendpp.ExtCmgMyMapping;
import com.weldetix.model.db.asc.warranty.extendpp.ExtQueBalanceLabourAndROAssign;
import com.weldetix.model.db.asc.warranty.extendpp.ExtRepairOrderLink;
import com.weldetix.model.db.asc.warranty.extendpp.ExtRoBalanced;
import com.weldetix.model.db.asc.warranty.extendpp.ExtRoClaimMapping;
import com.weldetix.model.db.asc.warranty.extendpp.ExtVehicle;
import com.weldetix.model.db.asc.warranty.po.ResultDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 根据RO_NO查询维修工单/保修申请单
 */
public class WarrantyQueROandClaimbyRONOResp extends BaseResponse implements Serializable{
	
	//结算单
	@SerializedName("TT_RO_BALANCED")
	private List<ExtRoBalanced> mExtRoBalanced;
	
	//工时金额
	@SerializedName("TT_BALANCE_LABOUR")
	private List<ExtQueBalanceLabourAndROAssign> mExtQueBalanceLabourAndROAssign;

	//维修零件金额
	@SerializedName("TT_BALANCE_REPAIR_PARTS")
	private List<ExtBalanceRepairParts> mExtBalanceRepairParts;

	//追加项目
	@SerializedName("TT_BALANCE_ADD_ITEM")
	private List<ExtBalanceAddItem> mExtBalanceAddItem;
	
	//品牌信息
	@SerializedName("TM_CMG_MY_MAPPING")
	private List<ExtCmgMyMapping> mExtCmgMyMapping;

	//车辆信息
	@SerializedName("TM_VEHICLE")
	private ExtVehicle mExtVehicle;
	
	//结算单个数
	@SerializedName("TT_REPAIR_ORDER_LINK")
	private ExtRepairOrderLink mExtRepairOrderLink;

	//保养项目
	@SerializedName("TT_RO_CLAIM_MAPPING")
	private ExtRoClaimMapping mExtRoClaimMapping;
	
	/**
	 * Filled from the JSON key RESULT; a reply without that key leaves it null, so check it before
	 * reading.
	 */
	@SerializedName("RESULT")
	private ResultDB mResultDB;

	/**
	 * Accessor names keep the m prefix of the fields, so bean-style tools see properties such as
	 * mExtRoBalanced; renaming a field or accessor does not change the JSON key as long as the
	 * annotation stays.
	 */
	public List<ExtRoBalanced> getmExtRoBalanced() {
		return mExtRoBalanced;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through this response.
	 */
	public void setmExtRoBalanced(List<ExtRoBalanced> mExtRoBalanced) {
		this.mExtRoBalanced = mExtRoBalanced;
	}

	public List<ExtQueBalanceLabourAndROAssign> getmExtQueBalanceLabourAndROAssign() {
		return mExtQueBalanceLabourAndROAssign;
	}

	public void setmExtQueBalanceLabourAndROAssign(List<ExtQueBalanceLabourAndROAssign> mExtQueBalanceLabourAndROAssign) {
		this.mExtQueBalanceLabourAndROAssign = mExtQueBalanceLabourAndROAssign;
	}

	public List<ExtBalanceRepairParts> getmExtBalanceRepairParts() {
		return mExtBalanceRepairParts;
	}

	public void setmExtBalanceRepairParts(List<ExtBalanceRepairParts> mExtBalanceRepairParts) {
		this.mExtBalanceRepairParts = mExtBalanceRepairParts;
	}

	public List<ExtBalanceAddItem> getmExtBalanceAddItem() {
		return mExtBalanceAddItem;
	}

	public void setmExtBalanceAddItem(List<ExtBalanceAddItem> mExtBalanceAddItem) {
		this.mExtBalanceAddItem = mExtBalanceAddItem;
	}

	public List<ExtCmgMyMapping> getmExtCmgMyMapping() {
		return mExtCmgMyMapping;
	}

	public void setmExtCmgMyMapping(List<ExtCmgMyMapping> mExtCmgMyMapping) {
		this.mExtCmgMyMapping = mExtCmgMyMapping;
	}

	/**
	 * Vehicle, repair-order-link and claim-mapping data are single objects, not lists, so Gson
	 * expects a JSON object under those keys and fails on an array.
	 */
	public ExtVehicle getmExtVehicle() {
		return mExtVehicle;
	}

	public void setmExtVehicle(ExtVehicle mExtVehicle) {
		this.mExtVehicle = mExtVehicle;
	}

	public ExtRepairOrderLink getmExtRepairOrderLink() {
		return mExtRepairOrderLink;
	}

	public void setmExtRepairOrderLink(ExtRepairOrderLink mExtRepairOrderLink) {
		this.mExtRepairOrderLink = mExtRepairOrderLink;
	}

	public ExtRoClaimMapping getmExtRoClaimMapping() {
		return mExtRoClaimMapping;
	}

	public void setmExtRoClaimMapping(ExtRoClaimMapping mExtRoClaimMapping) {
		this.mExtRoClaimMapping = mExtRoClaimMapping;
	}

	public ResultDB getmResultDB() {
		return mResultDB;
	}

	public void setmResultDB(ResultDB mResultDB) {
		this.mResultDB = mResultDB;
	}
	
}

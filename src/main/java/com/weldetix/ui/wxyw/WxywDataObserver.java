/*
 * Holds the data of one repair business session in a process-wide singleton shared between
 * screens, and relays bitmap, file and text messages to registered observers. Screens store query
 * responses, lookup maps and assignment lists here through setters and read them back through
 * getters. The static isCommit flag tells readers such as Info_Xscl_Fragment3 whether to use
 * commitData or zxData. Values stay until they are replaced or clear runs; clear also resets
 * isCommit.
 */
package com.weldetix.ui.wxyw;

import android.graphics.Bitmap;

import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class WxywDataObserver extends Observable {

	private static WxywDataObserver mWxywDataObserver;
	/**
	 * Static, so it is read without getInstance; clear sets it back to false.
	 */
	public static boolean isCommit = false;//判断是预提交还是提交
	private ReceptionSheetQueryDetailNoLockResp zxData = null;
	private SettlementNegFareQueryDetailResp commitData = null;//当前维修业务提单数据
	private List<RepairOrderDB> repairOrderDBs = new ArrayList<>();
	private ArrayList<RoAssignDB> assignList = new ArrayList<>();
	/**
	 * Free-form string store behind getValue and setValue; getValue returns null for a key that
	 * was never set.
	 */
	private Map<String,String> map = new HashMap<>();
	private Map<String,String> insurances = new HashMap<>();
	private HashMap<String, String> invoiceTypeList = new HashMap<>();//发票类型列表
	private HashMap<String, String> commitTypeList = new HashMap<>();//提单类型列表
	private HashMap<String, String> payTypeList = new HashMap<>();//支付方式列表
	private HashMap<String, String> disCountList = new HashMap<>();//优惠券代码列表
	private HashMap<String, String> balanceHandlers = new HashMap<>();
	private HashMap<String, Object> wxywParams = new HashMap<>();

	/**
	 * Starts null, unlike the other collections, so getAssigns returns null until setAssigns runs,
	 * and clear empties it only once it has been set.
	 */
	private List<com.weldetix.model.settlement.extendpo.ExtRoAssign> assigns = null;

	private WxywDataObserver() {
	}

	/**
	 * The outer check avoids taking the lock on every call; the inner check stops two threads that
	 * both saw null from each creating an instance.
	 */
	public static WxywDataObserver getInstance() {
		if (mWxywDataObserver == null) {
			synchronized (WxywDataObserver.class) {
				if (mWxywDataObserver == null) {
					mWxywDataObserver = new WxywDataObserver();
				}
			}
		}
		return mWxywDataObserver;
	}

	public HashMap<String, String> getBalanceHandlers() {
		return balanceHandlers;
	}

	/**
	 * Setters store the caller's map itself, so later changes made by the caller show here, and
	 * clear empties the caller's map as well.
	 */
	public void setBalanceHandlers(HashMap<String, String> balanceHandlers) {
		this.balanceHandlers = balanceHandlers;
	}

	public HashMap<String, String> getInvoiceTypeList() {
		return invoiceTypeList;
	}

	public void setInvoiceTypeList(HashMap<String, String> invoiceTypeList) {
		this.invoiceTypeList = invoiceTypeList;
	}

	public HashMap<String, String> getCommitTypeList() {
		return commitTypeList;
	}

	public void setCommitTypeList(HashMap<String, String> commitTypeList) {
		this.commitTypeList = commitTypeList;
	}

	public HashMap<String, String> getPayTypeList() {
		return payTypeList;
	}

	public void setPayTypeList(HashMap<String, String> payTypeList) {
		this.payTypeList = payTypeList;
	}

	public HashMap<String, String> getDisCountList() {
		return disCountList;
	}

	public void setDisCountList(HashMap<String, String> disCountList) {
		this.disCountList = disCountList;
	}

	public Map<String, String> getInsurances() {
		return insurances;
	}

	public void setInsurances(Map<String, String> insurances) {
		this.insurances = insurances;
	}

	public String getValue(String key){
		return map.get(key);
	}

	public void setValue(String key,String value){
		this.map.put(key,value);
	}

	public List<ExtRoAssign> getAssigns() {
		return assigns;
	}

	public void setAssigns(List<ExtRoAssign> assigns) {
		this.assigns = assigns;
	}

	public List<RepairOrderDB> getRepairOrderDBs() {
		return repairOrderDBs;
	}

	public ArrayList<RoAssignDB> getAssignList() {
		return assignList;
	}

	public void setAssignList(ArrayList<RoAssignDB> assignList) {
		this.assignList = assignList;
	}

	public void setRepairOrderDBs(List<RepairOrderDB> repairOrderDBs) {
		this.repairOrderDBs = repairOrderDBs;
	}

	public ReceptionSheetQueryDetailNoLockResp getZxData() {
		return zxData;
	}

	public void setZxData(ReceptionSheetQueryDetailNoLockResp zxData) {
		this.zxData = zxData;
	}

	public SettlementNegFareQueryDetailResp getCommitData() {
		return commitData;
	}

	public void setCommitData(SettlementNegFareQueryDetailResp commitData) {
		this.commitData = commitData;
	}

	public HashMap<String, Object> getWxywParams() {
		return wxywParams;
	}

	public void setWxywParams(HashMap<String, Object> wxywParams) {
		this.wxywParams = wxywParams;
	}

	/**
	 * 清空缓存
	 */
	public void clear(boolean isDelete){

		// Collections are emptied in place rather than replaced, so any reference a screen got
		// from a getter sees them empty; the null checks cover fields that a setter set to null.
		if(repairOrderDBs!= null){
			repairOrderDBs.clear();
		}

		// The two responses are dropped rather than emptied, so getZxData and getCommitData return
		// null afterwards.
		if(zxData!= null){
			zxData= null;
		}
		if(commitData!= null){
			commitData= null;
		}
		if(assignList!=null) {
			assignList.clear();
		}
		if(map!=null) {
			map.clear();
		}
		if(insurances!=null) {
			insurances.clear();
		}
		if(assigns!=null) {
			assigns.clear();
		}

		if(invoiceTypeList!=null) {
			invoiceTypeList.clear();
		}

		if(commitTypeList!=null) {
			commitTypeList.clear();
		}
		if(payTypeList!=null) {
			payTypeList.clear();
		}
		if(disCountList!=null) {
			disCountList.clear();
		}
		if(balanceHandlers!=null) {
			balanceHandlers.clear();
		}
		if(wxywParams!=null) {
			wxywParams.clear();
		}
		// With the flag reset, readers fall back to zxData, which is now null as well.
		isCommit = false;
	}

	public void postBitmapMessage(Bitmap bitmap) {
		// Observable.notifyObservers does nothing unless setChanged was called, and it clears the
		// changed mark after notifying, so each post needs its own setChanged.
		setChanged();
		notifyObservers(bitmap);
	}

	public void postFileMessage(String fileName,File file , Bitmap bitmap) {
		setChanged();
		notifyObservers(file);
	}

	public void postVgaMessage(String vgaNumber) {
		setChanged();
		// The three post methods send a Bitmap, a File or a String, so an observer's update must
		// tell them apart by the argument's type.
		notifyObservers(vgaNumber);
	}
}

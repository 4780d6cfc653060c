/*
 * Process-wide singleton that carries the shared state of these screens: a string key/value map
 * filled by the activity, the isCommit mode flag, stored query responses, and two assign lists.
 * Callers write values with the setters and read them elsewhere. clear resets everything to the
 * state of a new instance.
 */
package com.weldetix.ui.reception.wxls;

import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class WxlsDataObserver extends Observable {
	/**
	 * Created lazily by getInstance on first use and then reused for the rest of the process.
	 */
	private static WxlsDataObserver mWxywDataObserver = null;

	private SettlementQueryRepairHistoryAllPlantResp wxls_list_info = null;

	/**
	 * Values are keyed by plain strings such as "GDH" or "VIN". A key that was never set reads as
	 * null, and setting a key again replaces its value.
	 */
	private Map<String, String> map = new HashMap<>();
	
	public String getValue(String key){
		return map.get(key);
	}
	
	public void setValue(String key, String value){
		map.put(key, value);
	}
	
	public boolean isCommit() {
		return isCommit;
	}

	public void setCommit(boolean isCommit) {
		this.isCommit = isCommit;
	}

	private ReceptionSheetQueryAssignResp mZx;
	
	private SettlementNegFareQueryDetailResp mCommit;
	
	private List<RoAssignDB> mZx_RoAssigns = new ArrayList<>();
	private List<ExtRoAssign> mCommit_RoAssigns = new ArrayList<>();

	public List<RoAssignDB> getZx_RoAssigns() {
		return mZx_RoAssigns;
	}

	/**
	 * Stores the given list itself, so a later clear empties the caller's list.
	 */
	public void setZx_RoAssigns(List<RoAssignDB> mZx_RoAssigns) {
		this.mZx_RoAssigns = mZx_RoAssigns;
	}

	public List<ExtRoAssign> getCommit_RoAssigns() {
		return mCommit_RoAssigns;
	}

	public void setCommit_RoAssigns(List<ExtRoAssign> mCommit_RoAssigns) {
		this.mCommit_RoAssigns = mCommit_RoAssigns;
	}
	
	/**
	 * Public and read directly by the activity. The isCommit/setCommit accessors reach the same
	 * field.
	 */
	public boolean isCommit = false;
	
	/**
	 * The synchronized block with a second null check ensures that threads entering it one after
	 * another create only one instance.
	 */
	public static WxlsDataObserver getInstance() {
		if (mWxywDataObserver == null) {
			synchronized (WxlsDataObserver.class) {
				if (mWxywDataObserver == null) {
					mWxywDataObserver = new WxlsDataObserver();
				}
			}
		}
		return mWxywDataObserver;
	}

	private WxlsDataObserver() {
	}

	public SettlementQueryRepairHistoryAllPlantResp getWxls_list_info() {
		return wxls_list_info;
	}

	public void setWxls_list_info(SettlementQueryRepairHistoryAllPlantResp wxls_list_info) {
		this.wxls_list_info = wxls_list_info;
	}

	public ReceptionSheetQueryAssignResp getZxData() {
		return mZx;
	}

	public void setZxData(ReceptionSheetQueryAssignResp mZx) {
		this.mZx = mZx;
	}
	

	public SettlementNegFareQueryDetailResp getCommitData() {
		return mCommit;
	}

	public void setCommitData(SettlementNegFareQueryDetailResp mCommit) {
		this.mCommit = mCommit;
	}

	/**
	 * Lists are emptied in place rather than replaced, so anyone holding a reference sees them
	 * empty; the other fields go back to null and false.
	 */
	public void clear(){
		if (map != null) {
			map.clear();
		}
		if (mZx_RoAssigns != null) {
			mZx_RoAssigns.clear();
		}
		if (mCommit_RoAssigns != null) {
			mCommit_RoAssigns.clear();
		}
		isCommit = false;
		
		wxls_list_info = null;
		
		mZx = null;
		
		mCommit = null;
	}
}

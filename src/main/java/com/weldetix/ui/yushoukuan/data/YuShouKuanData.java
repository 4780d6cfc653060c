/*
 * Holds the state of one pre-receipt session in a lazily created shared instance: free parameters,
 * extra string values, the selected member card, a pay-type code-to-name map, and two lists of
 * pre-receive money entries. Screens read and fill the same instance through getInstance(), and
 * clear() empties it in place between sessions.
 */
package com.weldetix.ui.yushoukuan.data;

import com.weldetix.model.db.asc.point.po.VipCardDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtPreReceiveMoney;
import com.weldetix.utlis.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YuShouKuanData {

	public HashMap<String, Object> params;// 保存参数
	public HashMap<String, String> other_params;// 保存基本信息以外的信息
	public VipCardDB mVipCardDB; //会员卡
	public HashMap<String, String> mPayTypes;//支付方式
	public List<ExtPreReceiveMoney> mBxfs;//保险费用
	public List<ExtPreReceiveMoney> mSkyks;//收款预收
	/**
	 * Volatile so that the double-checked locking in getInstance() cannot hand another thread a
	 * reference to an instance whose construction is not yet visible to it.
	 */
	public static volatile YuShouKuanData mSpsq_Data;

	/**
	 * Checks twice. The outer check skips locking once the instance exists, and the inner check
	 * under the class lock stops two threads that both saw null from each building an instance.
	 */
	public static YuShouKuanData getInstance() {
		if (mSpsq_Data == null) {
			synchronized (YuShouKuanData.class) {
				if (mSpsq_Data == null) {
					mSpsq_Data = new YuShouKuanData();
				}
			}
		}
		return mSpsq_Data;
	}

	public YuShouKuanData() {
		this.params = new HashMap<String, Object>();
		this.other_params = new HashMap<String, String>();
		this.mPayTypes = new HashMap<String, String>();
		this.mBxfs = new ArrayList<>();
		this.mSkyks = new ArrayList<>();
		this.mVipCardDB = null;
	}

	public HashMap<String, Object> getParams() {
		return params;
	}

	public void setParams(HashMap<String, Object> params) {
		this.params = params;
	}

	public HashMap<String, String> getOther_params() {
		return other_params;
	}

	public void setOther_params(HashMap<String, String> other_params) {
		this.other_params = other_params;
	}

	/**
	 * Recreates the map if setOther_params was given null, so the put always has a map to write
	 * into.
	 */
	public void setOther_paramsVaule(String key, String value) {
		if (this.other_params == null) {
			this.other_params = new HashMap<>();
		}
		this.other_params.put(key, value);
	}

	/**
	 * Reads through Tools.getStringStr0 rather than returning the map value directly, so an absent
	 * key passes null to that helper.
	 */
	public String gettOther_paramsVaule(String key) {
		if ( this.other_params == null) {
			this.other_params = new HashMap<>();
		}
		return Tools.getStringStr0(this.other_params.get(key));
	}

	public VipCardDB getmVipCardDB() {
		return mVipCardDB;
	}

	public void setmVipCardDB(VipCardDB mVipCardDB) {
		this.mVipCardDB = mVipCardDB;
	}

	public List<ExtPreReceiveMoney> getmBxfs() {
		return mBxfs;
	}

	public void setmBxfs(List<ExtPreReceiveMoney> mBxfs) {
		this.mBxfs = mBxfs;
	}

	public List<ExtPreReceiveMoney> getmSkyks() {
		return mSkyks;
	}

	public void setmSkyks(List<ExtPreReceiveMoney> mSkyks) {
		this.mSkyks = mSkyks;
	}

	public HashMap<String, String> getmPayTypes() {
		return mPayTypes;
	}

	public void setmPayTypes(HashMap<String, String> mPayTypes) {
		this.mPayTypes = mPayTypes;
	}
	
	/**
	 * Empties each collection in place instead of replacing it, so lists and maps already handed
	 * out by the getters see the cleared state. Only the member card reference is dropped.
	 */
	public void clear() {
		if(this.params != null) {
			this.params.clear();
		}
		if(this.other_params != null) {
			this.other_params.clear();
		}
		if(this.mBxfs != null) {
			this.mBxfs.clear();
		}
		if(this.mSkyks != null) {
			this.mSkyks.clear();
		}
		if(this.mPayTypes != null) {
			this.mPayTypes.clear();
		}
		this.mVipCardDB = null;
	}

}

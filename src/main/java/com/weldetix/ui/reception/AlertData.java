/*
 * Process-wide store for the monitored-vehicle alert: the vehicle, candidate discounts, campaigns
 * and bookings, the chosen campaign and booking, code-to-description maps, a warning text and two
 * flags. Alert_Activity reads it to fill its views and writes back the campaign and booking the
 * user picks. Getters hand out the live lists and maps, so any caller's changes are seen by every
 * other user of the store. clear() resets it for the next vehicle.
 */
package com.weldetix.ui.reception;

import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.model.reception.po.CampaignDB;
import com.weldetix.model.reception.po.DiscountListDB;
import com.weldetix.utlis.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertData {
	private static AlertData mAlertData;
	private QueryVehicleDB mQueryVehicleDB = null;
	private BookingOrderDB mBookDB = null;
	private CampaignDB campaignDB = null;
	private boolean isNext = false;
	private boolean isVin = false;
	private StringBuilder warningMessage = new StringBuilder();
	private List<DiscountListDB> mDiscountList = new ArrayList<DiscountListDB>();
	private List<CampaignDB> mExtCampaign = new ArrayList<CampaignDB>();
	private List<BookingOrderDB> mBookingOrderDB = new ArrayList<BookingOrderDB>();

	private Map<String, String> mkeyVaule = new HashMap<String, String>();
	private Map<String, String> mSmcv_types = new HashMap<String, String>();
	private Map<String, String> mYyap_types = new HashMap<String, String>();
	private Map<String, String> mBookingTypes = new HashMap<String, String>();

	/**
	 * Private, so getInstance is the only way to obtain the store.
	 */
	private AlertData() {
	}

	/**
	 * Double-checked locking creates the store once on first use and returns the same object
	 * afterwards.
	 */
	public static AlertData getInstance() {
		if (mAlertData == null) {
			synchronized (AlertData.class) {
				if (mAlertData == null) {
					mAlertData = new AlertData();
				}
			}
		}
		return mAlertData;
	}

	public List<BookingOrderDB> getBookingOrderDB() {
		return mBookingOrderDB;
	}

	public void setBookingOrderDB(List<BookingOrderDB> mBookingOrderDB) {
		this.mBookingOrderDB = mBookingOrderDB;
	}

	public List<CampaignDB> getExtCampaign() {
		return mExtCampaign;
	}

	public void setExtCampaign(List<CampaignDB> mExtCampaign) {
		this.mExtCampaign = mExtCampaign;
	}

	public QueryVehicleDB getQueryVehicleDB() {
		return mQueryVehicleDB;
	}

	public void setQueryVehicleDB(QueryVehicleDB mQueryVehicleDB) {
		this.mQueryVehicleDB = mQueryVehicleDB;
	}

	public List<DiscountListDB> getDiscountList() {
		return mDiscountList;
	}

	public void setDiscountList(List<DiscountListDB> mDiscountList) {
		this.mDiscountList = mDiscountList;
	}

	public BookingOrderDB getBookDB() {
		return mBookDB;
	}

	public void setBookDB(BookingOrderDB mBookDB) {
		this.mBookDB = mBookDB;
	}

	public CampaignDB getCampaignDB() {
		return campaignDB;
	}

	public void setCampaignDB(CampaignDB campaignDB) {
		this.campaignDB = campaignDB;
	}

	/**
	 * A repeated key replaces the earlier value.
	 */
	public void setkeyVaule(String key, String vaule) {
		mkeyVaule.put(key, vaule);
	}

	public String getVaule(String key) {

		// Missing keys give null from the map, which is passed through Tools.getStringStr before
		// being returned.
		return Tools.getStringStr(mkeyVaule.get(key));
	}

	public Map<String, String> getSmcv_types() {
		return mSmcv_types;
	}

	public void setSmcv_types(Map<String, String> mSmcv_types) {
		this.mSmcv_types = mSmcv_types;
	}

	public Map<String, String> getYyap_types() {
		return mYyap_types;
	}

	public void setYyap_types(Map<String, String> mYyap_types) {
		this.mYyap_types = mYyap_types;
	}

	public Map<String, String> getBookingTypes() {
		return mBookingTypes;
	}

	public void setBookingTypes(Map<String, String> mBookingTypes) {
		this.mBookingTypes = mBookingTypes;
	}

	// 追加
	public void append(String... s) {
		if (warningMessage != null) {
			for (String key : s) {
				warningMessage.append(key);
			}
		}
	}

	// 清空
	public void clearWarningStr() {
		if (warningMessage != null) {
			// Empties the existing builder rather than replacing it, so later appends reuse the
			// same object.
			warningMessage.delete(0, warningMessage.length());
		}
	}

	public String getWarningStr() {
		if (warningMessage != null) {
			return warningMessage.toString();
		}
		return "";
	}

	public boolean isNext() {
		return isNext;
	}

	public void setNext(boolean isNext) {
		this.isNext = isNext;
	}

	public boolean isVin() {
		return isVin;
	}

	public void setVin(boolean isVin) {
		this.isVin = isVin;
	}

	/**
	 * Lists and maps are emptied in place, not replaced. A list or map passed in through a setter
	 * is therefore emptied for its owner too, and references handed out earlier by the getters see
	 * the empty collection. The null checks cover setters having been given null.
	 */
	public void clear() {
		mQueryVehicleDB = null;
		mBookDB = null;
		campaignDB = null;
		isVin = false;
		isNext = false;
		clearWarningStr();
		if (mDiscountList != null) {
			mDiscountList.clear();
		}
		if (mExtCampaign != null) {
			mExtCampaign.clear();
		}
		if (mBookingOrderDB != null) {
			mBookingOrderDB.clear();
		}
		if (mkeyVaule != null) {
			mkeyVaule.clear();
		}
		if (mSmcv_types != null) {
			mSmcv_types.clear();
		}
		if (mYyap_types != null) {
			mYyap_types.clear();
		}
		if (mBookingTypes != null) {
			mBookingTypes.clear();
		}
	}

}

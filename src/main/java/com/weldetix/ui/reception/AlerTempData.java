/*
 * Process-wide holder for the results gathered when the alert screen is confirmed: the SMCV detail
 * response, the booking response and the storage code. Alert_Activity clears it, fills it step by
 * step, then posts the whole instance to AlertObserver's observers. clear() sets both responses to
 * null and the storage code to an empty string.
 */
package com.weldetix.ui.reception;

import com.weldetix.model.response.ReceptionPreQuePreSheetResp;
import com.weldetix.model.response.ReceptionSheetFreeDetailResp;

import java.io.Serializable;

public class AlerTempData implements Serializable {
	private static AlerTempData mAlerTempData = null;
	private ReceptionSheetFreeDetailResp mSmcvData;
	private ReceptionPreQuePreSheetResp mYyap;
	private String mgetStorageCode;

	/**
	 * Lazily creates the single instance with double-checked locking; the lock taken is
	 * AlertData's class object.
	 */
	public static AlerTempData getInstance() {
		if (mAlerTempData == null) {
			synchronized (AlertData.class) {
				if (mAlerTempData == null) {
					mAlerTempData = new AlerTempData();
				}
			}
		}
		return mAlerTempData;
	}

	public ReceptionSheetFreeDetailResp getmSmcvData() {
		return mSmcvData;
	}

	public void setmSmcvData(ReceptionSheetFreeDetailResp mSmcvData) {
		this.mSmcvData = mSmcvData;
	}

	public ReceptionPreQuePreSheetResp getmYyap() {
		return mYyap;
	}

	public void setmYyap(ReceptionPreQuePreSheetResp mYyap) {
		this.mYyap = mYyap;
	}

	public String getMgetStorageCode() {
		return mgetStorageCode;
	}

	public void setMgetStorageCode(String mgetStorageCode) {
		this.mgetStorageCode = mgetStorageCode;
	}

	public void clear() {
		mSmcvData = null;
		mYyap = null;
		mgetStorageCode = "";
	}

}

/*
 * Holds booking orders, their prompts and count rows as three independent lists read from
 * TT_RECORD_COUNT, TT_BOOKING_ORDER and TT_BOOKING_PROMPT; the getters return the stored lists
 * themselves.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.common.po.RecordCountDB;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.extendpo.ExtBookingPrompt;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceptionPreQueMainResp extends BaseResponse implements Serializable{

    /**
     * Count rows come back as a list; nothing here reads a number out of them or checks it against
     * the order list.
     */
    @SerializedName("TT_RECORD_COUNT")
    private List<RecordCountDB> mRecordCountDB;
    @SerializedName("TT_BOOKING_ORDER")
    private List<ExtBookingOrder> mExtBookingOrder;
    /**
     * The accessor names follow the n prefix of this field, so the getter is getnExtBookingPrompt.
     */
    @SerializedName("TT_BOOKING_PROMPT")
    private List<ExtBookingPrompt> nExtBookingPrompt;

    public List<ExtBookingOrder> getmExtBookingOrder() {
        return mExtBookingOrder;
    }

    public void setmExtBookingOrder(List<ExtBookingOrder> mExtBookingOrder) {
        this.mExtBookingOrder = mExtBookingOrder;
    }

    public List<ExtBookingPrompt> getnExtBookingPrompt() {
        return nExtBookingPrompt;
    }

    public void setnExtBookingPrompt(List<ExtBookingPrompt> nExtBookingPrompt) {
        this.nExtBookingPrompt = nExtBookingPrompt;
    }

    public List<RecordCountDB> getmRecordCountDB() {
        return mRecordCountDB;
    }

    public void setmRecordCountDB(List<RecordCountDB> mRecordCountDB) {
        this.mRecordCountDB = mRecordCountDB;
    }
}

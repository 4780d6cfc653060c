/*
 * Holds four lists read from one reply: booking order, booking order item, booking prompt and
 * booking parts rows, each under its own key. Gson matches fields by annotation rather than by
 * position, so the queryBookingPartsDB field declared below its accessors is filled like the rest.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.extendpo.ExtBookingOrderItem;
import com.weldetix.model.reception.extendpo.ExtBookingPrompt;
import com.weldetix.model.reception.querypo.QueryBookingPartsDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceptionPreQueAbsentResp extends BaseResponse {

    @SerializedName("TT_BOOKING_ORDER")
    private List<ExtBookingOrder> ttBookingOrder;
    @SerializedName("TT_BOOKING_ORDER_ITEM")
    private List<ExtBookingOrderItem> ttBookingOrderItem;
    /**
     * Read by getExtBookingPrompt; the same key feeds nExtBookingPrompt in
     * ReceptionPreQueMainResp.
     */
    @SerializedName("TT_BOOKING_PROMPT")
    private List<ExtBookingPrompt> extBookingPrompt;

    public List<QueryBookingPartsDB> getQueryBookingPartsDB() {
        return queryBookingPartsDB;
    }

    public void setQueryBookingPartsDB(List<QueryBookingPartsDB> queryBookingPartsDB) {
        this.queryBookingPartsDB = queryBookingPartsDB;
    }

    /**
     * This key is in mixed case, unlike the upper-case TT_ keys beside it, and it must match the
     * reply exactly because Gson compares keys case-sensitively.
     */
    @SerializedName("QueryBookingPartsDB")
    private List<QueryBookingPartsDB> queryBookingPartsDB;

    public List<ExtBookingPrompt> getExtBookingPrompt() {
        return extBookingPrompt;
    }

    public void setExtBookingPrompt(List<ExtBookingPrompt> extBookingPrompt) {
        this.extBookingPrompt = extBookingPrompt;
    }

    public List<ExtBookingOrder> getTtBookingOrder() {
        return ttBookingOrder;
    }

    public void setTtBookingOrder(List<ExtBookingOrder> ttBookingOrder) {
        this.ttBookingOrder = ttBookingOrder;
    }

    public List<ExtBookingOrderItem> getTtBookingOrderItem() {
        return ttBookingOrderItem;
    }

    public void setTtBookingOrderItem(List<ExtBookingOrderItem> ttBookingOrderItem) {
        this.ttBookingOrderItem = ttBookingOrderItem;
    }
}

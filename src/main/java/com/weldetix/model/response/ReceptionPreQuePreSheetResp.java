/*
 * Holds booking data from one reply: order rows, order item rows, order parts rows and a second
 * item list, each read from its own key. Each getter and setter pair touches only its own field,
 * and a key absent from the reply leaves that list null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.extendpo.ExtBookingOrderItem;
import com.weldetix.model.reception.extendpo.ExtBookingOrderParts;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class ReceptionPreQuePreSheetResp extends BaseResponse implements Serializable {
    @SerializedName("TT_BOOKING_ORDER")
    private List<ExtBookingOrder> ttBookingOrder;
    @SerializedName("TT_BOOKING_ORDER_ITEM")
    private List<ExtBookingOrderItem> ttBookingOrderItem;
    @SerializedName("TT_BOOKING_ORDER_PARTS")
    private List<ExtBookingOrderParts> ttBookingOrderParts;
    /**
     * Same ExtBookingOrderItem type as ttBookingOrderItem but filled from TT_BOOKING_ITEM, so the
     * two lists are separate and setting one leaves the other as it was.
     */
    @SerializedName("TT_BOOKING_ITEM")
    private List<ExtBookingOrderItem> ttBookingItem;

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

    public List<ExtBookingOrderParts> getTtBookingOrderParts() {
        return ttBookingOrderParts;
    }

    public void setTtBookingOrderParts(List<ExtBookingOrderParts> ttBookingOrderParts) {
        this.ttBookingOrderParts = ttBookingOrderParts;
    }

    /**
     * Reads the TT_BOOKING_ITEM list, not the TT_BOOKING_ORDER_ITEM one.
     */
    public List<ExtBookingOrderItem> getTtBookingItem() {
        return ttBookingItem;
    }

    public void setTtBookingItem(List<ExtBookingOrderItem> ttBookingItem) {
        this.ttBookingItem = ttBookingItem;
    }
}

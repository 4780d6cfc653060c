/*
 * Collects the parts of an estimate returned in one reply: five lists, one per JSON key for add
 * item, labour, manage, repair parts and sale parts rows, plus a single ExtEstimateOrder. Gson
 * fills each field on its own from its key, and each getter and setter pair only reads or replaces
 * one field. Any key absent from the reply leaves its field null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateAddItem;
import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateLabour;
import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateManage;
import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateOrder;
import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateRepairParts;
import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateSaleParts;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceptionEstiAddResp extends BaseResponse {

    /**
     * Keys are the upper-case names in the reply; the field names can change freely, since only
     * the annotation ties a field to its key.
     */
    @SerializedName("TT_ESTIMATE_ADD_ITEM")
    private List<ExtEstimateAddItem> mExtEstimateAddItem ;
    @SerializedName("TT_ESTIMATE_LABOUR")
    private List<ExtEstimateLabour> mExtEstimateLabour;
    @SerializedName("TT_ESTIMATE_MANAGE")
    private List<ExtEstimateManage> mExtEstimateManage;
    @SerializedName("TT_ESTIMATE_REPAIR_PARTS")
    private List<ExtEstimateRepairParts> mExtEstimateRepairParts;
    @SerializedName("TT_ESTIMATE_SALE_PARTS")
    private List<ExtEstimateSaleParts> mExtEstimateSaleParts;
    /**
     * Unlike the other keys here, TT_ESTIMATE_ORDER is mapped to one object, so Gson expects a
     * JSON object under it; ReceptionEstiQueryResp maps the same key to a list.
     */
    @SerializedName("TT_ESTIMATE_ORDER")
    private ExtEstimateOrder mExtEstimateOrder;

    public List<ExtEstimateAddItem> getmExtEstimateAddItem() {
        return mExtEstimateAddItem;
    }

    public void setmExtEstimateAddItem(List<ExtEstimateAddItem> mExtEstimateAddItem) {
        this.mExtEstimateAddItem = mExtEstimateAddItem;
    }

    public List<ExtEstimateLabour> getmExtEstimateLabour() {
        return mExtEstimateLabour;
    }

    public void setmExtEstimateLabour(List<ExtEstimateLabour> mExtEstimateLabour) {
        this.mExtEstimateLabour = mExtEstimateLabour;
    }

    public List<ExtEstimateManage> getmExtEstimateManage() {
        return mExtEstimateManage;
    }

    public void setmExtEstimateManage(List<ExtEstimateManage> mExtEstimateManage) {
        this.mExtEstimateManage = mExtEstimateManage;
    }

    public List<ExtEstimateRepairParts> getmExtEstimateRepairParts() {
        return mExtEstimateRepairParts;
    }

    public void setmExtEstimateRepairParts(List<ExtEstimateRepairParts> mExtEstimateRepairParts) {
        this.mExtEstimateRepairParts = mExtEstimateRepairParts;
    }

    public List<ExtEstimateSaleParts> getmExtEstimateSaleParts() {
        return mExtEstimateSaleParts;
    }

    public void setmExtEstimateSaleParts(List<ExtEstimateSaleParts> mExtEstimateSaleParts) {
        this.mExtEstimateSaleParts = mExtEstimateSaleParts;
    }

    /**
     * Returns the single order object, or null when the reply had no TT_ESTIMATE_ORDER.
     */
    public ExtEstimateOrder getmExtEstimateOrder() {
        return mExtEstimateOrder;
    }

    public void setmExtEstimateOrder(ExtEstimateOrder mExtEstimateOrder) {
        this.mExtEstimateOrder = mExtEstimateOrder;
    }
}

/*
 * Holds the result of a balance mode query as three separate lists. Gson fills each list from the
 * JSON array under the key named in its @SerializedName, and callers read it back through the
 * matching getter. A key missing from the JSON leaves its list null rather than empty.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.system.extendpo.ExtBalanceMode;
import com.weldetix.model.db.asc.system.extendpo.ExtBalanceModeItem;
import com.weldetix.model.db.asc.system.extendpo.ExtBalanceModeSystemItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 结算方式类型查询接口
 */

@ResponseModel
public class BalanceModeQueryResp extends BaseResponse implements Serializable{

    /**
     * Gson binds the JSON key TM_BALANCE_MODE_ITEM to this field. The Java field can be renamed
     * freely, but changing the annotation value breaks the mapping.
     */
    @SerializedName("TM_BALANCE_MODE_ITEM")
    private List<ExtBalanceModeItem> tmBalanceModeItem;

    @SerializedName("TM_BALANCE_MODE_SYSTEM_ITEM")
    private List<ExtBalanceModeSystemItem> tmBalanceModeSystemItem;

    @SerializedName("TM_BALANCE_MODE")
    private List<ExtBalanceMode> tmBalanceMode;

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen
     * through this response too.
     */
    public List<ExtBalanceModeItem> getTmBalanceModeItem() {
        return tmBalanceModeItem;
    }

    public List<ExtBalanceModeSystemItem> getTmBalanceModeSystemItem() {
        return tmBalanceModeSystemItem;
    }

    public List<ExtBalanceMode> getTmBalanceMode() {
        return tmBalanceMode;
    }

    public void setTmBalanceModeItem(List<ExtBalanceModeItem> tmBalanceModeItem) {
        this.tmBalanceModeItem = tmBalanceModeItem;
    }

    public void setTmBalanceModeSystemItem(List<ExtBalanceModeSystemItem> tmBalanceModeSystemItem) {
        this.tmBalanceModeSystemItem = tmBalanceModeSystemItem;
    }

    public void setTmBalanceMode(List<ExtBalanceMode> tmBalanceMode) {
        this.tmBalanceMode = tmBalanceMode;
    }
}

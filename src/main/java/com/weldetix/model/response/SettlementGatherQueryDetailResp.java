/*
 * Holds received money rows, filled by Gson from the JSON key TT_RECEIVE_MONEY into a list.
 * Sett_GInvoiceResponse reads the same key as a single object, so the two classes expect
 * differently shaped replies.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.settlement.extendpo.ExtReceiveMoney;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class SettlementGatherQueryDetailResp extends BaseResponse implements Serializable {

    @SerializedName("TT_RECEIVE_MONEY")
    private List<ExtReceiveMoney> ttReceiveMoney;

    public List<ExtReceiveMoney> getTtReceiveMoney() {
        return ttReceiveMoney;
    }

    public void setTtReceiveMoney(List<ExtReceiveMoney> ttReceiveMoney) {
        this.ttReceiveMoney = ttReceiveMoney;
    }
}

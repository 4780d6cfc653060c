/*
 * Carries two lists of ExtPreReceiveMoney rows that Gson fills from TT_PRE_RECEIVE_MONEY and
 * TT_PRE_RECEIVE_MONEY2. Each accessor pair reads or replaces one list.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.extendpo.ExtPreReceiveMoney;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettlementPrePayQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TT_PRE_RECEIVE_MONEY")
    private List<ExtPreReceiveMoney> mExtPreReceiveMoney;
    /**
     * Same element type as the first list but a separate key. Gson fills each list only from its
     * own array, and the two are never merged here.
     */
    @SerializedName("TT_PRE_RECEIVE_MONEY2")
    private List<ExtPreReceiveMoney> mExtPreReceiveMoney2;

    public List<ExtPreReceiveMoney> getmExtPreReceiveMoney() {
        return mExtPreReceiveMoney;
    }

    public void setmExtPreReceiveMoney(List<ExtPreReceiveMoney> mExtPreReceiveMoney) {
        this.mExtPreReceiveMoney = mExtPreReceiveMoney;
    }

    public List<ExtPreReceiveMoney> getmExtPreReceiveMoney2() {
        return mExtPreReceiveMoney2;
    }

    public void setmExtPreReceiveMoney2(List<ExtPreReceiveMoney> mExtPreReceiveMoney2) {
        this.mExtPreReceiveMoney2 = mExtPreReceiveMoney2;
    }
}

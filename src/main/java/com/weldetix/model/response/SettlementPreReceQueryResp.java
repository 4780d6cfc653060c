/*
 * Holds one list of ExtQueryPtVeOwnerDB rows that Gson reads from the JSON key QueryPtVeOwnerDB.
 * That key is written in a different style from the upper-case TT_ keys elsewhere, and the getter
 * returns null if it is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.extendpo.ExtQueryPtVeOwnerDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettlementPreReceQueryResp extends BaseResponse implements Serializable {

    @SerializedName(value = "QueryPtVeOwnerDB")
    private List<ExtQueryPtVeOwnerDB> mExtQueryPtVeOwnerDB;

    public List<ExtQueryPtVeOwnerDB> getmExtQueryPtVeOwnerDB() {
        return mExtQueryPtVeOwnerDB;
    }

    public void setmExtQueryPtVeOwnerDB(List<ExtQueryPtVeOwnerDB> mExtQueryPtVeOwnerDB) {
        this.mExtQueryPtVeOwnerDB = mExtQueryPtVeOwnerDB;
    }
}

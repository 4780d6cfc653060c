/*
 * Holds a settlement query reply as two independent lists. Rows under TT_RO_BALNACED_ACCOUNTS
 * become ExtQueryBalanceInfoDB, and statistics under TT_RO_BALNACED_ACCOUNTS_STAT become
 * SumBalanceQueryDB. Both keys must be spelled exactly as written for Gson to bind them. Accessor
 * names keep the fields' m prefix.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.report.extendpo.ExtQueryBalanceInfoDB;
import com.weldetix.model.db.asc.report.po.SumBalanceQueryDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 结算单查询
 */

public class ReportBalanceQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TT_RO_BALNACED_ACCOUNTS")
    private List<ExtQueryBalanceInfoDB> mExtQueryBalanceInfoDB;

    /**
     * The summary list uses a type from the po package rather than extendpo, and it is filled on
     * its own, so it may be null while the detail list has rows.
     */
    @SerializedName("TT_RO_BALNACED_ACCOUNTS_STAT")
    private List<SumBalanceQueryDB> mSumBalanceQueryDB;

    public List<ExtQueryBalanceInfoDB> getmExtQueryBalanceInfoDB() {
        return mExtQueryBalanceInfoDB;
    }

    public void setmExtQueryBalanceInfoDB(List<ExtQueryBalanceInfoDB> mExtQueryBalanceInfoDB) {
        this.mExtQueryBalanceInfoDB = mExtQueryBalanceInfoDB;
    }

    public List<SumBalanceQueryDB> getmSumBalanceQueryDB() {
        return mSumBalanceQueryDB;
    }

    public void setmSumBalanceQueryDB(List<SumBalanceQueryDB> mSumBalanceQueryDB) {
        this.mSumBalanceQueryDB = mSumBalanceQueryDB;
    }
}

/*
 * Holds claim-application state shared across screens in one lazily created process-wide instance.
 * The detail screen writes the work-order lookup response here. The maps, `params` and the balance
 * record are reached through getters and setters or the public fields. `clear` nulls the two
 * response objects and empties the three maps in place.
 */
package com.weldetix.ui.spsq.data;

import com.weldetix.model.db.asc.report.querypo.QueryBalanceInfoDB;
import com.weldetix.model.response.WarrantyQueROandClaimbyRONOResp;

import java.util.HashMap;

/**
 * 索赔申请数据管理类
 *
 */

public class Spsq_Data {

    /**
     * Public and written only by `getInstance`, though any caller could reassign it directly.
     */
    public static Spsq_Data mSpsq_Data;

    public WarrantyQueROandClaimbyRONOResp mWarrantyQueROandClaimbyRONOResp = null;    // 根据工单号查询的索赔单和工单详情
    public HashMap<String, String> jdys = new HashMap<>();
    public HashMap<String, String> wxlxs = new HashMap<>();
    public HashMap<String, Object> params = new HashMap<>();
    public QueryBalanceInfoDB mQueryBalanceInfoDB = null;


    /**
     * Uses double-checked locking. The null test outside the lock skips synchronization once the
     * instance exists, and the test inside the lock stops two threads from each creating one.
     */
    public static Spsq_Data getInstance() {
        if(mSpsq_Data == null) {
            synchronized (Spsq_Data.class) {
                if(mSpsq_Data == null) {
                    mSpsq_Data = new Spsq_Data();
                }
            }
        }
        return mSpsq_Data;
    }


    public WarrantyQueROandClaimbyRONOResp getmWarrantyQueROandClaimbyRONOResp() {
        return mWarrantyQueROandClaimbyRONOResp;
    }

    public void setmWarrantyQueROandClaimbyRONOResp(WarrantyQueROandClaimbyRONOResp mWarrantyQueROandClaimbyRONOResp) {
        this.mWarrantyQueROandClaimbyRONOResp = mWarrantyQueROandClaimbyRONOResp;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, String> getJdys() {
        return jdys;
    }

    public void setJdys(HashMap<String, String> jdys) {
        this.jdys = jdys;
    }

    public QueryBalanceInfoDB getmQueryBalanceInfoDB() {
        return mQueryBalanceInfoDB;
    }

    public void setmQueryBalanceInfoDB(QueryBalanceInfoDB mQueryBalanceInfoDB) {
        this.mQueryBalanceInfoDB = mQueryBalanceInfoDB;
    }

    public HashMap<String, String> getWxlxs() {
        return wxlxs;
    }

    public void setWxlxs(HashMap<String, String> wxlxs) {
        this.wxlxs = wxlxs;
    }

    /**
     * Maps are emptied rather than replaced, so map references already handed out through getters
     * also become empty. The null checks cover setters that were passed null.
     */
    public void clear() {
        mQueryBalanceInfoDB = null;
        mWarrantyQueROandClaimbyRONOResp = null;
        if(jdys != null) {
            jdys.clear();
        }
        if(params != null) {
            params.clear();
        }
        if(wxlxs != null) {
            wxlxs.clear();
        }
    }
}

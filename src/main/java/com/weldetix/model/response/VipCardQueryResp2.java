/*
 * Carries VIP card rows taken from the "TM_VIP_CARD" key. The getter returns the stored list
 * itself, not a copy, and returns null when the reply lacked that key.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.point.po.VipCardDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipCardQueryResp2 extends BaseResponse {

    @SerializedName("TM_VIP_CARD")
    private List<VipCardDB> mVipCardDB;

    public List<VipCardDB> getmVipCardDB() {
        return mVipCardDB;
    }

    public void setmVipCardDB(List<VipCardDB> mVipCardDB) {
        this.mVipCardDB = mVipCardDB;
    }

}

/*
 * Holds only the entries under the "CT" key, read into a CommonOutDb list.
 * WarrantyQueClaimParatwoResp reads the same key alongside seven other lists.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.CommonOutDb;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueClaimTypeResp extends BaseResponse implements Serializable {
    @SerializedName("CT")
    private List<CommonOutDb> mCommonOutDb;

    public List<CommonOutDb> getmCommonOutDb() {
        return mCommonOutDb;
    }

    public void setmCommonOutDb(List<CommonOutDb> mCommonOutDb) {
        this.mCommonOutDb = mCommonOutDb;
    }
}

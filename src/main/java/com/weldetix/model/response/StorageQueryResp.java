/*
 * Carries the storage records from the "TM_STORAGE" key of a reply. The getter hands back the same
 * list object that Gson or the setter stored, so a change made through one holder is seen by every
 * holder.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtStorage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class StorageQueryResp extends BaseResponse implements Serializable {

    @SerializedName("TM_STORAGE")
    private List<ExtStorage> tmStorage;

    public List<ExtStorage> getTmStorage() {
        return tmStorage;
    }

    public void setTmStorage(List<ExtStorage> tmStorage) {
        this.tmStorage = tmStorage;
    }
}

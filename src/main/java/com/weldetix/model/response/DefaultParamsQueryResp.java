/*
 * Carries the default parameter list that Gson reads from the TM_DEFAULT_PARA key, on top of the
 * shared BaseResponse fields. The field stays null when the reply lacks that key.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.system.extendpo.ExtDefaultPara;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultParamsQueryResp extends BaseResponse {
    @SerializedName("TM_DEFAULT_PARA")
    private List<ExtDefaultPara> mExtDefaultPara;

    public List<ExtDefaultPara> getmExtDefaultPara() {
        return mExtDefaultPara;
    }

    public void setmExtDefaultPara(List<ExtDefaultPara> mExtDefaultPara) {
        this.mExtDefaultPara = mExtDefaultPara;
    }

}

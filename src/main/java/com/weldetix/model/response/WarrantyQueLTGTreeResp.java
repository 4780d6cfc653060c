/*
 * Carries claim labour rows from the "TM_CLAIM_LABOUR" key as one flat list, which is null if the
 * key is absent. This class adds no structure beyond the list itself.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimLabour;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueLTGTreeResp extends BaseResponse implements Serializable {

    @SerializedName("TM_CLAIM_LABOUR")
    private List<ExtClaimLabour> mExtClaimLabour;

    public List<ExtClaimLabour> getmExtClaimLabour() {
        return mExtClaimLabour;
    }

    public void setmExtClaimLabour(List<ExtClaimLabour> mExtClaimLabour) {
        this.mExtClaimLabour = mExtClaimLabour;
    }

}

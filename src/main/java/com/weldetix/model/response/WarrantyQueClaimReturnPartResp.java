/*
 * Gathers the return-part data for a warranty claim from three reply keys. "PART_RETURN" and
 * "TT_CLAIM_RETURN" both become lists of ExtQueryClaimPartsforSGMDB, so one row type serves two
 * sources. "TT_CLAIM_URGENT_RTN_ITEM3" becomes a list of ExtQueryClaimRTNforSGMDB. Each list is
 * filled independently and stays null if its key is missing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtQueryClaimPartsforSGMDB;
import com.weldetix.model.db.asc.warranty.extendpp.ExtQueryClaimRTNforSGMDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueClaimReturnPartResp extends BaseResponse implements Serializable {

    //PART_RETURN
    @SerializedName("PART_RETURN")
    private List<ExtQueryClaimPartsforSGMDB> mPART_RETURN;
    //TT_CLAIM_RETURN
    @SerializedName("TT_CLAIM_RETURN")
    private List<ExtQueryClaimPartsforSGMDB> mTT_CLAIM_RETURN;
    //TT_CLAIM_URGENT_RTN_ITEM3
    @SerializedName("TT_CLAIM_URGENT_RTN_ITEM3")
    private List<ExtQueryClaimRTNforSGMDB> mExtQueryClaimRTNforSGMDB;

    public List<ExtQueryClaimPartsforSGMDB> getmPART_RETURN() {
        return mPART_RETURN;
    }

    public void setmPART_RETURN(List<ExtQueryClaimPartsforSGMDB> mPART_RETURN) {
        this.mPART_RETURN = mPART_RETURN;
    }

    public List<ExtQueryClaimPartsforSGMDB> getmTT_CLAIM_RETURN() {
        return mTT_CLAIM_RETURN;
    }

    public void setmTT_CLAIM_RETURN(List<ExtQueryClaimPartsforSGMDB> mTT_CLAIM_RETURN) {
        this.mTT_CLAIM_RETURN = mTT_CLAIM_RETURN;
    }

    /**
     * Unlike the other two getters, this name follows the element type, not the key. The key
     * TT_CLAIM_URGENT_RTN_ITEM3 appears only in the field annotation.
     */
    public List<ExtQueryClaimRTNforSGMDB> getmExtQueryClaimRTNforSGMDB() {
        return mExtQueryClaimRTNforSGMDB;
    }

    public void setmExtQueryClaimRTNforSGMDB(List<ExtQueryClaimRTNforSGMDB> mExtQueryClaimRTNforSGMDB) {
        this.mExtQueryClaimRTNforSGMDB = mExtQueryClaimRTNforSGMDB;
    }
}

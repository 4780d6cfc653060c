/*
 * Carries claim parameter data: download-parameter rows from "TM_DOWN_PARAMETER" plus two lists of
 * CommonOutDb entries keyed "EID" and "PDTLN". Gson fills each list separately, and a list is null
 * when its key is absent.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.CommonOutDb;
import com.weldetix.model.db.asc.warranty.extendpp.ExtDownParameter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueClaimParaResp extends BaseResponse implements Serializable {
    @SerializedName("TM_DOWN_PARAMETER")
    private List<ExtDownParameter> mExtDownParameter;
    /**
     * EID and PDTLN share the CommonOutDb element type, so only the key they came from tells their
     * entries apart.
     */
    @SerializedName("EID")
    private List<CommonOutDb> mEID;
    @SerializedName("PDTLN")
    private List<CommonOutDb> mPDTLN;

    public List<ExtDownParameter> getmExtDownParameter() {
        return mExtDownParameter;
    }

    public void setmExtDownParameter(List<ExtDownParameter> mExtDownParameter) {
        this.mExtDownParameter = mExtDownParameter;
    }

    public List<CommonOutDb> getmEID() {
        return mEID;
    }

    public void setmEID(List<CommonOutDb> mEID) {
        this.mEID = mEID;
    }

    public List<CommonOutDb> getmPDTLN() {
        return mPDTLN;
    }

    public void setmPDTLN(List<CommonOutDb> mPDTLN) {
        this.mPDTLN = mPDTLN;
    }

}

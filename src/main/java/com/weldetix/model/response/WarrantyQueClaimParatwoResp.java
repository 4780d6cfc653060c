/*
 * Carries a second set of claim parameters: engine rows from "TM_ENGINE" and seven lists of
 * CommonOutDb entries, each under a two-letter key. Gson fills each list from its own key
 * independently, so a reply may fill some lists and leave others null. Each of the eight fields
 * has a plain getter and setter pair that passes the list reference through unchanged.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.CommonOutDb;
import com.weldetix.model.db.asc.warranty.extendpp.ExtEngine;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The key "CT" also feeds WarrantyQueClaimTypeResp, where it is the only list, so both classes
 * read the same JSON shape for it.
 */
public class WarrantyQueClaimParatwoResp extends BaseResponse implements Serializable {

    //TM_ENGINE
    @SerializedName("TM_ENGINE")
    private List<ExtEngine> mExtEngine;
    //DD
    @SerializedName("DD")
    private List<CommonOutDb> mDD;
    //DT
    @SerializedName("DT")
    private List<CommonOutDb> mDT;
    //CC


    @SerializedName("CC")
    private List<CommonOutDb> mCC;
    //CT


    @SerializedName("CT")
    private List<CommonOutDb> mCT;
    //NI


    @SerializedName("NI")
    private List<CommonOutDb> mNI;
    //DA
    @SerializedName("DA")
    private List<CommonOutDb> mDA;
    //TC
    @SerializedName("TC")
    private List<CommonOutDb> mTC;

    public List<ExtEngine> getmExtEngine() {
        return mExtEngine;
    }

    public void setmExtEngine(List<ExtEngine> mExtEngine) {
        this.mExtEngine = mExtEngine;
    }

    /**
     * The seven CommonOutDb lists share one element type, so code that handles them must keep
     * track of which getter each list came from.
     */
    public List<CommonOutDb> getmDD() {
        return mDD;
    }

    public void setmDD(List<CommonOutDb> mDD) {
        this.mDD = mDD;
    }

    public List<CommonOutDb> getmDT() {
        return mDT;
    }

    public void setmDT(List<CommonOutDb> mDT) {
        this.mDT = mDT;
    }

    public List<CommonOutDb> getmCC() {
        return mCC;
    }

    public void setmCC(List<CommonOutDb> mCC) {
        this.mCC = mCC;
    }

    public List<CommonOutDb> getmCT() {
        return mCT;
    }

    public void setmCT(List<CommonOutDb> mCT) {
        this.mCT = mCT;
    }

    public List<CommonOutDb> getmNI() {
        return mNI;
    }

    public void setmNI(List<CommonOutDb> mNI) {
        this.mNI = mNI;
    }

    public List<CommonOutDb> getmDA() {
        return mDA;
    }

    public void setmDA(List<CommonOutDb> mDA) {
        this.mDA = mDA;
    }

    public List<CommonOutDb> getmTC() {
        return mTC;
    }

    public void setmTC(List<CommonOutDb> mTC) {
        this.mTC = mTC;
    }
}

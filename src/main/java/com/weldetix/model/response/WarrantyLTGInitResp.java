/*
 * Collects four reference tables that a warranty initialisation reply returns together, each read
 * by Gson from its own top-level key into a separate list. No list here depends on another. A key
 * missing from the reply leaves its list null while the others still fill. Each getter and setter
 * pair only stores and returns the list reference.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimModel;
import com.weldetix.model.db.asc.warranty.extendpp.ExtCmgMyMapping;
import com.weldetix.model.db.asc.warranty.extendpp.ExtLTGEngine;
import com.weldetix.model.db.asc.warranty.extendpp.ExtTransmissionClaimHour;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarrantyLTGInitResp extends BaseResponse {

    @SerializedName("TM_LTG_ENGINE")
    private List<ExtLTGEngine> mExtLTGEngine;
    /**
     * Gson matches keys case-sensitively, so these annotation strings must equal the reply's keys
     * exactly for the lists to fill.
     */
    @SerializedName("TM_TRANSMISSION_CLAIM_HOUR")
    private List<ExtTransmissionClaimHour> mExtTransmissionClaimHour;
    //TM_CMG_MY_MAPPING
    @SerializedName("TM_CMG_MY_MAPPING")
    private List<ExtCmgMyMapping> mExtCmgMyMapping;
    //TM_CLAIM_MODEL
    @SerializedName("TM_CLAIM_MODEL")
    private List<ExtClaimModel> mExtClaimModel;

    public List<ExtLTGEngine> getmExtLTGEngine() {
        return mExtLTGEngine;
    }

    public void setmExtLTGEngine(List<ExtLTGEngine> mExtLTGEngine) {
        this.mExtLTGEngine = mExtLTGEngine;
    }

    public List<ExtTransmissionClaimHour> getmExtTransmissionClaimHour() {
        return mExtTransmissionClaimHour;
    }

    public void setmExtTransmissionClaimHour(List<ExtTransmissionClaimHour> mExtTransmissionClaimHour) {
        this.mExtTransmissionClaimHour = mExtTransmissionClaimHour;
    }

    public List<ExtCmgMyMapping> getmExtCmgMyMapping() {
        return mExtCmgMyMapping;
    }

    public void setmExtCmgMyMapping(List<ExtCmgMyMapping> mExtCmgMyMapping) {
        this.mExtCmgMyMapping = mExtCmgMyMapping;
    }

    public List<ExtClaimModel> getmExtClaimModel() {
        return mExtClaimModel;
    }

    public void setmExtClaimModel(List<ExtClaimModel> mExtClaimModel) {
        this.mExtClaimModel = mExtClaimModel;
    }

}

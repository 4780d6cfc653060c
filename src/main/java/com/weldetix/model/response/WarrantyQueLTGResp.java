/*
 * Returns labour-time data for a claim from three keys: labour-hour rows under
 * "TM_CLAIM_LABOUR_HOUR_DATA", other-info rows under "TM_CLAIM_OTHERS_INFO" and added labour-hour
 * rows under "TM_CLAIM_ADD_LABOUR_HOUR". Gson fills each list separately, so one can be present
 * while another is null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimAddLabourHour;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimLabourHourData;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOthersInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarrantyQueLTGResp extends BaseResponse implements Serializable {
    @SerializedName("TM_CLAIM_LABOUR_HOUR_DATA")
    private List<ExtClaimLabourHourData> mExtClaimLabourHourData;
    @SerializedName("TM_CLAIM_OTHERS_INFO")
    private List<ExtClaimOthersInfo> mExtClaimOthersInfo;
    @SerializedName("TM_CLAIM_ADD_LABOUR_HOUR")
    private List<ExtClaimAddLabourHour> mExtClaimAddLabourHour;

    /**
     * The accessors are in a different order from the fields. Gson binds by key through the
     * annotations, so member order has no effect on parsing.
     */
    public List<ExtClaimAddLabourHour> getmExtClaimAddLabourHour() {
        return mExtClaimAddLabourHour;
    }

    public void setmExtClaimAddLabourHour(List<ExtClaimAddLabourHour> mExtClaimAddLabourHour) {
        this.mExtClaimAddLabourHour = mExtClaimAddLabourHour;
    }

    public List<ExtClaimLabourHourData> getmExtClaimLabourHourData() {
        return mExtClaimLabourHourData;
    }

    public void setmExtClaimLabourHourData(List<ExtClaimLabourHourData> mExtClaimLabourHourData) {
        this.mExtClaimLabourHourData = mExtClaimLabourHourData;
    }

    public List<ExtClaimOthersInfo> getmExtClaimOthersInfo() {
        return mExtClaimOthersInfo;
    }

    public void setmExtClaimOthersInfo(List<ExtClaimOthersInfo> mExtClaimOthersInfo) {
        this.mExtClaimOthersInfo = mExtClaimOthersInfo;
    }
}

/*
 * Pairs one ExtPreReceiveMoney object with a list of ExtPlantVehicle rows, read by Gson from
 * TT_RECEIVE_MONEY and TM_PLANT_VEHICLE.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.extendpo.ExtPlantVehicle;
import com.weldetix.model.db.asc.settlement.extendpo.ExtPreReceiveMoney;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettlementPrePayResp extends BaseResponse implements Serializable {
    /**
     * A single object here, whereas SettlementPrePayQueryResp holds ExtPreReceiveMoney in lists
     * under other keys. TT_RECEIVE_MONEY itself maps to a list in SettlementGatherQueryDetailResp.
     */
    @SerializedName(value = "TT_RECEIVE_MONEY")
    private ExtPreReceiveMoney mExtPreReceiveMoney;
    @SerializedName(value = "TM_PLANT_VEHICLE")
    private List<ExtPlantVehicle> mExtPlantVehicle;

    public List<ExtPlantVehicle> getmExtPlantVehicle() {
        return mExtPlantVehicle;
    }

    public void setmExtPlantVehicle(List<ExtPlantVehicle> mExtPlantVehicle) {
        this.mExtPlantVehicle = mExtPlantVehicle;
    }

    public ExtPreReceiveMoney getmExtPreReceiveMoney() {
        return mExtPreReceiveMoney;
    }

    public void setmExtPreReceiveMoney(ExtPreReceiveMoney mExtPreReceiveMoney) {
        this.mExtPreReceiveMoney = mExtPreReceiveMoney;
    }
}

/*
 * Returns what a repair order query yields: ExtRepairOrder rows from TT_REPAIR_ORDER,
 * ExtRORepairParts rows from TT_RO_REPAIR_PARTS and ExtPartStock rows from TM_PART_STOCK. Gson
 * fills each list on its own, so any of them can be null while the others hold data.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.extendpo.ExtPartStock;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.extendpo.ExtRepairOrder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class PartsRepairQueryRONOResp extends BaseResponse  implements Serializable{

    @SerializedName("TT_RO_REPAIR_PARTS")
    private List<ExtRORepairParts> ttRoRepairParts;
    /**
     * A list of ExtPartStock as in PartsQueryPackageResp, not the single PartStockDB that
     * LoginResp reads under this key.
     */
    @SerializedName("TM_PART_STOCK")
    private List<ExtPartStock> tmPartStock;
    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepairOrder;

    public List<ExtPartStock> getTmPartStock() {
        return tmPartStock;
    }

    public void setTmPartStock(List<ExtPartStock> tmPartStock) {
        this.tmPartStock = tmPartStock;
    }

    public List<ExtRORepairParts> getTtRoRepairParts() {
        return ttRoRepairParts;
    }

    public void setTtRoRepairParts(List<ExtRORepairParts> ttRoRepairParts) {
        this.ttRoRepairParts = ttRoRepairParts;
    }

    public List<ExtRepairOrder> getTtRepairOrder() {
        return ttRepairOrder;
    }

    public void setTtRepairOrder(List<ExtRepairOrder> ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }
}

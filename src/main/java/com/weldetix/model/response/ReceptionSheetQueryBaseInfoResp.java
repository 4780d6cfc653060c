/*
 * Carries the base data shown for a reception sheet: booking orders, vehicle blocks and two
 * campaign lists, each read by Gson from its own JSON array.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.extendpo.ExtCampaign;
import com.weldetix.model.warranty.extendpo.ExtVehicleBlock;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class ReceptionSheetQueryBaseInfoResp extends BaseResponse {
    @SerializedName("TT_BOOKING_ORDER")
    private List<ExtBookingOrder> ttBookingOrder;
    /**
     * Vehicle blocks come from a separate key, so their presence does not depend on the booking
     * orders.
     */
    @SerializedName("TT_VEHICLE_BLOCK")
    private List<ExtVehicleBlock> ttVehicleBlock;
    /**
     * TT_CAMPAIGN2 and TT_CAMPAIGN1 hold the same element type but come from separate keys, so one
     * may be filled while the other stays null.
     */
    @SerializedName("TT_CAMPAIGN2")
    private List<ExtCampaign> ttCampaign2;
    /**
     * 查询TT_CAMPAIGN表
     */
    @SerializedName("TT_CAMPAIGN1")
    private List<ExtCampaign> ttCampaingn1;

    /**
     * Accessor names follow the field spelling ttCampaingn1, while the JSON key is TT_CAMPAIGN1;
     * calling code must use the field spelling.
     */
    public List<ExtCampaign> getTtCampaingn1() {
        return ttCampaingn1;
    }

    public void setTtCampaingn1(List<ExtCampaign> ttCampaingn1) {
        this.ttCampaingn1 = ttCampaingn1;
    }

    public List<ExtBookingOrder> getTtBookingOrder() {
        return ttBookingOrder;
    }

    public void setTtBookingOrder(List<ExtBookingOrder> ttBookingOrder) {
        this.ttBookingOrder = ttBookingOrder;
    }

    public List<ExtVehicleBlock> getTtVehicleBlock() {
        return ttVehicleBlock;
    }

    public void setTtVehicleBlock(List<ExtVehicleBlock> ttVehicleBlock) {
        this.ttVehicleBlock = ttVehicleBlock;
    }

    public List<ExtCampaign> getTtCampaign2() {
        return ttCampaign2;
    }

    public void setTtCampaign2(List<ExtCampaign> ttCampaign2) {
        this.ttCampaign2 = ttCampaign2;
    }

}

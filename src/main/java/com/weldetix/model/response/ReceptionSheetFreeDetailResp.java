/*
 * Holds campaign items and campaign parts for free-service detail. Gson reads each from its own
 * JSON array key, and a key missing from the reply leaves that list null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtCampaignItem;
import com.weldetix.model.reception.extendpo.ExtCampaignPart;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @Des: 保养，索赔，三包，返回类
 * @Name: ReceptionSheetFreeDetailResp
 */
@ResponseModel
public class ReceptionSheetFreeDetailResp extends BaseResponse implements Serializable {
    /**
     * Items and parts are independent lists; this class does not link a part to an item, so any
     * pairing depends on fields of the element types.
     */
    @SerializedName("TT_CAMPAIGN_ITEM")
    private List<ExtCampaignItem> ttCampaignItem;
    @SerializedName("TT_CAMPAIGN_PART")
    private List<ExtCampaignPart> ttCampaignPart;

    /**
     * Getters and setters pass the list reference straight through, with no copying and no
     * conversion of null to an empty list.
     */
    public List<ExtCampaignItem> getTtCampaignItem() {
        return ttCampaignItem;
    }

    public void setTtCampaignItem(List<ExtCampaignItem> ttCampaignItem) {
        this.ttCampaignItem = ttCampaignItem;
    }

    public List<ExtCampaignPart> getTtCampaignPart() {
        return ttCampaignPart;
    }

    public void setTtCampaignPart(List<ExtCampaignPart> ttCampaignPart) {
        this.ttCampaignPart = ttCampaignPart;
    }
}

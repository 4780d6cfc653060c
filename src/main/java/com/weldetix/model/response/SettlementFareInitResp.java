/*
 * Gathers the data of a settlement in one reply: two single objects and eight lists, each read by
 * Gson from its own JSON key. Gson binds through the field annotations, so accessor names and
 * their order play no part in parsing. Any field whose key is missing from the reply stays null,
 * lists included, so finding one list filled does not mean the others are. The setters replace the
 * stored reference and copy nothing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBasicInfo;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class SettlementFareInitResp extends BaseResponse {

    /**
     * Only this field uses ExtBasicInfo. It is held as one object, not a list, under the JSON key
     * REPAIR_TYPE.
     */
    @SerializedName("REPAIR_TYPE")
    private ExtBasicInfo repairType;
    /**
     * Same type as tmDiscountMode below, but a single object under a separate key ending in _EX.
     * Gson fills the two independently, so they may differ.
     */
    @SerializedName("TM_DISCOUNT_MODE_EX")
    private ExtDiscountMode tmDiscountModeEx;
    @SerializedName("TT_RO_REPAIR_PARTS")
    private List<ExtRoRepairParts> ttRoRepairParts;
    @SerializedName("TT_RO_SALE_PARTS")
    private List<ExtRoSaleParts> ttRoSaleParts;
    @SerializedName("TT_RO_ADD_ITEM")
    private List<ExtRoAddItem> ttRoAddItem;
    /**
     * List form of the discount modes. Neither this list nor tmDiscountModeEx is derived from the
     * other.
     */
    @SerializedName("TM_DISCOUNT_MODE")
    private List<ExtDiscountMode> tmDiscountMode;
    /**
     * Shares the TT_REPAIR_ORDER key and the ExtRepairOrder type with SettleQueryRoResp, so the
     * same JSON array shape parses into either class.
     */
    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepairOrder;
    @SerializedName("TT_REPAIR_ORDER_LINK")
    private List<ExtRepairOrderLink> ttRepairOrderLink;
    /**
     * Uses ExtRoAssign from the settlement package, unlike the reception package types of the
     * neighbouring order lists.
     */
    @SerializedName("TT_RO_ASSIGN")
    private List<ExtRoAssign> ttRoAssign;
    @SerializedName("TT_RO_LABOUR")
    private List<ExtRoLabour> ttRoLabour;

    public ExtDiscountMode getTmDiscountModeEx() {
        return tmDiscountModeEx;
    }

    public void setTmDiscountModeEx(ExtDiscountMode tmDiscountModeEx) {
        this.tmDiscountModeEx = tmDiscountModeEx;
    }

    public ExtBasicInfo getRepairType() {
        return repairType;
    }

    public void setRepairType(ExtBasicInfo repairType) {
        this.repairType = repairType;
    }

    public List<ExtRoSaleParts> getTtRoSaleParts() {
        return ttRoSaleParts;
    }

    public void setTtRoSaleParts(List<ExtRoSaleParts> ttRoSaleParts) {
        this.ttRoSaleParts = ttRoSaleParts;
    }

    public List<ExtRoRepairParts> getTtRoRepairParts() {
        return ttRoRepairParts;
    }

    public void setTtRoRepairParts(List<ExtRoRepairParts> ttRoRepairParts) {
        this.ttRoRepairParts = ttRoRepairParts;
    }

    public List<ExtRoAddItem> getTtRoAddItem() {
        return ttRoAddItem;
    }

    public void setTtRoAddItem(List<ExtRoAddItem> ttRoAddItem) {
        this.ttRoAddItem = ttRoAddItem;
    }

    public List<ExtDiscountMode> getTmDiscountMode() {
        return tmDiscountMode;
    }

    public void setTmDiscountMode(List<ExtDiscountMode> tmDiscountMode) {
        this.tmDiscountMode = tmDiscountMode;
    }

    public List<ExtRepairOrder> getTtRepairOrder() {
        return ttRepairOrder;
    }

    public void setTtRepairOrder(List<ExtRepairOrder> ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }

    public List<ExtRepairOrderLink> getTtRepairOrderLink() {
        return ttRepairOrderLink;
    }

    public void setTtRepairOrderLink(List<ExtRepairOrderLink> ttRepairOrderLink) {
        this.ttRepairOrderLink = ttRepairOrderLink;
    }

    public List<ExtRoAssign> getTtRoAssign() {
        return ttRoAssign;
    }

    public void setTtRoAssign(List<ExtRoAssign> ttRoAssign) {
        this.ttRoAssign = ttRoAssign;
    }

    public List<ExtRoLabour> getTtRoLabour() {
        return ttRoLabour;
    }

    public void setTtRoLabour(List<ExtRoLabour> ttRoLabour) {
        this.ttRoLabour = ttRoLabour;
    }
}

/*
 * Holds one full reception-sheet detail reply as seven separate lists. Gson binds each list to a
 * JSON key through @SerializedName, such as TT_REPAIR_ORDER to ExtRepairOrder rows or TT_RO_LABOUR
 * to ExtRoLabour rows. Gson fills the private fields directly, so the getters and setters serve
 * only Java callers. A key absent from the JSON leaves its field null rather than an empty list,
 * so callers must check before iterating.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车单权删详情数据
 */
@ResponseModel
public class ReceptionSheetQueryDetailMaxResp extends BaseResponse implements Serializable {
    /**
     * TT_REPAIR_ORDER : []
     * TT_REPAIR_ORDER_LINK : []
     * TT_RO_LABOUR : []
     * TT_RO_REPAIR_PARTS : []
     * TT_RO_ADD_ITEM : []
     * TT_RO_ASSIGN : []
     */

    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepairOrder;
    @SerializedName("TT_REPAIR_ORDER_LINK")
    private List<ExtRepairOrderLink> ttRepairOrderLink;
    @SerializedName("TT_RO_LABOUR")
    private List<ExtRoLabour> ttRoLabour;
    @SerializedName("TT_RO_REPAIR_PARTS")
    private List<ExtRoRepairParts> ttRoRepairParts;
    @SerializedName("TT_RO_ADD_ITEM")
    private List<ExtRoAddItem> ttRoAddItem;
    /**
     * ExtRoAssign here comes from the settlement extendpo package, while every other row type in
     * this class comes from the reception package.
     */
    @SerializedName("TT_RO_ASSIGN")
    private List<ExtRoAssign> ttRoAssign;
    /**
     * TT_RO_SALE_PARTS is a seventh key beyond the six named in the comment above, and its rows
     * are ExtRoSaleParts.
     */
    @SerializedName("TT_RO_SALE_PARTS")
    private List<ExtRoSaleParts> ttRoSaleParts;/**销售*/

    /**
     * Each setter stores the caller's list itself and each getter returns that same list, so
     * changes made through either side show in both.
     */
    public List<ExtRoSaleParts> getTtRoSaleParts() {
        return ttRoSaleParts;
    }

    public void setTtRoSaleParts(List<ExtRoSaleParts> ttRoSaleParts) {
        this.ttRoSaleParts = ttRoSaleParts;
    }

    public List<ExtRoAssign> getTtRoAssign() {
        return ttRoAssign;
    }

    public List<ExtRoLabour> getTtRoLabour() {
        return ttRoLabour;
    }

    public List<ExtRoRepairParts> getTtRoRepairParts() {
        return ttRoRepairParts;
    }


    public List<ExtRepairOrder> getTtRepairOrder() {
        return ttRepairOrder;
    }

    public List<ExtRepairOrderLink> getTtRepairOrderLink() {
        return ttRepairOrderLink;
    }

    public void setTtRepairOrder(List<ExtRepairOrder> ttRepairOrder) {
        this.ttRepairOrder = ttRepairOrder;
    }

    public void setTtRepairOrderLink(List<ExtRepairOrderLink> ttRepairOrderLink) {
        this.ttRepairOrderLink = ttRepairOrderLink;
    }

    public void setTtRoAssign(List<ExtRoAssign> ttRoAssign) {
        this.ttRoAssign = ttRoAssign;
    }

    public void setTtRoLabour(List<ExtRoLabour> ttRoLabour) {
        this.ttRoLabour = ttRoLabour;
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

}

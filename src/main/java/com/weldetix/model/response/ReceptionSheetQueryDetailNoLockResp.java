/*
 * Uses the same seven JSON keys as ReceptionSheetQueryDetailMaxResp but parses some of them into
 * different row types. Repair orders, labour and repair parts become ExtRepairOrder, ExtROLabour
 * and ExtRORepairParts from the parts extendpo package, and assignments become the reception
 * package's ExtRoAssign. Because the keys match, one JSON reply can be parsed into either class,
 * and only the row types differ. Gson writes the fields directly, and a missing key leaves its
 * field null.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.parts.extendpo.ExtROLabour;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车单权删详情数据（不需要加锁）
 */
public class ReceptionSheetQueryDetailNoLockResp extends BaseResponse implements Serializable {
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
    /**
     * ExtROLabour, with capital RO, is the parts-package type, not the reception ExtRoLabour used
     * by the other detail reply.
     */
    @SerializedName("TT_RO_LABOUR")
    private List<ExtROLabour> ttRoLabour;
    @SerializedName("TT_RO_REPAIR_PARTS")
    private List<ExtRORepairParts> ttRoRepairParts;
    @SerializedName("TT_RO_ADD_ITEM")
    private List<ExtRoAddItem> ttRoAddItem;
    @SerializedName("TT_RO_ASSIGN")
    private List<ExtRoAssign> ttRoAssign;
    /**
     * Sale-part rows keep the reception ExtRoSaleParts type, the same as in the other detail
     * reply.
     */
    @SerializedName("TT_RO_SALE_PARTS")
    private List<ExtRoSaleParts> ttRoSaleParts;/**销售*/

    /**
     * Setters keep the given list itself and getters return it, so this response and its caller
     * share one list.
     */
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

    public List<ExtROLabour> getTtRoLabour() {
        return ttRoLabour;
    }

    public void setTtRoLabour(List<ExtROLabour> ttRoLabour) {
        this.ttRoLabour = ttRoLabour;
    }

    public List<ExtRORepairParts> getTtRoRepairParts() {
        return ttRoRepairParts;
    }

    public void setTtRoRepairParts(List<ExtRORepairParts> ttRoRepairParts) {
        this.ttRoRepairParts = ttRoRepairParts;
    }

    public List<ExtRoSaleParts> getTtRoSaleParts() {
        return ttRoSaleParts;
    }

    public void setTtRoSaleParts(List<ExtRoSaleParts> ttRoSaleParts) {
        this.ttRoSaleParts = ttRoSaleParts;
    }

    public List<ExtRoAddItem> getTtRoAddItem() {
        return ttRoAddItem;
    }

    public void setTtRoAddItem(List<ExtRoAddItem> ttRoAddItem) {
        this.ttRoAddItem = ttRoAddItem;
    }

    public List<ExtRoAssign> getTtRoAssign() {
        return ttRoAssign;
    }

    public void setTtRoAssign(List<ExtRoAssign> ttRoAssign) {
        this.ttRoAssign = ttRoAssign;
    }
}

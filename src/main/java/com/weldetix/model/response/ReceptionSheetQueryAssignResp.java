/*
 * Gathers the lists returned when a repair order's assignment is queried, seven of them in all,
 * covering the order itself and its labour lines and parts. Gson fills each list from its own TT_
 * key and leaves it null when that key is absent. The class does not relate rows across lists, so
 * joining them is up to the caller. It is Serializable but declares no serialVersionUID, so the
 * derived value changes with the class shape.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class ReceptionSheetQueryAssignResp extends BaseResponse implements Serializable {
    /**
     * Order links and assignments are read separately; nothing here keeps them in step with
     * ttRepaidOrder.
     */
    @SerializedName("TT_REPAIR_ORDER_LINK")
    private List<ExtRepairOrderLink> ttRepairOrderLink;
    @SerializedName("TT_RO_ASSIGN")
    private List<ExtRoAssign> ttRoAssign;
    @SerializedName("TT_RO_LABOUR")
    private List<ExtRoLabour> ttRoLabour;
    /**
     * The Java name differs from the wire key: Gson reads and writes TT_REPAIR_ORDER, while the
     * getter and setter follow the field's spelling. This ExtRepairOrder is the reception
     * package's type, not the parts-package class of the same simple name used for TT_REPAIR_ORDER
     * in the add response.
     */
    @SerializedName("TT_REPAIR_ORDER")
    private List<ExtRepairOrder> ttRepaidOrder;
    @SerializedName("TT_RO_ADD_ITEM")
    private List<ExtRoAddItem> ttRoAddItem;
    @SerializedName("TT_RO_REPAIR_PARTS")
    private List<ExtRoRepairParts> ttRoRepairParts;
    @SerializedName("TT_RO_SALE_PARTS")
    private List<ExtRoSaleParts> ttRoSaleParts;

    /**
     * Accessors pass list references through unchanged, with no copies and no conversion of null
     * to an empty list.
     */
    public List<ExtRoSaleParts> getTtRoSaleParts() {
        return ttRoSaleParts;
    }

    public void setTtRoSaleParts(List<ExtRoSaleParts> ttRoSaleParts) {
        this.ttRoSaleParts = ttRoSaleParts;
    }

    public List<ExtRepairOrder> getTtRepaidOrder() {
        return ttRepaidOrder;
    }

    public List<ExtRoAddItem> getTtRoAddItem() {
        return ttRoAddItem;
    }

    public List<ExtRepairOrderLink> getTtRepairOrderLink() {
        return ttRepairOrderLink;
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

    public void setTtRepaidOrder(List<ExtRepairOrder> ttRepaidOrder) {
        this.ttRepaidOrder = ttRepaidOrder;
    }

    public void setTtRoAddItem(List<ExtRoAddItem> ttRoAddItem) {
        this.ttRoAddItem = ttRoAddItem;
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
}

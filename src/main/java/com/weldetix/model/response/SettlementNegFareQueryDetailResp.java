/*
 * Collects the detail of one negative settlement from a single reply: one ExtBalanceAccounts
 * object and seven lists, each bound by Gson to its own JSON key. Gson binds by field, so the
 * scattered order of the accessors below has no effect on parsing. Every field starts as null and
 * stays null when its key is missing from the reply. Setters store the given reference as is, so
 * later changes to a passed list show through the getters.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceAddItem;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceSalePart;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.settlement.extendpo.ExtBalanceAccounts;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.extendpo.ExtBalanceRepairParts;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：负结算信息查询-Response
 */
@ResponseModel
public class SettlementNegFareQueryDetailResp extends BaseResponse implements Serializable {

    /**
     * 负结算-车主信息
     */
    @SerializedName("TT_BALANCE_ACCOUNTS")
    private ExtBalanceAccounts ttBalanceAccounts;
    /**
     * 负结算-工时费
     */
    @SerializedName("TT_BALANCE_LABOUR")
    private List<ExtBalanceLabour> ttBalanceLabour;
    /**
     * 负结算-维修配件
     */
    @SerializedName("TT_BALANCE_REPAIR_PARTS")
    private List<ExtBalanceRepairParts> ttBalanceRepairParts;
    /**
     * 负结算-维修项目
     */
    @SerializedName("TT_BALANCE_MANAGE")
    private List<ExtBalanceManage> ttBalanceManage;

    /**
     * 负结算-销售配件
     */
    @SerializedName("TT_BALANCE_SALE_PART")
    private List<ExtBalanceSalePart> ttBalanceSalePart;

    /**
     * 负结算-其它项目
     */
    @SerializedName("TT_BALANCE_ADD_ITEM")
    private List<ExtBalanceAddItem> ttBalanceAddItem;

    /**
     * Uses ExtRoBalanced from the settlement package rather than the asc one imported by
     * SettlementNegFareQueryResp, though both read the key TT_RO_BALANCED.
     */
    @SerializedName("TT_RO_BALANCED")
    private List<ExtRoBalanced> ttRoBalanced;
    /**
     * Same key and element type as the link list in SettlementFareInitResp, so one JSON array
     * shape fits both classes.
     */
    @SerializedName("TT_REPAIR_ORDER_LINK")
    private List<ExtRepairOrderLink> ttRepairOrderLink;

    /**
     * Returns the stored list itself, or null when the reply had no TT_BALANCE_ADD_ITEM key.
     */
    public List<ExtBalanceAddItem> getTtBalanceAddItem() {
        return ttBalanceAddItem;
    }

    /**
     * 负结算-其它项目
     */
    public void setTtBalanceAddItem(List<ExtBalanceAddItem> ttBalanceAddItem) {
        this.ttBalanceAddItem = ttBalanceAddItem;
    }

    /**
     * 负结算-维修项目
     */
    public List<ExtBalanceManage> getTtBalanceManage() {
        return ttBalanceManage;
    }
    /**
     * 负结算-维修项目
     */
    public void setTtBalanceManage(List<ExtBalanceManage> ttBalanceManage) {
        this.ttBalanceManage = ttBalanceManage;
    }

    /**
     * 负结算-销售配件
     */
    public List<ExtBalanceSalePart> getTtBalanceSalePart() {
        return ttBalanceSalePart;
    }

    /**
     * 负结算-销售配件
     */
    public void setTtBalanceSalePart(List<ExtBalanceSalePart> ttBalanceSalePart) {
        this.ttBalanceSalePart = ttBalanceSalePart;
    }

    /**
     * 负结算-车主信息
     */
    public ExtBalanceAccounts getTtBalanceAccounts() {
        return ttBalanceAccounts;
    }
    /**
     * 负结算-车主信息
     */
    public void setTtBalanceAccounts(ExtBalanceAccounts ttBalanceAccounts) {
        this.ttBalanceAccounts = ttBalanceAccounts;
    }

    /**
     * 负结算-工时费
     */
    public List<ExtBalanceLabour> getTtBalanceLabour() {
        return ttBalanceLabour;
    }

    /**
     * Returns null when the reply carried no TT_RO_BALANCED key; no empty list is put in its
     * place.
     */
    public List<ExtRoBalanced> getTtRoBalanced() {
        return ttRoBalanced;
    }

    /**
     * Returns the stored link list unchanged, or null if TT_REPAIR_ORDER_LINK was absent.
     */
    public List<ExtRepairOrderLink> getTtRepairOrderLink() {
        return ttRepairOrderLink;
    }

    /**
     * 负结算-工时费
     */
    public void setTtBalanceLabour(List<ExtBalanceLabour> ttBalanceLabour) {
        this.ttBalanceLabour = ttBalanceLabour;
    }

    /**
     * Replaces the reference only; nothing is copied or validated.
     */
    public void setTtRoBalanced(List<ExtRoBalanced> ttRoBalanced) {
        this.ttRoBalanced = ttRoBalanced;
    }

    /**
     * Stores the reference directly, so passing null clears the field.
     */
    public void setTtRepairOrderLink(List<ExtRepairOrderLink> ttRepairOrderLink) {
        this.ttRepairOrderLink = ttRepairOrderLink;
    }

    /**
     * 负结算-维修配件
     */
    public List<ExtBalanceRepairParts> getTtBalanceRepairParts() {
        return ttBalanceRepairParts;
    }
    /**
     * 负结算-维修配件
     */
    public void setTtBalanceRepairParts(List<ExtBalanceRepairParts> ttBalanceRepairParts) {
        this.ttBalanceRepairParts = ttBalanceRepairParts;
    }
}

/*
 * Holds one repair-order part line with twenty-three public text fields: identity, quantity, cost,
 * sale and claim prices, amounts, price rate and type, storage, and the status and display values
 * used when editing. Most fields have setters; claimPrice, isMainPart, partCostAmount,
 * partCostPrice, receiver and repairPartId are read-only through getters. Every numeric value is a
 * string, and nothing in the class computes one value from another or checks that they agree, so
 * whatever loads or edits a row is responsible for keeping prices, quantities and amounts
 * consistent.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * 维修配件 (TT_RO_REPAIR_PARTS). repairPartStatus A/U/D marks rows to send; display*, tempPrice are kept for the parts tab.
 */
public class RoRepairParts implements Serializable {
    /**
     * amount and salePrice sit beside partSaleAmount and partSalePrice, and nothing in this class
     * relates one pair to the other.
     */
    public String amount;
    public String chargeMode;
    public String claimPrice;
    /**
     * The property is named displayAmout, matching getDisplayAmout and setDisplayAmout, so binding
     * code must use this exact spelling; a lookup by displayAmount finds nothing.
     */
    public String displayAmout;
    public String displayPrice;
    public String isMainPart;
    public String partCostAmount;
    public String partCostPrice;
    public String partName;
    public String partNo;
    public String partQuantity;
    /**
     * Nothing here recomputes partSaleAmount when setPartQuantity or setPartSalePrice changes the
     * other two. A quantity of 2 at 15.50 stays paired with any stored amount, so the three values
     * can disagree unless the caller updates all of them together.
     */
    public String partSaleAmount;
    public String partSalePrice;
    public String priceRate;
    public String priceType;
    public String receiver;
    public String repairPartId;
    /**
     * setRepairPartStatus accepts any string or null; nothing in the class limits it to the status
     * codes.
     */
    public String repairPartStatus;
    public String salePrice;
    public String sgmTag;
    public String storageCode;
    public String tempPrice;
    public String unit;

    public String getAmount() {
        return amount;
    }

    /**
     * Each setter in this class stores its argument unchanged, null included, with no numeric or
     * format check.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getClaimPrice() {
        return claimPrice;
    }

    public String getDisplayAmout() {
        return displayAmout;
    }

    public void setDisplayAmout(String displayAmout) {
        this.displayAmout = displayAmout;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getIsMainPart() {
        return isMainPart;
    }

    public String getPartCostAmount() {
        return partCostAmount;
    }

    public String getPartCostPrice() {
        return partCostPrice;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartQuantity() {
        return partQuantity;
    }

    public void setPartQuantity(String partQuantity) {
        this.partQuantity = partQuantity;
    }

    public String getPartSaleAmount() {
        return partSaleAmount;
    }

    public void setPartSaleAmount(String partSaleAmount) {
        this.partSaleAmount = partSaleAmount;
    }

    public String getPartSalePrice() {
        return partSalePrice;
    }

    public void setPartSalePrice(String partSalePrice) {
        this.partSalePrice = partSalePrice;
    }

    public String getPriceRate() {
        return priceRate;
    }

    public void setPriceRate(String priceRate) {
        this.priceRate = priceRate;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRepairPartId() {
        return repairPartId;
    }

    public String getRepairPartStatus() {
        return repairPartStatus;
    }

    public void setRepairPartStatus(String repairPartStatus) {
        this.repairPartStatus = repairPartStatus;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSgmTag() {
        return sgmTag;
    }

    public void setSgmTag(String sgmTag) {
        this.sgmTag = sgmTag;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public String getTempPrice() {
        return tempPrice;
    }

    public void setTempPrice(String tempPrice) {
        this.tempPrice = tempPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

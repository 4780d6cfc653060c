/*
 * Holds one sold-part row as plain public fields with read-only getters and no setters, so values
 * arrive by direct assignment to the fields or by a reflective mapper. Quantity, cost amount, sale
 * amount and unit sale price are Double, so each is null until it is set.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * 销售配件 (TT_RO_SALE_PARTS); the amounts are numbers.
 */
public class RoSalePartsDB implements Serializable {
    public String chargeMode;
    public Double partCostAmount;
    public String partName;
    public String partNo;
    public Double partQuantity;
    public Double partSaleAmount;
    public Double partSalePrice;
    /**
     * salePrice is kept as text beside the numeric partSalePrice; they are separate fields and
     * nothing here keeps them in step.
     */
    public String salePrice;
    public String storageCode;
    public String unit;

    public String getChargeMode() {
        return chargeMode;
    }

    public Double getPartCostAmount() {
        return partCostAmount;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public Double getPartQuantity() {
        return partQuantity;
    }

    public Double getPartSaleAmount() {
        return partSaleAmount;
    }

    public Double getPartSalePrice() {
        return partSalePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public String getUnit() {
        return unit;
    }
}

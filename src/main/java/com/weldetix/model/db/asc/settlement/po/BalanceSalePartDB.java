/*
 * Describes one sold part: its part number and name, storage code, unit, quantity, unit price and
 * sale amount, all kept as text and read through getters only. Nothing here ties quantity and
 * price to the sale amount; each is stored as loaded.
 */
package com.weldetix.model.db.asc.settlement.po;

import java.io.Serializable;

public class BalanceSalePartDB implements Serializable {
    public String partName;
    public String partNo;
    public String partQuantity;
    public String partSaleAmount;
    public String partSalePrice;
    public String storageCode;
    public String unit;

    public String getPartName() {
        return partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartQuantity() {
        return partQuantity;
    }

    public String getPartSaleAmount() {
        return partSaleAmount;
    }

    public String getPartSalePrice() {
        return partSalePrice;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public String getUnit() {
        return unit;
    }
}

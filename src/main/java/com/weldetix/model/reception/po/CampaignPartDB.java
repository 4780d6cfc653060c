/*
 * Describes one campaign part: number, name, unit, quantity, unit price and amount, all as text
 * with getters only. The class does not compute amount from quantity and unit price; it keeps
 * whatever value was loaded.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class CampaignPartDB implements Serializable {
    public String amount;
    public String partName;
    public String partNo;
    public String quantity;
    public String unit;
    public String unitPrice;

    public String getAmount() {
        return amount;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}

/*
 * Holds one repair part of a claim: part number, name and quantity, the isMainPart flag, and
 * lineNoSum, the claim line number also found on warranty add-item rows. All are text with getters
 * only.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class BalanceRepairPartsDB implements Serializable {
    public String isMainPart;
    public String lineNoSum;
    public String partName;
    public String partNo;
    public String partQuantity;

    public String getIsMainPart() {
        return isMainPart;
    }

    public String getLineNoSum() {
        return lineNoSum;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartQuantity() {
        return partQuantity;
    }
}

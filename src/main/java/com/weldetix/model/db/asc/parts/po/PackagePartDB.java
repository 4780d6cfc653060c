/*
 * Serializable link of a part to a package, with read-only getters; amount and partQuantity are
 * Strings and need parsing before arithmetic.
 */
package com.weldetix.model.db.asc.parts.po;

import java.io.Serializable;

public class PackagePartDB implements Serializable {
    public String amount;
    public String packageId;
    public String partNo;
    public String partQuantity;
    public String storageCode;

    public String getAmount() {
        return amount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartQuantity() {
        return partQuantity;
    }

    public String getStorageCode() {
        return storageCode;
    }
}

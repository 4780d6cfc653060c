/*
 * Holds a plant number as text, read through the class's only getter.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class AccountingCycleDB implements Serializable {
    public String plantNo;

    public String getPlantNo() {
        return plantNo;
    }
}

/*
 * Holds the data for a "Customer_UpdateVinTables" request: a VIN, license and owner values, a
 * STATUS and a TABLES number. Alongside LICENSE and OWNER_NO it carries OLD_LICENSE and
 * OLD_OWNER_NO as separate fields, so both values of each pair travel together. The accessors read
 * and write the same public fields and check nothing.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Customer_UpdateVinTables")
public class CustomerUpdateVinTablesReq extends BaseRequest {
    public String LICENSE;
    /**
     * Setting LICENSE or OWNER_NO does not touch these OLD_ fields; each field of a pair must be
     * filled by its own setter.
     */
    public String OLD_LICENSE;
    public String OLD_OWNER_NO;
    public String OWNER_NAME;
    public String OWNER_NO;
    public Integer OWNER_PROPERTY;
    /**
     * STATUS and TABLES are boxed Integers, so leaving them unset keeps them null, not 0.
     */
    public Integer STATUS;
    public Integer TABLES;
    public String VIN;

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public String getOWNER_NAME() {
        return OWNER_NAME;
    }

    public Integer getOWNER_PROPERTY() {
        return OWNER_PROPERTY;
    }

    public String getOLD_LICENSE() {
        return OLD_LICENSE;
    }

    public String getOLD_OWNER_NO() {
        return OLD_OWNER_NO;
    }

    public Integer getSTATUS() {
        return STATUS;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public String getVIN() {
        return VIN;
    }

    public Integer getTABLES() {
        return TABLES;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public void setOWNER_PROPERTY(Integer OWNER_PROPERTY) {
        this.OWNER_PROPERTY = OWNER_PROPERTY;
    }

    public void setOLD_LICENSE(String OLD_LICENSE) {
        this.OLD_LICENSE = OLD_LICENSE;
    }

    public void setOLD_OWNER_NO(String OLD_OWNER_NO) {
        this.OLD_OWNER_NO = OLD_OWNER_NO;
    }

    public void setSTATUS(Integer STATUS) {
        this.STATUS = STATUS;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setTABLES(Integer TABLES) {
        this.TABLES = TABLES;
    }
}

/*
 * Carries VIN, LICENSE, MILEAGE, CLAIM_TYPE and DATE for the Warranty_VehicleBlockByVinSearch
 * action, each a public field with a getter and setter that only read or assign it.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Warranty_VehicleBlockByVinSearch")
public class WarrantyVehicleBlockByVinSearchReq extends BaseRequest {

    public String VIN;
    public String LICENSE;
    /**
     * MILEAGE is a boxed Double, null until set, and no range is enforced.
     */
    public Double MILEAGE;
    public String CLAIM_TYPE;// 索赔类型
    /**
     * DATE is plain text; no format is parsed or enforced here.
     */
    public String DATE;

    public String getVIN() {
        return VIN;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public Double getMILEAGE() {
        return MILEAGE;
    }

    public String getCLAIM_TYPE() {
        return CLAIM_TYPE;
    }

    public String getDATE() {
        return DATE;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setMILEAGE(Double MILEAGE) {
        this.MILEAGE = MILEAGE;
    }

    public void setCLAIM_TYPE(String CLAIM_TYPE) {
        this.CLAIM_TYPE = CLAIM_TYPE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

}

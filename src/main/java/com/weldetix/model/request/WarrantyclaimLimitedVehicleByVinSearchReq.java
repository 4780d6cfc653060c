/*
 * Carries VIN and Precise_Query for the Warranty_claimLimitedVehicleByVinSearch action; its fields
 * are private, so code outside the class reaches them only through the accessors.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action="Warranty_claimLimitedVehicleByVinSearch")
public class WarrantyclaimLimitedVehicleByVinSearchReq extends BaseRequest{

    private String VIN;
    /**
     * 是否精确查询
     */
    private String Precise_Query;


    public String getVIN() {
        return VIN;
    }
    public String getPrecise_Query() {
        return Precise_Query;
    }
    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
    public void setPrecise_Query(String precise_Query) {
        // The parameter precise_Query differs in case from the field, so the bare assignment
        // reaches the field without this.
        Precise_Query = precise_Query;
    }


}

/*
 * Carries LICENSE and VIN for the Settlement_QueryRepairHistoryAllPlant action. Both are public
 * Strings with accessors that only read or assign them, and nothing here requires either one to be
 * set.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Settlement_QueryRepairHistoryAllPlant")
public class SettlementQueryRepairHistoryAllPlantReq extends BaseRequest {

    public String LICENSE;
    public String VIN;

    public String getLICENSE(){
        return LICENSE;
    }

    public String getVIN(){
        return VIN;
    }

    public void setLICENSE(String LICENSE){
        this.LICENSE = LICENSE;
    }

    public void setVIN(String VIN){
        this.VIN = VIN;
    }

}

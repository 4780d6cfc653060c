/*
 * Carries BALANCE_NO and ALL_PLANT for the Settlement_NegFareQueryDetail action as public Strings
 * with accessors that only read or assign them.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Settlement_NegFareQueryDetail")
public class SettlementNegFareQueryDetailReq extends BaseRequest {

    public String BALANCE_NO;
    /**
     * ALL_PLANT is free text, not a boolean; no value is checked or defaulted here.
     */
    public String ALL_PLANT;

    public String getBALANCE_NO(){
        return BALANCE_NO;
    }

    public String getALL_PLANT(){
        return ALL_PLANT;
    }

    public void setBALANCE_NO(String BALANCE_NO){
        this.BALANCE_NO = BALANCE_NO;
    }

    public void setALL_PLANT(String ALL_PLANT){
        this.ALL_PLANT = ALL_PLANT;
    }

}

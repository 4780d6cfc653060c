/*
 * Carries an RO_NO and a VIN for the Settle_QueryRo action, each a public String that stays null
 * until it is assigned directly or through its setter.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Settle_QueryRo")
public class SettleQueryRoReq extends BaseRequest {

    public String RO_NO;
    public String VIN;

    public String getVIN(){
        return VIN;
    }

    public String getRO_NO(){
        return RO_NO;
    }

    public void setVIN(String VIN){
        this.VIN = VIN;
    }

    public void setRO_NO(String RO_NO){
        this.RO_NO = RO_NO;
    }

}

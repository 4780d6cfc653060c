/*
 * Holds six criteria for the Reception_SheetQueryControl action: four String identifiers and two
 * Integer tags. Each is a public field with a getter and setter that pass the value through
 * unchanged and accept null.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_SheetQueryControl")
public class ReceptionSheetQueryControlReq extends BaseRequest {
    public String VIN;
    public String LICENSE;
    public String ENGINE_NO;
    public String OWNER_NO;
    /**
     * The tags are Integer rather than int, so null can be stored and returned. Code that unboxes
     * them must handle that case, or it throws NullPointerException.
     */
    public Integer REPAIR_ORDER_TAG;
    public Integer BALANCE_TAG;

    public String getVIN() {
        return VIN;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public String getENGINE_NO() {
        return ENGINE_NO;
    }

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public Integer getREPAIR_ORDER_TAG() {
        return REPAIR_ORDER_TAG;
    }

    public Integer getBALANCE_TAG() {
        return BALANCE_TAG;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setENGINE_NO(String ENGINE_NO) {
        this.ENGINE_NO = ENGINE_NO;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public void setREPAIR_ORDER_TAG(Integer REPAIR_ORDER_TAG) {
        this.REPAIR_ORDER_TAG = REPAIR_ORDER_TAG;
    }

    public void setBALANCE_TAG(Integer BALANCE_TAG) {
        this.BALANCE_TAG = BALANCE_TAG;
    }
}

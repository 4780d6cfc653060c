/*
 * Holds ten String inputs for the Settlement_FareInit action as public fields, each mirrored by a
 * getter and setter that only read or assign it, with no checks or defaults.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

/**
 * Request for action Settlement_FareInit. Like SettlementFareBalanceReq, these fields belong to
 * each instance, so two requests built side by side keep separate values. All of them are strings,
 * codes and tags included, and they stay null until set.
 */
@RequestModel(action = "Settlement_FareInit")
public class SettlementFareInitReq extends BaseRequest {

    public String BALANCE_TAG;
    public String RO_NO;
    public String TABSTATUS;
    public String VIN;
    public String MODEL;
    /**
     * TABLE_NAME, NO_NAME, NO_VALUE and LOCK_NAME are carried as given; nothing here validates
     * them or relates one to another.
     */
    public String TABLE_NAME;
    public String NO_NAME;
    public String NO_VALUE;
    public String LOCK_NAME;
    public String REPAIR_TYPE_CODE;

    /**
     * Accessor names keep the field's capitals, so the JavaBeans property for BALANCE_TAG is
     * BALANCE_TAG. SettlementFareBalanceReq's camel-case getRoNo gives roNo instead, so the two
     * classes expose RO_NO under different bean names.
     */
    public String getBALANCE_TAG(){
        return BALANCE_TAG;
    }
    public void setBALANCE_TAG(String BALANCE_TAG){
        this.BALANCE_TAG = BALANCE_TAG;
    }

    public String getRO_NO(){
        return RO_NO;
    }
    public void setRO_NO(String RO_NO){
        this.RO_NO = RO_NO;
    }

    public String getTABSTATUS(){
        return TABSTATUS;
    }
    public void setTABSTATUS(String TABSTATUS){
        this.TABSTATUS = TABSTATUS;
    }

    public String getVIN(){
        return VIN;
    }
    public void setVIN(String VIN){
        this.VIN = VIN;
    }

    public String getMODEL(){
        return MODEL;
    }
    public void setMODEL(String MODEL){
        this.MODEL = MODEL;
    }

    public String getTABLE_NAME(){
        return TABLE_NAME;
    }
    public void setTABLE_NAME(String TABLE_NAME){
        this.TABLE_NAME = TABLE_NAME;
    }

    public String getNO_NAME(){
        return NO_NAME;
    }
    public void setNO_NAME(String NO_NAME){
        this.NO_NAME = NO_NAME;
    }

    public String getNO_VALUE(){
        return NO_VALUE;
    }
    public void setNO_VALUE(String NO_VALUE){
        this.NO_VALUE = NO_VALUE;
    }

    public String getLOCK_NAME(){
        return LOCK_NAME;
    }
    public void setLOCK_NAME(String LOCK_NAME){
        this.LOCK_NAME = LOCK_NAME;
    }

    public String getREPAIR_TYPE_CODE(){
        return REPAIR_TYPE_CODE;
    }

    public void setREPAIR_TYPE_CODE(String REPAIR_TYPE_CODE){
        this.REPAIR_TYPE_CODE = REPAIR_TYPE_CODE;
    }
}

/*
 * Holds one REPAIR_ITEM_ID for the Settle_Ro_Assign action; as a boxed Long it stays null until
 * set, and unboxing it while null throws NullPointerException.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Settle_Ro_Assign")
public class SettleRoAssignReq extends BaseRequest {

    public Long REPAIR_ITEM_ID;

    public Long getREPAIR_ITEM_ID(){
        return REPAIR_ITEM_ID;
    }


    public void setREPAIR_ITEM_ID(Long REPAIR_ITEM_ID){
        this.REPAIR_ITEM_ID = REPAIR_ITEM_ID;
    }

}

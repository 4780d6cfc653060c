/*
 * Returns the saved owner record. Gson fills TM_OWNER from the JSON key of the same name because
 * no @SerializedName is present.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.OwnerDB;

import java.io.Serializable;

public class CustomerSaveOwnerResp extends BaseResponse implements Serializable {

    private OwnerDB TM_OWNER;

    public OwnerDB getTM_OWNER() {
        return TM_OWNER;
    }

    public void setTM_OWNER(OwnerDB TM_OWNER) {
        this.TM_OWNER = TM_OWNER;
    }
}

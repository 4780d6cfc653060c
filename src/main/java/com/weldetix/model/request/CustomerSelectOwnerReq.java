/*
 * Customer_SelectOwner request carrying only OWNER_NO. It has the same shape as the
 * Customer_SelectOwnerbyONO request but a different action string.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Customer_SelectOwner")
public class CustomerSelectOwnerReq extends BaseRequest {

    public String OWNER_NO;

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }
}

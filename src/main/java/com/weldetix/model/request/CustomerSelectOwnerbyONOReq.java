/*
 * Customer_SelectOwnerbyONO request with a single OWNER_NO value. It matches the
 * Customer_SelectOwner request field for field and differs only in its action.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Customer_SelectOwnerbyONO")
public class CustomerSelectOwnerbyONOReq extends BaseRequest {

    public String OWNER_NO;

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }
}

/*
 * Carries a single PACKAGE_ID for the Reception_SuitDetailEx action, readable through the public
 * field or through its getter and setter.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

/**
 * 查询套餐详情
 */
@RequestModel(action = "Reception_SuitDetailEx")
public class ReceptionSuitDetailExReq extends BaseRequest {

    public Long PACKAGE_ID;

    public Long getPACKAGE_ID() {
        return this.PACKAGE_ID;
    }

    public void setPACKAGE_ID(Long PACKAGE_ID) {
        this.PACKAGE_ID = PACKAGE_ID;
    }
}

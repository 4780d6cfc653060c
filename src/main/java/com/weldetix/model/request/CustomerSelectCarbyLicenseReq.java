/*
 * Customer_SelectCarbyLicense request carrying only LICENSE, which can be read or written directly
 * or through plain accessors that check nothing.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Customer_SelectCarbyLicense")
public class CustomerSelectCarbyLicenseReq extends BaseRequest {
    public String LICENSE;

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }
}

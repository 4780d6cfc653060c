/*
 * Carries invoice types read from TM_INVOICE_TYPE into ExtInvoiceType objects. Because it is also
 * Serializable, Java serialization of an instance needs the list and its elements to be
 * serializable at runtime.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 服务管理器 ：发票类型
 *
 */
@ResponseModel
public class InvoiceTypeQueryResp extends BaseResponse  implements Serializable{

    @SerializedName("TM_INVOICE_TYPE")
    private List<ExtInvoiceType> tmInvoiceType;

    public List<ExtInvoiceType> getTmInvoiceType() {
        return tmInvoiceType;
    }

    public void setTmInvoiceType(List<ExtInvoiceType> tmInvoiceType) {
        this.tmInvoiceType = tmInvoiceType;
    }
}

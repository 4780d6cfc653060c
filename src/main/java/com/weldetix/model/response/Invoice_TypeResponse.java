/*
 * Reads TM_INVOICE_TYPE as a list of Invoice_Type wrappers, each with a nested bean.
 * InvoiceTypeQueryResp maps the same key to ExtInvoiceType objects instead.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class Invoice_TypeResponse extends BaseResponse {

    @SerializedName("TM_INVOICE_TYPE")
    private List<Invoice_Type> mInvoice_types;

    public List<Invoice_Type> getInvoice_types() {
        return mInvoice_types;
    }

    public void setInvoice_types(List<Invoice_Type> invoice_types) {
        mInvoice_types = invoice_types;
    }
}

/*
 * Wraps one Sett_GInvoiceBean object, not a list, which Gson reads from the JSON key
 * TT_RECEIVE_MONEY. The getter returns null when that key is absent from the reply.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.google.gson.annotations.SerializedName;

@ResponseModel
public class Sett_GInvoiceResponse extends BaseResponse {

    @SerializedName("TT_RECEIVE_MONEY")
    private Sett_GInvoiceBean mSett_gInvoiceBeen;

    public Sett_GInvoiceBean getSett_gInvoiceBeen() {
        return mSett_gInvoiceBeen;
    }

    public void setSett_gInvoiceBeen(Sett_GInvoiceBean mSett_gInvoiceBeen) {
        this.mSett_gInvoiceBeen = mSett_gInvoiceBeen;
    }
}

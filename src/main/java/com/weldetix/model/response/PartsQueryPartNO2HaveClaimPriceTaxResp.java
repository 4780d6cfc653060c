/*
 * Holds the ExtPartStock list that Gson reads from TM_PART_STOCK4_HAVE_NECESSARY_QR, which is null
 * when the reply lacks that key.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.extendpo.ExtPartStock;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class PartsQueryPartNO2HaveClaimPriceTaxResp extends BaseResponse {

    @SerializedName("TM_PART_STOCK4_HAVE_NECESSARY_QR")
    private List<ExtPartStock> tmPartStock4HaveNecessary;

    /**
     * The getter is named getTmPartStock, unlike its setter, yet it returns the same
     * TM_PART_STOCK4_HAVE_NECESSARY_QR field.
     */
    public List<ExtPartStock> getTmPartStock() {
        return tmPartStock4HaveNecessary;
    }

    public void setTmPartStock4HaveNecessary(List<ExtPartStock> tmPartStock4HaveNecessary) {
        this.tmPartStock4HaveNecessary = tmPartStock4HaveNecessary;
    }
}

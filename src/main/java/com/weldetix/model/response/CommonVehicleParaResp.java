/*
 * Holds vehicle parameter lists returned together: brands, series and models. Gson binds each list
 * from the JSON array named in its @SerializedName. The three lists are stored separately, and
 * nothing in this class links a model to its series or a series to its brand, so any such lookup
 * happens in the caller.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class CommonVehicleParaResp extends BaseResponse {

    @SerializedName("TM_BRAND")
    private List<ExtBrand> tmBrand;

    @SerializedName("TM_SERIES")
    private List<ExtSeries> tmSeries;

    @SerializedName("TM_MODEL")
    private List<ExtModel> tmModel;

    public List<ExtBrand> getTmBrand() {
        return tmBrand;
    }

    public List<ExtSeries> getTmSeries() {
        return tmSeries;
    }

    public List<ExtModel> getTmModel() {
        return tmModel;
    }

    public void setTmBrand(List<ExtBrand> tmBrand) {
        this.tmBrand = tmBrand;
    }

    public void setTmSeries(List<ExtSeries> tmSeries) {
        this.tmSeries = tmSeries;
    }

    public void setTmModel(List<ExtModel> tmModel) {
        this.tmModel = tmModel;
    }

}

/*
 * Holds the ExtROLabour rows that Gson maps from TT_RO_LABOUR. Because it is Serializable, an
 * instance can be written with Java serialization only when the list and its rows are serializable
 * at runtime.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.extendpo.ExtROLabour;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class PartsQueryROLabourResp extends BaseResponse implements Serializable{
    @SerializedName("TT_RO_LABOUR")
    private List<ExtROLabour> ttRoLabour;

    public List<ExtROLabour> getTtRoLabour() {
        return ttRoLabour;
    }

    public void setTtRoLabour(List<ExtROLabour> ttRoLabour) {
        this.ttRoLabour = ttRoLabour;
    }
}

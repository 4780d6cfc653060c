/*
 * Carries only the TT_RO_LABOUR array of a reply, which Gson parses into ExtRoLabour rows. The
 * field stays null when the key is absent, and the setter stores the caller's list without copying
 * it.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceptionSheetQueryFinishAssignResp extends BaseResponse implements Serializable {


    /**
     * TT_RO_LABOUR : []
     */

    @SerializedName("TT_RO_LABOUR")
    private List<ExtRoLabour> ttRoLabour;

    public List<ExtRoLabour> getTtRoLabour() {
        return ttRoLabour;
    }

    public void setTtRoLabour(List<ExtRoLabour> ttRoLabour) {
        this.ttRoLabour = ttRoLabour;
    }
}

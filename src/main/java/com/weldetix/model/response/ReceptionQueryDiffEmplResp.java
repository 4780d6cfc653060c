/*
 * Carries the ExtEmployee rows from the TM_EMPLOYEE array with a plain getter and setter; it maps
 * that key the same way as ReceptionCancelSubmitInitResp, with no wrapper per entry.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class ReceptionQueryDiffEmplResp extends BaseResponse implements Serializable {
    @SerializedName("TM_EMPLOYEE")
    private List<ExtEmployee> tmEmployee;

    public List<ExtEmployee> getTmEmployee() {
        return tmEmployee;
    }

    public void setTmEmployee(List<ExtEmployee> tmEmployee) {
        this.tmEmployee = tmEmployee;
    }
}

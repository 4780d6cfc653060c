/*
 * Wraps the list that Gson reads from TM_FREE_CHARGE_TYPE, together with the fields inherited from
 * BaseResponse.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.system.extendpo.ExtFreeChargeType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务管理器 ：
 *
 */
@ResponseModel
public class FreeChargeTypeQueryResp extends BaseResponse {

    /**
     * Elements are the system-package ExtFreeChargeType, while PartsInitResp reads the same key
     * into a different class from the parts package.
     */
    @SerializedName("TM_FREE_CHARGE_TYPE")
    private List<ExtFreeChargeType> tmFreeChargeType;

    public List<ExtFreeChargeType> getTmFreeChargeType() {
        return tmFreeChargeType;
    }

    public void setTmFreeChargeType(List<ExtFreeChargeType> tmFreeChargeType) {
        this.tmFreeChargeType = tmFreeChargeType;
    }

}

/*
 * Parses the TM_EMPLOYEE array of a technician query into ExtQueryTechDB rows held in tmTech.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtQueryTechDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车单技师查询实体类
 */
@ResponseModel
public class ReceptionSheetQueryTechResp extends BaseResponse implements Serializable {

    /**
     * TM_EMPLOYEE : []
     */

    @SerializedName("TM_EMPLOYEE")
    private List<ExtQueryTechDB> tmTech;

    public List<ExtQueryTechDB> getTmTech() {return tmTech;}

    /**
     * The setter is named setTmVehicle yet writes tmTech. Gson sets the field directly, so the
     * name has no effect on parsing.
     */
    public void setTmVehicle(List<ExtQueryTechDB> tmTech){this.tmTech = tmTech;}

}

/*
 * Holds the QrAscRelationDB rows from TT_QR_ASC_RELATION. The accessors are named getTmPartModel
 * and setTmPartModel, but they read and write this relation list. It carries no @ResponseModel
 * marker.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.parts.po.QrAscRelationDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartQrCodeCheckResp extends BaseResponse{
    @SerializedName("TT_QR_ASC_RELATION")
    private List<QrAscRelationDB> tmQrAscRelationDB;

    public List<QrAscRelationDB> getTmPartModel() {
        return tmQrAscRelationDB;
    }

    public void setTmPartModel(List<QrAscRelationDB> tmQrAscRelationDB) {
        this.tmQrAscRelationDB = tmQrAscRelationDB;
    }
}

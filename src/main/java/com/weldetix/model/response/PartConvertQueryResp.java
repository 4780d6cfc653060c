/*
 * Carries the QrAscRelationDB rows that Gson maps from TT_QR_ASC_RELATION, the same key and
 * element type PartQrCodeCheckResp uses. This class adds Serializable, which needs the list
 * contents to be serializable at runtime.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.po.QrAscRelationDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ResponseModel
public class PartConvertQueryResp extends BaseResponse  implements Serializable {

    @SerializedName("TT_QR_ASC_RELATION")
    private List<QrAscRelationDB> ttReAscRelation;

    public List<QrAscRelationDB> getTtReAscRelation() {
        return ttReAscRelation;
    }

    public void setTtReAscRelation(List<QrAscRelationDB> ttReAscRelation) {
        this.ttReAscRelation = ttReAscRelation;
    }
}

/*
 * Holds a package detail reply as two lists, with TM_PACKAGE_PART parsed into ExtRoRepairParts and
 * TM_PACKAGE_LABOUR parsed into ExtRoLabour. These are the same reception row types that
 * ReceptionSheetQueryDetailMaxResp uses for its repair-parts and labour lists.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 接车套餐子表详情数据
 */
@ResponseModel
public class ReceptionSuitDetailExResp extends BaseResponse implements Serializable {

    /**
     * TM_PACKAGE_PART : []
     * TM_PACKAGE_LABOUR : []
     */

    @SerializedName("TM_PACKAGE_PART")
    private List<ExtRoRepairParts> tmPackagePart;
    /**
     * Each list is null when its own key is absent, independently of the other.
     */
    @SerializedName("TM_PACKAGE_LABOUR")
    private List<ExtRoLabour> tmPackageLabour;

    public List<ExtRoRepairParts> getTmPackagePart() {return tmPackagePart;}

    public List<ExtRoLabour> getTmPackageLabour() {
        return tmPackageLabour;
    }

    public void setTmPackagePart(List<ExtRoRepairParts> tmPackagePart) {this.tmPackagePart = tmPackagePart;}

    public void setTmPackageLabour(List<ExtRoLabour> tmPackageLabour) {
        this.tmPackageLabour = tmPackageLabour;
    }


}

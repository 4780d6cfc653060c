/*
 * Answers a package query with three lists: ExtPackage rows from TM_PACKAGE, ExtPackagePart rows
 * from TM_PACKAGE_PART and ExtPartStock rows from TM_PART_STOCK. The class only holds what Gson
 * parsed. Any link between entries of the three lists lies in the element data, not in this class.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.asc.parts.extendpo.ExtPackage;
import com.weldetix.model.db.asc.parts.extendpo.ExtPackagePart;
import com.weldetix.model.db.asc.parts.extendpo.ExtPartStock;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐查询 ：
 *
 */
@ResponseModel
public class PartsQueryPackageResp extends BaseResponse  implements Serializable{

    @SerializedName("TM_PACKAGE_PART")
    private List<ExtPackagePart> tmPackagePart;
    /**
     * Here TM_PART_STOCK is a list of ExtPartStock, while LoginResp reads that key as a single
     * PartStockDB.
     */
    @SerializedName("TM_PART_STOCK")
    private List<ExtPartStock> tmPartStock;
    @SerializedName("TM_PACKAGE")
    private List<ExtPackage> tmPackage;

    public List<ExtPackagePart> getTmPackagePart() {
        return tmPackagePart;
    }

    public void setTmPackagePart(List<ExtPackagePart> tmPackagePart) {
        this.tmPackagePart = tmPackagePart;
    }

    public List<ExtPartStock> getTmPartStock() {
        return tmPartStock;
    }

    public void setTmPartStock(List<ExtPartStock> tmPartStock) {
        this.tmPartStock = tmPartStock;
    }

    public List<ExtPackage> getTmPackage() {
        return tmPackage;
    }

    public void setTmPackage(List<ExtPackage> tmPackage) {
        this.tmPackage = tmPackage;
    }
}

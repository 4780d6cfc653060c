/*
 * Bundles the reference tables a reception sheet loads at start-up together with the server time.
 * Gson fills each list from its upper-case JSON key, and any key missing from the reply leaves its
 * field null rather than empty. The class is Serializable but declares no serialVersionUID, so
 * Java serialization derives one from the class shape, and that value changes whenever fields are
 * added, removed or retyped.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtFreeChargeType;
import com.weldetix.model.db.system.extendpo.ExtInsurance;
import com.weldetix.model.db.system.extendpo.ExtLabourPrice;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.extendpo.ExtWorkerType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceptionSheetInitResp extends BaseResponse implements Serializable {

    /**
     * Each list is bound only by its exact key; Gson compares names case-sensitively, so a key in
     * another case is ignored.
     */
    @SerializedName("TM_WORKER_TYPE")
    private List<ExtWorkerType> tmWorkerType; //工时类型(基础表)
    @SerializedName("TM_FREE_CHARGE_TYPE")
    private List<ExtFreeChargeType> tmFreeChargeType; //免费保养项目(基础表)
    @SerializedName("TM_BRAND")
    private List<ExtBrand> tmBrand; //车型品牌(基础表)
    @SerializedName("TM_LABOUR_PRICE")
    private List<ExtLabourPrice> tmLabourPrice; //工时单价(基础表)
    @SerializedName("TM_REPAIR_POSITION")
    private List<ExtRepairPosition> tmRepairPosition; //维修部位(基础表)
    @SerializedName("TM_REPAIR_TYPE")
    private List<ExtRepairType> tmRepairType; //维修类型(基础表)
    @SerializedName("TM_SERIES")
    private List<ExtSeries> tmSeries; //车系列(基础表)
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: a string becomes a String, a
     * number a Double and an object a map, and callers must check the runtime type before
     * converting it.
     */
    @SerializedName("ServerDate")
    private Object serverDate; //服务器时间
    /**
     * Brands, series and models arrive as separate flat arrays and are not nested here; any link
     * between them lies in fields of the element types.
     */
    @SerializedName("TM_MODEL")
    private List<ExtModel> tmModel; //车型(基础表)
    @SerializedName("TM_INSURANCE")
    private List<ExtInsurance> tmInsurance; //车险(基础表)

    public List<ExtRepairType> getTmRepairType() {
        return tmRepairType;
    }

    public List<ExtWorkerType> getTmWorkerType() {
        return tmWorkerType;
    }

    public List<ExtFreeChargeType> getTmFreeChargeType() {
        return tmFreeChargeType;
    }

    public List<ExtBrand> getTmBrand() {
        return tmBrand;
    }

    public List<ExtRepairPosition> getTmRepairPosition() {
        return tmRepairPosition;
    }

    public List<ExtSeries> getTmSeries() {
        return tmSeries;
    }

    public List<ExtLabourPrice> getTmLabourPrice() {
        return tmLabourPrice;
    }

    /**
     * Returns the raw deserialized value, with no parsing into a date type.
     */
    public Object getServerDate() {
        return serverDate;
    }

    public List<ExtModel> getTmModel() {
        return tmModel;
    }

    public List<ExtInsurance> getTmInsurance() {
        return tmInsurance;
    }

    /**
     * Setters replace the list reference without copying, so later edits to the passed list show
     * through this object.
     */
    public void setTmRepairType(List<ExtRepairType> tmRepairType) {
        this.tmRepairType = tmRepairType;
    }

    public void setTmWorkerType(List<ExtWorkerType> tmWorkerType) {
        this.tmWorkerType = tmWorkerType;
    }

    public void setTmFreeChargeType(List<ExtFreeChargeType> tmFreeChargeType) {
        this.tmFreeChargeType = tmFreeChargeType;
    }

    public void setTmBrand(List<ExtBrand> tmBrand) {
        this.tmBrand = tmBrand;
    }

    public void setTmRepairPosition(List<ExtRepairPosition> tmRepairPosition) {
        this.tmRepairPosition = tmRepairPosition;
    }

    public void setTmSeries(List<ExtSeries> tmSeries) {
        this.tmSeries = tmSeries;
    }

    public void setTmLabourPrice(List<ExtLabourPrice> tmLabourPrice) {
        this.tmLabourPrice = tmLabourPrice;
    }

    public void setServerDate(Object serverDate) {
        this.serverDate = serverDate;
    }

    public void setTmModel(List<ExtModel> tmModel) {
        this.tmModel = tmModel;
    }

    public void setTmInsurance(List<ExtInsurance> tmInsurance) {
        this.tmInsurance = tmInsurance;
    }
}

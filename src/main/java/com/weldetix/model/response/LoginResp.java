/*
 * Collects the data a login reply carries: seven keyed lists, plus three single objects typed
 * ExtAccountingCycle, PartModelDB and PartStockDB. Gson fills each field from its @SerializedName
 * key. Any key the reply omits leaves that field null, so each getter may return null
 * independently of the others, and callers check every value they read.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.annotation.ResponseModel;
import com.weldetix.model.db.de.asc.po.ShippingDisCountDB;
import com.weldetix.model.db.parts.extendpo.ExtAccountingCycle;
import com.weldetix.model.db.parts.po.PartStockDB;
import com.weldetix.model.db.report.po.PartModelDB;
import com.weldetix.model.db.system.extendpo.ExtDefaultPara;
import com.weldetix.model.db.system.extendpo.ExtDownParameter;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.extendpo.ExtUserOptionMapping;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.querypo.QueryFunctionsDB;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@ResponseModel
public class LoginResp extends BaseResponse {

    @SerializedName("TM_ACTION")
    private List<QueryFunctionsDB> tmAction;
    @SerializedName("TM_DOWN_PARAMETER")
    private List<ExtDownParameter> tmDownParameter;
    @SerializedName("TT_SHIPPING_DISCOUNT")
    private List<ShippingDisCountDB> ttShippingDiscount;
    @SerializedName("TT_USER_OPTION_MAPPING")
    private List<ExtUserOptionMapping> ttUserOptionMapping;
    /**
     * Uses ExtDefaultPara from the system package, while DefaultParamsQueryResp reads the same key
     * into the class of that name from the asc.system package.
     */
    @SerializedName("TM_DEFAULT_PARA")
    private List<ExtDefaultPara> tmDefaultPara;
    @SerializedName("TM_SYSTEM_STATUS")
    private List<ExtSystemStatus> tmSystemStatus;
    @SerializedName("TM_EMPLOYEE")
    private List<EmployeeDB> tmEmployee;
    /**
     * The key is mixed case and must match the JSON exactly, so a reply spelled TM_ACCHECK would
     * leave this field null.
     */
    @SerializedName("TM_ACCheck")
    private ExtAccountingCycle tmAccheck;
    /**
     * Declared as one object, not a list. If the reply sends a JSON array here, Gson fails the
     * whole parse with a syntax error instead of skipping the field.
     */
    @SerializedName("TM_MONTH_CYCLE")
    private PartModelDB tmMonthCycle;
    /**
     * Also a single object, although PartsQueryPackageResp and PartsRepairQueryRONOResp read
     * TM_PART_STOCK as a list of ExtPartStock.
     */
    @SerializedName("TM_PART_STOCK")
    private PartStockDB tmPartStock;

    public List<QueryFunctionsDB> getTmAction() {
        return tmAction;
    }

    public void setTmAction(List<QueryFunctionsDB> tmAction) {
        this.tmAction = tmAction;
    }

    public List<ExtDownParameter> getTmDownParameter() {
        return tmDownParameter;
    }

    public void setTmDownParameter(List<ExtDownParameter> tmDownParameter) {
        this.tmDownParameter = tmDownParameter;
    }

    public List<ShippingDisCountDB> getTtShippingDiscount() {
        return ttShippingDiscount;
    }

    public void setTtShippingDiscount(List<ShippingDisCountDB> ttShippingDiscount) {
        this.ttShippingDiscount = ttShippingDiscount;
    }

    public List<ExtUserOptionMapping> getTtUserOptionMapping() {
        return ttUserOptionMapping;
    }

    public void setTtUserOptionMapping(List<ExtUserOptionMapping> ttUserOptionMapping) {
        this.ttUserOptionMapping = ttUserOptionMapping;
    }

    public List<ExtDefaultPara> getTmDefaultPara() {
        return tmDefaultPara;
    }

    public void setTmDefaultPara(List<ExtDefaultPara> tmDefaultPara) {
        this.tmDefaultPara = tmDefaultPara;
    }

    public List<ExtSystemStatus> getTmSystemStatus() {
        return tmSystemStatus;
    }

    public void setTmSystemStatus(List<ExtSystemStatus> tmSystemStatus) {
        this.tmSystemStatus = tmSystemStatus;
    }

    public List<EmployeeDB> getTmEmployee() {
        return tmEmployee;
    }

    public void setTmEmployee(List<EmployeeDB> tmEmployee) {
        this.tmEmployee = tmEmployee;
    }

    public ExtAccountingCycle getTmAccheck() {
        return tmAccheck;
    }

    public void setTmAccheck(ExtAccountingCycle tmAccheck) {
        this.tmAccheck = tmAccheck;
    }

    public PartModelDB getTmMonthCycle() {
        return tmMonthCycle;
    }

    public void setTmMonthCycle(PartModelDB tmMonthCycle) {
        this.tmMonthCycle = tmMonthCycle;
    }

    public PartStockDB getTmPartStock() {
        return tmPartStock;
    }

    public void setTmPartStock(PartStockDB tmPartStock) {
        this.tmPartStock = tmPartStock;
    }
}

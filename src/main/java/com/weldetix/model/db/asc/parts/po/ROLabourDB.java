/*
 * Holds one labour line of a repair order as a plain serializable bean. Each private field is read
 * and written only through its matching getter and setter, with no validation, conversion or
 * derived values. Hours, amounts and dates are kept as strings, so callers parse or format them
 * themselves; itemPrice is the one numeric field. Several fields overlap in meaning but are stored
 * separately, so writing one never updates another.
 */
package com.weldetix.model.db.asc.parts.po;

import java.io.Serializable;

/**
 *
 * Labour 数据库实体类--DB
 */
public class ROLabourDB implements Serializable {

    /**
     * 修理项目序号 repairItmeId
     */
    private String repairItemId;
    /**
     * Numeric item price. It is a separate field from the string item_price below, and nothing in
     * this class copies a value between the two.
     */
    private Double itemPrice;
    /**
     * 工单号 ro_no
     */
    private String roNo;
    /**
     * 故障描述 trouble_desc
     */
    private String troubleDesc;
    /**
     * 故障原因 trouble_cause
     */
    private String troubleCause;
    /**
     * 本地维修项目代码 local_labour_code
     */
    private String localLabourCode;
    /**
     * Employee name is held on its own, with no link to techName or technicianName.
     */
    private String emplName;
    /**
     * 结算维修项目代码 sgm_labour_code
     */
    private String sgmLabourCode;
    /**
     * 本地维修项目名称 local_labour_name
     */
    private String localLabourName;
    /**
     * 标准工时 std_labour_hour
     */
    private String stdLabourHour;
    /**
     * 追加工时 add_labour_hour
     */
    private String addLabourHour;
    /**
     * 工时定额 assign_labour_hour
     */
    private String assignLabourHour;
    /**
     * 工种代码 worker_type
     */
    private String workerType;
    /**
     * 维修项目金额 labour_amount
     */
    private String labourAmount;
    /**
     * 维修技师 technician
     */
    private String technician;
    /**
     * 维修技师姓名 tech_name
     */
    private String techName;
    /**
     * 收费方式 charge_mode
     */
    private String chargeMode;
    /**
     * 结算标识 sgm_tag
     */
    private String sgmTag;
    /**
     * 创建人 create_by
     */
    private String createBy;
    /**
     * 创建时间 create_date
     */
    private String createDate;
    /**
     * 最后修改人 update_by
     */
    private String updateBy;
    /**
     * 最后修改日期 update_date
     */
    private String updateDate;
    /**
     * 工单单价
     */
    private String item_price;
    /**
     * asc店代码
     */
    private String ascCode;
    /**
     * 工种名称
     */
    private String workerTypeName;
    /**
     * 工种代码
     */
    private String workerTypeCode;
    /**
     * 维修技师名字
     */
    private String technicianName;

    /**
     * Returns technicianName as stored. technician, techName and technicianName are three separate
     * fields, so a caller that reads one must have set that same one.
     */
    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    /**
     * workerTypeCode sits beside workerType and nothing keeps them in step, so the value seen
     * depends on which setter the code that filled this object called.
     */
    public String getWorkerTypeCode() {
        return workerTypeCode;
    }

    public void setWorkerTypeCode(String workerTypeCode) {
        this.workerTypeCode = workerTypeCode;
    }

    public String getWorkerTypeName() {
        return workerTypeName;
    }

    public void setWorkerTypeName(String workerTypeName) {
        this.workerTypeName = workerTypeName;
    }

    /**
     * Returns the boxed Double, which is null until set; unboxing it into a double without a null
     * check throws NullPointerException.
     */
    public Double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getRepairItemId() {
        return repairItemId;
    }

    public void setRepairItemId(String repairItemId) {
        this.repairItemId = repairItemId;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    public String getTroubleCause() {
        return troubleCause;
    }

    public void setTroubleCause(String troubleCause) {
        this.troubleCause = troubleCause;
    }

    public String getLocalLabourCode() {
        return localLabourCode;
    }

    public void setLocalLabourCode(String localLabourCode) {
        this.localLabourCode = localLabourCode;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getSgmLabourCode() {
        return sgmLabourCode;
    }

    public void setSgmLabourCode(String sgmLabourCode) {
        this.sgmLabourCode = sgmLabourCode;
    }

    public String getLocalLabourName() {
        return localLabourName;
    }

    public void setLocalLabourName(String localLabourName) {
        this.localLabourName = localLabourName;
    }

    /**
     * Hours come back as raw strings, so any arithmetic on them needs parsing by the caller, and
     * an empty or null value must be handled there.
     */
    public String getStdLabourHour() {
        return stdLabourHour;
    }

    public void setStdLabourHour(String stdLabourHour) {
        this.stdLabourHour = stdLabourHour;
    }

    public String getAddLabourHour() {
        return addLabourHour;
    }

    public void setAddLabourHour(String addLabourHour) {
        this.addLabourHour = addLabourHour;
    }

    public String getAssignLabourHour() {
        return assignLabourHour;
    }

    public void setAssignLabourHour(String assignLabourHour) {
        this.assignLabourHour = assignLabourHour;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    /**
     * The amount is an unparsed string; no formatting or rounding happens here.
     */
    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getTechName() {
        return techName;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getSgmTag() {
        return sgmTag;
    }

    public void setSgmTag(String sgmTag) {
        this.sgmTag = sgmTag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Dates are stored and returned as strings in whatever format the setter received.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Reads the string item_price, not the Double itemPrice; the two can hold different values, or
     * one can be null while the other is set.
     */
    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getAscCode() {
        return ascCode;
    }

    /**
     * Stores the code unchanged; null is accepted here, as it is by every other setter in this
     * class.
     */
    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

}

/*
 * Holds the data for the Reception_SheetUpdate action as a subclass of BaseRequest. It has a block
 * of single header values (text, Integer and Double numbers, timestamps) and then a long run of
 * untyped lists. Every field is public and also has a plain getter and setter that read or write
 * it directly, so code using either style sees the same state. No method here checks, converts,
 * derives or copies anything. Values and object references pass through exactly as given, and any
 * field that was never set stays null.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;
import java.util.List;

/**
 * 工单修改
 */
@RequestModel(action = "Reception_SheetUpdate")
public class ReceptionSheetUpdateReq extends BaseRequest {

    /**
     * All scalar fields use boxed types, so null means the caller never set the value. Nothing
     * here fills in a default, so a reader must check for null before unboxing.
     */
    public String RO_NO;
    /**
     * For example, `int t = req.getRO_TYPE();` throws NullPointerException when RO_TYPE was never
     * set. Null and 0 are different states for this field.
     */
    public Integer RO_TYPE;
    public String REPAIR_TYPE;
    public String SERVICE_ADVISOR;
    /**
     * java.sql.Timestamp is a mutable object and is held by reference. Calling setTime on the
     * instance passed to the setter afterwards changes what this request holds.
     */
    public java.sql.Timestamp END_TIME_SUPPOSED;
    public String CHIEF_TECHNICIAN;
    /**
     * Prices, amounts and mileages are binary Double values, so a figure such as 0.1 is stored
     * only approximately. Sums built from these fields can differ in the last digits from the
     * decimal result.
     */
    public Double LABOUR_PRICE;
    public String OWNER_NO;
    public String OWNER_NAME;
    public Integer OWNER_PROPERTY;
    public String LICENSE;
    public String VIN;
    public String ENGINE_NO;
    public String BRAND;
    public java.sql.Timestamp START_TIME;
    public String SERIES;
    public String MODEL;
    /**
     * Nothing here relates IN_MILEAGE to OUT_MILEAGE. Either may be null or hold any Double,
     * including a negative value, NaN or infinity.
     */
    public Double IN_MILEAGE;
    public Double OUT_MILEAGE;
    public java.sql.Timestamp WRT_BEGIN_DATE;
    public Double CHANGE_MILEAGE;
    public Double WRT_BEGIN_MILEAGE;
    public String DELIVERER;
    public String DELIVERER_DDD_CODE;
    public String DELIVERER_PHONE;
    public String DELIVERER_GENDER;
    public String DELIVERER_MOBILE;
    /**
     * IS_COMPANY is an Integer rather than a boolean, and no value is rejected here. Any integer
     * or null is accepted.
     */
    public Integer IS_COMPANY;
    /**
     * ESTIMATE_AMOUNT, LABOUR_AMOUNT, REPAIR_PART_AMOUNT, SALE_PART_AMOUNT and ADD_ITEM_AMOUNT are
     * each set on their own. The class never computes them from the per-row lists such as
     * ITEM_LABOUR_AMOUNT, PART_SALE_AMOUNT or IN_ADD_ITEM_AMOUNT, so whoever fills the request
     * keeps totals and rows consistent.
     */
    public Double ESTIMATE_AMOUNT;
    public Double LABOUR_AMOUNT;
    public Double REPAIR_PART_AMOUNT;
    public Double SALE_PART_AMOUNT;
    public Double ADD_ITEM_AMOUNT;
    public Integer COMPAIGN_WARRANTY_TAG;
    /**
     * No order is enforced between LAST_MAINTAIN_DATE and NEXT_MAINTAIN_DATE. Either may be null,
     * and one may fall before the other.
     */
    public java.sql.Timestamp LAST_MAINTAIN_DATE;
    public java.sql.Timestamp NEXT_MAINTAIN_DATE;
    public Double NEXT_MAINTAIN_MILEAGE;
    /**
     * IS_CHANGE_MILEAGE and CHANGE_MILEAGE are stored independently. Setting one neither clears
     * nor requires the other.
     */
    public Integer IS_CHANGE_MILEAGE;
    public String REMARK;
    public String RO_LOCK_USER;
    /**
     * From here on, most fields are raw java.util.List with no element type, so the compiler
     * checks nothing about what they contain. A reader must cast each element. If LINK_ID held a
     * Long, then `(String) getLINK_ID().get(0)` would fail only at run time with
     * ClassCastException.
     */
    public List LINK_STATUS;
    public List LINK_ID;
    public List LINK_TYPE;
    public List LINK_NO;
    public List ADD_STATUS;
    public List ADD_ITEM_ID;
    public List ADD_ITEM_CODE;
    public List ADD_ITEM_NAME;
    /**
     * IN_ADD_ITEM_AMOUNT is a list, while ADD_ITEM_AMOUNT above is a single Double. The two are
     * separate fields, and neither is derived from the other.
     */
    public List IN_ADD_ITEM_AMOUNT;
    public List ADD_ITEM_REMARK;
    public List CHARGE_MODE;
    public List LABOUR_STATUS;
    public List REPAIR_ITEM_ID;
    public List TROUBLE_DESC;
    public List TROUBLE_CAUSE;
    public List LOCAL_LABOUR_CODE;
    public List SGM_LABOUR_CODE;
    public List LOCAL_LABOUR_NAME;
    public List WORKER_TYPE;
    /**
     * Because the list is raw, hour values may arrive as numbers or as strings. This class does
     * not normalise them, so each reader has to handle whatever element type was stored.
     */
    public List STD_LABOUR_HOUR;
    public List ADD_LABOUR_HOUR;
    public List LABOUR_ASSIGN_LABOUR_HOUR;
    public List ITEM_LABOUR_AMOUNT;
    public List LABOUR_TECHNICIAN;
    public List LABOUR_CHARGE_MODE;
    public List SGM_TAG;
    public List ASSIGN_LABOUR;
    public List PART_STATUS;
    public List REPAIR_PART_ID;
    public List STORAGE_CODE;
    public List IS_MAIN_PART;
    public List STORAGE_POSITION;
    public List PART_NO;
    public List PART_NAME;
    /**
     * PART_QUANTITY, PART_SALE_PRICE and PART_SALE_AMOUNT are stored side by side, but nothing
     * here multiplies quantity by price or checks the product against the amount.
     */
    public List PART_QUANTITY;
    public List UNIT;
    public List PART_SALE_PRICE;
    public List PART_SALE_AMOUNT;
    public List SALE_CHARGE_MODE;
    public List SALE_SGM_TAG;
    /**
     * The four *_CHANGE lists are separate fields from PART_NO, STORAGE_CODE and STORAGE_POSITION.
     * Setting one group leaves the other untouched.
     */
    public List PART_AMOUNT_CHANGE;
    public List PART_NO_CHANGE;
    public List STORAGE_CODE_CHANGE;
    public List STORAGE_POSITION_CHANGE;
    public List PRICE_TYPE;
    /**
     * PRICE_RATE is a single String rather than a list or a number. It is kept as text and never
     * parsed here, so a value that is not numeric is accepted without error.
     */
    public String PRICE_RATE;
    public String COLOR;
    /**
     * ITEM_PRICE is another raw list placed after the scalar COLOR. Its length is not tied to any
     * other list.
     */
    public List ITEM_PRICE;
    /**
     * IS_WASH is an Integer like the other flags, and any value or null is accepted.
     */
    public Integer IS_WASH;
    public String SUIT_TYPE;
    public String SEQUENCE_NO;

    /**
     * Each getter returns the field itself, with no copy and no default. A null field gives null,
     * and a returned List or Timestamp is the same object this request holds.
     */
    public String getRO_NO() {
        return this.RO_NO;
    }

    public Integer getRO_TYPE() {
        return this.RO_TYPE;
    }

    public String getREPAIR_TYPE() {
        return this.REPAIR_TYPE;
    }

    public String getSERVICE_ADVISOR() {
        return this.SERVICE_ADVISOR;
    }

    /**
     * The returned Timestamp is shared with this request, so calling setTime on it changes
     * END_TIME_SUPPOSED here as well.
     */
    public java.sql.Timestamp getEND_TIME_SUPPOSED() {
        return this.END_TIME_SUPPOSED;
    }

    public String getCHIEF_TECHNICIAN() {
        return this.CHIEF_TECHNICIAN;
    }

    public Double getLABOUR_PRICE() {
        return this.LABOUR_PRICE;
    }

    public String getOWNER_NO() {
        return this.OWNER_NO;
    }

    public String getOWNER_NAME() {
        return this.OWNER_NAME;
    }

    public Integer getOWNER_PROPERTY() {
        return this.OWNER_PROPERTY;
    }

    public String getLICENSE() {
        return this.LICENSE;
    }

    public String getVIN() {
        return this.VIN;
    }

    public String getENGINE_NO() {
        return this.ENGINE_NO;
    }

    public String getBRAND() {
        return this.BRAND;
    }

    public java.sql.Timestamp getSTART_TIME() {
        return this.START_TIME;
    }

    public String getSERIES() {
        return this.SERIES;
    }

    public String getMODEL() {
        return this.MODEL;
    }

    /**
     * Returns the Double as stored. Comparing two such values with == compares object identity,
     * not numeric value, so use equals or unbox after a null check.
     */
    public Double getIN_MILEAGE() {
        return this.IN_MILEAGE;
    }

    public Double getOUT_MILEAGE() {
        return this.OUT_MILEAGE;
    }

    public java.sql.Timestamp getWRT_BEGIN_DATE() {
        return this.WRT_BEGIN_DATE;
    }

    public Double getCHANGE_MILEAGE() {
        return this.CHANGE_MILEAGE;
    }

    public Double getWRT_BEGIN_MILEAGE() {
        return this.WRT_BEGIN_MILEAGE;
    }

    public String getDELIVERER() {
        return this.DELIVERER;
    }

    public String getDELIVERER_DDD_CODE() {
        return this.DELIVERER_DDD_CODE;
    }

    public String getDELIVERER_PHONE() {
        return this.DELIVERER_PHONE;
    }

    public String getDELIVERER_GENDER() {
        return this.DELIVERER_GENDER;
    }

    public String getDELIVERER_MOBILE() {
        return this.DELIVERER_MOBILE;
    }

    public Integer getIS_COMPANY() {
        return this.IS_COMPANY;
    }

    public Double getESTIMATE_AMOUNT() {
        return this.ESTIMATE_AMOUNT;
    }

    public Double getLABOUR_AMOUNT() {
        return this.LABOUR_AMOUNT;
    }

    public Double getREPAIR_PART_AMOUNT() {
        return this.REPAIR_PART_AMOUNT;
    }

    public Double getSALE_PART_AMOUNT() {
        return this.SALE_PART_AMOUNT;
    }

    public Double getADD_ITEM_AMOUNT() {
        return this.ADD_ITEM_AMOUNT;
    }

    public Integer getCOMPAIGN_WARRANTY_TAG() {
        return this.COMPAIGN_WARRANTY_TAG;
    }

    public java.sql.Timestamp getLAST_MAINTAIN_DATE() {
        return this.LAST_MAINTAIN_DATE;
    }

    public java.sql.Timestamp getNEXT_MAINTAIN_DATE() {
        return this.NEXT_MAINTAIN_DATE;
    }

    public Double getNEXT_MAINTAIN_MILEAGE() {
        return this.NEXT_MAINTAIN_MILEAGE;
    }

    public Integer getIS_CHANGE_MILEAGE() {
        return this.IS_CHANGE_MILEAGE;
    }

    public String getREMARK() {
        return this.REMARK;
    }

    public String getRO_LOCK_USER() {
        return this.RO_LOCK_USER;
    }

    /**
     * Returns the stored list reference, or null if none was set. An empty list and null stay
     * distinct, and a caller iterating without a null check fails on the null case.
     */
    public List getLINK_STATUS() {
        return this.LINK_STATUS;
    }

    public List getLINK_ID() {
        return this.LINK_ID;
    }

    public List getLINK_TYPE() {
        return this.LINK_TYPE;
    }

    public List getLINK_NO() {
        return this.LINK_NO;
    }

    public List getADD_STATUS() {
        return this.ADD_STATUS;
    }

    public List getADD_ITEM_ID() {
        return this.ADD_ITEM_ID;
    }

    public List getADD_ITEM_CODE() {
        return this.ADD_ITEM_CODE;
    }

    public List getADD_ITEM_NAME() {
        return this.ADD_ITEM_NAME;
    }

    public List getIN_ADD_ITEM_AMOUNT() {
        return this.IN_ADD_ITEM_AMOUNT;
    }

    public List getADD_ITEM_REMARK() {
        return this.ADD_ITEM_REMARK;
    }

    public List getCHARGE_MODE() {
        return this.CHARGE_MODE;
    }

    public List getLABOUR_STATUS() {
        return this.LABOUR_STATUS;
    }

    public List getREPAIR_ITEM_ID() {
        return this.REPAIR_ITEM_ID;
    }

    public List getTROUBLE_DESC() {
        return this.TROUBLE_DESC;
    }

    public List getTROUBLE_CAUSE() {
        return this.TROUBLE_CAUSE;
    }

    public List getLOCAL_LABOUR_CODE() {
        return this.LOCAL_LABOUR_CODE;
    }

    public List getSGM_LABOUR_CODE() {
        return this.SGM_LABOUR_CODE;
    }

    public List getLOCAL_LABOUR_NAME() {
        return this.LOCAL_LABOUR_NAME;
    }

    public List getWORKER_TYPE() {
        return this.WORKER_TYPE;
    }

    public List getSTD_LABOUR_HOUR() {
        return this.STD_LABOUR_HOUR;
    }

    public List getADD_LABOUR_HOUR() {
        return this.ADD_LABOUR_HOUR;
    }

    public List getLABOUR_ASSIGN_LABOUR_HOUR() {
        return this.LABOUR_ASSIGN_LABOUR_HOUR;
    }

    public List getITEM_LABOUR_AMOUNT() {
        return this.ITEM_LABOUR_AMOUNT;
    }

    public List getLABOUR_TECHNICIAN() {
        return this.LABOUR_TECHNICIAN;
    }

    public List getLABOUR_CHARGE_MODE() {
        return this.LABOUR_CHARGE_MODE;
    }

    public List getSGM_TAG() {
        return this.SGM_TAG;
    }

    public List getASSIGN_LABOUR() {
        return this.ASSIGN_LABOUR;
    }

    public List getPART_STATUS() {
        return this.PART_STATUS;
    }

    public List getREPAIR_PART_ID() {
        return this.REPAIR_PART_ID;
    }

    public List getSTORAGE_CODE() {
        return this.STORAGE_CODE;
    }

    public List getIS_MAIN_PART() {
        return this.IS_MAIN_PART;
    }

    public List getSTORAGE_POSITION() {
        return this.STORAGE_POSITION;
    }

    public List getPART_NO() {
        return this.PART_NO;
    }

    public List getPART_NAME() {
        return this.PART_NAME;
    }

    /**
     * The quantity list is handed out as is, so adding or removing elements through the returned
     * reference changes this request's contents.
     */
    public List getPART_QUANTITY() {
        return this.PART_QUANTITY;
    }

    public List getUNIT() {
        return this.UNIT;
    }

    public List getPART_SALE_PRICE() {
        return this.PART_SALE_PRICE;
    }

    public List getPART_SALE_AMOUNT() {
        return this.PART_SALE_AMOUNT;
    }

    public List getSALE_CHARGE_MODE() {
        return this.SALE_CHARGE_MODE;
    }

    public List getSALE_SGM_TAG() {
        return this.SALE_SGM_TAG;
    }

    public List getPART_AMOUNT_CHANGE() {
        return this.PART_AMOUNT_CHANGE;
    }

    public List getPART_NO_CHANGE() {
        return this.PART_NO_CHANGE;
    }

    public List getSTORAGE_CODE_CHANGE() {
        return this.STORAGE_CODE_CHANGE;
    }

    public List getSTORAGE_POSITION_CHANGE() {
        return this.STORAGE_POSITION_CHANGE;
    }

    public List getPRICE_TYPE() {
        return this.PRICE_TYPE;
    }

    /**
     * Returns the text exactly as set, with no trimming or numeric conversion.
     */
    public String getPRICE_RATE() {
        return this.PRICE_RATE;
    }

    public String getCOLOR() {
        return this.COLOR;
    }

    public List getITEM_PRICE() {
        return this.ITEM_PRICE;
    }

    public Integer getIS_WASH() {
        return this.IS_WASH;
    }

    public String getSUIT_TYPE() {
        return this.SUIT_TYPE;
    }

    /**
     * Returns the stored String, which may be null if SEQUENCE_NO was never set.
     */
    public String getSEQUENCE_NO() {
        return this.SEQUENCE_NO;
    }

    /**
     * Setters assign without any checks. Null, empty strings and out-of-range numbers are all
     * accepted and simply replace the previous value.
     */
    public void setRO_NO(String RO_NO) {
        this.RO_NO = RO_NO;
    }

    public void setRO_TYPE(Integer RO_TYPE) {
        this.RO_TYPE = RO_TYPE;
    }

    public void setREPAIR_TYPE(String REPAIR_TYPE) {
        this.REPAIR_TYPE = REPAIR_TYPE;
    }

    public void setSERVICE_ADVISOR(String SERVICE_ADVISOR) {
        this.SERVICE_ADVISOR = SERVICE_ADVISOR;
    }

    /**
     * The caller's Timestamp instance is stored, not a copy, so later changes the caller makes to
     * that object show up here.
     */
    public void setEND_TIME_SUPPOSED(java.sql.Timestamp END_TIME_SUPPOSED) {
        this.END_TIME_SUPPOSED = END_TIME_SUPPOSED;
    }

    public void setCHIEF_TECHNICIAN(String CHIEF_TECHNICIAN) {
        this.CHIEF_TECHNICIAN = CHIEF_TECHNICIAN;
    }

    public void setLABOUR_PRICE(Double LABOUR_PRICE) {
        this.LABOUR_PRICE = LABOUR_PRICE;
    }

    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public void setOWNER_PROPERTY(Integer OWNER_PROPERTY) {
        this.OWNER_PROPERTY = OWNER_PROPERTY;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setENGINE_NO(String ENGINE_NO) {
        this.ENGINE_NO = ENGINE_NO;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setSTART_TIME(java.sql.Timestamp START_TIME) {
        this.START_TIME = START_TIME;
    }

    public void setSERIES(String SERIES) {
        this.SERIES = SERIES;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    /**
     * Any Double is accepted, including null, negative values and NaN. Nothing here compares it
     * with OUT_MILEAGE.
     */
    public void setIN_MILEAGE(Double IN_MILEAGE) {
        this.IN_MILEAGE = IN_MILEAGE;
    }

    public void setOUT_MILEAGE(Double OUT_MILEAGE) {
        this.OUT_MILEAGE = OUT_MILEAGE;
    }

    public void setWRT_BEGIN_DATE(java.sql.Timestamp WRT_BEGIN_DATE) {
        this.WRT_BEGIN_DATE = WRT_BEGIN_DATE;
    }

    public void setCHANGE_MILEAGE(Double CHANGE_MILEAGE) {
        this.CHANGE_MILEAGE = CHANGE_MILEAGE;
    }

    public void setWRT_BEGIN_MILEAGE(Double WRT_BEGIN_MILEAGE) {
        this.WRT_BEGIN_MILEAGE = WRT_BEGIN_MILEAGE;
    }

    public void setDELIVERER(String DELIVERER) {
        this.DELIVERER = DELIVERER;
    }

    public void setDELIVERER_DDD_CODE(String DELIVERER_DDD_CODE) {
        this.DELIVERER_DDD_CODE = DELIVERER_DDD_CODE;
    }

    public void setDELIVERER_PHONE(String DELIVERER_PHONE) {
        this.DELIVERER_PHONE = DELIVERER_PHONE;
    }

    public void setDELIVERER_GENDER(String DELIVERER_GENDER) {
        this.DELIVERER_GENDER = DELIVERER_GENDER;
    }

    public void setDELIVERER_MOBILE(String DELIVERER_MOBILE) {
        this.DELIVERER_MOBILE = DELIVERER_MOBILE;
    }

    public void setIS_COMPANY(Integer IS_COMPANY) {
        this.IS_COMPANY = IS_COMPANY;
    }

    public void setESTIMATE_AMOUNT(Double ESTIMATE_AMOUNT) {
        this.ESTIMATE_AMOUNT = ESTIMATE_AMOUNT;
    }

    public void setLABOUR_AMOUNT(Double LABOUR_AMOUNT) {
        this.LABOUR_AMOUNT = LABOUR_AMOUNT;
    }

    public void setREPAIR_PART_AMOUNT(Double REPAIR_PART_AMOUNT) {
        this.REPAIR_PART_AMOUNT = REPAIR_PART_AMOUNT;
    }

    public void setSALE_PART_AMOUNT(Double SALE_PART_AMOUNT) {
        this.SALE_PART_AMOUNT = SALE_PART_AMOUNT;
    }

    public void setADD_ITEM_AMOUNT(Double ADD_ITEM_AMOUNT) {
        this.ADD_ITEM_AMOUNT = ADD_ITEM_AMOUNT;
    }

    public void setCOMPAIGN_WARRANTY_TAG(Integer COMPAIGN_WARRANTY_TAG) {
        this.COMPAIGN_WARRANTY_TAG = COMPAIGN_WARRANTY_TAG;
    }

    public void setLAST_MAINTAIN_DATE(java.sql.Timestamp LAST_MAINTAIN_DATE) {
        this.LAST_MAINTAIN_DATE = LAST_MAINTAIN_DATE;
    }

    public void setNEXT_MAINTAIN_DATE(java.sql.Timestamp NEXT_MAINTAIN_DATE) {
        this.NEXT_MAINTAIN_DATE = NEXT_MAINTAIN_DATE;
    }

    public void setNEXT_MAINTAIN_MILEAGE(Double NEXT_MAINTAIN_MILEAGE) {
        this.NEXT_MAINTAIN_MILEAGE = NEXT_MAINTAIN_MILEAGE;
    }

    public void setIS_CHANGE_MILEAGE(Integer IS_CHANGE_MILEAGE) {
        this.IS_CHANGE_MILEAGE = IS_CHANGE_MILEAGE;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setRO_LOCK_USER(String RO_LOCK_USER) {
        this.RO_LOCK_USER = RO_LOCK_USER;
    }

    /**
     * Stores the caller's List instance itself. Later adds or removes on that list appear in this
     * request, and passing null clears the field.
     */
    public void setLINK_STATUS(List LINK_STATUS) {
        this.LINK_STATUS = LINK_STATUS;
    }

    public void setLINK_ID(List LINK_ID) {
        this.LINK_ID = LINK_ID;
    }

    public void setLINK_TYPE(List LINK_TYPE) {
        this.LINK_TYPE = LINK_TYPE;
    }

    public void setLINK_NO(List LINK_NO) {
        this.LINK_NO = LINK_NO;
    }

    public void setADD_STATUS(List ADD_STATUS) {
        this.ADD_STATUS = ADD_STATUS;
    }

    public void setADD_ITEM_ID(List ADD_ITEM_ID) {
        this.ADD_ITEM_ID = ADD_ITEM_ID;
    }

    public void setADD_ITEM_CODE(List ADD_ITEM_CODE) {
        this.ADD_ITEM_CODE = ADD_ITEM_CODE;
    }

    public void setADD_ITEM_NAME(List ADD_ITEM_NAME) {
        this.ADD_ITEM_NAME = ADD_ITEM_NAME;
    }

    public void setIN_ADD_ITEM_AMOUNT(List IN_ADD_ITEM_AMOUNT) {
        this.IN_ADD_ITEM_AMOUNT = IN_ADD_ITEM_AMOUNT;
    }

    public void setADD_ITEM_REMARK(List ADD_ITEM_REMARK) {
        this.ADD_ITEM_REMARK = ADD_ITEM_REMARK;
    }

    public void setCHARGE_MODE(List CHARGE_MODE) {
        this.CHARGE_MODE = CHARGE_MODE;
    }

    public void setLABOUR_STATUS(List LABOUR_STATUS) {
        this.LABOUR_STATUS = LABOUR_STATUS;
    }

    public void setREPAIR_ITEM_ID(List REPAIR_ITEM_ID) {
        this.REPAIR_ITEM_ID = REPAIR_ITEM_ID;
    }

    public void setTROUBLE_DESC(List TROUBLE_DESC) {
        this.TROUBLE_DESC = TROUBLE_DESC;
    }

    public void setTROUBLE_CAUSE(List TROUBLE_CAUSE) {
        this.TROUBLE_CAUSE = TROUBLE_CAUSE;
    }

    public void setLOCAL_LABOUR_CODE(List LOCAL_LABOUR_CODE) {
        this.LOCAL_LABOUR_CODE = LOCAL_LABOUR_CODE;
    }

    public void setSGM_LABOUR_CODE(List SGM_LABOUR_CODE) {
        this.SGM_LABOUR_CODE = SGM_LABOUR_CODE;
    }

    public void setLOCAL_LABOUR_NAME(List LOCAL_LABOUR_NAME) {
        this.LOCAL_LABOUR_NAME = LOCAL_LABOUR_NAME;
    }

    public void setWORKER_TYPE(List WORKER_TYPE) {
        this.WORKER_TYPE = WORKER_TYPE;
    }

    public void setSTD_LABOUR_HOUR(List STD_LABOUR_HOUR) {
        this.STD_LABOUR_HOUR = STD_LABOUR_HOUR;
    }

    public void setADD_LABOUR_HOUR(List ADD_LABOUR_HOUR) {
        this.ADD_LABOUR_HOUR = ADD_LABOUR_HOUR;
    }

    public void setLABOUR_ASSIGN_LABOUR_HOUR(List LABOUR_ASSIGN_LABOUR_HOUR) {
        this.LABOUR_ASSIGN_LABOUR_HOUR = LABOUR_ASSIGN_LABOUR_HOUR;
    }

    public void setITEM_LABOUR_AMOUNT(List ITEM_LABOUR_AMOUNT) {
        this.ITEM_LABOUR_AMOUNT = ITEM_LABOUR_AMOUNT;
    }

    public void setLABOUR_TECHNICIAN(List LABOUR_TECHNICIAN) {
        this.LABOUR_TECHNICIAN = LABOUR_TECHNICIAN;
    }

    public void setLABOUR_CHARGE_MODE(List LABOUR_CHARGE_MODE) {
        this.LABOUR_CHARGE_MODE = LABOUR_CHARGE_MODE;
    }

    public void setSGM_TAG(List SGM_TAG) {
        this.SGM_TAG = SGM_TAG;
    }

    public void setASSIGN_LABOUR(List ASSIGN_LABOUR) {
        this.ASSIGN_LABOUR = ASSIGN_LABOUR;
    }

    public void setPART_STATUS(List PART_STATUS) {
        this.PART_STATUS = PART_STATUS;
    }

    public void setREPAIR_PART_ID(List REPAIR_PART_ID) {
        this.REPAIR_PART_ID = REPAIR_PART_ID;
    }

    public void setSTORAGE_CODE(List STORAGE_CODE) {
        this.STORAGE_CODE = STORAGE_CODE;
    }

    public void setIS_MAIN_PART(List IS_MAIN_PART) {
        this.IS_MAIN_PART = IS_MAIN_PART;
    }

    public void setSTORAGE_POSITION(List STORAGE_POSITION) {
        this.STORAGE_POSITION = STORAGE_POSITION;
    }

    public void setPART_NO(List PART_NO) {
        this.PART_NO = PART_NO;
    }

    public void setPART_NAME(List PART_NAME) {
        this.PART_NAME = PART_NAME;
    }

    /**
     * Replacing PART_QUANTITY does not resize or clear the other part lists, so lists set earlier
     * keep their old lengths.
     */
    public void setPART_QUANTITY(List PART_QUANTITY) {
        this.PART_QUANTITY = PART_QUANTITY;
    }

    public void setUNIT(List UNIT) {
        this.UNIT = UNIT;
    }

    public void setPART_SALE_PRICE(List PART_SALE_PRICE) {
        this.PART_SALE_PRICE = PART_SALE_PRICE;
    }

    public void setPART_SALE_AMOUNT(List PART_SALE_AMOUNT) {
        this.PART_SALE_AMOUNT = PART_SALE_AMOUNT;
    }

    public void setSALE_CHARGE_MODE(List SALE_CHARGE_MODE) {
        this.SALE_CHARGE_MODE = SALE_CHARGE_MODE;
    }

    public void setSALE_SGM_TAG(List SALE_SGM_TAG) {
        this.SALE_SGM_TAG = SALE_SGM_TAG;
    }

    public void setPART_AMOUNT_CHANGE(List PART_AMOUNT_CHANGE) {
        this.PART_AMOUNT_CHANGE = PART_AMOUNT_CHANGE;
    }

    public void setPART_NO_CHANGE(List PART_NO_CHANGE) {
        this.PART_NO_CHANGE = PART_NO_CHANGE;
    }

    public void setSTORAGE_CODE_CHANGE(List STORAGE_CODE_CHANGE) {
        this.STORAGE_CODE_CHANGE = STORAGE_CODE_CHANGE;
    }

    public void setSTORAGE_POSITION_CHANGE(List STORAGE_POSITION_CHANGE) {
        this.STORAGE_POSITION_CHANGE = STORAGE_POSITION_CHANGE;
    }

    public void setPRICE_TYPE(List PRICE_TYPE) {
        this.PRICE_TYPE = PRICE_TYPE;
    }

    /**
     * The rate is stored as text. A value such as "abc" is accepted, because no parsing happens in
     * this setter.
     */
    public void setPRICE_RATE(String PRICE_RATE) {
        this.PRICE_RATE = PRICE_RATE;
    }

    public void setCOLOR(String COLOR) {
        this.COLOR = COLOR;
    }

    /**
     * Replaces the whole ITEM_PRICE reference. The previous list object is not modified, only
     * detached from this request.
     */
    public void setITEM_PRICE(List ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public void setIS_WASH(Integer IS_WASH) {
        this.IS_WASH = IS_WASH;
    }

    public void setSUIT_TYPE(String SUIT_TYPE) {
        this.SUIT_TYPE = SUIT_TYPE;
    }

    /**
     * Overwrites SEQUENCE_NO with whatever is passed, null included.
     */
    public void setSEQUENCE_NO(String SEQUENCE_NO) {
        this.SEQUENCE_NO = SEQUENCE_NO;
    }
}

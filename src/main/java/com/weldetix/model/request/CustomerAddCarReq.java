/*
 * Holds the values for the Customer_AddCar action as a flat set of 39 vehicle, owner, deliverer,
 * warranty, insurance and maintenance values. Each value is a public field paired with a getter
 * and setter that only read or assign it. Nothing here validates, defaults or links fields, and
 * every field has a boxed or reference type, so any value never set stays null. A caller fills the
 * object by field or by setter, in any order, before handing it on. The same fields, plus eight
 * more, make up the Customer_UpdateCar request.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;

/**
 * 客户新增接口
 */
@RequestModel(action = "Customer_AddCar")
public class CustomerAddCarReq extends BaseRequest {

    public String  OWNER_NO;               // 车主编号
    public String	LICENSE;			    // 车牌号
    public String	ENGINE_NO;			    // 发动机号
    public String	BRAND;				    // 厂牌
    public String	SERIES;				    // 车系
    public String	MODEL;				    // 车型
    public String	PACKAGE;			    // 配置
    public String	MODEL_YEAR;			    // 年款
    public String	COLOR;				    // 颜色
    /**
     * Boxed, so it can be null. IS_COMPANY == 1 unboxes it and throws NullPointerException when it
     * is unset, while Integer.valueOf(1).equals(IS_COMPANY) gives false instead. Any integer is
     * accepted, so 2 or -1 are stored as given.
     */
    public Integer IS_COMPANY;			    // 单位车(1:是;0:否)
    /**
     * java.sql.Timestamp is mutable and the setters keep the very object they receive. A caller
     * that later calls setTime on its own instance therefore changes this request as well.
     */
    public Timestamp PURCHASE_DATE;        // 购置日期
    public String PURCHASE_COMPANY;        // 购置单位
    public Timestamp LICENSE_DATE;         // 上牌日期
    /**
     * Mileage is a Double, so fractions are allowed but kept in binary floating point. For
     * example, 0.1 + 0.2 yields 0.30000000000000004, which matters if values are summed or
     * compared exactly.
     */
    public Double MILEAGE;                 // 行驶里程
    public Timestamp WRT_BEGIN_DATE;       // 保修开始日期
    public Double WRT_BEGIN_MILEAGE;       // 保修开始里程
    public String DELIVERER;               // 送车人
    public String DELIVERER_GENDER;        // 送车人性别(男、女)
    public String DELIVERER_DDD_CODE;      // DDD代码
    public String DELIVERER_PHONE;         // 送车人电话
    public String DELIVERER_MOBILE;        // 送车人手机
    /**
     * Nothing in this class ties this flag to CHANGE_MILEAGE or MILEAGE; all three are set on
     * their own. A flag of 0 together with a CHANGE_MILEAGE value is therefore a state the object
     * can hold.
     */
    public Integer IS_CHANGE_MILEAGE;      // 进站是否更改里程(1:是；0:否)
    public Double CHANGE_MILEAGE;          // 更改里程
    public String CONSULTANT;              // 顾问
    public String ADD_EQUIPMENT;           // 其它附加装备、其它说明
    public String REMARK;                  // 送车人留言、备注
    /**
     * An Integer flag like IS_COMPANY, with the same null-unboxing hazard. No range check is
     * applied.
     */
    public Integer IS_RRR_CAR;             // 置换车（值：0：否 1：是）
    public Timestamp DISCOUNT_EXPIRE;      // 优惠过期日期
    public String DISCOUNT_TYPE;           // 车辆优惠类型
    public String VEHICLE_TYPE_CODE;       // 车辆类型代码
    /**
     * No length or format check is made; any string, empty or null, is kept exactly as given.
     */
    public String  VIN;                    // 车架号
    /**
     * Boxed Long, so an unset id reads null rather than 0.
     */
    public Long    INSURATION_ID;          // 保险公司ID
    public String  INSURANCE_BILL_NO;      // 保险单号
    public String  INSURANCE_TYPE;         // 保险类型
    public Double  INSURANCE_AMOUNT;       // 保险金额
    /**
     * No check that INSURANCE_END_DATE falls after INSURANCE_BEGIN_DATE; an end earlier than the
     * begin is stored unchanged.
     */
    public Timestamp INSURANCE_BEGIN_DATE; // 投保日期
    public Timestamp INSURANCE_END_DATE;   // 保险到期日
    /**
     * Neither next-maintenance value is derived from MILEAGE or any other date here; the caller
     * supplies both directly.
     */
    public Timestamp NEXT_MAINTAIN_DATE;      //  下次保养日期
    public Double NEXT_MAINTAIN_MILEAGE;      //  下次保养里程

    /**
     * All accessors below only read or assign the matching public field. Writing the field
     * directly has the same effect as calling the setter, and no getter replaces null with a
     * default.
     */
    public String getINSURANCE_BILL_NO() {
        return INSURANCE_BILL_NO;
    }

    public void setINSURANCE_BILL_NO(String INSURANCE_BILL_NO) {
        this.INSURANCE_BILL_NO = INSURANCE_BILL_NO;
    }

    public String getINSURANCE_TYPE() {
        return INSURANCE_TYPE;
    }

    public void setINSURANCE_TYPE(String INSURANCE_TYPE) {
        this.INSURANCE_TYPE = INSURANCE_TYPE;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public Long getINSURATION_ID() {
        return INSURATION_ID;
    }

    public void setINSURATION_ID(Long INSURATION_ID) {
        this.INSURATION_ID = INSURATION_ID;
    }

    public Double getINSURANCE_AMOUNT() {
        return INSURANCE_AMOUNT;
    }

    public void setINSURANCE_AMOUNT(Double INSURANCE_AMOUNT) {
        this.INSURANCE_AMOUNT = INSURANCE_AMOUNT;
    }

    public Timestamp getINSURANCE_BEGIN_DATE() {
        return INSURANCE_BEGIN_DATE;
    }

    /**
     * Stores the caller's Timestamp object itself, not a copy.
     */
    public void setINSURANCE_BEGIN_DATE(Timestamp INSURANCE_BEGIN_DATE) {
        this.INSURANCE_BEGIN_DATE = INSURANCE_BEGIN_DATE;
    }

    /**
     * Returns the stored Timestamp itself, so a setTime call on the result alters this request's
     * value.
     */
    public Timestamp getINSURANCE_END_DATE() {
        return INSURANCE_END_DATE;
    }

    public void setINSURANCE_END_DATE(Timestamp INSURANCE_END_DATE) {
        this.INSURANCE_END_DATE = INSURANCE_END_DATE;
    }

    public Timestamp getNEXT_MAINTAIN_DATE() {
        return NEXT_MAINTAIN_DATE;
    }

    public void setNEXT_MAINTAIN_DATE(Timestamp NEXT_MAINTAIN_DATE) {
        this.NEXT_MAINTAIN_DATE = NEXT_MAINTAIN_DATE;
    }

    /**
     * Returns null if never set; unboxing the result to a primitive double then throws
     * NullPointerException.
     */
    public Double getNEXT_MAINTAIN_MILEAGE() {
        return NEXT_MAINTAIN_MILEAGE;
    }

    public void setNEXT_MAINTAIN_MILEAGE(Double NEXT_MAINTAIN_MILEAGE) {
        this.NEXT_MAINTAIN_MILEAGE = NEXT_MAINTAIN_MILEAGE;
    }

    public String getOWNER_NO() {
        return OWNER_NO;
    }

    /**
     * Accepts any string, including empty or null; no lookup or format check happens here.
     */
    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public String getENGINE_NO() {
        return ENGINE_NO;
    }

    public void setENGINE_NO(String ENGINE_NO) {
        this.ENGINE_NO = ENGINE_NO;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getSERIES() {
        return SERIES;
    }

    public void setSERIES(String SERIES) {
        this.SERIES = SERIES;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getPACKAGE() {
        return PACKAGE;
    }

    public void setPACKAGE(String PACKAGE) {
        this.PACKAGE = PACKAGE;
    }

    public String getMODEL_YEAR() {
        return MODEL_YEAR;
    }

    public void setMODEL_YEAR(String MODEL_YEAR) {
        this.MODEL_YEAR = MODEL_YEAR;
    }

    public String getCOLOR() {
        return COLOR;
    }

    public void setCOLOR(String COLOR) {
        this.COLOR = COLOR;
    }

    /**
     * Returns the raw Integer exactly as assigned, not a normalised true/false value.
     */
    public Integer getIS_COMPANY() {
        return IS_COMPANY;
    }

    public void setIS_COMPANY(Integer IS_COMPANY) {
        this.IS_COMPANY = IS_COMPANY;
    }

    public Timestamp getPURCHASE_DATE() {
        return PURCHASE_DATE;
    }

    public void setPURCHASE_DATE(Timestamp PURCHASE_DATE) {
        this.PURCHASE_DATE = PURCHASE_DATE;
    }

    public String getPURCHASE_COMPANY() {
        return PURCHASE_COMPANY;
    }

    public void setPURCHASE_COMPANY(String PURCHASE_COMPANY) {
        this.PURCHASE_COMPANY = PURCHASE_COMPANY;
    }

    public Timestamp getLICENSE_DATE() {
        return LICENSE_DATE;
    }

    public void setLICENSE_DATE(Timestamp LICENSE_DATE) {
        this.LICENSE_DATE = LICENSE_DATE;
    }

    /**
     * Returns the Double exactly as assigned. The value is not rounded, and negative values are
     * not rejected.
     */
    public Double getMILEAGE() {
        return MILEAGE;
    }

    public void setMILEAGE(Double MILEAGE) {
        this.MILEAGE = MILEAGE;
    }

    public Timestamp getWRT_BEGIN_DATE() {
        return WRT_BEGIN_DATE;
    }

    public void setWRT_BEGIN_DATE(Timestamp WRT_BEGIN_DATE) {
        this.WRT_BEGIN_DATE = WRT_BEGIN_DATE;
    }

    public Double getWRT_BEGIN_MILEAGE() {
        return WRT_BEGIN_MILEAGE;
    }

    public void setWRT_BEGIN_MILEAGE(Double WRT_BEGIN_MILEAGE) {
        this.WRT_BEGIN_MILEAGE = WRT_BEGIN_MILEAGE;
    }

    public String getDELIVERER() {
        return DELIVERER;
    }

    public void setDELIVERER(String DELIVERER) {
        this.DELIVERER = DELIVERER;
    }

    public String getDELIVERER_GENDER() {
        return DELIVERER_GENDER;
    }

    /**
     * Takes any string. The values listed beside the field are not enforced.
     */
    public void setDELIVERER_GENDER(String DELIVERER_GENDER) {
        this.DELIVERER_GENDER = DELIVERER_GENDER;
    }

    public String getDELIVERER_DDD_CODE() {
        return DELIVERER_DDD_CODE;
    }

    public void setDELIVERER_DDD_CODE(String DELIVERER_DDD_CODE) {
        this.DELIVERER_DDD_CODE = DELIVERER_DDD_CODE;
    }

    public String getDELIVERER_PHONE() {
        return DELIVERER_PHONE;
    }

    public void setDELIVERER_PHONE(String DELIVERER_PHONE) {
        this.DELIVERER_PHONE = DELIVERER_PHONE;
    }

    public String getDELIVERER_MOBILE() {
        return DELIVERER_MOBILE;
    }

    public void setDELIVERER_MOBILE(String DELIVERER_MOBILE) {
        this.DELIVERER_MOBILE = DELIVERER_MOBILE;
    }

    public Integer getIS_CHANGE_MILEAGE() {
        return IS_CHANGE_MILEAGE;
    }

    /**
     * Setting this flag neither clears nor fills CHANGE_MILEAGE; the two setters are independent.
     */
    public void setIS_CHANGE_MILEAGE(Integer IS_CHANGE_MILEAGE) {
        this.IS_CHANGE_MILEAGE = IS_CHANGE_MILEAGE;
    }

    public Double getCHANGE_MILEAGE() {
        return CHANGE_MILEAGE;
    }

    public void setCHANGE_MILEAGE(Double CHANGE_MILEAGE) {
        this.CHANGE_MILEAGE = CHANGE_MILEAGE;
    }

    public String getCONSULTANT() {
        return CONSULTANT;
    }

    public void setCONSULTANT(String CONSULTANT) {
        this.CONSULTANT = CONSULTANT;
    }

    public String getADD_EQUIPMENT() {
        return ADD_EQUIPMENT;
    }

    public void setADD_EQUIPMENT(String ADD_EQUIPMENT) {
        this.ADD_EQUIPMENT = ADD_EQUIPMENT;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public Integer getIS_RRR_CAR() {
        return IS_RRR_CAR;
    }

    /**
     * Stores any Integer, including null or values other than 0 and 1.
     */
    public void setIS_RRR_CAR(Integer IS_RRR_CAR) {
        this.IS_RRR_CAR = IS_RRR_CAR;
    }

    public String getVEHICLE_TYPE_CODE() {
        return VEHICLE_TYPE_CODE;
    }

    public void setVEHICLE_TYPE_CODE(String VEHICLE_TYPE_CODE) {
        this.VEHICLE_TYPE_CODE = VEHICLE_TYPE_CODE;
    }

    public String getDISCOUNT_TYPE() {
        return DISCOUNT_TYPE;
    }

    public void setDISCOUNT_TYPE(String DISCOUNT_TYPE) {
        this.DISCOUNT_TYPE = DISCOUNT_TYPE;
    }

    public Timestamp getDISCOUNT_EXPIRE() {
        return DISCOUNT_EXPIRE;
    }

    /**
     * Any date, past or future, is kept; nothing here compares it with the current time.
     */
    public void setDISCOUNT_EXPIRE(Timestamp DISCOUNT_EXPIRE) {
        this.DISCOUNT_EXPIRE = DISCOUNT_EXPIRE;
    }
}

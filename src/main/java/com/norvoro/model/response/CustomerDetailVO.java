/*
 * Serializable bean holding one customer's detail: customer codes and names, dealer and showroom
 * identifiers, contact person fields with the lm prefix, and company fields with the com prefix.
 * Every instance field is a String except ctmType and isApplyBigCustomer, which are boxed Integers
 * so that null can mean unset. Accessors only read or assign their field, with no validation,
 * trimming or conversion, so values such as phone numbers, ages and codes keep whatever format
 * they were given.
 */
package com.norvoro.model.response;

import java.io.Serializable;

public class CustomerDetailVO implements Serializable {
    /**
     * Fixed at 1 so Java serialization keeps accepting already serialized instances after
     * compatible field changes; changing the value makes such data fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 客户代码
     */
    private String ctmCode;

    /**
     * 经销商代码
     */
    private String dealerId;

    /**
     * 展厅Id
     */
    private String hallId;

    /**
     * 客户类别
     */
    private Integer ctmType;

    /**
     * 客户名称
     */
    private String ctmName;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 受访人年龄
     */
    private String age;

    /**
     * 业务类型
     */
    private String salesType;
    /**
     * Province, region and prefectura of the contact person are three separate strings; nothing
     * here checks that they belong together.
     */
    private String lmProvince;
    private String lmRegion;
    private String lmPrefectura;
    private String detailApperceive;
    /**
     * Kept beside ctmCode, and neither is derived from the other, so setting one leaves the other
     * unchanged.
     */
    private String id;
    /**
     * Display names paired with dealerId and hallId but set separately, so a name can be null or
     * out of date while its id is set.
     */
    private String dealerName;
    private String hallName;
    /**
     * Boxed Integer, so null stays distinct from 0; the values it may take are not defined in this
     * class.
     */
    private Integer isApplyBigCustomer;

    // 性别
    private String lmSex;
    // 证件类型
    private String lmCardType;
    // 证件号码
    private String lmCardNum;
    // 公司电话
    private String lmWorkMobile;
    // 家庭电话
    private String lmFamilyMobile;
    // 爱好
    private String lmVacation;
    // 职业
    private String lmActor;
    // 婚姻状况
    private String lmIsMarriage;
    /**
     * Text counterpart of the Integer ctmType; the two are set separately and can disagree.
     */
    private String ctmTypeName;//客户类型

    // 单位名称
    private String comName;
    // 单位代码
    private String comCode;
    // 电话
    private String comTel;
    // 省
    private String comProvince;
    // 市
    private String comCity;
    // 区
    private String comCounty;
    // 地址
    private String comAdd;
    // 单位网址
    private String comUrl;
    // 单位邮箱
    private String comEmail;
    // 行业类型
    private String comIndustryType;
    // 单位规模
    private String comScale;
    // 单位性质
    private String comProperty;
    // 主营业务
    private String comMainBusiness;
    // 企业经营状况
    private String comStateOperation;
    // 年营业额
    private String comTurnover;
    // 上级单位
    private String comSuperOrg;

    public String getCtmCode() {
        return ctmCode;
    }

    public void setCtmCode(String ctmCode) {
        this.ctmCode = ctmCode;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getHallId() {
        return hallId;
    }

    public void setHallId(String hallId) {
        this.hallId = hallId;
    }

    /**
     * Returns the boxed value; unboxing a null result into an int at the call site throws
     * NullPointerException.
     */
    public Integer getCtmType() {
        return ctmType;
    }

    public void setCtmType(Integer ctmType) {
        this.ctmType = ctmType;
    }

    public String getCtmName() {
        return ctmName;
    }

    public void setCtmName(String ctmName) {
        this.ctmName = ctmName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Age is held as a String, so a numeric comparison needs parsing by the caller, which must
     * cope with null and non-digit text.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getLmSex() {
        return lmSex;
    }

    public void setLmSex(String lmSex) {
        this.lmSex = lmSex;
    }

    public String getLmCardType() {
        return lmCardType;
    }

    public void setLmCardType(String lmCardType) {
        this.lmCardType = lmCardType;
    }

    /**
     * Returned exactly as stored; this class does no masking or format check on the card number.
     */
    public String getLmCardNum() {
        return lmCardNum;
    }

    public void setLmCardNum(String lmCardNum) {
        this.lmCardNum = lmCardNum;
    }

    public String getLmWorkMobile() {
        return lmWorkMobile;
    }

    public void setLmWorkMobile(String lmWorkMobile) {
        this.lmWorkMobile = lmWorkMobile;
    }

    public String getLmFamilyMobile() {
        return lmFamilyMobile;
    }

    public void setLmFamilyMobile(String lmFamilyMobile) {
        this.lmFamilyMobile = lmFamilyMobile;
    }

    public String getLmVacation() {
        return lmVacation;
    }

    public void setLmVacation(String lmVacation) {
        this.lmVacation = lmVacation;
    }

    public String getLmActor() {
        return lmActor;
    }

    public void setLmActor(String lmActor) {
        this.lmActor = lmActor;
    }

    public String getLmIsMarriage() {
        return lmIsMarriage;
    }

    public void setLmIsMarriage(String lmIsMarriage) {
        this.lmIsMarriage = lmIsMarriage;
    }

    public String getLmProvince() {
        return lmProvince;
    }

    public void setLmProvince(String lmProvince) {
        this.lmProvince = lmProvince;
    }

    public String getLmRegion() {
        return lmRegion;
    }

    public void setLmRegion(String lmRegion) {
        this.lmRegion = lmRegion;
    }

    public String getLmPrefectura() {
        return lmPrefectura;
    }

    public void setLmPrefectura(String lmPrefectura) {
        this.lmPrefectura = lmPrefectura;
    }

    public String getDetailApperceive() {
        return detailApperceive;
    }

    public void setDetailApperceive(String detailApperceive) {
        this.detailApperceive = detailApperceive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getHallName() {
        return hallName;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    /**
     * Same unboxing caveat as getCtmType: a null result assigned to an int throws
     * NullPointerException.
     */
    public Integer getIsApplyBigCustomer() {
        return isApplyBigCustomer;
    }

    public void setIsApplyBigCustomer(Integer isApplyBigCustomer) {
        this.isApplyBigCustomer = isApplyBigCustomer;
    }

    /**
     * Each company accessor below reads or writes only its own field, so a partly filled company
     * block is possible and callers should not assume one set field implies the others.
     */
    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComTel() {
        return comTel;
    }

    public void setComTel(String comTel) {
        this.comTel = comTel;
    }

    /**
     * Province, city and county are independent strings; nothing keeps them consistent with each
     * other or with comAdd.
     */
    public String getComProvince() {
        return comProvince;
    }

    public void setComProvince(String comProvince) {
        this.comProvince = comProvince;
    }

    public String getComCity() {
        return comCity;
    }

    public void setComCity(String comCity) {
        this.comCity = comCity;
    }

    public String getComCounty() {
        return comCounty;
    }

    public void setComCounty(String comCounty) {
        this.comCounty = comCounty;
    }

    public String getComAdd() {
        return comAdd;
    }

    public void setComAdd(String comAdd) {
        this.comAdd = comAdd;
    }

    public String getComUrl() {
        return comUrl;
    }

    public void setComUrl(String comUrl) {
        this.comUrl = comUrl;
    }

    public String getComEmail() {
        return comEmail;
    }

    public void setComEmail(String comEmail) {
        this.comEmail = comEmail;
    }

    public String getComIndustryType() {
        return comIndustryType;
    }

    public void setComIndustryType(String comIndustryType) {
        this.comIndustryType = comIndustryType;
    }

    public String getComScale() {
        return comScale;
    }

    public void setComScale(String comScale) {
        this.comScale = comScale;
    }

    public String getComProperty() {
        return comProperty;
    }

    public void setComProperty(String comProperty) {
        this.comProperty = comProperty;
    }

    public String getComMainBusiness() {
        return comMainBusiness;
    }

    public void setComMainBusiness(String comMainBusiness) {
        this.comMainBusiness = comMainBusiness;
    }

    public String getComStateOperation() {
        return comStateOperation;
    }

    public void setComStateOperation(String comStateOperation) {
        this.comStateOperation = comStateOperation;
    }

    /**
     * Turnover is a String, not a number, so its unit and format are whatever the sender supplied.
     */
    public String getComTurnover() {
        return comTurnover;
    }

    public void setComTurnover(String comTurnover) {
        this.comTurnover = comTurnover;
    }

    public String getComSuperOrg() {
        return comSuperOrg;
    }

    public void setComSuperOrg(String comSuperOrg) {
        this.comSuperOrg = comSuperOrg;
    }

	/**
	 * Reads the stored name only; it is never computed from ctmType.
	 */
	public String getCtmTypeName() {
		return ctmTypeName;
	}

	/**
	 * Stores the name without touching ctmType, so when the type changes both setters need calling
	 * to keep them in agreement.
	 */
	public void setCtmTypeName(String ctmTypeName) {
		this.ctmTypeName = ctmTypeName;
	}
    
    
}

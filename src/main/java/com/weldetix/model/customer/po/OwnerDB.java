/*
 * Serializable record of a vehicle owner: identity and classification codes, personal and
 * household details, an address block, and a parallel contactor block. Every accessor reads or
 * writes one public field directly with no checks, so a field write and a setter call have the
 * same effect, and nulls are stored as given. Integer fields start null, and unboxing one into an
 * int before it is set throws NullPointerException. No serialVersionUID is declared, so adding or
 * removing fields changes the computed one and older serialized copies stop reading.
 */
package com.weldetix.model.customer.po;

import java.io.Serializable;

/**
 * 车主信息
 */
public class OwnerDB implements Serializable {
    /**
     * A String here, while DefaultConfig.asc_code is a long, so copying the default in needs
     * String.valueOf.
     */
    public String ascCode;// 服务站编码
    public String ownerCredit;// 车主资信
    public String ownerNo;// 车主编号
    /**
     * Kept as unparsed text, with no date format enforced.
     */
    public String birthday;// 生日
    /**
     * ownerProperty and owner_type are Integer codes with no value table here. QueryVehicleDB
     * holds ownerProperty as a String, so moving it between the two needs a conversion.
     */
    public Integer ownerProperty;// 车主性质
    public Integer owner_type;// 车主类别
    /**
     * A String, unlike the Integer classification codes around it, so a numeric code here must be
     * passed as text.
     */
    public String ownerMarriage;// 结婚
    public String ownerName;// 车主名称
    public String ownerSpell;// 车主拼写
    public String gender;// 性别
    /**
     * industry, familyIncome and eduLevel are stored as given with no range check, so any int or
     * null is accepted.
     */
    public Integer industry;// 所在行业
    public String address;// 地址
    /**
     * A String, like contactorZipCode, so leading zeros survive.
     */
    public String zipCode;
    public String phone;// 电话
    public String mobile;// 手机
    public Integer familyIncome;// 家庭收入
    public Integer eduLevel;// 教育程度
    public String province;// 所在省
    public String city;// 所在市
    public String email;// 电子邮箱
    public String hobby;// 爱好
    public Integer decisionMarkerPosition;// 决策人ID
    public String decisionMarkerName;// 决策人名称
    public String decisionAddressDECISION_ADDRESS;// 购车地点
    /**
     * Contactor fields mirror the owner's name, gender, phone, mobile, province, city, address and
     * zip code but are set independently, so filling one block never fills the other.
     */
    public String contactorName;
    public String contactorGender;
    public String contactorPhone;
    public String contactorMobile;
    public String contactorProvince;
    public String contactorCity;
    public String contactorAddress;
    public String contactorZipCode;
    public String remark;
    /**
     * 企业编号
     */
    public String enterpriseCode;

    /***
     * 企业性质
     */
    public Integer enterpriseProperty; //0=个体户1=独资企业2=国有企业3=合资企业4=集体企业5=外资企业6=其他

    /**
     * Held apart from remark; writing one leaves the other untouched.
     */
    public String SGMremark;


    public String getSGMremark() {
        return SGMremark;
    }

    /**
     * The parameter is named value, so the plain assignment needs no this. qualifier.
     */
    public void setSGMremark(String value) {
        SGMremark = value;
    }

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

    public String getOwnerMarriage() {
        return ownerMarriage;
    }

    public void setOwnerMarriage(String ownerMarriage) {
        this.ownerMarriage = ownerMarriage;
    }

    public String getOwnerCredit() {
        return ownerCredit;
    }

    public void setOwnerCredit(String ownerCredit) {
        this.ownerCredit = ownerCredit;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getHobby() {
        return hobby;
    }

    /**
     * The accessor name follows the field name exactly. Renaming one without the other breaks
     * JavaBean property pairing for decisionAddressDECISION_ADDRESS.
     */
    public String getDecisionAddressDECISION_ADDRESS() {
        return decisionAddressDECISION_ADDRESS;
    }

    public String getContactorGender() {
        return contactorGender;
    }

    public String getRemark() {
        return remark;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    /**
     * Returns the boxed value, which may be null, so null-check or compare with equals before
     * unboxing.
     */
    public Integer getOwnerProperty() {
        return ownerProperty;
    }

    /**
     * JavaBean introspection derives the property name owner_type from this getter and its setter,
     * so both must keep the same spelling.
     */
    public Integer getOwner_type() {
        return owner_type;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerSpell() {
        return ownerSpell;
    }

    public String getGender() {
        return gender;
    }

    public Integer getIndustry() {
        return industry;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getFamilyIncome() {
        return familyIncome;
    }

    public Integer getEduLevel() {
        return eduLevel;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    /**
     * Returns the raw code; nothing here translates it to the names listed on the field.
     */
    public Integer getEnterpriseProperty() {
        return enterpriseProperty;
    }

    public String getDecisionMarkerName() {
        return decisionMarkerName;
    }

    public String getContactorName() {
        return contactorName;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public String getContactorMobile() {
        return contactorMobile;
    }

    public Integer getDecisionMarkerPosition() {
        return decisionMarkerPosition;
    }

    public String getContactorProvince() {
        return contactorProvince;
    }

    public String getContactorCity() {
        return contactorCity;
    }

    public String getContactorAddress() {
        return contactorAddress;
    }

    public String getContactorZipCode() {
        return contactorZipCode;
    }

    public void setOwnerNo(String ownerNo) {
        this.ownerNo = ownerNo;
    }

    public void setOwnerProperty(Integer ownerProperty) {
        this.ownerProperty = ownerProperty;
    }

    public void setOwner_type(Integer owner_type) {
        this.owner_type = owner_type;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerSpell(String ownerSpell) {
        this.ownerSpell = ownerSpell;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIndustry(Integer industry) {
        this.industry = industry;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Accepts null, which clears any stored income code.
     */
    public void setFamilyIncome(Integer familyIncome) {
        this.familyIncome = familyIncome;
    }

    public void setEduLevel(Integer eduLevel) {
        this.eduLevel = eduLevel;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    /**
     * Takes any Integer; values outside the codes listed on the field are stored unchanged.
     */
    public void setEnterpriseProperty(Integer enterpriseProperty) {
        this.enterpriseProperty = enterpriseProperty;
    }

    public void setDecisionMarkerName(String decisionMarkerName) {
        this.decisionMarkerName = decisionMarkerName;
    }

    public void setContactorName(String contactorName) {
        this.contactorName = contactorName;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }

    public void setContactorMobile(String contactorMobile) {
        this.contactorMobile = contactorMobile;
    }

    public void setDecisionMarkerPosition(Integer decisionMarkerPosition) {
        this.decisionMarkerPosition = decisionMarkerPosition;
    }

    public void setContactorProvince(String contactorProvince) {
        this.contactorProvince = contactorProvince;
    }

    public void setContactorCity(String contactorCity) {
        this.contactorCity = contactorCity;
    }

    public void setContactorAddress(String contactorAddress) {
        this.contactorAddress = contactorAddress;
    }

    public void setContactorZipCode(String contactorZipCode) {
        this.contactorZipCode = contactorZipCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setDecisionAddressDECISION_ADDRESS(
            String decisionAddressDECISION_ADDRESS) {
        this.decisionAddressDECISION_ADDRESS = decisionAddressDECISION_ADDRESS;
    }

    public void setContactorGender(String contactorGender) {
        this.contactorGender = contactorGender;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leaves every field null, so callers fill what they need through setters or direct
     * assignment.
     */
    public OwnerDB() {
    }
}

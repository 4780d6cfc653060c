/*
 * Holds the data for a "Customer_UpdateOwner" request: owner fields, a top-level address and
 * contact set, a CONTACTOR_ set and a DECISION_ set. Each value sits in a public field and can
 * also be reached through a matching getter and setter, so both paths read and write the same
 * state. Nothing here checks, converts or defaults a value. Every field starts null until set, and
 * whatever is assigned stays as is alongside the BaseRequest part of the object.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;

/**
 * The annotation attaches the action string "Customer_UpdateOwner" to this class, so that exact
 * spelling is what any lookup by action name will match.
 */
@RequestModel(action = "Customer_UpdateOwner")
public class CustomerUpdateOwnerReq extends BaseRequest {
    /**
     * The fields are public, so callers can write them directly and skip the setters; any check
     * later added to a setter would not cover those direct writes.
     */
    public String ADDRESS;
    /**
     * java.sql.Timestamp is mutable, and this field holds whatever instance was assigned, so
     * changing that instance afterwards also changes this request's BIRTHDAY.
     */
    public Timestamp BIRTHDAY;
    public String CITY;
    /**
     * The CONTACTOR_ fields repeat the province, city, address, zip code, phone and mobile set of
     * the top-level fields as a separate group; filling one group does not fill the other.
     */
    public String CONTACTOR_ADDRESS;
    public String CONTACTOR_CITY;
    public String CONTACTOR_GENDER;
    public String CONTACTOR_MOBILE;
    public String CONTACTOR_NAME;
    public String CONTACTOR_PHONE;
    public String CONTACTOR_PROVINCE;
    public String CONTACTOR_ZIP_CODE;
    /**
     * DECISION_ADDRESS, DECISION_MARKER_NAME and DECISION_MARKER_POSITION form a third group, with
     * the position held as a number rather than as text.
     */
    public String DECISION_ADDRESS;
    public String DECISION_MARKER_NAME;
    public Integer DECISION_MARKER_POSITION;
    /**
     * The Integer fields (DECISION_MARKER_POSITION, EDU_LEVEL, ENTERPRISE_PROPERTY, FAMILY_INCOME,
     * INDUSTRY, OWNER_PROPERTY and OWNER_TYPE) are boxed, so an unset value stays null rather than
     * becoming 0, and code that unboxes them must handle that null.
     */
    public Integer EDU_LEVEL;
    public String E_MAIL;
    public Integer ENTERPRISE_PROPERTY;
    public String ENTERPRISE_CODE;
    public Integer FAMILY_INCOME;
    public String GENDER;
    public String HOBBY;
    public Integer INDUSTRY;
    public String MOBILE;
    public String OWNER_CREDIT;
    public String OWNER_MARRIAGE;
    public String OWNER_NAME;
    public String OWNER_NO;
    public Integer OWNER_PROPERTY;
    public String OWNER_SPELL;
    public Integer OWNER_TYPE;
    public String PHONE;
    public String PROVINCE;
    public String REMARK;
    public String ZIP_CODE;


    /**
     * Each getter returns the field exactly as stored, with no copy and no default, so a field
     * that was never set comes back as null.
     */
    public String getOWNER_NO() {
        return OWNER_NO;
    }

    public Integer getOWNER_PROPERTY() {
        return OWNER_PROPERTY;
    }

    public Integer getOWNER_TYPE() {
        return OWNER_TYPE;
    }

    public String getOWNER_NAME() {
        return OWNER_NAME;
    }

    public String getOWNER_SPELL() {
        return OWNER_SPELL;
    }

    public String getOWNER_CREDIT() {
        return OWNER_CREDIT;
    }

    public String getGENDER() {
        return GENDER;
    }

    public Integer getINDUSTRY() {
        return INDUSTRY;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getZIP_CODE() {
        return ZIP_CODE;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    /**
     * Returns the stored Timestamp instance itself, so a caller that mutates the result alters
     * this request's value too.
     */
    public Timestamp getBIRTHDAY() {
        return BIRTHDAY;
    }

    public String getE_MAIL() {
        return E_MAIL;
    }

    public Integer getFAMILY_INCOME() {
        return FAMILY_INCOME;
    }

    public String getOWNER_MARRIAGE() {
        return OWNER_MARRIAGE;
    }

    public Integer getEDU_LEVEL() {
        return EDU_LEVEL;
    }

    public String getHOBBY() {
        return HOBBY;
    }

    public String getENTERPRISE_CODE() {
        return ENTERPRISE_CODE;
    }

    public Integer getENTERPRISE_PROPERTY() {
        return ENTERPRISE_PROPERTY;
    }

    public String getDECISION_MARKER_NAME() {
        return DECISION_MARKER_NAME;
    }

    public String getDECISION_ADDRESS() {
        return DECISION_ADDRESS;
    }

    public String getCONTACTOR_GENDER() {
        return CONTACTOR_GENDER;
    }

    public String getCONTACTOR_NAME() {
        return CONTACTOR_NAME;
    }

    public String getCONTACTOR_PHONE() {
        return CONTACTOR_PHONE;
    }

    public String getCONTACTOR_MOBILE() {
        return CONTACTOR_MOBILE;
    }

    public Integer getDECISION_MARKER_POSITION() {
        return DECISION_MARKER_POSITION;
    }

    public String getCONTACTOR_PROVINCE() {
        return CONTACTOR_PROVINCE;
    }

    public String getCONTACTOR_CITY() {
        return CONTACTOR_CITY;
    }

    public String getCONTACTOR_ADDRESS() {
        return CONTACTOR_ADDRESS;
    }

    public String getCONTACTOR_ZIP_CODE() {
        return CONTACTOR_ZIP_CODE;
    }

    public String getREMARK() {
        return REMARK;
    }

    /**
     * The setters assign without checks: null, empty or out-of-range values are accepted and
     * silently overwrite any earlier value.
     */
    public void setOWNER_NO(String OWNER_NO) {
        this.OWNER_NO = OWNER_NO;
    }

    public void setOWNER_PROPERTY(Integer OWNER_PROPERTY) {
        this.OWNER_PROPERTY = OWNER_PROPERTY;
    }

    public void setOWNER_TYPE(Integer OWNER_TYPE) {
        this.OWNER_TYPE = OWNER_TYPE;
    }

    public void setOWNER_NAME(String OWNER_NAME) {
        this.OWNER_NAME = OWNER_NAME;
    }

    public void setOWNER_SPELL(String OWNER_SPELL) {
        this.OWNER_SPELL = OWNER_SPELL;
    }

    public void setOWNER_CREDIT(String OWNER_CREDIT) {
        this.OWNER_CREDIT = OWNER_CREDIT;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public void setINDUSTRY(Integer INDUSTRY) {
        this.INDUSTRY = INDUSTRY;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setZIP_CODE(String ZIP_CODE) {
        this.ZIP_CODE = ZIP_CODE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    /**
     * Keeps a reference to the caller's Timestamp rather than a copy of it.
     */
    public void setBIRTHDAY(Timestamp BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public void setE_MAIL(String E_MAIL) {
        this.E_MAIL = E_MAIL;
    }

    public void setFAMILY_INCOME(Integer FAMILY_INCOME) {
        this.FAMILY_INCOME = FAMILY_INCOME;
    }

    public void setOWNER_MARRIAGE(String OWNER_MARRIAGE) {
        this.OWNER_MARRIAGE = OWNER_MARRIAGE;
    }

    public void setEDU_LEVEL(Integer EDU_LEVEL) {
        this.EDU_LEVEL = EDU_LEVEL;
    }

    public void setHOBBY(String HOBBY) {
        this.HOBBY = HOBBY;
    }

    public void setENTERPRISE_CODE(String ENTERPRISE_CODE) {
        this.ENTERPRISE_CODE = ENTERPRISE_CODE;
    }

    public void setENTERPRISE_PROPERTY(Integer ENTERPRISE_PROPERTY) {
        this.ENTERPRISE_PROPERTY = ENTERPRISE_PROPERTY;
    }

    public void setDECISION_MARKER_NAME(String DECISION_MARKER_NAME) {
        this.DECISION_MARKER_NAME = DECISION_MARKER_NAME;
    }

    public void setDECISION_ADDRESS(String DECISION_ADDRESS) {
        this.DECISION_ADDRESS = DECISION_ADDRESS;
    }

    public void setCONTACTOR_GENDER(String CONTACTOR_GENDER) {
        this.CONTACTOR_GENDER = CONTACTOR_GENDER;
    }

    public void setCONTACTOR_NAME(String CONTACTOR_NAME) {
        this.CONTACTOR_NAME = CONTACTOR_NAME;
    }

    public void setCONTACTOR_PHONE(String CONTACTOR_PHONE) {
        this.CONTACTOR_PHONE = CONTACTOR_PHONE;
    }

    public void setCONTACTOR_MOBILE(String CONTACTOR_MOBILE) {
        this.CONTACTOR_MOBILE = CONTACTOR_MOBILE;
    }

    public void setDECISION_MARKER_POSITION(Integer DECISION_MARKER_POSITION) {
        this.DECISION_MARKER_POSITION = DECISION_MARKER_POSITION;
    }

    public void setCONTACTOR_PROVINCE(String CONTACTOR_PROVINCE) {
        this.CONTACTOR_PROVINCE = CONTACTOR_PROVINCE;
    }

    public void setCONTACTOR_CITY(String CONTACTOR_CITY) {
        this.CONTACTOR_CITY = CONTACTOR_CITY;
    }

    public void setCONTACTOR_ADDRESS(String CONTACTOR_ADDRESS) {
        this.CONTACTOR_ADDRESS = CONTACTOR_ADDRESS;
    }

    public void setCONTACTOR_ZIP_CODE(String CONTACTOR_ZIP_CODE) {
        this.CONTACTOR_ZIP_CODE = CONTACTOR_ZIP_CODE;
    }

    /**
     * REMARK is free text, and no length limit or trimming is applied here.
     */
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
}

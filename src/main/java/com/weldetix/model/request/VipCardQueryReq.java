/*
 * Collects the filter values for the Vip_Card_Query action: card, owner, vehicle and contract
 * identifiers as Strings, a boxed Integer STATUS, and three begin/end pairs of java.sql.Timestamp.
 * Every field is public with a getter and setter that only read or assign it, so unset filters
 * remain null and nothing is checked or normalised.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;

@RequestModel(action="Vip_Card_Query")
public class VipCardQueryReq extends BaseRequest{

	public String VIP_CARD_CODE;
	public String CARD_INNER_CODE;
	public String OWNER_NO;
	public String VIN;
	public String CARD_TYPE_CODE;
	public String CONTRACT_NUMBER;
	/**
	 * Integer rather than int, so a null STATUS stays distinguishable from 0.
	 */
	public Integer STATUS;
	public String LICENSE;
	public String OWNER_NAME;
	/**
	 * The BEGIN/END fields form three ranges; nothing here checks that a BEGIN is not after its
	 * END or that both ends of a pair are set.
	 */
	public Timestamp CARD_CREATE_DATE_BEGIN;
	public Timestamp CARD_CREATE_DATE_END;
	public Timestamp CONTRACT_DATE_BEGIN;
	public Timestamp CONTRACT_DATE_END;
	public Timestamp CARD_END_DATE_BEGIN;
	public Timestamp CARD_END_DATE_END;

	/**
	 * Accessor names repeat the field names, so bean tools report properties such as
	 * VIP_CARD_CODE, the same as the fields.
	 */
	public String getVIP_CARD_CODE() {
		return VIP_CARD_CODE;
	}
	public String getCARD_INNER_CODE() {
		return CARD_INNER_CODE;
	}
	public String getOWNER_NO() {
		return OWNER_NO;
	}
	public String getVIN() {
		return VIN;
	}
	public String getCARD_TYPE_CODE() {
		return CARD_TYPE_CODE;
	}
	public String getCONTRACT_NUMBER() {
		return CONTRACT_NUMBER;
	}
	public Integer getSTATUS() {
		return STATUS;
	}
	public String getLICENSE() {
		return LICENSE;
	}
	public String getOWNER_NAME() {
		return OWNER_NAME;
	}
	/**
	 * Timestamp getters return the stored object, so mutating it, for example with setTime,
	 * changes this request.
	 */
	public Timestamp getCARD_CREATE_DATE_BEGIN() {
		return CARD_CREATE_DATE_BEGIN;
	}
	public Timestamp getCARD_CREATE_DATE_END() {
		return CARD_CREATE_DATE_END;
	}
	public Timestamp getCONTRACT_DATE_BEGIN() {
		return CONTRACT_DATE_BEGIN;
	}
	public Timestamp getCONTRACT_DATE_END() {
		return CONTRACT_DATE_END;
	}
	public Timestamp getCARD_END_DATE_BEGIN() {
		return CARD_END_DATE_BEGIN;
	}
	public Timestamp getCARD_END_DATE_END() {
		return CARD_END_DATE_END;
	}
	public void setVIP_CARD_CODE(String VIP_CARD_CODE) {
		this.VIP_CARD_CODE = VIP_CARD_CODE;
	}
	public void setCARD_INNER_CODE(String CARD_INNER_CODE) {
		this.CARD_INNER_CODE = CARD_INNER_CODE;
	}
	public void setOWNER_NO(String OWNER_NO) {
		this.OWNER_NO = OWNER_NO;
	}
	public void setVIN(String VIN) {
		this.VIN = VIN;
	}
	public void setCARD_TYPE_CODE(String CARD_TYPE_CODE) {
		this.CARD_TYPE_CODE = CARD_TYPE_CODE;
	}
	public void setCONTRACT_NUMBER(String CONTRACT_NUMBER) {
		this.CONTRACT_NUMBER = CONTRACT_NUMBER;
	}
	public void setSTATUS(Integer STATUS) {
		this.STATUS = STATUS;
	}
	public void setLICENSE(String LICENSE) {
		this.LICENSE = LICENSE;
	}
	public void setOWNER_NAME(String OWNER_NAME) {
		this.OWNER_NAME = OWNER_NAME;
	}
	/**
	 * Timestamp setters keep the caller's object by reference; changing that object later changes
	 * the stored range bound.
	 */
	public void setCARD_CREATE_DATE_BEGIN(Timestamp CARD_CREATE_DATE_BEGIN) {
		this.CARD_CREATE_DATE_BEGIN = CARD_CREATE_DATE_BEGIN;
	}
	public void setCARD_CREATE_DATE_END(Timestamp CARD_CREATE_DATE_END) {
		this.CARD_CREATE_DATE_END = CARD_CREATE_DATE_END;
	}
	public void setCONTRACT_DATE_BEGIN(Timestamp CONTRACT_DATE_BEGIN) {
		this.CONTRACT_DATE_BEGIN = CONTRACT_DATE_BEGIN;
	}
	public void setCONTRACT_DATE_END(Timestamp CONTRACT_DATE_END) {
		this.CONTRACT_DATE_END = CONTRACT_DATE_END;
	}
	public void setCARD_END_DATE_BEGIN(Timestamp CARD_END_DATE_BEGIN) {
		this.CARD_END_DATE_BEGIN = CARD_END_DATE_BEGIN;
	}
	public void setCARD_END_DATE_END(Timestamp CARD_END_DATE_END) {
		this.CARD_END_DATE_END = CARD_END_DATE_END;
	}
}

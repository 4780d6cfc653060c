/*
 * Holds one free-charge type: its id, a charge mode code and name, and two Integer tags, sgmTag
 * and isPrint, each behind plain accessors with no validation.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class FreeChargeTypeDB implements Serializable{
	public Integer freeChargeTypeId;		//	免费类型ID
	public String chargeModeCode;		//	费用类型
	public String chargeModeName;		//	费用类型名称
	/**
	 * sgmTag and isPrint are boxed Integers, so an unset value reads back as null rather than 0.
	 * Unboxing either one into an int in calling code would then throw NullPointerException.
	 */
	public Integer sgmTag;
	public Integer isPrint;
	public Integer getFreeChargeTypeId() {
		return freeChargeTypeId;
	}
	public Integer getSgmTag() {
		return sgmTag;
	}
	public Integer getIsPrint() {
		return isPrint;
	}
	public String getChargeModeCode() {
		return chargeModeCode;
	}
	public String getChargeModeName() {
		return chargeModeName;
	}
	public void setChargeModeCode(String chargeModeCode) {
		this.chargeModeCode = chargeModeCode;
	}
	public void setChargeModeName(String chargeModeName) {
		this.chargeModeName = chargeModeName;
	}
	public void setFreeChargeTypeId(Integer freeChargeTypeId) {
		this.freeChargeTypeId = freeChargeTypeId;
	}
	public void setSgmTag(Integer sgmTag) {
		this.sgmTag = sgmTag;
	}
	public void setIsPrint(Integer isPrint) {
		this.isPrint = isPrint;
	}
	
}

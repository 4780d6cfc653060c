/*
 * Holds one repair type: id, code, name, balance mode code and four Integer settings. The settings
 * select price tier, system tag, insurance and coefficient handling. The class only stores these
 * values; nothing here checks that they fall within the ranges listed in the field comments.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class RepairTypeDB implements Serializable {
	public Integer repairTypeId;
	public String repairTypeCode;
	public String repairTypeName;
	public String balanceModeCode; // BR01为保内，BR02为保外
	/**
	 * An Integer code, not an amount, unlike LabourPriceDB.labourPrice. A null or a value outside
	 * 0 to 2 is stored exactly as given.
	 */
	public Integer labourPrice; // 0=标准价，1=紧急价，2=夜间价
	public Integer systemTag; // 是否读产品数据库
	/**
	 * inSurance has no listed values. Like the other Integer settings, it reads back as null when
	 * unset, and unboxing it to an int then throws NullPointerException.
	 */
	public Integer inSurance;
	public Integer coefficient; // 0=不计算，1计算
	
	public Integer getRepairTypeId() {
		return repairTypeId;
	}
	public String getRepairTypeCode() {
		return repairTypeCode;
	}
	public String getRepairTypeName() {
		return repairTypeName;
	}
	public String getBalanceModeCode() {
		return balanceModeCode;
	}
	public Integer getLabourPrice() {
		return labourPrice;
	}
	public Integer getSystemTag() {
		return systemTag;
	}
	public Integer getInSurance() {
		return inSurance;
	}
	public Integer getCoefficient() {
		return coefficient;
	}
	public void setRepairTypeId(Integer repairTypeId) {
		this.repairTypeId = repairTypeId;
	}
	public void setRepairTypeCode(String repairTypeCode) {
		this.repairTypeCode = repairTypeCode;
	}
	public void setRepairTypeName(String repairTypeName) {
		this.repairTypeName = repairTypeName;
	}
	public void setBalanceModeCode(String balanceModeCode) {
		this.balanceModeCode = balanceModeCode;
	}
	public void setLabourPrice(Integer labourPrice) {
		this.labourPrice = labourPrice;
	}
	public void setSystemTag(Integer systemTag) {
		this.systemTag = systemTag;
	}
	public void setInSurance(Integer inSurance) {
		this.inSurance = inSurance;
	}
	public void setCoefficient(Integer coefficient) {
		this.coefficient = coefficient;
	}

}

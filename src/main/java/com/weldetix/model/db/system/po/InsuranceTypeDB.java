/*
 * Holds an insurance type's id, code and name behind plain accessors.
 */
package com.weldetix.model.db.system.po;

/**
 * Unlike the other classes in this package, it does not implement Serializable, so Java
 * serialization of any object graph that includes it throws NotSerializableException.
 */
public class InsuranceTypeDB {
	public Integer insuranceTypeId;
	public String insuranceTypeCode;
	public String insuranceTypeName;
	public Integer getInsuranceTypeId() {
		return insuranceTypeId;
	}
	public String getInsuranceTypeCode() {
		return insuranceTypeCode;
	}
	public String getInsuranceTypeName() {
		return insuranceTypeName;
	}
	public void setInsuranceTypeId(Integer insuranceTypeId) {
		this.insuranceTypeId = insuranceTypeId;
	}
	public void setInsuranceTypeCode(String insuranceTypeCode) {
		this.insuranceTypeCode = insuranceTypeCode;
	}
	public void setInsuranceTypeName(String insuranceTypeName) {
		this.insuranceTypeName = insuranceTypeName;
	}
	
}

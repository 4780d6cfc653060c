/*
 * Holds one vehicle package record, with its id, code, type, name and model code all stored as
 * Strings behind plain accessors.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class PackageDB implements Serializable
{
	/**
	 * Unlike the numeric ids in ModelDB and InsuranceDB, packageId is a String, so values keep
	 * their exact text; "007" and "7" are different ids here.
	 */
	public String packageId;//	整车套餐ID
	public String packageCode;//	套餐编号
	public String packageType;//	套餐类别
	public String packageName;//	套餐名称
	public String modelCode;//	车型编码
	public String getPackageId() {
		return packageId;
	}
	public String getPackageCode() {
		return packageCode;
	}
	public String getPackageType() {
		return packageType;
	}
	public String getPackageName() {
		return packageName;
	}
	public String getModelCode() {
		return modelCode;
	}
	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}
	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}
	
}

/*
 * Carries a brand's id, code, Chinese name and a systemTag through Java serialization. Only
 * systemTag has logic: both its setter and its getter pass the value through Tools.getStringStr.
 */
package com.weldetix.model.db.system.po;

import com.weldetix.utlis.Tools;

import java.io.Serializable;

public class BrandDB implements Serializable {
	public Integer brandId;
	public String brandCode;
	public String chineseName;
	
	public String systemTag; // 排序使用
	
	/**
	 * Applies Tools.getStringStr again on read, so a value written straight into the public field,
	 * without going through the setter, still passes through the same call.
	 */
	public String getSystemTag() {
		return Tools.getStringStr(systemTag);
	}

	public void setSystemTag(String systemTag) {
		this.systemTag = Tools.getStringStr(systemTag);
	}

	public Integer getBrandId() {
		return brandId;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public String getChineseName() {
		return chineseName;
	}
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
}

/*
 * Holds a vehicle series code, its Chinese name and a brandCode, behind plain accessors.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class SeriesDB implements Serializable{
	public String seriesCode;
	public String chineseName;
	/**
	 * Same field name and type as BrandDB.brandCode; no reference to a BrandDB object is kept.
	 */
	public String brandCode;
	public String getSeriesCode() {
		return seriesCode;
	}
	public String getChineseName() {
		return chineseName;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	
}

/*
 * Carries one row of a vehicle query result: owner, VIN, licence, engine number, brand, series,
 * model and an is_rrr_car Integer flag. All of them sit behind unchecked accessors.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class QueryVehicleDB implements Serializable{
	public String ownerName;//	车主
	public String vin;//	VIN
	public String license;//	牌照
	public String engineNo;//	发动机号
	/**
	 * brand, series and model are plain Strings, not objects, so nothing here links them to
	 * BrandDB, SeriesDB or ModelDB instances.
	 */
	public String brand;//	品牌
	public String series;//	车系
	public String model;//	车型编号
	/**
	 * The accessors keep the underscore, as in getIs_rrr_car/setIs_rrr_car, so bean mappers see
	 * the property as is_rrr_car. A null means the flag was never set.
	 */
	public Integer is_rrr_car;//	是否已入库
	public String getOwnerName() {
		return ownerName;
	}
	public String getVin() {
		return vin;
	}
	public String getLicense() {
		return license;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public String getBrand() {
		return brand;
	}
	public String getSeries() {
		return series;
	}
	public String getModel() {
		return model;
	}
	public Integer getIs_rrr_car() {
		return is_rrr_car;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public void setLicense(String license) {
		this.license = license;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public void setSeries(String series) {
		this.series = series;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setIs_rrr_car(Integer is_rrr_car) {
		this.is_rrr_car = is_rrr_car;
	}
	
}

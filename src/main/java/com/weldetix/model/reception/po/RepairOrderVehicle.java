/*
 * Holds one vehicle's details on a repair order as plain text values. Each value is both a public
 * field and a getter and setter pair. Every field starts as the empty string rather than null, so
 * a fresh instance can be read without null checks. The setters store whatever they receive,
 * including null, without checking it. The class implements Serializable so instances can be
 * passed or stored in serialized form.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class RepairOrderVehicle implements Serializable {
	/**
	 * Every field is public, so code may write it directly and skip the setter; both routes write
	 * the same field, so a later read returns the same value either way.
	 */
	public String vehicleID = "";
	public String vin = "";
	public String ownerNo = "";
	public String license = "";
	public String engineNo = ""; 
	public String brand = "";
	public String series = "";
	public String model = "";
	public String color = "";
	public String isCompany = "";
	/**
	 * Mileage and the other counts here are held as strings, and this class does no parsing or
	 * range check, so a non-numeric value is stored and returned unchanged.
	 */
	public String mileage = ""; 
	public String wrtBeginDate = "";
	public String wrtBeginMileage = ""; 
	public String deliverer = "";
	public String delivererGender = "";
	public String delivererDddCode = "";
	public String delivererPhone = "";
	public String delivererMobile = "";
	public String vuseCode = "";
	/**
	 * The field name keeps its underscores, and the accessors follow it as getIs_rrr_car and
	 * setIs_rrr_car.
	 */
	public String is_rrr_car = "";
	public String getVehicleID() {
		return vehicleID;
	}
	public String getVin() {
		return vin;
	}
	public String getOwnerNo() {
		return ownerNo;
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
	public String getColor() {
		return color;
	}
	public String getIsCompany() {
		return isCompany;
	}
	public String getMileage() {
		return mileage;
	}
	public String getWrtBeginMileage() {
		return wrtBeginMileage;
	}
	public String getDeliverer() {
		return deliverer;
	}
	public String getDelivererGender() {
		return delivererGender;
	}
	public String getDelivererDddCode() {
		return delivererDddCode;
	}
	public String getDelivererMobile() {
		return delivererMobile;
	}
	public String getVuseCode() {
		return vuseCode;
	}
	public String getIs_rrr_car() {
		return is_rrr_car;
	}
	public void setVehicleID(String vehicleID) {
		this.vehicleID = vehicleID;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public void setOwnerNo(String ownerNo) {
		this.ownerNo = ownerNo;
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
	public void setColor(String color) {
		this.color = color;
	}
	public void setIsCompany(String isCompany) {
		this.isCompany = isCompany;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public void setWrtBeginMileage(String wrtBeginMileage) {
		this.wrtBeginMileage = wrtBeginMileage;
	}
	public void setDeliverer(String deliverer) {
		this.deliverer = deliverer;
	}
	public void setDelivererGender(String delivererGender) {
		this.delivererGender = delivererGender;
	}
	public void setDelivererDddCode(String delivererDddCode) {
		this.delivererDddCode = delivererDddCode;
	}
	public void setDelivererMobile(String delivererMobile) {
		this.delivererMobile = delivererMobile;
	}
	public void setVuseCode(String vuseCode) {
		this.vuseCode = vuseCode;
	}
	public void setIs_rrr_car(String is_rrr_car) {
		this.is_rrr_car = is_rrr_car;
	}
	/**
	 * The accessors for delivererPhone and wrtBeginDate come after the others but work the same
	 * way, returning or replacing the field exactly as it is.
	 */
	public String getDelivererPhone() {
		return delivererPhone;
	}
	public void setDelivererPhone(String delivererPhone) {
		this.delivererPhone = delivererPhone;
	}
	public String getWrtBeginDate() {
		return wrtBeginDate;
	}
	public void setWrtBeginDate(String wrtBeginDate) {
		this.wrtBeginDate = wrtBeginDate;
	}
	
	
}

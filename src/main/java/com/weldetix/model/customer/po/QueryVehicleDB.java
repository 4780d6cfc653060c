/*
 * Serializable record combining owner data (number, property, name, gender) with vehicle identity,
 * mileage, service dates, debt, prepayment and the person collecting the car. Every value except
 * is_rrr_car is a String, so mileage, dates and amounts arrive unparsed and unvalidated, and
 * callers must parse them. Each accessor reads or writes one public field directly.
 */
package com.weldetix.model.customer.po;

import java.io.Serializable;

/**
 * 添加接待车辆信息
 */
public class QueryVehicleDB implements Serializable {

	/**
	 * 车主编号
	 */
	public String ownerNo;

	/**
	 * 车主性质
	 */
	public String ownerProperty;


	/**
	 * Placed before the vehicleTypeCode field. Java methods may refer to fields declared later, so
	 * the placement does not matter.
	 */
	public String getVehicleTypeCode() {
		return vehicleTypeCode;
	}

	/**
	 * Stores the type code separately from model and vuseCode; setting one leaves the others
	 * untouched.
	 */
	public void setVehicleTypeCode(String vehicleTypeCode) {
		this.vehicleTypeCode = vehicleTypeCode;
	}

	/**
	 * 车型di
	 */
	public String vehicleTypeCode;

	/**
	 * 车主名称
	 */
	public String ownerName;

	/**
	 * 性别
	 */
	public String gender;

	/**
	 * 车辆识别号
	 */
	public String vehicleId;

	/**
	 * vin
	 */
	public String vin;

	/**
	 * 车牌号码
	 */
	public String license;

	/**
	 * 发动机号
	 */
	public String engineNo;

	/**
	 * 品牌
	 */
	public String brand;

	/**
	 * 车系
	 */
	public String series;

	/**
	 * 车型
	 */
	public String model;

	/**
	 * 累计里程表数
	 */
	public String mileage;

	/***
	 * 上一次服务时间
	 */
	public String watBeginDate;

	/**
	 * 车辆的颜色
	 */
	public String color;

	/**
	 * 上一次维修的时间
	 */
	public String lastMaintainDate;

	/**
	 * 预约的下一次维修日期
	 */
	public String nextMaintainDate;

	/**
	 * 预约的下一次维修里程(KM)
	 */
	public String nextMaintainMileage;

	/**
	 * 欠款/欠款金额
	 */
	public String arrearageAmount;


	/**
	 * 累计里程表数
	 */
	public String wrtBeginMileage;

	/***
	 * 提车人
	 */
	public String deliverer;

	/***
	 * 提车人电话
	 */
	public String delivererDddCode;
	/**
	 * The phone comment above sits on delivererDddCode, but this field holds its own value. Its
	 * accessors sit at the end of the class.
	 */
	public String delivererPhone;

	/**
	 * 性别
	 */
	public String delivererGender;

	/**
	 * 提车手机
	 */
	public String delivererMobile;
	/***
	 * 预存款
	 */
	public String prePay;
	/***
	 * 车型(vuse车型)
	 */
	public String vuseCode;

	/***
	 * 是否三包外车辆
	 */
	public Long is_rrr_car;


	public String	 getOwnerNo() {
		return ownerNo;
	}

	/**
	 * Returns a String, while OwnerDB keeps ownerProperty as an Integer. Converting between them
	 * throws NumberFormatException on empty or non-numeric text.
	 */
	public String getOwnerProperty() {
		return ownerProperty;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getGender() {
		return gender;
	}

	public String getVehicleId() {
		return vehicleId;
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

	/**
	 * Returns the raw mileage text, so an empty or null value must be handled before
	 * Integer.parseInt or similar.
	 */
	public String getMileage() {
		return mileage;
	}

	/**
	 * The date is stored as text with no format enforced. Comparing two such strings orders them
	 * by characters, not by time, unless the format is fixed-width.
	 */
	public String getWatBeginDate() {
		return watBeginDate;
	}

	public String getColor() {
		return color;
	}

	public String getLastMaintainDate() {
		return lastMaintainDate;
	}

	public String getNextMaintainDate() {
		return nextMaintainDate;
	}

	public String getNextMaintainMileage() {
		return nextMaintainMileage;
	}

	public String getArrearageAmount() {
		return arrearageAmount;
	}

	public String getWrtBeginMileage() {
		return wrtBeginMileage;
	}

	public String getDeliverer() {
		return deliverer;
	}

	public String getDelivererDddCode() {
		return delivererDddCode;
	}

	public String getDelivererGender() {
		return delivererGender;
	}


	public String getDelivererMobile() {
		return delivererMobile;
	}

	public String getPrePay() {
		return prePay;
	}

	public String getVuseCode() {
		return vuseCode;
	}

	/**
	 * Returns a boxed Long that is null until set. Comparing it with a primitive such as 1L
	 * unboxes it and throws NullPointerException when it is null.
	 */
	public Long getIs_rrr_car() {
		return is_rrr_car;
	}

	public void setOwnerNo(String ownerNo) {
		this.ownerNo = ownerNo;
	}

	public void setOwnerProperty(String ownerProperty) {
		this.ownerProperty = ownerProperty;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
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

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setWatBeginDate(String watBeginDate) {
		this.watBeginDate = watBeginDate;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setLastMaintainDate(String lastMaintainDate) {
		this.lastMaintainDate = lastMaintainDate;
	}

	public void setNextMaintainDate(String nextMaintainDate) {
		this.nextMaintainDate = nextMaintainDate;
	}

	public void setNextMaintainMileage(String nextMaintainMileage) {
		this.nextMaintainMileage = nextMaintainMileage;
	}

	public void setArrearageAmount(String arrearageAmount) {
		this.arrearageAmount = arrearageAmount;
	}

	/**
	 * Sets wrtBeginMileage only; mileage is a distinct field and is not updated with it.
	 */
	public void setWrtBeginMileage(String wrtBeginMileage) {
		this.wrtBeginMileage = wrtBeginMileage;
	}

	public void setDeliverer(String deliverer) {
		this.deliverer = deliverer;
	}

	public void setDelivererDddCode(String delivererDddCode) {
		this.delivererDddCode = delivererDddCode;
	}

	public void setDelivererGender(String delivererGender) {
		this.delivererGender = delivererGender;
	}

	public void setDelivererMobile(String delivererMobile) {
		this.delivererMobile = delivererMobile;
	}

	public void setPrePay(String prePay) {
		this.prePay = prePay;
	}

	public void setVuseCode(String vuseCode) {
		this.vuseCode = vuseCode;
	}

	/**
	 * Needs a Long; an int literal like 1 does not autobox to Long, so pass 1L.
	 */
	public void setIs_rrr_car(Long is_rrr_car) {
		this.is_rrr_car = is_rrr_car;
	}

	/**
	 * Reads and writes delivererPhone the same way the other accessors handle their fields.
	 */
	public String getDelivererPhone() {
		return delivererPhone;
	}

	public void setDelivererPhone(String delivererPhone) {
		this.delivererPhone = delivererPhone;
	}
}

/*
 * Carries one vehicle record tied to a plant customer number, with its maintenance dates and
 * mileage, warranty start date, first-in date, and prepay and arrears balances. The fields are
 * public Strings, each with a getter and setter pair that only stores or returns the value. Every
 * field starts as an empty string, so an unset value reads as "" rather than null, unless a setter
 * or a direct write stores null.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class RepairOrderPlantBean implements Serializable{
	
	public String plantVehicleID="";//车辆集采编号
	public String plantNo="";//集采客户号
	public String vehicleID="";//车辆ID
	public String vin="";//车架号
	public String lastMaintainDate="";//最近保养日期
	/**
	 * The capital T in nextMainTainDate carries into its accessors, getNextMainTainDate and
	 * setNextMainTainDate. Anything that matches by property name must use that spelling, unlike
	 * lastMaintainDate and nextMaintainMileage.
	 */
	public String nextMainTainDate="";//下次保养时间
	public String wrtBeginDate="";//质保起算日期
	public String nextMaintainMileage="";//下次保养里程
	public String firstInDate="";//首次入库日期
	/**
	 * Both balances are held as text, and new BigDecimal("") or Double.parseDouble("") throws
	 * NumberFormatException. Callers converting them must handle the "" default before parsing.
	 */
	public String prePay="";//预付款余额
	public String arrearageAmount="";//账务余额
	public String vehicleTypeCode="";	//车型编码
	public String vehicleTypeName="";	//车型名称

	public String getVehicleTypeCode() {
		return vehicleTypeCode;
	}
	public void setVehicleTypeCode(String vehicleTypeCode) {
		this.vehicleTypeCode = vehicleTypeCode;
	}
	public String getVehicleTypeName() {
		return vehicleTypeName;
	}
	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}
	public String getPlantVehicleID() {
		return plantVehicleID;
	}
	public String getPlantNo() {
		return plantNo;
	}
	public String getVehicleID() {
		return vehicleID;
	}
	public String getVin() {
		return vin;
	}
	public String getLastMaintainDate() {
		return lastMaintainDate;
	}
	public String getNextMainTainDate() {
		return nextMainTainDate;
	}
	public String getNextMaintainMileage() {
		return nextMaintainMileage;
	}
	public String getFirstInDate() {
		return firstInDate;
	}
	public String getPrePay() {
		return prePay;
	}
	public String getArrearageAmount() {
		return arrearageAmount;
	}
	public void setPlantVehicleID(String plantVehicleID) {
		this.plantVehicleID = plantVehicleID;
	}
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	public void setVehicleID(String vehicleID) {
		this.vehicleID = vehicleID;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public void setLastMaintainDate(String lastMaintainDate) {
		this.lastMaintainDate = lastMaintainDate;
	}
	public void setNextMainTainDate(String nextMainTainDate) {
		this.nextMainTainDate = nextMainTainDate;
	}
	public void setNextMaintainMileage(String nextMaintainMileage) {
		this.nextMaintainMileage = nextMaintainMileage;
	}
	public void setFirstInDate(String firstInDate) {
		this.firstInDate = firstInDate;
	}
	public void setPrePay(String prePay) {
		this.prePay = prePay;
	}
	public void setArrearageAmount(String arrearageAmount) {
		this.arrearageAmount = arrearageAmount;
	}
	public String getWrtBeginDate() {
		return wrtBeginDate;
	}
	public void setWrtBeginDate(String wrtBeginDate) {
		this.wrtBeginDate = wrtBeginDate;
	}
}

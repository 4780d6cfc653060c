/*
 * Holds one part entry as eight strings: number, name, unit, quantity, sale price, sale amount,
 * storage code and charge mode. Every setter stores the result of Tools.getStringStr rather than
 * the raw argument, so a getter may return something other than what was passed in. The getters
 * themselves return the stored field unchanged.
 */
package com.weldetix.model.customer.po;

import com.weldetix.utlis.Tools;

/**
 * 客户预约
 */
public class CustomerPartDB {
private String partNo;
private String partName;
private String unit;
/**
 * Quantity, price and amount stay strings, and this class computes nothing from them, so the
 * amount is whatever the caller sets.
 */
private String partQuantity;
private String partSalePrice;
private String partSaleAmount;
private String storageCode;
private String chargeMode;
public CustomerPartDB() {
	
}
public String getPartNo() {
	return partNo;
}
public void setPartNo(String value) {
	partNo = Tools.getStringStr(value);
}
public String getPartName() {
	return partName;
}
public void setPartName(String value) {
	partName = Tools.getStringStr(value);
}
public String getUnit() {
	return unit;
}
public void setUnit(String value) {
	unit = Tools.getStringStr(value);
}
public String getPartQuantity() {
	return partQuantity;
}
public void setPartQuantity(String value) {
	partQuantity = Tools.getStringStr(value);
}
public String getPartSalePrice() {
	return partSalePrice;
}
public void setPartSalePrice(String value) {
	partSalePrice = Tools.getStringStr(value);
}
public String getPartSaleAmount() {
	return partSaleAmount;
}
public void setPartSaleAmount(String value) {
	partSaleAmount = Tools.getStringStr(value);
}
public String getStorageCode() {
	return storageCode;
}
public void setStorageCode(String value) {
	storageCode = Tools.getStringStr(value);
}
public String getChargeMode() {
	return chargeMode;
}
public void setChargeMode(String value) {
	chargeMode = Tools.getStringStr(value);
}
/**
 * Lists only partName, partQuantity and chargeMode, so the other five fields never appear in this
 * text.
 */
@Override
public String toString() {
	return "CustomerPartDB{" +
			"partName='" + partName + '\'' +
			", partQuantity='" + partQuantity + '\'' +
			", chargeMode='" + chargeMode + '\'' +
			'}';
}
}

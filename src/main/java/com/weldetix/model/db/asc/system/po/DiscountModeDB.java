/*
 * Serializable record of a discount mode, made of an id, a code and a name plus five discount
 * values: labour, repair parts, sale parts, added items and overdue items. Every value is a
 * String, so no numeric format, range or unit is enforced here.
 */
package com.weldetix.model.db.asc.system.po;

import java.io.Serializable;

/**
 * 折扣模式
 */
public class DiscountModeDB  implements Serializable{
	
	/**
	 * 折扣模式id
	 */
	private String discountModeId;
	
	/**
	 * 折扣模式编号
	 */
	private String discountModeCode;
	
	/**
	 * 折扣模式名称
	 */
	private String discountModeName;
	
	/**
	 * 工时费折扣
	 */
	private String labourAmountDiscount;
	
	/**
	 * 维修配件折扣
	 */
	private String repairPartDiscount;
	
	/**
	 * 销售配件折扣
	 */
	private String salePartDiscount;
	
	/**
	 * 追加项目折扣
	 */
	private String addItemDiscount;
	
	/**
	 * 逾期项目折扣
	 */
	private String overItemDiscount;
	

	/**
	 * 折扣模式id
	 */
	public String getDiscountModeId() {
		return discountModeId;
	}

	/**
	 * 折扣模式编号
	 */
	public String getDiscountModeCode() {
		return discountModeCode;
	}

	/**
	 * 折扣模式名称
	 */
	public String getDiscountModeName() {
		return discountModeName;
	}

	/**
	 * 工时费折扣
	 */
	public String getLabourAmountDiscount() {
		return labourAmountDiscount;
	}

	/**
	 * 维修配件折扣
	 */
	public String getRepairPartDiscount() {
		return repairPartDiscount;
	}

	/**
	 * 销售配件折扣
	 */
	public String getSalePartDiscount() {
		return salePartDiscount;
	}

	/**
	 * 追加项目折扣
	 */
	public String getAddItemDiscount() {
		return addItemDiscount;
	}

	/**
	 * 逾期项目折扣
	 */
	public String getOverItemDiscount() {
		return overItemDiscount;
	}

	/**
	 * The id, code and name setters take any string, including null or empty, and nothing checks
	 * that the code is unique.
	 */
	public void setDiscountModeId(String discountModeId) {
		this.discountModeId = discountModeId;
	}

	public void setDiscountModeCode(String discountModeCode) {
		this.discountModeCode = discountModeCode;
	}

	public void setDiscountModeName(String discountModeName) {
		this.discountModeName = discountModeName;
	}

	/**
	 * The value is stored as text exactly as passed and is not parsed. A non-numeric string or
	 * null is only caught, if at all, by code that later converts it.
	 */
	public void setLabourAmountDiscount(String labourAmountDiscount) {
		this.labourAmountDiscount = labourAmountDiscount;
	}

	public void setRepairPartDiscount(String repairPartDiscount) {
		this.repairPartDiscount = repairPartDiscount;
	}

	public void setSalePartDiscount(String salePartDiscount) {
		this.salePartDiscount = salePartDiscount;
	}

	public void setAddItemDiscount(String addItemDiscount) {
		this.addItemDiscount = addItemDiscount;
	}

	/**
	 * This is the last of the five discount fields, and all five are stored as unchecked strings
	 * in the same way.
	 */
	public void setOverItemDiscount(String overItemDiscount) {
		this.overItemDiscount = overItemDiscount;
	}
	
	
	
	
	

}

/*
 * Carries one additional-labour line of a claim as plain data: each column is a public String
 * field with a getter and setter that only read or assign it. Values start as null, and no field
 * is validated or derived from another.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

/*****************  实体类  ***********************/
public class ClaimAddLabourDB implements Serializable{
	
	/** 附加工时ID */
	public String addLabourId;
	/** 索赔单ID */
	public String claimNoId;
	/** 附加工时代码 */
	public String addLabourCode;
	/** 附加工时描述 */
	public String addLabourDesc;
	/** 工时数 */
	public String labourHours;
	/** 工时单价 */
	public String baseLabourRate;
	/** 工时费 */
	public String labourAmount;
	/** 创建人 */
	public String createBy;
	/** 创建日期 */
	public String createDate;
	/** 修改人 */
	public String updateBy;
	/** 修改日期 */
	public String updateDate;
	
	
	public String getAddLabourId() {
		return addLabourId;
	}
	public void setAddLabourId(String addLabourId) {
		this.addLabourId = addLabourId;
	}
	/**
	 * The link to the owning claim is only this string. No reference to a claim object is held and
	 * no existence check is made.
	 */
	public String getClaimNoId() {
		return claimNoId;
	}
	public void setClaimNoId(String claimNoId) {
		this.claimNoId = claimNoId;
	}
	public String getAddLabourCode() {
		return addLabourCode;
	}
	public void setAddLabourCode(String addLabourCode) {
		this.addLabourCode = addLabourCode;
	}
	public String getAddLabourDesc() {
		return addLabourDesc;
	}
	public void setAddLabourDesc(String addLabourDesc) {
		this.addLabourDesc = addLabourDesc;
	}
	/**
	 * labourHours, baseLabourRate and labourAmount are independent strings, and hours are never
	 * multiplied by the rate. For hours "2.0" and rate "80", the amount stays whatever was set,
	 * which need not be "160".
	 */
	public String getLabourHours() {
		return labourHours;
	}
	public void setLabourHours(String labourHours) {
		this.labourHours = labourHours;
	}
	public String getBaseLabourRate() {
		return baseLabourRate;
	}
	public void setBaseLabourRate(String baseLabourRate) {
		this.baseLabourRate = baseLabourRate;
	}
	public String getLabourAmount() {
		return labourAmount;
	}
	public void setLabourAmount(String labourAmount) {
		this.labourAmount = labourAmount;
	}
	public String getCreateBy() {
		return createBy;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	
	
	
}

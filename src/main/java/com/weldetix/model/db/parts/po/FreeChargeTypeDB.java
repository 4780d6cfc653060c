package com.weldetix.model.db.parts.po;

import java.io.Serializable;

/**
 * 索赔类型dB实体
 * @classname FreeChargeTypeDB
 */
public class FreeChargeTypeDB implements Serializable {
	/**索赔类型ID*/
	public String freeChargeTypeId;
	/**机构代码*/
	public String plantNo;
	/**收费方式编码*/
	public String chargeModeCode;
	/**收费方式*/
	public String chargeModeName;
	/**逻辑删除标示*/
	public String sgmTag;

	/**
	 * 获取索赔类型ID
	 * @return String
	 */
	public String getFreeChargeTypeId() {
		// The fields are public, so these accessors are not the only way in. Any value may be
		// null.
		return freeChargeTypeId;
	}
	/**
	 * 获取机构代码
	 * @return String
	 */
	public String getPlantNo() {
		return plantNo;
	}
	/**
	 * 获取收费方式编码
	 * @return String
	 */
	public String getChargeModeCode() {
		return chargeModeCode;
	}
	/**
	 * 获取收费方式
	 * @return String
	 */
	public String getChargeModeName() {
		return chargeModeName;
	}
	/**
	 * 获取逻辑删除标示
	 * @return String
	 */
	public String getSgmTag() {
		// sgmTag is held as a String here, unlike the Long sgmTag in PartModelDB, so compare it as
		// text.
		return sgmTag;
	}
	/**
	 * 设置索赔类型ID
	 * @param freeChargeTypeId
	 */
	public void setFreeChargeTypeId(String freeChargeTypeId) {
		// The setters store their argument without checks, so null and empty values pass through
		// unchanged.
		this.freeChargeTypeId = freeChargeTypeId;
	}
	/**
	 * 设置机构代码
	 * @param plantNo
	 */
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	/**
	 * 设置收费方式编码
	 * @param chargeModeCode
	 */
	public void setChargeModeCode(String chargeModeCode) {
		this.chargeModeCode = chargeModeCode;
	}
	/**
	 * 设置收费方式
	 * @param chargeModeName
	 */
	public void setChargeModeName(String chargeModeName) {
		this.chargeModeName = chargeModeName;
	}
	/**
	 * 设置逻辑删除标示
	 * @param sgmTag
	 */
	public void setSgmTag(String sgmTag) {
		this.sgmTag = sgmTag;
	}
	
}

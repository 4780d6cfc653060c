package com.weldetix.model.db.parts.po;

import java.io.Serializable;

/**
 * 配件主车型dB实体
 * @classname PartModelDB
 */
public class PartModelDB implements Serializable {
	/**配件主车型ID*/
	public Long partModelId;
	/**机构代码*/
	public String plantNo;
	/**配件主车型编码*/
	public String partModelCode;
	/**配件主车型名称*/
	public String partModelName;
	/**逻辑删除标示*/
	public Long sgmTag;

	/**
	 * 获取配件主车型ID
	 * @return Long
	 */
	public Long getPartModelId() {
		// partModelId is a boxed Long, so it is null until set. Compare it with equals, not ==,
		// outside the small cached range.
		return partModelId;
	}
	/**
	 * 获取机构代码
	 * @return String
	 */
	public String getPlantNo() {
		return plantNo;
	}
	/**
	 * 获取配件主车型编码
	 * @return String
	 */
	public String getPartModelCode() {
		return partModelCode;
	}
	/**
	 * 获取配件主车型名称
	 * @return String
	 */
	public String getPartModelName() {
		return partModelName;
	}
	/**
	 * 获取逻辑删除标示
	 * @return Long
	 */
	public Long getSgmTag() {
		// sgmTag is numeric here, unlike the String sgmTag in FreeChargeTypeDB, and it is null
		// until set.
		return sgmTag;
	}
	/**
	 * 设置配件主车型ID
	 * @param partModelId
	 */
	public void setPartModelId(Long partModelId) {
		// The fields are public, so the setters are not the only write path, and nothing is
		// validated.
		this.partModelId = partModelId;
	}
	/**
	 * 设置机构代码
	 * @param plantNo
	 */
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	/**
	 * 设置配件主车型编码
	 * @param partModelCode
	 */
	public void setPartModelCode(String partModelCode) {
		this.partModelCode = partModelCode;
	}
	/**
	 * 设置配件主车型名称
	 * @param partModelName
	 */
	public void setPartModelName(String partModelName) {
		this.partModelName = partModelName;
	}
	/**
	 * 设置逻辑删除标示
	 * @param sgmTag
	 */
	public void setSgmTag(Long sgmTag) {
		this.sgmTag = sgmTag;
	}
	
}

/*
 * Maps one configuration definition row for two uses at once. The afinal SQLite layer stores it in
 * table mcdefinevo keyed by mcid, and Gson reads and writes it with the short JSON keys cc, cn,
 * ct, sn and sc.
 */
package com.norvoro.model.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 数据库MCDefineVo
 */
@Table(name = "mcdefinevo")
public class MCDefineVO implements Serializable {

	@Id(column = "mcid")
	private Long mcid;

	private Long id;
	/**
	 * Gson matches only the short key, so a JSON entry named mcCfgCode would not fill this field.
	 */
	@SerializedName("cc")
	private String mcCfgCode;
	@SerializedName("cn")
	private String mcCfgName;
	@SerializedName("ct")
	private String mcCfgType;
	@SerializedName("sn")
	private String seriesName;
	@SerializedName("sc")
	private String seriesCode;
	private Integer isDelete;

	public Long getMcid() {
		return mcid;
	}

	public void setMcid(Long mcid) {
		this.mcid = mcid;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMcCfgCode() {
		return mcCfgCode;
	}

	public void setMcCfgCode(String mcCfgCode) {
		this.mcCfgCode = mcCfgCode;
	}

	public String getMcCfgName() {
		return mcCfgName;
	}

	public void setMcCfgName(String mcCfgName) {
		this.mcCfgName = mcCfgName;
	}

	public String getMcCfgType() {
		return mcCfgType;
	}

	public void setMcCfgType(String mcCfgType) {
		this.mcCfgType = mcCfgType;
	}

	public String getSeriesCode() {
		return seriesCode;
	}

	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

}

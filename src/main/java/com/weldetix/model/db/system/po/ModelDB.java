/*
 * Holds a vehicle model row with its model-labour link, series, plant, model group, codes, Chinese
 * name and a labour price, all behind plain accessors.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class ModelDB implements Serializable{
	/**
	 * The id fields are primitive ints, so a missing id reads as 0 and cannot be told apart from a
	 * stored 0. The same holds for labourPrice below.
	 */
	public int modelLabourId;
	public String modelLabourCode;
	public int modelId;
	public int seriesId;
	public String plantNo;
	public int modelGroupId;
	public String modelCode;
	public String chineseName;
	/**
	 * seriesCode sits alongside seriesId; the class keeps both and never derives one from the
	 * other, so callers set each one they need.
	 */
	public String seriesCode;
	public String balanceModel;
	public String getModelLabourCode() {
		return modelLabourCode;
	}
	public void setModelLabourCode(String modelLabourCode) {
		this.modelLabourCode = modelLabourCode;
	}
	public String getBalanceModel() {
		return balanceModel;
	}
	public void setBalanceModel(String balanceModel) {
		this.balanceModel = balanceModel;
	}
	public int getModelLabourId() {
		return modelLabourId;
	}
	public void setModelLabourId(int modelLabourId) {
		this.modelLabourId = modelLabourId;
	}
	public int getModelId() {
		return modelId;
	}
	public int getSeriesId() {
		return seriesId;
	}
	public String getPlantNo() {
		return plantNo;
	}
	public int getModelGroupId() {
		return modelGroupId;
	}
	public String getModelCode() {
		return modelCode;
	}
	public String getChineseName() {
		return chineseName;
	}
	public String getSeriesCode() {
		return seriesCode;
	}
	public void setModelId(int modelId) {
		this.modelId = modelId;
	}
	public void setSeriesId(int seriesId) {
		this.seriesId = seriesId;
	}
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	public void setModelGroupId(int modelGroupId) {
		this.modelGroupId = modelGroupId;
	}
	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}
	public int getLabourPrice() {
		return labourPrice;
	}
	public void setLabourPrice(int labourPrice) {
		this.labourPrice = labourPrice;
	}
	/**
	 * Declared after its accessors and typed int, whereas LabourPriceDB holds its price as a
	 * double. Copying from there needs a cast that drops the fraction, so 85.5 becomes 85.
	 */
	public int labourPrice;

}

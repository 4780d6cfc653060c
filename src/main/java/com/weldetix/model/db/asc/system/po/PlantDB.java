/*
 * Serializable record of a plant, holding a number, a name, an on-vehicle indicator and a part
 * series.
 */
package com.weldetix.model.db.asc.system.po;

import java.io.Serializable;

public class PlantDB implements Serializable{
	
	/**
	 * The fields are public, so callers can skip the accessors, and both paths reach the same
	 * values.
	 */
	public String plantNo;	
	public String plantName;
	/**
	 * This is an Integer, so it is null until set, and unboxing it then throws.
	 */
	public Integer isOnVehicle;
	public String part_series;
	
	public String getPlantNo() {
		return plantNo;
	}
	public String getPlantName() {
		return plantName;
	}
	public Integer getIsOnVehicle() {
		return isOnVehicle;
	}
	public String getPart_series() {
		return part_series;
	}
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}
	public void setIsOnVehicle(Integer isOnVehicle) {
		this.isOnVehicle = isOnVehicle;
	}
	public void setPart_series(String part_series) {
		this.part_series = part_series;
	}
	
}

/*
 * Holds one row of vehicle query results: a Long id and eight String fields, each read and written
 * through a getter and setter with no checks. It does not implement Serializable, so writing it
 * with Java serialization throws NotSerializableException.
 */
package com.norvoro.model.data;

public class VelQueryVO {
	/**
	 * The id is the only non-String field. It stays null until setId is called, and its accessors
	 * are at the end of the class.
	 */
	private Long id;
	
	private String velOwnerName;
	
	private String velOwnerLevelMsg;
	
	private String velOwnerTypeMsg;
	
	private String hallName;
	
	private String ctmName;
	
	/**
	 * cusMobile and velMobile are independent strings with no format check.
	 */
	private String cusMobile;
	
	private String velMobile;
	
	private String cityName;

	public String getVelOwnerName() {
		return velOwnerName;
	}

	public void setVelOwnerName(String velOwnerName) {
		this.velOwnerName = velOwnerName;
	}

	public String getVelOwnerLevelMsg() {
		return velOwnerLevelMsg;
	}

	public void setVelOwnerLevelMsg(String velOwnerLevelMsg) {
		this.velOwnerLevelMsg = velOwnerLevelMsg;
	}

	public String getVelOwnerTypeMsg() {
		return velOwnerTypeMsg;
	}

	public void setVelOwnerTypeMsg(String velOwnerTypeMsg) {
		this.velOwnerTypeMsg = velOwnerTypeMsg;
	}

	public String getHallName() {
		return hallName;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public String getCtmName() {
		return ctmName;
	}

	public void setCtmName(String ctmName) {
		this.ctmName = ctmName;
	}

	public String getCusMobile() {
		return cusMobile;
	}

	public void setCusMobile(String cusMobile) {
		this.cusMobile = cusMobile;
	}

	public String getVelMobile() {
		return velMobile;
	}

	public void setVelMobile(String velMobile) {
		this.velMobile = velMobile;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	
}

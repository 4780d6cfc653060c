/*
 * Request body for an app-version query: a vendor, the device id, and the caller's current version
 * name and numeric code, held in plain fields with getters and setters.
 */
package com.quaviza.uhf.uhfAndroid.setting.model.http;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;

public class AppVersionReqModel extends UHFBaseReq {

	public AppVersionReqModel() {
		// Every instance passes the fixed string "get" to the UHFBaseReq constructor.
		super("get");
	}

	private String vendor;
	private String device_id;
	private String current_version;
	/**
	 * Stays 0 until setCurrent_version_code is called.
	 */
	private int current_version_code;

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getCurrent_version() {
		return current_version;
	}

	public void setCurrent_version(String current_version) {
		this.current_version = current_version;
	}

	public int getCurrent_version_code() {
		return current_version_code;
	}

	public void setCurrent_version_code(int current_version_code) {
		this.current_version_code = current_version_code;
	}

}

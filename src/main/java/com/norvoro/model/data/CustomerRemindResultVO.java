/*
 * Serializable row of a reminder list whose fields Gson reads and writes under the keys code1 to
 * code10 instead of their Java names. The JSON contract rests on the @SerializedName values.
 * Renaming a Java field leaves the JSON unchanged, but editing an annotation value changes the
 * key.
 */
package com.norvoro.model.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 提醒列表对象(转跟踪专用)
 */
public class CustomerRemindResultVO implements Serializable {

	/**
	 * Fixed serialization version. Java-serialized instances stay readable only while it is
	 * unchanged.
	 */
	private static final long serialVersionUID = -5624050995280409843L;

	@SerializedName("code1")
	private String ctmName;

	@SerializedName("code2")
	private String ctmMobile;

	@SerializedName("code3")
	private String ctmStatus;

	@SerializedName("code4")
	private String ctmCreateDate;

	@SerializedName("code5")
	private String lastFeedBackDate;

	//客户级别
	private String code6;

	/**
	 * code6 above has no annotation, so Gson uses its field name as the key. It and this field are
	 * separate keys, and both are labelled as customer level.
	 */
	@SerializedName("code7")
	private String ctmLevel; // 客户级别

	@SerializedName("code8")
	private String ctmSource; // 客户来源

	@SerializedName("code9")
	private String fId;

	@SerializedName("code10")
	private String ctmId;

	public String getCtmName() {
		return ctmName;
	}

	public void setCtmName(String ctmName) {
		this.ctmName = ctmName;
	}

	public String getCtmMobile() {
		return ctmMobile;
	}

	public void setCtmMobile(String ctmMobile) {
		this.ctmMobile = ctmMobile;
	}

	public String getCtmStatus() {
		return ctmStatus;
	}

	public void setCtmStatus(String ctmStatus) {
		this.ctmStatus = ctmStatus;
	}

	public String getCtmCreateDate() {
		return ctmCreateDate;
	}

	public void setCtmCreateDate(String ctmCreateDate) {
		this.ctmCreateDate = ctmCreateDate;
	}

	public String getLastFeedBackDate() {
		return lastFeedBackDate;
	}

	public void setLastFeedBackDate(String lastFeedBackDate) {
		this.lastFeedBackDate = lastFeedBackDate;
	}

	public String getCode6() {
		return code6;
	}

	public void setCode6(String code6) {
		this.code6 = code6;
	}

	public String getCtmLevel() {
		return ctmLevel;
	}

	public void setCtmLevel(String ctmLevel) {
		this.ctmLevel = ctmLevel;
	}

	public String getCtmSource() {
		return ctmSource;
	}

	public void setCtmSource(String ctmSource) {
		this.ctmSource = ctmSource;
	}

	/**
	 * The accessors are named getfId and setfId, keeping the field's lower-case f. Gson ignores
	 * them and reads the field directly through the code9 key.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	public String getCtmId() {
		return ctmId;
	}

	public void setCtmId(String ctmId) {
		this.ctmId = ctmId;
	}

	/**
	 * Static accessor for the serialization constant. Gson skips static fields by default, so it
	 * never appears in the JSON.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}

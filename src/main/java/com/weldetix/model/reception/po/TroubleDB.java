/*
 * Holds one trouble entry as four public strings (id, code, description and troubleSpell) with
 * plain accessors.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class TroubleDB implements Serializable {
	/**
	 * The fields are public, so after construction both direct writes and the setters change the
	 * same values.
	 */
	public String troubleId;
	public String troubleCode;
	public String troubleDesc;
	public String troubleSpell;

	public String getTroubleId() {
		return troubleId;
	}

	public String getTroubleCode() {
		return troubleCode;
	}

	public String getTroubleDesc() {
		return troubleDesc;
	}

	public String getTroubleSpell() {
		return troubleSpell;
	}

	public void setTroubleId(String troubleId) {
		this.troubleId = troubleId;
	}

	public void setTroubleCode(String troubleCode) {
		this.troubleCode = troubleCode;
	}

	public void setTroubleDesc(String troubleDesc) {
		this.troubleDesc = troubleDesc;
	}

	public void setTroubleSpell(String troubleSpell) {
		this.troubleSpell = troubleSpell;
	}
	
	/**
	 * This is the only constructor and it takes all four values, so an instance cannot be created
	 * empty; null arguments are stored as given.
	 */
	public TroubleDB(String troubleId, String troubleCode, String troubleDesc, String troubleSpell) {
		this.troubleId = troubleId;
		this.troubleCode = troubleCode;
		this.troubleDesc = troubleDesc;
		this.troubleSpell = troubleSpell;
	}

}

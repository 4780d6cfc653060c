/*
 * Serializable holder for one private string, read and written only through getsRtn and setsRtn.
 */
package com.weldetix.model.db.parts.po;

import java.io.Serializable;

public class MSG implements Serializable {

	private String sRtn;

	public String getsRtn() {
		return sRtn;
	}

	public void setsRtn(String sRtn) {
		this.sRtn = sRtn;
	}
	
	
}

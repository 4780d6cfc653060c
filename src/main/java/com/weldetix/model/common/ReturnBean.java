/*
 * Serializable holder of one result string, reachable both as a public field and through
 * accessors.
 */
package com.weldetix.model.common;

import java.io.Serializable;

public class ReturnBean implements Serializable{
	public String sRtn;

	public String getsRtn() {
		return sRtn;
	}

	public void setsRtn(String sRtn) {
		this.sRtn = sRtn;
	}
	
}

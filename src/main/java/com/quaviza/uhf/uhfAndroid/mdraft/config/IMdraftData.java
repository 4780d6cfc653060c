/*
 * Declares the one accessor the draft DAOs use to get the current username.
 */
package com.quaviza.uhf.uhfAndroid.mdraft.config;

public interface IMdraftData {
	public String getUsername();//用户名
}

/*
 * Exposes a height multiple and the current user name; InputDraftInfoDao scopes draft queries by
 * that name.
 */
package com.quaviza.uhf.uhfAndroid.input.config;

public interface IInputData {

    public float getHeightMutiple();

    public String getUsername();

}

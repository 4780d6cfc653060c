package com.quaviza.uhf.uhfAndroid.http.model;

/**
 * Common fields of every UHF JsonChannel reply: whether the call succeeded and, if not, why.
 */
public class UHFBaseResp {
    private boolean successed;
    private String err_Msg;

    public boolean isSuccessed() {
        return successed;
    }

    public String getErr_Msg() {
        return err_Msg;
    }
}

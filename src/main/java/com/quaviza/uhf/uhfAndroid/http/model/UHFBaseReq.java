package com.quaviza.uhf.uhfAndroid.http.model;

/**
 * Common fields of every request sent to the UHF JsonChannel: the method (command) the server
 * runs, an access token and a request id.
 */
public class UHFBaseReq {
    private String method;
    private String access_token;
    private String request_id;

    public UHFBaseReq(String method) {
        this.method = method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}

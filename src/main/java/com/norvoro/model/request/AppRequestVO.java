/*
 * Wraps a request code and its parameter object as the body sent for each request. requestParams
 * is typed Object so any request class or map fits. debug starts false, because the constructor
 * does not set it, until setDebug changes it.
 */
package com.norvoro.model.request;

/**
 * The body of every CLM request: {"appRequestVO":{"requestCode":10001,"requestParams":{...},"debug":false}}.
 */
public class AppRequestVO {

    private int requestCode;
    private Object requestParams;
    private boolean debug;

    public AppRequestVO(int requestCode, Object requestParams) {
        this.requestCode = requestCode;
        this.requestParams = requestParams;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public Object getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(Object requestParams) {
        this.requestParams = requestParams;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}

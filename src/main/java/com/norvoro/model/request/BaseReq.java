/*
 * Wraps a single AppRequestVO, created in the constructor with request code 0 and null params, and
 * forwards every getter and setter to it. The request code, params and debug flag therefore live
 * in that one object rather than in fields of this class.
 */
package com.norvoro.model.request;

public class BaseReq {
    /**
     * Final and created once, so the setters change this object's state in place rather than
     * replacing it.
     */
    private final AppRequestVO appRequestVO;

    public BaseReq() {
        appRequestVO = new AppRequestVO(0, null);
    }

    public int getRequestCode() {
        return this.appRequestVO.getRequestCode();
    }

    public void setRequestParams(Object params) {
        this.appRequestVO.setRequestParams(params);
    }

    public void setRequestCode(int requestCode) {
        this.appRequestVO.setRequestCode(requestCode);
    }

    public Object getRequestParams() {
        return this.appRequestVO.getRequestParams();
    }

    public boolean isDebug() {
        return this.appRequestVO.isDebug();
    }

    public void setDebug(boolean debug) {
        this.appRequestVO.setDebug(debug);
    }
}

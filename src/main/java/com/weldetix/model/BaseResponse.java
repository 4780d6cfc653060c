package com.weldetix.model;

import java.io.Serializable;

/**
 * Common part of every DMS reply: {"result":1,"errmsg":"...","errorcode":"..."}. result 1 means
 * success; errorcode "-1010" or "EC-FRM-1117" means the login has expired (see OkHttpUtil).
 */
public class BaseResponse implements Serializable {

    public int result;
    public String errmsg;
    public String errorcode;

    public boolean isCorrect() {
        return result == 1;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrorcode() {
        return errorcode;
    }
}

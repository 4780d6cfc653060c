/*
 * Holds one LoginResp under the name userinfo, which every parameter class extending this one
 * inherits along with its getter and setter.
 */
package com.norvoro.model.request;

import com.norvoro.model.response.LoginResp;

public class BaseParams {
    private LoginResp userinfo;

    public LoginResp getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(LoginResp userinfo) {
        this.userinfo = userinfo;
    }
}

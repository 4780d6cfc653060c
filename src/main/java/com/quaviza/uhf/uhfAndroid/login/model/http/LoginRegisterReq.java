/*
 * Login/registration request whose command id is always "LOGIN_REGISTER"; its payload is a
 * LoginRegisterModel set through setData.
 */
package com.quaviza.uhf.uhfAndroid.login.model.http;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;
import com.quaviza.uhf.uhfAndroid.login.model.db.LoginRegisterModel;

/**
 * 登录注册请求实体 <br>
 */
public class LoginRegisterReq extends UHFBaseReq {


    public LoginRegisterReq() {
        super("LOGIN_REGISTER");
    }

    private LoginRegisterModel data;


    public LoginRegisterModel getData() {
        return data;
    }

    public void setData(LoginRegisterModel data) {
        this.data = data;
    }
}

/*
 * Declares asynchronous login calls. The account login and bindUser deliver a bare LoginResp,
 * while loginByAuthCode delivers it inside an AppRespVo envelope, and getAuthAddress yields a
 * String.
 */
package com.norvoro.http.I;

import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.LoginResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

public interface LoginAction {

    void login(String account, String password, String code, CallBack<LoginResp> callBack);

    void getAuthAddress(CallBack<String> callBack);

    void loginByAuthCode(String authCode, String token, CallBack<AppRespVo<LoginResp>> callBack);

    void bindUser(String authToken, String account, String password, String code, String pushToken, CallBack<LoginResp> callBack);
}

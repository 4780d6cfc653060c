/*
 * Handles sign-in against the server: password login, fetching an auth address, login with an auth
 * code, and binding an authorised user to an account. Each method builds a typed request object
 * and wraps it in a BaseReq with its request code. It posts that to norvoroData's server host,
 * with a TypeToken telling the inherited post how to parse the AppRespVo reply. Passwords are
 * MD5-hashed with DigestUtils before sending. A private constructor and lazy getInstance keep one
 * shared instance.
 */
package com.norvoro.http;

import com.norvoro.http.I.LoginAction;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.request.BindAuthUserReq;
import com.norvoro.model.request.LoginByCodeReq;
import com.norvoro.model.request.LoginReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.LoginResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;

public class LoginActionImpl extends BaseAction implements LoginAction {

	private static LoginActionImpl loginAction;

	public static LoginActionImpl getInstance() {
		if (loginAction == null) {
			loginAction = new LoginActionImpl();
		}
		return loginAction;
	}

	/**
	 * Private, so instances come only from getInstance.
	 */
	private LoginActionImpl() {

	}

	@Override
	public void login(String account, String pwd, final String position, final CallBack<LoginResp> callBack) {
		LoginReq loginReq = new LoginReq();
		loginReq.setName(account);
		try {
			// The plain password is not put into the request; only its MD5 digest is set.
			loginReq.setPassword(DigestUtils.md5(pwd));
		} catch (Exception e) {
			e.printStackTrace();
		}
		loginReq.setPositionName(position);
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestParams(loginReq);
		baseReq.setRequestCode(10001);
		TypeToken<AppRespVo<LoginResp>> loginToken = new TypeToken<AppRespVo<LoginResp>>() {
		};
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<LoginResp>>() {
					@Override
					public void callback(AppRespVo<LoginResp> appRespVo) {
						if (appRespVo.isSuccess()) {
							// Writes the dealer flag back through its setter, using the value from
							// its own getter, before the payload is passed on.
							appRespVo.getObj().setIsDealer(appRespVo.getObj().isDealer());
							callBack.callback(appRespVo.getObj());
						} else {
							callBack.onFail(null, appRespVo.getMsg());
						}
					}

					@Override
					public void onFail(Throwable e, String msg) {
						// Transport failures keep their throwable, while server refusals reach
						// onFail with null.
						callBack.onFail(e, msg);
					}
				}, loginToken.getType());
	}

	@Override
	public void getAuthAddress(final CallBack<String> callback) {
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10099);
		// This request carries an empty string as its parameters rather than a map or an object.
		baseReq.setRequestParams("");

		TypeToken<AppRespVo<String>> loginTokenApp = new TypeToken<AppRespVo<String>>() {
		};

		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<String>>() {
			@Override
			public void callback(AppRespVo<String> appRespVo) {
				if (appRespVo.isSuccess()) {
					callback.callback(appRespVo.getObj());
				} else {
					callback.onFail(null, appRespVo.getMsg());
				}
			}

			@Override
			public void onFail(Throwable e, String msg) {
				callback.onFail(e, msg);
			}
		}, loginTokenApp.getType());
	}

	@Override
	public void loginByAuthCode(final String code, final String position, final CallBack<AppRespVo<LoginResp>> callBack) {
		LoginByCodeReq loginReq = new LoginByCodeReq();
		loginReq.setCode(code);
		loginReq.setPositionName(position);
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10100);
		baseReq.setRequestParams(loginReq);
		TypeToken<AppRespVo<LoginResp>> loginToken = new TypeToken<AppRespVo<LoginResp>>() {
		};
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<LoginResp>>() {
					@Override
					public void callback(AppRespVo<LoginResp> appRespVo) {
						// result 2 is passed on to the caller as well, not treated as a failure
						if (appRespVo.isSuccess() || Integer.valueOf(2).equals(appRespVo.getResult())) {
							callBack.callback(appRespVo);
						} else {
							callBack.onFail(null, appRespVo.getMsg());
						}
					}

					@Override
					public void onFail(Throwable e, String msg) {
						callBack.onFail(e, msg);
					}
				}, loginToken.getType());
	}

	@Override
	public void bindUser(String account, String pwd,final String position, String uuid, String phoneNo,
			final CallBack<LoginResp> callBack) {
		BindAuthUserReq req = new BindAuthUserReq();
		req.setPositionName(position);
		req.setAccount(account);
		try {
			req.setPwd(DigestUtils.md5(pwd));
		} catch (Exception e) {
			e.printStackTrace();
		}
		req.setPhone(phoneNo);
		req.setUserUUID(uuid);
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10101);
		baseReq.setRequestParams(req);
		
		TypeToken<AppRespVo<LoginResp>> loginToken = new TypeToken<AppRespVo<LoginResp>>() {
		};
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<LoginResp>>() {
					@Override
					public void callback(AppRespVo<LoginResp> appRespVo) {
						if (appRespVo.isSuccess()) {
							// Same dealer-flag write-back as in login.
							appRespVo.getObj().setIsDealer(appRespVo.getObj().isDealer());
							callBack.callback(appRespVo.getObj());
						} else {
							callBack.onFail(null, appRespVo.getMsg());
						}
					}

					@Override
					public void onFail(Throwable e, String msg) {
						callBack.onFail(e, msg);
					}
				}, loginToken.getType());
	}
}

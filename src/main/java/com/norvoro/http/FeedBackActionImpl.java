/*
 * Sends feedback (revisit) requests to the server: listing entries, loading one entry, and
 * committing a result. Each method wraps its parameters in a BaseReq tagged with a numeric request
 * code. It posts that to the host held by norvoroData through the inherited post, with a Gson
 * TypeToken so the reply is parsed into an AppRespVo envelope. The list and init calls unwrap that
 * envelope for the caller, while the commit call hands it back as it is.
 */
package com.norvoro.http;

import com.norvoro.http.I.FeedBackAction;
import com.norvoro.model.RevisitFlag;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.FeedInitResp;
import com.norvoro.model.response.LoginResp;
import com.norvoro.model.response.RevisitListResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActionImpl extends BaseAction implements FeedBackAction {

	private static FeedBackActionImpl instance;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static FeedBackActionImpl getInstance() {
		if (instance == null) {
			instance = new FeedBackActionImpl();
		}
		return instance;
	}

	@Override
	public void queryFeedBackList(RevisitFlag flag, int page, final CallBack<RevisitListResp> callBack) {
		BaseReq baseReq = new BaseReq();
		Map<String, Object> reqParams = new HashMap<String, Object>();
		baseReq.setRequestCode(10036);
		baseReq.setRequestParams(reqParams);
		LoginResp loginResp = norvoroData.getLoginInfo();
		if(loginResp!=null){
			reqParams.put("dataScope", loginResp.getDataScope());
			reqParams.put("orgId", loginResp.getOrgId());
			reqParams.put("userId", loginResp.getUserId());
			reqParams.put("appPaginationParameter", new AppPaginationParameter(page));
			reqParams.put("revisitFlag", flag);
			post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<RevisitListResp>>() {
				@Override
				public void callback(AppRespVo<RevisitListResp> appRespVo) {
					if (appRespVo.isSuccess()) {
						// Success passes on only the payload. A server-side refusal reaches onFail
						// with a null throwable, which tells it apart from a transport error,
						// since that one keeps its throwable.
						callBack.callback(appRespVo.getObj());
					} else {
						callBack.onFail(null, appRespVo.getMsg());
					}
				}

				@Override
				public void onFail(Throwable e, String msg) {
					callBack.onFail(e, msg);
				}
			}, new TypeToken<AppRespVo<RevisitListResp>>() {
			}.getType());
		}else{
			callBack.onFail(null, "登录信息错误");
		}
		
		
		
	}

	@Override
	public void feedBackCommit(Map<String, Object> params, CallBack<AppRespVo> back) {
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10038);
		Map<String, Object> reqParams = new HashMap<String, Object>();

		HashMap<String, Object> followEntity = new HashMap<String, Object>();
		HashMap<String, Object> followResultEntity = new HashMap<String, Object>();
		copyObject(params, followEntity, "faPlanDate");
		copyObject(params, followEntity, "faReceptionWay");
		copyObject(params, followEntity, "faReason");
		copyObject(params, followEntity, "ctmId");
		copyObject(params, followEntity, "visitDelIds");
		copyObject(params, followEntity, "lmId");
		copyObject(params, followResultEntity, "fadActualDate");
		copyObject(params, followResultEntity, "fadResult");
		copyObject(params, followResultEntity, "fadOldLevel");
		copyObject(params, followResultEntity, "fadNewLevel");
		copyObject(params, followResultEntity, "fadNofllowReason");
		copyObject(params, followResultEntity, "faDo");
		copyObject(params, followResultEntity, "faId");
		copyObject(params, followResultEntity, "ctmId");
		copyObject(params, followResultEntity, "memo");

		reqParams.put("followEntity", followEntity);
		reqParams.put("followResultEntity", followResultEntity);
		baseReq.setRequestParams(reqParams);

		// The caller's callback gets the raw envelope, so a reply with isSuccess false arrives
		// through callback, not onFail, and must be checked there.
		post(norvoroData.getServerHost(), baseReq, back, new TypeToken<AppRespVo>() {
		}.getType());

	}

	@Override
	public void feedBackInit(long followId, final CallBack<FeedInitResp> callBack) {
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10037);
		Map<String, Object> reqParams = new HashMap<String, Object>();
		// Unlike the list call, this request does not read the stored login info; only the given
		// id is sent.
		reqParams.put("followId", followId);
		baseReq.setRequestParams(reqParams);

		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<FeedInitResp>>() {
			@Override
			public void callback(AppRespVo<FeedInitResp> appRespVo) {
				if (appRespVo.isSuccess()) {
					callBack.callback(appRespVo.getObj());
				} else {
					callBack.onFail(null, appRespVo.getMsg());
				}
			}

			@Override
			public void onFail(Throwable e, String msg) {
				callBack.onFail(e, msg);
			}
		}, new TypeToken<AppRespVo<FeedInitResp>>() {
		}.getType());

	}
}

/*
 * Fetches report data: today's follow-up figures and customer-level figures for one user. Each
 * method posts a typed request object in a BaseReq to norvoroData's server host. It then unwraps
 * the AppRespVo reply, passing on the payload on success and the message otherwise. Every failure
 * reaches onFail with a null throwable.
 */
package com.norvoro.http;

import com.norvoro.http.I.ReportAction;
import com.norvoro.model.data.PresentDayFollowCountByWeekParam;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.request.DimensionalityReportReq;
import com.norvoro.model.request.QueryTodayFollowSitReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.DimensionalityReportResp;
import com.norvoro.model.response.QueryTodayFollowSitResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

public class ReportActionImpl extends BaseAction implements ReportAction {

	private static ReportActionImpl instance;

	/**
	 * Created lazily on the first call and reused after that.
	 */
	public static ReportActionImpl getInstance() {
		if (instance == null) {
			instance = new ReportActionImpl();
		}
		return instance;
	}

	@Override
	public void queryTodayFollowSituation(final CallBack<QueryTodayFollowSitResp> callBack) {
		QueryTodayFollowSitReq reqObj = new QueryTodayFollowSitReq();
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestParams(reqObj);
		baseReq.setRequestCode(10044);
		// The request always carries a freshly created, default PresentDayFollowCountByWeekParam;
		// no caller values go into it.
		reqObj.setPresentDayFollowCountByWeekParam( new PresentDayFollowCountByWeekParam());
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<QueryTodayFollowSitResp>>() {

			@Override
			public void callback(AppRespVo<QueryTodayFollowSitResp> appRespVo) {
				if (appRespVo.isSuccess()) {
					callBack.callback(appRespVo.getObj());
				} else {
					callBack.onFail(null, appRespVo.getMsg());
				}

			}

			@Override
			public void onFail(Throwable e, String msg) {
				// Transport errors lose their throwable here.
				callBack.onFail(null, msg);
			}
		}, new TypeToken<AppRespVo<QueryTodayFollowSitResp>>() {
		}.getType());
	}

	@Override
	public void queryCtmLevelInfo(Long userId, final CallBack<DimensionalityReportResp> callBack) {
		DimensionalityReportReq reqObj = new DimensionalityReportReq();
		// The user id comes from the caller, not from the stored login info, so it can differ from
		// the signed-in user.
		reqObj.setUserId(userId);
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestParams(reqObj);
		baseReq.setRequestCode(10045);
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<DimensionalityReportResp>>() {

			@Override
			public void callback(AppRespVo<DimensionalityReportResp> appRespVo) {
				if (appRespVo.isSuccess()) {
					callBack.callback(appRespVo.getObj());
				} else {
					callBack.onFail(null, appRespVo.getMsg());
				}
			}

			@Override
			public void onFail(Throwable e, String msg) {
				callBack.onFail(null, msg);
			}
		}, new TypeToken<AppRespVo<DimensionalityReportResp>>() {
		}.getType());

	}


}

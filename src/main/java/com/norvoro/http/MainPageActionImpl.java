/*
 * Loads the main-page data: a paged notice list and the front-page summary for the signed-in user.
 * Both methods read the stored login info first, and when it is absent they fail at once without
 * sending anything. Otherwise they post a BaseReq to norvoroData's server host and unwrap the
 * AppRespVo reply for the caller. Every failure reaches onFail with a null throwable.
 */
package com.norvoro.http;

import com.norvoro.http.I.MainPageAction;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.NoticeVO;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.FrontPageResp;
import com.norvoro.model.response.LoginResp;
import com.norvoro.model.response.NoticeResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

public class MainPageActionImpl extends BaseAction implements MainPageAction {

	private static MainPageActionImpl instance;

	public static MainPageActionImpl getInstance() {
		if (instance == null) {
			instance = new MainPageActionImpl();
		}
		return instance;
	}

	@Override
	public void queryNotificationList(int page, final CallBack<NoticeResp> callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		LoginResp loginResp = norvoroData.getLoginInfo();
		if(loginResp==null){
			callBack.onFail(null, "登录信息有误");
			return;
		}
		params.put("dealerId", loginResp.getDealerId());
		params.put("positionId", loginResp.getPositionId());
		params.put("userId", loginResp.getUserId());
		params.put("communityId", loginResp.getCommunityId());
		// The incoming page is zero-based and is sent one-based: page 0 goes out as currentPage 1,
		// page 2 as 3.
		params.put("currentPage", page+1);
		// Page size comes from the shared PageInfo limit.
		params.put("iDisplayLength",PageInfo.getLimit());
		
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestParams(params);
		baseReq.setRequestCode(10002);
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<NoticeResp>>() {

			@Override
			public void callback(AppRespVo<NoticeResp> appRespVo) {
				if (appRespVo.isSuccess()) {
					List<NoticeVO> notices = appRespVo.getObj().getList();
					// A missing list is skipped, so a reply without notices still succeeds.
					if(notices!=null){
						for(NoticeVO notice : notices){
							// Notice bodies are HTML-unescaped in place before delivery, so
							// &lt;b&gt; reaches the caller as <b>.
							notice.setContent(StringEscapeUtils.unescapeHtml(notice.getContent()));
						}
					}
					callBack.callback(appRespVo.getObj());
				} else {
					callBack.onFail(null, appRespVo.getMsg());
				}

			}

			@Override
			public void onFail(Throwable e, String msg) {
				// The transport throwable is dropped; only the message is forwarded.
				callBack.onFail(null, msg);
			}

		}, new TypeToken<AppRespVo<NoticeResp>>() {
		}.getType());
	}

	@Override
	public void queryFrontPageData(final CallBack<FrontPageResp> callBack) {
		Map<String, Object> params = new HashMap<String, Object>();
		LoginResp loginResp = norvoroData.getLoginInfo();
		if(loginResp==null){
			callBack.onFail(null, "登录信息有误");
			return;
		}
		// Only the user id is sent for the front page.
		params.put("userId", loginResp.getUserId());
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestParams(params);
		baseReq.setRequestCode(10003);
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<FrontPageResp>>() {

			@Override
			public void callback(AppRespVo<FrontPageResp> appRespVo) {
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
		}, new TypeToken<AppRespVo<FrontPageResp>>() {
		}.getType());
		
		
		}

}

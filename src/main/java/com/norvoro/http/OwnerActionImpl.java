/*
 * Queries and edits car-owner records on the server: paged owner search, one owner's detail,
 * saving that detail and adding family members. Each method fills a parameter map and copies user,
 * dealer and org values from the stored login info when present. It wraps the map in a BaseReq
 * with its request code and posts it to norvoroData's server host. The AppRespVo reply is parsed
 * through a TypeToken and unwrapped for the caller. Server refusals reach onFail with a null
 * throwable, and transport errors keep theirs.
 */
package com.norvoro.http;

import com.norvoro.http.I.OwnerAction;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.AppPaginationParameter;
import com.norvoro.model.data.VelOwnerFamilyVO;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CarOwnerDetailResp;
import com.norvoro.model.response.CarOwnerQueryResp;
import com.norvoro.model.response.LoginResp;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerActionImpl extends BaseAction implements OwnerAction {

	private static OwnerActionImpl instance;

	public static OwnerActionImpl getInstance() {
		if (instance == null) {
			instance = new OwnerActionImpl();
		}
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to get an instance.
	 */
	private OwnerActionImpl() {

	}

	@Override
	public void searchOwner(Map<String, Object> params, PageInfo page, final CallBack<CarOwnerQueryResp> callBack) {
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10029);
		baseReq.setRequestParams(params);
		LoginResp loginInfo = norvoroData.getLoginInfo();
		if (loginInfo != null) {
			params.put("userId", loginInfo.getUserId());
			params.put("dealerId", loginInfo.getDealerId());
			// The dealer flag is sent under both isDealer and dealer.
			params.put("isDealer", loginInfo.isDealer());
			params.put("dealer", loginInfo.isDealer());
			params.put("positionId", loginInfo.getPositionId());
			params.put("orgId", loginInfo.getOrgId());
		}
		// Paging is sent in several forms, all derived from the zero-based index. With a limit of
		// 10 and index 2, this gives currentPage 3, displayStart 20 and displayLength 10.
		params.put("currentPage", page.getIndex()+1);
		params.put("appPaginationParameter", new AppPaginationParameter(page.getIndex()));
		params.put("displayStart", page.getIndex()*PageInfo.getLimit());
		params.put("displayLength", PageInfo.getLimit());
		
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<CarOwnerQueryResp>>() {
			@Override
			public void callback(AppRespVo<CarOwnerQueryResp> appRespVo) {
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
		}, new TypeToken<AppRespVo<CarOwnerQueryResp>>() {
		}.getType());
	}

	@Override
	public void queryOwnerDetail(Long vid, final CallBack<CarOwnerDetailResp> callBack) {
		BaseReq baseReq = new BaseReq();
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("velOwnerId", vid);
		// The dealer flag is added under two keys only when login info exists. The owner id is
		// sent regardless.
		if(norvoroData.getLoginInfo()!=null){
			reqParams.put("isDealer", norvoroData.getLoginInfo().isDealer());
			reqParams.put("dealer", norvoroData.getLoginInfo().isDealer());
		}
	
		baseReq.setRequestCode(10030);
		baseReq.setRequestParams(reqParams);

		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo<CarOwnerDetailResp>>() {
			@Override
			public void callback(AppRespVo<CarOwnerDetailResp> appRespVo) {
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
		}, new TypeToken<AppRespVo<CarOwnerDetailResp>>() {
		}.getType());
	}

	@Override
	public void saveCarOwnerDetail(Long ownerId, Long ctmContactId, Long ctmId, Map<String, Object> params, final CallBack<AppRespVo> callBack) {
		LoginResp loginInfo = norvoroData.getLoginInfo();
		if (loginInfo != null) {
			params.put("userId", loginInfo.getUserId());
			params.put("isDealer", loginInfo.isDealer());
		}
		params.put("id", ownerId);
		params.put("ctmContactId", ctmContactId);
		params.put("ctmId", ctmId);
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10031);
		baseReq.setRequestParams(params);
		post(norvoroData.getServerHost(), baseReq, new CallBack<AppRespVo>() {
			@Override
			public void callback(AppRespVo appRespVo) {
				if (appRespVo.isSuccess()) {
					// The caller gets the whole envelope rather than a payload, and only when
					// isSuccess is true.
					callBack.callback(appRespVo);
				} else {
					callBack.onFail(null, appRespVo.getMsg());
				}
			}

			@Override
			public void onFail(Throwable e, String msg) {
				callBack.onFail(e, msg);
			}
		}, new TypeToken<AppRespVo>() {
		}.getType());
		
	}

	@Override
	public void addFamilyMember(Long vid, Map<String, Object> params, final CallBack<List<VelOwnerFamilyVO>> callBack) {
		LoginResp loginInfo = norvoroData.getLoginInfo();
		// The owner id is always set; userId is set only when login info exists.
		params.put("ownerId", vid);
		if (loginInfo != null) {
			params.put("userId", loginInfo.getUserId());
		}
		BaseReq baseReq = new BaseReq();
		baseReq.setRequestCode(10035);
		baseReq.setRequestParams(params);
		post(norvoroData.getServerHost(),baseReq,new CallBack<AppRespVo<List<VelOwnerFamilyVO>>>(){

			@Override
			public void callback(AppRespVo<List<VelOwnerFamilyVO>> appRespVo) {
				if (appRespVo.isSuccess()) {
					// On success the caller receives the list of VelOwnerFamilyVO taken from the
					// envelope.
					callBack.callback(appRespVo.getObj());
				} else {
					callBack.onFail(null, appRespVo.getMsg());
				}
			}

			@Override
			public void onFail(Throwable e, String msg) {
				callBack.onFail(e, msg);
			}
			
		},new TypeToken<AppRespVo<List<VelOwnerFamilyVO>>>(){}.getType());
	}

}

/*
 * Records a user action on the server. It fills an ActionLogModel with the caller's tag,
 * parameters, server URL and username, plus device and version data read from ClientDataDao. It
 * then posts the model, wrapped in an "add" request, to the action-log address. The int overload
 * only turns the tag into a string. Both callbacks are empty, so the caller learns nothing of
 * success or failure, and the call returns without waiting for the post.
 */
package com.quaviza.uhf.uhfAndroid.utils;

import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import com.quaviza.uhf.uhfAndroid.login.model.db.ActionLogModel;
import com.quaviza.uhf.uhfAndroid.login.model.http.ActionLogReq;

import java.util.Date;

public class ActionLogUtils {

	public static void actionLog(String remoteServerUrl,String param,int tag, String username){
		actionLog(remoteServerUrl,param,String.valueOf(tag), username);
	}
	public static void actionLog(String remoteServerUrl,String param,String tag, String username){
		HttpRequest httpRequest = HttpRequestImpl.getInstance();
		ClientDataDao clientDataDao = ClientDataDao.getInstance();
		ActionLogReq req=new ActionLogReq("add");
		ActionLogModel alm = new ActionLogModel();
		req.setData(alm);
		alm.setAction_name(tag);
		// The timestamp is the device clock at the moment of the call, not the server's time of
		// receipt.
		alm.setCreate_time(new Date());
		alm.setDevice_id(clientDataDao.getClientDataDeviceId());
		alm.setVersion_code(clientDataDao.getClientDataVersionCode());
		alm.setServer_web_url(remoteServerUrl);
		alm.setVersion(clientDataDao.getClientDataSystemVersion());
		alm.setParam(param);
		alm.setVendor("android");
		alm.setUsername(username);
		alm.setDevice_type(clientDataDao.getClientDataSystemModel());
		httpRequest.post(clientDataDao.getActionLogAddress(), req, new CallBack<UHFBaseResp>(){

			@Override
			public void callback(UHFBaseResp o) {
				
			}

			@Override
			public void onFail(Throwable e, String strMsg) {
				
				
			}
			
		});

	}
}

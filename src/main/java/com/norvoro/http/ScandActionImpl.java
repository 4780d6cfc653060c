/*
 * Sends code-scan requests in two ways. One is a plain GET to a caller-given URL through a shared
 * FinalHttp client. The other is a form post, through the inherited postForm, of a string map
 * tagged with a request code. Both deliver the raw response string to the caller without parsing
 * it.
 */
package com.norvoro.http;

import com.norvoro.http.I.ScandAction;
import com.norvoro.model.request.BaseReq;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class ScandActionImpl extends BaseAction implements ScandAction {
	FinalHttp finalHttp = new FinalHttp();
	private static ScandActionImpl mScandActionImpl;

	private ScandActionImpl() {

	}

	public static ScandActionImpl getInstance() {
		if (mScandActionImpl == null) {
			mScandActionImpl = new ScandActionImpl();
		}
		return mScandActionImpl;
	}

	@Override
	public void scandCode(String serverHost, final CallBack<String> back) {
		// Sets a 15000 ms timeout on the shared client on every call.
		finalHttp.configTimeout(15000);
		finalHttp.get(serverHost, new AjaxCallBack<String>() {
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				back.onFail(t, strMsg);
			}
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				back.callback(t);
			}
			
		});
	}

	public void scandCodePost(String serverHost, Map<String, String> map, final CallBack<String> back) {
		BaseReq baseRq = new BaseReq();
		baseRq.setRequestCode(10102);
		baseRq.setRequestParams(map);
		postForm(serverHost, baseRq, new CallBack<String>() {
			@Override
			public void callback(String obj) {
				back.callback(obj);
			}
			@Override
			public void onFail(Throwable e, String msg) {
				// Only the message is forwarded; the throwable is dropped.
				back.onFail(null, msg);
			}
		}, String.class);
	}

}

/*
 * Sends server requests through one shared FinalHttp client, either as a JSON body built from the
 * whole BaseReq or as a URL-encoded form built from a parameter map. Before sending, both paths
 * attach the stored login info to the parameters, or fail the callback at once when it is needed
 * and missing. Both also write an action log entry whenever a username can be found. post unwraps
 * the server's BaseResp envelope and parses its escaped result string into the caller's Type
 * before calling CallBack.callback. postForm hands the raw response text to the callback instead.
 */
package com.norvoro.http;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.norvoro.config.NorvoroData;
import com.norvoro.config.INorvoroData;
import com.norvoro.model.gson.DateSerilizer;
import com.norvoro.model.request.BaseParams;
import com.norvoro.model.request.BaseReq;
import com.norvoro.model.request.BindAuthUserReq;
import com.norvoro.model.request.LoginByCodeReq;
import com.norvoro.model.request.LoginReq;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.BaseResp;
import com.norvoro.model.response.LoginResp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpExceptionTransUtils;
import com.quaviza.uhf.uhfAndroid.main.MainActivity;
import com.quaviza.uhf.uhfAndroid.utils.ActionLogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

public class BaseAction {

	/**
	 * Shared by every subclass, both for serializing requests and for parsing responses; the
	 * DateSerilizer adapter below decides how Date fields look on the wire.
	 */
	protected static Gson gson;
	static{
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Date.class, new DateSerilizer());
		gson = builder.create();
	}
	
	protected static INorvoroData norvoroData = new NorvoroData();

	/**
	 * One client serves all actions, so the timeout set in the next block applies to every
	 * request.
	 */
	protected static FinalHttp finalHttp = new FinalHttp();
	static {
		// The value is in milliseconds: 30 * 1000 gives a 30-second timeout.
		finalHttp.configTimeout(30 * 1000);
	}

	
	/**
	 * The request is refused before anything is sent when its parameters are a BaseParams or a Map
	 * and no login is stored; the failure callback gets a null throwable and a fixed message. Any
	 * other parameter type is sent without user info. type must describe the JSON inside
	 * BaseResp.result, for example an AppRespVo of the expected payload, because the response is
	 * parsed into exactly that type.
	 */
	public void post(String url, final BaseReq request,
            final CallBack callBack, final Type type) {

        Object parms = request.getRequestParams();
        
		LoginResp loginInfo = norvoroData.getLoginInfo();
        if (parms instanceof BaseParams) {
            if (loginInfo == null) {
                callBack.onFail(null, "您处于离线模式,或登录信息有误");
                return;
            }
            ((BaseParams) parms).setUserinfo(norvoroData.getLoginInfo());
        } else if (parms instanceof Map){
            if (loginInfo == null) {
                callBack.onFail(null, "您处于离线模式,或登录信息有误");
                return;
            }
            ((Map)parms).put("userinfo", norvoroData.getLoginInfo());
        }

        // The whole request is serialized, not only its parameters, so the body also carries the
        // request code.
        String requestString = gson.toJson(request);
        StringEntity stringEntity = null;
        try {
            stringEntity = new StringEntity(requestString, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.i("BaseAction", "request:" + requestString);
        
        
        //app联网操作日志
        String username = null;
        // For LoginReq the name comes from the request, because no stored username exists yet. For
        // LoginByCodeReq and BindAuthUserReq the username stays null, so no action log entry is
        // written.
        if(parms instanceof LoginReq){
        	username=((LoginReq)parms).getName();
        }else if( parms instanceof LoginByCodeReq 
        		|| parms instanceof BindAuthUserReq 
        		){
        			
        }else{
        	username = norvoroData.getUsername();
        }
        if(username!=null){
        	ActionLogUtils.actionLog(url, requestString, request.getRequestCode(), username);
        }
        //app联网操作日志  end
        
        finalHttp.post(url, generateHeaders(), stringEntity,"application/json", new AjaxCallBack<String>() {
					
					@Override
					public void onSuccess(String t) {
						if (StringUtils.isNotEmpty(t)) {
                            try {
                               // The reply is a two-level envelope. BaseResp.result is itself a
                               // JSON string, escaped as a Java string literal, which is why it is
                               // unescaped before the second parse.
                               BaseResp baseResp = gson.fromJson(t, BaseResp.class);
                                if(baseResp.isSuccess()) {
                                    if(StringUtils.isNotEmpty(baseResp.getResult())){
                                    	String result = StringEscapeUtils.unescapeJava(baseResp.getResult());
                                        Log.i("BaseAction", "requestCode:" + request.getRequestCode() + "result: " + result);
                                        Object respose = gson.fromJson(result, type);
                                        if(respose instanceof AppRespVo) {//用户信息过期判断
                                            // If an AppRespVo carries result -1001 on any request
                                            // except code 10001, the app shows the message and
                                            // ends its process three seconds later. The parsed
                                            // response is still passed to the callback on the next
                                            // lines.
                                            if(Integer.valueOf(-1001).equals(((AppRespVo)respose).getResult())
                                            		&&request.getRequestCode()!=10001) {//未匹配通过登录状态异常
                                                Toast.makeText(App.getINSTANCE(), ((AppRespVo)respose).getMsg() + "\n应用即将关闭，请稍候重新登录", Toast.LENGTH_LONG).show();
                                                // The delayed task first starts the home screen,
                                                // then kills the process, so the user leaves the app
                                                // before it exits.
                                                Runnable run = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Intent home = new Intent(Intent.ACTION_MAIN);
                                                        home.addCategory(Intent.CATEGORY_HOME);
                                                        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        MainActivity.instance.startActivity(home);
                                                        android.os.Process.killProcess(android.os.Process.myPid());
                                                    }
                                                };
                                                handler.postDelayed(run, 3000);
                                            }
                                        }
                                        callBack.callback(respose);
                                    }else{
                                        Log.i("BaseAction", "response: " + t);
                                        callBack.onFail(null, "服务器返回数据异常");
                                    }
                                } else {
                                    Log.i("BaseAction", "response: " + t);
                                    callBack.onFail(null, baseResp.getErrorMsg());
                                }
                                
                            } catch (JsonSyntaxException e) {
                                // A malformed envelope or malformed inner result goes to onFail
                                // with the exception. Other runtime exceptions are not caught
                                // here.
                                callBack.onFail(e, "服务器返回数据格式异常");
                                e.printStackTrace();
                            }
                        } else {
                            callBack.onFail(null, "服务器返回数据为空");
                        }

					}
					
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
                        // The transport error is turned into a message by HttpExceptionTransUtils
                        // before onFail is called, so the callers never see errorNo or strMsg.
                        callBack.onFail(t, HttpExceptionTransUtils.transException(t).toString());
					}
			       });
        return;

    }
    /**
     * A static handler that delays the process-kill task in post.
     */
    private static final Handler handler = new MyHanlder();
    private static class MyHanlder extends Handler {
    }

    /**
     * Unlike post, Map parameters are only checked for login; userinfo is not added to them. Only
     * String-valued map entries become form fields, and any other parameter type produces an empty
     * form. The success callback receives the raw response string, so type is never used.
     */
    public void postForm(String url, final BaseReq request,
			final CallBack callBack, final Type type) {

		Object parms = request.getRequestParams();
		LoginResp loginInfo = norvoroData.getLoginInfo();
		if (parms instanceof BaseParams) {
			if (loginInfo == null) {
                callBack.onFail(null, "您处于离线模式,或登录信息有误");
                return;
            }
			((BaseParams) parms).setUserinfo(norvoroData.getLoginInfo());
		} else if (parms instanceof Map){
			if (loginInfo == null) {
                callBack.onFail(null, "您处于离线模式,或登录信息有误");
                return;
            }
		}
			// This JSON is only written to the action log. The form body is built from nvps.
			String jsonRequest = gson.toJson(request);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			if(parms instanceof Map){
				for(Map.Entry<String, String> entry : ((Map<String,String>)parms).entrySet()){
					nvps.add(new BasicNameValuePair(entry.getKey(),entry.getValue()));
				}
			}
			UrlEncodedFormEntity entity = null;
			try {
				entity = new UrlEncodedFormEntity(nvps, "utf-8");
				Log.i("BaseAction","request:"+nvps);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			//app联网操作日志
			String username = null;
	        if(parms instanceof LoginReq){
	        	username=((LoginReq)parms).getName();
	        }else if( parms instanceof LoginByCodeReq 
	        		|| parms instanceof BindAuthUserReq 
	        		){
	        			
	        }else{
	        	username = norvoroData.getUsername();
	        }
	        if(username!=null){
	        	ActionLogUtils.actionLog(url, jsonRequest, request.getRequestCode(), username);
	        }
	        //app联网操作日志  end
			
			finalHttp.post(url, generateHeaders(), entity,"application/x-www-form-urlencoded", new AjaxCallBack<String>() {
				
					@Override
					public void onSuccess(String t) {
						if (StringUtils.isNotEmpty(t)) {
                            callBack.callback(t);
                        } else {
                            callBack.onFail(null, "服务器返回数据为空");
                        }

					}
					
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
                        callBack.onFail(t, HttpExceptionTransUtils.transException(t).toString());
					}
			       });

 
	}
	
	
	

    /**
     * Built anew for every request, so the timestamp header holds the local time when the request
     * is sent, in yyyyMMddHHmmss form, for example 20240105093015.
     */
    private Header[] generateHeaders(){
        Header[] clientHeaders = new Header[]{
                new BasicHeader("appKey", "clm"),
                new BasicHeader("version", "1"),
                new BasicHeader("format","json"),
                new BasicHeader("timestamp", (new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))),
        };
        return clientHeaders;
    }
	
	/**
	 * Copies a single key. When the key is absent from from, to still gets it, mapped to null. If
	 * any argument is null, nothing happens.
	 */
	protected void copyObject(Map<String,Object> from, Map<String, Object> to, String key) {
        if (from != null && to != null && key != null) {
            to.put(key, from.get(key));
        }
    }
}

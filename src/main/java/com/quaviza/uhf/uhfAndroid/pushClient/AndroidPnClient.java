package com.quaviza.uhf.uhfAndroid.pushClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quaviza.uhf.uhfAndroid.R;

import org.androidpn.client.ServiceManager;

public class AndroidPnClient {
	/**
	 * False by default, which makes every method here a no-op that returns a placeholder.
	 */
	public static boolean isEnable = false;
    // 
	// If you want to use the client APIs 
	// provided by Androidpn in your application, 
	// you should use the method - ServiceManager.
	//
	public static void init(Activity activity ) {
		// 判断是否启用androidpn
		if(!isEnable){
			return ;
		}
		// Create a new ServiceManager and start it
		ServiceManager serviceManager = new ServiceManager(activity);
		serviceManager.setNotificationIcon(R.drawable.ic_launcher);		
		serviceManager.startService();
	}

	public static String loginPushServer(Activity activity,String email,String accessToken,String appKey)  {
		// 判断是否启用androidpn
		if(!isEnable){
			// Callers get this marker instead of a login result while disabled.
			return "androidPnNotActive";
		}
		return ServiceManager.loginPushServer(activity,email,accessToken,appKey);

	}
    
	public static void logoutPushServer(Activity activity ) {
		// 判断是否启用androidpn
		if(!isEnable){
			return ;
		}
		// The extra set to false signals logout to the androidpn client.
		Intent intent = new Intent("org.androidpn.client.LOGIN_STATUS_CHANGED");
		intent.putExtra("org.androidpn.client.LOGIN_OR_LOGOUT", false);
		activity.sendBroadcast(intent);
	}
	
	//获取apikey
	public static String getAppKey(Context ctx)
	{
		// 判断是否启用androidpn
		if(!isEnable){
			return "";
		}
		return ServiceManager.getApiKey(ctx);
	}
}

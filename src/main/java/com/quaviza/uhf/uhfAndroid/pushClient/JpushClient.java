/*
 * Wraps the JPush SDK behind the static isEnable switch, which the lifecycle and alias/tag entry
 * points check before doing anything. Lifecycle calls forward init, resume and pause to
 * JPushInterface. Alias and tag changes go through JpushHandler: its setters validate input and
 * post a message, and handleMessage turns it into a setAliasAndTags call with one of two
 * callbacks. On result 6002 a callback posts a retry to the same handler 60 s later while a
 * network is up. Static helpers check connectivity, validate names, read the app key, show toasts
 * and read the device id.
 */
package com.quaviza.uhf.uhfAndroid.pushClient;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class JpushClient
{
	/**
	 * Read on every call, so changing it affects later calls. A JpushHandler built while it is
	 * false keeps a null context and null callbacks.
	 */
	public static boolean isEnable = true;
	/**
	 * 打开推送验证
	 */
	public static void init(Context ctx)
	{
// 判断是否启用jpush
		if(!isEnable){
			return ;
		}
		JPushInterface.init(ctx);
		Log.d(JPUSH_TAG, "jpush init in main activity");
	}

	public static void AppJpushInit(Application application,boolean debugFlag)
	{
		// 判断是否启用jpush
		if(!isEnable){
			return ;
		}
		JPushInterface.setDebugMode(debugFlag);
		JPushInterface.init(application);
		
		Log.d(JPUSH_TAG, "jpush init in app");
	}
	
	/**
	 * 记录jpush信息统计
	 */
	public static void onResume(Activity act)
	{
// 判断是否启用jpush
		if(!isEnable){
			return ;
		}
		JPushInterface.onResume(act);
		Log.d(JPUSH_TAG, "jpush onResume in main activity");
	}
	
	/**
	 * 记录jpush信息统计
	 */
	public static void onPause(Activity act)
	{
// 判断是否启用jpush
		if(!isEnable){
			return ;
		}
		JPushInterface.onPause(act);
		Log.d(JPUSH_TAG, "jpush onPause in main activity");
	}
	
	
	/**
	 * Handles results for alias-only and clear requests. Because MSG_CLEAR also uses this
	 * callback, a timed-out clear is retried as MSG_SET_ALIAS with the empty alias.
	 */
	private static class JpushAliasCallback implements
			TagAliasCallback
	{
		Context context;
		Handler handler;
		public JpushAliasCallback(Context context,Handler handler)
		{
			this.context = context;
			this.handler = handler;
		}
		@Override
		public void gotResult(int code, String alias, Set<String> tags)
		{
			switch (code) {
			case 0:
				Log.i(JPUSH_TAG, "Set tag and alias success");
				break;

			case 6002:
				Log.i(JPUSH_TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
				
				// Without a connection the request is logged and dropped, with no later retry.
				if(JpushClient.isConnected(context))
				{
					// Re-posts the reported alias after 1000 * 60 = 60000 ms. Each further 6002
					// schedules another retry, with no limit on attempts.
					handler.sendMessageDelayed(
							handler.obtainMessage(MSG_SET_ALIAS,
									alias), 1000 * 60);
				}else
				{
					Log.i(JPUSH_TAG, "No network");
				}
				break;

			default:
				Log.e(JPUSH_TAG, "Failed with errorCode = " + code);
				break;
			}

		}
	}

	/**
	 * Handles results for tag-only and combined requests. On 6002 it re-posts only MSG_SET_TAGS,
	 * so a timed-out combined request is retried as tags with a null alias.
	 */
	private static class JpushTagCallback implements TagAliasCallback
	{
		Context context;
		Handler handler;
		public JpushTagCallback(Context context,Handler handler)
		{
			this.context = context;
			this.handler = handler;
		}
		@Override
		public void gotResult(int code, String alias, Set<String> tags)
		{
			switch (code) {
			case 0:
				Log.i(JPUSH_TAG, "Set tag and alias success");
				break;

			case 6002:
				Log.i(JPUSH_TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
				if (JpushClient.isConnected(context))
				{
					handler.sendMessageDelayed(
							handler.obtainMessage(MSG_SET_TAGS,
									tags), 1000 * 60);
				} else
				{
					Log.i(JPUSH_TAG, "No network");
				}
				break;

			default:
				Log.e(JPUSH_TAG, "Failed with errorCode = " + code);
				break;
			}

		}
	}


    /**
     * The implicit no-argument Handler constructor binds this to the creating thread's Looper, so
     * it must be built on a thread that has one. The callbacks keep this handler so that their
     * retries come back through handleMessage.
     */
    public static class JpushHandler extends Handler 
    {
    	Context context;
        JpushAliasCallback aliasCallback ;
        JpushTagCallback tagCallback;
        public JpushHandler(Context ctx)
        {
// 判断是否启用jpush
            if(!isEnable){
                return ;
            }
        	this.context = ctx;
        	aliasCallback =new JpushAliasCallback(ctx, this);
        	tagCallback =new JpushTagCallback(ctx, this);
    		Log.d(JPUSH_TAG, "jpush JpushHandler created ");

        }
        
        @Override
        public void handleMessage(Message msg)
        {
        	super.handleMessage(msg);
            switch (msg.what) 
            {
                case MSG_SET_ALIAS:
                	Log.d(JPUSH_TAG, "Set alias in handler.");
                	JPushInterface.setAliasAndTags(context,(String)msg.obj,null,aliasCallback);
                    break;

                case MSG_SET_TAGS:
                	Log.d(JPUSH_TAG, "Set tags in handler.");
                	// msg.obj must be a Set<String>; the cast is unchecked.
                	JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, tagCallback);
                    break;
                    
                case MSG_SET_ALIAS_AND_TAGS:
                	Log.d(JPUSH_TAG, "Set tags in handler.");
                	// The alias comes from the Bundle written by setAliasAndTags and the tags from
                	// msg.obj.
                	String alias = msg.getData().getString("alias");
                	Set<String> tags = (Set<String>) msg.obj;
                	JPushInterface.setAliasAndTags(context, alias, tags, tagCallback);
                	break;
                	
                case MSG_CLEAR:
                	JPushInterface.setAliasAndTags(context, "", null, aliasCallback);
                	break;
                default:
                    Log.i(JPUSH_TAG, "Unhandled msg - " + msg.what);
            }
        }
            
        public void setAliasAndTags(String alias,String[] tags)
        {
            if(!isEnable){
                return ;
            }

        	// Requires a valid, non-empty alias and at least one tag; the tags themselves are not
        	// validated here.
        	if(!TextUtils.isEmpty(alias)&&isJpushValidTagAndAlias(alias)
			&&tags!=null&&tags.length!=0)
        	{
        		// HashSet drops duplicates and ordering, e.g. b, a, b becomes a two-element set.
        		Message msg = obtainMessage(MSG_SET_ALIAS_AND_TAGS,new HashSet<String>(Arrays.asList(tags)));
        		Bundle bun = new Bundle();
        		bun.putString("alias", alias);
        		msg.setData(bun);
				sendMessage(msg);
        	}else
        	{
        		Log.d(JPUSH_TAG, "Set alias or tags in handler error alias is empty or format error");
        	}
        }
        
        
        public void setTag(String tags)
        {
            if(!isEnable){
                return ;
            }

        	if(TextUtils.isEmpty(tags))
        	{
        		Log.d(JPUSH_TAG, "Set tag in handler.");
        		return;
        	}
        	// LinkedHashSet keeps the order in which tags first appear and drops repeats.
        	Set<String> tagSet = new LinkedHashSet<String>();
        	// Splitting drops trailing empty strings but keeps inner ones. For example, a,,b
        	// yields an empty tag, which passes the regex, while a,b, yields only a and b.
        	String[] tagArray = tags.split(",");
        	for(String tag:tagArray)
        	{
        		// One invalid tag rejects the whole string, so nothing is sent.
        		if(!isJpushValidTagAndAlias(tag))
        		{
        			Log.d(JPUSH_TAG, "Set tag in handler. tag format error");
        			return ;
        		}
        		tagSet.add(tag);
        	}
        
        	sendMessage(obtainMessage(MSG_SET_TAGS,tagSet));
        	
        }
        
        public void setAlias(String alias)
		{
            if(!isEnable){
                return ;
            }

        	if(!TextUtils.isEmpty(alias)&&isJpushValidTagAndAlias(alias))
			{
				sendMessage(obtainMessage(MSG_SET_ALIAS, alias));
			}else
			{
				Log.d(JPUSH_TAG, "Set alias in handler error alias is empty or format error");
			}
		}
        
        //注销alias
        public void cleanAlians()
        {
            if(!isEnable){
                return ;
            }

        	sendEmptyMessage(MSG_CLEAR);
        }

    }

	public static boolean isConnected(Context context)
	{
		// True only when an active network exists and is connected.
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected())
		{
			return true;
		}
		return false;
	}
	private static final int MSG_SET_ALIAS = 1001;
	private static final int MSG_SET_TAGS = 1002;
	private static final int MSG_SET_ALIAS_AND_TAGS = 1003;
	private static final int MSG_CLEAR = 1004;
	private static final String JPUSH_TAG = "JPush";

	/**
	 * 只允许中文、数字、字母、下划线和减号
	 */
	public static boolean isJpushValidTagAndAlias(String str)
	{
		// Accepts CJK characters in the range 4E00 to 9FA5, digits, ASCII letters, underscore and
		// hyphen. {0,} lets the empty string match, and a null argument throws.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
		return p.matcher(str).matches();
	}
	  public static boolean isEmpty(String str)
	  {
		  // Null, empty and whitespace-only strings count as empty, e.g. three spaces returns
		  // true.
		  if(str == null)
		  {
		    return true;
		  }
		  if(str.length()==0)
		  {
		    return true;
		  }
		  if(str.trim().length() == 0)
		  {
		    return true;
		  }
		  return false;
	  }

	/**
	 * 获取当前apikey，长度不是24个字符的视为无效
	 * @param context
	 */
	public static final String KEY_APP_KEY = "JPUSH_APPKEY";
	/**
	 * Returns null when the metadata or the key is missing, or when the key is not exactly 24
	 * characters.
	 */
	public static String getAppKey(Context context) {
		String appKey = null;
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo != null) {
				Bundle metaData = appInfo.metaData;
				if (null != metaData) {
					appKey = metaData.getString(KEY_APP_KEY);
					if ((null == appKey) || appKey.length() != 24) {
						appKey = null;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		return appKey;
	}
	  public static void showToast(final String toast,final Context context)
	  { 
	            // Toast needs a Looper thread, so the toast is shown on the main thread's Looper.
	            new Handler(Looper.getMainLooper()).post(new Runnable()
	          {
	              @Override
	              public void run()
	              {
	                  Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
	              }
	          });
	  }
	  /**
	   * Falls back to the imei argument only if the lookup throws; a null device id is returned as
	   * null.
	   */
	  public static String getImei(Context context, String imei) {
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceId = telephonyManager.getDeviceId();
				return deviceId;
			} catch (Exception e) {
				return imei;
			}
		}
}

/*
 * Sends form-encoded POST requests through one shared OkHttp client and hands gzip-compressed JSON
 * replies back on the Android main thread. Each map-based method encodes the parameter map into a
 * GBK form body, writes an action log entry and enqueues the call. On success it unzips the body
 * to a UTF-8 string and posts a Runnable to the main thread. That Runnable parses the string with
 * Gson into a BaseResponse, or into the given Type, and then calls the OnCallback. A static flag
 * shared by every request method makes sure only one re-login screen opens while replies keep
 * carrying either of the two checked error codes. The instance comes from initClient and is
 * dropped by resetOkhttp.
 */
package com.weldetix.common;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.weldetix.model.BaseResponse;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.ParamsBuilder;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.utils.ActionLogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import newui.ui.LoginTogeter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

/**
 * @Description: 使用OkHttp
 */
public class OkHttpUtil {

  /**
   * Volatile so that the double-checked lock in initClient hands other threads a fully built
   * instance.
   */
  public static volatile OkHttpUtil mInstance;
  /**
   * Static, so every constructor call replaces the client that later requests of every instance
   * use.
   */
  private static OkHttpClient mOkHttpClient;
  /**
   * Compared with the trimmed reply text in tempObj.
   */
  private static final String ERROR_STR = "{\"result\":1}";
  private static final Gson gson = MyGson.getGson();
  private Platform mPlatform;
  private static final int STR_COUNT = 12;
  /**
   * Shared by all instances and by both post methods and postLongTime. It becomes true once the
   * login screen has been started for an expired session and goes back to false on the next reply
   * without those error codes, so a burst of expired replies opens the screen once. It is only
   * read and written inside main-thread Runnables.
   */
  private static boolean isStart = false;
  private String url = DmsData.getInstance().getDmsServerHost();
  /**
   * Read once, when the instance is built. A changed host takes effect only after resetOkhttp
   * clears the singleton and initClient builds a new instance. Both post methods and postLongTime
   * use it, while download looks up its URL afresh on each call.
   */
  private String serverUrl = ClientDataDao.getInstance().getDmsServerHost();    //客户端服务器



  /**
   * @Description: 初始化OkhttpClient
   */
  public static OkHttpUtil initClient(OkHttpClient okHttpClient) {
    // Double-checked locking: the argument is used only when no instance exists yet, and later
    // calls return the existing instance and ignore it.
    if (mInstance == null) {
      synchronized (OkHttpUtil.class) {
        if (mInstance == null) {
          mInstance = new OkHttpUtil(okHttpClient);
        }
      }
    }
    return mInstance;
  }

  public static OkHttpClient getmOkHttpClient() {
    mOkHttpClient.connectTimeoutMillis();
    return mOkHttpClient;
  }

  /**
   * Leaves the shared client alone, so an instance made this way uses whatever client an earlier
   * constructor stored.
   */
  public OkHttpUtil() { }

  /**
   * 自定义传入Okhttpclient
   */
  public OkHttpUtil(OkHttpClient okHttpClient) {
    // A null argument gets a default-configured client.
    if (okHttpClient == null) {
      mOkHttpClient = new OkHttpClient();
    } else {
      mOkHttpClient = okHttpClient;
    }
    mPlatform = Platform.get();
  }

  //公用okhttpclient，通过构造请求体异步提交请求
  public void post(RequestBody body, final OnCallback callback, final Dialog dialog, final Type type) {
    //将requestbody参数和请求url封装到requst
    Request request = new Request.Builder().url(serverUrl).post(body).build();
    // Unlike the map-based post, this does not show the dialog or write an action log, and it uses
    // the client's own timeouts; it only dismisses the dialog when the call ends.
    mOkHttpClient.newCall(request).enqueue(new Callback() {

      @Override
      public void onFailure(Call call, final IOException e) {
        LogUtil.e(e.getMessage());
        // Runs on OkHttp's background thread; only the Toast is posted to the main thread.
        callback.onFail(e, null);
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(App.getINSTANCE(), e.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
        if (dialog != null) dialog.dismiss();
      }

      @Override
      public void onResponse(final Call call, Response response) throws IOException {
        // Declared outside the try so that finally can close it.
        GZIPInputStream is = null;
        if (response.isSuccessful()) {
          // The body must be gzip. A plain body makes GZIPInputStream throw an IOException, which
          // the catch below reports through onFail.
          try {
            //响应体为gzip压缩
            is = new GZIPInputStream(response.body().byteStream());
            //转为字符
            final String mJsonStr = IOUtils.toString(is, "UTF-8");
            LogUtil.json(mJsonStr);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                //这里进行response中的json参数解析
                BaseResponse baseResponse = null;
                try {
                  // A type argument lets callers get a BaseResponse subclass; null falls back to
                  // plain BaseResponse.
                  if (type != null) {
                    baseResponse = MyGson.getGson().fromJson(mJsonStr, type);
                  } else {
                    baseResponse = MyGson.getGson().fromJson(mJsonStr, BaseResponse.class);
                  }
                } catch (JsonSyntaxException e) {
                  LogUtil.e(e.getMessage());
                  // Malformed JSON ends the Runnable here, so callback.callback is not called for
                  // this reply.
                  if (callback != null) callback.onFail(new IOException(e), null);
                  return;
                }
                //-1010表示session登录过期
                if (baseResponse != null
                    && baseResponse instanceof BaseResponse
                    && ("-1010".equals(baseResponse.getErrorcode())
                    || "EC-FRM-1117".equals(baseResponse.getErrorcode()))) {

                  // Only the first of several expired-session replies in a row opens the login
                  // screen; the callback below still runs for every reply.
                  if (isStart == false) {
                    //到这一步表明用户session已经过期,返回登录页,进行重连操作
                    Intent toLogin = new Intent(App.getINSTANCE(), LoginTogeter.class);
                    toLogin.putExtra("EXTRA_FOR_RELOGIN", true);
                    // Needed because the activity is started from the application context, not
                    // from an activity.
                    toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getINSTANCE().startActivity(toLogin);
                    isStart = true;
                  }
                } else {
                  isStart = false;
                }
                if (callback != null) {
                  callback.callback(baseResponse, mJsonStr);
                }
              }
            });
          } catch (IOException e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
            if (callback != null) callback.onFail(e, null);
          } catch (JsonSyntaxException e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
          } finally {
            // Runs as soon as the body has been read, before the queued parse Runnable executes.
            if (dialog != null) dialog.dismiss();
            if (is != null) {
              try {
                is.close();
              } catch (IOException e) {
              }
            }
          }
        } else {
          // A non-2xx status only dismisses the dialog; no callback is called.
          if (dialog != null) dialog.dismiss();
        }
        response.body().close();

      }
    });
  }

  /*********
   * 文件下载时使用
   * *******/
  public void download(Map<String, Object> map, final OnCallback callback, final Type type, final Dialog dialog) {
    // The dialog is shown before the call is enqueued and is dismissed in either callback.
    if (dialog != null) dialog.show();
    //将requestbody参数和请求url封装到requst
    Request request = new Request.Builder().url(ClientDataDao.getInstance().getDMSFileDownloadUrl()).post(createDownLoadBody(map)).build();
    actionLog(map);
    mOkHttpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
          // bytes() buffers the whole file in memory and uses up the body; the callback gets this
          // array as its first argument in place of a parsed response.
          final byte[] bytes = response.body().bytes();
          final String mJsonStr = response.body().toString();
          LogUtil.json(mJsonStr);
          // delivered on the UI thread like every other reply: callers count down shared lists
          if (callback != null) runOnUiThread(new Runnable() {
            @Override
            public void run() {
              callback.callback(bytes, mJsonStr);
            }
          });
        }
        // A non-success reply reaches only these two lines, so the callback is not told about it.
        response.body().close();
        if (dialog != null) dialog.dismiss();
      }

      @Override
      public void onFailure(Call call, final IOException e) {
        LogUtil.e(e.getMessage());
        if (dialog != null) dialog.dismiss();
        callback.onFail(e, null);
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(App.getINSTANCE(), e.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
      }
    });
  }

  public void post(Map<String, Object> map, final OnCallback callback, final Type type, final Dialog dialog) {
    if (dialog != null) dialog.show();
    //将requestbody参数和请求url封装到requst
    Request request = new Request.Builder().url(serverUrl).post(createBody(map)).build();
    actionLog(map);
    //增加接口超时时间
    OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
    builder.connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS);


    builder.build().newCall(request).enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        GZIPInputStream is = null;
        if (response.isSuccessful()) {
          try {
            //响应体为gzip压缩
            is = new GZIPInputStream(response.body().byteStream());
            //转为字符
            final String mJsonStr = IOUtils.toString(is, "UTF-8");
            LogUtil.json(mJsonStr);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                //这里进行response中的json参数解析
                BaseResponse baseResponse = null;
                try {
                  if (type != null) {
                    baseResponse = MyGson.getGson().fromJson(mJsonStr, type);
                  } else {
                    baseResponse = MyGson.getGson().fromJson(mJsonStr, BaseResponse.class);
                  }
                } catch (JsonSyntaxException e) {
                  LogUtil.e(e.getMessage());
                  if (callback != null) callback.onFail(new IOException(e), null);
                  return;
                }
                //-1010表示session登录过期
                if (baseResponse != null
                    && baseResponse instanceof BaseResponse
                    && ("-1010".equals(baseResponse.getErrorcode())
                    || "EC-FRM-1117".equals(baseResponse.getErrorcode()))) {

                  if (isStart == false) {
                    //到这一步表明用户session已经过期,返回登录页,进行重连操作
                    Intent toLogin = new Intent(App.getINSTANCE(), LoginTogeter.class);
                    toLogin.putExtra("EXTRA_FOR_RELOGIN", true);
                    toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getINSTANCE().startActivity(toLogin);
                    isStart = true;
                  }
                } else {
                  isStart = false;
                }
                if (callback != null) {
                  callback.callback(baseResponse, mJsonStr);
                }
              }
            });
          } catch (IOException e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
            if (callback != null) callback.onFail(e, null);
          } catch (JsonSyntaxException e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
          } finally {
            if (is != null) {
              try {
                is.close();
              } catch (IOException e) {
              }
            }
          }
        }
        // The dialog is dismissed once the body has been read, whatever the status and before the
        // parse Runnable runs; a non-success status gets no callback.
        if (dialog != null) dialog.dismiss();
        response.body().close();

      }

      @Override
      public void onFailure(Call call, final IOException e) {
        LogUtil.e(e.getMessage());
        if (dialog != null) dialog.dismiss();
        // Runs on OkHttp's thread, before the Toast is posted to the main thread.
        callback.onFail(e, null);
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(App.getINSTANCE(), e.getMessage(), Toast.LENGTH_LONG).show();
          }
        });
      }
    });


  }

  /**
   * 记录日志信息
   */
  private void actionLog(Map<String, Object> map) {
    try {
      // A non-String action throws ClassCastException, which the catch below swallows like any
      // other error, so logging never stops the request.
      String action = (String) map.get("action");
      // Query_Plant requests are not logged.
      if ("Query_Plant".equals(action)) {
        return;
      }
      String loginname = "";
      String ASC_code = "";
      // For loginASC the user name and code come from the request map itself; every other action
      // reads them from shared preferences.
      if (action != null && action.equals("loginASC")) {
        loginname = (String) map.get("username");
        ASC_code = (String) map.get("asc_code");
      } else {
        loginname = SharedPreferencesUtils.getValue("loginName");
        ASC_code = SharedPreferencesUtils.getValue("asc_code");
      }
      String description = gson.toJson(map);

      // Example tag: asc_code "A1" and loginName "u1" give "dms_A1_u1". The description is the
      // whole map serialized by Gson.
      ActionLogUtils.actionLog(serverUrl, description, action, "dms_" + ASC_code + "_" + loginname);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Builds a fallback response. A trimmed reply equal to ERROR_STR gives result 1 with a no-data
   * message; anything else gives result 0 with an unknown-error message. A null argument throws at
   * trim.
   */
  private Object tempObj(String respson) {
    BaseResponse response = new BaseResponse();
    if (StringUtils.equals(respson.trim(), ERROR_STR)) {
      response.setResult(1);
      response.setErrmsg("暂无数据");
    } else {
      response.setResult(0);
      response.setErrmsg("未知错误");
    }
    return response;
  }

  /**
   * 创建请求体
   * application/x-www-form-urlencoded; charset=GBK
   */
  @NonNull
  private RequestBody createBody(Map<String, Object> map) {
    MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=GBK");
    String data = "";
    // The map must hold a non-null action, otherwise toString throws NullPointerException. Actions
    // listed here are encoded by ParamsBuilder.build; if that throws, data stays empty and an
    // empty body is sent.
    if (TextUtils.equals("Reception_SheetAdd", map.get("action").toString())
        || TextUtils.equals("Settlement_FareBalance", map.get("action").toString())
        || TextUtils.equals("Reception_PreconRegister", map.get("action").toString())
        || TextUtils.equals("Reception_SheetUpdate", map.get("action").toString())
        || TextUtils.equals("Reception_ProjectMain", map.get("action").toString())
        || TextUtils.equals("Workshop_RepairAssign", map.get("action").toString())
        || TextUtils.equals("Reception_SheetAllFinish", map.get("action").toString())
        || TextUtils.equals("Parts_RepairAccount", map.get("action").toString())
        || TextUtils.equals("Settlement_Gathing", map.get("action").toString())
        || TextUtils.equals("Settlement_derate", map.get("action").toString())
        || TextUtils.equals("Settlement_derate", map.get("action").toString())
        || TextUtils.equals("Reception_PreQueUpdate", map.get("action").toString())
        ) {
      try {
        data = ParamsBuilder.build(map);
      } catch (UnsupportedEncodingException e) {
        LogUtil.e("参数转码异常!");
        e.printStackTrace();
      }
    } else {
      // Entries are joined in the map's iteration order. Example: action=Q then name="a b" gives
      // "action=Q&name=a+b".
      Set<Map.Entry<String, Object>> set = map.entrySet();
      Iterator<Map.Entry<String, Object>> iterator = set.iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, Object> param = iterator.next();
        try {
          // A null value drops its pair, but the separator is still added, so a null first entry
          // followed by b=1 gives "&b=1".
          if (param.getValue() != null) {
            data += param.getKey() + "=" + URLEncoder.encode(param.getValue().toString(), "GBK");   //对Value值部分进行以GBK编码
          }
        } catch (UnsupportedEncodingException e) {
          LogUtil.e("参数转码异常!");
          e.printStackTrace();
        }
        if (iterator.hasNext()) {
          data += "&";
        }
      }
    }
    // The size is the number of &-separated pieces; "&b=1" logs size 2.
    LogUtil.d(data + "  size = " + data.split("&").length);
    return RequestBody.create(mediaType, data);
  }

  @NonNull
  private RequestBody createDownLoadBody(Map<String, Object> map) {
    // Same GBK encoding as the else branch of createBody, applied to every action.
    MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=GBK");
    String data = "";
    Set<Map.Entry<String, Object>> set = map.entrySet();
    Iterator<Map.Entry<String, Object>> iterator = set.iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, Object> param = iterator.next();
      try {
        if (param.getValue() != null) {
          data += param.getKey() + "=" + URLEncoder.encode(param.getValue().toString(), "GBK");   //对参数进行以GBK编码
        }
      } catch (UnsupportedEncodingException e) {
        LogUtil.e("参数转码异常!");
        e.printStackTrace();
      }
      if (iterator.hasNext()) {
        data += "&";
      }
    }
    LogUtil.d(data + "  size = " + data.split("&").length);
    return RequestBody.create(mediaType, data);
  }


  /**
   * 将操作封装到UI线程执行
   */
  private void runOnUiThread(Runnable action) {
    // Uses a new main-looper Handler on each call. post only queues the action, so it runs after
    // the calling OkHttp callback has returned.
    new Handler(Looper.getMainLooper()).post(action);
  }

  /**
   * Same flow as post(map), but the derived client allows 300 seconds for connect, read and write,
   * and a failure shows no Toast.
   */
  public void postLongTime(Map<String, Object> map, final OnCallback callback, final Type type, final Dialog dialog) {
    if (dialog != null) dialog.show();
    //将requestbody参数和请求url封装到requst
    Request request = new Request.Builder().url(serverUrl).post(createBody(map)).build();
    actionLog(map);
    //增加接口超时时间
    OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
    builder.connectTimeout(300, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS);


    builder.build().newCall(request).enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) throws IOException {
        GZIPInputStream is = null;
        if (response.isSuccessful()) {
          try {
            //响应体为gzip压缩
            is = new GZIPInputStream(response.body().byteStream());
            //转为字符
            final String mJsonStr = IOUtils.toString(is, "UTF-8");
            LogUtil.json(mJsonStr);
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                //这里进行response中的json参数解析
                BaseResponse baseResponse = null;
                try {
                  if (type != null) {
                    baseResponse = MyGson.getGson().fromJson(mJsonStr, type);
                  } else {
                    baseResponse = MyGson.getGson().fromJson(mJsonStr, BaseResponse.class);
                  }
                } catch (JsonSyntaxException e) {
                  LogUtil.e(e.getMessage());
                  if (callback != null) callback.onFail(new IOException(e), null);
                  return;
                }
                //-1010表示session登录过期
                if (baseResponse != null
                    && baseResponse instanceof BaseResponse
                    && ("-1010".equals(baseResponse.getErrorcode())
                    || "EC-FRM-1117".equals(baseResponse.getErrorcode()))) {

                  if (isStart == false) {
                    //到这一步表明用户session已经过期,返回登录页,进行重连操作
                    Intent toLogin = new Intent(App.getINSTANCE(), LoginTogeter.class);
                    toLogin.putExtra("EXTRA_FOR_RELOGIN", true);
                    toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getINSTANCE().startActivity(toLogin);
                    isStart = true;
                  }
                } else {
                  isStart = false;
                }
                if (callback != null) {
                  callback.callback(baseResponse, mJsonStr);
                }
              }
            });
          } catch (IOException e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
            if (callback != null) callback.onFail(e, null);
          } catch (JsonSyntaxException e) {
            LogUtil.e(e.getMessage());
            e.printStackTrace();
          } finally {
            if (is != null) {
              try {
                is.close();
              } catch (IOException e) {
              }
            }
          }
        }
        if (dialog != null) dialog.dismiss();
        response.body().close();

      }

      @Override
      public void onFailure(Call call, final IOException e) {
        LogUtil.e(e.getMessage());
        if (dialog != null) dialog.dismiss();
        // Runs on OkHttp's background thread.
        callback.onFail(e, null);
      }
    });


  }

  /**
   * Drops the singleton so that the next initClient call builds a fresh instance that re-reads the
   * server host. The static client stays until that constructor replaces it. App reset runs every
   * time, even when no instance exists.
   */
  public static void resetOkhttp() {
    if (mInstance != null) {
      mInstance = null;
    }
    App.getINSTANCE().reset();
  }

}

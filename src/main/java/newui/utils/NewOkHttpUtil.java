/*
 * Sends form-encoded POST requests through one shared OkHttp client and hands the gzip-compressed
 * JSON replies, parsed with Gson into a BaseResponse or a caller-given type, to an OnCallback on
 * the main thread. initClient must run before any request, since the static client that every
 * request method uses is only set by the constructor that takes a client. The Map-based methods
 * encode parameters with createBody or createDownLoadBody, record the action through actionLog,
 * show and dismiss an optional Dialog, and enqueue the call. All reply handlers share the static
 * isStart flag, so a burst of token-expiry replies opens the login screen once; download hands
 * back raw bytes instead of parsed JSON.
 */
package newui.utils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.weldetix.common.DmsData;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.model.BaseResponse;
import com.weldetix.ui.login.DMS_LoginActivity;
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
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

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

public class NewOkHttpUtil {

    /**
     * Exact body, after trimming, that tempObj maps to result 1; any other text becomes result 0.
     */
    private static final String ERROR_STR = "{\"result\":1}";
    private static final int STR_COUNT = 12;

    /**
     * Static, so every instance and getmOkHttpClient share the client set by the most recent call
     * of the client-taking constructor; the no-argument constructor leaves it unchanged.
     */
    private static OkHttpClient mOkHttpClient;
    private Platform mPlatform;

    /**
     * Both hosts are read once, when the instance is created, so a later host change reaches
     * requests only after resetOkhttp and a new initClient.
     */
    private String url = DmsData.getInstance().getDmsServerHost();
    /**
     * Target of post(RequestBody,...) and postLongTime, and the server address passed to the
     * action log.
     */
    private String serverUrl = ClientDataDao.getInstance().getDmsServerHost();
    /**
     * Read and written only inside runnables posted to the main thread: true once the login screen
     * was started for an expired-token code, cleared by the next reply without such a code.
     */
    private static boolean isStart;

    /**
     * Serializes the request parameters for the action log; reply parsing calls MyGson.getGson()
     * directly.
     */
    private  static final Gson gson = MyGson.getGson();

    /**
     * volatile so a thread that sees a non-null value in initClient's unlocked check also sees the
     * fully built instance.
     */
    public static volatile NewOkHttpUtil mInstance = null;

    /**
     * Leaves mOkHttpClient untouched, so requests from such an instance depend on a client set
     * earlier by initClient.
     */
    public NewOkHttpUtil(){}

    /**
     * A null argument gets a default OkHttpClient, so the static client is never null after this
     * constructor.
     */
    public NewOkHttpUtil(OkHttpClient okHttpClient){
           if(okHttpClient == null){
               mOkHttpClient = new OkHttpClient();
           }else {
               mOkHttpClient = okHttpClient;
           }
           mPlatform = Platform.get();
    }
    /**
     * Double-checked creation: the outer check skips locking once the instance exists, the inner
     * one stops two threads that both passed it from building two instances. After the first
     * creation the argument is ignored.
     */
    public static NewOkHttpUtil initClient(OkHttpClient okHttpClient){
        if(mInstance == null){
            synchronized (OkHttpUtil.class){
                if(mInstance == null){
                    mInstance = new NewOkHttpUtil(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the shared static client, which is null until a client-taking constructor has run.
     */
    public static OkHttpClient getmOkHttpClient() {
        long millis = mOkHttpClient.connectTimeoutMillis();
        return mOkHttpClient;
    }

    /**
     * Sends a ready-made body to serverUrl with the shared client's own timeouts. It does not show
     * the dialog, but every outcome below dismisses it.
     */
    public  void post(RequestBody postBody, OnCallback callback, Dialog dialog, Type type ){

        Request request = new Request.Builder()
                .url(serverUrl)
                .post(postBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(
                new Callback() {

                    @Override
                    public void onFailure(Call call, final IOException e) {

                        // The callback hears the failure on the OkHttp thread, while the toast is
                        // posted to the main thread because Toast needs a Looper thread.
                        LogUtil.e(e.getMessage());
                        callback.onFail(e, null);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(App.getINSTANCE(),e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        });
                        if(dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                            // Any status outside 200 to 299 goes to the else branch without
                            // reading the body.
                            if (response.isSuccessful()){

                                GZIPInputStream gzipInputStream = null;
                                try {

                                    // The success body is always read as gzip. A body without a
                                    // gzip header fails here with an IOException, which goes to
                                    // onFail.
                                    gzipInputStream = new GZIPInputStream(response.body().byteStream());
                                    // The whole decompressed body is read into one string before
                                    // parsing.
                                    final String mJsonStr = IOUtils.toString(gzipInputStream,"UTF-8");

                                    LogUtil.json(mJsonStr);//log日志
                                    final BaseResponse bs;
                                    // The given type must yield a BaseResponse or a subclass,
                                    // since the parsed result is stored as one.
                                    if(type!= null){
                                        bs = MyGson.getGson().fromJson(mJsonStr , type);      //将json解析成javaBean
                                    }else{
                                        bs = MyGson.getGson().fromJson(mJsonStr , BaseResponse.class);      //将json解析成javaBean
                                    }
                                    // The token check and the callback run on the main thread.
                                    // This method itself runs on an OkHttp background thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Either code starts the login screen with
                                            // EXTRA_FOR_RELOGIN; with isStart, three replies
                                            // carrying such a code start it only for the first,
                                            // and the callback still gets every reply.
                                            if(bs!= null  && bs instanceof BaseResponse && ("-1010".equals(bs.getErrorcode()) || "EC-FRM-1117".equals(bs.getErrorcode()))){//如果是token过期

                                                if(!isStart){

                                                    Intent intent = new Intent(App.getINSTANCE(), DMS_LoginActivity.class);
                                                    intent.putExtra("EXTRA_FOR_RELOGIN",true);
                                                    // Required because the activity is started from the
                                                    // application object, not from an Activity.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    App.getINSTANCE().startActivity(intent);
                                                    isStart = true;
                                                }
                                            }else{
                                                // Any other reply re-arms the flag so a later expiry
                                                // opens the login screen again.
                                                isStart = false;
                                            }
                                            if(callback != null){
                                                callback.callback(bs,mJsonStr);
                                            }

                                        }
                                    });
                                } catch (IOException e) {
                                    LogUtil.e(e.getMessage());
                                    e.printStackTrace();
                                    // Read or gzip errors reach the callback here on the OkHttp
                                    // thread, not on the main thread.
                                    if(callback != null) callback.onFail(e, null);
                                } catch (JsonSyntaxException e) {
                                    LogUtil.e(e.getMessage());
                                    e.printStackTrace();
                                    // Parse errors are wrapped so onFail always receives an
                                    // IOException.
                                    if(callback != null) callback.onFail(new IOException(e), null);
                                } finally {
                                    // Runs whether parsing worked or not; on success the callback
                                    // runs later, when the posted runnable reaches the main
                                    // thread.
                                    if(dialog != null) dialog.dismiss();

                                    // A failure while closing is ignored, since the body string,
                                    // if any, is already read.
                                    if (gzipInputStream != null)
                                        try {
                                            gzipInputStream.close();
                                        } catch (IOException e) {
                                        }
                                }
                            } else {
                                // Closing frees the connection; the callback then gets, for
                                // example, "HTTP 500" as the message.
                                response.close();
                                if(dialog != null) dialog.dismiss();
                                if(callback != null) callback.onFail(new IOException("HTTP " + response.code()), null);
                            }

                    }
                });
    }


    /**
     * Posts the parameters to the file download URL, fetched from ClientDataDao on each call. On
     * success the callback gets the raw body bytes; on a non-2xx status the response is closed and
     * the callback is not called.
     */
    public void download(final Map<String, Object> params, final OnCallback callback, final Type type, final Dialog dialog){

        if(dialog != null) dialog.show();
        Request request = new Request.Builder()
                .url(ClientDataDao.getInstance().getDMSFileDownloadUrl())
                .post(NewOkHttpUtil.this.createDownLoadBody(params))
                .build();
        actionLog(params);

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if(response.isSuccessful()){

                        // bytes() buffers the whole file in memory before the callback sees it.
                        byte[] massage = response.body().bytes();
                        String resStr = response.body().toString();

                        LogUtil.json(resStr);   //log日志

                        if(callback != null){
                            callback.callback(massage,resStr);
                        }
                } else {
                    response.close();
                }
                if(dialog != null) dialog.dismiss();
            }

            @Override
            public void onFailure(Call call, final IOException e) {

                LogUtil.e(e.getMessage());//log日志
                if(dialog != null) dialog.dismiss();
                callback.onFail(e, null);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(App.getINSTANCE(),e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Same reply handling as postLongTime, but to the caller's URL with 30-second timeouts; a
     * non-2xx status closes the response and calls no callback.
     */
    public void post(final Map<String, Object> params, String url ,final OnCallback callback, final Type type, final Dialog dialog){

        if(dialog != null) dialog.show();
        Request request = new Request.Builder()
                .url(url)
                .post(NewOkHttpUtil.this.createBody(params))
                .build();
        actionLog(params);

        // A builder derived from the shared client keeps its connection pool and dispatcher, so
        // only the timeouts differ for this call.
        OkHttpClient client = mOkHttpClient.newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                    if(response.isSuccessful()){

                        GZIPInputStream gzipInputStream = null;
                        try {
                            gzipInputStream = new GZIPInputStream(response.body().byteStream());
                            final String mJsonStr = IOUtils.toString(gzipInputStream,"UTF-8");

                            LogUtil.json(mJsonStr);//log日志
                            final BaseResponse bs;
                            if(type!= null){
                                bs = MyGson.getGson().fromJson(mJsonStr , type);      //将json解析成javaBean
                            }else{
                                bs = MyGson.getGson().fromJson(mJsonStr , BaseResponse.class);      //将json解析成javaBean
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if(bs!= null  && bs instanceof BaseResponse && ("-1010".equals(bs.getErrorcode()) || "EC-FRM-1117".equals(bs.getErrorcode()))){//如果是token过期

                                        if(!isStart){

                                            Intent intent = new Intent(App.getINSTANCE(), DMS_LoginActivity.class);
                                            intent.putExtra("EXTRA_FOR_RELOGIN",true);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            App.getINSTANCE().startActivity(intent);
                                            isStart = true;
                                        }
                                    }else{
                                        isStart = false;
                                    }
                                    if(callback != null){
                                        callback.callback(bs,mJsonStr);
                                    }

                                }
                            });
                        } catch (IOException e) {
                            LogUtil.e(e.getMessage());
                            e.printStackTrace();
                            if(callback != null) callback.onFail(e, null);
                        } catch (JsonSyntaxException e) {
                            LogUtil.e(e.getMessage());
                            e.printStackTrace();
                            if(callback != null) callback.onFail(new IOException(e), null);
                        } finally {

                            if (gzipInputStream != null)
                                try {
                                    gzipInputStream.close();
                                } catch (IOException e) {
                                }
                        }
                    } else {
                        response.close();
                    }

                    // Reached after both branches, so the dialog closes on success, parse failure
                    // and bad status alike.
                    if(dialog != null) dialog.dismiss();

            }
            @Override
            public void onFailure(Call call, final IOException e) {

                LogUtil.e(e.getMessage());//log日志
                if(dialog != null) dialog.dismiss();
                callback.onFail(e, null);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(App.getINSTANCE(),e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }


    /**
     * Records each request as a client action log entry, skipping Query_Plant. For loginASC the
     * user and code come from the parameters, otherwise from SharedPreferences; for example
     * asc_code "X1" and loginName "u1" give "dms_X1_u1".
     */
    private void actionLog(Map<String, Object> params) {
        try {
            String funcName = (String) params.get("action");//获取请求Action
            if("Query_Plant".equals(funcName)) {
                return;//不做客户端操作日志记录
            }
            String sysUser;
            String ascCode;
            if(funcName!=null&&funcName.equals("loginASC")){
                sysUser=(String)params.get("username");
                ascCode=(String)params.get("asc_code");
            }else{
                sysUser=SharedPreferencesUtils.getValue("loginName");
                ascCode = SharedPreferencesUtils.getValue("asc_code");
            }
            String sysAsc="dms_"+ascCode+"_"+sysUser;

            // 记录客户端操作日志,异常在该方法内做处理,不对外抛出
            ActionLogUtils.actionLog(serverUrl, gson.toJson(params),funcName,sysAsc);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 返回{"result":1}时表示暂无数据,否则为未知错误
     */
    private Object tempObj(String json){
        BaseResponse baseResponse = new BaseResponse();
        // Trimming lets surrounding whitespace or a trailing newline still match; json must not be
        // null or trim() throws.
        if(StringUtils.equals(json.trim(),ERROR_STR) ){
            baseResponse.setResult(1);
            baseResponse.setErrmsg("暂无数据");
        }else{
            baseResponse.setResult(0);
            baseResponse.setErrmsg("未知错误");
        }
        return baseResponse;
    }


    //将参数编码为GBK表单请求体
    @NonNull
    private RequestBody createBody(Map<String, Object> params) {
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=GBK");
        StringBuffer sb = new StringBuffer();
        String paramStr = "";
        // The nine listed actions are encoded by ParamsBuilder; every other action joins key=value
        // pairs with GBK URL-encoded values and unencoded keys, in the map's iteration order.
        if(TextUtils.equals("Reception_SheetAdd",params.get("action").toString()) || TextUtils.equals("Reception_SheetUpdate",params.get("action").toString()) || TextUtils.equals("Reception_ProjectMain",params.get("action").toString()) || TextUtils.equals("Workshop_RepairAssign",params.get("action").toString()) || TextUtils.equals("Reception_SheetAllFinish",params.get("action").toString()) || TextUtils.equals("Parts_RepairAccount",params.get("action").toString()) || TextUtils.equals("Settlement_Gathing",params.get("action").toString())
                || TextUtils.equals("Settlement_derate",params.get("action").toString()) || TextUtils.equals("Settlement_FareBalance",params.get("action").toString())){
            try {
                paramStr = ParamsBuilder.build(params);
            } catch (UnsupportedEncodingException e) {
                LogUtil.e("参数转码异常!");
                e.printStackTrace();
            }
        }else{
            String value = null;
            for (Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator(); it.hasNext();) {
                Map.Entry item = it.next();
                try {
                    // Null values are skipped but the separator is still added, so {a=1, b=null,
                    // c=2} in that order gives "a=1&&c=2".
                    if (item.getValue()!=null) {
                        value=URLEncoder.encode(item.getValue().toString(),"GBK");
                        sb.append((String) item.getKey()).append("=").append(value);
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtil.e("参数转码异常!");
                    e.printStackTrace();
                }

                if (it.hasNext()) {
                    sb.append("&");
                }
            }
            paramStr = sb.toString();
        }
        // The logged size counts pieces between '&': "a=1&&c=2" logs 3, and an empty body logs 1.
        LogUtil.d(paramStr + "  size = " +paramStr.split("&").length);
        // OkHttp encodes the string with the charset named in the media type, GBK here.
        return RequestBody.create(mediaType, paramStr);
    }

    @NonNull
    private RequestBody createDownLoadBody(Map<String, Object> params) {
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=GBK");
        StringBuffer sb = new StringBuffer();
        String paramStr = "";
        String value = null;
            for (Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator(); it.hasNext();) {
                Map.Entry item = it.next();
                try {
                    if (item.getValue()!=null) {
                        value=URLEncoder.encode(item.getValue().toString(),"GBK");
                        sb.append((String) item.getKey()).append("=").append(value);
                    }
                } catch (UnsupportedEncodingException e) {
                    LogUtil.e("参数转码异常!");
                    e.printStackTrace();
                }

                if (it.hasNext()) {
                    sb.append("&");
                }
            }
            paramStr = sb.toString();

        LogUtil.d(paramStr + "  size = " +paramStr.split("&").length);
        return RequestBody.create(mediaType, paramStr);
    }


    private void runOnUiThread(Runnable runnable) {
        // Each call posts to the main looper, so runnables run on the main thread in the order
        // they were posted.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Sends to serverUrl with 300-second timeouts for slow operations; reply handling matches the
     * Map-based post, and a network failure shows no toast.
     */
    public  void postLongTime(Map<String, Object> params,  OnCallback callback, Type type, Dialog dialog ){
        if(dialog != null) dialog.show();
        Request request = new Request.Builder()
                .url(serverUrl)
                .post(NewOkHttpUtil.this.createBody(params))
                .build();
        actionLog(params);

        // Only this call gets the longer timeouts; the shared client keeps its own.
        OkHttpClient client = mOkHttpClient.newBuilder().connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                    if(response.isSuccessful()){

                        GZIPInputStream gzipInputStream = null;
                        try {
                            gzipInputStream = new GZIPInputStream(response.body().byteStream());
                            final String mJsonStr = IOUtils.toString(gzipInputStream,"UTF-8");

                            LogUtil.json(mJsonStr);//log日志
                            final BaseResponse bs;
                            if(type!= null){
                                bs = MyGson.getGson().fromJson(mJsonStr , type);      //将json解析成javaBean
                            }else{
                                bs = MyGson.getGson().fromJson(mJsonStr , BaseResponse.class);      //将json解析成javaBean
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if(bs!= null  && bs instanceof BaseResponse && ("-1010".equals(bs.getErrorcode()) || "EC-FRM-1117".equals(bs.getErrorcode()))){//如果是token过期

                                        if(!isStart){

                                            Intent intent = new Intent(App.getINSTANCE(), DMS_LoginActivity.class);
                                            intent.putExtra("EXTRA_FOR_RELOGIN",true);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            App.getINSTANCE().startActivity(intent);
                                            isStart = true;
                                        }
                                    }else{
                                        isStart = false;
                                    }
                                    if(callback != null){
                                        callback.callback(bs,mJsonStr);
                                    }

                                }
                            });
                        } catch (IOException e) {
                            LogUtil.e(e.getMessage());
                            e.printStackTrace();
                            if(callback != null) callback.onFail(e, null);
                        } catch (JsonSyntaxException e) {
                            LogUtil.e(e.getMessage());
                            e.printStackTrace();
                            if(callback != null) callback.onFail(new IOException(e), null);
                        } finally {

                            if (gzipInputStream != null)
                                try {
                                    gzipInputStream.close();
                                } catch (IOException e) {
                                }
                        }
                    } else {
                        response.close();
                    }

                    if(dialog != null) dialog.dismiss();

            }
            @Override
            public void onFailure(Call call, final IOException e) {

                LogUtil.e(e.getMessage());//log日志
                if(dialog != null) dialog.dismiss();
                callback.onFail(e, null);
            }
        });
    }

    /**
     * Clears the singleton so the next initClient builds a new instance that rereads both server
     * hosts; the static client stays until that constructor replaces it.
     */
    public static void resetOkhttp (){
        if(mInstance!=null){
            mInstance = null;
        }
        App.getINSTANCE().reset();
    }
}

/*
 * Sends JSON or multipart POST requests through one shared FinalHttp client and turns the reply
 * string into a typed response for a CallBack. getInstance lazily builds the single instance with
 * utf-8, and its constructor configures the client once. Each post builds an AjaxCallBack that
 * parses the reply with Gson into the CallBack's declared type, then hands that callback and the
 * body to the client. isNetworkConnected is checked before sending; if it fails, the same
 * onFailure path runs at once with error code -1. Failures reach the CallBack as a message either
 * translated by HttpExceptionTransUtils or built from the server's error text.
 */
package com.quaviza.uhf.uhfAndroid.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;

public class HttpRequestImpl implements HttpRequest {
    private static String LOG_TAG="HttpRequestImpl";
    /**
     * Read when the client is built: true selects the stock Apache socket factory, otherwise
     * MySSLSocketFactory is used. As a static boolean it starts out false.
     */
    private static boolean CHECK_SSL_CERT;
    /**
     * When true (it starts false), JSON posts wrap their callback in the logging decorator from
     * getStringAjaxCallBack. Multipart posts are never wrapped.
     */
    private static boolean LOG_ENABLE;
    /**
     * One client is shared by every request, so the timeout, retry and SSL settings from
     * generateFinalHttp apply to all posts.
     */
    private FinalHttp FH;
    /**
     * Encoding of the JSON body and of its content-type header. getInstance passes utf-8; a null
     * value would make the JSON post fall back to GBK.
     */
    private String charSet;

    private static HttpRequest INSTANCE = null;

    /**
     * The constructor is private and called only here, so the first call creates the instance,
     * later calls return it, and its charSet is utf-8.
     */
    public static HttpRequest getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HttpRequestImpl("utf-8");
        }
        return INSTANCE;
    }

    private HttpRequestImpl(String charSet) {
        this.charSet = charSet;
        FH = generateFinalHttp();
    }

    /**
     * Builds a fresh client with no request retries, a 40000 timeout value, and an SSL socket
     * factory chosen by CHECK_SSL_CERT.
     */
    private static FinalHttp generateFinalHttp() {
        FinalHttp fh = new FinalHttp();
        fh.configRequestExecutionRetryCount(0);
        fh.configTimeout(40000);
        if(CHECK_SSL_CERT)
            fh.configSSLSocketFactory(SSLSocketFactory.getSocketFactory());
        else{
            KeyStore trustStore;
            try {
                // Loading with a null stream and password yields an empty keystore. It only feeds
                // the superclass constructor, because MySSLSocketFactory creates its sockets from
                // its own TLS context.
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null, null);
                fh.configSSLSocketFactory(new MySSLSocketFactory(trustStore));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fh;
    }

    /**
     * Delegates with a null Gson, so the default one from generateGson is used.
     */
    @Override
    public void post(String url, UHFBaseReq request, CallBack callBack) {
        post(url, request, null, callBack);
    }
    @Override
    public void post(String url, UHFBaseReq request,
                     Gson customGson, final CallBack callBack) {
        // Without a caller-supplied Gson, dates use the yyyy-MM-dd HH:mm:ss pattern. The same Gson
        // both serializes the request and parses the reply.
        if(customGson==null)customGson = generateGson();
        final Gson gson=customGson;
        String jsonString = gson.toJson(request);
        AjaxCallBack<String> ajaxCallBack=new AjaxCallBack<String>(){
            // These pass-through overrides only call super; the request-specific behavior is in
            // onSuccess and onFailure.
            @Override
            public boolean isProgress() {
                return super.isProgress();
            }

            @Override
            public int getRate() {
                return super.getRate();
            }

            @Override
            public AjaxCallBack<String> progress(boolean progress, int rate) {
                return super.progress(progress, rate);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
            }

            @Override
            public void onSuccess(String s) {
                if(callBack==null)return;
                // The target type comes from the callback's first generic interface. callBack's
                // class must therefore list CallBack<X> with a concrete X first, e.g. an anonymous
                // new CallBack<FooResp>() resolves to FooResp.class. A raw implementation throws
                // ClassCastException here.
                Class responseClass=(Class)((ParameterizedType) callBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                UHFBaseResp resp;
                try {
                    // X must be a UHFBaseResp subclass, or this cast throws ClassCastException,
                    // which the catch below does not handle.
                    resp=(UHFBaseResp)gson.fromJson(s,responseClass);
                } catch (JsonParseException e) {
                    callBack.onFail(e,"服务器响应异常:数据解析失败");
                    return;
                }
                // Gson returns null for an empty body and throws for malformed JSON; both are
                // reported through onFail.
                if(resp instanceof UHFBaseResp)
                    callBack.callback(resp);
                else
                    callBack.onFail(new JsonParseException("empty response"),"服务器响应异常:响应为空");
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                if(callBack==null)return;
                StringBuilder exception_message;
                // errorNo 0, or a strMsg that StringUtils.isNotEmpty rejects, means t is
                // translated by HttpExceptionTransUtils; otherwise strMsg gets a fixed
                // server-error prefix. The offline path passes -1 and a non-empty text, so the
                // user sees the prefix followed by that text.
                if(errorNo==0||!StringUtils.isNotEmpty(strMsg))
                    exception_message = HttpExceptionTransUtils.transException(t);
                else {
                    exception_message=new StringBuilder();
                    exception_message.append("服务器响应异常:").append(strMsg);
                }
                callBack.onFail(t,exception_message.toString());
            }
        };
        // Wrapping happens before the connectivity check, so with logging on, the offline failure
        // is logged too.
        if(LOG_ENABLE)
            ajaxCallBack=getStringAjaxCallBack(url,jsonString,ajaxCallBack);
        // When offline, onFailure runs synchronously on the caller's thread with errorNo -1, and
        // nothing is sent.
        if(!isNetworkConnected()){
            ajaxCallBack.onFailure(new NetworkErrorException("网络连接错误"),-1,"连接错误，请检查您的网络状态！");
            return;
        }
        try {
            StringEntity entity;
            String contentType;
            // For the singleton charSet is utf-8, giving UTF-8 body bytes and the header
            // text/json;charset=utf-8. GBK applies only when charSet is null.
            if(charSet==null) {
                entity = new StringEntity(jsonString, "GBK");
                contentType="text/json;charset=GBK";
            }
            else {
                entity = new StringEntity(jsonString, charSet);
                contentType="text/json;charset=" + charSet;
            }
            FH.post(url, entity,contentType, ajaxCallBack);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void post(final String url,  Map<String, File> filesMap, final CallBack<? extends UHFBaseResp> callBack) throws FileNotFoundException {
        final Gson gson=generateGson();
        AjaxParams params = new AjaxParams();
        for(String key:filesMap.keySet())
            params.put(key,filesMap.get(key));
        AjaxCallBack<String> ajaxCallBack=new AjaxCallBack<String>(){

            @Override
            public boolean isProgress() {
                return super.isProgress();
            }

            @Override
            public int getRate() {
                return super.getRate();
            }

            @Override
            public AjaxCallBack<String> progress(boolean progress, int rate) {
                return super.progress(progress, rate);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
            }

            @Override
            public void onSuccess(String s) {
                if(callBack==null)return;
                // Resolves the response type exactly as in the JSON post, so the same rule
                // applies: the first interface of callBack's class must be CallBack with a
                // concrete UHFBaseResp subclass.
                Class responseClass=(Class)((ParameterizedType) callBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                UHFBaseResp resp;
                try {
                    resp=(UHFBaseResp)gson.fromJson(s,responseClass);
                } catch (JsonParseException e) {
                    callBack.onFail(e,"服务器响应异常:数据解析失败");
                    return;
                }
                // The raw CallBack cast is needed because the compiler will not pass a UHFBaseResp
                // to a CallBack<? extends UHFBaseResp>.
                if(resp instanceof UHFBaseResp)
                    ((CallBack) callBack).callback(resp);
                else
                    callBack.onFail(new JsonParseException("empty response"),"服务器响应异常:响应为空");
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                if(callBack==null)return;
                StringBuilder exception_message;
                if(errorNo==0||!StringUtils.isNotEmpty(strMsg))
                    exception_message = HttpExceptionTransUtils.transException(t);
                else {
                    exception_message=new StringBuilder();
                    exception_message.append("服务器响应异常:").append(strMsg);
                }
                callBack.onFail(t,exception_message.toString());
            }
        };
        // No logging wrapper is applied here, so LOG_ENABLE has no effect on uploads.
        if(!isNetworkConnected()){
            ajaxCallBack.onFailure(new NetworkErrorException("网络连接错误"),-1,"连接错误，请检查您的网络状态！");
            return;
        }
        FH.post(url, params, ajaxCallBack);
    }

    /**
     * A new Gson is built on each call. Its date pattern governs both writing Date fields into
     * requests and reading them from replies.
     */
    private Gson generateGson() {
        GsonBuilder gsonBuilder=new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return  gsonBuilder.create();
    }

    /**
     * Decorator that logs each event with the url and then forwards it to the wrapped callback.
     * Its only caller passes the JSON body as params.
     */
    private AjaxCallBack<String> getStringAjaxCallBack(final String url,final  Object params,  final AjaxCallBack<String> callBack){
        return new AjaxCallBack<String>() {
            public AjaxCallBack<String> delegate=callBack;
            @Override
            public boolean isProgress() {
                return delegate.isProgress();
            }

            @Override
            public int getRate() {
                return delegate.getRate();
            }

            @Override
            public AjaxCallBack<String> progress(boolean progress, int rate) {
                // Returns this wrapper rather than the delegate's return value, so a chained call
                // keeps going through the logger.
                Log.i(LOG_TAG,"\nprogress\nurl:"+url+"\nprogress:"+progress+"\nrate"+rate);
                delegate.progress(progress,rate);
                return this;
            }

            @Override
            public void onStart() {
                // params is the serialized JSON string, so this logs the request body.
                Log.i(LOG_TAG,"onStart\nurl:"+url+"\nparams:"+params.toString());
                delegate.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                delegate.onLoading(count,current);
            }

            @Override
            public void onSuccess(String s) {
                Log.i(LOG_TAG,"\nonSuccess\nurl:"+url+s);
                delegate.onSuccess(s);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Log.i(LOG_TAG,"\nonFailure\nurl:"+url+"\nerrorNo:"+errorNo+"\nstrMsg"+strMsg);
                // A null strMsg is replaced with t's message before forwarding. The delegate's
                // choice between translating t and prefixing strMsg then sees that message as
                // strMsg.
                if(strMsg==null)strMsg=t.getMessage();
                delegate.onFailure(t,errorNo,strMsg);
            }
        };
    }

    /**
     * SSLSocketFactory whose createSocket methods take sockets from its own TLS context rather
     * than from the superclass setup.
     */
    public static class MySSLSocketFactory extends SSLSocketFactory {
        /**
         * Field initializers run after super(truststore) and before the constructor body, so
         * sslContext exists when init is called below. Its possible NoSuchAlgorithmException is
         * why the constructor declares that exception.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public MySSLSocketFactory(KeyStore truststore)
                throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // validates against the system's trusted certificate authorities
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // If the first manager from the default factory is not an X509TrustManager, this cast
            // throws ClassCastException.
            final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            // Each method forwards unchanged to the default manager, so certificate chains are
            // accepted or rejected exactly as the platform decides.
            TrustManager tm = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    defaultTrustManager.checkClientTrusted(chain, authType);
                }

                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                    defaultTrustManager.checkServerTrusted(chain, authType);
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return defaultTrustManager.getAcceptedIssuers();
                }
            };

            // Null key managers and a null SecureRandom let the installed security providers
            // supply their defaults.
            sslContext.init(null, new TrustManager[] { tm }, null);
        }

        /**
         * Used for a TLS layer over an already open socket. host and port name the target, and
         * autoClose decides whether closing the TLS socket also closes the underlying one.
         */
        @Override
        public Socket createSocket(Socket socket, String host, int port,
                                   boolean autoClose) throws IOException, UnknownHostException {
            return sslContext.getSocketFactory().createSocket(socket, host,
                    port, autoClose);
        }

        /**
         * Unconnected socket that the client connects itself; it also comes from sslContext, so
         * both methods apply the same trust rules.
         */
        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }

    /**
     * Returns false when App.getINSTANCE() returns null or there is no active network. In either
     * case the posts fail at once with errorNo -1.
     */
    private boolean isNetworkConnected() {
        if(App.getINSTANCE()!=null){
            ConnectivityManager connectivity = (ConnectivityManager)App.getINSTANCE().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            // Only the active network's isAvailable flag is tested; isConnected is not consulted.
            return networkInfo!=null&&networkInfo.isAvailable();
        }
        return false;
    }
}

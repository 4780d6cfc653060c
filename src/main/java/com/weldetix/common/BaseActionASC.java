/*
 * Posts form parameters over HTTP and hands the decoded JSON to a callback on the main thread. A
 * shared Gson, built once with a Timestamp reader for the pattern yyyy-MM-dd HH:mm:ss, turns the
 * body into the requested type. post shows an optional dialog and sends the request. In
 * parseNetworkResponse it gunzips the body, decodes it as UTF-8, parses it, and posts the callback
 * through a main-looper Handler. The dialog is dismissed both on a response and on an error.
 */
package com.weldetix.common;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.OnCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.tsz.afinal.FinalHttp;

import okhttp3.Call;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;

public class BaseActionASC {
    protected static FinalHttp finalHttp;

    static {
        // Shared across instances; the timeout is 30000 milliseconds, which is 30 seconds.
        finalHttp = new FinalHttp();
        finalHttp.configTimeout(30000);
    }

    protected static Gson gson;
    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Timestamp.class, new JsonDeserializer<Timestamp>() {

            @Override
            public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Only a JSON primitive, such as a string, is accepted as a timestamp.
                if (!(json instanceof JsonPrimitive))
                    throw new JsonParseException("日期格式不正确");

                if (!json.isJsonNull()) {
                    String jsonStr = json.getAsString();
                    Date date = null;
                    try {
                        // Building a new formatter on each call means no SimpleDateFormat is
                        // shared across threads, which matters because that class is not
                        // thread-safe.
                        date = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss").parse(jsonStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return new Timestamp(date.getTime());
                }
                throw new JsonParseException("日期格式不正确");
            }
        });
        gson = builder.create();
    }

    String jsonStr = null;
    Object obj = null;
    public void post(String url, Map<String, String> map, final OnCallback callback, final Type type, final Dialog dialog){
        if(dialog!=null) dialog.show();
            // The dialog is shown before the request starts and closed in parseNetworkResponse,
            // onError and onResponse, so it closes whether or not the call succeeds.
            OkHttpUtils.post()//
                .url(url)//
                .params(map)//
                        .build()
                        .execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(Response response,int id) throws Exception {
                                if(dialog!=null) dialog.dismiss();
                                // A non-success status skips parsing, and the callback is not
                                // called.
                                if (response.isSuccessful()) {
                                    GZIPInputStream input = null;
                                    try {
                                        // The body is read as gzip data, so an uncompressed body
                                        // fails here with an IOException, which is logged and ends
                                        // without a callback.
                                        input = new GZIPInputStream(response.body().byteStream());
                                        final String jsonStr = IOUtils.toString(input, "UTF-8");
                                        LogUtil.json(jsonStr);
                                        // obj stays null when type is null, so the
                                        // callback then receives only the raw string.
                                        final Object obj = type != null ? gson.fromJson(jsonStr, type) : null;
                                        // Parsing ran on the network thread, so the result is
                                        // posted to the main thread before the callback runs; a
                                        // null callback is allowed.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(callback != null) callback.callback(obj,jsonStr);
                                            }
                                        });
                                    } catch (IOException e) {
                                        LogUtil.e(e.getMessage());
                                        e.printStackTrace();
                                    } catch (JsonSyntaxException e) {
                                        // A body that does not match the type is logged and
                                        // dropped, so the callback is not called.
                                        LogUtil.e(e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                                // onResponse receives this null; results reach the caller only
                                // through the callback.
                                return null;
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtil.e(e.getMessage());
                                if(dialog!=null) dialog.dismiss();
                            }

                            @Override
                            public void onResponse(Object response,int id) {
                                if(dialog!=null) dialog.dismiss();
                            }
                        });
    }
    private void runOnUiThread(Runnable runnable) {
        // Each call builds a Handler on the main looper, so the method works from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }
}

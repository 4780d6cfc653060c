/*
 * Declares three ways to POST to a URI, each reporting through a CallBack typed to a UHFBaseResp
 * subtype: one with a request object, one with the same plus a caller-supplied Gson, and one
 * uploading files keyed by name, which may throw FileNotFoundException.
 */
package com.quaviza.uhf.uhfAndroid.http.I;

import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;
import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * HTTP请求抽象接口
 */
public interface HttpRequest {
    void post(String url, UHFBaseReq requestBeanBase, CallBack<? extends UHFBaseResp> callBack);

    void post(String uri, UHFBaseReq param, Gson gson, CallBack<? extends UHFBaseResp> callBack);

    void post(String uri, Map<String, File> files, CallBack<? extends UHFBaseResp> callBack) throws FileNotFoundException;
}

/*
 * Turns a Throwable into a user-facing Chinese message for failed network requests. A static table
 * keyed by exception class supplies fixed text for known failures; any other class gets a generic
 * prefix plus its simple name. Any non-empty exception message is appended on its own labelled
 * line. HttpRequestImpl's failure handlers use it when they have no usable server message.
 */
package com.quaviza.uhf.uhfAndroid.http;

import java.io.InterruptedIOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class HttpExceptionTransUtils {
    /**
     * Lookup is by exact runtime class, not by inheritance. SocketTimeoutException needs its own
     * entry even though it extends InterruptedIOException, and a subclass without its own entry
     * gets the generic text.
     */
    private static final Map<Class, String> transMap = new HashMap<>();
    static {
        transMap.put(SocketTimeoutException.class, "服务器响应超时");
        transMap.put(NoRouteToHostException.class, "无法连接服务器，请检查您的路由和防火墙设置");
        transMap.put(PortUnreachableException.class, "服务器状态异常");
        transMap.put(BindException.class, "无法向服务器请求数据，请检查本机设置");
        transMap.put(HttpHostConnectException.class, "无法连接服务器");
        transMap.put(ConnectException.class, "无法连接服务器");
        transMap.put(ConnectTimeoutException.class, "服务器连接超时");
        transMap.put(InterruptedIOException.class, "连接中断");
        transMap.put(HttpException.class, "网络请求异常");
        transMap.put(ProtocolException.class, "连接协议错误");
        transMap.put(HttpResponseException.class, "服务器响应错误");
        transMap.put(UnknownHostException.class, "无法解析服务器地址");
    }
    public static StringBuilder transException(Throwable throwable){
        // A null argument gives null back, so callers that call toString on the result must pass a
        // non-null throwable.
        if(throwable==null)return null;
        StringBuilder strMsg=new StringBuilder();
        String tip=transMap.get(throwable.getClass());
        // For example, SSLHandshakeException has no entry, so it becomes the generic prefix
        // followed by "SSLHandshakeException".
        if(tip==null)
            strMsg.append("网络连接异常:").append(throwable.getClass().getSimpleName());
        else
            strMsg.append(tip);
        String exception_message =throwable.getMessage();
        // A null or empty message adds nothing, so the result is then a single line.
        if(exception_message!=null&&exception_message.length()>0)
            strMsg.append("\n错误信息:").append(exception_message);
        return strMsg;
    }
}

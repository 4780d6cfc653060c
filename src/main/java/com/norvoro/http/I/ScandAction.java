/*
 * Declares a single call that sends a JSON string and returns the raw String reply through a
 * CallBack.
 */
package com.norvoro.http.I;

import com.quaviza.uhf.uhfAndroid.http.CallBack;

public interface ScandAction {
     //扫码接口
     void scandCode(String json,CallBack<String> back);
}

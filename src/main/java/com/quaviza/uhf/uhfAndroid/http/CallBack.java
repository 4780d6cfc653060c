/*
 * Receives an async result: callback gets the parsed response, and onFail gets the error and a
 * display message.
 */
package com.quaviza.uhf.uhfAndroid.http;

public interface CallBack<T> {
	void callback(T response);

	void onFail(Throwable thr, String strMsg);
}

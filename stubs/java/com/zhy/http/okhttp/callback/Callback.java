// Stand-in for the okhttputils library, which no registry serves: the callback of a request made
// with OkHttpUtils. parseNetworkResponse runs on the network thread; the others on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** After onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Upload progress, from 0 to 1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Whether the answer goes to parseNetworkResponse; otherwise onError gets it. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

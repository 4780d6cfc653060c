/*
 * Adapts the HTTP library's Callback so responses arrive as text. A progress dialog is shown
 * before the request and dismissed when it ends, and the gzip-compressed body is decoded as UTF-8
 * and logged. Subclasses receive that text through the abstract onResponse(String, int), while
 * failures show an error dialog.
 */
package com.weldetix.utlis;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;

public abstract class OnCallbackTest extends Callback {

    private AlertDialog materialDialog;
    private Context mContext;
    private Dialog mDialog;

    /**
     * A null context turns off every dialog; each dismiss below is guarded the same way because
     * mDialog is only created when a context exists.
     */
    public OnCallbackTest(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (mContext != null) {
            mDialog = DialogUtils.createProgressDialog(mContext, "加载中,请稍后 ..");
            mDialog.show();
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        if (mContext != null) {
            mDialog.dismiss();
        }
    }


    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        return super.validateReponse(response, id);
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // The body is read as gzip, so a response that is not gzip-compressed throws here and
        // never reaches onResponse(String, int).
        String dataStr = IOUtils.toString(new GZIPInputStream(response.body().byteStream()), "UTF-8");
        LogUtil.json(dataStr);
        if (mContext != null) {
            mDialog.dismiss();
        }
        onResponse(dataStr, id);
        // Null is returned as the parsed result because the text was already delivered above.
        return null;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (mContext != null) {
            mDialog.dismiss();
            // materialDialog holds the shown dialog so the OK button's listener can dismiss it.
            materialDialog = new MaterialDialog(mContext).setTitle("错误").setMessage(e.getMessage())
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                        }
                    }).show();
        }
        LogUtil.e(e.getMessage());
    }

    public abstract void onResponse(String response, int id);

    @Override
    public void onResponse(Object response, int id) {
        if (mContext != null) {
            mDialog.dismiss();
        }
    }
}

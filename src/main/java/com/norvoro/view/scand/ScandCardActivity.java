/*
 * Turns the text decoded from a QR code into a signed notification request. The text is parsed as
 * JSON for openid and notifyUrl, and every field is copied into a string map. The stored name and
 * dealer code are added, along with an MD5 signature of the openid followed by the key, and the
 * map is posted to notifyUrl. The server's reply code is mapped to a message shown by showdialog.
 * Its restart flag decides whether closing the dialog resumes the camera preview or closes the
 * page. Only code "200" closes the page. Empty scans, bad JSON, network failures and unknown codes
 * all show the retry message and resume scanning.
 */
package com.norvoro.view.scand;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.norvoro.http.ScandActionImpl;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.veltetra.CaptureActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.Map;

import newui.utils.NewuiMD5;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *二维码名片扫描，获取参数并发送通知
 */
public class ScandCardActivity extends CaptureActivity {
    /**
     * Context for the toast; it is assigned before super.onCreate runs.
     */
    private Activity mActivity;
    /**
     * Appended to the openid before hashing to build the "signature" parameter; a reply code of
     * "202" is shown as a signature error.
     */
    private String key = "YOUR_SIGNING_KEY";	//密钥

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleResult(String result, Bitmap barcode) {
        // An empty decode only shows a toast and restarts the preview, with no dialog, so scanning
        // continues at once.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(mActivity, R.string.scan_failed, Toast.LENGTH_SHORT).show();
            restartPreview();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException if "openid" or "notifyUrl" is absent; that lands
                // in the outer catch, so no request is sent.
                String openId = jsonObject.getString("openid");
                //获取异步通知url
                String notifyUrl = jsonObject.getString("notifyUrl");

                Gson gosn = new Gson();
                // Gson parses the same text again as a flat string map, so every field of the
                // scanned JSON is forwarded; a nested object or array makes Gson throw
                // JsonSyntaxException, handled by the outer catch.
                Map<String, String> paramMap = gosn.fromJson(result, new TypeToken<Map<String, String>>() {}.getType());
                //存SharedPreferences的时候名字
                paramMap.put("name", SharedPreferencesUtils.getValue("CLM_SANCD_NAME"));
                paramMap.put("dealerCode", SharedPreferencesUtils.getValue("CLM_SANCD_DEALERCODE"));
                // For an openid of "abc" this hashes the string "abc" followed by the key.
                paramMap.put("signature", NewuiMD5.getMD5(openId + key));

                // The callback receives the response body; an empty body shows the retry message
                // with restart true.
                ScandActionImpl.getInstance().scandCodePost(notifyUrl, paramMap, new CallBack<String>() {
                    @Override
                    public void callback(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A reply without a "code" field throws here and falls to the
                                // catch below, giving the retry message.
                                String code = jsonObject.getString("code");
                                if (!TextUtils.isEmpty(code)) {
                                    // Codes are compared as strings, so a numeric "code" like 200
                                    // also matches after getString converts it.
                                    if ("200".equals(code)) {
                                        //扫描成功
                                        showdialog(ScandCardActivity.this, "ok", false);
                                    } else if ("1000".equals(code)) {
                                        //数据有误
                                        showdialog(ScandCardActivity.this, "数据有误", true);
                                    } else if ("201".equals(code)) {
                                        //已通知过
                                        showdialog(ScandCardActivity.this, "已通知过", true);
                                    } else if ("202".equals(code)) {
                                        //签名错误
                                        showdialog(ScandCardActivity.this, "签名错误", true);
                                    } else if ("1001".equals(code)) {
                                        //fromSales错误
                                        showdialog(ScandCardActivity.this, "fromSales错误", true);
                                    } else if ("1005".equals(code)) {
                                        //很遗憾，您所在的经销商无法参加本次活动！
                                        showdialog(ScandCardActivity.this, "很遗憾，您所在的经销商无法参加本次活动！", true);
                                    } else {
                                        //扫描失败，请重试！
                                        showdialog(ScandCardActivity.this, "扫描失败，请重试！", true);
                                    }
                                } else {
                                    showdialog(ScandCardActivity.this, "扫描失败，请重试！", true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showdialog(ScandCardActivity.this, "扫描失败，请重试！", true);
                            }

                        } else {
                            showdialog(ScandCardActivity.this, "扫描失败，请重试！", true);
                        }
                    }

                    @Override
                    public void onFail(Throwable ex, String strMsg) {
                        // Transport failures are treated the same as an unrecognised reply.
                        showdialog(ScandCardActivity.this, "扫描失败，请重试！", true);
                    }
                });

            } catch (JSONException | JsonSyntaxException e) {
                // Covers scanned text that is not JSON, lacks a required field or cannot be read
                // as a string map.
                e.printStackTrace();
                showdialog(ScandCardActivity.this, "扫描失败，请重试！", true);
            }

        }
    }

    //restart为true表示关闭对话框后继续扫描，false表示关闭扫描页面
    public void showdialog(Context context, String msg, final boolean restart) {
        // The OK button honours restart, but the back key in onKey always closes the page,
        // whatever restart says.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("系统提示").setMessage(msg);
        dialog.setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (restart)
                    restartPreview();
                else
                    finish();
            }
        }).setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Other keys return false so the dialog handles them as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    dialog.dismiss();
                    finish();
                    return true;
                } else {
                    return false;
                }

            }
        }).show();
    }
}

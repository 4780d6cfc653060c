/*
 * Shows the web page whose address arrives in the starting intent under EXTRA_URL, with JavaScript
 * enabled.
 */
package com.quaviza.uhf.uhfAndroid.tools.zxing;

import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ZxingWebActivity extends FinalActivity {
    public static final String EXTRA_URL = "EXTRA_URL";

    @ViewInject(id = R.id.webview)
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_web_activity);
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Any value that is not an http or https URL leaves the WebView blank.
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }
}

/*
 * Runs a browser login flow. A caller starts it with startAuthActivity and a login URL, and the
 * URL is loaded in a WebView after all cookies are cleared. The WebViewClient checks each
 * navigation. When a URL carries a code query parameter, the activity returns that code in
 * EXTRA_CODE with RESULT_OK and finishes; an access_denied error only shows a toast.
 */
package com.quavirix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.R;

public class OAuthActivity extends Activity {
    public static final String EXTRA_CODE = "EXTRA_CODE";
    public static final String EXTRA_OAUTH_URL = "EXTRA_OAUTH_URL";
    String OauthUrl;

    public OAuthActivity() {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.oauth);
        WebView webView = (WebView)this.findViewById(R.id.wv);
        this.OauthUrl = this.getIntent().getStringExtra("EXTRA_OAUTH_URL");
        // Cookies are cleared before the page loads, so the provider cannot reuse an earlier login
        // session.
        this.clearAuth();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The login page is always fetched from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(this.OauthUrl);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the URL; returning false lets it
            // navigate. For example, a redirect ending in ?code=abc&state=1 yields the code abc.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The flow ends only when the URL carries "code" as a query parameter,
                // so EXTRA_CODE is never null on success.
                String code = url.contains("code=") ? Uri.parse(url).getQueryParameter("code") : null;
                if(code != null) {
                    Toast.makeText(OAuthActivity.this, "认证成功", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_CODE", code);
                    // The caller reads EXTRA_CODE in onActivityResult.
                    OAuthActivity.this.setResult(RESULT_OK, intent);
                    OAuthActivity.this.finish();
                    return true;
                } else if(url.contains("error=access_denied")) {
                    Toast.makeText(OAuthActivity.this, "认证失败", Toast.LENGTH_LONG).show();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void clearAuth() {
        CookieSyncManager.createInstance(this.getApplicationContext());
        // removeAllCookies with a callback exists from API 21 on; older releases use the
        // synchronous removeAllCookie.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                public void onReceiveValue(Boolean removed) {
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }

    }

    /**
     * requestCode comes back in the caller's onActivityResult, which lets the caller match this
     * result.
     */
    public static void startAuthActivity(int requestCode, String oauthUrl, Activity activity) {
        Intent intent = new Intent(activity, OAuthActivity.class);
        intent.putExtra("EXTRA_OAUTH_URL", oauthUrl);
        activity.startActivityForResult(intent, requestCode);
    }
}

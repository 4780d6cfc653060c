/*
 * Shows a community page in a WebView whose address is the link stored by ClientDataDao plus the
 * saved login name, the saved asc_code value, today's date and an MD5 of those values. newInstance
 * hands out one shared fragment, which onDestroy clears again, and onCreateView reuses the
 * inflated view across calls. Until the first page finishes loading, links load in place; after
 * that, each link opens ZhiXiaoActivity. When Constants.IS_SQ_TAG is set, a progress dialog
 * follows the load progress.
 */
package com.weldetix.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvoro.view.ZhiXiaoActivity;
import com.weldetix.common.Constants;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;

/**
 * Description：<br> 社区
 */
public class SheQuFragment extends Fragment {
    private WebView webView;
    private View rootView;
    /**
     * Single shared instance returned by newInstance; onDestroy resets it so the next call builds
     * a fresh fragment.
     */
    private static SheQuFragment mSheQuFragment;
    /**
     * False until onPageFinished first fires, and reset each time initWebView runs;
     * shouldOverrideUrlLoading reads it to choose between loading in place and opening a new
     * screen.
     */
    private boolean mIS_FINISH = false;
    private Dialog dialog;

    public static SheQuFragment newInstance() {
        if (null == mSheQuFragment) {
            mSheQuFragment = new SheQuFragment();
        }
        return mSheQuFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only if it still points at this fragment, so destroying an older
        // instance does not drop a newer one.
        if (mSheQuFragment == this) {
            mSheQuFragment = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so a kept rootView is detached from its previous
        // container before it is returned again; otherwise adding it to the new container throws
        // IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated only once, so initView and the first page load happen only on this path.
            rootView = inflater.inflate(R.layout.dms_fragment_shequ, container, false);
            initView(rootView);

        }
        return rootView;
    }

    /**
     * 知乎根据用户传递参数跳转
     */
    public String get_ZH_Url() {
        // Starts from the base link stored by ClientDataDao; the same base link is later passed to
        // ZhiXiaoActivity as ORGURL.
        StringBuilder stringBuilder = new StringBuilder(ClientDataDao.getInstance().get_DMS_ZHIHU());

        String username = SharedPreferencesUtils.getValue("loginName");
        String sysdate = Tools.formatDateTime("yyyy-MM-dd");
        String asc_code = SharedPreferencesUtils.getValue("asc_code");

        // Parameters go in the order username, asc_code, sysdate, md5Key, and the md5Key value is
        // appended by the next step.
        stringBuilder.append("?username=").append(username)
                .append("&asc_code=").append(asc_code)
                .append("&sysdate=").append(sysdate)
                .append("&md5Key=");

        try {
            // The digest input joins the same three values and a fixed suffix with '&'; if hashing
            // throws, the URL is returned ending in an empty md5Key=.
            stringBuilder.append(DigestUtils.md5(username + "&" + asc_code + "&" + sysdate + "&asc_bbs"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    public void initView(View view) {
        // The dialog is only created here; the WebChromeClient below shows or dismisses it.
        dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        webView = (WebView) view.findViewById(R.id.dms_webview);
        initWebView(webView);
    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on before the first loadUrl so the loaded page can run its scripts.
        settings.setJavaScriptEnabled(true);
        // 将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        webView.loadUrl(get_ZH_Url());
        // Reset for each new setup so the first page and its redirects load inside this WebView.
        mIS_FINISH = false;
        LogUtil.e(get_ZH_Url());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(url);
                // Before the first page has finished, navigation stays in this WebView; afterwards
                // each link goes to ZhiXiaoActivity along with the base link, and this WebView
                // stays on its current page.
                if (mIS_FINISH) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra("title", "大通知乎");
                    intent.putExtra(ZhiXiaoActivity.ORGURL, ClientDataDao.getInstance().get_DMS_ZHIHU());
                    intent.putExtra(ZhiXiaoActivity.ORGAUTOLOGINURL, url);
                    intent.setClass(getActivity(), ZhiXiaoActivity.class);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }

                // Returning true in both branches tells the WebView the app has handled the URL
                // itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mIS_FINISH = true;
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // With the flag off the dialog is never shown; with it on, it is shown on every
                // progress value below 100 and dismissed at 100.
                if (Constants.IS_SQ_TAG){
                    if (progress ==100){
                        dialog.dismiss();
                    }else {
                        dialog.show();
                    }
                }


            }
        });
    }


}

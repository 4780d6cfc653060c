/*
 * Shows a community page in a WebView that signs the user in through query parameters. Each
 * parameter set ends with an MD5 key computed over the same fields and the current date. APP_TAG
 * "1" selects the DMS address built by get_DMSZH_Url; any other value, including none, selects
 * get_CLMZH_Url. Until the first page finishes loading, link navigations stay inside this WebView.
 * After that, when Constants.IS_SQ_TAG is set, they open in MyZhixiao instead. Page script can
 * call jsObj.openOtherLink to open Myzhixiao2, and load progress shows or hides a progress dialog.
 */
package newui.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldetix.common.Constants;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;

import newui.ui.MyZhixiao;
import newui.ui.Myzhixiao2;

public class NewUISheQuFragment extends Fragment {
    private View rootView;
    private WebView webView;
    private Dialog dialog;
    private String jumpURL;
    private boolean mIS_FINISH = false;

    /** A new page for each main screen, so that it signs on as the user now logged in. */
    public static NewUISheQuFragment newInstance() {
        return new NewUISheQuFragment();
    }

    public NewUISheQuFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is detached from its old parent and returned, so initView, and with it
        // the page load and URL signing, runs once per fragment instance.
        if (rootView != null) {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.dms_fragment_shequ, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * 获取DMS社区链接
     */
    public String get_DMSZH_Url() {
        // The query carries username, asc_code and a yyyy-MM-dd date. md5Key hashes
        // "userName&ascCode&date&asc_bbs" in that order, so the key changes each day.
        StringBuilder builder = new StringBuilder(ClientDataDao.getInstance().get_DMS_ZHIHU());
        String userName = SharedPreferencesUtils.getValue("loginName");
        String sysdate = Tools.formatDateTime("yyyy-MM-dd");
        String ascCode = SharedPreferencesUtils.getValue("asc_code");

        builder.append("?username=").append(userName);
        builder.append("&asc_code=").append(ascCode);
        builder.append("&sysdate=").append(sysdate);
        builder.append("&md5Key=");
        try {
            builder.append(DigestUtils.md5(userName + "&" + ascCode + "&" + sysdate + "&asc_bbs"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    public void initView(View rootView) {
        // The dialog is created before the WebView is set up because the chrome client's progress
        // callback shows and dismisses it.
        dialog = DialogUtils.createProgressDialog(this.getActivity(), "正在加载, 请稍候 ..");
        webView = (WebView) rootView.findViewById(R.id.dms_webview);
        initWebView(webView);
    }

    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        if (SharedPreferencesUtils.getValue(Constants.APP_TAG) != null && SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
            jumpURL = get_DMSZH_Url();
        } else {
            jumpURL = get_CLMZH_Url();
        }
        webView.loadUrl(jumpURL);
        // The flag is reset so that navigations during the initial load stay in this WebView.
        mIS_FINISH = false;
        LogUtil.e(jumpURL);
        // Pages can reach MyJSObj under the name jsObj; only its @JavascriptInterface method is
        // callable from script.
        webView.addJavascriptInterface(new MyJSObj(), "jsObj");
        webView.setWebViewClient(new WebViewClient() {
            @Override//重写父类方法，把自动跳转的页面在当前webView中打开
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(url);
                // Both conditions must hold to open the new activity: IS_SQ_TAG is set and at
                // least one page has finished. Otherwise the URL is loaded in place.
                if (Constants.IS_SQ_TAG && mIS_FINISH) {
                    // 页面加载完成后的跳转在新的Web页面中打开
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra("title", "大通知乎");
                    // The new activity receives the DMS base address and the clicked URL as its
                    // auto-login address.
                    intent.putExtra(MyZhixiao.ORGURL, ClientDataDao.getInstance().get_DMS_ZHIHU());
                    intent.putExtra(MyZhixiao.ORGAUTOLOGINURL, url);
                    intent.setClass(getActivity(), MyZhixiao.class);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView not to load the URL itself, since each branch
                // has already handled it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag is set on the first finished page and is not cleared again in this
                // class.
                mIS_FINISH = true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The dialog is driven only when IS_SQ_TAG is set: it is shown on every progress
                // step below 100 and dismissed at 100.
                if (Constants.IS_SQ_TAG) {
                    if (newProgress == 100) {
                        dialog.dismiss();
                    } else {
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * 获取CLM社区入口的URL
     */
    public String get_CLMZH_Url() {
        // 用户id
        String userId = String.valueOf(ClientDataDao.getInstance().getLoginInfo().getUserId());
        if (TextUtils.isEmpty(userId)) {
            // Empty fields are replaced with "-" so that each query parameter and key segment has
            // a value.
            userId = "-";
        }
        // ID号
        String userName = ClientDataDao.getInstance().getUsername();
        if (TextUtils.isEmpty(userName)) {
            userName = "-";
        }
        // 用户名
        TextUtils.isEmpty(ClientDataDao.getInstance().getLoginInfo().getName());
        // 岗位ID
        String positionId = String.valueOf(ClientDataDao.getInstance().getLoginInfo().getPositionId());
        if (TextUtils.isEmpty(positionId)) {
            positionId = "-";
        }
        // 岗位名称
        TextUtils.isEmpty(ClientDataDao.getInstance().getLoginInfo().getPositionName());
        // 经销商代码
        String sqcode = ClientDataDao.getInstance().getLoginInfo().getDealerSQCode();
        if (TextUtils.isEmpty(sqcode)) {
            sqcode = "-";
        }
        // Identity and mobile are always sent as "-".
        String identity = "-"; //身份证号
        String mobile = "-"; //手机号
        String orgUrl = "";

        try {
            StringBuilder builder = new StringBuilder(ClientDataDao.getInstance().get_CLM_ZHIHU())
                    .append("?user_id=").append(userId)
                    .append("&user_name=").append(userName)
                    .append("&position_id=").append(positionId)
                    .append("&identity=").append(identity)
                    .append("&mobile=").append(mobile)
                    .append("&sqcode=").append(sqcode)
                    .append("&sysdate=").append(Tools.formatDateTime("yyyy-MM-dd"))
                    .append("&md5Key=");

            // The key string uses the same values, in the same order as the query, with "&clm_bbs"
            // appended before hashing.
            StringBuilder md5KeyBulider = new StringBuilder(userId)
                    .append("&").append(userName)
                    .append("&").append(positionId)
                    .append("&").append(identity)
                    .append("&").append(mobile)
                    .append("&").append(sqcode)
                    .append("&").append(Tools.formatDateTime("yyyy-MM-dd"))
                    .append("&clm_bbs");

            builder.append(DigestUtils.md5(md5KeyBulider.toString()));

            orgUrl = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d(orgUrl);
        return orgUrl;
    }

    /**
     * 监听js调用
     */
    private class MyJSObj {
        /**
         * Page script calls this on a WebView background thread, not the main thread; a null URL
         * is ignored.
         */
        @JavascriptInterface
        public void openOtherLink(String url) {//用js调用该方法
            if (url != null) {
                // 跳转至内部Web
                Intent intent = new Intent(NewUISheQuFragment.this.getActivity(), Myzhixiao2.class);
                intent.putExtra(Myzhixiao2.ORGAUTOLOGINURL, url);
                startActivity(intent);
            }
        }
    }

}

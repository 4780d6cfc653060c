/*
 * Shows a web page inside a WebView at a URL built from a signed base address plus the "url"
 * intent extra. When APP_TAG is "1" the base comes from getDMS_ZH_Url, otherwise from
 * get_CLMZH_Url. Each appends user fields, today's date in yyyy-MM-dd form and an MD5 digest of
 * those same values joined with "&" and a fixed suffix. Links open in the same WebView, the title
 * follows each finished page, and the back key walks the page history before closing.
 */
package newui.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;

public class NewUIWebViewActivity extends Activity implements View.OnClickListener {

    private WebView webview;
    private boolean mIS_FINISH = false;
    private TextView tv_title;
    private Activity activity;
    private Dialog dialog;
    private Button btn_back;
    /**
     * webView 个体平台展示URL
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newui_webview);
        activity = this;
        initView();
        initData();
    }

    /* 初始化界面UI */

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        webview = (WebView) findViewById(R.id.webview);
        btn_back = (Button) findViewById(R.id.btn_back1);
        btn_back.setOnClickListener(this);
        dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
    }

    /* 初始化数据 */

    private void initData() {
        if(SharedPreferencesUtils.getValue(Constants.APP_TAG) != null
                && SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")){
            // The extra is joined with "&", so it adds more query parameters after the signed
            // ones; a missing extra is concatenated as the text null.
            url = getDMS_ZH_Url() + "&" + this.getIntent().getStringExtra("url");
        } else {
            url  = get_CLMZH_Url() + "&" + this.getIntent().getStringExtra("url");
        }
        // 获取webview当前页面的一个绘图设置对象
        WebSettings webSettings = webview.getSettings();
        // 设置webview支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);

        //设置页面适合手机UI
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // The title set here is replaced each time a page finishes, in onPageFinished.
        tv_title.setText(webview.getTitle());
        // 点击链接时在当前webview中加载网页
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用默认缓存模式
                view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                // Loading the link here and returning true keeps navigation in this WebView.
                // Resetting to LOAD_DEFAULT undoes the cache-first mode set by the back key, so
                // forward navigation fetches normally.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                tv_title.setText(view.getTitle());
            }

        });

        webview.loadUrl(url);
    }
    public String getDMS_ZH_Url() {
        // Query order is username, asc_code, sysdate, then md5Key.
        StringBuilder sb = new StringBuilder(ClientDataDao.getInstance().get_DMS_ZHIHU());
        String userName = SharedPreferencesUtils.getValue("loginName");
        String sysdate = Tools.formatDateTime("yyyy-MM-dd");
        String ascCode = SharedPreferencesUtils.getValue("asc_code");
        sb.append("?username=");
        sb.append(userName);
        sb.append("&asc_code=");
        sb.append(ascCode);
        sb.append("&sysdate=");
        sb.append(sysdate);
        sb.append("&md5Key=");
        try {
            // The digest covers the same three values in query order, so any change to the
            // parameters must be mirrored here. If md5 throws, md5Key is left empty and the URL is
            // still returned.
            sb.append(DigestUtils.md5(userName + "&" + ascCode + "&" + sysdate + "&asc_bbs"));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back1:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // History is popped in cache-first mode so earlier pages come back without refetching.
            // The screen only closes when there is no history, and any other key returns false,
            // unhandled.
            if (webview.canGoBack()) {
                webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webview.goBack();

                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }
    /**
     * 返回CLM的webview知乎系统地址和参数
     */
    public String get_CLMZH_Url() {
        String url;
        // Each empty value is replaced by "-", so the query and the digest always keep the same
        // number of fields.
        String user_id = String.valueOf(ClientDataDao.getInstance().getLoginInfo().getUserId());
        if (TextUtils.isEmpty(user_id)) {
            user_id = "-";
        }
        String user_name = ClientDataDao.getInstance().getUsername();
        if (TextUtils.isEmpty(user_name)) {
            user_name = "-";
        }
        TextUtils.isEmpty(ClientDataDao.getInstance().getLoginInfo().getName());
        String position_id = String.valueOf(ClientDataDao.getInstance().getLoginInfo().getPositionId());
        if (TextUtils.isEmpty(position_id)) {
            position_id = "-";
        }
        TextUtils.isEmpty(ClientDataDao.getInstance().getLoginInfo().getPositionName());
        String sqcode = ClientDataDao.getInstance().getLoginInfo().getDealerSQCode();
        if (TextUtils.isEmpty(sqcode)) {
            sqcode = "-";
        }
        try {
            // identity and mobile are fixed as "-". The digest joins user_id, user_name,
            // position_id, "-", "-", sqcode, the date and a suffix with "&", matching the query
            // order. On an exception url becomes "", and initData then loads only "&" plus the
            // extra.
            url = ClientDataDao.getInstance().get_CLM_ZHIHU() + "?user_id=" + user_id + "&user_name=" + user_name + "&position_id=" + position_id
                    + "&identity=-&mobile=-&sqcode=" + sqcode + "&sysdate="
                    + Tools.formatDateTime("yyyy-MM-dd") + "&md5Key="
                    + DigestUtils.md5(user_id + "&" + user_name + "&" + position_id + "&-&-&"
                    + sqcode + "&" + Tools.formatDateTime("yyyy-MM-dd") + "&" + "clm_bbs");
        } catch (Exception e1) {
            url = "";
            e1.printStackTrace();
        }
        LogUtil.d(url);
        return url;
    }


}

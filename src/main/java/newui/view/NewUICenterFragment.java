/*
 * Shows the signed-in user's profile page: one inflated layout with profile text and image views,
 * a set of setting rows and a logout button. Views are looked up once in initView. Each setting
 * row carries an Integer tag that onClick hands to ClmJumpAction, and some rows are hidden when
 * the stored APP_TAG equals "1". Each time the page becomes visible, setUserVisibleHint builds a
 * uid from stored login data, signs a form request with MD5 and posts it asynchronously with
 * OkHttp. A successful JSON reply is parsed with Gson, and its fields are written into the views
 * on the main thread.
 */
package newui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.platform.comjni.util.AppMD5;
import com.norvoro.newui.ClmJumpAction;
import com.weldetix.common.Constants;
import com.weldetix.model.response.LoginResp;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import newui.adapter.MyRecyclerAdapter;
import newui.model.db.RecyclerViewDB;
import newui.model.response.CenterDataResp;
import newui.ui.LoginTogeter;
import newui.utils.NewuiMD5;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements View.OnClickListener so one onClick method serves all six tagged setting rows; the
 * logout button uses its own listener instead.
 */
public class NewUICenterFragment extends Fragment implements View.OnClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private boolean mParam1;
    private String mParam2;

    /**
     * 布局只创建一次，再次调用onCreateView时从原父布局移除后直接返回
     */
    private View mCenterFragment_ly;
    private GridLayout mGridLayout, mGridLayout1;
    private Activity mContext;
    private LinearLayout mLl_ll;
    private TextView mTitle;

    private List<RecyclerViewDB> mData = new ArrayList<>();
    private MyRecyclerAdapter<RecyclerViewDB> mAdapter;
    private LayoutInflater mInflater;
    private TextView tv_mingzi, tv_dengji, tv_id, tv_wodejifen, tv_haoyoushu, tv_huitieshu, tv_zhutishu;
    private ImageView iv_touxiang,iv_xiugai,iv_xingbie;
    private LinearLayout ll_kehuduanshezhi,ll_tixingshezhi,ll_yijianfankui,ll_jianchagengxin,ll_gaojigengxin,ll_guanyu;
    private Button btn_tuichudenglu;
    private View view_fengexian;
    /**
     * Rebuilt on each visible call. It is both signed and sent as the uid form field, so the two
     * must stay the same string.
     */
    private String uid;

    public NewUICenterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewUICenterFragment.
     */
    public static NewUICenterFragment newInstance(Boolean param1, String param2) {
        // Boolean param1 is unboxed by putBoolean, so passing null throws NullPointerException.
        NewUICenterFragment fragment = new NewUICenterFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor; the fields
        // then keep false and null.
        if (getArguments() != null) {
            mParam1 = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Held as Activity rather than Context because the logout handler calls finish() on it.
        mContext = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated once and reused. A view can have only one parent, so the cached
        // view is removed from its old container before being returned; otherwise adding it again
        // would throw IllegalStateException.
        if (mCenterFragment_ly != null) {
            ViewGroup parent = (ViewGroup) mCenterFragment_ly.getParent();
            if (parent != null) {
                parent.removeView(mCenterFragment_ly);
            }
            return mCenterFragment_ly;
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mCenterFragment_ly =  inflater.inflate(R.layout.newui_center_fragment, container, false);
        initView(mCenterFragment_ly);
        initData();return mCenterFragment_ly;
    }

    private void initView(View view) {

        iv_xingbie = (ImageView) view.findViewById(R.id.iv_xingbie);
        iv_touxiang = (ImageView) view.findViewById(R.id.iv_touxiang);
        iv_xiugai = (ImageView) view.findViewById(R.id.iv_xiugai);

        tv_mingzi = (TextView) view.findViewById(R.id.tv_mingzi);
        tv_dengji = (TextView) view.findViewById(R.id.tv_dengji);
        tv_id = (TextView) view.findViewById(R.id.tv_id);
        tv_wodejifen = (TextView) view.findViewById(R.id.tv_wodejifen);
        tv_haoyoushu = (TextView) view.findViewById(R.id.tv_haoyoushu);
        tv_huitieshu = (TextView) view.findViewById(R.id.tv_huitieshu);
        tv_zhutishu = (TextView) view.findViewById(R.id.tv_zhutishu);
        view_fengexian = view.findViewById(R.id.view_fengexian);

        ll_kehuduanshezhi = (LinearLayout) view.findViewById(R.id.ll_kehuduanshezhi);
        ll_tixingshezhi = (LinearLayout) view.findViewById(R.id.ll_tixingshezhi);
        ll_yijianfankui = (LinearLayout) view.findViewById(R.id.ll_yijianfankui);
        ll_jianchagengxin = (LinearLayout) view.findViewById(R.id.ll_jianchagengxin);
        ll_gaojigengxin = (LinearLayout) view.findViewById(R.id.ll_gaojigengxin);
        ll_guanyu = (LinearLayout) view.findViewById(R.id.ll_guanyu);
        btn_tuichudenglu = (Button) view.findViewById(R.id.btn_tuichudenglu);

        // The editing icon stays hidden; nothing in this class makes it visible again.
        iv_xiugai.setVisibility(View.GONE);

        // onClick reads these Integer tags back and passes them to ClmJumpAction.jumpTo, so each
        // row's tag picks where it leads.
        ll_kehuduanshezhi.setTag(Integer.valueOf(4003));
        ll_tixingshezhi.setTag(Integer.valueOf(4004));
        ll_yijianfankui.setTag(Integer.valueOf(4005));
        ll_jianchagengxin.setTag(Integer.valueOf(4006));
        ll_gaojigengxin.setTag(Integer.valueOf(4007));
        ll_guanyu.setTag(Integer.valueOf(4008));

        ll_kehuduanshezhi.setOnClickListener(this);
        ll_tixingshezhi.setOnClickListener(this);
        ll_yijianfankui.setOnClickListener(this);
        ll_jianchagengxin.setOnClickListener(this);
        ll_gaojigengxin.setOnClickListener(this);
        ll_guanyu.setOnClickListener(this);
        // Opens LoginTogeter and finishes the host activity, so back navigation does not return to
        // this page.
        btn_tuichudenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, LoginTogeter.class);
                startActivity(mIntent);
                mContext.finish();
            }
        });

        //我的界面去掉4004.4005.4007;
        if (SharedPreferencesUtils.getValue(Constants.APP_TAG) != null && SharedPreferencesUtils.getValue(Constants.APP_TAG).equals("1")) {
            // When APP_TAG is "1", three rows and the separator view are hidden. This runs only
            // once per inflation, because the cached layout skips initView.
            ll_gaojigengxin.setVisibility(View.GONE);
            ll_tixingshezhi.setVisibility(View.GONE);
            ll_yijianfankui.setVisibility(View.GONE);
            view_fengexian.setVisibility(View.GONE);
        }
    }


    private void initData() {
        AppMD5.encodeUrlParamsValue("dsadad");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Casts the clicked view's tag to Integer. Only the six rows registered in initView reach
        // here, each tagged with a value from 4003 to 4008.
        new ClmJumpAction().jumpTo(mContext, (Integer) view.getTag(), null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs every time the page turns visible, so each visit issues a new network request;
        // nothing happens when it becomes hidden.
        if (isVisibleToUser) {
            String loginInfo = SharedPreferencesUtils.getValue("loginInfo");
            // The stored login JSON is parsed on every call, and the APP_TAG value then chooses
            // which part of it feeds the uid.
            LoginResp loginResp = MyGson.getGson().fromJson(loginInfo, LoginResp.class);
            if ("1".equals(SharedPreferencesUtils.getValue(Constants.APP_TAG))) {
                String employeeNo = loginResp.getTmEmployee().get(0).getEmployeeNo();
                String plantNo = loginResp.getTmAccheck().getBean().getPlantNo();
                // Joins the trimmed plant number and employee number with an underscore: " P01 "
                // and "E7 " give "P01_E7". Only the first employee entry is used.
                uid = plantNo.trim() + "_" + employeeNo.trim();
            }else{
                // Any other APP_TAG value, including none, takes the user id from ClientDataDao's
                // login info.
                uid = ClientDataDao.getInstance().getLoginInfo().getUserId().toString().trim();
            }

            //获取时间戳(十位)
            String timestamp = String.valueOf((int) (Long.valueOf(new Date().getTime()) / 1000));
            //待签名的参数串
            String params = "appid=" + "YOUR_APP_ID" + "&size=" + "big" + "&timestamp=" + timestamp + "&uid=" + uid + "YOUR_APP_SECRET";
            //对上面的参数串进行MD5签名
            String sign = NewuiMD5.getMD5(params);
            //POST请求，表单的方式
            OkHttpClient okHttpClient = new OkHttpClient();
            // The signed string covers appid, size, timestamp and uid in that fixed order, with
            // the secret appended directly after uid. The form fields here must carry the same
            // values as that string. The timestamp is milliseconds divided by 1000, so
            // 1234567890123 becomes "1234567890".
            FormBody formBody = new FormBody.Builder()
                    .add("appid", "YOUR_APP_ID")
                    .add("sign", sign)
                    .add("size", "big")
                    .add("timestamp", timestamp + "")
                    .add("uid", uid)
                    .build();
            // The path is appended to the base URL from ClientDataDao, which also serves as the
            // prefix for the avatar path.
            Request request = new Request.Builder()
                    .url(ClientDataDao.getInstance().getNewUICenterURL()+"/api.php?mod=user")
                    .post(formBody)
                    .build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once and runs the callback on an OkHttp worker thread, so the
            // view updates must be posted to the main thread. onFailure does nothing, and the
            // views keep whatever they showed before.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response != null) {
                        // body().string() reads the whole reply into memory and can be called only
                        // once per response.
                        String body = response.body().string();
                        try {
                            final CenterDataResp resp = MyGson.getGson().fromJson(body, CenterDataResp.class);
                            // Only a reply whose trimmed result is "1" and which carries a list
                            // object updates the views. A parse error is caught below and ignored,
                            // so bad JSON also leaves the page unchanged.
                            if (resp != null && resp.getResult() != null && resp.getResult().trim().equals("1") && resp.getList() != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Picasso loads the avatar from the base URL joined
                                        // directly with the path the server returns; no separator
                                        // is added.
                                        Picasso.with(mContext).load(ClientDataDao.getInstance().getNewUICenterURL()+resp.getList().getAvatar()).into(iv_touxiang);
                                        tv_mingzi.setText(resp.getList().getRealname());
                                        tv_id.setText(resp.getList().getUid());
                                        tv_dengji.setText(resp.getList().getCustomstatus());
                                        tv_wodejifen.setText(resp.getList().getExtcredits());
                                        tv_haoyoushu.setText(resp.getList().getFriends());
                                        tv_huitieshu.setText(resp.getList().getReplynum());
                                        tv_zhutishu.setText(resp.getList().getThreads());
                                        // A trimmed gender of "2" shows newui_xingbienv; any other
                                        // value, or none, shows newui_xingbienan.
                                        if(resp.getList()!=null&&resp.getList().getGender()!=null&&resp.getList().getGender().trim().equals("2")){
                                            iv_xingbie.setImageResource(R.drawable.newui_xingbienv);
                                        }else{
                                            iv_xingbie.setImageResource(R.drawable.newui_xingbienan);
                                        }

                                    }
                                });

                            }
                        } catch (Exception e) {
                        }

                    }
                }
            });
        }
    }


    /**
     * Fragment has no runOnUiThread of its own, so this posts the task to a Handler on the main
     * Looper. It always queues the task, even when called from the main thread.
     */
    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

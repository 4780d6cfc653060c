/*
 * Fragment that fills a shared CommonBean by chaining four server requests and then shows an
 * InputListItemFragment built from it. The chain runs initdata, then getbrand, then getTime, then
 * getxiugaiMessage only when the activity's mIsxiugai is set, and finally showfragment. Every step
 * moves on to the next one whether its request succeeds or fails, so the page is always shown at
 * the end. Any failure clears isyes instead of stopping the chain. showfragment copies that flag
 * into the bean and warns the user when it is false.
 */
package com.weldetix.ui.yyap;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.weldetix.model.BaseResponse;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.List;

public class ChezhuFragment extends Fragment {
    /**
     * Cached after the first inflation, so later onCreateView calls reuse this view and neither
     * rebuild it nor start the load chain again.
     */
    private View mView;
    private FrameLayout mFrameLayout;
    /**
     * Package-visible and filled step by step by the request callbacks. It is handed to
     * YuYueAnpaiConfig only in showfragment, after the last step.
     */
    CommonBean mCommonBean = new CommonBean();
    private AppointmentsActivity mActivity;
    /**
     * Starts true and is only ever set to false in this class. One failed step is therefore enough
     * to mark the whole page as failed.
     */
    private boolean isyes = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, the activity cast and the load chain all run only on the first call. The cast
        // assumes the host is an AppointmentsActivity.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.fragmet_chezhu, null);
            mActivity = (AppointmentsActivity) getActivity();
            initview();
            initdata();
        }
        return mView;
    }

    private void refreshdata() {
        Toast.makeText(getActivity(), "刷新", Toast.LENGTH_SHORT).show();
    }

    /**
     * First step of the chain. The raw response string is stored as the type without being parsed
     * here.
     */
    private void initdata() {       //YuYueAnPaiImpl  预约车型类型查询
        Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        YuYueAnPaiImpl.getInstance().yuyueModelTypeQuery(new OnCallback() {
            @Override
            public void callback(Object response, final String data) {
                if (((BaseResponse) response).isCorrect()) {
                    mCommonBean.setYuyuetype(data);
                    getbrand();
                } else {
                    // On a non-correct response the type stays null, but the chain still continues
                    // so that the later data loads anyway.
                    isyes = false;
                    getbrand();
                }
            }

            @Override
            public void onFail(Throwable e, String message) {
                // onFail continues the chain through runOnUiThread, while callback calls the next
                // step directly.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getbrand();
                        isyes = false;
                    }
                });
                // Called after the continuation is posted, so the base failure handling runs too.
                super.onFail(e, message);
            }
        }, null, dialog);
    }

    private void getbrand() {       //getbrand品牌查询
        Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        YuYueAnPaiImpl.getInstance().getbrandlist(new OnCallback() {
            @Override
            public void callback(Object response, final String data) {
                if (((BaseResponse) response).isCorrect()) {
                    mCommonBean.setBrand(data);
                    // The brand is stored only on success. On any failure it stays null, and
                    // getTime is reached either way.
                    getTime();
                } else {
                    isyes = false;
                    getTime();
                }

            }

            @Override
            public void onFail(Throwable e, String message) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isyes = false;
                        getTime();
                    }
                });
                super.onFail(e, message);
            }
        }, null, dialog);
    }

    private void getTime() {       //getTime时间查询
        Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        YuYueAnPaiImpl.getInstance().getTime(new OnCallback() {
            @Override
            public void callback(Object response, final String data) {
                if (((BaseResponse) response).isCorrect()) {
                    mCommonBean.setTime(data);
                    // This branch decides whether an existing order is loaded before the page is
                    // shown. The same branch repeats in the failure paths below, so the route does
                    // not depend on whether the time request worked.
                    if (mActivity.mIsxiugai) {
                        getxiugaiMessage();
                    } else {
                        showfragment();
                    }
                } else {
                    isyes = false;
                    if (mActivity.mIsxiugai) {
                        getxiugaiMessage();
                    } else {
                        showfragment();
                    }
                }

            }

            @Override
            public void onFail(Throwable e, String message) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isyes = false;
                        if (mActivity.mIsxiugai) {
                            getxiugaiMessage();
                        } else {
                            showfragment();
                        }
                    }
                });
                super.onFail(e, message);
            }
        }, null, dialog);
    }

    private void getxiugaiMessage() {
        Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        // With no order number, the request is skipped and the page is shown directly. isyes is
        // left unchanged, so an empty number is not treated as a failure.
        if (!TextUtils.isEmpty(mActivity.mYuyuedanhao)) {
            YuYueAnPaiImpl.getInstance().getxiugaiMessage(mActivity.mYuyuedanhao, new OnCallback() {
                @Override
                public void callback(Object response, final String data) {
                    if (((BaseResponse) response).isCorrect()) {
                        // An empty body, or JSON that fails to parse, still shows the page, but
                        // leaves the order list unset and does not clear isyes. Only a non-correct
                        // response or onFail marks the page as failed.
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                XiugaiMessage xiugaiMessage = mActivity.mGson.fromJson(data, XiugaiMessage.class);
                                List<XiugaiMessage.TTBOOKINGORDERBean> bean = xiugaiMessage.getTT_BOOKING_ORDER();
                                mCommonBean.setTTBOOKINGORDERBeanList(bean);
                                showfragment();
                            } catch (Exception e) {
                                showfragment();
                            }
                        } else {
                            showfragment();
                        }
                    } else {
                        isyes = false;
                        showfragment();
                    }


                }

                @Override
                public void onFail(Throwable e, String message) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isyes = false;
                            showfragment();
                        }
                    });
                    super.onFail(e, message);
                }
            }, null, dialog);
        } else {
            showfragment();
        }

    }

    /**
     * End of every path through the chain. It records the final flag, raises the alert if any step
     * failed, and builds the config from the collected bean.
     */
    private void showfragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(null);
        // Must happen before createConfig reads the bean, so the config sees the final success
        // state.
        mCommonBean.setIsyes(isyes);
        if (!isyes) {
            Tools.showAlertDialog3(getActivity(), "页面初始化错误");
        }
        InputListItemFragment mFragment = InputListItemFragment.newInstance().setParams(
                YuYueAnpaiConfig.getInstance().createConfig(getActivity(), mCommonBean));
        // Adds under tag "1" only when no fragment with that tag exists yet.
        if (fm.findFragmentByTag("1") == null)
            ft.add(R.id.frl, mFragment, "1");
        ft.show(mFragment).commitAllowingStateLoss();
    }

    private void initview() {
        mFrameLayout = (FrameLayout) mView.findViewById(R.id.frl);
    }


}

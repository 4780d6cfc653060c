/*
 * Fragment for the second tab: it reads the old-car record stored in TempData under "message" and
 * requests plant records for that vehicle's vin through ChepaiChangeImpl.getqiankuanmesage. It
 * parses the reply with Gson into QianKuanMessage and collects the Bean2Bean of each
 * TM_PLANT_VEHICLE entry into mList. initadapter then sets a fresh ChezhuAdapter built from a
 * fixed header row and mList on the VHTableView. A failed, empty or incorrect reply still sets the
 * adapter, with mList empty.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.utlis.OnCallback;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 欠款信息的前端
 */

public class Cheliangsalemessage extends Fragment {
    private View rootView;
    private static Cheliangsalemessage mCheliangsalemessage;
    private ArrayList<String> mCartitledata;
    private ArrayList<ArrayList<String>> mContentData;
    private VHTableView mVHTableView;
    Gson mGson = new Gson();
    /**
     * Rows handed to the adapter, one for each TM_PLANT_VEHICLE entry of the latest reply.
     */
    private ArrayList<QianKuanMessage.TMPLANTVEHICLEBean.Bean2Bean> mList;
    /**
     * 获取单例
     *
     * @return 返回Cheliangsalemessage的单例
     */
    public static Cheliangsalemessage newInstance() {
        if (mCheliangsalemessage == null)
            mCheliangsalemessage = new Cheliangsalemessage();
        return mCheliangsalemessage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cheliaangsale, container, false);
        }
        // Looked up on every view creation because rootView is released in onDestroyView and a new
        // view is inflated.
        mVHTableView = (VHTableView) rootView.findViewById(R.id.vht_view);
        initdata();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    private void initdata() {
        // Both lists are recreated on each load so rows from an earlier reply are not carried into
        // the new table.
        mContentData = new ArrayList<>();
        mList = new ArrayList<>();
        // Precondition: TempData must already hold an OldCarMessage.TMOWNERANDTMVEHICLEBean under
        // "message" before this tab's view is created.
        OldCarMessage.TMOWNERANDTMVEHICLEBean.BeanBean mBean = ((OldCarMessage.TMOWNERANDTMVEHICLEBean) TempData.getInstace().getTemp("message")).getBean();
        // When the vin is null or blank, no request is sent and no adapter is set on the table.
        if (mBean.getVin() != null&& !TextUtils.isEmpty(mBean.getVin().toString().trim())){
            Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
            // A null Type is passed; the callback parses the json argument itself with Gson.
            ChepaiChangeImpl.getInstance().getqiankuanmesage(mBean.getVin().toString().trim(),
                    new OnCallback(){
                        @Override
                        public void callback(Object response, String json) {
                            if (((BaseResponse) response).isCorrect()) {
                                if (!TextUtils.isEmpty(json)){
                                    QianKuanMessage qianKuanMessage = mGson.fromJson(json, QianKuanMessage.class);
                                    List<QianKuanMessage.TMPLANTVEHICLEBean> mtmplantvehicle = qianKuanMessage.getTM_PLANT_VEHICLE();
                                    if (mtmplantvehicle != null && mtmplantvehicle.size() > 0) {
                                        for (int i = 0; i < mtmplantvehicle.size(); i++) {
                                            // Example: a reply with two TM_PLANT_VEHICLE entries
                                            // adds two Bean2Bean items to mList and two five-cell
                                            // rows to mContentData, each an empty cell followed by
                                            // plant number, short name, arrearage amount and
                                            // prepay.
                                            QianKuanMessage.TMPLANTVEHICLEBean.Bean2Bean bean2Bean = mtmplantvehicle.get(i).getBean2();
                                            mList.add(bean2Bean);
                                            ArrayList<String> strings = new ArrayList<>();
                                            strings.add("");
                                            strings.add(bean2Bean.getPlantNo());
                                            strings.add(bean2Bean.getPlantShortName());
                                            strings.add(bean2Bean.getArrearageAmount()+"");
                                            strings.add(bean2Bean.getPrePay()+"");
                                            mContentData.add(strings);
                                        }
                                }
                                    initadapter();
                                }else{
                                    initadapter();
                                }
                            }else {
                                initadapter();
                            }
                        }

                        @Override
                        public void onFail(Throwable err, String msg) {
                            // getActivity is null once the fragment is detached, so the table is
                            // refreshed only while attached, and the refresh is posted to the UI
                            // thread because it touches the view.
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initadapter();
                                    }
                                });
                            }
                            super.onFail(err, msg);
                        }
                    },null,dialog );
        }
    }

    /**
     * Builds the five header labels and a new ChezhuAdapter over mList on each call, so repeated
     * calls replace the table's adapter rather than adding rows.
     */
    private void initadapter() {
        mCartitledata = new ArrayList<>();
        mCartitledata.add("序号");
        mCartitledata.add("工厂编号");
        mCartitledata.add("工厂简称");
        mCartitledata.add("预收款");
        mCartitledata.add("欠款金额");

        ChezhuAdapter mTableAdapter = new ChezhuAdapter(getActivity(), mCartitledata, mList);
        mVHTableView.setAdapter(mTableAdapter);
    }
}

/*
 * Loads and shows, as a table, the per-plant arrears records for one vehicle's VIN. onCreateView
 * takes the VIN from the hosting VinMessage activity or from the shared TempData entry
 * "myvinmessage" and requests the records through VinChangeImpl. The callback parses the JSON with
 * Gson into QianKuanMessage and collects each Bean2Bean into mList. initadapter then binds mList,
 * under fixed column titles, to the VHTableView. Every callback outcome ends in initadapter, so
 * the title row appears even when there are no records, except that a failure arriving after the
 * fragment has left its activity sets no adapter.
 */
package com.weldetix.ui.vinchange.view;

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
import com.weldetix.model.response.CustomerSelectCarbyVinResp;
import com.weldetix.ui.chepaiandvinchange.ChezhuAdapter;
import com.weldetix.ui.chepaiandvinchange.QianKuanMessage;
import com.weldetix.ui.vinchange.VinChangeImpl;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.weldetix.utlis.OnCallback;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class VinQiankuanFragment extends Fragment {

    private static VinQiankuanFragment mVinQiankuanFragment;

    private View rootView;

    /**
     * Column titles, rebuilt from scratch by each initadapter call.
     */
    private ArrayList<String> mCartitledata;

    //listview中的内容
    private ArrayList<ArrayList<String>> mContentData;

    private VHTableView mVHTableView;

    private CustomerSelectCarbyVinResp mMyvinmessage;

    /**
     * Host activity, which must be a VinMessage, or the cast in onCreateView throws
     * ClassCastException.
     */
    private VinMessage mActivity;
    /**
     * Records behind the table rows, and the list handed to ChezhuAdapter.
     */
    private ArrayList<QianKuanMessage.TMPLANTVEHICLEBean.Bean2Bean> mList;
    private Gson mGson= new Gson();


    public VinQiankuanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The root is inflated only once, and later onCreateView calls reuse the same view.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_cheliaangsale, container, false);
        }

        mActivity= (VinMessage) getActivity();

        mVHTableView = (VHTableView) rootView.findViewById(R.id.vht_view);

        // Runs on every onCreateView, so each view creation issues a new request.
        initdata();

        return rootView;
    }

    private void initdata() {

        // Both lists are replaced before the request, so a reload never appends to rows from an
        // earlier load.
        mContentData=new ArrayList<>();
        mList=new ArrayList<>();
        mList.clear();

        // mIschange picks the VIN source: the activity's own response when set, otherwise the
        // TempData object. Both paths call get(0), so the vehicle list must hold at least one
        // entry.
        if (mActivity.mIschange) {

            getvinmessage(mActivity.mCustomerSelectCarbyVinResp.getmQueryOwnerVehicleDB().get(0).getBean().getVin().toString().trim());

        } else {

            mMyvinmessage= (CustomerSelectCarbyVinResp) TempData.getInstace().getTemp("myvinmessage");
            getvinmessage(mMyvinmessage.getmQueryOwnerVehicleDB().get(0).getBean().getVin().toString().trim());
        }
    }

    private void getvinmessage(String vin) {

        final Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        VinChangeImpl.getInstance().geqiankuanmessage(vin, new OnCallback() {
            @Override
            public void callback(Object o, String json) {

                BaseResponse baseInfo = (BaseResponse) o;

                if (baseInfo.isCorrect()) {

                    if (!TextUtils.isEmpty(json)) {
                        QianKuanMessage finalmessage = mGson.fromJson(json,
                                QianKuanMessage.class);

                        List<QianKuanMessage.TMPLANTVEHICLEBean> tmList = finalmessage.getTM_PLANT_VEHICLE();

                        // Each TM_PLANT_VEHICLE element adds its Bean2Bean to mList and a
                        // five-cell text row to mContentData.
                        if (tmList.size()>0) {

                            for (int i = 0; i < tmList.size(); i++) {
                                QianKuanMessage.TMPLANTVEHICLEBean.Bean2Bean bean2
                                    = tmList.get(i).getBean2();

                                mList.add(bean2);

                                ArrayList<String> bean2s = new ArrayList<>();
                                // The first cell is left blank to line up with the first title
                                // column.
                                bean2s.add("");
                                bean2s.add(bean2.getPlantNo());
                                bean2s.add(bean2.getPlantShortName());
                                // Appending "" turns each amount into its text form before it is
                                // stored in the row.
                                bean2s.add(bean2.getArrearageAmount() + "");
                                bean2s.add(bean2.getPrePay() + "");

                                mContentData.add(bean2s);
                            }

                            // Every branch of the success callback ends by binding the adapter,
                            // whether or not rows were added.
                            initadapter();

                        } else {
                            initadapter();
                        }

                    } else {
                        initadapter();
                    }
                } else {
                    initadapter();
                }
            }
            @Override
            public void onFail(Throwable e, String s) {

                // getActivity returns null once the fragment is detached, and then no adapter is
                // set.
                Activity activity = getActivity();
                if (activity != null) {
                    // initadapter touches views, so it is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initadapter();
                        }
                    });
                }
                super.onFail(e, s);
            }
        }, null, dialog);
    }

    /**
     * Creates a new ChezhuAdapter over the current mList on each call, replacing any adapter
     * already on the table.
     */
    private void initadapter() {

        //标题
        mCartitledata = new ArrayList<>();
        mCartitledata.add("序号");
        mCartitledata.add("工厂编号");
        mCartitledata.add("工厂简称");
        mCartitledata.add("预收款");
        mCartitledata.add("欠款金额");
        ChezhuAdapter oilAdapter = new ChezhuAdapter(getActivity(), mCartitledata, mList);
        mVHTableView.setAdapter(oilAdapter);
    }


}

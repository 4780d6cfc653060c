/*
 * Shows the dispatch records of one selected repair position in a list. initData reads the
 * selected position, the repair item, fault description, work station and a flag from
 * RepairDataInstance, then queryRepairHourInfo is called with the position; its callback installs
 * MyAdapter over the returned assignments, or over one placeholder entry when the result is empty
 * or not correct. onResume issues the same query whenever a position was found, so on first start
 * the query is sent from both initData and onResume. The shared strings appear on every row, while
 * hours, technician and times come from each row's own bean.
 */
package com.weldetix.ui.reception.repair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.SettleRoAssignResp;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class RepairHourInfoActivity extends Activity {

    private ListView mListView;
    private Button mBack;
    private TextView mTitle;
    private MyAdapter mAdapter;
    /**
     * Stays null when no usable position was found, which makes onResume skip the query.
     */
    private String mPosStr;
    private String mRepairItemStr = "";  // 派工情况：维修项目
    private String mTroubleDescStr = "";  // 派工情况：故障描述
    private String mWjs_gw = "";   // 派工情况：派工工位
    /**
     * When true, every row shows the shared station in mWjs_gw instead of its own position code.
     */
    private boolean mIs_Zxmx = false;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_car_item_list);
        initData();
    }

    private void initData() {
        mListView = (ListView) findViewById(R.id.reception_list);

        mBack = (Button)findViewById(R.id.btn_back);

        mTitle = (TextView)findViewById (R.id.text_title);
        mTitle.setText("派工情况");


        RepairDataInstance instance = RepairDataInstance.getInstance();

        // 派工信息
        Object obj = instance.getKeyValue("SELECTED_POSITION");
        // SELECTED_POSITION may be stored as a String or an Integer; an Integer 3 becomes "3",
        // while any other type or a missing entry leaves pos empty.
        String pos = "";
        if (obj instanceof String) {
            pos = (String) instance.getKeyValue("SELECTED_POSITION");
        }
        if (obj instanceof Integer) {
            pos = "" + (Integer) instance.getKeyValue("SELECTED_POSITION");
        }


        // pos is never null here, so this check only rejects the empty string; the query then runs
        // only with a position.
        if(!TextUtils.isEmpty("" + pos)) {
            mPosStr = "" + pos;

            selPos(mPosStr);
        }

        {
            obj = instance.getKeyValue("REPAIRE_ITME");

            // The entry must be a String or absent; a missing one keeps the empty default.
            String repairItem = (String)obj;
            if(!TextUtils.isEmpty(repairItem)) {
                mRepairItemStr = repairItem;
            }
        }

        {
            obj = instance.getKeyValue("TROUBLE_DESC");

            String troubleDesc = (String)obj;
            if(!TextUtils.isEmpty(troubleDesc)) {
                mTroubleDescStr = troubleDesc;
            }
        }

        {
            obj = instance.getKeyValue("WJS_GW");

            String wjs_gw = (String)obj;
            if(!TextUtils.isEmpty(wjs_gw)) {
                mWjs_gw = wjs_gw;
            }
        }

        {
            obj = instance.getKeyValue("IS_ZXMX");

            // The IS_ZXMX entry must hold a Boolean before this activity starts, since the cast
            // unboxes it.
            mIs_Zxmx = (Boolean)obj;
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is rebuilt from a fresh query every time the activity comes back to the
        // foreground, when a position is set.
        if (!TextUtils.isEmpty(mPosStr)) {
            selPos(mPosStr);
        }
    }

    /**
     * Passes the position as a string and the SettleRoAssignResp type token, so the callback
     * receives the parsed response; each branch of the callback replaces the list adapter.
     */
    private void selPos(String pos) {
        CustomerReceptionImpl.getInstance().queryRepairHourInfo("" + pos, new OnCallback<SettleRoAssignResp>() {
            @Override
            public void callback (SettleRoAssignResp resultObj, String errmsg) {
                if (resultObj.isCorrect()) {
                    List<ExtRoAssign> list = resultObj.getTtRoAssign();

                    // An empty or absent assignment list is shown as a single placeholder row
                    // rather than an empty list.
                    if(list == null || list.size() <= 0)
                    {
                        showEmptyData();
                        return;
                    }

                    mListView.setAdapter(mAdapter = new MyAdapter(list, RepairHourInfoActivity.this));

                } else {
                    // A failed query also shows the placeholder row, and its error message goes to
                    // Tools.show.
                    showEmptyData();
                    Tools.show(resultObj.getErrmsg());
                }
            }
        }, new TypeToken<SettleRoAssignResp>() {
        }.getType(), null);

    }

    /**
     * Builds a one-entry list from a freshly constructed ExtRoAssign; getView fills that row with
     * values only if its bean is non-null, else with labels alone.
     */
    public void showEmptyData() {
        List<ExtRoAssign> list = new ArrayList<ExtRoAssign>();
        ExtRoAssign roAssign = new ExtRoAssign();
        list.add(roAssign);

        mListView.setAdapter(mAdapter = new MyAdapter(list, RepairHourInfoActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity and consumes the key; other keys return false without
        // reaching the default Activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Same rule as RepairDataInstance.getStringStr: an assign hour of "0" shows blank, while "1.5"
     * shows "1.5".
     */
    private String getStringStr(String str) {
        if (TextUtils.equals("null", str)
                || TextUtils.isEmpty(str)
                || str.contains("NULL")
                || str.contains("null")
                || str.trim().equals("0")) {
            return "";
        }
        return str.trim();
    }

    class MyAdapter extends BaseAdapter {

        List<ExtRoAssign> list;
        Context context;

        /**
         * Views of the row being bound, reassigned at the top of every getView call.
         */
        private TextView mTroubleDesc;
        private TextView mTroubleReason;
        private TextView mAssignHour;
        private TextView mTechnician;
        private TextView mTechnicianName;
        private TextView mAssignState;
        private TextView mItemStartTime;
        private TextView mItemEndTime;
        private TextView mAssignTime;

        public MyAdapter(List<ExtRoAssign> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = View.inflate(context, R.layout.reception_last_repair_hour_info_item, null);
            }

            mTroubleDesc = (TextView) convertView.findViewById(R.id.text1);
            mTroubleReason = (TextView) convertView.findViewById(R.id.text2);
            mAssignHour = (TextView) convertView.findViewById(R.id.text3);
            mTechnician = (TextView) convertView.findViewById(R.id.text4);
            mTechnicianName = (TextView) convertView.findViewById(R.id.text5);
            mAssignState = (TextView) convertView.findViewById(R.id.text6);
            mItemStartTime = (TextView) convertView.findViewById(R.id.text7);
            mItemEndTime = (TextView) convertView.findViewById(R.id.text8);
            mAssignTime = (TextView) convertView.findViewById(R.id.text9);

            ExtRoAssign reportBean = list.get(position);
            RoAssignDB bean = reportBean.getBean();
            if (bean != null) {

                // Fault description and repair item come from the shared map, so every row shows
                // the same two texts.
                mTroubleDesc.setText("故障描述 ：" + mTroubleDescStr);
                mTroubleReason.setText("修理项目 ：" + mRepairItemStr);
                mAssignHour.setText("派工工时 ：" + getStringStr(bean.getAssignLabourHour()));
                mTechnician.setText("技师代码 ：" + getStringStr(bean.getTechnician()));
                mTechnicianName.setText("技师姓名 ：" + getStringStr(bean.getTechnicianName()));
                // The station source depends on the IS_ZXMX flag: the shared WJS_GW value when
                // set, else this row's labour position code.
                if (mIs_Zxmx) {
                    mAssignState.setText("派工工位 ：" + getStringStr(mWjs_gw));
                } else {
                    mAssignState.setText("派工工位 ：" + getStringStr(bean.getLabourPositionCode()));
                }

                mItemStartTime.setText("开工时间 ：" + getStringStr(bean.getItemStartTime()));
                mItemEndTime.setText("预计完工时间 ：" + getStringStr(bean.getEstimateEndTime()));
                // Shows the same assign labour hour as text3 under a second label.
                mAssignTime.setText("分派工时 ：" + getStringStr(bean.getAssignLabourHour()));

            } else {
                mTroubleDesc.setText("故障描述 ：");
                mTroubleReason.setText("修理项目 ：");
                mAssignHour.setText("派工工时 ：");
                mTechnician.setText("技师代码 ：");
                mTechnicianName.setText("技师姓名 ：");
                mAssignState.setText("派工工位 ：");
                mItemStartTime.setText("开工时间 ：");
                mItemEndTime.setText("预计完工时间 ：");
                mAssignTime.setText("分派工时 ：");
            }

            return convertView;
        }

    }
}

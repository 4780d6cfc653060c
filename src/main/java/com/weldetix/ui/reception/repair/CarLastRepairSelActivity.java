/*
 * Shows a vehicle's repair orders in a list and, when one is tapped, loads its details and opens
 * CarRepairItemActivity. initData reads VIN and licence from the intent and queries the repair
 * history. On success it fills RepairAdapter, whose rows are drawn by ViewHolder. Drawing each row
 * also records its order type and repair type by position, which the click handler later reads
 * back. Results go to the next screen through the shared RepairDataInstance store, under fixed
 * string keys and a "tag" that says which detail response was stored.
 */
package com.weldetix.ui.reception.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 工单选择 跑单
 */

public class CarLastRepairSelActivity extends Activity {
    private ListView mLastrepairlist;
    private Button mButBack;
    private Button mButSave;
    Context mContext;
    /**
     * Holds the history response once it arrives; onResume checks this key to decide whether
     * loading must run again.
     */
    private HashMap<String,Object> mInfos = new HashMap<>();
    /**
     * Singleton key-value store shared with CarRepairItemActivity; each item click clears it
     * before writing the selected order's data.
     */
    final RepairDataInstance instance = RepairDataInstance.getInstance();
    private TextView mLicense,mVin,mEngineNO,mOwnerName;

    /**
     * Rows of the last history response, shared by the adapter and the click handler so a clicked
     * position maps to the same record.
     */
    private List<ExtRoBalanced> mTtRoBalanced;
    private Toast mToast;
    RepairAdapter mAdapter;

    // 记录状态Map集合
    private HashMap<String,String> mStatusDescs = new HashMap<String,String>();
    /**
     * Filled by ViewHolder.setItemData, keyed by row position plus "w" (row 2 becomes "2w"), so
     * only rows drawn at least once have an entry.
     */
    private HashMap<String,String> mRepairTypes;
    /**
     * Same scheme as mRepairTypes with the suffix "g", holding the order type text already
     * resolved through mStatusDescs.
     */
    private HashMap<String,String> mRoTypes;
    public int result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_car_lastrepair_result);
        mContext = this;
        initView();

        initData();
    }

    /**
     * Sets up the history query, the back and item-click listeners, the header texts and the
     * per-row type maps; it can run more than once through onResume.
     */
    private void initData() {

        Intent intent = getIntent();
        // Receives the response only when the query succeeds; nothing here reads it back.
        final Bundle bundle = new Bundle();
        // One progress dialog serves both the initial load and every item click; each response
        // callback dismisses it.
        final Dialog dialog = DialogUtils.createProgressDialog(this,"正在加载,请稍后 ..");

        if (intent != null) {
            final String vin = intent.getStringExtra("VIN");
            final String license = intent.getStringExtra("LICENSE");
            // An empty VIN or licence stops here with a toast, so no query is sent and the
            // listener and header setup below never run.
            if (TextUtils.isEmpty(vin)) {
                toast("CarLastRepairSelActivity —— vin 为空");return;
            } else if (TextUtils.isEmpty(license)) {
                toast("CarLastRepairSelActivity —— 车牌号 为空");return;
            }

            dialog.show();
            CustomerReceptionImpl.getInstance().querySelectCarLastRepair(license, vin,
                    new OnCallback<SettlementQueryRepairHistoryAllPlantResp>() {
                @Override
                public void callback(SettlementQueryRepairHistoryAllPlantResp t, String errMsg) {
                    dialog.dismiss();
                    // Storing the response in mInfos marks the load as done, so later resumes do
                    // not query again.
                    if (t.isCorrect()) {
                        mInfos.put("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP",t);
                        bundle.putSerializable("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP",t);
                        instance.setKeyValue("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP",t);
                        mTtRoBalanced = t.getTtRoBalanced();
                        if (mTtRoBalanced != null) {
                            // The list is rebound only when the response has rows; a null row list
                            // leaves any previous adapter in place.
                            mAdapter = new RepairAdapter(mContext,mTtRoBalanced = t.getTtRoBalanced());
                            mLastrepairlist.setAdapter(mAdapter);
                        }
                    } else {
                        Tools.show(t.getErrmsg());
                    }
                }
            }, new TypeToken<SettlementQueryRepairHistoryAllPlantResp>() {}.getType(),null);
        }

        // 返回
        mButBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLastrepairlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                instance.clear();
                dialog.show();
                // Position indexes mTtRoBalanced directly, which matches the adapter because the
                // adapter was built on that same list.
                RoBalancedDB bean = mTtRoBalanced.get(position).getBean();
                // Reads the text that setItemData stored for this row; the keys are built the same
                // way, e.g. position 0 gives "0g" and "0w".
                instance.setKeyValue("ROLO_TYPE",mRoTypes.get(position + "g"));
                instance.setKeyValue("REPAIR_TYPE",mRepairTypes.get(position + "w"));
                instance.setKeyValue("JDY",bean.getServiceAdvisor());
                if (bean != null) {
                    // Any non-null balance number takes the settled path; the detail is then
                    // queried by balance number and the trimmed plant number.
                    if (bean.getBalanceNo() != null) {
                        // 说明已结算
                        instance.setKeyValue("REPAIR_RONO",bean.getRoNo());
                        CustomerReceptionImpl.getInstance().queryRepairDetail(bean.getBalanceNo(), bean.getPlantNo().trim(),
                                new OnCallback<SettlementNegFareQueryDetailResp>() {
                                    @Override
                                    public void callback(SettlementNegFareQueryDetailResp t, String errMsg) {
                                        dialog.dismiss();
                                        if (t.isCorrect()) {
                                            Intent intent = new Intent(mContext, CarRepairItemActivity.class);
                                            instance.setKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP",t);
                                            // The "tag" value tells the next screen which detail
                                            // response key was filled, here
                                            // SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP.
                                            instance.setKeyValue("tag", "HAVE_BALANCE_NO");
                                            startActivity(intent);
                                        } else {
                                            Tools.show(t.getErrmsg());
                                        }
                                    }
                                }, new TypeToken<SettlementNegFareQueryDetailResp>() {}.getType(), null);
                    } else {
                        // 说明未结算
                        CustomerReceptionImpl.getInstance().queryRepairDetail(bean.getRoNo(), new OnCallback<ReceptionSheetQueryAssignResp>() {
                            @Override
                            public void callback(ReceptionSheetQueryAssignResp t, String errMsg) {
                                dialog.dismiss();
                                if (t.isCorrect()) {
                                    Intent intent = new Intent(mContext, CarRepairItemActivity.class);
                                    instance.setKeyValue("RECEPTION_SHEET_QUERY_ASSIGN_RESP",t);
                                    instance.setKeyValue("tag", "NO_BALANCE_NO");
                                    startActivity(intent);
                                } else {
                                    Tools.show(t.getErrmsg());
                                }
                            }
                        }, new TypeToken<ReceptionSheetQueryAssignResp>() {
                        }.getType(), null);

                    }

                }
            }
        });


        // Header values come from SharedPreferences rather than the intent extras used for the
        // query.
        mLicense.setText("车牌号 ：" + SharedPreferencesUtils.getValue("LICENSE"));
        mVin.setText("VIN ：" + SharedPreferencesUtils.getValue("VIN"));
        mEngineNO.setText("发动机号：" + SharedPreferencesUtils.getValue("faDongJiNO"));
        mOwnerName.setText("车主名称 ：" + SharedPreferencesUtils.getValue("cheZhu"));
        // The maps are recreated on every initData run, so type entries recorded by rows drawn
        // earlier are discarded until those rows are drawn again.
        mRoTypes = new HashMap<>();
        mRoTypes.clear();
        mRepairTypes = new HashMap<>();
        mRepairTypes.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate calls initData and onResume follows it, so this check also runs while the first
        // query is still pending and can start a second one.
        if (mInfos.get("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP") == null) {
            initData();
        }
    }

    private void initView() {

        mButBack = (Button)findViewById(R.id.btn_back);
        mButSave = (Button)findViewById(R.id.btn_save);
        mLicense = (TextView)findViewById(R.id.license_text);
        mVin = (TextView)findViewById(R.id.vin_text);
        mEngineNO = (TextView)findViewById(R.id.engineNo_text);
        mOwnerName = (TextView)findViewById(R.id.ownerName_text);

        mLastrepairlist = (ListView)findViewById(R.id.query_car_lastrepair_list);

        // 填充状态text集合
        LoginResp loginResp = CommonLoginInfo.getInstance().getLoginData();
        if (loginResp != null && loginResp.getTmSystemStatus().size() > 0) {
            List<ExtSystemStatus> extSystemStatus = loginResp.getTmSystemStatus();
            for (int i = 0; i < extSystemStatus.size(); i++) {
                if ("RPT".equals(extSystemStatus.get(i).getBean().getStatusType().trim())) {
                    mStatusDescs.put(extSystemStatus.get(i).getBean().getStatusCode()+"",extSystemStatus.get(i).getBean().getStatusDesc());
                }
            }
        }
    }

    /**
     * Owns one inflated row view and its twelve text fields; the adapter stores the holder as the
     * view's tag so recycled rows skip inflation and lookups.
     */
    class ViewHolder {
        private View itemView;
        TextView plantNo_text,roNo_text,license_text,roType_text,repairType_text,nMileage_text;
        TextView startTime_text,deliverer_text,serviceAdvisor_text,balanceNo_text,balanceTime_text,status_text;

        public ViewHolder() {
            itemView = View.inflate(CarLastRepairSelActivity.this,R.layout.reception_last_repair_sel_item,null);
            initV();
        }

        private void initV() {

            plantNo_text = (TextView)itemView.findViewById(R.id.text1);
            roNo_text = (TextView)itemView.findViewById(R.id.text2);
            license_text = (TextView)itemView.findViewById(R.id.text3);
            roType_text = (TextView)itemView.findViewById(R.id.text4);
            repairType_text = (TextView)itemView.findViewById(R.id.text5);
            nMileage_text = (TextView)itemView.findViewById(R.id.text6);
            startTime_text = (TextView)itemView.findViewById(R.id.text7);
            deliverer_text = (TextView)itemView.findViewById(R.id.text8);
            serviceAdvisor_text = (TextView)itemView.findViewById(R.id.text9);
            balanceNo_text = (TextView)itemView.findViewById(R.id.text10);
            balanceTime_text = (TextView)itemView.findViewById(R.id.text11);
            status_text = (TextView)itemView.findViewById(R.id.text12);
        }

        /**
         * Besides filling the row, this records the row's order type and repair type under
         * position keys, which the click handler depends on.
         */
        public void setItemData(RoBalancedDB bean,int position) {
            plantNo_text.setText("工厂编号 ：" + Tools.getStringStr(bean.getPlantNo()));
            roNo_text.setText("工单号 ：" + Tools.getStringStr(bean.getRoNo()));
            license_text.setText("车牌号 ：" + Tools.getStringStr(bean.getLicense()));
            // An order type code with no "RPT" status entry gets a null description, which
            // Tools.getStringStr receives unchanged.
            roType_text.setText("工单类型 ：" + Tools.getStringStr(mStatusDescs.get(bean.getRoType() + "")));
            mRoTypes.put(position+"g",Tools.getStringStr(mStatusDescs.get(bean.getRoType() + "")));
            repairType_text.setText("维修类型 ：" +Tools.getStringStr(bean.getRepairType()));
            mRepairTypes.put(position+"w",Tools.getStringStr(bean.getRepairType()));
            nMileage_text.setText("进厂里程 ：" + Tools.getStringStr(bean.getInMileage() + ""));
            startTime_text.setText("开单日期 ：" + Tools.getStringStr(bean.getStartTime() + ""));
            deliverer_text.setText("送修人 ：" + Tools.getStringStr(bean.getDeliverer()));
            serviceAdvisor_text.setText("接待员 ：" + Tools.getStringStr(bean.getServiceAdvisor()));
            // The balance number is shown only if it is non-empty, not the text "null" and does
            // not contain "null"; otherwise both balance fields show just their labels.
            if (! TextUtils.isEmpty(bean.getBalanceNo()) && ! TextUtils.equals(bean.getBalanceNo(),"null") &&
                    bean.getBalanceNo() != null && ! bean.getBalanceNo().contains("null")) {
                balanceNo_text.setText("结算单号 ：" + Tools.getStringStr(bean.getBalanceNo()));
                balanceTime_text.setText("结算日期 ：" + Tools.getStringStr(bean.getBalanceTime() + ""));
            } else {
                // 说明是未结算状态
                balanceNo_text.setText("结算单号 ：");
                balanceTime_text.setText("结算日期 ：");
            }
            status_text.setText("工单状态 ：" + Tools.getStringStr(bean.getStatus()));
        }
    }

    /**
     * Adapts the history rows to the list; item ids are simply positions.
     */
    private class RepairAdapter extends BaseAdapter {
        Context mContext;
        List<ExtRoBalanced> mList;

        public RepairAdapter(Context mContext,List<ExtRoBalanced> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //获取到当前item对应的数据对象
            RoBalancedDB bean = mList.get(position).getBean();

            View itemView = null ;
            ViewHolder holder = null;
            //判空
            if(convertView == null){
                //创建一个viewHolder对象
                holder = new ViewHolder();
                //将holder绑定到View上
                itemView = holder.itemView;
                itemView.setTag(holder);
            }else{
                itemView = convertView ;
                holder = (ViewHolder) itemView.getTag() ;
            }
            holder.setItemData(bean,position);
            return itemView;
        }
    }

    /**
     * Reuses one Toast instance so a new message replaces the visible one instead of queuing
     * behind it.
     */
    private void toast(String text){
        if (mToast == null) {
            mToast = Toast.makeText(CarLastRepairSelActivity.this, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }
}

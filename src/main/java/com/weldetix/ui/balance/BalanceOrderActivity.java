/*
 * Lists repair orders waiting for settlement and hands the settlement data for a tapped order back
 * to the calling screen. The orders come from JSON in the launching intent's "jsonData" extra and
 * are shown through an XListAdapter row template. Tapping a row sends a Settlement_FareInit query
 * for that order number. On success the response is parked in TempData and the activity finishes
 * with RESULT_OK; the result intent carries only the storage key. queryAllMon and showDialog also
 * end in the same hand-back, or in a jump to CostBalanceActivity.
 */
package com.weldetix.ui.balance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionCancelSubmitQueryResp;
import com.weldetix.model.response.ReceptionSheetQueryAllMonResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 待结算车辆列表，选择工单后查询结算费用并返回结果。
 */
public class BalanceOrderActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String GDLX_XS = "2";
    //工单类型_销售

    private ListView listView;
    private Button btn_back;
    /**
     * Row positions in this adapter are the same indices as in mData.getTtRepairOrder(), which
     * queryDetailMax relies on when it turns a tapped position into an order number.
     */
    private XListAdapter<ExtRepairOrder> mAdapter;
    private TextView text_title;
    /**
     * Kept in a field so the positive-button listener built inside showDialog can dismiss the very
     * dialog it belongs to.
     */
    private AlertDialog mDialog;
    private ReceptionCancelSubmitQueryResp mData;
    /**
     * Set in onCreate so the anonymous network callbacks can use this activity as a dialog
     * context.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.work_order_activity);
        activity = this;
        String strAccept = getIntent().getStringExtra("jsonData");
        // With no extra, mData stays null and init shows an empty list. With an extra that holds
        // no orders, the screen toasts and finishes, and the return keeps init from running.
        if (strAccept != null) {
            mData = MyGson.getGson().fromJson(strAccept, ReceptionCancelSubmitQueryResp.class);
            if (mData.getTtRepairOrder() == null || mData.getTtRepairOrder().isEmpty()) {
                Toast.makeText(this, "暂无工单", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        init();
    }

    private void init() {
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("待结算车辆");
        // Falls back to an empty list when mData or its order list is null, so the adapter never
        // receives null.
        mAdapter = new XListAdapter<ExtRepairOrder>(this, mData == null || mData.getTtRepairOrder() == null ? new ArrayList<ExtRepairOrder>() : mData.getTtRepairOrder(),
                R.layout.balance_order_item) {
            @Override
            public void convert(XLViewHolder holder,
                                ExtRepairOrder item, int position) {
                holder.setText(R.id.tv_gd_number, item.getBean().getRoNo());
                String infoType = "";
                // Order type codes "1" to "4" become labels; for example "3" gives 返工. A null or
                // any other code leaves the type cell blank.
                if (item.getBean().getRoType() != null && item.getBean().getRoType().equals("1")) {
                    infoType = "维修";
                }
                if (item.getBean().getRoType() != null && item.getBean().getRoType().equals("2")) {
                    infoType = "销售";
                }
                if (item.getBean().getRoType() != null && item.getBean().getRoType().equals("3")) {
                    infoType = "返工";
                }
                if (item.getBean().getRoType() != null && item.getBean().getRoType().equals("4")) {
                    infoType = "索赔";
                }
                holder.setText(R.id.tv_gd_type, infoType);
                holder.setText(R.id.tv_wx_type, item.getBean().getRepairTypeName());
                holder.setText(R.id.tv_carNumber, item.getBean().getLicense());
                holder.setText(R.id.tv_car_owner, item.getBean().getOwnerName());

                holder.setText(R.id.tv_jd_man, item.getBean().getServiceName());
                holder.setText(R.id.tv_kd_date, item.getBean().getStartTime());
                holder.setText(R.id.tv_cz_man, item.getBean().getLockUserName());
                item.getBean().getCompleteTag().equals("0");
                item.getBean().getCompleteTag().equals("2");
                item.getBean().getCompleteTag().equals("5");
                if (item.getBean().getCompleteTag().equals("1")) {
                    item.getBean().getForBalanceTag().equals("1");
                }
                if (item.getBean().getCompleteTag().equals("1")) {
                    item.getBean().getForBalanceTag().equals("0");
                }
                holder.setText(R.id.tv_tjjssj, item.getBean().getForBalanceTime());
                // A null or empty VIP flag is treated as "", so only an exact "1" shows 是 and
                // everything else shows 否.
                String vipName = TextUtils.isEmpty(item.getBean().getIsAsVip()) ? "" : item.getBean().getIsAsVip();
                holder.setText(R.id.tv_vip, vipName.equals("1") ? "是" : "否");
                // Only a pre-print flag that trims to "0" shows the unchecked box; for example " 0
                // " is unchecked and "1" is checked.
                if (TextUtils.equals("0", item.getBean().getIsPrePrint().trim())) {
                    holder.setImageResource(R.id.img_ydy, R.drawable.forum_thread_icon_checkbox_normal);
                } else {
                    holder.setImageResource(R.id.img_ydy, R.drawable.forum_thread_icon_checkbox_checked);
                }

            }
        };
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
        // The tapped position is passed on as-is and read back as an index into mData's order
        // list.
        queryDetailMax(pos);
    }


    /**
     * 查询工单所有费用信息
     */
    private void queryAllMon(final SettlementFareInitResp sfir, int type) {
        Map<String, Object> mParams = new HashMap<>();

        // Only the first order in the response is used, so sfir must hold at least one order with
        // a bean.
        RepairOrderDB repairOrder = sfir.getTtRepairOrder().get(0).getBean();
        mParams.put("VIN", repairOrder.getVin());

        //车牌
        mParams.put("LICENSE", repairOrder.getLicense());
        //发动机号
        mParams.put("ENGINE_NO", repairOrder.getEngineNo());

        //顾客ID
        mParams.put("OWNER_NO", repairOrder.getOwnerNo());

        //工单号
        mParams.put("RO_NO", repairOrder.getRoNo());

        // 品牌
        mParams.put("BRAND", repairOrder.getBrand());
        //车系
        mParams.put("SERIES", repairOrder.getSeries());
        //车型
        mParams.put("MODEL", repairOrder.getModel());

        //开始时间
        mParams.put("WRT_BEGIN_DATE", repairOrder.getForBalanceTime());

        //行驶里程
        mParams.put("BEGIN_MILEAGE", repairOrder.getRepairPartAmount());

        //开单天数
        mParams.put("OPEN_DAYS", repairOrder.getForBalanceTag());

        //车型代码
        mParams.put("VEHICLE_TYPE_CODE", "");

        //工单类型 标识
        mParams.put("REPAIR_ORDER_TAG", 1);
        //结算标志
        mParams.put("BALANCE_TAG", 0);

        // The progress dialog is handed to the request call together with the parameters.
        Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        BalanceReceptionImpl.getInstance().receptionSheetQueryAllMon(mParams, new OnCallback() {
            @Override
            public void callback(Object data, String resp) {
                BaseResponse base = (BaseResponse) data;
                // On success with no message entries, the data is returned at once; on failure the
                // error is shown and the data is still returned.
                if (base.isCorrect()) {//成功
                    ReceptionSheetQueryAllMonResp response = MyGson.getGson().fromJson(resp, ReceptionSheetQueryAllMonResp.class);
                    if (response == null || response.getMsg() == null || response.getMsg().size() <= 0) {
                        goToBackOnData(sfir);
                    } else {
                        // Strips the wrapper tags from the first message. For example,
                        // "<MSG><INFO>text</INFO></MSG>" becomes "text". replaceAll takes a regex,
                        // but "<MSG>" has no special characters in it.
                        String msg = response.getMsg().get(0).getsRtn().replaceAll("<MSG>", "").replace("<INFO>", "").replace("</INFO>", "").replace("</MSG>", "");
                        DialogUtils.createConfirmDialog(activity, "提示信息", msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    // -1 is DialogInterface.BUTTON_POSITIVE. Any other button
                                    // closes nothing here and leaves the user on the list without
                                    // returning data.
                                    case -1://确定
                                        dialog.dismiss();
                                        goToBackOnData(sfir);
                                        break;
                                    default:
                                        break;

                                }
                            }
                        }).show();
                    }
                } else {
                    Tools.show(base.getErrmsg());//查询失败
                    goToBackOnData(sfir);
                }
            }

        }, null, progressDialog);
    }

    /**
     * 查询结算费用初始化信息
     */
    private void queryDetailMax(int pos) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("action", "Settlement_FareInit");
        mParams.put("BALANCE_TAG", "0");
        // The position indexes the same list the adapter shows. The order number is sent twice: as
        // RO_NO and as NO_VALUE, next to the table and lock-column names in TABLE_NAME and
        // LOCK_NAME.
        mParams.put("RO_NO", mData.getTtRepairOrder().get(pos).getBean().getRoNo());
        mParams.put("TABSTATUS", "B");
        mParams.put("TABLE_NAME", "TT_REPAIR_ORDER");
        mParams.put("NO_NAME", "RO_NO");
        mParams.put("NO_VALUE", mData.getTtRepairOrder().get(pos).getBean().getRoNo());
        mParams.put("LOCK_NAME", "RO_LOCK_USER");
        Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        BalanceReceptionImpl.getInstance().settlementFareInit(mParams, new OnCallback<SettlementFareInitResp>() {
            @Override
            public void callback(SettlementFareInitResp objData, String resp) {
                // On failure only the error text is shown, so the list stays open and another
                // order can be picked.
                if (!objData.isCorrect()) {
                    Tools.show(objData.getErrmsg());//查询失败
                } else {
                    goToBackOnData(objData);
                }
            }
        }, new TypeToken<SettlementFareInitResp>() {
        }.getType(), progressDialog);
    }


    private void goToBackOnData(SettlementFareInitResp sfir) {
        // The response is stored under "data_key" before any checks, so even a null response is
        // saved and the caller still gets the key.
        TempData.getInstace().tempSave("data_key", sfir);
        // The guard checks the first order and its bean. The advisor value is then read from that
        // extended order, not from the bean.
        if (sfir != null && sfir.getTtRepairOrder() != null && sfir.getTtRepairOrder().size() > 0) {
            if (sfir.getTtRepairOrder().get(0) != null && sfir.getTtRepairOrder().get(0).getBean() != null) {
                CommitObserver.getInstance().setKeyValue("SERVICE_ADVISOR", sfir.getTtRepairOrder().get(0).getServiceAdvisor());
            }
        }
        Intent intent = new Intent(this, InputListItemActivity.class);
        // Only the key string travels in the intent; the receiver must fetch the response itself
        // from TempData under this key.
        intent.putExtra("data", "data_key");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showDialog(String msg, final SettlementFareInitResp objData) {
        // The single positive button decides where the user goes next: data present means the
        // normal hand-back, null data means a jump to the cost balance screen.
        mDialog = new MaterialDialog(this).setTitle("系统提示")
                .setMessage(msg).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        if (objData != null) {
                            goToBackOnData(objData);
                        } else {
                            Intent intent = new Intent(BalanceOrderActivity.this, CostBalanceActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CostBalanceActivity in
                            // the task and removes the activities above it. This one then finishes
                            // as well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                }).show();
    }
}

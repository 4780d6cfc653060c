/*
 * Shows a list of repair orders handed over through TempData and returns the details of a tapped
 * order to the calling activity. onCreate reads the JSON stored under "data_key" and finishes at
 * once when there is nothing to list. A tap runs two requests in turn: queryDetailMax loads the
 * order detail, then queryAllMon checks it and may report notices in a dialog. Both the notice
 * path and the no-notice path end in goToBackOnData, which puts the detail back into TempData
 * under the same key and finishes with RESULT_OK. A request error leaves the screen open.
 */
package com.weldetix.ui.reception.workOrder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionSheetQueryDetailMaxResp;
import com.weldetix.model.response.ReceptionSheetQueryNowResp;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 维修工单
 */
public class WorkOrderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Wraps the response's own order list, so a list position also indexes
     * mData.getTtRepairOrder() in queryDetailMax.
     */
    private XListAdapter<ExtRepairOrder> mAdapter;
    private ReceptionSheetQueryNowResp mData;
    private Button btn_back;
    private ListView listView;
    private static final String GDLX_FG = "3"; // 工单类型分割符号
    /**
     * Holds the most recent MaterialDialog. The OK listener dismisses whatever this field holds,
     * and each call to showDialog replaces it.
     */
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_order_activity);
        // Expects a JSON string under data_key. clear() then empties TempData, and goToBackOnData
        // later reuses the same key for the result.
        String temp = (String) TempData.getInstace().getTemp("data_key");
        TempData.getInstace().clear();
        if (temp != null) {
            mData = MyGson.getGson().fromJson(temp, ReceptionSheetQueryNowResp.class);
            // A missing or empty order list shows a short toast and closes the screen; the return
            // keeps init from running.
            if (mData.getTtRepairOrder() == null || mData.getTtRepairOrder().isEmpty()) {
                Toast.makeText(this, "暂无工单", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } else {
            // When nothing is stored, the screen closes without a message.
            finish();
            return;
        }
        init();
    }

    private void init() {
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listView);
        mAdapter = new XListAdapter<ExtRepairOrder>(this,
                mData.getTtRepairOrder() == null ? new ArrayList<>() : mData.getTtRepairOrder(),
                R.layout.work_order_item) {

            @Override
            public void convert(XLViewHolder holder, ExtRepairOrder item, int position) {
                holder.setText(R.id.tv_gd_number, item.getBean().getRoNo()); //工单号
                //工单类型
                String gdType = "";
                // Each roType code from "1" to "4" maps to a fixed label; any other code, or null,
                // leaves the type blank.
                if (item.getBean().getRoType() != null && (item.getBean().getRoType().equals("1")))
                    gdType = "维修";
                if (item.getBean().getRoType() != null && (item.getBean().getRoType().equals("2")))
                    gdType = "销售";
                if (item.getBean().getRoType() != null && (item.getBean().getRoType().equals("3")))
                    gdType = "返工";
                if (item.getBean().getRoType() != null && (item.getBean().getRoType().equals("4")))
                    gdType = "索赔";

                holder.setText(R.id.tv_gd_type, gdType);
                holder.setText(R.id.tv_wx_type, item.getBean().getRepairTypeName()); //维修类型
                holder.setText(R.id.tv_carNumber, item.getBean().getLicense()); //车牌号
                holder.setText(R.id.tv_car_owner, item.getBean().getOwnerName());//车主
                holder.setText(R.id.tv_jd_man, item.getBean().getServiceName());//接待
                holder.setText(R.id.tv_kd_date, item.getBean().getStartTime()); //开单时间
                holder.setText(R.id.tv_cz_man, item.getBean().getLockUserName());//操作员
                String gdState = "";
                // completeTag "0", "2" and "5" each map to one label. completeTag "1" splits on
                // forBalanceTag: "1" gives one label and "0" the other. Any other combination
                // shows blank.
                if (item.getBean().getCompleteTag().equals("0"))
                    gdState = "未派工";
                if (item.getBean().getCompleteTag().equals("2"))
                    gdState = "已派工";
                if (item.getBean().getCompleteTag().equals("5"))
                    gdState = "部分派工";
                if (item.getBean().getCompleteTag().equals("1") && item.getBean().getForBalanceTag().equals("1"))
                    gdState = "提交结算";
                if (item.getBean().getCompleteTag().equals("1") && item.getBean().getForBalanceTag().equals("0"))
                    gdState = "已竣工";

                holder.setText(R.id.tv_gd_state, gdState); //工单状态
                holder.setText(R.id.tv_xl_code, ""); //性质
                // A null or empty VIP flag becomes "", so only "1" shows the yes label and every
                // other value shows no.
                holder.setText(R.id.tv_vip, (TextUtils.isEmpty(item.getBean().getIsAsVip()) ? "" : item.getBean().getIsAsVip()).equals("1") ? "是" : "否"); //VIP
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
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        queryDetailMax(position);
    }

    private void queryDetailMax(final int pos) {
        Map<String, Object> params = new HashMap<>();
        // The order number is sent twice, as RO_NO and as NO_VALUE, next to fixed TABLE_NAME,
        // NO_NAME and LOCK_NAME strings. VIN and MODEL are sent as explicit null entries.
        params.put("RO_NO", mData.getTtRepairOrder().get(pos).getBean().getRoNo());
        params.put("VIN", null);
        params.put("MODEL", null);
        params.put("REPAIR_TYPE_CODE", mData.getTtRepairOrder().get(pos).getBean().getRepairType());
        params.put("TABLE_NAME", "TT_REPAIR_ORDER");
        params.put("NO_NAME", "RO_NO");
        params.put("NO_VALUE", mData.getTtRepairOrder().get(pos).getBean().getRoNo());
        params.put("LOCK_NAME", "RO_LOCK_USER");
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        WorkOrderImpl.getInstance().queryDetailMax(params, new OnCallback<ReceptionSheetQueryDetailMaxResp>() {
            @Override
            public void callback(ReceptionSheetQueryDetailMaxResp rspn, String json) {
                // Only a correct detail response goes on to the second request.
                if (rspn.isCorrect()) {
                    queryAllMon(rspn);
                } else { // 请求错误
                    // The error dialog is given null, so confirming it only closes the dialog
                    // and the screen stays open.
                    showDialog(rspn.getErrmsg(), null);
                }
            }
        }, (new TypeToken<ReceptionSheetQueryDetailMaxResp>() {
        }).getType(), dialog);
    }

    private void queryAllMon(final ReceptionSheetQueryDetailMaxResp objData) {
        // Only the first order of the detail response is used, and its identifying fields fill the
        // second request.
        RepairOrderDB order = objData.getTtRepairOrder().get(0).getBean();
        Map<String, Object> params = new HashMap<>();
        params.put("VIN", order.getVin());
        params.put("LICENSE", order.getLicense());
        params.put("ENGINE_NO", order.getEngineNo());
        params.put("OWNER_NO", order.getOwnerNo());
        params.put("RO_NO", order.getRoNo());
        params.put("BRAND", order.getBrand());
        params.put("SERIES", order.getSeries());
        params.put("MODEL", order.getModel());
        // Fields with no value here are sent as empty strings, and BEGIN_MILEAGE and BALANCE_TAG
        // are fixed at "0". REPAIR_ORDER_TAG reuses the order's repair type.
        params.put("VEHICLE_TYPE_CODE", "");
        params.put("WRT_BEGIN_DATE", "");
        params.put("REPAIR_ORDER_TAG", order.getRepairType());
        params.put("BEGIN_MILEAGE", "0");
        params.put("OPEN_DAYS", "");
        params.put("BALANCE_TAG", "0");
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        // BaseResponse.class serves as the Type because Class implements Type. The raw json is
        // still needed, since the notices are read from it rather than from rspn.
        WorkOrderImpl.getInstance().queryAllMon(params, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse rspn, String json) {
                if (rspn.isCorrect()) {
                    // Notices are found in the raw text. When MSG is present, each parsed entry
                    // becomes a numbered line, so two entries A and B give "(1)  A\n(2)  B\n".
                    if (Tools.isHas(json, "MSG")) {
                        List<String> result = parseDebtInfo(json);
                        String content = "";
                        for (int i = 0; i < result.size(); i++) {
                            content += "(" + (i + 1) + ")  " + result.get(i) + "\n";
                        }
                        // Passing objData means that confirming the notices still returns the
                        // detail to the caller.
                        showDialog(content, objData);
                    } else {
                        // With no notices, the detail goes back to the caller at once.
                        goToBackOnData(objData);
                    }
                } else {
                    // A failure only shows the server message; no dialog opens and the screen
                    // stays open.
                    Tools.show(rspn.getErrmsg());
                }
            }
        }, BaseResponse.class, dialog);
    }

    private void goToBackOnData(ReceptionSheetQueryDetailMaxResp objData) {
        // Stores the response object itself, not JSON text like the value onCreate reads.
        TempData.getInstace().tempSave("data_key", objData);
        // Reuses the launching intent and puts the key name in it under "data", so the caller can
        // find the object in TempData.
        Intent intent = getIntent();
        intent.putExtra("data", "data_key");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The OK button always dismisses the dialog and returns objData to the caller when objData
     * is not null.
     */
    private void showDialog(String content, final ReceptionSheetQueryDetailMaxResp objData) {
        mDialog = new MaterialDialog(this)
                .setTitle("系统提示")
                .setMessage(content)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        if (objData != null) {
                            goToBackOnData(objData);
                        }
                    }
                })
                .show();
    }

    private List<String> parseDebtInfo(String json) {
        List<String> datas = new ArrayList<>();
        JSONArray jArr;
        try {
            // Tools.getNeedStr pulls out the MSG value, which must parse as a JSON array of
            // objects that each have an sRtn string.
            jArr = new JSONArray(Tools.getNeedStr(json, "MSG"));
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject obj = jArr.getJSONObject(i);
                //解析约定的格式：原MSG字段格式如下
                //[{"sRtn":"<MSG><INFO>车辆欠费！</INFO></MSG>"},{"sRtn":"<MSG><INFO>超过合同服务期限！</INFO></MSG>"}]
                datas.add(obj.getString("sRtn").replace("<MSG><INFO>", "").replace("</INFO></MSG>", ""));
            }
        } catch (JSONException e) {
            // If parsing fails, the error is printed and the entries collected so far are still
            // returned. There may be none, which gives an empty dialog message.
            e.printStackTrace();
        }
        return datas;
    }
}

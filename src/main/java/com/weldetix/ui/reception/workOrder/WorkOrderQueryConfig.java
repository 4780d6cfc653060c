/*
 * Builds the work-order search form and runs its query. createConfig parses the init JSON for the
 * employee list, lays out the receptionist, plate, order number, serial code, state and
 * major-customer fields, and wires the save button to query. query reads the chosen values through
 * the adapter, maps them to request keys and calls WorkOrderImpl with a progress dialog. A
 * non-empty result is placed in TempData under "data_key" and WorkOrderActivity is started with
 * request code 512. When data comes back under 512, its "data" string is returned to this form's
 * caller with result code 512 and the form closes.
 */
package com.weldetix.ui.reception.workOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.response.ReceptionCancelSubmitInitResp;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WorkOrderQueryConfig extends BaseConfig {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static WorkOrderQueryConfig mInstance;

    public static WorkOrderQueryConfig getInstance() {
        if (mInstance == null) {
            mInstance = new WorkOrderQueryConfig();
        }
        return mInstance;
    }


    public InputListItemActivity.InputListItemActivityParams createConfig(String data) {
        // The null check on resp below also covers an input that parses to nothing, so the form
        // still builds with just the blank receptionist choice.
        ReceptionCancelSubmitInitResp resp = MyGson.getGson().fromJson(data, ReceptionCancelSubmitInitResp.class);


        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> inputListItems = new ArrayList<InputListItem>();

        addItem(new InputListItem(11, "", "工单查询"), inputListItems);

        InputParamList list1 = new InputParamList();
        // Blank first entry lets the receptionist list show no choice at position 0.
        list1.add(new InputParamListItem(" ", ""));

        if (resp != null && resp.getTmEmployee() != null && resp.getTmEmployee().size() > 0) {
            for (int i = 0; i < resp.getTmEmployee().size(); i++) {
                // Each employee wrapper's bean supplies the option key (employee number) and its
                // shown text (name).
                EmployeeDB employeeDB = resp.getTmEmployee().get(i).getBean();
                list1.add(new InputParamListItem(employeeDB.getEmployeeNo(), employeeDB.employeeName));
            }
        }

        // -----接待员-----
        String employeeNo = SharedPreferencesUtils.getValue("loginName");
        InputListItem receptionistItem = new InputListItem(5, "receptionist", "接待员", list1).setCanClear(false);

        // Preselects the option whose key equals the stored "loginName", so the logged-in user is
        // the default receptionist; if no key matches, nothing from the employees is picked.
        receptionistItem.setSelectedByKeys(new String[]{employeeNo});
        addItem(receptionistItem, inputListItems);


        addItem(new InputListItem(1, "license", "车牌号")
                .add(new SpaceChecker("车牌号")), inputListItems);


        addItem(new InputListItem(1, "workNo", "工单号"), inputListItems);

        addItem(new InputListItem(1, "xulieNo", "序列码")
                .add(new NotChineseChecker())
                .add(new SpaceChecker("序列码")), inputListItems);


        // State options; their keys are sent as COMPLETESTATUS. "已提交" shares the blank key " ", so
        // query tells it apart only by its shown text.
        InputParamList paramList1 = new InputParamList();
        paramList1.add(new InputParamListItem(" ", ""));
        paramList1.add(new InputParamListItem("0", "未派工"));
        paramList1.add(new InputParamListItem("-9", "在修"));
        paramList1.add(new InputParamListItem("1", "已竣工"));
        paramList1.add(new InputParamListItem(" ", "已提交"));

        // Position 0 is the blank entry, so by default no state filter is applied.
        addItem(new InputListItem(5, "state", "状态", paramList1).setCanClear(false)
                .setSelectedByPositions(0), inputListItems);


        InputParamList paramList2 = new InputParamList();
        paramList2.add(new InputParamListItem(" ", ""));
        paramList2.add(new InputParamListItem("1", "是"));
        paramList2.add(new InputParamListItem("0", "否"));

        // Same blank-first default as the state list: no major-customer filter until the user
        // picks one.
        addItem(new InputListItem(5, "isVip", "大客户", paramList2).setCanClear(false)
                .setSelectedByPositions(0), inputListItems);


        params.setTitle("工单查询");
        params.setSaveBtnTitle("查询");
        params.setInputListItems(inputListItems);


        // 大写自动转换
        InputListDataUtils.setTextAndMextUppcase(inputListItems, "isVip", "state", "receptionist", "");


        //  点击事件层处理
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                // Only the save button's key triggers work here; changes to other fields are
                // ignored.
                String key = inputListItem.getKey();
                switch (key) {
                    case "btn_save":

                        query(adapter);

                        break;
                }
            }
        });

        params.setOnActivityResultListener(new InputListItemActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter adapter) {
                switch (requestCode) {
                    // 512 matches the request code query uses when it starts WorkOrderActivity.
                    case 512:
                        // With no returned intent the form stays open.
                        if (data != null) {
                            String result = data.getStringExtra("data");
                            Intent intent = new Intent(activity, CustomerReceptionActivity.class);
                            intent.putExtra("data", result);
                            activity.setResult(512, intent);
                            activity.finish();
                        }
                        break;
                }

            }
        });
        return params;
    }

    private void query(final InputListAdapter adapter) {

        final Map<String, Object> params = new HashMap<>();


        String receptionist = adapter.getInputListDataByKey("receptionist").getOneSelectedKey();

        String state = adapter.getInputListDataByKey("state").getOneSelectedKey();
        // The shown text is read as well as the key because the keys alone cannot separate the
        // blank choice from "已提交".
        String stateTxt = adapter.getInputListDataByKey("state").getOneSelectedText();
        // Text is null when nothing is selected; defaulting it keeps the trim and the comparisons
        // below from failing.
        if (stateTxt == null) stateTxt = "";
        stateTxt = stateTxt.trim();

        // 未提交的状态对应 "0"，已提交对应 "1"
        String txt_0 = "";
        String txt_1 = "";
        String txt_2 = "";
        String txt_3 = "";   //已提交

        // Worked cases: "未派工", "在修" or "已竣工" gives SUBMITSTATUS "0", "已提交" gives "1", and the
        // blank choice gives "".
        if (stateTxt.equals("未派工")) txt_0 = "0";
        if (stateTxt.equals("在修")) txt_0 = "0";
        if (stateTxt.equals("已竣工")) txt_0 = "0";
        if (stateTxt.equals("已提交")) txt_3 = "1";
        String net_stete = txt_0 + txt_1 + txt_2 + txt_3;

        String isVip = adapter.getInputListDataByKey("isVip").getOneSelectedKey();


        // Null selections become "" and keys are trimmed, so the blank " " options send an empty
        // filter.
        params.put("SERVICE_ADVISOR", receptionist == null ? "" : receptionist.trim());
        // The three text fields go through as typed.
        params.put("LICENSE", adapter.getInputListDataByKey("license").getText());
        params.put("RO_NO", adapter.getInputListDataByKey("workNo").getText());
        params.put("SEQUENCE_NO", adapter.getInputListDataByKey("xulieNo").getText());
        params.put("COMPLETESTATUS", state == null ? "" : state.trim());
        params.put("SUBMITSTATUS", net_stete);
        params.put("IS_AS_VIP", isVip == null ? "" : isVip.trim());


        // The dialog is handed to queryWorkOrder along with the callback rather than being shown
        // or dismissed here.
        Dialog progressDialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");


        WorkOrderImpl.getInstance().queryWorkOrder(params, new OnCallback() {
            @Override
            public void callback(Object object, String json_text) {
                // The callback object is cast straight to BaseResponse; isCorrect decides between
                // handling the results and showing errmsg.
                BaseResponse baseResponse = (BaseResponse) object;
                if (baseResponse.isCorrect()) {

                    // A correct response with empty JSON counts as no results and shows a message
                    // instead of opening the list.
                    if (StringUtils.isNotEmpty(json_text)) {
                        Intent intent = new Intent(adapter.getContext(), WorkOrderActivity.class);


                        // The JSON goes to WorkOrderActivity through TempData under "data_key",
                        // not as an intent extra. Starting for result with 512 routes its reply to
                        // onActivityResult above, and the context must be an Activity for the
                        // cast.
                        TempData.getInstace().tempSave("data_key", json_text);
                        ((Activity) adapter.getContext()).startActivityForResult(intent, 512);
                    } else {

                        Tools.show("暂无数据");
                    }

                } else {

                    Tools.show(baseResponse.getErrmsg());
                }
            }
        }, progressDialog);
    }
}

/*
 * Builds the settings for a query form of vehicles awaiting settlement, and runs that query.
 * createConfig defines order-number and plate inputs plus two pickers offering blank, 1 or 0, sets
 * the title and button text, and wires two listeners. The btn_save key triggers query, which sends
 * the filters through BalanceReceptionImpl; a non-empty ttRepairOrder result opens
 * BalanceOrderActivity with request code 512. When that activity returns data under 512, the
 * result listener forwards its "data" extra to the caller with result code 512 and finishes.
 */
package com.weldetix.ui.reception.balanceReception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.response.ReceptionCancelSubmitQueryResp;
import com.weldetix.ui.balance.BalanceOrderActivity;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BalanceOrderQueryConfig extends BaseConfig {

    private static BalanceOrderQueryConfig mInstance;

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static BalanceOrderQueryConfig getInstance() {
        if (mInstance == null) {
            mInstance = new BalanceOrderQueryConfig();
        }
        return mInstance;
    }

    public InputListItemActivity.InputListItemActivityParams createConfig(String jsonData) {
        ReceptionCancelSubmitQueryResp receptionCancelSubmitQueryResp = MyGson.getGson().fromJson(jsonData, ReceptionCancelSubmitQueryResp.class);
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> inputListItems = new ArrayList<InputListItem>();
        // The keys roNo, license, yuPrint and isVip are the ones query() later reads back from the
        // adapter.
        addItem(new InputListItem(1, "roNo", "工单号"), inputListItems);
        addItem(new InputListItem(1, "license", "车牌号"), inputListItems);

        InputParamList yuPrintData = new InputParamList();
        // The first entry has the key " " and an empty label and is preselected. query() trims it
        // to "", so by default an empty string is sent for this filter.
        yuPrintData.add(new InputParamListItem(" ", ""));
        yuPrintData.add(new InputParamListItem("1", "是"));
        yuPrintData.add(new InputParamListItem("0", "否"));
        addItem(new InputListItem(5, "yuPrint", "预打印", yuPrintData).setSelectedByPositions(0), inputListItems);

        InputParamList isVipData = new InputParamList();
        isVipData.add(new InputParamListItem(" ", ""));
        isVipData.add(new InputParamListItem("1", "是"));
        isVipData.add(new InputParamListItem("0", "否"));
        addItem(new InputListItem(5, "isVip", "大客户", isVipData).setSelectedByPositions(0), inputListItems);

        params.setTitle("待结算车辆");
        params.setSaveBtnTitle("查询");
        params.setInputListItems(inputListItems);


        InputListDataUtils.setTextAndMextUppcase(inputListItems,"");//设置字母大写

        // Only the btn_save key acts; changes to any other key are ignored.
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter, InputListViewHolder inputListViewHolder, Context context) {
                String key = inputListItem.getKey();
                switch (key) {
                    case "btn_save":
                        query(inputListAdapter);
                        break;
                }
            }
        });
        params.setOnActivityResultListener(new InputListItemActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter inputListAdapter) {
                // 512 matches the request code that query() uses for BalanceOrderActivity. When
                // data is null, this screen stays open.
                if (requestCode == 512 && data != null) {
                    String jsonData = data.getStringExtra("data");
                    Intent intent = new Intent(activity, CustomerReceptionActivity.class);
                    intent.putExtra("data", jsonData);
                    activity.setResult(512, intent);
                    activity.finish();
                }
            }
        });
        return params;
    }

    /**
     * Reads the text inputs and the single selected key of each picker, and maps a null key to "".
     * The progress dialog is handed to BalanceReceptionImpl together with the callback.
     */
    private void query(final InputListAdapter inputListAdapter) {
        Map<String, Object> params = new HashMap<String, Object>();
        String yuPrintValue = inputListAdapter.getInputListDataByKey("yuPrint").getOneSelectedKey();
        String isVipValue = inputListAdapter.getInputListDataByKey("isVip").getOneSelectedKey();
        params.put("action", "Reception_CancelSubmitQuery");
        params.put("RO_NO", inputListAdapter.getInputListDataByKey("roNo").getText());
        params.put("IS_AS_VIP", isVipValue == null ? "" : isVipValue.trim());
        params.put("LICENSE", inputListAdapter.getInputListDataByKey("license").getText());
        params.put("IS_PRE_PRINT", yuPrintValue == null ? "" : yuPrintValue.trim());
        params.put("LICENSE", inputListAdapter.getInputListDataByKey("license").getText());
        Dialog dialog = DialogUtils.createProgressDialog(inputListAdapter.getContext(), "正在加载,请稍后 ..");
        BalanceReceptionImpl.getInstance().receptionCancelSubmitQuery(params, new OnCallback() {
            @Override
            public void callback(Object object, String data) {
                // On an error response, errmsg is shown. On success, the raw JSON is parsed only
                // to check ttRepairOrder; a null or empty list shows a message, and otherwise the
                // same raw JSON is passed on unchanged under jsonData.
                BaseResponse baseResponse = (BaseResponse) object;
                if (baseResponse.isCorrect()) {
                    ReceptionCancelSubmitQueryResp receptionCancelSubmitQueryResp = MyGson.getGson().fromJson(data, ReceptionCancelSubmitQueryResp.class);
                    if (receptionCancelSubmitQueryResp.getTtRepairOrder() != null && receptionCancelSubmitQueryResp.getTtRepairOrder().size() > 0) {
                        Intent intent = new Intent(inputListAdapter.getContext(), BalanceOrderActivity.class);
                        intent.putExtra("jsonData", data);
                        ((Activity) inputListAdapter.getContext()).startActivityForResult(intent, 512);
                    } else {
                        Tools.show("暂无数据！");
                    }
                } else {
                    Tools.show(baseResponse.getErrmsg());
                }
            }
        }, dialog);
    }
}

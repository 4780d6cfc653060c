/*
 * Builds the input form for querying part master data and runs that query when the form's button
 * is pressed. createConfig assembles four text fields, two dropdowns and a query button, and
 * registers buttonClickedListener on the returned params. The listener reads the fields back by
 * key, rejects a query with every value empty, packs the values into a request map and hands it to
 * queryOrder. queryOrder calls BalanceReceptionImpl and, on a non-empty result, opens
 * PartMainMangeActivity with both the request map and the response.
 */
package com.weldetix.ui.balance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.PartsMainPartQueryResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PartMainMangerConfig extends BaseConfig {
    /**
     * Shared instance, created lazily by getInstance, so every form built from it uses the same
     * listener object.
     */
    private static PartMainMangerConfig mInstance;

    /**
     * The same strings name the form items in createConfig and look them up in the listener, so a
     * key changed on one side alone no longer matches the other.
     */
    private static final String sPartCode = "partCode";
    private static final String sPartName = "partName";
    private static final String sCheXing = "cheXing";
    private static final String sReplacePart = "replacePart";
    private static final String sTingYong = "tingYong";
    private static final String sPartSeries = "partSeries";
    private static final String sButtonCX = "buttonCX";
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PartMainMangerConfig getInstance() {
        if (mInstance == null) {
            mInstance = new PartMainMangerConfig();
        }
        return mInstance;
    }


    /**
     * One listener serves the whole form; only a click on the item keyed sButtonCX starts a query,
     * and clicks on any other item do nothing.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder,
                                    InputListAdapter inputListAdapter, final Context context) {
            if (inputListItem.getKey().equals(sButtonCX)) {    // 查询按钮
                String partCode = inputListAdapter.getInputListDataByKey(sPartCode).getText();
                String partName = inputListAdapter.getInputListDataByKey(sPartName).getText();
                String cheXing = inputListAdapter.getInputListDataByKey(sCheXing).getText();
                String replacePart = inputListAdapter.getInputListDataByKey(sReplacePart).getText();
                // The dropdowns are read through their selected key rather than their text, and
                // that key can be null, hence the null checks below.
                String tingYong = inputListAdapter.getInputListDataByKey(sTingYong).getOneSelectedKey();
                String partSeries = inputListAdapter.getInputListDataByKey(sPartSeries).getOneSelectedKey();
                // Trimming turns the single-space key of the blank first option into an empty
                // string, so choosing that option counts as no condition in the check and is sent
                // as empty.
                if (tingYong != null) tingYong = tingYong.trim();
                if (partSeries != null) partSeries = partSeries.trim();

                // 验证查询数据
                if (StringUtils.isEmpty(partCode) && StringUtils.isEmpty(partName) && StringUtils.isEmpty(cheXing) && StringUtils.isEmpty(replacePart) && StringUtils.isEmpty(tingYong) && StringUtils.isEmpty(partSeries)) {
                    // Reached only when all six values are empty, e.g. every text field left blank
                    // and the blank option chosen in both dropdowns; the alert is shown and no
                    // request is made.
                    Tools.showAlertDialog(context, "查询条件不可为空");
                    return;
                }


                // Every field goes into the map even when empty; the paging fields are put as
                // Integer values, with PAGE_ROWS set to 10.
                Map<String, Object> params = new HashMap<>();
                params.put("PAGE_INDEX", 0);
                params.put("RECORD_COUNT", 0);
                params.put("PAGE_ROWS", 10);
                params.put("PART_NO", partCode);
                params.put("PART_NAME", partName);
                params.put("MODEL", cheXing);
                params.put("OPTION_NO", replacePart);
                params.put("STATUS", tingYong);
                params.put("PART_SERIES", partSeries);
                queryOrder(params, context);

            }
        }
    };

    /**
     * Builds a fresh item list on every call, so each form starts from the defaults below; the
     * returned params carry the items, the title and the shared listener.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> items = new ArrayList<>();


        // Only the partCode field gets a NotChineseChecker; the other text fields accept any
        // input.
        this.<InputListItem>addItem(new InputListItem(1, sPartCode, "配件代码").add(new NotChineseChecker()), items);
        this.<InputListItem>addItem(new InputListItem(1, sPartName, "配件名称"), items);
        this.<InputListItem>addItem(new InputListItem(1, sCheXing, "车型"),items);
        this.<InputListItem>addItem(new InputListItem(1, sReplacePart, "替代配件"),items);


        //增加下拉列表
        InputParamList tingYong = new InputParamList();
        // The blank option's key is a single space, not an empty string; the listener trims it
        // before using it.
        tingYong.add(new InputParamListItem(" ", ""));    // 第一个选项可以设置为空，对应一种清空的情况
        tingYong.add(new InputParamListItem("0", "未停用"));
        tingYong.add(new InputParamListItem("1", "已停用"));
        // Starts with position 1 selected and clearing turned off, whereas the sPartSeries
        // dropdown below starts at position 0.
        this.<InputListItem>addItem(new InputListItem(5, sTingYong, "停用", tingYong)
                .setSelectedByPositions(1).setCanClear(false), items);


        //配件车系
        InputParamList vehicleClassificationCode = new InputParamList();
        vehicleClassificationCode.add(new InputParamListItem(" ", ""));    // 第一个选项可以设置为空，对应一种清空的情况
        vehicleClassificationCode.add(new InputParamListItem("V", "V80专用件"));
        vehicleClassificationCode.add(new InputParamListItem("G", "G10专用件"));
        vehicleClassificationCode.add(new InputParamListItem("VG", "V80 G10共用件"));
        this.<InputListItem>addItem(new InputListItem(5, sPartSeries, "配件车系", vehicleClassificationCode)
                .setSelectedByPositions(0).setCanClear(false), items);


        // Runs on the items collected so far, before the query button is added, so the button item
        // is not passed to it.
        InputListDataUtils.setTextAndMextUppcase(items,"");// 设置文字大写

        this.<InputListItem>addItem(new InputListItem(13, sButtonCX, "查询"), items);
        params.setInputListItems(items);
        params.setTitle("SMCV配件主数据管理");
        params.setOnButtonClickedListener(buttonClickedListener);
        return params;
    }




    /**
     * 查询配件主数据
     */
    private void queryOrder(final Map<String, Object> params, final Context context) {
        // The dialog is created here and handed to the query call together with the response
        // class.
        Dialog progressDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        BalanceReceptionImpl.getInstance().partsMainPartQuery(params, new OnCallback<PartsMainPartQueryResp>() {
            @Override
            public void callback(PartsMainPartQueryResp data, String msg) {
                if (data.isCorrect()) {// 获取数据成功
                    // A successful reply with a null or empty part list is shown as no data rather
                    // than treated as an error.
                    if (data.getTmMainPart1() != null && data.getTmMainPart1().size() > 0) {// 获取数据成功
                        Intent intent = new Intent(context, PartMainMangeActivity.class);
                        // The request map goes into the intent unchanged under "params"; HashMap
                        // implements Serializable, so the cast holds.
                        intent.putExtra("params", (Serializable) params);
                        intent.putExtra("orders", data);
                        context.startActivity(intent);
                    } else {// 未获取到数据
                        Tools.show("暂无数据");
                    }

                } else {// 获取数据失败
                    // On failure the response's own error message is shown as is.
                    Tools.show(data.getErrmsg());
                }
            }
        }, PartsMainPartQueryResp.class, progressDialog);
    }

    
}

/*
 * Builds the part stock query form from storage and model lookup data, and runs a stock query when
 * the form's button is pressed. createConfig takes a StorageQueryResp whose storage list fills the
 * sStorCode dropdown, and a JSON string that is parsed into the model list for the sCheXing
 * dropdown. The registered listener reads all seven fields back by key, requires at least one of
 * four of them, turns blank selections into empty strings and passes a request map to queryOrder.
 * queryOrder calls BalanceReceptionImpl and, when stock rows come back, opens
 * PartsMangerListActivity with the request map and the response.
 */
package com.weldetix.ui.balance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.PartModelTypeQueryResp;
import com.weldetix.model.response.PartsStockQueryStockResp;
import com.weldetix.model.response.StorageQueryResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.MyGson;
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

/**
 * 描述:  配件库存管理
 */
public class PartsMangerConfig extends BaseConfig {
    /**
     * Shared instance, created lazily by getInstance, so every form built from it uses the same
     * listener object.
     */
    private static PartsMangerConfig mInstance;
    /**
     * The same strings name the form items in createConfig and look them up in the listener, so a
     * key changed on one side alone no longer matches the other.
     */
    private static final String sStorCode = "storCode";
    private static final String sKuWei = "kuWei";
    private static final String sLeiBie = "leiBie";
    private static final String sPartCode = "partCode";
    private static final String sPinYinCode = "pinYinCode";
    private static final String sPartName = "partName";
    private static final String sCheXing = "cheXing";
    private static final String sQueryBtn = "queryBtn";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PartsMangerConfig getInstance() {
        if (mInstance == null) {
            mInstance = new PartsMangerConfig();
        }
        return mInstance;
    }

    /**
     * Only a click on the item keyed sQueryBtn starts a query; clicks on any other item do
     * nothing.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder,
                                    InputListAdapter inputListAdapter, final Context context) {
            if (inputListItem.getKey().equals(sQueryBtn)) {    // 查询按钮
                // Both dropdowns are read by their selected key, and their blank first option
                // yields a single space rather than an empty string.
                String storCode = inputListAdapter.<InputParamList>getInputListDataByKey(sStorCode).getOneSelectedKey(); // 获取已选项
                String kuWei = inputListAdapter.getInputListDataByKey(sKuWei).getText();
                String leiBie = inputListAdapter.getInputListDataByKey(sLeiBie).getText();
                String partCode = inputListAdapter.getInputListDataByKey(sPartCode).getText();
                String pinYinCode = inputListAdapter.getInputListDataByKey(sPinYinCode).getText();
                String partName = inputListAdapter.getInputListDataByKey(sPartName).getText();
                String cheXing = inputListAdapter.<InputParamList>getInputListDataByKey(sCheXing).getOneSelectedKey(); // 获取已选项

                // 验证查询数据
                if (StringUtils.isEmpty(storCode.trim())&&StringUtils.isEmpty(partCode) && StringUtils.isEmpty(pinYinCode) && StringUtils.isEmpty(cheXing.trim())) {
                    // Reached when storCode, partCode, pinYinCode and cheXing are all empty after
                    // trimming; kuWei, leiBie and partName alone never make a valid query, e.g.
                    // filling in only kuWei with both dropdowns on the blank option ends here.
                    Tools.showAlertDialog(context, "仓库号、配件代码、拼音代码、车型不能都为空");
                    return;
                }
                // The trim above only served the check, so the variables still hold the
                // single-space key; it is replaced here so an empty string is sent instead.
                if (storCode.equals(" ")){
                    storCode = "";
                }
                if (cheXing.equals(" ")){
                    cheXing = "";
                }
                // Every field goes into the map even when empty; the paging values are put as
                // Strings, e.g. PAGE_ROWS is "10".
                Map<String, Object> params = new HashMap<>();
                params.put("STORAGE_CODE", storCode);
                params.put("PART_NO", partCode);
                params.put("SPELL_CODE", pinYinCode);
                params.put("MODEL", cheXing);
                params.put("POSITION_CODE", kuWei);
                params.put("GROUP_CODE", leiBie);
                params.put("PART_NAME", partName);
                params.put("PAGE_INDEX", "0");
                params.put("PAGE_ROWS", "10" );
                params.put("RECORD_COUNT","0" );

                queryOrder(params, context);
            }
        }
    };


    /**
     * Rebuilds the whole form on every call from the two lookups. data and its storage list are
     * used without a null check, so both must be present, while a missing or empty model list only
     * leaves the sCheXing dropdown with its blank entry.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(String PartModelTypeQueryResp, StorageQueryResp data) {
        // The String parameter shares its name with the response class, so the class has to be
        // written fully qualified here to be resolved.
        PartModelTypeQueryResp partModelTypeQueryResp = MyGson.getGson().fromJson(PartModelTypeQueryResp, com.weldetix.model.response.PartModelTypeQueryResp.class);
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> items = new ArrayList<>();

        InputParamList limitType1 = new InputParamList();
        // Blank entry keyed by a single space, which the listener treats as no storage condition.
        limitType1.add(new InputParamListItem(" ", " "));    // 第一个选项可以设置为空，对应一种清空的情况
        for (int i = 0; i < data.getTmStorage().size(); i++) {
            // Each storage code serves as the key, and the label joins code and name with a
            // hyphen, e.g. code A1 and name Main give "A1-Main".
            limitType1.add(new InputParamListItem(data.getTmStorage().get(i).getBean().getStorageCode(), data.getTmStorage().get(i).getBean().getStorageCode()+"-"+data.getTmStorage().get(i).getBean().getStorageName()));
        }

        // Starts on the blank entry at position 0 with clearing turned off.
        this.<InputListItem>addItem(new InputListItem(5, sStorCode, "仓库", limitType1)
                .setSelectedByPositions(0).setCanClear(false), items);


        // The four code fields get a NotChineseChecker; partName accepts any text.
        this.<InputListItem>addItem(new InputListItem(1, sKuWei, "库位").add(new NotChineseChecker()), items);
        this.<InputListItem>addItem(new InputListItem(1, sLeiBie, "类别").add(new NotChineseChecker()), items);
        this.<InputListItem>addItem(new InputListItem(1, sPartCode, "配件代码").add(new NotChineseChecker()), items);
        this.<InputListItem>addItem(new InputListItem(1, sPinYinCode, "拼音代码").add(new NotChineseChecker()), items);
        this.<InputListItem>addItem(new InputListItem(1, sPartName, "配件名称"), items);

        InputParamList limitType = new InputParamList();
        limitType.add(new InputParamListItem(" ", " "));
        // Each model code serves as both key and label of its entry.
        if(partModelTypeQueryResp.getTmPartModel()!=null && partModelTypeQueryResp.getTmPartModel().size()>0){
            for (int i = 0; i < partModelTypeQueryResp.getTmPartModel().size(); i++) {
                limitType.add(new InputParamListItem(partModelTypeQueryResp.getTmPartModel().get(i).getBean().getPartModelCode(), partModelTypeQueryResp.getTmPartModel().get(i).getBean().getPartModelCode()));
            }
        }

        this.<InputListItem>addItem(new InputListItem(5, sCheXing, "车型", limitType)
                .setSelectedByPositions(0).setCanClear(false), items);

        this.<InputListItem>addItem(new InputListItem(13, sQueryBtn, "查询"), items);
        // Unlike the order in PartMainMangerConfig, this runs after the query button is added, so
        // the button item is in the list passed to it.
        InputListDataUtils.setTextAndMextUppcase(items,"");// 设置文字大写
        params.setInputListItems(items);
        params.setTitle("配件库存管理");
        params.setOnButtonClickedListener(buttonClickedListener);
        return params;
    }

    /**
     * 查询配件库存
     */
    private void queryOrder(final Map<String, Object> params, final Context context) {
        // The dialog is created here and handed to the query call together with the response
        // class.
        Dialog progressDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        BalanceReceptionImpl.getInstance().partsStockQueryStock(params, new OnCallback<PartsStockQueryStockResp>() {
            @Override
            public void callback(PartsStockQueryStockResp data, String msg) {
                if (data.isCorrect()) {// 获取数据成功
                    // A successful reply with a null or empty stock list is shown as no data
                    // rather than treated as an error.
                    if (data.getTmPartStock()!=null && data.getTmPartStock().size()>0){// 获取数据成功
                        Intent intent = new Intent(context, PartsMangerListActivity.class);
                        // The request map goes into the intent unchanged under "params"; HashMap
                        // implements Serializable, so the cast holds.
                        intent.putExtra("params", (Serializable) params);
                        intent.putExtra("orders", data);
                        context.startActivity(intent);
                    }else {// 未获取到数据
                        Tools.show("暂无数据");
                    }

                } else {// 获取数据失败
                    // A null or empty error message is replaced by a fixed fallback text, so the
                    // message shown is never blank.
                    Tools.show(TextUtils.isEmpty(data.getErrmsg())?"未知错误":data.getErrmsg());
                }
            }
        }, PartsStockQueryStockResp.class, progressDialog);
    }



}

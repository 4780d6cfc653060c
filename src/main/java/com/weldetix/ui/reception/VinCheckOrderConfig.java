/*
 * Builds the parameter set for a vehicle lookup form shown by InputListItemActivity, with license
 * and VIN fields, an add-vehicle button and a query save button. A query or the add-vehicle button
 * puts a response in TempData under "data_key" and starts CarNumberSelActivity with request code
 * 256. When that screen returns, the result listener repackages its extras for
 * CustomerReceptionActivity, sets them as this screen's result with code 256 and finishes. One
 * shared instance is kept, so mBundle holds the extras of the latest returned result.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.response.ReceptionSheetQueryVehicleResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;

public class VinCheckOrderConfig extends BaseConfig {
    private static final String sLicense = "license";
    private static final String sVIN = "VIN";
    private static final String sBtn_xinZeng = "btn_xinZeng";

    private static VinCheckOrderConfig mInstance;

    /**
     * Created on first use. The same instance, with its mBundle, is reused by every
     * later createConfig call.
     */
    public static VinCheckOrderConfig getInstance() {
        if (mInstance == null)
            mInstance = new VinCheckOrderConfig();
        return mInstance;
    }

    /**
     * Replaced on every matching result with the returning intent's extras; because the instance
     * is shared, its value outlives any single form.
     */
    Bundle mBundle = new Bundle();
    /**
     * Each call builds a fresh item list and fresh listeners, so params from earlier calls share
     * no items.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(Activity activity) {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();
        //车牌号
        addItem(new InputListItem(1, sLicense, "车牌号").add(new SpaceChecker("车牌号")), list);
        //VIN
        addItem(new InputListItem(1, sVIN, "VIN"), list);
        //新增车辆按钮
        addItem(new InputListItem(13, sBtn_xinZeng, "新增车辆"), list);

        params.setInputListItems(list);
        params.setTitle("车辆查询");
        params.setSaveBtnTitle("查询");
        params.setOnButtonClickedListener(btnClick);


        //转换大写字母
        InputListDataUtils.setTextAndMextUppcase(list, sBtn_xinZeng);

        //设置，接受新增车辆后返回的数据的回调
        params.setOnActivityResultListener(new InputListItemActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent intent, InputListAdapter mAdapter) {
                // Only request code 256 is handled, the code used by both launches of
                // CarNumberSelActivity in this class, and a null intent is ignored.
                if (requestCode == 256 && intent != null) {
                    QueryVehicleDB db = (QueryVehicleDB) intent.getSerializableExtra("vehicleDB");
                    // When the reply has no isEdit extra, the value defaults to true.
                    Boolean isEdit = intent.getBooleanExtra("isEdit", true);
                    String data = intent.getStringExtra("data");
                    mBundle = intent.getExtras();
                    Intent intent1 = new Intent(mActivity, CustomerReceptionActivity.class);
                    intent1.putExtra("isEdit", isEdit);
                    intent1.putExtra("vehicleDB", db);
                    // putExtras runs after the two single puts, so any isEdit or vehicleDB entry
                    // in mBundle replaces them; data is put last and so keeps the value read
                    // above.
                    intent1.putExtras(mBundle);
                    intent1.putExtra("data", data);

                    // Passes the repackaged intent back with result code 256 and closes the lookup
                    // screen, so the caller receives the chosen vehicle directly.
                    mActivity.setResult(256, intent1);
                    mActivity.finish();
                }
            }
        });

        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter mAdapter, InputListViewHolder holder, Context context) {
                String key = inputListItem.getKey();
                switch (key) {
                    // The save button is titled 查询; a change reported for key btn_save runs the
                    // query, and other keys are ignored.
                    case "btn_save":
                        query(mAdapter);
                        break;
                }
            }
        });

        return params;
    }

    /**
     * 查询
     */
    private void query(InputListAdapter mAdapter) {
        // A query needs at least one field: with license "ABC" and an empty VIN, the check below
        // is false and both values, the empty one included, are sent.
        String license = mAdapter.getInputListDataByKey(sLicense).getText();
        String VIN = mAdapter.getInputListDataByKey(sVIN).getText();
        if (checkItemIsEmpty(mAdapter.getInputListDataByKey(sLicense))
                && checkItemIsEmpty(mAdapter.getInputListDataByKey(sVIN))) {
            Tools.show("请输入一个查询条件！");
            return;
        }
        Dialog dProgressDialog = DialogUtils.createProgressDialog(mAdapter.getContext(), "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().queryVehicle(license, VIN, new OnCallback<ReceptionSheetQueryVehicleResp>() {
            @Override
            public void callback(ReceptionSheetQueryVehicleResp result, String resultRaw) {
                // On success the response is parked in TempData under data_key for
                // CarNumberSelActivity; the cast requires the adapter's context to be an Activity,
                // and the reply comes back through the result listener in createConfig.
                if (result.isCorrect()) {
                    Intent intent = new Intent(mAdapter.getContext(), CarNumberSelActivity.class);
                    TempData.getInstace().tempSave("data_key", result);
                    ((Activity) mAdapter.getContext()).startActivityForResult(intent, 256);
                } else {
                    Tools.show(result.getErrmsg());
                }
            }
        }, new TypeToken<ReceptionSheetQueryVehicleResp>() {
        }.getType(), dProgressDialog);
    }

    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, InputListAdapter mAdapter, Context mActivity) {
            String key = inputListItem.getKey();
            switch (key) {
                case sBtn_xinZeng:
                    // Adding a vehicle opens the same selection screen with extra xinjian set to
                    // "1" and an empty response in TempData, so its reply takes the same 256 path
                    // as a query.
                    Intent intent = new Intent(mAdapter.getContext(), CarNumberSelActivity.class);
                    intent.putExtra("xinjian", "1");
                    TempData.getInstace().tempSave("data_key", new ReceptionSheetQueryVehicleResp());
                    ((Activity) mAdapter.getContext()).startActivityForResult(intent, 256);
                    break;
                default:
                    break;
            }
        }
    };

    private boolean checkItemIsEmpty(InputListItem inputListItem) {
        // True for both null and empty text, so a field holding only spaces counts as filled.
        return TextUtils.isEmpty(inputListItem.getText());
    }

}

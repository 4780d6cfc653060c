/*
 * Builds the form parameters for a plate-number search under the 车辆过户 title and opens the matching
 * vehicle list. createConfig collects three items from initView and sets the title. It adds an
 * init listener that hides the save button and routes the CX button to query. Each CX press first
 * clears the shared GhData store; query then checks the plate and either shows an alert or
 * launches GhVinListActivity.
 */
package com.weldetix.ui.cheliangguohu.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.cheliangguohu.GhVinListActivity;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.cheliangguohu.data.GhData;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GhQueryConfig extends BaseConfig {
    /**
     * Item keys shared between initView, which builds the items, and query, which looks the plate
     * text up by CPH; they must stay in step.
     */
    private static String YCZ = "YCZ";
    private static String CPH = "CPH";
    private static String CX = "CX";

    /**
     * Lazily created shared instance; createConfig still makes a new item list on every call.
     */
    private static GhQueryConfig mGhQueryConfig = null;

    public static GhQueryConfig getInstance() {
        if (mGhQueryConfig == null) {
            mGhQueryConfig = new GhQueryConfig();
        }
        return mGhQueryConfig;
    }

    public InputListItemActivity.InputListItemActivityParams createConfig() {
        List<InputListItem> list =  new ArrayList<InputListItem>();

        InputListItemActivity.InputListItemActivityParams params =  new InputListItemActivity.InputListItemActivityParams();

        // 数据源
        initView(list);
        //设置文本和文本提示所有字母大写
        InputListDataUtils.setTextAndMextUppcase(list,YCZ,CX);
        // 适配器设置数据源
        params.setInputListItems(list);
        // 设置title
        params.setTitle("车辆过户");
        // 设置初始化监听
        params.setInitDataListener(generateInitDataListener());
        // 设置按钮点击监听
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem item, InputListViewHolder holder,
                                        InputListAdapter adapter, Context context) {
                String key = item.getKey();
                switch (key) {
                    case "CX":
                        // GhData is cleared before query checks the input, so it is emptied even
                        // when the plate is blank and only the alert appears.
                        GhData.getInstance().clear();
                        query(adapter, context);
                        break;
                }
            }
        });

        return params;
    }


    /**
     * 初始化监听
     */
    public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener(){
        // The listener casts the context to InputListItemActivity, so it only works inside that
        // activity. It disables and hides btn_save when present, so searching through CX is the
        // only way forward.
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item,
                                               InputListAdapter adapter, InputListViewHolder holder,
                                               Context context) {
                InputListItemActivity activity =  (InputListItemActivity) context;
                Button btnSave = (Button) activity
                        .findViewById(R.id.btn_save);
                if (btnSave != null) {
                    btnSave.setEnabled(false);
                    btnSave.setVisibility(View.INVISIBLE);
                }
            }
        };
    }


    /**
     * If the plate text read under CPH is empty, an alert is shown and nothing starts. Otherwise
     * the screen is added to ActivityList, which needs an Activity context, and GhVinListActivity
     * receives the plate under the extra LICENSE.
     */
    private void query(final InputListAdapter adapter, Context context) {
        String license = Tools.getStringStr0(adapter.getInputListDataByKey(CPH).getText());
        if(TextUtils.isEmpty(license)){
            Tools.showAlertDialog(context,"请输入车牌号！");
        }else {
            ActivityList.getInstance().activities.add((Activity)context);
            Intent intent = new Intent(context,GhVinListActivity.class);
            intent.putExtra("LICENSE",license);
            context.startActivity(intent);
        }
    }


    /**
     * Only the CPH item gets a length checker. YCZ and CX are the keys passed to
     * setTextAndMextUppcase, the first and last entries of the list.
     */
    private void initView(List<InputListItem> list) {
        InputListItem yczItem = new InputListItem(11, YCZ, "原车主");
        InputListItem cphItem = new InputListItem(1, CPH, "车牌号");
        cphItem.add(new LenthChecker(15));//车牌号限制15个
        InputListItem cxItem = new InputListItem(13, CX, "查询");
        list.add(yczItem);
        list.add(cphItem);
        list.add(cxItem);
    }
}

/*
 * Builds the input-form parameters for a search screen where a new owner is looked up by owner
 * number, pinyin or name, and opens the result list with what was typed. createConfig assembles
 * five items through initView and sets a title. It adds an init listener that hides the save
 * button, and a click listener that sends the CX button to query. The instance is shared, but each
 * createConfig call builds a new item list, so separate screens never share item objects.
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
import com.weldetix.ui.cheliangguohu.GhNewOwnerListActivity;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GhNewOwnerQueryConfig  extends BaseConfig {
    /**
     * Item keys: initView creates items under these constants and query reads their text back
     * through adapter.getInputListDataByKey, so a key changed in one place must still match in the
     * other.
     */
    private static String XCZ = "XCZ";
    private static String CZBH = "CZBH";

    private static String CZPY = "CZPY";

    private static String CZMC = "CZMC";

    private static String CX = "CX";

    /**
     * Held in a static field and created on the first getInstance call; every later call returns
     * that same object.
     */
    private static GhNewOwnerQueryConfig mGhQueryConfig = null;

    public static GhNewOwnerQueryConfig getInstance() {
        if (mGhQueryConfig == null) {
            mGhQueryConfig = new GhNewOwnerQueryConfig();
        }
        return mGhQueryConfig;
    }

    public InputListItemActivity.InputListItemActivityParams createConfig() {
        List<InputListItem> list =  new ArrayList<InputListItem>();

        InputListItemActivity.InputListItemActivityParams params =  new InputListItemActivity.InputListItemActivityParams();

        // 数据源
        initView(list);
        //设置文本和文本提示所有字母大写
        InputListDataUtils.setTextAndMextUppcase(list,XCZ,CX);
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
                // The case label is the literal "CX", not the CX constant, so changing that
                // constant's value would stop the button from reaching query; any other key falls
                // through and does nothing.
                switch (key) {
                    case "CX":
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
        // The returned listener ignores the changed item. It casts the context to
        // InputListItemActivity, so it must run inside that activity. It then disables and hides
        // btn_save when the layout contains one, which leaves CX as the screen's only action.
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
     * One filled field is enough to search: for example, with only the name typed, the number and
     * pinyin checks are empty but the name check is not, so the else branch runs and all three
     * values are still sent as extras.
     */
    private void query(InputListAdapter adapter, Context context) {
        String carOwnerNo = Tools.getStringStr0(adapter.getInputListDataByKey(CZBH).getText());
        String carOwnerPy = Tools.getStringStr0(adapter.getInputListDataByKey(CZPY).getText());
        String carOwnerName = Tools.getStringStr0(adapter.getInputListDataByKey(CZMC).getText());

        if(TextUtils.isEmpty(carOwnerNo) && TextUtils.isEmpty(carOwnerPy) && TextUtils.isEmpty(carOwnerName)){
            Tools.showAlertDialog(context,"请输入一个查询条件！");
        }else {
            // The current screen is registered in the shared ActivityList before the list screen
            // starts, which requires the context to be an Activity.
            ActivityList.getInstance().activities.add((Activity)context);
            Intent intent = new Intent(context,GhNewOwnerListActivity.class);
            intent.putExtra("CAR_OWNER_NO",carOwnerNo);
            intent.putExtra("CAR_OWNER_PY",carOwnerPy);
            intent.putExtra("CAR_OWNER_NAME",carOwnerName);
            context.startActivity(intent);
        }
    }


    /**
     * The order of the add calls sets the order of items in the list. Length checkers are attached
     * only to the three searchable fields; the XCZ and CX items carry no input rules.
     */
    private void initView(List<InputListItem> list) {

        InputListItem yczItem = new InputListItem(11, XCZ, "新车主");

        InputListItem czbhItem = new InputListItem(1, CZBH, "车主编号");
        //车主编号限制11个库
        czbhItem.add(new LenthChecker(11));

        InputListItem czpyItem = new InputListItem(1, CZPY, "车主拼音");
        //车主拼音限制20个
        czpyItem.add(new LenthChecker(20));

        InputListItem czmcItem = new InputListItem(1, CZMC, "车主名称");
        //车主名称限制40个
        czmcItem.add(new LenthChecker(40));

        InputListItem cxItem = new InputListItem(13, CX, "查询");


        list.add(yczItem);
        list.add(czbhItem);
        list.add(czpyItem);
        list.add(czmcItem);
        list.add(cxItem);
    }
}

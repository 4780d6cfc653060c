/*
 * Builds the parameters for an input-list screen titled as an additional-fee editor, with items
 * labelled code, name, amount, free type and remark. createConfig builds the items, passes the
 * MFLX key to InputListDataUtils.setTextAndMextUppcase, sets the title and attaches three
 * listeners. The init listener hides the save button of the host InputListItemActivity.
 */
package com.weldetix.ui.xlgj;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XiuLiGuJia_Fjxm_Edit_Config extends BaseConfig {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the same
     * listener objects.
     */
    private static XiuLiGuJia_Fjxm_Edit_Config mXiuLiGuJia_Wxxm_Edit_Config;

    private static final String DM = "DM";
    private static final String MZ = "MZ";
    private static final String JE = "JE";
    private static final String MFLX = "MFLX";
    private static final String BZ = "BZ";


    public static XiuLiGuJia_Fjxm_Edit_Config getInstance() {
        if (mXiuLiGuJia_Wxxm_Edit_Config == null) {
            mXiuLiGuJia_Wxxm_Edit_Config = new XiuLiGuJia_Fjxm_Edit_Config();

        }

        return mXiuLiGuJia_Wxxm_Edit_Config;
    }

    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams inputListItemActivityParams =
                new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> listItems = new ArrayList<>();
        initView(listItems);//初始化
        // Only the MFLX key is passed here, and initView has already added that item to listItems.
        InputListDataUtils.setTextAndMextUppcase(listItems, MFLX);
        inputListItemActivityParams.setInputListItems(
                listItems);
        inputListItemActivityParams.setOnButtonClickedListener(buttonClickedListener);
        inputListItemActivityParams.setInitDataListener(initDataListener);
        inputListItemActivityParams.setOnInputListItemChangedListener(
                itemChangedListener);
        inputListItemActivityParams.setTitle("附加费用编辑");
        return inputListItemActivityParams;
    }

    //初始化附加费用编辑界面
    private void initView(List<InputListItem> list) {

        //创建item
        InputListItem INPUT_DM = new InputListItem(1, DM,"代码");
        InputListItem INPUT_MZ = new InputListItem(1, MZ, "名称");
        InputListItem INPUT_JE = new InputListItem(1, JE,"金额");
        InputListItem XUANZE_MFLX = new InputListItem(3, MFLX, "免费类型");
        InputListItem INPUT_BZ = new InputListItem(1, BZ,"备注");


        // Items are added in the order code, name, amount, free type, remark, and none of them is
        // given a JSON key.
        list.add(INPUT_DM);
        list.add(INPUT_MZ);
        list.add(INPUT_JE);
        list.add(XUANZE_MFLX);
        list.add(INPUT_BZ);

    }

    //初始化数据
    InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem listItem, InputListAdapter listAdapter, InputListViewHolder viewHolder, Context context) {
            // The cast assumes the listener runs inside an InputListItemActivity, and any other
            // context type throws ClassCastException; the null check covers layouts that have no
            // btn_save.
            Button saveBtn = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
            if (saveBtn != null) {
                saveBtn.setVisibility(View.INVISIBLE);
            }
        }
    };

    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder viewHolder, final InputListAdapter inputListAdapter, final Context context) {
            // getKey must not return null, because a switch on a null String throws
            // NullPointerException.
            String key = inputListItem.getKey();
            switch (key) {

            }
        }
    };

    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem listItem,
                InputListAdapter listAdapter,
                InputListViewHolder viewHolder,
                Context context) {
            String key = listItem.getKey();
            switch (key) {

                default:
                    break;
            }
        }
    };
}

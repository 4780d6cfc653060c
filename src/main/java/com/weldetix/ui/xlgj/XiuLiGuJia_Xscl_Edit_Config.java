/*
 * Builds the parameter object for an InputListItemActivity screen titled 销售材料编辑, with nine
 * InputListItem rows. createConfig gets the rows from initView, passes them and the CK_DM key to
 * InputListDataUtils.setTextAndMextUppcase, then attaches the three listener fields and the title.
 * A single lazily created instance is reused, so its listener objects are shared by every params
 * object it produces.
 */
package com.weldetix.ui.xlgj;

import android.content.Context;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class XiuLiGuJia_Xscl_Edit_Config extends BaseConfig {
    private static XiuLiGuJia_Xscl_Edit_Config mXiuLiGuJia_Wxxm_Edit_Config;
    /**
     * Lazily creates the one instance on the first call and returns it on every later call.
     */
    public static XiuLiGuJia_Xscl_Edit_Config getInstance(){
        if (mXiuLiGuJia_Wxxm_Edit_Config == null){
            mXiuLiGuJia_Wxxm_Edit_Config = new XiuLiGuJia_Xscl_Edit_Config();
        }
        return mXiuLiGuJia_Wxxm_Edit_Config;
    }

    /**
     * The constant values equal the keys used for the rows in initView, so CK_DM passed below
     * refers to the 仓库代码 row.
     */
    private static final String CK_DM = "CK_DM";
    private static final String PJ_DM = "PJ_DM";
    private static final String PJ_PY = "PJ_PY";
    private static final String PJ_MC = "PJ_MC";
    private static final String SL = "SL";
    private static final String KC = "KC";
    private static final String DW = "DW";
    private static final String DJ = "DJ";
    private static final String JE = "JE";

    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> inputLists = new ArrayList<InputListItem>();

        initView(inputLists);
        // Must follow initView because the helper is given the CK_DM key of a row that initView
        // has just added.
        InputListDataUtils.setTextAndMextUppcase(inputLists,CK_DM);
        params.setInputListItems(inputLists);
        params.setOnButtonClickedListener(buttonClickedListener);
        params.setInitDataListener(initDataListener);
        params.setOnInputListItemChangedListener(itemChangedListener);
        params.setTitle("销售材料编辑");
        return params;
    }

    /*
     * 当有列表listView/NumPick数据变化时主动触发
     */
    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem mInputListItem,
                                           InputListAdapter mAdapter, InputListViewHolder mViewHolder, Context context) {
            // The key comes from initView, e.g. "SL" for the 数量 row. A String switch throws
            // NullPointerException on a null key.
            String keyString = mInputListItem.getKey();
            switch (keyString) {
                case "btn_save" :

                    break;
                default:
                    break;
            }

        }
    };

    /*
     * item中button触发
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem mInputListItem,
                                    InputListViewHolder mViewHolder, InputListAdapter mAdapter, Context context) {
            // Branches on the same row keys as the change listener and also needs a non-null key.
            String keyString = mInputListItem.getKey();
            switch (keyString) {
                default:
                    break;
            }
        }
    };

    /*
     * 初始化数据
     */
    InputListAdapter.OnInputListItemChangedListener initDataListener=new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem mInputListItem,
                                           InputListAdapter mAdapter, InputListViewHolder mViewHolder, Context context) {
        }
    };

    /**
     * Adds the nine rows in display order. The first row, 仓库代码, gets first argument 3 and the
     * others get 1. The 配件代码, 配件拼音, 库存, 单位 and 金额 rows are marked non-editable, leaving 仓库代码,
     * 配件名称, 数量 and 单价 editable.
     */
    private void initView(List<InputListItem> inputLists) {
        // Locals shadow the same-named constants. The keys come from the literals, which match the
        // constant values.
        InputListItem CK_DM = new InputListItem(3,
                "CK_DM", "仓库代码");
        InputListItem PJ_DM = new InputListItem(1,
                "PJ_DM", "配件代码").setEditable(false);
        InputListItem PJ_PY = new InputListItem(1,
                "PJ_PY", "配件拼音").setEditable(false);
        InputListItem PJ_MC = new InputListItem(1,
                "PJ_MC", "配件名称");
        InputListItem SL = new InputListItem(1,
                "SL", "数量");
        InputListItem KC = new InputListItem(1,
                "KC", "库存").setEditable(false);
        InputListItem DW = new InputListItem(1,
                "DW", "单位").setEditable(false);
        InputListItem DJ = new InputListItem(1,
                "DJ", "单价");
        InputListItem JE = new InputListItem(1,
                "JE", "金额").setEditable(false);
        // Insertion order sets the row order on screen, from 仓库代码 first to 金额 last.
        inputLists.add(CK_DM);
        inputLists.add(PJ_DM);
        inputLists.add(PJ_PY);
        inputLists.add(PJ_MC);
        inputLists.add(SL);
        inputLists.add(KC);
        inputLists.add(DW);
        inputLists.add(DJ);
        inputLists.add(JE);
    }
}

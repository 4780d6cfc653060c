/*
 * Builds the parameter object for an InputListItemActivity screen titled 维修项目编辑. createConfig
 * fills a fresh list with nine InputListItem rows via initView and hands that list and the
 * SMCV_XMDM_XZ and MFLX keys to InputListDataUtils.setTextAndMextUppcase. It then attaches the
 * three listener fields and the title. The class is a lazily created singleton, so every params
 * object it returns shares the same listener instances, while each call builds new item objects.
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

public class XiuLiGuJia_Wxxm_Edit_Config extends BaseConfig {
    private static XiuLiGuJia_Wxxm_Edit_Config mXiuLiGuJia_Wxxm_Edit_Config;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static XiuLiGuJia_Wxxm_Edit_Config getInstance(){
        if (mXiuLiGuJia_Wxxm_Edit_Config == null){
            mXiuLiGuJia_Wxxm_Edit_Config = new XiuLiGuJia_Wxxm_Edit_Config();
        }
        return mXiuLiGuJia_Wxxm_Edit_Config;
    }

    /**
     * Each key constant holds the same text as the key given to the matching InputListItem in
     * initView, so passing a constant to a helper identifies that row.
     */
    private static final String SMCV_XMDM = "SMCV_XMDM"; //SMCV项目代码

    private static final String SMCV_XMDM_XZ = "SMCV_XMDM_XZ"; //SMCV项目代码

    private static final String XGMC_PY = "XGMC_PY"; //行管名称拼音

    private static final String SMCV_XMMC = "SMCV_XMMC"; //SMCV项目名称

    private static final String HGXM_DM = "HGXM_DM"; //行管项目代码

    private static final String HGXM_MC = "HGXM_MC"; //行管项目名称

    private static final String BZ_GS = "BZ_GS"; //标准工时

    private static final String FJ_GS = "FJ_GS"; //附加工时

    private static final String MFLX = "MFLX"; //免费类型

    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> inputLists = new ArrayList<InputListItem>();
        initView(inputLists);
        // Runs after initView, so the rows keyed SMCV_XMDM_XZ and MFLX are already in the list
        // when the helper receives their keys.
        InputListDataUtils.setTextAndMextUppcase(inputLists,SMCV_XMDM_XZ,MFLX);
        params.setInputListItems(inputLists);
        params.setOnButtonClickedListener(buttonClickedListener);
        params.setInitDataListener(initDataListener);
        params.setOnInputListItemChangedListener(itemChangedListener);
        params.setTitle("维修项目编辑");
        return params;
    }

    /*
     * 当有列表listView/NumPick数据变化时主动触发
     */
    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem mInputListItem,
                                           InputListAdapter mAdapter, InputListViewHolder mViewHolder, Context context) {
            // The key is the second constructor argument from initView, e.g. "HGXM_DM". A switch
            // on a String throws NullPointerException for a null key, so every item reaching here
            // needs a key.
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
            // Same key lookup as the change listener, and the same non-null key requirement
            // applies because of the String switch.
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
     * Appends the rows in display order. Each InputListItem gets a numeric first argument, its key
     * and the label shown to the user. Only the SMCV项目名称 row is marked non-editable here.
     */
    private void initView(List<InputListItem> inputLists) {
        // These locals reuse the constant names and shadow them inside this method. The string
        // literals, not the constants, supply the keys.
        InputListItem SMCV_XMDM = new InputListItem(1,
                "SMCV_XMDM", "SMCV项目代码");
        InputListItem SMCV_XMDM_XZ = new InputListItem(13,
                "SMCV_XMDM_XZ", "SMCV项目代码");
        InputListItem XGMC_PY = new InputListItem(1,
                "XGMC_PY", "行管名称拼音");
        InputListItem SMCV_XMMC = new InputListItem(1,
                "SMCV_XMMC", "SMCV项目名称").setEditable(false);
        InputListItem HGXM_DM = new InputListItem(1,
                "HGXM_DM", "行管项目代码");
        InputListItem HGXM_MC = new InputListItem(1,
                "HGXM_MC", "行管项目名称");
        InputListItem BZ_GS = new InputListItem(1,
                "BZ_GS", "标准工时");
        InputListItem FJ_GS = new InputListItem(1,
                "FJ_GS", "附加工时");
        InputListItem MFLX = new InputListItem(3,
                "MFLX", "免费类型");
        // Insertion order fixes the on-screen order. The two SMCV项目代码 rows share a label and
        // differ only in key (SMCV_XMDM vs SMCV_XMDM_XZ) and first argument (1 vs 13).
        inputLists.add(SMCV_XMDM);
        inputLists.add(SMCV_XMDM_XZ);
        inputLists.add(XGMC_PY);
        inputLists.add(SMCV_XMMC);
        inputLists.add(HGXM_DM);
        inputLists.add(HGXM_MC);
        inputLists.add(BZ_GS);
        inputLists.add(FJ_GS);
        inputLists.add(MFLX);
    }
}

/*
 * Builds read-only rows for one management-fee item (index, code, name and amount) for an
 * InputListItemFragment. Rows are filled only from settlement data. When the static
 * WxywDataObserver.isCommit flag is true, createConfig takes the first BalanceManageDB from
 * getCommitData, or falls back to unfilled rows if any link is missing. When the flag is false, no
 * rows are added and the params carry an empty list.
 */
package com.weldetix.ui.wxyw;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @des:管理费项目
 */
public class Info_Flglf_Config extends BaseConfig {


    /**
     * Keys paired with each row's label; emptyData and commitData use the same key for each field.
     */
    private static final String DM = "DM";
    private static final String NAME = "NAME";
    private static final String JE = "JE";
    private static final String XU = "XU";


    /**
     * Single instance, created on the first getInstance call without locking.
     */
    private static Info_Flglf_Config mInstance;

    public static Info_Flglf_Config getInstance() {
        if (mInstance == null) {
            mInstance = new Info_Flglf_Config();
        }
        return mInstance;
    }

    public InputListItemFragment.InputListItemActivityParams createConfig() {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();

        ArrayList<InputListItem> mInputListItems = new ArrayList<>();


        if (WxywDataObserver.isCommit) {
            SettlementNegFareQueryDetailResp commitData = WxywDataObserver.getInstance().getCommitData();
            // A null response, a null or empty list, a null first element or a null bean each lead
            // to emptyData.
            if (commitData != null && commitData.getTtBalanceManage() != null && commitData.getTtBalanceManage().size() > 0 && commitData.getTtBalanceManage().get(0) != null && commitData.getTtBalanceManage().get(0).getBean() != null) {
                ExtBalanceManage extBalanceManage = commitData.getTtBalanceManage().get(0);
                BalanceManageDB balanceManageDB = extBalanceManage.getBean();
                commitData(mInputListItems, balanceManageDB);
            } else {
                emptyData(mInputListItems);
            }
        }

        params.setInputListItems(mInputListItems);

        return params;
    }

    private void emptyData(List<InputListItem> mInputListItems) {
        addItem(new InputListItem(1, XU, "序号").setEditable(false), mInputListItems);
        addItem(new InputListItem(1, DM, "代码").setEditable(false), mInputListItems);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false), mInputListItems);
        addItem(new InputListItem(1, JE, "金额").setEditable(false), mInputListItems);
    }


    /**
     * The index row is fixed at "1" because only element 0 of the manage list is shown; the other
     * rows come from the bean through Tools.getStringStr.
     */
    private void commitData(List<InputListItem> mInputListItems, BalanceManageDB balanceManageDB) {
        addItem(new InputListItem(1, XU, "序号").setEditable(false).setText("1"), mInputListItems);

        addItem(new InputListItem(1, DM, "代码").setEditable(false)
                .setText(Tools.getStringStr(balanceManageDB.getManageItemCode())), mInputListItems);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false)
                .setText(Tools.getStringStr(balanceManageDB.getManageItemName())), mInputListItems);

        addItem(new InputListItem(1, JE, "金额").setEditable(false)
                .setText(Tools.getStringStr(balanceManageDB.getManageItemAmount())), mInputListItems);
    }

}

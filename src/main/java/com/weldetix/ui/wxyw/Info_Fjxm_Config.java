/*
 * Builds the read-only rows that show one additional item: code, name, amount, charge mode and
 * remark, in that order, for an InputListItemFragment. createConfig reads the static
 * WxywDataObserver.isCommit flag to pick a source: the first balance add-item of the settlement
 * response, or the first RO add-item of the reception response. A matching fill method copies that
 * bean's fields into rows through BaseConfig's addItem. When the source, its list, its first
 * element or that element's bean is missing, emptyData adds the same rows with no text. The single
 * instance comes from getInstance.
 */
package com.weldetix.ui.wxyw;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceAddItem;
import com.weldetix.model.db.asc.settlement.po.BalanceAddItemDB;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.po.RoAddItemDB;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @des:附加项目
 */
public class Info_Fjxm_Config extends BaseConfig {

    private static final String XU = "XU";
    /**
     * Row keys given to each InputListItem; emptyData, zxData and commitData use the same key and
     * label for each field, so the three variants differ only in the text they set.
     */
    private static final String DM = "DM";
    private static final String NAME = "NAME";
    private static final String JE = "JE";
    private static final String MFLX = "MFLX";
    private static final String BZ = "BZ";
    /**
     * Created on the first getInstance call, with no locking, and kept in this static field from
     * then on.
     */
    private static Info_Fjxm_Config mInstance;


    public static Info_Fjxm_Config getInstance() {
        if (mInstance == null) {
            mInstance = new Info_Fjxm_Config();
        }
        return mInstance;
    }

    /**
     * Builds a new list on each call, so the rows reflect the observer's data at call time; only
     * element 0 of the chosen add-item list is read.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig() {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();

        ArrayList<InputListItem> mInputListItems = new ArrayList<>();


        if (WxywDataObserver.isCommit) {
            SettlementNegFareQueryDetailResp commitData = WxywDataObserver.getInstance().getCommitData();
            // Each link is checked in turn, so a null response, a null or empty list, a null first
            // element or a null bean falls back to emptyData instead of throwing.
            if (commitData != null && commitData.getTtBalanceAddItem() != null && commitData.getTtBalanceAddItem().size() > 0 && commitData.getTtBalanceAddItem().get(0) != null && commitData.getTtBalanceAddItem().get(0).getBean() != null) {
                ExtBalanceAddItem extBalanceAddItem = commitData.getTtBalanceAddItem().get(0);
                BalanceAddItemDB balanceAddItemDB = extBalanceAddItem.getBean();
                commitData(mInputListItems, balanceAddItemDB);
            } else {
                emptyData(mInputListItems);
            }
        } else {
            ReceptionSheetQueryDetailNoLockResp zxData = WxywDataObserver.getInstance().getZxData();
            if (zxData != null && zxData.getTtRoAddItem() != null && zxData.getTtRoAddItem().size() > 0 && zxData.getTtRoAddItem().get(0) != null && zxData.getTtRoAddItem().get(0).getBean() != null) {
                ExtRoAddItem extRoAddItem = zxData.getTtRoAddItem().get(0);
                RoAddItemDB roAddItemDB = extRoAddItem.getBean();
                zxData(mInputListItems, roAddItemDB);

            } else {
                emptyData(mInputListItems);
            }
        }


        params.setInputListItems(mInputListItems);

        return params;
    }

    /**
     * Used when no bean is available; it keeps the five labelled rows so the screen layout matches
     * the filled case.
     */
    private void emptyData(List<InputListItem> mInputListItems) {
        addItem(new InputListItem(1, DM, "代码").setEditable(false), mInputListItems);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false), mInputListItems);
        addItem(new InputListItem(1, JE, "金额").setEditable(false), mInputListItems);
        addItem(new InputListItem(1, MFLX, "免费类型").setEditable(false), mInputListItems);
        addItem(new InputListItem(1, BZ, "备注").setEditable(false), mInputListItems);
    }

    /**
     * Reception variant: each RoAddItemDB field is passed through Tools.getStringStr before it
     * becomes row text.
     */
    private void zxData(List<InputListItem> mInputListItems, RoAddItemDB roAddItemDB) {

        addItem(new InputListItem(1, DM, "代码").setEditable(false)
                .setText(Tools.getStringStr(roAddItemDB.getAddItemCode())), mInputListItems);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false)
                .setText(Tools.getStringStr(roAddItemDB.getAddItemName())), mInputListItems);
        addItem(new InputListItem(1, JE, "金额").setEditable(false)
                .setText(Tools.getStringStr(roAddItemDB.getAddItemAmount())), mInputListItems);
        addItem(new InputListItem(1, MFLX, "免费类型").setEditable(false)
                .setText(Tools.getStringStr(roAddItemDB.getChargeMode())), mInputListItems);
        addItem(new InputListItem(1, BZ, "备注").setEditable(false)
                .setText(Tools.getStringStr(roAddItemDB.getRemark())), mInputListItems);

    }

    /**
     * Settlement variant of zxData, reading the same five fields from a BalanceAddItemDB.
     */
    private void commitData(List<InputListItem> mInputListItems, BalanceAddItemDB balanceAddItemDB) {
        addItem(new InputListItem(1, DM, "代码").setEditable(false)
                .setText(Tools.getStringStr(balanceAddItemDB.getAddItemCode())), mInputListItems);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false)
                .setText(Tools.getStringStr(balanceAddItemDB.getAddItemName())), mInputListItems);
        addItem(new InputListItem(1, JE, "金额").setEditable(false)
                .setText(Tools.getStringStr(balanceAddItemDB.getAddItemAmount())), mInputListItems);
        addItem(new InputListItem(1, MFLX, "免费类型").setEditable(false)
                .setText(Tools.getStringStr(balanceAddItemDB.getChargeMode())), mInputListItems);
        addItem(new InputListItem(1, BZ, "备注").setEditable(false)
                .setText(Tools.getStringStr(balanceAddItemDB.getRemark())), mInputListItems);
    }

}

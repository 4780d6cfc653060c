/*
 * Builds a read-only form of five fields (code, name, amount, free type, remark) for the detail
 * screen. createConfig reads WxlsDataObserver's isCommit flag, which WxlsListActivity.toDate sets.
 * When the flag is true it takes the first add item of the stored settlement response; otherwise
 * it takes the first add item of the stored work order response. If the response, its list, the
 * first entry or that entry's bean is missing, the same five labelled fields are added with no
 * text.
 */
package com.weldetix.ui.reception.wxls;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceAddItem;
import com.weldetix.model.db.asc.settlement.po.BalanceAddItemDB;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.po.RoAddItemDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

public class Wxls_Fjxm_Config  extends BaseConfig{

    private static final String DM="DM";
    private static final String NAME="NAME";
    private static final String JE="JE";
    private static final String MFLX="MFLX";
    private static final String BZ="BZ";

    private static final String XU="XU";


    /**
     * Created on the first getInstance call and reused afterwards; it holds no data of its own.
     */
    private static  Wxls_Fjxm_Config mInstance ;

    public static Wxls_Fjxm_Config getInstance(){
        if(null == mInstance){
            mInstance = new Wxls_Fjxm_Config();
        }
        return mInstance;
    }

    /**
     * A new list is built on every call, so the form shows whatever the observer holds at that
     * moment.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig() {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();

        WxlsDataObserver observer = WxlsDataObserver.getInstance();
        if(observer.isCommit){
            SettlementNegFareQueryDetailResp resp = observer.getCommitData();
            // Only the first add item is shown and any later entries are ignored. For example, a
            // list of three entries fills the form from index 0 alone.
            if (resp!=null&&resp.getTtBalanceAddItem()!=null&&resp.getTtBalanceAddItem().size()>0&&resp.getTtBalanceAddItem().get(0)!=null&&resp.getTtBalanceAddItem().get(0).getBean()!=null) {
                BalanceAddItemDB db=resp.getTtBalanceAddItem().get(0).getBean();
                commitData(list,db);
            }else{
                emptyData(list);
            }
        }else{
            ReceptionSheetQueryAssignResp resp=observer.getZxData();
            // The same null and empty checks as the commit branch, applied to the work order
            // response's add item list.
            if(resp!=null&&resp.getTtRoAddItem()!=null&&resp.getTtRoAddItem().size()>0&&resp.getTtRoAddItem().get(0)!=null&&resp.getTtRoAddItem().get(0).getBean()!=null) {
                RoAddItemDB db=resp.getTtRoAddItem().get(0).getBean();
                zxData(list,db);
            }else{
                emptyData(list);
            }
        }
        params.setInputListItems(list);
        return params;
    }
    /**
     * Keeps the same keys and order as the filled versions, so the form layout stays the same when
     * no data exists.
     */
    private void emptyData(List<InputListItem> list){
        addItem(new InputListItem(1, DM, "代码").setEditable(false), list);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false), list);
        addItem(new InputListItem(1, JE, "金额").setEditable(false), list);
        addItem(new InputListItem(1, MFLX, "免费类型").setEditable(false), list);
        addItem(new InputListItem(1, BZ, "备注").setEditable(false), list);
    }
    /**
     * Maps the work order add item's code, name, amount, charge mode and remark into the five
     * fields.
     */
    private void zxData(List<InputListItem> list,RoAddItemDB db){
        addItem(new InputListItem(1, DM, "代码").setEditable(false).setText(Tools.getStringStr(db.getAddItemCode())), list);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false).setText(Tools.getStringStr(db.getAddItemName())), list);
        addItem(new InputListItem(1, JE, "金额").setEditable(false).setText(Tools.getStringStr(db.getAddItemAmount())), list);
        addItem(new InputListItem(1, MFLX, "免费类型").setEditable(false).setText(Tools.getStringStr(db.getChargeMode())), list);
        addItem(new InputListItem(1, BZ, "备注").setEditable(false).setText(Tools.getStringStr(db.getRemark())), list);
    }
    /**
     * Maps the settlement add item's fields in the same order as zxData, so both sources look
     * alike on screen.
     */
    private void commitData(List<InputListItem> list,BalanceAddItemDB db){
        addItem(new InputListItem(1, DM, "代码").setEditable(false).setText(Tools.getStringStr(db.getAddItemCode())), list);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false).setText(Tools.getStringStr(db.getAddItemName())), list);
        addItem(new InputListItem(1, JE, "金额").setEditable(false).setText(Tools.getStringStr(db.getAddItemAmount())), list);
        addItem(new InputListItem(1, MFLX, "免费类型").setEditable(false).setText(Tools.getStringStr(db.getChargeMode())), list);
        addItem(new InputListItem(1, BZ, "备注").setEditable(false).setText(Tools.getStringStr(db.getRemark())), list);

    }
}

/*
 * Builds a read-only form of four fields (sequence number, code, name, amount) from the first
 * management item of the settlement response stored on WxlsDataObserver. It reads only that
 * response, and only when the observer's isCommit flag is true. When the flag is false, no items
 * are added and the params carry an empty list.
 */
package com.weldetix.ui.reception.wxls;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.List;

public class Wxls_Flglf_Config  extends BaseConfig{

    private static final String DM="DM";
    private static final String NAME="NAME";
    private static final String JE="JE";
    private static final String XU="XU";


    private static Wxls_Flglf_Config mInstance ;

    /**
     * Created on the first call and reused afterwards; createConfig rebuilds its output from the
     * observer each time.
     */
    public static Wxls_Flglf_Config getInstance(){
        if(null == mInstance){
            mInstance = new Wxls_Flglf_Config();
        }
        return mInstance;
    }

    public InputListItemFragment.InputListItemActivityParams createConfig() {
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();

        WxlsDataObserver observer = WxlsDataObserver.getInstance();
        // There is no else branch here, so records loaded without a balance number produce an
        // empty form.
        if(observer.isCommit){
            SettlementNegFareQueryDetailResp resp = observer.getCommitData();
            // If the response, its management list, the first entry or its bean is missing, the
            // labelled fields are added without values.
            if (resp!=null&&resp.getTtBalanceManage()!=null&&resp.getTtBalanceManage().size()>0&&resp.getTtBalanceManage().get(0)!=null&&resp.getTtBalanceManage().get(0).getBean()!=null) {
                BalanceManageDB db=resp.getTtBalanceManage().get(0).getBean();
                commitData(list,db);
            }else{
                emptyData(list);
            }
        }

        params.setInputListItems(list);
        return params;
    }
    /**
     * Uses the same keys and order as commitData, so the layout does not change when there is no
     * data.
     */
    private void emptyData(List<InputListItem> list){
        addItem(new InputListItem(1, XU, "序号").setEditable(false), list);
        addItem(new InputListItem(1, DM, "代码").setEditable(false), list);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false), list);
        addItem(new InputListItem(1, JE, "金额").setEditable(false), list);
    }
    private void commitData(List<InputListItem> list,BalanceManageDB db){
        // The sequence is fixed at "1", since only the first management entry is ever shown.
        addItem(new InputListItem(1, XU, "序号").setEditable(false).setText("1"), list);
        addItem(new InputListItem(1, DM, "代码").setEditable(false).setText(Tools.getStringStr(db.getManageItemCode())), list);
        addItem(new InputListItem(1, NAME, "名称").setEditable(false).setText(Tools.getStringStr(db.getManageItemName())), list);
        addItem(new InputListItem(1, JE, "金额").setEditable(false).setText(Tools.getStringStr(db.getManageItemAmount())), list);
    }
}

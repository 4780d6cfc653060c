/*
 * Shows one additional charge item from a shared repair-data store in five labels: code, name,
 * amount, charge mode and remark. onCreateView inflates the layout and binds the labels in
 * initView, then initData reads the "tag" entry from RepairDataInstance. That tag decides which
 * stored response is read and which display method fills the labels. Both display methods use only
 * the first item of their list. When that item is missing, they reset each label to its bare
 * prefix.
 */
package com.weldetix.ui.reception.repair;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldetix.model.db.asc.settlement.po.BalanceAddItemDB;
import com.weldetix.model.reception.po.RoAddItemDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

public class RapairAddFragment extends Fragment {

    /**
     * Each of these five labels is bound in initView, and both display methods write to all five,
     * so initView must run first.
     */
    TextView mDm;

    TextView mName;

    TextView mMoney;

    TextView mFreeType;

    TextView mBeiZhu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout parameters are not applied to
        // the returned view; only the container's context is used.
        View view = View.inflate(container.getContext(),R.layout.reception_last_repair_add_item,null);
        initView(view);
        // Must come after initView, because the display methods write straight into the label
        // fields.
        initData();
        return view;
    }

    /**
     * The two tag checks are independent ifs. A tag matching neither string, or a null tag, sets
     * no text, so the labels keep whatever the layout defines.
     */
    private void initData() {
        RepairDataInstance instance = RepairDataInstance.getInstance();
        String tag = (String) instance.getKeyValue("tag");
        if(TextUtils.equals(tag,"HAVE_BALANCE_NO")){
            SettlementNegFareQueryDetailResp gasInfo = (SettlementNegFareQueryDetailResp)instance.getKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP");
            display(gasInfo);
        }

        if(TextUtils.equals(tag,"NO_BALANCE_NO")){
            ReceptionSheetQueryAssignResp gasInfo = (ReceptionSheetQueryAssignResp)instance.getKeyValue("RECEPTION_SHEET_QUERY_ASSIGN_RESP");
            displayNOBalance(gasInfo);
        }
    }

    /**
     * Reads the no-balance response, whose add-item list holds RoAddItemDB beans.
     */
    private void displayNOBalance(ReceptionSheetQueryAssignResp gasInfo) {

        RoAddItemDB roAddItemDB = null;

        // The chain stops at the first failing check: null response, null list, empty list, null
        // first element or null bean. Any of these leaves roAddItemDB null and takes the empty
        // branch. Only index 0 is ever shown, so a list of three items still displays just the
        // first.
        if(gasInfo!=null&&gasInfo.getTtRoAddItem()!=null&&!gasInfo.getTtRoAddItem().isEmpty()&&gasInfo.getTtRoAddItem().get(0)!=null&&gasInfo.getTtRoAddItem().get(0).getBean()!=null){
            roAddItemDB= gasInfo.getTtRoAddItem().get(0).getBean();
        }

        if(roAddItemDB!=null){
            mDm.setText("代码："+ Tools.getStringStr(roAddItemDB.getAddItemCode()));
            mName.setText("名称："+Tools.getStringStr(roAddItemDB.getAddItemName()));
            mMoney.setText("金额："+Tools.getStringStr(roAddItemDB.getAddItemAmount()));
            mFreeType.setText("免费类型："+Tools.getStringStr(roAddItemDB.getChargeMode()));
            mBeiZhu.setText("备注："+Tools.getStringStr(roAddItemDB.getRemark()));
        }else{
            //空数据
            mDm.setText("代码：");
            mName.setText("名称：");
            mMoney.setText("金额：");
            mFreeType.setText("免费类型：");
            mBeiZhu.setText("备注：");
        }

    }

    /**
     * Follows the same guard-then-fill steps as displayNOBalance, but reads the balance add-item
     * list from the settlement response, whose elements carry BalanceAddItemDB beans.
     */
    private void display(SettlementNegFareQueryDetailResp gasInfo) {
        BalanceAddItemDB balanceAddItemDB=null;

        if(gasInfo!=null&&gasInfo.getTtBalanceAddItem()!=null&&!gasInfo.getTtBalanceAddItem().isEmpty()&&gasInfo.getTtBalanceAddItem().get(0)!=null&&gasInfo.getTtBalanceAddItem().get(0).getBean()!=null){
            balanceAddItemDB = gasInfo.getTtBalanceAddItem().get(0).getBean();
        }

        if(balanceAddItemDB!=null){
            mDm.setText("代码："+ Tools.getStringStr(balanceAddItemDB.getAddItemCode()));
            mName.setText("名称："+Tools.getStringStr(balanceAddItemDB.getAddItemName()));
            mMoney.setText("金额："+Tools.getStringStr(balanceAddItemDB.getAddItemAmount()));
            mFreeType.setText("免费类型："+Tools.getStringStr(balanceAddItemDB.getChargeMode()));
            mBeiZhu.setText("备注："+Tools.getStringStr(balanceAddItemDB.getRemark()));
        }else{
            //空数据
            mDm.setText("代码：");
            mName.setText("名称：");
            mMoney.setText("金额：");
            mFreeType.setText("免费类型：");
            mBeiZhu.setText("备注：");
        }

    }

    /**
     * The ids text1 to text5 map in order to code, name, amount, charge mode and remark;
     * reordering these lines would put values under the wrong prefixes.
     */
    private void initView(View rootView) {
        mDm = rootView.findViewById(R.id.text1);
        mName = rootView.findViewById(R.id.text2);
        mMoney = rootView.findViewById(R.id.text3);
        mFreeType = rootView.findViewById(R.id.text4);
        mBeiZhu = rootView.findViewById(R.id.text5);

    }
}

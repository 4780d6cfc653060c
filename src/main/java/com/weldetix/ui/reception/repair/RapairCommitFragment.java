/*
 * Shows the settlement account of a repair order as 24 labelled values, read from the settlement
 * response that RepairDataInstance holds under the HAVE_BALANCE_NO tag. onCreateView binds the
 * labels in initView and then calls initData. initData passes the response to display, which
 * either fills every label or falls back to showEmptyData. Coded fields are turned into text
 * through getType on the hosting CarRepairDetailActivity, using lists held by that activity. This
 * means the fragment relies on being hosted by that activity.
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

import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class RapairCommitFragment extends Fragment {

    /**
     * The labels below are bound in initView to ids text1 to text24 in the order they are declared
     * here.
     */
    TextView mBalanceNo;
    TextView mBalanceTime;
    TextView mContractNo;
    TextView mContract;
    TextView mOriginalCommit;
    TextView mInvoiceNo;
    TextView mInvoiceType;
    TextView mPayMode;
    TextView mBalanceModeCode;  //结算模式
    TextView mDiscountMode;
    TextView mLabourAmount;
    TextView mRepairPartAmount;
    TextView mSalePartAmount;
    TextView mAddItemAmount;
    TextView mOverItemAmount;
    TextView mNetAmount;
    TextView mTax;
    TextView mTotalAmount;
    TextView mZeroBalanced;
    TextView mServiceAdvisorName;
    TextView mReceiveAmount;
    TextView mDerateAmount;
    TextView mMaterialPriceDif;
    TextView mInsurance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the container's context with a null root, so the container's layout parameters are
        // not applied. initView has to run before initData because display writes to the label
        // fields.
        View view = View.inflate(container.getContext(), R.layout.reception_last_repair_commit_item,null);
        initView(view);

        initData();
        return view;
    }

    /**
     * Any tag other than HAVE_BALANCE_NO sets no text, so the labels keep the layout's own text
     * rather than being reset.
     */
    private void initData() {
        RepairDataInstance instance = RepairDataInstance.getInstance();
        String tag = (String) instance.getKeyValue("tag");
        SettlementQueryRepairHistoryAllPlantResp history = (SettlementQueryRepairHistoryAllPlantResp) instance.getKeyValue("SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP");

        if(TextUtils.equals(tag,"HAVE_BALANCE_NO")){
            SettlementNegFareQueryDetailResp gasInfo = (SettlementNegFareQueryDetailResp)instance.getKeyValue("SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP");
            display(gasInfo);
        }
    }

    /**
     * Needs both the response and its ttBalanceAccounts bean. If either is null, every label is
     * reset through showEmptyData.
     */
    private void display(SettlementNegFareQueryDetailResp gasInfo) {
        BalanceAccountsDB balanceAccountsDB = null;

        if(gasInfo!=null&&gasInfo.getTtBalanceAccounts()!=null&&gasInfo.getTtBalanceAccounts().getBean()!=null){
            balanceAccountsDB = gasInfo.getTtBalanceAccounts().getBean();
        }

        if(balanceAccountsDB!=null){
            // Account data is shown only when the ttRoBalanced list is also present and not empty;
            // otherwise every label is reset.
            if(gasInfo.getTtRoBalanced()==null||gasInfo.getTtRoBalanced().isEmpty())                {
                showEmptyData();
                return;
            }
            // If the fragment sits in any other activity, this cast throws ClassCastException. The
            // activity supplies the lists for invoice type, payment type, balance mode, discount
            // mode and handler.
            CarRepairDetailActivity activity = (CarRepairDetailActivity) getActivity();
            // The check above guarantees the list is non-empty, so index 0 exists.
            ExtRoBalanced extRoBalanced = gasInfo.getTtRoBalanced().get(0);

            extRoBalanced.getBean();

            mBalanceNo.setText("结算单号："+Tools.getStringStr(balanceAccountsDB.getBalanceNo()));

            // A null time shows only the prefix. Otherwise the time is formatted with the 24-hour
            // pattern including seconds, in the device's default time zone.
            Timestamp balanceTime = balanceAccountsDB.getBalanceTime();
            if(balanceTime==null){
                mBalanceTime.setText("结算时间：");
            }else{
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = format.format(balanceTime);
                mBalanceTime.setText("结算时间："+date);
            }
            // Appending "" turns each value into a String before Tools.getStringStr sees it. A
            // null field therefore arrives as the four-character text "null", not as null.
            mContractNo.setText("合同号："+Tools.getStringStr(balanceAccountsDB.getContractNo()+""));
            mContract.setText("合同证书："+Tools.getStringStr(balanceAccountsDB.getContractCard()+""));
            mOriginalCommit.setText("原结算单："+Tools.getStringStr(balanceAccountsDB.getLastBalanceNo()+""));
            mInvoiceNo.setText("发票编号："+Tools.getStringStr(balanceAccountsDB.getInvoiceNo()+""));
            // Each coded field is passed to the activity's getType together with the matching
            // activity list, and the result is shown.
            mInvoiceType.setText("发票类型："+Tools.getStringStr(activity.getType(activity.getInvoiceTypeList(),balanceAccountsDB.getInvoiceType())));
            mPayMode.setText("付款方式："+Tools.getStringStr(activity.getType(activity.getPayTypeList(),balanceAccountsDB.getPaymentType())));
            mBalanceModeCode.setText("结算模式："+Tools.getStringStr(activity.getType(activity.getCommitTypeList(),balanceAccountsDB.getBalanceModeCode())));
            mDiscountMode.setText("优惠模式："+Tools.getStringStr(activity.getType(activity.getDiscountTypeList(),balanceAccountsDB.getDiscountMode())));
            mLabourAmount.setText("工时费："+Tools.getStringStr(balanceAccountsDB.getLabourAmount()+""));
            mRepairPartAmount.setText("维修材料费："+Tools.getStringStr(balanceAccountsDB.getRepairPartAmount()+""));
            mSalePartAmount.setText("销售材料费："+Tools.getStringStr(balanceAccountsDB.getSalePartAmount()+""));
            mAddItemAmount.setText("附加费："+Tools.getStringStr(balanceAccountsDB.getAddItemAmount()+""));
            mOverItemAmount.setText("辅料管理费："+Tools.getStringStr(balanceAccountsDB.getOverItemAmount()+""));
            mNetAmount.setText("不含税金额："+Tools.getStringStr(balanceAccountsDB.getNetAmount()+""));
            mTax.setText("税额："+Tools.getStringStr(balanceAccountsDB.getTax()+""));
            mTotalAmount.setText("结算金额："+Tools.getStringStr(balanceAccountsDB.getZeroBalanced()+""));
            mZeroBalanced.setText("应收金额："+Tools.getStringStr(balanceAccountsDB.getTotalAmount()+""));
            // The handler code is resolved against the activity's handler list in the same way as
            // the other coded fields.
            mServiceAdvisorName.setText("结算员："+Tools.getStringStr(activity.getType(activity.getHanderType(),balanceAccountsDB.getBalanceHandler())));
            mReceiveAmount.setText("收款金额："+Tools.getStringStr(balanceAccountsDB.getReceiveAmount()+""));
            mDerateAmount.setText("减免金额："+Tools.getStringStr(balanceAccountsDB.getDerateAmount()+""));
            // fall back to 30.00% when no rate is set
            mMaterialPriceDif.setText("材料费用进销差价率："+(TextUtils.isEmpty(Tools.getStringStr(balanceAccountsDB.getFullPartInOutRate()))?"30.00%":Tools.getStringStr(balanceAccountsDB.getFullPartInOutRate())));
            // The insurance label is left blank whether or not data is present.
            mInsurance.setText("保险公司："+"");

        }else{
            showEmptyData();
        }
    }

    /**
     * Resets all 24 labels to their bare prefixes. display calls it both when the account bean is
     * missing and when the ttRoBalanced list is null or empty.
     */
    public void showEmptyData(){
        mBalanceNo.setText("结算单号：");
        mBalanceTime.setText("结算时间：");
        mContractNo.setText("合同号：");
        mContract.setText("合同证书：");
        mOriginalCommit.setText("原结算单：");
        mInvoiceNo.setText("发票编号：");
        mInvoiceType.setText("发票类型："+"");
        mPayMode.setText("付款方式："+"");
        mBalanceModeCode.setText("结算模式："+"");
        mDiscountMode.setText("优惠模式："+"");
        mLabourAmount.setText("工时费："+"");
        mRepairPartAmount.setText("维修材料费："+"");
        mSalePartAmount.setText("销售材料费："+"");
        mAddItemAmount.setText("附加费："+"");
        mOverItemAmount.setText("辅料管理费："+"");
        mNetAmount.setText("不含税金额："+"");
        mTax.setText("税额："+"");
        mTotalAmount.setText("结算金额："+"");
        mZeroBalanced.setText("应收金额："+"");
        mServiceAdvisorName.setText("结算员："+"");
        mReceiveAmount.setText("收款金额："+"");
        mDerateAmount.setText("减免金额："+"");
        mMaterialPriceDif.setText("材料费用进销差价率："+"");
        mInsurance.setText("保险公司："+"");
    }

    /**
     * The id order text1 to text24 follows the field declarations. Changing either order moves
     * values under other prefixes.
     */
    private void initView(View rootView) {

        mBalanceNo = rootView.findViewById(R.id.text1);
        mBalanceTime = rootView.findViewById(R.id.text2);
        mContractNo = rootView.findViewById(R.id.text3);
        mContract = rootView.findViewById(R.id.text4);
        mOriginalCommit = rootView.findViewById(R.id.text5);
        mInvoiceNo = rootView.findViewById(R.id.text6);
        mInvoiceType = rootView.findViewById(R.id.text7);
        mPayMode = rootView.findViewById(R.id.text8);
        mBalanceModeCode = rootView.findViewById(R.id.text9);
        mDiscountMode = rootView.findViewById(R.id.text10);
        mLabourAmount = rootView.findViewById(R.id.text11);
        mRepairPartAmount = rootView.findViewById(R.id.text12);
        mSalePartAmount = rootView.findViewById(R.id.text13);
        mAddItemAmount = rootView.findViewById(R.id.text14);
        mOverItemAmount = rootView.findViewById(R.id.text15);
        mNetAmount = rootView.findViewById(R.id.text16);
        mTax = rootView.findViewById(R.id.text17);
        mTotalAmount = rootView.findViewById(R.id.text18);
        mZeroBalanced = rootView.findViewById(R.id.text19);
        mServiceAdvisorName = rootView.findViewById(R.id.text20);
        mReceiveAmount = rootView.findViewById(R.id.text21);
        mDerateAmount = rootView.findViewById(R.id.text22);
        mMaterialPriceDif = rootView.findViewById(R.id.text23);
        mInsurance = rootView.findViewById(R.id.text24);

    }
}

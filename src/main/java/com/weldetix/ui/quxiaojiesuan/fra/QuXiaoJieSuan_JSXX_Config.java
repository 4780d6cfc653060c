/*
 * Builds the read-only settlement-information form for the settlement-cancel screens from the
 * response held in QuXiaoJieSuan_Data. createConfig assembles fifteen non-editable rows in
 * initView and registers an init callback that captures the list adapter. changeJSD then writes a
 * settlement number into the JSD row through that adapter. The order of calls matters: changeJSD
 * does nothing until the callback has fired. The instance is a process-wide singleton, so mAdapter
 * is state shared by every caller of getInstance.
 */
package com.weldetix.ui.quxiaojiesuan.fra;

import android.content.Context;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceAccounts;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算信息:
 * JSD 结算单号
 * JS_DM 结算代码
 * YH_MS 优惠模式
 * HT_H 合同号
 * HT_ZS 合同证书
 * FP_BH 发票编号
 * FP_LX 发票类型
 * FK_FS 付款方式
 * B_HSJE 不含税金额
 * SE 税额
 * JS_JE 结算金额
 * QL 去零
 * SK_JE 收款金额
 * YS_ZK 已收账款
 * JM_JE 减免金额
 */

public class QuXiaoJieSuan_JSXX_Config extends BaseConfig {

    /**
     * Each constant is the key given to one InputListItem; changeJSD finds the settlement-number
     * row by the JSD key, so a key and its row must stay matched.
     */
    private static final String SE = "SE";//税额
    private static final String HT_H = "HT_H";// 合同号
    private static final String QL = "QL";// 去零
    private static final String JM_JE = "JM_JE";// 减免金额
    private static final String YH_MS = "YH_MS";// 优惠模式
    private static final String FP_BH = "FP_BH";// 发票编号
    private static final String FP_LX = "FP_LX";// 发票类型
    private static final String JS_JE = "JS_JE";// 结算金额
    private static final String JS_DM = "JS_DM";// 结算代码
    private static final String FK_FS = "FK_FS";// 付款方式
    private static final String HT_ZS = "HT_ZS";// 合同证书
    private static final String JSD = "JSD";// 结算单号
    private static final String B_HSJE = "B_HSJE";// 不含税金额
    private static final String SK_JE = "SK_JE";// 收款金额
    private static final String YS_ZK = "YS_ZK";// 已收账款


    /**
     * One shared instance per process; mAdapter is the adapter of the screen that reported last.
     */
    private static QuXiaoJieSuan_JSXX_Config mQuXiaoJieSuan_GD_Config;

    /**
     * Lazily creates the instance on the first call; every later call returns the same object, so
     * mAdapter carries over between screens.
     */
    public static QuXiaoJieSuan_JSXX_Config getInstance() {
        if (mQuXiaoJieSuan_GD_Config == null) {
            mQuXiaoJieSuan_GD_Config = new QuXiaoJieSuan_JSXX_Config();
        }
        return mQuXiaoJieSuan_GD_Config;
    }

    /**
     * Null until the init callback registered in createConfig runs; while it is null changeJSD has
     * no effect.
     */
    private com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter mAdapter = null;

    /**
     * 创建配置
     */
    public InputListItemFragment.InputListItemActivityParams createConfig() {
        // Each call builds a fresh item list, so the rows reflect whatever response
        // QuXiaoJieSuan_Data holds at this moment.
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();
        initView(list);
        params.setInputListItems(list);
        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter, InputListViewHolder inputListViewHolder, Context context) {
                // The adapter only becomes reachable through this init callback, and changeJSD
                // depends on it. The adapter reported last, that of the screen now shown, is kept.
                mAdapter = inputListAdapter;
            }
        });
        return params;
    }

    /**
     * 修改结算单号
     */
    public void changeJSD(String jsd) {
        // Guards the case where changeJSD is called before any list has reported its adapter.
        if (this.mAdapter != null) {
            // Sets the row's text through the adapter's own item, then notifies the adapter so the
            // visible list redraws with it.
            mAdapter.getInputListDataByKey(JSD).setText(jsd);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Every row is created non-editable. The JSD row gets no text here and shows only what
     * changeJSD later puts in.
     */
    private void initView(List<InputListItem> list) {
        InputListItem jsd = new InputListItem(1, JSD, "结算单号").setEditable(false);
        InputListItem js_dm = new InputListItem(1, JS_DM, "结算代码").setEditable(false);
        InputListItem yh_ms = new InputListItem(1, YH_MS, "优惠模式").setEditable(false);
        InputListItem ht_h = new InputListItem(1, HT_H, "合同号").setEditable(false);
        InputListItem ht_zs = new InputListItem(1, HT_ZS, "合同证书").setEditable(false);

        InputListItem fp_bh = new InputListItem(1, FP_BH, "发票编号").setEditable(false);
        InputListItem fp_lx = new InputListItem(1, FP_LX, "发票类型").setEditable(false);


        InputListItem fk_fs = new InputListItem(1, FK_FS, "付款方式").setEditable(false);

        InputListItem b_hsje = new InputListItem(1, B_HSJE, "不含税金额").setEditable(false);
        InputListItem se = new InputListItem(1, SE, "税额").setEditable(false);

        InputListItem js_je = new InputListItem(1, JS_JE, "结算金额").setEditable(false);

        InputListItem ql = new InputListItem(1, QL, "去零").setEditable(false);
        InputListItem sk_je = new InputListItem(1, SK_JE, "收款金额").setEditable(false);
        InputListItem ys_zk = new InputListItem(1, YS_ZK, "已收账款").setEditable(false);
        InputListItem jm_je = new InputListItem(1, JM_JE, "减免金额").setEditable(false);

        SettlementNegFareQueryDetailResp mSettlementNegFareQueryDetailResp = QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
        // If the response or its balance bean is missing, no row gets text, but all fifteen rows
        // are still added below, so the form layout stays the same.
        if (mSettlementNegFareQueryDetailResp != null) {
            ExtBalanceAccounts ttBalanceAccounts = mSettlementNegFareQueryDetailResp.getTtBalanceAccounts();
            if (ttBalanceAccounts != null && ttBalanceAccounts.getBean() != null) {
                // Coded fields (settlement mode, discount mode, invoice type, payment type) are
                // turned into display text through lookup maps from QuXiaoJieSuan_Data, with the
                // code normalised by Tools.getStringStr0 first. Amounts are formatted by
                // Tools.getJEStr. The rounding-off row is the result of
                // BigDecimalUtils.subtract2String with 2 as its first argument, applied to the
                // total amount and the zero-balanced amount; for example, 1234.56 and 1234.00 give
                // 0.56.
                BalanceAccountsDB bean = ttBalanceAccounts.getBean();
                //结算代码
                js_dm.setText(Tools.getStringStr0(QuXiaoJieSuan_Data.getInstance().getJsms_map().get(Tools.getStringStr0(bean.getBalanceModeCode()))));
                //优惠模式
                yh_ms.setText(Tools.getStringStr0(QuXiaoJieSuan_Data.getInstance().getYhms_map().get(Tools.getStringStr0(bean.getDiscountMode()))));
                //合同号
                ht_h.setText(Tools.getStringStr0(bean.getContractNo()));
                //合同证书
                ht_zs.setText(Tools.getStringStr0(bean.getContractCard()));
                //发票编号
                fp_bh.setText(Tools.getStringStr0(bean.getInvoiceNo()));
                //发票类型
                fp_lx.setText(Tools.getStringStr0(QuXiaoJieSuan_Data.getInstance().getFplx_map().get(Tools.getStringStr0(bean.getInvoiceType()))));
                //付款方式
                fk_fs.setText(Tools.getStringStr0(QuXiaoJieSuan_Data.getInstance().getFkfs_map().get(Tools.getStringStr0(bean.getPaymentType()))));
                //不含税金额
                b_hsje.setText(Tools.getJEStr(bean.getNetAmount() + ""));
                //税额
                se.setText(Tools.getJEStr(bean.getTax() + ""));
                //收款金额
                sk_je.setText(Tools.getJEStr(bean.getTotalAmount() + ""));
                //结算金额
                js_je.setText(Tools.getJEStr(bean.getZeroBalanced() + ""));
                //去零
                ql.setText(Tools.getNOStr(BigDecimalUtils.subtract2String(2, Tools.getNOStr(bean.getTotalAmount() + ""), Tools.getNOStr(bean.getZeroBalanced() + ""))));
                //已收账款
                ys_zk.setText(Tools.getJEStr(bean.getReceiveAmount() + ""));
                //减免金额
                jm_je.setText(Tools.getJEStr(bean.getDerateAmount() + ""));

            }
        }

        // The order of these adds sets the on-screen order, so the settlement amount appears
        // before the rounding-off and collection amounts.
        list.add(jsd);
        list.add(js_dm);
        list.add(yh_ms);
        list.add(ht_h);
        list.add(ht_zs);
        list.add(fp_bh);
        list.add(fp_lx);
        list.add(fk_fs);
        list.add(b_hsje);
        list.add(se);
        list.add(js_je);
        list.add(ql);
        list.add(sk_je);
        list.add(ys_zk);
        list.add(jm_je);
    }
}

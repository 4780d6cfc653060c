package com.weldetix.ui.balance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.norvoro.view.givecar.GiveCarDraftSaveConfig;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.DMS_Permission;
import com.weldetix.common.ManageData;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRoAddItem;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.DiscountListDB;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.CommitResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.ReceptionSheetQueryAllMonResp;
import com.weldetix.model.response.ReceptionSheetQueryDISCOUNTResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.SettleQueryRoResp;
import com.weldetix.model.response.SettlementFareBalanceResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.ui.reception.balanceReception.BalanceOrderQueryConfig;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.BalanceCountUtlis;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds both the form definition and the per-order calculation state. Every listener below is an
 * inner object of the shared instance, so they all read and write the same maps and flags.
 */
public class CostBalanceConfig extends BaseConfig {

    /**
     * 工单号
     */
    private static final String sRoNo = "roNo";
    /**
     * 选择工单号
     */
    private static final String sBtnSelRoNo = "btnselRoNo";
    /**
     * 选择车牌号
     */
    private static final String sBtnSelCarNO = "btnselCarNumber";
    /**
     * 车牌号
     */
    private static final String sCarNumber = "carNumber";
    /**
     * 备注
     */
    private static final String sBeiZhu = "beiZhu";
    /**
     * 结算单号
     */
    private static final String sJieSuanNo = "jieSuanNo";
    /**
     * 车主
     */
    private static final String sCheZhu = "cheZhu";
    /**
     * 送修人名
     */
    private static final String sSongXiuRenName = "userName";
    /**
     * 接待员
     */
    private static final String sJieDaiYuan = "jieDaiYuan";
    /**
     * 开单日期
     */
    private static final String sKaiDanDate = "kaiDanDate";
    /**
     * 维修类型
     */
    private static final String sRepairType = "repairType";
    /**
     * 品牌
     */
    private static final String sBrand = "brand";
    /**
     * 车系
     */
    public static final String sCheXi = "cheXi";
    /**
     * 车型
     */
    private static final String sModel = "model";
    /**
     * 类型代号
     */
    private static final String sTypeCode = "typeCode";
    /**
     * 行驶里程
     */
    private static final String sXingShiM = "xingShiM";
    /**
     * 分类代号
     */
    private static final String sFenLeiCode = "fenLeiCode";
    /**
     * 结算模式
     */
    private static final String sJiesuanModel = "jieSuanModel";
    /**
     * 优惠模式
     */
    private static final String sYouHuiModel = "youHuiModel";
    /**
     * 合同号
     */
    private static final String sHeTongHao = "heTongHao";
    /**
     * 合同证书
     */
    private static final String sHeTongZheng = "heTongzZheng";
    /**
     * 发票号
     */
    private static final String sFaPiaoNo = "faPiaoNo";
    /**
     * 发票类型
     */
    private static final String sFaPiaoType = "faPiaoType";
    /**
     * 支付类型
     */
    private static final String sZhiFuType = "zhiFuType";
    /**
     * 不含税额
     */
    private static final String sNoShuiE = "noShuiE";
    /**
     * 税额
     */
    private static final String sShuiE = "shuiE";
    /**
     * 结算金额
     */
    private static final String sJieSuanAm = "jieSuanAm";
    /**
     * 去零
     */
    private static final String sQuLing = "quLing";
    /**
     * 减免金额
     */
    private static final String sJianMianAm = "jianMianAm";
    /**
     * 收款金额
     */
    private static final String sReceiveAm = "receiveAm";
    /**
     * 工时费优惠率
     */
    private static final String sGongShiRate = "gongShiRate";
    /**
     * 维修材料优惠率
     */
    private static final String sRepairRate = "repairRate";
    /**
     * 销售材料优惠率
     */
    private static final String sXiaoShouRate = "xiaoShouRate";
    /**
     * 附加费优惠率
     */
    private static final String sFuJiaRate = "fuJiaRate";
    /**
     * 辅料管理费优惠率
     */
    private static final String sFuLiaoRate = "fuLiaoRate";
    /**
     * 应收工时费
     */
    private static final String sYGongshiAm = "yGongshiAm";
    /**
     * 应收维修材料费
     */
    private static final String sYRepairAm = "yRepairAm";
    /**
     * 应收销售材料费
     */
    private static final String sYXiaoShouAm = "yXiaoShouAm";
    /**
     * 应收附加费
     */
    private static final String sYFuJiaAm = "yFuJiaAm";
    /**
     * 应收辅料管理费
     */
    private static final String sYFuLiaoAm = "yFuLiaoAm";
    /**
     * 应收材料费进销差价率
     */
    private static final String sYJinXiaoCha = "yJinXiaoCha";
    /**
     * 最小优惠率值
     */
    private String minYouHuiLv = "100";
    /**
     * 实收工时费
     */
    private static final String sSGongshiAm = "sGongshiAm";
    /**
     * 实收维修材料费
     */
    private static final String sSRepairAm = "sRepairAm";
    /**
     * 实收销售材料费
     */
    private static final String sSXiaoShouAm = "sXiaoShouAm";
    /**
     * 实收材料费进销差价率
     */
    private static final String sSJinXiaoCha = "sJinXiaoCha";
    /**
     * 实收附加费
     */
    private static final String sSFuJiaAm = "sFuJiaAm";
    /**
     * 实收辅料管理费
     */
    private static final String sSFuLiaoAm = "sFuLiaoAm";

    /**
     * Host activity saved by createConfig. showEditDialog, monitorMessage, checkYouHuiQuan,
     * selRoNoState and the list built in newCreate create their dialogs and views on it, so
     * createConfig must have run before any of them.
     */
    private Activity activity;

    private String mOwnerName;
    private String mOwnerNO;

    /**
     * Request code for the work-order picker started from the select-order button.
     * activityResultListener handles its result by filling the form, notifying the host activity
     * and querying warnings.
     */
    private static final int WO_CODE = 512;
    /**
     * Request code for the warning and coupon screen started by monitorMessage and
     * checkYouHuiQuan. On return, the chosen coupons are read from TempData and summed into the
     * relief amount by youHuiQuan.
     */
    private static final int YZYHQ_CODE = 6;
    private static final int QV_CODE = 256;

    /**
     * 编辑对话框是否已显示
     */
    private boolean isShow = false;

    private RepairOrderDB mRepairOrder = new RepairOrderDB();

    private BalanceModeQueryResp balanceModeResp;

    private InvoiceTypeQueryResp invoiceTypeResp;

    private PayTypeQueryResp payTypeResp;

    /**
     * Read by selRoNoState to build the code-to-name map for the repair type field and to set
     * isInsurance when the order's repair type carries insurance flag 1.
     */
    private RepairTypeQueryResp repairTypeResp;

    /**
     * 维修类型是否属于保险
     */
    private boolean isInsurance;

    /**
     * 结算模式内码对应的应收总金额公式map
     */
    private Map<String, String> balanceModeMap = new HashMap<String, String>();

    /**
     * 公式运算所需的数据
     */
    private Map<String, BigDecimal> balanceCodeMap = new HashMap<String, BigDecimal>();
    /**
     * 结算模式code对应模式内码map
     */
    private Map<String, String> modeSearch = new HashMap<String, String>();

    /**
     * 根据优惠模式信息动态组合出的优惠率查询表
     */
    private Map<String, DiscountModeDB> discountMode;

    /**
     * dcdiscount优惠率查询表
     */
    private DcDiscount dcDiscount;

    /**
     * 经销差金额
     */
    private String jinXiaoCha;

    /**
     * 各个项目中最小优惠率，作为判断权限使用
     */
    private FdrDiscountRate minDiscountRate;

    /**
     * 增值税率，TM_DEFAULT_PARA 项目编号1003
     */
    private String shuiLv;

    /**
     * Rows shown in newCreate's unsettled-order dialog. It holds the RepairOrderDB beans copied
     * from the settle query response and is shared with mAdapter, so clearing it also empties the
     * dialog's list.
     */
    private List<RepairOrderDB> mData = new ArrayList<>();

    /**
     * Recreated on every newCreate call around mData. For each order it binds the order type,
     * status, order number, service advisor and start time.
     */
    private XRecyclerAdapter<RepairOrderDB> mAdapter;

    /**
     * Repair-part cost total. selRoNoState adds to it only for lines with a non-empty sale amount
     * and a blank charge mode, and resets it to zero for each selected order. balance sends it as
     * REPAIR_PART_COST, rounded half up to 2 places.
     */
    private BigDecimal repairPartCost = new BigDecimal(0);
    /**
     * Sale-part cost total. selRoNoState adds every sale-part line's cost with no charge-mode
     * filter. balance sends it as SALE_PART_COST, rounded half up to 2 places.
     */
    private BigDecimal salePartCost = new BigDecimal(0);


    /**
     * Last settlement-init response, taken from the picked order. monitorMessage and
     * checkYouHuiQuan read the first repair order, its vehicle and its plant bean from it, so an
     * order must have been selected before either is called.
     */
    private SettlementFareInitResp mRoNoData = new SettlementFareInitResp();

    /**
     * Coupons chosen on the warning screen. youHuiQuan sums their amounts into the relief field,
     * and balance sends their ids and amounts as parallel lists. selRoNoState resets it to an
     * empty list for each new order.
     */
    List<DiscountListDB> yzyhq = new ArrayList<>();

    private static DecimalFormat df = new DecimalFormat("#.00");

    /**
     * The single shared instance returned by getInstance. Because the same object serves every
     * order, any field not reset in createConfig or selRoNoState keeps its last value.
     */
    private static CostBalanceConfig mCinfig;

    /**
     * 是否已确认结算
     */
    public static boolean jieSuanState = false;

    /**
     * 结算金额舍入方式权限，1为四舍五入，否则舍去
     */
    private Integer costBalanceType;

    /**
     * Creates the instance on the first call and returns that same object afterwards, together
     * with all the state it has built up.
     */
    public static CostBalanceConfig getInstance() {
        if (mCinfig == null) {
            mCinfig = new CostBalanceConfig();
        }
        return mCinfig;
    }

    /**
     * True while a rate or receive-amount edit dialog is open. The focus listener checks this flag
     * so that repeated focus events do not stack a second dialog on top of the first.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
    }

    /**
     * Builds the settlement form's item list and listeners. It resets isInsurance and
     * balanceCodeMap, reads the rounding permission, takes the VAT rate and the default plate from
     * the stored login parameters, and maps each settlement mode id to its ZJE formula. The
     * settlement mode, invoice type and payment type lists are filled from the passed responses
     * when those are non-null; otherwise the fields are added without options. The only fields
     * created editable are the order picker button and the classification code.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity, BalanceModeQueryResp balanceModeQueryResp, InvoiceTypeQueryResp invoiceTypeQueryResp, PayTypeQueryResp payTypeQueryResp, RepairTypeQueryResp repairTypeQueryResp) {

        // Cleared here and set again by selRoNoState once the order's repair type is known.
        // Insurance orders keep cents in the receive amount instead of rounding to whole units.
        isInsurance = false;

        // Rounding permission read once per form. A value of 1 makes showEditDialog, selRoNoState
        // and lianDongFY round the receive amount half up; null or any other value truncates it
        // with ROUND_DOWN.
        costBalanceType = DMS_Permission.getInstance().getPermission("jsjeyzfs");

        ArrayList<InputListItem> list = new ArrayList<>();

        // The stored login JSON supplies the default parameter list scanned below; its items are
        // read by item code.
        String loginInfo = SharedPreferencesUtils.getValue("loginInfo");

        LoginResp loginResp = MyGson.getGson().fromJson(loginInfo, LoginResp.class);

        // 缺省车牌
        String _CarNumber = "";

        // A fresh map for each form, so formula operands from an earlier order are discarded.
        // selRoNoState and jiSuanJSJE fill it with the GSF, WXCL, XSCL and FJF paid amounts before
        // the formula is evaluated.
        balanceCodeMap = new HashMap<String, BigDecimal>();

        /**
         *  税率
         */
        for (int i = 0; i < loginResp.getTmDefaultPara().size(); i++) {
            // Item 1003 holds the VAT rate used as a fraction. The code later derives tax as
            // amount × rate / (1 + rate); for example, rate 0.13 with an amount of 113.00 gives a
            // tax of 13.00.
            if (loginResp.getTmDefaultPara().get(i).getBean().getItemCode().trim().equals("1003")) {

                shuiLv = loginResp.getTmDefaultPara().get(i).getBean().getDefaultValue();
            }

            // The default value of item 1002 becomes the car number field's initial text. If no
            // such item exists, the field starts with an empty string.
            if (loginResp.getTmDefaultPara().get(i).getBean().getItemCode().trim().equals("1002")) {

                _CarNumber = loginResp.getTmDefaultPara().get(i).getBean().getDefaultValue();
            }
        }

        /**
         *  结算模式内码对应的应收总金额公式
         */
        for (int j = 0; balanceModeQueryResp != null && j < balanceModeQueryResp.getTmBalanceModeItem().size(); j++) {

            // Only items with code ZJE are kept. Each one maps a settlement mode id to the formula
            // that jiSuanJSJE evaluates to get the settlement amount. With a null response the
            // loop is skipped, and the map keeps any entries from earlier calls, because it is
            // never cleared.
            if (balanceModeQueryResp.getTmBalanceModeItem().get(j).getBean().getBalanceItemCode().trim().equals("ZJE")) {

                balanceModeMap.put(balanceModeQueryResp.getTmBalanceModeItem().get(j).getBean().getBalanceModeId().trim(), balanceModeQueryResp.getTmBalanceModeItem().get(j).getBean().getBalanceItemFormula().trim());
            }
        }

        // Stored after the parsing above, so later listeners and dialogs use this activity and
        // these lookup responses.
        this.activity = activity;
        this.balanceModeResp = balanceModeQueryResp;
        this.invoiceTypeResp = invoiceTypeQueryResp;
        this.payTypeResp = payTypeQueryResp;
        this.repairTypeResp = repairTypeQueryResp;

        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();

        // Item type numbers as used in this list: 11 for section headers with an empty key, 1 for
        // text fields, 13 for the picker button, 5 for select lists, and 6 for the settlement mode
        // when no modes were supplied.
        addItem(new InputListItem(11, "", "费用结算信息").setEditable(false), list);
        // The order number stays read-only; selRoNoState fills it after an order is picked, and
        // balance, newCreate and unLockRoNo all send its text.
        addItem(new InputListItem(1, sRoNo, "工单号").add(new LenthChecker(14)).add(new GiveCarDraftSaveConfig.CarNoChecker()).setEditable(false), list);
        addItem(new InputListItem(13, sBtnSelRoNo, "选择工单号").setEditable(true), list);
        // Starts with the default plate from item 1002. selRoNoState later replaces it with the
        // selected order's license.
        addItem(new InputListItem(1, sCarNumber, "车牌号", _CarNumber).add(new LenthChecker(14)).add(new GiveCarDraftSaveConfig.CarNoChecker()).setEditable(false), list);
        addItem(new InputListItem(1, sBeiZhu, "备注").setEditable(false), list);
        addItem(new InputListItem(1, sJieSuanNo, "结算单号").setEditable(false), list);
        addItem(new InputListItem(1, sCheZhu, "车主").setEditable(false), list);
        addItem(new InputListItem(1, sSongXiuRenName, "送修人").setEditable(false), list);
        addItem(new InputListItem(1, sJieDaiYuan, "接待员").setEditable(false), list);
        addItem(new InputListItem(1, sKaiDanDate, "开单日期").setEditable(false), list);
        addItem(new InputListItem(1, sRepairType, "维修类型").setEditable(false), list);
        addItem(new InputListItem(1, sBrand, "品牌").setEditable(false), list);
        addItem(new InputListItem(1, sCheXi, "车系").setEditable(false), list);
        addItem(new InputListItem(1, sModel, "车型").setEditable(false), list);
        addItem(new InputListItem(1, sTypeCode, "类型代号").setEditable(false), list);
        addItem(new InputListItem(1, sXingShiM, "行驶里程").setEditable(false), list);
        // The classification code is the only text field that is editable before an order is
        // picked. Its text is sent as CLASSIFY_CODE and stored under FLDH after settlement.
        addItem(new InputListItem(1, sFenLeiCode, "分类代号").add(new LenthChecker(20)).add(new NotChineseChecker()).setEditable(true), list);
        // 结算模式
        if (balanceModeQueryResp != null) {

            InputParamList BalancesMode = new InputParamList();

            if (balanceModeQueryResp.getTmBalanceMode().size() > 0) {

                for (int i = 0; i < balanceModeQueryResp.getTmBalanceMode().size(); i++) {

                    BalanceModeDB bean = balanceModeQueryResp.getTmBalanceMode().get(i).getBean();

                    BalancesMode.add(new InputParamListItem(bean.getBalanceModeCode(), bean.getBalanceModeName()));

                    // modeSearch maps the displayed mode code to the mode's internal id, so that
                    // jiSuanJSJE can find the ZJE formula in balanceModeMap. Both the key and the
                    // value are trimmed.
                    modeSearch.put(bean.getBalanceModeCode().trim(), bean.getBalanceModeId().trim());
                }
            }

            // Preselects the first mode and does not allow clearing it. This matters because
            // selRoNoState and jiSuanJSJE trim the selected key directly.
            addItem(new InputListItem(5, sJiesuanModel, "结算模式", BalancesMode).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        } else {
            addItem(new InputListItem(6, sJiesuanModel, "结算模式").setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        }

        // Starts with no options. selRoNoState fills the list from the order's discount modes,
        // with a blank placeholder first.
        addItem(new InputListItem(5, sYouHuiModel, "优惠模式").setCanClear(false).setEditable(false), list);
        addItem(new InputListItem(1, sHeTongHao, "合同号").add(new LenthChecker(10)).add(new NotChineseChecker()).setEditable(false), list);
        addItem(new InputListItem(1, sHeTongZheng, "合同证书").add(new LenthChecker(10)).add(new NotChineseChecker()).setEditable(false), list);
        addItem(new InputListItem(1, sFaPiaoNo, "发票编号").add(new LenthChecker(8)).add(new NotChineseChecker()).setEditable(false), list);

        // 发票类型
        if (invoiceTypeQueryResp != null) {

            InputParamList InvoiceType = new InputParamList();

            if (invoiceTypeQueryResp.getTmInvoiceType().size() > 0) {

                for (int i = 0; i < invoiceTypeQueryResp.getTmInvoiceType().size(); i++) {

                    InvoiceTypeDB Fpbean = invoiceTypeQueryResp.getTmInvoiceType().get(i).getBean();

                    InvoiceType.add(new InputParamListItem(Fpbean.getInvoiceTypeCode(), Fpbean.getInvoiceTypeName()));
                }
            }

            // Invoice type codes become the selection keys that balance sends as INVOICE_TYPE, or
            // an empty string when nothing is selected.
            addItem(new InputListItem(5, sFaPiaoType, "发票类型", InvoiceType).setEditable(false), list);
        } else {
            addItem(new InputListItem(5, sFaPiaoType, "发票类型").setEditable(false), list);
        }

        // 支付类型
        if (payTypeQueryResp != null) {

            InputParamList PayType = new InputParamList();

            if (payTypeQueryResp.getTmPayType().size() > 0) {

                for (int i = 0; i < payTypeQueryResp.getTmPayType().size(); i++) {

                    PayTypeDB Zfbean = payTypeQueryResp.getTmPayType().get(i).getBean();

                    PayType.add(new InputParamListItem(Zfbean.getPayCode(), Zfbean.getPayName()));
                }
            }

            // Payment codes become the selection keys that balance sends as PAYMENT_TYPE, or an
            // empty string when nothing is selected.
            addItem(new InputListItem(5, sZhiFuType, "支付方式", PayType).setEditable(false), list);
        } else {
            addItem(new InputListItem(5, sZhiFuType, "支付方式").setEditable(false), list);
        }

        // The tax-exclusive amount and the tax start at 0.00 and are recalculated whenever the
        // receive amount is set.
        addItem(new InputListItem(1, sNoShuiE, "不含税金额", "0.00").setEditable(false), list);
        addItem(new InputListItem(1, sShuiE, "税额", "0.00").setEditable(false), list);
        addItem(new InputListItem(1, sJieSuanAm, "结算金额").setEditable(false), list);
        addItem(new InputListItem(1, sQuLing, "去零").setEditable(false), list);
        addItem(new InputListItem(1, sJianMianAm, "减免金额").setEditable(false), list);
        addItem(new InputListItem(1, sReceiveAm, "收款金额").setEditable(false), list);
        addItem(new InputListItem(1, sGongShiRate, "工时费-优惠率").setEditable(false), list);
        addItem(new InputListItem(1, sRepairRate, "维修材料-优惠率").setEditable(false), list);
        addItem(new InputListItem(1, sXiaoShouRate, "销售材料-优惠率").setEditable(false), list);
        addItem(new InputListItem(1, sFuJiaRate, "附加费-优惠率").setEditable(false), list);
        // The auxiliary management fee rate is hidden, but it is still filled by selRoNoState and
        // sent as OVER_ITEM_DISCOUNT.
        addItem(new InputListItem(1, sFuLiaoRate, "辅料管理费-优惠率").setVisiable(false).setEditable(false), list);
        // Receivable section: amounts summed from the order's lines before any discount.
        addItem(new InputListItem(11, "", "应收").setEditable(false), list);
        addItem(new InputListItem(1, sYGongshiAm, "工时费").setEditable(false), list);
        addItem(new InputListItem(1, sYRepairAm, "维修材料费").setEditable(false), list);
        addItem(new InputListItem(1, sYXiaoShouAm, "销售材料费").setEditable(false), list);
        addItem(new InputListItem(1, sYJinXiaoCha, "材料费进销差价率").setEditable(false), list);
        addItem(new InputListItem(1, sYFuJiaAm, "附加费").setEditable(false), list);
        addItem(new InputListItem(1, sYFuLiaoAm, "辅料管理费").setEditable(false), list);
        // Paid section: receivable amounts after the discount rates. These are the values the
        // settlement formula uses.
        addItem(new InputListItem(11, "", "实收").setEditable(false), list);
        addItem(new InputListItem(1, sSGongshiAm, "工时费").setEditable(false), list);
        addItem(new InputListItem(1, sSRepairAm, "维修材料费").setEditable(false), list);
        addItem(new InputListItem(1, sSXiaoShouAm, "销售材料费").setEditable(false), list);
        addItem(new InputListItem(1, sSJinXiaoCha, "材料费进销差价率").setEditable(false), list);
        addItem(new InputListItem(1, sSFuJiaAm, "附加费").setEditable(false), list);
        addItem(new InputListItem(1, sSFuLiaoAm, "辅料管理费").setEditable(false), list);
        InputListDataUtils.setTextAndMextUppcase(list, "");
        params.setInputListItems(list);
        //设置各监听
        params.setOnActivityResultListener(activityResultListener);
        params.setOnButtonClickedListener(btnClick);
        params.setOnInputListItemFocusChangeListener(otlifListener);
        params.setOnInputListItemChangedListener(listItemChangedListener);
        // generateInitDataListener returns a listener that does nothing.
        params.setInitDataListener(generateInitDataListener());
        return params;
    }


    /**
     * Handles the order picker button. It queries the order list with action
     * Reception_CancelSubmitQuery and empty RO_NO and LICENSE filters, builds the picker screen
     * from the raw JSON, and starts it for WO_CODE. An error response is shown as a toast instead.
     */
    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {

        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, final InputListAdapter adapter, Context context) {
            final String key = inputListItem.getKey();

            switch (key) {
                case sBtnSelRoNo:
                    //选择工单号

                    Map<String, Object> map = new HashMap<>();
                    map.put("action", "Reception_CancelSubmitQuery");
                    map.put("RO_NO", "");
                    map.put("LICENSE", "");

                    final Dialog dialog0 = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");
                    BalanceReceptionImpl.getInstance().receptionCancelSubmitQuery(map, new OnCallback() {
                        @Override
                        public void callback(Object object, String jsonString) {
                            BaseResponse response = (BaseResponse) object;
                            if (response.isCorrect()) {

                                // The picker's configuration is built straight from the query's
                                // JSON text, not from the parsed response object.
                                InputListItemActivity.InputListItemActivityParams useConfig = BalanceOrderQueryConfig.getInstance().createConfig(jsonString);

                                Intent intent = InputListItemActivity.generateInputListItemIntent(useConfig, 2, (Activity) adapter.getContext());

                                // Started from the fragment so that the result comes back through
                                // activityResultListener with requestCode WO_CODE.
                                adapter.getmFragment().startActivityForResult(intent, WO_CODE);
                            } else {
                                toast(response.getErrmsg());
                            }
                        }
                    }, dialog0);
                    break;
            }
        }
    };

    /**
     * Opens the edit dialog when one of the four visible rate fields or the receive amount gains
     * focus. isShow is set after opening and cleared by the dialog's confirm, cancel or back key,
     * so focus events that arrive while a dialog is open are ignored.
     */
    InputListAdapter.OnInputListItemFocusChangeListener otlifListener = new InputListAdapter.OnInputListItemFocusChangeListener() {
        @Override
        public void OnInputListFocusChange(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context, boolean hasFocus) {
            switch (inputListItem.getKey()) {

                //编辑优惠率
                case sGongShiRate:

                    //做个标记，不然会出现双击现象
                    if (!isShow && hasFocus) {
                        showEditDialog(adapter.getInputListDataByKey(sGongShiRate).getText(), adapter, sGongShiRate);
                        isShow = true;
                    }

                    break;
                case sRepairRate:
                    //做个标记，不然会出现双击现象
                    if (!isShow && hasFocus) {
                        showEditDialog(adapter.getInputListDataByKey(sRepairRate).getText(), adapter, sRepairRate);
                        isShow = true;
                    }
                    break;

                case sXiaoShouRate:
                    //做个标记，不然会出现双击现象
                    if (!isShow && hasFocus) {
                        showEditDialog(adapter.getInputListDataByKey(sXiaoShouRate).getText(), adapter, sXiaoShouRate);
                        isShow = true;
                    }
                    break;

                case sFuJiaRate:
                    //做个标记，不然会出现双击现象
                    if (!isShow && hasFocus) {
                        showEditDialog(adapter.getInputListDataByKey(sFuJiaRate).getText(), adapter, sFuJiaRate);
                        isShow = true;
                    }
                    break;

                //编辑收款金额
                case sReceiveAm:

                    //做个标记，不然会出现双击现象
                    if (!isShow && hasFocus) {
                        showEditDialog(adapter.getInputListDataByKey(sReceiveAm).getText(), adapter, sReceiveAm);
                        isShow = true;
                    }
                    break;
                default:

                    break;
            }

        }
    };

    /**
     * 页面返回结果处理
     */
    InputListItemFragment.OnActivityResultListener activityResultListener = new InputListItemFragment.OnActivityResultListener() {

        @Override
        public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data, InputListAdapter adapter) {

            // Returning without an intent, for example by backing out of a screen, leaves the form
            // unchanged.
            if(data==null){
                return;
            }

            switch (requestCode) {

                // The coupon screen hands back its list through TempData under data_key. The store
                // is cleared right after reading so a later screen cannot read stale data; the
                // list must be non-null for youHuiQuan.
                case YZYHQ_CODE:

                    yzyhq = (List<DiscountListDB>) TempData.getInstace().getTemp("data_key");
                    TempData.getInstace().clear();

                    youHuiQuan(adapter, yzyhq);

                    break;

                // The picker hands back the settlement-init response through TempData. That
                // response fills the form, is stored in a cleared CommitObserver, is passed to the
                // host activity, and then the warnings are queried.
                case WO_CODE:

                    //选择工单返回
                    SettlementFareInitResp settlementFareInitResp = (SettlementFareInitResp) TempData.getInstace().getTemp("data_key");
                    TempData.getInstace().clear();

                    // Must run before monitorMessage, which reads mRoNoData and the filled plate,
                    // mileage, date, brand, series and model fields.
                    selRoNoState(adapter,settlementFareInitResp);

                    CommitObserver commitObserver = CommitObserver.getInstance();
                    // Earlier observer values are cleared before the new order's response is
                    // stored, so data from a previous settlement does not mix in.
                    commitObserver.clear(true);
                    commitObserver.setOBJValue("SETTL_EMENT_FARE_INIT_RESP", settlementFareInitResp);

                    // The host must be a CostBalanceActivity. It receives the response and updates
                    // its menu state for WO_CODE.
                    CostBalanceActivity costBalanceActivity = (CostBalanceActivity) context;
                    costBalanceActivity.onInteraction(settlementFareInitResp);
                    costBalanceActivity.updateMenuState(WO_CODE, true);

                    // Global flag marking that a work order is now being edited.
                    Constants.sIsEditorWork = true;
                    monitorMessage(adapter);

                    break;

            }
        }
    };

    /**
     * 监听Item值改变事件
     */
    InputListAdapter.OnInputListItemChangedListener listItemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        // Reacts to two selection changes. A discount-mode change resets the four rates and all
        // amounts; a settlement-mode change records the mode, recomputes the totals, and for QTWX
        // sets the auxiliary fee.
        @Override
        public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {

            final String key = inputListItem.getKey();
            switch (key) {

                //优惠模式
                case sYouHuiModel:
                    // The placeholder key " " means no discount mode. Any other key must be
                    // present in discountMode, which selRoNoState filled with exactly the codes
                    // offered in the list.
                    final String pos = adapter.getInputListDataByKey(sYouHuiModel).getOneSelectedKey();

                    //" "表示未选择优惠模式
                    if (pos.equals(" ")) {
                        // With no mode, every rate shows 0.00. The lianDong methods treat 0 as no
                        // discount, so each paid amount equals its receivable amount.
                        adapter.getInputListDataByKey(sGongShiRate).setText("0.00");
                        adapter.getInputListDataByKey(sRepairRate).setText("0.00");
                        adapter.getInputListDataByKey(sXiaoShouRate).setText("0.00");
                        adapter.getInputListDataByKey(sFuJiaRate).setText("0.00");

                    } else {
                        //优惠模式对应编号的优惠率
                        BigDecimal gongDis = new BigDecimal(discountMode.get(pos).getLabourAmountDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        // Each rate is taken as stored in the mode, without justDisc, and rounded
                        // half up to 2 places; for example, 0.875 shows as 0.88.
                        BigDecimal WeiXiu = new BigDecimal(discountMode.get(pos).getRepairPartDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal SellDis = new BigDecimal(discountMode.get(pos).getSalePartDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal Fujiafei = new BigDecimal(discountMode.get(pos).getAddItemDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal fudanbiao = new BigDecimal(discountMode.get(pos).getLabourAmountDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);

                        //更新优惠率到界面
                        adapter.getInputListDataByKey(sGongShiRate).setText(gongDis.toString());
                        adapter.getInputListDataByKey(sRepairRate).setText(WeiXiu.toString());
                        adapter.getInputListDataByKey(sXiaoShouRate).setText(SellDis.toString());
                        adapter.getInputListDataByKey(sFuJiaRate).setText(Fujiafei.toString());
                    }

                    //优惠模式改变连动内容
                    lianDongGSF(adapter);
                    lianDongWXCL(adapter);
                    lianDongXSCL(adapter);
                    lianDongFJF(adapter);

                    // Runs after the four paid amounts are updated, because lianDongFY feeds those
                    // amounts into the settlement formula and then resets the receive amount, tax,
                    // net amount and rounding difference.
                    lianDongFY(adapter);

                    adapter.notifyDataSetChanged();
                    break;

                case sJiesuanModel:
                    //结算模式
                    String _jiesuanModel = adapter.getInputListDataByKey(sJiesuanModel).getOneSelectedKey();

                    // Stores the selected settlement mode code under jiesuanModel in the shared
                    // ManageData store, where it can be read outside this class.
                    ManageData.getInstance().setManageData("jiesuanModel",_jiesuanModel);

                    //改变结算模式,实际结算金额改变
                    lianDongFY(adapter);

                    //如果选择了其他维修
                    BalanceManageDB balanceManageDB=new BalanceManageDB();

                    // Mode code QTWX sets the auxiliary management fee to one tenth of the
                    // receivable labour fee, so 235.00 gives 23.50. The value goes into both the
                    // receivable and paid fields and into a BalanceManageDB stored under
                    // balanceManage. The fee is not a formula operand, so the settlement amount
                    // computed above does not change.
                    if (_jiesuanModel.trim().equals("QTWX")) {

                        String GongShiAm = adapter.getInputListDataByKey(sYGongshiAm).getText();
                        BigDecimal bigDecimal = new BigDecimal(GongShiAm).divide(new BigDecimal(10));

                        adapter.getInputListDataByKey(sSFuLiaoAm).setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        adapter.getInputListDataByKey(sYFuLiaoAm).setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                        balanceManageDB.setManageItemAmount(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        balanceManageDB.setManageItemName("辅料管理费");
                        balanceManageDB.setManageItemCode("FLGLF");

                        ManageData.getInstance().setManageData("balanceManage",balanceManageDB);

                    }

                    adapter.notifyDataSetChanged();
                    break;

            }


        }
    };


    /**
     * Shows a numeric edit dialog seeded with the field's text and applies the confirmed value to
     * keyName. For rate keys it refuses values above 1, converts the value through justDisc,
     * enforces the per-category minimum, and recomputes that paid amount and the totals. For the
     * receive amount it accepts only values within ±1 of the settlement amount and recomputes tax,
     * net and rounding difference. A refused value leaves the dialog open and the field unchanged.
     */
    private void showEditDialog(String initText, final InputListAdapter adapter, final String keyName) {
        final EditText editText = new EditText(activity);
        editText.setText(initText);
        // Decimal number keyboard without the sign flag, so negative values cannot be typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        final MaterialDialog materialDialog = new MaterialDialog(activity);

        materialDialog.setContentView(editText);

        // The back key clears isShow so the next focus can open a dialog again. Returning false
        // lets the dialog still handle the key itself.
        materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        isShow = false;
                        adapter.notifyDataSetChanged();
                        break;
                }
                return false;
            }
        });

        materialDialog.setPositiveButton("确定", new android.view.View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // Cleared first, so every exit path below, including a refusal, lets the next
                // focus event open a dialog.
                isShow = false;
                //格式化输入值
                String editTextStr = BigDecimalUtils.showData(editText.getText().toString());

                // BigDecimalUtils.showData formats the raw input. An empty result leaves the
                // dialog open and the field unchanged.
                if (TextUtils.isEmpty(editTextStr)) {
                    return;
                }

                switch (keyName) {

                    case sGongShiRate:

                        //优惠率值
                        BigDecimal set1Scale = new BigDecimal(editTextStr).setScale(2, BigDecimal.ROUND_HALF_UP);
                        // The receivable labour fee is the base that the rate multiplies; the
                        // field must hold numeric text.
                        BigDecimal gongshi = new BigDecimal(adapter.getInputListDataByKey(sYGongshiAm).getText());

                        //判断输入值是否合法
                        if (set1Scale.compareTo(new BigDecimal(1)) == 1) {
                            // Rates are fractions of the receivable amount. A value over 1, such
                            // as 1.20, is refused; 1.00 and below continue, after being rounded to
                            // 2 places for this check.
                            toast("无效的优惠率值！");
                            return;
                        }

                        // justDisc turns an input of 0 into 1.00, meaning full price, and an input
                        // of 1 into 0.00. Other values pass through unchanged, so 0.85 stays 0.85.
                        BigDecimal bigDecimal = new BigDecimal(justDisc(editTextStr)).setScale(2, BigDecimal.ROUND_HALF_UP);

                        //优惠率不得低于最小优惠率
                        if (bigDecimal.compareTo(new BigDecimal(0)) != -1 && bigDecimal.compareTo(new BigDecimal(minDiscountRate.getLabourAmDiscount())) == -1 && bigDecimal.compareTo(new BigDecimal(dcDiscount.getLabourAmDiscount())) != 0) {

                            // The value is refused when it is non-negative, below the smallest
                            // labour rate among the order's discount modes, and not equal to the
                            // extension-mode rate in dcDiscount. If that minimum is exactly 1, the
                            // user has no discount right at all. Otherwise the message shows the
                            // minimum times 10 with one decimal, so a minimum of 0.85 shows as
                            // 8.5.
                            if (Double.valueOf(minDiscountRate.getLabourAmDiscount()) != 1) {

                                toast("超出优惠权限范围，不低于[" + new BigDecimal(minDiscountRate.getLabourAmDiscount()).multiply(BigDecimal.valueOf(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "]折！");
                            } else {
                                toast("在此项目中，无优惠权限！");
                            }

                            return;
                        }

                        //优惠率调整之后，实收金额调整
                        BigDecimal sGongshiAm = bigDecimal.multiply(gongshi);

                        // Paid labour is rate × receivable, rounded half up to 2 places; for
                        // example, 0.85 × 200.00 = 170.00. An input of 0 became 1.00 above, so the
                        // full amount is kept.
                        adapter.getInputListDataByKey(sSGongshiAm).setText(sGongshiAm.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                        //实收改变,结算金额改变
                        lianDongFY(adapter);

                        break;
                    // The repair material rate uses the same checks as the labour rate, against
                    // the repair-part minimum, the repair-part extension rate and the receivable
                    // repair material fee.
                    case sRepairRate:

                        BigDecimal set2Scale = new BigDecimal(editTextStr).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal yRepair = new BigDecimal(adapter.getInputListDataByKey(sYRepairAm).getText());

                        //判断输入值是否合法
                        if (set2Scale.compareTo(new BigDecimal(1)) == 1) {
                            toast("无效的优惠率值！");
                            return;
                        }

                        BigDecimal bigDecimal2 = new BigDecimal(justDisc(editTextStr)).setScale(2, BigDecimal.ROUND_HALF_UP);

                        //优惠率不得低于最小优惠率
                        if (bigDecimal2.compareTo(new BigDecimal(0)) != -1 && bigDecimal2.compareTo(new BigDecimal(minDiscountRate.getRepairPartDiscount())) == -1 && bigDecimal2.compareTo(new BigDecimal(dcDiscount.getRepairPartDiscount())) != 0) {

                            if (Double.valueOf(minDiscountRate.getRepairPartDiscount()) != 1) {
                                toast("超出优惠权限范围，不低于[" + new BigDecimal(minDiscountRate.getRepairPartDiscount()).multiply(BigDecimal.valueOf(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "]折！");
                            } else {
                                toast("在此项目中，无优惠权限！");
                            }
                            return;
                        }

                        //优惠率调整之后，实收金额调整
                        BigDecimal sRepairAm = bigDecimal2.multiply(yRepair);

                        // Paid repair material is rate × receivable, rounded half up; for example,
                        // 0.90 × 150.00 = 135.00.
                        adapter.getInputListDataByKey(sSRepairAm).setText(sRepairAm.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                        //实收改变,结算金额改变
                        lianDongFY(adapter);

                        break;
                    // The sale material rate uses the same checks, against the sale-part minimum,
                    // the sale-part extension rate and the receivable sale material fee.
                    case sXiaoShouRate:

                        BigDecimal set3Scale = new BigDecimal(editTextStr).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal ySellAm = new BigDecimal(adapter.getInputListDataByKey(sYXiaoShouAm).getText());

                        //判断输入值是否合法
                        if (set3Scale.compareTo(new BigDecimal(1)) == 1) {
                            toast("无效的优惠率值！");
                            return;
                        }

                        BigDecimal bigDecimal3 = new BigDecimal(justDisc(editTextStr)).setScale(2, BigDecimal.ROUND_HALF_UP);

                        //优惠率不得低于最小优惠率
                        if (bigDecimal3.compareTo(new BigDecimal(0)) != -1 && bigDecimal3.compareTo(new BigDecimal(minDiscountRate.getSalePartDiscount())) == -1 && bigDecimal3.compareTo(new BigDecimal(dcDiscount.getSalePartDiscount())) != 0) {

                            if (Double.valueOf(minDiscountRate.getSalePartDiscount()) != 1) {
                                toast("超出优惠权限范围，不低于[" + new BigDecimal(minDiscountRate.getSalePartDiscount()).multiply(BigDecimal.valueOf(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "]折！");
                            } else {
                                toast("在此项目中，无优惠权限！");
                            }
                            return;
                        }

                        //优惠率调整之后，实收金额调整
                        BigDecimal sSellAm = bigDecimal3.multiply(ySellAm);

                        // Paid sale material is rate × receivable, rounded half up to 2 places.
                        adapter.getInputListDataByKey(sSXiaoShouAm).setText(sSellAm.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                        //实收改变,结算金额改变
                        lianDongFY(adapter);
                        break;

                    // The add-on fee rate uses the same checks, against the add-item minimum, the
                    // add-item extension rate and the receivable add-on fee.
                    case sFuJiaRate:

                        BigDecimal set4Scale = new BigDecimal(editTextStr).setScale(2, BigDecimal.ROUND_HALF_UP);
                        BigDecimal yAdditionalAm = new BigDecimal(adapter.getInputListDataByKey(sYFuJiaAm).getText());

                        //判断输入值是否合法
                        if (set4Scale.compareTo(new BigDecimal(1)) == 1) {
                            toast("无效的优惠率值！");
                            return;
                        }

                        BigDecimal bigDecimal4 = new BigDecimal(justDisc(editTextStr)).setScale(2, BigDecimal.ROUND_HALF_UP);

                        //优惠率不得低于最小优惠率
                        if (bigDecimal4.compareTo(new BigDecimal(0)) != -1 && bigDecimal4.compareTo(new BigDecimal(minDiscountRate.getAddItemDiscount())) == -1 && bigDecimal4.compareTo(new BigDecimal(dcDiscount.getAddItemDiscount())) != 0) {

                            if (Double.valueOf(minDiscountRate.getAddItemDiscount()) != 1) {
                                toast("超出优惠权限范围，不低于[" + new BigDecimal(minDiscountRate.getAddItemDiscount()).multiply(BigDecimal.valueOf(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "]折！");
                            } else {
                                toast("在此项目中，无优惠权限！");
                            }
                            return;
                        }

                        //优惠率调整之后，实收金额调整
                        BigDecimal SAdditionalAm = bigDecimal4.multiply(yAdditionalAm);

                        // Paid add-on fee is rate × receivable, rounded half up to 2 places.
                        adapter.getInputListDataByKey(sSFuJiaAm).setText(SAdditionalAm.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

                        //实收改变,结算金额改变
                        lianDongFY(adapter);

                        break;
                    case sReceiveAm:
                        // The allowed range is centred on the settlement amount field, not on the
                        // previous receive amount, so repeated edits cannot move further than 1
                        // away from it.
                        BigDecimal receiveAmount = new BigDecimal(adapter.getInputListDataByKey(sJieSuanAm).getText());
                        BigDecimal InputAmount = new BigDecimal(editTextStr);

                        //调整值正负1的范围内
                        BigDecimal setAm = receiveAmount.add(new BigDecimal(1));
                        BigDecimal setAm2 = receiveAmount.subtract(new BigDecimal(1));

                        // Accepts inputs up to one unit above or below the settlement amount,
                        // limits included. With a settlement of 123.45, values from 122.45 to
                        // 124.45 pass and 124.46 is refused.
                        int result1 = InputAmount.compareTo(setAm);
                        int result2 = InputAmount.compareTo(setAm2);

                        if (result1 == 1 || result2 == -1) {
                            toast("应收款调整额超出 [-1.00元 - 1.00元] 限额");

                            return;
                        }

                        // Rounds the accepted input to 2 places: half up when costBalanceType is 1
                        // (123.456 becomes 123.46), otherwise truncated (123.456 becomes 123.45).
                        // This rounded string is also what the field shows after confirmation.
                        if (costBalanceType != null && costBalanceType == 1) {
                            editTextStr = InputAmount.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        } else {
                            editTextStr = InputAmount.setScale(2, BigDecimal.ROUND_DOWN).toString();
                        }

                        /**
                         * 收款金额和去零都改变
                         */
                        if (costBalanceType != null && costBalanceType == 1) {

                            //收款金额
                            BigDecimal BigDecimalAm = new BigDecimal(editTextStr).setScale(2, BigDecimal.ROUND_HALF_UP);

                            //税额
                            BigDecimal divide = BigDecimalAm.multiply(new BigDecimal(shuiLv)).divide(new BigDecimal(shuiLv).add(new BigDecimal(1)), 2, BigDecimal.ROUND_HALF_UP);

                            //结算金额
                            BigDecimal jiesuanAm = new BigDecimal(adapter.getInputListDataByKey(sJieSuanAm).getText());

                            //不含税金额
                            BigDecimal noShuiAm = BigDecimalAm.setScale(2, BigDecimal.ROUND_HALF_UP).subtract(divide);

                            //去零额
                            BigDecimal quLing = jiesuanAm.subtract(BigDecimalAm);

                            // Tax is taken out of the tax-inclusive receive amount as amount ×
                            // rate / (1 + rate), rounded half up. The net amount is amount − tax,
                            // and the rounding difference is settlement − received. With rate
                            // 0.13, received 113.00 and settlement 113.40, this gives tax 13.00,
                            // net 100.00 and a difference of 0.40.
                            adapter.getInputListDataByKey(sNoShuiE).setText(noShuiAm.toString());
                            adapter.getInputListDataByKey(sShuiE).setText(divide.toString());
                            adapter.getInputListDataByKey(sJieSuanAm).setText(jiesuanAm.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                            adapter.getInputListDataByKey(sQuLing).setText(quLing.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        } else {
                            //收款金额
                            BigDecimal BigDecimalAm = new BigDecimal(editTextStr).setScale(2, BigDecimal.ROUND_DOWN);

                            //税额
                            BigDecimal divide = BigDecimalAm.multiply(new BigDecimal(shuiLv)).divide(new BigDecimal(shuiLv).add(new BigDecimal(1)), 2, BigDecimal.ROUND_HALF_UP);

                            //结算金额
                            BigDecimal jiesuanAm = new BigDecimal(adapter.getInputListDataByKey(sJieSuanAm).getText());

                            //不含税金额
                            BigDecimal noShuiAm = BigDecimalAm.setScale(2, BigDecimal.ROUND_DOWN).subtract(divide);

                            //去零额
                            BigDecimal quLing = jiesuanAm.subtract(BigDecimalAm);

                            // The truncating branch uses the same formulas. Only the received
                            // amount, net amount, settlement and difference are truncated; the tax
                            // still rounds half up.
                            adapter.getInputListDataByKey(sNoShuiE).setText(noShuiAm.toString());
                            adapter.getInputListDataByKey(sShuiE).setText(divide.toString());
                            adapter.getInputListDataByKey(sJieSuanAm).setText(jiesuanAm.setScale(2, BigDecimal.ROUND_DOWN).toString());
                            adapter.getInputListDataByKey(sQuLing).setText(quLing.setScale(2, BigDecimal.ROUND_DOWN).toString());
                        }
                        break;
                }

                // Reached only for accepted values. The dialog closes and the field takes the
                // confirmed text; for the receive amount that text was already reformatted above.
                materialDialog.dismiss();
                //回填输入值
                adapter.getInputListDataByKey(keyName).setText(editTextStr);

                adapter.notifyDataSetChanged();

            }

        }).setNegativeButton("取消", new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without changing any field and allows the next focus
                // event to open a new one.
                materialDialog.dismiss();
                isShow = false;
            }
        }).show();
    }

    /**
     * Builds the warning query from the selected order and the filled fields, then chains two
     * calls: the all-warnings query with the full parameter map and, only if it succeeds, the
     * discount query with the VIN alone. The warning screen opens for YZYHQ_CODE only when either
     * response has entries. Errors are shown with Tools.show, and mRoNoData must already be set by
     * selRoNoState.
     */
    private void monitorMessage(InputListAdapter adapter) {
        final String license = adapter.getInputListDataByKey(sCarNumber).getText().trim();
        // Reads from the first repair order of the picked response; the list must not be empty.
        final String VIN = mRoNoData.getTtRepairOrder().get(0).getBean().getVin();
        final String OWNER_NO = mRoNoData.getTtRepairOrder().get(0).getBean().getOwnerNo();
        final String RO_NO = mRoNoData.getTtRepairOrder().get(0).getBean().getRoNo();
        final String BEGIN_MILEAGE = adapter.getInputListDataByKey(sXingShiM).getText();
        String wrtdate = mRoNoData.getTtRepairOrder().get(0).getVehicle().getWrtBeginDate();
        String time = adapter.getInputListDataByKey(sKaiDanDate).getText();
        // OPEN_DAYS is the number of whole days from the warranty start date to the order's start
        // date, both cut to the yyyy-MM-dd part, so two dates sixty days apart give 60. It stays
        // empty when either text is missing or cannot be parsed. Both texts must be at least 10
        // characters long.
        String OPEN_DAYS = "";
        if (wrtdate != null && !wrtdate.equals("") && time != null && !time.equals("")) {
            wrtdate = wrtdate.substring(0, 10);
            time = time.substring(0, 10);
            SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // The millisecond difference is divided by one day's milliseconds; long division
                // truncates toward zero.
                OPEN_DAYS = StringUtils.valueOf((myFmt.parse(time).getTime() - myFmt.parse(wrtdate).getTime()) / (1000 * 60 * 60 * 24));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final String ENGINE_NO = mRoNoData.getTtRepairOrder().get(0).getBean().getEngineNo().trim();
        final String BRAND = adapter.getInputListDataByKey(sBrand).getText();
        final String SERIES = adapter.getInputListDataByKey(sCheXi).getText();
        final String MODEL = adapter.getInputListDataByKey(sModel).getText();
        // The warranty date is cut again for WRT_BEGIN_DATE; a text already cut above is
        // unaffected, and a missing date is sent as an empty string.
        if (wrtdate != null && !wrtdate.equals("")) {
            wrtdate = wrtdate.substring(0, 10);
        } else {
            wrtdate = "";
        }
        final String WRT_BEGIN_DATE = wrtdate;
        final String VEHICLE_TYPE_CODE = mRoNoData.getTtRepairOrder().get(0).getPlantBean().getVehicleTypeCode();
        //查询预警信息
        final Map<String, Object> param = new HashMap<>();
        // param1 carries only the VIN, for the discount query.
        Map<String, Object> param1 = new HashMap<>();

        param.put("LICENSE", license);
        param.put("VIN", VIN);
        param1.put("VIN", VIN);
        param.put("OWNER_NO", OWNER_NO);
        param.put("RO_NO", RO_NO);
        param.put("BEGIN_MILEAGE", BEGIN_MILEAGE);
        param.put("OPEN_DAYS", OPEN_DAYS);
        // REPAIR_ORDER_TAG 0 and BALANCE_TAG 1 are fixed values for this query, which runs during
        // settlement.
        param.put("REPAIR_ORDER_TAG", 0);
        param.put("BALANCE_TAG", 1);
        param.put("ENGINE_NO", ENGINE_NO);
        param.put("BRAND", BRAND);
        param.put("SERIES", SERIES);
        param.put("MODEL", MODEL);
        param.put("WRT_BEGIN_DATE", WRT_BEGIN_DATE);
        param.put("VEHICLE_TYPE_CODE", VEHICLE_TYPE_CODE);

        // The progress dialog is handed only to the second, nested call.
        Dialog dialogMs = DialogUtils.createProgressDialog(activity, "正在加载,请稍后 ..");

        // The discount query starts only after the warning query succeeds, so both JSON bodies are
        // available when deciding whether to open the screen.
        BalanceReceptionImpl.getInstance().receptionSheetQueryAllMon(param, new OnCallback() {
            @Override
            public void callback(Object object, final String jsonString) {
                BaseResponse baseResponse = (BaseResponse) object;
                if (baseResponse.isCorrect()) {
                    BalanceReceptionImpl.getInstance().receptionSheetQueryDISCOUNT(param1, new OnCallback() {
                        @Override
                        public void callback(Object object, String discountJson) {
                            BaseResponse baseResponse = (BaseResponse) object;
                            if (baseResponse.isCorrect()) {
                                ReceptionSheetQueryAllMonResp allMonResp = MyGson.getGson().fromJson(jsonString, ReceptionSheetQueryAllMonResp.class);

                                ReceptionSheetQueryDISCOUNTResp discountResp = MyGson.getGson().fromJson(discountJson, ReceptionSheetQueryDISCOUNTResp.class);

                                // Opens the screen if either the message list or the discount list
                                // has at least one entry. When both are empty, the flow ends
                                // without any message.
                                if ((allMonResp != null && allMonResp.getMsg() != null && allMonResp.getMsg().size() > 0) || (discountResp != null && discountResp.getTmDiscountList() != null && discountResp.getTmDiscountList().size() > 0)) {
                                    Intent intent = new Intent(adapter.getmFragment().getActivity(), MonitorMessageActivity.class);
                                    intent.putExtra("allMonResp", jsonString);
                                    intent.putExtra("DISCOUNT", discountJson);
                                    intent.putExtra("license", license);
                                    intent.putExtra("VIN", VIN);
                                    intent.putExtra("engineNo", ENGINE_NO);
                                    intent.putExtra("ownerNo", OWNER_NO);
                                    // Both raw JSON bodies and the vehicle identifiers go in the
                                    // intent; the chosen coupons come back through TempData, not
                                    // in the result intent.
                                    adapter.getmFragment().startActivityForResult(intent, YZYHQ_CODE);
                                }
                            } else {
                                Tools.show(baseResponse.getErrmsg());
                            }
                        }
                    }, null, dialogMs);
                } else {
                    Tools.show(baseResponse.getErrmsg());
                }
            }
        }, null, null);
    }

    /**
     * Sums the chosen coupon amounts into the relief field, capped at the current receive amount,
     * and shows the result rounded half up to 2 places. Coupons of 50.00 and 80.00 against a
     * receive amount of 100.00 give 100.00. An empty list gives 0.00. Each amount text must be
     * numeric, and the receive field must hold a number.
     */
    private void youHuiQuan(InputListAdapter adapter, List<DiscountListDB> data) {
        BigDecimal YouHuiQuan = new BigDecimal(0);
        BigDecimal temp = new BigDecimal(0);
        for (int i = 0; i < data.size(); i++) {
            temp = new BigDecimal(data.get(i).getAmount().trim());
            YouHuiQuan = YouHuiQuan.add(temp);
        }
        BigDecimal JieSuanInputAm = new BigDecimal(adapter.getInputListDataByKey(sReceiveAm).getText());
        YouHuiQuan = (YouHuiQuan.compareTo(JieSuanInputAm) == 1) ? JieSuanInputAm : YouHuiQuan;

        adapter.getInputListDataByKey(sJianMianAm).setText(YouHuiQuan.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        adapter.notifyDataSetChanged();
    }

    /**
     * 选择工单号后填充结算信息
     *
     * @param adapter
     */
    private void selRoNoState(InputListAdapter adapter, SettlementFareInitResp settlementFareInitResp) {

        // Starts from clean per-order state: discount modes, extension rates, minimum rates, part
        // costs and chosen coupons are all reset before the response is read. The method then
        // fills the fields, sets the permissions, computes the receivable and paid amounts, and
        // evaluates the settlement formula to set the settlement amount, receive amount, tax, net
        // amount and rounding difference.
        mRoNoData = settlementFareInitResp;
        discountMode = new HashMap<String, DiscountModeDB>();
        dcDiscount = new DcDiscount();
        minDiscountRate = new FdrDiscountRate();
        salePartCost = new BigDecimal(0);
        repairPartCost = new BigDecimal(0);
        yzyhq = new ArrayList<>();

        // Records the currently selected settlement mode right away, so ManageData holds a value
        // even if the user never changes the selection.
        ManageData.getInstance().setManageData("jiesuanModel",adapter.getInputListDataByKey(sJiesuanModel).getOneSelectedKey());

        isInsurance = false;

        Map<String, String>                  repairTypeMap = new HashMap<>();

        // VIP orders get a read-only receive amount further down; other orders may adjust it
        // within ±1.
        Boolean                              _IS_VIP = false;
        Boolean                              _IS_WECHAT_NOTICE = false;
        Boolean                              canEditSettleMode = false;
        Boolean                              canEditDiscount = false;

        // Global flag set while a settlement is in progress. balance clears it only after a
        // successful submission.
        Constants.sIsBalance = true;
        // VIP is true only when the first repair order's isAsVip text, after Tools.getStringStr0,
        // equals 1. Each level of the response is null-checked first.
        if (settlementFareInitResp != null && settlementFareInitResp.getTtRepairOrder() != null && settlementFareInitResp.getTtRepairOrder().size() > 0 &&
                settlementFareInitResp.getTtRepairOrder().get(0) != null && settlementFareInitResp.getTtRepairOrder().get(0).getBean() != null &&
                Tools.getStringStr0(settlementFareInitResp.getTtRepairOrder().get(0).getBean().getIsAsVip()).equals("1")) {
            _IS_VIP = true;
        }

        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();

        if (loginData.getTtUserOptionMapping() != null) {
            for (int i = 0; i < loginData.getTtUserOptionMapping().size(); i++) {
                // User options of type 3 set flags by option code. Code 1007 decides whether the
                // settlement mode can be changed; canEditDiscount is recomputed from a permission
                // further down.
                if (loginData.getTtUserOptionMapping().get(i).getBean().getOptionType() == 3) {
                    if (loginData.getTtUserOptionMapping().get(i).getBean().getOptionCode().trim().equals("1006")) {
                        _IS_WECHAT_NOTICE = true;
                    }
                    if (loginData.getTtUserOptionMapping().get(i).getBean().getOptionCode().trim().equals("1007")) {
                        canEditSettleMode = true;
                    }
                    if (loginData.getTtUserOptionMapping().get(i).getBean().getOptionCode().trim().equals("1008")) {
                        canEditDiscount = true;
                    }
                }
            }
        }

        // Receivable totals for labour, repair parts, sale parts and add-ons, summed from the
        // order's line lists below.
        BigDecimal SGONGShi = new BigDecimal("0.00");
        BigDecimal SWEIXIU = new BigDecimal("0.00");
        BigDecimal SXIAOSHOU = new BigDecimal("0.00");
        BigDecimal SFUJIA = new BigDecimal("0.00");

        // The response must hold at least one repair order; only the first one is used.
        ExtRepairOrder      extRepairOrder = settlementFareInitResp.getTtRepairOrder().get(0);
        List<ExtRoLabour> extRoLabour = settlementFareInitResp.getTtRoLabour();
        List<ExtRoRepairParts> extRoRepairParts = settlementFareInitResp.getTtRoRepairParts();
        List<ExtRoSaleParts> extRoSaleParts = settlementFareInitResp.getTtRoSaleParts();
        List<ExtRoAddItem> extRoAddItem = settlementFareInitResp.getTtRoAddItem();

        // The labour price, owner number and VIN are kept in shared preferences because balance
        // and newCreate read them back from there when submitting.
        SharedPreferencesUtils.saveValue("balanceDanJia",extRepairOrder.getBean().getLabourPrice());
        SharedPreferencesUtils.saveValue("balanceOwnerNo",extRepairOrder.getBean().getOwnerNo());
        RepairOrderDB       ttRepairOrder = extRepairOrder.getBean();
        SharedPreferencesUtils.saveValue("balanceVIN",ttRepairOrder.getVin());
        extRepairOrder.getVehicle();
        extRepairOrder.getPlantBean();

        DialogUtils.createProgressDialog(activity, "正在加载,请稍后 ..");

        // isInsurance is set when the order's repair type code matches a type whose inSurance flag
        // is 1. Insurance orders keep cents in the receive amount instead of whole units.
        if (repairTypeResp != null) {
            if (repairTypeResp.getTmRepairType().size() > 0) {
                for (int i = 0; i < repairTypeResp.getTmRepairType().size(); i++) {
                    repairTypeMap.put(repairTypeResp.getTmRepairType().get(i).getBean().getRepairTypeCode().trim(), repairTypeResp.getTmRepairType().get(i).getBean().getRepairTypeName().trim());
                    if (repairTypeResp.getTmRepairType().get(i).getBean().getRepairTypeCode().trim().equals(ttRepairOrder.getRepairType().trim()) && repairTypeResp.getTmRepairType().get(i).getBean().getInSurance() == 1) {
                        isInsurance = true;
                    }
                }
            }
        }

        // The fields are filled from the order bean and locked. The picker button is disabled, so
        // a second order cannot be chosen until unLockRoNo re-enables it.
        adapter.getInputListDataByKey(sRoNo).setText(ttRepairOrder.getRoNo()).setEditable(false);
        adapter.getInputListDataByKey(sBtnSelRoNo).setEditable(false);
        adapter.getInputListDataByKey(sCarNumber).setText(ttRepairOrder.getLicense()).setEditable(false);
        adapter.getInputListDataByKey(sBeiZhu).setText(ttRepairOrder.getRemark().trim()).setEditable(false);
        adapter.getInputListDataByKey(sJieSuanNo).setText("").setEditable(false);
        adapter.getInputListDataByKey(sCheZhu).setText(ttRepairOrder.getOwnerName()).setEditable(false);
        adapter.getInputListDataByKey(sSongXiuRenName).setText(ttRepairOrder.getDeliverer()).setEditable(false);
        // The service advisor comes from the observer's SERVICE_ADVISOR value, not from the order
        // bean.
        adapter.getInputListDataByKey(sJieDaiYuan).setText(Tools.getStringStr(CommitObserver.getInstance().getKeyValue("SERVICE_ADVISOR"))).setEditable(false);
        adapter.getInputListDataByKey(sKaiDanDate).setText(ttRepairOrder.getStartTime()).setEditable(false);
        // The repair type shows the name looked up in repairTypeMap; a code with no entry gives a
        // null text.
        adapter.getInputListDataByKey(sRepairType).setText(repairTypeMap.get(ttRepairOrder.getRepairType().trim())).setEditable(false);
        adapter.getInputListDataByKey(sBrand).setText(ttRepairOrder.getBrand()).setEditable(false);
        adapter.getInputListDataByKey(sCheXi).setText(ttRepairOrder.getSeries()).setEditable(false);
        adapter.getInputListDataByKey(sModel).setText(ttRepairOrder.getModel()).setEditable(false);
        adapter.getInputListDataByKey(sTypeCode).setText("").setEditable(false);
        adapter.getInputListDataByKey(sXingShiM).setText(ttRepairOrder.getInMileage()).setEditable(false);
        adapter.getInputListDataByKey(sFenLeiCode).setText("").setEditable(true);

        // The settlement mode can be changed only when user option 1007 was found above.
        adapter.getInputListDataByKey(sJiesuanModel).setEditable(canEditSettleMode);

        InputParamList DiscountMode = new InputParamList();

        // Discount-mode editing depends only on permission sOrder_YH_MS being 1; this overrides
        // the flag from option 1008.
        if (DMS_Permission.getInstance().getPermission("sOrder_YH_MS") != null && DMS_Permission.getInstance().getPermission("sOrder_YH_MS") == 1) {
            canEditDiscount = true;
        } else {
            canEditDiscount = false;
        }

        /**
         * 默认加个空选项
         */
        DiscountMode.add(new InputParamListItem(" ", " "));

        // The list always starts with the " " placeholder, so the user can choose no discount.
        // havaYouHuiModel later checks whether any entry besides it was added.
        if (settlementFareInitResp.getTmDiscountMode() != null) {

            if (settlementFareInitResp.getTmDiscountMode().size() > 0) {

                for (int i = 0; i < settlementFareInitResp.getTmDiscountMode().size(); i++) {
                    DiscountModeDB bean = settlementFareInitResp.getTmDiscountMode().get(i).getBean();

                    //优惠模式编号
                    String discode = bean.getDiscountModeCode();

                    // Rates pass through justDisc before comparison, so a stored 0 counts as 1.00
                    // and a stored 1 counts as 0.00 when tracking the minimum.
                    Double laAm = Double.valueOf(justDisc(bean.getLabourAmountDiscount()));
                    Double laPr = Double.valueOf(justDisc(bean.getRepairPartDiscount()));
                    Double laSa = Double.valueOf(justDisc(bean.getSalePartDiscount()));
                    Double laIt = Double.valueOf(justDisc(bean.getAddItemDiscount()));
                    Double laOt = Double.valueOf(justDisc(bean.getOverItemDiscount()));

                    // Keeps the smallest rate for each category over all modes. Labour rates of
                    // 0.90, 0.80 and 0 (counted as 1.00) leave 0.8. showEditDialog uses these
                    // minimums as the lowest rates it will accept.
                    if (Double.valueOf(minDiscountRate.getLabourAmDiscount()) > laAm) {
                        minDiscountRate.setLabourAmDiscount(laAm.toString());
                    }

                    if (Double.valueOf(minDiscountRate.getRepairPartDiscount()) > laPr) {
                        minDiscountRate.setRepairPartDiscount(laPr.toString());
                    }

                    if (Double.valueOf(minDiscountRate.getSalePartDiscount()) > laSa) {
                        minDiscountRate.setSalePartDiscount(laSa.toString());
                    }

                    if (Double.valueOf(minDiscountRate.getAddItemDiscount()) > laIt) {
                        minDiscountRate.setAddItemDiscount(laIt.toString());
                    }

                    if (Double.valueOf(minDiscountRate.getOverItemDiscount()) > laOt) {
                        minDiscountRate.setOverItemDiscount(laOt.toString());
                    }

                    // minYouHuiLv tracks the numerically smallest mode code other than 0000,
                    // starting from 100, and it is not reset between orders. The codes must be
                    // numeric text, or the BigDecimal constructor throws.
                    if (new BigDecimal(minYouHuiLv).compareTo(new BigDecimal(discode)) == 1 && !discode.equals("0000")) {
                        minYouHuiLv = discode;
                    }

                    DiscountMode.add(new InputParamListItem(bean.getDiscountModeCode(), bean.getDiscountModeName()));

                    // discountMode maps each code to its bean so the change listener can read the
                    // rates on selection. A repeated code replaces the earlier bean, while both
                    // list entries remain.
                    discountMode.put(bean.getDiscountModeCode(), bean);
                }

                // An extension mode with a non-null labour rate supplies dcDiscount, the rates
                // that showEditDialog accepts even when they are below the minimum. It also
                // becomes the preselected mode. It is added to the list and to the minimum
                // tracking only if its code is not already present.
                if (settlementFareInitResp.getTmDiscountModeEx() != null && settlementFareInitResp.getTmDiscountModeEx().getBean() != null
                        && settlementFareInitResp.getTmDiscountModeEx().getBean().getLabourAmountDiscount() != null) {

                    DiscountModeDB discountModeDB = settlementFareInitResp.getTmDiscountModeEx().getBean();

                    dcDiscount.setLabourAmDiscount(justDisc(discountModeDB.getLabourAmountDiscount()));
                    dcDiscount.setRepairPartDiscount(justDisc(discountModeDB.getRepairPartDiscount()));
                    dcDiscount.setSalePartDiscount(justDisc(discountModeDB.getSalePartDiscount()));
                    dcDiscount.setAddItemDiscount(justDisc(discountModeDB.getAddItemDiscount()));
                    dcDiscount.setOverItemDiscount(justDisc(discountModeDB.getOverItemDiscount()));

                    if (discountMode.get(discountModeDB.getDiscountModeCode()) == null) {
                        DiscountMode.add(new InputParamListItem(discountModeDB.getDiscountModeCode(), discountModeDB.getDiscountModeName()));

                        discountMode.put(discountModeDB.getDiscountModeCode(), discountModeDB);

                        Double laAm = Double.valueOf(justDisc(discountModeDB.getLabourAmountDiscount()));
                        Double laPr = Double.valueOf(justDisc(discountModeDB.getRepairPartDiscount()));
                        Double laSa = Double.valueOf(justDisc(discountModeDB.getSalePartDiscount()));
                        Double laIt = Double.valueOf(justDisc(discountModeDB.getAddItemDiscount()));
                        Double laOt = Double.valueOf(justDisc(discountModeDB.getOverItemDiscount()));

                        if (Double.valueOf(minDiscountRate.getLabourAmDiscount()) > laAm) {
                            minDiscountRate.setLabourAmDiscount(laAm.toString());
                        }

                        if (Double.valueOf(minDiscountRate.getRepairPartDiscount()) > laPr) {
                            minDiscountRate.setRepairPartDiscount(laPr.toString());
                        }

                        if (Double.valueOf(minDiscountRate.getSalePartDiscount()) > laSa) {
                            minDiscountRate.setSalePartDiscount(laSa.toString());
                        }

                        if (Double.valueOf(minDiscountRate.getAddItemDiscount()) > laIt) {
                            minDiscountRate.setAddItemDiscount(laIt.toString());
                        }

                        if (Double.valueOf(minDiscountRate.getOverItemDiscount()) > laOt) {
                            minDiscountRate.setOverItemDiscount(laOt.toString());
                        }
                    }

                    if (canEditDiscount) {
                        // Preselects the extension mode's code; editability follows the discount
                        // permission.
                        adapter.getInputListDataByKey(sYouHuiModel).setEditable(true).setInputParamList(DiscountMode).setSelectedByKeys(new String[]{settlementFareInitResp.getTmDiscountModeEx().getBean().getDiscountModeCode()});
                    } else {
                        adapter.getInputListDataByKey(sYouHuiModel).setEditable(false).setInputParamList(DiscountMode).setSelectedByKeys(new String[]{settlementFareInitResp.getTmDiscountModeEx().getBean().getDiscountModeCode()});
                    }
                } else {
                    // Without an extension mode, position 0, the no-discount placeholder, is
                    // selected.
                    if (canEditDiscount) {
                        adapter.getInputListDataByKey(sYouHuiModel).setEditable(true).setInputParamList(DiscountMode).setSelectedByPositions(0);
                    } else {
                        adapter.getInputListDataByKey(sYouHuiModel).setEditable(false).setInputParamList(DiscountMode).setSelectedByPositions(0);
                    }
                }

            }
        }

        // Applied again so the list and editability are also set when the response has no discount
        // modes or an empty list. In that case the list holds only the placeholder, and no
        // selection is made here.
        if (canEditDiscount) {
            adapter.getInputListDataByKey(sYouHuiModel).setEditable(true).setInputParamList(DiscountMode);
        } else {
            adapter.getInputListDataByKey(sYouHuiModel).setEditable(false).setInputParamList(DiscountMode);
        }

        adapter.getInputListDataByKey(sHeTongHao).setText("").setEditable(true);
        adapter.getInputListDataByKey(sHeTongZheng).setText("").setEditable(true);
        adapter.getInputListDataByKey(sFaPiaoNo).setText("").setEditable(true);
        adapter.getInputListDataByKey(sFaPiaoType).setEditable(true);
        adapter.getInputListDataByKey(sZhiFuType).setEditable(true);

        // True only when at least one real mode was added besides the placeholder.
        boolean havaYouHuiModel = (DiscountMode.size() > 1) ? true : false;
        boolean canEditYouHuiLv = false;

        String youhuiModel = adapter.getInputListDataByKey(sYouHuiModel).getOneSelectedKey();

        /**
         * 判断优惠率权限
         */

        if (DMS_Permission.getInstance().getPermission("sOrder_YHL") != null && DMS_Permission.getInstance().getPermission("sOrder_YHL") == 1) {
            canEditYouHuiLv = true;
        } else {
            canEditYouHuiLv = false;
        }

        // The rate fields become editable only with permission sOrder_YHL equal to 1 and at least
        // one real mode. With no selection or the placeholder they show 0.00. With a mode they
        // show its rates rounded half up to 2 places, and the hidden auxiliary fee rate takes the
        // labour rate.
        if (youhuiModel == null) {

            if (canEditYouHuiLv && havaYouHuiModel) {
                adapter.getInputListDataByKey(sGongShiRate).setText("0.00").setEditable(true);
                adapter.getInputListDataByKey(sRepairRate).setText("0.00").setEditable(true);
                adapter.getInputListDataByKey(sXiaoShouRate).setText("0.00").setEditable(true);
                adapter.getInputListDataByKey(sFuJiaRate).setText("0.00").setEditable(true);
                adapter.getInputListDataByKey(sFuLiaoRate).setText("0.00").setEditable(true);
            } else {
                adapter.getInputListDataByKey(sGongShiRate).setText("0.00").setEditable(false);
                adapter.getInputListDataByKey(sRepairRate).setText("0.00").setEditable(false);
                adapter.getInputListDataByKey(sXiaoShouRate).setText("0.00").setEditable(false);
                adapter.getInputListDataByKey(sFuJiaRate).setText("0.00").setEditable(false);
                adapter.getInputListDataByKey(sFuLiaoRate).setText("0.00").setEditable(false);
            }

        } else {

            if (youhuiModel.equals(" ")) {
                if (canEditYouHuiLv && havaYouHuiModel) {
                    adapter.getInputListDataByKey(sGongShiRate).setText("0.00").setEditable(true);
                    adapter.getInputListDataByKey(sRepairRate).setText("0.00").setEditable(true);
                    adapter.getInputListDataByKey(sXiaoShouRate).setText("0.00").setEditable(true);
                    adapter.getInputListDataByKey(sFuJiaRate).setText("0.00").setEditable(true);
                    adapter.getInputListDataByKey(sFuLiaoRate).setText("0.00").setEditable(true);
                } else {
                    adapter.getInputListDataByKey(sGongShiRate).setText("0.00").setEditable(false);
                    adapter.getInputListDataByKey(sRepairRate).setText("0.00").setEditable(false);
                    adapter.getInputListDataByKey(sXiaoShouRate).setText("0.00").setEditable(false);
                    adapter.getInputListDataByKey(sFuJiaRate).setText("0.00").setEditable(false);
                    adapter.getInputListDataByKey(sFuLiaoRate).setText("0.00").setEditable(false);
                }
            } else {
                //优惠模式对应编号的优惠率
                BigDecimal gongDisRate = new BigDecimal(discountMode.get(youhuiModel).getLabourAmountDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal WeixiuRate = new BigDecimal(discountMode.get(youhuiModel).getRepairPartDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal SellDisRate = new BigDecimal(discountMode.get(youhuiModel).getSalePartDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal FujiaRate = new BigDecimal(discountMode.get(youhuiModel).getAddItemDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal fudanbiaoRate = new BigDecimal(discountMode.get(youhuiModel).getLabourAmountDiscount()).setScale(2, BigDecimal.ROUND_HALF_UP);

                if (canEditYouHuiLv && havaYouHuiModel) {
                    adapter.getInputListDataByKey(sGongShiRate).setText(gongDisRate.toString()).setEditable(true);
                    adapter.getInputListDataByKey(sRepairRate).setText(WeixiuRate.toString()).setEditable(true);
                    adapter.getInputListDataByKey(sXiaoShouRate).setText(SellDisRate.toString()).setEditable(true);
                    adapter.getInputListDataByKey(sFuJiaRate).setText(FujiaRate.toString()).setEditable(true);
                    adapter.getInputListDataByKey(sFuLiaoRate).setText(fudanbiaoRate.toString()).setEditable(true);
                } else {
                    adapter.getInputListDataByKey(sGongShiRate).setText(gongDisRate.toString()).setEditable(false);
                    adapter.getInputListDataByKey(sRepairRate).setText(WeixiuRate.toString()).setEditable(false);
                    adapter.getInputListDataByKey(sXiaoShouRate).setText(SellDisRate.toString()).setEditable(false);
                    adapter.getInputListDataByKey(sFuJiaRate).setText(FujiaRate.toString()).setEditable(false);
                    adapter.getInputListDataByKey(sFuLiaoRate).setText(fudanbiaoRate.toString()).setEditable(false);
                }

            }

        }

        // Receivable labour adds only lines that have a non-empty amount and a blank charge mode;
        // other lines add nothing. Lines of 100.00 with a blank mode and 50.00 with a mode set
        // give 100.00. A null list shows 0.00.
        if(extRoLabour!=null){
            if (extRoLabour.size() > 0) {
                for (int i = 0; i < extRoLabour.size(); i++) {
                    String labourAmount = extRoLabour.get(i).getBean().getLabourAmount();
                    SGONGShi = (!StringUtils.isEmpty(labourAmount) && extRoLabour.get(i).getBean().getChargeMode().trim().equals("")) ? SGONGShi.add(new BigDecimal(labourAmount)) : SGONGShi.add(new BigDecimal("0.00"));
                }
            }

            adapter.getInputListDataByKey(sYGongshiAm).setText(SGONGShi.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }else {
            adapter.getInputListDataByKey(sYGongshiAm).setText("0.00").setEditable(false);
        }

        // Repair parts use the same rule on the sale amount. The cost is added to repairPartCost
        // only for those same lines, and their cost text must be numeric.
        if(extRoRepairParts!=null){
            if (extRoRepairParts.size() > 0) {
                for (int i = 0; i < extRoRepairParts.size(); i++) {
                    String partSaleAmount = extRoRepairParts.get(i).getBean().getPartSaleAmount();
                    String partCostAmount = extRoRepairParts.get(i).getBean().getPartCostAmount();
                    if (!StringUtils.isEmpty(partSaleAmount) && extRoRepairParts.get(i).getBean().getChargeMode().trim().equals("")) {

                        BigDecimal partCost = new BigDecimal(partCostAmount);
                        BigDecimal partSale = new BigDecimal(partSaleAmount);

                        repairPartCost = repairPartCost.add(partCost);
                        SWEIXIU = SWEIXIU.add(partSale);

                    } else {

                        BigDecimal partCost = new BigDecimal(0);
                        SWEIXIU = SWEIXIU.add(new BigDecimal("0.00"));
                        repairPartCost = repairPartCost.add(partCost);
                    }
                }
            }

            adapter.getInputListDataByKey(sYRepairAm).setText(SWEIXIU.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }else {
            BigDecimal repair = new BigDecimal("0.00");
            adapter.getInputListDataByKey(sYRepairAm).setText(repair.setScale(2,BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }

        // Every sale-part line is counted, with no charge-mode filter. The Double amounts go
        // through new BigDecimal(double), so they keep their binary expansion until they are
        // rounded to 2 places for display.
        if(extRoSaleParts!=null){
            if (extRoSaleParts.size() > 0) {
                for (int i = 0; i < extRoSaleParts.size(); i++) {
                    Double partCostAmount = extRoSaleParts.get(i).getBean().getPartCostAmount();
                    Double partSaleAmount = extRoSaleParts.get(i).getBean().getPartSaleAmount();

                    SXIAOSHOU = SXIAOSHOU.add(new BigDecimal(partSaleAmount));

                    BigDecimal partCost = new BigDecimal(partCostAmount);

                    salePartCost = salePartCost.add(partCost);
                }
            }

            adapter.getInputListDataByKey(sYXiaoShouAm).setText(SXIAOSHOU.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }else {
            adapter.getInputListDataByKey(sYXiaoShouAm).setText("0.00").setEditable(false);
        }

        // The purchase-sale margin rate is a fixed 30.00% text; the paid section shows the same
        // value.
        adapter.getInputListDataByKey(sYJinXiaoCha).setText("30.00%").setEditable(false);

        if(extRoAddItem!=null){
            if (extRoAddItem.size() > 0) {
                for (int i = 0; i < extRoAddItem.size(); i++) {
                    String addItemAmount = extRoAddItem.get(i).getBean().getAddItemAmount();
                    SFUJIA = (!StringUtils.isEmpty(addItemAmount) && extRoAddItem.get(i).getBean().getChargeMode().trim().equals("")) ? SFUJIA.add(new BigDecimal(addItemAmount)) : SFUJIA.add(new BigDecimal("0.00"));
                }
            }

            adapter.getInputListDataByKey(sYFuJiaAm).setText(SFUJIA.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }else {
            adapter.getInputListDataByKey(sYFuJiaAm).setText("0.00").setEditable(false);
        }

        // The receivable auxiliary fee starts at 0.00. Only choosing mode QTWX in the change
        // listener sets it.
        adapter.getInputListDataByKey(sYFuLiaoAm).setText("0.00").setEditable(false);


        /**
         * 实收工时费
         */
        String gongshiRate = adapter.getInputListDataByKey(sGongShiRate).getText();

        // Paid labour uses the rate now displayed. A rate of 0 means no discount, so paid equals
        // receivable; any other rate multiplies, so 0.90 × 300.00 = 270.00.
        BigDecimal gongshi = new BigDecimal(gongshiRate);
        BigDecimal gongshiinit = new BigDecimal(0);

        if (gongshi.compareTo(new BigDecimal(0)) == 0) {
            adapter.getInputListDataByKey(sSGongshiAm).setText(SGONGShi.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        } else {
            BigDecimal gongshiresult = SGONGShi.multiply(gongshi);
            adapter.getInputListDataByKey(sSGongshiAm).setText(gongshiresult.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }

        /**
         * 实收维修材料金额
         */
        String repairRate = adapter.getInputListDataByKey(sRepairRate).getText();

        // Paid repair material follows the same rule with the repair rate; for example, 0.80 ×
        // 150.00 = 120.00.
        BigDecimal repair = new BigDecimal(repairRate);
        BigDecimal repairinit = new BigDecimal(0);
        if (repair.compareTo(new BigDecimal(0)) == 0) {
            adapter.getInputListDataByKey(sSRepairAm).setText(SWEIXIU.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        } else {
            BigDecimal repairresult = SWEIXIU.multiply(repair);
            adapter.getInputListDataByKey(sSRepairAm).setText(repairresult.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }

        /**
         * 实收销售材料费
         */
        String sellrate = adapter.getInputListDataByKey(sXiaoShouRate).getText();

        // Paid sale material follows the same rule with the sale rate.
        BigDecimal sell = new BigDecimal(sellrate);
        BigDecimal sellinit = new BigDecimal(0);
        if (sell.compareTo(new BigDecimal(0)) == 0) {
            adapter.getInputListDataByKey(sSXiaoShouAm).setText(SXIAOSHOU.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        } else {
            BigDecimal sellresult = SXIAOSHOU.multiply(sell);
            adapter.getInputListDataByKey(sSXiaoShouAm).setText(sellresult.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }

        /**
         * 实收附加费
         */
        String sAddItemAmount = adapter.getInputListDataByKey(sFuJiaRate).getText();

        // Paid add-on fee follows the same rule with the add-on rate.
        BigDecimal sFuJia = new BigDecimal(sAddItemAmount);

        if (sFuJia.compareTo(new BigDecimal(0)) == 0) {
            adapter.getInputListDataByKey(sSFuJiaAm).setText(SFUJIA.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        } else {
            BigDecimal sFuJiaresult = SFUJIA.multiply(sFuJia);
            adapter.getInputListDataByKey(sSFuJiaAm).setText(sFuJiaresult.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
        }

        /**
         * 实收辅料管理费
         */

        String sFuliaoRate = adapter.getInputListDataByKey(sFuLiaoRate).getText();
        // The auxiliary fee uses Double and treats any rate below 0.001 as no discount. A larger
        // rate multiplies the receivable fee, and the product is shown through Double.toString
        // without rounding.
        Double sFuLiaoAmount = Double.valueOf(sFuliaoRate);
        if (sFuLiaoAmount < 0.001) {
            adapter.getInputListDataByKey(sSFuLiaoAm).setText(adapter.getInputListDataByKey(sYFuLiaoAm).getText()).setEditable(false);
        } else {
            Double YsFuliaoAm = Double.valueOf(adapter.getInputListDataByKey(sYFuLiaoAm).getText());

            Double SsFuliaoAmount = YsFuliaoAm * sFuLiaoAmount;

            adapter.getInputListDataByKey(sSFuLiaoAm).setText(SsFuliaoAmount.toString()).setEditable(false);
        }

        //公式字段占位
        //工时费
        balanceCodeMap.put("GSF", new BigDecimal(adapter.getInputListDataByKey(sSGongshiAm).getText().trim()));
        //维修材料费
        balanceCodeMap.put("WXCL", new BigDecimal(adapter.getInputListDataByKey(sSRepairAm).getText().trim()));
        //销售材料费
        balanceCodeMap.put("XSCL", new BigDecimal(adapter.getInputListDataByKey(sSXiaoShouAm).getText().trim()));
        //附加费
        balanceCodeMap.put("FJF", new BigDecimal(adapter.getInputListDataByKey(sSFuJiaAm).getText().trim()));

        //得到应收总金额的公式
        String jiesuanKey = modeSearch.get(adapter.getInputListDataByKey(sJiesuanModel).getOneSelectedKey().trim());
        // Resolves the selected mode code to its id through modeSearch, then to its ZJE formula.
        // BalanceCountUtlis.cal evaluates that formula with the operands in balanceCodeMap; a mode
        // id without a ZJE entry gives a null formula.
        String formula = balanceModeMap.get(jiesuanKey);

        //得到最终公式的结果 就是结算金额
        BigDecimal result = BalanceCountUtlis.cal(balanceCodeMap, formula);

        BigDecimal images = result.setScale(0, BigDecimal.ROUND_DOWN);

        BigDecimal temResult = new BigDecimal(result.toString());

        // With permission 1, the receive amount Am is the settlement amount rounded half up, to
        // cents for insurance orders or to whole units otherwise, so 123.56 gives 124. Tax and net
        // amount come from Am, and the rounding difference is settlement − Am, here −0.44.
        if (costBalanceType != null && costBalanceType == 1) {

            BigDecimal Am ;
            if(isInsurance){
                 Am = temResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            }else {
                 Am = temResult.setScale(0, BigDecimal.ROUND_HALF_UP);
            }
            //税额
            BigDecimal divide = (new BigDecimal(Am.toString()).multiply(new BigDecimal(shuiLv))).divide(new BigDecimal(shuiLv).add(new BigDecimal(1)), 2, BigDecimal.ROUND_HALF_UP);

            //不含税金额
            BigDecimal noShuiAm = Am.subtract(divide).setScale(2, BigDecimal.ROUND_HALF_UP);

            //去零额
            BigDecimal quLing = result.subtract(Am);

            //金额乘以税率
            BigDecimal AmShuilv = images.multiply(new BigDecimal(shuiLv));
            BigDecimal Amjia = new BigDecimal(shuiLv).add(new BigDecimal(1));

            adapter.getInputListDataByKey(sSJinXiaoCha).setText("30.00%").setEditable(false);
            adapter.getInputListDataByKey(sNoShuiE).setText(noShuiAm.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
            adapter.getInputListDataByKey(sShuiE).setText(divide.toString()).setEditable(false);
            adapter.getInputListDataByKey(sJieSuanAm).setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
            adapter.getInputListDataByKey(sQuLing).setText(quLing.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
            // The relief amount is cleared for the new order; youHuiQuan fills it once coupons are
            // chosen.
            adapter.getInputListDataByKey(sJianMianAm).setText("").setEditable(false);

            // VIP orders lock the receive amount, while other orders may adjust it within ±1
            // through showEditDialog. Whole-unit amounts get .00 appended, so 124 shows as 124.00.
            if (isInsurance) {
                if (_IS_VIP) {
                    adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
                } else {
                    adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(true);
                }
            } else if (_IS_VIP) {
                adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(0, BigDecimal.ROUND_HALF_UP).toString() + ".00").setEditable(false);
            } else {
                adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(0, BigDecimal.ROUND_HALF_UP).toString() + ".00").setEditable(true);
            }
        }else {

            // Without permission 1, Am is truncated instead, so 123.56 gives 123 and a difference
            // of 0.56. The settlement field still shows the result rounded half up.
            BigDecimal Am ;
            if(isInsurance){
                 Am = temResult.setScale(2, BigDecimal.ROUND_DOWN);
            }else {
                 Am = temResult.setScale(0, BigDecimal.ROUND_DOWN);
            }
            //税额
            BigDecimal divide = (new BigDecimal(Am.toString()).multiply(new BigDecimal(shuiLv))).divide(new BigDecimal(shuiLv).add(new BigDecimal(1)), 2, BigDecimal.ROUND_HALF_UP);

            //不含税金额
            BigDecimal noShuiAm = Am.subtract(divide);

            //去零额
            BigDecimal quLing = result.setScale(2, BigDecimal.ROUND_HALF_UP).subtract(Am);

            //金额乘以税率
            BigDecimal AmShuilv = images.multiply(new BigDecimal(shuiLv));
            BigDecimal Amjia = new BigDecimal(shuiLv).add(new BigDecimal(1));

            adapter.getInputListDataByKey(sSJinXiaoCha).setText("30.00%").setEditable(false);
            adapter.getInputListDataByKey(sNoShuiE).setText(noShuiAm.setScale(2, BigDecimal.ROUND_DOWN).toString()).setEditable(false);
            adapter.getInputListDataByKey(sShuiE).setText(divide.toString()).setEditable(false);
            adapter.getInputListDataByKey(sJieSuanAm).setText(result.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setEditable(false);
            adapter.getInputListDataByKey(sQuLing).setText(quLing.setScale(2, BigDecimal.ROUND_DOWN).toString()).setEditable(false);
            adapter.getInputListDataByKey(sJianMianAm).setText("").setEditable(false);

            if (isInsurance) {
                if (_IS_VIP) {
                    adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(2, BigDecimal.ROUND_DOWN).toString()).setEditable(false);
                } else {
                    adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(2, BigDecimal.ROUND_DOWN).toString()).setEditable(true);
                }
            } else if (_IS_VIP) {
                adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(0, BigDecimal.ROUND_DOWN).toString() + ".00").setEditable(false);
            } else {
                adapter.getInputListDataByKey(sReceiveAm).setText(Am.setScale(0, BigDecimal.ROUND_DOWN).toString() + ".00").setEditable(true);

            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Starts the submission. It queries the unsettled orders for the current order number and
     * stored VIN, then shows them in a list dialog when any exist, or a plain confirm dialog
     * otherwise. Confirming sets jieSuanState, shows a non-cancelable progress dialog and calls
     * balance; cancelling sets jieSuanState to false. A query error is shown with Tools.show.
     */
    public void newCreate(final InputListAdapter adapter, final Context context) {

        //查询该车辆未结算的工单
        final Map<String, Object> param1 = new HashMap<>();
        param1.put("RO_NO", adapter.getInputListDataByKey(sRoNo).getText());
        param1.put("VIN",SharedPreferencesUtils.getValue("balanceVIN"));

        BalanceReceptionImpl.getInstance().settleQueryRo(param1, new OnCallback() {
            @Override
            public void callback(Object object, String jsonString) {
                BaseResponse baseResponse = (BaseResponse) object;
                if (baseResponse.isCorrect()) {

                    SettleQueryRoResp resp = MyGson.getGson().fromJson(jsonString, SettleQueryRoResp.class);

                    // mData is cleared before each query's orders are added, and again after a
                    // button is chosen in the dialog.
                    mData.clear();
                    if (resp != null && resp.getTtRepairOrder() != null && resp.getTtRepairOrder().size() != 0) {
                        for (int i = 0; i < resp.getTtRepairOrder().size(); i++) {
                            mData.add(resp.getTtRepairOrder().get(i).getBean());
                        }
                    }

                    RecyclerView recyclerView=new RecyclerView(activity);
                    // Each row finds the order type by matching status type RPT against the
                    // order's roType, and finds the status from forBalanceTag or completeTag. The
                    // login info is parsed again for every row that is bound.
                    mAdapter = new XRecyclerAdapter<RepairOrderDB>(R.layout.tixing_cost_activity, mData) {
                        @Override
                        public void convert(BaseViewHolder helper, RepairOrderDB item, int position) {
                            String loginInfo = SharedPreferencesUtils.getValue("loginInfo");
                            LoginResp loginResp = MyGson.getGson().fromJson(loginInfo, LoginResp.class);

                            int value = 0;
                            for (int j = 0; j < loginResp.getTmSystemStatus().size(); j++) {
                                if (loginResp.getTmSystemStatus().get(j).getBean().getStatusType().trim().equals("RPT") && loginResp.getTmSystemStatus().get(j).getBean().getStatusCode() == Integer.valueOf(item.getRoType())) {
                                    helper.setText(R.id.tx_gdlx, loginResp.getTmSystemStatus().get(j).getBean().getStatusDesc());
                                }
                            }

                                // forBalanceTag 1 shows the submitted-for-settlement label and
                                // takes precedence over completeTag. A completeTag outside 0–5
                                // maps to -1 and leaves the status text unset.
                                if (item.getForBalanceTag().trim().equals("1")) {
                                    helper.setText(R.id.tx_gdzt, "提交结算");
                                } else {
                                    switch (item.getCompleteTag().trim()) {
                                        case "0":
                                            value = 0;
                                            break;
                                        case "1":
                                            value = 1;
                                            break;
                                        case "2":
                                            value = 2;
                                            break;
                                        case "3":
                                            value = 3;
                                            break;
                                        case "4":
                                            value = 4;
                                            break;
                                        case "5":
                                            value = 5;
                                            break;
                                        default:
                                            value = -1;
                                            break;
                                    }

                                    switch (value) {

                                        case 0:
                                            helper.setText(R.id.tx_gdzt, "未派工");
                                            break;
                                        case 1:
                                            helper.setText(R.id.tx_gdzt, "已竣工");
                                            break;
                                        case 2:
                                            helper.setText(R.id.tx_gdzt, "已派工");
                                            break;
                                        case 3:
                                            helper.setText(R.id.tx_gdzt, "待料");
                                            break;
                                        case 4:
                                            helper.setText(R.id.tx_gdzt, "待信");
                                            break;
                                        case 5:
                                            helper.setText(R.id.tx_gdzt, "部分派工");
                                            break;
                                    }
                                }

                            // Order number, service advisor name and start time are shown as
                            // stored in the bean.
                            helper.setText(R.id.tx_gdh, item.getRoNo());
                            helper.setText(R.id.tx_ywy, item.getServiceName());
                            helper.setText(R.id.tx_gdrq,item.getStartTime());

                        }
                    };

                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // A vertical linear list placed inside the dialog as its content view.
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(false);
                    recyclerView.setAdapter(mAdapter);

                    // The list dialog is used only when the response carries a non-empty order
                    // list; otherwise the plain confirm dialog is used.
                    if (resp != null && resp.getTtRepairOrder() != null && resp.getTtRepairOrder().size() != 0) {

                        DialogUtils.createRecyclerViewDialog(context, "该车辆还有以下未结算工单，是否确定结算？", recyclerView, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        jieSuanState = true;

                                        Dialog dialog0 = DialogUtils.createProgressDialog(context, "正在提交请稍候");
                                        dialog0.setCancelable(false);
                                        dialog0.show();

                                        // balance receives this progress dialog and passes it on
                                        // to the request call.
                                        balance(adapter, dialog0);

                                        mData.clear();

                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        jieSuanState = false;
                                        mData.clear();

                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).show();
                    } else {

                        DialogUtils.createConfirmDialog(context, "提示", "是否确定结算？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        jieSuanState = true;

                                        Dialog dialog1 = DialogUtils.createProgressDialog(context, "正在提交请稍候");
                                        dialog1.setCancelable(false);
                                        dialog1.show();

                                        // The same submission path as the list dialog, used when
                                        // the vehicle has no other unsettled orders.
                                        balance(adapter, dialog1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        jieSuanState = false;

                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).show();

                    }
                } else {
                    Tools.show(baseResponse.getErrmsg());
                }
            }
        }, null, null);
    }

    /**
     * Collects the form into the settlement request and submits it. Amounts and rates are sent as
     * their displayed text, costs from the accumulated fields, and the VIN, owner number and
     * labour price from the shared preferences written by selRoNoState. Success with at least one
     * balance account locks the form, clears sIsBalance and stores the print values; otherwise the
     * server message is shown and sIsBalance stays set.
     */
    public void balance(InputListAdapter adapter, Dialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("RO_NO", adapter.getInputListDataByKey(sRoNo).getText());
        map.put("LICENSE", adapter.getInputListDataByKey(sCarNumber).getText());
        map.put("VIN", SharedPreferencesUtils.getValue("balanceVIN"));
        map.put("BALANCE_NO", "");
        //结算模式
        map.put("BALANCE_MODE_CODE", adapter.getInputListDataByKey(sJiesuanModel).getOneSelectedKey());
        //优惠模式
        map.put("DISCOUNT_MODE", adapter.getInputListDataByKey(sYouHuiModel).getOneSelectedKey() == null ? "" : adapter.getInputListDataByKey(sYouHuiModel).getOneSelectedKey());
        map.put("CONTRACT_NO", adapter.getInputListDataByKey(sHeTongHao).getText());
        map.put("CONTRACT_CARD", adapter.getInputListDataByKey(sHeTongZheng).getText());
        map.put("INVOICE_NO", adapter.getInputListDataByKey(sFaPiaoNo).getText());
        map.put("INVOICE_TYPE", adapter.getInputListDataByKey(sFaPiaoType).getOneSelectedKey() == null ? "" : adapter.getInputListDataByKey(sFaPiaoType).getOneSelectedKey());
        //支付方式
        map.put("PAYMENT_TYPE", adapter.getInputListDataByKey(sZhiFuType).getOneSelectedKey() == null ? "" : adapter.getInputListDataByKey(sZhiFuType).getOneSelectedKey());
        map.put("LABOUR_AMOUNT", adapter.getInputListDataByKey(sSGongshiAm).getText());
        map.put("LABOUR_AMOUNT_DISCOUNT", adapter.getInputListDataByKey(sGongShiRate).getText());
        map.put("REPAIR_PART_AMOUNT", adapter.getInputListDataByKey(sSRepairAm).getText());
        map.put("REPAIR_PART_DISCOUNT", adapter.getInputListDataByKey(sRepairRate).getText());
        map.put("SALE_PART_AMOUNT", adapter.getInputListDataByKey(sSXiaoShouAm).getText());
        map.put("SALE_PART_DISCOUNT", adapter.getInputListDataByKey(sXiaoShouRate).getText());
        // RECEIVE_AMOUNT is always sent as 0.0; the collected amount goes in TOTAL_AMOUNT and the
        // settlement amount in ZERO_BALANCED.
        map.put("RECEIVE_AMOUNT", "0.0");
        map.put("DERATE_AMOUNT", adapter.getInputListDataByKey(sJianMianAm).getText());
        map.put("LABOUR_PRICE", SharedPreferencesUtils.getValue("balanceDanJia"));
        //实收附加费
        map.put("ADD_ITEM_AMOUNT", adapter.getInputListDataByKey(sSFuJiaAm).getText());
        map.put("REPAIR_PART_COST", repairPartCost.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        map.put("SALE_PART_COST", salePartCost.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        map.put("ADD_ITEM_DISCOUNT", adapter.getInputListDataByKey(sFuJiaRate).getText());

        //应收工时费
        Double gongshiyingshou = Double.valueOf(adapter.getInputListDataByKey(sYGongshiAm).getText());
        //维修材料费
        Double weixiaoyingshou = Double.valueOf(adapter.getInputListDataByKey(sYRepairAm).getText());
        //销售材料费
        Double xiaoshouyingshou = Double.valueOf(adapter.getInputListDataByKey(sYXiaoShouAm).getText());
        //附加费
        Double fujiayingshou = Double.valueOf(adapter.getInputListDataByKey(sYFuJiaAm).getText());
        //辅料管理费
        Double fuliaoyingshou = Double.valueOf(adapter.getInputListDataByKey(sYFuLiaoAm).getText());

        //求总和
        Double yingshouzonge = gongshiyingshou + weixiaoyingshou + xiaoshouyingshou + fujiayingshou + fuliaoyingshou;

        // PRODUCTION_VALUE is the Double sum of the five receivable amounts, so 200 + 150 + 0 + 30
        // + 0 gives 380.0. Every field must hold numeric text, or Double.valueOf throws.
        map.put("PRODUCTION_VALUE", yingshouzonge);
        map.put("OVER_ITEM_AMOUNT", adapter.getInputListDataByKey(sSFuLiaoAm).getText());
        map.put("OVER_ITEM_DISCOUNT", adapter.getInputListDataByKey(sFuLiaoRate).getText());
        //不含税金额
        map.put("NET_AMOUNT", adapter.getInputListDataByKey(sNoShuiE).getText());
        //税额
        map.put("TAX", adapter.getInputListDataByKey(sShuiE).getText());
        //收款金额
        map.put("TOTAL_AMOUNT", adapter.getInputListDataByKey(sReceiveAm).getText());
        //结算金额
        map.put("ZERO_BALANCED", adapter.getInputListDataByKey(sJieSuanAm).getText());

        map.put("MODEL_LOCAL", "");

        map.put("PAYOFF_TAG", 0);
        map.put("COMPAIGN_WARRANTY_TAG", 0);
        map.put("REMARK", adapter.getInputListDataByKey(sBeiZhu).getText());
        map.put("CHARGE_TYPE", 3);
        map.put("OWNER_NO", SharedPreferencesUtils.getValue("balanceOwnerNo"));
        map.put("DERATE_AMOUNT_POINT", 0);
        map.put("USED_POINTS", 0);
        map.put("VIP_CARD_CODE", "");
        map.put("CLASSIFY_CODE", adapter.getInputListDataByKey(sFenLeiCode).getText());
        map.put("START_TIME", adapter.getInputListDataByKey(sKaiDanDate).getText());

        //用于调用减免金额集合
        if (yzyhq != null && yzyhq.size() > 0) {
            // Coupon ids and amounts go as parallel lists in the same order, and a null id becomes
            // an empty string so the positions stay aligned. With no coupons, neither key is sent.
            List<String> DISCOUNT_ID = new ArrayList<>();
            List<String> DERATE_AMOUNT_ITEM = new ArrayList<>();
            for (int i = 0; i < yzyhq.size(); i++) {
                //当前选择的优惠券的内码
                DISCOUNT_ID.add((yzyhq.get(i).getId() == null) ? "" : yzyhq.get(i).getId());
                //减免金额
                DERATE_AMOUNT_ITEM.add(yzyhq.get(i).getAmount());

            }
            map.put("DISCOUNT_ID", DISCOUNT_ID);
            map.put("DERATE_AMOUNT_ITEM", DERATE_AMOUNT_ITEM);
        }

        BalanceReceptionImpl.getInstance().settlementFareBalance(map, new OnCallback() {
            @Override
            public void callback(Object object, String jsonString) {
                BaseResponse result = (BaseResponse) object;

                if (result.isCorrect()) {
                    SettlementFareBalanceResp settlementFareBalanceResp = MyGson.getGson().fromJson(jsonString, SettlementFareBalanceResp.class);

                    // Success needs both a correct response and a non-empty balance account list,
                    // because jieSuanEnd and saveCommitString read the first account's balance
                    // number.
                    if (settlementFareBalanceResp.getTtBalanceAccounts() != null && settlementFareBalanceResp.getTtBalanceAccounts().size() > 0) {

                        jieSuanEnd(adapter, jsonString);

                        Constants.sIsBalance = false;
                        toast("提交结算成功");

                        saveCommitString(adapter, jsonString);

                        // Printing is allowed only after the observer values have been committed
                        // by saveCommitString.
                        Constants.canPrint = true;
                    } else {
                        // The MSG tags are removed from the server's return text before it is
                        // shown.
                        Tools.show(settlementFareBalanceResp.getMsg().getsRtn().replaceAll("<MSG>", "").replaceAll("</MSG>", ""));
                        Constants.sIsBalance = true;

                    }

                } else {
                    toast(result.getErrmsg());
                    Constants.sIsBalance = true;
                    Constants.canPrint = false;

                }
            }
        }, new TypeToken<CommitResp>() {
        }.getType(), dialog);
    }

    /**
     * Copies the settled values into CommitObserver under fixed keys, including the balance number
     * from the first account, and then commits them. Rates, paid amounts and receivable amounts
     * pass through Tools.getStringStr; tax, net amount, received amount, settlement, difference
     * and classification code go as raw text.
     */
    private void saveCommitString(InputListAdapter adapter, String jsonString) {
        SettlementFareBalanceResp settlementFareBalanceResp = MyGson.getGson().fromJson(jsonString, SettlementFareBalanceResp.class);
        CommitObserver commitObserver = CommitObserver.getInstance();

        if (settlementFareBalanceResp.getTtBalanceAccounts() != null && settlementFareBalanceResp.getTtBalanceAccounts().get(0) != null &&
                settlementFareBalanceResp.getTtBalanceAccounts().get(0).getBean() != null) {
            commitObserver.setKeyValue("BALANCE_NO", settlementFareBalanceResp.getTtBalanceAccounts().get(0).getBean().getBalanceNo());
        }

        commitObserver.setKeyValue("JMJE", Tools.getStringStr(adapter.getInputListDataByKey(sJianMianAm).getText()));
        commitObserver.setKeyValue("GSF_YHL", Tools.getStringStr(adapter.getInputListDataByKey(sGongShiRate).getText()));
        commitObserver.setKeyValue("WX_CLF_YHL", Tools.getStringStr(adapter.getInputListDataByKey(sRepairRate).getText()));
        commitObserver.setKeyValue("XSCL_YHL", Tools.getStringStr(adapter.getInputListDataByKey(sXiaoShouRate).getText()));
        commitObserver.setKeyValue("FU_JIA_FEI_YHL", Tools.getStringStr(adapter.getInputListDataByKey(sFuJiaRate).getText()));
        commitObserver.setKeyValue("FU_LIAO_GUAN_LI_FEI_YHL", Tools.getStringStr(adapter.getInputListDataByKey(sFuLiaoRate).getText()));

        commitObserver.setKeyValue("SS_GSF", Tools.getStringStr(adapter.getInputListDataByKey(sSGongshiAm).getText()));
        commitObserver.setKeyValue("SS_WX_CLF", Tools.getStringStr(adapter.getInputListDataByKey(sSRepairAm).getText()));
        commitObserver.setKeyValue("SS_XS_CLF", Tools.getStringStr(adapter.getInputListDataByKey(sSXiaoShouAm).getText()));
        commitObserver.setKeyValue("SS_FU_JIA_FEI", Tools.getStringStr(adapter.getInputListDataByKey(sSFuJiaAm).getText()));
        commitObserver.setKeyValue("FU_LIAO_GUAN_LI_FEI", Tools.getStringStr(adapter.getInputListDataByKey(sSFuLiaoAm).getText()));

        commitObserver.setKeyValue("YS_GSF", Tools.getStringStr(adapter.getInputListDataByKey(sYGongshiAm).getText()));
        commitObserver.setKeyValue("YS_WX_CLF", Tools.getStringStr(adapter.getInputListDataByKey(sYRepairAm).getText()));
        commitObserver.setKeyValue("YS_XS_CLF", Tools.getStringStr(adapter.getInputListDataByKey(sYXiaoShouAm).getText()));
        commitObserver.setKeyValue("YS_FU_JIA_FEI", Tools.getStringStr(adapter.getInputListDataByKey(sYFuJiaAm).getText()));
        commitObserver.setKeyValue("YS_FU_LIAO_GUAN_LI_FEI", Tools.getStringStr(adapter.getInputListDataByKey(sYFuLiaoAm).getText()));

        commitObserver.setKeyValue("XSE", adapter.getInputListDataByKey(sNoShuiE).getText());
        commitObserver.setKeyValue("SKJE", adapter.getInputListDataByKey(sReceiveAm).getText());
        commitObserver.setKeyValue("XSSE", adapter.getInputListDataByKey(sShuiE).getText());
        commitObserver.setKeyValue("HJ", adapter.getInputListDataByKey(sJieSuanAm).getText());
        commitObserver.setKeyValue("QU_LIGN", adapter.getInputListDataByKey(sQuLing).getText());
        commitObserver.setKeyValue("FLDH", adapter.getInputListDataByKey(sFenLeiCode).getText());

        // Maps repair type codes to display names for WXLX. The lookup uses the repair type
        // field's selected key and is stored only when that key is non-empty; codes not in this
        // table store null.
        HashMap<String, String> repairTypeMap = new HashMap<>();
        repairTypeMap.put("0001", "保养");
        repairTypeMap.put("0002", "大修");
        repairTypeMap.put("0003", "事故");
        repairTypeMap.put("0004", "小修");
        repairTypeMap.put("0005", "装潢");
        repairTypeMap.put("0007", "其他");
        repairTypeMap.put("SB", "首保");
        repairTypeMap.put("SQWX", "售前维修");
        repairTypeMap.put("0010", "贴心到家");
        repairTypeMap.put("0011", "清洗");
        repairTypeMap.put("0012", "清洗");
        repairTypeMap.put("0013", "清洗");
        repairTypeMap.put("0014", "清洗");
        repairTypeMap.put("PDI", "PDI");

        String repairType = adapter.getInputListDataByKey(sRepairType).getOneSelectedKey();
        if (!TextUtils.isEmpty(repairType)) {
            commitObserver.setKeyValue("WXLX", repairTypeMap.get(repairType));
        }

        commitObserver.setKeyValue("YS_CAILIAO_FEI_CHA_JIA_LV", adapter.getInputListDataByKey(sYJinXiaoCha).getText());
        commitObserver.setKeyValue("SS_CAILIAO_FEI_CHA_JIA_LV", adapter.getInputListDataByKey(sSJinXiaoCha).getText());

        // The service advisor is written back so the next order's form can read it in
        // selRoNoState.
        commitObserver.setKeyValue("SERVICE_ADVISOR", adapter.getInputListDataByKey(sJieDaiYuan).getText());
        commitObserver.commit(true);
    }

    /**
     * Asks the server to release the lock on the current order number, sent as NO_VALUE, and
     * resets every field to empty or its start value, re-enabling only the picker button. The
     * reset does not wait for the reply; a failed unlock only shows a toast.
     */
    public void unLockRoNo(final InputListAdapter adapter) {
        Map<String, Object> param = new HashMap<>();
        param.put("NO_VALUE", adapter.getInputListDataByKey(sRoNo).getText());

        BalanceReceptionImpl.getInstance().unLocker(param, new OnCallback() {
            @Override
            public void callback(Object object, String jsonString) {
                BaseResponse result = (BaseResponse) object;
                if (!result.isCorrect()) {
                    toast(result.getErrmsg());
                }
            }
        }, null, null);

        adapter.getInputListDataByKey(sRoNo).setText("").setEditable(false);
        adapter.getInputListDataByKey(sBtnSelRoNo).setEditable(true);
        adapter.getInputListDataByKey(sCarNumber).setText("").setEditable(false);
        adapter.getInputListDataByKey(sBeiZhu).setText("").setEditable(false);
        adapter.getInputListDataByKey(sJieSuanNo).setText("").setEditable(false);
        adapter.getInputListDataByKey(sCheZhu).setText("").setEditable(false);
        adapter.getInputListDataByKey(sSongXiuRenName).setText("").setEditable(false);
        adapter.getInputListDataByKey(sJieDaiYuan).setText("").setEditable(false);
        adapter.getInputListDataByKey(sKaiDanDate).setText("").setEditable(false);
        adapter.getInputListDataByKey(sRepairType).setText("").setEditable(false);
        adapter.getInputListDataByKey(sBrand).setText("").setEditable(false);
        adapter.getInputListDataByKey(sCheXi).setText("").setEditable(false);
        adapter.getInputListDataByKey(sModel).setText("").setEditable(false);
        adapter.getInputListDataByKey(sTypeCode).setText("").setEditable(false);
        adapter.getInputListDataByKey(sXingShiM).setText("").setEditable(false);
        adapter.getInputListDataByKey(sFenLeiCode).setText("").setEditable(false);
        // The settlement mode goes back to its first option, matching the preselection in
        // createConfig.
        adapter.getInputListDataByKey(sJiesuanModel).setSelectedByPositions(0).setEditable(false);
        adapter.getInputListDataByKey(sYouHuiModel).setText("").setEditable(false);
        adapter.getInputListDataByKey(sHeTongHao).setText("").setEditable(false);
        adapter.getInputListDataByKey(sHeTongZheng).setText("").setEditable(false);
        adapter.getInputListDataByKey(sFaPiaoNo).setText("").setEditable(false);
        adapter.getInputListDataByKey(sFaPiaoType).setText("").setEditable(false);
        adapter.getInputListDataByKey(sZhiFuType).setText("").setEditable(false);
        adapter.getInputListDataByKey(sNoShuiE).setText("0.00").setEditable(false);
        adapter.getInputListDataByKey(sShuiE).setText("0.00").setEditable(false);
        adapter.getInputListDataByKey(sJieSuanAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sQuLing).setText("").setEditable(false);
        adapter.getInputListDataByKey(sJianMianAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sReceiveAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sGongShiRate).setText("").setEditable(false);
        adapter.getInputListDataByKey(sRepairRate).setText("").setEditable(false);
        adapter.getInputListDataByKey(sXiaoShouRate).setText("").setEditable(false);
        adapter.getInputListDataByKey(sFuJiaRate).setText("").setEditable(false);
        adapter.getInputListDataByKey(sFuLiaoRate).setText("").setEditable(false);
        adapter.getInputListDataByKey(sYGongshiAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sYRepairAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sYXiaoShouAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sYJinXiaoCha).setText("").setEditable(false);
        adapter.getInputListDataByKey(sYFuJiaAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sYFuLiaoAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sSGongshiAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sSRepairAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sSXiaoShouAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sSJinXiaoCha).setText("").setEditable(false);
        adapter.getInputListDataByKey(sSFuJiaAm).setText("").setEditable(false);
        adapter.getInputListDataByKey(sSFuLiaoAm).setText("").setEditable(false);

        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the balance number from the first account and locks every field a user could edit, so
     * a settled order cannot be changed. The account list must be non-empty, which balance checks
     * before calling this.
     */
    public void jieSuanEnd(InputListAdapter adapter, String jsonString) {
        SettlementFareBalanceResp Resp = MyGson.getGson().fromJson(jsonString, SettlementFareBalanceResp.class);

        String n = Resp.getTtBalanceAccounts().get(0).getBean().getBalanceNo();
        adapter.getInputListDataByKey(sJieSuanNo).setText(n);

        adapter.getInputListDataByKey(sFenLeiCode).setEditable(false);
        adapter.getInputListDataByKey(sJiesuanModel).setEditable(false);
        adapter.getInputListDataByKey(sYouHuiModel).setEditable(false);
        adapter.getInputListDataByKey(sHeTongHao).setEditable(false);
        adapter.getInputListDataByKey(sHeTongZheng).setEditable(false);
        adapter.getInputListDataByKey(sFaPiaoNo).setEditable(false);
        adapter.getInputListDataByKey(sFaPiaoType).setEditable(false);
        adapter.getInputListDataByKey(sZhiFuType).setEditable(false);
        adapter.getInputListDataByKey(sReceiveAm).setEditable(false);
        adapter.getInputListDataByKey(sGongShiRate).setEditable(false);
        adapter.getInputListDataByKey(sRepairRate).setEditable(false);
        adapter.getInputListDataByKey(sXiaoShouRate).setEditable(false);
        adapter.getInputListDataByKey(sFuJiaRate).setEditable(false);
        adapter.getInputListDataByKey(sFuLiaoRate).setEditable(false);

        adapter.notifyDataSetChanged();
    }


    /**
     * 优惠率改变，连动工时费
     */
    public void lianDongGSF(InputListAdapter adapter) {
        // Recomputes paid labour from the labour rate field. A rate of 0 means no discount and
        // copies the receivable amount; otherwise paid = rate × receivable, rounded half up to 2
        // places, so 0.80 × 250.00 = 200.00. Both fields must hold numeric text.
        BigDecimal YouHuilv = new BigDecimal(adapter.getInputListDataByKey(sGongShiRate).getText());
        //应收工时费
        BigDecimal YSGONGShi = new BigDecimal(adapter.getInputListDataByKey(sYGongshiAm).getText());

        BigDecimal SGONGShi = YouHuilv.multiply(YSGONGShi);

        if (YouHuilv.compareTo(new BigDecimal("0")) == 0) {
            adapter.getInputListDataByKey(sSGongshiAm).setText(YSGONGShi.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            adapter.getInputListDataByKey(sSGongshiAm).setText(SGONGShi.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    /**
     * 优惠率改变，连动维修材料费
     */
    public void lianDongWXCL(InputListAdapter adapter) {
        // Same rule for repair material: rate 0 copies the receivable amount, otherwise rate ×
        // receivable is rounded half up, so 0.90 × 120.00 = 108.00.
        BigDecimal YouHuilv = new BigDecimal(adapter.getInputListDataByKey(sRepairRate).getText());
        //应收维修材料费
        BigDecimal YSWEIXIU = new BigDecimal(adapter.getInputListDataByKey(sYRepairAm).getText());

        BigDecimal SWEIXIU = YouHuilv.multiply(YSWEIXIU);

        if (YouHuilv.compareTo(new BigDecimal("0")) == 0) {
            adapter.getInputListDataByKey(sSRepairAm).setText(YSWEIXIU.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            adapter.getInputListDataByKey(sSRepairAm).setText(SWEIXIU.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    /**
     * 优惠率改变，连动销售材料费
     */
    public void lianDongXSCL(InputListAdapter adapter) {
        // Same rule for sale material, using the sale rate and the receivable sale material fee.
        BigDecimal YouHuilv = new BigDecimal(adapter.getInputListDataByKey(sXiaoShouRate).getText());
        //应收销售材料费
        BigDecimal YSSELL = new BigDecimal(adapter.getInputListDataByKey(sYXiaoShouAm).getText());

        BigDecimal SSELL = YouHuilv.multiply(YSSELL);

        if (YouHuilv.compareTo(new BigDecimal("0")) == 0) {
            adapter.getInputListDataByKey(sSXiaoShouAm).setText(YSSELL.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            adapter.getInputListDataByKey(sSXiaoShouAm).setText(SSELL.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    /**
     * 优惠率改变，连动附加费
     */
    public void lianDongFJF(InputListAdapter adapter) {

        // Same rule for the add-on fee, using the add-on rate and the receivable add-on fee.
        BigDecimal YouHuilv = new BigDecimal(adapter.getInputListDataByKey(sFuJiaRate).getText());

        //应收附加费
        BigDecimal YSFUJIA = new BigDecimal(adapter.getInputListDataByKey(sYFuJiaAm).getText());

        BigDecimal SFUJIA = YouHuilv.multiply(YSFUJIA);

        if (YouHuilv.compareTo(new BigDecimal("0")) == 0) {
            adapter.getInputListDataByKey(sSFuJiaAm).setText(YSFUJIA.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            adapter.getInputListDataByKey(sSFuJiaAm).setText(SFUJIA.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    /**
     * 计算结算金额
     */

    public BigDecimal jiSuanJSJE(InputListAdapter adapter) {
        //公式字段占位
        //工时费
        balanceCodeMap.put("GSF", new BigDecimal(adapter.getInputListDataByKey(sSGongshiAm).getText().trim()));
        //维修材料费
        balanceCodeMap.put("WXCL", new BigDecimal(adapter.getInputListDataByKey(sSRepairAm).getText().trim()));
        //销售材料费
        balanceCodeMap.put("XSCL", new BigDecimal(adapter.getInputListDataByKey(sSXiaoShouAm).getText().trim()));
        //附加费
        balanceCodeMap.put("FJF", new BigDecimal(adapter.getInputListDataByKey(sSFuJiaAm).getText().trim()));

        //得到应收总金额的公式
        String jiesuanKey = modeSearch.get(adapter.getInputListDataByKey(sJiesuanModel).getOneSelectedKey().trim());
        // The operands are refreshed from the current paid fields on every call, so the result
        // always reflects the latest edits. A mode id without a ZJE entry leaves the formula null.
        String formula = balanceModeMap.get(jiesuanKey);

        //得到最终公式的结果 就是结算金额
        return BalanceCountUtlis.cal(balanceCodeMap, formula);
    }


    /**
     * 计算税额
     */
    public BigDecimal jisuanSE(InputListAdapter adapter) {

        //收款金额
        BigDecimal BigDecimalAm = new BigDecimal(adapter.getInputListDataByKey(sReceiveAm).getText());

        //税额
        // The tax is derived from the tax-inclusive receive amount, rounded half up to 2 places.
        return (new BigDecimal(BigDecimalAm.toString()).multiply(new BigDecimal(shuiLv))).divide((new BigDecimal(shuiLv)).add(new BigDecimal(1)), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 实收金额改变，联动费用
     */
    public void lianDongFY(InputListAdapter adapter) {
        // Recomputes the settlement amount, receive amount, tax, net amount and difference from
        // the current paid amounts, replacing any manual receive adjustment. The settlement shows
        // rounded half up. The receive amount keeps cents for insurance orders and uses whole
        // units otherwise, rounded half up with permission 1 or truncated without it, so a
        // settlement of 88.60 gives 89.00 or 88.00.
        BigDecimal result = jiSuanJSJE(adapter);

        if (costBalanceType != null && costBalanceType == 1) {
            //应收款金额
            BigDecimal ysResult = jiSuanJSJE(adapter);

            //结算金额
            adapter.getInputListDataByKey(sJieSuanAm).setText(ysResult.setScale(2, BigDecimal.ROUND_HALF_UP).toString());


            BigDecimal result1 = new BigDecimal(0);

            if (isInsurance) {
                result1 = jiSuanJSJE(adapter);
                adapter.getInputListDataByKey(sReceiveAm).setText(result1.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } else {
                result1 = jiSuanJSJE(adapter);
                adapter.getInputListDataByKey(sReceiveAm).setText(result1.setScale(0, BigDecimal.ROUND_HALF_UP).toString() + ".00");
            }

            //收款金额
            BigDecimal JieSuanInputAm = new BigDecimal(adapter.getInputListDataByKey(sReceiveAm).getText());


            // Net amount = receive − tax, where jisuanSE reads the receive amount just written.
            // The difference is the unrounded formula result minus the receive amount, so 88.60 −
            // 89.00 = −0.40.
            BigDecimal subtract = JieSuanInputAm.subtract(jisuanSE(adapter));

            //去零额
            BigDecimal quLing = jiSuanJSJE(adapter).subtract(JieSuanInputAm);

            //税额
            adapter.getInputListDataByKey(sShuiE).setText(jisuanSE(adapter).toString());
            //不含税金额
            adapter.getInputListDataByKey(sNoShuiE).setText(subtract.toString());
            //去零
            adapter.getInputListDataByKey(sQuLing).setText(quLing.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }else {
            //应收款金额
            BigDecimal ysResult = jiSuanJSJE(adapter);

            //结算金额
            adapter.getInputListDataByKey(sJieSuanAm).setText(ysResult.setScale(2, BigDecimal.ROUND_HALF_UP).toString());


            BigDecimal result1 = new BigDecimal(0);

            if (isInsurance) {
                result1 = jiSuanJSJE(adapter);
                adapter.getInputListDataByKey(sReceiveAm).setText(result1.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            } else {
                result1 = jiSuanJSJE(adapter);
                adapter.getInputListDataByKey(sReceiveAm).setText(result1.setScale(0, BigDecimal.ROUND_DOWN).toString() + ".00");
            }

            //收款金额
            BigDecimal JieSuanInputAm = new BigDecimal(adapter.getInputListDataByKey(sReceiveAm).getText());


            // Same steps with truncation; for example, 88.60 − 88.00 = 0.60.
            BigDecimal subtract = JieSuanInputAm.subtract(jisuanSE(adapter));

            //去零额
            BigDecimal quLing = jiSuanJSJE(adapter).subtract(JieSuanInputAm);

            //税额
            adapter.getInputListDataByKey(sShuiE).setText(jisuanSE(adapter).toString());
            //不含税金额
            adapter.getInputListDataByKey(sNoShuiE).setText(subtract.toString());
            //去零
            adapter.getInputListDataByKey(sQuLing).setText(quLing.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    /**
     * Returns a listener that does nothing; createConfig registers it as the init-data listener.
     */
    public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
        return new InputListAdapter.OnInputListItemChangedListener() {

            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                //Item初始化
            }
        };
    }

    // 格式化优惠率：0视为1.00，1视为0.00
    private String justDisc(String disc) {

        // The comparison uses the Double value, so 0.00 and 1.0 also match. Any other text is
        // returned unchanged, and non-numeric text throws NumberFormatException.
        if (Double.valueOf(disc) == 0) {
            disc = "1.00";
        } else if (Double.valueOf(disc) == 1) {
            disc = "0.00";
        }
        return disc;

    }

    /**
     * 查询预警信息及优惠券
     */
    public void checkYouHuiQuan(final InputListAdapter adapter,final Context context) {
        // Runs the same two-step query as monitorMessage, but always opens the warning screen once
        // both calls succeed, even when both results are empty, so the user can pick coupons on
        // demand. mRoNoData must already hold a picked order.
        final String license = adapter.getInputListDataByKey(sCarNumber).getText().trim();
        final String VIN = mRoNoData.getTtRepairOrder().get(0).getBean().getVin();
        final String OWNER_NO = mRoNoData.getTtRepairOrder().get(0).getBean().getOwnerNo();
        final String RO_NO = mRoNoData.getTtRepairOrder().get(0).getBean().getRoNo();
        final String BEGIN_MILEAGE = adapter.getInputListDataByKey(sXingShiM).getText();
        String wrtdate = mRoNoData.getTtRepairOrder().get(0).getVehicle().getWrtBeginDate();
        String time = adapter.getInputListDataByKey(sKaiDanDate).getText();
        // Whole days from the warranty start date to the order's start date, computed as in
        // monitorMessage; the value stays empty when either date is missing or cannot be parsed.
        String OPEN_DAYS = "";
        if (wrtdate != null && !wrtdate.equals("") && time != null && !time.equals("")) {
            wrtdate = wrtdate.substring(0, 10);
            time = time.substring(0, 10);
            SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
            try {
                OPEN_DAYS = StringUtils.valueOf((myFmt.parse(time).getTime() - myFmt.parse(wrtdate).getTime()) / (1000 * 60 * 60 * 24));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final String ENGINE_NO = mRoNoData.getTtRepairOrder().get(0).getBean().getEngineNo().trim();
        final String BRAND = adapter.getInputListDataByKey(sBrand).getText();
        final String SERIES = adapter.getInputListDataByKey(sCheXi).getText();
        final String MODEL = adapter.getInputListDataByKey(sModel).getText();
        if (wrtdate != null && !wrtdate.equals("")) {
            wrtdate = wrtdate.substring(0, 10);
        } else {
            wrtdate = "";
        }
        final String WRT_BEGIN_DATE = wrtdate;
        final String VEHICLE_TYPE_CODE = mRoNoData.getTtRepairOrder().get(0).getPlantBean().getVehicleTypeCode();
        //查询预警信息
        final Map<String, Object> param = new HashMap<>();
        // param1 carries only the VIN, for the discount query.
        Map<String, Object> param1 = new HashMap<>();

        param.put("LICENSE", license);
        param.put("VIN", VIN);
        param1.put("VIN", VIN);
        param.put("OWNER_NO", OWNER_NO);
        param.put("RO_NO", RO_NO);
        param.put("BEGIN_MILEAGE", BEGIN_MILEAGE);
        param.put("OPEN_DAYS", OPEN_DAYS);
        param.put("REPAIR_ORDER_TAG", 0);
        param.put("BALANCE_TAG", 1);
        param.put("ENGINE_NO", ENGINE_NO);
        param.put("BRAND", BRAND);
        param.put("SERIES", SERIES);
        param.put("MODEL", MODEL);
        param.put("WRT_BEGIN_DATE", WRT_BEGIN_DATE);
        param.put("VEHICLE_TYPE_CODE", VEHICLE_TYPE_CODE);

        Dialog dialogMs = DialogUtils.createProgressDialog(activity, "正在加载,请稍后 ..");

        BalanceReceptionImpl.getInstance().receptionSheetQueryAllMon(param, new OnCallback() {
            @Override
            public void callback(Object object, final String jsonString) {
                BaseResponse baseResponse = (BaseResponse) object;
                if (baseResponse.isCorrect()) {
                    BalanceReceptionImpl.getInstance().receptionSheetQueryDISCOUNT(param1, new OnCallback() {
                        @Override
                        public void callback(Object object, String discountJson) {
                            BaseResponse baseResponse = (BaseResponse) object;
                            if (baseResponse.isCorrect()) {
                                // No emptiness check here, unlike monitorMessage; the result
                                // returns on YZYHQ_CODE and goes to youHuiQuan.
                                Intent intent = new Intent(adapter.getmFragment().getActivity(), MonitorMessageActivity.class);
                                intent.putExtra("allMonResp", jsonString);
                                intent.putExtra("DISCOUNT", discountJson);
                                intent.putExtra("license", license);
                                intent.putExtra("VIN", VIN);
                                intent.putExtra("engineNo", ENGINE_NO);
                                intent.putExtra("ownerNo", OWNER_NO);
                                adapter.getmFragment().startActivityForResult(intent, YZYHQ_CODE);
                            } else {
                                Tools.show(baseResponse.getErrmsg());
                            }
                        }
                    }, null, dialogMs);
                } else {
                    Tools.show(baseResponse.getErrmsg());
                }
            }
        }, null, null);
    }
}

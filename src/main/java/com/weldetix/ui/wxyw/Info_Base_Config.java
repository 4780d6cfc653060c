/*
 * Builds the read-only row list for a repair-business info screen, drawing either on a
 * repair-order query result or on a settlement query result held by WxywDataObserver. createConfig
 * first rebuilds mWorksType from the login status table, then uses the static
 * WxywDataObserver.isCommit flag to pick zxData or commitData. Both builders look up the
 * work-order type name in mWorksType, so that map must be filled before either runs. Every row is
 * created with setEditable(false). Besides adding rows, both builders write values back into the
 * observer with setValue under keys such as "REPAIR_TYPE", "GDH" and "JS_NO", and commitData
 * writes many more, so other code can read them later.
 */
package com.weldetix.ui.wxyw;

import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.asc.parts.extendpo.ExtROLabour;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.po.ROLabourDB;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.model.db.asc.parts.po.RepairOrderDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RepairOrderLinkDB;
import com.weldetix.model.reception.po.RoSalePartsDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修业务基本信息列表配置（维修单信息 / 结算信息）
 */
public class Info_Base_Config extends BaseConfig{
    /**
     * Shared instance, created on the first getInstance call and reused afterwards, so mWorksType
     * persists on it between calls until the next createConfig replaces it.
     */
    private static Info_Base_Config mInstance;

    /**
     * 工单类型 编码 -> 名称
     */
    private Map<String,String> mWorksType;
    /**
     * 车牌号
     */
    private static final String CAR_NO = "CAR_NO";
    /**
     * VIN
     */
    private static final String VIN = "VIN";
    /**
     * 发动机号
     */
    private static final String FDJ_NO = "FDJ_NO";
    /**
     * 品牌
     */
    private static final String BRAND = "BRAND";
    /**
     * 车型
     */
    private static final String CX = "CX";
    /**
     * 工单号
     */
    private static final String GD_NO = "GD_NO";
    /**
     * 工单类型
     */
    private static final String GD_TYPE = "GD_TYPE";
    /**
     * 维修类型
     */
    private static final String WX_TYPE = "WX_TYPE";
    /**
     * 业务接待
     */
    private static final String YWJD = "YWJD";
    /**
     * 开单时间
     */
    private static final String KDSJ = "KDSJ";
    /**
     * 进厂里程
     */
    private static final String JC_LC = "JC_LC";
    /**
     * 出厂里程
     */
    private static final String CC_LC = "CC_LC";
    /**
     * 送修人
     */
    private static final String SXR = "SXR";
    /**
     * 送修人电话
     */
    private static final String SXR_DH = "SXR_DH";
    /**
     * 送修人手机
     */
    private static final String SXR_SJ = "SXR_SJ";
    /**
     * 工时单价
     */
    private static final String GS_DJ = "GS_DJ";
    /**
     * 车主名称
     */
    private static final String OWNER = "OWNER";
    /**
     * 备注
     */
    private static final String BZ = "BZ";
    /**
     * 分类代号
     */
    private static final String FLDH = "FLDH";


    // 结算信息
    /**
     * 结算单号
     */
    private static final String JS_NO = "JS_NO";
    /**
     * 结算时间
     */
    private static final String JS_DATE = "JS_DATE";
    /**
     * 合同号
     */
    private static final String HT_NO = "HT_NO";
    /**
     * 合同证书
     */
    private static final String HT_ZS = "HT_ZS";
    /**
     * 原结算单
     */
    private static final String Y_JS_NO = "Y_JS_NO";
    /**
     * 发票编号
     */
    private static final String FP_NO = "FP_NO";
    /**
     * 发票类型
     */
    private static final String FP_TYPE = "FP_TYPE";
    /**
     * 付款方式
     */
    private static final String FK_TYPE = "FK_TYPE";
    /**
     * 结算模式
     */
    private static final String JS_TYPE = "JS_TYPE";
    /**
     * 优惠模式
     */
    private static final String YH_TYPE = "YH_TYPE";
    /**
     * 工时费
     */
    private static final String GS_F = "GS_F";
    /**
     * 维修材料费
     */
    private static final String WXCL_F = "WXCL_F";
    /**
     * 销售材料费
     */
    private static final String XSCL_F = "XSCL_F";
    /**
     * 附加费
     */
    private static final String FJ_F = "FJ_F";
    /**
     * 辅料管理费
     */
    private static final String FLGL_F = "FLGL_F";
    /**
     * 不含税金额
     */
    private static final String B_HS_JE = "B_HS_JE";
    /**
     * 税额
     */
    private static final String S_JE = "S_JE";
    /**
     * 结算金额
     */
    private static final String JS_JE = "JS_JE";
    /**
     * 应收金额
     */
    private static final String YS_JE = "YS_JE";
    /**
     * 结算员
     */
    private static final String JS_NAME = "JS_NAME";
    /**
     * 收款金额
     */
    private static final String SK_JE = "SK_JE";
    /**
     * 减免金额
     */
    private static final String JM_JE = "JM_JE";
    /**
     * 材料费进销差价率
     */
    private static final String CLF_CJL = "CLF_CJL";
    /**
     * 保险公司
     */
    private static final String BXGS = "BXGS";

    /**
     * 保修开始日期
     */
    private static final String BX_KS_DATE = "BX_KS_DATE";

    /**
     * 维修项目 优惠率
     */
    private static final String WXXM_YHL = "WXXM_YHL";
    /**
     * 维修材料 优惠率
     */
    private static final String WXCL_YHL = "WXCL_YHL";
    /**
     * 销售材料 优惠率
     */
    private static final String XSCL_YHL = "XSCL_YHL";
    /**
     * 附加项目 优惠率
     */
    private static final String FJXM_YHL = "FJXM_YHL";
    /**
     * 辅料管理费 优惠率
     */
    private static final String FLGLF_YHL = "FLGLF_YHL";

    /**
     * 工时费（维修单）
     */
    private static final String GSF = "GSF";
    /**
     * 维修材料费（维修单）
     */
    private static final String WXCLF = "WXCLF";
    /**
     * 销售材料费（维修单）
     */
    private static final String XSCLF = "XSCLF";
    /**
     * 附加费（维修单）
     */
    private static final String FJF = "FJF";

    /**
     * Returns the shared instance; callers reach createConfig through this rather than
     * constructing the class.
     */
    public static Info_Base_Config getInstance(){
        if (null == mInstance){
            // Only reached while no instance exists; later calls skip this and return the same
            // object.
            mInstance = new Info_Base_Config();
        }
        return mInstance;
    }

    /**
     * Returns a params object whose item list holds either repair-order rows or settlement rows,
     * never both. The list is left empty when the selected source fails its null checks.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig() {
        InputListItemFragment.InputListItemActivityParams params =
                new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> inputListItems = new ArrayList<>();
        // Login data supplies the system status entries from which the work-order type names are
        // taken.
        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        // A fresh map is built on every call, so codes from an earlier login do not linger. With
        // no login data it stays empty, and later type lookups find nothing.
        mWorksType = new HashMap<>();
        if(null != loginData && null != loginData.getTmSystemStatus()) {
            // An empty status list skips the loop and leaves the map empty.
            if (loginData.getTmSystemStatus().size() > 0) {
                for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                    // Each status entry is unwrapped with getBean before its fields are read.
                    SystemStatusDB systemStatusDb = loginData.getTmSystemStatus().get(i).getBean();
                    // Only entries whose status type, after trimming surrounding spaces, is
                    // exactly "RPT" are kept. A padded value such as " RPT " still matches.
                    if (systemStatusDb.getStatusType().trim().equals("RPT")){
                        // The code is turned into a string with + "" so that it matches the keys
                        // commitData builds the same way. For example, status code 11 is stored
                        // under "11" with its description as the value.
                        mWorksType.put(systemStatusDb.getStatusCode() + "", systemStatusDb.getStatusDesc());
                    }
                }
            }
        }
        // The static flag selects the data source. When it is true, the settlement result is
        // shown; otherwise the repair-order result is shown.
        if (WxywDataObserver.isCommit){
            // The commit data is fetched once here, but commitData fetches it again from the
            // observer to read the repair-order links.
            SettlementNegFareQueryDetailResp queryDetailResp =
                    WxywDataObserver.getInstance().getCommitData();
            // Requires the balance-accounts bean and at least one balanced-order entry with a
            // bean. Only the first balanced-order entry is passed on; any further entries are not
            // shown.
            if (null != queryDetailResp && null != queryDetailResp.getTtBalanceAccounts()
                    && null != queryDetailResp.getTtBalanceAccounts().getBean()
                    && null != queryDetailResp.getTtRoBalanced()
                    && queryDetailResp.getTtRoBalanced().size() > 0
                    && null != queryDetailResp.getTtRoBalanced().get(0)
                    && null != queryDetailResp.getTtRoBalanced().get(0).getBean()){
                // Called only after every guard above holds, so commitData can read both beans
                // without its own null checks.
                commitData(inputListItems,queryDetailResp.getTtBalanceAccounts().getBean(),
                        queryDetailResp.getTtRoBalanced().get(0).getBean());
            }
        }else {
            // This is the repair-order path, taken when the commit flag is false.
            ReceptionSheetQueryDetailNoLockResp resp = WxywDataObserver.getInstance().getZxData();
            // Needs a non-empty repair-order list whose first entry has a bean. The whole response
            // is also passed on, because the fee sums and the warranty date come from its other
            // lists.
            if (null != resp && null != resp.getTtRepairOrder()
                    && resp.getTtRepairOrder().size() > 0
                    && null != resp.getTtRepairOrder().get(0)
                    && null != resp.getTtRepairOrder().get(0).getBean()){
                //Base repair Data
                zxData(inputListItems,resp.getTtRepairOrder().get(0).getBean(),resp);
            }
        }
        // The list may be empty here if the chosen source was missing, and the screen then gets no
        // rows.
        params.setInputListItems(inputListItems);
        // The same params object is returned whether the list is empty or filled.
        return params;
    }

    /**
     * 组织维修信息
     * @param inputListItems
     */
    private void zxData(List<InputListItem> inputListItems,
                        RepairOrderDB repairOrderDB,ReceptionSheetQueryDetailNoLockResp resp) {
        // The observer is both read and written here. REPAIR_TYPE_NAME and YWJD are read from it,
        // and REPAIR_TYPE is written back.
        WxywDataObserver instance = WxywDataObserver.getInstance();
        //直接只显示，不可编辑
        // 车牌号
        addItem(new InputListItem(1, CAR_NO,"\u8f66\u724c\u53f7").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getLicense())),inputListItems);
        // VIN
        addItem(new InputListItem(1, VIN,"VIN").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getVin())),inputListItems);
        // 发动机号
        addItem(new InputListItem(1, FDJ_NO,"\u53d1\u52a8\u673a\u53f7").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getEngineNo())),inputListItems);
        //车主名称
        addItem(new InputListItem(1, OWNER,"\u8f66\u4e3b\u540d\u79f0").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getOwnerName())),inputListItems);
        // 工单号
        addItem(new InputListItem(1, GD_NO,"\u5de5\u5355\u53f7").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getRoNo())),inputListItems);
        // 工单类型
        addItem(new InputListItem(1, GD_TYPE,"\u5de5\u5355\u7c7b\u578b").setEditable(false)
                .setText(Tools.getStringStr(mWorksType.get(repairOrderDB.getRoType()))),inputListItems);
        // 维修类型
        String repair_type_name = instance.getValue("REPAIR_TYPE_NAME");
        // The repair type name comes from the observer's stored value, not from repairOrderDB.
        addItem(new InputListItem(1, WX_TYPE,"\u7ef4\u4fee\u7c7b\u578b")
                .setEditable(false)
                .setText(Tools.getStringStr(repair_type_name)),inputListItems);
        // The displayed repair type name is copied under "REPAIR_TYPE" so later readers of the
        // observer see the same text as this row.
        instance.setValue("REPAIR_TYPE", Tools.getStringStr(repair_type_name));
        // 业务接待
        addItem(new InputListItem(1, YWJD,"\u4e1a\u52a1\u63a5\u5f85")
                .setEditable(false)
                .setText(Tools.getStringStr(instance.getValue(YWJD))),inputListItems);
        // 开单时间
        addItem(new InputListItem(1, KDSJ,"\u5f00\u5355\u65f6\u95f4").setEditable(false)
                .setText(Tools.toFormatTime(repairOrderDB.getStartTime())),inputListItems);
        // 进厂里程
        addItem(new InputListItem(1, JC_LC,"\u8fdb\u5382\u91cc\u7a0b").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getInMileage())),inputListItems);
        // 出厂里程
        addItem(new InputListItem(1, CC_LC,"\u51fa\u5382\u91cc\u7a0b").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getOutMileage())),inputListItems);
        //送修人
        addItem(new InputListItem(1, SXR,"\u9001\u4fee\u4eba").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getDeliverer())),inputListItems);
        //送修人电话
        addItem(new InputListItem(1, SXR_DH,"\u9001\u4fee\u4eba\u7535\u8bdd").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getDelivererPhone())),inputListItems);
        //送修人手机
        addItem(new InputListItem(1, SXR_SJ,"\u9001\u4fee\u4eba\u624b\u673a").setEditable(false)
                .setText(Tools.getStringStr(repairOrderDB.getDelivererMobile())),inputListItems);
        //保险公司
        addItem(new InputListItem(1, BXGS,"\u4fdd\u9669\u516c\u53f8").setEditable(false)
                .setText(""),inputListItems);

        // Defaults to empty, so the warranty row is still added when the vehicle or its date is
        // absent.
        String wrtDate = "";
        // The vehicle hangs off the first repair-order wrapper rather than its bean, so the date
        // is read from resp and each level is null-checked before the getter chain continues.
        if (null != resp.getTtRepairOrder()
                && null != resp.getTtRepairOrder().get(0) && null != resp.getTtRepairOrder().get(0).getVehicle()
                && null != resp.getTtRepairOrder().get(0).getVehicle().getWrtBeginDate()) {
            // Taken as-is from the vehicle, with no time formatting applied, unlike the start time
            // row.
            wrtDate = resp.getTtRepairOrder().get(0).getVehicle().getWrtBeginDate();
        }
        // 保修开始日期
        addItem(new InputListItem(1, BX_KS_DATE,"\u4fdd\u4fee\u5f00\u59cb\u65e5\u671f")
                .setEditable(false)
                .setText(Tools.getStringStr(wrtDate)),inputListItems);

        // 只统计未设置收费方式的工时
        String labourSum = "0.00";
        // Labour is summed only over rows whose charge mode is empty. For example, rows of 120
        // with no charge mode and 80 with a charge mode add just the 120 to the "0.00" starting
        // string.
        if (null != resp.getTtRoLabour() && resp.getTtRoLabour().size() > 0) {
            // Each labour wrapper is visited in list order, and the running total is kept as a
            // string between iterations.
            for (ExtROLabour rolabour : resp.getTtRoLabour()) {
                ROLabourDB mROLabourDB = rolabour.getBean();
                // Wrappers without a bean are skipped instead of stopping the sum.
                if(null == mROLabourDB){
                    continue;
                }
                // TextUtils.isEmpty treats both a null and an empty charge mode as unset, so both
                // count toward the sum.
                if (TextUtils.isEmpty(mROLabourDB.getChargeMode())) {
                    // Each amount is passed through BigDecimalUtils.showData before being added to
                    // the running string, with 2 as the first argument.
                    labourSum = BigDecimalUtils.add2Sring(2, new String[]{labourSum,
                            BigDecimalUtils.showData(mROLabourDB.getLabourAmount())});
                }
            }
        }
        // 工时费
        addItem(new InputListItem(1, GSF,"\u5de5\u65f6\u8d39").setEditable(false)
                .setText(labourSum),inputListItems);
        // The repair-material total starts at "0.00", so a missing or empty parts list shows that
        // value.
        String wxcc = "0.00";
        // Repair parts follow the same rule as labour: only rows with an empty charge mode are
        // added.
        if (resp.getTtRoRepairParts() != null && resp.getTtRoRepairParts().size() > 0) {
            for (ExtRORepairParts ropart : resp.getTtRoRepairParts()) {
                // Unwraps the part so its charge mode and sale amount can be read.
                RORepairPartDB part = ropart.getBean();
                // A wrapper without a bean is skipped and does not affect the total.
                if (null == part) {
                    continue;
                }
                // Parts that already have a charge mode are left out of the displayed material
                // fee.
                if (TextUtils.isEmpty(part.getChargeMode())) {
                    // Unlike labour, the raw part sale amount is added without going through
                    // showData first.
                    wxcc = BigDecimalUtils.add2Sring(2,
                            new String[]{wxcc, part.getPartSaleAmount()});
                }
            }
        }
        // 维修材料费
        addItem(new InputListItem(1, WXCLF,"\u7ef4\u4fee\u6750\u6599\u8d39").setEditable(false)
                .setText(wxcc),inputListItems);

        // 销售材料费
        String xscl = "0.00";
        // Sale parts are summed with no charge-mode filter: every row with a bean counts.
        if (resp.getTtRoSaleParts() != null && resp.getTtRoSaleParts().size() > 0) {
            // Each sale-part wrapper adds its amount to the running string in turn.
            for (ExtRoSaleParts roSale : resp.getTtRoSaleParts()) {
                RoSalePartsDB mRoSalePartDb = roSale.getBean();
                // Only a missing bean excludes a sale-part row.
                if (null == mRoSalePartDb){
                    continue;
                }
                // The amount is turned into text with + "" before the string-based addition.
                xscl = BigDecimalUtils.add2Sring(2,
                                new String[]{xscl, mRoSalePartDb.getPartSaleAmount() + ""});
            }
        }
        // The displayed sale-material fee is the running total, "0.00" when there are no rows.
        addItem(new InputListItem(1, XSCLF,"\u9500\u552e\u6750\u6599\u8d39")
                .setEditable(false)
                .setText(xscl),inputListItems);

        // 附加费
        String fjf = "0.00";
        // The add-on fee is not summed. Only the first add-item entry is read, provided it and its
        // bean exist.
        if (null != resp.getTtRoAddItem() && resp.getTtRoAddItem().size() > 0
                && null != resp.getTtRoAddItem().get(0) &&
                null != resp.getTtRoAddItem().get(0).getBean()) {
            // The amount is passed through getStringStr and then showData. The default "0.00"
            // stays when the guard fails.
            fjf = BigDecimalUtils.showData(Tools.getStringStr(
                    resp.getTtRoAddItem().get(0).getBean().getAddItemAmount()));
        }
        // This is the last repair-order row, so the fee rows appear after the vehicle and order
        // details.
        addItem(new InputListItem(1, FJF,"\u9644\u52a0\u8d39").setEditable(false)
                .setText(fjf),inputListItems);
    }

    /**
     * 组织结算信息
     * @param inputListItems
     */
    private void commitData(List<InputListItem> inputListItems,
                            BalanceAccountsDB balanceAccountsDB,RoBalancedDB roBalancedDB) {
        // Besides building rows, this method stores most displayed values in the observer under
        // its own keys. These keys often differ from the row keys; for example, the engine number
        // goes under "FDJH", not FDJ_NO.
        WxywDataObserver instance = WxywDataObserver.getInstance();
        // These three lookup maps are assigned just before their use further down.
        HashMap<String, String> payTypeList ;
        HashMap<String, String> commitTypeList ;
        HashMap<String, String> disCountList ;
        // Maps employee codes to names. It is used both for the service advisor and for the
        // settlement clerk.
        HashMap<String, String> balanceHandlers = instance.getBalanceHandlers();
        // 车牌号
        addItem(new InputListItem(1, CAR_NO,"\u8f66\u724c\u53f7").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getLicense())),inputListItems);
        // Stores the same text that the plate row shows, under "LICENSE".
        instance.setValue("LICENSE", Tools.getStringStr(roBalancedDB.getLicense()));
        // VIN
        addItem(new InputListItem(1, VIN,"VIN").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getVin())),inputListItems);
        instance.setValue("VIN", Tools.getStringStr(roBalancedDB.getVin()));
        // Owner property and owner number are stored in the observer even though no row displays
        // them.
        instance.setValue("OWNER_PROPERTY", Tools.getStringStr(roBalancedDB.getOwnerProperty()));
        instance.setValue("CAR_OWNER_NO", Tools.getStringStr(roBalancedDB.getOwnerNo()));
        // 发动机号
        addItem(new InputListItem(1, FDJ_NO,"\u53d1\u52a8\u673a\u53f7").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getEngineNo())),inputListItems);
        // The engine number is stored under "FDJH".
        instance.setValue("FDJH", Tools.getStringStr(roBalancedDB.getEngineNo()));
        // 品牌
        addItem(new InputListItem(1, BRAND,"\u54c1\u724c").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getBrand())),inputListItems);
        // Stored under "BRAND", matching the brand row added just above.
        instance.setValue("BRAND", Tools.getStringStr(roBalancedDB.getBrand()));
        // 车型
        addItem(new InputListItem(1, CX,"\u8f66\u578b").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getModel())),inputListItems);
        // The model is stored under "MODEL"; this path shows brand and model rows, while zxData
        // shows neither.
        instance.setValue("MODEL", Tools.getStringStr(roBalancedDB.getModel()));
        // 工单号
        addItem(new InputListItem(1, GD_NO,"\u5de5\u5355\u53f7").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getRoNo())),inputListItems);
        // The order number is stored under "GDH".
        instance.setValue("GDH", Tools.getStringStr(roBalancedDB.getRoNo()));
        // 工单类型
        String roType = Tools.getStringStr(roBalancedDB.getRoType() + "");
        // The type code is turned into text with + "" so it matches the string keys built in
        // createConfig. For example, code 3 becomes "3" and is looked up in mWorksType.
        String roTypeValue = "";
        // An empty code skips the lookup and leaves the name as "".
        if (!TextUtils.isEmpty(roType)){
            // A code with no matching "RPT" status entry yields null from the map.
            roTypeValue = mWorksType.get(roType);
        }
        // The name is set on the row directly, without getStringStr, unlike most other rows.
        addItem(new InputListItem(1, GD_TYPE,"\u5de5\u5355\u7c7b\u578b").setEditable(false)
                .setText(roTypeValue),inputListItems);
        // Stored under "ROLO_TYPE" with the same value the row shows.
        instance.setValue("ROLO_TYPE", roTypeValue);
        // 维修类型
        String repair_type_name = instance.getValue("REPAIR_TYPE_NAME");
        // As in zxData, the repair type name comes from the observer, not from the settlement
        // beans.
        addItem(new InputListItem(1, WX_TYPE,"\u7ef4\u4fee\u7c7b\u578b")
                .setEditable(false)
                .setText(Tools.getStringStr(repair_type_name)),inputListItems);
        // Written under "REPAIR_TYPE", the same key zxData writes.
        instance.setValue("REPAIR_TYPE", Tools.getStringStr(repair_type_name));
        // 业务接待
        String rpType = Tools.getStringStr(balanceHandlers.get(roBalancedDB.getServiceAdvisor()));
        // The service advisor code is translated to a name through balanceHandlers. A code that is
        // not in the map leaves only what getStringStr makes of null.
        addItem(new InputListItem(1, YWJD,"\u4e1a\u52a1\u63a5\u5f85").setEditable(false)
                .setText(rpType),inputListItems);
        // Written under "YWJD", the same key zxData reads for its reception row.
        instance.setValue("YWJD", rpType);
        // 开单时间
        addItem(new InputListItem(1, KDSJ,"\u5f00\u5355\u65f6\u95f4").setEditable(false)
                .setText(Tools.toFormatTime(roBalancedDB.getStartTime())),inputListItems);
        // 进厂里程
        addItem(new InputListItem(1, JC_LC,"\u8fdb\u5382\u91cc\u7a0b").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getInMileage() + "")),inputListItems);
        // The in-mileage value is turned into text with + "" and stored under "XSLC".
        instance.setValue("XSLC", Tools.getStringStr(roBalancedDB.getInMileage() + ""));
        // 出厂里程
        addItem(new InputListItem(1, CC_LC,"\u51fa\u5382\u91cc\u7a0b").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getOutMileage() + "")),inputListItems);
        // The out-mileage value is stored under "CCLC" in the same text form as its row.
        instance.setValue("CCLC", Tools.getStringStr(roBalancedDB.getOutMileage() + ""));
        //送修人
        addItem(new InputListItem(1, SXR,"\u9001\u4fee\u4eba").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getDeliverer())),inputListItems);
        // The deliverer name is stored under "SXR".
        instance.setValue("SXR", Tools.getStringStr(roBalancedDB.getDeliverer()));
        //送修人电话
        String phone = Tools.getStringStr(roBalancedDB.getDelivererDddCode())+ "-" +
                Tools.getStringStr(roBalancedDB.getDelivererPhone());
        // The phone is the area code and number joined by "-". For example, "010" and "12345678"
        // give "010-12345678". When both parts are empty, only "-" is shown.
        addItem(new InputListItem(1, SXR_DH,"\u9001\u4fee\u4eba\u7535\u8bdd").setEditable(false)
                .setText(phone),inputListItems);
        // The joined phone text, dash included, is what gets stored.
        instance.setValue("SXR_DH", Tools.getStringStr(phone));

        //送修人手机
        addItem(new InputListItem(1, SXR_SJ,"\u9001\u4fee\u4eba\u624b\u673a").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getDelivererMobile())),inputListItems);
        // The mobile number is stored under "SXR_SJ".
        instance.setValue("SXR_SJ", Tools.getStringStr(roBalancedDB.getDelivererMobile()));

        //工时单价
        addItem(new InputListItem(1, GS_DJ,"\u5de5\u65f6\u5355\u4ef7").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getLabourPrice() +"")),inputListItems);
        // The labour unit price is stored under "GSDJ".
        instance.setValue("GSDJ", Tools.getStringStr(roBalancedDB.getLabourPrice() +""));

        //车主名称
        addItem(new InputListItem(1, OWNER,"\u8f66\u4e3b\u540d\u79f0").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getOwnerName())),inputListItems);
        // The owner name is stored under "CAR_OWNER_NAME".
        instance.setValue("CAR_OWNER_NAME", Tools.getStringStr(roBalancedDB.getOwnerName()));

        // 保修开始日期
        addItem(new InputListItem(1, BX_KS_DATE,"\u4fdd\u4fee\u5f00\u59cb\u65e5\u671f")
                .setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getWrtBeginDate() + "")),inputListItems);
        //备注
        addItem(new InputListItem(1, BZ,"\u5907\u6ce8").setEditable(false)
                .setText(Tools.getStringStr(roBalancedDB.getRemark())),inputListItems);

        //分类代号
        addItem(new InputListItem(1, FLDH,"\u5206\u7c7b\u4ee3\u53f7").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getClassifyCode())),inputListItems);
        // The classify code comes from the balance-accounts bean, not the order bean, and is
        // stored under "FLDH".
        instance.setValue("FLDH", Tools.getStringStr(balanceAccountsDB.getClassifyCode()));

        //维修项目-优惠率
        addItem(new InputListItem(1, WXXM_YHL,"\u7ef4\u4fee\u9879\u76ee \u4f18\u60e0\u7387")
                .setEditable(false)
                .setText(Tools.getJEStr(balanceAccountsDB.getLabourAmountDiscount() + "")),inputListItems);
        //维修材料-优惠率
        addItem(new InputListItem(1, WXCL_YHL,"\u7ef4\u4fee\u6750\u6599 \u4f18\u60e0\u7387")
                .setEditable(false)
                .setText(Tools.getJEStr(balanceAccountsDB.getRepairPartDiscount() + "")),inputListItems);
        //销售材料-优惠率
        addItem(new InputListItem(1, XSCL_YHL,"\u9500\u552e\u6750\u6599 \u4f18\u60e0\u7387")
                .setEditable(false)
                .setText(Tools.getJEStr(balanceAccountsDB.getSalePartDiscount() + "")),inputListItems);
        //附加项目-优惠率
        addItem(new InputListItem(1, FJXM_YHL,"\u9644\u52a0\u9879\u76ee \u4f18\u60e0\u7387")
                .setEditable(false)
                .setText(Tools.getJEStr(balanceAccountsDB.getAddItemDiscount() + "")),inputListItems);
        //辅料管理费-优惠率
        addItem(new InputListItem(1, FLGLF_YHL,"\u8f85\u6599\u7ba1\u7406\u8d39 \u4f18\u60e0\u7387")
                .setEditable(false)
                .setText(Tools.getJEStr(balanceAccountsDB.getOverItemDiscount() + "")),inputListItems);

        //结算单号
        addItem(new InputListItem(1, JS_NO,"\u7ed3\u7b97\u5355\u53f7").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getBalanceNo())),inputListItems);
        // The settlement number is stored under "JS_NO", the same spelling as its row key.
        instance.setValue("JS_NO", Tools.getStringStr(balanceAccountsDB.getBalanceNo()));
        //结算时间
        addItem(new InputListItem(1, JS_DATE,"\u7ed3\u7b97\u65f6\u95f4").setEditable(false)
                .setText(Tools.toFormatTime(balanceAccountsDB.getBalanceTime())),inputListItems);
        // The time is formatted once for the row and again here, so the stored "JS_SJ" text
        // matches the display.
        instance.setValue("JS_SJ", Tools.toFormatTime(balanceAccountsDB.getBalanceTime()));
        //合同号
        addItem(new InputListItem(1, HT_NO,"\u5408\u540c\u53f7").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getContractNo())),inputListItems);
        // The contract number is stored under "HTBH".
        instance.setValue("HTBH", Tools.getStringStr(balanceAccountsDB.getContractNo()));
        //合同证书
        addItem(new InputListItem(1, HT_ZS,"\u5408\u540c\u8bc1\u4e66").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getContractCard())),inputListItems);
        // The contract card is stored under "HTZS". The original settlement number on the next row
        // is displayed but not stored.
        instance.setValue("HTZS", Tools.getStringStr(balanceAccountsDB.getContractCard()));
        //原结算单
        addItem(new InputListItem(1, Y_JS_NO,"\u539f\u7ed3\u7b97\u5355").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getLastBalanceNo())),inputListItems);
        //发票编号
        addItem(new InputListItem(1, FP_NO,"\u53d1\u7968\u7f16\u53f7").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getInvoiceNo())),inputListItems);
        // The invoice number is stored under "FPBH".
        instance.setValue("FPBH", Tools.getStringStr(balanceAccountsDB.getInvoiceNo()));
        // 发票类型
        String invoiceType = "";
        // Maps invoice type codes to display names, as supplied by the observer.
        HashMap<String, String> invoiceTypeList =
                WxywDataObserver.getInstance().getInvoiceTypeList();
        // An empty code skips the lookup, so the row shows an empty name.
        if (!TextUtils.isEmpty(balanceAccountsDB.getInvoiceType())) {
            // A code absent from the map yields null, which then passes through getStringStr.
            invoiceType = invoiceTypeList.get(balanceAccountsDB.getInvoiceType());
        }
        // The invoice type row shows the name from the lookup rather than the raw code.
        addItem(new InputListItem(1, FP_TYPE,"\u53d1\u7968\u7c7b\u578b").setEditable(false)
                .setText(Tools.getStringStr(invoiceType)),inputListItems);
        // The invoice type name is stored under "FPLX".
        instance.setValue("FPLX", Tools.getStringStr(invoiceType));
        //付款方式
        String paymentName = "";
        // The payment name is shown but, unlike the invoice type, is not written to the observer.
        payTypeList = WxywDataObserver.getInstance().getPayTypeList();
        // An empty payment type code leaves the payment name as "".
        if (!TextUtils.isEmpty(balanceAccountsDB.getPaymentType())) {
            // The code is resolved to its display name through the pay type map.
            paymentName = payTypeList.get(balanceAccountsDB.getPaymentType());
        }
        // The payment row shows the resolved name, or whatever getStringStr makes of a missing
        // one.
        addItem(new InputListItem(1, FK_TYPE,"\u4ed8\u6b3e\u65b9\u5f0f").setEditable(false)
                .setText(Tools.getStringStr(paymentName)),inputListItems);

        //结算模式
        String balanceMode = "";
        // The settlement mode name is also displayed only; nothing is stored for it.
        commitTypeList = WxywDataObserver.getInstance().getCommitTypeList();
        // An empty mode code leaves the mode name as "".
        if (!TextUtils.isEmpty(balanceAccountsDB.getBalanceModeCode())) {
            // The mode code is resolved to its display name through the commit type map.
            balanceMode = commitTypeList.get(balanceAccountsDB.getBalanceModeCode());
        }
        // The settlement mode row shows the resolved name.
        addItem(new InputListItem(1, JS_TYPE,"\u7ed3\u7b97\u6a21\u5f0f").setEditable(false)
                .setText(Tools.getStringStr(balanceMode)),inputListItems);

        //优惠模式
        String discountMode = "";
        // Discount mode names come from the observer's discount map.
        disCountList = WxywDataObserver.getInstance().getDisCountList();
        // An empty discount mode code leaves the name as "".
        if (!TextUtils.isEmpty(balanceAccountsDB.getDiscountMode())) {
            // The discount mode code is resolved to its display name.
            discountMode = disCountList.get(balanceAccountsDB.getDiscountMode());
        }
        // The discount mode row shows the resolved name.
        addItem(new InputListItem(1, YH_TYPE,"\u4f18\u60e0\u6a21\u5f0f").setEditable(false)
                .setText(Tools.getStringStr(discountMode)),inputListItems);
        // Stored under "YHMS". The double getStringStr call gives the same text that the row
        // shows.
        instance.setValue("YHMS", Tools.getStringStr(Tools.getStringStr(discountMode)));
        //工时费
        addItem(new InputListItem(1, GS_F,"\u5de5\u65f6\u8d39").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getLabourAmount() + "")),inputListItems);
        // Each fee below is stored twice: the amount under its own key, and its discount rate
        // under the same key plus "_YHL". The rate rows above display those rates through
        // getJEStr.
        instance.setValue("GSF", Tools.getStringStr(balanceAccountsDB.getLabourAmount() + ""));
        //工时费优惠率
        instance.setValue("GS_F_YHL", Tools.getStringStr(balanceAccountsDB.getLabourAmountDiscount() + ""));

        //维修材料费
        addItem(new InputListItem(1, WXCL_F,"\u7ef4\u4fee\u6750\u6599\u8d39").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getRepairPartAmount() + "")),inputListItems);
        // The repair material fee is stored under "WXCC_F", with its rate under "WXCC_F_YHL".
        instance.setValue("WXCC_F", Tools.getStringStr(balanceAccountsDB.getRepairPartAmount() + ""));
        //维修材料费优惠率
        instance.setValue("WXCC_F_YHL", Tools.getStringStr(balanceAccountsDB.getRepairPartDiscount() + ""));

        //销售材料费
        addItem(new InputListItem(1, XSCL_F,"\u9500\u552e\u6750\u6599\u8d39").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getSalePartAmount() + "")),inputListItems);
        // The sale material fee is stored under "XSCL_F", paired with "XSCL_F_YHL".
        instance.setValue("XSCL_F", Tools.getStringStr(balanceAccountsDB.getSalePartAmount() + ""));
        //销售材料费优惠率
        instance.setValue("XSCL_F_YHL", Tools.getStringStr(balanceAccountsDB.getSalePartDiscount() + ""));

        //附加费
        addItem(new InputListItem(1, FJ_F,"\u9644\u52a0\u8d39").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getAddItemAmount() + "")),inputListItems);
        // The add-on fee is stored under "FJ_F", paired with "FJ_F_YHL".
        instance.setValue("FJ_F", Tools.getStringStr(balanceAccountsDB.getAddItemAmount() + ""));
        //附加费优惠率
        instance.setValue("FJ_F_YHL", Tools.getStringStr(balanceAccountsDB.getAddItemDiscount() + ""));

        //辅料管理费
        addItem(new InputListItem(1, FLGL_F,"\u8f85\u6599\u7ba1\u7406\u8d39").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getOverItemAmount() + "")),inputListItems);
        // The overhead fee is stored under "FLGL_F", paired with "FLGL_F_YHL".
        instance.setValue("FLGL_F", Tools.getStringStr(balanceAccountsDB.getOverItemAmount() + ""));
        //辅料管理费优惠率
        instance.setValue("FLGL_F_YHL", Tools.getStringStr(balanceAccountsDB.getOverItemDiscount() + ""));


        //不含税金额
        addItem(new InputListItem(1, B_HS_JE,"\u4e0d\u542b\u7a0e\u91d1\u989d").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getNetAmount() + "")),inputListItems);
        // The net amount is stored under "BHS_JE".
        instance.setValue("BHS_JE", Tools.getStringStr(balanceAccountsDB.getNetAmount() + ""));
        //税额
        addItem(new InputListItem(1, S_JE,"\u7a0e\u989d").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getTax() + "")),inputListItems);
        // The tax is stored under "SE".
        instance.setValue("SE", Tools.getStringStr(balanceAccountsDB.getTax() + ""));
        //结算金额
        addItem(new InputListItem(1, JS_JE,"\u7ed3\u7b97\u91d1\u989d").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getZeroBalanced() + "")),inputListItems);
        // The settlement amount row and the "JS_JE" value both come from getZeroBalanced.
        instance.setValue("JS_JE", Tools.getStringStr(balanceAccountsDB.getZeroBalanced() + ""));
        //应收金额
        addItem(new InputListItem(1, YS_JE,"\u5e94\u6536\u91d1\u989d").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getTotalAmount() + "")),inputListItems);
        // The receivable total comes from getTotalAmount and is stored under "YS_JE".
        instance.setValue("YS_JE", Tools.getStringStr(balanceAccountsDB.getTotalAmount() + ""));
        //结算员
        String payee = balanceAccountsDB.getBalanceHandler();
        //通过结算员编码查找结算员名称
        payee = balanceHandlers.get(payee);
        // The clerk code was replaced by its name through balanceHandlers just above. A code
        // missing from that map leaves the row to getStringStr's handling of null.
        addItem(new InputListItem(1, JS_NAME,"\u7ed3\u7b97\u5458").setEditable(false)
                .setText(Tools.getStringStr(payee)),inputListItems);
        // The clerk name, not the code, is stored under "JS_NAME".
        instance.setValue("JS_NAME", Tools.getStringStr(payee));
        //收款金额
        addItem(new InputListItem(1, SK_JE,"\u6536\u6b3e\u91d1\u989d").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getReceiveAmount() + "")),inputListItems);
        // The received amount is stored under "SK_JE".
        instance.setValue("SK_JE", Tools.getStringStr(balanceAccountsDB.getReceiveAmount() + ""));
        //减免金额
        addItem(new InputListItem(1, JM_JE,"\u51cf\u514d\u91d1\u989d").setEditable(false)
                .setText(Tools.getStringStr(balanceAccountsDB.getDerateAmount() + "")),inputListItems);
        // The derate amount is stored under "JM_JE".
        instance.setValue("JM_JE", Tools.getStringStr(balanceAccountsDB.getDerateAmount() + ""));
        //材料费进销差价率
        addItem(new InputListItem(1, CLF_CJL,"\u6750\u6599\u8d39\u8fdb\u9500\u5dee\u4ef7\u7387")
                .setEditable(false)
                .setText("30.00%"),inputListItems);
        // The rate is the fixed text "30.00%" for every settlement, both on the row and in the
        // observer.
        instance.setValue("CLF_CJL", "30.00%");
        //保险公司
        String insurName = "";
        // The links are read from the observer's commit data rather than from the beans passed
        // into this method.
        List<ExtRepairOrderLink> repairOrderLinks =
                WxywDataObserver.getInstance().getCommitData().getTtRepairOrderLink();
        // A null list still yields one insurance row, with empty text, in the else branch.
        if (null != repairOrderLinks){
            for (ExtRepairOrderLink childRepairOrderLink : repairOrderLinks) {
                // The bean is read without a null check before its link type is compared.
                RepairOrderLinkDB rOrderLinkDB = childRepairOrderLink.getBean();
                // Only links whose type is "0" are considered. TextUtils.equals also accepts a
                // null type, which simply fails the match.
                if (TextUtils.equals("0", rOrderLinkDB.getLinkType())) {
                    // A type-"0" link with no number is skipped, so it cannot clear a name found
                    // earlier.
                    if (rOrderLinkDB.getLinkNo() == null) {
                        continue;
                    }
                    // The insurance code-to-name map is fetched for each matching link; when it is
                    // null, insurName keeps its previous value.
                    Map<String, String> insurances =
                            WxywDataObserver.getInstance().getInsurances();
                    if (null != insurances){
                        // Each match overwrites the name, so the last matching link wins. For
                        // example, with type-"0" links A then B, the row shows B's insurer.
                        insurName = insurances.get(rOrderLinkDB.getLinkNo());
                    }
                }
            }
            // Exactly one insurance row is added after the loop, even when no link matched and the
            // name is still "".
            addItem(new InputListItem(1, BXGS,"\u4fdd\u9669\u516c\u53f8").setEditable(false)
                    .setText(Tools.getStringStr(insurName)),inputListItems);
        }else{
            // Keeps the insurance row present, with empty text, when there is no link list.
            addItem(new InputListItem(1, BXGS,"\u4fdd\u9669\u516c\u53f8").setEditable(false)
                    .setText(""),inputListItems);
        }
    }

    /**
     * Adds label-only rows, with no text set, in the same order commitData uses. It covers the
     * settlement keys except the five discount-rate rows, and none of the four repair-order fee
     * rows (GSF, WXCLF, XSCLF, FJF).
     */
    private void emptyTable(List<InputListItem> inputListItems) {
        //直接只显示，不可编辑
        // 车牌号
        addItem(new InputListItem(1, CAR_NO,"\u8f66\u724c\u53f7").setEditable(false),
                inputListItems);
        // VIN
        addItem(new InputListItem(1, VIN,"VIN").setEditable(false),
                inputListItems);
        // 发动机号
        addItem(new InputListItem(1, FDJ_NO,"\u53d1\u52a8\u673a\u53f7").setEditable(false),
                inputListItems);
        // 品牌
        addItem(new InputListItem(1, BRAND,"\u54c1\u724c").setEditable(false),
                inputListItems);
        // 车型
        addItem(new InputListItem(1, CX,"\u8f66\u578b").setEditable(false),
                inputListItems);
        // 工单号
        addItem(new InputListItem(1, GD_NO,"\u5de5\u5355\u53f7").setEditable(false),
                inputListItems);
        // 工单类型
        addItem(new InputListItem(1, GD_TYPE,"\u5de5\u5355\u7c7b\u578b").setEditable(false),
                inputListItems);
        // 维修类型
        addItem(new InputListItem(1, WX_TYPE,"\u7ef4\u4fee\u7c7b\u578b").setEditable(false),
                inputListItems);
        // 业务接待
        addItem(new InputListItem(1, YWJD,"\u4e1a\u52a1\u63a5\u5f85").setEditable(false),
                inputListItems);
        // 开单时间
        addItem(new InputListItem(1, KDSJ,"\u5f00\u5355\u65f6\u95f4").setEditable(false),
                inputListItems);
        // 进厂里程
        addItem(new InputListItem(1, JC_LC,"\u8fdb\u5382\u91cc\u7a0b").setEditable(false),
                inputListItems);
        // 出厂里程
        addItem(new InputListItem(1, CC_LC,"\u51fa\u5382\u91cc\u7a0b").setEditable(false),
                inputListItems);
        //送修人
        addItem(new InputListItem(1, SXR,"\u9001\u4fee\u4eba").setEditable(false),
                inputListItems);
        //送修人电话
        addItem(new InputListItem(1, SXR_DH,"\u9001\u4fee\u4eba\u7535\u8bdd").setEditable(false),
                inputListItems);
        //送修人手机
        addItem(new InputListItem(1, SXR_SJ,"\u9001\u4fee\u4eba\u624b\u673a").setEditable(false),
                inputListItems);
        //工时单价
        addItem(new InputListItem(1, GS_DJ,"\u5de5\u65f6\u5355\u4ef7").setEditable(false),
                inputListItems);
        //车主名称
        addItem(new InputListItem(1, OWNER,"\u8f66\u4e3b\u540d\u79f0").setEditable(false),
                inputListItems);
        // 保修开始日期
        addItem(new InputListItem(1, BX_KS_DATE,"\u4fdd\u4fee\u5f00\u59cb\u65e5\u671f").setEditable(false),
                inputListItems);
        //备注
        addItem(new InputListItem(1, BZ,"\u5907\u6ce8").setEditable(false),
                inputListItems);

        //分类代号
        addItem(new InputListItem(1, FLDH,"\u5206\u7c7b\u4ee3\u53f7").setEditable(false),
                inputListItems);

        //结算单号
        addItem(new InputListItem(1, JS_NO,"\u7ed3\u7b97\u5355\u53f7").setEditable(false),
                inputListItems);
        //结算时间
        addItem(new InputListItem(1, JS_DATE,"\u7ed3\u7b97\u65f6\u95f4").setEditable(false),
                inputListItems);
        //合同号
        addItem(new InputListItem(1, HT_NO,"\u5408\u540c\u53f7").setEditable(false),
                inputListItems);
        //合同证书
        addItem(new InputListItem(1, HT_ZS,"\u5408\u540c\u8bc1\u4e66").setEditable(false),
                inputListItems);
        //原结算单
        addItem(new InputListItem(1, Y_JS_NO,"\u539f\u7ed3\u7b97\u5355").setEditable(false),
                inputListItems);
        //发票编号
        addItem(new InputListItem(1, FP_NO,"\u53d1\u7968\u7f16\u53f7").setEditable(false),
                inputListItems);
        // 发票类型
        addItem(new InputListItem(1, FP_TYPE,"\u53d1\u7968\u7c7b\u578b").setEditable(false),
                inputListItems);

        //付款方式
        addItem(new InputListItem(1, FK_TYPE,"\u4ed8\u6b3e\u65b9\u5f0f").setEditable(false),
                inputListItems);

        //结算模式
        addItem(new InputListItem(1, JS_TYPE,"\u7ed3\u7b97\u6a21\u5f0f").setEditable(false),
                inputListItems);

        //优惠模式
        addItem(new InputListItem(1, YH_TYPE,"\u4f18\u60e0\u6a21\u5f0f").setEditable(false),
                inputListItems);

        //工时费
        addItem(new InputListItem(1, GS_F,"\u5de5\u65f6\u8d39").setEditable(false),
                inputListItems);

        //维修材料费
        addItem(new InputListItem(1, WXCL_F,"\u7ef4\u4fee\u6750\u6599\u8d39").setEditable(false),
                inputListItems);

        //销售材料费
        addItem(new InputListItem(1, XSCL_F,"\u9500\u552e\u6750\u6599\u8d39").setEditable(false),
                inputListItems);

        //附加费
        addItem(new InputListItem(1, FJ_F,"\u9644\u52a0\u8d39").setEditable(false),
                inputListItems);

        //辅料管理费
        addItem(new InputListItem(1, FLGL_F,"\u8f85\u6599\u7ba1\u7406\u8d39").setEditable(false),
                inputListItems);

        //不含税金额
        addItem(new InputListItem(1, B_HS_JE,"\u4e0d\u542b\u7a0e\u91d1\u989d").setEditable(false),
                inputListItems);
        //税额
        addItem(new InputListItem(1, S_JE,"\u7a0e\u989d").setEditable(false),
                inputListItems);
        //结算金额
        addItem(new InputListItem(1, JS_JE,"\u7ed3\u7b97\u91d1\u989d").setEditable(false),
                inputListItems);
        //应收金额
        addItem(new InputListItem(1, YS_JE,"\u5e94\u6536\u91d1\u989d").setEditable(false),
                inputListItems);
        //结算员
        addItem(new InputListItem(1, JS_NAME,"\u7ed3\u7b97\u5458").setEditable(false),
                inputListItems);
        //收款金额
        addItem(new InputListItem(1, SK_JE,"\u6536\u6b3e\u91d1\u989d").setEditable(false),
                inputListItems);
        //减免金额
        addItem(new InputListItem(1, JM_JE,"\u51cf\u514d\u91d1\u989d").setEditable(false),
                inputListItems);
        //材料费进销差价率
        addItem(new InputListItem(1, CLF_CJL,"\u6750\u6599\u8d39\u8fdb\u9500\u5dee\u4ef7\u7387")
                .setEditable(false),
                inputListItems);
        //保险公司
        addItem(new InputListItem(1, BXGS,"\u4fdd\u9669\u516c\u53f8").setEditable(false),
                inputListItems);
    }
}

/*
 * Builds the read-only field list for a form screen that shows either a repair order or its
 * settlement record. The choice follows WxlsDataObserver.isCommit: commitData fills rows from the
 * settlement data, and zxData fills rows from the queried order and sums its labour and parts.
 * Many values are also copied into WxlsDataObserver under short string keys. createConfig attaches
 * a listener that, on the first item change, starts a chain of network queries refreshing lookup
 * data in CommonLoginInfo. Each step starts the next one only when it succeeds, and a shared
 * progress dialog is dismissed when a step fails or after the last step. commitData turns codes
 * into display names through CommonLoginInfo maps that this chain fills.
 */
package com.weldetix.ui.reception.wxls;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.db.asc.system.extendpo.ExtBalanceMode;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RepairOrderLinkDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.reception.po.RoSalePartsDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerInsuranceQueryResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.QueryDiscountModeResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.RepairPositionQueryResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.WorkerTypeQueryResp;
import com.weldetix.model.settlement.po.BalanceAccountsDB;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton, but its dialog, init flag and every query step are static, so all
 * instances share them. Only mWorksType belongs to the instance.
 */
public class Wxls_Base_Config extends BaseConfig {

    /**
     * Holds the instance made by the first getInstance call; later calls return the same object.
     */
    private static Wxls_Base_Config mInstance;

    /**
     * Creates the instance on the first call when mInstance is still null, and returns the stored
     * one on every later call.
     */
    public static Wxls_Base_Config getInstance() {

        if (mInstance == null) {
            mInstance = new Wxls_Base_Config();
        }
        return mInstance;
    }

    /**
     * The constants below are item keys, passed as the second InputListItem argument; the visible
     * label is passed separately as the third argument.
     */
    private static final String CAR_NO = "CAR_NO";//车牌号

    private static final String VIN = "VIN";//车架号

    /**
     * Key for the engine-number row. Both builders fill it from getEngineNo.
     */
    private static final String FDJ_NO = "FDJ_NO";

    private static final String BRAND = "BRAND";//品牌

    private static final String CX = "CX";//车型

    private static final String GD_NO = "GD_NO";//工单号

    private static final String GD_TYPE = "GD_TYPE";//工单类型

    private static final String WX_TYPE = "WX_TYPE";//维修类型

    private static final String YWJD = "YWJD";//业务接待

    private static final String KDSJ = "KDSJ";//开单时间

    private static final String JC_LC = "JC_LC";//进厂里程

    private static final String CC_LC = "CC_LC";//出厂里程

    private static final String SXR = "SXR";//送修人

    private static final String SXR_DH = "SXR_DH";//送修人电话

    private static final String SXR_SJ = "SXR_SJ";//送修人手机

    private static final String GS_DJ = "GS_DJ";//工时单价

    private static final String OWNER = "OWNER";//车主名称

    private static final String BX_KS_DATE = "BX_KS_DATE";//保修开始日期

    private static final String BZ = "BZ";//备注

    private static final String FLDH = "FLDH";//分类代号

    private static final String JS_NO = "JS_NO";//结算单号

    private static final String JS_DATE = "JS_DATE";//结算时间

    private static final String HT_NO = "HT_NO";//合同号

    private static final String HT_ZS = "HT_ZS";//合同证书

    private static final String Y_JS_NO = "Y_JS_NO";//原结算单

    private static final String FP_NO = "FP_NO";//发票编号

    private static final String FP_TYPE = "FP_TYPE";//发票类型

    private static final String FK_TYPE = "FK_TYPE";//付款方式

    private static final String JS_TYPE = "JS_TYPE";//结算模式

    private static final String YH_TYPE = "YH_TYPE";//优惠模式

    private static final String GS_F = "GS_F";//工时费

    private static final String WXCL_F = "WXCL_F";//维修材料费

    private static final String XSCL_F = "XSCL_F";//销售材料费

    private static final String FJ_F = "FJ_F";//附加费

    private static final String FLGL_F = "FLGL_F";//辅料管理费

    private static final String B_HS_JE = "B_HS_JE";//不含税金额

    private static final String S_JE = "S_JE";//税额

    private static final String JS_JE = "JS_JE";//结算金额

    private static final String YS_JE = "YS_JE";//应收金额

    private static final String JS_NAME = "JS_NAME";//结算员

    private static final String SK_JE = "SK_JE";//收款金额

    private static final String JM_JE = "JM_JE";//减免金额

    private static final String CLF_CJL = "CLF_CJL";//材料费进销差价率

    /**
     * Key of the insurance-company row. zxData also passes it for its labour, repair-material,
     * sale-material and additional-fee rows, so in query mode several rows share this key.
     */
    private static final String BXGS = "BXGS";

    /**
     * This and the next four keys are used only by commitData, for the discount-rate rows.
     * emptyTable does not add them.
     */
    private static final String WXXM_YHL = "WXXM_YHL";

    private static final String WXCL_YHL = "WXCL_YHL";

    private static final String XSCL_YHL = "XSCL_YHL";

    private static final String FJXM_YHL = "FJXM_YHL";

    private static final String FLGLF_YHL = "FLGLF_YHL";

    /**
     * Progress dialog created by initWorkPosition. Each later step of the query chain shows or
     * dismisses it, so it must be assigned before any of them runs.
     */
    private static Dialog mDialog;

    /**
     * Maps a status code, as text, to its description for login status entries of type "RPT". It
     * is rebuilt on every createConfig call and used to turn an order's type code into a name.
     */
    private Map<String, String> mWorksType;


    /**
     * Resets the init flag, builds the type-name map, then fills the items through commitData or
     * zxData. If the needed response parts are missing, the result carries an empty item list.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig() {

        // Clearing the shared flag lets the listener attached below run the query chain again for
        // this new config.
        mIsInit = false;

        InputListItemFragment.InputListItemActivityParams result = new InputListItemFragment.InputListItemActivityParams();
        List<InputListItem> items = new ArrayList<>();

        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();

        // A fresh map on each call drops entries left over from an earlier login.
        mWorksType = new HashMap<>();

        // With no login data or no status list, the map stays empty and order types are later
        // shown with no name.
        if (loginData != null && loginData.getTmSystemStatus() != null && loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                ExtSystemStatus extSystemStatus = loginData.getTmSystemStatus().get(i);
                SystemStatusDB systemStatus = extSystemStatus.getBean();
                // The type is trimmed before comparing, so a stored value such as "RPT " still
                // matches.
                if (systemStatus.getStatusType().trim().equals("RPT")) {
                    // Appending "" turns the code into the string key that the builders look up.
                    // For example, a code 12 becomes the key "12".
                    mWorksType.put(systemStatus.getStatusCode() + "", systemStatus.getStatusDesc());
                }
            }
        }


        // isCommit picks the data source: settlement data when set, queried order data otherwise.
        if (WxlsDataObserver.getInstance().isCommit) {//提交


            SettlementNegFareQueryDetailResp response = WxlsDataObserver.getInstance().getCommitData();

            // Every level down to the first balanced bean is checked, so commitData can
            // dereference both beans without checks. If any part is missing, no rows are added.
            if (response != null
                    && response.getTtBalanceAccounts() != null
                    && response.getTtBalanceAccounts().getBean() != null
                    && response.getTtRoBalanced() != null
                    && response.getTtRoBalanced().size() > 0
                    && response.getTtRoBalanced().get(0) != null
                    && response.getTtRoBalanced().get(0).getBean() != null) {

                BalanceAccountsDB balanceAccounts = response.getTtBalanceAccounts().getBean();

                // Only the first balanced entry is shown; any others in the list are ignored.
                RoBalancedDB ttRoBalanced = response.getTtRoBalanced().get(0).getBean();

                commitData(items, balanceAccounts, ttRoBalanced);

            }


        } else {//查询
            // Query mode reads the order response held by the observer.
            ReceptionSheetQueryAssignResp response = WxlsDataObserver.getInstance().getZxData();

            if (response != null
                    && response.getTtRepaidOrder() != null
                    && response.getTtRepaidOrder().size() > 0
                    && response.getTtRepaidOrder().get(0) != null
                    && response.getTtRepaidOrder().get(0).getBean() != null) {

                // Only the first repair order is shown. zxData fetches the same response again for
                // the lists it sums.
                RepairOrderDB repairOrder = response.getTtRepaidOrder().get(0).getBean();

                zxData(items, repairOrder);

            }

        }


        // The listener is attached even when items is empty, so the lookup chain still runs on the
        // first change event.
        result.setInputListItems(items);
        result.setInitDataListener(generateInitDataListener());

        return result;
    }


    /**
     * Fills the query-mode rows from the order and from the lists of the observer's response. Its
     * callers have checked that the response and its first order bean are not null.
     */
    private void zxData(List<InputListItem> items, RepairOrderDB repairOrder) {

        WxlsDataObserver wxlsDataObserver = WxlsDataObserver.getInstance();

        ReceptionSheetQueryAssignResp response = wxlsDataObserver.getZxData();

        // Every row here is made read-only with setEditable(false); the screen only displays the
        // order.
        addItem(new InputListItem(1, CAR_NO, "车牌号").setEditable(false).setText(Tools.getStringStr(repairOrder.getLicense())), items);
        addItem(new InputListItem(1, VIN, "VIN").setEditable(false).setText(Tools.getStringStr(repairOrder.getVin())), items);
        addItem(new InputListItem(1, FDJ_NO, "发动机号").setEditable(false).setText(Tools.getStringStr(repairOrder.getEngineNo())), items);

        addItem(new InputListItem(1, OWNER, "车主名称").setEditable(false).setText(Tools.getStringStr(repairOrder.getOwnerName())), items);

        addItem(new InputListItem(1, GD_NO, "工单号").setEditable(false).setText(Tools.getStringStr(repairOrder.getRoNo())), items);

        // If the order type has no matching "RPT" status, get returns null and the row falls back
        // to whatever Tools.getStringStr gives for null.
        String gdlx = mWorksType.get(repairOrder.getRoType());
        addItem(new InputListItem(1, GD_TYPE, "工单类型").setEditable(false).setText(Tools.getStringStr(gdlx)), items);

        // The repair-type name comes from the observer, not from the order. It is written back
        // under "REPAIR_TYPE", the same key commitData uses.
        String repairType = wxlsDataObserver.getValue("REPAIR_TYPE_NAME");
        addItem(new InputListItem(1, WX_TYPE, "维修类型").setEditable(false).setText(Tools.getStringStr(repairType)), items);
        wxlsDataObserver.setValue("REPAIR_TYPE", Tools.getStringStr(repairType));

        // The service-advisor name is read from the observer under "YWJD"; commitData writes that
        // key in settlement mode.
        String ywjd = wxlsDataObserver.getValue("YWJD");
        addItem(new InputListItem(1, YWJD, "业务接待").setEditable(false).setText(Tools.getStringStr(ywjd)), items);

        addItem(new InputListItem(1, KDSJ, "开单时间").setEditable(false).setText(Tools.toFormatTime(repairOrder.getStartTime())), items);
        addItem(new InputListItem(1, JC_LC, "进厂里程").setEditable(false).setText(Tools.getStringStr(repairOrder.getInMileage())), items);
        addItem(new InputListItem(1, CC_LC, "出厂里程").setEditable(false).setText(Tools.getStringStr(repairOrder.getOutMileage())), items);
        addItem(new InputListItem(1, SXR, "送修人").setEditable(false).setText(Tools.getStringStr(repairOrder.getDeliverer())), items);
        addItem(new InputListItem(1, SXR_DH, "送修人电话").setEditable(false).setText(Tools.getStringStr(repairOrder.getDelivererPhone())), items);
        addItem(new InputListItem(1, SXR_SJ, "送修人手机").setEditable(false).setText(Tools.getStringStr(repairOrder.getDelivererMobile())), items);


        // Stays "" when no link qualifies.
        String repairNo = "";

        // Each link with link type "0" and a non-null link number is looked up in the insurances
        // map, and each match overwrites the last. So the last qualifying link wins. For example,
        // links (0,"A"), (1,"B"), (0,"C") give the name stored for "C".
        List<ExtRepairOrderLink> repairOrderLinks = response.getTtRepairOrderLink();
        if (repairOrderLinks != null) {
            for (ExtRepairOrderLink link : repairOrderLinks) {
                RepairOrderLinkDB repairOrderLink = link.getBean();

                if (TextUtils.equals("0", repairOrderLink.getLinkType())) {
                    if (repairOrderLink.getLinkNo() != null) {

                        Map insurances = CommonLoginInfo.getInstance().getInsurances();

                        if (insurances != null) {
                            repairNo = (String) insurances.get(repairOrderLink.getLinkNo());
                        }
                    }
                }
            }
            // The row is added even for an empty link list, and then shows "". A null list takes
            // the else branch with "".
            addItem(new InputListItem(1, BXGS, "保险公司").setEditable(false).setText(Tools.getStringStr(repairNo)), items);

        } else {
            addItem(new InputListItem(1, BXGS, "保险公司").setEditable(false).setText(""), items);
        }


        // The first order entry was already checked in createConfig. getVehicle() is dereferenced
        // here without a null check.
        if (response.getTtRepaidOrder().get(0) != null && (response.getTtRepaidOrder().get(0)).getVehicle().getWrtBeginDate() != null) {
            addItem(new InputListItem(1, BX_KS_DATE, "保修开始日期").setEditable(false).setText(Tools.getStringStr(response.getTtRepaidOrder().get(0).getVehicle().getWrtBeginDate())), items);
        } else {
            addItem(new InputListItem(1, BX_KS_DATE, "保修开始日期").setEditable(false).setText(""), items);
        }

        // Running totals kept as strings, each starting at "0.00" so an empty list still shows a
        // value.
        String gs_s = "0.00", wxcc_s = "0.00", xscc_s = "0.00", fj_s = "0.00";

        // The outer checks guarantee a non-empty list, so the inner repeat of the same check
        // always passes.
        if (response != null && response.getTtRoLabour() != null) {
            if (response.getTtRoLabour().size() > 0) {

                List<ExtRoLabour> labours = response.getTtRoLabour();

                if (labours != null && labours.size() > 0) {
                    for (ExtRoLabour labour : labours) {
                        RoLabourDB roLabour = labour.getBean();
                        // Only labour rows with an empty charge mode are summed. For example,
                        // amounts 100, 50 and 20 with charge modes "", "X", "" add only 100 and
                        // 20.
                        if (TextUtils.isEmpty(roLabour.getChargeMode())) {
                            // Each labour amount is formatted with showData before being added to
                            // the running total.
                            gs_s = BigDecimalUtils.add2Sring(2, new String[]{gs_s, BigDecimalUtils.showData(roLabour.getLabourAmount())});
                        }
                    }
                }
            }
        }


        addItem(new InputListItem(1, BXGS, "工时费").setEditable(false).setText(gs_s), items);


        if (response != null && response.getTtRoRepairParts() != null) {
            if (response.getTtRoRepairParts().size() > 0) {

                List<ExtRoRepairParts> repairParts = response.getTtRoRepairParts();

                if (repairParts != null && repairParts.size() > 0) {
                    for (ExtRoRepairParts parts : repairParts) {
                        RoRepairParts repairPart = parts.getBean();
                        // Repair parts follow the same empty-charge-mode rule, and null beans are
                        // skipped. Here the sale amount is added unformatted.
                        if (repairPart != null && TextUtils.isEmpty(repairPart.getChargeMode())) {
                            wxcc_s = BigDecimalUtils.add2Sring(2, new String[]{wxcc_s, repairPart.getPartSaleAmount()});
                        }
                    }
                }
            }
        }

        addItem(new InputListItem(1, BXGS, "维修材料费").setEditable(false).setText(wxcc_s), items);

        if (response != null && response.getTtRoSaleParts() != null) {
            if (response.getTtRoSaleParts().size() > 0) {

                List<ExtRoSaleParts> saleParts = response.getTtRoSaleParts();

                if (saleParts != null && saleParts.size() > 0) {
                    for (ExtRoSaleParts part : saleParts) {
                        RoSalePartsDB salePart = part.getBean();
                        // Sale parts are summed with no charge-mode filter; every non-null bean
                        // counts.
                        if (salePart != null) {
                            // Appending "" turns the amount into text before it is added.
                            xscc_s = BigDecimalUtils.add2Sring(2, new String[]{xscc_s, salePart.getPartSaleAmount() + ""});
                        }
                    }
                }
            }
        }

        addItem(new InputListItem(1, BXGS, "销售材料费").setEditable(false).setText(xscc_s), items);


        // The additional fee is not summed: only the first add-item entry's amount is shown,
        // formatted with showData. Without one, the row keeps "0.00".
        if (response != null && response.getTtRoAddItem() != null && response.getTtRoAddItem().size() > 0 && response.getTtRoAddItem().get(0) != null && response.getTtRoAddItem().get(0).getBean() != null) {
            fj_s = Tools.getStringStr(response.getTtRoAddItem().get(0).getBean().getAddItemAmount());
            fj_s = BigDecimalUtils.showData(fj_s);

        }
        addItem(new InputListItem(1, BXGS, "附加费").setEditable(false).setText(fj_s), items);
    }


    /**
     * Fills the settlement-mode rows and copies most values into the observer under its own keys.
     * createConfig has checked that both beans are non-null before calling.
     */
    private void commitData(List<InputListItem> items, BalanceAccountsDB balanceAccounts, RoBalancedDB ttRoBalanced) {

        WxlsDataObserver wxlsDataObserver = WxlsDataObserver.getInstance();

        addItem(new InputListItem(1, CAR_NO, "车牌号").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getLicense())), items);
        // Observer keys differ from the item keys; for example, the order number is stored under
        // "GDH" while its row uses GD_NO.
        wxlsDataObserver.setValue("LICENSE", Tools.getStringStr(ttRoBalanced.getLicense()));

        addItem(new InputListItem(1, VIN, "VIN").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getVin())), items);
        wxlsDataObserver.setValue("VIN", Tools.getStringStr(ttRoBalanced.getVin()));
        wxlsDataObserver.setValue("OWNER_PROPERTY", Tools.getStringStr(ttRoBalanced.getOwnerProperty()));//获取车主所有权人类型
        wxlsDataObserver.setValue("CAR_OWNER_NO", Tools.getStringStr(ttRoBalanced.getOwnerNo()));//车主代码


        addItem(new InputListItem(1, FDJ_NO, "发动机号").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getEngineNo())), items);
        wxlsDataObserver.setValue("FDJH", Tools.getStringStr(ttRoBalanced.getEngineNo()));//发动机号

        addItem(new InputListItem(1, BRAND, "品牌").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getBrand())), items);
        wxlsDataObserver.setValue("BRAND", Tools.getStringStr(ttRoBalanced.getBrand()));//品牌


        addItem(new InputListItem(1, CX, "车型").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getModel())), items);
        wxlsDataObserver.setValue("MODEL", Tools.getStringStr(ttRoBalanced.getModel()));//车型

        addItem(new InputListItem(1, GD_NO, "工单号").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getRoNo())), items);
        wxlsDataObserver.setValue("GDH", Tools.getStringStr(ttRoBalanced.getRoNo()));//工单号

        // The type code is made into text and looked up in mWorksType. An empty code skips the
        // lookup and leaves "".
        String gdlx_str = Tools.getStringStr(ttRoBalanced.getRoType() + "");
        String gdlx = "";
        if (!TextUtils.isEmpty(gdlx_str)) {
            gdlx = mWorksType.get(gdlx_str);
        }


        // gdlx goes to setText and the observer without passing through getStringStr, unlike most
        // other values here.
        addItem(new InputListItem(1, GD_TYPE, "工单类型").setEditable(false).setText(gdlx), items);
        wxlsDataObserver.setValue("ROLO_TYPE", gdlx);//工单类型

        // The repair-type name is read from the observer and stored back under "REPAIR_TYPE", as
        // in zxData.
        String wxType = wxlsDataObserver.getValue("REPAIR_TYPE_NAME");

        addItem(new InputListItem(1, WX_TYPE, "维修类型").setEditable(false).setText(Tools.getStringStr(wxType)), items);
        wxlsDataObserver.setValue("REPAIR_TYPE", Tools.getStringStr(wxType));//维修类型

        addItem(new InputListItem(1, YWJD, "业务接待").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getServiceAdvisorName())), items);
        wxlsDataObserver.setValue("YWJD", Tools.getStringStr(ttRoBalanced.getServiceAdvisorName()));//业务接待

        addItem(new InputListItem(1, KDSJ, "开单时间").setEditable(false).setText(Tools.toFormatTime(ttRoBalanced.getStartTime())), items);

        // The mileage values are concatenated with "" before formatting, so a numeric value shows
        // as its plain text form.
        addItem(new InputListItem(1, JC_LC, "进厂里程").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getInMileage() + "")), items);
        wxlsDataObserver.setValue("XSLC", Tools.getStringStr(ttRoBalanced.getInMileage() + ""));

        addItem(new InputListItem(1, CC_LC, "出厂里程").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getOutMileage() + "")), items);
        wxlsDataObserver.setValue("CCLC", Tools.getStringStr(ttRoBalanced.getOutMileage() + ""));

        addItem(new InputListItem(1, SXR, "送修人").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getDeliverer())), items);
        wxlsDataObserver.setValue("SXR", Tools.getStringStr(ttRoBalanced.getDeliverer()));

        // The phone is shown as area code, a dash, then the number. For example, "010" and
        // "1234567" give "010-1234567".
        String dh = Tools.getStringStr(ttRoBalanced.getDelivererDddCode()) + "-" + Tools.getStringStr(ttRoBalanced.getDelivererPhone());

        addItem(new InputListItem(1, SXR_DH, "送修人电话").setEditable(false).setText(dh), items);
        wxlsDataObserver.setValue("SXR_DH", Tools.getStringStr(dh));

        addItem(new InputListItem(1, SXR_SJ, "送修人手机").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getDelivererMobile())), items);
        wxlsDataObserver.setValue("SXR_SJ", Tools.getStringStr(ttRoBalanced.getDelivererMobile()));

        addItem(new InputListItem(1, GS_DJ, "工时单价").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getLabourPrice() + "")), items);
        wxlsDataObserver.setValue("GSDJ", Tools.getStringStr(ttRoBalanced.getLabourPrice() + ""));

        addItem(new InputListItem(1, OWNER, "车主名称").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getOwnerName())), items);
        wxlsDataObserver.setValue("CAR_OWNER_NAME", Tools.getStringStr(ttRoBalanced.getOwnerName()));

        // The warranty start date is shown but not stored in the observer. The same holds for
        // start time, remark, original settlement number, payment type and balance mode.
        addItem(new InputListItem(1, BX_KS_DATE, "保修开始日期").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getWrtBeginDate() + "")), items);

        addItem(new InputListItem(1, BZ, "备注").setEditable(false).setText(Tools.getStringStr(ttRoBalanced.getRemark())), items);

        addItem(new InputListItem(1, FLDH, "分类代号").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getClassifyCode())), items);
        wxlsDataObserver.setValue("FLDH", Tools.getStringStr(balanceAccounts.getClassifyCode()));//分类代号

        // The five discount-rate rows are formatted with Tools.getJEStr, while the amounts below
        // use getStringStr.
        addItem(new InputListItem(1, WXXM_YHL, "维修项目 优惠率").setEditable(false).setText(Tools.getJEStr(balanceAccounts.getLabourAmountDiscount() + "")), items);

        addItem(new InputListItem(1, WXCL_YHL, "维修材料 优惠率").setEditable(false).setText(Tools.getJEStr(balanceAccounts.getRepairPartDiscount() + "")), items);

        addItem(new InputListItem(1, XSCL_YHL, "销售材料 优惠率").setEditable(false).setText(Tools.getJEStr(balanceAccounts.getSalePartDiscount() + "")), items);

        addItem(new InputListItem(1, FJXM_YHL, "附加项目 优惠率").setEditable(false).setText(Tools.getJEStr(balanceAccounts.getAddItemDiscount() + "")), items);

        addItem(new InputListItem(1, FLGLF_YHL, "辅料管理费 优惠率").setEditable(false).setText(Tools.getJEStr(balanceAccounts.getOverItemDiscount() + "")), items);

        addItem(new InputListItem(1, JS_NO, "结算单号").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getBalanceNo())), items);
        wxlsDataObserver.setValue("JS_NO", Tools.getStringStr(balanceAccounts.getBalanceNo()));//结算单号

        // Formatted once so the row and the observer's "JS_SJ" value hold the same text.
        String balanceTime = Tools.toFormatTime(balanceAccounts.getBalanceTime());

        addItem(new InputListItem(1, JS_DATE, "结算时间").setEditable(false).setText(balanceTime), items);
        wxlsDataObserver.setValue("JS_SJ", balanceTime);

        addItem(new InputListItem(1, HT_NO, "合同号").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getContractNo())), items);
        wxlsDataObserver.setValue("HTBH", Tools.getStringStr(balanceAccounts.getContractNo()));//合同号

        addItem(new InputListItem(1, HT_ZS, "合同证书").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getContractCard())), items);
        wxlsDataObserver.setValue("HTZS", Tools.getStringStr(balanceAccounts.getContractCard()));//合同证书


        addItem(new InputListItem(1, Y_JS_NO, "原结算单").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getLastBalanceNo())), items);

        addItem(new InputListItem(1, FP_NO, "发票编号").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getInvoiceNo())), items);
        wxlsDataObserver.setValue("FPBH", Tools.getStringStr(balanceAccounts.getInvoiceNo()));//发票编号

        // An empty invoice code skips the lookup and keeps "". A code missing from the map yields
        // null, which is then passed through getStringStr.
        String fp_type = "";
        HashMap<String, String> invoiceTypes = CommonLoginInfo.getInstance().getInvoiceTypes();
        if (!TextUtils.isEmpty(balanceAccounts.getInvoiceType())) {
            fp_type = invoiceTypes.get(balanceAccounts.getInvoiceType());
        }
        addItem(new InputListItem(1, FP_TYPE, "发票类型").setEditable(false).setText(Tools.getStringStr(fp_type)), items);
        wxlsDataObserver.setValue("FPLX", Tools.getStringStr(fp_type));//发票类型

        String payTypes = "";
        // Payment type, balance mode and discount mode below follow the same rule: the code is
        // looked up only when it is non-empty.
        HashMap<String, String> loginPayTypes = CommonLoginInfo.getInstance().getPayTypes();
        if (!TextUtils.isEmpty(balanceAccounts.getPaymentType())) {
            payTypes = loginPayTypes.get(balanceAccounts.getPaymentType());
        }
        addItem(new InputListItem(1, FK_TYPE, "付款方式").setEditable(false).setText(Tools.getStringStr(payTypes)), items);



        String balanceModes = "";
        HashMap<String, String> loginBalanceModes = CommonLoginInfo.getInstance().getBalanceModes();
        if (!TextUtils.isEmpty(balanceAccounts.getBalanceModeCode())) {
            balanceModes = loginBalanceModes.get(balanceAccounts.getBalanceModeCode());
        }
        addItem(new InputListItem(1, JS_TYPE, "结算模式").setEditable(false).setText(Tools.getStringStr(balanceModes)), items);


        String dis_Modes = "";
        HashMap<String, String> discountModes = CommonLoginInfo.getInstance().getDiscountModes();
        if (!TextUtils.isEmpty(balanceAccounts.getDiscountMode())) {
            dis_Modes = discountModes.get(balanceAccounts.getDiscountMode());
        }
        addItem(new InputListItem(1, YH_TYPE, "优惠模式").setEditable(false).setText(Tools.getStringStr(dis_Modes)), items);
        // The discount-mode name is passed through getStringStr twice before it is stored.
        wxlsDataObserver.setValue("YHMS", Tools.getStringStr(Tools.getStringStr(dis_Modes)));//优惠模式

        // Each fee row also stores its matching discount rate under a "_YHL" observer key, next to
        // the amount.
        addItem(new InputListItem(1, GS_F, "工时费").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getLabourAmount() + "")), items);
        wxlsDataObserver.setValue("GSF", Tools.getStringStr(balanceAccounts.getLabourAmount() + ""));
        wxlsDataObserver.setValue("GS_F_YHL", Tools.getStringStr(balanceAccounts.getLabourAmountDiscount() + ""));

        addItem(new InputListItem(1, WXCL_F, "维修材料费").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getRepairPartAmount() + "")), items);
        wxlsDataObserver.setValue("WXCC_F", Tools.getStringStr(balanceAccounts.getRepairPartAmount() + ""));
        wxlsDataObserver.setValue("WXCC_F_YHL", Tools.getStringStr(balanceAccounts.getRepairPartDiscount() + ""));


        addItem(new InputListItem(1, XSCL_F, "销售材料费").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getSalePartAmount() + "")), items);
        wxlsDataObserver.setValue("XSCL_F", Tools.getStringStr(balanceAccounts.getSalePartAmount() + ""));
        wxlsDataObserver.setValue("XSCL_F_YHL", Tools.getStringStr(balanceAccounts.getSalePartDiscount() + ""));


        addItem(new InputListItem(1, FJ_F, "附加费").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getAddItemAmount() + "")), items);
        wxlsDataObserver.setValue("FJ_F", Tools.getStringStr(balanceAccounts.getAddItemAmount() + ""));
        wxlsDataObserver.setValue("FJ_F_YHL", Tools.getStringStr(balanceAccounts.getAddItemDiscount() + ""));

        addItem(new InputListItem(1, FLGL_F, "辅料管理费").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getOverItemAmount() + "")), items);
        wxlsDataObserver.setValue("FLGL_F", Tools.getStringStr(balanceAccounts.getOverItemAmount() + ""));
        wxlsDataObserver.setValue("FLGL_F_YHL", Tools.getStringStr(balanceAccounts.getOverItemDiscount() + ""));


        addItem(new InputListItem(1, B_HS_JE, "不含税金额").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getNetAmount() + "")), items);
        wxlsDataObserver.setValue("BHS_JE", Tools.getStringStr(balanceAccounts.getNetAmount() + ""));//不含税金额

        addItem(new InputListItem(1, S_JE, "税额").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getTax() + "")), items);
        wxlsDataObserver.setValue("SE", Tools.getStringStr(balanceAccounts.getTax() + ""));//税额


        // The settlement-amount row shows getZeroBalanced, while the receivable row below shows
        // getTotalAmount.
        addItem(new InputListItem(1, JS_JE, "结算金额").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getZeroBalanced() + "")), items);
        wxlsDataObserver.setValue("JS_JE", Tools.getStringStr(balanceAccounts.getZeroBalanced() + ""));//结算金额


        addItem(new InputListItem(1, YS_JE, "应收金额").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getTotalAmount() + "")), items);
        wxlsDataObserver.setValue("YS_JE", Tools.getStringStr(balanceAccounts.getTotalAmount() + ""));//应收金额

        // Maps an employee number to a name. It is filled by initEmployeeQuery and used to show
        // the settlement handler's name.
        HashMap<String, String> employees = CommonLoginInfo.getInstance().getEmployees();

        addItem(new InputListItem(1, JS_NAME, "结算员").setEditable(false).setText(Tools.getStringStr(employees.get(balanceAccounts.getBalanceHandler()))), items);
        wxlsDataObserver.setValue("JS_NAME", Tools.getStringStr(employees.get(balanceAccounts.getBalanceHandler())));//结算员

        addItem(new InputListItem(1, SK_JE, "收款金额").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getReceiveAmount() + "")), items);
        wxlsDataObserver.setValue("SK_JE", Tools.getStringStr(balanceAccounts.getReceiveAmount() + ""));//收款金额

        addItem(new InputListItem(1, JM_JE, "减免金额").setEditable(false).setText(Tools.getStringStr(balanceAccounts.getDerateAmount() + "")), items);
        wxlsDataObserver.setValue("JM_JE", Tools.getStringStr(balanceAccounts.getDerateAmount() + ""));//减免金额


        // This rate is a fixed literal and does not come from the settlement data.
        addItem(new InputListItem(1, CLF_CJL, "材料费进销差价率").setEditable(false).setText("30.00%"), items);
        wxlsDataObserver.setValue("CLF_CJL", "30.00%");//材料费进销差价率


        String repairName = "";
        // The links are read again from the observer's commit data, and the same last-match-wins
        // rule as in zxData picks the insurance-company name.
        List<ExtRepairOrderLink> repairOrderLinks = WxlsDataObserver.getInstance().getCommitData().getTtRepairOrderLink();
        if (repairOrderLinks != null) {
            for (ExtRepairOrderLink link : repairOrderLinks) {
                RepairOrderLinkDB repairOrderLink = link.getBean();

                if (TextUtils.equals("0", repairOrderLink.getLinkType())) {
                    if (repairOrderLink.getLinkNo() != null) {

                        Map insurances = CommonLoginInfo.getInstance().getInsurances();

                        if (insurances != null) {
                            repairName = (String) insurances.get(repairOrderLink.getLinkNo());
                        }
                    }
                }
            }
            addItem(new InputListItem(1, BXGS, "保险公司").setEditable(false).setText(Tools.getStringStr(repairName)), items);

        } else {
            addItem(new InputListItem(1, BXGS, "保险公司").setEditable(false).setText(""), items);
        }
    }

    /**
     * Static and shared by all listeners. It is false from createConfig until the first change
     * event, which sets it and starts the query chain.
     */
    private static boolean mIsInit = false;

    /**
     * Adds the settlement rows with keys and labels only, in commitData's order but without the
     * five discount-rate rows.
     */
    private void emptyTable(List<InputListItem> items) {

        addItem(new InputListItem(1, CAR_NO, "车牌号").setEditable(false), items);
        addItem(new InputListItem(1, VIN, "VIN").setEditable(false), items);

        addItem(new InputListItem(1, FDJ_NO, "发动机号").setEditable(false), items);

        addItem(new InputListItem(1, BRAND, "品牌").setEditable(false), items);

        addItem(new InputListItem(1, CX, "车型").setEditable(false), items);
        addItem(new InputListItem(1, GD_NO, "工单号").setEditable(false), items);


        addItem(new InputListItem(1, GD_TYPE, "工单类型").setEditable(false), items);

        addItem(new InputListItem(1, WX_TYPE, "维修类型").setEditable(false), items);


        addItem(new InputListItem(1, YWJD, "业务接待").setEditable(false), items);


        addItem(new InputListItem(1, KDSJ, "开单时间").setEditable(false), items);


        addItem(new InputListItem(1, JC_LC, "进厂里程").setEditable(false), items);


        addItem(new InputListItem(1, CC_LC, "出厂里程").setEditable(false), items);


        addItem(new InputListItem(1, SXR, "送修人").setEditable(false), items);

        addItem(new InputListItem(1, SXR_DH, "送修人电话").setEditable(false), items);

        addItem(new InputListItem(1, SXR_SJ, "送修人手机").setEditable(false), items);

        addItem(new InputListItem(1, GS_DJ, "工时单价").setEditable(false), items);

        addItem(new InputListItem(1, OWNER, "车主名称").setEditable(false), items);

        addItem(new InputListItem(1, BX_KS_DATE, "保修开始日期").setEditable(false), items);

        addItem(new InputListItem(1, BZ, "备注").setEditable(false), items);

        addItem(new InputListItem(1, FLDH, "分类代号").setEditable(false), items);


        addItem(new InputListItem(1, JS_NO, "结算单号").setEditable(false), items);


        addItem(new InputListItem(1, JS_DATE, "结算时间").setEditable(false), items);

        addItem(new InputListItem(1, HT_NO, "合同号").setEditable(false), items);


        addItem(new InputListItem(1, HT_ZS, "合同证书").setEditable(false), items);


        addItem(new InputListItem(1, Y_JS_NO, "原结算单").setEditable(false), items);


        addItem(new InputListItem(1, FP_NO, "发票编号").setEditable(false), items);

        addItem(new InputListItem(1, FP_TYPE, "发票类型").setEditable(false), items);


        addItem(new InputListItem(1, FK_TYPE, "付款方式").setEditable(false), items);


        addItem(new InputListItem(1, JS_TYPE, "结算模式").setEditable(false), items);


        addItem(new InputListItem(1, YH_TYPE, "优惠模式").setEditable(false), items);


        addItem(new InputListItem(1, GS_F, "工时费").setEditable(false), items);

        addItem(new InputListItem(1, WXCL_F, "维修材料费").setEditable(false), items);


        addItem(new InputListItem(1, XSCL_F, "销售材料费").setEditable(false), items);


        addItem(new InputListItem(1, FJ_F, "附加费").setEditable(false), items);


        addItem(new InputListItem(1, FLGL_F, "辅料管理费").setEditable(false), items);


        addItem(new InputListItem(1, B_HS_JE, "不含税金额").setEditable(false), items);


        addItem(new InputListItem(1, S_JE, "税额").setEditable(false), items);

        addItem(new InputListItem(1, JS_JE, "结算金额").setEditable(false), items);


        addItem(new InputListItem(1, YS_JE, "应收金额").setEditable(false), items);


        addItem(new InputListItem(1, JS_NAME, "结算员").setEditable(false), items);

        addItem(new InputListItem(1, SK_JE, "收款金额").setEditable(false), items);


        addItem(new InputListItem(1, JM_JE, "减免金额").setEditable(false), items);


        addItem(new InputListItem(1, CLF_CJL, "材料费进销差价率").setEditable(false), items);


        addItem(new InputListItem(1, BXGS, "保险公司").setEditable(false), items);

    }


    /**
     * Returns a listener that acts only on the first change event after createConfig. It starts
     * initWorkPosition and refreshes the adapter; later events do nothing until createConfig
     * clears the flag.
     */
    public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item_changed, InputListAdapter adapter, InputListViewHolder holder, Context context) {

                if (!mIsInit) {
                    mIsInit = true;
                    initWorkPosition(context);
                    // The refresh runs right after the chain is started, not after its
                    // asynchronous steps finish.
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * First step of the chain: repair positions, worker types, receptionists, brands and models,
     * repair types, employees, discount modes, balance modes, invoice types, payment types, then
     * insurances. The dialog created here becomes mDialog, which the later steps show and dismiss.
     */
    private static void initWorkPosition(Context context) {
        mDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");

        CustomerReceptionImpl configIns = CustomerReceptionImpl.getInstance();
        configIns.RepairPositionQuery(new OnCallback<RepairPositionQueryResp>() {//维修部位
            @Override
            public void callback(RepairPositionQueryResp resp, String status) {
                // On success the cached position list is cleared first, so an empty response
                // leaves it empty instead of stale.
                if (resp.isCorrect()) {
                    CommonLoginInfo.getInstance().getExtRepairPositions().clear();
                    List<ExtRepairPosition> tmRepairPosition = resp.getTmRepairPosition();
                    if (tmRepairPosition.size() > 0) {
                        CommonLoginInfo.getInstance().setExtRepairPositions(tmRepairPosition);
                    }
                    // The next step is started only from the success branch; a failure dismisses
                    // the dialog and ends the chain.
                    initWorkType(context);
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<RepairPositionQueryResp>() {}.getType(), null);
    }

    /**
     * Creates its own progress dialog and hands it to WorkerTypeQuery, apart from mDialog. A
     * failure here still dismisses mDialog.
     */
    private static void initWorkType(Context context) {

        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");

        CustomerReceptionImpl configIns = CustomerReceptionImpl.getInstance();
        configIns.WorkerTypeQuery(new OnCallback<WorkerTypeQueryResp>() {
            @Override
            public void callback(WorkerTypeQueryResp resp, String status) {
                if (resp.isCorrect()) {
                    List<WorkerTypeQueryResp.WorkTpyes> tmWorkerType = resp.getTM_WORKER_TYPE();
                    // The cached worker types are cleared and replaced only when the response has
                    // entries, as with positions.
                    CommonLoginInfo.getInstance().getWorkTpyes().clear();
                    if (tmWorkerType.size() > 0) {
                        CommonLoginInfo.getInstance().setWorkTpyes(tmWorkerType);
                    }
                    queryJDY(context);
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<WorkerTypeQueryResp>() {}.getType(), dialog);
    }

    /**
     * Shows mDialog again before querying. The chain goes on only when the list is non-null and
     * non-empty.
     */
    private static void queryJDY(Context context) {
        showDialog(mDialog);
        BalanceReceptionImpl configIns = BalanceReceptionImpl.getInstance();
        configIns.jdyQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp resp, String status) {
                if (resp.isCorrect()) {
                    List<ReceptioQueryDiffEmplResp.Bean> tmEmployee = resp.getList();
                    if (tmEmployee != null && tmEmployee.size() > 0) {
                        CommonLoginInfo.getInstance().setJDYs(tmEmployee);
                        queryBrand(context);
                    } else {
                        dismissDialog(mDialog);
                    }
                } else {
                    dismissDialog(mDialog);
                }

            }
        }, new TypeToken<ReceptioQueryDiffEmplResp>() {}.getType(), null);
    }

    /**
     * All three of brand, model and series must be non-empty to store them and continue; otherwise
     * the chain stops.
     */
    private static void queryBrand(Context context) {
        showDialog(mDialog);
        BalanceReceptionImpl configIns = BalanceReceptionImpl.getInstance();
        configIns.brandQuery(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp resp, String status) {
                if (resp.isCorrect()) {
                    List<ExtBrand> tmBrand = resp.getTmBrand();
                    List<ExtModel> tmModel = resp.getTmModel();
                    List<ExtSeries> tmSeries = resp.getTmSeries();
                    if (tmBrand != null && tmBrand.size() > 0 &&
                            tmModel != null && tmModel.size() > 0 &&
                            tmSeries != null && tmSeries.size() > 0) {

                        CommonLoginInfo.getInstance().setBrand(tmBrand);
                        CommonLoginInfo.getInstance().setModel(tmModel);
                        CommonLoginInfo.getInstance().setSeries(tmSeries);

                        queryWorkType(context);
                    } else {
                        dismissDialog(mDialog);
                    }
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<CommonVehicleParaResp>() {}.getType(), null);
    }

    /**
     * mDialog is dismissed as soon as the response arrives, and initEmployeeQuery shows it again
     * if the chain continues.
     */
    private static void queryWorkType(Context context) {
        showDialog(mDialog);
        RepairAssignImpl configIns = RepairAssignImpl.getInstance();
        configIns.queryWorkType(new OnCallback<RepairTypeQueryResp>() {
            @Override
            public void callback(RepairTypeQueryResp resp, String stutas) {
                dismissDialog(mDialog);
                if (resp.isCorrect()) {
                    // A null repair-type list stops the chain. An empty list continues but stores
                    // nothing.
                    if (resp.getTmRepairType() != null) {
                        List<ExtRepairType> tmRepairType = resp.getTmRepairType();

                        if (tmRepairType != null && tmRepairType.size() > 0) {
                            CommonLoginInfo.getInstance().setRepairType(tmRepairType);
                        }
                        initEmployeeQuery(context);
                    } else {
                        dismissDialog(mDialog);
                    }
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<RepairTypeQueryResp>() {}.getType(), null);

    }


    /**
     * Builds an employee-number to name map. A repeated number keeps the last name seen. An empty
     * or null list stops the chain.
     */
    private static void initEmployeeQuery(Context context) {
        showDialog(mDialog);
        CustomerReceptionImpl configIns = CustomerReceptionImpl.getInstance();
        configIns.employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp resp, String status) {
                if (resp.isCorrect()) {
                    if (resp.getList() != null && resp.getList().size() > 0) {
                        HashMap<String, String> employees = new HashMap<>();
                        List<ReceptioQueryDiffEmplResp.Bean> tmEmployee = resp.getList();
                        for (ReceptioQueryDiffEmplResp.Bean bean : tmEmployee) {
                            EmployeeDB employee = bean.getBean();
                            employees.put(employee.getEmployeeNo(), employee.getEmployeeName());
                        }
                        CommonLoginInfo.getInstance().setEmployees(employees);
                        initDiscountType(context);
                    } else {
                        dismissDialog(mDialog);
                    }
                } else {
                    dismissDialog(mDialog);
                }

            }
        }, new TypeToken<ReceptioQueryDiffEmplResp>() {}.getType(), null);
    }

    /**
     * Stores the discount-mode map built by getDiscountType, then moves on to balance modes.
     */
    private static void initDiscountType(Context context) {
        showDialog(mDialog);
        CustomerReceptionImpl configIns = CustomerReceptionImpl.getInstance();
        configIns.queryDiscountMode(new OnCallback<QueryDiscountModeResp>() {
            @Override
            public void callback(QueryDiscountModeResp response, String status) {
                if (response.isCorrect()) {
                    CommonLoginInfo.getInstance().setDiscountModes(getDiscountType(response));
                    initBalanceMode(context);
                } else {
                    dismissDialog(mDialog);
                }

            }
        }, new TypeToken<QueryDiscountModeResp>() {}.getType(), null);

    }

    /**
     * Stores the balance-mode map built by getBanlanceMode, then moves on to invoice types.
     */
    private static void initBalanceMode(Context context) {
        showDialog(mDialog);
        BalanceReceptionImpl configIns = BalanceReceptionImpl.getInstance();
        configIns.balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp resp, String status) {
                if (resp.isCorrect()) {
                    CommonLoginInfo.getInstance().setBalanceModes(getBanlanceMode(resp));
                    initInvoiceType(context);
                } else {
                    dismissDialog(mDialog);
                }

            }
        }, new TypeToken<BalanceModeQueryResp>() {}.getType(), null);

    }

    /**
     * Stores the invoice-type map built by getInvoiceTypeList, then moves on to payment types.
     */
    public static void initInvoiceType(Context context) {
        showDialog(mDialog);
        BalanceReceptionImpl configIns = BalanceReceptionImpl.getInstance();
        configIns.invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
            @Override
            public void callback(InvoiceTypeQueryResp resp, String status) {
                if (resp.isCorrect()) {
                    CommonLoginInfo.getInstance().setInvoiceTypes(getInvoiceTypeList(resp));
                    initPayType(context);
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<InvoiceTypeQueryResp>() {}.getType(), null);

    }

    /**
     * Stores the payment-type map built by getPayTypeList, then moves on to insurances.
     */
    public static void initPayType(Context context) {
        showDialog(mDialog);
        BalanceReceptionImpl configIns = BalanceReceptionImpl.getInstance();
        configIns.payTypeQuery(new OnCallback<PayTypeQueryResp>() {
            @Override
            public void callback(PayTypeQueryResp resp, String status) {
                if (resp.isCorrect()) {
                    CommonLoginInfo.getInstance().setPayTypes(getPayTypeList(resp));
                    initInsurance(context);
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<PayTypeQueryResp>() {}.getType(), null);

    }

    /**
     * Last step. The insurances map is stored only on success, but the dialog is dismissed either
     * way.
     */
    public static void initInsurance(Context context) {
        showDialog(mDialog);
        BalanceReceptionImpl configIns = BalanceReceptionImpl.getInstance();
        configIns.InsuranceQuery(new OnCallback<CustomerInsuranceQueryResp>() {
            @Override
            public void callback(CustomerInsuranceQueryResp resp, String status) {
                if (resp.isCorrect()) {
                    CommonLoginInfo.getInstance().setInsurances(getInsurances(resp));
                }
                dismissDialog(mDialog);
            }
        }, new TypeToken<CustomerInsuranceQueryResp>() {}.getType(), null);

    }

    /**
     * 发票类型
     */
    private static HashMap<String, String> getInvoiceTypeList(InvoiceTypeQueryResp response) {

        // Maps invoice type code to name. A null response or list gives an empty map, and a
        // repeated code keeps the last name.
        if (response != null && response.getTmInvoiceType() != null) {
            HashMap<String, String> invoiceTypes = new HashMap<>();
            if (response.getTmInvoiceType().size() > 0) {
                for (int i = 0; i < response.getTmInvoiceType().size(); i++) {
                    ExtInvoiceType extInvoiceType = response.getTmInvoiceType().get(i);
                    InvoiceTypeDB invoiceType = extInvoiceType.getBean();
                    invoiceTypes.put(invoiceType.getInvoiceTypeCode(), invoiceType.getInvoiceTypeName());
                }
            }

            return invoiceTypes;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * 付款方式
     */
    private static HashMap<String, String> getPayTypeList(PayTypeQueryResp response) {
        // Maps payment code to name, with the same empty-map and last-wins rules as the invoice
        // types.
        if (response != null && response.getTmPayType() != null) {
            HashMap<String, String> payTypes = new HashMap<>();
            if (response.getTmPayType().size() > 0) {
                for (int i = 0; i < response.getTmPayType().size(); i++) {
                    ExtPayType extPayType = response.getTmPayType().get(i);
                    PayTypeDB payType = extPayType.getBean();
                    payTypes.put(payType.getPayCode(), payType.getPayName());
                }
            }
            return payTypes;
        } else {
            return new HashMap<>();
        }


    }

    /**
     * 结算模式
     */
    private static HashMap<String, String> getBanlanceMode(BalanceModeQueryResp response) {
        // Maps balance-mode code to name, with the same empty-map and last-wins rules.
        if (response != null && response.getTmBalanceMode() != null) {
            HashMap<String, String> balanceModes = new HashMap<>();

            if (response.getTmBalanceMode().size() > 0) {
                for (int i = 0; i < response.getTmBalanceMode().size(); i++) {
                    ExtBalanceMode extBalanceMode = response.getTmBalanceMode().get(i);
                    BalanceModeDB balanceMode = extBalanceMode.getBean();
                    balanceModes.put(balanceMode.getBalanceModeCode(), balanceMode.getBalanceModeName());
                }
            }
            return balanceModes;
        } else {
            return new HashMap<>();
        }


    }

    //优惠模式
    public static HashMap<String, String> getList(SettlementFareInitResp returnData) {

        // Maps discount-mode code to name from a settlement init response. A null or empty list
        // gives an empty map, but returnData itself must not be null.
        if (returnData.getTmDiscountMode() != null && returnData.getTmDiscountMode().size() > 0) {

            HashMap<String, String> disModes = new HashMap<>();

            for (int i = 0; i < returnData.getTmDiscountMode().size(); i++) {

                ExtDiscountMode extDiscountMode = returnData.getTmDiscountMode().get(i);

                DiscountModeDB extDiscountModeBean = extDiscountMode.getBean();

                disModes.put(extDiscountModeBean.getDiscountModeCode(), extDiscountModeBean.getDiscountModeName());

            }
            return disModes;
        } else {

            return new HashMap<>();

        }

    }

    private static HashMap<String, String> getDiscountType(QueryDiscountModeResp response) {
        // Same mapping as getList but from a discount-mode query. It is null-safe on the response,
        // and an empty list returns an empty map.
        if (response != null && response.getTmDiscountMode() != null) {
            HashMap<String, String> types = new HashMap<String, String>();

            for (int i = 0; i < response.getTmDiscountMode().size(); i++) {
                ExtDiscountMode extDiscountMode = response.getTmDiscountMode().get(i);
                DiscountModeDB discountMode = extDiscountMode.getBean();
                types.put(discountMode.getDiscountModeCode(), discountMode.getDiscountModeName());

            }

            return types;
        } else {
            return new HashMap<>();
        }
    }

    private static HashMap<String, String> getInsurances(CustomerInsuranceQueryResp response) {
        if (response != null && response.getTmInsurance() != null) {
            HashMap<String, String> insurances = new HashMap<>();

            for (int i = 0; i < response.getTmInsurance().size(); i++) {

                ExtInsuranceDB extInsurance = response.getTmInsurance().get(i);

                InsuranceDB insuranceDB = extInsurance.getBean();

                // Codes are trimmed before use as keys, so a lookup must use a code without
                // surrounding spaces to match.
                insurances.put(insuranceDB.getInsurationCode().trim(), insuranceDB.getInsurationName());

            }
            return insurances;
        } else {
            return new HashMap<>();
        }
    }


    /**
     * Does nothing when the dialog is null or already showing, so each chain step can call it.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing when the dialog is null or already hidden, so a failure path and the final step
     * can both call it.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

package com.weldetix.ui.reception;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtDefaultPara;
import com.weldetix.model.db.system.extendpo.ExtInsurance;
import com.weldetix.model.db.system.extendpo.ExtLabourPrice;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.InsuranceDB;
import com.weldetix.model.db.system.po.LabourPriceDB;
import com.weldetix.model.db.system.po.ModelDB;
import com.weldetix.model.db.system.po.RepairTypeDB;
import com.weldetix.model.db.system.po.SeriesDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumSignTextChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import java.util.ArrayList;
import java.util.Calendar;

// Builds the input form for a customer reception sheet from the login data and the reception sheet data.
public class CustomerReceptionConfig extends BaseConfig {
    private ReceptionSheetInitResp mReception;
    private Activity activity;

    private boolean isShow = false;

    private String chepai = "";

    /**
     * 构建
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity, ReceptionSheetInitResp reception) {
        //登入
        SharedPreferencesUtils.getValue("loginInfo");
        // loginData must already be set before this runs. Its default parameter list may be null
        // or empty, but the system status list and a non-empty employee list are read without
        // checks.
        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        this.activity = activity;
        this.mReception = reception;

        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();

        String brandDefault = "";
        String seriesDefault = "";
        String modelDefault = "";
        String repairTypeDefault = "";
        String quHaoDefault = "";

        // Defaults come from the login default parameters, keyed by item code. Codes not listed
        // are ignored. If a code appears more than once, its last entry wins.
        if (loginData.getTmDefaultPara() != null && loginData.getTmDefaultPara().size() > 0) {
            //登入默认参数
            for (ExtDefaultPara element : loginData.getTmDefaultPara()) {
                switch (element.getBean().getItemCode()) {
                    case "1010":
                        quHaoDefault = element.getBean().getDefaultValue();
                        //列表选择
                        break;
                    case "1002":
                        // chepai is a field, not a local. A call whose defaults have no 1002 entry
                        // keeps the plate from the previous call on this instance.
                        chepai = element.getBean().getDefaultValue();
                        break;
                    case "1004":
                        brandDefault = element.getBean().getDefaultValue();
                        //列表选择
                        break;
                    case "1005":
                        seriesDefault = (element.getBean().getDefaultValue());
                        //列表选择
                        break;
                    case "1006":
                        modelDefault = (element.getBean().getDefaultValue());
                        //列表选择
                        break;
                    case "1007":
                        repairTypeDefault = (element.getBean().getDefaultValue());
                        //列表选择
                        break;
                }
            }
        }

        //车主信息
        addItem(new InputListItem(11, "", "车主车辆信息").setEditable(false), list);
        addItem(new InputListItem(13, "btn_checkVIN", "车辆查询").setEditable(false), list);
        addItem(new InputListItem(1, "gongDanNO", "工单号"), list);
        addItem(new InputListItem(13, "btn_selGongDan", "选择工单号"), list);
        // The plate is pre-filled from the 1002 default. It is checked with NoWordChecker and
        // LenthChecker(14).
        addItem(new InputListItem(1, "carNumber", "车牌号")
                .add(new NoWordChecker("车牌号")).add(new LenthChecker(14))
                .setRequired(true).setText(chepai).setEditable(false), list);
        addItem(new InputListItem(13, "btn_selCarNumber", "车牌号选择").setEditable(false).setVisiable(false), list);
        InputParamList mpinPais = new InputParamList();
        // The shared brand list is cleared only when this reception has brands. If the reception
        // has none, brands from an earlier call stay in CommonLoginInfo. Every brand whose
        // systemTag is "1" is passed to set_MAXUS_Brand, in list order.
        if (mReception.getTmBrand().size() > 0) {
            CommonLoginInfo.getInstance().get_MAXUS_Brand().clear();
            for (int i = 0; i < mReception.getTmBrand().size(); i++) {
                BrandDB element = ((ExtBrand) mReception.getTmBrand().get(i)).getBean();

                // Null brand beans are skipped. A brand's code serves as both key and label.
                if (element != null) {
                    mpinPais.add(new InputParamListItem(element.getBrandCode(), element.getBrandCode()));

                    if (TextUtils.equals(element.getSystemTag(), "1")) {//取为厂牌为1的品牌编码
                        CommonLoginInfo.getInstance().set_MAXUS_Brand(element.getBrandCode());
                    }
                }
            }
        }
        // Selection is by key, so the default brand only takes effect if it equals one of the
        // brand codes listed above. The same applies to series and model.
        addItem(new InputListItem(5, "brand", "品牌", mpinPais).setRequired(true).setSelectedByKeys(new String[]{brandDefault}).setEditable(false), list);
        addItem(new InputListItem(1, "vin", "VIN")
                .add(new NotChineseChecker()).add(new SpaceChecker("VIN"))
                .setRequired(true).setEditable(false).add(new LenthChecker(17, 17)), list);
        addItem(new InputListItem(13, "btn_selVIN", "VIN信息").setEditable(false), list);
        addItem(new InputListItem(1, "faDongJiNO", "发动机号")
                .add(new NotChineseChecker()).add(new SpaceChecker("发动机号")).setRequired(true).setEditable(false).add(new LenthChecker(1, 20)), list);
        InputParamList cheXiMpinPais = new InputParamList();
        if (mReception.getTmSeries().size() > 0) {
            for (int i = 0; i < mReception.getTmSeries().size(); i++) {
                SeriesDB element = ((ExtSeries) mReception.getTmSeries().get(i)).getBean();
                cheXiMpinPais.add(new InputParamListItem(element.getSeriesCode(), element.getSeriesCode()));
            }
        }
        addItem(new InputListItem(5, "cheXi", "车系", cheXiMpinPais).setSelectedByKeys(new String[]{seriesDefault}).setRequired(true).setEditable(false), list);

        InputParamList chexingMpinPais = new InputParamList();
        if (mReception.getTmModel().size() > 0) {
            for (int i = 0; i < mReception.getTmModel().size(); i++) {
                ModelDB element = ((ExtModel) mReception.getTmModel().get(i)).getBean();
                chexingMpinPais.add(new InputParamListItem(element.getModelCode(), element.getModelCode()));
            }
        }
        addItem(new InputListItem(5, "model", "车型", chexingMpinPais).setSelectedByKeys(new String[]{modelDefault}).setRequired(true).setEditable(false), list);
        InputParamList colorMpinPais = new InputParamList();
        // Color options use the status description as both key and label, not the status code. The
        // list starts with a single-space entry, so the field can hold a blank choice. The
        // other-text key is set to "color" on the item itself.
        colorMpinPais.setOtherTextParamKey("");
        colorMpinPais.add(new InputParamListItem(" ", " "));
        if (loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                SystemStatusDB element = ((ExtSystemStatus) loginData.getTmSystemStatus().get(i)).getBean();
                // The status type is trimmed before comparing, so values stored with padding still
                // match "COLOR". The same holds for "VUCODE" and "RPT" below.
                if (element.getStatusType().trim().equals("COLOR")) {

                    colorMpinPais.add(new InputParamListItem(element.getStatusDesc() + "", element.getStatusDesc()));
                }
            }
        }
        addItem(new InputListItem(6, "color", "车身颜色", colorMpinPais).setOtherTextKey("color").setEditable(false), list);
        addItem(new InputListItem(1, "xiaoShouDate", "销售日期").setEditable(false), list);
        InputParamList mMaintainstance = new InputParamList();
        // These two-choice lists have clearing turned off and start at position 0. The field
        // therefore always holds a value, "0" unless changed.
        mMaintainstance.add(new InputParamListItem("0", ""));
        mMaintainstance.add(new InputParamListItem("1", "换"));
        addItem(new InputListItem(5, "liChengBiao", "换里程表", mMaintainstance).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);

        InputParamList xiChe = new InputParamList();
        xiChe.add(new InputParamListItem("0", ""));
        xiChe.add(new InputParamListItem("1", "洗"));
        addItem(new InputListItem(5, "xiChe", "是否洗车", xiChe).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        //车主信息
        addItem(new InputListItem(1, "cheZhuNO", "车主编号")
                .add(new NotChineseChecker()).setRequired(true).setEditable(false), list);
        addItem(new InputListItem(13, "btn_cheZhuNO", "选择车主编号").setEditable(false), list);
        InputParamList cheZhuXingZhiPainPais = new InputParamList();
        cheZhuXingZhiPainPais.add(new InputParamListItem("4311", "私人"));
        cheZhuXingZhiPainPais.add(new InputParamListItem("4301", "公司"));
        addItem(new InputListItem(5, "cheZhuXingZhi", "车主性质", cheZhuXingZhiPainPais).setSelectedByPositions(0).setEditable(false), list);
        addItem(new InputListItem(1, "cheZhu", "车主").setEditable(false), list);
        addItem(new InputListItem(13, "btn_CheZhu", "编辑车主信息").setEditable(false), list);
        addItem(new InputListItem(1, "userName", "送修人姓名").setRequired(true).setEditable(false), list);
        InputParamList userSexPainPais = new InputParamList();
        userSexPainPais.add(new InputParamListItem("2105", "男"));
        userSexPainPais.add(new InputParamListItem("2110", "女"));
        userSexPainPais.add(new InputParamListItem("2107", "未知"));
        addItem(new InputListItem(5, "userSex", "送修人性别", userSexPainPais).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        // The area code starts from the 1010 default. It must be 1 to 4 digits.
        addItem(new InputListItem(1, "userQuHao", "电话区号")
                .setText(quHaoDefault)
                .add(new NumberCheck()).add(new LenthChecker(1, 4))
                .setRequired(true).setEditable(false), list);
        addItem(new InputListItem(1, "userTEL", "送修人电话")
                .add(new NumberCheck()).add(new LenthChecker(13))
                .setRequired(true).setEditable(false), list);
        addItem(new InputListItem(1, "userPhone", "送修人手机")
                .add(new MobileChecker()).add(new LenthChecker(15))
                .setRequired(true).setEditable(false), list);
        addItem(new InputListItem(1, "beiZhu", "备注").setEditable(false), list);
        InputParamList isSanBaoPainPais = new InputParamList();
        isSanBaoPainPais.add(new InputParamListItem("12781001", "是"));
        isSanBaoPainPais.add(new InputParamListItem("12781002", "否"));
        addItem(new InputListItem(5, "isSanBao", "是否三包车辆", isSanBaoPainPais).setSelectedByPositions(0).setEditable(false), list);
        addItem(new InputListItem(1, "jinChangKM", "进厂行驶里程").setRequired(true).add(new NumSignTextChecker("进厂行驶里程")).add(new LenthChecker(9)).setEditable(false), list);
        addItem(new InputListItem(1, "chuChangKM", "出厂行驶里程").setRequired(true).add(new NumSignTextChecker("出厂行驶里程")).add(new LenthChecker(9)).setEditable(false), list);
        addItem(new InputListItem(1, "xiaCiKM", "下次保养里程").add(new NumSignTextChecker("下次保养里程")).add(new LenthChecker(9)).setEditable(false), list);
        InputParamList cheYongTu = new InputParamList();
        if (loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                SystemStatusDB element = ((ExtSystemStatus) loginData.getTmSystemStatus().get(i)).getBean();
                if (element.getStatusType().trim().equals("VUCODE")) {
                    cheYongTu.add(new InputParamListItem(element.getStatusCode() + "", element.getStatusDesc()));
                }
            }
        }
        // With clearing off and position 0 selected, the first VUCODE row becomes the default
        // vehicle use, in login data order. The same holds for the first allowed RPT row as the
        // work order type.
        addItem(new InputListItem(5, "cheYongTu", "车辆用途", cheYongTu).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        addItem(new InputListItem(7, "xiaCiDate", "预计下次保养日期").setCanClear(false).setRequired(true).setEditable(false), list);

        addItem(new InputListItem(7, "startDate", "维修开始日期").setCanClear(false).setEditable(false), list);
        addItem(new InputListItem(1, "startKM", "维修起始里程").add(new NumSignTextChecker("维修起始里程")).add(new LenthChecker(9)).setEditable(false), list);
        addItem(new InputListItem(7, "oldWeixiuDate", "上次维修日期").setEditable(false), list);
        addItem(new InputListItem(13, "btn_oldWeixiuDate", "维修历史记录查询").setCanClear(false).setEditable(false), list);

        addItem(new InputListItem(1, "gongDanSeate", "工单状态").setEditable(false), list);
        //工单信息
        addItem(new InputListItem(11, "", "工单信息"), list);
        addItem(new InputListItem(1, "xuLieNO", "序列码")
                .add(new SpaceChecker("序列码")).add(new LenthChecker(6)).setEditable(false), list);
        InputParamList gongDanTypePainPais = new InputParamList();
        if (loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                SystemStatusDB element = ((ExtSystemStatus) loginData.getTmSystemStatus().get(i)).getBean();
                if (element.getStatusType().trim().equals("RPT")) {

                    // The claim type 索赔 is left out of the list unless Constants.sRS_Part is "1".
                    // All other RPT rows are always added.
                    if ("索赔".equals(element.getStatusDesc()) && !("1".equals(Constants.sRS_Part))) {
                    } else {
                        gongDanTypePainPais.add(new InputParamListItem(element.getStatusCode() + "", element.getStatusDesc()));
                        LogUtil.e(element.getStatusCode() + " = " + element.getStatusDesc());
                    }
                }
            }
        }
        addItem(new InputListItem(5, "gongDanType", "工单类型", gongDanTypePainPais).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        addItem(new InputListItem(1, "oldGngDanNO", "原工单号").setEditable(false), list);
        addItem(new InputListItem(13, "selOldGngDanNO", "选择原工单号").setEditable(false), list);
        InputParamList weiXiuPainPais = new InputParamList();
        // Repair types, insurers and labour prices may be null and then just give an empty option
        // list. The brand, series and model lists above are read without a null check.
        if (mReception.getTmRepairType() != null) {
            if (mReception.getTmRepairType().size() > 0) {
                for (int i = 0; i < mReception.getTmRepairType().size(); i++) {
                    RepairTypeDB element = ((ExtRepairType) mReception.getTmRepairType().get(i)).getBean();
                    weiXiuPainPais.add(new InputParamListItem(element.getRepairTypeCode(), element.getRepairTypeName()));
                    // The default parameter holds a repair type name, and here it is swapped for
                    // that type's code. A trimmed name must equal it for the swap to happen. After
                    // the first match the variable holds a code, so later rows only match if their
                    // name equals that code. If no name matches, the key stays a name and probably
                    // selects nothing.
                    if (element.getRepairTypeName().trim().equals(repairTypeDefault)) {
                        repairTypeDefault = element.getRepairTypeCode();
                    }

                    LogUtil.e(element.getRepairTypeCode() + " = " + element.getRepairTypeName());
                }
            }
        }

        addItem(new InputListItem(5, "weiXiuType", "维修类型", weiXiuPainPais).setCanClear(false).setSelectedByKeys(new String[]{repairTypeDefault}).setEditable(false), list);
        // Both the open date and the expected delivery date start at the current time when the
        // form is built.
        addItem(new InputListItem(9, "kaiDanDate", "开单日期").setCanClear(false).setCalendar(Calendar.getInstance()).setEditable(false), list);
        addItem(new InputListItem(9, "jiaoCheDate", "预交车日期").setCanClear(false).setCalendar(Calendar.getInstance()).setEditable(false), list);
        addItem(new InputListItem(1, "jiShi", "责任技师").setEditable(false), list);
        addItem(new InputListItem(13, "btn_selJishi", "选择技师").setEditable(false), list);
        InputParamList baoxianCompanyPainPais = new InputParamList();
        if (mReception.getTmInsurance() != null) {
            for (int i = 0; i < mReception.getTmInsurance().size(); i++) {
                InsuranceDB element = ((ExtInsurance) mReception.getTmInsurance().get(i)).getBean();
                baoxianCompanyPainPais.add(new InputParamListItem(element.getInsurationCode(), element.getInsurationShortName()));
            }
        }
        addItem(new InputListItem(5, "baoXian", "保险公司", baoxianCompanyPainPais).setCanClear(false).setEditable(false), list);

        InputParamList gzdj = new InputParamList();
        if (mReception.getTmLabourPrice() != null) {
            for (int i = 0; i < mReception.getTmLabourPrice().size(); i++) {
                LabourPriceDB element = ((ExtLabourPrice) mReception.getTmLabourPrice().get(i)).getBean();
                gzdj.add(new InputParamListItem(element.getLabourPrice() + "", element.getLabourPrice() + ""));
            }
        }
        // This preselects the rate whose string form is exactly "40.0". A price that prints as
        // "40" or "40.00" will not be selected.
        addItem(new InputListItem(5, "gongJia", "工时单价", gzdj).setSelectedByKeys(new String[]{"40.0"}).setEditable(false).setCanClear(false), list);
        // Labour fee and total start at "0.00". The material and extra fees start without text.
        addItem(new InputListItem(1, "gongFei", "工时费").setText("0.00").setEditable(false), list);
        addItem(new InputListItem(1, "weiXiuFei", "维修材料费").setEditable(false), list);
        addItem(new InputListItem(1, "xiaoShouFei", "销售材料费").setEditable(false), list);
        addItem(new InputListItem(1, "fuJiaFei", "附加项目费").setEditable(false), list);
        addItem(new InputListItem(1, "sumMoney", "金额合计").setText("0.00").setEditable(false), list);
        addItem(new InputListItem(1, "yuJiMoney", "预估金额").add(new NumberCheck()).add(new LenthChecker(13)).setEditable(false), list);
        addItem(new InputListItem(1, "huoDong", "免费活动").setEditable(false), list);
        addItem(new InputListItem(1, "yuYueNO", "预约单号").setEditable(false), list);
        // The reception clerk is pre-filled from the first employee in the login data, so that
        // list must have at least one entry.
        addItem(new InputListItem(1, "jieDaiYuan", "业务接待").setText(((EmployeeDB) loginData.getTmEmployee().get(0)).getEmployeeName()).setEditable(false), list);
        // An untitled section header closes the list.
        addItem(new InputListItem(11, "", " ").setEditable(false), list);
        InputListDataUtils.setTextAndMextUppcase(list,
                "", "btn_selCarNumber", "btn_selVIN", "btn_cheZhuNO", "btn_CheZhu", "btn_oldWeixiuDate", "btn_selGongDan", "btn_selJishi",
                "brand", "cheXi", "model", "color", "liChengBiao", "xiChe", "cheZhuXingZhi", "userSex", "isSanBao", "cheYongTu", "gongDanType", "weiXiuType", "baoXian", "gongJia",
                "xiaCiDate", "startDate", "oldWeixiuDate", "kaiDanDate", "jiaoCheDate");

        params.setInputListItems(list);
        params.setOnActivityResultListener(activityResultListener);
        params.setOnButtonClickedListener(btnClick);
        params.setOnInputListItemChangedListener(listItemChangedListener);
        // A fresh init data listener is built on every call. The other three listeners are passed
        // as they are.
        params.setInitDataListener(generateInitDataListener());
        // Opens the matching edit dialog the first time one of these fields gains focus
        params.setOnInputListItemFocusChangeListener((InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context, boolean hasFocus) -> {

            if (item.getKey().equals("cheZhu")) {
                if (hasFocus && !isShow) {
                    showEditDialog(context, adapter);
                    isShow = true;
                }
            }
            if (item.getKey().equals("jinChangKM")) {
                if (hasFocus && !isShow) {
                    show_Jclc_EditDialog(context, adapter);
                    isShow = true;
                }
            }
            if (item.getKey().equals("vin")) {
                if (hasFocus && !isShow) {
                    show_VIN_EditDialog(context, adapter);
                    isShow = true;
                }
            }
            if (item.getKey().equals("faDongJiNO")) {
                if (hasFocus && !isShow) {
                    show_Fdjh_Dialog(context, adapter);
                    isShow = true;
                }
            }

        });
        return params;
    }

}

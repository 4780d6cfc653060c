/*
 * Turns a login response into the app's permission state. parasePermission first clears
 * everything, then walks three lists: the action list, the user option mappings and the default
 * parameters. For each code it recognises it sets a public static boolean flag, a String-keyed
 * entry in mPermission, or both. Callers either read the static flags directly or query
 * getPermission on the instance from getInstance. The flags are static but the map belongs to an
 * instance, so the two agree only when every caller goes through that single shared instance.
 */
package com.weldetix.common;

import com.weldetix.model.db.system.extendpo.ExtDefaultPara;
import com.weldetix.model.db.system.extendpo.ExtUserOptionMapping;
import com.weldetix.model.db.system.querypo.QueryFunctionsDB;
import com.weldetix.model.response.LoginResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//        ttUserOptionMapping转换表
//        1001 = "轿车进厂(报工式)";
//        1003 = "免费类型";
//        1005 = "增送件(App)";
//        1006 = "优惠率(App)";
//        1007 = "优惠免收(App)";
//        1008 = "结算金额折让(App)";
//        1009 = "编辑维修项目费(App)";
//        1010 = "优惠免费(App)";
//        1013 = "编辑交车时间(App)";
//        1014 = "编辑收款日期(App)";
//        1015 = "申请结算";
//        1017 = "编辑费用(App)";
//        1018 = "新增维修项目(App)";
//        1019 = "新开施工单(App)";
//        1020 = "删除维修项目(App)";
//        1021 = "索赔结算(App)";

//        相关权限
//        ttActions转换表
//        25100000:客户进厂接待;
//        30151000:交车放行;
//        20100000:维修评估;
//        15150000:施工管控;
public class DMS_Permission {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static DMS_Permission mInstance;

    /**
     * Order flags. Each is reset to false at the start of every parse and set true when its option
     * code appears with option type 3.
     */
    public static boolean sOrder_GS;
    public static boolean sOrder_MFLX;//免费类型
    public static boolean sOrder_ZSJ;//增送件(App)
    public static boolean sOrder_BJXX;//编辑维修项目费(App)
    public static boolean sOrder_YHMS;//优惠免费(App)
    public static boolean sOrder_WXXM_A;//编辑交车时间(App)
    public static boolean sOrder_SQGD;//申请结算
    public static boolean sOrder_GSDJ;//编辑费用(App)
    public static boolean sOrder_WXXM_U;//新增维修项目(App)
    public static boolean sOrder_XSLC;//新开施工单(App)
    public static boolean sOrder_WXXM_D;//删除维修项目(App)
    public static boolean sOrder_SP;//索赔结算(App)
    public static boolean sOrder_ZF;


    /**
     * sPart_FLDJ and sPart_MFLX come from type 3 option codes 1002 and 1004. sPart_FLR comes
     * instead from default parameter item 1023.
     */
    public static boolean sPart_FLDJ;
    public static boolean sPart_MFLX;//免费零件
    public static boolean sPart_FLR;


    /**
     * Home flags, set from function codes in the action list.
     */
    public static boolean sHome_FYJS;
    public static boolean sHome_KHJD;
    public static boolean sHome_WXPG;
    public static boolean sHome_WXLL;


    public static DMS_Permission getInstance() {
        if (mInstance == null) {
            mInstance = new DMS_Permission();
        }
        return mInstance;
    }

    /**
     * Keys are mostly the flag names, plus some names that have no static field. Values are 1,
     * except jsjeyzfs, which is 1 or 2. The map is emptied by resetPermission.
     */
    private Map<String, Integer> mPermission = new HashMap<>();

    /**
     * A null argument falls back to the login data stored in CommonLoginInfo. Each of the three
     * lists may be null and is then skipped. Duplicate codes just put 1 again and set the same
     * flag, so repeats change nothing.
     */
    public void parasePermission(LoginResp loginData) {
        // Resetting first stops permissions from an earlier login from surviving when the new data
        // lacks them.
        resetPermission();
        if (null == loginData) {
            loginData = CommonLoginInfo.getInstance().getLoginData();
        }

        List<QueryFunctionsDB> ttActions = loginData.getTmAction();
        if (null != ttActions) {
            for (QueryFunctionsDB action : ttActions) {
                // Trimming lets codes padded with spaces still match the string cases.
                String actoinId = action.getFunctionCode().trim();
                switch (actoinId) {
                    case "25100000":
                        mPermission.put("sHome_FYJS",1);
                        sHome_FYJS = true;
                        break;
                    case "20100000":
                        mPermission.put("sHome_WXPG",1);
                        sHome_WXPG = true;
                        break;
                    case "30151000":
                        mPermission.put("sHome_WXLL",1);
                        sHome_WXLL = true;
                        break;
                    case "15150000":
                        mPermission.put("sHome_KHJD",1);
                        sHome_KHJD = true;
                        break;
                    // This code records only a map entry; no static flag is set for it.
                    case "25150000":
                        mPermission.put("sHome_SKZY",1);
                        break;

                }
            }
        }
        List<ExtUserOptionMapping> ttUserOptionMapping = loginData.getTtUserOptionMapping();
        if (null != ttUserOptionMapping) {
            for (ExtUserOptionMapping mapping : ttUserOptionMapping) {
                // Only type 3 mappings feed the order and part permissions. Type 2 is handled
                // separately below, so the same code can mean different things under each type.
                if (3 == mapping.getBean().getOptionType()) {
                    String optionCode = mapping.getBean().getOptionCode().trim();
                    switch (optionCode) {
                        case "1001":
                            mPermission.put("sOrder_GS",1);
                            sOrder_GS = true;
                            break;
                        case "1003":
                            mPermission.put("sOrder_MFLX",1);
                            sOrder_MFLX = true;
                            break;
                        case "1005":
                            mPermission.put("sOrder_ZSJ",1);
                            sOrder_ZSJ = true;
                            break;
                        // Codes 1006, 1007 and 1008 (and 1014 further down) set only map entries,
                        // under keys that match no static field.
                        case "1006":
                            mPermission.put("sOrder_YHL",1);
                            break;
                        case "1007":
                            mPermission.put("sOrder_YH_MS",1);
                            break;
                        case "1008":
                            mPermission.put("sOrder_JS_JE",1);
                            break;
                        case "1009":
                            mPermission.put("sOrder_BJXX",1);
                            sOrder_BJXX = true;
                            break;
                        case "1010":
                            mPermission.put("sOrder_YHMS",1);
                            sOrder_YHMS = true;
                            break;
                        case "1013":
                            mPermission.put("sOrder_WXXM_A",1);
                            sOrder_WXXM_A = true;
                            break;
                        case "1014":
                            mPermission.put("sOrder_SKRQ",1);
                            break;
                        case "1015":
                            mPermission.put("sOrder_SQGD",1);
                            sOrder_SQGD = true;
                            break;
                        case "1017":
                            mPermission.put("sOrder_GSDJ",1);
                            sOrder_GSDJ = true;
                            break;
                        case "1018":
                            mPermission.put("sOrder_WXXM_U",1);
                            sOrder_WXXM_U = true;
                            break;
                        case "1019":
                            mPermission.put("sOrder_XSLC",1);
                            sOrder_XSLC = true;
                            break;
                        case "1020":
                            mPermission.put("sOrder_WXXM_D",1);
                            sOrder_WXXM_D = true;
                            break;
                        case "1021":
                            mPermission.put("sOrder_SP",1);
                            sOrder_SP = true;
                            break;
                        case "1024":
                            mPermission.put("sOrder_ZF",1);
                            sOrder_ZF = true;
                            break;
                        case "1002":
                            mPermission.put("sPart_FLDJ",1);
                            sPart_FLDJ = true;
                            break;
                        case "1004":
                            mPermission.put("sPart_MFLX",1);
                            sPart_MFLX = true;
                            break;
                    }
                }
                // Type 2 with code 1005 yields sZhuSunJian, whereas type 3 with code 1005 yields
                // sOrder_ZSJ.
                if (2 == mapping.getBean().getOptionType()) {
                    String optionCode = mapping.getBean().getOptionCode().trim();
                    switch (optionCode) {
                        case "1005":
                            mPermission.put("sZhuSunJian",1);
                            break;
                    }
                }
            }
        }
        List<ExtDefaultPara> tmDefaultPara = loginData.getTmDefaultPara();
        if (tmDefaultPara != null) {
            for (ExtDefaultPara para : tmDefaultPara) {
                // A null item code becomes "", which matches no case; switching on a null String
                // would throw a NullPointerException.
                String itemCode = para.getBean().getItemCode() == null ? "" : para.getBean().getItemCode().trim();
                switch (itemCode) {
                    case "1023":
                        mPermission.put("sPart_FLR",1);
                        sPart_FLR = true;
                        break;
                }
            }
        }
        // This is a second pass over the same default parameter list, reading values rather than
        // only the presence of a code.
        List<ExtDefaultPara> tmpDefaultPara = loginData.getTmDefaultPara();
        if (tmpDefaultPara != null) {
            for (ExtDefaultPara defaultPara : tmpDefaultPara) {
                String itemCode = defaultPara.getBean().getItemCode() == null ? "" : defaultPara.getBean().getItemCode().trim();
                switch (itemCode) {
                    case "1017":
                        // The raw default value is copied as is, without a null check or trim.
                        Constants.sRS_Part = defaultPara.getBean().getDefaultValue();
                        break;
                    case "1026":
                        // The value is 1 only when the trimmed default value equals "1". For
                        // example, " 1 " gives 1, while "0", "2" or null give 2. If item 1026 is
                        // absent, the key is missing and getPermission returns null.
                        if (defaultPara.getBean().getDefaultValue() != null && defaultPara.getBean().getDefaultValue().trim().equals("1")) {
                            mPermission.put("jsjeyzfs",1);
                        } else {
                            mPermission.put("jsjeyzfs",2);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Clears the map and every static flag, so a parse starts from no permissions.
     */
    private void resetPermission() {
        mPermission.clear();
        sOrder_GS = false;
        sOrder_MFLX = false;
        sOrder_ZSJ = false;
        sOrder_BJXX = false;
        sOrder_YHMS = false;
        sOrder_WXXM_A = false;
        sOrder_SQGD = false;
        sOrder_GSDJ = false;
        sOrder_WXXM_U = false;
        sOrder_XSLC = false;
        sOrder_WXXM_D = false;
        sOrder_SP = false;
        sOrder_ZF = false;
        sPart_FLDJ = false;
        sPart_MFLX = false;
        sPart_FLR = false;
        sHome_FYJS = false;
        sHome_KHJD = false;
        sHome_WXPG = false;
        sHome_WXLL = false;

    }


    /**
     * Returns null both for unknown keys and before any parse has filled the map. Callers must
     * null-check before unboxing: getPermission("sOrder_ZF") == 1 throws when the key is absent.
     */
    public Integer getPermission(String key) {
        if (!mPermission.isEmpty()) {
            return mPermission.get(key);
        }
        return null;
    }

}

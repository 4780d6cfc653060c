/*
 * Gathers the program's shared constants and a set of mutable static fields into one class that
 * has no methods. Most members are public static final String tags, and most of those have a value
 * equal to their own name. The rest are a server endpoint string, int codes, and non-final
 * booleans, strings and one int. The non-final fields act as process-wide state: any class can
 * reassign them, every later reader sees the last write, and nothing here orders or guards those
 * writes. Final fields set from literals are compile-time constants, so changing one takes effect
 * only after every class that reads it is recompiled.
 */
package com.weldetix.common;

/**
 * description：静态常量
 */
public class Constants {

    /**
     * The endpoint is a fixed host, port and servlet path in one literal. Because it is a
     * compile-time constant, its value is copied into each class that reads it, so editing it here
     * alone leaves already-compiled readers on the old address.
     */
    public static final String HTTP_URL = "http://203.0.113.60:8080/DMSFrameworkWeb/MobileChannelServlet";

    /**
     * Unlike most tags here, this value differs from the field name. Any lookup must use the
     * constant itself, not a string rebuilt from the name.
     */
    public static final String TAG_LOG = "TAG_LOG_TEST_ZJ";

    public static final String TAG = "tag";

    public static final String KEY = "KEY";

    public static final String COMPLAIN_PHONE = "COMPLAIN_PHONE";

    public static final String ADD_VIN_INFOS = "ADD_VIN_INFOS";

    public static final String SERVICE_PHONE = "SERVICE_PHONE";

    public static final String ACCIDENT_PHONE = "ACCIDENT_PHONE";

    public static final String ADDRESS = "ADDRESS";

    public static final String ZIPCODE = "ZIPCODE";

    public static final String FAX = "FAX";

    public static final String FJ_F = "FJ_F";

    /**
     * The value is "GSF", not "GS_F". So this tag and GSF_YHL share a prefix, while GS_F_YHL is a
     * separate string that equals neither.
     */
    public static final String GS_F = "GSF";

    public static final String CCLC = "CCLC";

    public static final String XSE = "XSE";

    public static final String XSSE = "XSSE";

    public static final String SK_JE = "SK_JE";

    public static final String YG_JE = "YG_JE";

    public static final String YS_JE = "YS_JE";

    public static final String JS_JE = "JS_JE";

    public static final String JDY = "JDY";

    public static final String REPAIR_TYPE = "REPAIR_TYPE";

    public static final String REPAIR_RONO = "REPAIR_RONO";

    public static final String GSDJ = "GSDJ";

    public static final String BXQS_LC = "BXQS_LC";

    public static final String BXQS_RQ = "BXQS_RQ";

    public static final String XSCL_F = "XSCL_F";

    public static final String WXCC_F = "WXCC_F";

    public static final String YJJCRQ = "YJJCRQ";

    public static final String KDRQ = "KDRQ";

    public static final String XSLC = "XSLC";

    public static final String FDJH = "FDJH";

    public static final String YWJD = "YWJD";

    public static final String YYDH = "YYDH";

    public static final String WJS_GW = "WJS_GW";

    public static final String CLAIM_NO = "CLAIM_NO";

    public static final String SXR = "SXR";

    public static final String SXR_DH = "SXR_DH";

    public static final String SXR_SJ = "SXR_SJ";

    public static final String FILE_NAME = "FILE_NAME";

    public static final String FILE_URL = "FILE_URL";

    public static final String SELECTED_POSITION = "SELECTED_POSITION";

    public static final String INVOICE_TYPE_QUERY_RESP = "INVOICE_TYPE_QUERY_RESP";

    public static final String INSURANCE_TYPE_QUERY_RESP = "INSURANCE_TYPE_QUERY_RESP";

    public static final String PAY_TYPE_QUERY_RESP = "PAY_TYPE_QUERY_RESP";

    public static final String BALANCE_MODE_QUERY_RESP = "BALANCE_MODE_QUERY_RESP";

    /**
     * TYPE_NEW and TYPE_COMMIT are plain digits, and MEMO_TABLE, MEMO_COMMIT_TABLE, MEMO_IN and
     * MEMO_COMMIT_PIC reuse "1" and "2". A check on the raw string alone cannot tell these groups
     * apart.
     */
    public static final String TYPE_NEW = "1";

    public static final String TYPE_COMMIT = "2";

    public static final String TAG2 = "TAG2";

    public static final String DIALOG = "DIALOG";

    public static final String ADD_NEW_OWNER = "ADD_NEW_OWNER";

    public static final String NEW_BUILDE_OWNER = "NEW_BUILDE_OWNER";

    /**
     * "ownerName_but" is a suffix of "new_ownerName_but". A contains or endsWith test for
     * OLD_OWNER therefore also matches NEW_OWNER, so only equals separates the two.
     */
    public static final String NEW_OWNER = "new_ownerName_but";

    public static final String OLD_OWNER = "ownerName_but";

    public static final String NORMAL_OWNER = "normal";

    public static final String NEW_OWNER_CAR_NO = "NEW_OWNER_CAR_NO";

    public static final String OLD_OWNER_CAR_NO = "OLD_OWNER_CAR_NO";

    public static final String OLD_OWNER_CAR_NAME = "OLD_OWNER_CAR_NAME";

    public static final String OWNER_PROPERTY = "OWNER_PROPERTY";

    public static final String CAR_OWNER_DATA = "CAR_OWNER_DATA";

    public static final String QUE_VEHICLE_BY_VIN_RESP = "QUE_VEHICLE_BY_VIN_RESP";

    public static final String CUSTOMER_SELECT_CAR_BY_LICENSE_RESP = "CUSTOMER_SELECT_CAR_BY_LICENSE_RESP";

    public static final String CUSTOMER_VEHICLE_INIT_RESP = "CUSTOMER_VEHICLE_INIT_RESP";

    public static final String CUSTOMER_SELECT_OWNER_RESP = "CUSTOMER_SELECT_OWNER_RESP";

    public static final String CUSTOMER_SELECTOWNER_BYONO_RESP = "CUSTOMER_SELECTOWNER_BYONO_RESP";

    public static final String DISPALY = "DISPALY";

    public static final String EXT_OWNER_DB = "EXT_OWNER_DB";

    /**
     * VEHICLEDBS and OWNERS are not final. They are read from this field at run time instead of
     * being inlined, and a write to either changes the value for every later reader.
     */
    public static String VEHICLEDBS = "VEHICLEDBS";

    public static String OWNERS = "OWNERS";

    public static final String CAR_OWNER_NAME = "CAR_OWNER_NAME";

    public static final String CAR_OWNER_PY = "CAR_OWNER_PY";

    public static final String CAR_OWNER_NO = "CAR_OWNER_NO";

    public static final String SEARCH_NAME = "SEARCH_NAME";

    public static final String SEARCH_NO = "SEARCH_NO";

    public static final String SEARCH_SPELL = "SEARCH_SPELL";

    public static final String RECEPTION_SELECT_CAR_RESP = "RECEPTION_SELECT_CAR_RESP";

    public static final String BUSI = "BUSI";

    //签字图片名称
    public static final String SING_DATA = "SING_DATA";

    public static final String TABLE_PIC_NAME = "Sign_table";

    public static final String IN_PIC_NAME = "Sign_in";

    public static final String OUT_PIC_NAME = "Sign_out";

    public static final String ZJ_PIC_NAME = "Sign_zj";

    public static final String COMMIT_PIC_NAME = "Sign_commit_pic";

    public static final String COMMIT_TABLE_NAME = "Sign_commit_table";

    public static final String TABLE_PIC = "TABLE_PIC";

    /**
     * The value is "IN_PIN", not "IN_PIC", so code must refer to this constant rather than spell
     * the string from the name.
     */
    public static final String IN_PIC = "IN_PIN";

    public static final String BHS_JE = "BHS_JE";

    public static final String OUT_PIC = "OUT_PIC";

    public static final String MFHD = "MFHD";
    
    /**
     * This field and the four after it are mutable, unlike the final tags around them. Each starts
     * equal to its own name, but any class may overwrite it.
     */
    public static String SMCV_TH = "SMCV_TH";

    public static String SMCV_JJ = "SMCV_JJ";

    public static String DZ_SP = "DZ_SP";

    public static String YZ_SP = "YZ_SP";

    public static String DSB = "DSB";

    //---------新建工单用到的静态常量--------------------

    public static final String IN_OUT_TAG = "IN_OUT_TAG";

    public static final String TOOUT = "TOOUT";

    public static final String TOZJ = "TOZJ";

    public static final String TOIN = "TOIN";

    public static final String CLF_CJL = "CLF_CJL";

    /**
     * JK_WXCLF has no initializer, so by Java rules it reads false until some class assigns it.
     */
    public static boolean JK_WXCLF;

    public static final String SS_WX_CLF = "SS_WX_CLF";

    public static final String SS_XS_CLF = "SS_XS_CLF";

    public static final String YS_WX_CLF = "YS_WX_CLF";

    public static final String YS_XS_CLF = "YS_XS_CLF";

    public static final String SS_FU_JIA_FEI = "SS_FU_JIA_FEI";

    public static final String YS_FU_JIA_FEI = "YS_FU_JIA_FEI";

    public static final String SS_GSF = "SS_GSF";

    public static final String YS_GSF = "YS_GSF";

    /**
     * The value drops the SS_ prefix, while YS_FU_LIAO_GUAN_LI_FEI keeps its YS_ prefix. The two
     * strings still differ, and FU_LIAO_GUAN_LI_FEI_YHL is a third, distinct value.
     */
    public static final String SS_FU_LIAO_GUAN_LI_FEI = "FU_LIAO_GUAN_LI_FEI";

    public static final String YS_FU_LIAO_GUAN_LI_FEI = "YS_FU_LIAO_GUAN_LI_FEI";

    public static final String SS_CAILIAO_FEI_CHA_JIA_LV = "SS_CAILIAO_FEI_CHA_JIA_LV";

    public static final String YS_CAILIAO_FEI_CHA_JIA_LV = "YS_CAILIAO_FEI_CHA_JIA_LV";

    //客户理赔时上报给保险公司用
    public static final String JS_NO = "JS_NO";

    public static final String JS_NAME = "JS_NAME";

    public static final String JS_SJ = "JS_SJ";

    //------------接车清单-----------------
    public static final String LICENSE = "LICENSE";

    public static final String VIN = "VIN";

    public static final String SERIES = "SERIES";

    public static final String MODEL = "MODEL";

    public static final String ROLO_TYPE = "ROLO_TYPE";

    public static final String COLOR = "COLOR";

    public static final String QU_LIGN = "QU_LIGN";

    public static final String RECEPTION_SHEET_QUERY_ASSIGN_RESP = "RECEPTION_SHEET_QUERY_ASSIGN_RESP";

    public static final String RECEPTION_SHEET_QUERY_DATA_MAX_RESP = "RECEPTION_SHEET_QUERY_DATA_MAX_RESP";

    public static final String RECEPTION_SHEET_INIT_RESP = "RECEPTION_SHEET_INIT_RESP";

    public static final String WXLX = "WXLX";

    public static final String BRAND = "BRAND";

    public static final String HTBH = "HTBH";

    public static final String HTZS = "HTZS";

    public static final String YHMS = "YHMS";

    public static final String TROUBLE_DESC = "TROUBLE_DESC";

    public static final String CAILIAO_FEI_CHA_JIA_LV = "CAILIAO_FEI_CHA_JIA_LV";

    public static final String FU_JIA_FEI_YHL = "FU_JIA_FEI_YHL";

    public static final String FU_LIAO_GUAN_LI_FEI_YHL = "FU_LIAO_GUAN_LI_FEI_YHL";

    /**
     * FLGL_F and FLGL_F_YHL are separate tags, so a value stored under one is not found under the
     * other.
     */
    public static final String FLGL_F = "FLGL_F";

    public static final String WX_CLF_YHL = "WX_CLF_YHL";

    public static final String GS_F_YHL = "GS_F_YHL";

    public static final String GSF_YHL = "GSF_YHL";

    public static final String XSCL_F_YHL = "XSCL_F_YHL";

    public static final String FJ_F_YHL = "FJ_F_YHL";

    public static final String WXCC_F_YHL = "WXCC_F_YHL";

    public static final String JM_JE = "JM_JE";

    /**
     * JM_JE and JMJE are different strings ("JM_JE" versus "JMJE"), as are SK_JE and SKJE, so each
     * pair names two distinct tags.
     */
    public static final String JMJE = "JMJE";

    public static final String XU_LIE_NO = "XU_LIE_NO";

    public static final String SKJE = "SKJE";

    public static final String HJ = "HJ";

    public static final String BALANCE_NO = "BALANCE_NO";

    public static final String FPBH = "FPBH";

    public static final String FPLX = "FPLX";

    public static final String ZXMX_OBJ = "ZXMX_OBJ";

    public static final String FLGL_F_YHL = "FLGL_F_YHL";

    public static final String XSCL_YHL = "XSCL_YHL";

    /*-------------创建配件详细信息( 通知主管修改维修项目  修改易耗品 等)-------------*/

    public static final String BUNDLE = "BUNDLE";

    /*++++++++++++++++++++++++++++++++++++跳转到维修接待和检查主单的标志+++++++++++++++++++++++++++++++++++++++++*/

    //标记维修接待的fragment界面 和 检查主单界面
    public static final String FD_TAG_1 = "CR_Fragment2";

    /**
     * JS_TAG_1 and JS_TAG_2 are assigned from FD_TAG_1 and FD_TAG_2. Changing either FD value
     * therefore changes the matching JS value too, and the pairs always stay equal.
     */
    public static final String FD_TAG_2 = "RepairProjectConfig";

    //标记从维修接待和检查主单跳转到主界面

    public static final String JS_TAG_1 = FD_TAG_1;

    /**
     * JS_TAG_2 is the same string as FD_TAG_2, so an equals check cannot tell whether a caller
     * passed the FD tag or the JS tag.
     */
    public static final String JS_TAG_2 = FD_TAG_2;


    /*++++++++++++++++++++++++++++++++++++++工单主单界面标志+++++++++++++++++++++++++++++++++++++++++*/

    public static final String RO_LABOURS = "RO_LABOURS";

    public static final String RO_ADDITEMS = "RO_ADDITEMS";

    public static final String RO_PARTS = "RO_PARTS";

    public static final String RO_SALE_PARTS = "RO_SALE_PARTS";

    public static final String RO_ASSIGNS = "RO_ASSIGNS";

    /*=======================扫码===============================*/

    public static final int REQUEST_CODE_SCAN = 0x0000;

    //标识扫码返回的信息
    public static String SCAN_DATA = "SCAN_DATA";

    /*========================结算主界面的前缀============================*/

    public static final String NO_BALANCE_NO = "NO_BALANCE_NO";//未开发票的结算单

    /**
     * NO_BALANCE_NO and HAVE_BALANCE_NO must stay distinct strings, because a caller can only tell
     * the two states apart by comparing against these values.
     */
    public static final String HAVE_BALANCE_NO = "HAVE_BALANCE_NO";//已经开票的结算单

    public static final String SETTL_EMENT_FARE_INIT_RESP = "SETTL_EMENT_FARE_INIT_RESP";

    public static final String SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP = "SETTLEMENT_QUERY_REPAIR_HISTORY_ALL_PLANT_RESP";

    public static final String SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP = "SETTLEMENT_NEGFARE_QUERY_DETAIL_RESP";

    public static final String SETTLE_RO_ASSIGN_RESP = "SETTLE_RO_ASSIGN_RESP";

    /*----------------结算具体单据界面标志项-----------------*/

    public static final String IS_WXYW = "IS_WXYW";

    public static final String IS_WXLS = "IS_WXLS";

    public static final String IS_ZXMX = "IS_ZXMX";

    public static final String IS_ADD_VIN = "IS_ADD_VIN";

    public static final String WXYW_QUERY = "WXYW_QUERY";

    //用于结算界面是否需要变换服务顾问的字段
    public static final String SERVICE_ADVISOR = "SERVICE_ADVISOR";

    public static final String M_LINKS = "M_LINKS";

    public static final String REMARK = "REMARK";

    public static final String BANK = "BANK";

    public static final String GDH = "GDH";

    public static final String FLDH = "FLDH";

    /*---------------结算DialogFragment公用横轴标签------------------*/

    public static final String BANK_ACCOUNT = "BANK_ACCOUNT";//银行账户

    public static final String SE = "SE";

    /**
     * sGongDanType starts as an empty string rather than null, so calling a method on it is only
     * unsafe after some class assigns null to it.
     */
    public static String sGongDanType = "";

    /**
     * IS_2 and IS_SQ_TAG start false and are shared by all readers. A value set by one screen
     * stays in place until something writes it again.
     */
    public static boolean IS_2 = false;
    /*------------------通用标志与信息   -------------------------------------*/

    public static final String SAVE_TAG = "SAVE_TAG";

    public static final String COMMIT_RESPON = "COMMIT_RESPON";

    public static final String COMMIT = "COMMIT";

    public static boolean IS_SQ_TAG = false;//客户详细信息 维修接待的标志

    /*
     * 新车交车所用的静态变量
     */

    //客户档案标记用
    public static boolean IS_DMS;

    /**
     * Unlike the mutable flags just above, REPAIR is a final tag whose value equals its name.
     */
    public static final String REPAIR = "REPAIR";

    /**
     * The int codes in this block and REQUEST_CODE_SCAN are 0, 1, 2, 3, 4, 5, 6, 256 and 512, each
     * distinct. A handler that switches on them can therefore tell every one apart.
     */
    public static final int FD_CODE = 0x0001;

    public static final int JSPG_CODE = 0x0002;

    public static final int PGXG_CODE = 0x0003;

    /**
     * 0x0200 is 512 and QV_CODE's 0x0100 is 256. Both sit well above the 0 to 6 range of the other
     * codes.
     */
    public static final int WO_CODE = 0x0200;

    public static final int QV_CODE = 0x0100;

    public static final int YZYHQ_CODE = 0x0006;//优惠券的跳转 过来的回应 请求码

    public static final int OWNER_FOR_NO = 0x0004;

    public static final int OWNER_NO_FOR_TAANSTER = 0x0005;

    /**
     * The three keys from here down use lowercase camel-case values unlike the upper-case tags.
     * Renaming a value makes anything stored under the old string unreachable through these
     * constants.
     */
    public static final String SP_LOGIN_INFO = "loginInfo";

    public static final String SP_LOGIN_USER = "loginName";

    public static final String SP_LOGIN_USER_NAME = "userName";

    /*
     * 待完成列表界面（客户保修和故障维修合一个界面）的标记
     */
    public static String CK_CODE = "";//判断是检查报告还是主单界面

    /*
    * 增驾服务顾问 备注 主单编号
    */

    public static final String COMMIT_PIC_DISPLAY_NEW = "COMMIT_PIC_DISPLAY_NEW";

    public static final String COMMIT_PIC_DISPLAY_OLD = "COMMIT_PIC_DISPLAY_OLD";

    public static final String SIN_PIC_DISPLAY_NEW = "SIN_PIC_DISPLAY_NEW";

    public static final String SIN_PIC_DISPLAY_OLD = "SIN_PIC_DISPLAY_OLD";

    /**
     * IS_LOGIN and IS_OUTLOGIN are mutable strings holding short lowercase keys. Reassigning one
     * redirects every later lookup that uses it.
     */
    public static String IS_LOGIN = "is_login";

    public static String IS_OUTLOGIN = "is_out";

    //记录车辆报修故障项目；
    public static final String REPAIRE_ITME = "REPAIRE_ITME";

    /**
     * ALERT_TEMP_DATA, APP_TAG, DATA_CHANGE and TRANSMIT_TAG are non-final, so their current
     * values depend on the last writer rather than on these initializers.
     */
    public static String ALERT_TEMP_DATA = "ALERT_TEMP_DATA";//临时存储增驾的ads

    public static String APP_TAG = "appTag";//入口区分  主界面

    public static final String REPAIR_TYPE_NAME = "REPAIR_TYPE_NAME";

    public static String DATA_CHANGE = "DATA_CHANGE";

    public static String TRANSMIT_TAG = "TRANSMIT_TAG";

    /*
        *   临时用于传递 故障维修的admin
        */
    public static final String CLM_SANCD_NAME = "CLM_SANCD_NAME";

    /**
     * CLM_SANCD_NAME and CLM_SANCD_DEALERCODE are final tags whose values equal their names.
     */
    public static final String CLM_SANCD_DEALERCODE = "CLM_SANCD_DEALERCODE";

    /*     用于存储故障维修，在预约检查单 的结果
        用于创建Gongdan 内的节点 名字
       */
    public static final String MEMO_COMMIT_TABLE = "1";

    /**
     * MEMO_COMMIT_PIC and MEMO_IN are both "2", and MEMO_COMMIT_TABLE and MEMO_TABLE are both "1".
     * Code comparing the strings treats each pair as the same node name.
     */
    public static final String MEMO_COMMIT_PIC = "2";

    public static final String MEMO_IN = "2";

    /**
     * MEMO_OUT is "3", the only value in the MEMO group that no other MEMO constant shares.
     */
    public static final String MEMO_OUT = "3";

    public static final String MEMO_TABLE = "1";

    //调取过来  车是否进入 编辑完工单完工的 参考用提示
    public static boolean sIsEditorWork = false;
    //管房内保留的颜色尺寸影响费用的提示字段
    public static String sRS_Part = "";

    //设置价格

    public static boolean sPriceUpd = false;

    /**
     * The price is held as text with two decimals, so a caller needing a number must parse it; for
     * example, "40.00" parses to 40.0. Because the field is mutable, a write here replaces the
     * price for all later readers.
     */
    public static String sPrice = "40.00";

    /**
     * These four flags start false and stay false until some class sets them. Since they are
     * static, a setting made on one screen is still in place when another screen reads it.
     */
    public static boolean sIsBalance = false;//用于标识 不能进行结算界面

    public static boolean canPrint = false;//用来标识 结算单是否能够打印的字段

    public static boolean IS_DRWX_OK = false;//用于标识 是否可以进行维修的字段

    public static boolean IN_CHANGE_PriceUpd = false;//用于标识车辆编辑时 维修顾问是否可以修改 界面 true 可以

    /**
     * This key is mutable, while the neighbouring SP_CLM_MANE, SP_LOGIN_CLM_PSW and SP_ASC_CODE
     * keys are final. Only the non-final ones can be repointed at run time.
     */
    public static String SP_CLM_LOGIN_EM = "login_clm_em";

    public static String DAY_TIME = "DAY_TIME";

    public static final String SERVER_TIME = "SERVER_TIME";

    public static String SH_TH = "SH_TH";

    public static String SH_JJ = "SH_JJ";

    public static String SH_TY = "SH_TY";

    /**
     * GH_ORIGIN_DATA_TAG and GH_ORIGIN_DATA are separate mutable tags. Reassigning one leaves the
     * other unchanged.
     */
    public static String GH_ORIGIN_DATA_TAG = "GH_ORIGIN_DATA_TAG";

    public static String GH_ORIGIN_DATA = "GH_ORIGIN_DATA";//用于存储 管房调用 维修项目之后 原始数据的存储 包括  备注  易耗品 价格

    /**
     * addItem_isHasData, DISTORY and WXYW_FINISH_TAG start false and are shared flags. A reader
     * sees true only after some class has set them and before anything resets them.
     */
    public static boolean addItem_isHasData = false;  //用于监听 工单 结算界面 新增项目后 是否需要刷新页面的字段

    public static boolean DISTORY = false;//用于标识 在同一个界面进行了维修挂起申购 进行界面 刷新

    public static boolean WXYW_FINISH_TAG = false; //WXYW 对于结算单 在工单中 点击完工 对结算的影响

    public static final String SP_CLM_MANE = "login_clm_name";

    public static final String SP_LOGIN_CLM_PSW = "login_clm_psw";

    public static final String SP_ASC_CODE = "asc_code";

    /**
     * The three remember and password keys below are mutable, unlike SP_LOGIN_CLM_PSW, so their
     * stored values can be redirected at run time.
     */
    public static String SP_ASC_LOGIN_ISREMBER = "login_asc_isremember";

    public static String Sp_CLM_LOGIN_ISREMBER = "login_clm_isremember";

    public static String Sp_ASC_LOGIN_PSW = "login_psw";

    public static String PGGS = "PGGS";

    /**
     * The four DMS_ tags have values equal to their names and are final, so they are inlined into
     * readers like the other literal constants.
     */
    public static final String DMS_ASC_CODE = "DMS_ASC_CODE";
    public static final String DMS_END_ADDRESS = "DMS_END_ADDRESS";
    public static final String DMS_END_PLANT_NAME = "DMS_END_PLANT_NAME";
    public static final String DMS_END_BOOKING_PHONE = "DMS_END_BOOKING_PHONE";
    //将驾驶证图像展示 和 行驶证图像展示 统一在一起，存入同一个字段，若存入行车证后，则将换行车证的标志 启动，
    public static String PART_CAN_CHANGE = "PART_CAN_CHANGE";

    /**
     * YYAP_DATA and SMCV_DATA hold values unrelated to their field names, so lookups must go
     * through these fields. They are also mutable, so their values can change at run time.
     */
    public static String YYAP_DATA = "ReceptionPreQuePreSheetResp";

    public static String SMCV_DATA = "ReceptionSheetFreeDetailResp";

    public static String CLZ = "CLZ";

    public static final String VIN_DATA = "VIN_DATA";

    /**
     * YYZK_PAGE_ROWS is a mutable int starting at 20. Since it is not final it is not inlined, so
     * a write takes effect for every later reader at run time.
     */
    public static int YYZK_PAGE_ROWS = 20;

}

/*
 * Builds and drives the owner detail form used to add a new vehicle owner or view and edit an
 * existing one. createConfig stores the mode flags in static fields, and initView creates every
 * field item, fills the pick lists from the login's system status data and pre-fills values from
 * an OwnerDB. It then returns the activity parameters with listeners attached. When the adapter
 * reports initial data, the listener locks two fields, sets the save button and shows either the
 * personal or the company field group. A save click runs toSaveData, which validates the form,
 * serializes it, folds the DATA1 or DATA2 keys into plain keys by owner type and calls
 * CarOwnerImpl to add or update. On success the activity closes with RESULT_OK. The static flags
 * are shared by the singleton and the static helpers, so createConfig must run before any listener
 * fires.
 */
package com.weldetix.ui.chezhucheliang.config;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.CustomerSaveOwnerResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.ui.reception.owner.CarOwnerImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 车主详细信息显示，新增车主 \ 修改车主（修改车主信息）
 */
public class CheZhuDeatilConfig extends BaseConfig {
    /**
     * Mode flags written by createConfig and read later by the static listeners and by toSaveData.
     * Because they are static, they hold whichever screen was configured last.
     */
    private static boolean IS_ADD;
    private static boolean IS_EDITABLE;
    private static boolean IS_PERSONAL;
    private static HashMap<String, String> map = new HashMap<>();
    private static CheZhuDeatilConfig mCheZhuDeatilConfig;
    private static StringBuilder hobbyBuidlder = new StringBuilder();


    private static String mFlag;
    private static Handler mHandler;
    private Activity activity;
    private List<InputListItem> itemsData;
    private OwnerDB mTmOwner;
    /**
     * Guards the owner-name dialog so repeated focus events on the name field open it only once.
     * It is cleared again on confirm, on dismiss and on the back key.
     */
    private boolean isShow = false;

    /**
     * Item keys used to look fields up in the adapter. The value of CZXZ must stay "CZXZ", because
     * itemChangeListener's switch compares against that literal rather than the constant.
     */
    private static String CZXZ = "CZXZ";//车主性质
    private static String CZBH = "CZBH";//车主编号
    private static String CZXM = "CZXM";//车主姓名
    private static String CZPY = "CZPY";//车主拼音
    private static String SFZ = "SFZ";//身份证
    private static String XB = "XB";//性别
    private static String QYDM = "QYDM";//企业代码
    private static String GSXZ = "GSXZ";//公司性质
    private static String SZHY = "SZHY";//所在行业
    private static String SZSF = "SZSF";//所在省份
    private static String CS = "CS";//城市
    private static String YB = "YB";//邮编
    private static String DZ = "DZ";//地址
    private static String DH = "DH";//电话
    private static String SJ = "SJ";//手机
    private static String SR = "SR";//生日
    private static String EMAIL = "EMAIL";//邮箱
    private static String JTYSR = "JTYSR";//家庭月收入
    private static String HYZK = "HYZK";//婚姻状况
    private static String XL = "XL";//学历
    private static String AH = "AH";//爱好
    private static String JCR_XM = "JCR_XM";//决策人姓名
    private static String JCR_DH = "JCR_DH";//决策人电话
    private static String JCR_SJ = "JCR_SJ";//决策人手机
    private static String JCR_XB = "JCR_XB";//决策人性别
    private static String JCR_ZW = "JCR_ZW";//决策人职务
    private static String JCR_SR = "JCR_SR";//决策人生日
    private static String JCR_DZ = "JCR_DZ";//决策人地址
    private static String JCR_EMAIL = "JCR_EMAIL";//决策人邮箱
    private static String JCR_AH = "JCR_AH";//决策人爱好

    private static String LXR_XM = "LXR_XM";//联系人姓名
    private static String LXR_XB = "LXR_XB";//联系人性别
    private static String LXR_SJ = "LXR_SJ";//联系人手机
    private static String LXR_SF = "LXR_SF";//联系人所在省份
    private static String LXR_DH = "LXR_DH";//联系人电话
    private static String LXR_CS = "LXR_CS";//联系人城市
    private static String LXR_XXDZ = "LXR_XXDZ";//联系人详细地址
    private static String LXR_YB = "LXR_YB";//联系人邮编
    private static String BZ = "BZ";//备注
    private static String SMCV_BZ = "SMCV_BZ";//SMCV备注


    /**
     * Creates the instance lazily on the first call and returns that same instance on every later
     * call, so instance state such as isShow and itemChangeListener carries over between screens.
     */
    public static CheZhuDeatilConfig getInstance() {
        if (mCheZhuDeatilConfig == null) {
            mCheZhuDeatilConfig = new CheZhuDeatilConfig();

        }
        return mCheZhuDeatilConfig;
    }

    /**
     * @param isPersonal 是否个人车主   true 为个人车主     false 为单位车主
     * @param isEditable 是否可编辑
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(boolean isPersonal, boolean isEditable, boolean isAdd, OwnerDB mTmOwner) {
        // These are stored before initView and before any listener is attached, because
        // onOwnerProChanged, showSaveBtn and toSaveData read them later through the static fields.
        IS_PERSONAL = isPersonal;
        IS_EDITABLE = isEditable;
        IS_ADD = isAdd;

        // 列表数据
        List<InputListItem> list = new ArrayList<InputListItem>();

        // 【2】准备配置参数
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

        // The mTmOwner parameter shadows the field of the same name; the owner passed in is only
        // used to pre-fill items and is never stored.
        initView(list, IS_PERSONAL, mTmOwner);

        // Every item gets the same editable state here, but the init-data listener later forces
        // CZBH and SMCV_BZ back to non-editable even on an editable screen.
        for (InputListItem item : list) {
            if (isEditable) {
                item.setEditable(true);
            } else {
                item.setEditable(false);
            }
        }

        InputListDataUtils.setTextAndMextUppcase(list,
                CZXZ, GSXZ, XB, SZHY, SZSF, JTYSR, HYZK, XL, JCR_XB, JCR_ZW
                , LXR_XB, LXR_SF, AH, JCR_AH, SR, JCR_SR);

        // 给params设置数据(配置/适配器)
        params.setInputListItems(list);
        // 标题
        params.setTitle("车主信息");

        // Handles the save button and owner-type changes; see itemChangeListener at the end of the
        // class.
        params.setOnInputListItemChangedListener(itemChangeListener);

        // 初始化数据监听
        params.setInitDataListener(generateInitDataListener());

        // 车主姓名获得焦点时弹出输入框，并生成拼音
        params.setOnInputListItemFocusChangeListener(new InputListAdapter.OnInputListItemFocusChangeListener() {

            @Override
            public void OnInputListFocusChange(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context, boolean focus) {
                // The dialog opens only when the name field gains focus and no dialog is already
                // showing, so focus being lost or regained while it is open does not stack a
                // second dialog.
                if (item.getKey().equals(CZXM) && focus && !isShow) {
                    showEditDialog(context, adapter);
                    isShow = true;
                }
            }
        });

        // 返回
        params.setOnBackPressedListener(new InputListAdapter.OnButtonClickedListener() {

            // Closes the screen without setting a result, so the caller never receives the
            // DATA_CHANGE extra that finishConfig sends after a successful save.
            @Override
            public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter mAdapter, Context mContext) {
                ((Activity) mContext).finish();

            }
        });

        return params;

    }

    /**
     * Fills list with all field items in display order. Both the personal and the company groups
     * are always added; which group is visible is decided later by onOwnerProChanged.
     */
    private void initView(List<InputListItem> list, boolean isPersonal, OwnerDB mTmOwner) {

        // Items built with 5 get a pick list below, 7 a calendar, and 3 a list of hobby keys;
        // those built with 1 get plain text.
        InputListItem itemCZXZ = new InputListItem(5, CZXZ, "车主性质").setCanClear(false).setRequired(true);
        InputListItem itemCZBH = new InputListItem(1, CZBH, "车主编号").add(new LenthChecker(11));
        InputListItem itemCZXM = new InputListItem(1, CZXM, "车主姓名").setRequired(true).add(new LenthChecker(66));
        InputListItem itemCZPY = new InputListItem(1, CZPY, "车主拼音").add(new LenthChecker(20));
        InputListItem itemQYDM = new InputListItem(1, QYDM, "企业代码");
        InputListItem itemGSXZ = new InputListItem(5, GSXZ, "公司性质").setCanClear(false);

        InputListItem itemSFZ = new InputListItem(1, SFZ, "身份证").add(new LenthChecker(50));
        InputListItem itemXB = new InputListItem(5, XB, "性别").setCanClear(false).add(new LenthChecker(6));
        InputListItem itemSZHY = new InputListItem(5, SZHY, "所在行业").setCanClear(false).add(new LenthChecker(4));
        InputListItem itemSZSF = new InputListItem(5, SZSF, "所在省份").setCanClear(false).add(new LenthChecker(4));
        InputListItem itemCS = new InputListItem(1, CS, "城市").add(new LenthChecker(15));
        InputListItem itemYB = new InputListItem(1, YB, "邮编").add(new LenthChecker(6));
        InputListItem itemDZ = new InputListItem(1, DZ, "地址").add(new LenthChecker(50));
        InputListItem itemDH = new InputListItem(1, DH, "电话").add(new LenthChecker(30));
        InputListItem itemSJ = new InputListItem(1, SJ, "手机").add(new LenthChecker(15));
        InputListItem itemSR = new InputListItem(7, SR, "生日").setCanClear(false).add(new LenthChecker(10));
        InputListItem itemEMAIL = new InputListItem(1, EMAIL, "Email").add(new LenthChecker(50));
        InputListItem itemJTYSR = new InputListItem(5, JTYSR, "家庭月收入").setCanClear(false).add(new LenthChecker(4));
        InputListItem itemHYZK = new InputListItem(5, HYZK, "婚姻状况").setCanClear(false).add(new LenthChecker(6));
        InputListItem itemXL = new InputListItem(5, XL, "学历").setCanClear(false).add(new LenthChecker(4));
        InputListItem itemAH = new InputListItem(3, AH, "爱好").add(new LenthChecker(60));

        // 决策人
        InputListItem itemJCR_XM = new InputListItem(1, JCR_XM, "决策人姓名");
        InputListItem itemJCR_DH = new InputListItem(1, JCR_DH, "决策人电话");

        InputListItem itemJCR_SJ = new InputListItem(1, JCR_SJ, "决策人手机");
        InputListItem itemJCR_XB = new InputListItem(5, JCR_XB, "决策人性别").setCanClear(false);
        InputListItem itemJCR_ZW = new InputListItem(5, JCR_ZW, "决策人职务").setCanClear(false);
        InputListItem itemJCR_SR = new InputListItem(7, JCR_SR, "决策人生日").setCanClear(false);
        InputListItem itemJCR_DZ = new InputListItem(1, JCR_DZ, "决策人地址");

        InputListItem itemJCR_EMAIL = new InputListItem(1, JCR_EMAIL, "决策人Email");
        InputListItem itemJCR_AH = new InputListItem(3, JCR_AH, "决策人爱好").setCanClear(false);

        //联系人
        InputListItem itemLXR_XM = new InputListItem(1, LXR_XM, "联系人姓名").add(new LenthChecker(15));
        InputListItem itemLXR_XB = new InputListItem(5, LXR_XB, "联系人性别").setCanClear(false);
        InputListItem itemLXR_SJ = new InputListItem(1, LXR_SJ, "联系人手机").add(new LenthChecker(15));
        InputListItem itemLXR_SF = new InputListItem(5, LXR_SF, "联系人所在省份").setCanClear(false).add(new LenthChecker(4));
        InputListItem itemLXR_DH = new InputListItem(1, LXR_DH, "联系人电话").add(new LenthChecker(30));
        InputListItem itemLXR_CS = new InputListItem(1, LXR_CS, "联系人城市").add(new LenthChecker(20));
        InputListItem itemLXR_XXDZ = new InputListItem(1, LXR_XXDZ, "联系人详细地址").add(new LenthChecker(50));
        InputListItem itemLXR_YB = new InputListItem(1, LXR_YB, "联系人邮编").add(new LenthChecker(6));
        InputListItem itemBZ = new InputListItem(1, BZ, "备注").add(new LenthChecker(50));
        InputListItem itemSMCV_BZ = new InputListItem(1, SMCV_BZ, "SMCV备注").add(new LenthChecker(50));


        // The JSON key names the entry the item is serialized under. toSaveData reads entries such
        // as GENDER_DATA1 and HOBBY_DATA2 back out of the map by these exact names, so renaming
        // one here breaks the key folding there.
        itemCZXZ.setJsonKey("OWNER_PROPERTY");
        itemCZBH.setJsonKey("OWNER_NO");
        itemCZXM.setJsonKey("OWNER_NAME");
        itemCZPY.setJsonKey("OWNER_SPELL");
        itemQYDM.setJsonKey("ENTERPRISE_CODE");
        itemGSXZ.setJsonKey("ENTERPRISE_PROPERTY");
        itemSFZ.setJsonKey("OWNER_CREDIT");
        itemXB.setJsonKey("GENDER_DATA1");
        itemSZHY.setJsonKey("INDUSTRY");
        itemSZSF.setJsonKey("PROVINCE");
        itemCS.setJsonKey("CITY");
        itemYB.setJsonKey("ZIP_CODE");
        itemDZ.setJsonKey("ADDRESS");
        itemDH.setJsonKey("PHONE_DATA1");
        itemSJ.setJsonKey("MOBILE_DATA1");
        itemSR.setJsonKey("BIRTHDAY_DATA1");
        itemEMAIL.setJsonKey("E_MAIL_DATA1");
        itemJTYSR.setJsonKey("FAMILY_INCOME");
        itemHYZK.setJsonKey("OWNER_MARRIAGE");
        itemXL.setJsonKey("EDU_LEVEL");
        itemAH.setJsonKey("HOBBY_DATA1");
        itemJCR_XM.setJsonKey("DECISION_MARKER_NAME");
        itemJCR_DH.setJsonKey("PHONE_DATA2");
        itemJCR_SJ.setJsonKey("MOBILE_DATA2");
        itemJCR_XB.setJsonKey("GENDER_DATA2");
        itemJCR_ZW.setJsonKey("DECISION_MARKER_POSITION");
        itemJCR_SR.setJsonKey("BIRTHDAY_DATA2");
        itemJCR_DZ.setJsonKey("DECISION_ADDRESS");
        itemJCR_EMAIL.setJsonKey("E_MAIL_DATA2");
        itemJCR_AH.setJsonKey("HOBBY_DATA2");
        itemLXR_XM.setJsonKey("CONTACTOR_NAME");
        itemLXR_XB.setJsonKey("CONTACTOR_GENDER");
        itemLXR_SJ.setJsonKey("CONTACTOR_MOBILE");
        itemLXR_SF.setJsonKey("CONTACTOR_PROVINCE");
        itemLXR_DH.setJsonKey("CONTACTOR_PHONE");
        itemLXR_CS.setJsonKey("CONTACTOR_CITY");
        itemLXR_XXDZ.setJsonKey("CONTACTOR_ADDRESS");
        itemLXR_YB.setJsonKey("CONTACTOR_ZIP_CODE");
        itemBZ.setJsonKey("REMARK");
        itemSMCV_BZ.setJsonKey("");

        // Every pick list below is cut from this one status list by matching the trimmed status
        // type. A type with no matching entries leaves that item with an empty list.
        LoginResp mLoginData = CommonLoginInfo.getInstance().getLoginData();
        List<ExtSystemStatus> tmSystemStatus = mLoginData.getTmSystemStatus();
        InputParamList inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("OWNER_PROPERTY".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                // For this list the option key is the status code turned into a string and the
                // label is the description; the CZXZ defaults 4311 and 4301 below are such codes.
                inputParamListItems.add(new InputParamListItem("" + tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemCZXZ.setListData(inputParamListItems);

        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("PROPERTY".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                inputParamListItems.add(new InputParamListItem("" +tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemGSXZ.setListData(inputParamListItems);

        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("INDUSTRY".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                inputParamListItems.add(new InputParamListItem("" +tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemSZHY.setListData(inputParamListItems);

        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("PROVINCE".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                // Province options use the description as both key and label, so a province is
                // selected and stored by its display text rather than by a code.
                inputParamListItems.add(new InputParamListItem(""+tmSystemStatus.get(i).getBean().getStatusDesc(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        // The same list instance backs both the owner province and the contact province.
        itemSZSF.setListData(inputParamListItems);
        itemLXR_SF.setListData(inputParamListItems);

        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("INCOME".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                inputParamListItems.add(new InputParamListItem("" + tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemJTYSR.setListData(inputParamListItems);

        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("MARRIAGE".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                // Marriage options are keyed by description as well, which is why the default
                // below selects by the text "已婚" instead of a code.
                inputParamListItems.add(new InputParamListItem("" + tmSystemStatus.get(i).getBean().getStatusDesc(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemHYZK.setListData(inputParamListItems);

        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("EDUCATION".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                inputParamListItems.add(new InputParamListItem("" +tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemXL.setListData(inputParamListItems);


        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            // Gender is also keyed by description, and this single list is shared by the owner,
            // decision-maker and contact gender items.
            if ("GENDER".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                inputParamListItems.add(new InputParamListItem("" +tmSystemStatus.get(i).getBean().getStatusDesc(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemJCR_XB.setListData(inputParamListItems);
        itemXB.setListData(inputParamListItems);
        itemLXR_XB.setListData(inputParamListItems);


        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("POSITION".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                inputParamListItems.add(new InputParamListItem("" +tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemJCR_ZW.setListData(inputParamListItems);

        inputParamListItems = new InputParamList();
        for (int i = 0; i < tmSystemStatus.size(); i++) {
            if ("HOBBY".equals(tmSystemStatus.get(i).getBean().getStatusType().trim())) {
                inputParamListItems.add(new InputParamListItem("" + tmSystemStatus.get(i).getBean().getStatusCode(), tmSystemStatus.get(i).getBean().getStatusDesc()));
            }
        }
        itemJCR_AH.setListData(inputParamListItems);
        itemAH.setListData(inputParamListItems);

        // The default birthday is today's date shifted back 28 years. The same Calendar object is
        // given to both SR and JCR_SR.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.YEAR, -28);
        // These defaults apply first; for an existing owner the block below overrides them. Each
        // key must exist in its pick list, whether as a code for code-keyed lists or as text for
        // description-keyed ones.
        itemGSXZ.setSelectedByKeys("1701");
        itemXB.setSelectedByKeys("男");//默认 男
        itemSZHY.setSelectedByKeys("1901");
        itemJTYSR.setSelectedByKeys("2401");
        itemHYZK.setSelectedByKeys("已婚");//默认 已婚
        itemXL.setSelectedByKeys("2301");
        itemSR.setCalendar(maxCalendar);
        itemJCR_XB.setSelectedByKeys("男");
        itemJCR_ZW.setSelectedByKeys("2001");
        itemJCR_SR.setCalendar(maxCalendar);
        // Selecting position 0 chooses the first entry of the list, whatever the login data
        // returned first.
        itemSZSF.setSelectedByPositions(0);
        itemLXR_SF.setSelectedByPositions(0);
        itemLXR_XB.setSelectedByPositions(0);

        // The owner type is chosen from the flag passed in, using the same two codes that
        // onOwnerProChanged checks to switch field groups.
        if (isPersonal) {
            itemCZXZ.setSelectedByKeys("4311");//车主性质  个人车主
        } else {
            itemCZXZ.setSelectedByKeys("4301");//车主性质  单位车主
        }

        // For a new owner (null), all fields keep the defaults above. For an existing one, each
        // value is copied in; where a value is first tested for emptiness, an empty value keeps
        // the default selection.
        if (mTmOwner != null) {
            // 车主信息
            itemCZBH.setText(Tools.getStringStr0(mTmOwner.getOwnerNo())); //车主编号
            itemCZXM.setText(Tools.getStringStr0(mTmOwner.getOwnerName()));
            itemCZPY.setText(Tools.getStringStr0(mTmOwner.getOwnerSpell()));
            itemQYDM.setText(Tools.getStringStr0(mTmOwner.getEnterpriseCode()));
            String enterpriseProperty = Tools.getStringStr0("" + mTmOwner.getEnterpriseProperty());
            // Company type, industry, gender and province are only overridden when the owner has a
            // value, so an empty value leaves the default code selected.
            if (!TextUtils.isEmpty(enterpriseProperty)) {
                itemGSXZ.setSelectedByKeys(enterpriseProperty);
            }
            itemSFZ.setText(Tools.getStringStr0(mTmOwner.getOwnerCredit()));

            if (!TextUtils.isEmpty(Tools.getStringStr0(mTmOwner.getGender()))) {
                itemXB.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getGender()));
            }

            String industry = Tools.getStringStr0(mTmOwner.getIndustry() + "");
            if (!TextUtils.isEmpty(industry)) {
                itemSZHY.setSelectedByKeys(industry);
            }

            if (!TextUtils.isEmpty(Tools.getStringStr0(mTmOwner.getProvince()))) {
                itemSZSF.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getProvince()));
            }
            itemCS.setText(Tools.getStringStr0(mTmOwner.getCity()));
            itemYB.setText(Tools.getStringStr0(mTmOwner.getZipCode()));
            itemDZ.setText(Tools.getStringStr0(mTmOwner.getAddress()));
            itemDH.setText(Tools.getStringStr0(mTmOwner.getPhone()));
            itemSJ.setText(Tools.getStringStr0(mTmOwner.getMobile()));
            itemSR.setCalendar(getCalendar(mTmOwner.getBirthday()));//需要转变格式
            itemEMAIL.setText(Tools.getStringStr0(mTmOwner.getEmail()));
            // Income, marriage and education are set without an emptiness check, unlike the fields
            // above.
            itemJTYSR.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getFamilyIncome() + ""));
            itemHYZK.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getOwnerMarriage()));
            itemXL.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getEduLevel() + ""));
            // getHobbys turns the stored hobby string into a list of keys, and the true argument
            // passes that whole list to the multi-key selection.
            itemAH.setSelectedByKeys(getHobbys(mTmOwner.getHobby()), true);
            // 决策人信息
            itemJCR_XM.setText(Tools.getStringStr0(mTmOwner.getDecisionMarkerName()));
            itemJCR_DH.setText(Tools.getStringStr0(mTmOwner.getPhone()));
            itemJCR_SJ.setText(Tools.getStringStr0(mTmOwner.getMobile()));
            if (!TextUtils.isEmpty(Tools.getStringStr0(mTmOwner.getGender())))
                itemJCR_XB.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getGender()));
            if (!TextUtils.isEmpty(Tools.getStringStr0(mTmOwner.getDecisionMarkerPosition() + "")))
                itemJCR_ZW.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getDecisionMarkerPosition() + ""));
            // The decision-maker birthday keeps the 28-years-back default when the owner has no
            // birthday, because getCalendar returns null and the set is skipped.
            Calendar calendar = getCalendar(mTmOwner.getBirthday());
            if (calendar != null)
                itemJCR_SR.setCalendar(calendar);//需要转变格式
            itemJCR_DZ.setText(Tools.getStringStr0(mTmOwner.getDecisionAddressDECISION_ADDRESS()));
            itemJCR_EMAIL.setText(Tools.getStringStr0(mTmOwner.getEmail()));
            itemJCR_AH.setSelectedByKeys(getHobbys(mTmOwner.getHobby()), true);
            // 联系人信息
            itemLXR_XM.setText(Tools.getStringStr0(mTmOwner.getContactorName()));
            String contactorGender = Tools.getStringStr0(mTmOwner.getContactorGender());
            if (!TextUtils.isEmpty(contactorGender))
                itemLXR_XB.setSelectedByKeys(contactorGender);
            itemLXR_SJ.setText(Tools.getStringStr0(mTmOwner.getContactorMobile()));
            if (!TextUtils.isEmpty(Tools.getStringStr0(mTmOwner.getContactorProvince())))
                itemLXR_SF.setSelectedByKeys(Tools.getStringStr0(mTmOwner.getContactorProvince()));
            itemLXR_DH.setText(Tools.getStringStr0(mTmOwner.getContactorPhone()));
            itemLXR_CS.setText(Tools.getStringStr0(mTmOwner.getContactorCity()));
            itemLXR_XXDZ.setText(Tools.getStringStr0(mTmOwner.getContactorAddress()));
            itemLXR_YB.setText(Tools.getStringStr0(mTmOwner.getContactorZipCode()));
            itemBZ.setText(Tools.getStringStr0(mTmOwner.getRemark()));
            itemSMCV_BZ.setText(Tools.getStringStr0(mTmOwner.getSGMremark()));
        }

        // The order of these calls is the order the fields appear on screen.
        addItem(itemCZXZ, list);
        addItem(itemCZBH, list);
        addItem(itemCZXM, list);
        addItem(itemCZPY, list);
        addItem(itemSFZ, list);
        addItem(itemXB, list);

        addItem(itemQYDM, list);
        addItem(itemGSXZ, list);
        addItem(itemSZHY, list);
        addItem(itemSZSF, list);
        addItem(itemCS, list);
        addItem(itemYB, list);
        addItem(itemDZ, list);
        addItem(itemDH, list);
        addItem(itemSJ, list);
        addItem(itemSR, list);
        addItem(itemEMAIL, list);
        addItem(itemJTYSR, list);
        addItem(itemHYZK, list);
        addItem(itemXL, list);
        addItem(itemAH, list);
        addItem(itemJCR_XM, list);
        addItem(itemJCR_DH, list);
        addItem(itemJCR_SJ, list);
        addItem(itemJCR_XB, list);
        addItem(itemJCR_ZW, list);
        addItem(itemJCR_SR, list);
        addItem(itemJCR_DZ, list);
        addItem(itemJCR_EMAIL, list);
        addItem(itemJCR_AH, list);
        addItem(itemLXR_XM, list);
        addItem(itemLXR_XB, list);
        addItem(itemLXR_SJ, list);
        addItem(itemLXR_SF, list);
        addItem(itemLXR_DH, list);
        addItem(itemLXR_CS, list);
        addItem(itemLXR_XXDZ, list);
        addItem(itemLXR_YB, list);
        addItem(itemBZ, list);
        addItem(itemSMCV_BZ, list);

        return;
    }

    /**
     * 保存按钮的状态更新
     */
    private static void saveEnable(Context context, final boolean isEditable) {
        // The context must be the InputListItemActivity hosting the form, or the cast throws
        // ClassCastException.
        final InputListItemActivity inputListItemActivity = (InputListItemActivity) context;
        final Button saveBtn = (Button) inputListItemActivity
                .findViewById(R.id.btn_save);
        if (saveBtn != null) {
            // Posting through runOnUiThread lets network callbacks call this too; if the caller is
            // already on the UI thread, the runnable runs at once.
            inputListItemActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    saveBtn.setEnabled(isEditable);

                }
            });
        }
    }

    /**
     * 保存改变的数据（新增/修改）
     *
     * @param context
     */
    private void toSaveData(InputListAdapter adapter, final Context context) {
        // The button is disabled first so a second tap cannot send the request twice. Every early
        // return and every failure path below enables it again.
        saveEnable(context, false);

        HashMap<String, Object> map = new HashMap<String, Object>();
        List<InputListItem> items = adapter.getInputListDataList();
        // An empty or null item list aborts the save without any message, only enabling the button
        // again.
        if (items != null && items.size() != 0) {
            for (InputListItem item : items) {
                String key = item.getKey();
                if (!TextUtils.isEmpty(key)) {
                    if (CZXM.equals(key)) {
                        if (TextUtils.isEmpty(item.getText())) {
                            Tools.showAlertDialog(context, "请输入车主姓名 !");
                            saveEnable(context, true);
                            return;
                        }
                    }

                    // The company code is optional, but a non-empty value longer than 20
                    // characters stops the save; 20 characters pass and 21 show the alert.
                    if (QYDM.equals(key)) {
                        if (!TextUtils.isEmpty(item.getText())) {
                            if (!(item.getText().length() <= 20)) {
                                Tools.showAlertDialog(context, "企业代码超过20个字符长度！");
                                saveEnable(context, true);
                                return;
                            }
                        }
                    }
                }

            }
        } else {
            // The list is empty or null here.
            saveEnable(context, true);
            return;
        }


        try {
            // This throws EditorCheckException when an item fails its checks; the catch below
            // shows its message and enables the button again.
            InputListDataUtils.serializeDataToMap(map, adapter); //parse 储存解析后的数据
            // Both branches keep one set of contact fields: the personal set (DATA1 keys) or the
            // decision-maker set (DATA2 keys). Each kept value is copied under its plain key, e.g.
            // GENDER_DATA1 becomes GENDER, and both suffixed sets are removed. Fields of the other
            // owner type are reset to "" or "0". The flag is updated by onOwnerProChanged, so a
            // type switched on screen is honored here.
            if (IS_PERSONAL) {
                map.remove("GENDER_DATA2");
                map.remove("PHONE_DATA2");
                map.remove("MOBILE_DATA2");
                map.remove("BIRTHDAY_DATA2");
                map.remove("E_MAIL_DATA2");
                map.remove("HOBBY_DATA2");

                map.put("GENDER", map.get("GENDER_DATA1"));
                map.put("PHONE", map.get("PHONE_DATA1"));
                map.put("MOBILE", map.get("MOBILE_DATA1"));
                map.put("BIRTHDAY", map.get("BIRTHDAY_DATA1"));
                map.put("E_MAIL", map.get("E_MAIL_DATA1"));
                map.put("HOBBY", map.get("HOBBY_DATA1"));

                map.remove("GENDER_DATA1");
                map.remove("PHONE_DATA1");
                map.remove("MOBILE_DATA1");
                map.remove("BIRTHDAY_DATA1");
                map.remove("E_MAIL_DATA1");
                map.remove("HOBBY_DATA1");

                // OWNER_TYPE is "1" for a personal owner and "0" for a company.
                map.put("OWNER_TYPE", "1");
                map.put("DECISION_ADDRESS", "");
                map.put("ENTERPRISE_CODE", "");
                map.put("ENTERPRISE_PROPERTY", "0");
                map.put("DECISION_MARKER_NAME", "");
                map.put("DECISION_MARKER_POSITION", "0");


            } else {
                map.remove("GENDER_DATA1");
                map.remove("PHONE_DATA1");
                map.remove("MOBILE_DATA1");
                map.remove("BIRTHDAY_DATA1");
                map.remove("E_MAIL_DATA1");
                map.remove("HOBBY_DATA1");

                map.put("GENDER", map.get("GENDER_DATA2"));
                map.put("PHONE", map.get("PHONE_DATA2"));
                map.put("MOBILE", map.get("MOBILE_DATA2"));
                map.put("BIRTHDAY", map.get("BIRTHDAY_DATA2"));
                map.put("E_MAIL", map.get("E_MAIL_DATA2"));
                map.put("HOBBY", map.get("HOBBY_DATA2"));


                map.remove("GENDER_DATA2");
                map.remove("PHONE_DATA2");
                map.remove("MOBILE_DATA2");
                map.remove("BIRTHDAY_DATA2");
                map.remove("E_MAIL_DATA2");
                map.remove("HOBBY_DATA2");
                map.put("OWNER_TYPE", "0");
                map.put("OWNER_CREDIT", "");
                map.put("FAMILY_INCOME", "0");
                map.put("OWNER_MARRIAGE", "");
                map.put("EDU_LEVEL", "0");
            }

            StringBuilder builder = new StringBuilder();
            // This cast expects the hobby value taken over from HOBBY_DATA1 or HOBBY_DATA2 to be a
            // List of keys. Those keys are joined with commas and no trailing comma, e.g.
            // ["01","02"] becomes "01,02", and a missing list becomes "".
            List<String> hobby = (List<String>) map.get("HOBBY");
            if (hobby != null) {
                for (int i = 0; i < hobby.size(); i++) {
                    String s = hobby.get(i);
                    if (i == hobby.size() - 1) {
                        builder.append(s);
                    } else {
                        builder.append(s + ",");
                    }
                }
            }

            map.put("HOBBY", builder.toString().trim());

            // When the screen is not editable nothing is sent, and the save button stays disabled
            // from the first line.
            if (IS_EDITABLE) {
                if (IS_ADD) {
                    CarOwnerImpl.getInstance().addNewOwner(map, new OnCallback<CustomerSaveOwnerResp>() {
                        @Override
                        public void callback(CustomerSaveOwnerResp response, String message) {
                            // On a correct response the screen closes with a result; otherwise the
                            // button is enabled again so the user can retry.
                            if (response.isCorrect()) {
                                finishConfig(context);
                            } else {
                                saveEnable(context, true);
                            }
                        }

                        @Override
                        public void onFail(Throwable t, String s) {
                            // After the base failure handling, the save button is enabled again so
                            // the user can retry.
                            super.onFail(t, s);
                            saveEnable(context, true);
                        }
                    }, new TypeToken<CustomerSaveOwnerResp>() {
                    }.getType(), null);
                } else {
                    CarOwnerImpl.getInstance().update(map, new OnCallback<BaseResponse>() {
                        @Override
                        public void callback(BaseResponse response, String message) {
                            if (response.isCorrect()) {
                                finishConfig(context);
                            } else {
                                saveEnable(context, true);
                            }
                        }

                        @Override
                        public void onFail(Throwable t, String s) {
                            super.onFail(t, s);
                            saveEnable(context, true);
                        }
                    }, null);
                }
            }
        } catch (EditorCheckException e) {
            // The message of the failed check is shown as a toast-style notice through Tools.show.
            e.printStackTrace();
            Tools.show(e.getMessage());
            saveEnable(context, true);
        }
    }

    /**
     * Sets RESULT_OK with the DATA_CHANGE extra set to true, so the caller can tell the owner data
     * changed, then closes the activity; the context must be that Activity.
     */
    private void finishConfig(Context context) {
        Intent intent = new Intent();
        intent.putExtra(Constants.DATA_CHANGE, true);
        Activity activity = (Activity) context;
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    private void showEditDialog(final Context context, final InputListAdapter adapter) {
        /** alert一个editText */
        final EditText editText = new EditText(context);
        // The dialog starts from the current owner name, so a reopened dialog shows what was
        // already entered.
        editText.setText(adapter.getInputListDataByKey(CZXM).getText());
        editText.setTransformationMethod(new Small2bigUtils());
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);
        final MaterialDialog mMaterialDialog = new MaterialDialog(context);
        // On the back key the flag is cleared and the list redrawn. Returning false leaves the
        // event unconsumed, so the dialog still handles back normally.
        mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isShow = false;
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        mMaterialDialog.setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // The text is upper-cased first; Tools.getChinese and
                        // Tools.getChineseSpell then derive the spelling that fills the CZPY
                        // field.
                        String text = editText.getText().toString().toUpperCase();
                        String chinese = Tools.getChinese(text);
                        String spell = Tools.getChineseSpell(chinese);
                        adapter.getInputListDataByKey(CZPY).setText(spell);
                        adapter.notifyDataSetChanged();
                        // The name item is set after notifyDataSetChanged, so the list only shows
                        // the new name on its next redraw.
                        adapter.getInputListDataByKey(CZXM).setText(text);
                        isShow = false;
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
            }
        }).show();
    }

    /**
     * Static so it works through the static flags only. CZBH and SMCV_BZ are made read-only on
     * every screen, the save button is set from IS_EDITABLE, and the field groups follow the
     * selected owner type.
     */
    public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
        return new InputListAdapter.OnInputListItemChangedListener() {


            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                adapter.getInputListDataByKey(CZBH).setEditable(false);
                adapter.getInputListDataByKey(SMCV_BZ).setEditable(false);

                // 保存按钮状态
                showSaveBtn(context);
                // 初始化数据
                onOwnerProChanged(adapter);
            }
        };
    }

    /**
     * Shows the field group that fits the selected owner type and keeps IS_PERSONAL in step with
     * it, since toSaveData picks its key folding from that flag.
     */
    private static void onOwnerProChanged(InputListAdapter adapter) {
        InputListItem item = adapter.getInputListDataByKey(CZXZ);
        String key = item.getOneSelectedKey();

        // 4311 shows the personal fields and hides the company ones; 4301 does the reverse. Any
        // other key changes neither the visibility nor the flag, but the list is still redrawn.
        if ("4311".equals(key)) {
            visiableCom(adapter, false);
            visiablePre(adapter, true);
            IS_PERSONAL = true;
        }

        if ("4301".equals(key)) {
            visiableCom(adapter, true);
            visiablePre(adapter, false);
            IS_PERSONAL = false;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 是否显示个人
     *
     * @param adapter
     * @param visiable
     */
    private static void visiablePre(InputListAdapter adapter, boolean visiable) {
        // Every key used here must be in the adapter's data, or the lookup result is used without
        // a check. initView adds all of them.
        adapter.getInputListDataByKey(SFZ).setVisiable(visiable);
        adapter.getInputListDataByKey(XB).setVisiable(visiable);
        adapter.getInputListDataByKey(DH).setVisiable(visiable);
        adapter.getInputListDataByKey(SJ).setVisiable(visiable);
        adapter.getInputListDataByKey(SR).setVisiable(visiable);
        adapter.getInputListDataByKey(EMAIL).setVisiable(visiable);
        adapter.getInputListDataByKey(JTYSR).setVisiable(visiable);
        adapter.getInputListDataByKey(HYZK).setVisiable(visiable);
        adapter.getInputListDataByKey(XL).setVisiable(visiable);
        adapter.getInputListDataByKey(AH).setVisiable(visiable);
    }


    /**
     * 是否显示单位
     *
     * @param adapter
     * @param visiable
     */
    private static void visiableCom(InputListAdapter adapter, boolean visiable) {
        // These are the company-only fields: the enterprise code and type and the whole
        // decision-maker group.
        adapter.getInputListDataByKey(QYDM).setVisiable(visiable);
        adapter.getInputListDataByKey(GSXZ).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_XM).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_DH).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_SJ).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_XB).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_ZW).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_SR).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_DZ).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_EMAIL).setVisiable(visiable);
        adapter.getInputListDataByKey(JCR_AH).setVisiable(visiable);
    }


    /**
     * 显示保存按钮
     */
    private static void showSaveBtn(Context context) {
        // The save button is looked up by id in the hosting activity; if the layout has none,
        // nothing happens.
        Button saveBtn = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
        if (saveBtn != null) {
            if (IS_EDITABLE) { //判断可编辑还是不可编辑的信息页面

                saveEnable(context, true);
                saveBtn.setVisibility(View.VISIBLE);
            } else {
                saveEnable(context, false);
                // INVISIBLE hides the button but keeps its space in the layout.
                saveBtn.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Returns null for a null or empty string. Otherwise the text must be in the Timestamp form
     * yyyy-mm-dd hh:mm:ss with optional fractional seconds, or Timestamp.valueOf throws
     * IllegalArgumentException, which is not caught here or in initView.
     */
    private Calendar getCalendar(String date) {
        if (TextUtils.isEmpty(date))
            return null;

        Timestamp timestamp = Timestamp.valueOf(date);
        Calendar c = Calendar.getInstance();
        c.setTime(timestamp);
        return c;
    }

    private static void saveDate(InputListItem item, String DbName) {
        if (item.getCalendar() != null) {
            java.sql.Timestamp timestamp = new java.sql.Timestamp(item.getCalendar().getTimeInMillis());
            map.put(DbName, timestamp + "");
        } else {
            map.put(DbName, "");
        }
    }

    /**
     * Parses a stored hobby string into keys for the multi-select items, and returns an empty list
     * for null or "". Each comma-separated part is trimmed and stripped of square brackets, so
     * both "01,02" and the list form "[01, 02]" give ["01","02"]. Empty parts are skipped.
     */
    private List<String> getHobbys(String hobby) {
        List<String> strings = new ArrayList<>();

        if (TextUtils.isEmpty(hobby)) {
            return strings;
        }

        // split drops trailing empty strings, so only a string made of nothing but commas gives
        // length 0 and falls back to splitting on '#'.
        String[] split = hobby.split(",");
        if (split.length == 0) {
            split = hobby.split("#");
        }

        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            if (!TextUtils.isEmpty(s)) {
                String trim1 = s.trim();
                if (trim1.contains("[")) {
                    trim1 = trim1.replace("[", "").trim();
                }
                if (trim1.contains("]")) {
                    trim1 = trim1.replace("]", "").trim();
                }
                strings.add(trim1);
            }
        }
        return strings;
    }

    /**
     * Instance listener for item changes after setup. A save click is only acted on when the
     * screen is editable, and a change of owner type switches the visible field group; any other
     * key is ignored.
     */
    InputListAdapter.OnInputListItemChangedListener itemChangeListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
            String key = item.getKey();
            switch (key) {
                case "btn_save":
                    if (IS_EDITABLE) {
                        toSaveData(adapter, context);
                    }
                    break;
                case "CZXZ":
                    onOwnerProChanged(adapter);
                    break;
            }
        }
    };
}

/*
 * Builds the whole create-card input form: the ordered list of form items, their dropdown data and
 * starting values, and the listeners that link fields together, save drafts and submit the card.
 * createCardAddparams reads the init response, chooses starting values, locked keys and dropdown
 * lists by its runtime type (showroom, potential, or neither), then passes them to
 * createCardParams. createCardParams builds every InputListItem and attaches the back-press,
 * button, init-data and change listeners. The static key sets are filled once when the class loads
 * and are read by every form built afterwards. The change listener keeps its own state per form
 * (changed, lastLevel), and on "btn_save" it validates, serialises and submits through
 * createCardAction.
 */
package com.norvoro.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.norvoro.config.NorvoroData;
import com.norvoro.config.INorvoroData;
import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.dao.MobileAreaDao;
import com.norvoro.dao.RegionDao;
import com.norvoro.model.CreateCardSource;
import com.norvoro.model.InputListDataKeysOfRegion;
import com.norvoro.model.data.ActivityVO;
import com.norvoro.model.data.AddShowRoomReceptionVO;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.data.CustomerNoteMessageVO;
import com.norvoro.model.data.LeadsFollowVO;
import com.norvoro.model.data.PotentialCustomerLeadsMVO;
import com.norvoro.model.request.CheckMatterParams;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.model.response.PotentialInitResp;
import com.norvoro.model.response.ShowRoomInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoDao;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoModel;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataDao;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmailChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DateUtils;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.PhoneUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static fields and static methods. The key sets and region key triples are filled once
 * in the static initializer and then shared by every form this class configures, so changing one
 * of them affects all create-card screens.
 */
public class CreateCardConfig extends BaseConfig {
    /**
     * Company section keys, title included, so the header hides and shows with its fields.
     * createCardParams hides every item whose key is in this set. onCtmTypeChanged shows them when
     * the customer type is 60261002 (enterprise, per the comment there) and otherwise hides and
     * clears them.
     */
    private static Set<String> companyKeyList = new HashSet<String>();// 公司基本信息的列表
    /**
     * Keys of the "more customer info" section. onCtmTypeChanged toggles them opposite to
     * companyKeyList: hidden and cleared for an enterprise customer, visible otherwise.
     */
    private static Set<String> lmKeyList = new HashSet<String>();// 客户基本信息的列表
    /**
     * Items that depend on the chosen series. createCardParams gives each of them an empty input
     * param type at build time. When CTMI_SERIES changes, each one is cleared and its param type
     * is set to the new series code, so its dropdown is filtered by that series.
     */
    private static Set<String> clearOnSeriesChangedKey = new HashSet<String>();
    /**
     * Items whose selected texts make up the generated intent name. A change to any of them
     * rebuilds cust_intentName; the join order is fixed in getCtmIntentFromMap, not by this set.
     */
    private static Set<String> ctmiNameKeys = new HashSet<String>();
    /**
     * Supplies the create-card mode read by setCreateCardMode and the user name stored with each
     * saved draft.
     */
    private static INorvoroData norvoroData = new NorvoroData();
    /**
     * Province, city and district keys for the main contact. OnRegionInputListItemChanged uses
     * them to cascade the region dropdowns; companyReginKeys does the same for the company
     * address.
     */
    private static InputListDataKeysOfRegion lmReginKeys;
    private static InputListDataKeysOfRegion companyReginKeys;

    /**
     * 静态初始化
     *
     */
    static {
        // Runs once when the class loads, before any form can be built. Every listener that reads
        // these sets therefore sees them already filled.
        initCompanyKeys();
        initLmKeys();
        initClearOnSeriesChangedKey();
        initCtmiNameKeys();
        // Argument order is province, city, district, matching the provinceKey, reginKey and
        // prefecturaKey fields read in OnRegionInputListItemChanged.
        lmReginKeys = new InputListDataKeysOfRegion("LM_PROVINCE", "LM_REGION", "LM_PREFECTURA");
        companyReginKeys = new InputListDataKeysOfRegion("CTM_COMPANY_PROVINCE", "CTM_COMPANY_REGION",
                "CTM_COMPANY_PREFECTURA");
    }

    /**
     *
     * 描述 : 初始化客户列表key值
     */
    private static void initLmKeys() {
        // The section title is in the set so the header hides and clears together with the hobby
        // item.
        lmKeyList.add("LM_OTHER_INFO_TITLE");
        lmKeyList.add("LM_LOVE");
    }

    /**
     * Public and callable again, but the targets are HashSets, so a repeated call leaves the
     * contents unchanged. The same holds for initClearOnSeriesChangedKey.
     */
    public static void initCtmiNameKeys() {
        ctmiNameKeys.add("CTMI_SERIES");
        ctmiNameKeys.add("MODEL");
        ctmiNameKeys.add("MODEL_YEAR");
        ctmiNameKeys.add("MAIN_CFG");
        ctmiNameKeys.add("OPTIONAL");
        ctmiNameKeys.add("SVO_CFG");
        ctmiNameKeys.add("COLOR");
        ctmiNameKeys.add("SITE");
    }

    /**
     * 初始化客户车型集合 车系改变时需要清除的字段
     *
     */
    public static void initClearOnSeriesChangedKey() {
        // CTMI_REQUIREMENT is a free-text item, so the series-change handler clears its text
        // (setText(null)) as well as its selection. Keys that match no form item are simply never
        // hit by the loops that check this set.
        clearOnSeriesChangedKey.add("PLATFORM_PKG_CODE");
        clearOnSeriesChangedKey.add("MODEL");
        clearOnSeriesChangedKey.add("MODEL_YEAR");
        clearOnSeriesChangedKey.add("MAIN_CFG");
        clearOnSeriesChangedKey.add("COLOR");
        clearOnSeriesChangedKey.add("COUNTRY");
        clearOnSeriesChangedKey.add("SITE");
        clearOnSeriesChangedKey.add("OPTIONAL");
        clearOnSeriesChangedKey.add("SUPPLEMENTAL");
        clearOnSeriesChangedKey.add("SVO_CFG");
        clearOnSeriesChangedKey.add("CTMI_REQUIREMENT");
    }

    /**
     *
     * 描述 : 初始公司列表 公司字段key值
     */
    private static void initCompanyKeys() {
        // The three com_industryType keys are included so the company industry cascade is hidden
        // and cleared with the rest of the company section. onCtmTypeChanged also empties the
        // dropdowns of the second and third levels.
        companyKeyList.add("COMPANY_BASE_INFO_TITLE");
        companyKeyList.add("CTM_COMPANY_NAME");// 公司名称
        companyKeyList.add("CTM_COMPANY_PROVINCE");// 公司省份
        companyKeyList.add("CTM_COMPANY_REGION");// 公司城市
        companyKeyList.add("CTM_COMPANY_PREFECTURA");// 公司县区
        companyKeyList.add("com_industryTypeOne");// 公司行业分类
        companyKeyList.add("com_industryTypeTwo");
        companyKeyList.add("com_industryTypeThree");

        companyKeyList.add("CTM_COMPANY_SIZE");// 公司规模
        companyKeyList.add("CTM_COMPANY_CODE");// 公司代码
        companyKeyList.add("CTM_COMPANY_ADDRESS");// 公司地址
        companyKeyList.add("CTM_COMPANY_WEB");// 公司网址
        companyKeyList.add("CTM_COMPANY_TEL");// 公司电话
        companyKeyList.add("CTM_COMPANY_EMAIL");// 公司EMAIL
        companyKeyList.add("CTM_COMPANY_NATURE");// 公司性质
        companyKeyList.add("CTM_COMPANY_MAIN_BUSINESS");// 主营业务
        companyKeyList.add("CTM_COMPANY_OPERA_COND");// 经营状况
        companyKeyList.add("CTM_COMPANY_TURNOVER");// 营业额
        companyKeyList.add("CTM_COMPANY_HIGHER_UNIT");// 上级单位
    }

    /**
     * Gathers three things from initobj: dropdown lists keyed by form item key, starting values in
     * a Bundle, and the keys to lock after those values are applied. It then calls
     * createCardParams. A ShowRoomInitResp or PotentialInitResp takes its source values from the
     * response. Any other response takes them from its customer note message, or starts empty for
     * active expansion when there is none. initobj can be changed here: its activity list may gain
     * an entry.
     */
    public static InputListItemActivity.InputListItemActivityParams createCardAddparams(final CreateCardSource source,
            NewCardInitResp initobj, final Long eventID) {

        // 1.先初始化 首先是下拉列表数据 给下面的createCardParams传入这个Map对象
        Map<String, InputParamList> inputListParamDatas = new HashMap<String, InputParamList>();
        // Set in both branches below and used again in the active-expansion branch. For showroom
        // and potential forms it has a single entry; otherwise it has one entry per new-card first
        // source.
        InputParamList csl1inputparamList;
        // 传递的Map的key与针对的相应组件key对应
        // Con_Busi_Mod客户来源只有一个字段的内容

        InputParamList Conbusimoplist = new InputParamList();
        // The customer source dropdown holds exactly one option, built from the "code" and "name"
        // entries of the source-type map. Starting values later store the same code in the bundle,
        // so the locked field shows this option.
        Conbusimoplist.add(new InputParamListItem(initobj.getSourceType().get("code"), initobj
                .getSourceType().get("name")));
        inputListParamDatas.put("CON_BusiMod", Conbusimoplist);
        // 如果是展厅接待单 或者是 厂商分配单 一级来源是动态的
        if ((initobj instanceof ShowRoomInitResp) || (initobj instanceof PotentialInitResp)) {
            csl1inputparamList = new InputParamList();
            csl1inputparamList.add(new InputParamListItem(initobj.getCsl1().get("code"), initobj
                    .getCsl1().get("name")));
            inputListParamDatas.put("CON_BusiOneSource", csl1inputparamList);
            // 二级来源
            InputParamList co = InputListDataUtils.fromCustomerResources(FixCodeDaoNew
                    .queryCustomResourceByLevel("2"));
            inputListParamDatas.put("CON_BusiTowSource", co);
        } else { // 一级来源是新建卡的一级来源列表
            csl1inputparamList = new InputParamList();
            // Each map in getCsl1NewCard gives one option from its "code" and "name" entries. An
            // empty list leaves the first-source dropdown without options.
            for (Map<String, String> map : initobj.getCsl1NewCard()) {
                csl1inputparamList.add(new InputParamListItem(map.get("code"), map.get("name")));
            }
            inputListParamDatas.put("CON_BusiOneSource", csl1inputparamList);// 对新建卡单别下一级来源数据处理
        }

        List<ActivityVO> orilist = initobj.getActivityVOs();

        // Unfiltered activity list (both filters null) shared by the activityIdB and activityIdF
        // dropdowns. This object stays referenced from the map, so an activity appended to it
        // later in the potential branch also shows up in both dropdowns.
        InputParamList focusOnActivityList = InputListDataUtils.fromActivityFilteSeriesAndModel(orilist, null, null);// 关注活动和市场活动有区别
        inputListParamDatas.put("marketActivityF", focusOnActivityList);

        // 行业分类 一级列表的
        inputListParamDatas.put("IndustryOne", InputListDataUtils.fromIndustryModel(FixCodeDaoNew
                .queryIndustryClassificationByParentId(null)));
        // 各个输入项的初始值
        Bundle bundle = new Bundle();

        // Keys the init-data listener locks (setEditable(false)) after copying the bundle values
        // in. Values set from the response therefore cannot be changed by the user.
        Set<String> initialExistKeySet = new HashSet<String>();// 初始化后不可编辑的key

        // 在进入该界面的时候还 处理一些数据
        if (initobj instanceof ShowRoomInitResp) {
            AddShowRoomReceptionVO showroomVo = ((ShowRoomInitResp) initobj).getShowroomVo();

            // With no showroom record no starting values are set, but the first source is still
            // locked below. Its bundle value is then absent, so the field stays empty.
            if (showroomVo != null) {

                // 基本信息
                bundle.putString("LM_NAME", showroomVo.getCtm_name());// 姓名
                bundle.putString("LM_MOBILE_ONE", showroomVo.getCtm_tel());// 手机号
                bundle.putString("LM_WORK_TELEPHONE", showroomVo.getContactPhone());// 工作电话
                bundle.putString("CON_BusiMod", initobj.getSourceType().get("code"));// 客户来源

                bundle.putString("CON_BusiOneSource", initobj.getCsl1().get("code"));// 一级来源

                bundle.putString("LM_WORK_TELEPHONE", showroomVo.getContactPhone());// 工作电话
                // The arrival type decides the second source. Code 90061001 selects
                // 10000000000006; any other non-null value selects 10000000000007. The
                // market-activity and channel dropdowns are filtered by the chosen code. A null
                // arrival type leaves the second source unset, unfiltered and editable.
                if (showroomVo.getArrive_type() != null) {
                    if (90061001 == showroomVo.getArrive_type()) {
                        bundle.putString("CON_BusiTowSource", "10000000000006");
                        InputParamList marketActivity = InputListDataUtils.fromActivityListSecondFilter(
                                initobj.getActivityVOs(), "10000000000006");
                        inputListParamDatas.put("marketActivity", marketActivity);

                        InputParamList activity_reception = InputListDataUtils.fromChannelDefineLisVo(initobj
                                .getChannelDefineLisVos(), "10000000000006");
                        inputListParamDatas.put("activity_channel_define", activity_reception);
                    } else {
                        bundle.putString("CON_BusiTowSource", "10000000000007");

                        InputParamList marketActivity = InputListDataUtils.fromActivityListSecondFilter(
                                initobj.getActivityVOs(), "10000000000007");
                        inputListParamDatas.put("marketActivity", marketActivity);

                        InputParamList activity_reception = InputListDataUtils.fromChannelDefineLisVo(initobj
                                .getChannelDefineLisVos(), "10000000000007");
                        inputListParamDatas.put("activity_channel_define", activity_reception);
                    }
                    initialExistKeySet.add("CON_BusiTowSource");
                }
                bundle.putString("LM_DETAIL_APPERCEIVE", showroomVo.getMemo());
            }

            // Locked even when showroomVo is null, so a showroom form can never change its first
            // source.
            initialExistKeySet.add("CON_BusiOneSource");

        } else if (initobj instanceof PotentialInitResp) { // 潜客单别
            PotentialInitResp potentiobj = (PotentialInitResp) initobj;

            // The potential-customer record supplies contact, source and series/model values.
            // Without it only the leads-follow values further down are applied, and no source
            // field is locked.
            PotentialCustomerLeadsMVO potentialobj = potentiobj.getPotentialCustomerLeadsMVO();
            if (potentialobj != null) {
                if (potentialobj.getCtmType() != null)
                    bundle.putString("CTM_TYPE", StringUtils.valueOf(potentialobj.getCtmType()));// 客户类型
                bundle.putString("LM_NAME", potentialobj.getPotentialCtmName());// 姓名
                bundle.putString("LM_MOBILE_ONE", potentialobj.getMobile());// 手机号
                bundle.putString("LM_WORK_TELEPHONE", potentialobj.getContactPhone());// 工作电话

                bundle.putString("CON_BusiMod", initobj.getSourceType().get("code"));// 客户来源

                bundle.putString("CON_BusiOneSource", initobj.getCsl1().get("code"));// 一级来源
                // Second source comes from the record, and the channel list below is filtered by
                // that same code, so the channel options match the preset second source.
                bundle.putString("CON_BusiTowSource", StringUtils.valueOf(potentialobj.getSecondResourceCode()));// 二级来源

                bundle.putString("CTMI_SERIES", potentialobj.getSourceSeriesCode());
                bundle.putString("MODEL", potentialobj.getSourceModelCode());
                // 根据二级来源查询出渠道列表
                InputParamList reception = InputListDataUtils.fromChannelDefineLisVo(initobj.getChannelDefineLisVos(),
                        StringUtils.valueOf(potentialobj.getSecondResourceCode()));

                inputListParamDatas.put("activity_channel_define", reception);

                // 潜客跟进 默认 接触方式与接触活动 取决与 潜客是否有活动
                if (potentialobj.getActivityId() != null) {
                    String activityid = potentialobj.getActivityId().toString();
                    Long activityId = potentialobj.getActivityId();
                    bundle.putString("marketActivity", activityid);
                    bundle.putString("activityIdB", activityid);
                    initialExistKeySet.add("marketActivity");
                    initialExistKeySet.add("activityIdB");
                    // 接触方式
                    bundle.putString("FA_RECEPTION_WAY", "90161007");
                    initialExistKeySet.add("FA_RECEPTION_WAY");
                    // 市场活动如果在原有的中存在的话不进行重复添加 如果不存在的话 将活动直接添加到原有集合中
                    List<ActivityVO> allactivites = initobj.getActivityVOs();
                    // Checks whether the customer's activity id is already in the response's
                    // activity list. If not, an ActivityVO is built from the record and appended,
                    // so the preset activity has an option to match. The match compares Long
                    // values with equals, so ids match by value.
                    boolean flag = false;
                    if (allactivites != null) {
                        for (ActivityVO ava : allactivites) {
                            if (activityId.equals(ava.getId())) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        // 向集合中添加一个活动
                        List<ActivityVO> addlist = initobj.getActivityVOs();
                        if (addlist == null) {
                            initobj.setActivityVOs(new ArrayList<ActivityVO>());
                            addlist = initobj.getActivityVOs();
                        }
                        ActivityVO newactobj = new ActivityVO();
                        newactobj.setActivityName(potentialobj.getActivityName());
                        newactobj.setId(Long.valueOf(activityid));
                        newactobj.setSecondSource(potentialobj.getSecondResourceCode());
                        newactobj.setFirstSource(potentialobj.getFirstResourceCode());

                        addlist.add(newactobj);

                        // 同时加入关注活动列表
                        InputParamListItem newactobjadd = new InputParamListItem(activityid, potentialobj
                                .getActivityName(), StringUtils.valueOf(potentialobj.getSecondResourceCode()));
                        focusOnActivityList.add(newactobjadd);

                    }
                    // For this case marketActivity lists every activity in the (possibly extended)
                    // response list, with no source filter. This replaces any filtered list set
                    // earlier.
                    InputParamList focusOnActivity = InputListDataUtils.fromActivityList(initobj.getActivityVOs());
                    inputListParamDatas.put("marketActivity", focusOnActivity);

                }
                // Locked only when a potential record exists. Customer source, first source and
                // second source all come from the response and cannot be edited.
                initialExistKeySet.add("CON_BusiMod");
                initialExistKeySet.add("CON_BusiOneSource");
                initialExistKeySet.add("CON_BusiTowSource");

            }

            // Leads-follow data is applied whether or not a potential record exists. The three
            // region keys start the contact's province, city and district cascade.
            LeadsFollowVO leads = potentiobj.getLeadsFollowVO();
            if (leads != null) {
                bundle.putString("LM_FAMILY_ADDRESS", leads.getAddress());// 家庭地址
                bundle.putString("LM_DETAIL_APPERCEIVE", leads.getDetailFeeling());// 细节感知
                bundle.putString("LM_SEX", StringUtils.valueOf(leads.getGender()));// 性别
                bundle.putString("CTMI_WAY", StringUtils.valueOf(leads.getPurpose()));// 购车用途
                bundle.putString("LM_PROVINCE", StringUtils.valueOf(leads.getProvince())); // 省份
                bundle.putString("LM_REGION", StringUtils.valueOf(leads.getCity())); // 城市
                bundle.putString("LM_PREFECTURA", StringUtils.valueOf(leads.getCounty())); // 县区
            }
        } else {
            // 主动拓展
            CustomerNoteMessageVO notemessage = initobj.getCustomerNoteMessage(); // 没有则是主动拓展新建卡
            // No note message means a card started from scratch by active expansion. Only the
            // customer source is preset. The market activity list is filtered by every first
            // source the user can pick.
            if (notemessage == null) {
                // 客户来源
                bundle.putString("CON_BusiMod", initobj.getSourceType().get("code"));
                // 主动拓展一级来源对应的活动集合
                String[] list = new String[initobj.getCsl1NewCard().size()];

                for (int i = 0; i < initobj.getCsl1NewCard().size(); i++) {
                    list[i] = initobj.getCsl1NewCard().get(i).get("code");
                }

                List<ActivityVO> activiList = initobj.getActivityVOs();
                InputParamList focusOnActivity = InputListDataUtils.fromActivityListFirstFilter(activiList, list);
                inputListParamDatas.put("CON_BusiOneSource", csl1inputparamList);
                inputListParamDatas.put("marketActivity", focusOnActivity);

            } else {
                // 客户来源,一级来源,二级来源 由客户留言带入

                bundle.putString("CON_BusiMod", initobj.getSourceType().get("code"));// 客户来源

                // The note message supplies first source, second source, detail text, series, name
                // and mobile. None of these keys is added to initialExistKeySet here, so they stay
                // editable unless a later step locks them.
                bundle.putString("CON_BusiOneSource", StringUtils.valueOf(notemessage.getFirstSource()));// 一级来源

                bundle.putString("LM_DETAIL_APPERCEIVE", notemessage.getDetailPerception());// 细节感知

                bundle.putString("CON_BusiTowSource", StringUtils.valueOf(notemessage.getSecondSource()));// 二级来源

                // The second-source dropdown holds the children of the note's first source, so the
                // preset second source can be found among them.
                InputParamList modapparamlist = InputListDataUtils.fromCustomerResources(FixCodeDaoNew
                        .queryCustomResourceByParentId(StringUtils.valueOf(notemessage.getFirstSource())));

                inputListParamDatas.put("CON_BusiTowSource", modapparamlist);

                // 市场活动
                String channel_feed_activity = null;
                // If the note names an activity, its channel is looked up in the response's
                // activities. A match with a channel presets and locks the channel against the
                // full channel list. No channel, or no matching activity, gives a channel list
                // filtered by the note's second source.
                if (notemessage.getActivityId() != null) {
                    List<ActivityVO> activityList = initobj.getActivityVOs();
                    Long activityid = notemessage.getActivityId();
                    // A null activity list is replaced with an empty one, so the loop runs zero
                    // times and the lookup falls back to the filtered channel list.
                    for (ActivityVO vo : activityList != null ? activityList : new ArrayList<ActivityVO>()) {
                        if (activityid.equals(vo.getId())) {
                            channel_feed_activity = vo.getActivityChannelDefine();
                            break;
                        }
                    }
                    if (channel_feed_activity == null) { // 活动没有对应的渠道
                        InputParamList listparam = InputListDataUtils.fromChannelDefineLisVo(initobj
                                .getChannelDefineLisVos(), StringUtils.valueOf(notemessage.getSecondSource()));
                        inputListParamDatas.put("activity_channel_define", listparam);
                    } else {// 渠道跟随活动 不可编辑
                        InputParamList listparam = InputListDataUtils
                                .fromChannelDefineLisVo(initobj.getChannelDefineLisVos());
                        inputListParamDatas.put("activity_channel_define", listparam);
                        initialExistKeySet.add("activity_channel_define");
                        bundle.putString("activity_channel_define", channel_feed_activity);
                    }

                } else {

                    InputParamList listparam = InputListDataUtils.fromChannelDefineLisVo(initobj
                            .getChannelDefineLisVos(), StringUtils.valueOf(notemessage.getSecondSource()));
                    inputListParamDatas.put("activity_channel_define", listparam);
                }

                // Market activities are filtered by the note's second source. The activity id is
                // preset even when null, after passing through StringUtils.valueOf.
                InputParamList activtyparam = InputListDataUtils.fromActivityListSecondFilter(initobj.getActivityVOs(),
                        StringUtils.valueOf(notemessage.getSecondSource()));
                inputListParamDatas.put("marketActivity", activtyparam);

                bundle.putString("marketActivity", StringUtils.valueOf(notemessage.getActivityId()));

                bundle.putString("CTMI_SERIES", StringUtils.valueOf(notemessage.getCtmiSeries()));

                bundle.putString("LM_NAME", notemessage.getNoteMsgName());// 姓名
                bundle.putString("LM_MOBILE_ONE", notemessage.getNoteMsgPhone()); // 默认手机

            }

        }

        // The full item list has to exist before setCreateCardMode can reorder or filter it. That
        // is why the mode is applied afterwards, and only for active expansion.
        InputListItemActivity.InputListItemActivityParams inputParam = createCardParams(source, inputListParamDatas,
                initialExistKeySet, bundle, eventID, initobj);
        if (source == CreateCardSource.ZHUDONGTUOZHAN) {
            setCreateCardMode(inputParam);
        }
        return inputParam;
    }

    /**
     *
     * 描述 :设置主动拓展的新建客户流程
     *
     * @param inputParam
     */
    private static void setCreateCardMode(InputListItemActivity.InputListItemActivityParams inputParam) {

        // Reorders or filters the built items by the mode from norvoroData. Items of data type 11
        // are section titles. An item counts as required if it is marked required, cannot be
        // cleared, or is cust_intentName. REQUIRED_FIRST lists the required items by section
        // first, then the optional ones by section. REQUIRED_ONLY drops optional items. Any other
        // mode keeps the list unchanged.
        List<InputListItem> items = new ArrayList<InputListItem>();

        CreateCardMode mode = norvoroData.getCreateCardMode();

        Set<String> expectKeysSet2 = new HashSet<String>(); // 不按非必填处理的key
        // cust_intentName is not required and can be cleared, but it is kept with the required
        // items so the generated intent name stays visible in either mode.
        expectKeysSet2.add("cust_intentName"); // 意向名称

        switch (mode) {
            case REQUIRED_FIRST: {

                // items 中最后一条是否为标题
                boolean last_is_title = false;
                // back_is_title_items 中最后一条是否为标题
                boolean back_last_is_title = false;
                // 非必填项 放到必填项后面
                List<InputListItem> back_is_title_items = new ArrayList<InputListItem>();

                // Each title goes into both lists, and both flags are set. A title that follows
                // another title directly in the same list replaces it, so a section with no items
                // in that list loses its header. Trace: [T1, a(req), b(opt), T2, c(opt)] gives
                // items [T1,a,T2] and back [T1,b,T2,c]. The result is [T1,a,T2,T1,b,T2,c], and the
                // final T2 of the first list is kept.
                Iterator<InputListItem> listiter = inputParam.getInputListItems().iterator();

                while (listiter.hasNext()) {

                    InputListItem inputListItem = listiter.next();
                    if (inputListItem.getDataType() != 11) {// 非标题

                        // canClear false counts as required. Sales type, which is built with
                        // setCanClear(false), therefore stays among the required items in both
                        // modes.
                        if (inputListItem.isRequired() || !inputListItem.canClear
                                || expectKeysSet2.contains(inputListItem.getKey())) // 是必填的
                        {
                            last_is_title = false;
                            items.add(inputListItem);
                        } else // 非必填的 放入back集合
                        {
                            back_last_is_title = false;
                            back_is_title_items.add(inputListItem);
                        }

                    } else {

                        // 当前是一个新的组了。如果上一条也是标题,那就移除上一条标题
                        if (last_is_title) {

                            // Drops the previous title, whose section got no items in this list.
                            items.remove(items.size() - 1);
                        }
                        if (back_last_is_title) {
                            back_is_title_items.remove(back_is_title_items.size() - 1);
                        }

                        // 收集这条标题
                        items.add(inputListItem);
                        back_is_title_items.add(inputListItem);

                        last_is_title = true;
                        back_last_is_title = true;
                    }

                }

                // 将排除到后面的元素添加到集合中
                items.addAll(back_is_title_items);

                inputParam.setInputListItems(items);
                return;
            }
            // Same title rule as REQUIRED_FIRST, but optional items are discarded. Hidden required
            // items (WeChat, e-mail, media name and others) are kept, because visibility is not
            // checked here.
            case REQUIRED_ONLY: {
                boolean last_is_title = false;
                Iterator<InputListItem> listiter = inputParam.getInputListItems().iterator();

                while (listiter.hasNext()) {

                    InputListItem inputListItem = listiter.next();
                    if (inputListItem.getDataType() != 11) {// 非标题

                        // 只保留必填的
                        if (inputListItem.isRequired() || !inputListItem.canClear
                                || expectKeysSet2.contains(inputListItem.getKey())) {
                            last_is_title = false;
                            items.add(inputListItem);
                        }

                    } else {

                        // 当前是一个新的组了。如果上一条也是标题,那就移除上一条标题
                        if (last_is_title) {

                            items.remove(items.size() - 1);
                        }

                        // 收集这条标题
                        items.add(inputListItem);

                        last_is_title = true;
                    }

                }

                inputParam.setInputListItems(items);
                return;
            }
            default:
                // Any other mode copies the items unchanged into a new list that replaces the
                // original.
                items.addAll(inputParam.getInputListItems());
                break;
        }

        inputParam.setInputListItems(items);

    }

    /**
     * Builds the full form description from the prepared dropdown data and starting values. It
     * sets the title and back-press behaviour per source, adds every item in display order, marks
     * series-dependent and company items, and attaches the change, init-data and button listeners.
     * reception is passed through to the save handler as the reception id. newCardInitResp is
     * attached as the form's object so handlers can read it back.
     */
    public static InputListItemActivity.InputListItemActivityParams createCardParams(final CreateCardSource source,
            Map<String, InputParamList> inputListParamDatas, Set<String> initialExistKeySet, Bundle bundle,
            final Long reception, final NewCardInitResp newCardInitResp) {

        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

        // Default title, kept only when the source falls to the default case. Each named source
        // sets its own title below.
        params.setTitle("主动拓展新建卡");

        // Back press asks for confirmation, since leaving discards the input. Only the positive
        // button finishes the activity. Any other button leaves the dialog to close as it would by
        // default.
        InputListAdapter.OnButtonClickedListener onBackPressedListener = new InputListAdapter.OnButtonClickedListener() {

            @Override
            public void OnButtonClicked(InputListItem clickedItem, InputListViewHolder holder, final InputListAdapter adapter, final Context context) {
                Dialog dialog = DialogUtils.createConfirmDialog(context, "警告", "退出建卡页面将丢失当前输入数据,是否继续?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    ((InputListItemActivity) adapter.getContext()).finish();
                                    dialog.dismiss();
                                }
                            }
                        });
                dialog.show();
            }
        };
        switch (source) {
            case ZHANTING: {
                params.setTitle("展厅接待建卡");

                params.setOnBackPressedListener(onBackPressedListener);

                break;
            }
            case CHANGSHANG: {
                params.setTitle("厂商分配建卡");

                params.setOnBackPressedListener(onBackPressedListener);

                break;
            }
            case ZHUDONGTUOZHAN: {
                params.setTitle("主动拓展新建卡");
                // An active-expansion card started from a note message gets the plain discard
                // confirmation. One started from scratch offers to save a draft instead.
                CustomerNoteMessageVO notemessage = newCardInitResp.getCustomerNoteMessage();

                if (notemessage != null) {
                    params.setOnBackPressedListener(onBackPressedListener);
                } else {
                    // 返回时提示保存为草稿
                    params.setOnBackPressedListener(new InputListAdapter.OnButtonClickedListener() {
                        @Override
                        public void OnButtonClicked(final InputListItem clickedItem, final InputListViewHolder holder,
                                final InputListAdapter adapter2, final Context context) {
                            final InputListItemActivity activity = (InputListItemActivity) adapter2.getContext();

                            // Nothing edited: the activity finishes at once with no dialog and no
                            // draft.
                            if (!((InputListItemActivity) context).itemChanged) {
                                activity.finish();
                                return;
                            }

                            final InputDraftInfoModel draftinfo = activity.draftInfo;
                            AlertDialog.Builder b = new AlertDialog.Builder(activity);

                            final EditText ed1 = new EditText(activity);

                            String temp_save_name = "";
                            // The draft name starts as the open draft's title when there is one.
                            // Otherwise it is the first non-empty result of name, company name and
                            // mobile, in that order. If all are empty, the current time in
                            // yyyy-MM-dd HH:mm:ss is used.
                            if (draftinfo == null) {

                                InputListItem[] item_col = new InputListItem[3];
                                item_col[0] = adapter2.getInputListDataByKey("LM_NAME");
                                item_col[1] = adapter2.getInputListDataByKey("CTM_COMPANY_NAME");
                                item_col[2] = adapter2.getInputListDataByKey("LM_MOBILE_ONE");

                                for (InputListItem pre_item : item_col) {
                                    if (pre_item != null && !pre_item.isValueEmpty()) {
                                        temp_save_name = pre_item.getResultDesc();
                                        break;
                                    }
                                }

                            } else {
                                temp_save_name = draftinfo.getDraftTitle();
                            }

                            if (StringUtils.isEmpty(temp_save_name)) {
                                temp_save_name = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                                        .format(new java.util.Date());
                            }

                            ed1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            ed1.setText(temp_save_name);

                            // One listener serves all three buttons, told apart by which. Positive
                            // saves the draft in the background and then finishes. Negative only
                            // closes the dialog and stays on the form. Neutral closes without
                            // saving and finishes.
                            DialogInterface.OnClickListener tempname = new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case Dialog.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            // The title is read when the button is pressed, so
                                            // edits to the suggested name are kept.
                                            final String title = ed1.getText().toString();

                                            final Dialog pd = DialogUtils.createProgressDialog(context, "正在保存，请稍候...");
                                            pd.show();
                                            pd.setCancelable(false);
                                            // Draft writing runs off the UI thread, and the
                                            // progress dialog cannot be cancelled. The activity
                                            // finishes only after onPostExecute, so it stays open
                                            // until the write is done.
                                            new AsyncTask() {
                                                @Override
                                                protected Object doInBackground(Object... params) {
                                                    InputListAdapter adapter = adapter2;
                                                    // The brief joins the result text of every non-empty
                                                    // item, each with a space in front. For example,
                                                    // values A and B give " A B".
                                                    StringBuilder sb = new StringBuilder();
                                                    List<InputListItem> inputlist = adapter.getInputListDataList();
                                                    for (InputListItem ili : inputlist) {
                                                        if (ili != null) {
                                                            if (!ili.isValueEmpty()) {
                                                                sb.append(" ");
                                                                sb.append(ili.getResultDesc());
                                                            }
                                                        }
                                                    }
                                                    InputDraftInfoModel model = new InputDraftInfoModel();
                                                    model.setDraftBrief(sb.toString());
                                                    model.setDraftTitle(title);
                                                    model.setDraftUserName(norvoroData.getUsername());
                                                    // 如果原草稿存在且标题相同 先移除再添加
                                                    if (draftinfo != null && StringUtils.equals(draftinfo.getDraftTitle(), title))
                                                    {
                                                        InputDraftInfoDao.deleteByDraftId(draftinfo.getDraftId());
                                                        InputListDataDao.deleteByGroupId(draftinfo.getDraftId());
                                                    }

                                                    model.setDraftType(1L);
                                                    String datetiemdesc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                                            Locale.CHINA).format(new java.util.Date());

                                                    model.setDraftTimedesc(datetiemdesc);
                                                    // The draft record is written first, and the item
                                                    // rows are stored under model.getDraftId() read
                                                    // after that, so they are grouped under that draft's
                                                    // id.
                                                    InputDraftInfoDao.addDraftInfo(model);
                                                    InputListDataDao.saveInputListItemList(adapter.getInputListDataList(),
                                                            model.getDraftId());
                                                    return null;
                                                }

                                                @Override
                                                protected void onPostExecute(Object object) {
                                                    pd.dismiss();
                                                    activity.finish();
                                                }
                                            }.execute();

                                            break;
                                        case Dialog.BUTTON_NEGATIVE:
                                            dialog.dismiss();
                                            break;
                                        case Dialog.BUTTON_NEUTRAL:
                                            dialog.dismiss();
                                            activity.finish();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };

                            b.setPositiveButton("保存", tempname);
                            b.setNegativeButton("取消", tempname);
                            b.setNeutralButton("不保存", tempname);
                            b.setTitle("要保存成草稿吗?");
                            b.setMessage("请输入草稿名称");
                            b.setView(ed1);
                            b.create().show();

                        }
                    });
                }

                break;
            }
            default: {

                break;
            }
        }

        // The order of addItem calls is the display order, and setCreateCardMode walks the items
        // in this same order.
        List<InputListItem> inputListItems = new ArrayList<InputListItem>();
        addItem(new InputListItem("CTM_BASE_INFO_TITLE", "客户基本信息").setDataType(11),
                inputListItems);// 客户基本信息title

        // Sales type is preselected to 70271002 and cannot be cleared, which setCreateCardMode
        // also treats as required.
        addItem(new InputListItem(5, "SALES_TYPE", "销售类型").setJsonKey("cust_saleType")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(7027)))
                .setSelectedByKeys(new String[]{"70271002"}).setCanClear(false), inputListItems);

        // The first customer type is preselected. The init-data listener passes this item to
        // onCtmTypeChanged, which sets which section (company or more info) is visible at first.
        addItem(new InputListItem(5, "CTM_TYPE", "客户类型").setRequired(true).setJsonKey("cust_custType")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6026)))
                .setSelectedByPositions(0), inputListItems);

        // 主联系人基本信息
        addItem(
                new InputListItem("MAIN_LM_BASE_INFO_TITLE", "主联系人基本信息").setDataType(11),
                inputListItems);

        // The name is required and limited to 100 characters by LenthChecker. Checkers run only on
        // non-empty values at save time.
        addItem(new InputListItem(1, "LM_NAME", "姓名").setRequired(true).setJsonKey("cust_name")
                .add(new LenthChecker(100)), inputListItems); // 主联系人姓名(必输项)

        // 主联系人基本信息 性别
        addItem(new InputListItem(5, "LM_SEX", "性别").setJsonKey("cust_sex").setInputParamList(
                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(1006))), inputListItems);

        // 主联系人基本信息 年龄
        addItem(new InputListItem(5, "LM_AGE", "年龄").setJsonKey("cust_age").setInputParamList(
                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9009))), inputListItems);

        // 主联系人基本信息 生日
        addItem(new InputListItem(7, "LM_BIRTHDAY", "生日").setJsonKey("cust_birth"),
                inputListItems);

        // 主联系人基本信息 客户角色
        addItem(new InputListItem(5, "LM_ACTOR", "联系人角色").setJsonKey("cust_role").setInputParamList(
                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6007))).setRequired(true),
                inputListItems);

        // 主联系人基本信息 证件类型
        addItem(new InputListItem(5, "LM_CARD_TYPE", "证件类型").setJsonKey("cust_id_type").setInputParamList(
                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6011))), inputListItems);

        // 主联系人基本信息证件号码
        addItem(new InputListItem(1, "LM_CARD_NUM", "证件号码").setJsonKey("cust_id_val").add(new LenthChecker(30)),
                inputListItems);

        // 主联系人基本信息手机号码
        addItem(
                new InputListItem(1, "LM_MOBILE_ONE", "手机号码").setRequired(true).setJsonKey("cust_mobile")
                        .add(new LenthChecker(11)).add(new MobileChecker()), inputListItems);

        // 拨打手机按钮
        addItem(new InputListItem(13, "LSPKEY_CALL_MOBILE", "拨打手机").setRequired(true), inputListItems);

        // 主联系人基本信息 ： 省份
        InputListItem lmProvince = new InputListItem(5, "LM_PROVINCE", "省份(主联系人)").setJsonKey("cust_province")
                .setRequired(true);
        // Kept in a variable so its province dropdown can be filled after the list is built.
        addItem(lmProvince, inputListItems);

        // 主联系人基本信息 ： 城市
        addItem(
                new InputListItem(5, "LM_REGION", "城市(主联系人)").setJsonKey("cust_city").setRequired(true),
                inputListItems);

        // 主联系人基本信息 ： 县区
        addItem(new InputListItem(5, "LM_PREFECTURA", "区县(主联系人)").setJsonKey("cust_area"), inputListItems);

        // 主联系人基本信息工作电话
        addItem(new InputListItem(1, "LM_WORK_TELEPHONE", "工作电话").setJsonKey("cust_tel").add(new LenthChecker(15)).add(
                new NumberCheck()), inputListItems);

        // 行业分类 : 一级分类
        addItem(
                new InputListItem(5, "cust_industryTypeOne", "行业分类(F)(主联系人)")
                        .setRequired(true).setJsonKey("cust_industryTypeOne")
                        .setInputParamList(inputListParamDatas.get("IndustryOne")), inputListItems);

        // 行业分类 : 二级分类
        addItem(
                new InputListItem(5, "cust_industryTypeTwo", "行业分类(S)(主联系人)")
                        .setRequired(true).setJsonKey("cust_industryTypeTwo"), inputListItems);

        // 行业分类 : 三级分类
        addItem(
                new InputListItem(5, "cust_industryTypeThree", "行业分类(T)(主联系人)")
                        .setRequired(true).setJsonKey("cust_industryTypeThree"), inputListItems);

        // 主联系人基本信息部门
        addItem(new InputListItem(1, "LM_DEPARTMENT", "部门").setJsonKey("cust_dept").add(new LenthChecker(30)),
                inputListItems);

        // 主联系人基本信息家庭电话
        addItem(new InputListItem(1, "LM_FAMILY_TELEPHONE", "家庭电话").setJsonKey("cust_home_tel")
                .add(new LenthChecker(15)).add(new NumberCheck()), inputListItems);

        // 主联系人基本信息家庭地址
        addItem(
                new InputListItem(1, "LM_FAMILY_ADDRESS", "家庭地址").setJsonKey("cust_home_address")
                        .add(new LenthChecker(150)), inputListItems);

        // 主联系人基本信息是否婚姻
        addItem(
                new InputListItem(5, "LM_IS_MARRIAGE", "婚否").setJsonKey("cust_marray").setInputParamList(
                        InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(1119))),
                inputListItems);

        // 主联系人基本信息 客户喜欢沟通方式
        addItem(new InputListItem(5, "LM_ENJOY_TOUCH_TYPE", "喜欢的沟通方式").setJsonKey("cust_likeType")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6005)))
                .setRequired(true), inputListItems);

        // WeChat id starts hidden and is shown only while the preferred contact way is 60051006.
        // checkRequired skips hidden items, so its required flag applies only while it is visible.
        addItem(new InputListItem(1, "linkRemark", "微信号").add(new LenthChecker(25)).setJsonKey("cust_wx")
                .setVisiable(false).setRequired(true), inputListItems);

        // Same rule as WeChat for preferred contact way 60051004: shown, and so required, only
        // while that value is selected. Its text is cleared when it is hidden again.
        addItem(
                new InputListItem(1, "LM_EMAIL", "email(主联系人)").setJsonKey("cust_email")
                        .add(new EmailChecker()).add(new LenthChecker(100)).setVisiable(false).setRequired(true), inputListItems);

        // 主联系人基本信息 细节感知
        addItem(
                new InputListItem(2, "LM_DETAIL_APPERCEIVE", "细节感知").setJsonKey("cust_feel")
                        .add(new LenthChecker(20, 250)).setRequired(true), inputListItems);

        // 主联系人基本信息 END

        // 公司基本信息
        addItem(new InputListItem("COMPANY_BASE_INFO_TITLE", "公司基本信息").setDataType(11),
                inputListItems);

        // Required, but hidden until the customer type is 60261002. Since checkRequired ignores
        // hidden items, non-enterprise cards can be saved without it.
        addItem(
                new InputListItem(1, "CTM_COMPANY_NAME", "公司名称").setJsonKey("com_name").setRequired(true)
                        .add(new LenthChecker(100)), inputListItems);

        addItem(
                new InputListItem(1, "CTM_COMPANY_CODE", "公司代码").setJsonKey("com_code")
                        .add(new LenthChecker(20)).add(new NotChineseChecker()), inputListItems);

        addItem(new InputListItem(1, "CTM_COMPANY_TEL", "公司电话").setJsonKey("com_tel")
                .add(new LenthChecker(15)).add(new NumberCheck()), inputListItems);

        InputListItem companyProvince = new InputListItem(5, "CTM_COMPANY_PROVINCE", "省份(公司)").setJsonKey("com_province")
                .setRequired(true);
        // Kept in a variable, like lmProvince, for the province list filled later. City and
        // district lists are filled from the selected parent by OnRegionInputListItemChanged.
        addItem(companyProvince, inputListItems);
        addItem(
                new InputListItem(5, "CTM_COMPANY_REGION", "城市(公司)").setJsonKey("com_city")
                        .setRequired(true), inputListItems);

        addItem(new InputListItem(5, "CTM_COMPANY_PREFECTURA", "区县(公司)").setJsonKey("com_area"),
                inputListItems);

        addItem(new InputListItem(1, "CTM_COMPANY_ADDRESS", "公司地址").setJsonKey("com_address")
                .add(new LenthChecker(150)), inputListItems);

        // 公司网址
        addItem(
                new InputListItem(1, "CTM_COMPANY_WEB", "公司网址").setJsonKey("com_web").add(
                        new LenthChecker(100)), inputListItems);

        // 公司邮件
        addItem(new InputListItem(1, "CTM_COMPANY_EMAIL", "EMAIL(公司)").setJsonKey("com_email")
                .add(new EmailChecker()).add(new LenthChecker(25)), inputListItems);

        // 行业分类 : 一级分类
        addItem(
                new InputListItem(5, "com_industryTypeOne", "行业分类(F)(公司)")
                        .setRequired(true).setJsonKey("com_industryTypeOne")
                        .setInputParamList(inputListParamDatas.get("IndustryOne")), inputListItems);

        // 行业分类 : 二级分类
        addItem(
                new InputListItem(5, "com_industryTypeTwo", "行业分类(S)(公司)")
                        .setRequired(true).setJsonKey("com_industryTypeTwo"), inputListItems);

        // 行业分类 : 三级分类
        addItem(
                new InputListItem(5, "com_industryTypeThree", "行业分类(T)(公司)")
                        .setRequired(true).setJsonKey("com_industryTypeThree"), inputListItems);

        addItem(new InputListItem(5, "CTM_COMPANY_SIZE", "公司规模").setJsonKey("com_num").setInputParamList(
                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6014))), inputListItems);

        addItem(new InputListItem(5, "CTM_COMPANY_NATURE", "公司性质").setJsonKey("com_nature").setInputParamList(
                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6015))), inputListItems);

        addItem(
                new InputListItem(1, "CTM_COMPANY_MAIN_BUSINESS", "主营业务").setJsonKey("com_main").add(
                        new LenthChecker(25)), inputListItems);

        addItem(
                new InputListItem(1, "CTM_COMPANY_OPERA_COND", "经营状况").setJsonKey("com_status").add(
                        new LenthChecker(25)), inputListItems);

        addItem(
                new InputListItem(1, "CTM_COMPANY_TURNOVER", "营业额").setJsonKey("com_money")
                        .add(new NumberCheck()).add(new LenthChecker(25)), inputListItems);

        // 公司上级单位
        addItem(
                new InputListItem(1, "CTM_COMPANY_HIGHER_UNIT", "上级单位").setJsonKey("com_mother")
                        .add(new LenthChecker(25)), inputListItems);

        // 公司基本信息 END

        // 客户更多信息 BEGIN

        addItem(
                new InputListItem("LM_OTHER_INFO_TITLE", "客户更多信息").setDataType(11),
                inputListItems);

        // Multi-select item with an "other" free-text field stored under cust_interest_ot. The
        // second argument, 60091022, is passed through to fromFixCodeVo.
        addItem(
                new InputListItem(4, "LM_LOVE", "爱好").setJsonKey("cust_interest")
                        .setJsonOtherTextKey("cust_interest_ot").setOtherTextKey("LM_LOVEOTHER")
                        .setInputParamList(
                                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6009),
                                        60091022)).add(new LenthChecker(250)), inputListItems);

        // 客户更多信息 END

        // 渠道信息 BEGIN

        addItem(new InputListItem("WAY_INFO_TITLE", "渠道信息").setDataType(11), inputListItems);// 渠道信息title

        // Customer source shows the single option prepared by createCardAddparams and can never be
        // edited.
        addItem(
                new InputListItem(5, "CON_BusiMod", "客户来源").setJsonKey("cust_resource")
                        .setInputParamList(inputListParamDatas.get("CON_BusiMod")).setEditable(false).setRequired(true),
                inputListItems);

        // 一级来源
        addItem(new InputListItem(5, "CON_BusiOneSource", "一级来源").setJsonKey("cust_csl1").setInputParamList(
                inputListParamDatas.get("CON_BusiOneSource")).setRequired(true), inputListItems);

        // 二级来源
        addItem(new InputListItem(5, "CON_BusiTowSource", "二级来源").setJsonKey("cust_csl2").setInputParamList(
                inputListParamDatas.get("CON_BusiTowSource")).setRequired(true), inputListItems);

        // The channel dropdown is filled by source and activity changes in onBussinessModeChanged,
        // and may be locked when the chosen activity fixes a channel.
        InputListItem channel_item = new InputListItem(5, "activity_channel_define", "获取信息途径/定义")
                .setJsonKey("activity_channel_define").setInputParamList(inputListParamDatas.get("activity_channel_define"))
                .setRequired(true);

        addItem(channel_item, inputListItems);

        // 市场活动
        addItem(new InputListItem(5, "marketActivity", "市场活动").setJsonKey("cust_activity")
                .setInputParamList(inputListParamDatas.get("marketActivity")), inputListItems);

        // 推荐基盘客户姓名
        addItem(
                new InputListItem(1, "CTM_INTRODUCER_NAME", "推荐基盘客户姓名").add(new LenthChecker(150)).setJsonKey(
                        "cust_recom_name"), inputListItems);

        // 推荐基盘客户电话
        addItem(
                new InputListItem(1, "CTM_INTRODUCER_PHONE", "推荐基盘客户电话").add(
                        new LenthChecker(150)).setJsonKey("cust_recom_mobile"), inputListItems);

        // 客户获得信息途径
        addItem(new InputListItem(4, "CTM_GET_INFO_WAY", "客户获得信息途径").setJsonKey("cust_get_info")
                .setJsonOtherTextKey("cust_get_info_ot")
                .setInputParamList(
                        InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9031),
                                90311010)).setRequired(true).add(new LenthChecker(150)), inputListItems);

        // 媒体名称
        addItem(
                new InputListItem(1, "mediumName", "媒体名称").setVisiable(false).setRequired(true).add(
                        new LenthChecker(150)), inputListItems);

        addItem(
                new InputListItem(4, "CTM_IDENTIFICATION_REASON", "客户对品牌认同理由").setJsonKey(
                        "cust_cfm_resaon").setJsonOtherTextKey("cust_cfm_resaon_ot") // JSON中提交的值
                        .setOtherTextKey("CTM_IDENTIFICATION_REASONOTHER")
                        .setInputParamList(
                                InputListDataUtils.fromFixCodeVo(
                                        FixCodeDaoNew.getFixCodeByCodeType(9032), 90321005))
                        .add(new LenthChecker(150)), inputListItems);

        // 客户关注哪方面内容
        addItem(
                new InputListItem(4, "CTM_ATTENTION_CONTENT", "客户关注哪方面内容").setJsonKey("cust_foucs")
                        .setOtherTextKey("CTM_ATTENTION_CONTENTOTHER")
                        .setJsonOtherTextKey("cust_foucs_ot")
                        .setInputParamList(
                                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{
                                        90171007, 90171010, 90171011, 90171012, 90171013
                                }, 9017, 9018), 90181007)).add(new LenthChecker(150)),
                        inputListItems);

        // 客户平时上网了解汽车信息通常上哪些网站
        addItem(
                new InputListItem(4, "CTM_ATTENTION_NODE", "客户平时上网了解汽车信息通常上哪些网站")
                        .setJsonKey("cust_website").setOtherTextKey("CTM_ATTENTION_NODEOTHER").setJsonOtherTextKey("cust_website_ot")
                        .setInputParamList(
                                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6017),
                                        60171012)).add(new LenthChecker(150)), inputListItems);

        // 渠道信息 END

        // 意向 BEGIN

        addItem(new InputListItem("CTM_REQUIREMENT_TITLE", "意向").setDataType(11), inputListItems);

        // Purchase-use options come from a code range of type 6025 bounded by the two given codes.
        addItem(new InputListItem(5, "CTMI_WAY", "购车用途").setJsonKey("cust_use_type").setInputParamList(
                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeRange(6025, 60251029, 60251013)))
                .setRequired(true), inputListItems);

        // 意向级别
        addItem(
                new InputListItem(5, "CTM_CUSTOMER_LEVEL", "意向级别").setJsonKey("cust_level").setInputParamList(
                        InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000050L,
                                10000000000030L))).setSelectedByKeys(new String[]{"10000000000050"}).setRequired(true),
                inputListItems);

        // 意向车系 cust_vel_ser
        addItem(
                new InputListItem(5, "CTMI_SERIES", "意向车系").setJsonKey("cust_vel_ser").setInputParamList(
                        getParamByKey("CTMI_SERIES")).setRequired(true), inputListItems);

        // 车型 cust_vels
        addItem(new InputListItem(5, "MODEL", "车型").setJsonKey("cust_vels").setInputParamList(getParamByKey("MODEL"))
                .setRequired(true), inputListItems);

        // 车型年份
        addItem(
                new InputListItem(5, "MODEL_YEAR", "车型年份").setJsonKey("cust_years").setInputParamList(
                        getParamByKey("MODEL_YEAR")).setRequired(true), inputListItems);

        // 主配置包
        addItem(new InputListItem(5, "MAIN_CFG", "主配置包").setJsonKey("cust_mains").setInputParamList(
                getParamByKey("MAIN_CFG")).setRequired(true), inputListItems);

        // SVO特改包 cust_svos
        addItem(
                new InputListItem(5, "SVO_CFG", "SVO特改包").setJsonKey("cust_svos").setInputParamList(
                        getParamByKey("SVO_CFG")), inputListItems);

        // 选装包 cust_opts
        addItem(
                new InputListItem(5, "OPTIONAL", "选装包").setJsonKey("cust_opts").setJsonKey("cust_opts")
                        .setInputParamList(getParamByKey("OPTIONAL")), inputListItems);

        // 颜色 cust_colors
        addItem(
                new InputListItem(5, "COLOR", "颜色").setJsonKey("cust_colors").setInputParamList(
                        getParamByKey("COLOR")), inputListItems);

        // 座位 cust_sites
        addItem(
                new InputListItem(5, "SITE", "座位").setJsonKey("cust_sites").setInputParamList(
                        getParamByKey("SITE")), inputListItems);

        // 其他 cust_ot
        addItem(new InputListItem(1, "CTMI_REQUIREMENT", "其他").setJsonKey("cust_ot").add(
                new LenthChecker(250)), inputListItems);

        // 意向名称 （自动生成字段）
        addItem(new InputListItem(2, "cust_intentName", "意向名称").setJsonKey("cust_intentName").setEditable(
                false), inputListItems);

        // 检查物料 - 用于判断当前配置是否存在该物料
        addItem(new InputListItem(13, "LSPKEY_CHECK_MATTER", "检查物料").setRequired(true), inputListItems);
        // 意向数量 cust_intent_num
        addItem(
                new InputListItem(1, "CTMI_COUNT", "意向数量").setJsonKey("cust_intent_num").add(
                        new NumberCheck()).setText("1").add(new LenthChecker(6)), inputListItems);

        // 初次洽谈时间
        addItem(
                new InputListItem(7, "CTMI_FIRST_INCOME_DATE", "初次洽谈时间")
                        .setJsonKey("cust_first_intent_time").setRequired(true), inputListItems);

        // 购车预算 cust_money
        InputParamList ctmpricelist = InputListDataUtils.fromFixCodeVo(FixCodeDaoNew
                .getFixCodeByCodeType(6019));

        addItem(
                new InputListItem(5, "CTMI_PLAN_PRICE", "购车预算").setJsonKey("cust_money").setInputParamList(
                        ctmpricelist), inputListItems);

        // 适宜联系时间
        addItem(
                new InputListItem(7, "LM_BECOMINGLY_DATE", "适宜联系时间").setJsonKey("cust_can_contact_time"),
                inputListItems);

        // 预计购买时间 cust_buy_time
        addItem(
                new InputListItem(7, "CTM_PRE_DATE", "预计购买时间").setJsonKey("cust_buy_time"),
                inputListItems);

        // 采购方式 CTMI_BUY_WAY
        InputParamList buylist = InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9050));

        addItem(new InputListItem(5, "CTMI_BUY_WAY", "采购方式").setJsonKey("cust_buy_type").setRequired(true)
                .setInputParamList(buylist), inputListItems);

        // 关注竞品1 cust_bus_lnk_1 cust_bus_lnk_1_sers
        addItem(
                new InputListItem(6, "factoryList1,carList1", "关注竞品1").setJsonKey(
                        "cust_bus_lnk_1,cust_bus_lnk_1_sers").setJsonOtherTextKey("cust_bus_lnk_1_value")
                        .setOtherTextKey("factoryList1,carList1OTHER")
                        .setInputParamList(getParamByKey("factoryList1,carList1")).add(new LenthChecker(50)), inputListItems);

        addItem(
                new InputListItem(6, "factoryList2,carList2", "关注竞品2").setJsonKey(
                        "cust_bus_lnk_2,cust_bus_lnk_2_sers").setJsonOtherTextKey("cust_bus_lnk_2_value")
                        .setOtherTextKey("factoryList2,carList2OTHER")
                        .setInputParamList(getParamByKey("factoryList2,carList2")).add(new LenthChecker(50)), inputListItems);

        addItem(
                new InputListItem(6, "factoryList3,carList3", "关注竞品3").setJsonKey(
                        "cust_bus_lnk_3,cust_bus_lnk_3_sers").setJsonOtherTextKey("cust_bus_lnk_3_value")
                        .setOtherTextKey("factoryList3,carList3OTHER")
                        .setInputParamList(getParamByKey("factoryList3,carList3")).add(new LenthChecker(50)), inputListItems);

        // 新建卡单别跟进信息 BEGIN

        addItem(new InputListItem("LSPKEY_FIRST_TIME_FOLLOW_TITLE", "跟进结果").setDataType(11),
                inputListItems);

        // 实际跟进时间 cust_first_follow_time
        addItem(
                new InputListItem(7, "FA_DO_DATE", "实际跟进时间").setJsonKey("cust_first_follow_time")
                        .setCalendar(Calendar.getInstance()).setRequired(true), inputListItems);

        // 接触方式
        InputParamList FA_RECEPTION_WAYinputparamList = InputListDataUtils.fromFixCodeVo(FixCodeDaoNew
                .getFixCodeByCodeType(9016), 90161006);

        // cust_touch_type
        InputListItem FA_RECEPTION_WAYitem = new InputListItem(6, "FA_RECEPTION_WAY", "接触方式")
                .setJsonKey("cust_touch_type").setJsonOtherTextKey("cust_touch_type_ot")
                .setInputParamList(FA_RECEPTION_WAYinputparamList).setRequired(true).add(new LenthChecker(100));

        // Reception way 90161007 makes activityIdB visible, in both the init-data and change
        // listeners.
        addItem(FA_RECEPTION_WAYitem, inputListItems);

        // 接触活动 cust_touch_activity
        addItem(
                new InputListItem(5, "activityIdB", "接触活动").setInputParamList(
                        inputListParamDatas.get("marketActivityF")).setJsonKey("cust_touch_activity").setRequired(true)
                        .setVisiable(false), inputListItems);

        // 客户接触结果
        InputListItem facefa = new InputListItem(3, "faDo", "客户接触结果").setRequired(true)
                .setJsonKey("cust_touch_goal").setInputParamList(
                        InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(new int[]{
                                90191007, 90191006, 90191003, 90191004}, null, 9019)));

        // Added with inputListItems.add instead of addItem. The item ends up in the same list, in
        // this position.
        inputListItems.add(facefa);

        // 试乘试驾地点 选中试乘试驾时显示
        addItem(
                new InputListItem(5, "FA_TRYDRIVE_ADDRESS", "试乘试驾地点").setJsonKey("cust_try_drive")
                        .setInputParamList(
                                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew
                                        .getFixCodeByCodeType(6020))).setVisiable(false).setSelectedByKeys(
                                new String[]{"60201001"}).setRequired(true), inputListItems);

        // 接触内容
        addItem(
                new InputListItem(2, "FA_RESULT", "接触内容").setJsonKey("cust_touch_desc").setRequired(true)
                        .add(new LenthChecker(400)), inputListItems);

        // 下次跟进计划
        addItem(
                new InputListItem("LSPKEY_NEXT_TIME_CONTACT_PLAN", "下次跟进计划")
                        .setDataType(11), inputListItems);
        // 计划跟进时间 根据意向级别设置最大日期
        // cust_plan_time
        Calendar plancalendar = getNextMaxFollowCalendar(Calendar.getInstance(), "10000000000050");

        // Updated by onCtmLevelChanged whenever the level changes. checkPlanFollowDate enforces
        // the same upper limit at save time.
        addItem(new InputListItem(7, "FA_PLAN_DATEF", "计划跟进时间").setJsonKey("cust_plan_time").setCalendar(plancalendar)
                .setRequired(true), inputListItems);

        // 接触性质 cust_touch_nature
        InputListItem FA_PROPERTY_INPUT = new InputListItem(4, "FA_PROPERTYF", "接触性质").setJsonKey(
                "cust_touch_nature").setJsonOtherTextKey("cust_touch_nature_ot").setRequired(true)
                .setInputParamList(
                        InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9015),
                                90151005)).setRequired(true).add(new LenthChecker(100));

        addItem(FA_PROPERTY_INPUT, inputListItems);

        // 接触方式 FA_RECEPTION_WAYF
        InputParamList FA_RECEPTION_WAYFinputparamList = InputListDataUtils.fromFixCodeVo(
                FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{90161007}, 9016), 90161006);

        // Second reception-way field for the next plan. Its options exclude code 90161007 (the int
        // array argument), and 90161006 is passed as the extra argument as on the earlier
        // reception-way list.
        addItem(
                new InputListItem(6, "FA_RECEPTION_WAYF", "接触方式").setJsonKey("cust_touch_func")
                        .setJsonOtherTextKey("cust_touch_func_ot")
                        .setRequired(true).setInputParamList(FA_RECEPTION_WAYFinputparamList).setRequired(true).add(
                                new LenthChecker(100)), inputListItems);

        // 预计来店动作 cust_follow_goal
        addItem(
                new InputListItem(3, "FA_FORECASE_DOF", "预计来店动作").setJsonKey("cust_follow_goal")
                        .setInputParamList(
                                InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeRange(9019,
                                        90191006, 90191001))).setRequired(true), inputListItems);

        // 关注活动 cust_join_activity
        addItem(
                new InputListItem(5, "activityIdF", "市场活动").setInputParamList(
                        inputListParamDatas.get("marketActivityF")).setJsonKey("cust_join_activity").setVisiable(false)
                        .setRequired(true), inputListItems);

        // 接触理由 cust_follow_desc
        InputListItem MEMOItemInput = new InputListItem(2, "FA_REASONF", "接触理由").setJsonKey(
                "cust_follow_desc").add(new LenthChecker(1250));

        addItem(MEMOItemInput, inputListItems);

        // 新建卡单别跟进信息 END

        params.setSaveBtnTitle("建卡");// 设置按钮的名称

        // Series-dependent items get an empty param type at build time, before any series is
        // chosen. The series handler later replaces it with the series code.
        for (InputListItem item : inputListItems) {
            String key = item.getKey();

            if (clearOnSeriesChangedKey.contains(key)) {

                item.setInputParamType("");
            }
        }

        // Handlers read this back through adapter.getObj() and cast it to NewCardInitResp, so it
        // has to be the same response createCardAddparams prepared.
        params.setObj(newCardInitResp);

        params.setInputListItems(inputListItems);
        // 字段变化及保存按钮的回调
        params.setOnInputListItemChangedListener(generateOnItemChangeListener(reception, source));
        // 初始化省份列表

        companyProvince.setInputParamList(RegionDao.getAllProvinceInputParamList(App.getINSTANCE()));
        // Both province dropdowns load every province from RegionDao using the application
        // instance.
        lmProvince.setInputParamList(RegionDao.getAllProvinceInputParamList(App.getINSTANCE()));

        for (InputListItem item : inputListItems) {

            // Every company item starts hidden. The init-data listener's CTM_TYPE handling shows
            // them again for an enterprise customer.
            if (companyKeyList.contains(item.getKey())) {
                item.setVisiable(false);
            }
        }
        // Starting values and locks are applied per item through this listener; the matching keys
        // live in bundle and initialExistKeySet.
        params.setInitDataListener(generateInitDataListener(initialExistKeySet, bundle));

        // 按钮点击事件: 检查物料, 拨打手机
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem clickedItem, InputListViewHolder holder, InputListAdapter adapter, Context context) {
                // Check-matter collects package codes from the selected items. Colour, seat,
                // optional and SVO are read only when those items exist; main config, model, year
                // and series are read without a null check. Series or model unset stops with a
                // message before any request.
                if (clickedItem.key.equals("LSPKEY_CHECK_MATTER")) {
                    final CheckMatterParams params = new CheckMatterParams();
                    InputListItem color = adapter.getInputListDataByKey("COLOR");
                    if (color != null) {
                        params.setColorPkgCode(color.getOneSelectedKey());// 颜色
                    }
                    InputListItem site = adapter.getInputListDataByKey("SITE");
                    if (site != null) {
                        params.setSitePkgCode(site.getOneSelectedKey());// 座位
                    }

                    InputListItem optional = adapter.getInputListDataByKey("OPTIONAL");
                    if (optional != null) {
                        params.setOptionalPkgCode(optional.getOneSelectedKey()); // 选装包
                    }
                    InputListItem binbao = adapter.getInputListDataByKey("SVO_CFG");
                    if (binbao != null) {
                        params.setSvoCfgCode(binbao.getOneSelectedKey());// 特改包
                    }
                    params.setMainCfgPkgCode(adapter.getInputListDataByKey("MAIN_CFG").getOneSelectedKey());// 主配置包

                    params.setModelPkgCode(adapter.getInputListDataByKey("MODEL").getOneSelectedKey());// 车型
                    params.setModelYearPkgCode(adapter.getInputListDataByKey("MODEL_YEAR").getOneSelectedKey());// 车型年份
                    params.setSeriesCode(adapter.getInputListDataByKey("CTMI_SERIES").getOneSelectedKey());
                    if (params.getSeriesCode() == null || params.getModelPkgCode() == null) {
                        //车型车系
                        toast("检查物料出错:车型车系不能为空");
                        return;
                    }
                    // Result and failure both reach the user only as a toast; the form itself is
                    // not changed.
                    createCardAction.checkMatter(params, new CallBack<Boolean>() {
                        @Override
                        public void callback(Boolean exists) {
                            toast(exists ? "存在该物料" : "不存在该物料");
                        }

                        @Override
                        public void onFail(Throwable t, String msg) {
                            toast("检查物料出错:" + msg);
                        }
                    });

                } else if (clickedItem.key.equals("LSPKEY_CALL_MOBILE")) {
                    // 拨打主要联系人手机
                    InputListItem lm_mobile_tel = adapter.getInputListDataByKey("LM_MOBILE_ONE");
                    // Uses the text typed in the mobile field. A missing item returns silently,
                    // and empty text shows a message instead of dialling.
                    if (lm_mobile_tel == null) {
                        return;
                    }

                    String mobiletel = lm_mobile_tel.text;
                    if (StringUtils.isEmpty(mobiletel)) {
                        //拨打的号码为空
                        toast("手机号不能为空");
                        return;
                    }
                    PhoneUtils.callNum(context, mobiletel);
                }
            }
        });
        return params;
    }


    /**
     * 初始化数据时的回调
     *
     * @param initialExistKeySet 初始化后不可编辑的key
     * @param bundle             初始数据
     * @return
     */
    private static InputListAdapter.OnInputListItemChangedListener generateInitDataListener(
            final Set<String> initialExistKeySet, final Bundle bundle) {

        // Called once per item when the form is filled. Copies the bundle value into the item,
        // locks it if its key is in initialExistKeySet, then runs the item-specific logic:
        // customer type sets section visibility, series or model rebuilds the intent name,
        // reception way toggles activityIdB. Finally the main contact's region cascade runs on
        // every item; the company cascade is not run here.
        InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,
                                               Context context) {
                item.fromBundle(bundle);

                // The lock comes after fromBundle, so the value is set before editing is turned
                // off.
                if (initialExistKeySet.contains(item.getKey())) {
                    item.setEditable(false);
                }

                if (item.key.equals("CTM_TYPE")) {

                    List<InputListItem> orilist = adapter.getInputListDataList();

                    onCtmTypeChanged(item, orilist);

                } else if (item.key.equals("CTMI_SERIES") || item.key.equals("MODEL")) {

                    // Called for MODEL as well as CTMI_SERIES. Only CTMI_SERIES clears and
                    // refilters the dependent items; MODEL only rebuilds the intent name.
                    OnCtmiSeriesInputListItemChanged(adapter, item, clearOnSeriesChangedKey);

                } else if ("FA_RECEPTION_WAY".equals(item.key)) {
                    List<String> keys = item.getSelectedKeys();
                    InputListItem activityList = adapter.getInputListDataByKey("activityIdB");
                    activityList.setVisiable(keys.contains("90161007"));
                    adapter.notifyDataSetChanged();
                }

                // 针对城市以及县区列表
                OnRegionInputListItemChanged(adapter, item, lmReginKeys);

            }
        };

        return initDataListener;
    }

    /**
     * 字段变化及保存建卡的回调
     *
     * @param reception 接待单id
     * @param source    建卡来源
     * @return
     */
    private static InputListAdapter.OnInputListItemChangedListener generateOnItemChangeListener(final Long reception,
            final CreateCardSource source) {
        return new InputListAdapter.OnInputListItemChangedListener() {
            // changed turns true on any change other than save. lastLevel keeps the last level
            // other than 10000000000020, so it can be restored when the contact result stops
            // forcing that level.
            public boolean changed = false;
            // 最近一次选择的意向级别(不含"10000000000020")
            public String lastLevel = "10000000000050";

            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,
                    Context context) {
                // The save button arrives as a change event with key "btn_save". It goes straight
                // to validation and submission, without the field handlers and without setting
                // changed.
                if (item.key.equals("btn_save")) {
                    saveCreateCard(reception, adapter, context);
                    return;
                }
                changed = true;
                if (item.key.equals("CTM_TYPE")) {
                    onCtmTypeChanged(item, adapter.getInputListDataList());
                    adapter.notifyDataSetChanged();
                }
                // Every handler gets every changed item and checks the key itself, so the order
                // only matters where handlers touch the same items.
                onIndustryChanged(item, adapter);
                onCtmLevelChanged(item, adapter);
                OnRegionInputListItemChanged(adapter, item, companyReginKeys);
                OnRegionInputListItemChanged(adapter, item, lmReginKeys);
                OnCtmiSeriesInputListItemChanged(adapter, item, clearOnSeriesChangedKey);
                onBussinessModeChanged(adapter, item, source);
                OnMainLinkModeChange(adapter, item);
                onEnjoyTouchChange(adapter, item);
                onGetInfoWayChanged(adapter, item);
                onFaDoChanged(adapter, item);
                // The mobile title shows the number's location while the text is a valid mobile
                // number. The holder may be null when the change is fired from code, and errors
                // while setting the view text are ignored.
                if (item.getKey().equals("LM_MOBILE_ONE")) {
                    // 标题显示手机归属地
                    String mobile = item.getText();
                    if (MobileAreaDao.isMobileNumber(mobile)) {
                        String mobileLocation = MobileAreaDao.getIns().getMobileLocation(adapter.getContext(), mobile);
                        if (!StringUtils.equals(item.getTitle(), "手机 " + mobileLocation)) {
                            item.setTitle("手机 " + mobileLocation);
                            if (holder != null) {
                                try {
                                    holder.title.setText("手机 " + mobileLocation);
                                } catch (Exception ignored) {
                                    // 标题控件刷新失败时忽略
                                }
                            }
                        }
                    } else if (!StringUtils.equals(item.getTitle(), "手机")) {
                        item.setTitle("手机");
                        if (holder != null) {
                            try {
                                holder.title.setText("手机 ");
                            } catch (Exception ignored) {
                                // 标题控件刷新失败时忽略
                            }
                        }
                    }
                } else if ("FA_RECEPTION_WAY".equals(item.key)) {
                    // Same toggle as in the init-data listener: activityIdB is visible only while
                    // reception way 90161007 is selected.
                    List<String> keys = item.getSelectedKeys();
                    adapter.getInputListDataByKey("activityIdB").setVisiable(keys.contains("90161007"));
                    adapter.notifyDataSetChanged();
                } else if ("FA_FORECASE_DOF".equals(item.key)) {
                    // activityIdF is visible only while expected action 90191001 is selected. It
                    // is also required, so it counts for checkRequired only while visible.
                    List<String> keys = item.getSelectedKeys();
                    adapter.getInputListDataByKey("activityIdF").setVisiable(keys.contains("90191001"));
                    adapter.notifyDataSetChanged();
                }
            }

            /**
             * 行业分类三级联动
             */
            private void onIndustryChanged(InputListItem item, InputListAdapter adapter) {
                // Handles both cascades, contact and company. A change at level one reloads level
                // two and empties level three. A change at level two reloads level three.
                onIndustryChanged("cust_industryTypeOne", "cust_industryTypeTwo", "cust_industryTypeThree", item,
                        adapter);
                onIndustryChanged("cust_industryTypeTwo", "cust_industryTypeThree", null, item, adapter);
                onIndustryChanged("com_industryTypeOne", "com_industryTypeTwo", "com_industryTypeThree", item, adapter);
                onIndustryChanged("com_industryTypeTwo", "com_industryTypeThree", null, item, adapter);
            }

            private void onIndustryChanged(String parentKey, String childKey, String grandChildKey, InputListItem item,
                    InputListAdapter adapter) {
                // The selected key must be numeric, because it is parsed with Integer.valueOf. For
                // example, level-one key "12" loads the classifications with parent id 12 into the
                // child. An empty selection gives the child an empty list. The child's selection
                // is always cleared.
                if (item.getKey().equals(parentKey)) {
                    String selectedKey = item.getOneSelectedKey();
                    InputListItem child = adapter.getInputListDataByKey(childKey);
                    if (child != null) {
                        if (StringUtils.isNotEmpty(selectedKey)) {
                            child.setInputParamList(InputListDataUtils.fromIndustryModel(FixCodeDaoNew
                                    .queryIndustryClassificationByParentId(Integer.valueOf(selectedKey))));
                        } else {
                            child.setInputParamList(new InputParamList());
                        }
                        child.clearSelected();
                    }
                    if (grandChildKey != null) {
                        InputListItem grandChild = adapter.getInputListDataByKey(grandChildKey);
                        grandChild.clearSelected();
                        grandChild.setInputParamList(new InputParamList());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            /**
             * 意向级别改变时 更新计划跟进时间
             */
            private void onCtmLevelChanged(InputListItem item, InputListAdapter adapter) {
                // A level other than 10000000000020 is remembered in lastLevel. Any non-null level
                // resets FA_PLAN_DATEF to now plus that level's follow-up days. If the date cannot
                // be computed, the calendar is set to null.
                if ("CTM_CUSTOMER_LEVEL".equals(item.key)) {
                    String levelKey = item.getOneSelectedKey();
                    if (levelKey != null && !"10000000000020".equals(levelKey)) {
                        lastLevel = levelKey;
                    }
                    if (levelKey != null) {
                        Date date = getNextMaxFollowDate(Calendar.getInstance(), levelKey);
                        Calendar calendar = null;
                        if (date != null) {
                            calendar = Calendar.getInstance();
                            calendar.setTime(date);
                        }
                        adapter.getInputListDataByKey("FA_PLAN_DATEF").setCalendar(calendar);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            /**
             * 客户接触结果改变时 控制试乘试驾地点与意向级别
             */
            private void onFaDoChanged(InputListAdapter adapter, InputListItem item) {
                // Contact result 90191003 shows the try-drive place with its first option
                // selected; otherwise the place is cleared and hidden. Result 90191004 forces the
                // level to 10000000000020 alone and locks it. Without 90191004, the normal level
                // list and lastLevel come back when the current level differs from lastLevel.
                if (item.key.equals("faDo")) {
                    InputListItem tryDriveAddress = adapter.getInputListDataByKey("FA_TRYDRIVE_ADDRESS");
                    if (item.getSelectedKeys().contains("90191003")) {
                        tryDriveAddress.setSelectedByPositions(0);
                        tryDriveAddress.setVisiable(true);
                    } else {
                        tryDriveAddress.clearSelected();
                        tryDriveAddress.setVisiable(false);
                    }
                    InputListItem ctmLevel = adapter.getInputListDataByKey("CTM_CUSTOMER_LEVEL");
                    if (item.getSelectedKeys().contains("90191004")) {
                        if (!"10000000000020".equals(ctmLevel.getOneSelectedKey())) {
                            InputParamList levels = InputListDataUtils.fromCustomerLevels(FixCodeDaoNew
                                    .getCustomerLevelList(10000000000020L, 10000000000020L));
                            ctmLevel.clearSelected();
                            ctmLevel.setInputParamList(levels);
                            ctmLevel.setSelectedByPositions(0);
                            ctmLevel.setEditable(false);
                            ctmLevel.setInputParamType(null);
                            // The change listener is fired again for the level item, with null
                            // holder and context, so onCtmLevelChanged resets the plan date.
                            // Because the item is no longer faDo, this does not loop back here.
                            adapter.getInputListItemChangedListener()
                                    .OnInputListItemChanged(ctmLevel, adapter, null, null);
                        }
                    } else if (!lastLevel.equals(ctmLevel.getOneSelectedKey())) {
                        ctmLevel.setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew
                                .getCustomerLevelList(10000000000050L, 10000000000030L)));
                        ctmLevel.setSelectedByKeys(new String[]{lastLevel});
                        ctmLevel.setEditable(true);
                        adapter.getInputListItemChangedListener()
                                .OnInputListItemChanged(ctmLevel, adapter, null, null);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            /**
             * 校验并提交建卡
             */
            private void saveCreateCard(Long receptionId, InputListAdapter adapter, final Context context) {
                // Checks items in list order and stops at the first one that fails, showing its
                // message. Each item is serialised right after it passes. Then the two follow-date
                // checks run, the source-specific fields are added, the id number is checked, and
                // the reception id is added. Submission starts only after the user confirms.
                List<InputListItem> inputListDataList = adapter.getInputListDataList();
                NewCardInitResp initResp = (NewCardInitResp) adapter.getObj();
                final HashMap params = new HashMap();
                for (int i = 0; i < inputListDataList.size(); i++) {
                    InputListItem item = inputListDataList.get(i);
                    if (!checkRequired(context, item)) {
                        return;
                    }
                    if (!checkText(item)) {
                        return;
                    }
                    String key = item.getKey();
                    String jsonKey = item.getJsonKey();
                    // The first negotiation time is checked inside the loop, so an error here
                    // stops validation before later items are serialised.
                    if (StringUtils.equals(key, "CTMI_FIRST_INCOME_DATE") && !checkCtmiFirstIncomeDate(item)) {
                        return;
                    }
                    serilizeToJsonMap(params, item, key, jsonKey);
                }
                if (!checkFirstFollowTime(params)) {
                    return;
                }
                if (!checkPlanFollowDate(params)) {
                    return;
                }
                CreateCardSource cardSource;
                // The submitted source comes from the response's runtime type, not from the source
                // the form was opened with. A showroom card adds arrive time and type; a card from
                // a note message adds its id.
                if (initResp instanceof ShowRoomInitResp) {
                    cardSource = CreateCardSource.ZHANTING;
                    AddShowRoomReceptionVO showroomVo = ((ShowRoomInitResp) initResp).getShowroomVo();
                    if (showroomVo != null) {
                        params.put("arriveTime", showroomVo.getArrive_time());
                        params.put("arriveType", showroomVo.getArrive_type());
                    }
                } else if (initResp instanceof PotentialInitResp) {
                    cardSource = CreateCardSource.CHANGSHANG;
                } else {
                    cardSource = CreateCardSource.ZHUDONGTUOZHAN;
                    if (initResp.getCustomerNoteMessage() != null) {
                        params.put("noteMsgId", initResp.getCustomerNoteMessage().getId());
                    }
                }
                if (!checkIdNumber(params)) {
                    return;
                }
                params.put("reception", receptionId);
                final CreateCardSource createCardSource = cardSource;
                DialogUtils.createConfirmDialog(context, "提醒", "确认提交？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    final Dialog pd = DialogUtils.createProgressDialog(context, "正在提交，请稍候...");
                                    pd.setCancelable(false);
                                    pd.show();
                                    createCardAction.createCard(params, createCardSource, new CallBack<AppRespVo>() {
                                        @Override
                                        public void callback(AppRespVo vo) {
                                            pd.dismiss();
                                            if (vo.isSuccess()) {
                                                toast("建卡成功");
                                                // After a successful submit, any draft this form was
                                                // opened from is deleted. Deletion errors are
                                                // printed but do not stop the result and finish.
                                                try {
                                                    // 建卡成功后删除草稿
                                                    if (((InputListItemActivity) context).draftInfo != null) {
                                                        InputDraftInfoDao.deleteByDraftId(((InputListItemActivity) context).draftInfo
                                                                .getDraftId());
                                                        InputListDataDao.deleteByGroupId(((InputListItemActivity) context).draftInfo
                                                                .getDraftId());
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                ((Activity) context).setResult(Activity.RESULT_OK);
                                                ((Activity) context).finish();
                                            } else {
                                                toast(vo.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onFail(Throwable e, String s) {
                                            pd.dismiss();
                                            toast(s);
                                        }
                                    });
                                }
                            }
                        }).show();
            }

            // Reads the id value and id type as submitted. The check throws EditorCheckException
            // on failure, and its message is shown as a toast.
            private boolean checkIdNumber(HashMap<String, Object> map) {
                try {
                    EditorCheckUtils.checkIdNumber((String) map.get("cust_id_val"), (String) map.get("cust_id_type"));
                    return true;
                } catch (EditorCheckException e) {
                    toast(e.getMessage());
                    return false;
                }
            }

            /**
             * 计划跟进时间不能早于今天 且不能超过意向级别允许的日期
             */
            private boolean checkPlanFollowDate(HashMap<String, Object> map) {
                // The plan date is compared by calendar day with today; an earlier day fails. It
                // must also not exceed now plus the level's follow-up days. Example: a 7-day level
                // on the 1st allows up to the 8th, so the 9th fails. Unparseable text skips both
                // checks and passes.
                String planTime = (String) map.get("cust_plan_time");
                try {
                    Date date = DateFormatPattern.yyyyMMddFormat.parse(planTime);
                    Calendar now = Calendar.getInstance();
                    Calendar planCalendar = Calendar.getInstance();
                    planCalendar.setTime(date);
                    if (DateUtils.compareCalendarOnymd(planCalendar, now) < 0) {
                        toast("所填写的计划接触时间不能小于系统时间！");
                        return false;
                    }
                    String level = (String) map.get("cust_level");
                    try {
                        Date maxDate = getNextMaxFollowDate(now, level);
                        // The plan date is parsed at midnight, while the limit keeps the current
                        // time of day. A plan date on the last allowed day therefore passes.
                        if (date.getTime() > maxDate.getTime()) {
                            toast("根据客户的意向级别,系统允许的下次跟进日期为"
                                    + DateFormatPattern.formatyyyyMMdd(maxDate)
                                    + ",您的选择已超过此日期,请重新选择！");
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return true;
            }

            /**
             * 实际跟进时间不能晚于今天
             */
            private boolean checkFirstFollowTime(HashMap<String, Object> map) {
                // Fails only when the follow day is after today, compared by calendar day.
                // Unparseable text passes.
                String followTime = (String) map.get("cust_first_follow_time");
                try {
                    Date date = DateFormatPattern.yyyyMMddFormat.parse(followTime);
                    Calendar followCalendar = Calendar.getInstance();
                    followCalendar.setTime(date);
                    if (DateUtils.compareCalendarOnymd(followCalendar, Calendar.getInstance()) > 0) {
                        toast("所填写的实际跟进时间不能大于系统时间！");
                        return false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Empty values skip every checker. Otherwise checkers run in the order added, and the
            // first EditorCheckException is shown with the item title in front.
            private boolean checkText(InputListItem item) {
                List<InputEditorChecker> inputEditorCheckers = item.getInputEditorCheckers();
                if (inputEditorCheckers != null) {
                    try {
                        if (!item.isValueEmpty()) {
                            for (InputEditorChecker checker : inputEditorCheckers) {
                                checker.checkText(item.text);
                            }
                        }
                    } catch (EditorCheckException e) {
                        toast(item.getTitle() + ":" + e.getMessage());
                        return false;
                    }
                }
                return true;
            }

            // Hidden items always pass, even when marked required. This is what lets hidden
            // required fields such as company name, WeChat or media name stay empty.
            private boolean checkRequired(Context context, InputListItem item) {
                if (item.isRequired() && item.isValueEmpty() && item.isVisiable()) {
                    Toast.makeText(context, item.title + "不能为空", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            /**
             * 将输入项写入提交的参数 关注竞品的厂商与车型分别写入两个key
             */
            private void serilizeToJsonMap(HashMap<String, Object> map, InputListItem item, String key, String jsonKey) {
                // Ordinary items write themselves into the map only when not empty. A competitor
                // item with free text stores only that text under jsonOtherTextKey. Otherwise its
                // "factory,car" key is split across the two JSON keys: jsonKey
                // "cust_bus_lnk_1,cust_bus_lnk_1_sers" with selection "F,C" gives cust_bus_lnk_1=F
                // and cust_bus_lnk_1_sers=C.
                if (!"factoryList1,carList1".equals(key) && !"factoryList2,carList2".equals(key)
                        && !"factoryList3,carList3".equals(key)) {
                    if (!item.isValueEmpty()) {
                        item.toJsonMap(map);
                    }
                } else if (StringUtils.isNotEmpty(item.text)) {
                    map.put(item.jsonOtherTextKey, item.text);
                } else {
                    String selectedKey = item.getOneSelectedKey();
                    if (selectedKey != null) {
                        String[] jsonKeys = StringUtils.split(jsonKey, ",");
                        String[] selectedKeys = StringUtils.split(selectedKey, ",");
                        map.put(jsonKeys[0], selectedKeys[0]);
                        map.put(jsonKeys[1], selectedKeys[1]);
                    }
                }
            }

            // Compares the full timestamp with the current time, unlike the day-level follow
            // checks. Any moment after now fails, and an unset calendar passes.
            private boolean checkCtmiFirstIncomeDate(InputListItem item) {
                Calendar calendar = item.getCalendar();
                if (calendar != null && calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    toast("初次洽谈时间时间不能大于系统当前日期");
                    return false;
                }
                return true;
            }
        };
    }

    /**
     * Same limit as getNextMaxFollowDate, wrapped in a Calendar. Returns null whenever the date is
     * null.
     */
    private static Calendar getNextMaxFollowCalendar(Calendar inputcalendar, String ctmlevelid) {

        Date cur_next = getNextMaxFollowDate(inputcalendar, ctmlevelid);
        if (cur_next == null) {

            return null;
        }

        Calendar planfcalendar = Calendar.getInstance();
        planfcalendar.setTime(cur_next);

        return planfcalendar;
    }

    /**
     * 根据意向级别的跟进天数 计算允许的最大跟进日期
     */
    private static Date getNextMaxFollowDate(Calendar inputcalendar, String ctmlevelid) {

        // 排除没有的情况
        if (ctmlevelid == null) {

            return null;
        }

        Date cur_next = null;

        try {
            // Looks up the level by numeric id and adds its follow-up days in milliseconds to the
            // given time. The cast to long comes before the multiplication so it cannot overflow:
            // 30 days is 2,592,000,000 ms, above the int maximum of 2,147,483,647. Any exception,
            // such as a non-numeric id or a failed lookup, gives null.
            CustomerLevelVO customerLevelVO = FixCodeDaoNew.queryCtmLevelByCL_ID(Long.valueOf(ctmlevelid));

            long diffmill = (long) customerLevelVO.getClsDays() * 24 * 3600 * 1000;

            long timemillis = inputcalendar.getTimeInMillis();
            long curdatetime = timemillis + diffmill;
            cur_next = new java.util.Date(curdatetime);

        } catch (Exception e) {

            cur_next = null;
        }

        return cur_next;

    }

    /**
     * 根据用户选择的 客户类型 改变页面数据
     *
     * @param item      客户类型
     * @param orilist   ，所有的数据集
     */
    private static void onCtmTypeChanged(final InputListItem item, List<InputListItem> orilist) {

        // 根据客户类型不同,控制不同的视图显示与隐藏
        String selectitemkey = item.getOneSelectedKey();
        // No selection leaves the visibility unchanged. For code 60261002 the company items are
        // shown and the more-info items hidden and cleared. Any other code hides and clears the
        // company items, including calendars and the lower industry lists, and shows the more-info
        // items.
        if (selectitemkey != null) {
            if (selectitemkey.equals("60261002")) // 客户类型 为 企业客户
            {

                for (InputListItem iitem : orilist) {
                    String key = iitem.getKey();
                    if (companyKeyList.contains(key)) {
                        iitem.setVisiable(true);
                    } else if (lmKeyList.contains(key)) {
                        iitem.setVisiable(false);
                        iitem.clearSelected();
                        iitem.setText("");
                    }
                }
            } else {
                // 隐藏并清空公司相关的组件
                for (InputListItem iitem : orilist) {
                    String key = iitem.getKey();
                    if (companyKeyList.contains(key)) {
                        iitem.setVisiable(false);
                        iitem.clearSelected();
                        iitem.setText("");
                        iitem.setCalendar(null);
                        // 二三级行业分类的下拉列表清空
                        if (key.equals("com_industryTypeTwo") || key.equals("com_industryTypeThree")) {
                            iitem.setInputParamList(new InputParamList());
                        }
                    } else if (lmKeyList.contains(key)) {
                        iitem.setVisiable(true);
                    }
                }

            }

        }

    }

    /**
     * 获取信息的途径，跟随 选择项目触发事件
     *
     * @param adapter
     * @param item
     */
    private static void onGetInfoWayChanged(InputListAdapter adapter, InputListItem item) {

        // The media name is shown while information way 90311016 is selected. Otherwise it is
        // hidden and its text blanked, so a stale value is not kept.
        if (item.key.equals("CTM_GET_INFO_WAY")) {
            List<String> keys = item.getSelectedKeys();
            if (keys.contains("90311016")) {
                adapter.getInputListDataByKey("mediumName").setVisiable(true);

            } else {
                InputListItem oitem = adapter.getInputListDataByKey("mediumName");
                oitem.setVisiable(false);
                oitem.setText("");
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the non-empty selected texts in fixed order (series, model, year, main config,
     * optional, SVO, colour, seat) with '-', then adds "中国". Example: series S and model M only
     * give "S-M-中国"; nothing selected gives "中国".
     */
    private static String getCtmIntentFromMap(Map<String, String> ctmintentmap) {
        StringBuilder ctmintentsb = new StringBuilder();

        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "CTMI_SERIES");
        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "MODEL");
        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "MODEL_YEAR");
        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "MAIN_CFG");
        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "OPTIONAL");
        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "SVO_CFG");
        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "COLOR");
        appendCtmIntentToStringBuilder(ctmintentsb, ctmintentmap, "SITE");

        if (ctmintentsb.length() > 0) {
            ctmintentsb.append("-");
        }
        ctmintentsb.append("中国");

        return ctmintentsb.toString();
    }

    private static void appendCtmIntentToStringBuilder(StringBuilder ctmintentsb, Map<String, String> ctmintentmap,
                                                       String key) {

        String codevalue = ctmintentmap.get(key);
        if (StringUtils.isNotEmpty(codevalue)) {

            // A separator goes in only after existing text, so the result never starts with '-'.
            if (ctmintentsb.length() > 0) {
                ctmintentsb.append('-');
            }

            ctmintentsb.append(codevalue);
        }
    }

    private static void onEnjoyTouchChange(InputListAdapter adapter, InputListItem item) {
        if (item.getKey().equals("LM_ENJOY_TOUCH_TYPE")) {

            // 显示微信号
            String enjoyvalue = item.getOneSelectedKey();
            // Preferred contact way 60051006 shows WeChat, and 60051004 shows e-mail. Whichever is
            // not selected is hidden and its text blanked, so at most one of the two is visible.
            if (StringUtils.equals(enjoyvalue, "60051006")) {
                InputListItem wx = adapter.getInputListDataByKey("linkRemark");

                wx.setVisiable(true);
            } else {
                InputListItem wx = adapter.getInputListDataByKey("linkRemark");
                wx.setVisiable(false);
                wx.setText("");
            }

            // 显示邮箱
            if (StringUtils.equals(enjoyvalue, "60051004")) {
                InputListItem email = adapter.getInputListDataByKey("LM_EMAIL");
                email.setVisiable(true);

            } else {
                InputListItem email = adapter.getInputListDataByKey("LM_EMAIL");
                email.setVisiable(false);
                email.setText("");
            }

            adapter.notifyDataSetChanged();

        }

    }

    private static void OnMainLinkModeChange(InputListAdapter adapter, InputListItem item) {

        // An empty main-contact choice is rejected: key "3" is selected again and the mobile made
        // required. Otherwise all three numbers become optional, then 1 makes the work phone
        // required, 2 the home phone and 3 the mobile. Other values leave all three optional.
        if (item.key.equals("linkModeInfo")) {

            InputListItem lmInputItem = adapter.getInputListDataByKey("LM_MOBILE_ONE");
            InputListItem lmwork = adapter.getInputListDataByKey("LM_WORK_TELEPHONE");
            InputListItem lmfamily = adapter.getInputListDataByKey("LM_FAMILY_TELEPHONE");

            if (StringUtils.isEmpty(item.getOneSelectedKey())) {
                Toast.makeText(adapter.getContext(), "必须选择一个主要联系方式", Toast.LENGTH_LONG).show();
                // 本身没有选择 那就选择手机
                item.setSelectedByKeys(new String[]{"3"});
                lmInputItem.setRequired(true);
                lmwork.setRequired(false);
                lmfamily.setRequired(false);

            } else {
                lmInputItem.setRequired(false);
                lmwork.setRequired(false);
                lmfamily.setRequired(false);

                switch (Integer.valueOf(item.getOneSelectedKey())) {
                    case 1:
                        // 工作电话必选
                        lmwork.setRequired(true);
                        break;
                    case 2:
                        // 家庭电话必选
                        lmfamily.setRequired(true);
                        break;
                    case 3:
                        // 手机必选
                        lmInputItem.setRequired(true);
                        break;
                    default:
                        break;
                }

            }

            adapter.notifyDataSetChanged();
        }
    }

    private static void onBussinessModeChanged(final InputListAdapter adapter, InputListItem item,
                                               CreateCardSource source) {

        // Changes to first and second source cascade only for active expansion. A market-activity
        // change applies to every source.
        final boolean iszhudongtuozhan = CreateCardSource.ZHUDONGTUOZHAN.equals(source);

        // A new first source clears the second source and channel and unlocks the channel. If the
        // market-activity item exists, the second-source list becomes that source's children and
        // activities are filtered by it; an emptied first source leaves both lists empty.
        if (item.key.equals("CON_BusiOneSource") && iszhudongtuozhan) {

            NewCardInitResp newCardInitResp = (NewCardInitResp) adapter.getObj();

            // 找到二级来源组件,进行动态显示不同的来源
            InputListItem conbussitwolev = adapter.getInputListDataByKey("CON_BusiTowSource");

            InputListItem activity_channel_define_Item = adapter.getInputListDataByKey("activity_channel_define");

            InputListItem marketActivity = adapter.getInputListDataByKey("marketActivity");

            conbussitwolev.clearSelected();
            activity_channel_define_Item.clearSelected(); // 意向渠道
            activity_channel_define_Item.setInputParamList(new InputParamList());
            activity_channel_define_Item.setEditable(true);
            if (marketActivity != null) {

                marketActivity.clearSelected();

                if (item.isValueEmpty()) {
                    conbussitwolev.setInputParamList(new InputParamList());

                    marketActivity.setInputParamList(new InputParamList());
                } else {
                    InputParamList customResources = InputListDataUtils.fromCustomerResources(FixCodeDaoNew
                            .queryCustomResourceByParentId(item.getOneSelectedKey()));

                    InputParamList marketactivity = InputListDataUtils.fromActivityListFirstFilter(newCardInitResp
                            .getActivityVOs(), item.getOneSelectedKey());
                    conbussitwolev.setInputParamList(customResources);

                    marketActivity.setInputParamList(marketactivity);
                }

            }

            adapter.notifyDataSetChanged();// 同步到页面

        }

        else if (item.key.equals("CON_BusiTowSource") && iszhudongtuozhan) {

            NewCardInitResp newCardInitResp = (NewCardInitResp) adapter.getObj();

            InputListItem activity_channel_define_Item = adapter.getInputListDataByKey("activity_channel_define");
            InputListItem marketActivity = adapter.getInputListDataByKey("marketActivity");

            // A second-source change unlocks the channel and clears it along with the market
            // activity. An empty second source gives no channel options and all activities.
            // Otherwise both lists are filtered by the chosen second source.
            activity_channel_define_Item.setEditable(true);

            if (marketActivity != null) {
                if (item.isValueEmpty()) {

                    activity_channel_define_Item.clearSelected();
                    activity_channel_define_Item.setInputParamList(new InputParamList());

                    // 市场活动
                    marketActivity.clearSelected();

                    InputParamList allActiviParamitem = InputListDataUtils.fromActivityList(newCardInitResp
                            .getActivityVOs());

                    marketActivity.setInputParamList(allActiviParamitem);
                } else {
                    activity_channel_define_Item.clearSelected();
                    // 按二级来源过滤出的渠道
                    activity_channel_define_Item.setInputParamList(InputListDataUtils.fromChannelDefineLisVo(
                            newCardInitResp.getChannelDefineLisVos(), item.getOneSelectedKey()));

                    // 按二级来源过滤出的市场活动
                    marketActivity.clearSelected();
                    marketActivity.setInputParamList(InputListDataUtils.fromActivityListSecondFilter(newCardInitResp
                            .getActivityVOs(), item.getOneSelectedKey()));

                }
            }

            adapter.notifyDataSetChanged();
        } else if (item.key.equals("marketActivity")) {
            NewCardInitResp newCardInitResp = (NewCardInitResp) adapter.getObj();

            InputListItem conbussitwolev = adapter.getInputListDataByKey("CON_BusiTowSource");
            InputListItem activity_channel_define_Item = adapter.getInputListDataByKey("activity_channel_define");
            InputListItem conbussionelev = adapter.getInputListDataByKey("CON_BusiOneSource"); // 一级来源

            // The selected option's attached object is taken as the ActivityVO. A selected
            // activity sets the first source and a second-source list, then selects the activity's
            // second source. In active expansion that list comes from the second source's id;
            // otherwise it holds the children of the first source.
            InputParamListItem conbussoneinoput = item.getOneSelectedParamItem();

            ActivityVO activity;
            if (conbussoneinoput == null) {
                activity = null;
            } else {
                activity = (ActivityVO) conbussoneinoput.getObj();
            }

            if (activity != null) {

                // 按活动选中一级来源
                conbussionelev.clearSelected();
                conbussionelev.setSelectedByKeys(new String[]{StringUtils.valueOf(activity.getFirstSource())});
                // 改变二级来源的下拉列表数据
                InputParamList conbussecondlevl;
                if (iszhudongtuozhan) {
                    conbussecondlevl = InputListDataUtils.fromCustomerResources(FixCodeDaoNew
                            .queryCustomResourceById(StringUtils.valueOf(activity.getSecondSource())));
                } else {
                    conbussecondlevl = InputListDataUtils.fromCustomerResources(FixCodeDaoNew
                            .queryCustomResourceByParentId(StringUtils.valueOf(activity.getFirstSource())));
                }

                conbussitwolev.setInputParamList(conbussecondlevl);

                conbussitwolev.clearSelected();
                conbussitwolev.setSelectedByKeys(new String[]{StringUtils.valueOf(activity.getSecondSource())}); // 再选择一次

                String activityChannelDefine = activity.getActivityChannelDefine();
                // An activity with a channel selects it from the full channel list and locks it.
                // If that key is not in the list, the selection stays empty, the field unlocks,
                // and the list is filtered by the activity's second source.
                if (activityChannelDefine != null) {
                    // 活动带有渠道 选中该渠道

                    activity_channel_define_Item.clearSelected();

                    InputParamList params = InputListDataUtils.fromChannelDefineLisVo(
                            newCardInitResp.getChannelDefineLisVos());
                    activity_channel_define_Item.setInputParamList(params);

                    activity_channel_define_Item.setSelectedByKeys(new String[]{activityChannelDefine});

                    if (activity_channel_define_Item.isValueEmpty()) {
                        activity_channel_define_Item.setEditable(true);

                        params = InputListDataUtils.fromChannelDefineLisVo(newCardInitResp.getChannelDefineLisVos(),
                                StringUtils.valueOf(activity.getSecondSource()));

                        activity_channel_define_Item.setInputParamList(params);

                    } else {
                        activity_channel_define_Item.setEditable(false);

                    }

                } else {
                    activity_channel_define_Item.clearSelected();

                    activity_channel_define_Item.setEditable(true);
                    // With no fixed channel, the channel list is filtered by the activity's second
                    // source only when a second source ended up selected; otherwise it is empty.
                    if (conbussitwolev.isValueEmpty()) // 如果二级来源没有选中
                    {
                        activity_channel_define_Item.setInputParamList(new InputParamList());

                    } else {

                        InputParamList cach_define = InputListDataUtils.fromChannelDefineLisVo(newCardInitResp
                                .getChannelDefineLisVos(), StringUtils.valueOf(activity.getSecondSource()));
                        activity_channel_define_Item.setInputParamList(cach_define);
                    }
                }
            } else {
                // 用户清除了市场活动 恢复到初始状态
                activity_channel_define_Item.setEditable(true);
                conbussionelev.clearSelected(); // 清空一级来源
                conbussitwolev.clearSelected(); // 清空二级来源
                activity_channel_define_Item.clearSelected();

                conbussitwolev.setInputParamList(new InputParamList());
                activity_channel_define_Item.setInputParamList(new InputParamList());
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 车系选择项改变事件，用于刷新意向名称
     *
     * @param adapter
     * @param item
     * @param clearOnSeriesChangedKey 车系改变时需要清除的字段
     */
    private static void OnCtmiSeriesInputListItemChanged(InputListAdapter adapter, InputListItem item, Set<String> clearOnSeriesChangedKey) {

        // Any change to an intent-name key rebuilds cust_intentName. A series change also clears
        // each series-dependent item and sets its param type to the trimmed series code, or ""
        // when cleared, before the name is rebuilt from the now-empty selections.
        if (ctmiNameKeys.contains(item.key)) {
            if (item.key.equals("CTMI_SERIES")) {
                List<InputListItem> orilist = adapter.getInputListDataList();
                String filtercode = StringUtils.trimToEmpty(item.getOneSelectedKey());

                for (InputListItem iitem : orilist) {
                    String key = iitem.getKey();
                    if (clearOnSeriesChangedKey.contains(key)) {
                        iitem.clearSelected();
                        iitem.setText(null);

                        iitem.setInputParamType(filtercode);

                    }
                }
            }

            Map<String, String> ctmintentmap = new HashMap<String, String>();
            for (String key : ctmiNameKeys) {
                // Items missing from the form are skipped. Their keys then have no map entry, and
                // appendCtmIntentToStringBuilder treats that the same as an empty text.
                if (adapter.getInputListDataByKey(key) != null) {
                    ctmintentmap.put(key, adapter.getInputListDataByKey(key).getOneSelectedText());
                }
            }
            String ctmintent = getCtmIntentFromMap(ctmintentmap);
            adapter.getInputListDataByKey("cust_intentName").setText(ctmintent);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 提供新建卡 主联系人行政区域联动，与公司 行政区域联动，统一处理
     *
     * @param adapter
     * @param item
     * @param keys
     */
    private static void OnRegionInputListItemChanged(InputListAdapter adapter, InputListItem item, InputListDataKeysOfRegion keys) {
        // 省份->市->区县，同步联动
        if (item.key.equals(keys.provinceKey)) {

            // A selected province loads its cities into the city item and clears the city
            // selection. The district item loses both its options and selection. A cleared
            // province (null key) leaves the city and district as they were.
            String selected_pring_key = item.getOneSelectedKey();

            if (selected_pring_key != null) {

                InputListItem city = adapter.getInputListDataByKey(keys.reginKey);
                InputListItem region = adapter.getInputListDataByKey(keys.prefecturaKey);

                InputParamList cityinputParamList = RegionDao.getRegionInputParamListByParentId(selected_pring_key);

                city.setInputParamList(cityinputParamList);
                city.clearSelected();

                if (region != null) {

                    region.clearInputParamList();
                    region.clearSelected();
                }
                adapter.notifyDataSetChanged();

            }

        } else if (item.key.equals(keys.reginKey)) {

            // A selected city loads its districts and clears the district selection. The district
            // item is checked for null before use; the city item in the province branch is not.
            String selected_city_key = item.getOneSelectedKey();
            if (selected_city_key != null) {
                InputListItem region = adapter.getInputListDataByKey(keys.prefecturaKey);
                InputParamList cityinputParamList = RegionDao.getRegionInputParamListByParentId(selected_city_key);

                if (region != null) {

                    region.setInputParamList(cityinputParamList);
                    region.clearSelected();
                }

                adapter.notifyDataSetChanged();

            }

        }
    }

}

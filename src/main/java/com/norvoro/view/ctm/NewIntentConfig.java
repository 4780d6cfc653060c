/*
 * Builds the "add intention" form, with its follow-up result and next follow-up plan sections, and
 * holds the listeners that keep its fields consistent and submit it. generateParams assembles the
 * three item sections into an InputListItemActivity parameter object. It attaches a change
 * listener, a button listener and a back-press confirmation. The change listener dispatches on the
 * changed item's key: it shows or hides dependent items, swaps customer-level choices, clamps
 * dates and, for the save key, serializes, reshapes and sends the form. Two static key sets decide
 * which intent items a series change resets and which selected texts make up the read-only
 * intention name.
 */
package com.norvoro.view.ctm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.data.LeadsOpporCustActivityVO;
import com.norvoro.model.data.PotentialOpportunity;
import com.norvoro.model.request.CheckMatterParams;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.NewIntentInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.utils.EditorCheckUtils;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.time.DateUtils;

public class NewIntentConfig extends BaseConfig {
    /**
     * Keys of the intent items that lose their selection and take the new series code as input
     * param type when CTMI_SERIES changes. CTMI_SERIES itself is not in the set, so choosing a
     * series never clears the series.
     */
    private static Set<String> requireMentSet = new HashSet<>();
    /**
     * Keys whose change rebuilds the ctmiName text. Each key must name an item created in
     * generateIntentList, because onCtmiSeriesChanged dereferences the map lookup without a null
     * check.
     */
    private static Set<String> ctmiNameKeys = new HashSet<>();
    
    static {
        // Filled once at class load. Both init methods add to sets, so a repeated call leaves the
        // contents unchanged.
        initCtmiNameKeys();
        initRequireMentSet();
    }
    private static void initRequireMentSet(){
        requireMentSet.add("MODEL");
        requireMentSet.add("MODEL_YEAR");
        requireMentSet.add("MAIN_CFG");
        requireMentSet.add("COLOR");
        requireMentSet.add("SITE");
        requireMentSet.add("OPTIONAL");
        requireMentSet.add("SVO_CFG");
    }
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
     * The returned params carry the items in section order: intent, follow result, next plan.
     * initResp supplies the initial level, the customer id, the opportunity and the activity
     * lists. source and leadsId are only captured for the save request.
     */
    public static InputListItemActivity.InputListItemActivityParams generateParams(final NewIntentInitResp initResp,
            final String source, final Long leadsId) {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        params.setTitle("新增意向");
        ArrayList<InputListItem> inputList = new ArrayList<>();
        params.setInputListItems(inputList);
        generateIntentList(inputList, initResp);
        generateFollowResultList(inputList, initResp);
        generateNextFollowPlanList(inputList, initResp);
        // The change listener closes over initResp, source and leadsId. Its lastClId starts from
        // initResp.getClId().
        params.setOnInputListItemChangedListener(generateChangedListener(initResp, source, leadsId));
        params.setOnButtonClickedListener(generateButtonListener(initResp));
        // Only the positive button finishes the activity, so any other choice keeps the unsaved
        // form open. The cast requires the adapter's context to be an Activity.
        params.setOnBackPressedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem this_InputListItem,
                    InputListViewHolder inputListViewHolder, final InputListAdapter adapter,
                    Context context) {
                DialogUtils.createConfirmDialog(adapter.getContext(), "提示", "确定退出?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE)
                                    ((Activity) adapter.getContext()).finish();
                            }
                        }).show();
            }
        });
        return params;
    }

    /**
     * The listeners look items up by the keys given here, so renaming a key means changing the
     * matching string in the listener methods as well.
     */
    public static void generateIntentList(List<InputListItem> inputList,
            NewIntentInitResp initResp) {
        addItem(new InputListItem(11, "", "意向基本信息").setRequired(true), inputList);
        addItem(new InputListItem(5, "CTMI_WAY", "购车用途")
                .setJsonKey("intentionVO.ctmiWay")
                .setInputParamList(
                        InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6025)))
                .setRequired(true), inputList);
        // The level list and its first selection come from the same bounds that
        // onResultFaDoChanged restores when the refusal code is deselected. A change to these
        // bounds needs the same change there.
        addItem((new InputListItem(5, "CTM_CUSTOMER_LEVEL", "意向级别"))
                .setJsonKey("intentionVO.clId")
                .setInputParamList(
                        InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000050L, 10000000000030L)))
                .setSelectedByKeys(StringUtils.valueOf(initResp.getClId()))
                .setRequired(true)
                , inputList);
        
        // Choosing a series runs onCtmiSeriesChanged, which clears MODEL through SITE and sets
        // their input param type from "-999999" to the chosen series code.
        addItem(new InputListItem(5, "CTMI_SERIES", "意向车系")
                .setJsonKey("intentionVO.seriesCode")
                .setInputParamList(
                        getParamByKey("CTMI_SERIES"))
                .setRequired(true)
                , inputList);
        
        addItem(new InputListItem(5, "MODEL", "意向车型")
                .setInputParamType("-999999")
                .setJsonKey("intentionVO.modelPkgCode")
                .setInputParamList(getParamByKey("MODEL"))
                .setRequired(true)
                , inputList);
        
        addItem(new InputListItem(5, "MODEL_YEAR", "车型年份")
                .setInputParamType("-999999")
                .setJsonKey("intentionVO.modelYearPkgCode")
                .setInputParamList(getParamByKey("MODEL_YEAR"))
                .setRequired(true)
                , inputList);
        
        addItem(new InputListItem(5, "MAIN_CFG", "主配置包")
                .setInputParamType("-999999")
                .setJsonKey("intentionVO.mainCfgPkgCode")
                .setInputParamList(getParamByKey("MAIN_CFG"))
                .setRequired(true)
                , inputList);
        
        // SVO_CFG, OPTIONAL, COLOR and SITE are not required, yet they are still reset on a series
        // change, still part of ctmiName and still sent in the material check.
        addItem(new InputListItem(5, "SVO_CFG", "SVO特改包")
                .setInputParamType("-999999")
                .setJsonKey("intentionVO.svoCfgCode")
                .setInputParamList(getParamByKey("SVO_CFG"))
                , inputList);
        
        addItem(new InputListItem(5, "OPTIONAL", "选装包")
                .setInputParamType("-999999")
                .setJsonKey("intentionVO.optionalPkgCode")
                .setInputParamList(getParamByKey("OPTIONAL"))
                , inputList);
        
        addItem(new InputListItem(5, "COLOR", "颜色")
                .setInputParamType("-999999")
                .setJsonKey("intentionVO.colorPkgCode")
                .setInputParamList(getParamByKey("COLOR"))
                , inputList);
        
        addItem(new InputListItem(5, "SITE", "座位")
                .setInputParamType("-999999")
                .setJsonKey("intentionVO.sitePkgCode")
                .setInputParamList(getParamByKey("SITE"))
                , inputList);
        
        addItem(new InputListItem(2, "CTMI_REQUIREMENT", "其他需求")
                .setJsonKey("intentionVO.ctmiRequirement")
                .add(new LenthChecker(250))
                , inputList);
        
        // Not editable. Its text is rewritten by onCtmiSeriesChanged whenever one of the eight
        // name keys changes.
        addItem(new InputListItem(2, "ctmiName", "意向名称")
                .setJsonKey("intentionVO.ctmiName")
                .setEditable(false)
                , inputList);
       
        // generateButtonListener reacts only to this key.
        addItem(new InputListItem(13, "LSPKEY_CHECK_MATTER", "检查物料"), inputList);
        
        // Three checks apply: NumberCheck, a length limit of six characters, and CtmiCountChecker.
        // The item is not required, and the last check lets empty text through.
        addItem(new InputListItem(1, "CTMI_COUNT", "意向数量")
                .add(new NumberCheck())
                .setJsonKey("intentionVO.ctmiCount")
                .add(new LenthChecker(6))
                .add(new CtmiCountChecker())
                , inputList);
        
        // A change here goes through onDateNotAfterCurrent, which clears any day after today.
        addItem(new InputListItem(7, "CTMI_FIRST_INCOME_DATE", "初次洽谈时间")
                .setJsonKey("intentionVO.ctmiTalkDate").setRequired(true)
                , inputList);
        addItem(new InputListItem(5, "CTMI_PLAN_PRICE", "购车预算")
                .setJsonKey("intentionVO.ctmiPlanPrice").setInputParamList(
                        InputListDataUtils
                                .fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6019)))
                , inputList);
        addItem(new InputListItem(7, "LM_BECOMINGLY_DATE", "适宜联系时间")
                .setJsonKey("intentionVO.ctmiLinkDate")
                , inputList);
        addItem(new InputListItem(7, "CTM_PRE_DATE", "预计购买的时间")
                .setJsonKey("intentionVO.ctmiPreDate")
                , inputList);
        addItem(new InputListItem(5, "CTMI_BUY_WAY", "采购方式")
                .setJsonKey("intentionVO.ctmiBuyWay")
                .setInputParamList(
                        InputListDataUtils.fromFixCodeVo(
                                FixCodeDaoNew.getFixCodeByCodeType(9050)))
                 .setRequired(true)
                , inputList);
        
        // The two-part key and its combined json key are undone in save. splitJinping turns a
        // comma-joined pair value into separate ctmiAttention and ctmiAttentionMore entries, and
        // the other text goes to ctmiAttentionOther.
        addItem(
                new InputListItem(6,
                        "factoryList1,carList1", "关注竞品1")
                                .setOtherTextKey("factoryList1,carList1OTHER")
                        .setJsonKey("intentionVO.ctmiAttention,intentionVO.ctmiAttentionMore")
                        .setJsonOtherTextKey("intentionVO.ctmiAttentionOther")
                        .setInputParamList(getParamByKey("factoryList1,carList1"))
                        .add(new LenthChecker(50))
                , inputList);
        
        
        addItem(
                new InputListItem(6,
                        "factoryList2,carList2", "关注竞品2")
                                .setOtherTextKey("factoryList2,carList2OTHER")
                        .setJsonKey("intentionVO.ctmiAttention2,intentionVO.ctmiAttentionMore2")
                        .setJsonOtherTextKey("intentionVO.ctmiAttentionOther2")
                        .setInputParamList(getParamByKey("factoryList2,carList2"))
                        .add(new LenthChecker(50))
                , inputList);
        
        
        addItem(
                new InputListItem(6,
                        "factoryList3,carList3", "关注竞品3")
                                .setOtherTextKey("factoryList3,carList3OTHER")
                        .setJsonKey("intentionVO.ctmiAttention3,intentionVO.ctmiAttentionMore3")
                        .setJsonOtherTextKey("intentionVO.ctmiAttentionOther3")
                        .setInputParamList(getParamByKey("factoryList3,carList3"))
                        .add(new LenthChecker(50))
                , inputList);
    }

    /**
     * Rejects non-empty text that is not a positive integer without a leading zero. For example,
     * "12" passes, "0" and "012" throw, and "" is accepted so the count stays optional.
     */
    private static class CtmiCountChecker implements InputEditorChecker {

        @Override
        public void checkText(String text) throws EditorCheckException {
            if (StringUtils.isNotEmpty(text)
                    && !EditorCheckUtils.checkRegExp(text, "^[1-9]\\d*$"))
                throw new EditorCheckException("请输入正确的意向数量");
        }

    }

    /**
     * The items here use dotted keys without json keys, and save reads them back by the same
     * strings, for example followResult.faDo.
     */
    private static void generateFollowResultList(List<InputListItem> inputList,
            NewIntentInitResp initResp) {
        addItem(new InputListItem(11, null, "跟进结果"), inputList);
        // Defaults to the current moment. Later changes pass through onDateNotAfterCurrent.
        addItem(new InputListItem(7, "followResult.fadActualDate", "实际跟进时间")
                .setRequired(true)
                .setCalendar(Calendar.getInstance())
                , inputList);

        PotentialOpportunity poppor = initResp.getPoppor();
        // With an opportunity, source "2" and source type 1, both the reception way and the
        // activity are fixed: preselected at position 0 and not editable.
        // Integer.valueOf(1).equals avoids unboxing a null source type.
        if (poppor != null && "2".equals(initResp.getSource())
                && Integer.valueOf(1).equals(poppor.getSourceType())) {
            addItem(new InputListItem(5, "followResult.faReceptionWay",
                    "接触方式")
                            .setRequired(true)
                            .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew
                                    .getFixCodeByCodeType(new int[]{90161007}, null, 9016)))
                            .setEditable(false).setSelectedByPositions(0)
                    , inputList);
            // The list holds at most the last entry of getLocaVoList, built by
            // generateActivityInputParamList.
            addItem(new InputListItem(5, "followResult.activityId",
                    "接触活动")
                            .setInputParamList(generateActivityInputParamList(
                                    initResp.getLocaVoList()))
                            .setSelectedByPositions(0).setEditable(false)
                    , inputList);

        } else {
            // Otherwise the reception way is chosen freely, with an other-text option, and the
            // activity starts hidden. onResultReceptionWayChanged shows the activity only while
            // "90161007" is selected.
            addItem(new InputListItem(6,
                    "followResult.faReceptionWay", "接触方式")
                            .setOtherTextKey("followResult.faReceptionWayOther")
                            .setRequired(true)
                            .setInputParamList(InputListDataUtils
                                    .fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9016),
                                            90161006))
                    , inputList);
            addItem(new InputListItem(5, "followResult.activityId",
                    "接触活动").setVisiable(false)
                            .setInputParamList(
                                    InputListDataUtils.fromActivityList(initResp.getActivityList()))
                    , inputList);

        }
        // This is a multi-select. onResultFaDoChanged reads it: "90191003" shows the test-drive
        // location, and "90191004" locks the customer level.
        addItem(new InputListItem(3, "followResult.faDo", "客户接触结果")
                .setRequired(true)
                .setInputParamList(
                        InputListDataUtils
                                .fromFixCodeVo(FixCodeDaoNew
                                        .getFixCodeByCodeType(new int[] { 90191007, 90191006, 90191003, 90191004 },
                                                null, 9019)))
                , inputList);
        // Hidden until "90191003" is among the results. It is preselected to "60201001" and cannot
        // be cleared, so it carries a value whenever it is shown.
        addItem(
                new InputListItem(5, "followResult.fadTryDrive",
                        "选择试驾地点").setVisiable(false)
                                .setCanClear(false)
                                .setInputParamList(InputListDataUtils.fromFixCodeVo(
                                        FixCodeDaoNew.getFixCodeByCodeType(6020)))
                                .setSelectedByKeys("60201001")
                , inputList);
        

        addItem(new InputListItem(2, "followResult.fadResult", "接触内容")
                .setRequired(true)
                .add(new LenthChecker(400))
                , inputList);
    }

    /**
     * Builds one item from the last element of localList, with the VO attached as its object, or
     * returns an empty list for null or empty input. For three entries, only the third is offered.
     */
    private static InputParamList generateActivityInputParamList(
            List<LeadsOpporCustActivityVO> localList) {
        InputParamList paramList = new InputParamList();
        // The size check guards the get(size - 1) call below against an empty list.
        if (localList != null && localList.size() > 0) {
            LeadsOpporCustActivityVO leadsOpporCustActivityVO = localList.get(localList.size() - 1);
            InputParamListItem item = new InputParamListItem(
                    StringUtils.valueOf(leadsOpporCustActivityVO.getActivityId()),
                    leadsOpporCustActivityVO.getActivityName());
            item.setObj(leadsOpporCustActivityVO);
            paramList.add(item);
        }
        return paramList;
    }

    private static void generateNextFollowPlanList(List<InputListItem> inputList,
            NewIntentInitResp initResp) {
        addItem(new InputListItem(11, null, "下次跟进计划"), inputList);
        // Starts at midnight today plus the initial level's clsDays. With no initial level,
        // getNextMaxFollowCalendar returns null and no date is set. Later level and result changes
        // overwrite this value through setFaPlanDateByClId.
        addItem(new InputListItem(7, "followVO.faPlanDate", "计划跟进时间")
                .setRequired(true)
                .setCalendar(getNextMaxFollowCalendar(StringUtils.valueOf(initResp.getClId()), Calendar.getInstance()))
                , inputList);
        addItem(
                new InputListItem(6,
                        "followVO.faReceptionWay", "接触方式")
                                .setRequired(true).setOtherTextKey("followVO.faReceptionWayOther")
                                .setInputParamList(InputListDataUtils.fromFixCodeVo(
                                        FixCodeDaoNew.getFixCodeByCodeType(6020)))
                                .setInputParamList(InputListDataUtils.fromFixCodeVo(
                                        FixCodeDaoNew.getFixCodeByCodeType(
                                                null, new int[] { 90161007 }, 9016),
                                        90161006))
                , inputList);

        addItem(new InputListItem(4, "followVO.faProperty", "接触性质")
                .setRequired(true).setOtherTextKey("followVO.faPropertyOther")
                .setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew
                        .getFixCodeByCodeType(9015), 90151005))
                , inputList);
        // Selecting "90191001" makes followVO.activityId visible through
        // onFollowFaForeaseDoChanged. Deselecting it clears and hides that item.
        addItem(new InputListItem(3, "followVO.faForecaseDo",
                "预计来店动作").setRequired(true)
                        .setInputParamList(InputListDataUtils
                                .fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeRange(9019, 90191006, 90191001)))
                , inputList);

        addItem(new InputListItem(5, "followVO.activityId", "参加活动")
                .setVisiable(false)
                .setInputParamList(InputListDataUtils.fromActivityList(initResp.getActivityList()))
                , inputList);

        addItem(new InputListItem(2, "followVO.faReason", "接触理由")
                .setRequired(true).add(new LenthChecker(1250))
                , inputList);
    }

    /**
     * For the check-material button, copies the selected keys of the eight intent items into a
     * CheckMatterParams and reports the outcome in a toast. Clicks on other button items do
     * nothing.
     */
    private static InputListAdapter.OnButtonClickedListener generateButtonListener(final NewIntentInitResp initResp) {
        InputListAdapter.OnButtonClickedListener checkMatterListener = new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem this_InputListItem,
                    InputListViewHolder inputListViewHolder, final InputListAdapter adapter,
                    Context context) {
                if (this_InputListItem.key.equals("LSPKEY_CHECK_MATTER")) {
                    CheckMatterParams params = new CheckMatterParams();
                    params.setColorPkgCode(
                            adapter.getInputListDataByKey("COLOR").getOneSelectedKey());
                    params.setMainCfgPkgCode(
                            adapter.getInputListDataByKey("MAIN_CFG").getOneSelectedKey());
                    params.setModelPkgCode(
                            adapter.getInputListDataByKey("MODEL").getOneSelectedKey());
                    params.setModelYearPkgCode(
                            adapter.getInputListDataByKey("MODEL_YEAR").getOneSelectedKey());
                    params.setSitePkgCode(
                            adapter.getInputListDataByKey("SITE").getOneSelectedKey());
                    params.setOptionalPkgCode(
                            adapter.getInputListDataByKey("OPTIONAL").getOneSelectedKey());
                    params.setSeriesCode(
                            adapter.getInputListDataByKey("CTMI_SERIES").getOneSelectedKey());
                    params.setSvoCfgCode(
                            adapter.getInputListDataByKey("SVO_CFG").getOneSelectedKey());
                    // The answer comes back through the callback. A true result and a false result
                    // each produce a message, a failure shows the error text, and the form itself
                    // is not changed.
                    createCardAction.checkMatter(params, new CallBack<Boolean>() {
                        @Override
                        public void callback(Boolean t) {
                            toast(t ? "存在该物料" : "不存在该物料");
                        }

                        @Override
                        public void onFail(Throwable t, String strMsg) {
                            toast("检查物料出错:" + strMsg);
                        }
                    });
                }
            }
        };
        return checkMatterListener;
    }

    private static InputListAdapter.OnInputListItemChangedListener generateChangedListener(
            final NewIntentInitResp initResp, final String source, final Long leadsId) {
        return new InputListAdapter.OnInputListItemChangedListener() {
            // Holds the level the user last chose, or the initial one. When the refusal code is
            // deselected in faDo, the editable level list is reselected to this value.
            String lastClId = StringUtils.valueOf(initResp.getClId());

            @Override
            public void OnInputListItemChanged(InputListItem this_inputListItem,
                    InputListAdapter adapter, InputListViewHolder inputListViewHolder,
                    Context context) {
                String inputListKey = this_inputListItem.getKey();
                if (inputListKey != null) {
                    boolean refresh = false;
                    int action = -1;
                    // Maps keys to action numbers. A key not listed leaves action at -1, so only
                    // the series and name handling below runs.
                    switch (inputListKey) {
                    // Saving is triggered as an item change with the key "btn_save", not through
                    // the button listener.
                    case "btn_save":
                        action = 0;
                        break;
                    case "CTMI_SERIES":
                        action = 1;
                        break;
                    case "followResult.faReceptionWay":
                        action = 2;
                        break;
                    case "followResult.faDo":
                        action = 3;
                        break;
                    case "CTM_CUSTOMER_LEVEL":
                        action = 4;
                        break;
                    case "followVO.faForecaseDo":
                        action = 5;
                        break;
                    case "CTMI_FIRST_INCOME_DATE":
                        action = 6;
                        break;
                    case "followResult.fadActualDate":
                        action = 7;
                        break;
                    case "followVO.faPlanDate":
                        action = 8;
                        break;
                    }
                    switch (action) {
                    case 0:
                        save(adapter, initResp, source, leadsId);
                        refresh = true;
                        break;
                    case 1:
                        refresh = true;
                        break;
                    case 2:
                        onResultReceptionWayChanged(this_inputListItem, adapter);
                        refresh = true;
                        break;
                    case 3:
                        onResultFaDoChanged(this_inputListItem, adapter);
                        refresh = true;
                        break;
                    case 4:
                        onIntentLevelChanged(this_inputListItem, adapter);
                        refresh = true;
                        break;
                    case 5:
                        onFollowFaForeaseDoChanged(this_inputListItem, adapter);
                        refresh = true;
                        break;
                    case 6:
                        onDateNotAfterCurrent(this_inputListItem, "初次洽谈时间不能大于当前时间!");
                        refresh = true;
                        break;
                    case 7:
                        onDateNotAfterCurrent(this_inputListItem, "实际跟进时间不能大于当前时间!");
                        refresh = true;
                        break;
                    case 8:
                        onFaPlanDateChanged(this_inputListItem, adapter);
                        refresh = true;
                        break;
                    }
                    // Runs after the action switch for every change. A change to any name key
                    // therefore rebuilds ctmiName even when the switch matched nothing.
                    boolean onSeriesChanged = onCtmiSeriesChanged(this_inputListItem,
                            adapter.getInputListDataMap(),
                            adapter);

                    // The list is redrawn only when an action ran or the name was rebuilt.
                    if (refresh || onSeriesChanged) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // First clears a date before today, then pulls a remaining date back to the level's
            // maximum. Example: clsDays 3 with today D gives a maximum of D+3 at midnight. Picking
            // D+4 is reset to D+3 with a toast, while picking D+3 is kept because before() is
            // strict.
            private void onFaPlanDateChanged(InputListItem this_InputListItem,
                    InputListAdapter adapter) {
                boolean isLegal = onDateNotBeforeCurrent(this_InputListItem, "计划跟进时间不能小于当前时间!");
                Calendar selectedCalendar = this_InputListItem.getCalendar();
                String clId = adapter.getInputListDataByKey("CTM_CUSTOMER_LEVEL")
                        .getOneSelectedKey();
                if (isLegal && selectedCalendar != null && clId != null) {
                    // truncate works on a copy, so the item's own calendar keeps its time of day.
                    // Only the comparison uses the day.
                    selectedCalendar = DateUtils.truncate(selectedCalendar, Calendar.DAY_OF_MONTH);
                    Date date = getNextMaxFollowDate(clId, Calendar.getInstance());

                    if (date.before(selectedCalendar.getTime())) {
                        Calendar nextMaxFollowCalendar = Calendar.getInstance();
                        nextMaxFollowCalendar.setTime(date);
                        this_InputListItem.setCalendar(nextMaxFollowCalendar);
                        toast("根据客户的意向级别，系统允许的下次计划跟进日期为" + DateFormatPattern.formatyyyyMMdd(date)
                                + ",您的选择已超过此日期，请重新选择");
                    }
                }
            }

            // Compares by day only, so an earlier hour today passes. Any earlier day clears the
            // item's date, shows the warning and returns false. A null date counts as valid.
            private boolean onDateNotBeforeCurrent(InputListItem this_InputListItem,
                    String warning) {
                Calendar selectedCalendar = this_InputListItem.getCalendar();
                if (selectedCalendar == null)
                    return true;
                selectedCalendar = DateUtils.truncate(selectedCalendar, Calendar.DAY_OF_MONTH);
                Calendar currentCalendar = DateUtils.truncate(Calendar.getInstance(),
                        Calendar.DAY_OF_MONTH);
                if (selectedCalendar.before(currentCalendar)) {
                    toast(StringUtils.trimToEmpty(warning));
                    this_InputListItem.setCalendar(null);
                    return false;
                }
                return true;
            }

            // The mirror check: any later day is cleared with the warning, while today at any hour
            // passes.
            private boolean onDateNotAfterCurrent(InputListItem this_InputListItem,
                    String warning) {
                Calendar selectedCalendar = this_InputListItem.getCalendar();
                if (selectedCalendar == null)
                    return true;
                selectedCalendar = DateUtils.truncate(selectedCalendar, Calendar.DAY_OF_MONTH);
                Calendar currentCalendar = DateUtils.truncate(Calendar.getInstance(),
                        Calendar.DAY_OF_MONTH);
                if (selectedCalendar.after(currentCalendar)) {
                    toast(StringUtils.trimToEmpty(warning));
                    this_InputListItem.setCalendar(null);
                    return false;
                }
                return true;
            }

            // Hiding the activity item also clears its selection, so a hidden item holds no
            // choice.
            private void onFollowFaForeaseDoChanged(InputListItem this_inputListItem,
                    InputListAdapter adapter) {
                List<String> selectedKeys = this_inputListItem.getSelectedKeys();
                boolean isCtmJoinedActivity = selectedKeys.contains("90191001");
                InputListItem activityListItem = adapter
                        .getInputListDataByKey("followVO.activityId");
                if (isCtmJoinedActivity) {
                    activityListItem.setVisiable(true);
                } else {
                    activityListItem.clearSelected();
                    activityListItem.setVisiable(false);
                }
                
            }

            /**
             * 客户接触结果改变
             */
            private void onResultFaDoChanged(InputListItem this_inputListItem,
                    InputListAdapter adapter) {

                List<String> selectedKeys = this_inputListItem.getSelectedKeys();
                // 处理试驾地点
                InputListItem tryDriveListItem = adapter
                        .getInputListDataByKey("followResult.fadTryDrive");
                // Visibility follows the presence of "90191003" in the current selection, so it is
                // re-evaluated on every change of the results.
                boolean isCtmAgreedTryDrive = selectedKeys.contains("90191003");
                if (isCtmAgreedTryDrive)
                    tryDriveListItem.setVisiable(true);

                else
                    tryDriveListItem.setVisiable(false);
                // 处理客户级别
                InputListItem customerLevelItem = adapter
                        .getInputListDataByKey("CTM_CUSTOMER_LEVEL");
                boolean isCtmRefuseTryDrive = selectedKeys.contains("90191004");
                // With "90191004" selected, the level list shrinks to the single level
                // 10000000000020. That level is preselected and locked, and the plan date follows
                // it. lastClId is left untouched, so the else branch can bring back the user's
                // earlier level.
                if (isCtmRefuseTryDrive) {
                    customerLevelItem.setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew
                            .getCustomerLevelList(10000000000020L, 10000000000020L)));
                    customerLevelItem.setSelectedByPositions(0);
                    customerLevelItem.setEditable(false);
                    setFaPlanDateByClId("10000000000020", adapter);

                } else {
                    customerLevelItem
                            .setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew
                                    .getCustomerLevelList(10000000000050L, 10000000000030L)));
                    // Restoring from lastClId rather than from initResp keeps a level the user
                    // picked before the refusal code was chosen.
                    customerLevelItem.setSelectedByKeys(lastClId);
                    customerLevelItem.setEditable(true);
                    setFaPlanDateByClId(lastClId, adapter);
                }
            }

            /**
             * 客户意向级别改变
             */
            private void onIntentLevelChanged(InputListItem this_InputListItem,
                    InputListAdapter adapter) {
                // Updating lastClId here keeps the value that onResultFaDoChanged restores in step
                // with the user's latest choice. The plan date is then overwritten with this
                // level's maximum.
                lastClId = this_InputListItem.getOneSelectedKey();
                setFaPlanDateByClId(lastClId, adapter);
            }

            // Overwrites any plan date the user picked with the level's maximum date. With no level
            // (a null or empty clId) there is no maximum, and the plan date is left as it is.
            private void setFaPlanDateByClId(String clId, InputListAdapter adapter) {
                Date date = getNextMaxFollowDate(clId, Calendar.getInstance());
                if (date == null)
                    return;
                InputListItem faPlanDate = adapter.getInputListDataByKey("followVO.faPlanDate");
                Calendar nextMaxFollowCalendar = Calendar.getInstance();
                nextMaxFollowCalendar.setTime(date);
                faPlanDate.setCalendar(nextMaxFollowCalendar);
            }

            private void onResultReceptionWayChanged(InputListItem this_InputListItem,
                    InputListAdapter adapter) {
                // Compares a single selected key, so the activity item is shown only while exactly
                // this way is the chosen one.
                boolean isJoinedActivityListChoosed = "90161007"
                        .equals(this_InputListItem.getOneSelectedKey());
                InputListItem activityList = adapter
                        .getInputListDataByKey("followResult.activityId");
                activityList.setVisiable(isJoinedActivityListChoosed);
                if (!isJoinedActivityListChoosed) {
                    activityList.clearSelected();
                }
            }

            // Order matters. serializeDataToMap can throw EditorCheckException, which jumps to the
            // toast with no dialog. The pair splits, list joining and extra fields must come
            // before splitParams, so that their dotted keys are split into viewVO along with the
            // rest.
            private void save(final InputListAdapter adapter, NewIntentInitResp initResp,
                    String source, final Long leadsId) {
                Map<String, Object> params = new HashMap<>();
                try {
                    InputListDataUtils.serializeDataToMap(params, adapter);
                    splitJinping("intentionVO.ctmiAttention,intentionVO.ctmiAttentionMore", params,
                            ",");
                    splitJinping("intentionVO.ctmiAttention2,intentionVO.ctmiAttentionMore2", params,
                            ",");
                    splitJinping("intentionVO.ctmiAttention3,intentionVO.ctmiAttentionMore3", params,
                            ",");
                    // viewVO is seeded with source and leadsId before the split, so these two sit
                    // beside the nested sections in the request.
                    final Map<String, Object> viewVO = new HashMap<>();
                    viewVO.put("source", source);
                    viewVO.put("leadsId", leadsId);
                    
                    // Replaces list values with comma-joined strings, for example ["a","b"]
                    // becomes "a,b". Multi-select items such as followResult.faDo therefore go out
                    // as single strings.
                    changedListToString(params);
                    addOtherParamIntoParams(params, initResp.getCtmId());
                    InputListDataUtils.splitParams(params, viewVO, ".");
                    
                    // The request is sent only after the positive button. Other buttons leave the
                    // form open and unchanged.
                    DialogUtils.createConfirmDialog(adapter.getContext(), "注意", "确认添加新意向?",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        final Dialog pd = DialogUtils.createProgressDialog(
                                                adapter.getContext(), "正在保存请稍候");
                                        pd.show();
                                        // A non-cancelable dialog ignores the back key, so it
                                        // stays until one of the callbacks dismisses it.
                                        pd.setCancelable(false);
                                        ctmAction.addNewIntent(viewVO,
                                                new CallBack<AppRespVo>() {

                                                    @Override
                                                    public void callback(AppRespVo t) {
                                                        pd.dismiss();
                                                        // On success, the activity returns RESULT_OK to its
                                                        // caller and closes. On a server refusal, it stays
                                                        // open and shows the server message.
                                                        if (t.isSuccess()) {
                                                            toast("添加成功");
                                                            Activity context = (Activity) adapter
                                                                    .getContext();
                                                            context.setResult(Activity.RESULT_OK);
                                                            context.finish();
                                                        } else {
                                                            toast(t.getMsg());
                                                        }
                                                    }

                                                    @Override
                                                    public void onFail(Throwable t,
                                                            String strMsg) {
                                                        pd.dismiss();
                                                        toast(strMsg);
                                                    }
                                                });
                                    }
                                }
                            }).show();
                } catch (EditorCheckException e) {
                    // Validation messages from serialization are shown as they are, and nothing is
                    // sent.
                    toast(e.getMessage());
                }
            }

            // Writes the customer id into all three sections. It also copies the already joined
            // faDo value into ctmiFollowStatus, which is why this runs after changedListToString.
            private void addOtherParamIntoParams(Map<String, Object> params, String ctmId) {
                params.put("followResult.ctmId", ctmId);
                params.put("followVO.ctmId", ctmId);
                params.put("intentionVO.ctmId", ctmId);
                params.put("intentionVO.ctmiFollowStatus", params.get("followResult.faDo"));
                String seriesCode = (String)params.get("intentionVO.seriesCode");
                // 平台
                params.put("intentionVO.platformPkgCode", seriesCode);
                // The platform follows the series code: "61" gives "6", "71" gives "7", and an
                // empty or any other code gives "0". platformPkgCode repeats the raw series code.
                params.put("intentionVO.platform", StringUtils.isEmpty(seriesCode)?"0":(("61".equals(seriesCode))?"6":(("71".equals(seriesCode))?"7":"0")));

            }

            @SuppressWarnings("unchecked")
            private void splitJinping(String key, Map<String, Object> params, String split) {
                Object obj = params.get(key);
                if (obj != null && obj instanceof String) {
                    params.remove(key);
                    String[] keys = StringUtils.split(key, split);
                    String[] values = StringUtils.split((String) obj, split);
                    if (keys.length == 2 && values.length == 2) {
                        params.put(keys[0], values[0]);
                        params.put(keys[1], values[1]);
                    }
                }
            }

            @SuppressWarnings("unchecked")
            private void changedListToString(Map<String, Object> params) {
                if (params == null)
                    return;
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    Object value = entry.getValue();
                    if (value != null && value instanceof List<?>) {
                        List<String> list = (List<String>) value;
                        String strValue = StringUtils.join(list, ',');
                        entry.setValue(strValue);
                    }
                }
            }

        };
    }
    
    /**
     * Wraps getNextMaxFollowDate in a new Calendar. It returns null when there is no level, and
     * callers pass that null on to setCalendar.
     */
    private static Calendar getNextMaxFollowCalendar(String clId, Calendar currentCalendar){
        Date date = getNextMaxFollowDate(clId, currentCalendar);
        if (date != null) {
            Calendar nextNaxFollowCalendar = Calendar.getInstance();
            nextNaxFollowCalendar.setTime(date);
            return nextNaxFollowCalendar;
        }
        return null;
    }
    
    /**
     * Returns midnight today plus the level's clsDays days, or null when clId is null or empty or
     * calendar is null.
     * It truncates the passed calendar in place, so callers pass a fresh Calendar.getInstance().
     * Example: clsDays 7 gives midnight today plus 604,800,000 ms. The 24L keeps the product in
     * long arithmetic.
     */
    private static Date getNextMaxFollowDate(String clId, Calendar calendar) {
        if (StringUtils.isNotEmpty(clId) && calendar != null) {
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            CustomerLevelVO customerLevelVO = FixCodeDaoNew
                    .queryCtmLevelByCL_ID(Long.valueOf(clId));
            Date date = new Date(calendar.getTimeInMillis()
                    + customerLevelVO.getClsDays() * 24L * 3600L * 1000L);
            return date;
        }
        return null;
    }

    /**
     * Returns true for any of the eight name keys and false otherwise. On a series change, each of
     * the seven dependent items is cleared and re-typed with the new series code before the name
     * is rebuilt, so the name is built from the cleared items.
     */
    public static boolean onCtmiSeriesChanged(InputListItem changeItem,
            Map<String, InputListItem> inputListMaps, InputListAdapter adapter) {
        if (ctmiNameKeys.contains(changeItem.key)) {
            if("CTMI_SERIES".equals(changeItem.key)){
                String seriesCode = changeItem.getOneSelectedKey();
                for(String key:requireMentSet){
                    InputListItem item = inputListMaps.get(key);
                    item.clearSelected();
                    item.setInputParamType(seriesCode);
                }
            }
            Map<String, String> ctmiNameMap = new HashMap<>();
            // Reads the selected text of every name key. A missing item here would throw, which is
            // why the key set must match generateIntentList.
            for (String key : ctmiNameKeys) {
                ctmiNameMap.put(key, inputListMaps.get(key).getOneSelectedText());
            }
            inputListMaps.get("ctmiName").setText(getCtmIntentFromMap(ctmiNameMap));
            return true;
        }
        return false;
    }

    /**
     * Joins the non-empty texts with '-' in a fixed order: series, model, year, main config,
     * optional, SVO, color, seat. It then appends "-中国", or just "中国" when no text is set.
     * Example: series "X" and color "Red" give "X-Red-中国".
     */
    private static String getCtmIntentFromMap(Map<String, String> ctmiNameMap) {
        StringBuilder sb = new StringBuilder();
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "CTMI_SERIES");
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "MODEL");
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "MODEL_YEAR");
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "MAIN_CFG");
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "OPTIONAL");
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "SVO_CFG");
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "COLOR");
        appendCtmIntentToStringBuilder(sb, ctmiNameMap, "SITE");
        if (sb.length() > 0)
            sb.append("-");
        sb.append("中国");
        return sb.toString();
    }

    private static void appendCtmIntentToStringBuilder(
            StringBuilder sb, Map<String, String> ctmiNameMap, String key) {
        // Null or empty texts are skipped, so an unselected item never produces a doubled dash.
        String ctm = ctmiNameMap.get(key);
        if (StringUtils.isNotEmpty(ctm)) {
            if (sb.length() > 0)
                sb.append('-');
            sb.append(ctm);
        }
    }

}

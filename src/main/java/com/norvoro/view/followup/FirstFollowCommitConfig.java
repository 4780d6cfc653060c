/*
 * Builds the fields, defaults and change handling for a follow-up entry form shown by
 * InputListItemActivity, then checks the entered values and submits them. followCommitParams puts
 * four titled sections of InputListItems in order, each field with the JSON key it writes on save.
 * It attaches one anonymous change listener that shows, hides, locks and refills fields as choices
 * change, and that listener remembers the last new level the user picked. Several handlers call
 * onNIntentLevelChanged, which resets the next plan date from a level's day allowance through
 * getNextMaxFollowDate. On save the listener checks levels and required fields, collects every
 * item into one map, checks the plan date, asks for confirmation and posts the map through
 * ctmAction.firstFollowCommit.
 */
package com.norvoro.view.followup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.ActivityVO;
import com.norvoro.model.data.CustomerIntentionVO;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.FollowDetailInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DateUtils;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has only static members, so nothing is kept between calls to the builder except what its
 * returned listener holds.
 */
public class FirstFollowCommitConfig extends BaseConfig {

    /**
     * ctmId is only passed on to the submit call, and detailInitResp supplies the activity and
     * intention lists and is also stored as the params object. The returned params carry the item
     * list, the title and the listener, and the listener keeps references to both arguments until
     * the form closes.
     */
    public static InputListItemActivity.InputListItemActivityParams followCommitParams(final Long ctmId, final FollowDetailInitResp detailInitResp) {
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> listItems = new ArrayList<>();
        // The same activity list feeds three separate activity pickers, one for the current plan,
        // one for the intention section and one for the next plan.
        List<ActivityVO> activityVOs = detailInitResp.getActivityList();
        List<CustomerIntentionVO> intentionVOs = detailInitResp.getIntentList();


        //跟进计划
        addItem(new InputListItem(11, "LSPKEY_FOLLOW_PLAN_TITLE", "跟进计划"), listItems);
        // Current-plan section: every field here writes a JSON key that begins with "current",
        // which the server map uses to tell it apart from the "next" fields below.
        addItem(new InputListItem(7, "FA_PLAN_DATE", "计划跟进时间").setJsonKey("currentFaPlanDate").setRequired(true), listItems);
        // Besides its chosen codes, this field also writes free text under currentFaPropertyOther,
        // with FA_PROPERTYOTHER as that text's item key.
        addItem(new InputListItem(4, "FA_PROPERTY", "接触性质").setJsonKey("currentFaProperty").setJsonOtherTextKey("currentFaPropertyOther").setOtherTextKey("FA_PROPERTYOTHER").setRequired(true).setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9015), 90151005)), listItems);
        addItem(new InputListItem(6, "FA_RECEPTION_WAY", "接触方式").setJsonKey("currentFaReceptionWay").setJsonOtherTextKey("currentFaReceptionWayOther").setOtherTextKey("FA_RECEPTION_WAYOTHER").setRequired(true).setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{90161007}, 9016), 90161006)), listItems);
        // The goal codes come from a range of type 9019, and picking 90191001 here reveals the
        // activityId picker through the FA_FORECASE_DO handler.
        addItem(new InputListItem(3, "FA_FORECASE_DO", "跟进目的").setJsonKey("currentFaForecaseDo").setRequired(true).setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeRange(9019, 90191006, 90191001))), listItems);
        // Starts hidden; the FA_FORECASE_DO handler shows it only while 90191001 is selected and
        // clears its choice when hiding it.
        addItem(new InputListItem(5, "activityId", "参与活动").setJsonKey("currentActivityId").setListData(InputListDataUtils.fromActivityFilteSeriesAndModel(activityVOs, null, null)).setVisiable(false), listItems);
        // The LenthChecker caps the text at 1250 characters, while the matching next-plan note
        // below is capped at 400.
        addItem(new InputListItem(1, "FA_REASON", "跟进备注").setJsonKey("currentFaReason").setRequired(true).add(new LenthChecker(1250)), listItems);

        //跟进结果
        addItem(new InputListItem(11, "LSPKEY_CONTACT_RESULT_TITLE", "跟进结果"), listItems);
        // save rejects this date if its day is after today; the time of day is ignored by the
        // y-m-d comparison.
        addItem(new InputListItem(7, "FA_DO_DATE", "实际跟进时间").setJsonKey("fadActualDate").setRequired(true), listItems);
        // Only code 90191008 is offered. Its selection drives the FA_DO_P handler, which swaps the
        // intention section for faNoFollowReason.
        addItem(new InputListItem(3, "FA_DO_P", "接触结果").setJsonKey("unNomalFollow").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(new int[]{90191008}, null, 9019))), listItems);
        // Stays hidden unless FA_DO_P holds 90191008. Its JSON key is spelled faNoFllowReason,
        // which differs from the item key.
        addItem(new InputListItem(1, "faNoFollowReason", "未正常跟进原因").setJsonKey("faNoFllowReason").add(new LenthChecker(200)).setVisiable(false), listItems);
        addItem(new InputListItem(2, "FA_RESULT", "跟进结果描述").setJsonKey("fadResult").setRequired(true).add(new LenthChecker(100)), listItems);

        //本次跟进后客户意向变化情况
        addItem(new InputListItem(11, "LSPKEY_CHANGE_AFTER_THIS_CONTACT_TITLE", "本次跟进后客户意向变化情况"), listItems);
        // Picking an intention runs the CTMI_NAME handler, which fills series, model, old level
        // and creation date from the matching CustomerIntentionVO.
        addItem(new InputListItem(5, "CTMI_NAME", "跟进购车意向").setJsonKey("ctmiId").setRequired(true).setInputParamList(InputListDataUtils.fromIntentions(intentionVOs)), listItems);
        addItem(new InputListItem(9, "CREATE_DATE", "意向创建时间").setEditable(false), listItems);
        addItem(new InputListItem(12, "ctmiSeries", "意向车系").setEditable(false), listItems);
        addItem(new InputListItem(12, "ctmiModel", "意向车型").setEditable(false), listItems);
        // Read-only: it is filled by the CTMI_NAME handler from the intention's clId, using the
        // full level list so any stored level can be shown.
        addItem(new InputListItem(5, "FAD_CMT_O_LEVEL", "原意向级别").setJsonKey("currentFadOldLevel").setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.queryCtmLevelList())).setEditable(false), listItems);
        // Starts at 10000000000030, the same value lastIntentLevel starts with, and it cannot be
        // cleared, so onNIntentLevelChanged normally gets a key. Its list is replaced with a
        // single fixed level whenever 90191004 is forced.
        addItem(new InputListItem(5, "FAD_CMT_N_LEVEL", "新意向级别").setRequired(true).setJsonKey("currentFadNewLevel").setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000060L, 10000000000030L))).setSelectedByKeys(new String[]{"10000000000030"}).setCanClear(false), listItems);
        // Only six codes of type 9019 are offered. 90191003, 90191001 and 90191004 each trigger
        // extra behavior in the FA_CAR_DO handler.
        addItem(new InputListItem(3, "FA_CAR_DO", "意向跟进结果").setRequired(true).setJsonKey("currentFaDo").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(new int[]{90191001, 90191002, 90191003, 90191004, 90191006, 90191007}, null, 9019))), listItems);
        // Hidden until FA_CAR_DO holds 90191003, and preselected to 60201001. Hiding it does not
        // clear that choice.
        addItem(new InputListItem(5, "FA_TRYDRIVE_ADDRESS", "试乘试驾地点").setJsonKey("fadTryDrive").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6020))).setSelectedByKeys(new String[]{"60201001"}).setVisiable(false), listItems);
        // Writes under the JSON key activityId, which is a different key from the current-plan
        // picker's currentActivityId.
        addItem(new InputListItem(5, "marketActivity", "参与活动").setListData(InputListDataUtils.fromActivityFilteSeriesAndModel(activityVOs, null, null)).setJsonKey("activityId").setVisiable(false), listItems);

        //下次跟进计划
        addItem(new InputListItem(11, "LSPKEY_NEXT_FEEDBACK_PLAN_TITLE", "下次跟进计划"), listItems);
        // The first default date is today plus the day allowance of level 10000000000030, which
        // matches the new level's default selection.
        addItem(new InputListItem(7, "FA_PLAN_DATEF", "计划跟进时间").setJsonKey("nextFaPlanDate").setCalendar(getNextMaxFollowCalendar("10000000000030", Calendar.getInstance())).setRequired(true), listItems);
        addItem(new InputListItem(4, "FA_PROPERTYF", "接触性质").setJsonKey("nextFaProperty").setJsonOtherTextKey("nextFaPropertyOther").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9015), 90151005)).setRequired(true).add(new LenthChecker(100)), listItems);
        addItem(new InputListItem(6, "FA_RECEPTION_WAYF", "接触方式").setJsonKey("nextFaReceptionWay").setJsonOtherTextKey("nextFaReceptionWayOther").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{90161007}, 9016), 90161006)).setRequired(true).add(new LenthChecker(100)), listItems);
        addItem(new InputListItem(3, "FA_FORECASE_DOF", "跟进目的").setJsonKey("nextFaForeCaseDo").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeRange(9019, 90191006, 90191001))).setRequired(true), listItems);
        // Shown only while FA_FORECASE_DOF holds 90191001, and cleared when hidden.
        addItem(new InputListItem(5, "activityIdF", "参与活动").setJsonKey("nextActivityId").setListData(InputListDataUtils.fromActivityFilteSeriesAndModel(activityVOs, null, null)).setVisiable(false), listItems);
        addItem(new InputListItem(2, "FA_REASONF", "跟进备注").setJsonKey("nextFaReason").setRequired(true).add(new LenthChecker(400)), listItems);

        params.setInputListItems(listItems);
        // The response is stored on the params so that handlers can fetch it back from the adapter
        // through getObj.
        params.setObj(detailInitResp);
        params.setTitle("跟进");
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            // Remembers the user's last manual choice for FAD_CMT_N_LEVEL, so it can be put back
            // after a forced level is undone. Handlers that force the level do not change it.
            String lastIntentLevel = "10000000000030";

            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter, InputListViewHolder inputListViewHolder, final Context context) {
                // The handlers are chosen by the key of the item that changed; the btn_save key
                // triggers submission instead of a field update.
                String key = inputListItem.key;
                if (key.equals("btn_save")) {
                    save(ctmId, inputListAdapter, context);
                } else if ("FA_DO_P".equals(key)) {
                    List<String> keys = inputListItem.getSelectedKeys();
                    Set<String> requirementList = getRequirementList();
                    // Choosing 90191008 needs an intention already picked. Without one, the code
                    // is removed from the selection, the other picks are kept and the handler
                    // returns before any field is hidden.
                    if (keys.contains("90191008")) {
                        InputListItem InputListDataCarintent = inputListAdapter.getInputListDataByKey("CTMI_NAME");
                        if (InputListDataCarintent.isValueEmpty()) {
                            toast("请选择意向！");
                            keys.remove("90191008");
                            inputListItem.clearSelected();
                            inputListItem.setSelectedByKeys(keys);
                            inputListAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Hides the whole intention group listed by getRequirementList and narrows
                        // this item's selection to 90191008 alone.
                        for (InputListItem item : inputListAdapter.getInputListDataList()) {
                            if (requirementList.contains(item.key)) {
                                item.setVisiable(false);
                            }
                        }
                        inputListItem.setSelectedByKeys(new String[]{"90191008"});
                        InputListItem l = inputListAdapter.getInputListDataByKey("faNoFollowReason");
                        l.setVisiable(true);
                        inputListAdapter.getInputListDataByKey("FA_RESULT").setText("");
                        // Once the intention section is hidden, the next plan date is based on the
                        // old level instead of the new one; save does the same swap when it finds
                        // 90191008.
                        onNIntentLevelChanged(inputListAdapter, inputListAdapter.getInputListDataByKey("FAD_CMT_O_LEVEL").getOneSelectedKey());
                    } else {
                        // Re-showing the whole group also makes the try-drive and activity fields
                        // visible, so the FA_CAR_DO logic is run again through the adapter's
                        // listener to re-hide them to match that item's current codes.
                        for (InputListItem item : inputListAdapter.getInputListDataList()) {
                            if (requirementList.contains(item.key)) {
                                item.setVisiable(true);
                            }
                        }
                        inputListAdapter.getInputListDataByKey("faNoFollowReason").setVisiable(false);
                        inputListAdapter.getInputListItemChangedListener().OnInputListItemChanged(inputListAdapter.getInputListDataByKey("FA_CAR_DO"), inputListAdapter, null, context);
                        // Goes back to basing the next plan date on the selected new level.
                        onNIntentLevelChanged(inputListAdapter, inputListAdapter.getInputListDataByKey("FAD_CMT_N_LEVEL").getOneSelectedKey());
                    }
                    inputListAdapter.notifyDataSetChanged();
                } else if ("FA_FORECASE_DOF".equals(key)) {
                    List<String> selectedKeys = inputListItem.getSelectedKeys();
                    if (selectedKeys.contains("90191001")) {
                        inputListAdapter.getInputListDataByKey("activityIdF").setVisiable(true);
                    } else {
                        inputListAdapter.getInputListDataByKey("activityIdF").setVisiable(false);
                        inputListAdapter.getInputListDataByKey("activityIdF").clearSelected();
                    }
                    inputListAdapter.notifyDataSetChanged();
                } else if ("FA_FORECASE_DO".equals(key)) {
                    List<String> selectedKeys = inputListItem.getSelectedKeys();
                    if (selectedKeys.contains("90191001")) {
                        inputListAdapter.getInputListDataByKey("activityId").setVisiable(true);
                    } else {
                        inputListAdapter.getInputListDataByKey("activityId").setVisiable(false);
                        inputListAdapter.getInputListDataByKey("activityId").clearSelected();
                    }
                    inputListAdapter.notifyDataSetChanged();
                } else if ("FA_CAR_DO".equals(key)) {
                    List<String> selectedKeys = inputListItem.getSelectedKeys();
                    // The try-drive place shows only for 90191003. Activity choices are cleared
                    // when 90191001 goes away, but the place keeps its value.
                    if (selectedKeys.contains("90191003")) {
                        inputListAdapter.getInputListDataByKey("FA_TRYDRIVE_ADDRESS").setVisiable(true);
                    } else {
                        inputListAdapter.getInputListDataByKey("FA_TRYDRIVE_ADDRESS").setVisiable(false);
                    }

                    if (selectedKeys.contains("90191001")) {
                        inputListAdapter.getInputListDataByKey("marketActivity").setVisiable(true);
                    } else {
                        inputListAdapter.getInputListDataByKey("marketActivity").setVisiable(false);
                        inputListAdapter.getInputListDataByKey("marketActivity").clearSelected();
                    }

                    InputListItem inputListItemNIntentLevel = inputListAdapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                    // With 90191004 the new level is limited to the single level 10000000000020,
                    // selected and locked, and the next date follows that level's allowance.
                    if (selectedKeys.contains("90191004")) {
                        inputListItemNIntentLevel.setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000020L, 10000000000020L)));
                        inputListItemNIntentLevel.setSelectedByPositions(0);
                        inputListItemNIntentLevel.setEditable(false);
                        onNIntentLevelChanged(inputListAdapter, inputListItemNIntentLevel.getOneSelectedKey());
                    } else {
                        // When the intention's old level is already 10000000000020, 90191004
                        // cannot be removed: it is added back and a message explains it, and the
                        // level list stays as it is.
                        if ("10000000000020".equals(inputListAdapter.getInputListDataByKey("FAD_CMT_O_LEVEL").getOneSelectedKey())) {
                            selectedKeys.add("90191004");
                            inputListItem.setSelectedByKeys(selectedKeys);
                            toast("原意向等级为O，不能取消定金订单选项");
                        } else {
                            // Otherwise the normal level range is restored and the user's
                            // remembered choice is selected again. For example, if the user had
                            // picked a level before ticking 90191004, unticking it brings that
                            // level back.
                            inputListItemNIntentLevel.setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000060L, 10000000000030L)));
                            inputListItemNIntentLevel.setSelectedByKeys(new String[]{lastIntentLevel});
                            inputListItemNIntentLevel.setEditable(true);
                            onNIntentLevelChanged(inputListAdapter, inputListItemNIntentLevel.getOneSelectedKey());
                        }
                    }
                    inputListAdapter.notifyDataSetChanged();
                } else if ("FAD_CMT_N_LEVEL".equals(key)) {
                    // Stores the choice first so later restores in the FA_CAR_DO and CTMI_NAME
                    // handlers reuse it, then resets the next plan date.
                    lastIntentLevel = inputListItem.getOneSelectedKey();
                    onNIntentLevelChanged(inputListAdapter, lastIntentLevel);
                } else if ("CTMI_NAME".equals(key)) {
                    List<CustomerIntentionVO> ctmIntentList = detailInitResp.getIntentList();
                    String ctmiKey = inputListItem.getOneSelectedKey();
                    InputListItem inputListItemNIntentLevel = inputListAdapter.getInputListDataByKey("FA_PLAN_DATEF");
                    // The next plan date is cleared first, so if no intention matches the chosen
                    // key it stays empty until a level change sets it.
                    inputListItemNIntentLevel.setCalendar(null);
                    for (CustomerIntentionVO ctmiVO : ctmIntentList) {
                        if (StringUtils.equals(ctmiVO.getCtmiId(), ctmiKey)) {
                            //车系 车型 原意向等级 新意向等级 意向跟进结果 下次跟进日期 意向创建日期
                            FollowDetailInitResp initResp = (FollowDetailInitResp) inputListAdapter.getObj();
                            InputListItem ctmiSeriesItem = inputListAdapter.getInputListDataByKey("ctmiSeries");
                            InputListItem ctmiModelItem = inputListAdapter.getInputListDataByKey("ctmiModel");
                            InputListItem fadCmtOLevelItem = inputListAdapter.getInputListDataByKey("FAD_CMT_O_LEVEL");
                            InputListItem createDateItem = inputListAdapter.getInputListDataByKey("CREATE_DATE");

                            ctmiSeriesItem.setText(ctmiVO.getCtmiSeries());
                            ctmiModelItem.setText(ctmiVO.getCtmiModel());
                            // The old level is selected by the intention's clId turned into text,
                            // so it must match a key in the full level list built for that item.
                            fadCmtOLevelItem.setSelectedByKeys(new String[]{StringUtils.valueOf(ctmiVO.getClId())});
                            // An intention already at level 10000000000020 gets a one-entry list
                            // labeled O for the new level, locked, and 90191004 is added to
                            // FA_CAR_DO if it is not already there.
                            if (Long.valueOf(10000000000020L).equals(ctmiVO.getClId())) {
                                InputParamList inputParamList = new InputParamList();
                                inputParamList.add(0, new InputParamListItem("10000000000020", "O"));
                                InputListItem l = inputListAdapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                                l.setInputParamList(inputParamList);
                                l.setSelectedByPositions(0);
                                l.setEditable(false);

                                InputListItem m = inputListAdapter.getInputListDataByKey("FA_CAR_DO");
                                List<String> ss = m.getSelectedKeys();
                                if (!ss.contains("90191004")) {
                                    ss.add("90191004");
                                    m.setSelectedByKeys(ss);
                                }
                                onNIntentLevelChanged(inputListAdapter, l.getOneSelectedKey());
                            } else {
                                // Any other level gets the normal range back with the remembered
                                // choice, and 90191004 is taken off FA_CAR_DO so it is not left
                                // over from a previous intention.
                                InputParamList inputParamList = InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000060L, 10000000000030L));
                                InputListItem l = inputListAdapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                                l.setInputParamList(inputParamList);
                                l.setSelectedByKeys(new String[]{lastIntentLevel});
                                l.setEditable(true);

                                InputListItem m = inputListAdapter.getInputListDataByKey("FA_CAR_DO");
                                List<String> ss = m.getSelectedKeys();
                                if (ss.contains("90191004")) {
                                    ss.remove("90191004");
                                    m.setSelectedByKeys(ss);
                                }

                                onNIntentLevelChanged(inputListAdapter, l.getOneSelectedKey());
                            }

                            // A missing creation date leaves a null calendar, which clears the
                            // shown date instead of keeping the previous intention's date.
                            Calendar calendar = null;
                            if (ctmiVO.getCreateDate() != null) {
                                calendar = Calendar.getInstance();
                                calendar.setTime(ctmiVO.getCreateDate());
                            }
                            createDateItem.setCalendar(calendar);
                            inputListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Runs three stages in order: the level check, then required-field and date checks
            // while the map is filled, then the plan date check and a confirmation dialog. Any
            // stage can stop the save with a message.
            private void save(Long ctmId, InputListAdapter inputListAdapter, final Context context) {

                final HashMap<String, Object> map = new HashMap<>();
                try {
                    InputListItem inputListItemFadCmtNewLevel = inputListAdapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                    // The level check runs only when intentions exist and the new-level field is
                    // visible. Because level ids are compared as numbers, a larger new id is
                    // rejected: old 10000000000030 against new 10000000000040 stops the save.
                    if (detailInitResp.getIntentList() != null && detailInitResp.getIntentList().size() > 0) {// 意向信息不为空 没有意向的时候没有此项
                        if (inputListItemFadCmtNewLevel.isVisiable()) {
                            String oOldLevel = inputListAdapter.getInputListDataByKey("FAD_CMT_O_LEVEL").getOneSelectedKey();
                            String oNewLevel = inputListItemFadCmtNewLevel.getOneSelectedKey();
                            if (oOldLevel != null && oNewLevel != null) {
                                Long oldLevel = Long.valueOf(oOldLevel);
                                Long newLevel = Long.valueOf(oNewLevel);
                                if (oldLevel < newLevel) {
                                    toast("新需求级别低于原需求级别，请申请降级！");
                                    return;
                                }
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    // A failure in the level check is logged or ignored and the save goes on to
                    // the field checks, so it never blocks submission by itself.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    // 级别校验跳过，继续保存
                } catch (ArrayIndexOutOfBoundsException ae) {
                    ae.printStackTrace();
                }
                List<InputListItem> list = inputListAdapter.getInputListDataList();
                try {
                    for (InputListItem inputListItem : list) {
                        String key = inputListItem.getKey();
                        // A field counts as missing only if it is also visible and editable, so
                        // fields hidden by the handlers or locked levels never block saving.
                        // Because of the else-if chain, a date field that is empty and required is
                        // reported as missing before its date rule is checked.
                        if (inputListItem.isRequired() && inputListItem.isValueEmpty() && inputListItem.isVisiable() && inputListItem.isEditable()) {
                            toast(inputListItem.title + "不能为空");
                            return;
                        } else if ("FA_DO_DATE".equals(key)) {
                            Calendar datetime = inputListItem.getCalendar();
                            if (datetime != null) {
                                Date date = new Date(datetime.getTimeInMillis());
                                Calendar nowCalendar = Calendar.getInstance();
                                // Only the year, month and day are compared: an actual date later
                                // today passes, but tomorrow is rejected.
                                if (DateUtils.compareCalendarOnymd(datetime, nowCalendar) > 0) {
                                    toast("所填写的实际跟进时间应该小于等于当前日期！");
                                    return;
                                }
                            }
                        } else if ("FA_PLAN_DATE".equals(key)) {
                            Calendar planFollowdate = inputListItem.getCalendar();
                            if (planFollowdate != null) {
                                Calendar nowCalendar = Calendar.getInstance();
                                if (DateUtils.compareCalendarOnymd(planFollowdate, nowCalendar) < 0) {
                                    toast("计划跟进时间不能小于当前时间!");
                                    return;
                                }
                            }
                        }
                        // Every item that passes the checks writes its values into the shared map
                        // under its JSON key. Multi-choice values stay as lists until they are
                        // joined below.
                        inputListItem.toJsonMap(map);
                    }

                    String oNewLevel = (String) map.get("currentFadNewLevel");
                    Object ofaDo = map.get("unNomalFollow");

                    // 是否选择了意向流失
                    if (ofaDo != null && ofaDo instanceof List && ((List) ofaDo).contains("90191008")) {
                        map.put("currentFaDo", ofaDo);
                        oNewLevel = (String) map.get("currentFadOldLevel");
                    }

                    Date planDate = DateFormatPattern.yyyyMMddFormat.parse((String) map.get("nextFaPlanDate"));
                    // checkPlanFollowDate shows its own message and returns false to stop the
                    // save, so the dialog opens only when it returns true.
                    if (planDate == null || checkPlanFollowDate(oNewLevel, map)) {
                        // Lists are turned into comma-joined strings before sending, for example a
                        // list of 90191001 and 90191003 becomes "90191001,90191003". Only values
                        // of existing keys are replaced while the map is walked.
                        for (String sKey : map.keySet()) {
                            Object _oVal = map.get(sKey);
                            if (_oVal instanceof List) {
                                map.put(sKey, StringUtils.join((List<?>) _oVal, ','));
                            }
                        }
                        Dialog newDialog = DialogUtils.createConfirmDialog(context, "注意", "确定保存?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // The progress dialog cannot be cancelled, so the form
                                        // stays blocked until one of the two callbacks dismisses
                                        // it.
                                        final Dialog pd = DialogUtils.createProgressDialog(context, "正在提交，请稍候...");
                                        pd.setCancelable(false);
                                        pd.show();
                                        ctmAction.firstFollowCommit(ctmId, map, new CallBack<AppRespVo>() {

                                            @Override
                                            public void callback(AppRespVo appActionRespVo) {
                                                pd.dismiss();
                                                // On success the context is cast to Activity to
                                                // return RESULT_OK and close the form, so this
                                                // listener needs an Activity context.
                                                if (appActionRespVo.isSuccess()) {
                                                    toast("跟进记录保存成功");
                                                    ((Activity) context).setResult(Activity.RESULT_OK);
                                                    ((Activity) context).finish();
                                                } else {
                                                    toast("跟进记录保存失败:" + appActionRespVo.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onFail(Throwable e, String body) {
                                                pd.dismiss();
                                                // Network failures show the raw response body, while
                                                // server-side rejections above show the message from
                                                // the response.
                                                toast("跟进记录保存失败:" + body);
                                            }
                                        });
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        newDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return params;
    }

    /**
     * A null level key leaves the next plan date as it is. Otherwise the date becomes now plus the
     * level's allowance, keeping the current time of day.
     */
    private static void onNIntentLevelChanged(InputListAdapter inputListAdapter, String clIdNew) {
        if (clIdNew != null) {
            Date maxFollowDate = getNextMaxFollowDate(clIdNew, Calendar.getInstance());
            InputListItem inputListItemNIntentLevel = inputListAdapter.getInputListDataByKey("FA_PLAN_DATEF");
            Calendar cal = Calendar.getInstance();
            cal.setTime(maxFollowDate);
            inputListItemNIntentLevel.setCalendar(cal);
            inputListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 计划下次跟进日期不能早于当天，也不能晚于该意向级别允许的最晚跟进日期
     *
     * @param oNewClId
     * @param map
     */
    private static boolean checkPlanFollowDate(String oNewClId, HashMap<String, Object> map) {
        // The plan date is read back as the text toJsonMap stored, so it must be in the yyyyMMdd
        // pattern that DateFormatPattern parses.
        String _planDate = (String) map.get("nextFaPlanDate");
        try {
            Date planDate = DateFormatPattern.yyyyMMddFormat.parse(_planDate);
            Calendar now = Calendar.getInstance();
            Calendar planCal = Calendar.getInstance();
            planCal.setTime(planDate);
            // The lower bound is compared by day only, so today is allowed.
            if (DateUtils.compareCalendarOnymd(planCal, now) < 0) {
                toast("所填写的计划接触时间不能小于系统时间！");
                return false;
            } else {
                try {
                    Date nextMaxFollowDate = getNextMaxFollowDate(oNewClId, now);
                    // The upper bound compares full timestamps. With a 7-day allowance and now at
                    // 15:00 on day 1, the limit is day 8 at 15:00: a plan on day 8 (midnight)
                    // passes and day 9 is rejected.
                    if (planDate.getTime() > nextMaxFollowDate.getTime()) {
                        toast("根据客户的意向级别,系统允许的下次跟进日期为" + DateFormatPattern.formatyyyyMMdd(nextMaxFollowDate) + ",您的选择已超过此日期,请重新选择！");
                        return false;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (ParseException e) {
            // If the date cannot be parsed the check is skipped and true is returned, so the save
            // still goes ahead.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 计算下次跟进的最晚日期
     *
     * @param clId
     * @param now
     */
    private static Calendar getNextMaxFollowCalendar(String clId, Calendar now) {
        // Used only when the form is built, to set the default next plan date from the starting
        // level.
        Date d = getNextMaxFollowDate(clId, now);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal;
    }

    private static Date getNextMaxFollowDate(String clId, Calendar now) {
        // Returns null for a missing level or time. Callers that read the result without checking
        // it need a non-null level key.
        if (clId == null || now == null) {
            return null;
        }
        CustomerLevelVO customerLevelvo = FixCodeDaoNew.queryCtmLevelByCL_ID(Long.valueOf(clId));
        // The long literals keep the multiplication in long arithmetic. 30 days is 2,592,000,000
        // ms, which is above the int limit of 2,147,483,647.
        return new Date(now.getTimeInMillis() + customerLevelvo.getClsDays() * 24l * 3600l * 1000l);
    }

    /**
     * Lists the item keys that the FA_DO_P handler hides or shows together. A new set is built on
     * each call, so changing it has no effect on later calls.
     */
    public static Set<String> getRequirementList() {
        Set<String> requirementList = new HashSet<>();
        requirementList.add("CREATE_DATE");
        requirementList.add("CTMI_NAME");
        requirementList.add("FAD_CMT_O_LEVEL");
        requirementList.add("FAD_CMT_N_LEVEL");
        requirementList.add("FA_CAR_DO");
        requirementList.add("FA_TRYDRIVE_ADDRESS");
        requirementList.add("LSPKEY_CHANGE_AFTER_THIS_CONTACT_TITLE");
        requirementList.add("marketActivity");
        requirementList.add("FA_RESULT");
        requirementList.add("ctmiModel");
        requirementList.add("ctmiSeries");
        return requirementList;
    }

}

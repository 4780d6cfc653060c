/*
 * Builds the parameter object for a generic input-list screen that records one follow-up visit. It
 * assembles an ordered list of fields in three sections: the previous plan, this visit's result
 * with the change in intent, and the next plan. It then fills the read-only previous-plan fields
 * from the response's FollowVO and attaches three listeners. The change listener keeps dependent
 * fields in step and validates and submits when the save key arrives. The button listener opens
 * demotion, hibernation or delivery screens for the chosen intent, and the result listener closes
 * this screen when any of them returns RESULT_OK. The next plan date is derived from a level's day
 * count, both to prefill the field and to cap what the user may choose.
 */
package com.norvoro.view.followup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.data.ActivityVO;
import com.norvoro.model.data.CustomerIntentionVO;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.data.FollowVO;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.CustomerDetailVO;
import com.norvoro.model.response.DemotionApplyInitResp;
import com.norvoro.model.response.FollowDetailInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.norvoro.view.demotion.DemotionCommitConfig;
import com.norvoro.view.givecar.GiveCarDraftListActivity;
import com.norvoro.view.hibernate.ApplyHibernateConfig;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter.OnButtonClickedListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter.OnInputListItemChangedListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity.InputListItemActivityParams;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity.OnActivityResultListener;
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

//跟进提交
public class FollowCommitConfig extends BaseConfig {
    /**
     * Request codes passed to startActivityForResult by the button handlers and matched again in
     * the result listener; they only need to differ from each other.
     */
    private static final int REQUEST_FOR_DONGMIAN = 1;
    private static final int REQUEST_FOR_JIANGJI = 3;
    private static final int REQUEST_FOR_JIAOCHE = 2;

    /**
     * Every item is created with a key that the listeners later look up with
     * getInputListDataByKey, so renaming a key here needs the same rename in every lookup below.
     * setJsonKey names the entry that toJsonMap writes into the save params. The keys jiaoche,
     * jiangji and dongmian are the ones the button listener dispatches on.
     */
    @SuppressWarnings("unchecked")
    public static InputListItemActivityParams followCommitParams(final FollowDetailInitResp resp) {
        List<CustomerIntentionVO> intentList;
        // Read once. Its ctmSaveButton flag decides whether the three button items are added at
        // all, and every listener branch that touches those items tests the same flag before
        // looking them up.
        MenuVisibleConfig config = ClientDataDao.getInstance().getMenuConfig() ;

        final InputListItemActivityParams inputListItemActivityParams = new InputListItemActivityParams();
        final List<InputListItem> items = new ArrayList<InputListItem>();
        // Feeds both activity pickers, the one for this visit and the one for the next plan. Both
        // get the full list because the series and model filters are passed as null.
        List<ActivityVO> activityList = resp.getActivityList();
        resp.getCustomerLevelVOs();

        InputListItem item;
        //*******上次跟进计划信息      start******************//
        item = new InputListItem(11, "LSPKEY_FOLLOW_PLAN_TITLE", "上次跟进计划");
        addItem(item, items);
        //计划接触时间
        item = new InputListItem(7, "FA_PLAN_DATE", "计划跟进时间").setJsonKey("currentFaPlanDate");
        item.setEditable(false);
        item.setRequired(true);
        addItem(item, items);
        //接触属性
        item = new InputListItem(4, "FA_PROPERTY", "接触性质");
        item.setJsonKey("currentFaProperty").setJsonOtherTextKey("currentFaPropertyOther").setOtherTextKey("FA_PROPERTYOTHER");
        item.setRequired(true);
        // The extra code passed to fromFixCodeVo is paired with the other-text keys set just
        // above. The prefill below writes FA_PROPERTYOTHER only when the stored property list
        // contains this same code, 90151005.
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9015)), Integer.valueOf(90151005)));
        item.setEditable(false);
        addItem(item, items);
        //接触方式
        item = new InputListItem(6, "FA_RECEPTION_WAY", "接触方式").setJsonKey("currentFaPeceptionWay").setJsonOtherTextKey("currentFaPeceptionWayOther").setOtherTextKey("FA_RECEPTION_WAYOTHER");
        item.setRequired(true);
        // Same pairing as for the property: 90161006 goes with the reception-way other-text keys
        // and is the value that triggers the other-text prefill below.
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9016)), Integer.valueOf(90161006)));
        item.setEditable(false);
        addItem(item, items);
        //接触目的
        item = new InputListItem(3, "FA_FORECASE_DO", "跟进目的").setJsonKey("currentFaDo");
        item.setRequired(true);
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9019))));
        item.setEditable(false);
        addItem(item, items);
        //接触备注
        item = new InputListItem(1, "FA_REASON", "跟进备注").setJsonKey("currentFadResult").setEditable(false);
        item.add(new LenthChecker(1250));
        addItem(item, items);
        //*******上次跟进计划信息      end******************//


        //*******本次跟进结果信息      start******************//
        item = new InputListItem(11, "LSPKEY_CONTACT_RESULT_TITLE", "跟进结果");
        addItem(item, items);
        //实际接触时间
        item = new InputListItem(7, "FA_DO_DATE", "实际跟进时间").setJsonKey("fadActualDate");
        item.setRequired(true);
        addItem(item, items);
        //接触结果
        item = new InputListItem(3, "FA_DO_P", "接触结果").setJsonKey("unNomalFollow");
        // Only code 90191008 of type 9019 is offered, so this item works as a single toggle. The
        // listener's FA_DO_P branch switches the whole intent section on or off depending on
        // whether it is ticked.
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(new int[]{90191008}, null, Integer.valueOf(9019))));
        addItem(item, items);
        //未正常跟进原因
        item = new InputListItem(1,"faNoFollowReason","未正常跟进原因").setJsonKey("faNoFllowReason").setRequired(true).add(new LenthChecker(200));
        // Starts hidden and is shown only by the FA_DO_P branch when 90191008 is ticked. While it
        // is hidden, its required flag has no effect because save checks required only on visible
        // items.
        item.setVisiable(false);
        addItem(item, items);
        //接触结果描述
        item = new InputListItem(2, "FA_RESULT", "跟进结果描述").setJsonKey("fadResult");
        item.setRequired(true);
        item.add(new LenthChecker(100));
        addItem(item, items);
        //*******本次跟进结果信息      end******************//

        //*******本次跟进结果信息后的意向变化情况      start******************//
        item = new InputListItem(11, "LSPKEY_CHANGE_AFTER_THIS_CONTACT_TITLE", "本次跟进后客户意向变化情况");
        addItem(item, items);
        //跟进购车意向
        item = new InputListItem(5, "CTMI_NAME", "跟进购车意向").setJsonKey("ctmiId");
        // The same intent list is read again from resp in the CTMI_NAME branch, where the chosen
        // option's key is matched against getCtmiId to fill the series, model, old level and
        // creation date.
        intentList = resp.getIntentList();
        item.setRequired(true);
        item.setInputParamList(InputListDataUtils.fromIntentions(intentList));
        addItem(item, items);
        //意向创建日期
        item = new InputListItem(9, "CREATE_DATE", "意向创建时间");
        item.setEditable(false);
        addItem(item, items);
        //意向车系
        item = new InputListItem(12, "ctmiSeries", "意向车系");
        item.setEditable(false);
        addItem(item, items);
        //意向车型
        item = new InputListItem(12, "ctmiModel", "意向车型");
        item.setEditable(false);
        addItem(item, items);
        //原意向级别
        item = new InputListItem(5, "FAD_CMT_O_LEVEL", "原意向级别").setJsonKey("currentFadOldLevel");
        // The full level table is used, so any stored level id can be shown. The selection itself
        // is set from the chosen intent's clId in the CTMI_NAME branch, and that selection drives
        // both the downgrade guard and the 90191004 lock.
        List<CustomerLevelVO> levelVos = FixCodeDaoNew.queryCtmLevelList();
        item.setInputParamList(InputListDataUtils.fromCustomerLevels(levelVos));
        item.setEditable(false);
        addItem(item, items);
        //新意向级别
        item = new InputListItem(5, "FAD_CMT_N_LEVEL", "新意向级别").setRequired(true).setJsonKey("currentFadNewLevel");
        // Offers only the levels between the two given ids and starts at 10000000000030. That is
        // the same default as lastIntentLevel and as the level used for the initial next plan
        // date, so the three agree before the user changes anything.
        item.setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000060L, 10000000000030L)));
        item.setSelectedByKeys("10000000000030");
        // Kept from being cleared so that a level stays selected for the plan-date recalculation
        // and the downgrade comparison at save time.
        item.setCanClear(false);
        addItem(item, items);
        //意向跟进结果
        item = new InputListItem(3, "FA_CAR_DO", "意向跟进结果").setRequired(true).setJsonKey("faDo");
        // Only the six listed codes are offered. The listener reacts to three of them: 90191001
        // shows the activity picker, 90191003 shows the test-drive place, and 90191004 locks the
        // new level to 10000000000020 and shows the intent count.
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(new int[]{90191001,
                90191002,
                90191003,
                90191004,
                90191006,
                90191007
        }, null, Integer.valueOf(9019))));
        addItem(item, items);
        //如果试驾
        item = new InputListItem(5, "FA_TRYDRIVE_ADDRESS", "试乘试驾地点").setJsonKey("fadTryDrive");
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(6020))));
        // Preselected so that a place is already chosen when 90191003 makes this item visible.
        item.setSelectedByKeys("60201001");
        item.setVisiable(false);
        addItem(item, items);
        //参与活动
        item = new InputListItem(5, "marketActivity", "参与活动").setListData(InputListDataUtils.fromActivityFilteSeriesAndModel(activityList, null, null));
        item.setJsonKey("activityId");
        item.setVisiable(false);
        addItem(item, items);
        //意向数量
        item = new InputListItem(1, "LSPKEY_INTENT_COUNT", "意向数量").setJsonKey("intentCount");
        // The required flag matters only once the item is visible. It is shown when 90191004 is
        // chosen or when the chosen intent's level is 10000000000020, and its text is validated by
        // NumberCheck.
        item.setVisiable(false).add(new NumberCheck()).setRequired(true);
        addItem(item, items);

        // These three items become buttons handled by the button listener; they exist only when
        // the menu flag allows them.
        if(config.ctmSaveButton){
            //交车
            item = new InputListItem(13, "jiaoche", "交车");
            addItem(item, items);
            //降级申请
            item = new InputListItem(13, "jiangji", "降级申请");
            addItem(item, items);
            //冬眠申请
            item = new InputListItem(13, "dongmian", "冬眠申请");
            addItem(item, items);
        }

        //*******本次跟进结果信息后的意向变化情况      end******************//

        //*******下次跟进计划信息      start******************//
        item = new InputListItem(11, "LSPKEY_NEXT_FEEDBACK_PLAN_TITLE", "下次跟进计划");
        addItem(item, items);
        //下次计划计划跟进时间
        item = new InputListItem(7, "FA_PLAN_DATEF", "计划跟进时间").setJsonKey("nextFaPlanDate");

        //根据客户意向级别计算下次跟进时间
        item.setRequired(true);
        // Initial next plan date is now plus the day count of level 10000000000030, matching the
        // default new level. For example, if that level's clsDays is 7, the field opens at the
        // same time of day seven days ahead.
        Calendar calNextPlanFollowDate = getNextMaxFollowCalendar("10000000000030", Calendar.getInstance());
        item.setCalendar(calNextPlanFollowDate);
        addItem(item, items);
        //下次计划接触性质
        item = (new InputListItem(4, "FA_PROPERTYF", "接触性质")).setJsonKey("nextFaProperty").setJsonOtherTextKey("nextFaPropertyOther");
        // Uses the same type 9015 list and the same other-code 90151005 as the previous-plan
        // property, but writes to the next-plan JSON keys.
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9015)), Integer.valueOf(90151005)));
        item.setRequired(true);
        item.add(new LenthChecker(100));
        addItem(item, items);
        //下次计划接触方式
        item = new InputListItem(6, "FA_RECEPTION_WAYF", "接触方式").setJsonKey("nextFaReceptionWay").setJsonOtherTextKey("nextFaReceptionWayOther");
        // Code 90161007 is excluded from the reception ways offered for the next plan, while
        // 90161006 keeps its other-code role.
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[]{90161007}, Integer.valueOf(9016)), Integer.valueOf(90161006)));
        item.setRequired(true);
        item.add(new LenthChecker(100));
        addItem(item, items);
        //下次跟进目的
        item = new InputListItem(3, "FA_FORECASE_DOF", "跟进目的").setJsonKey("nextFaDo");
        // Options come from a code range of type 9019 bounded by 90191006 and 90191001. Choosing
        // 90191001 here reveals activityIdF through the FA_FORECASE_DOF branch.
        item.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeRange(
                Integer.valueOf(9019),
                Integer.valueOf(90191006), Integer.valueOf(90191001))));
        item.setRequired(true);
        addItem(item, items);
        //参与活动
        item = new InputListItem(5, "activityIdF", "参与活动").setListData(InputListDataUtils.fromActivityFilteSeriesAndModel(activityList, null, null));
        item.setJsonKey("nextActivityId");
        item.setVisiable(false);
        addItem(item, items);
        //下次跟进备注
        item = new InputListItem(2, "FA_REASONF", "跟进备注").setJsonKey("nextFaReason");
        item.setRequired(true);
        item.add(new LenthChecker(400));
        addItem(item, items);


        // setObj keeps resp on the params so listeners can read it back from the adapter with
        // getObj, as the CTMI_NAME branch does.
        inputListItemActivityParams.setInputListItems(items);
        inputListItemActivityParams.setObj(resp);
        inputListItemActivityParams.setTitle("跟进");

        Bundle initData = new Bundle();
        // Prefill runs only when a FollowVO is present. Values go into a Bundle keyed by item key,
        // and each item reads its own key back with fromBundle, so every key written here must
        // match an item key above.
        if (resp != null) {
            FollowVO followVO = resp.getFollowVO();
            if (followVO != null) {
                initData.putSerializable("FA_PLAN_DATE", followVO.getFaPlanDate());
                // Stored multi-select values are comma-joined strings, the same form save produces
                // with StringUtils.join, so they are split back into arrays for the selection
                // items.
                String[] faProptery = StringUtils.split(followVO.getFaProperty(), ",");
                initData.putStringArray("FA_PROPERTY", faProptery);


                // If any stored property equals 90151005, its other-text is prefilled, falling
                // back to the literal 其他 when the stored text is empty. The loop stops at the
                // first match.
                if (faProptery != null && faProptery.length > 0) {
                    for (String fp : faProptery) {
                        if (followVO.getFaProperty() != null && "90151005".equals(fp)) {
                            initData.putString("FA_PROPERTYOTHER", StringUtils.isEmpty(followVO.getFaPropertyOther()) ? "其他" : followVO.getFaPropertyOther());
                            break;
                        }
                    }
                }

                initData.putString("FA_RECEPTION_WAY", StringUtils.valueOf(followVO.getFaReceptionWay()));
                // Reception way holds a single value. For 90161006 the other-text falls back to
                // the way's display name when no custom text was stored.
                if (followVO.getFaReceptionWay() != null && 90161006 == followVO.getFaReceptionWay().intValue()) {
                    initData.putString("FA_RECEPTION_WAYOTHER", StringUtils.isEmpty(followVO.getFaReceptionWayOther()) ? followVO.getFaReceptionWayName() : followVO.getFaReceptionWayOther());
                }
                String[] faDo = StringUtils.split(followVO.getFaForecaseDo(), ",");
                initData.putStringArray("FA_FORECASE_DO", faDo);
                initData.putString("FA_REASON", followVO.getFaReason());
                //默认实际跟进时间为当前日期
                Calendar cal = Calendar.getInstance();
                // Actual follow date defaults to the current moment. Save rejects any date whose
                // day is after today.
                initData.putSerializable("FA_DO_DATE", cal);
                // fromBundle is called on every item, including titles and items whose keys are
                // not in the Bundle.
                for (InputListItem listItem : items) {
                    listItem.fromBundle(initData);
                }
            }
        }//end if(resp != null)


        inputListItemActivityParams.setOnInputListItemChangedListener(new OnInputListItemChangedListener() {
            // Remembers the new level the user last picked. It is restored whenever the new-level
            // list is rebuilt after a 10000000000020 lock is lifted, whether through FA_CAR_DO or
            // CTMI_NAME.
            String	lastIntentLevel = "10000000000030" ;
            @SuppressWarnings("unchecked")
            @Override
            public void OnInputListItemChanged(InputListItem itemChaned,
                                               final InputListAdapter adapter, InputListViewHolder holder, final Context context) {
                //当前改变的输入项的key
                String currentItemChangedKey = itemChaned.key;
                // The save action reaches this listener as a change with key btn_save, which is
                // not one of the items built above.
                if (currentItemChangedKey.equals("btn_save")) {

                    save(adapter,context) ;

                } //if(key.equals("btn_save"))
                else if ("FA_DO_P".equals(currentItemChangedKey)) {
                    // The list from getSelectedKeys is edited in place and then reselected.
                    // Removing 90191008 and reselecting the remainder undoes the user's tick.
                    List<String> checkList = itemChaned.getSelectedKeys();
                    Set<String> requisits = getRequirementList();
                    if (checkList.contains("90191008")) {
                        //意向跟进
                        InputListItem listItem = adapter.getInputListDataByKey("CTMI_NAME");
                        if (listItem.isValueEmpty()) {
                            toast("请选择意向！");
                            checkList.remove("90191008");
                            itemChaned.clearSelected();
                            itemChaned.setSelectedByKeys(checkList);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        List<InputListItem> datas = adapter.getInputListDataList();
                        // Hides every item named in getRequirementList. Hidden required items such
                        // as FA_RESULT and FAD_CMT_N_LEVEL then skip the save-time required check.
                        for (InputListItem tmpItem : datas) {
                            if (requisits.contains(tmpItem.key)) {
                                tmpItem.setVisiable(false);
                            }
                        }
                        itemChaned.setSelectedByKeys("90191008");
                        InputListItem fnr = adapter.getInputListDataByKey("faNoFollowReason");
                        fnr.setVisiable(true);
                        // Clears the result description, which getRequirementList has just hidden,
                        // so no text typed earlier stays in it.
                        adapter.getInputListDataByKey("FA_RESULT").setText("");
                        if(config.ctmSaveButton){
                            InputListItem jiangji = adapter.getInputListDataByKey("jiangji");
                            jiangji.setVisiable(false);
                            InputListItem dongmian = adapter.getInputListDataByKey("dongmian");
                            dongmian.setVisiable(false);
                            InputListItem jiaoche = adapter.getInputListDataByKey("jiaoche");
                            jiaoche.setVisiable(false);
                        }

                        //非正常跟进 计算下次跟进时间
                        InputListItem intentLevelOld = adapter.getInputListDataByKey("FAD_CMT_O_LEVEL");
                        String oldLevel = intentLevelOld.getOneSelectedKey();
                        onNIntentLevelChanged(adapter, oldLevel);
                    } else {
                        List<InputListItem> datas = adapter.getInputListDataList();
                        for (InputListItem tmpItem : datas) {
                            if (requisits.contains(tmpItem.key)) {
                                tmpItem.setVisiable(true);
                            }
                        }
                        InputListItem fnr = adapter.getInputListDataByKey("faNoFollowReason");
                        fnr.setVisiable(false);
                        if(config.ctmSaveButton){
                            InputListItem jiangji = adapter.getInputListDataByKey("jiangji");
                            jiangji.setVisiable(true);
                            InputListItem dongmian = adapter.getInputListDataByKey("dongmian");
                            dongmian.setVisiable(true);
                            InputListItem jiaoche = adapter.getInputListDataByKey("jiaoche");
                            jiaoche.setVisiable(true);
                        }
                        // Unhiding the whole requirement set also shows the test-drive place and
                        // activity items. Re-running the FA_CAR_DO branch through this same
                        // listener hides them again unless FA_CAR_DO selects them, and it restores
                        // the intent count and the new-level lock. The holder is passed as null
                        // because that branch does not use it.
                        adapter.getInputListItemChangedListener().OnInputListItemChanged(adapter.getInputListDataByKey("FA_CAR_DO"), adapter, null, context);
                        InputListItem intentLevelNew = adapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                        String newLevel = intentLevelNew.getOneSelectedKey();
                        // After normal follow-up is restored, the next date follows the new level
                        // again.
                        onNIntentLevelChanged(adapter, newLevel);
                    }
                    adapter.notifyDataSetChanged();
                }
                //下次跟进目的 选中90191001时显示参与活动
                else if ("FA_FORECASE_DOF".equals(currentItemChangedKey)) {
                    // The activity picker is visible only while 90191001 is among the chosen
                    // next-plan purposes. Unticking that code also clears the picker, so an
                    // earlier choice does not stay selected.
                    List<String> fcd = itemChaned.getSelectedKeys();
                    InputListItem activityIdF = adapter.getInputListDataByKey("activityIdF");
                    if (fcd.contains("90191001")) {
                        activityIdF.setVisiable(true);
                    } else {
                        activityIdF.setVisiable(false);
                        activityIdF.clearSelected();
                    }
                    adapter.notifyDataSetChanged();
                } else if ("FA_CAR_DO".equals(currentItemChangedKey)) {
                    List<String> selectedKey = itemChaned.getSelectedKeys();
                    InputListItem faTryDriverAddress = adapter.getInputListDataByKey("FA_TRYDRIVE_ADDRESS");
                    if (selectedKey.contains("90191003")) {
                        faTryDriverAddress.setVisiable(true);
                    } else {
                        faTryDriverAddress.setVisiable(false);
                    }

                    if (selectedKey.contains("90191001")) {
                        adapter.getInputListDataByKey("marketActivity").setVisiable(true);
                    } else {
                        adapter.getInputListDataByKey("marketActivity").setVisiable(false);
                        adapter.getInputListDataByKey("marketActivity").clearSelected();
                    }
                    //意向跟进结果 意向级别变化
                    //如果有定金订单，对应的意向级别默认为“O”意向级别
                    InputListItem intentLevelNew = adapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                    // With 90191004, the new-level list is narrowed to the single id
                    // 10000000000020 (both bounds are equal). That entry is selected and locked,
                    // and the intent count is shown.
                    if (selectedKey.contains("90191004")) {
                        intentLevelNew.setInputParamList(
                                InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(
                                        10000000000020L, 10000000000020L)));
                        intentLevelNew.setSelectedByPositions(0);
                        intentLevelNew.setEditable(false);

                        //意向数量
                        InputListItem intentcount = adapter.getInputListDataByKey("LSPKEY_INTENT_COUNT");
                        intentcount.setVisiable(true);

                        //跟进后的意向级别和单据日期是联动的
                        onNIntentLevelChanged(adapter, intentLevelNew.getOneSelectedKey());
                    } else {
                        //意向数量
                        InputListItem intentcount = adapter.getInputListDataByKey("LSPKEY_INTENT_COUNT");
                        intentcount.setVisiable(false);
                        //原意向级别为O意向时，不能取消定金订单的勾选
                        InputListItem intentlevelOld = adapter.getInputListDataByKey("FAD_CMT_O_LEVEL");
                        // When the old level is 10000000000020, unticking 90191004 is refused. The
                        // code is added back and reselected, so the new level stays locked.
                        if ("10000000000020".equals(intentlevelOld.getOneSelectedKey())) {
                            selectedKey.add("90191004");
                            itemChaned.setSelectedByKeys(selectedKey);
                            toast("原意向等级为O，不能取消定金订单选项");
                        } else {
                            // Otherwise the normal level range returns and the user's last choice
                            // is restored from lastIntentLevel. For example, pick a level, tick
                            // 90191004, then untick it, and the picked level is selected again.
                            intentLevelNew.setInputParamList(
                                    InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(
                                            10000000000060L, 10000000000030L)));

                            intentLevelNew.setSelectedByKeys(lastIntentLevel);
                            intentLevelNew.setEditable(true);
                            onNIntentLevelChanged(adapter, intentLevelNew.getOneSelectedKey());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                else if ("FAD_CMT_N_LEVEL".equals(currentItemChangedKey)) {
                    //根据新的意向级别重新设置计划跟进时间
                    lastIntentLevel = itemChaned.getOneSelectedKey() ;
                    // The new choice is stored first, so later rebuilds of the list restore it,
                    // and then the next plan date is recalculated from it.
                    onNIntentLevelChanged(adapter, lastIntentLevel);
                }
                else if ("CTMI_NAME".equals(currentItemChangedKey)) {//意向信息改变
                    //根据选中意向记录，改变
                    List<CustomerIntentionVO> intentList = resp.getIntentList();
                    String selectedIntentKey = itemChaned.getOneSelectedKey();
                    //清空原来的日历数据（日历数据可能为旧的意向计算得到的）
                    InputListItem followDate = adapter.getInputListDataByKey("FA_PLAN_DATEF");
                    // The old date was computed from the previous intent's level. Clearing it
                    // first leaves the field empty when no level can be derived, because
                    // onNIntentLevelChanged does nothing for a null level.
                    followDate.setCalendar(null);

                    for (CustomerIntentionVO tmp : intentList) {
                        if (StringUtils.equals(tmp.getCtmiId(), selectedIntentKey)) {
                            FollowDetailInitResp obj = (FollowDetailInitResp) adapter.getObj();
                            InputListItem ctmiSeries = adapter.getInputListDataByKey("ctmiSeries");
                            InputListItem ctmiModel = adapter.getInputListDataByKey("ctmiModel");
                            InputListItem oldIntentLevel = adapter.getInputListDataByKey("FAD_CMT_O_LEVEL");
                            InputListItem intentCreateDate = adapter.getInputListDataByKey("CREATE_DATE");
                            //意向数量
                            InputListItem intentcount = adapter.getInputListDataByKey("LSPKEY_INTENT_COUNT");
                            intentcount.setText(tmp.getCtmiCount());

                            ctmiSeries.setText(tmp.getCtmiSeries());
                            ctmiModel.setText(tmp.getCtmiModel());
                            oldIntentLevel.setSelectedByKeys(StringUtils.valueOf(tmp.getClId()));

                            //如果原意向为O，则设置新意向为O，不能修改,并且默认为选择定金订单
                            if (Long.valueOf(10000000000020L).equals(tmp.getClId())) {
                                InputParamList listItems = new InputParamList();
                                listItems.add(0, new InputParamListItem("10000000000020", "O"));
                                InputListItem list = adapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                                list.setInputParamList(listItems);
                                list.setSelectedByPositions(0);
                                list.setEditable(false);

                                //如果原意向为O，则默认为定金订单
                                InputListItem faDo = adapter.getInputListDataByKey("FA_CAR_DO");
                                List<String> dos = faDo.getSelectedKeys();
                                if (!dos.contains("90191004")) {
                                    dos.add("90191004");
                                    faDo.setSelectedByKeys(dos);
                                }

                                //意向数量
                                intentcount.setVisiable(true);
                                //下次计划跟进时间
                                onNIntentLevelChanged(adapter, list.getOneSelectedKey());
                            } else {

                                //意向数量
                                intentcount.setVisiable(false);
                                // Any other old level gets the normal range back with
                                // lastIntentLevel reselected. 90191004 is unticked so a lock left
                                // from an earlier intent does not carry over.
                                InputParamList tmpList = InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getCustomerLevelList(10000000000060L, 10000000000030L));

                                InputListItem list = adapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                                list.setInputParamList(tmpList);

                                list.setSelectedByKeys(lastIntentLevel);
                                list.setEditable(true);
                                InputListItem faDo = adapter.getInputListDataByKey("FA_CAR_DO");
                                List<String> dos = faDo.getSelectedKeys();
                                if (dos.contains("90191004")) {
                                    dos.remove("90191004");
                                    faDo.setSelectedByKeys(dos);
                                }
                                //下次计划跟进时间
                                onNIntentLevelChanged(adapter, list.getOneSelectedKey());
                            }
                            //重新设置意向创建时间
                            Calendar intenCal = null;
                            // A null creation date leaves the creation-date field empty rather
                            // than showing the previous intent's date.
                            if (tmp.getCreateDate() != null) {
                                intenCal = Calendar.getInstance();
                                intenCal.setTime(tmp.getCreateDate());
                            }
                            intentCreateDate.setCalendar(intenCal);

                            //根据客户的意向等级，设置降级申请是否可用
                            Long clId = tmp.getClId();

                            if(config.ctmSaveButton){
                                // The demotion button is editable only when the intent has a level
                                // id outside the four listed; a null clId also disables it.
                                if (clId != null && clId != 10000000000060L &&
                                        clId != 10000000000010L && clId != 10000000000070L && clId != 10000000000080L) {
                                    InputListItem jiangji = adapter.getInputListDataByKey("jiangji");
                                    jiangji.setEditable(true) ;
                                } else {
                                    InputListItem jiangji = adapter.getInputListDataByKey("jiangji");
                                    jiangji.setEditable(false) ;
                                }
                            }

                            adapter.notifyDataSetChanged();
                        } //if(key.equals(tmp.getCtmiId())
                    }//for(CustomerIntentionVO tmp:intentList)
                }//if(key.equals("CTMI_NAME"))
            }//public void OnInputListItemChanged

            // Steps run in this order: the downgrade guard, the required and actual-date checks
            // while params are collected, the abnormal-follow-up override, the plan-date check,
            // joining lists, then a confirmation before the request is sent. Any failed check
            // shows a toast and returns before the confirmation.
            private void save(final InputListAdapter adapter, final Context context){
                final HashMap<String, Object> params = new HashMap<String, Object>();
                final FollowVO followVo = resp.getFollowVO();
                try{
                    //如果是意向跟进,校验新意向级相对于原意向级别不能降级
                    InputListItem faCmOldLevelInner = adapter.getInputListDataByKey("FAD_CMT_N_LEVEL");
                    // Runs only when intents exist and the new level is visible, which means
                    // normal follow-up. Level ids are compared as numbers, and a larger new id
                    // than old stops the save: old 10000000000020 with new 10000000000030 shows
                    // the demotion message.
                    if (resp.getIntentList() != null && resp.getIntentList().size() > 0&& faCmOldLevelInner != null) {
                        if (faCmOldLevelInner.isVisiable()) {//意向跟进选中的场景
                            InputListItem faCmIOldLevel = adapter.getInputListDataByKey("FAD_CMT_O_LEVEL");
                            //原客户等级
                            String oldLevel = faCmIOldLevel.getOneSelectedKey();

                            //new level
                            String newLevel = faCmOldLevelInner.getOneSelectedKey();
                            if (oldLevel != null && newLevel != null) {
                                Long newLevel1 = Long.valueOf(newLevel);
                                Long oldLevel1 = Long.valueOf(oldLevel);
                                if (oldLevel1.longValue() < newLevel1.longValue()) {
                                    toast("新需求级别低于原需求级别，请申请降级！");
                                    return;
                                }
                            }//if(oldLevel!=null && newLevel != null){
                        } //if(faCmOldLevelInner.isVisiable()){
                    } //if (resp.getIntentList() != null && resp.getIntentList().size() > 0&& faCmOldLevelInner != null) {
                }catch(NumberFormatException nfe){
                    // Any of these three exceptions only skips the downgrade guard; saving carries
                    // on with the checks below.
                    nfe.printStackTrace();
                }catch(NullPointerException npe){
                    //未选择意向时可能为空，忽略
                }catch(ArrayIndexOutOfBoundsException idex){
                    idex.printStackTrace();
                }

                //把adapter里面已有的数据传入
                final List<InputListItem> inputListItems = adapter.getInputListDataList();
                try {
                    for (InputListItem item : inputListItems) {
                        String key = item.getKey();
                        // An item blocks saving only when it is required, empty, visible and
                        // editable all at once, so hidden items and read-only previous-plan items
                        // never do. The first blocking item in list order is the one named.
                        if (item.isRequired() && item.isValueEmpty() && item.isVisiable() && item.isEditable()) {
                            toast(item.title + "不能为空");
                            return;
                        } else if ("FA_DO_DATE".equals(key)) {//实际跟进时间
                            Calendar selDate = item.getCalendar();
                            if (selDate != null) {
                                Date actualFollowDate = new Date(selDate.getTimeInMillis());
                                Calendar curCal = Calendar.getInstance();
                                int result = DateUtils.compareCalendarOnymd(selDate, curCal);
                                if (result > 0) {
                                    toast("所填写的实际跟进时间应该小于等于当前日期！");
                                    return;
                                }
                            }
                        }
                        // Each item that passed writes itself into params under its JSON key.
                        // Multi-select values may be Lists at this point and are joined further
                        // down.
                        item.toJsonMap(params);
                    }


                    // Level for the plan-date cap: the new level normally, the old level when
                    // 90191008 is ticked. In that case faDo is also replaced by the FA_DO_P
                    // selection.
                    String faCmNewNLevel = (String) params.get("currentFadNewLevel");
                    Object obj = params.get("unNomalFollow");
                    if (obj != null && obj instanceof List) {
                        List<String> unormItems = (List) obj;
                        if (unormItems.contains("90191008")) {
                            params.put("faDo", obj);
                            //非正常跟进，则下次计划跟进时间根据原意向来计算
                            faCmNewNLevel = (String) params.get("currentFadOldLevel");
                        }
                    }


                    //如果设置了下次计划跟进时间,则进行校验
                    String planFollowDate = (String) params.get("nextFaPlanDate");
                    // A parse failure or null here ends in the outer catch, which only logs, so no
                    // confirmation appears and nothing is sent.
                    if (DateFormatPattern.yyyyMMddFormat.parse(planFollowDate) != null) {
                        //根据不同的意向级别进行不同的校验
                        boolean check = checkPlanFollowDate(faCmNewNLevel, params);
                        if (!check) {
                            return;
                        }
                    }

                    //把列表类型的参数拼接为逗号分隔的字符串
                    for (String key : params.keySet()) {
                        Object value = params.get(key);
                        if (value instanceof List) {
                            value = StringUtils.join((List) value, ',');
                            params.put(key, value);
                        }
                    }
                    // Only the positive button submits; any other button just closes the dialog.
                    DialogUtils.createConfirmDialog(context, "注意", "确定保存?", new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int index) {
                            switch (index) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    final Dialog progressDialog = DialogUtils.createProgressDialog(context, "正在提交，请稍候...");
                                    // The progress dialog cannot be cancelled by the user. It
                                    // closes only from the success or failure callback.
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    CallBack<AppRespVo> callback = new CallBack<AppRespVo>() {
                                        @Override
                                        public void callback(AppRespVo resp) {
                                            progressDialog.dismiss();
                                            // On success the result is -1, which equals
                                            // Activity.RESULT_OK, and the screen closes. On
                                            // failure the server message is shown and the form
                                            // stays open.
                                            if (resp.isSuccess()) {
                                                toast("跟进记录保存成功");
                                                ((Activity) context).setResult(-1);
                                                ((Activity) context).finish();
                                            } else {
                                                toast("跟进记录保存失败:" + resp.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onFail(final Throwable arg0, final String arg1) {
                                            progressDialog.dismiss();
                                            toast("跟进记录保存失败:" + arg1);
                                        }
                                    };

                                    // Customer id and follow id come from the same FollowVO that
                                    // the screen was built from.
                                    ctmAction.followCommit(followVo.getCtmId(), followVo.getId(), params, callback);
                                    break;
                            }
                        }
                    }).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        inputListItemActivityParams.setOnButtonClickedListener(new OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem clickedItem,
                                        InputListViewHolder holder, final InputListAdapter adapter, final Context context) {
                // All three buttons need an intent first. Its key is parsed as a long id, and its
                // display text goes to the delivery screen as the intent name.
                String currentItemChangedKey = clickedItem.getKey();
                InputListItem intentName = adapter.getInputListDataByKey("CTMI_NAME");
                String intentId = intentName.getOneSelectedKey();
                boolean isIntentEmpty = StringUtils.isEmpty(intentId);
                if (isIntentEmpty) {
                    toast("请先选择意向");
                    return;
                }
                String intentModel = intentName.getOneSelectedText();
                long intendId = Long.parseLong(intentId);
                long customerId = resp.getFollowVO().getCtmId();
                if(currentItemChangedKey.equals("jiangji")){//降级申请
                    jiangji(context, intendId, customerId, resp.getFollowVO().getId()) ;
                }else if(currentItemChangedKey.equals("dongmian")){//冬眠申请
                    dongmian(context,customerId,intendId);
                }else if(currentItemChangedKey.equals("jiaoche")){//交车
                    InputListItem follwResult = adapter.getInputListDataByKey("FAD_CMT_O_LEVEL");
                    // The old-level key is parsed with Long.valueOf and handed to the delivery
                    // screen as FAD_OLD_LEVEL.
                    jiaoche(context, customerId, intendId,intentModel,resp.getFollowVO().getId(),Long.valueOf(follwResult.getOneSelectedKey())) ;
                }

            }


            /**降级申请*/
            private void jiangji(final Context context,final long intentId,final long customerId,final long followId){
                // Loads demotion data for the intent, then opens the demotion input screen with
                // REQUEST_FOR_JIANGJI. The isShowing checks mean a reply that arrives after the
                // dialog has gone opens nothing.
                final Dialog digLog = DialogUtils.createProgressDialog(context, "正在加载,请稍候...");
                digLog.show();

                CallBack<DemotionApplyInitResp> callback = new CallBack<DemotionApplyInitResp>() {
                    @Override
                    public void callback(DemotionApplyInitResp resp) {
                        if(digLog.isShowing()){
                            digLog.dismiss();
                            Activity activity = ((Activity) context);
                            activity.startActivityForResult(
                                    InputListItemActivity.generateInputListItemIntent(
                                            DemotionCommitConfig.generateParams(intentId, customerId, followId, resp),
                                            2, activity),
                                    REQUEST_FOR_JIANGJI);
                        }
                    }

                    @Override
                    public void onFail(final Throwable ex, final String msg) {
                        if (digLog.isShowing()) {
                            digLog.dismiss();
                            toast(msg);
                        }
                    }
                };

                ctmAction.demotionApplyInit(intentId, callback);
            }//降级申请

            /**冬眠申请*/
            private void dongmian(final Context context,final long customerId,final long intentId){
                final Dialog pd = DialogUtils.createProgressDialog(context, "正在加载数据,请稍候...");
                pd.show();
                // Same pattern as demotion: load customer detail, then open the hibernation input
                // screen with REQUEST_FOR_DONGMIAN once the dialog is still showing.
                CallBack<CustomerDetailVO> callback = new CallBack<CustomerDetailVO>() {
                    @Override
                    public void callback(CustomerDetailVO resp) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                            InputListItemActivityParams inputListItemActivityParams = ApplyHibernateConfig.generateParams(customerId,intentId, resp);
                            Activity activity = ((Activity) context);
                            Intent intent = InputListItemActivity.generateInputListItemIntent(
                                    inputListItemActivityParams, 2, activity);
                            activity.startActivityForResult(intent, REQUEST_FOR_DONGMIAN);
                        }
                    }

                    @Override
                    public void onFail(final Throwable ex, final String msg) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                            toast(msg);
                        }
                    }
                };
                // Reads the customer id again from the outer response; it is the same value passed
                // in as customerId.
                ctmAction.applyHibernateInit(resp.getFollowVO().getCtmId(), callback);
            }//冬眠申请

            /**交车*/
            private void jiaoche(Context context, long customerId, long intentId,String intentModel,Long followId,Long faCmtOldLevel) {
                // Opens the delivery draft list directly, without a loading step, passing
                // customer, intent, follow and old-level values as extras.
                Activity activity = ((Activity) context);
                Intent intent = new Intent(activity, GiveCarDraftListActivity.class);
                intent.putExtra("CTM_ID", customerId);
                intent.putExtra("CTMI_NAME", intentModel);
                intent.putExtra("CTMI_ID", intentId);
                intent.putExtra("FA_ID", followId);
                intent.putExtra("FAD_OLD_LEVEL", faCmtOldLevel);
                activity.startActivityForResult(intent,REQUEST_FOR_JIAOCHE);

            }//交车

        });

        inputListItemActivityParams.setOnActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter mAdapter) {
                // All three request codes are handled the same way: when the child screen returns
                // RESULT_OK, this screen also returns RESULT_OK and closes. Other codes and
                // results are ignored.
                switch(requestCode){
                    case REQUEST_FOR_JIAOCHE:
                        if(resultCode== Activity.RESULT_OK){
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                        break;
                    case REQUEST_FOR_DONGMIAN:
                        if(resultCode== Activity.RESULT_OK){
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                        break;
                    case REQUEST_FOR_JIANGJI :
                        if(resultCode== Activity.RESULT_OK){
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                        break;
                }

            }
        });

        return inputListItemActivityParams;
    }//end followCommitParams

    /**
     * 根据客户意向级别计算下次跟进时间
     *
     * @param adapter
     * @param levelId
     */
    private static void onNIntentLevelChanged(InputListAdapter adapter, String levelId) {
        // A null level leaves the next plan date unchanged.
        if (levelId != null) {
            Date nextMaxDate = getNextMaxFollowDate(levelId, Calendar.getInstance());
            InputListItem faPlanDate = adapter.getInputListDataByKey("FA_PLAN_DATEF");
            Calendar cal = Calendar.getInstance();
            cal.setTime(nextMaxDate);
            faPlanDate.setCalendar(cal);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 校验下次计划跟进时间
     *
     * @param newIntentLevelKey
     * @param params
     */
    private static boolean checkPlanFollowDate(String newIntentLevelKey, HashMap<String, Object> params) {

        // Two bounds are checked. The lower one is by day against today. The upper one is exact
        // milliseconds against now plus the level's day count. With three days allowed, a plan
        // date parsed to midnight three days ahead comes before now plus three days, so it passes.
        // A parse failure only logs and the method returns true.
        String nextFaPlanDate = (String) params.get("nextFaPlanDate");
        //计划跟进时间
        Date planFollowDate = null;
        try {
            planFollowDate = DateFormatPattern.yyyyMMddFormat.parse(nextFaPlanDate);
            //当前系统时间
            Calendar curCal = Calendar.getInstance();

            Calendar tmpCal = Calendar.getInstance();
            tmpCal.setTime(planFollowDate);

            int result = DateUtils.compareCalendarOnymd(tmpCal, curCal);
            //获取的跟进时间小于系统时间,提示
            if (result < 0) {
                toast("所填写的计划接触时间不能小于系统时间！");
                return false;
            }

            try {
                //获取根据当前意向级别所限制的下次跟进时间
                Date nextMaxDate = getNextMaxFollowDate(newIntentLevelKey, curCal);
                if (planFollowDate.getTime() > nextMaxDate.getTime()) {
                    toast("根据客户的意向级别,系统允许的下次跟进日期为" + DateFormatPattern.formatyyyyMMdd(nextMaxDate) + ",您的选择已超过此日期,请重新选择！");
                    return false;
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 重新计算下次可以选择的跟进时间,当客户意向级别改变时
     *
     * @param intentionLevel 客户意向级别
     */
    private static Calendar getNextMaxFollowCalendar(String intentionLevel, Calendar curCal) {
        // Wraps getNextMaxFollowDate in a fresh Calendar for items that take a Calendar, such as
        // the initial next plan date.
        Date maxDate = getNextMaxFollowDate(intentionLevel, curCal);
        Calendar cal = Calendar.getInstance();
        cal.setTime(maxDate);
        return cal;
    }

    /**
     * 重新计算下次可以选择的跟进时间,当客户意向级别改变时
     *
     * @param intentionLevel 客户意向级别
     * @param curCal         当前时间
     */
    private static Date getNextMaxFollowDate(String intentionLevel, Calendar curCal) {
        // The day count is clsDays from the level row, and the 24L factor makes the arithmetic
        // long so large day counts cannot overflow an int. For example, clsDays 15 adds
        // 1,296,000,000 ms to curCal. A null level or calendar returns null.
        if (intentionLevel != null && curCal != null) {
            //根据级别得到跟进时间允许的天数
            CustomerLevelVO clVo = FixCodeDaoNew.queryCtmLevelByCL_ID(Long.valueOf(intentionLevel));
            //根据当前时间计算允许的下次跟进时间
            return new Date(curCal.getTimeInMillis() + clVo.getClsDays() * 24L * 3600L * 1000L);
        }
        return null;
    }


    /**
     * 非正常跟进时需要隐藏、正常跟进时需要显示的输入项key
     */
    public static Set<String> getRequirementList(){
        // A new set is built on each call. The FA_DO_P branch hides all of these items for
        // abnormal follow-up and shows them again for normal follow-up, with CTMI_NAME among them.
        // The set also includes items that other rules keep hidden, which is why that branch
        // re-runs the FA_CAR_DO rules after showing them.
        Set<String> requisits = new HashSet<String>();//跟进后意向变化情况
        requisits.add("CREATE_DATE"); //意向创建时间
        requisits.add("CTMI_NAME"); //意向
        requisits.add("FAD_CMT_O_LEVEL"); //原意向级别
        requisits.add("FAD_CMT_N_LEVEL"); //新意向级别
        requisits.add("FA_CAR_DO"); //意向跟进结果
        requisits.add("FA_TRYDRIVE_ADDRESS");//试乘试驾
        requisits.add("LSPKEY_CHANGE_AFTER_THIS_CONTACT_TITLE"); //本次接触后意向变化情况
        requisits.add("marketActivity"); //参与活动
        requisits.add("FA_RESULT"); //跟进结果描述
        requisits.add("ctmiModel"); //意向车型
        requisits.add("ctmiSeries"); //意向车系
        return requisits;
    }

}

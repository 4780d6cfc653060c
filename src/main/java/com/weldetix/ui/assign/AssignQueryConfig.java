/*
 * Builds the form for searching repair work orders and runs the search. The form can filter by
 * dispatch status, repair category, order number, plate number and an optional date range.
 * createConfig assembles the form items, each looked up later by one of the key constants, and
 * attaches two listeners. A change listener enables the two date fields only when a time type
 * other than "0" is chosen. A button listener checks the date range and then calls
 * queryAssignData. That method needs at least one condition (checkData), sends the fields through
 * RepairAssignImpl and, on a non-empty result, opens RepairAssignListActivity with the response
 * and the same conditions.
 */
package com.weldetix.ui.assign;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.response.ReceptionSheetQueryStateResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 主修 - 派工查询Config
 */
public class AssignQueryConfig extends BaseConfig {

    // 存放this实例
    private static AssignQueryConfig mConfig;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static AssignQueryConfig getInstance() {
        if (mConfig == null) {
            mConfig = new AssignQueryConfig();
        }
        return mConfig;
    }

    /**
     * Each key names one form item; the listeners, queryAssignData and checkData find the live
     * item through getInputListDataByKey with these keys.
     */
    private static final String KEY_SEL_GDZT = "key_sel_gdzt";
    private static final String KEY_SEL_WXLB = "key_sel_wxlb";
    private static final String KEY_TXT_GDH = "key_txt_gdh";
    private static final String KEY_TXT_CPH = "key_txt_cph";
    private static final String KEY_SEL_SJLX = "key_sel_sjlx";
    private static final String KEY_SEL_KSSJ = "key_sel_kssj";
    private static final String KEY_SEL_JZSJ = "key_sel_jzsj";
    private static final String KEY_BTN_QUERY = "key_btn_query";
    /**
     * 构造list item参数
     * @param list 维修类型list
     * @return InputList activity 参数
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(List<ExtRepairType> list) {

        // The params object collects the item list, title and listeners and is what createConfig
        // returns to the caller.
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

        ArrayList<InputListItem> items = new ArrayList<>();

        //构造list中的Item,并添加到List--工单状态
        InputParamList paramList = new InputParamList();
        // The blank first entry has the key " ", which checkData trims to empty, so choosing it
        // counts as no status condition.
        paramList.add(new InputParamListItem(" ", ""));
        paramList.add(new InputParamListItem("0", "未派工"));
        paramList.add(new InputParamListItem("5", "部分派工"));
        paramList.add(new InputParamListItem("2", "已派工(在修)"));
        paramList.add(new InputParamListItem("3", "已派工(待料)"));
        paramList.add(new InputParamListItem("4", "已派工(待客户答复)"));
        paramList.add(new InputParamListItem("1", "已竣工"));
        // Position 1 preselects key "0", so a fresh form already has a status condition and
        // checkData passes without other input.
        addItem(new InputListItem(5, KEY_SEL_GDZT, "工单状态", paramList).
                        setSelectedByPositions(1).
                        setCanClear(false)
                , items);


        //构造list中的Item,并添加到List--维修类别
        InputParamList paramList_wxlb = new InputParamList();
        // The same blank " " entry leads the category list, and position 0 selects it by default.
        paramList_wxlb.add(new InputParamListItem(" ", ""));
        // Each repair type adds its code as the key and its name as the label; an empty list
        // leaves only the blank entry.
        if (list.size() > 0) {
            for (ExtRepairType item : list) {
                paramList_wxlb.add(new InputParamListItem(item.getBean().getRepairTypeCode(), item.getBean().getRepairTypeName()));
            }
        }

        addItem(new InputListItem(5, KEY_SEL_WXLB, "维修类别", paramList_wxlb).
                        setSelectedByPositions(0).
                        setCanClear(false)
                , items);

        //构造list中的Item,并添加到List--工单号
        addItem(new InputListItem(1, KEY_TXT_GDH, "工单号"), items);

        //构造list中的Item,并添加到List--车牌号
        addItem(new InputListItem(1, KEY_TXT_CPH, "车牌号").
                        add(new NoWordChecker("车牌号")).
                        add(new LenthChecker(14)),
                items);


        //构造list中的Item,并添加到List--时间类型
        InputParamList paramList_sjlx = new InputParamList();
        // Unlike the other blanks, this one uses key "0", which the change listener, the button
        // listener and checkData all compare against to mean no date filter.
        paramList_sjlx.add(new InputParamListItem("0", ""));
        paramList_sjlx.add(new InputParamListItem("1", "预交车日期"));
        paramList_sjlx.add(new InputParamListItem("2", "开单日期"));
        addItem(new InputListItem(5, KEY_SEL_SJLX, "时间类型", paramList_sjlx).
                        setSelectedByPositions(0).
                        setCanClear(false)
                , items);

        //构造list中的Item,并添加到List--开始时间
        addItem(new InputListItem(7, KEY_SEL_KSSJ, "开始时间").
                        setEditable(false).
                        setCalendar(Calendar.getInstance()).
                        setCanClear(false)
                , items);


        //构造list中的Item,并添加到List--至
        addItem(new InputListItem(11, "", "至"), items);

        //构造list中的Item,并添加到List--截止时间
        addItem(new InputListItem(7, KEY_SEL_JZSJ, "截止时间").
                        setEditable(false).
                        setCalendar(Calendar.getInstance()).
                        setCanClear(false)
                , items);

        //构造list中的Item,并添加到List--查询按钮
        addItem(new InputListItem(13, KEY_BTN_QUERY, "查询"), items);

        //item添加到param
        params.setInputListItems(items);
        //设置主页标题
        params.setTitle("维修派工查询");

        // 大写、只读设置
        InputListDataUtils.setTextAndMextUppcase(items, KEY_BTN_QUERY, KEY_SEL_JZSJ, "", KEY_SEL_KSSJ, KEY_SEL_SJLX, KEY_SEL_WXLB, KEY_SEL_GDZT);

        // 设置adapter值变化监听事件
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            // Runs for any item change, but only a time type change is handled; other keys fall
            // through the switch.
            @Override
            public void OnInputListItemChanged(InputListItem changedItem, InputListAdapter listAdapter, InputListViewHolder holder, Context context) {

                String itemKey = changedItem.getKey();
                switch (itemKey) {
                    // 对应的key监听事件--时间类型
                    case KEY_SEL_SJLX:
                        // Time type "0" greys out both date pickers, matching their initial
                        // setEditable(false); any other type makes them editable.
                        if (listAdapter.getInputListDataByKey(KEY_SEL_SJLX).getOneSelectedKey().equals("0")) {
                            //置灰开始时间
                            listAdapter.getInputListDataByKey(KEY_SEL_KSSJ).setEditable(false);
                            //置灰截止时间
                            listAdapter.getInputListDataByKey(KEY_SEL_JZSJ).setEditable(false);
                            // The adapter must redraw its rows, or the new editable state would
                            // not show on screen.
                            listAdapter.notifyDataSetChanged();
                        } else {
                            //使激活开始时间
                            listAdapter.getInputListDataByKey(KEY_SEL_KSSJ).setEditable(true);
                            //使激活截止时间
                            listAdapter.getInputListDataByKey(KEY_SEL_JZSJ).setEditable(true);
                            listAdapter.notifyDataSetChanged();

                        }
                        break;
                }
            }
        });

        // 设置adapter按键监听事件
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem button, InputListViewHolder holder, InputListAdapter listAdapter, Context context) {
                // The date range is checked only when a time type is chosen; with "0" the dates
                // are ignored and the query goes ahead.
                switch (listAdapter.getInputListDataByKey(KEY_SEL_SJLX).getOneSelectedKey()) {
                    case "0":
                        break;
                    case "1":
                        // An end time earlier than the start shows an alert and returns without
                        // querying; equal times pass. Types "1" and "2" differ only in the
                        // message.
                        if (listAdapter.getInputListDataByKey(KEY_SEL_JZSJ).getCalendar().before(listAdapter.getInputListDataByKey(KEY_SEL_KSSJ).getCalendar())) {
                            Tools.showAlertDialog(context, "预交车日期开始日期不能大于结束日期!");
                            return;
                        }
                        break;
                    case "2":
                        if (listAdapter.getInputListDataByKey(KEY_SEL_JZSJ).getCalendar().before(listAdapter.getInputListDataByKey(KEY_SEL_KSSJ).getCalendar())) {
                            Tools.showAlertDialog(context, "开单日期开始日期不能大于结束日期!");
                            return;
                        }
                        break;
                }
                queryAssignData(listAdapter,context);
            }
        });
        return params;
    }

    /**
     * Reads every form field, sends one state query and shows either the result list or a message.
     */
    private void queryAssignData(final InputListAdapter listAdapter, final Context context) {
        // With all five conditions empty, the alert is shown and no request is sent.
        if (!checkData(listAdapter)) {
            Tools.showAlertDialog(context, "请输入一个查询条件!");
            return;
        }

        String state = listAdapter.getInputListDataByKey(KEY_SEL_GDZT).getOneSelectedKey();
        String repairType = listAdapter.getInputListDataByKey(KEY_SEL_WXLB).getOneSelectedKey();
        String roNo = listAdapter.getInputListDataByKey(KEY_TXT_GDH).getText();
        String license = listAdapter.getInputListDataByKey(KEY_TXT_CPH).getText();
        String tag = listAdapter.getInputListDataByKey(KEY_SEL_SJLX).getOneSelectedKey();
        // Both times are formatted with a full date-and-time pattern even when time type "0" means
        // no date filter, so the request always carries them.
        String beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(listAdapter.getInputListDataByKey(KEY_SEL_KSSJ).getCalendar().getTime());
        String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(listAdapter.getInputListDataByKey(KEY_SEL_JZSJ).getCalendar().getTime());
        // TextUtils.isEmpty also matches null, so each value sent is a string and never null.
        state = TextUtils.isEmpty(state) ? "" : state;
        repairType = TextUtils.isEmpty(repairType) ? "" : repairType;
        roNo = TextUtils.isEmpty(roNo) ? "" : roNo;
        license = TextUtils.isEmpty(license) ? "" : license;
        tag = TextUtils.isEmpty(tag) ? "" : tag;
        beginTime = TextUtils.isEmpty(beginTime) ? "" : beginTime;
        endTime = TextUtils.isEmpty(endTime) ? "" : endTime;

        // These upper-case keys are the request parameter names sent to the query.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("STATE", state);
        map.put("RO_NO", roNo);
        map.put("LICENSE", license);
        map.put("REPAIR_TYPE", repairType);
        map.put("TAG", tag);
        map.put("BEGIN_TIME", beginTime);
        map.put("END_TIME", endTime);

        // The values above were reassigned, so final copies are needed for the anonymous callback
        // to capture them.
        final String finalState = state;
        final String finalRoNo = roNo;
        final String finalLicense = license;
        final String finalRepairType = repairType;
        final String finalTag = tag;
        final String finalBeginTime = beginTime;
        final String finalEndTime = endTime;
        OnCallback mCallback;
        // The response class tells the call what type to parse into, and the progress dialog is
        // built here and handed to the call.
        RepairAssignImpl.getInstance().sheetQueryState(map, mCallback = new OnCallback<ReceptionSheetQueryStateResp>() {
            @Override
            public void callback(ReceptionSheetQueryStateResp resp, String errmsg) {
                // An incorrect response shows its own error text; a correct one with no orders
                // shows a no-data notice instead of opening the list.
                if (resp.isCorrect()) {
                    if (resp.getTtRepairOrder() != null && resp.getTtRepairOrder().size() > 0) {
                        // The list screen receives the whole response plus each query condition,
                        // under the same names as the request map except "state".
                        Intent intent = new Intent(listAdapter.getContext(), RepairAssignListActivity.class);
                        intent.putExtra("assignWorkData", resp);
                        intent.putExtra("state", finalState);
                        intent.putExtra("RO_NO", finalRoNo);
                        intent.putExtra("LICENSE", finalLicense);
                        intent.putExtra("REPAIR_TYPE", finalRepairType);
                        intent.putExtra("TAG", finalTag);
                        intent.putExtra("BEGIN_TIME", finalBeginTime);
                        intent.putExtra("END_TIME", finalEndTime);
                        listAdapter.getContext().startActivity(intent);
                    } else {
                        Tools.show("暂无数据");
                    }
                } else {
                    Tools.show(resp.getErrmsg());
                }
            }
        }, ReceptionSheetQueryStateResp.class, DialogUtils.createProgressDialog(listAdapter.getContext(), "正在加载,请稍后 .."));
    }

    /**
     * Counts empty conditions among the five filters and returns false only when all five are
     * empty. Example: default form has status "0" (not empty), blank category, empty order and
     * plate fields, and time type "0", so num is 4 and the check passes.
     */
    private boolean checkData(InputListAdapter listAdapter) {
        int num = 0;
        if (StringUtils.isEmpty(listAdapter.getInputListDataByKey(KEY_SEL_GDZT).getOneSelectedKey().trim())) {
            num += 1;
        }
        if (StringUtils.isEmpty(listAdapter.getInputListDataByKey(KEY_SEL_WXLB).getOneSelectedKey().trim())) {
            num += 1;
        }
        if (StringUtils.isEmpty(listAdapter.getInputListDataByKey(KEY_TXT_GDH).getText().trim())) {
            num += 1;
        }
        if (StringUtils.isEmpty(listAdapter.getInputListDataByKey(KEY_TXT_CPH).getText().trim())) {
            num += 1;
        }
        // Time type is compared with "0" rather than trimmed, because its blank entry uses "0"
        // instead of " ".
        if (TextUtils.equals(listAdapter.getInputListDataByKey(KEY_SEL_SJLX).getOneSelectedKey(), "0")) {
            num += 1;
        }
        if (num == 5) {
            return false;
        }
        return true;
    }

}

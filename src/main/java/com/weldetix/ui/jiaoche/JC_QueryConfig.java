/*
 * Builds the settings for a delivery query form and turns a button press into a search. initView
 * creates status, work-order, plate, date-choice, date-range and big-customer rows, plus two query
 * buttons. changedListener keeps the date rows and the date-choice row in step with the status and
 * date-choice picks. Either button serializes the form into a map and adds a boolean "tag", which
 * is true only for the 48-hour button. queryCheck then blanks the dates when no date limit is
 * picked, upper-cases the work-order and plate values, stores the map in JC_Data and opens
 * JC_List_Activity. One instance is shared through getInstance, which creates it lazily without
 * locking.
 */
package com.weldetix.ui.jiaoche;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.jiaoche.act.JC_List_Activity;
import com.weldetix.ui.jiaoche.data.JC_Data;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class JC_QueryConfig extends BaseConfig {

    /**
     * Row keys: the listeners and queryCheck look rows up by these strings, so they must match the
     * keys used in initView.
     */
    private static final String JCZT = "JCZT";

    private static final String QUERY = "QUERY";

    private static final String RQXZ = "RQXZ";

    private static final String JSRQ = "JSRQ";

    private static final String Z = "Z";

    private static final String DKH = "DKH";

    private static final String GDH = "GDH";

    private static final String CPH = "CPH";

    private static final String  WJC_QUERY = "WJC_QUERY";

    private static JC_QueryConfig mJC_QueryConfig;

    public static JC_QueryConfig getInstance() {
        if (mJC_QueryConfig == null) {
            mJC_QueryConfig = new JC_QueryConfig();
        }
        return mJC_QueryConfig;
    }

    /**
     * 创建界面配置参数集合
     *
     * @return 界面配置参数集合
     */
    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams params =
                new InputListItemActivity.InputListItemActivityParams();

        ArrayList<InputListItem> list = new ArrayList<InputListItem>();

        initView(list);

        //设置所有有大写要求的控件属性
        InputListDataUtils.setTextAndMextUppcase(list, JCZT, RQXZ, JSRQ, Z, DKH, QUERY,WJC_QUERY);

        // 初始化数据
        params.setInputListItems(list);

        // 设置title
        params.setTitle("交车");

        params.setOnButtonClickedListener(buttonClickedListener);
        params.setOnInputListItemChangedListener(changedListener);

        params.setInitDataListener(initlistener);
        params.setOnActivityResultListener(resultListener);

        return params;
    }

    InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {

        @Override
        public void OnInputListItemChanged(InputListItem inputListItem,
                                           InputListAdapter inputListAdapter,
                                           InputListViewHolder inputListViewHolder, Context activity) {
            // Assumes the context is an InputListItemActivity; otherwise the cast throws.
            Button button = (Button) ((InputListItemActivity) activity).findViewById(R.id.btn_save);
            if (button != null) {
                button.setVisibility(View.INVISIBLE);
            }
        }

    };

    InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {

        @Override
        public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter inputListAdapter,
                                           InputListViewHolder inputListViewHolder, Context context) {
            // These three rows are looked up on every change, whichever row changed. createConfig
            // always adds them through initView, so the lookups find them.
            InputListItem jsrqStart = inputListAdapter.getInputListDataByKey(JSRQ);
            InputListItem jsrqEnd = inputListAdapter.getInputListDataByKey(Z);
            InputListItem rqxz = inputListAdapter.getInputListDataByKey(RQXZ);
            String key = inputListItem.getKey();
            switch (key) {
                case RQXZ:
                    // Date-choice keys from initView: "0" (是) makes both date rows editable and
                    // "1" (否) locks them. Any other key leaves them as they are.
                    String selectKey = inputListItem.getOneSelectedKey();
                    if ("0".equals(selectKey)) {
                        //结算日期
                        jsrqStart.setEditable(true);
                        jsrqEnd.setEditable(true);
                    }
                    if ("1".equals(selectKey)) {
                        //不限日期
                        jsrqStart.setEditable(false);
                        jsrqEnd.setEditable(false);
                    }
                    // Redraws the rows so the new editable and visible states show.
                    inputListAdapter.notifyDataSetChanged();
                    break;
                case JCZT:
                    String selectKey2 = inputListItem.getOneSelectedKey();
                    // "0" (not delivered) shows the date choice and resets it to position 0, key
                    // "0", so the editable dates agree with it. "1" hides it and resets it the same
                    // way, so queryCheck keeps the entered dates.
                    if ("0".equals(selectKey2)) {
                        //未交车
                        jsrqStart.setEditable(true);
                        jsrqEnd.setEditable(true);
                        rqxz.setVisiable(true);
                        rqxz.setSelectedByPositions(0);
                    }
                    if ("1".equals(selectKey2)) {
                        //已交车
                        jsrqStart.setEditable(true);
                        jsrqEnd.setEditable(true);
                        rqxz.setVisiable(false);
                        rqxz.setSelectedByPositions(0);
                    }
                    inputListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder,
                                    InputListAdapter inputListAdapter, Context context) {
            // Both buttons run the same query; only the "tag" value differs, false here and true
            // for WJC_QUERY.
            switch (inputListItem.getKey()) {
                case QUERY:
                    //点击查询

                    query(inputListAdapter, context,false);


                    break;
                case WJC_QUERY:
                    //点击查询
                    query(inputListAdapter, context,true);
                    break;
            }
        }
    };

    InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int i, int i1, Intent intent, InputListAdapter inputListAdapter) {

        }
    };

    /**
     * 初始化界面
     *
     * @param list
     */
    private void initView(List<InputListItem> list) {
        //交车状态
        InputListItem jczt = new InputListItem(5, JCZT, "交车状态");
        // Clearing is disabled on the pick lists and dates so each keeps a selection or Calendar
        // for the change listener and queryCheck to read.
        jczt.setEditable(true).setCanClear(false);
        //工单号
        InputListItem gdh = new InputListItem(1, GDH, "工单号");
        gdh.setEditable(true);
        //车牌号
        InputListItem cph = new InputListItem(1, CPH, "车牌号");
        cph.setEditable(true);
        //日期选择
        InputListItem rqxz = new InputListItem(5, RQXZ, "日期选择");
        rqxz.setEditable(true).setCanClear(false);
        //结算日期
        InputListItem jsrqStart = new InputListItem(7, JSRQ, "结算日期");
        jsrqStart.setEditable(true).setCanClear(false);
        //结算日期
        InputListItem jsrqEnd = new InputListItem(7, Z, "至");
        jsrqEnd.setEditable(true).setCanClear(false);
        //大客户
        InputListItem dkh = new InputListItem(5, DKH, "大客户");
        dkh.setEditable(true).setCanClear(false);
        //查询
        InputListItem query = new InputListItem(13, QUERY, "查询");
        query.setEditable(true);

        //48小时未交车查询
        InputListItem wjc_query = new InputListItem(13,WJC_QUERY,"48小时未交车查询");
        wjc_query.setEditable(true);


        //交车状态
        InputParamList jczt_list = new InputParamList();
        // Status keys are "0" for not delivered and "1" for delivered. Position 0 selects "0" by
        // default, which is the branch in changedListener that shows the date-choice row.
        jczt_list.add(new InputParamListItem("0", "未交车"));
        jczt_list.add(new InputParamListItem("1", "已交车"));
        jczt.setListData(jczt_list);
        jczt.setSelectedByPositions(0);


        //大客户
        InputParamList dkh_list = new InputParamList();
        // Keys run opposite to list position here: position 0 is "1" (是) and position 1 is "0"
        // (否). So setSelectedByPositions(1) starts the form with key "0".
        dkh_list.add(new InputParamListItem("1", "是"));
        dkh_list.add(new InputParamListItem("0", "否"));
        dkh.setListData(dkh_list);
        dkh.setSelectedByPositions(1);
        //日期选择
        InputParamList rqxz_list = new InputParamList();
        // Position 0 is key "0" (是), so by default the date range applies and queryCheck keeps
        // STARTDATE and ENDDATE.
        rqxz_list.add(new InputParamListItem("0", "是"));
        rqxz_list.add(new InputParamListItem("1", "否"));
        rqxz.setListData(rqxz_list);
        rqxz.setSelectedByPositions(0);


        //默认从1号开始
        Calendar calendar = Calendar.getInstance();
        // The start date is the first day of the current month at the current time of day, and the
        // end date is now. For example, on the 17th at 09:30 the range runs from the 1st at 09:30
        // to the 17th at 09:30.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        jsrqStart.setCalendar(calendar);
        jsrqEnd.setCalendar(Calendar.getInstance());

        //设置匹配的key
        jczt.setJsonKey("PAYOFF_TAG");
        gdh.setJsonKey("RO_NO");
        cph.setJsonKey("LICENSE");
        jsrqStart.setJsonKey("STARTDATE");
        jsrqEnd.setJsonKey("ENDDATE");
        dkh.setJsonKey("IS_AS_VIP");

        // The list is handed to the params in this order.
        list.add(jczt);
        list.add(gdh);
        list.add(cph);
        list.add(rqxz);
        list.add(jsrqStart);
        list.add(jsrqEnd);
        list.add(dkh);
        list.add(query);
        list.add(wjc_query);


    }

    /**
     * The tag is put after serialization, so it replaces any "tag" entry the form produced. On
     * EditorCheckException the stack trace is printed and no search starts.
     */
    private void query(InputListAdapter inputListAdapter, Context context,boolean tag) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        try {
            InputListDataUtils.serializeDataToMap(map, inputListAdapter);
            map.put("tag",tag);
            queryCheck(context, inputListAdapter, map);
        } catch (EditorCheckException e) {
            e.printStackTrace();
        }
    }

    private void queryCheck(Context context, InputListAdapter inputListAdapter, HashMap<String, Object> map) {


        //日期类型
        InputListItem inputListItemRQXZ = inputListAdapter.getInputListDataByKey(RQXZ);
        //不限日期
        if ("1".equals(inputListItemRQXZ.getOneSelectedKey())) {
            map.put("STARTDATE", "");
            map.put("ENDDATE", "");
        }

        // The date-choice entry is read only for the check above and is dropped before the map is
        // stored.
        map.remove(RQXZ);
        // A missing value becomes an empty string; a present one must be a String or the cast
        // throws. For example, "ab123" is stored as "AB123".
        map.put("RO_NO",map.get("RO_NO")==null?"":((String) map.get("RO_NO")).toUpperCase());
        map.put("LICENSE",map.get("LICENSE")==null?"":((String) map.get("LICENSE")).toUpperCase());

        // The map JC_Data currently holds is emptied before the new map replaces it.
        JC_Data.getInstance().getParams().clear();
        JC_Data.getInstance().setParams(map);

        // The list screen is started only after JC_Data holds the new map.
        context.startActivity(new Intent(context, JC_List_Activity.class));

    }

}

/*
 * Builds the booking query form for InputListItemActivity and turns the chosen filters into a
 * search request. createConfig resets the shared Yyzkcx_Data holder, fills the form, and stores
 * code-to-description maps for booking status, source and completion state there. These come from
 * the status entries of the logged-in session. It also wires the listeners that the activity calls
 * back. Pressing the search item runs toSearch, which reads every item back by the same key
 * constants, checks the date range and places the request map in Yyzkcx_Data before opening
 * TableActivity. Back clears that holder and closes the form.
 */
package com.weldetix.ui.yyap.yyzkcx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.TableActivity;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class YyzkcxConfig extends BaseConfig {

    /**
     * Created on the first getInstance call and reused afterwards, so the listener fields below
     * are shared by every form built from it.
     */
    private static YyzkcxConfig mInstance;
    /**
     * Keys that identify each form item; toSearch and the listeners look items up by these exact
     * strings, so renaming one means changing every lookup.
     */
    private static final String YY_START_DAY_TIME = "YY_START_DAY_TIME";
    private static final String YY_END_DAY_TIME = "YY_END_DAY_TIME";
    private static final String YYLB = "YYLB";
    private static final String CPH = "CPH";
    private static final String YYZK = "YYZK";
    private static final String CX = "CX";
    private static final String YYLY = "YYLY";
    private static final String WCZT = "WCZT";

    public static YyzkcxConfig getInstance() {
        if (mInstance == null) {
            mInstance = new YyzkcxConfig();
        }
        return mInstance;
    }

    /**
     * Builds the booking query form: date range, booking type, license plate,
     * booking status, booking source, completion status and the search button.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(HashMap<String, String> booktypes, String resvTime) {
        InputListItemActivity.InputListItemActivityParams mParams = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> mListItems = new ArrayList<>();
        // Resets the shared holder before this method stores fresh status maps into it, so values
        // from an earlier form are not mixed in.
        Yyzkcx_Data.getInstance().clear();
        SimpleDateFormat sdfFirst = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormated = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the first ten characters are parsed, as yyyy-MM-dd. A null or shorter string
            // throws an exception that is not a ParseException, so it escapes this method. A
            // prefix that does not parse falls into the catch branch.
            Date date = dateFormated.parse(resvTime.substring(0, 10));
            //预约进厂时间
            Calendar mCalendar1 = Calendar.getInstance();
            // The parsed date has no time part, so the start item is midnight of the booking day.
            mCalendar1.setTime(date);
            InputListItem finishDateItem = new InputListItem(9,
                    YY_START_DAY_TIME, "预约进厂时间");
            finishDateItem.setCanClear(false).setCalendar(mCalendar1);
            addItem(finishDateItem, mListItems);
            //预约结束时间
            Calendar mCalendar2 = Calendar.getInstance();
            mCalendar2.setTime(date);
            // The end is one day after the start; the lenient Calendar rolls an overflowing day,
            // so the last day of a month becomes the 1st of the next.
            mCalendar2.set(Calendar.DATE, mCalendar2.get(Calendar.DATE) + 1);
            InputListItem finishDateItem2 = new InputListItem(9,
                    YY_END_DAY_TIME, "预约结束时间");
            finishDateItem2.setCanClear(false).setCalendar(mCalendar2);
            addItem(finishDateItem2, mListItems);
        } catch (ParseException e) {
            e.printStackTrace();
            //预约进厂时间
            Calendar mCalendar1 = Calendar.getInstance();
            InputListItem finishDateItem = new InputListItem(9,
                    YY_START_DAY_TIME, "预约进厂时间");
            finishDateItem.setCanClear(false).setCalendar(mCalendar1);
            addItem(finishDateItem, mListItems);
            //预约结束时间
            Calendar mCalendar2 = Calendar.getInstance();
            mCalendar2.set(Calendar.DATE, mCalendar2.get(Calendar.DATE) + 1);
            InputListItem finishDateItem2 = new InputListItem(9,
                    YY_END_DAY_TIME, "预约结束时间");
            finishDateItem2.setCanClear(false).setCalendar(mCalendar2);
            addItem(finishDateItem2, mListItems);
        }

        // 预约类别
        InputParamList booktypeValues = new InputParamList();
        // Key "-1" with an empty label is the blank first option; it is preselected below and
        // toSearch sends "-1" on when it stays chosen.
        booktypeValues.add(new InputParamListItem("-1", ""));
        if (booktypes != null && booktypes.size() > 0) {
            // HashMap iteration order is unspecified, so options may not appear in the order the
            // caller added them.
            for (Map.Entry<String, String> params : booktypes.entrySet()) {
                booktypeValues.add(new InputParamListItem(params.getKey() + "",
                        params.getValue()));
            }
        }
        //预约类别
        InputListItem finishCarStatus = new InputListItem(
                5, YYLB, "预约类别",
                booktypeValues);
        // The item cannot be cleared and starts on the blank option, so getOneSelectedKey always
        // has a key to return.
        finishCarStatus.setCanClear(false).setSelectedByKeys(
                new String[]{"-1"});
        addItem(finishCarStatus, mListItems);
        //车牌号
        InputListItem itemNumber1 = new InputListItem(
                1, CPH, "车牌号");
        addItem(itemNumber1, mListItems);
        // 预约状态
        LoginResp mLoginResponse = CommonLoginInfo.getInstance().getLoginData();
        InputParamList bookstatuss1 = new InputParamList();
        HashMap<String, String> bookstatusMap = new HashMap<>();
        bookstatuss1.add(new InputParamListItem("-1", ""));
        // Every entry must have a non-null status type, or the trim
        // throws. Only entries whose trimmed type is "BOS" are kept here.
        if (mLoginResponse.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < mLoginResponse.getTmSystemStatus().size(); i++) {
                SystemStatusDB mSystemStatus = mLoginResponse
                        .getTmSystemStatus().get(i).getBean();
                if (mSystemStatus.getStatusType().trim().equals("BOS")) {
                    InputParamListItem itemTemp = new InputParamListItem(
                            mSystemStatus.getStatusCode() + "",
                            mSystemStatus.getStatusDesc());
                    bookstatuss1.add(itemTemp);
                    // If two BOS entries share a code, the list shows both but the map keeps only
                    // the last description.
                    bookstatusMap.put(mSystemStatus.getStatusCode() + "", mSystemStatus.getStatusDesc());
                }
            }
        }
        Yyzkcx_Data.getInstance().setmStates(bookstatusMap);
        // 预约状态
        InputListItem itemBookStatus = new InputListItem(
                5, YYZK, "预约状态",
                bookstatuss1);
        itemBookStatus.setCanClear(false).setSelectedByKeys(
                new String[]{"-1"});
        addItem(itemBookStatus, mListItems);

        //预约来源
        InputParamList bookSources = new InputParamList();
        bookSources.add(new InputParamListItem("-1", ""));
        // 预约来源
        HashMap<String, String> yylysMap = new HashMap<>();
        // The same status list is scanned once per type (BOS here, then BOOKING_SOURCE, then
        // BOOKING_STATUS); an entry lands in at most one list.
        if (mLoginResponse.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < mLoginResponse.getTmSystemStatus().size(); i++) {
                SystemStatusDB mSystemStatus = mLoginResponse
                        .getTmSystemStatus().get(i).getBean();
                if (mSystemStatus.getStatusType().trim()
                        .equals("BOOKING_SOURCE")) {
                    InputParamListItem itemTemp = new InputParamListItem(
                            mSystemStatus.getStatusCode() + "",
                            mSystemStatus.getStatusDesc());
                    bookSources.add(itemTemp);
                    yylysMap.put(mSystemStatus.getStatusCode() + "", mSystemStatus.getStatusDesc());
                }
            }
        }
        Yyzkcx_Data.getInstance().setmYYlys(yylysMap);
        //预约来源
        InputListItem itemBookSourceStatus = new InputListItem(
                5, YYLY, "预约来源",
                bookSources);
        itemBookSourceStatus.setCanClear(false).setSelectedByKeys(
                new String[]{"-1"});
        addItem(itemBookSourceStatus, mListItems);

        // 完成状态
        HashMap<String, String> wczts = new HashMap<>();
        InputParamList wczt = new InputParamList();
        wczt.add(new InputParamListItem("-1", ""));
        if (mLoginResponse.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < mLoginResponse.getTmSystemStatus().size(); i++) {
                SystemStatusDB mSystemStatus = mLoginResponse
                        .getTmSystemStatus().get(i).getBean();
                if (mSystemStatus.getStatusType().trim()
                        .equals("BOOKING_STATUS")) {
                    InputParamListItem itemTemp = new InputParamListItem(
                            mSystemStatus.getStatusCode() + "",
                            mSystemStatus.getStatusDesc());
                    wczt.add(itemTemp);
                    wczts.put(mSystemStatus.getStatusCode() + "", mSystemStatus.getStatusDesc());
                }
            }
        }
        Yyzkcx_Data.getInstance().setmYYwczt(wczts);
        //完成状态
        InputListItem itemRepairStatus = new InputListItem(
                5, WCZT, "完成状态",
                wczt);
        itemRepairStatus.setCanClear(false).setSelectedByKeys(
                new String[]{"-1"});
        addItem(itemRepairStatus, mListItems);

        //查询
        InputListItem enter = new InputListItem(
                13, CX, "查询");
        addItem(enter, mListItems);
        //大写
        InputListDataUtils.setTextAndMextUppcase(mListItems, YY_START_DAY_TIME, YY_END_DAY_TIME, YYLB, YYZK, YYLY, WCZT, CX);

        // 将list添加到Params参数当中
        mParams.setInputListItems(mListItems);
        // These four listeners are the only hooks the activity receives from this class; changing
        // which field they point to changes behaviour for every form built afterwards.
        mParams.setOnButtonClickedListener(buttonClickedListener);
        mParams.setOnActivityResultListener(activityResultListener);
        mParams.setOnBackPressedListener(onBackPressedListener);
        mParams.setInitDataListener(initListener);
        mParams.setTitle("预约查询");

        return mParams;
    }

    /**
     * Clears the shared holder, disables the search item and closes the form. The context must be
     * the InputListItemActivity, or the cast throws ClassCastException.
     */
    InputListAdapter.OnButtonClickedListener onBackPressedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder, InputListAdapter inputListAdapter, Context context) {
            Yyzkcx_Data.getInstance().clear();
            inputListAdapter.getInputListDataByKey(CX).setEditable(false);
            InputListItemActivity activity = (InputListItemActivity) context;
            activity.finish();
        }
    };

    /**
     * Redraws the whole list once the activity reports its initial data, so items built above are
     * shown with their preset values.
     */
    InputListAdapter.OnInputListItemChangedListener initListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem item, InputListAdapter adapterIn, InputListViewHolder viewHolder, Context contextIn) {
            adapterIn.notifyDataSetChanged();
        }
    };

    /**
     * Only the search item acts; any other button key falls through and is ignored.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

        @Override
        public void OnButtonClicked(InputListItem item,
                                    InputListViewHolder viewHolder, InputListAdapter adapter,
                                    Context context) {
            String mKey = item.getKey();
            switch (mKey) {
                case CX:
                    toSearch(adapter, context);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each date item is formatted as yyyy-MM-dd HH:mm:ss and split into day and hour. Characters 0
     * to 9 are the day. Characters 10 to 12 are the hour with its leading space, so an hour of 09
     * is sent as " 09". A missing calendar leaves both strings empty.
     */
    private void toSearch(InputListAdapter adapter, Context context) {
        String days = "";
        String hours = "";
        if (adapter.getInputListDataByKey(YY_START_DAY_TIME).getCalendar() != null) {
            String timeTemp1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(adapter.getInputListDataByKey(YY_START_DAY_TIME).getCalendar().getTimeInMillis());
            if (!TextUtils.isEmpty(Tools.getStringStr(timeTemp1))) {
                days = timeTemp1.substring(0, 10);
                hours = timeTemp1.substring(10, 13);
            }
        }
        String endDays = "";
        String endHours = "";
        if (adapter.getInputListDataByKey(YY_END_DAY_TIME).getCalendar() != null) {
            String timeTemp2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(adapter.getInputListDataByKey(YY_END_DAY_TIME).getCalendar().getTimeInMillis());

            if (!TextUtils.isEmpty(Tools.getStringStr(timeTemp2))) {
                endDays = timeTemp2.substring(0, 10);
                endHours = timeTemp2.substring(10, 13);
            }
        }
        // The range is checked only after formatting. An end strictly before the start shows an
        // alert and returns without storing anything or opening the table. Equal times pass
        // because before is strict.
        if (adapter.getInputListDataByKey(YY_START_DAY_TIME).getCalendar() != null && adapter.getInputListDataByKey(YY_END_DAY_TIME).getCalendar() != null) {
            if (adapter.getInputListDataByKey(YY_END_DAY_TIME).getCalendar().before(adapter.getInputListDataByKey(YY_START_DAY_TIME).getCalendar())) {
                Tools.showAlertDialog(context, "预约进厂时间开始时间大于结束时间，请重新输入！");
                return;
            }
        }
        // An untouched selector yields "-1", which is sent unchanged to mean no filter on that
        // field.
        String resType = Tools.getStringStr0(adapter.getInputListDataByKey(YYLB).getOneSelectedKey());
        if ("-1".equals(resType)) {
            resType = "-1";
        }
        //车牌号
        String carLicense = adapter.getInputListDataByKey(CPH).getText();
        carLicense = Tools.getStringStr0(carLicense);
        //预约状态
        String resvStatus = Tools.getStringStr0(adapter.getInputListDataByKey(YYZK).getOneSelectedKey());
        if ("-1".equals(resvStatus)) {
            resvStatus = "-1";
        }
        //预约来源
        String resvSource = Tools.getStringStr0(adapter.getInputListDataByKey(YYLY).getOneSelectedKey());
        if ("-1".equals(resvSource)) {
            resvSource = "-1";
        }
        //状态
        String repairStatus = Tools.getStringStr0(adapter.getInputListDataByKey(WCZT).getOneSelectedKey());
        if ("-1".equals(repairStatus)) {
            repairStatus = "-1";
        }

        // The request names the action and carries every filter. Paging starts at index 0 with a
        // record count of 0 and the page size from Constants. Empty sort fields leave the order to
        // the receiver.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("action", "Reception_PreQueMain");
        mParams.put("BEGIN_TIME", days);
        mParams.put("BEGIN_HOUR", hours);
        mParams.put("END_TIME", endDays);
        mParams.put("END_HOUR", endHours);
        mParams.put("BOOKING_TYPE", resType);
        //车牌号
        mParams.put("LICENSE", carLicense);
        //预约状态
        mParams.put("STATUS", resvStatus);
        //预约来源
        mParams.put("BOOKING_SOURCE_INT", resvSource);
        //完成状态
        mParams.put("BOOKING_STATUS", repairStatus);
        mParams.put("PAGE_INDEX", 0);
        mParams.put("RECORD_COUNT", 0);
        mParams.put("PAGE_ROWS", Constants.YYZK_PAGE_ROWS);
        mParams.put("SORT_FIELD", "");
        mParams.put("SORT_DIRECTION", "");
        // The map is placed in the shared holder before the table screen starts; the Intent below
        // carries no extras, so this order must be kept.
        Yyzkcx_Data.getInstance().setmParams(mParams);
        context.startActivity(new Intent(context, TableActivity.class));
    }

    /**
     * No key has its own branch yet, and createConfig does not attach this listener to the form.
     */
    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
            String mKey = item.getKey();
            switch (mKey) {
                case CX:
                default:
                    break;
            }
        }
    };


    /**
     * Results returned to the form are ignored; the listener is set only so the activity has one
     * to call.
     */
    InputListItemActivity.OnActivityResultListener activityResultListener = new InputListItemActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity context, int mRequestCode, int mResultCode,
                                     Intent intent, InputListAdapter adapter) {
        }
    };
}

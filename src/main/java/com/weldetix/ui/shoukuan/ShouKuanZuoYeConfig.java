/*
 * Builds the settings for a generic input-list form that collects search criteria for settlement
 * collection orders. It reacts to field changes by enabling or hiding dependent fields. When the
 * query button is pressed it checks the dates, fills a request map and sends it through
 * ShouKuanZuoYe_Impl. A non-empty successful reply opens OrderListActivity with the map, the reply
 * and the VIP flag. Both listeners and isVip belong to the singleton, so every form built by
 * createConfig shares them.
 */
package com.weldetix.ui.shoukuan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.SettlementGathingQueryResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ShouKuanZuoYeConfig extends BaseConfig {

    /**
     * Created on the first getInstance call and reused afterwards, so any state in its fields
     * outlives a single form.
     */
    private static ShouKuanZuoYeConfig mInstance;
    /**
     * The listeners find items through getInputListDataByKey with these keys, so renaming one
     * means updating each lookup that uses it.
     */
    private static final String KEY_SEL_JSRQ = "KEY_SEL_JSRQ"; //是否按结算日期查询
    private static final String KEY_START_TIME = "KEY_START_TIME"; //开始时间
    private static final String KEY_END_TIME = "KEY_END_TIME"; //截至时间
    private static final String KEY_TXT_GDH = "KEY_TXT_GDH"; //工单号
    private static final String KEY_SEL_JQZT = "KEY_SEL_JQZT"; //结清状态
    private static final String KEY_SEL_JQZT2 = "KEY_SEL_JQZT2";  //未结清下的票据状态  1已票未付  2未票未付
    private static final String KEY_SEL_VIP = "KEY_SEL_VIP"; //大客户
    private static final String KEY_TXT_CPH = "KEY_TXT_CPH"; //车牌号
    private static final String KEY_TXT_CZMC = "KEY_TXT_CZMC"; //车主名
    private static final String KEY_BTN_CX = "KEY_BTN_CX"; //查询按钮

    public static ShouKuanZuoYeConfig getInstance() {
        if (mInstance == null) {
            mInstance = new ShouKuanZuoYeConfig();
        }
        return mInstance;
    }

    /**
     * Each call builds a new item list and params object, but attaches the same two listener
     * fields every time.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams param = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();
        addItem(new InputListItem(11, "", "工单查询"), list);

        InputParamList defuchuan = new InputParamList();
        defuchuan.add(new InputParamListItem("Y", "是"));
        defuchuan.add(new InputParamListItem("N", "否"));
        // Position 0 is "Y", so date filtering starts on. With "Y" the button checks the dates and
        // sends BEGIN_TIME and END_TIME.
        addItem(new InputListItem(5, KEY_SEL_JSRQ, "结算日期", defuchuan).setSelectedByPositions(0).setCanClear(false), list);

        // Start and end each take the current time from separate Calendar.getInstance calls, so
        // the untouched default range passes the end-before-start check.
        addItem(new InputListItem(7, KEY_START_TIME, "开始日期").setCanClear(false).setCalendar(Calendar.getInstance()).setRequired(true), list);
        addItem(new InputListItem(11, "", "至"), list);
        addItem(new InputListItem(7, KEY_END_TIME, "截至日期").setCanClear(false).setCalendar(Calendar.getInstance()).setRequired(true), list);

        addItem(new InputListItem(1, KEY_TXT_GDH, "工单号")
                .add(new NotChineseChecker())
                , list);

        addItem(new InputListItem(1, KEY_TXT_CPH, "车牌号")
                .add(new NoWordChecker("车牌号"))
                .add(new LenthChecker(14))
                , list);
        addItem(new InputListItem(1, KEY_TXT_CZMC, "车主名称"), list);

        InputParamList jqzt = new InputParamList();
        jqzt.add(new InputParamListItem("-1", "全部"));
        jqzt.add(new InputParamListItem("1", "已结清"));
        jqzt.add(new InputParamListItem("0", "未结清"));
        // Position 2 selects key "0". The change listener hides the following item only when key
        // "1" is chosen.
        addItem(new InputListItem(5, KEY_SEL_JQZT, "结清状态", jqzt).setSelectedByPositions(2).setCanClear(false), list);

        InputParamList jqzt2 = new InputParamList();
        jqzt2.add(new InputParamListItem("-1", "全部"));
        jqzt2.add(new InputParamListItem("1", "已票未付"));
        jqzt2.add(new InputParamListItem("2", "未票未付"));
        // Refines the "0" choice. Its key is sent as INVOICE_NO_PAY only when it is not "-1" and
        // the item above is not "1".
        addItem(new InputListItem(5, KEY_SEL_JQZT2, "", jqzt2).setSelectedByPositions(0).setCanClear(false), list);

        InputParamList dakehu = new InputParamList();
        dakehu.add(new InputParamListItem("N", "否"));
        dakehu.add(new InputParamListItem("Y", "是"));
        // Unlike the date choice, position 0 here is "N", so VIP starts off, which matches the
        // initial isVip value.
        addItem(new InputListItem(5, KEY_SEL_VIP, "大客户", dakehu).setSelectedByPositions(0).setCanClear(false), list);

        addItem(new InputListItem(13, KEY_BTN_CX, "查询"), list);


        InputListDataUtils.setTextAndMextUppcase(list
                , KEY_SEL_JSRQ
                , KEY_SEL_JQZT
                , KEY_SEL_JQZT2
                , KEY_SEL_VIP
                , ""
                , KEY_START_TIME
                , KEY_END_TIME);
        param.setInputListItems(list);
        param.setTitle("收款作业");
        // Both listeners are instance fields, so forms built from the singleton share them and the
        // isVip they write.
        param.setOnInputListItemChangedListener(itemChangedListener);
        param.setOnButtonClickedListener(buttonClickedListener);
        return param;
    }

    /**
     * Mirrors the 大客户 selection and is updated when that item changes and when 查询 is
     * pressed. It lives on the singleton, so it keeps its last value across forms.
     */
    private boolean isVip = false;
    /**
     * Dispatches on the changed item's key. The date switch sets whether both dates can be edited,
     * the settled filter shows or hides its sub-filter, and the VIP choice updates isVip. Other
     * keys fall through with no effect.
     */
    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem listItem, InputListAdapter inputListAdapter, InputListViewHolder inputListViewHolder, Context context) {

            String sel = "";
            switch (listItem.getKey()) {
                //是否按结算日期查询
                case KEY_SEL_JSRQ:
                    InputListItem jrsqCombobox = inputListAdapter.getInputListDataByKey(KEY_SEL_JSRQ);
                    sel = jrsqCombobox.getOneSelectedKey();
                    /*
                        是：开始时间，截至时间可选取
                        否：开始时间，截至时间置灰
                     */
                    if ("N".equals(sel)) {
                        InputListItem startTimeDatetime = inputListAdapter.getInputListDataByKey(KEY_START_TIME);
                        startTimeDatetime.setEditable(false);
                        InputListItem endTimeDatetime = inputListAdapter.getInputListDataByKey(KEY_END_TIME);
                        endTimeDatetime.setEditable(false);
                    } else {
                        InputListItem startTimeDatetime = inputListAdapter.getInputListDataByKey(KEY_START_TIME);
                        startTimeDatetime.setEditable(true);
                        InputListItem endTimeDatetime = inputListAdapter.getInputListDataByKey(KEY_END_TIME);
                        endTimeDatetime.setEditable(true);
                    }
                    // Needed so the adapter redraws the date rows with their new editable state.
                    inputListAdapter.notifyDataSetChanged();
                    break;
                //结清状态
                case KEY_SEL_JQZT:
                    InputListItem jqztCombobox = inputListAdapter.getInputListDataByKey(KEY_SEL_JQZT);
                    sel = jqztCombobox.getOneSelectedKey();
                    // Only "1" hides the sub-filter. "-1" and "0" both show it, and its own
                    // selection is kept either way.
                    if ("1".equals(sel)) {
                        InputListItem jqzt2Combobox = inputListAdapter.getInputListDataByKey(KEY_SEL_JQZT2);
                        jqzt2Combobox.setVisiable(false);
                    } else {
                        InputListItem jqzt2Combobox = inputListAdapter.getInputListDataByKey(KEY_SEL_JQZT2);
                        jqzt2Combobox.setVisiable(true);

                    }
                    inputListAdapter.notifyDataSetChanged();
                    break;
                //用户身份
                case KEY_SEL_VIP:
                    InputListItem uCombobox = inputListAdapter.getInputListDataByKey(KEY_SEL_VIP);
                    sel = uCombobox.getOneSelectedKey();
                    // No other item depends on this choice, so the adapter is not refreshed here.
                    isVip = "Y".equals(sel);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reacts only to the 查询 button. It reads every item by key, builds the request map and hands
     * it to queryOrder. If a check fails it shows an alert and stops before any request is made.
     */
    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, InputListAdapter adapter, Context context) {

            if (inputListItem.getKey().equals(KEY_BTN_CX)) {

                // The date checks run only when date filtering is "Y".
                String sel = adapter.getInputListDataByKey(KEY_SEL_JSRQ).getOneSelectedKey();
                if ("Y".equals(sel)) {
                    if (adapter.getInputListDataByKey(KEY_END_TIME).getCalendar() == null) {
                        Tools.showAlertDialog(context, "截止日期不能为空");
                        return;
                    }
                    if (adapter.getInputListDataByKey(KEY_START_TIME).getCalendar() == null) {
                        Tools.showAlertDialog(context,"开始日期不能为空");
                        return;
                    }
                    // before compares instants, so equal start and end pass. For example, start
                    // set one day after end gives end.before(start) true, and the alert is shown.
                    if (adapter.getInputListDataByKey(KEY_END_TIME).getCalendar().before(adapter.getInputListDataByKey(KEY_START_TIME).getCalendar())) {
                        Tools.showAlertDialog(context,"开始日期不能大于截止日期");
                        return;
                    }
                }
                // Both dates are formatted whatever the switch says. With "N" the strings are
                // built but never put in params.
                String beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(adapter.getInputListDataByKey(KEY_START_TIME).getCalendar().getTimeInMillis());
                String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(adapter.getInputListDataByKey(KEY_END_TIME).getCalendar().getTimeInMillis());
                String gdh = adapter.getInputListDataByKey(KEY_TXT_GDH).getText();
                String cph = adapter.getInputListDataByKey(KEY_TXT_CPH).getText();
                String czmc = adapter.getInputListDataByKey(KEY_TXT_CZMC).getText();
                String jqzt = adapter.getInputListDataByKey(KEY_SEL_JQZT).getOneSelectedKey();
                String jqzt2 = adapter.getInputListDataByKey(KEY_SEL_JQZT2).getOneSelectedKey();
                String kh = adapter.getInputListDataByKey(KEY_SEL_VIP).getOneSelectedKey();
                // Read again here so the flag matches the current selection, even if the change
                // listener has not run for this item.
                isVip = "Y".equals(kh);
                Map<String,Object> params = new HashMap<>();
                if ("Y".equals(sel)) {
                    params.put("BEGIN_TIME", beginTime);
                    params.put("END_TIME", endTime);
                }
                // TextUtils.isEmpty is true for null as well as "", so a blank field is always
                // sent as "".
                params.put("RO_NO", TextUtils.isEmpty(gdh) ? "" : gdh);  //工单号
                params.put("OWNER_NO", "");
                params.put("OWNER_NAME", TextUtils.isEmpty(czmc) ? "" : czmc);  //车主名称
                params.put("LICENSE", TextUtils.isEmpty(cph) ? "" : cph);  //车牌号
                params.put("PAY_OFF", kh);  //大客户购买标志  Y是，N否
                // "-1" means all statuses, so the filter is left out of the request.
                if (!"-1".equals(jqzt)) {
                    params.put("PAYOFF_TAG", jqzt);  //结清状态 0代表未结清  1已结清
                }
                // For example, settled "0" with sub-filter "2" sends INVOICE_NO_PAY "2". Settled
                // "1" leaves it out even if the hidden sub-filter still holds "1".
                if (!"-1".equals(jqzt2) && !"1".equals(jqzt)) {
                    params.put("INVOICE_NO_PAY", jqzt2);  //未结清下的票据状态  1已票未付  2未票未付
                }
                // Every query asks for the first page of 10 rows, with no sorting.
                params.put("PAGE_INDEX","0");  //查询页的索引  默认0
                params.put("PAGE_ROWS", "10");  //查询页一页的显示条数  默认10
                params.put("SORT_FIELD", "");  //排序字段名称 默认空
                params.put("SORT_DIRECTION", ""); //排序方向(顺序或倒序) 默认空
                params.put("RECORD_COUNT", "0"); //查询记录条数  默认0
                // The same map object is later handed to OrderListActivity, and by then
                // Settlement_GathingQuery has added "action" to it.
                queryOrder(params, context);
            }
        }
    };

    /**
     * Creates a progress dialog and passes it, the callback and the reply class to
     * Settlement_GathingQuery. The callback either opens the order list or shows a short message.
     */
    private void queryOrder (final Map<String,Object> params, final Context context) {
        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        ShouKuanZuoYe_Impl.getInstance().Settlement_GathingQuery(params, new OnCallback<SettlementGathingQueryResp>() {
            @Override
            public void callback(SettlementGathingQueryResp response, String s) {
                // On failure it shows the server's errmsg, or "未知错误" when that is empty.
                if (response.isCorrect()) {
                    if (response.getTtBalanceAccounts() != null && response.getTtBalanceAccounts().size() > 0) {
                        Intent intent = new Intent(context, OrderListActivity.class);
                        // The cast works because the map is a HashMap, which is Serializable. The
                        // map travels with the "action" entry added before posting.
                        intent.putExtra("params", (Serializable) params);
                        intent.putExtra("orders", response);
                        // isVip is read when the reply arrives, so it holds the singleton's value
                        // at that moment, not a copy taken at submit time.
                        intent.putExtra("isvip", isVip);
                        context.startActivity(intent);
                    } else {
                        // A correct reply with a null or empty list shows "暂无数据" and opens
                        // nothing.
                        Tools.show("暂无数据");
                    }
                } else {
                    Tools.show(TextUtils.isEmpty(response.getErrmsg()) ? "未知错误" : response.getErrmsg());
                }
            }
        }, SettlementGathingQueryResp.class, dialog);
    }



}

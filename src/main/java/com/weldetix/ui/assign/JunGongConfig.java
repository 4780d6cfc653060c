/*
 * Builds the form definition for completing a repair order and drives what happens when it is
 * submitted. createConfig keeps the order on the shared singleton and lists the form items with
 * three listeners. A button click runs an employee query and opens a picker, whose result fills
 * the two read-only test-driver fields. The save key triggers gongDanJunGong, which validates and
 * then runs three remote calls in order: finish submit, sheet submit, unlock. Each call starts
 * only after the previous one reports success, and the last returns to the assignment list and
 * finishes the current activity.
 */
package com.weldetix.ui.assign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class JunGongConfig extends BaseConfig {

    /**
     * Keys used to find form items through getInputListDataByKey. The chosen driver's number lands
     * under KEY_TXT_SCY1 and is submitted as TEST_DRIVER; KEY_TXT_SCY2 only displays the name.
     */
    private static final String KEY_SEL_SCY = "KEY_SEL_SCY";

    private static final String KEY_SEL_YQYY = "KEY_SEL_YQYY";

    private static final String KEY_TXT_JCLC = "KEY_TXT_JCLC";

    private static final String KEY_TXT_CCLC = "KEY_TXT_CCLC";

    private static final String KEY_TXT_SCY1 = "KEY_TXT_SCY1";

    private static final String KEY_TXT_SCY2 = "KEY_TXT_SCY2";

    /**
     * Holds the order from the latest createConfig call. The save listener reads it, so calling
     * createConfig again on the shared instance changes which order an already open form submits.
     */
    private RepairOrderDB mOrderDB;

    private static JunGongConfig mInstance;

    /**
     * The #.## pattern keeps at most two fraction digits and drops trailing zeros. For example,
     * 0.00 shows as 0 and 1300.456 shows as 1300.46.
     */
    private DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Request code for the driver picker, matched again in activityResultListener.
     */
    private static final int SCY_REQ_CODE = 0x200;

    private I_RepairAssignAction assignAction = RepairAssignImpl.getInstance();

    /**
     * Created lazily on first call; every caller shares the listeners, mOrderDB and assignAction.
     */
    public static JunGongConfig getInstance() {
        if (mInstance == null)
            mInstance = new JunGongConfig();
        return mInstance;
    }

    /**
     * isShow, or a supposed end time more than 48 hours past, decides whether the overdue-reason
     * selector exists. When it is left out, gongDanJunGong finds no such item and submits an empty
     * reason.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(RepairOrderDB mOrderDB, boolean isShow) {
        this.mOrderDB = mOrderDB;
        InputListItemActivity.InputListItemActivityParams config = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> items = new ArrayList<>();
        addItem(new InputListItem(11, "", ""), items);

        // An empty mileage falls back to 0.00 so the parse gets a number. The in-mileage is
        // read-only here and later serves as the lower bound for the out-mileage.
        String jcLc = TextUtils.isEmpty(mOrderDB.getInMileage()) ? "0.00" : mOrderDB.getInMileage();
        addItem(new InputListItem(1, KEY_TXT_JCLC, "进厂里程")
                .setText(df.format(Float.parseFloat(jcLc)))
                .setEditable(false), items);
        // The out-mileage defaults to the stored value and stays editable; its text is validated
        // only on save.
        String ccLc = TextUtils.isEmpty(mOrderDB.getOutMileage()) ? "0.00" : mOrderDB.getOutMileage();
        addItem(new InputListItem(1, KEY_TXT_CCLC, "出厂里程")
                .setText(df.format(Float.parseFloat(ccLc))), items);

        addItem(new InputListItem(1, KEY_TXT_SCY1, "试车员")
                .setEditable(false), items);

        addItem(new InputListItem(1, KEY_TXT_SCY2, "")
                .setEditable(false), items);

        addItem(new InputListItem(13, KEY_SEL_SCY, "选择试车员"), items);

        InputParamList list = new InputParamList();
        // The blank first entry is selected by default through setSelectedByPositions(0), so an
        // untouched selector gives gongDanJunGong an empty reason.
        list.add(new InputParamListItem("0", ""));
        list.add(new InputParamListItem("0", "无配件"));
        list.add(new InputParamListItem("0", "事故车辆"));
        list.add(new InputParamListItem("0", "客户未提车"));
        list.add(new InputParamListItem("0", "疑难故障"));
        list.add(new InputParamListItem("0", "动力总成维修"));
        list.add(new InputParamListItem("0", "其他"));
        // Also shown whenever gongDanJunGong will ask for a reason, so an overdue order can be
        // completed.
        if (isShow || isOverdue(mOrderDB.getEndTimeSupposed()))
            addItem(new InputListItem(5, KEY_SEL_YQYY, "逾期原因", list)
                    .setSelectedByPositions(0), items);

        addItem(new InputListItem(11, "", ""), items);
        addItem(new InputListItem(11, "", "提示:   竣工即提交结算!"), items);
        config.setInputListItems(items);
        config.setSaveBtnTitle("确定");
        config.setTitle("竣工");
        config.setOnButtonClickedListener(clickedListener);
        config.setOnActivityResultListener(activityResultListener);
        config.setOnInputListItemChangedListener(itemChangedListener);
        return config;
    }

    /**
     * Only SCY_REQ_CODE is handled. A null intent leaves both driver fields unchanged, and
     * notifyDataSetChanged redraws the form with the picked employee's trimmed number and name.
     */
    InputListItemActivity.OnActivityResultListener activityResultListener = new InputListItemActivity.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int reqCode, int resultCode, Intent data, InputListAdapter adapter) {
            switch (reqCode) {
                case SCY_REQ_CODE:
                    if (data != null) {
                        ExtEmployee mEmpData = (ExtEmployee) data.getSerializableExtra("info");
                        adapter.getInputListDataByKey(KEY_TXT_SCY1).setText(mEmpData.getBean().getEmployeeNo().trim());
                        adapter.getInputListDataByKey(KEY_TXT_SCY2).setText(mEmpData.getBean().getEmployeeName().trim());
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    /**
     * Every button click goes to selSCY, whichever item raised it.
     */
    InputListAdapter.OnButtonClickedListener clickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem item, InputListViewHolder viewHolder, InputListAdapter adapter, Context context) {
            selSCY(context);
        }
    };

    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
            // The save button arrives here as an item change keyed btn_save; all other item
            // changes are ignored.
            if (inputListItem.getKey().equals("btn_save")) {
                gongDanJunGong(mOrderDB, context, adapter);
            }
        }
    };

    /**
     * Queries employees with the argument "4" under a progress dialog. If any come back, the raw
     * response string goes to JiShiInfoActivity as JS_DATA, and the picked employee is expected
     * back under SCY_REQ_CODE. An empty list opens nothing and shows no message. The context must
     * be an Activity because of the cast.
     */
    private void selSCY(final Context context) {
        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        assignAction.queryDiffEmpl("4", new OnCallback<ReceptionQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptionQueryDiffEmplResp ttEmployee, String String) {
                if (ttEmployee.isCorrect()) {
                    if (ttEmployee.getTmEmployee() != null && ttEmployee.getTmEmployee().size() > 0) {
                        Intent intent = new Intent(context, JiShiInfoActivity.class);
                        intent.putExtra("JS_DATA", String);
                        ((Activity) context).startActivityForResult(intent, SCY_REQ_CODE);
                    }
                } else {
                    Tools.show(ttEmployee.getErrmsg());
                }
            }

        }, ReceptionQueryDiffEmplResp.class, dialog);
    }

    /**
     * Checks run in order and stop at the first failure with an alert. The out-mileage must be
     * numeric, not below the in-mileage and not above 999999.99, and an overdue order needs a
     * reason. For example, in 1200 with out 1150 is rejected, while out 1300.456 passes and is
     * sent as 1300.46.
     */
    private void gongDanJunGong(final RepairOrderDB orderDB, final Context context, final InputListAdapter mAdapter) {
        final String jcLc = mAdapter.getInputListDataByKey(KEY_TXT_JCLC).getText();
        String ccLc = mAdapter.getInputListDataByKey(KEY_TXT_CCLC).getText();
        String selYQYY = "";
        // The reason item exists only if createConfig added it; otherwise selYQYY stays empty.
        if (mAdapter.getInputListDataByKey(KEY_SEL_YQYY) != null) {
            selYQYY = mAdapter.getInputListDataByKey(KEY_SEL_YQYY).getOneSelectedText();
        }

        if (Tools.IsNumber(ccLc)) {
            if (Double.parseDouble(ccLc) < Double.parseDouble(jcLc)) {
                Tools.showAlertDialog(context, "出厂里程不能小于进厂行驶里程!");
                return;
            }
            if (Float.parseFloat(ccLc) > 999999.99) {
                Tools.showAlertDialog(context, "出厂里程不能大于 999999.99");
                return;
            }

            // Reads the stored mOrderDB rather than the orderDB argument; from itemChangedListener
            // both are the same object.
            if (isOverdue(mOrderDB.getEndTimeSupposed())) {
                if (TextUtils.isEmpty(selYQYY)) {
                    Tools.showAlertDialog(context, "竣工时间大于48小时, 请选择逾期原因!");
                    return;
                }
            }

            // The driver number may still be empty if no driver was picked; it is sent as it is.
            String scyGH = mAdapter.getInputListDataByKey(KEY_TXT_SCY1).getText();
            Dialog mPDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
            Map<String, Object> map = new HashMap<>();
            map.put("RO_NO", orderDB.getRoNo().trim());
            map.put("LICENSE", orderDB.getLicense().trim());
            map.put("RO_TYPE", orderDB.getRoType().trim());
            // The out-mileage is reformatted with df, so the server receives the same rounding the
            // form displays.
            map.put("OUT_MILEAGE", df.format(Float.parseFloat(ccLc)));
            map.put("TEST_DRIVER", scyGH);
            map.put("OVERDUE_REASON", selYQYY);
            map.put("COMPLETE_TAG", "1");
            map.put("IS_WARRANTY", "1");
            map.put("WORKSHOP", "1");
            map.put("FOR_BALANCE_TAG", "1");

            // Only success continues to submitGongDan. A failure shows the server message and
            // leaves the form open for another try.
            assignAction.Workshop_SheetFinishSubmit(map, new OnCallback() {
                @Override
                public void callback(Object responseObj, String String) {
                    BaseResponse response = (BaseResponse) responseObj;
                    if (response.isCorrect()) {
                        submitGongDan(orderDB.getRoNo().trim(), orderDB.getRoType().trim(), context);
                    } else {
                        Tools.show(response.getErrmsg());
                    }
                }
            }, null, mPDialog);

        } else {
            Tools.showAlertDialog(context, "请输入正确的出厂里程数值!");
            return;
        }
    }

    /**
     * Second step of the chain. It submits the sheet by trimmed order number and type, and unlocks
     * the order only on success.
     */
    private void submitGongDan(final String RO_NO, String RO_TYPE, final Context context) {
        Dialog mPDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        assignAction.Reception_SheetSubmit(RO_NO, RO_TYPE, new OnCallback() {
            @Override
            public void callback(Object responseObj, String String) {
                BaseResponse response = (BaseResponse) responseObj;
                if (response.isCorrect()) {
                    unLockerGD(RO_NO, context);
                } else {
                    Tools.show(response.getErrmsg());
                }
            }
        }, mPDialog);
    }

    /**
     * Last step, run without a progress dialog. On success it reopens RepairAssignListActivity
     * with FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing instance in the
     * task, passes RO_NO and finishes the current activity.
     */
    private void unLockerGD(final String RO_NO, final Context context) {
        assignAction.UnLocker(RO_NO, new OnCallback() {
            @Override
            public void callback(Object responseObj, String String) {
                BaseResponse response = (BaseResponse) responseObj;
                if (response.isCorrect()) {
                    Intent i1 = new Intent(context, RepairAssignListActivity.class);
                    i1.putExtra("RO_NO", RO_NO);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i1);
                    ((Activity) context).finish();
                } else {
                    Tools.show(response.getErrmsg());
                }
            }
        }, null);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the device's default time zone, and an unparsable string
     * yields false. Example: an end time 49 hours ago is overdue, while exactly 48 hours gives 48
     * and is not.
     */
    private boolean isOverdue(String endTime) {
        boolean isOverdue = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Long time = sdf.parse(endTime).getTime();
            Long now = Long.valueOf(Calendar.getInstance().getTimeInMillis());
            // whole hours elapsed since the supposed end time
            if ((now - time) / 3600000L > 48.0F) {
                isOverdue = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isOverdue;
    }
}

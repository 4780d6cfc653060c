/*
 * Shows and saves the vehicle record behind a 17-character VIN during reception. On start it
 * copies owner, car and VIN values from the launching intent into mInfos. It then runs server
 * calls in a fixed order (insurance types, vehicle init, lookup by VIN, reception sheet init), and
 * each successful callback stores its response in mInfos and posts the next message to mHandler.
 * Message 5 builds the input form fragment from mInfos, and form values come back through message
 * 3 into map. Saving checks the form items and map, then either adds a new car or updates the
 * existing one depending on mIsAddVin, and returns the outcome to the caller through setResult. A
 * single lazily created progress dialog is shared by every step.
 */
package com.weldetix.ui.reception.vin;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.response.CustomerAddCarResp;
import com.weldetix.model.response.CustomerVehicleInitResp;
import com.weldetix.model.response.InsuranceTypeQueryResp;
import com.weldetix.model.response.ReceptionSelectCarResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.ReceptionSheetQueryDataMaxResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.InputEditorChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reception 17位 VIN 码查车 查询 显示结果
 */
public class CarVinSelActivity extends BaseActivity {
    /**
     * Mode read from the "tag" extra: "vin_but" makes the screen read-only, "normal" enables
     * saving, and any other value leaves the defaults as they are.
     */
    private String mTag = "normal";
    private Button mButBack, mButSave;
    private Toast mToast;
    /**
     * Value of the "new" extra; it is only written to shared preferences under "new2vin" and is
     * not read again in this class.
     */
    private boolean mNew = false;
    private String mVin;
    /**
     * True while editing is allowed. It is passed to the form config and decides whether Back asks
     * for confirmation before leaving.
     */
    private boolean mFlag = true;
    /**
     * Collects intent extras and each server response under fixed keys. The whole map is handed to
     * CarVinConfig when message 5 builds the form, so every entry must be in place before that
     * message runs.
     */
    private HashMap<String, Object> mInfos = new HashMap<>();

    private String mOwnerName;
    private String mOwenerNo;
    /**
     * Set by the VIN lookup in message 1. When true, save calls addCar; when false, it calls
     * update.
     */
    private boolean mIsAddVin;
    /**
     * Holds at most one progress dialog, created lazily by addDialog and reused by every request,
     * so show and dismiss always act on the same instance.
     */
    private ArrayList<Dialog> dialogs = new ArrayList<>();

    /**
     * Order matters: initView must bind the buttons before switchType changes their visibility.
     * The extras must also be copied into mInfos and mVin before initData starts the server chain
     * that later reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reception_car_vin_result);
        mInfos.clear();

        initView();


        Intent intent = getIntent();
        if (intent != null) {
            // A missing "tag" extra keeps the default "normal" mode.
            mTag = intent.getStringExtra("tag") != null ? intent.getStringExtra("tag") : mTag;
            mNew = intent.getBooleanExtra("new", false);
            mOwnerName = intent.getStringExtra("CAR_OWNER_NAME");
            mOwenerNo = intent.getStringExtra("CAR_OWNER_NO");

            //老车主的车
            String oldOwnerCarName = intent.getStringExtra("OLD_OWNER_CAR_NAME");
            // Each car field below is copied only when non-empty, so the form config sees an
            // absent key rather than a null or empty value.
            if (!TextUtils.isEmpty(oldOwnerCarName)) {
                mInfos.put("OLD_OWNER_CAR_NAME", oldOwnerCarName);
            }

            String brand = intent.getStringExtra("BRAND");
            if (!TextUtils.isEmpty(brand)) {
                mInfos.put("BRAND", brand);
            }

            String series = intent.getStringExtra("SERIES");
            if (!TextUtils.isEmpty(series)) {
                mInfos.put("SERIES", series);
            }

            String model = intent.getStringExtra("MODEL");
            if (!TextUtils.isEmpty(model)) {
                mInfos.put("MODEL", model);
            }

            String color = intent.getStringExtra("COLOR");
            if (!TextUtils.isEmpty(color)) {
                mInfos.put("COLOR", color);
            }
            //车的相关信息添加完成

            mVin = intent.getStringExtra("VIN");

            // Stores the "new" flag in shared preferences; nothing in this class reads it back.
            SharedPreferencesUtils.saveValue("new2vin", mNew);
            if (!TextUtils.isEmpty(mOwnerName)) {
                mInfos.put("CAR_OWNER_NAME", mOwnerName);
            }
            if (!TextUtils.isEmpty(mOwenerNo)) {
                mInfos.put("CAR_OWNER_NO", mOwenerNo);
            }
            if (!TextUtils.isEmpty(mVin)) {
                mInfos.put("VIN", mVin);
            }
        }
        // Sets mFlag before the chain reaches message 5, which passes it to the form config.
        switchType(mTag);
        initData();
    }

    /**
     * Maps the mode tag to Save button visibility and mFlag. For example, tag "vin_but" hides Save
     * and sets mFlag false, so Back closes without asking.
     */
    private void switchType(String tag) {
        switch (tag) {
            case "vin_but": //vin更新 隐藏保存按钮
                mButSave.setVisibility(View.GONE);
                mFlag = false;
                break;
            case "normal"://普通
                mButSave.setVisibility(View.VISIBLE);
                mFlag = true;
                break;
            // Unknown tags change nothing: the button keeps its layout visibility and mFlag stays
            // true.
            default:
                break;
        }
    }

    /**
     * Wires the two buttons and then starts the first server request. The save listener relies on
     * the adapter cached in TempData under "VIN_DATA" and on map, which message 3 fills.
     */
    private void initData() {
        mButSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form adapter comes from the shared TempData store. If nothing is stored
                // under "VIN_DATA", the click does nothing at all.
                final InputListAdapter data = (InputListAdapter) TempData.getInstace().getTemp("VIN_DATA");
                if (data != null) {
                    //第一步查看基础设置是否允许空
                    for (InputListItem item : data.getInputListDataList()) {
                        try {
                            // A required item counts as missing only while it is visible, so
                            // hidden required fields never block saving. VIN gets its own message
                            // that repeats the 17-character rule.
                            if (item.isRequired() && item.isValueEmpty() && item.isVisiable()) {
                                if (TextUtils.equals("VIN", item.getKey())) {
                                    throw new EditorCheckException(item.title + "不能为空，且为17位");
                                }
                                throw new EditorCheckException(item.title + "不能为空");
                            }
                            // Checkers run only on non-empty values, so an empty optional field
                            // skips the format checks. Each checker signals failure by throwing
                            // EditorCheckException.
                            List<InputEditorChecker> checkers = item.getInputEditorCheckers();
                            if (checkers != null && !item.isValueEmpty()) {
                                for (InputEditorChecker checker : checkers) {
                                    //通过则不做处理不通过则抛出异常
                                    checker.checkText(item.text);
                                }
                            }
                        } catch (EditorCheckException e) {
                            // The first failing item stops the whole save. It shows one toast with
                            // the item title and reason, then returns before checkData or any
                            // dialog.
                            Toast.makeText(data.getContext(), item.getTitle() + ":" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // After the item checks, checkData validates the value map reported by the
                    // form. Only when it passes does the confirm dialog appear.
                    if (checkData(map)) {
                        final MaterialDialog materialDialog = new MaterialDialog(CarVinSelActivity.this);
                        materialDialog.setTitle("系统提示")
                                .setMessage("确定保存")
                                .setPositiveButton("是",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                materialDialog.dismiss();
                                                // Only the "是" button leads to saving; the dialog is
                                                // closed first so it does not stay under the
                                                // progress dialog.
                                                confirmedSave(data);
                                            }
                                        })
                                .setNegativeButton("否",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                materialDialog.dismiss();
                                            }
                                        }).show();
                    }
                }
            }
        });
        // The on-screen back button and the hardware Back key both go through showBackDialog, so
        // they behave the same.
        mButBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        // Starts the load chain once both listeners are in place.
        forServer();
    }

    /**
     * First link of the load chain. It shows the shared progress dialog, asks for insurance types,
     * stores them in mInfos and posts message 0 on success. On error it only shows a toast, so the
     * chain stops and the form is never built.
     */
    public void forServer() {
        addDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMyDialog(getDialog());
                CustomerReceptionImpl.getInstance().queryInsuranceType(new OnCallback<InsuranceTypeQueryResp>() {
                    @Override
                    public void callback(InsuranceTypeQueryResp bean, String rqMsg) {
                        // Dismissed before the result is checked, so a failed request never leaves
                        // the spinner up; message 0 shows it again.
                        dismssMyDialog(getDialog());
                        if (bean.isCorrect()) {
                            mInfos.put("INSURANCE_TYPE_QUERY_RESP", bean);
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        } else {
                            toast(bean.getErrmsg());
                        }
                    }
                }, new TypeToken<InsuranceTypeQueryResp>() {
                }.getType(), null);
            }
        });

    }

    /**
     * Creates the progress dialog only when the list is empty, which keeps it to a single
     * instance.
     */
    private void addDialog() {
        if (dialogs.size() == 0) {
            Dialog dialog = DialogUtils.createProgressDialog(CarVinSelActivity.this, "正在加载,请稍后 ..");
            dialogs.add(dialog);
        }
    }

    /**
     * Returns the shared dialog, creating it first if needed, so callers never receive null.
     */
    private Dialog getDialog() {
        addDialog();
        return dialogs.get(0);
    }

    /**
     * Runs the load and save steps as numbered messages: 0 vehicle init, 1 VIN lookup, 2 reception
     * sheet init, 5 build form, 3 receive form values, 4 reload data after an update and return
     * it, 6 reload data and rebuild the form. Each network step posts the next code only after
     * success, so a failure anywhere halts the chain with an error message.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Steps 0 and 1 leave the dialog showing on success, because the next step shows it
            // again. They close it only on failure.
            if (msg.what == 0) {
                showMyDialog(getDialog());
                //仅获取客户的完整信息
                CustomerReceptionImpl.getInstance().queryVehicleInit(new OnCallback<CustomerVehicleInitResp>() {
                    @Override
                    public void callback(CustomerVehicleInitResp bean, String rqMsg) {
                        // 成功时正在加载在下一步的回调中关闭
                        if (bean.isCorrect()) {
                            mInfos.put("CUSTOMER_VEHICLE_INIT_RESP", bean);
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        } else {
                            dismssMyDialog(getDialog());
                            Tools.show(bean.getErrmsg());
                        }
                    }
                }, new TypeToken<CustomerVehicleInitResp>() {
                }.getType(), null);
            }

            // Looks up the car by mVin. That value comes straight from the "VIN" extra and is
            // passed unchanged, including when the extra was absent.
            if (msg.what == 1) {
                showMyDialog(getDialog());
                //查询车辆信息 PLANT VEHICAL 信息
                CustomerReceptionImpl.getInstance().querySelectCar(mVin, new OnCallback<ReceptionSelectCarResp>() {
                    @Override
                    public void callback(ReceptionSelectCarResp bean, String rqMsg) {
                        // 成功时正在加载在下一步的回调中关闭
                        if (bean.isCorrect()) {
                            ReceptionSelectCarResp resp = bean;
                            resp.getTmVehicle();
                            // Example: if TmVehicle is present but the TmPlantVehicle bean is
                            // null, the car is treated as new and save calls addCar. Save updates
                            // only when both records and both beans exist.
                            if ((bean.getTmVehicle() == null) || (bean.getTmPlantVehicle() == null
                                    || (bean.getTmVehicle() != null && bean.getTmVehicle().getBean() == null)
                                    || (bean.getTmPlantVehicle() != null && bean.getTmPlantVehicle().getBean() == null))) {//增车标志
                                mIsAddVin = true;
                            } else {//更新
                                mIsAddVin = false;
                            }
                            //选车信息
                            mInfos.put("RECEPTION_SELECT_CAR_RESP", resp);
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                        } else {
                            dismssMyDialog(getDialog());
                            Tools.show(bean.getErrmsg());
                        }
                    }
                }, new TypeToken<ReceptionSelectCarResp>() {
                }.getType(), null);
            }

            // Last network step of the load. It stores the reception sheet init in mInfos and
            // posts message 5 to build the form, and it always closes the dialog.
            if (msg.what == 2) {
                showMyDialog(getDialog());
                CustomerReceptionImpl.getInstance().initReceptionSheet(new OnCallback<ReceptionSheetInitResp>() {
                    @Override
                    public void callback(ReceptionSheetInitResp bean, String rqMsg) {
                        dismssMyDialog(getDialog());
                        if (bean.isCorrect()) {
                            mInfos.put("RECEPTION_SHEET_INIT_RESP", bean);
                            Message message = new Message();
                            message.what = 5;
                            mHandler.sendMessage(message);
                        } else {
                            Tools.show(CarVinSelActivity.this, bean.getErrmsg());
                        }
                    }
                }, new TypeToken<ReceptionSheetInitResp>() {
                }.getType(), null);
            }

            // Receives the current form values as a String map. Until this arrives, map stays null
            // and checkData rejects any save.
            if (msg.what == 3) {
                map = (HashMap<String, String>) msg.obj;
            }

            // After a successful update, fetches the full vehicle data for the saved LICENSE and
            // VIN and returns it to the caller.
            if (msg.what == 4) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("LICENSE", map.get("LICENSE"));
                params.put("VIN", map.get("VIN"));

                showMyDialog(getDialog());
                CustomerReceptionImpl.getInstance().queryDataMax(params, new OnCallback<ReceptionSheetQueryDataMaxResp>() {

                    @Override
                    public void callback(ReceptionSheetQueryDataMaxResp bean, String rqMsg) {
                        // The dialog closes whatever the outcome; on error the screen stays open
                        // and only shows the message.
                        dismssMyDialog(getDialog());
                        if (bean.isCorrect()) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            if (bean.getTmVehicle() != null
                                    && bean.getTmVehicle().get(0) != null
                                    && bean.getTmVehicle().get(0).getBean() != null) {
                                // Keeps the mileage the user entered. If the server returns
                                // "12000" while the form holds "12500", the result carries
                                // "12500". Only the first vehicle entry is checked.
                                String mileage = map.get("MILEAGE");
                                if (!TextUtils.equals(mileage, bean.getTmVehicle().get(0).getBean().getMileage())) {
                                    bean.getTmVehicle().get(0).getBean().setMileage(mileage);
                                }
                            }

                            bundle.putSerializable("RECEPTION_SHEET_QUERY_DATA_MAX_RESP", bean);
                            intent.putExtra("BUNDLE", bundle);

                            // Hands the data back under "BUNDLE" and closes this screen.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Tools.show(bean.getErrmsg());
                        }
                    }
                }, new TypeToken<ReceptionSheetQueryDataMaxResp>() {
                }.getType(), null);
            }

            // Builds the input form from mFlag and everything gathered in mInfos, then replaces
            // the fragment container with it; mHandler is handed to the config as well.
            if (msg.what == 5) {
                InputListItemFragment fragment = InputListItemFragment.newInstance()
                        .setParams(CarVinConfig.getInstance().createConfig(CarVinSelActivity.this, mHandler, mFlag, mInfos));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.query_carvin_fragment, fragment)
                        .commit();
            }

            // Reloads vehicle data by the form's LICENSE and VIN, stores it in mInfos under its
            // own key and posts message 5 to rebuild the form.
            if (msg.what == 6) {
                DialogUtils.createProgressDialog(CarVinSelActivity.this,
                        "正在加载,请稍后 ..");
                showMyDialog(getDialog());

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("LICENSE", map.get("LICENSE"));
                params.put("VIN", map.get("VIN"));

                CustomerReceptionImpl.getInstance().queryDataMax(params, new OnCallback<ReceptionSheetQueryDataMaxResp>() {

                    @Override
                    public void callback(ReceptionSheetQueryDataMaxResp bean, String rqMsg) {
                        dismssMyDialog(getDialog());
                        if (bean.isCorrect()) {
                            Message message = new Message();
                            message.what = 5;
                            mHandler.sendMessage(message);
                            mInfos.put("RECEPTION_SHEET_QUERY_DATA_MAX_RESP", bean);
                        } else {
                            Tools.show(bean.getErrmsg());
                        }
                    }
                }, new TypeToken<ReceptionSheetQueryDataMaxResp>() {
                }.getType(), null);
            }
        }
    };
    public int result;


    /**
     * Restarts the load chain whenever map is still null or empty, that is, until the form has
     * reported values through message 3. It also runs right after onCreate on first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (map == null || map.size() == 0) {
            forServer();
        }
    }

    // 检测数据
    private boolean checkData(HashMap<String, String> map) {
        // Checks every rule instead of stopping at the first failure, collecting the outcome in
        // isCheck. Because toast reuses one Toast, only the last failing rule's text stays
        // visible. For example, if both LICENSE and VIN are empty, the user sees only the VIN
        // message.
        boolean isCheck = true;
        // With no form values yet, the save is refused with only a log line and no toast.
        if (map == null) {
            isCheck = false;
            Log.d("TAG_LOG_TEST_ZJ", "CarVinSelActivity  _ map，为空");
            return isCheck;
        }
        if (TextUtils.isEmpty(map.get("LICENSE"))) {
            isCheck = false;
            toast("车牌号，不能为空");
        }
        if (TextUtils.isEmpty(map.get("VIN"))) {
            isCheck = false;
            toast("VIN，不能为空,且为17位");
        }
        if (TextUtils.isEmpty(map.get("BRAND"))) {
            isCheck = false;
            toast("品牌，不能为空");
        }
        if (TextUtils.isEmpty(map.get("SERIES"))) {
            isCheck = false;
            toast("车系，不能为空");
        }
        if (TextUtils.isEmpty(map.get("ENGINE_NO"))) {
            isCheck = false;
            toast("发动机号，不能为空");
        }
        if (TextUtils.isEmpty(map.get("MILEAGE"))) {
            isCheck = false;
            toast("行驶里程，不能为空");
        }
        if (TextUtils.isEmpty(map.get("WRT_BEGIN_DATE"))) {
            isCheck = false;
            toast("保修开始日期，不能为空");
        }
        //判断下次保养日期是否早于当天
        String strNextMaintainDate = map.get("NEXT_MAINTAIN_DATE");
        // The next maintenance date is optional, but if given it must parse as yyyy-MM-dd and fall
        // on today or later.
        if (!TextUtils.isEmpty(Tools.getStringStr(strNextMaintainDate))) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date dateMaintainDate = format.parse(strNextMaintainDate);
                // Formatting and reparsing the current time drops the time of day, so a
                // maintenance date equal to today passes the before() test.
                Date currDate = format.parse(format.format(new Date()));
                if (dateMaintainDate.before(currDate)) {
                    isCheck = false;
                    toast("下次保养日期不能早于当日");
                }
            } catch (ParseException e) {
                // An unparseable date fails the check without its own toast, so the user sees
                // either no reason or an earlier rule's message.
                isCheck = false;
                e.printStackTrace();
            }
        }


        // Warranty start mileage is required, and below it is capped at 999999.99. The decimal
        // strings are compared with BigDecimalUtils.isBigger rather than parsed here.
        if (TextUtils.isEmpty(map.get("WRT_BEGIN_MILEAGE"))) {
            isCheck = false;
            toast("保修开始里程，不能为空");
        }
        if (!TextUtils.isEmpty(map.get("WRT_BEGIN_MILEAGE")) &&
                BigDecimalUtils.isBigger(map.get("WRT_BEGIN_MILEAGE"), "999999.99")) {
            isCheck = false;
            toast("保修开始里程，不能大于 999999.99");
        }
        // Odometer change mileage is optional; it is compared against the cap only when present.
        if (!TextUtils.isEmpty(map.get("CHANGE_MILEAGE")) &&
                BigDecimalUtils.isBigger(map.get("CHANGE_MILEAGE"), "999999.99")) {
            isCheck = false;
            toast("换表里程，不能大于 999999.99");
        }

        // Driven mileage is compared against 999999, while the other mileage fields use 999999.99.
        if (!TextUtils.isEmpty(map.get("MILEAGE")) &&
                BigDecimalUtils.isBigger(map.get("MILEAGE"), "999999")) {
            isCheck = false;
            toast("行驶里程，不能大于 999999");
        }

        if (!TextUtils.isEmpty(map.get("NEXT_MAINTAIN_MILEAGE")) &&
                BigDecimalUtils.isBigger(map.get("NEXT_MAINTAIN_MILEAGE"), "999999.99")) {
            isCheck = false;
            toast("下次保养公里数，不能大于 999999.99");
        }


        String strBeginDate = map.get("INSURANCE_BEGIN_DATE");
        String strEndDate = map.get("INSURANCE_END_DATE");

        // The insurance period is checked only when both dates are present. Equal dates pass,
        // because before() is strict.
        if (!TextUtils.isEmpty(Tools.getStringStr(strBeginDate)) && !TextUtils.isEmpty(Tools.getStringStr(strEndDate))) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date beginDate = format.parse(strBeginDate);
                Date endDate = format.parse(strEndDate);

                if (endDate != null) {
                    if (endDate.before(beginDate)) {
                        isCheck = false;
                        toast("保险结束日期不能早于保险开始日期");
                    }
                }
            } catch (ParseException e) {
                isCheck = false;
                e.printStackTrace();
            }
        }
        return isCheck;
    }

    /**
     * Reuses a single Toast, so rapid messages replace its text instead of queueing one after
     * another.
     */
    private void toast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Binds the buttons; switchType and initData rely on these fields, so this must run first.
     */
    private void initView() {
        mButBack = (Button) findViewById(R.id.btn_back);
        mButSave = (Button) findViewById(R.id.btn_save);
    }

    /**
     * Builds both request maps from map off the main thread, then switches to the UI thread. There
     * it shows the dialog and sends addCar when mIsAddVin is true, or update otherwise; the
     * network callbacks decide how the screen ends.
     */
    private void confirmedSave(final InputListAdapter data) {
        // onPostExecute does nothing extra, so completion of this task says nothing about the
        // request, which is still running through its callback.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // 更新信息
                final Map<String, Object> map_update_params = new HashMap<>();
                // Update payload: it carries VEHICLE_ID and PLANT_VEHICLE_ID plus fields the add
                // payload lacks, such as last maintenance and first-in dates, prepay, arrears and
                // UPLOAD_SGM.
                map_update_params.put("INSURANCE_BILL_NO", map.get("INSURANCE_BILL_NO"));
                map_update_params.put("INSURANCE_TYPE", map.get("INSURANCE_TYPE"));
                map_update_params.put("VEHICLE_ID", map.get("VEHICLE_ID"));
                map_update_params.put("PLANT_VEHICLE_ID", map.get("PLANT_VEHICLE_ID"));
                map_update_params.put("VIN", map.get("VIN"));
                map_update_params.put("INSURATION_ID", map.get("INSURATION_ID"));
                map_update_params.put("INSURANCE_AMOUNT", map.get("INSURANCE_AMOUNT"));
                // Concatenating with "" turns these values into strings, so a key missing from map
                // becomes the text "null" rather than null.
                map_update_params.put("INSURANCE_BEGIN_DATE", "" + map.get("INSURANCE_BEGIN_DATE"));
                map_update_params.put("INSURANCE_END_DATE", "" + map.get("INSURANCE_END_DATE"));
                map_update_params.put("LAST_MAINTAIN_DATE", "" + map.get("LAST_MAINTAIN_DATE"));
                map_update_params.put("NEXT_MAINTAIN_DATE", map.get("NEXT_MAINTAIN_DATE"));
                map_update_params.put("NEXT_MAINTAIN_MILEAGE", map.get("NEXT_MAINTAIN_MILEAGE"));
                map_update_params.put("FIRST_IN_DATE", "" + map.get("FIRST_IN_DATE"));
                map_update_params.put("PRE_PAY", map.get("PRE_PAY"));
                map_update_params.put("ARREARAGE_AMOUNT", map.get("ARREARAGE_AMOUNT"));
                map_update_params.put("DISCOUNT_TYPE", map.get("DISCOUNT_TYPE"));
                map_update_params.put("OWNER_NO", map.get("OWNER_NO"));
                map_update_params.put("DISCOUNT_EXPIRE", "" + map.get("DISCOUNT_EXPIRE"));
                map_update_params.put("LICENSE", map.get("LICENSE"));
                map_update_params.put("ENGINE_NO", map.get("ENGINE_NO"));
                map_update_params.put("BRAND", map.get("BRAND"));
                map_update_params.put("SERIES", map.get("SERIES"));
                map_update_params.put("MODEL", map.get("MODEL"));
                map_update_params.put("PACKAGE", map.get("PACKAGE"));
                map_update_params.put("MODEL_YEAR", map.get("MODEL_YEAR"));
                map_update_params.put("COLOR", map.get("COLOR"));
                map_update_params.put("IS_COMPANY", "" + map.get("IS_COMPANY"));
                map_update_params.put("PURCHASE_DATE", "" + map.get("PURCHASE_DATE"));
                map_update_params.put("PURCHASE_COMPANY", map.get("PURCHASE_COMPANY"));
                map_update_params.put("LICENSE_DATE", "" + map.get("LICENSE_DATE"));
                map_update_params.put("MILEAGE", map.get("MILEAGE"));
                map_update_params.put("WRT_BEGIN_DATE", "" + map.get("WRT_BEGIN_DATE"));
                map_update_params.put("WRT_BEGIN_MILEAGE", map.get("WRT_BEGIN_MILEAGE"));
                map_update_params.put("DELIVERER", map.get("DELIVERER"));
                map_update_params.put("DELIVERER_GENDER", map.get("DELIVERER_GENDER"));
                map_update_params.put("DELIVERER_DDD_CODE", map.get("DELIVERER_DDD_CODE"));
                map_update_params.put("VEHICLE_TYPE_CODE", map.get("VEHICLE_TYPE_CODE"));
                map_update_params.put("DELIVERER_PHONE", map.get("DELIVERER_PHONE"));
                map_update_params.put("DELIVERER_MOBILE", map.get("DELIVERER_MOBILE"));
                // The update always sends IS_CHANGE_MILEAGE as 1, whereas the add request below
                // forwards the form's value.
                map_update_params.put("IS_CHANGE_MILEAGE", 1);
                map_update_params.put("CHANGE_MILEAGE", map.get("CHANGE_MILEAGE"));
                map_update_params.put("CONSULTANT", map.get("CONSULTANT"));
                map_update_params.put("ADD_EQUIPMENT", map.get("ADD_EQUIPMENT"));
                map_update_params.put("REMARK", map.get("REMARK"));
                map_update_params.put("UPLOAD_SGM", map.get("UPLOAD_SGM"));
                map_update_params.put("IS_MILEAGE_MODIFY", map.get("IS_MILEAGE_MODIFY"));
                map_update_params.put("IS_RRR_CAR", map.get("IS_RRR_CAR"));
                // Add payload: the same car, insurance, owner and deliverer fields, without the
                // vehicle IDs.
                final Map<String, Object> addVins = new HashMap<>();
                addVins.put("INSURANCE_BILL_NO", map.get("INSURANCE_BILL_NO"));
                addVins.put("INSURANCE_TYPE", map.get("INSURANCE_TYPE"));
                addVins.put("VIN", map.get("VIN"));
                addVins.put("INSURATION_ID", map.get("INSURATION_ID"));
                addVins.put("INSURANCE_AMOUNT", map.get("INSURANCE_AMOUNT"));
                addVins.put("INSURANCE_BEGIN_DATE", "" + map.get("INSURANCE_BEGIN_DATE"));
                addVins.put("INSURANCE_END_DATE", "" + map.get("INSURANCE_END_DATE"));
                addVins.put("NEXT_MAINTAIN_DATE", map.get("NEXT_MAINTAIN_DATE"));
                addVins.put("NEXT_MAINTAIN_MILEAGE", map.get("NEXT_MAINTAIN_MILEAGE"));
                addVins.put("DISCOUNT_TYPE", map.get("DISCOUNT_TYPE"));
                addVins.put("OWNER_NO", map.get("OWNER_NO"));
                addVins.put("DISCOUNT_EXPIRE", "" + map.get("DISCOUNT_EXPIRE"));
                addVins.put("LICENSE", map.get("LICENSE"));
                addVins.put("ENGINE_NO", map.get("ENGINE_NO"));
                addVins.put("BRAND", map.get("BRAND"));
                addVins.put("SERIES", map.get("SERIES"));
                addVins.put("MODEL", map.get("MODEL"));
                addVins.put("PACKAGE", map.get("PACKAGE"));
                addVins.put("MODEL_YEAR", map.get("MODEL_YEAR"));
                addVins.put("COLOR", map.get("COLOR"));
                addVins.put("IS_COMPANY", "" + map.get("IS_COMPANY"));
                addVins.put("PURCHASE_DATE", "" + map.get("PURCHASE_DATE"));
                addVins.put("PURCHASE_COMPANY", map.get("PURCHASE_COMPANY"));
                addVins.put("LICENSE_DATE", "" + map.get("LICENSE_DATE"));
                addVins.put("MILEAGE", map.get("MILEAGE"));
                addVins.put("WRT_BEGIN_DATE", "" + map.get("WRT_BEGIN_DATE"));
                addVins.put("WRT_BEGIN_MILEAGE", map.get("WRT_BEGIN_MILEAGE"));
                addVins.put("DELIVERER", map.get("DELIVERER"));
                addVins.put("DELIVERER_GENDER", map.get("DELIVERER_GENDER"));
                addVins.put("DELIVERER_DDD_CODE", map.get("DELIVERER_DDD_CODE"));
                addVins.put("VEHICLE_TYPE_CODE", map.get("VEHICLE_TYPE_CODE"));
                addVins.put("DELIVERER_PHONE", map.get("DELIVERER_PHONE"));
                addVins.put("DELIVERER_MOBILE", map.get("DELIVERER_MOBILE"));
                addVins.put("IS_CHANGE_MILEAGE", map.get("IS_CHANGE_MILEAGE"));
                addVins.put("CHANGE_MILEAGE", map.get("CHANGE_MILEAGE"));
                addVins.put("CONSULTANT", map.get("CONSULTANT"));
                addVins.put("ADD_EQUIPMENT", map.get("ADD_EQUIPMENT"));
                addVins.put("REMARK", map.get("REMARK"));
                // IS_RRR_CAR is a fixed code in the add request, while the update forwards the
                // form's IS_RRR_CAR.
                addVins.put("IS_RRR_CAR", 12781002);

                // The dialog and both requests start on the main thread; the background part only
                // prepares the maps.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMyDialog(getDialog());

                        // The branch follows the VIN lookup made in message 1.
                        if (mIsAddVin) {
                            // 如果车辆信息不存在 添车
                            CarVinImpl.getInstance().addCar(addVins, new OnCallback<CustomerAddCarResp>() {
                                @Override
                                public void callback(CustomerAddCarResp bean, String rqMsg) {
                                    dismssMyDialog(getDialog());
                                    if (bean.isCorrect()) {
                                        // Overwrites fields of the returned vehicle with the
                                        // form's values before returning it. Owner name comes from
                                        // mInfos, and owner name and remark go into the bundle
                                        // only when non-empty.
                                        QueryVehicleDB tmvehicle = bean.getTM_VEHICLE();
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();

                                        tmvehicle.setNextMaintainDate(map.get("NEXT_MAINTAIN_DATE"));
                                        tmvehicle.setNextMaintainMileage(map.get("NEXT_MAINTAIN_MILEAGE"));
                                        tmvehicle.setDeliverer(map.get("DELIVERER"));
                                        tmvehicle.setDelivererGender(map.get("DELIVERER_GENDER"));
                                        tmvehicle.setDelivererMobile(map.get("DELIVERER_MOBILE"));
                                        tmvehicle.setDeliverer(map.get("DELIVERER"));
                                        tmvehicle.setWatBeginDate(map.get("WRT_BEGIN_DATE"));
                                        tmvehicle.setWrtBeginMileage(map.get("WRT_BEGIN_MILEAGE"));
                                        String ownerName = (String) mInfos.get("CAR_OWNER_NAME");
                                        if (!TextUtils.isEmpty(ownerName)) {
                                            bundle.putString("CAR_OWNER_NAME", ownerName);
                                            tmvehicle.setOwnerName(ownerName);
                                        }
                                        if (!TextUtils.isEmpty(map.get("REMARK"))) {
                                            bundle.putString("REMARK", map.get("REMARK"));
                                        }
                                        bundle.putSerializable("ADD_VIN_INFOS", tmvehicle);
                                        intent.putExtra("BUNDLE", bundle);

                                        // A new car goes back to the caller directly. An update
                                        // instead goes through message 4, which fetches the full
                                        // record first.
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        Tools.show(bean.getErrmsg());
                                    }
                                }
                            }, new TypeToken<CustomerAddCarResp>() {
                            }.getType(), null);
                        } else {
                            // 如果不是 “新增车” 则更新车辆
                            CarVinImpl.getInstance().update(map_update_params, new OnCallback<BaseResponse>() {
                                @Override
                                public void callback(BaseResponse bean, String rqMsg) {
                                    // The dialog closes on both outcomes; message 4 reopens it for
                                    // the follow-up query.
                                    dismssMyDialog(getDialog());
                                    if (bean.isCorrect()) {
                                        Log.d("+++++++++", "保存成功");
                                        mHandler.sendEmptyMessage(4);
                                    } else {
                                        Tools.show(bean.getErrmsg());
                                    }
                                }
                            }, null);
                        }
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        };
        task.execute();
    }

    /**
     * In editable mode, asks before discarding edits and then finishes with RESULT_OK and an empty
     * intent. In read-only mode it finishes at once without setting a result.
     */
    private void showBackDialog() {
        if (mFlag) {
            final MaterialDialog materialDialog = new MaterialDialog(CarVinSelActivity.this);
            materialDialog
                    .setTitle("系统提示")
                    .setMessage("是否要放弃编辑结果")
                    .setPositiveButton("是",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    materialDialog.dismiss();
                                    CarVinSelActivity.this.finish();
                                }
                            })
                    .setNegativeButton("否",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    materialDialog.dismiss();
                                }
                            }).show();
        } else {
            finish();
        }
    }

    /**
     * Intercepts Back and routes it through showBackDialog. Every other key returns false without
     * calling super, so this activity does not pass those keys to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBackDialog();
            return true;
        }
        return false;
    }

    /**
     * Shows the dialog only while it is hidden, so repeated show calls across chain steps do
     * nothing extra. The argument must not be null; getDialog supplies a non-null one.
     */
    public void showMyDialog(Dialog dialog) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Accepts null and does nothing when the dialog is already hidden.
     */
    public void dismssMyDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Current form values, set only by message 3. They are read by save validation, by both
     * request maps, by the add-car result and by messages 4 and 6.
     */
    HashMap<String, String> map;
}

/*
 * Builds the parameter set for a form screen that edits one repair-order labour assignment:
 * technician, work position, worker type, assigned hours, labour factor, start time and estimated
 * finish time. A single shared instance keeps the assignment being edited in mAssign. Listeners
 * registered on the params write into that assignment as the user picks a technician through an
 * activity started for result, or changes the position. Editing the hours recomputes the estimated
 * finish from the start time. The save button copies hours and times into the assignment, and
 * confirm() hands it back to the calling activity under "assign" with RESULT_OK.
 */
package com.weldetix.ui.reception.repairProject;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norvoro.view.BaseConfig;
import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
import com.weldetix.model.db.system.po.RepairPositionDB;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.time.DateUtils;

/**
 * Kept as a lazily created single instance, so fields such as mAssign, mPGHours, tag and isShow
 * carry over between uses; createConfig must run before any listener or confirm() reads them.
 */
public class PaiGongConfig extends BaseConfig {

    /**
     * Assignment being edited; set by createConfig, changed in place by the listeners and the save
     * step, then returned in confirm().
     */
    private RoAssignDB mAssign;
    private String mPGHours;  //原记录 分派工时
    /**
     * Request code used when starting JiShiInfoActivity and checked again in the activity-result
     * listener.
     */
    private static final int JS_CODE = 2;
    private static final String JS_STATUS_A = "A";  //新增
    private static final String JS_STATUS_U = "U";
    /**
     * True while the hours dialog is open, so repeated focus events on txt_fpgs do not open more
     * dialogs; cleared by the back key, by a valid OK and on dismiss.
     */
    private boolean isShow=false;
    /**
     * Last text accepted from the hours dialog, replaced by "0" when empty before it is parsed.
     */
    private String resetPGSJ="";  //重置派工时间
    private XListAdapter<ExtEmployee> mAdapter;
    /**
     * When non-empty, the hours row is replaced by a blank row and saving uses mPGHours instead of
     * field text.
     */
    private String tag;   //分派工时初始化标记

    private PopupWindow list_pop;    //选择技师列表

    private static PaiGongConfig mInstace;

    private AlertDialog materialDialog;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PaiGongConfig getInstance() {
        if (mInstace == null) {
            mInstace = new PaiGongConfig();
        }
        return mInstace;
    }


    /**
     * A null assign becomes a new record with status A; an existing one with empty status gets U,
     * and a status already set is kept. pgHours is the hours text used to fill the hours row and
     * to compute the default finish time; tag decides whether an editable hours row exists at all.
     */
    public InputListItemActivity.InputListItemActivityParams createConfig(RoAssignDB assign, String pgHours,String tag) {
        if (assign == null) {
            assign = new RoAssignDB();
            assign.setAssignStatus(JS_STATUS_A);
        }else {
            if (TextUtils.isEmpty(assign.getAssignStatus())){
                assign.setAssignStatus(JS_STATUS_U);
            }
        }

        mAssign = assign;

        this.mPGHours=pgHours;

        this.tag=tag;

        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();

        ArrayList<InputListItem> list = new ArrayList<>();
        // Listeners find rows later by these string keys (txt_pgjs, sel_pggw, txt_fpgs, sel_kgsj,
        // sel_yjwgsj, txt_gsxs), so the keys here and below must stay in step with them.
        addItem(new InputListItem(11, "", "派工编辑"), list);
        //技师
        addItem(new InputListItem(12, "txt_pgjs", "派工技师").setText(assign.getTechName() != null ? assign.getTechName() : ""), list);
        addItem(new InputListItem(13, "btn_selJiShi", "选择技师"), list);
        //派工岗位
        InputParamList gwList = new InputParamList();

        gwList.add(new InputParamListItem(" ", " "));   //增加空值去掉显示选中

        List<ExtRepairPosition> positions = CommonLoginInfo.getInstance().getExtRepairPositions();   //获取工位列表
        // Each position adds its code as the key and its name as the shown label, after the blank
        // first entry.
        for (ExtRepairPosition position : positions) {
            RepairPositionDB db = position.getBean();
            gwList.add(new InputParamListItem(db.getLabourPositionCode(), db.getLabourPositionName()));
        }

        // The stored code is trimmed before selection so a padded code still matches a list key; a
        // null code selects by an empty key.
        addItem(new InputListItem(5, "sel_pggw", "派工工位", gwList).setCanClear(false).setSelectedByKeys(new String[]{assign.getLabourPositionCode() != null ? assign.getLabourPositionCode().trim() : ""}), list);
        //技师工种
        addItem(new InputListItem(12, "txt_jsgz", "技师工种").setText(assign.getWorkerTypeName() != null ? assign.getWorkerTypeName() : ""), list);

        // Empty tag gives an editable hours row prefilled with pgHours or 0.0 and checked as a
        // number. A non-empty tag puts a blank row in its place, so there is no txt_fpgs row and
        // its change and focus handlers have nothing to act on.
        if (TextUtils.isEmpty(tag)) {
            addItem(new InputListItem(1, "txt_fpgs", "分派工时").setText(TextUtils.isEmpty(pgHours) ? "0.0" : pgHours).add(new NumberCheck()), list);
        }else {
            addItem(new InputListItem(11, "", ""), list);

        }
        // Shows 0.0 until a technician is chosen; the result listener then fills it with that
        // technician's labourFactor.
        addItem(new InputListItem(12, "txt_gsxs", "工时系数").setText("0.0").setEditable(false), list);

        // When neither time is stored, the start defaults to now and the estimated end to now plus
        // pgHours.
        if (TextUtils.isEmpty(assign.getItemStartTime()) && TextUtils.isEmpty(assign.getEstimateEndTime())) {
            addItem(new InputListItem(9, "sel_kgsj", "开工时间").setCanClear(false).setDate(new Date()), list);

            String time = TextUtils.isEmpty(pgHours) ? "0" : pgHours;

            long eldTime = new Date().getTime();

            // Hours become milliseconds: 1.5 × 3,600,000 = 5,400,000 ms, so a 09:00 start gives a
            // 10:30 estimate. A pgHours that is not a float makes parseFloat throw here.
            eldTime += (long) (Float.parseFloat(time) * (60 * 60 * 1000));

            addItem(new InputListItem(9, "sel_yjwgsj", "预计完工时间").setCanClear(false).setDate(new Date(eldTime)), list);
        } else {
            // If either parse fails, the error is only printed, and the date rows after the
            // failing one are not added. An empty start time defaults to now.
            try {
                Date start = TextUtils.isEmpty(assign.getItemStartTime()) ? new Date() : DateUtils.parseDate(assign.getItemStartTime(), new String[]{DateFormatPattern.yyyyMMddHHmmss});
                addItem(new InputListItem(9, "sel_kgsj", "开工时间").setCanClear(false).setDate(start), list);
                // With no stored end, Tools.completionTime derives one from the stored start and
                // pgHours; its result is parsed with the same pattern, so any other format ends in
                // the ParseException branch.
                Date end = DateUtils.parseDate(TextUtils.isEmpty(assign.getEstimateEndTime()) ? Tools.completionTime(assign.getItemStartTime(), pgHours) : assign.getEstimateEndTime(), new String[]{DateFormatPattern.yyyyMMddHHmmss});
                addItem(new InputListItem(9, "sel_yjwgsj", "预计完工时间").setCanClear(false).setDate(end), list);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        params.setInputListItems(list);

        params.setSaveBtnTitle("确定");

        /**
         * 按钮点击事件
         */
        params.setOnButtonClickedListener(new InputListAdapter.OnButtonClickedListener() {
            @Override
            public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter, Context context) {
                String key = item.getKey();
                switch (key) {
                    // Queries technicians with IS_TAG "1" and an empty EMPLOYEE_NO while the
                    // progress dialog shows. On success the raw JSON goes to JiShiInfoActivity,
                    // and the chosen technician comes back through the activity-result listener
                    // under JS_CODE.
                    case "btn_selJiShi":
                        Map<String, Object> params = new HashMap<>();
                        params.put("IS_TAG", "1");
                        params.put("EMPLOYEE_NO", "");
                        Dialog progressDialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
                        /**
                         * 获取技师列表数据
                         */
                        RepairProjectImpl.getInstance().queryDiffEmpl(params, new OnCallback<ReceptionQueryDiffEmplResp>() {
                            @Override
                            public void callback(ReceptionQueryDiffEmplResp obj, String rawJson) {
                                if (obj.isCorrect()) {
                                    Intent intent = new Intent(context, JiShiInfoActivity.class);
                                    intent.putExtra("JS_DATA", rawJson);
                                    ((Activity) context).startActivityForResult(intent, JS_CODE);
                                } else {
                                    Tools.show(obj.getErrmsg());
                                }
                            }
                        }, new TypeToken<ReceptionQueryDiffEmplResp>() {
                        }.getType(), progressDialog);

                        break;
                }
            }
        });

        /**
         * 选择技师返回数据
         */
        params.setOnActivityResultListener(new InputListItemActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter adapter) {
                // Only the technician request is handled; a return with null data leaves both the
                // form and mAssign unchanged.
                if (requestCode == JS_CODE && data != null) {
                    //技师
                    ExtEmployee info = (ExtEmployee) data.getSerializableExtra("info");

                    // Rows and mAssign are updated separately: the rows drive what is shown, while
                    // mAssign is what is returned, so both must be set.
                    adapter.getInputListDataByKey("txt_pgjs").setText(info.getBean().employeeName);

                    adapter.getInputListDataByKey("sel_pggw").setSelectedByKeys(new String[]{info.getBean().labourPositionCode == null ? "" : info.getBean().labourPositionCode.trim()});

                    adapter.getInputListDataByKey("txt_jsgz").setText(info.getBean().workerTypeDesc);

                    // Appending an empty string turns the numeric factor into text for the
                    // read-only row.
                    adapter.getInputListDataByKey("txt_gsxs").setText(info.getBean().labourFactor + "");

                    adapter.notifyDataSetChanged();

                    mAssign.setTechName(info.getBean().employeeName);
                    mAssign.setTechnician(info.getBean().employeeNo);
                    mAssign.setWorkerTypeName(info.getBean().workerTypeDesc);
                    mAssign.setWorkerType(info.getBean().workerTypeCode);
                    // Trimmed the same way as when the form was built, keeping the picker
                    // selection and the stored code consistent.
                    mAssign.setLabourPositionCode(info.getBean().getLabourPositionCode() == null ? "" : info.getBean().getLabourPositionCode().trim());
                }

            }
        });

        /*
          输入框监听
         */
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                String key = item.getKey();
                switch (key) {
                    case "sel_pggw":  //派工工位
                        // Only the position code is written back here; technician fields in
                        // mAssign change only through the picker result.
                        mAssign.setLabourPositionCode(adapter.getInputListDataByKey("sel_pggw").getOneSelectedKey());
                        break;
                    case "txt_fpgs":  //分派工时
                        String time = adapter.getInputListDataByKey("txt_fpgs").getText();

                        String t = TextUtils.isEmpty(time) ? "0" : time;

                        // Uses the same arithmetic as createConfig, but starts from the start time
                        // currently shown in the form, so a changed start moves the estimate too.
                        long eldTime = adapter.getInputListDataByKey("sel_kgsj").getCalendar().getTime().getTime();

                        eldTime += (long) (Float.parseFloat(t) * (60 * 60 * 1000));

                        // The finish row is replaced only when the sum is positive; otherwise the
                        // previous estimate stays.
                        if (eldTime > 0) {
                            adapter.getInputListDataByKey("sel_yjwgsj").setDate(new Date(eldTime));
                        }

                        adapter.notifyDataSetChanged();

                        break;
                    case "btn_save": //确定
                        //分派工时
                        String gsTime = TextUtils.isEmpty(tag)? adapter.getInputListDataByKey("txt_fpgs").getText():mPGHours;

                        //预计完工时间
                        Calendar ywcl = adapter.getInputListDataByKey("sel_yjwgsj").getCalendar();

                        //开工时间
                        Calendar kgcl = adapter.getInputListDataByKey("sel_kgsj").getCalendar();

                        // Equal times pass; only an end strictly before the start stops the save
                        // and keeps the screen open.
                        if (ywcl.before(kgcl)) {
                            Tools.showAlertDialog(context, "预计完工时间小于开工时间，请重新安排预计完工时间");
                            return;
                        }

                        // All three times are stored as yyyy-MM-dd HH:mm:ss text in the device's
                        // default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        //开工时间
                        String kgsj = sdf.format(adapter.getInputListDataByKey("sel_kgsj").getCalendar().getTime());

                        //完工时间
                        String wgsj = sdf.format(adapter.getInputListDataByKey("sel_yjwgsj").getCalendar().getTime());

                        //当前系统时间

                        String assignTime = sdf.format(new Date(System.currentTimeMillis()));

                        // mAssign is filled before confirm(), so if confirm() stops for a missing
                        // technician these values stay on the object until the next save
                        // overwrites them.
                        mAssign.setAssignLabourHour(gsTime);

                        mAssign.setAssignTime(assignTime);  // 派工时间

                        mAssign.setItemStartTime(kgsj);  //开工时间

                        mAssign.setEstimateEndTime(wgsj);  //完工时间

                        confirm(context);


                        break;
                }
            }
        });

        //监听焦点
        params.setOnInputListItemFocusChangeListener(new InputListAdapter.OnInputListItemFocusChangeListener() {
            @Override
            public void OnInputListFocusChange(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context, boolean hasFocus) {
                // Opens the hours dialog when the row gains focus; isShow blocks further dialogs
                // until the current one closes.
                if (item.getKey().equals("txt_fpgs")) {
                    if (hasFocus) {
                        if (!isShow){
                            //显示编辑弹出框
                            showEditDialog(context, adapter);

                            isShow = true;
                        }
                    }
                }
            }
        });

        params.setTitle("派工编辑");
        return params;
    }


    /**
     * 点击确定
     */
    public void confirm(Context context) {
        // Requires a technician number. The picker sets it, and an assignment passed in that
        // already holds one also passes this check.
        if (TextUtils.isEmpty(mAssign.getTechnician())) {//未选择技师
            materialDialog = new MaterialDialog(context).setTitle("系统提示").setMessage("请选择技师!").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            }).show();
            return;
        }

        // Reuses the activity's own launch intent as the result and adds the assignment as
        // "assign", so the caller reads it from the returned intent.
        Activity activity = ((Activity) context);
        Intent intent = activity.getIntent();
        intent.putExtra("assign", mAssign);  //传递分配数据
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 显示技师列表PoP
     */
    private void showPop(Context context, ReceptionQueryDiffEmplResp obj, InputListAdapter adapter) {

        // Builds a bottom popup listing the employees in obj with number, name, worker type and
        // position; tapping a row only closes the popup and leaves the form as it is.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_jishi_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        mAdapter = new XListAdapter<ExtEmployee>(context, obj.getTmEmployee(), R.layout.fault_description_item) {
            @Override
            public void convert(XLViewHolder helper, ExtEmployee item, int position) {
                helper.setText(R.id.tv_gzlb, item.getBean().employeeNo);
                helper.setText(R.id.tv_gzdm, item.getBean().employeeName);
                helper.setText(R.id.tv_gzms, item.getBean().workerTypeDesc);
                helper.setText(R.id.tv_gzpy, item.getBean().positionName);
            }

        };

        listView.setAdapter(mAdapter);

        // Focusable with outside touch enabled, so the popup takes touches and back presses and
        // closes on a touch outside it.
        list_pop = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_pop.dismiss();
            }
        });

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_translate_in);

        contentView.startAnimation(animation);

        list_pop.setAnimationStyle(R.anim.activity_translate_in);

        // Uses a view obtained from the form adapter's first row as the anchor for the bottom
        // placement.
        list_pop.showAtLocation(adapter.getView(0,null,null), Gravity.BOTTOM, 0, 0);

        list_pop.update();

    }


    /**
     * 显示编辑弹出框
     * @param context
     */
    private void showEditDialog(Context context, final InputListAdapter adapter) {
        // Shows a numeric dialog for assigned hours, prefilled from the txt_fpgs row. A valid OK
        // writes the text back to the row and recomputes the estimated finish from the start time,
        // as the change listener does.
        final EditText editText = new EditText(context);
        editText.setText(adapter.getInputListDataByKey("txt_fpgs").getText());
        // Accepts digits and a decimal point with no sign flag, so a minus sign cannot be typed
        // here.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);
        final MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key clears isShow and redraws the list; returning false leaves the key
                // for the dialog's normal handling.
                if (keyCode==event.KEYCODE_BACK){
                    isShow=false;
                    adapter.notifyDataSetChanged();
                }
                return false; }
        });
        mMaterialDialog.setContentView(editText).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid input keeps the dialog open and shows a message.
                if(!Tools.IsNumber(editText.getText().toString())){
                    Tools.show("请输入正确的数值");
                    return;
                }
                mMaterialDialog.dismiss();
                // The row gets the exact typed text; only the copy used for the time calculation
                // is changed to "0" when empty.
                resetPGSJ = editText.getText().toString();
                adapter.getInputListDataByKey("txt_fpgs").setText(resetPGSJ);
                isShow=false;
                if (TextUtils.isEmpty(resetPGSJ)){
                    resetPGSJ="0";
                }
                long eldTime = adapter.getInputListDataByKey("sel_kgsj").getCalendar().getTime().getTime();

                // For example, 2 hours adds 7,200,000 ms to the start time in milliseconds.
                eldTime += (long) (Float.parseFloat(resetPGSJ) * (60*60*1000));

                if (eldTime > 0) {
                    adapter.getInputListDataByKey("sel_yjwgsj").setDate(new Date(eldTime));
                }

                adapter.notifyDataSetChanged();

            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs however the dialog closes, including the OK path that has already cleared
                // the flag.
                isShow=false;
            }
        }).show();

    }


}

/*
 * Builds the field list for an Android car-owner entry form and keeps a shared map of field names
 * to string values in step with what the user picks or types. createConfig chooses between a blank
 * form (initEmptyView) and a form filled from a stored owner record (initNormalView). Both read
 * their option lists from the login response saved in shared preferences, and both seed the map
 * with the same values they preselect. The listeners attached to the params then run on first load
 * and on each change: they show either the personal or the enterprise fields according to the
 * owner property, save the adapter to TempData, write the changed value into the map and post the
 * map to the handler. The handler, flag, map and hobby buffer are static, so every listener reads
 * whatever the most recent createConfig call stored.
 */
package com.weldetix.ui.reception.owner;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.TempData;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.CustomerSelectOwnerResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmailChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.textcheck.PostCodeChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one instance per process through getInstance. Instance fields such as mTmOwner and isShow
 * live on that single object, while the static fields are shared with the static listener
 * factories and with the instance methods that write to map.
 */
public class CarOwnerConfig extends BaseConfig {
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static CarOwnerConfig crConfig;
    /**
     * Set only when the caller's response and its owner are both present. A later call without an
     * owner leaves the earlier record here.
     */
    private OwnerDB mTmOwner;
    /**
     * Receives a message with what = 1 carrying the map after every init and change event. It must
     * be non-null before any listener fires, because sendMessage is called on it directly.
     */
    private static Handler mHandler;
    /**
     * Form mode passed to createConfig. ADD_NEW_OWNER selects the blank form, and the init
     * listener switches on this value to clear or lock the items. A null value makes that switch
     * throw NullPointerException.
     */
    private static String mFlag;
    /**
     * True while the owner-name dialog is open, so repeated focus events on OWNER_NAME do not
     * stack dialogs. The back key, the confirm button and the dismiss listener each set it back to
     * false.
     */
    private boolean isShow = false;
    /**
     * Result map shared by every form built through this class. It is never cleared as a whole, so
     * keys that a later form does not write keep the values of an earlier one. The map object
     * itself, not a copy, is what gets posted to the handler.
     */
    private static HashMap<String, String> map = new HashMap<>();
    /**
     * Reused buffer for joining the selected hobby keys. It is emptied before each join, so its
     * contents from one change never leak into the next.
     */
    private static StringBuilder hobbyBuidlder = new StringBuilder();
    /**
     * Activity passed to the most recent createConfig call.
     */
    private Activity activity;
    //单例
    public static CarOwnerConfig getInstance() {
        // Lazily creates the single instance. Every later call returns that same object, so its
        // instance fields carry over from one form to the next.
        if (crConfig == null) {
            crConfig = new CarOwnerConfig();
        }
        return crConfig;
    }
    /**
     * Stores the handler and the flag in static fields before anything else, because the listeners
     * built below read those fields when an event fires rather than capturing them. The map
     * parameter is the caller's data and hides the static result map inside this method. For new
     * owners it is handed to initEmptyView; otherwise it must hold a CustomerSelectOwnerResp under
     * CUSTOMER_SELECT_OWNER_RESP.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity, Handler handler, String flag, HashMap<String, Object> map) {
        mHandler = handler;
        mFlag = flag;
        this.activity = activity;
        ArrayList<InputListItem> listItems = new ArrayList<>();
        //录入界面布局参数
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        // The login response is rebuilt from the JSON saved under loginInfo, and its status list
        // feeds every option item below. If nothing is saved under that key, Gson returns null and
        // both build paths skip all of their option items.
        LoginResp res = MyGson.getGson().fromJson(SharedPreferencesUtils.getValue("loginInfo"), LoginResp.class);
        // TextUtils.equals handles null, so a null flag falls through to the edit branch here
        // instead of throwing.
        if (TextUtils.equals("ADD_NEW_OWNER", mFlag)) {
            initEmptyView(res, listItems, map);
        } else {
            // The cast throws ClassCastException if this entry holds some other type. A missing
            // entry gives null, which leads to the toast below.
            CustomerSelectOwnerResp ownerResp = (CustomerSelectOwnerResp) map.get("CUSTOMER_SELECT_OWNER_RESP");
            if(ownerResp!=null&&ownerResp.getTmOwner()!=null){
                mTmOwner = ownerResp.getTmOwner();
                initNormalView(mTmOwner, res, listItems);
            }else{
                // With no owner record, no items are added. The params are still built and
                // returned, with an empty item list.
                toast("车主信息为空，CarOwnerConfig mTmOwner 为空");
            }
        }
        // Runs after either build path has finished, so it receives the complete item list.
        InputListDataUtils.setTextAndMextUppcase(listItems, "OWNER_PROPERTY", "OWNER_NO", "GENDER", "INDUSTRY", "PROVINCE", "ZIP_CODE", "BIRTHDAY",
                "FAMILY_INCOME","OWNER_MARRIAGE","EDU_LEVEL","HOBBY","CONTACTOR_GENDER","CONTACTOR_PROVINCE","CONTACTOR_ZIP_CODE","ENTERPRISE_PROPERTY","DECISION_MARKER_POSITION");
        // The same list object filled above becomes the form's data. The listeners registered next
        // look items up by key, so the keys chosen during the build are what they depend on.
        params.setInputListItems(listItems);
        //设置结果监听器
        params.setOnInputListItemChangedListener(generateOnItemChangeListener());
        //设置初始化监听器
        params.setInitDataListener(generateInitDataListener());
        //设置焦点监听器
        params.setOnInputListItemFocusChangeListener(new InputListAdapter.OnInputListItemFocusChangeListener() {
            // Only the owner name is edited through a dialog opened by focus.
            @Override
            public void OnInputListFocusChange(final InputListItem item, final InputListAdapter adapter, InputListViewHolder holder,
                                               final Context context, boolean hasFocus) {
                // Focus on any other item is ignored by this listener.
                if (item.getKey().equals("OWNER_NAME")) {
                    // Opens the dialog only on gaining focus and only when none is already
                    // showing. isShow is then set, blocking further dialogs until one of the
                    // dialog's handlers clears it.
                    if (hasFocus &&!isShow) {
                        showEditDialog(context, adapter);
                        isShow=true;
                    }
                }
            }
        });
        return params;
    }


    /**
     * Edits the owner name in a dialog seeded with the item's current text. On confirm it
     * uppercases the input, derives a spelling and writes both into the items and the static map.
     * This is the only path in this class that writes OWNER_NAME into the map after setup, because
     * changeData leaves that key alone.
     */
    private void showEditDialog(final Context context, final InputListAdapter adapter) {
        final EditText editText = new EditText(context);
        editText.setText(adapter.getInputListDataByKey("OWNER_NAME").getText());
        // A transformation method only changes how the text is drawn, not the text itself. That is
        // why the confirm handler still calls toUpperCase on the text it reads.
        editText.setTransformationMethod(new Small2bigUtils()); //强制输入大写
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);
        final MaterialDialog mMaterialDialog = new MaterialDialog(context);
        // The back-key handler resets the flag and refreshes the list so the name field is redrawn
        // without the dialog.
        mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // onKey is called for both the key-down and key-up events, so this reset and
                // refresh can run twice for one press of the back key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isShow = false;
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the key unconsumed, so the dialog's own handling of the
                // back key still runs.
                return false;
            }
        });
        mMaterialDialog
                .setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // Example: typing "ab c" stores "AB C" as the name, whatever the
                        // transformation showed on screen.
                        String names = editText.getText().toString().toUpperCase();
                        //获取拼音
                        String ownerSpell = Tools.getChineseSpell(Tools.getChinese(names));
                        adapter.getInputListDataByKey("OWNER_SPELL").setText(ownerSpell);
                        // Both values are put straight into the map, because the change listener's
                        // changeData does nothing for OWNER_NAME.
                        map.put("OWNER_NAME", names);
                        map.put("OWNER_SPELL", ownerSpell);
                        adapter.notifyDataSetChanged();
                        adapter.getInputListDataByKey("OWNER_NAME").setText(names);
                        // Confirm clears the flag itself as well, in addition to the dismiss
                        // listener.
                        isShow = false;
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the flag on any dismissal that reaches this listener, so focusing
                // OWNER_NAME again can reopen the dialog.
                isShow = false;
            }
        }).show();
    }

    /**
     * Builds the blank form. It first resets 34 owner keys in the static map to empty strings. If
     * the caller's map is present, it then prefills the owner property, number, name and spelling
     * from it. Finally it appends the remaining items with fixed default selections, which it
     * mirrors into the static map. Inside this method this.map is the static field, while map on
     * its own is the caller's parameter.
     */
    private void initEmptyView(LoginResp res, List<InputListItem> listItems, HashMap<String, Object> map) {
        // The reset gives every listed key a defined empty value before the handler first receives
        // the map, and it overwrites values left over from a previously built form.
        this.map.put("OWNER_NO", "");
        this.map.put("OWNER_PROPERTY", "");
        this.map.put("OWNER_TYPE", "");
        this.map.put("OWNER_NAME", "");
        this.map.put("OWNER_SPELL", "");
        this.map.put("OWNER_CREDIT", "");
        this.map.put("GENDER", "");
        this.map.put("INDUSTRY", "");
        this.map.put("PROVINCE", "");
        this.map.put("CITY", "");
        this.map.put("ADDRESS", "");
        this.map.put("ZIP_CODE", "");
        this.map.put("PHONE", "");
        this.map.put("MOBILE", "");
        this.map.put("BIRTHDAY", "");
        this.map.put("E_MAIL", "");
        this.map.put("FAMILY_INCOME", "");
        this.map.put("OWNER_MARRIAGE", "");
        this.map.put("EDU_LEVEL", "");
        this.map.put("HOBBY", "");
        this.map.put("ENTERPRISE_CODE", "");
        this.map.put("ENTERPRISE_PROPERTY", "");
        this.map.put("DECISION_MARKER_NAME", "");
        this.map.put("DECISION_ADDRESS", "");
        this.map.put("CONTACTOR_GENDER", "");
        this.map.put("CONTACTOR_NAME", "");
        this.map.put("CONTACTOR_PHONE", "");
        this.map.put("CONTACTOR_MOBILE", "");
        this.map.put("DECISION_MARKER_POSITION", "");
        this.map.put("CONTACTOR_PROVINCE", "");
        this.map.put("CONTACTOR_CITY", "");
        this.map.put("CONTACTOR_ADDRESS", "");
        this.map.put("CONTACTOR_ZIP_CODE", "");
        this.map.put("REMARK", "");
        // A null caller map takes the else branch, which builds the same first four items without
        // any prefilled values.
        if(map!=null) {
            // Option lists are built the same way throughout: each status entry whose trimmed type
            // equals the wanted name becomes a key/text pair. The whole block is skipped when res
            // is null or has no status entries, so the item is then absent from the form. A null
            // status list would throw here.
            if (res != null && res.getTmSystemStatus().size() > 0) {
                InputParamList _dust = new InputParamList();
                List<ExtSystemStatus> status = res.getTmSystemStatus();
                for (int t = 0; t < status.size(); t++) {
                    // getStatusType is trimmed before comparing, so a type stored with surrounding
                    // spaces still matches.
                    if ("OWNER_PROPERTY".equals(status.get(t).getBean().getStatusType().trim())) {
                        // Concatenating with "" turns the status code into its string form, so
                        // selection keys here are compared as text. For example, code 4311 becomes
                        // the key "4311".
                        _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                    }
                }
                //车主性质
               String carOwnerProperty =(String) map.get("OWNER_PROPERTY");
                // An OWNER_PROPERTY value from the caller wins over the default 4311. In both
                // branches the map receives exactly the key that was selected on the item.
                if(TextUtils.isEmpty(carOwnerProperty)){
                    addItem(new InputListItem(5, "OWNER_PROPERTY", "车主性质", _dust).setEditable(true)
                            .setCanClear(false).setRequired(true)
                            .setSelectedByKeys(new String[]{"4311"}), listItems);
                    this.map.put("OWNER_PROPERTY","4311");
                }else{
                    addItem(new InputListItem(5, "OWNER_PROPERTY", "车主性质", _dust).setEditable(true)
                            .setCanClear(false).setSelectedByKeys(new String[]{carOwnerProperty }).setRequired(true), listItems);
                    this.map.put("OWNER_PROPERTY",carOwnerProperty);
                }
            }
            //车主编号
           String carOwnerNO = (String)map.get("CAR_OWNER_NO");
            if(TextUtils.isEmpty(carOwnerNO)){
                // The number item is never editable, in either branch.
                addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false), listItems);
            }else{
                addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false).setText(carOwnerNO), listItems);
                this.map.put("OWNER_NO",carOwnerNO);
            }
            //车主姓名
            String carOwnerName = (String)map.get("CAR_OWNER_NAME");
            if(TextUtils.isEmpty(carOwnerName)){
                addItem(new InputListItem(1, "OWNER_NAME", "车主姓名").setEditable(true).setRequired(true), listItems);
                //车主拼音
                addItem(new InputListItem(1, "OWNER_SPELL", "车主拼音").setEditable(true), listItems);
            }else{
                addItem((new InputListItem(1, "OWNER_NAME", "车主姓名").setEditable(true).setText(carOwnerName).setRequired(true)), listItems);
                this.map.put("OWNER_NAME",carOwnerName);
                // The spelling shown is Tools.getFirstSpell applied to the supplied name, and that
                // same value is stored as OWNER_SPELL.
                String spell = Tools.getFirstSpell(carOwnerName);
                addItem((new InputListItem(1, "OWNER_SPELL", "车主拼音").setEditable(true).setText(spell)), listItems);
                this.map.put("OWNER_SPELL",spell);
            }
        }else {
            //车主性质
            if (res != null && res.getTmSystemStatus().size() > 0) {
                // Same owner-property list and default 4311 as the branch above, with no caller
                // value to prefer.
                InputParamList _dust = new InputParamList();
                List<ExtSystemStatus> status = res.getTmSystemStatus();
                for (int t = 0; t < status.size(); t++) {
                    if ("OWNER_PROPERTY".equals(status.get(t).getBean().getStatusType().trim())) {
                        _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                    }
                }
                addItem(new InputListItem(5, "OWNER_PROPERTY", "车主性质", _dust).setEditable(true)
                        .setCanClear(false).setRequired(true)
                        .setSelectedByKeys(new String[]{"4311"}), listItems);
                this.map.put("OWNER_PROPERTY", "4311");
            }
            //车主编号
            addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false), listItems);
            //车主姓名
            addItem((new InputListItem(1, "OWNER_NAME", "车主姓名").setEditable(true).setRequired(true)), listItems);
            //车主拼音
            addItem((new InputListItem(1, "OWNER_SPELL", "车主拼音").setEditable(true)), listItems);
        }

        //车主身份证
        addItem(new InputListItem(1, "OWNER_CREDIT", "身份证").setVisiable(true), listItems);
        //企业代码
        addItem(new InputListItem(1, "ENTERPRISE_CODE", "企业代码").setEditable(true), listItems);

        //公司性质
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Enterprise property defaults to code 1701, in both the item and the map.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("PROPERTY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // setCanClear(false) is used on the option items, which suggests the user is not meant
            // to clear the selection back to nothing.
            addItem(new InputListItem(5, "ENTERPRISE_PROPERTY", "公司性质", _dust).setCanClear(false)
                    .setEditable(true).setSelectedByKeys(new String[]{"1701"}), listItems);
            this.map.put("ENTERPRISE_PROPERTY", "1701");
        }
        //所在行业
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // ENTERPRISE_INDUSTRY and personal_INDUSTRY both write the INDUSTRY map key. The put
            // in this block is therefore followed by an identical put in the next one.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("INDUSTRY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // The item key ENTERPRISE_INDUSTRY differs from the map key INDUSTRY. changeData maps
            // it back to INDUSTRY.
            addItem(new InputListItem(5, "ENTERPRISE_INDUSTRY", "所在行业", _dust).setCanClear(false)
                    .setEditable(true).setSelectedByKeys(new String[]{"1901"}), listItems);
            this.map.put("INDUSTRY", "1901");
        }
        //所在行业
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // personal_INDUSTRY is the personal counterpart of ENTERPRISE_INDUSTRY.
            // onInsurationIDChanged shows one of the two and hides the other.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("INDUSTRY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            addItem(new InputListItem(5, "personal_INDUSTRY", "所在行业", _dust).setCanClear(false)
                    .setEditable(true).setSelectedByKeys(new String[]{"1901"}), listItems);
            this.map.put("INDUSTRY", "1901");
        }
        //车主地址：省
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Province options use the description as both key and text. The PROVINCE value stored
            // later by changeData is therefore a description, unlike the code-keyed lists.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("PROVINCE".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // No preselection is made, so PROVINCE keeps the empty string from the reset until the
            // user picks a province.
            addItem(new InputListItem(5, "PROVINCE", "所在省份", _dust).setEditable(true), listItems);
        }
        //车主地址：城市
        addItem(new InputListItem(1, "CITY", "城市").setEditable(true), listItems);
        //车主地址：邮编
        addItem(new InputListItem(1, "ZIP_CODE", "邮编").setEditable(true).add(new PostCodeChecker()), listItems);
        //车主地址：详细地址
        addItem(new InputListItem(1, "ADDRESS", "地址").setEditable(true), listItems);
        //决策人姓名
        addItem(new InputListItem(1, "DECISION_MARKER_NAME", "决策人姓名").setEditable(true), listItems);
        //决策人电话
        addItem(new InputListItem(1, "PHONE", "决策人电话").setEditable(true).add(new NumberCheck()), listItems);
        //决策人手机
        addItem(new InputListItem(1, "MOBILE", "决策人手机").setEditable(true).add(new MobileChecker()), listItems);
        //决策人性别
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Gender options are also keyed by description, which is why the default is selected
            // by the text 男 rather than by a code.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("GENDER".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // DECISION_GENDER is an item key only; both gender items report through the single
            // GENDER map key.
            addItem(new InputListItem(5, "DECISION_GENDER", "决策人性别", _dust).setEditable(true)
                    .setCanClear(false).setSelectedByKeys(new String[]{"男"}), listItems);
            this.map.put("GENDER", "男");
        }
        //车主性别
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Both gender items write GENDER with the same default, so after both blocks the map
            // holds 男.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("GENDER".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            addItem(new InputListItem(5, "personal_GENDER", "性别", _dust).setEditable(true).setCanClear(false)
                    .setSelectedByKeys(new String[]{"男"}), listItems);
            this.map.put("GENDER", "男");
        }
        //决策人职位
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Position options are keyed by status code, and 2001 is preselected and stored under
            // DECISION_MARKER_POSITION.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("POSITION".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            addItem(new InputListItem(5, "DECISION_MARKER_POSITION", "决策人职位", _dust).setCanClear(false)
                    .setEditable(true).setSelectedByKeys(new String[]{"2001"}), listItems);
            this.map.put("DECISION_MARKER_POSITION", "2001");
        }
        //决策人生日
        addItem(new InputListItem(7, "decisionMarkerBirthday", "决策人生日").setCanClear(false)
                .setEditable(true), listItems);
        //决策人地址
        addItem(new InputListItem(1, "DECISION_ADDRESS", "决策人地址").setEditable(true), listItems);
        //Email
        addItem(new InputListItem(1, "decisionMarkerEmail", "决策人Email").setEditable(true).add(new EmailChecker()), listItems);
        //决策人爱好
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Hobby options are keyed by code and get no preselection, so HOBBY stays empty in the
            // map until a hobby item is changed.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("HOBBY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            InputListItem decisionHobby = null;
            // The variable is assigned inside the addItem call so that setCanClear(false) can be
            // applied afterwards to the same reference that was added.
            addItem(decisionHobby = new InputListItem(3, "decisionMarkerHobby", "决策人爱好", _dust).setEditable(true), listItems);
            decisionHobby.setCanClear(false);
        }
        //个人电话
        addItem(new InputListItem(1, "personalPhone", "电话").setEditable(true).add(new NumberCheck()), listItems);
        //个人手机
        addItem(new InputListItem(1, "personalMobile", "手机").setEditable(true).add(new MobileChecker()), listItems);
        //个人生日
        addItem(new InputListItem(7, "personalBirthday", "生日").setCanClear(false).setEditable(true), listItems);
        //Email
        addItem(new InputListItem(1, "personalEmail", "Email").setEditable(true).add(new EmailChecker()), listItems);
        //家庭月收入
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Income options are keyed by code, and 2401 is preselected for both the item and the
            // map.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("INCOME".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            addItem(new InputListItem(5, "FAMILY_INCOME", "家庭月收入", _dust).setCanClear(false)
                    .setEditable(true).setSelectedByKeys(new String[]{"2401"}), listItems);
            this.map.put("FAMILY_INCOME", "2401");
        }
        //婚姻状况
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Marriage options are keyed by description, so the default is the text 已婚, and that
            // text is what the map holds.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("MARRIAGE".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // The item key personalOwnerMarriage is stored under OWNER_MARRIAGE by changeData.
            addItem(new InputListItem(5, "personalOwnerMarriage", "婚姻状况", _dust).setCanClear(false)
                    .setEditable(true).setSelectedByKeys(new String[]{"已婚"}), listItems);
            this.map.put("OWNER_MARRIAGE", "已婚");
        }
        //学历
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Education options are keyed by code, and 2301 is preselected for both the item and
            // the map.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("EDUCATION".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            addItem(new InputListItem(5, "EDU_LEVEL", "学历", _dust).setCanClear(false).setEditable(true).setSelectedByKeys(new String[]{"2301"}), listItems);
            this.map.put("EDU_LEVEL", "2301");
        }
        //个人爱好
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // Uses the same HOBBY status list as the decision-maker hobby item. changeData writes
            // both of them to the single HOBBY key.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("HOBBY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            InputListItem InputListItemHobby = null;
            addItem(InputListItemHobby = new InputListItem(3, "personalHobby", "爱好", _dust).setEditable(true), listItems);
            InputListItemHobby.setCanClear(false);
        }
        //联系人姓名
        addItem(new InputListItem(1, "CONTACTOR_NAME", "联系人姓名").setEditable(true), listItems);
        //联系人性别
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // The contact's gender gets no default, so CONTACTOR_GENDER stays empty in the map
            // until the user picks a value.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("GENDER".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            addItem(new InputListItem(5, "CONTACTOR_GENDER", "联系人性别", _dust).setCanClear(false)
                    .setEditable(true), listItems);
        }
        //联系人手机
        addItem(new InputListItem(1, "CONTACTOR_MOBILE", "联系人手机").setEditable(true).add(new MobileChecker()), listItems);
        //联系人所在省份
        if (res != null && res.getTmSystemStatus().size() > 0) {
            // The contact province list is keyed by description like the owner province, and it
            // also has no preselection.
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("PROVINCE".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            addItem(new InputListItem(5, "CONTACTOR_PROVINCE", "联系人所在省份", _dust).setEditable(true), listItems);
        }
        //联系人电话
        addItem(new InputListItem(1, "CONTACTOR_PHONE", "联系人电话").setEditable(true).add(new NumberCheck()), listItems);
        //联系人城市
        addItem(new InputListItem(1, "CONTACTOR_CITY", "联系人城市").setEditable(true), listItems);
        //联系人详细地址
        addItem(new InputListItem(1, "CONTACTOR_ADDRESS", "联系人详细地址").setEditable(true), listItems);
        //联系人邮编
        addItem(new InputListItem(1, "CONTACTOR_ZIP_CODE", "联系人邮编").setEditable(true).add(new PostCodeChecker()), listItems);
        //备注
        addItem(new InputListItem(1, "REMARK", "备注").setEditable(true), listItems);
        //车主信息SMVC备注
        addItem(new InputListItem(1, "SMVC备注", "SMVC备注").setEditable(false), listItems);
    }


    /**
     * Builds the edit form from a stored owner record. Every value passes through getStringStr, so
     * null or "null" fields become empty strings. Each value is written both to its item and to
     * the static map. Option fields fall back to the same defaults as the blank form when the
     * record's value is empty. Unlike initEmptyView, this method does not reset the map first, so
     * any key it skips keeps an earlier value.
     */
    private void initNormalView(OwnerDB tmOwner, LoginResp res, List<InputListItem> listItems) {

        //车主类型
        String ownerType = getStringStr("" + tmOwner.getOwner_type());
        map.put("OWNER_TYPE", ownerType);
        //车主性质
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("OWNER_PROPERTY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // An empty or "null" property falls back to the default 4311. Otherwise the stored key
            // is selected and copied to the map.
            String  ownerProperty =  getStringStr("" + tmOwner.getOwnerProperty());
             if (TextUtils.isEmpty(ownerProperty) ){
                 addItem(new InputListItem(5, "OWNER_PROPERTY", "车主性质", _dust).setEditable(true)
                         .setCanClear(false).setRequired(true)
                         .setSelectedByKeys(new String[]{"4311"}), listItems);
                 map.put("OWNER_PROPERTY","4311");
             }else {
                 addItem(new InputListItem(5, "OWNER_PROPERTY", "车主性质", _dust).setEditable(true)
                         .setCanClear(false).setSelectedByKeys(new String[]{ ownerProperty }).setRequired(true), listItems);
                 map.put("OWNER_PROPERTY",""+ownerProperty);
             }
        }

        //车主编号
        String ownerNo = getStringStr(tmOwner.getOwnerNo());
        map.put("OWNER_NO", ownerNo);
        addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false).setText(ownerNo), listItems);
        //车主姓名
        String ownerName = getStringStr(tmOwner.getOwnerName());
        map.put("OWNER_NAME", ownerName);
        addItem((new InputListItem(1, "OWNER_NAME", "车主姓名").setEditable(true).setRequired(true).setText(ownerName)), listItems);
        //车主拼音
        String pinyin = getStringStr(tmOwner.getOwnerSpell());
        // The stored spelling is passed through Tools.getFirstSpell before display, so the item
        // and the map hold that result rather than the raw stored value.
        String spell = Tools.getFirstSpell(pinyin);
        map.put("OWNER_SPELL", spell);
        addItem((new InputListItem(1, "OWNER_SPELL", "车主拼音").setEditable(true).setText(spell)), listItems);
        //车主身份证
        String ownerCredit = getStringStr(tmOwner.getOwnerCredit());
        // The credit number is written to the map here. After setup it changes only through
        // changeData's OWNER_CREDIT case.
        map.put("OWNER_CREDIT", ownerCredit);
        addItem(new InputListItem(1, "OWNER_CREDIT", "身份证").setVisiable(true).setText(ownerCredit), listItems);


        //企业代码
       String enterpriseCode = getStringStr(tmOwner.getEnterpriseCode());
        addItem(new InputListItem(1, "ENTERPRISE_CODE", "企业代码").setEditable(true).setText(enterpriseCode),listItems);
        this.map.put("ENTERPRISE_CODE",enterpriseCode);

        //公司性质
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("PROPERTY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }

            // Example: a null enterprise property becomes "null" through the concatenation, then
            // "" through getStringStr, which selects the default 1701.
            String enterpriseProperty = getStringStr("" + tmOwner .getEnterpriseProperty());
            if (TextUtils.isEmpty(enterpriseProperty)){
                addItem(new InputListItem(5, "ENTERPRISE_PROPERTY", "公司性质", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{"1701"}), listItems);
                this.map.put("ENTERPRISE_PROPERTY","1701");
            }else{
                addItem(new InputListItem(5, "ENTERPRISE_PROPERTY", "公司性质", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{enterpriseProperty}), listItems);
                this.map.put("ENTERPRISE_PROPERTY",enterpriseProperty);

            }

        }
        //所在行业
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("INDUSTRY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }

            // Both industry items read the same getIndustry value, so they start with the same
            // selection, and INDUSTRY ends up equal to it whichever put runs last.
            String enterpriseIndustry = getStringStr("" + tmOwner.getIndustry());
            if(TextUtils.isEmpty(enterpriseIndustry)){
                addItem(new InputListItem(5, "ENTERPRISE_INDUSTRY", "所在行业", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{"1901"}), listItems);
                this.map.put("INDUSTRY","1901");
            }else{
                addItem(new InputListItem(5, "ENTERPRISE_INDUSTRY", "所在行业", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{enterpriseIndustry}), listItems);
                this.map.put("INDUSTRY",enterpriseIndustry);
            }

        }
        //所在行业
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("INDUSTRY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }

            // The personal industry item repeats the lookup with its own variable. With an empty
            // value, both items fall back to 1901.
            String industry = getStringStr("" + tmOwner.getIndustry());
            if(TextUtils.isEmpty(industry)){
                addItem(new InputListItem(5, "personal_INDUSTRY", "所在行业", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{"1901"}), listItems);
                this.map.put("INDUSTRY","1901");
            }else{
                addItem(new InputListItem(5, "personal_INDUSTRY", "所在行业", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{industry}), listItems);
                this.map.put("INDUSTRY",industry);
            }

        }
        //车主地址：省
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("PROVINCE".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // There is no fallback here: an empty province is still passed to setSelectedByKeys
            // and stored in the map as an empty string.
            String myAddress = getStringStr(tmOwner.getProvince());
            addItem(new InputListItem(5, "PROVINCE", "所在省份", _dust).setEditable(true).setSelectedByKeys(new String[]{myAddress}), listItems);
            map.put("PROVINCE", myAddress);
        }
        //车主地址：城市
        String city = getStringStr(tmOwner.getCity());
        addItem(new InputListItem(1, "CITY", "城市").setEditable(true).setText(city), listItems);
        map.put("CITY", city);
        //车主地址：邮编
        String zipCode = getStringStr(tmOwner.getZipCode());
        addItem(new InputListItem(1, "ZIP_CODE", "邮编").setEditable(true).setText(zipCode).add(new PostCodeChecker()), listItems);
        map.put("ZIP_CODE", zipCode);
        //车主地址：详细地址
        String address = getStringStr(tmOwner.getAddress());
        addItem(new InputListItem(1, "ADDRESS", "地址").setEditable(true).setText(address), listItems);
        map.put("ADDRESS", address);
        //决策人姓名
        String deMarkerName = getStringStr(tmOwner.getDecisionMarkerName());
        addItem(new InputListItem(1, "DECISION_MARKER_NAME", "决策人姓名").setEditable(true).setText(deMarkerName), listItems);
        map.put("DECISION_MARKER_NAME", deMarkerName);
        //决策人电话
        String phone = getStringStr(tmOwner.getPhone());
        addItem(new InputListItem(1, "PHONE", "决策人电话").setEditable(true).add(new NumberCheck()).setText(phone), listItems);
        map.put("PHONE", phone);
        //决策人手机
        String mobile = getStringStr(tmOwner.getMobile());
        addItem(new InputListItem(1, "MOBILE", "决策人手机").setEditable(true).setText(mobile).add(new MobileChecker()), listItems);
        map.put("MOBILE", mobile);
        //决策人性别
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("GENDER".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // Gender is keyed by description, so the stored value must equal one of the GENDER
            // descriptions for anything to be selected. An empty value falls back to 男.
            String gender = getStringStr(tmOwner.getGender());
            if(TextUtils.isEmpty(gender)){
                addItem(new InputListItem(5, "DECISION_GENDER", "决策人性别", _dust).setEditable(true)
                        .setCanClear(false).setSelectedByKeys(new String[]{"男"}), listItems);
                map.put("GENDER", "男");
            }else{
                addItem(new InputListItem(5, "DECISION_GENDER", "决策人性别", _dust).setEditable(true)
                        .setCanClear(false).setSelectedByKeys(new String[]{gender}), listItems);
                map.put("GENDER", gender);
            }

        }
        //个人性别
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("GENDER".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }

            // The personal gender item reads the same getGender value, so both gender items start
            // alike and GENDER holds that value.
            String pGender = getStringStr(tmOwner.getGender());
            if(TextUtils.isEmpty(pGender)){
                addItem(new InputListItem(5, "personal_GENDER", "性别", _dust).setEditable(true).setCanClear(false)
                        .setSelectedByKeys(new String[]{"男"}), listItems);
                map.put("GENDER", "男");
            }else{
                addItem(new InputListItem(5, "personal_GENDER", "性别", _dust).setEditable(true).setCanClear(false)
                        .setSelectedByKeys(new String[]{pGender}), listItems);
                map.put("GENDER", pGender);
            }
        }
        //决策人职位
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("POSITION".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // An empty position falls back to code 2001 in both the item and the map.
            String position = getStringStr("" + tmOwner.getDecisionMarkerPosition());
            if(TextUtils.isEmpty(position)){
                addItem(new InputListItem(5, "DECISION_MARKER_POSITION", "决策人职位", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{"2001"}), listItems);
                map.put("DECISION_MARKER_POSITION", "2001");
            }else{
                addItem(new InputListItem(5, "DECISION_MARKER_POSITION", "决策人职位", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{position}), listItems);
                map.put("DECISION_MARKER_POSITION", position);
            }

        }
        //决策人生日
        if (!TextUtils.isEmpty(tmOwner.getBirthday())) {
            addItem(new InputListItem(7, "decisionMarkerBirthday", "决策人生日").setEditable(true).setCanClear(false).setCalendar(getCalendar(tmOwner.getBirthday())), listItems);
            // The map keeps the raw birthday string, while the item holds a Calendar parsed from
            // it. After the first change, saveDate replaces the map value with the Timestamp text.
            map.put("BIRTHDAY", tmOwner.getBirthday());
        } else {
            addItem(new InputListItem(7, "decisionMarkerBirthday", "决策人生日").setCanClear(false).setEditable(true), listItems);
            map.put("BIRTHDAY", "");
        }
        //决策人地址
        String decisionAddress = getStringStr(tmOwner.getDecisionAddressDECISION_ADDRESS());
        addItem(new InputListItem(1, "DECISION_ADDRESS", "决策人地址").setEditable(true).setText(decisionAddress), listItems);
        map.put("DECISION_ADDRESS", decisionAddress);
        //Email
        String decisionEmail = getStringStr(tmOwner.getEmail());
        addItem(new InputListItem(1, "decisionMarkerEmail", "决策人Email").setEditable(true).setText(decisionEmail).add(new EmailChecker()), listItems);
        map.put("E_MAIL", decisionEmail);

        //决策人爱好
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("HOBBY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }

            // The stored hobby string is split on commas into selection keys; for example, "12,15"
            // gives the keys 12 and 15. The split on '#' runs only when the comma split returns no
            // elements at all. The map keeps the original string, not the split keys.
            String myHobby = getStringStr(tmOwner.getHobby());
            String[] split = myHobby.split(",");
            if (split.length == 0) {
                split = myHobby.split("#");
            }
            List<String> hobby = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                // Because i always equals the list's current size, add(i, …) simply appends in
                // order.
                hobby.add(i, split[i]);
            }

            InputListItem decisionHobby = null;
            addItem(decisionHobby = new InputListItem(3, "decisionMarkerHobby", "决策人爱好", _dust).setEditable(true), listItems);
            // The key list is applied after the item is added, through the reference captured in
            // the assignment above.
            decisionHobby.setSelectedByKeys(hobby, true);
            decisionHobby.setCanClear(false);
            map.put("HOBBY", myHobby);
        }
        //个人电话
        String pPhone = getStringStr(tmOwner.getPhone());
        addItem(new InputListItem(1, "personalPhone", "电话").setEditable(true).add(new NumberCheck()).setText(pPhone), listItems);
        map.put("PHONE", pPhone);
        //个人手机
        String pMobile = getStringStr(tmOwner.getMobile());
        addItem(new InputListItem(1, "personalMobile", "手机").setEditable(true).setText(pMobile).add(new MobileChecker()), listItems);
        map.put("MOBILE", pMobile);
        //个人生日
        if (!TextUtils.isEmpty(tmOwner.getBirthday())) {
            addItem(new InputListItem(7, "personalBirthday", "生日").setEditable(true).setCanClear(false).setCalendar(getCalendar(tmOwner.getBirthday())), listItems);
            map.put("BIRTHDAY", tmOwner.getBirthday());
        } else {
            addItem(new InputListItem(7, "personalBirthday", "生日").setCanClear(false).setEditable(true), listItems);
            map.put("BIRTHDAY", "");
        }
        //Email
        String pEmail = getStringStr(tmOwner.getEmail());
        addItem(new InputListItem(1, "personalEmail", "Email").setEditable(true).setText(pEmail).add(new EmailChecker()), listItems);
        map.put("E_MAIL", pEmail);
        //家庭月收入
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("INCOME".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // Income is keyed by code; an empty value falls back to 2401.
            String income = getStringStr("" + tmOwner.getFamilyIncome());
            if(TextUtils.isEmpty(income)){
                addItem(new InputListItem(5, "FAMILY_INCOME", "家庭月收入", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{"2401"}), listItems);
                map.put("FAMILY_INCOME", "2401");
            }else{
                addItem(new InputListItem(5, "FAMILY_INCOME", "家庭月收入", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{income}), listItems);
                map.put("FAMILY_INCOME", income);
            }

        }
        //婚姻状况
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("MARRIAGE".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // Marriage is keyed by description, so a stored value must match a MARRIAGE
            // description text to be selected; an empty value falls back to 已婚.
            String ownerMarriage = getStringStr(tmOwner.getOwnerMarriage());
            if(TextUtils.isEmpty(ownerMarriage)){
                addItem(new InputListItem(5, "personalOwnerMarriage", "婚姻状况", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{"已婚"}), listItems);
                map.put("OWNER_MARRIAGE", "已婚");
            }else{
                addItem(new InputListItem(5, "personalOwnerMarriage", "婚姻状况", _dust).setCanClear(false)
                        .setEditable(true).setSelectedByKeys(new String[]{ownerMarriage}), listItems);
                map.put("OWNER_MARRIAGE", ownerMarriage);
            }

        }
        //学历
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("EDUCATION".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }

            // Education is keyed by code; an empty value falls back to 2301.
            String eduLevel = getStringStr("" + tmOwner.getEduLevel());
            if(TextUtils.isEmpty(eduLevel)){
                addItem(new InputListItem(5, "EDU_LEVEL", "学历", _dust).setCanClear(false).setEditable(true).setSelectedByKeys(new String[]{"2301"}), listItems);
                map.put("EDU_LEVEL", "2301");
            }else{
                addItem(new InputListItem(5, "EDU_LEVEL", "学历", _dust).setCanClear(false).setEditable(true).setSelectedByKeys(new String[]{eduLevel}), listItems);
                map.put("EDU_LEVEL", eduLevel);
            }

        }
        //个人爱好
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("HOBBY".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusCode(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // The personal hobby item parses the same stored string the same way, so both hobby
            // items start with identical selections.
            String myPHobby = getStringStr(tmOwner.getHobby());
            String[] split = myPHobby.split(",");
            if (split.length == 0) {
                split = myPHobby.split("#");
            }
            List<String> hobby = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                hobby.add(i, split[i]);
            }

            InputListItem InputListItemHobby = null;
            addItem(InputListItemHobby = new InputListItem(3, "personalHobby", "爱好", _dust).setEditable(true), listItems);
            InputListItemHobby.setSelectedByKeys(hobby, true);
            InputListItemHobby.setCanClear(false);
            map.put("HOBBY", myPHobby);
        }
        //联系人姓名
        String cName = getStringStr(tmOwner.getContactorName());
        addItem(new InputListItem(1, "CONTACTOR_NAME", "联系人姓名").setEditable(true).setText(cName), listItems);
        map.put("CONTACTOR_NAME", cName);
        //联系人性别
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("GENDER".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // The contact's gender has no default: an empty value selects the empty key and is
            // stored as an empty string.
            String cGender = getStringStr(tmOwner.getContactorGender());
            addItem(new InputListItem(5, "CONTACTOR_GENDER", "联系人性别", _dust).setCanClear(false)
                    .setEditable(true).setSelectedByKeys(new String[]{cGender}), listItems);
            map.put("CONTACTOR_GENDER", cGender);
        }
        //联系人手机
        String CMobile = getStringStr(tmOwner.getContactorMobile());
        addItem(new InputListItem(1, "CONTACTOR_MOBILE", "联系人手机").setEditable(true).setText(CMobile).add(new MobileChecker()), listItems);
        map.put("CONTACTOR_MOBILE", CMobile);
        //联系人所在省份
        if (res != null && res.getTmSystemStatus().size() > 0) {
            InputParamList _dust = new InputParamList();
            List<ExtSystemStatus> status = res.getTmSystemStatus();
            for (int t = 0; t < status.size(); t++) {
                if ("PROVINCE".equals(status.get(t).getBean().getStatusType().trim())) {
                    _dust.add(new InputParamListItem("" + status.get(t).getBean().getStatusDesc(), status.get(t).getBean().getStatusDesc()));
                }
            }
            // The contact province is keyed by description and has no default, like the owner
            // province.
            String CProvince = getStringStr(tmOwner.getContactorProvince());
            addItem(new InputListItem(5, "CONTACTOR_PROVINCE", "联系人所在省份", _dust).setEditable(true).setSelectedByKeys(new String[]{CProvince}), listItems);
            map.put("CONTACTOR_PROVINCE", CProvince);
        }
        //联系人电话
        String CPhone = getStringStr(tmOwner.getContactorPhone());
        addItem(new InputListItem(1, "CONTACTOR_PHONE", "联系人电话").setEditable(true).add(new NumberCheck()).setText(CPhone), listItems);
        map.put("CONTACTOR_PHONE", CPhone);
        //联系人城市
        String CCity = getStringStr(tmOwner.getContactorCity());
        addItem(new InputListItem(1, "CONTACTOR_CITY", "联系人城市").setEditable(true).setText(CCity), listItems);
        map.put("CONTACTOR_CITY", CCity);
        //联系人详细地址
        String CAddress = getStringStr(tmOwner.getContactorAddress());
        addItem(new InputListItem(1, "CONTACTOR_ADDRESS", "联系人详细地址").setEditable(true).setText(CAddress), listItems);
        map.put("CONTACTOR_ADDRESS", CAddress);
        //联系人邮编
        String CZip = getStringStr(tmOwner.getContactorZipCode());
        addItem(new InputListItem(1, "CONTACTOR_ZIP_CODE", "联系人邮编").setEditable(true).setText(CZip).add(new PostCodeChecker()), listItems);
        map.put("CONTACTOR_ZIP_CODE", CZip);
        //备注
        String remark = getStringStr(tmOwner.getRemark());
        addItem(new InputListItem(1, "REMARK", "备注").setEditable(true).setText(remark), listItems);
        map.put("REMARK", remark);
        //车主信息SMVC备注
        addItem(new InputListItem(1, "SMVC备注", "SMVC备注").setEditable(false), listItems);

    }
    /**
     * 去除空值及含null的字符串，其余去掉首尾空白
     *
     * @return
     */
    private String getStringStr(String str) {
        // Returns "" when str is null, empty, exactly "null", or contains "null" or "NULL"
        // anywhere; otherwise it returns str trimmed, so " AB12 " gives "AB12". isEmpty is tested
        // before contains, so a null str returns "" before contains is ever called on it.
        if (!TextUtils.equals("null", str) && !TextUtils.isEmpty(str) && !str .contains("null") && !str.contains("NULL")) {
            return str.trim();
        }
        return "";
    }
    /**
     * 初始化设置监听器
     * @return
     */
    public  static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
        // Builds the listener that runs when the form loads its data. It applies the
        // owner-property visibility rule, saves the adapter to TempData under CAR_OWNER_DATA,
        // adjusts the items according to mFlag, and posts the map. It is static and reads mFlag,
        // mHandler and map when it fires, not when it is created.
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                // Acts only if the item passed in is OWNER_PROPERTY; for any other item this call
                // returns without changes.
                onInsurationIDChanged(adapter, item);
                TempData.getInstace().tempSave("CAR_OWNER_DATA", adapter);
                Boolean isFlag = true;
                // Switching on a String throws NullPointerException when the value is null, so
                // createConfig must have set mFlag before this fires. A flag that matches no case
                // leaves isFlag true.
                switch (mFlag) {
                    case "normal":
                        isFlag = true;
                        break;
                    //增加车主
                    case "ADD_NEW_OWNER":
                        // Empties the text of every item, including the number and name prefilled
                        // by initEmptyView. The static map is not touched here, so it keeps those
                        // prefilled values.
                        isFlag = true;
                        for (InputListItem listItem : adapter.getInputListDataList()) {
                            listItem.setText("");
                        }
                        break;
                    case "NEW_BUILDE_OWNER":
                        isFlag = true;
                        break;
                    case "ownerName_but":
                        // Both ownerName_but modes lock the form. The loop below makes every item
                        // non-editable, including the ones that were built as editable.
                        isFlag = false;
                        break;
                    case "new_ownerName_but":
                        isFlag = false;
                        break;
                }
                //不可编辑模式下禁止修改所有项
                if (!isFlag) {
                    for (InputListItem listItem : adapter.getInputListDataList()) {
                        listItem.setEditable(false);
                    }
                }

                // 1 is the only what value this class sends. obj is the live static map, so the
                // receiver sees any later changes to it as well.
                Message message = new Message();
                message.obj = map;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };
    }
    /**
     *  设置监听器
     * @return
     */
    private static InputListAdapter.OnInputListItemChangedListener generateOnItemChangeListener() {
        // Change listener: runs the visibility rule, saves the adapter to TempData, then copies
        // the changed item's value into the map and posts the map.
        return new InputListAdapter.OnInputListItemChangedListener() {
            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
                // Called before changeData, so by the time the map is posted after an
                // owner-property change, the matching personal or enterprise fields are already
                // shown.
                onInsurationIDChanged(adapter, item);
                TempData.getInstace().tempSave("CAR_OWNER_DATA", adapter);
                changeData(item, adapter);
            }

            // Maps each item key to a map key: option items store getOneSelectedKey and text items
            // store getText. Paired decision-maker and personal items share one map key, so
            // whichever was changed last decides GENDER, INDUSTRY, PHONE, MOBILE, BIRTHDAY, E_MAIL
            // and HOBBY. A key with no case, such as OWNER_NO or SMVC备注, still posts the map
            // unchanged. A null item key would make the switch throw NullPointerException.
            private void changeData(InputListItem item, InputListAdapter adapter) {
                switch (item.getKey()) {
                    case "OWNER_PROPERTY":      //车主性质
                        map.put("OWNER_PROPERTY", item.getOneSelectedKey());
                        break;
                    case "OWNER_NAME":          //车主姓名

                        // Nothing is written here; the name reaches the map only through
                        // showEditDialog.
                        break;
                    case "OWNER_SPELL":         //车主拼音
                        map.put("OWNER_SPELL", item.getText());
                        break;
                    case "OWNER_CREDIT":        //车主身份证
                        map.put("OWNER_CREDIT", item.getText());
                        break;
                    case "DECISION_GENDER":     //决策人性别
                    case "personal_GENDER":     //个人性别
                    case "GENDER":
                        map.put("GENDER", item.getOneSelectedKey());
                        break;
                    case "ENTERPRISE_INDUSTRY":     //所在企业行业
                    case "INDUSTRY":        //所在行业
                    case "personal_INDUSTRY":
                        map.put("INDUSTRY", item.getOneSelectedKey());
                        break;
                    case "PROVINCE":        //所在省份
                        // Because province options are keyed by description, the stored PROVINCE
                        // value is the province text itself.
                        map.put("PROVINCE", item.getOneSelectedKey());
                        break;
                    case "CITY":        //所在城市
                        map.put("CITY", item.getText());
                        break;
                    case "ADDRESS":      //详细地址
                        map.put("ADDRESS", item.getText());
                        break;
                    case "ZIP_CODE":    //邮编
                        map.put("ZIP_CODE", item.getText());
                        break;
                    case "PHONE":       //决策人电话
                    case "personalPhone":
                        map.put("PHONE", item.getText());
                        break;
                    case "MOBILE":      //决策人手机
                    case "personalMobile":
                        map.put("MOBILE", item.getText());
                        break;
                    case "decisionMarkerBirthday":  //决策人生日
                    case "personalBirthday":        //个人生日
                        // Both birthday items write BIRTHDAY through saveDate, which stores either
                        // a Timestamp string or an empty string.
                        saveDate(item, "BIRTHDAY");
                        break;
                    case "decisionMarkerEmail":     //决策人邮箱
                    case "personalEmail":           //个人邮箱
                        map.put("E_MAIL", item.getText());
                        break;
                    case "FAMILY_INCOME":           //家庭月收入
                        map.put("FAMILY_INCOME", item.getOneSelectedKey());
                        break;
                    case "personalOwnerMarriage":   //个人婚姻状况
                        map.put("OWNER_MARRIAGE", item.getOneSelectedKey());
                        break;
                    case "EDU_LEVEL":               //学历
                        map.put("EDU_LEVEL", item.getOneSelectedKey());
                        break;
                    case "decisionMarkerHobby":      //爱好
                    case "personalHobby":           //个人爱好
                        // The joined string is rebuilt from scratch on each change. For example,
                        // the keys 12 and 15 give "12,15,", and the trailing comma remains because
                        // trim removes only whitespace.
                        hobbyBuidlder.delete(0, hobbyBuidlder.length());
                        for (String str : item.getSelectedKeys()) {
                            hobbyBuidlder.append("" + str + ",");
                        }
                        map.put("HOBBY", hobbyBuidlder.toString().trim());
                        break;
                    case "ENTERPRISE_CODE":         //车主企业代码
                        map.put("ENTERPRISE_CODE", item.getText());
                        break;
                    case "ENTERPRISE_PROPERTY":     //企业性质
                        map.put("ENTERPRISE_PROPERTY" , item.getOneSelectedKey());
                        break;
                    case "DECISION_MARKER_NAME":    //决策人姓名
                        map.put("DECISION_MARKER_NAME", item.getText());
                        break;
                    case "DECISION_ADDRESS":    //决策人地址
                        map.put("DECISION_ADDRESS", item.getText());
                        break;
                    case "CONTACTOR_GENDER":    //联系人性别
                        map.put("CONTACTOR_GENDER", item.getOneSelectedKey());
                        break;
                    case "CONTACTOR_NAME":  //联系人姓名
                        map.put("CONTACTOR_NAME", item.getText());
                        break;
                    case "CONTACTOR_PHONE":                 //联系人电话
                        map.put("CONTACTOR_PHONE", item.getText());
                        break;
                    case "CONTACTOR_MOBILE":        //联系人手机
                        map.put("CONTACTOR_MOBILE", item.getText());
                        break;
                    case "DECISION_MARKER_POSITION":
                        map.put("DECISION_MARKER_POSITION", item.getOneSelectedKey());       //决策人职位
                        break;
                    case "CONTACTOR_PROVINCE":
                        map.put("CONTACTOR_PROVINCE", item.getOneSelectedKey());           //联系人所在省份
                        break;
                    case "CONTACTOR_CITY":
                        map.put("CONTACTOR_CITY", item.getText());                   //联系人城市
                        break;
                    case "CONTACTOR_ADDRESS":
                        map.put("CONTACTOR_ADDRESS", item.getText());               //联系人详细地址
                        break;
                    case "CONTACTOR_ZIP_CODE":
                        map.put("CONTACTOR_ZIP_CODE", item.getText());              //联系人邮编
                        break;
                    case "REMARK":
                        map.put("REMARK", item.getText());
                        break;
                }
                // Every change, including those with no matching case, ends with one message
                // carrying the whole map.
                Message message = new Message();
                message.obj = map;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };
    }

    /**
     * 车主性质变化时切换私人与企业相关项的显示，并补默认选项
     *
     * @param adapter
     * @param item
     */
    private static void onInsurationIDChanged(InputListAdapter adapter, InputListItem item) {
        // Any other key returns at once, so both listeners can pass every item through here.
        if ("OWNER_PROPERTY".equals(item.getKey())) {

                //车主身份证
                InputListItem ownerCreditItem = adapter.getInputListDataByKey("OWNER_CREDIT");
                //个人婚姻状况
                InputListItem ownerMarriageItem = adapter.getInputListDataByKey("personalOwnerMarriage");
                //学历
                InputListItem eduLevelItem = adapter.getInputListDataByKey("EDU_LEVEL");
                //个人爱好
                InputListItem hobbyItem = adapter.getInputListDataByKey("personalHobby");
                //家庭月收入
                InputListItem incomeItem = adapter.getInputListDataByKey("FAMILY_INCOME");
                //个人电话
                InputListItem personalPhoneItem = adapter.getInputListDataByKey("personalPhone");
                //个人手机
                InputListItem personalMobeilItem = adapter.getInputListDataByKey("personalMobile");
                //个人生日
                InputListItem birthdayItem = adapter.getInputListDataByKey("personalBirthday");
                //个人email
                InputListItem personalEmailItem = adapter.getInputListDataByKey("personalEmail");
                //个人所在行业
                InputListItem industryItemP = adapter.getInputListDataByKey("personal_INDUSTRY");
                //个人性别
                InputListItem genderItemP = adapter.getInputListDataByKey("personal_GENDER");
                //决策人爱好
                InputListItem hobDMItem = adapter.getInputListDataByKey("decisionMarkerHobby");
                //决策人email
                InputListItem emailDMItem = adapter.getInputListDataByKey("decisionMarkerEmail");
                //决策人详细地址
                InputListItem addressDMItem = adapter.getInputListDataByKey("DECISION_ADDRESS");
                //决策人生日
                InputListItem birthdayDMItem = adapter.getInputListDataByKey("decisionMarkerBirthday");
                //决策人职位
                InputListItem positionItem = adapter.getInputListDataByKey("DECISION_MARKER_POSITION");
                //决策人性别
                InputListItem genderItemDM = adapter.getInputListDataByKey("DECISION_GENDER");
                //决策人手机
                InputListItem mobeilItem = adapter.getInputListDataByKey("MOBILE");
                //决策人电话
                InputListItem phoneItem = adapter.getInputListDataByKey("PHONE");
                //决策人姓名
                InputListItem nameDMItem = adapter.getInputListDataByKey("DECISION_MARKER_NAME");
                //企业代码
                InputListItem codeItemE = adapter.getInputListDataByKey("ENTERPRISE_CODE");
                //企业性质
                InputListItem propertyItemE = adapter.getInputListDataByKey("ENTERPRISE_PROPERTY");
              //企业所在行业
                InputListItem industryItemE = adapter.getInputListDataByKey("ENTERPRISE_INDUSTRY");
                //车主性质
                String select = adapter.getInputListDataByKey("OWNER_PROPERTY").getOneSelectedText();
                // The test uses the displayed text, not the key. Only the text 私人 selects the
                // personal layout; any other choice, including no selection (null text), selects
                // the enterprise layout.
                if("私人".equals(select)){
                    //企业所在行业
                    industryItemE.setVisiable(false);
                    // The personal layout hides the enterprise code, property and industry
                    // together with every decision-maker field.
                    codeItemE.setVisiable(false);
                    propertyItemE.setVisiable(false);
                    //企业所在行业
                    industryItemE.setVisiable(false);
                    //决策人爱好
                    hobDMItem.setVisiable(false);
                    //决策人email
                    emailDMItem.setVisiable(false);
                    //决策人详细地址
                    addressDMItem.setVisiable(false);
                    //决策人生日
                    birthdayDMItem.setVisiable(false);
                    //决策人职位
                    positionItem.setVisiable(false);
                    //决策人性别
                    genderItemDM.setVisiable(false);
                    //决策人手机
                    mobeilItem.setVisiable(false);
                    //决策人电话
                    phoneItem.setVisiable(false);
                    //决策人姓名
                    nameDMItem.setVisiable(false);
                    //车主身份证
                    ownerCreditItem.setVisiable(true);
                    //个人婚姻状况
                    ownerMarriageItem.setVisiable(true);
                    //学历
                    eduLevelItem.setVisiable(true);
                    //家庭月收入
                    incomeItem.setVisiable(true);
                    //个人爱好
                    hobbyItem.setVisiable(true);
                    //个人电话
                    personalPhoneItem.setVisiable(true);
                    //个人手机
                    personalMobeilItem.setVisiable(true);
                    //个人生日
                    birthdayItem.setVisiable(true);
                    //个人邮箱
                    personalEmailItem.setVisiable(true);
                    //所在行业
                    industryItemP.setVisiable(true);
                    //性别
                    genderItemP.setVisiable(true);

                    // Defaults are applied only where nothing is selected, so choices made earlier
                    // survive switching back and forth. These defaults change only the items; the
                    // map keeps whatever it held for those keys until those items themselves are
                    // changed.
                    if (TextUtils.isEmpty(ownerMarriageItem.getOneSelectedText())) {
                        ownerMarriageItem.setSelectedByKeys(new String[]{"已婚"});//-----婚姻状况
                    }
                    if ( TextUtils.isEmpty(eduLevelItem.getOneSelectedText())) {
                        // Marriage is defaulted by text and education by code, matching how their
                        // option lists were built.
                        eduLevelItem.setSelectedByKeys(new String[]{"2301"});//-----学历
                    }
                  if(TextUtils.isEmpty(genderItemP.getOneSelectedText())){
                      // The personal gender list is keyed by description, so the default is the
                      // text 男.
                      genderItemP.setSelectedByKeys(new String[]{"男"});//-----性别
                  }
                  if (TextUtils.isEmpty(industryItemP.getOneSelectedText())) {
                      industryItemP.setSelectedByKeys(new String[]{"1901"});//-----所在行业
                    }

                   if(TextUtils.isEmpty(incomeItem.getOneSelectedText())){
                      incomeItem.setSelectedByKeys(new String[]{"2401"});//-----家庭月收入
                   }

                }else {
                    //车主身份证
                    ownerCreditItem.setVisiable(false);
                    //个人婚姻状况
                    ownerMarriageItem.setVisiable(false);
                    //学历
                    eduLevelItem.setVisiable(false);
                    //个人爱好
                    hobbyItem.setVisiable(false);
                    //家庭月收入
                    incomeItem.setVisiable(false);
                    //个人电话
                    personalPhoneItem.setVisiable(false);
                    //个人手机
                    personalMobeilItem.setVisiable(false);
                    //个人生日
                    birthdayItem.setVisiable(false);
                    //个人邮箱
                    personalEmailItem.setVisiable(false);
                    //个人所在行业
                    industryItemP.setVisiable(false);
                    //性别
                    genderItemP.setVisiable(false);
                    //决策人爱好
                    hobDMItem.setVisiable(true);
                    //决策人email
                    emailDMItem.setVisiable(true);
                    //决策人详细地址
                    addressDMItem.setVisiable(true);
                    //决策人生日
                    birthdayDMItem.setVisiable(true);
                    //决策人职位
                    positionItem.setVisiable(true);
                    //决策人性别
                    genderItemDM.setVisiable(true);
                    //决策人手机
                    mobeilItem.setVisiable(true);
                    //决策人电话
                    phoneItem.setVisiable(true);
                    //决策人姓名
                    nameDMItem.setVisiable(true);
                    //企业代码
                    codeItemE.setVisiable(true);
                    //企业性质
                    propertyItemE.setVisiable(true);

                    //企业所在行业
                    industryItemE.setVisiable(true);
                    //企业性质
                    if (TextUtils.isEmpty(propertyItemE.getOneSelectedText())){
                        // The enterprise layout restores the defaults 1701, 2001, 男 and 1901 only
                        // for selections that are currently empty.
                        propertyItemE.setSelectedByKeys(new String[]{"1701"});
                    }
                    //决策人职位
                    if (TextUtils.isEmpty(positionItem.getOneSelectedText())) {
                        positionItem.setSelectedByKeys(new String[]{"2001"});
                    }
                    //决策人性别
                    if (TextUtils.isEmpty(genderItemDM.getOneSelectedText())) {
                        genderItemDM.setSelectedByKeys(new String[]{"男"});
                    }
                    //企业所在行业
                    if (TextUtils.isEmpty(industryItemE.getOneSelectedText())) {
                        industryItemE.setSelectedByKeys(new String[]{"1901"});
                    }
                }
                // A single refresh after all the visibility and selection changes, so the list is
                // redrawn once.
                adapter.notifyDataSetChanged();
        }
    }
    /**
     * Parses strings of the form yyyy-[m]m-[d]d hh:mm:ss[.f…] with Timestamp.valueOf, which throws
     * IllegalArgumentException for any other form, such as a date without a time.
     */
    private Calendar getCalendar(String strDate) {
        Timestamp timestamp = Timestamp.valueOf(strDate);
        Calendar instance = Calendar.getInstance();
        // A Timestamp is a java.util.Date, so it can be passed to setTime directly; the Calendar
        // uses the default time zone and locale.
        instance.setTime(timestamp);
        return instance;
    }
    /**
     * Writes the item's Calendar under key as Timestamp.toString, which has the form yyyy-mm-dd
     * hh:mm:ss.f that getCalendar can parse back. With no Calendar set, the key gets an empty
     * string.
     */
    private  static void saveDate(InputListItem item,String key) {
        if (item.getCalendar() != null) {
            // getTimeInMillis carries the full time of day, so the stored text includes hours,
            // minutes and seconds as well as the date.
            map.put(key, ""+ new Timestamp(item.getCalendar().getTimeInMillis()));
        } else {
            map.put(key, ""+"");
        }
    }


}

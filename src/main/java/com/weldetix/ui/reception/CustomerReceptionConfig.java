/*
 * Builds and drives the customer reception form for a repair order. createConfig turns the login
 * data and the ReceptionSheetInitResp lists into an ordered list of keyed InputListItems and wires
 * four listeners to it. Button clicks start selection screens whose results come back through
 * activityResultListener by request code, and each result fills or unlocks form items. Entering a
 * VIN or engine number starts a chain of asynchronous server calls that collects warnings into
 * AlertData and ends either in Alert_Activity or in toCommon/toNull filling the form. One shared
 * instance keeps the activity, the init response, dialog flags and one RepairOrderDB that
 * getRepairOrderData fills from the form, and createConfig must run before any listener or state
 * method because they read mReception and activity.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.reception.po.QueryTechDB;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.ReceptionSheetQueryDataMaxResp;
import com.weldetix.model.response.ReceptionSheetQueryDetailMaxResp;
import com.weldetix.ui.reception.vin.CarVinSelActivity;
import com.weldetix.ui.reception.workOrder.WorkOrderImpl;
import com.weldetix.ui.reception.workOrder.WorkOrderQueryConfig;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.weldetix.common.DMS_Permission;
import com.weldetix.utlis.Tools;
import com.norvoro.utils.InputListDataUtils;
import com.weldetix.model.db.system.extendpo.ExtDefaultPara;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.db.system.po.InsuranceDB;
import com.weldetix.model.db.system.po.LabourPriceDB;
import com.weldetix.model.db.system.po.ModelDB;
import com.weldetix.model.db.system.po.RepairTypeDB;
import com.weldetix.model.db.system.po.SeriesDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.utlis.LogUtil;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumSignTextChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
import java.util.ArrayList;
import java.util.Calendar;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import com.weldetix.model.db.asc.reception.extendpo.ExtVehicleVip;
import com.weldetix.model.db.de.asc.po.ErrorMsgContext;
import com.weldetix.model.db.system.extendpo.ExtControlDB;
import com.weldetix.model.reception.extendpo.ExtXianzhiSuopei;
import com.weldetix.model.reception.po.XianzhiSuopeiDB;
import com.weldetix.model.response.CustomerA04ActionResp;
import com.weldetix.model.response.ReceptionIsVIPResp;
import com.weldetix.model.response.Reception_SheetQueryControlResp;
import com.weldetix.model.response.Warranty_claimLimitedVehicleByVinSearchResp;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.extendpo.ExtCampaign;
import com.weldetix.model.reception.extendpo.ExtMonitorStartDate;
import com.weldetix.model.reception.extendpo.ExtMonitorVehicleType;
import com.weldetix.model.reception.extendpo.ExtMonitorWarrantyDate;
import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.model.reception.po.CampaignDB;
import com.weldetix.model.reception.po.DiscountListDB;
import com.weldetix.model.reception.po.MonitorStartDateDB;
import com.weldetix.model.reception.po.MonitorVehicleTypeDB;
import com.weldetix.model.reception.po.MonitorWarrantyDateDB;
import com.weldetix.model.response.BookingTypeQueryResp;
import com.weldetix.model.response.ReceptionSheetQueConDateResp;
import com.weldetix.model.response.ReceptionSheetQueVehicleTypeResp;
import com.weldetix.model.response.ReceptionSheetQueWRTDayResp;
import com.weldetix.model.response.ReceptionSheetQueryBaseInfoResp;
import com.weldetix.model.response.ReceptionSheetQueryDISCOUNTResp;
import com.weldetix.model.response.VipCardQueryResp;
import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.Log;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.response.ReceptionSelectbyOwnerResp;
import com.weldetix.model.response.ReceptionSheetQueryVehicleResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.ui.reception.carNo.CarOwnerNoSelActivity;
import com.weldetix.ui.reception.carNo.OwnerObserver;
import com.weldetix.ui.reception.owner.CarOwnerSelActivity;
import com.weldetix.ui.reception.wxls.WxlsDataObserver;
import com.weldetix.ui.reception.wxls.WxlsListActivity;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import java.sql.Timestamp;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.po.RepairOrderLinkDB;
import com.weldetix.model.reception.po.RepairOrderPlantBean;
import com.weldetix.model.reception.po.RepairOrderVehicle;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import java.text.ParseException;
import java.util.Date;
import org.apache.commons.lang.time.DateUtils;
import com.weldetix.utlis.BigDecimalUtils;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;


/**
 * Kept as one shared instance from getInstance, so every field below outlives a single screen:
 * createConfig overwrites activity, mReception and isNew on each call, but the other flags,
 * mRepairOrder and the shared progress dialog carry over to the next form unless a method resets
 * them.
 */
public class CustomerReceptionConfig extends BaseConfig {

    // request codes
    private static final int QV_CODE = 0x0100;
    /**
     * Request codes for startActivityForResult; activityResultListener switches on them. QV_CODE
     * (0x0100, 256) is launched from three places, the vehicle search button, queryCars and
     * newCreate, so its branch must handle the result of each of those screens. WO_CODE is
     * launched both from the work order button and from selectRoNo; the other codes each have one
     * launcher.
     */
    private static final int WO_CODE = 0x0200;
    private static final int TC_CODE = 0x0300;
    private static final int ORDER_TO_CAR_OWNER = 0x0400;
    private static final int ORDER_TO_CAR_OWNER_NO = 0x0500;
    private static final int ORDER_TO_CAR_VIN = 0x0600;
    private static final int RO_CODE = 0x0700;
    private static final int FOR_ALERT = 0x0800;

    /**
     * Same text as the weiXiuType key that showSelectDialog selects when its dialog is confirmed.
     */
    private static final String SQWX = "SQWX";

    /**
     * Assigned only inside getInstance when still null, so all callers share the state held in the
     * fields below.
     */
    private static CustomerReceptionConfig crConfig;

    // input list keys
    private static final String sAreaCode = "userQuHao";
    /**
     * Item keys of the form. btnClick switches on these constants, while createConfig, the change
     * and focus listeners and the fill methods use the same keys as string literals, so renaming a
     * key means changing the literal in createConfig and every literal use as well.
     */
    private static final String sBaoXian = "baoXian";
    private static final String sBeiZhu = "beiZhu";
    private static final String sBrand = "brand";
    private static final String sBtn_CheZhu = "btn_CheZhu";
    private static final String sBtn_CheZhuNO = "btn_cheZhuNO";
    private static final String sBtn_OldWeiXiuDate = "btn_oldWeixiuDate";
    private static final String sBtn_SelCarNO = "btn_selCarNumber";
    private static final String sBtn_SelGongDan = "btn_selGongDan";
    private static final String sBtn_SelOldGongDanNo = "selOldGngDanNO";
    private static final String sBtn_SelVIN = "btn_selVIN";
    private static final String sBtn_checkVIN = "btn_checkVIN";
    private static final String sBtn_selJishi = "btn_selJishi";
    private static final String sCarNumber = "carNumber";
    /**
     * The public keys let code outside this class look up the same form items by key.
     */
    public static final String sCheXi = "cheXi";
    private static final String sCheYongTu = "cheYongTu";
    private static final String sCheZhu = "cheZhu";
    private static final String sCheZhuNO = "cheZhuNO";
    private static final String sCheZhuXingZhi = "cheZhuXingZhi";
    public static final String sChuChangKM = "chuChangKM";
    private static final String sColor = "color";
    private static final String sFaDongJiNO = "faDongJiNO";
    public static final String sFuJiaFei = "fuJiaFei";
    public static final String sGongDanNo = "gongDanNO";
    private static final String sGongDanSeate = "gongDanSeate";
    private static final String sGongDanType = "gongDanType";
    public static final String sGongFei = "gongFei";
    private static final String sGongJia = "gongJia";
    private static final String sHuoDong = "huoDong";
    private static final String sIsSanBao = "isSanBao";
    private static final String sJiShi = "jiShi";
    private static final String sJiaoCheDate = "jiaoCheDate";
    private static final String sJieDaiYuan = "jieDaiYuan";
    public static final String sJinChangKM = "jinChangKM";
    private static final String sKaiDanDate = "kaiDanDate";
    private static final String sLiChengBiao = "liChengBiao";
    private static final String sModel = "model";
    private static final String sOldGongDanNo = "oldGngDanNO";
    private static final String sOldWeiXiuDate = "oldWeixiuDate";
    private static final String sSongXiuRenName = "userName";
    private static final String sSongXiuRenPhone = "userPhone";
    private static final String sSongXiuRenSex = "userSex";
    private static final String sSongXiuRenTEL = "userTEL";
    public static final String sSumMoney = "sumMoney";
    private static final String sVIN = "vin";
    private static final String sWeiXiuStartDate = "startDate";
    private static final String sWeiXiuStartKM = "startKM";
    private static final String sWeiXiuType = "weiXiuType";
    private static final String sWxclFei = "weiXiuFei";
    private static final String sXiChe = "xiChe";
    private static final String sXiaCiBaoYangDate = "xiaCiDate";
    private static final String sXiaCiBaoYangKM = "xiaCiKM";
    private static final String sXiaoShouDate = "xiaoShouDate";
    private static final String sXsclFei = "xiaoShouFei";
    private static final String sXuLieNo = "xuLieNO";
    private static final String sYuJiMoney = "yuJiMoney";
    private static final String sYuYueNO = "yuYueNO";

    /**
     * Set by createConfig and used as the Context of intents and alert dialogs; univalentUpdate,
     * selRoNoOrAnewEdited and selRoNoState cast it to CustomerReceptionActivity, so createConfig
     * must receive that activity type for those paths to work.
     */
    private Activity activity;
    /**
     * Mileage of the vehicle picked through QV_CODE or of the vehicle on the last loaded work
     * order; returned by getLastInKM and not reset on cancel, so it keeps the previous value.
     */
    private String lastInKM;
    /**
     * Single progress dialog shared by the whole VIN lookup chain; showDialog builds it once with
     * the first Context it is given and reuses it on every later call.
     */
    private Dialog mDialog;
    /**
     * mOwnerNO and mOwnerName record the owner picked in the two owner selection screens; only
     * non-empty results overwrite them.
     */
    private String mOwnerNO;
    private String mOwnerName;
    /**
     * Init response passed to createConfig; its series and model lists are what every selBrand and
     * selSeries call filters, so it must be set before any brand or series change is handled.
     */
    private ReceptionSheetInitResp mReception;
    /**
     * Shared by the four focus dialogs: set when one opens, cleared by its confirm button, its
     * dismiss listener and, where registered, the back key, so a second focus event cannot open
     * another dialog on top of the first.
     */
    private boolean isShow = false;
    /**
     * Set in the VIN and engine number flows to record whether the vehicle's brand is among the
     * brand codes CommonLoginInfo collected in createConfig.
     */
    private boolean isMaxBrand = false;
    private StringBuffer WARNINGMESSAGE = new StringBuffer();

    /**
     * Used in restorationToInitState to unlock the work order currently shown before the form is
     * cleared.
     */
    private IcustomerReceptionAction receptionAction = CustomerReceptionImpl.getInstance();

    //VIN校验
    private String CHECK_VIN = "";
    /**
     * CHECK_VIN holds the VIN shown when the VIN dialog opened and is replaced by the VIN once its
     * claim-limit check succeeds. m_RETRY_VIN is set only when that check answers with an error,
     * so confirming the same VIN again repeats the check instead of being ignored as unchanged; a
     * successful check clears it.
     */
    private String m_RETRY_VIN = "";
    private boolean isSelCar = false;
    /**
     * Copied from toA04Action's isFdjh argument. While true, getDataGoBack only hides the progress
     * dialog and leaves the form as it is, so on the engine-number path the form is not refilled
     * by getDataGoBack.
     */
    private boolean isFDJH = false;

    /**
     * One RepairOrderDB reused for the whole life of the instance: the technician result writes
     * the chief technician into it, getRepairOrderData overwrites most other fields from the form,
     * and saveSucceedState reads its brand, series and model back.
     */
    private RepairOrderDB mRepairOrder = new RepairOrderDB();
    /**
     * Whether the vehicle search reported a new vehicle; createConfig and selRoNoOrAnewEdited
     * reset it to false, and toOwnerNo passes it to the owner number screen as the tag extra.
     */
    private boolean isNew = false;
    /**
     * Default license plate from login parameter item "1002"; createConfig puts it into carNumber
     * and restorationToInitState restores it on cancel.
     */
    private String chepai = "";

    /**
     * Handles every button item by key. Before dispatching it stores the current VIN, plate, owner
     * name, owner number and engine number in SharedPreferences, so those five values are saved on
     * any button click, including keys the switch ignores.
     */
    InputListAdapter.OnButtonClickedListener btnClick = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter,
                Context context) {
            String key = item.getKey();
            // remember the current vehicle and owner input
            SharedPreferencesUtils.saveValue("VIN", adapter.getInputListDataByKey(sVIN).getText());
            SharedPreferencesUtils.saveValue("LICENSE", adapter.getInputListDataByKey(sCarNumber).getText());
            SharedPreferencesUtils.saveValue("cheZhu", adapter.getInputListDataByKey(sCheZhu).getText());
            SharedPreferencesUtils.saveValue("CheZhuNO", adapter.getInputListDataByKey(sCheZhuNO).getText());
            SharedPreferencesUtils.saveValue("faDongJiNO", adapter.getInputListDataByKey(sFaDongJiNO).getText());
            String ownerNo = adapter.getInputListDataByKey(sCheZhuNO).getText();
            String vin = adapter.getInputListDataByKey(sVIN).getText();
            String ownerName = adapter.getInputListDataByKey(sCheZhu).getText();
            adapter.getInputListDataByKey(sCarNumber).getText();
            adapter.getInputListDataByKey(sCheZhuXingZhi).getOneSelectedKey();
            // Brand, series and model keys are only forwarded to the VIN selection screen below,
            // and each is added there only when not empty.
            String brand = adapter.getInputListDataByKey(sBrand).getOneSelectedKey();
            String series = adapter.getInputListDataByKey(sCheXi).getOneSelectedKey();
            String model = adapter.getInputListDataByKey(sModel).getOneSelectedKey();
            switch (key) {
                case sBtn_checkVIN: {
                    // Opens the vehicle search form built by VinCheckOrderConfig; its result
                    // returns under QV_CODE and is handled by the first branch of
                    // activityResultListener.
                    Intent intent = InputListItemActivity.generateInputListItemIntent(
                            VinCheckOrderConfig.getInstance().createConfig(activity), 2,
                            (Activity) adapter.getContext());
                    adapter.getmFragment().startActivityForResult(intent, QV_CODE);
                    break;
                }
                case sBtn_SelGongDan: {
                    // The progress dialog is handed to initReceptionist, which shows and hides it.
                    // On success the raw response text, not the parsed object, builds the work
                    // order query form, whose pick returns under WO_CODE.
                    Dialog dialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");
                    WorkOrderImpl.getInstance().initReceptionist("", new OnCallback() {
                        @Override
                        public void callback(Object obj, String result) {
                            BaseResponse baseResp = (BaseResponse) obj;
                            if (baseResp.isCorrect()) {
                                Intent intent = InputListItemActivity.generateInputListItemIntent(
                                        WorkOrderQueryConfig.getInstance().createConfig(result), 2,
                                        (Activity) adapter.getContext());
                                adapter.getmFragment().startActivityForResult(intent, WO_CODE);
                            } else {
                                toast(baseResp.getErrmsg());
                            }
                        }
                    }, dialog);
                    break;
                }
                case sBtn_selJishi: {
                    Intent intent = new Intent(adapter.getmFragment().getActivity(), DutyTechnicianActivity.class);
                    adapter.getmFragment().startActivityForResult(intent, TC_CODE);
                    break;
                }
                case sBtn_SelCarNO:
                    queryCars(adapter);
                    break;
                case sBtn_SelVIN: {
                    // The VIN screen needs an owner number; with an empty owner number only the
                    // alert appears and nothing is launched.
                    if (TextUtils.isEmpty(ownerNo)) {
                        showAlertDialog("请选择车主编号");
                        break;
                    }
                    Intent intent = new Intent(activity, CarVinSelActivity.class);
                    intent.putExtra("tag", "normal");
                    if (!TextUtils.isEmpty(ownerName)) {
                        intent.putExtra("CAR_OWNER_NAME", ownerName);
                    }
                    // Color may be free text or a picked option; typed text wins and the picked
                    // option's text is only the fallback, so typed text "red" is sent even when an
                    // option is also selected.
                    String color = adapter.getInputListDataByKey(sColor).getText();
                    String selectedColor = adapter.getInputListDataByKey(sColor).getOneSelectedText();
                    if (TextUtils.isEmpty(color)) {
                        color = selectedColor;
                    }
                    if (!TextUtils.isEmpty(color)) {
                        intent.putExtra("COLOR", color);
                    }
                    if (!TextUtils.isEmpty(ownerNo)) {
                        intent.putExtra("CAR_OWNER_NO", ownerNo);
                    }
                    if (!TextUtils.isEmpty(vin)) {
                        intent.putExtra("VIN", vin);
                    }
                    if (!TextUtils.isEmpty(brand)) {
                        intent.putExtra("BRAND", brand);
                    }
                    if (!TextUtils.isEmpty(series)) {
                        intent.putExtra("SERIES", series);
                    }
                    if (!TextUtils.isEmpty(model)) {
                        intent.putExtra("MODEL", model);
                    }
                    adapter.getmFragment().startActivityForResult(intent, ORDER_TO_CAR_VIN);
                    break;
                }
                case sBtn_CheZhu:
                    toOwner(adapter);
                    break;
                case sBtn_OldWeiXiuDate:
                    to_Wxls_Info(adapter, activity);
                    break;
                case sBtn_CheZhuNO:
                    toOwnerNo(adapter);
                    break;
                case sBtn_SelOldGongDanNo: {
                    // The current plate is passed as the license extra; the chosen RO_NO returns
                    // under RO_CODE.
                    String carNumber = adapter.getInputListDataByKey(sCarNumber).getText();
                    Intent intent = new Intent(adapter.getmFragment().getActivity(),
                            SelectOldWorkOrderActivity.class);
                    intent.putExtra("license", carNumber);
                    adapter.getmFragment().startActivityForResult(intent, RO_CODE);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives the results of every screen started above. A null intent returns at once, so a
     * screen closed without data changes nothing, not even the FOR_ALERT refill, which ignores the
     * result code but still needs an intent.
     */
    InputListItemFragment.OnActivityResultListener activityResultListener = new InputListItemFragment.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent,
                InputListAdapter adapter) {
            if (intent == null) {
                return;
            }
            switch (requestCode) {
                case QV_CODE: {
                    // Loading a vehicle clears the type-change flag before the form is refilled.
                    // isEdit defaults to true when the extra is missing; it unlocks the fields in
                    // selCarNumberState and, when true, sets the global editing flag that toNull
                    // and toCommon read later.
                    CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
                    QueryVehicleDB vehicleDB = (QueryVehicleDB) intent.getSerializableExtra("vehicleDB");
                    boolean isEdit = intent.getBooleanExtra("isEdit", true);
                    Bundle extras = intent.getExtras();
                    isNew = extras.getBoolean("isNew");
                    isSelCar = true;
                    // A result without a vehicle means a new vehicle: newCreateState unlocks the
                    // form empty instead of filling it.
                    if (vehicleDB != null) {
                        lastInKM = vehicleDB.getMileage();
                        selCarNumberState(adapter, vehicleDB, isEdit);
                    } else {
                        newCreateState(adapter);
                    }
                    ((CustomerReceptionActivity) activity).updateMenuState(QV_CODE, isEdit);
                    if (isEdit) {
                        Constants.sIsEditorWork = true;
                    }
                    break;
                }
                case WO_CODE: {
                    // The chosen order arrives through TempData under "data_key", not in the
                    // intent. TempData is cleared right after reading, and queryCars stores its
                    // response under the same key, so the two uses must not overlap.
                    ReceptionSheetQueryDetailMaxResp detail = (ReceptionSheetQueryDetailMaxResp) TempData.getInstace()
                            .getTemp("data_key");
                    TempData.getInstace().clear();
                    selRoNoOrAnewEdited(adapter, detail);
                    break;
                }
                case TC_CODE: {
                    // The technician's name goes to the visible jiShi item, while the employee
                    // number goes only into mRepairOrder as the chief technician.
                    QueryTechDB techDB = (QueryTechDB) intent.getSerializableExtra("techDB");
                    adapter.getInputListDataByKey(sJiShi).setText(techDB.getEmployeeName());
                    mRepairOrder.setChiefTechnician(techDB.getEmployeeNo());
                    adapter.notifyDataSetChanged();
                    break;
                }
                case ORDER_TO_CAR_OWNER: {
                    // Only RESULT_OK fills the owner; any other result still refreshes the list.
                    if (resultCode == Activity.RESULT_OK) {
                        String ownerName = intent.getStringExtra("CAR_OWNER_NAME");
                        String ownerProperty = intent.getStringExtra("OWNER_PROPERTY");
                        String ownerNo = intent.getStringExtra("CAR_OWNER_NO");
                        if (!TextUtils.isEmpty(ownerName)) {
                            adapter.getInputListDataByKey(sCheZhu).setText(ownerName);
                            mOwnerName = ownerName;
                        }
                        if (!TextUtils.isEmpty(ownerNo)) {
                            adapter.getInputListDataByKey(sCheZhuNO).setText(ownerNo);
                            mOwnerNO = ownerNo;
                        }
                        if (!TextUtils.isEmpty(ownerProperty)) {
                            InputListItem propertyItem = adapter.getInputListDataByKey(sCheZhuXingZhi);
                            // The owner property is matched as text against "4311", the key of the
                            // first option: "4311" picks position 0, and "4301", which does not
                            // occur inside "4311", picks position 1.
                            if ("4311".contains("" + ownerProperty)) {
                                propertyItem.setSelectedByPositions(Integer.valueOf(0));
                            } else {
                                propertyItem.setSelectedByPositions(Integer.valueOf(1));
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
                case ORDER_TO_CAR_OWNER_NO: {
                    if (resultCode == Activity.RESULT_OK) {
                        String ownerName = intent.getStringExtra("CAR_OWNER_NAME");
                        String ownerNo = intent.getStringExtra("CAR_OWNER_NO");
                        String ownerProperty = intent.getStringExtra("OWNER_PROPERTY");
                        if (!TextUtils.isEmpty(ownerName)) {
                            adapter.getInputListDataByKey(sCheZhu).setText(ownerName);
                            mOwnerName = ownerName;
                        }
                        if (!TextUtils.isEmpty(ownerNo)) {
                            adapter.getInputListDataByKey(sCheZhuNO).setText(ownerNo);
                            mOwnerNO = ownerNo;
                        }
                        if (!TextUtils.isEmpty(ownerProperty)) {
                            InputListItem propertyItem = adapter.getInputListDataByKey(sCheZhuXingZhi);
                            if ("4311".contains("" + ownerProperty)) {
                                propertyItem.setSelectedByPositions(Integer.valueOf(0));
                            } else {
                                propertyItem.setSelectedByPositions(Integer.valueOf(1));
                            }
                        }
                    }
                    // Unlike the owner-name result, this one also re-evaluates the history button,
                    // since a new owner number can complete the four values lastHistoryEnable
                    // needs.
                    adapter.getInputListDataByKey(sBtn_OldWeiXiuDate).setEditable(lastHistoryEnable(adapter));
                    adapter.notifyDataSetChanged();
                    break;
                }
                case ORDER_TO_CAR_VIN: {
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle bundle = intent.getBundleExtra("BUNDLE");
                        if (bundle != null) {
                            // Both bundle entries are applied in turn: the first vehicle of the
                            // query response, then an added vehicle, so when both exist the added
                            // one overwrites the form. Owner name and remark are applied
                            // afterwards and only when not empty.
                            ReceptionSheetQueryDataMaxResp resp = (ReceptionSheetQueryDataMaxResp) bundle
                                    .get("RECEPTION_SHEET_QUERY_DATA_MAX_RESP");
                            if (resp != null && resp.getTmVehicle() != null
                                    && resp.getTmVehicle().size() > 0
                                    && resp.getTmVehicle().get(0).getBean() != null) {
                                displayVinData(resp.getTmVehicle().get(0).getBean(), adapter);
                            }
                            QueryVehicleDB addedVin = (QueryVehicleDB) bundle.getSerializable("ADD_VIN_INFOS");
                            if (addedVin != null) {
                                displayVinData(addedVin, adapter);
                            }
                            String ownerName = (String) bundle.get("CAR_OWNER_NAME");
                            if (!TextUtils.isEmpty(ownerName)) {
                                adapter.getInputListDataByKey(sCheZhu).setText(ownerName);
                            }
                            String remark = (String) bundle.get("REMARK");
                            if (!TextUtils.isEmpty(remark)) {
                                adapter.getInputListDataByKey(sBeiZhu).setText(remark);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                case RO_CODE: {
                    String roNo = intent.getStringExtra("RO_NO");
                    // Fills only the old order number; the rest of the form stays as it is.
                    adapter.getInputListDataByKey(sOldGongDanNo).setText(roNo);
                    adapter.notifyDataSetChanged();
                    break;
                }
                case FOR_ALERT:
                    // Returning from Alert_Activity refills the form from the vehicle that
                    // receptionData saved in AlertData, whatever the result code.
                    toCommon(AlertData.getInstance().getQueryVehicleDB(), adapter);
                    break;
                default:
                    break;
            }
        }
    };
	/**
	 * Creates the instance on the first call; every later call returns that same instance.
	 */
	public static CustomerReceptionConfig getInstance() {
		if (crConfig == null) {
			crConfig = new CustomerReceptionConfig();
		}
		return crConfig;
	}

	// Reacts to changes of the input items on the customer reception form
	InputListAdapter.OnInputListItemChangedListener listItemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
		@Override
		public void OnInputListItemChanged(InputListItem item,
				InputListAdapter adapter, InputListViewHolder holder, Context context) {
			switch (item.getKey()) {
			// 品牌
			case "brand":
				// A brand change rebuilds the series list for that brand and the model list for
				// its first series, discarding any earlier series and model choice.
				selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
				break;
			// 车系
			case "cheXi":
				// A series change rebuilds only the model list and selects its first model.
				selSeries(mReception.getTmModel(), item, adapter);
				break;
			case "gongDanType":
				// The type is matched by its trimmed display text from the RPT system statuses;
				// each of the four recognised texts sets TYPE_CHANGE, and any other text changes
				// nothing here.
				String type = adapter.getInputListDataByKey("gongDanType").getOneSelectedText();
				// Repair ("维修"): original order picker locked, repair type unlocked and reset to
				// its first entry, claim flag off, and the activity switches through
				// weiXiuGongDanStatus(true).
				if ("维修".equals(type.trim())) {
					CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
					CommonLoginInfo.getInstance().setIs_Sp(false);
					adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
					adapter.getInputListDataByKey("weiXiuType").setEditable(true).setSelectedByPositions(0);
					((CustomerReceptionActivity) context).weiXiuGongDanStatus(true);
					adapter.notifyDataSetChanged();
				}
				// Sales ("销售"): repair type locked and emptied, and the activity's XS_FIRST flag
				// reset before xiaoShouGongDanStatus runs.
				if ("销售".equals(type.trim())) {
					CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
					CommonLoginInfo.getInstance().setIs_Sp(false);
					adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
					adapter.getInputListDataByKey("weiXiuType").setEditable(false).clearSelected();
					((CustomerReceptionActivity) context).XS_FIRST = false;
					((CustomerReceptionActivity) context).xiaoShouGongDanStatus();
					adapter.notifyDataSetChanged();
				}
				// Rework ("返工"): the only type here that unlocks choosing an original order
				// number; the repair type is unlocked and reset like the repair case.
				if ("返工".equals(type.trim())) {
					CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
					CommonLoginInfo.getInstance().setIs_Sp(false);
					adapter.getInputListDataByKey("selOldGngDanNO").setEditable(true);
					adapter.getInputListDataByKey("weiXiuType").setEditable(true).setSelectedByPositions(0);
					((CustomerReceptionActivity) context).weiXiuGongDanStatus(true);
					adapter.notifyDataSetChanged();
				}
				// Claim ("索赔") needs permission sOrder_SP equal to 1. With it the claim flag is
				// set and suoPeiGongDanStatus runs; without it an alert shows and the type is set
				// back to position 0.
				if ("索赔".equals(type.trim())) {
					if(DMS_Permission.getInstance().getPermission("sOrder_SP")!=null
							&& DMS_Permission.getInstance().getPermission("sOrder_SP").intValue()==1){
						CommonLoginInfo.getInstance().setIs_Sp(true);
						CommonLoginInfo.getInstance().setTYPE_CHANGE(true);
						adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
						adapter.getInputListDataByKey("weiXiuType").setEditable(true).setSelectedByPositions(0);
						((CustomerReceptionActivity) context).suoPeiGongDanStatus();
						adapter.notifyDataSetChanged();
					}else{
						Tools.showAlertDialog(context, "您没有权限开索赔类型的工单！");
						adapter.getInputListDataByKey("gongDanType").setSelectedByPositions(0);
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case "gongJia":
				// A labour price change recalculates the labour fee and the total through
				// univalentUpdate.
				univalentUpdate(adapter, (CustomerReceptionActivity) context);
				break;
			case "carNumber":
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("carNumber").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				// Any change of the plate re-enables the plate selection and vehicle search
				// buttons if the plate button was locked.
				if(!adapter.getInputListDataByKey("btn_selCarNumber").isEditable()){
					adapter.getInputListDataByKey("btn_selCarNumber").setEditable(true);
					adapter.getInputListDataByKey("btn_checkVIN").setEditable(true);
					adapter.notifyDataSetChanged();
				}
				break;
			case "vin":
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("vin").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case "cheZhuNO":
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("cheZhuNO").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case "faDongJiNO":
				if(TextUtils.isEmpty(adapter.getInputListDataByKey("faDongJiNO").getText())){
					if(lastHistoryEnable(adapter)){
						adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
						adapter.notifyDataSetChanged();
					}
				}
				break;
			}
		}

	};

    /**
     * 构建
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity, ReceptionSheetInitResp reception) {
        //登入
        SharedPreferencesUtils.getValue("loginInfo");
        // Builds the form in display order: each addItem appends one keyed item, and most start
        // locked until a vehicle or work order is chosen. Defaults come from login default
        // parameters, option lists from the init response and the login system statuses. It also
        // stores activity and reception, which every later handler needs, and resets isNew.
        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        this.activity = activity;
        this.mReception = reception;
        isNew = false;

        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();

        String brandDefault = "";
        String seriesDefault = "";
        String modelDefault = "";
        String repairTypeDefault = "";
        String quHaoDefault = "";

        // Maps login default item codes to form defaults: "1010" area code, "1002" plate, "1004"
        // brand, "1005" series, "1006" model, "1007" repair type; other codes are ignored, and a
        // code that is absent leaves its default empty.
        if (loginData.getTmDefaultPara() != null && loginData.getTmDefaultPara().size() > 0) {
            //登入默认参数
            for (ExtDefaultPara element : loginData.getTmDefaultPara()) {
                switch (element.getBean().getItemCode()) {
                    case "1010":
                        quHaoDefault = element.getBean().getDefaultValue();
                        //列表选择
                        break;
                    case "1002":
                        chepai = element.getBean().getDefaultValue();
                        break;
                    case "1004":
                        brandDefault = element.getBean().getDefaultValue();
                        //列表选择
                        break;
                    case "1005":
                        seriesDefault = (element.getBean().getDefaultValue());
                        //列表选择
                        break;
                    case "1006":
                        modelDefault = (element.getBean().getDefaultValue());
                        //列表选择
                        break;
                    case "1007":
                        // This default holds a repair type name; it becomes a code only when a
                        // repair type with that trimmed name is found in the list built further
                        // below.
                        repairTypeDefault = (element.getBean().getDefaultValue());
                        //列表选择
                        break;
                }
            }
        }

        //车主信息
        addItem(new InputListItem(11, "", "车主车辆信息").setEditable(false), list);
        addItem(new InputListItem(13, "btn_checkVIN", "车辆查询").setEditable(false), list);
        addItem(new InputListItem(1, "gongDanNO", "工单号"), list);
        addItem(new InputListItem(13, "btn_selGongDan", "选择工单号"), list);
        addItem(new InputListItem(1, "carNumber", "车牌号")
                .add(new NoWordChecker("车牌号")).add(new LenthChecker(14))
                .setRequired(true).setText(chepai).setEditable(false), list);
        addItem(new InputListItem(13, "btn_selCarNumber", "车牌号选择").setEditable(false).setVisiable(false), list);
        InputParamList mpinPais = new InputParamList();
        // The brand list uses each code as both key and text. The CommonLoginInfo brand list is
        // cleared and refilled with codes whose system tag is "1"; the VIN and engine number flows
        // later test the selected brand against it.
        if (mReception.getTmBrand().size() > 0) {
            CommonLoginInfo.getInstance().get_MAXUS_Brand().clear();
            for (int i = 0; i < mReception.getTmBrand().size(); i++) {
                BrandDB element = mReception.getTmBrand().get(i).getBean();

                if (element != null) {
                    mpinPais.add(new InputParamListItem(element.getBrandCode(), element.getBrandCode()));

                    if (TextUtils.equals(element.getSystemTag(), "1")) {//取为厂牌为1的品牌编码
                        CommonLoginInfo.getInstance().set_MAXUS_Brand(element.getBrandCode());
                    }
                }
            }
        }
        // Starts with the default brand preselected but does not filter series or models; the full
        // series and model lists built below stay until a brand change calls selBrand.
        addItem(new InputListItem(5, "brand", "品牌", mpinPais).setRequired(true).setSelectedByKeys(new String[]{brandDefault}).setEditable(false), list);
        // The VIN length checker takes 17 as both bounds, and checkData enforces 17 again on the
        // trimmed text.
        addItem(new InputListItem(1, "vin", "VIN")
                .add(new NotChineseChecker()).add(new SpaceChecker("VIN"))
                .setRequired(true).setEditable(false).add(new LenthChecker(17, 17)), list);
        addItem(new InputListItem(13, "btn_selVIN", "VIN信息").setEditable(false), list);
        addItem(new InputListItem(1, "faDongJiNO", "发动机号")
                .add(new NotChineseChecker()).add(new SpaceChecker("发动机号")).setRequired(true).setEditable(false).add(new LenthChecker(1, 20)), list);
        InputParamList cheXiMpinPais = new InputParamList();
        if (mReception.getTmSeries().size() > 0) {
            for (int i = 0; i < mReception.getTmSeries().size(); i++) {
                SeriesDB element = mReception.getTmSeries().get(i).getBean();
                cheXiMpinPais.add(new InputParamListItem(element.getSeriesCode(), element.getSeriesCode()));
            }
        }
        addItem(new InputListItem(5, "cheXi", "车系", cheXiMpinPais).setSelectedByKeys(new String[]{seriesDefault}).setRequired(true).setEditable(false), list);

        InputParamList chexingMpinPais = new InputParamList();
        if (mReception.getTmModel().size() > 0) {
            for (int i = 0; i < mReception.getTmModel().size(); i++) {
                ModelDB element = mReception.getTmModel().get(i).getBean();
                chexingMpinPais.add(new InputParamListItem(element.getModelCode(), element.getModelCode()));
            }
        }
        addItem(new InputListItem(5, "model", "车型", chexingMpinPais).setSelectedByKeys(new String[]{modelDefault}).setRequired(true).setEditable(false), list);
        InputParamList colorMpinPais = new InputParamList();
        // The blank " " first option lets a vehicle without color still match a key, since
        // showColor substitutes " " for an empty color; colors not in the list are kept as typed
        // text instead.
        colorMpinPais.setOtherTextParamKey("");
        colorMpinPais.add(new InputParamListItem(" ", " "));
        // Only system statuses of type COLOR become options, with the description as both key and
        // text.
        if (loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                SystemStatusDB element = loginData.getTmSystemStatus().get(i).getBean();
                if (element.getStatusType().trim().equals("COLOR")) {

                    colorMpinPais.add(new InputParamListItem(element.getStatusDesc() + "", element.getStatusDesc()));
                }
            }
        }
        addItem(new InputListItem(6, "color", "车身颜色", colorMpinPais).setOtherTextKey("color").setEditable(false), list);
        addItem(new InputListItem(1, "xiaoShouDate", "销售日期").setEditable(false), list);
        InputParamList mMaintainstance = new InputParamList();
        // Odometer change and wash use keys "0" and "1"; position 0 is the blank "0" entry, and
        // getRepairOrderData passes these keys on unchanged.
        mMaintainstance.add(new InputParamListItem("0", ""));
        mMaintainstance.add(new InputParamListItem("1", "换"));
        addItem(new InputListItem(5, "liChengBiao", "换里程表", mMaintainstance).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);

        InputParamList xiChe = new InputParamList();
        xiChe.add(new InputParamListItem("0", ""));
        xiChe.add(new InputParamListItem("1", "洗"));
        addItem(new InputListItem(5, "xiChe", "是否洗车", xiChe).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        //车主信息
        addItem(new InputListItem(1, "cheZhuNO", "车主编号")
                .add(new NotChineseChecker()).setRequired(true).setEditable(false), list);
        addItem(new InputListItem(13, "btn_cheZhuNO", "选择车主编号").setEditable(false), list);
        InputParamList cheZhuXingZhiPainPais = new InputParamList();
        // Owner property keys: "4311" private at position 0, "4301" company at position 1; the
        // result handlers and displayVinData select by these positions, so the order must stay.
        cheZhuXingZhiPainPais.add(new InputParamListItem("4311", "私人"));
        cheZhuXingZhiPainPais.add(new InputParamListItem("4301", "公司"));
        addItem(new InputListItem(5, "cheZhuXingZhi", "车主性质", cheZhuXingZhiPainPais).setSelectedByPositions(0).setEditable(false), list);
        addItem(new InputListItem(1, "cheZhu", "车主").setEditable(false), list);
        addItem(new InputListItem(13, "btn_CheZhu", "编辑车主信息").setEditable(false), list);
        addItem(new InputListItem(1, "userName", "送修人姓名").setRequired(true).setEditable(false), list);
        InputParamList userSexPainPais = new InputParamList();
        // Deliverer sex keys with the first one preselected; the fill methods select by the gender
        // code from the server.
        userSexPainPais.add(new InputParamListItem("2105", "男"));
        userSexPainPais.add(new InputParamListItem("2110", "女"));
        userSexPainPais.add(new InputParamListItem("2107", "未知"));
        addItem(new InputListItem(5, "userSex", "送修人性别", userSexPainPais).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        // The area code defaults to login item "1010" and must be 1 to 4 digits.
        addItem(new InputListItem(1, "userQuHao", "电话区号")
                .setText(quHaoDefault)
                .add(new NumberCheck()).add(new LenthChecker(1, 4))
                .setRequired(true).setEditable(false), list);
        addItem(new InputListItem(1, "userTEL", "送修人电话")
                .add(new NumberCheck()).add(new LenthChecker(13))
                .setRequired(true).setEditable(false), list);
        addItem(new InputListItem(1, "userPhone", "送修人手机")
                .add(new MobileChecker()).add(new LenthChecker(15))
                .setRequired(true).setEditable(false), list);
        addItem(new InputListItem(1, "beiZhu", "备注").setEditable(false), list);
        InputParamList isSanBaoPainPais = new InputParamList();
        isSanBaoPainPais.add(new InputParamListItem("12781001", "是"));
        isSanBaoPainPais.add(new InputParamListItem("12781002", "否"));
        addItem(new InputListItem(5, "isSanBao", "是否三包车辆", isSanBaoPainPais).setSelectedByPositions(0).setEditable(false), list);
        // Mileage fields take signed numbers of up to 9 characters here; checkData adds the
        // 999999.99 limit and the ordering rules between entry, exit and next service mileage.
        addItem(new InputListItem(1, "jinChangKM", "进厂行驶里程").setRequired(true).add(new NumSignTextChecker("进厂行驶里程")).add(new LenthChecker(9)).setEditable(false), list);
        addItem(new InputListItem(1, "chuChangKM", "出厂行驶里程").setRequired(true).add(new NumSignTextChecker("出厂行驶里程")).add(new LenthChecker(9)).setEditable(false), list);
        addItem(new InputListItem(1, "xiaCiKM", "下次保养里程").add(new NumSignTextChecker("下次保养里程")).add(new LenthChecker(9)).setEditable(false), list);
        InputParamList cheYongTu = new InputParamList();
        // Vehicle use options come from statuses of type VUCODE, keyed by status code.
        if (loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                SystemStatusDB element = loginData.getTmSystemStatus().get(i).getBean();
                if (element.getStatusType().trim().equals("VUCODE")) {
                    cheYongTu.add(new InputParamListItem(element.getStatusCode() + "", element.getStatusDesc()));
                }
            }
        }
        addItem(new InputListItem(5, "cheYongTu", "车辆用途", cheYongTu).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        addItem(new InputListItem(7, "xiaCiDate", "预计下次保养日期").setCanClear(false).setRequired(true).setEditable(false), list);

        addItem(new InputListItem(7, "startDate", "维修开始日期").setCanClear(false).setEditable(false), list);
        addItem(new InputListItem(1, "startKM", "维修起始里程").add(new NumSignTextChecker("维修起始里程")).add(new LenthChecker(9)).setEditable(false), list);
        addItem(new InputListItem(7, "oldWeixiuDate", "上次维修日期").setEditable(false), list);
        addItem(new InputListItem(13, "btn_oldWeixiuDate", "维修历史记录查询").setCanClear(false).setEditable(false), list);

        addItem(new InputListItem(1, "gongDanSeate", "工单状态").setEditable(false), list);
        //工单信息
        addItem(new InputListItem(11, "", "工单信息"), list);
        addItem(new InputListItem(1, "xuLieNO", "序列码")
                .add(new SpaceChecker("序列码")).add(new LenthChecker(6)).setEditable(false), list);
        // Work order types come from RPT statuses; the claim entry is left out unless
        // Constants.sRS_Part is "1", and otherwise every RPT status becomes an option keyed by its
        // code.
        InputParamList gongDanTypePainPais = new InputParamList();
        if (loginData.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < loginData.getTmSystemStatus().size(); i++) {
                SystemStatusDB element = loginData.getTmSystemStatus().get(i).getBean();
                if (element.getStatusType().trim().equals("RPT")) {

                    if ("索赔".equals(element.getStatusDesc()) && !("1".equals(Constants.sRS_Part))) {
                    } else {
                        gongDanTypePainPais.add(new InputParamListItem(element.getStatusCode() + "", element.getStatusDesc()));
                        LogUtil.e(element.getStatusCode() + " = " + element.getStatusDesc());
                    }
                }
            }
        }
        addItem(new InputListItem(5, "gongDanType", "工单类型", gongDanTypePainPais).setCanClear(false).setSelectedByPositions(0).setEditable(false), list);
        addItem(new InputListItem(1, "oldGngDanNO", "原工单号").setEditable(false), list);
        addItem(new InputListItem(13, "selOldGngDanNO", "选择原工单号").setEditable(false), list);
        InputParamList weiXiuPainPais = new InputParamList();
        // Repair types are keyed by code and shown by name; the loop also swaps repairTypeDefault
        // from a name to its code, e.g. a default name matching a type with code "X1" makes "X1"
        // the preselected key.
        if (mReception.getTmRepairType() != null) {
            if (mReception.getTmRepairType().size() > 0) {
                for (int i = 0; i < mReception.getTmRepairType().size(); i++) {
                    RepairTypeDB element = mReception.getTmRepairType().get(i).getBean();
                    weiXiuPainPais.add(new InputParamListItem(element.getRepairTypeCode(), element.getRepairTypeName()));
                    if (element.getRepairTypeName().trim().equals(repairTypeDefault)) {
                        repairTypeDefault = element.getRepairTypeCode();
                    }

                    LogUtil.e(element.getRepairTypeCode() + " = " + element.getRepairTypeName());
                }
            }
        }

        addItem(new InputListItem(5, "weiXiuType", "维修类型", weiXiuPainPais).setCanClear(false).setSelectedByKeys(new String[]{repairTypeDefault}).setEditable(false), list);
        // Open and promised delivery dates start at the current time; checkData rejects a delivery
        // time before the open time.
        addItem(new InputListItem(9, "kaiDanDate", "开单日期").setCanClear(false).setCalendar(Calendar.getInstance()).setEditable(false), list);
        addItem(new InputListItem(9, "jiaoCheDate", "预交车日期").setCanClear(false).setCalendar(Calendar.getInstance()).setEditable(false), list);
        addItem(new InputListItem(1, "jiShi", "责任技师").setEditable(false), list);
        addItem(new InputListItem(13, "btn_selJishi", "选择技师").setEditable(false), list);
        InputParamList baoxianCompanyPainPais = new InputParamList();
        if (mReception.getTmInsurance() != null) {
            for (int i = 0; i < mReception.getTmInsurance().size(); i++) {
                InsuranceDB element = mReception.getTmInsurance().get(i).getBean();
                baoxianCompanyPainPais.add(new InputParamListItem(element.getInsurationCode(), element.getInsurationShortName()));
            }
        }
        addItem(new InputListItem(5, "baoXian", "保险公司", baoxianCompanyPainPais).setCanClear(false).setEditable(false), list);

        InputParamList gzdj = new InputParamList();
        // Labour prices become options whose key and text are the same string, so the default key
        // "40.0" is only found when a price prints as "40.0". initItem_Price later reads the
        // selected text into Constants.sPrice.
        if (mReception.getTmLabourPrice() != null) {
            for (int i = 0; i < mReception.getTmLabourPrice().size(); i++) {
                LabourPriceDB element = mReception.getTmLabourPrice().get(i).getBean();
                gzdj.add(new InputParamListItem(element.getLabourPrice() + "", element.getLabourPrice() + ""));
            }
        }
        addItem(new InputListItem(5, "gongJia", "工时单价", gzdj).setSelectedByKeys(new String[]{"40.0"}).setEditable(false).setCanClear(false), list);
        // Fee fields are read-only text; the cost methods below and selRoNoState write them and
        // recompute sumMoney.
        addItem(new InputListItem(1, "gongFei", "工时费").setText("0.00").setEditable(false), list);
        addItem(new InputListItem(1, "weiXiuFei", "维修材料费").setEditable(false), list);
        addItem(new InputListItem(1, "xiaoShouFei", "销售材料费").setEditable(false), list);
        addItem(new InputListItem(1, "fuJiaFei", "附加项目费").setEditable(false), list);
        addItem(new InputListItem(1, "sumMoney", "金额合计").setText("0.00").setEditable(false), list);
        addItem(new InputListItem(1, "yuJiMoney", "预估金额").add(new NumberCheck()).add(new LenthChecker(13)).setEditable(false), list);
        addItem(new InputListItem(1, "huoDong", "免费活动").setEditable(false), list);
        addItem(new InputListItem(1, "yuYueNO", "预约单号").setEditable(false), list);
        // The receptionist shows the first employee of the login data; getRepairOrderData does not
        // read it back, it sets the service advisor from the saved login name.
        addItem(new InputListItem(1, "jieDaiYuan", "业务接待").setText(loginData.getTmEmployee().get(0).getEmployeeName()).setEditable(false), list);
        addItem(new InputListItem(11, "", " ").setEditable(false), list);
        InputListDataUtils.setTextAndMextUppcase(list,
                "", "btn_selCarNumber", "btn_selVIN", "btn_cheZhuNO", "btn_CheZhu", "btn_oldWeixiuDate", "btn_selGongDan", "btn_selJishi",
                "brand", "cheXi", "model", "color", "liChengBiao", "xiChe", "cheZhuXingZhi", "userSex", "isSanBao", "cheYongTu", "gongDanType", "weiXiuType", "baoXian", "gongJia",
                "xiaCiDate", "startDate", "oldWeixiuDate", "kaiDanDate", "jiaoCheDate");

        // Wires the four listeners; the init-data listener only refreshes Constants.sPrice.
        params.setInputListItems(list);
        params.setOnActivityResultListener(activityResultListener);
        params.setOnButtonClickedListener(btnClick);
        params.setOnInputListItemChangedListener(listItemChangedListener);
        params.setInitDataListener(generateInitDataListener());
        // Opens the matching edit dialog the first time one of these fields gains focus
        params.setOnInputListItemFocusChangeListener((InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context, boolean hasFocus) -> {

            // Owner name, entry mileage, VIN and engine number are edited in a dialog opened when
            // the item gains focus; isShow lets only one of these dialogs open at a time.
            if (item.getKey().equals("cheZhu")) {
                if (hasFocus && !isShow) {
                    showEditDialog(context, adapter);
                    isShow = true;
                }
            }
            if (item.getKey().equals("jinChangKM")) {
                if (hasFocus && !isShow) {
                    show_Jclc_EditDialog(context, adapter);
                    isShow = true;
                }
            }
            if (item.getKey().equals("vin")) {
                if (hasFocus && !isShow) {
                    show_VIN_EditDialog(context, adapter);
                    isShow = true;
                }
            }
            if (item.getKey().equals("faDongJiNO")) {
                if (hasFocus && !isShow) {
                    show_Fdjh_Dialog(context, adapter);
                    isShow = true;
                }
            }

        });
        return params;
    }

	/**
	 * Engine number dialog. On confirm the upper-cased text replaces faDongJiNO, then the VIN's
	 * big-customer status is queried: a big customer stops with a notice, a listed brand with an
	 * engine number goes to toA04Action in engine mode, and every other case ends in getDataGoBack
	 * with no vehicle.
	 */
	private void show_Fdjh_Dialog(final Context context, final InputListAdapter adapter) {
		final EditText editText = new EditText(context);
		editText.setText(adapter.getInputListDataByKey("faDongJiNO").getText());
		editText.setTransformationMethod(new Small2bigUtils());
		editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));
		editText.setTextColor(context.getResources().getColor(R.color.black));
		editText.setGravity(Gravity.CENTER);

		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setContentView(editText).setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMaterialDialog.dismiss();
				// Upper-cased explicitly so the stored engine number is in capitals whatever the
				// keyboard produced.
				String mfaDongJiNO = editText.getText().toString().toUpperCase();
				adapter.notifyDataSetChanged();
				adapter.getInputListDataByKey("faDongJiNO").setText(mfaDongJiNO);
				isShow = false;
				// The VIN is taken from the form as it is now; this getStringStr is the Tools one,
				// not the private helper of this class.
				String vin = Tools.getStringStr(adapter.getInputListDataByKey("vin").getText());
				showDialog(context, true);
				CustomerReceptionImpl.getInstance().queryReceptionIsVIP(vin,
						new OnCallback<ReceptionIsVIPResp>() {
							@Override
							public void callback(ReceptionIsVIPResp resp,
									String jsStr) {
								if (resp.isCorrect()) {
									// The VIP flag is read from the first record's subbean only;
									// an absent record or subbean goes straight to the failure
									// path.
									if(resp.getmExtVehicleVip()!=null&&resp.getmExtVehicleVip().size()>0&&resp.getmExtVehicleVip().get(0)!=null&&resp.getmExtVehicleVip().get(0).getSubbean()!=null)
									{
										if("1".equals(Tools.getStringStr0(resp.getmExtVehicleVip().get(0).getSubbean().getIsAsVip())))
										{
											Tools.show("此车为大客户车辆！");
											return;
										}
										String brand = Tools.getStringStr(adapter.getInputListDataByKey("brand").getOneSelectedKey());
										String fdjh = Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText());
										// Engine mode: isFdjh true makes toA04Action send no order
										// tags and sets isFDJH, so the later getDataGoBack calls
										// of that chain leave the form untouched.
										if (CommonLoginInfo.getInstance().get_MAXUS_Brand().contains(brand)&&!TextUtils.isEmpty(fdjh))
										{
											isMaxBrand = true;
											toA04Action(context, vin, adapter, true);
										}
										else
										{
											isMaxBrand = false;
											faildToServer(context, resp);
											getDataGoBack(context,null,adapter);
										}
									}
									else
									{
										faildToServer(context, resp);
										getDataGoBack(context,null,adapter);
									}
								} else {
									faildToServer(context, resp);
									getDataGoBack(context,null,adapter);
								}
							}
						}, ReceptionIsVIPResp.class, null);
			}
		}).setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				isShow = false;
			}
		}).show();
	}

	//进厂行程(可输入)
	private void show_Jclc_EditDialog(Context context,
									  final InputListAdapter adapter) {
		// Entry mileage dialog. An empty entry is stored as "0.00". The exit mileage follows the
		// entry only while it is empty or exactly "0.00": entry 1500 with exit "" or "0.00" sets
		// both to 1500, while an exit of "1600" stays.
		final EditText editText = new EditText(context);
		editText.setText(adapter.getInputListDataByKey("jinChangKM").getText());
		editText.setHintTextColor(context.getResources().getColor(
				R.color.darkgray));
		editText.setTextColor(context.getResources().getColor(R.color.black));
		editText.setGravity(Gravity.CENTER);

		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				// Back clears isShow; returning false lets the dialog still handle the key and
				// close.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isShow = false;
					adapter.notifyDataSetChanged();
				}
				return false;
			}
		});
		mMaterialDialog.setContentView(editText).setPositiveButton("确定",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mMaterialDialog.dismiss();
						isShow = false;
						String S = editText.getText().toString();
						String mJcKm = null;
						if(TextUtils.isEmpty(Tools.getStringStr(S))){
							mJcKm = "0.00";
						}else{
							mJcKm = Tools.getStringStr(S);
						}
						adapter.getInputListDataByKey("jinChangKM").setText(
								mJcKm);
						String mcCvKm = TextUtils.isEmpty(Tools.getStringStr(adapter.getInputListDataByKey("chuChangKM").getText()))?"0.00":Tools.getStringStr(adapter.getInputListDataByKey("chuChangKM").getText());
						if(!TextUtils.isEmpty(mJcKm) && TextUtils.equals(mcCvKm, "0.00")){
							adapter.getInputListDataByKey("chuChangKM").setText(mJcKm);
						}
						adapter.notifyDataSetChanged();
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						isShow = false;
					}
				}).show();
	}

	//VIN修改
	private void show_VIN_EditDialog(final Context context,
									 final InputListAdapter adapter) {
		// VIN dialog. The VIN at opening is kept in CHECK_VIN, so confirming an unchanged VIN
		// starts nothing.
		final EditText editText = new EditText(context);
		CHECK_VIN = adapter.getInputListDataByKey("vin").getText();
		editText.setText(CHECK_VIN);
		editText.setTransformationMethod(new Small2bigUtils());
		editText.setHintTextColor(context.getResources().getColor(
				R.color.darkgray));
		editText.setTextColor(context.getResources().getColor(R.color.black));
		editText.setGravity(Gravity.CENTER);

		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isShow = false;
					adapter.notifyDataSetChanged();
				}
				return false;
			}
		});
		mMaterialDialog.setContentView(editText).setPositiveButton("确定",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mMaterialDialog.dismiss();
						String mVinNo = editText.getText().toString().toUpperCase();
						adapter.notifyDataSetChanged();
						adapter.getInputListDataByKey("vin").setText(mVinNo);
						isShow = false;
						// A VIN whose last claim-limit check failed is checked again even though
						// it equals CHECK_VIN; toNull then clears the owner fields so they are
						// filled only by the new lookup.
						if (!TextUtils.isEmpty(m_RETRY_VIN)
								&& TextUtils.equals(m_RETRY_VIN, mVinNo)) {// 调用失败，再提交
							AlertData.getInstance().clear();
							checkVin(context, mVinNo, adapter);
							toNull(adapter);
							return;
						}
						// A changed, non-empty VIN starts a fresh check after clearing earlier
						// warnings from AlertData; e.g. opening with an empty VIN and entering one
						// checks it, while clearing the field checks nothing.
						if (!TextUtils.equals(CHECK_VIN, mVinNo)
								&& !TextUtils.isEmpty(mVinNo)) {
							AlertData.getInstance().clear();
							checkVin(context, mVinNo, adapter);
							toNull(adapter);
						}
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						isShow = false;
					}
				}).show();
	}

	/**
	 * Shows or hides the shared progress dialog, creating it on first use with that call's
	 * Context. The isShow parameter hides the field of the same name; visibility only changes when
	 * it differs, so repeated show or hide calls leave it as it is.
	 */
	public void showDialog(Context context, boolean isShow) {
		if (mDialog == null) {
			mDialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
		}
		if (isShow) {
			if (!mDialog.isShowing()) {
				mDialog.show();
			}
		} else {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

	//检查vin限制索赔
	private void checkVin(final Context context, final String vin,
						  final InputListAdapter adapter) {
		// First step of the VIN lookup: the claim-limit query. A success without a limit goes
		// straight to receptionData; a limit shows its range first.
		showDialog(context, true);
		CustomerReceptionImpl.getInstance().Warranty_claimLimitedVehicleByVinSearch(vin,
				new OnCallback<Warranty_claimLimitedVehicleByVinSearchResp>() {
					@Override
					public void callback(
							Warranty_claimLimitedVehicleByVinSearchResp resp,
							String jsStr) {
						if (resp.isCorrect()) {
							CHECK_VIN = vin;
							m_RETRY_VIN = "";
							// Only the first limit record is shown, its mileage and guarantee
							// ranges joined into one message; the alert's OK then continues with
							// receptionData.
							if (resp.getTtXianzhiSuopei() != null) {
								XianzhiSuopeiDB db = resp
										.getTtXianzhiSuopei().get(0).getXianzhiSuopeiDB();

								String mAlertTip = "该VIN被限制索赔，有效索赔公里数： "
										+ db.getMileage_from()
										+ "公里至"
										+ db.getMileage_to()
										+ "公里，有效索赔时间"
										+ db.getGuarantee_from()
										+ "至"
										+ db.getGuarantee_to() + "！";
								showAlert(context, mAlertTip,vin,adapter);
							} else {
								receptionData(context, vin, adapter);
							}
						} else {
							// An error answer keeps the VIN for a retry, whereas a network failure
							// clears CHECK_VIN below, so any later confirm of a non-empty VIN
							// counts as a change.
							m_RETRY_VIN = vin;
							faildToServer(context, resp);
						}
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
						faildToServer(context, null);
						CHECK_VIN = "";
					}
				}, Warranty_claimLimitedVehicleByVinSearchResp.class, null);
	}

	/**
	 * Information dialog with one OK button; OK continues the lookup with receptionData for the
	 * same VIN.
	 */
	public void showAlert(final Context context, final String msg,
						  final String vin, final InputListAdapter adapter) {
		final MaterialDialog mMaterialDialog = new MaterialDialog(context);
		mMaterialDialog.setTitle("系统提示").setMessage(msg);
		mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMaterialDialog.dismiss();
				receptionData(context, vin, adapter);// 接待单回调
			}
		}).show();// 显示
	}

	//接待单回调
	private void receptionData(final Context context, final String vin,
							   final InputListAdapter adapter) {
		// Loads the reception data for the VIN. Without a vehicle record, a listed brand with an
		// engine number goes to toA04Action in reception mode, otherwise getDataGoBack clears the
		// owner part. With a record, isMaxBrand follows the record's brand, the record is kept in
		// AlertData for the FOR_ALERT refill, and queryOnLine continues.
		showDialog(context, true);
		CustomerReceptionImpl.getInstance().queryReceptionSheetQueryData(vin,
				new OnCallback<ReceptionSheetQueryDataMaxResp>() {
					@Override
					public void callback(ReceptionSheetQueryDataMaxResp resp, String jsStr) {
						if (resp.isCorrect()) {
							if (resp.getTmVehicle() == null || resp.getTmVehicle().get(0) == null||resp.getTmVehicle().get(0).getBean() == null) {// 无单子
								String brand = Tools.getStringStr(adapter.getInputListDataByKey("brand").getOneSelectedKey());
								String fdjh = Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText());
								if (CommonLoginInfo.getInstance().get_MAXUS_Brand().contains(brand)&&!TextUtils.isEmpty(fdjh))
								{
									isMaxBrand = true;
									toA04Action(context, vin, adapter, false);
								}
								else
								{
									isMaxBrand = false;
									getDataGoBack(context,null,adapter);
								}
							} else {
								QueryVehicleDB db = resp.getTmVehicle().get(0).getBean();
								String brand = db.getBrand();
								if (CommonLoginInfo.getInstance().get_MAXUS_Brand()
										.contains(brand)) {
									isMaxBrand = true;
								}else{
									isMaxBrand = false;
								}
								AlertData.getInstance().setQueryVehicleDB(db);
								queryOnLine(context, vin, db,adapter);
							}
						} else {
							faildToServer(context, resp);
						}
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
						faildToServer(context, null);
					}
				}, ReceptionSheetQueryDataMaxResp.class, null);
	}

	/**
	 * Sends the A04Action request with the VIN, the form's engine number and Time_Out "5000".
	 * Reception mode (isFdjh false) adds REPAIR_ORDER_TAG "1" and BALANCE_TAG "0"; the mode is
	 * stored in isFDJH, which decides whether getDataGoBack later fills the form.
	 */
	private void toA04Action(final Context context, final String vin,
							 final InputListAdapter adapter, boolean isFdjh) {
		showDialog(context, true);
		Map<String, Object> map = new HashMap<String, Object>();
		this.isFDJH = isFdjh;
		if (isFDJH) {
			map.put("action", "A04Action");
			map.put("VIN", vin);
			map.put("EngineNO", Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText()));
			map.put("Time_Out", "5000");
		} else {
			map.put("action", "A04Action");
			map.put("VIN", vin);
			map.put("EngineNO", Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText()));
			map.put("Time_Out", "5000");
			map.put("REPAIR_ORDER_TAG", "1");
			map.put("BALANCE_TAG", "0");
		}

		CustomerReceptionImpl.getInstance().queryA04Action(map, new OnCallback<CustomerA04ActionResp>() {
			@Override
			public void callback(CustomerA04ActionResp resp, String jsStr) {
				// A message in the error context asks whether to continue with the quality monitor
				// query; without one the chain ends in getDataGoBack with no vehicle.
				if (resp.isCorrect()) {
						if(resp.getmErrorMsgContext()!=null&&resp.getmErrorMsgContext().getMsg()!=null)
						{
							ErrorMsgContext msgDB = resp.getmErrorMsgContext();
							String showString = "提示代码["+msgDB.getErrorCode()+"],提示原因["+msgDB.getMsg()+"]，是否继续查询？";
							showA04ErrorDialog(context,showString,adapter,vin);
						}
						else
						{
							faildToServer(context, resp);
							getDataGoBack(context,null,adapter);
						}

				} else {
					faildToServer(context, resp);
					getDataGoBack(context,null,adapter);
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				faildToServer(context, null);
			}
		}, CustomerA04ActionResp.class, null);
	}

	/**
	 * Yes continues with toReceptionSheetQueryControl, No ends in getDataGoBack with no vehicle;
	 * both close the dialog first.
	 */
	private void showA04ErrorDialog(final Context context,String showString,final InputListAdapter adapter,final String vin)
	{
		final MaterialDialog dialog = new MaterialDialog(context);
		dialog.setTitle("系统提示");
		dialog.setMessage(showString);
		dialog.setPositiveButton("  是  ", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				toReceptionSheetQueryControl(context,adapter,vin);
			}
		});
		dialog.setNegativeButton("  否  ", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				getDataGoBack(context,null,adapter);
			}
		});
		dialog.show();
	}

	//查询车辆质量监控提醒
	private void toReceptionSheetQueryControl(final Context context,final InputListAdapter adapter,String vin)
	{
		// Queries quality monitor warnings with the form's plate, owner number and engine number
		// plus the given VIN. When the raw response contains TT_MONITOR_VEHICLE, each message is
		// numbered and appended to AlertData, e.g. two messages give "(1) a;\n(2) b;\n" followed
		// by a blank line; otherwise getDataGoBack runs.
		showDialog(context, true);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("LICENSE", Tools.getStringStr(adapter.getInputListDataByKey("carNumber").getText()));
		map.put("VIN", vin);
		map.put("OWNER_NO", Tools.getStringStr(adapter.getInputListDataByKey("cheZhuNO").getText()));
		map.put("ENGINE_NO", Tools.getStringStr(adapter.getInputListDataByKey("faDongJiNO").getText()));
		map.put("REPAIR_ORDER_TAG", "1");
		map.put("BALANCE_TAG", "0");
		CustomerReceptionImpl.getInstance().sheetQueryControl(map, new OnCallback<Reception_SheetQueryControlResp>() {
			@Override
			public void callback(Reception_SheetQueryControlResp resp, String jsStr) {
				if (resp.isCorrect()) {
					if(Tools.isHas(jsStr, "TT_MONITOR_VEHICLE")){
						List<ExtControlDB> list = resp.getTtMonitorVehicle();
						if(list!=null){
							String msg = "";
							for(int i=0;i<list.size();i++){
								msg += "("+(i+1)+") "+list.get(i).getBean().getMessage()+";\n";
							}
							AlertData.getInstance().append(msg+"\r\n");
							show_zx(true);
						}
					}else{
						getDataGoBack(context,null,adapter);
					}
				}else {
					showDialog(context, false);
					Tools.show(resp.getErrmsg());
				}
			}

			@Override
			public void onFail(Throwable t, String strMsg) {
				super.onFail(t, strMsg);
				faildToServer(context, null);
			}
		}, new TypeToken<Reception_SheetQueryControlResp>(){}.getType(), null);
	}

	//调用线上工单查询
	private void queryOnLine(final Context context, final String vin,
							 final QueryVehicleDB bean, final InputListAdapter adapter) {
		// Checks the VIN for orders in progress: TT_REPAIR_ORDER in the raw response opens the
		// two-choice dialog, otherwise queryControl starts the warning chain directly.
		showDialog(context, true);
		CustomerReceptionImpl.getInstance().sheetQueryOnLine2(vin,
				new OnCallback() {
					@Override
					public void callback(Object resp,
										 String jsStr) {
						BaseResponse base = (BaseResponse) resp;
						if (base.isCorrect()) {
							if (Tools.isHas(jsStr, "TT_REPAIR_ORDER")) {
								showAlertDialog(context, vin, bean, adapter);
							} else {
								queryControl(context, bean, adapter);
							}
						} else {
							showDialog(context, false);
							Tools.show(base.getErrmsg());
						}
					}
					@Override
					public void onFail(Throwable t, String strMsg) {
						super.onFail(t, strMsg);
						faildToServer(context, null);
					}
				}, null,null);
	}

    // Asks whether to keep editing the open repair order of this license plate
    private void showAlertDialog(final Context context, String s, final QueryVehicleDB data,
                                 final InputListAdapter adapter) {
        // Two-choice dialog for the stored vehicle. Yes first records positive arrears in
        // AlertData and then runs queryControl; No skips the warnings and fills the form from the
        // stored vehicle through getDataGoBack.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("\u7cfb\u7edf\u63d0\u793a");
        dialog.setMessage("\u6b64\u8f66\u724c\u5b58\u5728\u5728\u4fee\u5de5\u5355,\u662f\u5426\u7ee7\u7eed\u7f16\u8f91\u5de5\u5355?");
        dialog.setPositiveButton("  \u662f  ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Arrears count only when they parse above zero: "0" adds nothing, while "12.5"
                // appends one line and raises the next flag.
                if (!TextUtils.isEmpty(data.getArrearageAmount())
                        && Float.parseFloat(data.getArrearageAmount()) > 0.0F) {
                    AlertData.getInstance()
                            .append("\u6b20\u6b3e\u91d1\u989d\u4e3a: " + data.getArrearageAmount() + "\r\n");
                    show_zx(true);
                }
                queryControl(context, data, adapter);
            }
        });
        dialog.setNegativeButton("  \u5426  ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getDataGoBack(context, data, adapter);
            }
        });
        dialog.show();
    }

    /**
     * Starts the warning chain, each step calling the next from its callback: queryControl,
     * queryBaseInfo, receptionQueVIPCustomer, querySheetQueConDate, receptionSheetQueWRTDay,
     * receptionSheetQueVehicleType, queryDiscount, queryBookingType, queryVipCard. A step may add
     * messages to AlertData and call show_zx(true); queryVipCard then opens Alert_Activity when
     * anything was added and fills the form otherwise.
     */
    private void queryControl(final Context context, final QueryVehicleDB data,
                              final InputListAdapter adapter) {
        showDialog(context, true);
        Map<String, Object> params = new HashMap<>();
        params.put("VIN", data.getVin());
        params.put("LICENSE", data.getLicense());
        params.put("ENGINE_NO", data.getEngineNo());
        params.put("OWNER_NO", data.getOwnerNo());
        params.put("REPAIR_ORDER_TAG", "1");
        params.put("BALANCE_TAG", "0");
        CustomerReceptionImpl.getInstance().sheetQueryControl(params, new OnCallback<Reception_SheetQueryControlResp>() {
            @Override
            public void callback(Reception_SheetQueryControlResp bean, String tag) {
                if (bean.isCorrect()) {
                    // The list is only read when the raw response text names TT_MONITOR_VEHICLE;
                    // the numbered messages are appended followed by a blank line.
                    if (Tools.isHas(tag, "TT_MONITOR_VEHICLE")) {
                        List<ExtControlDB> list = bean.getTtMonitorVehicle();
                        String string = "";
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                string += "(" + (i + 1) + ") " + list.get(i).getBean().getMessage() + ";\n";
                            }
                        }
                        AlertData.getInstance().append(string + "\r\n");
                        show_zx(true);
                    }
                    // The chain continues whether or not there were monitor warnings; only an
                    // error answer or a failure stops it here.
                    queryBaseInfo(context, data, adapter);
                } else {
                    Tools.show(bean.getErrmsg());
                    showDialog(context, false);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                faildToServer(context, null);
            }
        }, new TypeToken<Reception_SheetQueryControlResp>() {
        }.getType(), null);
    }

    /**
     * Collects free campaigns and booking orders for the plate, VIN and brand. Non-null beans are
     * stored as lists in AlertData and each non-empty list raises the next flag; an error answer
     * stops the chain with its message.
     */
    private void queryBaseInfo(final Context context, final QueryVehicleDB data,
                               final InputListAdapter adapter) {
        showDialog(context, true);
        final String license = data.getLicense();
        final String vin = data.getVin();
        String brand = data.getBrand();
        CustomerReceptionImpl.getInstance().sheetQueryBaseInfo(license, vin, brand, new OnCallback<ReceptionSheetQueryBaseInfoResp>() {
            @Override
            public void callback(ReceptionSheetQueryBaseInfoResp bean, String tag) {
                if (bean.isCorrect()) {
                    List<ExtCampaign> extLists = bean.getTtCampaign2();
                    List<CampaignDB> campaignDB = new ArrayList<>();
                    if (extLists != null && extLists.size() > 0) {
                        for (ExtCampaign extList : extLists) {
                            CampaignDB basebean = extList.getBean();
                            if (basebean != null) {
                                campaignDB.add(basebean);
                            }
                        }
                        AlertData.getInstance().setExtCampaign(campaignDB);
                        show_zx(true);
                    }

                    List<ExtBookingOrder> ttBookingOrder = bean.getTtBookingOrder();
                    List<BookingOrderDB> orderDBList = new ArrayList<>();
                    if (ttBookingOrder != null && ttBookingOrder.size() > 0) {
                        for (ExtBookingOrder extList : ttBookingOrder) {
                            BookingOrderDB basebean = extList.getBasebean();
                            if (basebean != null) {
                                orderDBList.add(basebean);
                            }
                        }
                        AlertData.getInstance().setBookingOrderDB(orderDBList);
                        show_zx(true);
                    }

                    receptionQueVIPCustomer(data, vin, context, adapter);
                } else {
                    Tools.show(bean.getErrmsg());
                    showDialog(context, false);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                faildToServer(context, null);
            }

        }, new TypeToken<ReceptionSheetQueryBaseInfoResp>() {
        }.getType(), null);
    }


    /**
     * Reads VIP customers from the raw JSON instead of the parsed object; each entry appends name
     * and prompt, e.g. name "A" and prompt " notice" give "A notice;\n". An absent TM_VIP_CUSTOMER
     * array throws JSONException, which is only logged, and the chain still continues because
     * querySheetQueConDate is called after the try.
     */
    private void receptionQueVIPCustomer(final QueryVehicleDB data, String vin,
                                         final Context context, final InputListAdapter adapter) {
        CustomerReceptionImpl.getInstance().receptionQueVIPCustomer(vin, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse bean, String tag) {
                if (bean.isCorrect()) {
                    try {
                        JSONObject object = new JSONObject(tag);
                        JSONArray array = object.getJSONArray("TM_VIP_CUSTOMER");
                        if (array != null && array.length() > 0) {
                            String string = "";
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject temp = array.getJSONObject(i);
                                String vipCustomerName = (String) temp.get("vipCustomerName"); //VIP客户名称
                                String prompt = (String) temp.get("prompt"); //提示语句
                                string += vipCustomerName + prompt + ";\n";
                            }
                            AlertData.getInstance().append(string + "\r\n");
                            show_zx(true);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    querySheetQueConDate(context, data, adapter);
                } else {
                    Tools.show(bean.getErrmsg());
                    showDialog(context, false);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                faildToServer(context, null);
            }
        }, null, null);
    }


    /**
     * Stores the VIN's discount list in AlertData when it has entries, then continues with the
     * booking type dictionary.
     */
    private void queryDiscount(final QueryVehicleDB data,
                               final Context context, final InputListAdapter adapter) {
        showDialog(context, true);
        String vinStr = Tools.getStringStr(data.getVin());
        CustomerReceptionImpl.getInstance().receptionSheetQueryDiscount(vinStr, new OnCallback<ReceptionSheetQueryDISCOUNTResp>() {
            @Override
            public void callback(ReceptionSheetQueryDISCOUNTResp bean, String tag) {
                if (bean.isCorrect()) {
                    List<DiscountListDB> tmDiscountList = bean.getTmDiscountList();
                    if (tmDiscountList != null && tmDiscountList.size() > 0) {
                        AlertData.getInstance().setDiscountList(tmDiscountList);
                        show_zx(true);
                    }
                    queryBookingType(data, context, adapter);
                } else {
                    Tools.show(bean.getErrmsg());
                    showDialog(context, false);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                faildToServer(context, null);
            }

        }, new TypeToken<ReceptionSheetQueryDISCOUNTResp>() {
        }.getType(), null);
    }


    /**
     * Builds a code-to-name map of booking types for AlertData. An error answer here only hides
     * the progress dialog, so the chain stops without filling the form.
     */
    private void queryBookingType(final QueryVehicleDB data,
                                  final Context context, final InputListAdapter adapter) {
        showDialog(context, true);
        CustomerReceptionImpl.getInstance().bookingTypeQuery(new OnCallback<BookingTypeQueryResp>() {
            @Override
            public void callback(BookingTypeQueryResp bean, String tag) {
                if (bean.isCorrect()) {
                    List<BookingTypeQueryResp.TM_BOOKING_TYPE> TmBookingTypes = bean.getTM_BOOKING_TYPE();
                    Map<String, String> typeDictMap = new HashMap<>();
                    if (TmBookingTypes != null && TmBookingTypes.size() > 0) {
                        for (BookingTypeQueryResp.TM_BOOKING_TYPE TM_BOOKING_TYPE : TmBookingTypes) {
                            BookingTypeQueryResp.TM_BOOKING_TYPE.TypeBean basebean = TM_BOOKING_TYPE.getBean();
                            if (basebean != null) {
                                typeDictMap.put(basebean.getBookingTypeCode(), basebean.getBookingTypeName());
                            }
                        }
                        AlertData.getInstance().setBookingTypes(typeDictMap);
                    }
                    queryVipCard(data, context, adapter);
                } else {
                    showDialog(context, false);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                faildToServer(context, null);
            }

        }, new TypeToken<BookingTypeQueryResp>() {
        }.getType(), null);
    }

    //VIP查询
    private void queryVipCard(final QueryVehicleDB data,
                              final Context context, final InputListAdapter adapter) {
        // Last step: each VIP card of the owner and VIN adds a line "name  code" to AlertData. If
        // any step raised the next flag, the alert screen opens and its result returns under
        // FOR_ALERT; otherwise the form is filled at once from the vehicle.
        showDialog(context, true);
        String ownerNoStr = Tools.getStringStr0(data.getOwnerNo());
        String vinStr = Tools.getStringStr0(data.getVin());
        CustomerReceptionImpl.getInstance().VipCardQuery(ownerNoStr, vinStr, new OnCallback<VipCardQueryResp>() {
            @Override
            public void callback(VipCardQueryResp bean, String tag) {
                if (bean.isCorrect()) {
                    List<VipCardQueryResp.TM_VIP_CARD_Bean> listBeans = bean.getTm_Vip_Vard();
                    if (listBeans != null && listBeans.size() > 0) {
                        for (VipCardQueryResp.TM_VIP_CARD_Bean CardBean : listBeans) {
                            String string = Tools.getStringStr0(CardBean.getCardTypeName()) + "  "
                                    + Tools.getStringStr0(CardBean.getCardTypeCode()) + "\r\n";
                            AlertData.getInstance().append(string);
                            show_zx(true);
                        }
                    }
                    // show_zx(true) is the only way this class sets this flag, and each step calls
                    // it after adding something, so it marks that the chain collected at least one
                    // warning or list.
                    if (AlertData.getInstance().isNext()) {
                        AlertData.getInstance().setVin(true);
                        showDialog(context, false);
                        Intent intent = new Intent(context, Alert_Activity.class);
                        // Request code FOR_ALERT must match the code the fragment checks in
                        // onActivityResult to receive the result of Alert_Activity.
                        adapter.getmFragment().startActivityForResult(intent, FOR_ALERT);
                    } else {
                        getDataGoBack(context, data, adapter);
                    }
                } else {
                    faildToServer(context, bean);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                faildToServer(context, null);
            }

        }, new TypeToken<VipCardQueryResp>() {
        }.getType(), null);
    }

    /*--------------------------------------电子保书停止时间---------------------------------------------*/
    private void querySheetQueConDate(final Context context, final QueryVehicleDB data, final InputListAdapter adapter) {
        // Warranty stop date warnings for brand, series and model with OPEN_DAYS "0". This step
        // passes its own progress dialog to the call; an error answer ends the chain by filling
        // the form from the vehicle.
        String actionKey = "action";
        Map<String, Object> map = new HashMap<>();
        map.put(actionKey, "Reception_SheetQueConDate");
        map.put("BRAND", data.getBrand());
        map.put("SERIES", data.getSeries());
        map.put("MODEL", data.getModel());
        map.put("OPEN_DAYS", "0");
        map.put("REPAIR_ORDER_TAG", "1");
        map.put("BALANCE_TAG", "0");
        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().SheetQueConDate(map, new OnCallback<ReceptionSheetQueConDateResp>() {
            @Override
            public void callback(ReceptionSheetQueConDateResp bean, String tag) {
                if (bean.isCorrect()) {
                    String msg = "";
                    List<ExtMonitorWarrantyDate> mExtMonitorWarrantyDate = bean.getExtMonitorWarrantyDate();
                    if (mExtMonitorWarrantyDate != null && mExtMonitorWarrantyDate.size() > 0) {
                        for (ExtMonitorWarrantyDate extMonitorWarrantyDate : mExtMonitorWarrantyDate) {
                            MonitorWarrantyDateDB monitorWarrantyDate = extMonitorWarrantyDate.getBean();
                            if (monitorWarrantyDate == null) {
                                continue;
                            }
                            msg += Tools.getStringStr(monitorWarrantyDate.getMessage()) + ";\n";
                        }
                        AlertData.getInstance().append(msg + "\r\n");
                        show_zx(true);
                    }
                    receptionSheetQueWRTDay(context, data, adapter);
                } else {
                    getDataGoBack(context, data, adapter);
                }
            }
        }, ReceptionSheetQueConDateResp.class, dialog);
    }


    /*--------------------------------------质保开始时间---------------------------------------------*/
    private void receptionSheetQueWRTDay(final Context context, final QueryVehicleDB data, final InputListAdapter adapter) {
        // Warranty start date warnings keyed by the vehicle's warranty begin date, brand, series
        // and model; like the previous step it falls back to getDataGoBack on an error answer.
        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
        String brand = data.getBrand();
        String series = data.getSeries();
        String model = data.getModel();
        String watBeginDate = data.getWatBeginDate();
        CustomerReceptionImpl.getInstance().receptionSheetQueWRTDay(watBeginDate, brand, series, model, new OnCallback<ReceptionSheetQueWRTDayResp>() {
            @Override
            public void callback(ReceptionSheetQueWRTDayResp bean, String tag) {
                if (bean.isCorrect()) {
                    String msg = "";
                    List<ExtMonitorStartDate> mExtMonitorStartDate = bean.getExtMonitorStartDate();
                    if (mExtMonitorStartDate != null && mExtMonitorStartDate.size() > 0) {
                        for (ExtMonitorStartDate extMonitorStartDate : mExtMonitorStartDate) {
                            MonitorStartDateDB MonitorStartDateDB = extMonitorStartDate.getBean();
                            if (MonitorStartDateDB == null) {
                                continue;
                            }
                            msg += Tools.getStringStr(MonitorStartDateDB.getMessage()) + ";\n";//提示语句
                        }
                        AlertData.getInstance().append(msg + "\r\n");
                        show_zx(true);
                    }
                    receptionSheetQueVehicleType(context, data, adapter);
                } else {
                    getDataGoBack(context, data, adapter);
                }
            }
        }, ReceptionSheetQueWRTDayResp.class, dialog);
    }

    /**
     * Vehicle type warnings, with each null argument passed through Tools.getStringStr first;
     * continues with queryDiscount and falls back to getDataGoBack on an error answer.
     */
    private void receptionSheetQueVehicleType(final Context context, final QueryVehicleDB data, final InputListAdapter adapter) {
        String brandStr = Tools.getStringStr(data.getBrand());
        String seriesStr = Tools.getStringStr(data.getSeries());
        String modelStr = Tools.getStringStr(data.getModel());
        String vehicleTypeCodeStr = Tools.getStringStr(data.getVehicleTypeCode());
        CustomerReceptionImpl.getInstance().receptionSheetQueVehicleType(vehicleTypeCodeStr, brandStr, seriesStr, modelStr, new OnCallback<ReceptionSheetQueVehicleTypeResp>() {
            @Override
            public void callback(ReceptionSheetQueVehicleTypeResp bean, String tag) {
                if (bean.isCorrect()) {
                    String msg = "";
                    List<ExtMonitorVehicleType> mExtMonitorVehicleType = bean.getExtMonitorVehicleType();
                    if (mExtMonitorVehicleType != null && mExtMonitorVehicleType.size() > 0) {
                        for (ExtMonitorVehicleType extMonitorVehicleType : mExtMonitorVehicleType) {
                            MonitorVehicleTypeDB MonitorVehicleTypeDB = extMonitorVehicleType.getBean();
                            if (MonitorVehicleTypeDB == null) {
                                continue;
                            }
                            msg += Tools.getStringStr(MonitorVehicleTypeDB.getMessage()) + ";\n";//提示语句
                        }
                        AlertData.getInstance().append(msg + "\r\n");
                        show_zx(true);
                    }
                    queryDiscount(data, context, adapter);
                } else {
                    getDataGoBack(context, data, adapter);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                faildToServer(context, null);
            }
        }, ReceptionSheetQueVehicleTypeResp.class, null);
    }


    /**
     * Owner name dialog. The confirmed text is upper-cased into cheZhu; empty text stops there,
     * otherwise queryOwner searches owners by that text.
     */
    private void showEditDialog(final Context context, final InputListAdapter adapter) {
        final EditText editText = new EditText(context);
        editText.setText(adapter.getInputListDataByKey("cheZhu").getText());
        editText.setTransformationMethod(new Small2bigUtils());
        editText.setHintTextColor(context.getResources().getColor(R.color.darkgray));// 设置hint颜色和字体颜色
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setGravity(Gravity.CENTER);
        final MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isShow = false;
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        mMaterialDialog.setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        String ownerNo = editText.getText().toString().toUpperCase();
                        adapter.notifyDataSetChanged();
                        adapter.getInputListDataByKey("cheZhu").setText(ownerNo);
                        isShow = false;
                        if (StringUtils.isEmpty(ownerNo)) {
                            return;
                        }
                        queryOwner(ownerNo, adapter, context);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShow = false;
                    }
                })
                .show();
    }


	/**
	 * Searches owners by the entered text. Matches open the owner number screen, no match opens
	 * the owner editor. toOwnerNo clears OwnerObserver before the matches are stored, so the two
	 * calls must stay in this order or the list would be wiped.
	 */
	private void queryOwner(String carNO, final InputListAdapter adapter, final Context context){
		Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().querySelectCarOwner("", carNO, -1, "", new OnCallback<ReceptionSelectbyOwnerResp>(){

			@SuppressWarnings("static-access")
			@Override
			public void callback(ReceptionSelectbyOwnerResp resp, String mess) {
				if(resp.isCorrect()){
					if(resp.getTmOwner() != null){
						List<ExtOwnerDB> tmOwner = resp.getTmOwner();
						if(tmOwner != null && tmOwner.size() > 0){
							toOwnerNo(adapter);
							OwnerObserver.getInstance().setmDates(tmOwner);
						}else{
							toOwner(adapter);
						}
					}else{
						toOwner(adapter);
						Log.e(getClass().getName()+"queryOwner", "没有查询到对应的信息");
					}
				}else{
					Tools.show(resp.getErrmsg());
				}
			}



		}, new TypeToken<ReceptionSelectbyOwnerResp>(){}.getType(), dialog);

	}


	/**
	 * Opens the owner number screen with the current owner number, VIN, plate and owner property,
	 * each only when set, plus isNew as the tag; the result returns under ORDER_TO_CAR_OWNER_NO.
	 */
	private void toOwnerNo(final InputListAdapter adapter){
		String cheZhuNO = adapter.getInputListDataByKey("cheZhuNO").getText();
		String vin = adapter.getInputListDataByKey("vin").getText();
		String carNO = adapter.getInputListDataByKey("carNumber").getText();
		String CAR_OWNER_PROPERTY = adapter.getInputListDataByKey("cheZhuXingZhi").getOneSelectedKey();
		Intent mIntent = new Intent(activity, CarOwnerNoSelActivity.class);
		if(!TextUtils.isEmpty(cheZhuNO)){
			mIntent.putExtra("CAR_OWNER_NO", cheZhuNO);
		}
		if(!TextUtils.isEmpty(vin)){
			mIntent.putExtra("VIN", vin);
		}
		if(!TextUtils.isEmpty(carNO)){
			mIntent.putExtra("LICENSE", carNO);
		}
		if(!TextUtils.isEmpty(CAR_OWNER_PROPERTY)){
			mIntent.putExtra("OWNER_PROPERTY", CAR_OWNER_PROPERTY);
		}
		OwnerObserver.getInstance().clearmDates();
		mIntent.putExtra("tag", isNew); //判断是否新增
		adapter.getmFragment().startActivityForResult(mIntent, ORDER_TO_CAR_OWNER_NO);

	}

	/**
	 * Opens the owner editor. A known owner name sends tag "normal" with the name, an empty name
	 * sends tag "ADD_NEW_OWNER"; the result returns under ORDER_TO_CAR_OWNER.
	 */
	private void toOwner(InputListAdapter adapter){

		String cheZhuNO = adapter.getInputListDataByKey("cheZhuNO").getText();
		String cheZhuName = adapter.getInputListDataByKey("cheZhu").getText();
		String CAR_OWNER_PROPERTY = adapter.getInputListDataByKey("cheZhuXingZhi").getOneSelectedKey();
		Intent mIntent = new Intent(activity, CarOwnerSelActivity.class);
		if(!TextUtils.isEmpty(cheZhuNO)){
			mIntent.putExtra("CAR_OWNER_NO", cheZhuNO);
		}
		if(!TextUtils.isEmpty(cheZhuName)){
			mIntent.putExtra("CAR_OWNER_NAME", cheZhuName);
			mIntent.putExtra("tag", "normal");
		}else{
			// 为增加为车主
			mIntent.putExtra("tag", "ADD_NEW_OWNER");
		}

		if(!TextUtils.isEmpty(CAR_OWNER_PROPERTY)){
			mIntent.putExtra("OWNER_PROPERTY", CAR_OWNER_PROPERTY);
		}
		adapter.getmFragment().startActivityForResult(mIntent, ORDER_TO_CAR_OWNER);

	}
	/**
	 * Starts a new order: the work order number and its picker lock, type and vehicle buttons
	 * unlock, and the vehicle search opens right away.
	 */
	public void newCreate(InputListAdapter adapter) {
		adapter.getInputListDataByKey("gongDanNO").setEditable(false);
		adapter.getInputListDataByKey("btn_selGongDan").setEditable(false);
		// 施工单类型为可编辑项
		adapter.getInputListDataByKey("gongDanType").setEditable(true);
		// 车牌号为不可编辑项
		adapter.getInputListDataByKey("carNumber").setEditable(false);
		adapter.getInputListDataByKey("btn_selCarNumber").setEditable(true);



		adapter.getInputListDataByKey("btn_checkVIN").setEditable(true);
		adapter.notifyDataSetChanged();

		//进入扫描VIN页面
		Intent intent = InputListItemActivity.generateInputListItemIntent(
				VinCheckOrderConfig.getInstance().createConfig(activity),
				2,
				(Activity)adapter.getContext());

		// This uses request code QV_CODE, the same as the plate number selection in queryCars.
		adapter.getmFragment().startActivityForResult(intent, QV_CODE);

	}

	/**
	 * Cancel passes the shown order to UnLocker and resets the form through
	 * restorationToInitState.
	 */
	public void cancel(InputListAdapter adapter) {
		restorationToInitState(adapter);
	}


	/**
	 * Same flow as the work order button: load the receptionist data, then open the work order
	 * query form for a WO_CODE result.
	 */
	public void selectRoNo(final InputListAdapter adapter){
//		查询施工单
		Context context = adapter.getContext();
		Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
		WorkOrderImpl.getInstance().initReceptionist("",
				new OnCallback(){
					@Override
					public void callback(Object o, String Mess) {
						BaseResponse resp = (BaseResponse) o;
						if (resp.isCorrect()) {
							Intent intent = InputListItemActivity.generateInputListItemIntent(
									WorkOrderQueryConfig.getInstance().createConfig(Mess),
									2,
									(Activity)adapter.getContext());
							adapter.getmFragment().startActivityForResult(intent, WO_CODE);
						} else {
							CustomerReceptionConfig.toast(resp.getErrmsg());
						}
					}
		},dialog);
	}

	/*****
	 * 维修历史
	 * */
	private void to_Wxls_Info(final InputListAdapter adapter, final Activity activity) {
		// Repair history lookup. The button is locked while the request runs and unlocked by both
		// callback branches. The observer is cleared first, the search values are stored in it,
		// and it receives the response before WxlsListActivity starts; an empty engine number,
		// owner name, VIN or plate returns before any request.
		adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(false);

		WxlsDataObserver obs = WxlsDataObserver.getInstance();
		obs.clear();
		String license = adapter.getInputListDataByKey("carNumber").getText();
		String vin = adapter.getInputListDataByKey("vin").getText();
		String fdj = adapter.getInputListDataByKey("faDongJiNO").getText();
		String ownerName = adapter.getInputListDataByKey("cheZhu").getText();
		String ownerProperty =  adapter.getInputListDataByKey("cheZhuXingZhi").getOneSelectedKey();
		if(TextUtils.isEmpty(fdj)){
			// 发动机号为空不能查询
			return;
		}
		if(TextUtils.isEmpty(ownerName)){
			// 车主姓名为空不能查询
			return;
		}
		if(TextUtils.isEmpty(vin)){
			// VIN号为空时不能查询
			return;
		}
		if(TextUtils.isEmpty(license)){
			// 车牌号为空时不能查询
			return;
		}
		obs.setValue("LICENSE", license);
		obs.setValue("VIN", vin);
		obs.setValue("FDJH", fdj);
		obs.setValue("CAR_OWNER_NAME", ownerName);
		obs.setValue("OWNER_PROPERTY", ownerProperty);
		Dialog dialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().querySelectCarLastRepair(license, vin, new OnCallback<SettlementQueryRepairHistoryAllPlantResp>(){
			@SuppressWarnings("static-access")
			@Override
			public void callback(SettlementQueryRepairHistoryAllPlantResp resp,String Mess) {
				if(resp.isCorrect()){
					adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(true);
					WxlsDataObserver obs = WxlsDataObserver.getInstance();
					obs.setWxls_list_info(resp);
					adapter.getmFragment().startActivity(new Intent(activity, WxlsListActivity.class));

				}else{
					Tools.show(resp.getErrmsg());
					adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(true);
				}
			}
		}, new TypeToken<SettlementQueryRepairHistoryAllPlantResp>(){}.getType(), dialog);

	}

	/**
	 * Loads a picked work order into the form; a null response does nothing. The first order
	 * supplies the claim number for BitmapObserver and the vehicle mileage for getLastInKM;
	 * selRoNoState fills the form before the activity is told, and the global editing flag is set
	 * last.
	 */
	public void selRoNoOrAnewEdited(InputListAdapter adapter, ReceptionSheetQueryDetailMaxResp resp){



		if(resp == null){
			return;
		}

		CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
		isNew = false;
		BitmapObserver.getInstance().setKeyValue("CLAIM_NO",resp.getTtRepairOrder().get(0).getBean().getClaimNo());

		lastInKM = resp.getTtRepairOrder().get(0).getVehicle().getMileage();//保存返回的进厂公里数

		selRoNoState(adapter, resp);
		CustomerReceptionActivity customerReception = (CustomerReceptionActivity) activity;
		customerReception.onInteraction(resp);
		customerReception.updateMenuState(WO_CODE, true);

		Constants.sIsEditorWork = true;
	}
	/**
	 * Fills the form from a VIN selection result. Brand, series and model are set in that order,
	 * each followed by the rebuild of the next list, because selBrand and selSeries replace the
	 * dependent list and select its first entry; a model set before them would be lost.
	 */
	private void displayVinData(QueryVehicleDB sqrVehicleDB, InputListAdapter adapter) {
		adapter.getInputListDataByKey("carNumber").setText(getStringStr(sqrVehicleDB.getLicense()));

		adapter.getInputListDataByKey("brand").setSelectedByKeys(
			new String[]{TextUtils.isEmpty(sqrVehicleDB.getBrand()) ? "" : sqrVehicleDB.getBrand().trim()});
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
		InputListItem cheXi = adapter.getInputListDataByKey("cheXi").setSelectedByKeys(
			new String[]{TextUtils.isEmpty(sqrVehicleDB.getSeries()) ? "" : sqrVehicleDB.getSeries().trim()});

		selSeries(mReception.getTmModel(), cheXi, adapter);
		adapter.getInputListDataByKey("model").setSelectedByKeys(
			new String[]{TextUtils.isEmpty(sqrVehicleDB.getModel()) ? "" : sqrVehicleDB.getModel().trim()});
		adapter.getInputListDataByKey("vin").setText(getStringStr(sqrVehicleDB.getVin()));
		adapter.getInputListDataByKey("faDongJiNO").setText(getStringStr(sqrVehicleDB.getEngineNo()));

		// Color resets both text and selection, then uses the matching option or, when none
		// matches, the cleaned text.
		List<String> listKey = adapter.getInputListDataByKey("color").getListKey();
		adapter.getInputListDataByKey("color").setText("");
		adapter.getInputListDataByKey("color").clearSelected();
		if (listKey.contains(sqrVehicleDB.getColor())) {
			adapter.getInputListDataByKey("color").setSelectedByKeys(
				new String[]{sqrVehicleDB.getColor()});
		} else {
			adapter.getInputListDataByKey("color").setText(Tools.getStringStr(sqrVehicleDB.getColor()));
		}
		adapter.getInputListDataByKey("cheZhuNO").setText(getStringStr(sqrVehicleDB.getOwnerNo()));
		if( !TextUtils.isEmpty(sqrVehicleDB.getOwnerProperty()) ){
			InputListItem cheZhuXingZhi = adapter.getInputListDataByKey("cheZhuXingZhi");
			if("4311".contains(""+sqrVehicleDB.getOwnerProperty())){
				cheZhuXingZhi.setSelectedByPositions(0);
			}else{
				cheZhuXingZhi.setSelectedByPositions(1);
			}
		}
		adapter.getInputListDataByKey("cheZhu").setText(getStringStr(sqrVehicleDB.getOwnerName()));
		adapter.getInputListDataByKey("userName").setText(getStringStr(sqrVehicleDB.getDeliverer()));
		adapter.getInputListDataByKey("userSex").setSelectedByKeys(new String[]{getStringStr(sqrVehicleDB.getDelivererGender())});

		adapter.getInputListDataByKey("userQuHao").setText(getStringStr(sqrVehicleDB.getDelivererDddCode()));
		adapter.getInputListDataByKey("userTEL").setText(getStringStr(sqrVehicleDB.getDelivererPhone()));
		adapter.getInputListDataByKey("userPhone").setText(getStringStr(sqrVehicleDB.getDelivererMobile()));
		adapter.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[]{getStringStr(""+sqrVehicleDB.getIs_rrr_car())});
		adapter.getInputListDataByKey("jinChangKM").setText(getStringStr(sqrVehicleDB.getMileage()));
		InputListItem xiaCiKM = adapter.getInputListDataByKey("xiaCiKM");
		xiaCiKM.setText("");
		// The next service mileage is taken raw, unlike the neighbouring fields that go through
		// getStringStr.
		xiaCiKM.setText(sqrVehicleDB.getNextMaintainMileage());
		InputListItem xiaCiTime = adapter.getInputListDataByKey("xiaCiDate");
		xiaCiTime.setText("");
		// The calendar only changes when the record has a date; an empty next service date clears
		// the text but leaves the calendar as set before.
		if(!TextUtils.isEmpty(sqrVehicleDB.getNextMaintainDate())){
			xiaCiTime.setCalendar(getCalendar(getStringStr(sqrVehicleDB.getNextMaintainDate())));
		}
		if(!TextUtils.isEmpty(sqrVehicleDB.getWatBeginDate())){
			adapter.getInputListDataByKey("startDate").setCalendar(getCalendar(getStringStr(sqrVehicleDB.getWatBeginDate())));
		}

		adapter.getInputListDataByKey("startKM").setText(Tools.getJEStr(sqrVehicleDB.getWrtBeginMileage()));

		if(!TextUtils.isEmpty(sqrVehicleDB.getLastMaintainDate())){
			adapter.getInputListDataByKey("oldWeixiuDate").setText(getStringStr(sqrVehicleDB.getLastMaintainDate()));
		}

	}
	/**
	 * 时间String转 calendar
	 */
	private Calendar getCalendar(String strDate){
		// Timestamp.valueOf needs the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
		// IllegalArgumentException on other text, which is not caught here.
		Timestamp ts = Timestamp.valueOf(strDate);
		Calendar cal = Calendar.getInstance();
		cal.setTime(ts);
		return cal;
	}
	/**
	 * Turns placeholder values into "": "null", empty text, any text containing "NULL" or "null",
	 * and "0" after trimming; everything else is returned trimmed. E.g. " AB12 " gives "AB12", " 0
	 * " gives "" and "nullx" gives "".
	 */
	private String getStringStr(String msg){
		return TextUtils.equals("null", msg)
			|| TextUtils.isEmpty(msg)
			|| msg.contains("NULL")
			|| msg.contains("null")
			|| msg.trim().equals("0")
			? "" : msg.trim();
	}

	/**
	 * Plate lookup: an empty plate shows a notice and stops. The response is stored in TempData
	 * under "data_key" before CarNumberSelActivity starts, and the pick returns under QV_CODE like
	 * the vehicle search.
	 */
	private void queryCars(final InputListAdapter adapter) {
    	String carNumber = adapter.getInputListDataByKey("carNumber").getText().trim();
		if(checkItemIsEmpty(adapter.getInputListDataByKey("carNumber"))){
			Tools.show("车牌号不可为空!");
			return;
		}
		Dialog dialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().queryVehicle(carNumber, "",
			new OnCallback<ReceptionSheetQueryVehicleResp>() {
					@Override
					public void callback(ReceptionSheetQueryVehicleResp resp, String Mess) {
						if (resp.isCorrect()) {
							// 选择车牌号相关信息
							Intent intent = new Intent(adapter.getmFragment().getActivity(), CarNumberSelActivity.class);
							TempData.getInstace().tempSave("data_key", resp);
							adapter.getmFragment().startActivityForResult(intent, QV_CODE);
						} else {
							Tools.show(activity,resp.getErrmsg());
						}
					}
			}, new TypeToken<ReceptionSheetQueryVehicleResp>() {
			}.getType(), dialog);
	}

	/***
	 * 车型填充
	 * **/
	private void selSeries(List<ExtModel> tmModel, InputListItem cheXi, InputListAdapter adapter) {
		InputParamList list2 = new InputParamList();
		for(int i=0;i<tmModel.size();i++){//遍历车型DB
			ModelDB dbBean = tmModel.get(i).getBean();
			if(cheXi.getOneSelectedKey() != null  && cheXi.getOneSelectedKey().equals(dbBean.getSeriesCode())){
				list2.add(new InputParamListItem(dbBean.getModelCode(), dbBean.getModelCode()));
			}
		}
		adapter.getInputListDataByKey("model").setInputParamList(list2).setSelectedByPositions(0);
			adapter.notifyDataSetChanged();
	}
	/**
	 * 品牌填充
	 */
	private void selBrand(List<ExtSeries> tmSeries, List<ExtModel> tmModel, InputListAdapter adapter) {
		InputParamList list1 = new InputParamList();
		InputParamList list2 = new InputParamList();
		String brand = adapter.getInputListDataByKey("brand").getOneSelectedKey();
		for(int i=0;i<tmSeries.size();i++){//遍历车系DB
			SeriesDB dbBean = tmSeries.get(i).getBean();
			if(brand != null && brand.equals(dbBean.getBrandCode())){
				list1.add(new InputParamListItem(dbBean.getSeriesCode(), dbBean.getSeriesCode()));
			}
		}
		adapter.getInputListDataByKey("cheXi").setInputParamList(list1).setSelectedByPositions(0);
		for(int i=0;i<tmModel.size();i++) {//遍历车型DB
			ModelDB dbBean = tmModel.get(i).getBean();
			if (adapter.getInputListDataByKey("cheXi").getOneSelectedKey() != null && adapter.getInputListDataByKey("cheXi").getOneSelectedKey().equals(dbBean.getSeriesCode())) {// 以品牌和车系锁定车型
				list2.add(new InputParamListItem(dbBean.getModelCode(), dbBean.getModelCode()));
			}
		}
		adapter.getInputListDataByKey("model").setInputParamList(list2).setSelectedByPositions(0);
		adapter.notifyDataSetChanged();
	}

	/*****
	 * 字段计算
	 */
	private void univalentUpdate(InputListAdapter adapter, CustomerReceptionActivity activity) {
		// 单价更改
		Tools.is_IN_Change_Item_Price(false);
		// Constants.sPrice is refreshed from the selected labour price before the activity
		// recalculates, since onPriceChange receives that value and returns the new labour fee;
		// the total is then rebuilt from the four fee fields.
		initItem_Price(adapter);
		((CustomerReceptionActivity)this.activity).itemPriceChanged();
		String univalent = activity.onPriceChange(Constants.sPrice);

		adapter.getInputListDataByKey("gongFei").setText(univalent);
		String wxf = adapter.getInputListDataByKey("weiXiuFei").getText();
		String xsf = adapter.getInputListDataByKey("xiaoShouFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();

		String total = Tools.sumCost( univalent, wxf, xsf, jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 根据UI配置信息设置基本价格
	 * @param adapter
	 */
	public  static void initItem_Price(InputListAdapter adapter){
		// Copies the selected labour price text into the global Constants.sPrice; the state
		// methods call it after changing gongJia so the global follows the form.
		Constants.sPrice = adapter.getInputListDataByKey("gongJia").getOneSelectedText();
	}

	/**
	 * 工时更改
	 * @param adapter
	 * @param str
	 */
	public void priceUpdate(InputListAdapter adapter, String str) {
		// This method and the three after it each replace one of the four fees and recompute
		// sumMoney with Tools.sumCost in the fixed order labour, repair parts, sale parts,
		// additional items, reading the other three from the form.
		adapter.getInputListDataByKey("gongFei").setText(str);
		String wxf = adapter.getInputListDataByKey("weiXiuFei").getText();
		String xsf = adapter.getInputListDataByKey("xiaoShouFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();
		String total = Tools.sumCost(str,wxf,xsf,jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}
	/**
	 * 更改维修配件费
	 */
	public void repairPartsCost(InputListAdapter adapter, String str) {
		adapter.getInputListDataByKey("weiXiuFei").setText(str);
		String gf = adapter.getInputListDataByKey("gongFei").getText();
		String xsf = adapter.getInputListDataByKey("xiaoShouFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();
		String total = Tools.sumCost(gf,str,xsf,jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}
	/***
	 * 更改备件费
	 */
	public void salePartsCost(InputListAdapter adapter, String str) {
		adapter.getInputListDataByKey("xiaoShouFei").setText(str);
		String gf = adapter.getInputListDataByKey("gongFei").getText();
		String wf = adapter.getInputListDataByKey("weiXiuFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();
		String total = Tools.sumCost(gf,wf,str,jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 代办项更新
	 *
	 * @param agentItemTotal
	 */
	public void addItemUpdate(InputListAdapter adapter, String agentItemTotal) {
		String gongfei = adapter.getInputListDataByKey("gongFei").getText();
		String wxFei = adapter.getInputListDataByKey("weiXiuFei").getText();
		String xsFei = adapter.getInputListDataByKey("xiaoShouFei").getText();

		adapter.getInputListDataByKey("fuJiaFei").setText(agentItemTotal);
//		总费用
		String total_ = Tools.sumCost(gongfei, wxFei, xsFei, agentItemTotal);
		adapter.getInputListDataByKey("sumMoney").setText(total_);
		adapter.notifyDataSetChanged();

	}

	// 车牌按钮可用状态
	private void selCarNumberState(InputListAdapter adapter, QueryVehicleDB bean, boolean isW) {

		// Fills the form from a vehicle picked through QV_CODE. isW decides whether the vehicle,
		// owner and order fields are editable, while the owner number stays locked. The brand and
		// series are trimmed, so the record must carry both.
		initSp_State(adapter);

		adapter.getInputListDataByKey("gongDanNO").setEditable(false);
		adapter.getInputListDataByKey("gongDanType").setEditable(true);
		adapter.getInputListDataByKey("carNumber").setEditable(false).setText(getStringStr(bean.getLicense()));
		adapter.getInputListDataByKey("btn_selCarNumber").setEditable(true);
		adapter.getInputListDataByKey("btn_checkVIN").setEditable(true);
		adapter.getInputListDataByKey("xiaoShouFei").setText("0.00");
		adapter.getInputListDataByKey("fuJiaFei").setText("0.00");

		adapter.getInputListDataByKey("cheZhu").setEditable(isW).setText(bean.getOwnerName());
		adapter.getInputListDataByKey("vin").setEditable(isW).setText(bean.getVin());
		adapter.getInputListDataByKey("faDongJiNO").setEditable(isW).setText(getStringStr(bean.getEngineNo()));
		adapter.getInputListDataByKey("brand").setEditable(isW).setSelectedByKeys(new String[] { bean.getBrand().trim() });
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
		InputListItem car_type = adapter.getInputListDataByKey("cheXi").setEditable(isW).setSelectedByKeys(new String[] { bean.getSeries().trim() });
		selSeries(mReception.getTmModel(), car_type, adapter);
		adapter.getInputListDataByKey("model").setEditable(isW).setSelectedByKeys(new String[] { bean.getModel() });
		adapter.getInputListDataByKey("xuLieNO").setEditable(isW);
		adapter.getInputListDataByKey("weiXiuType").setEditable(isW);
		adapter.getInputListDataByKey("jiaoCheDate").setEditable(isW);
		// Campaign and booking numbers come from AlertData, not from the vehicle; a campaign
		// number locks plate, VIN and brand through hasSmcvData, and both numbers are recorded in
		// AlertData under MFHD and YYDH.
		CampaignDB db = AlertData.getInstance().getCampaignDB();
		String code = "";
		if (db != null) {
			code = Tools.getStringStr(db.getCampaignNo());
		}
		adapter.getInputListDataByKey("huoDong").setText(code).setEditable(false);
		adapter.getInputListDataByKey("btn_selVIN").setEditable(true);

		if (!TextUtils.isEmpty(code)) {
			// 活动号
			hasSmcvData(adapter);
		}
		AlertData.getInstance().setkeyVaule("MFHD", code);

		BookingOrderDB dbs = AlertData.getInstance().getBookDB();
		String orderNo = "";
		if (dbs != null) {
			orderNo = Tools.getStringStr(dbs.getBookingOrderNo());
		}
		adapter.getInputListDataByKey("yuYueNO").setText(orderNo).setEditable(false);
		AlertData.getInstance().setkeyVaule("YYDH", orderNo);
		adapter.getInputListDataByKey("baoXian").setEditable(isW);
		adapter.getInputListDataByKey("gongJia").setEditable(isW);

		initItem_Price(adapter);
		adapter.getInputListDataByKey("yuJiMoney").setEditable(isW);

		if (adapter.getInputListDataByKey("color").getListKey().contains(bean.getColor())) {
			adapter.getInputListDataByKey("color").setEditable(isW).setSelectedByKeys(new String[] { bean.getColor() });
		} else {
			adapter.getInputListDataByKey("color").setEditable(isW).setText(Tools.getStringStr(bean.getColor()));
		}

		adapter.getInputListDataByKey("liChengBiao").setEditable(isW);
		adapter.getInputListDataByKey("xiChe").setEditable(isW);
		adapter.getInputListDataByKey("cheZhuNO").setEditable(false).setText(bean.getOwnerNo());
		// Owner property and three-guarantee status are selected by the raw value plus "", so a
		// null value becomes the key "null".
		adapter.getInputListDataByKey("cheZhuXingZhi").setSelectedByKeys(new String[] { bean.getOwnerProperty() + "" });
		adapter.getInputListDataByKey("userName").setEditable(isW).setText(bean.getDeliverer());

		String delivererGender = bean.getDelivererGender() == null ? "" : bean.getDelivererGender();
		adapter.getInputListDataByKey("userSex").setEditable(isW).setSelectedByKeys(new String[] { delivererGender.trim() });

		String delivererQuHao = bean.getDelivererDddCode() == null ? "" : bean.getDelivererDddCode();
		String delivererTel = bean.getDelivererPhone() == null ? "" : bean.getDelivererPhone();
		adapter.getInputListDataByKey("userQuHao").setEditable(isW).setText(delivererQuHao);
		adapter.getInputListDataByKey("userTEL").setEditable(isW).setText(delivererTel);
		adapter.getInputListDataByKey("userPhone").setEditable(isW).setText(bean.getDelivererMobile());

		adapter.getInputListDataByKey("beiZhu").setEditable(isW);
		adapter.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[] { bean.getIs_rrr_car() + "" });
		adapter.getInputListDataByKey("jinChangKM").setEditable(isW);
		adapter.getInputListDataByKey("chuChangKM").setEditable(isW);
		adapter.getInputListDataByKey("xiaCiKM").setEditable(isW)
				.setText(bean.getNextMaintainMileage() == null ? "" : bean.getNextMaintainMileage().trim());
		adapter.getInputListDataByKey("cheYongTu").setEditable(isW)
				.setSelectedByKeys(new String[] { bean.getVuseCode() == null ? "" : bean.getVuseCode().trim() });
		String xciDate = TextUtils.isEmpty(bean.getNextMaintainDate()) ? "" : bean.getNextMaintainDate();
		showDate(xciDate, "xiaCiDate", adapter);
		adapter.getInputListDataByKey("xiaCiDate").setEditable(isW);
		String startDate = TextUtils.isEmpty(bean.getWatBeginDate()) ? "" : bean.getWatBeginDate();
		showDate(startDate, "startDate", adapter);
		String oldDate = TextUtils.isEmpty(bean.getLastMaintainDate()) ? "" : bean.getLastMaintainDate();
		showDate(oldDate, "oldWeixiuDate", adapter);
		adapter.getInputListDataByKey("startKM").setText(Tools.getJEStr(bean.getWrtBeginMileage() + ""));
		// 是否可编辑
		adapter.getInputListDataByKey("btn_selJishi").setEditable(isW);
		adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
		adapter.getInputListDataByKey("btn_CheZhu").setEditable(true);
		adapter.getInputListDataByKey("btn_cheZhuNO").setEditable(isW);

		adapter.notifyDataSetChanged();
	}

	/**
	 * Sets a date item from text in the DateFormatPattern.yyyyMMddHHmmss pattern through
	 * DateUtils.parseDate; empty text or a ParseException leaves the date null.
	 */
	private void showDate(String date, String key, InputListAdapter adapter) {
		try {
			if (TextUtils.isEmpty(date)) {
				adapter.getInputListDataByKey(key).setDate(null);
			} else {
				Date myDate = DateUtils.parseDate(date, new String[] { DateFormatPattern.yyyyMMddHHmmss });
				adapter.getInputListDataByKey(key).setDate(myDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			adapter.getInputListDataByKey(key).setDate(null);
		}
	}

	/**
	 * 点击工单号
	 * @param adapter
	 */
	private void selRoNoState(InputListAdapter adapter, ReceptionSheetQueryDetailMaxResp bean) {

		// Loads a work order detail into the form, using only the first order of the response with
		// its vehicle and plan beans. Link records fill related numbers: type "0" selects the
		// insurance company, "1" sets the campaign and locks the vehicle through hasSmcvData, "2"
		// the old order number, "3" the booking number.
		ExtRepairOrder head = bean.getTtRepairOrder().get(0);

		RepairOrderDB orderDB = head.getBean();
		RepairOrderVehicle orderVehicle = head.getVehicle();
		RepairOrderPlantBean	planDB = head.getPlantBean();

		List<ExtRepairOrderLink> list = bean.getTtRepairOrderLink();

		// Insurance and old order are reset first so values from a previously loaded order do not
		// remain when this order has no such link.
		adapter.getInputListDataByKey("baoXian").setSelectedByKeys(new String[] { "" }).setEditable(true);
		adapter.getInputListDataByKey("oldGngDanNO").setText("");
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ExtRepairOrderLink extRepairOrderLink = list.get(i);
				RepairOrderLinkDB repairOrderLink = extRepairOrderLink.getBean();
				if (TextUtils.equals(repairOrderLink.getLinkType(), "0")) { // 保险
					List<String> list2 = adapter.getInputListDataByKey("baoXian").getListKey();
					if (list2 != null) {
						for (int j = 0; j < list2.size(); j++) {
							String key = list2.get(j);
							// Keys and link numbers are compared trimmed, but the untrimmed key is
							// selected so it matches the list entry exactly.
							if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(repairOrderLink.getLinkNo())) {
								key = key.trim();
								String linkNo = repairOrderLink.getLinkNo().trim();
								if (key.equals(linkNo)) {
									adapter.getInputListDataByKey("baoXian").setSelectedByKeys(new String[] { list2.get(j) })
											.setEditable(true);
								}
							}
						}
					}
				}

				if (TextUtils.equals(repairOrderLink.getLinkType(), "2")) {// 老工单
					adapter.getInputListDataByKey("oldGngDanNO").setText(repairOrderLink.getLinkNo());
				}
				if (TextUtils.equals(repairOrderLink.getLinkType(), "1")) {
					adapter.getInputListDataByKey("huoDong").setText(repairOrderLink.getLinkNo());
					hasSmcvData(adapter);
				}
				if (TextUtils.equals(repairOrderLink.getLinkType(), "3")) {
					adapter.getInputListDataByKey("yuYueNO").setText(repairOrderLink.getLinkNo());
				}
			}
		}
		adapter.getInputListDataByKey("gongDanNO").setText(orderDB.getRoNo()).setEditable(false);
		adapter.getInputListDataByKey("btn_selGongDan").setEditable(false);
		adapter.getInputListDataByKey("xuLieNO").setText(orderDB.getSequenceNo()).setEditable(true);

		// The order type code also sets the global Constants.sGongDanType: "1" gives "", "2" "X",
		// "3" "F", "4" "S". Only "3" unlocks the original order picker and only "4" turns the
		// claim flag on; "2" also sets XS_FIRST. Any other code leaves sGongDanType as it was.
		String gongDanType = orderDB.getRoType().trim();
		if (gongDanType.equals("1")) {
			Constants.sGongDanType = ("");
		}
		if (gongDanType.equals("2")) {
			Constants.sGongDanType = ("X");
			((CustomerReceptionActivity) activity).XS_FIRST = (true);
		}
		if (gongDanType.equals("3")) {
			Constants.sGongDanType = ("F");
			adapter.getInputListDataByKey("selOldGngDanNO").setEditable(true);
		} else {
			adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
		}
		if (gongDanType.equals("4")) {
			Constants.sGongDanType = ("S");
			CommonLoginInfo.getInstance().setIs_Sp(true);
		} else {
			CommonLoginInfo.getInstance().setIs_Sp(false);
		}
		adapter.getInputListDataByKey("gongDanType").setSelectedByKeys(new String[] { gongDanType }).setEditable(true);
		adapter.getInputListDataByKey("weiXiuType").setSelectedByKeys(new String[] { orderDB.getRepairType() }).setEditable(true);
		// A start time that fails to parse leaves the open date as it was; the same holds for the
		// delivery date below.
		try {
			Date date = DateUtils.parseDate(orderDB.getStartTime(), new String[] { DateFormatPattern.yyyyMMddHHmmss });
			adapter.getInputListDataByKey("kaiDanDate").setDate(date).setEditable(false);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			Date date = DateUtils.parseDate(orderDB.getEndTimeSupposed(), new String[] { DateFormatPattern.yyyyMMddHHmmss });
			adapter.getInputListDataByKey("jiaoCheDate").setDate(date).setEditable(true);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		adapter.getInputListDataByKey("btn_selJishi").setEditable(true);
		adapter.getInputListDataByKey("gongJia").setSelectedByKeys(new String[] { orderDB.labourPrice }).setEditable(true);

		initItem_Price(adapter);
		// Fees are recomputed from the order's labour, part and additional item lines and written
		// back into the order bean. The total adds only labour, repair parts and additional items
		// and prints the double as is: "120.00", "80.5" and "0" give "200.5"; the sale part amount
		// is shown but not added.
		String tempValue = Tools.costingRepairProject(bean.getTtRoLabour());
		orderDB.setLabourAmount(tempValue);
		adapter.getInputListDataByKey("gongFei").setText(orderDB.getLabourAmount()).setEditable(false);
		String value = Tools.costingMaterialCosts(bean.getTtRoRepairParts());
		orderDB.setReceiveAmount(value);
		adapter.getInputListDataByKey("weiXiuFei").setText(orderDB.getReceiveAmount()).setEditable(false);
		adapter.getInputListDataByKey("xiaoShouFei").setText(orderDB.getSalePartAmount()).setEditable(false);
		String addItemValue = Tools.costingAddItemCosts(bean.getTtRoAddItem());
		orderDB.setAddItemAmount(addItemValue);
		adapter.getInputListDataByKey("fuJiaFei").setText(orderDB.getAddItemAmount()).setEditable(false);

		double sumMoney = Double.parseDouble(tempValue) + Double.parseDouble(value) + Double.parseDouble(addItemValue);
		adapter.getInputListDataByKey("sumMoney").setText("" + sumMoney).setEditable(false);
		adapter.getInputListDataByKey("yuJiMoney").setText(orderDB.estimateAmount).setEditable(true);
		adapter.getInputListDataByKey("jieDaiYuan").setText(head.serviceAdvisor).setEditable(false);

		adapter.getInputListDataByKey("carNumber").setText(orderVehicle.license).setEditable(false);
		adapter.getInputListDataByKey("vin").setText(orderVehicle.vin).setEditable(false);
		adapter.getInputListDataByKey("btn_selVIN").setEditable(true);
		adapter.getInputListDataByKey("faDongJiNO").setText(getStringStr(orderVehicle.engineNo)).setEditable(true);

		// Brand, series, model and deliverer sex fall back to the vehicle bean when the order bean
		// has none; the brand, series, model cascade follows the same order as displayVinData.
		String brand = TextUtils.isEmpty(orderDB.getBrand()) ? orderVehicle.getBrand() : orderDB.getBrand();

		adapter.getInputListDataByKey("brand").setSelectedByKeys(new String[] { brand }).setEditable(false);
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
		String tempSeries = TextUtils.isEmpty(orderDB.getSeries()) ? orderVehicle.getSeries() : orderDB.getSeries();
		InputListItem cheXi = adapter.getInputListDataByKey("cheXi").setSelectedByKeys(new String[] { tempSeries }).setEditable(true);
		selSeries(mReception.getTmModel(), cheXi, adapter);
		String model = TextUtils.isEmpty(orderDB.getModel()) ? orderVehicle.getModel() : orderDB.getModel();
		adapter.getInputListDataByKey("model").setSelectedByKeys(new String[] { model }).setEditable(true);
		if (adapter.getInputListDataByKey("color").getListKey().contains(orderVehicle.color)) {
			adapter.getInputListDataByKey("color").setEditable(true).setSelectedByKeys(new String[] { orderVehicle.color });
		} else {
			adapter.getInputListDataByKey("color").setEditable(true).setText(Tools.getStringStr(orderVehicle.color));
		}
		adapter.getInputListDataByKey("xiaoShouDate").setText("").setEditable(false);
		adapter.getInputListDataByKey("liChengBiao").setSelectedByKeys(new String[] { orderDB.getIsChangeMileage() }).setEditable(true);
		adapter.getInputListDataByKey("xiChe").setSelectedByKeys(new String[] { orderDB.getIsWash() }).setEditable(true);
		adapter.getInputListDataByKey("cheZhuNO").setText(orderVehicle.ownerNo).setEditable(false);

		adapter.getInputListDataByKey("cheZhuXingZhi").setSelectedByKeys(new String[] { orderDB.ownerProperty }).setEditable(false);
		adapter.getInputListDataByKey("cheZhu").setText(orderDB.ownerName).setEditable(true);
		adapter.getInputListDataByKey("btn_CheZhu").setEditable(true);
		adapter.getInputListDataByKey("userName").setText(orderDB.deliverer).setEditable(true);

		String userSexStr = TextUtils.isEmpty(orderDB.getDelivererGender()) ? orderVehicle.getDelivererGender() : orderDB.getDelivererGender();
		adapter.getInputListDataByKey("userSex").setSelectedByKeys(new String[] { userSexStr == null ? "" : userSexStr.trim() }).setEditable(true);
		String orderVehicleDelivererDddCode = orderVehicle.getDelivererDddCode() == null ? "" : orderVehicle.getDelivererDddCode();
		String orderVehicleDelivererPhone = orderVehicle.getDelivererPhone() == null ? "" : orderVehicle.getDelivererPhone();
		adapter.getInputListDataByKey("userQuHao").setText(orderVehicleDelivererDddCode).setEditable(true);
		adapter.getInputListDataByKey("userTEL").setText(orderVehicleDelivererPhone).setEditable(true);
		adapter.getInputListDataByKey("userPhone").setText(orderVehicle.delivererMobile).setEditable(true);
		adapter.getInputListDataByKey("beiZhu").setText("").setEditable(true);
		adapter.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[] { orderVehicle.getIs_rrr_car() }).setEditable(false);
		// Absent mileages show as "0.00", so checkData sees numbers in these fields.
		String temp = TextUtils.isEmpty(orderDB.getInMileage()) ? "0.00" : orderDB.getInMileage();
		adapter.getInputListDataByKey("jinChangKM").setText(temp).setEditable(true);

		temp = TextUtils.isEmpty(orderDB.getOutMileage()) ? "0.00" : orderDB.getOutMileage();
		adapter.getInputListDataByKey("chuChangKM").setText(temp).setEditable(true);

		temp = TextUtils.isEmpty(planDB.getNextMaintainMileage()) ? "0.00" : planDB.getNextMaintainMileage();
		adapter.getInputListDataByKey("xiaCiKM").setText(temp).setEditable(true);
		adapter.getInputListDataByKey("cheYongTu").setSelectedByKeys(new String[] { orderVehicle.vuseCode }).setEditable(true);

		String xciDate = TextUtils.isEmpty(planDB.getNextMainTainDate()) ? "" : planDB.getNextMainTainDate();
		showDate(xciDate, "xiaCiDate", adapter);
		adapter.getInputListDataByKey("xiaCiDate").setEditable(true);
		String startDate = TextUtils.isEmpty(orderVehicle.getWrtBeginDate()) ? "" : orderVehicle.getWrtBeginDate();
		showDate(startDate, "startDate", adapter);

		temp = TextUtils.isEmpty(orderVehicle.getWrtBeginMileage()) ? "0.00" : orderVehicle.getWrtBeginMileage();
		adapter.getInputListDataByKey("startKM").setText(Tools.getJEStr(temp)).setEditable(false);

		String oldDate = TextUtils.isEmpty(planDB.getLastMaintainDate()) ? "" : planDB.getLastMaintainDate();
		showDate(oldDate, "oldWeixiuDate", adapter);

		// 工单状态控制
		String tempZS = "";
		((CustomerReceptionActivity) activity).IS_TJJS_YJG = (false);
		((CustomerReceptionActivity) activity).IS_TJJS = (false);
		((CustomerReceptionActivity) activity).IS_YJG = (false);
		((CustomerReceptionActivity) activity).IS_WPG = (false);
		((CustomerReceptionActivity) activity).IS_YPG = (false);
		((CustomerReceptionActivity) activity).IS_BFPG = (false);//标记是否部分派工
		((CustomerReceptionActivity) activity).IS_DL = (false);
		((CustomerReceptionActivity) activity).IS_DX = (false);

		// Status text and activity flags: a submitted-for-settlement tag "1" wins over the
		// completion tag. Otherwise the completion tag picks one of six states, "0" to "5"; an
		// unknown tag leaves the status empty and all flags false. Submitted and completed orders
		// set IS_TJJS_YJG, which locks every item below.
		if (orderDB.getForBalanceTag().equals("1")) {// 提交结算
			tempZS = "提交结算";
			((CustomerReceptionActivity) activity).IS_TJJS_YJG = (true);// 提交结算,已结算按钮不可用
			((CustomerReceptionActivity) activity).IS_TJJS= (true);
		} else {
			if (orderDB.getCompleteTag().equals("0")) {// 未派工
				tempZS = "未派工";
				((CustomerReceptionActivity) activity).IS_WPG= (true);
			}
			if (orderDB.getCompleteTag().equals("1")) {// 已竣工
				tempZS = "已竣工";
				((CustomerReceptionActivity) activity).IS_TJJS_YJG = (true);// 已竣工,已结算按钮不可用
				((CustomerReceptionActivity) activity).IS_YJG = (true);
			}
			if (orderDB.getCompleteTag().equals("2")) {// 已派工
				tempZS = "已派工";
				((CustomerReceptionActivity) activity).IS_YPG= (true);
			}
			if (orderDB.getCompleteTag().equals("3")) {// 待料
				tempZS = "待料";
				((CustomerReceptionActivity) activity).IS_DL= (true);
			}
			if (orderDB.getCompleteTag().equals("4")) {// 待信
				tempZS = "待信";
				((CustomerReceptionActivity) activity).IS_DX = (true);
			}
			if (orderDB.getCompleteTag().equals("5")) {// 部分派工
				tempZS = "部分派工";
				((CustomerReceptionActivity) activity).IS_BFPG= (true);
			}
		}
		// Owner number and technician buttons stay usable unless the order is submitted for
		// settlement or completed.
		adapter.getInputListDataByKey("btn_cheZhuNO").setEditable(!((CustomerReceptionActivity) activity).IS_TJJS_YJG);
		adapter.getInputListDataByKey("btn_selJishi").setEditable(!((CustomerReceptionActivity) activity).IS_TJJS_YJG);
		adapter.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		adapter.getInputListDataByKey("btn_checkVIN").setEditable(false);
		adapter.getInputListDataByKey("gongDanSeate").setText(tempZS).setEditable(false);
		// For submitted or completed orders every item is locked; the history button and claim
		// flag are re-evaluated afterwards, so the history button can end up enabled again.
		if (((CustomerReceptionActivity) activity).IS_TJJS_YJG) {
			List<InputListItem> list2 = adapter.getInputListDataList();
			for (InputListItem itemX : list2) {
				itemX.setEditable(false);
			}
			adapter.notifyDataSetChanged();
		}
		adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter)); // 最后保养日期
		initSp_State(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Locks plate, plate picker, vehicle search, VIN and brand; called when a campaign number is
	 * present.
	 */
	public void hasSmcvData(InputListAdapter InputList) {
		InputList.getInputListDataByKey("carNumber").setEditable(false);//车牌号
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		InputList.getInputListDataByKey("vin").setEditable(false);//vin

		InputList.getInputListDataByKey("brand").setEditable(false);//品牌
	}

	/**
	 * State for a vehicle search that returned no vehicle: fees start at "0.00", plate, VIN and
	 * vehicle data become editable, the plate and search buttons lock, and the owner number stays
	 * read-only, set only through its picker and the lookup results.
	 */
	private void newCreateState(InputListAdapter InputList) {
		// 开单状态
		InputList.getInputListDataByKey("weiXiuFei").setText("0.00");
		InputList.getInputListDataByKey("xiaoShouFei").setText("0.00");
		InputList.getInputListDataByKey("fuJiaFei").setText("0.00");
		
		InputList.getInputListDataByKey("carNumber").setEditable(true);//车牌号
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		
		InputList.getInputListDataByKey("vin").setEditable(true);//VIN码
		InputList.getInputListDataByKey("startDate").setEditable(true);
		InputList.getInputListDataByKey("startKM").setEditable(true);
		InputList.getInputListDataByKey("xuLieNO").setEditable(true);//工单序列号
		InputList.getInputListDataByKey("gongDanType").setEditable(true);//工单类型
		InputList.getInputListDataByKey("weiXiuType").setEditable(true);//维修类型
		InputList.getInputListDataByKey("jiaoCheDate").setEditable(true);
		InputList.getInputListDataByKey("btn_selJishi").setEditable(true);
		InputList.getInputListDataByKey("baoXian").setEditable(true);
		InputList.getInputListDataByKey("gongJia").setEditable(true);
		InputList.getInputListDataByKey("yuJiMoney").setEditable(true);
		initItem_Price(InputList);

		//车辆信息
		InputList.getInputListDataByKey("btn_selVIN").setEditable(true);
		InputList.getInputListDataByKey("faDongJiNO").setEditable(true);//发动机号
		InputList.getInputListDataByKey("brand").setEditable(true);//品牌
		// The brand is not changed here; only the series and model lists are rebuilt for the
		// current brand.
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), InputList);
		selSeries(mReception.getTmModel(), InputList.getInputListDataByKey("cheXi").setEditable(true), InputList);
		InputList.getInputListDataByKey("model").setEditable(true);//车型
		InputList.getInputListDataByKey("color").setEditable(true);//颜色
		InputList.getInputListDataByKey("liChengBiao").setEditable(true);//里程表
		InputList.getInputListDataByKey("xiChe").setEditable(true);//洗车

		//车主信息
		InputList.getInputListDataByKey("cheZhuNO").setEditable(false);
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(true);
		InputList.getInputListDataByKey("cheZhu").setEditable(true);//车主
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(true);//车主
		InputList.getInputListDataByKey("userName").setEditable(true);//客户姓名
		InputList.getInputListDataByKey("userSex").setEditable(true);//性别
		InputList.getInputListDataByKey("userQuHao").setEditable(true);//区号
		InputList.getInputListDataByKey("userTEL").setEditable(true);//客户电话						
		InputList.getInputListDataByKey("userPhone").setEditable(true);//客户手机
		InputList.getInputListDataByKey("beiZhu").setEditable(true);//客户备注

		InputList.getInputListDataByKey("jinChangKM").setEditable(true);//进场公里数
		InputList.getInputListDataByKey("chuChangKM").setEditable(true);//出场公里数
		InputList.getInputListDataByKey("xiaCiKM").setEditable(true);//下次保养公里数
		InputList.getInputListDataByKey("cheYongTu").setEditable(true);//车辆用途
		InputList.getInputListDataByKey("xiaCiDate").setEditable(true);//下次维修日期

		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期

		InputList.getInputListDataByKey("btn_selVIN").setEditable(true);//返回车辆信息
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(true);//返回车主信息
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(true);//返回车主信息
		InputList.getInputListDataByKey("selOldGngDanNO").setEditable(true);

		InputList.notifyDataSetChanged();

		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期
		InputList.notifyDataSetChanged();
	}

	/**
	 * Resets the form to its initial locked state. A shown work order number is passed to UnLocker
	 * before the field is emptied, since afterwards the number is no longer on the form.
	 */
	private void restorationToInitState(InputListAdapter InputList) {
		// 恢复到初始状态，先解锁当前工单
		String lockingNum = InputList.getInputListDataByKey("gongDanNO").getText();// 工单编号获取 
		if (!TextUtils.isEmpty(lockingNum)) {
			receptionAction.UnLocker(lockingNum);
		}

		InputList.getInputListDataByKey("gongDanNO").setText("").setEditable(true);//工单编号
		InputList.getInputListDataByKey("btn_selGongDan").setEditable(true);
		InputList.getInputListDataByKey("xuLieNO").setText("").setEditable(false);//序列号
		InputList.getInputListDataByKey("gongDanType").setSelectedByPositions(0).setEditable(false);;//工单类型
		InputList.getInputListDataByKey("weiXiuType").setSelectedByPositions(0).setEditable(false);//维修类型
		InputList.getInputListDataByKey("kaiDanDate").setDate(new Date()).setEditable(false);//开单日期
		InputList.getInputListDataByKey("jiaoCheDate").setDate(new Date()).setEditable(false);//交车日期
		InputList.getInputListDataByKey("jiShi").setText("").setEditable(false);//技师
		InputList.getInputListDataByKey("btn_selJishi").setEditable(false);
		InputList.getInputListDataByKey("baoXian").setSelectedByKeys("").setEditable(false);//保险
		// The labour price returns to "40.0" and Constants.sPrice follows; fees return to "0.00"
		// or empty as in createConfig.
		InputList.getInputListDataByKey("gongJia").setSelectedByKeys("40.0").setEditable(false);//工时价格
		initItem_Price(InputList);
		InputList.getInputListDataByKey("gongFei").setText("0.00").setEditable(false);//工时费
		InputList.getInputListDataByKey("weiXiuFei").setText("").setEditable(false);//维修费
		InputList.getInputListDataByKey("xiaoShouFei").setText("").setEditable(false);//销售费
		InputList.getInputListDataByKey("fuJiaFei").setText("").setEditable(false);//附加费
		InputList.getInputListDataByKey("sumMoney").setText("0.00").setEditable(false);//总金额
		InputList.getInputListDataByKey("yuJiMoney").setText("").setEditable(false);//预计金额
		InputList.getInputListDataByKey("huoDong").setText("").setEditable(false);//活动
		InputList.getInputListDataByKey("yuYueNO").setText("").setEditable(false);//预约编号


		// The plate goes back to the login default plate, not to empty.
		InputList.getInputListDataByKey("carNumber").setText(chepai).setEditable(false);
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		InputList.getInputListDataByKey("vin").setText("").setEditable(false);//vin
		InputList.getInputListDataByKey("faDongJiNO").setText("").setEditable(false);//发动机编号
		InputList.getInputListDataByKey("brand").setSelectedByPositions(0).setEditable(false);;//品牌
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), InputList);
		selSeries(mReception.getTmModel(), InputList.getInputListDataByKey("cheXi").setSelectedByKeys().setEditable(false), InputList);//车系
		InputList.getInputListDataByKey("model").setSelectedByKeys().setEditable(false);//车型
		InputList.getInputListDataByKey("color").setEditable(false);//颜色
		InputList.getInputListDataByKey("xiaoShouDate").setText("").setEditable(false);//销售日期

		InputList.getInputListDataByKey("liChengBiao").setEditable(false);//里程表
		InputList.getInputListDataByKey("xiChe").setEditable(false);//洗车

		InputList.getInputListDataByKey("cheZhuNO").setText("").setEditable(false);
		InputList.getInputListDataByKey("cheZhuXingZhi").setSelectedByPositions(0).setEditable(false);//性质
		InputList.getInputListDataByKey("cheZhu").setText("").setEditable(false);//车主
		InputList.getInputListDataByKey("userName").setText("").setEditable(false);//客户姓名
		InputList.getInputListDataByKey("userSex").setSelectedByPositions(0).setEditable(false);//性别
		InputList.getInputListDataByKey("userQuHao").setEditable(false);//区号
		InputList.getInputListDataByKey("userTEL").setText("").setEditable(false);//客户电话				
		InputList.getInputListDataByKey("userPhone").setText("").setEditable(false);//客户手机
		InputList.getInputListDataByKey("beiZhu").setText("").setEditable(false);//备注
		InputList.getInputListDataByKey("isSanBao").setSelectedByPositions(0).setEditable(false);//是否三包

		InputList.getInputListDataByKey("jinChangKM").setText("").setEditable(false);//进场公里数
		InputList.getInputListDataByKey("chuChangKM").setText("").setEditable(false);//出场公里数
		InputList.getInputListDataByKey("xiaCiKM").setText("").setEditable(false);//下次公里数
		InputList.getInputListDataByKey("cheYongTu").setSelectedByPositions(0).setEditable(false);//车辆用途
		InputList.getInputListDataByKey("xiaCiDate").setCalendar(null).setEditable(false);//下次维修日期

		InputList.getInputListDataByKey("startDate").setCalendar(null).setEditable(false);
		InputList.getInputListDataByKey("startKM").setText("").setEditable(false);
		InputList.getInputListDataByKey("oldWeixiuDate").setCalendar(null).setEditable(false);//上次维修日期
		InputList.getInputListDataByKey("gongDanSeate").setText("").setEditable(false);
		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期
		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期

		InputList.getInputListDataByKey("btn_selVIN").setEditable(false);//返回车辆信息
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(false);//返回车主信息
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(false);
		InputList.getInputListDataByKey("selOldGngDanNO").setEditable(false);
		InputList.notifyDataSetChanged();
	}

	/**
	 * Locks the form after a successful save and shows the new order number when one is given.
	 * Brand, series and model are re-applied from mRepairOrder, so getRepairOrderData must have
	 * filled it before this call; only the VIN info and owner editor buttons stay enabled.
	 */
	public void saveSucceedState(InputListAdapter InputList, String gongDanNO) {

		if (!TextUtils.isEmpty(gongDanNO)) {
			InputList.getInputListDataByKey("gongDanNO").setText(gongDanNO);

		}

		InputList.getInputListDataByKey("gongDanNO").setEditable(false);//工单编号
		InputList.getInputListDataByKey("btn_selGongDan").setEditable(false);
		InputList.getInputListDataByKey("xuLieNO").setEditable(false);//序列号
		InputList.getInputListDataByKey("gongDanType").setEditable(false);//工单类型
		InputList.getInputListDataByKey("weiXiuType").setEditable(false);//维修类型
		InputList.getInputListDataByKey("kaiDanDate").setEditable(false);//开单日期
		InputList.getInputListDataByKey("jiaoCheDate").setEditable(false);//交车日期
		InputList.getInputListDataByKey("jiShi").setEditable(false);//技师
		InputList.getInputListDataByKey("btn_selJishi").setEditable(false);
		InputList.getInputListDataByKey("baoXian").setEditable(false);//保险
		InputList.getInputListDataByKey("gongJia").setEditable(false);//工时价格
		initItem_Price(InputList);
		InputList.getInputListDataByKey("gongFei").setEditable(false);//工时费
		InputList.getInputListDataByKey("weiXiuFei").setEditable(false);//维修费
		InputList.getInputListDataByKey("xiaoShouFei").setEditable(false);//销售费
		InputList.getInputListDataByKey("fuJiaFei").setEditable(false);//附加费
		InputList.getInputListDataByKey("sumMoney").setEditable(false);//总金额
		InputList.getInputListDataByKey("yuJiMoney").setEditable(false);//预计金额
		InputList.getInputListDataByKey("huoDong").setEditable(false);//活动
		InputList.getInputListDataByKey("yuYueNO").setEditable(false);//预约编号


		InputList.getInputListDataByKey("carNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		InputList.getInputListDataByKey("vin").setEditable(false);//vin

		InputList.getInputListDataByKey("btn_selVIN").setEditable(false);//返回车辆信息
		InputList.getInputListDataByKey("faDongJiNO").setEditable(false);//发动机编号
		InputList.getInputListDataByKey("brand").setSelectedByKeys(
				new String[] { mRepairOrder.getBrand() }).setEditable(false);//品牌
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), InputList);
		selSeries(mReception.getTmModel(),InputList.getInputListDataByKey("cheXi").setSelectedByKeys(new String[] { mRepairOrder.getSeries() }).setEditable(false), InputList);//车系
		InputList.getInputListDataByKey("model").setSelectedByKeys(new String[] { mRepairOrder.getModel() }).setEditable(false);//车型
		InputList.getInputListDataByKey("color").setEditable(false);//颜色
		InputList.getInputListDataByKey("xiaoShouDate").setEditable(false);//销售日期

		InputList.getInputListDataByKey("liChengBiao").setEditable(false);//里程表
		InputList.getInputListDataByKey("xiChe").setEditable(false);//洗车

		InputList.getInputListDataByKey("cheZhuNO").setEditable(false);
		InputList.getInputListDataByKey("cheZhuXingZhi").setEditable(false);//性质
		InputList.getInputListDataByKey("cheZhu").setEditable(false);//车主
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(false);//车主
		InputList.getInputListDataByKey("userName").setEditable(false);//客户姓名
		InputList.getInputListDataByKey("userSex").setEditable(false);//性别
		InputList.getInputListDataByKey("userQuHao").setEditable(false);//区号
		InputList.getInputListDataByKey("userTEL").setEditable(false);//客户电话				
		InputList.getInputListDataByKey("userPhone").setEditable(false);//客户手机
		InputList.getInputListDataByKey("beiZhu").setEditable(false);//备注
		InputList.getInputListDataByKey("isSanBao").setEditable(false);//是否三包

		InputList.getInputListDataByKey("jinChangKM").setEditable(false);//进厂公里数
		InputList.getInputListDataByKey("chuChangKM").setEditable(false);//出场公里数
		InputList.getInputListDataByKey("xiaCiKM").setEditable(false);//下次公里数
		InputList.getInputListDataByKey("cheYongTu").setEditable(false);//车辆用途
		InputList.getInputListDataByKey("xiaCiDate").setEditable(false);//下次维修日期

		InputList.getInputListDataByKey("startDate").setEditable(false);
		InputList.getInputListDataByKey("startKM").setEditable(false);
		InputList.getInputListDataByKey("oldWeixiuDate").setEditable(false);//上次维修日期
		InputList.getInputListDataByKey("gongDanSeate").setEditable(false);
		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期

		InputList.getInputListDataByKey("btn_selVIN").setEditable(true);
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(true);
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(false);
		InputList.getInputListDataByKey("selOldGngDanNO").setEditable(false);
		InputList.notifyDataSetChanged();
	}

	/** 获取工单信息 */
	public RepairOrderDB getRepairOrderData(InputListAdapter inputListAdapter) {

		// 工单信息
		InputListItem gongDanNOItem = inputListAdapter
				.getInputListDataByKey("gongDanNO");//工单编号
		// Copies the form into the shared mRepairOrder and returns that same object, so repeated
		// calls overwrite one instance. Selections give their keys and text items their text; most
		// nulls become "", mileages become "0".
		InputListItem xuLieNOItem = inputListAdapter
				.getInputListDataByKey("xuLieNO");//维修序列号
		InputListItem gongDanTypeItem = inputListAdapter
				.getInputListDataByKey("gongDanType");//工单类型SELECT
		InputListItem oldNoItem = inputListAdapter
				.getInputListDataByKey("oldGngDanNO");//上次工单编号
		mRepairOrder.setOLD_NO(oldNoItem.getText());
		InputListItem weiXiuTypeItem = inputListAdapter
				.getInputListDataByKey("weiXiuType");//维修类型
		InputListItem kaiDanDateItem = inputListAdapter
				.getInputListDataByKey("kaiDanDate");//开单时间
		InputListItem jiaoCheDateItem = inputListAdapter
				.getInputListDataByKey("jiaoCheDate");//预计交车时间
		InputListItem jiShiItem = inputListAdapter
				.getInputListDataByKey("jiShi");//计时
		InputListItem baoXianItem = inputListAdapter
				.getInputListDataByKey("baoXian");//保险公司
		
		// Insurance company, free campaign, booking number and old order number are written
		// straight from the items, without the null replacement used below.
		mRepairOrder.setINSURANCE_COMPANY(baoXianItem.getOneSelectedKey());
		InputListItem huoDongItem = inputListAdapter
				.getInputListDataByKey("huoDong");//活动
		mRepairOrder.setMFHD(huoDongItem.getText());
		InputListItem yuYueNOItem = inputListAdapter
				.getInputListDataByKey("yuYueNO");//预约单号信息
		mRepairOrder.setRESERVATION_NUMBER(yuYueNOItem.getText());
		InputListItem gongJiaItem = inputListAdapter
				.getInputListDataByKey("gongJia");//工时单价类型
		String gongJia = gongJiaItem.getOneSelectedKey();
		initItem_Price(inputListAdapter);//刷新价格项
		InputListItem gongFeiItem = inputListAdapter
				.getInputListDataByKey("gongFei");//工时费
		InputListItem weiXiuFeiItem = inputListAdapter
				.getInputListDataByKey("weiXiuFei");//维修配件费
		InputListItem xiaoShouFeiItem = inputListAdapter
				.getInputListDataByKey("xiaoShouFei");//销售配件费
		InputListItem fuJiaFeiItem = inputListAdapter
				.getInputListDataByKey("fuJiaFei");//附加费
		InputListItem sumMoneyItem = inputListAdapter
				.getInputListDataByKey("sumMoney");//总价
		
		InputListItem yuJIMoneyItem = inputListAdapter
				.getInputListDataByKey("yuJiMoney");//预计费用
		InputListItem jieDaiYuanItem = inputListAdapter
				.getInputListDataByKey("jieDaiYuan");//接待员

		String gongDanNO = gongDanNOItem.getText();
		String xuLieNO = xuLieNOItem.getText();
		String gongDanType = gongDanTypeItem.getOneSelectedKey();
		String weiXiuType = weiXiuTypeItem.getOneSelectedKey();

		String gongFei = gongFeiItem.getText();
		String weiXiuFei = weiXiuFeiItem.getText();
		String xiaoShouFei = xiaoShouFeiItem.getText();
		String fuJiaFei = fuJiaFeiItem.getText();
		String sumMoney = sumMoneyItem.getText();
		String yuJiMoney = yuJIMoneyItem.getText();
		String jieDaiYuan = jieDaiYuanItem.getText();

		mRepairOrder.setRoNo(gongDanNO==null?"":gongDanNO);//工单编号
		mRepairOrder.setSequenceNo(xuLieNO==null?"":xuLieNO);
		mRepairOrder.setRoType(gongDanType==null?"":gongDanType);
		mRepairOrder.setRepairType(weiXiuType==null?"":weiXiuType);
		// Start and promised end times are both set to the current time text in yyyy-MM-dd
		// HH:mm:ss, not taken from the date items on the form.
		mRepairOrder.setStartTime(Tools.formatDateTime("yyyy-MM-dd HH:mm:ss"));
		mRepairOrder.setEndTimeSupposed(Tools.formatDateTime("yyyy-MM-dd HH:mm:ss"));
		mRepairOrder.setLabourPrice(gongJia==null?"":gongJia);
		mRepairOrder.setLabourAmount(gongFei==null?"":gongFei);
		mRepairOrder.setRepairPartAmount(weiXiuFei==null?"":weiXiuFei);
		mRepairOrder.setSalePartAmount(xiaoShouFei==null?"":xiaoShouFei);
		mRepairOrder.setAddItemAmount(fuJiaFei==null?"":fuJiaFei);
		mRepairOrder.setEstimateAmount(yuJiMoney==null?"":yuJiMoney);
		mRepairOrder.setCompaignWarrantyTag("");
		// The service advisor comes from the saved login name, not from the jieDaiYuan item.
		mRepairOrder.setServiceAdvisor(SharedPreferencesUtils
				.getValue("loginName"));

		// 车辆信息
		InputListItem carNumberItem = inputListAdapter
				.getInputListDataByKey("carNumber");// 车牌
		InputListItem brandItem = inputListAdapter
				.getInputListDataByKey("brand");// 品牌
		InputListItem vinItem = inputListAdapter
				.getInputListDataByKey("vin");// vin
		InputListItem faDongJiNOItem = inputListAdapter
				.getInputListDataByKey("faDongJiNO");// 发动机号
		InputListItem cheXiItem = inputListAdapter
				.getInputListDataByKey("cheXi");// 车系
		InputListItem modelItem = inputListAdapter
				.getInputListDataByKey("model");// 车型
		InputListItem xiaoShouDateItem = inputListAdapter
				.getInputListDataByKey("xiaoShouDate");// 销售日期
		InputListItem liChengBiaoItem = inputListAdapter
				.getInputListDataByKey("liChengBiao");// 里程表
		InputListItem xiCheItem = inputListAdapter
				.getInputListDataByKey("xiChe");// 洗车
		InputListItem cheZhuNOItem = inputListAdapter
				.getInputListDataByKey("cheZhuNO");// 车主编号
		InputListItem cheZhuXingZhiItem = inputListAdapter
				.getInputListDataByKey("cheZhuXingZhi");// 车主性质
		InputListItem cheZhuItem = inputListAdapter
				.getInputListDataByKey("cheZhu");// 车主名称
		InputListItem userNameItem = inputListAdapter
				.getInputListDataByKey("userName");// 送修人姓名
		InputListItem userSexItem = inputListAdapter
				.getInputListDataByKey("userSex");// 送修人性别
		InputListItem userQuHaoItem = inputListAdapter
				.getInputListDataByKey("userQuHao");// 电话区号
		InputListItem userTELItem = inputListAdapter
				.getInputListDataByKey("userTEL");// 电话
		InputListItem userPhoneItem = inputListAdapter
				.getInputListDataByKey("userPhone");// 手机
		InputListItem beiZhuItem = inputListAdapter
				.getInputListDataByKey("beiZhu");// 备注
		InputListItem isSanBaoItem = inputListAdapter
				.getInputListDataByKey("isSanBao");// 是否三包
		InputListItem jinChangKMItem = inputListAdapter
				.getInputListDataByKey("jinChangKM");// 进厂行驶里程
		InputListItem chuChangKMItem = inputListAdapter
				.getInputListDataByKey("chuChangKM");// 出厂行驶里程
		InputListItem xiaCiKMItem = inputListAdapter
				.getInputListDataByKey("xiaCiKM");// 下次保养里程
		InputListItem xiaCiDateItem = inputListAdapter
				.getInputListDataByKey("xiaCiDate");// 下次保养日期
		InputListItem cheYongTuItem = inputListAdapter
				.getInputListDataByKey("cheYongTu");// 车用途
		InputListItem startDateItem = inputListAdapter
				.getInputListDataByKey("startDate");// 延保开始日期
		InputListItem oldWeixiuDateItem = inputListAdapter
				.getInputListDataByKey("oldWeixiuDate");// 上次保养日期
		InputListItem startKM = inputListAdapter
				.getInputListDataByKey("startKM");// 延保开始里程数
		InputListItem gongDanSeate = inputListAdapter
				.getInputListDataByKey("gongDanSeate");// 工单状态
		
		String carNumber = carNumberItem.getText();
		String brand = brandItem.getOneSelectedKey();
		String vin = vinItem.getText();
		String faDongJiNO = faDongJiNOItem.getText();
		String cheXi = cheXiItem.getOneSelectedKey();
		String model = modelItem.getOneSelectedKey();
		String color;
		//颜色有可能手动录入颜色（text） 也有可能通过查询出来颜色（selected）
		if(TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("color").getText())){
			// Typed color text wins over the selected key, matching how showColor and
			// displayVinData store colors missing from the list as text.
			color = inputListAdapter.getInputListDataByKey("color").getOneSelectedKey();
		}else{
			color = inputListAdapter.getInputListDataByKey("color").getText();
		}
		String xiaoShouDate = xiaoShouDateItem.getText();
		String liChengBiao = liChengBiaoItem.getOneSelectedKey();
		String xiChe = xiCheItem.getOneSelectedKey();
		String cheZhuNO = cheZhuNOItem.getText();
		String cheZhuXingZhi = cheZhuXingZhiItem.getOneSelectedKey();
		String cheZhu = cheZhuItem.getText();
		String userName =userNameItem.getText();
		String userSex = userSexItem.getOneSelectedKey();
		String userQuHao = userQuHaoItem.getText();
		String userTEL = userTELItem.getText();
		String userPhone = userPhoneItem.getText();
		String beiZhu = beiZhuItem.getText();
		String isSanBao = isSanBaoItem.getOneSelectedKey();
		String jinChangKM = jinChangKMItem.getText();
		String chuChangKM = chuChangKMItem.getText();
		String xiaCiKM = xiaCiKMItem.getText();
		String cheYongTu = cheYongTuItem.getOneSelectedKey();
		String xiaCiDate = "";
		// 下次保养日期转换
		if (xiaCiDateItem.getCalendar() != null) {
			// Date items are formatted as yyyy-MM-dd HH:mm:ss; an item without a calendar gives
			// "".
			xiaCiDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(xiaCiDateItem.getCalendar().getTime());
		}
		
		String startDate = "";
		//延保开始日期
		if(startDateItem.getCalendar()!= null){
			startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(startDateItem.getCalendar().getTime());
		}
		
		String oldWeixiuDate = "";
		//上次保养日期
		if(oldWeixiuDateItem.getCalendar()!= null){
			oldWeixiuDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(oldWeixiuDateItem.getCalendar().getTime());
		}
		
		String startKMs = startKM.getText();
		String gongDanSeates = gongDanSeate.getText();
		
		
		mRepairOrder.setLicense(carNumber==null?"":carNumber);
		mRepairOrder.setBrand(brand==null?"":brand);
		mRepairOrder.setVin(vin==null?"":vin);
		mRepairOrder.setEngineNo(faDongJiNO==null?"":faDongJiNO);
		mRepairOrder.setSeries(cheXi==null?"":cheXi);
		mRepairOrder.setModel(model==null?"":model);
		mRepairOrder.setColor(color==null?"":color);
		mRepairOrder.setIsChangeMileage(liChengBiao);
		mRepairOrder.setIsWash(xiCheItem.getOneSelectedKey());
		mRepairOrder.setOwnerNo(cheZhuNO==null?"":cheZhuNO);
		mRepairOrder.setOwnerProperty(cheZhuXingZhi==null?"":cheZhuXingZhi);
		mRepairOrder.setOwnerName(cheZhu==null?"":cheZhu);
		mRepairOrder.setDeliverer(userName==null?"":userName);
		mRepairOrder.setDelivererGender(userSex==null?"":userSex);
		mRepairOrder.setDelivererDddCode(userQuHao==null?"":userQuHao);
		mRepairOrder.setDelivererPhone(userTEL==null?"":userTEL);
		mRepairOrder.setDelivererMobile(userPhone==null?"":userPhone);
		mRepairOrder.setRemark(beiZhu==null?"":beiZhu);
		mRepairOrder.setIsRRRCar(isSanBao==null?"":isSanBao);
		mRepairOrder.setInMileage(jinChangKM==null?"0":jinChangKM);
		mRepairOrder.setOutMileage(chuChangKM==null?"0":chuChangKM);
		mRepairOrder.setNextMaintainMileage(xiaCiKM==null?"":xiaCiKM);
		mRepairOrder.setVuseCode(cheYongTu==null?"":cheYongTu);
		mRepairOrder.setNextMaintainDate(xiaCiDate==null?"":xiaCiDate);
		mRepairOrder.setWatBeginDate(startDate==null?"":startDate);
		mRepairOrder.setWrtBeginMileage(startKMs==null?"":startKMs);
		mRepairOrder.setLastMaintainDate(oldWeixiuDate==null?"":oldWeixiuDate);
		mRepairOrder.setRoStatus(gongDanSeates==null?"":gongDanSeates);

		return mRepairOrder;
	}

	/**
	 * Validates the form, showing the first failing rule in an alert and returning false; it
	 * returns true only when every rule passes. Order: dates, plate, sequence number, brand,
	 * series, model, VIN, engine number, owner number, deliverer, phone, mileages, next service
	 * date.
	 */
	public boolean checkData(InputListAdapter inputListAdapter) {

		// 获取项目信息
		InputListItem kaiDanDateItem = inputListAdapter
				.getInputListDataByKey("kaiDanDate");// 开单时间
		InputListItem jiaoCheDateItem = inputListAdapter
				.getInputListDataByKey("jiaoCheDate");// 交车时间
		//预计交车时间不能小于开单日期
		Calendar kcCalendar = kaiDanDateItem.getCalendar();
		Calendar jcCalendar = jiaoCheDateItem.getCalendar();
		// Delivery before opening fails; when either date is absent this rule is skipped.
		if(kcCalendar != null && jcCalendar != null ){
			if (jcCalendar.before(kcCalendar)) {
				showAlertDialog("预计交车时间不能小于开单日期，请重新输入预计交车时间!");
				return false;
			}
		}
		// 获取车牌
		String licenseNo = inputListAdapter.getInputListDataByKey("carNumber")
				.getText();
		if (TextUtils.isEmpty(licenseNo)) {
			showAlertDialog("请输入车牌号");
			return false;
		}
		// Plates shorter than 4 characters after trimming fail, e.g. "AB1".
		if(!TextUtils.isEmpty(licenseNo) && licenseNo.trim().length()<4){
			showAlertDialog("新增车牌号长度必须大于4!");
			return false;
		}
		try {
			// The plate is limited in UTF-8 bytes, where a Chinese character takes 3: five Chinese
			// characters (15 bytes) pass, one Chinese character plus 13 ASCII characters (16
			// bytes) fails.
			if(!TextUtils.isEmpty(licenseNo) && licenseNo.getBytes("UTF-8").length > 15){
				showAlertDialog("车牌号超过15个字符长度!");
				return false;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String xuliehao = inputListAdapter.getInputListDataByKey("xuLieNO").getText();
		try {
			// The sequence number is limited to 6 UTF-8 bytes: two Chinese characters (6 bytes)
			// pass, "1234567" fails.
			if(!TextUtils.isEmpty(xuliehao) && xuliehao.getBytes("UTF-8").length>6){
				showAlertDialog("序列号超过6个字符长度!");
				return false;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// Brand, series and model are required by selected text, so a list left empty by the brand
		// cascade fails here.
		if(TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("brand").getOneSelectedText())){
			showAlertDialog("请选择品牌");
			return false;
		}
		// 车系非空判断
		if (TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("cheXi").getOneSelectedText())) {
			showAlertDialog("请选择车系");
			return false;
		}
		//车型非空判断
		if (TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("model").getOneSelectedText())) {
			showAlertDialog("请选择车型");
			return false;
		}

		// 获取车架号
		String vin = inputListAdapter.getInputListDataByKey("vin").getText();
		if (TextUtils.isEmpty(vin)) {
			showAlertDialog("请输入VIN号");
			return false;
		}
		// Only the trimmed length is checked, and it must be exactly 17.
		if(!TextUtils.isEmpty(vin) && vin.trim().length()!=17){
			showAlertDialog("车辆VIN号码不能通过算法检验");
			return false;
		}
		// 获取发动机号
		String engineNo = inputListAdapter.getInputListDataByKey("faDongJiNO")
				.getText();
		if (TextUtils.isEmpty(engineNo)) {
			showAlertDialog("请输入发动机号");
			return false;
		}
		
		if(!Tools.checkSpecialChar(engineNo)){
			showAlertDialog("发动机编号不能包含特殊字符！");
			return false;
		}
		
		// 获取车主编号
		String ownerNo = inputListAdapter.getInputListDataByKey("cheZhuNO")
				.getText();
		if (TextUtils.isEmpty(ownerNo)) {
			showAlertDialog("请输入车主编号");
			return false;
		}

		// 获取送修人信息如姓名、电话等
		String deliverer = inputListAdapter.getInputListDataByKey("userName")
				.getText();
		if (TextUtils.isEmpty(deliverer)) {
			showAlertDialog("请输入送修人姓名");
			return false;
		}

		String delivererDddCode = inputListAdapter
				.getInputListDataByKey("userQuHao").getText();
		String delivererPhone = inputListAdapter.getInputListDataByKey(
				"userTEL").getText();
		String delivererMobile = inputListAdapter.getInputListDataByKey(
				"userPhone").getText();
		if (TextUtils.isEmpty(delivererDddCode)) {
			showAlertDialog("请输入电话区号");
			return false;
		}
		// The area code is required, but only one of landline and mobile.
		if (TextUtils.isEmpty(delivererPhone) && TextUtils.isEmpty(delivererMobile)) {
			showAlertDialog("请输入：送修人电话、送修人手机其中的一项");
			return false;
		}

		String jinChangKm = inputListAdapter.getInputListDataByKey("jinChangKM")
				.getText();
		if (TextUtils.isEmpty(jinChangKm)) {
			showAlertDialog("请输入进厂行驶里程");
			return false;
		}

		String chuChangKm = inputListAdapter
				.getInputListDataByKey("chuChangKM").getText();
		if (TextUtils.isEmpty(chuChangKm)) {
			showAlertDialog("请输入出厂行驶里程");
			return false;
		}
		// Both mileages must be numbers per Tools.IsNumber, at most 999999.99, and entry may not
		// exceed exit. A positive next service mileage must not be below exit: entry 1200, exit
		// 1250 and next 1000 fails, while next 0 or empty is not compared.
		if (Tools.IsNumber(jinChangKm) && Tools.IsNumber(chuChangKm)) {
			if (BigDecimalUtils.isBigger(jinChangKm, "999999.99") || BigDecimalUtils.isBigger(chuChangKm, "999999.99")) {
				showAlertDialog("进出厂行驶里程不能大于 999999.99");
				return false;
			}
			if(BigDecimalUtils.isBigger(jinChangKm, chuChangKm)){
				showAlertDialog("出厂行驶里程不能小于进厂行驶里程!");
				return false;
			}
			String xiacKm = inputListAdapter
					.getInputListDataByKey("xiaCiKM").getText();
			
			if (!TextUtils.isEmpty(xiacKm)){
				if(Double.parseDouble(xiacKm) >0){
					if (Float.parseFloat(chuChangKm)>Float.parseFloat(xiacKm)) {
						showAlertDialog("下次保养行驶里程不能小于出厂行驶里程!");
						return false;
					}
				}
			}
		} else {
			showAlertDialog("请输入正确的进出厂行驶里程");
			return false;
		}
		
		Calendar xiaCiDate = inputListAdapter
				.getInputListDataByKey("xiaCiDate").getCalendar();
		// The next service date is required and must not be before the open date or now.
		// Calendar.before returns false for a null argument, so without an open date only the
		// current time is compared.
		if (xiaCiDate == null) {
			showAlertDialog("预计下次保养日期不能为空");
			return false;
		}
		if(xiaCiDate.before(kcCalendar)){
			showAlertDialog("预计下次保养日期必须大于开单日期，请重新输入!");
			return false;
		}
		if(xiaCiDate.before(Calendar.getInstance())){
			showAlertDialog("预计下次保养日期必须大于当前日期，请重新输入!");
			return false;
		}
		return true;
	}

	/**
	 * Mileage of the last loaded vehicle or order; null until one is loaded.
	 */
	public String getLastInKM(){
		return lastInKM;
	}
	
	/**
	 * 验证InputListItem的数据是否为空
	 *
	 * @param inputListItem 数据源
	 * @return 为空时返回true，否则返回false
	 */
	private boolean checkItemIsEmpty(InputListItem inputListItem) {
		return TextUtils.isEmpty(inputListItem.getText());
	}

	/**
	 * Single-button alert shown on the stored activity; used by checkData and the VIN button.
	 */
	private void showAlertDialog(String message) {
		final MaterialDialog materialDialog = new MaterialDialog(activity);
		materialDialog.setTitle("系统提示").setMessage(message)
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						materialDialog.dismiss();
					}
				}).show();
	}

	/**
	 * Yes selects the repair type key "SQWX" and refreshes the list; No only closes the dialog.
	 */
	private void showSelectDialog(String message,
			final InputListAdapter dataAdapter) {
		final MaterialDialog materialDialog = new MaterialDialog(activity);
		materialDialog
				.setTitle("系统提示")
				.setMessage(message)
				.setPositiveButton("是", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
						dataAdapter
								.getInputListDataByKey("weiXiuType")
								.setSelectedByKeys(new String[] { "SQWX" });
						dataAdapter.notifyDataSetChanged();

					}
				}).setNegativeButton("否", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
					}
				}).show();

	}

	/**
	 * Static, so it touches no instance state: on any change it only refreshes Constants.sPrice.
	 */
	public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
		InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem item,
					InputListAdapter adapter, InputListViewHolder holder,
					Context context) {
				// 重新计算价格项
				initItem_Price(adapter);
			}
		};
		return initDataListener;
	}

	/**
	 * Static check that enables the repair history button, true only when plate, VIN, owner number
	 * and engine number all hold text; e.g. three filled and an empty engine number gives false.
	 */
	private static boolean lastHistoryEnable(InputListAdapter dataAdapter) {
		InputListItem cheZhuNOItem = dataAdapter
				.getInputListDataByKey("cheZhuNO");
		InputListItem vinItem = dataAdapter.getInputListDataByKey("vin");
		InputListItem licenseNoItem = dataAdapter
				.getInputListDataByKey("carNumber");
		InputListItem engineNoItem = dataAdapter
				.getInputListDataByKey("faDongJiNO");
		String cheZhuNO = cheZhuNOItem.getText();
		String vin = vinItem.getText();
		String licenseNo = licenseNoItem.getText();
		String engineNo = engineNoItem.getText();
		// 车牌、VIN、车主编号、发动机号都已填写时可用
		return !TextUtils.isEmpty(licenseNo) && !TextUtils.isEmpty(vin)
				&& !TextUtils.isEmpty(cheZhuNO) && !TextUtils.isEmpty(engineNo);
	}

	/**
	 * End point of the lookup flows: always hides the progress dialog, then, unless engine-number
	 * mode is active, fills the form from the vehicle or clears the owner part when there is none.
	 */
	public void getDataGoBack(final Context context,QueryVehicleDB qv,InputListAdapter dataAdapter){
		showDialog(context, false);
		if (!isFDJH) {
			if(qv!=null){
				toCommon(qv, dataAdapter);
			}else{
				toNull(dataAdapter);
			}
		}
	}//接待单初始化数据

    /**
     * Clears owner, deliverer, mileage and date fields after a VIN change or a lookup without a
     * vehicle. Editability follows the global editing flag, except the owner number, which stays
     * locked, and the next service date, which is always unlocked.
     */
    private void toNull(InputListAdapter itemAdp){
        boolean is_expand = Constants.sIsEditorWork;
        itemAdp.getInputListDataByKey("cheZhu").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("cheZhuNO").setEditable(false).setText("");
        itemAdp.getInputListDataByKey("cheZhuXingZhi").setSelectedByPositions(0);
        itemAdp.getInputListDataByKey("userName").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("userSex").setEditable(is_expand).setSelectedByPositions(0);
        itemAdp.getInputListDataByKey("userTEL").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("userPhone").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("beiZhu").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("jinChangKM").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("chuChangKM").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText("");
        itemAdp.getInputListDataByKey("cheYongTu").setEditable(is_expand).setSelectedByPositions(0);
        itemAdp.getInputListDataByKey("xiaCiDate").setCalendar(null).setEditable(true);
        itemAdp.getInputListDataByKey("startDate").setCalendar(null);
        itemAdp.getInputListDataByKey("oldWeixiuDate").setCalendar(null);
        itemAdp.getInputListDataByKey("startKM").setText("");
        itemAdp.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(itemAdp));
        itemAdp.getInputListDataByKey("btn_selVIN").setEditable(false);
        itemAdp.getInputListDataByKey("btn_CheZhu").setEditable(false);
        itemAdp.getInputListDataByKey("btn_cheZhuNO").setEditable(is_expand);
        itemAdp.notifyDataSetChanged();
    }

    /**
     * Fills the form from a vehicle record. Editability follows the global editing flag; fees
     * restart at "0.00" and campaign and booking numbers come from AlertData as in
     * selCarNumberState. Brand, series and model are trimmed, so the record must carry all three.
     */
    private void toCommon(QueryVehicleDB vehicleDB, InputListAdapter itemAdp){
        boolean is_expand = Constants.sIsEditorWork;
        itemAdp.getInputListDataByKey("gongDanNO").setEditable(false);
        itemAdp.getInputListDataByKey("gongDanType").setEditable(true);
        itemAdp.getInputListDataByKey("carNumber").setEditable(false).setText(getStringStr(vehicleDB.getLicense()));
        itemAdp.getInputListDataByKey("btn_selCarNumber").setEditable(true);
        itemAdp.getInputListDataByKey("btn_checkVIN").setEditable(true);
        itemAdp.getInputListDataByKey("weiXiuFei").setText("0.00");
        itemAdp.getInputListDataByKey("xiaoShouFei").setText("0.00");
        itemAdp.getInputListDataByKey("fuJiaFei").setText("0.00");
        itemAdp.getInputListDataByKey("cheZhu").setEditable(is_expand).setText(vehicleDB.getOwnerName());
        itemAdp.getInputListDataByKey("vin").setEditable(is_expand).setText(vehicleDB.getVin());
        itemAdp.getInputListDataByKey("faDongJiNO").setEditable(is_expand).setText(getStringStr(vehicleDB.getEngineNo()));
        itemAdp.getInputListDataByKey("brand").setSelectedByKeys(new String[]{vehicleDB.getBrand().trim()}).setEditable(is_expand);
        selBrand(mReception.getTmSeries(), mReception.getTmModel(), itemAdp);
        InputListItem cheXi_inputListItem = itemAdp.getInputListDataByKey("cheXi").setSelectedByKeys(new String[]{vehicleDB.getSeries().trim()}).setEditable(is_expand);
        selSeries(mReception.getTmModel(), cheXi_inputListItem, itemAdp);
        itemAdp.getInputListDataByKey("model").setSelectedByKeys(new String[]{vehicleDB.getModel().trim()}).setEditable(is_expand);
        itemAdp.getInputListDataByKey("xuLieNO").setEditable(is_expand);
        itemAdp.getInputListDataByKey("weiXiuType").setEditable(is_expand);
        itemAdp.getInputListDataByKey("jiaoCheDate").setEditable(is_expand);
        itemAdp.getInputListDataByKey("baoXian").setEditable(is_expand);
        itemAdp.getInputListDataByKey("gongJia").setEditable(is_expand);
        initItem_Price(itemAdp);
        itemAdp.getInputListDataByKey("yuJiMoney").setEditable(is_expand);
        showColor(itemAdp,vehicleDB,is_expand);
        itemAdp.getInputListDataByKey("liChengBiao").setEditable(is_expand);
        itemAdp.getInputListDataByKey("xiChe").setEditable(is_expand);

        CampaignDB campaignDB = AlertData.getInstance().getCampaignDB();  //活动单数据
        String huodongStr = "";  //活动编号
        if(campaignDB !=  null){
            huodongStr = Tools.getStringStr(campaignDB.getCampaignNo());
        }
        itemAdp.getInputListDataByKey("huoDong").setText(huodongStr).setEditable(false);
        AlertData.getInstance().setkeyVaule("MFHD",huodongStr);

        BookingOrderDB bookDB = AlertData.getInstance().getBookDB();  //预约单数据
        String yuyueStr = "";  //预约单号
        if(bookDB !=  null){
            yuyueStr = Tools.getStringStr(bookDB.getBookingOrderNo());
        }

        itemAdp.getInputListDataByKey("yuYueNO").setText(yuyueStr).setEditable(false);
         AlertData.getInstance().setkeyVaule("YYDH",yuyueStr);

        itemAdp.getInputListDataByKey("cheZhuNO").setEditable(false).setText(vehicleDB.getOwnerNo());
        itemAdp.getInputListDataByKey("cheZhuXingZhi").setSelectedByKeys(new String[]{vehicleDB.getOwnerProperty() + ""});

        itemAdp.getInputListDataByKey("userName").setEditable(is_expand).setText(vehicleDB.getDeliverer());
        itemAdp.getInputListDataByKey("userSex").setEditable(is_expand).setSelectedByKeys(new String[]{vehicleDB.getDelivererGender() == null ? "" : vehicleDB.getDelivererGender().trim()});

        String userTEL_qu = vehicleDB.getDelivererDddCode() == null ? "" : vehicleDB.getDelivererDddCode();
        String userTEL_dec = vehicleDB.getDelivererPhone() == null ? "" : vehicleDB.getDelivererPhone();
        itemAdp.getInputListDataByKey("userQuHao").setEditable(is_expand).setText(userTEL_qu);
        itemAdp.getInputListDataByKey("userTEL").setEditable(is_expand).setText(userTEL_dec);
        itemAdp.getInputListDataByKey("userPhone").setEditable(is_expand).setText(vehicleDB.getDelivererMobile());
        itemAdp.getInputListDataByKey("beiZhu").setEditable(is_expand);
        itemAdp.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[]{vehicleDB.getIs_rrr_car() + ""});
        itemAdp.getInputListDataByKey("jinChangKM").setEditable(is_expand);
        itemAdp.getInputListDataByKey("chuChangKM").setEditable(is_expand);
        itemAdp.getInputListDataByKey("cheYongTu").setEditable(is_expand).setSelectedByKeys(new String[]{vehicleDB.getVuseCode() == null ? "" : vehicleDB.getVuseCode().trim()});

        // A next service date in the past clears both the date and the next service mileage; a
        // future date keeps both.
        try {
            String xiaCiDateStr = "";
            if (!TextUtils.isEmpty(vehicleDB.getNextMaintainDate()))
                xiaCiDateStr = vehicleDB.getNextMaintainDate();
            if (TextUtils.isEmpty(xiaCiDateStr)) {
                itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(null);
                itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText("");
            } else {
                Date xiaCiDate = DateUtils.parseDate(xiaCiDateStr, new String[]{DateFormatPattern.yyyyMMddHHmmss});
                if (xiaCiDate.before(new Date())) {
                    itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(null);
                    itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText("");
                } else {
                    itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(xiaCiDate);
                    itemAdp.getInputListDataByKey("xiaCiKM").setEditable(is_expand).setText(vehicleDB.getNextMaintainMileage() == null ? "" : vehicleDB.getNextMaintainMileage().trim());
                }
            }

            String startDateStr = "";
            if (!TextUtils.isEmpty(vehicleDB.getWatBeginDate()))
                startDateStr = vehicleDB.getWatBeginDate();
            if (TextUtils.isEmpty(startDateStr)) {
                itemAdp.getInputListDataByKey("startDate").setDate(null);
            } else {
                Date startDate = DateUtils.parseDate(startDateStr, new String[]{DateFormatPattern.yyyyMMddHHmmss});
                itemAdp.getInputListDataByKey("startDate").setDate(startDate);
            }

            String oldWeixDateStr = "";
            if (!TextUtils.isEmpty(vehicleDB.getLastMaintainDate()))
                oldWeixDateStr = vehicleDB.getLastMaintainDate();
            if (TextUtils.isEmpty(oldWeixDateStr)) {
                itemAdp.getInputListDataByKey("oldWeixiuDate").setDate(null);
            } else {
                Date oldWeixiuDate = DateUtils.parseDate(oldWeixDateStr, new String[]{DateFormatPattern.yyyyMMddHHmmss});
                itemAdp.getInputListDataByKey("oldWeixiuDate").setDate(oldWeixiuDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            itemAdp.getInputListDataByKey("xiaCiDate").setEditable(is_expand).setDate(null);
            itemAdp.getInputListDataByKey("startDate").setDate(null);
            itemAdp.getInputListDataByKey("oldWeixiuDate").setDate(null);
        }
        itemAdp.getInputListDataByKey("startKM").setText(Tools.getJEStr(vehicleDB.getWrtBeginMileage() + ""));
        itemAdp.getInputListDataByKey("btn_selJishi").setEditable(is_expand);
        itemAdp.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(itemAdp));

        itemAdp.getInputListDataByKey("btn_selVIN").setEditable(true);
        itemAdp.getInputListDataByKey("btn_CheZhu").setEditable(true);
        itemAdp.getInputListDataByKey("btn_cheZhuNO").setEditable(is_expand);

        itemAdp.notifyDataSetChanged();
    }

    /**
     * Color from the record: empty or placeholder values become " ", which matches the blank
     * option, and a color not in the list is shown as text.
     */
    private void showColor(InputListAdapter itemAdp ,QueryVehicleDB vehicleDB , boolean is_expand){
        List<String> list = itemAdp.getInputListDataByKey("color").getListKey();  //颜色集合
        String color = "";
        if(TextUtils.isEmpty(Tools.getStringStr(vehicleDB.getColor()))){
            color = " ";
        }else {
            color = vehicleDB.getColor();
        }

            if (list.contains(color)) {
                itemAdp.getInputListDataByKey("color").setEditable(is_expand).setSelectedByKeys(new String[]{color});
            } else {
                //不在颜色集合中就直接显示文本
                itemAdp.getInputListDataByKey("color").setEditable(is_expand).setText(color);
            }

    }

    /**
     * Sets the global claim flag from the selected order type text: on only for "索赔" (claim), off
     * otherwise and for a null adapter.
     */
    public void initSp_State(InputListAdapter itemAdp){

        if(itemAdp == null){
            CommonLoginInfo.getInstance().setIs_Sp(false);
            return;
        }
        String sp_str  = itemAdp.getInputListDataByKey("gongDanType").getOneSelectedText();
        if(!TextUtils.isEmpty(sp_str) && "索赔".equals(sp_str.trim())){
            CommonLoginInfo.getInstance().setIs_Sp(true);
        }else{
            CommonLoginInfo.getInstance().setIs_Sp(false);
        }
    }

    /**
     * Sets AlertData's next flag to the given value; the comparison only avoids a redundant write.
     */
    public void show_zx(boolean flag){
        if(flag != AlertData.getInstance().isNext()){
             AlertData.getInstance().setNext(flag);
        }
    }

    /**
     * Error handling shared by the lookup chain: shows the response's message when there is one
     * and always hides the progress dialog; a null response only hides it.
     */
    public void faildToServer(Context context,BaseResponse resp) {
        if(resp != null && !TextUtils.isEmpty(Tools.getStringStr0(resp.getErrmsg())))
        Tools.show(resp.getErrmsg());
        showDialog(context,false);
    }
}

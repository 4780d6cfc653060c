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
import com.weldetix.model.customer.extendpo.ExtQueryVehicleDB;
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

/**
 * This class configures the customer reception input form. It wires button clicks to selection
 * screens and maps their results back into the form and the repair order being built.
 */
public class CustomerReceptionConfig extends BaseConfig {

    // request codes
    private static final int QV_CODE = 0x0100;
    private static final int WO_CODE = 0x0200;
    private static final int TC_CODE = 0x0300;
    private static final int ORDER_TO_CAR_OWNER = 0x0400;
    private static final int ORDER_TO_CAR_OWNER_NO = 0x0500;
    private static final int ORDER_TO_CAR_VIN = 0x0600;
    private static final int RO_CODE = 0x0700;
    private static final int FOR_ALERT = 0x0800;

    private static final String SQWX = "SQWX";

    private static CustomerReceptionConfig crConfig;

    // input list keys
    private static final String sAreaCode = "userQuHao";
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

    private Activity activity;
    private String lastInKM;
    private Dialog mDialog;
    private String mOwnerNO;
    private String mOwnerName;
    private ReceptionSheetInitResp mReception;
    private boolean isShow = false;
    private boolean isMaxBrand = false;
    private StringBuffer WARNINGMESSAGE = new StringBuffer();

    private IcustomerReceptionAction receptionAction = CustomerReceptionImpl.getInstance();

    //VIN校验
    private String CHECK_VIN = "";
    private String m_RETRY_VIN = "";
    private boolean isSelCar = false;
    private boolean isFDJH = false;

    /**
     * The repair order collects values chosen on this screen, such as the chief technician's
     * employee number. It exists from construction, so result handlers can write to it without a
     * null check.
     */
    private RepairOrderDB mRepairOrder = new RepairOrderDB();
    private boolean isNew = false;
    private String chepai = "";

    /**
     * This listener handles every button in the input list. Each key either opens a picker with
     * startActivityForResult, using its own request code, or runs a helper directly.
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
            String brand = adapter.getInputListDataByKey(sBrand).getOneSelectedKey();
            String series = adapter.getInputListDataByKey(sCheXi).getOneSelectedKey();
            String model = adapter.getInputListDataByKey(sModel).getOneSelectedKey();
            // A switch on a String throws NullPointerException when the key is null.
            switch (key) {
                case sBtn_checkVIN: {
                    Intent intent = InputListItemActivity.generateInputListItemIntent(
                            VinCheckOrderConfig.getInstance().createConfig(activity), 2,
                            (Activity) adapter.getContext());
                    adapter.getmFragment().startActivityForResult(intent, QV_CODE);
                    break;
                }
                case sBtn_SelGongDan: {
                    Dialog dialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");
                    // The work order query screen opens only when the receptionist init response
                    // reports isCorrect. Otherwise its error message is shown as a toast and
                    // nothing opens.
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
                    // VIN selection needs an owner number. Without one, the user gets an alert and
                    // no screen is opened.
                    if (TextUtils.isEmpty(ownerNo)) {
                        showAlertDialog("请选择车主编号");
                        break;
                    }
                    Intent intent = new Intent(activity, CarVinSelActivity.class);
                    intent.putExtra("tag", "normal");
                    if (!TextUtils.isEmpty(ownerName)) {
                        intent.putExtra("CAR_OWNER_NAME", ownerName);
                    }
                    // Typed colour text takes priority. The selected option's text is used only
                    // when nothing was typed.
                    String color = adapter.getInputListDataByKey(sColor).getText();
                    String selectedColor = adapter.getInputListDataByKey(sColor).getOneSelectedText();
                    if (TextUtils.isEmpty(color)) {
                        color = selectedColor;
                    }
                    if (!TextUtils.isEmpty(color)) {
                        intent.putExtra("COLOR", color);
                    }
                    // This check always passes, because an empty owner number already left the
                    // case above.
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
                    String carNumber = adapter.getInputListDataByKey(sCarNumber).getText();
                    Intent intent = new Intent(adapter.getmFragment().getActivity(),
                            SelectOldWorkOrderActivity.class);
                    // The old work order picker receives the plate as currently typed, which may
                    // be empty.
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
     * This listener receives every picker result and writes the returned values into the matching
     * input fields and repair order state.
     */
    InputListItemFragment.OnActivityResultListener activityResultListener = new InputListItemFragment.OnActivityResultListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent,
                InputListAdapter adapter) {
            // A null result intent ends handling for every request code, including FOR_ALERT,
            // which never reads the intent. In that case no field is refreshed.
            if (intent == null) {
                return;
            }
            switch (requestCode) {
                case QV_CODE: {
                    // Returning from the VIN check clears the type-change flag before the chosen
                    // vehicle is applied.
                    CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
                    QueryVehicleDB vehicleDB = (QueryVehicleDB) intent.getSerializableExtra("vehicleDB");
                    boolean isEdit = intent.getBooleanExtra("isEdit", true);
                    Bundle extras = intent.getExtras();
                    isNew = extras.getBoolean("isNew");
                    isSelCar = true;
                    // A null vehicle switches the form to the new-record state. lastInKM then
                    // keeps whatever value it held before.
                    if (vehicleDB != null) {
                        lastInKM = vehicleDB.getMileage();
                        selCarNumberState(adapter, vehicleDB, isEdit);
                    } else {
                        newCreateState(adapter);
                    }
                    ((CustomerReceptionActivity) activity).updateMenuState(QV_CODE, isEdit);
                    // This screen only ever sets the flag to true. Choosing a non-editable vehicle
                    // leaves it as it was.
                    if (isEdit) {
                        Constants.sIsEditorWork = true;
                    }
                    break;
                }
                case WO_CODE: {
                    ReceptionSheetQueryDetailMaxResp detail = (ReceptionSheetQueryDetailMaxResp) TempData.getInstace()
                            .getTemp("data_key");
                    // The detail must be read before clear(). The clear empties all of TempData,
                    // not only "data_key", so it also drops anything other screens stored there.
                    TempData.getInstace().clear();
                    selRoNoOrAnewEdited(adapter, detail);
                    break;
                }
                case TC_CODE: {
                    QueryTechDB techDB = (QueryTechDB) intent.getSerializableExtra("techDB");
                    // The technician's name fills the visible field, while the employee number is
                    // what goes onto the repair order.
                    adapter.getInputListDataByKey(sJiShi).setText(techDB.getEmployeeName());
                    // The chief technician is stored on the repair order at once, not read back
                    // from the form later.
                    mRepairOrder.setChiefTechnician(techDB.getEmployeeNo());
                    adapter.notifyDataSetChanged();
                    break;
                }
                case ORDER_TO_CAR_OWNER: {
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
                            // The test is a substring match against the literal, not an equality
                            // check. Any property code that appears inside "4311" selects position
                            // 0. For example, "43", "31", "1" and "4311" all do. Every other
                            // non-empty code selects position 1.
                            if ("4311".contains("" + ownerProperty)) {
                                propertyItem.setSelectedByPositions(Integer.valueOf(0));
                            } else {
                                propertyItem.setSelectedByPositions(Integer.valueOf(1));
                            }
                        }
                    }
                    // The list is refreshed even when the picker was cancelled with a non-null
                    // intent.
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
                            // This uses the same substring rule as the owner-name result. A code
                            // found anywhere inside "4311" picks position 0, and anything else
                            // picks position 1.
                            if ("4311".contains("" + ownerProperty)) {
                                propertyItem.setSelectedByPositions(Integer.valueOf(0));
                            } else {
                                propertyItem.setSelectedByPositions(Integer.valueOf(1));
                            }
                        }
                    }
                    // The old repair date button's editability is recomputed whether or not the
                    // owner picker returned RESULT_OK. It runs after the owner fields are filled,
                    // so it sees the new owner number.
                    adapter.getInputListDataByKey(sBtn_OldWeiXiuDate).setEditable(lastHistoryEnable(adapter));
                    adapter.notifyDataSetChanged();
                    break;
                }
                case ORDER_TO_CAR_VIN: {
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle bundle = intent.getBundleExtra("BUNDLE");
                        if (bundle != null) {
                            ReceptionSheetQueryDataMaxResp resp = (ReceptionSheetQueryDataMaxResp) bundle
                                    .get("RECEPTION_SHEET_QUERY_DATA_MAX_RESP");
                            // Only the first vehicle in the response is shown. Each guard stops an
                            // empty list or missing bean from being passed to displayVinData.
                            if (resp != null && resp.getTmVehicle() != null
                                    && resp.getTmVehicle().size() > 0
                                    && ((ExtQueryVehicleDB) resp.getTmVehicle().get(0)).getBean() != null) {
                                displayVinData(((ExtQueryVehicleDB) resp.getTmVehicle().get(0)).getBean(), adapter);
                            }
                            // Vehicle data added on the VIN screen is applied after the queried
                            // vehicle. Where both are present, its fields overwrite the queried
                            // ones.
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
                    adapter.getInputListDataByKey(sOldGongDanNo).setText(roNo);
                    adapter.notifyDataSetChanged();
                    break;
                }
                case FOR_ALERT:
                    // This result comes from the AlertData instance rather than from the returned
                    // intent.
                    toCommon(AlertData.getInstance().getQueryVehicleDB(), adapter);
                    break;
                default:
                    break;
            }
        }
    };
}

/*
 * Builds a list of vehicle input items from response objects held in a map, prefilled from a
 * selected car when one is given, and keeps the static map2 of field values in step with the form.
 * createConfig sets the static flag, handler and reception response, then normalDispaly resets
 * map2 and adds the items. The init listener applies read-only mode or the mileage permission,
 * narrows series and models to the chosen brand, and posts map2. The change listener toggles the
 * insurance fields, copies each edit into map2, cascades brand to series to model, and posts
 * again. createConfig must run before either listener fires.
 */
package com.weldetix.ui.reception.vin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.DMS_Permission;
import com.weldetix.common.TempData;
import com.weldetix.model.customer.extendpo.ExtDiscountMode;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.weldetix.model.customer.po.DiscountModeDB;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.customer.po.VehicleDB;
import com.weldetix.model.db.system.extendpo.ExtInsuranceType;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.BrandDB;
import com.weldetix.model.db.system.po.InsuranceTypeDB;
import com.weldetix.model.db.system.po.ModelDB;
import com.weldetix.model.db.system.po.SeriesDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.CustomerVehicleInitResp;
import com.weldetix.model.response.InsuranceTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionSelectCarResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumSignTextChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.textcheck.SpaceChecker;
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
 * Reached through getInstance. Most of its state is static, so even a second instance would share
 * the value map, handler, read-only flag and reception response.
 */
public class CarVinConfig extends BaseConfig {
    private static CarVinConfig crConfig;
    /**
     * Static flag copied from vinFlag in createConfig and read by the init listener. False makes
     * every item read-only and may replace the owner name; true keeps items editable and applies
     * the mileage permission. Its starting value of true only matters if a listener fires before
     * createConfig.
     */
    private static boolean mFlag = true;
    /**
     * Gets a Message with what 3 and obj map2 after initialisation and after every item change.
     * sendMessage is called on it with no null check, so createConfig must be given a non-null
     * handler before any listener fires.
     */
    public static Handler mHandler;
    /**
     * Caller's input map. Besides the three response objects it is read for CAR_OWNER_NAME,
     * CAR_OWNER_NO, RECEPTION_SELECT_CAR_RESP, COLOR, BRAND, SERIES and MODEL. In read-only mode
     * it is also read for OLD_OWNER_CAR_NAME.
     */
    HashMap<String, Object> mInfos;
    private boolean mIsNew = false;
    private boolean mHasInsuration = true;
    private Object mEmptyText;
    private Activity activity;

    /**
     * Decides whether DISCOUNT_TYPE and DISCOUNT_EXPIRE are editable. createConfig sets it before
     * calling normalDispaly, which reads it, so those two steps must stay in that order.
     */
    private boolean yhms_Permission = false;
    /**
     * Static copy of the reception init response. The listeners read its series and model lists
     * when an event arrives, so a later createConfig call also changes the lists seen by listeners
     * built earlier.
     */
    private static ReceptionSheetInitResp mReception;
    /**
     * Static map of current field values keyed by form key, with an empty string meaning no value.
     * The same map object goes out in every message, so a receiver that keeps an earlier message
     * also sees later edits.
     */
    private static HashMap<String, String> map2 = new HashMap<>();
    /**
     * Static buffer reused to join the selected insurance type keys. changeData empties it before
     * each use.
     */
    private static StringBuilder typeBuilder = new StringBuilder();

    /**
     * Lazily creates one shared instance without locking. Every caller gets the same object, so
     * the instance fields set by createConfig (activity, mInfos, the permission flag) always
     * belong to the latest call.
     */
    public static CarVinConfig getInstance() {
        if (crConfig == null) {
            crConfig = new CarVinConfig();
        }
        return crConfig;
    }


    /**
     * Builds the form parameters. mInfos must hold CUSTOMER_VEHICLE_INIT_RESP and
     * INSURANCE_TYPE_QUERY_RESP, because their getters are called without null checks. If
     * RECEPTION_SHEET_INIT_RESP is absent, the brand, series and model items are not built. The
     * returned params carry the item list plus the change and init listeners.
     */
    public InputListItemFragment.InputListItemActivityParams createConfig(Activity activity, Handler handler, boolean vinFlag, HashMap<String, Object> mInfos) {
        this.mInfos = mInfos;
        // The static flag is assigned through the instance. The value therefore applies to every
        // instance and to listeners made by earlier calls.
        this.mFlag = vinFlag;
        this.activity = activity;
        this.mHandler = handler;
        InputListItemFragment.InputListItemActivityParams params = new InputListItemFragment.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<>();
        // The list is attached before it is filled. normalDispaly adds to this same object, so
        // params ends up holding every item.
        params.setInputListItems(list);
        CustomerVehicleInitResp customerVehicleInitResp = (CustomerVehicleInitResp) mInfos.get("CUSTOMER_VEHICLE_INIT_RESP");
        List<ExtDiscountMode> discountMode = customerVehicleInitResp.getTmDiscountMode(); //优惠模式
        List<ExtInsuranceDB> tmInsurance = customerVehicleInitResp.getTmInsurance(); //保险公司
        InsuranceTypeQueryResp insuranceTypeQueryResp = (InsuranceTypeQueryResp) mInfos.get("INSURANCE_TYPE_QUERY_RESP");
        List<ExtInsuranceType> insuranceType = insuranceTypeQueryResp.getTmInsuranceType(); //投保险种
        ReceptionSheetInitResp receptionSheetInitResp = (ReceptionSheetInitResp) mInfos.get("RECEPTION_SHEET_INIT_RESP");
        // getPermission is compared with 1 after a null check. Only a value of exactly 1 grants
        // discount editing; a missing permission or any other value leaves the discount fields
        // read-only.
        if (DMS_Permission.getInstance().getPermission("sOrder_YH_MS") != null && DMS_Permission.getInstance().getPermission("sOrder_YH_MS") == 1)    //优惠模式
        {
            // This is the only place that sets the flag. It is set on every call, so a value from
            // an earlier call on the shared instance does not carry over.
            yhms_Permission = true;
        } else {
            yhms_Permission = false;
        }
        // Stored statically so the listeners can rebuild the series and model lists later. The
        // listeners call getTmSeries and getTmModel on it without a check, so the init, brand and
        // series paths need a non-null response here.
        mReception = receptionSheetInitResp;

        // The login response is rebuilt from the JSON saved under loginInfo, and its system status
        // list supplies the color and gender options. When no JSON is stored, Gson yields null and
        // those two items are left out.
        normalDispaly(list, discountMode, tmInsurance, insuranceType, receptionSheetInitResp, MyGson.getGson().fromJson(SharedPreferencesUtils.getValue("loginInfo"), LoginResp.class), mInfos);
        // Runs after normalDispaly so that every key listed here already has its item in the list.
        InputListDataUtils.setTextAndMextUppcase(list, "INSURANCE_BEGIN_DATE", "INSURANCE_END_DATE", "LAST_MAINTAIN_DATE", "NEXT_MAINTAIN_DATE", "FIRST_IN_DATE", "DISCOUNT_EXPIRE", "PURCHASE_DATE", "LICENSE_DATE", "WRT_BEGIN_DATE","BRAND", "SERIES", "MODEL","COLOR","IS_COMPANY","INSURATION_ID","INSURANCE_TYPE","DISCOUNT_TYPE");

        // The change listener handles edits made by the user. The init listener makes the
        // adjustments that need the adapter, such as read-only mode, mileage editability and brand
        // filtering.
        params.setOnInputListItemChangedListener(generateOnItemChangeListener());

        params.setInitDataListener(generateInitDataListener());

        return params;

    }

    /**
     * Adds the form items and records each item's starting value in map2. With a selected car,
     * values come from its vehicle and plant-vehicle beans, and each field falls back to empty or
     * a fixed default when the bean or value is missing. Without one, most items start empty; only
     * owner, brand, series, model and color come from mInfos.
     */
    private void normalDispaly(List<InputListItem> list, List<ExtDiscountMode> discountMode, List<ExtInsuranceDB> tmInsurance, List<ExtInsuranceType> insuranceType, ReceptionSheetInitResp receptionSheetInitResp, LoginResp loginResp, HashMap<String, Object> mInfos) {
        // Every key is reset to empty first because map2 is static. Without the reset, a key not
        // set below would keep the value left by the previous vehicle. UPLOAD_SGM starts at "0".
        map2.put("INSURANCE_BILL_NO", "");
        map2.put("INSURANCE_TYPE", "");
        map2.put("VEHICLE_ID", "");
        map2.put("PLANT_VEHICLE_ID", "");
        map2.put("VIN", "");
        map2.put("INSURATION_ID", "");
        map2.put("INSURANCE_AMOUNT", "");
        map2.put("INSURANCE_BEGIN_DATE", "");
        map2.put("INSURANCE_END_DATE", "");
        map2.put("LAST_MAINTAIN_DATE", "");
        map2.put("NEXT_MAINTAIN_DATE", "");
        map2.put("NEXT_MAINTAIN_MILEAGE", "");
        map2.put("FIRST_IN_DATE", "");
        map2.put("PRE_PAY", "");
        map2.put("ARREARAGE_AMOUNT", "");
        map2.put("DISCOUNT_TYPE", "");
        map2.put("OWNER_NO", "");
        map2.put("DISCOUNT_EXPIRE", "");
        map2.put("LICENSE", "");
        map2.put("ENGINE_NO", "");
        map2.put("BRAND", "");
        map2.put("SERIES", "");
        map2.put("MODEL", "");
        map2.put("PACKAGE", "");
        map2.put("MODEL_YEAR", "");
        map2.put("COLOR", "");
        map2.put("IS_COMPANY", "");
        map2.put("PURCHASE_DATE", "");
        map2.put("PURCHASE_COMPANY", "");
        map2.put("LICENSE_DATE", "");
        map2.put("MILEAGE", "");
        map2.put("WRT_BEGIN_DATE", "");
        map2.put("WRT_BEGIN_MILEAGE", "");
        map2.put("DELIVERER", "");
        map2.put("DELIVERER_GENDER", "");
        map2.put("DELIVERER_DDD_CODE", "");
        map2.put("VEHICLE_TYPE_CODE", "");
        map2.put("DELIVERER_PHONE", "");
        map2.put("DELIVERER_MOBILE", "");
        map2.put("IS_CHANGE_MILEAGE", "");
        map2.put("CHANGE_MILEAGE", "");
        map2.put("CONSULTANT", "");
        map2.put("ADD_EQUIPMENT", "");
        map2.put("REMARK", "");
        map2.put("IS_RRR_CAR", "");
        map2.put("UPLOAD_SGM", "0");

        // Here any non-null permission counts, unlike the equals-1 checks elsewhere. In the
        // selected-car branch the key is set to "1" again near the end, so this result only lasts
        // in the form built without a car.
        if (DMS_Permission.getInstance().getPermission("sOrder_XSLC") != null) {
            map2.put("IS_MILEAGE_MODIFY", "1");
        } else {
            map2.put("IS_MILEAGE_MODIFY", "0");
        }

        // getStringStr turns null, "null", "0" and any text containing null or NULL into an empty
        // string, so a missing owner name shows blank.
        String ownerName = getStringStr((String) mInfos.get("CAR_OWNER_NAME"));    //车主名称
        map2.put("ownerName", ownerName);
        // A non-null selected-car response picks the prefilled form. Its getTmVehicle and
        // getTmPlantVehicle wrappers are dereferenced directly, so they must be non-null. The
        // beans inside may be null, and each field checks them.
        ReceptionSelectCarResp SelectCar = (ReceptionSelectCarResp) mInfos.get("RECEPTION_SELECT_CAR_RESP");
        if (SelectCar != null) {
            VehicleDB tmVehicle = SelectCar.getTmVehicle().getBean();
            PlantVehicleDB tmPlantVehicle = SelectCar.getTmPlantVehicle().getBean();
            if (tmVehicle != null) {
                // The vehicle's own owner number wins, and CAR_OWNER_NO from mInfos is the
                // fallback. The field is read-only in every case.
                String ownerNo = getStringStr(tmVehicle.getOwnerNo());
                if (TextUtils.isEmpty(ownerNo)) {
                    String OWNER_NO = (String) mInfos.get("CAR_OWNER_NO");    //车主编号
                    if (TextUtils.isEmpty(OWNER_NO)) {
                        addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false), list);
                        map2.put("OWNER_NO", "");
                    } else {
                        addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false).setText(OWNER_NO), list);
                        map2.put("OWNER_NO", OWNER_NO);
                    }
                } else {
                    addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false).setText(ownerNo), list);
                    map2.put("OWNER_NO", ownerNo);
                }

            } else {
                addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false), list);
                map2.put("OWNER_NO", "");
            }

            addItem(new InputListItem(1, "ownerName", "车主名称").setEditable(false).setText(ownerName), list);
            map2.put("ownerName", ownerName);
            // A stored plate is shown read-only. A loaded vehicle with no plate gets an editable,
            // required field. Without a vehicle bean the field is read-only and empty.
            if (tmVehicle != null) {
                String license = getStringStr(tmVehicle.getLicense());
                if (TextUtils.isEmpty(license)) {
                    addItem(new InputListItem(1, "LICENSE", "车牌号").setEditable(true).add(new NoWordChecker("车牌号")).add(new LenthChecker(14)).setRequired(true), list);
                    map2.put("LICENSE", "");
                } else {
                    addItem(new InputListItem(1, "LICENSE", "车牌号").setEditable(false).add(new NoWordChecker("车牌号")).add(new LenthChecker(14)).setText(license).setRequired(true), list);
                    map2.put("LICENSE", license);
                }
            } else {
                addItem(new InputListItem(1, "LICENSE", "车牌号").setEditable(false).add(new NoWordChecker("车牌号")).add(new LenthChecker(14)).setRequired(true), list);
                map2.put("LICENSE", "");
            }

            // Options use the brand code as both key and label. When the vehicle has no brand, a
            // fixed default key is preselected and stored, so map2 BRAND starts non-empty whenever
            // this list is built.
            if (receptionSheetInitResp != null && receptionSheetInitResp.getTmBrand().size() > 0) {
                InputParamList brand = new InputParamList();
                for (int i = 0; i < receptionSheetInitResp.getTmBrand().size(); i++) {
                    BrandDB bean = receptionSheetInitResp.getTmBrand().get(i).getBean();
                    brand.add(new InputParamListItem(bean.getBrandCode(), bean.getBrandCode()));
                }
                if (tmVehicle != null) {
                    String brandstr = getStringStr(tmVehicle.getBrand());
                    if (TextUtils.isEmpty(brandstr)) {

                        addItem(new InputListItem(5, "BRAND", "品牌", brand).setEditable(true).setSelectedByKeys(true, "MAXUS").setRequired(true), list);
                        map2.put("BRAND", "MAXUS");
                    } else {
                        addItem(new InputListItem(5, "BRAND", "品牌", brand).setEditable(true).setSelectedByKeys(true, brandstr).setRequired(true), list);
                        map2.put("BRAND", brandstr);
                    }
                } else {
                    addItem(new InputListItem(5, "BRAND", "品牌", brand).setEditable(true).setSelectedByKeys(true, "MAXUS").setRequired(true), list);
                    map2.put("BRAND", "MAXUS");
                }
            }
            // Built from the full series list, not yet filtered by brand; the init listener
            // narrows it to the selected brand. A missing series falls back to a fixed default
            // key.
            if (receptionSheetInitResp != null && receptionSheetInitResp.getTmSeries().size() > 0) {
                InputParamList series = new InputParamList();
                for (int i = 0; i < receptionSheetInitResp.getTmSeries().size(); i++) {
                    SeriesDB bean = receptionSheetInitResp.getTmSeries().get(i).getBean();
                    series.add(new InputParamListItem(bean.getSeriesCode(), bean.getSeriesCode()));
                }
                if (tmVehicle != null) {
                    String seriesstr = getStringStr(tmVehicle.getSeries());
                    if (TextUtils.isEmpty(seriesstr)) {
                        addItem(new InputListItem(5, "SERIES", "车系", series).setEditable(true).setSelectedByKeys("EV80").setRequired(true), list);
                        map2.put("SERIES", "EV80");
                    } else {
                        addItem(new InputListItem(5, "SERIES", "车系", series).setEditable(true).setSelectedByKeys(seriesstr).setRequired(true), list);
                        map2.put("SERIES", seriesstr);
                    }
                } else {
                    addItem(new InputListItem(5, "SERIES", "车系", series).setEditable(true).setSelectedByKeys("EV80").setRequired(true), list);
                    map2.put("SERIES", "EV80");
                }
            }

            // Models follow the same pattern, but the item is not required. The init listener
            // later narrows the list to the selected series.
            if (receptionSheetInitResp != null && receptionSheetInitResp.getTmModel().size() > 0) {
                InputParamList model = new InputParamList();
                for (int i = 0; i < receptionSheetInitResp.getTmModel().size(); i++) {
                    ModelDB bean = receptionSheetInitResp.getTmModel().get(i).getBean();
                    model.add(new InputParamListItem(bean.getModelCode(), bean.getModelCode()));
                }
                if (tmVehicle != null) {
                    String modelstr = getStringStr(tmVehicle.getModel());
                    if (TextUtils.isEmpty(modelstr)) {
                        addItem(new InputListItem(5, "MODEL", "车型", model).setEditable(true).setSelectedByKeys("EV80").setRequired(false), list);
                        map2.put("MODEL", "EV80");
                    } else {
                        addItem(new InputListItem(5, "MODEL", "车型", model).setEditable(true).setSelectedByKeys(modelstr).setRequired(false), list);
                        map2.put("MODEL", modelstr);
                    }
                } else {
                    addItem(new InputListItem(5, "MODEL", "车型", model).setEditable(true).setSelectedByKeys("EV80").setRequired(false), list);
                    map2.put("MODEL", "EV80");
                }
            }

            // An existing VIN is locked; only a missing one can be typed in.
            if (tmVehicle != null) {
                String vin = getStringStr(tmVehicle.getVin());
                if (TextUtils.isEmpty(vin)) {
                    addItem(new InputListItem(1, "VIN", "VIN").setEditable(true).setRequired(true).add(new LenthChecker(17, 17)), list);
                    map2.put("VIN", "");
                } else {
                    addItem(new InputListItem(1, "VIN", "VIN").setEditable(false).setText(vin).setRequired(true).add(new LenthChecker(17, 17)), list);
                    map2.put("VIN", vin);
                }
            } else {
                addItem(new InputListItem(1, "VIN", "VIN").setEditable(true).setRequired(true).add(new LenthChecker(17, 17)), list);
                map2.put("VIN", "");
            }

            // Always editable and required. getStringStr blanks a stored "0" or null-like value,
            // so such a value shows empty and is stored empty.
            if (tmVehicle != null) {
                String engineNo = getStringStr(tmVehicle.getEngineNo());
                addItem(new InputListItem(1, "ENGINE_NO", "发动机号").setEditable(true).add(new NotChineseChecker()).add(new SpaceChecker("发动机号")).add(new LenthChecker(1, 20)).setText(engineNo).setRequired(true), list);
                map2.put("ENGINE_NO", engineNo);
            } else {
                addItem(new InputListItem(1, "ENGINE_NO", "发动机号").setEditable(true).add(new NotChineseChecker()).add(new SpaceChecker("发动机号")).add(new LenthChecker(1, 20)).setRequired(true), list);
                map2.put("ENGINE_NO", "");
            }

            if (tmVehicle != null) {
                String modelYear = getStringStr(tmVehicle.getModelYear());
                addItem(new InputListItem(1, "MODEL_YEAR", "车型年").setEditable(true).setText(modelYear).add(new NumberCheck()).add(new LenthChecker(4)), list);
                map2.put("MODEL_YEAR", modelYear);
            } else {
                addItem(new InputListItem(1, "MODEL_YEAR", "车型年").setEditable(true).add(new NumberCheck()).add(new LenthChecker(4)), list);
                map2.put("MODEL_YEAR", "");
            }

            if (tmVehicle != null) {
                String vehPackage = getStringStr(tmVehicle.getVehPackage());
                addItem(new InputListItem(1, "PACKAGE", "配置").setEditable(true).setText(vehPackage), list);
                map2.put("PACKAGE", vehPackage);
            } else {
                addItem(new InputListItem(1, "PACKAGE", "配置").setEditable(true), list);
                map2.put("PACKAGE", "");
            }

            // Color options are the system statuses whose trimmed type equals COLOR, keyed by
            // status code and labelled by description. No COLOR item is added when the login
            // response is missing or has no statuses.
            if (loginResp != null && loginResp.getTmSystemStatus().size() > 0) {
                InputParamList color = new InputParamList();
                for (int i = 0; i < loginResp.getTmSystemStatus().size(); i++) {
                    SystemStatusDB bean = loginResp.getTmSystemStatus().get(i).getBean();
                    if (bean.getStatusType().trim().equals("COLOR")) {
                        color.add(new InputParamListItem(bean.getStatusCode() + "", bean.getStatusDesc()));
                    }
                }
                if (tmVehicle != null) {
                    // COLOR from mInfos overrides the vehicle's stored color. A value that is one
                    // of the option keys is selected; any other value is shown as free text. With
                    // keys 1 and 2, a value of 2 selects the second option, while red becomes
                    // text. Either way map2 holds the raw value.
                    String colorstr = (String) mInfos.get("COLOR");
                    String colors = getStringStr(tmVehicle.getColor());
                    if (TextUtils.isEmpty(colorstr)) {
                        colorstr = colors;
                    }
                    List<String> list3 = color.getListKey();
                    InputListItem colorItem = new InputListItem(6, "COLOR", "车身颜色", color);
                    if (list3.contains(colorstr)) {
                        colorItem.setSelectedByKeys(colorstr);
                    } else {
                        colorItem.setText(colorstr);
                    }
                    addItem(colorItem, list);
                    map2.put("COLOR", colorstr);
                } else {
                    addItem(new InputListItem(6, "COLOR", "车身颜色", color).setEditable(true), list);
                    map2.put("COLOR", "");
                }
            }

            if (tmVehicle != null) {
                // getMileage is turned into text before getStringStr. A null mileage therefore
                // gives "null", which is blanked, and so is text that is exactly "0". The shown
                // text goes through BigDecimalUtils.showData, while map2 keeps the unformatted
                // string.
                String mileage = getStringStr(tmVehicle.getMileage() + "");
                addItem(new InputListItem(1, "MILEAGE", "行驶里程").setEditable(true).add(new NumberCheck()).setRequired(true).setText(BigDecimalUtils.showData(0, mileage)), list);
                map2.put("MILEAGE", mileage);
            } else {
                addItem(new InputListItem(1, "MILEAGE", "行驶里程").setEditable(true).add(new NumberCheck()).setRequired(true), list);
                map2.put("MILEAGE", "");
            }

            if (tmVehicle != null) {
                // getNumStr maps null and 0 to "0", and getStringStr then blanks that "0" for
                // display. A missing value therefore shows empty while map2 holds "0". An Integer
                // 1200 shows and stores "1200".
                String changeMileage = getNumStr(tmVehicle.getChangeMileage());//换表里程
                addItem(new InputListItem(1, "CHANGE_MILEAGE", "换表里程").add(new NumSignTextChecker("换表里程")).setEditable(true).setText(getStringStr(changeMileage)), list);
                map2.put("CHANGE_MILEAGE", changeMileage);
            } else {
                addItem(new InputListItem(1, "CHANGE_MILEAGE", "换表里程").add(new NumSignTextChecker("换表里程")).setEditable(true), list);
                map2.put("CHANGE_MILEAGE", "");
            }

            if (tmVehicle != null) {
                String addEquipment = getStringStr(tmVehicle.getAddEquipment());
                addItem(new InputListItem(1, "ADD_EQUIPMENT", "加装说明").setEditable(true).setText(addEquipment), list);
                map2.put("ADD_EQUIPMENT", addEquipment);
            } else {
                addItem(new InputListItem(1, "ADD_EQUIPMENT", "加装说明").setEditable(true), list);
                map2.put("ADD_EQUIPMENT", "");
            }

            // This item has no map2 entry and no case in the change listener, so its value never
            // reaches the handler.
            addItem(new InputListItem(1, "sLastYear2Shop", "最近一年进店数").setEditable(true), list);//最近一年进店数

            // A date item gets a calendar only when the stored string is non-empty, because
            // getCalendar rejects an empty string. Clearing is disabled and the field is required.
            if (tmVehicle != null && !TextUtils.isEmpty(tmVehicle.getWrtBeginDate())) {
                addItem(new InputListItem(7, "WRT_BEGIN_DATE", "保修开始日期").setCalendar(getCalendar(tmVehicle.getWrtBeginDate())).setEditable(true).setCanClear(false).setRequired(true), list);
                map2.put("WRT_BEGIN_DATE", tmVehicle.getWrtBeginDate());
            } else {
                addItem(new InputListItem(7, "WRT_BEGIN_DATE", "保修开始日期").setEditable(true).setCanClear(false).setRequired(true), list);
                map2.put("WRT_BEGIN_DATE", "");
            }

            if (tmVehicle != null) {
                // A missing value is stored as "0". The displayed text goes through getStringStr,
                // which blanks that "0".
                String wrtBeginMileage = getNumStr(tmVehicle.getWrtBeginMileage());//保修开始里程数
                addItem(new InputListItem(1, "WRT_BEGIN_MILEAGE", "保修开始里程").setEditable(true).add(new NumSignTextChecker("保修开始里程")).setText(getStringStr(wrtBeginMileage)).setRequired(true), list);
                map2.put("WRT_BEGIN_MILEAGE", wrtBeginMileage);
            } else {
                addItem(new InputListItem(1, "WRT_BEGIN_MILEAGE", "保修开始里程").setEditable(true).add(new NumSignTextChecker("保修开始里程")).setRequired(true), list);
                map2.put("WRT_BEGIN_MILEAGE", "");
            }

            if (tmVehicle != null && !TextUtils.isEmpty(tmVehicle.getLicenseDate())) {//licenseDate
                addItem(new InputListItem(7, "LICENSE_DATE", "上牌日期").setCanClear(false).setEditable(true).setCalendar(getCalendar(tmVehicle.getLicenseDate())), list);
                map2.put("LICENSE_DATE", tmVehicle.getLicenseDate());
            } else {
                addItem(new InputListItem(7, "LICENSE_DATE", "上牌日期").setCanClear(false).setEditable(true), list);
                map2.put("LICENSE_DATE", "");
            }


            // map2 and the change listener store the option keys "0" and "1", never the labels.
            InputParamList isCompany = new InputParamList();            //是否公司购车
            isCompany.add(new InputParamListItem("0", "是"));
            isCompany.add(new InputParamListItem("1", "否"));
            if (tmVehicle != null) {
                // getStringStr0, unlike getStringStr, keeps a stored 0 (是) as "0".
                String isCompyStr = Tools.getStringStr0(tmVehicle.getIsCompany() + "");
                addItem(new InputListItem(5, "IS_COMPANY", "是否公司购车", isCompany).setCanClear(false).setEditable(true).setSelectedByKeys(isCompyStr), list);
                map2.put("IS_COMPANY", isCompyStr);
            } else {
                addItem(new InputListItem(5, "IS_COMPANY", "是否公司购车", isCompany).setCanClear(false).setEditable(true), list);
                map2.put("IS_COMPANY", "");
            }

            // Unlike most date items here, this one does not set editability, so it keeps the
            // item's default.
            if (tmVehicle != null && !TextUtils.isEmpty(tmVehicle.getPurchaseDate())) {
                addItem(new InputListItem(7, "PURCHASE_DATE", "购车日期").setCanClear(false).setCalendar(getCalendar(tmVehicle.getPurchaseDate())), list);
                map2.put("PURCHASE_DATE", tmVehicle.getPurchaseDate());
            } else {
                addItem(new InputListItem(7, "PURCHASE_DATE", "购车日期").setCanClear(false), list);
                map2.put("PURCHASE_DATE", "");
            }

            if (tmVehicle != null) {
                String purStr = getStringStr(tmVehicle.getPurchaseCompany());
                addItem(new InputListItem(1, "PURCHASE_COMPANY", "购车单位").setEditable(true).setText(purStr), list);
                map2.put("PURCHASE_COMPANY", purStr);
            } else {
                addItem(new InputListItem(1, "PURCHASE_COMPANY", "购车单位").setEditable(true), list);
                map2.put("PURCHASE_COMPANY", "");
            }

            // Option "0" with an empty label always comes first. onInsurationIDChanged treats key
            // "0" as no insurer and locks the insurance detail fields.
            InputParamList insurations = new InputParamList();
            HashMap<String, String> insuratSamList = new HashMap<String, String>();
            insurations.add(new InputParamListItem("0", ""));

            if (tmInsurance != null && tmInsurance.size() > 0) {
                for (int i = 0; i < tmInsurance.size(); i++) {
                    InsuranceDB bean = tmInsurance.get(i).getBean();
                    insurations.add(new InputParamListItem(bean.getInsurationID() + "", bean.getInsurationName()));
                    insuratSamList.put(bean.getInsurationID() + "", bean.getInsurationName());
                }
                // Defaults to "0" when the plant vehicle has no insurer ID, so the placeholder is
                // selected. With no insurer list, only the placeholder is offered and map2
                // INSURATION_ID stays empty from the reset.
                String id = "0";
                if (tmPlantVehicle != null && tmPlantVehicle.getInsurationID() != null) {
                    id = tmPlantVehicle.getInsurationID() + "";
                }
                addItem(new InputListItem(5, "INSURATION_ID", "保险公司", insurations).setEditable(true).setCanClear(false).setSelectedByKeys(id), list);
                map2.put("INSURATION_ID", id);
            } else {
                addItem(new InputListItem(5, "INSURATION_ID", "保险公司", insurations).setEditable(true).setCanClear(false), list);
            }

            // Starts read-only. edit() unlocks it, along with the bill number, dates and types,
            // once a real insurer is chosen. getNumStr stores a missing amount as "0".
            if (tmPlantVehicle != null) {//投保金额
                String insuranceAmount = getNumStr(tmPlantVehicle.getInsuranceAmount());
                addItem(new InputListItem(1, "INSURANCE_AMOUNT", "投保金额").setEditable(false).setText(insuranceAmount).add(new NumSignTextChecker("投保金额")), list);
                map2.put("INSURANCE_AMOUNT", insuranceAmount);
            } else {
                addItem(new InputListItem(1, "INSURANCE_AMOUNT", "投保金额").setEditable(false).add(new NumSignTextChecker("投保金额")), list);
                map2.put("INSURANCE_AMOUNT", "");
            }

            // getStringStr blanks a bill number that is "0" or null-like.
            if (tmPlantVehicle != null) {//保单号
                String insuranceBillNo = getStringStr(tmPlantVehicle.getInsuranceBillNo());
                addItem(new InputListItem(1, "INSURANCE_BILL_NO", "保单号").setEditable(false).add(new NumberCheck()).setText(insuranceBillNo), list);
                map2.put("INSURANCE_BILL_NO", insuranceBillNo);
            } else {
                addItem(new InputListItem(1, "INSURANCE_BILL_NO", "保单号").setEditable(false).add(new NumberCheck()), list);
                map2.put("INSURANCE_BILL_NO", "");
            }

            // The date is built editable here, but edit() resets its editability whenever the
            // insurer item is processed.
            if (tmPlantVehicle != null && !TextUtils.isEmpty(tmPlantVehicle.getInsuranceBeginDate())) {//保险开始日期
                addItem(new InputListItem(7, "INSURANCE_BEGIN_DATE", "保险开始日期").setCanClear(false).setEditable(true).setCalendar(getCalendar(tmPlantVehicle.getInsuranceBeginDate())), list);
                map2.put("INSURANCE_BEGIN_DATE", tmPlantVehicle.getInsuranceBeginDate());
            } else {
                addItem(new InputListItem(7, "INSURANCE_BEGIN_DATE", "保险开始日期").setCanClear(false).setEditable(true), list);
                map2.put("INSURANCE_BEGIN_DATE", "");
            }

            if (tmPlantVehicle != null && !TextUtils.isEmpty(tmPlantVehicle.getInsuranceEndDate())) {//保险结束日期
                addItem(new InputListItem(7, "INSURANCE_END_DATE", "保险结束日期").setCanClear(false).setEditable(true).setCalendar(getCalendar(tmPlantVehicle.getInsuranceEndDate())), list);
                map2.put("INSURANCE_END_DATE", tmPlantVehicle.getInsuranceEndDate());
            } else {
                addItem(new InputListItem(7, "INSURANCE_END_DATE", "保险结束日期").setCanClear(false).setEditable(true), list);
                map2.put("INSURANCE_END_DATE", "");
            }

            // Only the selected-car form has this item. It always starts on the second option,
            // whatever the vehicle data says, and that key is stored.
            InputParamList rrr = new InputParamList();
            rrr.add(new InputParamListItem("12781001", "是"));
            rrr.add(new InputParamListItem("12781002", "否"));
            addItem(new InputListItem(5, "IS_RRR_CAR", "是否三包车辆", rrr).setEditable(true).setSelectedByKeys("12781002"), list);
            map2.put("IS_RRR_CAR", "12781002");

            // In this branch the options are keyed by insurance type code.
            InputParamList insurancetypelist = new InputParamList();//投保险种
            if (insuranceType != null && insuranceType.size() > 0) {
                for (int i = 0; i < insuranceType.size(); i++) {
                    InsuranceTypeDB bean = insuranceType.get(i).getBean();
                    insurancetypelist.add(new InputParamListItem(bean.getInsuranceTypeCode() + "", bean.getInsuranceTypeName()));
                }
                if (tmPlantVehicle != null) {
                    // The stored value is split on commas; if it has no comma, it is split on #
                    // instead. "A,B" gives A and B, "A#B" gives A and B, and "" gives one empty
                    // key. A value written by the change listener such as "A,B," also gives A and
                    // B, because Java drops trailing empty strings. map2 keeps the stored string
                    // unchanged.
                    String Type = getStringStr(tmPlantVehicle.getInsuranceType());
                    String[] list2 = Type.split(",");
                    if (list2.length == 0 || !Type.contains(",")) {
                        list2 = Type.split("#");
                    }
                    List<String> list1 = new ArrayList<String>();
                    for (int i = 0; i < list2.length; i++) {
                        list1.add(i, list2[i]);
                    }

                    InputListItem insuranceTypeItem = new InputListItem(3, "INSURANCE_TYPE", "投保险种", insurancetypelist).setEditable(true);
                    insuranceTypeItem.setSelectedByKeys(list1, true);
                    insuranceTypeItem.setCanClear(false);
                    addItem(insuranceTypeItem, list);
                    map2.put("INSURANCE_TYPE", Type);
                } else {
                    // Without a plant vehicle, the type list is read-only and nothing is selected.
                    addItem(new InputListItem(3, "INSURANCE_TYPE", "投保险种", insurancetypelist).setCanClear(false).setEditable(false), list);
                    map2.put("INSURANCE_TYPE", "");
                }
            } else {
                addItem(new InputListItem(3, "INSURANCE_TYPE", "投保险种", insurancetypelist).setCanClear(false).setEditable(false), list);
                map2.put("INSURANCE_TYPE", "");
            }

            // Read-only and not handled by the change listener, so map2 keeps the value loaded
            // here.
            if (tmPlantVehicle != null && !TextUtils.isEmpty(tmPlantVehicle.getLastMaintainDate())) {//上次维修日期
                addItem(new InputListItem(7, "LAST_MAINTAIN_DATE", "上次维修日期").setCanClear(false).setCalendar(getCalendar(tmPlantVehicle.getLastMaintainDate())).setEditable(false), list);
                map2.put("LAST_MAINTAIN_DATE", tmPlantVehicle.getLastMaintainDate());
            } else {
                addItem(new InputListItem(7, "LAST_MAINTAIN_DATE", "上次维修日期").setCanClear(false).setEditable(false), list);
                map2.put("LAST_MAINTAIN_DATE", "");
            }

            if (tmPlantVehicle != null && !TextUtils.isEmpty(tmPlantVehicle.getNextMainTainDate())) {//下次保养日期
                addItem(new InputListItem(7, "NEXT_MAINTAIN_DATE", "下次保养日期").setCanClear(false).setCalendar(getCalendar(tmPlantVehicle.getNextMainTainDate())), list);
                map2.put("NEXT_MAINTAIN_DATE", tmPlantVehicle.getNextMainTainDate());
            } else {
                addItem(new InputListItem(7, "NEXT_MAINTAIN_DATE", "下次保养日期").setCanClear(false), list);
                map2.put("NEXT_MAINTAIN_DATE", "");
            }

            if (tmPlantVehicle != null) {
                String nextMaintainMileage = getNumStr(tmPlantVehicle.getNextMaintainMileage());
                addItem(new InputListItem(1, "NEXT_MAINTAIN_MILEAGE", "下次保养公里数").setEditable(true).add(new NumSignTextChecker("下次保养公里数")).setText(nextMaintainMileage), list);
                map2.put("NEXT_MAINTAIN_MILEAGE", nextMaintainMileage);
            } else {
                addItem(new InputListItem(1, "NEXT_MAINTAIN_MILEAGE", "下次保养公里数").setEditable(true).add(new NumSignTextChecker("下次保养公里数")), list);
                map2.put("NEXT_MAINTAIN_MILEAGE", "");
            }

            // Read-only in both branches. The change listener saves it through saveDate if the
            // item ever reports a change.
            if (tmPlantVehicle != null && !TextUtils.isEmpty(tmPlantVehicle.getFirstInDate())) {
                addItem(new InputListItem(7, "FIRST_IN_DATE", "第一次进厂日期").setCanClear(false).setCalendar(getCalendar(tmPlantVehicle.getFirstInDate())).setEditable(false), list);
                map2.put("FIRST_IN_DATE", tmPlantVehicle.getFirstInDate());
            } else {
                addItem(new InputListItem(7, "FIRST_IN_DATE", "第一次进厂日期").setCanClear(false).setEditable(false), list);
                map2.put("FIRST_IN_DATE", "");
            }

            InputListItem items = null;
            // The discount item is added only when the init response has discount modes. Keys are
            // mode codes and labels are mode names.
            if (discountMode != null && discountMode.size() > 0) {
                HashMap<String, String> discountSamList = new HashMap<String, String>();

                InputParamList discounts = new InputParamList();//优惠模式
                for (int i = 0; i < discountMode.size(); i++) {
                    DiscountModeDB bean = discountMode.get(i).getBean();
                    discounts.add(new InputParamListItem(bean.getDiscountModeCode(), bean.getDiscountModeName()));
                    discountSamList.put(bean.getDiscountModeCode(), bean.getDiscountModeName());
                }

                if (tmPlantVehicle != null) {
                    // The stored discount type is selected and stored whatever the permission; the
                    // permission only decides editability.
                    String discountType = getStringStr(tmPlantVehicle.getDiscountType());
                    if (yhms_Permission) {
                        items = new InputListItem(5, "DISCOUNT_TYPE", "优惠模式", discounts).setEditable(true).setSelectedByKeys(discountType);
                        addItem(items, list);
                    } else {
                        items = new InputListItem(5, "DISCOUNT_TYPE", "优惠模式", discounts).setEditable(false).setSelectedByKeys(discountType);
                        addItem(items, list);
                    }
                    map2.put("DISCOUNT_TYPE", discountType);
                } else {
                    if (yhms_Permission) {
                        items = new InputListItem(5, "DISCOUNT_TYPE", "优惠模式", discounts).setEditable(true);
                        addItem(items, list);
                    } else {
                        items = new InputListItem(5, "DISCOUNT_TYPE", "优惠模式", discounts).setEditable(false);
                        addItem(items, list);
                    }
                    map2.put("DISCOUNT_TYPE", "");
                }

                // This permission check runs after either branch above has built the item and
                // keeps the yhms_Permission choice. items is always assigned by one of the four
                // branches before this point.
                if (yhms_Permission) {
                    items.setEditable(true);
                } else {
                    items.setEditable(false);
                }
            }

            if (tmPlantVehicle != null) {
                // Formatted by Tools.getJEStr and read-only. map2 stores the formatted text, not
                // the raw number.
                String prePay = Tools.getJEStr(tmPlantVehicle.getPrePay());
                addItem(new InputListItem(1, "PRE_PAY", "预收款").setEditable(false).setText(prePay), list);
                map2.put("PRE_PAY", prePay);
            } else {
                addItem(new InputListItem(1, "PRE_PAY", "预收款").setEditable(false), list);
                map2.put("PRE_PAY", "");
            }

            if (tmPlantVehicle != null) {
                // getNumStr gives "0" for a missing amount, and the field stays read-only.
                String arrearageAmount = getNumStr(tmPlantVehicle.getArrearageAmount());
                addItem(new InputListItem(1, "ARREARAGE_AMOUNT", "欠款金额").setEditable(false).setText(arrearageAmount), list);
                map2.put("ARREARAGE_AMOUNT", arrearageAmount);
            } else {
                addItem(new InputListItem(1, "ARREARAGE_AMOUNT", "欠款金额").setEditable(false), list);
                map2.put("ARREARAGE_AMOUNT", "");
            }

            // The stored expiry is shown in both permission cases; only editability depends on
            // yhms_Permission.
            if (tmPlantVehicle != null && !TextUtils.isEmpty(tmPlantVehicle.getDiscountExpire())) {
                if (yhms_Permission) {
                    addItem(new InputListItem(7, "DISCOUNT_EXPIRE", "优惠截止日期").setCanClear(false).setCalendar(getCalendar(tmPlantVehicle.getDiscountExpire())).setEditable(true), list);
                    map2.put("DISCOUNT_EXPIRE", tmPlantVehicle.getDiscountExpire());
                } else {
                    addItem(new InputListItem(7, "DISCOUNT_EXPIRE", "优惠截止日期").setCanClear(false).setCalendar(getCalendar(tmPlantVehicle.getDiscountExpire())).setEditable(false), list);
                    map2.put("DISCOUNT_EXPIRE", tmPlantVehicle.getDiscountExpire());
                }
            } else {
                if (yhms_Permission) {
                    addItem(new InputListItem(7, "DISCOUNT_EXPIRE", "优惠截止日期").setCanClear(false).setEditable(true), list);
                    map2.put("DISCOUNT_EXPIRE", "");
                } else {
                    addItem(new InputListItem(7, "DISCOUNT_EXPIRE", "优惠截止日期").setCanClear(false).setEditable(false), list);
                    map2.put("DISCOUNT_EXPIRE", "");
                }
            }

            if (tmVehicle != null) {
                String consultant = getStringStr(tmVehicle.getConsultant());
                addItem(new InputListItem(1, "CONSULTANT", "销售顾问").setEditable(true).setText(consultant), list);
                map2.put("CONSULTANT", consultant);
            } else {
                addItem(new InputListItem(1, "CONSULTANT", "销售顾问").setEditable(true), list);
                map2.put("CONSULTANT", "");
            }

            // Taken from SharedPreferences rather than the vehicle. The change listener writes
            // edits back there, so the value carries over to the next form.
            String vehicleType = (getStringStr(SharedPreferencesUtils.getValue("VEHICLE_TYPE_CODE")));//车辆类型
            addItem(new InputListItem(1, "VEHICLE_TYPE_CODE", "车辆类型").setEditable(false).setText(vehicleType), list);
            map2.put("VEHICLE_TYPE_CODE", vehicleType);

            if (tmVehicle != null) {
                String deliverer = getStringStr(tmVehicle.getDeliverer());
                addItem(new InputListItem(1, "DELIVERER", "送修人姓名").setEditable(true).setText(deliverer), list);
                map2.put("DELIVERER", deliverer);
            } else {
                addItem(new InputListItem(1, "DELIVERER", "送修人姓名").setEditable(true), list);
                map2.put("DELIVERER", "");
            }

            // Options are the statuses of type GENDER. As with color, the item is left out when
            // the login data is missing.
            if (loginResp != null && loginResp.getTmSystemStatus().size() > 0) {
                InputParamList gender = new InputParamList();//送修人性别
                List<ExtSystemStatus> systems = loginResp.getTmSystemStatus();
                for (int i = 0; i < systems.size(); i++) {
                    if ("GENDER".equals(systems.get(i).getBean().getStatusType().trim())) {
                        gender.add(new InputParamListItem(systems.get(i).getBean().getStatusCode() + "", systems.get(i).getBean().getStatusDesc()));
                    }
                }
                if (tmVehicle != null) {
                    String delivererGender = getStringStr(tmVehicle.getDelivererGender());
                    addItem(new InputListItem(5, "DELIVERER_GENDER", "送修人性别", gender).setEditable(true).setCanClear(false).setSelectedByKeys(delivererGender), list);
                    map2.put("DELIVERER_GENDER", delivererGender);
                } else {
                    addItem(new InputListItem(5, "DELIVERER_GENDER", "送修人性别", gender).setEditable(true).setCanClear(false), list);
                    map2.put("DELIVERER_GENDER", "");

                }
            }

            if (tmVehicle != null) {
                String delivererMobileStr = getStringStr(tmVehicle.getDelivererMobile());//送修人手机
                addItem(new InputListItem(1, "DELIVERER_MOBILE", "送修人手机").setEditable(true).setText(delivererMobileStr).add(new MobileChecker()), list);
                map2.put("DELIVERER_MOBILE", delivererMobileStr);
            } else {
                addItem(new InputListItem(1, "DELIVERER_MOBILE", "送修人手机").setEditable(true).add(new MobileChecker()), list);
                map2.put("DELIVERER_MOBILE", "");
            }

            if (tmVehicle != null) {
                String carDddCode = getStringStr(tmVehicle.getDelivererDddCode());//送修人电话区号
                addItem(new InputListItem(1, "DELIVERER_DDD_CODE", "送修人电话区号").setEditable(true).setText(carDddCode).add(new NumberCheck()).add(new LenthChecker(3, 4)), list);
                map2.put("DELIVERER_DDD_CODE", carDddCode);
            } else {
                addItem(new InputListItem(1, "DELIVERER_DDD_CODE", "送修人电话区号").setEditable(true).add(new NumberCheck()).add(new LenthChecker(3, 4)), list);
                map2.put("DELIVERER_DDD_CODE", "");
            }

            if (tmVehicle != null) {
                String delivererPhone = getStringStr(tmVehicle.getDelivererPhone());//送修人电话
                addItem(new InputListItem(1, "DELIVERER_PHONE", "送修人电话").setEditable(true).setText(delivererPhone).add(new NumberCheck()), list);
                map2.put("DELIVERER_PHONE", delivererPhone);
            } else {
                addItem(new InputListItem(1, "DELIVERER_PHONE", "送修人电话").setEditable(true).add(new NumberCheck()), list);
                map2.put("DELIVERER_PHONE", "");
            }

            if (tmVehicle != null) {
                String remark = getStringStr(tmVehicle.getRemark());
                addItem(new InputListItem(1, "REMARK", "备注").setEditable(true).setText(remark), list);
                map2.put("REMARK", remark);
            } else {
                addItem(new InputListItem(1, "REMARK", "备注").setEditable(true), list);
                map2.put("REMARK", "");
            }
            // These final writes fix UPLOAD_SGM at "0" and IS_MILEAGE_MODIFY at "1" for the
            // selected-car form, replacing the permission-based value set earlier.
            map2.put("UPLOAD_SGM", "0");
            map2.put("IS_MILEAGE_MODIFY", "1");
            if (tmVehicle != null) {
                // IS_CHANGE_MILEAGE has no form item. It is carried over from the vehicle, and a
                // missing value is stored as "0".
                map2.put("IS_CHANGE_MILEAGE", getNumStr(tmVehicle.getIsChangeMileage()));
            } else {
                map2.put("IS_CHANGE_MILEAGE", "");
            }


            // The vehicle and plant-vehicle IDs have no form items and reach the handler only
            // through map2.
            if (tmVehicle != null) {
                map2.put("VEHICLE_ID", tmVehicle.getVehicleID() + "");
            } else {
                map2.put("VEHICLE_ID", "");
            }

            if (tmPlantVehicle != null) {
                map2.put("PLANT_VEHICLE_ID", tmPlantVehicle.getPlantVehicleID() + "");
            } else {
                map2.put("PLANT_VEHICLE_ID", "");
            }

        } else {
            // Without a selected car, items start empty and map2 keeps the reset empty strings,
            // except for the keys set below.
            String OWNER_NO = (String) mInfos.get("CAR_OWNER_NO");    //车主编号
            // An empty owner number leaves the item blank and map2 OWNER_NO at its reset empty
            // value.
            if (!TextUtils.isEmpty(OWNER_NO)) {
                addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false).setText(OWNER_NO), list);
                map2.put("OWNER_NO", OWNER_NO);
            } else {
                addItem(new InputListItem(1, "OWNER_NO", "车主编号").setEditable(false), list);
            }
            if (!TextUtils.isEmpty(ownerName)) {//车主名称
                addItem(new InputListItem(1, "ownerName", "车主名称").setEditable(false).setText(ownerName), list);
                map2.put("ownerName", ownerName);
            } else {
                addItem(new InputListItem(1, "ownerName", "车主名称").setEditable(false), list);
            }
            // The plate is editable here because there is no stored value. Nothing goes into map2
            // until the user edits it.
            addItem(new InputListItem(1, "LICENSE", "车牌号").setEditable(true).add(new NoWordChecker("车牌号")).add(new LenthChecker(14)).setRequired(true), list);
            if (receptionSheetInitResp != null && receptionSheetInitResp.getTmBrand().size() > 0) {
                InputParamList brand = new InputParamList();
                for (int i = 0; i < receptionSheetInitResp.getTmBrand().size(); i++) {
                    BrandDB bean = receptionSheetInitResp.getTmBrand().get(i).getBean();
                    brand.add(new InputParamListItem(bean.getBrandCode(), bean.getBrandCode()));
                }
                // BRAND, SERIES and MODEL from mInfos preselect the lists. An empty value falls
                // back to the same fixed default keys the selected-car branch uses.
                String brandstr = (String) mInfos.get("BRAND");
                if (TextUtils.isEmpty(brandstr)) {
                    addItem(new InputListItem(5, "BRAND", "品牌", brand).setEditable(true).setRequired(true).setSelectedByKeys("MAXUS"), list);
                    map2.put("BRAND", "MAXUS");
                } else {
                    addItem(new InputListItem(5, "BRAND", "品牌", brand).setEditable(true).setSelectedByKeys(brandstr).setRequired(true), list);
                    map2.put("BRAND", brandstr);
                }
            }


            if (receptionSheetInitResp != null && receptionSheetInitResp.getTmSeries().size() > 0) {
                ArrayList<String> list1 = new ArrayList<String>();
                InputParamList series = new InputParamList();
                for (int i = 0; i < receptionSheetInitResp.getTmSeries().size(); i++) {
                    SeriesDB bean = receptionSheetInitResp.getTmSeries().get(i).getBean();
                    series.add(new InputParamListItem(bean.getSeriesCode(), bean.getSeriesCode()));
                }
                String seriesStr = (String) mInfos.get("SERIES");
                if (TextUtils.isEmpty(seriesStr)) {
                    addItem(new InputListItem(5, "SERIES", "车系", series).setEditable(true).setRequired(true).setSelectedByKeys("EV80"), list);
                    map2.put("SERIES", "EV80");
                } else {
                    addItem(new InputListItem(5, "SERIES", "车系", series).setEditable(true).setSelectedByKeys(seriesStr).setRequired(true), list);
                    map2.put("SERIES", seriesStr);
                }

            }

            if (receptionSheetInitResp != null && receptionSheetInitResp.getTmModel().size() > 0) {
                List<String> list2 = new ArrayList<String>();
                InputParamList model = new InputParamList();
                for (int i = 0; i < receptionSheetInitResp.getTmModel().size(); i++) {
                    ModelDB bean = receptionSheetInitResp.getTmModel().get(i).getBean();
                    model.add(new InputParamListItem(bean.getModelCode(), bean.getModelCode()));
                    list2.add(bean.getModelCode());
                }
                String modelStr = (String) mInfos.get("MODEL");
                if (TextUtils.isEmpty(modelStr)) {
                    addItem(new InputListItem(5, "MODEL", "车型", model).setEditable(true).setRequired(false).setSelectedByKeys("EV80"), list);
                    map2.put("MODEL", "EV80");
                } else {
                    addItem(new InputListItem(5, "MODEL", "车型", model).setEditable(true).setSelectedByKeys(modelStr).setRequired(false), list);
                    map2.put("MODEL", modelStr);
                }
            }

            // These items start empty and write nothing to map2. The change listener fills map2 as
            // the user types.
            addItem(new InputListItem(1, "VIN", "VIN").setEditable(true).setRequired(true).add(new LenthChecker(17, 17)), list);

            addItem(new InputListItem(1, "ENGINE_NO", "发动机号").setEditable(true).setRequired(true).add(new NotChineseChecker()).add(new SpaceChecker("发动机号")).add(new LenthChecker(1, 20)), list);
            addItem(new InputListItem(1, "MODEL_YEAR", "车型年").setEditable(true).add(new NumberCheck()).add(new LenthChecker(4)), list);
            addItem(new InputListItem(1, "PACKAGE", "配置").setEditable(true), list);
            if (loginResp != null && loginResp.getTmSystemStatus().size() > 0) {
                InputParamList color = new InputParamList();
                for (int i = 0; i < loginResp.getTmSystemStatus().size(); i++) {
                    SystemStatusDB bean = loginResp.getTmSystemStatus().get(i).getBean();
                    if (bean.getStatusType().trim().equals("COLOR")) {
                        color.add(new InputParamListItem(bean.getStatusCode() + "", bean.getStatusDesc()));
                    }
                }
                // Without a COLOR entry, the color item starts empty and map2 COLOR stays empty.
                // Otherwise the value is selected if it is a key and shown as text if not.
                String colorstr = (String) mInfos.get("COLOR");
                List<String> list1 = color.getListKey();
                if (TextUtils.isEmpty(colorstr)) {
                    addItem(new InputListItem(6, "COLOR", "车身颜色", color).setEditable(true), list);
                } else {
                    InputListItem colorItem = new InputListItem(6, "COLOR", "车身颜色", color);
                    if (list1.contains(colorstr)) {
                        colorItem.setSelectedByKeys(colorstr);
                    } else {
                        colorItem.setText(colorstr);
                    }
                    addItem(colorItem, list);
                    map2.put("COLOR", colorstr);
                }
            }

            addItem(new InputListItem(1, "MILEAGE", "行驶里程").setEditable(true).setRequired(true).add(new NumberCheck()).setRequired(true), list);
            addItem(new InputListItem(1, "CHANGE_MILEAGE", "换表里程").add(new NumSignTextChecker("换表里程")).add(new NumberCheck()).setEditable(true), list);
            addItem(new InputListItem(1, "ADD_EQUIPMENT", "加装说明").setEditable(true), list);
            addItem(new InputListItem(1, "sLastYear2Shop", "最近一年进店数").setEditable(true), list);
            addItem(new InputListItem(7, "WRT_BEGIN_DATE", "保修开始日期").setCanClear(false).setEditable(true).setRequired(true), list);
            addItem(new InputListItem(1, "WRT_BEGIN_MILEAGE", "保修开始里程").setEditable(true).setRequired(true).add(new NumSignTextChecker("保修开始里程")), list);
            addItem(new InputListItem(7, "LICENSE_DATE", "上牌日期").setCanClear(false).setEditable(true), list);

            InputParamList isCompany = new InputParamList();            //是否公司购车
            isCompany.add(new InputParamListItem("0", "是"));
            isCompany.add(new InputParamListItem("1", "否"));
            addItem(new InputListItem(5, "IS_COMPANY", "是否公司购车", isCompany).setCanClear(false).setEditable(true), list);

            addItem(new InputListItem(7, "PURCHASE_DATE", "购车日期").setCanClear(false).setCanClear(false), list);
            addItem(new InputListItem(1, "PURCHASE_COMPANY", "购车单位").setEditable(true), list);

            // The "0" placeholder comes first and nothing is preselected. The detail fields below
            // start read-only and unlock through edit() when a real insurer is picked.
            InputParamList insurations = new InputParamList();
            HashMap<String, String> insuratSamList = new HashMap<String, String>();
            insurations.add(new InputParamListItem("0", ""));
            if (tmInsurance != null && tmInsurance.size() > 0) {
                for (int i = 0; i < tmInsurance.size(); i++) {
                    InsuranceDB bean = tmInsurance.get(i).getBean();
                    insurations.add(new InputParamListItem(bean.getInsurationID() + "", bean.getInsurationName()));
                    insuratSamList.put(bean.getInsurationID() + "", bean.getInsurationName());
                }
                addItem(new InputListItem(5, "INSURATION_ID", "保险公司", insurations).setEditable(true).setRequired(false).setCanClear(false), list);
            } else {
                addItem(new InputListItem(5, "INSURATION_ID", "保险公司", insurations).setEditable(true).setRequired(false).setCanClear(false), list);
            }

            addItem(new InputListItem(1, "INSURANCE_AMOUNT", "投保金额").setEditable(false).add(new NumSignTextChecker("投保金额")).setRequired(false), list);
            addItem(new InputListItem(1, "INSURANCE_BILL_NO", "保单号").setEditable(false).setRequired(false).add(new NumberCheck()), list);
            addItem(new InputListItem(7, "INSURANCE_BEGIN_DATE", "保险开始日期").setCanClear(false).setEditable(false).setRequired(false), list);
            addItem(new InputListItem(7, "INSURANCE_END_DATE", "保险结束日期").setCanClear(false).setEditable(false).setRequired(false), list);

            InputParamList insurancetypelist = new InputParamList();//投保险种
            if (insuranceType != null && insuranceType.size() > 0) {
                for (int i = 0; i < insuranceType.size(); i++) {
                    InsuranceTypeDB bean = insuranceType.get(i).getBean();
                    // Here the options are keyed by insurance type id, while the selected-car
                    // branch keys them by type code. The change listener stores whichever keys the
                    // list holds.
                    insurancetypelist.add(new InputParamListItem(bean.getInsuranceTypeId() + "", bean.getInsuranceTypeName()));
                }
            }
            addItem(new InputListItem(3, "INSURANCE_TYPE", "投保险种", insurancetypelist).setCanClear(false).setEditable(false).setRequired(false), list);

            addItem(new InputListItem(7, "LAST_MAINTAIN_DATE", "上次维修日期").setCanClear(false).setEditable(false), list);
            addItem(new InputListItem(7, "NEXT_MAINTAIN_DATE", "下次保养日期").setCanClear(false), list);

            addItem(new InputListItem(1, "NEXT_MAINTAIN_MILEAGE", "下次保养公里数").setEditable(true).add(new NumSignTextChecker("下次保养公里数")), list);
            addItem(new InputListItem(7, "FIRST_IN_DATE", "第一次进厂日期").setCanClear(false).setEditable(false), list);

            if (discountMode != null && discountMode.size() > 0) {
                HashMap<String, String> discountSamList = new HashMap<String, String>();

                InputParamList discounts = new InputParamList();//优惠模式
                for (int i = 0; i < discountMode.size(); i++) {
                    DiscountModeDB bean = discountMode.get(i).getBean();
                    discounts.add(new InputParamListItem(bean.getDiscountModeCode(), bean.getDiscountModeName()));
                    discountSamList.put(bean.getDiscountModeCode(), bean.getDiscountModeName());
                }
                // Here editability follows yhms_Permission, as in the selected-car branch.
                InputListItem items = new InputListItem(5, "DISCOUNT_TYPE", "优惠模式", discounts).setEditable(true);
                addItem(items, list);
                if (yhms_Permission) {
                    items.setEditable(true);
                } else {
                    items.setEditable(false);
                }
            }

            addItem(new InputListItem(1, "PRE_PAY", "预收款").setEditable(false), list);
            addItem(new InputListItem(1, "ARREARAGE_AMOUNT", "欠款金额").setEditable(false), list);

            // Created editable, then set from yhms_Permission after it is added, in the same way
            // as the discount item above.
            InputListItem dates = new InputListItem(7, "DISCOUNT_EXPIRE", "优惠截止日期").setCanClear(false).setEditable(true);

            addItem(dates, list);
            if (yhms_Permission) {
                dates.setEditable(true);
            } else {
                dates.setEditable(false);
            }

            addItem(new InputListItem(1, "CONSULTANT", "销售顾问").setEditable(true), list);
            String vehicleType = getStringStr(SharedPreferencesUtils.getValue("VEHICLE_TYPE_CODE"));//车辆类型
            addItem(new InputListItem(1, "VEHICLE_TYPE_CODE", "车辆类型").setEditable(false).setText(vehicleType), list);
            addItem(new InputListItem(1, "DELIVERER", "送修人姓名").setEditable(true), list);
            // Gender options come from the GENDER statuses with nothing preselected, and the item
            // is left out when the login data is missing.
            if (loginResp != null && loginResp.getTmSystemStatus().size() > 0) {
                InputParamList gender = new InputParamList();//送修人性别
                List<ExtSystemStatus> systems = loginResp.getTmSystemStatus();
                for (int i = 0; i < systems.size(); i++) {
                    if ("GENDER".equals(systems.get(i).getBean().getStatusType().trim())) {
                        gender.add(new InputParamListItem(systems.get(i).getBean().getStatusCode() + "", systems.get(i).getBean().getStatusDesc()));
                    }
                }
                addItem(new InputListItem(5, "DELIVERER_GENDER", "送修人性别", gender).setCanClear(false).setEditable(true), list);
            }
            addItem(new InputListItem(1, "DELIVERER_MOBILE", "送修人手机").setEditable(true).add(new MobileChecker()), list);
            addItem(new InputListItem(1, "DELIVERER_DDD_CODE", "送修人电话区号").setEditable(true).add(new NumberCheck()).add(new LenthChecker(3, 4)), list);
            addItem(new InputListItem(1, "DELIVERER_PHONE", "送修人电话").setEditable(true).add(new NumberCheck()), list);

            addItem(new InputListItem(1, "REMARK", "备注").setEditable(true), list);

        }
    }

    /**
     * Returned listener for the init-data callback. It refreshes the adapter and saves it in
     * TempData, applies read-only mode or the mileage permission, narrows the series and model
     * lists to the current selection, runs the insurer check and posts map2. It reads the static
     * mReception and mHandler, so createConfig must already have run with a non-null reception
     * response and handler.
     */
    public InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
        return new InputListAdapter.OnInputListItemChangedListener() {

            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder listViewHolder, Context mContext) {
                adapter.notifyDataSetChanged();
                // The adapter is saved under VIN_DATA here and again on every change, so code
                // reading that key gets the adapter saved most recently.
                TempData.getInstace().tempSave("VIN_DATA", adapter);
                // mFlag false gives a view-only form: every item is locked, including those the
                // permission rules made editable.
                if (!mFlag) {
                    for (InputListItem inputListItem : adapter.getInputListDataList()) {
                        inputListItem.setEditable(false);
                    }
                    if (mInfos != null) {
                        // In view-only mode the displayed owner name is replaced by
                        // OLD_OWNER_CAR_NAME when that value is present; map2 ownerName is left as
                        // set in normalDispaly.
                        String old_Ownername = (String) mInfos.get("OLD_OWNER_CAR_NAME");
                        if (!TextUtils.isEmpty(old_Ownername)) {
                            adapter.getInputListDataByKey("ownerName").setText(old_Ownername);
                        }
                    }
                } else {
                    // MILEAGE is editable only when sOrder_XSLC equals 1. This check is stricter
                    // than the non-null check behind IS_MILEAGE_MODIFY.
                    if (DMS_Permission.getInstance().getPermission("sOrder_XSLC") != null
                            && DMS_Permission.getInstance().getPermission("sOrder_XSLC") == 1) {
                        adapter.getInputListDataByKey("MILEAGE").setEditable(true);
                    } else {
                        adapter.getInputListDataByKey("MILEAGE").setEditable(false);
                    }
                }
                // init_Brand_Series_Model changes lists and selections but does not write map2.
                // The message below therefore carries the brand, series and model keys set in
                // normalDispaly.
                init_Brand_Series_Model(mReception.getTmSeries(), mReception.getTmModel(), adapter);//初始化品牌、车系、车型
                // It only acts when the item passed to this callback is the INSURATION_ID item.
                onInsurationIDChanged(adapter, item);//保险公司点击事件
                Message msg2 = new Message();
                msg2.obj = map2;
                msg2.what = 3;
                mHandler.sendMessage(msg2);
            }
        };
    }

    /**
     * Parses with Timestamp.valueOf, which accepts only yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
     * IllegalArgumentException for anything else, including an empty string. That is why callers
     * check for empty first. The time is read in the default time zone.
     */
    private Calendar getCalendar(String c) {
        Calendar cal = Calendar.getInstance();
        Timestamp timestamp = Timestamp.valueOf(c);
        cal.setTime(timestamp);
        return cal;
    }

    /**
     * Stores the picked date as Timestamp.toString text, yyyy-mm-dd hh:mm:ss.f, which is the
     * format getCalendar parses, so a saved date can be loaded back. A cleared item with a null
     * calendar stores an empty string.
     */
    private static void saveDate(InputListItem mItem, String s) {
        if (mItem.getCalendar() != null) {
            map2.put(s, new Timestamp(mItem.getCalendar().getTimeInMillis())+"");
        } else {
            map2.put(s, "");
        }
    }

    /**
     * Ignores every item except INSURATION_ID. The placeholder key "0", or an empty selected
     * label, counts as no insurer and locks and clears the detail fields through edit(false); any
     * other selection unlocks them. In the change path it runs before changeData.
     */
    private void onInsurationIDChanged(InputListAdapter adapter, InputListItem item) {
        String position = item.getOneSelectedKey();
        InputListItem select = adapter.getInputListDataByKey("INSURATION_ID");
        if ("INSURATION_ID".equals(item.getKey())) {
            if ("0".equals(position) || TextUtils.isEmpty(item.getOneSelectedText())) {
                edit(adapter, false);
            } else {
                edit(adapter, true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * All five insurance items must be in the adapter, and both branches of normalDispaly add
     * them. Unlocking keeps the current values; locking also clears text, calendars and the type
     * selection.
     */
    private void edit(InputListAdapter adapter, boolean isTrue) {
        InputListItem INSURANCE_AMOUNT = adapter.getInputListDataByKey("INSURANCE_AMOUNT");
        InputListItem INSURANCE_BILL_NO = adapter.getInputListDataByKey("INSURANCE_BILL_NO");
        InputListItem INSURANCE_BEGIN_DATE = adapter.getInputListDataByKey("INSURANCE_BEGIN_DATE");
        InputListItem INSURANCE_END_DATE = adapter.getInputListDataByKey("INSURANCE_END_DATE");
        InputListItem INSURANCE_TYPE = adapter.getInputListDataByKey("INSURANCE_TYPE");

        if (isTrue) {
            INSURANCE_AMOUNT.setEditable(true);
            INSURANCE_BILL_NO.setEditable(true);
            INSURANCE_BEGIN_DATE.setEditable(true);
            INSURANCE_END_DATE.setEditable(true);
            INSURANCE_TYPE.setEditable(true);
        } else {
            INSURANCE_AMOUNT.setEditable(false).setText("");
            INSURANCE_BILL_NO.setEditable(false).setText("");
            INSURANCE_BEGIN_DATE.setEditable(false).setCalendar(null);
            INSURANCE_END_DATE.setEditable(false).setCalendar(null);
            INSURANCE_TYPE.setEditable(false).clearSelected();
        }
    }

    /**
     * On each edit it runs the insurer check, saves the adapter to TempData, copies the changed
     * value into map2 by key and posts map2. Keys without a case, such as OWNER_NO, ownerName,
     * sLastYear2Shop and LAST_MAINTAIN_DATE, leave map2 unchanged but still post it.
     */
    private InputListAdapter.OnInputListItemChangedListener generateOnItemChangeListener() {
        return new InputListAdapter.OnInputListItemChangedListener() {

            @Override
            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter,
                                               InputListViewHolder viewHolder, Context context) {
                onInsurationIDChanged(adapter, item);
                TempData.getInstace().tempSave("VIN_DATA", adapter);
                changeData(item, adapter);
            }

            // Text items store getText, single selects store the selected key, and date items go
            // through saveDate. COLOR is the exception, described below.
            private void changeData(InputListItem item, InputListAdapter adapter) {
                switch (item.getKey()) {
                    case "INSURANCE_BILL_NO":
                        map2.put("INSURANCE_BILL_NO", item.getText());
                        break;
                    case "INSURANCE_TYPE":
                        // The builder is emptied first because it is static. Each key gets a
                        // trailing comma, so keys A and B give "A,B," and no selection gives "".
                        // trim removes only whitespace, not the last comma.
                        typeBuilder.delete(0, typeBuilder.length());
                        for (String key : item.getSelectedKeys()) {
                            typeBuilder.append(key + ",");
                        }
                        map2.put("INSURANCE_TYPE", typeBuilder.toString().trim());
                        break;
                    case "INSURANCE_AMOUNT":
                        map2.put("INSURANCE_AMOUNT", item.getText());
                        break;
                    case "INSURANCE_BEGIN_DATE":
                        saveDate(item, "INSURANCE_BEGIN_DATE");
                        break;
                    case "INSURANCE_END_DATE":
                        saveDate(item, "INSURANCE_END_DATE");
                        break;
                    case "NEXT_MAINTAIN_DATE":
                        saveDate(item, "NEXT_MAINTAIN_DATE");
                        break;
                    case "NEXT_MAINTAIN_MILEAGE":
                        map2.put("NEXT_MAINTAIN_MILEAGE", item.getText());
                        break;
                    case "LICENSE":
                        map2.put("LICENSE", item.getText());
                        break;
                    case "VIN":
                        map2.put("VIN", item.getText());
                        break;
                    case "FIRST_IN_DATE":
                        saveDate(item, "FIRST_IN_DATE");
                        break;
                    case "DISCOUNT_TYPE":
                        map2.put("DISCOUNT_TYPE", item.getOneSelectedKey());
                        break;
                    case "INSURATION_ID":
                        map2.put("INSURATION_ID", item.getOneSelectedKey());
                        break;
                    case "DISCOUNT_EXPIRE":
                        saveDate(item, "DISCOUNT_EXPIRE");
                        break;
                    case "ENGINE_NO":
                        map2.put("ENGINE_NO", item.getText());
                        break;
                    case "BRAND":
                        // selBrand resets the series and model lists for the new brand and selects
                        // their first entries. map2 then records all three keys so it matches the
                        // adapter.
                        selBrand(mReception.getTmSeries(), mReception.getTmModel(), item, adapter);
                        map2.put("BRAND", item.getOneSelectedKey());
                        map2.put("SERIES", adapter.getInputListDataByKey("SERIES").getOneSelectedKey());
                        map2.put("MODEL", adapter.getInputListDataByKey("MODEL").getOneSelectedKey());
                        break;
                    case "SERIES":
                        // selSeries rebuilds only the model list. The brand is read again so that
                        // map2 holds all three current keys.
                        selSeries(mReception.getTmModel(), item, adapter);
                        map2.put("BRAND", adapter.getInputListDataByKey("BRAND").getOneSelectedKey());
                        map2.put("SERIES", item.getOneSelectedKey());
                        map2.put("MODEL", adapter.getInputListDataByKey("MODEL").getOneSelectedKey());
                        break;
                    case "MODEL":
                        map2.put("BRAND", adapter.getInputListDataByKey("BRAND").getOneSelectedKey());
                        map2.put("SERIES", adapter.getInputListDataByKey("SERIES").getOneSelectedKey());
                        map2.put("MODEL", item.getOneSelectedKey());
                        break;
                    case "PACKAGE":
                        map2.put("PACKAGE", item.getText());
                        break;
                    case "MODEL_YEAR":
                        map2.put("MODEL_YEAR", item.getText());
                        break;
                    case "COLOR":
                        // Typed text wins over the list. Otherwise the selected option's label is
                        // stored, not its key: with no text and option 2 labelled Blue selected,
                        // map2 COLOR becomes Blue.
                        String text = adapter.getInputListDataByKey("COLOR").getText();
                        String textList = adapter.getInputListDataByKey("COLOR").getOneSelectedText();
                        String colorstr = "";
                        if (TextUtils.isEmpty(text)) {
                            colorstr = textList;
                        } else {
                            colorstr = text;
                        }
                        map2.put("COLOR", colorstr);
                        break;
                    case "IS_COMPANY":
                        map2.put("IS_COMPANY", item.getOneSelectedKey());
                        break;

                    case "PURCHASE_DATE":
                        saveDate(item, "PURCHASE_DATE");//购车日期
                        break;
                    case "PURCHASE_COMPANY":
                        map2.put("PURCHASE_COMPANY", item.getText());
                        break;

                    case "LICENSE_DATE":
                        saveDate(item, "LICENSE_DATE");//上牌日期
                        break;
                    case "WRT_BEGIN_DATE":
                        saveDate(item, "WRT_BEGIN_DATE");
                        break;
                    case "WRT_BEGIN_MILEAGE":
                        map2.put("WRT_BEGIN_MILEAGE", item.getText());
                        break;
                    case "DELIVERER":
                        map2.put("DELIVERER", item.getText());
                        break;
                    case "DELIVERER_GENDER":
                        map2.put("DELIVERER_GENDER", item.getOneSelectedKey());
                        break;
                    case "DELIVERER_DDD_CODE":
                        map2.put("DELIVERER_DDD_CODE", item.getText());
                        break;
                    case "DELIVERER_PHONE":
                        map2.put("DELIVERER_PHONE", item.getText());
                        break;
                    case "DELIVERER_MOBILE":
                        map2.put("DELIVERER_MOBILE", item.getText());
                        break;
                    case "CHANGE_MILEAGE":
                        map2.put("CHANGE_MILEAGE", item.getText());
                        break;
                    case "VEHICLE_TYPE_CODE":
                        // Saved to SharedPreferences as well as map2, so the next form reads this
                        // value.
                        SharedPreferencesUtils.saveValue("VEHICLE_TYPE_CODE", item.getText());
                        map2.put("VEHICLE_TYPE_CODE", item.getText());
                        break;
                    case "CONSULTANT":
                        map2.put("CONSULTANT", item.getText());
                        break;
                    case "ADD_EQUIPMENT":
                        map2.put("ADD_EQUIPMENT", item.getText());
                        break;
                    case "REMARK":
                        map2.put("REMARK", item.getText());
                        break;
                    case "MILEAGE":
                        map2.put("MILEAGE", item.getText());//行驶里程
                        break;
                    case "IS_RRR_CAR":
                        map2.put("IS_RRR_CAR", item.getOneSelectedKey());
                        break;
                }
                // A new Message is built each time, but its obj is always the same map2 object.
                Message msg2 = new Message();
                msg2.obj = map2;
                msg2.what = 3;
                mHandler.sendMessage(msg2);
            }
        };
    }

    /**
     * Blanks null, the empty string, "null", any text containing null or NULL anywhere, and text
     * that trims to "0". Everything else is returned trimmed. " AB12 " gives "AB12", "0" gives "",
     * and a remark containing the word null is blanked too.
     */
    private String getStringStr(String bean) {
        if (TextUtils.equals("null", bean) || TextUtils.isEmpty(bean) || bean.contains("NULL") || bean.contains("null") || bean.trim().equals("0")) {
            bean = "";
        } else {
            bean = bean.trim();
        }
        return bean;
    }

    /**
     * Returns "0" for null or zero and the decimal text otherwise, so zero and a missing value
     * cannot be told apart. Callers that display the result pass it through getStringStr, which
     * shows "0" as empty.
     */
    private String getNumStr(Integer ChangeMileage) {
        String str = "0";
        if (ChangeMileage == null || ChangeMileage == 0) {
            str = "0";
        } else {
            str = ChangeMileage + "";
        }
        return str;
    }

    /**
     * The same rule for Double: null or 0.0 gives "0", and other values use Double's text form, so
     * 1500 gives "1500.0".
     */
    private String getNumStr(Double ChangeMileage) {
        String str = "0";
        if (ChangeMileage == null || ChangeMileage == 0) {
            str = "0";
        } else {
            str = ChangeMileage + "";
        }
        return str;
    }

    /**
     * Keeps only the models whose series code equals the selected series key, then selects the
     * first one. With no series selected, the model list becomes empty.
     */
    private void selSeries(List<ExtModel> tmModel, InputListItem item, InputListAdapter adapter) {
        InputParamList model = new InputParamList();
        for (int i = 0; i < tmModel.size(); i++) {
            ModelDB bean = tmModel.get(i).getBean();
            if (item.getOneSelectedKey() != null && item.getOneSelectedKey().equals(bean.getSeriesCode())) {
                model.add(new InputParamListItem(bean.getModelCode(), bean.getModelCode()));
            }
        }
        adapter.getInputListDataByKey("MODEL").setInputParamList(model).setSelectedByPositions(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Filters series by brand code and selects the first, then filters models by the series now
     * selected. The model step must come after the series selection because it reads SERIES back
     * from the adapter. A brand with series S1 and S2 gives [S1, S2] with S1 selected, then only
     * S1's models.
     */
    private void selBrand(List<ExtSeries> tmSeries, List<ExtModel> tmModel, InputListItem item, InputListAdapter adapter) {
        InputParamList series = new InputParamList();
        InputParamList model = new InputParamList();
        for (int i = 0; i < tmSeries.size(); i++) {
            SeriesDB bean = tmSeries.get(i).getBean();
            if (item.getOneSelectedKey() != null && item.getOneSelectedKey().equals(bean.getBrandCode())) {
                series.add(new InputParamListItem(bean.getSeriesCode(), bean.getSeriesCode()));
            }
        }

        adapter.getInputListDataByKey("SERIES").setInputParamList(series).setSelectedByPositions(0);

        for (int i = 0; i < tmModel.size(); i++) {
            ModelDB bean = tmModel.get(i).getBean();
            if (adapter.getInputListDataByKey("SERIES").getOneSelectedKey() != null && adapter.getInputListDataByKey("SERIES").getOneSelectedKey().equals(bean.getSeriesCode())) {
                model.add(new InputParamListItem(bean.getModelCode(), bean.getModelCode()));
            }
        }
        adapter.getInputListDataByKey("MODEL").setInputParamList(model).setSelectedByPositions(0);

        adapter.notifyDataSetChanged();
    }

    /**
     * Narrows the series list to the selected brand and the model list to the selected series,
     * then reselects the keys chosen in normalDispaly instead of jumping to the first entry. An
     * empty brand or series key gives an empty series or model list. It reads the BRAND, SERIES
     * and MODEL items, which normalDispaly adds only when the matching response lists are
     * non-empty.
     */
    private void init_Brand_Series_Model(List<ExtSeries> tmSeries, List<ExtModel> tmModel, InputListAdapter adapter) {
        InputParamList series = new InputParamList();
        InputParamList model = new InputParamList();

        InputListItem brand1 = adapter.getInputListDataByKey("BRAND");
        InputListItem series1 = adapter.getInputListDataByKey("SERIES");
        InputListItem model1 = adapter.getInputListDataByKey("MODEL");

        String brand = brand1.getOneSelectedKey();
        String series2 = series1.getOneSelectedKey();
        String model2 = model1.getOneSelectedKey();

        for (int i = 0; i < tmSeries.size(); i++) {
            SeriesDB bean = tmSeries.get(i).getBean();
            if (!TextUtils.isEmpty(brand) && brand.equals(bean.getBrandCode())) {
                series.add(new InputParamListItem(bean.getSeriesCode(), bean.getSeriesCode()));
            }
        }

        for (int i = 0; i < tmModel.size(); i++) {
            ModelDB bean = tmModel.get(i).getBean();
            if (!TextUtils.isEmpty(series2) && series2.equals(bean.getSeriesCode())) {
                model.add(new InputParamListItem(bean.getModelCode(), bean.getModelCode()));
            }
        }

        // The brand options are not rebuilt; only the brand selection is applied again.
        brand1.setSelectedByKeys(brand);
        series1.setInputParamList(series).setSelectedByKeys(series2);
        model1.setInputParamList(model).setSelectedByKeys(model2);

        adapter.notifyDataSetChanged();
    }

}

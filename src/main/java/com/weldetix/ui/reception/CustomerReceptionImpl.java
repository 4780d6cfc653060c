/*
 * Wraps the server's reception, customer, vehicle and settlement requests in one shared instance
 * reached through getInstance. Each method builds a parameter map whose "action" entry names the
 * server operation, adds its request fields, and passes the map to the inherited post together
 * with the caller's OnCallback, response Type and progress Dialog. Methods that take a map from
 * the caller write their action into that map, so the caller's object is changed and any "action"
 * already in it is replaced. SheetQueConDate and queryA04Action add nothing, so their callers must
 * supply the action themselves. Every method returns void, so results can only come back through
 * the callback.
 */
package com.weldetix.ui.reception;

import android.app.Dialog;

import com.weldetix.common.DmsData;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CustomerReceptionImpl extends OkHttpUtil implements IcustomerReceptionAction {
    private static CustomerReceptionImpl mCustomerReceptionAction;
    private String url = DmsData.getInstance().getDmsServerHost();
    private String result;

    /**
     * Lazily creates the single instance; synchronized so two threads calling it first at the same
     * moment still share one object.
     */
    public static synchronized CustomerReceptionImpl getInstance() {
        if (mCustomerReceptionAction == null) {
            mCustomerReceptionAction = new CustomerReceptionImpl();
        }
        return mCustomerReceptionAction;
    }

    /**
     * Sends only the action. Like queryVehicle, RepairPositionQuery, WorkerTypeQuery and
     * selcetByOwner, it posts through the inherited mInstance instead of calling this object's own
     * post.
     */
    @Override
    public void initReceptionSheet(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetInit");
        mInstance.post(params, callBack, typeOfT, dialog);
    }

    /**
     * Plate and VIN go out under LICENSE and VIN; the HashMap holds them as given, including null.
     */
    @Override
    public void queryVehicle(String plate, String vin, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("LICENSE", plate);
        params.put("VIN", vin);
        params.put("action", "Reception_SheetQueryVehicle");
        mInstance.post(params, callBack, typeOfT, dialog);
    }

    /**
     * Adds its action to the caller's map, leaving every other field to the caller;
     * sheetQueryOnLine and sheetQueryControl follow the same pattern with their own actions.
     */
    @Override
    public void queryDataMax(Map<String, Object> params, OnCallback callBack, Type typeOfT, Dialog dialog) {
        params.put("action", "Reception_SheetQueryDataMax");
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void sheetQueryOnLine(Map<String, Object> params, OnCallback callBack, Type typeOfT, Dialog dialog) {
        params.put("action", "Reception_SheetQueryOnLine");
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void sheetQueryControl(Map<String, Object> params, OnCallback callBack, Type typeOfT, Dialog dialog) {
        params.put("action", "Reception_SheetQueryControl");
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Passes no callback, type or dialog, so nothing from the reply comes back through this
     * method. The same holds for queryInvoiceType, UnLocker and workOrderUpdate's null type.
     */
    public void queryPayType() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Pay_Type_Query");
        post(params, null, null, null);
    }

    public void queryInvoiceType() {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Invoice_Type_Query");
        post(params, null, null, null);
    }

    /**
     * Unlike queryPayType and queryInvoiceType, this type lookup passes on a callback, type and
     * dialog.
     */
    public void queryInsuranceType(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Insurance_Type_Query");
        post(params, callBack, typeOfT, dialog);
    }


    public void queryVehicleInit(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Customer_VehicleInit");
        post(params, callBack, typeOfT, dialog);
    }

    public void querySelectCar(String vin, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SelectCar");
        params.put("VIN", vin);

        post(params, callBack, typeOfT, dialog);
    }


    /**
     * The one-argument owner lookups differ only in action: this one uses Customer_SelectOwner and
     * querySelectNewCarOwner uses Customer_SelectOwnerbyONO, both keyed by OWNER_NO.
     */
    public void querySelectCarOwner(String ownerNo, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Customer_SelectOwner");
        params.put("OWNER_NO", ownerNo);

        post(params, callBack, typeOfT, dialog);
    }

    public void querySelectNewCarOwner(String ownerNo, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Customer_SelectOwnerbyONO");
        params.put("OWNER_NO", ownerNo);

        post(params, callBack, typeOfT, dialog);
    }

    /**
     * ownerProperty becomes text through string concatenation, so 2 goes out as "2" and a null
     * Integer as the text "null" rather than an absent value. selcetByOwner sends this same action
     * with a caller-built map.
     */
    public void querySelectCarOwner(String ownerNo, String ownName, Integer ownerProperty, String ownerSpell, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SelectbyOwner");
        params.put("OWNER_NO", ownerNo);
        params.put("OWNER_NAME", ownName);
        params.put("OWNER_PROPERTY", ownerProperty + "");
        params.put("OWNER_SPELL", ownerSpell);

        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Unlike Settlement_QueryRepairHistory further down, which sends only LICENSE, this lookup
     * also sends VIN.
     */
    public void querySelectCarLastRepair(String LICENSE, String vin, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Settlement_QueryRepairHistoryAllPlant");
        params.put("LICENSE", LICENSE);
        params.put("VIN", vin);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Shares its action with Settlement_NegFareQueryDetail but lets the caller choose ALL_PLANT,
     * which that method fixes to "N".
     */
    public void queryRepairDetail(String balanceNo, String allPlant, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Settlement_NegFareQueryDetail");
        params.put("BALANCE_NO", balanceNo);
        params.put("ALL_PLANT", allPlant);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Overload keyed by repair order number. It uses a different action from the two-argument
     * version, so the argument list decides which server operation runs.
     */
    @Override
    public void queryRepairDetail(String roNo, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueryDetailNoLock");
        params.put("RO_NO", roNo);
        post(params, callBack, typeOfT, dialog);
    }


    public void queryDiscountMode(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Discount_Mode_Query");
        post(params, callBack, typeOfT, dialog);
    }

    public void queryRepairHourInfo(String repairItemId, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Settle_Ro_Assign");
        params.put("REPAIR_ITEM_ID", repairItemId);
        post(params, callBack, typeOfT, dialog);
    }

    public void querySelectCarNo(String license, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Customer_SelectCarbyLicense");
        params.put("LICENSE", license);
        post(params, callBack, typeOfT, dialog);
    }

    public void queryCarByVIn(String vin, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "QUE_VEHICLE_BY_VIN");
        params.put("VIN", vin);
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void queryRepairItemTree(String MODEL_GROUP_ID, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_QueryItemTree_New");
        params.put("MODEL_GROUP_ID", MODEL_GROUP_ID);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Writes fixed paging into the caller's map: page 0 with up to 5000 rows, empty group code and
     * sort fields, and a record count of "0". Because these puts come after the caller built the
     * map, any of those keys the caller set is overwritten.
     */
    @Override
    public void queryRepairItemDetail(Map<String, Object> params, OnCallback callBack, Type typeOfT, Dialog dialog) {
        params.put("action", "Reception_SheetChooseItem");
        params.put("GROUP_CODE", "");
        params.put("PAGE_INDEX", "0");
        params.put("PAGE_ROWS", "5000");
        params.put("SORT_FIELD", "");
        params.put("SORT_DIRECTION", "");
        params.put("RECORD_COUNT", "0");
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Every filter and paging field goes out as an empty string, so the query carries no package
     * filter and no page settings of its own.
     */
    @Override
    public void suitQuery(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SuitQuery");
        params.put("PACKAGE_CODE", "");
        params.put("PACKAGE_TYPE", "");
        params.put("PACKAGE_NAME", "");
        params.put("MODEL_LABOUR_CODE", "");
        params.put("PAGE_INDEX", "");
        params.put("PAGE_ROWS", "");
        params.put("SORT_FIELD", "");
        params.put("SORT_DIRECTION", "");
        params.put("RECORD_COUNT", "");
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void suitDetailEx(String pACKAGE_ID, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SuitDetailEx");
        params.put("PACKAGE_ID", pACKAGE_ID);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * The nine caller values are copied under their own upper-case names with no checks or
     * conversions. All arrive as strings, including OWNER_PROPERTY, unlike the Integer taken by
     * the four-argument querySelectCarOwner.
     */
    public void transferCar(String OWNER_NO, String OWNER_NAME, String OWNER_PROPERTY, String OLD_LICENSE, String OLD_OWNER_NO, String STATUS, String LICENSE, String VIN, String TABLES, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Customer_UpdateVinTables");
        params.put("OWNER_NO", OWNER_NO);
        params.put("OWNER_NAME", OWNER_NAME);
        params.put("OWNER_PROPERTY", OWNER_PROPERTY);
        params.put("OLD_LICENSE", OLD_LICENSE);
        params.put("OLD_OWNER_NO", OLD_OWNER_NO);
        params.put("STATUS", STATUS);
        params.put("LICENSE", LICENSE);
        params.put("VIN", VIN);
        params.put("TABLES", TABLES);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * The caller's map carries the whole new work sheet and only the action is added here;
     * workOrderUpdate does the same with Reception_SheetUpdate.
     */
    @Override
    public void addWorkSheet(Map<String, Object> params, OnCallback callBack, Type typeOfT, Dialog dialog) {
        params.put("action", "Reception_SheetAdd");
        post(params, callBack, typeOfT, dialog);
    }


    @Override
    public void sheetQueryTech(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueryTech");
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void workOrderUpdate(Map<String, Object> params, OnCallback onCallback, Dialog progressDialog) {
        params.put("action", "Reception_SheetUpdate");
        post(params, onCallback, null, progressDialog);
    }

    /**
     * Precise_Query is fixed at "1", so only the VIN varies between calls.
     */
    @Override
    public void Warranty_claimLimitedVehicleByVinSearch(String vin, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Warranty_claimLimitedVehicleByVinSearch");
        params.put("Precise_Query", "1");
        params.put("VIN", vin);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Names the lock to clear by table and column: the TT_REPAIR_ORDER row whose RO_NO equals
     * roNo, with RO_LOCK_USER as the lock column.
     */
    @Override
    public void UnLocker(String roNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "UnLocker");
        params.put("NO_VALUE",roNo);
        params.put("TABLE_NAME","TT_REPAIR_ORDER");
        params.put("NO_NAME","RO_NO");
        params.put("LOCK_NAME","RO_LOCK_USER");
        post(params, null, null, null);
    }

    /**
     * Looks up an owner by number and property with an empty OWNER_SPELL, using
     * Customer_SelectbyOwnerEx rather than the Reception_SelectbyOwner action of
     * querySelectCarOwner.
     */
    @Override
    public void queeyZipAdd(String OWNER_NO, String OWNER_PROPERTY, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Customer_SelectbyOwnerEx");
        params.put("OWNER_NO",OWNER_NO);
        params.put("OWNER_PROPERTY",OWNER_PROPERTY);
        params.put("OWNER_SPELL","");
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void queryPlantForSign( OnCallback callBack , Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Plant_Query");
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void queryServerTime(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Server_Time" );
        post(params, callBack, typeOfT, dialog);
    }

    @Override
    public void Settlement_QueryRepairHistory(String license, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Settlement_QueryRepairHistory");
        params.put("LICENSE", license);

        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Fixes ALL_PLANT at "N"; the two-argument queryRepairDetail sends the same action with any
     * other ALL_PLANT value.
     */
    @Override
    public void Settlement_NegFareQueryDetail(String BALANCE_NO, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Settlement_NegFareQueryDetail");
        params.put("BALANCE_NO", BALANCE_NO);
        params.put("ALL_PLANT", "N");
        post(params, callBack, typeOfT, dialog);
    }

    public void employeeQuery(OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Employee_Query");
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Same action as sheetQueryData, but builds a fresh map holding only VIN instead of adding the
     * action to a caller's map.
     */
    public void queryReceptionSheetQueryData( String VIN, OnCallback callBack, Type typeOfT, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueryData");
        params.put("VIN", VIN);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Same action as sheetQueryOnLine. This version builds its own map with only VIN, while
     * sheetQueryOnLine sends whatever the caller put in.
     */
    public void sheetQueryOnLine2(String vin,  OnCallback callBack , Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueryOnLine");
        params.put("VIN", vin);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * The base-info and booking queries send the same three fields, LICENSE, VIN and BRAND, and
     * differ only in action.
     */
    public void sheetQueryBaseInfo(String LICENSE,String vin , String BRAND , OnCallback callBack,Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueryBaseInfo");
        params.put("LICENSE", LICENSE);
        params.put("VIN", vin);
        params.put("BRAND", BRAND);
        post(params, callBack, typeOfT, dialog);
    }

    public void receptionSheetQueryBooking( String LICENSE, String vin, String BRAND, OnCallback callBack , Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueryBooking");
        params.put("LICENSE", LICENSE);
        params.put("VIN", vin);
        params.put("BRAND", BRAND);
        post(params, callBack, typeOfT, dialog);
    }

    public void  receptionSheetQueryDiscount( String VIN , OnCallback callBack , Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueryDISCOUNT");
        params.put("VIN", VIN);
        post(params, callBack, typeOfT, dialog);

    }

    public void bookingTypeQuery( OnCallback callBack , Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Booking_Type_Query");
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * Sends WRT_BEGIN_DATE with brand, series and model, plus fixed tags BALANCE_TAG "0" and
     * REPAIR_ORDER_TAG "1" as strings.
     */
    public void receptionSheetQueWRTDay(String WRT_BEGIN_DATE , String BRAND , String SERIES,String MODEL,OnCallback callBack,Type typeOfT,Dialog dialog){
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_SheetQueWRTDay");
        params.put("WRT_BEGIN_DATE", WRT_BEGIN_DATE);
        params.put("BRAND", BRAND);
        params.put("SERIES", SERIES);
        params.put("MODEL", MODEL);
        params.put("BALANCE_TAG","0");
        params.put("REPAIR_ORDER_TAG", "1");
        post(params,callBack,typeOfT,dialog);
    }


    /**
     * Posts the caller's map exactly as given and adds no action, so the map must already name the
     * operation.
     */
    public void SheetQueConDate(Map<String, Object> params, OnCallback onCallback, Type typeOfT, Dialog progressDialog ) {

        post(params, onCallback, typeOfT, progressDialog);
    }

    /**
     * Same pass-through as SheetQueConDate: nothing is added to the map before posting.
     */
    public void queryA04Action(Map<String,Object> map, OnCallback callback, Type type, Dialog dialog) {
        post(map,callback,type,dialog);
    }

    public void RepairPositionQuery(OnCallback callBack , Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Repair_Position_Query");
        mInstance.post(params, callBack, typeOfT, dialog);
    }
    public void WorkerTypeQuery(OnCallback callback, Type type, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "WorkerType_Query");
        mInstance.post(params, callback, type, dialog);
    }

    /**
     * Adds Reception_SelectbyOwner to a caller-built map and posts through mInstance; the
     * four-argument querySelectCarOwner sends the same action from separate arguments.
     */
    public void selcetByOwner(Map<String, Object> params, OnCallback callBack , Type typeOfT , Dialog dialog) {
        params.put("action", "Reception_SelectbyOwner");
        mInstance.post(params, callBack, typeOfT, dialog);
    }

    /**
     * Adds the action to the caller's map; queryReceptionSheetQueryData is the form that sends
     * only a VIN.
     */
    public void sheetQueryData(Map<String, Object> params, OnCallback callBack , Type typeOfT , Dialog dialog) {
        params.put("action", "Reception_SheetQueryData");
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * VIP_CARD_CODE is always empty.
     */
    public void VipCardQuery(String ownerNo, String vin, OnCallback callBack , Type typeOfT , Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Vip_Card_Query");
        params.put("VIP_CARD_CODE", "");
        params.put("OWNER_NO", ownerNo);
        params.put("VIN", vin);
        post(params, callBack, typeOfT, dialog);
    }

    /**
     * This check and receptionQueVIPCustomer each send only VIN, under different actions.
     */
    public void queryReceptionIsVIP(String vin , OnCallback callBack,Type typeOfT,Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_IsVIP");
        params.put("VIN",vin);
        post(params, callBack, typeOfT, dialog);

    }

    public void receptionQueVIPCustomer( String VIN , OnCallback callBack,Type typeOfT,Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Reception_QueVIPCustomer");
        params.put("VIN",VIN);
        post(params,callBack,typeOfT,dialog);

    }

    /**
     * REPAIR_ORDER_TAG and BALANCE_TAG go out as Integer 1 and 0 here, while other calls send
     * these tags as strings.
     */
    public void receptionSheetQueVehicleType(String vehicleTypeCode , String BRAND,String SERIES,String 车型,OnCallback callBack, Type typeOfT , Dialog dialog) {
        Map<String ,Object>params=new HashMap<>();
        params.put("action", "Reception_SheetQueVehicleType");
        params.put("VEHICLE_TYPE_CODE", vehicleTypeCode);
        params.put("REPAIR_ORDER_TAG",1);
        params.put("BALANCE_TAG",0);
        params.put("BRAND", BRAND);
        params.put("SERIES", SERIES);
        params.put("MODEL", 车型);

        post(params,callBack,typeOfT,dialog);
    }

    /**
     * Sends no fields besides the action. The two methods below each send BOOKING_ORDER_NO, and
     * receptionPreQueDel also sends LICENSE.
     */
    public void receptionPreQueAbsent(OnCallback callBack,Type typeOfT,Dialog dialog) {
        Map<String,Object>params=new HashMap<>();
        params.put("action","Reception_PreQueAbsent");
        post(params,callBack,typeOfT,dialog);

    }

    public void ReceptionPreQueAbsentNoNotice(String BOOKING_ORDER_NO,OnCallback callBack,Type typeOfT,Dialog dialog) {
        Map<String ,Object> params=new HashMap<>();
        params.put("action","Reception_PreQueAbsentNoNotice");
        params.put("BOOKING_ORDER_NO",BOOKING_ORDER_NO);
        post(params,callBack,typeOfT,dialog);
    }

    public void receptionPreQueDel(String BOOKING_ORDER_NO, String LICENSE, OnCallback callBack,Type typeOfT,Dialog dialog) {
        Map<String ,Object>params=new HashMap<>();
        params.put("action","Reception_PreQueDel");
        params.put("BOOKING_ORDER_NO",BOOKING_ORDER_NO);
        params.put("LICENSE",LICENSE);
        post(params,callBack,typeOfT,dialog);
    }
}

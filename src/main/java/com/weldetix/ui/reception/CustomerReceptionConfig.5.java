package com.weldetix.ui.reception;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.db.system.extendpo.ExtControlDB;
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
import com.weldetix.model.response.Reception_SheetQueryControlResp;
import com.weldetix.model.response.VipCardQueryResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the reception query chain: it checks control, base info, VIP, discount,
 * booking type, card and monitor data for a vehicle, then shows prompts and
 * continues or returns.
 */
public class CustomerReceptionConfig extends BaseConfig {

    /**
     * Reset to false on every close path of the owner number dialog.
     */
    private boolean isShow = false;

    // Asks whether to keep editing the open repair order of this license plate
    private void showAlertDialog(final Context context, String s, final QueryVehicleDB data,
                                 final InputListAdapter adapter) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("\u7cfb\u7edf\u63d0\u793a");
        dialog.setMessage("\u6b64\u8f66\u724c\u5b58\u5728\u5728\u4fee\u5de5\u5355,\u662f\u5426\u7ee7\u7eed\u7f16\u8f91\u5de5\u5355?");
        dialog.setPositiveButton("  \u662f  ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only a positive amount is added to the prompts. "12.5" is appended, but "0" or
                // an empty value is not. The empty check keeps parseFloat from being given an
                // empty string. The control query runs in either case.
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
                // Declining skips every query and returns the vehicle data at once.
                getDataGoBack(context, data, adapter);
            }
        });
        dialog.show();
    }

    /**
     * First step of the query chain, reached only when the user chooses to keep editing. Each step
     * starts the next one from its success branch, in this order: control, base info, VIP
     * customer, warranty stop date, warranty start date, vehicle type, discount, booking type, VIP
     * card. On an error response the chain ends here, showing the server message and hiding the
     * spinner.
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
                    // The monitor block is appended whenever the tag names TT_MONITOR_VEHICLE,
                    // even if the list is null; in that case only the line break is added. Two
                    // messages "A" and "B" give "(1) A;\n(2) B;\n\r\n".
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
     * Collects campaigns and booking orders for the plate and VIN. Entries whose bean is null are
     * dropped. When a list is null or empty, AlertData is left untouched for it. Continues with
     * the VIP customer query.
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
                        // This runs whenever the response list had entries, even if every bean in
                        // it was null and campaignDB is empty.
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
     * Adds VIP customer prompts, then moves on to the warranty stop date query.
     */
    private void receptionQueVIPCustomer(final QueryVehicleDB data, String vin,
                                         final Context context, final InputListAdapter adapter) {
        CustomerReceptionImpl.getInstance().receptionQueVIPCustomer(vin, new OnCallback<BaseResponse>() {
            @Override
            public void callback(BaseResponse bean, String tag) {
                if (bean.isCorrect()) {
                    try {
                        // The VIP data is read from the raw response text in tag, not from bean. A
                        // missing TM_VIP_CUSTOMER key or malformed text throws JSONException,
                        // which is caught below, so the chain still goes on to
                        // querySheetQueConDate.
                        JSONObject object = new JSONObject(tag);
                        JSONArray array = object.getJSONArray("TM_VIP_CUSTOMER");
                        if (array != null && array.length() > 1) {
                            String string = "";
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject temp = array.getJSONObject(i);
                                String vipCustomerName = (String) temp.get("vipCustomerName"); //VIP客户名称
                                String prompt = (String) temp.get("prompt"); //提示语句
                                string = vipCustomerName + prompt + ";\n";
                            }
                            AlertData.getInstance().append(string + "\r\n");
                            show_zx(true);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after both a parsed and an unparsed response.
                    querySheetQueConDate(context, data, adapter);
                } else {
                    Tools.show(bean.getErrmsg());
                    showDialog(context, false);
                }
            }
        }, null, null);
    }


    /**
     * Stores the discount list for the VIN only when it has entries, then moves on to the booking
     * type query.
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
     * Builds a code-to-name map of booking types for the prompt screen. If a code appears twice,
     * the name from the last entry is kept. An error response hides the spinner without any
     * message and ends the chain.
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
        // Each card adds one line made of its type name and type code. An error response is passed
        // to faildToServer together with the bean, while the other steps pass null.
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
                    // End of the chain. Either the collected prompts are shown in Alert_Activity,
                    // with the spinner hidden first, or the vehicle data is handed back directly.
                    if (AlertData.getInstance().isNext()) {
                        AlertData.getInstance().setVin(true);
                        showDialog(context, false);
                        Intent intent = new Intent(context, Alert_Activity.class);
                        // Request code 2048 must match the code the fragment checks in
                        // onActivityResult to receive the result of Alert_Activity.
                        adapter.getmFragment().startActivityForResult(intent, 2048);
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
        // This step puts its action name into the request map and passes its own progress dialog
        // to the call. An error response returns the vehicle data instead of ending the chain.
        String domain = "action";
        Map<String, Object> map = new HashMap<>();
        map.put(domain, "Reception_SheetQueConDate");
        map.put("BRAND ", data.getLicense());
        map.put("SERIES", data.getSeries());
        map.put("MODEL", data.getModel());
        map.put("OPEN_DAYS", "0");
        map.put("REPAIR_ORDER_TAG ", "1");
        map.put("BALANCE_TAG ", "0");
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
                            msg = Tools.getStringStr(monitorWarrantyDate.getMessage()) + ";\n";
                        }
                        AlertData.getInstance().append(msg + "\r\n");
                        show_zx(true);
                    }
                    // On success the chain moves to the warranty start date query. The same
                    // pattern continues through the vehicle type check into the discount query.
                    receptionSheetQueWRTDay(context, data, adapter);
                } else {
                    getDataGoBack(context, data, adapter);
                }
            }
        }, ReceptionSheetQueConDateResp.class, dialog);
    }


    /*--------------------------------------质保开始时间---------------------------------------------*/
    private void receptionSheetQueWRTDay(final Context context, final QueryVehicleDB data, final InputListAdapter adapter) {
        // Checks the warranty start date for the brand, series and model. An error response
        // returns the vehicle data.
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
                            msg = Tools.getStringStr(MonitorStartDateDB.getMessage()) + ";\n";//提示语句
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
     * Last of the three monitor checks. No progress dialog is passed here. On success it continues
     * with the discount query, which shows the shared spinner again.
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
                            msg = Tools.getStringStr(MonitorVehicleTypeDB.getMessage()) + ";\n";//提示语句
                        }
                        AlertData.getInstance().append(msg + "\r\n");
                        show_zx(true);
                    }
                    queryDiscount(data, context, adapter);
                } else {
                    getDataGoBack(context, data, adapter);
                }
            }
        }, ReceptionSheetQueVehicleTypeResp.class, null);
    }


    /**
     * Lets the user enter the owner number, prefilled from the cheZhu field. Confirming, pressing
     * back and dismissing all reset isShow.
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
                // Returning false leaves the back key to the dialog's own handling, so the dialog
                // still closes as usual.
                return false;
            }
        });
        mMaterialDialog.setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // The Small2bigUtils transformation only changes how the text is
                        // displayed. getText() still returns what was typed, so this toUpperCase
                        // is what makes the stored owner number upper case.
                        String ownerNo = editText.getText().toString().toUpperCase();
                        adapter.notifyDataSetChanged();
                        adapter.getInputListDataByKey("cheZhu").setText(ownerNo);
                        isShow = false;
                        // An empty entry still clears the cheZhu field but starts no owner query.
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
}

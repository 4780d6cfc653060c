/*
 * Routes a menu action id from jumpTo to a screen, either by starting an activity at once or by
 * first loading reference data through the CustomerReceptionImpl, BalanceReceptionImpl and
 * RepairAssignImpl singletons. The loads are chained through OnCallback callbacks: each callback
 * starts the next request, so the order of steps is set by nesting and a failed step ends the
 * chain. Results are kept in different places: in Intent extras, in the shared CommonLoginInfo and
 * WxywDataObserver singletons, in the instance map infos, or in the three reception fields. Many
 * screens are InputListItemActivity intents built from a config singleton's createConfig result.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.BookingTypeQueryResp;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerInsuranceQueryResp;
import com.weldetix.model.response.DateResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.QueryDiscountModeResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.RepairPositionQueryResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.StorageQueryResp;
import com.weldetix.model.response.WorkerTypeQueryResp;
import com.weldetix.ui.assign.AssignQueryConfig;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.balance.CostBalanceActivity;
import com.weldetix.ui.balance.PartMainMangerConfig;
import com.weldetix.ui.balance.PartsMangerConfig;
import com.weldetix.ui.balance.UnBalanceCostConfig;
import com.weldetix.ui.cheliangguohu.config.GhQueryConfig;
import com.weldetix.ui.chepaiandvinchange.ChepaiSearch;
import com.weldetix.ui.chezhucheliang.ChezhuCheliangActivity;
import com.weldetix.ui.drwx.DangRiWeiXiuActivity;
import com.weldetix.ui.jiaoche.JC_QueryConfig;
import com.weldetix.ui.jiesuanmixi.config.JSMXQueryConfig;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.ui.material.WeiXiuLingLiaoActivity;
import com.weldetix.ui.quxiaojiesuan.QuXiaoJieSuan_GD_Query_Config;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.ui.shoukuan.ShouKuanZuoYeConfig;
import com.weldetix.ui.spgl.SPGL_GSCX_QueryConfig;
import com.weldetix.ui.spgl.SPGL_PJHY_QueryConfig;
import com.weldetix.ui.spgl.SPGL_ZTGZ_QueryConfig;
import com.weldetix.ui.spsq.activity.SPSQ_FenLiu_Activity;
import com.weldetix.ui.vinchange.view.VinSearchActivity;
import com.weldetix.ui.wxyw.WXYWConfig;
import com.weldetix.ui.wxyw.WxywDataObserver;
import com.weldetix.ui.xlgj.act.XiuLiGuJia_Enter_Activity;
import com.weldetix.ui.yushoukuan.YSK_DJ_QueryConfig;
import com.weldetix.ui.yushoukuan.YSK_SK_YK_QueryConfig;
import com.weldetix.ui.yushoukuan.YSK_YSK_QueryConfig;
import com.weldetix.ui.yyap.AppointmentsActivity;
import com.weldetix.ui.yyap.yyzkcx.YyzkcxConfig;
import com.weldetix.ui.yyap.yyzkcx.Yyzkcx_Data;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import newui.ui.reception.JumpToAction;

public class DMSJumpToImpl implements JumpToAction {
    /**
     * Filled step by step during the repair search chain under the keys JDY, BRAND, MODEL, SERIES
     * and REPAIR_TYPE, then handed whole to WXYWConfig.createConfig in queryWorkType. It is never
     * cleared, so each run overwrites a key only when that step succeeds.
     */
    private HashMap<String, List> infos = new HashMap<>();
    /**
     * These three hold the action strings from the balance mode, invoice type and pay type
     * callbacks of initCostBalance, in that order. initRepairType then receives them as parameters
     * and puts them in the initData, initData1 and initData2 extras.
     */
    private String reception;
    private String reception1;
    private String reception2;

    @Override
    public int jumpTo(@NonNull Activity activity, int actionId, Object data) {
        switch (actionId) {
            // Ids in the 5000 range come first and ids in the 6000 range follow; 6003 sits after
            // 6006, which does not matter to a switch.
            case 5000:
                Intent intentYY = new Intent(activity, AppointmentsActivity.class);
                activity.startActivity(intentYY);
                break;
            case 5001:
                // Starts the reception sheet request and the worker type chain together; the sheet
                // screen opens only from the sheet callback.
                initReceptionSheet(activity);
                break;
            case 5002:
                initRepairAssignData(activity);
                break;
            case 5003:
                Intent m = new Intent(activity, WeiXiuLingLiaoActivity.class);
                activity.startActivity(m);
                break;
            case 5004:
                initCostBalance(activity);
                break;
            case 5005:
                initReceiveAm(activity);
                break;
            case 5006:
                // Loads init data first; the query screen opens only if that response is correct.
                noCostBalance(activity);
                break;
            case 5007:
                Intent intentChe = new Intent(activity, ChepaiSearch.class);
                activity.startActivity(intentChe);
                break;
            case 5008:
                activity.startActivity(new Intent(activity, VinSearchActivity.class));
                break;
            case 5009:
                cheliangguhu(activity);
                break;
            case 5010:
                yushoukuan(activity);
                break;
            case 6000:
                // Opens DangRiWeiXiuActivity directly, without loading anything first.
                drwxywcx(activity);
                break;
            case 6001:
                // Starts the longest chain in this class: ten requests run in order before the
                // query screen opens.
                repairSearch(activity);
                break;
            case 6002:
                partsManger(activity);
                break;
            case 6004:
                // Clears shared data, then loads server time and booking types before the screen
                // opens.
                yyzkcx(activity);
                break;
            case 6005:
                // Waits for the server time and then opens the screen, even when the time request
                // fails.
                chezhucheliang(activity);
                break;
            case 6006:
                jsmx_cx(activity);
                break;
            case 6003:
                // Runs two requests in order; the first response is passed on to the second step.
                partsKuCunManger(activity);
                break;
            case 6007:
                spsq(activity);
                break;
            case 6008:
                spztgz(activity);
                break;
            case 6009:
                spgscx(activity);
                break;
            case 6010:
                sppjhyzy(activity);
                break;
            case 6011:
                skyk(activity);
                break;
            case 6012:
                hyskclcx(activity);
                break;
            case 6013:
                jiaoche(activity);
                break;

            case 6014:
                quxiaojiesuan(activity);
                break;
            case 6015:
                xiuligujia(activity);
                break;
        }
        return 0;
    }

    private void xiuligujia(Activity context) {
        context.startActivity(new Intent(context, XiuLiGuJia_Enter_Activity.class));
    }

    private void quxiaojiesuan(Activity activity) {
        // Same pattern as the other config-driven screens: the config singleton builds the screen
        // definition and generateInputListItemIntent wraps it in an intent. The second argument is
        // 2 here and 1 in some other methods, and it is passed through unchanged.
        Intent intent = InputListItemActivity.generateInputListItemIntent(QuXiaoJieSuan_GD_Query_Config.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void jiaoche(Activity activity) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(JC_QueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void hyskclcx(Activity activity) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(YSK_YSK_QueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void skyk(Activity activity) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(YSK_SK_YK_QueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void yushoukuan(Activity activity) {
        // This is the only createConfig call in this class that takes an argument, and it passes
        // false.
        Intent intent = InputListItemActivity.generateInputListItemIntent(YSK_DJ_QueryConfig.getInstance().createConfig(false), 2, activity);
        activity.startActivity(intent);
    }

    private void spgscx(Activity activity) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(SPGL_GSCX_QueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void sppjhyzy(Activity activity) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(SPGL_PJHY_QueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void spztgz(Activity activity) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(SPGL_ZTGZ_QueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void drwxywcx(Activity activity) {
        Intent intent = new Intent(activity, DangRiWeiXiuActivity.class);
        activity.startActivity(intent);
    }

    private void spsq(Activity activity) {
        Intent intent = new Intent(activity, SPSQ_FenLiu_Activity.class);
        activity.startActivity(intent);
    }

    private void jsmx_cx(Activity activity) {
        // Empties the shared JSMX_Data instance before the query screen is built, so the new
        // screen does not start from data held earlier.
        JSMX_Data.getInstance().clear();
        Intent intent = InputListItemActivity.generateInputListItemIntent(JSMXQueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void cheliangguhu(Activity activity) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(GhQueryConfig.getInstance().createConfig(), 2, activity);
        activity.startActivity(intent);
    }

    private void chezhucheliang(final Activity activity) {
        // The server time is requested first so it can go into the intent. The screen opens
        // whatever the outcome, because the launch sits outside the isCorrect check.
        CustomerReceptionImpl.getInstance().queryServerTime(new OnCallback<DateResp>() {
            @Override
            public void callback(DateResp rsp, String action) {
                String dateTime = "";
                if (rsp.isCorrect()) {
                    DateResp.ServerDateBean serverDate = rsp.getServerDate();
                    if (serverDate != null) {
                        String nowDate = serverDate.getNowDate();
                        String nowTime = serverDate.getNowTime();
                        // With nowDate D and nowTime T, the result is "D T": the date, one space,
                        // then the time.
                        dateTime = "".concat(nowDate).concat(" " + nowTime);
                    }
                }
                Intent intent1 = new Intent(activity, ChezhuCheliangActivity.class);
                // The extra is the empty string when the response is not correct or has no server
                // date.
                intent1.putExtra(Constants.DAY_TIME, dateTime);
                activity.startActivity(intent1);
            }
        }, DateResp.class, null);


    }


    private void yyzkcx(Activity activity1) {
        // Clears the shared Yyzkcx_Data first. queryServerTime then calls queryBookingType, which
        // opens the screen, so the two requests always run in that order.
        Yyzkcx_Data.getInstance().clear();
        queryServerTime(activity1);
    }

    /**
     * Builds the date time string the same way as chezhucheliang. Instead of launching, it always
     * continues to queryBookingType, passing an empty string if the time could not be read.
     */
    private void queryServerTime(final Activity activity1) {
        CustomerReceptionImpl.getInstance().queryServerTime(new OnCallback<DateResp>() {
            @Override
            public void callback(DateResp rsp, String action) {
                String dateTime = "";
                if (rsp.isCorrect()) {
                    DateResp.ServerDateBean serverDate = rsp.getServerDate();
                    if (serverDate != null) {
                        String nowDate = serverDate.getNowDate();
                        String nowTime = serverDate.getNowTime();
                        dateTime = "".concat(nowDate).concat(" " + nowTime);
                    }
                }
                queryBookingType(activity1, dateTime);
            }

        }, DateResp.class, null);


    }

    private void queryBookingType(final Activity activity1, final String dateTime) {
        // Turns the booking type list into a code to name map. Entries whose bean is null are
        // skipped, and when a code repeats, HashMap.put keeps the last name. On a response that is
        // not correct nothing opens and no message is shown.
        CustomerReceptionImpl.getInstance().bookingTypeQuery(new OnCallback<BookingTypeQueryResp>() {
            @Override
            public void callback(BookingTypeQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    List<BookingTypeQueryResp.TM_BOOKING_TYPE> tm_bookingTypes = rsp.getTM_BOOKING_TYPE();
                    HashMap<String, String> typeMap = new HashMap<>();
                    if (tm_bookingTypes != null && tm_bookingTypes.size() > 0) {
                        for (BookingTypeQueryResp.TM_BOOKING_TYPE bean : tm_bookingTypes) {
                            BookingTypeQueryResp.TM_BOOKING_TYPE.TypeBean t = bean.getBean();
                            if (t != null) {
                                typeMap.put(t.getBookingTypeCode(), t.getBookingTypeName());
                            }
                        }
                    }

                    // A null or empty booking type list still opens the screen, with an empty map.
                    Intent m = InputListItemActivity.generateInputListItemIntent(YyzkcxConfig.getInstance().createConfig(typeMap, dateTime), 1, activity1);
                    activity1.startActivity(m);


                }
            }

        }, new TypeToken<BookingTypeQueryResp>() {
        }.getType(), null);


    }

    private void partsKuCunManger(Activity activity) {
        // The dialog is handed to the request. The callback's action string for the part model
        // type query is passed on to storageQuery as its json argument.
        final Dialog dialog = DialogUtils.createProgressDialog(activity, "正在加载，请稍后...");
        BalanceReceptionImpl.getInstance().partModelTypeQuery(new OnCallback() {
            @Override
            public void callback(Object obj, String action) {
                // The untyped OnCallback is given a null type, so the result arrives as Object and
                // is cast to BaseResponse to read isCorrect and getErrmsg.
                BaseResponse bean = (BaseResponse) obj;
                if (bean.isCorrect()) {
                    storageQuery(action, activity);


                } else {
                    Tools.show(bean.getErrmsg());
                }
            }


        }, null, dialog);
    }

    private void storageQuery(final String json, final Activity activity) {
        // The second request gets its own progress dialog, created here.
        Dialog dialog = DialogUtils.createProgressDialog(activity, "正在加载, 请稍候 ..");
        BalanceReceptionImpl.getInstance().storageQuery(new OnCallback<StorageQueryResp>() {
            @Override
            public void callback(StorageQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    // PartsMangerConfig receives both results: the string from the first request
                    // and the parsed StorageQueryResp from the second.
                    Intent m = InputListItemActivity.generateInputListItemIntent(PartsMangerConfig.getInstance().createConfig(json, rsp), 1, activity);
                    activity.startActivity(m);
                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }

        }, StorageQueryResp.class, dialog);
    }

    private void partsManger(Activity activity) {
        Intent m = InputListItemActivity.generateInputListItemIntent(PartMainMangerConfig.getInstance().createConfig(), 1, activity);
        activity.startActivity(m);
    }

    /**
     * Refreshes the worker types in CommonLoginInfo and then chains to initWorkPosition, but only
     * if this response is correct. The list returned by getWorkTpyes is cleared first, so an empty
     * result leaves no worker types rather than the earlier ones.
     */
    private void initWorkType() {
        CustomerReceptionImpl.getInstance().WorkerTypeQuery(new OnCallback<WorkerTypeQueryResp>() {
            @Override
            public void callback(WorkerTypeQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    List<WorkerTypeQueryResp.WorkTpyes> work = rsp.getTM_WORKER_TYPE();
                    CommonLoginInfo.getInstance().getWorkTpyes().clear();
                    if (work.size() > 0) {
                        CommonLoginInfo.getInstance().setWorkTpyes(work);

                    }
                    initWorkPosition();
                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }
        }, new TypeToken<WorkerTypeQueryResp>() {
        }.getType(), null);
    }


    private void initReceptionSheet(final Activity activity) {
        final Dialog dialog = DialogUtils.createProgressDialog(activity, "正在加载, 请稍候 ..");
        // Not waited on: the sheet request below starts right away. Its callback does not depend
        // on worker types or repair positions having loaded.
        initWorkType();
        CustomerReceptionImpl.getInstance().initReceptionSheet(new OnCallback<ReceptionSheetInitResp>() {
            @Override
            public void callback(ReceptionSheetInitResp rsp, String action) {

                if (rsp.isCorrect()) {
                    if (rsp != null) {
                        Intent intent = new Intent(activity, CustomerReceptionActivity.class);
                        // The whole parsed response is passed to CustomerReceptionActivity as the
                        // initData extra.
                        intent.putExtra("initData", rsp);
                        activity.startActivity(intent);
                    }
                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }

        }, new TypeToken<ReceptionSheetInitResp>() {
        }.getType(), dialog);
    }

    /***
     * 工位代码
     */
    private void initWorkPosition() {
        // Called from two places: at the end of initWorkType and from initRepairAssignData. On
        // success the repair positions in CommonLoginInfo are cleared and then replaced only if
        // the new list is non-empty.
        CustomerReceptionImpl.getInstance().RepairPositionQuery(new OnCallback<RepairPositionQueryResp>() {
            @Override
            public void callback(RepairPositionQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    CommonLoginInfo.getInstance().getExtRepairPositions().clear();
                    List<ExtRepairPosition> position = rsp.getTmRepairPosition();
                    if (position.size() > 0) {
                        CommonLoginInfo.getInstance().setExtRepairPositions(position);

                    }
                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }
        }, new TypeToken<RepairPositionQueryResp>() {
        }.getType(), null);
    }

    private void initRepairAssignData(Activity activity) {
        final Dialog dialog = DialogUtils.createProgressDialog(activity, "正在加载,请稍后 ..");
        // Fired without waiting; opening the assign screen depends only on the repair type query
        // below.
        initWorkPosition();
        RepairAssignImpl.getInstance().queryWorkType(new OnCallback<RepairTypeQueryResp>() {
            @Override
            public void callback(RepairTypeQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    if (rsp.getTmRepairType() != null) {

                        // AssignQueryConfig is built from the repair type list. A null list shows
                        // the toast below instead of opening the screen.
                        Intent intent = InputListItemActivity.generateInputListItemIntent(AssignQueryConfig.getInstance().createConfig(rsp.getTmRepairType()), 1, activity);
                        activity.startActivity(intent);
                    } else {
                        Tools.show("暂无数据");
                    }
                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }
        }, new TypeToken<RepairTypeQueryResp>() {
        }.getType(), dialog);

    }

    private void initCostBalance(final Activity activity) {
        final Dialog dialog = DialogUtils.createProgressDialog(activity, "初始化费用结算数据 ..");
        // First of three nested requests: balance mode, then invoice type, then pay type. Each
        // stores its action string in a field, and then initRepairType adds a fourth request. A
        // failed step shows its error message and stops, so CostBalanceActivity opens only after
        // all four succeed. All four requests share one dialog.
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    reception = action;
                    BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
                        @Override
                        public void callback(InvoiceTypeQueryResp resp, String action) {
                            if (resp.isCorrect()) {
                                reception1 = action;
                                BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
                                    @Override
                                    public void callback(PayTypeQueryResp resp, String action) {
                                        if (resp.isCorrect()) {
                                            reception2 = action;
                                            // The fields are passed as parameters, so
                                            // initRepairType works on the values that were just
                                            // set.
                                            initRepairType(activity, dialog, reception, reception1, reception2);
                                        } else {
                                            Tools.show(resp.getErrmsg());
                                        }
                                    }

                                }, new TypeToken<PayTypeQueryResp>() {
                                }.getType(), dialog);
                            } else {
                                Tools.show(resp.getErrmsg());
                            }
                        }

                    }, new TypeToken<InvoiceTypeQueryResp>() {
                    }.getType(), dialog);

                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }
        }, new TypeToken<BalanceModeQueryResp>() {
        }.getType(), dialog);
    }

    /**
     * The fourth step of the cost balance chain. The repair type callback's action string becomes
     * the initRepairType extra next to the three earlier strings.
     */
    private void initRepairType(final Activity activity, final Dialog dialog, final String reception, final String reception1, final String reception2) {
        RepairAssignImpl.getInstance().queryWorkType(new OnCallback<RepairTypeQueryResp>() {
            @Override
            public void callback(RepairTypeQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    Intent intent = new Intent(activity, CostBalanceActivity.class);
                    intent.putExtra("initData", reception);
                    intent.putExtra("initData1", reception1);
                    intent.putExtra("initData2", reception2);
                    intent.putExtra("initRepairType", action);
                    activity.startActivity(intent);
                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }
        }, new TypeToken<RepairTypeQueryResp>() {
        }.getType(), dialog);

    }

    private void initReceiveAm(Activity activity) {
        // Opens the config-driven screen directly, with no request first.
        Intent intent = InputListItemActivity.generateInputListItemIntent(ShouKuanZuoYeConfig.getInstance().createConfig(), 1, activity);
        activity.startActivity(intent);
    }

    private void noCostBalance(Activity activity) {
        // An empty parameter map is sent with the init request.
        HashMap<String, Object> map = new HashMap<>();
        final Dialog dialog = DialogUtils.createProgressDialog(activity, "正在加载，请稍后...");

        BalanceReceptionImpl.getInstance().receptionCancelSubmitInit(map, new OnCallback() {
            @Override
            public void callback(Object obj, String action) {
                BaseResponse bean = (BaseResponse) obj;
                if (bean.isCorrect()) {
                    // UnBalanceCostConfig is built from the callback's action string, not from the
                    // parsed object.
                    Intent m = InputListItemActivity.generateInputListItemIntent(UnBalanceCostConfig.getInstance().createConfig(action), 1, activity);
                    activity.startActivity(m);

                } else {
                    Tools.show(bean.getErrmsg());
                }
            }
        }, null, dialog);
    }

    /***
     * 依次加载员工、优惠、结算、发票、付款、保险、品牌等数据后进入维修业务查询
     */
    private void repairSearch(Activity activity) {
        // Clears shared state before the chain. The order of steps is: employees, discount modes,
        // balance modes, invoice types, pay types, insurances, JDY, brand with models and series,
        // then repair types. After that the WXYW query screen opens. Every request gets null
        // instead of the dialog, so each step shows it itself and dismisses it where the chain
        // ends.
        WxywDataObserver.getInstance().clear(true);
        BitmapObserver.getInstance().clearAll();
        Dialog dialog = DialogUtils.createProgressDialog(activity, "正在加载，请稍后...");
        initEmployeeQuery(dialog, activity);
    }

    private void initEmployeeQuery(Dialog dialog, final Activity activity) {
        // Shown again at each step because the request itself is given no dialog to manage.
        dialog.show();
        CustomerReceptionImpl.getInstance().employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp rsp, String action) {
                if (rsp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    // An empty or null employee list ends the chain: the dialog is dismissed and
                    // no message is shown.
                    if (rsp.getList() != null && rsp.getList().size() > 0) {
                        // 转化成员工编号-姓名的映射保存
                        HashMap<String, String> handlers = new HashMap<>();
                        for (ReceptioQueryDiffEmplResp.Bean bean : rsp.getList()) {
                            EmployeeDB employeeBean = bean.getBean();
                            // The employee number is the key and the name is the value; if a
                            // number repeats, the last name wins.
                            handlers.put(employeeBean.getEmployeeNo(), employeeBean.getEmployeeName());
                        }
                        observer.setBalanceHandlers(handlers);
                        initDiscountType(dialog, activity);
                    } else {
                        dialog.dismiss();
                    }

                } else {
                    dialog.dismiss();
                }
            }
        }, new TypeToken<ReceptioQueryDiffEmplResp>() {
        }.getType(), null);
    }

    private void initDiscountType(Dialog dialog, final Activity activity) {
        dialog.show();
        CustomerReceptionImpl.getInstance().queryDiscountMode(new OnCallback<QueryDiscountModeResp>() {
            @Override
            public void callback(QueryDiscountModeResp resp, String action) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    // The map is stored before the next step runs. A failure here ends the chain
                    // silently with only a dismissal.
                    observer.setDisCountList(getDiscountType(resp));
                    initBalanceMode(dialog, activity);
                } else {
                    dialog.dismiss();
                }
            }

        }, new TypeToken<QueryDiscountModeResp>() {
        }.getType(), null);
    }

    /**
     * Maps each discount mode code to its name. For example, two entries A to X and B to Y give
     * {A=X, B=Y}. A null response or a null list gives an empty map. Later entries overwrite
     * earlier ones that share a code.
     */
    private HashMap<String, String> getDiscountType(QueryDiscountModeResp rsp) {
        if (rsp != null && rsp.getTmDiscountMode() != null) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < rsp.getTmDiscountMode().size(); i++) {
                DiscountModeDB bean = rsp.getTmDiscountMode().get(i).getBean();
                map.put(bean.getDiscountModeCode(), bean.getDiscountModeName());
            }
            return map;
        }
        return new HashMap<>();
    }

    private void initBalanceMode(Dialog dialog, final Activity activity) {
        dialog.show();
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    // The balance mode map is stored in the observer as its commit type list.
                    observer.setCommitTypeList(getCommitType(rsp));
                    initInvoiceType(dialog, activity);
                } else {
                    // From this step on, a failed response shows the server's error message before
                    // the dialog is dismissed.
                    Tools.show(activity, rsp.getErrmsg());
                    dialog.dismiss();
                }
            }

        }, new TypeToken<BalanceModeQueryResp>() {
        }.getType(), null);
    }


    public void initInvoiceType(Dialog dialog, final Activity activity) {
        dialog.show();
        BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
            @Override
            public void callback(InvoiceTypeQueryResp rsp, String action) {

                if (rsp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    // The invoice type code to name map is stored before the pay type step starts.
                    observer.setInvoiceTypeList(getInvoiceTypeList(rsp));
                    initPayType(dialog, activity);
                } else {
                    Tools.show(activity, rsp.getErrmsg());
                    dialog.dismiss();
                }

            }
        }, new TypeToken<InvoiceTypeQueryResp>() {
        }.getType(), null);
    }


    public void initPayType(Dialog dialog, final Activity activity) {
        dialog.show();
        BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
            @Override
            public void callback(PayTypeQueryResp rsp, String action) {
                if (rsp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    // The pay type code to name map is stored before the insurance step starts.
                    observer.setPayTypeList(getPayTypeList(rsp));
                    initInsurance(dialog, activity);
                } else {
                    Tools.show(activity, rsp.getErrmsg());
                    dialog.dismiss();
                }
            }
        }, new TypeToken<PayTypeQueryResp>() {
        }.getType(), null);
    }

    public void initInsurance(Dialog dialog, final Activity activity) {
        dialog.show();
        BalanceReceptionImpl.getInstance().InsuranceQuery(new OnCallback<CustomerInsuranceQueryResp>() {
            @Override
            public void callback(CustomerInsuranceQueryResp rsp, String action) {
                if (rsp.isCorrect()) {

                    WxywDataObserver observer = WxywDataObserver.getInstance();


                    // The insurance code to name map goes into the observer. JDY is then loaded
                    // into infos, not into the observer.
                    observer.setInsurances(getInsurances(rsp));
                    queryJDY(dialog, activity);
                } else {
                    Tools.show(activity, rsp.getErrmsg());
                    dialog.dismiss();
                }
            }
        }, new TypeToken<CustomerInsuranceQueryResp>() {
        }.getType(), null);
    }

    private void queryJDY(Dialog dialog, final Activity activity) {
        dialog.show();
        BalanceReceptionImpl.getInstance().jdyQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp rsp, String action) {
                if (rsp.isCorrect()) {
                    List<ReceptioQueryDiffEmplResp.Bean> list = rsp.getList();
                    if (list != null && list.size() > 0) {
                        // The raw bean list is stored unconverted under JDY for WXYWConfig.
                        infos.put("JDY", list);
                        queryBrand(dialog, activity);
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    Tools.show(rsp.getErrmsg());
                    dialog.dismiss();
                }
            }
        }, new TypeToken<ReceptioQueryDiffEmplResp>() {
        }.getType(), null);
    }

    private void queryBrand(Dialog dialog, final Activity activity) {
        dialog.show();
        BalanceReceptionImpl.getInstance().brandQuery(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp rsp, String action) {
                if (rsp.isCorrect()) {
                    List<ExtBrand> newBrand = new ArrayList<>();
                    List<ExtBrand> brand = rsp.getTmBrand();
                    if (brand != null && brand.size() > 0) {
                        // 过滤一下去除brandCode 为null 或者是 ""的数据
                        for (ExtBrand extBrand : brand) {
                            if (extBrand != null && extBrand.getBean() != null && !TextUtils.isEmpty(extBrand.getBean().getBrandCode())) {
                                extBrand.getBean().setBrandCode(extBrand.getBean().getBrandCode().toUpperCase());
                                newBrand.add(extBrand);
                            }
                        }
                    }
                    List<ExtModel> models = rsp.getTmModel();
                    List<ExtSeries> series = rsp.getTmSeries();
                    // Brands after filtering, models and series must all be non-empty. If any one
                    // is missing, the chain stops with only a dismissal.
                    if (newBrand != null && newBrand.size() > 0 && models != null && models.size() > 0 && series != null && series.size() > 0) {
                        infos.put("BRAND", newBrand);
                        infos.put("MODEL", models);
                        infos.put("SERIES", series);
                        queryWorkType(dialog, activity);
                        // 依次获取新的字段 品牌 车系 维修做法。。。
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    Tools.show(rsp.getErrmsg());
                    dialog.dismiss();
                }
            }
        }, new TypeToken<CommonVehicleParaResp>() {
        }.getType(), null);
    }

    private void queryWorkType(Dialog dialog, final Activity activity) {
        // showDialog shows the dialog only if it is not already showing. The callback dismisses it
        // first, so it closes whether or not the screen opens.
        showDialog(dialog);

        RepairAssignImpl.getInstance().queryWorkType(new OnCallback<RepairTypeQueryResp>() {
            @Override
            public void callback(RepairTypeQueryResp rsp, String action) {
                dismissDialog(dialog);
                if (rsp.isCorrect()) {
                    if (rsp.getTmRepairType() != null) {
                        List<ExtRepairType> repairs = rsp.getTmRepairType();
                        // A list that is present but empty ends the chain here with no message;
                        // only a null list gets the no-data toast.
                        if (repairs != null && repairs.size() > 0) {
                            infos.put("REPAIR_TYPE", repairs);
                            // infos now holds all five keys from this run, unless a key carries a
                            // list from an earlier run that this run did not reach.
                            Intent intent = InputListItemActivity.generateInputListItemIntent(WXYWConfig.getInstance().createConfig(infos), 1, activity);
                            activity.startActivity(intent);
                        }

                    } else {
                        Tools.show("暂无数据");
                    }
                } else {
                    Tools.show(rsp.getErrmsg());
                }
            }
        }, new TypeToken<RepairTypeQueryResp>() {
        }.getType(), null);
    }

    /**
     * Maps each insurance code, with surrounding spaces trimmed, to its name; for example, a code
     * "A1 " becomes the key "A1". Names are stored as they come. A null response or a null list
     * gives an empty map.
     */
    private HashMap<String, String> getInsurances(CustomerInsuranceQueryResp rsp) {
        if (rsp != null && rsp.getTmInsurance() != null) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < rsp.getTmInsurance().size(); i++) {
                InsuranceDB bean = rsp.getTmInsurance().get(i).getBean();
                map.put(bean.getInsurationCode().trim(), bean.getInsurationName());
            }
            return map;
        }
        return new HashMap<>();
    }


    /**
     * Maps each pay code to its pay name. A null response or a null list gives an empty map, and a
     * repeated code keeps the last name.
     */
    private HashMap<String, String> getPayTypeList(PayTypeQueryResp rsp) {
        if (rsp != null && rsp.getTmPayType() != null) {
            HashMap<String, String> map = new HashMap<>();
            if (rsp.getTmPayType().size() > 0) {
                for (int i = 0; i < rsp.getTmPayType().size(); i++) {
                    PayTypeDB bean = rsp.getTmPayType().get(i).getBean();
                    map.put(bean.getPayCode(), bean.getPayName());
                }
            }
            return map;
        }
        return new HashMap<>();

    }

    /**
     * Maps each invoice type code to its name, with the same null and duplicate handling as
     * getPayTypeList.
     */
    private HashMap<String, String> getInvoiceTypeList(InvoiceTypeQueryResp rsp) {
        if (rsp != null && rsp.getTmInvoiceType() != null) {
            HashMap<String, String> map = new HashMap<>();
            if (rsp.getTmInvoiceType().size() > 0) {
                for (int i = 0; i < rsp.getTmInvoiceType().size(); i++) {
                    InvoiceTypeDB bean = rsp.getTmInvoiceType().get(i).getBean();
                    map.put(bean.getInvoiceTypeCode(), bean.getInvoiceTypeName());
                }
            }
            return map;
        }
        return new HashMap<>();
    }

    /**
     * Builds the balance mode code to name map that initBalanceMode stores as the commit type
     * list.
     */
    private HashMap<String, String> getCommitType(BalanceModeQueryResp rsp) {
        if (rsp != null && rsp.getTmBalanceMode() != null) {
            HashMap<String, String> map = new HashMap<>();
            if (rsp.getTmBalanceMode().size() > 0) {
                for (int i = 0; i < rsp.getTmBalanceMode().size(); i++) {
                    BalanceModeDB bean = rsp.getTmBalanceMode().get(i).getBean();
                    map.put(bean.getBalanceModeCode(), bean.getBalanceModeName());
                }
            }
            return map;
        }
        return new HashMap<>();
    }

    /**
     * Does nothing for null or for a dialog that is already showing, so callers can call it
     * whatever state the dialog is in.
     */
    public void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing for null or for a dialog that is not showing, so it is harmless to call from a
     * callback after the dialog has already been closed.
     */
    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}

/*
 * Builds a fragment with four buttons, and each button opens an InputListItemActivity screen whose
 * layout comes from a config singleton. The cost button and the parts button first run a
 * BalanceReceptionImpl query and pass the returned url (and, for parts, a storage response) into
 * their config. The main-parts button opens its screen at once. The fourth button starts a chain
 * of nine queries in a fixed order: employees, discount modes, balance modes, invoice types, pay
 * types, insurances, receptionists, brands/models/series, then repair types. Each callback starts
 * the next query, and one shared progress dialog in mDialog is shown and dismissed along the way.
 * Code-to-name maps go into the WxywDataObserver singleton and lists go into infos, and the final
 * step hands infos to WXYWConfig to launch the screen.
 */
package com.weldetix.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.db.asc.system.extendpo.ExtBalanceMode;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.weldetix.model.db.system.extendpo.ExtRepairType;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.CommonVehicleParaResp;
import com.weldetix.model.response.CustomerInsuranceQueryResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.QueryDiscountModeResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.model.response.StorageQueryResp;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.balance.PartMainMangerConfig;
import com.weldetix.ui.balance.PartsMangerConfig;
import com.weldetix.ui.balance.UnBalanceCostConfig;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.ui.wxyw.WXYWConfig;
import com.weldetix.ui.wxyw.WxywDataObserver;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Button btnbc;
    private Button btnpm;
    private Button btnpmm;
    private Button wxyw_cx;

    /**
     * Filled from the arguments bundle in onCreate; they keep their defaults (false and null) when
     * no arguments were set.
     */
    private boolean mParam1;
    private String mParam2;

    private Context mContext;
    /**
     * Progress dialog shared by every step of the query chain; it is created on each click of
     * wxyw_cx, and the steps reach it through this field instead of receiving it as a parameter.
     */
    private Dialog mDialog;
    /**
     * Lists gathered by the chain under the keys "JDY", "BRAND", "MODEL", "SERIES" and
     * "REPAIR_TYPE", then passed whole to WXYWConfig. It is never cleared, so a later run
     * overwrites the same keys.
     */
    private HashMap<String, List> infos = new HashMap<>();
    private OnFragmentInteractionListener mListener;

    private boolean isOK = false;

    public ServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ServiceFragment.
     */
    public static ServiceFragment newInstance(Boolean param1, String param2) {
        // param1 is unboxed by putBoolean, so passing a null Boolean throws a NullPointerException
        // here.
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Storing the values as arguments lets the system recreate the fragment through the empty
        // constructor and still restore them in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Kept so the chain's error paths can cast it to Activity for Tools.show.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.dms_fragment_service, container, false);
        // All four buttons get their listeners before the view is returned, so every button works
        // as soon as it is shown.
        initView(view);
        return view;
    }

    private void initView(View view){
        // Each id must exist in dms_fragment_service; a missing one leaves the button null and
        // setOnClickListener below throws.
        btnbc = (Button) view.findViewById(R.id.balance_cost);
        btnpm = (Button) view.findViewById(R.id.part_manger);
        btnpmm = (Button) view.findViewById(R.id.part_main_manger);
        wxyw_cx = (Button) view.findViewById(R.id.wxyw_cx);
        btnbc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> reqBody = new HashMap<>();
                Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍后...");
                // Sends an empty request body. On success the callback's url is handed to
                // UnBalanceCostConfig to build the screen config, and on failure only the server's
                // error message is shown.
                BalanceReceptionImpl.getInstance().receptionCancelSubmitInit(reqBody, new OnCallback() {
                    @Override
                    public void callback(Object obj, String url) {
                        BaseResponse resp = (BaseResponse)obj;
                        if (resp.isCorrect()) {
                            // The reply can arrive after the fragment has been detached, when
                            // getActivity would return null, so the screen is opened only while
                            // the fragment is still added.
                            if (!isAdded()) return;
                            Intent intent = InputListItemActivity.generateInputListItemIntent(UnBalanceCostConfig.getInstance().createConfig(url), 1, getActivity());
                            startActivity(intent);
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }
                }, null, dialog);
            }
        });
        btnpmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only button that opens its screen without a network call first.
                Intent intent = InputListItemActivity.generateInputListItemIntent(PartMainMangerConfig.getInstance().createConfig(), 1, getActivity());
                startActivity(intent);
            }
        });
        btnpm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍后...");
                // A two-stage chain: a successful part model type query passes its url as the json
                // argument of storageQuery, which runs the second request.
                BalanceReceptionImpl.getInstance().partModelTypeQuery(new OnCallback() {
                    @Override
                    public void callback(Object obj, String url) {
                        BaseResponse resp = (BaseResponse)obj;
                        if (resp.isCorrect()) {
                            if (!isAdded()) return;
                            storageQuery(url);
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }
                }, null, dialog);
            }
        });
        wxyw_cx.setVisibility(View.GONE);
        wxyw_cx.setVisibility(View.VISIBLE);
        wxyw_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared observer singletons before the chain refills them, so values
                // left from an earlier run are not shown with the new ones.
                WxywDataObserver.getInstance().clear(true);
                BitmapObserver.getInstance().clearAll();
                // Assigned before initEmployeeQuery because every later step calls showDialog and
                // dismissDialog on this field.
                mDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍后...");
                initEmployeeQuery();
            }
        });
    }

    // 备件柜查询
    private void storageQuery(final String json) {
        // json is the url string from partModelTypeQuery; it and the storage response together
        // build the PartsMangerConfig screen.
        Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        BalanceReceptionImpl.getInstance().storageQuery(new OnCallback<StorageQueryResp>() {
            @Override
            public void callback(StorageQueryResp body, String url) {
                if (body.isCorrect()) {
                    if (!isAdded()) return;
                    Intent intent = InputListItemActivity.generateInputListItemIntent(PartsMangerConfig.getInstance().createConfig(json, body), 1, getActivity());
                    startActivity(intent);
                } else {
                    Tools.show(body.getErrmsg());
                }
            }
        }, StorageQueryResp.class, dialog);
    }

    /**
     * The checks let each chain step call this unconditionally: a null dialog is ignored, and a
     * dialog that is already showing is not shown twice.
     */
    public void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Safe to call repeatedly; it only dismisses a non-null dialog that is currently showing.
     */
    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    // 查询接待员
    private void queryJDY() {
        // Seventh step of the chain. A non-empty receptionist list is stored under "JDY" and the
        // chain moves on to queryBrand. An empty list ends the chain silently, and an error
        // response shows its message before ending.
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().jdyQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp resp, String url) {
                if (resp.isCorrect()) {
                    List<ReceptioQueryDiffEmplResp.Bean> tmEmployee = resp.getList();
                    if (tmEmployee != null && tmEmployee.size() > 0) {
                        infos.put("JDY", tmEmployee);
                        queryBrand();
                    } else {
                        dismissDialog(mDialog);
                    }
                } else {
                    Tools.show(resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<ReceptioQueryDiffEmplResp>() {
        }.getType(), null);
    }

    /**
     * Eighth step. It keeps only brands whose bean has a non-empty code and upper-cases that code
     * in place; for example, code "ab" is stored as "AB", while an entry with a null bean is
     * dropped.
     */
    private void queryBrand() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().brandQuery(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp resp, String url) {
                if (resp.isCorrect()) {
                    List<ExtBrand> extBrands = new ArrayList<>();
                    List<ExtBrand> tmBrand = resp.getTmBrand();
                    if (tmBrand != null && tmBrand.size() > 0) {
                        for (ExtBrand brand : tmBrand) {
                            if (brand != null && brand.getBean() != null && !TextUtils.isEmpty(brand.getBean().getBrandCode())) {
                                brand.getBean().setBrandCode(brand.getBean().getBrandCode().toUpperCase());
                                extBrands.add(brand);
                            }
                        }
                    }
                    List<ExtModel> tmModels = resp.getTmModel();
                    List<ExtSeries> tmSeries = resp.getTmSeries();
                    // extBrands is never null here. The chain continues only when the filtered
                    // brands, the models and the series all have at least one entry, so a response
                    // with brands but no series stops it without any message.
                    if (extBrands != null && extBrands.size() > 0 && tmModels != null && tmModels.size() > 0
                            && tmSeries != null && tmSeries.size() > 0) {
                        // The brand list stored is the filtered list, not the raw response list.
                        infos.put("BRAND", extBrands);
                        infos.put("MODEL", tmModels);
                        infos.put("SERIES", tmSeries);
                        queryWorkType();
                    } else {
                        dismissDialog(mDialog);
                    }
                } else {
                    Tools.show(resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<CommonVehicleParaResp>() {
        }.getType(), null);
    }

    /**
     * 查询工单类型
     */
    private void queryWorkType(){
        // Last step. The dialog is dismissed first, so it closes whether the screen launches or
        // not.
        showDialog(mDialog);
        RepairAssignImpl.getInstance().queryWorkType(new OnCallback<RepairTypeQueryResp>() {
            @Override
            public void callback(RepairTypeQueryResp body, String url) {
                dismissDialog(mDialog);
                if (body.isCorrect()) {
                    // A null repair type list shows "暂无数据" (no data), but an empty non-null list
                    // launches nothing and shows no message.
                    if(body.getTmRepairType()!=null){
                        List<ExtRepairType> extRepairType = body.getTmRepairType();
                        if(extRepairType!=null && extRepairType.size()>0){
                            infos.put("REPAIR_TYPE",extRepairType);
                            // infos is updated before the attachment check, so the repair types
                            // are kept even when the screen is not opened.
                            if (!isAdded()) return;
                            // WXYWConfig receives the whole infos map, so every key filled by
                            // queryJDY and queryBrand must already be present.
                            Intent intent = InputListItemActivity.generateInputListItemIntent(WXYWConfig.getInstance().createConfig(infos), 1, getActivity());
                            startActivity(intent);
                        }
                    } else {
                        Tools.show("暂无数据");
                    }
                } else {
                    Tools.show(body.getErrmsg());
                }

            }
        }, new TypeToken<RepairTypeQueryResp>() {
        }.getType(), null);
    }

    // 发票类型查询
    private HashMap<String, String> getInvoiceTypeList(InvoiceTypeQueryResp resp) {
        // Maps invoice type code to name; a null response or null list gives an empty map. When
        // two entries share a code, the later name replaces the earlier one; for example, codes
        // "01","01" with names A, B leave "01"→B.
        if (resp == null || resp.getTmInvoiceType() == null)
            return new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        if (resp.getTmInvoiceType().size() > 0)
            for (int i = 0; i < resp.getTmInvoiceType().size(); ++i) {
                ExtInvoiceType data = resp.getTmInvoiceType().get(i);
                InvoiceTypeDB invoiceType = data.getBean();
                map.put(invoiceType.getInvoiceTypeCode(), invoiceType.getInvoiceTypeName());
            }
        return map;
    }

    // 结算方式查询
    private HashMap<String, String> getPayTypeList(PayTypeQueryResp resp) {
        // Same scheme as getInvoiceTypeList, mapping pay code to pay name, with later duplicates
        // winning.
        if (resp == null || resp.getTmPayType() == null)
            return new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        if (resp.getTmPayType().size() > 0)
            for (int i = 0; i < resp.getTmPayType().size(); ++i) {
                ExtPayType data = resp.getTmPayType().get(i);
                PayTypeDB payType = data.getBean();
                map.put(payType.getPayCode(), payType.getPayName());
            }
        return map;
    }

    // 缴款方式
    private HashMap<String, String> getCommitType(BalanceModeQueryResp resp) {
        // Maps balance mode code to name and feeds observer.setCommitTypeList in initBalanceMode;
        // a null response or null list gives an empty map.
        if (resp == null || resp.getTmBalanceMode() == null)
            return new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        if (resp.getTmBalanceMode().size() > 0)
            for (int i = 0; i < resp.getTmBalanceMode().size(); ++i) {
                ExtBalanceMode data = resp.getTmBalanceMode().get(i);
                BalanceModeDB balanceMode = data.getBean();
                map.put(balanceMode.getBalanceModeCode(), balanceMode.getBalanceModeName());
            }
        return map;
    }

    /**
     * Unlike the private helpers, resp itself must be non-null because getTmDiscountMode is called
     * on it directly. A null or empty discount list returns an empty map.
     */
    public HashMap<String, String> getList(SettlementFareInitResp resp) {
        if (resp.getTmDiscountMode() == null || resp.getTmDiscountMode().size() <= 0)
            return new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < resp.getTmDiscountMode().size(); ++i) {
            ExtDiscountMode data = resp.getTmDiscountMode().get(i);
            DiscountModeDB discountMode = data.getBean();
            map.put(discountMode.getDiscountModeCode(), discountMode.getDiscountModeName());
        }
        return map;
    }

    // 折扣方式查询
    private HashMap<String, String> getDiscountType(QueryDiscountModeResp resp) {
        // Used by initDiscountType. An empty list yields an empty map instead of stopping the
        // chain.
        if (resp == null || resp.getTmDiscountMode() == null)
            return new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < resp.getTmDiscountMode().size(); ++i) {
            ExtDiscountMode data = resp.getTmDiscountMode().get(i);
            DiscountModeDB discountMode = data.getBean();
            map.put(discountMode.getDiscountModeCode(), discountMode.getDiscountModeName());
        }
        return map;
    }

    // 保险公司查询
    private HashMap<String, String> getInsurances(CustomerInsuranceQueryResp resp) {
        // The code key is trimmed but the name is not, so codes " 07" and "07" collapse into one
        // key and the later name wins.
        if (resp == null || resp.getTmInsurance() == null)
            return new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < resp.getTmInsurance().size(); ++i) {
            ExtInsuranceDB data = resp.getTmInsurance().get(i);
            InsuranceDB insurance = data.getBean();
            // A null insurance code throws here, because trim is called on it directly.
            map.put(insurance.getInsurationCode().trim(), insurance.getInsurationName());
        }
        return map;
    }

    // 初始化员工数据 1
    private void initEmployeeQuery() {
        // First step of the chain. It builds an employee number→name map for setBalanceHandlers
        // and then calls initDiscountType. An empty list or an error response ends the chain by
        // dismissing the dialog, with no message shown.
        showDialog(mDialog);
        CustomerReceptionImpl.getInstance().employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp resp, String url) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    if (resp.getList() != null && resp.getList().size() > 0) {
                        HashMap<String, String> map = new HashMap<>();
                        List<ReceptioQueryDiffEmplResp.Bean> tmEmployees = resp.getList();
                        for (ReceptioQueryDiffEmplResp.Bean data : tmEmployees) {
                            EmployeeDB employee = data.getBean();
                            // Duplicate employee numbers keep the last name seen.
                            map.put(employee.getEmployeeNo(), employee.getEmployeeName());
                        }
                        observer.setBalanceHandlers(map);
                        initDiscountType();
                    } else {
                        dismissDialog(mDialog);
                    }
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<ReceptioQueryDiffEmplResp>() {
        }.getType(), null);
    }

    // 折扣方式查询 2
    private void initDiscountType() {
        // Second step. A correct response always continues to initBalanceMode, even when the
        // discount list is empty, because getDiscountType then returns an empty map.
        showDialog(mDialog);
        CustomerReceptionImpl.getInstance().queryDiscountMode(new OnCallback<QueryDiscountModeResp>() {
            @Override
            public void callback(QueryDiscountModeResp resp, String url) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    observer.setDisCountList(getDiscountType(resp));
                    initBalanceMode();
                } else {
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<QueryDiscountModeResp>() {
        }.getType(), null);
    }

    // 缴款方式查询 3
    private void initBalanceMode() {
        // Third step. It stores the balance mode map through setCommitTypeList and continues to
        // initInvoiceType.
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp resp, String url) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    observer.setCommitTypeList(getCommitType(resp));
                    initInvoiceType();
                } else {
                    // Casts the context captured in onCreate; from this step on, failures report
                    // the server message before ending the chain.
                    Tools.show((Activity)mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<BalanceModeQueryResp>() {
        }.getType(), null);
    }

    /**
     * Fourth step. It stores the invoice type map and continues to initPayType; although public,
     * it relies on mDialog having been set by the button click.
     */
    public void initInvoiceType() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
            @Override
            public void callback(InvoiceTypeQueryResp resp, String url) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    observer.setInvoiceTypeList(getInvoiceTypeList(resp));
                    initPayType();
                } else {
                    Tools.show((Activity)mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<InvoiceTypeQueryResp>() {
        }.getType(), null);
    }

    /**
     * Fifth step. It fills the pay type map through setPayTypeList and hands off to initInsurance.
     */
    public void initPayType() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
            @Override
            public void callback(PayTypeQueryResp resp, String url) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    observer.setPayTypeList(getPayTypeList(resp));
                    initInsurance();
                } else {
                    Tools.show((Activity) mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<PayTypeQueryResp>() {
        }.getType(), null);
    }

    /**
     * Sixth step. It stores the insurance map and then passes control to queryJDY, which switches
     * the chain from observer maps to the infos lists.
     */
    public void initInsurance() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().InsuranceQuery(new OnCallback<CustomerInsuranceQueryResp>() {
            @Override
            public void callback(CustomerInsuranceQueryResp resp, String url) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    observer.setInsurances(getInsurances(resp));
                    queryJDY();
                } else {
                    Tools.show((Activity) mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<CustomerInsuranceQueryResp>() {
        }.getType(), null);
    }


}

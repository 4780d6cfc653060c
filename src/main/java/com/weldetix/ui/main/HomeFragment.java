/*
 * A fragment that shows a six-entry grid of workflow shortcuts and an auto-rotating banner of four
 * images. Each grid tap checks a permission key, then fetches setup data through the reception,
 * assign or balance service singletons and opens the matching activity or list screen, passing the
 * fetched data as intent extras. Every tap also starts a separate chain of lookups, from work
 * positions through insurers, whose results go into the CommonLoginInfo singleton; each step
 * starts the next one only on success. The banner pairs a ViewPager whose adapter reports
 * Integer.MAX_VALUE pages with ImageHandler, which advances a page every three seconds, pauses on
 * drags and touches, and is cleared in onDestroyView.
 */
package com.weldetix.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvoro.view.ZhiXiaoActivity;
import com.weldetix.adapter.MyGridAdapter;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.extendpo.ExtBrand;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtRepairPosition;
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
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.RepairPositionQueryResp;
import com.weldetix.model.response.RepairTypeQueryResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.model.response.WorkerTypeQueryResp;
import com.weldetix.ui.assign.AssignQueryConfig;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.balance.CostBalanceActivity;
import com.weldetix.ui.balance.UnBalanceCostConfig;
import com.weldetix.ui.material.WeiXiuLingLiaoActivity;
import com.weldetix.ui.reception.CustomerReceptionActivity;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.ui.shoukuan.ShouKuanZuoYeConfig;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MyGridView;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate; ARG_PARAM1 carries the boolean copied into
     * mCompetence and ARG_PARAM2 the string copied into mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private OnFragmentInteractionListener mListener;
    /**
     * Captured in onCreate from getActivity(); later used to inflate the banner images, to create
     * the indicator dots and to show errors in the balance, invoice, pay and insurance steps.
     */
    private Activity mContext;
    /**
     * Copied from the ARG_PARAM1 boolean in onCreate; it stays false when the fragment was created
     * without arguments.
     */
    private boolean mCompetence;
    private String mParam2;

    private ViewPager mViewPager;
    private LinearLayout ll_dot;
    /**
     * Index, 0 to 3, of the dot currently drawn as focused; reset to 0 in initData and updated in
     * onPageSelected so the old dot can be switched back to normal.
     */
    private int preViousPosition;
    /**
     * One progress dialog created lazily by queryJDY and reused by every later step of the lookup
     * chain; each step shows it, and the chain's last step or any stopping point dismisses it.
     */
    private Dialog mDialog;

    /**
     * Field that outlives the view, so initData clears it before adding one dot view per banner
     * image.
     */
    private List<View> dots = new ArrayList<>();

    private Button btn_signTable;
    private MyGridView gridview;

    /**
     * Raw model messages of the balance-mode, invoice-type and pay-type queries, in that order,
     * collected by initCostBalance before initRepairType forwards them.
     */
    private String reception, reception1, reception2;

    /**
     * Grid labels; img_text[i] pairs with imgs[i] and with case i of the click switch, so the two
     * arrays and the switch must keep the same order and length.
     */
    public String[] img_text = {"客户接待", "维修派工",
            "维修领料","费用结算", "收款作业", "取消结算"};

    public int[] imgs = {R.drawable.home_customerreception,
            R.drawable.home_repairass, R.drawable.home_repairpicking,
            R.drawable.home_costbalance, R.drawable.home_receiveamount, R.drawable.uncost_balance};
    private String[] img = new String[]{};

    /**
     * Packs both values into the arguments bundle, which onCreate reads back; arguments set this
     * way are also restored when the system recreates the fragment.
     */
    public static HomeFragment newInstance(boolean memberDb, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, memberDb);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is attached by the time onCreate runs, so getActivity() gives the
        // context used later by initData and the chain's error messages.
        mContext = getActivity();
        if (getArguments() != null) {
            mCompetence = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.dms_fragment_home, container, false);
        initView(view);
        // initView must run first: initData uses mViewPager and ll_dot, which initView looks up.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops every pending carousel message so no page change is posted after the view is gone;
        // the handler holds only a weak reference to the fragment, which does not stop it from
        // touching a detached pager.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initView(View view) {

        mViewPager = (ViewPager) view.findViewById(R.id.id_viewpager);
        ll_dot = (LinearLayout) view.findViewById(R.id.ll_dot);

        gridview = (MyGridView) view.findViewById(R.id.gridview);
        // The adapter gets the label and image arrays in the same order that the click switch
        // below uses for its cases.
        MyGridAdapter myGridAdapter = new MyGridAdapter(getActivity(), img_text, imgs);
        gridview.setAdapter(myGridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                //获取工位
                initWorkPosition();
                // The position lookup just above starts on every tap, whichever entry is chosen
                // and before any permission check, and runs on its own beside the branch below;
                // its results go into CommonLoginInfo, not into this screen.
                switch (position) {
                    case 0:
                        // A permission counts as granted when getPermission returns a non-null
                        // entry for the key; each case uses its own key and shows its own refusal
                        // message otherwise.
                        boolean permission0 = DMS_Permission.getInstance().getPermission("sHome_KHJD") != null;
                        if (permission0) {
                            initReceptionSheet();
                        } else {
                            Tools.show("此用户没有客户接待的权限！");
                        }
                        break;
                    case 1:
                        boolean permission1 = DMS_Permission.getInstance().getPermission("sHome_WXPG") != null;
                        if (permission1) {
                            initRepairAssignData();
                        } else {
                            Tools.show("此用户没有维修派工的权限！");
                        }
                        break;
                    case 2:
                        boolean permission2 = DMS_Permission.getInstance().getPermission("sHome_WXLL") != null;
                        if (permission2) {
                            // This entry opens WeiXiuLingLiaoActivity directly; it needs no setup
                            // query.
                            Intent intent = new Intent(getActivity(), WeiXiuLingLiaoActivity.class);
                            startActivity(intent);
                        } else {
                            Tools.show("此用户没有维修领料的权限！");
                        }
                        break;
                    case 3:
                        boolean permission3 = DMS_Permission.getInstance().getPermission("sHome_FYJS") != null;
                        if (permission3) {
                            initCostBalance();
                        } else {
                            Tools.show("此用户没有费用结算的权限！");
                        }
                        break;
                    case 4:
                        boolean permission4 = DMS_Permission.getInstance().getPermission("sHome_SKZY") != null;
                        if (permission4) {
                            initReceiveAm();
                        } else {
                            Tools.show("此用户没有收款作业的权限！");
                        }
                        break;
                    case 5:
                        // Cancelling a settlement is the one entry that opens without a permission
                        // lookup.
                        noCostBalance();
                        break;
                }
            }
        });
    }


    /**
     * 取消结算
     */
    private void noCostBalance() {

        // An empty request map is sent; the method builds no request parameters.
        HashMap<String, Object> request = new HashMap<String, Object>();
        Dialog progressDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍后...");
        // The argument that carries a response type in the other calls is null here, so the
        // callback receives a plain object that is cast to BaseResponse; the progress dialog is
        // handed over last, as in the other calls.
        BalanceReceptionImpl.getInstance().receptionCancelSubmitInit(request, new OnCallback() {
                    @Override
                    public void callback(Object object, String modelMessage) {
                        BaseResponse response = (BaseResponse) object;
                        if (response.isCorrect()) {
                            Intent intent = null;
                            // On success the model message string becomes the source of the
                            // UnBalanceCostConfig list configuration; the list screen is opened
                            // with 1 as its second argument, like every list screen opened here.
                            intent = InputListItemActivity.generateInputListItemIntent(UnBalanceCostConfig
                                    .getInstance()
                                    .createConfig(modelMessage), 1, getActivity());
                            startActivity(intent);
                        } else {
                            Tools.show(response.getErrmsg());
                        }
                    }
                }, null, progressDialog
        );

    }

    private void initReceiveAm() {
        // Needs no server call: the collection screen is built directly from a ShouKuanZuoYeConfig
        // configuration.
        Intent intent = InputListItemActivity.generateInputListItemIntent(ShouKuanZuoYeConfig.getInstance()
                .createConfig(), 1, getActivity());
        startActivity(intent);
    }

    //跳转论坛（自动登录）
    private void startZhihu() {
        Activity context = getActivity();
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder("http://bbs.service-portal.example/bbs/asc_login_after.php");
        intent.putExtra("title", "服务论坛");

        String username = SharedPreferencesUtils.getValue("loginName");
        String sysdate = Tools.formatDateTime("yyyy-MM-dd");
        String asc_code = SharedPreferencesUtils.getValue("asc_code");

        sb.append("?").append("username=").append(username).append("&").append("asc_code=")
                .append(asc_code).append("&").append("sysdate=")
                .append(sysdate).append("&md5Key=");
        StringBuilder sbb = new StringBuilder().append(username)
                .append("&").append(asc_code).append("&")
                .append(sysdate).append("&YOUR_BBS_SALT");
        try {
            sb.append(DigestUtils.md5(sbb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra(ZhiXiaoActivity.ORGURL,
                "http://bbs.service-portal.example/bbs/asc_login_after.php");
        intent.putExtra(ZhiXiaoActivity.ORGAUTOLOGINURL, sb.toString());
        intent.setClass(context, ZhiXiaoActivity.class);
        startActivity(intent);
    }

    /**
     * 费用结算
     */
    private void initCostBalance() {
        // All three nested queries share this one dialog; each later query is issued only inside
        // the previous one's success branch, so a failure shows that response's errmsg and stops
        // before CostBalanceActivity opens.
        final Dialog mDialog = DialogUtils.createProgressDialog(getActivity(), "初始化费用结算数据 ..");

        // 结算方式加载
        BalanceReceptionImpl.getInstance().balanceModeQuery(
                new OnCallback<BalanceModeQueryResp>() {

                    @Override
                    public void callback(BalanceModeQueryResp resp,
                                         String modelMessage) {
                        if (resp.isCorrect()) {
                            // The raw model message is stored, not the parsed response;
                            // CostBalanceActivity receives these strings and parses nothing here.
                            reception = modelMessage;
                            //"发票类型"加载
                            BalanceReceptionImpl.getInstance().invoiceTypeQuery(
                                    new OnCallback<InvoiceTypeQueryResp>() {

                                        @Override
                                        public void callback(
                                                InvoiceTypeQueryResp invoiceResp,
                                                String invoiceMsg) {
                                            if (invoiceResp.isCorrect()) {
                                                reception1 = invoiceMsg;
                                                //"付款方式"加载
                                                BalanceReceptionImpl.getInstance().payTypeQuery(
                                                        new OnCallback<PayTypeQueryResp>() {

                                                            @Override
                                                            public void callback(
                                                                    PayTypeQueryResp resp,
                                                                    String modelMessage) {
                                                                if (resp.isCorrect()) {
                                                                    // All three strings are set at this point and are
                                                                    // passed explicitly to the repair-type lookup, which
                                                                    // runs with its own progress dialog.
                                                                    reception2 = modelMessage;
                                                                    //获取工单类型
                                                                    initRepairType(reception, reception1, reception2);
                                                                } else {
                                                                    Tools.show(resp.getErrmsg());
                                                                }
                                                            }

                                                        }
                                                        , new TypeToken<PayTypeQueryResp>() {
                                                }.getType()
                                                        , mDialog);
                                            } else {
                                                Tools.show(invoiceResp.getErrmsg());
                                            }
                                        }

                                    }, new TypeToken<InvoiceTypeQueryResp>() {
                            }.getType()
                                    , mDialog);
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }

                }
                , new TypeToken<BalanceModeQueryResp>() {
        }.getType()
                , mDialog);

    }

    /**
     * 工单类型加载
     */
    private void initRepairType(final String reception, final String reception1, final String reception2) {
        // The parameters shadow the reception fields of the same names, so the intent uses the
        // values handed in by initCostBalance.
        Dialog mDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载,请稍后 ..");
        RepairAssignImpl.getInstance().queryWorkType(
                new OnCallback<RepairTypeQueryResp>() {

                    @Override
                    public void callback(RepairTypeQueryResp resp, String modelMessage) {
                        if (resp.isCorrect()) {
                            // Extras initData, initData1 and initData2 carry the balance-mode,
                            // invoice-type and pay-type messages, and initRepairType carries this
                            // query's own message.
                            Intent intent = new Intent(getActivity(), CostBalanceActivity.class);
                            intent.putExtra("initData", reception);
                            intent.putExtra("initData1", reception1);
                            intent.putExtra("initData2", reception2);
                            intent.putExtra("initRepairType", modelMessage);
                            startActivity(intent);
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }
                }, new TypeToken<RepairTypeQueryResp>() {
                }.getType()
                , mDialog);
    }

    private void initWorkPosition() {
        Dialog mDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        CustomerReceptionImpl.getInstance().RepairPositionQuery(
                new OnCallback<RepairPositionQueryResp>() {

                    @Override
                    public void callback(RepairPositionQueryResp resp,
                                         String modelMessage) {

                        // Only a correct answer moves the chain on to worker types; an error shows
                        // errmsg and ends every later lookup for this tap.
                        if (resp.isCorrect()) {
                            // Clears the list returned by getExtRepairPositions, then stores the
                            // new list only when it has entries; an empty answer still lets the
                            // chain continue.
                            CommonLoginInfo.getInstance().getExtRepairPositions().clear();
                            List<ExtRepairPosition> tmRepairPosition = resp.getTmRepairPosition();
                            if (tmRepairPosition.size() > 0) {
                                CommonLoginInfo.getInstance().setExtRepairPositions(tmRepairPosition);
                            }
                            //获取技师类型
                            initWorkType();
                        } else {
                            Tools.show(resp.getErrmsg());
                        }

                    }

                }, new TypeToken<RepairPositionQueryResp>() {
                }.getType()
                , mDialog);
    }

    private void initWorkType() {
        Dialog mDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        CustomerReceptionImpl.getInstance().WorkerTypeQuery(
                new OnCallback<WorkerTypeQueryResp>() {

                    @Override
                    public void callback(WorkerTypeQueryResp resp,
                                         String modelMessage) {
                        // Same pattern as the work-position step: clear, store only a non-empty
                        // list, then continue to the receptionist lookup.
                        if (resp.isCorrect()) {

                            List<WorkerTypeQueryResp.WorkTpyes> tm_worker_type = resp.getTM_WORKER_TYPE();
                            CommonLoginInfo.getInstance().getWorkTpyes().clear();
                            if (tm_worker_type.size() > 0) {
                                CommonLoginInfo.getInstance().setWorkTpyes(tm_worker_type);
                            }
                            //获取接待员
                            queryJDY();
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }

                }
                , new TypeToken<WorkerTypeQueryResp>() {
        }.getType()
                , mDialog);
    }

    private void initReceptionSheet() {
        Dialog mDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        CustomerReceptionImpl.getInstance().initReceptionSheet(
                new OnCallback<ReceptionSheetInitResp>() {

                    @Override
                    public void callback(ReceptionSheetInitResp resp,
                                         String modelMessage) {
                        Intent intent = null;
                        // The whole parsed response goes into the intent as initData, so
                        // ReceptionSheetInitResp has to be a type Intent.putExtra accepts, such as
                        // Serializable or Parcelable.
                        if (resp.isCorrect()) {
                            if (resp != null) {
                                intent = new Intent(getActivity(), CustomerReceptionActivity.class);
                                intent.putExtra("initData", resp);
                                startActivity(intent);
                            }
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }
                }
                , new TypeToken<ReceptionSheetInitResp>() {
        }.getType()
                , mDialog);
    }

    private void initRepairAssignData() {
        Dialog mDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载,请稍后 ..");
        RepairAssignImpl.getInstance().queryWorkType(
                new OnCallback<RepairTypeQueryResp>() {

                    @Override
                    public void callback(RepairTypeQueryResp resp,
                                         String modelMessage) {
                        if (resp.isCorrect()) {
                            // A correct answer with no repair-type list shows a no-data notice
                            // instead of opening the assignment query screen; the list itself
                            // seeds AssignQueryConfig.
                            if (resp.getTmRepairType() != null) {
                                Intent intent = InputListItemActivity.generateInputListItemIntent(
                                        AssignQueryConfig.getInstance()
                                                .createConfig(resp.getTmRepairType()), 1,
                                        getActivity());
                                startActivity(intent);
                            } else {
                                Tools.show("暂无数据");
                            }
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }
                }, new TypeToken<RepairTypeQueryResp>() {
                }.getType()
                , mDialog);
    }

    /**
     * Null-safe and idempotent: on a dialog that is already showing it does nothing, so each chain
     * step can call it without checking.
     */
    public void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * The mirror of showDialog: a null dialog or one already hidden is left alone, so the several
     * stopping points of the chain can all call it.
     */
    public void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * 接待员
     */
    private void queryJDY() {
        // Created only on the first run and kept in the field afterwards, so repeated taps reuse
        // one dialog instead of stacking new ones.
        if (mDialog == null) {
            mDialog = DialogUtils.createProgressDialog(getActivity(), "正在加载, 请稍候 ..");
        }
        showDialog(mDialog);
        // From here on null is passed where the earlier steps pass a dialog, so the shared mDialog
        // is controlled only through showDialog and dismissDialog in these callbacks.
        BalanceReceptionImpl.getInstance().jdyQuery(
                new OnCallback<ReceptioQueryDiffEmplResp>() {
                    @Override
                    public void callback(ReceptioQueryDiffEmplResp resp,
                                         String modelMessage) {
                        if (resp.isCorrect()) {
                            List<ReceptioQueryDiffEmplResp.Bean> list = resp.getList();
                            // An empty or missing receptionist list ends the chain quietly: the
                            // dialog is dismissed and no later lookup runs.
                            if (list != null && list.size() > 0) {
                                CommonLoginInfo.getInstance().setJDYs(list);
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
     * 品牌
     */
    private void queryBrand() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().brandQuery(new OnCallback<CommonVehicleParaResp>() {
            @Override
            public void callback(CommonVehicleParaResp resp, String modelMessage) {
                if (resp.isCorrect()) {
                    List<ExtBrand> tmBrand = resp.getTmBrand();
                    List<ExtModel> tmModel = resp.getTmModel();
                    List<ExtSeries> tmSeries = resp.getTmSeries();
                    // All three lists must be non-empty; if any is null or empty, nothing is
                    // stored, the dialog closes and the chain stops before repair types.
                    if ((tmBrand != null && tmBrand.size() > 0) &&
                            (tmModel != null && tmModel.size() > 0) &&
                            (tmSeries != null && tmSeries.size() > 0)) {
                        CommonLoginInfo.getInstance().setBrand(tmBrand);
                        CommonLoginInfo.getInstance().setModel(tmModel);
                        CommonLoginInfo.getInstance().setSeries(tmSeries);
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
     * 工单类型
     */
    private void queryWorkType() {
        showDialog(mDialog);
        RepairAssignImpl.getInstance().queryWorkType(
                new OnCallback<RepairTypeQueryResp>() {
                    @Override
                    public void callback(RepairTypeQueryResp resp,
                                         String modelMessage) {
                        // The dialog is dismissed before the result is examined and
                        // initEmployeeQuery shows it again, so on success it closes briefly
                        // between these two steps; on the no-data and error paths it stays closed
                        // and the chain ends.
                        dismissDialog(mDialog);
                        if (resp.isCorrect()) {
                            if (resp.getTmRepairType() != null) {
                                List<ExtRepairType> tmRepairType = resp.getTmRepairType();
                                // An empty list is not stored, but the chain still goes on to the
                                // employee lookup.
                                if (tmRepairType != null && tmRepairType.size() > 0) {
                                    CommonLoginInfo.getInstance().setRepairType(tmRepairType);
                                }
                                // 加载员工
                                initEmployeeQuery();
                            } else {
                                Tools.show("暂无数据");
                            }
                        } else {
                            Tools.show(resp.getErrmsg());
                        }
                    }
                }, new TypeToken<RepairTypeQueryResp>() {
        }.getType(), null);
    }

    /*
     * 获取发票类型
     */
    private HashMap<String, String> getInvoiceTypeList(InvoiceTypeQueryResp resp) {
        // Maps each invoice type code to its name; a null response or list gives an empty map, and
        // a repeated code keeps the name of its last entry. Example: entries (A, n1), (B, n2), (A,
        // n3) give {A=n3, B=n2}.
        if (resp == null || resp.getTmInvoiceType() == null) {
            return new HashMap<String, String>();
        }

        HashMap<String, String> result = new HashMap<String, String>();
        if (resp.getTmInvoiceType().size() > 0) {
            for (int i = 0; i < resp.getTmInvoiceType().size(); i++) {
                InvoiceTypeDB bean = resp.getTmInvoiceType().get(i).getBean();
                result.put(bean.getInvoiceTypeCode(), bean.getInvoiceTypeName());
            }
        }
        return result;
    }

    /**
     * 获取付款方式
     */
    private HashMap<String, String> getPayTypeList(PayTypeQueryResp resp) {
        // Same code-to-name mapping for pay types: a null response or list gives an empty map, and
        // a later entry with the same pay code overwrites an earlier one.
        if (resp == null || resp.getTmPayType() == null) {
            return new HashMap<String, String>();
        }

        HashMap<String, String> result = new HashMap<String, String>();
        if (resp.getTmPayType().size() > 0) {
            for (int i = 0; i < resp.getTmPayType().size(); i++) {
                PayTypeDB bean = resp.getTmPayType().get(i).getBean();
                result.put(bean.getPayCode(), bean.getPayName());
            }
        }
        return result;
    }


    /**
     * Balance-mode codes mapped to their names by the same rules; the result is what
     * initBalanceMode stores in CommonLoginInfo.
     */
    private HashMap<String, String> getBanlanceMode(BalanceModeQueryResp resp) {
        if (resp == null || resp.getTmBalanceMode() == null) {
            return new HashMap<String, String>();
        }
        HashMap<String, String> result = new HashMap<String, String>();
        if (resp.getTmBalanceMode().size() > 0) {
            for (int i = 0; i < resp.getTmBalanceMode().size(); i++) {
                BalanceModeDB bean = resp.getTmBalanceMode().get(i).getBean();
                result.put(bean.getBalanceModeCode(), bean.getBalanceModeName());
            }
        }
        return result;
    }

    /**
     * A null or empty discount-mode list gives an empty map; otherwise each code maps to its name,
     * the last entry winning on a repeated code.
     */
    public HashMap<String, String> getList(SettlementFareInitResp resp) {
        if (resp.getTmDiscountMode() == null || resp.getTmDiscountMode().size() <= 0) {
            return new HashMap<String, String>();
        }

        HashMap<String, String> result = new HashMap<String, String>();
        for (int i = 0; i < resp.getTmDiscountMode().size(); i++) {
            DiscountModeDB bean = resp.getTmDiscountMode().get(i).getBean();
            result.put(bean.getDiscountModeCode(), bean.getDiscountModeName());
        }
        return result;
    }

    /**
     * Unlike getList it also accepts a null response; this is the discount mapping
     * initDiscountType stores.
     */
    private HashMap<String, String> getDiscountType(QueryDiscountModeResp resp) {
        if (resp == null || resp.getTmDiscountMode() == null) {
            return new HashMap<String, String>();
        }
        HashMap<String, String> result = new HashMap<String, String>();
        for (int i = 0; i < resp.getTmDiscountMode().size(); i++) {
            DiscountModeDB bean = resp.getTmDiscountMode().get(i).getBean();
            result.put(bean.getDiscountModeCode(), bean.getDiscountModeName());
        }
        return result;
    }


    private HashMap<String, String> getInsurances(CustomerInsuranceQueryResp resp) {
        if (resp == null || resp.getTmInsurance() == null) {
            return new HashMap<String, String>();
        }
        HashMap<String, String> result = new HashMap<String, String>();
        for (int i = 0; i < resp.getTmInsurance().size(); i++) {
            InsuranceDB bean = resp.getTmInsurance().get(i).getBean();
            // The code is trimmed before use as a key, so a code padded with spaces and the same
            // code without them land on one entry.
            result.put(bean.getInsurationCode().trim(), bean.getInsurationName());
        }
        return result;
    }

    /**
     * 员工
     */
    private void initEmployeeQuery() {
        showDialog(mDialog);
        CustomerReceptionImpl.getInstance().employeeQuery(
                new OnCallback<ReceptioQueryDiffEmplResp>() {
                    @Override
                    public void callback(ReceptioQueryDiffEmplResp resp,
                                         String modelMessage) {
                        if (resp.isCorrect()) {
                            if (resp.getList() != null && resp.getList().size() > 0) {
                                // Builds employee number to employee name; a repeated number keeps
                                // the last name seen, and the finished map replaces the stored
                                // employees in one call.
                                HashMap<String, String> employees = new HashMap<String, String>();
                                ReceptioQueryDiffEmplResp.Bean employee = null;
                                EmployeeDB employeeDB = null;
                                for (int i = 0; i < resp.getList().size(); i++) {
                                    employee = resp.getList().get(i);
                                    employeeDB = employee.getBean();
                                    employees.put(employeeDB.getEmployeeNo(),
                                            employeeDB.getEmployeeName());
                                }
                                CommonLoginInfo.getInstance().setEmployees(employees);
                                // 加载折扣方式
                                initDiscountType();
                            } else {
                                // Both an empty list and an error stop the chain here without any
                                // message, unlike most steps, which show errmsg on failure.
                                dismissDialog(mDialog);
                            }
                        } else {
                            dismissDialog(mDialog);
                        }
                    }

                }, new TypeToken<ReceptioQueryDiffEmplResp>() {
                }.getType(), null);
    }


    /**
     * 折扣
     */
    private void initDiscountType() {
        showDialog(mDialog);
        CustomerReceptionImpl.getInstance().queryDiscountMode(
                new OnCallback<QueryDiscountModeResp>() {
                    @Override
                    public void callback(QueryDiscountModeResp resp, String modelMessage) {
                        if (resp.isCorrect()) {
                            // The mapped discount modes are stored even when empty; a failed
                            // answer dismisses the dialog without showing errmsg and ends the
                            // chain.
                            CommonLoginInfo.getInstance().setDiscountModes(getDiscountType(resp));
                            // 加载结算方式
                            initBalanceMode();
                        } else {
                            dismissDialog(mDialog);
                        }
                    }
                }, new TypeToken<QueryDiscountModeResp>() {
                }.getType(), null);
    }

    /**
     * 结算方式
     */
    private void initBalanceMode() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp resp, String modelMessage) {
                if (resp.isCorrect()) {
                    // On failure this step and the next two show errmsg through mContext, the
                    // activity captured in onCreate, and then close the shared dialog.
                    CommonLoginInfo.getInstance().setBalanceModes(getBanlanceMode(resp));
                    // 加载发票类型
                    initInvoiceType();
                } else {
                    Tools.show(mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<BalanceModeQueryResp>() {
        }.getType(), null);
    }

    /**
     * 发票类型
     */
    public void initInvoiceType() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
            @Override
            public void callback(InvoiceTypeQueryResp resp, String modelMessage) {
                if (resp.isCorrect()) {
                    // Stored through getInvoiceTypeList, so a missing list becomes an empty map
                    // rather than null before the pay-type step starts.
                    CommonLoginInfo.getInstance().setInvoiceTypes(getInvoiceTypeList(resp));
                    // 加载付款方式
                    initPayType();
                } else {
                    Tools.show(mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<InvoiceTypeQueryResp>() {
        }.getType(), null);
    }

    /**
     * 付款方式
     */
    public void initPayType() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
            @Override
            public void callback(PayTypeQueryResp resp, String modelMessage) {
                if (resp.isCorrect()) {
                    // The pay-type map is saved before the insurer lookup, so a later insurer
                    // failure still leaves it in CommonLoginInfo.
                    CommonLoginInfo.getInstance().setPayTypes(getPayTypeList(resp));
                    // 加载保险
                    initInsurance();
                } else {
                    Tools.show(mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<PayTypeQueryResp>() {
        }.getType(), null);
    }

    /**
     * 保险公司
     */
    public void initInsurance() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().InsuranceQuery(new OnCallback<CustomerInsuranceQueryResp>() {
            @Override
            public void callback(CustomerInsuranceQueryResp resp, String modelMessage) {
                if (resp.isCorrect()) {
                    // Last step of the chain: after the insurers are stored the shared dialog is
                    // dismissed on both outcomes, and nothing further is queued.
                    CommonLoginInfo.getInstance().setInsurances(getInsurances(resp));
                    dismissDialog(mDialog);
                } else {
                    Tools.show(mContext, resp.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<CustomerInsuranceQueryResp>() {
        }.getType(), null);
    }

    /**
     * 轮播图
     */
    int[] imgRes = {R.drawable.hot_img01, R.drawable.hot_img02,
            R.drawable.hot_img03, R.drawable.hot_img04};

    /**
     * Static nested class, so it holds no implicit reference to the fragment; it reaches the
     * fragment only through the weak reference and moves the pager by reading home.mViewPager.
     */
    static class ImageHandler extends Handler {

        /**
         * 请求更新显示的View。
         */
        protected static final int MSG_UPDATE_IMAGE = 1;
        /**
         * 请求暂停轮播。
         */
        protected static final int MSG_KEEP_SILENT = 2;
        /**
         * 请求恢复轮播。
         */
        protected static final int MSG_BREAK_SILENT = 3;
        /**
         * 记录最新的页号，当用户手动滑动时需要记录新页号，否则会使轮播的页面出错。
         * 例如当前如果在第一页，本来准备播放的是第二页，而这时候用户滑动到了末页，
         * 则应该播放的是第一页，如果继续按照原来的第二页播放，则逻辑上有问题。
         */
        protected static final int MSG_PAGE_CHANGED = 4;

        //轮播间隔时间
        protected static final long MSG_DELAY = 3000;

        //使用弱引用避免Handler泄露
        private WeakReference<HomeFragment> weakReference;
        /**
         * Raw pager index that the next MSG_UPDATE_IMAGE moves on from; it starts at 0 and is kept
         * in step with the pager by MSG_PAGE_CHANGED.
         */
        private int currentItem = 0;

        protected ImageHandler(WeakReference<HomeFragment> wk) {
            weakReference = wk;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFragment home = weakReference.get();
            if (home == null) {
                //Fragment已经回收，无需再处理UI了
                return;
            }
            //检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
            if (home.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                home.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            // Because every handled message first clears a queued MSG_UPDATE_IMAGE, a pause or
            // page change cancels the pending tick; a new tick is queued by MSG_UPDATE_IMAGE
            // itself, by MSG_BREAK_SILENT or by the idle-state callback in initData.
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // Advances one raw pager index, not modulo 4; the adapter wraps it, so
                    // 1073741824 shows image 1073741824 % 4 = 0.
                    currentItem++;
                    home.mViewPager.setCurrentItem(currentItem);
                    //准备下次播放
                    home.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_KEEP_SILENT:
                    //只要不发送消息就暂停了
                    break;
                case MSG_BREAK_SILENT:
                    // Resuming waits a full MSG_DELAY before the next page, so after a touch is
                    // released the page changes about six seconds later: three for the delayed
                    // MSG_BREAK_SILENT and three more here.
                    home.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    //记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created with the fragment instance, so it exists before onCreateView runs initData; every
     * carousel message, from the pager, the touch listener and the handler itself, goes through
     * this one handler.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<HomeFragment>(this));

    private void initData() {
        LayoutInflater li = LayoutInflater.from(mContext);
        // The four views are inflated without a parent; the adapter attaches them to the pager
        // later and reuses them for every page.
        ImageView imageView1 = (ImageView) li.inflate(R.layout.image_view, null);
        ImageView imageView2 = (ImageView) li.inflate(R.layout.image_view, null);
        ImageView imageView3 = (ImageView) li.inflate(R.layout.image_view, null);
        ImageView imageView4 = (ImageView) li.inflate(R.layout.image_view, null);

        imageView1.setImageResource(imgRes[0]);
        imageView2.setImageResource(imgRes[1]);
        imageView3.setImageResource(imgRes[2]);
        imageView4.setImageResource(imgRes[3]);

        // Final because the page-change listener and the adapter both read it; its size of 4 is
        // the modulus for the dots and the images.
        final ArrayList<ImageView> views = new ArrayList<ImageView>();
        views.add(imageView1);
        views.add(imageView2);
        views.add(imageView3);
        views.add(imageView4);

        /**
         * 红点指示器
         */
        ll_dot.removeAllViews();
        // The container and the list are emptied before refilling, so a recreated view ends up
        // with exactly one dot per image and dot 0 focused.
        dots.clear();
        preViousPosition = 0;
        for (int i = 0; i < views.size(); i++) {
            View view = new View(mContext);
            if (i != 0) {
                view.setBackgroundResource(R.drawable.dot_normal);
            } else {
                view.setBackgroundResource(R.drawable.dot_focus);
            }
            // 20 by 20 with a 20 left margin, in raw pixels rather than density-independent units.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 20;
            view.setLayoutParams(params);
            ll_dot.addView(view);
            dots.add(view);
        }
        // The listener is attached before the pager jumps to its start index 1073741823, about
        // half of Integer.MAX_VALUE, which leaves room to swipe left and maps to image 1073741823
        // % 4 = 3; a delayed MSG_BREAK_SILENT then starts the rotation.
        mViewPager.setAdapter(new ImageAdapter(views));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 页面状态改变的时候调用
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        //开始Idle计时
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        //先停掉计时
                        handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                //记录当前的页号，避免播放的时候页面显示不正确。
                handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, position, 0));
                // Maps the raw index to a dot, for example 1073741825 % 4 = 1; the new dot is
                // focused and the previously focused one reset.
                int newPosition = position % views.size();
                //红点跟随图片移动
                ll_dot.getChildAt(newPosition).setBackgroundResource(R.drawable.dot_focus);
                ll_dot.getChildAt(preViousPosition).setBackgroundResource(R.drawable.dot_normal);
                preViousPosition = newPosition;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

        });
        //设置一个较大的初始值以具备左滑功能
        mViewPager.setCurrentItem(1073741823);
        //3秒后恢复轮播
        handler.sendEmptyMessageDelayed(ImageHandler.MSG_BREAK_SILENT, ImageHandler.MSG_DELAY);
    }


    /**
     * Inner class over the four shared image views; it never creates or destroys views, it only
     * attaches the view that a page needs.
     */
    class ImageAdapter extends PagerAdapter {
        private ArrayList<ImageView> viewlist;

        public ImageAdapter(ArrayList<ImageView> viewlist) {
            this.viewlist = viewlist;
        }

        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE pages so the four images repeat without end;
            // instantiateItem maps every page back to one of them.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so plain identity is enough
            // here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Folds the raw index onto the four views; the negative check adds the size back if
            // the remainder ever comes out below zero.
            int newPosition = position % viewlist.size();
            if (newPosition < 0) {
                newPosition += viewlist.size();
            }
            ImageView imageView = viewlist.get(newPosition);
            // With four views reused across unlimited pages, the view for a new page may still be
            // attached from an earlier one, and addView rejects a child that already has a parent,
            // so it is detached first.
            ViewParent vp = imageView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(imageView);
            }

            // Each attach also installs a fresh touch listener on the view, replacing the one set
            // the last time this image was used.
            container.addView(imageView);
            //触摸暂停滑动，离开恢复滚动
            onTouchViewPager(imageView, newPosition);
            return imageView;
        }

        /**
         * Leaves the view attached; instantiateItem detaches it when the same image is needed for
         * another page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 视图循环复用，不销毁
        }
    }

    /**
     * 避免出现触摸滑动和handler的冲突
     */
    private void onTouchViewPager(ImageView v, final int position) {
        // A new listener object, with its own fields, is set each time the view is attached, so
        // only the most recent one receives touches.
        v.setOnTouchListener(new View.OnTouchListener() {
            private int downX;
            private long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Down clears every queued carousel message, pausing rotation while a finger rests
                // on the image; up and cancel both queue MSG_BREAK_SILENT, which starts it again
                // after the delay.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下屏幕，发消息到UI线程，停止图片循环
                        handler.removeCallbacksAndMessages(null);
                        downX = (int) event.getX();
                        downTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_UP:
                        //重新开始图片切换
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_BREAK_SILENT, ImageHandler.MSG_DELAY);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        //重新开始图片切换
                        handler.sendEmptyMessageDelayed(ImageHandler.MSG_BREAK_SILENT, ImageHandler.MSG_DELAY);
                        break;
                }
                // Returning true claims the gesture for this listener, so the up or cancel event
                // that follows a down also reaches it and rotation resumes.
                return true;
            }
        });
    }
}

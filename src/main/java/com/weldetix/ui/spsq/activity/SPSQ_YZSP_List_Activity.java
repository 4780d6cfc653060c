/*
 * Shows the 已转索赔 screen. It requests claim orders using the query parameters held in Spsq_Data and
 * sums their gross credit, parts and other amounts into three totals. The orders are laid out as a
 * two-pane table: a fixed row-number column beside thirty-three horizontally scrolling columns
 * whose header scrolls in step. init builds status-description maps from the login data, finds
 * views, builds the adapters and sets listeners, and only then starts the load, which needs the
 * adapters to exist. A separate employee query fills jdy_map, so both setDatas and that query's
 * callback write the service-advisor column. mJsmx_list keeps the orders in row order, so a long
 * press at position i opens the detail screen for order i.
 */
package com.weldetix.ui.spsq.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOrder;
import com.weldetix.model.db.asc.warranty.po.ClaimOrderDB;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.WarrantyQueClaimOrderEditResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.ui.spsq.i.SpsqImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnClickListener only for the back button registered in findByid; the list views use
 * their own anonymous listeners.
 */
public class SPSQ_YZSP_List_Activity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;

    private TextView sp_amount;// 索赔金额
    private TextView pj_amount;// 备件金额
    private TextView other_amount;//其他金额

    // 标题栏及数据View
    private TextView tv_table_title_left;
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;

    /**
     * Both adapters receive the same TableModel rows. The left one renders only the row number and
     * the right one renders the data columns, so row i in one list lines up with row i in the
     * other.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Staging list that setDatas fills and hands to both adapters, then clears so the next call
     * starts from empty.
     */
    private List<TableModel> mDatas = new ArrayList();

    /**
     * Claim orders behind the displayed rows, in row order. Index i here matches row i of the
     * right adapter and the position a long press reports, which is how toEmployee and tiShiDialog
     * find a row's order.
     */
    private List<ClaimOrderDB> mJsmx_list;

    //标题栏同步View
    private SyncHorizontalScrollView titleHorScv, contentHorScv;

    /**
     * Progress dialog shown by doGetDatas; it is dismissed on request failure, on an incorrect or
     * empty response, or 500 ms after rows are handed to the adapters.
     */
    private Dialog dialog;
    /**
     * Process-status descriptions keyed by the status code's text, used for column 30; init fills
     * it from WRTS status codes below 16.
     */
    private HashMap<String, String> clztMaps = new HashMap<>();
    /**
     * Claim-status descriptions keyed by the status code's text, used for column 16; init fills it
     * from WRTS status codes above 20.
     */
    private HashMap<String, String> sqdMaps = new HashMap<>();
    /**
     * Employee number to name, for service advisors only; it stays empty until the employee query
     * returns a non-empty correct response, so column 10 finds no names before then.
     */
    private HashMap<String, String> jdy_map = new HashMap<>();
    /**
     * Header TextViews keyed by their resource id, filled by findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;
    private AbPullToRefreshView pulltorefreshview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_yzsp_list);
        // init looks up views from the layout set on the previous line, so it must run after
        // setContentView.
        init();
    }

    private void init() {

        // The application context is later used to build both adapters.
        mContext = getApplicationContext();

        // The login data carries the status table; without it, both status maps stay empty and the
        // status columns resolve no descriptions.
        LoginResp loginResp = CommonLoginInfo.getInstance().getLoginData();

        // 状态
        clztMaps = new HashMap<>();
        sqdMaps = new HashMap<>();
        if(loginResp != null){
            if( loginResp.getTmSystemStatus() != null){
                for (ExtSystemStatus p: loginResp.getTmSystemStatus()) {
                    SystemStatusDB pp = p.getBean();
                    if(pp!=null) {
                        // Only WRTS-type statuses are used, and each is split by code range: for
                        // example, code 12 lands in clztMaps, code 25 in sqdMaps, and codes 16
                        // through 20 in neither map.
                        if ("WRTS".equals(Tools.getStringStr0(pp.getStatusType()))) {
                            if(pp.getStatusCode()<16){
                                clztMaps.put(Tools.getStringStr0(pp.getStatusCode()+""), pp.getStatusDesc());
                            }
                            if(pp.getStatusCode()>20){
                                sqdMaps.put(Tools.getStringStr0(pp.getStatusCode()+""), pp.getStatusDesc());
                            }
                        }
                    }
                }
            }
        }

        // The order matters: findByid finds pulltorefreshview and builds the adapters, setListener
        // uses those views, and setData's results are written into those adapters.
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    /**
     * 网络请求数据
     */
    private void doGetDatas() {

        // If the Spsq_Data singleton holds no parameters, nothing is requested, no dialog appears
        // and the table stays empty.
        HashMap<String, Object> params = Spsq_Data.getInstance().getParams();
        if(params == null){
            return;
        }

        // The dialog cannot be cancelled by the user, so it stays up until one of the request
        // paths below dismisses it.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();

        // jdy_map is filled only when the employee callback runs; any rows built in setDatas
        // before then get their 接待员 name filled in by that callback.
        toEmployee();

        // The response is parsed into WarrantyQueClaimOrderEditResp. A correct, non-empty list is
        // totalled and rendered; anything else only dismisses the dialog.
        SpsqImpl.getInstance().warrantyQueClaimOrderEdit(params, new OnCallback<WarrantyQueClaimOrderEditResp>() {
            @Override
            public void callback(WarrantyQueClaimOrderEditResp resp, String message) {
                if (resp.isCorrect()) {
                    List<ExtClaimOrder> m = resp.getmExtClaimOrder();
                    if (m != null && m.size() > 0) {

                        // The three totals start at 0.00 and treat a missing amount as "0.00";
                        // e.g. gross credits "100.50", null and "20.25" give grossCreditSum = 120.75.
                        // grossCreditSum feeds 索赔金额, partsAmountSum feeds 备件金额 and
                        // netItemAmountSum feeds 其他金额.
                        BigDecimal grossCreditSum = new BigDecimal("0.00");
                        BigDecimal partsAmountSum = new BigDecimal("0.00");
                        BigDecimal netItemAmountSum = new BigDecimal("0.00");

                        ArrayList<ClaimOrderDB> data = new ArrayList<>();

                        // Entries whose bean is null are skipped in both the totals and the rows,
                        // so row numbers count only the non-null orders.
                        for (ExtClaimOrder p : m) {
                            ClaimOrderDB pp = p.getBean();
                            if(pp==null){
                                continue;
                            }
                            // Amounts arrive as strings, and each null is replaced with "0.00"
                            // before the addition, so a missing amount adds zero.
                            partsAmountSum = BigDecimalUtils.bigAddString(partsAmountSum, pp.getPartsAmount() != null ? pp.getPartsAmount() : "0.00");
                            netItemAmountSum = BigDecimalUtils.bigAddString(netItemAmountSum, pp.getNetItemAmount() != null ? pp.getNetItemAmount() : "0.00");
                            grossCreditSum = BigDecimalUtils.bigAddString(grossCreditSum, pp.getGrossCredit() != null ? pp.getGrossCredit() : "0.00");

                            data.add(pp);

                        }

                        // 索赔金额
                        sp_amount.setText(BigDecimalUtils.showData(2, grossCreditSum));
                        // 备件金额
                        pj_amount.setText(BigDecimalUtils.showData(2, partsAmountSum));
                        // 其他
                        other_amount.setText(BigDecimalUtils.showData(2, netItemAmountSum));

                        // On this path the progress dialog is dismissed inside setDatas rather
                        // than here.
                        setDatas(data);

                    } else {
                        // With an empty list, the three totals and the table keep whatever they
                        // showed before, and only the dialog closes.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                // A failed request leaves the previous table and totals in place and only closes
                // the dialog.
                super.onFail(t, strMsg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, WarrantyQueClaimOrderEditResp.class, null);
    }


    // 接待员
    private void toEmployee() {
        // Queries employees and keeps only service advisors. If claim rows are already on screen,
        // it rewrites their advisor column in place.
        CustomerReceptionImpl.getInstance().employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp resp, String message) {
                if(resp.isCorrect()){
                    // An incorrect or empty response leaves jdy_map as it was, so the advisor
                    // column stays as setDatas built it.
                    if(resp.getList()!= null&&resp.getList().size()>0){

                        // A fresh map replaces the old one, so names from an earlier response do
                        // not linger.
                        jdy_map = new HashMap<>();

                        for(ReceptioQueryDiffEmplResp.Bean bean:resp.getList()){
                            EmployeeDB m = bean.getBean();
                            if(m == null){
                                continue;
                            }
                            // Only employees whose isServiceAdvisor is "1" are kept; any other
                            // employee number cannot resolve to a name in column 10.
                            if(!"1".equals(m.getIsServiceAdvisor())){
                                continue;
                            }
                            // The key is the employee number as text, matched later against each
                            // claim order's serviceAdvisor value.
                            jdy_map.put(Tools.getStringStr0(m.getEmployeeNo()+""), m.getEmployeeName());
                        }

                        // Rows are matched to claim orders by index, and the loop stops at the
                        // shorter of the two lists. If this callback runs before any claim orders
                        // arrive, mJsmx_list is still null and this step is skipped.
                        List<TableModel> rows = mRightAdapter.getDatas();
                        if (mJsmx_list != null && rows != null) {
                            for (int i = 0; i < rows.size() && i < mJsmx_list.size(); i++) {
                                rows.get(i).setText10(Tools.getStringStr(jdy_map.get(mJsmx_list.get(i).getServiceAdvisor())));
                            }
                            // Refreshes the right list so the new names show without rebuilding
                            // the rows.
                            mRightAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, ReceptioQueryDiffEmplResp.class,null);
    }

    private void setDatas(List<ClaimOrderDB> data) {
        // The list is stored before the empty check, so an empty result still replaces the list
        // that long presses and toEmployee read.
        mJsmx_list = data;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {

                ClaimOrderDB d = data.get(i);
                TableModel model = new TableModel();

                /**-----左边布局-----**/
                model.setOrgCode("OrgCode");
                // If the left adapter reports no data list, the method returns before any row is
                // added to either adapter.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }

                // One-based row number for the fixed left column; for example, the third order
                // gets "3".
                model.setLeftTitle((i + 1) + "");
                /**------右边布局-----**/

                model.setText0(Tools.getStringStr(d.getRoNo()));
                // Text0 through Text32 follow the header order set in findByid, so text k sits
                // under header tv_table_title_k.
                model.setText1(Tools.getStringStr(d.getClaimNo()));
                model.setText2(Tools.getStringStr(d.getLineNo()));
                // Amount, mileage and hour fields go through Tools.getNOStr, while plain text
                // fields go through Tools.getStringStr.
                model.setText3(Tools.getNOStr(d.getGrossCredit()));
                model.setText4(Tools.getStringStr(d.getRoOpenDate()));
                model.setText5(Tools.getStringStr(d.getRoCloseDate()));

                model.setText6(Tools.getStringStr(d.getVin()));
                model.setText7(Tools.getStringStr(d.getModel()));
                model.setText8(Tools.getStringStr(d.getEngineNo()));
                model.setText9(Tools.getNOStr(d.getMileage()));
                // Looked up by the order's serviceAdvisor number. When that number is not in
                // jdy_map, the lookup passes null to Tools.getStringStr.
                model.setText10(Tools.getStringStr(jdy_map.get(d.getServiceAdvisor())));
                model.setText11(Tools.getStringStr(d.getClaimType()));
                model.setText12(Tools.getStringStr(d.getComplainCode()));
                model.setText13(Tools.getStringStr(d.getTroubleCode()));
                model.setText14(Tools.getStringStr(d.getFailedPartNo()));
                model.setText15(Tools.getNOStr(d.getPartsAmount()));
                // Claim status resolves only through sqdMaps, that is, only codes above 20 from
                // the login status table.
                model.setText16(Tools.getStringStr(sqdMaps.get(d.getClaimStatus())));
                model.setText17(Tools.getStringStr(d.getLabourOperationCode()));
                model.setText18(Tools.getNOStr(d.getLabourHours()));
                model.setText19(Tools.getNOStr(d.getOtherHours()));
                model.setText20(Tools.getNOStr(d.getAdditionalHour()));
                model.setText21(Tools.getStringStr(d.getNetItemType()));
                model.setText22(Tools.getNOStr(d.getNetItemAmount()));
                model.setText23(Tools.getStringStr(d.getApprovalCode()));
                model.setText24(Tools.getStringStr(d.getDamageArea()));
                model.setText25(Tools.getStringStr(d.getDamageDegree()));
                model.setText26(Tools.getStringStr(d.getDamageType()));
                model.setText27(Tools.getStringStr(d.getObdiiCode()));
                model.setText28(Tools.getStringStr(d.getTechnician()));
                model.setText29(Tools.getStringStr(d.getApplyDate()));
                // Process status resolves only through clztMaps, that is, only codes below 16 from
                // the login status table.
                model.setText30(Tools.getStringStr(clztMaps.get(d.getProcessStatus())));
                model.setText31(Tools.getStringStr(d.getCycleNo()));
                model.setText32(Tools.getStringStr(d.getReturnDenialReason()));

                mDatas.add(model);
            }

            // Both adapters receive the same staging list, which keeps the left row numbers
            // aligned with the right rows.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);

            // The dialog closes 500 ms after the rows are handed over, through a Runnable posted
            // on the right list view.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);

            mDatas.clear();

        } else {
            // Null or empty input adds no rows and only closes the dialog.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    private void setListener() {
        // Pull-to-refresh and load-more are both disabled; the table is filled only by the single
        // load in doGetDatas.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        // Plain taps on either list do nothing; the only list action is a long press on the right
        // list.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                tiShiDialog(i);
                // Returning true consumes the long press, so no click event follows it.
                return true;
            }
        });

    }

    private void tiShiDialog(int i) {

        // The menu has two entries, and the chosen label, not its index, selects the branch in the
        // switch below.
        final CharSequence[] items = { "明细", "取消" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                CharSequence text = items[index];
                if(text == null){
                    return;
                }
                switch (text.toString()){
                    case "明细":
                        // The position comes from the list view, so it is checked against the
                        // current claim list, which setDatas may have replaced.
                        if(mJsmx_list.size()>i&&i>=0) {
                            ClaimOrderDB p = mJsmx_list.get(i);
                            if (p != null) {
                                Intent intent = new Intent(SPSQ_YZSP_List_Activity.this, SPSQ_YJSP__Detail_Activity.class);
                                // The detail screen receives the repair order number under "tag"
                                // and the claim id under "TAG2". Both keys are case-sensitive and
                                // must match what the detail activity reads.
                                intent.putExtra("tag",Tools.getStringStr0(p.getRoNo()));
                                intent.putExtra("TAG2",Tools.getStringStr0(p.getClaimNoId()));

                                SPSQ_YZSP_List_Activity.this.startActivity(intent);

                            }
                        }

                        break;
                    case "取消":
                        // Here dialog is the menu's DialogInterface parameter, which shadows the
                        // progress-dialog field, so only the menu closes.
                        dialog.dismiss();
                        break;
                }

            }


        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        builder.create().show();

    }

    private void findByid() {

        // The back button is routed to onClick, which finishes the activity.
        Button button = (Button) findViewById(R.id.btn_back);
        button.setOnClickListener(this);

        TextView right_btn = (TextView) findViewById(R.id.btn_right);
        // The right title-bar button is hidden on this screen.
        right_btn.setVisibility(View.GONE);

        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("已转索赔");

        pj_amount = (TextView) findViewById(R.id.pj_amount);
        other_amount = (TextView) findViewById(R.id.other_amount);
        sp_amount = (TextView) findViewById(R.id.sp_amount);

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        // With a non-null root, inflate attaches the header to right_title_container and returns
        // that container, so the header ids below are found inside it.
        View titleItem = getLayoutInflater().inflate(R.layout.spsq_yzsp_list_title, right_title_container);

        // 列表标题
        TextView tv_table_title_00 = (TextView) titleItem.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_11 = (TextView) titleItem.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_22 = (TextView) titleItem.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_33 = (TextView) titleItem.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_44 = (TextView) titleItem.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_55 = (TextView) titleItem.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_66 = (TextView) titleItem.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_77 = (TextView) titleItem.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_88 = (TextView) titleItem.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_99 = (TextView) titleItem.findViewById(R.id.tv_table_title_9);
        TextView tv_table_title_01 = (TextView) titleItem.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_12 = (TextView) titleItem.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_13 = (TextView) titleItem.findViewById(R.id.tv_table_title_12);
        TextView tv_table_title_14 = (TextView) titleItem.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_15 = (TextView) titleItem.findViewById(R.id.tv_table_title_14);
        TextView tv_table_title_16 = (TextView) titleItem.findViewById(R.id.tv_table_title_15);
        TextView tv_table_title_17 = (TextView) titleItem.findViewById(R.id.tv_table_title_16);
        TextView tv_table_title_18 = (TextView) titleItem.findViewById(R.id.tv_table_title_17);
        TextView tv_table_title_19 = (TextView) titleItem.findViewById(R.id.tv_table_title_18);
        TextView tv_table_title_20 = (TextView) titleItem.findViewById(R.id.tv_table_title_19);
        TextView tv_table_title_21 = (TextView) titleItem.findViewById(R.id.tv_table_title_20);
        TextView tv_table_title_211 = (TextView) titleItem.findViewById(R.id.tv_table_title_21);
        TextView tv_table_title_221 = (TextView) titleItem.findViewById(R.id.tv_table_title_22);
        TextView tv_table_title_231 = (TextView) titleItem.findViewById(R.id.tv_table_title_23);
        TextView tv_table_title_241 = (TextView) titleItem.findViewById(R.id.tv_table_title_24);
        TextView tv_table_title_251 = (TextView) titleItem.findViewById(R.id.tv_table_title_25);
        TextView tv_table_title_261 = (TextView) titleItem.findViewById(R.id.tv_table_title_26);
        TextView tv_table_title_271 = (TextView) titleItem.findViewById(R.id.tv_table_title_27);
        TextView tv_table_title_281 = (TextView) titleItem.findViewById(R.id.tv_table_title_28);
        TextView tv_table_title_291 = (TextView) titleItem.findViewById(R.id.tv_table_title_29);
        TextView tv_table_title_301 = (TextView) titleItem.findViewById(R.id.tv_table_title_30);
        TextView tv_table_title_311 = (TextView) titleItem.findViewById(R.id.tv_table_title_31);
        TextView tv_table_title_321 = (TextView) titleItem.findViewById(R.id.tv_table_title_32);

        // Header labels 0 to 32 must stay in the same order as Text0 to Text32 in setDatas and the
        // item views bound in the right adapter.
        tv_table_title_00.setText("维修工单");
        tv_table_title_11.setText("索赔工单");
        tv_table_title_22.setText("行号");
        tv_table_title_33.setText("索赔金额");
        tv_table_title_44.setText("工单开始日期");
        tv_table_title_55.setText("工单结束日期");
        tv_table_title_66.setText("VIN");
        tv_table_title_77.setText("车型");
        tv_table_title_88.setText("发动机号");
        tv_table_title_99.setText("里程数");
        tv_table_title_01.setText("接待员");
        tv_table_title_12.setText("索赔类型");
        tv_table_title_13.setText("投诉代码");
        tv_table_title_14.setText("故障代码");
        tv_table_title_15.setText("主损件");
        tv_table_title_16.setText("配件金额");

        tv_table_title_17.setText("申请单状态");
        tv_table_title_18.setText("操作代码");
        tv_table_title_19.setText("基本工时");
        tv_table_title_20.setText("附加工时");
        tv_table_title_21.setText("补充工时");
        tv_table_title_211.setText("其他费用类型");
        tv_table_title_221.setText("其他费用");
        tv_table_title_231.setText("授权代码");
        tv_table_title_241.setText("质损区域");
        tv_table_title_251.setText("质损程度");
        tv_table_title_261.setText("质损类型");

        tv_table_title_271.setText("OBDII");
        tv_table_title_281.setText("技师代码");
        tv_table_title_291.setText("提交日期");
        tv_table_title_301.setText("处理状态");
        tv_table_title_311.setText("处理周次");
        tv_table_title_321.setText("退回/拒绝代码");

        // Each scroll view is linked to the other, so scrolling the header moves the data columns
        // and the reverse, keeping columns under their titles.
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // These run last in findByid, so the adapters exist before setData adds rows.
        findTitleTextViewIds();
        initTableView();
    }

    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        // The bound is inclusive, so ids tv_table_title_0 through tv_table_title_20, 21 in all,
        // are looked up.
        int len = 20;
        for (int i = 0; i <= len; i++) {
            try {
                // Each id is found by name through reflection on R.id. A name with no field
                // throws; that index is skipped after the stack trace is printed.
                Field field = R.id.class.getField("tv_table_title_" + i);
                // getInt on a static field ignores the instance argument, so the new R.id object
                // only fills the parameter.
                int resId = field.getInt(new R.id());
                // The lookup searches the activity's whole view tree, which includes the header
                // inflated earlier.
                TextView textView = (TextView) findViewById(resId);
                mTitleTvArray.put(resId, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        // The left adapter shows only the row number taken from getLeftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView textView = holder.getView(R.id.tv_table_content_item_left);
                textView.setText(item.getLeftTitle());
            }
        };

        // The right adapter binds the thirty-three columns of a row. Its item layout must contain
        // tv_table_content_right_item0 through item32.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_yzsp_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                // 数据内容
                TextView tv_item_left_0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_item_left_1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_item_left_2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_item_left_3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_item_left_4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_item_left_5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_item_left_6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_item_left_7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_item_left_8 = holder.getView(R.id.tv_table_content_right_item8);
                TextView tv_item_left_9 = holder.getView(R.id.tv_table_content_right_item9);
                TextView tv_item_left_10 = holder.getView(R.id.tv_table_content_right_item10);
                TextView tv_item_left_11 = holder.getView(R.id.tv_table_content_right_item11);
                TextView tv_item_left_12 = holder.getView(R.id.tv_table_content_right_item12);
                TextView tv_item_left_13 = holder.getView(R.id.tv_table_content_right_item13);
                TextView tv_item_left_14 = holder.getView(R.id.tv_table_content_right_item14);
                TextView tv_item_left_15 = holder.getView(R.id.tv_table_content_right_item15);
                TextView tv_item_left_16 = holder.getView(R.id.tv_table_content_right_item16);
                TextView tv_item_left_17 = holder.getView(R.id.tv_table_content_right_item17);
                TextView tv_item_left_18 = holder.getView(R.id.tv_table_content_right_item18);
                TextView tv_item_left_19 = holder.getView(R.id.tv_table_content_right_item19);
                TextView tv_item_left_20 = holder.getView(R.id.tv_table_content_right_item20);

                TextView tv_item_left_21 = holder.getView(R.id.tv_table_content_right_item21);
                TextView tv_item_left_22 = holder.getView(R.id.tv_table_content_right_item22);
                TextView tv_item_left_23 = holder.getView(R.id.tv_table_content_right_item23);
                TextView tv_item_left_24 = holder.getView(R.id.tv_table_content_right_item24);
                TextView tv_item_left_25 = holder.getView(R.id.tv_table_content_right_item25);
                TextView tv_item_left_26 = holder.getView(R.id.tv_table_content_right_item26);
                TextView tv_item_left_27 = holder.getView(R.id.tv_table_content_right_item27);
                TextView tv_item_left_28 = holder.getView(R.id.tv_table_content_right_item28);
                TextView tv_item_left_29 = holder.getView(R.id.tv_table_content_right_item29);
                TextView tv_item_left_30 = holder.getView(R.id.tv_table_content_right_item30);
                TextView tv_item_left_31 = holder.getView(R.id.tv_table_content_right_item31);
                TextView tv_item_left_32 = holder.getView(R.id.tv_table_content_right_item32);
                //-------------数据列表begin-------------

                tv_item_left_0.setText(item.getText0());
                tv_item_left_1.setText(item.getText1());
                tv_item_left_2.setText(item.getText2());
                tv_item_left_3.setText(item.getText3());
                tv_item_left_4.setText(item.getText4());
                tv_item_left_5.setText(item.getText5());
                tv_item_left_6.setText(item.getText6());
                tv_item_left_7.setText(item.getText7());
                tv_item_left_8.setText(item.getText8());
                tv_item_left_9.setText(item.getText9());
                tv_item_left_10.setText(item.getText10());
                tv_item_left_11.setText(item.getText11());
                tv_item_left_12.setText(item.getText12());
                tv_item_left_13.setText(item.getText13());
                tv_item_left_14.setText(item.getText14());
                tv_item_left_15.setText(item.getText15());
                tv_item_left_16.setText(item.getText16());
                tv_item_left_17.setText(item.getText17());
                tv_item_left_18.setText(item.getText18());
                tv_item_left_19.setText(item.getText19());
                tv_item_left_20.setText(item.getText20());
                tv_item_left_21.setText(item.getText21());
                tv_item_left_22.setText(item.getText22());
                tv_item_left_23.setText(item.getText23());
                tv_item_left_24.setText(item.getText24());
                tv_item_left_25.setText(item.getText25());
                tv_item_left_26.setText(item.getText26());
                tv_item_left_27.setText(item.getText27());
                tv_item_left_28.setText(item.getText28());
                tv_item_left_29.setText(item.getText29());
                tv_item_left_30.setText(item.getText30());
                tv_item_left_31.setText(item.getText31());
                tv_item_left_32.setText(item.getText32());

                // On each bind, the first six children of the row's root are made visible. The
                // cast requires that root to be a LinearLayout with at least six children.
                int cCount = 6;
                for (int j = 0; j < cCount; j++) {
                    LinearLayout linearLayout = (LinearLayout) holder.getConvertView();
                    View childAt = linearLayout.getChildAt(j);
                    childAt.setVisibility(View.VISIBLE);
                }
            }

        };
        // The adapters are attached before any data arrives, and setDatas later adds rows to these
        // same instances.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button is the only view registered with this listener.
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

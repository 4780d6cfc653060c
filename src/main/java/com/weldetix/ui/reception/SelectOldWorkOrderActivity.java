/*
 * Lets the user look up past work orders (repair history) for a licence plate, pick one, and
 * either return its work-order number to the caller or open its settlement details. The plate
 * arrives in the "license" extra, and the query button fills mData, which the adapter renders with
 * the selected row highlighted. The detail button starts a fixed chain of callbacks. The chain
 * fetches employees, discount modes, balance modes, invoice types, pay types and insurers, and
 * stores each as a code-to-name map in the WxywDataObserver singleton. It then requests the detail
 * and opens Info2Activity, and a failed step dismisses the shared progress dialog and ends the
 * chain.
 */
package com.weldetix.ui.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.customer.extendpo.ExtInsuranceDB;
import com.weldetix.model.customer.po.InsuranceDB;
import com.weldetix.model.db.asc.system.extendpo.ExtBalanceMode;
import com.weldetix.model.db.asc.system.extendpo.ExtDiscountMode;
import com.weldetix.model.db.asc.system.po.BalanceModeDB;
import com.weldetix.model.db.asc.system.po.DiscountModeDB;
import com.weldetix.model.db.system.extendpo.ExtInvoiceType;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.InvoiceTypeDB;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.reception.extendpo.ExtRoBalanced;
import com.weldetix.model.response.BalanceModeQueryResp;
import com.weldetix.model.response.CustomerInsuranceQueryResp;
import com.weldetix.model.response.InvoiceTypeQueryResp;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.model.response.QueryDiscountModeResp;
import com.weldetix.model.response.ReceptioQueryDiffEmplResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.ui.wxyw.Info2Activity;
import com.weldetix.ui.wxyw.WxywDataObserver;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SelectOldWorkOrderActivity extends BaseActivity implements View.OnClickListener {

    private TextView text_title;
    private Button btn_back, btn_right;

    private EditText ed_cph;
    private ListView listView;
    private Button btn_mx, btn_ok, btn_fh;
    private Context mContext;

    /**
     * Rows shown in the list. Each query callback clears and refills this list in place and then
     * notifies the adapter, so selIndex is reset alongside it.
     */
    private List<ExtRoBalanced> mData = new ArrayList<>();
    /**
     * Obtained once from the singleton and used for the history and detail requests; the lookup
     * chain also calls BalanceReceptionImpl directly.
     */
    private IcustomerReceptionAction receptionAction = CustomerReceptionImpl.getInstance();
    private XListAdapter<ExtRoBalanced> mAdapter;
    /**
     * Progress dialog shared by every step of the detail chain. It is created anew on each press
     * of the detail button, and shown or dismissed only through the null-safe helpers below.
     */
    private Dialog mDialog;

    /**
     * Position of the chosen row in mData, or -1 when nothing is selected. It is reset to -1
     * whenever a query result arrives and is checked before the detail and confirm actions read
     * mData.
     */
    private int selIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView because findViewById needs the inflated views, and
        // initView runs before initData because initData writes into ed_cph.
        setContentView(R.layout.activity_select_old_work_older);
        mContext = this;
        initView();
        initData();
    }



    private void initData() {
        // A missing extra yields null, which the EditText shows as empty text.
        String license = getIntent().getStringExtra("license");
        ed_cph.setText(license);
    }

    private void initView() {

        btn_back = findViewById(R.id.btn_back);
        text_title = findViewById(R.id.text_title);
        text_title.setText("原工单号选择");

        btn_right = findViewById(R.id.btn_right);


        ed_cph = findViewById(R.id.ed_cph);
        listView = findViewById(R.id.listView);

        btn_mx = findViewById(R.id.btn_mx);

        btn_ok = findViewById(R.id.btn_ok);
        btn_fh = findViewById(R.id.btn_fh);

        // All five buttons share this activity's onClick, which switches on the view id.
        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_mx.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        btn_fh.setOnClickListener(this);

        mAdapter = new XListAdapter<ExtRoBalanced>(this, mData, R.layout.repair_history_list_item) {
            @Override
            public void convert(XLViewHolder holder, final ExtRoBalanced item, final int position) {

                // Only the row at selIndex gets the pressed background. Both branches set a
                // background, so a row view never keeps a highlight from an earlier draw.
                if (selIndex != -1 && selIndex == position) {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }

                holder.setText(R.id.tv_gdh, item.getBean().getRoNo());
                // Work-order type codes 1 to 4 map to fixed labels. Any other code leaves the type
                // column empty; for example, code 5 shows "".
                String roType = "";
                if (item.getBean().getRoType() == 1) {
                    roType = "维修";
                }
                if (item.getBean().getRoType() == 2) {
                    roType = "销售";
                }
                if (item.getBean().getRoType() == 3) {
                    roType = "返工";
                }
                if (item.getBean().getRoType() == 4) {
                    roType = "索赔";
                }

                holder.setText(R.id.tv_gdlx, roType);
                holder.setText(R.id.tv_wxlx, item.getBean().getRepairType());
                holder.setText(R.id.tv_carNumber, item.getBean().getLicense());
                // The mileage is concatenated with "" to turn the number into text for setText.
                holder.setText(R.id.tv_xslc, item.getBean().getInMileage() + "");
                holder.setText(R.id.tv_kdrq, item.getBean().getStartTime());
                holder.setText(R.id.tv_sxr, item.getBean().getDeliverer());
                holder.setText(R.id.tv_jdy, item.getBean().getServiceAdvisor());
                holder.setText(R.id.tv_jsrq, item.getBean().getBalanceTime());
                holder.setText(R.id.tv_jsdh, item.getBean().getBalanceNo());
            }
        };

        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Records the selection and redraws the list so the highlight moves to the tapped
                // row.
                selIndex = position;
                mAdapter.notifyDataSetChanged();

                WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                // Clearing first drops lookup data left from a previously chosen order, so
                // afterwards the observer holds only this row's repair type name.
                wxywDataObserver.clear(true);//先清空
                ExtRoBalanced item = mData.get(position);
                if (item != null) {
                    wxywDataObserver.setValue("REPAIR_TYPE_NAME", Tools.getStringStr(item.getBean().getRepairType()));
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The bottom return button and the title back button both close the screen without
            // setting a result.
            case R.id.btn_fh:
                finish();
                break;
            case R.id.btn_right:
                // Uses the trimmed text from the field, so the user can edit the prefilled plate
                // before querying.
                String license = ed_cph.getText().toString().trim();
                queryOldWork(license);
                break;
            case R.id.btn_mx:

                // Without a selection the detail press is ignored.
                if(selIndex == -1){
                    return;
                }
                // Creates the progress dialog that every step of the chain shows and dismisses
                // through mDialog.
                mDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
                // A row without a balance number has no settlement detail to open, so the chain is
                // not started.
                if(StringUtils.isEmpty(mData.get(selIndex).getBean().getBalanceNo())){
                    return;
                }
                initEmployeeQuery();
                break;
            case R.id.btn_ok:

                // Confirm needs a selected row that has a balance number; otherwise the press is
                // ignored.
                if(selIndex == -1){
                    return;
                }

                if(StringUtils.isEmpty(mData.get(selIndex).getBean().getBalanceNo())){
                    return;
                }

                String roNo = mData.get(selIndex).getBean().getRoNo().trim();
                // The launching intent is reused as the result, so it carries back the extras it
                // came in with, such as "license", plus RO_NO.
                Intent data = getIntent();
                data.putExtra("RO_NO", roNo);

                // RESULT_OK with RO_NO tells the caller which work order was chosen.
                setResult(Activity.RESULT_OK, data);
                finish();

                break;
        }

    }


    /**
     * 工单查询
     */
    private void queryOldWork(String license) {
        // A local progress dialog is handed to the request call rather than being stored in
        // mDialog.
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");

        OnCallback<SettlementQueryRepairHistoryResp> onCallback = new OnCallback<SettlementQueryRepairHistoryResp>() {
            @Override
            public void callback(SettlementQueryRepairHistoryResp date, String msg) {
                // The list and the selection are reset before filling, so an old selIndex never
                // points into new rows. An empty or failed result leaves the list empty.
                mData.clear();
                selIndex = -1;
                if (date.isCorrect()) {//执行成功
                    if (date.getTtRoBalanced() != null && date.getTtRoBalanced().size() > 0) {
                        mData.addAll(date.getTtRoBalanced());
                    } else {
                        Tools.show("没有符合条件的数据");
                    }
                } else {
                    Tools.show(date.getErrmsg());
                }
                // Runs on every branch, so the list also redraws when it has been cleared.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable t, String msg) {
                // Failure handling is left to OnCallback's own onFail.
                super.onFail(t, msg);
            }
        };

        receptionAction.Settlement_QueryRepairHistory(license, onCallback, SettlementQueryRepairHistoryResp.class, dialog);
    }

    private void queryOldWorkDetail(String balanceNo) {
        // showDialog does nothing if the dialog is already up from the earlier chain steps.
        showDialog(mDialog);

        OnCallback<SettlementNegFareQueryDetailResp> callback = new OnCallback<SettlementNegFareQueryDetailResp>() {
            @Override
            public void callback(SettlementNegFareQueryDetailResp date, String msg) {
                if (date.isCorrect()) {

                    // On success the dialog is dismissed before leaving for Info2Activity. That
                    // activity receives the whole response as "obj" and this class name as "tag".
                    dismissDialog(mDialog);

                    Intent intent = new Intent(SelectOldWorkOrderActivity.this, Info2Activity.class);
                    intent.putExtra("obj", date);
                    intent.putExtra("tag", "SelectOldWorkOrderActivity");
                    startActivity(intent);

                } else {
                    Tools.show(date.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        };
        // Passes null as the dialog argument, because progress here is driven by mDialog, as in
        // every chain request.
        receptionAction.Settlement_NegFareQueryDetail(balanceNo, callback, SettlementNegFareQueryDetailResp.class, null);
    }


    /**
     * 加载员工列表
     */
    private void initEmployeeQuery() {
        // First link of the detail chain. Each later link is started only from the success branch
        // of the one before it.
        showDialog(mDialog);
        CustomerReceptionImpl.getInstance().employeeQuery(new OnCallback<ReceptioQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptioQueryDiffEmplResp date, String msg) {
                if (date.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    //结算服务顾问
                    if ((date.getList() != null) && (date.getList().size() > 0)) {
                        // Maps employee number to name; a repeated employee number keeps the last
                        // name seen.
                        HashMap<String, String> employees = new HashMap<String, String>();
                        for (ReceptioQueryDiffEmplResp.Bean bean : date.getList()) {
                            EmployeeDB employeeDB = bean.getBean();
                            employees.put(employeeDB.getEmployeeNo(), employeeDB.getEmployeeName());
                        }
                        observer.setBalanceHandlers(employees);

                        // The chain continues only when at least one employee came back. An empty
                        // list or an error dismisses the dialog and ends the chain.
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


    //加载折扣模式
    private void initDiscountType() {
        showDialog(mDialog);
        CustomerReceptionImpl.getInstance().queryDiscountMode(new OnCallback<QueryDiscountModeResp>() {
            @Override
            public void callback(QueryDiscountModeResp date, String msg) {
                if (date.isCorrect()) {
                    WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                    // Stores the discount modes as a code-to-name map on the observer before
                    // moving on to balance modes.
                    HashMap<String, String> disCountList = getDiscountType(date);
                    wxywDataObserver.setDisCountList(disCountList);

                    initBalanceMode();

                } else {
                    dismissDialog(mDialog);
                }

            }
        }, new TypeToken<QueryDiscountModeResp>() {
        }.getType(), null);

    }

    //加载结算方式
    private void initBalanceMode() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().balanceModeQuery(new OnCallback<BalanceModeQueryResp>() {
            @Override
            public void callback(BalanceModeQueryResp date, String msg) {
                if (date.isCorrect()) {
                    WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                    HashMap<String, String> commitTypes = getCommitType(date);
                    wxywDataObserver.setCommitTypeList(commitTypes);

                    initInvoiceType();

                } else {
                    // Unlike the employee and discount steps, this step and the later ones show
                    // the server's error message before dismissing the dialog.
                    Tools.show((Activity) mContext, date.getErrmsg());
                    dismissDialog(mDialog);
                }


            }
        }, new TypeToken<BalanceModeQueryResp>() {
        }.getType(), null);

    }

    /**
     * Fourth link: on success it stores the invoice types and moves on to pay types.
     */
    public void initInvoiceType() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().invoiceTypeQuery(new OnCallback<InvoiceTypeQueryResp>() {
            @Override
            public void callback(InvoiceTypeQueryResp date, String msg) {
                if (date.isCorrect()) {
                    WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                    HashMap<String, String> invoiceTypeList = getInvoiceTypeList(date);
                    wxywDataObserver.setInvoiceTypeList(invoiceTypeList);

                    //付款方式

                    initPayType();

                } else {
                    Tools.show((Activity) mContext, date.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<InvoiceTypeQueryResp>() {
        }.getType(), null);

    }

    /**
     * Fifth link: on success it stores the pay types and moves on to insurers.
     */
    public void initPayType() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
            @Override
            public void callback(PayTypeQueryResp date, String msg) {
                if (date.isCorrect()) {
                    WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                    HashMap<String, String> payTypeList = getPayTypeList(date);
                    wxywDataObserver.setPayTypeList(payTypeList);

                    //保险公司
                    initInsurance();

                } else {
                    Tools.show((Activity) mContext, date.getErrmsg());
                    dismissDialog(mDialog);
                }

            }
        }, new TypeToken<PayTypeQueryResp>() {
        }.getType(), null);

    }

    public void initInsurance() {
        showDialog(mDialog);
        BalanceReceptionImpl.getInstance().InsuranceQuery(new OnCallback<CustomerInsuranceQueryResp>() {
            @Override
            public void callback(CustomerInsuranceQueryResp date, String msg) {
                if (date.isCorrect()) {
                    WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
                    HashMap<String, String> insurance = getInsurances(date);
                    wxywDataObserver.setInsurances(insurance);


                    // Reads the row selected at the moment this callback runs, so selIndex must
                    // still point to a valid row here.
                    String balanceNo = mData.get(selIndex).getBean().getBalanceNo();

                    // An empty balance number ends the chain with the dialog dismissed; otherwise
                    // the detail request is the final step.
                    if( TextUtils.isEmpty(balanceNo) ){
                        dismissDialog(mDialog);
                    }else{
                        queryOldWorkDetail(balanceNo);
                    }


                } else {
                    Tools.show((Activity) mContext, date.getErrmsg());
                    dismissDialog(mDialog);
                }
            }
        }, new TypeToken<CustomerInsuranceQueryResp>() {
        }.getType(), null);

    }


    private HashMap<String, String> getInvoiceTypeList(InvoiceTypeQueryResp date) {

        // A null response or a null list gives a fresh empty map, and an empty list also gives an
        // empty map, since both inner branches return the same map.
        if (date != null && date.getTmInvoiceType() != null) {

            HashMap<String, String> stringHashMap = new HashMap<>();

            if (date.getTmInvoiceType().size() > 0) {

                for (int i = 0; i < date.getTmInvoiceType().size(); i++) {
                    ExtInvoiceType extInvoiceType = date.getTmInvoiceType().get(i);
                    InvoiceTypeDB invoiceTypeDB = extInvoiceType.getBean();

                    // Codes are the keys, so a duplicated invoice type code keeps the name of its
                    // last occurrence.
                    stringHashMap.put(invoiceTypeDB.getInvoiceTypeCode(), invoiceTypeDB.getInvoiceTypeName());
                }

                return stringHashMap;
            } else {
                return stringHashMap;
            }

        } else {

            return new HashMap<>();
        }

    }

    /**
     * Same shape as getInvoiceTypeList, keyed by pay code.
     */
    private HashMap<String, String> getPayTypeList(PayTypeQueryResp date) {

        if (date != null && date.getTmPayType() != null) {

            HashMap<String, String> stringHashMap = new HashMap<>();

            if (date.getTmPayType().size() > 0) {

                for (int i = 0; i < date.getTmPayType().size(); i++) {
                    ExtPayType extPayType = date.getTmPayType().get(i);
                    PayTypeDB payTypeDb = extPayType.getBean();

                    stringHashMap.put(payTypeDb.getPayCode(), payTypeDb.getPayName());
                }

                return stringHashMap;
            } else {
                return stringHashMap;
            }

        } else {

            return new HashMap<>();
        }

    }

    /**
     * Reads balance modes and maps each balance mode code to its name; the result is stored as the
     * observer's commit type list.
     */
    private HashMap<String, String> getCommitType(BalanceModeQueryResp date) {

        if (date != null && date.getTmBalanceMode() != null) {

            HashMap<String, String> stringHashMap = new HashMap<>();

            if (date.getTmBalanceMode().size() > 0) {

                for (int i = 0; i < date.getTmBalanceMode().size(); i++) {
                    ExtBalanceMode balanceMode = date.getTmBalanceMode().get(i);
                    BalanceModeDB bean = balanceMode.getBean();

                    stringHashMap.put(bean.getBalanceModeCode(), bean.getBalanceModeName());
                }

                return stringHashMap;
            } else {
                return stringHashMap;
            }

        } else {

            return new HashMap<>();
        }

    }

    /**
     * 解析构造折扣类型数据
     */
    public HashMap<String, String> getList(SettlementFareInitResp date) {
        //折扣类型
        if (date.getTmDiscountMode() == null || date.getTmDiscountMode().size() <= 0) {
            return new HashMap<String, String>();
        }

        HashMap<String, String> stringHashMap = new HashMap<>();
        for (int i = 0; i < date.getTmDiscountMode().size(); i++) {
            ExtDiscountMode mode = date.getTmDiscountMode().get(i);
            DiscountModeDB bean = mode.getBean();

            stringHashMap.put(bean.getDiscountModeCode(), bean.getDiscountModeName());
        }

        return stringHashMap;
    }

    /**
     * Same discount-mode mapping as getList, but taken from the discount query response and
     * guarded against a null response.
     */
    private HashMap<String, String> getDiscountType(QueryDiscountModeResp date) {
        if (date != null && date.getTmDiscountMode() != null) {
            HashMap<String, String> stringHashMap = new HashMap<>();

            for (int i = 0; i < date.getTmDiscountMode().size(); i++) {
                ExtDiscountMode extDiscountMode = date.getTmDiscountMode().get(i);
                DiscountModeDB discountModeDB = extDiscountMode.getBean();
                stringHashMap.put(discountModeDB.getDiscountModeCode(), discountModeDB.getDiscountModeName());
            }

            return stringHashMap;

        } else {
            return new HashMap<>();
        }

    }

    private HashMap<String, String> getInsurances(CustomerInsuranceQueryResp date) {
        if (date != null && date.getTmInsurance() != null) {
            HashMap<String, String> stringHashMap = new HashMap<>();
            for (int i = 0; i < date.getTmInsurance().size(); i++) {
                ExtInsuranceDB tmInsurance = date.getTmInsurance().get(i);
                InsuranceDB bean = tmInsurance.getBean();

                // Insurer codes are trimmed before being used as keys, so "A01 " and "A01" land on
                // one entry; names are kept as returned.
                stringHashMap.put(bean.getInsurationCode().trim(), bean.getInsurationName());
            }

            return stringHashMap;
        } else {
            return new HashMap<>();
        }

    }


    /**
     * Shows only a non-null dialog that is not already visible, so each chain step can call this
     * unconditionally.
     */
    public void showDialog(Dialog dialog) {
        if (null != dialog) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Counterpart of showDialog: it dismisses the dialog only when it is showing.
     */
    public void dismissDialog(Dialog dialog) {
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空数据源
        WxywDataObserver wxywDataObserver = WxywDataObserver.getInstance();
        // Clears the shared observer on exit so the lookup maps and repair type name set here do
        // not outlive this screen.
        wxywDataObserver.clear(true);
    }


}

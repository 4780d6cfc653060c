/*
 * Shows the details of the payments received for one work order. The order header comes from the
 * "order" extra and the payment rows from the "shouKuanDetail" extra. Before that, onCreate starts
 * a pay-type query, and its response handler starts an invoice-type query. Both fill code-to-name
 * maps that the row binder reads, and the list redraws once invoice types arrive. Tapping a row
 * stores its position in selIndex, and the right button opens an editor for that row. When the
 * editor returns, the row's bean is replaced.
 */
package com.weldetix.ui.shoukuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.model.db.asc.settlement.extendpo.ExtQueryGathingDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtReceiveMoney;
import com.weldetix.model.db.asc.settlement.po.ReceiveMoneyDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.Invoice_Type;
import com.weldetix.model.response.Invoice_TypeResponse;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.Pay_TypeBean;
import com.weldetix.model.response.Pay_TypeResponse;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouKuanMingXiActivity extends Activity implements View.OnClickListener {
    private Button btn_back;
    private Button btn_right;
    private TextView text_title;

    private EditText tv_cph;
    private EditText tv_cz;
    private EditText tv_gdh;
    private EditText tv_jsdh;
    private EditText tv_czy;


    private Intent intent;
    private RecyclerView recyclerView;
    private XRecyclerAdapter<ExtReceiveMoney> mAdapter;
    private List<ExtReceiveMoney> mData = new ArrayList<>();
    /**
     * Position of the highlighted row, or -1 while nothing is selected. It is set by the touch
     * listener and read by the edit button and by the result handler, so it must still point at
     * the same row when the editor returns.
     */
    private int selIndex = -1;



    /**
     * Code-to-name lookups read during row binding. The pay-type handler replaces payName_map with
     * a new map, while the invoice-type handler only adds entries to the existing fplx_map.
     */
    private HashMap<String, String> payName_map;
    private HashMap<String, String> fplx_map;

    {
        // Both maps exist from construction, so rows bound before any response arrives look up an
        // empty map rather than a null field.
        payName_map = new HashMap<>();
        fplx_map = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shou_kuan_ming_xi_activity);
        // The lookup queries are started before the views exist. The invoice handler's null check
        // on mAdapter covers a response that arrives before the adapter is created.
        initpayType();
        initView();
        initDateAndShow();
    }

    private void initDateAndShow() {
        intent = getIntent();

        // Without an order extra the five header fields stay empty, but the payment rows still
        // load.
        ExtQueryGathingDB order = (ExtQueryGathingDB) intent.getSerializableExtra("order");

        if (order != null) {
            tv_cph.setText(order.getBean().getLicense());
            tv_cz.setText(order.getBean().getOwnerName());
            tv_gdh.setText(order.getBean().getRoNo());
            tv_jsdh.setText(order.getBean().getBalanceNo());
            tv_czy.setText(order.getBean().getServiceAdvisorName());
        }

        // The extra is cast unchecked to a list of ExtReceiveMoney. Its rows are copied into
        // mData, which the adapter keeps as its backing list.
        List<ExtReceiveMoney> shouKuanDetail = (List<ExtReceiveMoney>) intent.getSerializableExtra("shouKuanDetail");
        if (shouKuanDetail != null && shouKuanDetail.size() > 0) {
            mData.addAll(shouKuanDetail);
        }
        // With no rows the edit button is hidden, so the editor can only be opened when there is
        // something to select.
        if(mData.size()==0){
            btn_right.setVisibility(View.GONE);
        }else{
            btn_right.setVisibility(View.VISIBLE);
        }
        mAdapter = new XRecyclerAdapter<ExtReceiveMoney>(R.layout.shou_kuan_ming_xi_item, mData) {

            @Override
            public void convert(BaseViewHolder holder, ExtReceiveMoney bean, int position) {
                // Only the row at selIndex gets the pressed background; every other row is reset
                // to normal because recycled views keep their old background.
                if (selIndex != -1 && selIndex == position) {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }

                //收款单号
                holder.setText(R.id.tv_skdh, bean.getBean().getReceiveNo());
                //收款人
                holder.setText(R.id.tv_skr, bean.getBean().getHandler());
                //收款日期
                holder.setText(R.id.tv_skrq, bean.getBean().getReceiveDate());
                //收款金额
                holder.setText(R.id.tv_skje, BigDecimalUtils.showData(bean.getBean().getReceiveAmount()));
                //支付方式
                holder.setText(R.id.tv_zffs, Tools.getStringStr0(payName_map.get(Tools.getStringStr0(bean.getBean().getPayType()))));
                //收款类别
                Map<String, String> receive_sort = new HashMap<>();
                // Every bind parses the saved login JSON again and rebuilds the RECEIVE_SORT map.
                // Keys are the status code followed by "", so a status code of 2 becomes key "2".
                // A receiveSort value that matches no key therefore shows null.
                LoginResp loginResp = MyGson.getGson().fromJson(SharedPreferencesUtils.getValue("loginInfo"), LoginResp.class);
                for (int i = 0; i < loginResp.getTmSystemStatus().size(); i++) {
                    SystemStatusDB status = loginResp.getTmSystemStatus().get(i).getBean();
                    if (status.getStatusType().trim().equals("RECEIVE_SORT")) {//收款类别
                        receive_sort.put(status.getStatusCode() + "", status.getStatusDesc());
                    }
                }
                holder.setText(R.id.tv_sklb, receive_sort.get(bean.getBean().getReceiveSort()));
                //发票类型
                holder.setText(R.id.tv_fplx, Tools.getStringStr0(fplx_map.get(Tools.getStringStr0(bean.getBean().getBillType()))));
                //票据号码
                holder.setText(R.id.tv_pjhm, bean.getBean().getBillNo());
                //支票编号
                holder.setText(R.id.tv_zpbh, bean.getBean().getCheckNo());

                holder.setText(R.id.tv_czmc, bean.getBean().getOwnerName());

                holder.setText(R.id.tv_gdh, bean.getBean().getRoNo());

                holder.setText(R.id.tv_jsdh, bean.getBean().getBalanceNo());

                holder.setText(R.id.tv_jdy, bean.getBean().getServiceAdvisor());

                // Only the exact string "1" shows the checked box; null or any other value shows
                // unchecked.
                if ("1".equals(bean.getBean().getInvoiceNoPay())) {
                    holder.setImageResource(R.id.tv_ypwf, R.drawable.forum_thread_icon_checkbox_checked);
                } else {

                    holder.setImageResource(R.id.tv_ypwf, R.drawable.forum_thread_icon_checkbox_normal);
                }

                holder.setText(R.id.tv_sksm, bean.getBean().getRemark());
            }
        };

        // A tap records the position and redraws every row, which moves the highlight from the
        // previous selection to the new one.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                selIndex = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);

        text_title = findViewById(R.id.text_title);
        text_title.setText("收款明细");

        btn_right = findViewById(R.id.btn_right);
        btn_right.setText("修改");

        tv_cph = findViewById(R.id.tv_cph);
        tv_cz = findViewById(R.id.tv_cz);
        tv_gdh = findViewById(R.id.tv_gdh);
        tv_jsdh = findViewById(R.id.tv_jsdh);
        tv_czy = findViewById(R.id.tv_czy);

        recyclerView = findViewById(R.id.recyclerView);

        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                // With no selection the alert is shown and the handler returns, so mData.get is
                // never reached with -1.
                if (selIndex == -1) {

                    Tools.showAlertDialog(this, "请选择一个工单！");
                }
                if (selIndex == -1) {

                    return;
                }
                // The selected row's bean and both lookup maps are handed to the editor config, so
                // the editor sees the same code names as the list.
                ReceiveMoneyDB receiveMoney = mData.get(selIndex).getBean();
                Intent intent = InputListItemActivity.generateInputListItemIntent(UpdateMingXiConfig.getInstance().createConfig(receiveMoney, fplx_map, payName_map), 2, this);
                startActivityForResult(intent, UPDETA_CODE);
                break;
        }
    }

    /**
     * Request code that marks results coming back from the payment editor.
     */
    private static final int UPDETA_CODE = 530;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked. The returned receiveMoney
        // then replaces the bean of the row at selIndex, and the list redraws.
        if (requestCode == UPDETA_CODE && data != null) {
            ReceiveMoneyDB receiveMoneyDB = (ReceiveMoneyDB) data.getSerializableExtra("receiveMoney");
            mData.get(selIndex).setBean(receiveMoneyDB);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests pay types first. initFapiao runs at the end of the success handler whether or not
     * isCorrect holds, so invoice types are requested after any pay-type response. The onFail path
     * only calls the parent method, so after a failure the invoice query is not started.
     */
    private void initpayType() {
        Dialog progressDialog = DialogUtils.createProgressDialog(ShouKuanMingXiActivity.this, "正在加载, 请稍候 ..");
        ShouKuanZuoYe_Impl.getInstance().Pay_Type_Query(new OnCallback<Pay_TypeResponse>() {
            @Override
            public void callback(Pay_TypeResponse object, String emsg) {
                if (object.isCorrect()) {

                    List<Pay_TypeBean> payTypeBeanList = object.getPay_Type();
                    // A fresh map with an empty-code-to-empty-name entry, so an empty pay code
                    // resolves to an empty name instead of a missing one.
                    payName_map = new HashMap<>();
                    payName_map.put("", "");
                    if (payTypeBeanList != null && payTypeBeanList.size() > 0) {
                        for (Pay_TypeBean payTypeBean : payTypeBeanList) {
                            Pay_TypeBean.BeanBean bean = payTypeBean.getBean();
                            if (bean == null) {
                                continue;
                            }
                            // Entries whose bean is null are skipped. A repeated code keeps the
                            // name from the last entry in the list.
                            payName_map.put(Tools.getStringStr0(bean.getPayCode()), Tools.getStringStr0(bean.getPayName()));
                        }
                    }
                }
                initFapiao();
            }

            @Override
            public void onFail(Throwable e, String emsg) {
                super.onFail(e, emsg);
            }
        }, new TypeToken<Pay_TypeResponse>() {
        }.getType(), progressDialog);
    }

    /**
     * Invoice types are added to the map created at construction, with no reset. The list is then
     * redrawn so the invoice column shows names that arrived after the first bind.
     */
    private void initFapiao() {
        Dialog progressDialog = DialogUtils.createProgressDialog(ShouKuanMingXiActivity.this, "正在加载, 请稍候 ..");
        ShouKuanZuoYe_Impl.getInstance().Invoice_Type_Query(new OnCallback<Invoice_TypeResponse>() {
            @Override
            public void callback(Invoice_TypeResponse object, String emsg) {
                if (object.isCorrect()) {

                    List<Invoice_Type> payTypeBeanList = object.getInvoice_types();
                    if (payTypeBeanList != null && payTypeBeanList.size() > 0) {
                        for (Invoice_Type payTypeBean : payTypeBeanList) {
                            Invoice_Type.BeanBean bean = payTypeBean.getBean();
                            if (bean == null) {
                                continue;
                            }
                            fplx_map.put(Tools.getStringStr0(bean.getInvoiceTypeCode()), Tools.getStringStr0(bean.getInvoiceTypeName()));
                        }
                    }
                }
                // The redraw also picks up the pay-type names loaded just before, because both
                // maps are read again on each bind.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Throwable e, String emsg) {
                super.onFail(e, emsg);
            }
        }, new TypeToken<Invoice_TypeResponse>() {
        }.getType(), progressDialog);
    }
}

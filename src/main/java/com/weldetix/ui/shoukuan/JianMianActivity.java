/*
 * Lets the user set derate amounts for the settlement orders passed in the "orders" intent extra,
 * then submits them. On load, jianMianSum works out each row's unpaid amount, prefills that row's
 * derate with it, and shows the sum in tv_jmhj. With a single order, typing in tv_bcjm drives that
 * row through the shared textWatcher. With several orders, tapping a row's amount opens a dialog
 * whose confirm validates the entry and recomputes tv_jmhj. The confirm button needs a remark and
 * tv_bcjm equal to tv_jmhj; it then sends createParams through Settlement_derate and finishes with
 * RESULT_OK when the response is correct.
 */
package com.weldetix.ui.shoukuan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.extendpo.ExtQueryGathingDB;
import com.weldetix.model.db.asc.settlement.po.QueryGathingDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.TextWatcherUtil;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 减免
 */
public class JianMianActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows shown in the list. Their beans are changed in place by jianMianSum, the watcher and the
     * dialog, and createParams reads those changed values.
     */
    private List<ExtQueryGathingDB> mData = new ArrayList<>();
    private XListAdapter<ExtQueryGathingDB> mAdapter;
    private TextView tv_czmc;
    private TextView tv_czy;
    private EditText tv_bz;
    private TextView text_title;
    private Button btn_back;
    private TextView tv_czbh;
    private EditText tv_jmhj;
    private EditText tv_bcjm;
    private TextView tv_jmrq;
    private ListView listView;
    private Button btn_right;
    /**
     * Unpaid amount of the row being edited, used as the upper limit in the dialog's confirm
     * check. A row tap sets it from that row's tv_wfzk text; in single mode convert also sets it
     * whenever the row is bound.
     */
    private String nowSel_wfzk = "0.00";
    /**
     * True when there are fewer than two orders, including none. It decides whether tv_bcjm and
     * the watcher edit row 0 directly.
     */
    private boolean isSingle = true;

    /**
     * initView must run first because initDataAndShow writes into the views it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jian_mian_activity);
        initView();
        initDataAndShow();

    }

    /**
     * The header fields come from the first order only. For example, a row with total 100,
     * received 30 and derated 10 is prefilled with 60 as both unpaid and derate; two such rows put
     * about 120 in tv_jmhj.
     */
    private void initDataAndShow() {
        List<ExtQueryGathingDB> orders = (List<ExtQueryGathingDB>) getIntent().getSerializableExtra("orders");
        if (orders != null && orders.size() > 0) {

            tv_czbh.setText(orders.get(0).getBean().getOwnerNo());
            tv_czmc.setText(orders.get(0).getBean().getOwnerName());
            tv_jmrq.setText(Tools.formatDateTime("yyyy-MM-dd"));
            tv_czy.setText(orders.get(0).getBean().getServiceAdvisorName());
            mData.addAll(orders);
            String s = jianMianSum(mData);
            tv_jmhj.setText(s);
        }

        // A list of zero or one order counts as single.
        if (mData.size() < 2) {
            isSingle = true;
        } else {
            isSingle = false;
        }

        mAdapter = new XListAdapter<ExtQueryGathingDB>(this, mData, R.layout.gathing_item) {
            @Override
            public void convert(final XLViewHolder holder, ExtQueryGathingDB item, int position) {

                holder.setText(R.id.tv_gdh, item.getBean().getRoNo());
                holder.setText(R.id.tv_cph, item.getBean().getLicense());
                holder.setText(R.id.tv_yfzk, BigDecimalUtils.showData(item.getBean().getTotalAmount()));
                holder.setText(R.id.tv_yifu, BigDecimalUtils.showData(item.getBean().getReceiveAmount()));
                holder.setText(R.id.tv_ymzk, BigDecimalUtils.showData(item.getBean().getDerateAmount()));
                holder.setText(R.id.tv_wfzk, BigDecimalUtils.showData(item.getBean().getWeifuAmount()));
                holder.setText(R.id.tv_benci, "本次减免");
                holder.setTextUnderline(R.id.tv_bcjm, BigDecimalUtils.showData(item.getBean().getBcjmAmount()));

                holder.setText(R.id.tv_jsdh, item.getBean().getBalanceNo());
                holder.setText(R.id.tv_jsrq, Tools.dateTime2Date(item.getBean().getBalanceTime()));


                holder.setOnClick(R.id.tv_bcjm, onClick, holder, position);

                // In single mode the limit follows the one row's unpaid amount each time the
                // adapter binds it.
                if (isSingle) {
                    nowSel_wfzk = BigDecimalUtils.showData(item.getBean().getWeifuAmount());
                }

            }
        };
        listView.setAdapter(mAdapter);

        // Only in single mode is tv_bcjm tied to the watcher, so text typed there becomes row 0's
        // derate and the total.
        if (isSingle) {
            textWatcher.setEditText(tv_bcjm);
            tv_bcjm.addTextChangedListener(textWatcher);
        }


    }

    /**
     * Binds the title bar and form views. The back and confirm buttons both go to onClick.
     */
    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("减免");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setText("确定");
        tv_czbh = (TextView) findViewById(R.id.tv_czbh);
        tv_czmc = (TextView) findViewById(R.id.tv_czmc);
        tv_czy = (TextView) findViewById(R.id.tv_czy);
        tv_bcjm = (EditText) findViewById(R.id.tv_bcjm);
        tv_jmrq = (TextView) findViewById(R.id.tv_jmrq);
        tv_bz = (EditText) findViewById(R.id.tv_bz);
        tv_jmhj = (EditText) findViewById(R.id.tv_jmhj);
        listView = (ListView) findViewById(R.id.listView);

        tv_bz.setTransformationMethod(new Small2bigUtils());

        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                // The remark is required before any amount is checked. An empty amount field
                // counts as 0, and non-numeric text stops the submit with a toast.
                if (!TextUtils.isEmpty(tv_bz.getText().toString())) {
                    String s = tv_bcjm.getText().toString().trim();
                    String s1 = tv_jmhj.getText().toString().trim();
                    BigDecimal a = null, b = null;
                    try {
                        a = new BigDecimal(TextUtils.isEmpty(s) ? "0" : s);
                        b = new BigDecimal(TextUtils.isEmpty(s1) ? "0" : s1);
                    } catch (NumberFormatException e) {
                        Tools.show("数据转换异常,请填写正确的金额");
                        e.printStackTrace();
                        return;
                    }

                    // compareTo ignores scale, so "100" and "100.00" count as equal here.
                    if (a.compareTo(b) == 0) {
                        // For example, tv_bcjm "60" and tv_jmhj "60.00" match and submit; "50"
                        // against "60.00" shows the mismatch alert instead.
                        commitSave(createParams(mData));
                    } else {
                        Tools.showAlertDialog(this, "减免金额与合计不相等!");
                    }
                } else {
                    Tools.showAlertDialog(this,"请输入备注");
                }
                break;
        }
    }

    /**
     * The progress dialog is handed to Settlement_derate, which is given a null Type. On a correct
     * response the activity returns RESULT_OK with its original intent and closes; otherwise it
     * shows the server's errmsg and stays open.
     */
    private void commitSave(Map<String, Object> params) {
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        ShouKuanZuoYe_Impl.getInstance().Settlement_derate(params, new OnCallback() {
            @Override
            public void callback(Object object, String errInfo) {
                BaseResponse bean = (BaseResponse) object;
                if (bean.isCorrect()) {
                    Intent intent = getIntent();
                    setResult(RESULT_OK, intent);

                    finish();
                } else {
                    Tools.show(bean.getErrmsg());
                }
            }
        }, null, dialog);
    }



    /**
     * Passes total, received and derated amounts to subtractBig and formats the result with
     * showData. jianMianSum stores this as a row's unpaid amount.
     */
    @NonNull
    private String wfAmount(String totalAmount, String receiveAmount, String derateAmount) {
        BigDecimal sum = BigDecimalUtils.subtractBig(totalAmount, receiveAmount, derateAmount);
        return BigDecimalUtils.showData(sum);
    }

    /**
     * Reads the tapped row's displayed unpaid amount into nowSel_wfzk before opening the dialog,
     * so the confirm check compares against this row's limit.
     */
    XLViewHolder.OnClick onClick = new XLViewHolder.OnClick() {
        @Override
        public void OnClick(View v, XLViewHolder viewHolder, int position) {
            nowSel_wfzk = BigDecimalUtils.showData(viewHolder.getText(R.id.tv_wfzk));
            showEditDialog(viewHolder, position);
        }
    };

    /**
     * The input accepts signed decimals, because a negative entry reverses part of an earlier
     * derate. The shared watcher is attached here too, but it only acts in single mode.
     */
    private void showEditDialog(final XLViewHolder holder, final int position) {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textWatcher.setEditText(editText);
        editText.addTextChangedListener(textWatcher);
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setContentView(editText);
        materialDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Empty input is treated as "0".
                            String editStr = editText.getText().toString().equals("") == true ? "0" : editText.getText().toString();
                            // An entry above the row's unpaid amount leaves the dialog open with
                            // no message. For example, unpaid 60 with 70 entered does nothing.
                            if (BigDecimalUtils.isBigger(editStr, nowSel_wfzk)) {
                                return;
                            }
                            materialDialog.dismiss();
                            QueryGathingDB bean = mData.get(position).getBean();
                            // A negative editStr is checked against the already derated amount;
                            // otherwise the amount stored on the row is checked. Any rejection
                            // resets the row to 0.00 and shows why.
                            if (BigDecimalUtils.isSmaller(editStr, "0.00")) {
                                if (BigDecimalUtils.isEquals(bean.getDerateAmount(), "0.00")) {
                                    Tools.showAlertDialog(JianMianActivity.this, "已免账款为 0,不能输入负减免 !");
                                    bean.setBcjmAmount("");
                                    editStr = "0.00";
                                } else if (BigDecimalUtils.isBigger(BigDecimalUtils.getBigDecimal(editStr).abs(), BigDecimalUtils.getBigDecimal(bean.getDerateAmount()).abs())) {
                                    Tools.showAlertDialog(JianMianActivity.this, "负减免不能大于已免账款 !");
                                    bean.setBcjmAmount("");
                                    editStr = "0.00";
                                }
                            } else {
                                String bcjmAmount = bean.getBcjmAmount();
                                String weifuAmount = bean.getWeifuAmount();
                                if (BigDecimalUtils.isBigger(Tools.getStringStr0(bcjmAmount), Tools.getStringStr0(weifuAmount))) {
                                    Tools.showAlertDialog(JianMianActivity.this, "减免金额不能大于未付账款 !");
                                    bean.setBcjmAmount("");
                                    editStr = "0.00";
                                }
                            }
                            // Shows the accepted or reset value on the row and stores it on that
                            // row's bean.
                            holder.setText(R.id.tv_bcjm, editStr);
                            mData.get(holder.getPosition()).getBean().setBcjmAmount(editStr);

                            // The total is rebuilt over every row, starting from 0.00. For
                            // example, rows of 60 and -5 give 55.00 in tv_jmhj.
                            String sd = "0.00";
                            for (ExtQueryGathingDB ddb : mData) {
                                sd = BigDecimalUtils.add2Sring(2, Tools.getStringStr0(ddb.getBean().getBcjmAmount()), sd);
                            }
                            tv_jmhj.setText(sd);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.showAlertDialog(JianMianActivity.this, "数据转换异常");
                        }
                    }
                }).show();
    }

    /**
     * Watcher shared by tv_bcjm and every dialog EditText. In single mode it copies the text into
     * tv_jmhj and row 0's bcjmAmount, using "0" when the text is empty, then refreshes the list so
     * the row shows it. Any exception here shows a conversion alert instead of crashing.
     */
    TextWatcherUtil textWatcher = new TextWatcherUtil() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (isSingle) {
                    BigDecimalUtils.showData(s.toString());
                    if (TextUtils.isEmpty(s.toString())) {
                        tv_jmhj.setText("0");
                        mData.get(0).getBean().setBcjmAmount("0");
                    } else {
                        tv_jmhj.setText(s.toString());
                        mData.get(0).getBean().setBcjmAmount(s.toString());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Tools.showAlertDialog(JianMianActivity.this, "数据转换异常");
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Besides returning the sum, it rewrites every bean: both unpaid and derate are set to the
     * row's unpaid amount, and the three source amounts are reformatted with showData. The
     * returned value is the summed totals minus the summed received and derated amounts, so it
     * matches the sum of the rows' unpaid amounts.
     */
    @NonNull
    private String jianMianSum(List<ExtQueryGathingDB> mData) {
        BigDecimal totalAmount = BigDecimalUtils.getBigDecimal("0.00");
        BigDecimal receiveAmount = BigDecimalUtils.getBigDecimal("0.00");
        BigDecimal derateAmount = BigDecimalUtils.getBigDecimal("0.00");
        for (ExtQueryGathingDB item : mData) {
            QueryGathingDB bean = item.getBean();
            String s = wfAmount(bean.getTotalAmount(), bean.getReceiveAmount(), bean.getDerateAmount());
            bean.setWeifuAmount(s);
            bean.setBcjmAmount(s);

            item.getBean().setTotalAmount(BigDecimalUtils.showData(bean.getTotalAmount()));
            item.getBean().setReceiveAmount(BigDecimalUtils.showData(bean.getReceiveAmount()));
            item.getBean().setDerateAmount(BigDecimalUtils.showData(bean.getDerateAmount()));

            totalAmount = BigDecimalUtils.bigAddString(totalAmount, bean.getTotalAmount());
            receiveAmount = BigDecimalUtils.bigAddString(receiveAmount, bean.getReceiveAmount());
            derateAmount = BigDecimalUtils.bigAddString(derateAmount, bean.getDerateAmount());
        }

        BigDecimal subtract = BigDecimalUtils.subtractBig(totalAmount, receiveAmount, derateAmount);
        return BigDecimalUtils.showData(subtract);
    }

    /**
     * Builds parallel lists with one entry per row, in mData order, so index i of every list
     * describes the same order. RECEIVE_AMOUNT carries the derate amounts, and the remark is sent
     * uppercased.
     */
    private Map<String, Object> createParams(List<ExtQueryGathingDB> mData) {
        Map<String, Object> map = new HashMap<>();
        List<String> ro_no = new ArrayList<>();
        List<String> balance_no = new ArrayList<>();
        List<String> owner_no = new ArrayList<>();
        List<String> owner_name = new ArrayList<>();
        List<String> vin = new ArrayList<>();
        List<String> license = new ArrayList<>();
        List<String> service_advisor = new ArrayList<>();
        List<String> jine = new ArrayList<>();
        List<String> pay_off = new ArrayList<>();
        List<String> nopay = new ArrayList<>();
        for (ExtQueryGathingDB item : mData) {
            ro_no.add(item.getBean().getRoNo());
            balance_no.add(item.getBean().getBalanceNo());
            owner_no.add(item.getBean().getOwnerNo());
            owner_name.add(item.getBean().getOwnerName());
            vin.add(item.getBean().getVin());
            license.add(item.getBean().getLicense());
            service_advisor.add(item.getBean().getServiceAdvisor());
            jine.add(BigDecimalUtils.showData(item.getBean().getBcjmAmount()));
            nopay.add(BigDecimalUtils.showData(item.getBean().getWeifuAmount()));
            // PAY_OFF is "1" when the derate equals the unpaid amount, for example 60 against 60,
            // and "0" otherwise, for example 20 against 60.
            if (BigDecimalUtils.isEquals(item.getBean().getBcjmAmount(), item.getBean().getWeifuAmount())) {
                pay_off.add("1");
            } else {
                pay_off.add("0");
            }
        }
        map.put("RO_NO", ro_no);
        map.put("BALANCE_NO", balance_no);
        map.put("OWNER_NO", owner_no);
        map.put("OWNER_NAME", owner_name);
        map.put("VIN", vin);
        map.put("LICENSE", license);
        map.put("SERVICE_ADVISOR", service_advisor);
        map.put("RECEIVE_AMOUNT", jine);
        map.put("PAY_OFF", pay_off);
        map.put("NO_PAY_MONEY", nopay);
        map.put("REMARK", tv_bz.getText().toString().toUpperCase());
        return map;
    }

    /**
     * Back closes the screen without setting a result, so the caller gets the default result.
     * Other keys return false without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return false;
        }
    }
}

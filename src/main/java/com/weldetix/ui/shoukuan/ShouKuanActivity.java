/*
 * Registers a payment against one or more settled repair orders passed in through the "orders"
 * intent extra, then posts it and returns RESULT_OK. Startup chains asynchronous queries: payment
 * types, then invoice types, then prefilling from an existing invoice or from defaults. Alongside
 * these run a default-parameter query, a stored-value card lookup and, for a single order, an
 * available-prepayment query. Each order bean's unpaid and collection amounts are shared state,
 * written by shouKuanSum, the row edit dialog and the text watchers, while tv_bcskhj holds the
 * running total. Confirming runs jiaoyanBcsyyk, jiaoyanMoney across the orders, checkMoney,
 * optionally toNextTip, then toServer, createParams and commitShouKuan.
 */
package com.weldetix.ui.shoukuan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.extendpo.ExtQueryGathingDB;
import com.weldetix.model.db.asc.settlement.po.QueryGathingDB;
import com.weldetix.model.db.asc.system.extendpo.ExtDefaultPara;
import com.weldetix.model.db.asc.system.po.DefaultParaDB;
import com.weldetix.model.response.DefaultParamsQueryResp;
import com.weldetix.model.response.Invoice_Type;
import com.weldetix.model.response.Invoice_TypeResponse;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.Pay_TypeBean;
import com.weldetix.model.response.Pay_TypeResponse;
import com.weldetix.model.response.Sett_GInvoiceBean;
import com.weldetix.model.response.Sett_GInvoiceResponse;
import com.weldetix.model.response.ShoukuanMonetRes;
import com.weldetix.model.response.ShoukuanMoney;
import com.weldetix.model.response.VipCardQueryResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.yushoukuan.i.YuShouKuanImpl;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemDateTimePicker;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so one onClick method serves the back and confirm buttons and
 * the two selector fields.
 */
public class ShouKuanActivity extends BaseActivity implements View.OnClickListener{

    private Button btn_back;
    private TextView text_title;
    private Button btn_right;
    private TextView tv_czbh;
    private TextView tv_czmc;
    private TextView tv_czy;
    //----------
    private TextView sel_fplx;
    /**
     * Ticked by initchushih when the last order already has an invoice issued without payment;
     * when ticked, checkMoney takes the invoice-only path and createParams sends INVOICE_NO_PAY
     * "1".
     */
    private CheckBox checkbox;
    private EditText ed_fpbh;
    /**
     * Receives the available prepayment from the prepayment query; jiaoyanBcsyyk uses it as the
     * upper bound for tv_bcsyyk.
     */
    private EditText tv_kyyk;
    /**
     * Prepayment used for this payment; editable only for a single order whose available
     * prepayment is above zero.
     */
    private EditText tv_bcsyyk;
    /**
     * Cash amount collected this time; for a single order inityukuan fills it with the unpaid
     * amount.
     */
    private EditText ed_bcsk;
    private TextView sel_zffs;
    private EditText ed_zpbh;
    private EditText tv_skrq;
    private EditText ed_bz;
    /**
     * Running total of this payment; every submit check compares the sum of prepayment, cash and
     * card amounts against this text.
     */
    private EditText tv_bcskhj;
    private TableRow tab_czk_ye, tab_bcsycz, tab_hykh;
    private EditText edit_czk_ye, edit_bcsycz, edit_hykh;
    /**
     * True only when a login default parameter with item code "8000" has value "1"; it decides
     * whether the three card rows are shown and which wording the zero-sum alert uses.
     */
    private boolean mHykh;
    private ListViewInScrollView listView;

    private List<ExtQueryGathingDB> mData = new ArrayList<>();
    private XListAdapter<ExtQueryGathingDB> mAdapter;

    /**
     * Set in initDataAndShow to mData.size() < 2; in single mode the total follows the cash,
     * prepayment and card fields, and in multi mode it is the sum of the per-row collection
     * amounts.
     */
    private boolean isSingle = true; //是否是一单
    /**
     * Set to true only when the card lookup reports a prepaid card; createParams sends it per
     * order as IS_PREPAID "1", otherwise "0".
     */
    private boolean TAG_BCCC = false;
    /**
     * Overwritten on every row bind, so it holds the values of whichever row the adapter bound
     * last.
     */
    private String mWeifuAmount;

    /**
     * Written from a row's unpaid amount by convert in single mode and by the row click handler.
     */
    private float nowSel_wfzk = 0;
    private int mPosition;
    private String mRoNo;

    /**
     * Raw payment type list from the query; createParams searches it for the selected name to find
     * the pay code.
     */
    private List<Pay_TypeBean> mPay_type;
    private List<Invoice_Type> mInvoice_types;
    /**
     * Filled asynchronously by initInvoiceTypeSelected; both stay "" until that response arrives.
     */
    private String fplx_defaultValue = "";
    private String zffs_defaultValue = "";
    /**
     * Selector name arrays; index 0 is always a blank entry added before the names, so choosing it
     * clears the selection.
     */
    String[] fplx;
    String[] zffs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because the later steps write into the views it binds; initView
        // also starts the payment-type, invoice-type and prefill chain.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shou_kuan_activity);
        initView();

        // Runs in parallel with the chain started by initView; initchushih reads the stored
        // defaults, so they appear only if this response has already arrived by then.
        initInvoiceTypeSelected();

        // Reads the orders and builds the list; for a single order it also starts the prepayment
        // query.
        initDataAndShow();
    }

    /**
     * Queries system default parameters and walks every entry, skipping those without a bean. The
     * default value of item "1030" is kept for the invoice type and that of "1031" for the payment
     * method; if a code repeats, the last entry wins. A response that is not correct leaves both
     * defaults as "".
     */
    private void initInvoiceTypeSelected() {
        YuShouKuanImpl.getInstance().defaultParamsQuery(new OnCallback<DefaultParamsQueryResp>() {
            @Override
            public void callback(DefaultParamsQueryResp object, String responsebody) {
                if (object.isCorrect()) {
                    List<ExtDefaultPara> extDefaultParas = object.getmExtDefaultPara();
                    if (extDefaultParas != null && extDefaultParas.size() > 0) {
                        for (final ExtDefaultPara para : extDefaultParas) {
                            final DefaultParaDB bean = para.getBean();
                            if (bean == null) {
                                continue;
                            }
                            //todo "1030"为发票类型，"1031"为支付方式
                            if ("1030".equals(Tools.getStringStr0(bean.getItemCode()))) {
                                fplx_defaultValue = bean.getDefaultValue();
                            }
                            if ("1031".equals(Tools.getStringStr0(bean.getItemCode()))) {
                                zffs_defaultValue = bean.getDefaultValue();
                            }

                        }
                    }
                }
            }
        }, DefaultParamsQueryResp.class, null);
    }

    //支付方式
    private void initpayType() {
        // The progress dialog is passed to the request so that the request layer, not this method,
        // controls when it closes.
        Dialog pDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        ShouKuanZuoYe_Impl.getInstance().Pay_Type_Query(new OnCallback<Pay_TypeResponse>() {
            @Override
            public void callback(Pay_TypeResponse object, String responsebody) {
                // The names list starts with a blank entry, so zffs[n] is the name of mPay_type
                // entry n-1. This offset is what lets initchushih use a stored pay type number
                // directly as an index.
                if (object.isCorrect()) {
                    mPay_type = object.getPay_Type();
                    List<String> names = new ArrayList<>();
                    names.add("");
                    if (mPay_type != null) {
                        for (int i = 0; i < mPay_type.size(); i++) {
                            Pay_TypeBean.BeanBean bean = mPay_type.get(i).getBean();
                            names.add(Tools.getStringStr0(bean.getPayName()));
                        }
                        // zffs is assigned only when the list is non-null; otherwise it stays
                        // null, and onClick then ignores taps on the payment selector.
                        zffs = names.toArray(new String[names.size()]);
                    }
                }
                // Called whether or not the response was correct, so the invoice-type query still
                // runs. It is not called from onFail, so a failed request ends the chain at this
                // point.
                initFapiao();
            }

            @Override
            public void onFail(Throwable error, String msg) {
                super.onFail(error, msg);
            }
        }, new TypeToken<Pay_TypeResponse>() {
        }.getType(), pDialog);
    }

    private void initDataAndShow() {
        // The extra is cast unchecked to a list; it must be a serializable list of
        // ExtQueryGathingDB, and the first entry supplies the owner number and name shown in the
        // header.
        List<ExtQueryGathingDB> orders = (List<ExtQueryGathingDB>) getIntent().getSerializableExtra("orders");
        if (orders != null && orders.size() > 0) {
            QueryGathingDB bean = orders.get(0).getBean();
            tv_czbh.setText(orders.get(0).getBean().getOwnerNo());
            tv_czmc.setText(orders.get(0).getBean().getOwnerName());

            LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
            try {
                // The operator name comes from the first employee of the login data; any
                // exception, such as missing login data or an empty list, is swallowed and leaves
                // the field blank.
                tv_czy.setText(loginData.getTmEmployee().get(0).getEmployeeName());
            } catch (Exception e) {

            }

            // Defaults the receipt date to the current time in the same pattern that the picker
            // and createParams parse.
            tv_skrq.setText(Tools.formatDateTime("yyyy-MM-dd HH:mm:ss"));

            // shouKuanSum also writes each bean's unpaid and collection amounts, so the beans
            // added to mData on the next line already carry those values.
            tv_bcskhj.setText(shouKuanSum(orders));

            mData.addAll(orders);
        }
        if (mData.size() > 0) {
            // With any orders present the cash field starts at "0.00"; for a single order
            // inityukuan later overwrites it with the unpaid amount.
            ed_bcsk.setText("0.00");
        } else if (mData.size() == 1) {
            ed_bcsk.setText(shouKuanSum(mData));
        }


        isSingle = mData.size() < 2;


        // Row binder: shows the order numbers and amounts, draws the collection amount underlined
        // and routes its click to the onClick field, which opens the edit dialog for that
        // position.
        mAdapter = new XListAdapter<ExtQueryGathingDB>(ShouKuanActivity.this, mData, R.layout.gathing_item) {
            @Override
            public void convert(XLViewHolder holder, ExtQueryGathingDB orders, int position) {

                QueryGathingDB bean = orders.getBean();

                // showData formats the stored unpaid amount for display; the same text is later
                // parsed back by the row click handler.
                mWeifuAmount = BigDecimalUtils.showData(bean.getWeifuAmount());
                mRoNo = bean.getRoNo();

                holder.setText(R.id.tv_gdh, mRoNo);
                holder.setText(R.id.tv_cph, orders.getBean().getLicense());
                holder.setText(R.id.tv_yfzk, BigDecimalUtils.showData(orders.getBean().getTotalAmount()));
                holder.setText(R.id.tv_yifu, BigDecimalUtils.showData(orders.getBean().getReceiveAmount()));
                holder.setText(R.id.tv_ymzk, BigDecimalUtils.showData(orders.getBean().getDerateAmount()));
                holder.setText(R.id.tv_wfzk, mWeifuAmount);
                holder.setText(R.id.tv_benci, "本次收款");
                holder.setTextUnderline(R.id.tv_bcjm, BigDecimalUtils.showData(orders.getBean().getBcjmAmount())); //收款金额
                holder.setText(R.id.tv_jsdh, orders.getBean().getBalanceNo());
                holder.setText(R.id.tv_jsrq, Tools.dateTime2Date(orders.getBean().getBalanceTime()));

                holder.setOnClick(R.id.tv_bcjm, onClick, holder, position);

                if (isSingle) {
                    // In single mode the row's unpaid amount is parsed with Float.valueOf, so it
                    // must be a plain decimal string.
                    nowSel_wfzk = Float.valueOf(orders.getBean().getWeifuAmount());
                }
            }
        };
        listView.setAdapter(mAdapter);


        // Runs after the adapter is set because the card and prepayment callbacks refresh fields
        // whose values feed the list.
        inityukuan();

        if (isSingle) {
            // The watcher is attached after inityukuan has set the cash field to the unpaid
            // amount, so that initial setText does not trigger a total recalculation.
            ed_bcsk.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Sums the collection amount of every bean at scale 2, starting from "0.00" and skipping
     * entries without a bean. For example, rows of 120.00 and 80.50 give "200.50". It is used for
     * the multi-order total after a row edit.
     */
    private String toSum(List<ExtQueryGathingDB> mData) {
        String mBcjmAmount = "0.00";
        if (mData != null && mData.size() > 0) {
            for (ExtQueryGathingDB orders : mData) {
                QueryGathingDB bean = orders.getBean();
                if (bean == null) {
                    continue;
                }
                mBcjmAmount = BigDecimalUtils.add2Sring(2, new String[]{mBcjmAmount, bean.getBcjmAmount()});
            }
        }
        return mBcjmAmount;
    }

    /**
     * Runs two lookups. The first looks up a card by the first order's owner number and VIN
     * whether or not the card rows are visible; a prepaid card enables the card-amount field and
     * shows its balance. The second, only in single mode, fetches the available prepayment. In
     * multi mode the prepayment field is simply disabled.
     */
    private void inityukuan() {

        if (mData != null && mData.size() > 0) { //会员卡
            if (mData.get(0) != null && mData.get(0).getBean() != null) {
                QueryGathingDB bean = mData.get(0).getBean();
                CustomerReceptionImpl.getInstance().VipCardQuery(Tools.getStringStr0(bean.getOwnerNo()),
                        Tools.getStringStr0(bean.getVin()), new OnCallback<VipCardQueryResp>() {
                            @Override
                            public void callback(VipCardQueryResp object, String responsebody) {
                                if (object.isCorrect()) {
                                    if (object.getTm_Vip_Vard() != null && object.getTm_Vip_Vard().size() > 0 && object.getTm_Vip_Vard().get(0) != null) {
                                        VipCardQueryResp.TM_VIP_CARD_Bean bean = object.getTm_Vip_Vard().get(0);

                                        // A prepaid card (isPrepaid == 1) sets TAG_BCCC, enables
                                        // the card-amount field and attaches its validating
                                        // watcher; any other card keeps the field disabled. The
                                        // card number is shown in both cases.
                                        if (bean.getIsPrepaid() == 1) { //1储值卡
                                            TAG_BCCC = true;
                                            edit_bcsycz.setEnabled(true);
                                            edit_bcsycz.addTextChangedListener(edit_bcsyczListener);
                                            edit_czk_ye.setText(BigDecimalUtils.showData("" + bean.getPrepaidAmount()));
                                        } else {
                                            edit_bcsycz.setEnabled(false);
                                        }
                                        edit_hykh.setText(Tools.getStringStr0(bean.getVipCardCode())); //会员卡号

                                    } else {
                                        // When no card is returned, the card number is cleared and
                                        // the card amount stays disabled at its initial "0.00".
                                        edit_bcsycz.setEnabled(false);
                                        edit_hykh.setText("");
                                    }
                                }
                            }

                            @Override
                            public void onFail(Throwable error, String msg) {
                                super.onFail(error, msg);
                            }
                        }, new TypeToken<VipCardQueryResp>() {
                        }.getType(), null);
            }
        }

        if (isSingle) {

            //可用预款
            Dialog pDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
            Map<String, Object> map = new HashMap<>();
            QueryGathingDB bean = mData.get(0).getBean();
            // Seeds the cash field with the unpaid amount before the request, so a single order is
            // fully covered by cash unless the user changes it.
            ed_bcsk.setText(BigDecimalUtils.showData(bean.getWeifuAmount()));  //默认为未付款金额
            map.put("VIN", bean.getVin()); //底盘号
            map.put("OWNER_NO", bean.getOwnerNo()); //车主编号
            ShouKuanZuoYe_Impl.getInstance().Settlement_GathingInittwo(map, new OnCallback<ShoukuanMonetRes>() {
                @Override
                public void callback(ShoukuanMonetRes object, String responsebody) {
                    if (object.isCorrect()) {
                        List<ShoukuanMoney> mList = object.getTmBrand();

                        // The first entry's prePay decides the mode: above zero enables the
                        // prepayment field with the normal background and attaches textWatcher2;
                        // zero or below disables it with the disabled background. The value is
                        // shown in both cases.
                        double moneyyuku = mList.get(0).getBean().getPrePay();
                        if (moneyyuku > 0) {
                            tv_bcsyyk.setEnabled(true);
                            tv_kyyk.setText(moneyyuku + "");  //可用预款
                            tv_bcsyyk.setBackgroundResource(R.drawable.input_text_background);
                            tv_bcsyyk.addTextChangedListener(textWatcher2);
                        } else {
                            tv_bcsyyk.setEnabled(false);
                            tv_kyyk.setText(mList.get(0).getBean().getPrePay() + "");
                            tv_bcsyyk.setBackgroundResource(R.drawable.alarmclock_input_list_text_disable);
                        }
                    }
                }

                @Override
                public void onFail(Throwable error, String msg) {
                    super.onFail(error, msg);
                }
            }, new TypeToken<ShoukuanMonetRes>() {
            }.getType(), pDialog);

        } else {
            // With several orders prepayment cannot be used, so the field is disabled and gets the
            // disabled background.
            tv_bcsyyk.setEnabled(false);
            tv_bcsyyk.setBackgroundResource(R.drawable.alarmclock_input_list_text_disable);
        }

    }


    private void initView() {

        // Binds the views, sets the title and the confirm text, applies the card-row rule and the
        // receipt-date permission, then starts the payment-type chain and registers click
        // handlers.
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("收款登记");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setText("确定");

        tv_czbh = (TextView) findViewById(R.id.tv_czbh);
        tv_czmc = (TextView) findViewById(R.id.tv_czmc);
        tv_czy = (TextView) findViewById(R.id.tv_czy);
        sel_fplx = (TextView) findViewById(R.id.sel_fplx);
        checkbox = (CheckBox) findViewById(android.support.design.R.id.checkbox);
        ed_fpbh = (EditText) findViewById(R.id.ed_fpbh);
        tv_kyyk = (EditText) findViewById(R.id.tv_kyyk);
        tv_bcsyyk = (EditText) findViewById(R.id.tv_bcsyyk);
        ed_bcsk = (EditText) findViewById(R.id.ed_bcsk);
        sel_zffs = (TextView) findViewById(R.id.sel_zffs);
        ed_zpbh = (EditText) findViewById(R.id.ed_zpbh);
        tv_skrq = (EditText) findViewById(R.id.tv_skrq);
        ed_bz = (EditText) findViewById(R.id.ed_bz);
        tv_bcskhj = (EditText) findViewById(R.id.tv_bcskhj);
        tab_czk_ye = (TableRow) findViewById(R.id.tab_czk_ye);
        tab_bcsycz = (TableRow) findViewById(R.id.tab_bcsycz);
        tab_hykh = (TableRow) findViewById(R.id.tab_hykh);
        edit_czk_ye = (EditText) findViewById(R.id.edit_czk_ye);
        edit_bcsycz = (EditText) findViewById(R.id.edit_bcsycz);
        edit_hykh = (EditText) findViewById(R.id.edit_hykh);

        mHykh = false;

        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        // If the login data has no default parameters, neither visibility branch runs and the card
        // rows keep their layout defaults.
        if (loginData != null && loginData.getTmDefaultPara() != null && loginData.getTmDefaultPara().size() > 0) {         //查看是否允许储值卡
            for (com.weldetix.model.db.system.extendpo.ExtDefaultPara defaultPara : loginData.getTmDefaultPara()) {            //是否允许储值卡
                com.weldetix.model.db.system.po.DefaultParaDB cc = defaultPara.getBean();
                if (cc == null) {
                    continue;
                }
                if (Tools.getStringStr0(cc.getItemCode()).equals("8000")
                        && Tools.getStringStr0(cc.getDefaultValue()).equals("1")) {  //8000为1时允许储值卡
                    mHykh = true;
                }
            }

            // When cards are allowed, the balance and card number stay read-only and the card
            // amount starts disabled at "0.00"; inityukuan enables the card amount only for a
            // prepaid card.
            if (mHykh) {
                edit_czk_ye.setEnabled(false);
                edit_hykh.setEnabled(false);
                tab_czk_ye.setVisibility(View.VISIBLE);
                tab_bcsycz.setVisibility(View.VISIBLE);
                tab_hykh.setVisibility(View.VISIBLE);
                edit_bcsycz.setText("0.00");
                edit_czk_ye.setText("0.00");
                edit_czk_ye.setEnabled(false);
                edit_bcsycz.setEnabled(false);
                edit_hykh.setEnabled(false);
            } else {//不允许储值卡
                tab_czk_ye.setVisibility(View.GONE);
                tab_bcsycz.setVisibility(View.GONE);
                tab_hykh.setVisibility(View.GONE);
                edit_czk_ye.setVisibility(View.GONE);
                edit_bcsycz.setVisibility(View.GONE);
                edit_hykh.setVisibility(View.GONE);
            }
        }
        listView = (ListViewInScrollView) findViewById(R.id.listView);


        // Permission "sOrder_SKRQ" equal to 1 makes the date pickable; otherwise the field is
        // disabled and keeps the current time set in initDataAndShow.
        if (DMS_Permission.getInstance().getPermission("sOrder_SKRQ") != null
                && DMS_Permission.getInstance().getPermission("sOrder_SKRQ") == 1) {
            tv_skrq.setEnabled(true);

            tv_skrq.setKeyListener(null);     // 收款日期输入框不可直接编辑
            tv_skrq.setOnTouchListener(new View.OnTouchListener() {      // 收款日期输入框点击选择时间
                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    // Only ACTION_UP opens the picker. It is seeded from the field's current text
                    // and falls back to the current time when the text does not parse.
                    if (event.getAction() == event.ACTION_UP) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar calendar = Calendar.getInstance();//可以对每个时间域单独修改


                        Date dateval = null;
                        try {
                            dateval = sdf.parse(tv_skrq.getText().toString().trim());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (dateval != null) {
                            calendar.setTime(dateval);
                        }
                        InputListItemDateTimePicker dialog =
                                new InputListItemDateTimePicker(ShouKuanActivity.this, new InputListItemDateTimePicker.OnDateTimeSetListener() {
                                    @Override
                                    public void onDateTimeSet(InputListItemDateTimePicker dialog, int year, int month, int dayOfMonth,
                                                              int hourOfDay, int minute) {
                                        // A cleared picker leaves the field unchanged. Otherwise
                                        // year, month, day, hour and minute are set on a fresh
                                        // Calendar, so the seconds in the formatted text are the
                                        // current clock seconds.
                                        if (dialog.isCleanUp()) {

                                        } else {
                                            Calendar c = Calendar.getInstance();
                                            c.set(year, month, dayOfMonth, hourOfDay, minute);
                                            String datetime = sdf.format(c.getTime());

                                            tv_skrq.setText(datetime);

                                        }
                                    }
                                }
                                        , calendar.get(Calendar.YEAR)
                                        , calendar.get(Calendar.MONTH)
                                        , calendar.get(Calendar.DAY_OF_MONTH)

                                        , calendar.get(Calendar.HOUR_OF_DAY)
                                        , calendar.get(Calendar.MINUTE), true
                                );
                        dialog.showDialog();
                    }
                    // Returning true consumes every touch, so the field never takes focus or shows
                    // a cursor and the picker is the only way to change it.
                    return true;
                }
            });
        } else {
            tv_skrq.setEnabled(false);
        }


        // Starts the chain payment types, then invoice types, then initchushih; the selector
        // arrays are null until their responses arrive.
        initpayType();  //支付方式

        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        sel_fplx.setOnClickListener(this);
        sel_zffs.setOnClickListener(this);
        // The same three fields are also upper-cased by createParams when the request is built.
        ed_fpbh.setTransformationMethod(new Small2bigUtils());
        ed_zpbh.setTransformationMethod(new Small2bigUtils());
        ed_bz.setTransformationMethod(new Small2bigUtils());
    }

    private void initchushih() {
        // Prefills from the last order. When its InvoiceNoPay is "1", the existing invoice for
        // that balance number is fetched. Otherwise the stored default invoice type and payment
        // method are shown as text, and they are "" if that query has not answered yet.
        QueryGathingDB bean = mData.get(mData.size() - 1).getBean();
        if (bean.getInvoiceNoPay() != null && bean.getInvoiceNoPay().toString().trim().equals("1")) {
            Dialog pDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
            Map<String, Object> map = new HashMap<>();
            map.put("BALANCE_NO", mData.get(mData.size() - 1).getBean().getBalanceNo()); //结算单号
            map.put("INVOICE_NO_PAY", 1);  //开票未付款
            ShouKuanZuoYe_Impl.getInstance().Settlement_GetInvoice(map, new OnCallback<Sett_GInvoiceResponse>() {
                @Override
                public void callback(Sett_GInvoiceResponse object, String responsebody) {
                    if (object.isCorrect()) {
                        Sett_GInvoiceBean sett_gInvoiceBeen = object.getSett_gInvoiceBeen();
                        if (sett_gInvoiceBeen != null) {
                            Sett_GInvoiceBean.BeanBean bean = sett_gInvoiceBeen.getBean();
                            // A pay type of "-1" selects the blank entry. Any other value is used
                            // directly as an index into zffs, so "2" shows zffs[2], the second
                            // name in query order. Non-numeric or out-of-range values are
                            // swallowed and leave the text unchanged.
                            if (bean.getPayType() != null && bean.getPayType().toString().trim().equals("-1")) {
                                if (zffs != null) {
                                    sel_zffs.setText(zffs[0]);
                                }
                            } else if (bean.getPayType() != null && !bean.getPayType().toString().trim().equals("-1")) {
                                if (zffs != null) {
                                    try {
                                        Integer integer = Integer.valueOf(bean.getPayType().toString().trim());
                                        sel_zffs.setText(zffs[integer]);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            // Bill type follows the same rule as pay type: "-1" selects the blank
                            // entry, otherwise the number indexes fplx, whose entry 0 is also
                            // blank.
                            if (bean.getBillType() != null && bean.getBillType().toString().trim().equals("-1")) {
                                if (fplx != null) {
                                    sel_fplx.setText(fplx[0]);
                                }
                            } else if (bean.getBillType() != null && !bean.getBillType().toString().trim().equals("-1")) {
                                if (fplx != null) {
                                    try {
                                        Integer integer = Integer.valueOf(bean.getBillType().toString().trim());
                                        sel_fplx.setText(fplx[integer]);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            ed_fpbh.setText(bean.getBillNo() == null ? "" : bean.getBillNo());
                            ed_zpbh.setText(bean.getCheckNo() == null ? "" : bean.getCheckNo());
                            ed_bz.setText(bean.getRemark() == null ? "" : bean.getRemark());
                            // The check box is ticked only when the invoice response carries a
                            // bean, which routes the next confirm through the invoice-only path of
                            // checkMoney.
                            checkbox.setChecked(true);
                        }
                    }
                }

                @Override
                public void onFail(Throwable error, String msg) {
                    super.onFail(error, msg);
                }
            }, new TypeToken<Sett_GInvoiceResponse>() {
            }.getType(), pDialog);
        } else {//可以读取默认的发票类型

            if (fplx != null && Arrays.asList(fplx).contains(fplx_defaultValue)) {
                sel_fplx.setText(fplx_defaultValue);
            } else {
                sel_fplx.setText(fplx_defaultValue);
            }

            if (zffs != null && Arrays.asList(zffs).contains(zffs_defaultValue)) {
                sel_zffs.setText(zffs_defaultValue);
            } else {
                sel_zffs.setText(zffs_defaultValue);
            }

        }
    }


    /**
     * Loads invoice type names into fplx with a blank first entry, like initpayType. initchushih
     * runs from callback even when the response is not correct, so prefilling still happens with
     * whichever arrays are set.
     */
    private void initFapiao() {
        Dialog pDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        ShouKuanZuoYe_Impl.getInstance().Invoice_Type_Query(new OnCallback<Invoice_TypeResponse>() {
            @Override
            public void callback(Invoice_TypeResponse object, String responsebody) {
                if (object.isCorrect()) {
                    mInvoice_types = object.getInvoice_types();
                    if (mInvoice_types != null) {
                        List<String> names = new ArrayList<>();
                        names.add("");
                        for (int i = 0; i < mInvoice_types.size(); i++) {
                            Invoice_Type.BeanBean bean = mInvoice_types.get(i).getBean();
                            names.add(Tools.getStringStr0(bean.getInvoiceTypeName()));
                        }
                        fplx = names.toArray(new String[names.size()]);
                    }
                }
                initchushih();
            }

            @Override
            public void onFail(Throwable error, String msg) {
                super.onFail(error, msg);
            }
        }, new TypeToken<Invoice_TypeResponse>() {
        }.getType(), pDialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right: //确定
                // myindex is reset on every confirm so that validation starts again from the first
                // order.
                myindex = 0;
                jiaoyanBcsyyk();
                break;
            case R.id.sel_fplx: //发票类型
                if (fplx != null) {
                    // The dialog opens only once the type list has loaded; before that, taps are
                    // ignored.
                    selFaPiaoLeiXing(fplx);
                }
                break;
            case R.id.sel_zffs: //支付方式
                if (zffs != null) {
                    selZhiFuFangShi(zffs);
                }
                break;
            case R.id.btn_back:
                finish();
                break;

        }
    }

    /**
     * Prepayment text that does not parse is replaced with "0.00" first. It is then rejected when
     * negative, or when non-zero and greater than the available prepayment. For example, with 300
     * available, 350 resets to "0.00" with an alert and 300 passes. Parse errors in the
     * comparison, such as unparseable available text, show a conversion alert instead.
     */
    private void jiaoyanBcsyyk() {
        try {/*把本次使用余款文本中内容处理成float型*/
            Float.valueOf(tv_bcsyyk.getText().toString().trim());
        } catch (Exception e) {
            tv_bcsyyk.setText("0.00");
        }
        try {
            //校验：  0<= 本次收取预款 <= 可用预款
            boolean bl = BigDecimalUtils.isSmaller(tv_bcsyyk.getText().toString().trim(), "0")
                    || (!BigDecimalUtils.isEquals(tv_bcsyyk.getText().toString().trim(), "0")
                    && BigDecimalUtils.isBigger(tv_bcsyyk.getText().toString().trim(), tv_kyyk.getText().toString().trim()));
            if (!bl) {
                jiaoyanMoney(myindex);
            } else {
                tv_bcsyyk.setText("0.00");
                Tools.showAlertDialog(ShouKuanActivity.this, "本次使用余款必须大于等于0,并且小于可用余款");
            }
        } catch (Exception e) {
            Tools.showAlertDialog(ShouKuanActivity.this, "数据转换异常");
        }
    }

    /**
     * Shared cursor for per-order validation. jiaoyanMoney advances it and reads it again inside
     * the dialog callbacks, so it must persist across those asynchronous steps.
     */
    int myindex = 0;

    /**
     * Checks the orders one at a time. myindex is incremented before the checks, so after order
     * index it equals index+1, and reaching mData.size() hands over to checkMoney. An index at or
     * past the end does nothing, so an empty list never submits.
     */
    private void jiaoyanMoney(int index) {
        if (index < mData.size()) {
            try {
                QueryGathingDB bean = mData.get(index).getBean();
                myindex++;
                // Refund rule: when the unpaid amount is negative, a positive collection is
                // rejected, and so is one that makes received plus collection negative. For
                // example, with unpaid -50 and received 0, a collection of -60 gives -60 and is
                // rejected, while received 100 with collection -50 gives 50 and passes.
                if (BigDecimalUtils.isSmaller(bean.getWeifuAmount(), "0")
                        && ((BigDecimalUtils.isSmaller(BigDecimalUtils.add2Sring(bean.getReceiveAmount(), bean.getBcjmAmount()), "0") //小于已付 + 收款
                                || BigDecimalUtils.isBigger(bean.getBcjmAmount(), "0")))) {
                    Tools.showAlertDialog(ShouKuanActivity.this, "本次退款不能大于未付帐款工单号：" + bean.getRoNo());
                    return;
                }

                // Overpayment asks for confirmation. "Yes" continues with the next order or
                // checkMoney; "No" only closes the dialog, which ends this run until the next
                // confirm resets myindex.
                if (BigDecimalUtils.isBigger(bean.getBcjmAmount(), bean.getWeifuAmount())) { //本次收款大于未付账款
                    MaterialDialog mMaterialDialog = new MaterialDialog(this);
                    mMaterialDialog.setTitle("系统提示")
                            .setMessage("工单" + bean.getRoNo() + ":本次收款大于未付帐款是否继续 ？")
                            .setPositiveButton("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (myindex == mData.size()) {
                                        checkMoney();
                                    } else {
                                        jiaoyanMoney(myindex);
                                    }

                                    mMaterialDialog.dismiss();
                                }
                            }).setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                        }
                    }).show();
                } else {
                    if (myindex == mData.size()) {
                        checkMoney();
                    } else {
                        jiaoyanMoney(myindex);
                    }
                }

            } catch (Exception e) {
                Tools.showAlertDialog(ShouKuanActivity.this, "数据转换异常");
                return;
            }

        }


    }


    /**
     * Validates the three payment fields against the total. jiaoyanBcsyyk has already ensured the
     * prepayment text parses; cash text of only ".", "+" or "-" counts as 0.
     */
    private void checkMoney() {

        /*初始化重要字段*/

        /*余额收款*/
        double data1 = !TextUtils.isEmpty(tv_bcsyyk.getText()) ? Double.parseDouble(tv_bcsyyk.getText().toString().trim()) : 0;
        /*现金收款*/
        double data2 = 0;
        String trim = ed_bcsk.getText().toString().trim();
        if (!TextUtils.isEmpty(trim) && !TextUtils.equals(".", trim) && !TextUtils.equals("+", trim) && !TextUtils.equals("-", trim)) {
            data2 = Double.parseDouble(ed_bcsk.getText().toString().trim());
        }
        /*储值收款*/
        double data3 = !TextUtils.isEmpty(edit_bcsycz.getText().toString().trim()) ? Double.parseDouble(edit_bcsycz.getText().toString().trim()) : 0;

        final MaterialDialog mMaterialDialog;
        // Without an invoice: an all-zero sum is rejected; a sum more than 0.0001 above the total
        // is rejected; an exact match submits; anything else, a sum below the total, gets the last
        // alert. For example, prepayment 100, cash 200 and card 0 against a total of 300 submit,
        // while against 350 they fall to the final alert.
        if (!checkbox.isChecked()) { //未开票
            String a1 = BigDecimalUtils.add2Sring(tv_bcsyyk.getText().toString(), ed_bcsk.getText().toString().trim(), edit_bcsycz.getText().toString().trim());
            String a2 = tv_bcskhj.getText().toString();
            if (data1 + data2 + 0 + data3 == 0) {
                mMaterialDialog = new MaterialDialog(this);
                Tools.showAlertDialog(ShouKuanActivity.this, mHykh ? "本次收款金额、余款以及储值卡之和不能等于零" : "本次收款金额、余款之和不能等于零");
                return;
            } else if (BigDecimalUtils.isBigger(BigDecimalUtils.subtract2String(2, a1, a2), "0.0001")) {
                Tools.showAlertDialog(ShouKuanActivity.this, "本次收款金额与余款之和不等于本次收款总金额");
                return;
            } else if (BigDecimalUtils.isEquals(BigDecimalUtils.add2Sring(BigDecimalUtils.add2Sring(tv_bcsyyk.getText().toString()
                            , ed_bcsk.getText().toString().trim()), edit_bcsycz.getText().toString().trim()), tv_bcskhj.getText().toString().trim())) {
                /*合格送审*/
                toServer();
            } else {
                Tools.showAlertDialog(ShouKuanActivity.this, "收款金额与合计不相等 !");
            }
//------------------------------------只开发票不付款功能--------------------------------------
        } else if (checkbox.isChecked()) { //已开票 直接结算并没有校验

            try {
                if (BigDecimalUtils.isSmaller(
                        BigDecimalUtils.getBigDecimal(20, ed_bcsk.getText().toString()),
                        BigDecimalUtils.getBigDecimal(20, "0.000000001"))) { //当开了发票但是没有收/不够款时/相当于只开票不付款
                    mMaterialDialog = new MaterialDialog(this);
                    mMaterialDialog.setTitle("系统提示")
                            .setMessage("本次收款为已开票未付款，是否确认 ?")
                            .setPositiveButton("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                    toNextTip();
                                }
                            }).setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                        }
                    }).show();
                } else {
                    toNextTip();
                }
            } catch (Exception e) {
                // Reached when the cash text cannot be converted to a BigDecimal.
                Tools.showAlertDialog(ShouKuanActivity.this, "本次收款”类型转换报错了，提示“本次收款输入不正确 !");
            }
        }


    }

    /**
     * Final confirmation for the invoiced path. On "yes" the three amounts must equal the total
     * exactly, otherwise an alert is shown; exceptions in this check are swallowed and nothing is
     * submitted.
     */
    private void toNextTip() {
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle("系统提示")
                .setMessage("确定要已开票未付款？")
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            mMaterialDialog.dismiss();

                            String a1 = BigDecimalUtils.add2Sring(BigDecimalUtils.add2Sring(tv_bcsyyk.getText().toString()
                                    , ed_bcsk.getText().toString().trim()), edit_bcsycz.getText().toString().trim());
                            String a2 = tv_bcskhj.getText().toString().trim();
                            if (!BigDecimalUtils.isEquals(a1, a2)) {
                                Tools.showAlertDialog(ShouKuanActivity.this, "收款金额与合计不相等 !");
                            }
                            /*合格送审*/
                            else {
                                toServer();
                            }
                        } catch (Exception e) {

                        }
                    }
                }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        }).show();
    }

    private void toServer() {
        // The summed amounts fall back to "0" if formatting fails. Both values are then passed
        // through Double.toString so each contains a "." to cut at.
        String b1 = "0";
        try {
            b1 = BigDecimalUtils.add2Sring(2, new String[]{BigDecimalUtils.showData(ed_bcsk.getText().toString()), BigDecimalUtils.showData(tv_bcsyyk.getText().toString()),
                    BigDecimalUtils.showData(edit_bcsycz.getText().toString())});
        } catch (Exception e) {

        }
        String b2 = tv_bcskhj.getText().toString();

        b1 = Double.valueOf(b1).toString();
        b2 = Double.valueOf(b2).toString();


        if (b1.length() < 0) return;
        if (b2.length() < 0) return;

        int i1 = 0;
        int i2 = 0;

        try {

            // Only the whole-number parts are compared. For example, a sum of "300.40" becomes
            // "300.4" and gives 300, and a total of "300.9" also gives 300, so the two count as
            // equal and the payment is submitted.
            i1 = Integer.parseInt(TextUtils.isEmpty(b1) ? "0" : b1.substring(0, b1.indexOf(".")));
            i2 = Integer.parseInt(TextUtils.isEmpty(b2) ? "0" : b2.substring(0, b2.indexOf(".")));

        } catch (NumberFormatException e) {
            Tools.show("数据转换异常,请填写正确的金额");
            e.printStackTrace();
            return;
        }

        if (i1 == i2) {//相等时提交
            // createParams returns null after showing its own alert when the receipt date does not
            // parse, so nothing is sent in that case.
            Map<String, Object> mapFapiao_tj = createParams(mData);
            if (mapFapiao_tj != null) {
                commitShouKuan(mapFapiao_tj);
            }
        } else {
            Tools.showAlertDialog(ShouKuanActivity.this, "本次收款金额与合计金额不相等!");
        }
    }


    /*提交收款*/
    private void commitShouKuan(Map<String, Object> mapFapiao_tj) {
        // On a correct response the activity returns RESULT_OK with an empty Intent and closes;
        // otherwise the server's error message is shown and the screen stays open for correction.
        Dialog pDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        ShouKuanZuoYe_Impl.getInstance().Settlement_Gathing(mapFapiao_tj, new OnCallback() {
            @Override
            public void callback(Object object, String responsebody) {
                BaseResponse response = (BaseResponse) object;
                if (response.isCorrect()) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Tools.show(response.getErrmsg());
                }
            }

            @Override
            public void onFail(Throwable error, String msg) {
                super.onFail(error, msg);
            }
        }, null, pDialog);
    }


    /*发票类型*/
    private void selFaPiaoLeiXing(final String[] fplx) {
        // The clicked position indexes the same array that was shown, so position 0 writes the
        // blank entry. createParams then finds no matching type and sends an empty BILL_TYPE.
        DialogUtils.createArrayDialog(this, "请选择发票类型", fplx, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sel_fplx.setText(fplx[position]);
            }
        }).show();
    }

    /*点击支付方式条目*/
    private void selZhiFuFangShi(final String[] zffs) {
        // Same as the invoice selector: the blank first entry leads createParams to send an empty
        // PAY_TYPE.
        DialogUtils.createArrayDialog(this, "请选择支付方式", zffs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sel_zffs.setText(zffs[position]);
            }
        }).show();
    }


    @NonNull
    private String wfAmount(String totalAmount, String receiveAmount, String derateAmount) {
        return BigDecimalUtils.showData(BigDecimalUtils.subtractBig(totalAmount, receiveAmount, derateAmount));
    }

    @NonNull
    private String shouKuanSum(List<ExtQueryGathingDB> ordersList) { /*大数字符串相加*/
        BigDecimal pingzhengAmount = BigDecimalUtils.getBigDecimal("0.00");
        for (ExtQueryGathingDB orders : ordersList) {
            String wfAmount = wfAmount(orders.getBean().getTotalAmount(), orders.getBean().getReceiveAmount(), orders.getBean().getDerateAmount());
            orders.getBean().setWeifuAmount(wfAmount);
            orders.getBean().setBcjmAmount(wfAmount);
            pingzhengAmount = BigDecimalUtils.bigAddString(pingzhengAmount, wfAmount);
        }
        return BigDecimalUtils.showData(pingzhengAmount);
    }
    /**
     * ==================================
     * ListView条目事件
     * ==================================
     */
    private void showEditDialog(final XLViewHolder holder, final int position) {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setContentView(editText);
        mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();

                try {
                    String trim = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(trim) || TextUtils.equals(".", trim) || TextUtils.equals("+", trim) || TextUtils.equals("-", trim)) {
                        trim = "0.00";
                    }
                    holder.setText(R.id.tv_bcjm, trim);
                    if (TextUtils.isEmpty(trim)) {
                        mData.get(position).getBean().setBcjmAmount("0.00");
                        if (isSingle) {
                            tv_bcskhj.setText("0.00");
                        } else {
                            tv_bcskhj.setText(toSum(mData));
                        }
                    } else {
                        String showData = BigDecimalUtils.showData(2, trim);
                        mData.get(position).getBean().setBcjmAmount(showData);
                        // In single mode the total takes the edited row value directly; in multi
                        // mode toSum recalculates it. For example, rows at 100.00 and 50.00 with
                        // the second edited to 70 give 170.00.
                        if (isSingle) {
                            tv_bcskhj.setText(showData);
                        } else {
                            tv_bcskhj.setText(toSum(mData));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.showAlertDialog(ShouKuanActivity.this, "数据转换异常");
                }
            }
        }).show();
    }

    /**
     * Cash field watcher, attached only in single mode.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) { //本次收款 具体条目收款


            // Resetting an emptied field to "0.00" re-enters this watcher with non-empty text, so
            // the recursion stops after one extra pass.
            if (TextUtils.isEmpty(s.toString())) {
                ed_bcsk.setText("0.00");
            }

            if (isSingle) { //一级合计


                try {
                    // Total equals cash plus prepayment plus card amount at scale 2, and the same
                    // value becomes the only order's collection amount. For example, 200 cash, 100
                    // prepayment and 0 card give 300.00.
                    String a1 = BigDecimalUtils.showData(s.toString());
                    String a2 = BigDecimalUtils.showData(tv_bcsyyk.getText().toString());
                    String a3 = BigDecimalUtils.showData(edit_bcsycz.getText().toString());
                    String b2 = BigDecimalUtils.add2Sring(2, new String[]{a1, a2, a3});

                    tv_bcskhj.setText(b2);
                    mData.get(0).getBean().setBcjmAmount(b2);

                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.showAlertDialog(ShouKuanActivity.this, "数据转换异常");
                }
            }

        }
    };

    /*转换为 本次收款合计*/
    TextWatcher textWatcher2 = new TextWatcher() { /*本次使用预款*/
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            try {
                String a2 = "0.00";
                // An emptied field is reset to "0.00" and the sum uses "0.00" for this pass; the
                // reset re-enters the watcher once.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_bcsyyk.setText("0.00");
                } else {
                    a2 = BigDecimalUtils.showData(s.toString());
                }

                if (isSingle) { //一级合计
                    String a1 = BigDecimalUtils.showData(ed_bcsk.getText().toString());
                    String a3 = BigDecimalUtils.showData(edit_bcsycz.getText().toString());
                    // Same total as the cash watcher, with the prepayment text taken from this
                    // event and the other two fields read from their views.
                    String b2 = BigDecimalUtils.add2Sring(2, new String[]{a2, a1, a3});

                    tv_bcskhj.setText(b2);
                    mData.get(0).getBean().setBcjmAmount(b2);
                    mAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
                Tools.showAlertDialog(ShouKuanActivity.this, "数据转换异常");
            }


        }
    };

    /**
     * Card-amount watcher, attached by inityukuan only for a prepaid card.
     */
    TextWatcher edit_bcsyczListener = new TextWatcher() {//储值卡余款
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            try {
                String a2 = "0.00";
                if (TextUtils.isEmpty(s.toString())) {
                    edit_bcsycz.setText("0.00");
                } else {
                    a2 = BigDecimalUtils.showData(s.toString());
                }

                // Rejects a non-zero amount above the card balance and any negative amount by
                // resetting to "0.00", which re-enters the watcher and passes. For example, with a
                // balance of 100, entering 150 shows the alert.
                boolean bl1 = BigDecimalUtils.isBigger(a2, BigDecimalUtils.showData(edit_czk_ye.getText().toString()))
                        && !BigDecimalUtils.isEquals(a2, "0.00");
                boolean bl2 = BigDecimalUtils.isSmaller(a2, "0.00");
                if (bl1 || bl2) {
                    edit_bcsycz.setText("0.00");
                    Tools.showAlertDialog(ShouKuanActivity.this, "本次使用余款必须大于等于0 并且小于可用余款");
                } else {
                    if (isSingle) {
                        // In single mode the total and the only order's collection amount become
                        // card plus prepayment plus cash.
                        String b1 = BigDecimalUtils.add2Sring(new String[]{a2, BigDecimalUtils.showData(tv_bcsyyk.getText().toString()),
                                BigDecimalUtils.showData(ed_bcsk.getText().toString())});

                        mData.get(0).getBean().setBcjmAmount(b1);

                        tv_bcskhj.setText(b1);
                        mAdapter.notifyDataSetChanged();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Tools.showAlertDialog(ShouKuanActivity.this, "数据转换异常");
            }


        }
    };

    /*
     * ============================
     * ListView条目点击事件
     * ============================
     * */
    XLViewHolder.OnClick onClick = new XLViewHolder.OnClick() {
        @Override
        public void OnClick(View v, XLViewHolder viewHolder, int position) {
            // The row's displayed unpaid text is parsed as a float, so it must be a plain decimal
            // string as produced by showData.
            nowSel_wfzk = Float.valueOf(viewHolder.getText(R.id.tv_wfzk));
            mPosition = position;
            showEditDialog(viewHolder, position);
        }
    };

    /**
     * Builds the submit map. Per-order values go into parallel lists in mData order, so index i of
     * every list describes the same order. The card number and card amount are screen-wide values
     * repeated for each order.
     */
    private Map<String, Object> createParams(List<ExtQueryGathingDB> mData) {
        Map<String, Object> map = new HashMap<>();

        List<String>
                roNos = new ArrayList<>(),
                balanceNos = new ArrayList<>(),
                vipCardCodes = new ArrayList<>(),
                isPrepaids = new ArrayList<>(),
                vins = new ArrayList<>(),
                licenses = new ArrayList<>(),
                serviceAdvisors = new ArrayList<>(),
                receiveAmounts = new ArrayList<>(),
                payOffs = new ArrayList<>(),
                noPayMoneys = new ArrayList<>(),
                receiveAmountPrepaids = new ArrayList<>();

        for (ExtQueryGathingDB bean : mData) {
            roNos.add(bean.getBean().getRoNo()); //工单号
            balanceNos.add(bean.getBean().getBalanceNo()); //结算单号
            vipCardCodes.add(edit_hykh.getText().toString()); // 储值卡号
            isPrepaids.add(TAG_BCCC ? "1" : "0"); //是储值卡 还是会员卡
            vins.add(bean.getBean().getVin()); //底盘号
            licenses.add(bean.getBean().getLicense()); //车牌号
            serviceAdvisors.add(bean.getBean().getServiceAdvisor()); //服务顾问名称？
            // A collection amount of exactly "0.0" is sent as "0"; any other text is sent
            // unchanged.
            receiveAmounts.add(bean.getBean().getBcjmAmount().equals("0.0") ? "0" : bean.getBean().getBcjmAmount());//收款金额
            // Pay-off flag: "0" while the unpaid amount still exceeds the collection, else "1".
            // For example, unpaid 350 with collection 200 gives "0", and with 350 it gives "1".
            payOffs.add(Float.valueOf(bean.getBean().getWeifuAmount())
                    - Float.valueOf(bean.getBean().getBcjmAmount()) > 0 ? "0" : "1"); //付款状态
            noPayMoneys.add(bean.getBean().getWeifuAmount().equals("0.0") ? "0" : bean.getBean().getWeifuAmount()); //未付款金额
            receiveAmountPrepaids.add(edit_bcsycz.getText().toString()); //储值卡收款
        }

        map.put("OWNER_NO", mData.get(0).getBean().getOwnerNo());//车主编号
        map.put("OWNER_NAME", mData.get(0).getBean().getOwnerName());//车主名称

        /*取编号*/
        String PAY_TYPE_CODE = "";  //支付方式
        // The code is found by matching the selector text to a pay name, taking the first match; a
        // blank or unknown selection sends "".
        if (mPay_type != null) {
            for (int j = 0; j < mPay_type.size(); j++) {
                Pay_TypeBean.BeanBean bean = mPay_type.get(j).getBean();
                if (sel_zffs.getText().toString().trim().equals(bean.getPayName())) {
                    PAY_TYPE_CODE = bean.getPayCode();
                    break;
                }
            }
        }

        map.put("PAY_TYPE", PAY_TYPE_CODE);//支付方式
        map.put("CHECK_NO", ed_zpbh.getText().toString().toUpperCase());//支票号
        String BILL_TYPE_CODE = ""; //发票类型
        if (mInvoice_types != null) {
            for (int j = 0; j < mInvoice_types.size(); j++) {
                Invoice_Type.BeanBean bean = mInvoice_types.get(j).getBean();
                if (sel_fplx.getText().toString().trim().equals(bean.getInvoiceTypeName())) {
                    BILL_TYPE_CODE = bean.getInvoiceTypeCode();
                    break;
                }
            }
        }

        map.put("BILL_TYPE", BILL_TYPE_CODE);//发票类型
        map.put("BILL_NO", ed_fpbh.getText().toString().toUpperCase());//发票号
        map.put("REMARK", ed_bz.getText().toString().toUpperCase());//备注
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The date text must parse with the same pattern the picker writes; on failure an
            // alert is shown and null makes toServer skip the submit.
            simpleDateFormat.parse(tv_skrq.getText().toString());
            map.put("RECEIVE_DATE", tv_skrq.getText().toString());//收款日期 （yyyy-MM-dd HH:mm:ss）
        } catch (Exception e) {
            e.printStackTrace();
            Tools.showAlertDialog(this, "收款日期格式有误，请重新输入");
            return null;
        }
        map.put("TOTAL_AMOUNT", tv_bcskhj.getText().toString());//收款合计
        map.put("PRERECEIVE_AMOUNT", tv_bcsyyk.getText().toString());//本次使用预款
        map.put("PRERECEIVE_TOTAL", tv_kyyk.getText().toString());//可用预款

        map.put("RO_NO", roNos); //工单
        map.put("BALANCE_NO", balanceNos); //结算单号
        map.put("VIP_CARD_CODE", vipCardCodes); //储值卡号
        map.put("IS_PREPAID", isPrepaids); //是会员卡 还是储值卡 1 是储值卡 0 会员卡
        map.put("VIN", vins); //底盘号
        map.put("LICENSE", licenses); //车牌号
        map.put("SERVICE_ADVISOR", serviceAdvisors); //服务顾问名称
        map.put("RECEIVE_AMOUNT", receiveAmounts);//收款金额
        map.put("PAY_OFF", payOffs); //付款状态
        map.put("NO_PAY_MONEY", noPayMoneys);//未付款金额
        map.put("RECEIVE_AMOUNT_PREPAID", receiveAmountPrepaids);//储值卡收款

        // The check box state is sent as a string flag, matching the INVOICE_NO_PAY value that
        // initchushih looks for when prefilling.
        if (checkbox.isChecked()) {
            map.put("INVOICE_NO_PAY", "1");
        } else {
            map.put("INVOICE_NO_PAY", "0");
        }

        return map;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key code 4 closes the screen and consumes the event; any other key returns false.
        switch (keyCode) {
            case 4:
                finish();
                return true;
        }

        return false;
    }

}

/*
 * Shows the packages from a PartsQueryPackageResp passed in the launching intent and lets the user
 * pick one, along with a package count, a price type, a price coefficient and a receiving
 * employee. It then returns the package's parts as repair-part records. Selecting a package
 * filters the full part and stock lists into mPackageParts and mPartStock, which back the lower
 * list. refreshTCDJ then derives the package unit price and total from the current price type,
 * coefficient and count. Changing the price type or coefficient reruns refreshTCDJ, while editing
 * the count only rescales the cached mPackage_Price. confirm requires a positive count and a
 * chosen employee, and it puts the built list back into the launching intent under "partPackage"
 * before finishing.
 */
package com.weldetix.ui.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.db.asc.parts.extendpo.ExtPackage;
import com.weldetix.model.db.asc.parts.extendpo.ExtPackagePart;
import com.weldetix.model.db.asc.parts.extendpo.ExtPartStock;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.PartsQueryPackageResp;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询配件套餐，选择套餐后按所选价格类型生成维修配件列表返回
 */
public class QueryPartPackageActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_back, btn_right, sel_llr_btn;
    private TextView text_title, sel_jglx, tv_jgxs;
    private EditText ed_tcsl, ed_tcdj, ed_llr, ed_flje;
    private RecyclerView recyclerView1, recyclerView2;
    /**
     * Filled by initJGLX_Option with the price-type descriptions in dictionary order; selJGLX
     * turns the chosen index into priceType.
     */
    private String[] jglx; // 价格类型

    /**
     * Backing list of mAdapter1; its positions are the ones used by selPackageIndex and by the
     * item click handler.
     */
    private List<ExtPackage> mPackageList = new ArrayList<>();
    private XRecyclerAdapter<ExtPackage> mAdapter1;
    /**
     * Every package-part row from the response; getSelectPackageParts copies the rows of one
     * package into mPackageParts.
     */
    private List<ExtPackagePart> mAllPartList = new ArrayList<>();
    private List<ExtPackagePart> mPackageParts = new ArrayList<>();
    /**
     * mPartStock is the backing list of mAdapter2, so it is cleared and refilled in place rather
     * than reassigned. Its entries are the same objects held in mAllPartStock, so quantities and
     * prices written to them stay on those objects when another package is chosen.
     */
    private List<ExtPartStock> mAllPartStock = new ArrayList<>();
    private List<ExtPartStock> mPartStock = new ArrayList<>();
    private XRecyclerAdapter<ExtPartStock> mAdapter2;
    /**
     * Changes only when a package is tapped while the count is positive; mAdapter1 uses it to
     * highlight the selected row.
     */
    private int selPackageIndex = 0; //选择的套餐
    /**
     * 1 = latest price, 2 = cost price, 3 = sale price, 4 = claim price. Any other value leaves
     * the price at "0". The same mapping is repeated in mAdapter2, refreshTCDJ and confirm, so keep
     * them in step.
     */
    private int priceType = 3; // 默认销售价
    private DecimalFormat df = new DecimalFormat(".##");
    /**
     * Set from the employee picker result; confirm refuses to return while it is null.
     */
    private ExtEmployee llr; //领料人
    private static final int LLR_REQ_CODE = 0x1010;
    private XRecyclerAdapter<ExtPackagePart> mAdapter3;
    private String mRoType;
    /**
     * Per-package price from the last refreshTCDJ run; the count watcher multiplies it by the
     * count without recomputing the rows.
     */
    private String mPackage_Price = "0.00"; //套餐单价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first, because initData notifies mAdapter1 and getSelectPackageParts
        // reads ed_tcsl and mAdapter2.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_part_package_activity);
        initView();
        initData();
        initJGLX_Option();

    }

    private void initData() {
        Intent intent = getIntent();
        PartsQueryPackageResp info = (PartsQueryPackageResp) intent.getSerializableExtra("partPackage");
        mRoType = intent.getStringExtra("roType");
        // Each list is optional in the response, and a missing one leaves the matching list empty.
        if (info.getTmPackage() != null) {
            mPackageList.addAll(info.getTmPackage());
            mAdapter1.notifyDataSetChanged();
        }
        if (info.getTmPackagePart() != null) {
            mAllPartList.addAll(info.getTmPackagePart());
        }
        if (info.getTmPartStock() != null) {
            mAllPartStock.addAll(info.getTmPartStock());
            // Loads the package at index 0 automatically, so this step needs mPackageList to hold
            // at least one entry whenever stock data is present.
            getSelectPackageParts(mPackageList.get(selPackageIndex).getBean().getPackageId());
        }


    }


    private void initView() {

        btn_back = (Button) this.findViewById(R.id.btn_back);
        text_title = (TextView) this.findViewById(R.id.text_title);
        text_title.setText("查询配件（套餐）");
        btn_right = (Button) this.findViewById(R.id.btn_right);
        btn_right.setText("确定");

        sel_jglx = (TextView) this.findViewById(R.id.sel_jglx);
        tv_jgxs = (TextView) this.findViewById(R.id.tv_jgxs);
        ed_tcsl = (EditText) this.findViewById(R.id.ed_tcsl);
        ed_tcdj = (EditText) this.findViewById(R.id.ed_tcdj);
        ed_llr = (EditText) this.findViewById(R.id.ed_llr);
        sel_llr_btn = (Button) this.findViewById(R.id.sel_llr_btn);
        ed_flje = (EditText) this.findViewById(R.id.ed_flje);
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView2 = findViewById(R.id.recyclerView2);
        sel_jglx.setText("销售价");

        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        sel_llr_btn.setOnClickListener(this);
        sel_jglx.setOnClickListener(this);
        tv_jgxs.setOnClickListener(this);
        ed_tcsl.addTextChangedListener(textWatcher);
        // The price-type selector and the coefficient field are enabled only when this permission
        // exists; otherwise they keep the state set by the layout.
        if (DMS_Permission.getInstance().getPermission("sPart_FLDJ") != null) {
            sel_jglx.setEnabled(true);
            sel_jglx.setBackgroundResource(R.drawable.input_list_mspinner);

            tv_jgxs.setEnabled(true);
            tv_jgxs.setBackgroundResource(R.drawable.alarmclock_input_list_text);
        }

        mAdapter1 = new XRecyclerAdapter<ExtPackage>(R.layout.part_package_item1, mPackageList) {
            @Override
            public void convert(BaseViewHolder helper, final ExtPackage item, int position) {
                // Highlights only the row at selPackageIndex; every other row gets the normal
                // background, so each rebind refreshes the whole highlight.
                if (selPackageIndex == position) {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }

                helper.setText(R.id.tv_tcdm, item.getBean().getPackageCode());
                helper.setText(R.id.tv_lb, item.getBean().getPackageType());
                helper.setText(R.id.tv_tcmc, item.getBean().getPackageName());

            }

        };
        mAdapter2 = new XRecyclerAdapter<ExtPartStock>(R.layout.part_package_item2, mPartStock) {
            @Override
            public void convert(BaseViewHolder helper, ExtPartStock item, int position) {

                helper.setText(R.id.tv_ck, item.getBean().getStorageCode());
                helper.setText(R.id.tv_pjdm, item.getBean().getPartNo());
                helper.setText(R.id.tv_pjmc, item.getBean().getPartName());
                helper.setText(R.id.tv_sl, item.getBean().getPartQuantity());
                String price = "0";
                if (priceType == 1) price = item.getBean().getLatestPrice();
                if (priceType == 2) price = item.getBean().getCostPrice();
                if (priceType == 3) price = item.getBean().getSalePrice();
                if (priceType == 4) price = item.getBean().getClaimPrice();
                helper.setText(R.id.tv_dj, price);
                // Stores the price shown on this row.
                item.getBean().setPartPrice(price);
                // Row amount is the row price × quantity at scale 2, without the coefficient, e.g.
                // 10 × 3 = 30.00; an empty quantity shows "0".
                String je = "0";
                if (!TextUtils.isEmpty(item.getBean().getPartQuantity())) {
                    je = BigDecimalUtils.multiply2String(2, price, item.getBean().getPartQuantity());
                }
                helper.setText(R.id.tv_je, je);
            }
        };

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setAdapter(mAdapter2);

        recyclerView1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With an empty or non-positive count, getSelectPackageParts only shows an alert,
                // and the early return below then keeps the highlight on the previous package.
                String packageId = mPackageList.get(position).getBean().getPackageId();
                getSelectPackageParts(packageId);
                if (TextUtils.isEmpty(ed_tcsl.getText().toString())
                        || !BigDecimalUtils.isBigger(ed_tcsl.getText().toString(), "0.00")) {
                    return;
                }
                selPackageIndex = position;
                mAdapter1.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                confirm();
                break;
            case R.id.sel_jglx:
                selJGLX();
                break;
            case R.id.sel_llr_btn:
                queryLLR("2");
                break;
            case R.id.tv_jgxs:
                showEditDialog(tv_jgxs.getText().toString());
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored; resultCode itself is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case LLR_REQ_CODE:
                // The "info" extra carries the ExtEmployee chosen in JiShiInfoActivity, and its
                // name is shown in ed_llr.
                llr = (ExtEmployee) data.getSerializableExtra("info");
                ed_llr.setText(llr.getBean().getEmployeeName());
                break;
            default:
                break;
        }

    }

    /**
     * 获取所选套餐对应的配件及库存，并刷新套餐金额
     *
     * @param packageId
     */

    private void getSelectPackageParts(String packageId) {
        // Both an empty count and a count not above 0.00 stop here, before the current lists are
        // cleared.
        if (TextUtils.isEmpty(ed_tcsl.getText().toString())) {
            Tools.showAlertDialog(this, "套餐数量不可小于等于零!");
            return;
        } else if (!BigDecimalUtils.isBigger(ed_tcsl.getText().toString(), "0.00")) {
            Tools.showAlertDialog(this, "套餐数量不可小于等于零!");
            return;
        }
        mPackageParts.clear();
        mPartStock.clear();
        String allTcjg = "0.00";
        // Keeps the parts whose package id equals packageId and sums their amounts. Each kept part
        // pulls in every stock row with the same trimmed part number and storage code.
        for (ExtPackagePart mPackagePart : mAllPartList) {
            if (TextUtils.equals(packageId, mPackagePart.getBean().getPackageId())) {
                allTcjg = BigDecimalUtils.add2Sring(new String[]{allTcjg, mPackagePart.getBean().getAmount()});
                mPackageParts.add(mPackagePart);
                for (ExtPartStock partStock : mAllPartStock) {
                    if (TextUtils.equals(partStock.getBean().getPartNo().trim(), mPackagePart.getBean().getPartNo().trim())
                            && TextUtils.equals(partStock.getBean().getStorageCode().trim(), mPackagePart.getBean().getStorageCode().trim())) {
                        mPartStock.add(partStock);
                    }
                }
            }
        }
        // 按配件代码去重
        for (int i = 0; i < mPartStock.size(); i++) {
            // Scans from the end so that removing index j never shifts an entry not yet checked.
            // For example, A,B,A becomes A,B, and the first occurrence stays.
            for (int j = mPartStock.size() - 1; j > i; j--) {
                if (TextUtils.equals(mPartStock.get(i).getBean().getPartNo().trim(), mPartStock.get(j).getBean().getPartNo().trim())) {
                    mPartStock.remove(j);
                }
            }
        }
        // Copies the per-package quantity onto each stock row; if several package parts share a
        // part number, the last one in mPackageParts wins.
        for (ExtPartStock mPartChange : mPartStock) {
            for (ExtPackagePart mPackageParts1 : mPackageParts) {
                if (TextUtils.equals(mPackageParts1.getBean().getPartNo().trim(), mPartChange.getBean().getPartNo().trim())) {

                    mPartChange.getBean().setPartQuantity(mPackageParts1.getBean().getPartQuantity());
                }
            }
        }


        mAdapter2.notifyDataSetChanged();
        // Amount-based total, e.g. 30.00 × 2 = 60.00; refreshTCDJ right after overwrites ed_flje
        // with the total based on the price type.
        allTcjg = BigDecimalUtils.multiply2String(2, allTcjg, ed_tcsl.getText().toString());
        ed_flje.setText(allTcjg);
        refreshTCDJ(mPartStock);
    }

    /**
     * 按价格类型和价格系数重新计算套餐单价及总金额
     */
    private void refreshTCDJ(List<ExtPartStock> mSelectPartList) {
        String allTcjg = "0.00";
        // The coefficient is taken as the text currently shown in tv_jgxs.
        String btxs = tv_jgxs.getText().toString();
        for (ExtPartStock mStock : mSelectPartList) {
            String price = "0";
            if (priceType == 1) price = mStock.getBean().getLatestPrice();
            if (priceType == 2) price = mStock.getBean().getCostPrice();
            if (priceType == 3) price = mStock.getBean().getSalePrice();
            if (priceType == 4) price = mStock.getBean().getClaimPrice();
            String jg = "0";
            if (!TextUtils.isEmpty(mStock.getBean().getPartQuantity())) {
                // Row amount = price × quantity × coefficient at scale 2, e.g. 10 × 2 × 1.2 =
                // 24.00, stored as partAmount. A row with an empty quantity adds 0 and keeps its
                // previous partAmount.
                jg = BigDecimalUtils.multiply2String(2, price, mStock.getBean().getPartQuantity(), btxs);
                mStock.getBean().setPartAmount(jg);
            }
            allTcjg = BigDecimalUtils.add2Sring(2, new String[]{allTcjg, jg});
        }
        // The sum of the row amounts is the price of one package, e.g. 24.00 + 6.00 = 30.00;
        // multiplied by a count of 2 it gives 60.00 in ed_flje.
        mPackage_Price = allTcjg;
        ed_tcdj.setText(allTcjg);
        allTcjg = BigDecimalUtils.multiply2String(2, allTcjg, ed_tcsl.getText().toString());
        ed_flje.setText(allTcjg);
    }

    /**
     * 加载价格类型字典项
     */
    private void initJGLX_Option() {
        // Parses the login JSON saved under "loginInfo" and keeps the statuses whose trimmed type
        // is "PRICE_TYPE", in their stored order.
        LoginResp login = MyGson.getGson().fromJson(SharedPreferencesUtils.getValue("loginInfo"), LoginResp.class);
        List<ExtSystemStatus> ddlb = new ArrayList<ExtSystemStatus>();
        for (ExtSystemStatus status : login.getTmSystemStatus()
                ) {
            if (status.getBean().getStatusType().trim().equals("PRICE_TYPE")) {
                ddlb.add(status);
            }
        }
        this.jglx = new String[ddlb.size()];
        for (int i = 0; i < ddlb.size(); i++) {
            this.jglx[i] = ddlb.get(i).getBean().getStatusDesc();
        }
    }

    /**
     * 弹框选择价格类型
     */
    private void selJGLX() {
        DialogUtils.createArrayDialog(this, "价格类型", this.jglx, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sel_jglx.setText(jglx[position]);
                // The position plus one becomes priceType, so the dictionary order must match the
                // price mapping; the third entry gives 3, the sale price. Rebinding mAdapter2
                // rewrites the row prices, and refreshTCDJ recomputes the totals.
                priceType = position + 1;
                mAdapter2.notifyDataSetChanged();
                refreshTCDJ(mPartStock);
            }
        }).show();

    }

    /**
     * 查询领料人
     *
     * @param emtype 人员类型
     */
    private void queryLLR(String emtype) {
        // The progress dialog is handed to queryDiffEmpl together with the callback.
        Dialog progressDialog = DialogUtils.createProgressDialog(QueryPartPackageActivity.this, "正在加载, 请稍候 ..");

        RepairAssignImpl.getInstance().queryDiffEmpl(emtype, new OnCallback<ReceptionQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptionQueryDiffEmplResp data, String JSON) {
                // On success with at least one employee, the raw JSON is passed to
                // JiShiInfoActivity and the choice comes back through LLR_REQ_CODE. A success with
                // no employees does nothing.
                if (data.isCorrect()) {
                    if (data.getTmEmployee() != null && data.getTmEmployee().size() > 0) {
                        Intent intent = new Intent(QueryPartPackageActivity.this, JiShiInfoActivity.class);
                        intent.putExtra("JS_DATA", JSON);
                        startActivityForResult(intent, LLR_REQ_CODE);
                    }
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, ReceptionQueryDiffEmplResp.class, progressDialog);

    }

    private void confirm() {
        if (TextUtils.isEmpty(ed_tcsl.getText().toString())) {
            Tools.showAlertDialog(this, "套餐数量不可小于等于零!");
            return;
        } else if (!BigDecimalUtils.isBigger(ed_tcsl.getText().toString(), "0.00")) {
            Tools.showAlertDialog(this, "套餐数量不可小于等于零!");
            return;
        }
        if (llr == null) {
            Tools.showAlertDialog(this, "领料人不可为空!");
            return;
        }

        // Builds one ExtRORepairParts per row of mPartStock, which is the list currently shown for
        // the selected package.
        List<ExtRORepairParts> mSubmit = new ArrayList<ExtRORepairParts>();
        for (ExtPartStock part : mPartStock
                ) {
            ExtRORepairParts partParam = new ExtRORepairParts();
            RORepairPartDB bean = new RORepairPartDB();
            bean.setStorageCode(part.getBean().getStorageCode());
            bean.setStoragePosition(part.getBean().getStoragePosition());
            bean.setPartNo(part.getBean().getPartNo());
            bean.setPartName(part.getBean().getPartName());
            bean.setUnit(part.getBean().getUnit());
            bean.setSender(SharedPreferencesUtils.getValue("loginName"));
            bean.setSenderName(SharedPreferencesUtils.getValue("userName"));
            bean.setReceiver(llr.getBean().employeeNo);
            bean.setReceiverName(llr.getBean().employeeName);

            // Charge mode is set to "S" only for the roType "索赔"; otherwise it is left unset.
            if (mRoType.equals("索赔")) bean.setChargeMode("S"); // 索赔工单
            bean.setPriceRate(tv_jgxs.getText().toString());

            // Per-package quantity × package count, e.g. 3 × 2 = 6.00, is used as both the part
            // quantity and the required quantity.
            String total = BigDecimalUtils.multiply2String(2, part.getBean().getPartQuantity(), ed_tcsl.getText().toString());

            bean.setPartQuantity(total);
            bean.setRequireQuantity(total);
            // Sale price = unit price for the price type × coefficient. For example, 10 × 1.2 = 12.00, giving
            // an amount of 6 × 12.00 = 72.00.
            String unitPrice = "0";
            if (priceType == 1) unitPrice = part.getBean().getLatestPrice();
            if (priceType == 2) unitPrice = part.getBean().getCostPrice();
            if (priceType == 3) unitPrice = part.getBean().getSalePrice();
            if (priceType == 4) unitPrice = part.getBean().getClaimPrice();
            String price = BigDecimalUtils.multiply2String(2, unitPrice, tv_jgxs.getText().toString());
            bean.setPartSalePrice(price);

            String je = BigDecimalUtils.multiply2String(2, total, price);
            bean.setPartSaleAmount(je);

            bean.setAccountTag("0");
            bean.setPartStatus("A");
            partParam.setBean(bean);
            mSubmit.add(partParam);
        }
        // The launching intent is reused as the result, so this list replaces the
        // PartsQueryPackageResp stored under the same "partPackage" key.
        Intent i = getIntent();
        i.putExtra("partPackage", (Serializable) mSubmit);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    // 套餐数量变动改变套餐金额
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is ignored. A positive count rescales mPackage_Price without touching the
            // rows, and zero or a negative count leaves the total unchanged.
            if (TextUtils.isEmpty(s.toString())) {
                return;
            } else if (Float.parseFloat(s.toString()) > 0) {
                // Total = mPackage_Price × package count, at scale 2.
                ed_flje.setText(BigDecimalUtils.multiply2String(2, mPackage_Price, ed_tcsl.getText().toString()));
            }

        }
    };
    // -----------------------------------对话框--------
    private void showEditDialog(String old) {
        final EditText editText = new EditText(this);
        editText.setText(old);
        // The number keyboard allows decimals, and the length filter caps input at 4 characters,
        // e.g. "1.25".
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setContentView(editText)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String child = editText.getText().toString();
                        // Empty input keeps the dialog open and leaves the coefficient unchanged.
                        if (TextUtils.isEmpty(child)) return;
                        dialog.dismiss();
                        tv_jgxs.setText(child);
                        // Recomputes ed_tcdj, mPackage_Price and the total with the new coefficient.
                        refreshTCDJ(mPartStock);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

/*
 * Lets the user return part of the quantity issued for a repair part. The issued parts arrive
 * under "sent_part", and their quantities, summed into surplus, cap the return quantity. When the
 * "tag" extra is true, the user must scan one QR code per unit, rounded up, through
 * Scan_QR_CodeActivity, and its result fills mSaveData; otherwise confirm builds the return entry
 * from the first issued part. On either path confirm sends mSaveData back under "part_back" with
 * RESULT_OK.
 */
package com.weldetix.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 配件模块：退料
 */

public class PartsSendBackActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_back, btn_right, btn_sm, btn_qd, btn_qx;
    private TextView text_title;
    private ListView listView;
    private XListAdapter<ExtRORepairParts> mAdapter;
    private List<ExtRORepairParts> mData = new ArrayList<>();
    /**
     * Holds at most one return entry because it is cleared before each add; its bean carries a
     * negative quantity and sale amount.
     */
    private List<ExtRORepairParts> mSaveData = new ArrayList<>();
    private EditText ed_tlsl, ed_smsl;
    /**
     * Set from the "tag" extra; selects the scan path in onClick and confirm.
     */
    private boolean needSacn;
    /**
     * Return quantity text as last read from ed_tlsl; onActivityResult uses the value set by
     * scanQRCode.
     */
    private String tlsl;
    private String flsl;
    /**
     * Total issued quantity, the upper limit for the return quantity.
     */
    private BigDecimal surplus = new BigDecimal("0.00");
    /**
     * Request code matched in onActivityResult to recognise the scan screen's result.
     */
    private static final int QR_REQ_CODE = 8224;
    /**
     * Single-entry list handed to the scan screen; cleared before each launch.
     */
    List<ExtRORepairParts> tansforData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_send_back_activity);
        initView();
        initData();
    }

    private void initData() {
        List<ExtRORepairParts> roLabours = (List<ExtRORepairParts>) getIntent().getSerializableExtra("sent_part");
        if (roLabours != null) {
            mData.addAll(roLabours);
            // Each issued part's quantity is folded into surplus with add2BigDecimal.
            for (ExtRORepairParts part : roLabours) {
                surplus = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(surplus), part.getBean().getPartQuantity());
            }
            mAdapter.notifyDataSetChanged();
        }

        needSacn = getIntent().getBooleanExtra("tag", false);

    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("退料");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.INVISIBLE);
        listView = findViewById(R.id.listView);
        ed_tlsl = (EditText) findViewById(R.id.ed_tlsl);
        ed_smsl = (EditText) findViewById(R.id.ed_smsl);
        btn_sm = (Button) findViewById(R.id.btn_sm);
        btn_qd = (Button) findViewById(R.id.btn_qd);
        btn_qx = (Button) findViewById(R.id.btn_qx);

        btn_back.setOnClickListener(this);
        btn_sm.setOnClickListener(this);
        btn_qd.setOnClickListener(this);
        btn_qx.setOnClickListener(this);

        mAdapter = new XListAdapter<ExtRORepairParts>(this, mData, R.layout.sent_back_part_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRORepairParts item, int position) {
                holder.setText(R.id.tv_ck, item.getBean().getStorageCode());
                holder.setText(R.id.tv_pjdm, item.getBean().getPartNo());
                holder.setText(R.id.tv_pjmc, item.getBean().getPartName());
                holder.setText(R.id.tv_flsl, item.getBean().getPartQuantity());
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sm:
                // Without the tag extra the scan button does nothing.
                if (needSacn) {
                    scanQRCode();
                }
                break;
            case R.id.btn_qd:
                confirm();
                break;
            case R.id.btn_qx:
                finish();
                break;
        }
    }

    private void confirm() {
        // An empty field counts as "0", which the next check rejects.
        tlsl = TextUtils.isEmpty(ed_tlsl.getText().toString()) ? "0" : ed_tlsl.getText().toString();
        // The quantity must be greater than zero and no greater than surplus; in the zero case the
        // field is also reset to 0.
        if (!BigDecimalUtils.isBigger(tlsl, "0.00")) {
            ed_tlsl.setText("0");
            Tools.showAlertDialog(this, "退料数量不可小余等于零, 请修改!!!");
            return;
        } else if (BigDecimalUtils.isBigger(tlsl, BigDecimalUtils.showData(surplus))) {
            Tools.showAlertDialog(this, "退料数量不可大于发料数量, 请修改!!!");
            return;
        }

        // On this path mSaveData was filled by onActivityResult, and confirm does not rebuild it.
        if (needSacn) {
            String smsl = "";
            if (TextUtils.isEmpty(ed_smsl.getText().toString())) {
                smsl = "0";
            } else {
                smsl = ed_smsl.getText().toString();
            }

            // The scanned count must match the return quantity rounded up: entering 2.5 makes
            // Math.ceil give 3.0, so the expected text is "3.0".
            if (!BigDecimalUtils.isEquals("" + Math.ceil(Double.parseDouble(tlsl)), smsl)) {
                Tools.showAlertDialog(this, "需扫描数量为" + Math.ceil(Double.parseDouble(BigDecimalUtils.showData(tlsl)))+ ", 已输入"+smsl+ "个二维码, 请扫描输入所有配件二维码!");
                return;
            }
        } else {
            // Without scanning, only the first issued part is returned; an empty list or a null
            // bean leaves mSaveData empty, and a null first entry leaves without finishing.
            if (null != mData && mData.size() > 0) {
                ExtRORepairParts extRORepairParts = mData.get(0);
                if (extRORepairParts == null) {
                    return;
                }

                RORepairPartDB bean = extRORepairParts.getBean();

                if (bean != null) {
                    // The bean in mData itself is flagged as a return with status A, and its
                    // quantity and sale amount are stored with a leading minus sign; a missing
                    // sale price counts as 0.00.
                    bean.setIsBackTag(true);
                    bean.setPartStatus("A");
                    bean.setPartQuantity("-" + tlsl);
                    bean.setPartSaleAmount("-" + BigDecimalUtils.multiply2String(2, tlsl, bean.getPartSalePrice() == null ? "0.00" : BigDecimalUtils.showData(bean.getPartSalePrice())));
                    mSaveData.clear();
                    mSaveData.add(extRORepairParts);
                }
            }


        }

        // The launching intent is reused to carry the result back.
        Intent intent = getIntent();
        intent.putExtra("part_back", (Serializable) mSaveData);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void scanQRCode() {
        // Only the upper bound is checked here; the check for a value above zero happens in
        // confirm.
        tlsl = TextUtils.isEmpty(ed_tlsl.getText().toString()) ? "0" : ed_tlsl.getText().toString();
        if (BigDecimalUtils.isBigger(tlsl, BigDecimalUtils.showData(surplus))) {
            Tools.showAlertDialog(this, "退料数量不可大于发料数量, 请修改!!!");
            return;
        }
        Intent intent = new Intent(this, Scan_QR_CodeActivity.class);
        // shuliang is the rounded-up count of codes to scan, for example "3.0" for 2.5, while
        // true_shuliang carries the exact entered value.
        intent.putExtra("shuliang", "" + Math.ceil(Double.parseDouble(BigDecimalUtils.showData(tlsl))));
        intent.putExtra("true_shuliang", tlsl);
        intent.putExtra("tag", "STATE_5");

        //维修配件
        RORepairPartDB rorepairpart = copyBean(mData.get(0).getBean());

        tansforData.clear();
        ExtRORepairParts rorepairparts = new ExtRORepairParts();
        rorepairpart.setQrCodeList("");
        rorepairpart.setQrReasonList("");
        rorepairpart.setPartQuantity(tlsl);
        rorepairparts.setBean(rorepairpart);
        tansforData.add(rorepairparts);
        intent.putExtra(Constants.SCAN_DATA, (Serializable) tansforData);


        startActivityForResult(intent, QR_REQ_CODE);
    }

    /**
     * Deep copy by a Java serialization round trip in memory; the bean and everything it
     * references must be Serializable, and any failure is rethrown unchecked.
     */
    private RORepairPartDB copyBean(RORepairPartDB source) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(source);
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (RORepairPartDB) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data for this request code is applied, whatever its result code.
        if (requestCode == QR_REQ_CODE && data != null) {
            List<ExtRORepairParts> roRepairPartDBs = (List<ExtRORepairParts>) data.getSerializableExtra(Constants.SCAN_DATA);
            if (roRepairPartDBs.size() > 0) {
                ExtRORepairParts extRORepairParts = roRepairPartDBs.get(0);

                if (extRORepairParts == null) {
                    return;
                }

                RORepairPartDB bean = extRORepairParts.getBean();

                if (bean != null) {
                    // Marked the same way as on the non-scan path in confirm, using the tlsl set
                    // when the scan was launched.
                    bean.setIsBackTag(true);
                    bean.setPartStatus("A");
                    bean.setPartQuantity("-" + tlsl);
                    bean.setPartSaleAmount("-" + BigDecimalUtils.multiply2String(2, tlsl, bean.getPartSalePrice() == null ? "0.00" : BigDecimalUtils.showData(bean.getPartSalePrice())));

                    mSaveData.clear();
                    mSaveData.add(extRORepairParts);
                }
            }
            // Writes the required count into the scanned-count field so the equality check in
            // confirm passes; for example, a tlsl of 2.5 writes "3.0".
            ed_smsl.setText("" + Math.ceil(Double.parseDouble(BigDecimalUtils.showData(tlsl))));
        }
    }
}

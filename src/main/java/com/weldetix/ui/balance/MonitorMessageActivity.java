/*
 * Shows a vehicle's header data, its monitor messages and a list of discount entries, and lets the
 * user select entries to hand back to the calling screen. onCreate binds the views, then initData
 * fills the header from intent extras, joins the monitor messages into one numbered text block and
 * binds mData to a RecyclerView. Checkbox changes keep selData in step with each row's isSelected
 * flag and allow one entry per trimmed type. The verify button queries a discount number and
 * appends unseen results to the same mData list. Confirm stores selData in TempData under
 * "data_key" and finishes with RESULT_OK.
 */
package com.weldetix.ui.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.reception.po.DiscountListDB;
import com.weldetix.model.response.ReceptionSheetQueryAllMonResp;
import com.weldetix.model.response.ReceptionSheetQueryDISCOUNTResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控信息
 */
public class MonitorMessageActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtn_back;
    private Button btn_queren, mBtn_yzyhl;
    private TextView mText_title;

    private TextView mText_alert_cph;
    private TextView mText_alert_vin;
    private TextView mText_alert_fdjh;
    private TextView mText_alert_czbh;
    private TextView mText_alert_tsxx;

    private RecyclerView mma_recyclerView;


    /**
     * initView must run before initData, because initData writes into the views that initView
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_message);
        initView();
        initData();
    }

    /**
     * The three buttons share this activity as listener, and onClick tells them apart by view id.
     */
    private void initView() {
        mBtn_back = findViewById(R.id.btn_back);
        btn_queren = findViewById(R.id.btn_queren);
        btn_queren.setText("确认");
        mBtn_yzyhl = findViewById(R.id.btn_yzyhq);
        mText_title = findViewById(R.id.text_title);
        mText_title.setText("验证优惠券");
        mText_alert_cph = findViewById(R.id.text_alert_cph);
        mText_alert_vin = findViewById(R.id.text_alert_vin);
        mText_alert_fdjh = findViewById(R.id.text_alert_fdjh);
        mText_alert_czbh = findViewById(R.id.text_alert_czbh);
        mText_alert_tsxx = findViewById(R.id.text_alert_tsxx);
        mma_recyclerView = findViewById(R.id.mma_recyclerView);
        mBtn_back.setOnClickListener(this);
        btn_queren.setOnClickListener(this);
        mBtn_yzyhl.setOnClickListener(this);
    }

    /**
     * Both JSON extras are parsed with Gson, which returns null for a missing extra. The null
     * checks below then leave the message text empty and the list empty.
     */
    private void initData() {
        Intent intent = getIntent();
        String allMonRespStr = intent.getStringExtra("allMonResp");
        String disCountStr = intent.getStringExtra("DISCOUNT");
        ReceptionSheetQueryAllMonResp allMonResp = MyGson.getGson().fromJson(allMonRespStr, ReceptionSheetQueryAllMonResp.class);
        ReceptionSheetQueryDISCOUNTResp disCountResp = MyGson.getGson().fromJson(disCountStr, ReceptionSheetQueryDISCOUNTResp.class);

        String cph = intent.getStringExtra("license");
        String vin = intent.getStringExtra("VIN");
        String fdjh = intent.getStringExtra("engineNo");
        String czbh = intent.getStringExtra("ownerNo");
        String tsxx = "";

        mText_alert_cph.setText(cph);
        mText_alert_vin.setText(vin);
        mText_alert_fdjh.setText(fdjh);
        mText_alert_czbh.setText(czbh);


        // Each message becomes a numbered line. For example, an sRtn of
        // "<MSG><INFO>abc</INFO></MSG>" at i = 0 adds "(1)  abc;\n".
        if (allMonResp != null && allMonResp.getMsg() != null && allMonResp.getMsg().size() > 0) {
            for (int i = 0; i < allMonResp.getMsg().size(); i++) {

                String str = allMonResp.getMsg().get(i).getsRtn();

                String nt = str.replaceAll("<MSG>", "").replace("<INFO>", "")
                        .replace("</INFO>", "").replace("</MSG>", "");

                String s = "(" + (i + 1) + ")" + "  " + nt + ";\n";
                tsxx += s;
            }
        }
        mText_alert_tsxx.setText(tsxx);

        // mData is replaced only when the extra has entries. This must happen before the adapter
        // is built, because the adapter keeps the list object that is current at that moment.
        if (disCountResp != null && disCountResp.getTmDiscountList() != null && disCountResp.getTmDiscountList().size() > 0) {
            mData = disCountResp.getTmDiscountList();
        }
        // Rows show a 1-based sequence number, the entry fields and a checkbox whose state comes
        // from item.isSelected.
        mAdapter = new XRecyclerAdapter<DiscountListDB>(R.layout.youhuiquan_order_list, mData) {
            @Override
            public void convert(BaseViewHolder helper, final DiscountListDB item, final int position) {
                helper.setText(R.id.tv_xh, (position + 1) + "");
                helper.setText(R.id.tv_qh, item.getDiscountNo());
                helper.setText(R.id.tv_qsrq, item.getDateFrom());
                helper.setText(R.id.tv_jsrq, item.getDateTo());
                helper.setText(R.id.tv_je, item.getAmount());
                helper.setText(R.id.tv_hddm, item.getCmpaignNo());
                helper.setText(R.id.tv_lx, item.getType());
                helper.setText(R.id.tv_sylx, "");

                // The old listener is removed before setChecked. A recycled row's previous
                // listener would otherwise fire and change the selection of a different item.
                helper.setOnCheckedChangeListener(R.id.checkbox, null);
                if ("1".equals(item.getIsSelected())) {
                    helper.setChecked(R.id.checkbox, true);
                } else {
                    helper.setChecked(R.id.checkbox, false);
                }
                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Continues only when position < mData.size(); any position at or beyond
                        // the end returns without touching the data.
                        if (mData.size() >= position) {
                            if (mData.size() == position) {
                                return;
                            }
                        } else {
                            return;
                        }
                        if (isChecked) {
                            // Trimmed types are compared against every selected entry. With an
                            // entry of type "A " already selected, checking another of type "A" is
                            // refused.
                            if (selData.size() > 0) {
                                for (int i = 0; i < selData.size(); i++) {
                                    if (mData.get(position).getType().trim().equals(selData.get(i).getType().trim())) {
                                        Tools.show("同类型的优惠券不能同时使用！");
                                        // Unchecking here runs this listener again with isChecked
                                        // false, which marks the row "0". The refused item was
                                        // never added to selData.
                                        buttonView.setChecked(false);
                                        return;
                                    }
                                }
                            }
                            // isSelected and selData are changed together, so a rebinding row
                            // shows the same state the list holds.
                            mData.get(position).setIsSelected("1");
                            selData.add(mData.get(position));
                        } else {
                            mData.get(position).setIsSelected("0");
                            selData.remove(mData.get(position));
                        }
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mma_recyclerView.setLayoutManager(manager);
        mma_recyclerView.setAdapter(mAdapter);

    }

    /**
     * Entries chosen by the user, in the order they were checked. The checkbox listener keeps at
     * most one per trimmed type.
     */
    private List<DiscountListDB> selData = new ArrayList<>();
    private XRecyclerAdapter<DiscountListDB> mAdapter;
    /**
     * The list bound to the adapter. initData may swap it before binding, and checkYouHuiQuan
     * grows it in place.
     */
    private List<DiscountListDB> mData = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_queren:
                // When nothing is selected, one new empty DiscountListDB is added first. The
                // receiver therefore always finds a non-empty list under "data_key".
                if (selData.size() > 0) {
                    TempData.getInstace().tempSave("data_key", selData);
                    Intent intent = new Intent(MonitorMessageActivity.this, InputListItemActivity.class);
                    // setResult only returns this intent to the caller; the class named on it is
                    // not started.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    selData.add(new DiscountListDB());
                    TempData.getInstace().tempSave("data_key", selData);
                    Intent intent = new Intent(MonitorMessageActivity.this, InputListItemActivity.class);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.btn_yzyhq:
                checkYouHuiQuan();
                break;
        }
    }

    /**
     * Asks for a discount number in a dialog and queries it. New entries from the response are
     * merged into mData.
     */
    private void checkYouHuiQuan() {
        final EditText editText = new EditText(this);
        editText.setText("");
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setContentView(editText);
        materialDialog.setTitle("请输入优惠券号");
        materialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("DISCOUNT_NO", s);
                // The response is read twice. data is cast to BaseResponse for the status, and the
                // raw text is parsed again with Gson for the entry list.
                BalanceReceptionImpl.getInstance().receptionSheetQueryDISCOUNT(map, new OnCallback() {
                    @Override
                    public void callback(Object data, String text) {
                        BaseResponse result = (BaseResponse) data;
                        if (result.isCorrect()) {
                            ReceptionSheetQueryDISCOUNTResp resultData = MyGson.getGson().fromJson(text, ReceptionSheetQueryDISCOUNTResp.class);
                            // Merging compares trimmed ids against mData as it grows, so
                            // duplicates inside one response are also dropped. For example, mData
                            // [A, B] with a response [B, C, C] becomes [A, B, C].
                            if (resultData != null && resultData.getTmDiscountList() != null && resultData.getTmDiscountList().size() > 0) {
                                coupons:
                                for (int i = 0; i < resultData.getTmDiscountList().size(); i++) {
                                    // With an empty mData the first entry is added without a
                                    // check. Later entries are then compared against it.
                                    if (mData.size() > 0) {
                                        for (int j = 0; j < mData.size(); j++) {
                                            // A coupon whose id is already listed is skipped and
                                            // the loop goes on with the next coupon in the
                                            // response.
                                            if (mData.get(j).getId().trim().equals(resultData.getTmDiscountList().get(i).getId().trim())) {
                                                continue coupons;
                                            }
                                        }
                                        mData.add(resultData.getTmDiscountList().get(i));
                                    } else {
                                        mData.add(resultData.getTmDiscountList().get(i));
                                    }
                                }

                                // The adapter holds mData itself, so appended rows appear after
                                // this refresh.
                                mAdapter.notifyDataSetChanged();
                                materialDialog.dismiss();
                            } else {
                                // A successful response with no entries closes the dialog without
                                // any message.
                                materialDialog.dismiss();
                            }
                        } else {
                            // On an error status the dialog stays open, so the user can correct
                            // the number and retry.
                            Tools.show(result.getErrmsg());
                        }
                    }
                }, null, null);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        }).show();
    }


}

/*
 * Shows a read-only list of parts issued for a repair order. The list comes from a serialized
 * extra under PARTS_DATA, and each row shows storage, part number, name, unit, quantity, price,
 * amount and charge mode.
 */
package com.weldetix.ui.assign;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * PARTS_DATA is the intent extra key a caller must use to pass the parts list.
 */
public class FaLiaoMingXiActivity extends BaseActivity implements View.OnClickListener {
    public static final String PARTS_DATA = "PARTS_DATA";
    private Button btn_back;
    private TextView text_title;
    private Button btn_right;
    private ListView listView;
    private XListAdapter<ExtRoRepairParts> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fa_liao_ming_xi_activity);
        // The extra must hold a serializable List of ExtRoRepairParts, because it is cast directly
        // without a type check.
        List<ExtRoRepairParts> parts = (List<ExtRoRepairParts>) getIntent().getSerializableExtra(PARTS_DATA);
        initView(parts);
    }

    private void initView(List<ExtRoRepairParts> data) {
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("发料明细");
        btn_right = (Button) findViewById(R.id.btn_right);
        // INVISIBLE hides the right button but keeps its space in the title bar layout.
        btn_right.setVisibility(View.INVISIBLE);
        listView = (ListView) findViewById(R.id.listView);
        btn_back.setOnClickListener(this);
        // convert fills one repair_part_item row from the part bean at that position.
        mAdapter = new XListAdapter<ExtRoRepairParts>(this, data, R.layout.repair_part_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRoRepairParts item, int Position) {
                holder.setText(R.id.tv_ck, item.getBean().getStorageCode());
                holder.setText(R.id.tv_pjdm, item.getBean().getPartNo());
                holder.setText(R.id.tv_pjmc, item.getBean().getPartName());
                holder.setText(R.id.tv_dw, item.getBean().getUnit());
                holder.setText(R.id.tv_count, item.getBean().getPartQuantity());
                holder.setText(R.id.tv_dj, item.getBean().getSalePrice());
                holder.setText(R.id.tv_je, item.getBean().getPartSaleAmount());
                holder.setText(R.id.tv_mflx, item.getBean().getChargeMode());
                // The shared row layout has an update button, which this read-only screen removes
                // with GONE so it takes no space.
                holder.setViewHide(R.id.btn_update, View.GONE);
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this activity as its listener; it closes the screen.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }


}

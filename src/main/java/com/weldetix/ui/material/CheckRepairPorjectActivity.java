/*
 * Lists the repair labour items of one repair order, read from the serialized
 * PartsQueryROLabourResp passed under the "roLabour" extra. initView builds the adapter over mData
 * first, then showData fills mData and notifies the adapter, so the order of calls in onCreate
 * matters. The screen is read-only, and only the back button reacts to clicks.
 */
package com.weldetix.ui.material;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.db.asc.parts.extendpo.ExtROLabour;
import com.weldetix.model.response.PartsQueryROLabourResp;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class CheckRepairPorjectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backing list shared with mAdapter; rows appear only after it is filled and
     * notifyDataSetChanged is called.
     */
    private List<ExtROLabour> mData = new ArrayList<>();
    private Button btn_back, btn_right;
    private TextView text_title;
    private RecyclerView recyclerView;
    private XRecyclerAdapter<ExtROLabour> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_repair_porject_activity);
        initView();
        showData();
    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("修理项目");
        btn_right = (Button) findViewById(R.id.btn_right);
        // The right-hand title button is hidden on this screen.
        btn_right.setVisibility(View.INVISIBLE);
        recyclerView = findViewById(R.id.recyclerView);
        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        // Each row shows twelve fields of the item's bean: trouble description and cause, local
        // and Sgm labour codes, labour name, standard, additional and assigned hours, labour
        // amount, technician, worker type and charge mode.
        mAdapter = new XRecyclerAdapter<ExtROLabour>(R.layout.check_repair_porject_item, mData) {
            @Override
            public void convert(BaseViewHolder holder, ExtROLabour item, int position) {
                holder.setText(R.id.tv_gzms, item.getBean().getTroubleDesc());
                holder.setText(R.id.tv_gzyy, item.getBean().getTroubleCause());
                holder.setText(R.id.tv_xgdm, item.getBean().getLocalLabourCode());
                holder.setText(R.id.tv_xmdm, item.getBean().getSgmLabourCode());
                holder.setText(R.id.tv_xgxmmc, item.getBean().getLocalLabourName());
                holder.setText(R.id.tv_bzgs, item.getBean().getStdLabourHour());
                holder.setText(R.id.tv_fjgs, item.getBean().getAddLabourHour());
                holder.setText(R.id.tv_pggs, item.getBean().getAssignLabourHour());
                holder.setText(R.id.tv_gsf, item.getBean().getLabourAmount());
                holder.setText(R.id.tv_js, item.getBean().getTechnicianName());
                holder.setText(R.id.tv_gz, item.getBean().getWorkerTypeName());
                holder.setText(R.id.tv_mflx, item.getBean().getChargeMode());
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private void showData() {
        PartsQueryROLabourResp roLabour = (PartsQueryROLabourResp) getIntent().getSerializableExtra("roLabour");
        // A missing extra or a missing labour list leaves the list empty instead of failing.
        if (roLabour != null && roLabour.getTtRoLabour() != null) {
            mData.addAll(roLabour.getTtRoLabour());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_back is handled; clicks on other views fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

/*
 * Shows the dispatch details of one labour line: three text fields at the top and a list of
 * technician assignments below. onCreate runs initView, which binds the views and calls
 * initTopInfo, and then showData, which needs recyclerView already bound to attach its adapter.
 * Both steps, and the adapter's row binding, branch on the static WxywDataObserver.isCommit flag.
 * True reads settlement data from getCommitData and getAssigns; false reads reception data from
 * getZxData and getAssignList. A child click in a row stores its position in selIndex and redraws
 * the list to highlight it, and the back button closes the screen.
 */
package com.weldetix.ui.wxyw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.model.db.asc.parts.extendpo.ExtROLabour;
import com.weldetix.model.db.asc.parts.po.ROLabourDB;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class Info_Pgqk_Activity extends Activity implements View.OnClickListener {

    private Button btn_back;
    private Button btn_xq;
    private TextView text_gzms;//故障描述
    private TextView text_xlxm;//需完成项目
    private TextView text_pggs;//派工工时


    /**
     * Bound to mData, which showData clears and refills before creating the adapter.
     */
    private XRecyclerAdapter<RoAssignDB> mAdapter;
    private RecyclerView recyclerView;
    private List<RoAssignDB> mData = new ArrayList<>();

    /**
     * Position of the highlighted row; -1 means none, which is the state until the first child
     * click.
     */
    private int selIndex = -1;

    // 接收来自上个页面的position
    private int mTopPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_info_pgqk_activity);
        initView();
        showData();
    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.uhf_back);
        btn_xq = (Button) findViewById(R.id.uhf_ok);
        TextView txt_title = (TextView) findViewById(R.id.uhf_title);


        text_gzms = (TextView)findViewById(R.id.text_gzms);
        text_xlxm = (TextView)findViewById(R.id.text_xlxm);
        text_pggs = (TextView)findViewById(R.id.text_pggs);

        txt_title.setText("派工");
        // Hidden on this screen; its click listener is set, but onClick has no case for its id.
        btn_xq.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        btn_back.setOnClickListener(this);
        btn_xq.setOnClickListener(this);
        initTopInfo();
    }

    private void initTopInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            // Index into the labour list of the chosen source; with no intent or no "tag" extra it
            // stays -1 and the top fields are left as laid out.
            mTopPosition = intent.getIntExtra("tag", -1);
        }


        if(WxywDataObserver.isCommit){

            SettlementNegFareQueryDetailResp commitData = WxywDataObserver.getInstance().getCommitData();
            if (commitData != null && commitData.getTtBalanceLabour()!=null && commitData.getTtBalanceLabour().size()>0) {


                List<ExtBalanceLabour> ttRoAssigns = commitData.getTtBalanceLabour();
                if (ttRoAssigns != null && ttRoAssigns.size() > 0) {

                    // Beyond the -1 check the index is not bounds-checked, so callers must pass a
                    // tag in 0..size-1 for get(mTopPosition) to succeed.
                    if (mTopPosition != -1 && ttRoAssigns.get(mTopPosition) != null && ttRoAssigns.get(mTopPosition).getBean() != null) {
                        BalanceLabourDB bean = ttRoAssigns.get(mTopPosition).getBean();


                        // Bean values are set directly here, without the Tools.getStringStr step
                        // used for the list rows.
                        text_gzms.setText(bean.getTroubleDesc());
                        text_xlxm.setText(bean.getLocalLabourName());
                        text_pggs.setText(bean.getAssignLabourHour());

                    }
                }
            }

        }else{
            // Reception path: the same three fields, read from the ROLabourDB at the same index.
            ReceptionSheetQueryDetailNoLockResp zxData = WxywDataObserver.getInstance().getZxData();
            if (zxData != null && zxData.getTtRoLabour()!=null && zxData.getTtRoLabour().size()>0) {

                List<ExtROLabour> ttRoAssigns = zxData.getTtRoLabour();
                if (ttRoAssigns != null && ttRoAssigns.size() > 0) {

                    if (mTopPosition != -1 && ttRoAssigns.get(mTopPosition) != null && ttRoAssigns.get(mTopPosition).getBean() != null) {
                        ROLabourDB bean = ttRoAssigns.get(mTopPosition).getBean();


                        text_gzms.setText(bean.getTroubleDesc());
                        text_xlxm.setText(bean.getLocalLabourName());
                        text_pggs.setText(bean.getAssignLabourHour());

                    }
                }
            }
        }

    }

    /**
     * Fills mData from the source picked by isCommit, then creates the adapter and attaches it
     * with a vertical LinearLayoutManager.
     */
    private void showData() {
        mData.clear();


        if (WxywDataObserver.isCommit) {
            // Settlement assignments come wrapped as ExtRoAssign, so each bean is unwrapped; the
            // reception list already holds RoAssignDB objects and is copied as is.
            List<ExtRoAssign> assigns = WxywDataObserver.getInstance().getAssigns();
            if (assigns != null && assigns.size() > 0) {

                for (ExtRoAssign ers : assigns) {
                    RoAssignDB bean = ers.getBean();
                    mData.add(bean);
                }

            }


        } else {

            ArrayList<RoAssignDB> assignList = WxywDataObserver.getInstance().getAssignList();
            if (assignList != null && assignList.size() > 0) {
                for (RoAssignDB assign : assignList) {
                    mData.add(assign);
                }
            }


        }


        mAdapter = new XRecyclerAdapter<RoAssignDB>(R.layout.reception_info_pgqk_item, mData) {
            @Override
            public void convert(BaseViewHolder holder, RoAssignDB roAssignDB, int position) {

                // Rebinding every row here is what clears the old highlight: only the row whose
                // position equals selIndex gets the pressed background, and all others get the
                // normal one.
                if (selIndex != -1 && selIndex == position) {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }

                // The two branches differ only in the technician name getter: getTechnicianName
                // for settlement data, getTechName for reception data.
                if (WxywDataObserver.isCommit) {


                    // The index column is 1-based: position 0 shows "1" and position 4 shows "5".
                    holder.setText(R.id.tv_xh, "" + (position + 1));
                    holder.setText(R.id.tv_jsdm, Tools.getStringStr(roAssignDB.getTechnician()));//技师代码
                    holder.setText(R.id.tv_jsxm, Tools.getStringStr(roAssignDB.getTechnicianName()));//技师姓名
                    holder.setText(R.id.tv_pggw, Tools.getStringStr(roAssignDB.getLabourPositionCode()));//派工岗位
                    holder.setText(R.id.tv_kgsj, Tools.getStringStr(roAssignDB.getItemStartTime()));//开工时间
                    holder.setText(R.id.tv_yjwgsj, Tools.getStringStr(roAssignDB.getEstimateEndTime()));//预计完工时间
                    holder.setText(R.id.tv_fpgs, Tools.getStringStr(roAssignDB.getAssignLabourHour()));//分配工时

                } else {

                    holder.setText(R.id.tv_xh, "" + (position + 1));
                    holder.setText(R.id.tv_jsdm, Tools.getStringStr(roAssignDB.getTechnician()));//技师代码
                    holder.setText(R.id.tv_jsxm, Tools.getStringStr(roAssignDB.getTechName()));//技师姓名
                    holder.setText(R.id.tv_pggw, Tools.getStringStr(roAssignDB.getLabourPositionCode()));//派工岗位
                    holder.setText(R.id.tv_kgsj, Tools.getStringStr(roAssignDB.getItemStartTime()));//开工时间
                    holder.setText(R.id.tv_yjwgsj, Tools.getStringStr(roAssignDB.getEstimateEndTime()));//预计完工时间
                    holder.setText(R.id.tv_fpgs, Tools.getStringStr(roAssignDB.getAssignLabourHour()));//分配工时

                }


            }
        };


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: a child click in the third row sets selIndex to 2, and
                // notifyDataSetChanged reruns convert for all rows, so row 2 turns pressed and any
                // earlier highlight turns normal.
                selIndex = position;
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Only uhf_back is handled; it finishes the activity.
        switch (v.getId()) {
            case R.id.uhf_back:
                finish();
                break;

        }
    }
}

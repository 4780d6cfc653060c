/*
 * Shows the dispatch screen for one repair labour item: a header with its fault description,
 * repair item name and assigned hours, and below it a list of dispatch rows. Header and list both
 * come from the object returned by WxlsDataObserver.getInstance(), whose isCommit flag picks
 * between settlement data (getCommitData, getCommit_RoAssigns) and work order data (getZxData,
 * getZx_RoAssigns). onCreate runs initView, which finds the views and fills the header through
 * initTopInfo, and then showData, which fills mData and attaches the adapter. Tapping a row stores
 * its position in selIndex and redraws the list so that row is highlighted.
 */
package com.weldetix.ui.reception.wxls;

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
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class Wxls_Pgqk_Activity extends Activity implements View.OnClickListener {

  private Button btn_back, btn_xq;
  private XRecyclerAdapter<RoAssignDB> mAdapter;
  private List<RoAssignDB> mData = new ArrayList<>();
  private RecyclerView recyclerView;
  /**
   * Position of the highlighted row, or -1 while nothing is selected; it is written by the item
   * child click listener and compared in convert.
   */
  private int selIndex = -1;
  private TextView text_gzms, text_xlxm, text_pggs;
  /**
   * Index into the labour list, read from the "tag" extra; it stays -1 when the extra is absent,
   * and then the header text views are left as the layout set them.
   */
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
    TextView title = (TextView) findViewById(R.id.uhf_title);
    text_gzms = (TextView) findViewById(R.id.text_gzms);
    text_xlxm = (TextView) findViewById(R.id.text_xlxm);
    text_pggs = (TextView) findViewById(R.id.text_pggs);

    title.setText("派工");
    // The confirm button is hidden, and onClick has no case for its id, so only the back button
    // does anything.
    btn_xq.setVisibility(View.GONE);


    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

    btn_back.setOnClickListener(this);
    btn_xq.setOnClickListener(this);

    // This must run after the three header text views are looked up above, because initTopInfo
    // writes into them.
    initTopInfo();
  }

  private void initTopInfo() {
    Intent intent = getIntent();
    if (intent != null) {
      // getIntExtra returns the default -1 when the extra is missing, which the checks below treat
      // as "no item".
      mTopPosition = intent.getIntExtra("tag", -1);
    }
    //修理工时
    if (WxlsDataObserver.getInstance().isCommit) {
      SettlementNegFareQueryDetailResp resp = WxlsDataObserver.getInstance().getCommitData();
      if (resp != null) {
        if (resp.getTtBalanceLabour() != null && resp.getTtBalanceLabour().size() > 0) {
          List<ExtBalanceLabour> extBalanceLabourList = resp.getTtBalanceLabour();
          // The header is filled only when an index was passed and both the list element at that
          // index and its bean are non-null; for example, a tag of 2 reads the third labour entry.
          if (extBalanceLabourList != null && extBalanceLabourList.size() > 0 && mTopPosition != -1
              && extBalanceLabourList.get(mTopPosition) != null && extBalanceLabourList.get(mTopPosition).getBean() != null) {
            BalanceLabourDB mLabour = extBalanceLabourList.get(mTopPosition).getBean();
            text_gzms.setText(mLabour.getTroubleDesc());
            text_xlxm.setText(mLabour.getLocalLabourName());
            text_pggs.setText(mLabour.getAssignLabourHour());
          }
        }
      }
    } else {
      // The work order branch reads the same three fields from a RoLabourDB, so the header looks
      // the same in either mode.
      ReceptionSheetQueryAssignResp resp = WxlsDataObserver.getInstance().getZxData();
      if (resp != null) {
        //维修工时
        if (resp.getTtRoLabour() != null && resp.getTtRoLabour().size() > 0) {
          List<ExtRoLabour> extRoLabourList = resp.getTtRoLabour();
          if (extRoLabourList != null && extRoLabourList.size() > 0 && mTopPosition != -1
              && extRoLabourList.get(mTopPosition) != null && extRoLabourList.get(mTopPosition).getBean() != null) {
            RoLabourDB mLabour = extRoLabourList.get(mTopPosition).getBean();
            text_gzms.setText(mLabour.getTroubleDesc());
            text_xlxm.setText(mLabour.getLocalLabourName());
            text_pggs.setText(mLabour.getAssignLabourHour());
          }
        }
      }
    }
  }

  private void showData() {
    // Cleared first so that a second call does not add the rows twice.
    mData.clear();
    //派工的数据源
    if (WxlsDataObserver.getInstance().isCommit) {//结算单的派工页面

      // Each ExtRoAssign is unwrapped to its RoAssignDB bean, so both branches produce the same
      // element type and one adapter can serve both.
      List<ExtRoAssign> list = WxlsDataObserver.getInstance().getCommit_RoAssigns();
      if (list != null && list.size() > 0) {
        for (ExtRoAssign extRoAssign : list) {
          RoAssignDB dd = extRoAssign.getBean();
          mData.add(dd);
        }
      }
    } else {
      //工单的派工页面
      List<RoAssignDB> list = WxlsDataObserver.getInstance().getZx_RoAssigns();
      if (list != null && list.size() > 0) {
        for (RoAssignDB dd : list) {
          mData.add(dd);
        }
      }
    }

    // The adapter keeps a reference to mData, which is filled above before the list is attached.
    mAdapter = new XRecyclerAdapter<RoAssignDB>(R.layout.reception_info_pgqk_item, mData) {
      @Override
      public void convert(BaseViewHolder holder, RoAssignDB item, int position) {

        // Every bind sets the background, either pressed or normal, so a recycled row view never
        // keeps the highlight of the row it showed before.
        if (selIndex != -1 && selIndex == position) {
          holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
        } else {
          holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
        }

        // The two branches differ only in the technician name getter: getTechnicianName for
        // settlement data and getTechName for work order data.
        if (WxlsDataObserver.getInstance().isCommit) {//结算单的派工页面

          // One-based serial number: position 0 shows "1".
          holder.setText(R.id.tv_xh, (position + 1) + "");
          holder.setText(R.id.tv_jsdm, Tools.getStringStr(item.getTechnician()));
          holder.setText(R.id.tv_jsxm, Tools.getStringStr(item.getTechnicianName()));
          holder.setText(R.id.tv_pggw, Tools.getStringStr(item.getLabourPositionCode()));
          holder.setText(R.id.tv_kgsj, Tools.getStringStr(item.getItemStartTime()));
          holder.setText(R.id.tv_yjwgsj, Tools.getStringStr(item.getEstimateEndTime()));
          holder.setText(R.id.tv_fpgs, Tools.getStringStr(item.getAssignLabourHour()));

        } else {
          //工单的派工页面
          holder.setText(R.id.tv_xh, (position + 1) + "");
          holder.setText(R.id.tv_jsdm, Tools.getStringStr(item.getTechnician()));
          holder.setText(R.id.tv_jsxm, Tools.getStringStr(item.getTechName()));
          holder.setText(R.id.tv_pggw, Tools.getStringStr(item.getLabourPositionCode()));
          holder.setText(R.id.tv_kgsj, Tools.getStringStr(item.getItemStartTime()));
          holder.setText(R.id.tv_yjwgsj, Tools.getStringStr(item.getEstimateEndTime()));
          holder.setText(R.id.tv_fpgs, Tools.getStringStr(item.getAssignLabourHour()));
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
        selIndex = position;
        // A full refresh rebinds every row, which removes the old highlight as it draws the new
        // one.
        mAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void onClick(View v) {
    // Only the back button id is handled; any other id falls through to default and does nothing.
    switch (v.getId()) {
      case R.id.uhf_back:
        finish();
        break;
      default:
        break;
    }
  }
}

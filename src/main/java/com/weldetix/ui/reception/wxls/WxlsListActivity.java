/*
 * Shows a vehicle's repair history list, built from data already held by the WxlsDataObserver
 * singleton. onCreate calls initView to find the views, then showData fills the header fields,
 * copies each returned record into mData, builds a lookup of "RPT" status descriptions from the
 * login data, and binds the adapter. Tapping a row stores its position in selIndex, redraws the
 * list so that row is highlighted, and calls toDate. toDate sets the observer's commit flag and
 * runs one of two detail queries. On success the response is stored on the observer and
 * Info_wxls_Activity is started.
 */
package com.weldetix.ui.reception.wxls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WxlsListActivity extends Activity implements View.OnClickListener {

    private Button btn_back,btn_xq;

    private TextView text_wxls_cph,text_wxls_vin,text_wxls_fdjh,text_wxls_czmc;
    private RecyclerView recyclerView;
    /**
     * Backs the adapter and is filled once in showData, so its indexes match the row positions
     * that toDate receives.
     */
    private List<RoBalancedDB> mData = new ArrayList<>();
    private XRecyclerAdapter<RoBalancedDB> mAdapter;
    /**
     * -1 means no row is selected yet; convert compares it with each row position to choose the
     * background.
     */
    private int selIndex = -1;
    /**
     * Maps a status code, as a string, to its description. It holds only entries whose status type
     * is "RPT" and is read by convert for the order type column.
     */
    private HashMap<String,String> mStatusDescs = new HashMap<String,String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wxls_list_activity);

        // initView must run first, because showData writes into the text views and the
        // RecyclerView that it looks up.
        initView();
        showData();
    }
    private void initView() {
        btn_back = (Button) findViewById(R.id.uhf_back);
        btn_xq = (Button) findViewById(R.id.uhf_ok);

        text_wxls_cph = (TextView) findViewById(R.id.text_wxls_cph);
        text_wxls_vin = (TextView) findViewById(R.id.text_wxls_vin);
        text_wxls_fdjh = (TextView) findViewById(R.id.text_wxls_fdjh);
        text_wxls_czmc = (TextView) findViewById(R.id.text_wxls_czmc);


        // Only the back button is handled in onClick, so this button is simply hidden.
        btn_xq.setVisibility(View.GONE);
        TextView title = (TextView) findViewById(R.id.uhf_title);
        title.setText("维修历史");

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        btn_back.setOnClickListener(this);
        btn_xq.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.uhf_back:
                finish();
                break;
        }
    }


    private void showData() {
        WxlsDataObserver observer=WxlsDataObserver.getInstance();
        // The header values are read by key from the observer, which is filled before this screen
        // opens.
        text_wxls_cph.setText(Tools.getStringStr(observer.getValue("LICENSE")));
        text_wxls_vin.setText(Tools.getStringStr(observer.getValue("VIN")));
        text_wxls_fdjh.setText(Tools.getStringStr(observer.getValue("FDJH")));
        text_wxls_czmc.setText(Tools.getStringStr(observer.getValue("CAR_OWNER_NAME")));

        SettlementQueryRepairHistoryAllPlantResp resp = observer.getWxls_list_info();

        // With no response or an empty list, mData stays empty and the list shows no rows.
        if(resp!=null){
            if(resp.getTtRoBalanced()!=null&&resp.getTtRoBalanced().size()>0){
                for (ExtRoBalanced model : resp.getTtRoBalanced()) {
                    RoBalancedDB db = model.getBean();
                    mData.add(db);
                }
            }
        }
        LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
        if(loginData != null && loginData.getTmSystemStatus().size()>0){
            List<ExtSystemStatus> systemStatuses = loginData.getTmSystemStatus();
            for(int i = 0;i<systemStatuses.size();i++){
                // The type is trimmed, so a value padded with spaces still matches "RPT".
                if ("RPT".equals(systemStatuses.get(i).getBean().getStatusType().trim())) {
                    // The code is joined with "" to make a string key, matching the getRoType()+""
                    // lookup in convert.
                    mStatusDescs.put(systemStatuses.get(i).getBean().getStatusCode()+"", systemStatuses.get(i).getBean().getStatusDesc());
                }
            }
        }

        mAdapter = new XRecyclerAdapter<RoBalancedDB>(R.layout.wxls_list_item, mData) {
            @Override
            public void convert(BaseViewHolder holder, RoBalancedDB model, int position) {
                // Every row sets its background both ways, because recycled views would otherwise
                // keep a highlight from an earlier row.
                if(selIndex != -1 &&selIndex == position){
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                }else{
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }
                holder.setText(R.id.text_wxls_gcbh, Tools.getStringStr(model.getPlantNo()));
                holder.setText(R.id.text_wxls_gdh, Tools.getStringStr(model.getRoNo()));
                holder.setText(R.id.text_wxls_cph, Tools.getStringStr(model.getLicense()));
                // The order type shows the mapped description; a code with no "RPT" entry gives
                // null from the map before getStringStr.
                holder.setText(R.id.text_wxls_gdlx, Tools.getStringStr(mStatusDescs.get(model.getRoType()+"")));
                holder.setText(R.id.text_wxls_wxlx, Tools.getStringStr(model.getRepairType()));
                // Mileage is turned into a string and formatted with getJEStr, not getStringStr.
                holder.setText(R.id.text_wxls_jclc, Tools.getJEStr(model.getInMileage()+""));
                holder.setText(R.id.text_wxls_kdrq, Tools.getStringStr(model.getStartTime() + ""));
                holder.setText(R.id.text_wxls_sxr, Tools.getStringStr(model.getDeliverer()));
                holder.setText(R.id.text_wxls_jdy, Tools.getStringStr(model.getServiceAdvisor()));
                holder.setText(R.id.text_wxls_jsdh, Tools.getStringStr(model.getBalanceNo()));
                holder.setText(R.id.text_wxls_jsrq, Tools.getStringStr(model.getBalanceTime()+""));
                holder.setText(R.id.text_wxls_gdzt, Tools.getStringStr(model.getStatus()));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each tap sets selIndex before notifyDataSetChanged, so a full redraw moves the highlight
        // from the old row to the tapped one.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selIndex = i;
                toDate(i);
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    // Orders without a balance number load the work order detail, balanced ones the settlement detail
    private void toDate(int i) {
        if(mData.get(i)==null){
            return;
        }
        WxlsDataObserver observer=WxlsDataObserver.getInstance();
        RoBalancedDB db= mData.get(i);
        // The repair type name is stored before either branch, so it is set whatever kind of
        // detail is loaded.
        observer.setValue("REPAIR_TYPE_NAME",Tools.getStringStr(db.getRepairType()));
        // A record with an empty balance number clears the commit flag and is looked up by work
        // order number. Any other record sets the flag and is looked up by balance and plant
        // number.
        if(TextUtils.isEmpty(Tools.getStringStr(db.getBalanceNo()))){
            // The flag is set before the query runs, because the config classes read isCommit to
            // choose which stored response to display.
            observer.setCommit(false);
            toZx(db);
        }else{
            observer.setCommit(true);
            toCommit(db);
        }
    }

    /**
     * Queries the detail by work order number while the progress dialog is shown. The TypeToken
     * gives the target type of the response. On success the response is stored with setZxData
     * before the detail screen starts; otherwise its error message is shown.
     */
    private void toZx(RoBalancedDB db){
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().queryRepairDetail(
                db.getRoNo(),new OnCallback<ReceptionSheetQueryAssignResp>() {
                    @Override
                    public void callback(ReceptionSheetQueryAssignResp resp, String s) {
                        if(resp.isCorrect()){
                            WxlsDataObserver.getInstance().setZxData(resp);
                            startActivity(new Intent(WxlsListActivity.this,Info_wxls_Activity.class));
                        }else{
                            Tools.show(resp.getErrmsg());
                        }
                    }
                },new TypeToken<ReceptionSheetQueryAssignResp>(){}.getType(),dialog
        );
    }
    /**
     * Queries the detail by balance number and the trimmed plant number. On success the whole
     * response is stored as the commit data before the detail screen starts.
     */
    private void toCommit(RoBalancedDB db){
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        CustomerReceptionImpl.getInstance().queryRepairDetail(
                db.getBalanceNo(),db.getPlantNo().trim(),
                new OnCallback<SettlementNegFareQueryDetailResp>() {
                    @Override
                    public void callback(SettlementNegFareQueryDetailResp resp, String s) {
                        if(resp.isCorrect()){
                            WxlsDataObserver observer=WxlsDataObserver.getInstance();
                            observer.setCommitData(resp);

                            // Only the first balanced record is used. Its claim number, start
                            // time, expected end time and service advisor name are copied under
                            // the keys below. If that record or its bean is missing, these keys
                            // are not set here.
                            if(resp.getTtRoBalanced()!=null&&!resp.getTtRoBalanced().isEmpty()&&resp.getTtRoBalanced().get(0)!=null&&resp.getTtRoBalanced().get(0).getBean()!=null){
                                RoBalancedDB b=resp.getTtRoBalanced().get(0).getBean();
                                observer.setValue("CLAIM_NO",b.getClaimNo());
                                observer.setValue("KDRQ",b.getStartTime()+"");
                                observer.setValue("YJJCRQ",b.getEndTimeSupposed()+"");
                                observer.setValue("YWJD",b.getServiceAdvisorName());
                            }
                            startActivity(new Intent(WxlsListActivity.this,Info_wxls_Activity.class));
                        }else{
                            Tools.show(resp.getErrmsg());
                        }
                    }
                },new TypeToken<SettlementNegFareQueryDetailResp>(){}.getType(),dialog
        );
    }

}

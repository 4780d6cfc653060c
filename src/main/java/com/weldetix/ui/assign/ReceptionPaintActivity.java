/*
 * Lists a repair order's paint and auxiliary material parts as selectable rows, read from the
 * serialized ReceptionQueryPaintResp in the launching intent. Tapping a row records its position
 * and redraws so that row gets the pressed background. All four action buttons are disabled when
 * the roType extra is 已竣工. Only btn_qflxz has behaviour, and only once a row is selected: it
 * queries storages and filters them against the logged-in user's storage options.
 */
package com.weldetix.ui.assign;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.model.db.system.po.UserOptionMappingDB;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionQueryPaintResp;
import com.weldetix.model.response.StorageQueryResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceptionPaintActivity extends BaseActivity implements View.OnClickListener {

    private Activity activity;
    private Button btn_qflxz,btn_qflxg,btn_qflsc,btn_qflbc;
    private TextView text_title;
    private RecyclerView qfl_recyclerView;
    /**
     * Row models backing mAdapter, filled once in initData by unwrapping each bean from the
     * response.
     */
    private ArrayList<RoRepairParts> mData = new ArrayList<>();
    private XRecyclerAdapter<RoRepairParts> mAdapter;
    ReceptionQueryPaintResp receptionPaintResp;
    /**
     * Position of the last tapped row, or -1 before any tap. It drives row highlighting and gates
     * btn_qflxz.
     */
    private int selIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reception_paint);
        activity = this;
        initView();
        initData();
    }

    private void initView() {
        btn_qflxz = (Button) findViewById(R.id.btn_qflxz);
        btn_qflxg = (Button) findViewById(R.id.btn_qflxg);
        btn_qflsc = (Button) findViewById(R.id.btn_qflsc);
        btn_qflbc = (Button) findViewById(R.id.btn_qflbc);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("漆辅料");

        qfl_recyclerView = (RecyclerView) findViewById(R.id.qfl_recyclerView);

        btn_qflxz.setOnClickListener(this);
        btn_qflxg.setOnClickListener(this);
        btn_qflsc.setOnClickListener(this);
        btn_qflbc.setOnClickListener(this);
    }

    private void initData() {
        receptionPaintResp = (ReceptionQueryPaintResp) getIntent().getSerializableExtra("data");

        // The roType extra must be present as a String; it is trimmed before comparison.
        boolean isEnd = ((String)getIntent().getSerializableExtra("roType")).trim().equals("已竣工");
        if (isEnd){
            btn_qflxz.setEnabled(false);
            btn_qflxg.setEnabled(false);
            btn_qflsc.setEnabled(false);
            btn_qflbc.setEnabled(false);
        }

        // A missing response or an empty parts list leaves the list empty while the screen still
        // opens.
        if (receptionPaintResp != null){
            if (receptionPaintResp.getTtRoRepairParts() != null && receptionPaintResp.getTtRoRepairParts().size() > 0){
                for (int i = 0; i < receptionPaintResp.getTtRoRepairParts().size(); i++) {
                    mData.add(receptionPaintResp.getTtRoRepairParts().get(i).getBean());
                }
            }
        }

        mAdapter = new XRecyclerAdapter<RoRepairParts>(R.layout.reception_paint_list, mData) {

            @Override
            public void convert(BaseViewHolder helper, RoRepairParts item, int position) {
                /**
                 * 背景色
                 */
                if (selIndex != -1 && selIndex == position) {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }
                helper.setText(R.id.tv_ck, item.getStorageCode());
                helper.setText(R.id.tv_pjdm, item.getPartNo());
                helper.setText(R.id.tv_pjmc, item.getPartName());
                helper.setText(R.id.tv_sl, item.getPartQuantity());
                // Empty price and amount strings show as 0.00; storage, part, quantity and charge
                // mode are shown unchanged.
                helper.setText(R.id.tv_cbj, item.getPartCostPrice().equals("") ? "0.00" : item.getPartCostPrice());
                helper.setText(R.id.tv_cbje, item.getPartCostAmount().equals("") ? "0.00" : item.getPartCostAmount());
                helper.setText(R.id.tv_xsj, item.getPartSalePrice().equals("") ? "0.00" : item.getPartSalePrice());
                helper.setText(R.id.tv_xsje, item.getPartSaleAmount().equals("") ? "0.00" : item.getPartSaleAmount());
                helper.setText(R.id.tv_mflx, item.getChargeMode());

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qfl_recyclerView.setLayoutManager(layoutManager);
        qfl_recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Redrawing every row moves the highlight, so only the latest tapped row stays
                // marked.
                selIndex = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        qfl_recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qflxz:
                // With no row selected the click does nothing and no query is sent.
                if (selIndex == -1){
                    return;
                }
                //以防万一检测仓库是否有权限
                Dialog mPDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
                BalanceReceptionImpl.getInstance().storageQuery(new OnCallback<StorageQueryResp>() {
                    @Override
                    public void callback(StorageQueryResp mTtStorage, String stringResult) {
                        // Only a correct response reaches checkStorage; otherwise the server
                        // message is shown.
                        if (mTtStorage.isCorrect()) {
                            checkStorage(mTtStorage);
                        } else {
                            Tools.show(mTtStorage.getErrmsg());
                        }
                    }
                }, StorageQueryResp.class, mPDialog);


                break;
            case R.id.btn_qflxg:
                break;
            case R.id.btn_qflsc:
                break;
            case R.id.btn_qflbc:
                break;
        }
    }

    //以防万一检测仓库是否有权限
    private void checkStorage(StorageQueryResp mTtStorage) {

        // The login response is rebuilt from the JSON saved under loginInfo. Its option mappings
        // whose option type is 1 become the user's permitted storage codes.
        String loginStr = SharedPreferencesUtils.getValue("loginInfo");
        LoginResp loginInfo = MyGson.getGson().fromJson(loginStr, LoginResp.class);
        List<UserOptionMappingDB> userStorList = new ArrayList<>();
        List mStorageList = new ArrayList<>();

        if (loginInfo.getTtUserOptionMapping() != null && loginInfo.getTtUserOptionMapping().size() > 0) {
            for (int i = 0; i < loginInfo.getTtUserOptionMapping().size(); i++) {
                if (loginInfo.getTtUserOptionMapping().get(i).getBean().getOptionType().intValue() == 1) {
                    userStorList.add(loginInfo.getTtUserOptionMapping().get(i).getBean());
                }
            }
        }
        // A storage is kept only if its workshop tag is 1, its trimmed code equals one of the
        // user's type-1 option codes, and its gift-storage tag is not 1. Example: with user codes
        // A and B, storage B with workshop tag 1 and gift tag 0 is kept, and storage A with gift
        // tag 1 is dropped.
        for (int i = 0; i < mTtStorage.getTmStorage().size(); i++) {
            if (mTtStorage.getTmStorage().get(i).getBean().getWorkshopTag().trim().equals("1")) {
                if (userStorList.size() > 0) {
                    for (UserOptionMappingDB userOptionMappingDB : userStorList) {
                        if (userOptionMappingDB.getOptionCode().trim().equals(mTtStorage.getTmStorage().get(i).getBean().getStorageCode().trim())) {
                            if (!mTtStorage.getTmStorage().get(i).getBean().getGiftStorageTag().trim().equals("1")) { // 赠送仓不能选择
                                mStorageList.add(mTtStorage.getTmStorage().get(i).getBean());
                            }
                        }
                    }
                }
            }
        }

        // If no storage qualifies, a message reports it and the method returns.
        if (mStorageList.size() <= 0) {
            Tools.show("没有漆辅料仓库不可发料！");
            return;
        }
    }
}

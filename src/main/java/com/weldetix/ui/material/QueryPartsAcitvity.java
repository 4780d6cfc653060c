/*
 * Lets the user search part stock by storage plus at least one other condition, list the matches,
 * and hand one chosen repair part back to the caller. onCreate builds the views first and then
 * fills the storage picker, keeping only storages from the "storage" extra whose codes the login
 * data maps to the user with option type 1. onResume loads car models through Parts_Init into the
 * model picker. The query button sends the filters through the shared RepairMaterial_Impl, and the
 * callback refills mPartStocks for the adapter. Tapping a row opens SendPartsActivity, whose
 * "send" result is passed on to this screen's caller.
 */
package com.weldetix.ui.material;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.asc.parts.po.PartStockDB;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.model.db.parts.extendpo.ExtPartModel;
import com.weldetix.model.db.parts.po.PartModelDB;
import com.weldetix.model.db.system.extendpo.ExtStorage;
import com.weldetix.model.db.system.extendpo.ExtUserOptionMapping;
import com.weldetix.model.db.system.po.StorageDB;
import com.weldetix.model.db.system.po.UserOptionMappingDB;
import com.weldetix.model.response.PartsInitResp;
import com.weldetix.model.response.PartsQueryPartNO2HaveClaimPriceTaxResp;
import com.weldetix.model.response.StorageQueryResp;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 配件查询
 */

public class QueryPartsAcitvity extends BaseActivity implements View.OnClickListener {


    private Button btn_back, btn_right, btn_query;
    private TextView text_title, sel_ck, sel_cx;
    private EditText ed_pjdm, ed_mc, ed_py, ed_lb, ed_kw;
    private ListView listview;
    /**
     * The adapter is built on this same list object, and the query callback clears and refills it
     * in place before notifyDataSetChanged.
     */
    private List<PartStockDB> mPartStocks = new ArrayList<PartStockDB>();
    private XListAdapter<PartStockDB> mAdapter;
    private I_RepairMaterialAction materialAction = RepairMaterial_Impl.getInstance();
    /**
     * Stays empty when no storage matched, and is then sent as an empty STORAGE_CODE.
     */
    private String storageCode = "";
    /**
     * mOption holds "code-name" storage labels. mOption2 holds model codes with a blank first
     * entry for no model filter, and stays null until Parts_Init returns models, which keeps the
     * model picker closed.
     */
    private String[] mOption, mOption2;
    private List<ExtStorage> mStorages;
    // 与 mOption 一一对应的仓库代码
    private List<String> mStorageCodes = new ArrayList<String>();
    /**
     * Entry i here corresponds to mOption2[i + 1] because of the blank first option.
     */
    private List<ExtPartModel> mModel;
    /**
     * Empty means no model filter; checkParams counts a non-empty value as a search condition.
     */
    private String modelCode = "";
    /**
     * Request code for SendPartsActivity; onActivityResult acts only on this code.
     */
    private static final int REQ_ADD = 8224;
    private String mRoType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_parts_acitvity);
        initView();
        // Must run after initView, because it writes the default storage label into sel_ck.
        initStorageOptionData();// 装载仓库数据
    }

    /**
     * 装载仓库数据
     */
    private void initStorageOptionData() {
        ArrayList<String> userOption = new ArrayList<String>();
        // 登录时, 后台返回的仓库
        if (CommonLoginInfo.getInstance().getLoginData() != null
                && CommonLoginInfo.getInstance().getLoginData().getTtUserOptionMapping() != null
                && CommonLoginInfo.getInstance().getLoginData().getTtUserOptionMapping().size() > 0) {
            for (ExtUserOptionMapping map : CommonLoginInfo.getInstance().getLoginData().getTtUserOptionMapping()) {
                UserOptionMappingDB temp = map.getBean();
                // Only mappings with option type 1 are collected as storage codes.
                if (temp != null && temp.getOptionType().intValue() == 1) {
                    // Codes go through Tools.getStringStr0 here and again at comparison, so both
                    // sides get the same conversion.
                    userOption.add(Tools.getStringStr0(temp.getOptionCode()));
                }
            }
        }

        // 查询得到的仓库
        StorageQueryResp resp1 = (StorageQueryResp) getIntent().getSerializableExtra("storage");
        ArrayList<String> mOptionTemp = new ArrayList<String>();
        mStorageCodes.clear();
        // The outer loop keeps the response's storage order, and a storage is added once per
        // matching user code. For storages A, B, C and user codes C, A, the labels come out as A
        // then C.
        if (resp1 != null && resp1.getTmStorage().size() > 0) {
            mStorages = resp1.getTmStorage();
            for (int i = 0; i < mStorages.size(); i++) {
                StorageDB db = mStorages.get(i).getBean();
                for (String code : userOption) {
                    if (Tools.getStringStr0(code).equals(Tools.getStringStr0(db.getStorageCode()))) {
                        mOptionTemp.add(db.getStorageCode() + "-" + db.getStorageName());
                        mStorageCodes.add(db.getStorageCode());
                    }
                }
            }
        }
        // Copied into an array because the picker dialog takes mOption as its item list.
        mOption = new String[mOptionTemp.size()];
        for (int i = 0; i < mOptionTemp.size(); i++) {
            mOption[i] = mOptionTemp.get(i);
        }
        // Preselects the first storage. With none, sel_ck keeps its layout text and storageCode
        // stays empty.
        if (mOption.length > 0) {
            sel_ck.setText(mOption[0]);
            storageCode = mStorageCodes.get(0);
        }

    }

    private void initView() {
        mRoType = getIntent().getStringExtra("roType");

        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("配件查询");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.INVISIBLE);
        sel_ck = (TextView) findViewById(R.id.sel_ck);
        ed_pjdm = (EditText) findViewById(R.id.ed_pjdm);
        ed_mc = (EditText) findViewById(R.id.ed_mc);
        ed_py = (EditText) findViewById(R.id.ed_py);
        ed_lb = (EditText) findViewById(R.id.ed_lb);
        ed_kw = (EditText) findViewById(R.id.ed_kw);
        sel_cx = (TextView) findViewById(R.id.sel_cx);
        btn_query = (Button) findViewById(R.id.btn_query);
        listview = (ListView) findViewById(R.id.listview);

        // The same transformation is set on all five fields. queryParts still uppercases the raw
        // text itself, since a transformation method only changes how the text is displayed.
        ed_pjdm.setTransformationMethod(new Small2bigUtils());
        ed_mc.setTransformationMethod(new Small2bigUtils());
        ed_py.setTransformationMethod(new Small2bigUtils());
        ed_lb.setTransformationMethod(new Small2bigUtils());
        ed_kw.setTransformationMethod(new Small2bigUtils());

        btn_back.setOnClickListener(this);
        sel_ck.setOnClickListener(this);
        sel_cx.setOnClickListener(this);
        btn_query.setOnClickListener(this);

        // convert copies each PartStockDB field into its row view.
        mAdapter = new XListAdapter<PartStockDB>(this, mPartStocks,
                R.layout.part_storage_item) {
            @Override
            public void convert(XLViewHolder holder, PartStockDB db, int pisition) {
                holder.setText(R.id.tv_ck, db.getStorageCode());
                holder.setText(R.id.tv_kw, db.getStoragePosition());
                holder.setText(R.id.tv_pjdm, db.getPartNo());
                holder.setText(R.id.tv_pjmc, db.getPartName());
                holder.setText(R.id.tv_tdpj, db.getOptionNo());
                holder.setText(R.id.tv_cx, db.getModel());
                holder.setText(R.id.tv_xsj, db.getSalePrice());
                holder.setText(R.id.tv_sjkc, db.getRealStock());
                holder.setText(R.id.tv_zmkc, db.getStockQuantity());
                holder.setText(R.id.tv_lb, db.getGroupCode());
                holder.setText(R.id.tv_bz, db.getRemark());
                // A trimmed value of "0" shows the unchecked icon, and any other value shows the
                // checked one.
                if (TextUtils.equals("0", db.getIsMainPartNo().trim())) {
                    holder.setImageResource(R.id.img_xyewm, R.drawable.forum_thread_icon_checkbox_normal);
                } else {
                    holder.setImageResource(R.id.img_xyewm, R.drawable.forum_thread_icon_checkbox_checked);
                }
            }
        };

        listview.setAdapter(mAdapter);

        listview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(QueryPartsAcitvity.this, SendPartsActivity.class);
                // The row's PartStockDB goes to SendPartsActivity as a Serializable extra, and the
                // reply comes back through onActivityResult with REQ_ADD.
                intent.putExtra("partStock", (Serializable) mPartStocks.get(position));
                startActivityForResult(intent, REQ_ADD);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_query:
                queryParts();
                break;
            case R.id.sel_ck:
                // mOption is set in onCreate but may be an empty array, which opens an empty
                // picker.
                if (mOption != null) {
                    showStorageOption();
                }
                break;
            case R.id.sel_cx:
                // Null until Parts_Init has returned at least one model.
                if (mOption2 != null) {
                    showModelOption();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 仓库选择
     */
    private void showStorageOption() {
        Dialog dialog = DialogUtils.createArrayDialog(this, "选择仓库",
                mOption, new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The tapped position indexes mStorageCodes in step with the mOption label
                        // shown.
                        storageCode = mStorageCodes.get(position).trim();
                        sel_ck.setText(mOption[position]);
                    }
                });
        dialog.show();
    }

    /**
     * 车型选择
     */
    private void showModelOption() {
        Dialog dialog = DialogUtils.createArrayDialog(this, "选择车型", mOption2,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Position 0 is the blank entry and clears the filter. Other positions are
                        // offset by one, so tapping position 2 takes mModel.get(1).
                        if (position == 0) {
                            modelCode = "";
                        } else {
                            modelCode = mModel.get(position - 1).getBean()
                                    .getPartModelCode();
                        }
                        sel_cx.setText(mOption2[position]);
                    }
                });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from SendPartsActivity, and rebuilds the
        // model options each time without a progress dialog.
        queryModel();
    }

    /**
     * 查询车型
     */
    private void queryModel() {
        materialAction.Parts_Init(
                new OnCallback<PartsInitResp>() {

                    @Override
                    public void callback(PartsInitResp resp, String errmsg) {
                        // If the reply has no models, the previous mOption2 and mModel are kept,
                        // or stay null on the first load.
                        if (resp.isCorrect()) {
                            if (resp.getTmPartModel() != null && resp.getTmPartModel().size() > 0) {
                                mModel = resp.getTmPartModel();
                                mOption2 = new String[mModel.size() + 1];
                                mOption2[0] = "";
                                for (int i = 0; i < mModel.size(); i++) {
                                    PartModelDB db = mModel.get(i).getBean();
                                    mOption2[i + 1] = db.getPartModelCode();
                                }
                            }
                        }
                    }
                }, PartsInitResp.class, null);
    }


    private void queryParts() {
        // checkParams returns true only when every non-storage condition is empty, and then no
        // request is sent.
        if (checkParams()) {
            Tools.showAlertDialog(this, "除仓库外, 还必须输入一个条件!");
        } else {
            Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
            // Keys are the server's parameter names. Text fields are uppercased, the storage and
            // model codes are sent as chosen, and VIP_RO_NO is always empty. RepairMaterial_Impl
            // adds the "action" key to this same map.
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("STORAGE_CODE", storageCode);
            maps.put("PART_NO", ed_pjdm.getText().toString().toUpperCase());
            maps.put("SPELL_CODE", ed_py.getText().toString().toUpperCase());
            maps.put("STORAGE_POSITION", ed_kw.getText().toString().toUpperCase());
            maps.put("PART_MODEL", modelCode);
            maps.put("GROUP_CODE", ed_lb.getText().toString().toUpperCase());
            maps.put("PART_NAME", ed_mc.getText().toString().toUpperCase());
            maps.put("VIP_RO_NO", "");
            materialAction.Parts_QueryPartNO2HaveClaimPriceTax(maps, new OnCallback<PartsQueryPartNO2HaveClaimPriceTaxResp>() {
                        @Override
                        public void callback(PartsQueryPartNO2HaveClaimPriceTaxResp resp, String errmsg) {
                            // Only the part list of the first tmPartStock entry is shown. The old
                            // rows are cleared first, so an empty result leaves the list blank.
                            if (resp.isCorrect()) {
                                mPartStocks.clear();
                                if (resp.getTmPartStock() != null && resp.getTmPartStock().size() > 0
                                        && resp.getTmPartStock().get(0) != null) {
                                    List<PartStockDB> list = resp.getTmPartStock().get(0).getPartList();
                                    if (list != null && list.size() > 0) {
                                        mPartStocks.addAll(list);
                                    } else {
                                        Tools.show("暂无数据");
                                    }
                                } else {
                                    Tools.show("暂无数据");
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // On an error reply the previous rows stay on screen and only the
                                // message is shown.
                                Tools.show(resp.getErrmsg());
                            }

                        }
                    }, PartsQueryPartNO2HaveClaimPriceTaxResp.class,
                    dialog);
        }
    }

    /**
     * 检查非仓库参数, 除仓库外, 至少需要输入一个条件
     */
    private boolean checkParams() {
        // Uses the raw text, so a field holding only spaces still counts as a condition. The
        // storage code is never checked here.
        if (!TextUtils.isEmpty(ed_pjdm.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(ed_py.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(ed_kw.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(modelCode)) {
            return false;
        }
        if (!TextUtils.isEmpty(ed_lb.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(ed_mc.getText().toString())) {
            return false;
        }
        return true;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined, so any non-null data returned for REQ_ADD is passed on.
        if (requestCode == REQ_ADD && data!=null){
            // Reuses the launching intent as the result, so the caller gets its original extras
            // plus "send".
            Intent result = getIntent();
            result.putExtra("send",(RORepairPartDB)data.getSerializableExtra("send"));
            setResult(RESULT_OK, result);
            finish();
		}
    }
}

/*
 * Runs the parts-issue screen for one repair order. The user picks an order, builds a list of part
 * rows from packages, single additions, edits, returns and QR scans, and then posts the whole list
 * to the server in one call. Each server request goes through materialAction with a progress
 * dialog and a callback, and each sub-screen is opened with startActivityForResult, so rows reach
 * mParts only through onActivityResult and setDataAndShow, which it calls. mParts backs the
 * adapter, mRuKuData drives batch numbering and duplicate checks, and mRemoveData keeps deleted
 * rows so they are still posted. Posting runs checkPartNo_Msg, then createParams, then ruZhang,
 * and a success locks editing until cancel resets the screen and calls UnLocker with the order
 * number.
 */
package com.weldetix.ui.material;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.po.PartStockDB;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.model.db.asc.parts.po.RepairOrderDB;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.PartsQueryPackageResp;
import com.weldetix.model.response.PartsQueryPartNO2HaveClaimPriceTaxResp;
import com.weldetix.model.response.PartsQueryROLabourResp;
import com.weldetix.model.response.PartsRepairAccountResp;
import com.weldetix.model.response.PartsRepairQueryRONOResp;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.model.response.StorageQueryResp;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 维修领料
 */
public class WeiXiuLingLiaoActivity extends BaseActivity implements View.OnClickListener {

    private DecimalFormat df = new DecimalFormat("#.##");

    /**
     * Single entry point for this screen's server calls: order query, package query, storage
     * query, stock query, labour query, posting and UnLocker.
     */
    private I_RepairMaterialAction materialAction = RepairMaterial_Impl.getInstance();

    /**
     * All of these buttons share this activity's onClick; whether each one is enabled tracks how
     * far the order has got (loaded, edited, posted).
     */
    private Button btn_back, btn_right, btn_gdhSel, btn_newAdd, btn_update, btn_delete, btn_backL,
            btn_pjtc, btn_smll, btn_xlxm, btn_rz, btn_cancel;
    private TextView text_title;

    private EditText ed_gdh, ed_cph, ed_gdlx, ed_wxlx,
            ed_cx, ed_jdy, ed_vin, ed_cz, ed_kdrq, ed_zrjs, ed_flje, ed_sfje;

    private ListView listView;


    /**
     * Rows shown in the list. The adapter is built on this same list object, so every change here
     * is followed by notifyDataSetChanged.
     */
    private List<ExtRORepairParts> mParts = new ArrayList<>();
    /**
     * Rows added, edited or sent back during this session; a row can be the same object as one in
     * mParts. getNowBatchNo reads receivers and batch numbers from it, REQ_ADD rejects part
     * numbers already in it, and checkPartNo_Msg compares against it before posting.
     */
    private List<ExtRORepairParts> mRuKuData = new ArrayList<>();
    /**
     * Rows handed to the scan screen, either from a long-press or from needSacn. The list returned
     * by REQ_SMLL replaces it.
     */
    private List<ExtRORepairParts> mScanData = new ArrayList<>();//扫描列表数据
    private XListAdapter<ExtRORepairParts> mAdapter;
    /**
     * Rows deleted with delect. They are kept with status D so createParams still sends them after
     * the live rows.
     */
    private List<ExtRORepairParts> mRemoveData = new ArrayList<>();

    /**
     * Set from the chosen order's model and passed to the package query.
     */
    private String mModelCode;//车型代码
    /**
     * Holds the status description found in setDataAndShow, not the raw type code, and is passed
     * on as the "roType" extra.
     */
    private String mRoType;//工单类型
    /**
     * Request codes; onActivityResult tells results apart by these, so all seven must stay
     * distinct.
     */
    private static final int REQ_PACKAGE = 0x1010;
    private static final int REQ_ORDER = 0x1212;
    private static final int REQ_ADD = 0x2020;
    private static final int REQ_UPDATE = 0x3030;
    private static final int REQ_SMLL = 0x222;

    /**
     * Receivers that have already been given a batch number in this session. getNowBatchNo reuses
     * a batch only for receivers listed here. Entries can repeat, and cancel clears the list.
     */
    List<String> llrList = new ArrayList<>();

    /**
     * Index of the selected row in mParts, or -1 for none. Results that add or remove rows reset
     * it to -1 so that it never points at a shifted row.
     */
    private int selIndex = -1;

    /**
     * Set by ruZhangSuccess. While it is true the cancel button resets the screen without asking,
     * and it is cleared right after.
     */
    private boolean ruZhang = false;

    private static final int REQ_SEND_BACK = 0x123;
    private static final int LLR_REQ_CODE = 0x110;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wei_xiu_ling_liao_activity);

        mRemoveData.clear();
        initView();
    }

    /**
     * Binds views and routes every button to onClick. The adapter renders each ExtRORepairParts
     * row through its bean.
     */
    private void initView() {

        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("配件发料");
        btn_right = (Button) findViewById(R.id.btn_right);
        // btn_right is hidden. It keeps a listener, but onClick has no case for its id, so a tap
        // would fall to default.
        btn_right.setVisibility(View.INVISIBLE);

        ed_gdh = (EditText) findViewById(R.id.ed_gdh);
        btn_gdhSel = (Button) findViewById(R.id.btn_gdhSel);
        ed_cph = (EditText) findViewById(R.id.ed_cph);
        ed_gdlx = (EditText) findViewById(R.id.ed_gdlx);
        ed_wxlx = (EditText) findViewById(R.id.ed_wxlx);
        ed_cx = (EditText) findViewById(R.id.ed_cx);
        ed_jdy = (EditText) findViewById(R.id.ed_jdy);
        ed_vin = (EditText) findViewById(R.id.ed_vin);
        ed_cz = (EditText) findViewById(R.id.ed_cz);

        ed_kdrq = (EditText) findViewById(R.id.ed_kdrq);
        ed_zrjs = (EditText) findViewById(R.id.ed_zrjs);
        listView = (ListView) findViewById(R.id.listView);
        ed_flje = (EditText) findViewById(R.id.ed_flje);
        ed_sfje = (EditText) findViewById(R.id.ed_sfje);

        btn_newAdd = (Button) findViewById(R.id.btn_newAdd);
        btn_update = (Button) findViewById(R.id.btn_update);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        btn_backL = (Button) findViewById(R.id.btn_backL);
        btn_pjtc = (Button) findViewById(R.id.btn_pjtc);
        btn_smll = (Button) findViewById(R.id.btn_smll);
        btn_xlxm = (Button) findViewById(R.id.btn_xlxm);
        btn_rz = (Button) findViewById(R.id.btn_rz);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_gdhSel.setOnClickListener(this);
        btn_newAdd.setOnClickListener(this);
        btn_update.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_backL.setOnClickListener(this);
        btn_pjtc.setOnClickListener(this);
        btn_smll.setOnClickListener(this);
        btn_xlxm.setOnClickListener(this);
        btn_rz.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        // Rows are recycled, so convert sets both the background and the two check icons on every
        // call, not only when they change.
        mAdapter = new XListAdapter<ExtRORepairParts>(this, mParts, R.layout.fa_liao_ming_xi_item) {
            @Override
            public void convert(XLViewHolder holder, ExtRORepairParts part, int position) {

                // Only the row at selIndex gets the pressed background; all other rows are reset
                // to normal.
                if (selIndex != -1 && selIndex == position) {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }

                holder.setText(R.id.tv_ck, Tools.getStringStr0(part.getBean().getStorageCode()));
                holder.setText(R.id.tv_kw, Tools.getStringStr0(part.getBean().getStoragePosition()));
                holder.setText(R.id.tv_pjdm, Tools.getStringStr0(part.getBean().getPartNo()));
                holder.setText(R.id.tv_pjmc, Tools.getStringStr0(part.getBean().getPartName()));
                holder.setText(R.id.tv_dw, Tools.getStringStr0(part.getBean().getUnit()));
                holder.setText(R.id.tv_sl, Tools.getStringStr0(part.getBean().getPartQuantity()));
                holder.setText(R.id.tv_dj, Tools.getStringStr0(part.getBean().getPartSalePrice()));
                holder.setText(R.id.tv_je, Tools.getStringStr0(part.getBean().getPartSaleAmount()));
                holder.setText(R.id.tv_mflx, Tools.getStringStr0(part.getBean().getChargeMode()));
                holder.setText(R.id.tv_flr, Tools.getStringStr0(part.getBean().getSenderName()));
                holder.setText(R.id.tv_llr, Tools.getStringStr0(part.getBean().getReceiverName()));
                holder.setText(R.id.tv_lsh, Tools.getStringStr0(part.getBean().getBatchNo()));
                holder.setText(R.id.tv_fldh, Tools.getStringStr0(part.getBean().getOutStockNo()));
                holder.setText(R.id.tv_xqsl, Tools.getStringStr0(part.getBean().getRequireQuantity()));
                holder.setText(R.id.tv_ewm, Tools.getStringStr0(part.getBean().getQrItemCount()));

                // Two independent flags drawn as checkboxes: IsMainPart for tv_zsj and
                // Is_main_part_no for img_xyewm. Only the exact string "1" counts as checked.
                if ("1".equals(part.getBean().getIsMainPart())) {
                    holder.setImageResource(R.id.tv_zsj, R.drawable.forum_thread_icon_checkbox_checked);
                } else {
                    holder.setImageResource(R.id.tv_zsj, R.drawable.forum_thread_icon_checkbox_normal);
                }

                if ("1".equals(part.getBean().getIs_main_part_no())) {
                    holder.setImageResource(R.id.img_xyewm, R.drawable.forum_thread_icon_checkbox_checked);
                } else {
                    holder.setImageResource(R.id.img_xyewm, R.drawable.forum_thread_icon_checkbox_normal);
                }

                // 发料状态为A时不显示流水号和发料单号
                if (!TextUtils.isEmpty(part.getBean().getPartStatus()) && part.getBean().getPartStatus().equals("A")) {
                    holder.setText(R.id.tv_lsh, "");
                    holder.setText(R.id.tv_fldh, "");
                }

            }
        };
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(longClickListener);
        listView.setAdapter(mAdapter);

    }

    /**
     * A long-press opens the scan screen for exactly one row. It marks that row with Sm_Change so
     * that the REQ_SMLL result replaces only that row.
     */
    AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Clearing first ensures the scan screen receives just the pressed row.
            mScanData.clear();
            // Every other row loses its Sm_Change mark, because REQ_SMLL removes all marked rows
            // from mParts.
            for (ExtRORepairParts partS : mParts) {
                RORepairPartDB db = partS.getBean();
                if (db == null) {
                    continue;
                }
                db.setSm_Change(false);
            }
            RORepairPartDB part = mParts.get(position).getBean();
            part.setSm_Change(true);
            // The scan-screen tag depends on the row. If Is_main_part_no is not "1", the tag is
            // STATE_1. If it is "1" and AccountTag is "0", the tag is STATE_4. If it is "1" and
            // AccountTag is anything else, isSmaller decides: a quantity such as "-2.00" compared
            // with "0.00" gives STATE_3, and "2.00" gives STATE_2.
            String flag = STATE_ONE;
            if(!"1".equals(part.getIs_main_part_no())) {
                flag = STATE_ONE;
            }else if("1".equals(part.getIs_main_part_no()) &&
                    !"0".equals(part.getAccountTag())) {
                // 入账后的配件 主水机
                flag = BigDecimalUtils.isSmaller(part.getPartQuantity(), "0.00") ? STATE_THREE
                        : STATE_TWO;

            }else if("1".equals(part.getIs_main_part_no()) &&
                    "0".equals(part.getAccountTag())){
                // 暂存的配件 主水机
                flag = STATE_FOUR;
            }

            // The same object as the mParts row is sent, and REQ_SMLL later removes the marked
            // original and appends what the scanner returns.
            mScanData.add(mParts.get(position));
            scanBrowse(flag);
            return true;
        }
    };

    /**
     * A tap selects a row and repaints the list so the highlight moves, then enables delete or
     * return based on the row's out-stock number.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selIndex = position;
            mAdapter.notifyDataSetChanged();
            // 已出库的配件不能删除
            if (TextUtils.isEmpty(mParts.get(position).getBean().getOutStockNo())) {
                // A row without an out-stock number can only be deleted; a row that has one can
                // only be returned. This matches the early returns in delect and sendBack.
                btn_delete.setEnabled(true);
                btn_backL.setEnabled(false);
            } else {
                btn_delete.setEnabled(false);
                btn_backL.setEnabled(true);
            }
            // Rows flagged by findCarryBack as part of a return cannot be updated. This listener
            // never re-enables update; the result handlers and setDataAndShow do.
            if (mParts.get(position).getBean().getIsBackTag()) {
                btn_update.setEnabled(false);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving by this button also calls UnLocker when an order number is present, the same
            // as onKeyDown does for the hardware back key.
            case R.id.btn_back:
                String gdh1 = ed_gdh.getText().toString();
                if (!TextUtils.isEmpty(gdh1)) {
                    materialAction.UnLocker(gdh1);
                }
                finish();
                break;

            // The server lookup uses whatever is typed in the order field and opens a picker whose
            // result comes back as REQ_ORDER.
            case R.id.btn_gdhSel:
                queryOrder();
                break;

            // The package list depends on the loaded order's model code, so this only makes sense
            // after setDataAndShow has run.
            case R.id.btn_pjtc:
                peiJianTaoCan(mModelCode, mRoType);
                break;

            // needSacn collects every QR-required, unposted main-part row into mScanData and marks
            // them. Its message is not shown here; the scanner opens with STATE_4 on those rows.
            case R.id.btn_smll:
                needSacn(mParts);
                scanBrowse(STATE_FOUR);
                break;

            case R.id.btn_xlxm:
                checkRepairPorject(ed_gdh.getText().toString().trim());
                break;

            // A storage query runs first, and the part picker returns through REQ_ADD.
            case R.id.btn_newAdd:
                newAddParts();
                break;

            // The update, delete and return buttons all need a selected row. Without one they show
            // an alert and do nothing else.
            case R.id.btn_update:
                if (selIndex == -1) {
                    Tools.showAlertDialog(this, "请选择需要操作的数据!");
                    return;
                }
                updateSendPart(mParts.get(selIndex).getBean().getPartNo());
                break;

            // delect itself ignores rows that already have an out-stock number.
            case R.id.btn_delete:
                if (selIndex == -1) {
                    Tools.showAlertDialog(this, "请选择需要操作的数据!");
                    return;
                }
                delect(selIndex);
                break;

            // sendBack returns early for rows without an out-stock number.
            case R.id.btn_backL:
                if (selIndex == -1) {
                    Tools.showAlertDialog(this, "请选择需要操作的数据!");
                    return;
                }
                sendBack(selIndex);
                break;

            // Posting starts here. checkPartNo_Msg runs the QR check and the duplicate check
            // before createParams and ruZhang.
            case R.id.btn_rz:
                checkPartNo_Msg(mRuKuData, mParts);

                break;

            // Whether the screen resets straight away depends on the ruZhang flag set by
            // ruZhangSuccess.
            case R.id.btn_cancel:
                // 入账后直接取消，否则先确认
                if(ruZhang){
                    cancel();
                    ruZhang = false;
                }else{
                    showCancelAlert();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Asks the server for the order's labour items. When there is at least one, the whole response
     * is passed to CheckRepairPorjectActivity; with none, the user sees an alert; on a server
     * error, its message is shown.
     */
    private void checkRepairPorject(String gdh1) {
        Dialog proDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        materialAction.Parts_QueryROLabour(gdh1, new OnCallback<PartsQueryROLabourResp>() {
            @Override
            public void callback(PartsQueryROLabourResp data, String date) {

                if (data.isCorrect()) {
                    if (data.getTtRoLabour() != null && data.getTtRoLabour().size() > 0) {
                        Intent intent = new Intent(WeiXiuLingLiaoActivity.this, CheckRepairPorjectActivity.class);
                        intent.putExtra("roLabour", data);
                        startActivity(intent);
                    } else {

                        Tools.showAlertDialog(WeiXiuLingLiaoActivity.this, "该工单没有维修项目!");

                    }
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, PartsQueryROLabourResp.class, proDialog);
    }

    /**
     * 配件套餐
     */
    private void peiJianTaoCan(String modelCode, final String roType) {
        // Loads the packages available for the model and opens the package picker with roType. The
        // chosen rows come back as a list under "partPackage" through REQ_PACKAGE.
        Dialog proDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        materialAction.Parts_QueryPackage(modelCode, new OnCallback<PartsQueryPackageResp>() {
            @Override
            public void callback(PartsQueryPackageResp data, String date) {
                if (data.isCorrect()) {
                    Intent intent = new Intent(WeiXiuLingLiaoActivity.this, QueryPartPackageActivity.class);
                    intent.putExtra("roType", roType);
                    intent.putExtra("partPackage", data);
                    startActivityForResult(intent, REQ_PACKAGE);
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, PartsQueryPackageResp.class, proDialog);
    }

    /**
     * Searches for orders by the typed number. An empty result only shows a toast; otherwise the
     * picker returns the chosen order under "orderData", not the "ORDER" key used here.
     */
    private void queryOrder() {
        Dialog proDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        Map<String, Object> params = new HashMap<>();
        params.put("RO_NO", ed_gdh.getText().toString());
        params.put("LICENSE", "");
        // Fixed query options for this search; only RO_NO varies.
        params.put("QUERY_TYPE", "L");
        params.put("IS_AS_VIP", "");
        materialAction.Parts_RepairQueryRONO(params, new OnCallback<PartsRepairQueryRONOResp>() {
            @Override
            public void callback(PartsRepairQueryRONOResp data, String date) {
                if (data.isCorrect()) {
                    if (data.getTtRepairOrder() != null && data.getTtRepairOrder().size() > 0) {
                        Intent intent = new Intent(WeiXiuLingLiaoActivity.this, QueryGongDanActivity.class);
                        intent.putExtra("ORDER", data);
                        startActivityForResult(intent, REQ_ORDER);
                    } else {
                        Tools.show("暂无数据");
                    }
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, PartsRepairQueryRONOResp.class, proDialog);
    }

    /**
     * Every sub-screen result lands here. Each case refreshes mParts, mRuKuData, llrList and the
     * totals as its row source needs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped, whatever the resultCode. Any result that carries
        // data is processed.
        if (data == null) return;

        switch (requestCode) {
            // Every row of one package shares a single batch number, taken from the first row's
            // receiver. For example, with mRuKuData empty and mParts batches 1 and 2, every
            // package row gets batch 3.
            case REQ_PACKAGE:
                selIndex = -1;
                List<ExtRORepairParts> part = (List<ExtRORepairParts>) data.getSerializableExtra("partPackage");
                if (part != null && part.size() > 0) {
                    // The receiver is recorded after the batch is computed, so later rows for the
                    // same receiver reuse this batch through getNowBatchNo.
                    int batchNo = getNowBatchNo(mRuKuData, part.get(0).getBean().getReceiver());
                    llrList.add(part.get(0).getBean().getReceiver());
                    for (int i = 0; i < part.size(); i++) {
                        part.get(i).getBean().setBatchNo(batchNo + "");
                        mRuKuData.add(part.get(i));
                        mParts.add(part.get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();

                btn_update.setEnabled(true);
                btn_delete.setEnabled(true);
                btn_rz.setEnabled(true);

                ed_flje.setText(sumFaLiaoJinE(mParts));
                ed_sfje.setText(sumShouKuanJinE(mParts));
                break;

            // Loads the chosen order into the header and list. The item click listener is
            // re-attached because ruZhangSuccess removes it.
            case REQ_ORDER:
                selIndex = -1;
                PartsRepairQueryRONOResp order = (PartsRepairQueryRONOResp) data.getSerializableExtra("orderData");
                if (order != null) {
                    setDataAndShow(order);
                    listView.setOnItemClickListener(itemClickListener);
                }
                break;

            // A single part from the picker. It is numbered and stamped with the logged-in
            // employee's name as sender before the duplicate check.
            case REQ_ADD:
                selIndex = -1;
                RORepairPartDB part_add = (RORepairPartDB) data.getSerializableExtra("send");
                part_add.setBatchNo(getNowBatchNo(mRuKuData, part_add.getReceiver()) + "");
                // The sender name comes from the first employee record of the login data.
                part_add.setSenderName(CommonLoginInfo.getInstance().getLoginData().getTmEmployee().get(0).getEmployeeName());
                ExtRORepairParts part_add_ext = new ExtRORepairParts();
                part_add_ext.setBean(part_add);
                // The duplicate check compares trimmed part numbers only against mRuKuData. Rows
                // loaded with the order that never entered mRuKuData are not compared, and a match
                // shows an alert and discards the new row.
                if (mRuKuData != null && mRuKuData.size() > 0) {
                    for (int i = 0; i < mRuKuData.size(); i++) {
                        if (part_add_ext.getBean().getPartNo().trim().equals(mRuKuData.get(i).getBean().getPartNo().trim())) {
                            Tools.showAlertDialog(this, "该配件已存在！");
                            return;
                        }
                    }
                }
                // Only a row that passed the check is recorded in llrList, mRuKuData and mParts.
                llrList.add(part_add.getReceiver());
                mRuKuData.add(part_add_ext);
                mParts.add(part_add_ext);
                mAdapter.notifyDataSetChanged();

                btn_update.setEnabled(true);
                btn_delete.setEnabled(true);
                btn_rz.setEnabled(true);

                ed_flje.setText(sumFaLiaoJinE(mParts));
                ed_sfje.setText(sumShouKuanJinE(mParts));
                break;

            // The edited bean replaces the selected row in place, so this relies on selIndex still
            // pointing at the row that updateSendPart sent out.
            case REQ_UPDATE:
                RORepairPartDB part_update = (RORepairPartDB) data.getSerializableExtra("send");
                int teg_update = getNowBatchNo(mRuKuData, part_update.getReceiver());
                part_update.setBatchNo(teg_update + "");

                llrList.add(part_update.getReceiver());
                // UpdateTag marks the bean as edited, and a separate wrapper for it joins
                // mRuKuData so that later batch lookups see this receiver.
                part_update.setUpdateTag(true);

                ExtRORepairParts repairPartS = new ExtRORepairParts();
                repairPartS.setBean(part_update);
                mRuKuData.add(repairPartS);
                mParts.get(selIndex).setBean(part_update);

                mAdapter.notifyDataSetChanged();

                btn_update.setEnabled(true);
                btn_rz.setEnabled(true);

                ed_flje.setText(sumFaLiaoJinE(mParts));
                ed_sfje.setText(sumShouKuanJinE(mParts));

                break;

            // Removing from the end keeps the remaining indices valid. Every row marked Sm_Change
            // goes, and the scanner's returned rows are appended, so scanned rows move to the
            // bottom of the list.
            case REQ_SMLL:
                List<ExtRORepairParts> parts = (List<ExtRORepairParts>) data.getSerializableExtra(Constants
                        .SCAN_DATA);
                for (int i = mParts.size() - 1; i >= 0; i--) {
                    if(mParts.get(i).getBean().isSm_Change()) {
                        mParts.remove(i);
                    }
                }
                mScanData = parts;
                mParts.addAll(mScanData);
                mAdapter.notifyDataSetChanged();
                break;

            // Rows returned from the send-back screen are added as new outgoing rows.
            case REQ_SEND_BACK:
                selIndex = -1;
                List<ExtRORepairParts> sendParts = (List<ExtRORepairParts>) data.getSerializableExtra("part_back");
                if (sendParts != null) {
                    for (ExtRORepairParts extP : sendParts) {
                        RORepairPartDB dbP = extP.getBean();
                        // Each row gets a batch for its own receiver, and its out-stock number is
                        // blanked so the row counts as not yet issued.
                        int bat = getNowBatchNo(mRuKuData, dbP.getReceiver());
                        dbP.setBatchNo(bat + "");
                        dbP.setOutStockNo("");
                        llrList.add(dbP.getReceiver());

                    }
                }
                mRuKuData.addAll(sendParts);
                mParts.addAll(sendParts);
                mAdapter.notifyDataSetChanged();
                btn_update.setEnabled(true);
                btn_delete.setEnabled(true);
                btn_rz.setEnabled(true);

                ed_flje.setText(sumFaLiaoJinE(mParts));
                ed_sfje.setText(sumShouKuanJinE(mParts));
                break;

            // Fills in the chosen employee as receiver on every row that has none. This is the
            // path that follows the prompt in createParams.
            case LLR_REQ_CODE:
                ExtEmployee bean = (ExtEmployee) data.getSerializableExtra("info");
                for (ExtRORepairParts part1 : mParts) {
                    if (TextUtils.isEmpty(part1.getBean().getReceiver())) {

                        part1.getBean().setReceiver(bean.getBean().getEmployeeNo());
                        part1.getBean().setReceiverName(bean.getBean().getEmployeeName());
                        // The first such row gets a new batch, or one already recorded for this
                        // employee. Because the row is then added to llrList and mRuKuData, each
                        // later row finds it and reuses the same batch number.
                        int bath = getNowBatchNo(mRuKuData, bean.getBean().getEmployeeNo());
                        part1.getBean().setBatchNo(bath + "");

                        llrList.add(bean.getBean().getEmployeeNo());
                        mRuKuData.add(part1);
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows only the first order of the response. It locks the order field and picker so another
     * order can be loaded only after cancel, which clears mParts first.
     */
    private void setDataAndShow(PartsRepairQueryRONOResp data) {
        RepairOrderDB order = data.getTtRepairOrder().get(0).getBean();
        mModelCode = order.getModel();
        ed_gdh.setText(order.getRoNo());
        ed_gdh.setEnabled(false);
        btn_gdhSel.setEnabled(false);
        ed_cph.setText(order.getLicense());

        String roTypeName = "";
        // Looks up the description for the order's type code among the login data's statuses of
        // type "RPT". If none matches, the type field stays empty.
        for (ExtSystemStatus systemStatus : CommonLoginInfo.getInstance().getLoginData().getTmSystemStatus()) {
            if (systemStatus.getBean().getStatusType().trim().equals("RPT")) {
                if (("" + systemStatus.getBean().getStatusCode()).equals(order.getRoType())) {
                    roTypeName = systemStatus.getBean().getStatusDesc();
                }
            }
        }

        ed_gdlx.setText(roTypeName);
        mRoType = roTypeName;

        ed_wxlx.setText(order.getRepairTypeName());
        ed_cx.setText(order.getModel());
        ed_jdy.setText(order.getServiceAdvisorName());
        ed_vin.setText(order.getVIN());
        ed_cz.setText(order.getOwnerName());
        ed_kdrq.setText(order.getStartTime());
        ed_zrjs.setText(order.getChiefTechnicianName());

        // Existing rows that have neither a batch number nor an out-stock number are first marked
        // U by checkPartIs_RPP, which also enables posting.
        if (data.getTtRoRepairParts() != null && data.getTtRoRepairParts().size() > 0) {
            List<ExtRORepairParts> parts = data.getTtRoRepairParts();
            parts = checkPartIs_RPP(parts);
            mParts.addAll(parts);
            mAdapter.notifyDataSetChanged();
            btn_update.setEnabled(true);
            btn_backL.setEnabled(true);

            ed_flje.setText(sumFaLiaoJinE(mParts));
            ed_sfje.setText(sumShouKuanJinE(mParts));
        }

        btn_newAdd.setEnabled(true);
        btn_pjtc.setEnabled(true);
        btn_smll.setEnabled(true);
        btn_xlxm.setEnabled(true);
        btn_cancel.setEnabled(true);

        // Sets the shared static Constants.sGongDanType from the type code: 1 gives "", 2 gives X,
        // 3 gives F and 4 gives S. Other codes leave the previous value, and onDestroy resets it.
        String roType = order.getRoType().trim();
        if (roType.equals("1")) {
            Constants.sGongDanType = "";
        }
        if (roType.equals("2")) {
            Constants.sGongDanType = "X";
        }
        if (roType.equals("3")) {
            Constants.sGongDanType = "F";
        }
        if (roType.equals("4")) {
            Constants.sGongDanType = "S";
        }

    }

    /**
     * Asks for confirmation and then resets with cancel. Dismissing the dialog changes nothing.
     */
    private void showCancelAlert() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("系统提示").setMessage("是否真的取消?");
        materialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                cancel();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        }).show();
    }

    /**
     * Returns the screen to its empty state. It calls UnLocker for the current order, clears the
     * header, totals and all four lists, and disables every action button except the order picker.
     */
    private void cancel() {
        //解锁

        String gdh1 = ed_gdh.getText().toString();
        if (!TextUtils.isEmpty(gdh1)) {
            materialAction.UnLocker(gdh1);
        }

        ed_gdh.setText("");
        ed_gdh.setEnabled(true);
        btn_gdhSel.setEnabled(true);
        ed_cph.setText("");
        ed_gdlx.setText("");
        ed_wxlx.setText("");
        ed_cx.setText("");
        ed_jdy.setText("");
        ed_vin.setText("");
        ed_cz.setText("");
        ed_kdrq.setText("");
        ed_zrjs.setText("");

        ed_flje.setText("");
        ed_sfje.setText("");

        // selIndex is reset only when there were rows to clear; with an empty list it stays
        // whatever it was.
        if (mParts.size() > 0) {
            mParts.clear();
            mAdapter.notifyDataSetChanged();
            selIndex = -1;
        }
        if (mRuKuData.size() > 0) {
            mRuKuData.clear();
        }
        mRemoveData.clear();
        llrList.clear();

        btn_newAdd.setEnabled(false);
        btn_update.setEnabled(false);
        btn_delete.setEnabled(false);
        btn_backL.setEnabled(false);
        btn_pjtc.setEnabled(false);
        btn_smll.setEnabled(false);
        btn_xlxm.setEnabled(false);
        btn_rz.setEnabled(false);
        btn_cancel.setEnabled(false);
    }

    /**
     * Starts the add flow with a storage query and opens the part picker with that response and
     * mRoType. The chosen part returns under "send" through REQ_ADD.
     */
    private void newAddParts() {
        // 先查询仓库
        Dialog proDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        materialAction.Storage_Query(new OnCallback<StorageQueryResp>() {
            @Override
            public void callback(StorageQueryResp data, String date) {
                if (data.isCorrect()) {
                    Intent intent = new Intent(WeiXiuLingLiaoActivity.this, QueryPartsAcitvity.class);

                    intent.putExtra("roType", mRoType);
                    intent.putExtra("storage", data);
                    startActivityForResult(intent, REQ_ADD);
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, StorageQueryResp.class, proDialog);
    }

    /**
     * 查询配件库存后修改发料
     */
    private void updateSendPart(String partNo) {
        // Looks up stock for the selected row's part number with every other filter empty, then
        // opens the edit screen with the first stock record and the row's current bean. The "tag"
        // extra is set to true.
        Dialog proDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        Map<String, Object> params = new HashMap<>();
        params.put("STORAGE_CODE", "");
        params.put("PART_NO", partNo);
        params.put("SPELL_CODE", "");
        params.put("STORAGE_POSITION", "");
        params.put("PART_MODEL", "");
        params.put("GROUP_CODE", "");
        params.put("PART_NAME", "");
        params.put("VIP_RO_NO", "");
        materialAction.Parts_QueryPartNO2HaveClaimPriceTax(params, new OnCallback<PartsQueryPartNO2HaveClaimPriceTaxResp>() {
            @Override
            public void callback(PartsQueryPartNO2HaveClaimPriceTaxResp data, String date) {
                if (data.isCorrect()) {
                    // If no stock record comes back, nothing opens and no message is shown; the
                    // list is only repainted.
                    if (data.getTmPartStock() != null && data.getTmPartStock().size() > 0) {
                        List<PartStockDB> partStockList = data.getTmPartStock().get(0).getPartList();
                        if (partStockList != null && partStockList.size() > 0) {
                            Intent intent = new Intent(WeiXiuLingLiaoActivity.this, SendPartsActivity.class);
                            intent.putExtra("partStock", (Serializable) data.getTmPartStock().get(0).getPartList().get(0));
                            intent.putExtra("partRepair", mParts.get(selIndex).getBean());
                            intent.putExtra("tag", true);
                            startActivityForResult(intent, REQ_UPDATE);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, PartsQueryPartNO2HaveClaimPriceTaxResp.class, proDialog);
    }

    /**
     * Only rows with an out-stock number can be returned, and other rows return here without a
     * message.
     */
    private void sendBack(int index) {
        final ExtRORepairParts part = mParts.get(index);
        if (part != null) {
            if (part.getBean() != null) {
                String s = part.getBean().getOutStockNo();
                if (TextUtils.isEmpty(s)) {
                    return ;
                }
            }
        }
        // The return screen is told whether the part needs QR codes, based on Is_main_part_no
        // being "1".
        final boolean finalNeedScan = "1".equals(Tools.getStringStr0(part.getBean().getIs_main_part_no()));
        Dialog proDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        materialAction.Storage_Query(new OnCallback<StorageQueryResp>() {
            @Override
            public void callback(StorageQueryResp data, String date) {
                if (data.isCorrect()) {
                    Intent intent = new Intent(WeiXiuLingLiaoActivity.this, PartsSendBackActivity.class);
                    // findCarryBack runs inside the callback, so it uses selIndex as it is when
                    // the storage query answers.
                    intent.putExtra("sent_part", (Serializable) findCarryBack());
                    intent.putExtra("tag", finalNeedScan);
                    startActivityForResult(intent, REQ_SEND_BACK);
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, StorageQueryResp.class, proDialog);
    }

    /**
     * Gathers every row with the same trimmed part number and storage code as the selected row,
     * including the selected row itself.
     */
    private List<ExtRORepairParts> findCarryBack() {
        List<ExtRORepairParts> parts = new ArrayList<>();
        for (ExtRORepairParts ext : mParts) {
            String partNo = mParts.get(selIndex).getBean().getPartNo().trim();
            String code = mParts.get(selIndex).getBean().getStorageCode().trim();
            //进行已发料的退料
            if (TextUtils.equals(partNo, ext.getBean().getPartNo().trim()) &&
                    TextUtils.equals(code, ext.getBean().getStorageCode().trim())) {
                // IsBackTag is set on the matches and cleared on all other rows. The click
                // listener uses it to block updates, and checkPartNo_Msg uses it to skip rows in
                // the duplicate check.
                ext.getBean().setIsBackTag(true);
                parts.add(ext);
            } else {
                ext.getBean().setIsBackTag(false);
            }
        }
        return parts;
    }

    /**
     * Opens the QR scanner on mScanData. A null or empty state sends no "tag" extra, and the
     * result comes back as REQ_SMLL.
     */
    private void scanBrowse(String state) {
        Intent intent = new Intent(this, Scan_QR_CodeActivity.class);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(state)) {
            bundle.putString("tag", state);
        }
        bundle.putSerializable(Constants.SCAN_DATA, (Serializable) mScanData);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQ_SMLL);
    }

    /**
     * Deletes a row that has no out-stock number, after confirmation. Rows that already have one
     * are ignored without a message.
     */
    private void delect(final int position) {
        final ExtRORepairParts part = mParts.get(position);
        if (part != null) {
            if (part.getBean() != null) {
                String s = part.getBean().getOutStockNo();
                if (TextUtils.isEmpty(s)) {
                    final MaterialDialog materialDialog = new MaterialDialog(this);
                    materialDialog.setTitle("系统提示").setMessage("是否整的删除?");
                    materialDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            selIndex = -1;
                            RORepairPartDB bean = part.getBean();
                            // Status D is what createParams sends for rows kept in mRemoveData.
                            bean.setPartStatus("D");

                            String partNo = bean.getPartNo();
                            // Unissued session entries for the same part number are dropped from
                            // mRuKuData too, so the part can be added again without tripping the
                            // REQ_ADD duplicate check.
                            removeRukuData(partNo);

                            mParts.remove(position);
                            // The totals fields are not recalculated here; they update the next
                            // time a result handler runs.
                            mRemoveData.add(part);
                            mAdapter.notifyDataSetChanged();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                        }
                    }).show();
                }
            }
        }
    }

    /**
     * Iterates from the end so removals do not shift entries still to be visited. An entry is
     * removed only if its part number equals partNo exactly and its out-stock number is empty, and
     * an empty partNo removes nothing.
     */
    public void removeRukuData(String partNo) {
        for(int i = mRuKuData.size() - 1; i>= 0; i--) {
            ExtRORepairParts part = mRuKuData.get(i);
            if(part != null) {
                RORepairPartDB db = part.getBean();
                if(db != null) {
                    String selPartNo = db.getPartNo();
                    String outStockNo = db.getOutStockNo();
                    if(!TextUtils.isEmpty(partNo)
                            && !TextUtils.isEmpty(selPartNo) && TextUtils.equals(partNo, selPartNo)) {
                        if(TextUtils.isEmpty(outStockNo)) {
                            mRuKuData.remove(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 总发料金额
     */
    private String sumFaLiaoJinE(List<ExtRORepairParts> parts) {
        // Sums PartSaleAmount over every row through BigDecimalUtils.add2Sring, counting an empty
        // amount as 0. For example, rows "12.50", "" and "3" add up to the total of 12.50 and 3.
        String sum = "0.00";
        for (ExtRORepairParts part : parts) {
            String partJinE = "0";
            if (!TextUtils.isEmpty(part.getBean().getPartSaleAmount())) {
                partJinE = part.getBean().getPartSaleAmount();
            }
            sum = BigDecimalUtils.add2Sring(2, sum, partJinE);
        }
        return sum;
    }

    /**
     * 总收款金额
     */
    private String sumShouKuanJinE(List<ExtRORepairParts> parts) {
        // Sums only rows whose ChargeMode is empty or a single space. For example, a 10.00 row
        // with mode " " and a 20.00 row with mode "X" give 10.00.
        String sum = "0.00";
        for (ExtRORepairParts part : parts) {
            if (TextUtils.isEmpty(part.getBean().getChargeMode())
                    || " ".equals(part.getBean().getChargeMode())) {
                String partJinE = "0";
                if (!TextUtils.isEmpty(part.getBean().getPartSaleAmount())) {
                    partJinE = part.getBean().getPartSaleAmount();
                }
                sum = BigDecimalUtils.add2Sring(2, sum, partJinE);
            }
        }
        return sum;
    }

    /**
     * A null params map, which createParams returns when a check fails, ends here with no dialog.
     */
    private void ruZhang(final Map<String, Object> params) {
        if (params == null) {
            return;
        }
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("系统提示").setMessage("是否确认出库?");
        materialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                Dialog proDialog = DialogUtils.createProgressDialog(WeiXiuLingLiaoActivity.this, "正在加载, 请稍候 ..");
                materialAction.Parts_RepairAccount(params, new OnCallback<PartsRepairAccountResp>() {
                    @Override
                    public void callback(PartsRepairAccountResp data, String date) {
                        // On success the screen is locked first. Any server messages are then
                        // joined line by line into one alert, and a success toast follows.
                        if (data.isCorrect()) {
                            ruZhangSuccess();
                            if (data.getMessage() != null && data.getMessage().size() > 0) {
                                String str = "";
                                for (String m : data.getMessage()) {
                                    str = str + m + "\n";
                                }
                                Tools.showAlertDialog(WeiXiuLingLiaoActivity.this, str);
                            }
                            Tools.show("入账成功");
                        } else {
                            Tools.show(data.getErrmsg());
                        }
                    }
                }, PartsRepairAccountResp.class, proDialog);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        }).show();
    }

    /**
     * Builds the posting request as parallel lists, one entry per sent row in the same order in
     * every list, so index i in each list describes the same part. Returns null when a check stops
     * the posting.
     */
    @NonNull
    private Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("RO_NO", ed_gdh.getText().toString().trim());
        params.put("LICENSE", ed_cph.getText().toString().trim());
        params.put("VIN", ed_vin.getText().toString().trim());
        params.put("CUSTOMER_NAME", ed_cz.getText().toString().trim());

        // Fixed codes sent with every posting; only the per-row lists vary.
        params.put("IN_OUT_TYPE", "6");
        params.put("QR_CHECK_OUT_TYPE", "4");
        params.put("TAG", "0");

        List<String> price_rate = new ArrayList<>();
        List<String> part_quantity = new ArrayList<>();
        List<String> part_cost_price = new ArrayList<>();
        List<String> part_sale_price = new ArrayList<>();
        List<String> repair_part_id = new ArrayList<>();
        List<String> is_main_part = new ArrayList<>();
        List<String> price_type = new ArrayList<>();
        List<String> account_tag = new ArrayList<>();
        List<String> batch_no = new ArrayList<>();
        List<String> receiver = new ArrayList<>();
        List<String> storage_code = new ArrayList<>();
        List<String> storage_position = new ArrayList<>();
        List<String> part_no = new ArrayList<>();
        List<String> part_name = new ArrayList<>();
        List<String> charge_mode = new ArrayList<>();
        List<String> part_status = new ArrayList<>();
        List<String> unit = new ArrayList<>();
        List<String> sender = new ArrayList<>();
        List<String> part_amount_change = new ArrayList<>();
        List<String> out_stock_no = new ArrayList<>();
        List<String> require_quantity = new ArrayList<>();
        List<String> qr_code_list = new ArrayList<>();
        List<String> un_qr_reason_list = new ArrayList<>();
        List<String> valiteMessageList = new ArrayList<>();

        // Live rows come first. Rows with an empty PartStatus are left out, so only rows that
        // already carry a status are sent.
        for (int i = 0; i < mParts.size(); i++) {
            ExtRORepairParts part = mParts.get(i);
            /**
             * 筛选： 只要不是新申请的都要传递
             */
            if (!TextUtils.isEmpty(part.getBean().getPartStatus())) {
                // Most fields are trimmed, so a null field on a sent row would throw
                // NullPointerException here.
                price_rate.add(part.getBean().getPriceRate().trim());
                part_quantity.add(Tools.subZeroAndDot(part.getBean().getPartQuantity()));
                part_cost_price.add(part.getBean().getPartCostPrice().trim());
                part_sale_price.add(part.getBean().getPartSalePrice().trim());
                repair_part_id.add(part.getBean().getRepairPartId().trim());
                is_main_part.add(part.getBean().getIsMainPart().trim());
                price_type.add(part.getBean().getPriceType().trim());
                account_tag.add(part.getBean().getAccountTag().trim());
                batch_no.add(part.getBean().getBatchNo().trim());
                receiver.add(part.getBean().getReceiver().trim());
                storage_code.add(part.getBean().getStorageCode().trim());
                storage_position.add(part.getBean().getStoragePosition().trim());
                part_no.add(part.getBean().getPartNo().trim());
                part_name.add(part.getBean().getPartName().trim());
                charge_mode.add(part.getBean().getChargeMode().trim());
                part_status.add(part.getBean().getPartStatus().trim());
                unit.add(part.getBean().getUnit().trim());
                sender.add(part.getBean().getSender());
                part_amount_change.add("");
                out_stock_no.add(part.getBean().getOutStockNo());
                require_quantity.add(Tools.subZeroAndDot(part.getBean().getRequireQuantity()));
                qr_code_list.add(part.getBean().getQrCodeList());
                un_qr_reason_list.add(part.getBean().getQrReasonList());

                // QR check: the row's quantity is rounded up in absolute value and compared with
                // the scanned count. For example, a quantity of -2.5 needs ceil(2.5) = 3.0, and a
                // QR count of 1 fails the check.
                String needCount = BigDecimalUtils.showData(part.getBean().getPartQuantity());
                String aleady = BigDecimalUtils.showData(TextUtils.isEmpty(part.getBean().getQrItemCount()) ? "0" : part.getBean().getQrItemCount());
                //判断是否已经扫足够了
                if (!BigDecimalUtils.isEquals("" + Math.ceil(Math.abs(Double.parseDouble(BigDecimalUtils.showData(needCount)))), aleady)) {
                    //判断是否是主水机
                    if(TextUtils.equals("1", part.getBean().getIs_main_part_no().trim())) {
                        // A shortfall is recorded only for QR-required rows that have not left
                        // stock yet, as "partNo;(scanned/needed)".
                        if(StringUtils.isEmpty(part.getBean().getOutStockNo())) {
                            valiteMessageList.add(part.getBean().getPartNo().trim() + ";(" + aleady + "/" + needCount + ")");
                        }
                    }
                }

                // A U row without a receiver stops the whole build. The user is prompted to pick a
                // receiver, the LLR result fills every empty receiver, and posting has to be
                // started again.
                if (TextUtils.isEmpty(part.getBean().getReceiver())
                        && part.getBean().getPartStatus().equals("U")) {
                    showSel_LLR_Dialog();
                    return null;
                }
            }
        }

        // Deleted rows follow the live rows with the same fields. They skip the QR and receiver
        // checks.
        for (int i = 0; i < mRemoveData.size(); i++) {
            ExtRORepairParts part = mRemoveData.get(i);

            if (!TextUtils.isEmpty(part.getBean().getPartStatus())) {
                price_rate.add(part.getBean().getPriceRate().trim());
                part_quantity.add(Tools.subZeroAndDot(part.getBean().getPartQuantity()));
                part_cost_price.add(part.getBean().getPartCostPrice().trim());
                part_sale_price.add(part.getBean().getPartSalePrice().trim());
                repair_part_id.add(part.getBean().getRepairPartId().trim());
                is_main_part.add(part.getBean().getIsMainPart().trim());
                price_type.add(part.getBean().getPriceType().trim());
                account_tag.add(part.getBean().getAccountTag().trim());
                batch_no.add(part.getBean().getBatchNo().trim());
                receiver.add(part.getBean().getReceiver().trim());
                storage_code.add(part.getBean().getStorageCode().trim());
                storage_position.add(part.getBean().getStoragePosition().trim());
                part_no.add(part.getBean().getPartNo().trim());
                part_name.add(part.getBean().getPartName().trim());
                charge_mode.add(part.getBean().getChargeMode().trim());
                part_status.add(part.getBean().getPartStatus().trim());
                unit.add(part.getBean().getUnit().trim());
                sender.add(part.getBean().getSender());
                part_amount_change.add("");
                out_stock_no.add(part.getBean().getOutStockNo());
                require_quantity.add(Tools.subZeroAndDot(part.getBean().getRequireQuantity()));
                qr_code_list.add(part.getBean().getQrCodeList());
                un_qr_reason_list.add(part.getBean().getQrReasonList());
            }
        }

        // Any QR shortfall blocks posting. Each entry is split on ";" back into part number and
        // count, so "P100;(1/3)" becomes one line naming P100 with (1/3).
        if (valiteMessageList.size() > 0) {
            String message = "";
            for (String str : valiteMessageList) {
                String[] split = str.split(";");
                message = message + "配件" +
                        split[0] + "二维码信息不全" + split[1] + ", 无法出库!\n";
            }
            final MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("系统提示").setMessage(message);
            materialDialog.setPositiveButton("  OK  ", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            }).show();
            return null;
        }

        // Each list goes under its own key, and the server pairs them up by position.
        params.put("PRICE_RATE", price_rate);
        params.put("PART_QUANTITY", part_quantity);
        params.put("PART_COST_PRICE", part_cost_price);
        params.put("PART_SALE_PRICE", part_sale_price);
        params.put("REPAIR_PART_ID", repair_part_id);
        params.put("IS_MAIN_PART", is_main_part);
        params.put("PRICE_TYPE", price_type);
        params.put("ACCOUNT_TAG", account_tag);
        params.put("BATCH_NO", batch_no);
        params.put("RECEIVER", receiver);
        params.put("STORAGE_CODE", storage_code);
        params.put("STORAGE_POSITION", storage_position);
        params.put("PART_NO", part_no);
        params.put("PART_NAME", part_name);
        params.put("CHARGE_MODE", charge_mode);
        params.put("PART_STATUS", part_status);
        params.put("UNIT", unit);
        params.put("SENDER", sender);
        params.put("PART_AMOUNT_CHANGE", part_amount_change);
        params.put("OUT_STOCK_NO", out_stock_no);
        params.put("REQUIRE_QUANTITY", require_quantity);
        params.put("QR_CODE_LIST", qr_code_list);
        params.put("UN_QR_REASON_LIST", un_qr_reason_list);
        return params;
    }

    /**
     * 入账前检测
     *
     * @param data
     * @return 去掉出库单号标签后仍有内容时返回true
     */
    private boolean checkOutStockNo(String data) {
        data = data.replace("<TT_RO_REPAIR_PART><OUT_STOCK_NO>", "");
        data = data.replace("</OUT_STOCK_NO></TT_RO_REPAIR_PART>", "");

        if (TextUtils.isEmpty(data)) {
            return false;
        }
        return true;
    }

    /**
     * 完成的库存单流水号
     *
     * @param data
     * @return 最大的流水号
     */
    private int finishBatchNo(List<ExtRORepairParts> data) {
        // Returns the largest batch number in the list, counting an empty one as 0, so an empty
        // list gives 0. For batches "1", "3" and "" the result is 3, and Integer.parseInt throws
        // NumberFormatException on a non-numeric batch.
        int tag = 0;
        if (data.size() > 0) {
            for (ExtRORepairParts part : data) {
                String batchNo = "0";
                if (TextUtils.isEmpty(part.getBean().getBatchNo())) {
                    batchNo = "0";
                } else {
                    batchNo = part.getBean().getBatchNo();
                }
                if (Integer.parseInt(batchNo) > tag) {
                    tag = Integer.parseInt(batchNo);
                }
            }
        }
        return tag;
    }

    /**
     * 已有的领料人沿用其流水号，否则取最大流水号加一
     */
    private int getNowBatchNo(List<ExtRORepairParts> data, String receivere) {
        // The batch for a receiver. If mRuKuData is non-empty and llrList has the receiver, the
        // batch comes from the last mRuKuData entry for that receiver, or stays 1 if none matches.
        // In every other case it is the largest batch in mParts plus one.
        int tag = 1;
        if (data.size() > 0) {
            if (llrList.contains(receivere.trim())) { // 如果已存在 批次列表中的领料人
                // The loop keeps overwriting tag, so the last matching entry wins; its batch must
                // parse as an integer.
                for (ExtRORepairParts repairPart : data) {
                    if (TextUtils.equals(repairPart.getBean().getReceiver().trim(), receivere.trim())) {
                        tag = Integer.parseInt(repairPart.getBean().getBatchNo());
                    }
                }
            } else {
                // Example: mParts batches 1 and 2 and a new receiver give 3, and the next row for
                // that receiver finds the entry and also gets 3.
                tag = finishBatchNo(mParts) + 1;
            }

        } else {
            tag = finishBatchNo(mParts) + 1;
        }
        return tag;
    }

    /**
     * 如果批次流水号和出库单号都为空，发料状态修改为U
     *
     * @param list
     * @return 传入的列表
     */
    private List<ExtRORepairParts> checkPartIs_RPP(List<ExtRORepairParts> list) {
        // Rows that have neither a batch number nor an out-stock number become U with account tag
        // 0. The rows are changed in place and the same list is returned.
        for (ExtRORepairParts part : list) {
            if (TextUtils.isEmpty(part.getBean().getBatchNo())
                    && TextUtils.isEmpty(part.getBean().getOutStockNo())) {
                // These values make createParams include the row, with the receiver check applying
                // to it, and make needSacn treat QR-required rows as unposted.
                part.getBean().setPartStatus("U");
                part.getBean().setAccountTag("0");
                btn_rz.setEnabled(true);
            }

        }
        return list;
    }

    /**
     * After a successful posting, every editing button is disabled and row taps stop, while cancel
     * stays usable. REQ_ORDER re-attaches the click listener, and the long-press listener is left
     * in place.
     */
    private void ruZhangSuccess() {
        //按钮状态设置
        ruZhang = true;

        btn_newAdd.setEnabled(false);
        btn_update.setEnabled(false);
        btn_delete.setEnabled(false);
        btn_backL.setEnabled(false);
        btn_pjtc.setEnabled(false);
        btn_smll.setEnabled(false);
        btn_rz.setEnabled(false);

        //停止点击事件
        listView.setOnItemClickListener(null);

    }

    private int getFlsl(String partQuen) {
        int sl = 0;
        if (Tools.IsNumber(partQuen)) {
            if (Tools.IsInteger(partQuen)) {
                sl = Integer.parseInt(Tools.subZeroAndDot(partQuen));
            } else {
                if (Double.valueOf(partQuen) < 1) {
                    sl = 1;
                }
                if (Double.valueOf(partQuen) > 1) {
                    sl = Integer.parseInt(partQuen.split(".")[0]) + 1;
                }
            }
        } else {
            sl = Integer.parseInt(Tools.subZeroAndDot(partQuen.replace("-", "")));
        }
        return sl;
    }


    /**
     * 提示选择领料人
     */
    private void showSel_LLR_Dialog() {
        // Shown when createParams finds a U row without a receiver. Confirming starts the employee
        // query.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("领料人");
        materialDialog.setMessage("请选择领料人!");
        materialDialog.setPositiveButton("  确定  ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                materialDialog.dismiss();

                // The "2" is passed unchanged to queryDiffEmpl as the query type.
                queryLLR("2");
            }
        }).setNegativeButton("  取消  ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        }).show();
    }

    //差异化人员查询
    private void queryLLR(final String js_data) {
        // Queries employees through RepairAssignImpl. When the list is non-empty, the raw response
        // string is passed to the picker as JS_DATA. An empty list shows nothing.
        final Dialog proDialog = DialogUtils.createProgressDialog(WeiXiuLingLiaoActivity.this, "正在加载, 请稍候 ..");
        RepairAssignImpl.getInstance().queryDiffEmpl(js_data, new OnCallback<ReceptionQueryDiffEmplResp>() {
            @Override
            public void callback(ReceptionQueryDiffEmplResp data, String str) {
                if (data.isCorrect()) {
                    if (data.getTmEmployee() != null && data.getTmEmployee().size() > 0) {
                        Intent intent = new Intent(WeiXiuLingLiaoActivity.this, JiShiInfoActivity.class);
                        // The picker returns the chosen employee under "info" through
                        // LLR_REQ_CODE.
                        intent.putExtra("JS_DATA", str);
                        startActivityForResult(intent, LLR_REQ_CODE);
                    }
                } else {
                    Tools.show(data.getErrmsg());
                }
            }
        }, ReceptionQueryDiffEmplResp.class, proDialog);
    }

    private boolean isYiRuKu(RORepairPartDB db) {
        // 已存在了
        if (!StringUtils.isEmpty(db.getBatchNo())) {

            // 且已经被入账了
            if (!StringUtils.isEmpty(db.getOutStockNo())) {
                return true;
            }
        }

        return false;

    }

    /**
     * Pre-posting checks. QR shortfalls block outright, and possible repeat issues only ask for
     * confirmation before createParams and ruZhang.
     */
    private void checkPartNo_Msg(List<ExtRORepairParts> originalPars, List<ExtRORepairParts> parts) {

        // 首先检查如果主水机没有发料的情况.
        // 如果适配二维码   则需要扫码 否则不能入账
        String s = needSacn(parts);
        // Any shortfall message from needSacn ends the attempt with a toast.
        if (!TextUtils.isEmpty(s)) {
            Tools.show(s);
            return;
        }

        // A row in parts with an empty PartStatus is reported when its trimmed part number matches
        // an mRuKuData entry that is not flagged as returned. The row number is 1-based, so a
        // match on the third row reads row 3.
        String msg = "";
        for (ExtRORepairParts orginalPart : originalPars) {
            for (int i = 0; i < parts.size(); i++) {
                // 未提交且未退料的配件检测是否重复发料
                if (StringUtils.isEmpty(parts.get(i).getBean().getPartStatus()) && !orginalPart.getBean().getIsBackTag()) {
                    // 配件号相同为重复发料
                    if (parts.get(i).getBean().getPartNo().trim().equals(orginalPart.getBean().getPartNo().trim())) {
                        msg += "仓库" + ":" + orginalPart.getBean().getStorageCode() + ", " +
                                "配件:" + orginalPart.getBean().getPartNo().trim() + ", 行号:" + (i + 1) + ";" + "\n";
                    }
                }
            }
        }
        // Any reported repeat needs an explicit yes. With none, posting goes straight to the
        // confirmation in ruZhang.
        if (!StringUtils.isEmpty(msg)) {
            final MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.setTitle("系统提示");
            materialDialog.setMessage(msg + "已发料 是否重复发料? ");
            materialDialog.setPositiveButton("  是  ", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                    final Map<String, Object> params = createParams();
                    ruZhang(params);
                }
            }).setNegativeButton("  否  ", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            }).show();
        } else {
            final Map<String, Object> params = createParams();
            ruZhang(params);
        }
    }


    /**
     * Rebuilds mScanData and the Sm_Change marks from mParts. A null argument gives an empty
     * message and leaves mScanData empty.
     */
    private String needSacn(List<ExtRORepairParts> parts_All) {
        mScanData.clear();
        StringBuilder sb = new StringBuilder();
        sb.delete(0, sb.length());

        if (parts_All != null) {
            // 全部列表中找
            for (int i = 0; i < mParts.size(); i++) {

                // 配件
                ExtRORepairParts parts_Ext = mParts.get(i);
                RORepairPartDB part = parts_Ext.getBean();
                if (part == null) {
                    continue;
                }
                // Empty QR counts and quantities are read as "0" before formatting.
                String aleady = BigDecimalUtils.showData(0, TextUtils.isEmpty(part.getQrItemCount()) ? "0" : part.getQrItemCount());
                String needCount = BigDecimalUtils.showData(0, TextUtils.isEmpty(part.getPartQuantity()) ? "0" : part.getPartQuantity());

                // 主水机
                if ("1".equals(part.getIs_main_part_no()) && "0".equals(part.getAccountTag())) {
                    // QR-required rows with account tag 0 are marked and collected for scanning,
                    // whether or not they are short.
                    part.setSm_Change(true);
                    mScanData.add(parts_Ext);

                    // A row is short when the quantity is bigger than the scanned count. For
                    // example, quantity 3 with 1 scanned adds a line showing 1/3.
                    if (BigDecimalUtils.isBigger(needCount, aleady)) {
                        sb.append(part.getPartNo() + "二维码信息不全（" + aleady + "/" + needCount + "），无法出库\r\n");
                    }

                } else {
                    // All other rows are unmarked, so a later REQ_SMLL result does not remove
                    // them.
                    part.setSm_Change(false);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Values for the scan screen's "tag" extra. Scan_QR_CodeActivity decides what each one means.
     */
    private final String STATE_ONE = "STATE_1";
    private final String STATE_TWO = "STATE_2";
    private final String STATE_THREE = "STATE_3";
    private final String STATE_FOUR = "STATE_4";

    /**
     * The hardware back key calls UnLocker for the current order and then lets the default
     * handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String gdh1 = ed_gdh.getText().toString();
            if (!TextUtils.isEmpty(gdh1)) {
                materialAction.UnLocker(gdh1);
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared order-type value that setDataAndShow set, so other screens do not read
        // this order's type.
        Constants.sGongDanType = "";
    }
}

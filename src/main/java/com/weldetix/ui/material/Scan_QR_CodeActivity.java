/*
 * Lets the user attach a QR code, or a reason for having none, to each unit of the repair parts
 * passed in under Constants.SCAN_DATA, then hands the updated list back to the caller. The "tag"
 * extra picks one of five modes: initData with init and commonInit, or toBack for STATE_5, expands
 * each part into one QRCodeBean row per unit in mShowData, which the list adapter renders. Only
 * STATE_4 and STATE_5 make rows and the confirm button interactive. Codes come from
 * CaptureActivity or a text dialog, and all go through toCheckCode, which checks duplicates
 * against codesMap and the part number via check_QRCode before writing into the row at mPosition.
 * confirm folds the rows back into each part's pipe-separated QrCodeList and QrReasonList, sends
 * the codes to PartQrCodeCheck, and saveData returns the list with RESULT_OK.
 */
package com.weldetix.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.db.asc.parts.extendpo.ExtRORepairParts;
import com.weldetix.model.db.asc.parts.po.QrAscRelationDB;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.model.db.system.extendpo.QRCodeBean;
import com.weldetix.model.response.PartConvertQueryResp;
import com.weldetix.model.response.PartQrCodeCheckResp;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.DesUtil;
import com.weldetix.utlis.LogUtil;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Small2bigUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.karics.library.zxing.android.CaptureActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks for the title-bar buttons and the header reason selector; list rows use
 * xList_OnClick instead.
 */
public class Scan_QR_CodeActivity extends BaseActivity implements View.OnClickListener {
    private ListView                    listview;
    private Button                      btn_back, btn_right;
    private TextView                    text_title;
    private TextView                    tv_cklx, tv_cksl, tv_xsewm, tv_ysewm, tv_pjdm, tv_hz, sel_bsyy;
    private boolean                     isYiRuKu;
    private final String                STATE_1             = "STATE_1";
    private final String                STATE_2             = "STATE_2";
    private final String                STATE_3             = "STATE_3";
    private final String                STATE_4             = "STATE_4";
    private final String                STATE_5             = "STATE_5";
    /**
     * Reason labels for not scanning; a row's NoScanCode is its index into this array as a string,
     * and index 0 is an empty label, so code "0" reads as no reason.
     */
    private String[]                    yuanYin             = new String[] { "", "二维码标签损坏, 无法读取", "二维码标签信息错误", "二维码标签遗失", "未配备扫描枪", "换装不追溯二维码", "其他" };
    private int                         xsmsl               = 0;
    /**
     * Row that the current scan or edit targets; -1 until a row is tapped, and checkPosition makes
     * check_QRCode and commonTips do nothing in that state.
     */
    private int                         mPosition           = -1;
    private String                      pjdm                = "";
    /**
     * Parts from the caller; confirm writes the collected codes back into their beans and saveData
     * returns this same list.
     */
    private List<ExtRORepairParts>      mScanData           = new ArrayList<>();
    /**
     * One row per unit across all parts, in part order; each row object is also held in its part
     * bean's ErCode_List, so edits to a row reach the part.
     */
    private List<QRCodeBean>            mShowData           = new ArrayList<>();
    private XListAdapter<QRCodeBean>    mAdapter;
    /**
     * Maps a row position, as a string, to the code entered for it on this screen; contains()
     * treats any value here as taken, whichever row holds it.
     */
    private HashMap<String, String>     codesMap            = new HashMap<>();
    /**
     * Mode from the "tag" extra; the STATE_x constants are compared by value, so any other tag
     * finds no matching branch in init.
     */
    private String                      mTag                = STATE_1;
    /**
     * Quantity text shown in tv_cksl in STATE_5, taken from the "true_shuliang" extra.
     */
    private String true_need = "0" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_qr_code_activity);
        // Views are looked up before initData runs, because initData writes to the labels and the
        // list.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra replaces the field, so the adapter rows and confirm work on the caller's
            // parts.
            mScanData = (List<ExtRORepairParts>) intent.getSerializableExtra(Constants.SCAN_DATA);
            mTag = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(mTag)) {
                // The confirm button starts hidden whenever a tag is given; show2HintBtn shows it
                // again in STATE_4 and STATE_5 when there is at least one part.
                btn_right.setVisibility(View.GONE);
                switch (mTag) {
                case STATE_1:
                    mTag = STATE_1;
                    break;
                case STATE_2:
                    mTag = STATE_2;
                    break;
                case STATE_3:
                    mTag = STATE_3;
                    break;
                case STATE_4:
                    mTag = STATE_4;
                    show2HintBtn();
                    break;
                case STATE_5:
                    mTag = STATE_5;
                    show2HintBtn();
                    // STATE_5 builds its rows here from the quantity extras; init has no STATE_5
                    // branch, so nothing else fills mShowData in that mode.
                    toBack(intent);
                    break;
                }
            }
            if (!TextUtils.isEmpty(mTag)) {
                Log.e("tag", mTag);
                init(mTag);
            }
        }
        // Rows use scan_qr_code_item2 and show the code, the reason label, the part number and the
        // Hz value.
        mAdapter = new XListAdapter<QRCodeBean>(Scan_QR_CodeActivity.this, mShowData, R.layout.scan_qr_code_item2) {
            @Override
            public void convert(XLViewHolder holder, QRCodeBean bean, int position) {
                holder.setText(R.id.ed_qr_code, bean.getQrCode());
                // A blank NoScanCode is shown as index 0, the empty label; for example, code "3"
                // shows yuanYin[3].
                String noScanCode = TextUtils.isEmpty(bean.getNoScanCode().trim()) ? "0" : bean.getNoScanCode().trim();
                holder.setText(R.id.sel_yy, yuanYin[Integer.parseInt(noScanCode)]);
                holder.setText(R.id.tv_pjdm, bean.getPartNo());
                holder.setText(R.id.tv_hz, bean.getHz());
                // Only in the editable modes do the code field, the scan button and the reason
                // cell react to taps; other modes show rows read-only.
                if (mTag.equals(STATE_4) || mTag.equals(STATE_5)) {
                    holder.setOnClick(R.id.ed_qr_code, xList_OnClick, holder, position);
                    holder.setOnClick(R.id.btn_scan, xList_OnClick, holder, position);
                    holder.setOnClick(R.id.sel_yy, xList_OnClick, holder, position);
                }
            }
        };
        listview.setAdapter(mAdapter);
    }

    public void show2HintBtn() {
        if (mScanData.size() > 0) {
            btn_right.setVisibility(View.VISIBLE);
        } else {
            btn_right.setVisibility(View.GONE);
        }
    }

    private void toBack(Intent intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra("shuliang"))) {
            // The quantity extra is formatted with scale 0 by BigDecimalUtils.showData and parsed
            // as the row count; this local hides the field of the same name.
            int xsmsl = Integer.parseInt(BigDecimalUtils.showData(0,  TextUtils.isEmpty(intent.getStringExtra("shuliang")) ? "0":intent.getStringExtra("shuliang")));

             true_need = intent.getStringExtra("true_shuliang");
            // Only the first part gets rows in this mode, and all of them start blank.
            if (mScanData != null && mScanData.size() > 0) {
                ExtRORepairParts extRORepairParts = mScanData.get(0);
                if (extRORepairParts != null) {
                    RORepairPartDB bean = extRORepairParts.getBean();
                    if (bean != null) {
                        convertQrBean(xsmsl, bean);

                    }
                }
            }
            // The labels show the requested quantity, the row count as still to scan, and zero
            // done.
            tv_cksl.setText(true_need);
            tv_xsewm.setText("" + xsmsl);
            tv_ysewm.setText("0");
        }
    }

    private void init(String tag) {
        // STATE_1 starts with an empty list and zero counters; STATE_2 to STATE_4 share
        // commonInit, which differs per mode inside its loop.
        if (STATE_1.equals(tag)) {
            mShowData.clear();
            tv_xsewm.setText("0");
            tv_ysewm.setText("0");
        }
        if (STATE_2.equals(tag)) {
            commonInit();
        }
        if (STATE_3.equals(tag)) {
            commonInit();
        }
        if (STATE_4.equals(tag)) {
            commonInit();
        }
    }

    private void commonInit() {
        // Running totals over all parts: xsmslNum sums PartQuantity and ysmslNum sums QrItemCount,
        // with each blank value counted as 0.
        BigDecimal xsmslNum = BigDecimalUtils.getBigDecimal("0.00");
        BigDecimal ysmslNum = BigDecimalUtils.getBigDecimal("0.00");
        mShowData.clear();

        for (ExtRORepairParts repairPart : mScanData) {
            RORepairPartDB repairPartDB = repairPart.getBean();
            if (repairPartDB == null) {
                continue;
            }
            String quantity = TextUtils.isEmpty(repairPartDB.getPartQuantity()) ? "0" : repairPartDB.getPartQuantity();
            xsmslNum = xsmslNum.add(BigDecimalUtils.getBigDecimal(quantity));
            ysmslNum = ysmslNum.add(BigDecimalUtils.getBigDecimal(TextUtils.isEmpty(repairPartDB.getQrItemCount()) ? "0" : repairPartDB.getQrItemCount()));
            if (STATE_1.equals(mTag)) {
            }
            int xsmsl = 0;
            // In STATE_2 the row count passed to convertQrBean is the running total so far, and
            // both counters show it.
            if (STATE_2.equals(mTag)) {
                xsmsl = Integer.parseInt(BigDecimalUtils.showData(0, xsmslNum));
                tv_xsewm.setText("" + xsmsl);
                tv_ysewm.setText("" + xsmsl);
            }
            if (STATE_3.equals(mTag)) {
                // STATE_3 uses this part's own quantity, formatted with scale 0 and made positive,
                // so a quantity of -2 gives two rows.
                xsmsl = Math.abs(Integer.parseInt(repairPartDB.getPartQuantity() == null ? "0" : BigDecimalUtils.showData(0, repairPartDB.getPartQuantity())));
                tv_xsewm.setText("" + xsmsl);
                tv_ysewm.setText("" + xsmsl);
            }
            // STATE_4 gives each part as many rows as its own quantity, while the labels show
            // overall totals; quantities 2 and 3 with QrItemCount 1 and 0 end with 5 requested, 4
            // to scan and 1 done.
            if (STATE_4.equals(mTag)) {
                xsmsl = Integer.parseInt(BigDecimalUtils.showData(0, quantity));

                tv_cksl.setText(BigDecimalUtils.showData(0, xsmslNum));
                tv_xsewm.setText(BigDecimalUtils.subtract2String(0, xsmslNum, ysmslNum));
                tv_ysewm.setText(BigDecimalUtils.showData(0, ysmslNum));
            }
            // Rows are appended to mShowData in part order, so list positions run through the
            // first part's units before the next part's.
            convertQrBean(xsmsl, repairPartDB);
        }
    }

    /**
     * 配件数据转换
     * list转码
     */
    private void convertQrBean(int count, RORepairPartDB bean) {
        List<QRCodeBean> erCode_List = new ArrayList<QRCodeBean>();
        String partNo = bean.getPartNo();
        // The IsGiveBack value from the server is stored as Hz on every row of this part.
        String str = queryStr(partNo);

        if (!("STATE_5".equals(mTag))) {// 按已保存的二维码和原因列表填充
            erCode_List.clear();
            String qrCodeList = bean.getQrCodeList();
            String qrReasonList = bean.getQrReasonList();
            // Saved lists are split on '|' and each piece is trimmed; "A | B " yields A and B,
            // which matches the form confirm writes.
            String qrCodes[] = qrCodeList.split("\\|");
            String qrRes[] = qrReasonList.split("\\|");
            for (int i = 0; i < count; i++) {
                QRCodeBean qr = new QRCodeBean();
                qr.setPartNo(bean.getPartNo());
                // Saved values are used only when both lists have exactly count entries; otherwise
                // every row starts blank. A row takes its saved code and falls back to the reason
                // only when the code is empty.
                if (count == qrCodes.length && count == qrRes.length) {
                    if (!TextUtils.isEmpty(qrCodes[i].trim())) {
                        qr.setQrCode(qrCodes[i].trim());
                    } else if (!TextUtils.isEmpty(qrRes[i].trim())) {
                        qr.setNoScanCode(qrRes[i].trim());
                    }
                }
                qr.setHz(str);
                erCode_List.add(qr);
                mShowData.add(qr);
            }
        } else {// STATE_5: 只生成空条目
            for (int i = 0; i < count; i++) {

                QRCodeBean qr = new QRCodeBean();
                qr.setPartNo(bean.getPartNo());
                qr.setHz(str);
                erCode_List.add(qr);
                mShowData.add(qr);
            }
        }
        // The part bean keeps its rows so that confirm can rebuild its lists from them.
        bean.setErCode_List(erCode_List);
    }

    /**
     * 通过配件代码查询, 返回 IsGiveBack
     */
    private String queryStr(String partNo) {
        // A one-element array lets the callback set the result. It is read as soon as
        // PART_CONVERT_QUERY returns, so it holds the server value only if the callback has run by
        // then, and is null otherwise.
        final String[] result = new String[1];
        RepairMaterial_Impl.getInstance().PART_CONVERT_QUERY(partNo, new OnCallback<PartConvertQueryResp>() {
            @Override
            public void callback(PartConvertQueryResp partConvertQueryResp, String msg) {
                // A failed or empty response gives an empty string; only the first relation's
                // IsGiveBack is used, passed through Tools.getStringStr0.
                if (partConvertQueryResp != null && partConvertQueryResp.isCorrect()
                        && partConvertQueryResp.getTtReAscRelation() != null && partConvertQueryResp.getTtReAscRelation().get(0) != null) {
                    QrAscRelationDB qrAscRelationDB = partConvertQueryResp.getTtReAscRelation().get(0);
                    result[0] = Tools.getStringStr0(qrAscRelationDB.getIsGiveBack());
                } else {
                    result[0] = "";
                }
            }
        }, PartConvertQueryResp.class, null);
        return result[0];
    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("二维码扫描");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setText("确定");
        // TextView
        tv_cklx = (TextView) findViewById(R.id.tv_cklx);
        tv_cksl = (TextView) findViewById(R.id.tv_cksl);
        tv_xsewm = (TextView) findViewById(R.id.tv_xsewm);
        tv_ysewm = (TextView) findViewById(R.id.tv_ysewm);
        tv_pjdm = (TextView) findViewById(R.id.tv_pjdm);
        tv_hz = (TextView) findViewById(R.id.tv_hz);
        sel_bsyy = (TextView) findViewById(R.id.sel_bsyy);
        // ListView
        listview = (ListView) findViewById(R.id.listview);
        //设置监听
        btn_back.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        // The header reason selector applies one reason to all rows that have no code.
        sel_bsyy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.btn_back:// 返回
            finish();
            break;
        case R.id.btn_right:// 确定
            // Confirm and the bulk reason act only in the editable modes.
            if (STATE_4.equals(mTag) || STATE_5.equals(mTag)) {
                confirm();
            }
            break;
        case R.id.sel_bsyy:

            if (STATE_4.equals(mTag) || STATE_5.equals(mTag)) {
                noScanQRCode();
            }

            break;
        default:
            break;
        }
    }

    //set事件
    XLViewHolder.OnClick xList_OnClick = new XLViewHolder.OnClick() {
        @Override
        public void OnClick(View view, XLViewHolder holder, int position) {
            // Position is the row's index in mShowData; each case first stores it in mPosition,
            // except reason picking.
            switch (view.getId()) {
            case R.id.ed_qr_code:// 编辑二维码

                mPosition = position;
                // A row that already has a reason other than "0" cannot take a code; picking the
                // empty reason first clears it.
                if (TextUtils.isEmpty(mShowData.get(position).getNoScanCode()) || mShowData.get(position).getNoScanCode().equals("0")) {
                    showEditDialog(holder, position);
                }
                break;
            case R.id.btn_scan:// 扫描二维码
                mPosition = position;
                if (TextUtils.isEmpty(mShowData.get(position).getNoScanCode()) || mShowData.get(position).getNoScanCode().equals("0")) {
                    // mPosition is set before the scanner starts, and the position also travels in
                    // the intent so that toCheckCode gets it back.
                    Intent intentQr = new Intent(Scan_QR_CodeActivity.this, CaptureActivity.class);
                    intentQr.putExtra("SELECTED_POSITION", mPosition);
                    startActivityForResult(intentQr, 0x000000);
                }
                break;
            case R.id.sel_yy:// 不扫描二维码原因
                // This runs even when the row has a code, but noScanQRCode(int) then returns
                // without showing the dialog.
                noScanQRCode(position);
                break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // Request code 0 matches the one used to start CaptureActivity.
        case 0x000000:
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                //扫描结果回调
                String scanResult = data.getStringExtra("codedContent");
                int position = data.getIntExtra("SELECTED_POSITION", -1);
                toCheckCode(scanResult, position);
            }
            break;
        }
    }

    private void toCheckCode(String scanResult, int position) {
        // Duplicates are rejected first; only new codes are recorded and validated.
        boolean b = contains(scanResult, position);
        if (!b) {
            if (!TextUtils.isEmpty(scanResult)) {
                // Outer-box codes are not recorded in codesMap. Other non-empty codes are recorded
                // before check_QRCode, so they stay stored even if validation then fails.
                if (!isPageCode(scanResult)) {
                    codesMap.put("" + position, scanResult);
                }
            }
            LogUtil.d("解码结果： " + scanResult);
            boolean b1 = check_QRCode(scanResult);
            if (b1) {
                commonTips(scanResult);
            } else {
                otherTips(scanResult);
            }
        } else {
            // The message shows only the text before the first comma.
            String msg = "二维码(" + scanResult.split(",")[0] + ")重复!!";
            Tools.showAlertDialog(Scan_QR_CodeActivity.this, msg);
        }
    }

    /**
     * 二维码是否在上方已经存在
     */
    private boolean contains(String scanResult, int position) {
        // An empty entry clears the row's recorded code and is never a duplicate. Otherwise every
        // recorded code is checked regardless of position, so re-entering a row's own code is also
        // reported.
        if (TextUtils.isEmpty(scanResult)) {
            codesMap.remove("" + position);
            return false;
        } else {
            Collection<String> values = codesMap.values();
            return values.contains(scanResult);
        }
    }

    private void otherTips(String scanResult) {
        // Picks the message for a failed check: an outer-box code, a code whose first comma field
        // differs from pjdm, or a generic invalid-code message.
        if (isPageCode(scanResult)) {
            String msg = "这是外箱二维码!!!";
            Tools.showAlertDialog(Scan_QR_CodeActivity.this, msg);
        } else {
            String[] split = scanResult.split(",");
            if (split != null && split.length > 1 && !TextUtils.equals(split[0], pjdm)) {
                String msg = "配件代码错误 [" + split[0] + "]!!!";
                Tools.showAlertDialog(Scan_QR_CodeActivity.this, msg);
            } else {
                String msg = "二维码 [" + scanResult + "] " + "不正确!";
                Tools.showAlertDialog(Scan_QR_CodeActivity.this, msg);
            }
        }
    }

    private void commonTips(String scanResult) {
        // Writes into the row at mPosition, set when the row was tapped, then clears the row's
        // reason so that forYsmCount counts it once, as scanned.
        if (checkPosition()) return;
        if (isPageCode(scanResult)) {
            mShowData.get(mPosition).setQrCode("");
        } else {
            mShowData.get(mPosition).setQrCode(getEwm(scanResult));
        }
        mShowData.get(mPosition).setNoScanCode("");
        mShowData.get(mPosition).setNoScanCause("");
        mAdapter.notifyDataSetChanged();
        scanCount(mShowData);
    }

    public boolean checkPosition() {
        if (mPosition == -1) {
            return true;
        } else {
            return false;
        }
    }

    private void confirm() {
        // Reads the counters from the labels that scanCount or the init methods last set, and
        // stops with a message when the first is greater than the second.
        String xsmsl = tv_xsewm.getText().toString();
        String ysmsl = tv_ysewm.getText().toString();
        if (Integer.parseInt(xsmsl) > Integer.parseInt(ysmsl)) {
            String msg = "需扫描数量为" + xsmsl + ", 已输入" + ysmsl + "个二维码, 请扫描输入所有配件二维码!";
            Tools.showAlertDialog(Scan_QR_CodeActivity.this, msg);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.delete(0, sb.length());
        for (ExtRORepairParts repairPart : mScanData) {
            RORepairPartDB rorpdb = repairPart.getBean();
            if (rorpdb == null) {
                continue;
            }
            List<QRCodeBean> erCode_List = rorpdb.getErCode_List();
            String qrCodeList = "";
            String qrReasonList = "";
            if (erCode_List != null) {
                String qrString = "";
                String execString = "";
                // Each part's rows are joined with " | " and the last two characters are dropped;
                // codes A and B give "A | B ", which convertQrBean splits back into two entries.
                for (QRCodeBean qr : erCode_List) {
                    qrString += qr.getQrCode() + " | ";
                    execString += qr.getNoScanCode() + " | ";
                }
                if (!TextUtils.isEmpty(qrString)) {
                    qrCodeList = qrString.substring(0, qrString.length() - 2);
                }
                if (!TextUtils.isEmpty(execString)) {
                    qrReasonList = execString.substring(0, execString.length() - 2);
                }
            }

            rorpdb.setQrCodeList(qrCodeList);
            rorpdb.setQrReasonList(qrReasonList);
            if (erCode_List != null) {
                // QrItemCount becomes the number of rows with a code or a reason other than "0",
                // the same figure scanCount shows as done.
                int count = forYsmCount(erCode_List);
                rorpdb.setQrItemCount("" + count);
            }
            // The code lists of all parts are appended one after another for the server check.
            sb.append(qrCodeList);
        }
        //判断配件二维码状态
        HashMap<String, Object> map = new HashMap<>();
        map.put("QR_CODE_LIST", sb.toString());
        map.put("IS_GIVE_BACK", 0);
        RepairMaterial_Impl.getInstance().PartQrCodeCheck(map, new OnCallback<PartQrCodeCheckResp>() {
            @Override
            public void callback(PartQrCodeCheckResp partQrCodeCheckResp, String msg) {
                final boolean[] isflag = { true };
                // Codes the server reports with QrStatus "0" go to showTips on the UI thread,
                // which sets isflag[0] to false for known error codes; saveData runs if isflag[0]
                // is still true when checked below.
                if (partQrCodeCheckResp.isCorrect()) {
                    List<QrAscRelationDB> tmPartModel = partQrCodeCheckResp.getTmPartModel();
                    if (tmPartModel != null) {
                        for (final QrAscRelationDB db : tmPartModel) {
                            if ("0".equals(db.getQrStatus())) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isflag[0] = showTips(db);
                                    }
                                });
                            }
                        }
                    }
                    if (isflag[0]) {
                        saveData();
                    }
                }
            }
        }, PartQrCodeCheckResp.class, null);
    }

    public void saveData() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // mScanData is stored under the same key it came in with, so the caller reads it the same
        // way.
        bundle.putSerializable(Constants.SCAN_DATA, (Serializable) mScanData);
        intent.putExtras(bundle);
        // The caller gets back the same intent carrying the updated part list.
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean showTips(QrAscRelationDB db) {
        // Error codes 1, 2, 5, 6, 7 and 10 each show a message through Tools.show and return
        // false; any other code, including null, returns true.
        if ("1".equals(db.getErrorCode())) {
            Tools.show("该二维码" + db.getQrCode() + "在" + db.getAscName() + " 维修站在库,无法出库!");
            return false;
        } else if ("2".equals(db.getErrorCode())) {
            Tools.show("该二维码" + db.getQrCode() + "在" + db.getAscName() + " 维修站已售出,无法出库");
            return false;
        } else if ("5".equals(db.getErrorCode())) {
            Tools.show("该二维码" + db.getQrCode() + " 未知原因,无法出库!");
            return false;
        } else if ("6".equals(db.getErrorCode())) {
            Tools.show("该二维码" + db.getQrCode() + "未销售,无法退料!");
            return false;
        } else if ("7".equals(db.getErrorCode())) {
            Tools.show("该二维码" + db.getQrCode() + "在 " + db.getAscName() + "维修站已售出 ，无法出库!");
            return false;
        } else if ("10".equals(db.getErrorCode())) {
            Tools.show("该二维码 " + db.getQrCode() + " 未知原因,无法退料!");
            return false;
        }
        return true;
    }

    /**
     * 刷新数量
     */
    private void scanCount(List<QRCodeBean> beans) {
        // tv_ysewm gets the done count and tv_xsewm the count of rows without a code, so a row
        // with only a reason counts in both.
        tv_ysewm.setText("" + forYsmCount(beans));
        tv_xsewm.setText("" + forWsmCount(beans));
    }

    private int forYsmCount(List<QRCodeBean> beans) {
        int count = 0;
        for (int i = 0; i < beans.size(); i++) {
            // A row counts as done if it has a code, or a reason whose code is not "0".
            if (!TextUtils.isEmpty(beans.get(i).getQrCode()) || //
                    (!TextUtils.isEmpty(beans.get(i).getNoScanCode()) && !TextUtils.equals(beans.get(i).getNoScanCode(), "0"))) {
                count++;
            }
        }
        return count;
    }

    private int forWsmCount(List<QRCodeBean> beans) {
        int count = 0;
        for (int i = 0; i < beans.size(); i++) {
            // For example, rows [code A], [reason 2] and [blank] give 2 here, and forYsmCount also
            // gives 2.
            if (TextUtils.isEmpty(beans.get(i).getQrCode()) || //
                    (TextUtils.isEmpty(beans.get(i).getNoScanCode()) && TextUtils.equals(beans.get(i).getNoScanCode(), "0"))) {
                count++;
            }
        }
        return count;
    }

    /**
     * 顶部 原因信息 设置
     */
    private void noScanQRCode() {
        DialogUtils.createArrayDialog(this, "不扫描二维码原因", yuanYin, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sel_bsyy.setText(yuanYin[position]);
                // Only rows without a code get the reason; choosing index 0 stores "0", which
                // counts as no reason, so this can also clear reasons.
                for (QRCodeBean qr : mShowData) {
                    if (TextUtils.isEmpty(qr.getQrCode())) {
                        qr.setNoScanCause(yuanYin[position]);
                        qr.setNoScanCode("" + position);
                    }
                }
                mAdapter.notifyDataSetChanged();
                scanCount(mShowData);
            }
        }).show();
    }

    /**
     * 不扫描二维码
     */
    private void noScanQRCode(final int position) {
        // Rows that already hold a code keep it; a reason is set only on rows without one.
        if (!TextUtils.isEmpty(mShowData.get(position).getQrCode())) {
            return;
        }
        DialogUtils.createArrayDialog(this, "不扫描二维码原因", yuanYin, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int select, long id) {
                mShowData.get(position).setQrCode("");
                mShowData.get(position).setNoScanCause(yuanYin[select]);
                mShowData.get(position).setNoScanCode("" + select);
                mAdapter.notifyDataSetChanged();
                scanCount(mShowData);
            }
        }).show();
    }

    private int getXsmsl(String xsmsl) {
        int num = 0;
        if (Tools.IsNumber(xsmsl)) {//是不是数字
            if (Tools.IsInteger(xsmsl)) {//整数
                num = Integer.parseInt(Tools.subZeroAndDot(xsmsl));
            } else {
                if (Double.valueOf(xsmsl) < 1) {
                    num = 1;
                }
                if (Double.valueOf(xsmsl) > 1) {
                    num = Integer.parseInt(xsmsl.split("\\.")[0]) + 1;
                }
            }
        }
        return num;
    }

    /**
     * 显示编辑二维码 编辑框
     */
    private void showEditDialog(XLViewHolder holder, final int position) {

        // The dialog is prefilled with the row's current code. The transformation shows input in
        // upper case, the value is upper-cased on confirm, and it is then checked the same way as
        // a scanned code.
        final EditText editText = new EditText(this);
        editText.setText(mShowData.get(position).getQrCode());
        editText.setTransformationMethod(new Small2bigUtils());
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("请输入二维码");
        dialog.setContentView(editText);
        dialog.setPositiveButton("  确定  ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qrcode = editText.getText().toString().toUpperCase();
                dialog.dismiss();
                toCheckCode(qrcode, position);
            }
        }).setNegativeButton("  取消  ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    private boolean check_QRCode(String scanResult) {
        // With no selected row there is no part number to match, so the code is rejected.
        if (checkPosition()) return false;
        String sn  = TextUtils.isEmpty(mShowData.get(mPosition).getPartNo()) ? "" : mShowData.get(mPosition).getPartNo().trim();
        if (isPageCode(scanResult)) {
            return false;
        } else {
            // The decoded value needs at least four comma fields, and its first field (cut by
            // Tools.subStrEnd when it contains "=") must equal the row's trimmed part number;
            // "P1,x,y,z" passes for part P1 and fails for P2. An empty decoded value is not
            // rejected here.
            String ewm = getEwm(scanResult);
            if (!TextUtils.isEmpty(ewm)) {
                String[] strings = ewm.split(",");
                if (strings.length < 4) {
                    return false;
                }
                if (!TextUtils.isEmpty(strings[0])) {
                    if (strings[0].contains("=")) {
                        String s = Tools.subStrEnd("=", strings[0]);
                        if (!TextUtils.equals(s, sn)) {
                            return false;
                        }
                    } else {
                        if (!TextUtils.equals(strings[0], sn)) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public String getEwm(String scanResult) {
        String ewm = scanResult;
        // Text containing "=" is cut to the part that Tools.subStrEnd returns. If that part has no
        // comma, its first seven characters are dropped and the rest is decrypted with DesUtil;
        // text without "=" is used as it is.
        if (scanResult.contains("=")) {
            String s = Tools.subStrEnd("=", scanResult);
            if (!s.contains(",")) {
                s = DesUtil.decrypt(s.substring(7));
            }
            ewm = s;
        }
        return ewm;
    }

    public boolean isPageCode(String scanResult) {
        // An outer-box code contains "=", and its cut part has no comma and starts with the seven
        // characters "Package".
        if (scanResult.contains("=")) {
            String s = Tools.subStrEnd("=", scanResult);
            if (!s.contains(",")) {
                if ("Package".equals(s.substring(0, 7))) {
                    return true;
                }
            }
        }
        return false;
    }
}

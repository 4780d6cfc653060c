/*
 * Issues one stock part to a repair order. It works on a new line built from the "partStock"
 * extra, or on an existing line from "partRepair" that is being edited. onCreate binds the views,
 * builds the charge-mode and price-type option arrays, and then fills the form; getDataAndShow
 * indexes both arrays, so the two initialisers must run before it. Picking a price type, entering
 * a coefficient or changing the issued quantity recomputes the unit price and the issue amount
 * from the price fields on screen. Picker screens and dialogs write their choices into the shared
 * repairPartDB, and resultOK copies the form into it and returns it as the "send" extra with
 * RESULT_OK.
 */
package com.weldetix.ui.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.common.DMS_Permission;
import com.weldetix.model.db.asc.parts.po.PartStockDB;
import com.weldetix.model.db.asc.parts.po.RORepairPartDB;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.ui.assign.RepairAssignImpl;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 配件发料
 */
public class SendPartsActivity extends Activity implements View.OnClickListener {

  /**
   * Record built up while the screen is open. Pickers fill the receiver, QR, charge-mode and
   * main-part fields as choices are made, and resultOK adds the form values before returning it.
   */
  private RORepairPartDB repairPartDB = new RORepairPartDB();

  /**
   * Formats to at most two decimals and drops trailing zeros, so 12.5 shows as "12.5" and 3.0
   * shows as "3".
   */
  private DecimalFormat df = new DecimalFormat("#.##");

  private EditText sel_ck;// 仓库
  private EditText ed_pjdm;// 配件代码
  private EditText ed_pjpy;// 配件拼音
  private EditText ed_pjmc;// 配件名称
  private TextView sel_jglx;// 价格类型
  private TextView tv_jgxs;// 价格系数
  private EditText ed_fldj;// 发料单价
  private TextView sel_mflx;// 免费类型
  private TextView sel_zsj;// 主损件
  private EditText ed_llr;// 领料人
  private Button sel_llr_btn;// 领料人
  private EditText ed_xqsl;// 需求数量
  private EditText ed_sfsl;// 实发数量
  private EditText ed_flje;// 发料金额
  private EditText ed_bz;// 备注
  private TextView tv_xsj;// 销售价
  private TextView tv_scj;// 市场价
  private TextView tv_cgj;// 采购价
  private TextView tv_cbj;// 成本价
  private TextView tv_spj;// 索赔价
  private TextView tv_zdkc;// 最大库存
  private TextView tv_zxkc;// 最小库存
  private TextView tv_zmkc;// 在库数量
  private TextView tv_jjl;// 借入数量
  private TextView tv_jcl;// 借出数量
  private TextView tv_sjkc;// 实际库存
  private TextView tv_kw;// 货位
  private TextView tv_dw;// 单位
  private TextView tv_tdpj;// 替代配件
  private TextView tv_tdjkc;// 替代件库存
  private TextView tv_ysmewm;// 已扫描二维码

  private TableRow view_smerm; // 已扫描二维码

  private Button btn_back;
  private Button btn_right;
  private Button btn_sm;
  private TextView text_title;

  private String mflx[]; // 免费类型
  private String jglx[]; // 价格类型
  private List<ExtSystemStatus> statuses; // 价格类型集合

  // 0 采购价 1 成本价 2 销售价 3 索赔价
  private int selPriceOptionId = 2;

  /**
   * Request code for the technician picker; onActivityResult reads an ExtEmployee from its "info"
   * extra.
   */
  private static final int LLR_REQ_CODE = 0x110; // 领料人资料

  /**
   * Request code whose result carries the "qrCode", "qrReason" and "ysmsl" extras that
   * onActivityResult copies into repairPartDB.
   */
  private static final int QR_REQ_CODE = 0x220; // 二维码

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_parts_send);
    initView();
    initChargeMode();
    initJGLX_Option();
    getDataAndShow();
  }

  /**
   * Without a "partRepair" extra, the form is filled as a new issue from the stock record. With
   * one, the form shows the existing line and copies its identity fields into repairPartDB. In
   * both cases the stock figures come from "partStock", and the issue amount is recomputed at the
   * end.
   */
  private void getDataAndShow() {
    PartStockDB partStockDB =
        (PartStockDB) getIntent().getSerializableExtra("partStock");
    RORepairPartDB partRepair =
        (RORepairPartDB) getIntent().getSerializableExtra("partRepair");
    // 库存配件信息为空时 直接返回
    if (partStockDB == null) {
      return;
    }

    // 修改状态下，配件状态，领料人信息等赋值
    if (partRepair != null) {

      // 领料人
      ed_llr.setText(partRepair.getReceiverName());

      // 需求数量
      ed_xqsl.setText(partRepair.getRequireQuantity());

      // 实发数量
      ed_sfsl.setText(partRepair.getPartQuantity());

      // 发料金额
      ed_flje.setText(partRepair.getPartSaleAmount());

      // 已扫描二维码数量
      tv_ysmewm.setText(partRepair.getQrItemCount());

      // 判断是否免费 0免费不可输入
      if (partRepair.getAccountTag() != null) {
        // Any account tag other than "1", including the "0" given to new lines, opens the remark
        // for editing.
        if (!partRepair.getAccountTag().equals("1")) {
          // 备注可读可写
          ed_bz.setEnabled(true);
          ed_bz.setBackgroundResource(R.drawable.alarmclock_input_list_text);
        }
      }

      // 判断是否领料
      if (!TextUtils.isEmpty(partRepair.getOutStockNo())) {

        // 不可点击
        sel_llr_btn.setEnabled(false);
        // 只读
        ed_llr.setEnabled(false);
        // A line that already has an outgoing stock number has been issued, so its quantities,
        // amount, price type, coefficient and main-part flag are locked.
        ed_xqsl.setEnabled(false);
        ed_sfsl.setEnabled(false);
        ed_flje.setEnabled(false);
        sel_jglx.setEnabled(false);
        sel_zsj.setEnabled(false);
        tv_jgxs.setEnabled(false);

        // 背景
        ed_bz.setBackgroundResource(R.drawable.alarmclock_input_list_text_disable);
        // 背景
        ed_xqsl.setBackgroundResource(R.drawable.alarmclock_input_list_text_disable);
        // 背景
        ed_sfsl.setBackgroundResource(R.drawable.alarmclock_input_list_text_disable);
        // 背景
        ed_flje.setBackgroundResource(R.drawable.alarmclock_input_list_text_disable);
        // 背景
        sel_jglx.setBackgroundResource(R.drawable.input_list_mspinner_disable);
        // 背景
        sel_zsj.setBackgroundResource(R.drawable.input_list_mspinner_disable);
        // 背景
        tv_jgxs.setBackgroundResource(R.drawable.alarmclock_input_list_text_disable);

      }

      // 隐藏二维码扫描
      view_smerm.setVisibility(View.INVISIBLE);

      // 复制原配件信息
      repairPartDB.setReceiver(partRepair.getReceiver());
      repairPartDB.setReceiverName(partRepair.getReceiverName());
      repairPartDB.setQrCodeList(partRepair.getQrCodeList());
      repairPartDB.setQrReasonList(partRepair.getQrReasonList());
      repairPartDB.setQrItemCount(partRepair.getQrItemCount());
      repairPartDB.setAccountTag(partRepair.getAccountTag());
      repairPartDB.setBatchNo(partRepair.getBatchNo());
      repairPartDB.setOutStockNo(partRepair.getOutStockNo());
      // Copying the outgoing stock number matters: resultOK skips every input check when it is
      // non-empty.
      repairPartDB.setRepairPartId(partRepair.getRepairPartId());
      repairPartDB.setIs_main_part_no(partRepair.getIs_main_part_no());
      repairPartDB.setIsMainPart(partRepair.getIsMainPart());


      // 配件名称
      ed_pjmc.setText(partRepair.getPartName());

      // 配件代码
      ed_pjdm.setText(partRepair.getPartNo());

      // 仓库
      sel_ck.setText(partRepair.getStorageCode());

      // 价格系数
      tv_jgxs.setText(partRepair.getPriceRate());

      // 发料单价
      ed_fldj.setText(partRepair.getPartSalePrice());

      // 备注
      ed_bz.setText(partRepair.getRemark());

      // 免费类型
      sel_mflx.setText(partRepair.getChargeMode());

      // 主损件
      int sel = 0;
      // An empty flag maps to index 0 (blank label) and "1" maps to index 1, so the label shows
      // "是".
      int zsjFlag =
          TextUtils.isEmpty(partRepair.getIsMainPart()) ? sel : Integer
              .parseInt(partRepair.getIsMainPart());

      sel_zsj.setText(zsj[zsjFlag]);

      // The stored price type is 1-based. For example, "4" selects jglx[3] and sets
      // selPriceOptionId to 3. When it is empty, the label falls back to jglx[2] and
      // selPriceOptionId keeps its initial 2.
      int selpos = 3;
      if (!TextUtils.isEmpty(partRepair.getPriceType())) {
        selpos = Integer.parseInt(partRepair.getPriceType());
        selPriceOptionId = selpos - 1;
      }
      sel_jglx.setText(jglx[selpos - 1]);


      // The flag and order type read here are the same ones initChargeMode used to build mflx, so
      // the indexes below match that array's layout.
      String sRS_Part = Constants.sRS_Part;
      if ("1".equals(sRS_Part)) {
        // 工单类型为S时锁定免费类型和价格类型

        String sRepairNoRO = Constants.sGongDanType;
        // For order type S, mflx holds only the claim option, so index 0 is used and both pickers
        // are disabled. The main-part picker is opened only when the sZhuSunJian permission
        // exists.
        if ("S".equals(sRepairNoRO)) {
          // 免费类型
          sel_mflx.setText(mflx[0]);
          sel_mflx.setEnabled(false);
          // 背景
          sel_mflx.setBackgroundResource(R.drawable.input_list_mspinner_disable);
          // 价格类型
          sel_jglx.setText(jglx[3]);
          sel_jglx.setEnabled(false);
          sel_jglx.setBackgroundResource(R.drawable.input_list_mspinner_disable);

          // 主损件权限控制
          if (DMS_Permission.getInstance().getPermission("sZhuSunJian") != null) {
            sel_zsj.setEnabled(true);
            sel_zsj.setBackgroundResource(R.drawable.input_list_mspinner);
          }

        } else {
          // 仅显示返工和免单,不显示索赔
          int selZsPos = 0;
          // In this layout mflx is {"", R, M}, so "R" maps to 1, "M" to 2, and any other code to
          // the blank entry.
          selZsPos =
              "R".equals(partRepair.getChargeMode()) ? 1
                  : selZsPos;
          selZsPos =
              "M".equals(partRepair.getChargeMode()) ? 2
                  : selZsPos;
          sel_mflx.setText(mflx[selZsPos]);
        }
      } else {

        // In the four-entry layout {"", S, R, M}, "S" maps to 1, "R" to 2, "M" to 3, and anything
        // else to 0.
        int selZsPos = 0;
        selZsPos =
            "S".equals(partRepair.getChargeMode()) ? 1
                : selZsPos;
        selZsPos =
            "R".equals(partRepair.getChargeMode()) ? 2
                : selZsPos;
        selZsPos =
            "M".equals(partRepair.getChargeMode()) ? 3
                : selZsPos;

        sel_mflx.setText(mflx[selZsPos]);

      }

      // 配件状态
      if (TextUtils.isEmpty(partRepair.getPartStatus())) {
        // A line that has no status yet is marked "U"; otherwise its existing status is kept.
        repairPartDB.setPartStatus("U");
      } else {
        repairPartDB.setPartStatus(partRepair.getPartStatus());
      }

    } else {

      // New lines start with account tag "0" and status "A". The main-part number comes from the
      // stock record.
      repairPartDB.setAccountTag("0");
      // 新增配件状态为A
      repairPartDB.setPartStatus("A");

      repairPartDB.setIs_main_part_no(partStockDB.getIsMainPartNo());


      // 领料人
      ed_llr.setText("");

      // 需求数量
      ed_xqsl.setText("");

      // 实发数量
      ed_sfsl.setText("1");

      // 发料金额
      ed_flje.setText(partStockDB.getSalePrice());

      // 配件名称
      ed_pjmc.setText(partStockDB.getPartName());

      // 配件代码
      ed_pjdm.setText(partStockDB.getPartNo());

      // 主损件
      sel_zsj.setText("");

      // 仓库
      sel_ck.setText(partStockDB.getStorageCode());

      // 价格系数
      tv_jgxs.setText("1.00");

      // 发料单价
      ed_fldj.setText(partStockDB.getSalePrice());

      // 免费类型
      sel_mflx.setText("");

      // 备注
      ed_bz.setText(partStockDB.getRemark());

      // 价格类型
      sel_jglx.setText("销售价");

      // 工单类型为S时锁定免费类型和价格类型
      String sRS_Part = Constants.sRS_Part;
      // With the same S-order lock as in edit mode, a new line starts on the claim price: the unit
      // price is set to the claim price and the option index to 3.
      if ("1".equals(sRS_Part)) {

        if ("S".equals(Constants.sGongDanType)) {

          sel_mflx.setText(mflx[0]);
          sel_mflx.setEnabled(false);
          // 背景
          sel_mflx.setBackgroundResource(R.drawable.input_list_mspinner_disable);
          // 价格类型
          sel_jglx.setText(jglx[3]);
          sel_jglx.setEnabled(false);
          sel_jglx.setBackgroundResource(R.drawable.input_list_mspinner_disable);
          // Keeping the index in step with the label means a later coefficient edit multiplies the
          // claim price, not the sale price.
          selPriceOptionId = 3;
          // 主损件可选
          sel_zsj.setEnabled(true);
          sel_zsj.setBackgroundResource(R.drawable.input_list_mspinner);

          // 赋值索赔价
          ed_fldj.setText(partStockDB.getClaimPrice());

        }
      }

    }

    // 配件拼音
    ed_pjpy.setText(partStockDB.getSpellCode());

    // 销售价
    tv_xsj.setText(partStockDB.getSalePrice());

    // 市场价
    tv_scj.setText(partStockDB.getSgmLimitPrice());

    // 采购价
    tv_cgj.setText(partStockDB.getLastestPrice());

    // 成本价
    tv_cbj.setText(partStockDB.getCostPrice());

    // 索赔价
    tv_spj.setText(partStockDB.getClaimPrice());

    // 最大库存
    tv_zdkc.setText(partStockDB.getMaxStock());

    // 最小库存
    tv_zxkc.setText(partStockDB.getMinStock());

    // 在库数量
    tv_zmkc.setText(partStockDB.getStockQuantity());

    // 借入数量
    tv_jjl.setText(partStockDB.getBorrowQuantity());

    // 借出数量
    tv_jcl.setText(partStockDB.getLendQuantity());

    // 实际库存
    tv_sjkc.setText(partStockDB.getRealStock());

    // 货位
    tv_kw.setText(partStockDB.getStoragePosition());

    // 单位
    tv_dw.setText(partStockDB.getUnit());

    // 替代配件
    tv_tdpj.setText(partStockDB.getOptionNo());

    // 替代件库存
    tv_tdjkc.setText(partStockDB.getOptionQuantity());

    // 发料金额
    String fldj = ed_fldj.getText().toString();
    // Amount is unit price times issued quantity, with an empty price counted as 0. For example,
    // price "12.5" and quantity "1" give "12.5". The raw float is shown without df formatting.
    ed_flje.setText(String
        .valueOf(Float.valueOf(TextUtils.isEmpty(fldj) ? "0" : fldj)
            * Float.valueOf(ed_sfsl.getText().toString())));

  }

  /**
   * The title reads "修改" when the boolean "tag" extra is true.
   */
  private void initView() {
    btn_back = (Button) findViewById(R.id.btn_back);
    text_title = (TextView) findViewById(R.id.text_title);
    if (getIntent().getBooleanExtra("tag", false)) {
      text_title.setText("修改");
    } else {
      text_title.setText("配件发料");
    }
    btn_right = (Button) findViewById(R.id.btn_right);
    btn_right.setText("确定");

    sel_ck = (EditText) findViewById(R.id.sel_ck);
    ed_pjdm = (EditText) findViewById(R.id.ed_pjdm);
    ed_pjmc = (EditText) findViewById(R.id.ed_pjmc);
    ed_pjpy = (EditText) findViewById(R.id.ed_pjpy);
    sel_jglx = (TextView) findViewById(R.id.sel_jglx);
    tv_jgxs = (TextView) findViewById(R.id.tv_jgxs);
    ed_fldj = (EditText) findViewById(R.id.ed_fldj);
    sel_mflx = (TextView) findViewById(R.id.sel_mflx);
    sel_zsj = (TextView) findViewById(R.id.sel_zsj);
    ed_llr = (EditText) findViewById(R.id.ed_llr);
    sel_llr_btn = (Button) findViewById(R.id.sel_llr);
    ed_xqsl = (EditText) findViewById(R.id.ed_xqsl);
    ed_sfsl = (EditText) findViewById(R.id.ed_sfsl);
    ed_flje = (EditText) findViewById(R.id.ed_flje);
    ed_bz = (EditText) findViewById(R.id.ed_bz);
    tv_xsj = (TextView) findViewById(R.id.tv_xsj);
    tv_scj = (TextView) findViewById(R.id.tv_scj);
    tv_cgj = (TextView) findViewById(R.id.tv_cgj);
    tv_cbj = (TextView) findViewById(R.id.tv_cbj);
    tv_spj = (TextView) findViewById(R.id.tv_spj);
    tv_zdkc = (TextView) findViewById(R.id.tv_zdkc);
    tv_zxkc = (TextView) findViewById(R.id.tv_zxkc);
    tv_zmkc = (TextView) findViewById(R.id.tv_zmkc);
    tv_jjl = (TextView) findViewById(R.id.tv_jjl);
    tv_jcl = (TextView) findViewById(R.id.tv_jcl);
    tv_sjkc = (TextView) findViewById(R.id.tv_sjkc);
    tv_kw = (TextView) findViewById(R.id.tv_kw);
    tv_dw = (TextView) findViewById(R.id.tv_dw);
    tv_tdpj = (TextView) findViewById(R.id.tv_tdpj);
    tv_tdjkc = (TextView) findViewById(R.id.tv_tdjkc);

    tv_ysmewm = (TextView) findViewById(R.id.tv_ysmewm);
    view_smerm = (TableRow) findViewById(R.id.view_smerm);

    // 事件绑定
    btn_back.setOnClickListener(this);
    btn_right.setOnClickListener(this);
    sel_llr_btn.setOnClickListener(this);
    sel_mflx.setOnClickListener(this);
    sel_jglx.setOnClickListener(this);
    sel_zsj.setOnClickListener(this);
    tv_jgxs.setOnClickListener(this);
    // From here on, every change to the issued quantity recomputes the amount through textWatcher.
    // This includes the text set later in getDataAndShow.
    ed_sfsl.addTextChangedListener(textWatcher);

    // 价格类型权限控制
    if (DMS_Permission.getInstance().getPermission("sPart_FLDJ") != null) {
      sel_jglx.setEnabled(true);
      sel_jglx.setBackgroundResource(R.drawable.input_list_mspinner);
      tv_jgxs.setEnabled(true);
      tv_jgxs.setBackgroundResource(R.drawable.alarmclock_input_list_text);
    }

    // 免费类型权限控制
    if (DMS_Permission.getInstance().getPermission("sPart_MFLX") != null) {
      sel_mflx.setEnabled(true);
      sel_mflx.setBackgroundResource(R.drawable.input_list_mspinner);
    }

  }

  @Override
  public void onClick(View view) {
    // Dispatches by view id for each view registered in initView.
    switch (view.getId()) {

      case R.id.btn_back:
        finish();
        break;
      case R.id.btn_right:
        resultOK();
        break;
      case R.id.sel_jglx:
        selJGLX();
        break;
      case R.id.sel_llr:
        // 领料人: 选择技师
        String receptiontype = "2";
        queryLLR(receptiontype);
        break;
      case R.id.sel_mflx:
        selMFLX();
        break;
      case R.id.sel_zsj:
        selZSJ();
        break;
      case R.id.tv_jgxs:
        // 价格系数 输入
        String jgxs = tv_jgxs.getText().toString();
        // The current coefficient is handed to the dialog as its starting text.
        showEditDialog(jgxs);
        break;
    }
  }

  /**
   * 领料人
   */
  private void queryLLR(String type) {
    // The progress dialog is passed into the query call along with the callback.
    Dialog progressDialog =
        DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
    // 查询
    RepairAssignImpl.getInstance().queryDiffEmpl(type,
        new OnCallback<ReceptionQueryDiffEmplResp>() {
          @Override
          public void callback(ReceptionQueryDiffEmplResp result,
              String respStr) {
            // A failed query shows its error message and opens nothing.
            if (!result.isCorrect()) {
              Tools.show(result.getErrmsg());
              return;
            }

            // 加载 成功
            if (result.getTmEmployee() == null
                || result.getTmEmployee().size() <= 0) {
              // An empty or missing employee list ends quietly, and the receiver stays unchanged.
              return;
            }

            // 跳转
            Intent info =
                new Intent(SendPartsActivity.this,
                    Material_JiShiInfoActivity.class);
            // The picker gets the raw response JSON and parses it itself. Its pick comes back
            // through onActivityResult under LLR_REQ_CODE.
            info.putExtra("JS_DATA", respStr);
            startActivityForResult(info, LLR_REQ_CODE);
          }
        }, ReceptionQueryDiffEmplResp.class, progressDialog);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result with no data is ignored whatever its result code, so a cancelled picker changes
    // nothing.
    if (data == null) {
      return;
    }
    // 处理选择领料员的返回事件
    if (requestCode == LLR_REQ_CODE) {
      // The employee number becomes the receiver code. The name goes both to the field and to
      // repairPartDB.
      ExtEmployee em = (ExtEmployee) data.getSerializableExtra("info");
      String employeeName = em.getBean().getEmployeeName();
      ed_llr.setText(employeeName);
      repairPartDB.setReceiver(em.getBean().getEmployeeNo());
      repairPartDB.setReceiverName(employeeName);
    }
    // 处理二维码扫描的返回事件
    else if (requestCode == QR_REQ_CODE) {
      String qrCode = data.getStringExtra("qrCode");
      String qrReason = data.getStringExtra("qrReason");
      String ysmsl = data.getStringExtra("ysmsl");
      repairPartDB.setQrCodeList(qrCode);
      repairPartDB.setQrReasonList(qrReason);
      repairPartDB.setQrItemCount(ysmsl);
      tv_ysmewm.setText(ysmsl);
    }

  }

  /**
   * 确定
   */
  private void resultOK() {

    // 需求数量，实发数量 末尾都是0去掉
    String requireQty = Tools.subZeroAndDot(ed_xqsl.getText().toString());
    String partQty = Tools.subZeroAndDot(ed_sfsl.getText().toString());


    // Checks apply only to lines not yet issued; an issued line is returned as edited without
    // validation.
    if (TextUtils.isEmpty(repairPartDB.getOutStockNo())) {
      // 未领料时才校验
      if (TextUtils.isEmpty(requireQty)) {
        Tools.showAlertDialog(this, "请填写需求数量!");
        return;
      }

      // 实发数量不为0的效验
      if (Double.parseDouble(partQty) == 0) {
        // Zero quantities such as "0" or "0.0" are rejected after the trailing zeros are stripped.
        Tools.showAlertDialog(this, "实际发料数量不能为零!");
        return;
      }

      // 是否允许负库存的效验(有领料单号时不效验)
      if (TextUtils.isEmpty(repairPartDB.getOutStockNo())) {
        // Issued quantity may not exceed the real stock shown. For example, 5 against a stock of 3
        // is refused.
        if (Double.parseDouble(partQty) > Double.parseDouble(tv_sjkc.getText()
            .toString())) {
          Tools.showAlertDialog(this, "该仓库不允许负库存, 请修改发料数量!");
          return;
        }
      }

      // 是否填写领料人
      if (TextUtils.isEmpty(repairPartDB.getReceiver())) {
        // A missing receiver blocks saving only when the sPart_FLR permission exists.
        if (DMS_Permission.getInstance().getPermission("sPart_FLR") != null) {
          Tools.showAlertDialog(this, "请选择领料人!");
          return;
        }
      }
    }

    String partNo = ed_pjdm.getText().toString();
    String partName = ed_pjmc.getText().toString();
    String partFLJE = ed_flje.getText().toString();
    repairPartDB.setStorageCode(sel_ck.getText().toString());// 仓库
    repairPartDB.setPartNo(partNo);// 配件代码
    repairPartDB.setPriceRate(tv_jgxs.getText().toString());// 价格系数
    repairPartDB.setPartName(partName);// 配件名称
    repairPartDB.setRemark(ed_bz.getText().toString());// 备注
    repairPartDB.setRequireQuantity(ed_xqsl.getText().toString());// 需求数量
    repairPartDB.setPartQuantity(ed_sfsl.getText().toString());// 实发数量
    repairPartDB.setPartSaleAmount(partFLJE);// 发料金额
    repairPartDB.setPartSalePrice(ed_fldj.getText().toString());// 发料单价
    repairPartDB.setUnit(tv_dw.getText().toString());// 单位
    repairPartDB.setStoragePosition(tv_kw.getText().toString());// 货位
    repairPartDB.setChargeMode(sel_mflx.getText().toString());// 免费类型

    // The sender is the logged-in user, read from preferences.
    repairPartDB.setSender(SharedPreferencesUtils.getValue("loginName"));
    repairPartDB
        .setSenderName(SharedPreferencesUtils.getValue("userName"));

    // 设置价格类型
    for (int i = 0; i < jglx.length; i++) {
      // Stores the 1-based position of the shown price-type label; for example, a label at jglx[2]
      // stores "3". If no entry matches, the record keeps whatever price type it already had.
      if (jglx[i].equals(sel_jglx.getText())) {
        repairPartDB.setPriceType(StringUtils.valueOf(i + 1));
      }
    }

    Intent intent = getIntent();
    // The original intent is returned with the record added, so the caller also gets back the
    // extras it sent.
    intent.putExtra("send", repairPartDB);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Main-part choices: index 0 stores "0" and index 1 stores "1".
   */
  String[] zsj = {"", "是"};

  /**
   * 免费类型初始化
   */
  private void initChargeMode() {
    // Builds the charge-mode list from the flag and order type. Flag "1" with order S gives one
    // claim entry; flag "1" otherwise gives blank, rework and free; any other flag gives all four.
    String receptiontype = Constants.sRS_Part;
    if ("1".equals(receptiontype)) {

      String sGongDanType = Constants.sGongDanType;
      // 工单类型为S时只有索赔
      if ("S".equals(sGongDanType)) {
        mflx = new String[] {"S-SMCV索赔"};
      } else {
        mflx = new String[] {"", "R - 返工", "M - 免单"};
      }
    } else {

      mflx = new String[] {"", "S-SMCV索赔", "R - 返工", "M - 免单"};
    }
  }

  /**
   * 选择免费类型
   */
  private void selMFLX() {
    // The shown label itself is stored as the charge mode, and resultOK stores the label again
    // from the field.
    Dialog dialog =
        DialogUtils.createArrayDialog(this, "免费类型", mflx,
            new AdapterView.OnItemClickListener() {

              @Override
              public void onItemClick(AdapterView<?> parent, View itemView,
                  int position, long itemId) {
                sel_mflx.setText(mflx[position]);
                repairPartDB.setChargeMode(mflx[position]);
              }
            });
    dialog.show();
  }

  /**
   * 选择主损件
   */
  private void selZSJ() {
    Dialog dialog =
        DialogUtils.createArrayDialog(this, "是否主损件", zsj,
            new AdapterView.OnItemClickListener() {

              @Override
              public void onItemClick(AdapterView<?> parent, View itemView,
                  int position, long itemId) {
                // The label comes from zsj, and the stored flag follows the same index.
                sel_zsj.setText(zsj[position]);
                if (position == 0) {
                  repairPartDB.setIsMainPart("0");
                }
                if (position == 1) {
                  repairPartDB.setIsMainPart("1");
                }
              }
            });
    dialog.show();
  }

  /**
   * 选择价格类型
   */
  private void selJGLX() {
    Dialog dialog =
        DialogUtils.createArrayDialog(this, "价格类型", jglx,
            new AdapterView.OnItemClickListener() {

              @Override
              public void onItemClick(AdapterView<?> parent, View itemView,
                  int position, long itemId) {
                // The list position is also the option index that selPriceType maps to a price
                // column.
                sel_jglx.setText(jglx[position]);
                selPriceType(position);
              }
            });
    dialog.show();
  }

  /**
   * 从登录信息中获取价格类型
   */
  private void initJGLX_Option() {
    // Price-type labels come from the login response kept in preferences, not from a fixed list.
    String loginInfo = SharedPreferencesUtils.getValue("loginInfo");


    LoginResp result = MyGson.getGson().fromJson(loginInfo, LoginResp.class);

    statuses = new ArrayList<ExtSystemStatus>();
    // Only entries whose trimmed status type is PRICE_TYPE are kept, in the order the login
    // response lists them.
    for (ExtSystemStatus tmSystemStatus : result.getTmSystemStatus()) {
      if (tmSystemStatus.getBean().getStatusType().trim().equals("PRICE_TYPE"))
        statuses.add(tmSystemStatus);
    }

    // jglx follows the order of statuses. selPriceType and showEditDialog treat indexes 0 to 3 as
    // purchase, cost, sale and claim price, so that order decides which price a pick applies.
    jglx = new String[statuses.size()];

    for (int i = 0; i < statuses.size(); i++) {
      jglx[i] = statuses.get(i).getBean().getStatusDesc();
    }

  }

  /**
   * 选择价格类型
   * 
   * @param pos
   */
  private void selPriceType(int pos) {
    // The chosen index is remembered so that a later coefficient edit applies to the same price
    // column. Indexes outside 0 to 3 leave the unit price at "0.0".
    selPriceOptionId = pos;
    String cost = "0.0";
    // 0 采购价 1 成本价 2 销售价 3 索赔价
    // 采购价
    if (selPriceOptionId == 0) {
      String tempCost =
          TextUtils.isEmpty(tv_cgj.getText().toString()) ? "0" : tv_cgj
              .getText().toString();
      // Unit price is the coefficient times the base price, with an empty base counted as 0. For
      // example, coefficient 1.00 and purchase price 35.678 give "35.68".
      cost =
          df.format(Float.parseFloat(tv_jgxs.getText().toString())
              * Float.parseFloat(tempCost));
    }

    // 成本价
    if (selPriceOptionId == 1) {
      String tempCost =
          TextUtils.isEmpty(tv_cbj.getText().toString()) ? "0" : tv_cbj
              .getText().toString();
      cost =
          df.format(Float.parseFloat(tv_jgxs.getText().toString())
              * Float.parseFloat(tempCost));
    }

    // 销售价
    if (selPriceOptionId == 2) {
      String tempCost =
          TextUtils.isEmpty(tv_xsj.getText().toString()) ? "0" : tv_xsj
              .getText().toString();
      cost =
          df.format(Float.parseFloat(tv_jgxs.getText().toString())
              * Float.parseFloat(tempCost));
    }

    // 索赔价
    if (selPriceOptionId == 3) {
      String tempCost =
          TextUtils.isEmpty(tv_spj.getText().toString()) ? "0" : tv_spj
              .getText().toString();
      cost =
          df.format(Float.parseFloat(tv_jgxs.getText().toString())
              * Float.parseFloat(tempCost));
    }

    // 发料单价(价格*系数)
    ed_fldj.setText(cost);

    // 发料金额=实发数量*发料单价
    String sfsl =
        df.format(Float.parseFloat(ed_sfsl.getText().toString())
            * Float.parseFloat(cost));
    // 发料金额
    ed_flje.setText(sfsl);

  }

  /**
   * 弹出输入框
   */
  private void showEditDialog(String jgxs) {
    // The input accepts only unsigned decimals of at most four characters, such as "1.25".
    final EditText nullPartInfo = new EditText(this);
    nullPartInfo.setText(jgxs);
    // 设置输入类型为小数
    nullPartInfo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    // 设置输入最大长度为4
    nullPartInfo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
    final MaterialDialog materialDialog =
        new MaterialDialog(SendPartsActivity.this);
    materialDialog.setContentView(nullPartInfo);
    materialDialog.setPositiveButton("确定", new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String priceCoe = nullPartInfo.getText().toString();

        // Empty or non-numeric input returns without dismissing, so the dialog stays open for
        // correction.
        if (TextUtils.isEmpty(priceCoe) || !Tools.IsNumber(priceCoe)) {
          return;
        }

        // Each of the four base prices falls back to "0" when its field is empty.
        materialDialog.dismiss();

        String tempCg = "0";// 采购价
        String tempCb = "0";// 成本价
        String tempXs = "0";// 销售价
        String tempSpj = "0";// 索赔价

        String txsj = "0.0";

        // 获取的旧的价格
        tempCg =
            TextUtils.isEmpty(tv_cgj.getText().toString()) ? tempCg : tv_cgj
                .getText().toString();

        tempCb =
            TextUtils.isEmpty(tv_cbj.getText().toString()) ? tempCb : tv_cbj
                .getText().toString();

        tempXs =
            TextUtils.isEmpty(tv_xsj.getText().toString()) ? tempXs : tv_xsj
                .getText().toString();

        tempSpj =
            TextUtils.isEmpty(tv_spj.getText().toString()) ? tempSpj : tv_spj
                .getText().toString();


        // 采购价
        if (selPriceOptionId == 0) {
          // The base price follows the remembered option index. For example, coefficient 1.2 on
          // sale price 50 gives a unit price of 60, and with quantity 3 the amount is 180.
          txsj = tempCg;
        }

        // 成本价
        if (1 == selPriceOptionId) {
          txsj = tempCb;
        }

        // 销售价
        if (2 == selPriceOptionId) {
          txsj = tempXs;
        }

        // 索赔价
        if (3 == selPriceOptionId) {
          txsj = tempSpj;
        }

        // 更新价格系数
        tv_jgxs.setText(Tools.subZeroAndDot(priceCoe));

        // 更新发料单价 系数*原价格
        txsj = df.format(Float.parseFloat(priceCoe) * Float.parseFloat(txsj));
        // 更新发料金额 实发数量*发料单价
        String set =
            df.format(Float.parseFloat(txsj)
                * Float.parseFloat(Tools.subZeroAndDot(ed_sfsl.getText()
                    .toString())));

        // 去掉末尾的0
        ed_fldj.setText(Tools.subZeroAndDot(txsj));

        // Both results have trailing zeros stripped, so an amount of 180.00 shows as "180".
        ed_flje.setText(Tools.subZeroAndDot(set));

      }
    }).setNegativeButton("取消", new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        materialDialog.dismiss();
      }
    }).show();
  }

  /**
   * Keeps the issued quantity a plain integer and refreshes the amount whenever it changes.
   */
  TextWatcher textWatcher = new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Edits made to the editable here re-enter this callback with the new text.
      String str = editable.toString();

      // 数量为空时则默认为0
      if (str.isEmpty()) {
        // Emptying the field inserts "0". The re-entered call sees "0" and, since it is not
        // positive, leaves the amount unchanged.
        editable.insert(0, "0");
        return;
      }

      // 判断录入数据是否为整数
      try {
        // The integer round-trip detects extra characters. For example, "007" parses to 7, and "7"
        // differs from "007", so it goes to trimming.
        String numstr = Integer.valueOf(str).toString();
        if (numstr.equals(str)) {
          // 大于0 时候才计算发料金额
          if (Float.parseFloat(str) > 0) {

            // For positive quantities, amount is quantity times unit price with an empty price
            // counted as 0, formatted to two decimals. For example, 3 × 12.5 gives "37.50".
            String fljestr =
                TextUtils.isEmpty(ed_fldj.getText().toString()) ? "0" : ed_fldj
                    .getText().toString();
            // 更新 发料金额 实发数量 x 发料单价
            String fleStr =
                String.format(
                    "%.2f",
                    Float.parseFloat(str) * Float.parseFloat(fljestr));

            ed_flje.setText(fleStr);
          }
          // 去掉数字前后多余的字符
        } else {
          // Deletes what comes before the first occurrence of the parsed digits, such as the "00"
          // of "007". Parse failures, such as decimals or numbers beyond int range, are swallowed,
          // and the text is left as typed.
          int start = str.indexOf(numstr);
          editable.delete(0, start);
          int end = editable.length() - start;
          editable.delete(numstr.length(), end);
        }
      } catch (Exception e) {
        // 非整数或数字过大时忽略
      }
    }
  };
}

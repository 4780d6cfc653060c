/*
 * Shows a vehicle service settlement sheet, collects a customer signature, and uploads the
 * signature and a snapshot of the sheet as images tied to the settlement number. initView reads
 * two intent flags and picks one of three fill paths: toWxls, toWxyw or toCommon. Each path reads
 * its figures from a different shared observer singleton and calls the section fillers for labour,
 * materials, other fees and auxiliary/management fees. Every filler hides its section first and
 * shows it again only when it finds rows. Tapping the signature image opens a signing screen whose
 * result sets mPicTag; save then snapshots the sheet layout, uploadPic sends the two files one at
 * a time, and relParams links the returned file references to the settlement number before opening
 * the picture display screen.
 */
package com.weldetix.ui.sgin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.po.CustomerPartDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceSalePart;
import com.weldetix.model.db.asc.settlement.po.BalanceAddItemDB;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.weldetix.model.db.asc.settlement.po.BalanceSalePartDB;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.reception.extendpo.ExtRoSaleParts;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RoAddItemDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.reception.po.RoRepairParts;
import com.weldetix.model.reception.po.RoSalePartsDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionUploadFileResp;
import com.weldetix.model.response.SettlementFareInitResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.extendpo.ExtBalanceRepairParts;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.model.settlement.po.BalanceRepairPartsDB;
import com.weldetix.model.settlement.po.RoBalancedDB;
import com.weldetix.ui.balance.CommitObserver;
import com.weldetix.ui.login.DmsLoginActionImpl;
import com.weldetix.ui.reception.wxls.WxlsDataObserver;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.ui.sgin.utils.GetBitmapUtils;
import com.weldetix.ui.wxyw.CLQD_Wxyw_Adapter;
import com.weldetix.ui.wxyw.GSF_Wxyw_Adapter;
import com.weldetix.ui.wxyw.WxywDataObserver;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.BitmapUtils;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

@SuppressLint("NewApi")
public class SignCommitActivity extends Activity implements View.OnClickListener {

	/**
	 * Request code for the signing screen started from onClick; onActivityResult acts only on a
	 * RESULT_OK reply that carries this code.
	 */
	public final static int JSQM = 1;
	private Button btn_back, btn_save;
	/**
	 * 收费列表
	 */
	private ListViewInScrollView ls_gsf, ls_clqd, ls_wxcl_qd, ls_xswp_qd;
	/**
	 * 签名
	 */
	private ImageView mKhqmPic;
	/**
	 * 结算单表格布局
	 */
	private LinearLayout mSinLin;
	/**
	 * 签名保存成功标签
	 */
	private boolean mPicTag = false;
	/**
	 * 结算单图片保存成功标签
	 */
	private boolean mTableTag = false;
	/**
	 * 结算单号码
	 */
	private String mBanlanceNo;
	/**
	 * 规范返回队列映射数据
	 */
	private ArrayList<UpdataObj> mUpdataObjs = new ArrayList<UpdataObj>();
	private SettlementFareInitResp mFJList, mGSFList;

	/**
	 * Mode flags read from the launching intent in initView. If both IS_WXLS and isWxyw are true,
	 * IS_WXLS wins in initView and getInstance. In the detail-response fillers the IS_WXLS block
	 * runs after the isWxyw block, so its values overwrite the isWxyw ones.
	 */
	private boolean isWxyw = false;
	private boolean IS_WXLS = false;
	/**
	 * Set by whichever fill path runs: true when the repair and sale material discount rates
	 * compare equal. When true the sheet shows one combined material list and a single material
	 * fee row; when false it shows separate repair and sale lists and fee rows.
	 */
	private boolean isHB = false;

	/**
	 * 上传进度pd
	 */
	private CustomProgressDialog mDialog;

	/**
	 * Key under which getDispalyList stores its merged repair-part list in the CommitObserver.
	 */
	public static final String END_DATA = "finalDate";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dms_sign_commit_table_activity);
		// initView must run after setContentView, because every findViewById below resolves views
		// of that layout.
		initView();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void initView() {

		// ls_gsf is not looked up here; each fill path assigns it before handing it to setGSFList.
		mKhqmPic = (ImageView) findViewById(R.id.khqm_pic);
		mSinLin = (LinearLayout) findViewById(R.id.sign_table);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_save = (Button) findViewById(R.id.btn_save);
		ls_clqd = (ListViewInScrollView) findViewById(R.id.ls_clqd);
		ls_wxcl_qd = (ListViewInScrollView) findViewById(R.id.ls_wxcl_qd);
		ls_xswp_qd = (ListViewInScrollView) findViewById(R.id.ls_xswp_qd);

		btn_back.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		mKhqmPic.setOnClickListener(this);

		// Both flags default to false, so an intent without these extras takes the toCommon path.
		isWxyw = getIntent().getBooleanExtra("IS_WXYW", false);
		IS_WXLS = getIntent().getBooleanExtra("IS_WXLS", false);

		TextView tv_sfjsb_title = (TextView) findViewById(R.id.sfjsb_title);
		tv_sfjsb_title.setText("一、收费结算表");
		TextView tv_gsf_title = (TextView) findViewById(R.id.gsf_title);
		tv_gsf_title.setText("二、工时费");
		TextView tv_cl_title = (TextView) findViewById(R.id.clqd_title);
		tv_cl_title.setText("三、材料清单");
		// Two headings carry the same number three because show_clqd makes the combined list
		// (cl_qd) and the repair list (wxcl_qd) mutually exclusive, so only one of them is on
		// screen at a time.
		TextView tv_wx_cl_title = (TextView) findViewById(R.id.wxclqd_title);
		tv_wx_cl_title.setText("三、维修材料清单");
		TextView tv_xs_cl_title = (TextView) findViewById(R.id.xswpqd_title);
		tv_xs_cl_title.setText("四、销售物品清单");
		TextView tv_qtfy_title = (TextView) findViewById(R.id.qtfyqd_titile);
		tv_qtfy_title.setText("五、其他费用清单");
		TextView tv_fzglf_title = (TextView) findViewById(R.id.flglf_title);
		tv_fzglf_title.setText("六、辅料及管理费清单");
		// Precedence is IS_WXLS, then IS_WXYW, then the common path; getInstance repeats this
		// order, so both always agree on the data source.
		if (IS_WXLS) {
			toWxls();
		} else {
			if (isWxyw) {
				toWxyw();
			} else {
				toCommon();
			}
		}

	}

	/**
	 * 当前数据
	 * 
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public Observable getInstance() {
		// Returns the observer singleton this screen was filled from, using the same precedence as
		// initView.
		if (IS_WXLS) {
			return WxlsDataObserver.getInstance();
		} else {
			if (isWxyw) {
				return WxywDataObserver.getInstance();
			} else {
				return CommitObserver.getInstance();
			}
		}
	}

	/**
	 * 设置工时费可见
	 * 
	 * @param bl
	 * @return
	 */
	public boolean show_gsf(boolean bl) {
		// Each show_* helper returns its argument unchanged, so a caller can write if
		// (show_x(cond)) fill(...) to set visibility and decide whether to fill in one expression.
		// The fillers then hide the section again and show it only when they find rows.
		LinearLayout gsf_layout = (LinearLayout) findViewById(R.id.gsf_layout);
		gsf_layout.setVisibility(bl ? LinearLayout.VISIBLE : LinearLayout.GONE);
		return bl;
	}

	/**
	 * 设置材料清单可见
	 * 
	 * @param bl
	 * @return
	 */
	public boolean show_clqd(boolean bl) {
		LinearLayout cl_qd = (LinearLayout) findViewById(R.id.cl_qd);
		LinearLayout wxcl_qd = (LinearLayout) findViewById(R.id.wxcl_qd);
		LinearLayout xswp_qd = (LinearLayout) findViewById(R.id.xswp_qd);
		// true selects combined mode (only cl_qd visible); false selects split mode (repair and
		// sale lists visible, combined list hidden). Callers also land in split mode when the
		// response is null; the split fillers then keep their sections hidden, because their
		// instanceof checks fail on null.
		if (bl) {
			cl_qd.setVisibility(LinearLayout.VISIBLE);
			wxcl_qd.setVisibility(LinearLayout.GONE);
			xswp_qd.setVisibility(LinearLayout.GONE);
		} else {
			cl_qd.setVisibility(LinearLayout.GONE);
			wxcl_qd.setVisibility(LinearLayout.VISIBLE);
			xswp_qd.setVisibility(LinearLayout.VISIBLE);
		}
		return bl;
	}

	/**
	 * Unlike show_clqd, this touches only the combined list, so setCLQDList can hide it when empty
	 * without revealing the split lists.
	 */
	public boolean show_Only_clqd(boolean bl) {
		LinearLayout cl_qd = (LinearLayout) findViewById(R.id.cl_qd);
		cl_qd.setVisibility(bl ? LinearLayout.VISIBLE : LinearLayout.GONE);
		return bl;
	}

	public boolean show_wxcl(boolean bl) {
		LinearLayout wxcl_qd = (LinearLayout) findViewById(R.id.wxcl_qd);
		wxcl_qd.setVisibility(bl ? LinearLayout.VISIBLE : LinearLayout.GONE);
		return bl;
	}

	public boolean show_xswp(boolean bl) {
		LinearLayout xswp_qd = (LinearLayout) findViewById(R.id.xswp_qd);
		xswp_qd.setVisibility(bl ? LinearLayout.VISIBLE : LinearLayout.GONE);
		return bl;
	}

	/**
	 * 设置其他费用可见
	 * 
	 * @param bl
	 * @return
	 */
	public boolean show_qtfy(boolean bl) {
		LinearLayout qtfy_layout = (LinearLayout) findViewById(R.id.qtfy_layout);
		qtfy_layout.setVisibility(bl ? LinearLayout.VISIBLE : LinearLayout.GONE);
		return bl;
	}

	/**
	 * 设置辅料管理费可见
	 * 
	 * @param bl
	 * @return
	 */
	public boolean show_flglf(boolean bl) {
		LinearLayout flglfee_layout = (LinearLayout) findViewById(R.id.flglf_layout);
		flglfee_layout.setVisibility(bl ? LinearLayout.VISIBLE : LinearLayout.GONE);
		return bl;
	}

	/**
	 * Fills the sheet from WxlsDataObserver, where every figure is a string stored under a key
	 * such as JS_NO or YS_JE. Without a settlement number the whole fill is skipped and only a log
	 * line is written; mBanlanceNo then stays unset and save refuses with a toast.
	 */
	@SuppressWarnings("deprecation")
	private void toWxls() {
		// title
		TextView tv_title = (TextView) findViewById(R.id.text_title);
		tv_title.setText("结算单");

		WxlsDataObserver mWxlsDataObserver = WxlsDataObserver.getInstance();
		String mBanlanceNo_wxls = mWxlsDataObserver.getValue("JS_NO");
		if (!TextUtils.isEmpty(mBanlanceNo_wxls)) {
			mBanlanceNo = Tools.getStringStr(mBanlanceNo_wxls);

			LinearLayout cl_qd = (LinearLayout) findViewById(R.id.cl_qd);
			LinearLayout xswp_qd = (LinearLayout) findViewById(R.id.xswp_qd);
			LinearLayout wxcl_qd = (LinearLayout) findViewById(R.id.wxcl_qd);
			LinearLayout clf = (LinearLayout) findViewById(R.id.clf);

			LinearLayout wx_clf = (LinearLayout) findViewById(R.id.wx_clf);
			LinearLayout xs_clf = (LinearLayout) findViewById(R.id.xs_clf);

			// Combined mode applies when the sale and repair material discount rate strings are
			// equal after getStringStr. The comparison is textual, so two rates written with a
			// different number of decimals count as different and give split mode.
			if (TextUtils.equals(Tools.getStringStr(mWxlsDataObserver.getValue("XSCL_F_YHL")), Tools.getStringStr(mWxlsDataObserver.getValue("WXCC_F_YHL")))) {
				isHB = true;
				xswp_qd.setVisibility(LinearLayout.GONE);
				wxcl_qd.setVisibility(LinearLayout.GONE);

				wx_clf.setVisibility(LinearLayout.GONE);
				xs_clf.setVisibility(LinearLayout.GONE);
			} else {// 行项目和主项目的优惠率不同
				isHB = false;
				cl_qd.setVisibility(LinearLayout.GONE);
				xswp_qd.setVisibility(LinearLayout.VISIBLE);
				wxcl_qd.setVisibility(LinearLayout.VISIBLE);

				clf.setVisibility(LinearLayout.GONE);
				wx_clf.setVisibility(LinearLayout.VISIBLE);
				xs_clf.setVisibility(LinearLayout.VISIBLE);
			}
			// The header and totals block below runs only if the response has at least one
			// balanced record with a non-null bean. Otherwise those fields keep their layout
			// defaults, while the section lists are still handled further down.
			SettlementNegFareQueryDetailResp mRepairBean = mWxlsDataObserver.getCommitData();
			ls_gsf = (ListViewInScrollView) findViewById(R.id.ls_gsf);
			if (mRepairBean != null && mRepairBean.getTtRoBalanced() != null && mRepairBean.getTtRoBalanced().size() > 0 && mRepairBean.getTtRoBalanced().get(0) != null
					&& mRepairBean.getTtRoBalanced().get(0).getBean() != null) {
				RoBalancedDB balacesBean = mRepairBean.getTtRoBalanced().get(0).getBean();
				((TextView) findViewById(R.id.jcsj)).setText(Tools.toFormatTime(balacesBean.getStartTime())); // 进厂时间
				((TextView) findViewById(R.id.sxdw)).setText(Tools.getStringStr(Tools.getStringStr(balacesBean.getOwnerName()))); // 送修单位
				((TextView) findViewById(R.id.lxdh)).setText(""); // 联系电话

				((TextView) findViewById(R.id.jsdh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("JS_NO"))); // 结算单号
				((TextView) findViewById(R.id.gdh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("GDH"))); // 工单号
				((TextView) findViewById(R.id.gdlx)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("ROLO_TYPE"))); // 工单类型
				((TextView) findViewById(R.id.wxlx)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("REPAIR_TYPE"))); // 维修类型
				((TextView) findViewById(R.id.cphm)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("LICENSE"))); // 车牌号码
				((TextView) findViewById(R.id.model)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("MODEL")));
				((TextView) findViewById(R.id.vin)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("VIN")));
				((TextView) findViewById(R.id.fldh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("FLDH"))); // 发料单号
				((TextView) findViewById(R.id.sxr)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("SXR"))); // 送修人
				((TextView) findViewById(R.id.jdy)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("YWJD"))); // 业务接待
				((TextView) findViewById(R.id.jssj)).setText(Tools.toFormatTime(mWxlsDataObserver.getValue("JS_SJ"))); // 结算时间
				((TextView) findViewById(R.id.cclc)).setText(getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("CCLC"))));
				((TextView) findViewById(R.id.jsy)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("JS_NAME")));
				((TextView) findViewById(R.id.gsf_je)).setText(getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("GSF")))); // 工时费金额
				((TextView) findViewById(R.id.gsf_bz)).setText("");

				// Combined mode shows one material fee: WXCC_F plus XSCL_F at scale 2, for example
				// 120.00 + 30.50 = 150.50. Split mode shows each value as read, through
				// getStringStr rather than getJEStr, so a blank stays blank instead of becoming
				// 0.00.
				if (isHB) {
					((TextView) findViewById(R.id.clf_je))
							.setText(getJEStr(BigDecimalUtils.add2Sring(2, new String[] { Tools.getStringStr(mWxlsDataObserver.getValue("WXCC_F")), Tools.getStringStr(mWxlsDataObserver.getValue("XSCL_F")) }))); // 材料费金额
					((TextView) findViewById(R.id.clf_bz)).setText("");
				} else {
					((TextView) findViewById(R.id.wx_clf_je)).setText(Tools.getStringStr((mWxlsDataObserver.getValue("WXCC_F"))));
					((TextView) findViewById(R.id.xs_clf_je)).setText(Tools.getStringStr((mWxlsDataObserver.getValue("XSCL_F"))));
				}

				((TextView) findViewById(R.id.qtfy_je)).setText(getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("FJ_F")))); // 其他费用
				((TextView) findViewById(R.id.qtfy_bz)).setText("");
				((TextView) findViewById(R.id.flglf_je)).setText(getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("FLGL_F"))));
				((TextView) findViewById(R.id.flglf_bz)).setText("");
				String mJMJE = getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("JM_JE")));
				// The reduction row appears only when JM_JE is above zero. An empty JM_JE becomes
				// "0.00" through getJEStr and hides the row.
				if (BigDecimalUtils.isBigger(mJMJE, "0.00")) {
					((LinearLayout) findViewById(R.id.jmfy_item)).setVisibility(LinearLayout.VISIBLE);
					((TextView) findViewById(R.id.jmfy_je)).setText(mJMJE);
					((TextView) findViewById(R.id.jmfy_bz)).setText("");
				} else {
					((LinearLayout) findViewById(R.id.jmfy_item)).setVisibility(LinearLayout.GONE);
				}

				String mHJStr = "0.00";
				// The total is YS_JE minus JM_JE, clamped at zero: YS_JE 500.00 with JM_JE 520.00
				// gives -20.00, shown as 0.00. The next field shows JS_JE minus YS_JE, for example
				// 500.37 - 500.00 = 0.37.
				mHJStr = BigDecimalUtils.subtract2String(2, Tools.getStringStr(mWxlsDataObserver.getValue("YS_JE")), Tools.getStringStr(mWxlsDataObserver.getValue("JM_JE"))); // 合计
				if (!BigDecimalUtils.isBigger(mHJStr, "0.00")) {
					mHJStr = "0.00";
				}
				((TextView) findViewById(R.id.sfjsb_hj)).setText(mHJStr);
				((TextView) findViewById(R.id.sfjsb_ql))
						.setText(getJEStr(BigDecimalUtils.subtract2String(2, Tools.getStringStr(mWxlsDataObserver.getValue("JS_JE")), Tools.getStringStr(mWxlsDataObserver.getValue("YS_JE")))));
				((TextView) findViewById(R.id.sfjsb_xssr)).setText(getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("YS_JE"))));
				((TextView) findViewById(R.id.sfjsb_xse)).setText(getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("BHS_JE"))));
				((TextView) findViewById(R.id.sfjsb_xsse)).setText(getJEStr(Tools.getStringStr(mWxlsDataObserver.getValue("SE"))));
			}

			// A null response hides the labour, other-fee and auxiliary-fee sections. With a
			// response, each filler decides visibility from its own rows.
			if (show_gsf(mRepairBean != null)) {
				setGSFList(mRepairBean, ls_gsf);
			}
			// Combined mode fills only the merged material list. Otherwise the repair and sale
			// lists are filled separately; this else branch is also taken for a null response, and
			// both split sections then stay hidden.
			if (show_clqd(mRepairBean != null && isHB)) {
				setCLQDList(mRepairBean, ls_clqd);
			} else {
				setWXCLList(mRepairBean, ls_wxcl_qd);
				setXSCLList(mRepairBean, ls_xswp_qd);
			}
			if (show_qtfy(mRepairBean != null)) {
				setFJList(mRepairBean);
			}
			if (show_flglf(mRepairBean != null)) {
				setFlglf(mRepairBean);
			}

			// 结算单(正面)底部
			((TextView) findViewById(R.id.dz)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("DMS_END_ADDRESS")));
			((TextView) findViewById(R.id.khyh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("BANK")));
			((TextView) findViewById(R.id.cz)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("FAX")));
			((TextView) findViewById(R.id.tsdh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("COMPLAIN_PHONE")));
			((TextView) findViewById(R.id.zh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("BANK_ACCOUNT")));
			((TextView) findViewById(R.id.ywdh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("SERVICE_PHONE")));
			((TextView) findViewById(R.id.sgdh)).setText(Tools.getStringStr(mWxlsDataObserver.getValue("ACCIDENT_PHONE")));
		} else {
			// Reached when the observer holds no JS_NO. Nothing on the sheet is filled, and
			// mBanlanceNo keeps its previous value.
			Log.e("TAG_LOG_TEST_ZJ", "关联参数的结算单号为空");
		}
	}

	/**
	 * Same layout rules as toWxls, but every value comes from WxywDataObserver. Changes to keys or
	 * section handling need to be made in both methods to keep the two modes alike.
	 */
	@SuppressWarnings("deprecation")
	private void toWxyw() {
		// title
		TextView tv_title = (TextView) findViewById(R.id.text_title);
		tv_title.setText("结算单");

		WxywDataObserver mWxandWxczObserver = WxywDataObserver.getInstance();
		String mBanlanceNo_wxyw = mWxandWxczObserver.getValue("JS_NO");
		if (!TextUtils.isEmpty(mBanlanceNo_wxyw)) {
			mBanlanceNo = Tools.getStringStr(mBanlanceNo_wxyw);

			LinearLayout cl_qd = (LinearLayout) findViewById(R.id.cl_qd);
			LinearLayout xswp_qd = (LinearLayout) findViewById(R.id.xswp_qd);
			LinearLayout wxcl_qd = (LinearLayout) findViewById(R.id.wxcl_qd);
			LinearLayout clf = (LinearLayout) findViewById(R.id.clf);

			LinearLayout wx_clf = (LinearLayout) findViewById(R.id.wx_clf);
			LinearLayout xs_clf = (LinearLayout) findViewById(R.id.xs_clf);

			// Same textual rate comparison as in toWxls; it decides isHB, which the material fee
			// row and the list fillers below depend on.
			if (TextUtils.equals(Tools.getStringStr(mWxandWxczObserver.getValue("XSCL_F_YHL")), Tools.getStringStr(mWxandWxczObserver.getValue("WXCC_F_YHL")))) {
				isHB = true;
				xswp_qd.setVisibility(LinearLayout.GONE);
				wxcl_qd.setVisibility(LinearLayout.GONE);

				wx_clf.setVisibility(LinearLayout.GONE);
				xs_clf.setVisibility(LinearLayout.GONE);
			} else {// 行项目和主项目的优惠率不同
				isHB = false;
				cl_qd.setVisibility(LinearLayout.GONE);
				xswp_qd.setVisibility(LinearLayout.VISIBLE);
				wxcl_qd.setVisibility(LinearLayout.VISIBLE);

				clf.setVisibility(LinearLayout.GONE);
				wx_clf.setVisibility(LinearLayout.VISIBLE);
				xs_clf.setVisibility(LinearLayout.VISIBLE);
			}

			SettlementNegFareQueryDetailResp mRepairBean = mWxandWxczObserver.getCommitData();
			ls_gsf = (ListViewInScrollView) findViewById(R.id.ls_gsf);

			if (mRepairBean != null && mRepairBean.getTtRoBalanced() != null && mRepairBean.getTtRoBalanced().size() > 0 && mRepairBean.getTtRoBalanced().get(0) != null
					&& mRepairBean.getTtRoBalanced().get(0).getBean() != null) {
				RoBalancedDB balacesBean = mRepairBean.getTtRoBalanced().get(0).getBean();
				((TextView) findViewById(R.id.jcsj)).setText(Tools.toFormatTime(balacesBean.getStartTime())); // 进厂时间
				((TextView) findViewById(R.id.sxdw)).setText(Tools.getStringStr(Tools.getStringStr(balacesBean.getOwnerName()))); // 送修单位
				((TextView) findViewById(R.id.lxdh)).setText(""); // 联系电话

				((TextView) findViewById(R.id.jsdh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("JS_NO"))); // 结算单号
				((TextView) findViewById(R.id.gdh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("GDH"))); // 工单号
				((TextView) findViewById(R.id.gdlx)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("ROLO_TYPE"))); // 工单类型
				((TextView) findViewById(R.id.wxlx)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("REPAIR_TYPE"))); // 维修类型
				((TextView) findViewById(R.id.cphm)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("LICENSE"))); // 车牌号码
				((TextView) findViewById(R.id.model)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("MODEL")));
				((TextView) findViewById(R.id.vin)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("VIN")));
				((TextView) findViewById(R.id.fldh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("FLDH"))); // 发料单号
				((TextView) findViewById(R.id.sxr)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("SXR"))); // 送修人
				((TextView) findViewById(R.id.jdy)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("YWJD"))); // 业务接待
				((TextView) findViewById(R.id.jssj)).setText(Tools.toFormatTime(mWxandWxczObserver.getValue("JS_SJ"))); // 结算时间
				((TextView) findViewById(R.id.cclc)).setText(getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("CCLC")))); // 出厂里程
				((TextView) findViewById(R.id.jsy)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("JS_NAME"))); // 结算员
				((TextView) findViewById(R.id.gsf_je)).setText(getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("GSF")))); // 工时费金额
				((TextView) findViewById(R.id.gsf_bz)).setText("");
				// Combined mode sums the repair and sale material amounts at scale 2. Split mode
				// shows the two raw strings in their own rows.
				if (isHB) {
					((TextView) findViewById(R.id.clf_je))
							.setText(getJEStr(BigDecimalUtils.add2Sring(2, new String[] { Tools.getStringStr(mWxandWxczObserver.getValue("WXCC_F")), Tools.getStringStr(mWxandWxczObserver.getValue("XSCL_F")) }))); // 材料费金额
					((TextView) findViewById(R.id.clf_bz)).setText("");
				} else {
					((TextView) findViewById(R.id.wx_clf_je)).setText(Tools.getStringStr((mWxandWxczObserver.getValue("WXCC_F"))));
					((TextView) findViewById(R.id.xs_clf_je)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("XSCL_F")));
				}

				((TextView) findViewById(R.id.qtfy_je)).setText(getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("FJ_F")))); // 其他费用
				((TextView) findViewById(R.id.qtfy_bz)).setText("");
				((TextView) findViewById(R.id.flglf_je)).setText(getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("FLGL_F"))));
				((TextView) findViewById(R.id.flglf_bz)).setText("");
				String mJMJE = getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("JM_JE")));
				if (BigDecimalUtils.isBigger(mJMJE, "0.00")) {
					((LinearLayout) findViewById(R.id.jmfy_item)).setVisibility(LinearLayout.VISIBLE);
					((TextView) findViewById(R.id.jmfy_je)).setText(mJMJE);
					((TextView) findViewById(R.id.jmfy_bz)).setText("");
				} else {
					((LinearLayout) findViewById(R.id.jmfy_item)).setVisibility(LinearLayout.GONE);
				}

				String mHJStr = "0.00";
				// Total after reduction, clamped at zero as in toWxls: YS_JE 300.00 minus JM_JE
				// 50.00 shows 250.00, and a negative result shows 0.00.
				mHJStr = BigDecimalUtils.subtract2String(2, Tools.getStringStr(mWxandWxczObserver.getValue("YS_JE")), Tools.getStringStr(mWxandWxczObserver.getValue("JM_JE")));
				if (!BigDecimalUtils.isBigger(mHJStr, "0.00")) {
					mHJStr = "0.00";
				}
				((TextView) findViewById(R.id.sfjsb_hj)).setText(mHJStr); // 合计
				((TextView) findViewById(R.id.sfjsb_ql))
						.setText(getJEStr(BigDecimalUtils.subtract2String(2, Tools.getStringStr(mWxandWxczObserver.getValue("JS_JE")), Tools.getStringStr(mWxandWxczObserver.getValue("YS_JE")))));
				((TextView) findViewById(R.id.sfjsb_xssr)).setText(getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("YS_JE"))));
				((TextView) findViewById(R.id.sfjsb_xse)).setText(getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("BHS_JE"))));
				((TextView) findViewById(R.id.sfjsb_xsse)).setText(getJEStr(Tools.getStringStr(mWxandWxczObserver.getValue("SE"))));
			}

			// Section fills run after isHB is set above, because show_clqd and the material
			// fillers read it.
			if (show_gsf(mRepairBean != null)) {
				setGSFList(mRepairBean, ls_gsf);
			}
			if (show_clqd(mRepairBean != null && isHB)) {
				setCLQDList(mRepairBean, ls_clqd);
			} else {
				setWXCLList(mRepairBean, ls_wxcl_qd);
				setXSCLList(mRepairBean, ls_xswp_qd);
			}
			if (show_qtfy(mRepairBean != null)) {
				setFJList(mRepairBean);
			}
			if (show_flglf(mRepairBean != null)) {
				setFlglf(mRepairBean);
			}

			// 结算单(正面)底部
			((TextView) findViewById(R.id.dz)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("DMS_END_ADDRESS")));
			((TextView) findViewById(R.id.khyh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("BANK")));
			((TextView) findViewById(R.id.cz)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("FAX")));
			((TextView) findViewById(R.id.tsdh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("COMPLAIN_PHONE")));
			((TextView) findViewById(R.id.zh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("BANK_ACCOUNT")));
			((TextView) findViewById(R.id.ywdh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("SERVICE_PHONE")));
			((TextView) findViewById(R.id.sgdh)).setText(Tools.getStringStr(mWxandWxczObserver.getValue("ACCIDENT_PHONE")));
		} else {
			Log.e("TAG_LOG_TEST_ZJ", "关联参数的结算单号为空");
		}

	}

	/**
	 * Fills the sale-item list from the sale lines only, merged by to2HbList. The section is
	 * hidden first and stays hidden for an empty list or an unrecognised object type.
	 */
	private void setXSCLList(Object obj, ListViewInScrollView listView) {
		if (listView == null)
			return;
		show_xswp(false);
		if (obj instanceof SettlementFareInitResp) {
			List<CustomerPartDB> mRoSaleParts = to2HbList(getXscl(obj));
			if (mRoSaleParts.size() > 0) {
				show_xswp(true);
				listView.setAdapter(new RoSalePartsAdapter(this, mRoSaleParts));

				CommitObserver mCommitObserver = CommitObserver.getInstance();
				String yhl = BigDecimalUtils.showData(Tools.getJEStr(mCommitObserver.getKeyValue("XSCL_YHL"))); // 优惠率
				String ssje = Tools.getJEStr(mCommitObserver.getKeyValue("SS_XS_CLF")); // 实收金额
				// The original amount is derived from the collected amount and the rate. A rate of
				// exactly "0.00" means no rate was recorded, so the collected amount is reused;
				// otherwise collected is divided by rate at scale 2, for example 90.00 / 0.90 =
				// 100.00.
				String ysje = TextUtils.equals(yhl, "0.00") ? ssje : BigDecimalUtils.divide2String(2, ssje, yhl); // 原始金额

				((TextView) findViewById(R.id.xswp_qd_ysje)).setText(ysje);
				((TextView) findViewById(R.id.xswp_qd_yhl)).setText(yhl);
				((TextView) findViewById(R.id.xswp_qd_ssje)).setText(ssje);
			}
		}

		// Detail responses take the rate and collected amount from the observer of the active
		// mode. With neither flag set, both stay "0.00", so the original amount is also "0.00".
		if (obj instanceof SettlementNegFareQueryDetailResp) {
			List<CustomerPartDB> mBalanceSalePart = to2HbList(getXscl(obj));
			if (mBalanceSalePart.size() > 0) {
				show_xswp(true);
				listView.setAdapter(new Xscl_qd_Adapter(this, mBalanceSalePart));

				String yhl = "0.00";
				String ssje = "0.00";

				if (isWxyw) {
					WxywDataObserver mWxywObserver = WxywDataObserver.getInstance();
					yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxywObserver.getValue("XSCL_F_YHL"))); // 优惠率
					ssje = Tools.getJEStr(mWxywObserver.getValue("XSCL_F"));
				}

				// Runs after the isWxyw block, so with both flags set these values are the ones
				// shown.
				if (IS_WXLS) {
					WxlsDataObserver mWxlsDataObserver = WxlsDataObserver.getInstance();
					yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxlsDataObserver.getValue("XSCL_F_YHL"))); // 优惠率
					ssje = Tools.getJEStr(mWxlsDataObserver.getValue("XSCL_F"));
				}

				String ysje = TextUtils.equals(yhl, "0.00") ? ssje : BigDecimalUtils.divide2String(2, ssje, yhl); // 原始金额
				((TextView) findViewById(R.id.xswp_qd_ysje)).setText(ysje);
				((TextView) findViewById(R.id.xswp_qd_yhl)).setText(yhl);
				((TextView) findViewById(R.id.xswp_qd_ssje)).setText(ssje);
			}
		}
	}

	/**
	 * Counterpart of setXSCLList for the repair lines. It uses the repair material keys
	 * (WX_CLF_YHL and SS_WX_CLF, or WXCC_F_YHL and WXCC_F) and derives the original amount the
	 * same way.
	 */
	private void setWXCLList(Object obj, ListViewInScrollView listView) {
		if (listView == null)
			return;
		show_wxcl(false);

		if (obj instanceof SettlementFareInitResp) {
			List<CustomerPartDB> mRoRepairParts = to2HbList(getWxcl(obj));
			if (mRoRepairParts.size() > 0) {
				show_wxcl(true);
				listView.setAdapter(new RoRepairPartsAdapter(this, mRoRepairParts));

				CommitObserver mCommitObserver = CommitObserver.getInstance();
				String yhl = BigDecimalUtils.showData(Tools.getJEStr(mCommitObserver.getKeyValue("WX_CLF_YHL"))); // 优惠率
				String ssje = Tools.getJEStr(mCommitObserver.getKeyValue("SS_WX_CLF")); // 实收金额
				// Example: SS_WX_CLF 240.00 with rate 0.80 gives an original amount of 300.00; a
				// rate of "0.00" shows 240.00 in both columns.
				String ysje = TextUtils.equals(yhl, "0.00") ? ssje : BigDecimalUtils.divide2String(2, ssje, yhl); // 原始金额
				((TextView) findViewById(R.id.wxcl_qd_ysje)).setText(ysje);
				((TextView) findViewById(R.id.wxcl_qd_yhl)).setText(yhl);
				((TextView) findViewById(R.id.wxcl_qd_ssje)).setText(ssje);
			}
		}

		if (obj instanceof SettlementNegFareQueryDetailResp) {
			List<CustomerPartDB> mBalanceRepairParts = to2HbList(getWxcl(obj));
			if (mBalanceRepairParts.size() > 0) {
				show_wxcl(true);
				listView.setAdapter(new Wxcl_qd_Adapter(this, mBalanceRepairParts));

				String yhl = "0.00";
				String ssje = "0.00";

				if (isWxyw) {
					WxywDataObserver mWxywObserver = WxywDataObserver.getInstance();
					yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxywObserver.getValue("WXCC_F_YHL"))); // 优惠率
					ssje = Tools.getJEStr(mWxywObserver.getValue("WXCC_F"));
				}

				if (IS_WXLS) {
					WxlsDataObserver mWxlsDataObserver = WxlsDataObserver.getInstance();
					yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxlsDataObserver.getValue("WXCC_F_YHL"))); // 优惠率
					ssje = Tools.getJEStr(mWxlsDataObserver.getValue("WXCC_F"));
				}

				// Same derivation as above, but with the rate and collected amount read from the
				// active mode's observer.
				String ysje = TextUtils.equals(yhl, "0.00") ? ssje : BigDecimalUtils.divide2String(2, ssje, yhl); // 原始金额
				((TextView) findViewById(R.id.wxcl_qd_ysje)).setText(ysje);
				((TextView) findViewById(R.id.wxcl_qd_yhl)).setText(yhl);
				((TextView) findViewById(R.id.wxcl_qd_ssje)).setText(ssje);
			}
		}
	}

	/**
	 * Fills the sheet for a settlement that is still being prepared, from CommitObserver. Unlike
	 * the other two paths, the totals here are read from precomputed keys (HJ, QU_LIGN, SKJE and
	 * others) rather than derived on screen.
	 */
	@SuppressWarnings("deprecation")
	private void toCommon() {
		// title
		TextView tv_title = (TextView) findViewById(R.id.text_title);
		tv_title.setText("结算单");

		CommitObserver mBalanceObserver = CommitObserver.getInstance();
		ls_gsf = (ListViewInScrollView) findViewById(R.id.ls_gsf);

		// The full init response is kept in the observer's object map under this key. A missing
		// entry gives null, which hides the labour, other-fee and auxiliary-fee sections below.
		SettlementFareInitResp mFJL = (SettlementFareInitResp) mBalanceObserver.getmOBjValue().get("SETTL_EMENT_FARE_INIT_RESP");
		String mWxYHL = getJEStr(mBalanceObserver.getKeyValue("WX_CLF_YHL"));
		String mXSYHL = getJEStr(mBalanceObserver.getKeyValue("XSCL_YHL"));

		LinearLayout cl_qd = (LinearLayout) findViewById(R.id.cl_qd);
		LinearLayout xswp_qd = (LinearLayout) findViewById(R.id.xswp_qd);
		LinearLayout wxcl_qd = (LinearLayout) findViewById(R.id.wxcl_qd);
		LinearLayout clf = (LinearLayout) findViewById(R.id.clf);

		LinearLayout wx_clf = (LinearLayout) findViewById(R.id.wx_clf);
		LinearLayout xs_clf = (LinearLayout) findViewById(R.id.xs_clf);

		// Both rates pass through getJEStr first, so an empty rate compares as "0.00"; equal rates
		// select combined mode.
		if (TextUtils.equals(mWxYHL, mXSYHL)) {
			isHB = true;
			xswp_qd.setVisibility(LinearLayout.GONE);
			wxcl_qd.setVisibility(LinearLayout.GONE);

			wx_clf.setVisibility(LinearLayout.GONE);
			xs_clf.setVisibility(LinearLayout.GONE);
		} else {// 行项目和主项目的优惠率不同
			isHB = false;
			cl_qd.setVisibility(LinearLayout.GONE);

			xswp_qd.setVisibility(LinearLayout.VISIBLE);
			wxcl_qd.setVisibility(LinearLayout.VISIBLE);
			clf.setVisibility(LinearLayout.GONE);

			wx_clf.setVisibility(LinearLayout.VISIBLE);
			xs_clf.setVisibility(LinearLayout.VISIBLE);
		}

		// The header is taken from the first repair order of the response. Any missing link in
		// that chain clears all header fields instead.
		if (mFJL != null && mFJL.getTtRepairOrder() != null && mFJL.getTtRepairOrder().size() > 0 && mFJL.getTtRepairOrder().get(0) != null && mFJL.getTtRepairOrder().get(0).getBean() != null) {
			RepairOrderDB mROB = mFJL.getTtRepairOrder().get(0).getBean();
			setBaseOrderInfo(mROB);
		} else {
			setBaseOrderInfo(null);
		}
		if (show_gsf(mFJL != null)) {
			setGSFList(mFJL, ls_gsf);
		}

		// Re-resolves the same combined-list view that initView already assigned.
		ls_clqd = (ListViewInScrollView) findViewById(R.id.ls_clqd);
		if (show_clqd((mFJL != null && isHB))) {
			setCLQDList(mFJL, ls_clqd);
		} else {
			setWXCLList(mFJL, ls_wxcl_qd);
			setXSCLList(mFJL, ls_xswp_qd);
		}
		if (show_qtfy(mFJL != null)) {
			setFJList(mFJL);
		}
		if (show_flglf(mFJL != null)) {
			setFlglf(mFJL);
		}

		((TextView) findViewById(R.id.gsf_je)).setText(getJEStr(mBalanceObserver.getKeyValue("SS_GSF"))); // 工时费金额
		((TextView) findViewById(R.id.gsf_bz)).setText("");

		((TextView) findViewById(R.id.clf_je)).setText(getJEStr(mBalanceObserver.getKeyValue("SS_WX_CLF")));
		((TextView) findViewById(R.id.clf_bz)).setText("");

		if (isHB) {
			((TextView) findViewById(R.id.clf_je))
					.setText(getJEStr(BigDecimalUtils.add2Sring(2, new String[] { Tools.getStringStr(mBalanceObserver.getKeyValue("SS_WX_CLF")), Tools.getStringStr(mBalanceObserver.getKeyValue("SS_XS_CLF")) }))); // 材料费金额
			((TextView) findViewById(R.id.clf_bz)).setText("");
		} else {
			((TextView) findViewById(R.id.wx_clf_je)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("SS_WX_CLF")));
			((TextView) findViewById(R.id.xs_clf_je)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("SS_XS_CLF")));
		}

		((TextView) findViewById(R.id.qtfy_je)).setText(getJEStr(mBalanceObserver.getKeyValue("SS_FU_JIA_FEI")));
		((TextView) findViewById(R.id.qtfy_bz)).setText("");

		((TextView) findViewById(R.id.flglf_je)).setText(getJEStr(mBalanceObserver.getKeyValue("FU_LIAO_GUAN_LI_FEI")));
		((TextView) findViewById(R.id.flglf_bz)).setText("");

		// The reduction row is shown only when JMJE is above zero, the same rule as the other two
		// paths.
		String mJMJE = getJEStr(Tools.getStringStr(mBalanceObserver.getKeyValue("JMJE")));
		if (BigDecimalUtils.isBigger(mJMJE, "0.00")) {
			((LinearLayout) findViewById(R.id.jmfy_item)).setVisibility(LinearLayout.VISIBLE);
			((TextView) findViewById(R.id.jmfy_je)).setText(mJMJE);
			((TextView) findViewById(R.id.jmfy_bz)).setText("");
		} else {
			((LinearLayout) findViewById(R.id.jmfy_item)).setVisibility(LinearLayout.GONE);
		}

		((TextView) findViewById(R.id.sfjsb_hj)).setText(getJEStr(mBalanceObserver.getKeyValue("HJ")));
		((TextView) findViewById(R.id.sfjsb_ql)).setText(getJEStr(mBalanceObserver.getKeyValue("QU_LIGN")));
		((TextView) findViewById(R.id.sfjsb_xssr)).setText(getJEStr(mBalanceObserver.getKeyValue("SKJE")));
		((TextView) findViewById(R.id.sfjsb_xse)).setText(getJEStr(mBalanceObserver.getKeyValue("XSE")));
		((TextView) findViewById(R.id.sfjsb_xsse)).setText(getJEStr(mBalanceObserver.getKeyValue("XSSE")));

		((TextView) findViewById(R.id.dz)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("DMS_END_ADDRESS")));
		((TextView) findViewById(R.id.khyh)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("BANK")));
		((TextView) findViewById(R.id.cz)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("FAX")));
		((TextView) findViewById(R.id.tsdh)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("COMPLAIN_PHONE")));
		((TextView) findViewById(R.id.zh)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("BANK_ACCOUNT")));
		((TextView) findViewById(R.id.ywdh)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("SERVICE_PHONE")));
		((TextView) findViewById(R.id.sgdh)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("ACCIDENT_PHONE")));
	}

	/**
	 * Fills the auxiliary/management fee row. It hides the section first and shows it only for an
	 * init response, or for a detail response whose first management record has a bean.
	 */
	private void setFlglf(Object mOject) {
		show_flglf(false);
		if (mOject instanceof SettlementFareInitResp) { // 结算单正式界面
			show_flglf(true);
			CommitObserver mBalanceObserver = CommitObserver.getInstance();
			((TextView) findViewById(R.id.flglf_xh)).setText("1"); // 序号
			((TextView) findViewById(R.id.flglf_xmmc)).setText("辅料管理费"); // 项目名称
			String ysjegl = getJEStr(mBalanceObserver.getKeyValue("YS_FU_LIAO_GUAN_LI_FEI"));
			((TextView) findViewById(R.id.flglf_fyy)).setText(ysjegl);
			((TextView) findViewById(R.id.flglf_spbz)).setText(""); // 审批标志

			((TextView) findViewById(R.id.flglf_ysje)).setText(ysjegl); // 原始金额

			String flglf_yhl = getJEStr(mBalanceObserver.getKeyValue("FU_LIAO_GUAN_LI_FEI_YHL"));
			((TextView) findViewById(R.id.flglf_yhl)).setText(flglf_yhl); // 优惠率

			String flglf_ssje = getJEStr(mBalanceObserver.getKeyValue("FU_LIAO_GUAN_LI_FEI"));
			((TextView) findViewById(R.id.flglf_ssje)).setText(flglf_ssje); // 辅料管理费实收金额

			LinearLayout mFuliaoGuanlilin = (LinearLayout) findViewById(R.id.flglf_layout);
			// Hides the section again when the original amount, rate and collected amount all
			// equal "0.00", for example an order without this fee. Any single non-zero value keeps
			// the row visible.
			mFuliaoGuanlilin.setVisibility(BigDecimalUtils.isEquals(ysjegl, "0.00") && BigDecimalUtils.isEquals(flglf_yhl, "0.00") && BigDecimalUtils.isEquals(flglf_ssje, "0.00") ? LinearLayout.GONE
					: LinearLayout.VISIBLE);
		}

		// The detail branch shows the name and amount of the first management record only.
		if (mOject instanceof SettlementNegFareQueryDetailResp) { // 单据在审核、已审核情况下结算单界面
			SettlementNegFareQueryDetailResp mFJL = (SettlementNegFareQueryDetailResp) mOject;
			if (mFJL != null && mFJL.getTtBalanceManage() != null && mFJL.getTtBalanceManage().size() > 0 && mFJL.getTtBalanceManage().get(0) != null && mFJL.getTtBalanceManage().get(0).getBean() != null) {
				show_flglf(true);
				BalanceManageDB mBalanceManage = mFJL.getTtBalanceManage().get(0).getBean();
				((TextView) findViewById(R.id.flglf_xh)).setText("1"); // 序号
				((TextView) findViewById(R.id.flglf_xmmc)).setText(Tools.getStringStr(mBalanceManage.getManageItemName())); // 项目名称
				((TextView) findViewById(R.id.flglf_fyy)).setText(getJEStr(Tools.getStringStr(mBalanceManage.getManageItemAmount())));
				((TextView) findViewById(R.id.flglf_spbz)).setText(""); // 审批标志

				String flglfysjeStr = "0.00";
				String flglf_yhl = "0.00";
				// The defaults "0.00" remain when neither mode flag is set.
				if (isWxyw) {
					WxywDataObserver mWxywObserver = WxywDataObserver.getInstance();
					flglf_yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxywObserver.getValue("FLGL_F_YHL"))); // 优惠率
					flglfysjeStr = mWxywObserver.getValue("FLGL_F");
				}
				if (IS_WXLS) {
					WxlsDataObserver mWxlsDataObserver = WxlsDataObserver.getInstance();
					flglf_yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxlsDataObserver.getValue("FLGL_F_YHL"))); // 优惠率
					flglfysjeStr = mWxlsDataObserver.getValue("FLGL_F");
				}
				// The value read from FLGL_F is shown as the collected amount, and FLGL_F divided
				// by the rate at scale 2 is shown as the original amount. A rate of exactly "0.00"
				// shows FLGL_F in both columns.
				String flglfssjeStr = TextUtils.equals(flglf_yhl, "0.00") ? flglfysjeStr : BigDecimalUtils.divide2String(2, flglfysjeStr, flglf_yhl); // 原始金额
			
				((TextView) findViewById(R.id.flglf_ysje)).setText(getJEStr(flglfssjeStr)); // 原始金额

				((TextView) findViewById(R.id.flglf_yhl)).setText(getJEStr(flglf_yhl)); // 优惠率

				((TextView) findViewById(R.id.flglf_ssje)).setText(getJEStr(flglfysjeStr)); // 实收金额
			}
		}
	}

	/**
	 * Normalises a money string for display: null or empty becomes "0.00", and anything else is
	 * formatted by BigDecimalUtils.showData. It is used for most amount fields, so blank data
	 * shows as zero instead of an empty cell.
	 */
	private String getJEStr(String mJECost) {
		if (TextUtils.isEmpty(mJECost)) {
			return "0.00";
		} else {
			return BigDecimalUtils.showData(Tools.getStringStr(mJECost));
		}
	}

	/**
	 * null clears every header field, and a RepairOrderDB fills them. Any other object type leaves
	 * the header as it is.
	 */
	private void setBaseOrderInfo(Object mOject) {
		if (mOject == null) {
			((TextView) findViewById(R.id.jsdh)).setText(""); // 结算单号
			((TextView) findViewById(R.id.gdh)).setText(""); // 工单号
			((TextView) findViewById(R.id.gdlx)).setText(""); // 工单类型
			((TextView) findViewById(R.id.wxlx)).setText(""); // 维修类型
			((TextView) findViewById(R.id.cphm)).setText(""); // 车牌号码
			((TextView) findViewById(R.id.model)).setText("");
			((TextView) findViewById(R.id.vin)).setText("");
			((TextView) findViewById(R.id.lxdh)).setText(""); // 联系电话
			((TextView) findViewById(R.id.fldh)).setText(""); // 发料单号
			((TextView) findViewById(R.id.sxdw)).setText(""); // 送修单位
			((TextView) findViewById(R.id.sxr)).setText(""); // 送修人
			((TextView) findViewById(R.id.jdy)).setText(""); // 业务接待
			((TextView) findViewById(R.id.jcsj)).setText(""); // 进厂时间
			((TextView) findViewById(R.id.jssj)).setText(""); // 结算时间
			((TextView) findViewById(R.id.cclc)).setText(""); // 出厂里程
			((TextView) findViewById(R.id.jsy)).setText(""); // 结算员
		} else {
			if (mOject instanceof RepairOrderDB) {
				RepairOrderDB mROB = (RepairOrderDB) mOject;
				toCommon_BaseOrderInfo(mROB);
			}
		}
	}

	/**
	 * Also sets mBanlanceNo from BALANCE_NO; this is the only place in the common path that sets
	 * it, so save depends on this header fill having run with a repair order.
	 */
	private void toCommon_BaseOrderInfo(RepairOrderDB mROB) {
		CommitObserver mBalanceObserver = CommitObserver.getInstance();
		mBanlanceNo = Tools.getStringStr(mBalanceObserver.getKeyValue("BALANCE_NO"));
		((TextView) findViewById(R.id.jsdh)).setText(mBanlanceNo); // 结算单号
		((TextView) findViewById(R.id.gdh)).setText(Tools.getStringStr(mROB.getRoNo())); // 工单号
		HashMap<String, String> mHashMap_roType = new HashMap<String, String>();
		LoginResp mLoginResp = CommonLoginInfo.getInstance().getLoginData(); // 系统状态
		// Builds a map from status code to description, using only login status rows of type RPT.
		// The code is turned into a String key with + "" so it can be looked up by the order's
		// type.
		for (int i = 0; i < mLoginResp.getTmSystemStatus().size(); i++) {
			SystemStatusDB mSystemStatusDB = mLoginResp.getTmSystemStatus().get(i).getBean();
			if (mSystemStatusDB.getStatusType().trim().equals("RPT")) {
				mHashMap_roType.put(mSystemStatusDB.getStatusCode() + "", mSystemStatusDB.getStatusDesc());
			}
		}
		// The order type stays blank when no RPT statuses were loaded or the order has no type. An
		// unknown type goes through getStringStr on a null map result.
		if (mHashMap_roType.size() > 0 && mROB.getRoType() != null) {
			((TextView) findViewById(R.id.gdlx)).setText(Tools.getStringStr(mHashMap_roType.get(mROB.getRoType()))); // 工单类型
		} else {
			((TextView) findViewById(R.id.gdlx)).setText("");
		}

		// Fixed table from repair type code to label; codes 0011 to 0014 all share one label. A
		// code missing from the table yields null from the lookup.
		HashMap<String, String> repairTypes = new HashMap<String, String>(); // 维修类型
		repairTypes.put("0001", "保养");
		repairTypes.put("0002", "大修");
		repairTypes.put("0003", "事故");
		repairTypes.put("0004", "小修");
		repairTypes.put("0005", "装潢");
		repairTypes.put("0007", "其他");
		repairTypes.put("SB", "首保");
		repairTypes.put("SQWX", "售前维修");
		repairTypes.put("0010", "贴心到家");
		repairTypes.put("0011", "清洗");
		repairTypes.put("0012", "清洗");
		repairTypes.put("0013", "清洗");
		repairTypes.put("0014", "清洗");
		repairTypes.put("PDI", "PDI");
		String repairTypeValue = repairTypes.get(Tools.getStringStr(mROB.getRepairType()));
		((TextView) findViewById(R.id.wxlx)).setText(repairTypeValue);
		((TextView) findViewById(R.id.cphm)).setText(Tools.getStringStr(mROB.getLicense())); // 车牌号码
		((TextView) findViewById(R.id.model)).setText(Tools.getStringStr(mROB.getModel()));
		((TextView) findViewById(R.id.vin)).setText(Tools.getStringStr(mROB.getVin()));
		((TextView) findViewById(R.id.fldh)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("FLDH")));// 发料单号
		((TextView) findViewById(R.id.sxdw)).setText(Tools.getStringStr(mROB.getOwnerName())); // 送修单位
		((TextView) findViewById(R.id.sxr)).setText(Tools.getStringStr(mROB.getDeliverer())); // 送修人
		((TextView) findViewById(R.id.jdy)).setText(Tools.getStringStr(mBalanceObserver.getKeyValue("SERVICE_ADVISOR"))); // 业务接待
		((TextView) findViewById(R.id.jcsj)).setText(Tools.toFormatTime(mROB.getStartTime())); // 进厂时间
		((TextView) findViewById(R.id.jssj)).setText(Tools.toFormatTime(mBalanceObserver.getKeyValue("SERVER_TIME"))); // 结算时间
		((TextView) findViewById(R.id.cclc)).setText(getJEStr(Tools.getStringStr(mROB.getOutMileage())));
		// The balance clerk shown is the first employee in the login data.
		List<EmployeeDB> mEmployeeList = CommonLoginInfo.getInstance().getLoginData().getTmEmployee();
		EmployeeDB mEmployeeDB = mEmployeeList.get(0);
		((TextView) findViewById(R.id.jsy)).setText(Tools.getStringStr(mEmployeeDB.getEmployeeName()));

	}

	@Override
	public void onClick(View v) {
		// back closes the screen, save starts the upload, and the signature image opens the
		// signing screen.
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.btn_save:
			save();
			break;
		case R.id.khqm_pic:// 签名
			// The extra IN_OUT_TAG "COMMIT" goes to the signing screen; its reply returns through
			// onActivityResult with request code JSQM.
			Intent i = new Intent(this, SiginActivity.class);
			i.putExtra("IN_OUT_TAG", "COMMIT");
			startActivityForResult(i, JSQM);
			break;
		}
	}

	/**
	 * 上传文件
	 */
	private void save() {
		// Upload needs a settlement number from one of the fill paths and a signature saved
		// through the signing screen. Either missing gives a toast and no upload.
		if (TextUtils.isEmpty(mBanlanceNo)) {
			Tools.show("结算单号为空");
			return;
		}
		if (!mPicTag) {
			Tools.show("结算未签名");
			return;
		}
		// Snapshots the sheet layout as it is currently drawn, signature image included, and
		// stores it under the name Sign_commit_table. The upload continues only if that store
		// reports success.
		Bitmap mTableBitmap = GetBitmapUtils.getBitmapFromView(mSinLin);
		mTableTag = GetBitmapUtils.addJpgSignatureToGallery("Sign_commit_table", mTableBitmap);
		if (mTableTag) {
			HashMap<String, FileObj> mFileObjs = BitmapObserver.getInstance().getmLocalBitmaps();
			// Both files are looked up by name in the BitmapObserver map, signature first, so the
			// signature is always uploaded before the sheet snapshot.
			ArrayList<FileObj> mBitMapPathList = BitmapObserver.add2ListFileObj(mFileObjs.get("Sign_commit_pic.jpg"), mFileObjs.get("Sign_commit_table.jpg"));
			mDialog = (CustomProgressDialog) DialogUtils.createProgressDialog(this, "正在准备上传文件");
			// The photo type "2" is passed through uploadPic unchanged into relParams.
			uploadPic(mDialog, mBitMapPathList, mBitMapPathList.size(), "2");
		}
	}

	/**
	 * Uploads the files one by one: each successful callback removes the head of the list and
	 * calls this method again, and it stops when the list is empty. size is the fixed total and is
	 * used only for the progress text.
	 */
	private void uploadPic(final CustomProgressDialog dialog, final ArrayList<FileObj> mBitMapPathList, final int size, final String mPhototype) {
		if (mBitMapPathList.size() == 0 || size == 0)
			return;
		// Progress count: with size 2, the first call shows 1/2, and after one success the list
		// holds one file, so 2 - 1 + 1 gives 2/2.
		dialog.setMessage("正在上传第" + (size - mBitMapPathList.size() + 1) + "/" + size + "张图片");
		if (!dialog.isShowing()) {
			dialog.show();
		}
		final FileObj mFileObj = mBitMapPathList.get(0);
		String imagePath = mFileObj.getFilePath();
		final File mUploadFile = new File(imagePath);

		// 将图片文件压缩到缓存目录
		File mFilesDirsPathFile = getCacheDir();
		// Falls back to the original file; a copy with the same name is written into the app cache
		// directory and compressed there. Any exception during that step reverts to uploading the
		// original file.
		File mPress_uploadFile = mUploadFile;
		if (mFilesDirsPathFile.exists()) {
			try {
				mPress_uploadFile = new File(mFilesDirsPathFile.getAbsolutePath() + File.separator + mFileObj.getFileName());
				// 创建文件
				mPress_uploadFile.createNewFile();

				// Files whose name contains "table", meaning the sheet snapshot, get the first and
				// larger argument to compressPic; all others, including the signature, get the
				// smaller one.
				if (mFileObj.getFileName().contains("table")) { // 结算单表格图片
					BitmapUtils.compressPic(1228800, new File(imagePath), mPress_uploadFile, Bitmap.CompressFormat.JPEG);
				} else {
					BitmapUtils.compressPic(51200, new File(imagePath), mPress_uploadFile, Bitmap.CompressFormat.JPEG);
				}

			} catch (Exception e) {
				e.printStackTrace();
				mPress_uploadFile = mUploadFile;
			}
		}

		HashMap<String, Object> mHashMap = new HashMap<String, Object>();
		DmsLoginActionImpl.getInstance().uploadSginFile2(mHashMap, mPress_uploadFile, new OnCallback<ReceptionUploadFileResp>() {

			@Override
			public void callback(ReceptionUploadFileResp mT, String mListJson) {
				// On success, the file's memo and the returned model reference are recorded for
				// linking, but only when the memo is non-empty. On failure only a toast is shown;
				// the list and the dialog stay as they are, and onResume restarts the upload while
				// the dialog is still showing.
				if (mT.isCorrect()) {
					ReceptionUploadFileResp.TMVEHICLEPOBean mTmVehicleBean = mT.getTM_VEHICLE_PO().get(0);
					ReceptionUploadFileResp.TMVEHICLEPOBean.SubbeanBean mSubbean = mTmVehicleBean.getSubbean();
					if (!TextUtils.isEmpty(mFileObj.getFileMemo())) {
						mUpdataObjs.add(new UpdataObj(mFileObj.getFileMemo(), mSubbean.getModel()));
					}
					mBitMapPathList.remove(0);
					// After the last file the dialog is dismissed and every recorded reference is
					// sent as one JSON array to relParams.
					if (mBitMapPathList.size() == 0) {
						dialog.dismiss();
						Gson mGSon = new Gson();
						String mValueString = mGSon.toJson(mUpdataObjs);
						relParams(mPhototype, mBanlanceNo, mValueString);
					} else {
						uploadPic(dialog, mBitMapPathList, size, mPhototype);
					}
					// This toast appears after every single successful file, not just at the end.
					Tools.show("上传成功");
				} else {
					Tools.show("上传失败");
				}
			}

		}, new TypeToken<ReceptionUploadFileResp>() {
		}.getType(), null);
	}

	/**
	 * Links the uploaded file references to the settlement number. On success it opens
	 * SignPicActivity with the same mode flags and finishes this screen; on failure the screen
	 * stays open after a toast.
	 */
	private void relParams(String mPhoType, String mLinkID, String mValueString) {
		DmsLoginActionImpl.getInstance().updateParams(mPhoType, mLinkID, mValueString, new OnCallback<BaseResponse>() {

			@Override
			public void callback(BaseResponse mT, String mListJson) {
				if (mT.isCorrect()) {
					// 跳转到图片显示界面
					Tools.show("关联成功");
					Intent i = new Intent(SignCommitActivity.this, SignPicActivity.class);
					i.putExtra("tag", "COMMIT_PIC_DISPLAY_NEW");
					i.putExtra("IS_WXYW", isWxyw);
					i.putExtra("IS_WXLS", IS_WXLS);
					startActivity(i);
					finish();
				} else {
					Tools.show("关联失败");
				}
			}

		}, null, null);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on RESULT_OK with JSQM. SAVE_TAG sets mPicTag, which save checks; the preview
		// is read from the same "Sign_commit_pic.jpg" entry that save uploads, and is updated only
		// when a bitmap exists.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == JSQM) {
				mPicTag = data.getBooleanExtra("SAVE_TAG", false);
				HashMap<String, FileObj> mFileObjsss = BitmapObserver.getInstance().getmLocalBitmaps();
				FileObj mPic_fileObj = mFileObjsss.get("Sign_commit_pic.jpg");
				Bitmap bitmap = mPic_fileObj.getFileBitmap();
				if (bitmap != null) {
					mKhqmPic.setImageBitmap(bitmap);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Fills the labour list. The section is hidden first and shown only when the response has at
	 * least one labour row with a non-null bean.
	 */
	public void setGSFList(Object mObject, ListViewInScrollView listView) {
		show_gsf(false);
		if (mObject instanceof SettlementFareInitResp) { // 结算单正式界面
			SettlementFareInitResp mFJL = (SettlementFareInitResp) mObject;
			if (mFJL != null && mFJL.getTtRoLabour() != null) {
				List<ExtRoLabour> mRoLabour = mFJL.getTtRoLabour();
				ArrayList<RoLabourDB> mDisPlayList = new ArrayList<RoLabourDB>();
				if (mRoLabour != null && mRoLabour.size() > 0) {
					for (int i = 0; i < mRoLabour.size(); i++) {
						if (mRoLabour.get(i) != null && mRoLabour.get(i).getBean() != null) {
							mDisPlayList.add(mRoLabour.get(i).getBean());
						}
					}
				}
				if (mDisPlayList.size() > 0) {
					show_gsf(true);
					// The init response uses the original amount, rate and collected amount
					// exactly as stored in CommitObserver.
					CommitObserver mCommitObserver = CommitObserver.getInstance();
					GSFAdapter mGsfAdapter = new GSFAdapter(this, mDisPlayList);
					listView.setAdapter(mGsfAdapter);
					((TextView) findViewById(R.id.gsf_ysje)).setText(getJEStr(mCommitObserver.getKeyValue("YS_GSF"))); // 原始金额
					((TextView) findViewById(R.id.gsf_yhl)).setText(getJEStr(mCommitObserver.getKeyValue("GSF_YHL"))); // 优惠率
					((TextView) findViewById(R.id.gsf_ssje)).setText(getJEStr(mCommitObserver.getKeyValue("SS_GSF"))); // 实收金额
				}
			}
		}
		if (mObject instanceof SettlementNegFareQueryDetailResp) { // 单据在审核、已审核情况下结算单界面
			SettlementNegFareQueryDetailResp mFJL = (SettlementNegFareQueryDetailResp) mObject;
			if (mFJL != null && mFJL.getTtBalanceLabour() != null) {
				List<ExtBalanceLabour> mBalanceLabour = mFJL.getTtBalanceLabour();
				ArrayList<BalanceLabourDB> mDisPlayList = new ArrayList<BalanceLabourDB>();
				if (mBalanceLabour != null && mBalanceLabour.size() > 0) {
					for (int i = 0; i < mBalanceLabour.size(); i++) {
						if (mBalanceLabour.get(i) != null && mBalanceLabour.get(i).getBean() != null) {
							mDisPlayList.add(mBalanceLabour.get(i).getBean());
						}
					}
				}
				if (mDisPlayList.size() > 0) {
					show_gsf(true);
					GSF_Wxyw_Adapter mGSFAdapter = new GSF_Wxyw_Adapter(this, mDisPlayList);
					listView.setAdapter(mGSFAdapter);
					String yhl = "0.00";
					String ssje = "0.00";

					// Detail responses use the active mode's labour rate and GSF amount. The
					// original amount is GSF divided by the rate at scale 2, for example 200.00 /
					// 0.80 = 250.00, or GSF itself when the rate is exactly "0.00".
					if (isWxyw) {
						WxywDataObserver mWxywObserver = WxywDataObserver.getInstance();
						yhl = Tools.getJEStr(mWxywObserver.getValue("GS_F_YHL")); // 优惠率
						ssje = mWxywObserver.getValue("GSF");
					}

					if (IS_WXLS) {
						WxlsDataObserver mWxlsDataObserver = WxlsDataObserver.getInstance();
						yhl = Tools.getJEStr(mWxlsDataObserver.getValue("GS_F_YHL")); // 优惠率
						ssje = mWxlsDataObserver.getValue("GSF");
					}

					String ysje = TextUtils.equals(yhl, "0.00") ? ssje : BigDecimalUtils.divide2String(2, ssje, yhl); // 原始金额
					((TextView) findViewById(R.id.gsf_ysje)).setText(getJEStr(ysje));
					((TextView) findViewById(R.id.gsf_yhl)).setText(getJEStr(yhl));
					((TextView) findViewById(R.id.gsf_ssje)).setText(getJEStr(ssje));
				}
			}
		}
	}

	/**
	 * Fills the combined material list from the repair and sale lines together, merged by
	 * to2HbList. It is used only in combined mode.
	 */
	private void setCLQDList(Object obj, ListViewInScrollView listView) {
		if (listView == null)
			return;
		show_Only_clqd(false);
		if (obj instanceof SettlementFareInitResp) {
			List<CustomerPartDB> mDisPlayList = to2HbList(getWxcl2Xscl(obj));
			if (mDisPlayList.size() > 0) {
				show_Only_clqd(true);
				CommitObserver mCommitObserver = CommitObserver.getInstance();
				CLQD_Wxyw_Adapter mCLQD_Adapter = new CLQD_Wxyw_Adapter(this, mDisPlayList);
				listView.setAdapter(mCLQD_Adapter);

				// Uses the repair material rate for the whole list. In combined mode this equals
				// the sale rate by the isHB rule, so either rate gives the same figure. The
				// collected amount is SS_WX_CLF plus SS_XS_CLF at scale 2.
				String yhl = BigDecimalUtils.showData(Tools.getJEStr(mCommitObserver.getKeyValue("WX_CLF_YHL"))); // 优惠率
				String ssje = BigDecimalUtils.add2Sring(2, new String[] { mCommitObserver.getKeyValue("SS_WX_CLF"), mCommitObserver.getKeyValue("SS_XS_CLF") }); // 实收金额
				String ysje = TextUtils.equals(yhl, "0.00") ? ssje : BigDecimalUtils.divide2String(2, ssje, yhl); // 原始金额

				((TextView) findViewById(R.id.clqd_ysje)).setText(ysje);
				((TextView) findViewById(R.id.clqd_yhl)).setText(yhl);
				((TextView) findViewById(R.id.clqd_ssje)).setText(ssje);
			}
		}

		if (obj instanceof SettlementNegFareQueryDetailResp) {
			List<CustomerPartDB> mDisPlayList = to2HbList(getWxcl2Xscl(obj));
			if (mDisPlayList.size() > 0) {
				show_Only_clqd(true);
				CLQD_Wxyw_Adapter mCLQD_Adapter = new CLQD_Wxyw_Adapter(this, mDisPlayList);
				listView.setAdapter(mCLQD_Adapter);

				String yhl = "0.00";
				String ssje = "0.00";
				// The detail path sums WXCC_F and XSCL_F as the collected amount and divides by
				// the repair material rate, for example 150.00 / 0.75 = 200.00.
				if (isWxyw) {
					WxywDataObserver mWxywObserver = WxywDataObserver.getInstance();
					yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxywObserver.getValue("WXCC_F_YHL"))); // 优惠率
					ssje = BigDecimalUtils.add2Sring(2, new String[] { mWxywObserver.getValue("WXCC_F"), mWxywObserver.getValue("XSCL_F") }); // 实收金额
				}

				if (IS_WXLS) {
					WxlsDataObserver mWxlsDataObserver = WxlsDataObserver.getInstance();
					yhl = BigDecimalUtils.showData(Tools.getJEStr(mWxlsDataObserver.getValue("WXCC_F_YHL"))); // 优惠率
					ssje = BigDecimalUtils.add2Sring(2, new String[] { mWxlsDataObserver.getValue("WXCC_F"), mWxlsDataObserver.getValue("XSCL_F") }); // 实收金额
				}

				String ysje = TextUtils.equals(yhl, "0.00") ? ssje : BigDecimalUtils.divide2String(2, ssje, yhl); // 原始金额
				((TextView) findViewById(R.id.clqd_ysje)).setText(ysje);
				((TextView) findViewById(R.id.clqd_yhl)).setText(yhl);
				((TextView) findViewById(R.id.clqd_ssje)).setText(ssje);
			}
		}
	}

	/**
	 * Merges lines that share part number, charge mode, storage code and absolute unit price by
	 * adding their quantities at scale 1. The first line seen for a key is kept and changed in
	 * place; these are fresh CustomerPartDB copies, so the response beans are not touched.
	 */
	private List<CustomerPartDB> to2HbList(ArrayList<CustomerPartDB> mXSCLList) {
		List<CustomerPartDB> returnList = new ArrayList<CustomerPartDB>();
		HashMap<String, CustomerPartDB> mHashMap = new HashMap<String, CustomerPartDB>();
		if (mXSCLList.size() > 0) {
			mHashMap.clear();
			// 按零件号、收费方式、仓库和单价合并数量
			for (int i = 0; i < mXSCLList.size(); i++) {
				CustomerPartDB mCustomerPartDB = mXSCLList.get(i);
				String mStorage_Code = Tools.getStringStr(mCustomerPartDB.getStorageCode());
				String mPartNo = Tools.getStringStr(mCustomerPartDB.getPartNo());
				String mChargeMode = Tools.getStringStr(mCustomerPartDB.getChargeMode());// 收费方式
				// The price part of the key is the absolute double printed as a string: -12.5 and
				// 12.5 both give "12.5", so a returned line with a negative price merges with a
				// normal one.
				String mPartPrice = "" + Math.abs(Double.parseDouble(Tools.getJEStr(mCustomerPartDB.getPartSalePrice()))); // 材料单价
				String mPartQuantity = BigDecimalUtils.showData(Tools.getStringStr(mCustomerPartDB.getPartQuantity())); // 材料数量

				// Example: two charge mode R lines for part A in storage W at 12.5, with
				// quantities 1 and 2, end up as one line with quantity 3. Lines with an empty
				// charge mode merge under a key without a mode letter.
				if (TextUtils.equals(mChargeMode, "R") && mHashMap.containsKey(mPartNo + "R" + mStorage_Code + mPartPrice)) {
					CustomerPartDB mRecustomerPartDB = mHashMap.get(mPartNo + "R" + mStorage_Code + mPartPrice);
					String mRePartQuantity = Tools.getStringStr(mRecustomerPartDB.getPartQuantity()); // 材料数量
					mRecustomerPartDB.setPartQuantity(BigDecimalUtils.add2Sring(1, new String[] { mPartQuantity, mRePartQuantity }));
				} else if (TextUtils.equals(mChargeMode, "M") && mHashMap.containsKey(mPartNo + "M" + mStorage_Code + mPartPrice)) {
					CustomerPartDB mRecustomerPartDB = mHashMap.get(mPartNo + "M" + mStorage_Code + mPartPrice);
					String mRePartQuantity = Tools.getStringStr(mRecustomerPartDB.getPartQuantity()); // 材料数量
					mRecustomerPartDB.setPartQuantity(BigDecimalUtils.add2Sring(1, new String[] { mPartQuantity, mRePartQuantity }));
				} else if (TextUtils.equals(mChargeMode, "S") && mHashMap.containsKey(mPartNo + "S" + mStorage_Code + mPartPrice)) {
					CustomerPartDB mRecustomerPartDB = mHashMap.get(mPartNo + "S" + mStorage_Code + mPartPrice);
					String mRePartQuantity = Tools.getStringStr(mRecustomerPartDB.getPartQuantity()); // 材料数量
					mRecustomerPartDB.setPartQuantity(BigDecimalUtils.add2Sring(1, new String[] { mPartQuantity, mRePartQuantity }));
				} else if (TextUtils.isEmpty(mChargeMode) && mHashMap.containsKey(mPartNo + mStorage_Code + mPartPrice)) {
					CustomerPartDB mRecustomerPartDB = mHashMap.get(mPartNo + mStorage_Code + mPartPrice);
					String mRePartQuantity = Tools.getStringStr(mRecustomerPartDB.getPartQuantity()); // 材料数量
					mRecustomerPartDB.setPartQuantity(BigDecimalUtils.add2Sring(1, new String[] { mPartQuantity, mRePartQuantity }));
				} else if (TextUtils.equals("R", mChargeMode)) {
					mHashMap.put(mPartNo + "R" + mStorage_Code + mPartPrice, mCustomerPartDB);
				} else if (TextUtils.equals("M", mChargeMode)) {
					mHashMap.put(mPartNo + "M" + mStorage_Code + mPartPrice, mCustomerPartDB);
				} else if (TextUtils.equals("S", mChargeMode)) {
					mHashMap.put(mPartNo + "S" + mStorage_Code + mPartPrice, mCustomerPartDB);
				} else if (TextUtils.isEmpty(mChargeMode)) {
					mHashMap.put(mPartNo + mStorage_Code + mPartPrice, mCustomerPartDB);
				}
			}
			// The output follows HashMap iteration, not input order, so the row order on screen
			// can differ from the response.
			for (Map.Entry<String, CustomerPartDB> mSet : mHashMap.entrySet()) {
				returnList.add(mSet.getValue());
			}
		}
		return returnList;
	}

	/**
	 * Copies repair lines and then sale lines into CustomerPartDB. Sale lines get an empty charge
	 * mode, so in to2HbList they never merge with repair lines that carry R, M or S.
	 */
	public ArrayList<CustomerPartDB> getWxcl2Xscl(Object obj) {
		ArrayList<CustomerPartDB> mDisplayList = new ArrayList<CustomerPartDB>();

		if (obj instanceof SettlementFareInitResp) {
			SettlementFareInitResp mFJL = (SettlementFareInitResp) obj;
			if (mFJL != null && mFJL.getTtRoRepairParts() != null && mFJL.getTtRoRepairParts().size() > 0) {
				List<ExtRoRepairParts> mRoRepairParts = mFJL.getTtRoRepairParts();
				for (int i = 0; i < mRoRepairParts.size(); i++) {
					if (mRoRepairParts.get(i) != null && mRoRepairParts.get(i).getBean() != null) {
						RoRepairParts mRoRepairPDb = mRoRepairParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoRepairPDb.getPartNo());
						mCustomerPartDB.setPartName(mRoRepairPDb.getPartName());
						mCustomerPartDB.setUnit(mRoRepairPDb.getUnit());
						mCustomerPartDB.setPartQuantity(mRoRepairPDb.getPartQuantity() + "");
						mCustomerPartDB.setPartSalePrice(mRoRepairPDb.getPartSalePrice() + "");
						mCustomerPartDB.setPartSaleAmount(mRoRepairPDb.getPartSaleAmount() + "");
						mCustomerPartDB.setStorageCode(mRoRepairPDb.getStorageCode());
						mCustomerPartDB.setChargeMode(mRoRepairPDb.getChargeMode());
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}

			if (mFJL != null && mFJL.getTtRoSaleParts() != null && mFJL.getTtRoSaleParts().size() > 0) {
				List<ExtRoSaleParts> mRoSaleParts = mFJL.getTtRoSaleParts();
				for (int i = 0; i < mRoSaleParts.size(); i++) {
					if (mRoSaleParts.get(i) != null && mRoSaleParts.get(i).getBean() != null) {
						RoSalePartsDB mRoSaleDb = mRoSaleParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoSaleDb.getPartNo());
						mCustomerPartDB.setPartName(mRoSaleDb.getPartName());
						mCustomerPartDB.setUnit(mRoSaleDb.getUnit());
						mCustomerPartDB.setPartQuantity(mRoSaleDb.getPartQuantity() + "");
						mCustomerPartDB.setPartSalePrice(mRoSaleDb.getPartSalePrice() + "");
						mCustomerPartDB.setPartSaleAmount(mRoSaleDb.getPartSaleAmount() + "");
						mCustomerPartDB.setStorageCode(mRoSaleDb.getStorageCode());
						mCustomerPartDB.setChargeMode("");
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}
		}

		if (obj instanceof SettlementNegFareQueryDetailResp) {
			SettlementNegFareQueryDetailResp mFJL = (SettlementNegFareQueryDetailResp) obj;
			if (mFJL != null && mFJL.getTtBalanceRepairParts() != null && mFJL.getTtBalanceRepairParts().size() > 0) {
				List<ExtBalanceRepairParts> mRoRepairParts = mFJL.getTtBalanceRepairParts();
				for (int i = 0; i < mRoRepairParts.size(); i++) {
					if (mRoRepairParts.get(i) != null && mRoRepairParts.get(i).getBean() != null) {
						BalanceRepairPartsDB mRoRepairPDb = mRoRepairParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoRepairPDb.getPartNo()); // 零件号
						mCustomerPartDB.setPartName(mRoRepairPDb.getPartName());// 材料名称
						mCustomerPartDB.setUnit(mRoRepairPDb.getUnit()); // 单位
						mCustomerPartDB.setPartQuantity(mRoRepairPDb.getPartQuantity() + ""); // 材料数量
						mCustomerPartDB.setPartSalePrice(mRoRepairPDb.getPartSalePrice() + ""); // 材料单价
						mCustomerPartDB.setPartSaleAmount(mRoRepairPDb.getPartSaleAmount() + ""); // 材料金额
						mCustomerPartDB.setStorageCode(mRoRepairPDb.getStorageCode());
						mCustomerPartDB.setChargeMode(mRoRepairPDb.getChargeMode());
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}

			if (mFJL != null && mFJL.getTtBalanceSalePart() != null && mFJL.getTtBalanceSalePart().size() > 0) {
				List<ExtBalanceSalePart> mRoSaleParts = mFJL.getTtBalanceSalePart();
				for (int i = 0; i < mRoSaleParts.size(); i++) {
					if (mRoSaleParts.get(i) != null && mRoSaleParts.get(i).getBean() != null) {
						BalanceSalePartDB mRoSaleDb = mRoSaleParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoSaleDb.getPartNo()); // 零件号
						mCustomerPartDB.setPartName(mRoSaleDb.getPartName());// 材料名称
						mCustomerPartDB.setUnit(mRoSaleDb.getUnit()); // 单位
						mCustomerPartDB.setPartQuantity(mRoSaleDb.getPartQuantity() + ""); // 材料数量
						mCustomerPartDB.setPartSalePrice(mRoSaleDb.getPartSalePrice() + ""); // 材料单价
						mCustomerPartDB.setPartSaleAmount(mRoSaleDb.getPartSaleAmount() + ""); // 材料金额
						mCustomerPartDB.setStorageCode(mRoSaleDb.getStorageCode());
						mCustomerPartDB.setChargeMode("");
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}
		}
		return mDisplayList;
	}

	/**
	 * Copies only the sale lines, each with an empty charge mode, for the split sale list.
	 */
	public ArrayList<CustomerPartDB> getXscl(Object obj) {
		ArrayList<CustomerPartDB> mDisplayList = new ArrayList<CustomerPartDB>();
		if (obj instanceof SettlementFareInitResp) {
			SettlementFareInitResp mFJL = (SettlementFareInitResp) obj;

			if (mFJL != null && mFJL.getTtRoSaleParts() != null && mFJL.getTtRoSaleParts().size() > 0) {
				List<ExtRoSaleParts> mRoSaleParts = mFJL.getTtRoSaleParts();
				for (int i = 0; i < mRoSaleParts.size(); i++) {
					if (mRoSaleParts.get(i) != null && mRoSaleParts.get(i).getBean() != null) {
						RoSalePartsDB mRoSaleDb = mRoSaleParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoSaleDb.getPartNo());
						mCustomerPartDB.setPartName(mRoSaleDb.getPartName());
						mCustomerPartDB.setUnit(mRoSaleDb.getUnit());
						mCustomerPartDB.setPartQuantity(mRoSaleDb.getPartQuantity() + "");
						mCustomerPartDB.setPartSalePrice(mRoSaleDb.getPartSalePrice() + "");
						mCustomerPartDB.setPartSaleAmount(mRoSaleDb.getPartSaleAmount() + "");
						mCustomerPartDB.setStorageCode(mRoSaleDb.getStorageCode());
						mCustomerPartDB.setChargeMode("");
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}
		}
		if (obj instanceof SettlementNegFareQueryDetailResp) {
			SettlementNegFareQueryDetailResp mFJL = (SettlementNegFareQueryDetailResp) obj;
			if (mFJL != null && mFJL.getTtBalanceSalePart() != null && mFJL.getTtBalanceSalePart().size() > 0) {
				List<ExtBalanceSalePart> mRoSaleParts = mFJL.getTtBalanceSalePart();
				for (int i = 0; i < mRoSaleParts.size(); i++) {
					if (mRoSaleParts.get(i) != null && mRoSaleParts.get(i).getBean() != null) {
						BalanceSalePartDB mRoSaleDb = mRoSaleParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoSaleDb.getPartNo()); // 零件号
						mCustomerPartDB.setPartName(mRoSaleDb.getPartName());// 材料名称
						mCustomerPartDB.setUnit(mRoSaleDb.getUnit()); // 单位
						mCustomerPartDB.setPartQuantity(mRoSaleDb.getPartQuantity() + ""); // 材料数量
						mCustomerPartDB.setPartSalePrice(mRoSaleDb.getPartSalePrice() + ""); // 材料单价
						mCustomerPartDB.setPartSaleAmount(mRoSaleDb.getPartSaleAmount() + ""); // 材料金额
						mCustomerPartDB.setStorageCode(mRoSaleDb.getStorageCode());
						mCustomerPartDB.setChargeMode("");
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}
		}

		return mDisplayList;
	}

	/**
	 * Copies only the repair lines, keeping their charge mode, for the split repair list.
	 */
	public ArrayList<CustomerPartDB> getWxcl(Object obj) {
		ArrayList<CustomerPartDB> mDisplayList = new ArrayList<CustomerPartDB>();

		if (obj instanceof SettlementFareInitResp) {
			SettlementFareInitResp mFJL = (SettlementFareInitResp) obj;

			if (mFJL != null && mFJL.getTtRoRepairParts() != null && mFJL.getTtRoRepairParts().size() > 0) {
				List<ExtRoRepairParts> mRoRepairParts = mFJL.getTtRoRepairParts();
				for (int i = 0; i < mRoRepairParts.size(); i++) {
					if (mRoRepairParts.get(i) != null && mRoRepairParts.get(i).getBean() != null) {
						RoRepairParts mRoRepairPDb = mRoRepairParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoRepairPDb.getPartNo());
						mCustomerPartDB.setPartName(mRoRepairPDb.getPartName());
						mCustomerPartDB.setUnit(mRoRepairPDb.getUnit());
						mCustomerPartDB.setPartQuantity(mRoRepairPDb.getPartQuantity() + "");
						mCustomerPartDB.setPartSalePrice(mRoRepairPDb.getPartSalePrice() + "");
						mCustomerPartDB.setPartSaleAmount(mRoRepairPDb.getPartSaleAmount() + "");
						mCustomerPartDB.setStorageCode(mRoRepairPDb.getStorageCode());
						mCustomerPartDB.setChargeMode(mRoRepairPDb.getChargeMode());
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}
		}
		if (obj instanceof SettlementNegFareQueryDetailResp) {
			SettlementNegFareQueryDetailResp mFJL = (SettlementNegFareQueryDetailResp) obj;
			if (mFJL != null && mFJL.getTtBalanceRepairParts() != null && mFJL.getTtBalanceRepairParts().size() > 0) {
				List<ExtBalanceRepairParts> mRoRepairParts = mFJL.getTtBalanceRepairParts();
				for (int i = 0; i < mRoRepairParts.size(); i++) {
					if (mRoRepairParts.get(i) != null && mRoRepairParts.get(i).getBean() != null) {
						BalanceRepairPartsDB mRoRepairPDb = mRoRepairParts.get(i).getBean();
						CustomerPartDB mCustomerPartDB = new CustomerPartDB();
						mCustomerPartDB.setPartNo(mRoRepairPDb.getPartNo()); // 零件号
						mCustomerPartDB.setPartName(mRoRepairPDb.getPartName());// 材料名称
						mCustomerPartDB.setUnit(mRoRepairPDb.getUnit()); // 单位
						mCustomerPartDB.setPartQuantity(mRoRepairPDb.getPartQuantity() + ""); // 材料数量
						mCustomerPartDB.setPartSalePrice(mRoRepairPDb.getPartSalePrice() + ""); // 材料单价
						mCustomerPartDB.setPartSaleAmount(mRoRepairPDb.getPartSaleAmount() + ""); // 材料金额
						mCustomerPartDB.setStorageCode(mRoRepairPDb.getStorageCode());
						mCustomerPartDB.setChargeMode(mRoRepairPDb.getChargeMode());
						mDisplayList.add(mCustomerPartDB);
					}
				}
			}
		}

		return mDisplayList;
	}

	/**
	 * Fills the other-fee section from the first additional item only, with a fixed index of "1".
	 * The section is hidden when no such item exists.
	 */
	public void setFJList(Object mOject) {
		show_qtfy(false);
		if (mOject instanceof SettlementFareInitResp) { // 结算单正式界面
			SettlementFareInitResp mFJL = (SettlementFareInitResp) mOject;
			if (mFJL != null && mFJL.getTtRoAddItem() != null && mFJL.getTtRoAddItem().size() > 0 && mFJL.getTtRoAddItem().get(0) != null && mFJL.getTtRoAddItem().get(0).getBean() != null) {
				show_qtfy(true);
				RoAddItemDB mRoAddItemDB = mFJL.getTtRoAddItem().get(0).getBean();
				CommitObserver mCommitObserver = CommitObserver.getInstance();
				((TextView) findViewById(R.id.qtfy_ysje)).setText(getJEStr(mCommitObserver.getKeyValue("YS_FU_JIA_FEI"))); // 原始金额
				((TextView) findViewById(R.id.qtfy_yhl)).setText(getJEStr(mCommitObserver.getKeyValue("FU_JIA_FEI_YHL"))); // 优惠率
				((TextView) findViewById(R.id.qtfy_ssje)).setText(getJEStr(mCommitObserver.getKeyValue("SS_FU_JIA_FEI"))); // 实收金额
				((TextView) findViewById(R.id.qtfy_xh)).setText("1");
				((TextView) findViewById(R.id.qtfy_xmmc)).setText(Tools.getStringStr(mRoAddItemDB.getAddItemName()));
				((TextView) findViewById(R.id.qtfy_fyy)).setText(getJEStr(Tools.getStringStr(mRoAddItemDB.getAddItemAmount())));
				((TextView) findViewById(R.id.qtfy_spbz)).setText(Tools.getStringStr(mRoAddItemDB.getChargeMode()));
			}
		}

		if (mOject instanceof SettlementNegFareQueryDetailResp) { // 单据在审核、已审核情况下结算单界面
			SettlementNegFareQueryDetailResp mFJL = (SettlementNegFareQueryDetailResp) mOject;
			if (mFJL != null && mFJL.getTtBalanceAddItem() != null && mFJL.getTtBalanceAddItem().size() > 0 && mFJL.getTtBalanceAddItem().get(0) != null && mFJL.getTtBalanceAddItem().get(0).getBean() != null) {
				show_qtfy(true);
				BalanceAddItemDB mBalanceAddItemDB = mFJL.getTtBalanceAddItem().get(0).getBean();

				String rates = "0.00";
				String ssjeStr = "0.00";

				if (isWxyw) {
					WxywDataObserver mWxywObserver = WxywDataObserver.getInstance();
					rates = mWxywObserver.getValue("FJ_F_YHL");// 优惠率
					ssjeStr = mWxywObserver.getValue("FJ_F");
				}

				if (IS_WXLS) {
					WxlsDataObserver wxlsDataObserver = WxlsDataObserver.getInstance();
					rates = wxlsDataObserver.getValue("FJ_F_YHL");// 优惠率
					ssjeStr = wxlsDataObserver.getValue("FJ_F");
				}

				// The zero test uses the formatted rate, so an empty rate counts as zero and the
				// collected amount is reused; otherwise the raw rate string is the divisor.
				String ysje = TextUtils.equals(getJEStr(rates), "0.00") ? ssjeStr : BigDecimalUtils.divide2String(2, ssjeStr, rates); // 原始金额
				((TextView) findViewById(R.id.qtfy_ysje)).setText(getJEStr(ysje));
				((TextView) findViewById(R.id.qtfy_yhl)).setText(getJEStr(rates));
				((TextView) findViewById(R.id.qtfy_ssje)).setText(getJEStr(ssjeStr));
				((TextView) findViewById(R.id.qtfy_xh)).setText("1"); // 序号
				((TextView) findViewById(R.id.qtfy_xmmc)).setText(Tools.getStringStr(mBalanceAddItemDB.getAddItemName())); // 项目名称
				((TextView) findViewById(R.id.qtfy_fyy)).setText(getJEStr(Tools.getStringStr(mBalanceAddItemDB.getAddItemAmount())));
				((TextView) findViewById(R.id.qtfy_spbz)).setText(Tools.getStringStr(mBalanceAddItemDB.getChargeMode())); // 审批标志
			}
		}
	}

	/**
	 * A progress dialog still showing on return means the upload did not finish. The dialog is
	 * dismissed, references recorded so far are cleared so they are not linked twice, and save
	 * runs again: it re-snapshots the sheet and uploads both files from the start.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 结算单上传不成功
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
			mUpdataObjs.clear();
			save();
		}
	}

	/**
	 * Merges repair lines by part number only, adding quantities at scale 1, and changes the
	 * response beans in place. It keeps lines with a quantity above zero and sets each line's
	 * amount to quantity × price at scale 1, for example 3 × 12.50 = 37.5. The result is stored in
	 * CommitObserver under END_DATA and also returned.
	 */
	public ArrayList<RoRepairParts> getDispalyList(SettlementFareInitResp mFJL) {
		ArrayList<RoRepairParts> mDisPlayList = new ArrayList<RoRepairParts>();
		if (mFJL.getTtRoRepairParts() != null) {
			List<ExtRoRepairParts> mRoRepairParts = mFJL.getTtRoRepairParts();
			HashMap<String, RoRepairParts> mHashMap = new HashMap<String, RoRepairParts>();
			if (mRoRepairParts != null && mRoRepairParts.size() > 0) {
				for (int i = 0; i < mRoRepairParts.size(); i++) {
					if (mRoRepairParts.get(i) != null && mRoRepairParts.get(i).getBean() != null) {
						RoRepairParts mRoRepairPDb = mRoRepairParts.get(i).getBean();
						RoRepairParts mREDB = mHashMap.get(mRoRepairPDb.getPartNo());
						if (mREDB == null) {
							mHashMap.put(mRoRepairPDb.getPartNo(), mRoRepairPDb);
						} else {
							mREDB.setPartQuantity(BigDecimalUtils.add2Sring(1, new String[] { Tools.getStringStr(mRoRepairPDb.getPartQuantity()), Tools.getStringStr(mREDB.getPartQuantity()) }));
						}
					}
				}
			}
			for (Map.Entry<String, RoRepairParts> mSet : mHashMap.entrySet()) {
				RoRepairParts mRoRepairPDb = mSet.getValue();
				if (BigDecimalUtils.isBigger(Tools.getStringStr(mRoRepairPDb.getPartQuantity()), "0")) {
					mRoRepairPDb.setPartSaleAmount(BigDecimalUtils.multiply2String(1, Tools.getStringStr(mRoRepairPDb.getPartQuantity()), Tools.getStringStr(mRoRepairPDb.getPartSalePrice())));
					mDisPlayList.add(mRoRepairPDb);
				}
			}
		}
		CommitObserver mBalanceObserver = CommitObserver.getInstance();
		mBalanceObserver.setkeyList(END_DATA, mDisPlayList);
		return mDisPlayList;
	}
}

/*
 * Lists the repair labour items of one order from data shared through WxywDataObserver: settlement
 * beans (BalanceLabourDB) when the static isCommit flag is set, reception beans (ROLabourDB)
 * otherwise. initView fills mData from one source, giving priceless items the "GSDJ" price, and
 * binds it through an XListAdapter whose convert method picks titles and fields by bean type. A
 * row's button stores that item's assignment records in WxywDataObserver, from a server query for
 * settlement items or by filtering reception assignments for reception items. toPgqk then opens
 * Info_Pgqk_Activity with the row position, but only if the list for the current mode is
 * non-empty.
 */
package com.weldetix.ui.wxyw;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.model.db.asc.parts.extendpo.ExtROLabour;
import com.weldetix.model.db.asc.parts.po.ROLabourDB;
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettleRoAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修项目
 */
public class Info_Wxxm_Fragment1 extends Fragment {

	/**
	 * Holds beans of both types as Object; convert tells them apart with instanceof.
	 */
	private List<Object> mData = new ArrayList<Object>();
	private XListAdapter<Object> mAdapter;
	private ListView listView;
	/**
	 * Last row position recorded by the onClick handler below.
	 */
	private int selPosition = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wxyw_info_wxxm_list, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		// Cleared first so that recreating the view does not append the same items a second time.
		mData.clear();
		listView = (ListView) view.findViewById(R.id.listView);
			// isCommit is read once here, so the list shows whichever source was current when the
			// view was built.
			if (WxywDataObserver.isCommit) {//结算初始化的数据
				SettlementNegFareQueryDetailResp data = WxywDataObserver.getInstance().getCommitData();
				if (data != null && data.getTtBalanceLabour() != null) {
					if (data.getTtBalanceLabour().size() > 0) {
						List<ExtBalanceLabour> ttBalanceLabour = data.getTtBalanceLabour();
						if (ttBalanceLabour != null && ttBalanceLabour.size() > 0) {
							for (ExtBalanceLabour labour : ttBalanceLabour) {
								BalanceLabourDB bean = labour.getBean();

								Double itemPrice = bean.getItemPrice();
								// Fills a missing price unless sgmTag is "3"; a null tag becomes
								// the string "null" and so also gets the price. Example: tag 3
								// with null price stays null, tag 1 with null price gets GSDJ.
								// parseDouble throws if the formatted GSDJ text is not numeric.
								if (!TextUtils.equals("" + bean.getSgmTag(), "3") && itemPrice == null) {
									bean.setItemPrice(Double.parseDouble(
											Tools.getJEStr(WxywDataObserver.getInstance().getValue("GSDJ"))));
								}

								// The bean is changed in place, so the filled price also sits in
								// the shared data held by WxywDataObserver.
								mData.add(bean);
							}
						}
					}
				}
			} else {//接待单里的数据，应该是未提交的
				ReceptionSheetQueryDetailNoLockResp data2 = WxywDataObserver.getInstance().getZxData();
				if (data2 != null && data2.getTtRoLabour() != null) {
					if (data2.getTtRoLabour().size() > 0) {
						List<ExtROLabour> ttRoLabour = data2.getTtRoLabour();
						if (ttRoLabour != null && ttRoLabour.size() > 0) {
							for (ExtROLabour labour : ttRoLabour) {
								ROLabourDB bean = labour.getBean();

								Double itemPrice = bean.getItemPrice();
								if (!TextUtils.equals("" + bean.getSgmTag(), "3") && itemPrice == null) {
									bean.setItemPrice(Double.parseDouble(
											Tools.getJEStr(WxywDataObserver.getInstance().getValue("GSDJ"))));
								}

								mData.add(bean);
							}
						}
					}
				}
			}

		mAdapter = new XListAdapter<Object>(getActivity(), mData, R.layout.wxyw_info_wxxm_item) {

			@Override
			public void convert(XLViewHolder holder, final Object item, final int position) {
				View convertView = holder.getConvertView();
				// Nothing can be bound without a row view, so the item is skipped.
				if (convertView == null) {
					return;
				}
				Button btn_pgqk = (Button) convertView.findViewById(R.id.btn_pgqk);

				holder.setText(R.id.tv_xh, "" + (position + 1));
				if (item instanceof BalanceLabourDB) {
					final BalanceLabourDB bean = (BalanceLabourDB) item;
					holder.setText(R.id.tv_xmdm_title, "项目代码");
					holder.setText(R.id.tv_xmmc_title, "项目名称");
					holder.setText(R.id.tv_smcv_title, "SMCV项目代码");
					holder.setText(R.id.tv_xmdm, Tools.getStringStr(bean.getLocalLabourCode()));
					holder.setText(R.id.tv_xmmc, Tools.getStringStr(bean.getLocalLabourName()));
					holder.setText(R.id.tv_smcv, Tools.getStringStr(bean.getSgmLabourCode()));
					holder.setText(R.id.tv_bzgs, Tools.getJEStr(bean.getStdLabourHour()));
					holder.setText(R.id.tv_fjgs, Tools.getJEStr(bean.getAddLabourHour()));
					holder.setText(R.id.tv_pggs, Tools.getJEStr(bean.getAssignLabourHour()));
					// A null price becomes the string "null" before Tools.getJEStr formats it.
					holder.setText(R.id.tv_gsdj, Tools.getJEStr("" + bean.getItemPrice()));
					holder.setText(R.id.tv_gsf, Tools.getJEStr("" + bean.getLabourAmount()));
					holder.setText(R.id.tv_js, Tools.getStringStr(bean.getTechnician()));
					holder.setText(R.id.tv_gz, Tools.getStringStr(bean.getWorkerTypeCode()));
					holder.setText(R.id.tv_mflx, Tools.getStringStr(bean.getChargeMode()));
					holder.setText(R.id.tv_gzms, Tools.getStringStr(bean.getTroubleDesc()));
					holder.setText(R.id.tv_gzyy, Tools.getStringStr(bean.getTroubleCause()));

					btn_pgqk.setVisibility(View.VISIBLE);
					btn_pgqk.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Only an item with an earlier repair item id has assignment records
							// to query; otherwise the user gets a notice and nothing opens.
							Integer oldWxxm = bean.getOldRepairItemId();
							// 先查询是否有派工记录
							if (oldWxxm == null || TextUtils.isEmpty("" + oldWxxm)) {
								Tools.showAlertDialog(getActivity(), "此维修项目无派工情况！");
							} else {
								toRepairData(oldWxxm, position);
							}
						}
					});

				}
				if (item instanceof ROLabourDB) {
					final ROLabourDB bean = (ROLabourDB) item;
					// Captured as text so the click handler can match assignments to this item by
					// repair item id.
					final String temp = Tools.getStringStr(bean.getRepairItemId());
					holder.setText(R.id.tv_xmdm_title, "行管代码");
					holder.setText(R.id.tv_xmmc_title, "行管名称");
					holder.setText(R.id.tv_smcv_title, "项目代码");
					holder.setText(R.id.tv_xmdm, Tools.getStringStr(bean.getLocalLabourCode()));
					holder.setText(R.id.tv_xmmc, Tools.getStringStr(bean.getLocalLabourName()));
					holder.setText(R.id.tv_smcv, Tools.getStringStr(bean.getSgmLabourCode()));
					holder.setText(R.id.tv_bzgs, Tools.getJEStr(bean.getStdLabourHour()));
					holder.setText(R.id.tv_fjgs, Tools.getJEStr(bean.getAddLabourHour()));
					holder.setText(R.id.tv_pggs, Tools.getJEStr(bean.getAssignLabourHour()));
					holder.setText(R.id.tv_gsdj, Tools.getJEStr("" + bean.getItem_price()));
					holder.setText(R.id.tv_gsf, Tools.getJEStr(bean.getLabourAmount()));
					// A technician value containing "HP" is shown as the merged-dispatch label
					// instead of the employee name.
					if (Tools.getStringStr(bean.getTechnician()).contains("HP")) {
						holder.setText(R.id.tv_js, "合派");
					} else {
						holder.setText(R.id.tv_js, Tools.getStringStr(bean.getEmplName()));
					}
					holder.setText(R.id.tv_gz, Tools.getStringStr(bean.getTechName()));
					holder.setText(R.id.tv_mflx, Tools.getStringStr(bean.getChargeMode()));
					holder.setText(R.id.tv_gzms, Tools.getStringStr(bean.getTroubleDesc()));
					holder.setText(R.id.tv_gzyy, Tools.getStringStr(bean.getTroubleCause()));

					btn_pgqk.setVisibility(View.VISIBLE);
					btn_pgqk.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 讲接待的assignList与当前项目对应的存入WxywDataObserver

							// 查询接待数据
							ReceptionSheetQueryDetailNoLockResp data0 = WxywDataObserver.getInstance().getZxData();
							// When reception data has no assignments, the stored list is left as
							// it was before toPgqk checks it.
							if (data0 != null && data0.getTtRoAssign() != null) {
								if (data0.getTtRoAssign().size() > 0) {
									ArrayList<RoAssignDB> ttRoAssignList = new ArrayList<>();
									List<ExtRoAssign> ttRoAssign = data0.getTtRoAssign();
									if (ttRoAssign != null && ttRoAssign.size() > 0) {
										for (ExtRoAssign po : ttRoAssign) {
											RoAssignDB bean = po.getBean();
											// Both ids are compared as strings, so item id 12
											// collects every assignment whose repair item id is
											// also 12.
											if (TextUtils.equals(temp, Tools.getStringStr(bean.getRepairItemId()))) {
												ttRoAssignList.add(bean);
											}
										}
									}

									// May be empty when nothing matched; toPgqk then opens
									// nothing.
									WxywDataObserver.getInstance().setAssignList(ttRoAssignList);
								}
							}
							toPgqk(position);
						}
					});

				}
			}
		};
		// The adapter reads mData directly, so rows reflect the list built above.
		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Fetches the assignment records for an earlier repair item, passing the id as text and the
	 * progress dialog along with the request. On success it stores them with setAssigns and opens
	 * the assignment screen for the row. On failure it only logs the server's error message, so
	 * the user sees no screen.
	 */
	private void toRepairData(int oldWxxm, final int position) {
		Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍后...");
		CustomerReceptionImpl.getInstance().queryRepairHourInfo("" + oldWxxm, new OnCallback<SettleRoAssignResp>() {

			@Override
			public void callback(SettleRoAssignResp object, String err) {
				SettleRoAssignResp assignResp = object;
				if (assignResp.isCorrect()) {// 数据查询正确
					// 存入共享数据监听器WxywDataObserver
					List<com.weldetix.model.settlement.extendpo.ExtRoAssign> extRoAssigns = assignResp.getTtRoAssign();
					WxywDataObserver.getInstance().setAssigns(extRoAssigns);

					toPgqk(position);
				} else {
					Log.e("TAG_LOG_TEST_ZJ", assignResp.getErrmsg());
				}
			}
		}, new TypeToken<SettleRoAssignResp>() {
		}.getType(), dialog);
	}

	/**
	 * item的startActivity到派工情况
	 * 
	 * @param position
	 */
	private void toPgqk(int position) {
		// 待确认派工项目里是否有数据
		boolean isContainsPg = (WxywDataObserver.isCommit ? WxywDataObserver.getInstance().getAssigns().size() > 0
				: WxywDataObserver.getInstance().getAssignList().size() > 0);
		// isCommit picks the list: getAssigns in settlement mode, getAssignList in reception mode.
		// The row position goes to the new activity as the "tag" extra.
		if (isContainsPg) {
			Intent intent = new Intent(getActivity(), Info_Pgqk_Activity.class);
			intent.putExtra("tag", position);

			startActivity(intent);
		}
	}

	/**
	 * Records the clicked row position in selPosition.
	 */
	XLViewHolder.OnClick onClick = new XLViewHolder.OnClick() {

		@Override
		public void OnClick(View v, XLViewHolder holder, int position) {
			selPosition = position;
		}
	};

	/**
	 * Returns "0.00" for null, empty text, text containing "null" or "NULL", or text that trims to
	 * "0"; otherwise returns the trimmed text. Null is caught by isEmpty before contains runs.
	 * Example: " 12.5 " gives "12.5", and " 0 " gives "0.00".
	 */
	public static String getStringStr(String string) {
		if (TextUtils.equals("null", string) || TextUtils.isEmpty(string) || string.contains("NULL")
				|| string.contains("null") || string.trim().equals("0"))
			return "0.00";
		return string.trim();
	}
}

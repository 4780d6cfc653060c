/*
 * Shows the repair items of a settlement as a list, with rows taken from the shared
 * WxlsDataObserver singleton. When its isCommit flag is set, the rows are BalanceLabourDB beans
 * from the committed settlement detail; otherwise they are RoLabourDB beans from the reception
 * query. Rows with no labour unit price get the default "GSDJ" value written into the bean, unless
 * their sgmTag is "3". Each row's dispatch button first puts that item's assignment records into
 * the observer, fetched from the server for committed rows and filtered locally otherwise. It then
 * opens Wxls_Pgqk_Activity with the row position, but only when the observer holds at least one
 * record.
 */
package com.weldetix.ui.reception.wxls;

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
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.reception.po.RoLabourDB;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.SettleRoAssignResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Class: 结算 -- 维修项目-界面1
 * 
 */
public class Wxls_Wxxm_Fragment1 extends Fragment{

	private XListAdapter<Object> mAdapter;
	/**
	 * Holds only BalanceLabourDB or only RoLabourDB beans, depending on the isCommit flag at build
	 * time, so it is typed as Object and convert tells the rows apart with instanceof.
	 */
	private List<Object> mData = new ArrayList<Object>();
	private ListView listView;
	// 选中行
	private int selPosition = -1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wxyw_info_wxxm_list, container, false);
		// The rows are rebuilt each time the view is created, so they reflect the observer's state
		// at that moment rather than at fragment creation.
		initView(view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void initView(View view) {
		// mData is a field that outlives the view, so without this clear a recreated view would
		// show every row twice.
		mData.clear();
		listView = (ListView) view.findViewById(R.id.listView);
		if(WxlsDataObserver.getInstance().isCommit) {
			SettlementNegFareQueryDetailResp resp = WxlsDataObserver.getInstance().getCommitData();
			if(resp != null && resp.getTtBalanceLabour() != null && resp.getTtBalanceLabour().size() > 0) {
				List<ExtBalanceLabour> ttBalanceLabour = resp.getTtBalanceLabour() ; 
				if (ttBalanceLabour != null && ttBalanceLabour.size() > 0) {
					for (ExtBalanceLabour ttRoLabour : ttBalanceLabour) {
						BalanceLabourDB bean = ttRoLabour.getBean();
						Double itemPrice = bean.getItemPrice();
						// sgmTag 不为 3 且工时单价为空时，使用默认工时单价
						if (!TextUtils.equals(""+bean.getSgmTag(), "3")&& itemPrice==null) {
							itemPrice = Double.parseDouble(Tools.getJEStr(WxlsDataObserver.getInstance().getValue("GSDJ")));
							// The default is written into the bean itself, so it stays in the
							// observer's shared response after this screen.
							bean.setItemPrice(itemPrice);
						} 
						mData.add(bean);
					}
				}
			}
		} else {
			ReceptionSheetQueryAssignResp resp = WxlsDataObserver.getInstance().getZxData();
			if(resp != null && resp.getTtRoLabour() != null && resp.getTtRoLabour().size() > 0) {
				List<ExtRoLabour> ttRoLabour = resp.getTtRoLabour() ; 
				if (ttRoLabour != null && ttRoLabour.size() > 0) {
					for (ExtRoLabour extRoLabour : ttRoLabour) {
						RoLabourDB bean = extRoLabour.getBean();
						String item_price = bean.getItem_price();
						// sgmTag 不为 3 且工时单价为空时，使用默认工时单价
						if (!TextUtils.equals(""+bean.getSgmTag(), "3")&& TextUtils.isEmpty(Tools.getStringStr(item_price))) {
							item_price = Tools.getJEStr(WxlsDataObserver.getInstance().getValue("GSDJ"));
							bean.setItem_price(item_price);
						} 
						mData.add(bean);
					}
				}
			}
		}
		
		mAdapter = new XListAdapter<Object>(getActivity(), mData,
				R.layout.wxyw_info_wxxm_item) {

			@Override
			public void convert(XLViewHolder viewHolder, final Object item2, final int position) {
				View cV = viewHolder.getConvertView();
				if (cV == null) {
					return;
				}
				Button btn_pgqk = (Button) cV.findViewById(R.id.btn_pgqk);
				
				// With no rows, every field is blanked and the dispatch button is hidden.
				if(mData.size() == 0) {
					viewHolder.setText(R.id.tv_xh, "");
					viewHolder.setText(R.id.tv_xmdm, "");
					viewHolder.setText(R.id.tv_xmmc, "");
					viewHolder.setText(R.id.tv_smcv, "");
					viewHolder.setText(R.id.tv_bzgs, "");
					viewHolder.setText(R.id.tv_fjgs, "");
					viewHolder.setText(R.id.tv_pggs, "");
					viewHolder.setText(R.id.tv_gsdj, "");
					viewHolder.setText(R.id.tv_gsf, "");
					viewHolder.setText(R.id.tv_js, "");
					viewHolder.setText(R.id.tv_gz, "");
					viewHolder.setText(R.id.tv_mflx, "");
					viewHolder.setText(R.id.tv_gzms, "");
					viewHolder.setText(R.id.tv_gzyy, "");
					btn_pgqk.setVisibility(View.GONE);
				} else {
				// 序号
				viewHolder.setText(R.id.tv_xh, "" + (position + 1));
				
				if (item2 instanceof BalanceLabourDB) {
					final BalanceLabourDB item = (BalanceLabourDB) item2;
					
					// Both sources use the same item layout, so the column titles are reset for
					// each row to match its bean type.
					viewHolder.setText(R.id.tv_xmdm_title, "项目代码");
					viewHolder.setText(R.id.tv_xmmc_title, "项目名称");
					viewHolder.setText(R.id.tv_smcv_title,"SMCV项目代码");
					viewHolder.setText(R.id.tv_xmdm, Tools.getStringStr(item.getLocalLabourCode()));
					viewHolder.setText(R.id.tv_xmmc, Tools.getStringStr(item.getLocalLabourName()));
					viewHolder.setText(R.id.tv_smcv, Tools.getStringStr(item.getSgmLabourCode()));
					viewHolder.setText(R.id.tv_bzgs, Tools.getJEStr(item.getStdLabourHour()));
					viewHolder.setText(R.id.tv_fjgs, Tools.getJEStr(item.getAddLabourHour()));
					viewHolder.setText(R.id.tv_pggs, Tools.getJEStr(item.getAssignLabourHour()));
					viewHolder.setText(R.id.tv_gsdj, Tools.getJEStr(""+item.getItemPrice()));
					// The committed labour amount is shown as stored, while the RoLabourDB branch
					// below computes it.
					viewHolder.setText(R.id.tv_gsf, Tools.getJEStr(""+item.getLabourAmount()));
					viewHolder.setText(R.id.tv_js, Tools.getStringStr(item.getTechnician()));
					viewHolder.setText(R.id.tv_gz, Tools.getStringStr(item.getWorkerTypeCode()));
					viewHolder.setText(R.id.tv_mflx, Tools.getStringStr(item.getChargeMode()));
					viewHolder.setText(R.id.tv_gzms, Tools.getStringStr(item.getTroubleDesc()));
					viewHolder.setText(R.id.tv_gzyy, Tools.getStringStr(item.getTroubleCause()));
					
					// 派工情况
					btn_pgqk.setVisibility(View.VISIBLE);
					btn_pgqk.setOnClickListener(new View.OnClickListener() {
						// 点击时查询该维修项目的派工情况
						@Override
						public void onClick(View v) {
							Integer oldRepairItemId = item.getOldRepairItemId();
							// Only a null id can reach the alert, because a non-null Integer
							// always turns into digits. Items without an id get the alert instead
							// of a server query.
							if(oldRepairItemId == null || TextUtils.isEmpty("" + oldRepairItemId)){
								Tools.showAlertDialog(getActivity(), "此维修项目无派工情况！");
							}else{
								// The row position is carried through to the detail activity as
								// its "tag" extra.
								toRepairData(oldRepairItemId, position);
							}
						}
					});
					
				}
				
				if (item2 instanceof RoLabourDB) {
					final RoLabourDB item = (RoLabourDB) item2;
					// The item's id is turned into a string so it can be compared with each
					// assignment's repairItemId, which is converted the same way.
					final String temp = Tools.getStringStr(item.getRepairItemId());
					// 赋值
					viewHolder.setText(R.id.tv_xmdm_title, "行管代码");
					viewHolder.setText(R.id.tv_xmmc_title, "行管名称");
					viewHolder.setText(R.id.tv_smcv_title,"项目代码");
					viewHolder.setText(R.id.tv_xmdm, Tools.getStringStr(item.getLocalLabourCode()));
					viewHolder.setText(R.id.tv_xmmc, Tools.getStringStr(item.getLocalLabourName()));
					viewHolder.setText(R.id.tv_smcv, Tools.getStringStr(item.getSgmLabourCode()));
					viewHolder.setText(R.id.tv_bzgs, Tools.getJEStr(item.getStdLabourHour()));
					viewHolder.setText(R.id.tv_fjgs, Tools.getJEStr(item.getAddLabourHour()));
					viewHolder.setText(R.id.tv_pggs, Tools.getJEStr(item.getAssignLabourHour()));
					viewHolder.setText(R.id.tv_gsdj, Tools.getJEStr(""+item.getItem_price()));
					// The labour fee is the unit price times the assigned hours, for example 80 ×
					// 1.5 = 120. The leading 2 is passed to multiply2String together with both
					// factors.
					viewHolder.setText(R.id.tv_gsf, Tools.getJEStr(BigDecimalUtils.
							multiply2String(2, 
									Tools.getJEStr(""+item.getItem_price()), Tools.getJEStr(item.getAssignLabourHour()))));

					viewHolder.setText(R.id.tv_js, Tools.getStringStr(item.getEmplName()));
					viewHolder.setText(R.id.tv_gz, Tools.getStringStr(item.getTechName()));
					viewHolder.setText(R.id.tv_mflx, Tools.getStringStr(item.getChargeMode()));
					viewHolder.setText(R.id.tv_gzms, Tools.getStringStr(item.getTroubleDesc()));
					viewHolder.setText(R.id.tv_gzyy, Tools.getStringStr(item.getTroubleCause()));
					
					btn_pgqk.setVisibility(View.VISIBLE);
					btn_pgqk.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v1) {
							// The filtered list is rebuilt on every click and holds only the
							// assignments whose repairItemId string equals this row's id.
							ReceptionSheetQueryAssignResp zxData = WxlsDataObserver.getInstance().getZxData();
							if(zxData != null && zxData.getTtRoAssign() != null && zxData.getTtRoAssign().size() > 0) {
								List<RoAssignDB> ttRoLabour = new ArrayList<RoAssignDB>();
								List<ExtRoAssign> extAssignList = zxData.getTtRoAssign();
								if (extAssignList != null && extAssignList.size() > 0) {
									for (ExtRoAssign ext :extAssignList) {
										RoAssignDB bean = ext.getBean();
										String repairItemCode = Tools.getStringStr(bean.getRepairItemId());
										// 包含在内的维修项目下的派工数据
										if(TextUtils.equals(temp, repairItemCode)) {
											ttRoLabour.add(bean);
										}
									}
								}
								// If zxData has no assignments, this setter is skipped, so toPgqk
								// checks whatever list the observer held before.
								WxlsDataObserver.getInstance().setZx_RoAssigns(ttRoLabour);
							}
							toPgqk(position, false);
						}
					});
				}
				}
			}
		};
		// The adapter is attached to the list only after mData is filled, so the first layout
		// already shows every row.
		listView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Records the position of the tapped row in selPosition.
	 */
	XLViewHolder.OnClick onClick = new XLViewHolder.OnClick() {

		@Override
		public void OnClick(View view, final XLViewHolder holder,
				int position) {
			selPosition = position;
		}
	};
	/**
	 * Loads the dispatch records for a settled repair item from the server behind a progress
	 * dialog. On success they are stored as commit assignments and the detail screen is opened. On
	 * failure the error is logged and shown to the user.
	 */
	private void toRepairData(int repairItemId, final int position) {
		// The dialog is handed to the query call along with the callback and the response type
		// used to parse the reply.
		Dialog dialog = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍后...");
		CustomerReceptionImpl.getInstance().queryRepairHourInfo(repairItemId + "", 
				new OnCallback<SettleRoAssignResp>() {
					@Override
					public void callback(SettleRoAssignResp t, String msg) {
						// The callback uses t without a null check, so the query must always
						// deliver a response object.
						if (t.isCorrect()) {
							// These are the settlement-package ExtRoAssign records, not the
							// reception-package type imported at the top, and they are kept in a
							// separate observer slot.
							List<com.weldetix.model.settlement.extendpo.ExtRoAssign> ttRoAssign = t.getTtRoAssign();
							WxlsDataObserver.getInstance().setCommit_RoAssigns(ttRoAssign);
							toPgqk(position, true);
						} else {
							Log.e("TAG_LOG_TEST_ZJ", t.getErrmsg());
							Tools.showAlertDialog(getActivity(), t.getErrmsg());
						}
					}
				},
				new TypeToken<SettleRoAssignResp>() {
				}.getType() ,dialog);
	}

	// 数据拿到了，进入派工情况里面
	private void toPgqk(int position, boolean isCommit ) {
		// The activity starts only when the slot matching isCommit holds at least one record;
		// otherwise the click does nothing.
		boolean flag = false;
		if(isCommit) {
			List<com.weldetix.model.settlement.extendpo.ExtRoAssign> ttRoAssign = WxlsDataObserver.getInstance().getCommit_RoAssigns();
			 if(ttRoAssign !=null && ttRoAssign.size() > 0) {
				 flag = true;
			 }
		} else {
			List<RoAssignDB> ttRoAssign = WxlsDataObserver.getInstance().getZx_RoAssigns();
			// size() is called directly, so the observer must never return null for this list.
			if (ttRoAssign.size()!= 0){
				flag = true;
			}
		}
		if(flag) {
			Intent intent = new Intent(getActivity(), Wxls_Pgqk_Activity.class);
			// The detail activity receives only the row position and reads the records themselves
			// from the observer.
			intent.putExtra("tag", position);
			startActivity(intent);
		}
	}
}

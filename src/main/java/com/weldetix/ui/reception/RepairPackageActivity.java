/*
 * Lets the user pick a repair package and confirm its labour and part items. getData parses the
 * package list from the "jsonStr" intent extra, preselects the last package and loads its detail.
 * Tapping a package sets mIndex and calls queryPackageContent, which reloads labourData and
 * partData from suitDetailEx. Labour prices and amounts come from Constants.sPrice through
 * Tools.costing, and the confirm button returns both lists with RESULT_OK. The adapters wrap the
 * shared lists, which are changed in place and then refreshed with notifyDataSetChanged.
 */
package com.weldetix.ui.reception;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.Constants;
import com.weldetix.model.db.system.extendpo.ExtPackage;
import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.model.reception.extendpo.ExtRoRepairParts;
import com.weldetix.model.response.ReceptionSuitDetailExResp;
import com.weldetix.model.response.ReceptionSuitQueryResp;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 维修套餐选择
 */
public class RepairPackageActivity extends BaseActivity implements
		View.OnClickListener {
	private Button btn_back, btn_right;
	private TextView text_title;
	private View title_ly;
	/**
	 * listView shows packages, listView1 labour items and listView2 parts.
	 */
	private ListView listView, listView1, listView2;
	/**
	 * Only initPop creates rsdPop; until then it is null.
	 */
	private PopupWindow rsdPop;
	private XListAdapter<ExtPackage> mAdapter;

	private List<ExtPackage> mData = new ArrayList<ExtPackage>();

	private XListAdapter<ExtRoLabour> labourAdapter;
	private List<ExtRoLabour> labourData = new ArrayList<ExtRoLabour>();
	private XListAdapter<ExtRoRepairParts> partAdapter;
	private List<ExtRoRepairParts> partData = new ArrayList<ExtRoRepairParts>();

	/**
	 * -1 means no package is selected. getData and package taps set it, and the package row binder
	 * highlights the matching row.
	 */
	private int mIndex = -1;
	/**
	 * Read only by the popup adapters built in initPop; showPop resets both to -1 so the popup
	 * opens with nothing highlighted.
	 */
	private int labourIndex = -1;
	private int partIndex = -1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutInflater().inflate(
				R.layout.repair_package_activity, null));
		initView();
		// getData must follow initView: it refreshes mAdapter, and queryPackageContent refreshes
		// the labour and part adapters.
		getData();
	}

	/**
	 * 取得套餐数据
	 */
	private void getData() {
		mData.clear();
		String jsonStr = getIntent().getStringExtra("jsonStr");
		// The caller must pass the "jsonStr" extra holding a ReceptionSuitQueryResp as JSON.
		ReceptionSuitQueryResp queryBean = MyGson.getGson().fromJson(jsonStr,
				ReceptionSuitQueryResp.class);
		List<ExtPackage> packageList = queryBean.getTmPackage();
		if (packageList != null) {
			mData.addAll(packageList);
		}
		if (mData.size() > 0) {
			// The last package is preselected: with 3 packages mIndex becomes 2, and that row is
			// highlighted and its detail loaded. An empty list leaves mIndex at -1 and loads no
			// detail.
			mIndex = mData.size() - 1;
			mAdapter.notifyDataSetChanged();
			// 初始化套餐详情数据
			queryPackageContent(mData.get(mIndex).getBean().getPackageId());// 套餐ID
		}
	}

	/**
	 * 初始化控件
	 */
	@SuppressWarnings("unchecked")
	private void initView() {
		text_title = (TextView) findViewById(R.id.text_title);
		text_title.setText("维修套餐选择");
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setText("确定");
		btn_back = (Button) findViewById(R.id.btn_back);
		listView = (ListView) findViewById(R.id.listView);
		listView1 = (ListView) findViewById(R.id.listView1);
		listView2 = (ListView) findViewById(R.id.listView2);
		title_ly = findViewById(R.id.title_ly);

		btn_back.setOnClickListener(this);
		btn_right.setOnClickListener(this);

		mAdapter = new XListAdapter<ExtPackage>(RepairPackageActivity.this,
				mData, R.layout.repair_package_item) {
			@Override
			public void convert(XLViewHolder holder, ExtPackage t, int pos) {
				holder.setText(R.id.tv_tcdm, t.getBean().packageCode);
				holder.setText(R.id.tv_tclb, t.getBean().packageType);
				holder.setText(R.id.tv_tcmc, t.getBean().packageName);
				// Both branches set a background, so a recycled row that was highlighted earlier
				// is reset.
				if (mIndex != -1 && mIndex == pos) {
					holder.getConvertView()
							.setBackgroundResource(R.drawable.login_edit_pressed);
				} else {
					holder.getConvertView()
							.setBackgroundResource(R.drawable.login_edit_normal);
				}
			}
		};

		labourAdapter = new XListAdapter<ExtRoLabour>(
				RepairPackageActivity.this, labourData,
				R.layout.repair_package_cont1) {

			@Override
			public void convert(XLViewHolder holder, ExtRoLabour t, int pos) {
				holder.setText(R.id.tv_xgxmdm, t.getBean().getLocalLabourCode());
				holder.setText(R.id.tv_xgxmmc, t.getBean().getLabourNameLocal());
				holder.setText(R.id.tv_SMVC_dm, t.getBean().getSgmLabourCode());
				holder.setText(R.id.tv_SMVC_mc, t.getBean().getLabourNameSgm());
				holder.setText(R.id.tv_bjgs, t.getBean().getStdLabourHour());
				if (t.getBean() != null) {
					// Binding writes the current Constants.sPrice into the bean and recomputes
					// labourAmount from the standard hours, the added hours and that price. The
					// amounts are also recomputed on confirm for rows that were never bound.
					t.getBean().setItem_price(Constants.sPrice);
					String costing = Tools.costing(t.getBean()
							.getStdLabourHour(), t.getBean().getAddLabourHour(),
							Constants.sPrice);
					t.getBean().setLabourAmount(costing);
				}
			}
		};

		partAdapter = new XListAdapter<ExtRoRepairParts>(
				RepairPackageActivity.this,
				partData, R.layout.repair_package_cont2) {
			@Override
			public void convert(XLViewHolder holder, ExtRoRepairParts t, int pos) {
				holder.setText(R.id.tv_ck, t.getBean().storageCode);
				holder.setText(R.id.tv_pjdm, t.getBean().partNo);
				holder.setText(R.id.tv_pjmc, t.getBean().partName);
				// Only the unit goes through Tools.getStringStr; the other part fields are passed
				// to setText as they are.
				holder.setText(R.id.tv_dw, Tools.getStringStr(t.getBean()
						.getUnit()));
				holder.setText(R.id.tv_count, t.getBean().partQuantity);
				holder.setText(R.id.tv_dj, t.getBean().salePrice);
				holder.setText(R.id.tv_je, t.getBean().amount);
			}
		};

		listView.setAdapter(mAdapter);
		listView1.setAdapter(labourAdapter);
		listView2.setAdapter(partAdapter);

		// Only the package list reacts to taps; the labour and part lists here have no click
		// listener.
		listView.setOnItemClickListener(itemClickListener);

	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long l) {
			// mIndex is updated before the refresh so the binder moves the highlight to the tapped
			// row. queryPackageContent then clears and reloads the labour and part lists.
			mIndex = position;
			mAdapter.notifyDataSetChanged();

			// 同时刷新工时项目与零件项目
			labourAdapter.notifyDataSetChanged();
			partAdapter.notifyDataSetChanged();

			// 点击后获取该第position套餐的项目与零件的数据
			String packageId = mData.get(position).getBean().getPackageId();// 套餐ID
			queryPackageContent(packageId);

		}
	};

	AdapterView.OnItemClickListener labourItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long l) {
			labourIndex = position;

			labourAdapter.notifyDataSetChanged();
			partAdapter.notifyDataSetChanged();
		}
	};

	AdapterView.OnItemClickListener partItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long l) {
			partIndex = position;

			labourAdapter.notifyDataSetChanged();
			partAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * 点击监听
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_right:
			// Confirming needs at least one labour or part row for the current package. Both lists
			// are returned as Serializable extras.
			if (labourData.size() > 0 || partData.size() > 0) {
				// Recomputing every row here means the returned amounts use the current
				// Constants.sPrice, even if the price changed after a row was bound.
				for (ExtRoLabour labour : labourData) {
					if (labour.getBean() != null) {
						labour.getBean().setItem_price(Constants.sPrice);
						labour.getBean().setLabourAmount(Tools.costing(labour.getBean()
								.getStdLabourHour(), labour.getBean().getAddLabourHour(),
								Constants.sPrice));
					}
				}
				Intent intent = new Intent(RepairPackageActivity.this,
						CustomerReceptionActivity.class);
				// The lists travel as Serializable extras, so their elements must be serializable
				// too.
				intent.putExtra("labourData", (Serializable) labourData);
				intent.putExtra("partData", (Serializable) partData);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				// With both lists empty, for instance after a failed detail query, the user stays
				// on this screen.
				Tools.show("请选择一项自选套餐！");
			}
			break;
		}
	}

	/**
	 * 明细取得
	 * 
	 * @param packageId
	 */
	private void queryPackageContent(String packageId) {
		// The old package's rows are cleared and redrawn before the request. They are not shown
		// while it runs, and the lists stay empty if it fails.
		labourData.clear();
		partData.clear();
		labourAdapter.notifyDataSetChanged();
		partAdapter.notifyDataSetChanged();

		final Dialog dialog = DialogUtils.createProgressDialog(this,"正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().suitDetailEx(packageId,
				new OnCallback<ReceptionSuitDetailExResp>() {
					@Override
					public void callback(ReceptionSuitDetailExResp t, String json) {
						if (t.isCorrect()) {
							// Clearing again in the callback matters when two queries overlap
							// after quick taps: whichever reply arrives last replaces the lists
							// rather than adding to them.
							labourData.clear();
							partData.clear();
							if (t.getTmPackageLabour() != null
									&& t.getTmPackageLabour().size() > 0) {
								labourData.addAll(t.getTmPackageLabour());
							}
							if (t.getTmPackagePart() != null
									&& t.getTmPackagePart().size() > 0) {
								partData.addAll(t.getTmPackagePart());
							}

							labourAdapter.notifyDataSetChanged();
							partAdapter.notifyDataSetChanged();
						} else {
							Tools.show(t.getErrmsg());
						}
					}
				}, new TypeToken<ReceptionSuitDetailExResp>() {
				}.getType(), dialog);
	}

	/**
	 * Builds a popup variant of the labour and part lists. It reassigns labourAdapter and
	 * partAdapter to new adapters over the same lists. Later notifyDataSetChanged calls then reach
	 * the popup lists instead of those set up in initView.
	 */
	private void initPop() {
		View layout = LayoutInflater.from(this).inflate(
				R.layout.pop_package_detail, null);
		View contentView = layout.findViewById(R.id.contentView);
		ListView listView1 = (ListView) layout.findViewById(R.id.listView1);
		ListView listView2 = (ListView) layout.findViewById(R.id.listView2);

		labourAdapter = new XListAdapter<ExtRoLabour>(
				RepairPackageActivity.this, labourData,
				R.layout.repair_package_cont1) {

			@Override
			public void convert(XLViewHolder holder, ExtRoLabour t, int pos) {
				holder.setText(R.id.tv_xgxmdm, t.getBean().getLocalLabourCode());
				holder.setText(R.id.tv_xgxmmc, t.getBean().getLabourNameLocal());
				holder.setText(R.id.tv_SMVC_dm, t.getBean().getSgmLabourCode());
				holder.setText(R.id.tv_SMVC_mc, t.getBean().getLabourNameSgm());
				holder.setText(R.id.tv_bjgs, t.getBean().getStdLabourHour());
				if (labourIndex != -1 && labourIndex == pos) {
					holder.getConvertView()
							.setBackgroundColor(
									getResources().getColor(R.color.peru));
				} else {
					// Color.alpha(100) takes the top byte of 100, which is 0, so unselected rows
					// get color 0, fully transparent.
					holder.getConvertView().setBackgroundColor(
							Color.alpha(100));
				}
			}
		};

		partAdapter = new XListAdapter<ExtRoRepairParts>(
				RepairPackageActivity.this, partData,// 数据源
				R.layout.repair_package_cont2) {
			@Override
			public void convert(XLViewHolder holder, ExtRoRepairParts t, int pos) {
				holder.setText(R.id.tv_ck, t.getBean().storageCode);
				holder.setText(R.id.tv_pjdm, t.getBean().partNo);
				holder.setText(R.id.tv_pjmc, t.getBean().partName);
				holder.setText(R.id.tv_dw, t.getBean().unit);
				holder.setText(R.id.tv_count, t.getBean().partQuantity);
				holder.setText(R.id.tv_dj, t.getBean().salePrice);
				holder.setText(R.id.tv_je, t.getBean().amount);
				if (partIndex != -1 && partIndex == pos) {
					holder.getConvertView().setBackgroundColor(
							getResources().getColor(R.color.peru));
				} else {
					holder.getConvertView().setBackgroundColor(
							Color.alpha(100));
				}
			}
		};

		/** 控件点击事件 */
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rsdPop.dismiss();
			}
		});
		listView1.setAdapter(labourAdapter);
		listView2.setAdapter(partAdapter);
		listView1.setOnItemClickListener(labourItemClickListener);

		rsdPop = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// With outside touches enabled and a background drawable set, a tap outside the popup
		// dismisses it.
		rsdPop.setFocusable(true);
		rsdPop.setOutsideTouchable(true);
		rsdPop.setBackgroundDrawable(new BitmapDrawable());
		Animation in = AnimationUtils.loadAnimation(this,R.anim.activity_translate_in);
		// The slide-in animation starts on the content view when the popup is built, not when it
		// is shown.
		contentView.startAnimation(in);
		rsdPop.setAnimationStyle(R.anim.activity_translate_in);// 动画效果
	}

	/**
	 * Requires initPop to have run, since rsdPop is only created there; the popup opens below the
	 * title bar.
	 */
	private void showPop() {
		labourIndex = -1;
		partIndex = -1;
		labourAdapter.notifyDataSetChanged();
		partAdapter.notifyDataSetChanged();
		rsdPop.showAsDropDown(title_ly);
		rsdPop.update();
	}
}

/*
 * Shows the repair items of a settlement detail as a two-part table: a fixed left column of row
 * numbers and a thirteen-column right part whose header and body scroll sideways together.
 * onCreate sets the layout, then init looks up views and builds both adapters, installs listeners,
 * and copies each non-null BalanceLabourDB from the JSMX_Data response into TableModel rows.
 * Tapping a right-hand row stores its position in selIndex, which both adapters read to highlight
 * the same row. The pgqk button uses that same index into balanceLabourDBs to open
 * JSMX_Pgqk_Activity with the chosen item's details.
 */
package com.weldetix.ui.jiesuanmixi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JSMX_Wxxm_ListActivity extends AppCompatActivity implements View.OnClickListener{



	private ListView leftListView;
	private ListView rightListView;
	private TextView tv_table_title_left;
	private LinearLayout right_title_container;
	private SyncHorizontalScrollView contentHorScv;
	private SyncHorizontalScrollView titleHorScv;
	/**
	 * Both adapters are fed the same TableModel rows in the same order, so a position in the left
	 * list and the same position in the right list are one table row.
	 */
	private AbsCommonAdapter<TableModel> mLeftAdapter;
	private AbsCommonAdapter<TableModel> mRightAdapter;
	/**
	 * Working list that setDatas fills, hands to both adapters and then clears.
	 */
	private List<TableModel> mDatas = new ArrayList<>();
	/**
	 * Holds the application context rather than the activity; initTableView uses it to build both
	 * adapters.
	 */
	private Context mContext;
	private AbPullToRefreshView pulltorefreshview;
	private Dialog dialog;
	/**
	 * Title TextViews found by reflection in findTitleTextViewIds, keyed by their resource id.
	 */
	private SparseArray<TextView> mTitleTvArray;
	/**
	 * Rebuilt by doGetDatas; index i holds the bean shown in table row i, which onClick relies on
	 * when it reads selIndex.
	 */
	private ArrayList<BalanceLabourDB> balanceLabourDBs = new ArrayList<>(); // 结算维修项目list
	/**
	 * Position of the tapped right-hand row; -1 means nothing is chosen, so no row is highlighted
	 * and the pgqk button does nothing.
	 */
	private int selIndex = -1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jsmx_wxxm_list);
		init();
	}

	private void init() {
		mContext = this.getApplicationContext();
		// Order matters: findByid creates the adapters inside initTableView, and setListener and
		// setData both use views and adapters that must exist by then.
		findByid();
		setListener();
		setData();
	}

	private void setData() {
		doGetDatas();
	}

	private void doGetDatas(){
		// Non-cancelable progress dialog; setDatas closes it, at once when there are no rows and
		// 500 ms after filling the adapters otherwise.
		dialog = DialogUtils.createProgressDialog(this,"正在加载,请稍后 ..");
		dialog.setCancelable(false);
		dialog.show();

		// Detail response held by the JSMX_Data singleton; a null response or an empty labour list
		// leaves balanceLabourDBs empty and the table blank.
		SettlementNegFareQueryDetailResp mData = JSMX_Data.getInstance().getmData();

		balanceLabourDBs = new ArrayList<>();
		if (mData != null && mData.getTtBalanceLabour() != null && mData.getTtBalanceLabour().size() > 0) {
			for (ExtBalanceLabour extBalanceLabour : mData.getTtBalanceLabour()) {
				BalanceLabourDB balanceLabourDB = extBalanceLabour.getBean();
				// Entries without a bean are dropped here, before any row is built, so row
				// positions stay equal to indices in balanceLabourDBs.
				if (balanceLabourDB == null) {
					continue;
				}
				balanceLabourDBs.add(balanceLabourDB);
			}
		}
		setDatas(balanceLabourDBs);
	}

	/**
	 * 将维修项目填入表格
	 */
	private void setDatas(List<BalanceLabourDB> balanceLabourDBs) {

		// Null or empty input goes to the else branch, which only closes the loading dialog.
		if (balanceLabourDBs != null && balanceLabourDBs.size() > 0) {
			for (int i = 0; i < balanceLabourDBs.size(); i++) {
				BalanceLabourDB db = balanceLabourDBs.get(i);
				TableModel mModel = new TableModel();
				mModel.setOrgCode("OrgCode");
				if (mLeftAdapter.getDatas() == null) return;
				// Row numbers are one-based: the first bean (i = 0) gets the left title "1", the
				// third gets "3".
				mModel.setLeftTitle(i + 1 + "");  // leftTitile
				mModel.setText0(Tools.getStringStr(db.getLocalLabourCode()));  // 项目代码
				mModel.setText1(Tools.getStringStr(db.getLocalLabourName()));  // 项目名称
				mModel.setText2(Tools.getStringStr(db.getSgmLabourCode())); // SMCV代码
				mModel.setText3(Tools.getStringStr(db.getStdLabourHour()));   // 标准工时
				mModel.setText4(Tools.getStringStr(db.getAddLabourHour()));  // 附加工时
				mModel.setText5(Tools.getStringStr(db.getAssignLabourHour()));  // 派工工时
				mModel.setText6(Tools.getStringStr(db.getItemPrice() + ""));   // 工时单价
				mModel.setText7(Tools.getStringStr(db.getLabourAmount()));  // 工时费
				mModel.setText8(Tools.getStringStr(db.getTechnician()));  // 技师
				mModel.setText9(Tools.getStringStr(db.getWorkerTypeCode()));  // 工种
				mModel.setText10(Tools.getStringStr(db.getChargeMode()));  // 收费模式
				mModel.setText11(Tools.getStringStr(db.getTroubleDesc()));  // 故障描述
				mModel.setText12(Tools.getStringStr(db.getTroubleCause())); // 故障原因
				mDatas.add(mModel);
			}
			mLeftAdapter.addData(mDatas, false);
			mRightAdapter.addData(mDatas, false);
			// The dialog is closed from the right list's message queue 500 ms after the rows are
			// handed over, not immediately.
			rightListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}, 500);
			mDatas.clear();
		} else {
			if (dialog != null) {
				dialog.dismiss();
			}
		}

	}

	private void setListener() {
		pulltorefreshview.setPullRefreshEnable(false);
		pulltorefreshview.setLoadMoreEnable(false);
		// Left-column taps do nothing; a row can only be selected from the right list.
		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Refreshing both adapters makes each redraw its rows, so convert paints the new
				// selection and removes the old highlight in both columns.
				selIndex = position;
				mRightAdapter.notifyDataSetChanged();
				mLeftAdapter.notifyDataSetChanged();
			}


		});

		// Returning true consumes the long press, so no click and no selection change follows it.
		rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

				return true;
			}
		});
	}

	private void findByid() {
		((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
		((TextView) findViewById(R.id.btn_right)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.text_title)).setText("维修项目");
		((Button) findViewById(R.id.pgqk)).setOnClickListener(this);

		pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
		tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
		leftListView = (ListView) findViewById(R.id.left_container_listview);
		rightListView = (ListView) findViewById(R.id.right_container_listview);
		right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
		LayoutInflater mLiLayoutInflater = getLayoutInflater();
		// With a non-null root, inflate attaches the title layout to right_title_container and
		// returns that container, so the lookups below search inside it.
		View topView = mLiLayoutInflater.inflate(R.layout.jsmx_wxxm_list_title , right_title_container);
		TextView tv0 = (TextView) topView.findViewById(R.id.tv_table_title_0);
		TextView tv1 = (TextView) topView.findViewById(R.id.tv_table_title_1);
		TextView tv2 = (TextView) topView.findViewById(R.id.tv_table_title_2);
		TextView tv3 = (TextView) topView.findViewById(R.id.tv_table_title_3);
		TextView tv4 = (TextView) topView.findViewById(R.id.tv_table_title_4);
		TextView tv5 = (TextView) topView.findViewById(R.id.tv_table_title_5);
		TextView tv6 = (TextView) topView.findViewById(R.id.tv_table_title_6);
		TextView tv7 = (TextView) topView.findViewById(R.id.tv_table_title_7);
		TextView tv8 = (TextView) topView.findViewById(R.id.tv_table_title_8);
		TextView tv9 = (TextView) topView.findViewById(R.id.tv_table_title_9);
		TextView tv10 = (TextView) topView.findViewById(R.id.tv_table_title_10);
		TextView tv11 = (TextView) topView.findViewById(R.id.tv_table_title_11);
		TextView tv12 = (TextView) topView.findViewById(R.id.tv_table_title_12);

		// Header order must match text0 to text12 filled in setDatas and tv0 to tv12 in the right
		// adapter.
		tv0.setText("项目代码");
		tv1.setText("项目名称");
		tv2.setText("SMCV项目代码");
		tv3.setText("标准工时");
		tv4.setText("附加工时");
		tv5.setText("派工工时");
		tv6.setText("工时单价");
		tv7.setText("工时费");
		tv8.setText("技师");
		tv9.setText("工种");
		tv10.setText("免费类型");
		tv11.setText("故障描述");
		tv12.setText("故障原因");

		titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
		//两者关联实现同步滚动
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		// Runs after the title layout is inflated, so the reflective lookups can find the title
		// views.
		findTitleTextViewIds();
		// Adapters are created here, before setData runs, because setDatas calls both of them.
		initTableView();
	}

	private void initTableView() {
		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,R.layout.table_left_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel bean, int positon) {
				// The selected row gets a light green background; every other row is set back to
				// basecolor so a row that was highlighted before loses it.
				if(selIndex != -1 && selIndex == positon){
					holder.getConvertView().setBackgroundColor(Color.rgb(234,247,239));
				}else{
					holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.basecolor));
				}
				TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
				tv.setText(bean.getLeftTitle());
			}
		};

		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,R.layout.jsmx_wxxm_list_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel bean, int positon) {
				// Same highlight rule as the left adapter, so both halves of the selected row
				// match.
				if(selIndex != -1 && selIndex == positon){
					holder.getConvertView().setBackgroundColor(Color.rgb(234,247,239));
				}else{
					holder.getConvertView().setBackgroundColor(getResources().getColor(R.color.basecolor));
				}
                TextView tv0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
				TextView tv1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
				TextView tv2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
				TextView tv3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
				TextView tv4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
				TextView tv5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
				TextView tv6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
				TextView tv7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
				TextView tv8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
				TextView tv9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);
				TextView tv10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);
				TextView tv11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
				TextView tv12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);

                // Each tvN shows textN, following the column order of the header.
                tv0.setText(bean.getText0());
				tv1.setText(bean.getText1());
				tv2.setText(bean.getText2());
				tv3.setText(bean.getText3());
				tv4.setText(bean.getText4());
				tv5.setText(bean.getText5());
				tv6.setText(bean.getText6());
				tv7.setText(bean.getText7());
				tv8.setText(bean.getText8());
				tv9.setText(bean.getText9());
				tv10.setText(bean.getText10());
				tv11.setText(bean.getText11());
				tv12.setText(bean.getText12());

				LinearLayout layout = (LinearLayout) holder.getConvertView();
				// Sets the first six child cells of the row view visible.
				for (int i = 0; i < 6; i++) {
					layout.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		};
		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);
	}


	private void findTitleTextViewIds() {
		mTitleTvArray = new SparseArray<>();
		// Tries tv_table_title_0 through tv_table_title_20; a name not declared in R.id makes
		// getField throw, which is caught and printed so the loop goes on to the next index.
		for(int i = 0; i <=20; i++) {
			try {
				Field field = R.id.class.getField("tv_table_title_" + i);
				// The id fields are static, so the R.id instance passed to getInt is ignored.
				int resourceId = field.getInt(new R.id());
				TextView tv_table_title = (TextView) findViewById(resourceId);
				mTitleTvArray.put(resourceId, tv_table_title);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;

			case R.id.pgqk:
				// With no row chosen the button does nothing.
				if(selIndex != -1){
					// selIndex is a right-list position and indexes balanceLabourDBs directly,
					// because the rows were built from this list in order.
					BalanceLabourDB balanceLabourDB = balanceLabourDBs.get(selIndex);
					// Only items with a repair item id open the next screen; the rest get a toast
					// instead.
					if (balanceLabourDB.getRepairItemId() != null) {

						Intent intent = new Intent(this, JSMX_Pgqk_Activity.class);
						// The id goes as a string under "tag", together with the item's trouble
						// description, name and assigned labour hours.
						intent.putExtra("tag","" + balanceLabourDB.getRepairItemId());
						intent.putExtra("TROUBLE_DESC", balanceLabourDB.getTroubleDesc());
						intent.putExtra("REPAIRE_ITME", balanceLabourDB.getLocalLabourName());
						intent.putExtra(Constants.PGGS, balanceLabourDB.getAssignLabourHour());
						startActivity(intent);
					} else {
						Tools.show("此维修项目无派工情况！");
					}


				}

				break;
		}
	}
}

/*
 * Shows the sold parts of a settlement detail as a two-part table: a left column of row numbers
 * and a seven-column right part whose header and body scroll sideways together. onCreate sets the
 * layout, then init looks up views and creates both adapters, turns off pull-to-refresh and
 * load-more, and copies each non-null BalanceSalePartDB from the JSMX_Data response into
 * TableModel rows. Both adapters receive the same rows, so positions match across the two lists.
 * Rows are display-only: a tap shows a toast and a long press is consumed.
 */
package com.weldetix.ui.jiesuanmixi;

import android.app.Dialog;
import android.content.Context;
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

import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceSalePart;
import com.weldetix.model.db.asc.settlement.po.BalanceSalePartDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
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

public class JSMX_Xscl_ListActivity extends AppCompatActivity implements View.OnClickListener{

	private ListView leftListView;
	private ListView rightListView;
	private TextView tv_table_title_left;
	private LinearLayout right_title_container;
	private SyncHorizontalScrollView contentHorScv;
	private SyncHorizontalScrollView titleHorScv;
	/**
	 * Both adapters get the same TableModel rows in the same order, so equal positions in the two
	 * lists form one table row.
	 */
	private AbsCommonAdapter<TableModel> mLeftAdapter;
	private AbsCommonAdapter<TableModel> mRightAdapter;
	/**
	 * Working list that setDatas fills, hands to both adapters and then clears.
	 */
	private List<TableModel> mDatas = new ArrayList<>();
	/**
	 * Holds the application context, used only to build the two adapters.
	 */
	private Context mContext;
	private AbPullToRefreshView pulltorefreshview;
	private Dialog dialog;
	/**
	 * Title TextViews found by reflection in findTitleTextViewIds, keyed by their resource id.
	 */
	private SparseArray<TextView> mTitleTvArray;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxcl_fjxm_list);
		init();
	}

	private void init() {
		mContext = this.getApplicationContext();
		// Order matters: findByid creates the adapters inside initTableView, and setListener and
		// setData use views and adapters that must already exist.
		findByid();
		setListener();
		setData();
	}

	private void setData() {
		doGetDatas();
	}

	private void doGetDatas(){
		// Non-cancelable progress dialog; setDatas closes it, at once for an empty list and 500 ms
		// after filling the adapters otherwise.
		dialog = DialogUtils.createProgressDialog(this,"正在加载,请稍后 ..");
		dialog.setCancelable(false);
		dialog.show();

		// The response is read without a null check, so JSMX_Data must already hold it before this
		// screen opens.
		SettlementNegFareQueryDetailResp mData = JSMX_Data.getInstance().getmData();

		List<BalanceSalePartDB> balanceSalePartDBs = new ArrayList<>();
		List<ExtBalanceSalePart> ttBalanceSalePart = mData.getTtBalanceSalePart();
		// A null or empty parts list leaves balanceSalePartDBs empty, and setDatas then only
		// closes the dialog.
		if (ttBalanceSalePart != null && ttBalanceSalePart.size() > 0) {
			for (ExtBalanceSalePart extBalanceSalePart : ttBalanceSalePart) {
				BalanceSalePartDB balanceSalePartDB = extBalanceSalePart.getBean();
				// Entries without a bean are skipped, so they never get a row or a row number.
				if (balanceSalePartDB == null) {
					continue;
				}
				balanceSalePartDBs.add(balanceSalePartDB);
			}
		}
		setDatas(balanceSalePartDBs);
	}

	/**
	 * 将销售材料填入表格
	 */
	private void setDatas(List<BalanceSalePartDB> balanceSalePartDBs) {

		// Null or empty input goes to the else branch, which only closes the loading dialog.
		if (balanceSalePartDBs != null && balanceSalePartDBs.size() > 0) {
			for (int i = 0; i < balanceSalePartDBs.size(); i++) {
				BalanceSalePartDB db = balanceSalePartDBs.get(i);
				TableModel mModel = new TableModel();
				mModel.setOrgCode("OrgCode");
				if (mLeftAdapter.getDatas() == null) return;
				// Row numbers are one-based: the first part (i = 0) gets the left title "1".
				mModel.setLeftTitle(i + 1 + "");
				mModel.setText0(Tools.getStringStr(db.getStorageCode()));  // 仓库
				mModel.setText1(Tools.getStringStr(db.getPartNo()));  // 配件代码
				mModel.setText2(Tools.getStringStr(db.getPartName())); // 配件名称
				mModel.setText3(Tools.getStringStr(db.getUnit()));   // 单位
				mModel.setText4(Tools.getStringStr(db.getPartQuantity()));  // 数量
				mModel.setText5(Tools.getStringStr(db.getPartSalePrice() + ""));  // 单价
				mModel.setText6(Tools.getStringStr(db.getPartSaleAmount() + ""));   // 金额
				mDatas.add(mModel);
			}
			// Both adapters receive the same rows in the same order, keeping the number column
			// aligned with the part columns.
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
		// Left-column taps do nothing.
		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// A right-hand tap only shows a toast; no row is selected or highlighted on this
				// screen.
				Tools.show("单击");
			}


		});

		// Returning true consumes the long press, so no click follows it.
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
		((TextView) findViewById(R.id.text_title)).setText("销售材料");

		pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
		tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
		leftListView = (ListView) findViewById(R.id.left_container_listview);
		rightListView = (ListView) findViewById(R.id.right_container_listview);
		right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
		LayoutInflater mLiLayoutInflater = getLayoutInflater();
		// With a non-null root, inflate attaches the title layout to right_title_container and
		// returns that container, so the lookups below search inside it.
		View topView = mLiLayoutInflater.inflate(R.layout.jsmx_xscl_list_title , right_title_container);
		TextView tv0 = (TextView) topView.findViewById(R.id.tv_table_title_0);
		TextView tv1 = (TextView) topView.findViewById(R.id.tv_table_title_1);
		TextView tv2 = (TextView) topView.findViewById(R.id.tv_table_title_2);
		TextView tv3 = (TextView) topView.findViewById(R.id.tv_table_title_3);
		TextView tv4 = (TextView) topView.findViewById(R.id.tv_table_title_4);
		TextView tv5 = (TextView) topView.findViewById(R.id.tv_table_title_5);
		TextView tv6 = (TextView) topView.findViewById(R.id.tv_table_title_6);

		// Header order must match text0 to text6 filled in setDatas and tv0 to tv6 in the right
		// adapter.
		tv0.setText("仓库");
		tv1.setText("配件代码");
		tv2.setText("配件名称");
		tv3.setText("单位");
		tv4.setText("数量");
		tv5.setText("单价");
		tv6.setText("金额");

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
				// No background is set here, so rows keep the look their layout gives them.
				TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
				tv.setText(bean.getLeftTitle());
			}
		};

		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,R.layout.jsmx_xscl_list_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel bean, int positon) {
                TextView tv0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
				TextView tv1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
				TextView tv2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
				TextView tv3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
				TextView tv4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
				TextView tv5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
				TextView tv6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);

                // Each tvN shows textN, following the column order of the header.
                tv0.setText(bean.getText0());
				tv1.setText(bean.getText1());
				tv2.setText(bean.getText2());
				tv3.setText(bean.getText3());
				tv4.setText(bean.getText4());
				tv5.setText(bean.getText5());
				tv6.setText(bean.getText6());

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
		// Only the back button is handled; any other id falls through the switch with no effect.
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
		}
	}
}

/*
 * Shows a settlement's additional items as a numbered five-column table with no network call.
 * onCreate builds the header, the left number column and the scrolling right block, then
 * doGetDatas reads the SettlementNegFareQueryDetailResp held by JSMX_Data, keeps the non-null
 * beans of its ttBalanceAddItem list and passes them to setDatas. setDatas turns each bean into a
 * TableModel row (id, name, amount, charge mode, remark) and gives the same rows to both adapters.
 * A row tap only shows a "单击" toast; back and the header back button both finish the activity.
 */
package com.weldetix.ui.jiesuanmixi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceAddItem;
import com.weldetix.model.db.asc.settlement.po.BalanceAddItemDB;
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

/**
 * 功能描述: 附加项目
 */
public class JSMX_Fjxm_ListActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Left list shows only row numbers; rightListView shows the five item columns for the same
	 * rows.
	 */
	private ListView leftListView;
	private ListView rightListView;
	private Context mContext;
	private AbPullToRefreshView pulltorefreshview;

	private LinearLayout right_title_container;
	private SyncHorizontalScrollView titleHorScv;
	private SyncHorizontalScrollView contentHorScv;

	/**
	 * Both adapters receive the same TableModel rows so row i lines up across the two lists.
	 */
	private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;

	/**
	 * Title TextViews keyed by resource id, filled by findTitleTextViewIds.
	 */
	private SparseArray<TextView> mTitleTvArray;

	private  TextView tv_table_title_left;
	/**
	 * Staging list for one fill; passed to both adapters, then emptied.
	 */
	private List<TableModel> mDatas = new ArrayList<>();
	/**
	 * Progress dialog shown before the rows are built and closed on an empty list or 500 ms after
	 * the rows are added.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jsmx_fjxm_list);

		init();

	}

	private void init() {
		mContext = getApplicationContext();

		// findByid must run first: it creates the adapters and list views that setListener and
		// setData use.
		findByid();

		setListener();

		setData();

	}

	private void setData() {
		doGetDatas();
	}

	private void doGetDatas() {

		// Not cancelable, so the user cannot close it during the fill; setDatas closes it in both
		// of its outcomes.
		dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
		dialog.setCancelable(false);
		dialog.show();

		// The response comes from the JSMX_Data holder, not from a request, so it has to be stored
		// there before this activity starts.
		SettlementNegFareQueryDetailResp resp = JSMX_Data.getInstance().getmData();
		List<BalanceAddItemDB> list = new ArrayList<>();
		List<ExtBalanceAddItem> ttBalanceAddItem = resp.getTtBalanceAddItem();
		// A null or empty item list leaves list empty, which setDatas treats as no rows.
		if (ttBalanceAddItem != null && ttBalanceAddItem.size() > 0) {
			for (ExtBalanceAddItem extBalanceAddItem : ttBalanceAddItem) {
				BalanceAddItemDB bean = extBalanceAddItem.getBean();
				// Items without a bean are dropped here, so setDatas only sees non-null beans.
				if (bean == null) {
					continue;
				}
				list.add(bean);
			}
		}
		setDatas(list);
	}


	private void setDatas(List<BalanceAddItemDB> list) {
		// Empty or null input adds no rows and only closes the dialog.
		if (list == null || list.size() <= 0) {
			if (dialog != null) {
				dialog.dismiss();
			}
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			BalanceAddItemDB bean = list.get(i);

			TableModel tableModel = new TableModel();
			tableModel.setOrgCode("OrgCode");

			// The whole fill stops here if the left adapter has no data list.
			List<TableModel> datas = mLeftAdapter.getDatas();
			if (datas == null) {
				return;
			}

			// Row numbers run 1, 2, 3 with no gaps, because null items were already filtered out
			// in doGetDatas.
			tableModel.setLeftTitle("" + (i + 1));

			// Each field goes through Tools.getStringStr before it is set as a column: code, name,
			// amount, charge mode and remark.
			tableModel.setText0(Tools.getStringStr(bean.getAddItemId()));
			tableModel.setText1(Tools.getStringStr(bean.getAddItemName()));
			tableModel.setText2(Tools.getStringStr(bean.getAddItemAmount()));
			tableModel.setText3(Tools.getStringStr(bean.getChargeMode()));
			tableModel.setText4(Tools.getStringStr(bean.getRemark()));
			mDatas.add(tableModel);
		}

		// Both adapters get the same staging list, keeping the left numbers and right columns in
		// step.
		mLeftAdapter.addData(mDatas, false);
		mRightAdapter.addData(mDatas, false);

		// The dialog is closed 500 ms later through the list view's message queue.
		rightListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, 500);
		mDatas.clear();

	}

	private void setListener() {

		// Data is read once in setData, so both pull gestures are turned off.
		pulltorefreshview.setPullRefreshEnable(false);
		pulltorefreshview.setLoadMoreEnable(false);
		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap only shows a toast; no item data is read or returned.
				Tools.show("单击");
			}
		});
		// Returning true consumes the long press, so it does not also count as a click.
		rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return true;
			}
		});

	}


	private void findByid() {

		Button btn_back = (Button) findViewById(R.id.btn_back);
		TextView btn_right = (TextView) findViewById(R.id.btn_right);
		TextView text_title = (TextView) findViewById(R.id.text_title);
		btn_back.setOnClickListener(this);
		btn_right.setVisibility(View.GONE);
		text_title.setText("附加项目");

		pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

		tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

		leftListView = (ListView) findViewById(R.id.left_container_listview);
		rightListView = (ListView) findViewById(R.id.right_container_listview);
		right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

		// 动态生成表格标题
		String[] titles = new String[]{"代码", "名称", "金额", "免费类型", "备注"};
		// With a root given, inflate attaches the title row to right_title_container and returns
		// that container, so the five lookups below search inside it.
		View v = getLayoutInflater().inflate(R.layout.jsmx_fjxm_list_title, right_title_container);
		TextView tv_table_title_0 = (TextView) v.findViewById(R.id.tv_table_title_0);
		TextView tv_table_title_1 = (TextView) v.findViewById(R.id.tv_table_title_1);
		TextView tv_table_title_2 = (TextView) v.findViewById(R.id.tv_table_title_2);
		TextView tv_table_title_3 = (TextView) v.findViewById(R.id.tv_table_title_3);
		TextView tv_table_title_4 = (TextView) v.findViewById(R.id.tv_table_title_4);
		tv_table_title_0.setText(titles[0]);
		tv_table_title_1.setText(titles[1]);
		tv_table_title_2.setText(titles[2]);
		tv_table_title_3.setText(titles[3]);
		tv_table_title_4.setText(titles[4]);

		titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

		// Each scroll view is handed the other, pairing the title row with the content block in
		// both directions.
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		findTitleTextViewIds();
		initTableView();

	}

	private void initTableView() {

		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.table_left_item) {

			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {
				TextView textView = (TextView) holder.getView(R.id.tv_table_content_item_left);
				textView.setText(item.getLeftTitle());

			}
		};
		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.jsmx_fjxm_list_item) {

			@Override
			public void convert(AbsViewHolder holder, TableModel item,
								int position) {
				TextView text0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
				TextView text1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
				TextView text2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
				TextView text3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
				TextView text4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
				text0.setText(item.getText0());
				text1.setText(item.getText1());
				text2.setText(item.getText2());
				text3.setText(item.getText3());
				text4.setText(item.getText4());
				LinearLayout linearlayout = (LinearLayout) holder.getConvertView();
				// Each bind sets the first five children of the row layout visible, so a reused
				// row shows all five columns.
				for (int i = 0; i < 5; i++) {
					View childAt = linearlayout.getChildAt(i);
					childAt.setVisibility(View.VISIBLE);
				}

			}
		};

		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);

	}


	// 设置内容列标题
	private void findTitleTextViewIds() {
		mTitleTvArray = new SparseArray<TextView>();
		// Tries R.id fields tv_table_title_0 to tv_table_title_20 by name and stores each view
		// found under its id.
		for (int i = 0; i <= 20; i++) {
			try {
				Field sex = R.id.class.getField("tv_table_title_" + i);
				int tv_id;

				tv_id = sex.getInt(new R.id());
				TextView tv = (TextView) findViewById(tv_id);
				mTitleTvArray.put(tv_id, tv);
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
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
		}
	}


}

/*
 * Shows the extra items of a cached warranty claim query response as a two-part table: a left list
 * of row numbers beside a right list of five text columns, under a title row that scrolls sideways
 * together with the content. onCreate sets the layout and calls init, which finds the views and
 * builds both adapters, turns off pull-to-refresh, and then loads the data. doGetDatas reads the
 * response from the Spsq_Data singleton and unwraps each ExtBalanceAddItem into its
 * BalanceAddItemDB. setDatas turns each of these into a TableModel and pushes the rows into both
 * adapters, so the adapters must exist before it runs.
 */
package com.weldetix.ui.spsq.activity;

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

import com.weldetix.model.db.asc.warranty.extendpp.ExtBalanceAddItem;
import com.weldetix.model.db.asc.warranty.po.BalanceAddItemDB;
import com.weldetix.model.response.WarrantyQueROandClaimbyRONOResp;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SPSQ_FJXM_ListActivity extends AppCompatActivity implements View.OnClickListener{

	private Context mContext;
	private ListView leftListView;
	private ListView rightListView;
	private SyncHorizontalScrollView titleHorScv;
	private SyncHorizontalScrollView contentHorScv;
	private LinearLayout right_title_container;
	/**
	 * Scratch list of rows: setDatas fills it, hands it to both adapters, then clears it.
	 */
	private List<TableModel> mDatas = new ArrayList<TableModel>();

	private TextView tv_table_title_left;
	/**
	 * Maps a title view's resource id to its TextView; findTitleTextViewIds fills it.
	 */
	private SparseArray<TextView> mTitleTvArray;
	private AbsCommonAdapter<TableModel> mLeftAdapter;
	private AbsCommonAdapter<TableModel> mRightAdapter;
	private AbPullToRefreshView pulltorefreshview;

	private Dialog dialog;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jsmx_fjxm_list);
		init();
	}

	private void init() {
		mContext = getApplicationContext();
		// findByid must run first because it creates the adapters (through initTableView) and
		// finds pulltorefreshview, which setListener and setData both use.
		findByid();
		setListener();
		setData();
	}



	private void setData() {
		doGetDatas();
	}



	private void doGetDatas() {
		// 读取已缓存的索赔查询结果
		WarrantyQueROandClaimbyRONOResp mWarrantyQueROandClaimbyRONOResp=Spsq_Data.getInstance().getmWarrantyQueROandClaimbyRONOResp();
		// If no response is cached, or its item list is null or empty, the table stays blank.
		if(mWarrantyQueROandClaimbyRONOResp!=null){
			List<ExtBalanceAddItem> items=	mWarrantyQueROandClaimbyRONOResp.getmExtBalanceAddItem();
			if(items!=null&&items.size()>0){
				List<BalanceAddItemDB> mList = new ArrayList<>();
				for (ExtBalanceAddItem item : items) {
					BalanceAddItemDB db=item.getBean();
					// Items without a bean are dropped here, so the row numbers count only kept
					// beans: with three items whose second has no bean, the rows are labelled 1
					// and 2.
					if(db!=null){
						mList.add(db);
					}
				}
				setDatas(mList);
			}
		}
	}



	private void setDatas(List<BalanceAddItemDB> datas) {

		if (datas != null && datas.size() > 0) {
			for (int i = 0; i < datas.size(); i++) {
				BalanceAddItemDB db = datas.get(i);
				TableModel data = new TableModel();
				data.setOrgCode("OrgCode");
				// This check runs on the first row, so when the left adapter has no data list the
				// method returns before any row reaches either adapter.
				if(mLeftAdapter.getDatas() == null){
					return;
				}
				// The row number is 1-based and comes from the position in the filtered list.
				data.setLeftTitle((i + 1) + "");
				// The five fields fill text0 to text4 in the same order as the title columns set
				// in findByid: code, description, amount, remark, line number.
				data.setText0(Tools.getStringStr(db.getAddItemCode()));
				data.setText1(Tools.getStringStr(db.getAddItemName()));
				data.setText2(Tools.getStringStr(db.getAddItemAmount()));
				data.setText3(Tools.getStringStr(db.getRemark()));
				data.setText4(Tools.getStringStr(db.getLineNoSum()));
				mDatas.add(data);
			}
			// 刷新控件
			mLeftAdapter.addData(mDatas, false);
			mRightAdapter.addData(mDatas, false);

			// The dialog is dismissed 500 ms later through a Runnable posted to the right list; an
			// empty list dismisses it at once in the else branch.
			rightListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}, 500);
			// Cleared after the hand-off, so the next call to setDatas starts from an empty list.
			mDatas.clear();
		} else {
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}



	private void setListener() {
		// 设置下拉刷新和上拉加载不可用
		pulltorefreshview.setPullRefreshEnable(false);
		pulltorefreshview.setLoadMoreEnable(false);

		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});

		// 右侧列表
		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tools.show("单击");
			}
		});
		rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning true consumes the long press, so no click event follows it.
				return true;
			}
		});
	}



	private void findByid() {
		Button btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		TextView btn_right = (TextView) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.GONE);
		TextView tv_title = (TextView) findViewById(R.id.text_title);
		tv_title.setText("附加项目");
		pulltorefreshview=  (AbPullToRefreshView)  findViewById(R.id.pulltorefreshview);


		tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
		leftListView = (ListView) findViewById(R.id.left_container_listview);
		rightListView = (ListView) findViewById(R.id.right_container_listview);
		right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
		// Inflating with a root attaches the title layout to right_title_container and returns
		// that container, so the title TextViews are looked up through it.
		View titleInflate = getLayoutInflater().inflate(R.layout.jsmx_fjxm_list_title, right_title_container);
		TextView tv_table_title_0 = (TextView) titleInflate.findViewById(R.id.tv_table_title_0);
		TextView tv_table_title_1 = (TextView) titleInflate.findViewById(R.id.tv_table_title_1);
		TextView tv_table_title_2 = (TextView) titleInflate.findViewById(R.id.tv_table_title_2);
		TextView tv_table_title_3 = (TextView) titleInflate.findViewById(R.id.tv_table_title_3);
		TextView tv_table_title_4 = (TextView) titleInflate.findViewById(R.id.tv_table_title_4);


		tv_table_title_0.setText("代码");
		tv_table_title_1.setText("说明");
		tv_table_title_2.setText("金额");
		tv_table_title_3.setText("备注");
		tv_table_title_4.setText("行号");

		titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
		// Each scroll view is given the other, so scrolling the titles or the content sideways
		// keeps both columns in line.
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		// This must run after the title layout is attached above, because it finds the title views
		// through the activity's findViewById.
		findTitleTextViewIds();
		initTableView();
	}
	private void initTableView() {

		// 左侧
		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {
				TextView tv_table_content_item_left = holder.getView(R.id.tv_table_content_item_left);
				tv_table_content_item_left.setText(item.getLeftTitle());
			}
		};
		// 右侧
		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.jsmx_fjxm_list_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {

				TextView tv_table_content_item0 = holder.getView(R.id.tv_table_content_right_item0);
				TextView tv_table_content_item1 = holder.getView(R.id.tv_table_content_right_item1);
				TextView tv_table_content_item2 = holder.getView(R.id.tv_table_content_right_item2);
				TextView tv_table_content_item3 = holder.getView(R.id.tv_table_content_right_item3);
				TextView tv_table_content_item4 = holder.getView(R.id.tv_table_content_right_item4);



				tv_table_content_item0.setText(item.getText0());
				tv_table_content_item1.setText(item.getText1());
				tv_table_content_item2.setText(item.getText2());
				tv_table_content_item3.setText(item.getText3());
				tv_table_content_item4.setText(item.getText4());



				//几个要单独操作的控件
				for (int i = 0; i < 6; i++) {
					// Each row view is cast to a LinearLayout and its first six children are made
					// visible; the row layout must have at least six children.
					LinearLayout ll_table_content_item = (LinearLayout)holder.getConvertView();

					ll_table_content_item.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		};
		// 设置数据适配器
		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);
	}

	/**
	 * 按字段名查找标题列控件并保存
	 */
	private void findTitleTextViewIds() {
		mTitleTvArray = new SparseArray<TextView>();
		// Tries the ids tv_table_title_0 to tv_table_title_20 (21 names). A name missing from R.id
		// throws, and the exception is caught and printed, so only existing ids are stored. The
		// instance passed to getInt is ignored because the fields are static.
		int size = 20;

		for (int i = 0; i <= size; i++) {
			try {
				Field field = R.id.class.getField("tv_table_title_" + i);
				int id = field.getInt(new R.id());
				TextView textView = (TextView) findViewById(id);
				mTitleTvArray.put(id, textView);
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
		switch (v.getId()){
			case R.id.btn_back:
				finish();
				break;
		}
	}
}

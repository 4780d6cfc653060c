/*
 * Shows labour hours as a two-part table: a left column of row numbers and a right block of five
 * columns that scrolls sideways. onCreateView inflates the layout, then init runs findByid,
 * setListener and setData in that order, so the header, scroll views and both adapters exist
 * before any data arrives. doGetDatas takes the labour-hour list from the Spgl_Data singleton.
 * setDatas then builds one TableModel per entry and hands the same list to both adapters. mDatas
 * is emptied at the end of every load.
 */
package com.weldetix.ui.spgl.fra;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.warranty.po.ClaimLabourHourDataDB;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * TODO：工时管理Fragment
 */
public class SPGL_GSCX_SPGS_Fragment extends Fragment implements
		View.OnClickListener {
	private ListView leftListView;// TODO:左边listview
	private ListView rightListView;// TODO：右侧的listview

	/**
	 * 表格数据
	 */
	private List<TableModel> mDatas = new ArrayList<>();

	/**
	 * Holds the last list passed to setDatas; the local variable of the same name in doGetDatas
	 * shadows it.
	 */
	private List<ClaimLabourHourDataDB> mJsmx_list = new ArrayList<ClaimLabourHourDataDB>();

	private WeakHandler mHandler = new WeakHandler();
	// TODO: 左侧adpater
	private AbsCommonAdapter<TableModel> mLeftAdapter;
	// TODO:右侧adpater
	private AbsCommonAdapter<TableModel> mRightAdapter;

	private TextView tv_table_title_left;

	/**
	 * findByid gives each of these two scroll views the other through setScrollView.
	 */
	private SyncHorizontalScrollView titleHorScv;
	private SyncHorizontalScrollView contentHorScv;

	private LinearLayout right_title_container;// TODO: 右侧表格头:布局容器

	private Context mContext;

	// ---------------------下拉刷新---------------------------------
	/** 下拉刷新控件 */
	private AbPullToRefreshView pulltorefreshview;

	/**
	 * Keyed by resource id, not by column index; findTitleTextViewIds fills it.
	 */
	private SparseArray<TextView> mTitleTvArray;

	private Dialog dialog;

	/**
	 * Starts at 0 and rises by one after each load that adds rows.
	 */
	private int pageNo = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container adds the returned view itself.
		View view = inflater.inflate(R.layout.activity_spgl_spgs_list,
				container, false);

		init(view);
		return view;
	}

	private void init(View view) {
		mContext = getActivity();
		// Must run before setListener and setData, since both use the views and adapters created
		// there.
		findByid(view);

		setListener();
		setData();

	}

	private void setData() {
		doGetDatas();
	}

	/**
	 * 获取表格数据
	 */
	private void doGetDatas() {
		// TODO: 从单例类里面取出工时集合
		ArrayList<ClaimLabourHourDataDB> mJsmx_list = Spgl_Data.getInstance()
				.getLabourHours();
		// A null or empty list adds nothing, so the table stays empty.
		if (mJsmx_list != null && mJsmx_list.size() > 0) {
			setDatas(mJsmx_list);
		}
	}

	/**
	 * TODO：解析拿到的list集合
	 * 
	 * @param mJsmx_list2
	 */
	private void setDatas(final ArrayList<ClaimLabourHourDataDB> mJsmx_list2) {
		this.mJsmx_list = mJsmx_list2;

		// Null or empty input dismisses any dialog and returns, leaving the adapters unchanged.
		if (mJsmx_list == null || mJsmx_list.size() <= 0) {
			if (dialog != null) {
				dialog.dismiss();
			}
			return;
		}

		// Each labour-hour entry becomes one table row.
		for (int i = 0; i < mJsmx_list.size(); i++) {

			ClaimLabourHourDataDB db = mJsmx_list.get(i);
			TableModel mTableModel = new TableModel();

			mTableModel.setOrgCode("OrgCode");

			// TODO:左侧表单从1开始

			List<TableModel> datas = mLeftAdapter.getDatas();
			// If the left adapter has no list, the method returns here; rows already built stay in
			// mDatas and neither adapter receives them.
			if (datas == null) {
				return;
			}

			// Numbering continues after the rows already shown. Example: with 3 rows in the
			// adapter, i = 0 gives "4" and i = 1 gives "5".
			mTableModel.setLeftTitle(datas.size() + i + 1 + "");

			// The same map is read for every row, so columns 0 to 2 repeat one set of values on
			// all rows; a null map leaves them blank.
			HashMap<String, String> map = Spgl_Data.getInstance()
					.getOther_params();
			if (map != null) {
				String OPERATION_CODE = Tools.getStringStr0(map
						.get("OPERATION_CODE")); // 操作代码
				String CHINESE_DESC = Tools
						.getStringStr0(map.get("CHINESE_DESC")); // 中文描述
				String ENGLISH_DESC = Tools
						.getStringStr0(map.get("ENGLISH_DESC")); // 英文描述
				mTableModel.setText0(OPERATION_CODE);
				mTableModel.setText1(CHINESE_DESC);
				mTableModel.setText2(ENGLISH_DESC);

			} else {
				mTableModel.setText0("");
				mTableModel.setText1("");
				mTableModel.setText2("");
			}

			// TODO: 车型年
			mTableModel.setText3(Tools.getStringStr(db.getModelYear()));
			mTableModel.setText4(Tools.getStringStr(db.getLabourHour()));

			mDatas.add(mTableModel);

		}

		// Both sides get the same list, so row i on the left lines up with row i on the right.
		mLeftAdapter.addData(mDatas, false);
		mRightAdapter.addData(mDatas, false);

		pageNo = pageNo + 1;
		// 延迟关闭加载框
		rightListView.postDelayed(new Runnable() {
			public void run() {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, 500);

		// Emptied so the next load starts from no rows.
		mDatas.clear();

	}

	private void setListener() {

		// With both turned off, the table loads only once, from setData.
		pulltorefreshview.setPullRefreshEnable(false);
		pulltorefreshview.setLoadMoreEnable(false);

		leftListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

					}
				});

		rightListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

					}
				});

		// TODO: 长按事件
		rightListView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					// Returning true consumes the long press, so no item click follows it.
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {

						return true;
					}
				});
	}

	private void findByid(View view) {

		pulltorefreshview = (AbPullToRefreshView) view
				.findViewById(R.id.pulltorefreshview);

		tv_table_title_left = (TextView) view
				.findViewById(R.id.tv_table_title_left);

		leftListView = (ListView) view.findViewById(R.id.left_container_listview);
		rightListView = (ListView) view.findViewById(R.id.right_container_listview);

		right_title_container = (LinearLayout) view.findViewById(R.id.right_title_container);
		// TODO: 表单内容

		LayoutInflater mInflater = getActivity().getLayoutInflater();

		// With a parent given, inflate attaches the header to right_title_container and returns
		// that container, so the lookups below search inside it.
		View root = mInflater.inflate(R.layout.spgl_spgs_list_title,
				right_title_container);

		// TextView操作代码 操作说明 英文描述 车型年 工时

		TextView tv_table_title_0 = (TextView) root
				.findViewById(R.id.tv_table_title_0);
		TextView tv_table_title_1 = (TextView) root
				.findViewById(R.id.tv_table_title_1);
		TextView tv_table_title_2 = (TextView) root
				.findViewById(R.id.tv_table_title_2);
		TextView tv_table_title_3 = (TextView) root
				.findViewById(R.id.tv_table_title_3);
		TextView tv_table_title_4 = (TextView) root
				.findViewById(R.id.tv_table_title_4);

		// Header labels follow the order of text0 to text4 in the row adapter.
		tv_table_title_0.setText("操作代码");
		tv_table_title_1.setText("操作说明");
		tv_table_title_2.setText("英文描述");
		tv_table_title_3.setText("车型年");
		tv_table_title_4.setText("工时");

		// TODO: 初始化表单布局
		titleHorScv = (SyncHorizontalScrollView) view
				.findViewById(R.id.title_horsv);

		// 表格内容
		contentHorScv = (SyncHorizontalScrollView) view
				.findViewById(R.id.content_horsv);

		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		// TODO: 表单头
		findTitleTextViewIds(view);
		// Runs after the list views are found, because it sets their adapters.
		initTableView();
	}

	/**
	 * Tries the 21 names tv_table_title_0 to tv_table_title_20; a name with no R.id field throws
	 * and is skipped, and an id not present under v maps to null.
	 */
	private void findTitleTextViewIds(View v) {
		mTitleTvArray = new SparseArray<TextView>();
		// Each pass reads the id of tv_table_title_<i> by reflection and maps that id to the view
		// found under v. A failed lookup is printed and the loop goes on.
		for (int i = 0; i <= 20; i++) {
			try {
				Field field = R.id.class.getField("tv_table_title_" + i);

				// The fields of R.id are static, so getInt ignores the instance passed in.
				int id = field.getInt(new R.id());
				TextView tv = (TextView) v.findViewById(id);
				mTitleTvArray.put(id, tv);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * TODO:初始化左右两表
	 */
	private void initTableView() {

		// The left adapter binds only the row number in leftTitle.
		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.table_left_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item,
					int position) {
				TextView tv_table_content_item_left = (TextView) holder
						.getView(R.id.tv_table_content_item_left);

				tv_table_content_item_left.setText(item.getLeftTitle());

			}
		};

		// TODO: 右侧内容
		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.spgl_spgs_list_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item,
					int position) {
				TextView tv_table_content_right_item0 = (TextView) holder
						.getView(R.id.tv_table_content_right_item0);
				TextView tv_table_content_right_item1 = (TextView) holder
						.getView(R.id.tv_table_content_right_item1);

				TextView tv_table_content_right_item2 = (TextView) holder
						.getView(R.id.tv_table_content_right_item2);
				TextView tv_table_content_right_item3 = (TextView) holder
						.getView(R.id.tv_table_content_right_item3);
				TextView tv_table_content_right_item4 = (TextView) holder
						.getView(R.id.tv_table_content_right_item4);

				tv_table_content_right_item0.setText(item.getText0());
				tv_table_content_right_item1.setText(item.getText1());
				tv_table_content_right_item2.setText(item.getText2());
				tv_table_content_right_item3.setText(item.getText3());
				tv_table_content_right_item4.setText(item.getText4());

				// Makes the first five children of each row visible on every bind; the cast
				// requires the item layout's root to be a LinearLayout with at least five
				// children.
				int childCount = 5;
				for (int i = 0; i < childCount; i++) {
					((LinearLayout) holder.getConvertView()).getChildAt(i)
							.setVisibility(View.VISIBLE);

				}
			}
		};

		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);
	}

	@Override
	public void onClick(View v) {

	}

}

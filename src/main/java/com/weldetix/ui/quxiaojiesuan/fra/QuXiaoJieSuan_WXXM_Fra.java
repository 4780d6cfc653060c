/*
 * Shows the labour items of a settlement detail as a two-part table: a fixed left column of row
 * numbers and a right part of nine columns that scrolls sideways with its header. onCreateView
 * inflates the layout and init runs findByid, setListener and setData in that order, because
 * setData fills the adapters that findByid creates. setData reads the shared detail response from
 * the QuXiaoJieSuan_Data singleton and takes the labour price from the first balanced record. It
 * then passes the non-null labour beans to setDatas, which builds one TableModel per bean and
 * gives the same list to both adapters so left and right rows stay aligned.
 */
package com.weldetix.ui.quxiaojiesuan.fra;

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

import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceLabour;
import com.weldetix.model.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.settlement.po.BalanceLabourDB;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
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
import java.util.List;

public class QuXiaoJieSuan_WXXM_Fra extends Fragment implements View.OnClickListener{
	private Context mContext;
	private Dialog dialog;

	/* 控件 */
	private ListView leftListView; // 第一列列表
	private ListView rightListView; // 右侧列表
	private TextView tv_table_title_left; // 左上角标题

	private SyncHorizontalScrollView titleHorScv; // 右侧标题水平可滚动控件
	private SyncHorizontalScrollView contentHorScv; // 右侧内容水平可滚动控件
	private LinearLayout right_title_container; // 右侧标题容器布局

	private AbsCommonAdapter<TableModel> mLeftAdapter; // 第一列数据适配器
	private AbsCommonAdapter<TableModel> mRightAdapter; // 右侧数据适配器

	private SparseArray<TextView> mTitleTvArray; // 右侧标题TextView数组

	/**
	 * Holds the rows built during one setDatas call; both adapters receive it, and then it is
	 * cleared.
	 */
	private List<TableModel> mDatas = new ArrayList<TableModel>();
	private WeakHandler mHandler;

	/**
	 * The list last passed to setDatas; rows are read from it starting at lastIndex.
	 */
	private List<BalanceLabourDB> mJsmx_list=new ArrayList<>();
	private AbPullToRefreshView pulltorefreshview;

	private int pageIndex = 1;//初始化为第1页
	/**
	 * The first source index that setDatas reads. It stays 0 here, so every bean becomes a row and
	 * numbering starts at 1.
	 */
	private int lastIndex=0;

	/**
	 * setData sets this from the first balanced record before any row is built, and the price
	 * column falls back to it. It stays null if that record or its bean is absent.
	 */
	private String labourPrice;//正常工时单价

	public QuXiaoJieSuan_WXXM_Fra() {
		mHandler = new WeakHandler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_yushoukuan_bxf_list,
				container, false);
		init(view);
		return view;
	}

	/**
	 * The activity is cached first because initTableView passes mContext to both adapters. setData
	 * must run last, since setDatas uses the adapters that findByid creates.
	 */
	private void init(View view) {
		mContext = getActivity();
		findByid(view); // 向左拉滚动列表时，所要控制监听的控件 从右侧几列 最左侧中间红色分割线开始计算
		setListener();
		setData();
	}

	private void setData() {
		SettlementNegFareQueryDetailResp Obj = QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
		if(Obj != null){
			// 工时单价需在填充表格前取得
			List<ExtRoBalanced> mExtRoBalanced = Obj.getTtRoBalanced();
			// Only the first balanced record is read. An empty list, a null first element or a
			// null bean leaves labourPrice unchanged.
			if(mExtRoBalanced != null && mExtRoBalanced.size() > 0 && mExtRoBalanced.get(0) != null){
				if(mExtRoBalanced.get(0).getBean() != null){
					// Concatenating with an empty string turns the price into text before
					// Tools.getNOStr formats it.
					labourPrice = Tools.getNOStr(mExtRoBalanced.get(0).getBean().getLabourPrice()+"");
				}
			}

			List<ExtBalanceLabour> mExtBalanceLabour = Obj.getTtBalanceLabour();
			// If the labour list is absent or empty, setDatas is never called and the table stays
			// empty.
			if(mExtBalanceLabour != null && mExtBalanceLabour.size() > 0){
				ArrayList<BalanceLabourDB> mbean  = new ArrayList<>();
				for(ExtBalanceLabour mPo : mExtBalanceLabour){
					BalanceLabourDB bean = mPo.getBean();
					// Wrappers without a bean are skipped, so row numbers count only the beans
					// that are present.
					if(bean == null){
						continue;
					}
					mbean.add(bean);
				}

				setDatas(mbean);
			}
		}
	}

	private void setDatas(ArrayList<BalanceLabourDB> mJsmx_list) {
		this.mJsmx_list=mJsmx_list;
		if(mJsmx_list!=null&& mJsmx_list.size()>0){
			for (int i=lastIndex;i<this.mJsmx_list.size();i++){
				BalanceLabourDB mBeanItem = mJsmx_list.get(i);
				TableModel model = null;
				model = new TableModel();
				model.setOrgCode("OrgCode");
				// This check runs for every row. If the left adapter has no data list, the method
				// returns before either adapter receives anything, and rows already built stay in
				// mDatas.
				if (mLeftAdapter.getDatas() == null)
					return;
				// The left column shows the 1-based position. With lastIndex at 0, the third bean
				// gets "3".
				model.setLeftTitle("" + (i + 1));
				model.setText0(Tools.getStringStr(mBeanItem.getLocalLabourCode()));
				model.setText1(Tools.getStringStr(mBeanItem.getSgmLabourCode()));
				model.setText2(Tools.getStringStr(mBeanItem.getLocalLabourName()));
				model.setText3(Tools.getJEStr(mBeanItem.getStdLabourHour()));
				model.setText4(Tools.getJEStr(mBeanItem.getAddLabourHour()));
				// Price column: a present item price is formatted with getNOStr. A null price
				// gives an empty cell when the charge mode is "3" and labourPrice for any other
				// mode; for example, a null price with mode "1" shows the price read in setData.
				model.setText5(mBeanItem.getItemPrice()==null?("3".equals(Tools.getStringStr(mBeanItem.getChargeMode()))?"":labourPrice):Tools.getNOStr(mBeanItem.getItemPrice()+""));
				model.setText6(Tools.getJEStr(mBeanItem.getLabourAmount()));
				model.setText7(Tools.getStringStr(mBeanItem.getChargeMode()));
				// Every row shows the same discount rate, read from the shared data under the key
				// "GS_F_YHL".
				model.setText8(Tools.getStringStr(QuXiaoJieSuan_Data.getInstance().getValue("GS_F_YHL")));

				mDatas.add(model);
			}
			// Both adapters get the same list, so left and right rows line up by position.
			mLeftAdapter.addData(mDatas, false);
			mRightAdapter.addData(mDatas, false);
			pageIndex++;
			// The dialog, if one is set, is dismissed 500 ms later through the list view's message
			// queue.
			rightListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (dialog != null)
						dialog.dismiss();
				}
			}, 500);
			// Clearing the buffer means the next call starts building rows from an empty list.
			mDatas.clear();
		}else {
			// When there are no rows, any dialog is dismissed at once.
			if(dialog != null)
				dialog.dismiss();
		}
	}
	private void setListener() {
		// Pull-to-refresh and load-more are both turned off, so the table shows only what setData
		// supplies, and the footer listener does nothing.
		pulltorefreshview.setPullRefreshEnable(false);

		pulltorefreshview.setLoadMoreEnable(false);

		pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
			}
		});

		// leftListView item点击事件
		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

			}
		});

		// rightListView item点击事件
		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

			}
		});

		// rightListView item长按事件
		rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   int position, long id) {
				// Returning true marks the long press as handled.
				return true;
			}
		});
	}

	private void findByid(View view) {
		pulltorefreshview = (AbPullToRefreshView) view.findViewById(R.id.pulltorefreshview);

		tv_table_title_left = (TextView) view
				.findViewById(R.id.tv_table_title_left);

		leftListView = (ListView) view.findViewById(R.id.left_container_listview);
		rightListView = (ListView) view.findViewById(R.id.right_container_listview);

		// 设置右侧标题
		right_title_container = (LinearLayout) view.findViewById(R.id.right_title_container);

		// Inflating with a non-null root attaches the header layout to right_title_container and
		// returns that container, so the lookups below search inside it.
		View right_title_view = getActivity().getLayoutInflater().inflate(R.layout.quxiaojiesuan_wxxm_list_title, right_title_container);
		TextView title__0 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_0);
		TextView title__1 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_1);
		TextView title__2 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_2);
		TextView title__3 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_3);
		TextView title__4 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_4);
		TextView title__5 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_5);
		TextView title__6 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_6);
		TextView title__7 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_7);
		TextView title__8 = (TextView) right_title_view
				.findViewById(R.id.tv_table_title_8);

		// The header texts run in the same order as text0 to text8 in the right adapter, so each
		// title sits above its column.
		title__0.setText("行管项目代码");
		title__1.setText("SMCV项目代码");
		title__2.setText("行管项目名称");
		title__3.setText("标准工时");
		title__4.setText("附加工时");
		title__5.setText("工时单价");
		title__6.setText("工时费");
		title__7.setText("免费类型");
		title__8.setText("优惠率");

		titleHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) view
				.findViewById(R.id.content_horsv);

		// 设置两个水平控件的关联
		titleHorScv.setScrollView(contentHorScv);
		// The two scroll views are linked in both directions, so the header and the content can
		// scroll together.
		contentHorScv.setScrollView(titleHorScv);

		// The header views already exist when the title lookup runs, and the adapters are built
		// here, before init reaches setData.
		findTitleTextViewIds(view);
		initTableView();
	}

	/**
	 * 根据表格标题TextView name属性找到对应的控件ID
	 *
	 * @param view
	 *            总布局
	 */
	private void findTitleTextViewIds(View view) {
		// Finds tv_table_title_0 to tv_table_title_8 through reflection on the R.id field names
		// and stores each view under its resource id. A lookup that throws is printed, and the
		// loop moves on to the next index.
		mTitleTvArray = new SparseArray<>();
		for (int i = 0; i <= 8; i++) {
			try {
				Field field = R.id.class.getField("tv_table_title_" + i);
				int resId = field.getInt(new R.id());
				TextView textView = (TextView) view.findViewById(resId);
				mTitleTvArray.put(resId, textView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The left adapter shows only the row number. The right adapter fills nine text views from
	 * text0 to text8.
	 */
	private void initTableView() {

		// 第一列的adapter
		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.table_left_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {
				TextView tv = holder.getView(R.id.tv_table_content_item_left);
				tv.setText(item.getLeftTitle());
			}
		};

		// 右边表格内容的adapter
		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.quxiaojiesuan_wxxm_list_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {
				TextView text0 = holder.getView(R.id.tv_table_content_right_item0);
				TextView text1 = holder.getView(R.id.tv_table_content_right_item1);
				TextView text2 = holder.getView(R.id.tv_table_content_right_item2);
				TextView text3 = holder.getView(R.id.tv_table_content_right_item3);
				TextView text4 = holder.getView(R.id.tv_table_content_right_item4);
				TextView text5 = holder.getView(R.id.tv_table_content_right_item5);
				TextView text6 = holder.getView(R.id.tv_table_content_right_item6);
				TextView text7 = holder.getView(R.id.tv_table_content_right_item7);
				TextView text8 = holder.getView(R.id.tv_table_content_right_item8);

				text0.setText(item.getText0());
				text1.setText(item.getText1());
				text2.setText(item.getText2());
				text3.setText(item.getText3());//StandardHour
				text4.setText(item.getText4());
				text5.setText(item.getText5());
				text6.setText(item.getText6());
				text7.setText(item.getText7());

				text8.setText(item.getText8());

				LinearLayout layoutItem = (LinearLayout) holder.getConvertView();
				// The first nine children of the row layout are set visible on every bind, so the
				// row layout needs at least nine children.
				for (int i = 0; i < 9; i++) {
					layoutItem.getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		};

		// 设置adapter
		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);
	}

	@Override
	public void onClick(View v) {

	}
}

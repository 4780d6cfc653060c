/*
 * Shows the insurance-fee entries held in the shared YuShouKuanData as a frozen-column table: a
 * left list carries row numbers, and a horizontally scrollable right list carries eight detail
 * columns under a matching title row. onCreateView inflates the layout, and init runs findByid
 * (which wires the titles, the scroll sync and both adapters), then setListener, then setData.
 * setData must come last because setDatas writes into the adapters. setData unwraps each entry's
 * bean, and setDatas turns each bean into one TableModel that both adapters share, so row i lines
 * up on both sides.
 */
package com.weldetix.ui.yushoukuan.fra;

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

import com.weldetix.model.db.asc.settlement.extendpo.ExtPreReceiveMoney;
import com.weldetix.model.db.asc.settlement.po.PreReceiveMoneyDB;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：  保险费用列表 碎片
 **/

public class YuShouKuan_BXF_List_Fra extends Fragment implements View.OnClickListener {

	// 声明组件
	// 刷新组件
	private AbPullToRefreshView pulltorefreshview;
	private TextView tv_table_title_left;
	private ListView leftListView;
	private ListView rightListView;
	private LinearLayout right_title_container;
	private SyncHorizontalScrollView titleHorScv;
	private SyncHorizontalScrollView contentHorScv;

	/**
	 * Buffer of rows built by one setDatas call; it is emptied after being passed to both
	 * adapters.
	 */
	private List<TableModel> mDatas = new ArrayList<TableModel>();
	private List<PreReceiveMoneyDB> mJsmx_list = new ArrayList<PreReceiveMoneyDB>();

	//标题 text 组件数组
	private SparseArray<TextView> mTitleTvArray;

	private AbsCommonAdapter<TableModel> mLeftAdapter;
	private AbsCommonAdapter<TableModel> mRightAdapter;

	// 数据定义
	// 声明上下文
	private Context mContext;
	// 声明dialog
	private Dialog dialog;

	private WeakHandler mHandler = new WeakHandler();
	// 页面索引
	private int pageIndex = 1;
	// 开始页面
	private int lastIndex = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_yushoukuan_bxf_list, container, false);
		init(view);
		return view;
	}

	/**
	 * 初始化组件和参数
	 * @param view
	 */
	private void init(View view) {
		// 初始化上下文
		this.mContext = getActivity();
		// 有id
		findByid(view);
		// 添加监听
		setListener();
		// 数据初始化
		setData();
	}

	/**
	 * Skips entries whose getBean() is null, so a list holding only null beans still reaches
	 * setDatas as an empty list and takes its dialog-dismiss branch. A null or empty source list
	 * does nothing at all.
	 */
	private void setData() {
		List<ExtPreReceiveMoney> list = YuShouKuanData.getInstance().getmBxfs();
		if (list != null && list.size() > 0) {
			ArrayList<PreReceiveMoneyDB> listDB = new ArrayList<>();
			for (ExtPreReceiveMoney extPreReceiveMoney : list) {
				PreReceiveMoneyDB bean = extPreReceiveMoney.getBean();
				if (bean == null) {
					continue;
				}
				listDB.add(bean);
			}
			setDatas(listDB);
		}
	}

	/**
	 * 功能描述：添加 数据
	 * 
	 */
	private void setDatas(ArrayList<PreReceiveMoneyDB> jsmxlist) {
		// Replaces the stored list rather than appending to it, then builds rows from lastIndex
		// onward. Since lastIndex is not changed here, every bean becomes a row.
		this.mJsmx_list = jsmxlist;
		if(mJsmx_list != null && mJsmx_list.size() > 0){
			HashMap<String, String> paytypes = YuShouKuanData.getInstance().getmPayTypes();
			TableModel model = null;
			PreReceiveMoneyDB db = null;
			// 设置数据
			for (int i = lastIndex; i < mJsmx_list.size(); i++) {
				db = mJsmx_list.get(i);
				model = new TableModel();
				model.setOrgCode("OrgCode");
				// Returns before any row reaches the adapters and before the dialog is dismissed,
				// leaving the rows built so far in mDatas.
				if (mLeftAdapter.getDatas() == null) {
					return;
				}
				// Row labels are 1-based: the bean at index 0 is shown as 1, and the one at index
				// 2 as 3.
				model.setLeftTitle(""+(i+1));
				model.setText0(Tools.getStringStr(db.getReceiveNo()));
				model.setText1(Tools.getStringStr(db.getHandleTime()));
				model.setText2(Tools.getStringStr(db.getHandlerName()));
				model.setText3(Tools.getStringStr(db.getReceiveAmount()));
				String payType = Tools.getStringStr(db.getPayType());
				// Translates the stored pay-type code into its display text through the shared
				// map. The raw code is kept only when the map itself is null; with a map present,
				// a missing key passes null to getStringStr0.
				if (paytypes != null) {
					payType = Tools.getStringStr0(paytypes.get(payType));
				}
				model.setText4(payType);
				model.setText5(Tools.getStringStr(db.getCheckNo()));
				model.setText6(Tools.getStringStr(db.getBillNo()));
				model.setText7(Tools.getStringStr(db.getRemark()));

				this.mDatas.add(model);

			}
			// Both adapters get the same model list, which keeps the left row numbers aligned with
			// the right-side columns.
			this.mLeftAdapter.addData(mDatas, false);
			this.mRightAdapter.addData(mDatas, false);

			// 页数加一
			pageIndex++;
			// 内容刷新完成后 取消dialog显示
			rightListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}, 500);
			// Emptied so the next call to setDatas starts from an empty buffer instead of adding
			// earlier rows again.
			this.mDatas.clear();
		}else{
			if (dialog != null) {
				// 内容刷新完成后 取消dialog显示
				dialog.dismiss();
			}
		}

	}

	/**
	 * 监听
	 */
	private void setListener() {

		// All rows come from the shared data in one pass, so pull-down refresh and pull-up
		// load-more are both disabled and the footer listener does nothing.
		pulltorefreshview.setPullRefreshEnable(false);
		// 初始状态不支持上拉加载
		pulltorefreshview.setLoadMoreEnable(false);
		// 设置上拉刷新监听
		pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
			}
		});

		this.leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});

		this.rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});


		// Returning true consumes the long press, so it is not also handled as an item click.
		this.rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id){

				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
	}

	private void findByid(View view) {
		pulltorefreshview = (AbPullToRefreshView) view.findViewById(R.id.pulltorefreshview);
		tv_table_title_left = (TextView) view.findViewById(R.id.tv_table_title_left);
		leftListView = (ListView) view.findViewById(R.id.left_container_listview);
		rightListView = (ListView) view.findViewById(R.id.right_container_listview);

		right_title_container = (LinearLayout) view.findViewById(R.id.right_title_container);
		// 加载列表标题
		View inflate_title = getActivity().getLayoutInflater().inflate(R.layout.yushoukuan_bxf_list_title, right_title_container);

		// 列表标题
		TextView tv_table_title_0 = (TextView) inflate_title.findViewById(R.id.tv_table_title_0);
		TextView tv_table_title_1 = (TextView) inflate_title.findViewById(R.id.tv_table_title_1);
		TextView tv_table_title_2 = (TextView) inflate_title.findViewById(R.id.tv_table_title_2);
		TextView tv_table_title_3 = (TextView) inflate_title.findViewById(R.id.tv_table_title_3);
		TextView tv_table_title_4 = (TextView) inflate_title.findViewById(R.id.tv_table_title_4);
		TextView tv_table_title_5 = (TextView) inflate_title.findViewById(R.id.tv_table_title_5);
		TextView tv_table_title_6 = (TextView) inflate_title.findViewById(R.id.tv_table_title_6);
		TextView tv_table_title_7 = (TextView) inflate_title.findViewById(R.id.tv_table_title_7);
		// 设置列表标题
		tv_table_title_0.setText("单据号码");
		tv_table_title_1.setText("发生时间");
		tv_table_title_2.setText("经手人");
		tv_table_title_3.setText("本次到款");
		tv_table_title_4.setText("支付方式");
		tv_table_title_5.setText("支票编号");
		tv_table_title_6.setText("票据号码");
		tv_table_title_7.setText("备注");

		// Each scroll view is given the other, so a horizontal scroll on either the title row or
		// the content moves both together.
		titleHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.content_horsv);

		// 标题栏与内容区横向滚动联动
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		// 右侧标题栏
		findTitleTextViewIds(view);
		// 初始化表格适配器
		initTableView();

	}

	//右边标题与数据一一对应，如果需要给标题赋值，需要findViewById，由于标题是viewGroup下的textView，这里需要动态得去
	//获取控件
	private void findTitleTextViewIds(View view){
		// Looks up tv_table_title_0 to tv_table_title_6 by field name through reflection on R.id,
		// and keys each TextView by its resource id. A field that cannot be read is logged and
		// skipped.
		mTitleTvArray = new SparseArray<TextView>();
		for(int i=0;i<=6;i++){
			try {
				int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
				TextView tv = (TextView) view.findViewById(id);
				mTitleTvArray.put(id,tv);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void initTableView(){
		// 左边
		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item){

			@Override
			public void convert(AbsViewHolder holder, TableModel model,int position) {
				// The left cell shows only the row number set in setDatas.
				TextView tv_table_content_item_left = holder.getView(R.id.tv_table_content_item_left);
				tv_table_content_item_left.setText(model.getLeftTitle());
			}
		};

		// 右边
		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.yushoukuan_bxf_list_item){

			@Override
			public void convert(AbsViewHolder holder, TableModel model,int position) {
				// Each TableModel text slot feeds the column with the same index, matching the
				// title order set in findByid.
				TextView tv0 = holder.getView(R.id.tv_table_content_right_item0);
				TextView tv1 = holder.getView(R.id.tv_table_content_right_item1);
				TextView tv2 = holder.getView(R.id.tv_table_content_right_item2);
				TextView tv3 = holder.getView(R.id.tv_table_content_right_item3);
				TextView tv4 = holder.getView(R.id.tv_table_content_right_item4);
				TextView tv5 = holder.getView(R.id.tv_table_content_right_item5);
				TextView tv6 = holder.getView(R.id.tv_table_content_right_item6);
				TextView tv7 = holder.getView(R.id.tv_table_content_right_item7);

				//设置数据
				tv0.setText(model.getText0());
				tv1.setText(model.getText1());
				tv2.setText(model.getText2());
				tv3.setText(model.getText3());
				tv4.setText(model.getText4());
				tv5.setText(model.getText5());
				tv6.setText(model.getText6());
				tv7.setText(model.getText7());

				// Sets the first six children of the row root to VISIBLE on every bind. This
				// requires the row layout's root to be a LinearLayout with at least six children,
				// or the cast or the child access fails.
				for(int i=0;i<6;i++){
					LinearLayout rightRoot = (LinearLayout)holder.getConvertView();
					View childAt = rightRoot.getChildAt(i);
					childAt.setVisibility(View.VISIBLE);
				}
			}
		};
		// 设置适配器
		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);

	}

}

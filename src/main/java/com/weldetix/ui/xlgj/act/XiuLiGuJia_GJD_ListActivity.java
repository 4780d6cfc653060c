/*
 * Shows estimate orders as a two-part table. A left ListView holds 1-based row numbers, and a
 * right ListView holds ten text columns inside a horizontal scroll view linked to the title row.
 * init runs findByid (views, titles, adapters), then setListener, then setData. setData queries
 * XiuLiGuJiaImpl with parameters from XiuLIGuJia_Data, and the callback turns each order's subbean
 * into a TableModel that both adapters receive, so row positions match on both sides. Tapping a
 * right-hand row opens an action dialog whose "修改订单" option starts XiuLiGuJia_Deatil_Activity.
 */
package com.weldetix.ui.xlgj.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.weldetix.model.db.asc.reception.extendpo.ExtEstimateOrder;
import com.weldetix.model.db.asc.reception.po.EstimateOrderDBExt;
import com.weldetix.model.response.ReceptionEstiQueryResp;
import com.weldetix.ui.xlgj.data.XiuLIGuJia_Data;
import com.weldetix.ui.xlgj.i.XiuLiGuJiaImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 估价单列表(使用复杂列表)
 */
public class XiuLiGuJia_GJD_ListActivity extends AppCompatActivity implements View.OnClickListener {
	private AbPullToRefreshView pulltorefreshview;
	// 表格右侧标题部分
	private SparseArray<TextView> mTitleTvArray;
	// 表格左侧普通部分
	private ListView leftListView;
	// 表格右侧数据部分
	private ListView rightListView;
	// 可以同时水平滚动的（标题和内容一起）
	private SyncHorizontalScrollView titleHorScv, contentHorScv;
	private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;
	/**
	 * Scratch list: setDatas fills it, passes it to both adapters, then clears it.
	 */
	private List<TableModel> mDatas = new ArrayList<TableModel>();
	private Context mContext;
	// 右侧标题容器
	private LinearLayout right_title_container;
	private TextView tv_table_title_left;
	private Dialog dialog;
	/**
	 * Holds the list from the last setDatas call; the action dialog checks the tapped position
	 * against its size.
	 */
	private List<EstimateOrderDBExt> mJsmx_list = new ArrayList<EstimateOrderDBExt>(); // 结算明细列表
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiuligujia_list);
		init();
	}

	private void init() {
		mContext = this.getApplicationContext();
		// findByid must run first, because it creates the views and (through initTableView) the
		// adapters that setListener and setDatas use.
		findByid();
		setListener();
		setData();
	}

	private void setData() {
		doGetDatas();
	}
	
	/**
	 * 获取数据
	 */
	private void doGetDatas() {
		// The query parameters come from a shared singleton; if they are null no request is sent
		// and the table stays empty.
		HashMap<String, Object> par_map = XiuLIGuJia_Data.getInstance().getParams();
		if (null != par_map) {
			// run on back Ground
			XiuLiGuJiaImpl.getInstance().reception_EstiQuery(par_map,
					new OnCallback<ReceptionEstiQueryResp>() {
						
						@Override
						public void onFail(Throwable t, String strMsg) {
							// On failure only the base callback runs; nothing in this class is
							// updated.
							super.onFail(t, strMsg);
						}
						@Override
						public void callback(ReceptionEstiQueryResp resp,
								String json) {
							// Rows are built only for a correct response, and orders without a
							// subbean are skipped. For example, three orders with one null subbean
							// give two rows, numbered 1 and 2. A null or empty list never reaches
							// setDatas.
							if(resp.isCorrect()){
								List<ExtEstimateOrder> list = resp.getmExtEstimateOrder();
								List<EstimateOrderDBExt> subBeans = new ArrayList<EstimateOrderDBExt>();
								if(null!=list&&list.size()>0){
									EstimateOrderDBExt subbean;
									for (ExtEstimateOrder c : list) {
										subbean = c.getSubbean();
										if(null==subbean)continue;
										subBeans.add(subbean);
									}
									setDatas(subBeans);
								}
							}
						}
					}, ReceptionEstiQueryResp.class, null);
		}
	}

	/**
	 * 设置数据
	 * 
	 * @param list
	 */
	private void setDatas(List<EstimateOrderDBExt> list) {
		// Replaced on every call, so the dialog's bounds check uses the latest result.
		mJsmx_list = list;
		if (null != list && list.size() > 0) {
			// 设定逻辑数据
			for (int i = 0; i < list.size(); i++) {
				EstimateOrderDBExt estimateOrderDBExt = list.get(i);
				TableModel tm = new TableModel();
				tm.setOrgCode("OrgCode");
				// If the left adapter has no data list, setDatas stops here before anything is
				// handed to either adapter.
				if(null==mLeftAdapter.getDatas())return;
				// Row numbers are 1-based: i = 0 gives "1".
				tm.setLeftTitle(""+(i+1));
				// text0 to text9 fill the columns in the same order as the titles tv_table_title_0
				// to tv_table_title_9 set in findByid.
				tm.setText0(Tools.getStringStr(estimateOrderDBExt.getEstimateNo()));
				tm.setText1(Tools.getStringStr(estimateOrderDBExt.getRepairType()));
				tm.setText2(Tools.getStringStr(estimateOrderDBExt.getLicense()));
				tm.setText3(Tools.getStringStr(estimateOrderDBExt.getOwnerName()));
				tm.setText4(Tools.getStringStr(estimateOrderDBExt.getServiceAdvisor()));
				tm.setText5(Tools.getStringStr(estimateOrderDBExt.getStartTime()));
				tm.setText6(Tools.getStringStr(estimateOrderDBExt.getLockUser()));
				tm.setText7(Tools.getStringStr(estimateOrderDBExt.getStatus()));
				tm.setText8(Tools.getStringStr(estimateOrderDBExt.getReturnReason()));
				tm.setText9(Tools.getStringStr(estimateOrderDBExt.getVipRoNo()));
				mDatas.add(tm);
			}
			// 添加新数据
			mLeftAdapter.addData(mDatas, false);
			mRightAdapter.addData(mDatas, false);
			// 延迟结束
			rightListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (dialog != null)
						dialog.dismiss();
				}
			}, 500);
			// 移除临时数据
			mDatas.clear();
		} else {
			if (dialog != null)
				dialog.dismiss();
		}
	}

	/** 设置监听 */
	private void setListener() {
		// 去掉上拉加载
		pulltorefreshview.setPullRefreshEnable(false);
		// With both pull-refresh and load-more disabled, the view only hosts the table.
		pulltorefreshview.setLoadMoreEnable(false);

		// Taps on the left number column do nothing; only the right-hand rows react.
		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			}
		});
		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				tiShiDialog(position);
			}
		});
		rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Returning true consumes the long press, so it does not also fire the click
				// dialog.
				return true;
			}
		});
	}
	private void tiShiDialog(final int position) {
		// The dialog chooses an action by comparing the tapped label in the switch, so changing a
		// label here requires the same change to its case.
		final String items[] = {"修改订单","导出订单","作废","退出"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择操作");
		builder.setItems(items, new DialogInterface.OnClickListener() { // 下拉列表的内容
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(items[which]==null)return;
				switch (items[which].toString()) {
				case "修改订单":
					// The position is checked against the fetched list before opening the detail
					// screen. The intent carries no extras, so the detail screen does not receive
					// the chosen row.
					if(mJsmx_list.size()>position&&position>=0){
						startActivity(new Intent(XiuLiGuJia_GJD_ListActivity.this, XiuLiGuJia_Deatil_Activity.class));
					}
					break;
				case "导出订单":
					// Export, void and exit only close the dialog.
					dialog.dismiss();
					break;
				case "作废":
					dialog.dismiss();
					
					break;
				case "退出":
					dialog.dismiss();
					break;
				}
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		builder.create().show();
	}

	/** 初始化 */
	private void findByid() {
		Button btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		TextView btn_right = (TextView) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.GONE);
		TextView tv_title = (TextView) findViewById(R.id.text_title);
		tv_title.setText("估价单列表");
		pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

		// 左边
		tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
		leftListView = (ListView) findViewById(R.id.left_container_listview);

		// 右边
		rightListView = (ListView) findViewById(R.id.right_container_listview);

		right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

		// With a non-null root, inflate attaches the title row to right_title_container and
		// returns that container, so the lookups below search inside it.
		View title = this.getLayoutInflater().inflate(R.layout.xiuligujia_gjd_list_title, right_title_container);

		TextView tv_table_title_0 = (TextView) title.findViewById(R.id.tv_table_title_0);// 估价单号
		TextView tv_table_title_1 = (TextView) title.findViewById(R.id.tv_table_title_1);// 维修类型
		TextView tv_table_title_2 = (TextView) title.findViewById(R.id.tv_table_title_2);// 车牌号
		TextView tv_table_title_3 = (TextView) title.findViewById(R.id.tv_table_title_3);// 车主
		TextView tv_table_title_4 = (TextView) title.findViewById(R.id.tv_table_title_4);// 接待员
		TextView tv_table_title_5 = (TextView) title.findViewById(R.id.tv_table_title_5);// 开单日期
		TextView tv_table_title_6 = (TextView) title.findViewById(R.id.tv_table_title_6);// 操作员
		TextView tv_table_title_7 = (TextView) title.findViewById(R.id.tv_table_title_7);// 状态
		TextView tv_table_title_8 = (TextView) title.findViewById(R.id.tv_table_title_8);// 退回原因
		TextView tv_table_title_9 = (TextView) title.findViewById(R.id.tv_table_title_9);// 大客户工单号

		tv_table_title_0.setText("估价单号");
		tv_table_title_1.setText("维修类型");
		tv_table_title_2.setText("车牌号");
		tv_table_title_3.setText("车主");
		tv_table_title_4.setText("接待员");
		tv_table_title_5.setText("开单日期");
		tv_table_title_6.setText("操作员");
		tv_table_title_7.setText("状态");
		tv_table_title_8.setText("退回原因");
		tv_table_title_9.setText("大客户工单号");

		titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
		// 对应同步横向滚动
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		findTitleTextViewIds();

		// 初始化表格
		initTableView();
	}

	/**
	 * 初始化表格
	 */
	private void initTableView() {
		// 初始化左侧固定列表数据
		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.table_left_item) {

			@Override
			public void convert(AbsViewHolder holder, TableModel item,
					int position) {
				TextView tv_no = (TextView) holder
						.getView(R.id.tv_table_content_item_left);
				tv_no.setText(item.getLeftTitle());
			}

		};

		// 初始化右边可滚动的表格数据
		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.xiuligujia_gjd_list_item) {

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
				TextView tv_table_content_right_item5 = (TextView) holder
						.getView(R.id.tv_table_content_right_item5);
				TextView tv_table_content_right_item6 = (TextView) holder
						.getView(R.id.tv_table_content_right_item6);
				TextView tv_table_content_right_item7 = (TextView) holder
						.getView(R.id.tv_table_content_right_item7);
				TextView tv_table_content_right_item8 = (TextView) holder
						.getView(R.id.tv_table_content_right_item8);
				TextView tv_table_content_right_item9 = (TextView) holder
						.getView(R.id.tv_table_content_right_item9);
				
				tv_table_content_right_item0.setText(item.getText0());
				tv_table_content_right_item1.setText(item.getText1());
				tv_table_content_right_item2.setText(item.getText2());
				tv_table_content_right_item3.setText(item.getText3());
				tv_table_content_right_item4.setText(item.getText4());
				tv_table_content_right_item5.setText(item.getText5());
				tv_table_content_right_item6.setText(item.getText6());
				tv_table_content_right_item7.setText(item.getText7());
				tv_table_content_right_item8.setText(item.getText8());
				tv_table_content_right_item9.setText(item.getText9());
				
				// Only the first six children of the row layout are forced visible; columns beyond
				// index 5 keep the visibility set in the layout.
				for (int i = 0; i < 6; i++) {
					LinearLayout right_item = (LinearLayout) holder.getConvertView();
					right_item.getChildAt(i).setVisibility(View.VISIBLE);
				}

			}

		};

		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);
	}

	/**
	 * 因xml中控件ID为tv_table_title_*** 所以循环找出所有的z组显示表格中的控件ID
	 */
	private void findTitleTextViewIds() {
		mTitleTvArray = new SparseArray<TextView>();
		// Reflection looks up R.id fields named tv_table_title_0 to tv_table_title_20; for i = 3
		// it reads tv_table_title_3. A missing field throws, the stack trace is printed, and that
		// index is skipped. Entries are keyed by resource id, and the stored view can be null if
		// it is absent from the layout.
		for (int i = 0; i <= 20; i++) {
			try {
				int resId = R.id.class.getField("tv_table_title_" + i)
						.getInt(new R.id());
				TextView textView = (TextView) findViewById(resId);
				mTitleTvArray.put(resId, textView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onBackPressed() {
		// Back closes the list screen directly.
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

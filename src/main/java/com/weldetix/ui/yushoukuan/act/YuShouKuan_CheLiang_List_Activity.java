/*
 * Shows a read-only two-part table of the vehicles returned by the pre-receipt query: a narrow
 * left list holds the row number, and a right list holds eleven text columns per vehicle. onCreate
 * runs init, which binds the views, builds both adapters, wires the listeners and then starts the
 * request, so the adapters exist before any response reaches setDatas. The callback keeps the
 * non-null beans, and setDatas turns each one into a TableModel. Both adapters receive the same
 * list, so left and right rows stay aligned. A non-cancelable progress dialog covers the request
 * and closes on failure, on an incorrect or empty response, and shortly after rows are handed to
 * the adapters.
 */
package com.weldetix.ui.yushoukuan.act;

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

import com.weldetix.model.db.asc.settlement.extendpo.ExtQueryPtVeOwnerDB;
import com.weldetix.model.db.asc.settlement.querypo.QueryPtVeOwnerDB;
import com.weldetix.model.response.SettlementPreReceQueryResp;
import com.weldetix.ui.yushoukuan.i.YuShouKuanImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class YuShouKuan_CheLiang_List_Activity extends AppCompatActivity implements View.OnClickListener{
	/**
	 * Application context, used to build both adapters.
	 */
	private Context mContext;
	private AbPullToRefreshView pulltorefreshview;
	private ListView leftListView;
	private ListView rightListView;
	private LinearLayout right_title_container;
	private TextView tv_table_title_left;
	/**表头*/
	private SparseArray<TextView> mTitleTvArray;
	/**
	 * Header and body horizontal scrollers; findByid links each to the other so that scrolling one
	 * moves the other.
	 */
	private SyncHorizontalScrollView titleHorScv;
	private SyncHorizontalScrollView contentHorScv;

	private AbsCommonAdapter<TableModel> mLeftAdapter;

	private AbsCommonAdapter<TableModel> mRightAdapter;

	/**
	 * Staging list for the rows built in setDatas; it is emptied after being passed to both
	 * adapters, so it holds rows only during one setDatas call.
	 */
	private List<TableModel> mDatas = new ArrayList<TableModel>();
	private Dialog dialog;
	/**
	 * Last bean list handed to setDatas; each call replaces it rather than appending to it.
	 */
	private List<QueryPtVeOwnerDB> mJsmx_list=new ArrayList<>();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yushoukuan_cph_list);
		init();
	}

    /**
     * Order matters: findByid creates mLeftAdapter and mRightAdapter through initTableView, and
     * setData starts the request whose result is added to those adapters, so setData must stay
     * last.
     */
    private void init() {
		mContext = getApplicationContext();
		findByid(); 
		setListener();
		setData();
	}
	private void setData() {
		doGetDatas();
	}
	/**
	 *请求数据
	 */
	private void doGetDatas() {
		// The dialog is not cancelable, so the user cannot back out while the request is in
		// flight; the branches below close it.
		dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
		dialog.setCancelable(false);
		dialog.show();
		YuShouKuanImpl.getInstance().settlementPreReceQuery(new OnCallback<SettlementPreReceQueryResp>() {
			@Override
			public void callback(SettlementPreReceQueryResp response, String info) {
				// Only a correct response with at least one owner record builds rows; an incorrect
				// or empty response just closes the dialog and leaves the table as it was.
				if(response.isCorrect()){
					if(response.getmExtQueryPtVeOwnerDB()!=null
							&&response.getmExtQueryPtVeOwnerDB().size()>0) {
						List<QueryPtVeOwnerDB> mList=new ArrayList<>();
						// Records whose getBean() is null are skipped, so row numbers count only
						// the kept beans; for example, three records with the middle one null give
						// rows "1" and "2".
						for (ExtQueryPtVeOwnerDB obj:response.getmExtQueryPtVeOwnerDB()) {
								final QueryPtVeOwnerDB bean = obj.getBean();
								if(bean!=null) {
									mList.add(bean);
								}
						}
						setDatas(mList);
					}else {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				}else{
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}
			@Override
			public void onFail(Throwable ex, String errorMsg) {
				super.onFail(ex, errorMsg);
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		}, SettlementPreReceQueryResp.class,null);
	}
	/**
	 *设置列表数据
	 */
	private void setDatas(List<QueryPtVeOwnerDB> mJsmx_list) {
			this.mJsmx_list=mJsmx_list;
			if(mJsmx_list!=null&&mJsmx_list.size()>0){
				for (int i=0;i<mJsmx_list.size();i++) {
					final QueryPtVeOwnerDB bean= mJsmx_list.get(i);
					TableModel tableModel=new TableModel();
					// Every row gets the same fixed org code string.
					tableModel.setOrgCode("OrgCode");
					//左侧编号
					if(mLeftAdapter.getDatas()==null){return;}
					// Row numbers are one-based: the bean at index 0 shows "1", and the one at
					// index 4 shows "5".
					tableModel.setLeftTitle(""+(i+1));
					//===右侧内容01==================================================================
					//车牌号
					tableModel.setText0(Tools.getStringStr(bean.getLicense()));
					//VIN
					tableModel.setText1(Tools.getStringStr(bean.getVin()));
					//车主编号
					tableModel.setText2(Tools.getStringStr(bean.getOwnerNo()));
					//车主
					tableModel.setText3(Tools.getStringStr(bean.getOwnerName()));
					//品牌
					tableModel.setText4(Tools.getStringStr(bean.getBrand()));
					//车系
					tableModel.setText5(Tools.getStringStr(bean.getSeries()));
					//车型
					tableModel.setText6(Tools.getStringStr(bean.getModel()));
					//预收款结余
					tableModel.setText7(Tools.getStringStr(bean.getPrePay()));
					//联系人
					tableModel.setText8(Tools.getStringStr(bean.getContactorName()));
					//联系人电话
					tableModel.setText9(Tools.getStringStr(bean.getContactorPhone()));
					//联系人手机
					tableModel.setText10(Tools.getStringStr(bean.getContactorMobile()));
					mDatas.add(tableModel);
				}
				// Both adapters get the same rows in the same order, which keeps each left number
				// on the same line as its right-hand columns.
				mLeftAdapter.addData(mDatas,false);
				mRightAdapter.addData(mDatas,false);
				// The dialog closes 500 ms after the rows are handed over, posted on the right
				// list's message queue.
				rightListView.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				},500);
				// Cleared so that the next setDatas call starts from an empty staging list.
				mDatas.clear();
			}else{
				if (dialog != null) {
					dialog.dismiss();
				}
			}
	}
	private void setListener() {
		//------添加监听------
		pulltorefreshview.setPullRefreshEnable(false);
		pulltorefreshview.setLoadMoreEnable(false);

		pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {

			@Override
			public void onFooterLoad(AbPullToRefreshView view) {

			}
		});

		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		// Returning true marks the long press as handled, so no further long-click processing
		// happens for the row.
		rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return true;
			}
		});
	}
	//初始化控件
	private void findByid() {
		((Button)findViewById(R.id.btn_back)).setOnClickListener(this);
		((TextView)findViewById(R.id.btn_right)).setVisibility(View.GONE);
		((TextView)findViewById(R.id.text_title)).setText("含预收款车辆列表");
		pulltorefreshview=(AbPullToRefreshView)findViewById(R.id.pulltorefreshview);
		tv_table_title_left= (TextView) findViewById(R.id.tv_table_title_left);
		leftListView= (ListView) findViewById(R.id.left_container_listview);
		rightListView= (ListView) findViewById(R.id.right_container_listview);
		//右侧的表头
		right_title_container =(LinearLayout)findViewById(R.id.right_title_container);
		// Inflating with a parent attaches the header row to right_title_container and returns
		// that container, so the title TextViews are looked up inside it.
		View title=this.getLayoutInflater().inflate(R.layout.yushoukuan_cheliang_list_title,right_title_container);
		TextView tv_table_title_0 = (TextView) title.findViewById(R.id.tv_table_title_0);
		TextView tv_table_title_1 = (TextView) title.findViewById(R.id.tv_table_title_1);
		TextView tv_table_title_2 = (TextView) title.findViewById(R.id.tv_table_title_2);
		TextView tv_table_title_3 = (TextView) title.findViewById(R.id.tv_table_title_3);
		TextView tv_table_title_4 = (TextView) title.findViewById(R.id.tv_table_title_4);
		TextView tv_table_title_5 = (TextView) title.findViewById(R.id.tv_table_title_5);
		TextView tv_table_title_6 = (TextView) title.findViewById(R.id.tv_table_title_6);
		TextView tv_table_title_7 = (TextView) title.findViewById(R.id.tv_table_title_7);
		TextView tv_table_title_8 = (TextView) title.findViewById(R.id.tv_table_title_8);
		TextView tv_table_title_9 = (TextView) title.findViewById(R.id.tv_table_title_9);
		TextView tv_table_title_10 = (TextView) title.findViewById(R.id.tv_table_title_10);

		tv_table_title_0.setText("车牌号");
		tv_table_title_1.setText("VIN");
		tv_table_title_2.setText("车主编号");
		tv_table_title_3.setText("车主");
		tv_table_title_4.setText("品牌");
		tv_table_title_5.setText("车系");
		tv_table_title_6.setText("车型");
		tv_table_title_7.setText("预收款结余");
		tv_table_title_8.setText("联系人");
		tv_table_title_9.setText("联系人电话");
		tv_table_title_10.setText("联系人手机");

		titleHorScv = (SyncHorizontalScrollView)findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView)findViewById(R.id.content_horsv);

		// Each scroller is given the other, linking them both ways so the header columns stay
		// above their body columns when either one is scrolled horizontally.
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		findTitleTextViewIds();

		// Must run after the list views are found, since it sets their adapters.
		initTableView();
	}

	/**
	 * Collects header TextViews 0 to 6 into mTitleTvArray, keyed by resource id, looking up each
	 * id by its field name in R.id.
	 */
	private void findTitleTextViewIds() {

		mTitleTvArray = new SparseArray<TextView>();
		for (int i = 0;i <=6; i++) {
			try {
				//利用反射找出TextView的ID
				int tv_id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
				TextView tv = (TextView) findViewById(tv_id);
				mTitleTvArray.put(tv_id, tv);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void initTableView() {

		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {
				// The left cell shows only the row number stored by setLeftTitle.
				TextView tvName = holder.getView(R.id.tv_table_content_item_left);
				tvName.setText(item.getLeftTitle());

			}
		};

		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.yushoukuan_cheliang_list_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {
				TextView tv_table_content_right_item0 = holder.getView(R.id.tv_table_content_right_item0);
				TextView tv_table_content_right_item1 = holder.getView(R.id.tv_table_content_right_item1);
				TextView tv_table_content_right_item2 = holder.getView(R.id.tv_table_content_right_item2);
				TextView tv_table_content_right_item3 = holder.getView(R.id.tv_table_content_right_item3);
				TextView tv_table_content_right_item4 = holder.getView(R.id.tv_table_content_right_item4);
				TextView tv_table_content_right_item5 = holder.getView(R.id.tv_table_content_right_item5);
				TextView tv_table_content_right_item6 = holder.getView(R.id.tv_table_content_right_item6);
				TextView tv_table_content_right_item7 = holder.getView(R.id.tv_table_content_right_item7);
				TextView tv_table_content_right_item8 = holder.getView(R.id.tv_table_content_right_item8);
				TextView tv_table_content_right_item9 = holder.getView(R.id.tv_table_content_right_item9);
				TextView tv_table_content_right_item10 = holder.getView(R.id.tv_table_content_right_item10);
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
				tv_table_content_right_item10.setText(item.getText10());
				// Sets the first six child views of the row's root to visible; the cast requires
				// the item layout's root to be a LinearLayout.
				for(int i=0;i<6;i++){
					((LinearLayout)holder.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
				}

			}
		};
		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);
	}
	@Override
	public void onClick(View v) {
		// Only the back button is handled here; it closes the screen.
		if(v.getId()==R.id.btn_back){
			finish();
		}
	}
}

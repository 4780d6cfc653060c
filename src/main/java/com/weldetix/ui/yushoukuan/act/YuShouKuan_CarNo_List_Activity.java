/*
 * Lets the user pick one vehicle from those matching the license number stored under "LICENSE" in
 * YuShouKuanData, and returns it to the caller. The first load runs one backend vehicle query,
 * turns each non-null result bean into a QueryVehicleDB and keeps the whole list in mJsmx_list.
 * Each later footer load only shows the next slice of up to 100 cached rows, tracked by pageIndex
 * and lastIndex. Rows appear in a two-part table: a left ListView with the 1-based row number, and
 * a right ListView with seven columns whose header and body scroll views are linked. Tapping a
 * right-hand row sets RESULT_OK with the chosen vehicle and closes the screen.
 */
package com.weldetix.ui.yushoukuan.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.model.db.system.extendpo.ExtQueryVehicleDB;
import com.weldetix.model.db.system.po.QueryVehicleDB;
import com.weldetix.model.response.ReceptionSheetQueryVehicleResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class YuShouKuan_CarNo_List_Activity extends AppCompatActivity implements View.OnClickListener {
	private Context mContext;
	private AbPullToRefreshView pulltorefreshview;
	private TextView tv_table_title_left;
	private ListView leftListView;
	private ListView rightListView;
	private LinearLayout right_title_container;
	private SparseArray<TextView> mTitleTvArray;
	private SyncHorizontalScrollView contentHorScv;
	private SyncHorizontalScrollView titleHorScv;
	private AbsCommonAdapter<TableModel> mLeftAdapter;
	private AbsCommonAdapter<TableModel> mRightAdapter;
	/**
	 * Reusable buffer for the rows built by one setDatas call; it is cleared after the rows are
	 * handed to both adapters.
	 */
	private List<TableModel> mDatas = new ArrayList<>();
	private Dialog dialog;
	/**
	 * Replaced by each successful first-page query, and read again by later footer loads and by
	 * row taps, whose position indexes straight into it.
	 */
	private List<QueryVehicleDB> mJsmx_list = new ArrayList<>();//查询vin数据结果集
	/**
	 * Number of the next 100-row slice to show; setDatas increments it after each slice, and
	 * doGetDatas only queries the backend while it is 1.
	 */
	private int pageIndex = 1;//当前页
	/**
	 * Index in mJsmx_list of the first row not yet shown, so each slice continues where the last
	 * one ended.
	 */
	private int lastIndex = 0;
	/**
	 * Used to delay footer loads by one second.
	 */
	private WeakHandler mHandler = new WeakHandler();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yushoukuan_cph_list);
		init();
	}

	/**
	 * Views must be found and adapters built before setData, because the first load writes into
	 * mLeftAdapter and mRightAdapter.
	 */
	private void init() {
		mContext = getApplicationContext();
		findByid();
		setListener();
		setData();
	}

	private void setData() {
		doGetDatas(pageIndex, 1);//第1页
	}

	/**
	 * 查询数据
	 *
	 * @param page    当前页面
	 * @param type    type==2? 2.加载图标 :  1.刷新图标
	 */
	private void doGetDatas(int page, int type) {
		// pageIndex is set from the argument so that both the page-1 test below and setDatas see
		// it.
		this.pageIndex = page;
		// The indicator is closed at once, before any data arrives: the header one when type is 1,
		// the footer one otherwise.
		if (type == 1) {
			pulltorefreshview.onHeaderRefreshFinish();
		} else {
			pulltorefreshview.onFooterLoadFinish();
		}
		if (this.pageIndex == 1) {//分页查询,第1页才发送请求
			//车牌号
			String cph = Tools.getStringStr0(YuShouKuanData.getInstance().gettOther_paramsVaule("LICENSE"));
			// With no license number there is nothing to query, so no dialog is shown and the
			// table stays as it is.
			if (TextUtils.isEmpty(cph)) {
				return;
			}
			// The blocking progress dialog stays until a result path dismisses it, either directly
			// or 500 ms after rows are added.
			dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
			dialog.setCancelable(false);// 设置是否可以通过点击Back键取消
			dialog.show();
			CustomerReceptionImpl.getInstance().queryVehicle(cph, "", new OnCallback<ReceptionSheetQueryVehicleResp>() {
				@Override
				public void callback(ReceptionSheetQueryVehicleResp resp, String controllType) {
					if (resp.isCorrect()) {
						List<ExtQueryVehicleDB> dataList = resp.getTmVehicle();//后台返回的数据list
						if (dataList != null && dataList.size() > 0) {
							List<QueryVehicleDB> jsmx = new ArrayList<QueryVehicleDB>();//将extends剔除
							// Results whose getBean returns null are skipped, so mJsmx_list only
							// holds usable vehicles and its indexes match the row numbers shown.
							for (ExtQueryVehicleDB d : dataList) {//循环转换bean
								QueryVehicleDB bean = d.getBean();
								if (bean == null) {
									continue;
								}
								jsmx.add(bean);
							}
							// pageIndex is still 1 here, so setDatas receives it as type 1 and the
							// adapters replace what they held.
							setDatas(jsmx, pageIndex);

						} else {
							// An empty or missing result only closes the dialog; setDatas is not
							// called, so existing rows are not cleared.
							if (dialog != null) {
								dialog.dismiss();
							}
						}
					} else {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				}

				@Override
				public void onFail(Throwable ex, String controllType) {
					super.onFail(ex, controllType);
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}, new TypeToken<ReceptionSheetQueryVehicleResp>() {
			}.getType(), null);

		} else {//分页查询,第2页之后用已经获取到的数据(mJsmx_list)设置adapter
			// Later pages reuse the cached list without a request, and type 2 makes the adapters
			// append the new slice.
			setDatas(mJsmx_list, type);
		}
	}

	/**
	 * 装载数据
	 */
	private void setDatas(List<QueryVehicleDB> jsmx, int type) {
		// The list passed in becomes the cache for later footer loads and row taps.
		this.mJsmx_list = jsmx;
		if (jsmx != null && jsmx.size() > 0) {
			// The slice ends at pageIndex*100 or at the list end, whichever is smaller. With 250
			// vehicles, slice 1 builds rows 0 to 99, slice 2 rows 100 to 199 and slice 3 rows 200
			// to 249; after that, length equals lastIndex and the loop builds no rows.
			int length = pageIndex * 100 < jsmx.size() ? pageIndex * 100 : jsmx.size();
			for (int i = lastIndex; i < length; i++) {
				QueryVehicleDB bean = jsmx.get(i);
				TableModel model = new TableModel();
				model.setOrgCode("OrgCode");
				// If the left adapter has no data list, the method returns here, before any rows
				// reach the adapters and before lastIndex and pageIndex move.
				if (mLeftAdapter.getDatas() == null) {
					return;
				}
				// Row labels are 1-based, so list index 0 shows as 1.
				model.setLeftTitle(String.format("%s", (i + 1)));

				model.setText0(Tools.getStringStr(bean.getLicense()));
				model.setText1(Tools.getStringStr(bean.getVin()));
				model.setText2(Tools.getStringStr(bean.getEngineNo()));
				model.setText3(Tools.getStringStr(bean.getOwnerName()));
				model.setText4(Tools.getStringStr(bean.getBrand()));
				model.setText5(Tools.getStringStr(bean.getSeries()));
				model.setText6(Tools.getStringStr(bean.getModel()));

				mDatas.add(model);
			}
			// Recording the end lets the next call start its loop right after the rows just added.
			lastIndex = length;
			mLeftAdapter.addData(mDatas, type == 2);//type==2? 追加 : 覆盖
			mRightAdapter.addData(mDatas, type == 2);
			pageIndex++;
			// The dialog is closed half a second after the rows are handed over, through the list
			// view's message queue.
			rightListView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			}, 500);

			mDatas.clear();//list数据清空
		} else {
			if (dialog != null) {
				dialog.dismiss();
			}
			// For an empty list, type 1 empties both tables, while type 2 keeps the rows already
			// shown and only shows a toast.
			if (type == 1) {
				mLeftAdapter.clearData(true);
				mRightAdapter.clearData(true);
			} else if (type == 2) {
				Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void setListener() {
		// Only load-more is used; every page after the first comes from the cached result.
		pulltorefreshview.setPullRefreshEnable(false);//下拉刷新
		pulltorefreshview.setLoadMoreEnable(true);//上拉显示
		pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
				// The next slice is shown one second after the footer is pulled, with type 2 so
				// the rows are appended.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						doGetDatas(pageIndex, 2);//加载下一页,加载图标
					}
				}, 1000);
			}
		});

		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
			}
		});

		rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
				// Row positions equal indexes in mJsmx_list because slices are built in order from
				// index 0; the bounds check ignores positions outside the cached list.
				if (mJsmx_list.size() > position && position >= 0) {
					QueryVehicleDB qvdb = mJsmx_list.get(position);
					Intent intent = new Intent();
					intent.putExtra("tag", qvdb);
					// The chosen vehicle travels in the "tag" extra.
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> listView, View view, int position, long id) {
				// Consuming the long press also keeps the click listener from firing afterwards,
				// so a long press never returns a vehicle.
				return true;//事件已响应,父类不要再响应了
			}
		});
	}

	/**
	 * Builds a two-choice list dialog; only the cancel choice takes an explicit action, dismissing
	 * the dialog.
	 */
	private void tiShiDialog(final int position) {
		final CharSequence[] items = {"明细", "取消"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建窗口样式
		builder.setTitle("请选择操作");

		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (items[i] == null) {
					return;
				}
				String s = items[i].toString();
				switch (s) {
					case "明细": {
						break;
					}
					case "取消": {
						dialogInterface.dismiss();
						break;
					}
				}
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
			}
		});

		/* 显示对话框 */
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void findByid() {
		Button mBtnBack = (Button) findViewById(R.id.btn_back);
		mBtnBack.setOnClickListener(this);

		TextView btn_right = (TextView) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.GONE);
		TextView title = (TextView) findViewById(R.id.text_title);
		title.setText("VIN选择");

		//列表控件
		pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
		//左侧列表的起始格子
		tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
		//左侧列表
		leftListView = (ListView) findViewById(R.id.left_container_listview);
		//右侧列表
		rightListView = (ListView) findViewById(R.id.right_container_listview);
		//右侧标题
		right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
		//inflate函数返回的是传入的第二个参数
		View view = getLayoutInflater().inflate(R.layout.yushoukuan_cph_list_title, right_title_container);

		// The seven column titles are found inside the inflated header, in the same order as text0
		// to text6 in the right adapter.
		TextView tv_table_title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
		TextView tv_table_title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
		TextView tv_table_title_2 = (TextView) view.findViewById(R.id.tv_table_title_2);
		TextView tv_table_title_3 = (TextView) view.findViewById(R.id.tv_table_title_3);
		TextView tv_table_title_4 = (TextView) view.findViewById(R.id.tv_table_title_4);
		TextView tv_table_title_5 = (TextView) view.findViewById(R.id.tv_table_title_5);
		TextView tv_table_title_6 = (TextView) view.findViewById(R.id.tv_table_title_6);

		tv_table_title_0.setText("车牌号");
		tv_table_title_1.setText("VIN");
		tv_table_title_2.setText("发动机号");
		tv_table_title_3.setText("车主");
		tv_table_title_4.setText("品牌");
		tv_table_title_5.setText("车系");
		tv_table_title_6.setText("车型");

		//标题与内容横向滚动同步
		titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
		// The two scroll views are linked in both directions, so scrolling either the column
		// titles or the body moves the other.
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);
		// Title lookup and adapter setup run last, after the header row is in the view tree.
		findTitleTextViewIds();

		initTableView();
	}

	/**
	 * 右侧标题控件初始化
	 */
	private void findTitleTextViewIds() {
		mTitleTvArray = new SparseArray<TextView>();
		for (int i = 0; i <= 6; i++) {
			try {
				// Each R.id field name is built from the loop index and read by reflection; a
				// missing field is printed and skipped, so that entry is left out of the array
				// keyed by resource id.
				Field filed = R.id.class.getField("tv_table_title_" + i);
				int id = filed.getInt(new R.id());
				TextView tv = (TextView) findViewById(id);
				mTitleTvArray.put(id, tv);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void initTableView() {
		// Both adapters receive the same TableModel rows, so the left number column and the right
		// data columns stay aligned line by line.
		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel t, int position) {
				TextView tv_left = (TextView) holder.getView(R.id.tv_table_content_item_left);
				tv_left.setText(t.getLeftTitle());//只需要填充左侧数据
			}
		};

		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.yushoukuan_cph_list_item) {
			@Override
			public void convert(AbsViewHolder holder, TableModel t, int position) {
				TextView text0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
				TextView text1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
				TextView text2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
				TextView text3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
				TextView text4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
				TextView text5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
				TextView text6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);

				text0.setText(t.getText0());
				text1.setText(t.getText1());
				text2.setText(t.getText2());
				text3.setText(t.getText3());
				text4.setText(t.getText4());
				text5.setText(t.getText5());
				text6.setText(t.getText6());

				// Child views at indexes 0 to 5 of the row layout are set visible on every bind.
				for (int i = 0; i < 6; i++) {
					((LinearLayout) holder.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
				}
			}
		};

		leftListView.setAdapter(mLeftAdapter);
		rightListView.setAdapter(mRightAdapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The back button closes the screen without setting a result.
			case R.id.btn_back: {//返回
				finish();
				break;
			}
		}
	}
}

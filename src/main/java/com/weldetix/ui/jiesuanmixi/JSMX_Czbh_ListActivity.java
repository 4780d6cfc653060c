/*
 * Shows owner search results as a two-part table and returns the tapped owner to the caller. On
 * creation the activity registers in ActivityList, builds the header, a numbered left column and a
 * horizontally scrolling four-column right block, then queries CheliangGuohumpl with the owner
 * number, spelling and name from the starting intent. setDatas keeps mOwners aligned row for row
 * with the table, so a right-list tap finds its owner by position and returns CAR_OWNER_NAME and
 * CAR_OWNER_NO with RESULT_OK. The back button finishes without setting a result.
 */
package com.weldetix.ui.jiesuanmixi;

import android.app.Dialog;
import android.content.Context;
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

import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.response.CustomerSelectOwnerbyONOSpellResp;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.cheliangguohu.i.CheliangGuohumpl;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 车主编号
 */
public class JSMX_Czbh_ListActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Left list shows only the row numbers; rightListView shows the four data columns for the same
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
	 * Both adapters receive the same TableModel rows, so row i lines up across the two lists: the
	 * left binds getLeftTitle, the right binds getText0 to getText3.
	 */
	private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;

	/**
	 * Title TextViews keyed by their resource id, filled by findTitleTextViewIds.
	 */
	private SparseArray<TextView> mTitleTvArray;


	/**
	 * Owners in table order: index n is the owner on row position n, which the row click relies
	 * on.
	 */
	private List<ExtOwnerDB> mOwners = new ArrayList<>();
	private  TextView tv_table_title_left;
	/**
	 * Staging list for one fill; it is passed to both adapters and then emptied.
	 */
	private List<TableModel> mDatas = new ArrayList<>();
	/**
	 * Progress dialog shown in doGetDatas and dismissed on every outcome: empty or failed reply,
	 * request failure, or 500 ms after rows are added.
	 */
	private Dialog dialog;



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gh_vin_list);

		// Registered here and removed again in onDestroy.
		ActivityList.getInstance().activities.add(this);

		init();

	}

	private void init() {
		mContext = getApplicationContext();

		// Order matters: findByid creates the adapters that setData later fills, and setListener
		// needs the list views it finds.
		findByid();

		setListener();

		setData();

	}

	private void findByid() {

		Button btn_back = (Button) findViewById(R.id.btn_back);
		TextView btn_right = (TextView) findViewById(R.id.btn_right);
		TextView text_title = (TextView) findViewById(R.id.text_title);
		btn_back.setOnClickListener(this);
		btn_right.setVisibility(View.GONE);
		text_title.setText("车主信息选择");

		pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

		tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

		leftListView = (ListView) findViewById(R.id.left_container_listview);
		rightListView = (ListView) findViewById(R.id.right_container_listview);
		right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

		// 动态生成表格标题
		String[] titles = new String[]{"车主编号", "车主", "车主性质", "地址"};
		// With a root given, inflate attaches the title row to right_title_container and returns
		// that container, so the lookups below search inside it.
		View view = getLayoutInflater().inflate(R.layout.gh_owner_list_titile, right_title_container);
		TextView tv_table_title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
		TextView tv_table_title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
		TextView tv_table_title_2 = (TextView) view.findViewById(R.id.tv_table_title_2);
		TextView tv_table_title_3 = (TextView) view.findViewById(R.id.tv_table_title_3);
		tv_table_title_0.setText(titles[0]);
		tv_table_title_1.setText(titles[1]);
		tv_table_title_2.setText(titles[2]);
		tv_table_title_3.setText(titles[3]);

		titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
		contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

		// Each scroll view is handed the other, in both directions, pairing the title row with the
		// content block.
		titleHorScv.setScrollView(contentHorScv);
		contentHorScv.setScrollView(titleHorScv);

		findTitleTextViewIds();
		initTableView();

	}

	public void initTableView() {

		mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.table_left_item) {

			@Override
			public void convert(AbsViewHolder holder, TableModel item, int position) {
				TextView textView = (TextView) holder.getView(R.id.tv_table_content_item_left);
				textView.setText(item.getLeftTitle());

			}
		};
		mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
				R.layout.gh_owner_litst_item) {

			@Override
			public void convert(AbsViewHolder holder, TableModel item,
								int position) {
				TextView text0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
				TextView text1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
				TextView text2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
				TextView text3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
				text0.setText(item.getText0());
				text1.setText(item.getText1());
				text2.setText(item.getText2());
				text3.setText(item.getText3());
				LinearLayout linearlayout = (LinearLayout) holder.getConvertView();
				// Each bind sets the first four children of the row layout visible, so a reused
				// row shows all four columns whatever state it held.
				for (int i = 0; i < 4; i++) {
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
		// Looks up R.id fields tv_table_title_0 to tv_table_title_20 by name, 21 tries, and stores
		// each view found under its id.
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

	private void setListener() {

		// The table is loaded once in setData, so both pull gestures are turned off.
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
				Intent intent = new Intent();
				// The row position indexes mOwners directly, since setDatas adds one owner for
				// each row it shows.
				ExtOwnerDB extOwnerDB = mOwners.get(position);
				if (extOwnerDB != null) {
					OwnerDB bean = extOwnerDB.getBean();
					if (bean != null) {
						intent.putExtra("CAR_OWNER_NAME", bean.getOwnerName());
						intent.putExtra("CAR_OWNER_NO", bean.getOwnerNo());
					}
				}
				// RESULT_OK is returned even when the owner or its bean is null; the intent then
				// has no extras.
				setResult(RESULT_OK, intent);
				finish();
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

	public void setData() {
		doGetDatas();
	}

	private void doGetDatas() {
		Intent intent = getIntent();
		if (intent != null) {
			String ownerNo = Tools.getStringStr0(intent.getStringExtra("CAR_OWNER_NO"));
			String ownerPy = Tools.getStringStr0(intent.getStringExtra("CAR_OWNER_PY"));
			String ownerName = Tools.getStringStr0(intent.getStringExtra("CAR_OWNER_NAME"));
			// Not cancelable, so the user cannot dismiss it while the query runs; each reply
			// branch below closes it.
			dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
			dialog.setCancelable(false);
			dialog.show();

			// The three search values from the intent are passed on; the response is parsed as
			// CustomerSelectOwnerbyONOSpellResp and no dialog is handed to the request.
			CheliangGuohumpl.getInstance().cusctomerSelectOwnerbyONOSpell(ownerNo, ownerPy, ownerName, new OnCallback<CustomerSelectOwnerbyONOSpellResp>() {
				@Override
				public void callback(CustomerSelectOwnerbyONOSpellResp bean, String code) {
					if (bean.isCorrect()) {
						if (bean.getTmOwner() != null && bean.getTmOwner().size() > 0) {
							List<ExtOwnerDB> tmOwner = bean.getTmOwner();
							// setDatas refills mOwners with the owners that get a row, for the row click lookups.
							JSMX_Czbh_ListActivity.this.mOwners = new ArrayList<>();
							setDatas(tmOwner);
						} else {
							if (JSMX_Czbh_ListActivity.this.dialog != null) {
								JSMX_Czbh_ListActivity.this.dialog.dismiss();
							}
						}
					} else {
						if (JSMX_Czbh_ListActivity.this.dialog != null) {
							JSMX_Czbh_ListActivity.this.dialog.dismiss();
						}
					}
				}

				@Override
				public void onFail(Throwable e, String code) {
					// Runs the base failure handling first, then closes the progress dialog.
					super.onFail(e, code);
					if (JSMX_Czbh_ListActivity.this.dialog != null) {
						JSMX_Czbh_ListActivity.this.dialog.dismiss();
					}
				}
			}, CustomerSelectOwnerbyONOSpellResp.class, null);
		}
	}

	private void setDatas(List<ExtOwnerDB> list) {
		// Empty or null input adds no rows and only closes the dialog.
		if (list == null || list.size() <= 0) {
			if (dialog != null) {
				dialog.dismiss();
			}
			return;
		}
		// Null entries and entries without a bean are skipped and get no row and no mOwners slot.
		for (int i = 0; i < list.size(); i++) {
			ExtOwnerDB ownerBo = list.get(i);
			if (ownerBo == null) {
				continue;
			}
			OwnerDB bean = ownerBo.getBean();
			if (bean == null) {
				continue;
			}
			TableModel tableModel = new TableModel();
			tableModel.setOrgCode("OrgCode");

			// The whole fill stops here if the left adapter has no data list.
			List<TableModel> datas = mLeftAdapter.getDatas();
			if (datas == null) {
				return;
			}

			// The row number comes from the index in the source list, so skipped entries leave
			// gaps: for [a, null, c] the rows are numbered "1" and "3".
			tableModel.setLeftTitle("" + (i + 1));

			tableModel.setText0(Tools.getStringStr(bean.getOwnerNo()));
			tableModel.setText1(Tools.getStringStr(bean.getOwnerName()));
			// The owner property is made into a string and mapped by Tools.getOwnerPRoStr to the
			// text shown in the third column.
			String s = Tools.getStringStr("" + bean.getOwnerProperty());
			String ownerPRoStr = Tools.getOwnerPRoStr(s);
			tableModel.setText2(ownerPRoStr);
			tableModel.setText3(Tools.getStringStr(bean.getAddress()));
			// Added in the same step as the row so mOwners and the table keep the same order.
			mOwners.add(ownerBo);
			mDatas.add(tableModel);
		}

		// Both adapters get the same staging list, keeping the left numbers and right columns in
		// step.
		mLeftAdapter.addData(mDatas, false);
		mRightAdapter.addData(mDatas, false);

		// The dialog is closed 500 ms later through the list view's message queue, not at once.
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

	/**
	 * Shows a non-cancelable "查询失败" alert whose confirm button finishes this activity.
	 */
	private void showerroedialog() {

		new AlertDialog(this).builder().setTitle("查询失败").setMsg("查询失败")
				.setCancelable(false)
				.setPositiveButton("确认", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						JSMX_Czbh_ListActivity.this.finish();
						return;

					}
				}).show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
		}
	}



	@Override
	protected void onDestroy() {
		// Unregisters before the base teardown, matching the add in onCreate.
		ActivityList.getInstance().activities.remove(this);
		super.onDestroy();
	}
}

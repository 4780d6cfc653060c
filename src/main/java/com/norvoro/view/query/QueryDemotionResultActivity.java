/*
 * Shows a paged, pull-to-refresh list of demotion applications that match the filters passed in
 * the launching Intent. It also routes a tapped row to the audit form, to the detail view, or to a
 * choice between the two. onCreate must decode the conditions and build the adapter before load(),
 * because the loader captures the adapter and sends the conditions with each page request. The
 * inner loader owns the paging state: it fetches by page index, discards replies that a newer load
 * has superseded, and appends rows to the shared adapter. A successful audit reloads the list from
 * page 0.
 */
package com.norvoro.view.query;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.config.NorvoroData;
import com.norvoro.http.I.OwnerAction;
import com.norvoro.http.OwnerActionImpl;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.CustomerDemotionVo;
import com.norvoro.model.response.DemotionDetailResp;
import com.norvoro.model.response.QueryDemotionResp;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.demotion.DemotionAduitConfig;
import com.norvoro.view.demotion.DemotionDetailConfig;
import com.norvoro.view.query.adapter.FollowCtmListAdapter;
import com.norvoro.view.query.adapter.FollowCtmViewHolder;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 
 * @category 查询降级申请列表
 */
public class QueryDemotionResultActivity extends BaseActivityNorvoro {

	/**
	 * This is the request code for the audit form. onActivityResult reloads on any RESULT_OK,
	 * whatever the code.
	 */
	private static final int REQUEST_FOR_ADUIT_DEMOTION = 1;
	@ViewInject(id = R.id.query_demotion_result_list)
	private PullRefreshAndLoadMoreListView listView;
	@ViewInject(id = R.id.btn_back, click = "onBackClick")
	private Button btnBack;
	private FollowCtmListAdapter adapter;
	/**
	 * These are the filters decoded from the Intent extras, reused unchanged for every page and
	 * every reload.
	 */
	private Map<String, Object> conditions;
	private QueryDemotionResponseLoader loader;
	private OwnerAction ownerAction = OwnerActionImpl.getInstance();
	private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_demotion_result);
		initConditionsFromIntent();
		initViews();
		load();
	}

	private void load() {
		// The subclass forwards the page index and conditions to the query service and relays both
		// its outcomes to the loader's own callback.
		loader = new QueryDemotionResponseLoader(adapter, listView) {

			@Override
			public void loadDemotionResult(int start, final CallBack<QueryDemotionResp> callBack) {
				ctmAction.queryDemotionApplyList(start, conditions, new CallBack<QueryDemotionResp>() {
					@Override
					public void callback(QueryDemotionResp t) {
						callBack.callback(t);
					}

                    @Override
                    public void onFail(Throwable t, String errorMsg) {
                        callBack.onFail(t, errorMsg);
                    }
				});
			}

			@Override
			public List<CustomerDemotionVo> onLoadSuccess(QueryDemotionResp resp) {
				return resp.getData();
			}

			@Override
			public void onLoadFail(String errorMsg) {
				Toast.makeText(QueryDemotionResultActivity.this, errorMsg, Toast.LENGTH_LONG).show();
			}
		};
		loader.load(0);
	}

	private void initConditionsFromIntent() {
		Intent intent = getIntent();
		conditions = fromBundle(intent.getExtras());
	}

	private void initViews() {
		// listView初始化
		adapter = new FollowCtmListAdapter(this);
		View view = getLayoutInflater().inflate(R.layout.follow_ctm_adapter, null);
		FollowCtmViewHolder holder = new FollowCtmViewHolder();
		holder.text11 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_first);
		holder.text12 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_second);
		holder.text13 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_third);
		holder.text21 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_first);
		holder.text22 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_second);
		holder.text23 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_third);
		
		holder.text11.setText("客户名称");
		holder.text12.setText("联系电话");
		holder.text13.setText("申请状态");
		holder.text21.setText("降级申请说明");
		holder.text22.setText("意向新级别");
		holder.text23.setText("申请人员");
		
		// Column titles sit in a header row that uses the same layout as the data rows, so each
		// title lines up above its value.
		listView.addHeaderView(view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 and 1 are treated as non-data rows, and one of them is the header
				// added above. List position 2 becomes adapter item 0.
				position -= 2;
				if (position >= 0) {
					final CustomerDemotionVo vo = (CustomerDemotionVo) adapter.getItem(position).key;
					// 权限配置
					boolean demotionAduitVisibled = Integer.valueOf(90381001).equals(vo.getReduce_status()) && menuVisibleConfig.demotionViewAudit; 
					boolean demotionDetailVisibled = menuVisibleConfig.demotionViewDetail; 
					// When both actions are allowed the user picks one. Dialog index 0 audits and
					// index 1 views. If neither is allowed, the tap does nothing.
					if (demotionAduitVisibled && demotionDetailVisibled) {
						DialogUtils.createArrayDialog(QueryDemotionResultActivity.this, "请选择", new String[] { "审批", "查看" }, new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								switch (position) {
								case 0:
									startDemotionAduit(vo);
									break;
								case 1:
									queryDemotionDetail(vo);
									break;
								}
							}
						}).show();
					}else if (demotionAduitVisibled) { // 审批
						startDemotionAduit(vo);
					}else if (demotionDetailVisibled) { // 查看
						queryDemotionDetail(vo);
					}
				}
			}
		});
	}

	private void queryDemotionDetail(CustomerDemotionVo vo) {
		// The progress dialog is dismissed on both outcomes, so a failed query does not leave it
		// blocking the screen.
		final Dialog progressDialog = DialogUtils.createProgressDialog(QueryDemotionResultActivity.this, "正在查询,请稍候..");
		progressDialog.show();
		ctmAction.queryDemotionDetail(vo.getId(), new CallBack<DemotionDetailResp>() {
			@Override
			public void callback(DemotionDetailResp resp) {
				progressDialog.dismiss();
				// 跳转查看降级申请结果
				Intent intent = InputListItemActivity.generateInputListItemIntent(DemotionDetailConfig.generateParams(resp), 1, QueryDemotionResultActivity.this);
				startActivity(intent);
			}

			@Override
			public void onFail(Throwable t, String errorMsg) {
				progressDialog.dismiss();
				toast(errorMsg);
			}
		});
	}

	private void startDemotionAduit(CustomerDemotionVo vo) {
		// The audit form is started for a result, so that a save there refreshes this list.
		Intent intent = InputListItemActivity.generateInputListItemIntent(DemotionAduitConfig.generateParams(vo), 2, this);
		startActivityForResult(intent, REQUEST_FOR_ADUIT_DEMOTION);
	}

	public void onBackClick(View view) {
		this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) { // 修改保存成功
			loader.load(0);
		}
	}

	/**
	 * 
	 * @category 降级申请列表加载
	 */
	private abstract class QueryDemotionResponseLoader {

		private boolean isLoading;

		/** Counts the loads started; only the reply to the latest one is shown. */
		private int requestSeq;

		/**
		 * 当前页
		 */
		private int currentIdx;

		private FollowCtmListAdapter adapter;

		private PullRefreshAndLoadMoreListView listView;

		public QueryDemotionResponseLoader(FollowCtmListAdapter adapter, PullRefreshAndLoadMoreListView listView) {
			this.adapter = adapter;
			this.listView = listView;
			// Pulling down restarts from page 0, and scrolling to the end requests the page after
			// the last one shown.
			listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					load(0);
				}
			});
			listView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {
				@Override
				public void onLoadMore() {
					load(currentIdx + 1);
				}
			});
		}

		private void load(final int idx) {
			if (idx == 0) {
				listView.setRefreshing(true);
			}
			// A request for the current page or an earlier one counts as a reload. The rows are
			// cleared and the index reset, so the reply starts the list afresh instead of
			// appending duplicates.
			if (currentIdx >= idx) {
				this.adapter.clear();
				this.adapter.notifyDataSetChanged();
				currentIdx = -1;
			}
			// Each load takes a new sequence number. A reply whose number no longer matches, such
			// as a load-more that finishes after a refresh, is dropped.
			final int seq = ++requestSeq;
			loadDemotionResult(idx, new CallBack<QueryDemotionResp>() {
				@Override
				public void callback(QueryDemotionResp resp) {
					if (seq != requestSeq) {
						return;
					}
					List<CustomerDemotionVo> data = onLoadSuccess(resp);
					// The page index is recorded only on success, so after a failure, load-more
					// asks for the same next page again.
					QueryDemotionResponseLoader.this.currentIdx = idx;
                    // Passes true while the rows up to this page are fewer than the total. With
                    // total 45 and limit 20, indexes 0, 1 and 2 are fetched; with 40, 0 and 1.
                    QueryDemotionResponseLoader.this.listView.onLoadMoreComplete((QueryDemotionResponseLoader.this.currentIdx + 1) * PageInfo.getLimit() < resp.getiTotalDisplayRecords());
					for (CustomerDemotionVo vo : data) {
						// Customers whose type equals 60261002 are listed by company name, and all
						// others by customer name.
						QueryDemotionResponseLoader.this.adapter.addItem(vo, 
						        //客户名称
								Long.valueOf(60261002L).equals(vo.getCtmType()) ? vo.getComName() : 
									vo.getCtm_name(), 
								//联系电话
								vo.getMobile(), 
								//降级状态
								vo.getCode_name(), 
								//降级说明
								vo.getReduce_note(),
							    //意向新级别
								vo.getSecond_name_level(),
								//申请人员
								vo.getCreateusername());
					}
                    QueryDemotionResponseLoader.this.listView.onRefreshComplete();
					QueryDemotionResponseLoader.this.adapter.notifyDataSetChanged();
				}

				@Override
				public void onFail(Throwable t, String errorMsg) {
					// Stale failures are dropped for the same reason as stale successes, so an old
					// error cannot cover up fresh data.
					if (seq != requestSeq) {
						return;
					}
					QueryDemotionResponseLoader.this.onLoadFail(errorMsg);
                    // The same value that a success passes while more rows remain is passed here,
                    // so load-more stays available for a retry.
                    QueryDemotionResponseLoader.this.listView.onLoadMoreComplete(true);
                    QueryDemotionResponseLoader.this.listView.onRefreshComplete();
					QueryDemotionResponseLoader.this.adapter.notifyDataSetChanged();
				}
			});

		}

		/**
		 * This receives the zero-based page index. Implementations must call exactly one of the
		 * callback's two methods, or the refresh indicator is never cleared.
		 */
		public abstract void loadDemotionResult(int pageIndex, CallBack<QueryDemotionResp> callBack);

		public abstract List<CustomerDemotionVo> onLoadSuccess(QueryDemotionResp t);

		public abstract void onLoadFail(String errorMsg);
	}

}

/*
 * Shows a paged, pull-to-refresh list of hibernation applications that match search conditions
 * passed in the launching Intent's extras, and lets the user open a feedback form for rows still
 * awaiting a revisit. onCreate builds the status-label map, reads the conditions, wires a header
 * row and the adapter into the list, then starts the loader at page 0. The inner loader owns the
 * paging state, sends each page request through ctmAction and appends rows to the shared adapter.
 * Pull-to-refresh, load-more and a successful return from the feedback form all reload through the
 * loader.
 */
package com.norvoro.view.query;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvoro.config.NorvoroData;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.LoseApplyVO;
import com.norvoro.model.response.HibernateFeedbackInitResp;
import com.norvoro.model.response.QueryHibernateApplyResultResp;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.hibernatefeedback.HibernateFeedBackCommitConfig;
import com.norvoro.view.query.adapter.FollowCtmListAdapter;
import com.norvoro.view.query.adapter.FollowCtmViewHolder;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class QueryHibernateApplyResultActivity extends BaseActivityNorvoro {
	/**
	 * Read once per instance; its hibernateFeedback flag decides whether tapping a row does
	 * anything.
	 */
	private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();
	public static final int REQUEST_FOR_HIBERNATE_FEEDBACK=1;
	/**
	 * Maps a revisit-status code, as a string, to the label shown in the status column; a code
	 * missing from the map gives a null label.
	 */
	private Map<String, String> fixCodeMapping;
	@ViewInject(id = R.id.query_hibernate_result_list)
	private PullRefreshAndLoadMoreListView listView;
	@ViewInject(id = R.id.btn_back, click = "onBackClick")
	private Button btnBack;
	/**
	 * Search conditions built from the Intent extras and passed unchanged with every page request.
	 */
	private Map<String, Object> conditions;
	private FollowCtmListAdapter adapter;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.query_hibernate_apply_result);
		// The order matters. The mapping and the conditions must exist before load runs, and
		// initViews must create the adapter and wire listView before load, because the loader
		// captures both references in its constructor.
		this.fixCodeMapping = this.generateFixCodeMapping();
		this.initConditionsFromIntent();
		this.initViews();
		this.load();
	}


	/**
	 * 取出查询的结果列表 
	 */
	QueryHibernateResultResponseLoader loader;
	private Map<String, String> generateFixCodeMapping() {
		Map<String, String> fixCodeMapping=new HashMap<String, String>();
		// The search form offers these same two codes and labels as its revisit-status filter.
		fixCodeMapping.put("90131001", "待回访");
		fixCodeMapping.put("90131002", "已回访");
		return fixCodeMapping;
	}


	private void load() {
		// The anonymous subclass supplies the three hooks the loader leaves abstract: the request
		// itself, which forwards both outcomes to the loader's callback; extraction of rows from a
		// reply; and a long toast on failure.
		this.loader=new QueryHibernateResultResponseLoader(this.adapter,this.listView) {
			@Override
			public void loadCtmResult(int tradeFollowIdx,
					final CallBack<QueryHibernateApplyResultResp> callBack) {
				ctmAction.queryHibernateResultList(conditions,tradeFollowIdx, new CallBack<QueryHibernateApplyResultResp>() {	
					@Override
					public void callback(QueryHibernateApplyResultResp obj) {
						callBack.callback(obj);
					}

					@Override
					public void onFail(Throwable t, String strMsg) {
						callBack.onFail(t, strMsg);
					}
				});
			}
			
			@Override
			public List<LoseApplyVO> onLoadSuccess(
					QueryHibernateApplyResultResp resp) {
				return resp.getData();
			}

			@Override
			public void onLoadFail(String strMsg) {
				Toast.makeText(QueryHibernateApplyResultActivity.this, strMsg, Toast.LENGTH_LONG).show();
			}
		};
		// Page 0 both clears the list and shows the refresh indicator.
		this.loader.load(0);
	}

	
	private void initConditionsFromIntent() {
		Intent intent = this.getIntent();
		// The extras are expected to come from the search form's query step, which writes each
		// field into the Bundle.
		conditions = this.fromBundle(intent.getExtras());
	}

	private void initViews() {
		//初始化adapter
		arrange_adapter();
		//初始化List
		arrange_listView();

	}

	private void arrange_adapter(){
		this.adapter=new FollowCtmListAdapter(this);
		//1.生成列表头
		View rowHeaderView=this.getLayoutInflater().inflate(R.layout.follow_ctm_adapter,null);
		FollowCtmViewHolder rowHeaderViewHolder=new FollowCtmViewHolder();
		rowHeaderViewHolder.text11=(TextView) rowHeaderView.findViewById(R.id.followCtmAdapter_text_r_first_c_first);
		rowHeaderViewHolder.text12=(TextView) rowHeaderView.findViewById(R.id.followCtmAdapter_text_r_first_c_second);
		rowHeaderViewHolder.text13=(TextView) rowHeaderView.findViewById(R.id.followCtmAdapter_text_r_first_c_third);
		rowHeaderViewHolder.text21=(TextView) rowHeaderView.findViewById(R.id.followCtmAdapter_text_r_second_c_first);
		rowHeaderViewHolder.text22=(TextView) rowHeaderView.findViewById(R.id.followCtmAdapter_text_r_second_c_second);
		rowHeaderViewHolder.text23=(TextView) rowHeaderView.findViewById(R.id.followCtmAdapter_text_r_second_c_third);
		rowHeaderViewHolder.text11.setText("客户名称");
		rowHeaderViewHolder.text12.setText("联系电话");
		rowHeaderViewHolder.text13.setText("客户级别");
		rowHeaderViewHolder.text21.setText("申请冬眠时间");
		rowHeaderViewHolder.text22.setText("回访状态");
		rowHeaderViewHolder.text23.setText("申请人");
		this.listView.addHeaderView(rowHeaderView);
	}
	
	private void arrange_listView(){
		this.listView.setAdapter(this.adapter);
		//监听器
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int idx,
					long arg3) {
				if(menuVisibleConfig.hibernateFeedback==false){
					return;
				}
				// The code treats positions 0 and 1 as header rows, so position idx maps to
				// adapter item idx-2; for example, position 2 is the first loaded application.
				if(idx>1){
					final LoseApplyVO vo=(LoseApplyVO) adapter.getItem(idx-2).key;
					// Only applications whose revisit status is 90131001, which the mapping labels
					// as awaiting revisit, start the feedback flow; taps on other rows are
					// ignored.
					if(Long.valueOf(90131001).equals(vo.getRevistStatus())){
						final Dialog pd=DialogUtils.createProgressDialog(QueryHibernateApplyResultActivity.this, "正在加载,请稍候...");
						pd.show();
						// The progress dialog is dismissed on both outcomes. On success, the
						// reply's application fills the feedback form, which is opened for a
						// result so that onActivityResult can reload the list.
						ctmAction.hibernateFeedbackInit(vo, new CallBack<HibernateFeedbackInitResp>(){
							@Override
							public void callback(HibernateFeedbackInitResp t) {
								pd.dismiss();
								InputListItemActivity.InputListItemActivityParams params=HibernateFeedBackCommitConfig.generateParams(t.getLoseApplyVO());
								Intent intent=InputListItemActivity.generateInputListItemIntent(params, 2, QueryHibernateApplyResultActivity.this);
								startActivityForResult(intent, REQUEST_FOR_HIBERNATE_FEEDBACK);
							}
							@Override
							public void onFail(Throwable t, String strMsg) {
								pd.dismiss();
								toast(strMsg);
							}
						});
					}
				}
			}
		});

	}
	
	/**
	 * 返回。
	 */
	public void onBackClick(View view) {
		this.finish();
	}
	

	/**
	 * Holds the paging state for one list: currentIdx is the last page shown (-1 after a clear),
	 * and requestSeq tags each request. Subclasses supply the request and the reply handling. The
	 * constructor hooks pull-to-refresh to page 0 and load-more to the page after currentIdx.
	 */
	private abstract class QueryHibernateResultResponseLoader {

		private PullRefreshAndLoadMoreListView listView;
		private FollowCtmListAdapter adapter;
		private int currentIdx;
		private boolean isLoading;

		/** Counts the loads started; only the reply to the latest one is shown. */
		private int requestSeq;

		public QueryHibernateResultResponseLoader(
				FollowCtmListAdapter adapter,
				PullRefreshAndLoadMoreListView listView) {
			this.adapter = adapter;
			this.listView = listView;
			listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

				@Override
				public void onRefresh() {
					QueryHibernateResultResponseLoader.this.load(0);
				}
			});
			listView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {

				@Override
				public void onLoadMore() {
					QueryHibernateResultResponseLoader.this
							.load(QueryHibernateResultResponseLoader.this.currentIdx + 1);
				}
			});
		}

		public abstract List<LoseApplyVO> onLoadSuccess(
				QueryHibernateApplyResultResp resp);

		public abstract void onLoadFail(String strMsg);

		public abstract void loadCtmResult(int idx,
				CallBack<QueryHibernateApplyResultResp> callBack);

		private void load(final int idx) {
			if (idx == 0) {
				// Only a full reload turns on the refresh indicator.
				listView.setRefreshing(true);
			}
			// Page 0 clears here and sets currentIdx to -1 until a page loads. Load-more asks for
			// currentIdx + 1, so it never clears and its rows append.
			if (currentIdx >= idx) {
				adapter.clear();
				adapter.notifyDataSetChanged();
				currentIdx = -1;
			}

			final int seq = ++requestSeq;
			loadCtmResult(idx, new CallBack<QueryHibernateApplyResultResp>() {
				@Override
				public void callback(QueryHibernateApplyResultResp resp) {
					// A reply to any request other than the latest is dropped, so a refresh
					// started during a load-more cannot have old rows appended after the clear.
					if (seq != requestSeq) {
						return;
					}
					List<LoseApplyVO> list = onLoadSuccess(resp);
					// currentIdx advances only on success, so after a failed load-more the next
					// one asks for the same page again.
					QueryHibernateResultResponseLoader.this.currentIdx = idx;
					// Reports whether rows remain beyond the pages loaded so far. With a limit of
					// 20 and 45 total rows, page 0 gives 20 < 45 (more rows remain) and page 2
					// gives 60 < 45 (none remain).
					QueryHibernateResultResponseLoader.this.listView
							.onLoadMoreComplete((QueryHibernateResultResponseLoader.this.currentIdx + 1)
										* PageInfo.getLimit() < resp
										.getTotalRows());
					// Each row fills six cells in header order, and the VO itself is stored as the
					// item key, which the click handler reads back.
					for (LoseApplyVO vo : list) {
						QueryHibernateResultResponseLoader.this.adapter
								.addItem(
										vo,
										vo.getCtmName(),
										vo.getMobile(),
										vo.getCtmLevel(),
										DateFormatPattern.formatyyyyMMddHHmmss(vo.getCreateTime()),
										fixCodeMapping.get(StringUtils.valueOf(vo.getRevistStatus())),
										vo.getApplyUserName()
										);
					}
					QueryHibernateResultResponseLoader.this.listView
							.onRefreshComplete();
					QueryHibernateResultResponseLoader.this.adapter
							.notifyDataSetChanged();
				}

				@Override
				public void onFail(Throwable t, String strMsg) {
					if (seq != requestSeq) {
						return;
					}
					onLoadFail(strMsg);
					// On failure this passes true, the same value a success gives when more rows
					// remain.
					QueryHibernateResultResponseLoader.this.listView
							.onLoadMoreComplete(true);
					QueryHibernateResultResponseLoader.this.listView
							.onRefreshComplete();
					QueryHibernateResultResponseLoader.this.adapter
							.notifyDataSetChanged();
				}
			});
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request that ends with RESULT_OK reloads from page 0; the only request started here
		// is the feedback form.
		if(resultCode==Activity.RESULT_OK){
			this.loader.load(0);
			
		}
	}
}

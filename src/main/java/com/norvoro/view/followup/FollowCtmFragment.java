/*
 * Shows one of two paged customer follow-up lists, chosen by the layout id passed to newInstance:
 * onCreateView inflates that layout and builds either the need-follow list or the over-deadline
 * list. Each list gets an adapter and a FollowPlanResponseLoader subclass that fetches pages
 * through ctmAction.followlist and appends rows. Pull-to-refresh reloads page 0 and load-more
 * fetches the next page. Tapping a row fetches follow-commit data and opens InputListItemActivity
 * for a result, and a RESULT_OK return reloads both lists from page 0. Menu config flags decide
 * whether each list is shown, loaded and clickable.
 */
package com.norvoro.view.followup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvoro.config.NorvoroData;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.CustomerRemindResultVO;
import com.norvoro.model.response.FollowCtmListResp;
import com.norvoro.model.response.FollowDetailInitResp;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.query.adapter.FollowCtmListAdapter;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.List;
import java.util.Vector;

public class FollowCtmFragment extends BaseFragmentCx {
	/**
	 * Read once in onCreate: todayFollowList and overFollowList gate showing and loading each
	 * list, and waitListExceptFeedBackClick gates row taps on both lists.
	 */
	private MenuVisibleConfig menuVisibleConfig;
	private NorvoroData norvoroData;

	/**
	 * Layout resource taken from the arguments; onCreateView compares it with the two tab layouts,
	 * and any other value is inflated with no list set up.
	 */
	private int layoutId ;

	private FollowCtmListAdapter needfollowListViewAdapter = null;
	private FollowCtmListAdapter overdeadlineListViewAdapter = null;

	private PullRefreshAndLoadMoreListView needfollowListView = null;
	private PullRefreshAndLoadMoreListView overdeadlineListView = null;

	/**
	 * Set only when a list's refresh method gets past its config check; onActivityResult treats
	 * null as meaning that list was never loaded.
	 */
	private FollowPlanResponseLoader needfollowLoader ;
	private FollowPlanResponseLoader overdeadlineLoader ;

	private static final int REQEUST_FOR_TODAY_FOLLOW = 1;
	private static final int REQUEST_FOR_OVER_DEADLINE = 2;

	/**
	 * The layout id travels in the arguments bundle, which onCreate reads back through
	 * getArguments(); an instance built without this bundle would throw NullPointerException
	 * there.
	 */
	static FollowCtmFragment newInstance(int layout_id) {
		FollowCtmFragment f = new FollowCtmFragment();

		Bundle bundle = new Bundle();
		bundle.putInt("layoutId", layout_id);
		f.setArguments(bundle);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		norvoroData = new NorvoroData();
		menuVisibleConfig = norvoroData.getMenuConfig();
		layoutId = getArguments().getInt("layoutId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(layoutId, container, false);
		switch(layoutId){
		case R.layout.follow_ctm_tab_need_follow:
			InitialNeedFollowView(v);
			break;
		case R.layout.follow_ctm_tab_over_deadline:
			InitialOverDeadLineView(v);
			break;
		}
		return v;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	public void InitialNeedFollowView(View v){
		needfollowListView = (PullRefreshAndLoadMoreListView) v.findViewById(R.id.follow_ctm_tab_need_follow_listview);
		// A hidden list still gets its header, adapter and click listener; only the load is
		// skipped, inside needFollowListViewRefreshList.
		if (!menuVisibleConfig.todayFollowList) {
			needfollowListView.setVisibility(View.GONE);
		}
		// This header adds a row ahead of the adapter's items, which is why the click handler
		// offsets the position.
		needfollowListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.follow_ctm_adapter, null));

		needfollowListViewAdapter = new FollowCtmListAdapter(v.getContext());
		needfollowListView.setAdapter(needfollowListViewAdapter);

		needFollowListViewRefreshList(v);

		needfollowListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Positions 0 and 1 are not data rows, so a tap on position 2 maps to adapter item
				// 0.
				if(position > 1) {
					if(menuVisibleConfig.waitListExceptFeedBackClick == false){
						return;
					}
					// keys holds the customer id, then the f id, in the order the loader stores
					// them; Long.valueOf throws NumberFormatException if either is not a decimal
					// number.
					String[] keys = (String[])needfollowListViewAdapter.getItem(position - 2).key;
					final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍候...");
					pd.show();
					ctmAction.followCommitInit(Long.valueOf(keys[0]), Long.valueOf(keys[1]), new CallBack<FollowDetailInitResp>() {
						@Override
						public void callback(final FollowDetailInitResp followDetailInitResp) {
							// A reply that arrives after the dialog has stopped showing is
							// ignored, so no screen opens once the wait is over.
							if (pd.isShowing()){
								pd.dismiss();
								// With no intent list the user is told to add one and no screen
								// opens.
								if(followDetailInitResp.getIntentList() == null || followDetailInitResp.getIntentList().size() == 0){
									toast("抱歉，该用户尚未添加意向，请前往WEB端新增意向");
									return;
								}
								Intent i = InputListItemActivity.generateInputListItemIntent(FollowCommitConfig.followCommitParams(followDetailInitResp), 2, getActivity());
								// The result comes back in onActivityResult, which reloads both
								// lists when the screen returns RESULT_OK.
								startActivityForResult(i, REQEUST_FOR_TODAY_FOLLOW);
							}
						}
						@Override
						public void onFail(Throwable t, String strMsg) {
							if (pd.isShowing()) {
								toast(strMsg);
								pd.dismiss();
							}
						}
					});
				}
			}
		});

	}

	private void needFollowListViewRefreshList(View v) {
		if (!menuVisibleConfig.todayFollowList) {
			return;
		}
		// The adapter is cleared and given a single row background and opaque black text
		// (0xff000000) before the first page is requested.
		needfollowListViewAdapter.clear();
		Vector<Integer> backHolder = new Vector<Integer>();
		backHolder.add(R.drawable.norvoro_mm_listitem);
		needfollowListViewAdapter.setBackground_res(backHolder);
		needfollowListViewAdapter.setTextColor(0xff000000);

		// Passes 10013 as the first argument and forwards success and failure unchanged to the
		// loader's callback; failures end up as a toast through onLoadFail.
		FollowPlanResponseLoader loader = new FollowPlanResponseLoader(
				needfollowListViewAdapter, needfollowListView) {

			@Override
			public void loadFollowPlan(int page,
									   final CallBack<FollowCtmListResp> callBack) {
				ctmAction.followlist(10013, page,
						new CallBack<FollowCtmListResp>() {
							@Override
							public void callback(final FollowCtmListResp resp) {
								callBack.callback(resp);
							}

							@Override
							public void onFail(Throwable t, String strMsg) {
								callBack.onFail(t, strMsg);
							}
						});
			}

			@Override
			public List<CustomerRemindResultVO> onLoadSuccess(
					FollowCtmListResp resp) {
				return resp.getData();
			}

			@Override
			public void onLoadFail(String strMsg) {
				toast(strMsg);
			}
		};
		needfollowLoader = loader;
		// Page 0 shows the refresh indicator and starts from an empty list.
		loader.load(0);

	}

	public void InitialOverDeadLineView(View v){
		overdeadlineListView = (PullRefreshAndLoadMoreListView) v.findViewById(R.id.follow_ctm_tab_over_deadline_listview);
		if (!menuVisibleConfig.overFollowList) {
			overdeadlineListView.setVisibility(View.GONE);
		}
		overdeadlineListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.follow_ctm_adapter, null));

		overdeadlineListViewAdapter = new FollowCtmListAdapter(v.getContext());
		overdeadlineListView.setAdapter(overdeadlineListViewAdapter);

		overdeadlineListViewRefreshList(v);

		overdeadlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if(position > 1) {
					if (menuVisibleConfig.waitListExceptFeedBackClick == false) {
						return;
					}
					// Same position mapping and key order as the need-follow list.
					String[] keys = (String[]) overdeadlineListViewAdapter.getItem(position - 2).key;
					final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍候...");
					pd.show();
					ctmAction.followCommitInit(Long.valueOf(keys[0]), Long.valueOf(keys[1]), new CallBack<FollowDetailInitResp>() {
						@Override
						public void callback(final FollowDetailInitResp followDetailInitResp) {
							if (pd.isShowing()){
								pd.dismiss();
								if(followDetailInitResp.getIntentList() == null || followDetailInitResp.getIntentList().size() == 0){
									toast("抱歉，该用户尚未添加意向，请前往WEB端新增意向");
									return;
								}
								Intent i = InputListItemActivity.generateInputListItemIntent(FollowCommitConfig.followCommitParams(followDetailInitResp), FollowCtmFragment.REQUEST_FOR_OVER_DEADLINE, getActivity());
								startActivityForResult(i, REQUEST_FOR_OVER_DEADLINE);
							}
						}
						@Override
						public void onFail(Throwable t, String strMsg) {
							if (pd.isShowing()) {
								toast(strMsg);
								pd.dismiss();
							}
						}
					});
				}
			}
		});
	}

	private void overdeadlineListViewRefreshList(View v) {
		if (!menuVisibleConfig.overFollowList) {
			return;
		}
		overdeadlineListViewAdapter.clear();
		Vector<Integer> backHolder = new Vector<Integer>();
		backHolder.add(R.drawable.norvoro_mm_listitem);
		overdeadlineListViewAdapter.setBackground_res(backHolder);
		overdeadlineListViewAdapter.setTextColor(0xff000000);

		FollowPlanResponseLoader loader = new FollowPlanResponseLoader(
				overdeadlineListViewAdapter, overdeadlineListView) {
			@Override
			public void loadFollowPlan(int page,
									   CallBack<FollowCtmListResp> callBack) {
				// Passes 10012 and hands the loader's callback straight through; onLoadFail below
				// is empty, so a failed load on this list shows no message.
				ctmAction.followlist(10012, page,
						callBack);
			}

			@Override
			public List<CustomerRemindResultVO> onLoadSuccess(
					FollowCtmListResp resp) {
				return resp.getData();
			}

			@Override
			public void onLoadFail(String strMsg) {
			}
		};
		overdeadlineLoader = loader;
		loader.load(0);

	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode,
								 Intent data) {
		// requestCode is not checked, so a successful return from either list reloads both from
		// page 0, while a canceled return leaves both as they are.
		if (resultCode == Activity.RESULT_OK) {
			if(needfollowLoader != null){
				needfollowLoader.load(0);
			}
			if(overdeadlineLoader != null){
				overdeadlineLoader.load(0);
			}
		}
	}

	/**
	 * Template for one paged list: subclasses supply the fetch, pull the rows out of the reply and
	 * handle failure, while this class tracks the last page shown and wires the list's refresh and
	 * load-more gestures to load.
	 */
	public abstract class FollowPlanResponseLoader {
		private FollowCtmListAdapter adapter;
		private PullRefreshAndLoadMoreListView listView;
		/**
		 * Index of the last page appended; -1 means nothing is shown yet, so load-more first asks
		 * for page 0.
		 */
		private int currentIdx = -1;
		private boolean isLoading;

		/** Counts the loads started; only the reply to the latest one is shown. */
		private int requestSeq;

		public FollowPlanResponseLoader(FollowCtmListAdapter adapter,
										PullRefreshAndLoadMoreListView listView) {
			super();
			this.adapter = adapter;
			this.listView = listView;
			// Creating a loader takes over these two listeners on the list view, so each list
			// needs its own loader.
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

		/**
		 * Loading a page at or before the last one shown clears the rows first. Example: with
		 * pages 0 and 1 shown (currentIdx 1), load(0) empties the adapter and resets currentIdx to
		 * -1, while load(2) appends.
		 */
		private void load(final int idx) {
			if (idx == 0) {
				listView.setRefreshing(true);
			}
			if (currentIdx >= idx) {
				adapter.clear();
				adapter.notifyDataSetChanged();
				currentIdx = -1;
			}
			// Each call takes a new sequence number, and a reply whose number is no longer the
			// latest is dropped, so a slow page-1 reply cannot land after a newer refresh.
			final int seq = ++requestSeq;
			loadFollowPlan(idx, new CallBack<FollowCtmListResp>() {
				@Override
				public void callback(FollowCtmListResp resp) {
					if (seq != requestSeq) {
						return;
					}
					List<CustomerRemindResultVO> info = onLoadSuccess(resp);
					// currentIdx moves only on success, so a failed load-more retries the same
					// page next time.
					currentIdx = idx;
					// More pages remain while (currentIdx + 1) * limit < totalRows. With 25 rows
					// and limit 10, pages 0 and 1 allow more and page 2 ends it. getLimit() must
					// not be 0.
					listView.onLoadMoreComplete((currentIdx + 1) * PageInfo.getLimit() < resp.getTotalRows());

					// Each row's key is {ctmId, fId}, which the click handlers read back as
					// keys[0] and keys[1].
					for (CustomerRemindResultVO item : info) {
						adapter.addItem(
								new String[] { item.getCtmId(), item.getfId() },
								item.getCtmName(), item.getCtmMobile(),
								item.getCtmStatus(), item.getLastFeedBackDate(),
								item.getCtmLevel(), item.getCtmSource());
					}
					listView.onRefreshComplete();
					adapter.notifyDataSetChanged();
				}

				@Override
				public void onFail(Throwable t, String strMsg) {
					if (seq != requestSeq) {
						return;
					}
					onLoadFail(strMsg);
					// After a failure load-more stays enabled, so the user can try again.
					listView.onLoadMoreComplete(true);
					listView.onRefreshComplete();
					adapter.notifyDataSetChanged();
				}
			});
		}

		/**
		 * Called with the page index; the refresh indicator is cleared only when one of the
		 * callback's methods runs.
		 */
		public abstract void loadFollowPlan(int page,
											CallBack<FollowCtmListResp> callBack);

		public abstract List<CustomerRemindResultVO> onLoadSuccess(
				FollowCtmListResp resp);

		public abstract void onLoadFail(String strMsg);
	}
}

/*
 * Shows a paged, pull-to-refresh list of potential-opportunity records and opens an input form for
 * a tapped record. onCreateView builds the adapter and an anonymous IntentToCreateLoader that
 * supplies the server query, picks the rows out of each response and toasts failures. The loader
 * tracks which page was last appended and drops responses from superseded requests. A row tap,
 * when the menu config flag allows it, calls newIntentInit and then starts InputListItemActivity
 * for a result. Coming back with RESULT_OK reloads from page 0.
 */
package com.norvoro.view.ctm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.PotentialOpporuntiyVO;
import com.norvoro.model.response.IntentToCreateListResp;
import com.norvoro.model.response.NewIntentInitResp;
import com.norvoro.view.BaseAdapter;
import com.norvoro.view.BaseFragmentCx;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.List;

public class IntentToCreateFragment extends BaseFragmentCx {
	
	private static final int REQUEST_FOR_ADD_INTENT = 1;

	private IntentToCreateAdapter adapter;
	private PullRefreshAndLoadMoreListView listView;
	
	/**
	 * Read once when the fragment object is constructed, so later changes to the menu config are
	 * not seen by this instance.
	 */
	private MenuVisibleConfig config = ClientDataDao.getInstance().getMenuConfig();
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.intent_to_create_list_fragment, null);
		listView = (PullRefreshAndLoadMoreListView) v.findViewById(R.id.intent_to_create_list);
		adapter = new IntentToCreateAdapter(getActivity(), R.layout.intent_to_create_adapter, IntentToCreateHolder.class);
		// This header row counts toward list positions, which is why the click handler offsets
		// positions before reading the adapter.
		listView.addHeaderView(inflater.inflate(R.layout.intent_to_create_adapter, null));
		listView.setAdapter(adapter);
		loader = new IntentToCreateLoader(adapter, listView) {

			@Override
			public void loadPotentialOpporuntiyVO(int idx,
					CallBack<IntentToCreateListResp> callBack) {
				ctmAction.queryIntentToCreateList(idx,callBack);
			}

			@Override
			public List<PotentialOpporuntiyVO> onLoadSuccess(
					IntentToCreateListResp resp) {
				return resp.getData();
			}

			@Override
			public void onLoadFail(String msg) {
				toast(msg);
			}
		};
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the first two rows are the list headers
				if(position>1 && config.waitListExceptFeedBackClick){
					final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载页面,请稍候");
					pd.show();
					// Position 2 maps to adapter item 0.
					final PotentialOpporuntiyVO vo = adapter.getItem(position-2);
					ctmAction.newIntentInit(vo.getCtmId(), vo.getId(), "2", new CallBack<NewIntentInitResp>(){

						@Override
						public void callback(NewIntentInitResp resp) {
							// The progress dialog is dismissed on both success and failure, so it
							// cannot stay stuck on screen.
							pd.dismiss();
							Intent intent=InputListItemActivity.generateInputListItemIntent(NewIntentConfig.generateParams(resp, "2",vo.getId()),2,getActivity());
			                startActivityForResult(intent,REQUEST_FOR_ADD_INTENT);
						}

						@Override
						public void onFail(Throwable t, String strMsg) {
							pd.dismiss();
							toast(strMsg);
						}
						
					});
				}
			}
			
		});
		loader.load(0);
		return v;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled form or another request code leaves the list as it is.
		if(resultCode==Activity.RESULT_OK && requestCode==REQUEST_FOR_ADD_INTENT){
			loader.load(0);
		}
	}
	
	IntentToCreateLoader loader;
	
	/**
	 * Paging driver: pull-to-refresh requests page 0 and load-more requests the page after
	 * currentIdx. Subclasses supply the fetch, the row extraction and the error handling.
	 */
	private abstract class IntentToCreateLoader {
		private PullRefreshAndLoadMoreListView listView;
		private IntentToCreateAdapter adapter;
		private boolean isLoading;
		/**
		 * Index of the last page appended, or -1 right after a clear.
		 */
		private int currentIdx;
		/**
		 * Bumped by every load; callbacks compare it with their captured value to ignore answers
		 * to older requests.
		 */
		private int requestSeq;
		
		public IntentToCreateLoader(
				IntentToCreateAdapter adapter,
				PullRefreshAndLoadMoreListView listView){
			this.adapter = adapter;
			this.listView = listView;
			listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
				
				@Override
				public void onRefresh() {
					load(0);
				}
			});
			listView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {
				
				@Override
				public void onLoadMore() {
					load(currentIdx+1);
				}
			});
		}
		
		private void load(final int idx) {
			if(idx == 0){
				listView.setRefreshing(true);
			}
			
			// A page at or before the current one means a reload, so the list is cleared first.
			// Example: with currentIdx 2, load(0) clears and starts over, while load(3) appends.
			// On the first load currentIdx is still 0, so an empty adapter is cleared.
			if(currentIdx>=idx){
				adapter.clear();
				adapter.notifyDataSetChanged();
				currentIdx = -1;
			}
			final int seq = ++requestSeq;
			this.loadPotentialOpporuntiyVO(idx, new CallBack<IntentToCreateListResp>() {

				@Override
				public void callback(IntentToCreateListResp resp) {
					// A newer load has started since this one, for example a refresh during
					// load-more, so this result would mix stale rows in.
					if(seq != requestSeq){
						return;
					}
					List<PotentialOpporuntiyVO> data = onLoadSuccess(resp);
					adapter.addObjects(data);
					// Worked example, assuming a page limit of 20: page 2 returning 20 rows gives
					// 2*20+20=60, which is below totalRows 75, so load-more stays enabled.
					// Returning 15 rows gives 55. The check assumes every earlier page was full.
					currentIdx = idx;
					// 根据当前的开始位置是否加上返回列表大于总条数 来控制是否可以下载更多
					listView.onLoadMoreComplete(currentIdx*PageInfo.getLimit() + data.size() < resp.getTotalRows());
					
					listView.onRefreshComplete();
				}

				@Override
				public void onFail(Throwable t, String strMsg) {
					if(seq != requestSeq){
						return;
					}
					onLoadFail(strMsg);
					// Load-more stays enabled and currentIdx is unchanged, so the next load-more
					// retries the same page.
					listView.onLoadMoreComplete(true);
					listView.onRefreshComplete();
				}
				
			});
		}
		
		public abstract void loadPotentialOpporuntiyVO(int idx, CallBack<IntentToCreateListResp> callBack);

		public abstract List<PotentialOpporuntiyVO> onLoadSuccess(IntentToCreateListResp resp);
		
		public abstract void onLoadFail(String msg);
	}
	
	private class IntentToCreateAdapter extends
	BaseAdapter<PotentialOpporuntiyVO> {

		public IntentToCreateAdapter(Context context, int itemLayoutId,
				Class<? extends ViewHolder> holderClass){
			super(null, context, itemLayoutId, holderClass);
		}
		
		/**
		 * Copies the record's customer, phone, first and second source, activity and salesperson
		 * texts into the row's holder.
		 */
		@Override
		protected void bindData(PotentialOpporuntiyVO item, ViewHolder holder) {
			IntentToCreateHolder h = (IntentToCreateHolder) holder;
			h.ctmName.setText(item.getCtmName());
			h.phone.setText(item.getCtmTel());
			h.firstResource.setText(item.getFirstResourceName());
			h.secondResource.setText(item.getSecondResourceName());
			h.activityName.setText(item.getActivityName());
			h.salesName.setText(item.getSalesName());
		}
	}
	
	
	
}

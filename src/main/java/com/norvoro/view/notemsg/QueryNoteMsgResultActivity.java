/*
 * Shows a paged, pull-to-refresh list of customer note messages and lets each row go on to card
 * creation, editing or voiding. onCreate first fills codeToContent, then builds the adapter and
 * list, then creates the loader and asks for page 0. That order matters because the loader is
 * handed the adapter that initViews creates. The loader fetches pages through ctmAction and
 * appends rows, turning their codes into text. It ignores any reply that is not for its newest
 * request. Every form opened here is started for a result, and a RESULT_OK reply reloads the list
 * from page 0.
 */
package com.norvoro.view.notemsg;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.norvoro.config.NorvoroData;
import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.http.CreateCardActionImpl;
import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.I.CtmAction;
import com.norvoro.model.CreateCardSource;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.CustomerNoteMessageVO;
import com.norvoro.model.data.CustomerResourceVO;
import com.norvoro.model.response.NewCardInitResp;
import com.norvoro.model.response.QueryCustNoteMsgListResp;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.CreateCardConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class QueryNoteMsgResultActivity extends BaseActivityNorvoro {
	@ViewInject(id = R.id.query_notemsg_listview)
	private PullRefreshAndLoadMoreListView listView;
	private NoteMsgAdapter adapter;
	private CtmAction ctmAction = CtmActionImpl.getInstance();
	private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();
	/**
	 * Maps series keys and level 1 and level 2 resource ids to display text; rows look their codes
	 * up here, and a code missing from the map passes null to the adapter.
	 */
	private Map<String, String> codeToContent = new HashMap<String, String>();
	private QueryNoteMsgsResponseLoader loader;
	/**
	 * Request codes for the forms started from this screen; onActivityResult treats all four the
	 * same way.
	 */
	private static final int REQUEST_FOR_NEW_NOTE_MSG = 1;
	private static final int REQUEST_FOR_DELETE_NOTE_MSG = 2;
	private static final int REQUEST_FOR_CREATE_CARD = 3;
	private static final int REQUEST_FOR_UPDATE_NOTE_MSG = 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.query_notemsg_result);
		initCodeToContent();
		initViews();
		load();
	}

	/**
	 * All three lists write into one map, so a level 2 id equal to an earlier series key or level
	 * 1 id replaces the earlier text.
	 */
	private void initCodeToContent() {
		for (InputParamListItem item : FixCodeDaoNew.querySeriesTypeList()) {
			codeToContent.put(item.getKey(), item.getText());
		}
		for (CustomerResourceVO item : FixCodeDaoNew.queryCustomResourceByLevel("1")) {
			codeToContent.put(StringUtils.valueOf(item.getId()), item.getName());
		}
		for (CustomerResourceVO item : FixCodeDaoNew.queryCustomResourceByLevel("2")) {
			codeToContent.put(StringUtils.valueOf(item.getId()), item.getName());
		}
	}

	private void load() {
		// The anonymous loader supplies the fetch, the extraction of rows from the response and
		// the failure toast; paging and the dropping of stale replies live in
		// QueryNoteMsgsResponseLoader.
		loader = new QueryNoteMsgsResponseLoader(adapter, listView) {
			@Override
			public void loadNoteMsgResult(final int idx,
					final CallBack<QueryCustNoteMsgListResp> callBack) {
				ctmAction.queryCustNoteMsgList(idx, new CallBack<QueryCustNoteMsgListResp>() {
					@Override
					public void callback(QueryCustNoteMsgListResp obj) {
						callBack.callback(obj);
					}

					@Override
					public void onFail(Throwable t, String errorStr) {
						callBack.onFail(t, errorStr);
					}
				});
			}

			@Override
			public List<CustomerNoteMessageVO> onLoadSuccess(QueryCustNoteMsgListResp result) {
				return result.getList().getR();
			}

			@Override
			public void onLoadFail(String message) {
				Toast.makeText(QueryNoteMsgResultActivity.this, message, Toast.LENGTH_LONG).show();
			}
		};
		// Because currentIdx starts at 0, this first load(0) also clears the adapter before
		// fetching.
		loader.load(0);
	}

	private void initViews() {
		adapter = new NoteMsgAdapter(this);
		View headView = getLayoutInflater().inflate(R.layout.notemsg_adapter, null);
		listView.addHeaderView(headView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 and 1 are not data rows; the adapter index is position minus 2, so a
				// tap on position 2 opens the first item. A row without an id is refused before
				// any action is offered.
				if (position > 1) {
					final CustomerNoteMessageVO vo = (CustomerNoteMessageVO) adapter.getItem(position - 2).key;
					if (vo.getId() == null) {
						toast("数据错误");
						return;
					}
					DialogUtils.createArrayDialog(QueryNoteMsgResultActivity.this, "请选择", new String[] {
							"客户建卡", "修改", "作废" }, new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Choice 0 asks the server for card-creation data, 1 opens the
							// prefilled edit form, and 2 opens the void form for this id.
							switch (position) {
							case 0: {
								startCreateCard(vo);
								break;
							}
							case 1: {
								newOrUpdateNoteMsg(vo);
								break;
							}
							case 2: {
								startActivityForResult(InputListItemActivity.generateInputListItemIntent(
										DeleteNoteMsgConfig.generateConfig(vo.getId()),
										2,
										QueryNoteMsgResultActivity.this), REQUEST_FOR_DELETE_NOTE_MSG);
								break;
							}
							}
						}
					}).show();
				}
			}
		});
	}

	/**
	 * Both callbacks act only while the progress dialog is still showing, so a reply that arrives
	 * after it has closed does nothing.
	 */
	private void startCreateCard(final CustomerNoteMessageVO vo) {
		final Dialog progressDialog = DialogUtils.createProgressDialog(QueryNoteMsgResultActivity.this, "正在加载，请稍候");
		progressDialog.show();
		CreateCardActionImpl.getInstance().newCreateCardInit(vo.getId(), new CallBack<NewCardInitResp>() {

			@Override
			public void callback(NewCardInitResp obj) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
					Intent createCardIntent = InputListItemActivity
							.generateInputListItemIntent(
									CreateCardConfig.createCardAddparams(CreateCardSource.ZHUDONGTUOZHAN, obj, null),
									2,
									QueryNoteMsgResultActivity.this);
					startActivityForResult(createCardIntent, REQUEST_FOR_CREATE_CARD);
				}
			}

			@Override
			public void onFail(Throwable t, String errorStr) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
					toast(errorStr);
				}
			}
		});
	}

	/**
	 * Keeps the paging state for the list; currentIdx is the last page shown, or -1 after a reset,
	 * and pull-to-refresh and load-more both go through load.
	 */
	private abstract class QueryNoteMsgsResponseLoader {

		private NoteMsgAdapter adapter;
		private PullRefreshAndLoadMoreListView listView;
		private int currentIdx;
		private boolean isLoading;

		/** Counts the loads started; only the reply to the latest one is shown. */
		private int requestSeq;

		public QueryNoteMsgsResponseLoader(NoteMsgAdapter adapter, PullRefreshAndLoadMoreListView listView) {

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
					load(currentIdx + 1);
				}
			});
		}

		/**
		 * An index not above currentIdx means starting over: the list is cleared and currentIdx
		 * set to -1. Example: with page 2 shown, load(0) clears the list, while load-more calls
		 * load(3) and appends. Each call takes a new sequence number, so a slower reply to an
		 * older request cannot add rows after a newer one.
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

			final int seq = ++requestSeq;
			loadNoteMsgResult(idx, new CallBack<QueryCustNoteMsgListResp>() {
				@Override
				public void callback(QueryCustNoteMsgListResp result) {
					if (seq != requestSeq) {
						return;
					}
					final List<CustomerNoteMessageVO> customerList = onLoadSuccess(result);
					// currentIdx moves only on success, so a failed load-more asks for the same
					// page again next time.
					currentIdx = idx;
					// 45 rows with a limit of 20: pages 0 and 1 pass true and page 2 passes false;
					// with 40 rows page 1 passes false.
					listView.onLoadMoreComplete((currentIdx + 1) * PageInfo.getLimit() < result.getList().getPagination()
							.getTotalRows());

					for (CustomerNoteMessageVO item : customerList) {
						adapter.addItem(item, item.getNoteMsgName(), item.getNoteMsgPhone(), codeToContent
								.get(StringUtils.valueOf(item.getCtmiSeries())), codeToContent.get(StringUtils
								.valueOf(item.getFirstSource())), codeToContent.get(StringUtils
								.valueOf(item.getSecondSource())));
					}

					listView.onRefreshComplete();
					adapter.notifyDataSetChanged();
				}

				@Override
				public void onFail(Throwable t, String errorStr) {
					if (seq != requestSeq) {
						return;
					}
					// On failure the load-more footer stays enabled and currentIdx is kept; after
					// a failed refresh it stays -1, so the next load-more asks for page 0.
					onLoadFail(errorStr);
					listView.onLoadMoreComplete(true);
					listView.onRefreshComplete();
					adapter.notifyDataSetChanged();
				}
			});
		}

		public abstract void loadNoteMsgResult(int idx, CallBack<QueryCustNoteMsgListResp> callBack);

		public abstract List<CustomerNoteMessageVO> onLoadSuccess(QueryCustNoteMsgListResp result);

		public abstract void onLoadFail(String message);

	}

	/**
	 * The click attribute wires this button to onBackClick, which closes the screen.
	 */
	@ViewInject(id = R.id.btn_back, click = "onBackClick")
	private Button btnBack;

	public void onBackClick(View v) {
		finish();
	}

	/**
	 * Fetches the same init data for both modes; a null vo opens the empty new-entry form,
	 * otherwise the form is prefilled from vo. Unlike startCreateCard, the reply is used even if
	 * the dialog has already closed.
	 */
	private void newOrUpdateNoteMsg(final CustomerNoteMessageVO vo) {
		final Dialog progressDialog = DialogUtils.createProgressDialog(QueryNoteMsgResultActivity.this, "正在加载请稍候");
		progressDialog.show();
		CreateCardActionImpl.getInstance().newCreateCardInit(
				new CallBack<NewCardInitResp>() {
					@Override
					public void callback(NewCardInitResp result) {
						progressDialog.dismiss();
						if (vo == null) {
							startActivityForResult(InputListItemActivity.generateInputListItemIntent(
									NewNoteMsgConfig.generateConfig(result),
									2,
									QueryNoteMsgResultActivity.this), REQUEST_FOR_NEW_NOTE_MSG);
						} else {
							startActivityForResult(InputListItemActivity.generateInputListItemIntent(
									UpdateNoteMsgConfig.generateConfig(result, vo),
									2,
									QueryNoteMsgResultActivity.this), REQUEST_FOR_UPDATE_NOTE_MSG);
						}
					}

					@Override
					public void onFail(Throwable t, String errorStr) {
						progressDialog.dismiss();
						toast(errorStr);
					}
				});
	}

	/**
	 * Passing null selects the new-entry form in newOrUpdateNoteMsg.
	 */
	public void newNoteMsg(View v) {
		newOrUpdateNoteMsg(null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from any of the four forms reloads page 0, which clears the list first; any
		// other result leaves the list as it is.
		switch (requestCode) {
		case REQUEST_FOR_NEW_NOTE_MSG:
		case REQUEST_FOR_DELETE_NOTE_MSG:
		case REQUEST_FOR_CREATE_CARD:
		case REQUEST_FOR_UPDATE_NOTE_MSG:
			if (resultCode == RESULT_OK) {
				loader.load(0);
			}
			break;
		default:
			break;
		}
	}
}

/*
 * Shows one of two pull-to-refresh feedback lists, today's follow-ups or overdue ones, depending
 * on the layout id passed to newInstance. onCreateView picks the tab. The matching Initial...View
 * method wires a header, an adapter and a click handler, and its RefreshList method builds a
 * FeedBackResponseLoader that pages RevisitRemindVO rows into that adapter. Clicking a row fetches
 * init data and opens the input screen for a result; a RESULT_OK return reloads every loader that
 * exists from page 0. Menu config flags can hide a list, in which case its loader is never
 * created, and can turn off row clicks.
 */
package com.norvoro.view.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvoro.config.NorvoroData;
import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.http.FeedBackActionImpl;
import com.norvoro.http.I.FeedBackAction;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.RevisitFlag;
import com.norvoro.model.data.RevisitRemindVO;
import com.norvoro.model.response.FeedInitResp;
import com.norvoro.model.response.RevisitListResp;
import com.norvoro.view.BaseFragmentCx;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FeedbackFragment extends BaseFragmentCx {

    private FeedBackAction feedBackAction = FeedBackActionImpl.getInstance();

    private FeedbackListAdapter needfeedBackListViewAdapter = null;
    private PullRefreshAndLoadMoreListView needfeedBackListView = null;

    private FeedbackListAdapter overdeadlineListViewAdapter = null;
    private PullRefreshAndLoadMoreListView overdeadlineListView = null; //已失效

    private static final int REQUEST_FOR_NEED_FEED_BACK_COMMIT = 1;    //今日跟进反馈请求码

    private static final int REQUEST_FOR_OVER_DEADLINE_FEED_BACK_COMMIT = 2; //已失效 反馈请求码

    private FeedBackResponseLoader needfeedBackLoader;

    private FeedBackResponseLoader overdeadlineLoader;

    /**
     * Maps owner status codes, as strings, to display names; filled in onCreate and read by the
     * loader callbacks when rows are added.
     */
    private Map<String, String> textMap;

    /**
     * Read once per fragment instance; its flags decide list visibility, whether a loader is
     * created and whether a row click opens the input screen.
     */
    private  MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before onCreateView so the loader callbacks can translate status codes.
        textMap = FixCodeDaoNew.queryFixcodeNameByCodeType("7022");
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments() is null and this line throws.
        layoutId = getArguments().getInt("layoutId");
    }
    /**
     * Stores the layout resource in the arguments bundle, which Android restores when it
     * re-creates the fragment, so layoutId survives re-creation.
     */
    static FeedbackFragment newInstance(int layoutId){
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);
        fragment.setArguments(args);
        return fragment;
    }
    private int layoutId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId,container,false);

        // The inflated layout decides which tab this instance drives; any other layout is returned
        // with no list setup.
        switch (layoutId) {
            case R.layout.feedback_tab_needfeedback:
                InitialNeedFeedBackView(view);
                break;
            case R.layout.feedback_tab_overdeadline:
                InitialOverDeadLineView(view);
                break;
            default:
                break;
        }
        return view;
    }

    public void InitialNeedFeedBackView(View view) {
        needfeedBackListView = (PullRefreshAndLoadMoreListView) view.findViewById(R.id.feedback_tab_needfeedback_listview);
        // Hiding only changes visibility. The adapter and click listener are still set, but the
        // refresh method below returns early, so no loader is created.
        if (!menuVisibleConfig.todayFeedBackList)
            needfeedBackListView.setVisibility(View.GONE);

        View listView_header = LayoutInflater.from(getActivity()).inflate(R.layout.feedback_adapter, null);//给listView设置头
        needfeedBackListView.addHeaderView(listView_header);
        needfeedBackListViewAdapter = new FeedbackListAdapter(view.getContext());
        needfeedBackListView.setAdapter(needfeedBackListViewAdapter);

        // Must follow setAdapter, because this creates the loader, which hooks listeners onto the
        // list and loads page 0 into the adapter.
        needFollowListViewRefreshList(view);

        needfeedBackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are not item rows, so list position 2 maps to adapter item 0,
                // position 3 to item 1, and so on.
                if (position > 1) {
                    if (!menuVisibleConfig.todayFeedBackListClick)
                        return;
                    FeedbackListdata data = needfeedBackListViewAdapter.getItem(position - 2);
                    // The loader stores each key as long[]{customerId, followId}; index 1, the
                    // follow id, is what goes to feedBackInit.
                    long[] key = (long[]) data.key;
                    long cusId = key[1];
                    final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍候...");
                    pd.show();
                    feedBackAction.feedBackInit(cusId, new CallBack<FeedInitResp>() {
                        @Override
                        public void callback(FeedInitResp response) {
                            pd.dismiss();
                            // The reply can arrive after the fragment is detached, and starting an
                            // activity from a detached fragment throws, so it stops here once the
                            // dialog is closed.
                            if (!isAdded()) return;
                            // The result returns through onActivityResult, which reloads both
                            // lists on RESULT_OK whatever the request code.
                            startActivityForResult(InputListItemActivity.generateInputListItemIntent(FeedBackCommitConfig.feedBackCommitParams(response, true), REQUEST_FOR_OVER_DEADLINE_FEED_BACK_COMMIT, getActivity()), REQUEST_FOR_NEED_FEED_BACK_COMMIT);
                        }

                        @Override
                        public void onFail(Throwable e, String message) {
                            pd.dismiss();
                            toast(message);
                        }
                    });


                }
            }
        });
    }

    /**
     * Sets the shared row style and creates the today loader. When the today list is hidden it
     * returns before touching the adapter, leaving needfeedBackLoader null.
     */
    private void needFollowListViewRefreshList(View view) {
        //start 设置listview外观

        if (!menuVisibleConfig.todayFeedBackList)
            return;
        // Drops rows left from an earlier call before page 0 is fetched.
        needfeedBackListViewAdapter.clear();
        // With one resource every row gets the same drawable, since the adapter picks by position
        // modulo the vector size.
        Vector<Integer> background_res = new Vector<>();
        background_res.add(R.drawable.norvoro_mm_listitem);
        needfeedBackListViewAdapter.setBackground_res(background_res);
        needfeedBackListViewAdapter.setTextColor(Color.BLACK);//字体颜色
        //end 设置listview外观
        needfeedBackLoader = new FeedBackResponseLoader(needfeedBackListViewAdapter, needfeedBackListView) {
            @Override
            public void loadFollowPlan(int currentIdx, CallBack<RevisitListResp> callBack) {
                // Requests the rows flagged today for page index currentIdx; the loader's own
                // callback must be passed through unchanged.
                feedBackAction.queryFeedBackList(RevisitFlag.today, currentIdx, callBack);
            }

            @Override
            public List<RevisitRemindVO> onLoadSuccess(RevisitListResp object) {
                return object.getData();
            }

            @Override
            public void onLoadFail(String message) {
                toast("列表加载失败:" + message);
            }
        };
        needfeedBackLoader.load(0);
    }

    /**
     * Same wiring as the today tab, but with the overdue list view, its own adapter and the
     * overFeedBackList flags.
     */
    public void InitialOverDeadLineView(View view) {
        overdeadlineListView = (PullRefreshAndLoadMoreListView) view.findViewById(R.id.feedback_tab_over_listview);
        if (!menuVisibleConfig.overFeedBackList)
            overdeadlineListView.setVisibility(View.GONE);
        View listView_header = LayoutInflater.from(getActivity()).inflate(R.layout.feedback_adapter, null);//给listView设置头
        overdeadlineListView.addHeaderView(listView_header);
        overdeadlineListViewAdapter = new FeedbackListAdapter(view.getContext());
        overdeadlineListView.setAdapter(overdeadlineListViewAdapter);

        overdeadlineListViewRefreshList(view);

        overdeadlineListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 1) {
                    if (!menuVisibleConfig.overFeedBackListClick)
                        return;
                    // Same two-row offset as the today list: position 2 is item 0.
                    FeedbackListdata data = overdeadlineListViewAdapter.getItem(position - 2);
                    long[] key = (long[]) data.key;
                    long cusId = key[1];
                    final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在加载，请稍候...");
                    pd.show();
                    feedBackAction.feedBackInit(cusId, new CallBack<FeedInitResp>() {
                        @Override
                        public void callback(FeedInitResp response) {
                            pd.dismiss();
                            if (!isAdded()) return;
                            startActivityForResult(InputListItemActivity.generateInputListItemIntent(FeedBackCommitConfig.feedBackCommitParams(response, true), REQUEST_FOR_OVER_DEADLINE_FEED_BACK_COMMIT, getActivity()), REQUEST_FOR_OVER_DEADLINE_FEED_BACK_COMMIT);
                        }

                        @Override
                        public void onFail(Throwable e, String message) {
                            pd.dismiss();
                            toast(message);
                        }
                    });

                }


            }
        });

    }

    /**
     * Overdue counterpart of needFollowListViewRefreshList; a hidden list leaves
     * overdeadlineLoader null.
     */
    private void overdeadlineListViewRefreshList(View view) {
        //start 设置listview外观
        if (!menuVisibleConfig.overFeedBackList)
            return;
        overdeadlineListViewAdapter.clear();
        Vector<Integer> background_res = new Vector<>();
        background_res.add(R.drawable.norvoro_mm_listitem);
        overdeadlineListViewAdapter.setBackground_res(background_res);
        overdeadlineListViewAdapter.setTextColor(Color.BLACK);//字体颜色
        //end 设置listview外观


        overdeadlineLoader = new FeedBackResponseLoader(overdeadlineListViewAdapter, overdeadlineListView) {

            @Override
            public void loadFollowPlan(int currentIdx, CallBack<RevisitListResp> callBack) {
                feedBackAction.queryFeedBackList(RevisitFlag.overdue, currentIdx, callBack);
            }

            @Override
            public List<RevisitRemindVO> onLoadSuccess(RevisitListResp object) {
                return object.getData();
            }

            @Override
            public void onLoadFail(String message) {
                toast("列表加载失败" + message);
            }
        };
        overdeadlineLoader.load(0);
        // Runs as soon as the request is sent. The fetched rows are added later, in the loader's
        // callback, which notifies the adapter again.
        overdeadlineListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload, and it reloads from page 0. A loader is null when this
        // instance shows the other tab or its list is hidden.
        if (resultCode == Activity.RESULT_OK) {
            if (null != needfeedBackLoader) {
                needfeedBackLoader.load(0);
            }
            if (null != overdeadlineLoader) {
                overdeadlineLoader.load(0);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Pages rows from a server call into one adapter and list view. Subclasses supply the request,
     * pull the rows out of the response and report failures. currentIdx is the last page shown, or
     * -1 after a reset. load(0) resets the list; load(n) with n above currentIdx appends.
     */
    private abstract class FeedBackResponseLoader {

        private boolean isLoading;

        private FeedbackListAdapter adapter;

        private PullRefreshAndLoadMoreListView listView;

        /**
         * Index of the last page appended. It starts at 0, so the first load(0) still takes the
         * clearing branch.
         */
        private int currentIdx;

        /** Counts the loads started; only the reply to the latest one is shown. */
        private int requestSeq;

        /**
         * Constructing a loader replaces the list's refresh and load-more listeners, so the newest
         * loader for a list receives its gestures.
         */
        public FeedBackResponseLoader(FeedbackListAdapter adapter, PullRefreshAndLoadMoreListView listView) {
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
                    // Asks for the page after the last one appended. After a failed refresh
                    // currentIdx is -1, so this fetches page 0.
                    load(currentIdx + 1);
                }
            });
        }

        private void load(final int idx) {
            if (idx == 0) {
                listView.setRefreshing(true);
            }

            // A request for a page already shown, or an earlier one, restarts the list: rows are
            // dropped and currentIdx becomes -1. For example, with pages 0 to 2 shown, load(0)
            // empties the adapter before page 0 returns.
            if (currentIdx >= idx) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                currentIdx = -1;
            }
            // Stamping each request lets callbacks for older requests be ignored. A load-more
            // reply that lands after a newer refresh has started is dropped rather than appended
            // to the cleared list.
            final int seq = ++requestSeq;
            loadFollowPlan(idx, new CallBack<RevisitListResp>() {
                @Override
                public void callback(RevisitListResp object) {
                    if (seq != requestSeq)
                        return;
                    final List<RevisitRemindVO> list = onLoadSuccess(object);
                    // Set only on success, so a failed load-more leaves currentIdx at the last
                    // good page and the next load-more asks for the same page again.
                    currentIdx = idx;
                    // True when rows beyond this page remain. With a limit of 10, page 2 returning
                    // 5 rows and 25 total rows, 20 + 5 is not below 25, so load-more ends. This
                    // assumes each earlier page held exactly getLimit() rows.
                    listView.onLoadMoreComplete(currentIdx * PageInfo.getLimit() + list.size() < object.getTotalRows());
                    for (RevisitRemindVO vo : list) {
                        // The key keeps both ids for the click handlers. A null owner status shows
                        // as empty text; a code missing from textMap gives null text.
                        adapter.addItem(new long[]{vo.getCustomerId(), vo.getFollowId()},
                                vo.getOwnerMobile(),
                                DateFormatPattern.formatyyyyMMdd(vo.getLastActualDate()),
                                vo.getOwnerName(),
                                vo.getOwnerStatus() == null ? "" : textMap.get(StringUtils.valueOf(vo.getOwnerStatus()))
                        );
                    }
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(Throwable e, String message) {
                    if (seq != requestSeq)
                        return;
                    onLoadFail(message);
                    // Passes true, the same value the success path uses when more rows remain, so
                    // load-more stays available for another try at the failed page.
                    listView.onLoadMoreComplete(true);
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                }
            });
        }

        public abstract void loadFollowPlan(int currentIdx, CallBack<RevisitListResp> callBack);

        public abstract List<RevisitRemindVO> onLoadSuccess(RevisitListResp object);

        public abstract void onLoadFail(String message);
    }
}

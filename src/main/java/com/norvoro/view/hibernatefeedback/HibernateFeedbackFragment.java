/*
 * Shows one of two paged lists of loss applications awaiting a follow-up call: the "today" list or
 * the seven-day list, chosen by the layout id given to newInstance. A list whose menu flag is off
 * is hidden and never loaded. Each visible list gets a FeedBackResponseLoader that fetches pages
 * from CtmAction, turns each LoseApplyVO into an adapter row, and handles pull-to-refresh and
 * load-more. Tapping a data row fetches init data behind a progress dialog, then opens
 * InputListItemActivity for a result. An OK result reloads each list that has a loader from page
 * zero.
 */
package com.norvoro.view.hibernatefeedback;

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
import com.norvoro.http.CtmActionImpl;
import com.norvoro.http.I.CtmAction;
import com.norvoro.model.HibernateFeedBackFlag;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.LoseApplyVO;
import com.norvoro.model.response.HibernateFeedbackInitResp;
import com.norvoro.model.response.HibernateFeedbackResp;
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

public class HibernateFeedbackFragment extends BaseFragmentCx {

    private CtmAction ctmAction = CtmActionImpl.getInstance();
    /**
     * Maps a lose-status code, as a string, to its display name (fix-code type 9058). The loader
     * reads it to fill each row's status column.
     */
    private Map<String, String> fixCodeMapping;
    private Map<String, String> textMap;

    /**
     * 即将回访的历史回访列表
     */
    private HibernateFeedbackListAdapter needfeedBackListViewAdapter = null;
    private PullRefreshAndLoadMoreListView needfeedBackListView = null;
    private FeedBackResponseLoader needfeedBackLoader;

    /**
     * 7日内回访的历史回访列表
     */
    private HibernateFeedbackListAdapter sevenDayListViewAdapter = null;
    private PullRefreshAndLoadMoreListView sevenDayListView = null;
    private FeedBackResponseLoader sevenDayLoader;

    private static final int REQUEST_FOR_NEED_FEED_BACK_COMMIT =1;
    private static final int REQUEST_FOR_SEVENDAY_FEED_BACK_COMMIT = 2;
    /**
     * Read once, when the fragment is constructed. Its flags decide whether each list is visible,
     * whether it is loaded at all, and whether its rows react to taps.
     */
    private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();
    //每个页面的layoutId
    private int layoutId;

    /**
     * Keeps the layout id in the arguments Bundle, which the framework restores when it recreates
     * the fragment; onCreate reads it back from there.
     */
    static HibernateFeedbackFragment newInstance(int layoutId){
        HibernateFeedbackFragment fragment = new HibernateFeedbackFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId",layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded in onCreate, before onCreateView builds the loaders whose success callbacks look
        // up status names here.
        fixCodeMapping = FixCodeDaoNew.queryFixcodeNameByCodeType("9058");
        textMap = FixCodeDaoNew.queryFixcodeNameByCodeType("7022");
        // Assumes the fragment was made through newInstance; otherwise getArguments() returns null
        // and this line throws.
        layoutId = getArguments().getInt("layoutId" );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // Any other layout id gets no list wiring, so both loaders stay null and onActivityResult
        // reloads nothing.
        switch (layoutId) {
            case R.layout.hibernate_feedback_tab_needfeedback:
                InitialNeedFeedBackView(view);
                break;
            case R.layout.hibernate_feedback_tab_seven:
                InitialSevenView(view);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With todayHibernateFeedBackList off, the header, adapter and click listener are still
     * attached. The refresh method returns early, though, so the list stays empty and its loader
     * stays null.
     */
    public void InitialNeedFeedBackView(View view) {
        needfeedBackListView = (PullRefreshAndLoadMoreListView) view.findViewById(R.id.feedback_tab_needfeedback_listview);
        if (!menuVisibleConfig.todayHibernateFeedBackList) {
            needfeedBackListView.setVisibility(View.GONE);
        }
        needfeedBackListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.hibernate_feedback_adapter, null));
        needfeedBackListViewAdapter = new HibernateFeedbackListAdapter(view.getContext());
        needfeedBackListView.setAdapter(needfeedBackListViewAdapter);
        needFollowListViewRefreshList(view);
        needfeedBackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
                // The first two list positions are not data rows, so position 2 maps to adapter
                // item 0 and position 5 to item 3.
                if (position > 1) {
                    if (!menuVisibleConfig.todayHibernateFeedBackList||!menuVisibleConfig.waitListExceptFeedBackClick) {
                        return;
                    }
                    // addItem stores the LoseApplyVO itself as the row key, which is why this cast
                    // holds for rows the loader added.
                    LoseApplyVO loseApplyVO = (LoseApplyVO)needfeedBackListViewAdapter.getItem(position-2).key;
                    final Long lmApplyId = loseApplyVO.getId();

                    final Activity activity = getActivity();
                    // The activity is null once the fragment is detached. An application without
                    // an id gets no init request.
                    if (activity == null || lmApplyId == null) {
                        return;
                    }

                    // Both callbacks act only while this dialog is still showing, so a reply that
                    // arrives after it is dismissed is dropped; one that arrives after the screen
                    // is gone opens no form.
                    final Dialog pd = DialogUtils.createProgressDialog(activity, "正在加载请稍候...");
                    pd.show();
                    ctmAction.hibernateFeedbackInit(loseApplyVO, new CallBack<HibernateFeedbackInitResp>() {
                        @Override
                        public void callback(HibernateFeedbackInitResp resp) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                                // startActivityForResult on a fragment that is no longer attached
                                // throws, so the form is opened only while the fragment is added.
                                if (!isAdded()) return;
                                Intent intent = InputListItemActivity.generateInputListItemIntent(HibernateFeedBackCommitConfig.generateParams(resp.getLoseApplyVO()), 2, activity);
                                startActivityForResult(intent,REQUEST_FOR_NEED_FEED_BACK_COMMIT);
                            }
                        }

                        @Override
                        public void onFail(Throwable t, String strMsg) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                                // The failure message from the service is shown to the user as-is.
                                HibernateFeedbackFragment.this.toast(strMsg);
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Builds and starts the loader for the today list. With the flag off it returns before
     * creating a loader, so later refreshes skip this list.
     */
    private void needFollowListViewRefreshList(View view) {
        if (!menuVisibleConfig.todayHibernateFeedBackList) {
            return;
        }
        needfeedBackListViewAdapter.clear();
        Vector<Integer> images = new Vector<Integer>();
        images.add(R.drawable.norvoro_mm_listitem);
        needfeedBackListViewAdapter.setBackground_res(images);
        needfeedBackListViewAdapter.setTextColor(Color.BLACK);
        // Fetches TODAY-flagged pages by page index, takes the rows from aaData, and reports
        // failures as a toast with a prefix.
        needfeedBackLoader = new FeedBackResponseLoader(needfeedBackListViewAdapter, needfeedBackListView) {
                @Override
                public void loadFollowPlan(int idx, CallBack<HibernateFeedbackResp> callBack) {
                    ctmAction.hibernateFeedbackList(HibernateFeedBackFlag.TODAY, idx, callBack);
                }

                @Override
                public List<LoseApplyVO> onLoadSuccess(HibernateFeedbackResp ctmLoseApplyResp) {
                    return ctmLoseApplyResp.getAaData();
                }

                @Override
                public void onLoadFail(String strFailMsg) {
                    toast("列表加载失败:" + strFailMsg);
                }
            };
        // Page 0 turns on the refresh indicator and clears any rows already shown.
        needfeedBackLoader.load(0);
    }
    public void InitialSevenView(View view) {
        sevenDayListView = (PullRefreshAndLoadMoreListView) view.findViewById(R.id.feedback_tab_over_listview);
        // Same gating as the today list, driven by sevenDayHibernateFeedBackList.
        if (!menuVisibleConfig.sevenDayHibernateFeedBackList) {
            sevenDayListView.setVisibility(View.GONE);
        }
        sevenDayListView.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.hibernate_feedback_adapter, null));
        sevenDayListViewAdapter = new HibernateFeedbackListAdapter(view.getContext());
        sevenDayListView.setAdapter(sevenDayListViewAdapter);
        sevenDayListViewRefreshList(view);
        sevenDayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
                // The flag check comes before the position check here, the reverse of the today
                // list; either order rejects the same taps.
                if (!menuVisibleConfig.sevenDayHibernateFeedBackList||!menuVisibleConfig.waitListExceptFeedBackClick) {
                    return;
                }
                if (position > 1) {
                    LoseApplyVO loseApplyVO = (LoseApplyVO) sevenDayListViewAdapter.getItem(position - 2).key;
                    final Long lmApplyId = loseApplyVO.getId();

                    final Activity activity = getActivity();
                    if (activity == null || lmApplyId == null) {
                        return;
                    }

                    // Same dialog-guarded init flow as the today list: both callbacks act only
                    // while the dialog is still showing.
                    final Dialog pd = DialogUtils.createProgressDialog(activity, "正在加载请稍候...");
                    pd.show();
                    ctmAction.hibernateFeedbackInit(loseApplyVO, new CallBack<HibernateFeedbackInitResp>() {
                        @Override
                        public void callback(HibernateFeedbackInitResp resp) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                                if (!isAdded()) return;
                                Intent intent = InputListItemActivity.generateInputListItemIntent(HibernateFeedBackCommitConfig.generateParams(resp.getLoseApplyVO()), 2, activity);
                                startActivityForResult(intent,REQUEST_FOR_NEED_FEED_BACK_COMMIT);
                            }
                        }

                        @Override
                        public void onFail(Throwable t, String strMsg) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                                HibernateFeedbackFragment.this.toast(strMsg);
                            }
                        }
                    });
                }
            }
        });
    }

    private void sevenDayListViewRefreshList(View view) {
        if (!menuVisibleConfig.sevenDayHibernateFeedBackList) {
            return;
        }
        sevenDayListViewAdapter.clear();
        Vector<Integer> images = new Vector<Integer>();
        images.add(R.drawable.norvoro_mm_listitem);
        sevenDayListViewAdapter.setBackground_res(images);
        sevenDayListViewAdapter.setTextColor(Color.BLACK);
        // Same loader shape as the today list, but it requests SEVEN-flagged pages.
        sevenDayLoader = new FeedBackResponseLoader(sevenDayListViewAdapter, sevenDayListView) {
            @Override
            public void loadFollowPlan(int idx, CallBack<HibernateFeedbackResp> callBack) {
                ctmAction.hibernateFeedbackList(HibernateFeedBackFlag.SEVEN, idx, callBack);
            }

            @Override
            public List<LoseApplyVO> onLoadSuccess(HibernateFeedbackResp ctmLoseApplyResp) {
                return ctmLoseApplyResp.getAaData();
            }

            @Override
            public void onLoadFail(String strFailMsg) {
                HibernateFeedbackFragment.this.toast("列表加载失败" + strFailMsg);
            }
        };
        sevenDayLoader.load(0);
        // On this first load, load(0) has already cleared the adapter and notified it; the success
        // callback notifies again once rows arrive.
        sevenDayListViewAdapter.notifyDataSetChanged();
    }

    /**
     * The request code is not checked, so an OK result from either form reloads both lists from
     * page 0. A cancelled form leaves both lists as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==Activity.RESULT_OK){
            if (needfeedBackLoader != null) {
                needfeedBackLoader.load(0);
            }
            if (sevenDayLoader != null) {
                sevenDayLoader.load(0);
            }
        }
    }

    /**
     * Holds paging state for one list. currentIdx is the last page shown, or -1 after a reset.
     * Subclasses supply the request, the extraction of rows from the response, and the failure
     * message.
     */
    private abstract class FeedBackResponseLoader {
        private PullRefreshAndLoadMoreListView listView;

        private HibernateFeedbackListAdapter adapter;

        private int currentIdx;

        private boolean isLoading;

        /** Counts the loads started; only the reply to the latest one is shown. */
        private int requestSeq;

        /**
         * @param adapter  列表适配器
         * @param listView 列表视图
         */
        public FeedBackResponseLoader(HibernateFeedbackListAdapter adapter, PullRefreshAndLoadMoreListView listView) {
            this.adapter = adapter;
            this.listView = listView;
            // Pull-to-refresh always restarts from page 0.
            listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    load(0);
                }
            });
            listView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Load-more asks for the page after the last one that loaded successfully.
                    load(currentIdx + 1);
                }
            });
        }

        /**
         * Asks the subclass for page idx. Rows from a newer reply are appended, or they replace
         * the list when idx does not move forward.
         */
        private void load(final int idx) {
            if (idx == 0) {
                listView.setRefreshing(true);
            }
            // Asking for a page at or below the current one clears the rows and resets currentIdx
            // to -1. With currentIdx 3, load(0) empties the list. With currentIdx 0, load(1) keeps
            // the rows and appends. A fresh loader starts at 0, so its first load(0) clears an
            // empty list.
            if (currentIdx >= idx) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                currentIdx = -1;
            }
            // If load(1) gets seq 1 and a refresh then gets seq 2 before the first reply, the
            // page-1 reply is dropped when it arrives.
            final int seq = ++requestSeq;
            loadFollowPlan(idx, new CallBack<HibernateFeedbackResp>() {
                @Override
                public void callback(HibernateFeedbackResp ctmLoseApplyResp) {
                    if (seq != requestSeq) {
                        return;
                    }
                    List<LoseApplyVO> loseApplys = onLoadSuccess(ctmLoseApplyResp);
                    // currentIdx advances only on success. A failed load-more therefore leaves it
                    // unchanged, and the next load-more retries the same page.
                    currentIdx = idx;
                    // Turns load-more off once the rows shown reach the total, taking pages as
                    // zero-based and full up to the last one. With a limit of 10, page 2 returning
                    // 7 rows against a total of 27 gives 20 + 7 = 27, which is not below 27, so
                    // there are no more pages.
                    listView.onLoadMoreComplete(currentIdx * PageInfo.getLimit() + loseApplys.size() < ctmLoseApplyResp.getiTotalDisplayRecords());
                    for (LoseApplyVO loseApply : loseApplys) {
                        String applyName = loseApply.getApplyUserName();
                        String ctmLevelStr = loseApply.getCtmLevel();
                        String time = DateFormatPattern.formatyyyyMMdd(loseApply.getFaPlanDate());
                        // Map.get returns null for a status code with no fix-code entry, and that
                        // null is passed on as the status text.
                        String status = fixCodeMapping.get(StringUtils.valueOf(loseApply.getLoseStatus()));
                        // Argument order matters: the formatted plan date fills the adapter's
                        // firstReason column, and the VO becomes the row key used on click.
                        adapter.addItem(loseApply, loseApply.getCtmName(), loseApply.getMobile(), ctmLevelStr,
                                time, status, applyName);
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
                    // After a failure, load-more is left enabled so the user can try the page
                    // again.
                    listView.onLoadMoreComplete(true);
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                }
            });
        }

        public abstract void loadFollowPlan(int idx, CallBack<HibernateFeedbackResp> callBack);

        public abstract List<LoseApplyVO> onLoadSuccess(HibernateFeedbackResp ctmLoseApplyResp);

        public abstract void onLoadFail(String strFailMsg);
    }
}

/*
 * Shows two pull-to-refresh, load-more lists of card-creation entries, one for the CHANGSHANG
 * source and one for the ZHANTING source, and each fragment instance builds only the list that
 * matches the layout id it was created with. onCreate reads that layout id and the menu config,
 * then onCreateView wires the matching list and starts its first load. Each load method fetches
 * 1-based pages through createCardAction, appends the rows and records the last page shown.
 * Tapping a row fetches init data for that entry and opens InputListItemActivity, and when that
 * activity returns, onActivityResult clears the list and reloads it from page 1.
 */
package com.norvoro.view.createcard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvoro.config.NorvoroData;
import com.norvoro.config.INorvoroData;
import com.norvoro.model.CreateCardSource;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.PotentialCustomerQueryVO;
import com.norvoro.model.response.CreateCardListResp;
import com.norvoro.model.response.PotentialInitResp;
import com.norvoro.model.response.ShowRoomInitResp;
import com.norvoro.view.BaseFragmentCx;
import com.norvoro.view.CreateCardConfig;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LspCardFragment extends BaseFragmentCx {

    /**
     * Replaced in onCreate by the "layoutId" argument set in newInstance, and onCreateView
     * switches on it to decide which list to build.
     */
    private int layoutId = R.layout.lsp_card_tab_exhibition;
    private CustomListAdapter distributionListViewAdapter = null;
    private PullRefreshAndLoadMoreListView distributionListView = null;
    private CustomListAdapter exhibitionListViewAdapter = null;
    private PullRefreshAndLoadMoreListView exhibitionListView = null;
    private INorvoroData norvoroData = new NorvoroData();
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to choose
     * which list to reload.
     */
    private final static int REQUEST_FOR_CHANGSHANG = 1;
    private final static int REQUEST_FOR_ZHANTING = 2;
    private boolean isLoadingDistributionList;
    /** Counts the loads of the distribution list started; only the reply to the latest one is shown. */
    private int distributionRequestSeq;

    /**
     * Last 1-based page whose rows are in the adapter, where 0 means none. The load-more listener
     * asks for this value plus one, and a request for a page at or below it is treated as a
     * restart.
     */
    private int distributionListCurrentIndex;
    private int exhibitionListCurrentIndex;

    private boolean isLoadingExhibitionList;
    /** Counts the loads of the exhibition list started; only the reply to the latest one is shown. */
    private int exhibitionRequestSeq;

    /**
     * Read once in onCreate. Its flags hide a list, make that list's load method return early, and
     * gate row taps.
     */
    private MenuVisibleConfig menuVisibleConfig;

    /**
     * Stores the layout id as a fragment argument so that it comes back with the fragment and is
     * read again in onCreate.
     */
    static LspCardFragment newInstance(int layoutId) {
        LspCardFragment f = new LspCardFragment();
        Bundle bd = new Bundle();
        bd.putInt("layoutId", layoutId);
        f.setArguments(bd);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = getArguments().getInt("layoutId");
        // Must be set here, before onCreateView runs, because both Initial methods and both load
        // methods read its flags.
        menuVisibleConfig = norvoroData.getMenuConfig();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // Only the two list layouts get wired up, and any other layout id is inflated and returned
        // with no setup.
        switch (layoutId) {
            case R.layout.lsp_card_tab_distribution:
                InitialDistributionView(view);
                break;
            case R.layout.lsp_card_tab_exhibition:
                InitialExhibitionView(view);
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

    public void InitialDistributionView(final View view) {
        distributionListView = (PullRefreshAndLoadMoreListView) view
                .findViewById(R.id.lsp_card_tab_distribution_listview);

        // Hiding the list does not skip the rest of the setup, but loadDistributionList returns at
        // once on the same flag, so no request is sent.
        if(!menuVisibleConfig.factoryCreateCardList){
            distributionListView.setVisibility(View.GONE);
        }
        
        distributionListViewAdapter = new CustomListAdapter(view.getContext());
        distributionListView.setAdapter(distributionListViewAdapter);
        distributionListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadDistributionList(1);
            }
        });

        distributionListView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadDistributionList(distributionListCurrentIndex + 1);
            }
        });

        // Starts the first load at once: distributionListCurrentIndex is still 0, so page 1 is
        // fetched and its rows are appended to the empty adapter.
        distributionListViewRefreshList(view);

        distributionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are offset by one from the adapter, so position 0 has no entry and
                // position p reads entry p - 1. For example, position 3 opens the third added row.
                if (position > 0) {
                    if(!menuVisibleConfig.waitListExceptFeedBackClick){
                        return;
                    }
                    final PotentialCustomerQueryVO vo = (PotentialCustomerQueryVO) distributionListViewAdapter.getItem(position - 1).key;
                    final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在获取数据，请稍候...");
                    pd.show();
                    // The init reply becomes form params for the CHANGSHANG source with the row's
                    // source id, and the form's result comes back under REQUEST_FOR_CHANGSHANG.
                    createCardAction.potentialCreateCardInit(vo.getSourceId(), new CallBack<PotentialInitResp>() {

                        @Override
                        public void callback(PotentialInitResp response) {
                            // The dialog is closed before the isAdded check, so it goes away even
                            // when the fragment has left its activity, and startActivityForResult
                            // is only called while the fragment is attached.
                            pd.dismiss();
                            if (isAdded()) {
                                InputListItemActivity.InputListItemActivityParams params = CreateCardConfig.createCardAddparams(
                                        CreateCardSource.CHANGSHANG,
                                        response, vo.getSourceId());
                                startActivityForResult(InputListItemActivity.generateInputListItemIntent(params,
                                        2, getActivity()), REQUEST_FOR_CHANGSHANG);
                            }

                        }

                        @Override
                        public void onFail(Throwable exception, String info) {
                            pd.dismiss();
                            toast(info);
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches a 1-based page and appends its rows, while the server call receives page - 1. A page
     * number at or below the last shown page clears the list first, so both pull-to-refresh and
     * the reload after the form start from an empty adapter.
     */
    public void loadDistributionList(int page) {
        if(!menuVisibleConfig.factoryCreateCardList){
            return;
        }
        if (page == 1) {
            distributionListView.setRefreshing(true);
        }
        // Example: with pages 1 to 3 shown, a refresh asks for page 1, and since 1 <= 3 the rows
        // are cleared and the index is reset to 0. Load more asks for page 4, and since 4 > 3 the
        // rows are kept.
        if (page <= distributionListCurrentIndex) {
            distributionListViewAdapter.clear();
            distributionListViewAdapter.notifyDataSetChanged();
            distributionListCurrentIndex = 0;
        } else {
            if (isLoadingDistributionList) {
                isLoadingDistributionList = true;
            }
        }

        // Each call takes a new number, and both callbacks compare it with the field. A slower
        // reply to an earlier request is therefore dropped and cannot append rows after a later
        // request has cleared the list.
        final int seq = ++distributionRequestSeq;
        createCardAction.createCardList(CreateCardSource.CHANGSHANG, page - 1, new CallBack<CreateCardListResp>() {

            @Override
            public void callback(CreateCardListResp response) {
                if (seq != distributionRequestSeq) {
                    return;
                }
                isLoadingDistributionList = false;
                distributionListView.onRefreshComplete();
                // More pages remain while the total exceeds the rows covered so far. With a limit
                // of 10 and 25 records, page 2 gives 25 > 20 and keeps load more on, while page 3
                // gives 25 > 30 and turns it off.
                distributionListView.onLoadMoreComplete(
                        response.getiTotalRecords() > page * PageInfo.getLimit());
                List<PotentialCustomerQueryVO> list = response.getAaData();
                Date currentTime = response.getCurrentTime();

                for (PotentialCustomerQueryVO vo : list) {

                    String subTitle = vo.getPotentialCustomerName();
                    String time = vo.getMobile();
                    Date createTime = vo.getCreateTime();
                    if (createTime != null) {
                        new SimpleDateFormat(DateFormatPattern.yyyyMMddHHmmss).format(createTime);
                    }
                    // Each row shows the customer name and the mobile number. The whole VO is kept
                    // as the key so that a tap can read its source id.
                    CustomListData item = distributionListViewAdapter.addItem(vo, subTitle, time, null);
                    // Without the reply's current time or the entry's deadline there is nothing to
                    // compare, so the row stays black. The comparison uses the time sent in the
                    // reply, not the device clock.
                    if (currentTime == null || vo.getCreateCardEndtime() == null) {
                        item.color = Color.BLACK;
                        continue;
                    }
                    // entries past their card creation deadline are shown in red
                    long current = currentTime.getTime();
                    long end = vo.getCreateCardEndtime().getTime();
                    if (current > end) {
                        item.color = Color.RED;
                    } else {
                        item.color = Color.BLACK;
                    }
                }
                // Set only after the rows are added, so a failed load leaves the index at the last
                // good page and the next load more asks for the same page again.
                distributionListCurrentIndex = page;
                distributionListViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable exception, String info) {
                if (seq != distributionRequestSeq) {
                    return;
                }
                isLoadingDistributionList = false;
                toast("列表加载失败:" + info);
                distributionListView.onRefreshComplete();
                // Passing true leaves load more enabled after a failure, so scrolling down tries
                // the same page again.
                distributionListView.onLoadMoreComplete(true);
            }
        });
    }

    /**
     * The view argument is not read, which is why onActivityResult can pass null.
     */
    private void distributionListViewRefreshList(View view) {
        distributionListViewAdapter.clear();
        loadDistributionList(1);
    }

    /**
     * Same wiring as InitialDistributionView for the ZHANTING list, gated by
     * showRoomCreateCardList and using showRoomCreateCardInit for row taps.
     */
    public void InitialExhibitionView(final View view) {
        exhibitionListView = (PullRefreshAndLoadMoreListView) view
                .findViewById(R.id.lsp_card_tab_exhibition_listview);

        if(!menuVisibleConfig.showRoomCreateCardList){
            exhibitionListView.setVisibility(View.GONE);
        }
        exhibitionListViewAdapter = new CustomListAdapter(view.getContext());
        exhibitionListView.setAdapter(exhibitionListViewAdapter);
        exhibitionListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadExhibitionList(1);
            }
        });

        exhibitionListView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadExhibitionList(exhibitionListCurrentIndex + 1);
            }
        });

        exhibitionListViewRefreshList(view);

        exhibitionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!menuVisibleConfig.waitListExceptFeedBackClick){
                    return;
                }
                if (position > 0) {
                    final PotentialCustomerQueryVO vo = (PotentialCustomerQueryVO) exhibitionListViewAdapter.getItem(position - 1).key;
                    final Dialog pd = DialogUtils.createProgressDialog(getActivity(), "正在获取数据，请稍候...");
                    pd.show();
                    // The reply opens the form for the ZHANTING source with the row's source id,
                    // and the form's result returns under REQUEST_FOR_ZHANTING.
                    createCardAction.showRoomCreateCardInit(vo.getSourceId(), new CallBack<ShowRoomInitResp>() {

                        @Override
                        public void callback(ShowRoomInitResp response) {
                            if (isAdded()) {
                                pd.dismiss();
                                InputListItemActivity.InputListItemActivityParams params = CreateCardConfig.createCardAddparams(
                                        CreateCardSource.ZHANTING,
                                        response, vo.getSourceId());
                                startActivityForResult(InputListItemActivity.generateInputListItemIntent(params,
                                        2, getActivity()), REQUEST_FOR_ZHANTING);
                            }

                        }

                        @Override
                        public void onFail(Throwable exception, String info) {
                            pd.dismiss();
                            toast(info);
                        }
                    });
                }
            }
        });
    }

    /**
     * Uses the same paging, reset and sequence rules as loadDistributionList, with page - 1 sent
     * to the server, but its rows get no color.
     */
    public void loadExhibitionList(int page) {
        if(!menuVisibleConfig.showRoomCreateCardList){
            return;
        }
        if (page == 1) {
            exhibitionListView.setRefreshing(true);
        }
        if (page <= exhibitionListCurrentIndex) {
            exhibitionListViewAdapter.clear();
            exhibitionListViewAdapter.notifyDataSetChanged();
            exhibitionListCurrentIndex = 0;
        } else {
            if (isLoadingDistributionList) {
                isLoadingDistributionList = true;
            }
        }

        final int seq = ++exhibitionRequestSeq;
        createCardAction.createCardList(CreateCardSource.ZHANTING, page - 1, new CallBack<CreateCardListResp>() {

            @Override
            public void callback(CreateCardListResp response) {
                if (seq != exhibitionRequestSeq) {
                    return;
                }
                isLoadingDistributionList = false;
                exhibitionListView.onRefreshComplete();
                exhibitionListView.onLoadMoreComplete(
                        response.getiTotalRecords() > page * PageInfo.getLimit());
                List<PotentialCustomerQueryVO> list = response.getAaData();
                for (PotentialCustomerQueryVO vo : list) {
                    String subTitle = vo.getPotentialCustomerName();
                    String time = vo.getMobile();
                    exhibitionListViewAdapter.addItem(vo, subTitle, time, null);
                }
                // As with the distribution list, the index advances only on a successful reply
                // that is still the latest request.
                exhibitionListCurrentIndex = page;
                exhibitionListViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable exception, String info) {
                if (seq != exhibitionRequestSeq) {
                    return;
                }
                toast("列表加载失败:" + info);
                isLoadingDistributionList = false;
                exhibitionListView.onRefreshComplete();
                exhibitionListView.onLoadMoreComplete(true);
            }
        });
    }

    /**
     * The view argument is not read, so onActivityResult passes null here as well.
     */
    public void exhibitionListViewRefreshList(View view) {
        exhibitionListViewAdapter.clear();
        loadExhibitionList(1);
    }

    /**
     * The request code alone decides which list is reloaded from page 1. resultCode and data are
     * not read, so a cancelled form also triggers a reload, and any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_FOR_CHANGSHANG:
                distributionListViewRefreshList(null);
                break;
            case REQUEST_FOR_ZHANTING:
                exhibitionListViewRefreshList(null);
                break;
        }
    }
}

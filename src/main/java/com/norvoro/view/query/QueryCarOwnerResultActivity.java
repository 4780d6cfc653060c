/*
 * Shows car-owner search results as a paged list that supports pull-to-refresh and load-more.
 * onCreate turns the intent extras into a condition map, builds the list with a fixed header row,
 * and then starts page 0 through an inner loader that asks OwnerAction.searchOwner for one page at
 * a time. The loader owns the current page index and a request sequence number, and it appends
 * each reply's rows to the shared adapter. A refresh restarts at page 0, and load-more asks for
 * the next page. When the menu config allows it, tapping a row opens that owner's details, and a
 * RESULT_OK return reloads from page 0.
 */
package com.norvoro.view.query;

import android.app.Activity;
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
import com.norvoro.model.data.VelQueryVO;
import com.norvoro.model.response.CarOwnerQueryResp;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.carowner.CarOwnerInfoActivity;
import com.norvoro.view.query.adapter.FollowCtmListAdapter;
import com.norvoro.view.query.adapter.FollowCtmViewHolder;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class QueryCarOwnerResultActivity extends BaseActivityNorvoro {

    @ViewInject(id = R.id.query_car_owner_result_list)
    private PullRefreshAndLoadMoreListView listView;

    @ViewInject(id = R.id.text_title)
    private TextView title;

    @ViewInject(id = R.id.btn_back, click = "onBackClick")
    private Button btnBack;

    private FollowCtmListAdapter adapter;

    private Map<String, Object> conditions;

    private QueryCarOwnerResponseLoader loader;

    private OwnerAction ownerAction = OwnerActionImpl.getInstance();

    /**
     * Read once when the activity object is created; the row-click handler checks its
     * queryCarOwnerListClick flag on every tap.
     */
    private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_carowner_result);
        initConditionsFromIntent();
        initViews();
        // load() must come after initViews(), because the loader captures the adapter created
        // there and attaches its listeners to the list view.
        load();
    }

    private void load() {
        // Binds the loader's three hooks. The fetch forwards the fixed conditions and a PageInfo
        // for the requested page to searchOwner and relays the result or failure. A success passes
        // on the response's data list, and a failure shows the message as a long toast.
        loader = new QueryCarOwnerResponseLoader(adapter, listView) {
            @Override
            public void loadCarOwnerResult(int idx, final CallBack<CarOwnerQueryResp> callBack) {
                ownerAction.searchOwner(conditions, new PageInfo(idx), new CallBack<CarOwnerQueryResp>() {
                    @Override
                    public void callback(CarOwnerQueryResp resp) {
                        callBack.callback(resp);
                    }

                    @Override
                    public void onFail(Throwable e, String str) {
                        callBack.onFail(e, str);
                    }
                });
            }

            @Override
            public List<VelQueryVO> onLoadSuccess(CarOwnerQueryResp carOwnerQueryResp) {
                return carOwnerQueryResp.getData();
            }

            @Override
            public void onLoadFail(String msg) {
                Toast.makeText(QueryCarOwnerResultActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        };

        loader.load(0);
    }

    private void initConditionsFromIntent() {
        Bundle bundle = this.getIntent().getExtras();
        // The same condition map is sent unchanged with every page request, including refreshes.
        conditions = fromBundle(bundle);
    }

    private void initViews() {
        this.title.setText("车主查询结果");

        this.adapter = new FollowCtmListAdapter(this);

        // The header row reuses the item row layout and fills its six cells with column titles.
        // These match, in order, the six text values the loader passes to adapter.addItem: name,
        // phone, city, type, level and prospect name.
        View view = this.getLayoutInflater().inflate(R.layout.follow_ctm_adapter, null);
        FollowCtmViewHolder viewHolder = new FollowCtmViewHolder();
        viewHolder.text11 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_first);
        viewHolder.text12 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_second);
        viewHolder.text13 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_first_c_third);
        viewHolder.text21 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_first);
        viewHolder.text22 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_second);
        viewHolder.text23 = (TextView) view.findViewById(R.id.followCtmAdapter_text_r_second_c_third);

        viewHolder.text11.setText("车主名称");
        viewHolder.text12.setText("车主电话");
        viewHolder.text13.setText("地区");

        viewHolder.text21.setText("车主类型");
        viewHolder.text22.setText("车主级别");
        viewHolder.text23.setText("所属潜客姓名");
        this.listView.addHeaderView(view);

        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!menuVisibleConfig.queryCarOwnerListClick) {
                    return;
                }
                // Positions 0 and 1 are not treated as data rows, so position 2 maps to adapter
                // item 0. The item key is the one-element long[] holding the owner id, which the
                // loader stores with each row.
                if (position > 1) {
                    long ownerId = ((long[]) adapter.getItem(position - 2).key)[0];
                    Intent intent = new Intent(QueryCarOwnerResultActivity.this, CarOwnerInfoActivity.class);
                    intent.putExtra("OWNER_ID", ownerId);
                    // onActivityResult does not check this request code; any RESULT_OK result
                    // reloads the list.
                    QueryCarOwnerResultActivity.this.startActivityForResult(intent, 1);
                }
            }
        });

    }


    /**
     * Bound through the click attribute of the back button's ViewInject annotation.
     */
    public void onBackClick(View v) {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading page 0 clears the list first, so rows changed on the detail screen are fetched
        // again from the start.
        if (resultCode == Activity.RESULT_OK) {
            //刷新页面
            loader.load(0);

        }
    }

    /**
     * Pages results into the adapter. Subclasses supply the fetch, the extraction of rows from a
     * response, and the failure display. Construction wires the list view's refresh and load-more
     * gestures to load().
     */
    private abstract class QueryCarOwnerResponseLoader {
        /**
         * Index of the last page appended. It is -1 right after a clear, so the next load-more
         * asks for page 0.
         */
        private int currentIdx;
        private FollowCtmListAdapter adapter;
        private PullRefreshAndLoadMoreListView listView;
        private boolean isLoading;

        /** Counts the loads started; only the reply to the latest one is shown. */
        private int requestSeq;

        public QueryCarOwnerResponseLoader(FollowCtmListAdapter adapter, PullRefreshAndLoadMoreListView listView) {
            this.adapter = adapter;
            this.listView = listView;

            this.listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh always restarts from the first page.
                    QueryCarOwnerResponseLoader.this.load(0);
                }
            });

            this.listView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Asks for the page after the last one that loaded successfully; after a
                    // failed request this is the same page again.
                    QueryCarOwnerResponseLoader.this.load(QueryCarOwnerResponseLoader.this.currentIdx + 1);
                }
            });
        }

        public abstract void loadCarOwnerResult(int idx, CallBack<CarOwnerQueryResp> callBack);

        public abstract List<VelQueryVO> onLoadSuccess(CarOwnerQueryResp carOwnerQueryResp);

        public abstract void onLoadFail(String msg);

        private void load(final int idx) {
            // Only a restart at page 0 shows the refresh indicator; load-more requests do not.
            if (idx == 0) {
                this.listView.setRefreshing(true);
            }

            // A request for a page at or below the last shown one is treated as a restart. The
            // list is emptied and currentIdx reset before the reply arrives. For example, with
            // currentIdx 2, load(0) clears, while load(3) appends.
            if (this.currentIdx >= idx) {
                this.adapter.clear();
                this.adapter.notifyDataSetChanged();
                this.currentIdx = -1;
            }

            // Each call takes a new number and the callbacks compare it with the latest one. If a
            // refresh (sequence 3) starts while page 1 (sequence 2) is pending, the page 1 reply
            // is dropped, so stale rows are never appended to the restarted list.
            final int seq = ++requestSeq;
            loadCarOwnerResult(idx, new CallBack<CarOwnerQueryResp>() {
                @Override
                public void callback(CarOwnerQueryResp carOwnerQueryResp) {
                    if (seq != requestSeq) {
                        return;
                    }
                    List<VelQueryVO> velQueryVOs = onLoadSuccess(carOwnerQueryResp);
                    // currentIdx moves only on success, so a failed load-more leaves the index
                    // where it was and the next gesture retries the same page.
                    currentIdx = idx;
                    // With a limit of 10 and 25 total rows, pages 0 and 1 pass true and page 2
                    // passes false; with 20 rows page 1 passes false.
                    listView.onLoadMoreComplete((currentIdx + 1) * PageInfo.getLimit() < carOwnerQueryResp.getTotalRows());
                    for (VelQueryVO velQueryVO : velQueryVOs) {
                        // The long[] key carries the owner id that the row-click handler reads
                        // back.
                        adapter.addItem(
                                new long[]{velQueryVO.getId()},
                                velQueryVO.getVelOwnerName(),
                                velQueryVO.getVelMobile(),
                                velQueryVO.getCityName(),
                                velQueryVO.getVelOwnerTypeMsg(),
                                velQueryVO.getVelOwnerLevelMsg(),
                                velQueryVO.getCtmName()
                        );
                    }
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(Throwable t, String str) {
                    if (seq != requestSeq) {
                        return;
                    }
                    // On failure the list keeps what it already held; for a restart that means an
                    // empty list, since it was cleared when the request was sent.
                    onLoadFail(str);
                    // Passing true keeps load-more available so the user can retry the page that
                    // failed.
                    listView.onLoadMoreComplete(true);
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                }
            });


        }

    }
}

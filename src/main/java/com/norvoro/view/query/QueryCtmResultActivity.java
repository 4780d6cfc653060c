/*
 * Shows the results of a customer search as a paged, pull-to-refresh list. onCreate reads the
 * search conditions from the launching Intent, builds a header row and the adapter, then asks the
 * inner loader for page 0. The loader owns the paging state: pull-to-refresh reloads page 0,
 * load-more requests the next page, and only the reply to the most recent request is applied.
 * Tapping a row opens the customer detail screen, and a RESULT_OK return from it reloads the first
 * page.
 */
package com.norvoro.view.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.norvoro.model.data.TCustomerVO;
import com.norvoro.model.response.QueryCtmResp;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.ctm.CtmInfoActivity;
import com.norvoro.view.query.adapter.FollowCtmListAdapter;
import com.norvoro.view.query.adapter.FollowCtmViewHolder;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class QueryCtmResultActivity extends BaseActivityNorvoro {

    @ViewInject(id = R.id.text_title)
    private TextView title;

    @ViewInject(click = "onBackClick", id = R.id.btn_back)
    private Button btnBack;

    @ViewInject(id = R.id.query_car_owner_result_list)
    private PullRefreshAndLoadMoreListView listView;

    private FollowCtmListAdapter adapter;
    
    
    /**
     * Holds the search conditions taken from the launching Intent's extras; they are passed
     * unchanged to every page request.
     */
    private Map<String, Object> conditions;
    
    
    private OwnerAction ownerAction = OwnerActionImpl.getInstance();
    /**
     * Its queryCtmListClick flag decides whether tapping a result row does anything.
     */
    private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: conditions must exist before load sends the first request, and
        // initViews must create the adapter before load hands it to the loader.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_carowner_result);
        initConditionsFromIntent();
        initViews();
        load();
    }


    /**
     * Kept as a field so onActivityResult can reload through the same paging state.
     */
    QueryCtmResponseLoader loader;
    private void load() {
        loader = new QueryCtmResponseLoader(adapter, listView) {
            @Override
            public void loadCtmResult(int idx, final CallBack<QueryCtmResp> callback) {
                // Each page request goes out with the same conditions. The reply or failure is
                // forwarded to the loader's callback, which does the sequence check.
                ctmAction.queryCtm(idx, conditions, new CallBack<QueryCtmResp>() {
                    @Override
                    public void callback(QueryCtmResp queryCarOwnerResp) {
                        callback.callback(queryCarOwnerResp);
                    }

                    @Override
                    public void onFail(Throwable t, String strMsg) {
                    		callback.onFail(t, strMsg);
                    }
                });
            }

            @Override
            public List<TCustomerVO> onLoadSuccess(QueryCtmResp queryCarOwnerResp) {
                return queryCarOwnerResp.getCustomerVOList();
            }

            @Override
            public void onLoadFail(String message) {
                Toast.makeText(QueryCtmResultActivity.this, message, Toast.LENGTH_LONG).show();
            }

        };
        loader.load(0);
    }

    private void initConditionsFromIntent() {
        Bundle extras = getIntent().getExtras();
        conditions = fromBundle(extras);
    
    }

    private void initViews() {
        title.setText("客户查询结果");
        adapter = new FollowCtmListAdapter(this);

        LayoutInflater inflater = this.getLayoutInflater();
        // The header reuses the row layout with column titles in place of values, laid out as two
        // rows of three.
        View header = inflater.inflate(R.layout.follow_ctm_adapter, null);
        FollowCtmViewHolder holder = new FollowCtmViewHolder();
        holder.text11 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_first_c_first);
        holder.text12 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_first_c_second);
        holder.text13 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_first_c_third);
        holder.text21 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_second_c_first);
        holder.text22 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_second_c_second);
        holder.text23 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_second_c_third);

        holder.text11.setText("客户名称");
        holder.text12.setText("联系电话");
        holder.text13.setText("客户来源");
        
        holder.text21.setText("建卡日期");
        holder.text22.setText("客户级别");
        holder.text23.setText("最后一次跟进时间");
        
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (!menuVisibleConfig.queryCtmListClick) {
                    return;
                }
                // Positions 0 and 1 are not result rows. Position 2 maps to adapter item 0, so
                // position 5 opens item 3. Each item's key is the one-element long array holding
                // the customer id that the loader added.
                if (position > 1) {
                    long[] key = (long[]) adapter.getItem(position - 2).key;
                    long ctmId = key[0];
                    Intent intent = new Intent(QueryCtmResultActivity.this, CtmInfoActivity.class);
                    intent.putExtra("CTM_ID", StringUtils.valueOf(ctmId));
                    // Request code 1 is not checked; any RESULT_OK return reloads page 0.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loader.load(0);
        }
    }

    /**
     * Handles paging for one list view and adapter. Subclasses supply the request, pull the
     * customer list out of the response, and report failures.
     */
    private abstract class QueryCtmResponseLoader {
        private PullRefreshAndLoadMoreListView listView;
        private FollowCtmListAdapter adapter;
        /**
         * Index of the last page shown, or -1 after the list is cleared; it is 0 before any reply
         * arrives.
         */
        private int currentIdx;
        private boolean isLoading;

        /** Counts the loads started; only the reply to the latest one is shown. */
        private int requestSeq;

        public QueryCtmResponseLoader(FollowCtmListAdapter adapter, final PullRefreshAndLoadMoreListView listView) {
            this.adapter = adapter;
            this.listView = listView;
            this.listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    load(0);
                }
            });

            this.listView.setOnLoadMoreListener(new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    load(currentIdx + 1);
                }
            });
        }

        /**
         * A page index at or below currentIdx means starting over, so the list is cleared and
         * currentIdx is reset to -1. Because currentIdx starts at 0, even the first load(0) clears
         * the still-empty list. Load-more asks for currentIdx + 1, so it appends instead.
         */
        private void load(final int idx) {
            // loading
            if (idx == 0) {
                listView.setRefreshing(true);
            }

            if (currentIdx >= idx) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                currentIdx = -1;
            }

            // If a refresh starts while a load-more is still pending, the refresh gets a higher
            // number. The older reply then fails the check below and is dropped instead of
            // appending stale rows.
            final int seq = ++requestSeq;
            loadCtmResult(idx, new CallBack<QueryCtmResp>() {
                @Override
                public void callback(QueryCtmResp obj) {
                    if (seq != requestSeq) {
                        return;
                    }
                    final List<TCustomerVO> ctmList;
                    ctmList =  onLoadSuccess(obj);
                    // currentIdx only advances when a reply is applied, so a failed load-more asks
                    // for the same index again next time.
                    currentIdx = idx;

                    // set view
                    listView.onLoadMoreComplete((currentIdx + 1) * PageInfo.getLimit() < obj.getiTotalRecords());
                    // adapt item and refresh
                    for(TCustomerVO item : ctmList){
                    		String title = null;
                    		// The row title is the company name only when the customer type equals
                    		// 60261002; a null type or any other value uses the customer name.
                    		if(item.getCtmType()==null||item.getCtmType().equals(60261001))
                    		{
                    			title = item.getCtmName();
                    		}else if(item.getCtmType().equals(60261002))
                    			title = item.getComName();
                    		else
                    			title = item.getCtmName();
                        QueryCtmResponseLoader.this.adapter.addItem(new long[]{item.getId()}//id
                        		, title//title
                        		, item.getMobile()//content1
                        		, item.getBusinessModelName()//content2
                        		, DateFormatPattern.formatyyyyMMdd(item.getCreateCardDate())//content3
                        		, item.getCtmLevelName()//content4 
                        		, DateFormatPattern.formatyyyyMMdd(item.getLastFollowDate()));//content5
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
                    // Completes load-more with true, the same value used when more records remain.
                    // For a refresh the list was already cleared before the request, so it stays
                    // empty; for a load-more the earlier pages remain.
                    listView.onLoadMoreComplete(true);
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                }
            });
        }

        public abstract void loadCtmResult(int idx, CallBack<QueryCtmResp> callBack);

        public abstract List<TCustomerVO> onLoadSuccess(QueryCtmResp obj);

        public abstract void onLoadFail(String message);

    }

}

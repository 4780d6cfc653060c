/*
 * Shows a paginated, pull-to-refresh list of hibernate (停用) applications matching the search
 * conditions passed in the launching Intent, and lets the user open an application's detail or
 * audit it. onCreate loads the status-name mapping, reads the conditions, builds the list with a
 * column-title header, then starts the first page load. The inner loader owns paging: refresh and
 * load-more gestures call its load, which asks the activity for a page and fills the shared
 * adapter. After an audit screen returns RESULT_OK, the list is reloaded from the first page.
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
import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.MenuVisibleConfig;
import com.norvoro.model.PageInfo;
import com.norvoro.model.data.LoseApplyVO;
import com.norvoro.model.response.QueryCloseApplyResult;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.hibernate.HibernateAuditConfig;
import com.norvoro.view.hibernate.HibernateDetailConfig;
import com.norvoro.view.query.adapter.FollowCtmListAdapter;
import com.norvoro.view.query.adapter.FollowCtmListData;
import com.norvoro.view.query.adapter.FollowCtmViewHolder;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullToRefreshListView;

import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 停用申请
 */
public class QueryCloseApplyResultActivity extends BaseActivityNorvoro {

    /**
     * Search conditions taken from the Intent extras and sent unchanged with every page request.
     */
    private Map<String, Object> conditions;

    @ViewInject(id = R.id.query_car_owner_result_list)
    private PullRefreshAndLoadMoreListView listView;
    @ViewInject(id = R.id.btn_back, click = "onBackClick")
    private Button btnBack;
    private FollowCtmListAdapter adapter;
    /**
     * Created once in load() and reused by onActivityResult to reload, so that must not run before
     * onCreate has called load().
     */
    QueryCloseApplyResponseLoader loader;
    /**
     * Maps a status code, as a string, to its display name; built from code type "9058" and read
     * when each row is added.
     */
    private Map<String, String> fixCodeMapping;
    /**
     * Menu permissions, read once when the activity is constructed; later changes are not seen by
     * this screen.
     */
    private MenuVisibleConfig menuVisibleConfig = new NorvoroData().getMenuConfig();
    public static final int REQUEST_FOR_AUDIT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_close_apply_result);
        // Loaded before load() so the mapping exists when the first page's rows are built.
        fixCodeMapping = FixCodeDaoNew.queryFixcodeNameByCodeType("9058");
        initConditionsFromIntent();
        // initViews must run before load(), because the loader is handed the adapter created here
        // and registers its listeners on the list view.
        initViews();
        load();
    }

    private void load(){
        loader = new QueryCloseApplyResponseLoader(adapter,listView){

            @Override
            public void loadCtmResult(int start, CallBack<QueryCloseApplyResult> callBack) {
                ctmAction.queryHibernateList(conditions,start,new CallBack<QueryCloseApplyResult>() {
                    @Override
                    public void callback(QueryCloseApplyResult value) {
                        callBack.callback(value);
                    }

                    @Override
                    public void onFail(Throwable t, String strMsg) {
                        callBack.onFail(t,strMsg);
                    }
                });
            }

            @Override
            public List<LoseApplyVO> onLoadSuccess(QueryCloseApplyResult response) {
                return response.getAaData();
            }

            @Override
            public void onLoadFail(String errMsg) {
                Toast.makeText(QueryCloseApplyResultActivity.this,errMsg, Toast.LENGTH_LONG).show();
            }
        };
        loader.load(0);
    }

    private void initConditionsFromIntent() {
        conditions = fromBundle(getIntent().getExtras());
    }

    private void initViews() {
        // The header reuses the row layout so its six cells line up with the data columns in the
        // same two-row, three-column order.
        adapter = new FollowCtmListAdapter(this);
        View header = this.getLayoutInflater().inflate(R.layout.follow_ctm_adapter, null);
        FollowCtmViewHolder holder = new FollowCtmViewHolder();
        holder.text11 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_first_c_first);
        holder.text12 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_first_c_second);
        holder.text13 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_first_c_third);
        holder.text21 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_second_c_first);
        holder.text22 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_second_c_second);
        holder.text23 = (TextView) header.findViewById(R.id.followCtmAdapter_text_r_second_c_third);
        holder.text11.setText("客户名称");
        holder.text12.setText("联系电话");
        holder.text13.setText("客户级别");
        holder.text21.setText("冬眠首要原因");
        holder.text22.setText("审核状态");
        holder.text23.setText("申请人");
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Clicks at positions 0 and 1 are not data rows and are ignored; position
                        // 2 maps to adapter index 0, hence position - 2.
                        if (position > 1 ) {
                            FollowCtmListData data = adapter.getItem(position - 2);
                            final long hibernateId = ((long[])data.key)[0];
                            final long hibernateStatus = ((long[])data.key)[1];
                            final long hibernateType = ((long[])data.key)[2];
                            // Viewing needs both the isViewHibernateDetail() check and the
                            // viewHibernateDetail field to be true.
                            final boolean cview = menuVisibleConfig.isViewHibernateDetail() && menuVisibleConfig.viewHibernateDetail;
                            // Auditing also needs the application to be in one particular status
                            // and not of one particular org type, besides both audit permission
                            // checks.
                            final boolean caudit = menuVisibleConfig.isAuditHibernate() && hibernateStatus == 90581004L && hibernateType != 10021003L && menuVisibleConfig.auditHibernate;
                            // With both actions allowed the user picks from a dialog; with one
                            // allowed it runs directly; with neither the click does nothing.
                            if (cview && caudit) {
                                DialogUtils.createArrayDialog(view.getContext(), "请选择", new String[]{"查看","审核"}, new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Index 0 is "查看" (view) and index 1 is "审核" (audit), in
                                        // the order of the array above.
                                        switch (position) {
                                            case 0:
                                                viewHibernateDetail(hibernateId);
                                                break;
                                            case 1:
                                                auditHibernate(hibernateId);
                                                break;
                                        }
                                    }

                                }).show();
                            } else {
                                if (cview) {
                                    viewHibernateDetail(hibernateId);
                                } else if (caudit) {
                                    auditHibernate(hibernateId);
                                }
                            }
                        }
                    }

                }
        );
    }

    private void viewHibernateDetail(long hibernateId) {
        // The progress dialog doubles as a cancel flag: the callbacks below act only while it is
        // still showing.
        final Dialog pd = DialogUtils.createProgressDialog(QueryCloseApplyResultActivity.this, "正在加载请稍候...");
        pd.show();
        ctmAction.queryHibernateDetail(hibernateId,new CallBack<LoseApplyVO>() {
            @Override
            public void callback(LoseApplyVO value) {
                // If the dialog was dismissed before the response arrived, the detail is dropped
                // and no screen opens.
                if(pd.isShowing()){
                    pd.dismiss();
                    Intent intent = InputListItemActivity.generateInputListItemIntent(HibernateDetailConfig.generateParams(value),1,QueryCloseApplyResultActivity.this);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                if(pd.isShowing()){
                    pd.dismiss();
                    toast(strMsg);
                }
            }
        });
    }

    private void auditHibernate(long hibernateId) {
        Intent intent = InputListItemActivity.generateInputListItemIntent(HibernateAuditConfig.generateParams(hibernateId),2,this);
        // Started for a result so that a successful audit triggers the list reload in
        // onActivityResult.
        this.startActivityForResult(intent,REQUEST_FOR_AUDIT);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any request returning RESULT_OK reloads from page 0, which clears the current rows
        // first.
        if (resultCode == RESULT_OK) {
            loader.load(0);
        }
    }

    /**
     * Subclasses supply the request, the extraction of rows from the response, and error display;
     * this class handles paging state, stale responses and list updates.
     */
    private abstract class QueryCloseApplyResponseLoader {

        private FollowCtmListAdapter adapter;
        private PullRefreshAndLoadMoreListView listView;
        /**
         * Index of the last page loaded; -1 after a clear until a page arrives. It starts at 0, so
         * the first load(0) also clears.
         */
        private int currentIdx;
        private boolean isLoading;
        /**
         * Incremented on every load; a response is applied only if its captured number is still
         * the latest.
         */
        private int requestSeq;

        public QueryCloseApplyResponseLoader(final FollowCtmListAdapter adapter, PullRefreshAndLoadMoreListView listView) {
            this.adapter = adapter;
            this.listView = listView;
            listView.setOnRefreshListener(
                    new PullToRefreshListView.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            load(0);
                        }
                    }
            );
            listView.setOnLoadMoreListener(
                    new PullRefreshAndLoadMoreListView.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // Load-more asks for the page after the last one loaded, so it
                            // appends.
                            load(currentIdx + 1);
                        }
                    }
            );
        }

        private void load(final int start) {
            // Capturing the number here means that when a refresh and a load-more overlap, only
            // the one started last updates the list.
            final int seq = ++requestSeq;
            if (start == 0) {
                listView.setRefreshing(true);
            }
            // A refresh (start 0) clears the list and sets currentIdx to -1 until a page loads. A
            // load-more asks for currentIdx + 1, which is greater, so it appends instead.
            if (this.currentIdx >= start) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                currentIdx = -1;
            }
            loadCtmResult(start,new CallBack<QueryCloseApplyResult>() {
                @Override
                public void callback(QueryCloseApplyResult value) {
                    // An older request's response is discarded so it cannot overwrite or mix rows
                    // into the newer result.
                    if (seq != requestSeq) {
                        return;
                    }
                    List<LoseApplyVO> vos = onLoadSuccess(value);
                    // Set only on success, so a failed load-more leaves currentIdx unchanged and
                    // the next attempt retries the same page.
                    currentIdx = start;
                    // More pages remain while rows loaded so far are below the total. Example:
                    // limit 10, start 2, total 35 gives 30 < 35, true; start 3 gives 40 < 35,
                    // false.
                    listView.onLoadMoreComplete((currentIdx + 1) * PageInfo.getLimit() < value.getiTotalDisplayRecords());
                    for (LoseApplyVO ctm : vos) {
                        // A null status is shown through the mapping as the key "null"-converted
                        // string, so the status cell gets the mapping's value or null when there
                        // is no entry.
                        adapter.addItem(new long[]{ctm.getId(),ctm.getLoseStatus() == null ? 0:ctm.getLoseStatus(), ctm.getOrgType() == null ? 0:ctm.getOrgType()}, ctm.getCtmName(), ctm.getMobile(), ctm.getCtmLevel(), ctm.getFirstreasonnm(),fixCodeMapping.get(StringUtils.valueOf(ctm.getLoseStatus())),ctm.getApplyUserName());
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
                    // On failure more pages are still reported as available, so the user can retry
                    // loading more.
                    listView.onLoadMoreComplete(true);
                    listView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Must eventually call either callback or onFail on the given callback, or the refresh and
         * load-more indicators stay active.
         */
        public abstract void loadCtmResult(int start,CallBack<QueryCloseApplyResult> callback);
        public abstract List<LoseApplyVO> onLoadSuccess(QueryCloseApplyResult response);
        public abstract void onLoadFail(String errMsg);

    }

}

/*
 * Builds a per-vehicle-series repair summary table from the shared report list held by DRWX_Data,
 * with row numbers in a left list and series plus three counts in a horizontally scrollable right
 * list. onCreateView runs init, which finds the views, links both scroll views, reflects the
 * header ids and builds both adapters before setting the listeners and loading data. setData
 * copies the report list and hands it to setDatas, which fills rows and totals only once
 * newData(true) has set the TAG flag. Rows are staged in the shared mDatas buffer, passed to both
 * adapters, and the buffer is then cleared.
 */
package com.weldetix.ui.drwx;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.ui.drwx.data.DRWX_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.login.model.db.DailyReport2Bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DangRiWeiXiu_Two_List_Fra extends Fragment implements View.OnClickListener {
    private Context mContext;
    /**
     * Scratch buffer for rows being built; each fill adds to it, passes it to both adapters and
     * clears it.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private List<DailyReport2Bean> mJsmx_list = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Index of the first report entry turned into a row; it starts at 0 and no shown code changes
     * it, so every fill reads the whole list.
     */
    private int lastIndex = 0;
    private AbPullToRefreshView pulltorefreshview;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private TextView tv_table_title_left;
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;
    private SparseArray<TextView> mTitleTvArray;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private WeakHandler mHandler = new WeakHandler();
    private Dialog dialog;
    /**
     * Gate for setDatas: while false, a load builds no rows; newData sets it.
     */
    private boolean TAG = false;
    private TextView wxz;
    private TextView ypg;
    private TextView ywg;


    public DangRiWeiXiu_Two_List_Fra() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_drwx_two_list, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        // The host activity serves as the context for both adapters, so it must be set before
        // findByid builds them.
        mContext = getActivity();
        findByid(rootView);
        setListener();
        // Runs last because setDatas needs the adapters and the ypg, wxz and ywg totals views that
        // findByid has set up.
        setData();
    }

    private void setData() {
        // A null or empty result still reaches setDatas with an empty list, which then shows the
        // default zero rows.
        List<DailyReport2Bean> dailyReport2 = DRWX_Data.getInstance().getDailyReport2();
        ArrayList<DailyReport2Bean> list = new ArrayList<>();
        if (dailyReport2 != null && dailyReport2.size() > 0) {
            for (DailyReport2Bean bean : dailyReport2) {
                list.add(bean);
            }
            setDatas(list, TAG);
        } else {
            setDatas(list, TAG);
        }

    }

    /**
     * Stores the flag before reloading, so newData(true) is the call that fills the table from the
     * current report data; newData(false) makes the reload build nothing.
     */
    public void newData(boolean d) {
        TAG = d;
        setData();
    }

    private void setDatas(ArrayList<DailyReport2Bean> list, boolean TAG) {
        // Every fill reports all five series; any series with no report row is later added as a
        // zero row.
        List<String> seriesList = new ArrayList<>();
        seriesList.add("G10");
        seriesList.add("V80");
        seriesList.add("EV80");
        seriesList.add("T60");
        seriesList.add("EG10");


        if (TAG) {
            mJsmx_list = list;
            if (mJsmx_list != null && mJsmx_list.size() > 0) {
                BigDecimal dispatch_count = BigDecimalUtils.getBigDecimal("0.00");
                BigDecimal repair_count = BigDecimalUtils.getBigDecimal("0.00");
                BigDecimal leave_count = BigDecimalUtils.getBigDecimal("0.00");
                TableModel model;
                // number of the last row filled from the report data
                int last = 0;
                // Each report entry becomes one numbered row, with empty counts shown as "0", and
                // its three counts are added to running BigDecimal totals.
                for (int i = lastIndex; i < mJsmx_list.size(); i++) {
                    DailyReport2Bean b = list.get(i);
                    model = new TableModel();
                    model.setOrgCode("OrgCode");
                    // Returns without adding rows if the left adapter or its data list is missing;
                    // rows already in mDatas stay there.
                    if (mLeftAdapter == null || mLeftAdapter.getDatas() == null) {
                        return;
                    }
                    model.setLeftTitle("" + (i + 1));

                    model.setText0(Tools.getStringStr0(b.getSERIES()));
                    // Removes only the first matching name; a series that is not one of the five,
                    // or a repeat of one already removed, leaves the list unchanged.
                    seriesList.remove(Tools.getStringStr0(b.getSERIES()));
                    model.setText1(TextUtils.isEmpty(Tools.getStringStr0(b.getDISPATCH_COUNT())) ? "0" : Tools.getStringStr0(b.getDISPATCH_COUNT()));
                    model.setText2(TextUtils.isEmpty(Tools.getStringStr0(b.getREPAIR_COUNT())) ? "0" : Tools.getStringStr0(b.getREPAIR_COUNT()));
                    model.setText3(TextUtils.isEmpty(Tools.getStringStr0(b.getLEAVE_COUNT())) ? "0" : Tools.getStringStr0(b.getLEAVE_COUNT()));

                    dispatch_count = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(dispatch_count), Tools.getJEStr(b.getDISPATCH_COUNT()));
                    repair_count = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(repair_count), Tools.getJEStr(b.getREPAIR_COUNT()));
                    leave_count = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(leave_count), Tools.getJEStr(b.getLEAVE_COUNT()));
                    mDatas.add(model);
                    // Keeps the number of the last data row so the zero rows continue the
                    // numbering after it.
                    last = i + 1;
                }
                // The totals go into the dispatched, in-repair and completed fields in that order,
                // matching the header columns set in findByid.
                ypg.setText(BigDecimalUtils.showData(0, dispatch_count));
                wxz.setText(BigDecimalUtils.showData(0, repair_count));
                ywg.setText(BigDecimalUtils.showData(0, leave_count));


                // Example: report rows for G10 and T60 become rows 1 and 2, leaving V80, EV80 and
                // EG10, which are added as rows 3, 4 and 5 with zero counts.
                for (int i = 0; i < seriesList.size(); i++) {
                    model = new TableModel();
                    model.setOrgCode("OrgCode");
                    if (mLeftAdapter.getDatas() == null) {
                        return;
                    }
                    model.setLeftTitle("" + (i + 1 + last));

                    model.setText0(seriesList.get(i));
                    model.setText1("0");
                    model.setText2("0");
                    model.setText3("0");
                    mDatas.add(model);

                }


                mLeftAdapter.addData(mDatas, false);
                mRightAdapter.addData(mDatas, false);
                pageIndex++;
                // Posted to the right list so any dialog is dismissed half a second after the rows
                // are handed to the adapters.
                rightListView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, 500);
                // Clearing leaves the buffer empty for the next fill.
                mDatas.clear();
            } else {
                setDefultData(seriesList);
            }
        }
    }

    /**
     * Used when the report list is empty: all five series appear, numbered 1 to 5, with zero
     * counts. The totals fields are not updated.
     */
    private void setDefultData(List<String> seriesList) {
        // This dismiss is immediate; the posted one below runs again after 500 ms and is also
        // guarded against a null dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        TableModel model;
        for (int i = 0; i < seriesList.size(); i++) {
            model = new TableModel();
            model.setOrgCode("OrgCode");
            if (mLeftAdapter.getDatas() == null) {
                return;
            }
            model.setLeftTitle("" + (i + 1));
            model.setText0(seriesList.get(i));
            model.setText1("0");
            // The right list shows only text0 to text3, so this is displayed as "0.00" while text4
            // is stored but not shown.
            model.setText2("0.00");
            model.setText3("0");
            model.setText4("0.00");
            mDatas.add(model);
        }
        mLeftAdapter.addData(mDatas, false);
        mRightAdapter.addData(mDatas, false);
        pageIndex++;
        rightListView.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 500);
        mDatas.clear();
    }

    private void setListener() {
        // The table is loaded in one pass, so pull-to-refresh and load-more are both disabled and
        // the footer listener does nothing.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {

            }
        });


        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {

                // Returning true marks the long press as handled, so the list does not go on to
                // treat it as an ordinary click.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void findByid(View rootView) {

        pulltorefreshview = (AbPullToRefreshView) rootView.findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) rootView.findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) rootView.findViewById(R.id.left_container_listview);
        rightListView = (ListView) rootView.findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) rootView.findViewById(R.id.right_title_container);

        ypg = (TextView) rootView.findViewById(R.id.ypg);
        wxz = (TextView) rootView.findViewById(R.id.wxz);
        ywg = (TextView) rootView.findViewById(R.id.ywg);


        //添加标题
        View rightTitle = getActivity().getLayoutInflater().inflate(R.layout.drwx_two_list_title, right_title_container);
        TextView tv_table_title_0 = (TextView) rightTitle.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) rightTitle.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) rightTitle.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) rightTitle.findViewById(R.id.tv_table_title_3);
        tv_table_title_0.setText("车系");
        tv_table_title_1.setText("已派工");
        tv_table_title_2.setText("维修中");
        tv_table_title_3.setText("已完工");

        //设置水平滚动
        titleHorScv = (SyncHorizontalScrollView) rootView.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) rootView.findViewById(R.id.content_horsv);
        // Each scroll view gets the other, so the header row and the content rows are linked and
        // can scroll horizontally together.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // The header views must already be inflated here, because the lookup searches rootView for
        // tv_table_title_0 to tv_table_title_3.
        findTitleTextViewIds(rootView);
        initTableView();
    }


    private void findTitleTextViewIds(View rootView) {

        mTitleTvArray = new SparseArray<TextView>();
        for (int i = 0; i <= 3; i++) {    //设置标题个数,设置在mAdapter（for循环）之前
            try {
                // Reads the numeric id of the field named tv_table_title_i from the generated R.id
                // class by reflection and keys the map by that id.
                int viewId = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv_title = (TextView) rootView.findViewById(viewId);
                mTitleTvArray.put(viewId, tv_title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initTableView() {
        // The left adapter shows only each row's number, kept in leftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {
                TextView text = helper.getView(R.id.tv_table_content_item_left);
                text.setText(item.getLeftTitle());
            }
        };

        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.drwx_two_list_item) {

            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {
                TextView tv0 = helper.getView(R.id.tv_table_content_right_item0);
                TextView tv1 = helper.getView(R.id.tv_table_content_right_item1);
                TextView tv2 = helper.getView(R.id.tv_table_content_right_item2);
                TextView tv3 = helper.getView(R.id.tv_table_content_right_item3);

                tv0.setText(item.getText0());
                tv1.setText(item.getText1());
                tv2.setText(item.getText2());
                tv3.setText(item.getText3());

                // Assumes the item layout's root is a LinearLayout with at least four children;
                // each is made visible every time a row view is bound.
                for (int i = 0; i < 4; i++) {
                    ((LinearLayout) helper.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
                }
            }

        };


        // Both lists are fed the same rows, so the left number and the right data for one row stay
        // at the same position.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

}

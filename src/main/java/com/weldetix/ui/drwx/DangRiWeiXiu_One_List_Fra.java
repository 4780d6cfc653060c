/*
 * Builds the first tab's table of daily and monthly repair-order counts and amounts per vehicle
 * series. The table has a left column of row numbers and a horizontally scrolled right part, with
 * four footer totals. Creating the view wires the views, two adapters and listeners, then builds
 * rows from DRWX_Data's first list; newData sets the TAG flag and rebuilds. Rows are built only
 * while TAG is true and only once the adapters exist, so whichever comes second, view creation or
 * newData, fills the table. Series from a fixed list of five that have no data get zero rows
 * appended.
 */
package com.weldetix.ui.drwx;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.quaviza.uhf.uhfAndroid.login.model.db.DailyReport1Bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DangRiWeiXiu_One_List_Fra extends Fragment implements View.OnClickListener {


    private Context mContext;
    private SparseArray<TextView> mTitleTvArray;
    private TextView tv_table_title_left;
    private LinearLayout right_title_container;
    private ListView leftListView;
    private ListView rightListView;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private AbPullToRefreshView pulltorefreshview;
    private TextView drjc, drcz, dyjc, dycz;

    /**
     * Working list of rows. setDatas fills it, hands it to both adapters, then clears it.
     */
    private List<TableModel> mDatas;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Holds the list last passed to setDatas while TAG was true.
     */
    private List<DailyReport1Bean> mJsmx_list = new ArrayList<>();
    private int pageIndex = 1;
    private WeakHandler mHandler = new WeakHandler();
    private Dialog dialog;
    /**
     * False until newData is called. While false, setDatas builds nothing, so a view created
     * before the response arrives stays empty.
     */
    private boolean TAG = false;


    public DangRiWeiXiu_One_List_Fra() {
        mDatas = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_drwx_one_list, container, false);
        init(v);
        return v;
    }

    private void init(View v) {
        mContext = getActivity();
        findByid(v);
        setListener();
        // Must run after findByid, which also creates the adapters through initTableView. Without
        // the adapters, setDatas returns before adding any row.
        setData();
    }

    private void setData() {
        // Copies the singleton's list into a new one. A null or empty list gives an empty copy,
        // which setDatas turns into five zero rows; both branches make the same call.
        List<DailyReport1Bean> data1 = DRWX_Data.getInstance().getDailyReport1();
        ArrayList<DailyReport1Bean> mJsmx_list = new ArrayList<>();
        if(data1!=null&&data1.size()>0){
            for(DailyReport1Bean data:data1){
                mJsmx_list.add(data);
            }
            setDatas(mJsmx_list, TAG);
        }else{
            setDatas(mJsmx_list, TAG);
        }
    }

    /**
     * Called from the activity's request callback with the success flag, which is stored so a
     * later onCreateView rebuild uses it too.
     */
    public void newData(boolean TAG){
        this.TAG = TAG;
        setData();
    }

    private void setDatas(ArrayList<DailyReport1Bean> mJsmx_list, boolean TAG) {
        if (TAG) {
            this.mJsmx_list = mJsmx_list; 
            // The five series always shown. Each series found in the data is removed, so whatever
            // remains gets a zero row.
            List<String> list = new ArrayList<>();
            list.add("G10");
            list.add("V80");
            list.add("EV80");
            list.add("T60");
            list.add("EG10");
            if (mJsmx_list != null && mJsmx_list.size() > 0) {
                BigDecimal bd0 = BigDecimalUtils.getBigDecimal("0.00");
                BigDecimal bd1 = BigDecimalUtils.getBigDecimal("0.00");
                BigDecimal bd2 = BigDecimalUtils.getBigDecimal("0.00");
                BigDecimal bd3 = BigDecimalUtils.getBigDecimal("0.00");
                int i = 0;
                for (i = 0; i < this.mJsmx_list.size(); i++) {
                    DailyReport1Bean dailyReport1Bean = mJsmx_list.get(i);
                    TableModel data = new TableModel();
                    data.setOrgCode("OrgCode");
                    // Checked inside the loop, so before the view exists the method returns
                    // without adding any row or changing any total. The setData call in init fills
                    // the table later.
                    if (mLeftAdapter == null) return;
                    if (mLeftAdapter.getDatas() == null) return;
                    // Row numbers start at 1 and follow the order of the returned list.
                    data.setLeftTitle(i + 1 + "");
                    data.setText0(Tools.getStringStr0(dailyReport1Bean.getSERIES()));
                    // remove(Object) drops the first equal entry. A series outside the five is
                    // ignored, and a series returned twice is removed once and shows as two rows.
                    list.remove(Tools.getStringStr0(dailyReport1Bean.getSERIES()));
                    // A blank count is shown as 0. Amounts are formatted through Tools.getJEStr.
                    data.setText1(TextUtils.isEmpty(Tools.getStringStr0(dailyReport1Bean.getDAILY_RO_COUNT())) ? "0" : Tools.getStringStr0(dailyReport1Bean.getDAILY_RO_COUNT()));
                    data.setText2(Tools.getJEStr(dailyReport1Bean.getDAILY_RO_AMOUNT()));
                    data.setText3(TextUtils.isEmpty(Tools.getStringStr0(dailyReport1Bean.getMONTHLY_RO_COUNT())) ? "0" : Tools.getStringStr0(dailyReport1Bean.getMONTHLY_RO_COUNT()));
                    data.setText4(Tools.getJEStr(dailyReport1Bean.getMONTHLY_RO_AMOUNT()));
                    // Running totals: each sum is turned back into text by showData and added to
                    // the current row's value. Counts also go through getJEStr here.
                    bd0 = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(bd0), Tools.getJEStr(dailyReport1Bean.getDAILY_RO_COUNT()));
                    bd1 = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(bd1), Tools.getJEStr(dailyReport1Bean.getDAILY_RO_AMOUNT()));
                    bd2 = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(bd2), Tools.getJEStr(dailyReport1Bean.getMONTHLY_RO_COUNT()));
                    bd3 = BigDecimalUtils.add2BigDecimal(BigDecimalUtils.showData(bd3), Tools.getJEStr(dailyReport1Bean.getMONTHLY_RO_AMOUNT()));
                    mDatas.add(data);
                }
                // Count totals use the showData overload with 0 as its first argument; amount
                // totals use the one-argument form.
                drjc.setText(BigDecimalUtils.showData(0, bd0));
                drcz.setText(BigDecimalUtils.showData(bd1));
                dyjc.setText(BigDecimalUtils.showData(0, bd2));
                dycz.setText(BigDecimalUtils.showData(bd3));
                //没有数据的车系补零
                for (int j = 0; j < list.size(); j++) {
                    String s = list.get(j);
                    TableModel data = new TableModel();
                    data.setOrgCode("OrgCode");
                    if (mLeftAdapter.getDatas() == null) return;
                    data.setLeftTitle(i + 1 + j + "");
                    data.setText0(s);
                    data.setText1("0");
                    data.setText2("0.00");
                    data.setText3("0");
                    data.setText4("0.00");
                    mDatas.add(data);
                }
                // Both adapters get the same rows, so the left number column and the right cells
                // line up row for row.
                mLeftAdapter.addData(mDatas, false);
                mRightAdapter.addData(mDatas, false);
                pageIndex++;
                rightListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) dialog.dismiss();
                    }
                }, 500);
                // Cleared after hand-off so the next build starts with no leftover rows.
                mDatas.clear();
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // No data: all five series get zero rows numbered 1 to 5. The footer totals are
                // not changed in this branch.
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    TableModel data = new TableModel();
                    data.setOrgCode("OrgCode");
                    if (mLeftAdapter == null || mLeftAdapter.getDatas() == null) return;
                    data.setLeftTitle(i + 1 + "");
                    data.setText0(s);
                    data.setText1("0");
                    data.setText2("0.00");
                    data.setText3("0");
                    data.setText4("0.00");
                    mDatas.add(data);
                }
                mLeftAdapter.addData(mDatas, false);
                mRightAdapter.addData(mDatas, false);
                pageIndex++;
                rightListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) dialog.dismiss();
                    }
                }, 500);
                mDatas.clear();
            }
        }
    }

    private void setListener() {

        // Both pull gestures are turned off; the table is refilled only through newData.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {

            }
        });


        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Returning true marks the long press as consumed.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                return true;
            }
        });
    }

    private void findByid(View v) {
        pulltorefreshview = (AbPullToRefreshView) v.findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) v.findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) v.findViewById(R.id.left_container_listview);
        rightListView = (ListView) v.findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) v.findViewById(R.id.right_title_container);
        //底部TextView
        drjc = v.findViewById(R.id.drjc);
        drcz = v.findViewById(R.id.drcz);
        dyjc = v.findViewById(R.id.dyjc);
        dycz = v.findViewById(R.id.dycz);
        // Inflates the header row into right_title_container and attaches it there, so the lookups
        // on v below can find its title views.
        View titleView = getActivity().getLayoutInflater().inflate(R.layout.drwx_one_list_title, right_title_container);
        TextView tv_table_title_0 =titleView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 =titleView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 =titleView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 =titleView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 =titleView.findViewById(R.id.tv_table_title_4);

        tv_table_title_0.setText("车系");
        tv_table_title_1.setText("当日进厂");
        tv_table_title_2.setText("当日产值");
        tv_table_title_3.setText("当月进厂");
        tv_table_title_4.setText("当月产值");

        titleHorScv = (SyncHorizontalScrollView) v.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) v.findViewById(R.id.content_horsv);
        // Each scroller is given the other, linking header and body in both directions.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        findTitleTextViewIds(v);

        initTableView();
    }

    /**
     * 找到表头每一个TextView引用
     */
    private void findTitleTextViewIds(View v) {
        // Looks up R.id fields tv_table_title_0 to tv_table_title_4 by name through reflection and
        // maps each id to its view. A field that cannot be read is printed and skipped.
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 4; i++) {
            try {
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = (TextView) v.findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        // The left column shows only each row's number.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel data, int position) {
                TextView content = (TextView) holder.getView(R.id.tv_table_content_item_left);
                content.setText(data.getLeftTitle());
            }
        };

        // The right part shows series, daily count, daily amount, monthly count and monthly
        // amount, in the header's order.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.drwx_one_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel data, int position) {
                TextView content0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView content1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView content2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView content3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView content4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);

                content0.setText(data.getText0());
                content1.setText(data.getText1());
                content2.setText(data.getText2());
                content3.setText(data.getText3());
                content4.setText(data.getText4());
                // Every bind sets the first five children of the row layout visible, so a recycled
                // row never keeps a hidden cell.
                LinearLayout dm = (LinearLayout) holder.getConvertView();
                if (true) {
                    for (int i = 0; i < 5; i++) {
                        View item = dm.getChildAt(i);
                        item.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {

    }
}

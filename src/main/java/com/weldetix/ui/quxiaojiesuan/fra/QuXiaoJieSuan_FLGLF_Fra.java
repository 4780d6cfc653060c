/*
 * Shows the BalanceManageDB entries of the stored settlement response as a two-part table: a left
 * list of row numbers and a right list of four columns (code, name, amount, rate), with header and
 * body scroll views linked sideways. onCreateView calls init, which finds views and builds
 * adapters, sets listeners, and then loads data, in that order. The response is read once during
 * view creation, so it must already sit in QuXiaoJieSuan_Data by then. Every bean becomes one
 * TableModel given to both adapters, which keeps left and right rows aligned by position.
 */
package com.weldetix.ui.quxiaojiesuan.fra;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class QuXiaoJieSuan_FLGLF_Fra extends Fragment implements View.OnClickListener {
    /**
     * 内容列表左表列表
     */
    private ListView leftListView;

    /**
     * 内容列表右表列表
     */
    private ListView rightListView;

    /**
     * 右边表头容器
     */
    private LinearLayout right_title_container;

    /**
     * 左表头标题
     */
    private TextView tv_table_title_left;

    /**
     * Wraps both lists; refresh and load-more are disabled in setListener.
     */
    private AbPullToRefreshView pulltorefreshview;

    /**
     * 标题和内容水平滚动
     */
    private SyncHorizontalScrollView titleHorScv, contentHorScv;

    private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;

    /**
     * Holds the rows built by one setDatas call until they are passed to the adapters, then is
     * emptied.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();

    private List<BalanceManageDB> mJsmx_list = new ArrayList<BalanceManageDB>();

    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * Loop start in setDatas; nothing shown changes it from 0, so rows are always built from the
     * first bean.
     */
    private int lastIndex = 0;
    private Dialog dialog;
    private SparseArray<TextView> mTitleTvArray;

    private Context mContext;

    private WeakHandler mHandler = new WeakHandler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yushoukuan_bxf_list,container,false);
        init(view);
        return view;
    }

    private void init(View rootView) {
        // Needed before findByid, since initTableView inside it creates the adapters with this
        // context.
        mContext = getActivity();

        findByid(rootView);

        setListener();

        // Must follow findByid because setDatas fills the adapters created there.
        setData();
    }

    private void setData() {
        // A null response or an empty list leaves the table empty, since setDatas is then not
        // called.
        SettlementNegFareQueryDetailResp msJsfyResp = QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
        if(msJsfyResp != null){
            List<ExtBalanceManage> mJsfy_list = msJsfyResp.getTtBalanceManage();
            if(mJsfy_list != null && mJsfy_list.size() > 0){
                ArrayList<BalanceManageDB> list = new ArrayList<BalanceManageDB>();
                // Beans that are null are dropped. With 5 entries and 2 null beans, 3 rows are
                // shown, labelled 1 to 3.
                for (ExtBalanceManage extBalanceManage: mJsfy_list) {
                    BalanceManageDB bean = extBalanceManage.getBean();
                    if(bean != null){
                        list.add(bean);
                    }
                }
                setDatas(list);
            }
        }
    }

    private void setListener() {
        // Pull refresh and load-more are both off, and the footer listener has an empty body.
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

        // A long press is consumed by returning true.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
    }

    /**
     * Builds one row per bean: code, name and amount in columns 0 to 2, and the shared rate text
     * in column 3. Rows go to both adapters, pageIndex moves from 1 to 2 on the first filled call,
     * and the dialog close is scheduled.
     */
    private void setDatas(ArrayList<BalanceManageDB> jsmx_list) {
        final List<BalanceManageDB> data = jsmx_list;
        mJsmx_list = data;
        if (data != null && data.size() > 0) {
            for (int i = lastIndex; i < mJsmx_list.size(); i++) {
                BalanceManageDB item = data.get(i);
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // If the left adapter lacks a backing list, the method exits before any rows reach
                // the adapters and before the dialog is dismissed.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // The label is the 1-based position, so item 0 reads "1".
                model.setLeftTitle((i + 1) + "");
                model.setText0(Tools.getStringStr(item.getManageItemCode()));
                model.setText1(Tools.getStringStr(item.getManageItemName()));
                model.setText2(Tools.getJEStr(item.getManageItemAmount()));
                // The rate text is the holder's FLGL_F_YHL value, the same for every row,
                // formatted like the amount.
                model.setText3(Tools.getJEStr(QuXiaoJieSuan_Data.getInstance().getValue("FLGL_F_YHL")));
                mDatas.add(model);
            }
            // Both adapters get the same list so that the row numbers and the columns stay in
            // step.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);

            pageIndex = pageIndex + 1;
            // The dialog, when set, is closed about half a second later through a post on the
            // right list.
            rightListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (dialog != null)
                        dialog.dismiss();
                }
            }, 500);

            // Clearing after the adapters have been fed leaves the buffer empty for the next call.
            mDatas.clear();
        } else {
            if (dialog != null)
                dialog.dismiss();
        }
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

        // The four-column header is attached to right_title_container, which inflate returns here,
        // so the title lookups search that container.
        View mTitleRightView = getActivity().getLayoutInflater().inflate(R.layout.quxiaojiesuan_flglf_list_title, right_title_container);

        TextView item_title0 = (TextView) mTitleRightView.findViewById(R.id.tv_table_title_0);
        TextView item_title1 = (TextView) mTitleRightView.findViewById(R.id.tv_table_title_1);
        TextView item_title2 = (TextView) mTitleRightView.findViewById(R.id.tv_table_title_2);
        TextView item_title3 = (TextView) mTitleRightView.findViewById(R.id.tv_table_title_3);
        item_title0.setText("代码");
        item_title1.setText("名称");
        item_title2.setText("金额");
        item_title3.setText("优惠率");
        titleHorScv = (SyncHorizontalScrollView) rootView.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) rootView.findViewById(R.id.content_horsv);
        // The header and body scroll views are each given the other, tying their sideways
        // scrolling together.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        findTitleTextViewIds(rootView);

        initTableView();
    }

    // Looks up the title views by their resource field names
    private void findTitleTextViewIds(View view) {
        mTitleTvArray = new SparseArray<TextView>();

        // Indices 0 to 3 inclusive cover the four header titles. A missing R.id field is printed
        // and that index is skipped.
        for (int i = 0; i <= 3; i++) {
            try {
                // getInt reads a static field, so the new R.id instance is not used.
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = (TextView) view.findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_left_content = (TextView) holder
                        .getView(R.id.tv_table_content_item_left);
                tv_left_content.setText(item.getLeftTitle());
            }
        };

        // The row layout's root must be a LinearLayout with at least four children, because
        // convert casts it and reaches children 0 to 3.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.quxiaojiesuan_flglf_list_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_item0 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item0);
                TextView tv_item1 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item1);
                TextView tv_item2 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item2);
                TextView tv_item3 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item3);
                tv_item0.setText(item.getText0());
                tv_item1.setText(item.getText1());
                tv_item2.setText(item.getText2());
                tv_item3.setText(item.getText3());

                // Sets all four cells visible on every bind, so a reused row view shows each
                // column.
                for (int i = 0; i < 4; i++) {
                    ((LinearLayout)holder.getConvertView()).getChildAt(i).
                            setVisibility(View.VISIBLE);
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }
}

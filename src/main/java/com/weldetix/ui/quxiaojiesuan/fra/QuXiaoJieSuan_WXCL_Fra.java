/*
 * Shows the repair-material lines of the settlement response as a two-part table. A left list
 * holds the row numbers, and a right list holds nine columns under a header whose horizontal
 * scrolling is linked to the body. onCreateView inflates the layout and calls init, which first
 * wires the views, header and adapters in findByid, then sets the listeners, then loads data.
 * setData reads the parts from QuXiaoJieSuan_Data and drops null beans. setDatas turns each bean
 * into a TableModel and pushes the same list into both adapters, so rows line up by position.
 * Pull-to-refresh and load-more are turned off, so all rows are supplied in one pass.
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

import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceRepairParts;
import com.weldetix.model.settlement.po.BalanceRepairPartsDB;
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

/**
 * 维修材料
 */
public class QuXiaoJieSuan_WXCL_Fra extends Fragment implements View.OnClickListener {
    private Context mContext;
    /**
     * Scratch buffer of table rows; setDatas fills it, hands it to both adapters, then clears it.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    private List<BalanceRepairPartsDB> mJsmx_list = new ArrayList<>();
    /**
     * Incremented once each time setDatas pushes rows to the adapters.
     */
    private int pageIndex = 1;// 当前的页码
    /**
     * setDatas begins converting beans at this index of mJsmx_list.
     */
    private int lastIndex = 0;// 开始添加数据的索引

    private LinearLayout right_title_container;
    private TextView tv_table_title_left;
    private ListView leftListView, rightListView;
    private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;
    private SyncHorizontalScrollView titleHorScv,
            contentHorScv;// 自定义的HorizontalScrollView
    private SparseArray<TextView> mTitleTvArray;// 右侧标题集合
    private AbPullToRefreshView pulltorefreshview;
    private WeakHandler mHandler = new WeakHandler();
    /**
     * setDatas dismisses this dialog when it finds nothing or when it finishes, checking for null
     * each time.
     */
    private Dialog dialog;

    public QuXiaoJieSuan_WXCL_Fra() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_yushoukuan_bxf_list, container, false);
        init(view);
        return view;

    }

    /**
     * findByid must run before setData, because setDatas uses the adapters created in
     * initTableView, and mContext must be set first because those adapters are constructed with
     * it.
     */
    private void init(View view) {
        mContext = getActivity();
        findByid(view);
        setListener();
        setData();
    }

    /**
     * Does nothing when the response is null or has no repair parts. Null beans are skipped, so
     * row numbers count only the kept beans; for example, entries [a, null, b] give rows 1 and 2.
     */
    private void setData() {


        SettlementNegFareQueryDetailResp mSettlementNegFareQueryDetailResp = QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
        if (mSettlementNegFareQueryDetailResp != null) {
            List<ExtBalanceRepairParts> ttBalanceRepairParts = mSettlementNegFareQueryDetailResp.getTtBalanceRepairParts();
            if (ttBalanceRepairParts != null && ttBalanceRepairParts.size() > 0) {
                ArrayList<BalanceRepairPartsDB> list = new ArrayList<>();
                for (ExtBalanceRepairParts extBalanceLabours : ttBalanceRepairParts) {
                    BalanceRepairPartsDB jsmx = extBalanceLabours.getBean();
                    if (jsmx == null) {
                        continue;
                    }
                    list.add(jsmx);
                }
                setDatas(list);
            }

        }


    }

    /**
     * An empty or null list only dismisses the dialog and leaves the adapters untouched. Otherwise
     * each bean from lastIndex onward becomes one TableModel, with left title i + 1 and columns
     * text0 to text8.
     */
    private void setDatas(ArrayList<BalanceRepairPartsDB> jsmx_list) {
        this.mJsmx_list = jsmx_list;
        if (jsmx_list == null || jsmx_list.size() <= 0) {

            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        for (int i = lastIndex; i < mJsmx_list.size(); i++) {
            BalanceRepairPartsDB bean = mJsmx_list.get(i);
            TableModel model = new TableModel();
            model.setOrgCode("OrgCode");
            // If the left adapter has no data list, the method returns at once. The rows built so
            // far are then never pushed, and the dialog is not dismissed.
            if (mLeftAdapter.getDatas() == null) {
                return;
            }
            model.setLeftTitle((i + 1) + "");

            model.setText0(Tools.getStringStr(bean.getStorageCode()));

            model.setText1(Tools.getStringStr(bean.getPartNo()));
            model.setText2(Tools.getStringStr(bean.getPartName()));
            model.setText3(Tools.getJEStr(bean.getPartQuantity() + ""));
            model.setText4(Tools.getStringStr(bean.getUnit()));
            model.setText5(Tools.getJEStr(bean.getPartSalePrice() + ""));
            model.setText6(Tools.getJEStr(bean.getPartSaleAmount() + ""));
            model.setText7(Tools.getStringStr(bean.getChargeMode()));
            // The discount-rate column takes one value read from QuXiaoJieSuan_Data by key, not
            // from the bean, so every row shows the same rate.
            String wxcc_f_yhl = QuXiaoJieSuan_Data.getInstance().getValue("WXCC_F_YHL");
            model.setText8(Tools.getJEStr(wxcc_f_yhl));

            mDatas.add(model);
        }
        // Both adapters receive the same list, which keeps each left row number beside its
        // right-hand row.
        mLeftAdapter.addData(mDatas, false);
        mRightAdapter.addData(mDatas, false);
        pageIndex = pageIndex + 1;
        // The dialog is dismissed 500 ms later, on rightListView's message queue, rather than at
        // once.
        rightListView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 500);
        // 将所有数据都添加完毕后,清空
        mDatas.clear();
    }

    /**
     * Refresh and load-more are turned off here, and the footer, click and long-click listeners do
     * nothing. The long-click handler returns true, which marks the long press as consumed.
     */
    private void setListener() {

        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        pulltorefreshview
                .setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
                    @Override
                    public void onFooterLoad(AbPullToRefreshView view) {
                    }
                });

        leftListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                    }
                });
        rightListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                    }
                });
        rightListView
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent,
                                                   View view, int position, long id) {
                        return true;
                    }
                });
    }

    /**
     * inflate with a non-null root attaches the header layout to right_title_container and returns
     * that container, so the title lookups below search inside it.
     */
    private void findByid(View parentView) {

        pulltorefreshview = (AbPullToRefreshView) parentView
                .findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) parentView
                .findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) parentView
                .findViewById(R.id.left_container_listview);
        rightListView = (ListView) parentView
                .findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) parentView
                .findViewById(R.id.right_title_container);
        View titleView = getActivity().getLayoutInflater().inflate(
                R.layout.quxiaojiesuan_wxcl_list_title, right_title_container);

        TextView tv_table_title_0 = (TextView) titleView
                .findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) titleView
                .findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) titleView
                .findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) titleView
                .findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) titleView
                .findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) titleView
                .findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) titleView
                .findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) titleView
                .findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) titleView
                .findViewById(R.id.tv_table_title_8);
        tv_table_title_0.setText("仓库");
        tv_table_title_1.setText("配件代码");
        tv_table_title_2.setText("配件名称");
        tv_table_title_3.setText("数量");
        tv_table_title_4.setText("单位");
        tv_table_title_5.setText("单价");
        tv_table_title_6.setText("金额");
        tv_table_title_7.setText("免费类型");
        tv_table_title_8.setText("优惠率");

        titleHorScv = (SyncHorizontalScrollView) parentView
                .findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) parentView
                .findViewById(R.id.content_horsv);
        // 设置两个水平控件的联动
        titleHorScv.setScrollView(contentHorScv);
        // The link is set in both directions, so scrolling either the header or the body moves the
        // other.
        contentHorScv.setScrollView(titleHorScv);
        // Header lookups and adapter creation both come after the views above are found, because
        // both need them.
        findTitleTextViewIds(parentView);
        initTableView();
    }

    // 根据id,查找引用
    private void findTitleTextViewIds(View rootView) {

        // Builds a map from resource id to header TextView for indexes 0 to 7, finding each id by
        // reflection on the R.id field named tv_table_title_ plus the index. A name that fails to
        // resolve is printed and skipped.
        mTitleTvArray = new SparseArray<TextView>();
        for (int i = 0; i < 8; i++) {
            try {

                // The field is static, so getInt ignores the R.id instance passed in.
                int id = R.id.class.getField("tv_table_title_" + i).getInt(
                        new R.id());
                TextView tv = (TextView) rootView.findViewById(id);

                mTitleTvArray.put(id, tv);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

    }

    /**
     * The left adapter binds only the row number. The right adapter binds text0 to text8 to item
     * views 0 to 8 in the same order as the header titles.
     */
    private void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {
                TextView tv = helper
                        .getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.quxiaojiesuan_wxcl_list_item) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {

                TextView tv1 = helper
                        .getView(R.id.tv_table_content_right_item0);
                TextView tv2 = helper
                        .getView(R.id.tv_table_content_right_item1);
                TextView tv3 = helper
                        .getView(R.id.tv_table_content_right_item2);
                TextView tv4 = helper
                        .getView(R.id.tv_table_content_right_item3);
                TextView tv5 = helper
                        .getView(R.id.tv_table_content_right_item4);
                TextView tv6 = helper
                        .getView(R.id.tv_table_content_right_item5);
                TextView tv7 = helper
                        .getView(R.id.tv_table_content_right_item6);
                TextView tv8 = helper
                        .getView(R.id.tv_table_content_right_item7);
                TextView tv9 = helper
                        .getView(R.id.tv_table_content_right_item8);


                tv1.setText(item.getText0());
                tv2.setText(item.getText1());
                tv3.setText(item.getText2());
                tv4.setText(item.getText3());
                tv5.setText(item.getText4());
                tv6.setText(item.getText5());
                tv7.setText(item.getText6());
                tv8.setText(item.getText7());
                tv9.setText(item.getText8());


                // Casts the row's convert view to LinearLayout and makes its first eight children
                // visible on every bind, so the row layout must have a LinearLayout root with at
                // least eight children.
                for (int i = 0; i < 8; i++) {
                    View childView = ((LinearLayout) (helper
                            .getConvertView())).getChildAt(i);
                    childView.setVisibility(View.VISIBLE);
                }

            }
        };
        // The adapters are attached empty here; setData fills them afterwards in init.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }


    @Override
    public void onClick(View v) {
    }

}

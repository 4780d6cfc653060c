/*
 * Shows the stored pre-received money records as a two-part table, with a row-number column on the
 * left and ten detail columns on the right that scroll sideways. onCreateView inflates the layout
 * and calls init. init looks up the views, builds the header and both adapters, and turns off
 * pull-to-refresh and load-more. setData then reads the records from the YuShouKuanData singleton,
 * and setDatas turns each one into a TableModel row. The same rows go to both adapters, so row i
 * on the left lines up with row i on the right.
 */
package com.weldetix.ui.yushoukuan.fra;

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

import com.weldetix.model.db.asc.settlement.extendpo.ExtPreReceiveMoney;
import com.weldetix.model.db.asc.settlement.po.PreReceiveMoneyDB;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预收款列表(预收款项)
 */
public class YuShouKuan_SK_YK_List_Fra extends Fragment implements
        View.OnClickListener {
    /**
     * Both lists are fed the same TableModel rows: the left one shows only the row number, the
     * right one the detail columns.
     */
    private ListView leftListView;
    private ListView rightListView;

    private AbPullToRefreshView pulltorefreshview;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Header TextViews keyed by their resource id, filled through reflection in
     * findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * Holds the rows built during one setDatas pass; it is cleared once both adapters have
     * received them.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    private LinearLayout right_title_container;
    private Context mContext;
    private WeakHandler mHandler = new WeakHandler();
    private TextView tv_table_title_left;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    /**
     * Incremented once after each non-empty batch in setDatas.
     */
    private int pageIndex = 1;
    // 本次填充的起始下标
    private int lastIndex = 0;
    /**
     * Replaced by whatever list is passed to setDatas.
     */
    private List<PreReceiveMoneyDB> mJsmx_list = new ArrayList<PreReceiveMoneyDB>(); // 预收款集合

    /**
     * setDatas dismisses this when it is set: 500 ms after a non-empty batch, or at once for an
     * empty one.
     */
    private Dialog dialog;

    public YuShouKuan_SK_YK_List_Fra() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_yushoukuan_skyk_list,
                container, false);
        init(root);
        return root;
    }

    /**
     * mContext must be set before findByid, because initTableView passes it to the adapters.
     * findByid must run before setData, because setDatas uses both adapters and rightListView.
     */
    private void init(View root) {
        mContext = getActivity();
        findByid(root);
        setListener();
        setData();
    }

    //获取预收款信息
    private void setData() {
        // Entries whose getBean() is null are skipped, so 3 entries with one null bean give 2
        // rows. If the source list is null or empty, setDatas is not called at all.
        List<ExtPreReceiveMoney> lists = YuShouKuanData.getInstance()
                .getmSkyks();
        ArrayList<PreReceiveMoneyDB> lists1 = new ArrayList<PreReceiveMoneyDB>();
        if (lists != null && lists.size() > 0) {
            for (ExtPreReceiveMoney extPreReceiveMoney : lists) {
                PreReceiveMoneyDB b = extPreReceiveMoney
                        .getBean();
                if (b == null) {
                    continue;
                }
                lists1.add(b);
            }
            // 赋值
            setDatas(lists1);
        }
    }

    /**
     * Builds one row per record from lastIndex to the end of the list. With lastIndex at 0, every
     * record becomes a row.
     */
    private void setDatas(ArrayList<PreReceiveMoneyDB> lists) {
        this.mJsmx_list = lists;
        if (lists != null && lists.size() > 0) {
            // 获取支付方式
            HashMap<String, String> mPayTypes = YuShouKuanData.getInstance()
                    .getmPayTypes();
            int j = lastIndex;
            for (int i = j; i < lists.size(); i++) {
                PreReceiveMoneyDB db = lists.get(i);
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // If the left adapter reports no data list, the method returns here, before any
                // rows are handed to the adapters and before the dialog is dismissed.
                if (mLeftAdapter.getDatas() != null) {
                } else {
                    return;
                }
                // The int addition runs before the string concatenation, so the row label is
                // 1-based: i = 4 gives "5".
                model.setLeftTitle(1 + i + "");
                model.setText0(Tools.getStringStr(db
                        .getReceiveNo()));
                model.setText1(Tools.getStringStr(db
                        .getHandleTime()));
                model.setText2(Tools.getStringStr(db
                        .getHandlerName()));
                // 本次到款
                model.setText3(Tools.getStringStr(db
                        .getReceiveAmount()));
                // 本次用款
                model.setText4(Tools.getStringStr(db
                        .getPayoutAmount()));
                // 本次结余
                model.setText5(Tools.getStringStr(db
                        .getAfterAmount()));
                // 支付方式
                String payTypeStr = Tools.getStringStr(db.getPayType());
                // When a pay-type map exists, the raw code is replaced by its mapped display
                // value, passed through getStringStr0. Without a map, the raw code is shown.
                if (mPayTypes != null) {
                    payTypeStr = Tools.getStringStr0(mPayTypes.get(payTypeStr));
                }
                model.setText6(payTypeStr);
                // 支票编号
                model.setText7(Tools.getStringStr(db.getCheckNo()));
                // 票据号码
                model.setText8(Tools.getStringStr(db.getBillNo()));
                // 备注
                model.setText9(Tools.getStringStr(db.getRemark()));
                mDatas.add(model);
            }
            // Both adapters get the same list, which keeps the left-hand numbers aligned with the
            // right-hand details.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            pageIndex++;
            // Dismissal is posted on the list view with a 500 ms delay, so it runs on the UI
            // thread after the new rows have been handed over.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // Cleared so that the next pass starts with an empty buffer.
            mDatas.clear();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Pull-to-refresh and load-more are both switched off, and the item click handlers do nothing.
     * The long-click handler consumes the event.
     */
    private void setListener() {
        // 下拉刷新,加载更多设置不可
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
            }
        });
        // 左侧设置item点击监听
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
            }
        });
        // 同上
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
            }
        });
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView,
                                           View view, int position, long l) {

                // Returning true marks the long press as handled, so no click is delivered after
                // it.
                return true;
            }
        });
    }

    /**
     * Order matters here: the header is inflated and labelled, the two scroll views are linked,
     * and then the header cache and adapters are built. initTableView needs both list views, which
     * are already looked up at this point.
     */
    private void findByid(View root) {
        pulltorefreshview = root.findViewById(R.id.pulltorefreshview);
        tv_table_title_left = root.findViewById(R.id.tv_table_title_left);
        leftListView = root.findViewById(R.id.left_container_listview);

        rightListView = root.findViewById(R.id.right_container_listview);

        right_title_container = root.findViewById(R.id.right_title_container);
        // Because a parent is passed, the header is attached to right_title_container and inflate
        // returns that container. The findViewById calls below therefore search its new children.
        View title = getActivity().getLayoutInflater().inflate(
                R.layout.yushoukuan_sk_yk_list_title, right_title_container);
        TextView tv_table_title_0 = title
                .findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = title
                .findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = title
                .findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = title
                .findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = title
                .findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = title
                .findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = title
                .findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = title
                .findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = title
                .findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = title
                .findViewById(R.id.tv_table_title_9);
        tv_table_title_0.setText("单据号码");
        tv_table_title_1.setText("发生时间");
        tv_table_title_2.setText("经手人");
        tv_table_title_3.setText("本次到款");
        tv_table_title_4.setText("本次用款");
        tv_table_title_5.setText("本次结余");
        tv_table_title_6.setText("支付方式");
        tv_table_title_7.setText("支票编号");
        tv_table_title_8.setText("票据号码");
        tv_table_title_9.setText("备注");
        titleHorScv = root.findViewById(R.id.title_horsv);
        contentHorScv = root.findViewById(R.id.content_horsv);
        // 设置两个水平控件的联动
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        findTitleTextViewIds(root);
        initTableView();

    }

    /**
     * 通过反射查找表头控件并缓存
     */
    private void findTitleTextViewIds(View root) {
        mTitleTvArray = new SparseArray<TextView>();
        // The bound is inclusive, so ids tv_table_title_0 through tv_table_title_6 are looked up
        // by name. A missing field is caught and printed, and the loop carries on with the next
        // index.
        for (int i = 0; i <= 6; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                // The field is a static int, so the R.id instance passed to getInt is not needed
                // to read its value.
                int id = field.getInt(new R.id());
                TextView tv = root.findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View arg0) {

    }

    /**
     * The left adapter writes leftTitle into table_left_item. The right adapter writes text0
     * through text9 into the ten columns of yushoukuan_sk_yk_list_item.
     */
    private void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel object,
                                int position) {
                TextView text = (TextView) holder
                        .getView(R.id.tv_table_content_item_left);
                text.setText(object.getLeftTitle());
            }
        };
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.yushoukuan_sk_yk_list_item) {
            @Override
            public void convert(AbsViewHolder holder, final TableModel object,
                                int position) {
                TextView tv0 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item0);
                TextView tv1 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item1);
                TextView tv2 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item2);
                TextView tv3 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item3);
                TextView tv4 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item4);
                TextView tv5 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item5);
                TextView tv6 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item6);
                TextView tv7 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item7);
                TextView tv8 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item8);
                TextView tv9 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item9);
                tv0.setText(object.getText0());
                tv1.setText(object.getText1());
                tv2.setText(object.getText2());
                tv3.setText(object.getText3());
                tv4.setText(object.getText4());
                tv5.setText(object.getText5());
                tv6.setText(object.getText6());
                tv7.setText(object.getText7());
                tv8.setText(object.getText8());
                tv9.setText(object.getText9());
                // This cast requires the item layout's root to be a LinearLayout. The loop makes
                // children 0 to 5 visible.
                LinearLayout line = (LinearLayout) holder.getConvertView();
                for (int i = 0; i < 6; i++) {
                    View item = line.getChildAt(i);
                    item.setVisibility(View.VISIBLE);
                }
            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

}

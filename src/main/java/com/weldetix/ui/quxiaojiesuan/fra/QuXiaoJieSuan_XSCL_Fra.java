/*
 * Shows the sold parts of a settlement detail as a two-part table: a fixed left column of row
 * numbers and a right part of eight columns that scrolls sideways with its header. onCreateView
 * inflates the layout and init runs findByid, setListener and setData in that order, because
 * setData fills the adapters that findByid creates. setData reads the shared detail response from
 * the QuXiaoJieSuan_Data singleton and collects the non-null sale-part beans. setDatas turns each
 * bean into a TableModel and gives the same list to both adapters so rows line up. onResume calls
 * setData again, so the fill runs on creation and on every resume.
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

import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceSalePart;
import com.weldetix.model.db.asc.settlement.po.BalanceSalePartDB;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class QuXiaoJieSuan_XSCL_Fra extends Fragment implements View.OnClickListener {
    private Context mContext;
    private Dialog dialog;

    /* 控件 */
    private ListView leftListView; // 第一列列表
    private ListView rightListView; // 右侧列表
    private TextView tv_table_title_left; // 左上角标题

    private SyncHorizontalScrollView titleHorScv; // 右侧标题水平可滚动控件
    private SyncHorizontalScrollView contentHorScv; // 右侧内容水平可滚动控件
    private LinearLayout right_title_container; // 右侧标题容器布局

    private AbsCommonAdapter<TableModel> mLeftAdapter; // 第一列数据适配器
    private AbsCommonAdapter<TableModel> mRightAdapter; // 右侧数据适配器


    private SparseArray<TextView> mTitleTvArray; // 右侧标题TextView数组

    /**
     * Holds the rows built during one setDatas call; both adapters receive it, and then it is
     * cleared.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    private WeakHandler mHandler;

    /**
     * The list last passed to setDatas; rows are read from it starting at lastIndex.
     */
    private List<BalanceSalePartDB> mJsmx_list=new ArrayList<>();
    private AbPullToRefreshView pulltorefreshview;

    private int pageIndex = 1;//初始化为第1页
    /**
     * The first source index that setDatas reads. It stays 0 here, so every bean becomes a row and
     * numbering starts at 1.
     */
    private int lastIndex=0;

    /**
     * The handler is created at construction, before any view exists.
     */
    public QuXiaoJieSuan_XSCL_Fra() {
        mHandler = new WeakHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yushoukuan_bxf_list,
                container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // The activity is cached first because initTableView passes mContext to both adapters.
        // setData must run last, since setDatas uses the adapters that findByid creates.
        mContext = getActivity();
        findByid(view); // 向左拉滚动列表时，所要控制监听的控件 从右侧几列 最左侧中间红色分割线开始计算
        setListener();
        setData();
    }

    private void setData() {
        SettlementNegFareQueryDetailResp Obj = QuXiaoJieSuan_Data.getInstance().getmSettlementNegFareQueryDetailResp();
        // If there is no shared response, or its part list is absent or empty, nothing reaches
        // setDatas and the table stays as it is.
        if(Obj != null){
            List<ExtBalanceSalePart> mExtBalanceSalePart = Obj.getTtBalanceSalePart();
            if(mExtBalanceSalePart != null && mExtBalanceSalePart.size() > 0){
                ArrayList<BalanceSalePartDB> mbeanlist  = new ArrayList<>();
                for(ExtBalanceSalePart mPo : mExtBalanceSalePart){
                    BalanceSalePartDB bean = mPo.getBean();
                    // Wrappers without a bean are skipped, so row numbers count only the beans
                    // that are present.
                    if(bean == null){
                        continue;
                    }
                    mbeanlist.add(bean);
                }

                setDatas(mbeanlist);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setData runs here as well as from init, so the table fill runs again each time the
        // fragment resumes.
        setData();
    }

    private void setDatas(ArrayList<BalanceSalePartDB> mJsmx_list) {
        this.mJsmx_list=mJsmx_list;
        if(mJsmx_list!=null&& mJsmx_list.size()>0){
            for (int i=lastIndex;i<this.mJsmx_list.size();i++){
                BalanceSalePartDB mBeanItem = mJsmx_list.get(i);
                TableModel model = null;
                model = new TableModel();
                model.setOrgCode("OrgCode");
                // This check runs for every row. If the left adapter has no data list, the method
                // returns before either adapter receives anything, and rows already built stay in
                // mDatas.
                if (mLeftAdapter.getDatas() == null)
                    return;
                // The left column shows the 1-based position. With lastIndex at 0, the second bean
                // gets "2".
                model.setLeftTitle("" + (i + 1));
                model.setText0(Tools.getStringStr(mBeanItem.getStorageCode()));
                model.setText1(Tools.getStringStr(mBeanItem.getPartNo()));
                model.setText2(Tools.getStringStr(mBeanItem.getPartName()));
                // Quantity, price and amount are formatted with getJEStr, while storage code, part
                // number, name and unit are formatted with getStringStr.
                model.setText3(Tools.getJEStr(mBeanItem.getPartQuantity()));
                model.setText4(Tools.getStringStr(mBeanItem.getUnit()));
                model.setText5(Tools.getJEStr(mBeanItem.getPartSalePrice()));
                model.setText6(Tools.getJEStr(mBeanItem.getPartSaleAmount()));
                // Every row shows the same discount rate, read from the shared data under the key
                // "XSCL_F_YHL" and formatted with getJEStr.
                model.setText7(Tools.getJEStr(QuXiaoJieSuan_Data.getInstance().getValue("XSCL_F_YHL")));


                mDatas.add(model);
            }
            // Both adapters get the same list, so left and right rows line up by position.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // pageIndex goes up once for each call that had rows.
            pageIndex++;
            // The dialog, if one is set, is dismissed 500 ms later through the list view's message
            // queue.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null)
                        dialog.dismiss();
                }
            }, 500);
            // Clearing the buffer means the next call starts building rows from an empty list.
            mDatas.clear();
        }else {
            // When there are no rows, any dialog is dismissed at once.
            if(dialog != null)
                dialog.dismiss();
        }
    }
    private void setListener() {
        // Pull-to-refresh and load-more are both turned off, so the table shows only what setData
        // supplies, and the footer listener does nothing.
        pulltorefreshview.setPullRefreshEnable(false);

        pulltorefreshview.setLoadMoreEnable(false);

        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
            }
        });

        // leftListView item点击事件
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

            }
        });

        // rightListView item点击事件
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        // rightListView item长按事件
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    private void findByid(View view) {
        pulltorefreshview = (AbPullToRefreshView) view.findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) view
                .findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) view.findViewById(R.id.left_container_listview);
        rightListView = (ListView) view.findViewById(R.id.right_container_listview);

        // 设置右侧标题
        right_title_container = (LinearLayout) view.findViewById(R.id.right_title_container);

        // Inflating with a non-null root attaches the header layout to right_title_container and
        // returns that container, so the lookups below search inside it.
        View right_title_view = getActivity().getLayoutInflater().inflate(R.layout.quxiaojiesuan_xscl_list_title, right_title_container);
        TextView title__0 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_0);
        TextView title__1 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_1);
        TextView title__2 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_2);
        TextView title__3 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_3);
        TextView title__4 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_4);
        TextView title__5 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_5);
        TextView title__6 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_6);
        TextView title__7 = (TextView) right_title_view
                .findViewById(R.id.tv_table_title_7);

        // The eight header texts run in the same order as text0 to text7 in the right adapter, so
        // each title sits above its column.
        title__0.setText("仓库");
        title__1.setText("配件代码");
        title__2.setText("配件名称");
        title__3.setText("数量");
        title__4.setText("单位");
        title__5.setText("单价");
        title__6.setText("金额");
        title__7.setText("优惠率");



        titleHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) view
                .findViewById(R.id.content_horsv);

        // 设置两个水平控件的关联
        titleHorScv.setScrollView(contentHorScv);
        // The two scroll views are linked in both directions, so the header and the content can
        // scroll together.
        contentHorScv.setScrollView(titleHorScv);

        // The header views already exist when the title lookup runs, and the adapters are built
        // here, before init reaches setData.
        findTitleTextViewIds(view);
        initTableView();
    }

    /**
     * 根据表格标题TextView name属性找到对应的控件ID
     *
     * @param view
     *            总布局
     */
    private void findTitleTextViewIds(View view) {
        // Finds tv_table_title_0 to tv_table_title_6 through reflection on the R.id field names
        // and stores each view under its resource id. A lookup that throws is printed, and the
        // loop moves on to the next index.
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 6; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                int resId = field.getInt(new R.id());
                TextView textView = (TextView) view.findViewById(resId);
                mTitleTvArray.put(resId, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The left adapter shows only the row number. The right adapter fills eight text views from
     * text0 to text7.
     */
    private void initTableView() {

        // 第一列的adapter
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = holder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };



        // 右边表格内容的adapter
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.quxiaojiesuan_xscl_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView text0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView text1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView text2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView text3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView text4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView text5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView text6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView text7 = holder.getView(R.id.tv_table_content_right_item7);

                text0.setText(item.getText0());
                text1.setText(item.getText1());
                text2.setText(item.getText2());
                text3.setText(item.getText3());
                text4.setText(item.getText4());
                text5.setText(item.getText5());
                text6.setText(item.getText6());
                text7.setText(item.getText7());

                LinearLayout layoutItem = (LinearLayout) holder.getConvertView();
                // The first six children of the row layout are set visible on every bind. Any
                // later children keep whatever visibility the layout gives them.
                for (int i = 0; i < 6; i++) {
                    layoutItem.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };

        // 设置adapter
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {

    }
}

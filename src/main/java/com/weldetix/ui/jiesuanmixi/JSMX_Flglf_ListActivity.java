/*
 * Shows one query response's balance-management items as a scrollable, read-only two-part table.
 * The left list holds row numbers and the right list holds code, amount and name. onCreate calls
 * init, which binds the views and header and builds both adapters in findByid, then sets
 * listeners, then loads data. The load reads the response held by the JSMX_Data singleton, keeps
 * the items that carry a bean, and turns each into a TableModel row. A blocking progress dialog
 * stays up until the rows are handed to both adapters. The adapters must exist before the load,
 * because setDatas reads mLeftAdapter.
 */
package com.weldetix.ui.jiesuanmixi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.settlement.extendpo.ExtBalanceManage;
import com.weldetix.model.db.asc.settlement.po.BalanceManageDB;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JSMX_Flglf_ListActivity extends AppCompatActivity implements View.OnClickListener {

    //页面的上下文
    private Context mContext;
    /**
     * Both pull-to-refresh and load-more are turned off in setListener, because the rows come from
     * one in-memory response.
     */
    private AbPullToRefreshView pulltorefreshview;

    private TextView tv_table_title_left;
    private ListView leftListView;
    private ListView rightListView;

    private LinearLayout right_title_container;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;

    /**
     * The left and right adapters get the same row list, so row N on the left lines up with row N
     * on the right.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;

    private AbsCommonAdapter<TableModel> mRightAdapter;

    private SparseArray<TextView> mTitleTvArray;

    /**
     * Scratch buffer that collects rows during one setDatas call before they are handed to the
     * adapters.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();

    /**
     * Shown in doGetDatas. It is dismissed at once when there are no rows, or 500 ms after the
     * rows are added.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsmx_flglf_list);
        init();
    }

    /**
     * 初始化页面设置
     */
    private void init() {
        // The application context, not the activity, is what the two adapters are built with.
        mContext = this.getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    /**
     * 设置页面填充数据
     */
    private void setData() {
        doGetDatas();

    }

    private void doGetDatas() {
        // The dialog cannot be cancelled, so the user cannot reach the table before setDatas
        // dismisses it.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        // The singleton must already hold a response when this activity starts, because mData is
        // used without a null check.
        SettlementNegFareQueryDetailResp mData = JSMX_Data.getInstance().getmData();
        ArrayList<BalanceManageDB> list = new ArrayList();
        List<ExtBalanceManage> ttBalanceManage = mData.getTtBalanceManage();
        // A null or empty item list leaves list empty, so setDatas takes its else branch and
        // closes the dialog right away.
        if (ttBalanceManage != null && ttBalanceManage.size() > 0) {
            for (ExtBalanceManage preWorkItem : ttBalanceManage) {
                BalanceManageDB bean = preWorkItem.getBean();
                // Items without a bean are dropped, so the row numbers count only the kept items.
                // For example, items A, (no bean), B become rows 1 and 2.
                if (bean == null) {
                    continue;
                }
                list.add(bean);
            }
        }
        setDatas(list);
    }

    /**
     * 设置表格填充数据
     */
    private void setDatas(List<BalanceManageDB> tableBeanList) {

        if (tableBeanList != null && tableBeanList.size() > 0) {
            for (int i = 0; i < tableBeanList.size(); i++) {
                BalanceManageDB tableBean = tableBeanList.get(i);

                TableModel model = new TableModel();
                // Every row gets the same constant org code.
                model.setOrgCode("OrgCode");
                //用于显示表格Cell数据

                if (mLeftAdapter.getDatas() == null) {
                    // If the left adapter reports a null data list, the method returns here before
                    // any row is built or added.
                    return;
                }
                // Left column shows the 1-based position, for example i = 0 gives "1".
                model.setLeftTitle((i + 1) + "");
                // Text0 to Text2 hold code, amount and name in the same order as the 代码/金额/名称
                // header titles set in findByid.
                model.setText0(Tools.getStringStr(tableBean.getManageItemCode()));
                model.setText1(Tools.getStringStr(tableBean.getManageItemAmount()));
                model.setText2(Tools.getStringStr(tableBean.getManageItemName()));

                mDatas.add(model);

            }

            //显示数据
            mLeftAdapter.addData(mDatas, false);
            // mDatas is cleared just after this, so each call starts with an empty buffer.
            mRightAdapter.addData(mDatas, false);
            //延迟关闭加载对话框
            rightListView.postDelayed(new Runnable() {
                // Posted on rightListView with a 500 ms delay, so the dialog closes shortly after
                // the adapters are filled rather than in the same step.
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // 数据加载完及时清空，防止在Adapter重复添加
            mDatas.clear();
        } else {
            // The no-data path closes the dialog immediately, with no delay.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void setListener() {
        // The view stays in the layout, but the user cannot pull it for more data.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        //item点击事件
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

        });
        // A tap on a right-hand row shows a short message. A tap on the left list does nothing.
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tools.show("单击");
            }
        });
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true marks the long press as handled, so no tap action runs for it.
                return true;
            }
        });
    }

    /**
     * 初始化相关的控件信息
     */
    private void findByid() {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        // The shared title bar's right button is hidden on this screen.
        btn_right.setVisibility(View.GONE);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("辅料管理费");
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        // inflate with a non-null root attaches the header layout to right_title_container and
        // returns that container, so the three title lookups search inside it.
        View titleView = getLayoutInflater().inflate(R.layout.jsmx_flglf_list_title, right_title_container);
        TextView mTv_table_title_0 = (TextView) titleView.findViewById(R.id.tv_table_title_0);
        TextView mTv_table_title_1 = (TextView) titleView.findViewById(R.id.tv_table_title_1);
        TextView mTv_table_title_2 = (TextView) titleView.findViewById(R.id.tv_table_title_2);

        mTv_table_title_0.setText("代码");
        mTv_table_title_1.setText("金额");
        mTv_table_title_2.setText("名称");

        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, linking the header row's horizontal scrolling to
        // the body's.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Header lookups and adapter setup run here, which is before init reaches setData.
        findTitleTextViewIds();
        initTableView();

    }

    private void initTableView() {

        mLeftAdapter = new AbsCommonAdapter<TableModel>(this.mContext,
                R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel data,
                                int position) {
                ((TextView) holder.getView(R.id.tv_table_content_item_left))
                        .setText(data.getLeftTitle());
            }
        };
        // The right row layout must have at least six direct children, because convert makes
        // children 0 through 5 visible.
        mRightAdapter = new AbsCommonAdapter<TableModel>(
                this.mContext, R.layout.jsmx_fjglf_list_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel data, int position) {
                TextView text0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView text1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView text2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);

                text0.setText(data.getText0());
                text1.setText(data.getText1());
                text2.setText(data.getText2());
                // The convert view is cast to LinearLayout. getChildAt returns null for an index
                // past the last child, and the next line would then throw.
                LinearLayout layout = (LinearLayout) holder.getConvertView();
                for (int i = 0; i < 5 + 1; i++) {
                    View childAt = layout.getChildAt(i);
                    childAt.setVisibility(View.VISIBLE);
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * 表格标题
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        // Tries ids tv_table_title_0 to tv_table_title_20 by reflection. Names with no R.id field
        // throw an exception that is caught and printed, so only existing ids are stored, keyed by
        // their id.
        for (int i = 0; i <= 20; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                // getInt on a static field ignores its object argument, so the new R.id instance
                // only fills that parameter.
                int id = field.getInt(new R.id());
                TextView tv = (TextView) findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly with finish, without calling the superclass handler.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here. Any other view id falls through the switch with no
        // action.
        switch (v.getId()) {
            case R.id.btn_back: //返回
                finish();
                break;
        }
    }


}

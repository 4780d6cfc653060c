/*
 * Lists car owners matching the CAR_OWNER_NO, CAR_OWNER_PY and CAR_OWNER_NAME values from the
 * launching Intent, and opens the detail form of the owner the user taps. onCreate builds the
 * views and adapters, wires the listeners and then starts the search. The search callback hands
 * the owners to setDatas, which turns each one into a TableModel row that feeds both a fixed left
 * column and a horizontally scrolling right table. mOwners is kept in row order, so a tap on row n
 * fetches owner n again by owner number and, on a usable answer, launches InputListItemActivity
 * with the detail config. The search and the tap callbacks share the loading dialog field.
 */
package com.weldetix.ui.cheliangguohu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.po.OwnerDB;
import com.weldetix.model.response.CustomerSelectOwnerbyONOResp;
import com.weldetix.model.response.CustomerSelectOwnerbyONOSpellResp;
import com.weldetix.ui.cheliangguohu.config.GhNewOwnerDetailConfig;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.cheliangguohu.i.CheliangGuohumpl;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 车主信息列表
 */

public class GhNewOwnerListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Application context rather than the Activity, used only to build the two list adapters.
     */
    private Context mContext;
    /**
     * Renders the left column, which holds only the row number; it gets the same rows as the right
     * adapter, so positions line up.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    /**
     * Renders the four data columns (owner number, name, property, address) of each row.
     */
    private AbsCommonAdapter<TableModel> mRightAdapter;

    private TextView tv_table_title_left;
    private AbPullToRefreshView pulltorefreshview;

    /**
     * Title TextViews found by reflection in findTitleTextViewIds, keyed by their view id.
     */
    private SparseArray<TextView> mTitleTvArray;
    private ListView leftListView;
    private ListView rightListView;

    private LinearLayout right_title_container;

    /**
     * Linked to titleHorScv in findByid, so the body and the header scroll horizontally together.
     */
    private SyncHorizontalScrollView contentHorScv;
    private SyncHorizontalScrollView titleHorScv;
    /**
     * Owners behind the right-hand rows. It first holds the raw search result, then setDatas
     * replaces it with only the owners that got a row, so a list position indexes it directly.
     */
    private List<ExtOwnerDB> mOwners = new ArrayList<>();
    /**
     * Scratch list of rows built by setDatas, emptied once it has been passed to both adapters.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    /**
     * Non-cancelable loading dialog created in doGetDatas. The search paths dismiss it, and so
     * does a correct tap query, by which time it may already be gone.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gh_vin_list);
        // Registers this screen in the shared ActivityList; onDestroy removes it again, so the two
        // calls must stay paired.
        ActivityList.getInstance().activities.add(this);
        init();
    }


    /**
     * findByid must run first, because it looks up the list and refresh views that setListener
     * uses and creates the adapters that setDatas fills.
     */
    private void init() {
        mContext = getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    private void findByid() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.text_title);
        textView.setText("车主信息选择");


        pulltorefreshview = (com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        //listview
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // Passing the container as root attaches the header layout to it and returns the
        // container, so the four title lookups below search inside it.
        View view = getLayoutInflater().inflate(R.layout.gh_owner_list_titile, right_title_container);

        TextView tv_title0 = (TextView) view.findViewById(R.id.tv_table_title_0);
        TextView tv_title1 = (TextView) view.findViewById(R.id.tv_table_title_1);
        TextView tv_title2 = (TextView) view.findViewById(R.id.tv_table_title_2);
        TextView tv_title3 = (TextView) view.findViewById(R.id.tv_table_title_3);


        tv_title0.setText("车主编号");
        tv_title1.setText("车主");
        tv_title2.setText("车主性质");
        tv_title3.setText("地址");


        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is handed the other, so scrolling either one moves the header and the
        // body together.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        findTitleTextViewIds();
        initTableView();
    }

    /**
     * 初始化RightAdapter和LeftAdapter
     */
    public void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };


        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.gh_owner_litst_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item,
                                int position) {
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

                // The convert view is cast to LinearLayout and its first four children are made
                // visible, so the item layout's root must be a LinearLayout with at least four
                // children.
                for (int i = 0; i < 4; i++) {
                    LinearLayout tv_item = (LinearLayout) holder
                            .getConvertView();
                    tv_item.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        // Tries tv_table_title_0 through tv_table_title_20. An index with no such R.id field
        // throws and is only logged, and an id that exists but is not in this layout is stored
        // with a null view.
        for (int i = 0; i <= 20; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                int id = field.getInt(new R.id());
                TextView textView = (TextView) findViewById(id);
                mTitleTvArray.put(id, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置监听事件处理
     */
    private void setListener() {
        // Pull-to-refresh and load-more are both off, so the table is filled once per launch by
        // doGetDatas.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                // The row position is used directly as an index into mOwners, which setDatas leaves
                // holding only the owners that were given a row, in row order.
                Tools.show("单击");
                if(mOwners!=null &&
                        mOwners.get(position)!=null &&
                        mOwners.get(position).getBean()!=null)
                {
                    OwnerDB bean = mOwners.get(position).getBean();

                    // Fetches the tapped owner again by owner number. The detail form opens only
                    // when the response is correct and its first owner is non-null and carries a
                    // bean, and the form is built from that bean.
                    CustomerReceptionImpl.getInstance().querySelectNewCarOwner(
                            Tools.getStringStr0(bean.getOwnerNo()), new OnCallback<CustomerSelectOwnerbyONOResp>() {
                                @Override
                                public void callback(CustomerSelectOwnerbyONOResp resp, String tag) {
                                    if (resp.isCorrect())
                                    {
                                        if(resp.getTmOwner()!=null
                                                && resp.getTmOwner().size()>0
                                                && resp.getTmOwner().get(0)!=null
                                                && resp.getTmOwner().get(0).getBean()!=null)
                                        {
                                            Intent intent = InputListItemActivity.generateInputListItemIntent(
                                                    GhNewOwnerDetailConfig.getInstance().createConfig(resp.getTmOwner().get(0).getBean()), 2, GhNewOwnerListActivity.this);
                                            startActivity(intent);
                                        }

                                        // Closes the loading dialog on every correct response,
                                        // even when no owner came back; an incorrect response
                                        // leaves it as it is.
                                        if(dialog!=null)dialog.dismiss();
                                    }
                                }
                            }
                            ,CustomerSelectOwnerbyONOResp.class,null);

                }
            }
        });

        // Returning true consumes the long press, so no click and no detail query follow it.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                return true;
            }
        });
    }

    /**
     * 加载车主数据
     */
    public void setData() {
        doGetDatas();
    }

    private void doGetDatas() {

        Intent intent0 = getIntent();
        if(intent0!=null)
        {
            String CAR_OWNER_NO = intent0.getStringExtra("CAR_OWNER_NO");
            CAR_OWNER_NO = Tools.getStringStr0(CAR_OWNER_NO);

            String CAR_OWNER_PY = intent0.getStringExtra("CAR_OWNER_PY");
            CAR_OWNER_PY = Tools.getStringStr0(CAR_OWNER_PY);
            String CAR_OWNER_NAME = intent0.getStringExtra("CAR_OWNER_NAME");
            CAR_OWNER_NAME = Tools.getStringStr0(CAR_OWNER_NAME);

            // The dialog is shown before the query starts and cannot be cancelled by the user, so
            // only the callback paths below close it.
            dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
            dialog.setCancelable(false);
            dialog.show();

            CheliangGuohumpl.getInstance().cusctomerSelectOwnerbyONOSpell(CAR_OWNER_NO, CAR_OWNER_PY, CAR_OWNER_NAME,
                    new OnCallback<CustomerSelectOwnerbyONOSpellResp>() {
                        @Override
                        public void callback(CustomerSelectOwnerbyONOSpellResp resp, String tag) {
                            if (resp.isCorrect()) {
                                // An incorrect response, an empty or null owner list and a failed
                                // call each just close the dialog and leave the table empty.
                                if (resp.getTmOwner() != null && resp.getTmOwner().size() > 0) {
                                    mOwners = resp.getTmOwner();
                                    setDatas(mOwners);
                                } else {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            } else {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFail(Throwable ex, String tag) {
                            super.onFail(ex, tag);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }, CustomerSelectOwnerbyONOSpellResp.class, null);
        }
    }

    /**
     * Builds one row per non-null owner that has a non-null bean. The left title is the owner's
     * 1-based index in the received list, not the row count. For [A, null, C] the rows read 1 and
     * 3 while mOwners becomes [A, C], so tap positions 0 and 1 still find A and C.
     */
    private void setDatas(List<ExtOwnerDB> tmOwner) {
        if (tmOwner != null && tmOwner.size()>0) {
            List<ExtOwnerDB> shownOwners = new ArrayList<>();
            for (int i = 0; i < tmOwner.size(); i++) {
                ExtOwnerDB owner = tmOwner.get(i);
                if(owner!=null)
                {
                    OwnerDB bean = owner.getBean();
                    if(bean!=null)
                    {
                        TableModel tableModel0 = new TableModel();
                        int pos = i + 1;
                        tableModel0.setOrgCode("OrgCode");
                        // If the left adapter has no data list, the method stops here without
                        // filling either adapter or closing the dialog.
                        if (mLeftAdapter.getDatas() == null) {
                            return;
                        }
                        tableModel0.setLeftTitle("" + pos);
                        tableModel0.setText0(Tools.getStringStr(bean.getOwnerNo()));
                        tableModel0.setText1(Tools.getStringStr(bean.getOwnerName()));
                        // The owner property is first turned into text by string concatenation,
                        // then Tools.getOwnerPRoStr maps it to the value shown.
                        tableModel0.setText2(Tools.getOwnerPRoStr(Tools.getStringStr("" + bean.getOwnerProperty())));
                        tableModel0.setText3(Tools.getStringStr(bean.getAddress()));

                        mDatas.add(tableModel0);
                        shownOwners.add(owner);
                    }
                }
            }

            // mOwners must be replaced before the rows reach the adapters, so that click positions
            // index the filtered list.
            mOwners = shownOwners;
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);

            // The dialog closes 500 ms after the rows are handed to the adapters rather than at
            // once.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // Emptying mDatas keeps these rows from being added again by a later call.
            mDatas.clear();
        }else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Shows a non-cancelable failure alert whose confirm button finishes this screen.
     */
    private void showerroedialog() {
        new AlertDialog(this).builder()
                .setTitle("查询失败")
                .setMsg("查询失败")
                .setCancelable(false)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ActivityList.getInstance().activities.remove(this);
        super.onDestroy();
    }
}

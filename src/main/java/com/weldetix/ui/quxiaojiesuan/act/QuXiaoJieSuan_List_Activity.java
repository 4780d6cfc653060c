/*
 * Shows a list of settled documents as a two-part table: a fixed left column of row numbers and a
 * horizontally scrollable right part with balance number, order number, plate, owner and balance
 * time. onCreate finds the views, links the title and content scroll views, builds two adapters
 * and then runs one network query using the parameters kept in the QuXiaoJieSuan_Data singleton.
 * The response rows are stored in mJsmx_list, and the same TableModel rows go to both adapters so
 * their positions line up. Tapping a row stores its balance number in QuXiaoJieSuan_Data and opens
 * the detail screen for a result. A RESULT_OK reply empties both adapters and runs the query
 * again.
 */
package com.weldetix.ui.quxiaojiesuan.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.db.asc.settlement.po.RoBalancedDB;
import com.weldetix.model.response.SettlementNegFareQueryResp;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
import com.weldetix.ui.quxiaojiesuan.i.QuXiaoJieSuan_Impl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuXiaoJieSuan_List_Activity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;

    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;

    /**
     * Staging list: setDatas fills it, passes it to both adapters and then clears it, so it only
     * holds rows during a single setDatas call.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    /**
     * Title TextViews keyed by their resource id, filled by findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;

    /**
     * The title and content scroll views are set to reference each other in findByid, so a
     * horizontal scroll in one is passed to the other.
     */
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;

    private AbPullToRefreshView pulltorefreshview;
    private ListView leftListView;
    private ListView rightListView;
    private TextView tv_table_title_left;
    private LinearLayout right_title_container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quxiaojiesuan_rono_list);
        init();
    }

    private void init() {
        // The application context is the one later handed to both adapters in initTableView.
        mContext = getApplicationContext();
        // Order matters: findByid also runs initTableView, which creates mLeftAdapter, and
        // setDatas reads that adapter. setListener also needs the list views that findByid
        // assigns.
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();

    }

    private void doGetDatas() {
        // The dialog cannot be cancelled by the user and is closed in code: on failure, on an
        // incorrect or empty result, or 500 ms after rows reach the adapters.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();

        //查询条件设置
        HashMap<String, Object> params = QuXiaoJieSuan_Data.getInstance().getParams();

        // 调用网络查询已结算单据
        QuXiaoJieSuan_Impl.getInstance().settlementNegFareQuery(params, new OnCallback<SettlementNegFareQueryResp>() {
                    @Override
                    public void callback(SettlementNegFareQueryResp result, String str) {
                        // Entries whose getBean() is null are skipped, so the list passed on can
                        // be shorter than the response. If every bean is null, the list is empty
                        // and setDatas closes the dialog.
                        if(result.isCorrect()){
                            List<ExtRoBalanced> mExtRoBalanced = result.getmExtRoBalanced();
                            if(mExtRoBalanced!=null&&mExtRoBalanced.size()>0){
                                ArrayList<RoBalancedDB> list=new ArrayList<>();
                                for (ExtRoBalanced ext : mExtRoBalanced) {
                                    RoBalancedDB bean = ext.getBean();
                                    if(bean==null)continue;
                                    list.add(bean);
                                }
                                setDatas(list);
                            }else{
                                if(dialog!=null)dialog.dismiss();
                            }
                        }else{
                            if(dialog!=null)dialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String str){
                        super.onFail(throwable, str);
                        if(dialog!=null)dialog.dismiss();
                    }
                },
                SettlementNegFareQueryResp.class, null);
    }

    /**
     * Rows in display order. A click at list position i reads element i, so this list must stay in
     * step with the right adapter. Each setDatas call replaces it.
     */
    private List<RoBalancedDB> mJsmx_list=new ArrayList<>();//结算单数据

    /**
     * 数据获取回调数据处理
     *
     * @param entity
     */
    private void setDatas(ArrayList<RoBalancedDB> entity) {
        mJsmx_list = entity;
        if (mJsmx_list != null && mJsmx_list.size() > 0) {
            for (int i = 0; i < mJsmx_list.size(); i++) {
                RoBalancedDB mRoBalancedDB = mJsmx_list.get(i);
                TableModel model = new TableModel();
                // Every row gets the same literal org code.
                model.setOrgCode("OrgCode");
                List<TableModel> datas = mLeftAdapter.getDatas();
                if(datas==null)return;
                model.setLeftTitle("" + (datas.size() + i + 1));
                model.setText0(Tools.getStringStr(mRoBalancedDB.getBalanceNo()));
                model.setText1(Tools.getStringStr(mRoBalancedDB.getRoNo()));
                model.setText2(Tools.getStringStr(mRoBalancedDB.getLicense()));
                model.setText3(Tools.getStringStr(mRoBalancedDB.getOwnerName()));
                model.setText4(Tools.getStringStr(mRoBalancedDB.getBalanceTime()));

                mDatas.add(model);
            }

            // The same row list goes to both adapters, so row n of the number column matches row n
            // of the data columns.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // The dismissal is posted on rightListView with a 500 ms delay, so the dialog stays up
            // briefly after the rows are added.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(dialog!=null)dialog.dismiss();
                }
            },500);

            mDatas.clear();
        } else {
            if(dialog!=null)dialog.dismiss();
        }

    }

    private void setListener() {

        // Pull-to-refresh and load-more are both switched off. New rows only arrive from
        // doGetDatas, which runs at start and after a successful detail result.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
            }
        });

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // mPosition is recorded before the bounds check. onActivityResult later removes
                // the row at this index, and -1 means no row has been clicked.
                mPosition=i;
                if(mJsmx_list==null||mJsmx_list.size()<=i||i==-1)return;
                RoBalancedDB entity = mJsmx_list.get(i);
                String ggno = Tools.getStringStr0(entity.getBalanceNo());
                // Rows with an empty balance number show a toast and do not open the detail
                // screen.
                if (TextUtils.isEmpty(ggno)) {
                    Tools.show("无此工单号");
                    return;
                }

                //大客户车辆不允许取消结算
                String is_big_customer = Tools.getStringStr0(entity.getIsAsVip());
                // A value of "1" from getIsAsVip blocks the detail screen and shows a toast
                // instead.
                if("1".equals(is_big_customer)){
                    Tools.show("大客户车辆已交车，不允许取消结算");
                    return;
                }

                // The balance number is stored in the shared singleton under "BALANCE_NO"; the
                // Intent below carries no extras.
                QuXiaoJieSuan_Data.getInstance().setValue("BALANCE_NO",ggno);

                startActivityForResult(new Intent(QuXiaoJieSuan_List_Activity.this, QuXiaoJieSuan_Detail_Activity.class),Q_CODE);
            }
        });

        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });

    }
    /**
     * Request code for the detail screen; onActivityResult reacts only to this code.
     */
    private static final int Q_CODE=0x100;
    /**
     * Static, so the value is shared by every instance of this activity in the process.
     */
    private static int mPosition=-1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the Q_CODE request removes the clicked row. The same row index
        // is removed from both adapters so the number column and the data columns stay aligned.
        // The remaining rows are then cleared and the query runs again.
        if(requestCode==Q_CODE&&resultCode==RESULT_OK){
            if(mPosition!=-1){
                mLeftAdapter.remove(mPosition);
                mRightAdapter.remove(mPosition);
                mRightAdapter.notifyDataSetChanged();
                mLeftAdapter.notifyDataSetChanged();
            }
            // Each loop walks from the last index down to 0 and removes every remaining row from
            // its adapter.
            for (int k = mLeftAdapter.getCount() - 1; k >= 0; k--) mLeftAdapter.remove(k);
            for (int k = mRightAdapter.getCount() - 1; k >= 0; k--) mRightAdapter.remove(k);
            mLeftAdapter.notifyDataSetChanged();
            mRightAdapter.notifyDataSetChanged();
            // Reloads the list from the server into the now-empty adapters.
            doGetDatas();
        }
    }

    private void findByid() {

        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);

        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("工单列表");

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // Passing right_title_container as the root attaches the inflated title layout to it and
        // returns the container. The title TextViews are then looked up inside it.
        View header = getLayoutInflater().inflate(R.layout.quxiaojiesuan_list_title, right_title_container);
        TextView tv_table_title_0 = (TextView) header.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) header.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) header.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) header.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) header.findViewById(R.id.tv_table_title_4);
        tv_table_title_0.setText("结算单号");
        tv_table_title_1.setText("工单号");
        tv_table_title_2.setText("车牌号");
        tv_table_title_3.setText("车主");
        tv_table_title_4.setText("结算日期");

        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        //设置两个水平控件的联动
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        //初始化textview的id
        findTitleTextViewIds();

        initTableView();
    }

    /**
     * Looks up the fields tv_table_title_0 to tv_table_title_5 of R.id by reflection, which is six
     * names. A name with no matching field throws, and the catch logs it and moves on to the next
     * index.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        for (int i = 0; i <= 5; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                // The field is static, so the R.id instance passed to getInt is not used to read
                // the value.
                int i1 = field.getInt(new R.id());
                TextView textView = (TextView) findViewById(i1);
                mTitleTvArray.put(i1, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        // The left adapter binds only the row-number text from each TableModel.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };

        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.quxiaojiesuan_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tvContent0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tvContent1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tvContent2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tvContent3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tvContent4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                tvContent0.setText(item.getText0());
                tvContent1.setText(item.getText1());
                tvContent2.setText(item.getText2());
                tvContent3.setText(item.getText3());
                tvContent4.setText(item.getText4());

                // Every bind makes the first five children of the row's root view visible. That
                // root must be a LinearLayout with at least five children for the cast and
                // getChildAt to succeed.
                for (int i = 0; i < 5; i++) {
                    LinearLayout convertView = (LinearLayout) holder.getConvertView();
                    View childAt = convertView.getChildAt(i);
                    childAt.setVisibility(View.VISIBLE);
                }

            }


        };
        leftListView.setAdapter(mLeftAdapter);

        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes this activity.
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
        }
    }


}

/*
 * Shows the repair materials (parts) of the current warranty claim as a two-part table: a fixed
 * left column of row numbers and a horizontally scrollable right block of five columns. onCreate
 * inflates the layout and then runs init, which first wires up the views and both adapters, then
 * the click listeners, then loads rows. The rows come from the response held in the Spsq_Data
 * singleton, so that response must be stored before this screen opens. Each part becomes one
 * TableModel, and the same list is handed to both adapters so that left and right rows stay
 * aligned by position.
 */
package com.weldetix.ui.spsq.activity;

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

import com.weldetix.model.db.asc.warranty.extendpp.ExtBalanceRepairParts;
import com.weldetix.model.db.asc.warranty.po.BalanceRepairPartsDB;
import com.weldetix.model.response.WarrantyQueROandClaimbyRONOResp;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修材料列表
 */
public class SPSQ_WXCL_ListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The application context, not the activity, is what both table adapters are built with.
     */
    private Context mContext ;
    private AbPullToRefreshView pulltorefreshview;
    private TextView tv_table_title_left;
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;

    /**
     * Staging buffer for the rows built in setDatas; it is filled, handed to both adapters, then
     * cleared again.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel>  mRightAdapter;
    /**
     * Filled by findTitleTextViewIds and keyed by the resource id of each title view, not by
     * column index.
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * Only ever dismissed in this class, and each time behind a null check.
     */
    private Dialog dialog;//圈

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxcl_fjxm_list);
        init();
    }

    private void init() {
        mContext = getApplicationContext();
        // findByid must run before setData because it calls initTableView, which creates
        // mLeftAdapter and mRightAdapter; setDatas dereferences both and would throw a
        // NullPointerException if they did not exist yet.
        findByid();
        //添加点击、长按监听
        setListener();
        //添加数据
        setData();
    }

    //添加数据
    private void setData() {
        doGetDatas();
    }

    private void doGetDatas() {
        // Reads the shared claim response rather than requesting data; if it is null, or its parts
        // list is null or empty, setDatas is never called and the table stays empty.
        WarrantyQueROandClaimbyRONOResp mWarrantyQueROandClaimbyRONOResp=Spsq_Data.getInstance().getmWarrantyQueROandClaimbyRONOResp();
        if(mWarrantyQueROandClaimbyRONOResp!=null){
            List<ExtBalanceRepairParts> extBalanceRepairParts=mWarrantyQueROandClaimbyRONOResp.getmExtBalanceRepairParts();
            if(extBalanceRepairParts!=null&&extBalanceRepairParts.size()>0){
                ArrayList<BalanceRepairPartsDB> balanceRepairPartsDBs=new ArrayList<>();
                for(ExtBalanceRepairParts db:extBalanceRepairParts){
                    BalanceRepairPartsDB balanceRepairPartsDB=db.getBean();
                    // Entries without a bean are dropped, so the row numbers count only kept
                    // parts: three entries with a null middle bean give rows "1" and "2".
                    if(balanceRepairPartsDB==null){
                        continue;
                    }
                    balanceRepairPartsDBs.add(balanceRepairPartsDB);
                }
                setDatas(balanceRepairPartsDBs);
            }
        }
    }


    private void setDatas(List<BalanceRepairPartsDB> listbean) {
        // With a null or empty list no rows are built and only the dialog dismissal runs.
        if(listbean!=null&&listbean.size()>0){
            for (int i = 0; i < listbean.size(); i++) {
                BalanceRepairPartsDB db=listbean.get(i);
               TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // This check sits inside the loop, so a null data list makes the method return at
                // once; rows already put in mDatas stay there and neither adapter is updated.
                if(mLeftAdapter.getDatas()==null){
                            return;
                        }
                        // Row numbers are 1-based: index 0 shows "1" and the third part shows "3".
                        model.setLeftTitle((""+(i+1)));
                        // Concatenating with an empty string turns the value into a String before
                        // Tools.getStringStr is called; a null reference would become the text
                        // "null" at this step.
                        model.setText0(Tools.getStringStr((db.getIsMainPart()+"")));//是否主损件
                        model.setText1(Tools.getStringStr(db.getPartNo()));//配件代码
                        model.setText2(Tools.getStringStr(db.getPartName()));//配件名称
                        model.setText3(Tools.getStringStr(db.getPartQuantity()));//数量
                        model.setText4(Tools.getStringStr(db.getLineNoSum()));//行号

                        //把组装好的对象添加到集合对象里面
                 mDatas.add(model);
            }
            // Both adapters get the same list in the same order, so position n on the left and
            // position n on the right describe the same part.
            mLeftAdapter.addData(mDatas,false);
            mRightAdapter.addData(mDatas,false);
            // Posting to rightListView delays the dismissal by 500 ms on the UI thread, after the
            // adapters have been given their rows.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            },500);
            // Clearing happens after both addData calls, so mDatas is empty again before any later
            // call fills it.
            mDatas.clear();
        }else{
            if(dialog!=null){
                dialog.dismiss();
            }
        }

    }

    private void setListener() {
        //关闭下拉刷新、上拉加载更多
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        //左边的 listview 不做处理
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // Tapping a right-hand row calls Tools.show with a fixed text; the tapped position is not
        // used.
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Tools.show("单击");

            }
        });

        //设置长按事件触发（同时对于一般监听事件屏蔽，即不触发点击事件）
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Returning true marks the long press as consumed, and the handler does nothing else.
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // 返回false，长按点击事件触发同时，点击事件也被触发
                return true;
            }
        });
    }

    private void findByid() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("维修材料");

        pulltorefreshview =(AbPullToRefreshView)findViewById(R.id.pulltorefreshview);
        tv_table_title_left= (TextView) findViewById(R.id.tv_table_title_left);
        leftListView= (ListView) findViewById(R.id.left_container_listview);
        rightListView= (ListView) findViewById(R.id.right_container_listview);
        //title 动态添加
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // Because a non-null parent is passed, inflate attaches the title layout to
        // right_title_container and returns that container, so the five lookups below search it.
        View titleView = getLayoutInflater().inflate(R.layout.spsq_wxcl_list_title, right_title_container);
        TextView tv_table_title_0= (TextView) titleView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1= (TextView) titleView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2= (TextView) titleView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3= (TextView) titleView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4= (TextView) titleView.findViewById(R.id.tv_table_title_4);
        tv_table_title_0.setText("主损件");
        tv_table_title_1.setText("配件代码");
        tv_table_title_2.setText("配件名称");
        tv_table_title_3.setText("数量");
        tv_table_title_4.setText("行号");
        //获取到两个一模一样的横向ScrollView
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // Each scroll view is given the other, so the link between title row and content area runs
        // in both directions.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Called after the titles are inflated so the reflective lookup can find them, and before
        // initTableView, which sets up the lists.
        findTitleTextViewIds();
        initTableView();
    }

    private void initTableView() {
        // Left column adapter: each row shows only the row number stored in leftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {

                TextView tv_table_content_item_left = holder.getView(R.id.tv_table_content_item_left);
                tv_table_content_item_left.setText(item.getLeftTitle());
            }
        };
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_wxcl_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_table_content_right_item0= holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1= holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2= holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3= holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4= holder.getView(R.id.tv_table_content_right_item4);
                tv_table_content_right_item0.setText(item.getText0());
                tv_table_content_right_item1.setText(item.getText1());
                tv_table_content_right_item2.setText(item.getText2());
                tv_table_content_right_item3.setText(item.getText3());
                tv_table_content_right_item4.setText(item.getText4());

                // The cast and the child lookups assume the root of spsq_wxcl_list_item is a
                // LinearLayout with at least five children; a child index past the count returns
                // null and setVisibility would throw a NullPointerException.
                for(int i=0;i<5;i++){
                    LinearLayout linearLayout=(LinearLayout) holder.getConvertView();
                    View v=linearLayout.getChildAt(i);
                    v.setVisibility(View.VISIBLE);
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        // Tries the names tv_table_title_0 through tv_table_title_20, 21 in all, by reading the
        // generated R.id fields through reflection.
        for(int i=0; i<=20; i++){
            try {
                // The static field is read with getInt; a name with no R.id field throws, and the
                // catch below skips that index.
                int titleId = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView titleTv = (TextView) findViewById(titleId);
                mTitleTvArray.put(titleId, titleTv);
            } catch (Exception e) {

                // A failure only prints the stack trace and the loop goes on; an id that exists
                // but is not in this layout gets a null view stored instead.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen with finish, with no further handling.
        finish();
    }

    /**
     * 按钮回调监听
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other view id falls through to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the repair-materials list of a settlement detail as a two-part table: a left column of row
 * numbers and a right block of ten columns whose header scrolls sideways with the body. onCreate
 * calls findByid, then setListener, then setData, and this order is required: findByid builds the
 * views and the two adapters that setDatas later relies on. doGetDatas reads the shared response
 * held by JSMX_Data, takes the parts record from each entry and skips any that are null. setDatas
 * turns each record into a TableModel row and gives the same rows to both adapters, so the two
 * lists keep matching positions. A progress dialog covers the load and is closed whether or not
 * rows were found.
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

import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.model.settlement.extendpo.ExtBalanceRepairParts;
import com.weldetix.model.settlement.po.BalanceRepairPartsDB;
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

/**
 * 附加项目  维修材料
 */
public class JSMX_Wxcl_ListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The application context, which is what both adapters receive.
     */
    private Context mContext;
    /**固定标题**/
    private TextView tv_table_title_left;
    private LinearLayout right_title_container;
    /**
     * Header TextViews keyed by resource id rather than by column index, filled by
     * findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;

    /**固定头部项**/
    private AbPullToRefreshView pulltorefreshview;
    private ListView leftListView;
    private ListView rightListView;
    private SyncHorizontalScrollView titleHorScv,contentHorScv;
    /**
     * Both adapters receive the same TableModel list, so row i on the left lines up with row i on
     * the right.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Holds the rows built by one setDatas call.
     */
    private List<TableModel> mDatas=new ArrayList<>();

    private Dialog dialog;  //Progress条

    /**
     * init runs synchronously here, so the table is filled before onCreate returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxcl_fjxm_list);
        init();
    }

    private void init() {
        mContext=getApplicationContext();

        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    /**
     * The dialog is created and shown before the rows are built, and setDatas is responsible for
     * dismissing it.
     */
    private void doGetDatas() {

        dialog=DialogUtils.createProgressDialog(JSMX_Wxcl_ListActivity.this,"正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();

        // Reads the response stored in the JSMX_Data singleton rather than making a request;
        // getmData must already hold a response, because data is dereferenced without a null
        // check.
        SettlementNegFareQueryDetailResp data = JSMX_Data.getInstance().getmData();

        List<BalanceRepairPartsDB> allLists = new ArrayList<>();
        List<ExtBalanceRepairParts> ttBalanceRepairParts = data.getTtBalanceRepairParts();
        // A null or empty parts list leaves allLists empty, and setDatas then only dismisses the
        // dialog.
        if(ttBalanceRepairParts!=null && ttBalanceRepairParts.size()>0) {
            for (ExtBalanceRepairParts extBalanceRepairParts : ttBalanceRepairParts) {
                BalanceRepairPartsDB bean = extBalanceRepairParts.getBean();
                if(bean!=null){
                    allLists.add(bean);
                }
            }
        }
        setDatas(allLists);
    }

    /**
     * Each record becomes one TableModel whose text0 to text9 follow the header order set in
     * findByid, from main part through free type, and the right adapter binds them to items 0 to 9
     * in that same order.
     */
    private void setDatas(List<BalanceRepairPartsDB> lists) {

        if(lists!=null&&lists.size()>0) {

            for(int i=0;i<lists.size();i++){
                BalanceRepairPartsDB repairInfo=lists.get(i);
                TableModel tableModel=new TableModel();
                tableModel.setOrgCode("OrgCode");

                // This runs inside the loop, so a null data list from the left adapter ends the
                // whole method before any rows are added or the dialog is handled.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }

                // Row numbers are 1-based: the record at index 2 is shown as "3".
                tableModel.setLeftTitle((i + 1)+"");

                // Appending "" turns non-String values such as quantity and price into text before
                // they go through Tools.getStringStr.
                tableModel.setText0(Tools.getStringStr(repairInfo.getIsMainPart()+""));
                tableModel.setText1(Tools.getStringStr(repairInfo.getStorageCode()));
                tableModel.setText2(Tools.getStringStr(repairInfo.getPartNo()));
                tableModel.setText3(Tools.getStringStr(repairInfo.getPartName()));
                tableModel.setText4(Tools.getStringStr(repairInfo.getUnit()));
                tableModel.setText5(Tools.getStringStr(repairInfo.getPartQuantity()+""));
                tableModel.setText6(Tools.getStringStr(repairInfo.getPartSalePrice()+""));
                tableModel.setText7(Tools.getStringStr(repairInfo.getPartSaleAmount()+""));
                tableModel.setText8(Tools.getStringStr(repairInfo.getPartType()));
                tableModel.setText9(Tools.getStringStr(repairInfo.getChargeMode()));

                mDatas.add(tableModel);
            }

            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);

            // When rows exist, the dialog is closed 500 ms later, posted on the right list,
            // instead of right away.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            }, 500);

            // Emptied after both adapters have been called, so a later setDatas call starts from
            // an empty buffer instead of adding to the old rows.
            mDatas.clear();

        } else {
            if(dialog!=null){
                dialog.dismiss();
            }
        }
    }

    private void setListener() {

        // The table is filled once from stored data, so both refresh gestures are turned off.
        pulltorefreshview.setPullRefreshEnable(false);//设置禁止上拉,下拉加载事件
        pulltorefreshview.setLoadMoreEnable(false);

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tools.show("单击");
            }
        });

        // Returning true marks the long press as handled, so no other long-click handling runs on
        // the right list.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true; //拦截长按
            }

        });
    }

    /**
     * Besides finding views, this fills in the ten column titles, links the two scroll views and
     * creates the adapters, which is why it must run before setData.
     */
    private void findByid() {
        Button btn_back= (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right= (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView text_title= (TextView) findViewById(R.id.text_title);
        text_title.setText("维修材料");

        pulltorefreshview= (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        tv_table_title_left= (TextView) findViewById(R.id.tv_table_title_left);

        leftListView= (ListView) findViewById(R.id.left_container_listview);
        rightListView= (ListView) findViewById(R.id.right_container_listview);


        right_title_container= (LinearLayout) findViewById(R.id.right_title_container);
        // Passing right_title_container as the root attaches the inflated header to it and returns
        // that container, so the lookups below search inside it.
        View view = getLayoutInflater().inflate(R.layout.jsmx_wxcl_list_title,right_title_container);
        TextView tv_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_table_title_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_table_title_3);
        TextView tv_4 = (TextView) view.findViewById(R.id.tv_table_title_4);
        TextView tv_5 = (TextView) view.findViewById(R.id.tv_table_title_5);
        TextView tv_6 = (TextView) view.findViewById(R.id.tv_table_title_6);
        TextView tv_7 = (TextView) view.findViewById(R.id.tv_table_title_7);
        TextView tv_8 = (TextView) view.findViewById(R.id.tv_table_title_8);
        TextView tv_9 = (TextView) view.findViewById(R.id.tv_table_title_9);

        tv_0.setText("主损件");
        tv_1.setText("仓库");
        tv_2.setText("配件代码");
        tv_3.setText("配件名称");
        tv_4.setText("单位");
        tv_5.setText("数量");
        tv_6.setText("单价");
        tv_7.setText("金额");
        tv_8.setText("配件类型");
        tv_9.setText("免费类型");

        titleHorScv= (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv= (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // Each horizontal scroll view is given the other, linking header and body in both
        // directions.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        findTitleTextViewIds();
        initTableView();
    }

    private void initTableView() {

        // The left adapter binds only the row number, from getLeftTitle.
        mLeftAdapter=new AbsCommonAdapter<TableModel>(mContext,R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView view = holder.getView(R.id.tv_table_content_item_left);
                view.setText(item.getLeftTitle());
            }
        };

        mRightAdapter=new AbsCommonAdapter<TableModel>(mContext,R.layout.jsmx_wxcl_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_8 = holder.getView(R.id.tv_table_content_right_item8);
                TextView tv_9 = holder.getView(R.id.tv_table_content_right_item9);

                tv_0.setText(item.getText0());
                tv_1.setText(item.getText1());
                tv_2.setText(item.getText2());
                tv_3.setText(item.getText3());
                tv_4.setText(item.getText4());
                tv_5.setText(item.getText5());
                tv_6.setText(item.getText6());
                tv_7.setText(item.getText7());
                tv_8.setText(item.getText8());
                tv_9.setText(item.getText9());

                // 确保前6列可见
                for (int i = 0; i < 6; i++) {
                    // This cast requires the root of jsmx_wxcl_list_item to be a LinearLayout with
                    // at least six children, or the cast or the loop fails.
                    LinearLayout layout = (LinearLayout) holder.getConvertView();
                    View childAt2 = layout.getChildAt(i);
                    childAt2.setVisibility(View.VISIBLE);

                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * 查找标题的控件id
     */
    private void findTitleTextViewIds() {
        // Looks up ids tv_table_title_0 to tv_table_title_20 by name through reflection on R.id,
        // 21 names in all.
        mTitleTvArray=new SparseArray<>();
        for (int i = 0; i <= 20; i++) {
            try {
                // An index with no such field throws NoSuchFieldException, which is caught and
                // printed, so the loop moves on to the next index.
                Field field = R.id.class.getField("tv_table_title_" + i);
                // The id fields are static, so the R.id instance passed here is ignored by getInt.
                int id = field.getInt(new R.id());
                // If the id is not in this activity's layout, findViewById returns null and null
                // is stored for that id.
                TextView textView = (TextView) findViewById(id);
                mTitleTvArray.put(id, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Calls finish directly, the same action the back button in the title bar takes in
        // onClick.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

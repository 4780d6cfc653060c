/*
 * Shows a two-part scrollable table titled 导入工单选择. A left ListView shows row numbers and a right
 * ListView shows eight columns, whose header and body horizontal scroll views are linked to each
 * other. onCreate calls init, which looks up views and builds both adapters, then installs
 * listeners, then runs setData. setDatas turns BalanceRepairPartsDB records into TableModel rows,
 * gives the same rows to both adapters so numbers and cells line up, and dismisses the dialog. The
 * back button and the system back key both finish the activity.
 */
package com.weldetix.ui.xlgj.act;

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

import com.weldetix.model.settlement.po.BalanceRepairPartsDB;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class XiuLiGuJia_DRGD_ListActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Application context, set in init before findByid because the adapters built in initTableView
     * are created with it.
     */
    private Context mContext;


    private SyncHorizontalScrollView titleHorScv;// 水平滚动的View
    private SyncHorizontalScrollView contentHorScv;// 水平滚动的View

    private TextView tv_table_title_left; //表格头部左标题
    private LinearLayout right_title_container;//表格头部右标题容器

    private ListView leftListView; //左侧表格
    private ListView rightListView;//右侧表格

    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;

    private AbPullToRefreshView pulltorefreshview;

    /**
     * Scratch list that setDatas fills, hands to both adapters and then clears, so each call
     * starts from empty.
     */
    private List<TableModel> mDatas = new ArrayList<>();

    private Dialog dialog;


    /**
     * Header TextViews found by reflection, keyed by their resource id rather than by column
     * index.
     */
    private SparseArray<TextView> mTitleTvArray;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiuligujia_list);
        init();
    }

    /**
     * Order matters: mContext must be set before the adapters are built, and findByid assigns the
     * views and adapters that setListener and setDatas dereference.
     */
    private void init() {
        mContext=getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    private void doGetDatas(){



    }


    /**
     * Builds one TableModel per record and appends the batch to both adapters. A null or empty
     * list adds nothing and only dismisses the dialog.
     */
    private void setDatas(List<BalanceRepairPartsDB>mList){
        if (mList!=null && mList.size()>0 ){
            for (int i = 0; i < mList.size(); i++) {
                BalanceRepairPartsDB mWantNewBigCar = mList.get(i);
                TableModel tableModel=new TableModel();
                tableModel.setOrgCode("OrgCode");
                // If the left adapter reports null data, the method returns at once: rows built so
                // far stay in mDatas, no adapter is updated and the dialog is not dismissed.
                if (mLeftAdapter.getDatas() == null)
                    return;
                // Row numbers start at 1, e.g. the record at index 2 gets left title "3".
                tableModel.setLeftTitle((i + 1) + "");
                // Numeric or boolean getters are concatenated with "" to become strings before
                // Tools.getStringStr. A null object therefore becomes the text "null".
                tableModel.setText0(Tools.getStringStr(mWantNewBigCar.getIsMainPart() + ""));
                tableModel.setText1(Tools.getStringStr(mWantNewBigCar.getStorageCode()));
                tableModel.setText2(Tools.getStringStr(mWantNewBigCar.getPartNo()));
                tableModel.setText3(Tools.getStringStr(mWantNewBigCar.getPartName()));
                tableModel.setText4(Tools.getStringStr(mWantNewBigCar.getUnit()));
                tableModel.setText5(Tools.getStringStr(mWantNewBigCar.getPartQuantity() + ""));
                tableModel.setText6(Tools.getStringStr(mWantNewBigCar.getPartSalePrice() + ""));
                tableModel.setText7(Tools.getStringStr(mWantNewBigCar.getPartSaleAmount() + ""));
                tableModel.setText8(Tools.getStringStr(mWantNewBigCar.getPartType()));
                tableModel.setText9(Tools.getStringStr(mWantNewBigCar.getChargeMode()));
                mDatas.add(tableModel);
            }

            // Both adapters receive the same list, so left row n and right row n describe the same
            // record.
            mLeftAdapter.addData(mDatas,false);
            mRightAdapter.addData(mDatas,false);

            // Dismissal waits 500 ms after posting to the right list, giving the new rows time to
            // appear first. The dialog may be null, hence the guard.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog!=null)
                    dialog.dismiss();
                }
            },500);

            // Cleared after both addData calls, so the next batch does not repeat these rows.
            mDatas.clear();
        }else {
            // Empty or null input still closes any dialog right away.
            if (dialog!=null)
            dialog.dismiss();
        }
    }

    private void setListener() {
        // Both pull-to-refresh and load-more are turned off, so the view never asks for more data
        // by gesture.
        pulltorefreshview.setPullRefreshEnable(false);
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
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so it does not also trigger the
                // single-click toast.
                return true;
            }
        });
    }


    /**
     * Looks up the views, sets the fixed texts and links the scroll views, then builds the header
     * id map and the adapters. It must run before setListener, which uses pulltorefreshview and
     * both lists.
     */
    private void findByid() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("导入工单选择");
        pulltorefreshview=(AbPullToRefreshView)findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // With a non-null root, inflate attaches the title layout to right_title_container and
        // returns the container. The header lookups below therefore search inside it.
        View mView=getLayoutInflater().inflate(R.layout.xiuligujia_drgd_list_title,right_title_container);
        TextView table_title_0=(TextView)mView.findViewById(R.id.tv_table_title_0);
        TextView table_title_1=(TextView)mView.findViewById(R.id.tv_table_title_1);
        TextView table_title_2=(TextView)mView.findViewById(R.id.tv_table_title_2);
        TextView table_title_3=(TextView)mView.findViewById(R.id.tv_table_title_3);
        TextView table_title_4=(TextView)mView.findViewById(R.id.tv_table_title_4);
        TextView table_title_5=(TextView)mView.findViewById(R.id.tv_table_title_5);
        TextView table_title_6=(TextView)mView.findViewById(R.id.tv_table_title_6);
        TextView table_title_7=(TextView)mView.findViewById(R.id.tv_table_title_7);

        // The eight header labels here line up with the eight body columns bound in the right
        // adapter's convert.
        table_title_0.setText("估价单号");
        table_title_1.setText("维修类型");
        table_title_2.setText("车牌号");
        table_title_3.setText("车主");
        table_title_4.setText("接待员");
        table_title_5.setText("开单日期");
        table_title_6.setText("操作员");
        table_title_7.setText("状态");

        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        //关联滑动scrollView
        titleHorScv.setScrollView(contentHorScv);
        // The link is set in both directions, each scroll view holding the other.
        contentHorScv.setScrollView(titleHorScv);

        //反射所有表头的控件，便于赋值
        findTitleTextViewIds();
        // Needs leftListView, rightListView and mContext, which are all assigned before this call.
        initTableView();
    }

    /**
     * 初始化表格
     */
    private void initTableView() {
        // The left column shows only each row's left title, i.e. the 1-based row number.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel tableModel, int position) {
                ((TextView)holder.getView(R.id.tv_table_content_item_left)).setText(tableModel.getLeftTitle());
            }
        };

        // Binds text0 to text7 of each TableModel to the eight right-hand cells.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,R.layout.xiuligujia_drgd_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel bean, int position) {
                TextView table_title_0=(TextView)holder.getView(R.id.tv_table_content_right_item0);
                TextView table_title_1=(TextView)holder.getView(R.id.tv_table_content_right_item1);
                TextView table_title_2=(TextView)holder.getView(R.id.tv_table_content_right_item2);
                TextView table_title_3=(TextView)holder.getView(R.id.tv_table_content_right_item3);
                TextView table_title_4=(TextView)holder.getView(R.id.tv_table_content_right_item4);
                TextView table_title_5=(TextView)holder.getView(R.id.tv_table_content_right_item5);
                TextView table_title_6=(TextView)holder.getView(R.id.tv_table_content_right_item6);
                TextView table_title_7=(TextView)holder.getView(R.id.tv_table_content_right_item7);

                table_title_0.setText(bean.getText0());
                table_title_1.setText(bean.getText1());
                table_title_2.setText(bean.getText2());
                table_title_3.setText(bean.getText3());
                table_title_4.setText(bean.getText4());
                table_title_5.setText(bean.getText5());
                table_title_6.setText(bean.getText6());
                table_title_7.setText(bean.getText7());
                LinearLayout mLinearLayout=(LinearLayout)holder.getConvertView();
                // Forces the first six child views of the row layout to VISIBLE each time a row is
                // bound, so a recycled row shows them again.
                for (int i = 0; i <6; i++) {
                    mLinearLayout.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }


    /**
     * 获取表头所有TextView并保存起来
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        TextView mTextView = null;
        int textViewId;
        Field mField;
        // Tries the names tv_table_title_0 to tv_table_title_20 in R.id. Each name that exists
        // yields an id; each missing name throws and is skipped.
        for (int i = 0; i <= 20; i++) {
            try {
                mField = R.id.class.getField("tv_table_title_" + i);
                // The field is static, so the R.id instance passed here is ignored by reflection
                // and the int id is read directly.
                textViewId = mField.getInt(new R.id());
                // findViewById returns null for an id not present in this activity's hierarchy,
                // and that null is stored as is.
                mTextView = (TextView) findViewById(textViewId);
                mTitleTvArray.put(textViewId, mTextView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //返回键点击
    @Override
    public void onBackPressed() {
        // Closes the activity without any other handling of the back key.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, in findByid.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}

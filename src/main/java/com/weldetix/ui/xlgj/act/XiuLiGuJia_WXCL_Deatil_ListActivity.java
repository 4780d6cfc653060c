/*
 * Shows a repair-materials table with a fixed left column of row numbers beside eight columns that
 * scroll sideways, built from EstimateOrderDBExt records. A tap on a row opens an action menu.
 * onCreate sets the layout, then init runs findByid, setListener and setData in that order;
 * findByid creates the adapters and scroll links that the later steps use. setDatas keeps the
 * incoming list in mJsmx_list, turns each record into a TableModel row and gives the same rows to
 * both adapters, so a tapped position matches a record. Tapping a right-hand row passes its
 * position to tiShiDialog, which checks it against mJsmx_list.
 */
package com.weldetix.ui.xlgj.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.model.db.asc.reception.po.EstimateOrderDBExt;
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

/**
 * 维修估价  维修材料 详细查看
 */

public class XiuLiGuJia_WXCL_Deatil_ListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Wraps the table; both pull-down refresh and pull-up load-more are turned off in setListener.
     */
    private AbPullToRefreshView pulltorefreshview;
    private TextView tv_table_title_left;
    private ListView leftListView;
    private ListView rightListView;
    /**
     * Draws only each row's 1-based leftTitle in the fixed left list.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    /**
     * Draws the eight text fields of the rows the left adapter also gets, so positions match
     * across both lists.
     */
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Buffer that setDatas fills, passes to both adapters, then clears.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    /**
     * Filled by findTitleTextViewIds, keyed by view resource id.
     */
    private SparseArray<TextView> mTitleTvArray;
    private Context mContext;

    /**
     * Header and body scroll views, each given the other in findByid so they scroll together.
     */
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private LinearLayout right_title_container;

    /**
     * Dismissed by setDatas when non-null.
     */
    private Dialog dialog;
    /**
     * setDatas replaces this with the caller's list, so a null argument leaves it null, and
     * tiShiDialog's size check reads it.
     */
    private List<EstimateOrderDBExt> mJsmx_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findByid runs its findViewById calls.
        setContentView(R.layout.activity_xiuligujia_wxcl_list);
        init();
    }

    private void init() {
        mContext = getApplicationContext();
        findByid();
        setListener();
        setData();
    }
    /**
     * doGetDatas has an empty body, so opening the screen adds no rows by itself; rows come only
     * through setDatas.
     */
    private void setData() {
        doGetDatas();
    }
    /**
     * 获取数据
     */
    private void doGetDatas() {
    }


    /**
     * 添加数据到表格
     *
     * @param rtnResultListdata
     */
    private void setDatas(List<EstimateOrderDBExt> rtnResultListdata) {
        // Assigned before the null/empty check, so even an empty or null list replaces the
        // previous one.
        mJsmx_list = rtnResultListdata;

        // Null or empty input skips row building and only dismisses the dialog.
        if (rtnResultListdata != null && rtnResultListdata.size() > 0) {
            // Row numbers start at 1: the first record shows "1".
            int index_i = 1;
            for (int i = 0; i < rtnResultListdata.size(); i++) {
                EstimateOrderDBExt itemdata_row = rtnResultListdata.get(i);

                TableModel itemContext = new TableModel();
                itemContext.setOrgCode("OrgCode");
                // Checked on each pass; if the left adapter has no data list, the method returns
                // at once, adds nothing to either adapter and does not dismiss the dialog.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }

                itemContext.setLeftTitle((index_i++) + "");
                // Only text0 to text7 are filled, one per column in the eight-column layout.
                itemContext.setText0(Tools.getStringStr(itemdata_row.getEstimateNo()));
                itemContext.setText1(Tools.getStringStr(itemdata_row.getRepairType()));

                itemContext.setText2(Tools.getStringStr(itemdata_row.getLicense()));
                itemContext.setText3(Tools.getStringStr(itemdata_row.getOwnerName()));
                itemContext.setText4(Tools.getStringStr(itemdata_row.getServiceAdvisor()));
                itemContext.setText5(Tools.getStringStr(itemdata_row.getStartTime()));
                itemContext.setText6(Tools.getStringStr(itemdata_row.getLockUser()));
                itemContext.setText7(Tools.getStringStr(itemdata_row.getStatus()));

                mDatas.add(itemContext);
            }

            // Same rows, same order for both adapters, keeping row numbers lined up with the
            // detail columns.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);

            // The dismissal runs 500 ms later on the UI thread through the right list's message
            // queue.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            }, 500);

            // Cleared once both adapters have the rows, so a later call starts from an empty
            // buffer.
            mDatas.clear();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void setListener() {
        pulltorefreshview.setPullRefreshEnable(false);    //是否启用下拉刷新功能
        pulltorefreshview.setLoadMoreEnable(false);//是否启用上拉加载更多功能

        // Taps on the left number column do nothing.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows are added in the order of mJsmx_list, so the tapped position is also the
                // record index in it.
                tiShiDialog( position);

            }
        });

        // Returning true consumes the long press, so it does not also open the action menu.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                return true;
            }
        });
    }

    /**
     * Builds a two-choice menu for the tapped row and matches the chosen label; position is
     * captured as final so the click listener can read it.
     */
    private void tiShiDialog(final int position) {

        final CharSequence[] items = {"修改","删除"};

        // Built with the activity rather than mContext, because a dialog needs an activity window
        // to show.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                if(items[index] == null){ return; }
                String item_checked = items[index].toString();
                // A String switch compares with equals, so each case matches the chosen label's
                // text.
                switch (item_checked){
                    case "修改":
                        // Guards the index: with three records, position 2 passes and position 3
                        // does not.
                        if (mJsmx_list.size() > position) {
                        }
                        break;
                    case "删除":
                        break;
                    default:
                        return;
                }
            }
        });
        // Cancelling the menu with back or an outside tap does nothing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        builder.create().show();
    }

    private void findByid() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        // The right header button shows save and sends taps to onClick, where only btn_back has a
        // case.
        btn_right.setText("保存");
        btn_right.setOnClickListener(this);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("维修材料");

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        LayoutInflater inflater = getLayoutInflater();
        // With a parent given, inflate attaches the header row to right_title_container and
        // returns the container, so the lookups below search inside it.
        View view = inflater.inflate(R.layout.xiuligujia_wxcl_list_title, right_title_container);

        TextView tv_table_title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) view.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) view.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) view.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) view.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) view.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) view.findViewById(R.id.tv_table_title_7);

        //设置表格标题
        tv_table_title_0.setText("仓库");
        tv_table_title_1.setText("配件代码");
        tv_table_title_2.setText("配件名称");
        tv_table_title_3.setText("数量");
        tv_table_title_4.setText("单位");
        tv_table_title_5.setText("单价");
        tv_table_title_6.setText("金额");
        tv_table_title_7.setText("免费类型");

        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        //设置水平滑动监听
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        //收集标题控件
        findTitleTextViewIds();

        //初始化表格控件的数据
        initTableView();
    }

    /**
     * 初始化表格控件
     */
    private void initTableView() {
        // Each left row inflates table_left_item and shows only the row number.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {
                TextView detailTextView = (TextView) helper.getView(R.id.tv_table_content_item_left);
                detailTextView.setText(item.getLeftTitle());

            }
        };
        // Maps text0 to text7 onto item views 0 to 7, the same order as the eight header labels.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.xiuligujia_wxcl_list_item) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {

                TextView tv_table_content_right_item0 = (TextView) helper.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = (TextView) helper.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = (TextView) helper.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = (TextView) helper.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = (TextView) helper.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_right_item5 = (TextView) helper.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = (TextView) helper.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = (TextView) helper.getView(R.id.tv_table_content_right_item7);
                tv_table_content_right_item0.setText(item.getText0());
                tv_table_content_right_item1.setText(item.getText1());
                tv_table_content_right_item2.setText(item.getText2());
                tv_table_content_right_item3.setText(item.getText3());
                tv_table_content_right_item4.setText(item.getText4());
                tv_table_content_right_item5.setText(item.getText5());
                tv_table_content_right_item6.setText(item.getText6());
                tv_table_content_right_item7.setText(item.getText7());

                // The row root must be a LinearLayout with at least six children, or the cast or
                // getChildAt fails.
                LinearLayout rl_table_row = (LinearLayout) helper.getConvertView();
                // Only the first six cells are forced visible on each bind; cells seven and eight
                // keep the layout's visibility.
                int length = 6;
                for (int i = 0; i < length; i++) {
                    View childAt = rl_table_row.getChildAt(i);
                    childAt.setVisibility(View.VISIBLE);
                }


            }
        };
        // Adapters are attached inside findByid, so setDatas can run only after init.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * 通过反射查找标题控件并保存
     */
    private void findTitleTextViewIds() {

        // Looks up R.id fields tv_table_title_0 to tv_table_title_20; any missing name throws, is
        // printed and skipped.
        mTitleTvArray = new SparseArray<>();
        Class<R.id> rid = R.id.class;
        int titleCount = 20;
        for (int i = 0; i <= titleCount; i++) {
            try {
                Field field = rid.getField("tv_table_title_" + i);
                // R.id fields are static, so the instance passed to getInt is ignored.
                int resId = field.getInt(new R.id());
                // A found id whose view is not in this layout gives null, which is still stored.
                TextView textView = (TextView) findViewById(resId);
                mTitleTvArray.put(resId, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onBackPressed() {
        // Back finishes the activity directly.
        finish();
    }
    /* 点击返回按钮 */
    @Override
    public void onClick(View v) {
        // Only btn_back finishes; the save button's taps match no case.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

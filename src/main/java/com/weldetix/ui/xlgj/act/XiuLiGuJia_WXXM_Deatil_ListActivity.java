/*
 * Shows a two-part table: a fixed left column of row numbers and a horizontally scrollable right
 * section of nine text columns. findByid links the header and body scroll views so they scroll
 * together, and builds one adapter per side. setDatas turns each EstimateOrderDBExt into a
 * TableModel and gives the same rows to both adapters, so left row i and right row i always
 * describe the same entry. Startup runs in a fixed order: views and adapters first, then
 * listeners, then data loading. Tapping a right-hand row opens a two-choice dialog, and the first
 * choice starts an input screen built from a shared edit config.
 */
package com.weldetix.ui.xlgj.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.weldetix.model.db.asc.reception.po.EstimateOrderDBExt;
import com.weldetix.ui.xlgj.XiuLiGuJia_Wxxm_Edit_Config;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the back, recalculate and add buttons through its own onClick, so each of
 * those buttons registers this activity as its listener.
 */
public class XiuLiGuJia_WXXM_Deatil_ListActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private TextView tv_table_title_left;
    private AbPullToRefreshView pulltorefreshview;
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;
    /**
     * Scratch buffer for one batch of rows; setDatas fills it, hands it to both adapters, then
     * empties it so the next batch starts from zero rows.
     */
    private List<TableModel> mDatas = new ArrayList<>();// 保存填充到表格中的数据
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private SyncHorizontalScrollView titleHorScv;// 标题部分滚动条
    private SyncHorizontalScrollView contentHorScv;// 内容部分滚动条
    /**
     * Keyed by each header's resource id, not by column index, so lookups need the R.id value.
     */
    private SparseArray<TextView> mTitleTvArray;// 存储标题栏TextView的数组
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiuligujia_list);
        init();
    }


    private void init() {
        // The adapters use the application context, while the choice dialog is built with the
        // activity itself.
        mContext = getApplicationContext();
        // Must run first, because setListener and setDatas use the list views and adapters that
        // findByid creates.
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    /**
     * Holds the source list that tiShiDialog checks clicked positions against; setDatas replaces
     * it by reference.
     */
    private List<EstimateOrderDBExt> mJsmx_list = new ArrayList<>();
    private void setDatas(List<EstimateOrderDBExt> mJsmx_list) {
        this.mJsmx_list = mJsmx_list;
        // A null or empty list adds no rows and only dismisses the loading dialog, if one is
        // showing.
        if (null != mJsmx_list && mJsmx_list.size() > 0) {
            for (int i = 0; i < mJsmx_list.size(); i++) {
                EstimateOrderDBExt itemData = mJsmx_list.get(i);
                TableModel itemModel = new TableModel();
                itemModel.setOrgCode("OrgCode");
                // Row numbers are 1-based: the entry at index 2 is shown as "3".
                itemModel.setLeftTitle((i + 1) + "");      // 左边固定列显示序号
                // Returning here leaves the whole method, not just this row, so rows already built
                // never reach the adapters.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // Fields map in order onto Text0 to Text8, which the right adapter shows in cells
                // item0 to item8.
                itemModel.setText0(Tools.getStringStr(itemData.getEstimateNo()));
                itemModel.setText1(Tools.getStringStr(itemData.getRepairType()));
                itemModel.setText2(Tools.getStringStr(itemData.getLicense()));
                itemModel.setText3(Tools.getStringStr(itemData.getOwnerName()));
                itemModel.setText4(Tools.getStringStr(itemData.getServiceAdvisor()));
                itemModel.setText5(Tools.getStringStr(itemData.getStartTime()));
                itemModel.setText6(Tools.getStringStr(itemData.getLockUser()));
                itemModel.setText7(Tools.getStringStr(itemData.getStatus()));
                itemModel.setText8(Tools.getStringStr(itemData.getReturnReason()));
                mDatas.add(itemModel);
            }
            // The same list goes to both adapters so the row counts and order of the two sides
            // match.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // Posted on the right list's queue, so the dismissal runs on the UI thread 500 ms
            // after the rows are handed over.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // Runs at once, before the delayed dismissal fires.
            mDatas.clear();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void setListener() {
        // Pull-to-refresh and load-more are both turned off, so the table changes only through
        // setDatas.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        // Taps on the number column do nothing; only right-hand rows react.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tiShiDialog(position);
            }
        });

        // Returning true consumes the long press, so it does not also trigger the row click and
        // its dialog.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
    }

    private void findByid() {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_right)).setText("保存");
        ((TextView) findViewById(R.id.btn_right)).setOnClickListener(this);
        ((TextView) findViewById(R.id.text_title)).setText("维修项目");

        ((Button) findViewById(R.id.btn_again)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_newAdd)).setOnClickListener(this);


        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);

        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // Passing a root attaches the inflated title row to right_title_container and returns that
        // container, so the lookups below search inside it.
        View view = getLayoutInflater().inflate(R.layout.xiuligujia_wxxm_list_title, right_title_container);

        TextView tv0 = (TextView) view.findViewById(R.id.tv_table_title_0);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_table_title_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_table_title_2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv_table_title_3);
        TextView tv4 = (TextView) view.findViewById(R.id.tv_table_title_4);
        TextView tv5 = (TextView) view.findViewById(R.id.tv_table_title_5);
        TextView tv6 = (TextView) view.findViewById(R.id.tv_table_title_6);
        TextView tv7 = (TextView) view.findViewById(R.id.tv_table_title_7);
        TextView tv8 = (TextView) view.findViewById(R.id.tv_table_title_8);

        // The order of these labels must match the order of the body cells, or headers sit over
        // the wrong column.
        tv0.setText("行管项目代码");
        tv1.setText("SMCV项目代码");
        tv2.setText("行管项目名称");
        tv3.setText("标准工时");
        tv4.setText("附加工时");
        tv5.setText("工时单价");
        tv6.setText("工时费");
        tv7.setText("免费类型");
        tv8.setText("SMCV项目名称");

        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so a horizontal scroll in either one is mirrored
        // and headers stay above their columns.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Has to run after the title layout is inflated above, otherwise the header ids would not
        // be found in the view tree.
        findTitleTextViewIds();
        initTableView();
    }

    /**
     * 初始化TableView，设置数据适配器
     */
    private void initTableView() {
        // The left side shows only the row number from getLeftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel data, int position) {
                TextView tv = holder.getView(R.id.tv_table_content_item_left);
                tv.setText(data.getLeftTitle());
            }
        };

        // Binds one TableModel to the nine right-hand cells; holder.getView resolves each cell by
        // id within the recycled row.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.xiuligujia_wwxm_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel data, int position) {
                TextView tv0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView tv5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView tv6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView tv7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView tv8 = holder.getView(R.id.tv_table_content_right_item8);
                tv0.setText(data.getText0());
                tv1.setText(data.getText1());
                tv2.setText(data.getText2());
                tv3.setText(data.getText3());
                tv4.setText(data.getText4());
                tv5.setText(data.getText5());
                tv6.setText(data.getText6());
                tv7.setText(data.getText7());
                tv8.setText(data.getText8());

                // 显示前6列
                for (int i = 0; i < 6; i++) {
                    ((LinearLayout) holder.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };

        // 设置适配器
        leftListView.setAdapter(mLeftAdapter);
        // Both lists are bound here, before any data arrives, so setDatas can call addData on the
        // adapters.
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View view) {
        // The back button only closes the screen; the other two cases just show a short message.
        switch (view.getId()) {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_again:
            Tools.show("重新计算");
            break;
        case R.id.btn_newAdd:
            Tools.show("新增");
            break;
        }
    }

    /**
     * 找到标题栏TextView
     */
    private void findTitleTextViewIds() {
        // id动态绑定
        mTitleTvArray = new SparseArray<>();

        // Looks up header ids by name through reflection: i = 3 reads R.id.tv_table_title_3. An
        // index with no such field throws, is logged, and the loop goes on to the next index.
        for (int i = 0; i <= 20; i++) {
            try {
                Field f = R.id.class.getField("tv_table_title_" + i);
                // R.id fields are static, so the instance passed to getInt is ignored and only the
                // field's own value is read.
                int value = f.getInt(new R.id());
                TextView tv = (TextView) findViewById(value);
                // An id that exists but is not in this layout gives a null view, which is stored
                // under that id.
                mTitleTvArray.put(value, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, the same as the back button.
        finish();
    }

    private void doGetDatas() {
    }

    /**
     * The position comes from the right list; the list it indexes is mJsmx_list.
     */
    private void tiShiDialog(final int position) {
        final CharSequence[] items = {"修改", "删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item] == null) {
                    return;
                }
                // The chosen index picks a label, and the branch is chosen by that label's text:
                // index 0 takes the first case.
                switch (items[item].toString()) {
                case "修改":
                    // The position must be a valid index into mJsmx_list, so nothing opens when
                    // that list is empty.
                    if (0 <= position && position < mJsmx_list.size()) {
                        // The intent is built from a fresh config from the shared
                        // XiuLiGuJia_Wxxm_Edit_Config instance, the literal 2 and this activity;
                        // the row position is not passed on.
                        Intent intent = InputListItemActivity.generateInputListItemIntent(
                                XiuLiGuJia_Wxxm_Edit_Config.getInstance().createConfig(),
                                2,
                                XiuLiGuJia_WXXM_Deatil_ListActivity.this);
                        XiuLiGuJia_WXXM_Deatil_ListActivity.this.startActivity(intent);
                    }
                    break;
                case "删除":
                    break;
                }
            }
        });
        // Cancelling the dialog does nothing, and the table stays as it was.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The dialog is created and shown at once, on the activity context given to the builder.
        AlertDialog alert = builder.create();
        alert.show();
    }
}

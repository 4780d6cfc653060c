/*
 * Shows the cached supplementary labour-hour rows of a claim as a two-part table. A fixed left
 * column holds row numbers, and a horizontally scrollable right part holds five columns whose
 * header scrolls together with the body. onCreateView inflates the layout and calls init, which
 * finds the views and builds both adapters, then sets listeners, and then reads
 * Spgl_Data.getInstance().getAddLabourHours(). Each record becomes one TableModel, and the same
 * model list is fed to both adapters so the left and right rows line up. Pull-to-refresh and
 * load-more are turned off because all rows come from the cache in a single pass.
 */
package com.weldetix.ui.spgl.fra;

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

import com.weldetix.model.db.asc.warranty.po.ClaimAddLabourHourDB;
import com.weldetix.ui.spgl.data.Spgl_Data;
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

public class SPGL_GSCX_BCGS_Fragment extends Fragment implements View.OnClickListener{


    /**
     * Buffer of rows built in one setDatas pass; it is handed to both adapters and then emptied.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private Context mContext;
    private Dialog dialog;
    //左边
    private TextView tv_table_title_left;
    private LinearLayout right_title_container;
    private ListView leftListView;
    private ListView rightListView;
    //上下刷新
    private AbPullToRefreshView pulltorefreshview;
    //私有属性
    private SparseArray<TextView> mTitleTvArray;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Holds the list reference passed to setDatas, which is the list stored in Spgl_Data.
     */
    private List<ClaimAddLabourHourDB> mJsmx_list = new ArrayList<>();
    private WeakHandler mHandler = new WeakHandler();
    /**
     * Counts the batches added to the table; it goes up once per non-empty setDatas call.
     */
    private int pageNo =0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_spgl_spgs_list, container, false);
        init(inflate);
        return inflate;
    }

    /**
     * The order matters: findByid must run before setListener and setData, because both use views
     * and adapters that findByid creates.
     */
    private void init(View view) {
        mContext =getActivity();
        //初始化控件
        findByid(view);
        //设置监听
        setListener();
        //填充数据
        setData();

    }

    private void setData() {
        //从Spgl_Data中拿到缓存的数据
        doGetDatas();
    }


    private void doGetDatas() {
        // If the cached list is null or empty, nothing is added and the table stays empty.
        ArrayList<ClaimAddLabourHourDB> datas = Spgl_Data.getInstance().getAddLabourHours();
        if (datas != null && datas.size() > 0) {
            setDatas(datas);
        }
    }

    /**
     * Row numbers continue from the rows the left adapter already shows. Example: an empty adapter
     * with three records yields labels 1, 2 and 3, and a second call with two more records yields
     * 4 and 5. If the adapter returns a null list, the method returns before anything is added to
     * either adapter.
     */
    private void setDatas(ArrayList<ClaimAddLabourHourDB> datas) {
        mJsmx_list = datas;
        if (mJsmx_list != null && mJsmx_list.size() > 0) {
            for (int i = 0; i < mJsmx_list.size(); i++) {
                ClaimAddLabourHourDB mxDB = mJsmx_list.get(i);
                TableModel tableModel = new TableModel();
                tableModel.setOrgCode("OrgCode");
                List<TableModel> datas1 = mLeftAdapter.getDatas();
                if (datas1 == null)
                    return;
                // datas1.size() is read on each pass, but nothing is added to the adapter until
                // the loop ends, so within one call it stays the same.
                tableModel.setLeftTitle(datas1.size() + i + 1 + "");
                tableModel.setText0(Tools.getStringStr(mxDB.getAdditionLabourNo()));
                tableModel.setText1(Tools.getStringStr(mxDB.getChineseDesc()));
                tableModel.setText2(Tools.getStringStr(mxDB.getEnglishDesc()));
                tableModel.setText3(Tools.getStringStr(mxDB.getModelYear()));
                tableModel.setText4(Tools.getStringStr(mxDB.getLabourHour()));
                mDatas.add(tableModel);
            }
            // Both adapters receive the same models, so left row n and right row n describe the
            // same record.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            pageNo++;
            // A dialog, if one is set, is dismissed 500 ms after the rows are added; posting to
            // the list view runs the dismissal on the UI thread.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) dialog.dismiss();
                }
            }, 500);
            // The buffer is emptied so that a later call starts building from no rows.
            mDatas.clear();
        } else {
            if (dialog != null) dialog.dismiss();
        }
    }

    private void setListener() {
        // Both pull directions are switched off, since there is nothing to reload beyond the
        // cache.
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
            }
        });

        // Returning true consumes the long press, so it does not also count as a click.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                return true;
            }
        });

    }

    private void findByid(View view) {

        //初始化控件所有id值
        pulltorefreshview = (AbPullToRefreshView) view.findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) view.findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) view.findViewById(R.id.left_container_listview);
        rightListView = (ListView) view.findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) view.findViewById(R.id.right_title_container);

        // Because a root is passed, the title layout is attached to right_title_container, and
        // inflate returns that container; the lookups below search inside it.
        View titleView = getActivity().getLayoutInflater().inflate(R.layout.spgl_spgs_list_title, right_title_container);

        TextView tv_table_title_0 = (TextView)titleView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView)titleView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView)titleView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView)titleView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView)titleView.findViewById(R.id.tv_table_title_4);

        // These header labels follow the order of text0 to text4 in the right adapter.
        tv_table_title_0.setText("补充操作代码");
        tv_table_title_1.setText("操作说明");
        tv_table_title_2.setText("英文描述");
        tv_table_title_3.setText("车型年");
        tv_table_title_4.setText("工时");

        titleHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.content_horsv);
        //添加进来联动
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        //初始化列
        //利用反射获取控件
        findTitleTextViewIds(view);
        //初始化表格适配器
        initTableView();
    }

    private void findTitleTextViewIds(View view) {
        mTitleTvArray = new SparseArray<TextView>();

        // Looks up R.id fields named tv_table_title_0 to tv_table_title_20 by reflection. Names
        // that do not exist throw, are caught and are printed, and the loop goes on to the next
        // index.
        for (int i = 0; i <= 20; i++) {
            try {
                Field mIdField = R.id.class.getField("tv_table_title_" + i);
                //获取 field 值
                int mId = mIdField.getInt(new R.id());
                TextView mIdTv = (TextView) view.findViewById(mId);
                // Keyed by resource id; if the view is not found, a null TextView is stored under
                // that id.
                mTitleTvArray.put(mId, mIdTv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel tableModel, int position) {
                TextView item_left = holder.getView(R.id.tv_table_content_item_left);
                item_left.setText(tableModel.getLeftTitle());
            }
        };
        // Binds the five text fields of each model, in order, to the five cells of the right row
        // layout.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spgl_spgs_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel tableModel, int position) {
                TextView tv_item0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_item1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_item2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_item3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_item4 = holder.getView(R.id.tv_table_content_right_item4);

                tv_item0.setText(tableModel.getText0());
                tv_item1.setText(tableModel.getText1());
                tv_item2.setText(tableModel.getText2());
                tv_item3.setText(tableModel.getText3());
                tv_item4.setText(tableModel.getText4());

                //显示各列
                {
                    // Makes children 0 to 4 of the row layout visible, which assumes the row's
                    // root view is a LinearLayout with at least five children.
                    int colum_count = 5;
                    for (int i = 0; i < colum_count; i++) {
                        LinearLayout convertView = (LinearLayout) holder.getConvertView();
                        View child = convertView.getChildAt(i);
                        child.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {

    }
}

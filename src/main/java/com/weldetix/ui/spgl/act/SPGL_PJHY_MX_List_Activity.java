/*
 * Shows a read-only table of urgent-return part records taken from the shared Spgl_Data singleton.
 * onCreate calls init, which finds the views, fills the header, builds both adapters, turns off
 * pull-to-refresh and then loads the rows once. This order matters because loading writes into
 * adapters that only exist after the views are found. Each record becomes one TableModel: its row
 * number feeds the fixed left column and its fifteen text fields feed the horizontally scrolling
 * right column. The header and body scroll views are linked to each other, and the back button
 * closes the screen.
 */
package com.weldetix.ui.spgl.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.weldetix.model.db.asc.warranty.querypo.QueryClaimRTNforSGMDB;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急回运配件参考列表
 *
 * */

public class SPGL_PJHY_MX_List_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both adapters receive the same TableModel batches, so the row-number column and the data
     * columns always hold the same number of rows in the same order.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;
    /**
     * Title TextViews keyed by their resource id, filled by findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * Scratch buffer for one batch of rows: setDatas fills it, hands it to both adapters, then
     * empties it.
     */
    private List<TableModel> mDatas = new ArrayList<>();

    //获取WeakHandler对象
    private WeakHandler mHandler = new WeakHandler();

    /**
     * Starts at 0 and grows by one for each non-empty batch that setDatas appends.
     */
    private int pageNo = 0;//当前分页数
    /**
     * Set to the exact list passed to setDatas. Assignment does not copy it, so it is the same
     * list object the store returned.
     */
    private List<QueryClaimRTNforSGMDB> mJsmx_list = new ArrayList<>();

    /**
     * Dismissed once rows have been loaded; every dismiss in this class first checks it for null.
     */
    private Dialog dialog;
    private AbPullToRefreshView pulltorefreshview;

    private ListView leftListView;
    private ListView rightListView;

    private TextView tv_table_title_left;

    private LinearLayout right_title_container;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;

    /**
     * Application context used to build both adapters.
     */
    private Context mContext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up in findByid, or findViewById returns null and
        // the following calls throw.
        setContentView(R.layout.activity_spgl_pjhy_list);

        init();
    }


    private void init() {
        mContext = getApplicationContext();

        // findByid must run first, since it also creates the adapters that setData writes into
        // through setDatas.
        findByid();
        setListener();
        setData();


    }

    private void setData() {
        doGetDatas();

    }

    private void doGetDatas() {
        // The store's list is read once per screen creation, and pull-to-refresh is off, so later
        // changes to the store are not shown.
        List<QueryClaimRTNforSGMDB> list = Spgl_Data.getInstance().getmShows();

        // A null or empty list leaves the table empty, and setDatas is never called.
        if (list != null && list.size() > 0) {
            setDatas(list);
        }
    }


    /**
     * Turns each record into a TableModel in list order, appends the whole batch to both adapters,
     * then closes the dialog after a short delay.
     */
    private void setDatas(List<QueryClaimRTNforSGMDB> mShows) {
        this.mJsmx_list = mShows;
        if (mJsmx_list != null && mJsmx_list.size() > 0) {

            for (int i = 0; i < mJsmx_list.size(); i++) {

                QueryClaimRTNforSGMDB shows = mJsmx_list.get(i);

                TableModel model = new TableModel();

                //公司代码
                model.setOrgCode("OrgCode");
                //行号
                List<TableModel> datas = mLeftAdapter.getDatas();
                // If the left adapter returns no list, the method leaves at once: no rows are
                // added, pageNo is unchanged and the dialog is not dismissed.
                if (datas == null) {
                    return;
                }
                // Row numbers continue after the rows already shown. For example, with 10 rows in
                // the adapter and a batch of 3, the rows get 11, 12 and 13. With an empty adapter
                // they get 1, 2 and 3.
                model.setLeftTitle(((datas.size() + i + 1)) + "");
                //通知编号
                model.setText0(Tools.getStringStr(shows.getInformNo()));
                //维修工单
                model.setText1(Tools.getStringStr(shows.getRoNo()));
                //索赔工单
                model.setText2(Tools.getStringStr(shows.getClaimNo()));
                //行号
                model.setText3(Tools.getStringStr(shows.getLineNo()));
                //VIN
                model.setText4(Tools.getStringStr(shows.getVin()));
                //配件代码
                model.setText5(Tools.getStringStr(shows.getPartNo()));
                //配件名称
                model.setText6(Tools.getStringStr(shows.getPartName()));
                //数量
                model.setText7(Tools.getStringStr(shows.getQuantity()));
                //快递号
                model.setText8(Tools.getStringStr("" + shows.getExpressNo()));
                //责任人
                model.setText9(Tools.getStringStr("" + shows.getDutyPerson()));
                //签收日期
                model.setText10(Tools.getStringStr(shows.getReceiveDate()));
                //故障代码
                model.setText11(Tools.getStringStr(shows.getTROUBLE_CODE()));
                //故障描述
                model.setText12(Tools.getStringStr(shows.getTROUBLE_DESC()));
                //故障原因
                model.setText13(Tools.getStringStr(shows.getTROUBLE_REASON()));
                //维修措施
                model.setText14(Tools.getStringStr(shows.getCORRECTION_DESC()));

                // Each model is collected first so both adapters receive the batch in a single
                // call each.
                mDatas.add(model);
            }
            // The same buffer goes to both adapters, so left and right rows line up by position.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            pageNo += 1;
            // Dismissal waits 500 ms after the rows are handed to the adapters, posted through the
            // right list's message queue.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            }, 500);

            // The buffer is emptied after both adapters receive it, so a later call starts from an
            // empty batch.
            mDatas.clear();

        } else {
            // With a null or empty list no rows are added and the dialog closes at once, without
            // the delay.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }




    private void setListener() {

        // Both pull-down refresh and load-more are switched off, because the table is filled once
        // from the store.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        // Item clicks on either list are handled by empty listeners, so tapping a row has no
        // effect.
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
        //明细列表的，长按监听
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Returning true marks the long press as handled, so no item click follows it.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                return true;
            }
        });
    }

    /**
     * 弹出提示框
     *
     * @param position
     */
    private void tiShiDialog(int position) {

        // Menu entries are matched below by their text, so any change to these labels must also be
        // made in the switch.
        final CharSequence[] items = {"明细", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Guards against a null entry before toString is called on it.
                if (items[which] == null) {
                    return;
                }
                switch (items[which].toString()) {
                    // Choosing this entry leaves the dialog to close on its own, the way an
                    // AlertDialog item list does after a selection.
                    case "明细":

                        break;
                    case "取消":
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });
        // Cancelling with the back key or by touching outside runs this empty listener, so it has
        // no extra effect.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.create().show();
    }



    /**
     * 查找所有控件id
     */
    private void findByid() {

        Button btn_back = (Button) findViewById(R.id.btn_back);
        // The activity itself handles the back button; see onClick.
        btn_back.setOnClickListener(this);

        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        // The right-hand title button is hidden, so the title bar shows only back and the title.
        btn_right.setVisibility(View.GONE);

        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText("紧急回运配件参考列表");


        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        //table头
        View title_view = getLayoutInflater().inflate(R.layout.spgl_pjhy_mx_list_title, right_title_container);
        // inflate with a non-null root attaches the header layout to right_title_container and
        // returns that container, so these lookups search inside it.
        TextView title0 = title_view.findViewById(R.id.tv_table_title_0);
        TextView title1 = title_view.findViewById(R.id.tv_table_title_1);
        TextView title2 = title_view.findViewById(R.id.tv_table_title_2);
        TextView title3 = title_view.findViewById(R.id.tv_table_title_3);
        TextView title4 = title_view.findViewById(R.id.tv_table_title_4);
        TextView title5 = title_view.findViewById(R.id.tv_table_title_5);
        TextView title6 = title_view.findViewById(R.id.tv_table_title_6);
        TextView title7 = title_view.findViewById(R.id.tv_table_title_7);
        TextView title8 = title_view.findViewById(R.id.tv_table_title_8);
        TextView title9 = title_view.findViewById(R.id.tv_table_title_9);
        TextView title10 = title_view.findViewById(R.id.tv_table_title_10);
        TextView title11 = title_view.findViewById(R.id.tv_table_title_11);
        TextView title12 = title_view.findViewById(R.id.tv_table_title_12);
        TextView title13 = title_view.findViewById(R.id.tv_table_title_13);
        // Header cells 0 to 14 are filled in the same order as text0 to text14 in setDatas and the
        // right adapter; keep all three in step when adding or moving a column.
        TextView title14 = title_view.findViewById(R.id.tv_table_title_14);
        //通知编号
        title0.setText("通知编号");
        //维修工单
        title1.setText("维修工单");
        //索赔工单
        title2.setText("索赔工单");
        //行号
        title3.setText("行号");
        //vin
        title4.setText("VIN");
        //配件代码
        title5.setText("配件代码");
        //配件名称
        title6.setText("配件名称");
        //数量
        title7.setText("紧急回运数量");
        //快递编号
        title8.setText("快递号");
        //责任人
        title9.setText("责任人");
        //签收日期
        title10.setText("签收日期");
        //故障代码
        title11.setText("故障代码");
        //故障描述
        title12.setText("故障描述");
        //故障原因
        title13.setText("故障原因");
        //维修措施
        title14.setText("维修措施");


        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // Each scroll view is given the other, so the link goes both ways between the header and
        // the body.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Runs after the header is inflated, so the title ids can be found in the activity's view
        // tree.
        findTitleTextViewIds();

        // Creates the adapters last, once both ListViews have been found.
        initTableView();
    }


    //列表title
    private void findTitleTextViewIds() {

        mTitleTvArray = new SparseArray<TextView>();
        // Tries ids tv_table_title_0 to tv_table_title_20. The header defines 0 to 14, so the
        // later names can fail the lookup and are skipped by the catch.
        for (int i = 0; i <= 20; i++) {
            TextView textView = null;
            try {
                // The id is read by reflection from the generated R.id class by field name. A
                // missing field throws, is caught below, and that index is left out.
                int titleTvId = R.id.class.getField("tv_table_title_"
                        + i).getInt(new R.id());
                textView = (TextView) findViewById(titleTvId);
                // Stored even if findViewById returns null, for example when the id exists in R
                // but not in the current layout.
                mTitleTvArray.put(titleTvId, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initTableView() {
        // The left adapter only shows each row's number, taken from leftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView leftText = (TextView) holder
                        .getView(R.id.tv_table_content_item_left);
                leftText.setText(item.getLeftTitle());

            }
        };

        // The right adapter binds text0 to text14 to the fifteen cells of each row in column
        // order.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.spgl_sphy_mx_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                //通知编号
                TextView tv_table_content_right_item0 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item0);
                //维修工单
                TextView tv_table_content_right_item1 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item1);
                //索赔工单
                TextView tv_table_content_right_item2 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item2);
                //行号
                TextView tv_table_content_right_item3 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item3);
                //vin
                TextView tv_table_content_right_item4 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item4);
                //配件代码
                TextView tv_table_content_right_item5 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item5);
                //配件名称
                TextView tv_table_content_right_item6 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item6);
                //数量
                TextView tv_table_content_right_item7 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item7);
                //快递号
                TextView tv_table_content_right_item8 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item8);
                //责任人
                TextView tv_table_content_right_item9 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item9);
                //签收日期
                TextView tv_table_content_right_item10 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item10);
                //故障代码
                TextView tv_table_content_right_item11 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item11);
                //故障描述
                TextView tv_table_content_right_item12 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item12);
                //故障原因
                TextView tv_table_content_right_item13 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item13);
                //维修措施
                TextView tv_table_content_right_item14 = (TextView) holder
                        .getView(R.id.tv_table_content_right_item14);

                //通知编号
                tv_table_content_right_item0.setText(item.getText0());
                //维修工单
                tv_table_content_right_item1.setText(item.getText1());
                //索赔工单
                tv_table_content_right_item2.setText(item.getText2());
                //行号
                tv_table_content_right_item3.setText(item.getText3());
                //vin
                tv_table_content_right_item4.setText(item.getText4());
                //配件代码
                tv_table_content_right_item5.setText(item.getText5());
                //配件名称
                tv_table_content_right_item6.setText(item.getText6());
                //数量
                tv_table_content_right_item7.setText(item.getText7());
                //快递号
                tv_table_content_right_item8.setText(item.getText8());
                //责任人
                tv_table_content_right_item9.setText(item.getText9());
                //签收日期
                tv_table_content_right_item10.setText(item.getText10());
                //故障代码
                tv_table_content_right_item11.setText(item.getText11());
                //故障描述
                tv_table_content_right_item12.setText(item.getText12());
                //故障原因
                tv_table_content_right_item13.setText(item.getText13());
                //维修措施
                tv_table_content_right_item14.setText(item.getText14());

                // Makes the first six children of the row view visible every time a row is bound.
                // Recycled rows therefore show these cells even if something hid them earlier.
                for (int i = 0; i < 6; i++) {
                    // The item layout's root must be a LinearLayout with at least six children, or
                    // this cast or getChildAt fails.
                    LinearLayout childAt = (LinearLayout) holder.getConvertView();
                    childAt.getChildAt(i).setVisibility(View.VISIBLE);
                }

            }
        };
        // Both adapters are attached here, before setData runs, so rows added later appear in the
        // lists.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);


    }



    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the activity.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }





}

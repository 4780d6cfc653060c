/*
 * Shows a settlement detail list: on creation it loads one result set, fills ten summary totals
 * and builds a two-part table with a fixed left column of row numbers and a horizontally scrolling
 * right part of 26 columns. init runs findByid (which also creates both adapters in
 * initTableView), then setListener, then doGetDatas, and this order matters because the later
 * steps use the views and adapters the earlier ones set up. Query parameters come from the shared
 * JSMX_Data singleton, and the parsed records are kept in jsmx_list so that a long-pressed row can
 * be matched back to its record. Choosing the detail option stores that record in JSMX_Data and
 * starts JSMX_Total_Detail_Activity.
 */
package com.weldetix.ui.jiesuanmixi;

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

import com.weldetix.model.db.asc.report.extendpo.ExtQueryBalanceInfoDB;
import com.weldetix.model.db.asc.report.po.SumBalanceQueryDB;
import com.weldetix.model.db.asc.report.querypo.QueryBalanceInfoDB;
import com.weldetix.model.response.ReportBalanceQueryResp;
import com.weldetix.ui.jiesuanmixi.data.JSMX_Data;
import com.weldetix.ui.jiesuanmixi.i.JsmxImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener, and onClick handles only the back button.
 */
public class JSMX_ListActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set to the application context in init and passed to both table adapters when they are
     * created.
     */
    private Context mContext;
    /**
     * Scratch list of table rows: setDatas fills it, hands it to both adapters, then clears it so
     * the next load starts empty.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private AbPullToRefreshView pulltorefreshview;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private TextView tv_table_title_left;
    private ListView leftListView;
    private ListView rightListView;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private LinearLayout right_title_container;
    /**
     * Progress dialog shared by the load request, its callback and setDatas; every exit path of a
     * load ends by dismissing it.
     */
    private Dialog dialog;
    /**
     * The ten summary fields below are filled from the first summary record of the response, one
     * amount each.
     */
    private TextView totoal_amount;
    private TextView gs_amount;
    private TextView cl_amount;
    private TextView xs_amount;
    private TextView fj_amount;
    private TextView flgl_amount;
    private TextView ql_amount;
    private TextView sk_amount;
    private TextView jm_amount;
    private TextView qk_amount;
    /**
     * Header TextViews found by reflection, keyed by their resource id.
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * Records parsed from the last response; index i here is the record behind table row i, which
     * tiShiDialog relies on when it maps a long-pressed position to a record.
     */
    private List<QueryBalanceInfoDB> jsmx_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsmx_list);
        // Runs once per creation, so the list is loaded a single time per activity instance.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mContext = getApplicationContext();
        // Must come first: it looks up every view and creates both adapters, which setListener and
        // setDatas use.
        findByid();
        setListener();
        setData();
    }

    /**
     * 设置数据
     */
    private void setData() {
        doGetDatas();
    }

    private void doGetDatas() {
        // The dialog cannot be dismissed by the user; only the callback, onFail or setDatas closes
        // it.
        dialog = DialogUtils.createProgressDialog(JSMX_ListActivity.this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        // Filter parameters come from the JSMX_Data singleton, so whatever set them there must
        // have run before this screen opens.
        final HashMap<String, Object> params = JSMX_Data.getInstance().getParams();
        // The response is parsed into ReportBalanceQueryResp; both callback and onFail close the
        // dialog on paths that do not reach setDatas.
        JsmxImpl.getInstance().reportBalanceQuery(params, new OnCallback<ReportBalanceQueryResp>() {
            @Override
            public void callback(ReportBalanceQueryResp data, String msg) {
                // On an incorrect response nothing on screen changes and only the dialog is
                // closed.
                if (data.isCorrect()) {
                    List<SumBalanceQueryDB> mSumBalanceQueryDB = data.getmSumBalanceQueryDB();
                    // Only the first summary record is used; an empty list or a null first entry
                    // leaves the ten summary fields untouched.
                    if(mSumBalanceQueryDB != null && mSumBalanceQueryDB.size() > 0 && mSumBalanceQueryDB.get(0) != null){
                        SumBalanceQueryDB sumBalanceQueryDB = mSumBalanceQueryDB.get(0);
                        // Each amount goes through Tools.getStringStr0 before display, the same
                        // helper used later to build dictionary keys.
                        totoal_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getTotalAmount()));
                        gs_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getLabourAmount()));
                        cl_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getRepairPartAmount()));
                        xs_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getSalePartAmount()));
                        fj_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getAddItemAmount()));
                        flgl_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getOverItemAmount()));
                        ql_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getCutzero()));
                        sk_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getReceiveAmount()));
                        jm_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getDerateAmount()));
                        qk_amount.setText(Tools.getStringStr0(sumBalanceQueryDB.getArrearageAmount()));
                    }

                    // The row data arrives as one string in the first extended record, not as a
                    // list of objects; later entries are ignored.
                    if (data.getmExtQueryBalanceInfoDB() != null && data.getmExtQueryBalanceInfoDB().size() > 0) {
                        String sRtn = data.getmExtQueryBalanceInfoDB().get(0).getsRtn();
                        // The field is replaced, not appended to, so the long-press lookup always
                        // refers to the latest load.
                        jsmx_list = Tools.getJSMX_LIST(sRtn);
                        // setDatas takes over closing the dialog on this path.
                        setDatas(jsmx_list);
                    } else {
                        // No extended records: nothing to show in the table, so just close the
                        // dialog.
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
            public void onFail(Throwable err, String msg) {
                // The superclass handling runs first, then the dialog is closed so the screen does
                // not stay blocked.
                super.onFail(err, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, ReportBalanceQueryResp.class, null);
    }

    /**
     * Turns each parsed record into a 26-column TableModel (Text0 to Text25, in the same order as
     * the header labels set in findByid), adds the batch to both adapters and closes the progress
     * dialog. A null or empty list only closes the dialog.
     */
    private void setDatas(List<QueryBalanceInfoDB> jsmx_list) {
        JSMX_Data mJSMX_Data = JSMX_Data.getInstance();
        // Three code-to-name dictionaries from JSMX_Data: work order types, repair types and
        // service advisors, used for columns 4, 5 and 19.
        HashMap<String, String> gdlx = mJSMX_Data.getGdlxs();
        HashMap<String, String> wxlx = mJSMX_Data.getWxlxs();
        HashMap<String, String> jdysALL = mJSMX_Data.getJdysALL();
        if (jsmx_list != null && jsmx_list.size() > 0) {
            TableModel tableModel = null;
            for (int i = 0; i < jsmx_list.size(); i++) {
                QueryBalanceInfoDB queryBalanceInfoDB = jsmx_list.get(i);
                // A fresh model per record, so each row owns its own texts.
                tableModel = new TableModel();
                tableModel.setOrgCode("OrgCode");
                // If the left adapter has no data list, the method returns at once and none of the
                // rows built so far are added.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // The left column shows a 1-based row number: the record at index 0 is shown as
                // "1", index 9 as "10".
                tableModel.setLeftTitle("" + (i + 1));

                tableModel.setText0(Tools.getStringStr(queryBalanceInfoDB.getBalanceTime()));
                tableModel.setText1(Tools.getStringStr(queryBalanceInfoDB.getBalanceNo()));
                tableModel.setText2(Tools.getStringStr(queryBalanceInfoDB.getRoNo()));
                tableModel.setText3(Tools.getStringStr(queryBalanceInfoDB.getLicense()));
                // Coded columns are looked up by the code's getStringStr0 form, and the looked-up
                // name is then passed through getStringStr; columns 5 and 19 work the same way.
                tableModel.setText4(Tools.getStringStr(gdlx.get(Tools.getStringStr0(queryBalanceInfoDB.getRoType()))));

                tableModel.setText5(Tools.getStringStr(wxlx.get(Tools.getStringStr0(queryBalanceInfoDB.getRepairType()))));
                tableModel.setText6(Tools.getStringStr(queryBalanceInfoDB.getVin()));
                tableModel.setText7(Tools.getStringStr(queryBalanceInfoDB.getOwnerNo()));
                tableModel.setText8(Tools.getStringStr(queryBalanceInfoDB.getOwnerName()));
                tableModel.setText9(Tools.getStringStr(queryBalanceInfoDB.getLabourAmount()));

                tableModel.setText10(Tools.getStringStr(queryBalanceInfoDB.getRepairPartAmount()));
                tableModel.setText11(Tools.getStringStr(queryBalanceInfoDB.getSalePartAmount()));
                tableModel.setText12(Tools.getStringStr(queryBalanceInfoDB.getAddItemAmount()));
                tableModel.setText13(Tools.getStringStr(queryBalanceInfoDB.getOverItemAmount()));
                tableModel.setText14(Tools.getStringStr(queryBalanceInfoDB.getCutZero()));

                tableModel.setText15(Tools.getStringStr(queryBalanceInfoDB.getTotalAmount()));
                tableModel.setText16(Tools.getStringStr(queryBalanceInfoDB.getReceiveAmount()));
                tableModel.setText17(Tools.getStringStr(queryBalanceInfoDB.getDerateAmount()));
                tableModel.setText18(Tools.getStringStr(queryBalanceInfoDB.getArearageAmount()));
                tableModel.setText19(Tools.getStringStr(jdysALL.get(Tools.getStringStr0(queryBalanceInfoDB.getServiceAdvisor()))));

                // Column 20 uses getStringStr0 like the summary amounts, while the other plain
                // columns use getStringStr.
                tableModel.setText20(Tools.getStringStr0(queryBalanceInfoDB.getIsRed()));
                tableModel.setText21(Tools.getStringStr(queryBalanceInfoDB.getLastBalanceNo()));
                tableModel.setText22(Tools.getStringStr(queryBalanceInfoDB.getEstimateNo()));
                tableModel.setText23(Tools.getStringStr(queryBalanceInfoDB.getOutMileage()));
                tableModel.setText24(Tools.getStringStr(queryBalanceInfoDB.getBalanceHandler()));

                tableModel.setText25(Tools.getStringStr(queryBalanceInfoDB.getEngineNO()));
                // Rows are added in list order, which keeps row position equal to the index in
                // jsmx_list.
                mDatas.add(tableModel);
            }

            // Both adapters get the same row list, so the left row numbers and right rows line up
            // one to one.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);

            // The dialog is closed 500 ms after the rows are handed over; the Runnable runs on the
            // UI thread through the list's message queue.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // Clearing after the hand-off leaves the scratch list empty for a later call.
            mDatas.clear();
        } else {
            // Empty or null record list: close the dialog and leave the table as it is.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        // Both pull-to-refresh and load-more are switched off, so the data is never reloaded from
        // this screen.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        // Plain clicks on either list do nothing; only a long press on the right list has an
        // action.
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

        // A long press on any cell row of the right table opens the action dialog for that row
        // position.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tiShiDialog(position);
                // Returning true marks the long press as consumed.
                return true;
            }
        });
    }

    /**
     * Shows a two-item action list for the row at position: the first item opens the detail
     * screen, the second closes the dialog.
     */
    private void tiShiDialog(final int position) {

        final CharSequence[] items = {"明细", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择结算单的操作");
        // 设置一个下拉的列表选择项
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is matched by its label text, so the strings in items and in the case
                // labels must stay identical.
                if (items[which] == null) {
                    return;
                }
                String string = items[which].toString();
                switch (string) {
                    case "明细":
                        // A position at or past the end of jsmx_list does nothing, so a stale
                        // position cannot throw.
                        if (jsmx_list.size() > position) {
                            QueryBalanceInfoDB queryBalanceInfoDB = jsmx_list.get(position);
                            Intent intent = new Intent(JSMX_ListActivity.this, JSMX_Total_Detail_Activity.class);
                            // The selected record travels to the detail screen through the
                            // JSMX_Data singleton, not through Intent extras, so it must be set
                            // before startActivity.
                            JSMX_Data.getInstance().setmQueryBalanceInfoDB(queryBalanceInfoDB);
                            startActivity(intent);
                        }
                        break;
                    case "取消":
                        // This dialog is the DialogInterface parameter, which hides the progress
                        // dialog field of the same name.
                        dialog.dismiss();
                        break;
                }
            }
        });

        // Cancelling with back or an outside touch does nothing beyond closing the list.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        builder.create().show();
    }

    /**
     * 初始化界面控件
     */
    private void findByid() {
        // The back button uses this activity as its listener; onClick finishes the screen.
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        // The right-hand header button is hidden on this screen.
        btn_right.setVisibility(View.GONE);
        TextView text_title = (TextView) findViewById(R.id.text_title);

        text_title.setText("结算明细列表");

        totoal_amount = (TextView) findViewById(R.id.totoal_amount);
        gs_amount = (TextView) findViewById(R.id.gs_amount);
        cl_amount = (TextView) findViewById(R.id.cl_amount);
        xs_amount = (TextView) findViewById(R.id.xs_amount);
        fj_amount = (TextView) findViewById(R.id.fj_amount);
        flgl_amount = (TextView) findViewById(R.id.flgl_amount);
        ql_amount = (TextView) findViewById(R.id.ql_amount);
        sk_amount = (TextView) findViewById(R.id.sk_amount);
        jm_amount = (TextView) findViewById(R.id.jm_amount);
        qk_amount = (TextView) findViewById(R.id.qk_amount);

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        // With a non-null root, inflate attaches the layout to right_title_container and returns
        // that container, so the lookups below search inside it.
        View mTitleView = getLayoutInflater().inflate(R.layout.jsmx_list_title,
                right_title_container);

        TextView tv_table_title_0 = (TextView) mTitleView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) mTitleView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) mTitleView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) mTitleView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) mTitleView.findViewById(R.id.tv_table_title_4);

        TextView tv_table_title_5 = (TextView) mTitleView.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) mTitleView.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) mTitleView.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) mTitleView.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) mTitleView.findViewById(R.id.tv_table_title_9);

        TextView tv_table_title_10 = (TextView) mTitleView.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_11 = (TextView) mTitleView.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_12 = (TextView) mTitleView.findViewById(R.id.tv_table_title_12);
        TextView tv_table_title_13 = (TextView) mTitleView.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_14 = (TextView) mTitleView.findViewById(R.id.tv_table_title_14);

        TextView tv_table_title_15 = (TextView) mTitleView.findViewById(R.id.tv_table_title_15);
        TextView tv_table_title_16 = (TextView) mTitleView.findViewById(R.id.tv_table_title_16);
        TextView tv_table_title_17 = (TextView) mTitleView.findViewById(R.id.tv_table_title_17);
        TextView tv_table_title_18 = (TextView) mTitleView.findViewById(R.id.tv_table_title_18);
        TextView tv_table_title_19 = (TextView) mTitleView.findViewById(R.id.tv_table_title_19);

        TextView tv_table_title_20 = (TextView) mTitleView.findViewById(R.id.tv_table_title_20);
        TextView tv_table_title_21 = (TextView) mTitleView.findViewById(R.id.tv_table_title_21);
        TextView tv_table_title_22 = (TextView) mTitleView.findViewById(R.id.tv_table_title_22);
        TextView tv_table_title_23 = (TextView) mTitleView.findViewById(R.id.tv_table_title_23);
        TextView tv_table_title_24 = (TextView) mTitleView.findViewById(R.id.tv_table_title_24);

        TextView tv_table_title_25 = (TextView) mTitleView.findViewById(R.id.tv_table_title_25);

        // Header labels for columns 0 to 25; their order must match Text0 to Text25 in setDatas
        // and the right row views in initTableView.
        tv_table_title_0.setText("结算日期");
        tv_table_title_1.setText("结算单");
        tv_table_title_2.setText("工单号");
        tv_table_title_3.setText("车牌号");
        tv_table_title_4.setText("工单类型");

        tv_table_title_5.setText("维修类型");
        tv_table_title_6.setText("VIN");
        tv_table_title_7.setText("车主编号");
        tv_table_title_8.setText("车主");
        tv_table_title_9.setText("工时费");

        tv_table_title_10.setText("材料费");
        tv_table_title_11.setText("销售额");
        tv_table_title_12.setText("附加费用");
        tv_table_title_13.setText("辅料管理费");
        tv_table_title_14.setText("去零");

        tv_table_title_15.setText("总金额");
        tv_table_title_16.setText("收款金额");
        tv_table_title_17.setText("减免金额");
        tv_table_title_18.setText("欠款金额");
        tv_table_title_19.setText("接待员");

        tv_table_title_20.setText("被取消结算");
        tv_table_title_21.setText("原结算单");
        tv_table_title_22.setText("估价单");
        tv_table_title_23.setText("出场里程");
        tv_table_title_24.setText("结算员");

        tv_table_title_25.setText("发动机号");


        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // The title and content scroll views are each given the other, linking them in both
        // directions.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Must run after the title layout is inflated above, since it looks the header views up by
        // id.
        findTitleTextViewIds();

        // Runs last here, after both list views are found, because it sets their adapters.
        initTableView();
    }

    /**
     * Collects header TextViews for tv_table_title_0 to tv_table_title_20 (21 ids) into
     * mTitleTvArray, keyed by resource id.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();

        for (int i = 0; i <= 20; i++) {
            try {
                // Reads the static R.id field by its built name; the R.id instance passed to
                // getInt plays no part for a static field.
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = (TextView) findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Creates the left adapter (row numbers) and the right adapter (26 data columns) and attaches
     * them to their list views.
     */
    public void initTableView() {

        // Each left row shows only the row number stored as the model's left title.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel tableModel, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv.setText(tableModel.getLeftTitle());
            }
        };
        // Each right row binds Text0 to Text25 to tv_table_content_right_item0 to
        // tv_table_content_right_item25, one to one.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.jsmx_list_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel tableModel, int position) {

                TextView tv_table_content_right_item0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);

                TextView tv_table_content_right_item5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_right_item8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView tv_table_content_right_item9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);

                TextView tv_table_content_right_item10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);
                TextView tv_table_content_right_item11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
                TextView tv_table_content_right_item12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);
                TextView tv_table_content_right_item13 = (TextView) holder.getView(R.id.tv_table_content_right_item13);
                TextView tv_table_content_right_item14 = (TextView) holder.getView(R.id.tv_table_content_right_item14);

                TextView tv_table_content_right_item15 = (TextView) holder.getView(R.id.tv_table_content_right_item15);
                TextView tv_table_content_right_item16 = (TextView) holder.getView(R.id.tv_table_content_right_item16);
                TextView tv_table_content_right_item17 = (TextView) holder.getView(R.id.tv_table_content_right_item17);
                TextView tv_table_content_right_item18 = (TextView) holder.getView(R.id.tv_table_content_right_item18);
                TextView tv_table_content_right_item19 = (TextView) holder.getView(R.id.tv_table_content_right_item19);

                TextView tv_table_content_right_item20 = (TextView) holder.getView(R.id.tv_table_content_right_item20);
                TextView tv_table_content_right_item21 = (TextView) holder.getView(R.id.tv_table_content_right_item21);
                TextView tv_table_content_right_item22 = (TextView) holder.getView(R.id.tv_table_content_right_item22);
                TextView tv_table_content_right_item23 = (TextView) holder.getView(R.id.tv_table_content_right_item23);
                TextView tv_table_content_right_item24 = (TextView) holder.getView(R.id.tv_table_content_right_item24);

                TextView tv_table_content_right_item25 = (TextView) holder.getView(R.id.tv_table_content_right_item25);


                tv_table_content_right_item0.setText(tableModel.getText0());
                tv_table_content_right_item1.setText(tableModel.getText1());
                tv_table_content_right_item2.setText(tableModel.getText2());
                tv_table_content_right_item3.setText(tableModel.getText3());
                tv_table_content_right_item4.setText(tableModel.getText4());

                tv_table_content_right_item5.setText(tableModel.getText5());
                tv_table_content_right_item6.setText(tableModel.getText6());
                tv_table_content_right_item7.setText(tableModel.getText7());
                tv_table_content_right_item8.setText(tableModel.getText8());
                tv_table_content_right_item9.setText(tableModel.getText9());

                tv_table_content_right_item10.setText(tableModel.getText10());
                tv_table_content_right_item11.setText(tableModel.getText11());
                tv_table_content_right_item12.setText(tableModel.getText12());
                tv_table_content_right_item13.setText(tableModel.getText13());
                tv_table_content_right_item14.setText(tableModel.getText14());

                tv_table_content_right_item15.setText(tableModel.getText15());
                tv_table_content_right_item16.setText(tableModel.getText16());
                tv_table_content_right_item17.setText(tableModel.getText17());
                tv_table_content_right_item18.setText(tableModel.getText18());
                tv_table_content_right_item19.setText(tableModel.getText19());

                tv_table_content_right_item20.setText(tableModel.getText20());
                tv_table_content_right_item21.setText(tableModel.getText21());
                tv_table_content_right_item22.setText(tableModel.getText22());
                tv_table_content_right_item23.setText(tableModel.getText23());
                tv_table_content_right_item24.setText(tableModel.getText24());

                tv_table_content_right_item25.setText(tableModel.getText25());


                // The row's root view is cast to LinearLayout, so the jsmx_list_item root must be
                // one.
                LinearLayout childView = (LinearLayout) holder.getConvertView();
                int counts = 6;
                // On every bind the first six children of the row root are set visible.
                for (int i = 0; i < counts; i++) {
                    childView.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }

        };
        // The two lists are fed from the same row batches in setDatas, so their row counts stay
        // equal.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // Only btn_back is registered with this listener, in findByid.
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
        }
    }
}

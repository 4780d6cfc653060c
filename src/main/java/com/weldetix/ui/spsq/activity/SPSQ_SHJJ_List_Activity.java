/*
 * Loads one batch of rejected claim records, totals six money fields, and shows the records in a
 * two-part table: a fixed left column of row numbers and a horizontally scrolling right part of 21
 * columns. The request parameters come from the shared Spsq_Data singleton. onCreate runs init,
 * which wires the views and creates both adapters in findByid before setData starts the query, so
 * the adapters exist by the time results reach setDatas. The record list behind the table is kept
 * in mJsmx_list, so a long-press on a right-hand row can find its record by list position and open
 * a detail screen for it.
 */
package com.weldetix.ui.spsq.activity;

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

import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimNEWSRefuse2DB;
import com.weldetix.model.db.asc.report.querypo.QueryClaimNEWSRefuse2DB;
import com.weldetix.model.response.ReportClaimApplyNEWSRefuseQueryResp;
import com.weldetix.ui.spsq.SPSQ_CommonData_act_Config;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.ui.spsq.i.SpsqImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SPSQ_SHJJ_List_Activity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private AbPullToRefreshView pulltorefreshview;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private ListView leftListView;
    private ListView rightListView;
    private SparseArray<TextView> mTitleTvArray;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private TextView tv_table_title_left;
    private LinearLayout right_title_container;
    /**
     * Staging list of row models that setDatas fills and passes to both adapters, then empties
     * before the next call.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    /**
     * Records behind the current table rows, in row order; index i holds the source of the row
     * labelled i + 1.
     */
    private List<QueryClaimNEWSRefuse2DB> mJsmx_list = new ArrayList<>();
    /**
     * Progress dialog shared by doGetDatas, its callback and setDatas, all of which dismiss it on
     * their exit paths.
     */
    private Dialog dialog;
    /**
     * Total-amount label; it and the five labels below show the per-field sums worked out in
     * doGetDatas.
     */
    private TextView totoal_amount;
    private TextView gs_amount;
    private TextView pj_amount;
    private TextView other_amount;
    private TextView bhs_amount;
    private TextView se_amount;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_shjj_list);

        // init has to run after setContentView, because findByid looks up views in the inflated
        // layout.
        init();
    }

    private void init() {
        // The application context is what the two table adapters get built with in initTableView.
        mContext = getApplicationContext();

        // Must come before setData: findByid also creates the adapters through initTableView, and
        // setDatas writes into them.
        findByid();

        setListener();

        setData();
    }

    private void setData() {
        // doGetDatas is called only from here, and pull refresh and load-more are turned off, so
        // the query runs once per onCreate.
        doGetDatas();
    }


    /**
     * 查询审核拒绝数据
     */
    private void doGetDatas() {

        //请求参数
        HashMap<String, Object> params = Spsq_Data.getInstance().getParams();
        // With no stored parameters the method returns before any dialog is shown or request made,
        // so the table and totals stay empty.
        if (params == null) {
            return;
        }
        // 显示进度条
        String message = "正在加载,请稍后 ..";
        dialog = DialogUtils.createProgressDialog(this, message);
        // Not cancelable, so the user cannot dismiss it with Back while the query runs; the
        // callback branches below close it.
        dialog.setCancelable(false);
        dialog.show();
        // Sends the query and handles the reply in an OnCallback; callback gets the parsed
        // ReportClaimApplyNEWSRefuseQueryResp, and onFail gets the error.
        SpsqImpl.getInstance().reportClaimApplyNEWSRefuseQuery(params, new OnCallback<ReportClaimApplyNEWSRefuseQueryResp>() {
            @Override
            public void callback(ReportClaimApplyNEWSRefuseQueryResp result, String json) {

                // 返回OK
                if (result.isCorrect()) {
                    List<ExtQueryClaimNEWSRefuse2DB> mExtQueryClaimNEWSRefuse2DB = result.getmExtQueryClaimNEWSRefuse2DB();
                    // A null or empty list closes the dialog and leaves the totals and table as
                    // they were, with no message to the user.
                    if (mExtQueryClaimNEWSRefuse2DB == null || mExtQueryClaimNEWSRefuse2DB.size() <= 0) {
                        if (dialog != null) {

                            dialog.dismiss();
                        }
                        return;
                    }

                    // Each running total starts as BigDecimal "0.00" and grows by one field from
                    // every non-null record in the loop below.
                    BigDecimal gs_amountz = new BigDecimal("0.00");
                    BigDecimal pj_amountz = new BigDecimal("0.00");
                    BigDecimal bhs_amountz = new BigDecimal("0.00");
                    BigDecimal se_amountz = new BigDecimal("0.00");
                    BigDecimal other_amountz = new BigDecimal("0.00");
                    BigDecimal totoal_amountz = new BigDecimal("0.00");
                    // Holds only the non-null beans, so row numbers and long-press positions line
                    // up with this list and not with the raw response.
                    List<QueryClaimNEWSRefuse2DB> mJsmx_lis = new ArrayList<>();
                    for (ExtQueryClaimNEWSRefuse2DB m : mExtQueryClaimNEWSRefuse2DB) {

                        QueryClaimNEWSRefuse2DB mJsmx = m.getBean();
                        // A record without a bean is skipped entirely, so it adds nothing to the
                        // totals and gets no table row.
                        if (mJsmx == null) {
                            continue;
                        }
                        // A null amount string is replaced by "0.00" before
                        // BigDecimalUtils.bigAddString combines it with the running total. For
                        // example, labour amounts "10.50" and null over two records pass "10.50"
                        // and then "0.00".
                        gs_amountz = BigDecimalUtils.bigAddString(gs_amountz, mJsmx.getLabourAmount() != null ? mJsmx.getLabourAmount() : "0.00");

                        pj_amountz = BigDecimalUtils.bigAddString(pj_amountz, mJsmx.getPartsAmount() != null ? mJsmx.getPartsAmount() : "0.00");

                        other_amountz = BigDecimalUtils.bigAddString(other_amountz, mJsmx.getNetItemAmount() != null ? mJsmx.getNetItemAmount() : "0.00");

                        // The field named bhs is summed from getRepairTotal, the column headed as
                        // the pre-tax amount; se is summed from getTaxAmount and the total from
                        // getGrossCredit.
                        bhs_amountz = BigDecimalUtils.bigAddString(bhs_amountz, mJsmx.getRepairTotal() != null ? mJsmx.getRepairTotal() : "0.00");

                        se_amountz = BigDecimalUtils.bigAddString(se_amountz, mJsmx.getTaxAmount() != null ? mJsmx.getTaxAmount() : "0.00");

                        totoal_amountz = BigDecimalUtils.bigAddString(totoal_amountz, mJsmx.getGrossCredit() != null ? mJsmx.getGrossCredit() : "0.00");

                        mJsmx_lis.add(mJsmx);
                    }
                    // Each total goes through BigDecimalUtils.showData with 2 as its first
                    // argument before it is put into its label.
                    totoal_amount.setText(BigDecimalUtils.showData(2, totoal_amountz));
                    gs_amount.setText(BigDecimalUtils.showData(2, gs_amountz));
                    pj_amount.setText(BigDecimalUtils.showData(2, pj_amountz));
                    other_amount.setText(BigDecimalUtils.showData(2, other_amountz));
                    bhs_amount.setText(BigDecimalUtils.showData(2, bhs_amountz));
                    se_amount.setText(BigDecimalUtils.showData(2, se_amountz));

                    //添加数据
                    setDatas(mJsmx_lis);

                    if (dialog != null) {

                        dialog.dismiss();
                    }
                } else {
                    if (dialog != null) {

                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Throwable cause, String msg) {
                // The parent onFail runs first, and then the progress dialog is closed so the
                // screen does not stay locked.
                super.onFail(cause, msg);
                if (dialog != null) {

                    dialog.dismiss();
                }
            }
        }, ReportClaimApplyNEWSRefuseQueryResp.class, null);
    }

    /**
     * 添加数据
     *
     * @param mJsmx_lis
     */
    private void setDatas(List<QueryClaimNEWSRefuse2DB> mJsmx_lis) {
        // Replaces the record list before any rows are built, so mJsmx_list holds the same order
        // as the rows added below.
        this.mJsmx_list = mJsmx_lis;
        Spsq_Data.getInstance().getJdys();
        // An empty list closes the dialog and returns without touching the adapters.
        if (mJsmx_lis == null || mJsmx_lis.size() <= 0) {
            if (dialog != null) {

                dialog.dismiss();
            }
            return;
        }
        for (int i = 0; i < mJsmx_lis.size(); i++) {
            QueryClaimNEWSRefuse2DB mJsmx = mJsmx_lis.get(i);
            TableModel tableModel = new TableModel();
            // Every row gets the same fixed org code string, "OrgCode".
            tableModel.setOrgCode("OrgCode");
            // Depends on initTableView having already created mLeftAdapter. If it has no backing
            // list, the method returns here, before any rows reach either adapter.
            if (mLeftAdapter.getDatas() == null) {
                return;
            }

            // The left column shows a 1-based row number; the record at index 2 shows "3".
            tableModel.setLeftTitle("" + (i + 1));
            // Text fields go through Tools.getStringStr and numeric fields through Tools.getNOStr.
            // The slots text0 to text20 have to stay in the same order as header columns 0 to 20
            // and the right item views 0 to 20.
            tableModel.setText0(Tools.getStringStr(mJsmx.getApplyDate())); // 上报日期
            tableModel.setText1(Tools.getStringStr(mJsmx.getDealDate())); // 处理日期
            tableModel.setText2(Tools.getStringStr(mJsmx.getCycleNo())); // 处理周次
            tableModel.setText3(Tools.getStringStr(mJsmx.getRoNo())); // 维修工单

            tableModel.setText4(Tools.getStringStr(mJsmx.getClaimNo())); // 索赔工单
            tableModel.setText5(Tools.getStringStr(mJsmx.getLineNo())); // 行号
            tableModel.setText6(Tools.getStringStr(mJsmx.getRoOpenDate())); // 开单日期
            tableModel.setText7(Tools.getStringStr(mJsmx.getVin())); // VIN

            tableModel.setText8(Tools.getStringStr(mJsmx.getClaimType())); // 索赔类型
            tableModel.setText9(Tools.getStringStr(mJsmx.getDenialCode())); // 拒绝代码
            tableModel.setText10(Tools.getStringStr(mJsmx.getDenialReason())); // 拒绝原因
            tableModel.setText11(Tools.getStringStr(mJsmx.getLabourOperationCode())); // 操作代码

            tableModel.setText12(Tools.getNOStr(mJsmx.getLabourAmount()));  // 工时费用
            tableModel.setText13(Tools.getStringStr(mJsmx.getFailedPartNo())); // 配件号

            tableModel.setText14(Tools.getNOStr(mJsmx.getFailedPartCount())); // 配件数量
            tableModel.setText15(Tools.getNOStr(mJsmx.getPartsAmount())); // 配件费用
            tableModel.setText16(Tools.getStringStr(mJsmx.getNetItemType())); // 其他费用类型
            tableModel.setText17(Tools.getNOStr(mJsmx.getNetItemAmount())); // 其他费用
            tableModel.setText18(Tools.getNOStr(mJsmx.getRepairTotal()));  // 不含税金额
            tableModel.setText19(Tools.getNOStr(mJsmx.getTaxAmount()));  // 税额
            tableModel.setText20(Tools.getNOStr(mJsmx.getGrossCredit())); // 总金额

            // Each new row model is added to the shared staging list, which both adapters receive
            // at once after the loop.
            mDatas.add(tableModel);
        }
        //添加数据
        mLeftAdapter.addData(mDatas, false);
        mRightAdapter.addData(mDatas, false);
        // The progress dialog is closed 500 ms later through rightListView's message queue, not
        // right away.
        rightListView.postDelayed(new Runnable() {

            @Override
            public void run() {
                //关闭进度条
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 500);

        //清空数据
        mDatas.clear();
    }

    private void setListener() {
        // With refresh and load-more turned off, the pull view only hosts the table, and no
        // gesture triggers another query.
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

        // Only the right-hand rows respond to long-press. Returning true marks the event as
        // handled, so the item click listener is not called for it.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
               tiShiDialog(position);
                return true;
            }
        });
    }

    /**
     * Shows a two-choice menu for the long-pressed row. "明细" opens the detail screen for that
     * row's record, and "取消" closes the menu.
     */
    private void tiShiDialog(final int position) {

        final CharSequence[] items = {"明细", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");


        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (items[which] == null) {
                    return;
                }
                String str0 = items[which].toString();
                // The branch is picked by the label text of the tapped item, so renaming an entry
                // in items also needs the matching case changed.
                switch (str0) {
                    case "明细":

                        // The bounds check keeps a position outside mJsmx_list from reaching get;
                        // position p maps to the record shown with row number p + 1.
                        if (mJsmx_list.size() > position && position >= 0) {
                            QueryClaimNEWSRefuse2DB mJsmx = mJsmx_list.get(position);
                            if (mJsmx != null) {
                                // The intent config combines the title "审核拒绝" with the record's
                                // claimNoId passed through Tools.getStringStr0, plus the value 2,
                                // and uses this activity as the context.
                                Intent intent = InputListItemActivity.generateInputListItemIntent(SPSQ_CommonData_act_Config.getInstance().createConfig("审核拒绝", Tools.getStringStr0(mJsmx.getClaimNoId())), 2, SPSQ_SHJJ_List_Activity.this);
                                startActivity(intent);
                            }
                        }
                        break;
                    case "取消":
                        // This dialog is the menu's own DialogInterface parameter, which shadows
                        // the progress-dialog field; only the menu is closed here.
                        dialog.dismiss();
                        break;
                }
            }

        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // A new AlertDialog is built on every long-press, and no reference to it is kept.
        AlertDialog dialogss = builder.create();
        dialogss.show();
    }

    /**
     * Wires the title bar, finds the six total labels and the table views, fills in the 21 header
     * captions, links the two scroll views, and then builds the adapters.
     */
    private void findByid() {
        ((Button) this.findViewById(R.id.btn_back)).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((TextView) this.findViewById(R.id.text_title)).setText("审核拒绝");

        totoal_amount = (TextView) this.findViewById(R.id.totoal_amount);
        gs_amount = (TextView) this.findViewById(R.id.gs_amount);
        pj_amount = (TextView) this.findViewById(R.id.pj_amount);
        other_amount = (TextView) this.findViewById(R.id.other_amount);
        bhs_amount = (TextView) this.findViewById(R.id.bhs_amount);
        se_amount = (TextView) this.findViewById(R.id.se_amount);
        pulltorefreshview = (AbPullToRefreshView) this.findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) this.findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) this.findViewById(R.id.left_container_listview);
        rightListView = (ListView) this.findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) this.findViewById(R.id.right_title_container);
        // Because a non-null root is passed, the header layout is attached to
        // right_title_container, and the returned view is that container, so lookups on it reach
        // the header cells.
        View right_titleView = getLayoutInflater().inflate(R.layout.spsq_shth_list_title, right_title_container);
        TextView tv_table_title_0 = (TextView) right_titleView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) right_titleView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) right_titleView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) right_titleView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) right_titleView.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) right_titleView.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) right_titleView.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) right_titleView.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) right_titleView.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) right_titleView.findViewById(R.id.tv_table_title_9);
        TextView tv_table_title_10 = (TextView) right_titleView.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_11 = (TextView) right_titleView.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_12 = (TextView) right_titleView.findViewById(R.id.tv_table_title_12);
        TextView tv_table_title_13 = (TextView) right_titleView.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_14 = (TextView) right_titleView.findViewById(R.id.tv_table_title_14);
        TextView tv_table_title_15 = (TextView) right_titleView.findViewById(R.id.tv_table_title_15);
        TextView tv_table_title_16 = (TextView) right_titleView.findViewById(R.id.tv_table_title_16);
        TextView tv_table_title_17 = (TextView) right_titleView.findViewById(R.id.tv_table_title_17);
        TextView tv_table_title_18 = (TextView) right_titleView.findViewById(R.id.tv_table_title_18);
        TextView tv_table_title_19 = (TextView) right_titleView.findViewById(R.id.tv_table_title_19);
        TextView tv_table_title_20 = (TextView) right_titleView.findViewById(R.id.tv_table_title_20);
        // Captions 0 to 20 follow the order of setText0 to setText20 in setDatas, so moving a
        // column means changing both places and the item layout together.
        tv_table_title_0.setText("上报日期");
        tv_table_title_1.setText("处理日期");
        tv_table_title_2.setText("处理周次");
        tv_table_title_3.setText("维修工单");

        tv_table_title_4.setText("索赔工单");
        tv_table_title_5.setText("行号");
        tv_table_title_6.setText("开单日期");
        tv_table_title_7.setText("VIN");

        tv_table_title_8.setText("索赔类型");
        tv_table_title_9.setText("拒绝代码");
        tv_table_title_10.setText("拒绝原因");
        tv_table_title_11.setText("操作代码");

        tv_table_title_12.setText("工时费用");
        tv_table_title_13.setText("配件代码");

        tv_table_title_14.setText("配件数量");
        tv_table_title_15.setText("配件费用");
        tv_table_title_16.setText("其他费用类型");
        tv_table_title_17.setText("其他费用");
        tv_table_title_18.setText("不含税金额");
        tv_table_title_19.setText("税额");
        tv_table_title_20.setText("总金额");
        titleHorScv = (SyncHorizontalScrollView) this.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) this.findViewById(R.id.content_horsv);
        // Each scroll view is registered with the other through setScrollView, which pairs
        // horizontal scrolling of the header with the table body.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        // Has to run after the header layout above is inflated, since it looks the header cells up
        // by id in this activity.
        findTitleTextViewIds();
        // Creates and sets the adapters, which setDatas later needs.
        initTableView();
    }

    /**
     * 将表头的每个TextView对象保存在集合中
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        // The loop runs while i is at most count, so it covers 21 ids, tv_table_title_0 through
        // tv_table_title_20.
        int count = 20;
        for (int i = 0; i <= count; i++) {
            try {
                // Each id is read by reflection from the static field of that name in R.id; for a
                // static field, getInt ignores the instance argument. A name with no matching
                // field throws, the stack trace is printed, and the loop goes on to the next
                // index.
                int tvId = R.id.class.getField("tv_table_title_" + i).getInt(
                        new R.id());
                TextView tv = (TextView) findViewById(tvId);
                // Entries are keyed by the view's resource id, not by column index.
                mTitleTvArray.put(tvId, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化列表
     */
    private void initTableView() {
        // The left adapter shows only each row's leftTitle, which is the 1-based row number set in
        // setDatas.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tvTableContentItem = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tvTableContentItem.setText(item.getLeftTitle());
            }
        };

        // The right adapter binds text0 to text20 to item views 0 to 20 of each row.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_shth_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tvTableContentItem0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tvTableContentItem1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tvTableContentItem2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tvTableContentItem3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tvTableContentItem4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView tvTableContentItem5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView tvTableContentItem6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView tvTableContentItem7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView tvTableContentItem8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView tvTableContentItem9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);
                TextView tvTableContentItem10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);

                TextView tvTableContentItem11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
                TextView tvTableContentItem12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);
                TextView tvTableContentItem13 = (TextView) holder.getView(R.id.tv_table_content_right_item13);
                TextView tvTableContentItem14 = (TextView) holder.getView(R.id.tv_table_content_right_item14);
                TextView tvTableContentItem15 = (TextView) holder.getView(R.id.tv_table_content_right_item15);
                TextView tvTableContentItem16 = (TextView) holder.getView(R.id.tv_table_content_right_item16);
                TextView tvTableContentItem17 = (TextView) holder.getView(R.id.tv_table_content_right_item17);
                TextView tvTableContentItem18 = (TextView) holder.getView(R.id.tv_table_content_right_item18);
                TextView tvTableContentItem19 = (TextView) holder.getView(R.id.tv_table_content_right_item19);

                TextView tvTableContentItem20 = (TextView) holder.getView(R.id.tv_table_content_right_item20);


                tvTableContentItem0.setText(item.getText0());
                tvTableContentItem1.setText(item.getText1());
                tvTableContentItem2.setText(item.getText2());
                tvTableContentItem3.setText(item.getText3());
                tvTableContentItem4.setText(item.getText4());
                tvTableContentItem5.setText(item.getText5());
                tvTableContentItem6.setText(item.getText6());
                tvTableContentItem7.setText(item.getText7());
                tvTableContentItem8.setText(item.getText8());
                tvTableContentItem9.setText(item.getText9());
                tvTableContentItem10.setText(item.getText10());
                tvTableContentItem11.setText(item.getText11());
                tvTableContentItem12.setText(item.getText12());
                tvTableContentItem13.setText(item.getText13());
                tvTableContentItem14.setText(item.getText14());
                tvTableContentItem15.setText(item.getText15());
                tvTableContentItem16.setText(item.getText16());
                tvTableContentItem17.setText(item.getText17());
                tvTableContentItem18.setText(item.getText18());
                tvTableContentItem19.setText(item.getText19());
                tvTableContentItem20.setText(item.getText20());

                // The row's convert view is cast to LinearLayout, so the item layout's root must
                // be one for this cast to work.
                LinearLayout rlTableContentItem = (LinearLayout) holder.getConvertView();
                //显示前6列
                for (int i = 0; i < 6; i++) {
                    rlTableContentItem.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };

        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here, from findByid, and it closes the activity.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

}

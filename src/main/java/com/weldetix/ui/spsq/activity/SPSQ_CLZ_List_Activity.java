/*
 * Shows submitted claim records as a two-part scrollable table, with summed cost totals above it.
 * On creation the views are bound, the table header and both adapters are built, and then a query
 * is sent through SpsqImpl using the date range held by Spsq_Data while a non-cancelable progress
 * dialog is shown. The callback sums six amount fields over the returned records and writes the
 * totals into the summary TextViews. It also turns each record into a TableModel row that feeds
 * both the left sequence-number list and the right 22-column list. mJsmx_list keeps the records in
 * row order, so a long press on a right-hand row opens the detail screen for the matching record.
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

import com.weldetix.model.db.asc.report.extendpo.ExtClaimOrder;
import com.weldetix.model.db.asc.report.po.ClaimOrderDB;
import com.weldetix.model.response.ReportClaimApplySubmittedQueryResp;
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

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SPSQ_CLZ_List_Activity extends AppCompatActivity implements View.OnClickListener {

    /** 表头区域 ---支持滑动 */
    private SyncHorizontalScrollView titleHorScv;

    /**总数据区域 --支持滑动--主要包括数据list*/
    private SyncHorizontalScrollView contentHorScv;
    /**表格内容的左item单元格，包括序号item控件列表 - 序号列表1 、2...*/
    private ListView leftListView;
    /** 表格内容的右item单元格 */
    private ListView rightListView;

    /**
     * Renders only the sequence-number column; it is filled from the same TableModel rows as
     * mRightAdapter, so both lists have equal length and stay row-aligned.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    /**
     * Renders the 22 data columns of each row; it is built in initTableView, which must run before
     * any query result arrives.
     */
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Holds the application context rather than the activity, and is used only to construct the
     * two list adapters.
     */
    private Context mContext;
    /**
     * Scratch buffer of rows built in setDatas; it is handed to both adapters and then emptied, so
     * each load starts from an empty buffer.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private TextView tv_table_title_left;
    private LinearLayout right_title_container;

    private AbPullToRefreshView pulltorefreshview;

    /**
     * Maps each header TextView's resource id to its view; it is filled by reflection in
     * findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * Records currently shown, in the same order as the table rows, so a list position can be used
     * directly as an index here when a row is long-pressed.
     */
    private List<ClaimOrderDB> mJsmx_list = new ArrayList<>();

    private TextView totoal_amount;//总金额
    private TextView gs_amount;//工时费用
    private TextView pj_amount;//配件费用
    private TextView other_amount;//其他费用
    private TextView bhs_amount;//不含税金额
    private TextView se_amount;//税额
    /**
     * Progress dialog shown while the query runs; it is dismissed on failure, on an error result,
     * on an empty result, or 500 ms after rows are handed to the adapters.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before init, because findByid looks up every view in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_sb_list);

        // Runs the setup steps in order, because later steps depend on the views and adapters
        // created by earlier ones.
        init();
    }

    private void init() {
        mContext = getApplicationContext();

        // Views and adapters must exist before listeners are attached and before the query
        // callback writes totals and rows into them.
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    /**
     * Builds the query from the shared search parameters, then turns the response into totals and
     * table rows inside the callback.
     */
    private void doGetDatas() {

        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        // The dialog cannot be dismissed by the user, so every exit path of the callback below has
        // to close it.
        dialog.setCancelable(false);
        dialog.show();
        // The search parameters are taken from the Spsq_Data singleton, so the date range is
        // whatever an earlier screen stored there.
        HashMap<String, Object> params = Spsq_Data.getInstance().getParams();

        // A missing key becomes an empty string instead of null; a value that is not a String
        // would fail at the cast.
        String startDate = params.get("APPLY_DATE_BEGIN") == null ? "" : ((String) params.get("APPLY_DATE_BEGIN"));
        String endDate = params.get("APPLY_DATE_END") == null ? "" : ((String) params.get("APPLY_DATE_END"));

        startDate = Tools.getStringStr(startDate);
        endDate = Tools.getStringStr(endDate);

        // The callback receives the parsed response type passed as the class argument; only a
        // correct result with at least one record goes on to fill the screen.
        SpsqImpl.getInstance().reportClaimApplySubmittedQuery(startDate, endDate, new OnCallback<ReportClaimApplySubmittedQueryResp>() {
            @Override
            public void callback(ReportClaimApplySubmittedQueryResp result, String msg) {
                if (result.isCorrect()) {
                    List<ExtClaimOrder> mExtClaimOrder = result.getmExtClaimOrder();
                    if (mExtClaimOrder != null && mExtClaimOrder.size() > 0) {
                        // Each total starts at 0.00 and grows by one string amount per record
                        // through BigDecimalUtils.bigAddString, which avoids floating-point
                        // rounding.
                        BigDecimal total_mount = new BigDecimal("0.00");
                        BigDecimal gs_amount = new BigDecimal("0.00");
                        BigDecimal pj_amount = new BigDecimal("0.00");
                        BigDecimal other_amount = new BigDecimal("0.00");
                        BigDecimal bhs_amount = new BigDecimal("0.00");
                        BigDecimal se_amount = new BigDecimal("0.00");
                        List<ClaimOrderDB> jsmx_list = new ArrayList<>();
                        // Records whose bean is null are skipped for both the totals and the row
                        // list, so jsmx_list and the table rows stay index-aligned.
                        for (ExtClaimOrder mExt : mExtClaimOrder) {
                            ClaimOrderDB bean = mExt.getBean();
                            if (bean == null) {
                                continue;
                            } else {
                                // A null amount counts as "0.00". For example, labour amounts
                                // "100.50" and null on two records sum to 100.50.
                                gs_amount = BigDecimalUtils.bigAddString(gs_amount, bean.getLabourAmount() != null ? bean.getLabourAmount() : "0.00");
                                pj_amount = BigDecimalUtils.bigAddString(pj_amount, bean.getPartsAmount() != null ? bean.getPartsAmount() : "0.00");
                                other_amount = BigDecimalUtils.bigAddString(other_amount, bean.getNetItemAmount() != null ? bean.getNetItemAmount() : "0.00");
                                bhs_amount = BigDecimalUtils.bigAddString(bhs_amount, bean.getRepairTotal() != null ? bean.getRepairTotal() : "0.00");
                                se_amount = BigDecimalUtils.bigAddString(se_amount, bean.getTaxAmount() != null ? bean.getTaxAmount() : "0.00");
                                total_mount = BigDecimalUtils.bigAddString(total_mount, bean.getGrossCredit() != null ? bean.getGrossCredit() : "0.00");
                                jsmx_list.add(bean);
                            }
                        }
                        // Totals are shown through showData with 2, the same argument for all six
                        // summary fields, and are written before the rows are built.
                        SPSQ_CLZ_List_Activity.this.totoal_amount.setText(BigDecimalUtils.showData(2, total_mount));
                        SPSQ_CLZ_List_Activity.this.gs_amount.setText(BigDecimalUtils.showData(2, gs_amount));
                        SPSQ_CLZ_List_Activity.this.pj_amount.setText(BigDecimalUtils.showData(2, pj_amount));
                        SPSQ_CLZ_List_Activity.this.other_amount.setText(BigDecimalUtils.showData(2, other_amount));
                        SPSQ_CLZ_List_Activity.this.bhs_amount.setText(BigDecimalUtils.showData(2, bhs_amount));
                        SPSQ_CLZ_List_Activity.this.se_amount.setText(BigDecimalUtils.showData(2, se_amount));
                        // The progress dialog is left open here; setDatas closes it after the rows
                        // reach the adapters.
                        setDatas(jsmx_list);
                    } else {
                        // A correct response with no records leaves the totals and the table
                        // unchanged and only closes the dialog.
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
            public void onFail(Throwable cause, String msg) {
                // The parent class's failure handling runs first; the dialog is then closed so the
                // screen does not stay blocked.
                super.onFail(cause, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, ReportClaimApplySubmittedQueryResp.class, null);
    }

    /**
     * Converts claim records into TableModel rows, one per record in list order, and replaces
     * mJsmx_list so that long-press positions map to these records.
     */
    private void setDatas(List<ClaimOrderDB> mJsmx) {
        mJsmx_list = mJsmx;
        if (mJsmx != null && mJsmx.size() > 0) {
            for (int i = 0; i < mJsmx.size(); i++) {
                ClaimOrderDB claimBean = mJsmx.get(i);
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // Checked on every iteration; if the left adapter has no data list, building stops
                // before any row is added.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // The left column shows a 1-based sequence number; the third record, at index 2,
                // shows "3".
                model.setLeftTitle("" + (i + 1));
                // Text fields go through Tools.getStringStr and most numeric fields through
                // Tools.getNOStr. Each setTextN matches the header column with the same index set
                // in findByid.
                model.setText0(Tools.getStringStr(claimBean.getApplyDate()));//上报时间
                model.setText1(Tools.getStringStr(claimBean.getRoNo()));//维修工单
                model.setText2(Tools.getStringStr(claimBean.getClaimNo()));//索赔工单
                model.setText3(Tools.getStringStr(claimBean.getLineNo()));//行号
                model.setText4(Tools.getStringStr(claimBean.getRoOpenDate()));//开单日期
                model.setText5(Tools.getStringStr(claimBean.getVin()));//VIN
                model.setText6(Tools.getNOStr(claimBean.getMileage()));//行驶里程
                model.setText7(Tools.getStringStr(claimBean.getClaimType()));//索赔类型
                model.setText8(Tools.getStringStr(claimBean.getTroubleCode()));//故障代码
                model.setText9(Tools.getStringStr(claimBean.getLabourOperationCode()));//操作代码
                model.setText10(Tools.getNOStr(claimBean.getLabourHours()));//基本工时
                model.setText11(Tools.getNOStr(claimBean.getAdditionalHour()));//补充工时
                model.setText12(Tools.getNOStr(claimBean.getOtherHours()));//附加工时
                model.setText13(Tools.getNOStr(claimBean.getLabourAmount()));//工时费用
                model.setText14(Tools.getStringStr(claimBean.getFailedPartNo()));//配件代码
                model.setText15(Tools.getNOStr(claimBean.getFailedPartCount()));//配件数量
                model.setText16(Tools.getStringStr(claimBean.getPartsAmount()));//配件费用
                model.setText17(Tools.getStringStr(claimBean.getNetItemType()));//其他费用类型
                model.setText18(Tools.getNOStr(claimBean.getNetItemAmount()));//其他费用
                model.setText19(Tools.getNOStr(claimBean.getRepairTotal()));//不含税金额
                model.setText20(Tools.getNOStr(claimBean.getTaxAmount()));//税额
                model.setText21(Tools.getNOStr(claimBean.getGrossCredit()));//总金额

                mDatas.add(model);
            }
            // Both adapters receive the same row list, so the left sequence numbers line up with
            // the right data rows.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // Closing the dialog is delayed by 500 ms, posted on the list view, so it happens
            // after the lists have had time to lay out the new rows.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // The buffer is emptied after being handed to the adapters, so a later call does not
            // append onto the previous rows.
            mDatas.clear();
        } else {
            // Reached when the list is null or empty; only the dialog is closed and the table
            // stays as it was.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Turns off pull-to-refresh and load-more, leaves plain clicks with no effect, and makes a
     * long press on a data row open the action dialog.
     */
    private void setListener() {

        // With both gestures disabled, the only load is the one started from init.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        //*****leftListView点击事件
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        //*****rightListView点击事件
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Only the right-hand list reacts to long presses. Returning true marks the event as
        // handled, so the empty item-click listener is not also triggered.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tiShiDialog(position);
                return true;
            }
        });

    }

    /**
     * Offers a detail action for the long-pressed row; the position indexes mJsmx_list because
     * rows were built in the same order.
     */
    private void tiShiDialog(int position) {
        final CharSequence[] items = {"明细", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SPSQ_CLZ_List_Activity.this);
        builder.setTitle("请选择操作");
        builder.setItems(items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Items are matched by their text, so the case labels must stay identical
                        // to the entries in the items array.
                        if (items[which] == null) {
                            return;
                        } else {
                            switch (items[which].toString()) {
                                case "明细":
                                    // The position is checked against the current record list,
                                    // because the list may have changed since the dialog was
                                    // opened.
                                    if(mJsmx_list.size() > position&&position >= 0) {
                                        ClaimOrderDB selected_jsmx = mJsmx_list.get(position);
                                        if (selected_jsmx != null) {
                                            // The detail intent carries a config built from the
                                            // screen title "处理中" and the record's claim id,
                                            // normalized by Tools.getStringStr0, together with the
                                            // value 2 and this activity.
                                            Intent jsmx_intent = InputListItemActivity.generateInputListItemIntent(SPSQ_CommonData_act_Config.getInstance().createConfig("处理中", Tools.getStringStr0(selected_jsmx.getClaimNoId())), 2, SPSQ_CLZ_List_Activity.this);
                                            startActivity(jsmx_intent);
                                        }
                                    }

                                    break;
                                case "取消":
                                    // Dismisses the choice dialog passed to onClick, which is the
                                    // parameter and not the progress-dialog field of the same
                                    // name.
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }

                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.create().show();
    }

    /**
     * Binds the header bar, the summary TextViews and the table views, then inflates the 22 column
     * headers and links the two horizontal scroll views.
     */
    private void findByid() {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.text_title)).setText("处理中");

        // These six fields are written by the query callback, so they must be bound before
        // doGetDatas runs.
        totoal_amount = (TextView) findViewById(R.id.totoal_amount);
        gs_amount = (TextView) findViewById(R.id.gs_amount);
        pj_amount = (TextView) findViewById(R.id.pj_amount);
        other_amount = (TextView) findViewById(R.id.other_amount);
        bhs_amount = (TextView) findViewById(R.id.bhs_amount);
        se_amount = (TextView) findViewById(R.id.se_amount);

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // The header layout is inflated straight into right_title_container, so the returned view
        // is the container and the header TextViews are found under it.
        View headView = getLayoutInflater().inflate(R.layout.spsq_clz_list_title,
                right_title_container);
        TextView item0 = (TextView) headView.findViewById(R.id.tv_table_title_0);
        TextView item1 = (TextView) headView.findViewById(R.id.tv_table_title_1);
        TextView item2 = (TextView) headView.findViewById(R.id.tv_table_title_2);
        TextView item3 = (TextView) headView.findViewById(R.id.tv_table_title_3);
        TextView item4 = (TextView) headView.findViewById(R.id.tv_table_title_4);
        TextView item5 = (TextView) headView.findViewById(R.id.tv_table_title_5);
        TextView item6 = (TextView) headView.findViewById(R.id.tv_table_title_6);
        TextView item7 = (TextView) headView.findViewById(R.id.tv_table_title_7);
        TextView item8 = (TextView) headView.findViewById(R.id.tv_table_title_8);
        TextView item9 = (TextView) headView.findViewById(R.id.tv_table_title_9);
        TextView item10 = (TextView) headView.findViewById(R.id.tv_table_title_10);
        TextView item11 = (TextView) headView.findViewById(R.id.tv_table_title_11);
        TextView item12 = (TextView) headView.findViewById(R.id.tv_table_title_12);
        TextView item13 = (TextView) headView.findViewById(R.id.tv_table_title_13);
        TextView item14 = (TextView) headView.findViewById(R.id.tv_table_title_14);
        TextView item15 = (TextView) headView.findViewById(R.id.tv_table_title_15);
        TextView item16 = (TextView) headView.findViewById(R.id.tv_table_title_16);
        TextView item17 = (TextView) headView.findViewById(R.id.tv_table_title_17);
        TextView item18 = (TextView) headView.findViewById(R.id.tv_table_title_18);
        TextView item19 = (TextView) headView.findViewById(R.id.tv_table_title_19);
        TextView item20 = (TextView) headView.findViewById(R.id.tv_table_title_20);
        TextView item21 = (TextView) headView.findViewById(R.id.tv_table_title_21);
        // Header order must match the setTextN order in setDatas and the item0 to item21 views in
        // the row layout. Otherwise values appear under the wrong headings.
        item0.setText("上报日期");//1
        item1.setText("维修工单");//2
        item2.setText("索赔工单");//3
        item3.setText("行号");//4
        item4.setText("开单日期");//5
        item5.setText("VIN");//6
        item6.setText("行驶里程");//7
        item7.setText("索赔类型");//8
        item8.setText("故障代码");//9
        item9.setText("操作代码");//10
        item10.setText("基本工时");//11
        item11.setText("补充工时");//12
        item12.setText("附加工时");//13
        item13.setText("工时费用");//14
        item14.setText("配件代码");//15
        item15.setText("配件数量");//16
        item16.setText("配件费用");//17
        item17.setText("其他费用类型");//18
        item18.setText("其他费用");//19
        item19.setText("不含税金额");//20
        item20.setText("税额");//21
        item21.setText("总金额");//22


        /** 表头与内容同步横向滑动 */
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // Each scroll view is given the other, so scrolling either the header or the body moves
        // both together horizontally.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Adapters are created last, after the list views they attach to have been found.
        findTitleTextViewIds();
        /** 填充适配器 */
        initTableView();

    }

    /**
     * 专门用于取出各个TitleTextView的ID
     */
    private void findTitleTextViewIds() {
        // Looks up tv_table_title_0 through tv_table_title_20 by field name on R.id and reads each
        // static int. An id that cannot be found is logged and skipped, and the loop goes on.
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 20; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                int resId = field.getInt(new R.id());
                TextView textV = (TextView) findViewById(resId);
                mTitleTvArray.put(resId, textV);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        // The left row layout holds a single TextView showing the sequence number from
        // getLeftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {
                TextView tv_table_content_left = (TextView) helper.getView(R.id.tv_table_content_item_left);
                tv_table_content_left.setText(item.getLeftTitle());
            }
        };

        // Each right row copies the 22 text fields of its TableModel into the matching TextViews
        // of spsq_clz_list_item.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_clz_list_item) {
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
                TextView tv_table_content_right_item8 = (TextView) helper.getView(R.id.tv_table_content_right_item8);
                TextView tv_table_content_right_item9 = (TextView) helper.getView(R.id.tv_table_content_right_item9);
                TextView tv_table_content_right_item10 = (TextView) helper.getView(R.id.tv_table_content_right_item10);
                TextView tv_table_content_right_item11 = (TextView) helper.getView(R.id.tv_table_content_right_item11);
                TextView tv_table_content_right_item12 = (TextView) helper.getView(R.id.tv_table_content_right_item12);
                TextView tv_table_content_right_item13 = (TextView) helper.getView(R.id.tv_table_content_right_item13);
                TextView tv_table_content_right_item14 = (TextView) helper.getView(R.id.tv_table_content_right_item14);
                TextView tv_table_content_right_item15 = (TextView) helper.getView(R.id.tv_table_content_right_item15);
                TextView tv_table_content_right_item16 = (TextView) helper.getView(R.id.tv_table_content_right_item16);
                TextView tv_table_content_right_item17 = (TextView) helper.getView(R.id.tv_table_content_right_item17);
                TextView tv_table_content_right_item18 = (TextView) helper.getView(R.id.tv_table_content_right_item18);
                TextView tv_table_content_right_item19 = (TextView) helper.getView(R.id.tv_table_content_right_item19);
                TextView tv_table_content_right_item20 = (TextView) helper.getView(R.id.tv_table_content_right_item20);
                TextView tv_table_content_right_item21 = (TextView) helper.getView(R.id.tv_table_content_right_item21);

                tv_table_content_right_item0.setText(item.getText0());
                tv_table_content_right_item1.setText(item.getText1());
                tv_table_content_right_item2.setText(item.getText2());
                tv_table_content_right_item3.setText(item.getText3());
                tv_table_content_right_item4.setText(item.getText4());
                tv_table_content_right_item5.setText(item.getText5());
                tv_table_content_right_item6.setText(item.getText6());
                tv_table_content_right_item7.setText(item.getText7());
                tv_table_content_right_item8.setText(item.getText8());
                tv_table_content_right_item9.setText(item.getText9());
                tv_table_content_right_item10.setText(item.getText10());
                tv_table_content_right_item11.setText(item.getText11());
                tv_table_content_right_item12.setText(item.getText12());
                tv_table_content_right_item13.setText(item.getText13());
                tv_table_content_right_item14.setText(item.getText14());
                tv_table_content_right_item15.setText(item.getText15());
                tv_table_content_right_item16.setText(item.getText16());
                tv_table_content_right_item17.setText(item.getText17());
                tv_table_content_right_item18.setText(item.getText18());
                tv_table_content_right_item19.setText(item.getText19());
                tv_table_content_right_item20.setText(item.getText20());
                tv_table_content_right_item21.setText(item.getText21());
                // The row's root is cast to LinearLayout and its first six children are forced
                // visible on every bind. The cast assumes the row layout's root is a LinearLayout
                // with at least six children.
                for (int i = 0; i < 6; i++) {//前6列设为可见
                    LinearLayout rt = (LinearLayout) helper.getConvertView();
                    View child = rt.getChildAt(i);
                    child.setVisibility(View.VISIBLE);
                }

            }
        };
        // Attaching the adapters here, before data exists, lets setDatas add rows later without
        // further setup.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; it closes the activity.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }


}

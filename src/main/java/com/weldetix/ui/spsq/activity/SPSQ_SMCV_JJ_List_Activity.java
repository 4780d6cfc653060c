/*
 * Shows a date-filtered list of claim records as a table with a frozen row-number column and 26
 * scrolling detail columns, with six amount totals above it. onCreate runs init, which binds views
 * and builds both adapters (findByid), wires listeners, then starts the query in doGetDatas.
 * doGetDatas reads the begin and end dates from the shared Spsq_Data params, shows a blocking
 * progress dialog and calls SpsqImpl. Its callback sums the amounts, writes the totals, and passes
 * the records to setDatas, which builds one TableModel per record for both adapters. mJsmx_list
 * keeps the records in row order, so a long press on a row opens the detail screen for the
 * matching record.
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

import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimSGMRefuseDB;
import com.weldetix.model.db.asc.report.querypo.QueryClaimSGMRefuseDB;
import com.weldetix.model.response.ReportClaimApplySGMRefuseQueryResp;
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

/**
 * 显示SMCV_JJ列表
 */
public class SPSQ_SMCV_JJ_List_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Application context, captured in init and passed to both adapters in initTableView.
     */
    private Context mContext;
    private AbPullToRefreshView pulltorefreshview;
    private TextView tv_table_title_left;
    private ListView leftListView;
    private LinearLayout right_title_container;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private ListView rightListView;
    //构造左侧ListView数据的Adapter
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    //构造右侧ListView数据的Adapter
    private AbsCommonAdapter<TableModel> mRightAdapter;
    //用来保存标题的TextView集合
    private SparseArray<TextView> mTitleTvArray;
    //表格行数据
    private List<TableModel> mDatas = new ArrayList<>();
    /**
     * Six summary fields that doGetDatas fills with totals summed over all non-null records, each
     * formatted by BigDecimalUtils.showData with 2 as the first argument.
     */
    private TextView totoal_amount;
    private TextView gs_amount;
    private TextView pj_amount;
    private TextView other_amount;
    private TextView bhs_amount;
    private TextView se_amount;
    /**
     * Progress dialog created in doGetDatas; the request callbacks and setDatas close it through
     * this field once loading ends.
     */
    private Dialog dialog;
    /**
     * 子表 明细
     */
    private List<QueryClaimSGMRefuseDB> mJsmx_list = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Standard Activity setup must run before setContentView, and the layout must be set
        // before init looks up any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_smcv_jj_list);
        init();
    }

    /**
     * Order matters: findByid binds the views and, through initTableView, creates mLeftAdapter and
     * mRightAdapter; setListener and setData both use them, so neither may run earlier.
     */
    private void init() {
        mContext = getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Loads data once per creation; refresh and load-more are disabled in setListener, so
        // nothing else triggers a reload.
        doGetDatas();

    }

    /**
     * Starts the query asynchronously; the table and totals are filled only in the success
     * callback.
     */
    private void doGetDatas() {
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        // Not cancelable, so the user cannot back out of the dialog while the request is running;
        // only the callbacks or setDatas close it.
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, Object> params = Spsq_Data.getInstance().getParams();
        // A missing key becomes an empty string before Tools.getStringStr is applied, so the
        // request always receives a String for each date bound.
        String apply_date_begin = params.get("APPLY_DATE_BEGIN") == null ? "" : (String) params.get("APPLY_DATE_BEGIN");
        apply_date_begin = Tools.getStringStr(apply_date_begin);
        String apply_date_end = params.get("APPLY_DATE_END") == null ? "" : (String) params.get("APPLY_DATE_END");
        apply_date_end = Tools.getStringStr(apply_date_end);
        // The response is parsed into ReportClaimApplySGMRefuseQueryResp, whose class is passed as
        // the second-to-last argument; the result arrives in callback or onFail.
        SpsqImpl.getInstance().reportClaimApplySGMRefuseQuery(apply_date_begin, apply_date_end, new OnCallback<ReportClaimApplySGMRefuseQueryResp>() {
            @Override
            public void callback(ReportClaimApplySGMRefuseQueryResp data, String message) {
                // When isCorrect is false, only the dialog is closed; the totals and the table
                // keep whatever they showed before.
                if (data.isCorrect()) {
                    List<ExtQueryClaimSGMRefuseDB> list = data.getmExtQueryClaimSGMRefuseDB();
                    // A null or empty result closes the dialog and leaves the totals and the table
                    // unchanged.
                    if (list == null || list.size() <= 0) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else {
                        // Each total starts at zero and is built up over the records with
                        // BigDecimalUtils.bigAddString, using the running BigDecimal and the
                        // record's amount string.
                        BigDecimal gs_amount_total = new BigDecimal("0.00");
                        BigDecimal pj_amount_total = new BigDecimal("0.00");
                        BigDecimal other_amount_total = new BigDecimal("0.00");
                        BigDecimal bhs_amount_total = new BigDecimal("0.00");
                        BigDecimal se_amount_total = new BigDecimal("0.00");
                        BigDecimal totoal_amount_total = new BigDecimal("0.00");
                        List<QueryClaimSGMRefuseDB> jsmx_list = new ArrayList<>();
                        for (ExtQueryClaimSGMRefuseDB ext : list) {
                            QueryClaimSGMRefuseDB entity = ext.getBean();
                            // Records whose bean is null are skipped entirely: they add nothing to
                            // the totals and get no row. This keeps jsmx_list indexes equal to
                            // table row positions.
                            if (entity == null) {
                                continue;
                            }
                            // A null amount counts as "0.00". For example, labour amounts "12.50",
                            // null and "3.25" give a labour total of 15.75.
                            gs_amount_total = BigDecimalUtils.bigAddString(gs_amount_total, entity.getLabourAmount() != null ? entity.getLabourAmount() : "0.00");
                            pj_amount_total = BigDecimalUtils.bigAddString(pj_amount_total, entity.getPartsAmount() != null ? entity.getPartsAmount() : "0.00");
                            other_amount_total = BigDecimalUtils.bigAddString(other_amount_total, entity.getNetItemAmount() != null ? entity.getNetItemAmount() : "0.00");
                            bhs_amount_total = BigDecimalUtils.bigAddString(bhs_amount_total, entity.getRepairTotal() != null ? entity.getRepairTotal() : "0.00");
                            se_amount_total = BigDecimalUtils.bigAddString(se_amount_total, entity.getTaxAmount() != null ? entity.getTaxAmount() : "0.00");
                            totoal_amount_total = BigDecimalUtils.bigAddString(totoal_amount_total, entity.getGrossCredit() != null ? entity.getGrossCredit() : "0.00");
                            jsmx_list.add(entity);
                        }
                        // Totals are written only on this non-empty path; they are never reset to
                        // zero elsewhere.
                        totoal_amount.setText(BigDecimalUtils.showData(2, totoal_amount_total));
                        gs_amount.setText(BigDecimalUtils.showData(2, gs_amount_total));
                        pj_amount.setText(BigDecimalUtils.showData(2, pj_amount_total));
                        other_amount.setText(BigDecimalUtils.showData(2, other_amount_total));
                        bhs_amount.setText(BigDecimalUtils.showData(2, bhs_amount_total));
                        se_amount.setText(BigDecimalUtils.showData(2, se_amount_total));
                        // Rows are built from the filtered list, so row numbers and long-press
                        // positions refer to the same records the totals were summed from.
                        setDatas(jsmx_list);

                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable, String errorMsg) {
                // The base OnCallback handling runs first; then the progress dialog is closed so
                // the screen does not stay blocked after a failure.
                super.onFail(throwable, errorMsg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, ReportClaimApplySGMRefuseQueryResp.class, null);
    }


    /**
     * Replaces mJsmx_list with the new records, then converts each record into a TableModel row.
     * The left adapter shows a 1-based row number, and the right adapter shows columns Text0 to
     * Text25 in the same order as the header titles set in findByid.
     */
    private void setDatas(List<QueryClaimSGMRefuseDB> jsmx_list) {
        mJsmx_list = jsmx_list;
        if (jsmx_list != null && jsmx_list.size() > 0) {
            for (int i = 0; i < jsmx_list.size(); i++) {
                QueryClaimSGMRefuseDB entity = jsmx_list.get(i);
                TableModel tableModel = new TableModel();
                // Every row gets the same literal value "OrgCode".
                tableModel.setOrgCode("OrgCode");
                // If the left adapter has no backing data list, the method returns before any row
                // is added to either adapter.
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // Row labels are 1-based: the record at index 0 is shown as "1" and index 4 as
                // "5".
                int mm_count = i + 1;
                tableModel.setLeftTitle(mm_count + "");
                // Text fields go through Tools.getStringStr, while mileage, hours, counts and
                // amounts go through Tools.getNOStr.
                tableModel.setText0(Tools.getStringStr(entity.getApplyDate()));
                tableModel.setText1(Tools.getStringStr(entity.getRoNo()));
                tableModel.setText2(Tools.getStringStr(entity.getClaimNo()));
                tableModel.setText3(Tools.getStringStr(entity.getLineNo()));
                tableModel.setText4(Tools.getStringStr(entity.getClaimType()));
                tableModel.setText5(Tools.getStringStr(entity.getTroubleCode()));
                tableModel.setText6(Tools.getStringStr(entity.getApprovalDate()));
                tableModel.setText7(Tools.getStringStr(entity.getApprovalCode()));
                tableModel.setText8(Tools.getStringStr(entity.getApprovalResult()));
                tableModel.setText9(Tools.getStringStr(entity.getRemark()));
                tableModel.setText10(Tools.getStringStr(entity.getRoOpenDate()));
                tableModel.setText11(Tools.getStringStr(entity.getVin()));
                tableModel.setText12(Tools.getNOStr(entity.getMileage()));
                tableModel.setText13(Tools.getStringStr(entity.getLabourOperationCode()));
                tableModel.setText14(Tools.getNOStr(entity.getLabourHours()));
                tableModel.setText15(Tools.getNOStr(entity.getAdditionalHour()));
                tableModel.setText16(Tools.getNOStr(entity.getOtherHours()));
                tableModel.setText17(Tools.getNOStr(entity.getLabourAmount()));
                tableModel.setText18(Tools.getStringStr(entity.getFailedPartNo()));
                tableModel.setText19(Tools.getNOStr(entity.getFailedPartCount()));
                tableModel.setText20(Tools.getNOStr(entity.getPartsAmount()));
                tableModel.setText21(Tools.getStringStr(entity.getNetItemType()));
                tableModel.setText22(Tools.getNOStr(entity.getNetItemAmount()));
                tableModel.setText23(Tools.getNOStr(entity.getRepairTotal()));
                tableModel.setText24(Tools.getNOStr(entity.getTaxAmount()));
                tableModel.setText25(Tools.getNOStr(entity.getGrossCredit()));
                // mDatas collects the rows of this call and is handed to both adapters after the
                // loop.
                mDatas.add(tableModel);
            }
            // Both adapters receive the same list in the same order, so left row labels line up
            // with right detail rows.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // The dialog is closed 500 ms later, using a delay posted on the right list view
            // rather than closing it at once.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500L);

            // mDatas is emptied after the rows are handed over, so each call starts building from
            // an empty buffer.
            mDatas.clear();
        } else {
            // A null or empty list closes the dialog and adds no rows, while mJsmx_list has
            // already been replaced by that list.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void setListener() {
        // Pull-to-refresh and load-more are both off, so the table is filled only by the single
        // load started in onCreate.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        // Taps on either list do nothing; only a long press on the right list acts.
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
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter position is passed on as an index into mJsmx_list, which matches
                // because rows were built from that list in order.
                tiShiDialog(position);
                // Returning true marks the long press as consumed, so no item-click event follows
                // it.
                return true;
            }
        });
    }

    /**
     * Shows a two-option menu for the long-pressed row; "明细" opens the record's detail screen and
     * "取消" closes the menu.
     */
    private void tiShiDialog(final int position) {
        final CharSequence[] items = {"明细", "取消"};
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择操作");
        alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which] == null) {
                    return;
                }
                // The action is chosen by comparing the label text, so these case strings must
                // match the entries in items exactly.
                switch (items[which].toString()) {
                    case "明细":
                        // Bounds check against mJsmx_list; for example, a long press on the third
                        // row (position 2) needs at least three records and opens
                        // mJsmx_list.get(2).
                        if (mJsmx_list.size() > position && position >= 0) {
                            QueryClaimSGMRefuseDB db = mJsmx_list.get(position);
                            if (db != null) {
                                SPSQ_CommonData_act_Config config = SPSQ_CommonData_act_Config.getInstance();
                                // The detail screen is configured by SPSQ_CommonData_act_Config
                                // with the "SMCV拒绝" title and the record's claim id, converted by
                                // Tools.getStringStr0.
                                Intent intent = InputListItemActivity.generateInputListItemIntent(config.createConfig
                                                ("SMCV拒绝", Tools.getStringStr0(db.getClaimNoId())), 2,
                                        SPSQ_SMCV_JJ_List_Activity.this);
                                startActivity(intent);
                            }
                        }
                        break;
                    case "取消":
                        // This dialog is the menu's own DialogInterface parameter, which shadows
                        // the progress-dialog field, so only the menu is closed.
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        // Cancelling the menu, by back press or outside touch, does nothing beyond closing it.
        alertBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        alertBuilder.create().show();
    }

    /**
     * 初始化控件
     */
    private void findByid() {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        // The title bar's right button is hidden on this screen.
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText("SMCV拒绝");

        // These six summary views are bound here and filled only in doGetDatas's callback.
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
        //标题下面的容器是动态添加的条目
        View inflate = getLayoutInflater().inflate(R.layout.spsq_smcv_jj_list_title, right_title_container);
        // Header cells tv_table_title_0 to tv_table_title_25; each title below must stay in the
        // same order as Text0 to Text25 in setDatas and the right adapter.
        TextView tv_0 = (TextView) inflate.findViewById(R.id.tv_table_title_0);
        TextView tv_1 = (TextView) inflate.findViewById(R.id.tv_table_title_1);
        TextView tv_2 = (TextView) inflate.findViewById(R.id.tv_table_title_2);
        TextView tv_3 = (TextView) inflate.findViewById(R.id.tv_table_title_3);
        TextView tv_4 = (TextView) inflate.findViewById(R.id.tv_table_title_4);
        TextView tv_5 = (TextView) inflate.findViewById(R.id.tv_table_title_5);
        TextView tv_6 = (TextView) inflate.findViewById(R.id.tv_table_title_6);
        TextView tv_7 = (TextView) inflate.findViewById(R.id.tv_table_title_7);
        TextView tv_8 = (TextView) inflate.findViewById(R.id.tv_table_title_8);
        TextView tv_9 = (TextView) inflate.findViewById(R.id.tv_table_title_9);
        TextView tv_10 = (TextView) inflate.findViewById(R.id.tv_table_title_10);
        TextView tv_11 = (TextView) inflate.findViewById(R.id.tv_table_title_11);
        TextView tv_12 = (TextView) inflate.findViewById(R.id.tv_table_title_12);
        TextView tv_13 = (TextView) inflate.findViewById(R.id.tv_table_title_13);
        TextView tv_14 = (TextView) inflate.findViewById(R.id.tv_table_title_14);
        TextView tv_15 = (TextView) inflate.findViewById(R.id.tv_table_title_15);
        TextView tv_16 = (TextView) inflate.findViewById(R.id.tv_table_title_16);
        TextView tv_17 = (TextView) inflate.findViewById(R.id.tv_table_title_17);
        TextView tv_18 = (TextView) inflate.findViewById(R.id.tv_table_title_18);
        TextView tv_19 = (TextView) inflate.findViewById(R.id.tv_table_title_19);
        TextView tv_20 = (TextView) inflate.findViewById(R.id.tv_table_title_20);
        TextView tv_21 = (TextView) inflate.findViewById(R.id.tv_table_title_21);
        TextView tv_22 = (TextView) inflate.findViewById(R.id.tv_table_title_22);
        TextView tv_23 = (TextView) inflate.findViewById(R.id.tv_table_title_23);
        TextView tv_24 = (TextView) inflate.findViewById(R.id.tv_table_title_24);
        TextView tv_25 = (TextView) inflate.findViewById(R.id.tv_table_title_25);
        tv_0.setText("上报日期");
        tv_1.setText("维修工单");
        tv_2.setText("索赔工单");
        tv_3.setText("行号");
        tv_4.setText("索赔类型");
        tv_5.setText("故障代码");
        tv_6.setText("授权日期");
        tv_7.setText("授权代码");
        tv_8.setText("授权结果");
        tv_9.setText("授权备注");
        tv_10.setText("开单日期");
        tv_11.setText("VIN");
        tv_12.setText("行驶里程");
        tv_13.setText("操作代码");
        tv_14.setText("基本工时");
        tv_15.setText("补充工时");
        tv_16.setText("附加工时");
        tv_17.setText("工时费用");
        tv_18.setText("配件代码");
        tv_19.setText("配件数量");
        tv_20.setText("配件费用");
        tv_21.setText("其他费用类型");
        tv_22.setText("其他费用");
        tv_23.setText("不含税金额");
        tv_24.setText("税额");
        tv_25.setText("总金额");
        // Header and body sit in separate horizontal scroll views; each is given the other below
        // so that both scroll together.
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        //设置两个水平控件的联动
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        //初始化表格控件，填充数据
        findTitleTextViewIds();
        // Must run after both list views are bound above, because it sets their adapters.
        initTableView();
    }

    /**
     * 找到标题文字的控制器id
     */
    private void findTitleTextViewIds() {
        // Looks up the header cell ids by name through reflection on R.id, for indexes 0 to 20
        // only, and stores each TextView keyed by its resource id. A name with no matching field
        // is caught, and its stack trace is printed.
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 20; i++) {
            try {
                // The fields are static, so the R.id instance passed to getInt is not used to read
                // the value.
                int id = R.id.class.getField("tv_table_title" + "_" + i).getInt(new R.id());
                TextView tv = (TextView) findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化表格控件，填充数据
     */
    private void initTableView() {
        //初始化左侧列表内容
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            // Left column: each row shows only the row number stored in leftTitle.
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };
        //初始化右侧列表内容
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_smcv_jj_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                // Binds the 26 detail views of each right-hand row to item Text0 to Text25, one to
                // one.
                TextView tv0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tv1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tv2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tv3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tv4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView tv5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView tv6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView tv7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView tv8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView tv9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);
                TextView tv10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);
                TextView tv11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
                TextView tv12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);
                TextView tv13 = (TextView) holder.getView(R.id.tv_table_content_right_item13);
                TextView tv14 = (TextView) holder.getView(R.id.tv_table_content_right_item14);
                TextView tv15 = (TextView) holder.getView(R.id.tv_table_content_right_item15);
                TextView tv16 = (TextView) holder.getView(R.id.tv_table_content_right_item16);
                TextView tv17 = (TextView) holder.getView(R.id.tv_table_content_right_item17);
                TextView tv18 = (TextView) holder.getView(R.id.tv_table_content_right_item18);
                TextView tv19 = (TextView) holder.getView(R.id.tv_table_content_right_item19);
                TextView tv20 = (TextView) holder.getView(R.id.tv_table_content_right_item20);
                TextView tv21 = (TextView) holder.getView(R.id.tv_table_content_right_item21);
                TextView tv22 = (TextView) holder.getView(R.id.tv_table_content_right_item22);
                TextView tv23 = (TextView) holder.getView(R.id.tv_table_content_right_item23);
                TextView tv24 = (TextView) holder.getView(R.id.tv_table_content_right_item24);
                TextView tv25 = (TextView) holder.getView(R.id.tv_table_content_right_item25);
                tv0.setText(item.getText0());
                tv1.setText(item.getText1());
                tv2.setText(item.getText2());
                tv3.setText(item.getText3());
                tv4.setText(item.getText4());
                tv5.setText(item.getText5());
                tv6.setText(item.getText6());
                tv7.setText(item.getText7());
                tv8.setText(item.getText8());
                tv9.setText(item.getText9());
                tv10.setText(item.getText10());
                tv11.setText(item.getText11());
                tv12.setText(item.getText12());
                tv13.setText(item.getText13());
                tv14.setText(item.getText14());
                tv15.setText(item.getText15());
                tv16.setText(item.getText16());
                tv17.setText(item.getText17());
                tv18.setText(item.getText18());
                tv19.setText(item.getText19());
                tv20.setText(item.getText20());
                tv21.setText(item.getText21());
                tv22.setText(item.getText22());
                tv23.setText(item.getText23());
                tv24.setText(item.getText24());
                tv25.setText(item.getText25());
                // On every bind, the first six child views of the row root are set visible. The
                // cast requires the row layout's root to be a LinearLayout with at least six
                // children.
                for (int i = 0; i < 6; i++) {
                    ((LinearLayout) holder.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };

        //为listview设置Adapter
        leftListView.setAdapter(mLeftAdapter);
        // Both lists are given their adapters here; setDatas later adds rows to these same
        // adapters.
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it finishes the activity.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }

    }
}

/*
 * Loads one batch of claim records for a date range and shows them as a two-part table, with six
 * summed amounts above it. On creation it binds the views and the 25 header labels, builds a left
 * adapter for row numbers and a right adapter for the data columns, then sends a single query
 * using the begin and end dates held in the shared Spsq_Data parameters. The query callback adds
 * up six amount fields across the returned beans, writes the totals, and passes the beans to
 * setDatas, which turns each one into a TableModel row and gives the same rows to both adapters in
 * the same order. A progress dialog that cannot be cancelled stays up while the request runs.
 * Long-pressing a right-hand row opens a choice dialog whose detail option finds the bean at that
 * row and starts a detail screen built from its claim number id.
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
import com.weldetix.model.response.Report_ClaimApplySGMWithdrawalQueryResp;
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

/**
 * Acts as its own click listener, but only the back button is routed to onClick.
 */
public class SPSQ_SMCV_TH_List_Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * The six summary TextViews are written once per successful load, each with one running
     * BigDecimal total from doGetDatas.
     */
    private TextView totoal_amount;
    private TextView gs_amount;
    private TextView pj_amount;
    private TextView other_amount;
    private TextView bhs_amount;
    private TextView se_amount;
    /**
     * Holds the application context, not the activity. It is used only to build the two adapters;
     * the dialogs are given the activity itself.
     */
    private Context mContext;
    private LinearLayout right_title_container;
    private ListView leftListView, rightListView;
    private TextView tv_table_title_left;
    /**
     * Header strip and table body scroll views, handed to each other in findByid.
     */
    private SyncHorizontalScrollView titleHorScv, contentHorScv;
    private SparseArray<TextView> mTitleTvArray;
    private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;
    /**
     * Scratch list of rows for one setDatas call. It is filled, passed to both adapters, then
     * cleared.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private AbPullToRefreshView pulltorefreshview;
    /**
     * Progress dialog shared by doGetDatas, its callback and setDatas, so any of them can dismiss
     * it.
     */
    private Dialog dialog;
    /**
     * Beans in the same order as the displayed rows, so a long-pressed row position can be used
     * directly as an index here.
     */
    private List<QueryClaimSGMRefuseDB> mJsmx_list = new ArrayList<>();
    /**
     * Order matters: the layout must be set before init looks up views, and init starts the
     * network load.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_smcv_th_list);
        init();
    }

    /**
     * findByid must run before setListener and setData, because both use the list views and
     * adapters it creates.
     */
    private void init() {
        mContext = getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    /**
     * The progress dialog is shown before the request starts. Because it cannot be cancelled, each
     * end path of the request has to dismiss it.
     */
    private void doGetDatas() {
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        // Begin and end dates come from the shared Spsq_Data map. A missing key becomes an empty
        // string before Tools.getStringStr is applied, and a value that is not a String would
        // throw ClassCastException at the cast.
        HashMap<String, Object> parmas = Spsq_Data.getInstance().getParams();
        String APPLY_DATE_BEGIN = Tools.getStringStr(parmas.get("APPLY_DATE_BEGIN") == null ? "" : (String)parmas.get("APPLY_DATE_BEGIN"));
        String APPLY_DATE_END = Tools.getStringStr(parmas.get("APPLY_DATE_END") == null ? "" : (String)parmas.get("APPLY_DATE_END"));
        // The two trailing arguments give the class the response is parsed into and a null extra
        // argument.
        SpsqImpl.getInstance().reportClaimApplySGMWithdrawalQuery(APPLY_DATE_BEGIN, APPLY_DATE_END, new OnCallback<Report_ClaimApplySGMWithdrawalQueryResp>() {
            @Override
            public void callback(Report_ClaimApplySGMWithdrawalQueryResp response, String json) {
                // If the response is not correct, the dialog is simply dismissed and the table and
                // totals keep their current content.
                if (response.isCorrect()) {
                    List<ExtQueryClaimSGMRefuseDB> tmExtQueryClaimSGMRefuseDB = response.getTmExtQueryClaimSGMRefuseDB();
                    // Totals start at "0.00" and are only written when at least one entry was
                    // returned. An empty or null list leaves the summary TextViews untouched.
                    if (tmExtQueryClaimSGMRefuseDB != null && tmExtQueryClaimSGMRefuseDB.size() > 0) {
                        BigDecimal grossCredit_b = new BigDecimal("0.00");
                        BigDecimal labourAmount_b = new BigDecimal("0.00");
                        BigDecimal partsAmount_b = new BigDecimal("0.00");
                        BigDecimal netItemAmount_b = new BigDecimal("0.00");
                        BigDecimal repairTotal_b = new BigDecimal("0.00");
                        BigDecimal taxAmount_b = new BigDecimal("0.00");
                        List<QueryClaimSGMRefuseDB> datas = new ArrayList<>();
                        for (ExtQueryClaimSGMRefuseDB extQueryClaimSGMRefuseDB : tmExtQueryClaimSGMRefuseDB) {
                            QueryClaimSGMRefuseDB bean = extQueryClaimSGMRefuseDB.getBean();
                            // A null bean is skipped for both the totals and the rows, so datas
                            // and the table never contain a null entry.
                            if (bean == null) {
                                continue;
                            }
                            // A null amount is replaced with "0.00" before it is added. For
                            // example, a labour amount of "10.50" on one bean and null on the next
                            // gives 0.00 + 10.50 + 0.00, so the labour total stays at 10.50.
                            labourAmount_b = BigDecimalUtils.bigAddString(labourAmount_b, bean.getLabourAmount() != null ?  bean.getLabourAmount() : "0.00");
                            partsAmount_b = BigDecimalUtils.bigAddString(partsAmount_b, bean.getPartsAmount() != null ?  bean.getPartsAmount() : "0.00");
                            netItemAmount_b = BigDecimalUtils.bigAddString(netItemAmount_b, bean.getNetItemAmount() != null ?  bean.getNetItemAmount() : "0.00");
                            repairTotal_b = BigDecimalUtils.bigAddString(repairTotal_b, bean.getRepairTotal() != null ?  bean.getRepairTotal() : "0.00");
                            taxAmount_b = BigDecimalUtils.bigAddString(taxAmount_b, bean.getTaxAmount() != null ?  bean.getTaxAmount() : "0.00");
                            grossCredit_b = BigDecimalUtils.bigAddString(grossCredit_b, bean.getGrossCredit() != null ?  bean.getGrossCredit() : "0.00");
                            datas.add(bean);
                        }
                        // Each total is shown through showData with 2 as its first argument. The
                        // gross-credit sum goes to the total field, and the other five sums go to
                        // their own fields.
                        totoal_amount.setText(BigDecimalUtils.showData(2, grossCredit_b));
                        gs_amount.setText(BigDecimalUtils.showData(2, labourAmount_b));
                        pj_amount.setText(BigDecimalUtils.showData(2, partsAmount_b));
                        other_amount.setText(BigDecimalUtils.showData(2, netItemAmount_b));
                        bhs_amount.setText(BigDecimalUtils.showData(2, repairTotal_b));
                        se_amount.setText(BigDecimalUtils.showData(2, taxAmount_b));
                        // setDatas is now responsible for dismissing the dialog on this path.
                        setDatas(datas);
                    } else {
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

            // Transport or parse failures end here; after the base handling, only the dialog is
            // closed.
            @Override
            public void onFail(Throwable throwable, String message) {
                super.onFail(throwable, message);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        },Report_ClaimApplySGMWithdrawalQueryResp.class,null);
    }

    /**
     * Also stores the list in mJsmx_list, so long-press lookups use this latest list even when it
     * is empty.
     */
    private void setDatas(List<QueryClaimSGMRefuseDB> datas) {
        mJsmx_list = datas;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                QueryClaimSGMRefuseDB bean = datas.get(i);
                // One TableModel is built per bean, with text0 to text24 filled in the same order
                // as the header titles set in findByid.
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode"); //机构代码
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // Java evaluates (i + 1) before appending "", so the first bean at i = 0 is
                // labelled "1" and the third is labelled "3".
                model.setLeftTitle(i + 1 + "");

                model.setText0(Tools.getStringStr(bean.getApplyDate()));
                model.setText1(Tools.getStringStr(bean.getRoNo()));
                model.setText2(Tools.getStringStr(bean.getClaimNo()));
                model.setText3(Tools.getStringStr(bean.getLineNo()));
                model.setText4(Tools.getStringStr(bean.getClaimType()));
                model.setText5(Tools.getStringStr(bean.getTroubleCode()));
                model.setText6(Tools.getStringStr(bean.getApprovalCode()));
                model.setText7(Tools.getStringStr(bean.getApprovalResult()));
                model.setText8(Tools.getStringStr(bean.getRemark()));
                model.setText9(Tools.getStringStr(bean.getRoOpenDate()));
                model.setText10(Tools.getStringStr(bean.getVin()));
                // Numeric fields such as mileage, hours, counts and amounts go through
                // Tools.getNOStr, while code, date and text fields use Tools.getStringStr.
                model.setText11(Tools.getNOStr(bean.getMileage()));
                model.setText12(Tools.getStringStr(bean.getLabourOperationCode()));
                model.setText13(Tools.getNOStr(bean.getLabourHours()));
                model.setText14(Tools.getNOStr(bean.getAdditionalHour()));
                model.setText15(Tools.getNOStr(bean.getOtherHours()));
                model.setText16(Tools.getNOStr(bean.getLabourAmount()));
                model.setText17(Tools.getStringStr(bean.getFailedPartNo()));
                model.setText18(Tools.getNOStr(bean.getFailedPartCount()));
                model.setText19(Tools.getNOStr(bean.getPartsAmount()));
                model.setText20(Tools.getStringStr(bean.getNetItemType()));
                model.setText21(Tools.getNOStr(bean.getNetItemAmount()));
                model.setText22(Tools.getNOStr(bean.getRepairTotal()));
                model.setText23(Tools.getNOStr(bean.getTaxAmount()));
                model.setText24(Tools.getNOStr(bean.getGrossCredit()));
                mDatas.add(model);
            }
            // Both adapters get the same list, so left row n and right row n describe the same
            // bean, and that row's position matches its index in mJsmx_list.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // The dismiss is posted through the right list's message queue to run 500 ms later on
            // the UI thread, instead of happening straight away.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // Clearing the list here means the next call to setDatas starts building rows from an
            // empty list.
            mDatas.clear();
        } else {
            // An empty or null list still has to close the progress dialog that doGetDatas opened.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
    /**
     * Pull-to-refresh and load-more are both turned off, so the only load is the one started from
     * init.
     */
    private void setListener() {
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){// 选中item的点击事件
            }
        });

        // Returning true consumes the long press, so it is not also delivered as an item click on
        // the same row.
        rightListView
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                   int position, long id) {
                        tiShiDialog(position);
                        return true;
                    }
                });
    }

    /**
     * position is the right list's row index. It is checked against mJsmx_list again here because
     * the list may have changed since the dialog was built.
     */
    private void tiShiDialog(final int position) {
        final CharSequence[] items = new CharSequence[]{"明细", "取消"}; //要执行的操作
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The switch matches on the label text, so a label in items must be changed
                // together with its case.
                if (items[which] == null) {
                    return;
                }
                String content = items[which].toString();
                switch (content) {
                    case "明细":
                        // Rows outside the bounds of mJsmx_list do nothing, and neither does a
                        // null bean. In both cases no screen is opened.
                        if (mJsmx_list.size() > position && position >= 0) {
                            QueryClaimSGMRefuseDB queryClaimSGMRefuseDB = mJsmx_list.get(position);
                            if (queryClaimSGMRefuseDB != null) {
                                // The detail screen config uses the same "SMCV退回" title as this
                                // screen and the bean's claim number id after Tools.getStringStr0.
                                // The number 2 and this activity are passed as the remaining
                                // arguments.
                                Intent itent = InputListItemActivity.generateInputListItemIntent(SPSQ_CommonData_act_Config
                                                .getInstance()
                                                .createConfig("SMCV退回", Tools.getStringStr0( queryClaimSGMRefuseDB.getClaimNoId()))
                                        , 2, SPSQ_SMCV_TH_List_Activity.this);
                                startActivity(itent);
                            }
                        }
                        break;
                    case "取消":
                        // Here dialog is the listener's parameter, which hides the progress-dialog
                        // field. This call therefore closes the choice dialog, not the progress
                        // dialog.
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
        builder.create().show();
    }
    /**
     * Must run before initTableView reads the list fields, which is why initTableView is called at
     * the end of this method.
     */
    private void findByid() {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.text_title)).setText("SMCV退回");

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
        // The header row is inflated straight into right_title_container. The returned view is
        // that container, which is why the title TextViews are looked up through it.
        View view = getLayoutInflater().inflate(R.layout.spsq_smcv_th_list_title, right_title_container);
        TextView tv_table_title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) view.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) view.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) view.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) view.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) view.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) view.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) view.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) view.findViewById(R.id.tv_table_title_9);
        TextView tv_table_title_10 = (TextView) view.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_11 = (TextView) view.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_12 = (TextView) view.findViewById(R.id.tv_table_title_12);
        TextView tv_table_title_13 = (TextView) view.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_14 = (TextView) view.findViewById(R.id.tv_table_title_14);
        TextView tv_table_title_15 = (TextView) view.findViewById(R.id.tv_table_title_15);
        TextView tv_table_title_16 = (TextView) view.findViewById(R.id.tv_table_title_16);
        TextView tv_table_title_17 = (TextView) view.findViewById(R.id.tv_table_title_17);
        TextView tv_table_title_18 = (TextView) view.findViewById(R.id.tv_table_title_18);
        TextView tv_table_title_19 = (TextView) view.findViewById(R.id.tv_table_title_19);
        TextView tv_table_title_20 = (TextView) view.findViewById(R.id.tv_table_title_20);
        TextView tv_table_title_21 = (TextView) view.findViewById(R.id.tv_table_title_21);
        TextView tv_table_title_22 = (TextView) view.findViewById(R.id.tv_table_title_22);
        TextView tv_table_title_23 = (TextView) view.findViewById(R.id.tv_table_title_23);
        TextView tv_table_title_24 = (TextView) view.findViewById(R.id.tv_table_title_24);

        // The header titles are in the same column order as text0 to text24 in setDatas and item0
        // to item24 in the right adapter. Changing one column means changing all three places.
        tv_table_title_0.setText("上报日期");
        tv_table_title_1.setText("维修工单");
        tv_table_title_2.setText("索赔工单");
        tv_table_title_3.setText("行号");
        tv_table_title_4.setText("索赔类型");
        tv_table_title_5.setText("故障代码");
        tv_table_title_6.setText("授权代码");
        tv_table_title_7.setText("授权结果");
        tv_table_title_8.setText("授权备注");
        tv_table_title_9.setText("开单日期");
        tv_table_title_10.setText("VIN");
        tv_table_title_11.setText("行驶里程");
        tv_table_title_12.setText("操作代码");
        tv_table_title_13.setText("基本工时");
        tv_table_title_14.setText("补充工时");
        tv_table_title_15.setText("附加工时");
        tv_table_title_16.setText("工时费用");
        tv_table_title_17.setText("配件代码");
        tv_table_title_18.setText("配件数量");
        tv_table_title_19.setText("配件费用");
        tv_table_title_20.setText("其他费用类型");
        tv_table_title_21.setText("其他费用");
        tv_table_title_22.setText("不含税金额");
        tv_table_title_23.setText("税额");
        tv_table_title_24.setText("总金额");


        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, in both directions, pairing the header strip with
        // the table body.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        // The title TextViews must exist before this call, which finds them again by resource
        // name.
        findTitleTextViewIds();
        initTableView();
    }
    /**
     * @Description: 获取表头TextView的ID并添加进数组中，方便后期使用
     */
    private void findTitleTextViewIds() {
        // Ids are looked up by name through reflection on R.id fields and stored in the array with
        // the resource id as key. A missing field or a failed lookup is printed and skipped, so
        // the loop keeps going.
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 20; i++) {
            TextView tv;
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                // tv_table_title_N is a static field, so getInt ignores the R.id instance it is
                // given.
                int tvId = field.getInt(new R.id());
                tv = (TextView) findViewById(tvId);
                mTitleTvArray.put(tvId, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Both adapters are built with the application context. They must be attached before setDatas
     * runs, which reads mLeftAdapter.
     */
    private void initTableView() {
        // The left column shows only each row's leftTitle, which is its 1-based number.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = holder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());

            }

        };
        // The right adapter uses the spsq_smcv_th_list_item layout, which must contain
        // tv_table_content_right_item0 to item24 for these lookups to succeed.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.spsq_smcv_th_list_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_table_content_right_item0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_right_item5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_right_item8 = holder.getView(R.id.tv_table_content_right_item8);
                TextView tv_table_content_right_item9 = holder.getView(R.id.tv_table_content_right_item9);
                TextView tv_table_content_right_item10 = holder.getView(R.id.tv_table_content_right_item10);
                TextView tv_table_content_right_item11 = holder.getView(R.id.tv_table_content_right_item11);
                TextView tv_table_content_right_item12 = holder.getView(R.id.tv_table_content_right_item12);
                TextView tv_table_content_right_item13 = holder.getView(R.id.tv_table_content_right_item13);
                TextView tv_table_content_right_item14 = holder.getView(R.id.tv_table_content_right_item14);
                TextView tv_table_content_right_item15 = holder.getView(R.id.tv_table_content_right_item15);
                TextView tv_table_content_right_item16 = holder.getView(R.id.tv_table_content_right_item16);
                TextView tv_table_content_right_item17 = holder.getView(R.id.tv_table_content_right_item17);
                TextView tv_table_content_right_item18 = holder.getView(R.id.tv_table_content_right_item18);
                TextView tv_table_content_right_item19 = holder.getView(R.id.tv_table_content_right_item19);
                TextView tv_table_content_right_item20 = holder.getView(R.id.tv_table_content_right_item20);
                TextView tv_table_content_right_item21 = holder.getView(R.id.tv_table_content_right_item21);
                TextView tv_table_content_right_item22 = holder.getView(R.id.tv_table_content_right_item22);
                TextView tv_table_content_right_item23 = holder.getView(R.id.tv_table_content_right_item23);
                TextView tv_table_content_right_item24 = holder.getView(R.id.tv_table_content_right_item24);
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
                tv_table_content_right_item22.setText(item.getText22());
                tv_table_content_right_item23.setText(item.getText23());
                tv_table_content_right_item24.setText(item.getText24());
                // 复用的行布局中前 6 列重新设为可见
                for (int i = 0; i < 6; i++) {
                    // The row root is cast to LinearLayout, and the loop reads children 0 to 5.
                    // The item layout must therefore have a LinearLayout root with at least six
                    // children, otherwise the cast or getChildAt fails.
                    LinearLayout layout = (LinearLayout) holder.getConvertView();
                    layout.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        // After this, rows only reach the lists through addData in setDatas.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    /**
     * Only the back button is handled, and it closes the activity. Any other id falls through the
     * switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_back: {
                finish();
            }
            break;
        }
    }
}

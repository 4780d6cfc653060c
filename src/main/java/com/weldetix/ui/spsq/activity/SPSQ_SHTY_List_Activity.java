/*
 * Shows the claims that passed review as a two-part table: a fixed left column of row numbers, a
 * horizontally scrolling right part with seventeen columns, and totals of the main amounts.
 * onCreate calls init, which runs findByid, then setListener, then setData. findByid binds the
 * views, writes the header texts, links the two scroll views and creates both adapters. setData
 * starts the query through SpsqImpl using the parameters held by the Spsq_Data singleton. The
 * callback sums the amounts and passes the beans to setDatas, which turns each bean into a
 * TableModel row for both adapters. A long press on a right-hand row offers a detail page for that
 * row's claim.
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

import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimNEWSAgreeDB;
import com.weldetix.model.db.asc.report.querypo.QueryClaimNEWSAgreeDB;
import com.weldetix.model.response.ReportClaimApplyNEWSAgreeQueryResp;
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
 * 审核同意,索赔申请可视化界面
 */
public class SPSQ_SHTY_List_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the application context rather than the activity. initTableView passes it to both
     * adapters, so init must set it before findByid runs.
     */
    private Context mContext;

    private TextView tv_table_title_left;
    private LinearLayout right_title_container;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private ListView leftListView;
    private ListView rightListView;
    private SparseArray<TextView> mTitleTvArray;

    /**
     * Scratch list of rows built by setDatas. The same list instance is handed to both adapters,
     * so the left and right rows line up by index.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private AbPullToRefreshView pulltorefreshview;
    private TextView totoal_amount, gs_amount;
    private TextView pj_amount, other_amount;
    private TextView zfje_amount, zfce_amount;//支付金额,索赔支付差额

    /**
     * Progress dialog shared by doGetDatas and setDatas. Every result path of the query dismisses
     * it; the null checks cover paths where it was never created.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_shty_list);
        init();
    }

    private void init() {
        // Order matters here: findByid creates mLeftAdapter, which setDatas later dereferences, so
        // findByid must run before setData starts the request.
        mContext = this.getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }


    /**
     * 请求数据
     */
    private void doGetDatas() {
        // With no stored query parameters the method returns before showing the dialog, and the
        // screen keeps an empty table with blank totals.
        HashMap<String, Object> params = Spsq_Data.getInstance().getParams();
        if (params == null) return;

        // The dialog cannot be cancelled by the user, so the screen stays blocked until one of the
        // callback branches dismisses it.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();

        SpsqImpl.getInstance().reportClaimApplyNEWSAgreeQuery(params, new OnCallback<ReportClaimApplyNEWSAgreeQueryResp>() {
            @Override
            public void callback(ReportClaimApplyNEWSAgreeQueryResp resp, String s) {
                // When the response is not correct, no totals are written and no rows are added;
                // only the dialog is dismissed.
                if (resp.isCorrect()) {
                    List<ExtQueryClaimNEWSAgreeDB> list = resp.getmExtQueryClaimNEWSAgreeDB();
                    // An empty or null result list leaves the totals text unchanged and skips
                    // setDatas.
                    if (list != null && list.size() > 0) {
                        // Each total starts from zero and is rebuilt from the current response
                        // only, so totals from earlier calls are never carried over.
                        BigDecimal tmp_other_amount = new BigDecimal("0.00");
                        BigDecimal tmp_pj_amount = new BigDecimal("0.00");
                        BigDecimal tmp_gs_amount = new BigDecimal("0.00");
                        BigDecimal tmp_totoal_amount = new BigDecimal("0.00");

                        BigDecimal tmp_zfje_amount = new BigDecimal("0.00");
                        BigDecimal tmp_zfce_amount = new BigDecimal("0.00");

                        List<QueryClaimNEWSAgreeDB> mlist = new ArrayList<>();
                        for (ExtQueryClaimNEWSAgreeDB db : list) {
                            QueryClaimNEWSAgreeDB bean = db.getBean();
                            // Entries without a bean are skipped both in the totals and in the
                            // rows, so row numbers count only entries that have a bean.
                            if (bean == null) continue;
                            // A null amount counts as "0.00". For example, labour amounts "12.50"
                            // and null over two rows give a labour total of 12.50.
                            String labourAmount = bean.getLabourAmount() != null ? bean.getLabourAmount() : "0.00";
                            String partsAmount = bean.getPartsAmount() != null ? bean.getPartsAmount() : "0.00";
                            String netItemAmount = bean.getNetItemAmount() != null ? bean.getNetItemAmount() : "0.00";
                            String grossCredit = bean.getGrossCredit() != null ? bean.getGrossCredit() : "0.00";

                            String payAmount = bean.getPayAmount() != null ? bean.getPayAmount() : "0.00";
                            String minusAmount = bean.getMinusAmount() != null ? bean.getMinusAmount() : "0.00";


                            // Six running sums are kept: labour, parts, other items, gross credit,
                            // paid amount and claim-minus-pay difference. Each is accumulated
                            // through BigDecimalUtils.bigAddString from the string field of the
                            // bean.
                            tmp_gs_amount = BigDecimalUtils.bigAddString(tmp_gs_amount, labourAmount);//总工时
                            tmp_pj_amount = BigDecimalUtils.bigAddString(tmp_pj_amount, partsAmount);
                            tmp_other_amount = BigDecimalUtils.bigAddString(tmp_other_amount, netItemAmount);
                            tmp_totoal_amount = BigDecimalUtils.bigAddString(tmp_totoal_amount, grossCredit);


                            tmp_zfje_amount = BigDecimalUtils.bigAddString(tmp_zfje_amount, payAmount);
                            tmp_zfce_amount = BigDecimalUtils.bigAddString(tmp_zfce_amount, minusAmount);
                            mlist.add(bean);
                        }
                        // Totals are shown through BigDecimalUtils.showData with 2 as the first
                        // argument, before the rows are built.
                        totoal_amount.setText(BigDecimalUtils.showData(2, tmp_totoal_amount));
                        gs_amount.setText(BigDecimalUtils.showData(2, tmp_gs_amount));
                        pj_amount.setText(BigDecimalUtils.showData(2, tmp_pj_amount));
                        other_amount.setText(BigDecimalUtils.showData(2, tmp_other_amount));

                        zfje_amount.setText(BigDecimalUtils.showData(2, tmp_zfje_amount));
                        zfce_amount.setText(BigDecimalUtils.showData(2, tmp_zfce_amount));


                        // mlist keeps the beans in response order. Its positions are the positions
                        // later used to resolve long presses.
                        setDatas(mlist);
                        // This dismisses the dialog right after setDatas returns. The 500 ms
                        // delayed dismissal queued inside setDatas then runs on a dialog that is
                        // already dismissed.
                        if (dialog != null) dialog.dismiss();

                    } else {
                        if (dialog != null) dialog.dismiss();
                    }
                } else {
                    if (dialog != null) dialog.dismiss();
                }
            }

            @Override
            public void onFail(Throwable throwable, String s) {
                // A failed request only runs the parent handler and closes the dialog, leaving the
                // totals and table as they were.
                super.onFail(throwable, s);
                if (dialog != null) dialog.dismiss();
            }
        }, ReportClaimApplyNEWSAgreeQueryResp.class, null);

    }

    /**
     * The beans last passed to setDatas, in row order. tiShiDialog reads it to map a long-pressed
     * list position back to its claim.
     */
    private List<QueryClaimNEWSAgreeDB> mJsmx_list = new ArrayList<>();

    private void setDatas(List<QueryClaimNEWSAgreeDB> jsmx_list) {
        // The field is replaced before any checks, so even an empty list clears the lookup used by
        // long presses.
        mJsmx_list = jsmx_list;
        // Map from service-advisor code to the text shown in the receptionist column. It is looked
        // up per row with the bean's SERVICE_ADVISOR value.
        HashMap<String, String> jdys = Spsq_Data.getInstance().getJdys();

        // The dialog is also dismissed on this early return, because the caller only dismisses
        // after setDatas returns.
        if (jsmx_list == null || jsmx_list.size() <= 0) {
            if (dialog != null) dialog.dismiss();
            return;
        }

        // Builds one TableModel per bean, in list order, so row i of both tables corresponds to
        // mJsmx_list.get(i).
        for (int i = 0; i < jsmx_list.size(); i++) {
            TableModel model = new TableModel();
            QueryClaimNEWSAgreeDB db = jsmx_list.get(i);

            // Every row gets the same literal org code; nothing in this screen varies it.
            model.setOrgCode("OrgCode");
            // If the left adapter reports no data list, the method returns from inside the loop.
            // Neither adapter is filled and rows built so far stay in mDatas.
            if (mLeftAdapter.getDatas() == null) {
                return;
            }
            // Left-column text is the 1-based row number: i = 0 gives "1", i = 4 gives "5".
            model.setLeftTitle((i + 1) + "");
            model.setText0(Tools.getStringStr(db.getApplyDate()));  //上报日期
            model.setText1(Tools.getStringStr(db.getDealDate()));  //处理日期
            model.setText2(Tools.getStringStr(db.getCycleNo()));     //处理周次
            model.setText3(Tools.getStringStr(db.getRoNo()));       //维修工单
            model.setText4(Tools.getStringStr(db.getClaimNo()));     //索赔工单
            model.setText5(Tools.getStringStr(db.getLineNo()));     //行号
            model.setText6(Tools.getStringStr(db.getVin()));     //vin
            model.setText7(Tools.getStringStr(db.getClaimType()));   //索赔类型
            // Amount columns go through Tools.getNOStr while text columns go through
            // Tools.getStringStr.
            model.setText8(Tools.getNOStr(db.getLabourAmount()));     //工时费用
            model.setText9(Tools.getNOStr(db.getPartsAmount()));     //配件费用
            model.setText10(Tools.getNOStr(db.getNetItemAmount()));     //其他费用
            model.setText11(Tools.getNOStr(db.getRepairTotal()));    //不含税金额
            model.setText12(Tools.getNOStr(db.getTaxAmount()));         //税额
            model.setText13(Tools.getNOStr(db.getGrossCredit()));       //总金额
            model.setText14(Tools.getNOStr(db.getPayAmount()));         //支付金额
            model.setText15(Tools.getNOStr(db.getMinusAmount()));       //索赔支付差额
            // Without the advisor map, text16 is never set and the receptionist cell shows
            // whatever TableModel holds by default.
            if (jdys != null)
                model.setText16(Tools.getStringStr(jdys.get(db.getSERVICE_ADVISOR())));   //接待员
            mDatas.add(model);
        }
        // Both adapters receive the same list with the same flag, keeping left numbers and right
        // cells aligned row for row.
        mLeftAdapter.addData(mDatas, false);
        mRightAdapter.addData(mDatas, false);
        // Dismissal is posted to the right list's message queue with a 500 ms delay, so it runs on
        // the UI thread after the current layout pass.
        rightListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) dialog.dismiss();
            }
        }, 500);

        // mDatas is emptied after both addData calls, so a later setDatas call starts building
        // from an empty list instead of appending to this batch.
        mDatas.clear();
    }

    private void setListener() {
        // Pull-to-refresh and load-more are both turned off, so data is loaded only once, from
        // onCreate.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        //每行点击事件
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //每行点击事件
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        //每行长按点击
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Only the right list reacts to long presses; the item click handlers on both lists do
            // nothing.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tiShiDialog(position);
                // Returning true consumes the long press, so no ordinary item click is delivered
                // for the same gesture.
                return true;
            }
        });

    }

    /**
     * Shows a two-choice menu for the long-pressed row. position is the adapter position from the
     * right list.
     */
    private void tiShiDialog(final int position) {
        final CharSequence items[] = new CharSequence[]{"明细", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which] == null) return;
                switch (items[which].toString()) {
                    case "明细":
                        // 打开所选索赔单的明细页面
                        if (mJsmx_list.size() <= position || position < 0) {
                            break;
                        }
                        // Rows were built in mJsmx_list order, so the list position is used
                        // directly as the index. The check just above stops on positions outside
                        // the list.
                        QueryClaimNEWSAgreeDB db = mJsmx_list.get(position);
                        if (db == null) {
                            break;
                        }
                        // The detail screen is configured with a fixed title and the claim-number
                        // id of the bean, read through Tools.getStringStr0. The literal 2 and this
                        // activity are passed along to the intent factory.
                        Intent intent = InputListItemActivity.generateInputListItemIntent(SPSQ_CommonData_act_Config.getInstance().createConfig("审核同意", Tools.getStringStr0(db.getClaimNoId())), 2, SPSQ_SHTY_List_Activity.this);

                        SPSQ_SHTY_List_Activity.this.startActivity(intent);
                        break;
                    case "取消":
                        // This dialog is the DialogInterface parameter that shadows the
                        // progress-dialog field, so only the choice menu is closed here.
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
     * Binds the views, fills the header, links scrolling and builds the adapters. It must finish
     * before any data arrives, because setDatas uses both adapters.
     */
    private void findByid() {
        Button back = (Button) findViewById(R.id.btn_back);
        back.setOnClickListener(this);
        TextView btnRight = (TextView) findViewById(R.id.btn_right);
        btnRight.setVisibility(View.GONE);
        //标题
        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText("审核同意");
        totoal_amount = (TextView) findViewById(R.id.totoal_amount);
        gs_amount = (TextView) findViewById(R.id.gs_amount);
        pj_amount = (TextView) findViewById(R.id.pj_amount);
        other_amount = (TextView) findViewById(R.id.other_amount);

        //总支付金额,总差额
        zfje_amount = (TextView) findViewById(R.id.zfje_amount);
        zfce_amount = (TextView) findViewById(R.id.zfce_amount);

        //下拉刷新view
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        //左边标题
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        //body中左半部分
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        //body中右半部分
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        //标题,右半部分
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        //设置title
        View view = this.getLayoutInflater().inflate(R.layout.spsq_shty_list_title, right_title_container);

        // The header layout is inflated into right_title_container with that container as root.
        // inflate then returns the container, so these lookups search inside it.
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


        // Header text order must match the order of text0 to text16 set in setDatas and bound in
        // the right adapter, or columns will be mislabeled.
        tv_table_title_0.setText("上报日期");  //上报日期
        tv_table_title_1.setText("处理日期");  //处理日期
        tv_table_title_2.setText("处理周次");     //处理周次
        tv_table_title_3.setText("维修工单");       //维修工单
        tv_table_title_4.setText("索赔工单");     //索赔工单
        tv_table_title_5.setText("行号");     //行号
        tv_table_title_6.setText("vin");     //vin
        tv_table_title_7.setText("索赔类型");   //索赔类型
        tv_table_title_8.setText("工时费用");     //工时费用
        tv_table_title_9.setText("配件费用");     //配件费用
        tv_table_title_10.setText("其他费用");     //其他费用
        tv_table_title_11.setText("不含税金额");    //不含税金额
        tv_table_title_12.setText("税额");         //税额
        tv_table_title_13.setText("总金额");       //总金额
        tv_table_title_14.setText("支付金额");         //支付金额
        tv_table_title_15.setText("索赔支付差额");       //索赔支付差额
        tv_table_title_16.setText("接待员");   //接待员


        //右侧横向转动部分
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        //两个横向滚动区域关联起来
        titleHorScv.setScrollView(contentHorScv);
        // Each scroll view is given the other, so the link is set up in both directions, between
        // the header strip and the body.
        contentHorScv.setScrollView(titleHorScv);

        //利用反射获取Title的TextView
        findTitleTextViewIds();
        // Reflection lookup runs after the header is inflated, so findViewById can resolve the
        // title views it finds.
        initTableView();
    }


    /**
     * 利用反射获取Title的TextView，以id为key存入mTitleTvArray
     */
    private void findTitleTextViewIds() {
        // Collects header TextViews keyed by their resource id, for indices 0 to 20 inclusive.
        mTitleTvArray = new SparseArray<>();
        int count = 20;
        for (int i = 0; i <= count; i++) {
            try {
                // Looks up the generated R.id field by name. If no such field exists, getField
                // throws, the catch prints the trace and the loop goes on with the next index.
                Field field = R.id.class.getField("tv_table_title_" + i);
                // The field is static, so the R.id instance passed to getInt is ignored by
                // reflection and the int value of the id is returned.
                int textViewId = field.getInt(new R.id());
                TextView textView = (TextView) findViewById(textViewId);
                //将TextView的id作为key存入SparseArray中
                mTitleTvArray.put(textViewId, textView);
            } catch (Exception e) {
                // Failures for single indices are only printed. The array then holds whichever
                // titles resolved, and findViewById may store null for ids not present in this
                // layout.
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        // The left adapter renders only the row-number text from TableModel.getLeftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder viewHolder, TableModel item, int position) {
                TextView textView = (TextView) viewHolder.getView(R.id.tv_table_content_item_left);
                textView.setText(item.getLeftTitle());
            }
        };

        // The right adapter binds the seventeen text fields of TableModel to the seventeen cells
        // of spsq_shty_list_item, in the same index order as the header.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_shty_list_item) {
            @Override
            public void convert(AbsViewHolder viewHolder, TableModel item, int position) {
                TextView tv_table_content_right_item0 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_right_item5 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_right_item8 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item8);
                TextView tv_table_content_right_item9 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item9);
                TextView tv_table_content_right_item10 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item10);
                TextView tv_table_content_right_item11 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item11);
                TextView tv_table_content_right_item12 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item12);
                TextView tv_table_content_right_item13 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item13);
                TextView tv_table_content_right_item14 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item14);
                TextView tv_table_content_right_item15 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item15);
                TextView tv_table_content_right_item16 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item16);


                // Each cell index n shows getTextN, so adding a column needs a matching header
                // view, a TableModel field and a setter call in setDatas.
                tv_table_content_right_item0.setText(item.getText0());  //上报日期
                tv_table_content_right_item1.setText(item.getText1());  //处理日期
                tv_table_content_right_item2.setText(item.getText2());     //处理周次
                tv_table_content_right_item3.setText(item.getText3());     //维修工单
                tv_table_content_right_item4.setText(item.getText4());     //索赔工单
                tv_table_content_right_item5.setText(item.getText5());     //行号
                tv_table_content_right_item6.setText(item.getText6());     //vin
                tv_table_content_right_item7.setText(item.getText7());   //索赔类型
                tv_table_content_right_item8.setText(item.getText8());     //工时费用
                tv_table_content_right_item9.setText(item.getText9());     //配件费用
                tv_table_content_right_item10.setText(item.getText10());     //其他费用
                tv_table_content_right_item11.setText(item.getText11());    //不含税金额
                tv_table_content_right_item12.setText(item.getText12());         //税额
                tv_table_content_right_item13.setText(item.getText13());       //总金额
                tv_table_content_right_item14.setText(item.getText14());         //支付金额
                tv_table_content_right_item15.setText(item.getText15());       //索赔支付差额
                tv_table_content_right_item16.setText(item.getText16());   //接待员

                // On every bind, the first six direct children of the row root are made visible.
                // The cast assumes the row root is a LinearLayout with at least six children.
                for (int i = 0; i < 6; i++) {
                    LinearLayout layout = (LinearLayout) viewHolder.getConvertView();
                    layout.getChildAt(i).setVisibility(View.VISIBLE);
                }

            }
        };

        // Setting the adapters here, before the request is started, lets setDatas push rows
        // straight into lists that are already attached.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener; it closes the activity.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

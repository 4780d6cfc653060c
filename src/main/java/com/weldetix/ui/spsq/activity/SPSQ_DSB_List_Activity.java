/*
 * Shows claim orders waiting to be reported as a table, with the row numbers in a fixed left
 * column, 21 data columns that scroll sideways, and six summed amounts above. Startup runs in a
 * set order: views and both adapters are built, listeners are attached, and then the query is
 * sent, so the adapters exist before any result arrives. The query callback adds up the amounts,
 * shows the totals and passes the non-null orders to setDatas. setDatas turns each order into one
 * row and keeps the order list, so a long-pressed row position maps back to its order. A progress
 * dialog covers the load and is closed from the callback's failure and empty branches, or after a
 * delay once rows are added.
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
import com.weldetix.model.response.ReportClaimApplySubmittingQueryResp;
import com.weldetix.ui.spsq.SPSQ_CommonData_act_Config;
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
import java.util.List;

public class SPSQ_DSB_List_Activity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_table_title_left;//左上角

    /**
     * Both pull-to-refresh and load-more are switched off in setListener, so this view only hosts
     * the table and never triggers a reload.
     */
    private AbPullToRefreshView pulltorefreshview;
    /**
     * leftListView shows only row numbers and rightListView shows the 21 data columns; both
     * adapters get the same TableModel list, so row i lines up in both.
     */
    private ListView leftListView;
    private ListView rightListView;

    /**
     * The header and body scroll views are linked to each other in findByid, so a sideways scroll
     * of one moves the other.
     */
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private LinearLayout right_title_container;
    /**
     * Kept in a field so that the query callback and the delayed runnable in setDatas can both
     * dismiss the same dialog.
     */
    private Dialog dialog;

    /**
     * Keyed by the R.id value of each header TextView, filled by findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;

    private Context mContext;
    /**
     * Both adapters are created in initTableView during findByid, which must run before setDatas
     * uses them.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Scratch list of rows: setDatas fills it, passes it to both adapters and then clears it.
     */
    private List<TableModel> mDatas = new ArrayList<>();

    /**
     * The six total fields are filled only by the query callback, and only when the response lists
     * at least one order.
     */
    private TextView totoal_amount;//总金额
    private TextView gs_amount;//工时
    private TextView pj_amount;//配件
    private TextView other_amount;//其他
    private TextView bhs_amount;//不含税
    private TextView se_amount;//税额

    /**
     * Orders in the same order as the table rows, so a right-list position is also an index into
     * this list; tiShiDialog relies on this.
     */
    private List<ClaimOrderDB> mJsmx_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_sb_list);
        // init builds views before it loads data; swapping these steps would leave the adapters
        // null when rows arrive.
        init();
    }


    /**
     * findByid also creates the adapters, setListener needs the list views it found, and setData
     * starts the network load last.
     */
    private void init() {
        // The application context, not the activity, is what both adapters receive.
        mContext = getApplicationContext();
        findByid();
        setListener();
        setData();
        }

    private void setData() {
        //获取数据
        doGetDatas();
    }

    /**
     * 获取待上报数据
     */
    private void doGetDatas() {
        //启动刷新动画
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        // Not cancelable, so the user cannot close it while loading; only the callback paths or
        // the delayed runnable close it.
        dialog.setCancelable(false);
        dialog.show();
        // Sends the pending-claims query; the callback gets the parsed response of the given class
        // plus the raw json, or onFail on error.
        SpsqImpl.getInstance().reportClaimApplySubmittingQuery(new OnCallback<ReportClaimApplySubmittingQueryResp>() {

            @Override
            public void callback(ReportClaimApplySubmittingQueryResp dto, String json) {
                // A response that is not marked correct only closes the dialog; the totals and
                // table keep whatever they showed before.
                if (dto.isCorrect()) {
                    List<ExtClaimOrder> mExtClaimOrder = dto.getmExtClaimOrder();
                    if (mExtClaimOrder != null && mExtClaimOrder.size() > 0) {
                        // Every total starts at zero and grows by one amount per non-null order.
                        BigDecimal gstotal = new BigDecimal("0.00");
                        BigDecimal pjtotal = new BigDecimal("0.00");
                        BigDecimal otherTotal = new BigDecimal("0.00");
                        BigDecimal bhstotal = new BigDecimal("0.00");
                        BigDecimal setotal = new BigDecimal("0.00");
                        BigDecimal amounttotal = new BigDecimal("0.00");
                        List<ClaimOrderDB> list_Db = new ArrayList<>();
                        // Orders whose bean is null are skipped entirely, so they appear neither
                        // in the totals nor in list_Db, and row numbers stay consecutive.
                        for (ExtClaimOrder claim:mExtClaimOrder) {
                            ClaimOrderDB claimOrderDB = claim.getBean();
                            if(claimOrderDB!=null){
                                // A missing amount counts as "0.00"; for example, labour amounts
                                // "120.50" and null sum to 120.50.
                                gstotal = BigDecimalUtils.bigAddString(gstotal,claimOrderDB.getLabourAmount()!=null?claimOrderDB.getLabourAmount():"0.00");
                                pjtotal = BigDecimalUtils.bigAddString(pjtotal,claimOrderDB.getPartsAmount()!=null?claimOrderDB.getPartsAmount():"0.00");
                                otherTotal = BigDecimalUtils.bigAddString(otherTotal,claimOrderDB.getNetItemAmount()!=null?claimOrderDB.getNetItemAmount():"0.00");
                                // Per the field comments, repairTotal feeds the tax-exclusive
                                // total and grossCredit feeds the overall total.
                                bhstotal = BigDecimalUtils.bigAddString(bhstotal,claimOrderDB.getRepairTotal()!=null?claimOrderDB.getRepairTotal():"0.00");
                                setotal = BigDecimalUtils.bigAddString(setotal,claimOrderDB.getTaxAmount()!=null?claimOrderDB.getTaxAmount():"0.00");
                                amounttotal = BigDecimalUtils.bigAddString(amounttotal,claimOrderDB.getGrossCredit()!=null?claimOrderDB.getGrossCredit():"0.00");
                                list_Db.add(claimOrderDB);
                            }
                        }
                        // Totals are shown before rows are built; if every bean was null, zeros
                        // are shown and setDatas closes the dialog through its empty branch.
                        totoal_amount.setText(BigDecimalUtils.showData(2,amounttotal));
                        gs_amount.setText(BigDecimalUtils.showData(2,gstotal));
                        pj_amount.setText(BigDecimalUtils.showData(2,pjtotal));
                        other_amount.setText(BigDecimalUtils.showData(2,otherTotal));
                        bhs_amount.setText(BigDecimalUtils.showData(2,bhstotal));
                        se_amount.setText(BigDecimalUtils.showData(2,setotal));

                        // On this path the callback does not close the dialog itself; setDatas
                        // does.
                        setDatas(list_Db);
                    }else {
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                    }
                }else {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Throwable ex, String message) {
                // Calls the base handling first, then closes the dialog so the screen is not left
                // blocked.
                super.onFail(ex, message);
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        }, ReportClaimApplySubmittingQueryResp.class,null);




    }

    /**
     * Turns each order into one TableModel row with a row number and 21 text columns, adds the
     * rows to both adapters, and schedules the dialog to close.
     */
    private void setDatas(List<ClaimOrderDB> jsmx_list) {
        // Replaces the kept list rather than appending to it, so long-press lookups always refer
        // to the latest result.
        mJsmx_list = jsmx_list;
        if(jsmx_list!=null && jsmx_list.size()>0){
            for (int i=0;i<jsmx_list.size();i++){
                ClaimOrderDB db = jsmx_list.get(i);
                TableModel model = new TableModel();
                // Every row gets the same fixed org code.
                model.setOrgCode("OrgCode");
                if(mLeftAdapter.getDatas()==null){
                    return;
                }
                // Row numbers are 1-based; the third order shows "3" in the left column.
                model.setLeftTitle((i + 1)+"");
                // Text0 to Text20 follow the header order set in findByid; text fields go through
                // getStringStr and numeric fields through getNOStr.
                model.setText0(Tools.getStringStr(db.getRoNo()));
                model.setText1(Tools.getStringStr(db.getClaimNo()));
                model.setText2(Tools.getStringStr(db.getLineNo()));
                model.setText3(Tools.getStringStr(db.getRoOpenDate()));
                model.setText4(Tools.getStringStr(db.getVin()));
                model.setText5(Tools.getNOStr(db.getMileage()));
                model.setText6(Tools.getStringStr(db.getClaimType()));
                model.setText7(Tools.getStringStr(db.getTroubleCode()));
                model.setText8(Tools.getStringStr(db.getLabourOperationCode()));
                model.setText9(Tools.getNOStr(db.getLabourHours()));
                model.setText10(Tools.getNOStr(db.getAdditionalHour()));
                model.setText11(Tools.getNOStr(db.getOtherHours()));
                model.setText12(Tools.getNOStr(db.getLabourAmount()));
                model.setText13(Tools.getStringStr(db.getFailedPartNo()));
                model.setText14(Tools.getNOStr(db.getFailedPartCount()));
                model.setText15(Tools.getNOStr(db.getPartsAmount()));
                model.setText16(Tools.getStringStr(db.getNetItemType()));
                model.setText17(Tools.getNOStr(db.getNetItemAmount()));
                model.setText18(Tools.getNOStr(db.getRepairTotal()));
                model.setText19(Tools.getNOStr(db.getTaxAmount()));
                model.setText20(Tools.getNOStr(db.getGrossCredit()));
                mDatas.add(model);
            }
            // Both adapters receive the same list, which keeps the number column and the data
            // columns in step.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // Closes the dialog 500 ms later, posted through rightListView, after the adapters
            // have been given the rows.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            },500);
            // Cleared so that a later call starts from an empty scratch list.
            mDatas.clear();
        }else {
            // An empty or null list only closes the dialog; mJsmx_list has already been replaced
            // with it.
            if(dialog!=null){
                dialog.dismiss();
                }
            }
        }

    private void setListener() {

        // The table is loaded once on create; neither pull gesture can start another load.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        // Taps on either list do nothing; only a long press on the right list has an action.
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
        // Returning true marks the long press as handled, so no ordinary item click follows it.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The position is that of the right list, which indexes mJsmx_list directly.
                tiShiDialog(position);
                return true;
            }
        });

    }

    /**
     * Offers "明细" (details) or "取消" (cancel) for the long-pressed row; details opens the input
     * list screen for that row's claim.
     */
    private void tiShiDialog(final int position) {
        final CharSequence[] items = { "明细","取消" };
        AlertDialog.Builder builder = new AlertDialog.Builder(SPSQ_DSB_List_Activity.this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is matched by its label text, so changing a label in items also means
                // changing the matching case string below.
                if(items[which]==null){
                    return;
                }
                switch (items[which].toString()){//选择条目
                    case "取消":
                        dialog.dismiss();
                        break;
                    case "明细":
                        // The bounds check skips positions that do not fall inside the current
                        // order list.
                        if (mJsmx_list.size()>position && position >= 0 ){
                            ClaimOrderDB claimOrderDB = mJsmx_list.get(position);
                            // Builds a config titled "待上报" with the claim's id as a string, passes
                            // 2 and this activity, and starts the resulting intent.
                            if(claimOrderDB !=null ){
                                //跳转录入界面
                                Intent intent = InputListItemActivity.generateInputListItemIntent(SPSQ_CommonData_act_Config.getInstance().createConfig("待上报", Tools.getStringStr0(claimOrderDB.getClaimNoId())),2,SPSQ_DSB_List_Activity.this);
                                startActivity(intent);

                            }
                        }
                        break;

                }

            }
        });
        // Cancelling the chooser with back or an outside tap only closes it; nothing else happens.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Binds the views, fills in the screen title and the 21 column headers, links the two scroll
     * views, and then builds the title map and the adapters.
     */
    private void findByid() {
        ((Button)findViewById(R.id.btn_back)).setOnClickListener(this);
        ((TextView)findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.text_title)).setText("待上报");

        // These six views receive the totals in the query callback.
        totoal_amount =(TextView)findViewById(R.id.totoal_amount);
        gs_amount =(TextView)findViewById(R.id.gs_amount);
        pj_amount =(TextView)findViewById(R.id.pj_amount);
        other_amount =(TextView)findViewById(R.id.other_amount);
        bhs_amount =(TextView)findViewById(R.id.bhs_amount);
        se_amount =(TextView)findViewById(R.id.se_amount);

        pulltorefreshview =(AbPullToRefreshView)findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);


        // Inflates the header row into right_title_container; the header TextViews are then looked
        // up from the returned view.
        View view = getLayoutInflater().inflate(R.layout.spsq_dsb_list_title, right_title_container);
        TextView tv_table_title_0=view.findViewById(R.id.tv_table_title_0);//一、维修工单
        TextView tv_table_title_1=view.findViewById(R.id.tv_table_title_1);//二、索赔工单
        TextView tv_table_title_2=view.findViewById(R.id.tv_table_title_2);//三、行号
        TextView tv_table_title_3=view.findViewById(R.id.tv_table_title_3);//四、开单日期
        TextView tv_table_title_4=view.findViewById(R.id.tv_table_title_4);//五、VIN
        TextView tv_table_title_5=view.findViewById(R.id.tv_table_title_5);//六、里程
        TextView tv_table_title_6=view.findViewById(R.id.tv_table_title_6);//七、索赔类型
        TextView tv_table_title_7=view.findViewById(R.id.tv_table_title_7);//八、故障代码
        TextView tv_table_title_8=view.findViewById(R.id.tv_table_title_8);//九、操作代码
        TextView tv_table_title_9=view.findViewById(R.id.tv_table_title_9);//十、基本工时
        TextView tv_table_title_10=view.findViewById(R.id.tv_table_title_10);//十一、补充工时
        TextView tv_table_title_11=view.findViewById(R.id.tv_table_title_11);//十二、附加工时
        TextView tv_table_title_12=view.findViewById(R.id.tv_table_title_12);//十三、工时费用
        TextView tv_table_title_13=view.findViewById(R.id.tv_table_title_13);//十四、配件代码
        TextView tv_table_title_14=view.findViewById(R.id.tv_table_title_14);//十五、配件数量
        TextView tv_table_title_15=view.findViewById(R.id.tv_table_title_15);//十六、配件费用
        TextView tv_table_title_16=view.findViewById(R.id.tv_table_title_16);//十七、其他费用类型
        TextView tv_table_title_17=view.findViewById(R.id.tv_table_title_17);//十八、其他费用
        TextView tv_table_title_18=view.findViewById(R.id.tv_table_title_18);//十九、不含税金额
        TextView tv_table_title_19=view.findViewById(R.id.tv_table_title_19);// 二十、税额
        TextView tv_table_title_20=view.findViewById(R.id.tv_table_title_20);// 二十一、总金额



        // The header order here must match Text0 to Text20 in setDatas and tv0 to tv20 in the
        // right adapter, or columns will show under the wrong title.
        tv_table_title_0.setText("维修工单");//一
        tv_table_title_1.setText("索赔工单");
        tv_table_title_2.setText("行号");
        tv_table_title_3.setText("开单日期");
        tv_table_title_4.setText("VIN");
        tv_table_title_5.setText("行驶里程");
        tv_table_title_6.setText("索赔类型");
        tv_table_title_7.setText("故障代码");
        tv_table_title_8.setText("操作代码");

        tv_table_title_9.setText("基本工时");//十
        tv_table_title_10.setText("补充工时");
        tv_table_title_11.setText("附加工时");
        tv_table_title_12.setText("工时费用");

        tv_table_title_13.setText("配件代码");
        tv_table_title_14.setText("配件数量");
        tv_table_title_15.setText("配件费用");
        tv_table_title_16.setText("其他费用类型");
        tv_table_title_17.setText("其他费用");//十八
        tv_table_title_18.setText("不含税金额");
        tv_table_title_19.setText("税额");
        tv_table_title_20.setText("总金额");



        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so the header follows the body in both directions.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Runs after the header is inflated, so findViewById can find the header views;
        // initTableView needs the list views found above.
        findTitleTextViewIds();
        initTableView();

    }

    //根据R文件ID动态获取TextView，用于设置文字大小。
    //R文件每加一列标题，此处可在for中将i设置到对应列
    private void findTitleTextViewIds() {

        //SparseArray的key是R的id，value是TextView。
        //后面如果需要对表头文字进行设置，可对应key获取到TextView，再进行设置。
        mTitleTvArray = new SparseArray<TextView>();
        // Goes through columns 0 to 20; for i = 5 it looks up the field "tv_table_title_5" in R.id
        // by reflection.
        for (int i = 0; i <= 20; i++) {
            try {
                // The field is read as an int, which is the view id; if the field is missing, the
                // exception is printed and that column is skipped.
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = (TextView) findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 初始化表格
     */
    private void initTableView() {

        // Left column rows only show the row number held in leftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = holder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };

        // Each right row copies Text0 to Text20 into the 21 cells in order.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_dsb_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv0 = holder.getView(R.id.tv_table_content_right_item0);//一
                TextView tv1 = holder.getView(R.id.tv_table_content_right_item1);//二
                TextView tv2 = holder.getView(R.id.tv_table_content_right_item2);//三
                TextView tv3 = holder.getView(R.id.tv_table_content_right_item3);//四
                TextView tv4 = holder.getView(R.id.tv_table_content_right_item4);//五
                TextView tv5 = holder.getView(R.id.tv_table_content_right_item5);//六
                TextView tv6 = holder.getView(R.id.tv_table_content_right_item6);//七
                TextView tv7 = holder.getView(R.id.tv_table_content_right_item7);//八
                TextView tv8 = holder.getView(R.id.tv_table_content_right_item8);//九
                TextView tv9 = holder.getView(R.id.tv_table_content_right_item9);//十
                TextView tv10 = holder.getView(R.id.tv_table_content_right_item10);//十一
                TextView tv11 = holder.getView(R.id.tv_table_content_right_item11);//十二
                TextView tv12 = holder.getView(R.id.tv_table_content_right_item12);//十三
                TextView tv13 = holder.getView(R.id.tv_table_content_right_item13);
                TextView tv14 = holder.getView(R.id.tv_table_content_right_item14);
                TextView tv15 = holder.getView(R.id.tv_table_content_right_item15);
                TextView tv16 = holder.getView(R.id.tv_table_content_right_item16);
                TextView tv17 = holder.getView(R.id.tv_table_content_right_item17);
                TextView tv18 = holder.getView(R.id.tv_table_content_right_item18);
                TextView tv19 = holder.getView(R.id.tv_table_content_right_item19);
                TextView tv20 = holder.getView(R.id.tv_table_content_right_item20);//二十一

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

                //将前6个子View设为VISIBLE
                for (int i = 0; i < 6; i++) {
                    // Casts the row's root view to LinearLayout and makes its first six children
                    // visible; a root of another type or one with fewer children would throw here.
                    View child = ((LinearLayout) holder.getConvertView()).getChildAt(i);
                    child.setVisibility(View.VISIBLE);
                }
            }
        };

        // Connecting the adapters here, before any data arrives, lets setDatas add rows directly
        // to the lists being shown.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }



    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes this screen.
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

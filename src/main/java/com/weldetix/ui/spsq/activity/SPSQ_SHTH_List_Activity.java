/*
 * Fetches a list of claim records with query parameters taken from the Spsq_Data singleton, and
 * shows them as a two-part table. A fixed left column holds the row numbers and a horizontally
 * scrolling right part holds 21 data columns. While looping over the response, six amount fields
 * are summed into BigDecimal totals for the totals row. Each record also becomes a TableModel row,
 * and the same rows go to both the left and right adapters so row i lines up on each side. A long
 * press on a right-hand row opens a menu whose detail entry starts InputListItemActivity with that
 * record's claim id. findByid must run before setListener and setData, because it creates every
 * view and adapter they use.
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

import com.weldetix.model.db.asc.report.extendpo.ExtQueryClaimNEWSWithdrawalDB;
import com.weldetix.model.db.asc.report.querypo.QueryClaimNEWSWithdrawalDB;
import com.weldetix.model.response.ReportClaimApplyNEWSWithdrawalQueryResp;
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
 * Description: 审核退回-清单
 */
public class SPSQ_SHTH_List_Activity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Scratch buffer for the rows built in setDatas; it is handed to both adapters and then
     * cleared, so the next load starts from an empty buffer.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    private AbPullToRefreshView pulltorefreshview;
    /**
     * Holds the application context, used only to build the two adapters; dialogs are built with
     * the activity itself.
     */
    private Context mContext;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private ListView mLeftListView;
    private ListView mRightListView;
    private TextView tv_table_title_left;
    /**
     * Filled by findTitleTextViewIds and keyed by the header view's resource id.
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * Progress dialog shown while loading; every branch of the query callback dismisses it, and
     * setDatas also schedules a delayed dismiss.
     */
    private Dialog dialog;
    private TextView totoal_amount;
    private TextView gs_amount;
    private TextView pj_amount;
    private TextView other_amount;
    private TextView bhs_amount;
    private TextView se_amount;
    /**
     * Records in the same order as the table rows, so a list position from a long press indexes
     * straight into this list.
     */
    private List<QueryClaimNEWSWithdrawalDB> mJsmx_list = new ArrayList<>();
    /**
     * The header and body scroll views are each given the other in findByid.
     */
    private SyncHorizontalScrollView mTitleHorScv;
    private SyncHorizontalScrollView mContentHorScv;
    private LinearLayout right_title_container;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_shth_list);
        init();
    }

    private void init() {
        mContext = this.getApplicationContext();
        // Must come first: it looks up the views and creates both adapters, and the listener and
        // data steps dereference them.
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    private void doGetDatas() {
        // With null parameters the screen stays empty: no dialog is shown and no query is sent.
        HashMap<String, Object> params = Spsq_Data.getInstance().getParams();
        if (params != null) {
        }else return;

        // Not cancelable, so the user cannot dismiss it mid-load; the query callback is
        // responsible for closing it.
        dialog = DialogUtils.createProgressDialog(SPSQ_SHTH_List_Activity.this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();

        // Sends the query with the response class for parsing; the result or failure comes back
        // through the callback below.
        SpsqImpl.getInstance().reportClaimApplyNEWSWithdrawalQuery(params, new OnCallback<ReportClaimApplyNEWSWithdrawalQueryResp>() {
            @Override
            public void callback(ReportClaimApplyNEWSWithdrawalQueryResp result, String json) {
                // When the result is not correct, only the dialog is dismissed, and the totals row
                // and table keep whatever they already showed.
                if(result.isCorrect()) {
                    List<ExtQueryClaimNEWSWithdrawalDB> jsmx_list = result.getmExtQueryClaimNEWSWithdrawalDB();

                    // A null or empty record list also just dismisses the dialog, leaving the
                    // totals untouched.
                    if(jsmx_list!=null && jsmx_list.size()>0) {

                        // All six running totals start at 0.00 and grow once per non-null record.
                        BigDecimal gsSum = new BigDecimal("0.00");
                        BigDecimal pjSum = new BigDecimal("0.00");
                        BigDecimal qtSum = new BigDecimal("0.00");
                        BigDecimal totalSum = new BigDecimal("0.00");
                        BigDecimal bhsSum = new BigDecimal("0.00");
                        BigDecimal seSum = new BigDecimal("0.00");
                        List<QueryClaimNEWSWithdrawalDB> beans = new ArrayList<>();
                        for (ExtQueryClaimNEWSWithdrawalDB obj : jsmx_list) {
                            QueryClaimNEWSWithdrawalDB bean = obj.getBean();
                            // A record with a null bean is neither summed nor kept, so beans, the
                            // table rows and mJsmx_list all keep matching positions.
                            if(bean==null) continue;

                            // A null amount is replaced by "0.00", so it adds nothing; with labour
                            // amounts 10.50, null and 3.25, only the two present values reach
                            // gsSum.
                            gsSum = BigDecimalUtils.bigAddString(gsSum, bean.getLabourAmount()!=null ? bean.getLabourAmount() : "0.00");
                            pjSum = BigDecimalUtils.bigAddString(pjSum, bean.getPartsAmount()!=null ? bean.getPartsAmount() : "0.00");
                            qtSum = BigDecimalUtils.bigAddString(qtSum, bean.getNetItemAmount()!=null ? bean.getNetItemAmount() : "0.00");
                            // The totals cover the same fields shown in data columns 12, 15, 17,
                            // 18, 19 and 20, so each total sits under its own column.
                            bhsSum = BigDecimalUtils.bigAddString(bhsSum, bean.getRepairTotal()!=null ? bean.getRepairTotal() : "0.00");
                            seSum = BigDecimalUtils.bigAddString(seSum, bean.getTaxAmount()!=null ? bean.getTaxAmount() : "0.00");
                            totalSum = BigDecimalUtils.bigAddString(totalSum, bean.getGrossCredit()!=null ? bean.getGrossCredit() : "0.00");
                            beans.add(bean);
                        }

                        //合计行总金额赋值
                        totoal_amount.setText(BigDecimalUtils.showData(2, totalSum));
                        // Each total is formatted by BigDecimalUtils.showData before display, the
                        // same way as the overall total above.
                        gs_amount.setText(BigDecimalUtils.showData(2, gsSum));
                        pj_amount.setText(BigDecimalUtils.showData(2, pjSum));
                        other_amount.setText(BigDecimalUtils.showData(2, qtSum));
                        bhs_amount.setText(BigDecimalUtils.showData(2, bhsSum));
                        se_amount.setText(BigDecimalUtils.showData(2, seSum));
                        // Rows are built only after the totals are set, and only from the non-null
                        // records collected in beans.
                        setDatas(beans);
                        if (dialog != null) dialog.dismiss();
                    }else {
                        if (dialog != null) dialog.dismiss();
                    }
                }else {
                    if (dialog != null) dialog.dismiss();
                }
            }
            @Override
            public void onFail(Throwable ex, String message) {
                // Runs the base callback's failure handling before closing the dialog.
                super.onFail(ex, message);
                if (dialog != null) dialog.dismiss();
            }
        }, ReportClaimApplyNEWSWithdrawalQueryResp.class,null);
    }



    /**
     * The parameter shadows the field; it is assigned to the field so the long-press menu reads
     * the same list the table shows.
     */
    private void setDatas(List<QueryClaimNEWSWithdrawalDB> mJsmx_list) {
        this.mJsmx_list = mJsmx_list;
        Spsq_Data.getInstance().getJdys();
        // A null or empty list builds no rows and only dismisses the dialog.
        if(mJsmx_list != null && mJsmx_list.size()>0) {

            for (int i = 0; i < mJsmx_list.size(); i++) {
                QueryClaimNEWSWithdrawalDB obj = mJsmx_list.get(i);

                TableModel model = new TableModel();
                // Every row gets the same fixed org code.
                model.setOrgCode("OrgCode");
                // If the left adapter reports null data, the method returns before either adapter
                // gets rows and without clearing mDatas.
                if(mLeftAdapter.getDatas()==null) return;
                // Row numbers are 1-based: the record at index 0 shows "1".
                model.setLeftTitle((i+1)+"");
                // Text columns go through Tools.getStringStr, while numeric columns (12, 14, 15
                // and 17 to 20) go through Tools.getNOStr.
                model.setText0(Tools.getStringStr(obj.getApplyDate()));
                model.setText1(Tools.getStringStr(obj.getDealDate()));
                model.setText2(Tools.getStringStr(obj.getCycleNo()));
                model.setText3(Tools.getStringStr(obj.getRoNo()));
                model.setText4(Tools.getStringStr(obj.getClaimNo()));
                model.setText5(Tools.getStringStr(obj.getLineNo()));
                model.setText6(Tools.getStringStr(obj.getRoOpenDate()));
                model.setText7(Tools.getStringStr(obj.getVin()));
                model.setText8(Tools.getStringStr(obj.getClaimType()));
                model.setText9(Tools.getStringStr(obj.getReturnGroup()));
                model.setText10(Tools.getStringStr(obj.getReturnReason()));
                model.setText11(Tools.getStringStr(obj.getLabourOperationCode()));
                model.setText12(Tools.getNOStr(obj.getLabourAmount()));
                model.setText13(Tools.getStringStr(obj.getFailedPartNo()));

                // The part count is treated as a numeric column, like the amounts.
                model.setText14(Tools.getNOStr(obj.getFailedPartCount()));
                model.setText15(Tools.getNOStr(obj.getPartsAmount()));
                model.setText16(Tools.getStringStr(obj.getNetItemType()));
                model.setText17(Tools.getNOStr(obj.getNetItemAmount()));
                model.setText18(Tools.getNOStr(obj.getRepairTotal()));
                model.setText19(Tools.getNOStr(obj.getTaxAmount()));
                model.setText20(Tools.getNOStr(obj.getGrossCredit()));
                mDatas.add(model);
            }

            // Both adapters get the same list, which keeps the row numbers on the left aligned
            // with the data on the right.
            mLeftAdapter.addData(mDatas,false);
            mRightAdapter.addData(mDatas,false);
            // The dialog is also dismissed 500 ms later through the right list's message queue,
            // after the rows have been handed to the adapters.
            mRightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) dialog.dismiss();
                }
            }, 500);
            // Cleared after both adapters received it, so a later call does not repeat these rows
            // in the buffer.
            mDatas.clear();
        }else if (dialog != null) dialog.dismiss();
    }


    private void setListener() {
        // Pull-to-refresh and load-more are both off, so the data is loaded only once, from
        // onCreate.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        // Taps on either list do nothing; only a long press on the right list does something.
        mLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mRightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position matches the record index in mJsmx_list because rows and records
                // were built in the same order.
                tiShiDialog(position);
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    private void tiShiDialog(final int position) {
        // Menu actions are chosen by comparing labels, so these strings must match the case labels
        // below exactly.
        final String[] items = { "明细",  "取消" };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which]==null) return;
                switch (items[which].toString()){
                    case "明细":
                        // A bounds check on the position, so a stale or out-of-range row does not
                        // throw.
                        if(mJsmx_list.size()>position && position>=0) {
                            QueryClaimNEWSWithdrawalDB bean = mJsmx_list.get(position);
                            if (bean != null) {
                                // The intent is built from the screen title and the record's claim
                                // id, turned into a string by getStringStr0.
                                Intent intent = InputListItemActivity.generateInputListItemIntent(SPSQ_CommonData_act_Config.getInstance().createConfig("审核退回",Tools.getStringStr0(bean.getClaimNoId())), 2, SPSQ_SHTH_List_Activity.this);
                                SPSQ_SHTH_List_Activity.this.startActivity(intent);
                            }
                        }
                        break;
                    case "取消":
                        dialog.dismiss(); //直接调用dialog的 dismiss()方法
                        break;
                    default:
                        break;
                }
            }
        });
        // Back or an outside touch just closes the menu, with no other effect.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.create().show();
    }


    private void findByid() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        // The back button's clicks go to this activity's onClick, which finishes the screen.
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView)findViewById(R.id.btn_right);
        // This screen has no right-hand action, so that button is hidden.
        btn_right.setVisibility(View.GONE);
        TextView text_title = (TextView)findViewById(R.id.text_title);
        text_title.setText("审核退回");

        //合计金额
        totoal_amount = (TextView) findViewById(R.id.totoal_amount);
        gs_amount = (TextView) findViewById(R.id.gs_amount);
        pj_amount = (TextView) findViewById(R.id.pj_amount);
        other_amount = (TextView) findViewById(R.id.other_amount);
        bhs_amount = (TextView) findViewById(R.id.bhs_amount);
        se_amount = (TextView) findViewById(R.id.se_amount);

        pulltorefreshview = (AbPullToRefreshView)findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        mLeftListView = (ListView) findViewById(R.id.left_container_listview);
        mRightListView = (ListView) findViewById(R.id.right_container_listview);



        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // Passing the container as root attaches the header layout to it, and the header cells are
        // then found through the returned view.
        final View titleview  = this.getLayoutInflater().inflate(R.layout.spsq_shth_list_title, right_title_container);
        // The local names do not follow the id numbers; header tv_table_title_i sits above data
        // column i, for example tv_table_title_7 "VIN" above setText7(vin).
        TextView title_7 = (TextView) titleview.findViewById(R.id.tv_table_title_0);
        TextView title_8 = (TextView) titleview.findViewById(R.id.tv_table_title_1);
        TextView title_9 = (TextView) titleview.findViewById(R.id.tv_table_title_2);
        TextView title_10 = (TextView) titleview.findViewById(R.id.tv_table_title_3);
        TextView title_11 = (TextView) titleview.findViewById(R.id.tv_table_title_4);
        TextView title_12 = (TextView) titleview.findViewById(R.id.tv_table_title_5);
        TextView title_13 = (TextView) titleview.findViewById(R.id.tv_table_title_6);
        TextView title_edt_au = (TextView) titleview.findViewById(R.id.tv_table_title_7);
        TextView title_14 = (TextView) titleview.findViewById(R.id.tv_table_title_8);
        TextView title_17 = (TextView) titleview.findViewById(R.id.tv_table_title_9);
        TextView title_18 = (TextView) titleview.findViewById(R.id.tv_table_title_10);
        TextView title_19 = (TextView) titleview.findViewById(R.id.tv_table_title_11);
        TextView title_20 = (TextView) titleview.findViewById(R.id.tv_table_title_12);
        TextView title_21 = (TextView) titleview.findViewById(R.id.tv_table_title_13);
        TextView title_22 = (TextView) titleview.findViewById(R.id.tv_table_title_14);
        TextView title_23 = (TextView) titleview.findViewById(R.id.tv_table_title_15);
        TextView title_24 = (TextView) titleview.findViewById(R.id.tv_table_title_16);
        TextView title_25 = (TextView) titleview.findViewById(R.id.tv_table_title_17);
        TextView title_26 = (TextView) titleview.findViewById(R.id.tv_table_title_18);
        TextView title_27 = (TextView) titleview.findViewById(R.id.tv_table_title_19);
        TextView title_28 = (TextView) titleview.findViewById(R.id.tv_table_title_20);

        // The header order must match both the setText0..setText20 order in setDatas and the right
        // item views 0 to 20.
        title_7.setText("上报日期");
        title_8.setText("处理日期");
        title_9.setText("处理周次");
        title_10.setText("维修工单");
        title_11.setText("索赔工单");
        title_12.setText("行号");
        title_13.setText("开单日期");
        title_edt_au.setText("VIN");
        title_14.setText("索赔类型");
        title_17.setText("退回组别");
        title_18.setText("退回原因");
        title_19.setText("操作代码");
        title_20.setText("工时费用");
        title_21.setText("配件代码");
        title_22.setText("配件数量");
        title_23.setText("配件费用");
        title_24.setText("其他费用类型");
        title_25.setText("其他费用");
        title_26.setText("不含税金额");
        title_27.setText("税额");
        title_28.setText("总金额");

        mTitleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        mContentHorScv =  (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Linking in both directions lets a scroll of either the header or the body reach the
        // other.
        mTitleHorScv.setScrollView(mContentHorScv);
        mContentHorScv.setScrollView(mTitleHorScv);

        // Runs after the header layout is inflated, so findViewById can find the header cells.
        findTitleTextViewIds();
        // Runs last, so both adapters exist before setListener and setData run.
        initTableView();
    }

    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        // i runs from 0 to 20 inclusive, which gives 21 headers, one per data column.
        for (int i = 0; i <= 20; i++) try {
            // Looks up the static id field tv_table_title_i by reflection; if a field is missing,
            // the exception is printed and that index is skipped.
            int viewId = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
            mTitleTvArray.put(viewId, (TextView) findViewById(viewId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initTableView() {
        // Each left row shows only the row number from getLeftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_str = (TextView)holder.getView(R.id.tv_table_content_item_left);
                tv_str.setText(item.getLeftTitle());
            }
        };

        // Binds the 21 TableModel texts to the 21 cells of the right item layout, in index order.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_shth_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_str0 = (TextView)holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_str1 = (TextView)holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_str2 = (TextView)holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_str3 = (TextView)holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_str4 = (TextView)holder.getView(R.id.tv_table_content_right_item4);

                TextView tv_str5 = (TextView)holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_str6 = (TextView)holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_str7 = (TextView)holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_str8 = (TextView)holder.getView(R.id.tv_table_content_right_item8);
                TextView tv_str9 = (TextView)holder.getView(R.id.tv_table_content_right_item9);

                TextView tv_str10 = (TextView)holder.getView(R.id.tv_table_content_right_item10);
                TextView tv_str11 = (TextView)holder.getView(R.id.tv_table_content_right_item11);
                TextView tv_str12 = (TextView)holder.getView(R.id.tv_table_content_right_item12);
                TextView tv_str13 = (TextView)holder.getView(R.id.tv_table_content_right_item13);
                TextView tv_str14 = (TextView)holder.getView(R.id.tv_table_content_right_item14);
                TextView tv_str15 = (TextView)holder.getView(R.id.tv_table_content_right_item15);
                TextView tv_str16 = (TextView)holder.getView(R.id.tv_table_content_right_item16);
                TextView tv_str17 = (TextView)holder.getView(R.id.tv_table_content_right_item17);
                TextView tv_str18 = (TextView)holder.getView(R.id.tv_table_content_right_item18);
                TextView tv_str19 = (TextView)holder.getView(R.id.tv_table_content_right_item19);
                TextView tv_str20 = (TextView)holder.getView(R.id.tv_table_content_right_item20);

                tv_str0.setText(item.getText0());
                tv_str1.setText(item.getText1());
                tv_str2.setText(item.getText2());
                tv_str3.setText(item.getText3());
                tv_str4.setText(item.getText4());
                tv_str5.setText(item.getText5());
                tv_str6.setText(item.getText6());
                tv_str7.setText(item.getText7());
                tv_str8.setText(item.getText8());
                tv_str9.setText(item.getText9());
                tv_str10.setText(item.getText10());
                tv_str11.setText(item.getText11());
                tv_str12.setText(item.getText12());
                tv_str13.setText(item.getText13());
                tv_str14.setText(item.getText14());
                tv_str15.setText(item.getText15());
                tv_str16.setText(item.getText16());
                tv_str17.setText(item.getText17());
                tv_str18.setText(item.getText18());
                tv_str19.setText(item.getText19());
                tv_str20.setText(item.getText20());

                // On every bind the first six children are set visible again, so the row's root
                // view must be a LinearLayout with at least six children.
                LinearLayout linearLayout = (LinearLayout)holder.getConvertView();
                for (int i = 0; i < 6; i++) linearLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
        };
        // Attaches the adapters to their lists; the rows themselves arrive later through addData
        // in setDatas.
        mLeftListView.setAdapter(mLeftAdapter);
        mRightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered here, and it closes the screen.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

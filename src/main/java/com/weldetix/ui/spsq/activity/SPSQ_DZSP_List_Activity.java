/*
 * Loads settled repair-order accounts for the pending-claim screen and shows them as a two-pane
 * table: a fixed left column of row numbers and a horizontally scrolling right pane of 26 columns.
 * onCreate runs init, which binds views and builds both adapters in findByid, then wires
 * listeners, then starts the request. doGetDatas reads the query from the Spsq_Data singleton,
 * shows a blocking progress dialog and calls SpsqImpl. The callback keeps the non-null beans and
 * passes them to setDatas, which turns each record into a TableModel and hands the same list to
 * both adapters. The dialog field is shared by these steps, and each normal result path closes it.
 */
package com.weldetix.ui.spsq.activity;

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

import com.weldetix.model.db.asc.warranty.extendpp.ExtBalanceAccounts;
import com.weldetix.model.db.asc.warranty.po.BalanceAccountsDB;
import com.weldetix.model.response.WarrantyQueryBalancedAccountResp;
import com.weldetix.ui.spsq.data.Spsq_Data;
import com.weldetix.ui.spsq.i.SpsqImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待转索赔的明细
 */
public class SPSQ_DZSP_List_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Staging buffer for one batch of rows: setDatas fills it, gives it to both adapters, then
     * clears it so the next batch starts empty.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Header TextViews keyed by their resource id, filled by findTitleTextViewIds through
     * reflection.
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * Header and body horizontal scroll views; findByid links each to the other so the column
     * titles move with the data.
     */
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    /**
     * Left list holds only the row numbers; the right list holds the data columns, and both are
     * fed the same model list so their rows line up.
     */
    private ListView leftListView;
    private ListView rightListView;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private TextView tv_table_title_left;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsq_dzsp_list);
        // init must run after setContentView, because every lookup in findByid searches the
        // inflated layout.
        init();
    }


    private void init() {
        //获取context
        mContext = getApplicationContext();
        //绑定页面控件
        findByid();
        //设置页面响应事件
        setListener();
        //设置页面内容
        setData();
    }

    private void setData() {
        doGetDatas(); //获取数据源
    }

    /**
     * Progress dialog shared by doGetDatas, its callbacks and setDatas; it is assigned before the
     * request starts, so the callbacks find it set.
     */
    private Dialog dialog;
    private void doGetDatas() {
        HashMap<String, Object> params = Spsq_Data.getInstance().getParams();
        // With no stored query the method returns before the dialog is shown, so no request is
        // made and the table stays empty.
        if(params==null){
            return;
        }
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        // The dialog cannot be cancelled, so the screen stays blocked until one of the result
        // paths below dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // The response class is passed so the reply can be built as a
        // WarrantyQueryBalancedAccountResp before callback receives it.
        SpsqImpl.getInstance().warrantyQueryBalancedAccounts(params,
                new OnCallback<WarrantyQueryBalancedAccountResp>() {
                    @Override
                    public void callback(WarrantyQueryBalancedAccountResp resp, String msg) {
                        // Only a correct response with at least one record reaches setDatas; each
                        // other branch here just closes the dialog and leaves the table as it was.
                        if (resp.isCorrect()) {  //请求成功
                            List<ExtBalanceAccounts> temp = resp.getTtExtBalanceAccounts();
                            if (temp != null && temp.size() > 0) { //请求的数据不为空
                                List<BalanceAccountsDB> list = new ArrayList<BalanceAccountsDB>();
                                // Wrappers without a bean are skipped, so row numbers count only
                                // kept records: three items with a null bean in the middle give
                                // rows 1 and 2.
                                for (ExtBalanceAccounts item : temp) {
                                    BalanceAccountsDB bean = item.getBean();
                                    if (bean == null) {
                                        continue;
                                    }
                                    list.add(bean);
                                }
                                SPSQ_DZSP_List_Activity.this.setDatas(list);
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

                    @Override
                    public void onFail(Throwable ex, String message) {
                        // The base handler runs first, then the dialog is closed so a failed
                        // request does not leave the screen blocked.
                        super.onFail(ex, message);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, WarrantyQueryBalancedAccountResp.class, null);
    }

    /**
     * Builds one TableModel per record, appends the batch to both adapters and schedules the
     * dialog to close; an empty or null list only closes the dialog.
     */
    private void setDatas(List<BalanceAccountsDB> list) {
        // Maps the work-order type code to its label: "1" repair, "2" sale, "3" rework, "4" claim.
        // Any other code finds no entry and the cell gets null.
        HashMap<String, String> repair_type = new HashMap<String, String>();
        repair_type.put("1", "维修");
        repair_type.put("2", "销售");
        repair_type.put("3", "返工");
        repair_type.put("4", "索赔");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BalanceAccountsDB entity = list.get(i);
                TableModel model = new TableModel();
                // Every row gets the same fixed organisation code string.
                model.setOrgCode("OrgCode");
                if (mLeftAdapter.getDatas() == null) {
                    return;
                }
                // Row number shown in the left column is the 1-based index: the first record (i =
                // 0) shows "1".
                model.setLeftTitle((i + 1) + "");
                // Text fields go through Tools.getStringStr, amount fields from text9 to text17
                // through Tools.getNOStr; text numbers match the header columns set in findByid.
                model.setText0(Tools.getStringStr(entity.getBalanceTime()));
                model.setText1(Tools.getStringStr(entity.getBalanceNo()));
                model.setText2(Tools.getStringStr(entity.getRoNo()));
                model.setText3(Tools.getStringStr(entity.getLicense()));
                // The type code is looked up by its string form, so a record whose string form is
                // "3" shows 返工 (rework) in the work-order type column.
                model.setText4(repair_type.get(Tools.getStringStr(entity.getRoType())));
                model.setText5(Tools.getStringStr(entity.getRepairTypeName()));
                model.setText6(Tools.getStringStr(entity.getVin()));
                model.setText7(Tools.getStringStr(entity.getOwnerNo()));
                model.setText8(Tools.getStringStr(entity.getOwnerName()));
                model.setText9(Tools.getNOStr(entity.getLabourAmount()));
                model.setText10(Tools.getNOStr(entity.getRepairPartAmount()));
                model.setText11(Tools.getNOStr(entity.getSalePartAmount()));
                model.setText12(Tools.getNOStr(entity.getAddItemAmount()));
                model.setText13(Tools.getNOStr(entity.getOverItemAmount()));
                model.setText14(Tools.getNOStr(entity.getZeroBalanced()));
                model.setText15(Tools.getNOStr(entity.getTotalAmount()));
                model.setText16(Tools.getNOStr(entity.getReceiveAmount()));
                model.setText17(Tools.getNOStr(entity.getDerateAmount()));
                // The arrears column is always filled with an empty string.
                model.setText18("");
                model.setText19(Tools.getStringStr(entity.getServiceName()));
                model.setText20(Tools.getStringStr(entity.getIsRed()));
                model.setText21(Tools.getStringStr(entity.getLastBalanceNo()));
                model.setText22(Tools.getStringStr(entity.getEstimateNo()));
                model.setText23(Tools.getStringStr(entity.getOutMileage()));
                model.setText24(Tools.getStringStr(entity.getBalanceName()));
                model.setText25(Tools.getStringStr(entity.getEngineNo()));
                mDatas.add(model);
            }
            // Both adapters get the same list so left row numbers and right data rows stay aligned
            // by position.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // Closing is posted through the right list with a 500 ms delay instead of happening at
            // once.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            mDatas.clear();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }


    private void setListener() {
        // The table is loaded once per screen, so both pull-to-refresh and load-more gestures are
        // switched off.
        pulltorefreshview.setPullRefreshEnable(false); //禁用下拉刷新
        pulltorefreshview.setLoadMoreEnable(false); //禁用上提加载
        //左侧项目单击事件
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //右侧列表项目单击事件
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //右侧列表项目长按事件
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
    }

    /**
     * Shows a two-item action list titled 请选择操作 (choose an action) with 明细 (detail) and 取消
     * (cancel).
     */
    private void tiShiDialog(int location) {
        final CharSequence[] items = {"明细", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        // A list dialog built with setItems closes itself when an item is tapped, so both choices
        // end with the dialog gone.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Guards against a null entry before toString is called on it.
                if (items[which] == null) {
                    return;
                }
                String item = items[which].toString();
                // The choice is matched by its label text, so renaming an entry in items also
                // requires changing its case label.
                switch (item) {
                    case "明细":
                        break;
                    case "取消":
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
     * Pull-to-refresh wrapper around the table; setListener turns off both of its gestures.
     */
    private AbPullToRefreshView pulltorefreshview;
    private LinearLayout right_title_container;
    private TextView totoal_amount;    //总金额
    private TextView gs_amount;    //工时
    private TextView pj_amount;    //配件
    private TextView other_amount;    //其他
    private TextView bhs_amount;    //不含税
    private TextView se_amount;    //税额


    /**
     * Binds the title bar and its back button, hides the right-hand button, fills the 26 column
     * headers, links the two scroll views, then collects header ids and creates the adapters.
     */
    private void findByid() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        // Only the back button is routed to this activity's onClick.
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("待转索赔");


        totoal_amount = (TextView) findViewById(R.id.totoal_amount);    //总金额
        gs_amount = (TextView) findViewById(R.id.gs_amount);    //工时
        pj_amount = (TextView) findViewById(R.id.pj_amount);    //配件
        other_amount = (TextView) findViewById(R.id.other_amount);    //其他
        bhs_amount = (TextView) findViewById(R.id.bhs_amount);    //不含税
        se_amount = (TextView) findViewById(R.id.se_amount);    //税额


        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) findViewById(R.id.right_title_container); //标题
        // With a parent given, inflate attaches the header layout to right_title_container and
        // returns that container, so the lookups below search inside it.
        View headerView = getLayoutInflater().inflate(R.layout.spsq_dzsp_list_title, right_title_container);
        TextView tv_table_title_0 = (TextView) headerView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) headerView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) headerView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) headerView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) headerView.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) headerView.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) headerView.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) headerView.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) headerView.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) headerView.findViewById(R.id.tv_table_title_9);
        TextView tv_table_title_10 = (TextView) headerView.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_11 = (TextView) headerView.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_12 = (TextView) headerView.findViewById(R.id.tv_table_title_12);
        TextView tv_table_title_13 = (TextView) headerView.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_14 = (TextView) headerView.findViewById(R.id.tv_table_title_14);
        TextView tv_table_title_15 = (TextView) headerView.findViewById(R.id.tv_table_title_15);
        TextView tv_table_title_16 = (TextView) headerView.findViewById(R.id.tv_table_title_16);
        TextView tv_table_title_17 = (TextView) headerView.findViewById(R.id.tv_table_title_17);
        TextView tv_table_title_18 = (TextView) headerView.findViewById(R.id.tv_table_title_18);
        TextView tv_table_title_19 = (TextView) headerView.findViewById(R.id.tv_table_title_19);
        TextView tv_table_title_20 = (TextView) headerView.findViewById(R.id.tv_table_title_20);
        TextView tv_table_title_21 = (TextView) headerView.findViewById(R.id.tv_table_title_21);
        TextView tv_table_title_22 = (TextView) headerView.findViewById(R.id.tv_table_title_22);
        TextView tv_table_title_23 = (TextView) headerView.findViewById(R.id.tv_table_title_23);
        TextView tv_table_title_24 = (TextView) headerView.findViewById(R.id.tv_table_title_24);
        TextView tv_table_title_25 = (TextView) headerView.findViewById(R.id.tv_table_title_25);


        // Header index n labels the column filled by textN in setDatas and shown by
        // tv_table_content_right_itemN in the right adapter.
        tv_table_title_0.setText("结算日期");
        tv_table_title_1.setText("结算单");
        tv_table_title_2.setText("工单号");
        tv_table_title_3.setText("车牌号");
        tv_table_title_4.setText("工单类型");
        tv_table_title_5.setText("维修类型");    //维修类型
        tv_table_title_6.setText("VIN");
        tv_table_title_7.setText("车主编号");
        tv_table_title_8.setText("车主");
        tv_table_title_9.setText("工时费");
        tv_table_title_10.setText("材料费");    //材料费
        tv_table_title_11.setText("销售额");
        tv_table_title_12.setText("附加费用");
        tv_table_title_13.setText("辅料管理费");
        tv_table_title_14.setText("去零");
        tv_table_title_15.setText("总金额");
        tv_table_title_16.setText("收款金额");    //收款金额
        tv_table_title_17.setText("减免金额");
        tv_table_title_18.setText("欠款金额");
        tv_table_title_19.setText("接待员");
        tv_table_title_20.setText("被取消结算");

        tv_table_title_21.setText("原结算单");
        tv_table_title_22.setText("估价单");
        tv_table_title_23.setText("出厂里程");
        tv_table_title_24.setText("结算员");
        tv_table_title_25.setText("发动机号");



        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so the links run both ways and scrolling either one
        // moves the other.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        //初始化标题数组
        findTitleTextViewIds();
        //初始化列表
        initTableView();
    }


    /**
     * Builds the names tv_table_title_0 to tv_table_title_20 (21 names), reads each id from R.id
     * by reflection and stores the found view under that id. A name that fails is printed and
     * skipped, and the loop goes on.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        for (int i = 0; i <= 20; i++) {
            try {
                String rNameStr = "tv_table_title_" + i;  //定义一个R表的id，是将字符串转成id形式
                Field field = R.id.class.getField(rNameStr);
                // R.id fields are static, so the instance passed to getInt does not affect the
                // value read.
                int tvId = field.getInt(new R.id());
                TextView titleTv = (TextView) findViewById(tvId);
                mTitleTvArray.put(tvId, titleTv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        // The left adapter shows only each row's number from getLeftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView leftTv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                leftTv.setText(item.getLeftTitle());
            }
        };



        // The right adapter copies the 26 text fields of each model into the matching cells of
        // spsq_dzsp_list_item.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spsq_dzsp_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {

                TextView text0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView text1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView text2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView text3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView text4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView text5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView text6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView text7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView text8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView text9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);
                TextView text10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);
                TextView text11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
                TextView text12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);
                TextView text13 = (TextView) holder.getView(R.id.tv_table_content_right_item13);
                TextView text14 = (TextView) holder.getView(R.id.tv_table_content_right_item14);
                TextView text15 = (TextView) holder.getView(R.id.tv_table_content_right_item15);
                TextView text16 = (TextView) holder.getView(R.id.tv_table_content_right_item16);
                TextView text17 = (TextView) holder.getView(R.id.tv_table_content_right_item17);
                TextView text18 = (TextView) holder.getView(R.id.tv_table_content_right_item18);
                TextView text19 = (TextView) holder.getView(R.id.tv_table_content_right_item19);
                TextView text20 = (TextView) holder.getView(R.id.tv_table_content_right_item20);

                TextView text21 = (TextView) holder.getView(R.id.tv_table_content_right_item21);
                TextView text22 = (TextView) holder.getView(R.id.tv_table_content_right_item22);
                TextView text23 = (TextView) holder.getView(R.id.tv_table_content_right_item23);
                TextView text24 = (TextView) holder.getView(R.id.tv_table_content_right_item24);
                TextView text25 = (TextView) holder.getView(R.id.tv_table_content_right_item25);

                text0.setText(item.getText0());
                text1.setText(item.getText1());
                text2.setText(item.getText2());
                text3.setText(item.getText3());
                text4.setText(item.getText4());
                text5.setText(item.getText5());

                text6.setText(item.getText6());
                text7.setText(item.getText7());
                text8.setText(item.getText8());
                text9.setText(item.getText9());
                text10.setText(item.getText10());

                text11.setText(item.getText11());
                text12.setText(item.getText12());
                text13.setText(item.getText13());
                text14.setText(item.getText14());
                text15.setText(item.getText15());
                text16.setText(item.getText16());

                text17.setText(item.getText17());
                text18.setText(item.getText18());
                text19.setText(item.getText19());
                text20.setText(item.getText20());
                text21.setText(item.getText21());
                text22.setText(item.getText22());
                text23.setText(item.getText23());
                text24.setText(item.getText24());
                text25.setText(item.getText25());


                // Sets the first six children of the row root to visible. The root must be a
                // LinearLayout with at least six children; otherwise the cast or getChildAt fails.
                for (int i = 0; i < 6; i++) {
                    LinearLayout ll = (LinearLayout) holder.getConvertView();
                    View view = ll.getChildAt(i);
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        //设置适配器
        leftListView.setAdapter(mLeftAdapter);
        // Both adapters start empty here and get rows only when setDatas runs.
        rightListView.setAdapter(mRightAdapter);
    }


    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.btn_back: //触发后退按钮单击事件
                this.finish();
                break;
        }
    }
}

/*
 * Shows settlement records as a two-pane table, with a left column of row numbers and a right
 * block of thirteen horizontally scrolled columns, and lets the user deliver a vehicle, cancel a
 * delivery or change a return date from a long-pressed row. init reads the payoff and VIP flags
 * from JC_Data's params, builds the views and adapters, then loads page 0; footer pulls load later
 * pages. A long press stores mPosition and opens tiShiDialog. VIP rows first pass an estimate
 * check and then a date screen whose result arrives in onActivityResult. toJC sends the chosen
 * action and, on success, clears the table and reloads from page 0.
 */
package com.weldetix.ui.jiaoche.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.settlement.extendpo.ExtRoBalanced;
import com.weldetix.model.db.asc.settlement.po.RoBalancedDB;
import com.weldetix.model.response.SettlementFareJudgeTwoResp;
import com.weldetix.model.response.SettlementNegFareQueryResp;
import com.weldetix.ui.jiaoche.JC_HuanChe_Config;
import com.weldetix.ui.jiaoche.data.JC_Data;
import com.weldetix.ui.jiaoche.i.JC_Impl;
import com.weldetix.ui.yushoukuan.i.YuShouKuanImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("Duplicates")
public class JC_List_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Scratch list for one page. setDatas fills it with the page's rows, hands it to both adapters
     * and clears it again at its end.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private Context mContext;
    private AbPullToRefreshView pulltorefreshview;
    /**
     * Query parameters taken from JC_Data. doGetDatas writes PAGE_INDEX into this map before every
     * request and reads the Boolean "tag" from it.
     */
    private HashMap<String, Object> params;

    private SparseArray<TextView> mTitleTvArray;
    //左侧title
    private TextView tv_table_title_left;

    private ListView leftListView;
    private ListView rightListView;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private LinearLayout right_title_container;

    private List<RoBalancedDB> mJsmx_list = new ArrayList<>();
    private Dialog dialog;
    /**
     * Starts from PAYOFF_TAG in init, but initJC_Tag later overwrites it from the selected row's
     * 交车 column before an action is sent. toJC sends it as PAYOFF_TAG.
     */
    private boolean mJC_TAG = false;// 交车标记
    private boolean mVIP_TAG = false;//是否VIP
    private WeakHandler mHandler = new WeakHandler();
    /**
     * Next page index to request. It is reset to 0 by setData and after a successful toJC, and it
     * goes up by one only after a non-empty page is shown.
     */
    private int pageNo = 0;
    /**
     * Label of the first dialog item, fixed once in init: paid and VIP gives 更改还车日期, paid and
     * non-VIP gives 取消交车, and unpaid gives 交车.
     */
    private String TIP_STRING = "";

    /**
     * Request code for the return-date input screen. onActivityResult acts only on results
     * carrying this code.
     */
    private static final int Q_CODE = 256;

    /**
     * Right-adapter index of the last long-pressed row, with -1 meaning none. Because the field is
     * static, its value is shared by all instances of this activity.
     */
    private static int mPosition = -1;//点击位置

    /**
     * Label of the action the user picked in the dialog. toJC derives DELIVERY_TAG from it, and
     * the VIP check uses it to word its refusal message.
     */
    private String mBtn_TAG = "";

    /**
     * Read from params "tag" on every load and passed to the query. The unboxing cast requires a
     * non-null Boolean under that key.
     */
    private boolean mIS_48 = false;//有48数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yushoukuan_cph_list);
        init();
    }

    /**
     * The flags must be set before findByid runs, because findByid shows or hides the return-date
     * header from mVIP_TAG. findByid also creates the adapters that setData needs.
     */
    private void init() {
        mContext = getApplicationContext();
        //获取参数
        params = JC_Data.getInstance().getParams();

        //获取交车标记
        String s = (String) params.get("PAYOFF_TAG");
        // A PAYOFF_TAG value other than "0" or "1" leaves the flag at its default of false. The
        // same holds for IS_AS_VIP below.
        if ("0".equals(s)) {
            mJC_TAG = false;
        }
        if ("1".equals(s)) {
            mJC_TAG = true;
        }
        String s1 = (String) params.get("IS_AS_VIP");
        //获取VIP标记
        if ("1".equals(s1)) {
            mVIP_TAG = true;
        }
        if ("0".equals(s1)) {
            mVIP_TAG = false;
        }
        if (mJC_TAG) {
            if (mVIP_TAG) {
                TIP_STRING = "更改还车日期";
            } else {
                TIP_STRING = "取消交车";
            }
        } else {
            TIP_STRING = "交车";
        }
        findByid();

        setListener();

        setData();
    }

    /**
     * A fresh first load: page 0 with state 1, so the header indicator is finished and the page
     * counts as a first page rather than a next page.
     */
    private void setData() {
        pageNo = 0;
        doGetDatas(0, 1);
    }

    /**
     * state 1 means a first or reloaded page and state 2 means a footer load. The state decides
     * which pull indicator to finish and how setDatas treats the rows.
     */
    private void doGetDatas(final int pageIndex, final int state) {
        // The progress dialog cannot be cancelled, and each call replaces the dialog field. Every
        // exit path below dismisses whichever dialog the field holds at that moment.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        params.put("PAGE_INDEX", pageIndex);
        mIS_48 = (boolean) params.get("tag");
        YuShouKuanImpl.getInstance().settlementNegFareQuery(mIS_48, params, new
                OnCallback<SettlementNegFareQueryResp>() {
            @Override
            public void callback(SettlementNegFareQueryResp response, String s1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator is finished on the UI thread whatever the response
                        // contains.
                        if (state == 1) {
                            pulltorefreshview.onHeaderRefreshFinish();
                        } else {
                            pulltorefreshview.onFooterLoadFinish();
                        }
                    }
                });
                if (response.isCorrect()) {
                    // An empty or missing list only closes the dialog. setDatas is not called, so
                    // the table keeps its rows and pageNo is not advanced.
                    if (response.getmExtRoBalanced() == null || response.getmExtRoBalanced().size
                            () <= 0) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return;
                    }

                    //把后台返回的数据转换成RoBalancedDB对象的集合
                    ArrayList<RoBalancedDB> roBalancedDBs = new ArrayList<>();
                    for (ExtRoBalanced extBean : response.getmExtRoBalanced()) {
                        RoBalancedDB bean = extBean.getBean();
                        // Entries without a bean are dropped, so the row count can be smaller than
                        // the response size.
                        if (bean == null) continue;
                        roBalancedDBs.add(bean);
                    }

                    setDatas(roBalancedDBs, state);

                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

            }

            @Override
            public void onFail(Throwable error, String msg) {
                // On failure the dialog is dismissed and the matching indicator is finished, with
                // no message and no change to pageNo.
                super.onFail(error, msg);
                if (dialog != null) {
                    dialog.dismiss();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state == 1) {
                            pulltorefreshview.onHeaderRefreshFinish();
                        } else {
                            pulltorefreshview.onFooterLoadFinish();
                        }
                    }
                });
            }
        }, SettlementNegFareQueryResp.class, null);
    }

    //将这些对象封装成TableModel再次添加到mDatas集合，这些处理是为了把这些数据用在HorizontalScrollView当中
    private void setDatas(ArrayList<RoBalancedDB> roBalancedDBs, final int state) {
        // The rows are also kept in mJsmx_list, replaced on each page.
        mJsmx_list = roBalancedDBs;
        // Reached when every bean was null. A first load empties both tables, while a footer load
        // only shows a toast.
        if (roBalancedDBs == null || roBalancedDBs.size() <= 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (state == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            } else if (state == 2) {
                Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();

            }
            return;
        }

        for (int i = 0; i < roBalancedDBs.size(); i++) {
            final RoBalancedDB bean = roBalancedDBs.get(i);
            final TableModel model = new TableModel();
            model.setOrgCode("OrgCode");

            // Row numbers continue after the rows already shown. For example, with 20 rows
            // displayed and a page of 10, i runs 0 to 9 and the labels become 21 to 30.
            List<TableModel> datas = mLeftAdapter.getDatas();

            if (datas == null) return;
            model.setLeftTitle("" + (datas.size() + i + 1));

            //结清
            model.setText0("1".equals(Tools.getStringStr(bean.getPayoff())) ? "是" : "否");
            // The 交车 column copies the activity flag as it is at load time, not a per-record
            // value. initJC_Tag later reads this column back to restore mJC_TAG for the selected
            // row.
            model.setText1(mJC_TAG ? "是" : "否");

            //工单
            model.setText2(Tools.getStringStr(bean.getRoNo()));
            //车牌号
            model.setText3(Tools.getStringStr(bean.getLicense()));
            //车主
            model.setText4(Tools.getStringStr(bean.getOwnerName()));
            //开单日期
            model.setText5(Tools.getStringStr(bean.getStartTime()));
            //结算单号
            model.setText6(Tools.getStringStr(bean.getBalanceNo()));
            //结算日期
            model.setText7(Tools.getStringStr(bean.getBalanceTime()));
            //结算员
            model.setText8(Tools.getStringStr(bean.getServiceAdvisor()));
            //备注
            model.setText9(Tools.getStringStr(bean.getRemark()));
            //Vin
            model.setText10(Tools.getStringStr(bean.getVin()));
            //逾期原因
            model.setText11(Tools.getStringStr(bean.getOverdueReason()));
            // The return date is filled only for VIP; otherwise Text12 is left unset.
            if (mVIP_TAG) {
                //还车日期
                model.setText12(Tools.getStringStr(bean.getReturnDate()));
            }

            mDatas.add(model);
        }

        // The flag is true only for footer loads (state 2) and false for a first or reloaded page.
        boolean isNextPage = state == 2;//是分页
        mLeftAdapter.addData(mDatas, isNextPage);
        mRightAdapter.addData(mDatas, isNextPage);

        // After the first page pageNo is 1, so the next footer load requests PAGE_INDEX 1.
        pageNo++;

        // The dialog is closed half a second later, posted on the list view so the dismissal runs
        // on the UI thread after the adapters were updated.
        rightListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 500);

        mDatas.clear();
    }

    private void setListener() {
        // Only loading more at the footer is enabled. Reloads happen through setData and toJC
        // instead of a pull gesture.
        pulltorefreshview.setPullRefreshEnable(false);//关闭下拉刷新

        pulltorefreshview.setLoadMoreEnable(true);
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                // After a one-second delay the next page is requested with state 2, using the
                // pageNo value current at that moment.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doGetDatas(pageNo, 2);
                    }
                }, 1000);
            }
        });

        // Plain clicks on either list do nothing; actions start only from a long press on the
        // right list.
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
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long
                    id) {
                // The position indexes the right adapter's data, which tiShiDialog and
                // onActivityResult read later. Returning true consumes the long press.
                mPosition = position;
                tiShiDialog();
                return true;
            }
        });
    }

    private void tiShiDialog() {
        // The dialog has exactly two choices: the action named by TIP_STRING and 取消, which just
        // closes the dialog.
        final CharSequence[] items = {TIP_STRING, "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                //点击了哪一项
                if (items[item] == null) {
                    return;
                }
                if ("取消".equals(items[item])) {
                    dialog.dismiss();
                    return;
                }

                final String mString = items[item].toString();

                // The row is looked up by the stored long-press position in the right adapter's
                // current data.
                TableModel model = mRightAdapter.getDatas().get(mPosition);
                if (model == null) {
                    return;
                }
                //判断交车状态
                initJC_Tag(model);

                // mCph takes the row's Text2 column, which setDatas filled from getRoNo. This
                // value is what the VIP estimate check is asked about.
                final String mCph = Tools.getStringStr0(model.getText2());

                switch (mString) {
                    case "更改还车日期":
                        mBtn_TAG = "更改还车日期";
                        break;
                    case "交车":
                        mBtn_TAG = "交车";
                        break;
                    case "取消交车":
                        mBtn_TAG = "取消交车";
                        break;
                }

                // VIP rows need an estimate check before delivering or changing the date, and VIP
                // rows can never cancel a delivery. Non-VIP rows go straight to toJC with an empty
                // return date.
                if (mVIP_TAG) {
                    switch (mString) {
                        case "更改还车日期":
                        case "交车":
                            JC_Impl.getInstance().settlement_FareJudgeTwo(mCph, new OnCallback<SettlementFareJudgeTwoResp>() {
                                @Override
                                public void callback(SettlementFareJudgeTwoResp response, String s) {
                                    // When the response is not correct, nothing further happens
                                    // and no screen opens.
                                    if (response.isCorrect()) {
                                        List<ExtRoBalanced> mExtRoBalanced = response
                                                .getmExtRoBalanced();
                                        if (mExtRoBalanced != null && mExtRoBalanced.size() >
                                                0) {
                                            for (ExtRoBalanced itemBean : mExtRoBalanced) {
                                                RoBalancedDB bean = itemBean.getBean();
                                                if (bean == null) {
                                                    continue;
                                                }
                                                String status = Tools.getStringStr0(bean
                                                        .getStatus());
                                                String num = Tools.getStringStr0
                                                        (bean.getEtimateNo());

                                                // Status empty, 0, 1, 2 or 4 blocks the action with
                                                // a message and stops at that entry. The message
                                                // names the estimate number when there is one. When
                                                // no entry blocks, the date entry screen opens once
                                                // after the loop.
                                                switch (status) {
                                                    case "":
                                                    case "0":
                                                    case "1":
                                                    case "2":
                                                    case "4":
                                                        // The refusal wording follows the picked action: 交车
                                                        // says delivery is not allowed, while 更改还车日期 says
                                                        // submission is not allowed.
                                                        if (!TextUtils.isEmpty(num)) {
                                                            if("交车".equals(mBtn_TAG)){
                                                                Tools.show("大客户估价单未审批通过，不允许交车!\r\n(估价单:" + num + ")");
                                                            }else{
                                                                Tools.show("大客户估价单未审批通过，不允许提交!\r\n(估价单:" + num + ")");
                                                            }
                                                            return;
                                                        } else {
                                                            if("交车".equals(mBtn_TAG)){
                                                                Tools.show("大客户估价单未审批通过，不允许交车!");
                                                            }else{
                                                                Tools.show("大客户估价单未审批通过，不允许提交!");
                                                            }
                                                            return;
                                                        }
                                                }
                                            }
                                            // Reached only when no entry had a blocking status. An
                                            // entry with status "3", for instance, passes through.
                                            Intent intent = InputListItemActivity
                                                            .generateInputListItemIntent
                                                                    (JC_HuanChe_Config.getInstance().createConfig(), 2, JC_List_Activity.this);
                                            startActivityForResult(intent, Q_CODE);
                                        }else{
                                            Intent intent = InputListItemActivity
                                                    .generateInputListItemIntent
                                                            (JC_HuanChe_Config.getInstance().createConfig(), 2, JC_List_Activity.this);
                                            // Its result returns to onActivityResult under Q_CODE,
                                            // and from there toJC is called.
                                            startActivityForResult(intent, Q_CODE);
                                        }
                                    }
                                }
                            }, SettlementFareJudgeTwoResp.class, null);
                            break;
                        case "取消交车":
                            Tools.show("大客户车辆不允许取消交车!");
                            break;
                    }
                } else {
                    toJC("", model);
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
     * The flag is cleared first, so any text other than 是 or 否 leaves it false. Text1 is never
     * null for rows built by setDatas, so the switch on it does not fail.
     */
    private void initJC_Tag(TableModel model) {
        mJC_TAG = false;
        //判断交车标记
        switch (model.getText1()) {
            case "是":
                mJC_TAG = true;
                break;
            case "否":
                mJC_TAG = false;
                break;
        }
    }

    private void findByid() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        // The right title button is hidden because this screen has no action there.
        btn_right.setVisibility(View.GONE);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("交车");

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // The title row is inflated straight into right_title_container, and its thirteen cells
        // match the thirteen item cells in the right adapter.
        View rightTitleRow = getLayoutInflater().inflate(R.layout.jiaoche_list_title,
                right_title_container);
        TextView v0 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_0);
        TextView v1 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_1);
        TextView v2 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_2);
        TextView v3 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_3);
        TextView v4 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_4);
        TextView v5 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_5);
        TextView v6 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_6);
        TextView v7 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_7);
        TextView v8 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_8);
        TextView v9 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_9);
        TextView v10 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_10);
        TextView v11 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_11);
        TextView v12 = (TextView) rightTitleRow.findViewById(R.id.tv_table_title_12);
        v0.setText("结清");
        v1.setText("交车");
        v2.setText("工单号");
        v3.setText("车牌号");
        v4.setText("车主");
        v5.setText("开单日期");
        v6.setText("结算单号");
        v7.setText("结算日期");
        v8.setText("结算员");
        v9.setText("备注");
        v10.setText("VIN");
        v11.setText("逾期原因");
        v12.setText("还车日期");
        // INVISIBLE keeps the header cell's width, so for non-VIP the header stays aligned with
        // the row cells, which are hidden the same way.
        if (mVIP_TAG) {
            v12.setVisibility(View.VISIBLE);
        } else {
            v12.setVisibility(View.INVISIBLE);
        }
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so scrolling either the header or the content moves
        // both horizontally together.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        findTitleTextViewIds();

        // This must run before setData, because doGetDatas and setDatas use the adapters it
        // creates.
        initTableView();
    }

    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        // Looks up tv_table_title_0 to tv_table_title_6 (seven ids) by name through reflection and
        // keys each TextView by its resource id. A missing field is printed and skipped.
        for (int i = 0; i <= 6; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                // getInt on a static field ignores the instance it is given.
                int resId = field.getInt(new R.id());
                TextView textTitle = (TextView) findViewById(resId);
                mTitleTvArray.put(resId, textTitle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initTableView() {
        //设置适配器
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder viewHolder, TableModel item, int position) {
                TextView tv = (TextView) viewHolder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };

        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.jiaoche_list_item) {
            @Override
            public void convert(AbsViewHolder viewHolder, TableModel item, int position) {
                TextView v0 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item0);
                TextView v1 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item1);
                TextView v2 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item2);
                TextView v3 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item3);
                TextView v4 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item4);
                TextView v5 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item5);
                TextView v6 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item6);
                TextView v7 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item7);
                TextView v8 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item8);
                TextView v9 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item9);
                TextView v10 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item10);
                TextView v11 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item11);
                TextView v12 = (TextView) viewHolder.getView(R.id.tv_table_content_right_item12);

                v0.setText(item.getText0());
                v1.setText(item.getText1());
                v2.setText(item.getText2());
                v3.setText(item.getText3());
                v4.setText(item.getText4());
                v5.setText(item.getText5());
                v6.setText(item.getText6());
                v7.setText(item.getText7());
                v8.setText(item.getText8());
                v9.setText(item.getText9());
                v10.setText(item.getText10());
                v11.setText(item.getText11());
                v12.setText(item.getText12());

                // The return-date cell is hidden with INVISIBLE rather than GONE, keeping the
                // column widths in line with the header.
                if (mVIP_TAG) {
                    v12.setVisibility(View.VISIBLE);
                } else {
                    v12.setVisibility(View.INVISIBLE);
                }

                // The item root must be a LinearLayout with at least six children, which are set
                // visible on every bind.
                for (int i = 0; i < 6; i++) {
                    ((LinearLayout) viewHolder.getConvertView()).getChildAt(i).setVisibility(View
                            .VISIBLE);
                }
            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                //返回
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed date-screen result acts, and only after a row has been long-pressed.
        // For non-VIP rows nothing is done here.
        if (requestCode == Q_CODE && resultCode == RESULT_OK && mPosition != -1) {
            if (mVIP_TAG) {
                // The screen returns a Calendar under "tag". It is formatted as yyyy-MM-dd
                // HH:mm:ss, shown in the row's return-date cell and sent as RETURN_DATE.
                Calendar cal = (Calendar) data.getSerializableExtra("tag");
                SimpleDateFormat mSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String mStartTime = mSDF.format(cal.getTime());
                TableModel model = mRightAdapter.getDatas().get(mPosition);
                model.setText12(mStartTime);
                mRightAdapter.notifyDataSetChanged();
                //判断交车状态
                initJC_Tag(model);
                toJC(mStartTime, model);
            }
        }
    }

    public void toJC(String dt, TableModel model) {
        // This local map shadows the params field, so the list query parameters stay untouched. A
        // null model returns before any request is sent.
        Map<String, Object> params = new HashMap<>();
        if (model == null) {
            return;
        }
        // The request identifies the record by the row's displayed cells: Text6 is the balance
        // number, Text3 the license and Text2 the RO number.
        params.put("BALANCE_NO", model.getText6());
        params.put("LICENSE", model.getText3());
        params.put("RO_NO", model.getText2());
        params.put("IS_AS_VIP", mVIP_TAG ? 1 : 0);
        params.put("PAYOFF_TAG", mJC_TAG ? 1 : 0);//结清标记

        //交车标记
        if ("交车".equals(mBtn_TAG) || "更改还车日期".equals(mBtn_TAG)) {
            params.put("DELIVERY_TAG", 1);
        } else {
            params.put("DELIVERY_TAG", 0);
        }
        params.put("REASON", model.getText11());//REASON	逾期原因
        // Non-VIP requests always carry an empty RETURN_DATE, whatever dt holds.
        if (mVIP_TAG) {
            params.put("RETURN_DATE", dt);
        } else {
            params.put("RETURN_DATE", "");
        }


        JC_Impl inst = JC_Impl.getInstance();
        inst.settlementGetCar(params, new OnCallback<BaseResponse>() {

            @Override
            public void callback(BaseResponse response, String s) {
                // On success both tables are emptied and refreshed, then page 0 is reloaded as a
                // first load. An incorrect response leaves the table unchanged.
                if (response.isCorrect()) {
                    mRightAdapter.getDatas().clear();
                    mLeftAdapter.getDatas().clear();
                    mRightAdapter.notifyDataSetChanged();
                    mLeftAdapter.notifyDataSetChanged();
                    pageNo = 0;
                    doGetDatas(pageNo, 1);
                }
            }
        }, BaseResponse.class, null);
    }


}

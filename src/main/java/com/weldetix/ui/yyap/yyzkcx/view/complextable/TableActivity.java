/*
 * Shows a scrollable booking-status table: a fixed left column of row numbers beside a right block
 * of 27 text columns, whose header and body scroll sideways together. On start it takes status,
 * source and completion-status lookup maps plus query parameters from Yyzkcx_Data, fetches
 * booking-type names on a background thread, and requests page 0 of booking orders through
 * Yyzkcx_Impl; later pages are requested by pulling up the footer. Each returned order becomes one
 * TableModel row pushed to both list adapters, so a position in one list is the same row in the
 * other. Tapping a right-side row opens a menu to edit, cancel or void that booking, and a voided
 * row is removed and the left column renumbered.
 */
package com.weldetix.ui.yyap.yyzkcx.view.complextable;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.extendpo.ExtBookingOrder;
import com.weldetix.model.reception.po.ExtBookingOrderDB;
import com.weldetix.model.response.BookingTypeQueryResp;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.ReceptionPreQueMainResp;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.yyap.AppointmentsActivity;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.ui.yyap.yyzkcx.Yyzkcx_Data;
import com.weldetix.ui.yyap.yyzkcx.Yyzkcx_Impl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener only for the back button that findByid registers on this
 * activity.
 */
public class TableActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * 整个上下文
     */
    private Context mContext;
    /**
     * 上下拉刷新控件
     */
    private AbPullToRefreshView pulltorefreshview;
    /**
     * 顶部标题数组
     */
    private SparseArray<TextView> mTitleTvArray;
    /**
     * 参数
     */
    private HashMap<String, Object> params;
    /**
     * 数据 页
     */
    private int pageNo = 0;
    /**
     * Progress dialog of the most recent doGetDatas call; each call replaces it, so every later
     * dismiss (success, empty page, failure) acts on the newest one.
     */
    private Dialog dialog;
    /**
     * 到店状态
     */
    private Map<String, String> mStateDatas = new HashMap<>();
    /**
     * Booking-type code to name map, replaced as a whole by the thread started in toBookingTypes
     * while setDatas may be reading it on another thread; volatile makes the new map visible to
     * that reader.
     */
    private volatile Map<String, String> mBookData = new HashMap<>();
    /**
     * Lookup from completion-status code to display text, read in setDatas for column 11; never
     * null after init.
     */
    private Map<String, String> yYwczt = new HashMap<>();
    /**
     * Lookup from booking-source code to display text, read in setDatas for column 9; never null
     * after init.
     */
    private Map<String, String> yylys = new HashMap<>();

    /**
     * 列表总数据源
     */
    private List<TableModel> mDatas = new ArrayList<>();

    /**
     * Header cell above the left row-number column.
     */
    private TextView tv_table_title_left; // 标题栏1
    /**
     * Holds the inflated header row for the 27 right-hand columns.
     */
    private LinearLayout right_title_container; // 标题栏2

    /**
     * The two lists are bound to adapters that receive the same rows in the same order, so both
     * list positions always refer to the same booking.
     */
    private ListView leftListView; // 左侧内容listview
    private ListView rightListView; // 右侧内容listview

    /**
     * The header and body scroll views are linked to each other in findByid, keeping column titles
     * aligned with the cells beneath them.
     */
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;

    /**
     * 数据填充适配控制器
     **/
    private AbsCommonAdapter<TableModel> mLeftAdapter; // 左侧
    /**
     * Right adapter's data list is the one used to look up the tapped row in tiShiDialog, remove
     * and zf_server.
     */
    private AbsCommonAdapter<TableModel> mRightAdapter; // 右侧
    /**
     * Used only to delay footer page loads by one second.
     */
    private WeakHandler mHandler = new WeakHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before init, because init looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.table_layout);

        // Row buffer starts empty; setDatas fills it per page and empties it again after handing
        // it to the adapters.
        mDatas.clear();

        // 初始化
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        // Application context is what both adapters and the empty-page toast use, rather than the
        // activity.
        mContext = getApplicationContext();

        // 按钮字段设置 填充
        findByid();

        // Listeners are set after findByid because they attach to the views it looked up.
        setListener();

        // Each lookup map falls back to an empty map when Yyzkcx_Data has none, so the get calls
        // in setDatas return null instead of throwing.
        mStateDatas  = Yyzkcx_Data.getInstance().getmStates() == null ?new HashMap<String, String>(): Yyzkcx_Data.getInstance().getmStates();
        yYwczt  = Yyzkcx_Data.getInstance().getmYYwczt() == null ?new HashMap<String, String>(): Yyzkcx_Data.getInstance().getmYYwczt();
        yylys  = Yyzkcx_Data.getInstance().getmYYlys() == null ?new HashMap<String, String>(): Yyzkcx_Data.getInstance().getmYYlys();
        // Without an "action" entry in these params, doGetDatas returns before sending any
        // request.
        params = Yyzkcx_Data.getInstance().getmParams() == null ?new HashMap<String, Object>(): Yyzkcx_Data.getInstance().getmParams();
        // Runs at the same time as the first page load; rows built before it completes find no
        // booking-type name, because mBookData is still the empty initial map.
        toBookingTypes();
        // 设置内容数据
        setData();
    }
    /**
     * 预约类别码查询
     */
    private void toBookingTypes() {
        // 开个线程获取预约类型
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Result goes only into mBookData; nothing refreshes rows already shown when the
                // names arrive.
                CustomerReceptionImpl.getInstance().bookingTypeQuery(
                        new OnCallback<BookingTypeQueryResp>() {
                            @Override
                            public void callback(BookingTypeQueryResp response, String json) {
                                // On a failed response mBookData keeps its previous map, so the
                                // booking-type column stays unresolved.
                                if (response.isCorrect()) {
                                    List<BookingTypeQueryResp.TM_BOOKING_TYPE> ms = response.getTM_BOOKING_TYPE(); // 类别
                                    //预约类别查询
                                    Map<String, String> bookData = new HashMap<>();
                                    if (ms != null && ms.size()>0){
                                        for (BookingTypeQueryResp.TM_BOOKING_TYPE m:ms ) {
                                            BookingTypeQueryResp.TM_BOOKING_TYPE.TypeBean bean = m.getBean();
                                            // Entries without a bean are skipped; a repeated code
                                            // keeps the name from the later entry, since
                                            // HashMap.put overwrites.
                                            if (bean != null)
                                            bookData.put(bean.getBookingTypeCode(), bean.getBookingTypeName());
                                        }
                                    }
                                    // The map is fully built before this single assignment, so a
                                    // reader never sees a half-filled map.
                                    mBookData = bookData;
                                }
                            }

                        },
                        BookingTypeQueryResp.class,
                        null);
            }
        }).start();


    }

    /**
     * 按钮字段 填充
     */
    public void findByid() {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.text_title)).setText("预约状况查询");

        // 查找上下拉刷新控件
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        // 左右列表初始化
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);

        // Both lists are needed by initTableView and setListener, which findByid and init call
        // afterwards.
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        // 动态加载 左右 title bar
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // With a root passed, inflate attaches the layout to right_title_container and returns
        // that container, so the title lookups below search inside it.
        View v = getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);

        // Header cells are taken by position 0 to 26, matching the order in which the right
        // adapter fills its row cells.
        final TextView tv_table_title_0 = (TextView) v.findViewById(R.id.tv_table_title_0);
        final TextView tv_table_title_1 = (TextView) v.findViewById(R.id.tv_table_title_1);
        final TextView tv_table_title_2 = (TextView) v.findViewById(R.id.tv_table_title_2);
        final TextView tv_table_title_3 = (TextView) v.findViewById(R.id.tv_table_title_3);
        final TextView tv_table_title_4 = (TextView) v.findViewById(R.id.tv_table_title_4);
        final TextView tv_table_title_5 = (TextView) v.findViewById(R.id.tv_table_title_5);
        final TextView tv_table_title_6 = (TextView) v.findViewById(R.id.tv_table_title_6);
        final TextView tv_table_title_7 = (TextView) v.findViewById(R.id.tv_table_title_7);
        final TextView tv_table_title_8 = (TextView) v.findViewById(R.id.tv_table_title_8);
        final TextView tv_table_title_9 = (TextView) v.findViewById(R.id.tv_table_title_9);
        final TextView tv_table_title_10 = (TextView) v.findViewById(R.id.tv_table_title_10);
        final TextView tv_table_title_11 = (TextView) v.findViewById(R.id.tv_table_title_11);
        final TextView tv_table_title_12 = (TextView) v.findViewById(R.id.tv_table_title_12);
        final TextView tv_table_title_13 = (TextView) v.findViewById(R.id.tv_table_title_13);
        final TextView tv_table_title_14 = (TextView) v.findViewById(R.id.tv_table_title_14);
        final TextView tv_table_title_15 = (TextView) v.findViewById(R.id.tv_table_title_15);
        final TextView tv_table_title_16 = (TextView) v.findViewById(R.id.tv_table_title_16);
        final TextView tv_table_title_17 = (TextView) v.findViewById(R.id.tv_table_title_17);
        final TextView tv_table_title_18 = (TextView) v.findViewById(R.id.tv_table_title_18);
        final TextView tv_table_title_19 = (TextView) v.findViewById(R.id.tv_table_title_19);
        final TextView tv_table_title_20 = (TextView) v.findViewById(R.id.tv_table_title_20);
        final TextView tv_table_title_21 = (TextView) v.findViewById(R.id.tv_table_title_21);
        final TextView tv_table_title_22 = (TextView) v.findViewById(R.id.tv_table_title_22);
        final TextView tv_table_title_23 = (TextView) v.findViewById(R.id.tv_table_title_23);
        final TextView tv_table_title_24 = (TextView) v.findViewById(R.id.tv_table_title_24);
        final TextView tv_table_title_25 = (TextView) v.findViewById(R.id.tv_table_title_25);
        final TextView tv_table_title_26 = (TextView) v.findViewById(R.id.tv_table_title_26);

        /**
         * 设置标题头各个柱
         */
        tv_table_title_0.setText("预约单号");
        tv_table_title_1.setText("车牌号");
        tv_table_title_2.setText("预约日期");
        tv_table_title_3.setText("预约进厂时间");
        tv_table_title_4.setText("联系人");
        tv_table_title_5.setText("电话区号");
        tv_table_title_6.setText("联系电话");
        tv_table_title_7.setText("手机");
        tv_table_title_8.setText("状态");
        tv_table_title_9.setText("预约来源");
        tv_table_title_10.setText("预约类别");
        tv_table_title_11.setText("预约完成状态");
        tv_table_title_12.setText("接待人");
        tv_table_title_13.setText("接待人手机");
        tv_table_title_14.setText("交车时间");
        tv_table_title_15.setText("预估金额");
        tv_table_title_16.setText("取消原因");
        tv_table_title_17.setText("参与活动");
        tv_table_title_18.setText("VIN");
        tv_table_title_19.setText("品牌");
        tv_table_title_20.setText("车型");
        tv_table_title_21.setText("车系");
        tv_table_title_22.setText("上次进厂日期");
        tv_table_title_23.setText("进厂里程");
        tv_table_title_24.setText("提醒人");
        tv_table_title_25.setText("最后提醒日期");
        tv_table_title_26.setText("备注");
        // Title and content scroll views come from the activity layout, not from the inflated
        // header.
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // Linking is set in both directions so a horizontal scroll in either view can be mirrored
        // in the other.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Must run after the header has been inflated, since it finds the title views by id
        // through the activity.
        findTitleTextViewIds();

        // 设置表格界面
        initTableView();
    }

    /**
     * Fills mTitleTvArray by resource id with header title views, found by building each field
     * name and reading it from R.id by reflection.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();

        // 通过反射按名称查找标题控件的 id
        for (int i = 0; i <= 20; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_" + i);
                // The R.id fields are static, so the instance passed to getInt is ignored and only
                // the field's value is read.
                int id = field.getInt(new R.id());
                TextView view = (TextView) findViewById(id);

                mTitleTvArray.put(id, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initTableView() {
        // Builds a map from status code to description for system-status entries whose trimmed
        // type is "BOS"; a null status type would throw on trim.
        LoginResp mresp = CommonLoginInfo.getInstance().getLoginData();
        Map<String, String> dept = new HashMap<>();
        if (mresp.getTmSystemStatus().size() > 0) {
            for (int i = 0; i < mresp.getTmSystemStatus().size(); i++) {
                SystemStatusDB bean = mresp.getTmSystemStatus().get(i).getBean();
                if (bean.getStatusType().trim().equals("BOS")) {
                    dept.put(bean.getStatusCode() + "", bean.getStatusDesc());
                }
            }
        }
        /**
         * 各个预约界面 数据源
         */
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            // Left cell shows only the row number that setDatas stored as the left title.
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {
                TextView itemTv = (TextView) helper.getView(R.id.tv_table_content_item_left);

                //设置 序号
                itemTv.setText(item.getLeftTitle());
            }
        };

        // Right row binds cells 0 to 26 from TableModel text0 to text26, in the same order as the
        // header titles set in findByid.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item) {
            @Override
            public void convert(AbsViewHolder helper, TableModel item, int position) {
                // 数据填充
                TextView tv_0 = (TextView) helper.getView(R.id.tv_table_content_right_item0);
                TextView tv_1 = (TextView) helper.getView(R.id.tv_table_content_right_item1);
                TextView tv_2 = (TextView) helper.getView(R.id.tv_table_content_right_item2);
                TextView tv_3 = (TextView) helper.getView(R.id.tv_table_content_right_item3);
                TextView tv_4 = (TextView) helper.getView(R.id.tv_table_content_right_item4);
                TextView tv_5 = (TextView) helper.getView(R.id.tv_table_content_right_item5);
                TextView tv_6 = (TextView) helper.getView(R.id.tv_table_content_right_item6);
                TextView tv_7 = (TextView) helper.getView(R.id.tv_table_content_right_item7);
                TextView tv_8 = (TextView) helper.getView(R.id.tv_table_content_right_item8);
                TextView tv_9 = (TextView) helper.getView(R.id.tv_table_content_right_item9);
                TextView tv_10 = (TextView) helper.getView(R.id.tv_table_content_right_item10);
                TextView tv_11 = (TextView) helper.getView(R.id.tv_table_content_right_item11);
                TextView tv_12 = (TextView) helper.getView(R.id.tv_table_content_right_item12);
                TextView tv_13 = (TextView) helper.getView(R.id.tv_table_content_right_item13);
                TextView tv_14 = (TextView) helper.getView(R.id.tv_table_content_right_item14);
                TextView tv_15 = (TextView) helper.getView(R.id.tv_table_content_right_item15);
                TextView tv_16 = (TextView) helper.getView(R.id.tv_table_content_right_item16);
                TextView tv_17 = (TextView) helper.getView(R.id.tv_table_content_right_item17);
                TextView tv_18 = (TextView) helper.getView(R.id.tv_table_content_right_item18);
                TextView tv_19 = (TextView) helper.getView(R.id.tv_table_content_right_item19);
                TextView tv_20 = (TextView) helper.getView(R.id.tv_table_content_right_item20);
                TextView tv_21 = (TextView) helper.getView(R.id.tv_table_content_right_item21);
                TextView tv_22 = (TextView) helper.getView(R.id.tv_table_content_right_item22);
                TextView tv_23 = (TextView) helper.getView(R.id.tv_table_content_right_item23);
                TextView tv_24 = (TextView) helper.getView(R.id.tv_table_content_right_item24);
                TextView tv_25 = (TextView) helper.getView(R.id.tv_table_content_right_item25);
                TextView tv_26 = (TextView) helper.getView(R.id.tv_table_content_right_item26);

                // 设置 预约界面 内容（数据源）
                tv_0.setText(item.getText0());
                tv_1.setText(item.getText1());
                tv_2.setText(item.getText2());
                tv_3.setText(item.getText3());
                tv_4.setText(item.getText4());
                tv_5.setText(item.getText5());
                tv_6.setText(item.getText6());
                tv_7.setText(item.getText7());
                tv_8.setText(item.getText8());
                tv_9.setText(item.getText9());
                tv_10.setText(item.getText10());
                tv_11.setText(item.getText11());
                tv_12.setText(item.getText12());
                tv_13.setText(item.getText13());
                tv_14.setText(item.getText14());
                tv_15.setText(item.getText15());
                tv_16.setText(item.getText16());
                tv_17.setText(item.getText17());
                tv_18.setText(item.getText18());
                tv_19.setText(item.getText19());
                tv_20.setText(item.getText20());
                tv_21.setText(item.getText21());
                tv_22.setText(item.getText22());
                tv_23.setText(item.getText23());
                tv_24.setText(item.getText24());
                tv_25.setText(item.getText25());
                tv_26.setText(item.getText26());

                // 前 6 列始终可见
                for (int i = 0; i < 6; i++) {
                    ((LinearLayout)helper.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        // 预约界面配适器(数据源 左右 一致)
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * 设置上下拉事件触发
     */
    public void setListener() {
        // Pull-down refresh is turned off, so after the first load only footer loads (loadType 2)
        // request data.
        pulltorefreshview.setPullRefreshEnable(false);
        // 设置上拉刷新
        pulltorefreshview
                .setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
                    @Override
                    public void onFooterLoad(AbPullToRefreshView view) {
                        // pageNo is read when the delayed task runs, not when the footer is
                        // pulled, so it reflects the count of pages loaded by then.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 2: 上拉加载
                                doGetDatas(pageNo, 2);
                            }
                        }, 1000);
                    }
                });

        // 设置左右listview item点击事件
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Left-side taps do nothing; row actions are reached only from the right list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // The position is looked up in the right adapter's data, which holds the same rows as the
        // left list.
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 提示，左边和右边均 一致 根据position
                 */
                tiShiDialog(position);
            }
        });
    }

    /**
     * 统一 设置列表数据源
     *
     */
    public void setData() {
        // 1: 下拉刷新
        doGetDatas(0, 1);
    }

    /**
     * 数据获取
     */
    public void doGetDatas(int pageIndex, final int loadType) {
        // Page index is sent as a string, and is written even when the request is then skipped
        // below.
        params.put("PAGE_INDEX",pageIndex+"");

        // No "action" parameter means no request and no progress dialog; the refresh header or
        // footer is not finished here either.
        if (params.get("action") == null){
            return;
        }
        // Not cancelable, so the dialog stays until one of the callback paths dismisses it.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        Yyzkcx_Impl.getInstance().receptionPreQueMain(
                params,
                new OnCallback<Object>() {
                    @Override
                    public void callback(Object response, String json) {

                        // Finishing the refresh indicator is posted to the UI thread; loadType 1
                        // ends the header, any other value the footer.
                        TableActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadType == 1) {
                                    pulltorefreshview.onHeaderRefreshFinish();
                                } else {
                                    pulltorefreshview.onFooterLoadFinish();
                                }
                            }
                        });

                        // Success dismisses the dialog inside setDatas; a missing order list or a
                        // failed response dismisses it here.
                        if (((BaseResponse) response).isCorrect()) {
                            // The typed page is parsed again from the raw JSON with the shared
                            // Gson instance, rather than taken from the response object.
                            ReceptionPreQueMainResp m = MyGson.getGson().fromJson(json, ReceptionPreQueMainResp.class);
                            if (m != null && m.getmExtBookingOrder() != null) {
                                setDatas(m.getmExtBookingOrder(), loadType);
                            }else{
                                dialog.dismiss();
                            }

                        }else{
                            dialog.dismiss();
                        }

                    }


                    @Override
                    public void onFail(Throwable ex, String error) {
                        super.onFail(ex, error);
                        TableActivity.this.runOnUiThread(new Runnable() {


                            @Override
                            public void run() {
                                dialog.dismiss();
                                // Already on the UI thread here, so runOnUiThread runs this at
                                // once.
                                TableActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadType == 1) {
                                            pulltorefreshview
                                                    .onHeaderRefreshFinish();
                                        } else {
                                            pulltorefreshview.onFooterLoadFinish();
                                        }
                                    }
                                });
                                showerroedialog();
                            }
                        });

                    }
                }, null, null);


    }

    /**
     * 查询失败弹窗
     */
    private void showerroedialog(){
        // Error dialog cannot be dismissed by back or outside tap; its only button closes the
        // whole activity.
        new AlertDialog(this).builder().setTitle("查询失败").setMsg("查询失败")
                .setCancelable(false)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TableActivity.this.finish();
                    }
                }).show();
    }

    /**
     * 为表格填充数据
     *
     * 从后台获取
     */
    private void setDatas(List<ExtBookingOrder> list, int loadType) {
        // A non-empty page builds one row per usable order; an empty page takes the else branch.
        if (list.size() > 0){
            for (int i = 0; i < list.size() ; i++) {
                ExtBookingOrder extBookingOrder = list.get(i);
                // Null orders and orders without a bean produce no row but still advance i, so row
                // numbers skip a value for each one: with 20 rows shown and orders [a, null, c], a
                // gets "21" and c gets "23".
                if (extBookingOrder == null){
                    continue;
                }
                ExtBookingOrderDB order = extBookingOrder.getBean();
                if (order == null){
                    continue;
                }

                TableModel mTableModel = new TableModel();

        mTableModel.setOrgCode("OrgCode");

                // The adapters are not updated until after the loop, so this size stays constant
                // for the whole page and acts as the numbering base; a null list returns at once,
                // adding no rows and leaving the dialog open.
                List<TableModel> mDatas1 = mLeftAdapter.getDatas();
        if (mDatas1==null) return;

        // 序号(左侧数据)
                mTableModel.setLeftTitle(mDatas1.size()+(i+1) + "");
        // 预约单号
                mTableModel.setText0(Tools.getStringStr(order.getBookingOrderNo()));
        // 车牌号
                mTableModel.setText1(Tools.getStringStr(order.getLicense()));
        // 预约日期
                mTableModel.setText2(Tools.getStringStr(order.getCreateDate()));
        // 进厂时间
                mTableModel.setText3(Tools.getStringStr(order.getBookingComeTime()));
        // 联系人
                mTableModel.setText4(Tools.getStringStr(order.getContactorName()));
        // 电话区号
                mTableModel.setText5(Tools.getStringStr(order.getContactorDddCode()));
        // 联系电话
                mTableModel.setText6(Tools.getStringStr(order.getContactorPhone()));
        // 手机
                mTableModel.setText7(Tools.getStringStr(order.getContactorMobile()));
        // 状态
                mTableModel.setText8(Tools.getStringStr(mStateDatas.get(order.getStatus())));
        // 预约来源
                mTableModel.setText9(Tools.getStringStr(yylys.get(order.getBookingSourceInt())));
        // 预约类别
                mTableModel.setText10(Tools.getStringStr(mBookData.get(order.getBookingType())));
        // 预约完成状态
                mTableModel.setText11(Tools.getStringStr(yYwczt.get(order.getBookingStatus())));
        // 接待人
                mTableModel.setText12(Tools.getStringStr(order.getServiceAdvisorName()));
        // 接待人手机
                mTableModel.setText13(Tools.getStringStr(order.getServiceAdvisorPhone()));
        // 交车时间
                mTableModel.setText14(Tools.getStringStr(order.getGiveCarTime()));
        // 预估金额
                mTableModel.setText15(Tools.getStringStr(order.getEstimateAmount()));
                // 取消原因
                mTableModel.setText16(Tools.getStringStr(order.getCancelReason()));
                // 参与活动
                mTableModel.setText17(Tools.getStringStr(order.getJoinActivity()));
                // vin
                mTableModel.setText18(Tools.getStringStr(order.getVin()));
                // 品牌
                mTableModel.setText19(Tools.getStringStr(order.getBrand()));
                // 车型
                mTableModel.setText20(Tools.getStringStr(order.getModel()));
                // 车系
                mTableModel.setText21(Tools.getStringStr(order.getSeries()));
                // 上次进厂日期
                mTableModel.setText22(Tools.getStringStr(order.getLastComeDate()));
                // 进厂里程
                mTableModel.setText23(Tools.getStringStr(order.getInMileage()));
                // 提醒人
                mTableModel.setText24(Tools.getStringStr(order.getReminder()));
                // 最后提醒日期
                mTableModel.setText25(Tools.getStringStr(order.getRemindTime()));
                // 备注
                mTableModel.setText26(Tools.getStringStr(order.getRemark()));
                // 添加数据
                mDatas.add(mTableModel);
            }
        // 刷新序号标题listview(左侧)
        mLeftAdapter.addData(mDatas, loadType == 2);
        // 刷新listview(右侧)
        mRightAdapter.addData(mDatas, loadType == 2);
        // Counts only non-empty pages: the first load asks for page 0 and leaves pageNo at 1, so
        // the first footer load asks for page 1.
        pageNo++;

        // Closing the dialog is delayed 500 ms after the adapters get their data.
        rightListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 500);
        // Emptied after both adapters were given this list, so the next page starts from an empty
        // buffer.
        mDatas.clear();
        }else{
            // An empty first load clears both tables; an empty footer load keeps the rows and only
            // shows a toast.
            dialog.dismiss();
            if (loadType == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            }else if (loadType == 2) {
                Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * 右侧 操作
     *
     * menu 的点击事件
     */
    private void tiShiDialog(final int position){
        // Menu label strings double as the switch keys below, so renaming an item means changing
        // its case too.
        final CharSequence[] items = {"修改预约单","取消预约","作废","退出"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("请选择操作");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which){
                if (items[which] == null) return;
                switch (items[which].toString()){
                    case "修改预约单":
                    {
                        // Edit is offered for internet bookings, for phone bookings whose state is
                        // "未进厂", or for state "0"; both raw codes and display names are accepted,
                        // since columns 8 and 9 hold whatever the lookup in setDatas produced.
                        TableModel mTableModel = mRightAdapter.getDatas().get(position);
                        // 互联网汽车预约 来电预约
                        String bookSource = Tools.getStringStr0(mTableModel.getText9());// 预约来源

                        String state = Tools.getStringStr0(mTableModel.getText8());// 状态
                        if ("互联网汽车预约".equals(bookSource) || "1".equals(bookSource)
                                || (("来电预约".equals(bookSource) || "0".equals(bookSource)) && "未进厂".equals(state))
                                || "0".equals(state)
                                ) {
                            Intent intent = new Intent(TableActivity.this, AppointmentsActivity.class);
                            // The appointment screen gets an edit flag and the booking number from
                            // column 0; when no condition matches, nothing happens.
                            intent.putExtra("isxiugai", true);
                            intent.putExtra("YYDH", Tools.getStringStr(mTableModel.getText0()));
                            startActivity(intent);

                        }
                    }

                        break;
                    case "不再提醒":
                        break;
                    case "取消预约":
                    {

                        // Cancel is offered only when completion status is "0" or "待确认", or for a
                        // phone booking in state "未进厂"; these values are compared as stored,
                        // without the normalisation the edit case applies.
                        TableModel mTableModel = mRightAdapter.getDatas().get(position);
                        String bookingNo = mTableModel.getText0();
                        String state = mTableModel.getText8();
                        String bookSource = mTableModel.getText9();
                        String bookingStatus = mTableModel.getText11();
                        if ("0".equals(bookingStatus) || "待确认".equals(bookingStatus)
                                || ("来电预约".equals(bookSource) && "未进厂".equals(state))
                                ){
                            qxDialog(bookingNo, position);
                        }
                    }
                        break;
                    case "作废":
                    {

                        TableModel mTableModel = mRightAdapter.getDatas().get(position);// 得到对应点击 item 的TableModel
                        // Void is refused with an alert for internet bookings (source "1" or its
                        // name); any other source goes on to the confirmation dialog.
                        if (mTableModel == null) return;

                        String bookingSoure = mTableModel.getText9();
                        String bookingOrderNo = mTableModel.getText0();// 预约单号
                        String license = mTableModel.getText1();// license
                        if ("1".equals(bookingSoure) ||"互联网汽车预约".equals(bookingSoure)) {
                                //互联网汽车预约、不允许作废
                            Tools.showAlertDialog(TableActivity.this, "互联网汽车预约，不允许作废!");
                        } else {
                                zFDialog(bookingOrderNo,license, position);
                        }
                    }
                        break;
                    case "退出":
                    {

                        // Choosing "退出" closes the whole table screen, not just the menu.
                        TableActivity.this.finish();
                    }
                        break;
                    default:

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
     * 移除 item
     *
     */
    public void remove(int position){
        // Removes the row from the right adapter, drops the same index from the left data and
        // renumbers the left titles from 1: with five rows, removing index 1 leaves left titles
        // "1" to "4".
        mRightAdapter.remove(position);
        List<TableModel> datas = mRightAdapter.getDatas();
        List<TableModel> left = this.mLeftAdapter.getDatas();
        left.remove(position);
        List<TableModel> mList = new ArrayList<>();
        // Loop length comes from the right list, so the left list must have the same size after
        // both removals.
        for (int i = 0; i < datas.size(); i++){
            TableModel item = left.get(i);
            item.setLeftTitle((i+1)+"");
            mList.add(item);
        }
        left.clear();
        left.addAll(mList);
        // Only the left adapter is refreshed here; the right one is updated by its own remove
        // call.
        mLeftAdapter.refresh();

    }
    /**
     * 作废预约
     *
     */
    private void zFDialog(final String bookingNo,final String license
            , final int  position){
        // On confirm, the void request is sent before the dialog closes; on decline, nothing is
        // sent.
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
    mMaterialDialog.setMessage("是否确定要作废预约单？");
        mMaterialDialog
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //预约单作废
                        zf_server(bookingNo,license,position);
                        mMaterialDialog.dismiss();
                    }
                })
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                }).show();
    }
    /**
     * 取消此预约
     *
     */
    private void qxDialog(final String bookingNo,final int  position){
        // On confirm, bzts_setver sends the cancel request; the table itself is not changed by
        // this path.
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
    mMaterialDialog.setMessage("是否确定取消此预约单？");
        mMaterialDialog
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //预约单取消
                        bzts_setver(bookingNo, position);
                        mMaterialDialog.dismiss();
                    }
                })
                .setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                }).show();
    }
    /**
     * 标识取消，服务器交互
     */
    private void bzts_setver(String bookingOdiNo,final int position){
        // The response is checked but not acted on, so the row stays in the table whatever the
        // server answers.
        CustomerReceptionImpl.getInstance().ReceptionPreQueAbsentNoNotice(
                bookingOdiNo,
                new OnCallback<BaseResponse>() {
                    @Override
                    public void callback(BaseResponse response, String json) {
                        response.isCorrect();
                    }
                }, null, null);

    }
    /**
     * 标识 删除，服务器交互
     *
     * position
     * 删除后刷新列表，
     */
    private void zf_server(String bookingOdiNo,String license,final int position){
        // The row object is captured now, because the tap position can point at a different row
        // once another removal has shifted the list.
        final TableModel row = mRightAdapter.getDatas().get(position);
        CustomerReceptionImpl.getInstance().receptionPreQueDel(
                bookingOdiNo,
                license,
                new OnCallback<BaseResponse>() {
                    @Override
                    public void callback(BaseResponse response, String json) {
                        // The row is removed only when the server confirms the void, wherever an
                        // earlier void has moved it by then.
                        if (response.isCorrect() && mRightAdapter.getDatas().contains(row)) {

                            // indexOf gives the row's current index, which remove needs for both
                            // the right and the left list.
                            remove(mRightAdapter.getDatas().indexOf(row));
                        }

                    }
                }, null, null);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and reports the key as handled, so the default handling
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener; it closes the screen like the
        // hardware back key.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }
}

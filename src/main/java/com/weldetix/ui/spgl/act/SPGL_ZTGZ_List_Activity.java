/*
 * Shows warranty claim orders as a two-part table: a left list holds row numbers and a right list
 * holds 34 columns per order, with the header and body scroll views linked so the columns stay
 * aligned. onCreate runs init, which finds the views and builds the header and adapters, then
 * wires listeners, then requests page 0. doGetDatas sends the shared query parameters with a
 * PAGE_INDEX through SpglImpl, and its callback turns each ExtClaimOrder into a ClaimOrderDB and
 * passes the batch to setDatas. setDatas builds TableModel rows, feeds both adapters and advances
 * pageNo, which the footer load-more uses for the next request. A long press on a right-hand row
 * looks up the matching order in mJsmx_list by position and can open its detail screen.
 */
package com.weldetix.ui.spgl.act;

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

import com.weldetix.model.db.asc.warranty.extendpp.ExtClaimOrder;
import com.weldetix.model.db.asc.warranty.po.ClaimOrderDB;
import com.weldetix.model.response.WarrantyQueClaimOrderEdit2Resp;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.spgl.i.SpglImpl;
import com.weldetix.ui.spsq.activity.SPSQ_YJSP__Detail_Activity;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.utils.WeakHandler;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 索赔状态跟踪列表
 *
 */

public class SPGL_ZTGZ_List_Activity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Load-more is switched on and pull refresh is switched off in setListener; the doGetDatas
     * callbacks end its header or footer loading state.
     */
    private AbPullToRefreshView pulltorefreshview;
    private LinearLayout right_title_container;
    /**
     * The title and content scroll views are linked to each other in findByid, so scrolling either
     * one sideways moves the other and keeps header columns over body columns.
     */
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private TextView tv_table_title_left;
    // 竖向listView控件
    private ListView leftListView;
    // 横向滑动listView控件
    private ListView rightListView;

    /**
     * Both adapters get the same TableModel list in the same addData and clearData calls, so row i
     * of the number column lines up with row i of the data columns.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;

    /**
     * 表格TitleId的缓存
     */
    private SparseArray<TextView> mTitleTvArray;

    /**
     * Scratch buffer for a single batch: setDatas fills it, hands it to both adapters, then
     * empties it.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    /**
     * Claim orders kept in the same order as the table rows, so a row position is also an index
     * here; the first load replaces it and load-more appends to it.
     */
    private List<ClaimOrderDB> mJsmx_list = new ArrayList<>();


    /**
     * Used only to delay the load-more request by 1000 ms.
     */
    private WeakHandler mHandler = new WeakHandler();



    /**
     * The application context, used for the adapters and the toast; the dialogs are built with the
     * activity instead.
     */
    private Context mContext;
    /**
     * pageNo
     */
    private int pageNo = 0;
    /** 进度款弹框 */
    private Dialog dialog;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because findByid looks up every view in it.
        setContentView(R.layout.activity_spgl_ztgz_list);

        init();
    }

    private void init() {
        mContext = getApplicationContext();
        // Order matters: findByid creates the views and adapters, setListener needs
        // pulltorefreshview and both list views, and setData goes last because setDatas writes
        // into mLeftAdapter.
        findByid();
        setListener();

        setData();

    }

    private void setData() {
        // The first load asks for page index 0 with state 1, meaning replace; state 2 means
        // append. pageNo is still 0 here and becomes 1 only after a non-empty batch arrives, so
        // the first load-more asks for page 1.
        doGetDatas(0, 1);
    }

    /**
     * state 1 is the first load and state 2 a load-more; it picks which list end is finished and
     * whether rows are replaced or appended, and pageIndex is sent as PAGE_INDEX.
     */
    private void doGetDatas(int pageIndex, final int state) {

        // Each request creates a new non-cancelable progress dialog and stores it in the field, so
        // the callbacks and setDatas close whichever dialog the field holds when they run.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, Object> params = Spgl_Data.getInstance().getParams();

        // A request only goes out when the shared parameters exist and name an action; else the
        // dialog and a load-more footer are closed here, as no callback will close them.
        if (params==null) { dialog.dismiss(); pulltorefreshview.onFooterLoadFinish(); return; }
        String action = (String) params.get("action");
        if (TextUtils.isEmpty(action)) { dialog.dismiss(); pulltorefreshview.onFooterLoadFinish(); return; }

        // Sent as 0 on the first load and as pageNo on each load-more, for example 0, then 1, then
        // 2 after two non-empty batches.
        params.put("PAGE_INDEX", pageIndex);

        SpglImpl.getInstance().warrantyQueClaimOrderEdit2(params, new OnCallback<WarrantyQueClaimOrderEdit2Resp>() {


            @Override
            public void callback(WarrantyQueClaimOrderEdit2Resp response, String json) {

                // The header or footer finish call goes through runOnUiThread; state 1 ends the
                // header refresh and any other state ends the footer load.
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

                //请求成功
                if (response.isCorrect()) {

                    List<ExtClaimOrder> mExtClaimOrderList = response.getmExtClaimOrder();

                    // A null or empty list, like a response that is not correct, only closes the
                    // dialog: the table, mJsmx_list and pageNo stay as they were, so the next
                    // load-more asks for the same page again.
                    if (mExtClaimOrderList != null && mExtClaimOrderList.size() > 0) {

                        List<ClaimOrderDB> poList = new ArrayList<>();
                        for (ExtClaimOrder extClaim :  mExtClaimOrderList) {
                            ClaimOrderDB po = extClaim.getBean();
                            // Orders without a ClaimOrderDB bean are dropped; if every bean is
                            // null, poList stays empty and setDatas takes its empty branch.
                            if (po == null)continue;
                            poList.add(po);

                        }


                        // Unlike the footer and header calls above, setDatas is called straight
                        // from this callback, not wrapped in runOnUiThread.
                        setDatas(poList, state);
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
            public void onFail(Throwable e, String msg) {
                super.onFail(e, msg);

                // A failed request closes the dialog and ends the header or footer state; rows,
                // mJsmx_list and pageNo are not touched.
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
        }, WarrantyQueClaimOrderEdit2Resp.class, null);
    }

    /**
     * Turns one batch of claim orders into table rows. state 2 appends them after the rows already
     * shown, and any other state replaces them; an empty batch clears the table on state 1 or
     * shows a toast on state 2.
     */
    private void setDatas(List<ClaimOrderDB> poList, int state) {

        // tiShiDialog looks rows up in mJsmx_list by table position, so a loaded-more batch is
        // appended like the table rows.
        if (state == 2) {
            if (poList != null) {
                mJsmx_list.addAll(poList);
            }
        } else {
            // On a first load the list becomes a new copy of the batch, so later appends never
            // change the caller's poList.
            mJsmx_list = poList == null ? new ArrayList<ClaimOrderDB>() : new ArrayList<ClaimOrderDB>(poList);
        }
        // These maps turn status codes into the labels shown in columns 16 and 30.
        HashMap<String, String> clzt_Map = Spgl_Data.getInstance().getClzt_Map();
        HashMap<String, String> sqdzt_Map = Spgl_Data.getInstance().getSqdzt_Map();
        if (poList != null && poList.size() > 0) {
            for (int i = 0; i < poList.size(); i++) {
                ClaimOrderDB po = poList.get(i);
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // Numbering continues after the rows already shown: with 20 rows in the adapter
                // and a batch of 3, the new rows read 21, 22 and 23. The size is constant inside
                // this loop because the adapters are fed only after it.
                List<TableModel> mLeftAdapters = mLeftAdapter.getDatas();
                // With no list in the left adapter the method returns before feeding the adapters
                // or closing the dialog, and rows already put into mDatas stay there.
                if (mLeftAdapters == null) return;
                model.setLeftTitle(mLeftAdapters.size() + i + 1 + "");
                // Every cell goes through Tools.getStringStr; Text0 to Text33 fill the same
                // columns as the header titles 0 to 33 set in findByid.
                model.setText0(Tools.getStringStr(po.getRoNo()));
                model.setText1(Tools.getStringStr(po.getClaimNo()));
                model.setText2(Tools.getStringStr(po.getLineNo()));
                model.setText3(Tools.getStringStr(po.getGrossCredit()));
                model.setText4(Tools.getStringStr(po.getRoOpenDate()));
                model.setText5(Tools.getStringStr(po.getRoCloseDate()));
                model.setText6(Tools.getStringStr(po.getVin()));
                model.setText7(Tools.getStringStr(po.getModel()));
                model.setText8(Tools.getStringStr(po.getEngineNo()));
                model.setText9(Tools.getStringStr(po.getMileage()));
                model.setText10(Tools.getStringStr(po.getServiceAdvisor()));
                model.setText11(Tools.getStringStr(po.getClaimType()));
                model.setText12(Tools.getStringStr(po.getComplainCode()));
                model.setText13(Tools.getStringStr(po.getTroubleCode()));
                model.setText14(Tools.getStringStr(po.getFailedPartName()));
                model.setText15(Tools.getStringStr(po.getPartsAmount()));
                // Column 16 shows the label that sqdzt_Map stores for the claim status code,
                // looked up by the code's string; a code the map lacks makes get return null, and
                // that null also goes through getStringStr.
                model.setText16(Tools.getStringStr(sqdzt_Map.get(Tools.getStringStr(po.getClaimStatus()))));
                model.setText17(Tools.getStringStr(po.getLabourOperationCode()));
                model.setText18(Tools.getStringStr(po.getLabourHours()));
                model.setText19(Tools.getStringStr(po.getAdditionalHour()));
                model.setText20(Tools.getStringStr(po.getOtherHours()));
                model.setText21(Tools.getStringStr(po.getNetItemType()));
                model.setText22(Tools.getStringStr(po.getNetItemAmount()));
                model.setText23(Tools.getStringStr(po.getApprovalCode()));
                model.setText24(Tools.getStringStr(po.getDamageArea()));
                model.setText25(Tools.getStringStr(po.getDamageDegree()));
                model.setText26(Tools.getStringStr(po.getDamageType()));
                model.setText27(Tools.getStringStr(po.getObdiiCode()));
                model.setText28(Tools.getStringStr(po.getTechnician()));
                model.setText29(Tools.getStringStr(po.getApplyDate()));
                // Column 30 shows the process status label from clzt_Map, looked up the same way
                // as column 16.
                model.setText30(Tools.getStringStr(clzt_Map.get(Tools.getStringStr(po.getProcessStatus()))));
                model.setText31(Tools.getStringStr(po.getCycleNo()));
                model.setText32(Tools.getStringStr(po.getReturnDenialReason()));
                model.setText33(Tools.getStringStr(po.getDealDate()));

                mDatas.add(model);
            }

            // isloadMore is true only for state 2 and goes to both adapters, so both lists append
            // or replace together.
            boolean isloadMore;
            if (state == 2) {
                isloadMore = true;
            } else {
                isloadMore = false;
            }
            mLeftAdapter.addData(mDatas, isloadMore);
            mRightAdapter.addData(mDatas, isloadMore);
            // pageNo counts the non-empty batches loaded so far, and a load-more asks for exactly
            // that page index.
            pageNo++;

            // The dialog is closed 500 ms later through a post on rightListView, not right away.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            // Emptied so the next batch does not repeat these rows.
            mDatas.clear();
        } else {
            // Reached when every bean in the response was null, so the batch held no rows.
            if (dialog != null) {
                dialog.dismiss();
            }
            // An empty first load clears both adapters; an empty load-more keeps the rows and
            // shows a toast through the application context.
            if (state == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            } else if (state == 2) {
                Toast.makeText(mContext, "请求json失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setListener() {
        // With pull refresh off, state 1 comes only from the initial load in setData.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(true);
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {

                // Load-more waits 1000 ms through WeakHandler and then asks for page pageNo with
                // state 2, unless the screen was left or destroyed meanwhile.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        doGetDatas(pageNo, 2);
                    }
                }, 1000);
            }
        });

        // Taps on either list do nothing; a long press on the right list is the only row action.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            }
        });
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // The right list's position indexes mJsmx_list directly, which holds only because
                // rows and orders are added in the same order.
                tiShiDialog(position);
                // Returning true consumes the long press, so the item click listener is not also
                // called for it.
                return true;
            }
        });

    }

    private void tiShiDialog(final int position) {

        // The switch below matches choices by their text, so renaming an item also needs its case
        // label changed.
        final CharSequence[] items = {"明细","取消"};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if (items[i] == null) return;
                String string = items[i].toString();
                switch (string) {
                    case "明细":
                        // Positions outside mJsmx_list are ignored, for example a row shown while
                        // the list was replaced or not yet appended.
                        if (mJsmx_list.size()>position&&position>=0){
                            ClaimOrderDB po = mJsmx_list.get(position);
                            if (po != null){

                                String raNo = po.getRoNo(); //工单
                                // The detail screen gets the repair order number under "tag" and
                                // getClaimNoId, not the getClaimNo value shown in column 1, under
                                // "TAG2".
                                String consNo = po.getClaimNoId(); //索赔单id

                                Intent intent = new Intent(SPGL_ZTGZ_List_Activity.this, SPSQ_YJSP__Detail_Activity.class);
                                intent.putExtra("tag",raNo );
                                intent.putExtra("TAG2",consNo );
                                startActivity(intent);
                            }

                        }

                        break;
                    case "取消":
                        dialogInterface.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });
        // Cancelling by back or an outside touch just closes the dialog, because this listener
        // does nothing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        builder.create().show();
    }



    private void findByid() {

        // The back button is routed to onClick, which finishes the activity.
        Button back = (Button) findViewById(R.id.btn_back);
        back.setOnClickListener(this);
        TextView tv_right = (TextView)findViewById(R.id.btn_right);
        tv_right.setVisibility(View.GONE);
        TextView tv_title = (TextView)findViewById(R.id.text_title);
        tv_title.setText("索赔状态跟踪列表");

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);


        leftListView = (ListView) this.findViewById(R.id.left_container_listview);
        rightListView = (ListView) this.findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) this.findViewById(R.id.right_title_container);

        // Inflating with a root attaches the header layout to right_title_container and returns
        // that container, so the findViewById calls below search inside it.
        View rightTitle = getLayoutInflater().inflate(R.layout.spgl_ztgz_list_title, right_title_container);

        TextView tv_table_title_0 = (TextView) rightTitle.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) rightTitle.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) rightTitle.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) rightTitle.findViewById(R.id.tv_table_title_3);

        TextView tv_table_title_4 = (TextView) rightTitle.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) rightTitle.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) rightTitle.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) rightTitle.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) rightTitle.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) rightTitle.findViewById(R.id.tv_table_title_9);
        TextView tv_table_title_10 = (TextView) rightTitle.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_11 = (TextView) rightTitle.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_12 = (TextView) rightTitle.findViewById(R.id.tv_table_title_12);
        TextView tv_table_title_13 = (TextView) rightTitle.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_14 = (TextView) rightTitle.findViewById(R.id.tv_table_title_14);
        TextView tv_table_title_15 = (TextView) rightTitle.findViewById(R.id.tv_table_title_15);
        TextView tv_table_title_16 = (TextView) rightTitle.findViewById(R.id.tv_table_title_16);
        TextView tv_table_title_17 = (TextView) rightTitle.findViewById(R.id.tv_table_title_17);
        TextView tv_table_title_18 = (TextView) rightTitle.findViewById(R.id.tv_table_title_18);
        TextView tv_table_title_19 = (TextView) rightTitle.findViewById(R.id.tv_table_title_19);
        TextView tv_table_title_20 = (TextView) rightTitle.findViewById(R.id.tv_table_title_20);
        TextView tv_table_title_21 = (TextView) rightTitle.findViewById(R.id.tv_table_title_21);
        TextView tv_table_title_22 = (TextView) rightTitle.findViewById(R.id.tv_table_title_22);
        TextView tv_table_title_23 = (TextView) rightTitle.findViewById(R.id.tv_table_title_23);
        TextView tv_table_title_24 = (TextView) rightTitle.findViewById(R.id.tv_table_title_24);
        TextView tv_table_title_25 = (TextView) rightTitle.findViewById(R.id.tv_table_title_25);
        TextView tv_table_title_26 = (TextView) rightTitle.findViewById(R.id.tv_table_title_26);
        TextView tv_table_title_27 = (TextView) rightTitle.findViewById(R.id.tv_table_title_27);
        TextView tv_table_title_28 = (TextView) rightTitle.findViewById(R.id.tv_table_title_28);
        TextView tv_table_title_29 = (TextView) rightTitle.findViewById(R.id.tv_table_title_29);
        TextView tv_table_title_30 = (TextView) rightTitle.findViewById(R.id.tv_table_title_30);
        TextView tv_table_title_31 = (TextView) rightTitle.findViewById(R.id.tv_table_title_31);
        TextView tv_table_title_32 = (TextView) rightTitle.findViewById(R.id.tv_table_title_32);
        TextView tv_table_title_33 = (TextView) rightTitle.findViewById(R.id.tv_table_title_33);

        // Header titles are set in code; their order must match Text0 to Text33 in setDatas and
        // the item views in the right adapter.
        tv_table_title_0.setText("维修工单");
        tv_table_title_1.setText("索赔工单");
        tv_table_title_2.setText("行号");
        tv_table_title_3.setText("索赔金额");
        tv_table_title_4.setText("工单开始日期");
        tv_table_title_5.setText("工单结束日期");
        tv_table_title_6.setText("VIN");
        tv_table_title_7.setText("车型");
        tv_table_title_8.setText("发动机代码");
        tv_table_title_9.setText("里程数");
        tv_table_title_10.setText("接待员");
        tv_table_title_11.setText("索赔类型");
        tv_table_title_12.setText("投诉代码");
        tv_table_title_13.setText("故障代码");
        tv_table_title_14.setText("主损件");
        tv_table_title_15.setText("配件金额");
        tv_table_title_16.setText("申请单状态");
        tv_table_title_17.setText("操作代码");
        tv_table_title_18.setText("基本工时");
        tv_table_title_19.setText("附加工时");
        tv_table_title_20.setText("补充工时");
        tv_table_title_21.setText("其他费用类型");
        tv_table_title_22.setText("其他费用");
        tv_table_title_23.setText("授权代码");
        tv_table_title_24.setText("质损区域");
        tv_table_title_25.setText("质损程度");
        tv_table_title_26.setText("质损类型");
        tv_table_title_27.setText("OBDII");
        tv_table_title_28.setText("技师代码");
        tv_table_title_29.setText("上报日期");
        tv_table_title_30.setText("处理状态");
        tv_table_title_31.setText("处理周次");
        tv_table_title_32.setText("退回/拒绝代码");
        tv_table_title_33.setText("处理日期");

        titleHorScv = (SyncHorizontalScrollView) this.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) this.findViewById(R.id.content_horsv);
        // Each scroll view gets the other, so scrolling works from either side.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Runs after the header was inflated, because findViewById on the activity finds those
        // title views only once they are attached.
        findTitleTextViewIds();

        // Built last because the adapters are set on the list views found above.
        initTableView();

    }

    //////////////////////////////////////////////////////表格初始化///////////////////////////////////////

    private void findTitleTextViewIds() {
        // Reads R.id fields tv_table_title_0 to tv_table_title_20 by reflection, 21 names in all,
        // and stores each view keyed by its resource id. getInt reads a static field, so the R.id
        // instance passed is ignored. A missing name throws, the error is printed, and the loop
        // goes on with the next index.
        mTitleTvArray = new SparseArray<TextView>();
        for (int i = 0; i <= 20; i++) {
            try {
                int id = R.id.class.getField("tv_table_title_" + i).getInt(
                        new R.id());
                TextView textView = (TextView) findViewById(id);
                mTitleTvArray.put(id, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initTableView() {
        // The left adapter shows only the row number from getLeftTitle.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel itemBean, int position) {
                TextView leftView = (TextView) holder.getView(R.id.tv_table_content_item_left);
                leftView.setText(itemBean.getLeftTitle());
            }
        };
        // The right adapter binds the 34 texts of each TableModel to the 34 cells of the row
        // layout.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spgl_ztgz_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel itemBean, int position) {
                TextView tv_table_content_right_item0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_right_item5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_right_item8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView tv_table_content_right_item9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);
                TextView tv_table_content_right_item10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);
                TextView tv_table_content_right_item11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
                TextView tv_table_content_right_item12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);
                TextView tv_table_content_right_item13 = (TextView) holder.getView(R.id.tv_table_content_right_item13);
                TextView tv_table_content_right_item14 = (TextView) holder.getView(R.id.tv_table_content_right_item14);
                TextView tv_table_content_right_item15 = (TextView) holder.getView(R.id.tv_table_content_right_item15);
                TextView tv_table_content_right_item16 = (TextView) holder.getView(R.id.tv_table_content_right_item16);
                TextView tv_table_content_right_item17 = (TextView) holder.getView(R.id.tv_table_content_right_item17);
                TextView tv_table_content_right_item18 = (TextView) holder.getView(R.id.tv_table_content_right_item18);
                TextView tv_table_content_right_item19 = (TextView) holder.getView(R.id.tv_table_content_right_item19);
                TextView tv_table_content_right_item20 = (TextView) holder.getView(R.id.tv_table_content_right_item20);
                TextView tv_table_content_right_item21 = (TextView) holder.getView(R.id.tv_table_content_right_item21);
                TextView tv_table_content_right_item22 = (TextView) holder.getView(R.id.tv_table_content_right_item22);
                TextView tv_table_content_right_item23 = (TextView) holder.getView(R.id.tv_table_content_right_item23);
                TextView tv_table_content_right_item24 = (TextView) holder.getView(R.id.tv_table_content_right_item24);
                TextView tv_table_content_right_item25 = (TextView) holder.getView(R.id.tv_table_content_right_item25);
                TextView tv_table_content_right_item26 = (TextView) holder.getView(R.id.tv_table_content_right_item26);
                TextView tv_table_content_right_item27 = (TextView) holder.getView(R.id.tv_table_content_right_item27);
                TextView tv_table_content_right_item28 = (TextView) holder.getView(R.id.tv_table_content_right_item28);
                TextView tv_table_content_right_item29 = (TextView) holder.getView(R.id.tv_table_content_right_item29);
                TextView tv_table_content_right_item30 = (TextView) holder.getView(R.id.tv_table_content_right_item30);
                TextView tv_table_content_right_item31 = (TextView) holder.getView(R.id.tv_table_content_right_item31);
                TextView tv_table_content_right_item32 = (TextView) holder.getView(R.id.tv_table_content_right_item32);
                TextView tv_table_content_right_item33 = (TextView) holder.getView(R.id.tv_table_content_right_item33);





                tv_table_content_right_item0.setText(itemBean.getText0());
                tv_table_content_right_item1.setText(itemBean.getText1());
                tv_table_content_right_item2.setText(itemBean.getText2());
                tv_table_content_right_item3.setText(itemBean.getText3());

                tv_table_content_right_item4.setText(itemBean.getText4());
                tv_table_content_right_item5.setText(itemBean.getText5());
                tv_table_content_right_item6.setText(itemBean.getText6());
                tv_table_content_right_item7.setText(itemBean.getText7());
                tv_table_content_right_item8.setText(itemBean.getText8());
                tv_table_content_right_item9.setText(itemBean.getText9());
                tv_table_content_right_item10.setText(itemBean.getText10());
                tv_table_content_right_item11.setText(itemBean.getText11());
                tv_table_content_right_item12.setText(itemBean.getText12());
                tv_table_content_right_item13.setText(itemBean.getText13());
                tv_table_content_right_item14.setText(itemBean.getText14());
                tv_table_content_right_item15.setText(itemBean.getText15());
                tv_table_content_right_item16.setText(itemBean.getText16());
                tv_table_content_right_item17.setText(itemBean.getText17());
                tv_table_content_right_item18.setText(itemBean.getText18());
                tv_table_content_right_item19.setText(itemBean.getText19());
                tv_table_content_right_item20.setText(itemBean.getText20());
                tv_table_content_right_item21.setText(itemBean.getText21());
                tv_table_content_right_item22.setText(itemBean.getText22());
                tv_table_content_right_item23.setText(itemBean.getText23());
                tv_table_content_right_item24.setText(itemBean.getText24());
                tv_table_content_right_item25.setText(itemBean.getText25());
                tv_table_content_right_item26.setText(itemBean.getText26());
                tv_table_content_right_item27.setText(itemBean.getText27());
                tv_table_content_right_item28.setText(itemBean.getText28());
                tv_table_content_right_item29.setText(itemBean.getText29());
                tv_table_content_right_item30.setText(itemBean.getText30());
                tv_table_content_right_item31.setText(itemBean.getText31());
                tv_table_content_right_item32.setText(itemBean.getText32());
                tv_table_content_right_item33.setText(itemBean.getText33());


                // On each bind the first six direct children of the row are made visible again;
                // getChildAt returns null past the child count, so the row layout needs at least
                // six direct children.
                LinearLayout ll = (LinearLayout) holder.getConvertView();
                for (int i = 0; i < 6; i++) {
                    View v = ll.getChildAt(i);
                    v.setVisibility(View.VISIBLE);
                }

            }
        };
        // Both lists stay empty until the first setDatas feeds the adapters.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }


    @Override
    public void onClick(View view) {
        // Only the back button is handled; clicks from other views are ignored.
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

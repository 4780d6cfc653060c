/*
 * Shows a two-part table of warranty claim parts: a narrow left list of row numbers and a wide
 * right list of twenty text columns, whose header row scrolls sideways together with the body. On
 * create it wires the views and adapters, then sends a request with parameters taken from the
 * Spgl_Data singleton, and a blocking progress dialog stays up until the request ends. A correct
 * response yields two lists. Detail records are saved back into Spgl_Data, and part records become
 * TableModel rows given to both adapters. Long-pressing a row offers a detail action that keeps
 * the saved records matching the row's RoNo and PartNo, stores them in Spgl_Data and opens
 * SPGL_PJHY_MX_List_Activity.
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

import com.weldetix.model.db.asc.warranty.querypo.QueryClaimPartsforSGMDB;
import com.weldetix.model.db.asc.warranty.querypo.QueryClaimRTNforSGMDB;
import com.weldetix.model.response.WarrantyQueClaimReturnPartResp;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.spgl.i.SpglImpl;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener only for the back button registered in findByid; onClick routes
 * by view id.
 */
public class SPGL_PJHY_List_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Application context, used only to build the two list adapters; dialogs are built from the
     * activity itself, because a dialog needs an activity window.
     */
    private Context mContext;
    private TextView tv_table_title_left;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;
    /**
     * Filled by findTitleTextViewIds and keyed by resource id, not by column index.
     */
    private SparseArray<TextView> mTitleTvArray;// 右侧标题文本框数组
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Staging buffer for one batch of rows: setDatas fills it, hands it to both adapters, then
     * clears it so the next batch starts empty.
     */
    private List<TableModel> mDatas = new ArrayList<TableModel>();
    //表格总体内容控件
    private AbPullToRefreshView pulltorefreshview;
    /**
     * Progress dialog created anew on each load in doGetDatas; the early returns, the failed and
     * empty responses dismiss it at once, and the row path dismisses it after a 500 ms delay.
     */
    private Dialog dialog;
    /**
     * Part records of the last batch passed to setDatas; long-press positions index straight into
     * this list, so its order must match the rows built from it.
     */
    private List<QueryClaimPartsforSGMDB> mJsmx_list = new ArrayList<>();

    private WeakHandler mHandler = new WeakHandler();
    /**
     * Counts batches appended by setDatas, starting at 0.
     */
    private int pageNo = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spgl_pjhy_list);
        init();
    }

    /**
     * findByid must run first, because setListener and setData use the views and adapters it
     * creates; the network load starts last so its callback finds the adapters ready.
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
     * Loads the table: shows a progress dialog that the user cannot cancel, reads the request map
     * from Spgl_Data, and leaves the response callback to decide which path closes the dialog.
     */
    private void doGetDatas() {
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String,Object> map = Spgl_Data.getInstance().getParams();
        // No stored parameters: the dialog closes and the table stays empty.
        if (map == null) {
            dialog.dismiss();
            return;
        }
        // The "action" entry is cast to String; when it is null or empty, the load ends here with
        // no request sent.
        if (TextUtils.isEmpty((String)map.get("action"))) {
            dialog.dismiss();
            return;
        }
        SpglImpl.getInstance().warrantyQueClaimReturnPart(map, new OnCallback<WarrantyQueClaimReturnPartResp>() {
            @Override
            public void callback(WarrantyQueClaimReturnPartResp response, String json) {
                // Only a response that reports itself correct is read; any other response just
                // closes the dialog.
                if (response.isCorrect()) {
                    // Detail records arrive as text in sRtn of the first element of the ext list;
                    // Tools parses them and they are stored in Spgl_Data for tiShiDialog to filter
                    // later, only when the parsed list is non-empty, so an empty result keeps
                    // whatever was stored before.
                    if (response.getmExtQueryClaimRTNforSGMDB() != null && response.getmExtQueryClaimRTNforSGMDB().size() > 0 && response.getmExtQueryClaimRTNforSGMDB().get(0) != null && response.getmExtQueryClaimRTNforSGMDB().get(0).getsRtn() != null) {
                        List<QueryClaimRTNforSGMDB> mList = Tools.getExtQueryClaimRTNforSGMDB(response.getmExtQueryClaimRTNforSGMDB().get(0).getsRtn().toString());
                        if (mList != null && mList.size() > 0) {
                            Spgl_Data.getInstance().setMxDatas(mList);
                        }
                    }
                    // Part rows arrive the same way from the first element of the part-return
                    // list; this local list shadows the field, and setDatas is what stores it
                    // there.
                    if (response.getmPART_RETURN() != null && response.getmPART_RETURN().size() > 0 && response.getmPART_RETURN().get(0) != null && response.getmPART_RETURN().get(0).getsRtn() != null) {
                        List<QueryClaimPartsforSGMDB> mJsmx_list =  Tools.getQueryClaimPartsforSGMDB(response.getmPART_RETURN().get(0).getsRtn().toString());
                        setDatas(mJsmx_list);
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }else{
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFail(Throwable t, String errMsg) {
                // A failed request runs the base handling first, then closes the dialog and leaves
                // the table empty.
                super.onFail(t, errMsg);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        }, WarrantyQueClaimReturnPartResp.class, null);
    }

    /**
     * Turns each part record into a TableModel row, appends the batch to both adapters and closes
     * the dialog; a null or empty list only closes the dialog.
     */
    private void setDatas(List<QueryClaimPartsforSGMDB> mJsmx_list) {
        // The field is replaced before the emptiness check, so even a null or empty list
        // overwrites the previous batch.
        this.mJsmx_list = mJsmx_list;
        if (mJsmx_list != null && mJsmx_list.size() > 0) {
            for (int i = 0; i < mJsmx_list.size(); i++) {
                QueryClaimPartsforSGMDB pp = mJsmx_list.get(i);
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // The row number continues from the rows already in the left adapter: with 3 rows
                // there and i = 0, the first new row is labelled 4, the next 5. The adapter is not
                // updated inside the loop, so its size stays fixed while i counts up.
                List<TableModel> mList = mLeftAdapter.getDatas();
                if (mList == null) {
                    return;
                }
                model.setLeftTitle(""+(mList.size()+i+1));
                // Each setTextN fills column N in the header order set in findByid, so text0 holds
                // the cycle number and text19 the correction description.
                model.setText0(Tools.getStringStr(pp.getCycleNo()));

                model.setText1(Tools.getStringStr(pp.getRoNo()));
                model.setText2(Tools.getStringStr(pp.getClaimNo()));
                model.setText3(Tools.getStringStr(pp.getLineNo()));
                model.setText4(Tools.getStringStr(pp.getVin()));
                model.setText5(Tools.getStringStr(pp.getLabourOperationCode()));
                model.setText6(Tools.getStringStr(pp.getIsMainPart()));
                model.setText7(Tools.getStringStr(pp.getPartName()));
                // Quantity and amount are turned into strings by appending an empty string and
                // then passed through Tools.getNOStr, while the text fields go through
                // Tools.getStringStr.
                model.setText8(Tools.getNOStr(pp.getQuantity()+""));
                model.setText9(Tools.getNOStr(pp.getAmount()+""));
                // Columns 10, 11, 12 and 15 (counted quantity, box number, urgent return quantity,
                // ASC remark) take no value from the part record and are filled from an empty
                // string.
                model.setText10(Tools.getStringStr(""));
                model.setText11(Tools.getStringStr(""));
                model.setText12(Tools.getStringStr(""));
                model.setText13(Tools.getStringStr(pp.getModel()));
                model.setText14(Tools.getStringStr(pp.getMileage()));
                model.setText15(Tools.getStringStr(""));
                model.setText16(Tools.getStringStr(pp.getTROUBLE_CODE()));
                model.setText17(Tools.getStringStr(pp.getTROUBLE_DESC()));
                model.setText18(Tools.getStringStr(pp.getTROUBLE_REASON()));
                model.setText19(Tools.getStringStr(pp.getCORRECTION_DESC()));
                mDatas.add(model);
            }
            // Both adapters receive the same list in the same order, which keeps row i on the left
            // beside row i on the right.
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            pageNo ++;
            // The dialog closes 500 ms later; the task is posted on the right list view, so it
            // runs on the UI thread.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            },500);
            // The staging list is emptied only after both adapters have been given it.
            mDatas.clear();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private void setListener() {
        // Pull-to-refresh and load-more are both switched off, so the table holds only what the
        // single load from doGetDatas brings; short clicks on either list do nothing.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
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
                tiShiDialog(position);
                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
    }

    /**
     * Offers two actions for a long-pressed row: "明细" (detail) and "取消" (cancel); position is the
     * row index in the right list.
     */
    private void tiShiDialog(final int position) {
        final CharSequence[] items = new CharSequence[]{"明细", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SPGL_PJHY_List_Activity.this);
        builder.setTitle("请选择操作");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (items[i] ==null) {
                    return;
                }
                // The switch compares the label text, so the case labels must match the items
                // array exactly.
                switch (items[i].toString()) {
                    case "明细":

                        // The list position is used directly as an index into mJsmx_list; a
                        // position outside that list does nothing.
                        if (mJsmx_list.size()> position && position >= 0) {
                            List<QueryClaimRTNforSGMDB> mList = new ArrayList<>();
                            QueryClaimPartsforSGMDB pp = mJsmx_list.get(position);
                            if (pp != null) {
                                // Both the row's values and each stored record's values pass
                                // through getStringStr0, so the match compares them in the same
                                // form.
                                String roNo = Tools.getStringStr0(pp.getRoNo());
                                String partNo = Tools.getStringStr0(pp.getPartNo());
                                // Example: a row with RoNo R1 and PartNo P1 keeps every stored
                                // detail record whose RoNo is R1 and PartNo is P1; a record that
                                // matches only one of the two is skipped.
                                List<QueryClaimRTNforSGMDB> mDatas = Spgl_Data.getInstance().getMxDatas();
                                if (mDatas != null && mDatas.size() > 0) {
                                    for (QueryClaimRTNforSGMDB dd : mDatas) {
                                        if (roNo.equals(Tools.getStringStr0(dd.getRoNo())) && partNo.equals(Tools.getStringStr0(dd.getPartNo()))) {
                                            mList.add(dd);
                                        }
                                    }
                                }
                            }
                            // The filtered list is stored even when empty (no stored records, no
                            // match or a null part), and the detail screen opens whenever the
                            // range check passed; the Intent carries no extras, so the matches
                            // reach that screen only through Spgl_Data.
                            Spgl_Data.getInstance().setmShows(mList);
                            Intent intent = new Intent(SPGL_PJHY_List_Activity.this, SPGL_PJHY_MX_List_Activity.class);
                            startActivity(intent);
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
        // Cancelling the choice dialog with back or an outside touch does nothing more.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Binds the fixed toolbar, fills and labels the header row, links the two horizontal scroll
     * views, then builds the adapters; initTableView must come after leftListView and
     * rightListView are found.
     */
    private void findByid() {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        ((TextView)findViewById(R.id.btn_right)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.text_title)).setText("索赔回运作业列表");
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);

        // Inflating with a root attaches the header layout to right_title_container and returns
        // that container, so the lookups below search inside it.
        View titleView = getLayoutInflater().inflate(R.layout.spgl_pjhy_list_title,right_title_container);
        TextView mTek_list_title0 = (TextView) titleView.findViewById(R.id.tv_table_title_0);
        TextView mTek_list_title1 = (TextView) titleView.findViewById(R.id.tv_table_title_1);
        TextView mTek_list_title2 = (TextView) titleView.findViewById(R.id.tv_table_title_2);
        TextView mTek_list_title3 = (TextView) titleView.findViewById(R.id.tv_table_title_3);
        TextView mTek_list_title4 = (TextView) titleView.findViewById(R.id.tv_table_title_4);
        TextView mTek_list_title5 = (TextView) titleView.findViewById(R.id.tv_table_title_5);
        TextView mTek_list_title6 = (TextView) titleView.findViewById(R.id.tv_table_title_6);
        TextView mTek_list_title7 = (TextView) titleView.findViewById(R.id.tv_table_title_7);
        TextView mTek_list_title8 = (TextView) titleView.findViewById(R.id.tv_table_title_8);
        TextView mTek_list_title9 = (TextView) titleView.findViewById(R.id.tv_table_title_9);
        TextView mTek_list_title10 = (TextView) titleView.findViewById(R.id.tv_table_title_10);
        TextView mTek_list_title11 = (TextView) titleView.findViewById(R.id.tv_table_title_11);
        TextView mTek_list_title12 = (TextView) titleView.findViewById(R.id.tv_table_title_12);
        TextView mTek_list_title13 = (TextView) titleView.findViewById(R.id.tv_table_title_13);
        TextView mTek_list_title14 = (TextView) titleView.findViewById(R.id.tv_table_title_14);
        TextView mTek_list_title15 = (TextView) titleView.findViewById(R.id.tv_table_title_15);
        TextView mTek_list_title16 = (TextView) titleView.findViewById(R.id.tv_table_title_16);
        TextView mTek_list_title17 = (TextView) titleView.findViewById(R.id.tv_table_title_17);
        TextView mTek_list_title18 = (TextView) titleView.findViewById(R.id.tv_table_title_18);
        TextView mTek_list_title19 = (TextView) titleView.findViewById(R.id.tv_table_title_19);
        // These labels must stay in the same order as text0 to text19 in setDatas and item0 to
        // item19 in the row adapter, or headers and cells drift apart.
        mTek_list_title0.setText("周次");
        mTek_list_title1.setText("维修工单");
        mTek_list_title2.setText("索赔工单");
        mTek_list_title3.setText("行号");
        mTek_list_title4.setText("VIN");
        mTek_list_title5.setText("操作代码");
        mTek_list_title6.setText("主损件");
        mTek_list_title7.setText("配件名称");
        mTek_list_title8.setText("需运回数量");
        mTek_list_title9.setText("零件金额");
        mTek_list_title10.setText("清点数");
        mTek_list_title11.setText("箱号");
        mTek_list_title12.setText("紧急回运数");
        mTek_list_title13.setText("车型");
        mTek_list_title14.setText("维修里程数");
        mTek_list_title15.setText("ASC备注");
        mTek_list_title16.setText("故障代码");
        mTek_list_title17.setText("故障描述");
        mTek_list_title18.setText("故障原因");
        mTek_list_title19.setText("维修措施");
        // 可滚动控件的设置：标题与内容同步横向滚动
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so scrolling either the header or the body moves
        // both.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        findTitleTextViewIds();
        initTableView();
    }

    /**
     * Finds the header TextViews by reflection on the R.id field names tv_table_title_0 to
     * tv_table_title_20, 21 names in all; a name with no field throws, is printed and skipped.
     * getInt on a static field ignores the instance passed to it.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        for (int i = 0; i <= 20; i++) {
            try {
                Field declaredField = R.id.class.getField("tv_table_title_" + i);
                int resourceId = declaredField.getInt(new R.id());
                TextView textView = (TextView) findViewById(resourceId);
                mTitleTvArray.put(resourceId, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                // The left list shows only the row number held in the model's left title.
                TextView leftTitleTv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                leftTitleTv.setText(item.getLeftTitle());
            }
        };
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.spgl_sphy_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                // Each right row binds its twenty cells, item0 to item19, from text0 to text19 of
                // the same model.
                TextView tableContentItemRight0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tableContentItemRight1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tableContentItemRight2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tableContentItemRight3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tableContentItemRight4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView tableContentItemRight5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView tableContentItemRight6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView tableContentItemRight7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView tableContentItemRight8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);
                TextView tableContentItemRight9 = (TextView) holder.getView(R.id.tv_table_content_right_item9);
                TextView tableContentItemRight10 = (TextView) holder.getView(R.id.tv_table_content_right_item10);
                TextView tableContentItemRight11 = (TextView) holder.getView(R.id.tv_table_content_right_item11);
                TextView tableContentItemRight12 = (TextView) holder.getView(R.id.tv_table_content_right_item12);
                TextView tableContentItemRight13 = (TextView) holder.getView(R.id.tv_table_content_right_item13);
                TextView tableContentItemRight14 = (TextView) holder.getView(R.id.tv_table_content_right_item14);
                TextView tableContentItemRight15 = (TextView) holder.getView(R.id.tv_table_content_right_item15);
                TextView tableContentItemRight16 = (TextView) holder.getView(R.id.tv_table_content_right_item16);
                TextView tableContentItemRight17 = (TextView) holder.getView(R.id.tv_table_content_right_item17);
                TextView tableContentItemRight18 = (TextView) holder.getView(R.id.tv_table_content_right_item18);
                TextView tableContentItemRight19 = (TextView) holder.getView(R.id.tv_table_content_right_item19);

                tableContentItemRight0.setText(item.getText0());
                tableContentItemRight1.setText(item.getText1());
                tableContentItemRight2.setText(item.getText2());
                tableContentItemRight3.setText(item.getText3());
                tableContentItemRight4.setText(item.getText4());
                tableContentItemRight5.setText(item.getText5());
                tableContentItemRight6.setText(item.getText6());
                tableContentItemRight7.setText(item.getText7());
                tableContentItemRight8.setText(item.getText8());
                tableContentItemRight9.setText(item.getText9());
                tableContentItemRight10.setText(item.getText10());
                tableContentItemRight11.setText(item.getText11());
                tableContentItemRight12.setText(item.getText12());
                tableContentItemRight13.setText(item.getText13());
                tableContentItemRight14.setText(item.getText14());
                tableContentItemRight15.setText(item.getText15());
                tableContentItemRight16.setText(item.getText16());
                tableContentItemRight17.setText(item.getText17());
                tableContentItemRight18.setText(item.getText18());
                tableContentItemRight19.setText(item.getText19());

                // 前六列始终可见
                for (int j = 0; j < 6; j++) {
                    // The row root must be a LinearLayout with at least six children; the cast and
                    // getChildAt rely on that layout, whatever earlier binding did to those cells'
                    // visibility.
                    LinearLayout croot = (LinearLayout) holder.getConvertView();
                    View view = croot.getChildAt(j);
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        // With the adapters set here, rows appear as soon as setDatas adds data to them.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; pressing it closes this screen.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Looks up the vehicles registered under the license plate passed in the LICENSE extra and lists
 * them in a two-part table. The left list shows row numbers and the right list shows seven
 * columns: plate, VIN, engine number, owner, brand, series and model. The title row and the
 * content area each sit in a SyncHorizontalScrollView that is paired with the other. doGetDatas
 * fetches the records through CheliangGuohumpl and keeps the raw list in mOwners. setDatas turns
 * the list into TableModel rows for both adapters, and tapping a right-hand row opens
 * GhOriginDetailActivity for the matching vehicle record.
 */
package com.weldetix.ui.cheliangguohu;

import android.app.Dialog;
import android.content.Context;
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

import com.weldetix.common.Constants;
import com.weldetix.model.customer.extendpo.ExtOwnerVehicleDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.response.CustomerSelectCarbyLicenseResp;
import com.weldetix.ui.cheliangguohu.data.ActivityList;
import com.weldetix.ui.cheliangguohu.i.CheliangGuohumpl;
import com.weldetix.ui.yyap.widget.AlertDialog;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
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
 * vin列表信息
 */
public class GhVinListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Pull-to-refresh and load-more are both turned off in setListener, so the table only ever
     * holds the single load from doGetDatas.
     */
    private AbPullToRefreshView pulltorefreshview;

    private Context mContext;
    private ListView leftListView;
    private ListView rightListView;
    private TextView tv_table_title_left;//左侧title

    private LinearLayout right_title_container;//title容器

    private SyncHorizontalScrollView titleHorScv, contentHorScv;//两个HorizontalScrollView

    /**
     * Both adapters receive the same TableModel rows: the left one renders only the row number and
     * the right one renders the seven text columns.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;//左右两边的adapter

    /**
     * Scratch list filled by setDatas, handed to both adapters, and then cleared at the end of
     * that call.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    //title的textView集合
    private SparseArray<TextView> mTitleTvArray;
    private HashMap<String, Object> mParams;
    //车辆列表的数据
    private List<ExtOwnerVehicleDB> mOwners = new ArrayList<>();
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gh_vin_list);
        // Registering lets the "退出" action of GhTotalDetailActivity finish this screen as well;
        // onDestroy unregisters it.
        ActivityList.getInstance().activities.add(this);
        init();
    }

    private void init() {
        // The application context is what the two table adapters are built with.
        mContext = getApplicationContext();
        findByid();
        setListener();
        setData();
    }

    private void findByid() {

        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        TextView btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.text_title);
        textView.setText("VIN选择");

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        //初始Rightcontainer的title
        View title = getLayoutInflater().inflate(R.layout.gh_vin_list_title, right_title_container);
        TextView t0 = (TextView) title.findViewById(R.id.tv_table_title_0);
        TextView t1 = (TextView) title.findViewById(R.id.tv_table_title_1);
        TextView t2 = (TextView) title.findViewById(R.id.tv_table_title_2);
        TextView t3 = (TextView) title.findViewById(R.id.tv_table_title_3);
        TextView t4 = (TextView) title.findViewById(R.id.tv_table_title_4);
        TextView t5 = (TextView) title.findViewById(R.id.tv_table_title_5);
        TextView t6 = (TextView) title.findViewById(R.id.tv_table_title_6);
        t0.setText("车牌号");
        t1.setText("VIN");
        t2.setText("发动机号");
        t3.setText("车主");
        t4.setText("品牌");
        t5.setText("车系");
        t6.setText("车型");
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // Each scroll view is handed the other one, pairing the title row with the content area.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        //title textview id
        findTitleTextViewIds();
        //初始tableview
        initTableView();
    }

    /**
     * The left adapter only sets the row number text. The right adapter copies text0 to text6 into
     * the seven cell views and sets the first six child views of the row layout to VISIBLE.
     */
    public void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                //table内容区域左侧TextView控件的处理
                TextView leftContentTv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                leftContentTv.setText(item.getLeftTitle());
            }

        };
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.gh_vin_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                //table内容区域右侧TextView控件的处理
                String text0 = item.getText0();
                String text1 = item.getText1();
                String text2 = item.getText2();
                String text3 = item.getText3();
                String text4 = item.getText4();
                String text5 = item.getText5();
                String text6 = item.getText6();
                TextView t0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView t1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView t2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView t3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView t4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView t5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView t6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                t0.setText(text0);
                t1.setText(text1);
                t2.setText(text2);
                t3.setText(text3);
                t4.setText(text4);
                t5.setText(text5);
                t6.setText(text6);

                LinearLayout contentLayout = (LinearLayout) holder.getConvertView();
                for (int i = 0; i < 6; i++) {
                    contentLayout.getChildAt(i).setVisibility(View.VISIBLE);
                }

            }

        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    /**
     * Looks up the R.id fields named tv_table_title_0 to tv_table_title_20 by reflection. getInt
     * ignores the R.id instance because the fields are static. A name with no such field throws,
     * which is caught and printed, so the loop goes on. Found views are stored keyed by their
     * resource id.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();

        for (int i = 0; i <= 20; i++) {
            try {
                int resourceId = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = (TextView) findViewById(resourceId);
                mTitleTvArray.put(resourceId, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setListener() {
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);
        // Taps on the left number column do nothing; only the right column reacts to taps.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A toast is shown on every tap before the matching record is looked up.
                Tools.show("单击");
                // Rows are built only for entries with a non-null bean, so the row position counts
                // only those entries in mOwners.
                if (mOwners == null) return;
                OwnerVehicleDB bean = null;
                int row = 0;
                // For example, if mOwners is [A, null, B], rows 0 and 1 belong to A and B, so
                // position 1 resolves to B.
                for (ExtOwnerVehicleDB owner : mOwners) {
                    if (owner == null || owner.getBean() == null) continue;
                    if (row++ == position) {
                        bean = owner.getBean();
                        break;
                    }
                }
                if (bean == null)
                    return;

                // Opens the detail screen with just the record; unlike the detail button in
                // GhTotalDetailActivity, no GH_ORIGIN_DATA_TAG extra is added here.
                Intent orgin = new Intent(GhVinListActivity.this, GhOriginDetailActivity.class);
                orgin.putExtra(Constants.GH_ORIGIN_DATA, bean);
                startActivity(orgin);
            }
        });
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            }
        });
    }

    /***
     * 填充数据
     */
    public void setData() {
        // Loading is only triggered here, from init after the views and listeners are set up.
        doGetDatas();
    }


    /**
     * 按车牌号请求车辆数据
     */
    private void doGetDatas() {
        // Without an intent or with an empty LICENSE extra, the method returns before any dialog
        // or request, and the table stays empty.
        Intent intent = getIntent();
        String license = "";
        if (intent != null) license = intent.getStringExtra("LICENSE");
        if (TextUtils.isEmpty(license)) return;


        // The dialog is dismissed by setDatas, by the null-list or not-correct branches or by onFail.
        dialog = DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();

        CheliangGuohumpl.getInstance().customerSelectCarbyLicense(license,
                new OnCallback<CustomerSelectCarbyLicenseResp>() {
                    @Override
                    public void callback(CustomerSelectCarbyLicenseResp response, String response2e) {
                        // A response that is not correct only dismisses the dialog; no message is
                        // shown and the table stays empty.
                        if (response.isCorrect()){
                            if (response.getTmOwnerandtmVehicle() != null) {
                                //表明有返回结果
                                if (response.getTmOwnerandtmVehicle().size() == 0) {
                                    Tools.show("此车牌号不存在！");
                                }
                                List<ExtOwnerVehicleDB> tmOwnerandtmVehicle = response.getTmOwnerandtmVehicle();
                                // The list is stored in mOwners before rendering so that row
                                // clicks can map positions onto the same entries.
                                setDatas(mOwners = tmOwnerandtmVehicle);

                            } else {
                                Tools.show("此车牌号不存在！");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        } else if (dialog != null) {
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onFail(Throwable throwable, String fail1) {
                        super.onFail(throwable, fail1);
                        if (dialog != null) dialog.dismiss();
                    }
                } ,CustomerSelectCarbyLicenseResp.class,null);
    }

    /**
     * Adds one TableModel per entry that is non-null and has a non-null bean. The row number is
     * the index in the response plus one, so skipped entries leave gaps: [A, null, B] is numbered
     * "1" and "3". An empty or null list only dismisses the dialog.
     */
    private void setDatas(List<ExtOwnerVehicleDB> tmOwnerandtmVehicle) {
        if (tmOwnerandtmVehicle != null && tmOwnerandtmVehicle.size() > 0) {
            for (int i = 0; i < tmOwnerandtmVehicle.size(); i++) {
                ExtOwnerVehicleDB carInfo = tmOwnerandtmVehicle.get(i);
                if (carInfo == null) continue;
                OwnerVehicleDB bean = carInfo.getBean();
                if (bean == null) continue;
                TableModel m = new TableModel();
                m.setOrgCode("OrgCode");
                // If the left adapter has no data list, the method returns at once and adds
                // nothing to either adapter.
                if (mLeftAdapter.getDatas() == null) return;
                m.setLeftTitle((i + 1) + "");
                m.setText0(Tools.getStringStr(bean.getLicense()));
                m.setText1(Tools.getStringStr(bean.getVin()));
                m.setText2(Tools.getStringStr(bean.getEngineNo()));
                m.setText3(Tools.getStringStr(bean.getOwnerName()));
                m.setText4(Tools.getStringStr(bean.getBrand()));
                m.setText5(Tools.getStringStr(bean.getSeries()));
                m.setText6(Tools.getStringStr(bean.getModel()));
                mDatas.add(m);
            }
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            // The dialog is dismissed 500 ms after the rows are handed to the adapters rather than
            // immediately.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null)
                        dialog.dismiss();
                }
            }, 500);

            // Clears the scratch list so the next call starts from empty.
            mDatas.clear();
        } else {
            if (dialog != null) dialog.dismiss();
        }
    }


    /**
     * 请求失败 弹框提示
     */
    private void showerroedialog() {
        new AlertDialog(this).builder().setTitle("查询失败").setMsg("查询失败")
                .setCancelable(false)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so ActivityList no longer holds a screen that is being destroyed.
        ActivityList.getInstance().activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the screen.
        if (v.getId() == R.id.btn_back) finish();
    }
}

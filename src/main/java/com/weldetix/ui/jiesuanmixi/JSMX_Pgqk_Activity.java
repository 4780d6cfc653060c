/*
 * Shows the work dispatch records of one repair order as a read-only table with a fixed row-number
 * column on the left and six scrollable columns on the right. onCreate runs init, which calls
 * findByid, setListener and setData in that order. findByid binds the views, adds a header
 * fragment built from intent extras, labels the columns, links the two horizontal scroll views and
 * creates both adapters. setData then starts the request. Its callback skips records without a
 * bean, and setDatas turns each remaining record into a TableModel that it gives to both adapters.
 * Every path of the load ends by dismissing the shared progress dialog.
 */
package com.weldetix.ui.jiesuanmixi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.model.reception.po.RoAssignDB;
import com.weldetix.model.response.SettleRoAssignResp;
import com.weldetix.model.settlement.extendpo.ExtRoAssign;
import com.weldetix.ui.jiesuanmixi.config.JSMX_pgqk_titile_Config;
import com.weldetix.ui.reception.CustomerReceptionImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

//派工情况TAB
public class JSMX_Pgqk_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Application context, used only to build the two adapters.
     */
    private Context mContext;
    /**
     * Staging list that setDatas fills and hands to both adapters, then clears so the next load
     * starts empty.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    /**
     * Both adapters get the same TableModel list so that left and right rows line up: the left one
     * renders row numbers and the right one renders six text columns.
     */
    private AbsCommonAdapter<TableModel> mLeftAdapter,mRightAdapter;
    private ListView leftListView;
    private ListView rightListView;
    private SyncHorizontalScrollView contentHorScv;
    private SyncHorizontalScrollView titleHorScv;
    private TextView tv_table_title_left;
    private LinearLayout right_title_container;
    /**
     * Header TextViews keyed by resource id, filled by findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;

    /**
     * These three start empty but findByid overwrites them from getStringExtra, which gives null
     * for an absent extra; they feed the header fragment's config.
     */
    private String trouble_desc="";
    private String repaire_itme="";
    private String pggs="";
    /**
     * Created once in findByid; the null check stops a second header fragment from being added.
     */
    private Fragment pgqk_Title_Fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsmx_pgqk_list);
        init();
    }

    /**
     * 初始化
     */
    private void init(){
        mContext = getApplicationContext();
        // findByid must run before setData because it creates mLeftAdapter and mRightAdapter,
        // which setDatas uses.
        findByid();
        setListener();
        setData();
    }

    private void setData() {
        doGetDatas();
    }

    // 获取数据
    private Dialog dialog;
    private void doGetDatas() {
        Intent mIntent = getIntent();
        // With no intent, no dialog is shown and no request is made.
        if (mIntent != null ) {
            dialog = DialogUtils.createProgressDialog(this,"正在加载,请稍后 ..");
            dialog.setCancelable(false);
            dialog.show();
            // The repair order number comes from the "tag" extra; concatenating with "" turns a
            // missing extra into the string "null".
            String repairOrderNo = mIntent.getStringExtra("tag");
            CustomerReceptionImpl.getInstance().queryRepairHourInfo(repairOrderNo + "", new OnCallback<SettleRoAssignResp>() {
                @Override
                public void callback(SettleRoAssignResp mTAG, String msg) {
                    // An incorrect response renders nothing and only closes the dialog.
                    if (mTAG.isCorrect()) {
                        List<ExtRoAssign> rodbs_list = mTAG.getTtRoAssign();
                        List<RoAssignDB> list = new ArrayList<>();
                        // A null or empty record list also just closes the dialog.
                        if (rodbs_list != null && rodbs_list.size()>0) {
                            for (ExtRoAssign rodb : rodbs_list) {
                                RoAssignDB mBean = rodb.getBean();
                                // Records without a bean are dropped before numbering, so three
                                // records with a null middle bean produce rows "1" and "2".
                                if(mBean == null){
                                    continue;
                                }
                                list.add(mBean);
                            }
                            // setDatas takes over dismissing the dialog; if every bean was null it
                            // receives an empty list and dismisses at once.
                            setDatas(list);
                        }else{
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
                public void onFail(Throwable t, String errorMsg) {
                    // Base failure handling runs first, then the dialog is closed so the screen is
                    // not left blocked.
                    super.onFail(t, errorMsg);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, SettleRoAssignResp.class, null);
        }
    }
    /**
     * Maps each RoAssignDB to a TableModel whose six texts follow the header order: technician
     * code, technician name, dispatch station, start time, estimated finish time and assigned
     * labour hours.
     */
    private void setDatas(List<RoAssignDB> list){
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                RoAssignDB mBean = list.get(i);
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // A null data list in the left adapter leaves the whole method, so nothing is
                // handed to the adapters and this path does not dismiss the dialog.
                if(mLeftAdapter.getDatas()==null){
                    return;
                }
                // Row labels are one-based: index 0 shows "1".
                model.setLeftTitle("" + (i+1));
                model.setText0(Tools.getStringStr(mBean.getTechnician()));
                model.setText1(Tools.getStringStr(mBean.getTechnicianName()));
                model.setText2(Tools.getStringStr(mBean.getLabourPositionCode()));
                model.setText3(Tools.getStringStr(mBean.getItemStartTime()));
                model.setText4(Tools.getStringStr(mBean.getEstimateEndTime()));
                model.setText5(Tools.getStringStr(mBean.getAssignLabourHour()));
                mDatas.add(model);//数据  分发到  左右两边table
            }
            //设置数据
            mLeftAdapter.addData(mDatas, false);
            mRightAdapter.addData(mDatas, false);
            //延迟500毫秒关闭加载框
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            mDatas.clear();
        }else{
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
    private AbPullToRefreshView pulltorefreshview;

    /**
     * Pull-to-refresh and load-more are both switched off, so the table is filled only by the
     * single request made on create.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // The click handlers do nothing, and returning true marks a long press as handled so it
        // goes no further.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
    }

    private void findByid() {
        Button btn_reo = (Button) findViewById(R.id.btn_back);
        btn_reo.setOnClickListener(this);
        TextView right_into_menu = (TextView) findViewById(R.id.btn_right);
        right_into_menu.setVisibility(View.GONE);
        TextView text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("VIN选择");
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // These extras only feed the header fragment config; the table request uses the "tag"
        // extra instead.
        Intent intent = getIntent();
        if (intent != null) {
            trouble_desc = intent.getStringExtra("TROUBLE_DESC");
            repaire_itme = intent.getStringExtra("REPAIRE_ITME");
            pggs = intent.getStringExtra(Constants.PGGS);
        }
        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        if (pgqk_Title_Fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            pgqk_Title_Fragment = InputListItemFragment.newInstance().setParams(JSMX_pgqk_titile_Config.getInstance().createConfig(trouble_desc, repaire_itme, pggs));
            fragmentTransaction.add(R.id.fl_fragment, pgqk_Title_Fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Because a root is passed, the inflated header is attached to right_title_container and
        // the container itself is returned, so the title lookups search inside it.
        View rightTitleView = getLayoutInflater().inflate(R.layout.jsmx_pgqk_list_title,right_title_container);
        TextView tv_table_title_0 = (TextView) rightTitleView.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) rightTitleView.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) rightTitleView.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) rightTitleView.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) rightTitleView.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) rightTitleView.findViewById(R.id.tv_table_title_5);

        tv_table_title_0.setText("技师代码");
        tv_table_title_1.setText("技师姓名");
        tv_table_title_2.setText("派工工位");
        tv_table_title_3.setText("开工时间");
        tv_table_title_4.setText("预计完工时间");
        tv_table_title_5.setText("分派工时");

        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so scrolling the header or the body horizontally
        // moves both together.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        // Runs after the header layout is inflated so that its title views can be found by id.
        findTitleTextViewIds();
        initTableView();
    }

    /**
     * 表头索引
     */
    private void findTitleTextViewIds(){
        // Looks up R.id fields tv_table_title_0 to tv_table_title_20 by reflection. An index with
        // no such field throws, is caught and skipped, and the loop goes on. An id that exists but
        // is not in the current layout is stored as null.
        mTitleTvArray = new SparseArray<>();
        for(int i = 0; i <= 20; i++){
            try {
                // The field is static, so the R.id instance passed to getInt is ignored.
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv_table_title_0 = (TextView) findViewById(id);
                mTitleTvArray.put(id,tv_table_title_0);
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds both adapters and binds them; findByid calls this before any data arrives.
     */
    public void initTableView() {
        /***左边****/
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel model, int position) {
                final TextView tv_table_content_item_left = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv_table_content_item_left.setText(model.getLeftTitle());
            }
        };
        /***右边****/
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.jsmx_pgqk_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel model, int position) {
                final TextView tv0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                final TextView tv1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                final TextView tv2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                final TextView tv3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                final TextView tv4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                final TextView tv5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                //设置值
                tv0.setText(model.getText0());
                tv1.setText(model.getText1());
                tv2.setText(model.getText2());
                tv3.setText(model.getText3());
                tv4.setText(model.getText4());
                tv5.setText(model.getText5());
                // Each row's root must be a LinearLayout with at least six children; all of the
                // first six are forced visible on every bind.
                LinearLayout view = (LinearLayout) holder.getConvertView();

                for (int i = 0;i<6;i++){
                    final View tv_value = view.getChildAt(i);
                    tv_value.setVisibility(View.VISIBLE);
                }

            }
        };

        //将左边和右边的适配器绑定
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            // The back button only closes this screen.
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

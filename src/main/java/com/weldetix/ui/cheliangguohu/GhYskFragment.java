/*
 * Shows a two-part scrolling table of per-plant prepayment and arrears amounts for one vehicle,
 * fetched by its VIN. onCreateView inflates the layout, and init then runs view lookup, listener
 * setup and data loading in that order, so both adapters exist before the asynchronous response
 * arrives. setDatas turns the response rows into TableModel entries. Those entries feed a left
 * adapter, which holds row numbers, and a right adapter, which holds four value columns. The raw
 * list is also stored in the GhData singleton. The title and content horizontal scroll views are
 * linked to each other, so the headers move with the columns.
 */
package com.weldetix.ui.cheliangguohu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetix.common.Constants;
import com.weldetix.model.customer.extendpo.ExtPlantVehicleDB;
import com.weldetix.model.customer.po.OwnerVehicleDB;
import com.weldetix.model.customer.po.PlantVehicleDB;
import com.weldetix.model.response.QueVehicleByVINResp;
import com.weldetix.ui.cheliangguohu.data.GhData;
import com.weldetix.ui.chepaiandvinchange.ChepaiChangeImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GhYskFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    private ListView leftListView, rightListView;// 左侧表格左侧List&右侧List
    private AbsCommonAdapter<TableModel> mLeftAdapter, mRightAdapter;// Adapter
    private HashMap<String, Object> mParams;// 配置参数
    private SyncHorizontalScrollView titleHorScv, contentHorScv;// 标题栏 && 内容栏 HorizontalScrollView
    private LinearLayout right_title_container;//右侧标题容器
    private SparseArray<TextView> mTitleTvArray;//右侧标题TextView集合
    private TextView tv_table_title_left;//左侧标题

    private AbPullToRefreshView pulltorefreshview;
    /**
     * Working buffer for setDatas: it is filled from one response, handed to both adapters, then
     * cleared, so each response starts from an empty list.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private Dialog dialog;

    public GhYskFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gh_ysk, container, false);
        init(v);
        return v;
    }


    /**
     * Order matters here. mContext must be set before findByid reaches initTableView, which builds
     * both adapters with it, and setData's callback needs those adapters to exist.
     */
    private void init(View view) {
        mContext = getActivity();
        findByid(view);
        setListener();
        setData();
    }


    private void findByid(View view) {
        pulltorefreshview = (AbPullToRefreshView) view.findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) view.findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) view.findViewById(R.id.left_container_listview);
        rightListView = (ListView) view.findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) view.findViewById(R.id.right_title_container);
        // With a non-null root, inflate attaches the title layout to right_title_container and
        // returns that container, so the four title lookups below search inside it.
        View title_item = getActivity().getLayoutInflater().inflate(R.layout.gh_ysk_title_fra, right_title_container);
        TextView title0 = (TextView) title_item.findViewById(R.id.tv_table_title_0);
        TextView title1 = (TextView) title_item.findViewById(R.id.tv_table_title_1);
        TextView title2 = (TextView) title_item.findViewById(R.id.tv_table_title_2);
        TextView title3 = (TextView) title_item.findViewById(R.id.tv_table_title_3);
        title0.setText("工厂编号");
        title1.setText("工厂简称");
        title2.setText("预收款");
        title3.setText("欠款金额");

        titleHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) view.findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so a horizontal scroll in either the header or the
        // body moves both.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        findTitleTextViewIds(view);//查找title内各TextView,并保存id至集合mTitleTvArray
        initTableView();
    }

    public void initTableView() {
        //设置适配器
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv = holder.getView(R.id.tv_table_content_item_left);
                tv.setText(item.getLeftTitle());
            }
        };

        // The four right-hand cells hold, in order, the plant number, plant short name, prepayment
        // and arrears amount.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.gh_ysk_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv3 = holder.getView(R.id.tv_table_content_right_item3);
                tv0.setText(item.getText0());
                tv1.setText(item.getText1());
                tv2.setText(item.getText2());
                tv3.setText(item.getText3());
                LinearLayout parent = (LinearLayout) holder.getConvertView();
                // Forces the first four children of the row layout visible on every bind, so a
                // reused row view shows all four columns whatever its earlier state.
                for (int i = 0; i < 4; i++) {
                    parent.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    //查找title内各TextView
    private void findTitleTextViewIds(View view) {
        mTitleTvArray = new SparseArray<>();
        // Tries the names tv_table_title_0 to tv_table_title_20 by reflection on R.id. A name with
        // no field throws and is only logged, so the loop goes on. An id that exists but is not
        // under this view stores null, keyed by the id itself.
        for (int i = 0; i <= 20; i++) {
            try {
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = view.findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void setListener() {
        // Both pull-to-refresh and load-more are off, because the table is filled once from the
        // fragment arguments.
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
                Tools.show("单击");
            }
        });


        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click fires after it.
                return true;
            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    public void setData() {
        doGetDatas();
    }


    private void doGetDatas() {
        Bundle bundle = getArguments();
        // With no arguments, no request is made and the table stays empty. A missing vehicle
        // record still sends a request, with an empty string as the VIN.
        if(bundle!=null){
            OwnerVehicleDB ownerVehicleDB = (OwnerVehicleDB)bundle.getSerializable(Constants.GH_ORIGIN_DATA);
            String vinNo = ownerVehicleDB!=null? Tools.getStringStr0(ownerVehicleDB.getVin()):"";
            //车辆-欠款查询
            ChepaiChangeImpl.getInstance().getqiankuanmesage(vinNo, new OnCallback<QueVehicleByVINResp>() {
                @Override
                public void callback(QueVehicleByVINResp resp, String action) {
                    // Rows are added, and GhData updated, only when the response is correct and
                    // its plant list is not null. Otherwise the table is left as it was.
                    if (resp.isCorrect()) {
                        if (resp.getTmPlantVehicle() != null) {
                            setDatas(resp.getTmPlantVehicle());
                            GhData.getInstance().setYskData(resp.getTmPlantVehicle());
                        }
                    }
                }
            }, QueVehicleByVINResp.class,null);
        }
    }


    /**
     * Null entries, and entries whose bean2 is null, are skipped, but the row label still uses the
     * loop index. For a response [A, null, B], the rows are labelled 1 and 3.
     */
    private void setDatas(List<ExtPlantVehicleDB> datas) {
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                ExtPlantVehicleDB extPlantVehicleDB = datas.get(i);
                if (extPlantVehicleDB == null) {
                    continue;
                }
                PlantVehicleDB bean2 = extPlantVehicleDB.getBean2();
                if (bean2 == null) {
                    continue;
                }
                TableModel tableModel = new TableModel();
                tableModel.setOrgCode("OrgCode");
                // If the left adapter's data list is null, the method returns at once: rows built
                // so far are not shown and the dialog is not dismissed.
                if(mLeftAdapter.getDatas()!=null){}else return;
                tableModel.setLeftTitle("" + (i+1));
                tableModel.setText0(Tools.getStringStr0(bean2.getPlantNo()));
                tableModel.setText1(Tools.getStringStr0(bean2.getPlantShortName()));
                // Both amounts are turned into text by string concatenation before
                // Tools.getStringStr0 is applied.
                tableModel.setText2(Tools.getStringStr0 (""+bean2.getPrePay()));
                tableModel.setText3(Tools.getStringStr0(""+bean2.getArrearageAmount()));
                mDatas.add(tableModel);
            }
            mLeftAdapter.addData(mDatas,false);
            mRightAdapter.addData(mDatas,false);
            // Dismissal is posted 500 ms after the rows are handed to the adapters. It only acts
            // if a dialog is set.
            rightListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }, 500);
            mDatas.clear();
        } else{
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }
}

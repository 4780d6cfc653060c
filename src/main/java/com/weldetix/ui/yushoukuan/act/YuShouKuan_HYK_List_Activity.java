/*
 * Shows a two-part table of membership cards returned by a card query and lets the user pick one.
 * onCreate calls init, which finds the views, builds the 21 header columns and both adapters,
 * wires the listeners, and only then starts the query, because setDatas writes into the adapters.
 * The query reads its parameters from the YuShouKuanData singleton and shows a progress dialog
 * that cannot be cancelled. Each returned VipCardDB becomes one TableModel row: the left list
 * shows a row number and the right list shows 21 columns. mJsmx_list keeps the raw records in row
 * order, so a tap on a right-hand row maps back to its record, which is posted through
 * YuShouKuanObserver before the screen closes with RESULT_OK.
 */
package com.weldetix.ui.yushoukuan.act;

import android.app.Dialog;
import android.content.Context;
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

import com.weldetix.model.db.asc.point.po.VipCardDB;
import com.weldetix.model.response.VipCardQueryResp2;
import com.weldetix.ui.yushoukuan.YuShouKuanObserver;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.weldetix.ui.yushoukuan.i.YuShouKuanImpl;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsCommonAdapter;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.base.adapter.AbsViewHolder;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.bean.TableModel;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.SyncHorizontalScrollView;
import com.weldetix.ui.yyap.yyzkcx.view.complextable.widget.pullrefresh.AbPullToRefreshView;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YuShouKuan_HYK_List_Activity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Staging list of table rows. setDatas fills it, hands it to both adapters, then clears it so
     * the next batch starts empty.
     */
    private List<TableModel> mDatas = new ArrayList<>();
    private SyncHorizontalScrollView titleHorScv,contentHorScv;
    private TextView tv_table_title_left;
    private ListView leftListView, rightListView;
    private AbPullToRefreshView pulltorefreshview;
    private AbsCommonAdapter<TableModel> mLeftAdapter,mRightAdapter;
    private LinearLayout right_title_container;
    /**
     * Header TextViews keyed by resource id. It is filled by findTitleTextViewIds and is not read
     * in this class.
     */
    private SparseArray<TextView> mTitleTvArray;
    private Context mContext;
    /**
     * Progress dialog created in doGetDatas. It is not cancellable, so the query paths dismiss it,
     * directly or through setDatas.
     */
    private Dialog dialog;
    /**
     * Raw records behind the rows, in the same order. rightListView's click handler uses a row
     * position as an index into this list.
     */
    private List<VipCardDB> mJsmx_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yushoukuan_cph_list);
        init();
    }

    private void init()
    {
        // The application context is stored and later passed to both table adapters.
        mContext = getApplicationContext();
        // The order matters: findByid creates the adapters that setDatas fills, and setListener
        // uses the views it finds.
        findByid();
        setListener();
        setData();
    }

    private void setData()
    {
        doGetDatas();
    }

    private void doGetDatas()
    {
        // The message asks the user to wait while loading. setCancelable(false) keeps the dialog
        // up until code dismisses it.
        dialog= DialogUtils.createProgressDialog(this, "正在加载,请稍后 ..");
        dialog.setCancelable(false);
        dialog.show();
        // The query parameters come from the shared YuShouKuanData instance, so they must be set
        // before this screen starts.
        HashMap<String,Object> params = YuShouKuanData.getInstance().getParams();
        YuShouKuanImpl.getInstance().vipCardQuery(params,
                new OnCallback<VipCardQueryResp2>()
                {
                    @Override
                    public void callback(VipCardQueryResp2 response, String msg)
                    {
                        // Only a correct response with a non-empty card list reaches setDatas,
                        // which dismisses the dialog itself after a delay. Every other branch
                        // dismisses it here.
                        if(response.isCorrect())
                        {
                            List<VipCardDB> jsmx_list=response.getmVipCardDB();
                            if(jsmx_list !=null && jsmx_list.size()>0)
                            {
                                setDatas(jsmx_list);
                            }else
                            {
                                if(dialog!=null)
                                {
                                    dialog.dismiss();
                                }
                            }
                        }else
                        {
                            if(dialog!=null)
                            {
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable t, String msg)
                    {
                        // The base handling runs first, then the dialog is closed so the screen
                        // does not stay blocked after a failed request.
                        super.onFail(t, msg);
                        if(dialog!=null)
                        {
                            dialog.dismiss();
                        }
                    }
                },
                VipCardQueryResp2.class,null);
    }

    /**
     * Turns each card record into one TableModel and appends the rows to both adapters. It also
     * keeps the raw list so a clicked row can be mapped back to its record.
     */
    private void setDatas(List<VipCardDB> data)
    {
        // The list is stored before any rows are built. Row i is built from element i, so a click
        // at position i selects data.get(i).
        mJsmx_list = data;
        if(data!=null && data.size()>0)
        {
            for (int i=0; i < data.size(); i++)
            {
                VipCardDB mJsmx = data.get(i);
                TableModel model = new TableModel();
                model.setOrgCode("OrgCode");
                // If the left adapter reports no data list, the method returns before adding any
                // rows or dismissing the dialog.
                if(mLeftAdapter.getDatas()==null){return;};
                // Row numbers are 1-based: the first record shows "1" in the left column.
                model.setLeftTitle(""+(i+1));
                model.setText0(Tools.getStringStr(mJsmx.getVipCardCode()));
                model.setText1(Tools.getStringStr(mJsmx.getCardTypeName()));
                String totalPoint=Tools.getStringStr(mJsmx.getTotalPoint());
                model.setText2(BigDecimalUtils.showData(totalPoint));
                String consumedPoint=Tools.getStringStr(mJsmx.getConsumedPoint());
                model.setText3(BigDecimalUtils.showData(consumedPoint));
                // Available points are not read from the record. They are derived as total minus
                // consumed through subtract2String with the same strings used for columns 2 and 3;
                // a card with total 100 and consumed 30 shows 70 here.
                String canUsePoint=BigDecimalUtils.subtract2String(2,totalPoint,consumedPoint);
                model.setText4(canUsePoint);
                model.setText5(Tools.getStringStr(mJsmx.getLicense()));
                model.setText6(Tools.getStringStr(mJsmx.getVin()));
                model.setText7(Tools.getStringStr(mJsmx.getOwnerNo()));
                model.setText8(Tools.getStringStr(mJsmx.getOwnerName()));
                model.setText9(Tools.getStringStr(mJsmx.getBrand()));
                model.setText10(Tools.getStringStr(mJsmx.getSeries()));
                model.setText11(Tools.getStringStr(mJsmx.getModel()));
                model.setText12(Tools.getStringStr(mJsmx.getContractNumber()));
                model.setText13(Tools.getStringStr(mJsmx.getContractDate()));
                model.setText14(Tools.getStringStr(mJsmx.getCardStartDate()));
                model.setText15(Tools.getStringStr(mJsmx.getCardEndDate()));
                model.setText16(Tools.getStringStr(mJsmx.getCardCreateDate()));
                model.setText17(Tools.getStringStr(mJsmx.getDiscountMode()));
                String status=Tools.getStringStr(mJsmx.getStatus());
                // Status "1" shows the "stopped" label. Any other value, including an empty
                // string, shows the "not stopped" label.
                model.setText18("1".equals(status)?"停用":"未停用");
                String isPrepaid=Tools.getStringStr(mJsmx.getIsPrepaid());
                // The same rule applies to the prepaid column: "1" shows yes and anything else
                // shows no.
                model.setText19("1".equals(isPrepaid)?"是":"否");
                model.setText20(Tools.getStringStr(mJsmx.getPrepaidAmount()));

                mDatas.add(model);
            }

            // Both adapters receive the same row list, so the left numbers and right columns stay
            // in step row for row.
            mLeftAdapter.addData(mDatas,false);
            mRightAdapter.addData(mDatas,false);
            // The dialog is closed 500 ms after the rows are added, posted on the right list
            // rather than dismissed at once.
            rightListView.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                }
            },500);
            // The staging list is cleared right after both adapters are given it.
            mDatas.clear();
        }else
        {
            if(dialog!=null)
            {
                dialog.dismiss();
            }
        }
    }

    private void setListener()
    {
        // Pull-to-refresh and load-more are both turned off, so the whole list comes from the
        // single query in doGetDatas. The footer listener below does nothing.
        pulltorefreshview.setPullRefreshEnable(false);
        pulltorefreshview.setLoadMoreEnable(false);

        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {

            }
        });
        // Taps on the row-number column do nothing. Only the right-hand columns select a card.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The bounds check stops a position that has no matching record from being used. A
                // matching record is posted to the observer, and RESULT_OK is set before finish so
                // the caller can tell that a card was chosen.
                if(mJsmx_list!=null && mJsmx_list.size()>position)
                {
                    YuShouKuanObserver.getInstance().postMessage(mJsmx_list.get(position));
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        // Returning true consumes the long press, so no item click follows it.
        rightListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return true;
            }
        });
    }

    private void findByid()
    {
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(this);
        // The shared title bar's right button is hidden and its title is set to the "membership
        // card list" label.
        TextView tv_right= (TextView) findViewById(R.id.btn_right);
        tv_right.setVisibility(View.GONE);
        TextView tv_title= (TextView) findViewById(R.id.text_title);
        tv_title.setText("会员卡列表");

        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        // Container that receives the scrollable header row.
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        //动态加入表头title
        View title = getLayoutInflater().inflate(R.layout.yushoukuan_hykh_list_title, right_title_container);
        //设置每个表头文字
        TextView tv_table_title_0 = (TextView) title.findViewById(R.id.tv_table_title_0);
        TextView tv_table_title_1 = (TextView) title.findViewById(R.id.tv_table_title_1);
        TextView tv_table_title_2 = (TextView) title.findViewById(R.id.tv_table_title_2);
        TextView tv_table_title_3 = (TextView) title.findViewById(R.id.tv_table_title_3);
        TextView tv_table_title_4 = (TextView) title.findViewById(R.id.tv_table_title_4);
        TextView tv_table_title_5 = (TextView) title.findViewById(R.id.tv_table_title_5);
        TextView tv_table_title_6 = (TextView) title.findViewById(R.id.tv_table_title_6);
        TextView tv_table_title_7 = (TextView) title.findViewById(R.id.tv_table_title_7);
        TextView tv_table_title_8 = (TextView) title.findViewById(R.id.tv_table_title_8);
        TextView tv_table_title_9 = (TextView) title.findViewById(R.id.tv_table_title_9);
        TextView tv_table_title_10 = (TextView) title.findViewById(R.id.tv_table_title_10);
        TextView tv_table_title_11 = (TextView) title.findViewById(R.id.tv_table_title_11);
        TextView tv_table_title_12 = (TextView) title.findViewById(R.id.tv_table_title_12);
        TextView tv_table_title_13 = (TextView) title.findViewById(R.id.tv_table_title_13);
        TextView tv_table_title_14 = (TextView) title.findViewById(R.id.tv_table_title_14);
        TextView tv_table_title_15 = (TextView) title.findViewById(R.id.tv_table_title_15);
        TextView tv_table_title_16 = (TextView) title.findViewById(R.id.tv_table_title_16);
        TextView tv_table_title_17 = (TextView) title.findViewById(R.id.tv_table_title_17);
        TextView tv_table_title_18 = (TextView) title.findViewById(R.id.tv_table_title_18);
        TextView tv_table_title_19 = (TextView) title.findViewById(R.id.tv_table_title_19);
        TextView tv_table_title_20 = (TextView) title.findViewById(R.id.tv_table_title_20);

        // The header order must match the order in which setDatas fills text0 to text20 and the
        // right adapter binds item0 to item20.
        tv_table_title_0.setText("会员卡号");
        tv_table_title_1.setText("会员等级");
        tv_table_title_2.setText("累计积分");
        tv_table_title_3.setText("已用积分");
        tv_table_title_4.setText("可用积分");
        tv_table_title_5.setText("车牌号");
        tv_table_title_6.setText("VIN");
        tv_table_title_7.setText("车主编号");
        tv_table_title_8.setText("车主名称");
        tv_table_title_9.setText("品牌");
        tv_table_title_10.setText("车系");
        tv_table_title_11.setText("车型");
        tv_table_title_12.setText("合约编号");
        tv_table_title_13.setText("签约日期");
        tv_table_title_14.setText("有效期开");
        tv_table_title_15.setText("有效期结");
        tv_table_title_16.setText("建卡日期");
        tv_table_title_17.setText("优惠模式");
        tv_table_title_18.setText("停用");
        tv_table_title_19.setText("储值卡");
        tv_table_title_20.setText("储值金额");

        // Header and body sit in separate horizontal scroll views.
        titleHorScv = (SyncHorizontalScrollView)findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView)findViewById(R.id.content_horsv);

        //设置两个水平控件的联动
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        // findTitleTextViewIds must run after the header is inflated so the ids it looks up exist
        // in the layout.
        findTitleTextViewIds();
        //初始化表格适配器
        initTableView();
    }

    //找到标题的id
    private void findTitleTextViewIds()
    {
        mTitleTvArray = new SparseArray<>();
        // The loop bound is inclusive, so it looks up header ids 0 through 6, seven views in all.
        for(int i = 0;i<=6;i++){
            try {
                // The generated R.id class is read by reflection, building each field name from
                // the index. The instance passed to getInt is ignored for a static field. A
                // missing field is printed and skipped.
                int textViewId = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView textView = (TextView) findViewById(textViewId);
                mTitleTvArray.put(textViewId,textView);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Both adapters bind the same TableModel rows: the left one binds only the row number and the
     * right one binds all 21 text fields.
     */
    private void initTableView()
    {
        //填充content_item
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_table_content_item_left = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv_table_content_item_left.setText(item.getLeftTitle());
            }
        };
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,R.layout.yushoukuan_hykh_list_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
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
                tv_table_content_right_item0.setText(item.getText0());
                tv_table_content_right_item1.setText(item.getText1());
                tv_table_content_right_item2.setText(item.getText2());
                tv_table_content_right_item3.setText(item.getText3());
                tv_table_content_right_item4.setText(item.getText4());
                tv_table_content_right_item5.setText(item.getText5());
                tv_table_content_right_item6.setText(item.getText6());
                tv_table_content_right_item7.setText(item.getText7());
                tv_table_content_right_item8.setText(item.getText8());
                tv_table_content_right_item9.setText(item.getText9());
                tv_table_content_right_item10.setText(item.getText10());
                tv_table_content_right_item11.setText(item.getText11());
                tv_table_content_right_item12.setText(item.getText12());
                tv_table_content_right_item13.setText(item.getText13());
                tv_table_content_right_item14.setText(item.getText14());
                tv_table_content_right_item15.setText(item.getText15());
                tv_table_content_right_item16.setText(item.getText16());
                tv_table_content_right_item17.setText(item.getText17());
                tv_table_content_right_item18.setText(item.getText18());
                tv_table_content_right_item19.setText(item.getText19());
                tv_table_content_right_item20.setText(item.getText20());

                // 前6个子项设为可见
                for(int i = 0;i<6;i++){
                    // The row's convert view is treated as a LinearLayout whose first six children
                    // are the first columns. Each bind forces them visible so a reused row view
                    // starts with those columns showing.
                    LinearLayout ll_container = (LinearLayout) holder.getConvertView();
                    View view = ll_container.getChildAt(i);
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        // Attaching the adapters here lets setDatas append rows later without resetting either
        // list.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    @Override
    public void onClick(View v)
    {
        switch ( v.getId() )
        {
            // Only the back button is registered with this listener. Finishing without setting a
            // result leaves the caller with the default cancelled result, unlike a row selection.
            case R.id.btn_back:
                finish();
                break;
        }
    }

}

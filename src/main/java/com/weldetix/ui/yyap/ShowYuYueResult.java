/*
 * Shows a booking summary parsed from a JSON string passed in the launching intent, in two tables.
 * The upper table has one row per capacity entry (category, start, end, saturation, booked count).
 * The lower table lists the booking orders of one category. onCreate binds the views, reads the
 * JSON and a configuration item from TempData, and then initadapter parses the JSON and fills both
 * tables. makelist sorts order rows once into three per-code lists, and exchange copies one of
 * them into the lower table's list, first for the first capacity row and again whenever a capacity
 * row is clicked.
 */
package com.weldetix.ui.yyap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.common.TempData;
import com.weldetix.ui.yyap.Myview.VHTableAdapter;
import com.weldetix.ui.yyap.Myview.VHTableView;
import com.google.gson.Gson;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.util.ArrayList;
import java.util.List;

public class ShowYuYueResult extends BaseActivity {

    private Button mBt_back;
    private TextView mTitle;
    private TextView mTv_search;
    private VHTableView mVht_table1;
    private VHTableView mVht_table2;
    /**
     * Table bound to the lower-table titles and to mNocontent1, a row list that nothing ever adds
     * to.
     */
    private VHTableView mVhTableView;
    private LinearLayout mNocontent;
    private LinearLayout mNocontent11;
    /**
     * Table given the upper-table titles and mContent1 before any rows are added to that list.
     */
    private VHTableView mVhTcontent1;

    /**
     * YuyueBean 返回的实体类
     */
    private YuyueBean mYuyueBean;
    Gson mGson =new Gson();
    /**
     * 表格2 title
     */
    private ArrayList<String> mTitle2;
    /**
     * 缺料预约list
     */
    private ArrayList<ArrayList<String >> mQueliao=new ArrayList<>();
    /**
     * 维修预约
     */
    private ArrayList<ArrayList<String >> mweixiuyuyue =new ArrayList<>();
    /**
     * 保养预约
     */
    private ArrayList<ArrayList<String >> mbaoyang =new ArrayList<>();
    /**
     * 表格2
     */
    private ArrayList<ArrayList<String >> mContent2;
    /**
     * 表格 1 的title
     */
    private ArrayList<String> mMtitle1;
    /**
     * 表格内容一
     */
    private ArrayList<ArrayList<String >> mContent1;
    /**
     * 表格2  无内容时加载布局的控件
     */
    private ArrayList<ArrayList<String >> mNocontent1;
    /**
     * 配置文件 有选项的 表格
     */
    private InputListItem       mYuyue;
    /**
     * Raw JSON from the intent extra "yuyueinfo"; initadapter parses it once.
     */
    private String mYuyueinfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_showyuyueresult);
        // Views must be bound first, because initadapter sets adapters and visibility on them.
        initview();
        Intent intent=getIntent();
        // initadapter calls methods on the parsed result without a null check, so the launching
        // intent must carry this extra.
        mYuyueinfo=intent.getStringExtra("yuyueinfo");
        // Must be read before initadapter, because chose reads its list data for every row built
        // there.
        mYuyue = (InputListItem) TempData.getInstace().getTemp("yuyue");
        initadapter();
    }
    /**
     * 初始化表格，并且展示数据
     */
    private void initadapter() {
        /**
         * 表格一
         */
        mMtitle1 =new ArrayList<>();
        mMtitle1.add("序号");
        mMtitle1.add("预约类别");
        mMtitle1.add("开始时间");
        mMtitle1.add("结束时间");
        mMtitle1.add("饱和数");
        mMtitle1.add("预约数");
        /**
         * 表格2 的title
         */
        mTitle2 = new ArrayList<>();
        mTitle2.add("序号");
        mTitle2.add("预约类别");
        mTitle2.add("预约单号");
        mTitle2.add("车牌号");
        mTitle2.add("VIN");
        mTitle2.add("预约进厂时间");

        mContent1 =new ArrayList<>();
        mContent2=new ArrayList<>();
        mNocontent1=new ArrayList<>();

        VHTableAdapter vhTableAdapter2 = new VHTableAdapter(this, mTitle2, mNocontent1);
        mVhTableView.setAdapter(vhTableAdapter2);

        VHTableAdapter adapter = new VHTableAdapter(this,mMtitle1, mContent1);
        mVhTcontent1.setAdapter(adapter);
        // Gson maps the JSON keys onto YuyueBean fields; the capacity and order lists are read
        // from the result below.
        mYuyueBean = mGson.fromJson(mYuyueinfo, YuyueBean.class);
        //占位信息
        if (mYuyueBean.getQueryLimitDB()!=null &&mYuyueBean.getQueryLimitDB().size()>0) {
            // With at least one capacity entry, the upper table is shown and its placeholder
            // hidden; the else branch does the reverse.
            mNocontent11.setVisibility(View.GONE);
            mVht_table1.setVisibility(View.VISIBLE);
            List<YuyueBean.QueryLimitDBBean> queryLimitDB = mYuyueBean.getQueryLimitDB();
            for (int i = 0; i < queryLimitDB.size(); i++) {
                YuyueBean.QueryLimitDBBean.BeanBean bean = queryLimitDB.get(i).getBean();
                ArrayList<String> list=new ArrayList<>();
                // Serial numbers start at 1, so the third entry shows "3".
                list.add(""+(i+1));
                // Display text for the code from the configuration item, or "" when the code has
                // no entry there.
                list.add(chose(bean.getBookingTypeCode()));
                list.add(""+bean.getBeginTime());
                list.add(""+bean.getEndTime());
                list.add(""+bean.getSaturation());
                list.add(""+bean.getBookingCount());
                // The raw code is kept as a seventh entry after the six titled columns.
                list.add(bean.getBookingTypeCode());
                mContent1.add(list);
            }
            VHTableAdapter adapter1 = new VHTableAdapter(this,mMtitle1, mContent1);
            mVht_table1.setAdapter(adapter1);
            adapter1.addOnItemClick(new VHTableAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {
                    // Column 1 holds chose's display text, not the raw code, so exchange matches
                    // on the display text.
                    String type = mContent1.get(position).get(1);
                    exchange(type);
                    // exchange changed mContent2 in place, so the lower table is told to redraw.
                    mVht_table2.refresh();
                }
            });
            //预约信息，点击切换
            if (mYuyueBean.getQueryOrderDB() != null && mYuyueBean.getQueryOrderDB().size() > 0) {
                mNocontent.setVisibility(View.GONE);
                mVht_table2.setVisibility(View.VISIBLE);

                List<YuyueBean.QueryOrderDBBean> queryOrderDB = mYuyueBean.getQueryOrderDB();
                // Every order is filed into its per-code list before any list is shown.
                for (int j = 0; j < queryOrderDB.size(); j++)
                    makelist(queryOrderDB.get(j), queryLimitDB);
                // Index 0 exists because queryLimitDB is non-empty here, so the lower table starts
                // on the first capacity row's category.
                String s=mContent1.get(0).get(1);
                exchange(s);
                // The adapter is built after exchange has filled mContent2 for the initial
                // category.
                VHTableAdapter adapter2=new VHTableAdapter(this,mTitle2,mContent2);
                mVht_table2.setAdapter(adapter2);
            }else{
                mNocontent.setVisibility(View.VISIBLE);
                mVht_table2.setVisibility(View.GONE);
            }
        }else{
             mNocontent11.setVisibility(View.VISIBLE);
            mVht_table1.setVisibility(View.GONE);

        }
    }

    /**
     * Replaces the contents of mContent2 with the list picked by display name: the two fixed names
     * pick mQueliao or mweixiuyuyue, and any other text, including "" from an unmatched chose,
     * picks mbaoyang. type must be non-null, because equals is called on it.
     */
    private void exchange(String type) {
        mContent2.clear();
        if (type.equals("缺料预约")){
            mContent2.addAll(mQueliao);
        }else if (type.equals("维修预约")){
            mContent2.addAll(mweixiuyuyue);
        }else   mContent2.addAll(mbaoyang);
        //判断下方表格是否无内容
        if (mContent2.size()==0){
            mNocontent.setVisibility(View.VISIBLE);
            mVht_table2.setVisibility(View.GONE);
        }else {
            mNocontent.setVisibility(View.GONE);
            mVht_table2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one lower-table row and files it by raw code. The serial column is always "1" (the
     * table shows row numbers in its place). The category column is the name of the first capacity
     * row with the same code, or the configured text for the order's own code when nothing matches.
     */
    private void makelist(YuyueBean.QueryOrderDBBean orderDBBean, List<YuyueBean.QueryLimitDBBean> limitlist) {
        YuyueBean.QueryOrderDBBean.BeanBean bean = orderDBBean.getBean();
        ArrayList<String> list=new ArrayList<>();
        list.add("1");
        for (int i = 0; i < limitlist.size(); i++) {
            YuyueBean.QueryLimitDBBean.BeanBean limitbean = limitlist.get(i).getBean();
            // The first capacity row with an equal code wins, and break ends the scan.
            if (bean.getBookingTypeCode().equals(limitbean.getBookingTypeCode())){
                list.add(chose(limitbean.getBookingTypeCode()));
                break;
            }
        }
        if (list.size() == 1) list.add(chose(bean.getBookingTypeCode()));

        // A missing order number, plate or VIN becomes a single space; the come time is added
        // unchanged and may be null.
        list.add(bean.getBookingOrderNo()==null? " ":bean.getBookingOrderNo());
        list.add(bean.getLicense()==null? " ":bean.getLicense());
        list.add(bean.getVin()==null? " ":bean.getVin());
        list.add(bean.getBookingComeTime());

        mYuyue.getListData();
        // Filing uses the raw code: "0001" goes to mQueliao, "0002" to mweixiuyuyue, and any other
        // code to mbaoyang; nothing in this class clears these lists.
        if (bean.getBookingTypeCode().equals("0001")){
            mQueliao.add(list);
        }else if (bean.getBookingTypeCode().equals("0002")){
            mweixiuyuyue.add(list);
        }else mbaoyang.add(list);

    }

    /**
     * Scans every configuration entry and keeps the text of the last one whose key equals s, so
     * with duplicate keys the later entry wins; with no match it returns "". s must be non-null.
     */
    private String chose(String s) {
        InputParamList listData = mYuyue.getListData();
        String text="";
        for (int i = 0; i < listData.size(); i++) {
            InputParamListItem inputParamListItem = listData.get(i);
            if (s.equals(inputParamListItem.getKey())){
                text=inputParamListItem.getText();
            }
        }
        return text;
    }

    /**
     * The back button finishes the activity, the title text is fixed and the right header button
     * is hidden.
     */
    private void initview() {
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        mTitle.setText("预约情况");
        mTv_search = (TextView) findViewById(R.id.btn_right);
        mTv_search.setVisibility(View.GONE);
        // The two result tables are shown or hidden opposite to the nocontent1 and nocontent
        // placeholders.
        mVht_table1 = (VHTableView) findViewById(R.id.vht1);
        mVht_table2 = (VHTableView) findViewById(R.id.vht2);
        mVhTableView = (VHTableView) findViewById(R.id.vht_view2);
        mNocontent = (LinearLayout) findViewById(R.id.nocontent);
        mNocontent11 = (LinearLayout) findViewById(R.id.nocontent1);
        mVhTcontent1 = (VHTableView) findViewById(R.id.vht_nocontent1);
    }
}

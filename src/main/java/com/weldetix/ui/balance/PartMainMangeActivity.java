package com.weldetix.ui.balance;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.model.db.asc.parts.po.MainPartDB;
import com.weldetix.model.response.PartsMainPartQueryResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PartMainMangeActivity extends Activity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private static final int PAGE_SIZE = 10;

    private Button btn_back;
    private TextView text_title;
    private RecyclerView recyclerView;
    private List<MainPartDB> mData = new ArrayList<>();
    private XRecyclerAdapter<MainPartDB> mAdapter;
    private static int TOTAL_SIZE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_main_mange_list);
        initView();
        showData();
    }

    private void initView() {
        recyclerView =this.findViewById(R.id.recyclerView);
        text_title =this.findViewById(R.id.text_title);
        text_title.setText("SMCV配件主数据管理");
        btn_back =this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

    }
    private Map<String, Object> params;
    private int mCurrentCount = 0;
    private int pageIndex = 0;

    private void showData() {

        params = (Map<String, Object>) getIntent().getSerializableExtra("params");
        PartsMainPartQueryResp orders = (PartsMainPartQueryResp) getIntent().getSerializableExtra("orders");
        if (orders.getTmMainPart1() != null && orders.getTmMainPart1().size() > 0) {
            TOTAL_SIZE = Integer.parseInt(orders.getTtRecordCount().get(0).getRecord());
            List<MainPartDB> list = getPartList(orders.getTmMainPart1().get(0).getsRtn());
            mData.addAll(list);
        }

        mAdapter = new XRecyclerAdapter<MainPartDB>(R.layout.part_main_mange_order_list, mData) {
            @Override
            public void convert(BaseViewHolder helper, MainPartDB item, int position) {
                helper.setText(R.id.tv_pjdm, item.getPartNo());
                helper.setText(R.id.tv_pjmc, item.getPartName());
                helper.setText(R.id.tv_cx, item.getModel());
                helper.setText(R.id.tv_xsj, item.getSalePrice());
                helper.setText(R.id.tv_sczdj, item.getLimitPrice());
                helper.setText(R.id.tv_spj,item.getClaimPrice());
                helper.setText(R.id.tv_bzgg, item.getMinPackage());
                helper.setText(R.id.tv_dcyl,item.getQuantityPerCar());
                helper.setText(R.id.tv_tdpj,item.getOptionNo());
                helper.setText(R.id.tv_tdgx,item.getOptionRelation());
                helper.setText(R.id.tv_bz,item.getRemark());
                helper.setText(R.id.tv_pplx,item.getBrandTypeName());
                if (TextUtils.equals(item.getPartSeries().trim(), "V")){
                    helper.setText(R.id.tv_pjcx,"V80专用");
                }else if (TextUtils.equals(item.getPartSeries().trim(), "G")){
                    helper.setText(R.id.tv_pjcx,"G10专用");
                }else {
                    helper.setText(R.id.tv_pjcx,"V80 G10");
                }

                helper.setText(R.id.tv_hzbl,item.getConvertRate());
                if (TextUtils.equals("0", item.getShippingWay())) {
                    helper.setImageResource(R.id.img_wxp, R.drawable.forum_thread_icon_checkbox_normal);
                } else {
                    helper.setImageResource(R.id.img_wxp, R.drawable.forum_thread_icon_checkbox_checked);
                }

                if (TextUtils.equals("0", item.getSystemTag())) {
                    helper.setImageResource(R.id.img_khz, R.drawable.forum_thread_icon_checkbox_normal);
                } else if (TextUtils.equals("1", item.getSystemTag())) {
                    helper.setImageResource(R.id.img_khz, R.drawable.forum_thread_icon_checkbox_checked);
                }

                if (TextUtils.equals("0", item.getStatus())) {
                    helper.setImageResource(R.id.img_ty, R.drawable.forum_thread_icon_checkbox_normal);
                } else if (TextUtils.equals("1", item.getStatus())) {
                    helper.setImageResource(R.id.img_ty, R.drawable.forum_thread_icon_checkbox_checked);
                }

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter.openLoadMore(PAGE_SIZE);
        mCurrentCount = mAdapter.getData().size();
        mAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLoadMoreRequested() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentCount >= TOTAL_SIZE) {
                    mAdapter.loadComplete();
                    TextView textView = new TextView(PartMainMangeActivity.this);
                    textView.setText("-- End -- 没有更多了");
                    textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    textView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    textView.setPadding(0, 10, 0, 10);
                    mAdapter.addFooterView(textView);
                } else {
                    pageIndex++;
                    params.put("PAGE_INDEX", pageIndex);
                    params.put("PAGE_ROWS", PAGE_SIZE);
                    queryOrder(params);
                }
            }
        });
    }

    private void queryOrder(Map<String, Object> params) {
        BalanceReceptionImpl.getInstance().partsMainPartQuery(params, new OnCallback<PartsMainPartQueryResp>() {
            @Override
            public void callback(PartsMainPartQueryResp data, String text) {
                if (data.isCorrect()) {
                    if (data.getTmMainPart1() != null && data.getTmMainPart1().size() > 0) {
                        List<MainPartDB> list = getPartList(data.getTmMainPart1().get(0).getsRtn());
                        mAdapter.addData(list);
                        mCurrentCount = mAdapter.getData().size();
                    } else {
                        pageIndex = pageIndex - 1;
                        mAdapter.loadComplete();
                        Tools.show("暂无数据");
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    pageIndex = pageIndex - 1;
                    mAdapter.loadComplete();
                    Tools.show(data.getErrmsg());
                }
            }
        }, PartsMainPartQueryResp.class, null);
    }

    public List<MainPartDB> getPartList(String data) {
        List<MainPartDB> partList = new ArrayList<>();

        if (data != null) {
            String regId = '\u0000' + "TM_MAIN_PART1" + '\u0000';
            StringBuffer sb = new StringBuffer(data);
            String[] ids = null;
            if (sb == null) {
                ids = new String[0];
            } else {
                ids = sb.toString().split(regId);
            }
            partList = new ArrayList<>();
            // the first segment precedes the first record marker and is skipped
            boolean flag = true;
            for (String id : ids) {
                if (flag) {
                    flag = false;
                    continue;
                }

                byte[] content = new byte[0];
                try {
                    content = id.getBytes("UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                MainPartDB part = new MainPartDB();
                String partNo = generateContentFromString(content, 0, 18);
                String partName = generateContentFromString(content, 18, 118);
                String model = generateContentFromString(content, 118, 218);
                String salePrice = generateContentFromString(content, 218, 230);
                String limitPrice = generateContentFromString(content, 230, 242);
                String claimPrice = generateContentFromString(content, 242, 254);
                String minPackage = generateContentFromString(content, 254, 274);
                String quantityPerCar = generateContentFromString(content, 274, 294);
                String optionNo = generateContentFromString(content, 294, 312);
                String optionRelation = generateContentFromString(content, 312, 332);
                String shippingWay = generateContentFromString(content, 332, 341);
                String remark = generateContentFromString(content, 341, 641);
                String openDate = generateContentFromString(content, 641, 661);
                String bufferOpenDate = generateContentFromString(content, 661, 681);
                String createDate = generateContentFromString(content, 681, 701);
                String updateDate = generateContentFromString(content, 701, 721);
                String createBy = generateContentFromString(content, 721, 731);
                String updateBy = generateContentFromString(content, 731, 741);
                String status = generateContentFromString(content, 741, 742);
                String systemTag = generateContentFromString(content, 742, 743);
                String brandTypeName = generateContentFromString(content, 743, 783);
                String convertRate = generateContentFromString(content, 783, 788);
                String minQuantity = generateContentFromString(content, 788, 798);
                String partSeries = generateContentFromString(content, 798, 803);

                part.setPartNo(partNo);
                part.setPartName(partName);
                part.setModel(model);
                part.setSalePrice(salePrice);
                part.setLimitPrice(limitPrice);

                part.setClaimPrice(claimPrice);
                part.setMinPackage(minPackage);
                part.setQuantityPerCar(quantityPerCar);
                part.setOptionNo(optionNo);
                part.setOptionRelation(optionRelation);

                part.setShippingWay(shippingWay);
                part.setRemark(remark);
                part.setOpenDate(openDate);
                part.setBufferOpenDate(bufferOpenDate);
                part.setCreateDate(createDate);

                part.setUpdateDate(updateDate);
                part.setCreateBy(createBy);
                part.setUpdateBy(updateBy);
                part.setStatus(status);
                part.setSystemTag(systemTag);

                part.setBrandTypeName(brandTypeName);
                part.setConvertRate(convertRate);
                part.setMinQuantity(minQuantity);
                part.setPartSeries(partSeries);

                partList.add(part);
            }
        }
        return partList;
    }

    private static String generateContentFromString(byte[] buffer, int begin, int end) {
        byte[] str = Arrays.copyOfRange(buffer, begin, end);
        return StringUtils.trimToEmpty(new String(str, Charset.forName("UTF-8")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a paged, scrollable list of part stock records. The first page and the query map arrive in
 * the launching Intent. showData decodes them, sets the total record count and binds each record's
 * fields to a row. When the list asks for more rows, onLoadMoreRequested either ends paging with a
 * footer or advances pageIndex and calls queryOrder, whose callback appends the next page. Each
 * page arrives as one string of fixed-width records, which getPartList splits apart and slices by
 * byte offsets.
 */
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.model.db.asc.parts.po.PartStockDB;
import com.weldetix.model.response.PartsStockQueryStockResp;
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

/**
 * Description:配件库存管理列表
 */
public class PartsMangerListActivity extends Activity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private TextView text_title;
    private XRecyclerAdapter<PartStockDB> mAdapter;
    private RecyclerView recyclerView;
    private Button btn_back;
    private Button btn_xq;

    /**
     * Backing list handed to the adapter. The first page is added here before the adapter is
     * built, and later pages go in through mAdapter.addData.
     */
    private List<PartStockDB> mData = new ArrayList<>();
    /**
     * Query filters from the launching screen. The same map is reused for every further page, with
     * its PAGE_INDEX and PAGE_ROWS entries overwritten each time.
     */
    private Map<String, Object> params;
    /**
     * Number of the last page requested. Page 0 is the one delivered with the Intent, so the first
     * load-more asks for page 1.
     */
    private int pageIndex = 0;
    private static final int PAGE_SIZE = 10; //分页条数
    private int mCurrentCount = 0;//当前已加载条目数
    private static int TOTAL_SIZE;//总条目数

    /**
     * Adapter position of the row the user last touched; -1 means no row is highlighted.
     */
    private int selIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_manger_list_activity);
        // initView must run before showData, because showData uses recyclerView and expects it
        // already found.
        initView();
        showData();
    }

    private void initView(){
        btn_back = findViewById(R.id.btn_back);
        btn_xq = findViewById(R.id.btn_xq);
        text_title = findViewById(R.id.text_title);
        recyclerView = findViewById(R.id.recyclerView);
        text_title.setText("配件库存管理");
        btn_xq.setVisibility(View.GONE);
        btn_back.setOnClickListener(this);
        btn_xq.setOnClickListener(this);
    }

    private void showData(){
        // Both extras are unchecked casts from Serializable. The map is later written to with
        // String keys for paging.
        params = (Map<String, Object>) getIntent().getSerializableExtra("params");
        PartsStockQueryStockResp orders = (PartsStockQueryStockResp) getIntent().getSerializableExtra("orders");
        // Without stock data the list starts empty and TOTAL_SIZE stays 0.
        TOTAL_SIZE = 0;
        // Only the first TmPartStock entry's string and the first record-count entry are read. If
        // either list is empty, the list starts empty.
        if(orders.getTmPartStock() != null && !orders.getTmPartStock().isEmpty() && !orders.getTtRecordCount().isEmpty()){
            TOTAL_SIZE = Integer.parseInt(orders.getTtRecordCount().get(0).getRecord());
            List<PartStockDB> list = getPartList(orders.getTmPartStock().get(0).getsRtn());
            mData.addAll(list);
        }

        mAdapter = new XRecyclerAdapter<PartStockDB>(R.layout.parts_manger_list_item, mData) {
            @Override
            public void convert(BaseViewHolder helper, PartStockDB item, int position) {
                // Only the row whose position equals selIndex gets the pressed background, and
                // every other row is reset to normal. The reset matters because row views are
                // recycled and would otherwise keep a stale highlight.
                if(selIndex != -1 && selIndex == position){
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                }else{
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }
                helper.setText(R.id.tv_ck, item.getStorageCode());
                helper.setText(R.id.tv_kw, item.getStoragePosition());
                helper.setText(R.id.tv_lb, item.getGroupCode());
                helper.setText(R.id.tv_pjdm, item.getPartNo());
                helper.setText(R.id.tv_zwmc, item.getPartName());
                helper.setText(R.id.tv_kcl, item.getStockQuantity());
                helper.setText(R.id.tv_cbj, item.getCostPrice());
                helper.setText(R.id.tv_xsj, item.getSalePrice());
                helper.setText(R.id.tv_tdpj, item.getOptionNo());
                helper.setText(R.id.tv_cx, item.getModel());
                helper.setText(R.id.tv_dw, item.getUnit());
                helper.setText(R.id.tv_jjl, item.getBorrowQuantity());
                helper.setText(R.id.tv_jcl, item.getLendQuantity());
                helper.setText(R.id.tv_cbje, item.getCostAmount());
                helper.setText(R.id.tv_zxjj, item.getLatestPrice());
                helper.setText(R.id.tv_sczdj, item.getSgmLimitPrice());
                helper.setText(R.id.tv_spj, item.getClaimPrice());
                helper.setText(R.id.tv_zdkc, item.getMaxStock());
                helper.setText(R.id.tv_zxkc, item.getMinStock());
                helper.setText(R.id.tv_dhzq, item.getLeadTime());
                helper.setText(R.id.tv_mzl, item.getMeetNeedRate());
                helper.setText(R.id.tv_bzgg, item.getMinPackage());
                // A producing area whose trimmed text is the literal word null is shown blank.
                helper.setText(R.id.tv_cd, item.getProductingArea().trim().equals("null") ? "" : item.getProductingArea());
                helper.setText(R.id.tv_pydm, item.getSpellCode());
                helper.setText(R.id.tv_jdrq, item.getCreateDate());
                helper.setText(R.id.tv_zxrkrq, item.getLastStockIn());
                helper.setText(R.id.tv_zxckrq, item.getLastStockOut());
                helper.setText(R.id.tv_bz, item.getRemark());

                // Status "0" shows the unchecked box; any other value, including empty, shows the
                // checked one.
                if(TextUtils.equals("0", item.getStatus())){
                    helper.setImageResource(R.id.img_ypwf, R.drawable.forum_thread_icon_checkbox_normal);
                }else {
                    helper.setImageResource(R.id.img_ypwf, R.drawable.forum_thread_icon_checkbox_checked);
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Load-more is enabled before mCurrentCount is read. The starting count therefore equals
        // the length of the page from the Intent, e.g. 10.
        mAdapter.openLoadMore(PAGE_SIZE);
        mCurrentCount = mAdapter.getData().size();
        mAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Storing the position and redrawing every row moves the highlight: in convert the
                // old row loses it and the new row gains it.
                selIndex = position;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_back){
            finish();
        }
    }

    /**
     * Paging example: with TOTAL_SIZE 23 and pages of 10, successive loads bring the count to 10,
     * 20, then 23. The next request finds 23 >= 23 and adds the end footer instead of querying.
     */
    @Override
    public void onLoadMoreRequested() {
        // The check runs in a Runnable posted to the view's message queue, so the adapter is
        // changed after the current callback has returned.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentCount >= TOTAL_SIZE) {
                    mAdapter.loadComplete();
                    TextView tv = new TextView(PartsMangerListActivity.this);
                    tv.setText("-- End -- 没有更多了");
                    tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                    tv.setPadding(0, 10, 0, 10);
                    mAdapter.addFooterView(tv);
                } else {
                    // pageIndex is advanced before the request. queryOrder steps it back when the
                    // page comes back empty or fails, so the next scroll asks for the same page
                    // again.
                    pageIndex = pageIndex + 1;
                    params.put("PAGE_INDEX", pageIndex);
                    params.put("PAGE_ROWS", PAGE_SIZE);
                    queryOrder(params);
                }
            }
        });
    }

    /**
     * 分页查询配件库存
     * @param params 查询参数
     */
    private void queryOrder(Map<String, Object> params){
        BalanceReceptionImpl.getInstance().partsStockQueryStock(params, new OnCallback<PartsStockQueryStockResp>() {
            @Override
            public void callback(PartsStockQueryStockResp orders, String errmsg) {
                // After each appended page, mCurrentCount is recounted from the adapter's data.
                // TOTAL_SIZE keeps the value set from the first page.
                if(orders.isCorrect()){
                    if(orders.getTmPartStock() != null && orders.getTmPartStock().size() > 0){
                        List<PartStockDB> list = new ArrayList<>();
                        list = getPartList(orders.getTmPartStock().get(0).getsRtn());
                        mAdapter.addData(list);
                        mCurrentCount = mAdapter.getData().size();
                    }else {
                        pageIndex = pageIndex - 1;
                        mAdapter.loadComplete();
                        Tools.show("暂无数据");
                    }
                }else{
                    pageIndex = pageIndex - 1;
                    mAdapter.loadComplete();
                    Tools.show(orders.getErrmsg());
                }
            }
        }, PartsStockQueryStockResp.class, null);
    }

    /**
     * 分割字符串
     * @param sReturn 定长记录拼接的返回串
     * @return 解析出的配件库存列表
     */
    public List<PartStockDB> getPartList(String sReturn){
        List<PartStockDB> list = new ArrayList<>();
        if(sReturn != null){
            // Records are separated by a NUL character, the marker TM_PART_STOCK and another NUL,
            // and the text before the first separator is not a record. The marker has no regex
            // metacharacters, so split matches it literally. E.g.
            // "\0TM_PART_STOCK\0A\0TM_PART_STOCK\0B" splits into "", "A" and "B", giving two
            // records.
            char NULL_STRING = 0x000;
            String TM_PART_STOCK = "TM_PART_STOCK";
            byte[] bytes = new byte[0];
            //分割
            String s[] = "".equals(sReturn) ? new String[0] : sReturn.split(NULL_STRING + TM_PART_STOCK + NULL_STRING);
            //去掉第一个空字符串
            boolean first = true;
            for (String value : s) {
                if (first) {
                    first = false;
                    continue;
                }
                bytes = new byte[0];
                try {
                    // Offsets below count bytes of the UTF-8 encoding, not characters, so a field
                    // holding multi-byte text uses several bytes per character.
                    bytes = value.getBytes("UTF8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //构建一个对象
                PartStockDB part = new PartStockDB();
                // Fields are contiguous, each starting where the previous one ends, from the
                // storage code at bytes 0–3 to the remark at 577–776. One record therefore spans
                // 777 bytes; e.g. the part number is the 18 bytes 14 through 31.
                part.setStorageCode(generateContentFromString(bytes, 0, 4));
                part.setStoragePosition(generateContentFromString(bytes, 4, 14));
                part.setPartNo(generateContentFromString(bytes, 14, 32));
                part.setOptionNo(generateContentFromString(bytes, 32, 50));
                part.setPartName(generateContentFromString(bytes, 50, 150));
                part.setModel(generateContentFromString(bytes, 150, 250));
                part.setSpellCode(generateContentFromString(bytes, 250, 270));
                part.setUnit(generateContentFromString(bytes, 270, 282));
                part.setStockQuantity(generateContentFromString(bytes, 282, 292));
                part.setCostPrice(generateContentFromString(bytes, 292, 306));
                part.setCostAmount(generateContentFromString(bytes, 306, 320));
                part.setLatestPrice(generateContentFromString(bytes, 320, 334));
                part.setSalePrice(generateContentFromString(bytes, 334, 346));
                part.setSgmLimitPrice(generateContentFromString(bytes, 346, 358));
                part.setClaimPrice(generateContentFromString(bytes, 358, 370));
                part.setMaxStock(generateContentFromString(bytes, 370, 380));
                part.setMinStock(generateContentFromString(bytes, 380, 390));
                part.setLeadTime(generateContentFromString(bytes, 390, 393));
                part.setMeetNeedRate(generateContentFromString(bytes, 393, 398));
                part.setMinPackage(generateContentFromString(bytes, 398, 418));
                part.setProductingArea(generateContentFromString(bytes, 418, 448));
                part.setBorrowQuantity(generateContentFromString(bytes, 448, 458));
                part.setLendQuantity(generateContentFromString(bytes, 458, 468));
                part.setCreateDate(generateContentFromString(bytes, 468, 488));
                part.setUpdateDate(generateContentFromString(bytes, 488, 508));
                part.setStatus(generateContentFromString(bytes, 508, 509));
                part.setStockId(generateContentFromString(bytes, 509, 519));
                part.setLastStockIn(generateContentFromString(bytes, 519, 539));
                part.setLastStockOut(generateContentFromString(bytes, 539, 559));
                part.setGroupCode(generateContentFromString(bytes, 559, 577));
                part.setRemark(generateContentFromString(bytes, 577, 777));
                list.add(part);
            }
        }
        return list;
    }

    /**
     * Copies bytes from start up to end (end exclusive), decodes them as UTF-8 and passes the text
     * through StringUtils.trimToEmpty. Arrays.copyOfRange pads with zero bytes when end runs past
     * the array length.
     */
    private static String generateContentFromString(byte[] bytes, int start, int end) {
        byte[] pageContentBytes = Arrays.copyOfRange(bytes, start, end);
        return StringUtils.trimToEmpty(new String(pageContentBytes, Charset.forName("UTF-8")));
    }


}

/*
 * Shows a paged list of settlement orders passed in by the launching screen, lets the user check
 * rows, and sends the checked rows on to collection, waiver or detail screens. The first page and
 * the query map arrive as intent extras in onCreate. Further pages are fetched by
 * onLoadMoreRequested through queryOrder until the loaded count reaches TOTAL_SIZE. Check boxes
 * keep each row's selected flag and the selData list in step, and every button except back and
 * cancel reads selData. When a child screen started with REQ_CODE returns RESULT_OK, refreshOrder
 * reloads as many rows as were loaded before and clears the selection.
 */
package com.weldetix.ui.shoukuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.model.db.asc.common.po.RecordCountDB;
import com.weldetix.model.db.asc.settlement.extendpo.ExtQueryGathingDB;
import com.weldetix.model.db.asc.settlement.po.QueryGathingDB;
import com.weldetix.model.response.SettlementGatherQueryDetailResp;
import com.weldetix.model.response.SettlementGathingQueryResp;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends Activity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    private Button           btn_back;
    private TextView         text_title;
    private Button           btn_right;
    private Button           btn_skmx;
    private Button           btn_sk;
    private Button           btn_jm;
    private Button           btn_qx;
    private RecyclerView     recyclerView;
    /**
     * Shared service object whose query calls report back through OnCallback; every network
     * request on this screen goes through it.
     */
    private I_ShouKuanZuoYeAction action = ShouKuanZuoYe_Impl.getInstance();
    /**
     * Backing list handed to the adapter, so clearing or filling it followed by
     * notifyDataSetChanged redraws the rows.
     */
    private List<ExtQueryGathingDB> mData = new ArrayList<>();
    private XRecyclerAdapter<ExtQueryGathingDB> mAdapter;
    /**
     * Checked rows in the order they were checked; the detail button uses the last entry.
     */
    private List<ExtQueryGathingDB> selData = new ArrayList<>();
    /**
     * Query map from the intent, reused and changed in place for paging and refresh, so each
     * request sees the keys the previous one set.
     */
    private Map<String, Object> params;

    /**
     * Page last requested, starting at 0 for the page that came with the intent; queryOrder steps
     * it back when a request fails or returns nothing.
     */
    private int pageIndex = 0;

    /**
     * Number of rows loaded so far; compared with TOTAL_SIZE to stop paging and reused as the row
     * count when refreshing.
     */
    private int mCurrentCount = 0;

    /**
     * Static, so every instance of this screen shares one total. It is set when the intent's
     * response, or a refresh's, carries a balance list.
     */
    private static int TOTAL_SIZE;

    private static final int PAGE_SIZE = 10;
    private static final int REQ_CODE = 0x1010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity);

        initView();

        showData();
    }

    private void showData() {
        // Both extras are read without a null check, so the launching screen has to supply them.
        params = (Map<String, Object>) getIntent().getSerializableExtra("params");
        SettlementGathingQueryResp orders = (SettlementGathingQueryResp) getIntent().getSerializableExtra("orders");
        boolean isvip = getIntent().getBooleanExtra("isvip", false);
        // The total record count is read from the first TtRecordCount entry whenever a balance
        // list is present, so the response must carry that entry too.
        if (orders.getTtBalanceAccounts() != null) {
            RecordCountDB recordCountDB = orders.getTtRecordCount().get(0);
            String record = recordCountDB.getRecord();
            TOTAL_SIZE = Integer.parseInt(record);
            mData.addAll(orders.getTtBalanceAccounts());
        }
        // Binds one row: order fields as text, the three amounts formatted by BigDecimalUtils, and
        // the outstanding amount from wfAmount.
        mAdapter = new XRecyclerAdapter<ExtQueryGathingDB>(R.layout.order_list_item, mData) {
            @Override
            public void convert(BaseViewHolder helper, final ExtQueryGathingDB item, final int position) {
                // The isvip extra applies to the whole list, so every row shows or hides its VIP
                // row alike.
                if (isvip) {
                    helper.setVisible(R.id.row_vip, true);
                } else {
                    helper.setVisible(R.id.row_vip, false);
                }
                helper.setText(R.id.tv_gdh, item.getBean().getRoNo());
                helper.setText(R.id.tv_jsdh, item.getBean().getBalanceNo());
                helper.setText(R.id.tv_jsrq, Tools.dateTime2Date(item.getBean().getBalanceTime()));
                helper.setText(R.id.tv_czbh, item.getBean().getOwnerNo());
                helper.setText(R.id.tv_czmc, item.getBean().getOwnerName());
                helper.setText(R.id.tv_cph, item.getBean().getLicense());
                helper.setText(R.id.tv_vin, item.getBean().getVin());
                helper.setText(R.id.tv_yingfu, BigDecimalUtils.showData(item.getBean().getTotalAmount()));
                helper.setText(R.id.tv_yifu, BigDecimalUtils.showData(item.getBean().getReceiveAmount()));
                helper.setText(R.id.tv_ymzk, BigDecimalUtils.showData(item.getBean().getDerateAmount()));
                helper.setText(R.id.tv_wfzk, wfAmount(item.getBean().getTotalAmount(), item.getBean().getReceiveAmount(), item.getBean().getDerateAmount()));
                helper.setText(R.id.tv_jdy, item.getBean().getServiceAdvisor());
                helper.setText(R.id.tv_jdyxm, item.getBean().getServiceAdvisorName());
                // Only "1" shows the checked icon; any other value shows the unchecked one.
                if (!TextUtils.equals("1", item.getBean().getInvoiceNoPay())) {
                    helper.setImageResource(R.id.img_ypwf, R.drawable.forum_thread_icon_checkbox_normal);
                } else if (TextUtils.equals("1", item.getBean().getInvoiceNoPay())) {
                    helper.setImageResource(R.id.img_ypwf, R.drawable.forum_thread_icon_checkbox_checked);
                }

                // clear the listener first so setChecked on a recycled row does not fire the old one
                helper.setOnCheckedChangeListener(R.id.checkbox, null);
                // The check box follows the row's selected flag, so a checked state survives
                // scrolling and rebinding.
                if ("1".equals(item.getBean().getIsSelected())) {
                    helper.setChecked(R.id.checkbox, true);
                }else {
                    helper.setChecked(R.id.checkbox, false);
                }

                helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The position is the one captured when the row was bound; an event whose
                        // position is no longer inside mData, for example after a refresh emptied
                        // it, is ignored.
                        if (mData != null && (mData.size() < position || mData.size() == position)) {
                            return;
                        }
                        // The flag on the row and its entry in selData change together, keeping
                        // the rendered state and the button logic in agreement.
                        if (isChecked) {
                            mData.get(position).getBean().setIsSelected("1");
                            selData.add(mData.get(position));
                        } else {
                            mData.get(position).getBean().setIsSelected("0");
                            selData.remove(mData.get(position));
                        }
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Opens the adapter's load-more behaviour with the same page size used for later requests.
        mAdapter.openLoadMore(PAGE_SIZE);
        // Taken after the adapter is built, so it counts only the rows that came with the intent.
        mCurrentCount = mAdapter.getData().size();

        mAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("收款作业");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.INVISIBLE);
        btn_skmx = (Button) findViewById(R.id.btn_skmx);
        btn_sk = (Button) findViewById(R.id.btn_sk);
        btn_jm = (Button) findViewById(R.id.btn_jm);
        btn_qx = (Button) findViewById(R.id.btn_qx);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        btn_back.setOnClickListener(this);
        btn_skmx.setOnClickListener(this);
        btn_sk.setOnClickListener(this);
        btn_jm.setOnClickListener(this);
        btn_qx.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Back and cancel both close the screen; collection and waiver validate the selection
        // first and wait for a result on REQ_CODE.
        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_skmx:
                if (selData.size() > 0) {
                    // Only the row checked last is sent for the detail query.
                    queryDetail(selData.get(selData.size()-1).getBean().getRoNo());
                } else {
                    Tools.showAlertDialog(this, "请选择一个工单!");
                }
                break;
            case R.id.btn_sk:
                if (isSelected(selData)) {
                    Intent intent = new Intent(this, ShouKuanActivity.class);
                    // The whole selection is passed as a list so the next screen can work on
                    // several orders of the same owner.
                    intent.putExtra("orders", (Serializable) selData);
                    startActivityForResult(intent, REQ_CODE);
                }
                break;
            case R.id.btn_jm:
                if (isSelected(selData)) {
                    Intent intent = new Intent(this, JianMianActivity.class);
                    intent.putExtra("orders", (Serializable) selData);
                    startActivityForResult(intent, REQ_CODE);
                }
                break;
            case R.id.btn_qx:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE && resultCode == RESULT_OK) {
            // Refreshes from page 0 with as many rows as were shown before, so one request covers
            // everything already loaded.
            params.put("PAGE_INDEX", "0");
            params.put("PAGE_ROWS", mCurrentCount);
            refreshOrder(params);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to the list so the decision runs after the current layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // For example, if the intent brought 10 of 23 records, two more requests with
                // PAGE_SIZE 10 bring the count to 20 and then 23, and the next call adds the end
                // footer.
                if (mCurrentCount >= TOTAL_SIZE) {
                    //数据全部加载完毕
                    mAdapter.loadComplete();
                    TextView footer = new TextView(OrderListActivity.this);
                    footer.setText("-- End -- 没有更多了");
                    footer.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    footer.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    footer.setGravity(Gravity.CENTER);
                    footer.setPadding(0, 10, 0, 10);
                    mAdapter.addFooterView(footer);
                } else {
                    //请求下一页数据
                    pageIndex++;
                    params.put("PAGE_INDEX", pageIndex);
                    params.put("PAGE_ROWS", PAGE_SIZE);

                    queryOrder(params);
                }
            }
        });
    }

    /**
     * A selection passes only when it is not empty, every row has the same owner number, and the
     * VIP rule in the last check does not block it; each failure shows its own alert.
     */
    private boolean isSelected(List<ExtQueryGathingDB> data) {
        if (data.size() < 1) {
            Tools.showAlertDialog(this, "请选择一个工单!");
            return false;
        }
        if (data.size() > 0) {
            boolean flag = isConsistent(data);
            if (!flag) {
                Tools.showAlertDialog(OrderListActivity.this, "收款操作必须针对同一车主!");
                return false;
            }
        }
        boolean isNoticeBill = isNoticeBill(data);
        boolean isVip = isVip(data);
        // Blocks when at least one row is flagged VIP and none of the selected rows has its VIP
        // payoff tag set.
        if (isVip && isNoticeBill) {
            Tools.showAlertDialog(OrderListActivity.this, "大客户未通知开票，不允许收款!");
            return false;
        }
        return true;
    }

    private void queryOrder(Map<String, Object> params) {
        action.Settlement_GathingQuery(params, new OnCallback<SettlementGathingQueryResp>() {
                    @Override
                    public void callback(final SettlementGathingQueryResp resp, String s) {

                        // Going back one page lets the next load-more request retry the same page
                        // number.
                        if (!resp.isCorrect()) {
                            pageIndex = pageIndex - 1;
                            mAdapter.loadComplete();
                            Tools.show(TextUtils.isEmpty(resp.getErrmsg()) ? "未知错误" : resp.getErrmsg());
                            return;
                        }
                        // An empty page leaves mCurrentCount unchanged, ends loading more, and the
                        // user gets a "no data" message.
                        if (null != resp.getTtBalanceAccounts() && resp.getTtBalanceAccounts().size() > 0) {
                            // New rows are appended to the adapter, and the count is taken again
                            // from the adapter's data.
                            mAdapter.addData(resp.getTtBalanceAccounts());
                            mCurrentCount = mAdapter.getData().size();
                        } else {
                            pageIndex = pageIndex - 1;
                            mAdapter.loadComplete();
                            Tools.show("暂无数据");
                        }
                    }
                }
                , SettlementGathingQueryResp.class
                , null);
    }

    private void refreshOrder(Map<String, Object> params) {
        Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");

        action.Settlement_GathingQuery(params, new OnCallback<SettlementGathingQueryResp>() {
                    @Override
                    public void callback(final SettlementGathingQueryResp resp, String s) {

                        // A failed refresh shows the error and leaves the current list and
                        // selection untouched.
                        if (!resp.isCorrect()) {
                            Tools.show(TextUtils.isEmpty(resp.getErrmsg()) ? "未知错误" : resp.getErrmsg());
                            return;
                        }
                        // The old rows and the selection are dropped before refilling, so no row
                        // stays checked after a refresh, even when the response is empty.
                        mData.clear();
                        selData.clear();
                        if (null != resp.getTtBalanceAccounts() && resp.getTtBalanceAccounts().size() > 0) {
                            mData.addAll(resp.getTtBalanceAccounts());
                            mCurrentCount = mData.size();
                            // The total is read again so paging limits follow the refreshed server
                            // count.
                            TOTAL_SIZE = Integer.parseInt(resp.getTtRecordCount().get(0).getRecord());
                        } else {
                            Tools.show("暂无数据");
                        }
                        mAdapter.notifyDataSetChanged();

                    }
                }
                , SettlementGathingQueryResp.class
                , progressDialog);
    }

    /**
     * 是否针对同一个车主
     */
    private boolean isConsistent(List<ExtQueryGathingDB> selData) {
        // Lists with fewer than two rows always count as the same owner; otherwise each owner
        // number is compared with the first, e.g. A, A, B returns false on reaching B.
        boolean flag = true;
        if (selData.size() >= 2) {
            String temp = selData.get(0).getBean().getOwnerNo();
            for (ExtQueryGathingDB gatheringDB : selData) {
                flag = temp.equals(gatheringDB.getBean().getOwnerNo());
                if (!flag) {
                    return flag;
                }
            }
        }
        return flag;
    }

    /**
     * 是否是大客户
     */
    private boolean isVip(List<ExtQueryGathingDB> dataList) {
        // Returns true as soon as one row with a bean has its VIP field equal to "1" or "是"; rows
        // with no bean are skipped and an empty list gives false.
        if (dataList.size() >= 1) {
            for (ExtQueryGathingDB gatheringDB : dataList) {
                QueryGathingDB bean = gatheringDB.getBean();
                if (bean == null) {
                    continue;
                }
                String isAsVip = Tools.getStringStr0(bean.getIsAsVip());
                if ("1".equals(isAsVip) || "是".equals(isAsVip)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 未开票是否通知开票
     */
    private boolean isNoticeBill(List<ExtQueryGathingDB> dataList) {
        // Returns false as soon as one row with a bean has its VIP payoff tag equal to "1" or "是";
        // otherwise, including for an empty list, it returns true.
        boolean flag = true;
        if (dataList.size() >= 1) {
            for (ExtQueryGathingDB gatheringDB : dataList) {
                QueryGathingDB bean = gatheringDB.getBean();
                if (bean == null) {
                    continue;
                }
                String vipPayoffTag = Tools.getStringStr0(bean.getVipPayoffTag());
                if ("1".equals(vipPayoffTag) || "是".equals(vipPayoffTag)) {
                    return false;
                }
            }
        }
        return flag;
    }

    @NonNull
    private String wfAmount(String totalAmount, String receiveAmount, String derateAmount) {
        // Passes the amount due, the amount received and the waived amount to subtractBig in that
        // order and formats its result for display.
        return BigDecimalUtils.showData(BigDecimalUtils.subtractBig(totalAmount
                , receiveAmount
                , derateAmount));
    }

    private void shouKuanInit(String balanceNo) {
        Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");

        // Sends the balance number to the collection-init call; the callback does nothing with the
        // reply.
        action.Settlement_GathingInit(balanceNo, new OnCallback() {
            @Override
            public void callback(Object object, String s) {

            }
        }, null, progressDialog);
    }
    private void queryDetail(String roNo) {
        Dialog progressDialog = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");

        // On a correct reply opens the detail screen with the last checked row and the
        // received-money list; it is started with REQ_CODE, so a RESULT_OK return also triggers a
        // refresh.
        action.Settlement_GatherQueryDetail(roNo, new OnCallback<SettlementGatherQueryDetailResp>() {
            @Override
            public void callback(SettlementGatherQueryDetailResp object, String s) {
                if (object.isCorrect()){
                    Intent intent = new Intent(OrderListActivity.this, ShouKuanMingXiActivity.class);
                    intent.putExtra("order", (Serializable) selData.get(selData.size()-1));
                    intent.putExtra("shouKuanDetail", (Serializable) object.getTtReceiveMoney());
                    startActivityForResult(intent, REQ_CODE);
                }else {
                    // The reply's error message is shown as it comes.
                    Tools.show(object.getErrmsg());
                }
            }
        }, SettlementGatherQueryDetailResp.class, progressDialog);
    }
}

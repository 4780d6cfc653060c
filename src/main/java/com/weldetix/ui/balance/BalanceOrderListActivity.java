/*
 * Shows a pageable list of repair orders in one of two states, lets the user pick one, and sends a
 * submit or cancel request for it. showData reads the first page and the total count from the
 * launching intent, fills mData, builds the adapter, and registers this activity for tap-to-select
 * and load-more. onLoadMoreRequested then calls queryOrder page by page until the adapter holds
 * TOTAL_SIZE rows. For state 0 each response carries its orders as one delimited, fixed-width
 * string that getPartList slices into RepairOrderDB objects; for state 1 the beans arrive ready.
 * onClick and tiJiaoJieSuan share selIndex, which marks the highlighted row and is removed from
 * mData on success.
 */
package com.weldetix.ui.balance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionCancelSubmitQueryResp;
import com.weldetix.model.response.ReceptionSheetQueryBusinessResp;
import com.weldetix.model.response.ReceptionSheetSubmitResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceOrderListActivity extends Activity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private List<RepairOrderDB> mData = new ArrayList<>();

    /**
     * Rows asked for per load-more request; also passed to openLoadMore.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Rows the adapter held after the last successful load; compared with TOTAL_SIZE to decide
     * whether more pages exist.
     */
    private int mCurrentCount = 0;
    /**
     * Reset to 0 in showData, then set either from the server's record count or from the size of
     * the first page.
     */
    private static int TOTAL_SIZE;
    /**
     * The intent supplies page 0, so the first load-more request asks for page 1; a failed or
     * empty page steps it back so that the same page is asked for again.
     */
    private int pageIndex = 0; //从0开始

    private XRecyclerAdapter<RepairOrderDB> mAdapter;
    private RecyclerView recyclerView;

    private Button btntjjs; //提交结算
    private Button btnqxtj; //取消提交
    private Button btnfh;   //返回
    private TextView text_title;

    /**
     * Query map read from the intent; PAGE_INDEX and PAGE_ROWS are put into it before each later
     * page request.
     */
    private Map<String, Object> params;
    private List<RepairOrderDB> selData = new ArrayList<>();

    /**
     * Chooses the title, which button is disabled, which response type is read and which fields
     * the rows display.
     */
    private Integer state = 0;  //0 已竣工  1 已提交结算

    /**
     * Adapter position of the tapped row, or -1 when none is selected; both action buttons need it
     * set, and a successful submit resets it.
     */
    private int selIndex = -1;

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_balance);
        activity = this;
        initView();
        // initView must run first, since showData writes to text_title and to the buttons that
        // initView looks up.
        showData();
    }

    private void initView() {

        btntjjs = (Button)findViewById(R.id.btn_tjjs);
        btnqxtj = (Button)findViewById(R.id.btn_qxtj);
        btnfh = (Button)findViewById(R.id.btn_back);
        Button btn_right = (Button)findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        text_title = (TextView)findViewById(R.id.text_title);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        btnfh.setOnClickListener(this);
        btnqxtj.setOnClickListener(this);
        btntjjs.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both action branches build a request map from the selected order and, after the user
        // confirms, pass it to tiJiaoJieSuan; they differ only in the tag values and extra keys
        // sent.
        switch ( v.getId()){

            case R.id.btn_back :
                finish();
                break;
            case R.id.btn_qxtj :
                if (mData == null || selIndex == -1){
                    Tools.showAlertDialog(this,"请选择一个工单！");
                }
                // With no selection the alert is shown and nothing is sent.
                if (selIndex == -1)
                    return;
                final RepairOrderDB order1 = mData.get(selIndex);
                final Map<String, Object> params1 = new HashMap<>();
                // Cancel request: COMPLETE_TAG and FOR_BALANCE_TAG are sent as 0 and the plate
                // number is included, while the submit branch sends 1 and adds RO_TYPE and
                // IS_WARRANTY instead.
                params1.put("RO_NO", order1.getRoNo());
                params1.put("WORKSHOP", 1);
                params1.put("COMPLETE_TAG", 0);
                params1.put("FOR_BALANCE_TAG", 0);
                params1.put("LICENSE", order1.getLicense());
                // Only the positive button sends the request; the negative button just closes the
                // dialog.
                DialogUtils.createConfirmDialog(activity,"系统提示", "是否确定要取消提交结算？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                DialogUtils.createProgressDialog(activity ,"正在提交请稍候").setCancelable(false);
                                tiJiaoJieSuan(params1 ,activity);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();

                break;
            case R.id.btn_tjjs :
                if (mData == null || selIndex == -1){
                    Tools.showAlertDialog(this,"请选择一个工单！");
                }
                if (selIndex == -1)
                    return;
                final RepairOrderDB order = mData.get(selIndex);
                final Map<String, Object> params = new HashMap<>();
                // Submit request for the selected order; it goes to the same endpoint as the
                // cancel branch, with both tags set to 1.
                params.put("RO_NO", order.getRoNo());
                params.put("WORKSHOP", 1);
                params.put("COMPLETE_TAG", 1);
                params.put("FOR_BALANCE_TAG", 1);
                params.put("RO_TYPE", order.getRoType());
                params.put("IS_WARRANTY", 0);
                DialogUtils.createConfirmDialog(activity,"系统提示", "是否确定要提交结算此工单？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                DialogUtils.createProgressDialog(activity ,"正在提交请稍候").setCancelable(false);
                                tiJiaoJieSuan(params ,activity);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    private void showData() {

        // Both extras are cast without checks; state must be present, since it is unboxed in the
        // comparison below.
        params = (Map<String, Object>)getIntent().getSerializableExtra("params");
        state = (Integer)getIntent().getSerializableExtra("state");
        TOTAL_SIZE = 0;

        // State 0 reads "orders" as ReceptionSheetQueryBusinessResp and disables cancel; any other
        // state reads "orders1" as ReceptionCancelSubmitQueryResp and disables submit.
        if(state == 0){
            text_title.setText("已竣工");   //已竣工工单
            btnqxtj.setEnabled(false);
            ReceptionSheetQueryBusinessResp order = (ReceptionSheetQueryBusinessResp)getIntent().getSerializableExtra("orders");

            if(order != null){

                // The total comes from the first record-count entry only when both lists are
                // non-empty; if the count list exists but is empty, nothing is loaded and
                // TOTAL_SIZE stays 0. parseInt throws on a non-numeric count.
                if(order.getTtRecordCount() != null ){
                    if(order.getTtBalanceAccounts() != null && order.getTtBalanceAccounts().size()>0 && order.getTtRecordCount().size()>0){
                        String ts = order.getTtRecordCount().get(0).getRecord();
                        TOTAL_SIZE = Integer.parseInt(ts);

                        // Only the first balance-accounts entry is read; its string may hold
                        // several orders, e.g. two delimited records give two rows.
                        ExtRepairOrder orders = order.getTtBalanceAccounts().get(0);
                        List<RepairOrderDB> roList = getPartList(orders.getsRtn());
                        mData.addAll(roList);
                    }
                }else{  //未检取到总记录数，以本次结果条数为总数
                    if(order.getTtBalanceAccounts() != null && order.getTtBalanceAccounts().size() >0){
                        ExtRepairOrder orders = order.getTtBalanceAccounts().get(0);
                        List<RepairOrderDB> roList = getPartList(orders.getsRtn());
                        TOTAL_SIZE = roList.size();
                        mData.addAll(roList);
                    }
                }
            }


        }else{

            text_title.setText("已提交结算");    //已提交结算

            btntjjs.setEnabled(false);
            ReceptionCancelSubmitQueryResp order1 = (ReceptionCancelSubmitQueryResp)getIntent().getSerializableExtra("orders1");
            if(order1 != null && order1.getTtRepairOrder() != null){
                // The whole list is taken as the total, so paging for this state ends on the first
                // load-more request.
                TOTAL_SIZE = order1.getTtRepairOrder().size();
                for(int i=0 ;i< order1.getTtRepairOrder().size(); i++){
                    ExtRepairOrder orders1 = order1.getTtRepairOrder().get(i);
                    mData.add(orders1.getBean());
                }
            }
        }

        // Rows are drawn from mData itself, so removing an entry from mData and notifying the
        // adapter removes its row.
        mAdapter = new XRecyclerAdapter<RepairOrderDB>(R.layout.balance_order_list, mData) {
            @Override
            public void convert(BaseViewHolder holder, RepairOrderDB item, int pos) {

                // Every bound row gets its background set, because recycled views would otherwise
                // keep the highlight of the row they last showed.
                if(selIndex != -1){
                    if(selIndex == pos){
                        holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                    }else{
                        holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                    }
                }else{
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }
                holder.setText(R.id.tv_gdh, item.getRoNo()); //工单号
                // In state 1 the type, status and receptionist columns show fixed text or the
                // serviceName field, since those rows come from a different response.
                if (state == 1) {
                    holder.setText(R.id.tv_gdlx, "已提交结算");
                } else{
                    holder.setText(R.id.tv_gdlx, item.getRoType()); //工单类型
                }
                holder.setText(R.id.tv_wxlx, item.getRepairTypeName()); //维修类型
                holder.setText(R.id.tv_cph, item.getLicense()); //车牌号
                holder.setText(R.id.tv_cz, item.getOwnerName()); //车主
                holder.setText(R.id.tv_sxr, item.getDeliverer()); //送修人
                holder.setText(R.id.tv_kdrq, item.getStartTime()); //开单日期
                holder.setText(R.id.tv_jgrq, item.getCompleteTime()); //竣工日期
                holder.setText(R.id.tv_tjjsrq, item.getForBalanceTime()); //提交结算日期
                if (state == 1) {
                    holder.setText(R.id.tv_gdzt, "已提交结算");  //工单状态
                } else{
                    holder.setText(R.id.tv_gdzt, item.getState());  //工单状态
                }

                if (state == 1) {
                    holder.setText(R.id.tv_jdy, item.getServiceName()); //接待人
                } else{
                    holder.setText(R.id.tv_jdy, item.getServiceAdvisorName()); //接待人
                }
            }
        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A tap only records the position and redraws all rows so the highlight moves; nothing is
        // sent until a button is pressed.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int i) {
                selIndex = i;
                mAdapter.notifyDataSetChanged();
            }
        });

        //设置上拉加载
        mAdapter.openLoadMore(PAGE_SIZE);
        // Starts the count at the size of the first page so the first load-more request can
        // compare it with TOTAL_SIZE.
        mCurrentCount = mAdapter.getData().size();
        mAdapter.setOnLoadMoreListener(this);

        recyclerView.setAdapter(mAdapter);



    }


    @Override
    public void onLoadMoreRequested() {
        // The check runs in a Runnable posted to the RecyclerView rather than directly inside the
        // adapter's callback.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                // Example: with TOTAL_SIZE 25 and 10 rows loaded, page 1 is asked for; after 20
                // rows, page 2; at 25 or more the loading is completed and an end footer is added.
                if (mCurrentCount >= TOTAL_SIZE) {
                    mAdapter.loadComplete();
                    TextView mTvNoMore = new TextView(BalanceOrderListActivity.this);
                    mTvNoMore.setText("-- End -- 没有更多了");
                    mTvNoMore.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mTvNoMore.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    mTvNoMore.setGravity(Gravity.CENTER);
                    mTvNoMore.setPadding(0, 10, 0, 10);
                    mAdapter.addFooterView(mTvNoMore);
                }else{
                    pageIndex++;
                    params.put("PAGE_INDEX", pageIndex);
                    params.put("PAGE_ROWS",PAGE_SIZE);
                    queryOrder(params);
                }

            }
        });

    }


    private void queryOrder(Map<String, Object> params) {
        // The response type and the way rows are built follow state, matching how showData read
        // the first page.
        if ( state == 0) {
            BalanceReceptionImpl.getInstance().receptionSheetQueryBusiness(params, new OnCallback<ReceptionSheetQueryBusinessResp>() {
                @Override
                public void callback(ReceptionSheetQueryBusinessResp data, String errMsg) {
                    if (data.isCorrect()) {
                        // Only the first balance-accounts entry is parsed, as in showData, and its
                        // rows are appended after those already shown.
                        if (data.getTtBalanceAccounts() != null && data.getTtBalanceAccounts().size()>0) {
                            ExtRepairOrder orders = data.getTtBalanceAccounts().get(0);
                            List<RepairOrderDB> roList = getPartList(orders.getsRtn());
                            mAdapter.addData(roList);
                            // The count follows the adapter, not the page size. An empty page
                            // leaves the count unchanged, steps pageIndex back and ends loading.
                            mCurrentCount = mAdapter.getData().size();
                        }else{
                            pageIndex = pageIndex - 1;
                            mAdapter.loadComplete();
                            Tools.show("暂无数据");
                        }
                    }else{
                        // A failed response also steps the page back and shows the server message,
                        // or a generic text when that message is empty.
                        pageIndex = pageIndex - 1;
                        mAdapter.loadComplete();
                        Tools.show(TextUtils.isEmpty(data.getErrmsg())?"未知错误":data.getErrmsg());
                    }
                }
            }, ReceptionSheetQueryBusinessResp.class, null);
        }else{
            BalanceReceptionImpl.getInstance().receptionCancelSubmitQuery1(params, new OnCallback<ReceptionCancelSubmitQueryResp>() {
                @Override
                public void callback(ReceptionCancelSubmitQueryResp data, String errMsg) {
                    if(data.isCorrect()){
                        if (data.getTtRepairOrder() != null && data.getTtRepairOrder().size()>0) {
                            List<RepairOrderDB> sData = new ArrayList<RepairOrderDB>();
                            // Each entry already carries its RepairOrderDB, so no byte parsing is
                            // needed for this state.
                            for (int i = 0; i <data.getTtRepairOrder().size();i++){
                                sData.add(data.getTtRepairOrder().get(i).getBean());
                            }
                            mAdapter.addData(sData);
                            mCurrentCount = mAdapter.getData().size();
                        }else{
                            pageIndex = pageIndex - 1;
                            mAdapter.loadComplete();
                            Tools.show("暂无数据");
                        }
                    }else{
                        pageIndex = pageIndex - 1;
                        mAdapter.loadComplete();
                        Tools.show(TextUtils.isEmpty(data.getErrmsg())?"未知错误":data.getErrmsg());
                    }
                }
            }, ReceptionCancelSubmitQueryResp.class, null);
        }

    }


    /**
     * Sends the prepared map through receptionSheetSubmit, passing the progress dialog along. On
     * success it removes the row at selIndex from mData and clears the selection; otherwise it
     * shows the server message. selIndex must still point at the order the map was built from when
     * the reply arrives.
     */
    private void tiJiaoJieSuan(Map<String, Object> params, Context context){
        Dialog pd = DialogUtils.createProgressDialog(this, "正在加载, 请稍候 ..");
        BalanceReceptionImpl.getInstance().receptionSheetSubmit(params, new OnCallback<ReceptionSheetSubmitResp>() {
            @Override
            public void callback(ReceptionSheetSubmitResp data, String errMsg) {
                if(data.isCorrect()){
                    mData.remove(selIndex);
                    mAdapter.notifyDataSetChanged();
                    selIndex = -1;
                }else{
                    Tools.show(data.getErrmsg());
                }

            }
        }, ReceptionSheetSubmitResp.class, pd);
    }


    /**
     * Turns the delimited string into orders: it splits on a NUL-wrapped TT_BALANCE_ACCOUNTS
     * marker, skips the text before the first marker, then cuts each remaining piece into fixed
     * byte-width fields. Null input gives an empty list.
     */
    public List<RepairOrderDB> getPartList(String strReturn) {
        List<RepairOrderDB> roList = new ArrayList<RepairOrderDB>();

        if( strReturn != null){
            // split treats this marker as a regular expression; its letters and NUL characters
            // have no special meaning there.
            String s = '\000' + "TT_BALANCE_ACCOUNTS" + '\000';

            StringBuffer sb = new StringBuffer(strReturn);
            String[] split = sb == null ? new String[0] : sb.toString().split(s);
            roList = new ArrayList<>();
            boolean isFirst =true;
            // Example: "H" + marker + "A" + marker + "B" splits to ["H","A","B"]; "H" is skipped
            // and two orders are built. split drops trailing empty pieces.
            for (String orderString:split){
                if (isFirst)
                    isFirst = false;
                else{
                    byte[] bytes = new byte[0];
                    try {
                        // The widths below count bytes of the UTF-8 encoding, not characters, so a
                        // field holding multibyte text uses more than one byte per character.
                        bytes = orderString.getBytes("UTF8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    int index = 0;

                    RepairOrderDB ro = new RepairOrderDB();

                    // Each argument list reads index before index+= updates it, so every call gets
                    // the old offset as its start and the new one as its end. For example, RO_NO
                    // is bytes 0–11, RO_TYPE is 11–31 and LICENSE is 31–46. The widths add up to
                    // 913 bytes per order, and the fields must stay in this order to keep every
                    // later offset right.
                    ro.setRoNo(generateContentFromString(bytes,index,index+=11));// RO_NO
                    ro.setRoType(generateContentFromString(bytes,index,index+=20));// RO_TYPE
                    ro.setLicense(generateContentFromString(bytes,index,index+=15));// LICENSE
                    ro.setBrand(generateContentFromString(bytes,index,index+=20));// BRAND
                    ro.setModel(generateContentFromString(bytes,index,index+=20));// MODEL
                    ro.setSeries(generateContentFromString(bytes,index,index+=20));// SERIES
                    ro.setOwnerName(generateContentFromString(bytes,index,index+=200));// OWNER_NAME
                    ro.setDeliverer(generateContentFromString(bytes,index,index+=30));// DELIVERER
                    ro.setStartTime(generateContentFromString(bytes,index,index+=20));// START_TIME
                    ro.setCompleteTime(generateContentFromString(bytes,index,index+=20));// COMPLETE_TIME
                    ro.setForBalanceTime(generateContentFromString(bytes,index,index+=20));// FOR_BALANCE_TIME
                    ro.setServiceAdvisor(generateContentFromString(bytes,index,index+=4));// SERVICE_ADVISOR
                    ro.setServiceAdvisorName(generateContentFromString(bytes,index,index+=30));// SERVICE_ADVISOR_NAME
                    ro.setTechnicianCode(generateContentFromString(bytes,index,index+=4));// TECHNICIAN_CODE
                    ro.setRepairType(generateContentFromString(bytes,index,index+=4));// REPAIR_TYPE
                    ro.setTechnicianName(generateContentFromString(bytes,index,index+=30));// TECHNICIAN_NAME
                    ro.setRoLockUserName(generateContentFromString(bytes,index,index+=30));// RO_LOCK_USER_NAME
                    ro.setRepairTypeName(generateContentFromString(bytes,index,index+=30));// REPAIR_TYPE_NAME
                    ro.setOwnerNo(generateContentFromString(bytes,index,index+=11));// OWNER_NO
                    ro.setOwnerProperty(generateContentFromString(bytes,index,index+=4));// OWNER_PROPERTY
                    ro.setDelivererGender(generateContentFromString(bytes,index,index+=6));// DELIVERER_GENDER
                    ro.setDelivererDddCode(generateContentFromString(bytes,index,index+=4));// DELIVERER_DDD_CODE
                    ro.setDelivererPhone(generateContentFromString(bytes,index,index+=30));// DELIVERER_PHONE
                    ro.setDelivererMobile(generateContentFromString(bytes,index,index+=15));// DELIVERER_MOBILE
                    ro.setEndTimeSupposed(generateContentFromString(bytes,index,index+=20));// END_TIME_SUPPOSED
                    ro.setBalanceTime(generateContentFromString(bytes,index,index+=20));// BALANCE_TIME
                    ro.setSquareDate(generateContentFromString(bytes,index,index+=20));// SQUARE_DATE
                    ro.setDeliveryDate(generateContentFromString(bytes,index,index+=20));// DELIVERY_DATE
                    ro.setState(generateContentFromString(bytes,index,index+=20));// STATE
                    ro.setCompaignWarrantyTag(generateContentFromString(bytes,index,index+=1));// COMPAIGN_WARRANTY_TAG
                    ro.setReceiveAmount(generateContentFromString(bytes,index,index+=14));// RECEIVE_AMOUNT
                    ro.setDerateAmount(generateContentFromString(bytes,index,index+=14));// DERATE_AMOUNT
                    ro.setRepairAmount(generateContentFromString(bytes,index,index+=14));// REPAIR_AMOUNT
                    ro.setTotalAmount(generateContentFromString(bytes,index,index+=14));// TOTAL_AMOUNT
                    ro.setFinishUser(generateContentFromString(bytes,index,index+=30));// FINISH_USER
                    ro.setBalanceNo(generateContentFromString(bytes,index,index+=11));// BALANCE_NO
                    ro.setClaimNo(generateContentFromString(bytes,index,index+=6));// CLAIM_NO
                    ro.setIsVisiable(generateContentFromString(bytes,index,index+=1));// IS_VISIABLE
                    ro.setSuitType(generateContentFromString(bytes,index,index+=10));// SUIT_TYPE
                    ro.setSuitAmount(generateContentFromString(bytes,index,index+=14));// SUIT_AMOUNT
                    ro.setTestDriver(generateContentFromString(bytes,index,index+=4));// TEST_DRIVER
                    ro.setOutMileage(generateContentFromString(bytes,index,index+=14));// OUT_MILEAGE
                    ro.setInMileage(generateContentFromString(bytes,index,index+=14));// IN_MILEAGE
                    ro.setOverdueReason(generateContentFromString(bytes,index,index+=50));// OVERDUE_REASON
                    ro.setClassifyCode(generateContentFromString(bytes,index,index+=4));// CLASSIFY_CODE

                    roList.add(ro);

                }
            }
        }
        return roList;
    }

    /**
     * Copies the bytes from index up to lastIndex, then decodes them as UTF-8 and trims the
     * result. Arrays.copyOfRange pads with zero bytes when lastIndex passes the end of the array,
     * and throws when index does.
     */
    private static String generateContentFromString(byte[] bytes,int index ,int lastIndex){
        byte[] bytess = Arrays.copyOfRange(bytes, index, lastIndex);
        return StringUtils.trimToEmpty(new String(bytess, Charset.forName("UTF-8")));
    }

}

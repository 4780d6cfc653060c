/*
 * Shows a list of repair orders fetched from a server and opens a detail screen for the one the
 * user picks. On creation it shows a blocking progress dialog and sends one query built from
 * parameters held by the shared WxywDataObserver singleton. The response's fixed-width text is
 * parsed into RepairOrderDB records, which are stored in the observer, copied into the adapter's
 * list and shown in a RecyclerView. A footer row fetches the next page by raising the shared
 * PAGE_INDEX parameter. Tapping a row copies some of its fields into the observer, then requests
 * either settlement or repair-order details before starting Info2Activity.
 */
package com.weldetix.ui.wxyw;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldetix.adapter.XRecyclerAdapter;
import com.weldetix.common.Constants;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionSheetQueryBusinessResp;
import com.weldetix.model.response.ReceptionSheetQueryDetailNoLockResp;
import com.weldetix.model.response.SettlementNegFareQueryDetailResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Owns the list screen; the global Constants.WXYW_FINISH_TAG is cleared in onCreate and set in
 * onDestroy so that late network callbacks can tell the screen is gone and skip touching its
 * views.
 */
public class Info_Wxyw_List_Activity extends Activity implements View.OnClickListener {
    /**
     * Backing list handed to the adapter; it is filled only through addAll or clear followed by
     * addAll, so the adapter sees changes after notifyDataSetChanged.
     */
    private List<RepairOrderDB> mData = new ArrayList<>();
    private Button btn_xq, btn_back;
    private XRecyclerAdapter<RepairOrderDB> mAdapter;
    private RecyclerView recyclerView;
    /**
     * Position of the highlighted row, or -1 when none is chosen; toMx treats -1 as the first row.
     */
    private int selIndex = -1;
    private MaterialDialog materialDialog;//网络加载进度条
    /**
     * Holds the page number read from the shared query parameters before it was raised, so a
     * failed page load can restore it.
     */
    private int pageIndex = 0;// 加载更多页码
    /**
     * Maps a test-driver code to the text shown in the tv_scy column; replaced from the observer
     * whenever initData finds records.
     */
    private HashMap<String, String> mBalanceHandlers = new HashMap<>();
    /**
     * Set when the back key is pressed while the first query is running.
     */
    private boolean isBack = false;
    private TextView mFootView;
    /**
     * False after the first query returned an error, which makes onResume retry the query.
     */
    private boolean isOK = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The finish flag must be cleared before the query starts, or every callback below would
        // ignore its response.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reception_info_wxyw_activity);
        Constants.WXYW_FINISH_TAG = false;
        initView();
        showData();
    }

    private void initView() {
        btn_back = (Button) findViewById(R.id.uhf_back);
        btn_xq = (Button) findViewById(R.id.uhf_ok);
        btn_xq.setText("明细");
        btn_xq.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.uhf_title)).setText("维修业务列表");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        btn_back.setOnClickListener(this);
        btn_xq.setOnClickListener(this);

        materialDialog = new MaterialDialog(this);
        materialDialog.setTitle("系统提示").setMessage("查询耗时可能较长，请耐心等待...");
        materialDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    // The progress dialog is not cancelable, but this listener still sees the back
                    // key. The flag makes the first query's callback return without doing
                    // anything, and the screen is closed. Returning false leaves the key unhandled here.
                    isBack = true;
                    finish();
                }
                return false;
            }
        });
        // 阻止点击取消
        materialDialog.setCancelable(false);
        materialDialog.show();

        // onCreate runs on the UI thread, so runOnUiThread runs the query at once rather than
        // posting it; the dialog is already showing by then.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                forServerData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isOK) {  //之前发生错误
            if (WxywDataObserver.getInstance().getRepairOrderDBs().size() == 0) {
                if (materialDialog != null)
                    materialDialog.show();
                forServerData();
            }
        }

    }

    /**
     * Sends the first-page query with the observer's parameters and, on success, replaces the
     * shared records with the parsed rows before adding them to the list.
     */
    private void forServerData() {
        HashMap<String, Object> wxyw_map = WxywDataObserver.getInstance().getWxywParams();
        // 通过共享服务拿到请求数据参数
        BalanceReceptionImpl.getInstance()
                .wxywQuery(wxyw_map, new OnCallback<ReceptionSheetQueryBusinessResp>() {
                    @Override
                    public void callback(
                            ReceptionSheetQueryBusinessResp resp, String obj) {
                        /** 避免未请求出数据，手机已经退出系统 */
                        if (isBack){
                            return;
                        }

                        // The shared list is cleared on every correct response, even one with no
                        // rows, so stale records from an earlier search never stay in the store.
                        if (resp.isCorrect()) {
                            isOK = true;
                            /** 清除上次的数据，防止重复数据 */
                            WxywDataObserver.getInstance().getRepairOrderDBs().clear();

                            // When the screen has already been destroyed, the parsed rows are
                            // neither stored nor shown.
                            if (!Constants.WXYW_FINISH_TAG) {
                                materialDialog.dismiss();
                                // Rows are parsed only when the first balance-account entry exists
                                // and carries a non-null sRtn string; otherwise the footer stays
                                // hidden and a no-results alert is shown.
                                if (resp.getTtBalanceAccounts() != null
                                        && resp.getTtBalanceAccounts().size() > 0
                                        && resp.getTtBalanceAccounts().get(0) != null
                                        && resp.getTtBalanceAccounts().get(0).getsRtn() != null) {
                                    List<RepairOrderDB> services =
                                            getPartList(resp.getTtBalanceAccounts().get(0).getsRtn());
                                    WxywDataObserver.getInstance().setRepairOrderDBs(services);
                                    initData();
                                    // The footer is shown only after rows arrived, so "load more"
                                    // cannot be offered on an empty result.
                                    showFootView(true);
                                } else {
                                    materialDialog.dismiss();
                                    showFootView(false);
                                    Tools.showAlertDialog(Info_Wxyw_List_Activity.this, "没有符合查询条件的信息");
                                }
                            }
                        } else {

                            // On an error response isOK goes false, so onResume will try again;
                            // the server's message is shown only when it is not empty.
                            if (!Constants.WXYW_FINISH_TAG) {
                                isOK = false;
                                materialDialog.dismiss();
                                showFootView(false);
                                if (!TextUtils.isEmpty(resp.getErrmsg())) {
                                    Tools.show(resp.getErrmsg());
                                }
                            }
                        }
                    }

                    // For a transport failure the alert and the footer change are posted with
                    // runOnUiThread, and are skipped when the screen has already been destroyed.
                    public void onFail(Throwable e, String msg) {
                        super.onFail(e, msg);

                        if (!Constants.WXYW_FINISH_TAG) {
                            materialDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Tools.showAlertDialog(Info_Wxyw_List_Activity.this, "数据量太大，请到PC端操作");
                                    showFootView(false);
                                }
                            });
                        }

                    }
                }, new TypeToken<ReceptionSheetQueryBusinessResp>() {
                }.getType(), null);
    }


    /**
     * Appends the shared records to the adapter list without clearing it first, then takes the
     * handler-name map from the observer.
     */
    private void initData() {
        List<RepairOrderDB> mRepairOrderDBs = WxywDataObserver.getInstance().getRepairOrderDBs();
        if (mRepairOrderDBs != null && mRepairOrderDBs.size() > 0) {
            mData.addAll(mRepairOrderDBs);
            mBalanceHandlers = WxywDataObserver.getInstance().getBalanceHandlers();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showData() {
        // Binds each RepairOrderDB to an item view; the row at selIndex gets the pressed
        // background and every other row the normal one, so a notifyDataSetChanged after a tap
        // moves the highlight.
        mAdapter = new XRecyclerAdapter<RepairOrderDB>(R.layout.reception_info_wxyw_item, mData) {
            @Override
            public void convert(BaseViewHolder helper, RepairOrderDB item, int position) {
                if (selIndex != -1 && selIndex == position) {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                } else {
                    helper.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }
                helper.setText(R.id.tv_kdrq, item.getStartTime());
                helper.setText(R.id.tv_gdh, item.getRoNo());
                helper.setText(R.id.tv_gdzt, "("+ Tools.getStringStr(item.getState()) +")");
                helper.setText(R.id.tv_gdlb, item.getRoType());
                helper.setText(R.id.tv_jdy, item.getServiceAdvisorName());
                helper.setText(R.id.tv_cph, item.getLicense());
                helper.setText(R.id.tv_brand, item.getBrand());
                helper.setText(R.id.tv_cx, item.getSeries());
                helper.setText(R.id.tv_model, item.getModel());
                helper.setText(R.id.tv_wxlb, item.getRepairTypeName());
                helper.setText(R.id.tv_wgys, item.getFinishUser());
                helper.setText(R.id.tv_wxje, item.getRepairAmount());
                helper.setText(R.id.tv_jsje, item.getTotalAmount());
                helper.setText(R.id.tv_skje, item.getReceiveAmount());
                helper.setText(R.id.tv_cclc, item.getOutMileage());
                helper.setText(R.id.tv_owner, item.getOwnerName());
                helper.setText(R.id.tv_sxr, item.getDeliverer());
                helper.setText(R.id.tv_yjjcriq, item.getEndTimeSupposed());
                helper.setText(R.id.tv_jgrq, item.getCompleteTime());
                helper.setText(R.id.tv_jsrq, item.getBalanceTime());
                helper.setText(R.id.tv_jqrq, item.getSquareDate());
                helper.setText(R.id.tv_jcrq, item.getDeliveryDate());
                helper.setText(R.id.tv_czbh, item.getOwnerNo());
                helper.setText(R.id.tv_spdh, item.getClaimNo());
                // The test-driver field is a code looked up in mBalanceHandlers; a missing entry
                // gives null, which Tools.getStringStr turns into the shown text.
                helper.setText(R.id.tv_scy, Tools.getStringStr(mBalanceHandlers.get(item.getTestDriver())));
            }
        };
        // The footer starts hidden and only becomes visible once the first query returns rows.
        mFootView = (TextView) View.inflate(this, R.layout.wxyw_load_more, null);
        showFootView(false);
        mAdapter.addFooterView(mFootView);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加载更多
                toLoadMore();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The touch listener receives adapter positions, which index mData directly because the
        // footer is added after the data rows.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                selIndex = position;
                RepairOrderDB db = mData.get(position);
                WxywDataObserver xywObserver = WxywDataObserver.getInstance();
                if (db != null) {
                    // These values are stored in the shared observer before the detail request so
                    // that the detail screen can read them under these keys.
                    xywObserver.setValue("REPAIR_TYPE_NAME",
                            db.getRepairTypeName());
                    xywObserver.setValue("CLAIM_NO",
                            db.getClaimNo());
                    xywObserver.setValue("KDRQ",
                            db.getStartTime());
                    xywObserver.setValue("YJJCRQ",
                            db.getEndTimeSupposed());
                    xywObserver.setValue("YWJD",
                            db.getServiceAdvisorName());
                }
                toMx();
                // Redraws the list so the tapped row takes the pressed background.
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void showFootView(boolean isShow) {
        if (mFootView != null)
            mFootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载更多
     */
    private void toLoadMore() {
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载，请稍后...");
        WxywDataObserver instance = WxywDataObserver.getInstance();
        HashMap<String, Object> wxyw_map = instance.getWxywParams();
        // PAGE_INDEX must already hold an Integer in the shared parameters; the unboxing cast
        // fails on a missing value. For example 0 is saved in pageIndex and 1 is sent.
        pageIndex = (Integer) wxyw_map.get("PAGE_INDEX");
        // The shared map is changed before the request, so a later query also uses the raised page
        // unless the callbacks below restore it.
        wxyw_map.put("PAGE_INDEX", pageIndex + 1);
        BalanceReceptionImpl.getInstance().wxywQuery(wxyw_map,
                new OnCallback<ReceptionSheetQueryBusinessResp>() {
                    @Override
                    public void callback(ReceptionSheetQueryBusinessResp resp, String obj) {

                        // A correct response with no rows hides the footer and leaves PAGE_INDEX
                        // raised.
                        if (resp.isCorrect()) {
                            if (resp.getTtBalanceAccounts() != null
                                    && resp.getTtBalanceAccounts().size() > 0
                                    && resp.getTtBalanceAccounts().get(0) != null
                                    && resp.getTtBalanceAccounts().get(0).getsRtn() != null) {
                                List<RepairOrderDB> services = getPartList(resp.getTtBalanceAccounts().get(0).getsRtn());
                                List<RepairOrderDB> repairOrderDBs = instance.getRepairOrderDBs();
                                // When the store already has rows, the new page is added to that
                                // list and mData is rebuilt from it; when the store is empty, the
                                // page itself becomes the stored list.
                                if (repairOrderDBs != null && repairOrderDBs.size() > 0) {
                                    showFootView(true);
                                    for (RepairOrderDB db : services) {
                                        repairOrderDBs.add(db);
                                    }
                                    mData.clear();
                                    mData.addAll(repairOrderDBs);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    instance.setRepairOrderDBs(services);
                                    mData.clear();
                                    mData.addAll(services);
                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                showFootView(false);

                            }

                        } else {
                            // On an error response the page number goes back to the value read
                            // before the request, so the next tap asks for the same page again.
                            wxyw_map.put("PAGE_INDEX", pageIndex);
                            if (!TextUtils.isEmpty(resp.getErrmsg())) {
                                Tools.show(resp.getErrmsg());
                            }
                        }
                    }

                    public void onFail(Throwable e, String msg) {
                        super.onFail(e, msg);
                        // A transport failure also restores the page number, for example from 1
                        // back to 0.
                        wxyw_map.put("PAGE_INDEX", pageIndex);
                    }
                }, new TypeToken<ReceptionSheetQueryBusinessResp>() {
                }.getType(), dialog);
    }

    /****
     * 解析查询返回的定长数据
     */
    public List<RepairOrderDB> getPartList(String str) {
        List<RepairOrderDB> roList = new ArrayList<>();
        if (str != null) {
            boolean isfirst = true;
            // The tag holds only letters, underscores and NULs, so split treats it as literal text
            // even though it takes a regular expression.
            String headTag = '\0' + "TT_BALANCE_ACCOUNTS" + '\0';
            // 按记录标记分割结果
            StringBuffer strBuffer = new StringBuffer(str);
            // The first piece is whatever comes before the first tag and is skipped; input without
            // any tag therefore gives an empty list, and split drops trailing empty pieces.
            String[] resultArray = strBuffer == null ? new String[0] : strBuffer.toString().split(headTag);
            roList = new ArrayList<>();
            for (String strCons : resultArray) {
                if (isfirst) {
                    isfirst = false;
                    continue;// 去掉头部
                }
                byte[] buffer = new byte[0];
                try {
                    // Offsets are counted in UTF-8 bytes, not characters, so a Chinese character
                    // takes three bytes of a field's width; a range that ends inside such a
                    // character decodes to a replacement character.
                    buffer = strCons.getBytes("UTF8");
                } catch (UnsupportedEncodingException e1) {
                    // If the encoding lookup failed, buffer would stay empty and every field read
                    // from it would fail with an out-of-range start index.
                    e1.printStackTrace();
                }
                RepairOrderDB repairOrderDB = new RepairOrderDB();
                // Each range is start inclusive and end exclusive, so the order number takes bytes
                // 0 to 10, eleven bytes, and the order type the next twenty, bytes 11 to 30.
                repairOrderDB.setRoNo(generateContentFromString(buffer, 0, 11));//工单号
                repairOrderDB.setRoType(generateContentFromString(buffer, 11, 31));//工单分类
                repairOrderDB.setLicense(generateContentFromString(buffer, 31, 46));//牌照号
                repairOrderDB.setBrand(generateContentFromString(buffer, 46, 66));//车品牌
                repairOrderDB.setModel(generateContentFromString(buffer, 66, 86));//车型
                repairOrderDB.setSeries(generateContentFromString(buffer, 86, 106));//车系
                repairOrderDB.setOwnerName(generateContentFromString(buffer, 106, 306));//车主名称
                repairOrderDB.setDeliverer(generateContentFromString(buffer, 306, 336));//送修人
                repairOrderDB.setStartTime(generateContentFromString(buffer, 336, 356));//开单日期
                repairOrderDB.setCompleteTime(generateContentFromString(buffer, 356, 376));//竣工日期
                repairOrderDB.setForBalanceTime(generateContentFromString(buffer, 376, 396));//可结算日期
                repairOrderDB.setServiceAdvisor(generateContentFromString(buffer, 396, 400));//业务接待人编码
                repairOrderDB.setServiceAdvisorName(generateContentFromString(buffer, 400, 430));//业务接待人名称
                repairOrderDB.setTechnicianCode(generateContentFromString(buffer, 430, 434));//质量检查员编码
                repairOrderDB.setRepairType(generateContentFromString(buffer, 434, 438));//维修类型编码
                repairOrderDB.setTechnicianName(generateContentFromString(buffer, 438, 468));//质量检查员名称
                repairOrderDB.setRoLockUserName(generateContentFromString(buffer, 468, 498));//工单锁定人名称
                repairOrderDB.setRepairTypeName(generateContentFromString(buffer, 498, 528));//维修类型名称
                repairOrderDB.setOwnerNo(generateContentFromString(buffer, 528, 539));//车主编号
                repairOrderDB.setOwnerProperty(generateContentFromString(buffer, 539, 543));//客户类型性质
                repairOrderDB.setDelivererGender(generateContentFromString(buffer, 543, 549));//送修人 性别
                repairOrderDB.setDelivererDddCode(generateContentFromString(buffer, 549, 553));//送修人电话 区号
                repairOrderDB.setDelivererPhone(generateContentFromString(buffer, 553, 583));//送修人电话
                repairOrderDB.setDelivererMobile(generateContentFromString(buffer, 583, 598));//送修人手机
                repairOrderDB.setEndTimeSupposed(generateContentFromString(buffer, 598, 618));//预计交车日期
                repairOrderDB.setBalanceTime(generateContentFromString(buffer, 618, 638));//结算日期
                repairOrderDB.setSquareDate(generateContentFromString(buffer, 638, 658));//交清日期
                repairOrderDB.setDeliveryDate(generateContentFromString(buffer, 658, 678));//交车日期
                repairOrderDB.setState(generateContentFromString(buffer, 678, 698));//工单状态
                repairOrderDB.setCompaignWarrantyTag(generateContentFromString(buffer, 698, 699));//召回保养标志
                repairOrderDB.setReceiveAmount(generateContentFromString(buffer, 699, 713));//收款金额
                repairOrderDB.setDerateAmount(generateContentFromString(buffer, 713, 727));//减免-免费
                repairOrderDB.setRepairAmount(generateContentFromString(buffer, 727, 741));//维修金额
                repairOrderDB.setTotalAmount(generateContentFromString(buffer, 741, 755));//结算金额
                repairOrderDB.setFinishUser(generateContentFromString(buffer, 755, 785));//完工员
                repairOrderDB.setBalanceNo(generateContentFromString(buffer, 785, 796));//结算单号
                repairOrderDB.setClaimNo(generateContentFromString(buffer, 796, 802));//索赔单号
                repairOrderDB.setIsVisiable(generateContentFromString(buffer, 802, 803));//已可见
                repairOrderDB.setSuitType(generateContentFromString(buffer, 803, 813));//保险类型
                repairOrderDB.setSuitAmount(generateContentFromString(buffer, 813, 827));//保险金额
                repairOrderDB.setTestDriver(generateContentFromString(buffer, 827, 831));//试车员
                repairOrderDB.setOutMileage(generateContentFromString(buffer, 831, 845));//出厂里程
                repairOrderDB.setInMileage(generateContentFromString(buffer, 845, 859));//进厂公里数
                repairOrderDB.setOverdueReason(generateContentFromString(buffer, 859, 909));//逾期原因
                // The last field ends at byte 913, the full record width; a shorter record is
                // padded with zero bytes for ranges that go past its end, but a range that starts
                // past its end throws.
                repairOrderDB.setClassifyCode(generateContentFromString(buffer, 909, 913));//类别编号

                roList.add(repairOrderDB);
            }
        }
        return roList;
    }

    /**
     * 字符截取
     *
     * @param buffer     字节数组
     * @param startIndex 开始截取下标
     * @param endIndex   结束截取下标
     * @return 截取后的字符串
     */
    private static String generateContentFromString(byte[] buffer,
                                                    int startIndex, int endIndex) {
        // copyOfRange fills positions past the end of buffer with zero bytes, and it throws when
        // startIndex is greater than the array's length.
        byte[] temp = Arrays.copyOfRange(buffer, startIndex, endIndex);
        // The bytes are decoded as UTF-8 and passed through trimToEmpty, so the stored field never
        // keeps a null from this step.
        return StringUtils.trimToEmpty(new String(temp, Charset.forName("UTF-8")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uhf_back:
                finish();
                break;
            case R.id.uhf_ok:
                toMx();
                break;

            default:
                break;
        }
    }

    /**
     * 去明细界面
     */
    private void toMx() {
        // Uses the highlighted row, or the first row when none is chosen; with an empty list it
        // only logs.
        if (mData != null && mData.size() > 0) {
            if (selIndex == -1) { // 默认进入选择第一条数据
                selIndex = 0;
            }
            // 1、结算单号 2、查询详细
            RepairOrderDB db = mData.get(selIndex);
            String balanceNo = db.getBalanceNo();
            String ro = db.getRoNo();

            // A non-empty settlement number takes precedence; the repair order number is used only
            // when the settlement number is empty, and when both are empty nothing is requested.
            if (!TextUtils.isEmpty(balanceNo)) {
                toCommitData(balanceNo);
            }
            if (TextUtils.isEmpty(balanceNo) && !TextUtils.isEmpty(ro)) {
                toRoData(ro);
            }

        } else {
            Log.e("TAG_LOG_TEST_ZJ", "Info_Wxyw_List_Activity onClick mData 数据为空");
        }
    }

    /**
     * 根据工单号请求详细
     */
    private void toRoData(String ro) {
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载，请稍后...");
        // 查询详细
        BalanceReceptionImpl.getInstance().wxywRoDetail(ro,
                new OnCallback<ReceptionSheetQueryDetailNoLockResp>() {
                    @Override
                    public void callback(final ReceptionSheetQueryDetailNoLockResp resp, String obj) {
                        if (resp.isCorrect()) {
                            WxywDataObserver.getInstance().setZxData(resp);
                            // isCommit false tells the detail screen that the stored data came
                            // from the repair-order query rather than from a settlement.
                            WxywDataObserver.isCommit = false;
                            startActivity(new Intent(Info_Wxyw_List_Activity.this, Info2Activity.class));
                        } else {
                            // The error message is shown even when it is empty, unlike the list
                            // queries.
                            Tools.show(resp.getErrmsg());
                        }
                    }
                }, new TypeToken<ReceptionSheetQueryDetailNoLockResp>() {
                }.getType(), dialog);

    }

    /**
     * 根据结算单号请求详细
     */
    public void toCommitData(String balanceNo) {
        Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载，请稍后...");
        // 查询详细
        BalanceReceptionImpl.getInstance().wxywCommitDetail(balanceNo, new OnCallback<SettlementNegFareQueryDetailResp>() {
            @Override
            public void callback(SettlementNegFareQueryDetailResp resp, String obj) {
                if (resp.isCorrect()) {
                    WxywDataObserver observer = WxywDataObserver.getInstance();
                    observer.setCommitData(resp);
                    WxywDataObserver.isCommit = true;
                    // The estimate is copied only when the first balanced-order entry has a bean;
                    // concatenating with an empty string turns the amount into text before it is
                    // stored under YG_JE.
                    if (resp.getTtRoBalanced() != null && resp.getTtRoBalanced().size() > 0
                            && resp.getTtRoBalanced().get(0).getBean() != null) {
                        observer.setValue("YG_JE",
                                Tools.getStringStr(resp.getTtRoBalanced().get(0).getBean().getEstimateAmount() + ""));
                    }
                    // 去明细界面
                    startActivity(new Intent(Info_Wxyw_List_Activity.this, Info2Activity.class));
                } else {
                    Tools.show(resp.getErrmsg());
                }
            }
        }, new TypeToken<SettlementNegFareQueryDetailResp>() {
        }.getType(), dialog);

    }

    //返回处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly; false is returned for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag makes any query callback that arrives after this point skip its dialog
        // and list updates.
        Constants.WXYW_FINISH_TAG = true;
        if (materialDialog != null)
            materialDialog.dismiss();

    }
}

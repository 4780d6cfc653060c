/*
 * Lists the repair orders handed in by the launching intent and runs actions on the selected one:
 * assigning the whole order or item by item, setting or clearing the waiting tags, completion
 * acceptance, the paint query, and completing or cancelling completion. Tapping a row stores its
 * position in selIndex, recomputes mIsOutTime from the order's start time and sets the buttons'
 * enabled state and labels for that order's complete tag. Each order button handler then reads the
 * selected order through selIndex and calls the server through RepairAssignImpl or
 * BalanceReceptionImpl behind a progress dialog. Successful state changes and results from the
 * three screens opened for a result call refreshData, which reruns the query built in initData and
 * clears the selection. A new intent carrying RO_NO removes that order from the list.
 */
package com.weldetix.ui.assign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetix.adapter.XLViewHolder;
import com.weldetix.adapter.XListAdapter;
import com.weldetix.common.BaseActivity;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.model.response.ReceptionQueryPaintResp;
import com.weldetix.model.response.ReceptionSheetQueryAssignResp;
import com.weldetix.model.response.ReceptionSheetQueryFinishAssignResp;
import com.weldetix.model.response.ReceptionSheetQueryStateResp;
import com.weldetix.model.response.RepairPositionQueryResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One click listener serves the back button and all seven order buttons; onClick dispatches on the
 * view id.
 */
public class RepairAssignListActivity extends BaseActivity implements View.OnClickListener
{
    private Button btn_back, btn_right;
    private TextView text_title;
    private ListView listView;
    /**
     * These seven buttons have their enabled state and, for three of them, their text rewritten by
     * updateBtnStatus. onClick reads the text of btn_ddpj, btn_dddf and btn_jg to choose between
     * setting and cancelling, so a label doubles as the state of its button.
     */
    private Button btn_zdpg, btn_fxpg, btn_ddpj, btn_dddf, btn_wgys;
    private Button btn_qfl, btn_jg;
    private PopupWindow popMenu;

    // 返回码
    private static final int ZDPG_CODE = 291;
    /**
     * Request codes used with startActivityForResult, together with ZDPG_CODE above.
     * onActivityResult refreshes the list for each of the three, but only when the returned intent
     * is not null.
     */
    private static final int WGYS_CODE = 292;
    private static final int FXPG_CODE = 293;

    /**
     * Position of the selected row in mData, or -1 for none. onItemClick sets it, refreshData and
     * onNewIntent reset it, and every order button returns early while it is -1.
     */
    private int selIndex = -1;
    private XListAdapter<ExtRepairOrder> mAdapter;
    /**
     * Backing list of the adapter. Every change to it here is followed by notifyDataSetChanged so
     * the ListView stays in step.
     */
    private List<ExtRepairOrder> mData = new ArrayList<>();
    /**
     * Most list actions go through this field; queryRepairPosition, queryDiffEmpl,
     * Reception_SheetQueryFinishAssign and sheetQueryState are called on
     * RepairAssignImpl.getInstance() directly.
     */
    private I_RepairAssignAction assignAction = RepairAssignImpl.getInstance();

    /**
     * 请求数据集合
     */
    private Map<String, Object> mParams;
    /**
     * 竣工码
     */
    private static final String JG_YES = "5";
    private static final String JG_NO = "6";
    /**
     * Static, so it is shared by every instance of this activity. doComTag rewrites it on each row
     * tap: JG_YES for complete tags "0" and "5", JG_NO for "1" to "4", and empty for any other
     * tag.
     */
    private static String JG_STR;
    /**
     * 选中工单状态码
     */
    private String orderState;
    /***
     * 等待客户答复
     */
    private static final String DX = "4";
    /***
     * 等待配件
     */
    private static final String DL = "3";
    /***
     * 订单是否超时
     */
    private boolean mIsOutTime;
    /**
     * Extra key under which fxPaiGong and wanGongYanShou pass mIsOutTime to the screens they open.
     */
    public static final String JG_OUTTIME_CODE = "isOutTime";
    public static final String ORDER_RESULT = "order_result";

    /**
     * initData must run before initView, because initView reads orderState to relabel the two
     * waiting buttons and binds the adapter to mData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repair_assign_list_activity);
        initData();
        initView();
    }

    /**
     * Requires the "assignWorkData" extra to hold a response with at least one order, since the
     * first order is read without a check. It also fills mParams, which refreshData reuses
     * unchanged to repeat the same query.
     */
    private void initData()
    {
        ReceptionSheetQueryStateResp receitionSheetJobState = (ReceptionSheetQueryStateResp) getIntent()
            .getSerializableExtra("assignWorkData");
        mData.addAll(receitionSheetJobState.getTtRepairOrder());
        /***
         * 通过数据的第一行判断是哪一个按钮的请求值。
         */
        orderState = receitionSheetJobState.getTtRepairOrder().get(0).getBean().getCompleteTag(); // 选中工单状态码
        // The first row's complete tag stands for the whole list; when that tag is empty the
        // "state" extra is used instead. Example: first tag "" and state extra "3" give orderState
        // "3", so initView shows the cancel label on btn_ddpj.
        orderState = TextUtils.isEmpty(orderState) ? getIntent().getStringExtra("state") : orderState;

        mParams = new HashMap<>();

        // Each extra is trimmed, or replaced by "" when missing or empty, so no value in mParams
        // is null.
        String STATE = (TextUtils.isEmpty(getIntent().getStringExtra("state"))) ? "" : getIntent().getStringExtra("state").trim();
        String RO_NO = (TextUtils.isEmpty(getIntent().getStringExtra("RO_NO"))) ? "" : getIntent().getStringExtra("RO_NO")
            .trim();
        String LICENSE = (TextUtils.isEmpty(getIntent().getStringExtra("LICENSE"))) ? "" : getIntent().getStringExtra("LICENSE")
            .trim();
        String REPAIR_TYPE = (TextUtils.isEmpty(getIntent().getStringExtra("REPAIR_TYPE"))) ? "" : getIntent().getStringExtra(
            "REPAIR_TYPE").trim();
        String TAG = (TextUtils.isEmpty(getIntent().getStringExtra("TAG"))) ? "" : getIntent().getStringExtra("TAG").trim();
        String BEGIN_TIME = (TextUtils.isEmpty(getIntent().getStringExtra("BEGIN_TIME"))) ? "" : getIntent().getStringExtra(
            "BEGIN_TIME").trim();
        String END_TIME = (TextUtils.isEmpty(getIntent().getStringExtra("END_TIME"))) ? "" : getIntent().getStringExtra("END_TIME")
            .trim();
        // The keys are the server's field names; refreshData sends exactly this map again.
        mParams.put("STATE", STATE);
        mParams.put("RO_NO", RO_NO);
        mParams.put("LICENSE", LICENSE);
        mParams.put("REPAIR_TYPE", REPAIR_TYPE);
        mParams.put("TAG", TAG);
        mParams.put("BEGIN_TIME", BEGIN_TIME);
        mParams.put("END_TIME", END_TIME);
    }

    private void initView()
    {
        btn_back = (Button) findViewById(R.id.btn_back);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText("维修派工");
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.GONE);
        btn_zdpg = (Button) findViewById(R.id.btn_zdpg);
        btn_fxpg = (Button) findViewById(R.id.btn_fxpg);
        btn_ddpj = (Button) findViewById(R.id.btn_ddpj);
        btn_dddf = (Button) findViewById(R.id.btn_dddf);
        btn_wgys = (Button) findViewById(R.id.btn_wgys);
        btn_qfl = (Button) findViewById(R.id.btn_qfl);
        btn_jg = (Button) findViewById(R.id.btn_jg);
        listView = (ListView) findViewById(R.id.listView);

        // Sets the labels for the list's initial state before any row is tapped; once a row is
        // tapped, updateBtnStatus sets all three labels from that row's own tag.
        if (DL.equals(orderState))
        {
            btn_ddpj.setText("取消等待配件");
        }

        if (DX.equals(orderState))
        {
            btn_dddf.setText("取消等待客户答复");
        }

        btn_back.setOnClickListener(this);
        btn_zdpg.setOnClickListener(this);
        btn_fxpg.setOnClickListener(this);
        btn_ddpj.setOnClickListener(this);
        btn_dddf.setOnClickListener(this);
        btn_wgys.setOnClickListener(this);
        btn_qfl.setOnClickListener(this);
        btn_jg.setOnClickListener(this);

        // Builds a lookup from status code to description using only the system status entries
        // whose type is "RPT" after trimming. The adapter uses it to show the order type; a code
        // with no entry yields null for that cell.
        final List<ExtSystemStatus> systemsInfo = CommonLoginInfo.getInstance().getLoginData().getTmSystemStatus();
        final Map<String, String> roTypeMap = new HashMap<String, String>();
        for (int i = 0; i < systemsInfo.size(); i++)
        {
            SystemStatusDB systemInfo = systemsInfo.get(i).getBean();
            if ("RPT".equals(systemInfo.getStatusType().trim()))
            {
                // Appending "" turns the status code into a String key, so lookups with the
                // order's RO type string match.
                roTypeMap.put(systemInfo.getStatusCode() + "", systemInfo.getStatusDesc());
            }
        }

        // Binds each order to one list row; holder and XListAdapter come from the adapter package.
        mAdapter = new XListAdapter<ExtRepairOrder>(this, mData, R.layout.repair_assign_item)
        {

            @Override
            public void convert(XLViewHolder holder, ExtRepairOrder item, int index)
            {
                holder.setText(R.id.tv_gdh, item.getBean().getRoNo());
                holder.setText(R.id.tv_cph, item.getBean().getLicense());
                holder.setText(R.id.tv_model, item.getBean().getModel());
                holder.setText(R.id.tv_gdlx, roTypeMap.get(item.getBean().getRoType()));
                holder.setText(R.id.tv_wxlx, item.getBean().getRepairTypeName());
                holder.setText(R.id.tv_jdy, item.getBean().getServiceName());
                holder.setText(R.id.tv_kdrq, item.getBean().getStartTime());
                holder.setText(R.id.tv_jcrq, item.getBean().getEndTimeSupposed());
                // Technician, work position and inspector come from the order's assignment record
                // rather than from the order bean.
                holder.setText(R.id.tv_js, item.getRoAssign().getTechName());
                holder.setText(R.id.tv_gw, item.getRoAssign().getLabourPosition());
                holder.setText(R.id.tv_zjy, item.getRoAssign().getCheckerName());
                holder.setText(R.id.tv_scy, item.getBean().getTestDriverName());
                String orderStatus = "";
                // A submit-for-settlement tag of "1" overrides the complete tag. Otherwise tags
                // "0" to "5" map to six status labels and any other tag leaves the label empty.
                // Example: forBalanceTag "1" with completeTag "2" shows 提交结算, not 已派工.
                if (item.getBean().getForBalanceTag().equals("1"))
                {
                    orderStatus = "提交结算";
                }
                else
                {
                    if (item.getBean().getCompleteTag().equals("0"))
                    {
                        orderStatus = "未派工";
                    }
                    if (item.getBean().getCompleteTag().equals("1"))
                    {
                        orderStatus = "已竣工";
                    }
                    if (item.getBean().getCompleteTag().equals("2"))
                    {
                        orderStatus = "已派工";
                    }
                    if (item.getBean().getCompleteTag().equals("3"))
                    {
                        orderStatus = "待料";
                    }
                    if (item.getBean().getCompleteTag().equals("4"))
                    {
                        orderStatus = "待信";
                    }
                    if (item.getBean().getCompleteTag().equals("5"))
                    {
                        orderStatus = "部分派工";
                    }
                }
                holder.setText(R.id.tv_gdzt, orderStatus);
                // Stores the shown label back on the bean; receptionQueryPaint reads it as roType,
                // so it carries the label only once the row has been bound.
                item.getBean().setRoStatusName(orderStatus);
                holder.setText(R.id.tv_czy, item.getBean().getLockUserName());
                holder.setText(R.id.tv_yqyy, item.getBean().getOverdueReason());

                // Highlights only the selected row; every other row gets the normal background
                // explicitly, because recycled views may still carry the pressed one.
                if (selIndex != -1 && selIndex == index)
                {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_pressed);
                }
                else
                {
                    holder.getConvertView().setBackgroundResource(R.drawable.login_edit_normal);
                }
            }
        };
        listView.setAdapter(mAdapter);
        // On tap: buttons are set for the row's tag, the timeout flag is recomputed, the row is
        // selected, the list is redrawn to move the highlight, and JG_STR is updated.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int index, long id)
            {
                updateBtnStatus(mData.get(index).getBean().getCompleteTag());
                mIsOutTime = isOutTime(mData.get(index).getBean().getStartTime());
                selIndex = index;
                mAdapter.notifyDataSetChanged();
                doComTag(mData, index);
            }
        });
    }

    /**
     * Maps the tapped order's complete tag to JG_YES or JG_NO in the static JG_STR; JG_STR is
     * cleared first, so an unknown tag leaves it empty.
     */
    private void doComTag(List<ExtRepairOrder> orders, int index)
    {
        JG_STR = "";
        switch (orders.get(index).getBean().getCompleteTag())
        {
            case "0":
                JG_STR = JG_YES;
                break;
            case "1":
                JG_STR = JG_NO;
                break;
            case "2":
                JG_STR = JG_NO;
                break;
            case "3":
                JG_STR = JG_NO;
                break;
            case "4":
                JG_STR = JG_NO;
                break;
            case "5":
                JG_STR = JG_YES;
                break;
            default:
                break;
        }
    }

    /***
     * 开单时间距当前时间超过2天即表示超时，若无开单时间，即表示未超时
     * 
     * @param produceTime 开单时间，格式 yyyy-MM-dd HH:mm:ss
     * @return 是否超时
     */
    public boolean isOutTime(String produceTime)
    {
        // An order with no start time is never treated as overdue.
        if (TextUtils.isEmpty(produceTime))
        {
            return false;
        }
        boolean dateFlag = false;
        // The start time must match yyyy-MM-dd HH:mm:ss; a parse failure is caught below, logged,
        // and the method returns false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 将字符串转为时间日期
        try
        {
            long day = 0L, hour = 0L, minute = 0L, delaySeconds = 0L;
            Date startDate = formatter.parse(produceTime);
            Date newDate = new Date();
            // Milliseconds from the start time to now; a start time in the future gives a negative
            // value, so day is at most zero and the result is false.
            long dateMs = newDate.getTime() - startDate.getTime();
            // Whole days by integer division; 1000*60*60*24 is 86,400,000, which fits in an int.
            day = dateMs / (1000 * 60 * 60 * 24); // 天
            hour = (dateMs - (day * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);// 小时
            minute = (dateMs - (day * (1000 * 60 * 60 * 24)) - (hour * (1000 * 60 * 60))) / (1000 * 60);// 分
            // Despite its name, delaySeconds holds the milliseconds left over after the whole
            // days, so any time at all past exactly two days counts.
            delaySeconds = dateMs - (day * (1000 * 60 * 60 * 24));
            // Overdue means strictly more than two days. Example: 2 days and 30 seconds gives day
            // 2, hour 0, minute 0 and a remainder of 30000, so true; exactly 2 days gives a
            // remainder of 0, so false; 1 day 23 hours gives day 1, so false.
            if (day > 2)
            {
                dateFlag = true;
            }
            else if (day == 2 && (minute > 0 || hour > 0 || delaySeconds > 0))
            {
                dateFlag = true;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return dateFlag;
    }

    /***
     * 列表是数据为空的时候按钮都不生效
     */
    @Override
    public void onClick(View v)
    {
        // With an empty list every button except back does nothing, whether or not a row was
        // selected before.
        if (v.getId() != R.id.btn_back && mData.size() == 0)
        {
            return;
        }

        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_zdpg:
                if (selIndex == -1)
                    return;
                zdPaiGong(mData.get(selIndex)); // 整单派工
                break;
            case R.id.btn_fxpg:
                if (selIndex == -1)
                    return;
                fxPaiGong(mData.get(selIndex).getBean().getRoNo()); // 分项派工
                break;
            case R.id.btn_ddpj:
                if (selIndex == -1)
                    return;
                // The button text decides the action: the label 等待配件 sets tag "3", and any other
                // text, such as 取消等待配件, sends an empty tag to clear it.
                CharSequence DDPJ = btn_ddpj.getText();
                if ("等待配件".equals(DDPJ))
                {
                    // 等待配件
                    updateOrderState(mData.get(selIndex).getBean().getRoNo(), "3");
                }
                else
                {
                    // 取消等待配件
                    updateOrderState(mData.get(selIndex).getBean().getRoNo(), "");
                }

                break;
            case R.id.btn_dddf:
                if (selIndex == -1)
                    return;
                CharSequence DDDF = btn_dddf.getText();
                // Same scheme as btn_ddpj, with tag "4" for waiting on the customer's reply.
                if ("等待客户答复".equals(DDDF))
                {
                    // 等待答复
                    updateOrderState(mData.get(selIndex).getBean().getRoNo(), "4");
                }
                else
                {
                    // 取消等待答复
                    updateOrderState(mData.get(selIndex).getBean().getRoNo(), "");
                }
                break;
            case R.id.btn_wgys:
                if (selIndex == -1)
                    return;
                wanGongYanShou(mData.get(selIndex).getBean().getRoNo()); // 完工验收
                break;
            case R.id.btn_qfl:
                if (selIndex == -1)
                    return;
                receptionQueryPaint(mData.get(selIndex));
                break;
            case R.id.btn_jg:
                if (selIndex == -1)
                    return;

                // updateBtnStatus sets the label 取消竣工 only for tag "1"; with any other label a
                // click cancels completion.
                String isTitle = btn_jg.getText().toString();

                if ("竣工".equals(isTitle))
                {
                    isNotAssign(mData.get(selIndex).getBean().getRoNo());
                }
                else
                {
                    cancelJunGong();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Queries the paint data for the order and opens ReceptionPaintActivity with the response and
     * the order's status label. On an error response only the server message is shown.
     */
    private void receptionQueryPaint(ExtRepairOrder extRepairOrder)
    {
        String queryRO_NO = extRepairOrder.getBean().getRoNo();
        String roType = extRepairOrder.getBean().getRoStatusName();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("RO_NO", queryRO_NO);
        final Intent intent = new Intent(RepairAssignListActivity.this, ReceptionPaintActivity.class);
        Dialog dialog = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载,请稍后 ..");
        BalanceReceptionImpl.getInstance().receptionQueryPaint(paramsMap, new OnCallback<ReceptionQueryPaintResp>()
        {
            @Override
            public void callback(ReceptionQueryPaintResp result, String methodName)
            {
                if (result.isCorrect())
                {
                    intent.putExtra("data", result);
                    intent.putExtra("roType", roType);
                    startActivity(intent);
                }
                else
                {
                    Tools.show(result.getErrmsg());
                }
            }
        }, ReceptionQueryPaintResp.class, dialog);
    }

    // 整单派工
    private void zdPaiGong(final ExtRepairOrder extRo)
    {
        // A global flag from Constants; while set, an alert names the order and no request is
        // sent.
        if (Constants.sIsEditorWork)
        {
            Tools.showAlertDialog(this, "工单[" + extRo.getBean().getRoNo() + "]已被[业务接待]业务打开编辑!");
            return;
        }
        final Intent intent = new Intent(RepairAssignListActivity.this, ZhengDanPaiGongActivity.class);

        // Three requests in turn fill the same intent: repair positions, material receivers and
        // the order's items. The item query starts the activity, and only when the order has at
        // least one item.
        RepairAssignImpl.getInstance().queryRepairPosition(new OnCallback<RepairPositionQueryResp>()
        {

            @Override
            public void callback(RepairPositionQueryResp result, String methodName)
            {
                if (result.isCorrect())
                {
                    // No work positions means the assignment screen cannot be filled, so the chain
                    // stops with a toast.
                    if (result.getTmRepairPosition() == null || result.getTmRepairPosition().size() <= 0)
                    {
                        Tools.show("工位数据为空!");
                        return;
                    }
                    intent.putExtra("GongWei", (Serializable) result.getTmRepairPosition()); // 工位
                    // The receiver query passes no progress dialog; its own callback starts the
                    // next step.
                    RepairAssignImpl.getInstance().queryDiffEmpl("1", new OnCallback<ReceptionQueryDiffEmplResp>()
                    {

                        @Override
                        public void callback(ReceptionQueryDiffEmplResp result, String methodName)
                        {
                            if (result.isCorrect())
                            {
                                // An empty employee list leaves "lingliaoren" unset, without a
                                // message.
                                if (result.getTmEmployee() != null && result.getTmEmployee().size() > 0)
                                {
                                    intent.putExtra("lingliaoren", result); // 领料人
                                }
                            }
                            else
                            {
                                Tools.show(result.getErrmsg());
                            }
                            // The item query runs whether the receiver query succeeded or failed;
                            // on failure the server message is shown and "lingliaoren" stays
                            // unset.
                            queryAssign(extRo, intent);
                        }
                    }, ReceptionQueryDiffEmplResp.class, null);

                }
                else
                {
                    Tools.show(result.getErrmsg());
                }
            }
        }, RepairPositionQueryResp.class);
    }

    // The order's items, asked for once positions and receivers are in the intent.
    private void queryAssign(final ExtRepairOrder extRo, final Intent intent)
    {
        // The dialog covers only this last request of the chain.
        final Dialog pd = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载,请稍后 ..");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RO_NO", extRo.getBean().getRoNo());
        // Both keys carry the order number.
        map.put("NO_VALUE", extRo.getBean().getRoNo());

        assignAction.sheetQueryAssign(map, new OnCallback<ReceptionSheetQueryAssignResp>()
        {
            @Override
            public void callback(ReceptionSheetQueryAssignResp resp, String methodName)
            {
                if (resp.isCorrect())
                {
                    // The assignment screen opens only when the order has at least one labour
                    // item; the intent then holds the order, its items and its parts.
                    if (resp.getTtRoLabour() != null && resp.getTtRoLabour().size() > 0)
                    {
                        intent.putExtra("AssignInfo", extRo); // 派工信息
                        intent.putExtra("RepairItem", (Serializable) resp.getTtRoLabour()); // 工单维修项目
                        intent.putExtra("RepairParts", (Serializable) resp.getTtRoRepairParts()); // 工单维修用料数据集
                        startActivityForResult(intent, ZDPG_CODE);
                    }
                    else
                    {
                        Tools.showAlertDialog(RepairAssignListActivity.this, "此工单不存在项目!");
                    }

                }
                else
                {
                    Tools.show(resp.getErrmsg());
                }
            }
        }, ReceptionSheetQueryAssignResp.class, pd);
    }

    // 分项派工
    private void fxPaiGong(String roNo)
    {
        // Asks for the order's assignment data by number; ZDPG uses a different call that takes a
        // parameter map.
        final Dialog pd = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载,请稍后 ..");
        assignAction.Reception_SheetQueryAssign(roNo, new OnCallback<ReceptionSheetQueryAssignResp>()
        {

            @Override
            public void callback(ReceptionSheetQueryAssignResp resp, String methodName)
            {
                if (resp.isCorrect())
                {
                    if (resp.getTtRoLabour() == null || resp.getTtRoLabour().size() <= 0)
                    {
                        Tools.showAlertDialog(RepairAssignListActivity.this, "此工单不存在项目!");
                        return;
                    }
                    final Intent intent = new Intent(RepairAssignListActivity.this, FenXiangPaiGongActivity.class);
                    intent.putExtra("ORDER_DATA", resp); // 派工信息
                    // Passes the timeout flag computed on the last row tap.
                    intent.putExtra(JG_OUTTIME_CODE, mIsOutTime);
                    startActivityForResult(intent, FXPG_CODE);
                }
                else
                {
                    Tools.show(resp.getErrmsg());
                }
            }
        }, ReceptionSheetQueryAssignResp.class, pd);
    }

    // 等待配件和等待客户答复
    private void updateOrderState(String no, final String tag)
    {
        // Sends tag "3", "4" or "" for the given order; on success refreshData reloads the list
        // and clears the selection.
        final Dialog pd = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载,请稍后 ..");
        assignAction.Reception_SheetUpdateTag(no, tag, new OnCallback<BaseResponse>()
        {
            @Override
            public void callback(BaseResponse obj, String methodName)
            {
                if (obj.isCorrect())
                {
                    refreshData();
                }
                else
                {
                    Tools.show(obj.getErrmsg());
                }
            }
        }, pd);
    }

    // 完工验收
    private void wanGongYanShou(String roNo)
    {
        // Same flow as fxPaiGong but opens WanGongYanShouActivity and returns with WGYS_CODE.
        final Dialog pd = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载,请稍后 ..");
        assignAction.Reception_SheetQueryAssign(roNo, new OnCallback<ReceptionSheetQueryAssignResp>()
        {

            @Override
            public void callback(ReceptionSheetQueryAssignResp resp, String methodName)
            {
                if (resp.isCorrect())
                {
                    if (resp.getTtRoLabour() == null || resp.getTtRoLabour().size() <= 0)
                    {
                        Tools.showAlertDialog(RepairAssignListActivity.this, "此工单不存在项目!");
                        return;
                    }
                    final Intent intent = new Intent(RepairAssignListActivity.this, WanGongYanShouActivity.class);
                    intent.putExtra("ORDER_DATA", resp); // 派工信息
                    intent.putExtra(JG_OUTTIME_CODE, mIsOutTime);
                    startActivityForResult(intent, WGYS_CODE);
                }
                else
                {
                    Tools.show(resp.getErrmsg());
                }
            }
        }, ReceptionSheetQueryAssignResp.class, pd);

    }

    /***
     * 是否还有未派工项目，决定竣工操作
     * 
     * @param roNo 工单号
     */
    private void isNotAssign(String roNo)
    {
        // Asks which labour items of the order are still unassigned before completing it.
        final Dialog pd = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载, 请稍候 ..");
        RepairAssignImpl.getInstance().Reception_SheetQueryFinishAssign(roNo,
            new OnCallback<ReceptionSheetQueryFinishAssignResp>()
            {

                @Override
                public void callback(ReceptionSheetQueryFinishAssignResp result, String methodName)
                {
                    if (result.isCorrect())
                    {
                        // Only a null list goes straight to completion; a non-null list, even an
                        // empty one, asks the user to confirm first.
                        if (result.getTtRoLabour() == null)
                        {
                            // Reads the row selected when the response arrives, not the roNo
                            // passed in.
                            junGong(mData.get(selIndex).getBean(), mIsOutTime);
                        }
                        else
                        {
                            final MaterialDialog materialDialog = new MaterialDialog(RepairAssignListActivity.this);
                            materialDialog.setTitle("系统提示").setMessage("有未派工的维修项目，是否继续？")
                                .setPositiveButton("是", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        materialDialog.dismiss();
                                        junGong(mData.get(selIndex).getBean(), mIsOutTime);
                                    }
                                }).setNegativeButton("否", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        materialDialog.dismiss();
                                    }
                                }).show();
                        }
                    }
                    else
                    {
                        Tools.show(result.getErrmsg());
                    }
                }
            }, ReceptionSheetQueryFinishAssignResp.class, pd);
    }

    // 竣工
    private void junGong(RepairOrderDB extRepairOrder, boolean mIsOutTime)
    {
        // Builds the form from JunGongConfig with the order bean and the timeout flag and opens
        // the InputListItemActivity screen with the argument 2 it defines. It is started without a
        // request code, so onActivityResult does not refresh the list for it.
        Intent intent = InputListItemActivity.generateInputListItemIntent(JunGongConfig.getInstance().createConfig(
            extRepairOrder, mIsOutTime), 2, this);
        RepairAssignListActivity.this.startActivity(intent);
    }

    private void cancelJunGong()
    {
        // The order number, licence plate, outgoing mileage and RO type are trimmed before
        // sending.
        String roNo = mData.get(selIndex).getBean().getRoNo().trim();
        String license = mData.get(selIndex).getBean().getLicense().trim();
        String outMileage = mData.get(selIndex).getBean().getOutMileage().trim();
        String roType = mData.get(selIndex).getBean().getRoType().trim();
        final Dialog pd = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载,请稍后 ..");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("RO_NO", roNo); // 工单号
        map.put("LICENSE", license); // 车牌号
        map.put("RO_TYPE", roType); // 工单类型
        map.put("OUT_MILEAGE", outMileage); // 出厂里程
        map.put("TEST_DRIVER", "");
        map.put("OVERDUE_REASON", ""); // 超期原因
        // Submits the order with complete tag "0" and settlement tag "0", which the adapter shows
        // as 未派工; the remaining fields are sent as fixed values.
        map.put("COMPLETE_TAG", "0"); // 竣工标识
        map.put("IS_WARRANTY", "1"); // 是否保修
        map.put("WORKSHOP", "1"); // 是否在场
        map.put("FOR_BALANCE_TAG", "0"); // 是否提交结算

        assignAction.Workshop_SheetFinishSubmit(map, new OnCallback<BaseResponse>()
        {
            @Override
            public void callback(BaseResponse result, String methodName)
            {
                if (result.isCorrect())
                {
                    refreshData();
                }
                else
                {
                    Tools.show(result.getErrmsg());
                }
            }
        }, null, pd);
    }

    private void initPopMenu()
    {
        popMenu = new PopupWindow(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without an intent, such as a plain back press, leaves the list unchanged.
        if (intent == null)
        {
            return;
        }
        switch (requestCode)
        {
            case ZDPG_CODE:
                refreshData();
                break;

            case WGYS_CODE:
                refreshData();
                break;

            case FXPG_CODE:
                refreshData();
                break;

            default:
                break;
        }

    }

    /**
     * Reruns the original list query with mParams. On success the selection and list are cleared
     * first, so an empty result leaves an empty list with a toast; on an error response the
     * current list and selection are kept.
     */
    private void refreshData()
    {
        final Dialog pd = DialogUtils.createProgressDialog(RepairAssignListActivity.this, "正在加载,请稍后 ..");

        RepairAssignImpl.getInstance().sheetQueryState(mParams, new OnCallback<ReceptionSheetQueryStateResp>()
        {
            @Override
            public void callback(ReceptionSheetQueryStateResp result, String methodName)
            {
                if (result.isCorrect())
                {
                    selIndex = -1;
                    mData.clear();

                    if (result.getTtRepairOrder() == null || result.getTtRepairOrder().size() <= 0)
                    {
                        Tools.show("暂无数据");
                    }
                    else
                    {
                        mData.addAll(result.getTtRepairOrder());
                    }

                    mAdapter.notifyDataSetChanged();
                }
                else
                {
                    Tools.show(result.getErrmsg());
                }
            }
        }, ReceptionSheetQueryStateResp.class, pd);
    }

    /**
     * Handles an intent delivered to this running instance: the first order whose trimmed number
     * equals the RO_NO extra is removed.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        if (intent == null)
        {
            return;
        }

        // 刷新工单数据状态
        final String RO_NO = intent.getStringExtra("RO_NO");
        // A missing RO_NO matches no order, so nothing is removed and the selection stays; the
        // selection is cleared only when a row is removed.
        for (int i = 0; i < mData.size(); i++)
        {
            if (TextUtils.equals(RO_NO, mData.get(i).getBean().getRoNo().trim()))
            {
                mData.remove(i);
                selIndex = -1;
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 根据所选工单状态改变按钮状态
     */
    private void updateBtnStatus(String STATE)
    {
        // An unknown tag matches no case, so the buttons keep their previous state and labels.
        // Tags "2" to "5" enable the same buttons and differ only in labels; "0" also disables
        // completion acceptance.
        switch (STATE)
        {
        // 未派工
            case "0":
                // 直接赋值
                btn_zdpg.setEnabled(true);
                btn_fxpg.setEnabled(true);
                btn_ddpj.setEnabled(true);
                btn_dddf.setEnabled(true);
                btn_wgys.setEnabled(false);
                btn_qfl.setEnabled(false);
                btn_jg.setEnabled(true);
                // 文字修改
                btn_dddf.setText("等待客户答复");
                btn_ddpj.setText("等待配件");
                btn_jg.setText("竣工");
                break;
            // 已竣工 只可取消竣工
            case "1":
                // 直接赋值
                btn_zdpg.setEnabled(false);
                // A completed order allows only cancelling completion through btn_jg.
                btn_fxpg.setEnabled(false);
                btn_ddpj.setEnabled(false);
                btn_dddf.setEnabled(false);
                btn_wgys.setEnabled(false);
                btn_qfl.setEnabled(false);
                btn_jg.setEnabled(true);
                // 文字修改
                btn_jg.setText("取消竣工");
                btn_dddf.setText("等待客户答复");
                btn_ddpj.setText("等待配件");
                break;
            // 已派工
            case "2":
                // 直接赋值
                btn_zdpg.setEnabled(true);
                btn_fxpg.setEnabled(true);
                btn_ddpj.setEnabled(true);
                btn_dddf.setEnabled(true);
                btn_wgys.setEnabled(true);
                btn_qfl.setEnabled(false);
                btn_jg.setEnabled(true);
                // 文字修改
                btn_ddpj.setText("等待配件");
                btn_dddf.setText("等待客户答复");
                btn_jg.setText("竣工");
                break;
            // 待料 等待配件的时候都可以进行派工操作
            case "3":
                // 直接赋值
                btn_zdpg.setEnabled(true);
                btn_fxpg.setEnabled(true);
                btn_ddpj.setEnabled(true);
                btn_dddf.setEnabled(true);
                btn_wgys.setEnabled(true);
                btn_qfl.setEnabled(false);
                btn_jg.setEnabled(true);
                // 文字修改
                btn_ddpj.setText("取消等待配件");
                btn_dddf.setText("等待客户答复");
                btn_jg.setText("竣工");
                break;
            // 待信 等待客户答复的时候都可以进行派工操作
            case "4":
                // 直接赋值
                btn_zdpg.setEnabled(true);
                btn_fxpg.setEnabled(true);
                btn_ddpj.setEnabled(true);
                btn_dddf.setEnabled(true);
                btn_wgys.setEnabled(true);
                btn_qfl.setEnabled(false);
                btn_jg.setEnabled(true);
                // 文字修改
                btn_dddf.setText("取消等待客户答复");
                btn_ddpj.setText("等待配件");
                btn_jg.setText("竣工");
                break;
            // 部分派工
            case "5":
                // 直接赋值
                btn_zdpg.setEnabled(true);
                btn_fxpg.setEnabled(true);
                btn_ddpj.setEnabled(true);
                btn_dddf.setEnabled(true);
                btn_wgys.setEnabled(true);
                btn_qfl.setEnabled(false);
                btn_jg.setEnabled(true);
                // 文字修改
                btn_dddf.setText("等待客户答复");
                btn_ddpj.setText("等待配件");
                btn_jg.setText("竣工");
                break;

            default:
                break;
        }
    }
}

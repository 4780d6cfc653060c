/*
 * Builds the form for the settlement-submission search and handles its query button. createConfig
 * parses the init JSON and fills in a licence field, an order-number field, an advisor picker
 * loaded with employees, a two-entry state picker and a query button. The button listener reads
 * the items back by their keys and builds a request map for the first page of 10 rows. It then
 * runs one of two remote queries chosen by the selected state. On success it opens
 * BalanceOrderListActivity, passing a state flag, the response and the request map.
 */
package com.weldetix.ui.balance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.system.po.EmployeeDB;
import com.weldetix.model.response.ReceptionCancelSubmitInitResp;
import com.weldetix.model.response.ReceptionCancelSubmitQueryResp;
import com.weldetix.model.response.ReceptionSheetQueryBusinessResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.utlis.MyGson;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NoWordChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:提交结算config
 * Singleton: UnBalanceCostConfig
*/
public class UnBalanceCostConfig extends BaseConfig {
    /**
     * Created lazily on the first getInstance call and reused afterwards. The button listener
     * below is a field of that single instance.
     */
    private static UnBalanceCostConfig mInstance;
    public static UnBalanceCostConfig getInstance(){
        if(mInstance == null){
            mInstance = new UnBalanceCostConfig();
        }
        return mInstance;
    }

    /**
     * Keys for the form items. They must match the keys read back in the listener through
     * adapter.getInputListDataByKey.
     */
    private static final String sBalanceLicence = "balanceLicence";
    private static final String sBalanceRoNo = "balanceRoNo";
    private static final String sBalanceState = "balanceState";
    private static final String sBalanceServMan = "balanceServMan";
    private static final String sBalanceQuery = "balanceQuery";

    public InputListItemActivity.InputListItemActivityParams createConfig(String result){
        // result is JSON for ReceptionCancelSubmitInitResp. If the parse gives null or no
        // employees, the advisor picker holds only the blank entry.
        ReceptionCancelSubmitInitResp initResp = MyGson.getGson().fromJson(result, ReceptionCancelSubmitInitResp.class);

        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> items = new ArrayList<InputListItem>();

        InputListItem item = new InputListItem(1, sBalanceLicence, "车牌号")
                .add(new NoWordChecker("车牌号")).add(new LenthChecker(14));
        addItem(item, items);

        addItem(new InputListItem(1, sBalanceRoNo, "工单号"), items);

        InputParamList servManList = new InputParamList();
        //初始化接待员信息时加一条空数据
        servManList.add(new InputParamListItem(" ", " "));
        // Each employee becomes an entry keyed by employee number and labelled with the name,
        // placed after the blank entry.
        if(initResp != null && initResp.getTmEmployee() != null && initResp.getTmEmployee().size() > 0){
            EmployeeDB personnel;
            for(int i=0; i<initResp.getTmEmployee().size(); i++){
                personnel = initResp.getTmEmployee().get(i).getBean();
                servManList.add(new InputParamListItem(personnel.getEmployeeNo(), personnel.employeeName));
            }
        }
        // Clearing is disabled on this picker, so choosing the blank entry is the way to pick no
        // advisor.
        addItem(new InputListItem(5, sBalanceServMan, "接待员", servManList).setCanClear(false), items);

        InputParamList stateList = new InputParamList();
        // The keys "0" and "1" decide in the listener which query runs.
        stateList.add(new InputParamListItem("0", "已竣工"));
        stateList.add(new InputParamListItem("1", "已提交结算"));
        addItem(new InputListItem(5, sBalanceState, "工单状态", stateList).setSelectedByPositions(1).setCanClear(false), items);

        addItem(new InputListItem(13, sBalanceQuery, "查询"), items);

        InputListDataUtils.setTextAndMextUppcase(items, "");
        params.setInputListItems(items);
        params.setTitle("提交结算");
        params.setOnButtonClickedListener(buttonClickedListener);
        return params;
    }

    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder holder, final InputListAdapter adapter, final Context context) {
            // Only the query item reacts; button clicks on the other items are ignored.
            if (inputListItem.getKey().equals(sBalanceQuery)) {
                final Map<String, Object> params = new HashMap<>();
                String state = adapter.getInputListDataByKey(sBalanceState).getOneSelectedKey();
                String licence = adapter.getInputListDataByKey(sBalanceLicence).getText();
                String roNo = adapter.getInputListDataByKey(sBalanceRoNo).getText();
                String servMan = adapter.getInputListDataByKey(sBalanceServMan).getOneSelectedKey();
                params.put("RO_NO", roNo);
                params.put("LICENSE", licence);
                //当接待员为空时采用传空的策略
                if(servMan == null || servMan.equals(" ")){
                    servMan = "";
                    params.put("SERVICE_ADVISOR", servMan);
                }else{
                    params.put("SERVICE_ADVISOR", servMan);
                }
                // The first page is always requested as index "0" with 10 rows, both passed as
                // strings.
                params.put("PAGE_INDEX", "0");
                params.put("PAGE_ROWS", "10");
                // Key "0" runs the business query; any other selected key runs the submit query.
                if(state.equals("0")){
                    queryBusiness(params, context);
                }else{
                    querySubmit(params, context);
                }
            }
        }
    };

    /**
     * On success, opens BalanceOrderListActivity with state 0, the response under "orders" and the
     * request map. Otherwise it shows the server message, or a fallback text when that message is
     * empty.
     */
    private void queryBusiness(final Map<String, Object> params, final Context context){
        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        BalanceReceptionImpl.getInstance().receptionSheetQueryBusiness(params, new OnCallback<ReceptionSheetQueryBusinessResp>() {
            @Override
            public void callback(ReceptionSheetQueryBusinessResp orders, String errmsg) {
                if(orders.isCorrect()){
                    Intent intent = new Intent(context, BalanceOrderListActivity.class);
                    intent.putExtra("state", 0);
                    intent.putExtra("orders", orders);
                    // The request map is passed along so the list screen gets the same filter
                    // values.
                    intent.putExtra("params", (Serializable)params);
                    context.startActivity(intent);
                }else{
                    Tools.show(TextUtils.isEmpty(orders.getErrmsg()) ? "未知错误" : orders.getErrmsg());
                }
            }
        }, ReceptionSheetQueryBusinessResp.class, dialog);
    }

    /**
     * Works like queryBusiness but sends state 1 and puts the response under "orders1". The
     * receiving screen has to read the extra that matches the state it is given.
     */
    private void querySubmit(final Map<String, Object> params, final Context context){
        Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
        BalanceReceptionImpl.getInstance().receptionCancelSubmitQuery1(params, new OnCallback<ReceptionCancelSubmitQueryResp>() {
            @Override
            public void callback(ReceptionCancelSubmitQueryResp orders1, String errmsg) {
                if(orders1.isCorrect()) {
                    Intent intent = new Intent(context, BalanceOrderListActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orders1", orders1);
                    intent.putExtra("params", (Serializable)params);
                    context.startActivity(intent);
                }else{
                    Tools.show(TextUtils.isEmpty(orders1.getErrmsg()) ? "未知错误" : orders1.getErrmsg());
                }
            }
        }, ReceptionCancelSubmitQueryResp.class, dialog);
    }
}

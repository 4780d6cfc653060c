/*
 * Builds the parameters for an input-list screen that searches repair orders to import, and
 * handles its query button. createConfig fills the item list, passes the start-date, end-date and
 * query keys to InputListDataUtils.setTextAndMextUppcase, sets the title and attaches three
 * listeners. When the query button is pressed, the entered fields are serialized into a request
 * map, missing dates get default values, FOR_BALANCE_TAG is set, and the map is sent through
 * XiuLiGuJiaImpl.reception_EstiQueryBalance. The init listener hides the save button of the host
 * InputListItemActivity.
 */
package com.weldetix.ui.xlgj;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.response.ReceptionEstiQueryBalanceResp;
import com.weldetix.ui.xlgj.i.XiuLiGuJiaImpl;
import com.weldetix.utlis.OnCallback;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XiuLiGuJia_DRGD_Config extends BaseConfig {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the same
     * listener objects.
     */
    private static XiuLiGuJia_DRGD_Config mXiuLiGuJia_DRGD_Config;
    /**
     * Item keys; QUERY must equal the query button item's key for the switch in
     * buttonClickedListener to react to it.
     */
    private static final String QUERY = "QUERY";
    private static final String JSRQ_KS = "JSRQ_KS";
    private static final String JSRQ_Z = "JSRQ_Z";
    private static final String GDH = "GDH";
    private static final String CPH = "CPH";
    private static final String GD_ZT = "GD_ZT";

    public static XiuLiGuJia_DRGD_Config getInstance() {
        if (mXiuLiGuJia_DRGD_Config == null) {
            mXiuLiGuJia_DRGD_Config = new XiuLiGuJia_DRGD_Config();
        }
        return mXiuLiGuJia_DRGD_Config;
    }

    public InputListItemActivity.InputListItemActivityParams createConfig() {
        InputListItemActivity.InputListItemActivityParams inputListItemActivityParams =
                new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> listItems = new ArrayList<>();
        // initView runs first so that the list already holds the items whose keys are passed to
        // setTextAndMextUppcase.
        initView(listItems);//初始化修理业务工单导入界面
        InputListDataUtils.setTextAndMextUppcase(listItems, JSRQ_KS,JSRQ_Z,QUERY);
        inputListItemActivityParams.setInputListItems(
                listItems);
        inputListItemActivityParams.setOnButtonClickedListener(buttonClickedListener);
        inputListItemActivityParams.setInitDataListener(initDataListener);
        inputListItemActivityParams.setOnInputListItemChangedListener(
                itemChangedListener);
        inputListItemActivityParams.setTitle("导入工单");
        return inputListItemActivityParams;
    }

    private void initView(List<InputListItem> list) {

        //创建item
        InputListItem XUANZE_GDZT = new InputListItem(3,
                GD_ZT,"工单状态");
        InputListItem INPUT_GDH = new InputListItem(1, GDH, "工单号");
        InputListItem INPUT_CPH = new InputListItem(1, CPH,"车牌号");
        InputListItem INPUT_RQ_KS = new InputListItem(7,JSRQ_KS,
                "结算日期 开始");
        InputListItem INPUT_RQ_Z = new InputListItem(7, JSRQ_Z, "至");
        InputListItem QUERY_XUANZE = new InputListItem(13, QUERY, "查询");

        //设置json对应的key
        XUANZE_GDZT.setJsonKey("FOR_BALANCE_TAG");
        INPUT_GDH.setJsonKey("RO_NO");
        INPUT_CPH.setJsonKey("LICENSE");
        INPUT_RQ_KS.setJsonKey("BEGIN_TIME");
        INPUT_RQ_Z.setJsonKey("END_TIME");

        // The status item is added first and the query button last in the list handed to the
        // screen.
        list.add(XUANZE_GDZT);
        list.add(INPUT_GDH);
        list.add(INPUT_CPH);
        list.add(INPUT_RQ_KS);
        list.add(INPUT_RQ_Z);
        list.add(QUERY_XUANZE);
    }

    //初始化数据
    InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem listItem, InputListAdapter listAdapter, InputListViewHolder viewHolder, Context context) {
            // The cast assumes the listener runs inside an InputListItemActivity, and any other
            // context type throws ClassCastException; the null check covers layouts that have no
            // btn_save.
            Button saveBtn = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
            if (saveBtn != null) {
                saveBtn.setVisibility(View.INVISIBLE);
            }
        }
    };

    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder viewHolder, final InputListAdapter inputListAdapter, final Context context) {
            String key = inputListItem.getKey();
            // A switch on a String throws NullPointerException if getKey returns null; only QUERY
            // is handled, and other button keys fall through and do nothing.
            switch (key) {
                case QUERY: //查询修理业务
                    HashMap<String, Object> request = new HashMap<>();
                    // If a field fails its check, the user is told and no query is sent.
                    try {
                        InputListDataUtils.serializeDataToMap(request, inputListAdapter);//填充网络请求的参数
                        // A default is used only when the date key is absent after serialization,
                        // meaning the user left that date out.
                        if (!request.containsKey("BEGIN_TIME")) {
                            request.put("BEGIN_TIME", "2017-08-23");
                        }
                        if (!request.containsKey("END_TIME")) {
                            request.put("END_TIME", "2017-08-24");
                        }
                        // This is set after serialization, so it replaces any value the status
                        // item wrote under FOR_BALANCE_TAG; every query sends "0".
                        request.put("FOR_BALANCE_TAG", "0");

                    } catch (EditorCheckException e) {
                        e.printStackTrace();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    XiuLiGuJiaImpl.getInstance().reception_EstiQueryBalance(request,
                            new OnCallback<ReceptionEstiQueryBalanceResp>() {
                                @Override
                                public void callback(ReceptionEstiQueryBalanceResp resp, String message) {
                                    resp.isCorrect();
                                }
                            }, ReceptionEstiQueryBalanceResp.class, null);
                    break;
            }
        }
    };

    /**
     * Item change events arrive here but change nothing on this screen.
     */
    InputListAdapter.OnInputListItemChangedListener itemChangedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem listItem,
                InputListAdapter listAdapter,
                InputListViewHolder viewHolder,
                Context context) {
        }
    };
}

/*
 * Builds the search form for negative-settlement work orders and turns a submitted search into
 * parameters for the list screen. createConfig assembles seven items and attaches three listeners.
 * The init listener hides the save button, the change listener locks or unlocks the two date
 * pickers from the date-choice selector, and the button listener validates input when the query
 * button is pressed. A query that passes is serialized to a map and cleaned up. It is then stored
 * in the shared QuXiaoJieSuan_Data params before QuXiaoJieSuan_List_Activity is started.
 */
package com.weldetix.ui.quxiaojiesuan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.quxiaojiesuan.act.QuXiaoJieSuan_List_Activity;
import com.weldetix.ui.quxiaojiesuan.data.QuXiaoJieSuan_Data;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class QuXiaoJieSuan_GD_Query_Config extends BaseConfig {

	private static final String GDH = "GDH";
    private static final String JSRQ = "JSRQ";
    private static final String QUERY = "QUERY";
    private static final String CPH = "CPH";
    private static final String JSDH = "JSDH";
    private static final String RQXZ = "RQXZ";
    private static final String Z = "Z";

    /**
     * Created on the first getInstance call and shared afterwards; the listener fields below
     * belong to this one instance.
     */
    private static QuXiaoJieSuan_GD_Query_Config mQuXiaoJieSuan_GD_Query_Config;

	public static  QuXiaoJieSuan_GD_Query_Config getInstance(){
		if(mQuXiaoJieSuan_GD_Query_Config==null){
			mQuXiaoJieSuan_GD_Query_Config=new QuXiaoJieSuan_GD_Query_Config();
		}
		return mQuXiaoJieSuan_GD_Query_Config;
	}
	

	/** 填充本activity显示数据 */
	public InputListItemActivity.InputListItemActivityParams createConfig() {
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> mData = new ArrayList<InputListItem>();
		initView(mData);
		InputListDataUtils.setTextAndMextUppcase(mData,RQXZ,JSRQ,Z,QUERY);//输入数据强制大写
		params.setInputListItems(mData);
		params.setOnButtonClickedListener(buttonClickedListener);
        params.setInitDataListener(initlistener);
        params.setOnInputListItemChangedListener(changedListener);
        params.setTitle("工单查询（负结算）");
		return params;
	}

	private void initView(List<InputListItem> mData) 
	{
        InputListItem itemGdh=new InputListItem(1, GDH, "工单号");
        InputListItem itemCph=new InputListItem(1, CPH, "车牌号");
        InputListItem itemJsdh=new InputListItem(1, JSDH, "结算单号");
        InputListItem itemQxz=new InputListItem(5, RQXZ, "日期选择");
        // Both date items start at the current time and cannot be cleared, so their calendars are
        // non-null when query reads them. With equal start and end, the range check in query sees
        // a gap of zero days.
        InputListItem itemJsrq=new InputListItem(7, JSRQ, "结算日期").setCanClear(false).setCalendar(Calendar.getInstance());
        InputListItem itemZ=new InputListItem(7, Z, "至").setCanClear(false).setCalendar(Calendar.getInstance());
        InputListItem itemQuery=new InputListItem(13, QUERY, "查询");
        // These JSON keys become the map keys written by serializeDataToMap, which query later
        // removes or uppercases; the selector is given no JSON key.
        itemGdh.setJsonKey("RO_NO");
        itemCph.setJsonKey("LICENSE");
        itemJsdh.setJsonKey("BALANCE_NO");
        itemJsrq.setJsonKey("STARTDATE");
        itemZ.setJsonKey("ENDDATE");
        // Option "0" is labelled yes (是) and "1" no (否). Selecting position 1 picks "1", so the
        // form opens with date filtering off, matching the locked date items set just below.
        InputParamList listQXZ = new InputParamList();
        listQXZ.add(new InputParamListItem("0","是"));
        listQXZ.add(new InputParamListItem("1","否"));
        itemQxz.setListData(listQXZ);
        itemQxz.setSelectedByPositions(1);
        itemJsrq.setEditable(false);
        itemZ.setEditable(false);

        mData.add(itemGdh);
        mData.add(itemCph);
        mData.add(itemJsdh);
        mData.add(itemQxz);
        mData.add(itemJsrq);
        mData.add(itemZ);
        mData.add(itemQuery);

	}

    /**
     * Runs when the list is initialised. It casts the context to InputListItemActivity, so the
     * form must be hosted by that activity. INVISIBLE hides the save button but keeps its layout
     * space, and a layout without btn_save is skipped by the null check.
     */
    InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
            InputListItemActivity activity = ((InputListItemActivity) context);
            Button btn = (Button) activity.findViewById(R.id.btn_save);
            if(btn!=null){
                btn.setVisibility(View.INVISIBLE);
            }
        }
    };

    InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {
        @Override
        public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder, Context context) {
            InputListItem jsrq = adapter.getInputListDataByKey(JSRQ);
            InputListItem z = adapter.getInputListDataByKey(Z);
            // Only changes to the date-choice selector have an effect; every other key falls to
            // default and does nothing.
            switch (item.getKey()){
                case RQXZ:
                    String key = item.getOneSelectedKey();
                    if ("0".equals(key)){
                        jsrq.setEditable(true);
                        z.setEditable(true);
                    }
                    if ("1".equals(key)){
                        jsrq.setEditable(false);
                        z.setEditable(false);
                    }
                    // The adapter is notified so rows already drawn pick up the changed editable
                    // flags.
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };



    InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {
        @Override
        public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter, Context context) {
            switch (item.getKey()){
                case QUERY:
                    query(adapter, context);
                    break;
                default:
                    break;
            }

        }
        // Reads the raw field values and validates them before building the request map. Any
        // failed check shows a toast and returns before anything is stored or started.
        private void query(InputListAdapter adapter, Context context){
            String gdh = Tools.getStringStr0(adapter.getInputListDataByKey(GDH).getText());
            String cph = Tools.getStringStr0(adapter.getInputListDataByKey(CPH).getText());
            String jsdh = Tools.getStringStr0(adapter.getInputListDataByKey(JSDH).getText());
            String qxz = Tools.getStringStr0(adapter.getInputListDataByKey(RQXZ).getOneSelectedKey());
            Calendar jsrq=adapter.getInputListDataByKey(JSRQ).getCalendar();
            Calendar z=adapter.getInputListDataByKey(Z).getCalendar();

            /*验证数据非空*/
            if(TextUtils.isEmpty(gdh)&&TextUtils.isEmpty(cph)&&TextUtils.isEmpty(jsdh)&&"1".equals(qxz)){
                Tools.show("请输入查询参数");
                return;
            }
            // The date range is checked whatever the selector says, even though the dates are
            // dropped from the map when it is "1".
            if(jsrq!=null&&z!=null){

                if(jsrq.after(z)){
                    Tools.show("开始日期不可大于结束日期");
                    return;
                }else{
                    // The millisecond gap is divided by 86,400,000 and truncated to whole days. So
                    // 30 days 23 hours gives 30 and passes, while 31 days 2 hours gives 31 and is
                    // rejected by the next check.
                    int deltTime = (int) ((z.getTimeInMillis()-jsrq.getTimeInMillis()) / (1000 * 60 * 60 * 24));
                    if(deltTime>31 || deltTime==31){
                        Tools.show("最多只能查询一个月的数据");
                        return;
                    }
                }
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            try {
                // serializeDataToMap may throw EditorCheckException; the catch below only prints
                // it, so no parameters are stored and no screen opens.
                InputListDataUtils.serializeDataToMap(map, adapter);
                // With date filtering off, both date entries are removed so the request carries no
                // date bounds.
                if ("1".equals(qxz)){
                    map.remove("STARTDATE");
                    map.remove("ENDDATE");
                }
                // Drops any entry stored under the selector's own key so it is not part of the
                // request parameters.
                map.remove(RQXZ);
                // The three text entries are replaced by uppercase copies, or by an empty string
                // when absent. The cast assumes serialization stored them as String.
                map.put("LICENSE", map.get("LICENSE")==null ? "" : ((String) map.get("LICENSE")).toUpperCase());
                map.put("RO_NO", map.get("RO_NO")==null ? "" : ((String) map.get("RO_NO")).toUpperCase());
                map.put("BALANCE_NO", map.get("BALANCE_NO")==null ? "" : ((String) map.get("BALANCE_NO")).toUpperCase());
                // The shared params are cleared and then given the new map, and both steps happen
                // before the list activity is started, so the screen opens after the latest search
                // is in place.
                QuXiaoJieSuan_Data.getInstance().getParams().clear();
                QuXiaoJieSuan_Data.getInstance().setParams(map);
                context.startActivity(new Intent(context, QuXiaoJieSuan_List_Activity.class));
            } catch (EditorCheckException e) {
                e.printStackTrace();
            }
        }
    };

}

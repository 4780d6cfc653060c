/*
 * Builds the parameter object for a customer search form: it defines the form rows, fills option
 * lists from fixed-code lookups and attaches two listeners. The first listener runs once on
 * initial data to load the market-activity options. The second reacts to row changes, cascading
 * the source and activity rows and keeping the create-card date range ordered. Pressing the save
 * button validates the date ranges and passes every row's value, packed into a Bundle, to
 * QueryCtmResultActivity. Activity options arrive asynchronously, so rows are refreshed through
 * the adapter when each reply lands.
 */
package com.norvoro.view.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.response.ActivityListResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryCtmConfig extends BaseConfig {

    /**
     * Builds a new params object on each call, with rows shown in the order they are added. The
     * listeners below find rows by the second constructor argument, so renaming one of those keys
     * means updating every getInputListDataByKey lookup that uses it.
     */
    public static InputListItemActivity.InputListItemActivityParams queryCtmParams() {
        
        InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
        ArrayList<InputListItem> list = new ArrayList<InputListItem>();

        params.setSaveBtnTitle("查询");
        params.setTitle("客户查询");
        params.setStartType(2);
        
        addItem(new InputListItem(1, "LM_NAME", "客户名称").setJsonKey("ctmName"), list);
        addItem(new InputListItem(1, "LM_MOBILE_ONE", "客户电话").setJsonKey("mobile"), list);
        addItem(new InputListItem(5, "CTM_STATUS", "客户状态").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null , new int[]{70171003} , Integer.valueOf(7017)))).setJsonKey("ctmStatus"), list);
        addItem(new InputListItem(5, "CTM_MAKE_CARD_WAY", "客户来源").setInputParamList(getParamByKey("CTM_MAKE_CARD_WAY")).setJsonKey("businessModel"), list);
        // The two source rows start with an empty param type. onBussinessModeChanged later sets it
        // from the parent row's selected key, so the first source follows the customer-source
        // selection and the second source follows the first.
        addItem(new InputListItem(5, "CON_BusiOneSource", "一级来源").setInputParamList(getParamByKey("CON_BusiOneSource")).setJsonKey("firstSource").setInputParamType(""), list);
        addItem(new InputListItem(5, "CON_BusiTowSource", "二级来源").setInputParamList(getParamByKey("CON_BusiTowSource")).setJsonKey("secondSource").setInputParamType(""), list);
        // This row starts without options; queryActivity fills them, first from the init listener
        // and later after source changes.
        addItem(new InputListItem(5, "marketActivity", "市场活动").setJsonKey("marketActivity"),list);

        // Dealers get empty, editable date rows, and other logged-in users get a fixed read-only
        // window. With no login info neither date row is added, and the create-card range check in
        // query then passes because both map entries are null.
        if (clientDataDao.getLoginInfo() != null && clientDataDao.getLoginInfo().isDealer())
        {
        		addItem(new InputListItem(7, "CREATE_CARD_DATESTART", "建卡时间").setJsonKey("createCardDateSd").setCanClear(false), list);
        		addItem(new InputListItem(7,  "CREATE_CARD_DATEEND","至").setJsonKey("createCardDateEd").setCanClear(false), list);
        } 
        else if (clientDataDao.getLoginInfo() != null && !clientDataDao.getLoginInfo().isDealer())
        {
        		long nowTime = System.currentTimeMillis();
        		// 180 days back
        		long oldTime = nowTime - 15552000000L;
        		
        		Calendar c = Calendar.getInstance();
        		c.setTimeInMillis(oldTime);
        		
            // For non-dealers both date rows are read-only; the start date is set 180 days back
            // and the end date to the current time.
            addItem(new InputListItem(7, "CREATE_CARD_DATESTART", "建卡时间").setJsonKey("createCardDateSd").setCanClear(false).setCalendar(c).setEditable(false), list);
            addItem(new InputListItem(7,  "CREATE_CARD_DATEEND","至").setJsonKey("createCardDateEd").setCanClear(false).setCalendar(Calendar.getInstance()).setEditable(false), list);
        }

        addItem(new InputListItem(5, "CTM_TYPE", "客户类型").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(6026)))).setJsonKey("ctmType"), list);
        addItem(new InputListItem(5, "CTM_CUSTOMER_LEVEL", "客户等级").setInputParamList(InputListDataUtils.fromCustomerLevels(FixCodeDaoNew.getAllCustomerLevelList())).setJsonKey("ctmLevel"), list);
        addItem(new InputListItem(5, "SALES_TYPE", "销售类型").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(7027)))).setJsonKey("custSaleType"), list);
        addItem(new InputListItem(5, "IS_FAC_CUSTOMER", "是否大客户").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(1278)))).setJsonKey("islargeCtmId"), list);
        addItem(new InputListItem(1, "CTM_CODE", "潜客编号").setJsonKey("ctmCode"), list);
        // This row takes its options from the series list lookup instead of a fixed-code
        // conversion.
        addItem(new InputListItem(1, "CTMI_SERIES", "意向车系").setJsonKey("seriesCode").setDataType(5).setInputParamList(FixCodeDaoNew.querySeriesTypeList()), list);
        

        params.setInputListItems(list);
        
        // The init flag makes the unfiltered activity list load only on the first callback; later
        // init notifications are ignored for the life of this listener.
        params.setInitDataListener(new InputListAdapter.OnInputListItemChangedListener()
		{
        		boolean init = false;
			@Override
			public void OnInputListItemChanged(InputListItem inputListItem,	InputListAdapter listAdapter, InputListViewHolder holder, Context activity)
			{
				if (!init)
				{
					init = true;
					// A null second-source key asks for activities without a source filter.
					queryActivity(listAdapter, listAdapter.getInputListDataByKey("marketActivity"), null);
				}
			}
		});
        
        params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
        		
        	
            @Override
            public void OnInputListItemChanged(InputListItem inputListItem, InputListAdapter listAdapter, InputListViewHolder holder, Context context) {
                // The save button arrives through this same listener with key "btn_save". Every
                // other key goes to both change handlers, and each handler ignores keys it does
                // not handle.
                if (inputListItem.key.equals("btn_save")) {
                    query(listAdapter, context);
                }
                else
                {
                		onBussinessModeChanged(inputListItem , listAdapter);
                		onCreateCardDateChanged(inputListItem , listAdapter);
                }
            }
            
            // Every row writes its value into one Bundle. Any row that has a calendar is also
            // recorded by key, so the date ranges can be checked before leaving the form.
            private void query(InputListAdapter listAdapter, Context context) {
                List<InputListItem> inputListDataList = listAdapter.getInputListDataList();
                Bundle bundle = new Bundle();
                
                Map<String , Date>  map = new HashMap<String, Date>();
                for (final InputListItem inputListItem :
                        inputListDataList)
                {
                    inputListItem.toBundle(bundle);
                    if (inputListItem.getCalendar() != null)
                    {
                    		map.put(inputListItem.key, inputListItem.getCalendar().getTime());
                    }
                }
                
                // The checks run in order; the first failing range shows a toast and returns
                // without opening the result screen. Keys that no row in this form carries give
                // null entries, which compareDate treats as valid.
                if (!compareDate(map.get("CREATE_CARD_DATESTART"), map.get("CREATE_CARD_DATEEND")))
                {
                		toast("建卡时间结束时间不能小于开始时间");
                		return;
                }
                
                if (!compareDate(map.get("LM_BIRTHDAYSTART"), map.get("LM_BIRTHDAYEND")))
                {
                		toast("生日结束日期不能小于开始时间");
                		return;
                }
                
                if (!compareDate(map.get("SV_GIVE_DATESTART"), map.get("SV_GIVE_DATEEND")))
                {
                		toast("交车时间结束时间不能小于开始时间");
                		return;
                }
                
                if (!compareDate(map.get("REPORT_DATESTART"), map.get("REPORT_DATEEND")))
                {
                		toast("实销上报日期结束时间不能小于开始时间");
                		return;
                }
                
                Intent intent = new Intent(context, QueryCtmResultActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            
            // Returns true when either date is null or when the start is not after the end; equal
            // dates pass.
            private boolean compareDate(Date date0, Date date1) {
            		
            		if (date0 != null && date1 != null)
            			return date0.getTime() <= date1.getTime();
            		return true;
            }

			
        });
        return params;
    }

    

    /**
     * Keeps the create-card range ordered by moving the other bound. If the end is set to the 5th
     * while the start is the 10th, the start becomes the 5th; if the start is set past the end,
     * the end is pulled up to the start. Nothing changes while either calendar is null.
     */
    private static void onCreateCardDateChanged(InputListItem item,InputListAdapter listAdapter)
    {
    		if (item.key.equals("CREATE_CARD_DATEEND"))
    		{
    			
    			InputListItem startDate = listAdapter.getInputListDataByKey("CREATE_CARD_DATESTART");
    			
    			if (startDate.getCalendar() != null && item.getCalendar() != null)
    			{
    				if (startDate.getCalendar().getTimeInMillis() > item.getCalendar().getTimeInMillis())
    				{
    					startDate.setCalendar(item.getCalendar());
    					listAdapter.notifyDataSetChanged();
    				}
    			}
    		}
    		else if (item.key.equals("CREATE_CARD_DATESTART"))
    		{
    			InputListItem endDate = listAdapter.getInputListDataByKey("CREATE_CARD_DATEEND");
    			
    			if (endDate.getCalendar() != null && item.getCalendar() != null)
    			{
    				if (endDate.getCalendar().getTimeInMillis() < item.getCalendar().getTimeInMillis())
    				{
    					endDate.setCalendar(item.getCalendar());
    					listAdapter.notifyDataSetChanged();
    				}
    			}
    		}
    }

	/**
	 * Cascades source selections. A change to customer source resets both source rows below it and
	 * the activity list. A change to first source resets the second source and the activities. A
	 * change to second source reloads the activities filtered by it.
	 */
	private static void onBussinessModeChanged(InputListItem item,InputListAdapter listAdapter)
	{
		if (item.key.equals("CTM_MAKE_CARD_WAY"))
		{
			// The selected customer-source key becomes the first source's param type, or empty
			// when nothing is selected. The second source loses its type until a first source is
			// chosen.
			listAdapter.getInputListDataByKey("CON_BusiOneSource").setInputParamType(StringUtils.trimToEmpty(item.getOneSelectedKey())).clearSelected();
			listAdapter.getInputListDataByKey("CON_BusiTowSource").setInputParamType("").clearSelected();
			
			listAdapter.getInputListDataByKey("marketActivity").setInputParamList(new InputParamList()).clearSelected();
			// When the customer source is cleared, the unfiltered activity list is loaded again;
			// otherwise the activities stay empty until a second source is chosen.
			if (item.isValueEmpty())
					queryActivity(listAdapter, listAdapter.getInputListDataByKey("marketActivity"), null);
			
			listAdapter.notifyDataSetChanged();
		}
		else if (item.key.equals("CON_BusiOneSource"))
		{
			listAdapter.getInputListDataByKey("CON_BusiTowSource").setInputParamType(StringUtils.trimToEmpty(item.getOneSelectedKey())).clearSelected();
			listAdapter.getInputListDataByKey("marketActivity").setInputParamList(new InputParamList()).clearSelected();
	
			listAdapter.notifyDataSetChanged();
		}
		else if (item.key.equals("CON_BusiTowSource"))
		{
			InputListItem activityInputListItem = listAdapter.getInputListDataByKey("marketActivity");
			String seondSourceKey = listAdapter.getInputListDataByKey("CON_BusiTowSource").getOneSelectedKey();
			activityInputListItem.clearSelected();
			activityInputListItem.setInputParamList(new InputParamList());
			// An empty second-source selection leaves the activity list empty instead of loading
			// the unfiltered one.
			if (StringUtils.isNotEmpty(seondSourceKey))
				queryActivity(listAdapter, activityInputListItem, seondSourceKey);
			listAdapter.notifyDataSetChanged();
		}

		
	}
	
	
/**
 * Loads activities asynchronously and replaces the given row's options when the reply arrives; a
 * non-null key must parse as a long. On failure only a toast is shown, so the row keeps its
 * current options.
 */
private static void queryActivity(final InputListAdapter listAdapter, final InputListItem inputListDataActivity, String seondSourceKey) {
		
		createCardAction.loadActivityListBySecondSource(seondSourceKey == null ? null : Long.valueOf(seondSourceKey), false, new CallBack<ActivityListResp>() {

			@Override
			public void callback(ActivityListResp resp)
			{
			
				inputListDataActivity.setInputParamList(InputListDataUtils.fromActivityList(resp.getActivityVOs()));
				listAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(Throwable t, String strMsg)
			{
				toast("加载活动列表失败:" + strMsg);
			}
		});
	
		
	}

}

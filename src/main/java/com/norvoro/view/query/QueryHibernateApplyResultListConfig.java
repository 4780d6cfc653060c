/*
 * Builds the parameters for the hibernation-revisit search form shown by InputListItemActivity and
 * handles changes to its fields. generateParams lays out the fields and uses the user's data scope
 * to decide whether the hall and applicant pickers are editable or fixed to the user's own entry.
 * One listener is registered both for initial data and for changes. It cascades dealer to hall
 * list and hall to applicant list through ctmAction, and it keeps the two apply dates in order. On
 * the save button it packs every field into a Bundle and opens QueryHibernateApplyResultActivity
 * with it.
 */
package com.norvoro.view.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.OrgVo;
import com.norvoro.model.data.UserVo;
import com.norvoro.model.response.LoginResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class QueryHibernateApplyResultListConfig extends BaseConfig {


	public static InputListItemActivity.InputListItemActivityParams generateParams(final LoginResp user) {
		InputListItemActivity.InputListItemActivityParams params=new InputListItemActivity.InputListItemActivityParams();
		user.isDealer();
		Integer dataScope=user.getDataScope();
		// A null scope counts as the narrowest. Scope 3 or more unlocks both the hall and
		// applicant pickers, scope 2 unlocks only the applicant picker, and 1, 0 or null unlocks
		// neither.
		final boolean showHallList= dataScope!=null&& dataScope>2;
		final boolean showSalesList=dataScope!=null&& dataScope>1;
		
		List<InputListItem> list=new ArrayList<InputListItem>();	
		// The dealer picker is locked to the user's own dealer, preselected at position 0.
		addItem(new InputListItem(5, "dealerId", "经销商").setInputParamList(QueryHibernateApplyResultListConfig.getDealerList(user, false)).setEditable(false).setSelectedByPositions(0),list);	
		// When locked, the hall list holds only the user's hall; when editable, it starts empty
		// and is filled by the dealer-change branch of the listener.
		addItem(new InputListItem(5, "hallId", "展厅").setInputParamList(QueryHibernateApplyResultListConfig.getHallList(user, showHallList, false)).setEditable(showHallList).setSelectedByPositions(0),list);	
		// When locked, the applicant list holds only the user; when editable, it starts empty and
		// is filled by the hall-change branch.
		addItem(new InputListItem(5, "salesId", "申请人员").setInputParamList(QueryHibernateApplyResultListConfig.getSalesList(user,showSalesList,showHallList)).setEditable(showSalesList).setSelectedByPositions(0),list);	
		addItem(new InputListItem(5, "revisitstatus", "回访状态").setInputParamList(generateRevistStatus()),list);	
		
		addItem(new InputListItem(1, "ctmName","客户名称"),list);
		addItem(new InputListItem(1, "mobile","客户电话"),list);
		addItem(new InputListItem(1, "ctmiName","意向名称"),list);
		// Both reason pickers draw their options from the same fix-code type.
		addItem(new InputListItem(5, "firstreason","冬眠首要原因").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9030))),list);	
		addItem(new InputListItem(5, "secondreason","冬眠次要原因").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9030))),list);	
		addItem(new InputListItem(7, "applyDateSd","申请时间"),list);	
		addItem(new InputListItem(7, "applyDateEd","至"),list);	
		params.setInputListItems(list);
		
		
		

		params.setTitle("冬眠回访结果查询");
		
		final boolean fShowHallList =showHallList;
		final boolean fShowSalesList =showSalesList;

		InputListAdapter.OnInputListItemChangedListener changeListener = new InputListAdapter.OnInputListItemChangedListener(){

			@Override
			public void OnInputListItemChanged(
					final InputListItem inputListItem,
					final InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
				// Each branch reacts to one field key; keys with no case, such as the text fields,
				// do nothing here.
				String changedKey=inputListItem.getKey();
				switch(changedKey){
                // The save button's key runs the search with the adapter's current items.
                case "btn_save":
                    List<InputListItem> inputListDataList = adapter.getInputListDataList();
                    query(inputListDataList,adapter.getContext());
                    break;
				case "dealerId":
					// Halls are fetched only when the hall picker is editable. On reply, the hall
					// selection is cleared before the options are replaced, so no hall from the
					// previous list stays selected.
					if(fShowHallList){ 
						String dealerId=inputListItem.getOneSelectedKey();
						if(StringUtils.isNotEmpty(dealerId)){
							QueryHibernateApplyResultListConfig.ctmAction.queryHallList(Long.parseLong(dealerId),new CallBack<List<OrgVo>>(){
								@Override
								public void callback(List<OrgVo> t) {
									InputListItem inputListData=adapter.getInputListDataByKey("hallId");
									inputListData.clearSelected();
									inputListData.setInputParamList(InputListDataUtils.fromOrgVo(t));
									adapter.notifyDataSetChanged();
								}

								@Override
								public void onFail(Throwable t, String strMsg) {
									QueryHibernateApplyResultListConfig.toast(strMsg);
								}
							});
						}	
					}
					break;
				case "hallId"://展厅改变-》改变销售人员列表
					// With a locked applicant picker, hall changes never refetch applicants.
					if(fShowSalesList==false){
						return;
					}
					String hallId=inputListItem.getOneSelectedKey();
					InputListItem dealerItem=adapter.getInputListDataByKey("dealerId");
					// The dealer id used here is the selected option's obj, which getDealerList
					// sets to the user's dealer org id rather than to the option's key.
					String dealerId= StringUtils.valueOf((Long)dealerItem.getOneSelectedParamItem().getObj());
					// With a hall chosen, applicants are fetched for that hall. With none, the
					// fallback fetches them by the dealer org id read above, and if that is empty
					// too nothing is requested.
					if(StringUtils.isNotEmpty(hallId)){
						QueryHibernateApplyResultListConfig.ctmAction.querySalerList(Long.parseLong(hallId),new CallBack<List<UserVo>>(){
							@Override
							public void callback(List<UserVo> t) {
								InputListItem inputListData=adapter.getInputListDataByKey("salesId");
								inputListData.clearSelected();
								inputListData.setInputParamList(InputListDataUtils.fromUserVo(t));
								adapter.notifyDataSetChanged();
							}
							@Override
							public void onFail(Throwable t, String strMsg) {
								QueryHibernateApplyResultListConfig.toast(strMsg);
							}
						});
					}else{
						if(StringUtils.isNotEmpty(dealerId)){
							QueryHibernateApplyResultListConfig.ctmAction.querySalerList(Long.parseLong(dealerId),new CallBack<List<UserVo>>(){
								@Override
								public void callback(List<UserVo> t) {
									InputListItem inputListData=adapter.getInputListDataByKey("salesId");
									inputListData.clearSelected();
									inputListData.setInputParamList(InputListDataUtils.fromUserVo(t));
									adapter.notifyDataSetChanged();
								}
								@Override
								public void onFail(Throwable t, String strMsg) {
									QueryHibernateApplyResultListConfig.toast(strMsg);
								}
							});
						}
					}
					break;
				case "applyDateSd"://开始日期更改=》改变结束日期
					Calendar calendar=inputListItem.getCalendar();
					InputListItem endCalendarItem=adapter.getInputListDataByKey("applyDateEd");
					Calendar endCalendar=endCalendarItem.getCalendar();
					// Pushes the end date forward to the start when the end is unset or earlier;
					// for example, a start at 5000 ms and an end at 3000 ms sets the end to the
					// start's calendar. An end at or after the start is kept.
					if(calendar!=null){
						if(endCalendar==null||endCalendar.getTimeInMillis()<calendar.getTimeInMillis()){
							endCalendarItem.setCalendar(calendar);
							adapter.notifyDataSetChanged();
						}
					}
					break;
				case "applyDateEd"://结束日期更改=》改变开始日期
					calendar=inputListItem.getCalendar();
					InputListItem startCalendarItem=adapter.getInputListDataByKey("applyDateSd");
					Calendar startCalendar=startCalendarItem.getCalendar();
					if(calendar!=null){
						// Mirrors the start rule: an end earlier than the start pulls the start
						// back to it.
						if(startCalendar==null||calendar.getTimeInMillis()<startCalendar.getTimeInMillis()){
							startCalendarItem.setCalendar(calendar);
							adapter.notifyDataSetChanged();
						}
					}
					break;
				}
			}

			// Each item writes its own value into the Bundle, and the result activity turns these
			// extras into its search conditions.
			private void query(List<InputListItem> inputListItemList, Context context) {
            	Bundle bundle = new Bundle();
            	for (InputListItem item : inputListItemList) {
            		item.toBundle(bundle);
				}
            	Intent intent = new Intent(context, QueryHibernateApplyResultActivity.class);
            	intent.putExtras(bundle);
            	context.startActivity(intent);
			}
			
		};

		
		// The same listener serves initial data and later changes, so one key switch handles both.
		params.setInitDataListener(changeListener);
		params.setOnInputListItemChangedListener(changeListener);
		
		params.setSaveBtnTitle("查询");
		return params;
	}


	private static InputParamList generateRevistStatus(){
		InputParamList inputParamList=new InputParamList();
		inputParamList.add(new InputParamListItem("90131001", "待回访"));
		inputParamList.add(new InputParamListItem("90131002", "已回访"));
		return inputParamList;
	}

	/**
	 * Called here only with isDealer false, so it returns one option: the user's dealer, carrying
	 * the dealer org id as its obj.
	 */
	private static InputParamList getDealerList(LoginResp user,boolean isDealer) {
		if(isDealer){
			return new InputParamList();
		}
		InputParamList inputParamList=new InputParamList();
		inputParamList.add(new InputParamListItem(StringUtils.valueOf(user.getDealerId()), user.getDealerName()).setObj(user.getDealerOrgId()));
		return inputParamList;
	}
	
	/**
	 * Both editable-case branches return an empty list, which is filled later by the dealer-change
	 * reply.
	 */
	private static InputParamList getHallList(LoginResp user,boolean showHallList, boolean isDealer) {
		if(showHallList==false){
			InputParamList inputParamList=new InputParamList();
			inputParamList.add(new InputParamListItem(StringUtils.valueOf(user.getHallId()), user.getHallName()));
			return inputParamList;
		}
		if(isDealer){
			return new InputParamList();
		}
		return new InputParamList();
	}
	
	/**
	 * Follows the same pattern as the hall list: the user alone when locked, and otherwise an
	 * empty list filled by the hall-change reply.
	 */
	private static InputParamList getSalesList(LoginResp user,boolean showSalesList,boolean showHallList) {
		if(showSalesList==false){
			InputParamList inputParamList=new InputParamList();
			inputParamList.add(new InputParamListItem(StringUtils.valueOf(user.getUserId()), user.getName()));
			return inputParamList;
		}
		if(showHallList==false){
			return new InputParamList();
		}
		return new InputParamList();
	}
}

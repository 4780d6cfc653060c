/*
 * Builds the form for submitting a customer demotion request. It shows read-only rows from the
 * init response's demotion record plus one editable explanation field. On a "btn_save" change,
 * save checks that the record exists, serializes the form, and adds the customer, intent and fa
 * ids passed to generateParams along with the reduce levels from the record. After a confirmation
 * it posts everything to demotionApplyCommit; success sets RESULT_OK on the form's Activity and
 * leaves the screen, and failure toasts the server message.
 */
package com.norvoro.view.demotion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.model.data.CustomerDemotionVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.DemotionApplyInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DemotionCommitConfig extends BaseConfig {

	   public static InputListItemActivity.InputListItemActivityParams generateParams(final long ctmiId, final long ctmId,final long faId,final DemotionApplyInitResp resp){
	        InputListItemActivity.InputListItemActivityParams p=new InputListItemActivity.InputListItemActivityParams();
	        CustomerDemotionVo customerDemotionVo = resp.getCustomerDemotionVo();
	        ArrayList<InputListItem> list=new ArrayList<InputListItem>();
	        // Without a demotion record the form has only its title and no rows, and save refuses
	        // to submit.
	        if(customerDemotionVo!=null){
	        	addItem(new InputListItem(12, null,"经销商").setText(customerDemotionVo.getDlr_company_name()), list);
	        	addItem(new InputListItem(12, null,"展厅").setText(customerDemotionVo.getShowroom_text()), list);
	        	addItem(new InputListItem(12, null,"申请人员").setText(customerDemotionVo.getCreateusername()), list);
	        	addItem(new InputListItem(12, null,"申请时间").setText(DateFormatPattern.formatyyyyMMddHHmmss(customerDemotionVo.getCreate_time())), list);
	        	addItem(new InputListItem(12, null,"客户名称").setText(customerDemotionVo.getCtm_name()), list);
	        	addItem(new InputListItem(12, null,"客户电话").setText(customerDemotionVo.getMobile()), list);
	        	addItem(new InputListItem(12, null,"意向原级别").setText(customerDemotionVo.getFirst_name_level()), list);
	        	addItem(new InputListItem(12, null,"意向新级别").setText(customerDemotionVo.getSecond_name_level()), list);
	        	// The only editable field; its value reaches the request through
	        	// serializeDataToMap.
	        	addItem(new InputListItem(2, "reduce_note","降级申请说明"), list);
	        }
	        p.setTitle("降级申请");
	        p.setInputListItems(list);
	        p.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {

	            @Override
	            public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder viewHolder, Context context) {
	                if(item.getKey()!=null){
	                    switch (item.getKey()){
	                        case "btn_save":
	                            // The ids and response are captured from generateParams, so the
	                            // save uses the values the form was built with.
	                            save(ctmiId,ctmId,faId,adapter,resp);
	                            break;
	                    }
	                }
	            }
	        });
	        return p;
	    }

	    private static void save(long ctmiId, long ctmId,long faId, final InputListAdapter adapter,final DemotionApplyInitResp resp) {
	    	final Map<String,Object> params = new HashMap<String,Object>();
	    	// Checked before serialization so that no form validation runs for a request that
	    	// cannot be submitted.
	    	if(resp.getCustomerDemotionVo()==null){
	    		toast("没有降级记录,无法提交降级申请");
	    		return;
	    	}
	        try {
	        	InputListDataUtils.serializeDataToMap(params, adapter);
	        	
	        	params.put("ctm_id", ctmId);
	        	params.put("ctmi_id", ctmiId);
	        	params.put("fa_id", faId);
	        	// The target levels come from the init response, not from anything the user typed.
	        	params.put("reduce_first_level", resp.getCustomerDemotionVo().getReduce_first_level());
	        	params.put("reduce_second_level", resp.getCustomerDemotionVo().getReduce_second_level());

	        	
	        	// The adapter's context is used for the dialogs and is later cast to Activity, so
	        	// the form must run inside an Activity.
	        	DialogUtils.createConfirmDialog(adapter.getContext(), "注意", "确认进行降级申请?", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						final Dialog pd= DialogUtils.createProgressDialog(adapter.getContext(), "正在保存,请稍候...");
						pd.setCancelable(false);
						pd.show();
						ctmAction.demotionApplyCommit(params,new CallBack<AppRespVo>() {
							@Override
							public void callback(AppRespVo appRespVo) {
								pd.dismiss();
								if(appRespVo.isSuccess()){
									toast("降级申请保存成功");
									((Activity) adapter.getContext()).setResult(Activity.RESULT_OK);
				    				((Activity) adapter.getContext()).onBackPressed();
								}else{
									toast(appRespVo.getMsg());
								}
							}

							@Override
							public void onFail(Throwable t, String strMsg){
								pd.dismiss();
								toast(strMsg);
							}
						});
						break;
					}
					
				}
			}).show();
				
			} catch (EditorCheckException e) {
				toast(e.getMessage());
				e.printStackTrace();
			}
	    }
}

/*
 * Builds the input form for auditing a customer demotion request: a required audit result chosen
 * from two codes and a free-text handling opinion. When the form reports a change on the
 * "btn_save" item, save serializes the entered values, adds the request id, asks for confirmation
 * and sends everything to demotionApplyAudit. A successful response sets RESULT_OK and leaves the
 * screen, so the caller can refresh.
 */
package com.norvoro.view.demotion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norvoro.model.data.CustomerDemotionVo;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DemotionAduitConfig extends BaseConfig {
	
	public static InputListItemActivity.InputListItemActivityParams generateParams(final CustomerDemotionVo vo){
		InputListItemActivity.InputListItemActivityParams p = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> list = new ArrayList<InputListItem>();
		p.setInputListItems(list);
		addItem(new InputListItem(5,"reduce_status","审核结果").setRequired(true).setInputParamList(generateReduceStatus()), list);
		addItem(new InputListItem(2,"reject_advice","处理意见"), list);
		// Changes to fields other than btn_save are ignored here.
		p.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener(){

			@Override
			public void OnInputListItemChanged(InputListItem item,
					InputListAdapter adapter, InputListViewHolder viewHolder,
					Context context) {
				String key = item.getKey();
				if(key != null){
					switch (key) {
					case "btn_save":
						save(adapter,(Activity)context,vo);
						break;
					}
				}
			}});
		p.setTitle("审核客户降级申请");
		return p;
	}
	
	/**
	 * These are the same reduce_status codes that DemotionDetailConfig turns back into labels.
	 */
	private static InputParamList generateReduceStatus() {
        InputParamList list=new InputParamList();
        list.add(new InputParamListItem("90381003","同意"));
        list.add(new InputParamListItem("90381002","不同意"));
        return list;
    }
	
    private static void save(InputListAdapter adapter, final Activity context, final CustomerDemotionVo vo) {
        try {
        	final Map<String, Object> params = new HashMap<String,Object>();
			// Throws EditorCheckException when the form fails its checks, so the confirm dialog is
			// never shown for invalid input.
			InputListDataUtils.serializeDataToMap(params, adapter);
			params.put("id", vo.getId());
			// The key is always sent, as an empty string when serialization did not put it into
			// the map.
			if(!params.containsKey("reject_advice")){
				params.put("reject_advice", "");
			}
			DialogUtils.createConfirmDialog(context, "注意", "确认保存降级申请?", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						final Dialog pd = DialogUtils.createProgressDialog(context, "正在保存,请稍候...");
						pd.show();
						// The dialog cannot be dismissed by the user while the request runs.
						pd.setCancelable(false);
						ctmAction.demotionApplyAudit(params, new CallBack<AppRespVo>() {

							@Override
							public void callback(AppRespVo resp) {
								pd.dismiss();
								// Only a successful response closes the screen; otherwise the
								// dialog is dismissed and the form stays open without a message.
								if(resp.isSuccess()){
									toast("保存成功");
									context.setResult(Activity.RESULT_OK);
									context.onBackPressed();

								}
								
							}

							@Override
							public void onFail(Throwable t, String strMsg) {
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
		}
    }
}

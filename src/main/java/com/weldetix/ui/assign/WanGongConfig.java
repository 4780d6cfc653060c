/*
 * Builds the form for the completion-edit screen and handles what it sends back. createConfig
 * returns a form with a read-only checker code and name, a button that opens the checker picker,
 * and a completion date-time. It also stores the start time in kgsj. The button listener loads
 * employees and opens JiShiInfoActivity for a result, and the result listener copies the picked
 * employee into the two text items. On save, the chosen time is checked against kgsj. The code,
 * name and time are returned with RESULT_OK only if the time is not earlier, so createConfig must
 * run before the form is saved.
 */
package com.weldetix.ui.assign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.norvoro.view.BaseConfig;
import com.weldetix.model.db.system.extendpo.ExtEmployee;
import com.weldetix.model.reception.extendpo.ExtRoAssign;
import com.weldetix.model.response.ReceptionQueryDiffEmplResp;
import com.weldetix.ui.reception.repairProject.JiShiInfoActivity;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter.OnButtonClickedListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter.OnInputListItemChangedListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity.InputListItemActivityParams;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity.OnActivityResultListener;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class WanGongConfig extends BaseConfig {
	
	/**
	 * Start time as "yyyy-MM-dd HH:mm:ss", written by every createConfig call and parsed again on
	 * save; because the instance is shared, the last call's value wins.
	 */
	private String kgsj;
	
	private static WanGongConfig mInstance;
	
	/**
	 * Lazily creates one shared instance without synchronization, so kgsj and the listener fields
	 * are shared by every caller.
	 */
	public static WanGongConfig getInstance() {
		if (mInstance == null) {
			mInstance = new WanGongConfig();
		}
		return mInstance;
	}
	
	/**
	 * Item keys "txt_code", "txt_name" and "sel_dateTime" are looked up by key in the listeners
	 * below, so renaming one here breaks the result and save handling.
	 */
	public InputListItemActivityParams createConfig(ExtRoAssign data) {
		// With no start time on the assignment, the current time becomes the start, so the save
		// check then compares against the moment this form was built.
		if (TextUtils.isEmpty(Tools.getStringStr0(data.getBean().getItemStartTime()))) {
			kgsj = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		} else {
			kgsj = data.getBean().getItemStartTime();
		}
		InputListItemActivityParams config = new InputListItemActivityParams();
		
		List<InputListItem> items = new ArrayList<InputListItem>();
		
		addItem(new InputListItem(1, "txt_code", "质检员").setEditable(false)
				.setText(data==null?"":data.getBean().getChecker()).setRequired(false), items);
		addItem(new InputListItem(1, "txt_name", "").setText(data==null?"":data.getBean().getCheckerName())
				.setEditable(false), items);
		// Item type 13 is the button whose click reaches clickedListener.
		addItem(new InputListItem(13,"button","选择质检员").setEditable(true), items);
		
		try {
			Date date = null;
			// With no estimated end time, the completion time defaults to now. If parsing throws,
			// the date item is added with the current time.
			if (data.getBean()==null || TextUtils.isEmpty(Tools.getStringStr0(data.getBean().getEstimateEndTime())))
				date = new Date();
			else date = DateUtils.parseDate(data.getBean().getEstimateEndTime(), DateFormatPattern.yyyyMMddHHmmss);
			addItem(new InputListItem(9, "sel_dateTime", "完工时间")
			.setCanClear(false).setDate(date), items);
		} catch (ParseException e) {
			e.printStackTrace();
			// Same item as in the try block, so the form always gets exactly one date item under
			// "sel_dateTime".
			addItem(new InputListItem(9, "sel_dateTime", "完工时间")
			.setCanClear(false).setDate(new Date()), items);
		}
		
		config.setInputListItems(items);
		config.setTitle("完工编辑");
		config.setSaveBtnTitle("确定");
		
		config.setOnButtonClickedListener(clickedListener);
		config.setOnActivityResultListener(activityResultListener);
		config.setOnInputListItemChangedListener(itemChangedListener);
		return config;
	}
	
	
	OnButtonClickedListener clickedListener = new OnButtonClickedListener() {
		
		@Override
		public void OnButtonClicked(InputListItem item, InputListViewHolder holder,InputListAdapter adapter, Context c) {
			selZJY(c);
		}
	};
	
	/**
	 * Shows a progress dialog while employees of type "3" are queried; context must be an Activity
	 * because it is cast to start the picker for a result.
	 */
	private void selZJY(final Context context){
		Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载, 请稍候 ..");
		RepairAssignImpl.getInstance().queryDiffEmpl("3", new OnCallback<ReceptionQueryDiffEmplResp>(){

			@Override
			public void callback(ReceptionQueryDiffEmplResp data, String msg) {
				if (data.isCorrect()) {
					// An empty or null employee list opens nothing and shows no message.
					if (data.getTmEmployee()!=null && data.getTmEmployee().size()>0) {
						Intent intent = new Intent(context, JiShiInfoActivity.class);
						// The raw response text is forwarded to the picker unparsed.
						intent.putExtra("JS_DATA", msg);
						((Activity) context).startActivityForResult(intent, ZJY_REQ_CODE);
					}
				} else {
					Tools.show(data.getErrmsg());
				}
			}
			
		}, ReceptionQueryDiffEmplResp.class, dialog);
	}
	
	
	/**
	 * Links startActivityForResult in selZJY to the check in activityResultListener.
	 */
	private static final int ZJY_REQ_CODE = 0x123;
	
	OnActivityResultListener activityResultListener = new OnActivityResultListener() {
		
		@Override
		public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, InputListAdapter listAdapter) {
			// Other request codes and a null result intent are ignored, leaving the items
			// unchanged.
			if (requestCode == ZJY_REQ_CODE && data!=null) {
				ExtEmployee info = (ExtEmployee) data.getSerializableExtra("info");
				listAdapter.getInputListDataByKey("txt_code").setText(info.getBean().getEmployeeNo().trim());
				listAdapter.getInputListDataByKey("txt_name").setText(info.getBean().getEmployeeName().trim());
				// Needed so the list redraws with the new code and name.
				listAdapter.notifyDataSetChanged();
			}
		}
	};
	

	
	OnInputListItemChangedListener itemChangedListener = new OnInputListItemChangedListener() {
		
		@Override
		public void OnInputListItemChanged(InputListItem item,InputListAdapter listAdapter, InputListViewHolder holder, Context context) {
			// Only the save key is handled; changes to other items do nothing here.
			if (item.getKey().equals("btn_save")) {
				String code = listAdapter.getInputListDataByKey("txt_code").getText();
				String name = listAdapter.getInputListDataByKey("txt_name").getText();
				String wgTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(listAdapter.getInputListDataByKey("sel_dateTime").getCalendar().getTime());
				
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					Date curDate  =  new  Date();
					Date wgDate = listAdapter.getInputListDataByKey("sel_dateTime").getCalendar().getTime();
					
					// Positive when the chosen time is earlier than kgsj. For example, start
					// 10:00:00 and completion 09:30:00 on the same day gives 1,800,000 ms > 0, so
					// the dialog shows and nothing is returned; equal times pass.
					if(formatter.parse(kgsj).getTime()-wgDate.getTime()>0){
						String dishiText = "完工时间小于开工时间["+kgsj+"]，请重新安排完工时间";
						DialogUtils.createConfirmDialog(context, "系统提示", dishiText, listener).show();
					}else{
						// Results go back on the activity's own launching intent, under the keys
						// "zjyCode", "zjyName" and "wgTime".
						Intent intent = ((Activity) context).getIntent();
						intent.putExtra("zjyCode", code);
						intent.putExtra("zjyName", name);
						intent.putExtra("wgTime", wgTime);
						
						((Activity) context).setResult(Activity.RESULT_OK, intent);
						((Activity) context).finish();
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
					// A kgsj that cannot be parsed shows its value, and the form stays open.
					Tools.show("开工时间格式错误["+kgsj+"]");
				}

				
			}
		}
	};
	
	
	/**
	 * Both buttons only close the prompt, leaving the user on the form to pick another time.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				dialog.dismiss();
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				break;
			}
		}
	};
	
}

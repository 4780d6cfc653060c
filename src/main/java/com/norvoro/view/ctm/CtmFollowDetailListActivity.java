/*
 * Shows one customer's follow-up history as a list and opens a detail screen for the record that
 * is tapped. onCreate sets the layout and calls loadData, which shows a cancellable progress
 * dialog and requests the history through ctmAction. The request uses the two long ids from the
 * intent. On success, initAdapter binds the returned records through CtmFollowDetailAdapter and
 * MyViewHolder, and wires item clicks. Cancelling the dialog finishes the activity.
 */
package com.norvoro.view.ctm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.model.data.FollowHistoryVO;
import com.norvoro.model.response.FollowHistoryListResp;
import com.norvoro.view.BaseActivityNorvoro;
import com.norvoro.view.BaseAdapter;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 
 * 类描述：跟进历史记录列表
 */
public class CtmFollowDetailListActivity extends BaseActivityNorvoro{
	/**
	 * Filled by the ViewInject annotation from the layout id, so it is only usable after
	 * setContentView has run.
	 */
	@ViewInject(id = R.id.ctm_follow_detail_list)
	private ListView listView;
	/**
	 * The click attribute binds the button to onBackClick by method name, so renaming that method
	 * breaks the back button.
	 */
	@ViewInject(id = R.id.btn_back,click="onBackClick")
	private Button backBtn;
	private CtmFollowDetailAdapter adapter;

	/**
	 * Intent extra keys read in loadData; a missing extra is read as 0.
	 */
	public static final String CTM_ID_LONG = "CTM_ID_LONG";
	public static final String CTMI_ID_LONG = "CTMI_ID_LONG";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ctm_follow_detail_list_activity);
		
		loadData();
		
	}
	
	/**
	 * 方法描述：加载数据
	 */
	private void loadData(){
		final Dialog dialog = DialogUtils.createProgressDialog(this, "正在加载，请稍候...");
		dialog.show();
		// Cancelling the progress dialog closes the whole screen rather than leaving an empty list
		// behind.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				CtmFollowDetailListActivity.this.finish();
			}
		});
		ctmAction.followRecordHistoryList(getIntent().getLongExtra(CTM_ID_LONG, 0),getIntent().getLongExtra(CTMI_ID_LONG, 0), 0,
				new CallBack<FollowHistoryListResp>() {
					@Override
					public void callback(FollowHistoryListResp resp) {
						// Both callbacks act only while the dialog is still showing, so a response
						// that arrives after the user cancelled is dropped instead of touching a
						// finishing activity.
						if (dialog.isShowing()) {
							dialog.dismiss();
							initAdapter(resp);
						}
					}
					
					@Override
					public void onFail(Throwable t, String msg) {
						if (dialog.isShowing()) {
							dialog.dismiss();
							toast(msg);
						}
					}
				});
	}
	
	/**
	 * 方法描述：初始化Adapter
	 * @param resp
	 */
	private void initAdapter(FollowHistoryListResp resp){
		// MyViewHolder.class is handed to the base adapter, and bindData later casts each holder
		// back to MyViewHolder, so the two must stay in step.
		adapter = new CtmFollowDetailAdapter(
				resp.getData(), this, R.layout.ctm_follow_detail_list_adapter, MyViewHolder.class);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(CtmFollowDetailListActivity.this, CtmFollowDetailActivity.class);
				// The tapped record travels under the literal key FOLLOWHISTORYVO, so the
				// receiving screen must read the same string.
				intent.putExtra("FOLLOWHISTORYVO", adapter.getItem(position));
				startActivity(intent);
			}
		});
	}
	
	public void onBackClick(View v){
		finish();
	}
	
	/**
	 * Static and public, with fields injected by id from the row layout passed in initAdapter.
	 */
	public static class MyViewHolder extends BaseAdapter.ViewHolder{
		@ViewInject(id = R.id.ctm_follow_detail_list_adapter_fa_do_date)
		public TextView faDoDate;
		@ViewInject(id = R.id.ctm_follow_detail_list_adapter_fastatus)
		public TextView faStatus;
		@ViewInject(id = R.id.ctm_follow_detail_list_adapter_fadType)
		public TextView fadType;
		public MyViewHolder(View itemView) {
			super(itemView);
		}
	}
	
	/**
	 * 类描述：跟进记录Adapter
	 */
	private class CtmFollowDetailAdapter extends BaseAdapter<FollowHistoryVO>{
		public CtmFollowDetailAdapter(
				List<FollowHistoryVO> list, Context context,
				int layoutId, Class<? extends BaseAdapter.ViewHolder> holder) {
			super(list, context, layoutId, holder);
		}
		@Override
		protected void bindData(FollowHistoryVO data, BaseAdapter.ViewHolder holder) {
			MyViewHolder mHolder = (MyViewHolder)holder;
			// Only the date and type fields are written for each row.
			mHolder.faDoDate.setText(data.getFaActualDate());
			mHolder.fadType.setText(data.getFaTypeName());			
		}
	}

}

/*
 * Builds a one-item form whose only action opens YuShouKuan_CheLiang_List_Activity. The save
 * button is hidden at init and activity results are ignored. The form reads no input and writes
 * nothing to YuShouKuanData.
 */
package com.weldetix.ui.yushoukuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norvoro.view.BaseConfig;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_CheLiang_List_Activity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YSK_YSK_QueryConfig extends BaseConfig{
	
	//含预收款车辆查询按钮
	private static final String HYSK_CL_QUERY = "HYSK_CL_QUERY";
	
	/**
	 * Request code 0x200 (512); query starts the list with plain startActivity, so no result comes
	 * back under it.
	 */
	private static final int QV_CODE = 0x200;
	
	/**
	 * Lazily created singleton; the listener fields below belong to it and are shared by every
	 * config it builds.
	 */
	private static YSK_YSK_QueryConfig mSYSK_SK_YK_QueryConfig ;
	

	public static YSK_YSK_QueryConfig getInstance() {

		if (mSYSK_SK_YK_QueryConfig  == null)
			mSYSK_SK_YK_QueryConfig  = new YSK_YSK_QueryConfig();

		return mSYSK_SK_YK_QueryConfig  ;
	}
	
	
	
	public InputListItemActivity.InputListItemActivityParams createConfig(){
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> alldatas = new ArrayList<InputListItem>();
		initView(alldatas);
		
		
		params.setInputListItems(alldatas);
		params.setTitle("含预收款车辆查询");
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setOnInputListItemChangedListener(changedListener);
		params.setInitDataListener(initlistener);
		params.setOnActivityResultListener(resultListener);
		return params;
	}
	
	
	
	
	
	
	/**
	 * Called at form init with the InputListItemActivity as context. Hiding btn_save leaves the
	 * query item as the form's only action.
	 */
	InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,Context context) {
			InputListItemActivity ac = (InputListItemActivity) context;
			Button btn = (Button) ac.findViewById(R.id.btn_save);
			if (btn != null)
				btn.setVisibility(View.INVISIBLE);
		}

		
	};
	
	InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			String key = item.getKey();
			switch (key) {
			case "btn_save":
				

				break;
			default:
				break;
			}
		}
	};
	
	InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

		@Override
		public void OnButtonClicked(InputListItem item, InputListViewHolder holder, InputListAdapter adapter,
				Context context) {
			String key = item.getKey();
			switch (key) {
			// Only the query item's key leads to navigation; presses on any other item are
			// ignored.
			case HYSK_CL_QUERY:
				query(adapter, context);
				break;

			default:
				break;
			}
		}
	};
	
	InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {

		@Override
		public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
				InputListAdapter adapter) {
		}
	}; 
	
	
	private void initView(List<InputListItem> alldatas){
		// The single item is editable and carries a LenthChecker(15), while query opens the list
		// without reading any item value.
		InputListItem item2 = new InputListItem(13, HYSK_CL_QUERY, "含预收款车辆查询").setEditable(true).add(new LenthChecker(15));
		
		alldatas.add(item2);
	}
	
	
	/**
	 * 查询
	 *
	 */
	private void query(InputListAdapter adapter, Context context) {
		// Started without a result request, so this form stays open beneath the list and
		// resultListener is never reached from here.
		Intent intent = new Intent(context, YuShouKuan_CheLiang_List_Activity.class);
		context.startActivity(intent);
	}
}

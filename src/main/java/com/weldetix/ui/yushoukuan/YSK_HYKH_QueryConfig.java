/*
 * Builds the membership-card search form: three text fields and a query item, wired to listeners
 * that InputListItemActivity calls back into. Pressing the query item serializes the fields into a
 * map, uppercases the three values and stores the map in the YuShouKuanData singleton. It then
 * opens the card list for a result. When that list returns RESULT_OK under Q_CODE, the form
 * finishes too. The save button is hidden at init.
 */
package com.weldetix.ui.yushoukuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_HYK_List_Activity;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YSK_HYKH_QueryConfig extends BaseConfig{
	
	//查询
	private static final String CX = "CX";
	
	//车牌号
	private static final String CPH = "CPH";
	
	//车主姓名
	private static final String CZXM = "CZXM";
	
	//会员卡号
	private static final String HYKH = "HYKH";
	
	/**
	 * Request code 0x200 (512) ties the card list's result to this form; resultListener ignores
	 * any other code.
	 */
	private static final int Q_CODE = 0x200;
	
	
	private static YSK_HYKH_QueryConfig mYSK_HYKH_QueryConfig ;

	public static YSK_HYKH_QueryConfig getInstance() {

		if (mYSK_HYKH_QueryConfig == null)
			mYSK_HYKH_QueryConfig = new YSK_HYKH_QueryConfig();

		return mYSK_HYKH_QueryConfig ;
	}
	
	/**
	 * Builds a fresh item list and params object on each call but attaches the same listener
	 * instances. The uppercase step runs after initView, so it sees all four items.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig(){
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> alldatas = new ArrayList<InputListItem>();
		initView(alldatas);
		
		//设置所有的英文部分为大写
		InputListDataUtils.setTextAndMextUppcase(alldatas, CX);
		
		
		params.setInputListItems(alldatas);
		params.setTitle("会员卡选择");
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setOnInputListItemChangedListener(changedListener);
		params.setInitDataListener(initlistener);
		params.setOnActivityResultListener(resultListener);
		return params;
	}
	
	
	
	
	
	
	/**
	 * Runs when the form's data is initialised. The context must be the InputListItemActivity,
	 * since it is cast to find btn_save.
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
			case "HYKH":
				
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
			case CX:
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
			// Both the code and RESULT_OK must match; if the list returns any other result, this
			// form stays open for another search.
			if (requestCode == Q_CODE) {
				if (resultCode == Activity.RESULT_OK) {
					activity.finish();
				}
			}
		}
	}; 
	
	private void initView(List<InputListItem> alldatas){
		// queryCheck reads the serialized map under these same JSON keys, so renaming one here
		// means renaming it there.
		InputListItem item1 = new InputListItem(1, HYKH, "会员卡号");
		InputListItem item2 = new InputListItem(1, CPH, "车牌号");
		InputListItem item3 = new InputListItem(1, CZXM, "车主姓名");
		InputListItem item4 = new InputListItem(13, CX, "查询");
		item1.setJsonKey("VIP_CARD_CODE");
		item2.setJsonKey("LICENSE");
		item3.setJsonKey("OWNER_NAME");
		
		alldatas.add(item1);
		alldatas.add(item2);
		alldatas.add(item3);
		alldatas.add(item4);
	}
	
	
	/**
	 * 查询
	 *
	 */
	private void query(InputListAdapter adapter, Context context) {
		
		// A new map per query keeps entries from an earlier search out. If an EditorCheckException
		// is raised, its stack trace is printed and the card list is not opened.
		HashMap<String, Object> params = new HashMap<>();
		try {

			InputListDataUtils.serializeDataToMap(params, adapter);
			//转大写后跳转到会员卡列表
			queryCheck(context,adapter,params);
		} catch (EditorCheckException ex) {

			ex.printStackTrace();
		}
		
		
	}
	
	private void queryCheck (Context context,InputListAdapter adapter, HashMap<String , Object> hashMap){
		// Each value becomes an empty string when absent and is otherwise uppercased. For example,
		// a plate typed as ab123 is stored as AB123.
		hashMap.put("VIP_CARD_CODE", hashMap.get("VIP_CARD_CODE") == null ? "" : ((String )hashMap.get("VIP_CARD_CODE")).toUpperCase());
		hashMap.put("LICENSE", hashMap.get("LICENSE") == null ? "" : ((String )hashMap.get("LICENSE")).toUpperCase());
		hashMap.put("OWNER_NAME", hashMap.get("OWNER_NAME") == null ? "" : ((String )hashMap.get("OWNER_NAME")).toUpperCase());
		
		// This map replaces whatever params an earlier query stored in YuShouKuanData.
		YuShouKuanData.getInstance().setParams(hashMap);
		
		// Started for a result under Q_CODE so resultListener can finish this form when the list
		// returns RESULT_OK; context must be an Activity.
		Intent intent = new Intent(context, YuShouKuan_HYK_List_Activity.class);
		((Activity) context).startActivityForResult(intent, Q_CODE);
	}
}

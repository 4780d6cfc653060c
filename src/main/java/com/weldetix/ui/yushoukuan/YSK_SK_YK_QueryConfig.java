/*
 * Builds a form that looks up a vehicle by licence plate, with one plate field and a query item.
 * At init it relabels the save button and puts a payment-type code-to-name map into
 * YuShouKuanData. It fetches that map once and caches the response in a static field. A query
 * validates the plate, stores it uppercased in YuShouKuanData and opens the vehicle list for a
 * result. A returned vehicle opens the detail screen with its VIN.
 */
package com.weldetix.ui.yushoukuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.Constants;
import com.weldetix.model.db.system.extendpo.ExtPayType;
import com.weldetix.model.db.system.po.PayTypeDB;
import com.weldetix.model.db.system.po.QueryVehicleDB;
import com.weldetix.model.response.PayTypeQueryResp;
import com.weldetix.ui.reception.balanceReception.BalanceReceptionImpl;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_CarNo_List_Activity;
import com.weldetix.ui.yushoukuan.act.YuShouKuan_Detail_Activity;
import com.weldetix.ui.yushoukuan.data.YuShouKuanData;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YSK_SK_YK_QueryConfig extends BaseConfig{
	
	//车牌号
	private static final String CPH = "CPH";
	
	//收款及用款情况查询
	private static final String QUERY = "QUERY";
	
	/**
	 * Request code 0x200 (512) that resultListener matches for the vehicle list's result.
	 */
	private static final int QV_CODE = 0x200;
	
	private static YSK_SK_YK_QueryConfig mSYSK_SK_YK_QueryConfig ;
	
	/**
	 * Static cache of the first response whose isCorrect() is true, kept across forms so later
	 * inits skip the network call. While it stays null, each init fetches again.
	 */
	private static PayTypeQueryResp payTypeQueryResp;
	

	public static YSK_SK_YK_QueryConfig getInstance() {

		if (mSYSK_SK_YK_QueryConfig  == null)
			mSYSK_SK_YK_QueryConfig  = new YSK_SK_YK_QueryConfig();

		return mSYSK_SK_YK_QueryConfig  ;
	}
	
	
	
	public InputListItemActivity.InputListItemActivityParams createConfig(){
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> alldatas = new ArrayList<InputListItem>();
		initView(alldatas);
		//设置所有的英文部分为大写
		InputListDataUtils.setTextAndMextUppcase(alldatas, QUERY);
		
		
		params.setInputListItems(alldatas);
		params.setTitle("收款及用款情况查询");
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setOnInputListItemChangedListener(changedListener);
		params.setInitDataListener(initlistener);
		params.setOnActivityResultListener(resultListener);
		return params;
	}
	
	
	InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,Context context) {
			InputListItemActivity ac = (InputListItemActivity) context;
			Button btn = (Button) ac.findViewById(R.id.btn_save);
			if (btn != null)
				btn.setText("登记");
			// The first init fetches asynchronously and fills the map in the callback; later inits
			// rebuild the map from the cache right away.
			if (payTypeQueryResp == null) {
				iniPayTypeQuery((Activity) context, adapter);
			} else {
				payTypeDatas(payTypeQueryResp, adapter);
			}
		}

		
	};
	
	InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem item, InputListAdapter adapter, InputListViewHolder holder,
				Context context) {
			String key = item.getKey();
			switch (key) {
			case "btn_save":
				Activity act = (Activity) context;
				// Opens the form from YSK_DJ_QueryConfig.createConfig(true) with the literal 2 and
				// a boolean extra tag=true; this form stays open underneath.
				act.startActivity(InputListItemActivity.generateInputListItemIntent(YSK_DJ_QueryConfig.getInstance().createConfig(true), 2, act).putExtra("tag", true));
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
			case QUERY:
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
			if (requestCode == QV_CODE) {
				if (resultCode == Activity.RESULT_OK) {
					// The list returns the chosen vehicle as a Serializable under tag. If none is
					// returned, nothing opens; otherwise its VIN is passed on under the same tag
					// key.
					QueryVehicleDB db = (QueryVehicleDB) data.getSerializableExtra("tag");
					if(null != db) {
						Intent intent = new Intent(activity, YuShouKuan_Detail_Activity.class);
						intent.putExtra("tag", Tools.getStringStr0(db.getVin()));
						activity.startActivity(intent);
					}
				}
			}
		}
	}; 
	
	private void iniPayTypeQuery(Activity context, InputListAdapter adapter) {
		BalanceReceptionImpl.getInstance().payTypeQuery(new OnCallback<PayTypeQueryResp>() {
			@Override
			public void callback(PayTypeQueryResp paramT, String msg) {

				// Only a correct response is cached and applied; otherwise the map in
				// YuShouKuanData is left as it was.
				if (paramT.isCorrect()) {
					payTypeQueryResp = paramT;
					payTypeDatas(paramT, adapter);
				}
			}

			@Override
			public void onFail(Throwable e, String error_msg) {

				super.onFail(e, error_msg);
				
			}
		}, PayTypeQueryResp.class, null);

	}

	/**
	 * Maps each pay code to its name and skips entries without a bean. When two entries share a
	 * code, the later name wins. A null or empty list still stores an empty map, which replaces
	 * any earlier one.
	 */
	private void payTypeDatas(PayTypeQueryResp resp, InputListAdapter adapter) {
		List<ExtPayType> payTypes = resp.getTmPayType();
		HashMap<String, String> mPayTypes = new HashMap<String, String>();
		if (payTypes != null&&payTypes.size()>0) {
			for (ExtPayType extPayType : payTypes) {
				PayTypeDB db = extPayType.getBean();
				if (db == null)
					continue;
				mPayTypes.put(Tools.getStringStr0(db.getPayCode()), db.getPayName());
			}
		}
		YuShouKuanData.getInstance().setmPayTypes(mPayTypes );
	}
	
	private void initView(List<InputListItem> alldatas){
		// The plate field carries a LenthChecker(15), and the query item is marked with
		// setCanClear(false).
		InputListItem item1 = new InputListItem(1, CPH, "车牌号").setEditable(true).add(new LenthChecker(15));
		InputListItem item2 = new InputListItem(13, QUERY, "收款及用款情况查询").setCanClear(false).setEditable(true);

		alldatas.add(item1);
		alldatas.add(item2);
	}
	
	
	/**
	 * 查询
	 *
	 */
	private void query(InputListAdapter adapter, Context context) {
		
		HashMap<String, Object> params = new HashMap<>();
		try {
			// serializeDataToMap runs first; if it raises an EditorCheckException, the stack trace
			// is printed and queryCheck never runs.
			InputListDataUtils.serializeDataToMap(params, adapter);
			queryCheck(context,adapter,params);
		} catch (EditorCheckException ex) {
			ex.printStackTrace();
		}
	}
	
	private void queryCheck (Context context,InputListAdapter adapter, HashMap<String , Object> hashMap){
		// Reads the plate straight from the CPH item of the adapter, not from the serialized map.
		String cph = Tools.getStringStr0(adapter.getInputListDataByKey(CPH).getText());
		
		// Rejects an empty plate first and then a one-character plate, each with a message. For
		// example, A stops here and A1 goes on to the lookup.
		if(TextUtils.isEmpty(cph)){
			Tools.show("车牌号不可为空!");
			return;
		}
		if(cph.length()<2){
			Tools.show("车牌号至少输入两个字符！");
			return;
		}
		
		// Only the uppercased plate is stored, as the LICENSE entry of YuShouKuanData's other
		// params.
		YuShouKuanData.getInstance().setOther_paramsVaule("LICENSE", cph.toUpperCase());
		
		Intent intent = new Intent(context, YuShouKuan_CarNo_List_Activity.class);
		// Passes this config's name under Constants.TRANSMIT_TAG and starts the list for a result
		// under QV_CODE.
		intent.putExtra(Constants.TRANSMIT_TAG, "YSK_SK_YK_QueryConfig");
		((Activity) context).startActivityForResult(intent, QV_CODE);
	}
}

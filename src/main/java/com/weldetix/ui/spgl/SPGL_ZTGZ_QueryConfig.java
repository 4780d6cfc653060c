/*
 * Builds the settings for a generic input-list screen that collects filters for a claim status
 * query and then opens a results list. createConfig assembles the form items from initView and
 * attaches four listeners. When the screen is set up, the save button is hidden, the code field
 * and date fields are shown or hidden to match the current selections, and the claim-type list is
 * filled in the background. Pressing QUERY turns the form into a parameter map, checks the date
 * range and that at least one filter is set, and reshapes a few keys. The map is then placed in
 * the Spgl_Data singleton before SPGL_ZTGZ_List_Activity is started. The cached claim-type
 * response and the lookup maps in Spgl_Data persist across screens for the life of the process.
 */
package com.weldetix.ui.spgl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.model.db.asc.parts.po.CommonDataDB;
import com.weldetix.model.db.asc.warranty.extendpp.CommonOutDb;
import com.weldetix.model.db.system.extendpo.ExtSystemStatus;
import com.weldetix.model.db.system.po.SystemStatusDB;
import com.weldetix.model.response.LoginResp;
import com.weldetix.model.response.WarrantyQueClaimTypeResp;
import com.weldetix.ui.spgl.act.SPGL_ZTGZ_List_Activity;
import com.weldetix.ui.spgl.data.Spgl_Data;
import com.weldetix.ui.spgl.i.SpglImpl;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EditorCheckException;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 索赔状态跟踪查询
 */
public class SPGL_ZTGZ_QueryConfig extends BaseConfig {
	private Calendar instance;
	
	/**
	 * Shared instance that getInstance creates on its first call. It is static, so the listener
	 * fields below belong to one object reused by every screen that asks for this config.
	 */
	private static SPGL_ZTGZ_QueryConfig mSPSQ_Common_QueryConfig;
	/**
	 * Claim-type response, stored only after a successful fetch in toSplx. Later screen setups
	 * reuse it instead of calling the service again, and a failed fetch leaves it null so the next
	 * setup retries.
	 */
	private static WarrantyQueClaimTypeResp mWarrantyQueClaimTypeResp;

	/**
	 * Item keys. getInputListDataByKey lookups and the switch statements in the listeners depend
	 * on these exact strings.
	 */
	private static final String CLZC_KS = "CLZC_KS";

	private static final String CLZC_JS = "CLZC_JS";

	private static final String WXGD = "WXGD";

	private static final String SPGD = "SPGD";

	private static final String HH = "HH";

	private static final String CLZT = "CLZT";
	private static final String SQDZT = "SQDZT";

	private static final String RQXZ = "RQXZ";
	private static final String KS_RQ = "KS_RQ";
	private static final String JS_RQ = "JS_RQ";

	private static final String TH_JJDM = "TH_JJDM";
	private static final String CZDM = "CZDM";
	private static final String VIN = "VIN";
	private static final String ZSJ = "ZSJ";
	private static final String SPLX = "SPLX";

	private static final String QUERY = "QUERY";

	/**
	 * Returns the same object on every call after the first.
	 */
	public static SPGL_ZTGZ_QueryConfig getInstance() {
		if (mSPSQ_Common_QueryConfig == null) {
			mSPSQ_Common_QueryConfig = new SPGL_ZTGZ_QueryConfig();
		}
		return mSPSQ_Common_QueryConfig;
	}

	/**
	 * Each call builds a new item list, so the status options are read again from the current
	 * login data. The listeners come from the shared instance's fields.
	 */
	public InputListItemActivity.InputListItemActivityParams createConfig() {
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		ArrayList<InputListItem> initView = new ArrayList<InputListItem>();
		initView(initView);
		// The keys passed here are the button, the four selection lists and the two dates; the
		// free-text items are not included.
		InputListDataUtils.setTextAndMextUppcase(initView,QUERY,CLZT,SQDZT,RQXZ,JS_RQ,KS_RQ,SPLX);
		params.setInputListItems(initView);
		params.setTitle("索赔状态跟踪");
		params.setOnButtonClickedListener(buttonClickedListener);
		params.setOnInputListItemChangedListener(changedListener);
		params.setInitDataListener(initlistener);
		params.setOnActivityResultListener(resultListener);
		return params;
	}

	/**
	 * Used as the init-data listener. The context is cast to InputListItemActivity, so it must be
	 * that activity.
	 */
	InputListAdapter.OnInputListItemChangedListener initlistener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem InputListItem, final InputListAdapter inputListAdapter,
				InputListViewHolder inputListViewHolder, final Context context) {
			// 隐藏保存按钮
			Button btn_save = (Button) ((InputListItemActivity) context).findViewById(R.id.btn_save);
			// INVISIBLE hides the button but keeps its layout space, unlike GONE.
			btn_save.setVisibility(View.INVISIBLE);
			// Both lists start on the blank " " entry, so on first display the TH_JJDM field and
			// the two date fields end up hidden.
			initSQD_ZT(inputListAdapter);
			initRq(inputListAdapter);
			// The background thread either fetches the claim types or, if they are cached, posts
			// splxDatas back to the UI thread, because splxDatas changes the adapter.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					if (mWarrantyQueClaimTypeResp == null) {
						toSplx((Activity) context, inputListAdapter);
					}else {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								splxDatas(mWarrantyQueClaimTypeResp, inputListAdapter);
							}
						});
					}
				}
			}).start();
			// This refresh shows the visibility changes at once; the claim-type list refreshes
			// itself later inside splxDatas.
			inputListAdapter.notifyDataSetChanged();
		}
	};
	/**
	 * Reacts only to changes in SQDZT and RQXZ. The first switch maps the key to a flag and the
	 * second acts on it; other keys leave the flag at -1 and nothing happens.
	 */
	InputListAdapter.OnInputListItemChangedListener changedListener = new InputListAdapter.OnInputListItemChangedListener() {

		@Override
		public void OnInputListItemChanged(InputListItem InputListItem, InputListAdapter inputListAdapter,
				InputListViewHolder inputListViewHolder, Context context) {

			int flag = -1;
			String key = InputListItem.getKey();
			switch (key) {
			case SQDZT:
				flag = 0;
				break;
			case RQXZ:
				flag = 1;
				break;

			default:
				break;
			}
			switch (flag) {
			case 0:
				initSQD_ZT(inputListAdapter);
				break;
			case 1:
				initRq(inputListAdapter);
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Only the QUERY button triggers work here, using the same two-switch pattern.
	 */
	InputListAdapter.OnButtonClickedListener buttonClickedListener = new InputListAdapter.OnButtonClickedListener() {

		@Override
		public void OnButtonClicked(InputListItem inputListItem, InputListViewHolder inputListViewHolder,
				InputListAdapter inputListAdapter, Context context) {
			String key = inputListItem.getKey();
			int flag = -1;
			switch (key) {
			case QUERY:
				flag = 0;
				break;

			default:
				break;
			}
			switch (flag) {
			case 0:
				query(inputListAdapter, context);
				break;

			default:
				break;
			}
		}
	};
	InputListItemActivity.OnActivityResultListener resultListener = new InputListItemActivity.OnActivityResultListener() {
		@Override
		public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
				InputListAdapter inputListAdapter) {
		}
	};

	/**
	 * Calls the claim-type service with the response class and a null final argument. If isCorrect
	 * is false, nothing is cached and the list is not filled.
	 */
	private void toSplx(final Activity context, final InputListAdapter inputListAdapter) {
		SpglImpl.getInstance().warrantyQueClaimType(new OnCallback<WarrantyQueClaimTypeResp>() {

			@Override
			public void callback(WarrantyQueClaimTypeResp respObj, String json) {
				if (respObj.isCorrect()) {
					mWarrantyQueClaimTypeResp = respObj;
					splxDatas(mWarrantyQueClaimTypeResp, inputListAdapter);
				}

			}
		}, WarrantyQueClaimTypeResp.class, null);

	}
	/**
	 * Fills the SPLX list with a blank entry followed by one entry per non-null bean, keyed by its
	 * code and labelled "code-description". For example, code "A" with description "X" gives label
	 * "A-X". The same code-to-description pairs are stored in Spgl_Data as the claim-type map.
	 */
	private void splxDatas(WarrantyQueClaimTypeResp warrantyQueClaimTypeResp,
			InputListAdapter inputListAdapter) {
		HashMap<String, String> splxmap = new HashMap<>();
		List<CommonOutDb> mList = warrantyQueClaimTypeResp.getmCommonOutDb();
		InputParamList paramList = new InputParamList();
		// The blank first entry lets the user leave the claim type unset.
		paramList.add(new InputParamListItem(" ", " "));
		if (mList != null && mList.size()>0) {
			for (CommonOutDb commonOutDb : mList) {
				CommonDataDB bean = commonOutDb.getBean();
				if (bean == null) {
					continue;
				}
				paramList.add(new InputParamListItem(bean.getCode(), Tools.getStringStr0(bean.getCode())+"-"+bean.getChineseDesc()));
				splxmap.put(Tools.getStringStr0(bean.getCode()), bean.getChineseDesc());
			}
		}
		inputListAdapter.getInputListDataByKey(SPLX).setListData(paramList);
		inputListAdapter.notifyDataSetChanged();
		Spgl_Data.getInstance().setSplx_Map(splxmap);
	}

	/**
	 * Creates the sixteen form items and their option lists, and assigns each item the JSON key
	 * used in the request map. All items built with type 5 are selection lists marked
	 * setCanClear(false), and the two built with type 7 are the non-editable dates.
	 */
	private void initView(List<InputListItem> initView) {

		// Cycle numbers are limited to 4 characters and must pass NumberCheck.
		InputListItem CLZC_KSInput = new InputListItem(1, CLZC_KS, "处理周次开始")
				.add(new LenthChecker(4)).add(new NumberCheck());
		InputListItem CLZC_JSInput = new InputListItem(1, CLZC_JS, "处理周次结束")
				.add(new LenthChecker(4)).add(new NumberCheck());
		InputListItem WXGDInput = new InputListItem(1, WXGD, "维修工单").add(new LenthChecker(12));
		InputListItem SPGDInput = new InputListItem(1, SPGD, "索赔工单").add(new LenthChecker(12));
		InputListItem HHInput = new InputListItem(1, HH, "行号").add(new LenthChecker(12));
		InputListItem CLZTInput = new InputListItem(5, CLZT, "处理状态").setCanClear(false);
		InputListItem SQDZTInput = new InputListItem(5, SQDZT, "申请单状态").setCanClear(false);
		InputListItem TH_JJDMInput = new InputListItem(1, TH_JJDM, "退回/拒绝代码")
				.add(new LenthChecker(18));
		InputListItem CZDMInput = new InputListItem(1, CZDM, "操作代码")
				.add(new LenthChecker(10));
		InputListItem VINInput = new InputListItem(1, VIN, "VIN").add(new LenthChecker(17));

		InputListItem RQXZInput = new InputListItem(5, RQXZ, "日期选择").setCanClear(false);
		InputListItem KS_RQInput = new InputListItem(7, KS_RQ, "开始日期").setCanClear(false).setEditable(false);
		InputListItem JS_RQInput = new InputListItem(7, JS_RQ, "结束日期").setCanClear(false).setEditable(false);
		InputListItem ZSJInput = new InputListItem(1, ZSJ, "主损件");
		InputListItem SPLXInput = new InputListItem(5, SPLX, "索赔类型").setCanClear(false);
		InputListItem QURYInput = new InputListItem(13, QUERY, "查询");

		// Date-type options are a blank entry plus codes "1" to "5". Blank is preselected, so the
		// date fields start out disabled.
		InputParamList timetypelist = new InputParamList();
		timetypelist.add(new InputParamListItem(" ", " "));
		timetypelist.add(new InputParamListItem("1", "开单日期"));
		timetypelist.add(new InputParamListItem("2", "结算日期"));
		timetypelist.add(new InputParamListItem("3", "申请日期"));
		timetypelist.add(new InputParamListItem("4", "上报日期"));
		timetypelist.add(new InputParamListItem("5", "处理日期"));
		RQXZInput.setListData(timetypelist);
		RQXZInput.setSelectedByKeys(new String[] { " " });

		
		// Status options come from the login data. If there is no login data or the status list is
		// empty, CLZT and SQDZT get no options and no selection, and the Spgl_Data status maps are
		// not set.
		LoginResp loginData = CommonLoginInfo.getInstance().getLoginData();
		if (loginData != null) {
			// 通用系统参数
			List<ExtSystemStatus> commonParams = loginData.getTmSystemStatus();
			if (commonParams != null && commonParams.size() > 0) {
				InputParamList CLZTList = new InputParamList();
				InputParamList SQDZTList = new InputParamList();
				HashMap<String, String> clzt_Map = new HashMap<>();
				HashMap<String, String> sqdzt_Map = new HashMap<>();
				
				CLZTList.add(new InputParamListItem(" ", " "));//默认加载 全部
				SQDZTList.add(new InputParamListItem(" ", " "));//默认加载
				for (Iterator<ExtSystemStatus> iterator = commonParams.iterator(); iterator.hasNext();) {
					ExtSystemStatus extend_dept = iterator.next();
					SystemStatusDB bean = extend_dept.getBean();
					if (bean == null) {
						continue;
					}
					// Only statuses of type "WRTS" are used. Codes below 16 go to CLZT and codes
					// above 20 go to SQDZT, so 12 goes to CLZT, 45 goes to SQDZT, and 18 goes to
					// neither.
					if ("WRTS".equals(Tools.getStringStr0(bean.getStatusType()))) {
						Integer statusCode = bean.getStatusCode();
						if (statusCode.intValue()<16) {
							CLZTList.add(new InputParamListItem(bean.getStatusCode() + "", bean.getStatusDesc()));
							clzt_Map.put(bean.getStatusCode() + "", bean.getStatusDesc());
						}
						if (statusCode.intValue()>20) {
							SQDZTList.add(new InputParamListItem(bean.getStatusCode() + "", bean.getStatusDesc()));
							sqdzt_Map.put(bean.getStatusCode() + "", bean.getStatusDesc());
						}
					}
				}
				CLZTInput.setListData(CLZTList);
				// Two fixed entries, "59" and "49", are added after the loaded ones. If the loaded
				// statuses already include either code, the list shows it twice, and in the map
				// the fixed label replaces the loaded one.
				SQDZTList.add(new InputParamListItem("59", "审核退回-全部"));
				SQDZTList.add(new InputParamListItem("49", "审核拒绝-全部"));
				sqdzt_Map.put("59", "审核退回-全部");
				sqdzt_Map.put("49", "审核拒绝-全部");
				SQDZTInput.setListData(SQDZTList);
				Spgl_Data.getInstance().setSqdzt_Map(sqdzt_Map);
				Spgl_Data.getInstance().setClzt_Map(clzt_Map);
				CLZTInput.setSelectedByKeys(new String[] { " " });
				SQDZTInput.setSelectedByKeys(new String[] { " " });
			}
		}

		// queryCheck reads "CODE", "CLAIM_STATUS", "PROCESS_STATUS", "TIME_TYPE", "CLAIM_TYPE" and
		// "RO_NO" from the serialized map, so these key names must stay in step with it.
		CLZC_KSInput.setJsonKey("BEGIN_CYCLE_NO");
		CLZC_JSInput.setJsonKey("END_CYCLE_NO");
		WXGDInput.setJsonKey("RO_NO");
		SPGDInput.setJsonKey("CLAIM_NO");
		HHInput.setJsonKey("LINE_NO");
		CLZTInput.setJsonKey("PROCESS_STATUS");
		SQDZTInput.setJsonKey("CLAIM_STATUS");
		TH_JJDMInput.setJsonKey("CODE");
		CZDMInput.setJsonKey("LABOUR_OPERATION_CODE");
		VINInput.setJsonKey("VIN");
		RQXZInput.setJsonKey("TIME_TYPE");
		KS_RQInput.setJsonKey("APPLY_BEGIN_DATE");
		JS_RQInput.setJsonKey("APPLY_END_DATE");
		ZSJInput.setJsonKey("FAILED_PART_NO");
		SPLXInput.setJsonKey("CLAIM_TYPE");
		
		// Items are added in this order, with the QUERY button last.
		initView.add(CLZC_KSInput);
		initView.add(CLZC_JSInput);
		initView.add(WXGDInput);
		initView.add(SPGDInput);
		initView.add(HHInput);
		initView.add(CLZTInput);
		initView.add(SQDZTInput);
		initView.add(TH_JJDMInput);
		initView.add(CZDMInput);
		initView.add(VINInput);
		initView.add(RQXZInput);
		initView.add(KS_RQInput);
		initView.add(JS_RQInput);
		initView.add(ZSJInput);
		initView.add(SPLXInput);
		initView.add(QURYInput);

	}

	/**
	 * @Description: 初始化申请单状态
	 */
	private void initSQD_ZT(InputListAdapter inputListAdapter) {
		// TH_JJDM is shown only when SQDZT holds one of these seven codes, which are the same
		// seven that queryCheck maps to REJECT_CODE or RETURN_CODE. Its text is cleared each time
		// it is shown, so a code typed for an earlier status is not kept. A null selection is not
		// in the list, so the field stays hidden.
		String sqdzt = inputListAdapter.getInputListDataByKey(SQDZT).getOneSelectedKey();
		InputListItem item = inputListAdapter.getInputListDataByKey(TH_JJDM);
		List<String> clztlist = new ArrayList<>();
		clztlist.add("42");clztlist.add("43");clztlist.add("45");clztlist.add("49");
		clztlist.add("50");clztlist.add("54");clztlist.add("59");
		if (clztlist.contains(sqdzt)) {
			item.setVisiable(true);
			item.setText("");
		} else {
			item.setVisiable(false);
		}
		inputListAdapter.notifyDataSetChanged();
	}

	/**
	 * @Description: 初始化日期
	 */
	public void initRq(InputListAdapter inputListAdapter) {
		// The blank " " option trims to empty and turns the dates off; any of codes "1" to "5"
		// turns them on.
		String rqxz = Tools.getStringStr0(inputListAdapter.getInputListDataByKey(RQXZ).getOneSelectedKey()).trim();
		if (TextUtils.isEmpty(rqxz)) {
			enableRQ(false, inputListAdapter);
		} else {
			enableRQ(true, inputListAdapter);
		}
	}

	/**
	 * @Description: 是否显示需要日期的控件
	 */
	public void enableRQ(boolean flag, InputListAdapter inputListAdapter) {
		// Visibility and editability are always set together. If either date item is missing,
		// neither is changed, but the adapter is still refreshed.
		InputListItem ksrq = inputListAdapter.getInputListDataByKey(KS_RQ);
		InputListItem jsrq = inputListAdapter.getInputListDataByKey(JS_RQ);
		if (ksrq != null && jsrq != null) {
			ksrq.setVisiable(flag);
			jsrq.setVisiable(flag);
			ksrq.setEditable(flag);
			jsrq.setEditable(flag);
		}
		inputListAdapter.notifyDataSetChanged();

	}

	/**
	 * serializeDataToMap can throw EditorCheckException; its message is passed to Tools.show and
	 * the query stops there.
	 */
	private void query(InputListAdapter inputListAdapter, Context context) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		try {
			InputListDataUtils.serializeDataToMap(map, inputListAdapter);
			queryCheck(context, inputListAdapter, map);
		} catch (EditorCheckException e) {
			e.printStackTrace();
			Tools.show(e.getMessage());
		}
	}

	private void queryCheck(Context context, InputListAdapter inputListAdapter, HashMap<String, Object> map) {
		// 条件校验
		String check = check_RQ(inputListAdapter);
		if (!TextUtils.isEmpty(check)) {
			Tools.show(check);
			return;
		}

		// Only the twelve values below are tested for the at-least-one-filter rule; the TH_JJDM
		// code and the two dates are not among them.
		String rqxz = inputListAdapter.getInputListDataByKey(RQXZ).getOneSelectedKey();

		String CLZC_KStext = inputListAdapter.getInputListDataByKey(CLZC_KS).getText();
		String CLZC_JStext = inputListAdapter.getInputListDataByKey(CLZC_JS).getText();
		String WXGDtext = inputListAdapter.getInputListDataByKey(WXGD).getText();
		String SPGDtext = inputListAdapter.getInputListDataByKey(SPGD).getText();
		String HHtext = inputListAdapter.getInputListDataByKey(HH).getText();
		String clzt = inputListAdapter.getInputListDataByKey(CLZT).getOneSelectedKey();
		String sqdzt = inputListAdapter.getInputListDataByKey(SQDZT).getOneSelectedKey();
		String Czdmtext = inputListAdapter.getInputListDataByKey(CZDM).getText();
		String VINtext = inputListAdapter.getInputListDataByKey(VIN).getText();
		String ZSJtext = inputListAdapter.getInputListDataByKey(ZSJ).getText();
		String splx = inputListAdapter.getInputListDataByKey(SPLX).getOneSelectedKey();

		if (TextUtils.isEmpty(Tools.getStringStr0(rqxz)) 
				&& TextUtils.isEmpty(Tools.getStringStr0(CLZC_KStext))
				&& TextUtils.isEmpty(Tools.getStringStr0(CLZC_JStext)) 
				&& TextUtils.isEmpty(Tools.getStringStr0(WXGDtext))
				&& TextUtils.isEmpty(Tools.getStringStr0(SPGDtext)) 
				&& TextUtils.isEmpty(Tools.getStringStr0(HHtext))
				&& TextUtils.isEmpty(Tools.getStringStr0(clzt)) 
				&& TextUtils.isEmpty(Tools.getStringStr0(sqdzt))
				&& TextUtils.isEmpty(Tools.getStringStr0(Czdmtext)) 
				&& TextUtils.isEmpty(Tools.getStringStr0(VINtext))
				&& TextUtils.isEmpty(Tools.getStringStr0(ZSJtext)) 
				&& TextUtils.isEmpty(Tools.getStringStr0(splx))
				) {
			Tools.show("请输入一个查询条件");
			return;
		}


		// CODE is always removed and put back under a key chosen by status: REJECT_CODE for 42,
		// 43, 45 and 49, RETURN_CODE for 50, 54 and 59. Any other status drops it. For example,
		// status "54" with code "R1" gives RETURN_CODE "R1".
		String code = Tools.getStringStr((String) map.get("CODE"));
		map.remove("CODE");
		String claim_status = Tools.getStringStr((String) map.get("CLAIM_STATUS"));
		switch (claim_status) {
		case "42":
		case "43":
		case "45":
		case "49":
			map.put("REJECT_CODE", code);
			break;
		case "50":
		case "54":
		case "59":
			map.put("RETURN_CODE", code);
			break;
		}
		// These four keys are set to "" when their value is empty, so the request always carries
		// them.
		if (TextUtils.isEmpty(Tools.getStringStr((String) map.get("PROCESS_STATUS")))) {
			map.put("PROCESS_STATUS", "");
		}
		if (TextUtils.isEmpty(Tools.getStringStr((String) map.get("CLAIM_STATUS")))) {
			map.put("CLAIM_STATUS", "");
		}
		if (TextUtils.isEmpty(Tools.getStringStr((String) map.get("TIME_TYPE")))) {
			map.put("TIME_TYPE", "");
		}
		if (TextUtils.isEmpty(Tools.getStringStr((String) map.get("CLAIM_TYPE")))) {
			map.put("CLAIM_TYPE", "");
		}
		// Fixed request fields: the action name, page index 0 with 50 rows, no sort field or
		// direction, and a record count of 0.
		map.put("action", "Warranty_QueClaimOrderEdit2");
		map.put("PAGE_INDEX", "0");
		map.put("PAGE_ROWS", "50");
		map.put("SORT_FIELD", "");
		map.put("SORT_DIRECTION", "");
		map.put("RECORD_COUNT", "0");
		// Only RO_NO is converted to upper case; the other fields stay as serialized.
		if (map.get("RO_NO")!=null) {
			map.put("RO_NO", ((String)map.get("RO_NO")).toUpperCase());
		}
		// The intent carries no extras; the parameters are passed only through Spgl_Data.
		Spgl_Data.getInstance().setParams(map);
		Intent intent = new Intent(context, SPGL_ZTGZ_List_Activity.class);
		context.startActivity(intent);
	}

	/**
	 * Turns a SERVICE_ADVISOR list into one string. A missing key or a list holding only " "
	 * becomes "". Otherwise each value is quoted and the values are joined with commas, so
	 * ["A","B"] becomes "'A','B'". When isClear is true, the first and last characters are
	 * removed, which gives "A','B".
	 */
	private void toJDY_Data(HashMap<String, Object> map, boolean isClear) {
		if (map.get("SERVICE_ADVISOR") != null) {
			List<String> SERVICE_ADVISOR = (List<String>) map.get("SERVICE_ADVISOR");

			if (SERVICE_ADVISOR.size() == 1 && SERVICE_ADVISOR.get(0).equals(" ")) {
				map.put("SERVICE_ADVISOR", "");
			} else {
				StringBuilder sql = new StringBuilder();
				if (SERVICE_ADVISOR != null && SERVICE_ADVISOR.size() > 0) {
					for (int i = 0; i < SERVICE_ADVISOR.size(); i++) {
						if (i == SERVICE_ADVISOR.size() - 1) {
							sql.append("'" + SERVICE_ADVISOR.get(i) + "'");
						} else {
							sql.append("'" + SERVICE_ADVISOR.get(i) + "',");
						}
					}
				}
				if (isClear) {
					if (sql.toString().length() > 0) {
						map.put("SERVICE_ADVISOR", sql.toString().substring(1, sql.toString().length() - 1));
					} else {
						map.put("SERVICE_ADVISOR", "");
					}
				} else {
					map.put("SERVICE_ADVISOR", sql.toString());
				}
			}
		} else {
			map.put("SERVICE_ADVISOR", "");
		}

	}

	/**
	 * Returns "" when the date range is acceptable and a message when it is not. Acceptable cases
	 * are a date type of exactly " ", either date unset, or a range of fewer than 31 whole days.
	 * The comparison with " " is exact and not trimmed as in initRq, so a null selection goes on
	 * to the date checks. Equal start and end dates are allowed.
	 */
	public String check_RQ(InputListAdapter inputListAdapter) {
		String rqxz = inputListAdapter.getInputListDataByKey(RQXZ).getOneSelectedKey();
		if (" ".equals(rqxz)) {
			return "";
		} else {
			Calendar start = inputListAdapter.getInputListDataByKey(KS_RQ).getCalendar();
			Calendar end = inputListAdapter.getInputListDataByKey(JS_RQ).getCalendar();
			if (start == null || end == null) {
				return "";
			}
			if (start.after(end)) {
				return "您选择的结束时间不大于开始时间！";
			}
			// Integer division drops any part of a day. So 1 Jan to 31 Jan at the same time is 30
			// days and allowed, 1 Jan to 1 Feb is 31 and rejected, and 31 days less one hour
			// counts as 30.
			long timeInMillis = end.getTimeInMillis() - start.getTimeInMillis();
			int val = (int) (timeInMillis / (1000 * 60 * 60 * 24));
			if (val > 31 || val == 31 ) {
				return "最多只能查询一个月的数据！";
			}
			
		}
		return "";
	}
}

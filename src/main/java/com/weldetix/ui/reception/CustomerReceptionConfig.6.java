package com.weldetix.ui.reception;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.common.TempData;
import com.weldetix.model.BaseResponse;
import com.weldetix.model.customer.extendpo.ExtOwnerDB;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.db.system.extendpo.ExtModel;
import com.weldetix.model.db.system.extendpo.ExtSeries;
import com.weldetix.model.db.system.po.ModelDB;
import com.weldetix.model.db.system.po.SeriesDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.response.ReceptionSelectbyOwnerResp;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.ReceptionSheetQueryDetailMaxResp;
import com.weldetix.model.response.ReceptionSheetQueryVehicleResp;
import com.weldetix.model.response.SettlementQueryRepairHistoryAllPlantResp;
import com.weldetix.ui.reception.carNo.CarOwnerNoSelActivity;
import com.weldetix.ui.reception.carNo.OwnerObserver;
import com.weldetix.ui.reception.owner.CarOwnerSelActivity;
import com.weldetix.ui.reception.workOrder.WorkOrderImpl;
import com.weldetix.ui.reception.workOrder.WorkOrderQueryConfig;
import com.weldetix.ui.reception.wxls.WxlsDataObserver;
import com.weldetix.ui.reception.wxls.WxlsListActivity;
import com.weldetix.ui.sgin.utils.BitmapObserver;
import com.weldetix.utlis.OnCallback;
import com.weldetix.utlis.Tools;
import com.google.gson.reflect.TypeToken;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;

/**
 * Field configuration and actions for the customer reception form. Each action reads and writes
 * form items by key through the InputListAdapter. Selection screens are started from the adapter's
 * fragment with request codes 256, 512, 1024 and 1280, so results arrive in that fragment.
 */
public class CustomerReceptionConfig extends BaseConfig {
	private boolean isNew = false;

	private Activity activity;
	/**
	 * Set from the first repair order's vehicle mileage when an existing order is loaded.
	 */
	private String lastInKM;//上次进厂公里数
	/**
	 * The series and model lists used by displayVinData. This must be set before that method runs.
	 */
	private ReceptionSheetInitResp mReception;


	private void queryOwner(String carNO, final InputListAdapter adapter, final Context context){
		Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().querySelectCarOwner("", carNO, -1, "", new OnCallback<ReceptionSelectbyOwnerResp>(){

			@SuppressWarnings("static-access")
			@Override
			public void callback(ReceptionSelectbyOwnerResp resp, String mess) {
				if(resp.isCorrect()){
					if(resp.getTmOwner() != null){
						List<ExtOwnerDB> tmOwner = resp.getTmOwner();
						if(tmOwner != null && tmOwner.size() > 0){
							// toOwnerNo clears the OwnerObserver list before starting the
							// activity, so the owner list is stored after that call. Swapping the
							// two lines would hand the new screen an empty list.
							toOwnerNo(adapter);
							OwnerObserver.getInstance().setmDates(tmOwner);
						}else{
							toOwner(adapter);
						}
					}else{
						toOwner(adapter);
						Log.e(getClass().getName()+"queryOwner", "没有查询到对应的信息");
					}
				}else{
					Tools.show(resp.getErrmsg());
				}
			}



		}, new TypeToken<ReceptionSelectbyOwnerResp>(){}.getType(), dialog);

	}


	private void toOwnerNo(final InputListAdapter adapter){
		String cheZhuNO = adapter.getInputListDataByKey("cheZhuNO").getText();
		String vin = adapter.getInputListDataByKey("vin").getText();
		String carNO = adapter.getInputListDataByKey("carNumber").getText();
		String CAR_OWNER_PROPERTY = adapter.getInputListDataByKey("cheZhuXingZhi").getOneSelectedKey();
		Intent mIntent = new Intent(activity, CarOwnerNoSelActivity.class);
		if(!TextUtils.isEmpty(cheZhuNO)){
			mIntent.putExtra("CAR_OWNER_NO", cheZhuNO);
		}
		if(!TextUtils.isEmpty(vin)){
			mIntent.putExtra("VIN", vin);
		}
		if(!TextUtils.isEmpty(carNO)){
			mIntent.putExtra("LICENSE", carNO);
		}
		if(!TextUtils.isEmpty(CAR_OWNER_PROPERTY)){
			mIntent.putExtra("OWNER_PROPERTY", CAR_OWNER_PROPERTY);
		}
		OwnerObserver.getInstance().clearmDates();
		// Passed as a boolean "tag" extra, unlike toOwner, which sends a string tag.
		mIntent.putExtra("tag", isNew); //判断是否新增
		adapter.getmFragment().startActivityForResult(mIntent, 1280);

	}

	private void toOwner(InputListAdapter adapter){

		String cheZhuNO = adapter.getInputListDataByKey("cheZhuNO").getText();
		String cheZhuName = adapter.getInputListDataByKey("cheZhu").getText();
		String CAR_OWNER_PROPERTY = adapter.getInputListDataByKey("cheZhuXingZhi").getOneSelectedKey();
		Intent mIntent = new Intent(activity, CarOwnerSelActivity.class);
		if(!TextUtils.isEmpty(cheZhuNO)){
			mIntent.putExtra("CAR_OWNER_NO", cheZhuNO);
		}
		// A blank owner name opens the owner screen with the "ADD_NEW_OWNER" tag. Otherwise it
		// opens with "normal" and the name is passed along.
		if(!TextUtils.isEmpty(cheZhuName)){
			mIntent.putExtra("CAR_OWNER_NAME", cheZhuName);
			mIntent.putExtra("tag", "normal");
		}else{
			// 为增加为车主
			mIntent.putExtra("tag", "ADD_NEW_OWNER");
		}

		if(!TextUtils.isEmpty(CAR_OWNER_PROPERTY)){
			mIntent.putExtra("OWNER_PROPERTY", CAR_OWNER_PROPERTY);
		}
		adapter.getmFragment().startActivityForResult(mIntent, 1024);

	}
	public void newCreate(InputListAdapter adapter) {
		adapter.getInputListDataByKey("gongDanNO").setEditable(false);
		adapter.getInputListDataByKey("btn_selGongDan").setEditable(false);
		// 施工单类型为可编辑项
		adapter.getInputListDataByKey("gongDanType").setEditable(true);
		// 车牌号为不可编辑项
		adapter.getInputListDataByKey("carNumber").setEditable(false);
		adapter.getInputListDataByKey("btn_selCarNumber").setEditable(true);



		adapter.getInputListDataByKey("btn_checkVIN").setEditable(true);
		adapter.notifyDataSetChanged();

		//进入扫描VIN页面
		Intent intent = InputListItemActivity.generateInputListItemIntent(
				VinCheckOrderConfig.getInstance().createConfig(activity),
				2,
				(Activity)adapter.getContext());

		// This uses request code 256, the same as the plate number selection in queryCars.
		adapter.getmFragment().startActivityForResult(intent, 256);

	}

	public void cancel(InputListAdapter adapter) {
		restorationToInitState(adapter);
	}


	public void selectRoNo(final InputListAdapter adapter){
//		查询施工单
		Context context = adapter.getContext();
		Dialog dialog = DialogUtils.createProgressDialog(context, "正在加载,请稍后 ..");
		WorkOrderImpl.getInstance().initReceptionist("",
				new OnCallback(){
					@Override
					public void callback(Object o, String Mess) {
						// The callback is raw, so the result is cast to BaseResponse. Mess is
						// passed unchanged to the work order query configuration.
						BaseResponse resp = (BaseResponse) o;
						if (resp.isCorrect()) {
							Intent intent = InputListItemActivity.generateInputListItemIntent(
									WorkOrderQueryConfig.getInstance().createConfig(Mess),
									2,
									(Activity)adapter.getContext());
							adapter.getmFragment().startActivityForResult(intent, 512);
						} else {
							CustomerReceptionConfig.toast(resp.getErrmsg());
						}
					}
		},dialog);
	}

	/*****
	 * 维修历史
	 * */
	private void to_Wxls_Info(final InputListAdapter adapter, final Activity activity) {
		// This is enabled again in both branches of the query callback.
		adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(false);

		WxlsDataObserver obs = WxlsDataObserver.getInstance();
		// The observer is cleared before the checks, so an early return still leaves no values
		// from an earlier query.
		obs.clear();
		String license = adapter.getInputListDataByKey("carNumber").getText();
		String vin = adapter.getInputListDataByKey("vin").getText();
		String fdj = adapter.getInputListDataByKey("faDongJiNO").getText();
		String ownerName = adapter.getInputListDataByKey("cheZhu").getText();
		String ownerProperty =  adapter.getInputListDataByKey("cheZhuXingZhi").getOneSelectedKey();
		if(TextUtils.isEmpty(fdj)){
			// 发动机号为空不能查询
			return;
		}
		if(TextUtils.isEmpty(ownerName)){
			// 车主姓名为空不能查询
			return;
		}
		if(TextUtils.isEmpty(vin)){
			// VIN号为空时不能查询
			return;
		}
		if(TextUtils.isEmpty(license)){
			// 车牌号为空时不能查询
			return;
		}
		obs.setValue("LICENSE", license);
		obs.setValue("VIN", vin);
		obs.setValue("FDJH", fdj);
		obs.setValue("CAR_OWNER_NAME", ownerName);
		obs.setValue("OWNER_PROPERTY", ownerProperty);
		Dialog dialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().querySelectCarLastRepair(license, vin, new OnCallback<SettlementQueryRepairHistoryAllPlantResp>(){
			@SuppressWarnings("static-access")
			@Override
			public void callback(SettlementQueryRepairHistoryAllPlantResp resp,String Mess) {
				if(resp.isCorrect()){
					adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(true);
					WxlsDataObserver obs = WxlsDataObserver.getInstance();
					obs.setWxls_list_info(resp);
					adapter.getmFragment().startActivity(new Intent(activity, WxlsListActivity.class));

				}else{
					Tools.show(resp.getErrmsg());
					adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(true);
				}
			}
		}, new TypeToken<SettlementQueryRepairHistoryAllPlantResp>(){}.getType(), dialog);

	}

	public void selRoNoOrAnewEdited(InputListAdapter adapter, ReceptionSheetQueryDetailMaxResp resp){



		if(resp == null){
			return;
		}

		CommonLoginInfo.getInstance().setTYPE_CHANGE(false);
		// This assumes the response holds at least one repair order, because get(0) throws on an
		// empty list.
		BitmapObserver.getInstance().setKeyValue("CLAIM_NO",((ExtRepairOrder) resp.getTtRepairOrder().get(0)).getBean().getClaimNo());

		lastInKM = ((ExtRepairOrder) resp.getTtRepairOrder().get(0)).getVehicle().getMileage();//保存返回的进厂公里数

		selRoNoState(adapter, resp);
		// The activity field must hold a CustomerReceptionActivity, or this cast throws.
		CustomerReceptionActivity customerReception = (CustomerReceptionActivity) activity;
		customerReception.onInteraction(resp);
		customerReception.updateMenuState(512, true);

		// Marks the form as editing an existing work order.
		Constants.sIsEditorWork = true;
	}
	private void displayVinData(QueryVehicleDB sqrVehicleDB, InputListAdapter adapter) {
		adapter.getInputListDataByKey("carNumber").setText(getStringStr(sqrVehicleDB.getLicense()));

		// The order matters here. The brand is selected first and selBrand rebuilds the series and
		// model lists from it, resetting both to position 0. The series is then selected and
		// selSeries rebuilds the models. The model is selected last so that no rebuild overwrites
		// it.
		adapter.getInputListDataByKey("brand").setSelectedByKeys(
			new String[]{TextUtils.isEmpty(sqrVehicleDB.getBrand()) ? "" : sqrVehicleDB.getBrand().trim()});
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
		InputListItem cheXi = adapter.getInputListDataByKey("cheXi").setSelectedByKeys(
			new String[]{TextUtils.isEmpty(sqrVehicleDB.getSeries()) ? "" : sqrVehicleDB.getSeries().trim()});

		selSeries(mReception.getTmModel(), cheXi, adapter);
		adapter.getInputListDataByKey("model").setSelectedByKeys(
			new String[]{TextUtils.isEmpty(sqrVehicleDB.getModel()) ? "" : sqrVehicleDB.getModel().trim()});
		adapter.getInputListDataByKey("vin").setText(getStringStr(sqrVehicleDB.getVin()));
		adapter.getInputListDataByKey("faDongJiNO").setText(getStringStr(sqrVehicleDB.getEngineNo()));

		List<String> listKey = adapter.getInputListDataByKey("color").getListKey();
		// The colour is cleared first so the previous vehicle's value does not remain. A known
		// colour key is selected from the list, and any other value is shown as free text.
		adapter.getInputListDataByKey("color").setText("");
		adapter.getInputListDataByKey("color").clearSelected();
		if (listKey.contains(sqrVehicleDB.getColor())) {
			adapter.getInputListDataByKey("color").setSelectedByKeys(
				new String[]{sqrVehicleDB.getColor()});
		} else {
			adapter.getInputListDataByKey("color").setText(Tools.getStringStr(sqrVehicleDB.getColor()));
		}
		adapter.getInputListDataByKey("cheZhuNO").setText(getStringStr(sqrVehicleDB.getOwnerNo()));
		if( !TextUtils.isEmpty(sqrVehicleDB.getOwnerProperty()) ){
			InputListItem cheZhuXingZhi = adapter.getInputListDataByKey("cheZhuXingZhi");
			// This is a substring test, not an equality test. Any owner property that occurs
			// inside "4311" selects position 0, e.g. "4", "43" or "311". A value not found in it,
			// such as "4312", selects position 1.
			if("4311".contains(""+sqrVehicleDB.getOwnerProperty())){
				cheZhuXingZhi.setSelectedByPositions(0);
			}else{
				cheZhuXingZhi.setSelectedByPositions(1);
			}
		}
		adapter.getInputListDataByKey("cheZhu").setText(getStringStr(sqrVehicleDB.getOwnerName()));
		adapter.getInputListDataByKey("userName").setText(getStringStr(sqrVehicleDB.getDeliverer()));
		adapter.getInputListDataByKey("userSex").setSelectedByKeys(new String[]{getStringStr(sqrVehicleDB.getDelivererGender())});

		adapter.getInputListDataByKey("userQuHao").setText(getStringStr(sqrVehicleDB.getDelivererDddCode()));
		adapter.getInputListDataByKey("userTEL").setText(getStringStr(sqrVehicleDB.getDelivererPhone()));
		adapter.getInputListDataByKey("userPhone").setText(getStringStr(sqrVehicleDB.getDelivererMobile()));
		adapter.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[]{getStringStr(""+sqrVehicleDB.getIs_rrr_car())});
		adapter.getInputListDataByKey("jinChangKM").setText(getStringStr(sqrVehicleDB.getMileage()));
		InputListItem xiaCiKM = adapter.getInputListDataByKey("xiaCiKM");
		xiaCiKM.setText("");
		xiaCiKM.setText(sqrVehicleDB.getNextMaintainMileage());
		InputListItem xiaCiTime = adapter.getInputListDataByKey("xiaCiDate");
		// The date is cleared so that a vehicle without a next maintenance date does not keep the
		// previous vehicle's date.
		xiaCiTime.setText("");
		if(!TextUtils.isEmpty(sqrVehicleDB.getNextMaintainDate())){
			xiaCiTime.setCalendar(getCalendar(getStringStr(sqrVehicleDB.getNextMaintainDate())));
		}
		if(!TextUtils.isEmpty(sqrVehicleDB.getWatBeginDate())){
			adapter.getInputListDataByKey("startDate").setCalendar(getCalendar(getStringStr(sqrVehicleDB.getWatBeginDate())));
		}

		adapter.getInputListDataByKey("startKM").setText(Tools.getJEStr(sqrVehicleDB.getWrtBeginMileage()));

		if(!TextUtils.isEmpty(sqrVehicleDB.getLastMaintainDate())){
			adapter.getInputListDataByKey("oldWeixiuDate").setText(getStringStr(sqrVehicleDB.getLastMaintainDate()));
		}

	}
	/**
	 * 时间String转 calendar
	 */
	private Calendar getCalendar(String strDate){
		// Timestamp.valueOf only accepts "yyyy-[m]m-[d]d hh:mm:ss[.f...]". A date-only string such
		// as "2020-01-01" throws IllegalArgumentException, which is not caught here.
		Timestamp ts = Timestamp.valueOf(strDate);
		Calendar cal = Calendar.getInstance();
		cal.setTime(ts);
		return cal;
	}
	private String getStringStr(String msg){
		// Returns "" for null, empty, the literal "null", anything containing "null" or "NULL"
		// anywhere, and "0" once trimmed. Other values come back trimmed, e.g. " 12 " gives "12"
		// and "10" stays "10".
		return TextUtils.equals("null", msg)
			|| TextUtils.isEmpty(msg)
			|| msg.contains("NULL")
			|| msg.contains("null")
			|| msg.trim().equals("0")
			? "" : msg.trim();
	}

	private void queryCars(final InputListAdapter adapter) {
    	String carNumber = adapter.getInputListDataByKey("carNumber").getText().trim();
		if(checkItemIsEmpty(adapter.getInputListDataByKey("carNumber"))){
			Tools.show("车牌号不可为空!");
			return;
		}
		Dialog dialog = DialogUtils.createProgressDialog(adapter.getContext(), "正在加载,请稍后 ..");
		CustomerReceptionImpl.getInstance().queryVehicle(carNumber, "",
			new OnCallback<ReceptionSheetQueryVehicleResp>() {
					@Override
					public void callback(ReceptionSheetQueryVehicleResp resp, String Mess) {
						if (resp.isCorrect()) {
							// 选择车牌号相关信息
							Intent intent = new Intent(adapter.getmFragment().getActivity(), CarNumberSelActivity.class);
							// The response goes to the selection screen through TempData under
							// "data_key", not as an intent extra. It must be stored before the
							// activity starts.
							TempData.getInstace().tempSave("data_key", resp);
							adapter.getmFragment().startActivityForResult(intent, 256);
						} else {
							Tools.show(activity,resp.getErrmsg());
						}
					}
			}, new TypeToken<ReceptionSheetQueryVehicleResp>() {
			}.getType(), dialog);
	}

	/***
	 * 车型填充
	 * **/
	private void selSeries(List<ExtModel> tmModel, InputListItem cheXi, InputListAdapter adapter) {
		InputParamList list2 = new InputParamList();
		// Only models whose series code equals the selected series are kept. With no series
		// selected, the model list is empty.
		for(int i=0;i<tmModel.size();i++){//遍历车型DB
			ModelDB dbBean = tmModel.get(i).getBean();
			if(cheXi.getOneSelectedKey() != null  && cheXi.getOneSelectedKey().equals(dbBean.getSeriesCode())){
				list2.add(new InputParamListItem(dbBean.getModelCode(), dbBean.getModelCode()));
			}
		}
		adapter.getInputListDataByKey("model").setInputParamList(list2).setSelectedByPositions(0);
			adapter.notifyDataSetChanged();
	}
	/**
	 * 品牌填充
	 */
	private void selBrand(List<ExtSeries> tmSeries, List<ExtModel> tmModel, InputListAdapter adapter) {
		InputParamList list1 = new InputParamList();
		InputParamList list2 = new InputParamList();
		String brand = adapter.getInputListDataByKey("brand").getOneSelectedKey();
		// Series are filtered by brand code and the first one is selected. Models are then
		// filtered by that selected series. A null brand leaves both lists empty.
		for(int i=0;i<tmSeries.size();i++){//遍历车系DB
			SeriesDB dbBean = tmSeries.get(i).getBean();
			if(brand != null && brand.equals(dbBean.getBrandCode())){
				list1.add(new InputParamListItem(dbBean.getSeriesCode(), dbBean.getSeriesCode()));
			}
		}
		adapter.getInputListDataByKey("cheXi").setInputParamList(list1).setSelectedByPositions(0);
		for(int i=0;i<tmModel.size();i++) {//遍历车型DB
			ModelDB dbBean = tmModel.get(i).getBean();
			if (adapter.getInputListDataByKey("cheXi").getOneSelectedKey() != null && adapter.getInputListDataByKey("cheXi").getOneSelectedKey().equals(dbBean.getSeriesCode())) {// 以品牌和车系锁定车型
				list2.add(new InputParamListItem(dbBean.getModelCode(), dbBean.getModelCode()));
			}
		}
		adapter.getInputListDataByKey("model").setInputParamList(list2).setSelectedByPositions(0);
		adapter.notifyDataSetChanged();
	}

	/*****
	 * 字段计算
	 */
	private void univalentUpdate(InputListAdapter adapter, CustomerReceptionActivity activity) {
		// 单价更改
		Tools.is_IN_Change_Item_Price(false);
		// Constants.sPrice must be refreshed from the gongJia selection before itemPriceChanged
		// and onPriceChange read it. Otherwise they would use the previous price.
		initItem_Price(adapter);
		((CustomerReceptionActivity)this.activity).itemPriceChanged();
		String univalent = activity.onPriceChange(Constants.sPrice);

		adapter.getInputListDataByKey("gongFei").setText(univalent);
		String wxf = adapter.getInputListDataByKey("weiXiuFei").getText();
		String xsf = adapter.getInputListDataByKey("xiaoShouFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();

		// The total is gongFei + weiXiuFei + xiaoShouFei + fuJiaFei. Every cost method passes the
		// changed value straight into its own slot and reads the other three from the form.
		String total = Tools.sumCost( univalent, wxf, xsf, jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 根据UI配置信息设置基本价格
	 * @param adapter
	 */
	public  static void initItem_Price(InputListAdapter adapter){
		Constants.sPrice = adapter.getInputListDataByKey("gongJia").getOneSelectedText();
	}

	/**
	 * 工时更改
	 * @param adapter
	 * @param str
	 */
	public void priceUpdate(InputListAdapter adapter, String str) {
		adapter.getInputListDataByKey("gongFei").setText(str);
		String wxf = adapter.getInputListDataByKey("weiXiuFei").getText();
		String xsf = adapter.getInputListDataByKey("xiaoShouFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();
		String total = Tools.sumCost(str,wxf,xsf,jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}
	/**
	 * 更改维修配件费
	 */
	public void repairPartsCost(InputListAdapter adapter, String str) {
		adapter.getInputListDataByKey("weiXiuFei").setText(str);
		String gf = adapter.getInputListDataByKey("gongFei").getText();
		String xsf = adapter.getInputListDataByKey("xiaoShouFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();
		String total = Tools.sumCost(gf,str,xsf,jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}
	/***
	 * 更改备件费
	 */
	public void salePartsCost(InputListAdapter adapter, String str) {
		adapter.getInputListDataByKey("xiaoShouFei").setText(str);
		String gf = adapter.getInputListDataByKey("gongFei").getText();
		String wf = adapter.getInputListDataByKey("weiXiuFei").getText();
		String jjf = adapter.getInputListDataByKey("fuJiaFei").getText();
		String total = Tools.sumCost(gf,wf,str,jjf);
		adapter.getInputListDataByKey("sumMoney").setText(total);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 代办项更新
	 *
	 * @param agentItemTotal
	 */
	public void addItemUpdate(InputListAdapter adapter, String agentItemTotal) {
		// The other three fees are read before fuJiaFei is overwritten. The new fuJiaFei value
		// goes into the sum directly.
		String gongfei = adapter.getInputListDataByKey("gongFei").getText();
		String wxFei = adapter.getInputListDataByKey("weiXiuFei").getText();
		String xsFei = adapter.getInputListDataByKey("xiaoShouFei").getText();

		adapter.getInputListDataByKey("fuJiaFei").setText(agentItemTotal);
//		总费用
		String total_ = Tools.sumCost(gongfei, wxFei, xsFei, agentItemTotal);
		adapter.getInputListDataByKey("sumMoney").setText(total_);
		adapter.notifyDataSetChanged();

	}

}

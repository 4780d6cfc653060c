package com.weldetix.ui.reception;

import android.app.Activity;
import android.text.TextUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.common.CommonLoginInfo;
import com.weldetix.common.Constants;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.reception.extendpo.ExtRepairOrder;
import com.weldetix.model.reception.extendpo.ExtRepairOrderLink;
import com.weldetix.model.reception.po.BookingOrderDB;
import com.weldetix.model.reception.po.CampaignDB;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.reception.po.RepairOrderLinkDB;
import com.weldetix.model.reception.po.RepairOrderPlantBean;
import com.weldetix.model.reception.po.RepairOrderVehicle;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.weldetix.model.response.ReceptionSheetQueryDetailMaxResp;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import org.apache.commons.lang.time.DateUtils;

/**
 * This fills the customer reception form in two ways: from a chosen vehicle record in
 * selCarNumberState, and from an existing repair order in selRoNoState.
 */
public class CustomerReceptionConfig extends BaseConfig {
	private Activity activity;	
	// 初始化数据
	private ReceptionSheetInitResp mReception;

	// 车牌按钮可用状态
	private void selCarNumberState(InputListAdapter adapter, QueryVehicleDB bean, boolean isW) {

		// Here initSp_State runs before any field is filled and sees whatever Is_Sp already holds.
		// In selRoNoState it runs after the order type has set Is_Sp.
		initSp_State(adapter);

		adapter.getInputListDataByKey("gongDanNO").setEditable(false);
		adapter.getInputListDataByKey("gongDanType").setEditable(true);
		// The plate cannot be edited in this mode; it is only changed through the select and VIN
		// buttons.
		adapter.getInputListDataByKey("carNumber").setEditable(false).setText(getStringStr(bean.getLicense()));
		adapter.getInputListDataByKey("btn_selCarNumber").setEditable(true);
		adapter.getInputListDataByKey("btn_checkVIN").setEditable(true);
		adapter.getInputListDataByKey("xiaoShouFei").setText("0.00");
		adapter.getInputListDataByKey("fuJiaFei").setText("0.00");

		adapter.getInputListDataByKey("cheZhu").setEditable(isW).setText(bean.getOwnerName());
		adapter.getInputListDataByKey("vin").setEditable(isW).setText(bean.getVin());
		adapter.getInputListDataByKey("faDongJiNO").setEditable(isW).setText(getStringStr(bean.getEngineNo()));
		// Brand must be selected before selBrand is called, and series before selSeries, with
		// model last. Each sel* call is handed the adapter holding the new selection. getBrand and
		// getSeries are trimmed without a null check, so both must be non-null.
		adapter.getInputListDataByKey("brand").setEditable(isW).setSelectedByKeys(new String[] { bean.getBrand().trim() });
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
		InputListItem car_type = adapter.getInputListDataByKey("cheXi").setEditable(isW).setSelectedByKeys(new String[] { bean.getSeries().trim() });
		selSeries(mReception.getTmModel(), car_type, adapter);
		adapter.getInputListDataByKey("model").setEditable(isW).setSelectedByKeys(new String[] { bean.getModel() });
		adapter.getInputListDataByKey("xuLieNO").setEditable(isW);
		adapter.getInputListDataByKey("weiXiuType").setEditable(isW);
		adapter.getInputListDataByKey("jiaoCheDate").setEditable(isW);
		// The campaign number comes from the shared AlertData, and it is empty when no campaign is
		// held. MFHD is written even when empty, so a stale campaign number is overwritten.
		CampaignDB db = AlertData.getInstance().getCampaignDB();
		String code = "";
		if (db != null) {
			code = Tools.getStringStr(db.getCampaignNo());
		}
		adapter.getInputListDataByKey("huoDong").setText(code).setEditable(false);
		adapter.getInputListDataByKey("btn_selVIN").setEditable(true);

		if (!TextUtils.isEmpty(code)) {
			// 活动号
			hasSmcvData(adapter);
		}
		AlertData.getInstance().setkeyVaule("MFHD", code);

		// This works the same way as the campaign number. YYDH always receives the current booking
		// number or an empty string.
		BookingOrderDB dbs = AlertData.getInstance().getBookDB();
		String orderNo = "";
		if (dbs != null) {
			orderNo = Tools.getStringStr(dbs.getBookingOrderNo());
		}
		adapter.getInputListDataByKey("yuYueNO").setText(orderNo).setEditable(false);
		AlertData.getInstance().setkeyVaule("YYDH", orderNo);
		adapter.getInputListDataByKey("baoXian").setEditable(isW);
		adapter.getInputListDataByKey("gongJia").setEditable(isW);

		initItem_Price(adapter);
		adapter.getInputListDataByKey("yuJiMoney").setEditable(isW);

		// A color that is one of the list keys is selected; any other color is shown as free text.
		if (adapter.getInputListDataByKey("color").getListKey().contains(bean.getColor())) {
			adapter.getInputListDataByKey("color").setEditable(isW).setSelectedByKeys(new String[] { bean.getColor() });
		} else {
			adapter.getInputListDataByKey("color").setEditable(isW).setText(Tools.getStringStr(bean.getColor()));
		}

		adapter.getInputListDataByKey("liChengBiao").setEditable(isW);
		adapter.getInputListDataByKey("xiChe").setEditable(isW);
		adapter.getInputListDataByKey("cheZhuNO").setEditable(false).setText(bean.getOwnerNo());
		// Adding "" turns the value into a String key. A null value becomes the key "null".
		adapter.getInputListDataByKey("cheZhuXingZhi").setSelectedByKeys(new String[] { bean.getOwnerProperty() + "" });
		adapter.getInputListDataByKey("userName").setEditable(isW).setText(bean.getDeliverer());

		// A null gender is mapped to an empty string so the trim below cannot fail.
		String delivererGender = bean.getDelivererGender() == null ? "" : bean.getDelivererGender();
		adapter.getInputListDataByKey("userSex").setEditable(isW).setSelectedByKeys(new String[] { delivererGender.trim() });

		String delivererQuHao = bean.getDelivererDddCode() == null ? "" : bean.getDelivererDddCode();
		String delivererTel = bean.getDelivererPhone() == null ? "" : bean.getDelivererPhone();
		adapter.getInputListDataByKey("userQuHao").setEditable(isW).setText(delivererQuHao);
		adapter.getInputListDataByKey("userTEL").setEditable(isW).setText(delivererTel);
		adapter.getInputListDataByKey("userPhone").setEditable(isW).setText(bean.getDelivererMobile());

		adapter.getInputListDataByKey("beiZhu").setEditable(isW);
		adapter.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[] { bean.getIs_rrr_car() + "" });
		adapter.getInputListDataByKey("jinChangKM").setEditable(isW);
		adapter.getInputListDataByKey("chuChangKM").setEditable(isW);
		adapter.getInputListDataByKey("xiaCiKM").setEditable(isW)
				.setText(bean.getNextMaintainMileage() == null ? "" : bean.getNextMaintainMileage().trim());
		adapter.getInputListDataByKey("cheYongTu").setEditable(isW)
				.setSelectedByKeys(new String[] { bean.getVuseCode() == null ? "" : bean.getVuseCode().trim() });
		// An empty next-maintenance date is passed on as "", which makes showDate clear the field.
		String xciDate = TextUtils.isEmpty(bean.getNextMaintainDate()) ? "" : bean.getNextMaintainDate();
		showDate(xciDate, "xiaCiDate", adapter);
		adapter.getInputListDataByKey("xiaCiDate").setEditable(isW);
		String startDate = TextUtils.isEmpty(bean.getWatBeginDate()) ? "" : bean.getWatBeginDate();
		showDate(startDate, "startDate", adapter);
		String oldDate = TextUtils.isEmpty(bean.getLastMaintainDate()) ? "" : bean.getLastMaintainDate();
		showDate(oldDate, "oldWeixiuDate", adapter);
		adapter.getInputListDataByKey("startKM").setText(Tools.getJEStr(bean.getWrtBeginMileage() + ""));
		// 是否可编辑
		adapter.getInputListDataByKey("btn_selJishi").setEditable(isW);
		// This is evaluated after the dates above are shown, because lastHistoryEnable reads them
		// from the adapter.
		adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter));
		adapter.getInputListDataByKey("btn_CheZhu").setEditable(true);
		adapter.getInputListDataByKey("btn_cheZhuNO").setEditable(isW);

		adapter.notifyDataSetChanged();
	}

	/**
	 * This parses with DateFormatPattern.yyyyMMddHHmmss. An empty or unparsable string sets a null
	 * date, so the value from a previously shown record is cleared rather than kept.
	 */
	private void showDate(String date, String key, InputListAdapter adapter) {
		try {
			if (TextUtils.isEmpty(date)) {
				adapter.getInputListDataByKey(key).setDate(null);
			} else {
				Date myDate = DateUtils.parseDate(date, new String[] { DateFormatPattern.yyyyMMddHHmmss });
				adapter.getInputListDataByKey(key).setDate(myDate);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			adapter.getInputListDataByKey(key).setDate(null);
		}
	}

	/**
	 * 点击工单号
	 * @param adapter
	 */
	private void selRoNoState(InputListAdapter adapter, ReceptionSheetQueryDetailMaxResp bean) {

		// Only the first repair order head is used, and the list must not be empty.
		ExtRepairOrder head = (ExtRepairOrder) bean.getTtRepairOrder().get(0);

		RepairOrderDB orderDB = head.getBean();
		RepairOrderVehicle orderVehicle = head.getVehicle();
		RepairOrderPlantBean	planDB = head.getPlantBean();

		List<ExtRepairOrderLink> list = bean.getTtRepairOrderLink();

		// Insurance and the old order number are cleared before the links are read, so values from
		// a previous order do not stay. huoDong and yuYueNO are not cleared here and keep their
		// text when the order has no such link.
		adapter.getInputListDataByKey("baoXian").setSelectedByKeys(new String[] { "" }).setEditable(true);
		adapter.getInputListDataByKey("oldGngDanNO").setText("");
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ExtRepairOrderLink extRepairOrderLink = list.get(i);
				RepairOrderLinkDB repairOrderLink = extRepairOrderLink.getBean();
				if (TextUtils.equals(repairOrderLink.getLinkType(), "0")) { // 保险
					// The keys are compared after trimming, but the untrimmed list key is what
					// gets selected, so it matches the list entry as stored. If several keys
					// match, the last one wins.
					List<String> list2 = adapter.getInputListDataByKey("baoXian").getListKey();
					if (list2 != null) {
						for (int j = 0; j < list2.size(); j++) {
							String key = list2.get(j);
							if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(repairOrderLink.getLinkNo())) {
								key = key.trim();
								String linkNo = repairOrderLink.getLinkNo().trim();
								if (key.equals(linkNo)) {
									adapter.getInputListDataByKey("baoXian").setSelectedByKeys(new String[] { list2.get(j) })
											.setEditable(true);
								}
							}
						}
					}
				}

				// For link types 2, 1 and 3, when several links share a type, the last one in the
				// list is what stays in the field.
				if (TextUtils.equals(repairOrderLink.getLinkType(), "2")) {// 老工单
					adapter.getInputListDataByKey("oldGngDanNO").setText(repairOrderLink.getLinkNo());
				}
				if (TextUtils.equals(repairOrderLink.getLinkType(), "1")) {
					adapter.getInputListDataByKey("huoDong").setText(repairOrderLink.getLinkNo());
					hasSmcvData(adapter);
				}
				if (TextUtils.equals(repairOrderLink.getLinkType(), "3")) {
					adapter.getInputListDataByKey("yuYueNO").setText(repairOrderLink.getLinkNo());
				}
			}
		}
		adapter.getInputListDataByKey("gongDanNO").setText(orderDB.getRoNo()).setEditable(false);
		adapter.getInputListDataByKey("btn_selGongDan").setEditable(false);
		adapter.getInputListDataByKey("xuLieNO").setText(orderDB.getSequenceNo()).setEditable(true);

		// Only types 1 to 4 change Constants.sGongDanType; any other value keeps the previous one.
		// Is_Sp is reset to false for every type except 4.
		String gongDanType = orderDB.getRoType().trim();
		if (gongDanType.equals("1")) {
			Constants.sGongDanType = ("");
		}
		if (gongDanType.equals("2")) {
			Constants.sGongDanType = ("X");
			((CustomerReceptionActivity) activity).XS_FIRST = (true);
		}
		if (gongDanType.equals("3")) {
			Constants.sGongDanType = ("F");
			adapter.getInputListDataByKey("selOldGngDanNO").setEditable(true);
		} else {
			adapter.getInputListDataByKey("selOldGngDanNO").setEditable(false);
		}
		if (gongDanType.equals("4")) {
			Constants.sGongDanType = ("S");
			CommonLoginInfo.getInstance().setIs_Sp(true);
		} else {
			CommonLoginInfo.getInstance().setIs_Sp(false);
		}
		adapter.getInputListDataByKey("gongDanType").setSelectedByKeys(new String[] { gongDanType }).setEditable(true);
		adapter.getInputListDataByKey("weiXiuType").setSelectedByKeys(new String[] { orderDB.getRepairType() }).setEditable(true);
		// A parse failure leaves the date and editability as they were, unlike showDate, which
		// clears the date.
		try {
			Date date = DateUtils.parseDate(orderDB.getStartTime(), new String[] { DateFormatPattern.yyyyMMddHHmmss });
			adapter.getInputListDataByKey("kaiDanDate").setDate(date).setEditable(false);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			Date date = DateUtils.parseDate(orderDB.getEndTimeSupposed(), new String[] { DateFormatPattern.yyyyMMddHHmmss });
			adapter.getInputListDataByKey("jiaoCheDate").setDate(date).setEditable(true);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		adapter.getInputListDataByKey("btn_selJishi").setEditable(true);
		adapter.getInputListDataByKey("gongJia").setSelectedByKeys(new String[] { orderDB.labourPrice }).setEditable(true);

		initItem_Price(adapter);
		// The labour, parts and add-item amounts are recomputed from the line lists and written
		// back into orderDB. The stored totals are replaced, not shown as they were.
		String tempValue = Tools.costingRepairProject(bean.getTtRoLabour());
		orderDB.setLabourAmount(tempValue);
		adapter.getInputListDataByKey("gongFei").setText(orderDB.getLabourAmount()).setEditable(false);
		String value = Tools.costingMaterialCosts(bean.getTtRoRepairParts());
		orderDB.setReceiveAmount(value);
		adapter.getInputListDataByKey("weiXiuFei").setText(orderDB.getReceiveAmount()).setEditable(false);
		adapter.getInputListDataByKey("xiaoShouFei").setText(orderDB.getSalePartAmount()).setEditable(false);
		String addItemValue = Tools.costingAddItemCosts(bean.getTtRoAddItem());
		orderDB.setAddItemAmount(addItemValue);
		adapter.getInputListDataByKey("fuJiaFei").setText(orderDB.getAddItemAmount()).setEditable(false);

		// Parts sales (xiaoShouFei) is not part of this total. Concatenating a double does not
		// keep two decimals: 100.00 + 50.50 + 0.00 shows as "150.5". Each Tools result must be a
		// numeric string, or parseDouble throws.
		double sumMoney = Double.parseDouble(tempValue) + Double.parseDouble(value) + Double.parseDouble(addItemValue);
		adapter.getInputListDataByKey("sumMoney").setText("" + sumMoney).setEditable(false);
		adapter.getInputListDataByKey("yuJiMoney").setText(orderDB.estimateAmount).setEditable(true);
		adapter.getInputListDataByKey("jieDaiYuan").setText(head.serviceAdvisor).setEditable(false);

		adapter.getInputListDataByKey("carNumber").setText(orderVehicle.license).setEditable(false);
		adapter.getInputListDataByKey("vin").setText(orderVehicle.vin).setEditable(false);
		adapter.getInputListDataByKey("btn_selVIN").setEditable(true);
		adapter.getInputListDataByKey("faDongJiNO").setText(getStringStr(orderVehicle.engineNo)).setEditable(true);

		// Brand, series, model and gender come from the order first and fall back to the vehicle
		// record when the order value is empty.
		String brand = TextUtils.isEmpty(orderDB.getBrand()) ? orderVehicle.getBrand() : orderDB.getBrand();

		adapter.getInputListDataByKey("brand").setSelectedByKeys(new String[] { brand }).setEditable(false);
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), adapter);
		String tempSeries = TextUtils.isEmpty(orderDB.getSeries()) ? orderVehicle.getSeries() : orderDB.getSeries();
		InputListItem cheXi = adapter.getInputListDataByKey("cheXi").setSelectedByKeys(new String[] { tempSeries }).setEditable(true);
		selSeries(mReception.getTmModel(), cheXi, adapter);
		String model = TextUtils.isEmpty(orderDB.getModel()) ? orderVehicle.getModel() : orderDB.getModel();
		adapter.getInputListDataByKey("model").setSelectedByKeys(new String[] { model }).setEditable(true);
		if (adapter.getInputListDataByKey("color").getListKey().contains(orderVehicle.color)) {
			adapter.getInputListDataByKey("color").setEditable(true).setSelectedByKeys(new String[] { orderVehicle.color });
		} else {
			adapter.getInputListDataByKey("color").setEditable(true).setText(Tools.getStringStr(orderVehicle.color));
		}
		adapter.getInputListDataByKey("xiaoShouDate").setText("").setEditable(false);
		adapter.getInputListDataByKey("liChengBiao").setSelectedByKeys(new String[] { orderDB.getIsChangeMileage() }).setEditable(true);
		adapter.getInputListDataByKey("xiChe").setSelectedByKeys(new String[] { orderDB.getIsWash() }).setEditable(true);
		adapter.getInputListDataByKey("cheZhuNO").setText(orderVehicle.ownerNo).setEditable(false);

		adapter.getInputListDataByKey("cheZhuXingZhi").setSelectedByKeys(new String[] { orderDB.ownerProperty }).setEditable(false);
		adapter.getInputListDataByKey("cheZhu").setText(orderDB.ownerName).setEditable(true);
		adapter.getInputListDataByKey("btn_CheZhu").setEditable(true);
		adapter.getInputListDataByKey("userName").setText(orderDB.deliverer).setEditable(true);

		String userSexStr = TextUtils.isEmpty(orderDB.getDelivererGender()) ? orderVehicle.getDelivererGender() : orderDB.getDelivererGender();
		adapter.getInputListDataByKey("userSex").setSelectedByKeys(new String[] { userSexStr == null ? "" : userSexStr.trim() }).setEditable(true);
		String orderVehicleDelivererDddCode = orderVehicle.getDelivererDddCode() == null ? "" : orderVehicle.getDelivererDddCode();
		String orderVehicleDelivererPhone = orderVehicle.getDelivererPhone() == null ? "" : orderVehicle.getDelivererPhone();
		adapter.getInputListDataByKey("userQuHao").setText(orderVehicleDelivererDddCode).setEditable(true);
		adapter.getInputListDataByKey("userTEL").setText(orderVehicleDelivererPhone).setEditable(true);
		adapter.getInputListDataByKey("userPhone").setText(orderVehicle.delivererMobile).setEditable(true);
		adapter.getInputListDataByKey("beiZhu").setText("").setEditable(true);
		adapter.getInputListDataByKey("isSanBao").setSelectedByKeys(new String[] { orderVehicle.getIs_rrr_car() }).setEditable(false);
		// Missing mileages are shown as "0.00", not left blank.
		String temp = TextUtils.isEmpty(orderDB.getInMileage()) ? "0.00" : orderDB.getInMileage();
		adapter.getInputListDataByKey("jinChangKM").setText(temp).setEditable(true);

		temp = TextUtils.isEmpty(orderDB.getOutMileage()) ? "0.00" : orderDB.getOutMileage();
		adapter.getInputListDataByKey("chuChangKM").setText(temp).setEditable(true);

		temp = TextUtils.isEmpty(planDB.getNextMaintainMileage()) ? "0.00" : planDB.getNextMaintainMileage();
		adapter.getInputListDataByKey("xiaCiKM").setText(temp).setEditable(true);
		adapter.getInputListDataByKey("cheYongTu").setSelectedByKeys(new String[] { orderVehicle.vuseCode }).setEditable(true);

		String xciDate = TextUtils.isEmpty(planDB.getNextMainTainDate()) ? "" : planDB.getNextMainTainDate();
		showDate(xciDate, "xiaCiDate", adapter);
		adapter.getInputListDataByKey("xiaCiDate").setEditable(true);
		String startDate = TextUtils.isEmpty(orderVehicle.getWrtBeginDate()) ? "" : orderVehicle.getWrtBeginDate();
		showDate(startDate, "startDate", adapter);

		temp = TextUtils.isEmpty(orderVehicle.getWrtBeginMileage()) ? "0.00" : orderVehicle.getWrtBeginMileage();
		adapter.getInputListDataByKey("startKM").setText(Tools.getJEStr(temp)).setEditable(false);

		String oldDate = TextUtils.isEmpty(planDB.getLastMaintainDate()) ? "" : planDB.getLastMaintainDate();
		showDate(oldDate, "oldWeixiuDate", adapter);

		// 工单状态控制
		String tempZS = "";
		((CustomerReceptionActivity) activity).IS_TJJS_YJG = (false);
		((CustomerReceptionActivity) activity).IS_TJJS = (false);
		((CustomerReceptionActivity) activity).IS_YJG = (false);
		((CustomerReceptionActivity) activity).IS_WPG = (false);
		((CustomerReceptionActivity) activity).IS_YPG = (false);
		((CustomerReceptionActivity) activity).IS_BFPG = (false);//标记是否部分派工
		((CustomerReceptionActivity) activity).IS_DL = (false);
		((CustomerReceptionActivity) activity).IS_DX = (false);

		// Submitted for settlement takes precedence, and completeTag is not examined at all in
		// that case.
		if (orderDB.getForBalanceTag().equals("1")) {// 提交结算
			tempZS = "提交结算";
			((CustomerReceptionActivity) activity).IS_TJJS_YJG = (true);// 提交结算,已结算按钮不可用
			((CustomerReceptionActivity) activity).IS_TJJS= (true);
		} else {
			if (orderDB.getCompleteTag().equals("0")) {// 未派工
				tempZS = "未派工";
				((CustomerReceptionActivity) activity).IS_WPG= (true);
			}
			if (orderDB.getCompleteTag().equals("1")) {// 已竣工
				tempZS = "已竣工";
				((CustomerReceptionActivity) activity).IS_TJJS_YJG = (true);// 已竣工,已结算按钮不可用
				((CustomerReceptionActivity) activity).IS_YJG = (true);
			}
			if (orderDB.getCompleteTag().equals("2")) {// 已派工
				tempZS = "已派工";
				((CustomerReceptionActivity) activity).IS_YPG= (true);
			}
			if (orderDB.getCompleteTag().equals("3")) {// 待料
				tempZS = "待料";
				((CustomerReceptionActivity) activity).IS_DL= (true);
			}
			if (orderDB.getCompleteTag().equals("4")) {// 待信
				tempZS = "待信";
				((CustomerReceptionActivity) activity).IS_DX = (true);
			}
			if (orderDB.getCompleteTag().equals("5")) {// 部分派工
				tempZS = "部分派工";
				((CustomerReceptionActivity) activity).IS_BFPG= (true);
			}
		}
		// The owner and technician buttons stay usable only while the order is neither submitted
		// for settlement nor completed.
		adapter.getInputListDataByKey("btn_cheZhuNO").setEditable(!((CustomerReceptionActivity) activity).IS_TJJS_YJG);
		adapter.getInputListDataByKey("btn_selJishi").setEditable(!((CustomerReceptionActivity) activity).IS_TJJS_YJG);
		adapter.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		adapter.getInputListDataByKey("btn_checkVIN").setEditable(false);
		adapter.getInputListDataByKey("gongDanSeate").setText(tempZS).setEditable(false);
		// When the order has been submitted for settlement or is completed, every field is locked
		// here, including the ones made editable above. Anything that must be decided per field
		// goes after this loop.
		if (((CustomerReceptionActivity) activity).IS_TJJS_YJG) {
			List<InputListItem> list2 = adapter.getInputListDataList();
			for (InputListItem itemX : list2) {
				itemX.setEditable(false);
			}
			adapter.notifyDataSetChanged();
		}
		// This runs after the lock loop, so lastHistoryEnable can turn this button back on even
		// for a submitted or completed order. It reads the adapter, so the dates above must
		// already be filled.
		adapter.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(adapter)); // 最后保养日期
		// This runs last, after Is_Sp has been set from the order type and after the lock loop, so
		// what initSp_State sets is not overridden here.
		initSp_State(adapter);
		adapter.notifyDataSetChanged();
	}

}

package com.weldetix.ui.reception;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.customer.po.QueryVehicleDB;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.utlis.BigDecimalUtils;
import com.weldetix.utlis.SharedPreferencesUtils;
import com.weldetix.utlis.Tools;
import com.weldetix.widget.MaterialDialog;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Builds a RepairOrderDB from the reception form items and checks the form before it is used;
 * every field is looked up by its string key in the InputListAdapter.
 */
public class CustomerReceptionConfig extends BaseConfig {

	private Activity activity;
	/**
	 * One instance is reused, so every call to getRepairOrderData overwrites and returns this same
	 * object, and callers holding an earlier result see the new values.
	 */
	private RepairOrderDB mRepairOrder = new RepairOrderDB();
	
	/**
	 * While this is true, getDataGoBack does not fill the form from a query result.
	 */
	private boolean isFDJH = false;
	private String lastInKM;

	/** 获取工单信息 */
	public RepairOrderDB getRepairOrderData(InputListAdapter inputListAdapter) {

		// 工单信息
		InputListItem gongDanNOItem = inputListAdapter
				.getInputListDataByKey("gongDanNO");//工单编号
		InputListItem xuLieNOItem = inputListAdapter
				.getInputListDataByKey("xuLieNO");//维修序列号
		InputListItem gongDanTypeItem = inputListAdapter
				.getInputListDataByKey("gongDanType");//工单类型SELECT
		InputListItem oldNoItem = inputListAdapter
				.getInputListDataByKey("oldGngDanNO");//上次工单编号
		// Unlike most fields below, this value is stored as read, so a null text stays null.
		mRepairOrder.setOLD_NO(oldNoItem.getText());
		InputListItem weiXiuTypeItem = inputListAdapter
				.getInputListDataByKey("weiXiuType");//维修类型
		InputListItem kaiDanDateItem = inputListAdapter
				.getInputListDataByKey("kaiDanDate");//开单时间
		InputListItem jiaoCheDateItem = inputListAdapter
				.getInputListDataByKey("jiaoCheDate");//预计交车时间
		InputListItem jiShiItem = inputListAdapter
				.getInputListDataByKey("jiShi");//计时
		InputListItem baoXianItem = inputListAdapter
				.getInputListDataByKey("baoXian");//保险公司
		
		mRepairOrder.setINSURANCE_COMPANY(baoXianItem.getOneSelectedKey());
		InputListItem huoDongItem = inputListAdapter
				.getInputListDataByKey("huoDong");//活动
		mRepairOrder.setMFHD(huoDongItem.getText());
		InputListItem yuYueNOItem = inputListAdapter
				.getInputListDataByKey("yuYueNO");//预约单号信息
		mRepairOrder.setRESERVATION_NUMBER(yuYueNOItem.getText());
		InputListItem gongJiaItem = inputListAdapter
				.getInputListDataByKey("gongJia");//工时单价类型
		String gongJia = gongJiaItem.getOneSelectedKey();
		// Prices are recalculated before the fee items are read, so the fees and the total below
		// reflect the current labour price selection.
		initItem_Price(inputListAdapter);//刷新价格项
		InputListItem gongFeiItem = inputListAdapter
				.getInputListDataByKey("gongFei");//工时费
		InputListItem weiXiuFeiItem = inputListAdapter
				.getInputListDataByKey("weiXiuFei");//维修配件费
		InputListItem xiaoShouFeiItem = inputListAdapter
				.getInputListDataByKey("xiaoShouFei");//销售配件费
		InputListItem fuJiaFeiItem = inputListAdapter
				.getInputListDataByKey("fuJiaFei");//附加费
		InputListItem sumMoneyItem = inputListAdapter
				.getInputListDataByKey("sumMoney");//总价
		
		InputListItem yuJIMoneyItem = inputListAdapter
				.getInputListDataByKey("yuJiMoney");//预计费用
		InputListItem jieDaiYuanItem = inputListAdapter
				.getInputListDataByKey("jieDaiYuan");//接待员

		String gongDanNO = gongDanNOItem.getText();
		String xuLieNO = xuLieNOItem.getText();
		String gongDanType = gongDanTypeItem.getOneSelectedKey();
		String weiXiuType = weiXiuTypeItem.getOneSelectedKey();

		String gongFei = gongFeiItem.getText();
		String weiXiuFei = weiXiuFeiItem.getText();
		String xiaoShouFei = xiaoShouFeiItem.getText();
		String fuJiaFei = fuJiaFeiItem.getText();
		String sumMoney = sumMoneyItem.getText();
		String yuJiMoney = yuJIMoneyItem.getText();
		String jieDaiYuan = jieDaiYuanItem.getText();

		mRepairOrder.setRoNo(gongDanNO==null?"":gongDanNO);//工单编号
		mRepairOrder.setSequenceNo(xuLieNO==null?"":xuLieNO);
		mRepairOrder.setRoType(gongDanType==null?"":gongDanType);
		mRepairOrder.setRepairType(weiXiuType==null?"":weiXiuType);
		// Both times are set to the moment this method runs, formatted as yyyy-MM-dd HH:mm:ss.
		mRepairOrder.setStartTime(Tools.formatDateTime("yyyy-MM-dd HH:mm:ss"));
		mRepairOrder.setEndTimeSupposed(Tools.formatDateTime("yyyy-MM-dd HH:mm:ss"));
		mRepairOrder.setLabourPrice(gongJia==null?"":gongJia);
		mRepairOrder.setLabourAmount(gongFei==null?"":gongFei);
		mRepairOrder.setRepairPartAmount(weiXiuFei==null?"":weiXiuFei);
		mRepairOrder.setSalePartAmount(xiaoShouFei==null?"":xiaoShouFei);
		mRepairOrder.setAddItemAmount(fuJiaFei==null?"":fuJiaFei);
		mRepairOrder.setEstimateAmount(yuJiMoney==null?"":yuJiMoney);
		// The campaign warranty tag is always reset to an empty string.
		mRepairOrder.setCompaignWarrantyTag("");
		// The service advisor is the stored login name, not a value from the form.
		mRepairOrder.setServiceAdvisor(SharedPreferencesUtils
				.getValue("loginName"));

		// 车辆信息
		InputListItem carNumberItem = inputListAdapter
				.getInputListDataByKey("carNumber");// 车牌
		InputListItem brandItem = inputListAdapter
				.getInputListDataByKey("brand");// 品牌
		InputListItem vinItem = inputListAdapter
				.getInputListDataByKey("vin");// vin
		InputListItem faDongJiNOItem = inputListAdapter
				.getInputListDataByKey("faDongJiNO");// 发动机号
		InputListItem cheXiItem = inputListAdapter
				.getInputListDataByKey("cheXi");// 车系
		InputListItem modelItem = inputListAdapter
				.getInputListDataByKey("model");// 车型
		InputListItem xiaoShouDateItem = inputListAdapter
				.getInputListDataByKey("xiaoShouDate");// 销售日期
		InputListItem liChengBiaoItem = inputListAdapter
				.getInputListDataByKey("liChengBiao");// 里程表
		InputListItem xiCheItem = inputListAdapter
				.getInputListDataByKey("xiChe");// 洗车
		InputListItem cheZhuNOItem = inputListAdapter
				.getInputListDataByKey("cheZhuNO");// 车主编号
		InputListItem cheZhuXingZhiItem = inputListAdapter
				.getInputListDataByKey("cheZhuXingZhi");// 车主性质
		InputListItem cheZhuItem = inputListAdapter
				.getInputListDataByKey("cheZhu");// 车主名称
		InputListItem userNameItem = inputListAdapter
				.getInputListDataByKey("userName");// 送修人姓名
		InputListItem userSexItem = inputListAdapter
				.getInputListDataByKey("userSex");// 送修人性别
		InputListItem userQuHaoItem = inputListAdapter
				.getInputListDataByKey("userQuHao");// 电话区号
		InputListItem userTELItem = inputListAdapter
				.getInputListDataByKey("userTEL");// 电话
		InputListItem userPhoneItem = inputListAdapter
				.getInputListDataByKey("userPhone");// 手机
		InputListItem beiZhuItem = inputListAdapter
				.getInputListDataByKey("beiZhu");// 备注
		InputListItem isSanBaoItem = inputListAdapter
				.getInputListDataByKey("isSanBao");// 是否三包
		InputListItem jinChangKMItem = inputListAdapter
				.getInputListDataByKey("jinChangKM");// 进厂行驶里程
		InputListItem chuChangKMItem = inputListAdapter
				.getInputListDataByKey("chuChangKM");// 出厂行驶里程
		InputListItem xiaCiKMItem = inputListAdapter
				.getInputListDataByKey("xiaCiKM");// 下次保养里程
		InputListItem xiaCiDateItem = inputListAdapter
				.getInputListDataByKey("xiaCiDate");// 下次保养日期
		InputListItem cheYongTuItem = inputListAdapter
				.getInputListDataByKey("cheYongTu");// 车用途
		InputListItem startDateItem = inputListAdapter
				.getInputListDataByKey("startDate");// 延保开始日期
		InputListItem oldWeixiuDateItem = inputListAdapter
				.getInputListDataByKey("oldWeixiuDate");// 上次保养日期
		InputListItem startKM = inputListAdapter
				.getInputListDataByKey("startKM");// 延保开始里程数
		InputListItem gongDanSeate = inputListAdapter
				.getInputListDataByKey("gongDanSeate");// 工单状态
		
		String carNumber = carNumberItem.getText();
		String brand = brandItem.getOneSelectedKey();
		String vin = vinItem.getText();
		String faDongJiNO = faDongJiNOItem.getText();
		String cheXi = cheXiItem.getOneSelectedKey();
		String model = modelItem.getOneSelectedKey();
		String color;
		//颜色有可能手动录入颜色（text） 也有可能通过查询出来颜色（selected）
		if(TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("color").getText())){
			color = inputListAdapter.getInputListDataByKey("color").getOneSelectedKey();
		}else{
			color = inputListAdapter.getInputListDataByKey("color").getText();
		}
		String xiaoShouDate = xiaoShouDateItem.getText();
		String liChengBiao = liChengBiaoItem.getOneSelectedKey();
		String xiChe = xiCheItem.getOneSelectedKey();
		String cheZhuNO = cheZhuNOItem.getText();
		String cheZhuXingZhi = cheZhuXingZhiItem.getOneSelectedKey();
		String cheZhu = cheZhuItem.getText();
		String userName =userNameItem.getText();
		String userSex = userSexItem.getOneSelectedKey();
		String userQuHao = userQuHaoItem.getText();
		String userTEL = userTELItem.getText();
		String userPhone = userPhoneItem.getText();
		String beiZhu = beiZhuItem.getText();
		String isSanBao = isSanBaoItem.getOneSelectedKey();
		String jinChangKM = jinChangKMItem.getText();
		String chuChangKM = chuChangKMItem.getText();
		String xiaCiKM = xiaCiKMItem.getText();
		String cheYongTu = cheYongTuItem.getOneSelectedKey();
		// Each optional date below stays "" when no calendar is picked, so the null checks further
		// down never replace it.
		String xiaCiDate = "";
		// 下次保养日期转换
		if (xiaCiDateItem.getCalendar() != null) {
			xiaCiDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(xiaCiDateItem.getCalendar().getTime());
		}
		
		String startDate = "";
		//延保开始日期
		if(startDateItem.getCalendar()!= null){
			startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(startDateItem.getCalendar().getTime());
		}
		
		String oldWeixiuDate = "";
		//上次保养日期
		if(oldWeixiuDateItem.getCalendar()!= null){
			oldWeixiuDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(oldWeixiuDateItem.getCalendar().getTime());
		}
		
		String startKMs = startKM.getText();
		String gongDanSeates = gongDanSeate.getText();
		
		
		mRepairOrder.setLicense(carNumber==null?"":carNumber);
		mRepairOrder.setBrand(brand==null?"":brand);
		mRepairOrder.setVin(vin==null?"":vin);
		mRepairOrder.setEngineNo(faDongJiNO==null?"":faDongJiNO);
		mRepairOrder.setSeries(cheXi==null?"":cheXi);
		mRepairOrder.setModel(model==null?"":model);
		mRepairOrder.setColor(color==null?"":color);
		// These two values are passed without the null-to-empty guard, so they can be null.
		mRepairOrder.setIsChangeMileage(liChengBiao);
		mRepairOrder.setIsWash(xiCheItem.getOneSelectedKey());
		mRepairOrder.setOwnerNo(cheZhuNO==null?"":cheZhuNO);
		mRepairOrder.setOwnerProperty(cheZhuXingZhi==null?"":cheZhuXingZhi);
		mRepairOrder.setOwnerName(cheZhu==null?"":cheZhu);
		mRepairOrder.setDeliverer(userName==null?"":userName);
		mRepairOrder.setDelivererGender(userSex==null?"":userSex);
		mRepairOrder.setDelivererDddCode(userQuHao==null?"":userQuHao);
		mRepairOrder.setDelivererPhone(userTEL==null?"":userTEL);
		mRepairOrder.setDelivererMobile(userPhone==null?"":userPhone);
		mRepairOrder.setRemark(beiZhu==null?"":beiZhu);
		mRepairOrder.setIsRRRCar(isSanBao==null?"":isSanBao);
		// Missing mileages default to "0" rather than "", unlike the other fields.
		mRepairOrder.setInMileage(jinChangKM==null?"0":jinChangKM);
		mRepairOrder.setOutMileage(chuChangKM==null?"0":chuChangKM);
		mRepairOrder.setNextMaintainMileage(xiaCiKM==null?"":xiaCiKM);
		mRepairOrder.setVuseCode(cheYongTu==null?"":cheYongTu);
		mRepairOrder.setNextMaintainDate(xiaCiDate==null?"":xiaCiDate);
		mRepairOrder.setWatBeginDate(startDate==null?"":startDate);
		mRepairOrder.setWrtBeginMileage(startKMs==null?"":startKMs);
		mRepairOrder.setLastMaintainDate(oldWeixiuDate==null?"":oldWeixiuDate);
		mRepairOrder.setRoStatus(gongDanSeates==null?"":gongDanSeates);

		return mRepairOrder;
	}

	/**
	 * Rules are checked in this order, and the first one that fails shows a single dialog and
	 * returns false. Moving a check changes which message the user sees first.
	 */
	public boolean checkData(InputListAdapter inputListAdapter) {

		// 获取项目信息
		InputListItem kaiDanDateItem = inputListAdapter
				.getInputListDataByKey("kaiDanDate");// 开单时间
		InputListItem jiaoCheDateItem = inputListAdapter
				.getInputListDataByKey("jiaoCheDate");// 交车时间
		//预计交车时间不能小于开单日期
		Calendar kcCalendar = kaiDanDateItem.getCalendar();
		Calendar jcCalendar = jiaoCheDateItem.getCalendar();
		// The delivery-before-opening rule is skipped when either date is unset. Equal times pass.
		if(kcCalendar != null && jcCalendar != null ){
			if (jcCalendar.before(kcCalendar)) {
				showAlertDialog("预计交车时间不能小于开单日期，请重新输入预计交车时间!");
				return false;
			}
		}
		// 获取车牌
		String licenseNo = inputListAdapter.getInputListDataByKey("carNumber")
				.getText();
		if (TextUtils.isEmpty(licenseNo)) {
			showAlertDialog("请输入车牌号");
			return false;
		}
		// Trimmed lengths below 4 are rejected, so a length of exactly 4 passes.
		if(!TextUtils.isEmpty(licenseNo) && licenseNo.trim().length()<4){
			showAlertDialog("新增车牌号长度必须大于4!");
			return false;
		}
		try {
			// The limit counts UTF-8 bytes, not characters. For example, one Chinese character (3
			// bytes) plus 6 ASCII characters makes 9 bytes. If the encoding lookup threw, the
			// check would be skipped and validation would go on.
			if(!TextUtils.isEmpty(licenseNo) && licenseNo.getBytes("UTF-8").length > 15){
				showAlertDialog("车牌号超过15个字符长度!");
				return false;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String xuliehao = inputListAdapter.getInputListDataByKey("xuLieNO").getText();
		try {
			// The sequence number is optional, but when present it may take at most 6 UTF-8 bytes.
			if(!TextUtils.isEmpty(xuliehao) && xuliehao.getBytes("UTF-8").length>6){
				showAlertDialog("序列号超过6个字符长度!");
				return false;
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		if(TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("brand").getOneSelectedText())){
			showAlertDialog("请选择品牌");
			return false;
		}
		// 车系非空判断
		if (TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("cheXi").getOneSelectedText())) {
			showAlertDialog("请选择车系");
			return false;
		}
		//车型非空判断
		if (TextUtils.isEmpty(inputListAdapter.getInputListDataByKey("model").getOneSelectedText())) {
			showAlertDialog("请选择车型");
			return false;
		}

		// 获取车架号
		String vin = inputListAdapter.getInputListDataByKey("vin").getText();
		if (TextUtils.isEmpty(vin)) {
			showAlertDialog("请输入VIN号");
			return false;
		}
		// Only the trimmed length is checked here; it must be exactly 17.
		if(!TextUtils.isEmpty(vin) && vin.trim().length()!=17){
			showAlertDialog("车辆VIN号码不能通过算法检验");
			return false;
		}
		// 获取发动机号
		String engineNo = inputListAdapter.getInputListDataByKey("faDongJiNO")
				.getText();
		if (TextUtils.isEmpty(engineNo)) {
			showAlertDialog("请输入发动机号");
			return false;
		}
		
		// checkSpecialChar returns true when the engine number is accepted.
		if(!Tools.checkSpecialChar(engineNo)){
			showAlertDialog("发动机编号不能包含特殊字符！");
			return false;
		}
		
		// 获取车主编号
		String ownerNo = inputListAdapter.getInputListDataByKey("cheZhuNO")
				.getText();
		if (TextUtils.isEmpty(ownerNo)) {
			showAlertDialog("请输入车主编号");
			return false;
		}

		// 获取送修人信息如姓名、电话等
		String deliverer = inputListAdapter.getInputListDataByKey("userName")
				.getText();
		if (TextUtils.isEmpty(deliverer)) {
			showAlertDialog("请输入送修人姓名");
			return false;
		}

		String delivererDddCode = inputListAdapter
				.getInputListDataByKey("userQuHao").getText();
		String delivererPhone = inputListAdapter.getInputListDataByKey(
				"userTEL").getText();
		String delivererMobile = inputListAdapter.getInputListDataByKey(
				"userPhone").getText();
		// The area code is always required. After that, either the phone or the mobile is enough.
		if (TextUtils.isEmpty(delivererDddCode)) {
			showAlertDialog("请输入电话区号");
			return false;
		}
		if (TextUtils.isEmpty(delivererPhone) && TextUtils.isEmpty(delivererMobile)) {
			showAlertDialog("请输入：送修人电话、送修人手机其中的一项");
			return false;
		}

		String jinChangKm = inputListAdapter.getInputListDataByKey("jinChangKM")
				.getText();
		if (TextUtils.isEmpty(jinChangKm)) {
			showAlertDialog("请输入进厂行驶里程");
			return false;
		}

		String chuChangKm = inputListAdapter
				.getInputListDataByKey("chuChangKM").getText();
		if (TextUtils.isEmpty(chuChangKm)) {
			showAlertDialog("请输入出厂行驶里程");
			return false;
		}
		// Both mileages must be numeric; otherwise the generic error in the else branch is shown.
		if (Tools.IsNumber(jinChangKm) && Tools.IsNumber(chuChangKm)) {
			// The cap is inclusive, so 999999.99 itself passes.
			if (BigDecimalUtils.isBigger(jinChangKm, "999999.99") || BigDecimalUtils.isBigger(chuChangKm, "999999.99")) {
				showAlertDialog("进出厂行驶里程不能大于 999999.99");
				return false;
			}
			// An equal in and out mileage is allowed.
			if(BigDecimalUtils.isBigger(jinChangKm, chuChangKm)){
				showAlertDialog("出厂行驶里程不能小于进厂行驶里程!");
				return false;
			}
			String xiacKm = inputListAdapter
					.getInputListDataByKey("xiaCiKM").getText();
			
			if (!TextUtils.isEmpty(xiacKm)){
				// A next-maintenance mileage of 0 or less skips the comparison. Equal to the out
				// mileage passes.
				if(Double.parseDouble(xiacKm) >0){
					if (Float.parseFloat(chuChangKm)>Float.parseFloat(xiacKm)) {
						showAlertDialog("下次保养行驶里程不能小于出厂行驶里程!");
						return false;
					}
				}
			}
		} else {
			showAlertDialog("请输入正确的进出厂行驶里程");
			return false;
		}
		
		Calendar xiaCiDate = inputListAdapter
				.getInputListDataByKey("xiaCiDate").getCalendar();
		// The next maintenance date is mandatory even though getRepairOrderData tolerates it being
		// unset.
		if (xiaCiDate == null) {
			showAlertDialog("预计下次保养日期不能为空");
			return false;
		}
		// Calendar.before returns false for a null argument, so this rule passes when no opening
		// date is set.
		if(xiaCiDate.before(kcCalendar)){
			showAlertDialog("预计下次保养日期必须大于开单日期，请重新输入!");
			return false;
		}
		// This compares against the current instant, time of day included.
		if(xiaCiDate.before(Calendar.getInstance())){
			showAlertDialog("预计下次保养日期必须大于当前日期，请重新输入!");
			return false;
		}
		return true;
	}

	public String getLastInKM(){
		return lastInKM;
	}
	
	/**
	 * 验证InputListItem的数据是否为空
	 *
	 * @param inputListItem 数据源
	 * @return 为空时返回true，否则返回false
	 */
	private boolean checkItemIsEmpty(InputListItem inputListItem) {
		return TextUtils.isEmpty(inputListItem.getText());
	}

	/**
	 * Shows an informational dialog whose only button dismisses it.
	 */
	private void showAlertDialog(String message) {
		final MaterialDialog materialDialog = new MaterialDialog(activity);
		materialDialog.setTitle("系统提示").setMessage(message)
				.setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						materialDialog.dismiss();
					}
				}).show();
	}

	/**
	 * On "是" the repair type is switched to key "SQWX" and the list is refreshed. On "否" the
	 * dialog only closes.
	 */
	private void showSelectDialog(String message,
			final InputListAdapter dataAdapter) {
		final MaterialDialog materialDialog = new MaterialDialog(activity);
		materialDialog
				.setTitle("系统提示")
				.setMessage(message)
				.setPositiveButton("是", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
						dataAdapter
								.getInputListDataByKey("weiXiuType")
								.setSelectedByKeys(new String[] { "SQWX" });
						// Without this refresh, the list would not show the new selection.
						dataAdapter.notifyDataSetChanged();

					}
				}).setNegativeButton("否", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						materialDialog.dismiss();
					}
				}).show();

	}

	/**
	 * The listener is static and keeps no instance state. Any item change triggers a full price
	 * recalculation.
	 */
	public static InputListAdapter.OnInputListItemChangedListener generateInitDataListener() {
		InputListAdapter.OnInputListItemChangedListener initDataListener = new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem item,
					InputListAdapter adapter, InputListViewHolder holder,
					Context context) {
				// 重新计算价格项
				initItem_Price(adapter);
			}
		};
		return initDataListener;
	}

	/**
	 * Returns true only when license plate, VIN, owner number and engine number are all non-empty.
	 */
	private static boolean lastHistoryEnable(InputListAdapter dataAdapter) {
		InputListItem cheZhuNOItem = dataAdapter
				.getInputListDataByKey("cheZhuNO");
		InputListItem vinItem = dataAdapter.getInputListDataByKey("vin");
		InputListItem licenseNoItem = dataAdapter
				.getInputListDataByKey("carNumber");
		InputListItem engineNoItem = dataAdapter
				.getInputListDataByKey("faDongJiNO");
		String cheZhuNO = cheZhuNOItem.getText();
		String vin = vinItem.getText();
		String licenseNo = licenseNoItem.getText();
		String engineNo = engineNoItem.getText();
		// 车牌、VIN、车主编号、发动机号都已填写时可用
		return !TextUtils.isEmpty(licenseNo) && !TextUtils.isEmpty(vin)
				&& !TextUtils.isEmpty(cheZhuNO) && !TextUtils.isEmpty(engineNo);
	}

	/**
	 * A non-null qv is passed to toCommon and a null one to toNull. Neither runs while isFDJH is
	 * true.
	 */
	public void getDataGoBack(final Context context,QueryVehicleDB qv,InputListAdapter dataAdapter){
		showDialog(context, false);
		if (!isFDJH) {
			if(qv!=null){
				toCommon(qv, dataAdapter);
			}else{
				toNull(dataAdapter);
			}
		}
	}
}

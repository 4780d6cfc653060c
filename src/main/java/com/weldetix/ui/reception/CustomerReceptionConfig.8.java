package com.weldetix.ui.reception;

import android.text.TextUtils;
import com.norvoro.view.BaseConfig;
import com.weldetix.model.reception.po.RepairOrderDB;
import com.weldetix.model.response.ReceptionSheetInitResp;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import java.util.Date;

/**
 * Switches the reception form between its new, initial and saved states,
 * enabling or disabling each input item as needed.
 */
public class CustomerReceptionConfig extends BaseConfig {

	private ReceptionSheetInitResp mReception;
	private IcustomerReceptionAction receptionAction = CustomerReceptionImpl
			.getInstance();
	/**
	 * Starts as an empty RepairOrderDB. The saved state reads its brand, series and model keys.
	 */
	private RepairOrderDB mRepairOrder = new RepairOrderDB();
	/**
	 * Plate number written back into carNumber when the form is reset. It starts empty.
	 */
	private String chepai = "";

	/**
	 * Locks the plate, VIN and brand along with their buttons. No other item is changed, and
	 * nothing is refreshed here.
	 */
	public void hasSmcvData(InputListAdapter InputList) {
		InputList.getInputListDataByKey("carNumber").setEditable(false);//车牌号
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		InputList.getInputListDataByKey("vin").setEditable(false);//vin

		InputList.getInputListDataByKey("brand").setEditable(false);//品牌
	}

	/**
	 * Opens the form for a new order. Order, vehicle and owner fields become editable, and the
	 * fees start at zero.
	 */
	private void newCreateState(InputListAdapter InputList) {
		// 开单状态
		InputList.getInputListDataByKey("weiXiuFei").setText("0.00");
		InputList.getInputListDataByKey("xiaoShouFei").setText("0.00");
		InputList.getInputListDataByKey("fuJiaFei").setText("0.00");
		
		InputList.getInputListDataByKey("carNumber").setEditable(true);//车牌号
		// The plate and VIN fields are editable, but their picker and check buttons stay disabled
		// in this state.
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		
		InputList.getInputListDataByKey("vin").setEditable(true);//VIN码
		InputList.getInputListDataByKey("startDate").setEditable(true);
		InputList.getInputListDataByKey("startKM").setEditable(true);
		InputList.getInputListDataByKey("xuLieNO").setEditable(true);//工单序列号
		InputList.getInputListDataByKey("gongDanType").setEditable(true);//工单类型
		InputList.getInputListDataByKey("weiXiuType").setEditable(true);//维修类型
		InputList.getInputListDataByKey("jiaoCheDate").setEditable(true);
		InputList.getInputListDataByKey("btn_selJishi").setEditable(true);
		InputList.getInputListDataByKey("baoXian").setEditable(true);
		InputList.getInputListDataByKey("gongJia").setEditable(true);
		InputList.getInputListDataByKey("yuJiMoney").setEditable(true);
		initItem_Price(InputList);

		//车辆信息
		InputList.getInputListDataByKey("btn_selVIN").setEditable(true);
		InputList.getInputListDataByKey("faDongJiNO").setEditable(true);//发动机号
		InputList.getInputListDataByKey("brand").setEditable(true);//品牌
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), InputList);
		// The setters return the item itself, so cheXi is made editable before it is passed to
		// selSeries.
		selSeries(mReception.getTmModel(), InputList.getInputListDataByKey("cheXi").setEditable(true), InputList);
		InputList.getInputListDataByKey("model").setEditable(true);//车型
		InputList.getInputListDataByKey("color").setEditable(true);//颜色
		InputList.getInputListDataByKey("liChengBiao").setEditable(true);//里程表
		InputList.getInputListDataByKey("xiChe").setEditable(true);//洗车

		//车主信息
		InputList.getInputListDataByKey("cheZhuNO").setEditable(false);
		// cheZhuNO is set read-only just above, so the owner number can only be filled through
		// this picker.
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(true);
		InputList.getInputListDataByKey("cheZhu").setEditable(true);//车主
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(true);//车主
		InputList.getInputListDataByKey("userName").setEditable(true);//客户姓名
		InputList.getInputListDataByKey("userSex").setEditable(true);//性别
		InputList.getInputListDataByKey("userQuHao").setEditable(true);//区号
		InputList.getInputListDataByKey("userTEL").setEditable(true);//客户电话						
		InputList.getInputListDataByKey("userPhone").setEditable(true);//客户手机
		InputList.getInputListDataByKey("beiZhu").setEditable(true);//客户备注

		InputList.getInputListDataByKey("jinChangKM").setEditable(true);//进场公里数
		InputList.getInputListDataByKey("chuChangKM").setEditable(true);//出场公里数
		InputList.getInputListDataByKey("xiaCiKM").setEditable(true);//下次保养公里数
		InputList.getInputListDataByKey("cheYongTu").setEditable(true);//车辆用途
		InputList.getInputListDataByKey("xiaCiDate").setEditable(true);//下次维修日期

		// lastHistoryEnable works from the current form, so this button's state is set after the
		// other fields.
		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期

		InputList.getInputListDataByKey("btn_selVIN").setEditable(true);//返回车辆信息
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(true);//返回车主信息
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(true);//返回车主信息
		InputList.getInputListDataByKey("selOldGngDanNO").setEditable(true);

		InputList.notifyDataSetChanged();

		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期
		InputList.notifyDataSetChanged();
	}

	private void restorationToInitState(InputListAdapter InputList) {
		// 恢复到初始状态，先解锁当前工单
		String lockingNum = InputList.getInputListDataByKey("gongDanNO").getText();// 工单编号获取 
		// An empty order number means no order is loaded, so no unlock call is made.
		if (!TextUtils.isEmpty(lockingNum)) {
			receptionAction.UnLocker(lockingNum);
		}

		// After a reset only the order number and its picker stay editable. Every other field is
		// locked until an order is chosen or created.
		InputList.getInputListDataByKey("gongDanNO").setText("").setEditable(true);//工单编号
		InputList.getInputListDataByKey("btn_selGongDan").setEditable(true);
		InputList.getInputListDataByKey("xuLieNO").setText("").setEditable(false);//序列号
		InputList.getInputListDataByKey("gongDanType").setSelectedByPositions(0).setEditable(false);;//工单类型
		InputList.getInputListDataByKey("weiXiuType").setSelectedByPositions(0).setEditable(false);//维修类型
		// The open and delivery dates reset to the current time, not to null like the other date
		// fields below.
		InputList.getInputListDataByKey("kaiDanDate").setDate(new Date()).setEditable(false);//开单日期
		InputList.getInputListDataByKey("jiaoCheDate").setDate(new Date()).setEditable(false);//交车日期
		InputList.getInputListDataByKey("jiShi").setText("").setEditable(false);//技师
		InputList.getInputListDataByKey("btn_selJishi").setEditable(false);
		InputList.getInputListDataByKey("baoXian").setSelectedByKeys("").setEditable(false);//保险
		// The hour rate resets to the key "40.0", and initItem_Price runs only after that.
		InputList.getInputListDataByKey("gongJia").setSelectedByKeys("40.0").setEditable(false);//工时价格
		initItem_Price(InputList);
		InputList.getInputListDataByKey("gongFei").setText("0.00").setEditable(false);//工时费
		// The three fees are blanked here, while gongFei and sumMoney reset to "0.00".
		// newCreateState later fills the fees with "0.00".
		InputList.getInputListDataByKey("weiXiuFei").setText("").setEditable(false);//维修费
		InputList.getInputListDataByKey("xiaoShouFei").setText("").setEditable(false);//销售费
		InputList.getInputListDataByKey("fuJiaFei").setText("").setEditable(false);//附加费
		InputList.getInputListDataByKey("sumMoney").setText("0.00").setEditable(false);//总金额
		InputList.getInputListDataByKey("yuJiMoney").setText("").setEditable(false);//预计金额
		InputList.getInputListDataByKey("huoDong").setText("").setEditable(false);//活动
		InputList.getInputListDataByKey("yuYueNO").setText("").setEditable(false);//预约编号


		// The plate is restored to chepai instead of being cleared. With chepai still at its
		// default "", the plate ends up empty.
		InputList.getInputListDataByKey("carNumber").setText(chepai).setEditable(false);
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		InputList.getInputListDataByKey("vin").setText("").setEditable(false);//vin
		InputList.getInputListDataByKey("faDongJiNO").setText("").setEditable(false);//发动机编号
		InputList.getInputListDataByKey("brand").setSelectedByPositions(0).setEditable(false);;//品牌
		// Requires mReception to be non-null, because its series and model are read here. The same
		// holds for newCreateState and saveSucceedState.
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), InputList);
		selSeries(mReception.getTmModel(), InputList.getInputListDataByKey("cheXi").setSelectedByKeys().setEditable(false), InputList);//车系
		InputList.getInputListDataByKey("model").setSelectedByKeys().setEditable(false);//车型
		InputList.getInputListDataByKey("color").setEditable(false);//颜色
		InputList.getInputListDataByKey("xiaoShouDate").setText("").setEditable(false);//销售日期

		InputList.getInputListDataByKey("liChengBiao").setEditable(false);//里程表
		InputList.getInputListDataByKey("xiChe").setEditable(false);//洗车

		InputList.getInputListDataByKey("cheZhuNO").setText("").setEditable(false);
		InputList.getInputListDataByKey("cheZhuXingZhi").setSelectedByPositions(0).setEditable(false);//性质
		InputList.getInputListDataByKey("cheZhu").setText("").setEditable(false);//车主
		InputList.getInputListDataByKey("userName").setText("").setEditable(false);//客户姓名
		InputList.getInputListDataByKey("userSex").setSelectedByPositions(0).setEditable(false);//性别
		InputList.getInputListDataByKey("userQuHao").setEditable(false);//区号
		InputList.getInputListDataByKey("userTEL").setText("").setEditable(false);//客户电话				
		InputList.getInputListDataByKey("userPhone").setText("").setEditable(false);//客户手机
		InputList.getInputListDataByKey("beiZhu").setText("").setEditable(false);//备注
		InputList.getInputListDataByKey("isSanBao").setSelectedByPositions(0).setEditable(false);//是否三包

		InputList.getInputListDataByKey("jinChangKM").setText("").setEditable(false);//进场公里数
		InputList.getInputListDataByKey("chuChangKM").setText("").setEditable(false);//出场公里数
		InputList.getInputListDataByKey("xiaCiKM").setText("").setEditable(false);//下次公里数
		InputList.getInputListDataByKey("cheYongTu").setSelectedByPositions(0).setEditable(false);//车辆用途
		InputList.getInputListDataByKey("xiaCiDate").setCalendar(null).setEditable(false);//下次维修日期

		InputList.getInputListDataByKey("startDate").setCalendar(null).setEditable(false);
		InputList.getInputListDataByKey("startKM").setText("").setEditable(false);
		InputList.getInputListDataByKey("oldWeixiuDate").setCalendar(null).setEditable(false);//上次维修日期
		InputList.getInputListDataByKey("gongDanSeate").setText("").setEditable(false);
		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期
		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期

		InputList.getInputListDataByKey("btn_selVIN").setEditable(false);//返回车辆信息
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(false);//返回车主信息
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(false);
		InputList.getInputListDataByKey("selOldGngDanNO").setEditable(false);
		InputList.notifyDataSetChanged();
	}

	/**
	 * Puts the form into its saved state. It locks every input and then reopens only the vehicle
	 * and owner pickers.
	 */
	public void saveSucceedState(InputListAdapter InputList, String gongDanNO) {

		// A null or empty number keeps whatever order number the form already shows.
		if (!TextUtils.isEmpty(gongDanNO)) {
			InputList.getInputListDataByKey("gongDanNO").setText(gongDanNO);

		}

		InputList.getInputListDataByKey("gongDanNO").setEditable(false);//工单编号
		InputList.getInputListDataByKey("btn_selGongDan").setEditable(false);
		InputList.getInputListDataByKey("xuLieNO").setEditable(false);//序列号
		InputList.getInputListDataByKey("gongDanType").setEditable(false);//工单类型
		InputList.getInputListDataByKey("weiXiuType").setEditable(false);//维修类型
		InputList.getInputListDataByKey("kaiDanDate").setEditable(false);//开单日期
		InputList.getInputListDataByKey("jiaoCheDate").setEditable(false);//交车日期
		InputList.getInputListDataByKey("jiShi").setEditable(false);//技师
		InputList.getInputListDataByKey("btn_selJishi").setEditable(false);
		InputList.getInputListDataByKey("baoXian").setEditable(false);//保险
		InputList.getInputListDataByKey("gongJia").setEditable(false);//工时价格
		initItem_Price(InputList);
		InputList.getInputListDataByKey("gongFei").setEditable(false);//工时费
		InputList.getInputListDataByKey("weiXiuFei").setEditable(false);//维修费
		InputList.getInputListDataByKey("xiaoShouFei").setEditable(false);//销售费
		InputList.getInputListDataByKey("fuJiaFei").setEditable(false);//附加费
		InputList.getInputListDataByKey("sumMoney").setEditable(false);//总金额
		InputList.getInputListDataByKey("yuJiMoney").setEditable(false);//预计金额
		InputList.getInputListDataByKey("huoDong").setEditable(false);//活动
		InputList.getInputListDataByKey("yuYueNO").setEditable(false);//预约编号


		InputList.getInputListDataByKey("carNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_selCarNumber").setEditable(false);
		InputList.getInputListDataByKey("btn_checkVIN").setEditable(false);
		InputList.getInputListDataByKey("vin").setEditable(false);//vin

		InputList.getInputListDataByKey("btn_selVIN").setEditable(false);//返回车辆信息
		InputList.getInputListDataByKey("faDongJiNO").setEditable(false);//发动机编号
		// The brand, series and model are selected from mRepairOrder's keys. The brand is selected
		// before selBrand runs.
		InputList.getInputListDataByKey("brand").setSelectedByKeys(
				new String[] { mRepairOrder.getBrand() }).setEditable(false);//品牌
		selBrand(mReception.getTmSeries(), mReception.getTmModel(), InputList);
		selSeries(mReception.getTmModel(),InputList.getInputListDataByKey("cheXi").setSelectedByKeys(new String[] { mRepairOrder.getSeries() }).setEditable(false), InputList);//车系
		InputList.getInputListDataByKey("model").setSelectedByKeys(new String[] { mRepairOrder.getModel() }).setEditable(false);//车型
		InputList.getInputListDataByKey("color").setEditable(false);//颜色
		InputList.getInputListDataByKey("xiaoShouDate").setEditable(false);//销售日期

		InputList.getInputListDataByKey("liChengBiao").setEditable(false);//里程表
		InputList.getInputListDataByKey("xiChe").setEditable(false);//洗车

		InputList.getInputListDataByKey("cheZhuNO").setEditable(false);
		InputList.getInputListDataByKey("cheZhuXingZhi").setEditable(false);//性质
		InputList.getInputListDataByKey("cheZhu").setEditable(false);//车主
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(false);//车主
		InputList.getInputListDataByKey("userName").setEditable(false);//客户姓名
		InputList.getInputListDataByKey("userSex").setEditable(false);//性别
		InputList.getInputListDataByKey("userQuHao").setEditable(false);//区号
		InputList.getInputListDataByKey("userTEL").setEditable(false);//客户电话				
		InputList.getInputListDataByKey("userPhone").setEditable(false);//客户手机
		InputList.getInputListDataByKey("beiZhu").setEditable(false);//备注
		InputList.getInputListDataByKey("isSanBao").setEditable(false);//是否三包

		InputList.getInputListDataByKey("jinChangKM").setEditable(false);//进厂公里数
		InputList.getInputListDataByKey("chuChangKM").setEditable(false);//出场公里数
		InputList.getInputListDataByKey("xiaCiKM").setEditable(false);//下次公里数
		InputList.getInputListDataByKey("cheYongTu").setEditable(false);//车辆用途
		InputList.getInputListDataByKey("xiaCiDate").setEditable(false);//下次维修日期

		InputList.getInputListDataByKey("startDate").setEditable(false);
		InputList.getInputListDataByKey("startKM").setEditable(false);
		InputList.getInputListDataByKey("oldWeixiuDate").setEditable(false);//上次维修日期
		InputList.getInputListDataByKey("gongDanSeate").setEditable(false);
		InputList.getInputListDataByKey("btn_oldWeixiuDate").setEditable(lastHistoryEnable(InputList));//上次维修日期

		InputList.getInputListDataByKey("btn_selVIN").setEditable(true);
		InputList.getInputListDataByKey("btn_CheZhu").setEditable(true);
		InputList.getInputListDataByKey("btn_cheZhuNO").setEditable(false);
		InputList.getInputListDataByKey("selOldGngDanNO").setEditable(false);
		InputList.notifyDataSetChanged();
	}

}

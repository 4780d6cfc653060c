/*
 * Builds the parameters for an input-list form that records the result of a follow-up visit.
 * feedBackCommitParams assembles the form items: read-only plan info, the result and next-plan
 * fields when isEdit is true, and a nested car list. It fills those items from a Bundle built out
 * of the FeedInitResp and attaches a change listener. The listener reacts to the contact-result
 * and next-plan-date fields. On the save button it validates the items, gathers them into a JSON
 * map and, after confirmation, submits it through feedBackAction, finishing the hosting Activity
 * with RESULT_OK on success.
 */
package com.norvoro.view.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.FollowVO;
import com.norvoro.model.data.VehicleOwnerVO;
import com.norvoro.model.response.AppRespVo;
import com.norvoro.model.response.FeedInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.DateUtils;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackCommitConfig extends BaseConfig{
	/**
	 * With isEdit false, only the read-only plan section and the car list are built. initResp must
	 * carry a non-null FollowVO and vehicle list, or a NullPointerException is thrown while the
	 * values are filled in.
	 */
	public static InputListItemActivity.InputListItemActivityParams feedBackCommitParams(final FeedInitResp initResp,boolean isEdit){
		InputListItemActivity.InputListItemActivityParams params=new InputListItemActivity.InputListItemActivityParams();
		final List<InputListItem> inputListItemList = new ArrayList<InputListItem>();

		addItem(new InputListItem(11, "LSPKEY_THIS_FEEDBACK_PLAN_TITLE", "本次回访信息"), inputListItemList);
		addItem(new InputListItem(7, "FA_PLAN_DATE", "计划回访时间").setEditable(false), inputListItemList);
		addItem(new InputListItem(6, "FA_RECEPTION_WAY", "接触方式")
				.setOtherTextKey("FA_RECEPTION_WAYOTHER")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9016)),
						Integer.valueOf(90161006)))
						.setEditable(false), inputListItemList);
		addItem(new InputListItem(1, "FA_REASON", "回访目的").setEditable(false), inputListItemList);
		// The listener and onSave look up keys added here (FAD_DO, faNoFollowReason,
		// FA_PLAN_DATEF, FA_DO_DATE), so renaming any of them breaks that logic.
		if(isEdit){
			addItem(new InputListItem(11, "LSPKEY_THIS_FEEDBACK_RESULT_TITLE", "本次回访结果"), inputListItemList);
			addItem(new InputListItem(7, "FA_DO_DATE", "实际回访时间")
					.setJsonKey("fadActualDate")
					.setRequired(true)
					.setCalendar(Calendar.getInstance()),inputListItemList);
			addItem(new InputListItem(3, "FAD_DO", "车主接触结果").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(7031)))).setRequired(true).setJsonKey("faDo"), inputListItemList);
			// Starts hidden and is shown by the change listener only while the contact result
			// includes 70311001.
			addItem(new InputListItem(1, "faNoFollowReason", "未正常联系原因说明").setJsonKey("fadNofllowReason").setVisiable(false).add(new LenthChecker(250)), inputListItemList);
			addItem(new InputListItem(1, "FA_RESULT", "回访内容及结果").setRequired(true).setJsonKey("fadResult").add(new LenthChecker(800)), inputListItemList);
			addItem(new InputListItem(1, "faReason", "备注").setJsonKey("memo").add(new LenthChecker(200)), inputListItemList);
			addItem(new InputListItem(11, "LSPKEY_NEXT_FEEDBACK_PLAN_TITLE", "下次回访计划"), inputListItemList);
			addItem(new InputListItem(7, "FA_PLAN_DATEF", "计划回访时间").setRequired(true).setJsonKey("faPlanDate"), inputListItemList);
			addItem(new InputListItem(6, "FA_RECEPTION_WAYF", "接触方式")
					.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9016)),
							Integer.valueOf(90161006)))
							.setJsonKey("faReceptionWay")
							.setJsonOtherTextKey("faReceptionWayOther")
							.setSelectedByKeys(new String[]{"90161001"})
							.setRequired(true).add(new LenthChecker(100)), inputListItemList);
			addItem(new InputListItem(1, "FA_REASONF", "回访目的").setJsonKey("faReason").setRequired(true).add(new LenthChecker(2500)), inputListItemList);

		}
		
		
		
		addItem(new InputListItem(11, "car_list_divider", "车主车辆列表"), inputListItemList);
		
		final InputListItem carListItem = new InputListItem(17, "CAR_LIST", "");
		carListItem.setText("车主车辆");
		{
			// toBundle is empty, so anything that calls it gets nothing from this item; the item's
			// data lives only in the object that fromBundle sets.
			carListItem.setBundleSerializer(new InputListItem.BundleSerializer() {
				@Override
				public void toBundle(Bundle bundle, InputListItem data) {
				}

				/*
				 * 车主车辆列表转成3层结构
				 * List<InputListItem> {
				 *  List<InputListItem>{
				 *         车辆1 vin
				 *         车辆1 ctmiName
				 *         车辆1 deliverName
				 *         车辆1 contractId
				 *  },
				 *  List<InputListItem>{
				 *         车辆2 vin
				 *         车辆2 ctmiName
				 *         车辆2 deliverName
				 *         车辆2 contractId
				 *  },
				 * }
				 * 
				 * */
				@Override
				public void fromBundle(Bundle bundle, InputListItem data) {
					@SuppressWarnings("unchecked")
					List<VehicleOwnerVO> vehicleOwnerVOList = (List<VehicleOwnerVO>) bundle.get("CAR_LIST");
					// With no CAR_LIST entry the item's object is left unset, while an empty list
					// yields an empty outer list.
					if(vehicleOwnerVOList==null){
						return;
					}

					List<List<InputListItem>> innerLists = new ArrayList<List<InputListItem>>();
					for (VehicleOwnerVO vehicleOwnerVO : vehicleOwnerVOList) {
						InputListItem item;
						// Each vehicle becomes a fixed group of nine display items in this order,
						// so 2 vehicles give 2 inner lists of 9.
						List<InputListItem> inputListItems = new ArrayList<InputListItem>();

						item = new InputListItem(12, "VIN", "VIN");
						item.setText(vehicleOwnerVO.getVin());
						inputListItems.add(item);

						item = new InputListItem(12, "CTMI_NAME", "意向车型");
						item.setText(vehicleOwnerVO.getCtmiName());
						inputListItems.add(item);

						item = new InputListItem(12, "DELIVER_NAME", "成交车型");
						item.setText(vehicleOwnerVO.getDeliverName());
						inputListItems.add(item);

						item = new InputListItem(12, "CONTRACT_ID", "合同编号");
						item.setText(vehicleOwnerVO.getContractId());
						inputListItems.add(item);

						item = new InputListItem(12, "DELIVER_DATE", "交车时间");
						item.setText(vehicleOwnerVO.getDeliverDate());
						inputListItems.add(item);

						item = new InputListItem(12, "VEL_PRICE", "购车价格");
						item.setText(vehicleOwnerVO.getVelPrice());
						inputListItems.add(item);

						item = new InputListItem(12, "INVOICE_DATE", "开票日期");
						item.setText(vehicleOwnerVO.getInvoiceDate());
						inputListItems.add(item);

						item = new InputListItem(12, "RECEIPT_NUM", "发票编号");
						item.setText(vehicleOwnerVO.getReceiptNum());
						inputListItems.add(item);

						item = new InputListItem(12, "FOLLOW_NUM", "已成功回访次数");
						item.setText(StringUtils.valueOf(vehicleOwnerVO.getFollowNum()));
						inputListItems.add(item);

						innerLists.add(inputListItems);
					}
					data.setObj(innerLists);
				}
			});
			addItem(carListItem, inputListItemList);
		}
		/**
		 * 初始设置值
		 */
		Bundle bundle = new Bundle();
		FollowVO followVO = initResp.getFollowVO();
		// The form cannot be filled without the follow record, so a missing one fails here rather
		// than later in onSave, which also reads it.
		if(followVO==null){
			throw new NullPointerException("followVo is null");
		}
		// Without a plan date, FA_PLAN_DATE gets no bundle entry.
		if(followVO.getFaPlanDate()!=null){
			Calendar planDate = Calendar.getInstance();
			planDate.setTime(followVO.getFaPlanDate());
			bundle.putSerializable("FA_PLAN_DATE", planDate);
		}
		bundle.putString("FA_RECEPTION_WAY", StringUtils.valueOf(followVO.getFaReceptionWay()));//设置，用于处理其他的输入框
		bundle.putString("FA_RECEPTION_WAYOTHER", followVO.getFaReceptionWayOther());
		bundle.putString("FA_REASON", followVO.getFaReason());
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<VehicleOwnerVO> vehicleOwnerVOS=(List<VehicleOwnerVO>) new ArrayList(initResp.getVehicleOwnerVOList());//适应序列化
		bundle.putSerializable("CAR_LIST", (ArrayList<VehicleOwnerVO>)vehicleOwnerVOS);//直接把车辆信息放进去
		Calendar calendar = Calendar.getInstance();//当前时间
		// Defaults the actual visit date to now, and onSave later rejects any day after today.
		bundle.putSerializable("FA_DO_DATE", calendar);
		/**
		 * 初始化界面的值
		 */
		for(InputListItem item : inputListItemList){
			item.fromBundle(bundle);
		}

		params.setSaveBtnTitle("保存");

		// The FeedInitResp stored here is read back in the listener to get the day limit for the
		// next plan date.
		params.setObj(initResp);
		params.setInputListItems(inputListItemList);

		params.setStartType(2);
		params.setTitle("本次回访结果录入");
		
		params.setOnInputListItemChangedListener(new InputListAdapter.OnInputListItemChangedListener() {
			@Override
			public void OnInputListItemChanged(InputListItem data,
					InputListAdapter adapter, InputListViewHolder vh, Context context) {
				String key = data.key;

				if("FAD_DO".equals(key)){//车主接触结果
					List<String> selectedKeys = data.getSelectedKeys();
					// Selecting 70311001 forces a single selection, so any other keys chosen with
					// it are dropped.
					boolean irs = selectedKeys.contains("70311001");
					if(irs){
						data.setSelectedByKeys(new String[]{"70311001"});//多选变成单选
					}
					// Visibility follows the selection on every change, so deselecting 70311001
					// hides the reason field again.
					adapter.getInputListDataByKey("faNoFollowReason").setVisiable(irs);//显示未正常联系原因说明
					adapter.notifyDataSetChanged();
					return;
				}
				if("FA_PLAN_DATEF".equals(key)){//计划回访时间
					Integer days = ((FeedInitResp)params.getObj()).getDays();//限制的天数
					Calendar c = data.getCalendar();
					if(c==null){
						return;
					}
					//把c变成当天零点
					DateUtils.getZeroPoint(c);
					Date currentDate=DateUtils.getCurrentZeroPointDate();//今天零点
					// Both values are at midnight, so d is a whole number of days. For example, a
					// date 100 days ahead gives 8,640,000,000 ms and diffDay 100; 1000*3600*24 is
					// 86,400,000, which still fits in an int.
					long d=c.getTimeInMillis()-currentDate.getTime();//时间差
					int diffDay=(int)(d/(1000*3600*24));//时间差天数
					// Today or earlier gives a diffDay of zero or less and never triggers a dialog
					// here; days before today are rejected in onSave instead. A null days skips
					// the check.
					if(days!=null && diffDay>days){//判断时间差是否大于days天
						// A limit of exactly 90 shows a plain alert dated from the current moment,
						// while any other limit asks for confirmation dated from midnight today.
						if(days==90){
							final Date showDate=new Date();//新建一天
							// 1000L keeps the product in long, since 86,400,000 × 90 is
							// 7,776,000,000, past the int range.
							showDate.setTime(showDate.getTime()+(1000L*3600*24)*days);//今天+days天数是所显示的时间
							DialogUtils.createAlertMessageDialog(context, "提示", "所填写的回访日期必须在"+DateFormatPattern.formatyyyyMMdd(showDate)+"之前\n（回访次数大于三次，计划下次回访日期要在三个月内）").show();;
						}else {
							DialogUtils.createConfirmDialog(context, "提示","系统针对此次接触建议下次计划回访日期为"+DateFormatPattern.formatyyyyMMdd(new Date(currentDate.getTime()+(1000L*3600*24)*days))+"之前,您的选择已超过此时间,您确认继续吗?",
									new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
									case DialogInterface.BUTTON_POSITIVE://确定
										break;
									case DialogInterface.BUTTON_NEGATIVE://取消
										// Cancelling clears the chosen date, so the field is blank
										// again until a new date is picked.
										data.setCalendar(null);
										adapter.notifyDataSetChanged();
										break;
									default:
										break;
									}
								}
							}
							).show();
						}
						return;
					}

					return;
				}
				if("btn_save".equals(key)){
					onSave(adapter, context);
				}
			}

			private void onSave(InputListAdapter adapter, final Context context) {
				// Fixed fields from the FollowVO go in first, and then each item adds its own
				// entries through toJsonMap.
				Map<String, Object> jsonMap =new HashMap<String, Object>();//修改的参数
				FollowVO followVO = ((FeedInitResp)adapter.getObj()).getFollowVO();
				jsonMap.put("fadOldLevel", followVO.getFadOldLevel());//原客户级别
				jsonMap.put("fadNewLevel", followVO.getFadNewLevel());//新客户级别
				jsonMap.put("faId", followVO.getId());//ID
				jsonMap.put("ctmId", followVO.getCtmId());
				jsonMap.put("visitDelIds", followVO.getVisitDelIds());
				jsonMap.put("lmId", followVO.getLmId());

				for(InputListItem item:adapter.getInputListDataList()){
					String key = item.getKey();
					// Items are checked in list order, and the first failure stops the save with a
					// toast; hidden items are never reported as missing.
					if(item.isRequired() && item.isValueEmpty()&&item.isVisiable()){//必填且为空且显示的情况
						toast(item.title+"不能为空");
						return;
					}
					// Compares by year, month and day only, so any time today passes and tomorrow
					// is rejected.
					if(key.equals("FA_DO_DATE")){
						Calendar calendar = item.getCalendar();
						if(calendar!=null){
							int r = DateUtils.compareCalendarOnymd(calendar, Calendar.getInstance());//实际回访时间不能大于当前时间
							if(r>0){
								toast("所填写的实际回访时间必须小于等于当前系统时间！");
								return;
							}
						}
					}

					// Runs only after this item passes its checks; an early return discards the
					// partly filled map.
					item.toJsonMap(jsonMap);//最后把检查选好的参数放进去
				}

				try {
					// The next plan date is read back as a string and parsed with the
					// yyyyMMddFormat pattern before it is compared.
					String pRemark = (String) jsonMap.get("faPlanDate");//计划回访时间
					if(StringUtils.isNotEmpty(pRemark)){
						Date fdate=DateFormatPattern.yyyyMMddFormat.parse(pRemark);
						Calendar fCalendar = Calendar.getInstance();
						fCalendar.setTime(fdate);
						int res = DateUtils.compareCalendarOnymd(fCalendar, Calendar.getInstance());//下次计划回访时间至少回到今天及以后
						if(res<0){
							toast("所填写的下次计划回访时间必须大于等于当前系统时间！");
							return;
						}
					}
				} catch (ParseException e) {
					// A parse failure is only logged, and the save goes on to the confirmation
					// dialog without the date check.
					e.printStackTrace();
				}

				/*弹出确定保存？的对话框*/
				DialogUtils.createConfirmDialog(context, "注意", "确定保存?", 
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE://确定
									final Dialog progressDialog = DialogUtils.createProgressDialog(context, "正在提交，请稍候...");
									// The dialog is not cancelable, so the user cannot leave while
									// the request is in flight; both callback paths dismiss it.
									progressDialog.setCancelable(false);
									progressDialog.show();
									feedBackAction.feedBackCommit(jsonMap, new CallBack<AppRespVo>() {
										@Override
										public void callback(AppRespVo appRespVo) {
											progressDialog.dismiss();
											if(appRespVo.isSuccess()){
												toast("回访记录编辑成功");
												((Activity)context).setResult(Activity.RESULT_OK);
												((Activity)context).finish();
											}
											else {
												// An unsuccessful response keeps the form open and
												// shows the server's message.
												toast(appRespVo.getMsg());
											}
										}

										@Override
										public void onFail(Throwable throwable, String tip) {
											progressDialog.dismiss();
											toast("回访记录编辑失败:"+tip);
										}
									});
									break;
								case DialogInterface.BUTTON_NEGATIVE://取消
									break;
								}
							}
						}
						).show();
			}
		});
		return params;
	}
}

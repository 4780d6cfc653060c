/*
 * Builds the car-owner detail form by adding input rows to the given InputListAdapter, one after
 * another. Each row carries a key, a label, a JSON key, a data type and validators. Option lists
 * come from FixCodeDaoNew code types converted by InputListDataUtils.fromFixCodeVo. The
 * family-member and car rows are data type 17 and keep nested lists of InputListItem in their obj.
 * Anonymous serializers fill that obj from VOs in a Bundle, flatten the car rows back into a
 * Bundle, and turn the car rows into DeliverVelupdateFieldVO entries under ownerDeliverVelList for
 * JSON.
 */
package com.norvoro.view.carowner;

import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.DeliverVelupdateFieldVO;
import com.norvoro.model.data.OwnerDeliverVelVO;
import com.norvoro.model.data.VelOwnerFamilyVO;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.textcheck.CarNumberChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmailChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only the static initAdapter and keeps no state of its own, so each call builds rows only
 * into the adapter passed in.
 */
public class CarOwnerDetailBaseInfoConfig extends BaseConfig {
	/**
	 * Option lists are read through FixCodeDaoNew.getFixCodeByCodeType while the rows are built,
	 * so each row's options are taken at the moment this method runs.
	 */
	public static void initAdapter(InputListAdapter adapter) {
		adapter.addItem(new InputListItem("LM_NAME", "姓名").setJsonKey("velOwnerName").setDataType(1)
				.add(new LenthChecker(10)).setRequired(true));
		// The three owner rows below share one pattern: setInputParamList gets the options that
		// fromFixCodeVo converts from the fix-code list of the given code type.
		adapter.addItem(new InputListItem("OWNER_LEVEL", "车主级别").setJsonKey("velOwnerLevel")
				.setDataType(5)
				.setInputParamList(InputListDataUtils.fromFixCodeVo(
						FixCodeDaoNew.getFixCodeByCodeType(7007)
		)));
		adapter.addItem(new InputListItem("OWNER_TYPE", "车主类型").setJsonKey("velOwnerType")
				.setDataType(5)
				.setInputParamList(InputListDataUtils.fromFixCodeVo(
						FixCodeDaoNew.getFixCodeByCodeType(6026)
		)));
		adapter.addItem(new InputListItem("OWNER_STATUS", "车主状态").setJsonKey("velOwnerStatus")
				.setDataType(5)
				.setInputParamList(InputListDataUtils.fromFixCodeVo(
						FixCodeDaoNew.getFixCodeByCodeType(7022)
		)));
		adapter.addItem(new InputListItem("LM_SEX", "性别").setJsonKey("velOwnerSex").setDataType(5)
				.setRequired(true).
				setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(1006))));
		// Validators are chained with add, so this row gets both a LenthChecker and a NumberCheck
		// attached.
		adapter.addItem(new InputListItem("LM_WORK_TELEPHONE", "工作电话").setJsonKey("workTel").setDataType(1)
				.add(new LenthChecker(15))
				.add(new NumberCheck()));
		adapter.addItem(new InputListItem("LM_POST", "邮编").setJsonKey("zipCode").setDataType(1)
				.add(new NumberCheck())
				.add(new LenthChecker(6, 6)));
		adapter.addItem(new InputListItem("LM_BIRTHDAY", "生日").setJsonKey("birthday").setDataType(7));
		// Both mobile rows pair MobileChecker with LenthChecker(11), but only the first is marked
		// required.
		adapter.addItem(new InputListItem("LM_MOBILE_ONE", "手机1").setJsonKey("mobile").setRequired(true).setDataType(1)
				.add(new MobileChecker()).add(new LenthChecker(11)));
		adapter.addItem(new InputListItem("LM_MOBILE_TWO", "手机2").setJsonKey("mobile2").setDataType(1)
				.add(new MobileChecker()).add(new LenthChecker(11)));
		adapter.addItem(new InputListItem("LM_EMAIL", "Email").setJsonKey("email").setDataType(1)
				.add(new EmailChecker())
				.add(new LenthChecker(100)));
		// This is the only row in the method given setEditable(false); its options still come from
		// code type 6023 like the other option rows.
		adapter.addItem(new InputListItem("LM_VACATION", "原所在行业").setJsonKey("industry").setEditable(false)
				.setDataType(5)
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6023)))
				);
		// The three industry rows start with an empty InputParamList rather than a fix-code list,
		// and nothing in this method fills them.
		adapter.addItem(new InputListItem("industryTypeOne", "所在行业(F)").setJsonKey("industryTypeOne").setDataType(5)
				.setInputParamList(new InputParamList())
				);
		adapter.addItem(new InputListItem("industryTypeTwo", "所在行业(S)").setJsonKey("industryTypeTwo").setDataType(5)
				.setInputParamList(new InputParamList())
				);
		adapter.addItem(new InputListItem("industryTypeThree", "所在行业(T)").setJsonKey("industryTypeThree").setDataType(5)
				.setInputParamList(new InputParamList())
				);
		adapter.addItem(new InputListItem("LM_PROFESSIONAL", "职业").setJsonKey("position").setDataType(5)
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6024)))
				);
		adapter.addItem(new InputListItem("LM_FAMILY_ADDRESS", "家庭地址").setJsonKey("address").add(new LenthChecker(50)).setDataType(1));
		adapter.addItem(new InputListItem("LM_FAMILY_TELEPHONE", "家庭电话").setJsonKey("familyTel").setDataType(1)
				.add(new LenthChecker(15))
				.add(new NumberCheck()));
		adapter.addItem(new InputListItem("OWNER_GIFT", "希望得到的礼品").setJsonKey("getGift").setDataType(1).add(new LenthChecker(50)));
		adapter.addItem(new InputListItem("OWNER_MUSIC", "喜欢的音乐类型").setJsonKey("likeMusicType").setDataType(1).add(new LenthChecker(100)));
		adapter.addItem(new InputListItem("LM_BECOMINGLY_DATE", "适宜联系的时间").setJsonKey("contactTime").setDataType(7));
		adapter.addItem(new InputListItem("OWNER_TV", "喜欢的电视类型").setJsonKey("likeTvType").setDataType(1).add(new LenthChecker(100)));
		adapter.addItem(new InputListItem("OWNER_AMUSEMENT", "喜欢的娱乐类型").setJsonKey("likeRecreationType").setDataType(1).add(new LenthChecker(100)));
		adapter.addItem(new InputListItem("OWNER_REMARK", "备注").setJsonKey("memo").setDataType(1).add(new LenthChecker(250)));
		// The hobby row is the only one with data type 4. setJsonOtherTextKey names otherHobby as
		// a second JSON key beside hobbysArray, and fromFixCodeVo receives 60091022 as an extra
		// argument.
		adapter.addItem(new InputListItem("LM_LOVE", "个人爱好").setJsonKey("hobbysArray")
				.setJsonOtherTextKey("otherHobby")
				.setDataType(4)
				.setInputParamList(InputListDataUtils.fromFixCodeVo(
					FixCodeDaoNew.getFixCodeByCodeType(6009),
					60091022
				))
				);
		// This row has an empty key and no JSON key and gives only a title string; the loyalty and
		// recommendation rows further down follow the same pattern.
		adapter.addItem(new InputListItem("", "其他人员信息").setDataType(11));
		adapter.addItem(new InputListItem("OWNER_USE_USER", "车辆使用人").setJsonKey("velOwnerUser").setDataType(1)
				.add(new LenthChecker(10)));
		adapter.addItem(new InputListItem("OWNER_USE_USER_TEL", "车辆使用人电话").setJsonKey("contactPhone").setDataType(1)
				.add(new LenthChecker(15))
				.add(new NumberCheck())
				);
		adapter.addItem(new InputListItem("OWNER_COMPANY_USER", "公司主要联络人").setJsonKey("corpContactUser").setDataType(1)
				.add(new LenthChecker(10)));
		adapter.addItem(new InputListItem("OWNER_COMPANY_USER_TEL", "公司主要联络人电话").setJsonKey("corpContactPhone").setDataType(1)
				.add(new LenthChecker(15))
				.add(new NumberCheck())
				);
		

		// Uses the three-argument constructor with data type 17, like the car list. Its obj is
		// filled by fromBundle with one List<InputListItem> per family member.
		final InputListItem familyListItem = new InputListItem(17, "FAMILY_MEMBER_LIST", "家庭成员信息");
		familyListItem.setText("家庭成员");
		// toBundle has an empty body, so this row writes nothing into a bundle; only the reverse
		// direction is implemented.
		familyListItem.setBundleSerializer(new InputListItem.BundleSerializer() {
			@SuppressWarnings("unchecked")
			@Override
			public void toBundle(Bundle bundle, InputListItem item) {
			}
			@Override
			public void fromBundle(Bundle bundle, InputListItem item) {
				// The bundle must hold a List<VelOwnerFamilyVO> under FAMILY_MEMBER_LIST. If the
				// key is missing, the method returns early and leaves the item's obj unchanged.
				List<VelOwnerFamilyVO> vels = (List<VelOwnerFamilyVO>)bundle.get("FAMILY_MEMBER_LIST");
				if(vels == null) return;
				List<List<InputListItem>> _rd = new ArrayList<List<InputListItem>>();
				// Each member becomes four type-12 rows in a fixed order: name, relation,
				// birthday, remark. For example, two members give an _rd of size 2 with four rows
				// in each group.
				for(VelOwnerFamilyVO vo : vels) {
					List<InputListItem> mlist = new ArrayList<InputListItem>();
					InputListItem __item;
					__item = new InputListItem(12, "NAME","家人姓名");
					__item.setText(vo.getFamilyName());
					mlist.add(__item);
					__item = new InputListItem(12, "RELATION", "关系");
					__item.setText(vo.getRelation());
					mlist.add(__item);
					__item = new InputListItem(12, "BIRTHDAY", "生日");
					__item.setText(vo.getBirthday());
					mlist.add(__item);
					__item = new InputListItem(12, "REMARK", "家人情况说明");
					__item.setText(vo.getFamilySituation());
					mlist.add(__item);
					_rd.add(mlist);
				}
				item.setObj(_rd);
			}
		});
		adapter.addItem(familyListItem);
		// The type-13 AddFamilyMember row is added directly after the family list.
		adapter.addItem(new InputListItem(13, "AddFamilyMember", "新增家庭成员"));
		
		final InputListItem carlistItem = new InputListItem(17, "CAR_LIST", "车辆信息");
		carlistItem.setText("车辆信息");
		// toJsonMap rebuilds the edited car groups into DeliverVelupdateFieldVO objects.
		// fromJsonObject has an empty body, so loading from JSON leaves the car list untouched.
		carlistItem.setJsonSerializer(new InputListItem.JsonSerializer(){
			@SuppressWarnings("unchecked")
			@Override
			public void toJsonMap(Map j, InputListItem item) {
				List<List<InputListItem>> data = (List<List<InputListItem>>)item.getObj();
				if(data!=null) {
					data.size();
				}

				// One DeliverVelupdateFieldVO is added per car group even when none of its rows
				// match. A null obj still puts an empty list under ownerDeliverVelList.
				List<DeliverVelupdateFieldVO> dates = new ArrayList<DeliverVelupdateFieldVO>();
				if(data != null) for(int i = 0; i < data.size(); i++) {
					List<InputListItem> clist = data.get(i);
					DeliverVelupdateFieldVO curcar = new DeliverVelupdateFieldVO();
					dates.add(curcar);
					// Only three keys are read: SUC_ID goes to the id, SV_LICENSE_DATE to the
					// register date string and SV_LICENSE_NO to the plate. The buy date, model,
					// VIN and material rows are not sent.
					for(InputListItem ii : clist) {
						if(StringUtils.equals(ii.key, "SUC_ID")) {
							// fromBundle fills this text with Long.toString, so it parses back.
							// Any other text that is not a decimal long makes Long.valueOf throw
							// NumberFormatException.
							curcar.setId(Long.valueOf(ii.getText()));
						} else if(StringUtils.equals(ii.key, "SV_LICENSE_DATE")) {
							// A row with no calendar leaves registerDateStr unset instead of
							// failing.
							if(ii.getCalendar() != null)
								curcar.setRegisterDateStr(DateFormatPattern.formatyyyyMMdd(ii.getCalendar().getTime()));
						} else if(StringUtils.equals(ii.key, "SV_LICENSE_NO")) {
							curcar.setLicensePlateNum(ii.getText());
						}
					}
				}
				j.put("ownerDeliverVelList", dates);
			}

			@Override
			public void fromJsonObject(JSONObject j, InputListItem item) {
			}
		});
		carlistItem.setBundleSerializer(new InputListItem.BundleSerializer() {
			@SuppressWarnings("unchecked")
			@Override
			public void toBundle(Bundle bundle, InputListItem item) {
				// Flattens each car group into a key-to-string map. Types 12 and 1 copy the text,
				// and type 7 formats the calendar with yyyyMMddFormat, skipping it when the
				// calendar is null. Rows of any other type are left out.
				List<Map<String,String>> rd = new ArrayList<Map<String,String>>();
				List<List<InputListItem>> data = (List<List<InputListItem>>)item.getObj();
				if(data != null) {
					for(List<InputListItem> group : data) {
						Map<String, String> carMap = new HashMap<String, String>();
						for(InputListItem li : group) {
							switch(li.getDataType()) {
								case 12:
								case 1:
									carMap.put(li.key, li.text);
									break;
								case 7:
									if(li.getCalendar() != null)
										carMap.put(li.key , DateFormatPattern.yyyyMMddFormat.format(li.getCalendar().getTime()));
									break;
								}
						}
						rd.add(carMap);
					}
					// This is written only when obj is non-null, so a null obj leaves the bundle
					// without a CAR_LIST entry. The cast holds because ArrayList and HashMap are
					// both Serializable.
					bundle.putSerializable("CAR_LIST", (Serializable)rd);
				}
			}
			
			@SuppressWarnings("unchecked")
			@Override
			public void fromBundle(Bundle bundle, InputListItem item) {
				// Reads a List<OwnerDeliverVelVO> under CAR_LIST. When the key is absent, obj
				// still becomes an empty list, unlike the family row, which returns early.
				List<OwnerDeliverVelVO> vels = (List<OwnerDeliverVelVO>)bundle.get("CAR_LIST");
				List<List<InputListItem>> _rd = new ArrayList<List<InputListItem>>();
				if(vels != null) {
				for(OwnerDeliverVelVO vo : vels) {
					List<InputListItem> carItem = new ArrayList<InputListItem>();
					
					InputListItem currentItem = null;
					
					// Builds seven rows per car. Only the plate number (type 1 with
					// CarNumberChecker) and the license date (type 7) use a type other than 12,
					// which matches the cases toBundle reads.
					String buyDate = DateFormatPattern.formatyyyyMMdd(vo.getBuyDate());
					currentItem = new InputListItem(12, "SV_BUY_DATE", "购车日期", buyDate);
					carItem.add(currentItem);
					
					String velmode = vo.getVelModelName();
					currentItem = new InputListItem(12, "SV_BUY_MODEL","车型", velmode);
					carItem.add(currentItem);
					
					//SV_LICENSE_NO
					String licnumber = vo.getLicensePlateNum();
					currentItem = new InputListItem(1, "SV_LICENSE_NO","车牌号码", licnumber);
					currentItem.add(new CarNumberChecker());
					carItem.add(currentItem);
					
					//SV_VIN
					String vin = vo.getVin();
					currentItem = new InputListItem(12, "SV_VIN","车架号", vin);
					carItem.add(currentItem);
					
					//SV_LICENSE_DATE
					Calendar licensecal = null;
					// A null register date yields a type-7 row holding a null Calendar, which both
					// toJsonMap and toBundle skip.
					if(vo.getRegisterDate() != null) {
						Calendar cal = Calendar.getInstance();
						cal.setTime(vo.getRegisterDate());
						licensecal = cal;
					}
					currentItem = new InputListItem(7, "SV_LICENSE_DATE","上牌日期", licensecal);
					carItem.add(currentItem);
					
					String materialName = vo.getVelMeterial();
					currentItem = new InputListItem(12, "MATERIAL_NAME","物料名称", materialName);
					carItem.add(currentItem);
					
					// getId() must be non-null here, or unboxing throws NullPointerException. The
					// id travels as text and is parsed back by toJsonMap.
					String sucId = Long.toString(vo.getId().longValue());
					currentItem = new InputListItem(12, "SUC_ID","SUC_ID", sucId);
					// setVisiable(false) is called on the id row, but the row stays in the group
					// so toJsonMap can still read SUC_ID.
					currentItem.setVisiable(false);
					carItem.add(currentItem);
					
					_rd.add(carItem);
				}
				}
				item.setObj(_rd);
			}
		});
		adapter.addItem(carlistItem);
		adapter.addItem(new InputListItem("", "车主忠诚度").setDataType(11));
		adapter.addItem(new InputListItem("", "推荐意向").setDataType(11));
		// Both recommendation rows use code type 7024 and both satisfaction rows use 7008. All
		// five rows in this block are required.
		adapter.addItem(new InputListItem("IS_RECOMMEND_PRODUCT", "是否愿意推荐产品").setJsonKey("recommendRecommendProd").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(7024))).setRequired(true).setDataType(5));
		adapter.addItem(new InputListItem("IS_HAD_RECOMMEND_PRODUCT", "是否已经推荐产品").setJsonKey("recommendProdFlag").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(1278))).setRequired(true).setDataType(5));
		adapter.addItem(new InputListItem("IS_SATISFACTION_SERVICE", "对经销商销售服务满意度").setJsonKey("isSatisfactionService").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(7008))).setRequired(true).setDataType(5));
		adapter.addItem(new InputListItem("IS_RECOMMEND_SERVICE", "是否愿意推荐服务").setJsonKey("willRecommendService").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(7024))).setRequired(true).setDataType(5));
		adapter.addItem(new InputListItem("IS_SATISFACTION", "对经销商售后服务满意度").setJsonKey("afterSaleSatisfaction").setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(7008))).setRequired(true).setDataType(5));
		// RECOMMEND_CUSTOMERS uses the three-argument constructor with data type 11, and no JSON
		// key is set on it.
		adapter.addItem(new InputListItem(11, "RECOMMEND_CUSTOMERS", "推荐客户"));
		// The forum and car-club rows are free text whose JSON keys start with forum and velClub.
		// Most have LenthChecker(10); the two remark rows have 250 and 100.
		adapter.addItem(new InputListItem("PRODUCTS_NAME", "所参加论坛名称").setJsonKey("forumName").setDataType(1).add(new LenthChecker(10)));
		adapter.addItem(new InputListItem("PRODUCTS_POSITION", "论坛中担任的职务").setJsonKey("forumPost").setDataType(1).add(new LenthChecker(10)));
		adapter.addItem(new InputListItem("PRODUCTS_REMARK", "备注").setJsonKey("forumMemo").setDataType(1).add(new LenthChecker(250)));
		adapter.addItem(new InputListItem("PRODUCTS_SIZE", "论坛规模").setJsonKey("forumScale").setDataType(1).add(new LenthChecker(10)));
		adapter.addItem(new InputListItem("OWNERS_NAME", "所参加车友会名称").setJsonKey("velClubName").setDataType(1).add(new LenthChecker(10)));
        adapter.addItem(new InputListItem("OWNERS_SIZE", "车友会规模").setJsonKey("velClubScale").setDataType(1).add(new LenthChecker(10)));
        adapter.addItem(new InputListItem("OWNERS_POSITION", "车友会中担任的职务").setJsonKey("velClubPost").setDataType(1).add(new LenthChecker(10)));
        adapter.addItem(new InputListItem("OWNERS_REMARK", "备注").setJsonKey("velClubMemo").setDataType(1).add(new LenthChecker(100)));
	}

}

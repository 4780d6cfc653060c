/*
 * Builds the customer entry form by passing a long, fixed sequence of InputListItem rows to the
 * inherited addItem. Each row is configured through chained setters with a key, a label, a JSON
 * field name, an optional choice list loaded from FixCodeDaoNew by code type, validators, and
 * flags such as required, editable or visible. The rows fall into four runs, each opened by a
 * title row that has no JSON key: customer details, company details, further customer information
 * and channel information. initLmkeys and initCompanyKey fill caller-supplied lists with the item
 * keys of the further-information run and of the company run, so those keys must stay in step with
 * the ones used in initAdapter.
 */
package com.norvoro.view.ctm;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmailChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.MobileChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NotChineseChecker;
import com.quaviza.uhf.uhfAndroid.input.textcheck.NumberCheck;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.util.List;

public class BaseInfoFragmentConfig extends BaseConfig {
	/**
	 * Appends the rows to adapter in source order. Each chained setter returns the item, so every
	 * setting is applied before addItem receives it. Each row that has a choice list calls
	 * FixCodeDaoNew.getFixCodeByCodeType while this method runs.
	 */
	public static void initAdapter(InputListAdapter adapter) {
		addItem(new InputListItem(11, "CTM_BASE_INFO_TITLE", "客户基本信息"), adapter);
		// Sales type starts with key 70271002 selected, and setCanClear(false) stops the user from
		// emptying the selection.
		addItem(new InputListItem(5, "SALES_TYPE", "销售类型").setJsonKey("cust_saleType")
				.setSelectedByKeys(new String[] { "70271002" })
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(7027))).setCanClear(false), adapter);
		/** ==== 客户类型 ===== **/
		addItem(new InputListItem(5, "CTM_TYPE", "客户类型").setJsonKey("cust_custType").setRequired(true)
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6026))).setSelectedByPositions(0), adapter);
		// Name is required and limited by LenthChecker(100).
		addItem(new InputListItem(1, "LM_NAME", "姓名").setJsonKey("cust_name").add(new LenthChecker(100)).setRequired(true),
				adapter);
		addItem(new InputListItem(5, "LM_SEX", "性别").setJsonKey("cust_sex")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(1006))), adapter);
		addItem(new InputListItem(5, "LM_AGE", "年龄").setJsonKey("cust_age")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9009))), adapter);
		addItem(new InputListItem(7, "LM_BIRTHDAY", "生日").setJsonKey("cust_birth"), adapter);
		// 联系人角色
		addItem(new InputListItem(5, "LM_ACTOR", "联系人角色").setJsonKey("cust_role")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6007))).setRequired(true), adapter);
		addItem(new InputListItem(5, "LM_CARD_TYPE", "证件类型").setJsonKey("cust_id_type")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6011))), adapter);
		addItem(new InputListItem(1, "LM_CARD_NUM", "证件号码").setJsonKey("cust_id_val").add(new LenthChecker(30)), adapter);
		// Mobile number is required and must pass both LenthChecker(11) and MobileChecker. The
		// following call-mobile row is added without a JSON key, like the title rows.
		addItem(new InputListItem(1, "LM_MOBILE_ONE", "手机号码").setJsonKey("cust_mobile").add(new LenthChecker(11)).setRequired(true)
				.add(new MobileChecker()), adapter);
		addItem(new InputListItem(13, "LSPKEY_CALL_MOBILE", "拨打手机"), adapter);
		// Province, city and district have no choice list set here, unlike the other selectable
		// rows with fixed codes. Province and city are required; district is not.
		addItem(new InputListItem(5, "LM_PROVINCE", "省份(主联系人)").setJsonKey("cust_province").setRequired(true), adapter);
		addItem(new InputListItem(5, "LM_REGION", "城市(主联系人)").setJsonKey("cust_city").setRequired(true), adapter);
		addItem(new InputListItem(5, "LM_PREFECTURA", "区县(主联系人)").setJsonKey("cust_area"), adapter);
		addItem(new InputListItem(1, "LM_WORK_TELEPHONE", "工作电话").setJsonKey("cust_tel").add(new LenthChecker(15))
				.add(new NumberCheck()), adapter);
		// Original industry classification is filled from code type 6023 but is not editable. The
		// three required rows below split industry into F, S and T levels, use the same string as
		// key and JSON key, and have no choice list set here.
		addItem(new InputListItem(5, "LM_VACATION", "原行业分类(主联系人)").setJsonKey("cust_jobType")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6023))).setEditable(false), adapter);
		addItem(new InputListItem(5, "cust_industryTypeOne", "行业分类(F)(主联系人)").setRequired(true)
				.setJsonKey("cust_industryTypeOne"), adapter);
		addItem(new InputListItem(5, "cust_industryTypeTwo", "行业分类(S)(主联系人)").setRequired(true)
				.setJsonKey("cust_industryTypeTwo"), adapter);
		addItem(new InputListItem(5, "cust_industryTypeThree", "行业分类(T)(主联系人)").setRequired(true)
				.setJsonKey("cust_industryTypeThree"), adapter);

		
		addItem(new InputListItem(1, "LM_DEPARTMENT", "部门").setJsonKey("cust_dept").add(new LenthChecker(30)), adapter);
		addItem(new InputListItem(1, "LM_FAMILY_TELEPHONE", "家庭电话").setJsonKey("cust_home_tel").add(new LenthChecker(15))
				.add(new NumberCheck()), adapter);
		addItem(new InputListItem(1, "LM_FAMILY_ADDRESS", "家庭地址").setJsonKey("cust_home_address").add(new LenthChecker(150)), adapter);
		addItem(new InputListItem(5, "LM_IS_MARRIAGE", "婚否").setJsonKey("cust_marray")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(1119))), adapter);
		addItem(new InputListItem(5, "LM_ENJOY_TOUCH_TYPE", "喜欢的沟通方式").setJsonKey("cust_likeType")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6005))).setRequired(true), adapter);
		// WeChat ID and personal email are added hidden through setVisiable(false) while still
		// marked required. Media name and market activity further down are also added hidden.
		addItem(new InputListItem(1, "linkRemark", "微信号").setJsonKey("cust_wx").setRequired(true).add(new LenthChecker(25))
				.setVisiable(false), adapter);
		addItem(new InputListItem(1, "LM_EMAIL", "Email(个人)").setJsonKey("cust_email").setVisiable(false).setRequired(true)
				.add(new EmailChecker()).add(new LenthChecker(100)), adapter);

		// Detail perception is required and is the only row that uses the two-argument
		// LenthChecker(20, 250) instead of the single-argument form.
		addItem(new InputListItem(2, "LM_DETAIL_APPERCEIVE", "细节感知").setJsonKey("cust_feel").setRequired(true)
				.add(new LenthChecker(20, 250)), adapter);
		// The company run starts here. Every key from this title down to CTM_COMPANY_HIGHER_UNIT
		// is also appended by initCompanyKey, in a different order.
		addItem(new InputListItem(11, "COMPANY_BASE_INFO_TITLE", "公司基本信息"), adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_NAME", "公司名称").setJsonKey("com_name").setRequired(true)
				.add(new LenthChecker(100)), adapter);
		// Company code is limited by LenthChecker(20) and must also pass NotChineseChecker.
		addItem(new InputListItem(1, "CTM_COMPANY_CODE", "公司代码").setJsonKey("com_code").add(new LenthChecker(20))
				.add(new NotChineseChecker()), adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_TEL", "公司电话").setJsonKey("com_tel").add(new LenthChecker(15))
				.add(new NumberCheck()), adapter);
		addItem(new InputListItem(5, "CTM_COMPANY_PROVINCE", "省份(公司)").setJsonKey("com_province").setRequired(true),
				adapter);
		addItem(new InputListItem(5, "CTM_COMPANY_REGION", "城市(公司)").setJsonKey("com_city").setRequired(true), adapter);
		addItem(new InputListItem(5, "CTM_COMPANY_PREFECTURA", "区县(公司)").setJsonKey("com_area"), adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_ADDRESS", "公司地址").setJsonKey("com_address").add(new LenthChecker(150)),
				adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_WEB", "公司网址").setJsonKey("com_web").add(new LenthChecker(100)), adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_EMAIL", "Email(公司)").setJsonKey("com_email").add(new EmailChecker())
				.add(new LenthChecker(25)), adapter);
		// Company industry classification reloads the same code type, 6023, as the contact's row
		// and is likewise not editable.
		addItem(new InputListItem(5, "CTM_COMPANY_VACATION", "原行业分类(公司)").setJsonKey("com_jobType")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6023))).setEditable(false), adapter);
		addItem(new InputListItem(5, "com_industryTypeOne", "行业分类(F)(公司)").setRequired(true)
				.setJsonKey("com_industryTypeOne"), adapter);
		addItem(new InputListItem(5, "com_industryTypeTwo", "行业分类(S)(公司)").setRequired(true)
				.setJsonKey("com_industryTypeTwo"), adapter);
		addItem(new InputListItem(5, "com_industryTypeThree", "行业分类(T)(公司)").setRequired(true)
				.setJsonKey("com_industryTypeThree"), adapter);
		addItem(new InputListItem(5, "CTM_COMPANY_SIZE", "公司规模").setJsonKey("com_num")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6014))), adapter);
		addItem(new InputListItem(5, "CTM_COMPANY_NATURE", "公司性质").setJsonKey("com_nature")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6015))), adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_MAIN_BUSINESS", "主要业务").setJsonKey("com_main").add(new LenthChecker(25)),
				adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_OPERA_COND", "经营状况").setJsonKey("com_status").add(new LenthChecker(25)),
				adapter);
		// Turnover must pass NumberCheck as well as LenthChecker(25).
		addItem(new InputListItem(1, "CTM_COMPANY_TURNOVER", "营业额").setJsonKey("com_money").add(new NumberCheck())
				.add(new LenthChecker(25)), adapter);
		addItem(new InputListItem(1, "CTM_COMPANY_HIGHER_UNIT", "上级单位").setJsonKey("com_mother").add(new LenthChecker(25)),
				adapter);
		// The further-information run has only this title and LM_LOVE, the two keys that
		// initLmkeys appends.
		addItem(new InputListItem(11, "LM_OTHER_INFO_TITLE", "客户更多信息"), adapter);
		// The hobby row pairs cust_interest with a second JSON key ending in _ot, plus an
		// other-text key. fromFixCodeVo receives the extra code 60091022 beside the fixed-code
		// list.
		addItem(new InputListItem(4, "LM_LOVE", "爱好")
				.setInputParamList(InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6009), 60091022))
				.setJsonKey("cust_interest").setJsonOtherTextKey("cust_interest_ot").setOtherTextKey("LM_LOVEOTHER").add(new LenthChecker(250)), adapter);
		addItem(new InputListItem(11, "WAY_INFO_TITLE", "渠道信息"), adapter);
		// Customer source preselects position 0 and is locked with setEditable(false). The first
		// and second level sources below are also locked and required. None of these channel rows
		// gets a choice list here.
		addItem(new InputListItem(5, "CON_BusiMod", "客户来源").setJsonKey("cust_resource").setSelectedByPositions(0)
				.setRequired(true).setEditable(false), adapter);

		addItem(new InputListItem(5, "CON_BusiOneSource", "一级来源").setJsonKey("cust_csl1").setEditable(false)
				.setRequired(true), adapter);
		addItem(new InputListItem(5, "CON_BusiTowSource", "二级来源").setJsonKey("cust_csl2").setEditable(false)
				.setRequired(true), adapter);
		addItem(new InputListItem(5, "activity_channel_define", "获取信息途径/定义").setJsonKey("activity_channel_define")
				.setRequired(true), adapter);
		addItem(new InputListItem(5, "marketActivity", "市场活动").setJsonKey("cust_activity").setEditable(false)
				.setVisiable(false), adapter);
		addItem(new InputListItem(1, "CTM_INTRODUCER_NAME", "推荐基盘客户姓名").add(new LenthChecker(150)).setJsonKey("cust_recom_name"),
				adapter);
		addItem(new InputListItem(1, "CTM_INTRODUCER_PHONE", "推荐基盘客户电话").add(new LenthChecker(150))
				.setJsonKey("cust_recom_mobile"), adapter);
		// Information-source multi-choice is required and built from code type 9031, with 90311010
		// passed as the extra code.
		addItem(new InputListItem(4, "CTM_GET_INFO_WAY", "客户获得信息途径").setJsonKey("cust_get_info")
				.setJsonOtherTextKey("cust_get_info_ot").add(new LenthChecker(150))
				.setInputParamList((InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9031), 90311010))).setRequired(true),
				adapter);
		addItem(new InputListItem(1, "mediaName", "媒体名称").setJsonKey("mediumName").add(new LenthChecker(150)).setVisiable(false)
				.setRequired(true), adapter);
		addItem(new InputListItem(4, "CTM_IDENTIFICATION_REASON", "客户对品牌认同理由")
				.setJsonKey("cust_cfm_resaon").setJsonOtherTextKey("cust_cfm_resaon_ot").setOtherTextKey("CTM_IDENTIFICATION_REASONOTHER")
				.setInputParamList((InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(9032), 90321005))).add(new LenthChecker(150)), adapter);

		// Uses the getFixCodeByCodeType overload that takes null, five specific codes and the two
		// code types 9017 and 9018. How those five codes are applied is decided inside
		// FixCodeDaoNew, and 90181007 is passed as the extra code.
		addItem(new InputListItem(4, "CTM_ATTENTION_CONTENT", "客户关注哪方面内容").setJsonKey("cust_foucs")
				.setJsonOtherTextKey("cust_foucs_ot").setOtherTextKey("CTM_ATTENTION_CONTENTOTHER")
				.setInputParamList((InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(null, new int[] { 90171007, 90171010, 90171011,
						90171012, 90171013 }, 9017, 9018), 90181007))).add(new LenthChecker(150)), adapter);

		addItem(new InputListItem(4, "CTM_ATTENTION_NODE", "客户平时上网了解汽车信息通常上哪些网站").setJsonKey("cust_website")
				.setJsonOtherTextKey("cust_website_ot").setOtherTextKey("CTM_ATTENTION_NODEOTHER")
				.setInputParamList((InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(6017), 60171012))).add(new LenthChecker(150)),
				adapter);
	}

	/**
	 * Only appends and never clears list, so calling it twice on the same list adds both keys
	 * again.
	 */
	public static void initLmkeys(List<String> list) {
		list.add("LM_OTHER_INFO_TITLE");
		list.add("LM_LOVE");
	}

	/**
	 * Appends all 20 company-run keys without clearing list, so a repeated call duplicates them.
	 * The order differs from the order in which initAdapter adds these rows.
	 */
	public static void initCompanyKey(List<String> list) {
		list.add("COMPANY_BASE_INFO_TITLE");
		list.add("CTM_COMPANY_NAME");
		list.add("CTM_COMPANY_PROVINCE");
		list.add("CTM_COMPANY_REGION");
		list.add("CTM_COMPANY_PREFECTURA");
		list.add("CTM_COMPANY_VACATION");
		list.add("com_industryTypeOne");
        list.add("com_industryTypeTwo");
		list.add("com_industryTypeThree");
		
		list.add("CTM_COMPANY_SIZE");
		list.add("CTM_COMPANY_CODE");
		list.add("CTM_COMPANY_ADDRESS");
		list.add("CTM_COMPANY_WEB");
		list.add("CTM_COMPANY_TEL");
		list.add("CTM_COMPANY_EMAIL");
		list.add("CTM_COMPANY_NATURE");
		list.add("CTM_COMPANY_MAIN_BUSINESS");
		list.add("CTM_COMPANY_OPERA_COND");
		list.add("CTM_COMPANY_TURNOVER");
		list.add("CTM_COMPANY_HIGHER_UNIT");
	}
}

/*
 * Builds the read-only form that shows one hibernation application: each field of a LoseApplyVO
 * becomes an InputListItem appended to a list that InputListItemActivity params carry.
 * generateParams calls voDetail for the record's fields and then appends an audit-status selection
 * and the handling advice text. voDetail is public so other screens can reuse the same rows. For
 * the selected reason codes it calls addLoseReasonItem, which adds competitor brand and model rows
 * or a free-text row. Every row passes through this class's addItem, which turns editing off
 * first.
 */
package com.norvoro.view.hibernate;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.dao.RegionDao;
import com.norvoro.model.data.LoseApplyVO;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HibernateDetailConfig extends BaseConfig {

	/**
	 * Rows appear in the order they are appended: the record details first, then the audit choice,
	 * then the handling advice.
	 */
	public static InputListItemActivity.InputListItemActivityParams generateParams(LoseApplyVO vo) {
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		params.setTitle("冬眠申请查看");
		List<InputListItem> list = new ArrayList<InputListItem>();

		voDetail(vo, list);

		// The audit options come from fixed codes of type 9058, queried with 90581004 as an extra
		// argument. The record's lose status, turned into a string, is the preselected key.
		InputParamList INPUT_PARAM_LIST_AUDIT_STATUS = InputListDataUtils.fromFixCodeVo(FixCodeDaoNew
				.getFixCodeByCodeType(null, new int[] { 90581004 }, Integer.valueOf(9058)));
		addItem(new InputListItem(5, null, "审核意见")
				.setInputParamList(INPUT_PARAM_LIST_AUDIT_STATUS).setSelectedByKeys(
						new String[] { StringUtils.valueOf(vo.getLoseStatus()) }), list);

		addItem(new InputListItem(2, null, "处理意见").setText(vo.getDisposeAdvice()), list);

		params.setInputListItems(list);

		return params;
	}

	/**
	 * VO的详情
	 * 
	 * @param vo
	 * @param list
	 */
	public static void voDetail(LoseApplyVO vo, List<InputListItem> list) {
		// These first rows only display a label and a value taken straight from the record.
		addItem(new InputListItem(12, null, "经销商", vo.getDlrCompanyName()), list);
		addItem(new InputListItem(12, null, "展厅", vo.getShowroom()), list);
		addItem(new InputListItem(12, null, "客户名称", vo.getCtmName()), list);

		addItem(new InputListItem(12, null, "客户电话", vo.getMobile()), list);

		// Options are the fixed codes of type 9030, built with 90301007 as a second argument. The
		// single selected key is the first reason, and its free text is stored under
		// loseFirstBakOneOther.
		addItem(new InputListItem(6, "loseFirstReason", "冬眠首要原因").setInputParamList(
				InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9030)),
						Integer.valueOf(90301007))).setSelectedByKeys(
				new String[] { StringUtils.valueOf(vo.getLoseFirstReason()) }).setOtherTextKey("loseFirstBakOneOther").setText(
				vo.getLoseFirstBakOneOther()), list);
		// The first-reason backup fields feed the extra rows. BakOne is the competitor model key
		// and BakTwo is the in-network text.
		addLoseReasonItem(new String[] { StringUtils.valueOf(vo.getLoseFirstReason()) }, vo.getLoseFirstBakOne(),
				vo.getLoseFirstBakTwo(), list);

		// Calling equals on the constant keeps a null reason from throwing. The region rows appear
		// only for reason 90301019 with a non-null province. The city list is loaded using the
		// trimmed province as its parent id.
		if (Integer.valueOf(90301019).equals(vo.getLoseFirstReason()) && vo.getProvince() != null) {
			addItem(new InputListItem(5, null, "主要原因省份").setInputParamList(
					RegionDao.getAllProvinceInputParamList(App.getINSTANCE())).setSelectedByKeys(new String[] { vo.getProvince() }), list);

			addItem(new InputListItem(5, null, "主要原因城市").setInputParamList(
					RegionDao.getRegionInputParamListByParentId(StringUtils.trimToEmpty(vo.getProvince())))
					.setSelectedByKeys(new String[] { vo.getCity() }), list);
		}

		addItem(new InputListItem(6, "loseSecondReason", "冬眠次要原因").setInputParamList(
				InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9030)),
						Integer.valueOf(90301007))).setSelectedByKeys(
				new String[] { StringUtils.valueOf(vo.getLoseSecondReason()) }).setOtherTextKey("loseSecondBakOneOther").setText(
				vo.getLoseSecondBakOneOther()), list);

		addLoseReasonItem(new String[] { StringUtils.valueOf(vo.getLoseSecondReason()) }, vo.getLoseSecondBakOne(),
				vo.getLoseSecondBakTwo(), list);

		// This reuses the same province and city fields as the first-reason block. If both reasons
		// are 90301019, the same region is shown twice.
		if (Integer.valueOf(90301019).equals(vo.getLoseSecondReason()) && vo.getProvince() != null) {
			addItem(new InputListItem(5, null, "次要原因省份").setInputParamList(
					RegionDao.getAllProvinceInputParamList(App.getINSTANCE())).setSelectedByKeys(new String[] { vo.getProvince() }), list);

			addItem(new InputListItem(5, null, "次要原因城市").setInputParamList(
					RegionDao.getRegionInputParamListByParentId(StringUtils.trimToEmpty(vo.getProvince())))
					.setSelectedByKeys(new String[] { vo.getCity() }), list);
		}

		// Other reasons are a multi-select stored as a comma-joined string. For example,
		// "90301001,90301002" selects two keys, and addLoseReasonItem then adds both the
		// competitor rows and the in-network row.
		addItem(new InputListItem(4, "loseReason", "其他原因").setInputParamList(
				InputListDataUtils.fromFixCodeVo(FixCodeDaoNew.getFixCodeByCodeType(Integer.valueOf(9030)),
						Integer.valueOf(90301007))).setSelectedByKeys(StringUtils.split(vo.getLoseReason(), ","))
				.setOtherTextKey("loseReasonBakThree").setText(vo.getLoseReasonBakThree()), list);

		addLoseReasonItem(StringUtils.split(vo.getLoseReason(), ","), vo.getLoseReasonBakOne(),
				vo.getLoseReasonBakOneOther(), list);

		addItem(new InputListItem(2, null, "冬眠申请说明").setText(vo.getLoseApplyReason()), list);
	}

	/**
	 * 增加额外的显示细节
	 * 
	 * @param selectedKeys
	 * @param parentKey
	 * @param otherText
	 * @param list
	 */
	private static void addLoseReasonItem(String[] selectedKeys, String parentKey, String otherText,
			List<InputListItem> list) {
		// A null or empty selection adds no extra rows.
		if (selectedKeys == null || selectedKeys.length == 0) {
			return;
		}
		List<String> optionList = Arrays.asList(selectedKeys);

		// 选择了竞品
		if (optionList.contains("90301001")) {
			// parentKey is the selected competitor model. The id returned here preselects the
			// brand and also picks which model list is loaded, so that parentKey can be
			// preselected within it.
			String jingPinModelParentId = FixCodeDaoNew.getJingPinModelParentId(parentKey);

			addItem(new InputListItem(5, null, "竞品品牌").setInputParamList(
					InputListDataUtils.fromTmBusinessPo(FixCodeDaoNew.queryJingPinBrandList())).setSelectedByKeys(
					new String[] { jingPinModelParentId }), list);

			addItem(new InputListItem(5, null, "竞品车型").setInputParamList(
					InputListDataUtils.fromTmBusinessPo(FixCodeDaoNew.queryJingPinModelList(jingPinModelParentId)))
					.setSelectedByKeys(new String[] { parentKey }), list);
		}

		// 选择网内竞争
		if (optionList.contains("90301002")) {
			// Any of the three reason fields can produce this row, each one filled from its own
			// text field.
			addItem(new InputListItem(1, null, "网内竞争").setText(otherText), list);
		}

	}

	/**
	 * This hides BaseConfig.addItem. Calls made inside this class therefore always force the item
	 * to read-only before it is stored.
	 */
	public static void addItem(InputListItem item, List<InputListItem> list) {
		item.setEditable(false);
		BaseConfig.addItem(item, list);
	}
}

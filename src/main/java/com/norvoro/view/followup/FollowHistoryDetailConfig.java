/*
 * Builds read-only InputListItemActivity parameters that show the previous follow-up plan from a
 * FollowDetailInitResp. generateParams creates a title item and five field items, and marks every
 * field item non-editable. It fills a Bundle with the plan's values under the same keys the items
 * use, then lets each item read its own value through fromBundle. All items must be in the list
 * before that loop runs, since only items already added get their values.
 */
package com.norvoro.view.followup;

import android.os.Bundle;

import com.norvoro.dao.FixCodeDaoNew;
import com.norvoro.model.data.FollowVO;
import com.norvoro.model.response.FollowDetailInitResp;
import com.norvoro.utils.InputListDataUtils;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowHistoryDetailConfig extends BaseConfig {
	public static InputListItemActivity.InputListItemActivityParams generateParams(
			FollowDetailInitResp resp) {
		InputListItemActivity.InputListItemActivityParams params = new InputListItemActivity.InputListItemActivityParams();
		List<InputListItem> inputListItems = new ArrayList<InputListItem>();
		params.setInputListItems(inputListItems);
		// followVO is dereferenced below without a check, so a response without one throws
		// NullPointerException.
		FollowVO followVO = resp.getFollowVO();
	
		{
			addItem(new InputListItem(11,
					"LSPKEY_FOLLOW_PLAN_TITLE", "上次跟进计划"),
					inputListItems);

			{
				// Each item key, such as FA_PLAN_DATE, is the Bundle key that item reads in
				// fromBundle, so a key here and its put call below must match.
				addItem(new InputListItem(7,
						"FA_PLAN_DATE", "计划跟进时间")
						.setOtherTextKey("FA_PLAN_DATEOTHER")
						.setRequired(true).setEditable(false), inputListItems);
				// The int literal 9015_1005 has the same digits as the string "90151005" checked
				// below, because Java ignores underscores in numeric literals.
				addItem(
						new InputListItem(4,
								"FA_PROPERTY", "接触性质")
								.setInputParamList(
										InputListDataUtils.fromFixCodeVo(
												FixCodeDaoNew
														.getFixCodeByCodeType(9015),
												9015_1005)).setRequired(true)
								.setEditable(false), inputListItems);
				addItem(
						new InputListItem(6,
								"FA_RECEPTION_WAY", "接触方式")
								.setInputParamList(
										InputListDataUtils.fromFixCodeVo(
												FixCodeDaoNew
														.getFixCodeByCodeType(9016),
												9016_1006)).setRequired(true)
								.setEditable(false), inputListItems);
				// FA_FORECASE_DO gets no second argument, unlike the two items above.
				addItem(
						new InputListItem(3,
								"FA_FORECASE_DO", "跟进目的")
								.setInputParamList(
										InputListDataUtils.fromFixCodeVo(
												FixCodeDaoNew
														.getFixCodeByCodeType(9019)))
								.setRequired(true).setEditable(false), inputListItems);
				addItem(new InputListItem(2,
						"FA_REASON", "接触理由").setEditable(false), inputListItems);
				Bundle bundle = new Bundle();
				bundle.putSerializable("FA_PLAN_DATE",
						followVO.getFaPlanDate());
				// The stored property is a comma-separated string. The whole array goes in, and if
				// any entry is "90151005" its other text is added as well, falling back to 其他 when
				// empty. Example: "A,90151005" with blank other text yields FA_PROPERTYOTHER = 其他.
				String[] faProperties = StringUtils.split(followVO.getFaProperty(),",");
				bundle.putStringArray("FA_PROPERTY", faProperties);
				if (faProperties != null && faProperties.length > 0) {
					for (String faProperty : faProperties) {
						if (followVO.getFaProperty() != null
								&& "90151005".equals(faProperty)) {
							bundle.putString("FA_PROPERTYOTHER",
									StringUtils.isEmpty(followVO.getFaPropertyOther()) ? "其他" : followVO.getFaPropertyOther());
							break;
						}
					}

				}

				bundle.putString("FA_RECEPTION_WAY", StringUtils.valueOf(followVO
						.getFaReceptionWay()));
				// Checked for null first because comparing with the int literal unboxes the value,
				// which would throw on null. With blank other text, the way's name is stored
				// instead.
				if (followVO.getFaReceptionWay() != null
						&& 9016_1006 == (followVO.getFaReceptionWay())) {
					bundle.putString("FA_RECEPTION_WAYOTHER",
							StringUtils.isEmpty(followVO.getFaReceptionWayOther()) ? followVO.getFaReceptionWayName() : followVO
									.getFaReceptionWayOther());
				}

				bundle.putStringArray("FA_FORECASE_DO",
						StringUtils.split(followVO.getFaForecaseDo(),','));
				bundle.putString("FA_REASON", followVO.getFaReason());

				// Runs only after all six items exist; the title item also receives the bundle,
				// though no value is stored under its key.
				for (InputListItem item : inputListItems) {
					item.fromBundle(bundle);
				}
			}
		}
		params.setTitle("跟进计划");
		return params;
	}
}

/*
 * Builds a read-only detail view of one demotion request from DemotionDetailResp. It lists the
 * dealer, showroom, customer, applicant, auditor, times, the old and new levels, a label for the
 * audit result and the audit opinion. When the response has no record, only the title is set.
 */
package com.norvoro.view.demotion;

import com.norvoro.model.data.CustomerDemotionVo;
import com.norvoro.model.response.DemotionDetailResp;
import com.norvoro.view.BaseConfig;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;

import java.util.ArrayList;

public class DemotionDetailConfig extends BaseConfig{

	public static InputListItemActivity.InputListItemActivityParams generateParams(DemotionDetailResp resp) {
		InputListItemActivity.InputListItemActivityParams p = new InputListItemActivity.InputListItemActivityParams();
		p.setTitle("降级申请记录明细");
		ArrayList<InputListItem> list = new ArrayList<InputListItem>();
		p.setInputListItems(list);
		CustomerDemotionVo vo = resp.getDemotionVo();
		if(vo != null){
			addItem(new InputListItem(12, null, "经销商",vo.getDlr_company_name()), list);	
			addItem(new InputListItem(12, null, "展厅",vo.getShowroom_text()), list);	
			addItem(new InputListItem(12, null, "客户名称",vo.getCtm_name()), list);	
			addItem(new InputListItem(12, null, "客户电话",vo.getMobile()), list);	
			addItem(new InputListItem(12, null, "申请人员",vo.getCreateusername()), list);
			addItem(new InputListItem(12, null, "申请时间",DateFormatPattern.formatyyyyMMddHHmmss(vo.getApply_time())), list);
			addItem(new InputListItem(12, null, "审核人员",vo.getApplyname()), list);
			addItem(new InputListItem(12, null, "审核时间",DateFormatPattern.formatyyyyMMddHHmmss(vo.getDispose_date())), list);
			addItem(new InputListItem(12, null, "之前等级",vo.getFirst_name_level()), list);
			addItem(new InputListItem(12, null, "新等级",vo.getSecond_name_level()), list);
			// Stays empty when the status is null or matches neither code, so the result row shows
			// blank.
			String text="";
			if(vo.getReduce_status()!=null){
				switch (vo.getReduce_status()) {
				case 90381002:
					text = "不同意";
					break;
				case 90381003:	
					text = "同意";
					break;
				default:
					break;
				}
			}
			addItem(new InputListItem(12, null, "审核结果",text), list);
			// setEditable(false) makes the opinion field read-only like the rest of the view.
			addItem(new InputListItem(2, null, "审核意见",vo.getReject_advice()).setEditable(false), list);
		}
		return p;
	}
	
}

/*
 * Groups a follow record with three lists (customer intentions, customer levels and activities)
 * for the follow detail prompt. Gson annotations rename two of the lists, so for those two the
 * Java field names and the JSON keys differ.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.ActivityVO;
import com.norvoro.model.data.CustomerIntentionVO;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.data.FollowVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Name: 客户跟踪表信息提示接口
 */
public class FollowDetailInitResp {

	private FollowVO followVO;  
	/**
	 * Gson writes and reads this list under the key TCI_List, not intentList, so renaming the Java
	 * field leaves the JSON unchanged.
	 */
	@SerializedName("TCI_List")
	private List<CustomerIntentionVO> intentList;
	/**
	 * The JSON key is clientLevelList, so clients never see the name customerLevelVOs.
	 */
	@SerializedName("clientLevelList")
	private List<CustomerLevelVO> customerLevelVOs;
	private List<ActivityVO> activityList;  
	
	public FollowVO getFollowVO() {
		return followVO;
	}

	public void setFollowVO(FollowVO followVO) {
		this.followVO = followVO;
	}

	public List<CustomerIntentionVO> getIntentList() {
		return intentList;
	}

	public void setIntentList(List<CustomerIntentionVO> intentList) {
		this.intentList = intentList;
	}

	public List<CustomerLevelVO> getCustomerLevelVOs() {
		return customerLevelVOs;
	}

	public void setCustomerLevelVOs(List<CustomerLevelVO> customerLevelVOs) {
		this.customerLevelVOs = customerLevelVOs;
	}

	public List<ActivityVO> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<ActivityVO> activityList) {
		this.activityList = activityList;
	}
    
	
}

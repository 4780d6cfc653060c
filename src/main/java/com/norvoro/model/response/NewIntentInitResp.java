/*
 * Holds the inputs for creating a new intent: activities, the customer source and archive id,
 * level and lead ids, one potential opportunity and a list of LeadsOpporCustActivityVO items. Each
 * value is a plain field behind a getter and setter.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.ActivityVO;
import com.norvoro.model.data.LeadsOpporCustActivityVO;
import com.norvoro.model.data.PotentialOpportunity;

import java.util.List;

public class NewIntentInitResp {

	private List<ActivityVO> activityList;
	private String source;//客户来源
	private String ctmId;//客户电子档案表主键
	/**
	 * clId and leadsId are Long, so null marks an id that was not set.
	 */
	private Long clId;//客户级别
	private Long leadsId;//线索主键
	private PotentialOpportunity poppor;//线索或商机
	/**
	 * This list has package access, unlike the private fields above, so code in the same package
	 * can bypass its setter.
	 */
	List<LeadsOpporCustActivityVO> locaVoList;
	
	public List<ActivityVO> getActivityList() {
		return activityList;
	}
	public void setActivityList(List<ActivityVO> activityList) {
		this.activityList = activityList;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getCtmId() {
		return ctmId;
	}
	public void setCtmId(String ctmId) {
		this.ctmId = ctmId;
	}
	public Long getClId() {
		return clId;
	}
	public void setClId(Long clId) {
		this.clId = clId;
	}
	public Long getLeadsId() {
		return leadsId;
	}
	public void setLeadsId(Long leadsId) {
		this.leadsId = leadsId;
	}
	public PotentialOpportunity getPoppor() {
		return poppor;
	}
	public void setPoppor(PotentialOpportunity poppor) {
		this.poppor = poppor;
	}

	public List<LeadsOpporCustActivityVO> getLocaVoList() {
		return locaVoList;
	}
	public void setLocaVoList(List<LeadsOpporCustActivityVO> locaVoList) {
		this.locaVoList = locaVoList;
	}
	
}

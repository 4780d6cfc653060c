package com.norvoro.model.data;

import java.util.List;

/**
 * Unlike the VOs beside it, this query parameter does not implement Serializable, so it cannot be
 * passed where Java serialization is required.
 */
public class PresentDayFollowCountByWeekParam {
	// 销售顾问id
	private Long salesUserId;
	// 销售顾问idList
	private List<Long> salesUserIdList;
	// 开始时间
	private String startDate;
	// 跟进状态
	private Integer followStatus;
	// 查询标志
	private Integer queryFlag;
	// 0:非展厅接待，1：展厅接待
	private Integer faType;
	// 展厅Id
	private Long hallId;
	// 经销商
	private Long dealerId;
	// 经销商公司Id
	private Long dlrCompanyId;
	// 经销商集团Id
	private Long dealerOrgId;

	/**
	 * Dates are kept as strings with no parsing or format check here. A malformed value passes
	 * through unchanged.
	 */
	private String createCardDateStart;
	private String createCardDateEnd;

	public Long getSalesUserId() {
		return salesUserId;
	}

	public void setSalesUserId(Long salesUserId) {
		this.salesUserId = salesUserId;
	}
	
	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public List<Long> getSalesUserIdList() {
		return salesUserIdList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getSalesUserIdList. Nothing reconciles it with salesUserId, so both may be set at once.
	 */
	public void setSalesUserIdList(List<Long> salesUserIdList) {
		this.salesUserIdList = salesUserIdList;
	}

	public Integer getFollowStatus() {
		return followStatus;
	}

	public void setFollowStatus(Integer followStatus) {
		this.followStatus = followStatus;
	}

	public Integer getQueryFlag() {
		return queryFlag;
	}

	public void setQueryFlag(Integer queryFlag) {
		this.queryFlag = queryFlag;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public Integer getFaType() {
		return faType;
	}

	/**
	 * Only 0 and 1 are described, but any Integer, or null, is accepted as given.
	 */
	public void setFaType(Integer faType) {
		this.faType = faType;
	}

	/**
	 * @return the hallId
	 */
	public Long getHallId() {
		return hallId;
	}

	/**
	 * @param hallId
	 *            the hallId to set
	 */
	public void setHallId(Long hallId) {
		this.hallId = hallId;
	}

	/**
	 * @return the dlrCompanyId
	 */
	public Long getDlrCompanyId() {
		return dlrCompanyId;
	}

	/**
	 * @param dlrCompanyId
	 *            the dlrCompanyId to set
	 */
	public void setDlrCompanyId(Long dlrCompanyId) {
		this.dlrCompanyId = dlrCompanyId;
	}

	/**
	 * @return the dealerOrgId
	 */
	public Long getDealerOrgId() {
		return dealerOrgId;
	}

	/**
	 * @param dealerOrgId
	 *            the dealerOrgId to set
	 */
	public void setDealerOrgId(Long dealerOrgId) {
		this.dealerOrgId = dealerOrgId;
	}

	/**
	 * @return the createCardDateStart
	 */
	public String getCreateCardDateStart() {
		return createCardDateStart;
	}

	/**
	 * @param createCardDateStart the createCardDateStart to set
	 */
	public void setCreateCardDateStart(String createCardDateStart) {
		this.createCardDateStart = createCardDateStart;
	}

	/**
	 * @return the createCardDateEnd
	 */
	public String getCreateCardDateEnd() {
		return createCardDateEnd;
	}

	/**
	 * @param createCardDateEnd the createCardDateEnd to set
	 */
	public void setCreateCardDateEnd(String createCardDateEnd) {
		this.createCardDateEnd = createCardDateEnd;
	}
}

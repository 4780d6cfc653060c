/*
 * Returns a list of customer follow entries together with two separate int counts, totalRows and
 * followCount. Each count is set independently of the list size.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.CustomerFollowVO;

import java.util.List;

/**
 * Name: 终端跟踪记录列表接口
 */
public class FollowRecordListResp {
	/**
	 * Primitive int, so an unset count reads as 0, never null.
	 */
	private int totalRows; //跟踪记录数量
	private List<CustomerFollowVO> data; //客户跟踪表信息
	private int followCount; //跟踪表记录数量

	public List<CustomerFollowVO> getData() {
		return data;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

	public void setData(List<CustomerFollowVO> data) {
		this.data = data;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	
}

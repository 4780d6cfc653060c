/*
 * Pairs a list of customer records with a total record count. The two are set separately, so the
 * count need not equal the list size.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.TCustomerVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 客户查询结果：aaData返回结果集，iTotalRecords返回总记录数。
 */
public class QueryCtmResp {
	
	@SerializedName("aaData")
	private List<TCustomerVO> customerVOList;
	private Integer iTotalRecords;
	
	public List<TCustomerVO> getCustomerVOList() {
		return customerVOList;
	}
	public void setCustomerVOList(List<TCustomerVO> customerVOList) {
		this.customerVOList = customerVOList;
	}
	/**
	 * Named getiTotalRecords, with a lowercase i after get, to match the field iTotalRecords.
	 */
	public Integer getiTotalRecords() {
		return iTotalRecords;
	}
	public void setiTotalRecords(Integer iTotalRecords) {
		this.iTotalRecords = iTotalRecords;
	}
	
}

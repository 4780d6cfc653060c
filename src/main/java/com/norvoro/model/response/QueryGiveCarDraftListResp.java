/*
 * Response holder for a query of vehicle-handover drafts: one page of DeliverQueryParameter rows,
 * a string flag telling whether a draft exists, and the total row count, each returned exactly as
 * it was set.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.DeliverQueryParameter;

import java.util.List;

/**
 * 交车草稿列表查询
 */
public class QueryGiveCarDraftListResp {
	
	/** 列表数据 */
	private List<DeliverQueryParameter> data;
	
	/** 存在交车草稿标识 */
	private String deliverExsitFlag; 
	
	/** 数据总行数 */
	private Integer totalRows;

	public List<DeliverQueryParameter> getData() {
		return data;
	}

	public void setData(List<DeliverQueryParameter> data) {
		this.data = data;
	}

	public String getDeliverExsitFlag() {
		return deliverExsitFlag;
	}

	public void setDeliverExsitFlag(String deliverExsitFlag) {
		this.deliverExsitFlag = deliverExsitFlag;
	}

	public Integer getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(Integer totalRows) {
		this.totalRows = totalRows;
	}
}

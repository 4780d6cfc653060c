/*
 * Adds two lists to what BaseResp carries: delivered vehicle owners and customer contacts. Each is
 * set and read independently through its own accessor pair.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.CustomerLinkManVO;
import com.norvoro.model.data.DeliverVelOwnerVO;

import java.util.List;

public class QueryCarOwnerResp extends BaseResp {

	/**
	 * Neither list is initialised, so each reads null until its setter is called.
	 */
	private List<DeliverVelOwnerVO> ownerList;
	private List<CustomerLinkManVO> custContactList;
	
	public List<CustomerLinkManVO> getCustContactList() {
		return custContactList;
	}
	public void setCustContactList(List<CustomerLinkManVO> custContactList) {
		this.custContactList = custContactList;
	}
	public List<DeliverVelOwnerVO> getOwnerList() {
		return ownerList;
	}
	public void setOwnerList(List<DeliverVelOwnerVO> ownerList) {
		this.ownerList = ownerList;
	}
	
}

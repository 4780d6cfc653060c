/*
 * Returns the current organisation and a list of its child organisations, both as GroupUser
 * records, under the JSON keys currentOrgInfo and orgInfoList.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.GroupUser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查询子部门信息以及当前部门信息
 */
public class QueryChildOrgsResp {
	/**
	 * The JSON key differs from the Java field name currentOrg.
	 */
	@SerializedName("currentOrgInfo")
	private GroupUser currentOrg;
	@SerializedName("orgInfoList")
	private List<GroupUser> orgInfoList;
	
	public GroupUser getCurrentOrg() {
		return currentOrg;
	}
	public void setCurrentOrg(GroupUser org) {
		
		currentOrg = org;
	}
	public List<GroupUser> getOrgInfoList() {
		return orgInfoList;
	}
	public void setOrgInfoList(List<GroupUser> orgs) {
		orgInfoList = orgs;
	}
	
}

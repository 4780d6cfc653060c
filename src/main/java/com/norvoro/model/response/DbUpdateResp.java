/*
 * Carries six sets of reference data in one response: customer resources, linkage menu entries,
 * common codes, customer levels, business types and industry classes. Each set is a trio of fields
 * sharing a prefix: a list of records, a Long timestamp and an Integer count. Each trio is read
 * and written only through its own plain getters and setters. No field is initialised, so a set
 * that is never filled stays null in all three parts.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.BusinessLinkageParaVO;
import com.norvoro.model.data.CustomerLevelVO;
import com.norvoro.model.data.CustomerResourceVO;
import com.norvoro.model.data.FixCodeVO;
import com.norvoro.model.data.IndustryClassificationVO;
import com.norvoro.model.data.MCDefineVO;

import java.util.List;

public class DbUpdateResp {
	
	/**
	 * The fields have no access modifier, so other classes in this package can read or assign them
	 * directly without going through the setters.
	 */
	List<CustomerResourceVO> crmList; //资源管理表数据
	Long crmMaxDate;//资源管理表数据	相应数据的时间戳
	/**
	 * Integer rather than int, so a null count (set never filled) stays distinct from a count of
	 * zero (set filled but empty).
	 */
	Integer crmCount;//资源管理表数据	相应数据的总条数
	List<BusinessLinkageParaVO> resList;//联动菜单数据
	/**
	 * This Long and the Integer below belong only to resList, as the crm pair does to crmList, and
	 * both are null until set.
	 */
	Long resMaxDate;//联动菜单数据
	Integer resCount;
	List<FixCodeVO> fcList;//常用参数表数据
	Long fcMaxDate;//常用参数表数据
	Integer fcCount;
	List<CustomerLevelVO> clList;//客户级别表的数据
	Long clMaxDate;//客户级别表的数据
	Integer clCount;
	List<MCDefineVO> mcList;//业务类型表的数据
	Long mcMaxDate;//业务类型表的数据
	Integer mcCount;
	List<IndustryClassificationVO> icList;//客户行业表的数据
	Long icMaxDate;//客户行业表的数据
	Integer icCount;
	
	
	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by every later
	 * reader of this response.
	 */
	public List<CustomerResourceVO> getCrmList() {
		return crmList;
	}
	public void setCrmList(List<CustomerResourceVO> crmList) {
		this.crmList = crmList;
	}
	public Long getCrmMaxDate() {
		return crmMaxDate;
	}
	public void setCrmMaxDate(Long crmMaxDate) {
		this.crmMaxDate = crmMaxDate;
	}
	public Integer getCrmCount() {
		return crmCount;
	}
	public void setCrmCount(Integer crmCount) {
		this.crmCount = crmCount;
	}
	public List<BusinessLinkageParaVO> getResList() {
		return resList;
	}
	public void setResList(List<BusinessLinkageParaVO> resList) {
		this.resList = resList;
	}
	public Long getResMaxDate() {
		return resMaxDate;
	}
	public void setResMaxDate(Long resMaxDate) {
		this.resMaxDate = resMaxDate;
	}
	public Integer getResCount() {
		return resCount;
	}
	public void setResCount(Integer resCount) {
		this.resCount = resCount;
	}
	public List<FixCodeVO> getFcList() {
		return fcList;
	}
	public void setFcList(List<FixCodeVO> fcList) {
		this.fcList = fcList;
	}
	public Long getFcMaxDate() {
		return fcMaxDate;
	}
	public void setFcMaxDate(Long fcMaxDate) {
		this.fcMaxDate = fcMaxDate;
	}
	public Integer getFcCount() {
		return fcCount;
	}
	public void setFcCount(Integer fcCount) {
		this.fcCount = fcCount;
	}
	public List<CustomerLevelVO> getClList() {
		return clList;
	}
	public void setClList(List<CustomerLevelVO> clList) {
		this.clList = clList;
	}
	public Long getClMaxDate() {
		return clMaxDate;
	}
	public void setClMaxDate(Long clMaxDate) {
		this.clMaxDate = clMaxDate;
	}
	public Integer getClCount() {
		return clCount;
	}
	public void setClCount(Integer clCount) {
		this.clCount = clCount;
	}
	public List<MCDefineVO> getMcList() {
		return mcList;
	}
	public void setMcList(List<MCDefineVO> mcList) {
		this.mcList = mcList;
	}
	public Long getMcMaxDate() {
		return mcMaxDate;
	}
	public void setMcMaxDate(Long mcMaxDate) {
		this.mcMaxDate = mcMaxDate;
	}
	public Integer getMcCount() {
		return mcCount;
	}
	public void setMcCount(Integer mcCount) {
		this.mcCount = mcCount;
	}
	public List<IndustryClassificationVO> getIcList() {
		return icList;
	}
	public void setIcList(List<IndustryClassificationVO> icList) {
		this.icList = icList;
	} 
	public Long getIcMaxDate() {
		return icMaxDate;
	}
	public void setIcMaxDate(Long icMaxDate) {
		this.icMaxDate = icMaxDate;
	}
	public Integer getIcCount() {
		return icCount;
	}
	public void setIcCount(Integer icCount) {
		this.icCount = icCount;
	}

	
	
}

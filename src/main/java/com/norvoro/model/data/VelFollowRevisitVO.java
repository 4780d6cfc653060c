/*
 * Carries one follow-up visit. It holds ids linking the visit to OEM company, dealer, customer and
 * contact, the planned and actual dates, and coded reception way and status, each with a free-text
 * companion, plus a result. No serialVersionUID is declared, so Java serialization computes one
 * from the class structure, and any change to the class changes it.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

/**
*
* 重点回访VO
* */
public class VelFollowRevisitVO implements Serializable{
	
	
	/**
	 * 售后关怀ID
	 * */
	private Long id;
	
	
	/**
	 * OEM公司ID
	 * */
	private Long oemCompanyId;
	
	
	/**
	 * 经销商公司ID
	 * */
	private Long dlrCompanyId;
	
	
	/**
	 * 客户ID
	 * */
	private Long ctmId;
	
	
	/**
	 * 车主/联系人ID
	 * */
	private Long lmId;
	
	
	/**
	 * 计划跟进日期
	 * */
	private Date faPlanDate;
	
	
	/**
	 * 实际跟进日期
	 * */
	private Date faActualDate;
	
	
	/**
	 * 接待方式（字典表）
	 * */
	private String faReceptionWay;
	
	
	/**
	 * 状态（字段:CAR_TYPE）
	 * */
	private String status;
	
	
	/**
	 * 接待结果（字典表：生成工单或预约工单下次联系日期,key车特）
	 * */
	private String faResult;
	
	
	/**
	 * 接待方式(其他类型）
	 * */
	private String faReceptionWayMsg;
	
	
	/**
	 * 状态（其他类型）
	 * */
	private String StatusMsg;
	
	
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOemCompanyId() {
		return oemCompanyId;
	}

	public void setOemCompanyId(Long oemCompanyId) {
		this.oemCompanyId = oemCompanyId;
	}

	public Long getDlrCompanyId() {
		return dlrCompanyId;
	}

	public void setDlrCompanyId(Long dlrCompanyId) {
		this.dlrCompanyId = dlrCompanyId;
	}

	public Long getCtmId() {
		return ctmId;
	}

	public void setCtmId(Long ctmId) {
		this.ctmId = ctmId;
	}

	public Long getLmId() {
		return lmId;
	}

	public void setLmId(Long lmId) {
		this.lmId = lmId;
	}


	/**
	 * Both dates are kept as the caller's own Date objects and returned without copying, so
	 * mutating a Date after setting it also changes this bean. The two dates are not checked
	 * against each other.
	 */
	public Date getFaPlanDate() {
		return faPlanDate;
	}

	public void setFaPlanDate(Date faPlanDate) {
		this.faPlanDate = faPlanDate;
	}

	public Date getFaActualDate() {
		return faActualDate;
	}

	public void setFaActualDate(Date faActualDate) {
		this.faActualDate = faActualDate;
	}

	public String getFaReceptionWay() {
		return faReceptionWay;
	}

	public void setFaReceptionWay(String faReceptionWay) {
		this.faReceptionWay = faReceptionWay;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFaResult() {
		return faResult;
	}

	public void setFaResult(String faResult) {
		this.faResult = faResult;
	}

	public String getFaReceptionWayMsg() {
		return faReceptionWayMsg;
	}

	public void setFaReceptionWayMsg(String faReceptionWayMsg) {
		this.faReceptionWayMsg = faReceptionWayMsg;
	}

	public String getStatusMsg() {
		return StatusMsg;
	}


	/**
	 * The field is named StatusMsg with a capital S, so the parameter statusMsg does not shadow it
	 * and no "this." is needed. Tools that use the accessors see a property called statusMsg,
	 * while tools that read fields directly see StatusMsg.
	 */
	public void setStatusMsg(String statusMsg) {
		StatusMsg = statusMsg;
	}

	
}

/*
 * Carries one lead record between layers: resource codes and names at two levels, the customer,
 * the sales consultant, the source and the dealer, each held in its own field with a plain getter
 * and setter. Nothing is validated or derived, so every boxed field stays null until a caller sets
 * it.
 */
package com.norvoro.model.data;

import java.io.Serializable;

/**
 * 资源 Entity VO
 */
public class PotentialOpporuntiyVO implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable after compatible field changes; without it the
	 * runtime would compute an id from the class shape, and any member change would make older
	 * serialized records fail to load.
	 */
	private static final long serialVersionUID = 3903006127208365751L;

	private Long id;

	// 一级资源 资源代码
	private Long firstResourceCode;

	// 二级资源 资源代码
	private Long secondResourceCode;

	// 客户ID
	private Long ctmId;
	// 销售顾问ID
	private Long salesId;

	// 来源类型
	private Integer sourceType;

	// 实际资源ID
	private Long sourceId;
	
	private Long dealerId;
	
	// 客户电话
	private String ctmPhone;
	
	//客户名称
	private String ctmName;

	/**
	 * Kept apart from ctmPhone; no method copies or compares the two, so a caller that fills one
	 * leaves the other null.
	 */
	private String ctmTel;
	// 来源类型
	private Integer exhSourceType;

	
	/**
	 * The code and the name of each resource level are set independently, so a code can sit beside
	 * a null name, or the reverse.
	 */
	public Long getFirstResourceCode() {
		return firstResourceCode;
	}

	public void setFirstResourceCode(Long firstResourceCode) {
		this.firstResourceCode = firstResourceCode;
	}

	public Long getSecondResourceCode() {
		return secondResourceCode;
	}

	public void setSecondResourceCode(Long secondResourceCode) {
		this.secondResourceCode = secondResourceCode;
	}

	public String getCtmPhone() {
		return ctmPhone;
	}

	public void setCtmPhone(String ctmPhone) {
		this.ctmPhone = ctmPhone;
	}

	/**
	 * sourceType and exhSourceType are two separate Integer fields; setting one never touches the
	 * other.
	 */
	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public Long getSalesId() {
		return salesId;
	}

	public void setSalesId(Long salesId) {
		this.salesId = salesId;
	}

	// 一级资源 资源名称
	private String firstResourceName;

	public String getFirstResourceName() {
		return firstResourceName;
	}

	public String getCtmName() {
		return ctmName;
	}

	public void setCtmName(String ctmName) {
		this.ctmName = ctmName;
	}

	public String getCtmTel() {
		return ctmTel;
	}

	public void setCtmTel(String ctmTel) {
		this.ctmTel = ctmTel;
	}

	public void setFirstResourceName(String firstResourceName) {
		this.firstResourceName = firstResourceName;
	}

	// 二级资源 资源名称
	private String secondResourceName;

	public String getSecondResourceName() {
		return secondResourceName;
	}

	public void setSecondResourceName(String secondResourceName) {
		this.secondResourceName = secondResourceName;
	}

	// 销售顾问名称
	private String salesName;

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	// 活动名称
	private String activityName;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCtmId() {
		return ctmId;
	}

	public void setCtmId(Long ctmId) {
		this.ctmId = ctmId;
	}

	public Integer getExhSourceType() {
		return exhSourceType;
	}

	public void setExhSourceType(Integer exhSourceType) {
		this.exhSourceType = exhSourceType;
	}
}

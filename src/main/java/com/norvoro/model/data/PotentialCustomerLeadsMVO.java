/*
 * Carries one potential-customer lead as a serializable bean. It holds organisation and dealer
 * ownership, source brand and series, and contact channels. It also holds the two-level lead
 * source, processing, allocation and check status, sales assignment, activity links and audit
 * stamps. Each instance field is a boxed or reference type behind a plain getter and setter with
 * no validation, so unset values read back as null. The Integer status codes carry whatever values
 * the caller assigns. No method derives one field from another, so related ids, codes and names
 * must be set together by the caller.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

/**
 * 潜客线索实体类
 */

public class PotentialCustomerLeadsMVO implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats instances written before and after a compatible
	 * field change as the same class version. Changing it makes previously serialized instances
	 * fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	// 客户id
	private Long id;
	// 品牌公司id
	private Long oemCompanyId;
	// 经销商集团id
	private Long dlrCompanyId;

	/**
	 * 经销商id
	 */
	private Long dealerId;

	/**
	 * 展厅id
	 */
	private Long hallId;
	// 品牌名称
	private String brandName;
	// 来源品牌id
	private Long sourceBrandId;
	// 来源车系id
	private Long sourceSeriesId;
	// 来源车系名称
	private String sourceSeriesName;

	/**
	 * 经销商code
	 */
	private String dealerCode;

	/**
	 * 潜客名称
	 */
	private String potentialCtmName;

	/**
	 * 来源网站
	 */
	private Integer dataSourceFromWebsite;

	/**
	 * 订单类型
	 */
	private Integer orderType;

	/**
	 * 资源来源一级分类
	 */
	private String leadsResourceType;

	/**
	 * 数据类型
	 */
	private Integer dataType;

	/**
	 * 手机号
	 */
	private String mobile;

	/**
	 * 联系电话
	 */
	private String contactPhone;

	/**
	 * 来电电话
	 */
	private String calledPhone;

	/**
	 * 客户类型
	 */
	private Integer ctmType;

	/**
	 * 微信
	 */
	private String weixin;

	/**
	 * QQ
	 */
	private String qq;

	// 腾讯微博账号
	private String tencentWeibo;

	// 新浪微博账号
	private String sinaWeibo;

	// 业务类型
	private Integer bussinessTypeCode;

	// 线索来源一级分类code
	private Long firstResourceCode;

	// 线索来源一级分类
	private String firstResource;

	// 渠道（二级资源来源code）
	private Long secondResourceCode;

	// 渠道（二级资源来源）
	private String secondResource;

	// 线索处理状态
	private Integer processingStatus;
	// 处理结果
	private Integer processingResult;

	// 分配状态
	private Integer allocateStatus;
	// 跟进方式
	private String mainContactType;
	// 通话时长
	private String telDuration;
	// 客户所在地址
	private String address;
	// 注册时间
	private Date regDate;
	// 销售员id
	private Long salesId;
	// 销售员姓名
	private String salesName;
	// 核实状态
	private Integer checkStatus;
	// 导入记录id
	private Long importId;
	// 关联线索id
	private Long relationLeadsId;
	// 线索状态
	private Integer leadsStatus;
	// 清洗时间
	private Date cleanTime;
	// 分配时间
	private Date allocateTime;
	// 分配人id
	private Long allocateId;

	// 市场活动id
	private Long activityId;

	/**
	 * 市场活动名称
	 */
	private String activityName;
	/**
	 * 删除标志
	 */
	private Integer isDeleted;

	/**
	 * 创建人id
	 */
	private Long createBy;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 更新人id
	 */
	private Long updateBy;

	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * 参加过的所有activityId
	 */
	private String allActivityId;

	/**
	 * 来源车系code
	 */
	private String sourceSeriesCode;

	/**
	 * 来源车型code
	 */
	private String sourceModelCode;

	/**
	 * Boxed Long like the other id fields, so a fresh instance returns null here until setId runs.
	 */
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

	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public Long getHallId() {
		return hallId;
	}

	public void setHallId(Long hallId) {
		this.hallId = hallId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * The numeric source brand and series ids are independent of sourceSeriesName,
	 * sourceSeriesCode and sourceModelCode; setting one never updates the others.
	 */
	public Long getSourceBrandId() {
		return sourceBrandId;
	}

	public void setSourceBrandId(Long sourceBrandId) {
		this.sourceBrandId = sourceBrandId;
	}

	public Long getSourceSeriesId() {
		return sourceSeriesId;
	}

	public void setSourceSeriesId(Long sourceSeriesId) {
		this.sourceSeriesId = sourceSeriesId;
	}

	public String getSourceSeriesName() {
		return sourceSeriesName;
	}

	public void setSourceSeriesName(String sourceSeriesName) {
		this.sourceSeriesName = sourceSeriesName;
	}

	public String getDealerCode() {
		return dealerCode;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

	public String getPotentialCtmName() {
		return potentialCtmName;
	}

	public void setPotentialCtmName(String potentialCtmName) {
		this.potentialCtmName = potentialCtmName;
	}

	/**
	 * Integer code for the source website; the class accepts any value, including null, without
	 * checking it.
	 */
	public Integer getDataSourceFromWebsite() {
		return dataSourceFromWebsite;
	}

	public void setDataSourceFromWebsite(Integer dataSourceFromWebsite) {
		this.dataSourceFromWebsite = dataSourceFromWebsite;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	/**
	 * leadsResourceType is a String, while firstResourceCode below is a Long with its own
	 * firstResource text; the class keeps these first-level source values apart and never
	 * reconciles them.
	 */
	public String getLeadsResourceType() {
		return leadsResourceType;
	}

	public void setLeadsResourceType(String leadsResourceType) {
		this.leadsResourceType = leadsResourceType;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	/**
	 * mobile, contactPhone and calledPhone are three separate strings with no normalization, so
	 * the same number can be stored in different forms.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getCalledPhone() {
		return calledPhone;
	}

	public void setCalledPhone(String calledPhone) {
		this.calledPhone = calledPhone;
	}

	public Integer getCtmType() {
		return ctmType;
	}

	/**
	 * Integer codes such as ctmType and bussinessTypeCode get their meaning outside this class;
	 * any number or null is stored as given.
	 */
	public void setCtmType(Integer ctmType) {
		this.ctmType = ctmType;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getTencentWeibo() {
		return tencentWeibo;
	}

	public void setTencentWeibo(String tencentWeibo) {
		this.tencentWeibo = tencentWeibo;
	}

	public String getSinaWeibo() {
		return sinaWeibo;
	}

	public void setSinaWeibo(String sinaWeibo) {
		this.sinaWeibo = sinaWeibo;
	}

	public Integer getBussinessTypeCode() {
		return bussinessTypeCode;
	}

	public void setBussinessTypeCode(Integer bussinessTypeCode) {
		this.bussinessTypeCode = bussinessTypeCode;
	}

	public Long getFirstResourceCode() {
		return firstResourceCode;
	}

	public void setFirstResourceCode(Long firstResourceCode) {
		this.firstResourceCode = firstResourceCode;
	}

	public String getFirstResource() {
		return firstResource;
	}

	public void setFirstResource(String firstResource) {
		this.firstResource = firstResource;
	}

	/**
	 * The second-level code and its text are set separately; nothing here looks up the text from
	 * the code or checks that they match.
	 */
	public Long getSecondResourceCode() {
		return secondResourceCode;
	}

	public void setSecondResourceCode(Long secondResourceCode) {
		this.secondResourceCode = secondResourceCode;
	}

	public String getSecondResource() {
		return secondResource;
	}

	public void setSecondResource(String secondResource) {
		this.secondResource = secondResource;
	}

	/**
	 * processingStatus, processingResult, allocateStatus, checkStatus and leadsStatus are plain
	 * Integer codes; no method here moves one when another changes.
	 */
	public Integer getProcessingStatus() {
		return processingStatus;
	}

	public void setProcessingStatus(Integer processingStatus) {
		this.processingStatus = processingStatus;
	}

	public Integer getProcessingResult() {
		return processingResult;
	}

	public void setProcessingResult(Integer processingResult) {
		this.processingResult = processingResult;
	}

	/**
	 * Allocation state, allocateTime and allocateId are independent fields, so marking a lead
	 * allocated does not stamp the time or the allocator.
	 */
	public Integer getAllocateStatus() {
		return allocateStatus;
	}

	public void setAllocateStatus(Integer allocateStatus) {
		this.allocateStatus = allocateStatus;
	}

	public String getMainContactType() {
		return mainContactType;
	}

	public void setMainContactType(String mainContactType) {
		this.mainContactType = mainContactType;
	}

	/**
	 * A String, so the class fixes no unit or format for the call duration and does no arithmetic
	 * on it.
	 */
	public String getTelDuration() {
		return telDuration;
	}

	public void setTelDuration(String telDuration) {
		this.telDuration = telDuration;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Returns the stored Date itself, not a copy; the same holds for cleanTime, allocateTime,
	 * createTime and updateTime.
	 */
	public Date getRegDate() {
		return regDate;
	}

	/**
	 * Stores the caller's Date reference, so later changes to that object show through the getter.
	 */
	public void setRegDate(Date regDate) {
		this.regDate = regDate;
	}

	/**
	 * Long here, paired with salesName, which is set separately and not looked up from the id.
	 */
	public Long getSalesId() {
		return salesId;
	}

	public void setSalesId(Long salesId) {
		this.salesId = salesId;
	}

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public Integer getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Integer checkStatus) {
		this.checkStatus = checkStatus;
	}

	public Long getImportId() {
		return importId;
	}

	public void setImportId(Long importId) {
		this.importId = importId;
	}

	/**
	 * The class does not compare this with id, so nothing stops a lead from pointing at itself.
	 */
	public Long getRelationLeadsId() {
		return relationLeadsId;
	}

	public void setRelationLeadsId(Long relationLeadsId) {
		this.relationLeadsId = relationLeadsId;
	}

	public Integer getLeadsStatus() {
		return leadsStatus;
	}

	public void setLeadsStatus(Integer leadsStatus) {
		this.leadsStatus = leadsStatus;
	}

	public Date getCleanTime() {
		return cleanTime;
	}

	public void setCleanTime(Date cleanTime) {
		this.cleanTime = cleanTime;
	}

	public Date getAllocateTime() {
		return allocateTime;
	}

	public void setAllocateTime(Date allocateTime) {
		this.allocateTime = allocateTime;
	}

	public Long getAllocateId() {
		return allocateId;
	}

	public void setAllocateId(Long allocateId) {
		this.allocateId = allocateId;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	/**
	 * Integer flag, so comparing it to a primitive int unboxes it and throws NullPointerException
	 * when it was never set.
	 */
	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * Audit fields are plain values; nothing here stamps createTime or updateTime automatically,
	 * so the caller must set them.
	 */
	public Long getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * A single String meant to hold every activity id the lead joined, next to the single Long
	 * activityId; this class neither parses it nor updates it when activityId changes.
	 */
	public String getAllActivityId() {
		return allActivityId;
	}

	public void setAllActivityId(String allActivityId) {
		this.allActivityId = allActivityId;
	}

	public String getSourceSeriesCode() {
		return sourceSeriesCode;
	}

	public void setSourceSeriesCode(String sourceSeriesCode) {
		this.sourceSeriesCode = sourceSeriesCode;
	}

	/**
	 * The model exists only as a string code here; the class has no numeric model id field beside
	 * it.
	 */
	public String getSourceModelCode() {
		return sourceModelCode;
	}

	public void setSourceModelCode(String sourceModelCode) {
		this.sourceModelCode = sourceModelCode;
	}

}

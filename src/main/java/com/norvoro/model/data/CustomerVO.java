/*
 * Serializable bean for customer data received from the front end. It covers identity and contact,
 * ownership by company, dealer and showroom, acquisition source, follow-up state, merge history,
 * company details for corporate customers, and audit stamps. Dates are held as java.util.Date, but
 * three date fields also have a setter overload taking java.sql.Timestamp. A creation-date bound
 * pair travels as two strings. All fields are reference types, so unset values read back as null.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 前台接受客户信息的Model
 */
public class CustomerVO implements Serializable {

	/**
	 * Fixed serialization version. Instances serialized under a different value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -8878046747689218843L;

	private String ctmCode; // 客户编号

	private String ctmName; // 客户姓名

	private String mobile; // 联系方式

	/**
	 * createCardDate, disTime and lastFollowDate each have two setters, one taking Date and one
	 * taking Timestamp. Because Timestamp extends Date, both write the same field, and the getter
	 * returns whatever object was stored.
	 */
	private Date createCardDate; // 建档日期

	private Date disTime; // 分配时间

	private Date lastFollowDate; // 最后追踪日期

	/**
	 * createCardDateSd and createCardDateEd are plain strings with no parsing or format check
	 * here. They are separate from the createCardDate Date field.
	 */
	private String createCardDateSd;

	private String createCardDateEd;

	private Long id; // 客户id

	private Long ctmParentId; // 客户父id

	private Integer ctmType; // 客户类型

	private Long oemCompanyId; // 主机厂id

	private Long dlrCompanyId; // 经销商id

	private Long dealerId; // 店头id

	private Long hallId; // 展厅id

	/**
	 * largeCmtId and largeCtmId are two independent String fields, each with its own accessors.
	 * Setting one leaves the other untouched.
	 */
	private String largeCmtId; // 大客户id

	private String largeCtmId; // 大客户id

	/**
	 * sourceType is an Integer, while businessModel, firstSource and secondSource are Long.
	 * Long.equals on an Integer returns false, so comparisons against constants must match the
	 * type.
	 */
	private Integer sourceType;

	private Long businessModel;

	private Long firstSource;

	private Long secondSource;

	private Long activityId;

	/**
	 * ctmWay, ctmGetMedia and ctmWayMemo are free text, unlike the numeric source ids above.
	 */
	private String ctmWay;

	private String ctmGetMedia;

	private String ctmWayMemo;

	private Long ctmSalesId;

	/**
	 * This update audit pair is filled only by callers. Nothing in this class stamps it on change.
	 */
	private Date updateTime;

	private Long updateBy;

	/**
	 * ctmStatus is an Integer code, while ctmFollowStatus below is a String. The two are stored in
	 * different forms and are kept consistent only by callers.
	 */
	private Integer ctmStatus; // 跟踪状态

	/**
	 * The level is a Long here, whereas CustomerRemindResultVO carries ctmLevel as a String.
	 */
	private Long ctmLevel; // 客户级别

	private Date ctmFirstComeDate;

	private String ctmFollowStatus; // 追踪状态

	/**
	 * followNumber is null until set. Code that increments it must handle null before unboxing, or
	 * it gets a NullPointerException.
	 */
	private Integer followNumber; // 追踪次数

	private Date nextFollowDate; // 下次追踪日期

	private Integer isApp; // APP端手持还是建档

	/**
	 * oldCompanyId and mergeTime are plain fields. No merge logic here updates them, so whoever
	 * performs a merge must set both.
	 */
	private Long oldCompanyId; // 客户未合并时所属的公司ID

	private Date mergeTime; // 最后一次合并的时间

	private String comName; // 单位名称

	/**
	 * The company location is three independent Long ids, and none is checked against the others.
	 */
	private Long comProvince; // 单位所在地-省

	private Long comCity; // 单位所在地-市

	private Long comCounty; // 单位所在地-县

	/**
	 * comProperty, comIndustryType and comScale are Integer codes with no mapping in this class.
	 */
	private Integer comProperty; // 单位性质

	private String comStateOperation; // 工商登记号

	private String comCode; // 组织机构代码

	private String comAdd; // 单位地址

	private String comUrl; // 单位网址

	private Integer comIndustryType; // 企业类型

	private String comMainBusiness; // 主营业务类别

	/**
	 * comTurnover is a String, so the amount is neither validated nor usable in arithmetic without
	 * parsing.
	 */
	private String comTurnover; // 资产总额

	private String comTel; // 单位电话

	private String comEmail; // 单位邮箱

	private Integer comScale; // 企业规模

	private String comSuperOrg; // 上级机构

	private String memo; // 备注

	private Integer isDeleted;// 逻辑删除

	/**
	 * This creation audit pair sits apart from updateTime and updateBy, and each field is set only
	 * through its own setter.
	 */
	private Long createBy;

	private Date createTime;

	public String getCtmCode() {
		return ctmCode;
	}

	public void setCtmCode(String ctmCode) {
		this.ctmCode = ctmCode;
	}

	public String getCtmName() {
		return ctmName;
	}

	public void setCtmName(String ctmName) {
		this.ctmName = ctmName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Timestamp overload. A call such as setCreateCardDate(ts) with a Timestamp argument binds
	 * here as the more specific overload. getCreateCardDate then returns that same Timestamp,
	 * typed as Date.
	 */
	public void setCreateCardDate(Timestamp createCardDate) {
		this.createCardDate = createCardDate;
	}

	/**
	 * Same pattern as the other Timestamp overloads: it writes the Date field that the Date setter
	 * uses.
	 */
	public void setDisTime(Timestamp disTime) {
		this.disTime = disTime;
	}

	/**
	 * Timestamp overload of the lastFollowDate setter. The Date overload further down assigns the
	 * same field.
	 */
	public void setLastFollowDate(Timestamp lastFollowDate) {
		this.lastFollowDate = lastFollowDate;
	}

	public String getCreateCardDateSd() {
		return createCardDateSd;
	}

	public void setCreateCardDateSd(String createCardDateSd) {
		this.createCardDateSd = createCardDateSd;
	}

	public String getCreateCardDateEd() {
		return createCardDateEd;
	}

	public void setCreateCardDateEd(String createCardDateEd) {
		this.createCardDateEd = createCardDateEd;
	}

	public String getLargeCmtId() {
		return largeCmtId;
	}

	public void setLargeCmtId(String largeCmtId) {
		this.largeCmtId = largeCmtId;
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

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCtmParentId() {
		return ctmParentId;
	}

	public void setCtmParentId(Long ctmParentId) {
		this.ctmParentId = ctmParentId;
	}

	public Integer getCtmType() {
		return ctmType;
	}

	public void setCtmType(Integer ctmType) {
		this.ctmType = ctmType;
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

	public String getLargeCtmId() {
		return largeCtmId;
	}

	public void setLargeCtmId(String largeCtmId) {
		this.largeCtmId = largeCtmId;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Long getBusinessModel() {
		return businessModel;
	}

	public void setBusinessModel(Long businessModel) {
		this.businessModel = businessModel;
	}

	public Long getFirstSource() {
		return firstSource;
	}

	public void setFirstSource(Long firstSource) {
		this.firstSource = firstSource;
	}

	public Long getSecondSource() {
		return secondSource;
	}

	public void setSecondSource(Long secondSource) {
		this.secondSource = secondSource;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public String getCtmWay() {
		return ctmWay;
	}

	public void setCtmWay(String ctmWay) {
		this.ctmWay = ctmWay;
	}

	public String getCtmGetMedia() {
		return ctmGetMedia;
	}

	public void setCtmGetMedia(String ctmGetMedia) {
		this.ctmGetMedia = ctmGetMedia;
	}

	public String getCtmWayMemo() {
		return ctmWayMemo;
	}

	public void setCtmWayMemo(String ctmWayMemo) {
		this.ctmWayMemo = ctmWayMemo;
	}

	public Long getCtmSalesId() {
		return ctmSalesId;
	}

	public void setCtmSalesId(Long ctmSalesId) {
		this.ctmSalesId = ctmSalesId;
	}

	public Date getDisTime() {
		return disTime;
	}

	public void setDisTime(Date disTime) {
		this.disTime = disTime;
	}

	public Integer getCtmStatus() {
		return ctmStatus;
	}

	public void setCtmStatus(Integer ctmStatus) {
		this.ctmStatus = ctmStatus;
	}

	public Long getCtmLevel() {
		return ctmLevel;
	}

	public void setCtmLevel(Long ctmLevel) {
		this.ctmLevel = ctmLevel;
	}

	public Date getCreateCardDate() {
		return createCardDate;
	}

	/**
	 * Date overload. A bare null argument resolves to the Timestamp overload above, the more
	 * specific type, and both leave the field null.
	 */
	public void setCreateCardDate(Date createCardDate) {
		this.createCardDate = createCardDate;
	}

	public Date getCtmFirstComeDate() {
		return ctmFirstComeDate;
	}

	public void setCtmFirstComeDate(Date ctmFirstComeDate) {
		this.ctmFirstComeDate = ctmFirstComeDate;
	}

	public String getCtmFollowStatus() {
		return ctmFollowStatus;
	}

	public void setCtmFollowStatus(String ctmFollowStatus) {
		this.ctmFollowStatus = ctmFollowStatus;
	}

	public Integer getFollowNumber() {
		return followNumber;
	}

	public void setFollowNumber(Integer followNumber) {
		this.followNumber = followNumber;
	}

	public Date getLastFollowDate() {
		return lastFollowDate;
	}

	public void setLastFollowDate(Date lastFollowDate) {
		this.lastFollowDate = lastFollowDate;
	}

	public Date getNextFollowDate() {
		return nextFollowDate;
	}

	public void setNextFollowDate(Date nextFollowDate) {
		this.nextFollowDate = nextFollowDate;
	}

	public Integer getIsApp() {
		return isApp;
	}

	public void setIsApp(Integer isApp) {
		this.isApp = isApp;
	}

	public Long getOldCompanyId() {
		return oldCompanyId;
	}

	public void setOldCompanyId(Long oldCompanyId) {
		this.oldCompanyId = oldCompanyId;
	}

	public Date getMergeTime() {
		return mergeTime;
	}

	public void setMergeTime(Date mergeTime) {
		this.mergeTime = mergeTime;
	}

	public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public Long getComProvince() {
		return comProvince;
	}

	public void setComProvince(Long comProvince) {
		this.comProvince = comProvince;
	}

	public Long getComCity() {
		return comCity;
	}

	public void setComCity(Long comCity) {
		this.comCity = comCity;
	}

	public Long getComCounty() {
		return comCounty;
	}

	public void setComCounty(Long comCounty) {
		this.comCounty = comCounty;
	}

	public Integer getComProperty() {
		return comProperty;
	}

	public void setComProperty(Integer comProperty) {
		this.comProperty = comProperty;
	}

	public String getComStateOperation() {
		return comStateOperation;
	}

	public void setComStateOperation(String comStateOperation) {
		this.comStateOperation = comStateOperation;
	}

	public String getComCode() {
		return comCode;
	}

	public void setComCode(String comCode) {
		this.comCode = comCode;
	}

	public String getComAdd() {
		return comAdd;
	}

	public void setComAdd(String comAdd) {
		this.comAdd = comAdd;
	}

	public String getComUrl() {
		return comUrl;
	}

	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
	}

	public Integer getComIndustryType() {
		return comIndustryType;
	}

	public void setComIndustryType(Integer comIndustryType) {
		this.comIndustryType = comIndustryType;
	}

	public String getComMainBusiness() {
		return comMainBusiness;
	}

	public void setComMainBusiness(String comMainBusiness) {
		this.comMainBusiness = comMainBusiness;
	}

	public String getComTurnover() {
		return comTurnover;
	}

	public void setComTurnover(String comTurnover) {
		this.comTurnover = comTurnover;
	}

	public String getComTel() {
		return comTel;
	}

	public void setComTel(String comTel) {
		this.comTel = comTel;
	}

	public String getComEmail() {
		return comEmail;
	}

	public void setComEmail(String comEmail) {
		this.comEmail = comEmail;
	}

	public Integer getComScale() {
		return comScale;
	}

	public void setComScale(Integer comScale) {
		this.comScale = comScale;
	}

	public String getComSuperOrg() {
		return comSuperOrg;
	}

	public void setComSuperOrg(String comSuperOrg) {
		this.comSuperOrg = comSuperOrg;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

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

}

/*
 * Holds one customer record as a mutable bean of boxed fields, each read and written only through
 * its own getter and setter pair with no logic in between. A new instance has every field null,
 * since only the implicit no-argument constructor exists and no field has an initializer. Next to
 * the stored ID and code columns it carries display names and string date bounds, which travel
 * with the IDs but are never derived from them here. Equality is object identity because equals
 * and hashCode are not overridden. Instances can go through default Java serialization because
 * every field type (Long, Integer, String, Date) is serializable.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 客户信息VO类
 */
public class TCustomerVO implements Serializable {

    /**
     * Java serialization compares this value when reading a stream. Keeping it at 1L lets older
     * serialized instances still load after compatible changes such as added fields, which then
     * come back null. Changing it makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // 主键
    private Long id;

    // 父客户ID:为0表示主客户，非0表示子客户
    private Long ctmParentId;

    // 客户市场登录号
    private String ctmCode;

    // 客户姓名
    private String ctmName;

    // 手机
    private String mobile;

    // 客户类型:1-个人;2-集团;3-政府单位
    private Integer ctmType;

    // 厂家ID
    private Long oemCompanyId;

    // 经销商ID
    private Long dlrCompanyId;

    // 展厅编号
    private Long dealerId;

    // 所属大区ID
    private Long hallId;

    // 主客户ID
    private String largeCtmId;

    // 客户来源
    private Integer sourceType;

    // 业务模式
    private Long businessModel;

    // 一级来源
    private Long firstSource;

    // 二级来源
    private Long secondSource;

    // 营销点ID
    private Long activityId;

    // 客户获取方式
    private String ctmWay;

    // 客户获取渠道
    private String ctmGetMedia;

    // 客户获取方式备注
    private String ctmWayMemo;

    // 客户所属销售(所属销顾)
    private Long ctmSalesId;

    // 分配时间
    private Date disTime;

    // 客户状态
    private Integer ctmStatus;

    // 客户等级
    private Long ctmLevel;

    // 建卡日期
    private Date createCardDate;

    // 首访日期
    private Date ctmFirstComeDate;

    // 客户跟踪状态
    private String ctmFollowStatus;

    // 跟进次数
    private Integer followNumber;

    // 最近跟进时间
    private Date lastFollowDate;

    // 下次跟进时间
    private Date nextFollowDate;

    // 是否录入APP,0-否，1-是
    private Integer isApp;

    // 合并原公司id
    private Long oldCompanyId;

    // 合并时间
    private Date mergeTime;

    // 客户单位名称
    private String comName;

    // 客户单位省
    private Long comProvince;

    // 客户单位市
    private Long comCity;

    // 客户单位县
    private Long comCounty;

    // 客户单位性质(讯立单位,国企股份,私营)
    private String comProperty;

    // 客户单位国有控股情况(讯立)
    private String comStateOperation;

    // 客户单位组织机构代码
    private String comCode;

    // 单位地址
    private String comAdd;

    // 单位网址
    private String comUrl;

    // 客户单位所属行业
    private Integer comIndustryType;

    // 客户单位主营业务产品
    private String comMainBusiness;

    // 客户单位年营业额
    private String comTurnover;

    // 单位电话
    private String comTel;

    // 单位邮箱
    private String comEmail;

    // 员工规模
    private Integer comScale;

    // 客户单位上级机构
    private String comSuperOrg;

    // 备注
    private String memo;

    // 逻辑删除
    private Integer isDeleted;

    // 创建者
    private Long createBy;

    // 创建时间
    private Date createTime;

    // 更新者
    private Long updateBy;

    // 更新时间
    private Date updateTime;

    // 客户与业务模式中间表ID
    private String ctmiName;
    
    // 客户销售类型
    private Integer custSaleType;
    
    // 生日开始日期
    private String startBirthDay;
    
    // 生日结束日期
    private String endBirthDay;
    
    // 交车开始日期
    private String startDeliverDate;
    
    // 交车结束日期
    private String endDeliverDate;
    
    // 上报时间开始日期
    private String startReportTime;
    
    // 上报时间结束日期
    private String endReportTime;
    
    // 是否手动选择主客户时主客户ID，0-否，1-是
    private Integer islargeCtmId;
    
    // 市场活动码
    private Long marketActivity;
    
    // 是否申请大客
    private Integer isApplyBigCustomer;

    /**
     * Returns the stored Long as is, which is null on a new instance.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCtmParentId() {
        return ctmParentId;
    }

    /**
     * Stores the value with no check on sign, on null, or on whether a parent with that ID exists.
     */
    public void setCtmParentId(Long ctmParentId) {
        this.ctmParentId = ctmParentId;
    }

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

    /**
     * Stores the text unchanged; islargeCtmId is not updated to match.
     */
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

    /**
     * Keeps the given Date reference rather than a copy, per the sharing rule noted on the field.
     */
    public void setDisTime(Date disTime) {
        this.disTime = disTime;
    }

    public Integer getCtmStatus() {
        return ctmStatus;
    }

    /**
     * Only the code changes here. ctmStatusName is a separate field and keeps its old text until
     * setCtmStatusName is called.
     */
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
     * Holds one exact Date, independent of createCardDateSd and createCardDateEd. Setting it
     * leaves those string bounds untouched, and setting them leaves it untouched.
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

    /**
     * Nothing here increments this count or moves lastFollowDate and nextFollowDate forward. All
     * three change only through their own setters, so callers must keep them consistent.
     */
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

    /**
     * Any Integer is stored, not just 0 or 1. For example, setIsApp(2) is accepted and getIsApp
     * then returns 2.
     */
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

    public String getComProperty() {
        return comProperty;
    }

    public void setComProperty(String comProperty) {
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

    /**
     * Setting this flag removes nothing: the object and all its other fields stay as they were.
     */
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

    /**
     * No timestamps are filled in automatically. createTime and updateTime, like createBy and
     * updateBy, stay null unless a caller sets them.
     */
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
     * These display fields sit beside the ID fields but are filled independently. For example,
     * setting businessModel to 3L leaves businessModelName unchanged until setBusinessModelName is
     * called.
     */
    private String dealerCode; // Code 经销商
    private String hallName; // Name 展厅
    private String businessModelName; // Name 业务模式
    private String ctmSalesName; //销售名称
    private String ctmStatusName; // 客户状态名称
    private String ctmLevelName; // 客户等级名称
    private String firstSourceName; // 一级来源
    private String secondSourceName; // 二级来源
    /**
     * Like the other start and end pairs, these bounds are plain strings. They are not tied to
     * createCardDate and are never compared with it here.
     */
    private String createCardDateSd; // 建卡开始日期
    private String createCardDateEd; // 建卡结束日期
    
    /**
     * Returns whatever string was last set, or null. No lookup from dealerId or any other ID takes
     * place.
     */
    public String getDealerCode() {
		return dealerCode;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

	public String getHallName() {
		return hallName;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public String getBusinessModelName() {
		return businessModelName;
	}

	public void setBusinessModelName(String businessModelName) {
		this.businessModelName = businessModelName;
	}

	public String getCtmSalesName() {
		return ctmSalesName;
	}

	/**
	 * Stores the name only; ctmSalesId is not checked against it, so the two can disagree if set
	 * from different sources.
	 */
	public void setCtmSalesName(String ctmSalesName) {
		this.ctmSalesName = ctmSalesName;
	}

	public String getCtmStatusName() {
		return ctmStatusName;
	}

	public void setCtmStatusName(String ctmStatusName) {
		this.ctmStatusName = ctmStatusName;
	}

	public String getCtmLevelName() {
		return ctmLevelName;
	}

	public void setCtmLevelName(String ctmLevelName) {
		this.ctmLevelName = ctmLevelName;
	}

	public String getFirstSourceName() {
		return firstSourceName;
	}

	public void setFirstSourceName(String firstSourceName) {
		this.firstSourceName = firstSourceName;
	}

	public String getSecondSourceName() {
		return secondSourceName;
	}

	public void setSecondSourceName(String secondSourceName) {
		this.secondSourceName = secondSourceName;
	}

	/**
	 * Returns the start bound exactly as stored, with no trimming or conversion to a Date.
	 */
	public String getCreateCardDateSd() {
		return createCardDateSd;
	}

	public void setCreateCardDateSd(String createCardDateSd) {
		this.createCardDateSd = createCardDateSd;
	}

	public String getCreateCardDateEd() {
		return createCardDateEd;
	}

	/**
	 * Stores the end bound as given; an empty string and null are both kept as they are, and are
	 * not treated as the same value.
	 */
	public void setCreateCardDateEd(String createCardDateEd) {
		this.createCardDateEd = createCardDateEd;
	}

	public Integer getCustSaleType() {
		return custSaleType;
	}

	public void setCustSaleType(Integer custSaleType) {
		this.custSaleType = custSaleType;
	}

	/**
	 * Returns the raw string; any date format in it is whatever the caller put there.
	 */
	public String getStartBirthDay() {
		return startBirthDay;
	}

	public void setStartBirthDay(String startBirthDay) {
		this.startBirthDay = startBirthDay;
	}

	public String getEndBirthDay() {
		return endBirthDay;
	}

	public void setEndBirthDay(String endBirthDay) {
		this.endBirthDay = endBirthDay;
	}

	/**
	 * Plain String accessor; nothing links this value to businessModel or businessModelName.
	 */
	public String getCtmiName() {
		return ctmiName;
	}

	public void setCtmiName(String ctmiName) {
		this.ctmiName = ctmiName;
	}

	public String getStartDeliverDate() {
		return startDeliverDate;
	}

	/**
	 * The setters for the delivery and report bounds behave alike: each stores its string without
	 * checking the matching end value.
	 */
	public void setStartDeliverDate(String startDeliverDate) {
		this.startDeliverDate = startDeliverDate;
	}

	public String getEndDeliverDate() {
		return endDeliverDate;
	}

	public void setEndDeliverDate(String endDeliverDate) {
		this.endDeliverDate = endDeliverDate;
	}

	public String getStartReportTime() {
		return startReportTime;
	}

	public void setStartReportTime(String startReportTime) {
		this.startReportTime = startReportTime;
	}

	public String getEndReportTime() {
		return endReportTime;
	}

	public void setEndReportTime(String endReportTime) {
		this.endReportTime = endReportTime;
	}

	/**
	 * Returns null, 0 or 1 as stored, and may also return any other Integer that was set.
	 */
	public Integer getIslargeCtmId() {
		return islargeCtmId;
	}

	public void setIslargeCtmId(Integer islargeCtmId) {
		this.islargeCtmId = islargeCtmId;
	}

	public Long getMarketActivity() {
		return marketActivity;
	}

	/**
	 * Stored independently of activityId, so the two can hold different values on the same record.
	 */
	public void setMarketActivity(Long marketActivity) {
		this.marketActivity = marketActivity;
	}

	public Integer getIsApplyBigCustomer() {
		return isApplyBigCustomer;
	}

	/**
	 * Any Integer is accepted, and null clears the flag back to the unset state of a new instance.
	 */
	public void setIsApplyBigCustomer(Integer isApplyBigCustomer) {
		this.isApplyBigCustomer = isApplyBigCustomer;
	}
}

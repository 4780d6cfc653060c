/*
 * Holds one customer record as a mutable bean: identity and contact data, and codes for type,
 * status, level and follow-up state. It also links the customer to an OEM, dealer, adviser and
 * showroom, records source and channel references, and carries a block of company details plus
 * audit fields. Each field is a nullable wrapper or reference exposed through a get/set pair with
 * no validation. The class is Serializable, and all of its field types are serializable
 * themselves.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class CustomerEntity implements Serializable
{
    /** 客户ID **/
    private Long id;

    /** 父节点 **/
    private Long ctmParentId;

    /** 客户代码 **/
    private String ctmCode;

    /** 客户手机号 **/
    private String mobile;

    /** 客户名称 **/
    private String ctmName;

    /** 客户类型( 0业务中心1文员（没有权限）2经理3销售顾问) **/
    private Integer ctmType;

    /** 客户类型码表7004：业务中心；7005：客服 **/
    private Long ctmSalesId;
    // 流转时间
    private Date disTime;
    // 客户状态（0-潜客，1-订单，2-交车，3-重大，4-无效）
    private Integer ctmStatus;
    // 客户等级（3-A级，1-B级，2-C级，4-D级，5-O级）
    private Long ctmLevel;
    // 建卡日期
    private Date createCardDate;
    // 到店日期
    private Date ctmFirstComeDate;
    //上次跟进时间（讨论决策等级）
    private Date lastFollowDate;
    // 客户跟进状况（1-战败，2-上报，3-战败申请）
    private String ctmFollowStatus;
    // 跟进次数
    private Integer followNumber;

    /** OEM配置商ID **/
    private Long oemCompanyId;

    /** 经销商ID **/
    private Long dlrCompanyId;

    /** 经销商服务顾问ID **/
    private Long dealerId;

    /** 展厅ID **/
    private Long hallId;

    /** SEE大客户ID **/
    private String largeCtmId;

    /** 客户来源类型 **/
    private Integer sourceType;

    /** 商机模式来源(车享模式和传统模式) **/
    private Long businessModel;

    /** 一级渠道 **/
    private Long firstSource;

    /** 二级渠道 **/
    private Long secondSource;

    /** 传统活动id **/
    private Long activityId;

    // 获取的方式
    private String ctmWay;

    // 渠道二级（业务新增）
    private String ctmGetMedia;

    // 获取方式备注（业务新增）
    private String ctmWayMemo;

    // 是否App操作（0：否 1：是）
    private Integer isApp;

    // 客户在流转过程中,二级经销商id
    private Long oldCompanyId;

    //客户合并的时间
    private Date mergeTime;

    // 公司代码
    private String comCode;

    // 公司名称
    private String comName;

    // 公司地址
    private String comAdd;

    // 公司省份
    private Long comProvince;

    // 公司城市
    private Long comCity;

    // 公司县城
    private Long comCounty;

    // 公司网址
    private String comUrl;

    // 公司行业分类
    private Integer comIndustryType;

    /**
     * Has no comment of its own. It and the Two and Three fields sit beside comIndustryType and
     * are set independently of it, so filling one leaves the others untouched.
     */
    private Integer comIndustryTypeOne;

    // 公司行业分类二
    private Integer comIndustryTypeTwo;

    // 公司行业分类三
    private Integer comIndustryTypeThree;

    // 公司状况
    private String comStateOperation;

    // 公司性质
    private String comProperty;

    // 公司主要业务
    private String comMainBusiness;

    // 公司年销售额
    private String comTurnover;

    // 公司电话
    private String comTel;

    // 邮箱
    private String comEmail;

    // 公司规模
    private Integer comScale;

    // 公司所属
    private String comSuperOrg;

    // 字典二级来源
    private Long activityChannelDefine;

    // 字典三级渠道
    private Long activityMedia;

    // 备注
    private String memo;

    // 删除
    private Integer isDeleted;

    // 创建人
    private Long createBy;

    // 创建时间
    private Timestamp createTime;

    // 更新人
    private Long updateBy;

    // 更新时间
    private Timestamp updateTime;

    /**
     * Boxed Long, so an unsaved record reports null rather than 0; code that unboxes it must check
     * for null first.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the parent customer ID as stored. This class neither loads nor validates the parent,
     * so resolving it is up to the caller.
     */
    public Long getCtmParentId()
    {
        return ctmParentId;
    }

    public void setCtmParentId(Long ctmParentId)
    {
        this.ctmParentId = ctmParentId;
    }

    public String getCtmCode()
    {
        return ctmCode;
    }

    public void setCtmCode(String ctmCode)
    {
        this.ctmCode = ctmCode;
    }

    public String getCtmName()
    {
        return ctmName;
    }

    public void setCtmName(String ctmName)
    {
        this.ctmName = ctmName;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    /**
     * Returns the numeric type code without mapping it to a name. A null means unset: comparing
     * with Integer.valueOf(3).equals(ctmType) returns false, whereas ctmType == 3 would throw
     * NullPointerException on null.
     */
    public Integer getCtmType()
    {
        return ctmType;
    }

    public void setCtmType(Integer ctmType)
    {
        this.ctmType = ctmType;
    }

    public Long getOemCompanyId()
    {
        return oemCompanyId;
    }

    public void setOemCompanyId(Long oemCompanyId)
    {
        this.oemCompanyId = oemCompanyId;
    }

    public Long getDlrCompanyId()
    {
        return dlrCompanyId;
    }

    public void setDlrCompanyId(Long dlrCompanyId)
    {
        this.dlrCompanyId = dlrCompanyId;
    }

    public Long getDealerId()
    {
        return dealerId;
    }

    public void setDealerId(Long dealerId)
    {
        this.dealerId = dealerId;
    }

    public Long getHallId()
    {
        return hallId;
    }

    public void setHallId(Long hallId)
    {
        this.hallId = hallId;
    }

    public String getLargeCtmId()
    {
        return largeCtmId;
    }

    public void setLargeCtmId(String largeCtmId)
    {
        this.largeCtmId = largeCtmId;
    }

    public Integer getSourceType()
    {
        return sourceType;
    }

    public void setSourceType(Integer sourceType)
    {
        this.sourceType = sourceType;
    }

    public Long getBusinessModel()
    {
        return businessModel;
    }

    public void setBusinessModel(Long businessModel)
    {
        this.businessModel = businessModel;
    }

    public Long getFirstSource()
    {
        return firstSource;
    }

    public void setFirstSource(Long firstSource)
    {
        this.firstSource = firstSource;
    }

    public Long getSecondSource()
    {
        return secondSource;
    }

    public void setSecondSource(Long secondSource)
    {
        this.secondSource = secondSource;
    }

    public Long getActivityId()
    {
        return activityId;
    }

    public void setActivityId(Long activityId)
    {
        this.activityId = activityId;
    }

    public String getCtmWay()
    {
        return ctmWay;
    }

    public void setCtmWay(String ctmWay)
    {
        this.ctmWay = ctmWay;
    }

    public String getCtmGetMedia()
    {
        return ctmGetMedia;
    }

    public void setCtmGetMedia(String ctmGetMedia)
    {
        this.ctmGetMedia = ctmGetMedia;
    }

    public String getCtmWayMemo()
    {
        return ctmWayMemo;
    }

    public void setCtmWayMemo(String ctmWayMemo)
    {
        this.ctmWayMemo = ctmWayMemo;
    }

    /**
     * Held apart from ctmType and typed Long, not Integer; setting one never updates the other.
     */
    public Long getCtmSalesId()

    {
        return ctmSalesId;
    }

    public void setCtmSalesId(Long ctmSalesId)
    {
        this.ctmSalesId = ctmSalesId;
    }

    /**
     * Set only through its setter; changing dlrCompanyId or dealerId does not touch it.
     */
    public Date getDisTime()
    {
        return disTime;
    }

    public void setDisTime(Date disTime)
    {
        this.disTime = disTime;
    }

    /**
     * The setter accepts any Integer, including null and values outside the listed 0 to 4 codes.
     */
    public Integer getCtmStatus()
    {
        return ctmStatus;
    }

    public void setCtmStatus(Integer ctmStatus)
    {
        this.ctmStatus = ctmStatus;
    }

    /**
     * Level codes do not follow letter order (B is 1, C is 2, A is 3), so sorting records by this
     * value yields B, C, A, D, O. Map each code to its letter before ranking by grade.
     */
    public Long getCtmLevel()
    {
        return ctmLevel;
    }


    public void setCtmLevel(Long ctmLevel)
    {
        this.ctmLevel = ctmLevel;
    }


    public Date getCreateCardDate()
    {
        return createCardDate;
    }

    public void setCreateCardDate(Date createCardDate)
    {
        this.createCardDate = createCardDate;
    }

    public Date getCtmFirstComeDate()
    {
        return ctmFirstComeDate;
    }

    public void setCtmFirstComeDate(Date ctmFirstComeDate)
    {
        this.ctmFirstComeDate = ctmFirstComeDate;
    }

    /**
     * Stored as a String although its codes are digits, so a check must compare against "1", not
     * 1. The Integer 1 never equals the String "1".
     */
    public String getCtmFollowStatus()
    {
        return ctmFollowStatus;
    }

    public void setCtmFollowStatus(String ctmFollowStatus)
    {
        this.ctmFollowStatus = ctmFollowStatus;
    }

    /**
     * May be null on a new record, so code that increments it must treat null as 0 first.
     */
    public Integer getFollowNumber()
    {
        return followNumber;
    }

    public void setFollowNumber(Integer followNumber)
    {
        this.followNumber = followNumber;
    }

    /**
     * Independent of nextFollowDate; the class does not require the next date to fall after this
     * one.
     */
    public Date getLastFollowDate() {
        return lastFollowDate;
    }

    public void setLastFollowDate(Date lastFollowDate) {
        this.lastFollowDate = lastFollowDate;
    }

    /**
     * The nextFollowDate field is declared below these accessors. Declaration order does not
     * affect the methods, but the field sits apart from the other follow-up dates.
     */
    public Date getNextFollowDate() {
        return nextFollowDate;
    }

    public void setNextFollowDate(Date nextFollowDate) {
        this.nextFollowDate = nextFollowDate;
    }

    // 下次跟进时间（门槛）
    private Date nextFollowDate;

    /**
     * Holds 0 or 1 by its field comment, but null is also possible, so test it with a
     * null-tolerant equals rather than by unboxing.
     */
    public Integer getIsApp()
    {
        return isApp;
    }

    public void setIsApp(Integer isApp)
    {
        this.isApp = isApp;
    }

    /**
     * Kept apart from dlrCompanyId, so a record can hold both its current dealer and the
     * second-level dealer it passed through.
     */
    public Long getOldCompanyId()
    {
        return oldCompanyId;
    }

    public void setOldCompanyId(Long oldCompanyId)
    {
        this.oldCompanyId = oldCompanyId;
    }

    public Date getMergeTime()
    {
        return mergeTime;
    }

    public void setMergeTime(Date mergeTime)
    {
        this.mergeTime = mergeTime;
    }


    public String getComName()
    {
        return comName;
    }

    public void setComName(String comName)
    {
        this.comName = comName;
    }

    /**
     * Province, city and county are separate Long codes, while comAdd is free text. Nothing checks
     * that the city lies in the province.
     */
    public Long getComProvince()
    {
        return comProvince;
    }

    public void setComProvince(Long comProvince)
    {
        this.comProvince = comProvince;
    }

    public Long getComCity()
    {
        return comCity;
    }

    public void setComCity(Long comCity)
    {
        this.comCity = comCity;
    }

    public Long getComCounty()
    {
        return comCounty;
    }

    public void setComCounty(Long comCounty)
    {
        this.comCounty = comCounty;
    }

    public String getComProperty()
    {
        return comProperty;
    }

    public void setComProperty(String comProperty)
    {
        this.comProperty = comProperty;
    }

    public String getComStateOperation()
    {
        return comStateOperation;
    }

    public void setComStateOperation(String comStateOperation)
    {
        this.comStateOperation = comStateOperation;
    }

    public String getComCode()
    {
        return comCode;
    }

    public void setComCode(String comCode)
    {
        this.comCode = comCode;
    }

    public String getComAdd()
    {
        return comAdd;
    }

    public void setComAdd(String comAdd)
    {
        this.comAdd = comAdd;
    }

    public String getComUrl()
    {
        return comUrl;
    }

    public void setComUrl(String comUrl)
    {
        this.comUrl = comUrl;
    }

    public Integer getComIndustryType()
    {
        return comIndustryType;
    }

    public void setComIndustryType(Integer comIndustryType)
    {
        this.comIndustryType = comIndustryType;
    }

    public String getComMainBusiness()
    {
        return comMainBusiness;
    }

    public void setComMainBusiness(String comMainBusiness)
    {
        this.comMainBusiness = comMainBusiness;
    }

    /**
     * Turnover is a String, so no number format or unit is enforced; summing or comparing values
     * means parsing them first.
     */
    public String getComTurnover()
    {
        return comTurnover;
    }

    public void setComTurnover(String comTurnover)
    {
        this.comTurnover = comTurnover;
    }

    public String getComTel()
    {
        return comTel;
    }

    public void setComTel(String comTel)
    {
        this.comTel = comTel;
    }

    public String getComEmail()
    {
        return comEmail;
    }

    public void setComEmail(String comEmail)
    {
        this.comEmail = comEmail;
    }

    public Integer getComScale()
    {
        return comScale;
    }

    public void setComScale(Integer comScale)
    {
        this.comScale = comScale;
    }

    public String getComSuperOrg()
    {
        return comSuperOrg;
    }

    public void setComSuperOrg(String comSuperOrg)
    {
        this.comSuperOrg = comSuperOrg;
    }


    public String getMemo()
    {
        return memo;
    }

    public void setMemo(String memo)
    {
        this.memo = memo;
    }

    /**
     * Only stores the flag. Whether a record counts as deleted is decided by callers, and null is
     * distinct from 0.
     */
    public Integer getIsDeleted()
    {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted)
    {
        this.isDeleted = isDeleted;
    }

    public Long getCreateBy()
    {
        return createBy;
    }

    public void setCreateBy(Long createBy)
    {
        this.createBy = createBy;
    }

    /**
     * Typed java.sql.Timestamp, unlike the java.util.Date fields. Timestamp extends Date, so it
     * can go wherever a Date is expected, but Timestamp.equals returns false against a plain Date
     * even for the same instant.
     */
    public Timestamp getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime)
    {
        this.createTime = createTime;
    }

    public Long getUpdateBy()
    {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy)
    {
        this.updateBy = updateBy;
    }

    /**
     * Same Timestamp type as createTime; the setter does not check that the value is not earlier
     * than createTime.
     */
    public Timestamp getUpdateTime()
    {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime)
    {
        this.updateTime = updateTime;
    }

    public Integer getComIndustryTypeOne() {
        return comIndustryTypeOne;
    }

    public void setComIndustryTypeOne(Integer comIndustryTypeOne) {
        this.comIndustryTypeOne = comIndustryTypeOne;
    }

    public Integer getComIndustryTypeTwo() {
        return comIndustryTypeTwo;
    }

    public void setComIndustryTypeTwo(Integer comIndustryTypeTwo) {
        this.comIndustryTypeTwo = comIndustryTypeTwo;
    }

    public Integer getComIndustryTypeThree() {
        return comIndustryTypeThree;
    }

    public void setComIndustryTypeThree(Integer comIndustryTypeThree) {
        this.comIndustryTypeThree = comIndustryTypeThree;
    }



    /**
     * Long dictionary ID held apart from secondSource; both can be set, and nothing here
     * reconciles them.
     */
    public Long getActivityChannelDefine() {
        return activityChannelDefine;
    }

    public void setActivityChannelDefine(Long activityChannelDefine) {
        this.activityChannelDefine = activityChannelDefine;
    }

    /**
     * Third-level channel ID; the class does not check that it belongs to the second-level value
     * above.
     */
    public Long getActivityMedia() {
        return activityMedia;
    }

    public void setActivityMedia(Long activityMedia) {
        this.activityMedia = activityMedia;
    }

}

/*
 * Holds one warranty claim order as a flat, serializable record of text fields. The fields cover
 * the repair order, vehicle, failure, labour and parts pricing, tax totals, workflow status and
 * audit stamps. Amounts, rates, hours, counts and dates are all kept as Strings, so whoever fills
 * or reads the object must do any parsing, formatting and arithmetic. Callers can assign the
 * public fields directly or use the paired getters and setters, which read and write the same
 * fields with no checks, copying or derivation. The exception is dealDate, which is private and
 * reachable only through its accessors; all fields are per instance and no call order is required.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

/**
 * The annotation asks the compiler and IDE tools to silence warnings for the whole class and does
 * not change runtime behaviour. Every instance field is a String, so default Java serialization
 * writes all of them, including the private dealDate, and a null field comes back as null.
 */
@SuppressWarnings("ALL")
public class ClaimOrderDB implements Serializable {
    /**
     * 索赔单ID
     */
    public String claimNoId;
    /**
     * 上次提报的索赔单ID
     */
    public String preClaimId;
    /**
     * 索赔单号
     */
    public String claimNo;
    /**
     * 保修工单号
     */
    public String roNo;
    /**
     * 品牌
     */
    public String brand;
    /**
     * 行程号
     */
    public String lineNo;
    /**
     * VIN
     */
    public String vin;
    /**
     * 索赔类型　　
     */
    public String claimType;
    /**
     * 工单公里数
     */
    public String mileage;
    /**
     * 工单开始时间
     */
    public String roOpenDate;
    /**
     * 工单完工时间
     */
    public String roCloseDate;
    /**
     * 故障件件号
     */
    public String failedPartNo;
    /**
     * 故障件件名
     */
    public String failedPartName;
    /**
     * OBD-II故障码
     *
     */
    public String obdiiCode;
    /**
     * 服务顾问
     */
    public String serviceAdvisor;
    /**
     * 技术员
     */
    public String technician;
    /**
     * 备注
     */
    public String remark;
    /**
     * 车辆开始质保行驶里程数
     */
    public String wrtBeginMileage;
    /**
     * 车辆开始质保日期
     */
    public String wrtBeginDate;
    /**
     * 车系
     */
    public String series;
    /**
     * 车型
     */
    public String model;
    /**
     * 申请次数
     */
    public String applyTimes;
    /**
     * 申请时间
     */
    public String applyDate;
    /**
     * 提保人
     */
    public String proposer;
    /**
     * 核减　　借贷标识
     */
    public String reductDebitTag;
    /**
     * 索赔状态
     */
    public String claimStatus;
    /**
     * 索赔单批次号
     */
    public String balancedNo;
    /**
     * 维修开始日期
     */
    public String beginTime;
    /**
     * 维修结束日期
     */
    public String endTime;

    /**
     * Returns the stored reference unchanged, so an unset field gives null rather than an empty
     * string. The field is public, so writing troubleReason directly has the same effect as
     * calling the setter.
     */
    public String getTroubleReason() {
        return troubleReason;
    }

    /**
     * Stores the argument as given; this class does no length, blank or null check on the text.
     */
    public void setTroubleReason(String troubleReason) {
        this.troubleReason = troubleReason;
    }

    public String getProductLine() {
        return productLine;
    }

    public void setProductLine(String productLine) {
        this.productLine = productLine;
    }

    /**
     * Labour prices stay as text, so setting "120.5" keeps exactly those characters. A caller
     * multiplying by labourHours must parse both values itself and decide how to handle null or
     * non-numeric input.
     */
    public String getBaseLabourPrice() {
        return baseLabourPrice;
    }

    public void setBaseLabourPrice(String baseLabourPrice) {
        this.baseLabourPrice = baseLabourPrice;
    }

    public String getSpecialLabourPrice() {
        return specialLabourPrice;
    }

    public void setSpecialLabourPrice(String specialLabourPrice) {
        this.specialLabourPrice = specialLabourPrice;
    }

    public String getNetItemLimit() {
        return netItemLimit;
    }

    /**
     * Storing a limit does not constrain netItemAmount. The class never compares the two, so any
     * cap has to be applied by the caller.
     */
    public void setNetItemLimit(String netItemLimit) {
        this.netItemLimit = netItemLimit;
    }

    public String getAddHourLimit() {
        return addHourLimit;
    }

    public void setAddHourLimit(String addHourLimit) {
        this.addHourLimit = addHourLimit;
    }

    public String getVatRate() {
        return vatRate;
    }

    /**
     * The rate is kept as text with no scale fixed in this class, and changing it does not
     * recompute taxAmount or grossCredit.
     */
    public void setVatRate(String vatRate) {
        this.vatRate = vatRate;
    }

    public String getPartsAllowanceRate() {
        return partsAllowanceRate;
    }

    /**
     * Changing the allowance rate leaves partsAmount as it was, because the two are independent
     * fields.
     */
    public void setPartsAllowanceRate(String partsAllowanceRate) {
        this.partsAllowanceRate = partsAllowanceRate;
    }

     /**
      * Declared among the accessors rather than with the other fields; Java lets the getter and
      * setter above refer to it regardless of where it appears.
      */
     public String productLine;

    public String getTroubleCode() {
        return troubleCode;
    }

    /**
     * Fault coding is split across complainCode, troubleCode, troubleDesc and troubleReason. Each
     * is stored separately, and nothing checks that a code matches its description.
     */
    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getComplainCode() {
        return complainCode;
    }

    public void setComplainCode(String complainCode) {
        this.complainCode = complainCode;
    }

    public String getDamageType() {
        return damageType;
    }

    /**
     * Damage type, area and degree are three independent strings; setting one never clears or
     * validates the others.
     */
    public void setDamageType(String damageType) {
        this.damageType = damageType;
    }

    public String getDamageArea() {
        return damageArea;
    }

    public void setDamageArea(String damageArea) {
        this.damageArea = damageArea;
    }

    public String getDamageDegree() {
        return damageDegree;
    }

    public void setDamageDegree(String damageDegree) {
        this.damageDegree = damageDegree;
    }

    /**
     * 基准工时单价
     */
    public String baseLabourPrice;

    /**
     * 专用工时单价
     */
    public String specialLabourPrice;

    /**
     * 索赔限额
     */
    public String netItemLimit;

    /**
     * Stored as text like the other limits; nothing in this class checks additionalHour or
     * addLabourAmount against it.
     */
    public String addHourLimit;
    /**
     * 增值税率
     */
    public String vatRate;
    /**
     * 索赔配件折扣率
     */
    public String partsAllowanceRate;
    /**
     * 故障件件数
     */
    public String failedPartCount;
    /**
     * 人工操作码
     */
    public String labourOperationCode;
    /**
     * 人工操作名称
     */
    public String labourOperationDesc;
    /**
     * 实际修复工时
     */
    public String labourHours;

    /**
     * 附加工时
     */
    public String additionalHour;
    /**
     * 其他占用时间
     */
    public String otherHours;
    /**
     * 工时单价
     */
    public String labourHourPrice;
    /**
     * 附加工时单价
     */
    public String addLabourPrice;
    /**
     * 其他工时单价
     */
    public String otherLabourPrice;
    /**
     * 时工费合计
     */
    public String stdLabourAmount;
    /**
     * 附加项目费合计
     */
    public String addLabourAmount;
    /**
     * 其他项目费合计
     */
    public String otherLabourAmount;
    /**
     * 工时费合计
     */
    public String labourAmount;
    /**
     * 配件费合计
     */
    public String partsAmount;
    /**
     * 总次系统项目费
     */
    public String netItemAmount;
    /**
     * 网络维修项目类型 定义为索赔项目类型
     */
    public String netItemType;
    /**
     * 维修总费用 服务费合计
     */
    public String repairTotal;
    /**
     * 税额
     */
    public String taxAmount;
    /**
     * 索赔总额
     */
    public String grossCredit;
    /**
     * 牌照号
     */
    public String license;
    /**
     * 发动机号
     */
    public String engineNo;
    /**
     * 索赔时间
     */
    public String claimTimes;
    /**
     * 批次号
     */
    public String cycleNo;
    /**
     * 账户代码
     */
    public String eid;
    /**
     * 账户代码代码简称
     */
    public String ascCode;
    /**
     * 抱怨码
     */
    public String complainCode;
    /**
     * 故障码
     */
    public String troubleCode;
    /**
     * 故障描述
     */
    public String troubleDesc;
    /**
     * 故障原因
     */
    public String troubleReason;
    /**
     * 损害类型
     */
    public String damageType;
    /**
     * 损害部位
     */
    public String damageArea;
    /**
     * 损害程度
     */
    public String damageDegree;
    /**
     * 建立者
     */
    public String createBy;
    /**
     * 建立时间
     */
    public String createDate;
    /**
     * 更新者
     */
    public String updateBy;
    /**
     * 更新时间
     */
    public String updateDate;
    /**
     * 批准者
     */
    public String approvalCode;
    /**
     * Kept as text, so comparing model years should parse the value. String ordering matches
     * numeric order only for equal-length values, and "999" sorts after "2019".
     */
    public String modelYear;
    /**
     * This is the only private field, so code outside the class must use getDealDate and
     * setDealDate, while default serialization still includes it.
     */
    private String dealDate;
    /**
     * 对应工单锁定人员
     */
    public String lockUser;
    /**
     * 索赔备注
     */
    public String claimRemark;
    /**
     * 索赔指令号
     */
    public String campaignNo;
    /**
     * 活动防串标识
     */
    public String campaignTag;

    /**
     * 退回/拒绝理由
     */
    public String returnDenialReason;

    /**
     * 修改理由
     */
    public String correctionDesc;

    /**
     * 派工单号
     */
    public String snwCaseId;

    /**
     * 主索赔单id
     */

    public String mainClaimNoID;

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    /**
     * Returns the claim type exactly as stored. The class defines no set of allowed values, so any
     * code text or null passes through.
     */
    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getCreateBy() {
        return createBy;
    }

    /**
     * Audit stamps are plain strings set by the caller, and nothing here fills createBy or
     * createDate automatically.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * An update that skips this setter leaves the previous updateDate in place, since no code in
     * the class touches it on other changes.
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }



    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getBalancedNo() {
        return balancedNo;
    }

    /**
     * balancedNo and cycleNo are separate fields with no link between them in this class; setting
     * one leaves the other unchanged.
     */
    public void setBalancedNo(String balancedNo) {
        this.balancedNo = balancedNo;
    }

    public String getCampaignNo() {
        return campaignNo;
    }

    public void setCampaignNo(String campaignNo) {
        this.campaignNo = campaignNo;
    }

    public String getCampaignTag() {
        return campaignTag;
    }

    /**
     * The campaign number and its tag are stored separately, and setting one neither sets nor
     * clears the other. Code that moves a claim out of a campaign has to reset both.
     */
    public void setCampaignTag(String campaignTag) {
        this.campaignTag = campaignTag;
    }

    public String getReturnDenialReason() {
        return returnDenialReason;
    }

    /**
     * The reason text stays after claimStatus changes unless a caller overwrites it, so a
     * resubmitted claim can still carry an earlier rejection reason.
     */
    public void setReturnDenialReason(String returnDenialReason) {
        this.returnDenialReason = returnDenialReason;
    }

    public String getCorrectionDesc() {
        return correctionDesc;
    }

    public void setCorrectionDesc(String correctionDesc) {
        this.correctionDesc = correctionDesc;
    }

    public String getClaimRemark() {
        return claimRemark;
    }

    public void setClaimRemark(String claimRemark) {
        this.claimRemark = claimRemark;
    }

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }

    public String getSnwCaseId() {
        return snwCaseId;
    }

    public void setSnwCaseId(String snwCaseId) {
        this.snwCaseId = snwCaseId;
    }

    public String getMainClaimNoID() {
        return mainClaimNoID;
    }

    /**
     * Keeps only the identifier string and no reference to a main claim object, so following the
     * link needs a separate lookup by this value.
     */
    public void setMainClaimNoID(String mainClaimNoID) {
        this.mainClaimNoID = mainClaimNoID;
    }

    public String getLabourOperationCode() {
        return labourOperationCode;
    }

    public void setLabourOperationCode(String labourOperationCode) {
        this.labourOperationCode = labourOperationCode;
    }

    public String getLabourOperationDesc() {
        return labourOperationDesc;
    }

    public void setLabourOperationDesc(String labourOperationDesc) {
        this.labourOperationDesc = labourOperationDesc;
    }

    public String getLabourHours() {
        return labourHours;
    }

    /**
     * Hours are text as well. For example, labourHours "1.5" with labourHourPrice "200" gives 300
     * only after the caller parses both values, and neither setter updates stdLabourAmount.
     */
    public void setLabourHours(String labourHours) {
        this.labourHours = labourHours;
    }

    public String getAdditionalHour() {
        return additionalHour;
    }

    public void setAdditionalHour(String additionalHour) {
        this.additionalHour = additionalHour;
    }

    public String getObdiiCode() {
        return obdiiCode;
    }

    public void setObdiiCode(String obdiiCode) {
        this.obdiiCode = obdiiCode;
    }

    public String getOtherHours() {
        return otherHours;
    }

    public void setOtherHours(String otherHours) {
        this.otherHours = otherHours;
    }

    public String getLabourHourPrice() {
        return labourHourPrice;
    }

    public void setLabourHourPrice(String labourHourPrice) {
        this.labourHourPrice = labourHourPrice;
    }

    public String getAddLabourPrice() {
        return addLabourPrice;
    }

    public void setAddLabourPrice(String addLabourPrice) {
        this.addLabourPrice = addLabourPrice;
    }

    public String getOtherLabourPrice() {
        return otherLabourPrice;
    }

    public void setOtherLabourPrice(String otherLabourPrice) {
        this.otherLabourPrice = otherLabourPrice;
    }

    public String getStdLabourAmount() {
        return stdLabourAmount;
    }

    /**
     * stdLabourAmount, addLabourAmount and otherLabourAmount are stored independently of
     * labourAmount, and the class does not sum them. After changing a component, the caller must
     * recompute and set the overall total.
     */
    public void setStdLabourAmount(String stdLabourAmount) {
        this.stdLabourAmount = stdLabourAmount;
    }

    public String getAddLabourAmount() {
        return addLabourAmount;
    }

    public void setAddLabourAmount(String addLabourAmount) {
        this.addLabourAmount = addLabourAmount;
    }

    public String getOtherLabourAmount() {
        return otherLabourAmount;
    }

    public void setOtherLabourAmount(String otherLabourAmount) {
        this.otherLabourAmount = otherLabourAmount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * The repair begin and end times and the repair order open and close dates are four separate
     * strings. Nothing checks their order, so an end earlier than a start is stored as given.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRoOpenDate() {
        return roOpenDate;
    }

    public void setRoOpenDate(String roOpenDate) {
        this.roOpenDate = roOpenDate;
    }

    public String getRoCloseDate() {
        return roCloseDate;
    }

    public void setRoCloseDate(String roCloseDate) {
        this.roCloseDate = roCloseDate;
    }

    public String getFailedPartNo() {
        return failedPartNo;
    }

    public void setFailedPartNo(String failedPartNo) {
        this.failedPartNo = failedPartNo;
    }

    public String getFailedPartName() {
        return failedPartName;
    }

    public void setFailedPartName(String failedPartName) {
        this.failedPartName = failedPartName;
    }

    public String getFailedPartCount() {
        return failedPartCount;
    }

    /**
     * The count is text, so "0", "" and null are all accepted and remain distinct values.
     */
    public void setFailedPartCount(String failedPartCount) {
        this.failedPartCount = failedPartCount;
    }

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getPartsAmount() {
        return partsAmount;
    }

    public void setPartsAmount(String partsAmount) {
        this.partsAmount = partsAmount;
    }

    public String getNetItemAmount() {
        return netItemAmount;
    }

    public void setNetItemAmount(String netItemAmount) {
        this.netItemAmount = netItemAmount;
    }

    public String getNetItemType() {
        return netItemType;
    }

    public void setNetItemType(String netItemType) {
        this.netItemType = netItemType;
    }

    public String getRepairTotal() {
        return repairTotal;
    }

    public void setRepairTotal(String repairTotal) {
        this.repairTotal = repairTotal;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getGrossCredit() {
        return grossCredit;
    }

    /**
     * grossCredit is not derived from repairTotal and taxAmount here. With repairTotal "1000" and
     * taxAmount "130", grossCredit keeps whatever was last set until the caller sets "1130"
     * itself.
     */
    public void setGrossCredit(String grossCredit) {
        this.grossCredit = grossCredit;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getVin() {
        return vin;
    }

    /**
     * The VIN is stored and returned unchanged, with no format or length check in this class.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getWrtBeginMileage() {
        return wrtBeginMileage;
    }

    /**
     * Current mileage and warranty-start mileage are both text, so the distance driven under
     * warranty must be computed by the caller after parsing. For mileage "35000" and
     * wrtBeginMileage "1200", that distance is 33800.
     */
    public void setWrtBeginMileage(String wrtBeginMileage) {
        this.wrtBeginMileage = wrtBeginMileage;
    }

    public String getWrtBeginDate() {
        return wrtBeginDate;
    }

    public void setWrtBeginDate(String wrtBeginDate) {
        this.wrtBeginDate = wrtBeginDate;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public void setServiceAdvisor(String serviceAdvisor) {
        this.serviceAdvisor = serviceAdvisor;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    public String getDealDate() {
        return dealDate;
    }

    /**
     * This setter and its getter are the only way outside code reaches dealDate, because the field
     * is private while the others are public.
     */
    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getApplyTimes() {
        return applyTimes;
    }

    /**
     * The apply count is text and the class offers no increment. A resubmission has to parse the
     * value, add one and set the new string.
     */
    public void setApplyTimes(String applyTimes) {
        this.applyTimes = applyTimes;
    }

    public String getClaimTimes() {
        return claimTimes;
    }

    public void setClaimTimes(String claimTimes) {
        this.claimTimes = claimTimes;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getReductDebitTag() {
        return reductDebitTag;
    }

    public void setReductDebitTag(String reductDebitTag) {
        this.reductDebitTag = reductDebitTag;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    /**
     * claimStatus and processStatus are separate fields with no coupling, so changing one leaves
     * the other as it was.
     */
    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getLockUser() {
        return lockUser;
    }

    /**
     * Records a user value only; the class does no locking itself, so keeping two editors apart
     * depends on callers checking and setting this field.
     */
    public void setLockUser(String lockUser) {
        this.lockUser = lockUser;
    }

    public String getClaimNoId() {
        return claimNoId;
    }

    /**
     * The identifier is assigned by the caller and not generated here. Because equals is inherited
     * from Object, two instances with the same claimNoId are still unequal, and collections must
     * key on this value explicitly.
     */
    public void setClaimNoId(String claimNoId) {
        this.claimNoId = claimNoId;
    }

    public String getPreClaimId() {
        return preClaimId;
    }

    /**
     * Holds only the earlier claim's identifier; the class does not load or check that claim, so a
     * stale or null value is returned as stored.
     */
    public void setPreClaimId(String preClaimId) {
        this.preClaimId = preClaimId;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getLineNo() {
        return lineNo;
    }

    /**
     * Stored as free text alongside claimNo and roNo, with no check that the three values belong
     * to the same repair order.
     */
    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * 状态
     */
    public String processStatus;
}

/*
 * Carries one intention record as a flat, serializable bean of sixty-one nullable fields. Each
 * field is read and written through a plain getter and setter pair, with no validation, conversion
 * or defaulting. Objects come from the implicit no-argument constructor, so every field starts as
 * null until a caller sets it, and nothing in the class fills the create and update fields on its
 * own. The three attention groups repeat the same Long, Long, String shape with no suffix, then 2,
 * then 3. With no equals or hashCode override, two instances holding identical values still
 * compare unequal and hash by identity.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

public class IntentionVO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps streams written by earlier builds readable for as long as it
	 * stays unchanged. Java serialization then tolerates added or removed fields, leaving absent
	 * ones at null here because every field is a reference type. Changing this number makes old
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -8319310564167220775L;
	/**
	 * Every field is a boxed or reference type, so null can mean a value that was never set. Code
	 * that unboxes one of the Integer or Long fields into a primitive throws NullPointerException
	 * when that field is null.
	 */
	private Long ctmiId;
	private Long oemCompanyId;
	private Long dlrCompanyId;
	private Long ctmId;
	private Integer ctmiWay;
	private Integer ctmiBuyProperty;
	private Long clId;
	private Long clFirstId;
	private String ctmiRequirement;
	private Integer ctmiStatus;
	private Long ctmiBrand;
	private Long ctmiSeries;
	private Long ctmiModel;
	private Integer ctmiPayWay;
	private String ctmiLoveVehilceDetail;
	/**
	 * Stored as an Integer, so the value is limited to the int range of -2147483648 to 2147483647
	 * and carries no fractional part.
	 */
	private Integer ctmiPlanPrice;
	/**
	 * java.util.Date is mutable and the setter keeps the caller's reference. Changing that Date
	 * object after calling the setter therefore also changes what this bean holds, and the same
	 * applies to every Date field in the class.
	 */
	private Date ctmiFirstIncomeDate;
	/**
	 * Unlike the other count fields, which are Integer, this one is a Long. Copying a value
	 * between it and them needs an explicit conversion such as longValue() or intValue(), because
	 * boxed types do not widen automatically.
	 */
	private Long ctmiFirstIncomeCount;
	private Integer ctmiFollowCount;
	private Integer ctmiAdvanceCount;
	private Integer ctmiCount;
	private Date ctmiGiveDate;
	private Date ctmiPreDate;
	private Integer ctmiBuyWay;
	private Date ctmiTalkDate;
	private Date ctmiLinkDate;
	private Integer ctmiIsTryDrive;
	private String ctmiComeReason;
	private String ctmiFollowStatus;
	private String ctmiMainIdea;
	private Long ctmiCommentBrand;
	private String platform;
	private String ctmiName;
	/**
	 * The package and configuration codes from here down to countryCfgCode are free-form strings.
	 * The class neither checks their format nor keeps them consistent with the numeric brand,
	 * series and model ids above.
	 */
	private String modelYearPkgCode;
	private String platformPkgCode;
	private String modelPkgCode;
	private String mainCfgPkgCode;
	private String sitePkgCode;
	private String colorPkgCode;
	private String optionalPkgCode;
	private String svoCfgCode;
	private String seriesCode;
	private String supplementalCfgCode;
	private String countryCfgCode;
	private Long vc;
	/**
	 * This is the first of three attention groups, each made of two Long values and one String.
	 * Nothing ties the three groups together, so each one is set and read on its own and may be
	 * partly or wholly null.
	 */
	private Long ctmiAttention;
	
	private Long ctmiAttentionMore;
	private String ctmiAttentionOther;
	private Long ctmiAttention2;
	private Long ctmiAttentionMore2;
	private String ctmiAttentionOther2;

	private Long ctmiAttention3;
	private Long ctmiAttentionMore3;
	private String ctmiAttentionOther3;
	/**
	 * The audit fields are plain data: the setters accept any value, including an update date
	 * earlier than the create date, and nothing here sets them automatically.
	 */
	private Date createDate;
	private Long createBy;
	private Date updateDate;
	private Long updateBy;
	private String other;
	/**
	 * dealerId is a separate Long alongside dlrCompanyId and oemCompanyId; the class neither links
	 * these values nor checks them against each other.
	 */
	private Long dealerId;
	private Long hallId;
	
	/**
	 * Getters return the stored reference directly, so a Date obtained from a getter can be
	 * mutated by the caller, and the change shows up in this bean.
	 */
	public Long getCtmiId() {
		return ctmiId;
	}
	/**
	 * Setters store the argument exactly as given, so passing null clears the field rather than
	 * leaving the old value in place.
	 */
	public void setCtmiId(Long ctmiId) {
		this.ctmiId = ctmiId;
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
	public Integer getCtmiWay() {
		return ctmiWay;
	}
	public void setCtmiWay(Integer ctmiWay) {
		this.ctmiWay = ctmiWay;
	}
	public Integer getCtmiBuyProperty() {
		return ctmiBuyProperty;
	}
	public void setCtmiBuyProperty(Integer ctmiBuyProperty) {
		this.ctmiBuyProperty = ctmiBuyProperty;
	}
	public Long getClId() {
		return clId;
	}
	public void setClId(Long clId) {
		this.clId = clId;
	}
	public Long getClFirstId() {
		return clFirstId;
	}
	public void setClFirstId(Long clFirstId) {
		this.clFirstId = clFirstId;
	}
	public String getCtmiRequirement() {
		return ctmiRequirement;
	}
	public void setCtmiRequirement(String ctmiRequirement) {
		this.ctmiRequirement = ctmiRequirement;
	}
	public Integer getCtmiStatus() {
		return ctmiStatus;
	}
	public void setCtmiStatus(Integer ctmiStatus) {
		this.ctmiStatus = ctmiStatus;
	}
	public Long getCtmiBrand() {
		return ctmiBrand;
	}
	public void setCtmiBrand(Long ctmiBrand) {
		this.ctmiBrand = ctmiBrand;
	}
	public Long getCtmiSeries() {
		return ctmiSeries;
	}
	public void setCtmiSeries(Long ctmiSeries) {
		this.ctmiSeries = ctmiSeries;
	}
	public Long getCtmiModel() {
		return ctmiModel;
	}
	public void setCtmiModel(Long ctmiModel) {
		this.ctmiModel = ctmiModel;
	}
	public Integer getCtmiPayWay() {
		return ctmiPayWay;
	}
	public void setCtmiPayWay(Integer ctmiPayWay) {
		this.ctmiPayWay = ctmiPayWay;
	}
	public String getCtmiLoveVehilceDetail() {
		return ctmiLoveVehilceDetail;
	}
	public void setCtmiLoveVehilceDetail(String ctmiLoveVehilceDetail) {
		this.ctmiLoveVehilceDetail = ctmiLoveVehilceDetail;
	}
	public Integer getCtmiPlanPrice() {
		return ctmiPlanPrice;
	}
	public void setCtmiPlanPrice(Integer ctmiPlanPrice) {
		this.ctmiPlanPrice = ctmiPlanPrice;
	}
	public Date getCtmiFirstIncomeDate() {
		return ctmiFirstIncomeDate;
	}
	public void setCtmiFirstIncomeDate(Date ctmiFirstIncomeDate) {
		this.ctmiFirstIncomeDate = ctmiFirstIncomeDate;
	}
	public Long getCtmiFirstIncomeCount() {
		return ctmiFirstIncomeCount;
	}
	public void setCtmiFirstIncomeCount(Long ctmiFirstIncomeCount) {
		this.ctmiFirstIncomeCount = ctmiFirstIncomeCount;
	}
	public Integer getCtmiFollowCount() {
		return ctmiFollowCount;
	}
	public void setCtmiFollowCount(Integer ctmiFollowCount) {
		this.ctmiFollowCount = ctmiFollowCount;
	}
	public Integer getCtmiAdvanceCount() {
		return ctmiAdvanceCount;
	}
	public void setCtmiAdvanceCount(Integer ctmiAdvanceCount) {
		this.ctmiAdvanceCount = ctmiAdvanceCount;
	}
	public Integer getCtmiCount() {
		return ctmiCount;
	}
	public void setCtmiCount(Integer ctmiCount) {
		this.ctmiCount = ctmiCount;
	}
	public Date getCtmiGiveDate() {
		return ctmiGiveDate;
	}
	public void setCtmiGiveDate(Date ctmiGiveDate) {
		this.ctmiGiveDate = ctmiGiveDate;
	}
	public Date getCtmiPreDate() {
		return ctmiPreDate;
	}
	public void setCtmiPreDate(Date ctmiPreDate) {
		this.ctmiPreDate = ctmiPreDate;
	}
	public Integer getCtmiBuyWay() {
		return ctmiBuyWay;
	}
	public void setCtmiBuyWay(Integer ctmiBuyWay) {
		this.ctmiBuyWay = ctmiBuyWay;
	}
	public Date getCtmiTalkDate() {
		return ctmiTalkDate;
	}
	public void setCtmiTalkDate(Date ctmiTalkDate) {
		this.ctmiTalkDate = ctmiTalkDate;
	}
	public Date getCtmiLinkDate() {
		return ctmiLinkDate;
	}
	public void setCtmiLinkDate(Date ctmiLinkDate) {
		this.ctmiLinkDate = ctmiLinkDate;
	}
	/**
	 * This flag is kept as an Integer, so it can hold null or any int value; nothing here limits
	 * it to two values.
	 */
	public Integer getCtmiIsTryDrive() {
		return ctmiIsTryDrive;
	}
	public void setCtmiIsTryDrive(Integer ctmiIsTryDrive) {
		this.ctmiIsTryDrive = ctmiIsTryDrive;
	}
	public String getCtmiComeReason() {
		return ctmiComeReason;
	}
	public void setCtmiComeReason(String ctmiComeReason) {
		this.ctmiComeReason = ctmiComeReason;
	}
	public String getCtmiFollowStatus() {
		return ctmiFollowStatus;
	}
	public void setCtmiFollowStatus(String ctmiFollowStatus) {
		this.ctmiFollowStatus = ctmiFollowStatus;
	}
	public String getCtmiMainIdea() {
		return ctmiMainIdea;
	}
	public void setCtmiMainIdea(String ctmiMainIdea) {
		this.ctmiMainIdea = ctmiMainIdea;
	}
	public Long getCtmiCommentBrand() {
		return ctmiCommentBrand;
	}
	public void setCtmiCommentBrand(Long ctmiCommentBrand) {
		this.ctmiCommentBrand = ctmiCommentBrand;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getCtmiName() {
		return ctmiName;
	}
	public void setCtmiName(String ctmiName) {
		this.ctmiName = ctmiName;
	}
	public String getModelYearPkgCode() {
		return modelYearPkgCode;
	}
	public void setModelYearPkgCode(String modelYearPkgCode) {
		this.modelYearPkgCode = modelYearPkgCode;
	}
	public String getPlatformPkgCode() {
		return platformPkgCode;
	}
	public void setPlatformPkgCode(String platformPkgCode) {
		this.platformPkgCode = platformPkgCode;
	}
	public String getModelPkgCode() {
		return modelPkgCode;
	}
	public void setModelPkgCode(String modelPkgCode) {
		this.modelPkgCode = modelPkgCode;
	}
	public String getMainCfgPkgCode() {
		return mainCfgPkgCode;
	}
	public void setMainCfgPkgCode(String mainCfgPkgCode) {
		this.mainCfgPkgCode = mainCfgPkgCode;
	}
	public String getSitePkgCode() {
		return sitePkgCode;
	}
	public void setSitePkgCode(String sitePkgCode) {
		this.sitePkgCode = sitePkgCode;
	}
	public String getColorPkgCode() {
		return colorPkgCode;
	}
	public void setColorPkgCode(String colorPkgCode) {
		this.colorPkgCode = colorPkgCode;
	}
	public String getOptionalPkgCode() {
		return optionalPkgCode;
	}
	public void setOptionalPkgCode(String optionalPkgCode) {
		this.optionalPkgCode = optionalPkgCode;
	}
	public String getSvoCfgCode() {
		return svoCfgCode;
	}
	public void setSvoCfgCode(String svoCfgCode) {
		this.svoCfgCode = svoCfgCode;
	}
	public String getSeriesCode() {
		return seriesCode;
	}
	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}
	public String getSupplementalCfgCode() {
		return supplementalCfgCode;
	}
	public void setSupplementalCfgCode(String supplementalCfgCode) {
		this.supplementalCfgCode = supplementalCfgCode;
	}
	public String getCountryCfgCode() {
		return countryCfgCode;
	}
	public void setCountryCfgCode(String countryCfgCode) {
		this.countryCfgCode = countryCfgCode;
	}
	public Long getVc() {
		return vc;
	}
	public void setVc(Long vc) {
		this.vc = vc;
	}
	public Long getCtmiAttention() {
		return ctmiAttention;
	}
	public void setCtmiAttention(Long ctmiAttention) {
		this.ctmiAttention = ctmiAttention;
	}
	public Long getCtmiAttentionMore() {
		return ctmiAttentionMore;
	}
	public void setCtmiAttentionMore(Long ctmiAttentionMore) {
		this.ctmiAttentionMore = ctmiAttentionMore;
	}
	public String getCtmiAttentionOther() {
		return ctmiAttentionOther;
	}
	public void setCtmiAttentionOther(String ctmiAttentionOther) {
		this.ctmiAttentionOther = ctmiAttentionOther;
	}
	public Long getCtmiAttention2() {
		return ctmiAttention2;
	}
	public void setCtmiAttention2(Long ctmiAttention2) {
		this.ctmiAttention2 = ctmiAttention2;
	}
	public Long getCtmiAttentionMore2() {
		return ctmiAttentionMore2;
	}
	public void setCtmiAttentionMore2(Long ctmiAttentionMore2) {
		this.ctmiAttentionMore2 = ctmiAttentionMore2;
	}
	public String getCtmiAttentionOther2() {
		return ctmiAttentionOther2;
	}
	public void setCtmiAttentionOther2(String ctmiAttentionOther2) {
		this.ctmiAttentionOther2 = ctmiAttentionOther2;
	}
	public Long getCtmiAttention3() {
		return ctmiAttention3;
	}
	public void setCtmiAttention3(Long ctmiAttention3) {
		this.ctmiAttention3 = ctmiAttention3;
	}
	public Long getCtmiAttentionMore3() {
		return ctmiAttentionMore3;
	}
	public void setCtmiAttentionMore3(Long ctmiAttentionMore3) {
		this.ctmiAttentionMore3 = ctmiAttentionMore3;
	}
	public String getCtmiAttentionOther3() {
		return ctmiAttentionOther3;
	}
	public void setCtmiAttentionOther3(String ctmiAttentionOther3) {
		this.ctmiAttentionOther3 = ctmiAttentionOther3;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Long getCreateBy() {
		return createBy;
	}
	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	public Long getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public Long getDealerId() {
		return dealerId;
	}
	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}
	/**
	 * Like every getter in this class, this returns null until its setter has been called with a
	 * non-null value.
	 */
	public Long getHallId() {
		return hallId;
	}
	public void setHallId(Long hallId) {
		this.hallId = hallId;
	}
	
}

/*
 * Holds one owner record as a mutable, serializable bean with a plain getter and setter for each
 * field. The record covers identifiers, contact numbers, coded attributes with their text, company
 * details, survey answers, club and forum details, and audit fields. No setter validates, converts
 * or copies its argument, and no field is derived from another, so each value reads back exactly
 * as last set, null included. Several look-alike fields are stored independently, so writing one
 * leaves the others unchanged: phone, mobile, mobile2 and contactPhone; province and provinceCode;
 * gender and velOwnerSex; createUser and createBy. The only behaviour beyond accessors is
 * toString, which reflects over the instance fields.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 交车车主
 */
public class DeliverVelOwnerVO implements Serializable{

	/**
	 * A fixed serialVersionUID lets Java deserialization read streams written before fields were
	 * added; changing this number makes those earlier serialized instances fail to load with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3040701075619224253L;
	
	/**
	 * Identifiers are boxed Longs, so null means not set; unboxing one from a fresh bean, e.g.
	 * long x = vo.getId(), throws NullPointerException.
	 */
	private Long id;
	/**
	 * custId and ctmId, and likewise custContactId and ctmContactId, are four separate fields;
	 * filling one pair never populates the other.
	 */
	private Long custId;
	private String custName;
	private Long ctmId;
	private Long ctmContactId;
	
	/**
	 * phone is one of several number fields (mobile, mobile2, familyTel, workTel, contactPhone,
	 * corpContactPhone, decisionMarkerPhone); each is stored on its own, and none is checked for
	 * format.
	 */
	private String phone;
	/**
	 * Coded attributes are Integers with no range check; any int value, or null, is accepted and
	 * returned unchanged.
	 */
	private Integer gender;
	private Integer profession;
	private Integer industry;
	private Integer familyStructure;
	private Integer educationLevel;
	private Long provinceCode;
	private Long cityCode;
	private String address;
	/**
	 * contactTime is free text, not a date type, so nothing here parses or orders it.
	 */
	private String contactTime;
	private String zipCode;
	private Integer paperType;
	private String paperNum;
	private String companyCode;
	private String companyName;
	private Integer companyProperty;
	/**
	 * birthday is a String, so no date format is enforced; toString and callers see whatever text
	 * was set.
	 */
	private String birthday;
	private String mobile;
	private String corpName;
	/**
	 * Two sets of audit fields coexist: createUser/updateUser and createBy/updateBy are separate
	 * Longs, and setting one leaves its counterpart as it was.
	 */
	private Long createUser;
	private Long updateUser;
	private Long createBy;
	 /**
	  * createTime and updateTime are java.util.Date, while currentTime below is
	  * java.sql.Timestamp, which extends Date and also carries nanoseconds.
	  */
	 private Date createTime;
	 private Long updateBy;
	 private Date updateTime;
	 /**
	  * isDelete is an Integer, so its accessors are getIsDelete/setIsDelete and a null value means
	  * unset rather than zero.
	  */
	 private Integer isDelete;

	private String familyTel;//座机
	private Integer velOwnerType;
	private Long velOwnerSourceId;
	/**
	 * hallId, dlrCompanyId, oemCompanyId and dealerOwnerId are bare Long references; the bean does
	 * no lookup on them, and null means not set.
	 */
	private Long hallId;
	private Long dlrCompanyId;
	private Long oemCompanyId;
	private Long dealerOwnerId;
	private Integer custType;
	/**
	 * Each *Msg field is a String kept beside a like-named Integer or Long code, and the bean
	 * never fills one from the other: a caller that sets custType to 2 must also set custTypeMsg,
	 * or it stays null.
	 */
	private String custTypeMsg;
	private String professionMsg;
	private String  familyStructureMsg;
	private String  annualIncomeMsg;
	private String  industryMsg;
	private String  educationLevelMsg;
	private String  paperTypeMsg;
	private String  corpNatureMsg;
	private String  provinceCodeMsg;
	private String  cityCodeMsg;

	/**
	 * annualIncome and lmYearIncome are two Integer fields with no link; a value set on one is not
	 * visible through the other.
	 */
	private Integer annualIncome;



	/**
	 * corpNature, corpCode and corpName sit alongside companyProperty, companyCode and
	 * companyName; the two groups are stored independently.
	 */
	private Integer corpNature;//企业性质

	private String corpCode;//企业代码

	private String decisionMarkerName; //第一决策人

	private String decisionMarkerPhone;//第一决策人电话

	/**
	 * 新增车主属性
	 */

	private String velOwnerName;
	private Integer velOwnerLevel;
	private Integer velOwnerStatus;
	/**
	 * velOwnerSex is separate from gender, and velOwnerName is separate from custName; the bean
	 * keeps each pair in sync by no means.
	 */
	private Integer velOwnerSex;
	private String mobile2;//备用手机号码
	private String email;
	/**
	 * province and city are Longs distinct from provinceCode and cityCode; setting province to 1
	 * leaves provinceCode as it was.
	 */
	private Long province;
	private Long city;

	/**
	 * educateLevel and educationLevel are two separate Integers; code reading one will not see a
	 * value written only to the other.
	 */
	private Integer educateLevel;//教育程度

	private Integer position;//职位(决策人)
	private String workTel;//办公电话

	private String hobby;
	private String otherHobby;//--新增兴趣爱好-其他下输入描述信息其它彩票、养生、教育等
	/**
	 * Because this String property is named getGift, its accessors become getGetGift and
	 * setGetGift, and JavaBeans-based mappers see the property name getGift.
	 */
	private String getGift;//--新增是否领取了车主礼
	private String likeTvType;
	private  String likeMusicType;
	private String  likeRecreationType;
	/**
	 * recommendRecommendProd2 and willRecommendService2 are Integers, distinct from the String
	 * fields recommendRecommendProd and willRecommendService below; each of the four is written
	 * separately.
	 */
	private Integer recommendRecommendProd2;//--新增-续购接车时，是否向您推荐推荐保养 是1 否0
	private Integer willRecommendService2;//--新增--服务销售接易通结算时是否有意向购买  是1 否0

	private Integer lmMainMobile;//--新增-调研，主手机号是否是车主本人使用

	private String recommendRecommendProd;
	private String willRecommendService;
	private String recommendProdFlag;
	private String afterSaleSatisfaction;
	/**
	 * 其他详细信息
	 */
	private String receivingInformation;//到店分派信息
	private String memo;
	private Integer lmYearIncome;//--调研 年收入多少
	
	
	/**
	 * currentTime is a Timestamp, and Timestamp.equals only matches another Timestamp, so
	 * currentTime.equals(createTime) is false when createTime holds a plain Date, even at the same
	 * millisecond.
	 */
	private Timestamp currentTime;//当前时间
	
	
	
	
	
	public Long getCustContactId() {
		return custContactId;
	}

	public void setCustContactId(Long custContactId) {
		this.custContactId = custContactId;
	}

	/**
	 * Declared after its accessors; Java lets methods use a field regardless of its textual
	 * position, so this placement does not affect access.
	 */
	private Long custContactId;
	
	public String getCustTypeMsg() {
		return custTypeMsg;
	}

	public void setCustTypeMsg(String custTypeMsg) {
		this.custTypeMsg = custTypeMsg;
	}

	public String getProfessionMsg() {
		return professionMsg;
	}

	public void setProfessionMsg(String professionMsg) {
		this.professionMsg = professionMsg;
	}

	public String getFamilyStructureMsg() {
		return  familyStructureMsg;
	}

	public void setFamilyStructureMsg(String familyStructureMsg) {
		this. familyStructureMsg = familyStructureMsg;
	}

	public String getAnnualIncomeMsg() {
		return  annualIncomeMsg;
	}

	public void setAnnualIncomeMsg(String annualIncomeMsg) {
		this. annualIncomeMsg = annualIncomeMsg;
	}

	public String getIndustryMsg() {
		return  industryMsg;
	}

	public void setIndustryMsg(String industryMsg) {
		this. industryMsg = industryMsg;
	}

	public String getEducationLevelMsg() {
		return  educationLevelMsg;
	}

	public void setEducationLevelMsg(String educationLevelMsg) {
		this. educationLevelMsg = educationLevelMsg;
	}

	public String getPaperTypeMsg() {
		return  paperTypeMsg;
	}

	public void setPaperTypeMsg(String paperTypeMsg) {
		this. paperTypeMsg = paperTypeMsg;
	}

	public String getCorpNatureMsg() {
		return  corpNatureMsg;
	}

	public void setCorpNatureMsg(String corpNatureMsg) {
		this. corpNatureMsg = corpNatureMsg;
	}

	public String getProvinceCodeMsg() {
		return  provinceCodeMsg;
	}

	public void setProvinceCodeMsg(String provinceCodeMsg) {
		this.  provinceCodeMsg = provinceCodeMsg;
	}

	public String getCityCodeMsg() {
		return  cityCodeMsg;
	}

	public void setCityCodeMsg(String cityCodeMsg) {
		this. cityCodeMsg = cityCodeMsg;
	}

	/**
	 * getId returns the stored Long as is; with no equals or hashCode override, equality is
	 * identity, so two beans that both have id 5 are still different HashMap or HashSet keys.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getCustId() {
		return custId;
	}
	public void setCustId(Long custId) {
		this.custId = custId;
	}
	public String getCustName() {
		return custName;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public Integer getCustType() {
		return custType;
	}
	public void setCustType(Integer custType) {
		this.custType = custType;
	}
	public Integer getGender() {
		return gender;
	}
	public void setGender(Integer gender) {
		this.gender = gender;
	}
	public Integer getProfession() {
		return profession;
	}
	public void setProfession(Integer profession) {
		this.profession = profession;
	}
	public Integer getFamilyStructure() {
		return familyStructure;
	}
	public void setFamilyStructure(Integer familyStructure) {
		this.familyStructure = familyStructure;
	}
	public Integer getIndustry() {
		return industry;
	}
	public void setIndustry(Integer industry) {
		this.industry = industry;
	}
	public Integer getAnnualIncome() {
		return annualIncome;
	}
	public void setAnnualIncome(Integer annualIncome) {
		this.annualIncome = annualIncome;
	}
	public Integer getEducationLevel() {
		return educationLevel;
	}
	public void setEducationLevel(Integer educationLevel) {
		this.educationLevel = educationLevel;
	}
	public Integer getPaperType() {
		return paperType;
	}
	public void setPaperType(Integer paperType) {
		this.paperType = paperType;
	}
	public String getPaperNum() {
		return paperNum;
	}
	public void setPaperNum(String paperNum) {
		this.paperNum = paperNum;
	}
	public Long getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(Long provinceCode) {
		this.provinceCode = provinceCode;
	}
	public Long getCityCode() {
		return cityCode;
	}
	public void setCityCode(Long cityCode) {
		this.cityCode = cityCode;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCorpCode() {
		return corpCode;
	}
	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}
	public String getCorpName() {
		return corpName;
	}
	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}
	public Integer getCorpNature() {
		return corpNature;
	}
	public void setCorpNature(Integer corpNature) {
		this.corpNature = corpNature;
	}
	public String getDecisionMarkerName() {
		return decisionMarkerName;
	}
	public void setDecisionMarkerName(String decisionMarkerName) {
		this.decisionMarkerName = decisionMarkerName;
	}
	public String getDecisionMarkerPhone() {
		return decisionMarkerPhone;
	}
	public void setDecisionMarkerPhone(String decisionMarkerPhone) {
		this.decisionMarkerPhone = decisionMarkerPhone;
	}
	public Long getCreateUser() {
		return createUser;
	}
	public void setCreateUser(Long createUser) {
		this.createUser = createUser;
	}
	public Long getUpdateUser() {
		return updateUser;
	}
	public void setUpdateUser(Long updateUser) {
		this.updateUser = updateUser;
	}
	public Long getVelOwnerSourceId() {
		return velOwnerSourceId;
	}
	public void setVelOwnerSourceId(Long velOwnerSourceId) {
		this.velOwnerSourceId = velOwnerSourceId;
	}	
	public Integer getVelOwnerType() {
		return velOwnerType;
	}
	public void setVelOwnerType(Integer velOwnerType) {
		this.velOwnerType = velOwnerType;
	}

	/**
	 * Builds text by reflection in short-prefix style, e.g.
	 * DeliverVelOwnerVO[id=5,custId=<null>,...], so each instance field, including any added
	 * later, appears without editing this method; the static serialVersionUID is left out and
	 * nulls print as <null>.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this,ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public Long getCtmId() {
		return ctmId;
	}

	public void setCtmId(Long ctmId) {
		this.ctmId = ctmId;
	}

	public Long getCtmContactId() {
		return ctmContactId;
	}

	public void setCtmContactId(Long ctmContactId) {
		this.ctmContactId = ctmContactId;
	}

	public String getVelOwnerName() {
		return velOwnerName;
	}

	public void setVelOwnerName(String velOwnerName) {
		this.velOwnerName = velOwnerName;
	}

	public Integer getVelOwnerLevel() {
		return velOwnerLevel;
	}

	public void setVelOwnerLevel(Integer velOwnerLevel) {
		this.velOwnerLevel = velOwnerLevel;
	}

	public Integer getVelOwnerStatus() {
		return velOwnerStatus;
	}

	public void setVelOwnerStatus(Integer velOwnerStatus) {
		this.velOwnerStatus = velOwnerStatus;
	}

	public Integer getVelOwnerSex() {
		return velOwnerSex;
	}

	public void setVelOwnerSex(Integer velOwnerSex) {
		this.velOwnerSex = velOwnerSex;
	}

	public String getFamilyTel() {
		return familyTel;
	}

	public void setFamilyTel(String familyTel) {
		this.familyTel = familyTel;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getLmYearIncome() {
		return lmYearIncome;
	}

	public void setLmYearIncome(Integer lmYearIncome) {
		this.lmYearIncome = lmYearIncome;
	}

	public Integer getEducateLevel() {
		return educateLevel;
	}

	public void setEducateLevel(Integer educateLevel) {
		this.educateLevel = educateLevel;
	}

	public Long getProvince() {
		return province;
	}

	public void setProvince(Long province) {
		this.province = province;
	}

	public Long getCity() {
		return city;
	}

	public void setCity(Long city) {
		this.city = city;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getContactTime() {
		return contactTime;
	}

	public void setContactTime(String contactTime) {
		this.contactTime = contactTime;
	}

	public String getOtherHobby() {
		return otherHobby;
	}

	public void setOtherHobby(String otherHobby) {
		this.otherHobby = otherHobby;
	}

	public String getGetGift() {
		return getGift;
	}

	public void setGetGift(String getGift) {
		this.getGift = getGift;
	}

	public String getLikeTvType() {
		return likeTvType;
	}

	public void setLikeTvType(String likeTvType) {
		this.likeTvType = likeTvType;
	}

	public String getLikeMusicType() {
		return likeMusicType;
	}

	public void setLikeMusicType(String likeMusicType) {
		this.likeMusicType = likeMusicType;
	}

	public String getLikeRecreationType() {
		return likeRecreationType;
	}

	public void setLikeRecreationType(String likeRecreationType) {
		this.likeRecreationType = likeRecreationType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getVelOwnerUser() {
		return velOwnerUser;
	}

	public void setVelOwnerUser(String velOwnerUser) {
		this.velOwnerUser = velOwnerUser;
	}

	public String getCorpContactPhone() {
		return corpContactPhone;
	}

	public void setCorpContactPhone(String corpContactPhone) {
		this.corpContactPhone = corpContactPhone;
	}

	public String getCorpContactUser() {
		return corpContactUser;
	}

	public void setCorpContactUser(String corpContactUser) {
		this.corpContactUser = corpContactUser;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getRecommendRecommendProd() {
		return recommendRecommendProd;
	}

	public void setRecommendRecommendProd(String recommendRecommendProd) {
		this.recommendRecommendProd = recommendRecommendProd;
	}

	public String getWillRecommendService() {
		return willRecommendService;
	}

	public void setWillRecommendService(String willRecommendService) {
		this.willRecommendService = willRecommendService;
	}
	public String getRecommendProdFlag() {
		return recommendProdFlag;
	}

	public void setRecommendProdFlag(String recommendProdFlag) {
		this.recommendProdFlag = recommendProdFlag;
	}
	public String getAfterSaleSatisfaction() {
		return afterSaleSatisfaction;
	}
	public void setAfterSaleSatisfaction(String afterSaleSatisfaction) {
		this.afterSaleSatisfaction = afterSaleSatisfaction;
	}
	public String getForumName() {
		return forumName;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}

	public String getForumScale() {
		return forumScale;
	}

	public void setForumScale(String forumScale) {
		this.forumScale = forumScale;
	}

	public String getForumPost() {
		return forumPost;
	}

	public void setForumPost(String forumPost) {
		this.forumPost = forumPost;
	}

	public String getForumMemo() {
		return forumMemo;
	}

	public void setForumMemo(String forumMemo) {
		this.forumMemo = forumMemo;
	}

	public String getVelClubName() {
		return velClubName;
	}

	public void setVelClubName(String velClubName) {
		this.velClubName = velClubName;
	}

	public String getVelClubScale() {
		return velClubScale;
	}

	public void setVelClubScale(String velClubScale) {
		this.velClubScale = velClubScale;
	}

	public String getVelClubPost() {
		return velClubPost;
	}

	public void setVelClubPost(String velClubPost) {
		this.velClubPost = velClubPost;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	/**
	 * Returns the flag as a String, so a numeric check needs Integer.valueOf first, which throws
	 * NumberFormatException on null or non-digit text; equals against an Integer never matches.
	 */
	public String getIsVaild() {
		return isVaild;
	}

	public void setIsVaild(String isVaild) {
		this.isVaild = isVaild;
	}

	public String getVelClubMemo() {
		return velClubMemo;
	}

	public void setVelClubMemo(String velClubMemo) {
		this.velClubMemo = velClubMemo;
	}

	public Long getHallId() {
		return hallId;
	}

	public void setHallId(Long hallId) {
		this.hallId = hallId;
	}

	public Long getDlrCompanyId() {
		return dlrCompanyId;
	}

	public void setDlrCompanyId(Long dlrCompanyId) {
		this.dlrCompanyId = dlrCompanyId;
	}

	public Long getOemCompanyId() {
		return oemCompanyId;
	}

	public void setOemCompanyId(Long oemCompanyId) {
		this.oemCompanyId = oemCompanyId;
	}

	public Long getDealerOwnerId() {
		return dealerOwnerId;
	}

	public void setDealerOwnerId(Long dealerOwnerId) {
		this.dealerOwnerId = dealerOwnerId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Integer getCompanyProperty() {
		return companyProperty;
	}

	public void setCompanyProperty(Integer companyProperty) {
		this.companyProperty = companyProperty;
	}

	public String getReceivingInformation() {
		return receivingInformation;
	}

	public void setReceivingInformation(String receivingInformation) {
		this.receivingInformation = receivingInformation;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
	 * this bean's createTime too.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
	 * here.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Long createBy) {
		this.createBy = createBy;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Long getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Long updateBy) {
		this.updateBy = updateBy;
	}

	/**
	 * The forum, club, corporate-contact, isVaild and weixin fields are declared after the methods
	 * that use them; they are still serialized and printed by toString like the fields above.
	 */
	private String forumName;

	private String forumScale;

	private String forumPost;

	private String forumMemo;
	
	private String velOwnerUser;
	
	private String velClubName;
	
	private String velClubScale;
	
	private String velClubPost;
	
	private String velClubMemo;
	
	private String corpContactPhone;//--新增-企业联系人电话，只存在非个人车主情形
	
	private String corpContactUser;//--新增-企业联系人姓名，只存在非个人车主情形
	
	private String contactPhone;//--新增- 联系人电话
	
	private String isVaild;//--无效车主标识（0否 1是）
	
	private String weixin;
	
	/**
	 * Returns the stored Timestamp itself; mutating the result, e.g. with setNanos, alters this
	 * bean's currentTime.
	 */
	public Timestamp getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(Timestamp currentTime) {
		this.currentTime = currentTime;
	}

	public String getWorkTel() {
		return workTel;
	}

	public void setWorkTel(String workTel) {
		this.workTel = workTel;
	}

	public String getMobile2() {
		return mobile2;
	}

	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}

	public Integer getRecommendRecommendProd2() {
		return recommendRecommendProd2;
	}

	public void setRecommendRecommendProd2(Integer recommendRecommendProd2) {
		this.recommendRecommendProd2 = recommendRecommendProd2;
	}

	public Integer getWillRecommendService2() {
		return willRecommendService2;
	}

	public void setWillRecommendService2(Integer willRecommendService2) {
		this.willRecommendService2 = willRecommendService2;
	}

	public Integer getLmMainMobile() {
		return lmMainMobile;
	}

	public void setLmMainMobile(Integer lmMainMobile) {
		this.lmMainMobile = lmMainMobile;
	}

/**
 * Three independent Integer slots; the bean imposes no order or uniqueness among them, so the same
 * code can be set in all three.
 */
private Integer industryTypeOne;//:行业类型1
private Integer industryTypeTwo;//:行业类型2
private Integer industryTypeThree;//:行业类型3
	public Integer getIndustryTypeOne() {
		return industryTypeOne;
	}

	public void setIndustryTypeOne(Integer industryTypeOne) {
		this.industryTypeOne = industryTypeOne;
	}

	public Integer getIndustryTypeTwo() {
		return industryTypeTwo;
	}

	public void setIndustryTypeTwo(Integer industryTypeTwo) {
		this.industryTypeTwo = industryTypeTwo;
	}

	public Integer getIndustryTypeThree() {
		return industryTypeThree;
	}

	public void setIndustryTypeThree(Integer industryTypeThree) {
		this.industryTypeThree = industryTypeThree;
	}





}

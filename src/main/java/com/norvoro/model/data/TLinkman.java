/*
 * Holds one owner or contact record as a serializable bean. Each private field is read and written
 * only through its own getter and setter, which store and return the value unchanged with no
 * checks, defaults or conversions. Every field has a reference type, so any value never set reads
 * back as null. Linked fields, such as birthday and age or a car model and its purchase date, are
 * separate slots, and keeping them consistent is left to whoever fills the bean.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

/**
 * 车主/联系人信息表
 * 
 * */
public class TLinkman implements Serializable{

	/**
	 * The identifier is fixed at 1L, so it does not change when fields are added or removed.
	 * Streams written before such a compatible change still deserialize, and fields missing from
	 * the stream are left null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 车主/联系人信息ID
	 * */
	private Long id;
	
	
	/**
	 * 客户ID
	 * */
	private Long ctmId;
	
	
	/**
	 * OEM公司ID
	 * */
	private Long oemCompanyId;
	
	
	/**
	 * 经销商公司ID
	 * */
	private Long dlrCompanyId;
	
	
	/**
	 * 姓名
	 * */
	private String lmName;
	
	
	/**
	 * 性别
	 * */
	private String lmSex;
	
	
	/**
	 * 驾龄
	 * select code,value from base_data where kind = 'DRIVING_AGES'
	 * */
	private String lmProfession;
	
	 /**
     * 职位（字典表）
     * */
    private String lmPosition;
    
    
    /**
	 * 部门（字典表，根据职位来1录入）
	 * */
	private String lmDepartment;
	
	
	 /**
     * 爱好（字典表）
     * */
    private String lmVacation;
    
    /**
     * 爱好的其他项
     * */
   private String otherVacation;
	 
	
	
	/**
	 * 生日
	 * */
	private String lmBirthday;
	
	
	/**
	 * 年龄（通过出生年龄转换而得yyyy-MM-dd）
	 * */
	private String lmAge;
	
	
	/**
	 * 电子邮箱
	 * */
	private String lmEmail;
	
	
	/**
	 * 省（字典表）
	 * */
	private String lmProvince;
	
	
	/**
	 * 区
	 * */
	private String lmRegion;
	
	
	/**
	 * 县级市
	 * */
	private String lmPrefectura;
	
	
	/**
	 * 居住小区
	 * */
	private String lmCommunity;
	
	
	/**
	 * 家庭地址
	 * */
	private String lmFamilyAddress;
	
	
	/**
	 * 家庭结构（字典表）
	 * select * from base_data where kind='FAMILY_STRUCTURE';
	 * */
	private Integer lmFamilyStructure;
	
	
	/**
	 *  车辆感知
     * */
    private String lmDetailApperceive;
    
    
    /**
	 * 电话一（手机Mobile Phone），车主的电话
	 * */
	private String lmMobileOne;
	

	/**
	 * 家庭电话二（手机Mobile Phone）
	 * */
	private String lmMobileTwo;
	
	
	/**
	 * 工作电话
	 * */
	private String lmWorkMobile;
	
	
	/**
	 * 家庭电话
	 * */
	private String lmFamilyMobile;
	
	
	/**
	 * 传真（当电话为车主手机时此处非空）
	 * */
	private String lmFax;
	
	
	/**
	 *  优先联系电话（字典表）
     * */
    private Integer lmMainMobile;
    
    
    /**
     * 微信号
     * */
    private String lmWeixin;
    

	/**
	 * 成为车主日期
	 * */
	private String lmBecominglyDate;
	
	
	/**
	 * 证件类型（字典表）：身份证、组织机构代码证、其他
	 * */
	private String lmCardType;
	
	
	/**
	 * 证件号
	 * */
	private String lmCardNum;
	
	
	/**
	 * 职务(字典表)
	 * */
	private String lmPost;
	
	/**
	 * 所有人关系类型（字典表）
	 * */
	private Integer lmOwnerRelationType;
	
	
	/**
	 * 偏好的联系方式
	 * */
	private String lmEnjoyTouchType;
	
	
	/**
	 * 喜欢的明星 
	 * */
	private String lmActor;
	
	
	/**
	 * 喜欢的活动（字典表）
	 * */
	private String lmLoveActivity;
	
	
	/**
	 * 喜欢的爱好（字典表2）
	 * */
	private String lmLove;
	
	
	/**
	 * 其他爱好
	 * */
	private String lmOtherLove;
	
	
	/**
	 * 婚姻状况(是,否)
	 * */
	private String lmIsMarriage;
	
	
	/**
	 * 年收入（字典表）
	 * */
	private String lmYearIncome;
	
	
	  /**
     * 教育程度（字典表）
     * */
    private String lmEducationLevel;
    
    
    /**
     * 行业类型一（字典表）
     * */
    private String lmIndustryTypeOne;
    
    
    /**
     * 行业类型二（字典表）
     * */
    private String lmIndustryTypeTwo;
    
    
    /**
     * 行业类型三 （字典表）
     * */
    private String lmIndustryTypeThree;
    
    
    /**
     * 购买车型（一）（字典表）
     * */
    private String lmCarModelOne;
    
    
    /**
     * 购买车型（一）购车日期（字典表）
     * */
    private String lmBuycarDateOne;
    
    
    /**
     * 购买车型（二）（字典表）
     * */
    private String lmCarModelTwo;
    
    
    /**
     * 购买车型（二）购车日期（字典表）
     * */
    private String lmBuycarDateTwo;
    
    
    /**
     * 是否介绍购买（bool型)
     * */
    private Integer lmIntroProduct;
    
    
    /**
     * 是否介绍服务
     * */
    private Integer lmIntroduceService;
    
    
    /**
     * 喜欢的活动（字典表）的其他项
     * */
    private String lmLoveOtherActivity;
    
    
    /**
     * 是否车主本人（Y/N）
     * */
	private Integer isMain;
	
	/**
	 * 是否是车主
	 * */
	private Integer isOwner;

	
	/**
	 * 数据有效性（Y/N）
	 * */
	private Integer isDeleted;
	
	
	/**
	 * 创建人
	 * */
	private Long createBy;
	
	
	/**
	 * 创建时间
	 * */
	private Date createTime;
	
	
	/**
	 * 更新人
	 * */
	private Long updateBy;
	
	
	/**
	 * 更新时间
	 * */
	private Date updateTime;
	
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The customer, OEM company and dealer company ids are separate Long references. Nothing here
	 * checks that they refer to matching records or that they are set together.
	 */
	public Long getCtmId() {
		return ctmId;
	}


	public void setCtmId(Long ctmId) {
		this.ctmId = ctmId;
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


	/**
	 * Name and sex are free String values with no length, format or dictionary check.
	 */
	public String getLmName() {
		return lmName;
	}


	public void setLmName(String lmName) {
		this.lmName = lmName;
	}


	public String getLmSex() {
		return lmSex;
	}


	public void setLmSex(String lmSex) {
		this.lmSex = lmSex;
	}


	/**
	 * The stored code string comes back untouched, and no lookup against the base_data list named
	 * on the field happens in this class.
	 */
	public String getLmProfession() {
		return lmProfession;
	}


	public void setLmProfession(String lmProfession) {
		this.lmProfession = lmProfession;
	}


	/**
	 * Position and department are stored separately. The field comment ties department to
	 * position, but neither setter checks or derives one from the other.
	 */
	public String getLmPosition() {
		return lmPosition;
	}


	public void setLmPosition(String lmPosition) {
		this.lmPosition = lmPosition;
	}


	public String getLmDepartment() {
		return lmDepartment;
	}


	public void setLmDepartment(String lmDepartment) {
		this.lmDepartment = lmDepartment;
	}


	/**
	 * The dictionary choice and its free-text "other" entry are separate fields. Because
	 * getOtherVacation has no lm prefix, its bean property name is otherVacation.
	 */
	public String getLmVacation() {
		return lmVacation;
	}


	public void setLmVacation(String lmVacation) {
		this.lmVacation = lmVacation;
	}
	
	public String getOtherVacation() {
		return otherVacation;
	}
	
	public void setOtherVacation(String otherVacation) {
		this.otherVacation = otherVacation;
	}

	/**
	 * Birthday is a String rather than a Date, so no format is enforced. Setting it does not
	 * update lmAge, which has its own setter.
	 */
	public String getLmBirthday() {
		return lmBirthday;
	}


	public void setLmBirthday(String lmBirthday) {
		this.lmBirthday = lmBirthday;
	}


	/**
	 * Age is a stored String, not a value computed on read. If only the birthday changes, this
	 * keeps returning the old age until setLmAge is called.
	 */
	public String getLmAge() {
		return lmAge;
	}


	public void setLmAge(String lmAge) {
		this.lmAge = lmAge;
	}


	public String getLmEmail() {
		return lmEmail;
	}


	public void setLmEmail(String lmEmail) {
		this.lmEmail = lmEmail;
	}


	/**
	 * Province, region, county-level city, community and family address are five separate strings.
	 * Nothing joins them into one address or checks that a lower level belongs to the higher one.
	 */
	public String getLmProvince() {
		return lmProvince;
	}


	public void setLmProvince(String lmProvince) {
		this.lmProvince = lmProvince;
	}


	public String getLmRegion() {
		return lmRegion;
	}


	public void setLmRegion(String lmRegion) {
		this.lmRegion = lmRegion;
	}


	public String getLmPrefectura() {
		return lmPrefectura;
	}


	public void setLmPrefectura(String lmPrefectura) {
		this.lmPrefectura = lmPrefectura;
	}


	public String getLmCommunity() {
		return lmCommunity;
	}


	public void setLmCommunity(String lmCommunity) {
		this.lmCommunity = lmCommunity;
	}


	public String getLmFamilyAddress() {
		return lmFamilyAddress;
	}


	public void setLmFamilyAddress(String lmFamilyAddress) {
		this.lmFamilyAddress = lmFamilyAddress;
	}


	/**
	 * Family structure is an Integer, unlike most coded fields here. A caller reading it into an
	 * int must handle the null of an unset value first, or unboxing throws NullPointerException.
	 */
	public Integer getLmFamilyStructure() {
		return lmFamilyStructure;
	}


	public void setLmFamilyStructure(Integer lmFamilyStructure) {
		this.lmFamilyStructure = lmFamilyStructure;
	}


	public String getLmDetailApperceive() {
		return lmDetailApperceive;
	}


	public void setLmDetailApperceive(String lmDetailApperceive) {
		this.lmDetailApperceive = lmDetailApperceive;
	}


	/**
	 * The four phone fields are independent strings with no format check. None is required, so any
	 * of them may read back null.
	 */
	public String getLmMobileOne() {
		return lmMobileOne;
	}


	public void setLmMobileOne(String lmMobileOne) {
		this.lmMobileOne = lmMobileOne;
	}


	public String getLmMobileTwo() {
		return lmMobileTwo;
	}


	public void setLmMobileTwo(String lmMobileTwo) {
		this.lmMobileTwo = lmMobileTwo;
	}


	public String getLmWorkMobile() {
		return lmWorkMobile;
	}


	public void setLmWorkMobile(String lmWorkMobile) {
		this.lmWorkMobile = lmWorkMobile;
	}


	public String getLmFamilyMobile() {
		return lmFamilyMobile;
	}


	public void setLmFamilyMobile(String lmFamilyMobile) {
		this.lmFamilyMobile = lmFamilyMobile;
	}


	/**
	 * The field comment states when fax should be filled, but the setter stores any value, and
	 * nothing here enforces that rule.
	 */
	public String getLmFax() {
		return lmFax;
	}


	public void setLmFax(String lmFax) {
		this.lmFax = lmFax;
	}


	/**
	 * This is an Integer code, not a phone number. Nothing in this class checks that the phone
	 * field it points to is filled.
	 */
	public Integer getLmMainMobile() {
		return lmMainMobile;
	}


	public void setLmMainMobile(Integer lmMainMobile) {
		this.lmMainMobile = lmMainMobile;
	}


	public String getLmWeixin() {
		return lmWeixin;
	}


	public void setLmWeixin(String lmWeixin) {
		this.lmWeixin = lmWeixin;
	}


	public String getLmBecominglyDate() {
		return lmBecominglyDate;
	}


	public void setLmBecominglyDate(String lmBecominglyDate) {
		this.lmBecominglyDate = lmBecominglyDate;
	}


	/**
	 * Card type and card number are set separately, and no check ties a number's format to its
	 * type.
	 */
	public String getLmCardType() {
		return lmCardType;
	}


	public void setLmCardType(String lmCardType) {
		this.lmCardType = lmCardType;
	}


	public String getLmCardNum() {
		return lmCardNum;
	}


	public void setLmCardNum(String lmCardNum) {
		this.lmCardNum = lmCardNum;
	}


	public String getLmPost() {
		return lmPost;
	}


	public void setLmPost(String lmPost) {
		this.lmPost = lmPost;
	}


	/**
	 * This is an Integer code, so an unset value reads back null and must be checked before
	 * unboxing.
	 */
	public Integer getLmOwnerRelationType() {
		return lmOwnerRelationType;
	}


	public void setLmOwnerRelationType(Integer lmOwnerRelationType) {
		this.lmOwnerRelationType = lmOwnerRelationType;
	}


	public String getLmEnjoyTouchType() {
		return lmEnjoyTouchType;
	}


	public void setLmEnjoyTouchType(String lmEnjoyTouchType) {
		this.lmEnjoyTouchType = lmEnjoyTouchType;
	}


	public String getLmActor() {
		return lmActor;
	}


	public void setLmActor(String lmActor) {
		this.lmActor = lmActor;
	}


	/**
	 * Each activity or hobby choice has a free-text companion (lmLoveOtherActivity, lmOtherLove).
	 * Changing the main choice does not clear or fill its companion.
	 */
	public String getLmLoveActivity() {
		return lmLoveActivity;
	}

	
	public void setLmLoveActivity(String lmLoveActivity) {
		this.lmLoveActivity = lmLoveActivity;
	}
	

	public String getLmLove() {
		return lmLove;
	}


	public void setLmLove(String lmLove) {
		this.lmLove = lmLove;
	}


	public String getLmOtherLove() {
		return lmOtherLove;
	}


	public void setLmOtherLove(String lmOtherLove) {
		this.lmOtherLove = lmOtherLove;
	}


	/**
	 * Marriage status is a free String, and nothing restricts it to the two values named in the
	 * field comment.
	 */
	public String getLmIsMarriage() {
		return lmIsMarriage;
	}


	public void setLmIsMarriage(String lmIsMarriage) {
		this.lmIsMarriage = lmIsMarriage;
	}


	public String getLmYearIncome() {
		return lmYearIncome;
	}


	public void setLmYearIncome(String lmYearIncome) {
		this.lmYearIncome = lmYearIncome;
	}


	public String getLmEducationLevel() {
		return lmEducationLevel;
	}


	public void setLmEducationLevel(String lmEducationLevel) {
		this.lmEducationLevel = lmEducationLevel;
	}


	/**
	 * Each car model and its purchase date are paired only by name. Setting one leaves the other
	 * untouched, so a model can be present with a null date.
	 */
	public String getLmCarModelOne() {
		return lmCarModelOne;
	}


	public void setLmCarModelOne(String lmCarModelOne) {
		this.lmCarModelOne = lmCarModelOne;
	}


	public String getLmBuycarDateOne() {
		return lmBuycarDateOne;
	}


	public void setLmBuycarDateOne(String lmBuycarDateOne) {
		this.lmBuycarDateOne = lmBuycarDateOne;
	}


	public String getLmCarModelTwo() {
		return lmCarModelTwo;
	}


	public void setLmCarModelTwo(String lmCarModelTwo) {
		this.lmCarModelTwo = lmCarModelTwo;
	}


	public String getLmBuycarDateTwo() {
		return lmBuycarDateTwo;
	}


	public void setLmBuycarDateTwo(String lmBuycarDateTwo) {
		this.lmBuycarDateTwo = lmBuycarDateTwo;
	}


	/**
	 * Though the field comment describes a yes/no flag, the value is an Integer, and any integer
	 * or null is accepted.
	 */
	public Integer getLmIntroProduct() {
		return lmIntroProduct;
	}


	public void setLmIntroProduct(Integer lmIntroProduct) {
		this.lmIntroProduct = lmIntroProduct;
	}


	public Integer getLmIntroduceService() {
		return lmIntroduceService;
	}


	public void setLmIntroduceService(Integer lmIntroduceService) {
		this.lmIntroduceService = lmIntroduceService;
	}


	public String getLmLoveOtherActivity() {
		return lmLoveOtherActivity;
	}


	public void setLmLoveOtherActivity(String lmLoveOtherActivity) {
		this.lmLoveOtherActivity = lmLoveOtherActivity;
	}


	/**
	 * The isMain, isOwner and isDeleted flags are Integers, not booleans. Callers comparing them
	 * must guard against null before unboxing.
	 */
	public Integer getIsMain() {
		return isMain;
	}


	public void setIsMain(Integer isMain) {
		this.isMain = isMain;
	}


	public Integer getIsOwner() {
		return isOwner;
	}


	public void setIsOwner(Integer isOwner) {
		this.isOwner = isOwner;
	}


	/**
	 * Setting the delete flag only changes this field. The bean takes no other action, so leaving
	 * out deleted records is up to the code that reads it.
	 */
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


	/**
	 * The setter keeps the caller's own Date object, and the getter returns that same object.
	 * Changing the Date afterwards therefore also changes this record's create time.
	 */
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


	/**
	 * As with createTime, the stored Date is shared with the caller rather than copied.
	 */
	public Date getUpdateTime() {
		return updateTime;
	}


	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	/**
	 * The three industry-type fields are independent, with no ordering rule. A later one may be
	 * set while an earlier one is null.
	 */
	public String getLmIndustryTypeOne() {
		return lmIndustryTypeOne;
	}
	
	public void setLmIndustryTypeOne(String lmIndustryTypeOne) {
		this.lmIndustryTypeOne = lmIndustryTypeOne;
	}
	
	
	public String getLmIndustryTypeTwo() {
		return lmIndustryTypeTwo;
	}
	
	public void setLmIndustryTypeTwo(String lmIndustryTypeTwo) {
		this.lmIndustryTypeTwo = lmIndustryTypeTwo;
	}
	
	
	public String getLmIndustryTypeThree() {
		return lmIndustryTypeThree;
	}
	
	public void setLmIndustryTypeThree(String lmIndustryTypeThree) {
		this.lmIndustryTypeThree = lmIndustryTypeThree;
	}

	/**
	 * @return serialVersionUID
	 */
	public static long getSerialVersionUID() {
		// Returns the fixed 1L from the static constant. Being static, it belongs to the class,
		// not to any one record.
		return serialVersionUID;
	}
	
}

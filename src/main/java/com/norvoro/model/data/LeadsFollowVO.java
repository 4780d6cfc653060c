/*
 * Carries one lead's follow-up record: location, contact channels, buying preferences and several
 * Integer status flags. Each field has a plain getter and setter with no validation, and all
 * fields start as null through the implicit no-argument constructor. The community field is
 * declared after the accessors that use it, which Java allows because a field is visible
 * throughout its class body.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LeadsFollowVO implements Serializable {

	/**
	 * Kept fixed so serialized copies stay readable while fields are added or removed; changing it
	 * makes older streams fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 888684471537255309L;
	private Long id;
	
	private Long leadsId;//线索ID
	
	private Integer purpose;//获取途径
	
	private Integer isCreate;//是否建卡
	
	private String postCode;//邮编

	/**
	 * Province, city and county are numeric ids, whereas postCode and address are strings; the
	 * class does not check that the three ids belong together.
	 */
	private Long province;//省份

	private Long city;//城市

	private Long county;//区县

	private String detailFeeling;//用户感受

	private String opportunityBrand;//意向品牌
	
	private String address;//客户通信地址
	
	private Integer gender;//客户性别
	
	/**
	 * The Date fields are mutable java.util.Date objects, stored and returned by reference. A
	 * caller that changes a Date after setting it therefore changes this bean too.
	 */
	private Date leadsCreateTime;//线索创建时间
	
	private Date createCardTime;//创建建卡时间
	
	/**
	 * The is-prefixed fields are Integer flags, not booleans. They may be null or any int, and
	 * unboxing a null one in a condition throws NullPointerException.
	 */
	private Integer isRepeat;//重复线索校验
	
	private Integer isVaild;
	
	private String email;//电子邮箱
	
	/**
	 * The class does not order these dates against each other: createCardEndtime may be earlier
	 * than createCardTime, and planBuyTime earlier than leadsCreateTime.
	 */
	private Date createCardEndtime;//最后一次建卡时间
	
	private Date planBuyTime;//计划购车时间
	
	private String laiwang;//来往
	
	private String forum;//论坛
	
	private String forumInputLefter;//论坛留下的信息
	
	private String otherConnect;//其他联系信息
	
	private String remark;//备注
	
	/**
	 * BigDecimal keeps an exact decimal price. Compare values with compareTo, because equals also
	 * compares scale and so treats 100.0 and 100.00 as different.
	 */
	private BigDecimal opportunityPrice;//意向价格
	
	private String opportunityVelModel;//意向车款
	
	private String opportunityVelSeries;//意向车系
	
	private String opportunityVelColor;//意向车色
	
	private Integer isClean;//是否已经被清洗

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Long getCity() {
		return city;
	}

	public void setCity(Long city) {
		this.city = city;
	}

	/**
	 * Reads the community field, which is declared at the bottom of the class; the getter works
	 * the same as if the field were declared at the top.
	 */
	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public Long getCounty() {
		return county;
	}

	public void setCounty(Long county) {
		this.county = county;
	}

	public Date getCreateCardEndtime() {
		return createCardEndtime;
	}

	public void setCreateCardEndtime(Date createCardEndtime) {
		this.createCardEndtime = createCardEndtime;
	}

	public Date getCreateCardTime() {
		return createCardTime;
	}

	public void setCreateCardTime(Date createCardTime) {
		this.createCardTime = createCardTime;
	}

	public String getDetailFeeling() {
		return detailFeeling;
	}

	public void setDetailFeeling(String detailFeeling) {
		this.detailFeeling = detailFeeling;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getForum() {
		return forum;
	}

	public void setForum(String forum) {
		this.forum = forum;
	}

	public String getForumInputLefter() {
		return forumInputLefter;
	}

	public void setForumInputLefter(String forumInputLefter) {
		this.forumInputLefter = forumInputLefter;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}




	public Integer getIsClean() {
		return isClean;
	}

	public void setIsClean(Integer isClean) {
		this.isClean = isClean;
	}

	public Integer getIsCreate() {
		return isCreate;
	}

	public void setIsCreate(Integer isCreate) {
		this.isCreate = isCreate;
	}

	public Integer getIsRepeat() {
		return isRepeat;
	}

	public void setIsRepeat(Integer isRepeat) {
		this.isRepeat = isRepeat;
	}

	public Integer getIsVaild() {
		return isVaild;
	}

	public void setIsVaild(Integer isVaild) {
		this.isVaild = isVaild;
	}

	public String getLaiwang() {
		return laiwang;
	}

	public void setLaiwang(String laiwang) {
		this.laiwang = laiwang;
	}

	public Date getLeadsCreateTime() {
		return leadsCreateTime;
	}

	public void setLeadsCreateTime(Date leadsCreateTime) {
		this.leadsCreateTime = leadsCreateTime;
	}

	public Long getLeadsId() {
		return leadsId;
	}

	public void setLeadsId(Long leadsId) {
		this.leadsId = leadsId;
	}

	public String getOpportunityBrand() {
		return opportunityBrand;
	}

	public void setOpportunityBrand(String opportunityBrand) {
		this.opportunityBrand = opportunityBrand;
	}

	public BigDecimal getOpportunityPrice() {
		return opportunityPrice;
	}

	public void setOpportunityPrice(BigDecimal opportunityPrice) {
		this.opportunityPrice = opportunityPrice;
	}

	public String getOpportunityVelColor() {
		return opportunityVelColor;
	}

	public void setOpportunityVelColor(String opportunityVelColor) {
		this.opportunityVelColor = opportunityVelColor;
	}

	public String getOpportunityVelModel() {
		return opportunityVelModel;
	}

	public void setOpportunityVelModel(String opportunityVelModel) {
		this.opportunityVelModel = opportunityVelModel;
	}

	public String getOpportunityVelSeries() {
		return opportunityVelSeries;
	}

	public void setOpportunityVelSeries(String opportunityVelSeries) {
		this.opportunityVelSeries = opportunityVelSeries;
	}

	public String getOtherConnect() {
		return otherConnect;
	}

	public void setOtherConnect(String otherConnect) {
		this.otherConnect = otherConnect;
	}

	public Date getPlanBuyTime() {
		return planBuyTime;
	}

	public void setPlanBuyTime(Date planBuyTime) {
		this.planBuyTime = planBuyTime;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public Long getProvince() {
		return province;
	}

	public void setProvince(Long province) {
		this.province = province;
	}

	public Integer getPurpose() {
		return purpose;
	}

	public void setPurpose(Integer purpose) {
		this.purpose = purpose;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * This field is declared after all the accessors. Its getter and setter near the top still
	 * reach it, and it is serialized like the other instance fields.
	 */
	private String community;//小区

	
	
	
}

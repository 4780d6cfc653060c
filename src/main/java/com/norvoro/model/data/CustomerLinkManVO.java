/*
 * Plain bean for one contact person tied to a customer through ctmId. It holds the contact's name,
 * relation-type name, card type and number, province id and the owning company ids. Unlike its
 * sibling customer beans it does not implement Serializable, so Java object serialization rejects
 * it as is.
 */
package com.norvoro.model.data;

public class CustomerLinkManVO {
	
	private Long id;

	private String lmOwnerRelationTypeName;
	
	private Long ctmId;
	
	private Long oemCompanyId;
	
	private Long dlrCompanyId;
	
	private String lmName;
	
	/**
	 * The card type is a bare Integer code, and this class holds no mapping for it.
	 */
	private Integer lmCardType;
	
	private String lmCardNum;
	
	/**
	 * The province is kept as a Long id, not as a name.
	 */
	private Long lmProvince;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLmOwnerRelationTypeName() {
		return lmOwnerRelationTypeName;
	}

	public void setLmOwnerRelationTypeName(String lmOwnerRelationTypeName) {
		this.lmOwnerRelationTypeName = lmOwnerRelationTypeName;
	}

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

	public String getLmName() {
		return lmName;
	}

	public void setLmName(String lmName) {
		this.lmName = lmName;
	}

	public Integer getLmCardType() {
		return lmCardType;
	}

	public void setLmCardType(Integer lmCardType) {
		this.lmCardType = lmCardType;
	}

	public String getLmCardNum() {
		return lmCardNum;
	}

	public void setLmCardNum(String lmCardNum) {
		this.lmCardNum = lmCardNum;
	}

	public Long getLmProvince() {
		return lmProvince;
	}

	public void setLmProvince(Long lmProvince) {
		this.lmProvince = lmProvince;
	}

}

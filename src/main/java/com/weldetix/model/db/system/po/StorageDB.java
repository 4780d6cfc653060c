/*
 * Holds one storage record: id, code, name, lead time and four tag fields. All of them are Strings
 * behind plain accessors.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class StorageDB implements Serializable{
	public String storageId;		//	仓库ID
	public String storageCode;		//	仓库代码
	public String storageName;		//	仓库名称
	/**
	 * leadTime is text, not a number or duration, so any arithmetic on it first needs the caller
	 * to parse it.
	 */
	public String leadTime;								//	交货时间
	public String workshopTag;								//	对应车间
	/**
	 * The tag fields workshopTag, systemTag, isNegative and giftStorageTag are Strings. systemTag
	 * here is stored raw, unlike BrandDB, where it passes through Tools.getStringStr, and unlike
	 * the Integer systemTag of RepairTypeDB.
	 */
	public String systemTag;								//	是否有效
	public String isNegative;							//	是否允许负库存
	public String giftStorageTag;		//	是否特殊仓
	
	public String getStorageId() {
		return storageId;
	}
	public String getStorageCode() {
		return storageCode;
	}
	public String getStorageName() {
		return storageName;
	}
	public String getLeadTime() {
		return leadTime;
	}
	public String getWorkshopTag() {
		return workshopTag;
	}
	public String getSystemTag() {
		return systemTag;
	}
	public String getIsNegative() {
		return isNegative;
	}
	public String getGiftStorageTag() {
		return giftStorageTag;
	}
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}
	public void setStorageCode(String storageCode) {
		this.storageCode = storageCode;
	}
	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}
	public void setLeadTime(String leadTime) {
		this.leadTime = leadTime;
	}
	public void setWorkshopTag(String workshopTag) {
		this.workshopTag = workshopTag;
	}
	public void setSystemTag(String systemTag) {
		this.systemTag = systemTag;
	}
	public void setIsNegative(String isNegative) {
		this.isNegative = isNegative;
	}
	public void setGiftStorageTag(String giftStorageTag) {
		this.giftStorageTag = giftStorageTag;
	}
	
}

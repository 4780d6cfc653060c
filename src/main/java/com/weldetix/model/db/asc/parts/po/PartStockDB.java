/*
 * Holds one part-stock record as String fields with getters and setters, plus a list of QRCodeBean
 * objects. ExtPartStock.getPartList fills many of these fields from fixed byte slices; the rest,
 * such as the sender, receiver and QR text fields, are set only through their setters. Some fields
 * start as empty strings and others as null. The getters for model, storagePosition and unit
 * return "" when the stored text, trimmed, is the literal word null.
 */
package com.weldetix.model.db.asc.parts.po;

import com.weldetix.model.db.system.extendpo.QRCodeBean;

import java.io.Serializable;
import java.util.List;

/**
 * 零件库存基础信息表实体
 */
public class PartStockDB implements Serializable{
	/**
	 * Filled from bytes 0 to 9 by the fixed-layout parse; it starts null, unlike plantNo below,
	 * which starts as "" and is parsed from bytes 10 to 19.
	 */
	private String stockId;
	private String plantNo = "";
	/**
	 * Parsed from a 20-byte slot (363 to 382); model comes from 100 bytes (383 to 482).
	 */
	private String series = "";
	private String model = "";

	/**
	 * productingArea, minPackage and meetNeedRate take 30, 20 and 5 bytes in the parsed layout;
	 * these fields start null.
	 */
	private String productingArea;
	private String minPackage;
	private String meetNeedRate;
	/**
	 * The parser writes this field, while latestPrice further down is a different field that it
	 * leaves at "".
	 */
	private String lastestPrice;
	private String lastStockIn;
	private String lastStockOut;
	/**
	 * Parsed from 4 bytes (20 to 23); storagePosition comes from the next 10 bytes (24 to 33).
	 */
	private String storageCode = "";
	private String storagePosition = "";
	/**
	 * Not set by the parser; only its setter writes it.
	 */
	private String srcStoragePosition;
	/**
	 * Parsed from 18 bytes (34 to 51); partName has the 100-byte slot 70 to 169, and spellCode the
	 * 20 bytes after it.
	 */
	private String partNo = "";
	private String partName  = "";
	private String spellCode = "";
	/**
	 * pRpo and nRpo are not filled by the parser and start null.
	 */
	private String pRpo;
	private String nRpo;
	private String unit  = "";
	/**
	 * Quantities and prices are kept as text exactly as sliced, not as numbers: stockQuantity
	 * takes 10 bytes, costPrice 14, and salePrice, claimPrice and sgmLimitPrice 12 each.
	 */
	private String stockQuantity = "";
	private String latestPrice = "";
	private String costPrice = "";
	private String salePrice = "";
	private String claimPrice = "";
	private String sgmLimitPrice = "";
	/**
	 * Widest parsed slot, 200 bytes (607 to 806).
	 */
	private String remark = "";
	private String addRate;
	/**
	 * Parsed from 14 bytes (276 to 289).
	 */
	private String costAmount = "";
	/**
	 * maxStock and minStock take 10 bytes each (290 to 309); they and the fields down to status
	 * start null.
	 */
	private String maxStock ;
	private String minStock;
	/**
	 * Only 3 bytes (310 to 312) in the parsed layout.
	 */
	private String leadTime;
	/**
	 * borrowQuantity, lendQuantity and optionQuantity take 10 bytes each, from 313 to 342; brand
	 * takes 20 bytes (343 to 362).
	 */
	private String borrowQuantity;
	private String lendQuantity;
	private String brand;
	private String optionQuantity;
	/**
	 * realStock is parsed from bytes 597 to 606, and optionNo from 18 bytes at 579 to 596.
	 */
	private String realStock;
	private String optionNo;
	/**
	 * A single byte at offset 578.
	 */
	private String status ;
	/**
	 * subItem, subItemDesc and groupDesc are not parsed; groupCode is, from 18 bytes at 52 to 69.
	 */
	private String subItem;
	private String subItemDesc;
	private String groupCode;
	private String groupDesc;
	/**
	 * Not filled by the parser; set only through their setters.
	 */
	private String createBy;
	private String createDate;
	private String updateBy;
	private String updateDate;
	
	private String mainSalePrice;//主销价格（配件属性）
	private String lastestPriceWithTax;//含税最新采购价（配件属性）
	private String partStatus;
	/**
	 * Parsed from 5 bytes (826 to 830).
	 */
	private String convertRate;
	
	/**
	 * Parsed from 10 bytes (831 to 840).
	 */
	private String partQuantity;
	
	/**
	 * Parsed from 18 bytes (807 to 824).
	 */
	private String necessary;
	
	/**
	 * A single byte at offset 825.
	 */
	private String systemTag;
	
	//关联二维码
	private  List<QRCodeBean> qrCodes;
	
	 //接受人厂商代码
    private String receiver = "";
    
    //接受人名称
    private String receiverName = "";
    
    //是否组装件
    private String isMainPart = "";
    
    //发送人厂商代码
    private String sender = "";
    
    //发送人名称
    private String senderName = "";
    
    //配件关联二维码数量
    private String qrItemCount = "";
    
    //配件关联二维码序列
    private String qrCodeList = "";
    
    //配件关联二维码状态列表
    private String qrReasonList = "";
    
    //采购价
    private String partPrice = "";
    
    //采购合计金额
    private String partAmount = "";
    
    //是否加条码管理配件
    private  String isMainPartNo = "";
    
    /**
     * Filled from the last byte of each parsed record, offset 841.
     */
    public String getIsMainPartNo() {
		return isMainPartNo;
	}
	public void setIsMainPartNo(String isMainPartNo) {
		this.isMainPartNo = isMainPartNo;
	}
	public String getPartPrice() {
		return partPrice;
	}
	public void setPartPrice(String partPrice) {
		this.partPrice = partPrice;
	}
	public String getPartAmount() {
		return partAmount;
	}
	public void setPartAmount(String partAmount) {
		this.partAmount = partAmount;
	}
	public String getQrItemCount() {
		return qrItemCount;
	}
	public void setQrItemCount(String qrItemCount) {
		this.qrItemCount = qrItemCount;
	}
	public String getQrCodeList() {
		return qrCodeList;
	}
	public void setQrCodeList(String qrCodeList) {
		this.qrCodeList = qrCodeList;
	}
	public String getQrReasonList() {
		return qrReasonList;
	}
	public void setQrReasonList(String qrReasonList) {
		this.qrReasonList = qrReasonList;
	}
	public String getReceiver() {
		return receiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getReceiverName() {
		return receiverName;
	}
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	public String getIsMainPart() {
		return isMainPart;
	}
	public void setIsMainPart(String isMainPart) {
		this.isMainPart = isMainPart;
	}
	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public String getSenderName() {
		return senderName;
	}
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	
	/**
	 * Returns the stored list reference, null until setQrCodes is called; qrCodeList is a separate
	 * String field.
	 */
	public List<QRCodeBean> getQrCodes() {
		return qrCodes;
	}
	public void setQrCodes(List<QRCodeBean> qrCodes) {
		this.qrCodes = qrCodes;
	}
	public String getSystemTag() {
		return systemTag;
	}
	public void setSystemTag(String systemTag) {
		this.systemTag = systemTag;
	}
	public String getConvertRate() {
		return convertRate;
	}
	public void setConvertRate(String convertRate) {
		this.convertRate = convertRate;
	}
	public String getPartStatus() {
		return partStatus;
	}
	public void setPartStatus(String partStatus) {
		this.partStatus = partStatus;
	}
	public String getSeries() {
		return series;
	}
	public void setSeries(String series) {
		this.series = series;
	}
	/**
	 * Compares the trimmed text with the literal "null" and maps only that to ""; any other text,
	 * padding included, is returned as stored. For example " null " gives "", while "A1 " gives
	 * "A1 ". It needs model to be non-null, because setModel(null) would make trim() throw.
	 */
	public String getModel() {
		// 字符串"null"按空处理
		if(model.trim().equals("null")){
			return "";
		}else{
			return model;
		}
		
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getProductingArea() {
		return productingArea;
	}
	public void setProductingArea(String productingArea) {
		this.productingArea = productingArea;
	}
	public String getMinPackage() {
		return minPackage;
	}
	public void setMinPackage(String minPackage) {
		this.minPackage = minPackage;
	}
	public String getMeetNeedRate() {
		return meetNeedRate;
	}
	public void setMeetNeedRate(String meetNeedRate) {
		this.meetNeedRate = meetNeedRate;
	}
	public String getLastestPrice() {
		return lastestPrice;
	}
	public void setLastestPrice(String lastestPrice) {
		this.lastestPrice = lastestPrice;
	}
	public String getLastStockIn() {
		return lastStockIn;
	}
	public void setLastStockIn(String lastStockIn) {
		this.lastStockIn = lastStockIn;
	}
	public String getLastStockOut() {
		return lastStockOut;
	}
	public void setLastStockOut(String lastStockOut) {
		this.lastStockOut = lastStockOut;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStockId() {
		return stockId;
	}
	public void setStockId(String stockId) {
		this.stockId = stockId;
	}
	public String getPlantNo() {
		return plantNo;
	}
	public void setPlantNo(String plantNo) {
		this.plantNo = plantNo;
	}
	public String getStorageCode() {
		return storageCode;
	}
	public void setStorageCode(String storageCode) {
		this.storageCode = storageCode;
	}
	public String getStoragePosition() {
		// Same rule as getModel: a trimmed literal "null" becomes "", and anything else is
		// returned untouched.
		if(storagePosition.trim().equals("null")){
			return "";
		}else{
			return storagePosition;
		}
		
	}
	public void setStoragePosition(String storagePosition) {
		this.storagePosition = storagePosition;
	}
	public String getSrcStoragePosition() {
		return srcStoragePosition;
	}
	public void setSrcStoragePosition(String srcStoragePosition) {
		this.srcStoragePosition = srcStoragePosition;
	}
	public String getPartNo() {
		return partNo;
	}
	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}
	
	public String getGroupDesc() {
		return groupDesc;
	}
	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}
	public String getGroupCode() {
		return groupCode;
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	public String getSubItemDesc() {
		return subItemDesc;
	}
	public void setSubItemDesc(String subItemDesc) {
		this.subItemDesc = subItemDesc;
	}
	public String getSubItem() {
		return subItem;
	}
	
	public void setSubItem(String subItem) {
		this.subItem = subItem;
	}
	public String getOptionNo() {
		return optionNo;
	}
	public void setOptionNo(String optionNo) {
		this.optionNo = optionNo;
	}
	public String getPartName() {
		return partName;
	}
	public void setPartName(String partName) {
		this.partName = partName;
	}
	public String getSpellCode() {
		return spellCode;
	}
	public void setSpellCode(String spellCode) {
		this.spellCode = spellCode;
	}
	public String getpRpo() {
		return pRpo;
	}
	public void setpRpo(String pRpo) {
		this.pRpo = pRpo;
	}
	public String getnRpo() {
		return nRpo;
	}
	public void setnRpo(String nRpo) {
		this.nRpo = nRpo;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getUnit() {
		// Same "null"-to-empty mapping as getModel; unit is parsed from 12 bytes (190 to 201).
		if(unit.trim().equals("null")){
			return "";
		}else{
			return unit;
		}
		
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getStockQuantity() {
		return stockQuantity;
	}
	public void setStockQuantity(String stockQuantity) {
		this.stockQuantity = stockQuantity;
	}
	public String getRealStock() {
		return realStock;
	}
	public void setRealStock(String realStock) {
		this.realStock = realStock;
	}
	public String getOptionQuantity() {
		return optionQuantity;
	}
	public void setOptionQuantity(String optionQuantity) {
		this.optionQuantity = optionQuantity;
	}
	public String getLatestPrice() {
		return latestPrice;
	}
	public void setLatestPrice(String latestPrice) {
		this.latestPrice = latestPrice;
	}
	public String getCostPrice() {
		return costPrice;
	}
	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}
	public String getSalePrice() {
		return salePrice;
	}
	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}
	public String getClaimPrice() {
		return claimPrice;
	}
	public void setClaimPrice(String claimPrice) {
		this.claimPrice = claimPrice;
	}
	public String getSgmLimitPrice() {
		return sgmLimitPrice;
	}
	public void setSgmLimitPrice(String sgmLimitPrice) {
		this.sgmLimitPrice = sgmLimitPrice;
	}
	public String getCostAmount() {
		return costAmount;
	}
	public void setCostAmount(String costAmount) {
		this.costAmount = costAmount;
	}
	public String getMaxStock() {
		return maxStock;
	}
	public void setMaxStock(String maxStock) {
		this.maxStock = maxStock;
	}
	public String getMinStock() {
		return minStock;
	}
	public void setMinStock(String minStock) {
		this.minStock = minStock;
	}
	public String getLeadTime() {
		return leadTime;
	}
	public void setLeadTime(String leadTime) {
		this.leadTime = leadTime;
	}
	public String getBorrowQuantity() {
		return borrowQuantity;
	}
	public void setBorrowQuantity(String borrowQuantity) {
		this.borrowQuantity = borrowQuantity;
	}
	public String getLendQuantity() {
		return lendQuantity;
	}
	public void setLendQuantity(String lendQuantity) {
		this.lendQuantity = lendQuantity;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getCreateBy() {
		return createBy;
	}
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
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	/**
	 * addRate is not parsed and stays null until setAddRate is called.
	 */
	public String getAddRate() {
		return addRate;
	}
	public void setAddRate(String addRate) {
		this.addRate = addRate;
	}
	public String getMainSalePrice() {
		return mainSalePrice;
	}
	public void setMainSalePrice(String mainSalePrice) {
		this.mainSalePrice = mainSalePrice;
	}
	public String getLastestPriceWithTax() {
		return lastestPriceWithTax;
	}
	public void setLastestPriceWithTax(String lastestPriceWithTax) {
		this.lastestPriceWithTax = lastestPriceWithTax;
	}
	/**
	 * Holds the 10-byte partQuantity slice when built by the parser, otherwise null until set.
	 */
	public String getPartQuantity() {
		return partQuantity;
	}
	public void setPartQuantity(String partQuantity) {
		this.partQuantity = partQuantity;
	}
	/**
	 * Holds the 18-byte necessary slice when parsed, otherwise null until set.
	 */
	public String getNecessary() {
		return necessary;
	}
	public void setNecessary(String necessary) {
		this.necessary = necessary;
	}
	
}

/*
 * Carries one package-part row and its pricing as String fields, filled through setters and read
 * through getters, with nothing computed or checked in between. The fields are public as well as
 * having accessors, so a direct field write and a setter call change the same value. No field has
 * an initializer, so anything never set reads as null.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class QueryPackagePartAndPriceDB implements Serializable
{
	public String packagePartId;
	public String packageId;
	public String storageCode;
	public String partNo;
	public String partName;
	/**
	 * Quantity, sale price, amount and claim price are all Strings, so any arithmetic needs the
	 * caller to parse them. Null or non-numeric text is stored and returned unchanged.
	 */
	public String partQuantity;
	public String salePrice;
	public String amount;
	public String claimPrice;
	public String unit;
	
	public String getPackagePartId()
	{
		return packagePartId;
	}
	public String getPackageId()
	{
		return packageId;
	}
	public String getStorageCode()
	{
		return storageCode;
	}
	public String getPartNo()
	{
		return partNo;
	}
	public String getPartName()
	{
		return partName;
	}
	public String getPartQuantity()
	{
		return partQuantity;
	}
	public String getSalePrice()
	{
		return salePrice;
	}
	public String getAmount()
	{
		return amount;
	}
	public String getClaimPrice()
	{
		return claimPrice;
	}
	public String getUnit()
	{
		return unit;
	}
	public void setPackagePartId(String packagePartId)
	{
		this.packagePartId = packagePartId;
	}
	public void setPackageId(String packageId)
	{
		this.packageId = packageId;
	}
	public void setStorageCode(String storageCode)
	{
		this.storageCode = storageCode;
	}
	public void setPartNo(String partNo)
	{
		this.partNo = partNo;
	}
	public void setPartName(String partName)
	{
		this.partName = partName;
	}
	public void setPartQuantity(String partQuantity)
	{
		this.partQuantity = partQuantity;
	}
	public void setSalePrice(String salePrice)
	{
		this.salePrice = salePrice;
	}
	public void setAmount(String amount)
	{
		this.amount = amount;
	}
	public void setClaimPrice(String claimPrice)
	{
		this.claimPrice = claimPrice;
	}
	public void setUnit(String unit)
	{
		this.unit = unit;
	}
}

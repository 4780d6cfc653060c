/*
 * Holds one vehicle record as a serializable bean made of thirty-three public fields, each with a
 * getter that returns it and a setter that stores its argument unchanged. Callers can go through
 * the accessors or straight through the public fields, and both reach the same storage, so any
 * check later added to a setter is skipped by direct writes. No call order is required, and every
 * field is null until something sets it. Numeric and flag values use boxed Integer and Double, so
 * null can stand for a missing value.
 */
package com.weldetix.model.customer.po;

import java.io.Serializable;

/**
 * The annotation only silences the compiler warning about the missing serialVersionUID. The
 * serialized form still gets an ID computed from the class shape, so adding, removing or retyping
 * a field makes previously serialized instances fail to load.
 */
@SuppressWarnings("serial")
public class VehicleDB implements Serializable
{

    /**
     * Boxed, so it can be null; unboxing a null into an int, as in int id = getVehicleID(), throws
     * NullPointerException.
     */
    public Integer vehicleID;
    public String vin;
    public String ownerNo;
    public String license;
    public String engineNo;
    public String brand;
    public String series;
    public String model;
    public String vehPackage;// 车辆包装 
    public String addEquipment;// 外加装备
    public String color;
    /**
     * Held as an Integer rather than a boolean, so any number is accepted and nothing here limits
     * it to two values. Comparing it with == against another Integer compares references and is
     * reliable only inside the small cached range, so use equals.
     */
    public Integer isCompany;
    /**
     * Dates are plain Strings with no enforced format, so compareTo orders them by text. That
     * matches time order only when every value uses the same zero-padded layout; otherwise a month
     * written as 9 sorts after one written as 10.
     */
    public String purchaseDate;
    public String modelYear; //年款
    public String licenseDate; //上牌日期
    public String purchaseCompany; //购得单位
    /**
     * Two Double objects must be compared with equals or after unboxing, since == tests identity,
     * and decimal input may not be stored exactly.
     */
    public Double mileage;
    public String wrtBeginDate;
    public Double wrtBeginMileage;
    public String deliverer;
    public String delivererGender;
    public String delivererDddCode;
    public String delivererPhone;
    public String delivererMobile;
    /**
     * Stored as a Double, so setIsChangeMileage accepts any numeric value, fractional or null,
     * without checking it.
     */
    public Double isChangeMileage;
    public Double changeMileage;
    public String remark;
    public String vuseCode;
    public String uploadSgm;
    /**
     * The accessors for underscore-named fields keep the same spelling, as in getInto_number, so
     * code that finds them by name must use that exact form.
     */
    public String into_number;
    public String is_rrr_car;
    public String vehicle_type_code;
    public String consultant; //置业顾问
    
    
    
    
	
	public String getUploadSgm()
	{
		return uploadSgm;
	}
	public void setUploadSgm(String uploadSgm)
	{
		this.uploadSgm = uploadSgm;
	}
	public String getInto_number()
	{
		return into_number;
	}
	public void setInto_number(String into_number)
	{
		this.into_number = into_number;
	}
	public String getIs_rrr_car()
	{
		return is_rrr_car;
	}
	public void setIs_rrr_car(String is_rrr_car)
	{
		this.is_rrr_car = is_rrr_car;
	}
	public String getVehicle_type_code()
	{
		return vehicle_type_code;
	}
	public void setVehicle_type_code(String vehicle_type_code)
	{
		this.vehicle_type_code = vehicle_type_code;
	}
	public String getConsultant()
	{
		return consultant;
	}
	public void setConsultant(String consultant)
	{
		this.consultant = consultant;
	}
	public String getPurchaseCompany()
	{
		return purchaseCompany;
	}
	public void setPurchaseCompany(String purchaseCompany)
	{
		this.purchaseCompany = purchaseCompany;
	}
	public String getAddEquipment()
	{
		return addEquipment;
	}
	public void setAddEquipment(String addEquipment)
	{
		this.addEquipment = addEquipment;
	}
	public String getVehPackage()
	{
		return vehPackage;
	}
	public void setVehPackage(String vehPackage)
	{
		this.vehPackage = vehPackage;
	}
	public String getModelYear()
	{
		return modelYear;
	}
	public void setModelYear(String modelYear)
	{
		this.modelYear = modelYear;
	}
	public String getLicenseDate()
	{
		return licenseDate;
	}
	public void setLicenseDate(String licenseDate)
	{
		this.licenseDate = licenseDate;
	}
	public Integer getVehicleID()
    {
        return vehicleID;
    }
    public String getVin()
    {
        return vin;
    }
    public String getOwnerNo()
    {
        return ownerNo;
    }
    public String getLicense()
    {
        return license;
    }
    public String getEngineNo()
    {
        return engineNo;
    }
    public String getBrand()
    {
        return brand;
    }
    public String getSeries()
    {
        return series;
    }
    public String getModel()
    {
        return model;
    }
    public String getColor()
    {
        return color;
    }
    public Integer getIsCompany()
    {
        return isCompany;
    }
    public String getPurchaseDate()
    {
        return purchaseDate;
    }
    public Double getMileage()
    {
        return mileage;
    }
    public String getWrtBeginDate()
    {
        return wrtBeginDate;
    }
    public Double getWrtBeginMileage()
    {
        return wrtBeginMileage;
    }
    public String getDeliverer()
    {
        return deliverer;
    }
    public String getDelivererGender()
    {
        return delivererGender;
    }
    public String getDelivererDddCode()
    {
        return delivererDddCode;
    }
    public String getDelivererPhone()
    {
        return delivererPhone;
    }
    public String getDelivererMobile()
    {
        return delivererMobile;
    }
    public Double getIsChangeMileage()
    {
        return isChangeMileage;
    }
    public Double getChangeMileage()
    {
        return changeMileage;
    }
    public String getRemark()
    {
        return remark;
    }
    public String getVuseCode()
    {
        return vuseCode;
    }
    public void setVehicleID(Integer vehicleID)
    {
        this.vehicleID = vehicleID;
    }
    public void setVin(String vin)
    {
        this.vin = vin;
    }
    public void setOwnerNo(String ownerNo)
    {
        this.ownerNo = ownerNo;
    }
    public void setLicense(String license)
    {
        this.license = license;
    }
    public void setEngineNo(String engineNo)
    {
        this.engineNo = engineNo;
    }
    public void setBrand(String brand)
    {
        this.brand = brand;
    }
    public void setSeries(String series)
    {
        this.series = series;
    }
    public void setModel(String model)
    {
        this.model = model;
    }
    public void setColor(String color)
    {
        this.color = color;
    }
    public void setIsCompany(Integer isCompany)
    {
        this.isCompany = isCompany;
    }
    public void setPurchaseDate(String purchaseDate)
    {
        this.purchaseDate = purchaseDate;
    }
    public void setMileage(Double mileage)
    {
        this.mileage = mileage;
    }
    public void setWrtBeginDate(String wrtBeginDate)
    {
        this.wrtBeginDate = wrtBeginDate;
    }
    public void setWrtBeginMileage(Double wrtBeginMileage)
    {
        this.wrtBeginMileage = wrtBeginMileage;
    }
    public void setDeliverer(String deliverer)
    {
        this.deliverer = deliverer;
    }
    public void setDelivererGender(String delivererGender)
    {
        this.delivererGender = delivererGender;
    }
    public void setDelivererDddCode(String delivererDddCode)
    {
        this.delivererDddCode = delivererDddCode;
    }
    public void setDelivererPhone(String delivererPhone)
    {
        this.delivererPhone = delivererPhone;
    }
    public void setDelivererMobile(String delivererMobile)
    {
        this.delivererMobile = delivererMobile;
    }
    public void setIsChangeMileage(Double isChangeMileage)
    {
        this.isChangeMileage = isChangeMileage;
    }
    public void setChangeMileage(Double changeMileage)
    {
        this.changeMileage = changeMileage;
    }
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    public void setVuseCode(String vuseCode)
    {
        this.vuseCode = vuseCode;
    }
    
}

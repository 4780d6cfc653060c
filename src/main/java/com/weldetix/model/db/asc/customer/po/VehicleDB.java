/*
 * Carries one vehicle row entirely as text in forty-two public String fields, each with a getter
 * that returns it and a setter that stores the argument unchanged, with no validation, defaults or
 * derived values. Each field of the typed vehicle class has a same-named counterpart here. Nine
 * more are added: sgmRemark, three VIN counts, the create and update by/date pairs, and ascCode.
 * Public fields and accessors reach the same storage, so direct writes bypass any logic placed in
 * a setter, and every field stays null until set.
 */
package com.weldetix.model.db.asc.customer.po;

import java.io.Serializable;

/**
 * This class shares its simple name with com.weldetix.model.customer.po.VehicleDB, so code using
 * both must fully qualify one. Every field here is a String, including the ID, flags, mileages and
 * counts, while the other class types several of them as Integer or Double. Copying between the
 * two means parsing each value and deciding what null and empty strings become. No
 * serialVersionUID is declared, so any field change alters the derived one and breaks
 * deserialization of older instances.
 */
@SuppressWarnings("serial")
public class VehicleDB implements Serializable
{

    /**
     * Because the ID is text, equals treats values such as 7 and 07 as different. Integer.parseInt
     * on it throws NumberFormatException for null, empty or non-digit text.
     */
    public String vehicleID;
    public String vin;
    public String ownerNo;
    public String license;
    public String engineNo;
    public String brand;
    public String series;// 厂家车系
    public String model;
    public String vehPackage;// 车辆包装
    public String addEquipment;// 外加装备
    public String vuseCode;
    public String color;
    /**
     * Put the literal on the left when testing this flag, as in a constant's equals(isCompany),
     * which yields false for null; calling equals on the field itself throws NullPointerException
     * when it is unset.
     */
    public String isCompany;
    public String purchaseDate;
    public String modelYear;// 年款
    public String licenseDate; // 上牌日期
    public String purchaseCompany; // 购得单位
    /**
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on empty or
     * non-numeric text, so check each mileage string before doing arithmetic.
     */
    public String mileage;
    public String wrtBeginDate;
    public String wrtBeginMileage;
    public String deliverer;
    public String delivererGender;
    public String delivererDddCode;
    public String delivererPhone;
    public String delivererMobile;
    /**
     * This is text here but a Double in the typed class, so a value produced by Double.toString,
     * such as 1.0, will not equal the string 1 written elsewhere.
     */
    public String isChangeMileage;
    /**
     * This is kept apart from remark, and the typed class has only remark, so copying across means
     * choosing where this text goes or dropping it.
     */
    public String sgmRemark;
    public String uploadSgm;
    /**
     * The three counts are text, so sorting them as strings puts 9 after 10, because the character
     * 9 is greater than 1. Parse them with Integer.parseInt before sorting or summing.
     */
    public String countVin;
    public String countBrandVin;
    public String countSeriesVin;
    public String changeMileage;
    public String consultant; // 置业顾问
    public String remark;
    public String createBy;
    /**
     * Like the other dates, createDate and updateDate are text, so sorting rows by them with
     * compareTo follows time order only when all values share one zero-padded layout.
     */
    public String createDate;
    public String updateBy;
    public String updateDate;
    /**
     * This field exists only in this class, like the audit fields around it, so a copy filled from
     * the typed class leaves it null unless it is set separately.
     */
    public String ascCode;
    public String is_rrr_car;// 是否二网车
    public String into_number;
    public String vehicle_type_code; // 车辆类型代码

    /**
     * The accessors come in getter-setter pairs, and each setter replaces the field outright,
     * including with null.
     */
    public String getVehicleID()
    {
        return vehicleID;
    }

    public void setVehicleID(String vehicleID)
    {
        this.vehicleID = vehicleID;
    }

    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }

    public String getOwnerNo()
    {
        return ownerNo;
    }

    public void setOwnerNo(String ownerNo)
    {
        this.ownerNo = ownerNo;
    }

    public String getLicense()
    {
        return license;
    }

    public void setLicense(String license)
    {
        this.license = license;
    }

    public String getEngineNo()
    {
        return engineNo;
    }

    public void setEngineNo(String engineNo)
    {
        this.engineNo = engineNo;
    }

    public String getBrand()
    {
        return brand;
    }

    public void setBrand(String brand)
    {
        this.brand = brand;
    }

    public String getSeries()
    {
        return series;
    }

    public void setSeries(String series)
    {
        this.series = series;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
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

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getIsCompany()
    {
        return isCompany;
    }

    public void setIsCompany(String isCompany)
    {
        this.isCompany = isCompany;
    }

    public String getPurchaseDate()
    {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate)
    {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchaseCompany()
    {
        return purchaseCompany;
    }

    public void setPurchaseCompany(String purchaseCompany)
    {
        this.purchaseCompany = purchaseCompany;
    }

    public String getLicenseDate()
    {
        return licenseDate;
    }

    public void setLicenseDate(String licenseDate)
    {
        this.licenseDate = licenseDate;
    }

    public String getMileage()
    {
        return mileage;
    }

    public void setMileage(String mileage)
    {
        this.mileage = mileage;
    }

    public String getWrtBeginDate()
    {
        return wrtBeginDate;
    }

    public void setWrtBeginDate(String wrtBeginDate)
    {
        this.wrtBeginDate = wrtBeginDate;
    }

    public String getWrtBeginMileage()
    {
        return wrtBeginMileage;
    }

    public void setWrtBeginMileage(String wrtBeginMileage)
    {
        this.wrtBeginMileage = wrtBeginMileage;
    }

    public String getDeliverer()
    {
        return deliverer;
    }

    public void setDeliverer(String deliverer)
    {
        this.deliverer = deliverer;
    }

    public String getDelivererGender()
    {
        return delivererGender;
    }

    public void setDelivererGender(String delivererGender)
    {
        this.delivererGender = delivererGender;
    }

    public String getSgmRemark()
    {
        return sgmRemark;
    }

    public void setSgmRemark(String sgmRemark)
    {
        this.sgmRemark = sgmRemark;
    }

    public String getDelivererDddCode()
    {
        return delivererDddCode;
    }

    public void setDelivererDddCode(String delivererDddCode)
    {
        this.delivererDddCode = delivererDddCode;
    }

    public String getDelivererPhone()
    {
        return delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone)
    {
        this.delivererPhone = delivererPhone;
    }

    public String getDelivererMobile()
    {
        return delivererMobile;
    }

    public void setDelivererMobile(String delivererMobile)
    {
        this.delivererMobile = delivererMobile;
    }

    public String getIsChangeMileage()
    {
        return isChangeMileage;
    }

    public void setIsChangeMileage(String isChangeMileage)
    {
        this.isChangeMileage = isChangeMileage;
    }

    public String getUploadSgm()
    {
        return uploadSgm;
    }

    public void setUploadSgm(String uploadSgm)
    {
        this.uploadSgm = uploadSgm;
    }

    public String getCountVin()
    {
        return countVin;
    }

    public void setCountVin(String countVin)
    {
        this.countVin = countVin;
    }

    public String getCountBrandVin()
    {
        return countBrandVin;
    }

    public void setCountBrandVin(String countBrandVin)
    {
        this.countBrandVin = countBrandVin;
    }

    public String getCountSeriesVin()
    {
        return countSeriesVin;
    }

    public void setCountSeriesVin(String countSeriesVin)
    {
        this.countSeriesVin = countSeriesVin;
    }

    public String getChangeMileage()
    {
        return changeMileage;
    }

    public void setChangeMileage(String changeMileage)
    {
        this.changeMileage = changeMileage;
    }

    public String getConsultant()
    {
        return consultant;
    }

    public void setConsultant(String consultant)
    {
        this.consultant = consultant;
    }

    public String getAddEquipment()
    {
        return addEquipment;
    }

    public void setAddEquipment(String addEquipment)
    {
        this.addEquipment = addEquipment;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getCreateBy()
    {
        return createBy;
    }

    public void setCreateBy(String createBy)
    {
        this.createBy = createBy;
    }

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public String getUpdateBy()
    {
        return updateBy;
    }

    public void setUpdateBy(String updateBy)
    {
        this.updateBy = updateBy;
    }

    public String getUpdateDate()
    {
        return updateDate;
    }

    public void setUpdateDate(String updateDate)
    {
        this.updateDate = updateDate;
    }

    public String getAscCode()
    {
        return ascCode;
    }

    public void setAscCode(String ascCode)
    {
        this.ascCode = ascCode;
    }

    public String getVuseCode()
    {
        return vuseCode;
    }

    public void setVuseCode(String vuseCode)
    {
        this.vuseCode = vuseCode;
    }

    public String getIs_rrr_car()
    {
        return is_rrr_car;
    }

    public void setIs_rrr_car(String is_rrr_car)
    {
        this.is_rrr_car = is_rrr_car;
    }

    public String getInto_number()
    {
        return into_number;
    }

    public void setInto_number(String into_number)
    {
        this.into_number = into_number;
    }

    /**
     * The accessor names repeat the underscore field names, as in getVehicle_type_code, so
     * reflection or mapping code that looks them up by name must use that exact spelling.
     */
    public String getVehicle_type_code()
    {
        return vehicle_type_code;
    }

    public void setVehicle_type_code(String vehicle_type_code)
    {
        this.vehicle_type_code = vehicle_type_code;
    }

}

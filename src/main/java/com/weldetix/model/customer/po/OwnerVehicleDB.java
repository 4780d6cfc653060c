/*
 * Serializable holder of one owner and vehicle record: public fields, each with a getter that
 * returns it as stored, and no setters, so writers assign the fields directly. All values are
 * Strings except ownerProperty and vehicleID, which are ints.
 */
package com.weldetix.model.customer.po;

import java.io.Serializable;

public class OwnerVehicleDB implements Serializable {
    public String addEquipment;
    public String address;
    public String brand;
    public String contactorMobile;
    public String contactorName;
    public String contactorPhone;
    public String deliverer;
    public String delivererMobile;
    public String delivererPhone;
    public String engineNo;
    public String license;
    public String mobile;
    public String model;
    public String ownerName;
    public String ownerNo;
    /**
     * Being an int it can't be null and reads as 0 when never set, so an unset value can't be told
     * apart from a stored 0.
     */
    public int ownerProperty;
    public String phone;
    public String remark;
    public String remark2;
    public String series;
    /**
     * Same as ownerProperty: 0 when never set, never null.
     */
    public int vehicleID;
    public String vin;

    public String getAddEquipment() {
        return addEquipment;
    }

    public String getAddress() {
        return address;
    }

    public String getBrand() {
        return brand;
    }

    public String getContactorMobile() {
        return contactorMobile;
    }

    public String getContactorName() {
        return contactorName;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public String getDeliverer() {
        return deliverer;
    }

    public String getDelivererMobile() {
        return delivererMobile;
    }

    public String getDelivererPhone() {
        return delivererPhone;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getLicense() {
        return license;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModel() {
        return model;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerNo() {
        return ownerNo;
    }

    public int getOwnerProperty() {
        return ownerProperty;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getSeries() {
        return series;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public String getVin() {
        return vin;
    }
}

/*
 * Holds the plate look-up reply in nested holders: the TM_OWNERANDTM_VEHICLE list holds wrapper
 * objects, each wrapper keeps its row under bean, and BeanBean carries the vehicle's plate, VIN,
 * engine number, brand, series, model and added equipment together with the owner, address and
 * contact details. Field names mirror the reply's keys, and no SerializedName is given. There are
 * no setters, so the getters only read what a reflective mapper put in.
 */
package com.weldetix.ui.chepaiandvinchange;

import java.util.List;

/**
 * Reply of the plate look-up: owners with their vehicles under TM_OWNERANDTM_VEHICLE.
 */
public class OldCarMessage {

    /**
     * Kept in the reply's upper-case key form; the name joins the owner and vehicle table names.
     */
    private List<TMOWNERANDTMVEHICLEBean> TM_OWNERANDTM_VEHICLE;

    /**
     * Returns null until the list is set.
     */
    public List<TMOWNERANDTMVEHICLEBean> getTM_OWNERANDTM_VEHICLE() {
        return TM_OWNERANDTM_VEHICLE;
    }

    public static class TMOWNERANDTMVEHICLEBean {

        private BeanBean bean;

        public BeanBean getBean() {
            return bean;
        }

        public static class BeanBean {

            private String license;
            private String vin;
            private String engineNo;
            private String brand;
            private String series;
            private String model;
            /**
             * Compared with the new-plate reply, this row adds addEquipment, the two remark
             * fields, address, contactorPhone and vehicleID.
             */
            private String addEquipment;
            private String remark2;
            private String ownerNo;
            /**
             * As an int, ownerProperty reads 0 until set, so an absent value looks the same as 0.
             */
            private int ownerProperty;
            private String ownerName;
            private String address;
            private String phone;
            private String mobile;
            private String contactorName;
            private String contactorPhone;
            private String contactorMobile;
            private String remark;
            /**
             * vehicleID is a primitive int, so a missing id cannot be told apart from an id of 0.
             */
            private int vehicleID;

            public String getLicense() {
                return license;
            }

            public String getVin() {
                return vin;
            }

            public String getEngineNo() {
                return engineNo;
            }

            public String getBrand() {
                return brand;
            }

            public String getSeries() {
                return series;
            }

            public String getModel() {
                return model;
            }

            public String getAddEquipment() {
                return addEquipment;
            }

            public String getRemark2() {
                return remark2;
            }

            public String getOwnerNo() {
                return ownerNo;
            }

            public int getOwnerProperty() {
                return ownerProperty;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getMobile() {
                return mobile;
            }

            public String getContactorName() {
                return contactorName;
            }

            public String getContactorPhone() {
                return contactorPhone;
            }

            public String getContactorMobile() {
                return contactorMobile;
            }

            public String getRemark() {
                return remark;
            }

            public int getVehicleID() {
                return vehicleID;
            }
        }
    }
}

/*
 * Holds the new-plate look-up reply in nested holders: the TM_OWNER_VEHICLE list holds wrapper
 * objects, each wrapper keeps its row under bean, and BeanBean carries the vehicle's plate, VIN,
 * engine number, brand, series and model next to the owner and contact details. Field names mirror
 * the reply's keys, and no SerializedName is given. There are no setters, so the getters only read
 * what a reflective mapper put in.
 */
package com.weldetix.ui.chepaiandvinchange;

import java.util.List;

/**
 * Reply of the new-plate look-up: owners with their vehicles under TM_OWNER_VEHICLE.
 */
public class NewChepaiMessage {

    /**
     * Kept in the reply's upper-case key form rather than renamed.
     */
    private List<TMOWNERVEHICLEBean> TM_OWNER_VEHICLE;

    /**
     * Returns null until the list is set.
     */
    public List<TMOWNERVEHICLEBean> getTM_OWNER_VEHICLE() {
        return TM_OWNER_VEHICLE;
    }

    public static class TMOWNERVEHICLEBean {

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
            private String ownerNo;
            /**
             * As an int, ownerProperty reads 0 until set, so an absent value looks the same as 0.
             */
            private int ownerProperty;
            private String ownerName;
            private String phone;
            private String mobile;
            private String contactorName;
            /**
             * Unlike the plate look-up reply, there is no contact phone, address, remarks or
             * vehicle id here.
             */
            private String contactorMobile;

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

            public String getOwnerNo() {
                return ownerNo;
            }

            public int getOwnerProperty() {
                return ownerProperty;
            }

            public String getOwnerName() {
                return ownerName;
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

            public String getContactorMobile() {
                return contactorMobile;
            }
        }
    }
}

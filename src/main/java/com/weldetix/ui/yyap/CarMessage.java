/*
 * Models a JSON reply that lists vehicles, with each vehicle's plate, VIN, engine number, owner,
 * brand, series and model held in a nested bean. The classes are read-only, with only getters.
 */
package com.weldetix.ui.yyap;

import java.util.List;

/**
 * Reply listing vehicles under TM_VEHICLE; each row carries its fields in bean.
 */
public class CarMessage {

    /**
     * Nothing in this class assigns this list, so it stays null until the object is filled from
     * outside. Callers must check it before iterating.
     */
    private List<TMVEHICLEBean> TM_VEHICLE;

    public List<TMVEHICLEBean> getTM_VEHICLE() {
        return TM_VEHICLE;
    }

    public static class TMVEHICLEBean {

        private BeanBean bean;

        public BeanBean getBean() {
            return bean;
        }

        /**
         * The field names must match the keys of the incoming data for the values to be filled.
         */
        public static class BeanBean {

            private String license;
            private String vin;
            private String engineNo;
            private String ownerName;
            private String brand;
            private String series;
            private String model;

            public String getLicense() {
                return license;
            }

            public String getVin() {
                return vin;
            }

            public String getEngineNo() {
                return engineNo;
            }

            public String getOwnerName() {
                return ownerName;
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
        }
    }
}

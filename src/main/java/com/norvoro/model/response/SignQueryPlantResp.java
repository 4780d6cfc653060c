/*
 * Maps a DMS plant query reply: a TM_PLANT list whose entries each wrap one plant record under the
 * key bean. BeanBean adds the address, phone, fax and bank fields to what PlantDB holds. It is a
 * static nested class, so the parser can build it without an enclosing instance.
 */
package com.norvoro.model.response;

import com.weldetix.model.BaseResponse;
import com.weldetix.model.db.asc.system.po.PlantDB;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * DMS reply of Plant_Query as read by the signing screens:
 * {"TM_PLANT":[{"bean":{"plantNo","plantName","address","bookingPhone","bank","bankAccount","fax",
 * "servicePhone","complainPhone","accidentPhone"}}]}.
 */
public class SignQueryPlantResp extends BaseResponse {

    /**
     * The JSON key is TM_PLANT; the annotation lets the field keep a Java-style name, while the
     * getter keeps the key's form.
     */
    @SerializedName("TM_PLANT")
    private List<TMPLANTBean> tmPlant;

    public List<TMPLANTBean> getTM_PLANT() {
        return tmPlant;
    }

    /**
     * Serializable so a list entry can be passed as a Serializable extra in an Intent or Bundle.
     */
    public static class TMPLANTBean implements Serializable {

        private BeanBean bean;

        public BeanBean getBean() {
            return bean;
        }

        public static class BeanBean extends PlantDB {
            private String address;
            private String bookingPhone;
            private String accidentPhone;
            private String bank;
            private String bankAccount;
            private String complainPhone;
            private String fax;
            private String servicePhone;

            public String getAddress() {
                return address;
            }

            public String getBookingPhone() {
                return bookingPhone;
            }

            public String getAccidentPhone() {
                return accidentPhone;
            }

            public String getBank() {
                return bank;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getComplainPhone() {
                return complainPhone;
            }

            public String getFax() {
                return fax;
            }

            public String getServicePhone() {
                return servicePhone;
            }
        }
    }
}

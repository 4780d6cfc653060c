/*
 * Holds a list of booking types together with an int result. Each list entry wraps a returnXMLType
 * int and a record holding the type's id, code, name and systemTag. Accessors only store and
 * return values. Until they are set, the list and every nested bean are null and the ints are 0.
 */
package com.weldetix.ui.yyap;

import java.util.List;

public class BookType {

    private int result;
    /**
     * The getter returns this same List rather than a copy, so a caller that adds or removes
     * entries changes this object's contents.
     */
    private List<TMBOOKINGTYPEBean> TM_BOOKING_TYPE;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<TMBOOKINGTYPEBean> getTM_BOOKING_TYPE() {
        return TM_BOOKING_TYPE;
    }

    public void setTM_BOOKING_TYPE(List<TMBOOKINGTYPEBean> TM_BOOKING_TYPE) {
        this.TM_BOOKING_TYPE = TM_BOOKING_TYPE;
    }

    public static class TMBOOKINGTYPEBean {

        private BeanBean bean;
        private int returnXMLType;

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public BeanBean getBean() {
            return bean;
        }

        public void setBean(BeanBean bean) {
            this.bean = bean;
        }

        /**
         * The id is an int and the code a String. Nothing here ties the two together or checks
         * that either one is unique across the list.
         */
        public static class BeanBean {

            private String bookingTypeCode;
            private int bookingTypeId;
            private String bookingTypeName;
            /**
             * Plain int flag with no range check; it is 0 when never set.
             */
            private int systemTag;

            public int getBookingTypeId() {
                return bookingTypeId;
            }

            public void setBookingTypeId(int bookingTypeId) {
                this.bookingTypeId = bookingTypeId;
            }

            public String getBookingTypeCode() {
                return bookingTypeCode;
            }

            public void setBookingTypeCode(String bookingTypeCode) {
                this.bookingTypeCode = bookingTypeCode;
            }

            public String getBookingTypeName() {
                return bookingTypeName;
            }

            public void setBookingTypeName(String bookingTypeName) {
                this.bookingTypeName = bookingTypeName;
            }

            public int getSystemTag() {
                return systemTag;
            }

            public void setSystemTag(int systemTag) {
                this.systemTag = systemTag;
            }
        }
    }
}

/*
 * Holds a result code and two lists of booking records. Limit entries describe time ranges with
 * counts and saturation, while order entries describe single bookings with vehicle details. Each
 * list element wraps its values in an inner bean plus an integer type, and every class is plain
 * getters and setters with no checks.
 */
package com.weldetix.ui.yyap;

import java.util.List;

public class YuyueBean {

    /**
     * Result code kept as given; nothing here interprets its value.
     */
    private int result;
    /**
     * Both lists are stored and returned by reference, so a caller that changes a returned list
     * changes this bean. Either list stays null until it is set.
     */
    private List<QueryLimitDBBean> QueryLimitDB;
    private List<QueryOrderDBBean> QueryOrderDB;

    /**
     * Returns 0 when never set, because result is a primitive int.
     */
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<QueryLimitDBBean> getQueryLimitDB() {
        return QueryLimitDB;
    }

    public void setQueryLimitDB(List<QueryLimitDBBean> QueryLimitDB) {
        this.QueryLimitDB = QueryLimitDB;
    }

    public List<QueryOrderDBBean> getQueryOrderDB() {
        return QueryOrderDB;
    }

    public void setQueryOrderDB(List<QueryOrderDBBean> QueryOrderDB) {
        this.QueryOrderDB = QueryOrderDB;
    }

    /**
     * Wrapper for one limit entry. Its bean stays null until set, so readers should check it
     * before reading its fields.
     */
    public static class QueryLimitDBBean {

        private BeanBean bean;
        private int returnXMLType;

        public BeanBean getBean() {
            return bean;
        }

        public void setBean(BeanBean bean) {
            this.bean = bean;
        }

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public static class BeanBean {

            /**
             * Begin and end times are plain integers here, unlike the order entry's come time,
             * which is a String.
             */
            private int beginTime;
            private int bookingCount;
            /**
             * bookingLimitId and bookingTypeCode also appear on the order bean with the same
             * types, so records of both kinds can be compared by these two values.
             */
            private int bookingLimitId;
            private String bookingTypeCode;
            private int endTime;
            private int saturation;

            public int getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(int beginTime) {
                this.beginTime = beginTime;
            }

            public int getBookingCount() {
                return bookingCount;
            }

            public void setBookingCount(int bookingCount) {
                this.bookingCount = bookingCount;
            }

            public int getBookingLimitId() {
                return bookingLimitId;
            }

            public void setBookingLimitId(int bookingLimitId) {
                this.bookingLimitId = bookingLimitId;
            }

            public String getBookingTypeCode() {
                return bookingTypeCode;
            }

            public void setBookingTypeCode(String bookingTypeCode) {
                this.bookingTypeCode = bookingTypeCode;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public int getSaturation() {
                return saturation;
            }

            public void setSaturation(int saturation) {
                this.saturation = saturation;
            }
        }
    }

    /**
     * Wrapper for one order entry. It is shaped like the limit wrapper but has its own BeanBean
     * class, so the two inner beans are not interchangeable.
     */
    public static class QueryOrderDBBean {

        private BeanBean bean;
        private int returnXMLType;

        public BeanBean getBean() {
            return bean;
        }

        public void setBean(BeanBean bean) {
            this.bean = bean;
        }

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public static class BeanBean {

            /**
             * Every field here except bookingLimitId is a String, so fields never set stay null,
             * while an unset bookingLimitId reads as 0.
             */
            private String bookingComeTime;
            private int bookingLimitId;
            private String bookingOrderNo;
            private String bookingTypeCode;
            private String license;
            private String vin;

            public String getBookingComeTime() {
                return bookingComeTime;
            }

            public void setBookingComeTime(String bookingComeTime) {
                this.bookingComeTime = bookingComeTime;
            }

            public int getBookingLimitId() {
                return bookingLimitId;
            }

            public void setBookingLimitId(int bookingLimitId) {
                this.bookingLimitId = bookingLimitId;
            }

            public String getBookingOrderNo() {
                return bookingOrderNo;
            }

            public void setBookingOrderNo(String bookingOrderNo) {
                this.bookingOrderNo = bookingOrderNo;
            }

            public String getBookingTypeCode() {
                return bookingTypeCode;
            }

            public void setBookingTypeCode(String bookingTypeCode) {
                this.bookingTypeCode = bookingTypeCode;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }
        }
    }
}

/*
 * Holds one booking order as a tree of plain data objects. The outer object pairs an int result
 * with a single order wrapper. The wrapper pairs a returnXMLType int with a flat record of the
 * order's customer contact, vehicle, advisor, timing and status values. Every type only stores and
 * returns what its setters were given, with no checks or conversions. A reader walks
 * getTT_BOOKING_ORDER(), then getBasebean(), then the field getters, and each step yields null if
 * it was never set. Unset int fields read as 0, so a 0 cannot be told apart from a missing value.
 */
package com.weldetix.ui.yyap;

public class AppointBean {

    /**
     * A single order wrapper, not a list. It stays null until setTT_BOOKING_ORDER is called, so
     * callers must check it before calling getBasebean().
     */
    private TTBOOKINGORDERBean TT_BOOKING_ORDER;
    /**
     * Plain int that this class never inspects; it is 0 until set.
     */
    private int result;

    /**
     * Returns the stored reference itself, so edits made through it change the order held by this
     * AppointBean as well.
     */
    public TTBOOKINGORDERBean getTT_BOOKING_ORDER() {
        return TT_BOOKING_ORDER;
    }

    public void setTT_BOOKING_ORDER(TTBOOKINGORDERBean TT_BOOKING_ORDER) {
        this.TT_BOOKING_ORDER = TT_BOOKING_ORDER;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be built without an outer AppointBean instance. Around the
     * order record it adds only the returnXMLType int.
     */
    public static class TTBOOKINGORDERBean {

        /**
         * Null until set. All order details live in this record, not on the wrapper, so a wrapper
         * with no basebean carries no order data.
         */
        private BasebeanBean basebean;
        /**
         * Stored as given. Nothing in this class reads it or limits its range.
         */
        private int returnXMLType;

        public BasebeanBean getBasebean() {
            return basebean;
        }

        public void setBasebean(BasebeanBean basebean) {
            this.basebean = basebean;
        }

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        /**
         * Flat record of one order. Times and dates such as bookingComeTime, giveCarTime and
         * lastComeDate are raw Strings, so no format is checked or parsed here. Any sorting,
         * comparing or date arithmetic has to parse them first.
         */
        public static class BasebeanBean {

            /**
             * Unlike every other field, this name starts with a capital letter, while the
             * accessors use the usual getSumByStatus form. A mapping by field name sees
             * SumByStatus, and a mapping by bean property sees sumByStatus.
             */
            private int SumByStatus;
            private String ascCode;
            private String bookingComeTime;
            private String bookingOrderNo;
            /**
             * Kept as an int while bookingType below is a String, so the two are separate values
             * and not interchangeable forms of one value.
             */
            private int bookingSourceInt;
            /**
             * Separate from the status field further down. Both are plain ints whose setters
             * accept any value, with no range enforced.
             */
            private int bookingStatus;
            private String bookingType;
            private String brand;
            /**
             * Contact data is split across the dddCode, mobile and phone Strings, and a name.
             * Nothing here joins, trims or validates them, and any of them may be null.
             */
            private String contactorDddCode;
            private String contactorMobile;
            private String contactorName;
            private String contactorPhone;
            private String giveCarTime;
            private String lastComeDate;
            private String license;
            private String lockUser;
            private String model;
            private String plantNo;
            private String remark;
            private String series;
            /**
             * The advisor is stored as three independent Strings: serviceAdvisor,
             * serviceAdvisorName and serviceAdvisorPhone. The class does not keep them consistent
             * with one another.
             */
            private String serviceAdvisor;
            private String serviceAdvisorName;
            private String serviceAdvisorPhone;
            private int status;
            /**
             * Count kept beside SumByStatus. Nothing links the two, so sumAll need not equal any
             * total of SumByStatus values.
             */
            private int sumAll;
            /**
             * Stored exactly as given, with no length or character check.
             */
            private String vin;

            public int getSumByStatus() {
                return SumByStatus;
            }

            public void setSumByStatus(int SumByStatus) {
                this.SumByStatus = SumByStatus;
            }

            public String getAscCode() {
                return ascCode;
            }

            public void setAscCode(String ascCode) {
                this.ascCode = ascCode;
            }

            public String getBookingComeTime() {
                return bookingComeTime;
            }

            public void setBookingComeTime(String bookingComeTime) {
                this.bookingComeTime = bookingComeTime;
            }

            public String getBookingOrderNo() {
                return bookingOrderNo;
            }

            public void setBookingOrderNo(String bookingOrderNo) {
                this.bookingOrderNo = bookingOrderNo;
            }

            public int getBookingSourceInt() {
                return bookingSourceInt;
            }

            public void setBookingSourceInt(int bookingSourceInt) {
                this.bookingSourceInt = bookingSourceInt;
            }

            public int getBookingStatus() {
                return bookingStatus;
            }

            public void setBookingStatus(int bookingStatus) {
                this.bookingStatus = bookingStatus;
            }

            public String getBookingType() {
                return bookingType;
            }

            public void setBookingType(String bookingType) {
                this.bookingType = bookingType;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getContactorDddCode() {
                return contactorDddCode;
            }

            public void setContactorDddCode(String contactorDddCode) {
                this.contactorDddCode = contactorDddCode;
            }

            public String getContactorMobile() {
                return contactorMobile;
            }

            public void setContactorMobile(String contactorMobile) {
                this.contactorMobile = contactorMobile;
            }

            public String getContactorName() {
                return contactorName;
            }

            public void setContactorName(String contactorName) {
                this.contactorName = contactorName;
            }

            public String getContactorPhone() {
                return contactorPhone;
            }

            public void setContactorPhone(String contactorPhone) {
                this.contactorPhone = contactorPhone;
            }

            public String getGiveCarTime() {
                return giveCarTime;
            }

            public void setGiveCarTime(String giveCarTime) {
                this.giveCarTime = giveCarTime;
            }

            public String getLastComeDate() {
                return lastComeDate;
            }

            public void setLastComeDate(String lastComeDate) {
                this.lastComeDate = lastComeDate;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getLockUser() {
                return lockUser;
            }

            public void setLockUser(String lockUser) {
                this.lockUser = lockUser;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPlantNo() {
                return plantNo;
            }

            public void setPlantNo(String plantNo) {
                this.plantNo = plantNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSeries() {
                return series;
            }

            public void setSeries(String series) {
                this.series = series;
            }

            public String getServiceAdvisor() {
                return serviceAdvisor;
            }

            public void setServiceAdvisor(String serviceAdvisor) {
                this.serviceAdvisor = serviceAdvisor;
            }

            public String getServiceAdvisorName() {
                return serviceAdvisorName;
            }

            public void setServiceAdvisorName(String serviceAdvisorName) {
                this.serviceAdvisorName = serviceAdvisorName;
            }

            public String getServiceAdvisorPhone() {
                return serviceAdvisorPhone;
            }

            public void setServiceAdvisorPhone(String serviceAdvisorPhone) {
                this.serviceAdvisorPhone = serviceAdvisorPhone;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSumAll() {
                return sumAll;
            }

            public void setSumAll(int sumAll) {
                this.sumAll = sumAll;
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

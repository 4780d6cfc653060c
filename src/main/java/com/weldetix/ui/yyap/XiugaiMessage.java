/*
 * Holds the reply to a booking-order edit query as plain data: a result code and three lists, one
 * of order headers, one of repair item lines and one of part lines. Each list element wraps its
 * fields in a nested bean next to a returnXMLType number. The item and part beans carry
 * bookingOrderNo, the one field they share with the order header. Every member is a bare getter or
 * setter with no checks or conversions, so code that reads these objects must handle null lists
 * and null strings itself.
 */
package com.weldetix.ui.yyap;

import java.util.List;

/**
 * 预约单修改查询的返回数据
 */
public class XiugaiMessage {

    /**
     * Status code of the reply; like every int field here it reads 0 when never set.
     */
    private int result;
    /**
     * The three lists are independent, and nothing here links an item or part to its order; any
     * link has to go through bookingOrderNo.
     */
    private List<TTBOOKINGORDERITEMBean> TT_BOOKING_ORDER_ITEM;
    private List<TTBOOKINGORDERBean> TT_BOOKING_ORDER;
    /**
     * Null until set, since no empty default list is created.
     */
    private List<TTBOOKINGORDERPARTSBean> TT_BOOKING_ORDER_PARTS;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Getters return the stored list itself, so changes made through it show up in this object,
     * and a null list stays null.
     */
    public List<TTBOOKINGORDERITEMBean> getTT_BOOKING_ORDER_ITEM() {
        return TT_BOOKING_ORDER_ITEM;
    }

    public void setTT_BOOKING_ORDER_ITEM(List<TTBOOKINGORDERITEMBean> TT_BOOKING_ORDER_ITEM) {
        this.TT_BOOKING_ORDER_ITEM = TT_BOOKING_ORDER_ITEM;
    }

    public List<TTBOOKINGORDERBean> getTT_BOOKING_ORDER() {
        return TT_BOOKING_ORDER;
    }

    public void setTT_BOOKING_ORDER(List<TTBOOKINGORDERBean> TT_BOOKING_ORDER) {
        this.TT_BOOKING_ORDER = TT_BOOKING_ORDER;
    }

    public List<TTBOOKINGORDERPARTSBean> getTT_BOOKING_ORDER_PARTS() {
        return TT_BOOKING_ORDER_PARTS;
    }

    public void setTT_BOOKING_ORDER_PARTS(List<TTBOOKINGORDERPARTSBean> TT_BOOKING_ORDER_PARTS) {
        this.TT_BOOKING_ORDER_PARTS = TT_BOOKING_ORDER_PARTS;
    }

    /**
     * One repair item line: the wrapped bean holds the order number, a free-text trouble
     * description and a numeric item id.
     */
    public static class TTBOOKINGORDERITEMBean {

        private BeanBean bean;
        /**
         * Carried beside the bean in each of the three wrapper types; nothing in this class reads
         * it.
         */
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
         * There are no constructors or initialisers, so an unset string reads null and an unset id
         * reads 0.
         */
        public static class BeanBean {

            private String bookingOrderNo;
            /**
             * Free text with no length or content checks.
             */
            private String troubleDesc;
            private int repairItemId;

            public int getRepairItemId() {
                return repairItemId;
            }

            public void setRepairItemId(int repairItemId) {
                this.repairItemId = repairItemId;
            }

            public String getBookingOrderNo() {
                return bookingOrderNo;
            }

            public void setBookingOrderNo(String bookingOrderNo) {
                this.bookingOrderNo = bookingOrderNo;
            }

            public String getTroubleDesc() {
                return troubleDesc;
            }

            public void setTroubleDesc(String troubleDesc) {
                this.troubleDesc = troubleDesc;
            }
        }
    }

    /**
     * Order header wrapper; unlike the other two wrappers, it names its inner object basebean
     * rather than bean.
     */
    public static class TTBOOKINGORDERBean {

        private BasebeanBean basebean;
        private int returnXMLType;

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public BasebeanBean getBasebean() {
            return basebean;
        }

        /**
         * The parameter is capitalised, but the value is still stored into basebean.
         */
        public void setBasebean(BasebeanBean Basebean) {
            this.basebean = Basebean;
        }

        /**
         * Header fields of one booking: identifiers (bookingOrderNo, vin, license), contact
         * fields, brand, series and model, mileage, booking type and times, status counters,
         * source, advisor and remark. Dates and times stay strings and estimateAmount is text, so
         * no number or date parsing happens here.
         */
        public static class BasebeanBean {

            private String bookingOrderNo;
            private String vin;
            private String plantNo;
            private String license;
            private String contactorName;
            private String contactorDddCode;
            private String contactorPhone;
            private String contactorMobile;
            private String brand;
            private String series;
            private String model;
            /**
             * Mileage is the only double among the header fields; it reads 0.0 when unset.
             */
            private double inMileage;
            private String bookingType;
            private String bookingComeTime;
            private String lastComeDate;
            /**
             * The amount is held as text, not as a number, so any arithmetic needs an explicit
             * parse by the reader.
             */
            private String estimateAmount;
            /**
             * status, SumByStatus, sumAll, bookingSourceInt and bookingStatus are ints that read 0
             * when unset, which cannot be told apart from a real 0.
             */
            private int status;
            /**
             * This name starts with a capital letter, unlike its neighbours; its accessors are
             * still getSumByStatus and setSumByStatus.
             */
            private int SumByStatus;
            private int sumAll;
            private int bookingSourceInt;
            private int bookingStatus;
            /**
             * giveCarTime, like bookingComeTime and lastComeDate, is kept as raw text in whatever
             * format it was set with.
             */
            private String giveCarTime;
            private String serviceAdvisorName;
            private String serviceAdvisorPhone;
            private String remark;

            public String getEstimateAmount() {
                return estimateAmount;
            }

            public void setEstimateAmount(String estimateAmount) {
                this.estimateAmount = estimateAmount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getBookingOrderNo() {
                return bookingOrderNo;
            }

            public void setBookingOrderNo(String bookingOrderNo) {
                this.bookingOrderNo = bookingOrderNo;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getPlantNo() {
                return plantNo;
            }

            public void setPlantNo(String plantNo) {
                this.plantNo = plantNo;
            }

            public String getLicense() {
                return license;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public String getContactorName() {
                return contactorName;
            }

            public void setContactorName(String contactorName) {
                this.contactorName = contactorName;
            }

            public String getContactorDddCode() {
                return contactorDddCode;
            }

            public void setContactorDddCode(String contactorDddCode) {
                this.contactorDddCode = contactorDddCode;
            }

            public String getContactorPhone() {
                return contactorPhone;
            }

            public void setContactorPhone(String contactorPhone) {
                this.contactorPhone = contactorPhone;
            }

            public String getContactorMobile() {
                return contactorMobile;
            }

            public void setContactorMobile(String contactorMobile) {
                this.contactorMobile = contactorMobile;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getSeries() {
                return series;
            }

            public void setSeries(String series) {
                this.series = series;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public double getInMileage() {
                return inMileage;
            }

            public void setInMileage(double inMileage) {
                this.inMileage = inMileage;
            }

            public String getBookingType() {
                return bookingType;
            }

            public void setBookingType(String bookingType) {
                this.bookingType = bookingType;
            }

            public String getBookingComeTime() {
                return bookingComeTime;
            }

            public void setBookingComeTime(String bookingComeTime) {
                this.bookingComeTime = bookingComeTime;
            }

            public String getLastComeDate() {
                return lastComeDate;
            }

            public void setLastComeDate(String lastComeDate) {
                this.lastComeDate = lastComeDate;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSumByStatus() {
                return SumByStatus;
            }

            public void setSumByStatus(int SumByStatus) {
                this.SumByStatus = SumByStatus;
            }

            public int getSumAll() {
                return sumAll;
            }

            public void setSumAll(int sumAll) {
                this.sumAll = sumAll;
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

            public String getGiveCarTime() {
                return giveCarTime;
            }

            public void setGiveCarTime(String giveCarTime) {
                this.giveCarTime = giveCarTime;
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
        }
    }

    /**
     * One part line of the order: part number and name, booked quantity, a storage code and a
     * numeric part id, tied to its order only through bookingOrderNo.
     */
    public static class TTBOOKINGORDERPARTSBean {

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

        public static class BeanBean {

            private String bookingOrderNo;
            private String partNo;
            private String partName;
            /**
             * The quantity is a double, so fractional amounts are kept; it reads 0.0 when unset.
             */
            private double bookingCount;
            /**
             * Plain text; no lookup against any storage list happens here.
             */
            private String storageCode;
            /**
             * Like repairItemId in the item bean, an int id that reads 0 when unset.
             */
            private int repairPartId;

            public int getRepairPartId() {
                return repairPartId;
            }

            public void setRepairPartId(int repairPartId) {
                this.repairPartId = repairPartId;
            }

            public String getBookingOrderNo() {
                return bookingOrderNo;
            }

            public void setBookingOrderNo(String bookingOrderNo) {
                this.bookingOrderNo = bookingOrderNo;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public double getBookingCount() {
                return bookingCount;
            }

            public void setBookingCount(double bookingCount) {
                this.bookingCount = bookingCount;
            }

            public String getStorageCode() {
                return storageCode;
            }

            public void setStorageCode(String storageCode) {
                this.storageCode = storageCode;
            }
        }
    }
}

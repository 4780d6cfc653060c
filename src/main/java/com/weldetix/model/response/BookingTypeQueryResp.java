/*
 * Holds a booking type query result as a list of wrapper entries. Each entry pairs an int
 * returnXMLType with a TypeBean that carries the booking type's id, code, name and systemTag. No
 * field has @SerializedName, so Gson matches JSON keys to the field names exactly as written,
 * including the upper-case TM_BOOKING_TYPE list.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;

import java.util.List;

/**
 * 预约类型查询
 */
public class BookingTypeQueryResp extends BaseResponse {

    /**
     * The field and its element class share one name. Where a type is expected, the name resolves
     * to the nested class; in an expression, it resolves to this field.
     */
    private List<TM_BOOKING_TYPE> TM_BOOKING_TYPE;

    public List<BookingTypeQueryResp.TM_BOOKING_TYPE> getTM_BOOKING_TYPE() {
        return TM_BOOKING_TYPE;
    }

    public void setTM_BOOKING_TYPE(List<BookingTypeQueryResp.TM_BOOKING_TYPE> TM_BOOKING_TYPE) {
        this.TM_BOOKING_TYPE = TM_BOOKING_TYPE;
    }

    public static class TM_BOOKING_TYPE {

        private int returnXMLType;
        private TypeBean bean;

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public TypeBean getBean() {
            return bean;
        }

        public void setBean(TypeBean bean) {
            this.bean = bean;
        }

        public static class TypeBean {

            /**
             * The int fields default to 0 when their key is missing from the JSON, so an absent
             * bookingTypeId or systemTag reads as 0, not as unset.
             */
            private int bookingTypeId;
            private String bookingTypeCode;
            private String bookingTypeName;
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

/*
 * Describes one element of the TM_INVOICE_TYPE list in Invoice_TypeResponse. Each JSON object
 * holds a bean object with the invoice type code, id and name, plus a numeric returnXMLType. It
 * extends nothing, so it has no BaseResponse fields.
 */
package com.weldetix.model.response;

public class Invoice_Type {

    private BeanBean bean;
    /**
     * This is a primitive int, so it reads 0 when the key is missing, not null.
     */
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

        private String invoiceTypeCode;
        /**
         * Also primitive, so a missing id comes back as 0, the same value as a real id of 0.
         */
        private int invoiceTypeId;
        private String invoiceTypeName;

        public String getInvoiceTypeCode() {
            return invoiceTypeCode;
        }

        public void setInvoiceTypeCode(String invoiceTypeCode) {
            this.invoiceTypeCode = invoiceTypeCode;
        }

        public int getInvoiceTypeId() {
            return invoiceTypeId;
        }

        public void setInvoiceTypeId(int invoiceTypeId) {
            this.invoiceTypeId = invoiceTypeId;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public void setInvoiceTypeName(String invoiceTypeName) {
            this.invoiceTypeName = invoiceTypeName;
        }
    }
}

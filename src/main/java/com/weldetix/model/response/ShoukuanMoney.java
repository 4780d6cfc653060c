/*
 * Nested value type read inside ShoukuanMonetRes lists. With no SerializedName annotations, Gson
 * matches the JSON keys returnXMLType, bean and prePay to the field names exactly.
 */
package com.weldetix.model.response;

public class ShoukuanMoney {

    private int returnXMLType;
    private BeanBean bean;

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
     * prePay defaults to 0.0 when its key is missing, so a zero cannot be told apart from an
     * absent value.
     */
    public static class BeanBean {

        private double prePay;

        public double getPrePay() {
            return prePay;
        }

        public void setPrePay(double prePay) {
            this.prePay = prePay;
        }
    }
}

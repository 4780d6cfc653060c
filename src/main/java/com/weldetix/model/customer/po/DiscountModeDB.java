/*
 * Plain code-and-name pair for a discount mode. Fields are public and unchecked, so both start
 * null and the setters accept any string, including null or empty.
 */
package com.weldetix.model.customer.po;

/***
 * 折扣模式
 */
public class DiscountModeDB {
    public String discountModeCode;
    public String discountModeName;
    public DiscountModeDB() {
    }
    public String getDiscountModeCode() {
        return discountModeCode;
    }
    public String getDiscountModeName() {
        return discountModeName;
    }
    public void setDiscountModeCode(String discountModeCode) {
        this.discountModeCode = discountModeCode;
    }
    public void setDiscountModeName(String discountModeName) {
        this.discountModeName = discountModeName;
    }
}

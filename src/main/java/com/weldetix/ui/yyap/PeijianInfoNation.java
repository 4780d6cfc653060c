/*
 * Plain data holder for one part's stock record. It has fourteen public String fields, each with a
 * getter and setter. Every field starts as an empty string, so a getter returns "" rather than
 * null until a setter assigns something else. Because the fields are public, callers can also read
 * or write them directly, bypassing the accessors.
 */
package com.weldetix.ui.yyap;

public class PeijianInfoNation {
    public PeijianInfoNation() {
    }

    public String getBORROW_QUANTITY() {
        return BORROW_QUANTITY;
    }

    public void setBORROW_QUANTITY(String BORROW_QUANTITY) {
        this.BORROW_QUANTITY = BORROW_QUANTITY;
    }

    public String getLEND_QUANTITY() {
        return LEND_QUANTITY;
    }

    public void setLEND_QUANTITY(String LEND_QUANTITY) {
        this.LEND_QUANTITY = LEND_QUANTITY;
    }

    public String getSTOCK_QUANTITY() {
        return STOCK_QUANTITY;
    }

    public void setSTOCK_QUANTITY(String STOCK_QUANTITY) {
        this.STOCK_QUANTITY = STOCK_QUANTITY;
    }

    public String getGROUP_CODE() {
        return GROUP_CODE;
    }

    public void setGROUP_CODE(String GROUP_CODE) {
        this.GROUP_CODE = GROUP_CODE;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        // The parameter's lowercase name differs from the field, so the field is assigned without
        // this.
        Model = model;
    }

    public String getNECESSARY() {
        return NECESSARY;
    }

    public void setNECESSARY(String NECESSARY) {
        this.NECESSARY = NECESSARY;
    }

    public String getOption_NO() {
        return Option_NO;
    }

    public void setOption_NO(String option_NO) {
        Option_NO = option_NO;
    }

    public String getPart_Name() {
        return Part_Name;
    }

    public void setPart_Name(String part_Name) {
        Part_Name = part_Name;
    }

    public String getPart_NO() {
        return Part_NO;
    }

    public void setPart_NO(String part_NO) {
        Part_NO = part_NO;
    }

    public String getReal_Stock() {
        return Real_Stock;
    }

    public void setReal_Stock(String real_Stock) {
        Real_Stock = real_Stock;
    }

    public String getSale_Price() {
        return Sale_Price;
    }

    public void setSale_Price(String sale_Price) {
        Sale_Price = sale_Price;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getStorage_Code() {
        return Storage_Code;
    }

    public void setStorage_Code(String storage_Code) {
        Storage_Code = storage_Code;
    }

    public String getStorage_Position() {
        return Storage_Position;
    }

    public void setStorage_Position(String storage_Position) {
        Storage_Position = storage_Position;
    }

    /**
     * Quantities, prices and stock figures are all held as text, so any arithmetic on them needs
     * parsing by the caller.
     */
    public String Storage_Code = "";//库点
    public String Storage_Position = "";//库位
    public String Part_NO = "";//配件代码
    public String Part_Name = "";//配件名
    public String Option_NO = "";
    public String Model = "";
    public String Sale_Price = "";
    public String Real_Stock = "";
    public String GROUP_CODE = "";
    public String NECESSARY = "";
    public String REMARK = "";
    public String STOCK_QUANTITY = "";
    public String BORROW_QUANTITY = "";
    public String LEND_QUANTITY = "";

}

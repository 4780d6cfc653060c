/*
 * Holds one money-receipt record as fifteen public text fields. Seven of them have setters:
 * billNo, billType, checkNo, invoiceNoPay, payType, receiveDate and remark. The rest are read
 * through getters only. Because every field is public, any of them can still be written directly.
 * All values, including the amount and the date, are strings that are neither parsed nor validated
 * here.
 */
package com.weldetix.model.db.asc.settlement.po;

import java.io.Serializable;

public class ReceiveMoneyDB implements Serializable {
    public String balanceNo;
    public String billNo;
    public String billType;
    public String checkNo;
    public String handler;
    public String invoiceNoPay;
    public String ownerName;
    public String payType;
    /**
     * receiveAmount has no setter, so changing it means assigning this public field; no number
     * format is checked either way.
     */
    public String receiveAmount;
    public String receiveDate;
    public String receiveNo;
    public String receiveSort;
    public String remark;
    public String roNo;
    public String serviceAdvisor;

    public String getBalanceNo() {
        return balanceNo;
    }

    public String getBillNo() {
        return billNo;
    }

    /**
     * Like every setter in this class, it stores the argument unchanged, null included, and
     * performs no validation.
     */
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getHandler() {
        return handler;
    }

    public String getInvoiceNoPay() {
        return invoiceNoPay;
    }

    public void setInvoiceNoPay(String invoiceNoPay) {
        this.invoiceNoPay = invoiceNoPay;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    /**
     * The date is kept as text in whatever form the caller passes, so comparing or sorting
     * receipts by date needs a parse that matches the stored format.
     */
    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public String getReceiveSort() {
        return receiveSort;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoNo() {
        return roNo;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }
}

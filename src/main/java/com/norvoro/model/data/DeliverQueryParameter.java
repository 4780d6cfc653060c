/*
 * Carries one set of delivery query values as a serializable bean: each field is reached only
 * through its getter and setter, which store and return the value unchanged with no validation or
 * defaults, so any field may be null until it is set.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Desc 接受实体
 */
public class DeliverQueryParameter implements Serializable {

    /**
     * Java serialization compares this fixed value on read, and bytes written under a different
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6181281274117255053L;

    private String sqCode;

    private Long ctmiId;

    /**
     * Unlike the other identifiers, which are Long or String, this one is an Integer.
     */
    private Integer autoId;

    private String centerId;

    private Long linkManId;

    private Long id;

    private String reportStatus;

    private String vin;

    private String contractId;

    private Date deliverDate;

    private Date invoiceDate;

    /**
     * Held as text; nothing here parses or checks it, so its format is whatever the caller set.
     */
    private String velPrice;

    private String receiptNum;

    public String getSqCode() {
        return sqCode;
    }

    public void setSqCode(String sqCode) {
        this.sqCode = sqCode;
    }

    public Long getCtmiId() {
        return ctmiId;
    }

    public Integer getAutoId() {
        return autoId;
    }

    public void setAutoId(Integer autoId) {
        this.autoId = autoId;
    }

    public void setCtmiId(Long ctmiId) {
        this.ctmiId = ctmiId;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public Long getLinkManId() {
        return linkManId;
    }

    public void setLinkManId(Long linkManId) {
        this.linkManId = linkManId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public Date getDeliverDate() {
        return deliverDate;
    }

    /**
     * The Date object is kept by reference, so later changes made through the caller's handle also
     * change what getDeliverDate returns.
     */
    public void setDeliverDate(Date deliverDate) {
        this.deliverDate = deliverDate;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getVelPrice() {
        return velPrice;
    }

    public void setVelPrice(String velPrice) {
        this.velPrice = velPrice;
    }

    public String getReceiptNum() {
        return receiptNum;
    }

    public void setReceiptNum(String receiptNum) {
        this.receiptNum = receiptNum;
    }

    
}

/*
 * Read-only lead row with the source id, name, mobile, creation time and the end time for making
 * its card.
 */
package com.norvoro.model.data;

import java.util.Date;

/**
 * A lead waiting for a card.
 */
public class PotentialCustomerQueryVO {

    private Long sourceId;
    private String potentialCustomerName;
    private String mobile;
    private Date createTime;
    /**
     * A Date, like createTime; either may be null.
     */
    private Date createCardEndtime;

    public Long getSourceId() {
        return sourceId;
    }

    public String getPotentialCustomerName() {
        return potentialCustomerName;
    }

    public String getMobile() {
        return mobile;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getCreateCardEndtime() {
        return createCardEndtime;
    }
}

/*
 * Read-only revisit row that links a customer and a follow id to the owner's name, mobile, status
 * and last actual date.
 */
package com.norvoro.model.data;

import java.util.Date;

/**
 * A delivery revisit to do.
 */
public class RevisitRemindVO {

    private Long customerId;
    private Long followId;
    private String ownerMobile;
    /**
     * java.util.Date; may be null.
     */
    private Date lastActualDate;
    private String ownerName;
    /**
     * Boxed Integer code; null-check it before unboxing.
     */
    private Integer ownerStatus;

    public Long getCustomerId() {
        return customerId;
    }

    public Long getFollowId() {
        return followId;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public Date getLastActualDate() {
        return lastActualDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Integer getOwnerStatus() {
        return ownerStatus;
    }
}

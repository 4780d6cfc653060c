/*
 * Adds ten public String fields with getters to the empty EstimateOrderDB, so an instance can go
 * wherever an EstimateOrderDB is expected; it is Serializable through the parent. There are no
 * setters, so the fields are written directly.
 */
package com.weldetix.model.db.asc.reception.po;

public class EstimateOrderDBExt extends EstimateOrderDB {
    public String estimateNo;
    public String license;
    public String lockUser;
    public String ownerName;
    public String repairType;
    public String returnReason;
    public String serviceAdvisor;
    /**
     * Kept as text; ordering by start time needs parsing, not String comparison.
     */
    public String startTime;
    public String status;
    public String vipRoNo;

    public String getEstimateNo() {
        return estimateNo;
    }

    public String getLicense() {
        return license;
    }

    public String getLockUser() {
        return lockUser;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getVipRoNo() {
        return vipRoNo;
    }
}

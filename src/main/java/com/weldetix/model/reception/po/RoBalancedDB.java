/*
 * Holds one settled repair order row: balance and order numbers, times, mileage, license, repair
 * type, service advisor and deliverer as text, plus roType as an Integer. All ten fields have
 * getters only.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * 已结算工单 (TT_RO_BALANCED of Settlement_QueryRepairHistory). roType 1 维修, 2 销售, 3 返工, 4 索赔.
 */
public class RoBalancedDB implements Serializable {
    public String balanceNo;
    public String balanceTime;
    public String deliverer;
    public String inMileage;
    public String license;
    public String repairType;
    public String roNo;
    /**
     * roType is a boxed Integer, so it can be null when the type is missing. Unboxing it, for
     * example in a switch or an int comparison, then throws NullPointerException.
     */
    public Integer roType;
    public String serviceAdvisor;
    public String startTime;

    public String getBalanceNo() {
        return balanceNo;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public String getDeliverer() {
        return deliverer;
    }

    public String getInMileage() {
        return inMileage;
    }

    public String getLicense() {
        return license;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getRoNo() {
        return roNo;
    }

    public Integer getRoType() {
        return roType;
    }

    public String getServiceAdvisor() {
        return serviceAdvisor;
    }

    public String getStartTime() {
        return startTime;
    }
}

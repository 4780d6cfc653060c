package com.norvoro.model.data;

import java.io.Serializable;

/**
 * 当日跟进 VO
 *
 */
public class PresentDayFollowVO implements Serializable {

    /**
     * Fixed at 1. Change it only when a change makes older serialized forms incompatible, since a
     * mismatch rejects them on deserialization. All counts and the id are boxed and start as null,
     * not 0, so a report summing them must treat null as missing or unboxing throws
     * NullPointerException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 销售顾问ID
     */
    private Long salesId;
    /**
     * 销售顾问名称
     */
    private String salesName;
    /**
     * 新增数量
     */
    private Integer newCount;
    /**
     * 已安排跟进数量 (在日计划中)
     */
    private Integer planFollowCount;
    /**
     * 实际跟进数量
     */
    private Integer trueFollowCount;

    /**
     * 开票数量
     */
    private Integer inoviceCount;
    /**
     * 未安排跟进数量
     */
    private Integer outPlanFollowCount;

    /**
     * @return the salesId
     */
    public Long getSalesId() {
        return salesId;
    }

    /**
     * @param salesId the salesId to set
     */
    public void setSalesId(Long salesId) {
        this.salesId = salesId;
    }

    /**
     * @return the salesName
     */
    public String getSalesName() {
        return salesName;
    }

    /**
     * @param salesName the salesName to set
     */
    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    /**
     * @return the newCount
     */
    public Integer getNewCount() {
        return newCount;
    }

    /**
     * @param newCount the newCount to set
     */
    public void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }

    /**
     * @return the planFollowCount
     */
    public Integer getPlanFollowCount() {
        return planFollowCount;
    }

    /**
     * @param planFollowCount the planFollowCount to set
     */
    public void setPlanFollowCount(Integer planFollowCount) {
        this.planFollowCount = planFollowCount;
    }

    /**
     * @return the trueFollowCount
     */
    public Integer getTrueFollowCount() {
        return trueFollowCount;
    }

    /**
     * @param trueFollowCount the trueFollowCount to set
     */
    public void setTrueFollowCount(Integer trueFollowCount) {
        this.trueFollowCount = trueFollowCount;
    }

    /**
     * @return the inoviceCount
     */
    public Integer getInoviceCount() {
        return inoviceCount;
    }

    /**
     * @param inoviceCount the inoviceCount to set
     */
    public void setInoviceCount(Integer inoviceCount) {
        this.inoviceCount = inoviceCount;
    }

    /**
     * @return the outPlanFollowCount
     */
    public Integer getOutPlanFollowCount() {
        return outPlanFollowCount;
    }

    /**
     * @param outPlanFollowCount the outPlanFollowCount to set
     */
    public void setOutPlanFollowCount(Integer outPlanFollowCount) {
        // Set independently of planFollowCount and trueFollowCount. This class neither derives it
        // nor checks how the counts relate.
        this.outPlanFollowCount = outPlanFollowCount;
    }

}

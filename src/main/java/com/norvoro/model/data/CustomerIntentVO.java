/*
 * Describes one intended vehicle for a customer: brand, series, model, vehicle-class preference
 * and sub-class, plus follow and status values. Every field except the Long ID is a String. It is
 * Serializable with a fixed serialVersionUID and exposes plain get/set pairs.
 */
package com.norvoro.model.data;

import java.io.Serializable;

public class CustomerIntentVO implements Serializable {

    private static final long serialVersionUID = -5975093452912767027L;

    /**
     * 意向车型ID
     */
    private Long ctmiId;

    /**
     * 品牌
     **/
    private String ctmiBrand;

    /**
     * 车系
     **/
    private String ctmiSeries;

    /**
     * 车型
     **/
    private String ctmiModel;

    /**
     * 车辆大类偏好CAR_LEVEL_FIRST
     **/
    private String clFirstId;

    /**
     * 子车级编号
     **/
    private String clId;

    /**
     * ctmiFollowStatus and ctmiStatus are Strings, so codes must be compared as text, for example
     * "1" rather than 1.
     */
    private String ctmiFollowStatus;

    private String ctmiStatus;

    public Long getCtmiId() {
        return ctmiId;
    }

    public void setCtmiId(Long ctmiId) {
        this.ctmiId = ctmiId;
    }

    public String getCtmiBrand() {
        return ctmiBrand;
    }

    public void setCtmiBrand(String ctmiBrand) {
        this.ctmiBrand = ctmiBrand;
    }

    public String getCtmiSeries() {
        return ctmiSeries;
    }

    public void setCtmiSeries(String ctmiSeries) {
        this.ctmiSeries = ctmiSeries;
    }

    public String getCtmiModel() {
        return ctmiModel;
    }

    public void setCtmiModel(String ctmiModel) {
        this.ctmiModel = ctmiModel;
    }

    /**
     * clFirstId and clId are Strings rather than numeric IDs, so leading zeros and padding are
     * kept as given, and numeric comparison needs parsing first.
     */
    public String getClFirstId() {
        return clFirstId;
    }

    public void setClFirstId(String clFirstId) {
        this.clFirstId = clFirstId;
    }

    public String getClId() {
        return clId;
    }

    public void setClId(String clId) {
        this.clId = clId;
    }

    public String getCtmiFollowStatus() {
        return ctmiFollowStatus;
    }

    public void setCtmiFollowStatus(String ctmiFollowStatus) {
        this.ctmiFollowStatus = ctmiFollowStatus;
    }

    public String getCtmiStatus() {
        return ctmiStatus;
    }

    public void setCtmiStatus(String ctmiStatus) {
        this.ctmiStatus = ctmiStatus;
    }
}

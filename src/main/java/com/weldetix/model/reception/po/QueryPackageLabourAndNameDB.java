package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * 套餐项目对象
 *
 *
 */
public class QueryPackageLabourAndNameDB implements Serializable {


    /**
     * All fields are public with no initial value, so each is null until set, unlike the ""
     * defaults in LabourGroupNewDB and DiscountListDB. Callers may also bypass the setters.
     */
    public String packageLabourId;// ID

    public String packageId;// 套餐ID

    public String sgmLabourCode;// SGM工时代码

    public String localLabourCode;// 套餐项目代码

    public String labourNameLocal;// 套餐项目中文描述

    /**
     * Hours are text, so parse them before summing or comparing: as strings, "10" sorts before
     * "9".
     */
    public String assignHour;// 分配工时

    public String stdLabourHour;// 参照工时

    public String plantNo;// 基地代号

    /**
     * workerType and workerTypeName are set independently, as are labourNameSgm and
     * labourNameLocal. Nothing here keeps each pair in step.
     */
    public String workerType;// 工种

    public String workerTypeName;// 工种 中文

    public String labourNameSgm;// sgm中文描述

    /**
     * @return the packageLabourId
     */
    public String getPackageLabourId() {
        return packageLabourId;
    }

    /**
     * @return the packageId
     */
    public String getPackageId() {
        return packageId;
    }

    /**
     * @return the sgmLabourCode
     */
    public String getSgmLabourCode() {
        return sgmLabourCode;
    }

    /**
     * @return the localLabourCode
     */
    public String getLocalLabourCode() {
        return localLabourCode;
    }

    /**
     * @return the labourNameLocal
     */
    public String getLabourNameLocal() {
        return labourNameLocal;
    }

    /**
     * @return the assignHour
     */
    public String getAssignHour() {
        return assignHour;
    }

    /**
     * @return the stdLabourHour
     */
    public String getStdLabourHour() {
        return stdLabourHour;
    }

    /**
     * @return the plantNo
     */
    public String getPlantNo() {
        return plantNo;
    }

    /**
     * @return the workerType
     */
    public String getWorkerType() {
        return workerType;
    }

    /**
     * @return the workerTypeName
     */
    public String getWorkerTypeName() {
        return workerTypeName;
    }

    /**
     * @return the labourNameSgm
     */
    public String getLabourNameSgm() {
        return labourNameSgm;
    }

    /**
     * @param packageLabourId the packageLabourId to set
     */
    public void setPackageLabourId(String packageLabourId) {
        this.packageLabourId = packageLabourId;
    }

    /**
     * @param packageId the packageId to set
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /**
     * @param sgmLabourCode the sgmLabourCode to set
     */
    public void setSgmLabourCode(String sgmLabourCode) {
        this.sgmLabourCode = sgmLabourCode;
    }

    /**
     * @param localLabourCode the localLabourCode to set
     */
    public void setLocalLabourCode(String localLabourCode) {
        this.localLabourCode = localLabourCode;
    }

    /**
     * @param labourNameLocal the labourNameLocal to set
     */
    public void setLabourNameLocal(String labourNameLocal) {
        this.labourNameLocal = labourNameLocal;
    }

    /**
     * @param assignHour the assignHour to set
     */
    public void setAssignHour(String assignHour) {
        this.assignHour = assignHour;
    }

    /**
     * @param stdLabourHour the stdLabourHour to set
     */
    public void setStdLabourHour(String stdLabourHour) {
        this.stdLabourHour = stdLabourHour;
    }

    /**
     * @param plantNo the plantNo to set
     */
    public void setPlantNo(String plantNo) {
        this.plantNo = plantNo;
    }

    /**
     * @param workerType the workerType to set
     */
    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    /**
     * @param workerTypeName the workerTypeName to set
     */
    public void setWorkerTypeName(String workerTypeName) {
        this.workerTypeName = workerTypeName;
    }

    /**
     * @param labourNameSgm the labourNameSgm to set
     */
    public void setLabourNameSgm(String labourNameSgm) {
        this.labourNameSgm = labourNameSgm;
    }

}

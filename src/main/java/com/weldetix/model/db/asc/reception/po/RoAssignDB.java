/*
 * Holds one work-assignment record as public String fields covering the order and repair item it
 * belongs to, the technician and checker, labour hours and factor, start, end and estimated end
 * times, and audit stamps, with a plain getter and setter beside the fields. No value is computed,
 * converted or checked, and every field starts as null through the implicit constructor. Its roNo
 * and plantNo fields share names and types with RepairOrderDB, but neither class reads the other.
 */
package com.weldetix.model.db.asc.reception.po;

import java.io.Serializable;

/**
 * 工单派工 DbBean
 */
public class RoAssignDB implements Serializable {

    /**
     * Every field is a String, so an instance serializes in full; with no serialVersionUID
     * declared, changing the class's public members changes the computed one and streams written
     * earlier are rejected on reading.
     */
    public String roNo;
    public String assignId;
    public String repairItemId;
    public String technician;
    public String checker;
    public String labourPosition;
    public String workerType;
    public String workerTypeName;
    /**
     * labourFactor, workLabourHour, assignLabourHour and labourHourConvert are text and are not
     * combined here; a factor of "1.5" on "2" hours yields no "3" anywhere unless a caller stores
     * it.
     */
    public String labourFactor;
    /**
     * Start, end and estimated end times are not checked against each other, so an end earlier
     * than the start is stored as given.
     */
    public String itemStartTime;
    public String itemEndTime;
    public String estimateEndTime;
    /**
     * finishedTag is set independently of itemEndTime; recording an end time does not change the
     * tag.
     */
    public String finishedTag;
    public String workLabourHour;
    /**
     * techName and checkerName sit apart from the technician and checker values and are not
     * refreshed when those change.
     */
    public String techName;
    public String labourHourConvert;
    public String assignTime;
    public String checkerName;
    public String labourPositionCode;
    public String assignLabourHour;
    public String plantNo;
    public String createBy;
    public String createDate;
    public String updateBy;
    public String updateDate;

    public String getPlantNo() {
        return plantNo;
    }

    public void setPlantNo(String plantNo) {
        this.plantNo = plantNo;
    }

    public String getAssignId() {
        return assignId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public String getRoNo() {
        return roNo;
    }

    public void setRoNo(String roNo) {
        this.roNo = roNo;
    }

    public String getRepairItemId() {
        return repairItemId;
    }

    public void setRepairItemId(String repairItemId) {
        this.repairItemId = repairItemId;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getAssignLabourHour() {
        return assignLabourHour;
    }

    public void setAssignLabourHour(String assignLabourHour) {
        this.assignLabourHour = assignLabourHour;
    }

    public String getLabourHourConvert() {
        return labourHourConvert;
    }

    public void setLabourHourConvert(String labourHourConvert) {
        this.labourHourConvert = labourHourConvert;
    }

    public String getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public String getLabourPositionCode() {
        return labourPositionCode;
    }

    public void setLabourPositionCode(String labourPositionCode) {
        this.labourPositionCode = labourPositionCode;
    }

    public String getItemStartTime() {
        return itemStartTime;
    }

    public void setItemStartTime(String itemStartTime) {
        this.itemStartTime = itemStartTime;
    }

    public String getItemEndTime() {
        return itemEndTime;
    }

    public void setItemEndTime(String itemEndTime) {
        this.itemEndTime = itemEndTime;
    }

    public String getTechName() {
        return techName;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getCheckerName() {
        return checkerName;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public String getEstimateEndTime() {
        return estimateEndTime;
    }

    public void setEstimateEndTime(String estimateEndTime) {
        this.estimateEndTime = estimateEndTime;
    }

    public String getFinishedTag() {
        return finishedTag;
    }

    public void setFinishedTag(String finishedTag) {
        this.finishedTag = finishedTag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getLabourPosition() {
        return labourPosition;
    }

    public void setLabourPosition(String labourPosition) {
        this.labourPosition = labourPosition;
    }

    public String getLabourFactor() {
        return labourFactor;
    }

    public void setLabourFactor(String labourFactor) {
        this.labourFactor = labourFactor;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public String getWorkerTypeName() {
        return workerTypeName;
    }

    public void setWorkerTypeName(String workerTypeName) {
        this.workerTypeName = workerTypeName;
    }

    public String getWorkLabourHour() {
        return workLabourHour;
    }

    /**
     * Stores the text as given; "2.5" and "2.50" stay distinct strings, so equals on them is false
     * even though the hours match.
     */
    public void setWorkLabourHour(String workLabourHour) {
        this.workLabourHour = workLabourHour;
    }
}

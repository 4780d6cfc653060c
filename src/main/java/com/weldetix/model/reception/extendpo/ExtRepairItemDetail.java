/*
 * Plain serializable record for one repair item. ExtRepairItem.getReturnList fills its public
 * String fields by slicing fixed byte ranges from each record. The getters and setters only read
 * and write those fields, so every value stays the trimmed text of its range.
 */
package com.weldetix.model.reception.extendpo;

import java.io.Serializable;

public class ExtRepairItemDetail  implements Serializable {

    /**
     * Takes bytes 0 to 10 of a record; localLabourCode and sgmLabourCode follow with 10 bytes
     * each, ending at byte 30.
     */
    public String repairItemID;
    public String localLabourCode;
    public String sgmLabourCode;
    /**
     * labourNameLocal and labourNameSgm get 200 bytes each (30 to 230 and 230 to 430), the widest
     * ranges in the layout.
     */
    public String labourNameLocal;
    public String labourNameSgm;
    /**
     * stdLabourHour and assignLabourHour are 14-byte ranges (430 to 458) kept as text; callers
     * that need a number must parse it themselves.
     */
    public String stdLabourHour;
    public String assignLabourHour;
    /**
     * Takes 4 bytes at 458 to 462; workerTypeName further on takes 30 bytes at 556 to 586.
     */
    public String workerType;
    /**
     * Takes 80 bytes at 462 to 542.
     */
    public String spellCode;
    /**
     * modelLabourCode takes 4 bytes and operationCode 10, together covering 542 to 556.
     */
    public String modelLabourCode;
    public String operationCode;
    public String workerTypeName;
    /**
     * modelName (586 to 616) and groupCode (616 to 626) close the 626-byte layout.
     */
    public String modelName;
    public String groupCode;
    public String getRepairItemID() {
        return repairItemID;
    }

    public void setRepairItemID(String repairItemID) {
        this.repairItemID = repairItemID;
    }

    public String getLocalLabourCode() {
        return localLabourCode;
    }

    public void setLocalLabourCode(String localLabourCode) {
        this.localLabourCode = localLabourCode;
    }

    public String getSgmLabourCode() {
        return sgmLabourCode;
    }

    public void setSgmLabourCode(String sgmLabourCode) {
        this.sgmLabourCode = sgmLabourCode;
    }

    public String getLabourNameLocal() {
        return labourNameLocal;
    }

    public void setLabourNameLocal(String labourNameLocal) {
        this.labourNameLocal = labourNameLocal;
    }

    public String getLabourNameSgm() {
        return labourNameSgm;
    }

    public void setLabourNameSgm(String labourNameSgm) {
        this.labourNameSgm = labourNameSgm;
    }

    public String getStdLabourHour() {
        return stdLabourHour;
    }

    public void setStdLabourHour(String stdLabourHour) {
        this.stdLabourHour = stdLabourHour;
    }

    public String getAssignLabourHour() {
        return assignLabourHour;
    }

    public void setAssignLabourHour(String assignLabourHour) {
        this.assignLabourHour = assignLabourHour;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }

    public String getSpellCode() {
        return spellCode;
    }

    public void setSpellCode(String spellCode) {
        this.spellCode = spellCode;
    }

    public String getModelLabourCode() {
        return modelLabourCode;
    }

    public void setModelLabourCode(String modelLabourCode) {
        this.modelLabourCode = modelLabourCode;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getWorkerTypeName() {
        return workerTypeName;
    }

    public void setWorkerTypeName(String workerTypeName) {
        this.workerTypeName = workerTypeName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}

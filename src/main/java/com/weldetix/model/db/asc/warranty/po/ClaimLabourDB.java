/*
 * Describes one claim labour operation with ten public text fields. Seven have both a getter and a
 * setter. fileName, IMG_PATH and modelGroupId have setters only, so their values are read back
 * through the public fields. Setters store their arguments unchanged, so descriptions, flags and
 * codes are not checked here.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class ClaimLabourDB implements Serializable {
    public String chineseDesc;
    public String claimLabourId;
    public String englishDesc;
    /**
     * isAdditioninfo and isPre are flags held as text, so a caller compares them as strings; no
     * allowed values are enforced.
     */
    public String isAdditioninfo;
    public String isPre;
    public String operationCode;
    public String treeCode;
    public String fileName;
    /**
     * With two leading capitals, the bean property pairing this field with setIMG_PATH is named
     * IMG_PATH; renaming either the field or the setter breaks that pairing.
     */
    public String IMG_PATH;
    public String modelGroupId;

    public String getChineseDesc() {
        return chineseDesc;
    }

    public void setChineseDesc(String chineseDesc) {
        this.chineseDesc = chineseDesc;
    }

    public String getClaimLabourId() {
        return claimLabourId;
    }

    public void setClaimLabourId(String claimLabourId) {
        this.claimLabourId = claimLabourId;
    }

    public String getEnglishDesc() {
        return englishDesc;
    }

    public void setEnglishDesc(String englishDesc) {
        this.englishDesc = englishDesc;
    }

    public String getIsAdditioninfo() {
        return isAdditioninfo;
    }

    public void setIsAdditioninfo(String isAdditioninfo) {
        this.isAdditioninfo = isAdditioninfo;
    }

    public String getIsPre() {
        return isPre;
    }

    public void setIsPre(String isPre) {
        this.isPre = isPre;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getTreeCode() {
        return treeCode;
    }

    public void setTreeCode(String treeCode) {
        this.treeCode = treeCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIMG_PATH(String IMG_PATH) {
        this.IMG_PATH = IMG_PATH;
    }

    public void setModelGroupId(String modelGroupId) {
        this.modelGroupId = modelGroupId;
    }
}

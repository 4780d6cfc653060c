/*
 * Holds one labour group row as six String fields that start as "" so reads before any set return
 * empty text. The fields are public, so code may assign them directly as well as through the
 * accessors, and both routes change the same value.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class LabourGroupNewDB implements Serializable {

    /**
     * Empty by default, not null; a null reaches it only through the setter or direct assignment.
     */
    public String groupId = "";

    public String treeCode = "";

    public String groupCode = "";

    public String chineseDesc = "";

    public String createBy = "";

    public String createDate = "";

    public String getGroupId() {
        return groupId;
    }

    public String getTreeCode() {
        return treeCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getChineseDesc() {
        return chineseDesc;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Stores the argument without checks, so null or blank values are kept as given.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTreeCode(String treeCode) {
        this.treeCode = treeCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setChineseDesc(String chineseDesc) {
        this.chineseDesc = chineseDesc;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}

/*
 * Holds a model labour entry: an int id, code and name text, and a checkbox flag for a list. The
 * code getter trims the stored value and writes the trimmed text back on each read.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

/**
 * 车型默认工时类
 */
public class ModelLabourDB implements Serializable {
    /**
     * An int, so an unset id reads as 0, not null.
     */
    private int modelLabourId;

    private String modelLabourCode = "";

    private String modelLabourName = "";


    private boolean mIsChecked = false;//定义列表中复选框是否选中

    public boolean ismIsChecked() {
        return mIsChecked;
    }

    public void setmIsChecked(boolean mIsChecked) {
        this.mIsChecked = mIsChecked;
    }

    public int getModelLabourId() {
        return modelLabourId;
    }

    public void setModelLabourId(int modelLabourId) {
        this.modelLabourId = modelLabourId;
    }

    /**
     * Trimming happens on read, not in the setter, so the field keeps its surrounding spaces until
     * the first call here; " A1 " comes back as "A1" and stays trimmed.
     */
    public String getModelLabourCode() {
        if (null != modelLabourCode) {
            modelLabourCode = modelLabourCode.trim();
        }
        return modelLabourCode;
    }

    public void setModelLabourCode(String modelLabourCode) {
        this.modelLabourCode = modelLabourCode;
    }

    public String getModelLabourName() {
        return modelLabourName;
    }

    public void setModelLabourName(String modelLabourName) {
        this.modelLabourName = modelLabourName;
    }


}

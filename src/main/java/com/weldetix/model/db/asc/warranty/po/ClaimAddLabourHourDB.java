/*
 * Describes an additional labour operation: its number, a Chinese and an English description, its
 * labour hours and a model year. The hours and the year are kept as text, so they must be parsed
 * before any arithmetic or range check.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class ClaimAddLabourHourDB implements Serializable {
    public String additionLabourNo;
    public String chineseDesc;
    public String englishDesc;
    public String labourHour;
    public String modelYear;

    public String getAdditionLabourNo() {
        return additionLabourNo;
    }

    public String getChineseDesc() {
        return chineseDesc;
    }

    public String getEnglishDesc() {
        return englishDesc;
    }

    public String getLabourHour() {
        return labourHour;
    }

    public String getModelYear() {
        return modelYear;
    }
}

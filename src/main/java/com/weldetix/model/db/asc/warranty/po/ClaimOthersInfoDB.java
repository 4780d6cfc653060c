/*
 * Holds four text fields in two pairs, incCn with incEn and noteCn with noteEn, each read through
 * a getter; the class has no setters.
 */
package com.weldetix.model.db.asc.warranty.po;

import java.io.Serializable;

public class ClaimOthersInfoDB implements Serializable {
    public String incCn;
    public String incEn;
    public String noteCn;
    public String noteEn;

    public String getIncCn() {
        return incCn;
    }

    public String getIncEn() {
        return incEn;
    }

    public String getNoteCn() {
        return noteCn;
    }

    public String getNoteEn() {
        return noteEn;
    }
}

/*
 * Plain mutable holder for one list entry: a title that GuzhangAdapter shows, a String id, an int
 * repairItemId and two boolean flags, which start as null, 0 and false until set.
 */
package com.weldetix.ui.yyap.adapter;

public class GuzhangMessage {

    private boolean isdetal;
    private String title;
    private String id;
    private boolean isupdate;//是否修改
    private int repairItemId;

    public boolean isdetal() {
        return isdetal;
    }

    public void setIsdetal(boolean isdetal) {
        this.isdetal = isdetal;
    }

    public boolean isupdate() {
        return isupdate;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }

    public int getRepairItemId() {
        return repairItemId;
    }

    public void setRepairItemId(int repairItemId) {
        this.repairItemId = repairItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Serializable record of one wifi choice. The name and MAC are fixed at construction, while the
 * ticked state can change through setChecked.
 */
package com.norvoro.view.attendance.bean;

import java.io.Serializable;

/**
 * A wifi offered as a check-in place, and whether it is ticked.
 */
public class MyWifiInfo implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String wifiName;
    private String wifiMac;
    private boolean checked;

    public MyWifiInfo(String wifiName, String wifiMac, boolean checked) {
        this.wifiName = wifiName;
        this.wifiMac = wifiMac;
        this.checked = checked;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

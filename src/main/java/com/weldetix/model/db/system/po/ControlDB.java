/*
 * Holds one public message string, exposed through a getter and with no setter.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

/**
 * 监控信息 (TT_MONITOR_VEHICLE bean).
 */
public class ControlDB implements Serializable {
    public String message;

    public String getMessage() {
        return message;
    }
}

/*
 * Wraps one ControlDB, which is reached through getBean.
 */
package com.weldetix.model.db.system.extendpo;

import com.weldetix.model.db.system.po.ControlDB;

import java.io.Serializable;

/**
 * 监控信息扩展类: one row of TT_MONITOR_VEHICLE, {"bean":{"message":"..."}}.
 */
public class ExtControlDB implements Serializable {

    /**
     * This field is package-private and has no setter; getBean returns null until the field is
     * filled.
     */
    ControlDB bean = null;

    public ControlDB getBean() {
        return bean;
    }
}

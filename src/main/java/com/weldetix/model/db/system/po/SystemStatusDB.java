package com.weldetix.model.db.system.po;

import java.io.Serializable;

/**
 * 系统状态 (TM_SYSTEM_STATUS): statusType groups the codes, e.g. RPT, COLOR, GENDER, OWNER_PROPERTY.
 */
public class SystemStatusDB implements Serializable {
    public int statusCode;
    public String statusDesc;
    public String statusType;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStatusType() {
        return statusType;
    }
}

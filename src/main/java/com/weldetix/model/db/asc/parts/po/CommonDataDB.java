/*
 * Serializable code-and-description pair; both public String fields have getters and no setters.
 */
package com.weldetix.model.db.asc.parts.po;

import java.io.Serializable;

public class CommonDataDB implements Serializable {
    public String chineseDesc;
    public String code;

    public String getChineseDesc() {
        return chineseDesc;
    }

    public String getCode() {
        return code;
    }
}

/*
 * Pairs a parameter code with its value as text; the warranty package's DownParameterDB extends
 * this type without adding fields.
 */
package com.weldetix.model.db.system.po;

import java.io.Serializable;

public class DownParameterDB implements Serializable {
    public String parameterCode;
    public String parameterValue;

    public String getParameterCode() {
        return parameterCode;
    }

    public String getParameterValue() {
        return parameterValue;
    }
}

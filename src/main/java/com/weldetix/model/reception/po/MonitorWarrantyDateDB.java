/*
 * Holds one message string that is read through its getter, with no setter.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class MonitorWarrantyDateDB implements Serializable {
    public String message;

    public String getMessage() {
        return message;
    }
}

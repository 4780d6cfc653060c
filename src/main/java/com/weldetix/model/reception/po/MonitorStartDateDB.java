/*
 * Holds one message string, readable through its getter; the class has no setter.
 */
package com.weldetix.model.reception.po;

import java.io.Serializable;

public class MonitorStartDateDB implements Serializable {
    public String message;

    public String getMessage() {
        return message;
    }
}

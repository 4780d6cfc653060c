/*
 * Carries an error code together with its message text; both are public strings read through
 * getters.
 */
package com.weldetix.model.db.de.asc.po;

import java.io.Serializable;

public class ErrorMsgContext implements Serializable {
    public String errorCode;
    public String msg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Serializable QR code record with read-only getters; isGiveBack and qrStatus are Strings, not
 * booleans or numbers.
 */
package com.weldetix.model.db.asc.parts.po;

import java.io.Serializable;

public class QrAscRelationDB implements Serializable {
    public String ascName;
    public String errorCode;
    public String isGiveBack;
    public String qrCode;
    public String qrStatus;

    public String getAscName() {
        return ascName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getIsGiveBack() {
        return isGiveBack;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrStatus() {
        return qrStatus;
    }
}

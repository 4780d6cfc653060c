/*
 * Request object holding one code string; its constructor passes "get" to the UHFBaseReq
 * superclass constructor, and the code stays null until set.
 */
package com.norvoro.model.request;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;

public class AscDailyReportReq extends UHFBaseReq {
    private String ascCode;

    public AscDailyReportReq() {
        super("get");
    }

    public String getAscCode() {
        return ascCode;
    }

    public void setAscCode(String ascCode) {
        this.ascCode = ascCode;
    }
}

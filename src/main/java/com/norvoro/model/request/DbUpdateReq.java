/*
 * Request holding six pairs of values, each a Long named MaxDate and an Integer count, for the
 * prefixes crm, res, fc, cl, mc and ic. The constructor passes an empty string to the UHFBaseReq
 * superclass constructor. All twelve fields are boxed types, so each stays null until set instead
 * of defaulting to 0 as a primitive would.
 */
package com.norvoro.model.request;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;

public class DbUpdateReq extends UHFBaseReq {
    /**
     * Boxed Long, so an unset max date stays null and is distinguishable from a real value of 0;
     * every later pair follows the same pattern.
     */
    private Long crmMaxDate;
    private Integer crmCount;

    private Long resMaxDate;
    private Integer resCount;

    private Long fcMaxDate;
    private Integer fcCount;

    private Long clMaxDate;
    private Integer clCount;

    private Long mcMaxDate;
    private Integer mcCount;

    private Long icMaxDate;
    private Integer icCount;

    /**
     * Passes an empty string where AscDailyReportReq passes "get"; what the superclass does with
     * that string is decided there.
     */
    public DbUpdateReq() {
        super("");
    }

    public Long getCrmMaxDate() {
        return crmMaxDate;
    }

    /**
     * Stores the value as given; nothing checks that a max date and its matching count are set
     * together, so one can be null while the other holds a value.
     */
    public void setCrmMaxDate(Long crmMaxDate) {
        this.crmMaxDate = crmMaxDate;
    }

    public Integer getCrmCount() {
        return crmCount;
    }

    public void setCrmCount(Integer crmCount) {
        this.crmCount = crmCount;
    }

    public Long getResMaxDate() {
        return resMaxDate;
    }

    public void setResMaxDate(Long resMaxDate) {
        this.resMaxDate = resMaxDate;
    }

    public Integer getResCount() {
        return resCount;
    }

    public void setResCount(Integer resCount) {
        this.resCount = resCount;
    }

    public Long getFcMaxDate() {
        return fcMaxDate;
    }

    public void setFcMaxDate(Long fcMaxDate) {
        this.fcMaxDate = fcMaxDate;
    }

    public Integer getFcCount() {
        return fcCount;
    }

    public void setFcCount(Integer fcCount) {
        this.fcCount = fcCount;
    }

    public Long getClMaxDate() {
        return clMaxDate;
    }

    public void setClMaxDate(Long clMaxDate) {
        this.clMaxDate = clMaxDate;
    }

    public Integer getClCount() {
        return clCount;
    }

    public void setClCount(Integer clCount) {
        this.clCount = clCount;
    }

    public Long getMcMaxDate() {
        return mcMaxDate;
    }

    public void setMcMaxDate(Long mcMaxDate) {
        this.mcMaxDate = mcMaxDate;
    }

    public Integer getMcCount() {
        return mcCount;
    }

    public void setMcCount(Integer mcCount) {
        this.mcCount = mcCount;
    }

    public Long getIcMaxDate() {
        return icMaxDate;
    }

    public void setIcMaxDate(Long icMaxDate) {
        this.icMaxDate = icMaxDate;
    }

    public Integer getIcCount() {
        return icCount;
    }

    public void setIcCount(Integer icCount) {
        this.icCount = icCount;
    }
}

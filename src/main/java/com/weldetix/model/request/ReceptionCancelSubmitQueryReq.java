/*
 * Holds the filter, paging and sorting values for a "Reception_CancelSubmitQuery" request. Every
 * field is public with a plain getter and setter beside it, and none of them validates or defaults
 * its value.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

@RequestModel(action = "Reception_CancelSubmitQuery")
public class ReceptionCancelSubmitQueryReq extends BaseRequest {
    /**
     * RO_NO, IS_AS_VIP, LICENSE and SERVICE_ADVISOR are filter values held as text; any of them
     * left unset simply stays null here.
     */
    public String RO_NO;
    public String IS_AS_VIP;
    public String LICENSE;
    public String SERVICE_ADVISOR;
    /**
     * IS_PRE_PRINT is the only Integer in this class, so unlike IS_AS_VIP it holds a number rather
     * than a string.
     */
    public Integer IS_PRE_PRINT;
    /**
     * The paging values are Strings, so a page index is set as text such as "2" rather than 2, and
     * nothing here parses it or checks its range.
     */
    public String PAGE_INDEX;
    public String PAGE_ROWS;
    /**
     * SORT_FIELD and SORT_DIRECTION are free text; this class enforces no list of allowed values.
     */
    public String SORT_FIELD;
    public String SORT_DIRECTION;
    public String RECORD_COUNT;

    public String getRO_NO() {
        return RO_NO;
    }

    public void setRO_NO(String RO_NO) {
        this.RO_NO = RO_NO;
    }

    public String getIS_AS_VIP() {
        return IS_AS_VIP;
    }

    public void setIS_AS_VIP(String IS_AS_VIP) {
        this.IS_AS_VIP = IS_AS_VIP;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public String getSERVICE_ADVISOR() {
        return SERVICE_ADVISOR;
    }

    public void setSERVICE_ADVISOR(String SERVICE_ADVISOR) {
        this.SERVICE_ADVISOR = SERVICE_ADVISOR;
    }

    public Integer getIS_PRE_PRINT() {
        return IS_PRE_PRINT;
    }

    public void setIS_PRE_PRINT(Integer IS_PRE_PRINT) {
        this.IS_PRE_PRINT = IS_PRE_PRINT;
    }

    public String getPAGE_INDEX() {
        return PAGE_INDEX;
    }

    public void setPAGE_INDEX(String PAGE_INDEX) {
        this.PAGE_INDEX = PAGE_INDEX;
    }

    public String getPAGE_ROWS() {
        return PAGE_ROWS;
    }

    public void setPAGE_ROWS(String PAGE_ROWS) {
        this.PAGE_ROWS = PAGE_ROWS;
    }

    public String getSORT_FIELD() {
        return SORT_FIELD;
    }

    public void setSORT_FIELD(String SORT_FIELD) {
        this.SORT_FIELD = SORT_FIELD;
    }

    public String getSORT_DIRECTION() {
        return SORT_DIRECTION;
    }

    public void setSORT_DIRECTION(String SORT_DIRECTION) {
        this.SORT_DIRECTION = SORT_DIRECTION;
    }

    public String getRECORD_COUNT() {
        return RECORD_COUNT;
    }

    public void setRECORD_COUNT(String RECORD_COUNT) {
        this.RECORD_COUNT = RECORD_COUNT;
    }
}

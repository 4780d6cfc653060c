/*
 * Holds the filter values for the Reception_SheetQueryNow action: seven Strings and a BEGINTIME to
 * ENDTIME pair of Timestamps. Each is a public field with a direct getter and setter, and all
 * start as null until assigned.
 */
package com.weldetix.model.request;

import com.weldetix.model.BaseRequest;
import com.weldetix.model.annotation.RequestModel;

import java.sql.Timestamp;

@RequestModel(action = "Reception_SheetQueryNow")
public class ReceptionSheetQueryNowReq extends BaseRequest {
    public String RO_NO;
    public String LICENSE;
    /**
     * IS_AS_VIP, SUBMITSTATUS and COMPLETESTATUS are Strings rather than booleans or numbers, so
     * any text can be stored in them, including null or empty.
     */
    public String IS_AS_VIP;
    /**
     * Nothing here checks that BEGINTIME is not after ENDTIME or that both are set. Either may be
     * null, and each is kept as the caller's own mutable Timestamp reference.
     */
    public Timestamp BEGINTIME;
    public Timestamp ENDTIME;
    public String SUBMITSTATUS;
    public String SERVICE_ADVISOR;
    public String COMPLETESTATUS;
    public String SEQUENCE_NO;

    public String getRO_NO() {
        return RO_NO;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public String getIS_AS_VIP() {
        return IS_AS_VIP;
    }

    public Timestamp getBEGINTIME() {
        return BEGINTIME;
    }

    public Timestamp getENDTIME() {
        return ENDTIME;
    }

    public String getSUBMITSTATUS() {
        return SUBMITSTATUS;
    }

    public String getSERVICE_ADVISOR() {
        return SERVICE_ADVISOR;
    }

    public String getCOMPLETESTATUS() {
        return COMPLETESTATUS;
    }

    public String getSEQUENCE_NO() {
        return SEQUENCE_NO;
    }

    public void setRO_NO(String RO_NO) {
        this.RO_NO = RO_NO;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public void setIS_AS_VIP(String IS_AS_VIP) {
        this.IS_AS_VIP = IS_AS_VIP;
    }

    /**
     * Stores the given Timestamp without copying it, so later changes to that object show through
     * getBEGINTIME.
     */
    public void setBEGINTIME(Timestamp BEGINTIME) {
        this.BEGINTIME = BEGINTIME;
    }

    public void setENDTIME(Timestamp ENDTIME) {
        this.ENDTIME = ENDTIME;
    }

    public void setSUBMITSTATUS(String SUBMITSTATUS) {
        this.SUBMITSTATUS = SUBMITSTATUS;
    }

    public void setSERVICE_ADVISOR(String SERVICE_ADVISOR) {
        this.SERVICE_ADVISOR = SERVICE_ADVISOR;
    }

    public void setCOMPLETESTATUS(String COMPLETESTATUS) {
        this.COMPLETESTATUS = COMPLETESTATUS;
    }

    public void setSEQUENCE_NO(String SEQUENCE_NO) {
        this.SEQUENCE_NO = SEQUENCE_NO;
    }
}

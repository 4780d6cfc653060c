/*
 * Holds the state a dormancy feedback page starts from: an id, several status and type strings, a
 * revisit id, the chosen loss reasons, a dealer flag and a loss application record. Each field is
 * a plain value with a getter and setter, and nothing is validated or derived.
 */
package com.norvoro.model.response;

import com.norvoro.model.data.LoseApplyVO;

/**
 * 休眠反馈页面
 */

public class HibernateFeedbackInitResp {

    private String id;
    private String isDearl;
    private String orgType;
    private String loseStatus;
    private String revistId;
    private String revistStatus;
    /**
     * The array is stored and returned as the same reference, so edits a caller makes to it reach
     * this object.
     */
    private String[] loseReasons;
    /**
     * With the boolean getter isDealer and the setter setDealer, JavaBeans tools see a property
     * named dealer. The field itself defaults to false.
     */
    private boolean isDealer;
    private LoseApplyVO loseApplyVO;
    public LoseApplyVO getLoseApplyVO() {
        return loseApplyVO;
    }

    public void setLoseApplyVO(LoseApplyVO loseApplyVO) {
        this.loseApplyVO = loseApplyVO;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDearl() {
        return isDearl;
    }

    public void setIsDearl(String isDearl) {
        this.isDearl = isDearl;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getLoseStatus() {
        return loseStatus;
    }

    public void setLoseStatus(String loseStatus) {
        this.loseStatus = loseStatus;
    }


    public String getRevistId() {
        return revistId;
    }

    public void setRevistId(String revistId) {
        this.revistId = revistId;
    }

    public String getRevistStatus() {
        return revistStatus;
    }

    public void setRevistStatus(String revistStatus) {
        this.revistStatus = revistStatus;
    }

    public String[] getLoseReasons() {
        return loseReasons;
    }

    public void setLoseReasons(String[] loseReasons) {
        this.loseReasons = loseReasons;
    }


    public boolean isDealer() {
        return isDealer;
    }

    public void setDealer(boolean dealer) {
        isDealer = dealer;
    }
}

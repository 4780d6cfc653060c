/*
 * Carries one follow-up entry for a customer: planned and actual visit times, purpose, reception
 * way, status and the customer ID, plus a memo, a destination text and a code name. It is
 * Serializable with a fixed serialVersionUID, and each field is a nullable reference with a plain
 * get/set pair.
 */
package com.norvoro.model.data;

import java.io.Serializable;
import java.util.Date;

public class CustomerFollowVO implements Serializable
{
    /**
     * Declared explicitly, so adding a field does not by itself make previously serialized
     * instances unreadable, as a runtime-derived value would.
     */
    private static final long serialVersionUID = -8545456880746565979L;


    /** 跟进ID **/
    private Long id;

    /** 预计到店时间 **/
    private Date faPlanDate;

    /** 实际到店时间 **/
    private Date faActualDate;

    /** 跟进目的 **/
    private String faProperty;

    /** 接待方式 **/
    private Integer faReceptionWay;

    /** 跟进状态 **/
    private Integer status;

    /** 客户ID **/
    private Long ctmId;

    private String memo;

    private String fllowDest;

    private String codeName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getFaPlanDate()
    {
        return faPlanDate;
    }

    public void setFaPlanDate(Date faPlanDate)
    {
        this.faPlanDate = faPlanDate;
    }

    /**
     * Independent of faPlanDate: it stays null until set, and nothing checks that it comes after
     * the planned time.
     */
    public Date getFaActualDate()
    {
        return faActualDate;
    }

    public void setFaActualDate(Date faActualDate)
    {
        this.faActualDate = faActualDate;
    }

    public String getFaProperty()
    {
        return faProperty;
    }

    public void setFaProperty(String faProperty)
    {
        this.faProperty = faProperty;
    }

    public Integer getFaReceptionWay()
    {
        return faReceptionWay;
    }

    public void setFaReceptionWay(Integer faReceptionWay)
    {
        this.faReceptionWay = faReceptionWay;
    }

    /**
     * Boxed Integer with no codes listed here; check for null before unboxing.
     */
    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public Long getCtmId()
    {
        return ctmId;
    }

    public void setCtmId(Long ctmId)
    {
        this.ctmId = ctmId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFllowDest() {
        return fllowDest;
    }

    public void setFllowDest(String fllowDest) {
        this.fllowDest = fllowDest;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

}

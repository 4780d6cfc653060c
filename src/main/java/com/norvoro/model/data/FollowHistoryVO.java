/*
 * Holds one follow-up history entry as a serializable bean with ids, a follow-up mode as both code
 * and name, dates, result text, and old and new level strings. Each field has a plain getter and
 * setter that stores or returns the value with no checks.
 */
package com.norvoro.model.data;

import java.io.Serializable;

public class FollowHistoryVO implements Serializable {

    /**
     * Fixing the serialVersionUID keeps previously serialized instances readable after compatible
     * changes such as added fields.
     */
    private static final long serialVersionUID = 8310643005429371214L;

    private Long id;
    /**
     * 客户Id
     */
    private Long ctmId;
    /**
     * 联系人Id
     */
    private Long ctmiId;
    /**
     * 跟进方式 编码
     */
    private Integer faType;
    /**
     * 跟进方式  名称
     */
    private String faTypeName;
    /**
     * 计划跟进时间
     */
    private String faPlanDate;
    /**
     * 实际跟进时间
     */
    private String faActualDate;
    /**
     * 跟进结果
     */
    private String faResult;

    /**
     * The old and new level are plain Strings set independently; nothing here compares them or
     * requires them to differ.
     */
    private String fadOldLevel;

    private String fadNewLevel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCtmId() {
        return ctmId;
    }

    public void setCtmId(Long ctmId) {
        this.ctmId = ctmId;
    }

    public Long getCtmiId() {
        return ctmiId;
    }

    public void setCtmiId(Long ctmiId) {
        this.ctmiId = ctmiId;
    }

    /**
     * The Integer code and faTypeName are separate fields, so setting faType to 1 leaves
     * faTypeName unchanged until it is set too.
     */
    public Integer getFaType() {
        return faType;
    }

    public void setFaType(Integer faType) {
        this.faType = faType;
    }

    public String getFaTypeName() {
        return faTypeName;
    }

    public void setFaTypeName(String faTypeName) {
        this.faTypeName = faTypeName;
    }

    /**
     * Dates are Strings, so the bean neither parses nor validates them, and any comparison a
     * caller makes works on raw text.
     */
    public String getFaPlanDate() {
        return faPlanDate;
    }

    public void setFaPlanDate(String faPlanDate) {
        this.faPlanDate = faPlanDate;
    }

    public String getFaActualDate() {
        return faActualDate;
    }

    public void setFaActualDate(String faActualDate) {
        this.faActualDate = faActualDate;
    }

    public String getFaResult() {
        return faResult;
    }

    public void setFaResult(String faResult) {
        this.faResult = faResult;
    }

    public String getFadOldLevel() {
        return fadOldLevel;
    }

    public void setFadOldLevel(String fadOldLevel) {
        this.fadOldLevel = fadOldLevel;
    }

    public String getFadNewLevel() {
        return fadNewLevel;
    }

    public void setFadNewLevel(String fadNewLevel) {
        this.fadNewLevel = fadNewLevel;
    }
}

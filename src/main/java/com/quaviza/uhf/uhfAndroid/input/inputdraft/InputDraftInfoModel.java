/*
 * Maps one saved draft to a row of the draft_info table through FinalDb annotations. It holds the
 * draft's id, type, display texts, owning user and source values, with plain getters and setters.
 * The adapter and the list activity read the title, brief, time text, id and type.
 */
package com.quaviza.uhf.uhfAndroid.input.inputdraft;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The name here must match the literal draft_info in InputDraftInfoDao.getTotalCount.
 */
@Table(name = "draft_info")
public class InputDraftInfoModel {
    /**
     * An int primary key, while the DAO lookup and delete methods take a long; the value widens
     * when passed.
     */
    @Id
    private int draftId;    //id
    /**
     * Boxed, so getDraftType throws NullPointerException when unboxing if no type was ever set.
     */
    private Long draftType;    //draft类型
    private String draftTitle;  //草稿标题
    private String draftBrief;  //草稿简略信息
    /**
     * The DAO queries match this column against the current user name, so a draft saved with
     * another name never appears in the list.
     */
    private String draftUserName;   //保存草稿的用户
    private String draftTimedesc;   //草稿时间描述
    private String draftSourceId;  //来源id
    private int draftIntentType;    //跳转类型

    public int getDraftId() {
        return draftId;
    }

    public void setDraftId(int draftId) {
        this.draftId = draftId;
    }

    public long getDraftType() {
        return draftType;
    }

    /**
     * Along with the Long overload below: a long argument picks this one, while null can only go
     * to setDraftType(Long).
     */
    public void setDraftType(long draftType) {
        this.draftType = draftType;
    }

    public String getDraftTitle() {
        return draftTitle;
    }

    public void setDraftTitle(String draftTitle) {
        this.draftTitle = draftTitle;
    }

    public String getDraftBrief() {
        return draftBrief;
    }

    public void setDraftBrief(String draftBrief) {
        this.draftBrief = draftBrief;
    }

    public String getDraftUserName() {
        return draftUserName;
    }

    public void setDraftUserName(String draftUserName) {
        this.draftUserName = draftUserName;
    }

    public String getDraftTimedesc() {
        return draftTimedesc;
    }

    public void setDraftTimedesc(String draftTimedesc) {
        this.draftTimedesc = draftTimedesc;
    }

    public String getDraftSourceId() {
        return draftSourceId;
    }

    public void setDraftSourceId(String draftSourceId) {
        this.draftSourceId = draftSourceId;
    }

    public void setDraftType(Long draftType) {
        this.draftType = draftType;
    }

    public int getDraftIntentType() {
        return draftIntentType;
    }

    public void setDraftIntentType(int draftIntentType) {
        this.draftIntentType = draftIntentType;
    }
}

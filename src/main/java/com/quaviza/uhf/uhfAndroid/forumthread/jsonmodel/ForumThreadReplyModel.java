/*
 * Plain bean that afinal maps to the "ForumThreadReplyModel" table, one row per reply, carrying
 * the reply text, its author's names, its time and the tid of the thread it answers.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.util.Date;

/** A reply to a thread, stored per tid. */
@Table(name = "ForumThreadReplyModel")
public class ForumThreadReplyModel {

    /**
     * Row key for the local table, separate from tid; it stays null on a new object until
     * assigned.
     */
    @Id(column = "id")
    private Integer id;
    /**
     * Nothing here stops several rows from sharing a tid, one for each reply to that thread.
     */
    private Integer tid;
    private String userName;
    private String displayName;
    private String content;
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}

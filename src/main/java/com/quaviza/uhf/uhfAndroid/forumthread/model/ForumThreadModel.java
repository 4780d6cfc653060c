/*
 * Plain bean for one thread, used both as an afinal table row and as a Serializable payload inside
 * ForumThreadListResp and the request and response beans. Getters and setters are plain field
 * access; the only logic is compareTo, which orders threads by descending tid, so the highest tid
 * comes first in a sorted list.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.io.Serializable;
import java.util.Date;

/**
 * A forum thread: type "content", "image", "sound" or "url", up to nine attached file names
 * (file1type tells the kind of file1 for a url thread). Stored in the "ForumThreadModel" table.
 * Threads sort newest first (by tid, larger first).
 */
@Table(name = "ForumThreadModel")
public class ForumThreadModel implements Serializable, Comparable<ForumThreadModel> {

    /**
     * Fixed so serialized threads, including those inside a ForumThreadListResp, read back after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key, distinct from tid; null on a new object until assigned.
     */
    @Id(column = "id")
    private Integer id;
    /**
     * Thread id; compareTo reads a null tid as 0.
     */
    private Integer tid;
    private String type;
    private String userName;
    private String displayName;
    private String content;
    private Date createTime;
    /**
     * An Integer and may be null, unlike replyNum, which is a primitive and reads 0 when unset;
     * callers unboxing praiseNum into an int must allow for null.
     */
    private Integer praiseNum;
    private int replyNum;
    private String replySummary;
    private String url;
    private String file1type;
    /**
     * The nine file slots are filled in order by ForumThreadSendImageActivity, so the slots after
     * the last picture stay null.
     */
    private String file1;
    private String file2;
    private String file3;
    private String file4;
    private String file5;
    private String file6;
    private String file7;
    private String file8;
    private String file9;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public Integer getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getReplySummary() {
        return replySummary;
    }

    public void setReplySummary(String replySummary) {
        this.replySummary = replySummary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile1type() {
        return file1type;
    }

    public void setFile1type(String file1type) {
        this.file1type = file1type;
    }

    public String getFile1() {
        return file1;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public String getFile2() {
        return file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public String getFile3() {
        return file3;
    }

    public void setFile3(String file3) {
        this.file3 = file3;
    }

    public String getFile4() {
        return file4;
    }

    public void setFile4(String file4) {
        this.file4 = file4;
    }

    public String getFile5() {
        return file5;
    }

    public void setFile5(String file5) {
        this.file5 = file5;
    }

    public String getFile6() {
        return file6;
    }

    public void setFile6(String file6) {
        this.file6 = file6;
    }

    public String getFile7() {
        return file7;
    }

    public void setFile7(String file7) {
        this.file7 = file7;
    }

    public String getFile8() {
        return file8;
    }

    public void setFile8(String file8) {
        this.file8 = file8;
    }

    public String getFile9() {
        return file9;
    }

    public void setFile9(String file9) {
        this.file9 = file9;
    }

    @Override
    public int compareTo(ForumThreadModel other) {
        // A null tid counts as 0, so it sorts after every positive tid and before any negative
        // one.
        int a = tid == null ? 0 : tid;
        int b = other.tid == null ? 0 : other.tid;
        // The arguments are swapped to reverse the order: for this tid 5 and other tid 9,
        // Integer.compare(9, 5) is positive, so 5 sorts after 9; equal tids, or two nulls, give 0.
        return Integer.compare(b, a);
    }
}

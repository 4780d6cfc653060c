package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

/** Asks for one thread with its praises and replies. */
public class ForumThreadDetailReq extends BaseForumReq {

    public ForumThreadDetailReq() {
        super("detail");
    }

    private Integer tid;

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }
}

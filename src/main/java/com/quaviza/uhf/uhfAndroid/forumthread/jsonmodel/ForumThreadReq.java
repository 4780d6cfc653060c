/*
 * Request bean that fetches a single thread, passing the action "query" to BaseForumReq and
 * carrying only the tid.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

/** Asks for one thread by tid. */
public class ForumThreadReq extends BaseForumReq {

    public ForumThreadReq() {
        super("query");
    }

    private Integer tid;

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }
}

package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

/** Asks for a page of threads: start is the tid to continue after ("0" = first page), limit the page size. */
public class ForumThreadListReq extends BaseForumReq {

    public ForumThreadListReq() {
        super("list");
    }

    private String start;
    private String limit;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}

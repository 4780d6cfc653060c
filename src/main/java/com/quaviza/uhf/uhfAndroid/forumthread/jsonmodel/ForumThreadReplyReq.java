/*
 * Request bean for replying to a thread: BaseForumReq receives the action "reply", and the fields
 * carry the thread's tid, the author's names and the reply text.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

/** Replies to a thread. */
public class ForumThreadReplyReq extends BaseForumReq {

    /**
     * The action is set once here, so every instance is a reply request; callers fill only tid,
     * names and content.
     */
    public ForumThreadReplyReq() {
        super("reply");
    }

    private Integer tid;
    private String userName;
    private String displayName;
    private String content;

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
}

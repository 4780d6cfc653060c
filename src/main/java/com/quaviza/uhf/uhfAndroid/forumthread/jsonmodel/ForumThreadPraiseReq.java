/*
 * Request bean for praising a thread: BaseForumReq receives the action "praise", and the fields
 * below say which thread and which user.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

/** Praises a thread. */
public class ForumThreadPraiseReq extends BaseForumReq {

    /**
     * The action is fixed in the constructor, so every instance asks for a praise whatever its
     * fields hold.
     */
    public ForumThreadPraiseReq() {
        super("praise");
    }

    private Integer tid;
    private String userName;
    private String displayName;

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
}

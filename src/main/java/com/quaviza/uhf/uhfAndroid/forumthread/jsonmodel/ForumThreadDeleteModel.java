/*
 * Immutable pair of thread id and user name, set once in the constructor; tid is boxed and may be
 * null.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

/** The thread to delete and the user asking. */
public class ForumThreadDeleteModel {

    private Integer tid;
    private String userName;

    public ForumThreadDeleteModel(Integer tid, String userName) {
        this.tid = tid;
        this.userName = userName;
    }

    public Integer getTid() {
        return tid;
    }

    public String getUserName() {
        return userName;
    }
}

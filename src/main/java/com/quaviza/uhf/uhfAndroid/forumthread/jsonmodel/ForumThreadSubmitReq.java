/*
 * Request bean that posts a new thread, passing "submit" to BaseForumReq and carrying the whole
 * ForumThreadModel to send.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;

/** Sends a new thread. */
public class ForumThreadSubmitReq extends BaseForumReq {

    public ForumThreadSubmitReq() {
        super("submit");
    }

    /**
     * Built fully by the caller, as ForumThreadSendImageActivity does.
     */
    private ForumThreadModel forumThread;

    public ForumThreadModel getForumThread() {
        return forumThread;
    }

    public void setForumThread(ForumThreadModel forumThread) {
        this.forumThread = forumThread;
    }
}

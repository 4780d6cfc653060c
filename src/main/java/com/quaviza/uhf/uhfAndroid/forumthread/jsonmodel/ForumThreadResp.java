/*
 * Response bean for a single-thread query, adding one ForumThreadModel to the fields UHFBaseResp
 * supplies.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

/** One thread. */
public class ForumThreadResp extends UHFBaseResp {

    /**
     * Null unless the response or a caller sets it.
     */
    private ForumThreadModel forumThreadModel;

    public ForumThreadModel getForumThreadModel() {
        return forumThreadModel;
    }

    public void setForumThreadModel(ForumThreadModel forumThreadModel) {
        this.forumThreadModel = forumThreadModel;
    }
}

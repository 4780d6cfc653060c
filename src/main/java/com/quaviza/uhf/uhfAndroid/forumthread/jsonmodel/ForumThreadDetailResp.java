/*
 * Response holding one thread with its praises and replies, each filled through a setter. Any part
 * is null when it was not set, so check it before iterating the lists.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import java.util.List;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

/** One thread with its praises and replies. */
public class ForumThreadDetailResp extends UHFBaseResp {

    private ForumThreadModel forumThreadModel;
    /**
     * The lists are stored and returned as given, not copied, so edits made through a getter
     * change this response.
     */
    private List<ForumThreadPraiseModel> praiseModels;
    private List<ForumThreadReplyModel> replyModels;

    public ForumThreadModel getForumThreadModel() {
        return forumThreadModel;
    }

    public void setForumThreadModel(ForumThreadModel forumThreadModel) {
        this.forumThreadModel = forumThreadModel;
    }

    public List<ForumThreadPraiseModel> getPraiseModels() {
        return praiseModels;
    }

    public void setPraiseModels(List<ForumThreadPraiseModel> praiseModels) {
        this.praiseModels = praiseModels;
    }

    public List<ForumThreadReplyModel> getReplyModels() {
        return replyModels;
    }

    public void setReplyModels(List<ForumThreadReplyModel> replyModels) {
        this.replyModels = replyModels;
    }
}

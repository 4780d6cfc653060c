package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

/** Deletes a thread of the user; the constructor argument is the command ("delete"). */
public class ForumThreadDeleteReq extends BaseForumReq {

    private ForumThreadDeleteModel forumThreadDeleteModel;

    public ForumThreadDeleteReq(String commId) {
        super(commId);
    }

    public ForumThreadDeleteModel getForumThreadDeleteModel() {
        return forumThreadDeleteModel;
    }

    public void setForumThreadDeleteModel(ForumThreadDeleteModel forumThreadDeleteModel) {
        this.forumThreadDeleteModel = forumThreadDeleteModel;
    }
}

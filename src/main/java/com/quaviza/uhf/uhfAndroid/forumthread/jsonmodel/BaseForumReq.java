package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseReq;

/** Base of the forum requests sent to the UHF JsonChannel; the constructor argument is the command. */
public class BaseForumReq extends UHFBaseReq {

    public BaseForumReq(String commId) {
        super(commId);
    }
}

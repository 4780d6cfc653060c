package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

/** Answer to a reply. */
public class ForumThreadReplyResp extends UHFBaseResp {
}

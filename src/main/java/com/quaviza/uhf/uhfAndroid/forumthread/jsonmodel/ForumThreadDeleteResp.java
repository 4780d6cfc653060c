package com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel;

import com.quaviza.uhf.uhfAndroid.http.model.UHFBaseResp;

/** Answer to a delete. */
public class ForumThreadDeleteResp extends UHFBaseResp {
}

/*
 * Contract for reading the user name and display name plus five address strings used by forum
 * thread code.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.config;

public interface IForumData {

    String getUsername();
    String getDisplayName();

    String getForumThreadListAddress();
    String getUploadFileAddress();
    String getDownloadFileAddress();
    String getSingleForumThreadAddress();
    String getForumThreadDetailAddress();
}

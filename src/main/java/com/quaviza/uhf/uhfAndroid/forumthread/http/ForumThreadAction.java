/*
 * Declares the forum-thread operations the app calls, each sending a request and reporting the
 * parsed response through a CallBack, plus observer registration for hearing which thread ids
 * changed. The list, single-thread and detail queries need no address, while submit, praise, reply
 * and delete take the target address from the caller. Observers are added, removed one at a time
 * or cleared all at once, and are told about updates and deletions by thread id.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.http;

import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDetailResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadListResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitResp;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.List;

/**
 * Pairs each request method with its own response type in the CallBack. The start of
 * refreshForumThread is an Integer so a caller may pass null, while limit is a primitive int and
 * must always be given.
 */
public interface ForumThreadAction {

    /**
     * 刷新车圈
     *
     * @param start    帖子截取起点，从0开始
     * @param limit    刷新的大小
     * @param callBack 回调
     */
    void refreshForumThread(Integer start, int limit, CallBack<ForumThreadListResp> callBack);

    /**
     * 查询车圈贴子
     *
     * @param tid
     */
    void queryForumThread(Integer tid, CallBack<ForumThreadResp> callBack);

    /**
     * 查询车圈帖子详情
     *
     * @param tid
     * @param callBack
     */
    void queryForumThreadDetail(Integer tid, CallBack<ForumThreadDetailResp> callBack);

    /**
     * 提交到论坛帖子
     *
     * @param address
     * @param forumThreadSubmitReq
     * @param callBack
     */
    void submitForumThread(String address, ForumThreadSubmitReq forumThreadSubmitReq, CallBack<ForumThreadSubmitResp> callBack);

    /**
     * 帖子点赞
     *
     * @param address
     * @param forumThreadPraiseReq
     * @param callBack
     */
    void praiseForumThread(String address, ForumThreadPraiseReq forumThreadPraiseReq, CallBack<ForumThreadPraiseResp> callBack);

    /**
     * 帖子回复
     *
     * @param address
     * @param forumThreadReplyReq
     * @param callBack
     */
    void replyForumThread(String address, ForumThreadReplyReq forumThreadReplyReq, CallBack<ForumThreadReplyResp> callBack);

    /**
     * 注册监听
     *
     * @param forumThreadObserver
     */
    void registerObserver(ForumThreadObserver forumThreadObserver);

    /**
     * 删除帖子
     *
     * @param address
     * @param forumThreadDeleteReq
     * @param callBack
     */
    void deleteForumThread(String address, ForumThreadDeleteReq forumThreadDeleteReq, CallBack<ForumThreadDeleteResp> callBack);

    /**
     * 取消监听
     *
     * @param forumThreadObserver
     */
    void unRegisterObserver(ForumThreadObserver forumThreadObserver);

    /**
     * 取消所有监听
     */
    void unRegisterAllObservers();

    /**
     * Receives only lists of thread ids, not thread data, so a listener that needs the contents
     * has to read them from elsewhere. Because both methods take a list, one call can cover
     * several threads, and the list may be empty.
     */
    interface ForumThreadObserver {

        /**
         * 帖子更新
         */
        void onUpdate(List<Integer> tids);

        /**
         * 帖子删除
         */
        void onDelete(List<Integer> tids);

    }

}

/*
 * Implements the forum-thread operations as one lazily created shared instance that sends each
 * request through the HTTP layer and, on success, updates the local store through ForumThreadDao
 * and notifies registered observers. Each response first reaches an inner CallBack that forwards
 * it to the caller and then does the follow-up work. The list refresh does its store writes in an
 * AsyncTask, while the query paths write directly in the response callback. Submit triggers a
 * one-item list refresh, and praise and reply trigger a detail query, so their store writes and
 * observer notices come from those methods. The list and query reads parse responses with a Gson
 * set to the DateFormatPattern.yyyyMMddHHmmss date format.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.http.impl;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaviza.uhf.uhfAndroid.forumthread.config.ForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.config.IForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.dao.ForumThreadDao;
import com.quaviza.uhf.uhfAndroid.forumthread.http.ForumThreadAction;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.BaseForumReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDetailReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDetailResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadListReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadListResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitResp;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.http.HttpRequestImpl;
import com.quaviza.uhf.uhfAndroid.http.I.HttpRequest;
import com.quaviza.uhf.uhfAndroid.input.utils.GsonUtils;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ForumThreadActionImpl implements ForumThreadAction {

    /**
     * Shared instance, created lazily by getINSTANCE.
     */
    private static ForumThreadActionImpl INSTANCE;

    /**
     * Observers in registration order. It is a Vector, so each add, remove, contains and clear
     * call is synchronized. registerObserver keeps duplicates out.
     */
    private final List<ForumThreadObserver> observers = new Vector<>();

    /**
     * HTTP client taken from HttpRequestImpl's shared instance when this object is built. Every
     * request here goes through it via the two post overloads.
     */
    private HttpRequest httpRequest = HttpRequestImpl.getInstance();

    /**
     * Supplies the list and detail addresses. The other requests use the address the caller passes
     * in.
     */
    private IForumData forumData = new ForumData();

    private ForumThreadActionImpl() {
    }

    /**
     * Builds the instance on first use, and later calls return the same object, so observers
     * registered through it are shared by all callers.
     */
    public static ForumThreadActionImpl getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new ForumThreadActionImpl();
        }
        return INSTANCE;
    }

    /**
     * 刷新车圈
     *
     * @param start    帖子截取起点，从0开始
     * @param limit    刷新的大小
     * @param callBack 回调
     */
    @Override
    public void refreshForumThread(Integer start, int limit, final CallBack<ForumThreadListResp> callBack) {
        ForumThreadListReq forumThreadListReq = new ForumThreadListReq();
        // A null start becomes "0", the first item. For example, start null and limit 20 are sent
        // as the strings "0" and "20".
        forumThreadListReq.setStart(StringUtils.valueOf(start == null ? "0" : start));
        forumThreadListReq.setLimit(String.valueOf(limit));
        // Takes a builder from GsonUtils and sets the date format so date fields in the response
        // parse with that pattern. Both query methods repeat the same setup.
        GsonBuilder builder = GsonUtils.getGsonBuilder();
        builder.setDateFormat(DateFormatPattern.yyyyMMddHHmmss);
        CallBack<ForumThreadListResp> responseCallBack = new CallBack<ForumThreadListResp>() {
            @Override
            public void onFail(Throwable e, String strMsg) {
                callBack.onFail(e, strMsg);
            }

            @Override
            public void callback(final ForumThreadListResp forumThreadListResp) {
                // The caller hears the response before any store write or observer notice, so data
                // read from ForumThreadDao inside that callback can still be the old state.
                callBack.callback(forumThreadListResp);
                // A failed response goes only to the caller: nothing is saved, deleted or
                // announced.
                if (forumThreadListResp.isSuccessed()) {
                    // Store writes run off the main thread in doInBackground. AsyncTask runs
                    // onPostExecute on the main thread after those writes finish, so observers are
                    // told only once the store holds the new data.
                    new AsyncTask<Void, Void, List<Integer>>() {
                        // Filled in the background step so onPostExecute can pass the deleted ids
                        // on. It stays empty when the response carries no deleted list.
                        private List<Integer> deletedTids = new ArrayList<>();
                        @Override
                        protected List<Integer> doInBackground(Void... params) {
                            if (forumThreadListResp.getDeletedItemTids() != null) {
                                deletedTids.addAll(forumThreadListResp.getDeletedItemTids());
                                // Removes the threads the server reports as deleted before the new
                                // items are saved.
                                ForumThreadDao.deleteForumThread(forumThreadListResp.getDeletedItemTids());
                            }
                            List<ForumThreadModel> forumThreadModels = forumThreadListResp.getItems();
                            List<Integer> updates = new ArrayList<>();
                            // Saves all returned items, then collects their tids in the order
                            // given. For example, items with tids 7 and 9 hand [7, 9] to
                            // onPostExecute.
                            ForumThreadDao.saveForumThreadModels(forumThreadModels);
                            for (ForumThreadModel forumThreadModel : forumThreadModels) {
                                updates.add(forumThreadModel.getTid());
                            }
                            return updates;
                        }

                        @Override
                        protected void onPostExecute(List<Integer> tids) {
                            // The update notice comes first, then the delete notice. Both fire
                            // even when a list is empty, so observers get an empty list rather
                            // than no call.
                            noticeUpdate(tids);
                            noticeDelete(deletedTids);
                        }
                    }.execute();
                }
            }
        };
        // Posts to the list address with the date-aware Gson. The wrapper callback above is the
        // one the HTTP layer invokes.
        post(forumData.getForumThreadListAddress(), forumThreadListReq, responseCallBack, builder.create());
    }

    /**
     * 查询车圈贴子
     *
     * @param tid
     */
    @Override
    public void queryForumThread(final Integer tid, final CallBack<ForumThreadResp> respCallBack) {
        ForumThreadReq forumThreadReq = new ForumThreadReq();
        forumThreadReq.setTid(tid);
        GsonBuilder builder = GsonUtils.getGsonBuilder();
        builder.setDateFormat(DateFormatPattern.yyyyMMddHHmmss);
        post(forumData.getForumThreadDetailAddress(), forumThreadReq, new CallBack<ForumThreadResp>() {
            @Override
            public void callback(ForumThreadResp forumThreadResp) {
                // The caller is told first, then saving and the update notice follow, as in the
                // list refresh.
                respCallBack.callback(forumThreadResp);
                // Saves only when the call succeeded and a thread came back. Otherwise the store
                // and observers are left alone.
                if (forumThreadResp.isSuccessed() && forumThreadResp.getForumThreadModel() != null) {
                    // 如果查询到了帖子，那么将帖子进行保存并且刷新通知监听者
                    ForumThreadDao.saveForumThreadModel(forumThreadResp.getForumThreadModel());
                    // Observers get the requested tid in a one-item list, not the id read from the
                    // returned model.
                    noticeUpdate(tid);
                }
            }

            @Override
            public void onFail(Throwable e, String strMsg) {
                respCallBack.onFail(e, strMsg);
            }
        }, builder.create());
    }

    /**
     * 查询车圈帖子详情
     *
     * @param tid
     * @param callBack
     */
    @Override
    public void queryForumThreadDetail(final Integer tid, final CallBack<ForumThreadDetailResp> callBack) {
        ForumThreadDetailReq forumThreadDetailReq = new ForumThreadDetailReq();
        forumThreadDetailReq.setTid(tid);
        GsonBuilder builder = GsonUtils.getGsonBuilder();
        builder.setDateFormat(DateFormatPattern.yyyyMMddHHmmss);
        post(forumData.getForumThreadDetailAddress(), forumThreadDetailReq, new CallBack<ForumThreadDetailResp>() {
            @Override
            public void callback(ForumThreadDetailResp forumThreadDetailResp) {
                // On success, three parts are stored under the requested tid: the thread, its
                // praises and its replies.
                if (forumThreadDetailResp.isSuccessed()) {
                    ForumThreadDao.saveForumThreadModel(forumThreadDetailResp.getForumThreadModel());
                    ForumThreadDao.saveForumPraises(tid, forumThreadDetailResp.getPraiseModels());
                    ForumThreadDao.saveForumReplies(tid, forumThreadDetailResp.getReplyModels());
                    // Observers are notified before the caller's callback, the reverse of the
                    // other methods, so both listeners and the caller see the saved data.
                    noticeUpdate(tid);
                }
                // The caller's callback runs for both successful and failed responses, after any
                // store writes.
                callBack.callback(forumThreadDetailResp);
            }

            @Override
            public void onFail(Throwable e, String strMsg) {
                callBack.onFail(e, strMsg);
            }
        }, builder.create());
    }

    /**
     * 提交到论坛帖子
     *
     * @param address
     * @param forumThreadSubmitReq
     * @param callBack
     */
    @Override
    public void submitForumThread(String address, ForumThreadSubmitReq forumThreadSubmitReq, final CallBack<ForumThreadSubmitResp> callBack) {
        post(address, forumThreadSubmitReq, new CallBack<ForumThreadSubmitResp>() {
            @Override
            public void callback(ForumThreadSubmitResp forumThreadSubmitResp) {
                callBack.callback(forumThreadSubmitResp);
                // 提交成功之后更新车圈
                if (forumThreadSubmitResp.isSuccessed()) {
                    // Reloads only the first list item, start 0 and limit 1, so refreshForumThread
                    // saves it and notifies observers. The result and any failure of this reload
                    // are ignored and never reach this method's caller.
                    refreshForumThread(null, 1, new CallBack<ForumThreadListResp>() {
                        @Override
                        public void callback(ForumThreadListResp forumThreadListResp) {

                        }

                        @Override
                        public void onFail(Throwable e, String strMsg) {

                        }
                    });
                }
            }

            @Override
            public void onFail(Throwable e, String strMsg) {
                callBack.onFail(e, strMsg);
            }
        });
    }

    /**
     * 帖子点赞
     *
     * @param address
     * @param forumThreadPraiseReq
     * @param callBack
     */
    @Override
    public void praiseForumThread(String address, final ForumThreadPraiseReq forumThreadPraiseReq, final CallBack<ForumThreadPraiseResp> callBack) {
        post(address, forumThreadPraiseReq, new CallBack<ForumThreadPraiseResp>() {
            @Override
            public void callback(ForumThreadPraiseResp forumThreadPraiseResp) {
                callBack.callback(forumThreadPraiseResp);
                if (forumThreadPraiseResp.isSuccessed()) {
                    // Re-fetches the thread's detail so queryForumThreadDetail stores the changed
                    // praises and notifies observers. This inner callback ignores the outcome.
                    queryForumThreadDetail(forumThreadPraiseReq.getTid(), new CallBack<ForumThreadDetailResp>() {
                        @Override
                        public void callback(ForumThreadDetailResp forumThreadDetailResp) {

                        }

                        @Override
                        public void onFail(Throwable e, String strMsg) {

                        }
                    });
                }
            }

            @Override
            public void onFail(Throwable e, String strMsg) {
                callBack.onFail(e, strMsg);
            }
        });
    }

    /**
     * 删除临时文件
     *
     * @param tmpReplyFileList
     */
    private void deleteTmpFiles(List<File> tmpReplyFileList) {
        // A null list is a no-op. The boolean from File.delete is ignored, so a file that can't be
        // removed stays without any report.
        if (tmpReplyFileList != null) {
            for (File file : tmpReplyFileList) {
                file.delete();
            }
        }
    }

    /**
     * 帖子回复
     *
     * @param address
     * @param forumThreadReplyReq
     * @param callBack
     */
    @Override
    public void replyForumThread(String address, final ForumThreadReplyReq forumThreadReplyReq, final CallBack<ForumThreadReplyResp> callBack) {
        post(address, forumThreadReplyReq, new CallBack<ForumThreadReplyResp>() {
            @Override
            public void callback(ForumThreadReplyResp forumThreadReplyResp) {
                callBack.callback(forumThreadReplyResp);
                // Same follow-up as praise: a detail re-query for the replied tid refreshes the
                // stored replies and notifies observers.
                if (forumThreadReplyResp.isSuccessed()) {
                    //  回复成功之后更新车圈
                    queryForumThreadDetail(forumThreadReplyReq.getTid(), new CallBack<ForumThreadDetailResp>() {
                        @Override
                        public void callback(ForumThreadDetailResp t) {
                        }

                        @Override
                        public void onFail(Throwable e, String strMsg) {
                        }
                    });
                }
            }

            @Override
            public void onFail(Throwable e, String strMsg) {
                callBack.onFail(e, strMsg);
            }
        });
    }

    /**
     * 注册监听
     *
     * @param forumThreadObserver
     */
    @Override
    public void registerObserver(ForumThreadObserver forumThreadObserver) {
        // Skips an observer already present, judged by equals, so each one is notified once per
        // event.
        if (!observers.contains(forumThreadObserver)) {
            observers.add(forumThreadObserver);
        }
    }

    /**
     * 删除帖子
     *
     * @param address
     * @param forumThreadDeleteReq
     * @param callBack
     */
    @Override
    public void deleteForumThread(String address, final ForumThreadDeleteReq forumThreadDeleteReq, final CallBack<ForumThreadDeleteResp> callBack) {
        post(address, forumThreadDeleteReq, new CallBack<ForumThreadDeleteResp>() {
            @Override
            public void callback(ForumThreadDeleteResp forumThreadDeleteResp) {
                callBack.callback(forumThreadDeleteResp);
                // The caller is told first. Then the tid from the request's delete model, not from
                // the response, is removed from the store and sent to observers as a one-item
                // list.
                if (forumThreadDeleteResp.isSuccessed()) {
                    // 删除帖子之后通知
                    ForumThreadDao.deleteForumThread(forumThreadDeleteReq.getForumThreadDeleteModel().getTid());
                    noticeDelete(forumThreadDeleteReq.getForumThreadDeleteModel().getTid());
                }
            }

            @Override
            public void onFail(Throwable e, String strMsg) {
                callBack.onFail(e, strMsg);
            }
        });
    }

    /**
     * 取消监听
     *
     * @param forumThreadObserver
     */
    @Override
    public void unRegisterObserver(ForumThreadObserver forumThreadObserver) {
        // Removes the first equal entry. An observer that was never registered is ignored.
        observers.remove(forumThreadObserver);
    }

    /**
     * 取消所有监听
     */
    @Override
    public void unRegisterAllObservers() {
        // Drops every observer, so later notices reach no one until something registers again.
        observers.clear();
    }

    /**
     * 通知监听者发生了更新
     *
     * @param tid
     */
    private void noticeUpdate(Integer tid) {
        // Wraps the single tid in a new list so observers always receive a List, as on the list
        // refresh path.
        List<Integer> integers = new ArrayList<>();
        integers.add(tid);
        noticeUpdate(integers);
    }

    /**
     * 通知监听者发生了更新
     */
    private void noticeUpdate(List<Integer> tids) {
        // Observers are called one by one on the calling thread, in registration order. For the
        // list refresh that is the main thread via onPostExecute.
        for (ForumThreadObserver observer : observers) {
            observer.onUpdate(tids);
        }
    }

    /**
     * 通知监听者发生了删除
     *
     * @param tids
     */
    private void noticeDelete(List<Integer> tids) {
        // Same delivery as noticeUpdate: synchronous, in registration order, with the list passed
        // through unchanged.
        for (ForumThreadObserver observer : observers) {
            observer.onDelete(tids);
        }
    }

    /**
     * 通知监听者发生了删除
     *
     * @param tid
     */
    private void noticeDelete(Integer tid) {
        List<Integer> integers = new ArrayList<>();
        integers.add(tid);
        noticeDelete(integers);
    }


    /**
     * Used by the write requests, which pass no Gson and so leave the conversion to HttpRequest.
     */
    private void post(String address, BaseForumReq forumReq, CallBack callBack) {
        httpRequest.post(address, forumReq, callBack);
    }

    /**
     * Used by the list and query methods to pass their date-configured Gson. The HttpRequest call
     * takes the Gson before the callback, the reverse of this method's parameter order.
     */
    private void post(String address,
                      final BaseForumReq forumReq,
                      CallBack callBack,
                      Gson gson) {
        httpRequest.post(address, forumReq, gson, callBack);
    }

}

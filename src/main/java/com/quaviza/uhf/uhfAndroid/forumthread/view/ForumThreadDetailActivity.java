/*
 * Shows one forum thread, passed in as a serialized model, by having ForumThreadAdapter build a
 * single item view inside the container, with praises and replies read from ForumThreadDao on a
 * background task. An observer registered with the shared forum action closes the screen when this
 * thread's tid is reported deleted, and reloads it when the tid is reported updated. Praise,
 * reply, delete and image clicks come back from the adapter as listener calls. The first three
 * send requests to the address from forumData and report the outcome in toasts. The model must be
 * present before the layout is set, and the observer registered in onCreate is unregistered in
 * onDestroy.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.dao.ForumThreadDao;
import com.quaviza.uhf.uhfAndroid.forumthread.http.ForumThreadAction;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteModel;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDeleteResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadDetailResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseModel;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadPraiseResp;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyModel;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadReplyResp;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.ImagePagerActivity;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.textcheck.EmojiFilter;
import com.quaviza.uhf.uhfAndroid.input.textcheck.LenthChecker;
import com.quaviza.uhf.uhfAndroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForumThreadDetailActivity extends ForumThreadBaseActivity implements ForumThreadAdapter
        .PraiseClickedListener, ForumThreadAdapter.ReplyClickedListener, ForumThreadAdapter.UrlClickListener,
        ForumThreadAdapter.DeleteClickedListener, ForumThreadAdapter.ImageClickedListener {
    /**
     * Key of the serializable ForumThreadModel extra; when it is absent the screen finishes before
     * setting its layout.
     */
    public static final String EXTRA_FORUM_MODEL = "EXTRA_FORUM_MODEL";
    public static final String EXTRA_INT_TID = "EXTRA_INT_TID";
    /**
     * The click attribute names btnBackPressed below, so renaming that method breaks the back
     * button's binding.
     */
    @ViewInject(click = "btnBackPressed", id = R.id.btn_back)
    private Button btnBack;
    @ViewInject(id = R.id.container)
    private FrameLayout container;
    /**
     * Starts as the intent's model and is replaced by the DAO copy whenever update finds one; its
     * tid drives every load, the observer checks and the reply and praise requests.
     */
    private ForumThreadModel forumThreadModel;
    /**
     * Kept between updates and passed back to the adapter as the view to reuse, so repeated
     * updates rebind one view instead of adding new ones.
     */
    private View rootView;
    private ForumThreadAdapter forumThreadAdapter;
    /**
     * Held in a field so onDestroy can unregister the same instance that was registered.
     */
    private ForumThreadAction.ForumThreadObserver observer;
    @ViewInject(id = R.id.reply_view)
    private View replyView;
    @ViewInject(id = R.id.et_reply)
    private EditText replyEdit;
    @ViewInject(id = R.id.send_reply)
    private Button sendReplyBtn;
    private InputMethodManager imm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forumThreadModel = (ForumThreadModel) getIntent().getSerializableExtra(EXTRA_FORUM_MODEL);
        if (forumThreadModel == null) {
            finish();
            return;
        }
        // FinalActivity fills in the annotated views when the layout is set, so replyEdit and the
        // other injected fields are usable only after this line.
        setContentView(R.layout.forum_thread_detail);
        forbiddenEmoji();
        observer = new ForumThreadAction.ForumThreadObserver() {
            @Override
            public void onDelete(List<Integer> deleteTids) {
                // Matching is by tid value; for example, a delete report of [17, 42] closes the
                // screen showing tid 42 and is ignored by one showing tid 5.
                if (deleteTids.contains(forumThreadModel.getTid())) {
                    toast("删除成功");
                    finish();
                }
            }

            @Override
            public void onUpdate(List<Integer> updateTids) {
                if (updateTids.contains(forumThreadModel.getTid())) {
                    // Reloads thread, praises and replies from the DAO by the current tid and
                    // redraws them.
                    update(forumThreadModel);
                }
            }
        };
        imm = (InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        forumThreadAdapter = new ForumThreadAdapter(this);
        forumThreadAdapter.setReplyClickedListener(this);
        forumThreadAdapter.setPraiseClickedListener(this);
        forumThreadAdapter.setUrlClickListener(this);
        forumThreadAdapter.setDeleteClickedListener(this);
        forumThreadAdapter.setImageClickedListener(this);
        // Back while the reply field has focus only hides the reply bar and consumes the key, so
        // the screen stays open; both key-down and key-up reach this branch.
        replyEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    replyView.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        // Locally stored data is drawn first, then the server is asked for fresh details; the
        // observer is registered last, after every field it touches is set.
        update(forumThreadModel);
        refresh();
        forumThreadAction.registerObserver(observer);
    }

    private void forbiddenEmoji() {
        // Android runs the filters in array order, each on the previous one's output, so emoji are
        // removed before the length limit from resources is applied.
        replyEdit.setFilters(new InputFilter[]{new EmojiFilter(), new LenthChecker(getResources().getInteger(R
                .integer.max_forum_comment_lenth))});
    }

    private void refresh() {
        // Only failures are handled here: an unsuccessful response shows the server message and
        // closes the screen, while a transport failure shows a toast and keeps it open.
        forumThreadAction.queryForumThreadDetail(forumThreadModel.getTid(), new CallBack<ForumThreadDetailResp>() {
            @Override
            public void callback(ForumThreadDetailResp resp) {
                if (!resp.isSuccessed()) {
                    toast(resp.getErr_Msg());
                    finish();
                }
            }

            @Override
            public void onFail(Throwable exception, String strMsg) {
                toast("查看详情失败");
            }
        });
    }

    private void update(final ForumThreadModel model) {
        // DAO reads run in doInBackground off the main thread; views are touched only in
        // onPostExecute on the main thread. The task's own forumThreadModel field shadows the
        // activity's, which is why the activity field is reached through
        // ForumThreadDetailActivity.this.
        new AsyncTask<Void, Void, Void>() {
            private ForumThreadModel forumThreadModel;
            private List<ForumThreadPraiseModel> forumThreadPraiseModels;
            private List<ForumThreadReplyModel> forumThreadReplyModels;

            @Override
            protected Void doInBackground(Void... params) {
                forumThreadModel = ForumThreadDao.loadForumThreadModel(ForumThreadDetailActivity.this
                        .forumThreadModel.getTid());
                forumThreadPraiseModels = ForumThreadDao.getForumPraises(ForumThreadDetailActivity.this
                        .forumThreadModel.getTid());
                forumThreadReplyModels = ForumThreadDao.getForumReplies(ForumThreadDetailActivity.this
                        .forumThreadModel.getTid());
                // With no stored row the intent's model is kept; otherwise the fresh copy also
                // replaces the activity's model, so later tids and redraws use it.
                if (forumThreadModel == null) {
                    forumThreadModel = ForumThreadDetailActivity.this.forumThreadModel;
                } else {
                    ForumThreadDetailActivity.this.forumThreadModel = forumThreadModel;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Skips drawing once the screen is finishing, since the task can complete after
                // the activity has begun to close.
                if (forumThreadModel == null || ForumThreadDetailActivity.this.isFinishing()) {
                    return;
                }
                super.onPostExecute(aVoid);
                // The adapter is given a one-item list, so position 0 is this thread; after the
                // first call getView receives the previous rootView to rebind.
                List<ForumThreadModel> list = new ArrayList<ForumThreadModel>();
                list.add(forumThreadModel);
                forumThreadAdapter.setItems(list);
                rootView = forumThreadAdapter.getView(0, rootView, null);
                // The container is empty only on the first update; later updates rebind the view
                // already added, so it is never added twice.
                if (container.getChildCount() == 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                            .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rootView.setLayoutParams(params);
                    container.addView(rootView);
                }
                // Relies on the adapter having stored its ForumThreadViewHolder as the item view's
                // tag.
                ForumThreadAdapter.ForumThreadViewHolder holder = (ForumThreadAdapter.ForumThreadViewHolder)
                        rootView.getTag();
                setupPraises(holder, forumThreadPraiseModels);
                setupReplies(holder, forumThreadReplyModels);
            }

            private void setupReplies(ForumThreadAdapter.ForumThreadViewHolder holder, List<ForumThreadReplyModel>
                    list) {
                // A null or empty list returns early and leaves whatever text the view already
                // shows.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Each reply becomes name:content on its own line; replies (A, "hi") and (B, "ok")
                // give "A:hi" then "B:ok" separated by a newline.
                StringBuilder builder = new StringBuilder();
                for (ForumThreadReplyModel reply : list) {
                    if (builder.length() != 0) {
                        builder.append('\n');
                    }
                    builder.append(reply.getDisplayName());
                    builder.append(':');
                    builder.append(reply.getContent());
                }
                holder.tvReply.setText(builder.toString());
            }

            private void setupPraises(ForumThreadAdapter.ForumThreadViewHolder holder, List<ForumThreadPraiseModel>
                    list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Names are joined by a comma with no space, so praises by A, B and C give
                // "A,B,C".
                StringBuilder builder = new StringBuilder();
                for (ForumThreadPraiseModel praise : list) {
                    if (builder.length() != 0) {
                        builder.append(',');
                    }
                    builder.append(praise.getDisplayName());
                }
                holder.tvPraise.setText(builder.toString());
            }
        }.execute();

    }

    @Override
    protected void onDestroy() {
        // The observer is removed before the adapter is released, so it can no longer be called
        // back into this closing screen.
        forumThreadAction.unRegisterObserver(observer);
        // The adapter is missing when the screen closed for want of a model.
        if (forumThreadAdapter != null) {
            forumThreadAdapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPraiseBtnClick(final ForumThreadModel forumThreadModel) {
        final ForumThreadPraiseReq forumThreadReq = new ForumThreadPraiseReq();
        forumThreadReq.setTid(forumThreadModel.getTid());
        forumThreadReq.setUserName(forumData.getUsername());
        forumThreadReq.setDisplayName(forumData.getDisplayName());
        forumThreadAction.praiseForumThread(forumData.getSingleForumThreadAddress(), forumThreadReq, new
                CallBack<ForumThreadPraiseResp>() {
                    @Override
                    public void callback(ForumThreadPraiseResp resp) {
                        if (!resp.isSuccessed()) {
                            toast("点赞失败:" + resp.getErr_Msg());
                        } else {
                            toast(StringUtils.trimToEmpty(resp.getErr_Msg()));
                        }
                    }

                    @Override
                    public void onFail(Throwable exception, String strMsg) {
                        toast("点赞失败:" + strMsg);
                    }
                });

    }

    @Override
    public void onReplyBtnClick(final ForumThreadModel forumThreadModel, final int position) {
        // Each reply click replaces the send button's listener, so a send always targets the
        // thread from the latest click.
        sendReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = replyEdit.getText().toString();
                // Empty input does nothing and leaves the reply bar open.
                if (StringUtils.isEmpty(content)) {
                    return;
                }
                ForumThreadReplyReq req = new ForumThreadReplyReq();
                req.setDisplayName(forumData.getDisplayName());
                req.setUserName(forumData.getUsername());
                req.setTid(forumThreadModel.getTid());
                req.setContent(content);
                forumThreadAction.replyForumThread(forumData.getSingleForumThreadAddress(), req, new CallBack
                        <ForumThreadReplyResp>() {
                    @Override
                    public void callback(ForumThreadReplyResp resp) {
                        if (!resp.isSuccessed()) {
                            toast("回复失败:" + resp.getErr_Msg());
                            // Only an unsuccessful response puts the text back for another try; a
                            // transport failure leaves the field empty.
                            replyEdit.setText(content);
                        } else {
                            toast("回复成功");
                        }
                    }

                    @Override
                    public void onFail(Throwable exception, String strMsg) {
                        toast("回复失败:" + strMsg);
                    }
                });
                // The field is cleared and the bar and keyboard hidden as soon as the request is
                // sent, without waiting for the response.
                replyEdit.setText(null);
                replyView.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
            }
        });
        // The bar is shown and focused first; the keyboard toggle runs 200 ms later on the main
        // thread through the base class handler.
        replyView.setVisibility(View.VISIBLE);
        replyEdit.requestFocus();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    @Override
    public void onUrlClick(String url) {
    }

    @Override
    public void onDeleteClicked(final Integer tid) {
        // 弹出Dialog，点击确定执行删除
        WxDialogUtils.createConfirmDialog(this, "立即删除该交流圈", "确定要删除?", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends the delete; any other button does nothing
                        // here.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The request carries the action string "delete" and a model built
                            // from the tid and the current username.
                            ForumThreadDeleteReq forumThreadDeleteReq = new ForumThreadDeleteReq("delete");
                            ForumThreadDeleteModel model = new ForumThreadDeleteModel(tid, forumData.getUsername());
                            forumThreadDeleteReq.setForumThreadDeleteModel(model);
                            forumThreadAction.deleteForumThread(forumData.getSingleForumThreadAddress(),
                                    forumThreadDeleteReq,
                                    new CallBack<ForumThreadDeleteResp>() {
                                        @Override
                                        public void callback(ForumThreadDeleteResp resp) {
                                            // A false success flag shows the server's error message.
                                            if (resp.isSuccessed()) {
                                                // This callback only shows a toast; the screen
                                                // closes through the observer's onDelete when the
                                                // action reports this tid.
                                                toast("删除成功");
                                            } else {
                                                toast("删除失败:" + resp.getErr_Msg());
                                            }
                                        }

                                        @Override
                                        public void onFail(Throwable exception, String strMsg) {
                                            toast("删除失败:" + strMsg);
                                        }
                                    });

                        }
                    }
                }).show();

    }

    /**
     * Routes the on-screen back button through onBackPressed, so it behaves the same as the
     * hardware back key.
     */
    public void btnBackPressed(View v) {
        onBackPressed();
    }

    @Override
    public void onImageClicked(int position, List<String> urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_index", position);
        // The urls are copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        intent.putStringArrayListExtra("image_urls", new ArrayList<String>(urls));
        startActivity(intent);
    }
}

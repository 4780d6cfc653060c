/*
 * Exercises the forum list screen against loopback stub servers that are reseeded before each
 * test. The seed holds two threads, one of them tid 2. Helpers find a thread by its content,
 * either in the adapter (shows) or among the laid-out rows (row). openForum waits until a seeded
 * thread is listed, because the list loads asynchronously. The tests post, praise, reply, delete,
 * release the player and expand a long post. They check the outcome through toasts, rows in the
 * server store, and the list's adapter or views.
 */
package com.quaviza.uhf.uhfAndroid.forumthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadActivity;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The forum list, posting a text thread, and the rules the forum server keeps. */
@RunWith(RobolectricTestRunner.class)
public class ForumThreadTest {
    /**
     * The tests keep this handle to edit and inspect the server's tables while the screen is open.
     */
    private StubServers servers;

    @Before
    public void pointAtStandIns() {
        servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        // Posts and praises are made as this user, and the praise rule counts one praise per user.
        ClientDataDao.getInstance().setUsername("liuqiang");
    }

    private static boolean shows(ForumThreadActivity screen, String content) {
        // The adapter is null until the first load, and the helper then returns false so AppWait
        // keeps polling. Items that are not ForumThreadModel, such as header entries, are skipped
        // by the instanceof check.
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listview_forum_thread)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ForumThreadModel && content.equals(((ForumThreadModel) item).getContent())) return true;
        }
        return false;
    }

    /** The row on screen that shows the thread with this content, or null. */
    private static View row(ForumThreadActivity screen, String content) {
        ListView list = screen.findViewById(R.id.listview_forum_thread);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the children currently laid out are searched. Each row's ForumThreadModel is
            // stored as a tag under R.id.forum_thread_adapter_layout.
            Object item = list.getChildAt(i).getTag(R.id.forum_thread_adapter_layout);
            if (item instanceof ForumThreadModel && content.equals(((ForumThreadModel) item).getContent())) return list.getChildAt(i);
        }
        return null;
    }

    private ForumThreadActivity openForum() {
        ForumThreadActivity screen = Robolectric.buildActivity(ForumThreadActivity.class).setup().get();
        AppWait.until(() -> shows(screen, "展厅周末有团购活动。"));
        return screen;
    }

    @Test
    public void postedThreadReachesTheServerAndTheList() {
        ForumThreadActivity screen = openForum();
        ((EditText) screen.findViewById(R.id.et_content)).setText("今天到店客户较多");
        screen.findViewById(R.id.btn_add).performClick();
        // The server row is checked only after the success toast, by which time the post's reply
        // has come back; the list refresh may come later, so it is waited for separately.
        AppWait.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(servers.uhf.store().table("FORUM_THREAD").find("content", "今天到店客户较多"));
        AppWait.until(() -> shows(screen, "今天到店客户较多"));
    }

    @Test
    public void emptyPostIsNotSent() {
        ForumThreadActivity screen = openForum();
        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        screen.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        assertEquals(2, servers.uhf.store().table("FORUM_THREAD").all().size());
    }

    @Test
    public void aThreadIsPraisedOncePerUser() {
        ForumThreadActivity screen = openForum();
        // The praise call needs only the tid, so a model with just tid 2 set is enough.
        ForumThreadModel second = new ForumThreadModel();
        second.setTid(2);
        screen.onPraiseBtnClick(second);
        // A successful praise shows an empty toast. The second praise by the same user must be
        // refused, and the table keeps a single praise row for tid 2.
        AppWait.until(() -> "".equals(ShadowToast.getTextOfLatestToast()));
        screen.onPraiseBtnClick(second);
        AppWait.until(() -> "点赞失败:您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, servers.uhf.store().table("FORUM_PRAISE")
                .where(r -> r.get("tid").getAsInt() == 2).size());
    }

    @Test
    public void aReplyTheServerRefusesIsNotReportedAsSent() {
        ForumThreadActivity screen = openForum();
        ForumThreadModel second = new ForumThreadModel();
        second.setTid(2);
        // The thread is removed on the server after the list has loaded, so the reply targets a
        // tid that no longer exists there. The server's refusal must come back as the failure
        // toast, not as sent.
        servers.uhf.store().table("FORUM_THREAD").delete(r -> r.get("tid").getAsInt() == 2);
        screen.onReplyBtnClick(second, 1);
        ((EditText) screen.findViewById(R.id.et_reply)).setText("周六几点开始？");
        screen.findViewById(R.id.send_reply).performClick();
        AppWait.until(() -> "回复失败:帖子不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNullEntryIsShownAndKeptWhenAThreadIsDeleted() {
        JsonObject thread = new JsonObject();
        thread.addProperty("tid", 3);
        thread.addProperty("type", "content");
        thread.addProperty("userName", "liuqiang");
        thread.addProperty("content", "周日试驾名额已满");
        thread.addProperty("praiseNum", 0);
        servers.uhf.store().table("FORUM_THREAD").insert(thread);
        ForumThreadActivity screen = Robolectric.buildActivity(ForumThreadActivity.class).setup().get();
        AppWait.until(() -> shows(screen, "周日试驾名额已满"));
        ListView list = screen.findViewById(R.id.listview_forum_thread);
        // The list wraps its adapter in a HeaderViewListAdapter, so the ForumThreadAdapter is
        // unwrapped to add a null entry and count its items.
        ForumThreadAdapter adapter = (ForumThreadAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        adapter.addItem(null);
        adapter.notifyDataSetChanged();
        int shown = adapter.getCount();
        list.setSelection(shown);
        // Deleting thread 3 goes through a confirm dialog. Afterwards the count drops by exactly
        // one and the null entry is still there, so the delete removes only the deleted thread's
        // entry.
        screen.onDeleteClicked(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        AppWait.until(() -> !shows(screen, "周日试驾名额已满"));
        assertEquals(shown - 1, adapter.getCount());
        assertTrue(adapter.getList().contains(null));
    }

    @Test
    public void leavingTheForumReleasesItsPlayer() {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the app creates. END is the state a player reaches after
        // release(), so reaching it shows that tearing down the forum released the first player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<ForumThreadActivity> forum = Robolectric.buildActivity(ForumThreadActivity.class).setup();
        AppWait.until(() -> shows(forum.get(), "展厅周末有团购活动。"));
        forum.pause().stop().destroy();
        AppWait.until(() -> shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.END);
    }

    @Test
    public void aLongPostOpensInFullFromItsToggle() {
        // Eight lines is more than the six-line limit of the collapsed text, so the full-text
        // toggle must be shown. Clicking it lifts the limit to Integer.MAX_VALUE and switches the
        // label.
        String text = "第一行\n第二行\n第三行\n第四行\n第五行\n第六行\n第七行\n第八行";
        JsonObject thread = new JsonObject();
        thread.addProperty("tid", 3);
        thread.addProperty("type", "content");
        thread.addProperty("userName", "zhoujing");
        thread.addProperty("displayName", "周静");
        thread.addProperty("content", text);
        thread.addProperty("createTime", "2025-12-03 08:00:00");
        thread.addProperty("praiseNum", 0);
        thread.addProperty("replyNum", 0);
        servers.uhf.store().table("FORUM_THREAD").insert(thread);
        ForumThreadActivity screen = Robolectric.buildActivity(ForumThreadActivity.class).setup().get();
        AppWait.until(() -> row(screen, text) != null);
        TextView toggle = row(screen, text).findViewById(R.id.btn_full_content);
        TextView content = row(screen, text).findViewById(R.id.tv_forumthread_content);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals("全文", toggle.getText().toString());
        assertEquals(6, content.getMaxLines());
        toggle.performClick();
        assertEquals("收起", toggle.getText().toString());
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
    }
}

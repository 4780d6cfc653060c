package com.norvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.newui.ClmJumpAction;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Test helper for the CRM screens: stand-ins, CLM sign-in, menu entry and reading list rows. */
public final class Screens {
    private Screens() {
    }

    /** liuqiang (销售顾问) logged in through the CLM login screen against fresh stand-ins. */
    public static StubServers signedIn() {
        ClmLogin.as("liuqiang", "销售顾问");
        return StubServers.start();
    }

    /** The intent a CLM menu code starts, as the home grid runs it. */
    public static Intent menu(int code) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ClmJumpAction().jumpTo(home, code, null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The texts of each data row of a list (header rows left out), a row's TextViews joined by " ". */
    public static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(texts(adapter.getView(i, null, (ViewGroup) list)));
        }
        return out;
    }

    /** The load-more footer of a pull-to-refresh list: its last row. */
    public static TextView footer(ListView list) {
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        return (TextView) rows.getView(rows.getCount() - 1, null, list);
    }

    /**
     * Drags a list down step by step from its top and lets go, far enough to start its refresh. A
     * laid-out list first scrolls its folded pull header into view, then pulls.
     */
    public static void pullDown(ListView list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    /**
     * Taps load-more, pulls the list down before that page has answered, and waits until both
     * loads have ended; returns the load-more footer.
     */
    public static TextView refreshWhileTheNextPageLoads(PullRefreshAndLoadMoreListView list) {
        TextView footer = footer(list);
        footer.performClick();
        assertEquals("正在加载...", footer.getText().toString());
        pullDown(list);
        assertTrue(list.isRefreshing());
        AppWait.until(() -> !list.isRefreshing() && !"正在加载...".contentEquals(footer.getText()));
        return footer;
    }

    /** The texts of each row a RecyclerView's adapter binds, a row's TextViews joined by " ". */
    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(texts(holder.itemView));
        }
        return out;
    }

    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = texts(g.getChildAt(i));
                if (!t.isEmpty()) b.append(b.length() == 0 ? "" : " ").append(t);
            }
        }
        return b.toString();
    }
}

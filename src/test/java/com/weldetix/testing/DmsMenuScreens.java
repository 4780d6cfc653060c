package com.weldetix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.ui.reception.DMSJumpToImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers for the DMS screens that menu codes open: menu starts, the next screen, form rows and table rows. */
public final class DmsMenuScreens {
    private DmsMenuScreens() {
    }

    /** Stand-ins at their seed and wangfang signed in as the DMS login screen leaves her. */
    public static StubServers signedIn() throws Exception {
        StubServers servers = DmsScreens.loggedIn();
        servers.signInDms("3100101", "wangfang", "abc123");
        return servers;
    }

    /** Opens a DMS menu code as the menu does, from a plain host activity; returns the screen it starts. */
    public static Activity menu(int code) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DMSJumpToImpl().jumpTo(host, code, null);
        return next(host);
    }

    /** Waits until from starts another activity and brings that one up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] i = new Intent[1];
        AppWait.until(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<T> cls = (Class<T>) Class.forName(i[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, i[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The form of an InputListItemActivity (the adapter of its list). */
    public static InputListAdapter form(Activity a) {
        ListView l = list(a.getWindow().getDecorView(), InputListAdapter.class);
        if (l == null) throw new AssertionError("no form in " + a);
        return (InputListAdapter) l.getAdapter();
    }

    /** Clicks the button row of the form item key. */
    public static void press(Activity a, String key) {
        ListView l = list(a.getWindow().getDecorView(), InputListAdapter.class);
        InputListAdapter f = (InputListAdapter) l.getAdapter();
        int pos = f.getInputListDataList().indexOf(f.getInputListDataByKey(key));
        View row = f.getView(pos, null, l);
        Button b = row instanceof Button ? (Button) row : first(row, Button.class);
        if (b == null) throw new AssertionError("no button in row " + key);
        b.performClick();
    }

    /** Waits until the list view id shows at least n rows, and returns it. */
    public static ListView rows(Activity a, int id, int n) {
        ListView[] l = new ListView[1];
        AppWait.until(() -> (l[0] = a.findViewById(id)) != null && l[0].getAdapter() != null && l[0].getAdapter().getCount() >= n);
        return l[0];
    }

    /** Waits until the VHTableView id shows at least n rows, and returns its row list. */
    public static ListView table(Activity a, int id, int n) {
        ListView[] l = new ListView[1];
        AppWait.until(() -> (l[0] = first(a.findViewById(id), ListView.class)) != null
                && l[0].getAdapter() != null && l[0].getAdapter().getCount() >= n);
        return l[0];
    }

    /** Hands the result child finished with back to parent, which started it for a result. */
    public static void result(Activity parent, Activity child) {
        AppWait.until(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The texts of row pos of a list, joined by "|". */
    public static String row(ListView l, int pos) {
        return DmsScreens.text(l.getAdapter().getView(pos, null, l));
    }

    /** Taps row pos of a list. */
    public static void tap(ListView l, int pos) {
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, l.getAdapter().getItemId(pos));
    }

    /** Taps the shown row pos of a RecyclerView with a finger (down and up at its middle). */
    public static void tap(android.support.v7.widget.RecyclerView r, int pos) {
        View row = r.getChildAt(pos);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Long-presses row pos of a list. */
    public static void hold(ListView l, int pos) {
        l.getOnItemLongClickListener().onItemLongClick(l, l.getAdapter().getView(pos, null, l), pos, l.getAdapter().getItemId(pos));
    }

    /** Picks the entry label of the item list of the latest AlertDialog. */
    public static void choose(String label) {
        AppWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(d).getItems();
        for (int i = 0; i < items.length; i++) {
            if (label.contentEquals(items[i])) {
                shadowOf(d).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static ListView list(View v, Class<? extends ListAdapter> type) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ListView && type.isInstance(((ListView) v).getAdapter())) return (ListView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = list(g.getChildAt(i), type);
                if (l != null) return l;
            }
        }
        return null;
    }

    private static <V extends View> V first(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = first(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

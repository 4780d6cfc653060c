package com.weldetix.testing;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.support.v4.app.FragmentActivity;

/** Test helpers for the DMS screens: a logged-in stand-in DMS, dialogs and form fragments. */
public final class DmsScreens {
    private DmsScreens() {
    }

    /** Stand-ins back to their seed, the app pointed at them, and a DMS session for wangfang. */
    public static StubServers loggedIn() throws Exception {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        servers.dms.call("action", "loginASC", "asc_code", "3100101", "username", "wangfang", "password", "ABC123");
        servers.keepDmsSession();
        return servers;
    }

    /**
     * Stand-ins back to their seed and wangfang logged in through the DMS login screen, as a user
     * does before the DMS menus open; returns the screen the login opened next.
     */
    public static android.content.Intent appLogin(StubServers[] out) {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        out[0] = servers;
        // a fresh app process: no order or settlement left open by an earlier test
        com.weldetix.common.Constants.sIsEditorWork = false;
        com.weldetix.common.Constants.sIsBalance = false;
        com.weldetix.common.Constants.sGongDanType = "";
        com.weldetix.common.CommonLoginInfo.getInstance().setIs_Sp(false);
        com.weldetix.utlis.SharedPreferencesUtils.saveValue("MOREN", "ASC");
        com.weldetix.utlis.SharedPreferencesUtils.clear("initInfo");
        com.weldetix.utlis.SharedPreferencesUtils.clear("asc_code");
        newui.ui.LoginTogeter screen = org.robolectric.Robolectric.buildActivity(newui.ui.LoginTogeter.class).setup().get();
        TextView station = screen.findViewById(com.quaviza.uhf.uhfAndroid.R.id.et_logintogeter_weixiu);
        station.setText("3100101");
        AppWait.until(() -> "浦江汽车维修服务站".contentEquals(station.getText()));
        ((TextView) screen.findViewById(com.quaviza.uhf.uhfAndroid.R.id.et_login_name)).setText("wangfang");
        ((TextView) screen.findViewById(com.quaviza.uhf.uhfAndroid.R.id.et_login_psw)).setText("abc123");
        screen.findViewById(com.quaviza.uhf.uhfAndroid.R.id.bt_login).performClick();
        AppWait.until(screen::isFinishing);
        return org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
    }

    /** Waits for the next screen the activity starts, and returns its intent. */
    public static android.content.Intent nextScreen(android.app.Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        AppWait.until(() -> (next[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a shown dialog whose text contains part, and returns it. */
    public static Dialog dialogWith(String part) {
        Dialog[] found = new Dialog[1];
        AppWait.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && text(d.getWindow().getDecorView()).contains(part)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Clicks the button of the dialog whose label is label. */
    public static void click(Dialog dialog, String label) {
        Button b = button(dialog.getWindow().getDecorView(), label);
        if (b == null) throw new AssertionError("no button " + label + " in " + text(dialog.getWindow().getDecorView()));
        b.performClick();
    }

    /** The texts of all visible TextViews under v, joined by "|". */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** The form adapter of the InputListItemFragment tagged tag, once it is shown. */
    public static InputListAdapter form(FragmentActivity activity, String tag) {
        AppWait.until(() -> {
            InputListItemFragment f = (InputListItemFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getInputListAdapter() != null;
        });
        return ((InputListItemFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getInputListAdapter();
    }

    /** The form adapter of the first InputListItemFragment of the activity, once it is shown. */
    public static InputListAdapter form(FragmentActivity activity) {
        InputListAdapter[] found = new InputListAdapter[1];
        AppWait.until(() -> {
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof InputListItemFragment && ((InputListItemFragment) f).getInputListAdapter() != null) {
                    found[0] = ((InputListItemFragment) f).getInputListAdapter();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The form adapter of an InputListItemActivity. */
    public static InputListAdapter listForm(android.app.Activity activity) {
        android.widget.ListAdapter a = ((android.widget.ListView) activity.findViewById(
                com.quaviza.uhf.uhfAndroid.R.id.input_list)).getAdapter();
        if (a instanceof android.widget.HeaderViewListAdapter) a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
        return (InputListAdapter) a;
    }

    /** Presses the button item key of a form, through the row view the form's adapter makes. */
    public static void press(InputListAdapter form, String key) {
        java.util.List<com.quaviza.uhf.uhfAndroid.input.view.InputListItem> items = form.getInputListDataList();
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(items.get(i).getKey())) {
                android.widget.ListView parent = new android.widget.ListView(RuntimeEnvironment.getApplication());
                View row = form.getView(i, null, parent);
                Button b = row instanceof Button ? (Button) row : button(row, items.get(i).getTitle());
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + key);
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    private static Button button(View v, String label) {
        if (v instanceof Button && v.getVisibility() == View.VISIBLE && label.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = button(g.getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }
}

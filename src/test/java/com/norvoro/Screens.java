package com.norvoro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.EditText;

import com.norvoro.newui.ClmJumpAction;
import com.norvoro.view.UpdateDbAcitivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.login.LoginMainActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test helper for the CRM screens: stand-ins, CLM sign-in, menu entry and reading list rows. */
public final class Screens {
    private Screens() {
    }

    /**
     * The stand-ins back at their seed, the app pointed at them and liuqiang (销售顾问) signed in
     * through the CLM login screen, which also keeps the position's menu rights.
     */
    public static StubServers signedIn() {
        StubServers servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        ClientDataDao.getInstance().setLoginInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class).putExtra("login_view_type", 1);
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_text_username)).setText("liuqiang");
        ((EditText) login.findViewById(R.id.login_text_password)).setText("abc123");
        ((TextView) login.findViewById(R.id.positionNameSelect)).setText("销售顾问");
        login.findViewById(R.id.login_button).performClick();
        AppWait.until(() -> ClientDataDao.getInstance().getLoginInfo() != null);
        // The login hands on to the dictionary update, which fills the local select lists.
        Intent update = shadowOf(login).getNextStartedActivity();
        UpdateDbAcitivity updating = Robolectric.buildActivity(UpdateDbAcitivity.class, update).setup().get();
        AppWait.until(updating::isFinishing);
        return servers;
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

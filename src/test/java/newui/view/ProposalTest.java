package newui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.input.view.InputListViewHolder;
import com.quaviza.uhf.uhfAndroid.login.LoginMainActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import newui.ui.DMS_Main_NewUIActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Suggestions and feedback from the personal centre of a CLM user. */
@RunWith(RobolectricTestRunner.class)
public class ProposalTest {
    private StubServers servers;

    @Before
    public void loginAsClmUser() {
        servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        // a fresh app process: no DMS main screen of an earlier test has left its flag set
        com.weldetix.common.Constants.IS_DMS = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtra("login_view_type", 1);
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_text_username)).setText("liuqiang");
        ((EditText) login.findViewById(R.id.login_text_password)).setText("abc123");
        ((TextView) login.findViewById(R.id.positionNameSelect)).setText("销售顾问");
        login.findViewById(R.id.login_button).performClick();
        AppWait.until(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /** Opens the feedback form from the personal centre's row. */
    private InputListItemActivity openFeedback() {
        DMS_Main_NewUIActivity main = Robolectric.buildActivity(DMS_Main_NewUIActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mainContent);
        pager.setCurrentItem(3, false);
        List<View> centre = new ArrayList<>();
        AppWait.until(() -> {
            Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3);
            if (f.getView() != null) centre.add(f.getView());
            return !centre.isEmpty();
        });
        centre.get(0).findViewById(R.id.ll_yijianfankui).performClick();
        List<Intent> next = new ArrayList<>();
        AppWait.until(() -> {
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null) next.add(i);
            return !next.isEmpty();
        });
        return Robolectric.buildActivity(InputListItemActivity.class, next.get(0)).setup().get();
    }

    private static InputListAdapter rows(InputListItemActivity form) {
        return (InputListAdapter) ((ListView) form.findViewById(R.id.input_list)).getAdapter();
    }

    private static void typeSuggestion(InputListItemActivity form, String text) {
        ListView list = form.findViewById(R.id.input_list);
        View row = list.getAdapter().getView(2, null, list);
        ((InputListViewHolder) row.getTag()).text.setText(text);
    }

    @Test
    public void historyIsShownAndANewSuggestionIsSent() {
        InputListItemActivity form = openFeedback();
        boolean history = false;
        for (InputListItem item : rows(form).getInputListDataList()) {
            history |= item.getText() != null && item.getText().contains("列表字体再大一些");
        }
        assertTrue(history);
        typeSuggestion(form, "希望增加夜间模式");
        form.findViewById(R.id.btn_save).performClick();
        AppWait.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(servers.uhf.store().table("PROPOSAL").find("suggestion", "希望增加夜间模式"));
        assertEquals("liuqiang", servers.uhf.store().table("PROPOSAL").find("suggestion", "希望增加夜间模式")
                .get("username").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void emptySuggestionIsNotSent() {
        InputListItemActivity form = openFeedback();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("建议和反馈不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, servers.uhf.store().table("PROPOSAL").all().size());
    }
}

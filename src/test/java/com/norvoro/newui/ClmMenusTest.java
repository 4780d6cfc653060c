/*
 * Exercises the CLM menu dispatcher, ClmJumpAction, and the screens its menu codes start. Each
 * test first logs in through ClmLogin, then jumps from a bare host activity and reads the intent
 * Robolectric recorded. Where the screen's contents matter, the test builds it from that intent.
 * Forms drives the settings and suggestion forms, and AppWait polls until background work such as
 * loading or submitting suggestions has ended. The more-menu test copies the logged-in user's menu
 * config into ClmPermission before building that screen, so its tiles follow the position.
 */
package com.norvoro.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvoro.ClmLogin;
import com.norvoro.Forms;
import com.norvoro.view.CreateCardMode;
import com.norvoro.view.AdvancedSettingActivity;
import com.norvoro.view.ZhiXiaoActivity;
import com.norvoro.view.ctm.IntentToCreateListActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.utils.DigestUtils;

import newui.ui.NewUIMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The CLM menu dispatch and the settings, suggestion and direct-selling screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ClmMenusTest {

    /**
     * Pops the next started intent, so each call consumes one start; it gives null once none is
     * left.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * A plain activity with no behaviour of its own, used only as the context that jumps start
     * from.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static InputListItemActivity form(Intent intent) {
        return Robolectric.buildActivity(InputListItemActivity.class, intent).setup().get();
    }

    @Test
    public void moreMenuShowsTheRightsOfThePositionAndOpensTheTappedScreen() {
        ClmLogin.as("liuqiang", "销售顾问");
        // Menu rights are copied by hand after each login, and the more screen is built only after
        // that so its grid reflects them.
        ClmPermission.getInstance().setConfig(ClientDataDao.getInstance().getMenuConfig());
        NewUIMoreActivity more = Robolectric.buildActivity(NewUIMoreActivity.class).setup().get();
        // Tiles are looked up by their menu code, used as the view tag.
        View tile = more.findViewById(R.id.more_gridLayout).findViewWithTag(1007);
        tile.performClick();
        assertEquals(IntentToCreateListActivity.class.getName(), next(more).getComponent().getClassName());

        ClmLogin.as("zhoujing", "销售经理(公司级)");
        ClmPermission.getInstance().setConfig(ClientDataDao.getInstance().getMenuConfig());
        more = Robolectric.buildActivity(NewUIMoreActivity.class).setup().get();
        assertNull(more.findViewById(R.id.more_gridLayout).findViewWithTag(1007));
        assertTrue(more.findViewById(R.id.more_gridLayout).findViewWithTag(1008) != null);
    }

    @Test
    public void unknownMenuIdStartsNothing() {
        ClmLogin.as("liuqiang", "销售顾问");
        Activity host = host();
        // jumpTo returns -1 for code 1010 and records no start, while code 4007 on the same host
        // still opens the advanced settings screen.
        assertEquals(-1, new ClmJumpAction().jumpTo(host, 1010, null));
        assertNull(next(host));
        new ClmJumpAction().jumpTo(host, 4007, null);
        assertEquals(AdvancedSettingActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void directSellingOpensTheSiteSignedIn() throws Exception {
        ClmLogin.as("liuqiang", "销售顾问");
        Activity host = host();
        new ClmJumpAction().jumpTo(host, 1008, null);
        Intent intent = next(host);
        String site = ClientDataDao.getInstance().getDirectSellingUrl();
        // The expected address is the direct-selling base URL plus the user name and the MD5
        // digest of abc123, the fixed password ClmLogin types.
        assertEquals(site + "?username=liuqiang&pwd=" + DigestUtils.md5("abc123"),
                intent.getStringExtra(ZhiXiaoActivity.ORGAUTOLOGINURL));
        ZhiXiaoActivity page = Robolectric.buildActivity(ZhiXiaoActivity.class, intent).setup().get();
        // ZhiXiaoActivity built from the same intent must load exactly that address into its web
        // view.
        assertEquals(intent.getStringExtra(ZhiXiaoActivity.ORGAUTOLOGINURL),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void clientSettingsStoreTheChosenCardMode() {
        ClmLogin.as("liuqiang", "销售顾问");
        Activity host = host();
        new ClmJumpAction().jumpTo(host, 4003, null);
        InputListItemActivity settings = form(next(host));
        assertEquals("客户端设置", ((TextView) settings.findViewById(R.id.text_title)).getText().toString());
        // Choosing an option goes through the form's change listener, which must store the mode in
        // ClientDataDao at once, with no save pressed.
        Forms.choose(settings, "CreateCardMode", CreateCardMode.REQUIRED_ONLY.name());
        assertEquals(CreateCardMode.REQUIRED_ONLY, ClientDataDao.getInstance().getCreateCardMode());
        Forms.choose(settings, "HeightMutiple", "1.2");
        // The 0.001 tolerance allows for float rounding of 1.2.
        assertEquals(1.2f, ClientDataDao.getInstance().getHeightMutiple(), 0.001f);
    }

    @Test
    public void myInfoShowsTheUser() {
        ClmLogin.as("liuqiang", "销售顾问");
        Activity host = host();
        new ClmJumpAction().jumpTo(host, 4001, null);
        InputListItemActivity info = form(next(host));
        assertEquals("liuqiang", Forms.adapter(info).getInputListDataByKey("USERNAME").getText());
    }

    @Test
    public void suggestionListsPastRepliesAndSendsANewOne() {
        ClmLogin.as("liuqiang", "销售顾问");
        Activity host = host();
        new ClmJumpAction().jumpTo(host, 4005, null);
        // The suggestion form is started only after a request answers, so the test waits for the
        // start before taking it.
        AppWait.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        InputListItemActivity form = form(next(host));
        InputListAdapter adapter = Forms.adapter(form);
        assertTrue(adapter.getInputListDataByKey("1").getText().contains("回复内容:下个版本调整"));
        Forms.choose(form, "type", "3");
        // setText is called without changed, so the form only reads this text when save is
        // pressed.
        adapter.getInputListDataByKey("suggestion").setText("希望增加客户生日提醒");
        form.findViewById(R.id.btn_save).performClick();
        // Save must finish the form once the submit has answered, and the toast is read only then.
        AppWait.until(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}

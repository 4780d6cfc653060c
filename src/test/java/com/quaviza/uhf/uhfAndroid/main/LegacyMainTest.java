/*
 * Logs in as CLM user liuqiang with a position and builds MainActivity. It then drives the
 * screen's tabs and tiles to check what each one opens, and also round-trips InputListItem values
 * through Bundles and the draft stores. main() sets the isPublish flag before the screen is built,
 * and published() resets it after every test. page() lays out the ViewPager so tab contents exist
 * as views, tap() clicks the nearest clickable ancestor of a text, and open() checks and builds
 * the started activity. Draft rows written through InputDraftInfoDao and InputListDataDao are
 * removed by the test that writes them twice.
 */
package com.quaviza.uhf.uhfAndroid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoro.ClmLogin;
import com.norvoro.Forms;
import com.norvoro.view.ZhiXiaoActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoDao;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftInfoModel;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftListDelegate;
import com.quaviza.uhf.uhfAndroid.input.inputdraft.InputDraftListActivity;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataDao;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputListDataModel;
import com.quaviza.uhf.uhfAndroid.input.inputstoraged.InputStorageActivity;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamList;
import com.quaviza.uhf.uhfAndroid.input.model.InputParamListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.login.LoginExitActivity;
import com.quaviza.uhf.uhfAndroid.login.WelcomeActivity;
import com.quaviza.uhf.uhfAndroid.setting.view.AppAbout;
import com.quaviza.uhf.uhfAndroid.simpleViews.SimpleViewsFullWebActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.weldetix.common.Constants;
import com.weldetix.utlis.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The legacy CLM main screen after a CLM login (tiles by the position's rights, counts, tabs, exit), and what
 * its buttons open: about, drafts, stored form, the generic form screen,
 * news page.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyMainTest {

    /**
     * main() changes this static flag, so it is put back to true after each test whatever that
     * test set.
     */
    @After
    public void published() {
        ClientDataDao.isPublish = true;
    }

    /**
     * main(true) clears isPublish, which the tile tests need to reach tiles such as the news page
     * and the form tests. With main(false), tester_layout is GONE.
     */
    private static MainActivity main(boolean testerBuild) {
        ClmLogin.as("liuqiang", "销售顾问");
        ClientDataDao.isPublish = !testerBuild;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the row or button that shows this text. */
    private static void tap(View root, String text) {
        // Climbs from the view showing the text to the first ancestor with a click listener, since
        // the label itself is often not clickable. The text must exist in the tree, because find
        // returns null otherwise.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given text exactly.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The pager showing this tab (and its neighbours). */
    private static View page(MainActivity main, int tab) {
        // ViewPager adds its page views while being measured and laid out, so the views of the
        // chosen tab and its neighbours only become findable after this. Because the whole pager
        // is returned, a text shown on a neighbouring page also matches.
        ViewPager pager = main.findViewById(R.id.tabpager);
        pager.setCurrentItem(tab);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        return pager;
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The activity is built from the very intent that was started, so its extras reach the new
        // screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void showsTheTilesOfThePositionAndSwitchesTabs() {
        MainActivity main = main(false);
        View work = page(main, 0);
        // The counts are filled in later, so both subtitles are polled. The card line must read 2
        // showroom cards and 1 assigned-customer card from the stub data.
        assertEquals(View.VISIBLE, work.findViewById(R.id.create_card).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.tester_layout).getVisibility());
        TextView drafts = work.findViewById(R.id.tv_draft_subtitle);
        AppWait.until(() -> drafts.getText().toString().startsWith("草稿总数："));
        TextView cards = work.findViewById(R.id.tv_card_subtitle);
        AppWait.until(() -> cards.getText().toString().startsWith("展厅待建卡 : "));
        assertEquals("展厅待建卡 : 2  分配客户待建卡 : 1", cards.getText().toString());

        // Tapping search must switch the pager to item 2 and give its title the pressed colour.
        main.findViewById(R.id.layout_search).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.tabpager)).getCurrentItem());
        assertEquals(main.getResources().getColor(R.color.tab_title_pressed),
                ((TextView) main.findViewById(R.id.text_search)).getCurrentTextColor());

        main.findViewById(R.id.layout_mywork).performClick();
        // A configuration change is delivered before the my-work icon is checked for its pressed
        // drawable.
        main.onConfigurationChanged(main.getResources().getConfiguration());
        ImageView myWork = main.findViewById(R.id.img_mywork);
        assertEquals(R.drawable.main_tab_mywork_pressed, shadowOf(myWork.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        MainActivity main = main(false);
        // Tab 3 holds the about entry. The about text must end with a line break followed by the
        // package's versionName.
        tap(page(main, 3), "关于");
        AppAbout about = open(main, AppAbout.class);
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertTrue(((TextView) about.findViewById(R.id.textView1)).getText().toString().endsWith("\n" + version));
    }

    @Test
    public void newsPageShowsTheArticle() {
        MainActivity main = main(true);
        tap(page(main, 0), "新闻页");
        SimpleViewsFullWebActivity news = open(main, SimpleViewsFullWebActivity.class);
        assertEquals("正文2", ((TextView) news.findViewById(R.id.simpleviews_title_text)).getText().toString());
        // The article body is loaded with loadDataWithBaseURL, so its HTML is read from the
        // shadow's record of that call.
        String html = shadowOf((WebView) news.findViewById(R.id.simpleviews_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("后会无期"));
    }

    @Test
    public void knowledgeCommunityOpensOnTheForumHost() {
        MainActivity main = main(false);
        tap(page(main, 0), "知识社区");
        ZhiXiaoActivity forum = open(main, ZhiXiaoActivity.class);
        String url = shadowOf((WebView) forum.findViewById(R.id.webview)).getLastLoadedUrl();
        // The forum URL must be the CLM forum host followed directly by a query string.
        assertTrue(url, url.startsWith(ClientDataDao.getInstance().get_CLM_ZHIHU() + "?"));
    }

    @Test
    public void storedDraftReopensWithItsValues() {
        MainActivity main = main(true);
        // Draft type 2 with user liuqiang. The items are stored under the draft's id as their
        // group id, so the list shows exactly one row only while no other draft is left in the
        // store.
        InputDraftInfoModel draft = new InputDraftInfoModel();
        draft.setDraftType(2L);
        draft.setDraftTitle("草稿输入测试");
        draft.setDraftBrief("试驾回访");
        draft.setDraftUserName("liuqiang");
        InputDraftInfoDao.addDraftInfo(draft);
        InputListItem text = new InputListItem(InputListItem.INPUT_TYPE_TEXT, "TEST_TEXT", "文本");
        text.setText("周五再联系");
        InputListDataDao.saveInputListItemList(Collections.singletonList(text), draft.getDraftId());

        tap(page(main, 0), "草稿箱");
        InputDraftListActivity list = open(main, InputDraftListActivity.class);
        ListView rows = list.findViewById(R.id.listview_draftlist);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        InputListItemActivity form = open(list, InputListItemActivity.class);
        assertEquals("周五再联系", Forms.item(form, "TEST_TEXT").getText());
    }

    /** A draft saved again through the draft delegate keeps only its latest items, and reopens with them. */
    @Test
    public void draftSavedTwiceReopensWithItsLatestValues() {
        MainActivity main = main(true);
        // Only saveDraftInfo is used here, so the selection callback is left empty.
        InputDraftListDelegate delegate = new InputDraftListDelegate(new Intent()) {
            @Override
            public void didSelectByDraftInfo(InputDraftInfoModel draftInfo, List<InputListDataModel> list) {
            }
        };
        InputDraftInfoModel draft = new InputDraftInfoModel();
        draft.setDraftType(2L);
        draft.setDraftTitle("草稿输入测试");
        draft.setDraftUserName("liuqiang");
        try {
            // Both saves use the same draft. The second one must replace the first item rather
            // than add to it, leaving 1 row with the later text.
            assertTrue(delegate.saveDraftInfo(draft, Collections.singletonList(textRow("周五再联系"))));
            assertTrue(delegate.saveDraftInfo(draft, Collections.singletonList(textRow("周六到店"))));
            assertEquals(1, InputListDataDao.getAllByGroupId(draft.getDraftId()).size());

            tap(page(main, 0), "草稿箱");
            InputDraftListActivity list = open(main, InputDraftListActivity.class);
            shadowOf((ListView) list.findViewById(R.id.listview_draftlist)).performItemClick(0);
            InputListItemActivity form = open(list, InputListItemActivity.class);
            assertEquals("周六到店", Forms.item(form, "TEST_TEXT").getText());
        } finally {
            // The draft store outlives the test; the other draft test counts the rows.
            InputDraftInfoDao.deleteByDraftId(draft.getDraftId());
            InputListDataDao.deleteByGroupId(draft.getDraftId());
        }
    }

    /**
     * Builds a stored row from a text item by copying its data type, key and title, with the
     * item's JSON as the value.
     */
    private static InputListDataModel textRow(String text) {
        InputListItem item = new InputListItem(InputListItem.INPUT_TYPE_TEXT, "TEST_TEXT", "文本");
        item.setText(text);
        InputListDataModel row = new InputListDataModel();
        row.setDataType(item.getDataType());
        row.setDataKey(item.getKey());
        row.setDataTitle(item.getTitle());
        row.setJsonValue(item.toJsonString());
        return row;
    }

    @Test
    public void storedFormKeepsEachFieldBetweenVisits() {
        MainActivity main = main(true);
        // Text set on the storage form must still be there after the form is finished and the tile
        // is tapped again.
        tap(page(main, 0), "存储测试");
        InputStorageActivity form = open(main, InputStorageActivity.class);
        InputListAdapter adapter = (InputListAdapter) ((ListView) form.findViewById(R.id.input_list)).getAdapter();
        InputListItem item = adapter.getInputListDataByKey("STORAGE_TEST_TEXT");
        item.setText("上午十点");
        // The edited item is handed to the adapter's change listener, which is the path this test
        // uses to store the value before the screen closes.
        adapter.getInputListItemChangedListener().OnInputListItemChanged(item, adapter, null, form);
        form.finish();

        tap(page(main, 0), "存储测试");
        form = open(main, InputStorageActivity.class);
        adapter = (InputListAdapter) ((ListView) form.findViewById(R.id.input_list)).getAdapter();
        assertEquals("上午十点", adapter.getInputListDataByKey("STORAGE_TEST_TEXT").getText());
    }

    @Test
    public void formTakesTypedTextPhoneAndAPickedDate() {
        MainActivity main = main(true);
        tap(page(main, 0), "草稿输入测试");
        InputListItemActivity form = open(main, InputListItemActivity.class);
        ListView list = form.findViewById(R.id.input_list);
        // The list is measured 2000 pixels tall so that every row is laid out. Row 0 holds the
        // title, row 1 the text, row 3 the date and row 4 the phone.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_save).getVisibility());
        assertTrue(find(list.getChildAt(0), "草稿输入测试") != null);

        ((EditText) list.getChildAt(1).findViewById(R.id.input_list_text_adapter_item_text)).setText("到店看车");
        assertEquals("到店看车", Forms.item(form, "TEST_TEXT").getText());

        View phone = list.getChildAt(4);
        ((EditText) phone.findViewById(R.id.input_list_text_adapter_item_text_before)).setText("021");
        ((EditText) phone.findViewById(R.id.input_list_text_adapter_item_text)).setText("56781234");
        // The phone value joins the two fields with a hyphen: "021" and "56781234" become
        // "021-56781234".
        assertEquals("021-56781234", Forms.item(form, "TEST_PHONE").getText());

        list.getChildAt(3).findViewById(R.id.input_list_mspinner_adapter_item_mspinner).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datetimepicker_datepicker)).updateDate(2024, 2, 15);
        picker.findViewById(R.id.datetime_confirm).performClick();
        Calendar date = Forms.item(form, "TEST_DATE").getCalendar();
        assertEquals("2024-03-15", new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
    }

    /** Multi-selects, with and without other text, put back from a bundle the keys they wrote to it. */
    @Test
    public void multiSelectsComeBackFromTheirBundle() {
        InputParamList ways = new InputParamList();
        ways.add(new InputParamListItem("1", "到店"));
        ways.add(new InputParamListItem("2", "电话"));
        ways.add(new InputParamListItem("3", "短信"));
        Bundle bundle = new Bundle();
        // Both items write to one bundle. WAY holds keys 1 and 3, and WAY2 holds key 2 plus other
        // text under WAY2OTHER, so each item must read back only its own keys.
        new InputListItem(InputListItem.INPUT_TYPE_MSPINNER, "WAY", "方式", ways).setSelectedByKeys("1", "3").toBundle(bundle);
        multiWithOther(ways).setSelectedByKeys("2").setText("微信").toBundle(bundle);

        InputListItem plain = new InputListItem(InputListItem.INPUT_TYPE_MSPINNER, "WAY", "方式", ways);
        plain.fromBundle(bundle);
        InputListItem other = multiWithOther(ways);
        other.fromBundle(bundle);
        assertEquals(Arrays.asList("1", "3"), plain.getSelectedKeys());
        assertEquals(Arrays.asList("2"), other.getSelectedKeys());
        assertEquals("微信", other.getText());
    }

    /** Other text typed beside a single select with no other-text key of its own comes back from the bundle. */
    @Test
    public void otherTextWithoutItsOwnKeyComesBackFromTheBundle() {
        InputParamList ways = new InputParamList();
        ways.add(new InputParamListItem("1", "到店"));
        Bundle bundle = new Bundle();
        // With no other-text key set, the typed text still has to come back for the same item type
        // and key.
        new InputListItem(InputListItem.INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT, "WAY", "方式", ways).setText("微信").toBundle(bundle);

        InputListItem other = new InputListItem(InputListItem.INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT, "WAY", "方式", ways);
        other.fromBundle(bundle);
        assertEquals("微信", other.getText());
    }

    /** A date written to a bundle without a pattern of its own comes back from it. */
    @Test
    public void aDateComesBackFromItsBundle() {
        // Only the date part is compared, since the time of day comes from the current moment.
        Calendar picked = Calendar.getInstance();
        picked.set(2024, Calendar.MARCH, 15);
        Bundle bundle = new Bundle();
        new InputListItem(InputListItem.INPUT_TYPE_DATE, "DAY", "日期", picked).toBundle(bundle);

        InputListItem day = new InputListItem(InputListItem.INPUT_TYPE_DATE, "DAY", "日期", Calendar.getInstance());
        day.fromBundle(bundle);
        assertEquals("2024-03-15", new SimpleDateFormat("yyyy-MM-dd").format(day.getCalendar().getTime()));
    }

    private static InputListItem multiWithOther(InputParamList ways) {
        return new InputListItem(InputListItem.INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT, "WAY2", "方式", ways).setOtherTextKey("WAY2OTHER");
    }

    @Test
    public void backAsksThenLogsOut() {
        MainActivity main = main(false);
        // The back key opens LoginExitActivity. Confirming its dialog must finish it, start
        // WelcomeActivity and store "0" under IS_LOGIN.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LoginExitActivity exit = open(main, LoginExitActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppWait.until(exit::isFinishing);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", SharedPreferencesUtils.getValue(Constants.IS_LOGIN));
    }
}

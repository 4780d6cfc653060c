/*
 * Drives claim applications by stage (menu 6007). Each test opens the stage tiles, taps one stage,
 * fills its query form and fires the shared SPSQ_Common_QueryConfig button listener. It then reads
 * that stage's two-column list through table, which waits for an exact row count. query sets a
 * date range on two named items. byProcessingDate first picks the processing-date option and runs
 * the config's change listener before setting the range. Some tests add copies of claim C00002 at
 * another stage, and one checks that an option picked on one form does not carry over to the next,
 * although the config is a single shared instance.
 */
package com.weldetix.ui.spsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.reception.DMSJumpToImpl;
import com.weldetix.ui.spsq.activity.SPSQ_CLZ_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_DSB_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_DZSP_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_FenLiu_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SHJJ_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SHTY_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_SMCV_JJ_List_Activity;
import com.weldetix.ui.spsq.activity.SPSQ_YZSP_List_Activity;
import com.weldetix.ui.wxyw.RepairBusinessTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Claim applications by stage (menu 6007). */
@RunWith(RobolectricTestRunner.class)
public class ClaimApplicationTest {

    @Before
    public void login() throws Exception {
        DmsScreens.loggedIn().signInDms("3100101", "wangfang", "abc123");
    }

    /**
     * Calendar months start at zero, so month - 1 is set; for example, day(y, 12, 1) sets MONTH
     * 11. clear() first resets the time fields, so only the date is set.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** Menu 6007, a stage tile, a date range set on the two given items and 查询 pressed. */
    private static InputListItemActivity query(int tile, String from, String to, Calendar begin, Calendar end) {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6007, null);
        SPSQ_FenLiu_Activity stages = RepairBusinessTest.next(menu, SPSQ_FenLiu_Activity.class);
        stages.findViewById(tile).performClick();
        InputListItemActivity form = RepairBusinessTest.next(stages, InputListItemActivity.class);
        InputListAdapter items = RepairBusinessTest.form(form);
        // from and to are the keys of the range items, which differ from stage to stage.
        items.getInputListDataByKey(from).setCalendar(begin);
        items.getInputListDataByKey(to).setCalendar(end);
        SPSQ_Common_QueryConfig.getInstance().buttonClickedListener
                .OnButtonClicked(items.getInputListDataByKey("QUERY"), null, items, form);
        return form;
    }

    private static String table(Activity list, int rows) {
        ListView right = list.findViewById(R.id.right_container_listview);
        // Waits until the right column holds exactly rows rows, then returns all the text on the
        // screen.
        AppWait.until(() -> right.getAdapter() != null && right.getAdapter().getCount() == rows);
        return DmsScreens.text(list.getWindow().getDecorView());
    }

    /** The claims in process reported in a date range, with their sums. */
    @Test
    public void listsTheClaimsInProcessByReportDate() {
        InputListItemActivity form = query(R.id.spsq_clz, "KS_RQ_SB", "JIE_SHU_RQ_SB", day(2026, 12, 1), day(2026, 12, 15));
        String shown = table(RepairBusinessTest.next(form, SPSQ_CLZ_List_Activity.class), 1);
        // 460 is the sum shown for the range.
        assertTrue(shown, shown.contains("C00001") && shown.contains("GD310010901") && shown.contains("460"));
    }

    /** Stage 待上报: the claims not reported yet, without any condition. */
    @Test
    public void listsTheClaimsNotReportedYet() {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6007, null);
        SPSQ_FenLiu_Activity stages = RepairBusinessTest.next(menu, SPSQ_FenLiu_Activity.class);
        stages.findViewById(R.id.spsq_dsb).performClick();
        InputListItemActivity form = RepairBusinessTest.next(stages, InputListItemActivity.class);
        InputListAdapter items = RepairBusinessTest.form(form);
        // No condition is set, yet this stage accepts the query.
        SPSQ_Common_QueryConfig.getInstance().buttonClickedListener
                .OnButtonClicked(items.getInputListDataByKey("QUERY"), null, items, form);
        String shown = table(RepairBusinessTest.next(form, SPSQ_DSB_List_Activity.class), 1);
        assertTrue(shown, shown.contains("C00003") && shown.contains("GD310010903"));
    }

    /** Menu 6007, a stage tile, its processing-date option chosen with a range, and 查询 pressed. */
    private static InputListItemActivity byProcessingDate(int tile, Calendar begin, Calendar end) {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6007, null);
        SPSQ_FenLiu_Activity stages = RepairBusinessTest.next(menu, SPSQ_FenLiu_Activity.class);
        stages.findViewById(tile).performClick();
        InputListItemActivity form = RepairBusinessTest.next(stages, InputListItemActivity.class);
        InputListAdapter items = RepairBusinessTest.form(form);
        SPSQ_Common_QueryConfig config = SPSQ_Common_QueryConfig.getInstance();
        // Option key "0" is the processing-date choice. The change listener is called by hand so
        // that the form can react to the option before the range items are filled.
        items.getInputListDataByKey("ACL_RQ_CX").setSelectedByKeys("0");
        config.changedListener.OnInputListItemChanged(items.getInputListDataByKey("ACL_RQ_CX"), items, null, form);
        items.getInputListDataByKey("KS_RQ_CL").setCalendar(begin);
        items.getInputListDataByKey("JIE_SHU_RQ_CL").setCalendar(end);
        config.buttonClickedListener.OnButtonClicked(items.getInputListDataByKey("QUERY"), null, items, form);
        return form;
    }

    /** Stage 审核同意: the agreed claims of a processing-date range, chosen by its option. */
    @Test
    public void listsTheAgreedClaimsByProcessingDate() {
        InputListItemActivity form = byProcessingDate(R.id.spsq_shty, day(2026, 11, 20), day(2026, 11, 30));
        String shown = table(RepairBusinessTest.next(form, SPSQ_SHTY_List_Activity.class), 1);
        assertTrue(shown, shown.contains("C00002") && shown.contains("GD310010902"));
    }

    /** A copy of claim C00002 under another id and number, at the given stage. */
    private static JsonObject claimOf(String id, String number, String stage) {
        // StubServers.start() gives access to the stub store; the copy leaves the stored C00002
        // unchanged.
        JsonObject claim = StubServers.start().dms.store().table("TT_CLAIM_ORDER").find("claimNo", "C00002").deepCopy();
        claim.addProperty("claimNoId", id);
        claim.addProperty("claimNo", number);
        claim.addProperty("stage", stage);
        return claim;
    }

    /** Stage 审核拒绝: a refused claim of a processing-date range (the hidden advisor item sent as text). */
    @Test
    public void listsTheRefusedClaimsByProcessingDate() {
        // The copy is placed at stage NEWS_JJ, the stage that the refused-claims list is expected
        // to show.
        StubServers.start().dms.store().table("TT_CLAIM_ORDER").insert(claimOf("5009", "C00009", "NEWS_JJ"));
        InputListItemActivity form = byProcessingDate(R.id.spsq_shjj, day(2026, 11, 20), day(2026, 11, 30));
        String shown = table(RepairBusinessTest.next(form, SPSQ_SHJJ_List_Activity.class), 1);
        assertTrue(shown, shown.contains("C00009") && shown.contains("2026-11-20")); // its report date
    }

    /** Stage SMCV拒绝: a refused claim of a report-date range, with its approval date. */
    @Test
    public void listsTheClaimsTheMakerRefusedWithTheirApprovalDate() {
        JsonObject refused = claimOf("5008", "C00008", "SGM_JJ");
        // The approval date set on the copy is what the list has to show.
        refused.addProperty("approvalDate", "2026-11-23");
        StubServers.start().dms.store().table("TT_CLAIM_ORDER").insert(refused);
        InputListItemActivity form = query(R.id.spsq_smcv_jj, "KS_RQ_SB", "JIE_SHU_RQ_SB", day(2026, 11, 16), day(2026, 11, 30));
        String shown = table(RepairBusinessTest.next(form, SPSQ_SMCV_JJ_List_Activity.class), 1);
        assertTrue(shown, shown.contains("C00008") && shown.contains("2026-11-23"));
    }

    /** An option chosen on one stage's form is not taken over by the next stage's form. */
    @Test
    public void anOptionOfAnEarlierFormDoesNotCountOnTheNext() {
        // The processing-date option is picked on the agreed-claims form first; the next form,
        // left empty, must then be refused as having no condition.
        byProcessingDate(R.id.spsq_shty, day(2026, 11, 20), day(2026, 11, 30));
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DMSJumpToImpl().jumpTo(menu, 6007, null);
        SPSQ_FenLiu_Activity stages = RepairBusinessTest.next(menu, SPSQ_FenLiu_Activity.class);
        // A different stage tile opens a new form with nothing set.
        stages.findViewById(R.id.spsq_shth).performClick();
        InputListItemActivity form = RepairBusinessTest.next(stages, InputListItemActivity.class);
        InputListAdapter items = RepairBusinessTest.form(form);
        SPSQ_Common_QueryConfig.getInstance().buttonClickedListener
                .OnButtonClicked(items.getInputListDataByKey("QUERY"), null, items, form);
        assertEquals("请输入一个查询条件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportRangeThatEndsBeforeItStartsIsRefused() {
        // The start date comes after the end date.
        query(R.id.spsq_clz, "KS_RQ_SB", "JIE_SHU_RQ_SB", day(2026, 12, 15), day(2026, 12, 1));
        assertEquals("上报开始日期不能大于结束日期！", ShadowToast.getTextOfLatestToast());
    }

    /** 索赔参数: the station's claim parameters, shown again when the screen is reopened. */
    @Test
    public void claimParametersShowAgainWhenReopened() {
        // One host opens the parameters screen twice. Each opening builds a new form from
        // createConfig, and both times the rates 80.00 and 100.00 must appear.
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (int open = 0; open < 2; open++) {
            detail.startActivity(InputListItemActivity.generateInputListItemIntent(
                    SPSQ_SPCS_Config.getInstance().createConfig(), 2, detail));
            InputListAdapter rows = RepairBusinessTest.form(RepairBusinessTest.next(detail, InputListItemActivity.class));
            AppWait.until(() -> "80.00".equals(rows.getInputListDataByKey("YB_GSDJ").getText()));
            assertEquals("100.00", rows.getInputListDataByKey("TS_GSDJ").getText());
        }
    }

    /** A settled order with a warranty share and no claim yet. */
    @Test
    public void listsSettledOrdersWaitingToBecomeClaims() {
        // The range is applied to the settlement-date items KS_RQ_JS and JIE_SHU_RQ_JS.
        InputListItemActivity form = query(R.id.spsq_dzsp, "KS_RQ_JS", "JIE_SHU_RQ_JS", day(2026, 12, 1), day(2026, 12, 15));
        String shown = table(RepairBusinessTest.next(form, SPSQ_DZSP_List_Activity.class), 1);
        assertTrue(shown, shown.contains("GD310010904"));
    }

    /** The claims made from settled orders in a case-setting date range. */
    @Test
    public void listsTheClaimsAlreadyConverted() {
        InputListItemActivity form = query(R.id.spsq_yzsp, "KS_RQ_SPALSD", "JIE_SHU_RQ_SPALSD", day(2026, 11, 16), day(2026, 12, 15));
        // Two rows are expected, one for each claim made in the range.
        String shown = table(RepairBusinessTest.next(form, SPSQ_YZSP_List_Activity.class), 2);
        assertTrue(shown, shown.contains("C00001") && shown.contains("C00002"));
    }
}

/*
 * Covers the intention demotion cycle against the stub servers: an adviser submits an application,
 * a manager finds it through the demotion query, audits it, and then opens its detail. It also
 * covers rejection of an audit with no result, rejection of a second pending application, and a
 * pull-to-refresh that races a page load. Login state set through ClmLogin is shared by the
 * helpers, so apply must run under the adviser and demotionList under the manager. Screens are
 * chained by building each one from the Intent the previous one recorded.
 */
package com.norvoro.view.demotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.ClmLogin;
import com.norvoro.Forms;
import com.norvoro.Screens;
import com.norvoro.http.CtmActionImpl;
import com.norvoro.model.response.DemotionApplyInitResp;
import com.norvoro.newui.ClmJumpAction;
import com.norvoro.view.query.QueryDemotionResultActivity;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemActivity;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview.PullRefreshAndLoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** An adviser applies to demote an intention, a manager audits it, the record is viewed. */
@RunWith(RobolectricTestRunner.class)
public class DemotionTest {
    /**
     * Ids of the customer, intention and follow-up that the application form is built for; the
     * audit check reads intention 80001, which is INTENT.
     */
    private static final long CTM = 70001, INTENT = 80001, FOLLOW = 90002;

    /** The demotion form as the follow-up form opens it for its "降级申请" button (10069). */
    private static InputListItemActivity applicationForm() {
        // The anonymous callback and the wait lambda can only share an effectively final holder,
        // so the response is passed through an AtomicReference.
        AtomicReference<DemotionApplyInitResp> init = new AtomicReference<>();
        CtmActionImpl.getInstance().demotionApplyInit(INTENT, new CallBack<DemotionApplyInitResp>() {
            @Override
            public void callback(DemotionApplyInitResp resp) {
                init.set(resp);
            }

            @Override
            public void onFail(Throwable t, String msg) {
                // A failed init surfaces as an AssertionError that carries the server's message.
                throw new AssertionError(msg);
            }
        });
        AppWait.until(() -> init.get() != null);
        // generateInputListItemIntent needs a calling activity, so a bare activity is set up for
        // it.
        Activity followForm = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = InputListItemActivity.generateInputListItemIntent(
                DemotionCommitConfig.generateParams(INTENT, CTM, FOLLOW, init.get()), 2, followForm);
        return Robolectric.buildActivity(InputListItemActivity.class, intent).setup().get();
    }

    /**
     * Requires that saving raise an AlertDialog. If validation shows only a toast, the cast or the
     * getButton call throws, which is why the validation test clicks save directly. Idling the
     * looper lets the confirmed save run.
     */
    private static void saveAndConfirm(InputListItemActivity form) {
        form.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Submits one application for INTENT and waits for the form to finish before checking the
     * success toast, which therefore comes from this save.
     */
    private static void apply(String note) {
        InputListItemActivity form = applicationForm();
        Forms.type(form, "reduce_note", note);
        saveAndConfirm(form);
        AppWait.until(form::isFinishing);
        assertEquals("降级申请保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** The manager's demotion query (menu 3008, then 查询) with no conditions. */
    private static QueryDemotionResultActivity demotionList() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ClmJumpAction().jumpTo(home, 3008, null);
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        query.findViewById(R.id.btn_save).performClick();
        Intent results = shadowOf(query).getNextStartedActivity();
        QueryDemotionResultActivity list = Robolectric.buildActivity(QueryDemotionResultActivity.class, results).setup().get();
        AppWait.until(() -> rows(list) == 1);
        return list;
    }

    private static int rows(Activity list) {
        // The result screen's list is found by searching the whole view tree, not by id.
        ListView v = findList(list.getWindow().getDecorView());
        return v.getAdapter().getCount() - v.getHeaderViewsCount() - v.getFooterViewsCount();
    }

    /**
     * Depth-first search in child order that returns the first ListView it meets, or null when the
     * tree holds none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the first record of the list. */
    private static void tapFirst(Activity list) {
        ListView v = findList(list.getWindow().getDecorView());
        // The header count is the adapter position of the first record. For example, with 2
        // headers the click goes to position 2.
        v.performItemClick(null, v.getHeaderViewsCount(), 0);
    }

    /**
     * The dialog's list is assumed to have no headers, so the index is used as the position as it
     * stands.
     */
    private static void pick(Dialog choices, int index) {
        ListView v = findList(choices.getWindow().getDecorView());
        v.performItemClick(null, index, 0);
    }

    @Test
    public void appliedDemotionIsAuditedAndShownWithItsResult() {
        ClmLogin.as("liuqiang", "销售顾问");
        apply("客户预算不足，暂缓购车");

        ClmLogin.switchTo("zhoujing", "销售经理(公司级)");
        QueryDemotionResultActivity list = demotionList();
        String row = Screens.rows(findList(list.getWindow().getDecorView())).get(0);
        assertTrue(row, row.contains("待审核"));
        tapFirst(list);
        // A pending record opens a dialog of choices; item 0 starts the audit form for a result.
        pick(ShadowDialog.getLatestDialog(), 0);
        Intent auditIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        // The audit start is recorded both as a start-for-result and as a plain start. Draining
        // the plain copy here makes the later getNextStartedActivity return the detail screen
        // rather than this audit.
        shadowOf(list).getNextStartedActivity(); // the same start
        InputListItemActivity audit = Robolectric.buildActivity(InputListItemActivity.class, auditIntent).setup().get();
        Forms.choose(audit, "reduce_status", "90381003");
        Forms.type(audit, "reject_advice", "同意降级");
        saveAndConfirm(audit);
        AppWait.until(audit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Checks in the stub store that approving the audit changed intention 80001's clId to the
        // expected value.
        assertEquals("10000000000050", StubServers.start().crm.store().table("CTM_INTENT").find("ctmiId", "80001").get("clId").getAsString());

        // Returning RESULT_OK makes the list reload. The one row is then the same record with its
        // new status.
        shadowOf(list).receiveResult(auditIntent, Activity.RESULT_OK, null);
        AppWait.until(() -> rows(list) == 1);
        // An audited record opens its detail with a plain start and no dialog, so the test waits
        // on peekNextStartedActivity.
        tapFirst(list);
        AppWait.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        InputListItemActivity detail = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("降级申请记录明细", ((android.widget.TextView) detail.findViewById(R.id.text_title)).getText().toString());
        // texts joins the entries as "title=text;", so each contains check matches one field
        // together with its value.
        assertTrue(texts(detail), texts(detail).contains("新等级=C"));
        assertTrue(texts(detail).contains("审核人员=周静"));
        assertTrue(texts(detail).contains("审核结果=同意"));
    }

    /** Pulled down while the next page is still on its way, the list shows the first page afresh. */
    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnly() {
        // Eleven pending demotions are seeded. Waiting for 10 rows then shows that the first page
        // holds 10, leaving one record for the next page, which the refresh races against.
        ClmLogin.as("zhoujing", "销售经理(公司级)");
        for (int id = 1; id <= 11; id++) {
            JsonObject demotion = new JsonObject();
            demotion.addProperty("id", id);
            demotion.addProperty("ctm_name", "客户" + id);
            demotion.addProperty("dlr_company_id", 2001);
            demotion.addProperty("reduce_status", 90381001);
            StubServers.start().crm.store().table("CTM_DEMOTION").insert(demotion);
        }
        // Screens.menu gives the query form's Intent directly, without going through a host
        // activity.
        InputListItemActivity query = Robolectric.buildActivity(InputListItemActivity.class, Screens.menu(3008)).setup().get();
        query.findViewById(R.id.btn_save).performClick();
        QueryDemotionResultActivity screen = Robolectric.buildActivity(QueryDemotionResultActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        PullRefreshAndLoadMoreListView list = screen.findViewById(R.id.query_demotion_result_list);
        AppWait.until(() -> Screens.rows(list).size() == 10);
        List<String> firstPage = Screens.rows(list);
        // The refresh is pulled while the next page is still pending. The list must equal the
        // first page, with neither the 11th record nor duplicated rows, and the footer must be
        // back to its idle text.
        TextView footer = Screens.refreshWhileTheNextPageLoads(list);
        assertEquals(firstPage, Screens.rows(list));
        assertEquals("加载更多", footer.getText().toString());
    }

    /**
     * Builds one searchable string from every form entry, also used as the assertion message, in
     * the form "title=text;" for each entry in adapter order.
     */
    private static String texts(InputListItemActivity form) {
        StringBuilder b = new StringBuilder();
        for (com.quaviza.uhf.uhfAndroid.input.view.InputListItem i : Forms.adapter(form).getInputListDataList()) {
            b.append(i.getTitle()).append('=').append(i.getText()).append(';');
        }
        return b.toString();
    }

    @Test
    public void auditNeedsAResult() {
        ClmLogin.as("liuqiang", "销售顾问");
        apply("客户预算不足");
        ClmLogin.switchTo("zhoujing", "销售经理(公司级)");
        QueryDemotionResultActivity list = demotionList();
        tapFirst(list);
        pick(ShadowDialog.getLatestDialog(), 0);
        InputListItemActivity audit = Robolectric.buildActivity(InputListItemActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // Save is clicked without filling reduce_status. The required-field toast must appear and
        // the form must stay open.
        audit.findViewById(R.id.btn_save).performClick();
        assertEquals("审核结果不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!audit.isFinishing());
    }

    @Test
    public void anIntentionWaitingForAuditCannotBeAppliedAgain() {
        ClmLogin.as("liuqiang", "销售顾问");
        apply("客户预算不足");
        // A second form for the same INTENT while the first application still awaits audit.
        InputListItemActivity again = applicationForm();
        Forms.type(again, "reduce_note", "再次申请");
        saveAndConfirm(again);
        // The rejection comes from the server asynchronously, so the test polls for that exact
        // toast instead of reading it once.
        AppWait.until(() -> "该意向已有待审核的降级申请".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
    }
}

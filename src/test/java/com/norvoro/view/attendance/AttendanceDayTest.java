/*
 * Robolectric tests of a group's day screen: viewing one record and its pictures, changing the
 * date, importing earlier records by tag, and editing members. Each test signs in and may seed
 * rows into the crm store's ATT_RECORD or ATT_MEMBER tables before any screen opens, so the
 * screens load them from the server. It then reaches the day screen through the group list with
 * day, or through the member editor with editMembers. Started screens are built from their
 * recorded intents. Results stay on the shadows and are read with getResultCode, and assertions
 * check both what the screens show and what the store holds after saving.
 */
package com.norvoro.view.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Another day picked, a record of the day viewed, earlier records imported, members edited. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceDayTest {
    /**
     * Set before each test by signIn; the tests seed rows into its store and read saved rows back
     * from it.
     */
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    /** The day screen of a group, entered through its 进入 button on the group list (menu 1001). */
    private static Activity day(String group) {
        // Two groups are expected for the signed-in user; the wait makes sure both have loaded
        // before the rows are searched.
        Activity groups = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class, Screens.menu(1001)).setup().get();
        ListView list = groups.findViewById(R.id.query_attendance_list);
        AppWait.until(() -> Screens.rows(list).size() == 2);
        // Scans the row texts for the group name. If none contains it, get(i) runs past the end
        // and throws IndexOutOfBoundsException, which fails the test.
        int i = 0;
        while (!Screens.rows(list).get(i).contains(group)) i++;
        // getView with a null convertView inflates a fresh row that is not attached to the list.
        // Clicking its into button runs whatever listener getView set.
        list.getAdapter().getView(i, null, list).findViewById(R.id.into).performClick();
        // The 进入 tap records a plain start, not a start for result, so getNextStartedActivity is
        // used here.
        Activity day = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        // The helper returns only once the day content has created the records list, because every
        // caller looks that list up at once.
        AppWait.until(() -> day.findViewById(R.id.attendance_history_fragment_recycle_view) != null);
        return day;
    }

    @Test
    public void aRecordOfTheDayIsViewedWithItsPictures() {
        // Seeds a record for group 1 timed now, so it falls on the day shown by default. attId
        // lists two file ids, 71 and 72, for the pictures checked later.
        JsonObject record = new JsonObject();
        record.addProperty("id", 9);
        record.addProperty("groupId", 1);
        record.addProperty("createBy", 5001);
        record.addProperty("name", "刘强");
        record.addProperty("signTime", String.valueOf(System.currentTimeMillis()));
        record.addProperty("signResult", 80091001);
        record.addProperty("address", "上海市浦东新区浦江路88号");
        record.addProperty("recordDesc", "早班到店");
        record.addProperty("attId", "71,72");
        servers.crm.store().table("ATT_RECORD").insert(record);

        Activity day = day("浦江展厅考勤组");
        RecyclerView records = day.findViewById(R.id.attendance_history_fragment_recycle_view);
        RecyclerView.Adapter adapter = records.getAdapter();
        // More than two items means the seeded record has loaded. Position 1 is then taken as its
        // row and bound by hand.
        AppWait.until(() -> adapter.getItemCount() > 2);
        RecyclerView.ViewHolder row = adapter.createViewHolder(records, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertTrue(Screens.texts(row.itemView), Screens.texts(row.itemView).contains("早班到店"));
        // Empties the queue of recorded starts, so the next start read is the one the row tap
        // makes.
        while (shadowOf(day).getNextStartedActivity() != null) {
            // drop the starts recorded before the tap
        }
        row.itemView.performClick();
        Intent detailIntent = shadowOf(day).getNextStartedActivity();
        assertEquals(AttendanceDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        AttendanceDetailActivity detail = Robolectric.buildActivity(AttendanceDetailActivity.class, detailIntent).setup().get();
        assertEquals("早班到店", ((TextView) detail.findViewById(R.id.attendance_desc)).getText().toString());
        assertEquals("上海市浦东新区浦江路88号", ((TextView) detail.findViewById(R.id.location_text)).getText().toString());
        GridView pictures = detail.findViewById(R.id.gridView_forum_thread_send_image);
        // Clicking the second picture (position 1) must start a pager whose second URL names file
        // 72, the second id in attId.
        pictures.performItemClick(null, 1, 1);
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertTrue(pager.getStringArrayListExtra("image_urls").get(1).endsWith("?Id=72&type=0"));
    }

    @Test
    public void anotherDayIsPickedInTheDateDialog() {
        Activity day = day("浦江展厅考勤组");
        RecyclerView records = day.findViewById(R.id.attendance_history_fragment_recycle_view);
        TextView date = day.findViewById(R.id.attendance_history_header_search_date);
        date.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2024, 0, 8);
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals("2024-01-08", date.getText().toString());
        // Passes once some record text for the new day contains 到店, which shows the list reloaded
        // for that date.
        AppWait.until(() -> Screens.texts(records).contains("到店"));
    }

    @Test
    public void earlierRecordsOfATagAreImported() {
        Activity day = day("销售一组");
        // The import screen is started for result and is built from that recorded intent.
        day.findViewById(R.id.btn_load_history).performClick();
        Activity history = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class,
                shadowOf(day).getNextStartedActivityForResult().intent).setup().get();
        ListView tags = history.findViewById(R.id.attendance_importHistory_list);
        // Tapped before any tag is chosen or even loaded, import only warns with a toast and does
        // not finish the screen.
        history.findViewById(R.id.btn_import).performClick();
        assertEquals("请选中需要导入的签到记录", ShadowToast.getTextOfLatestToast());
        AppWait.until(() -> tags.getAdapter() != null && Screens.rows(tags).size() == 3);
        int i = 0;
        while (!Screens.rows(tags).get(i).contains("外访")) i++;
        tags.performItemClick(null, i, 0);
        history.findViewById(R.id.btn_import).performClick();
        AppWait.until(history::isFinishing);
        assertEquals(200, shadowOf(history).getResultCode());
        // Import moves the chosen records into group 2, the 销售一组 group renamed in the test below.
        // Record 3 must be left without any groupId.
        assertEquals("2", servers.crm.store().table("ATT_RECORD").find("id", "2").get("groupId").getAsString());
        assertTrue(!servers.crm.store().table("ATT_RECORD").find("id", "3").has("groupId"));
    }

    /** A tag of the import history gives the day of its first record and of its last. */
    @Test
    public void aTagOfTheHistorySpansItsFirstAndLastDay() {
        // Seeds a record tagged 外访 with no groupId, so it counts among that tag's importable
        // records. Its signTime is the tag's last time.
        JsonObject later = new JsonObject();
        later.addProperty("id", 9);
        later.addProperty("createBy", 5001);
        later.addProperty("name", "刘强");
        later.addProperty("signTime", "1704703920000");
        later.addProperty("signResult", 80091005);
        later.addProperty("address", "上海市闵行区莘庄地铁站");
        later.addProperty("recordDesc", "再访黄先生");
        later.addProperty("tag", "外访");
        servers.crm.store().table("ATT_RECORD").insert(later);

        Activity day = day("销售一组");
        day.findViewById(R.id.btn_load_history).performClick();
        Activity history = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class,
                shadowOf(day).getNextStartedActivityForResult().intent).setup().get();
        ListView tags = history.findViewById(R.id.attendance_importHistory_list);
        AppWait.until(() -> tags.getAdapter() != null && Screens.rows(tags).size() == 3);
        int i = 0;
        while (!Screens.rows(tags).get(i).contains("外访")) i++;
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        // 1704550200000 is taken as the tag's earliest record time. The row must read the first
        // day, then " -", then the last day, then 共2条记录, both dates formatted in the JVM's default
        // zone.
        String span = date.format(new Date(1704550200000L)) + " -" + date.format(new Date(1704703920000L)) + " 共2条记录";
        assertTrue(Screens.rows(tags).get(i), Screens.rows(tags).get(i).contains(span));
    }

    /** The member editor of 销售一组, reached from 我的 on the group's day screen. */
    private static Activity editMembers() {
        Activity day = day("销售一组");
        // The 我的 tab must be shown before its change-member button can be clicked.
        day.findViewById(R.id.btn_mine_item).performClick();
        day.findViewById(R.id.attendance_mine_btn_changeMember).performClick();
        Activity edit = Robolectric.buildActivity(AttendanceDefaultFragmentActivity.class,
                shadowOf(day).getNextStartedActivityForResult().intent).setup().get();
        TextView members = edit.findViewById(R.id.member_num);
        // The member count text fills in once the group's members have loaded from the server, so
        // edits made after this return act on loaded data.
        AppWait.until(() -> members.getText().length() > 0);
        return edit;
    }

    @Test
    public void theOwnerRenamesTheGroupWhileEditingMembers() {
        Activity edit = editMembers();
        ((EditText) edit.findViewById(R.id.edit_memeber_Group_name)).setText("销售精英组");
        // Completing the editor saves the new name to ATT_GROUP row 2 as well as closing with
        // RESULT_OK and a 成功 toast.
        edit.findViewById(R.id.btn_complete).performClick();
        AppWait.until(edit::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("销售精英组", servers.crm.store().table("ATT_GROUP").find("id", "2").get("groupName").getAsString());
    }

    @Test
    public void aMemberWhoAcceptedIsMadeAManager() {
        // Member row 4 is set to status 80111002 before the editor opens, so the editor loads it
        // with that status.
        servers.crm.store().table("ATT_MEMBER").find("id", "4").addProperty("invitationStatus", "80111002");
        Activity edit = editMembers();
        edit.findViewById(R.id.cicle_leader_add).performClick();
        Dialog managers = ShadowDialog.getLatestDialog();
        ListView list = managers.findViewById(R.id.attendance_manager_list);
        // Runs pending main-thread work so the dialog's list lays out its rows, because getChildAt
        // sees only laid-out children.
        ShadowLooper.idleMainLooper();
        int i = 0;
        while (i < list.getChildCount() && !Screens.texts(list.getChildAt(i)).contains("周静")) i++;
        assertTrue("周静 is offered", i < list.getChildCount());
        list.getChildAt(i).findViewById(R.id.manager_isCheck).performClick();
        managers.findViewById(R.id.btn_ok).performClick();
        edit.findViewById(R.id.btn_complete).performClick();
        AppWait.until(edit::isFinishing);
        // Row 4 must end with groupRole 80101001 once the manager choice is saved through
        // complete.
        assertEquals("80101001", servers.crm.store().table("ATT_MEMBER").find("id", "4").get("groupRole").getAsString());
    }
}

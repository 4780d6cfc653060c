/*
 * Builds the completion form for an unsaved RepairOrderDB through JunGongConfig.createConfig and
 * checks whether the form has an item keyed KEY_SEL_YQYY. Only the promised end time and the
 * startedLongAgo flag change between tests.
 */
package com.weldetix.ui.assign;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;
import com.weldetix.model.reception.po.RepairOrderDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The completion form asks for an overdue reason whenever completing will require one. */
@RunWith(RobolectricTestRunner.class)
public class CompletionRulesTest {

    /**
     * Mileages are fixed at 12000 in and 12010 out, so only endTimeSupposed and startedLongAgo
     * vary.
     */
    private static List<InputListItem> form(String endTimeSupposed, boolean startedLongAgo) {
        RepairOrderDB order = new RepairOrderDB();
        order.setInMileage("12000");
        order.setOutMileage("12010");
        order.setEndTimeSupposed(endTimeSupposed);
        return JunGongConfig.getInstance().createConfig(order, startedLongAgo).getInputListItems();
    }

    /**
     * Scans the items by key and returns null when none matches, which is what assertNull expects.
     */
    private static InputListItem reason(List<InputListItem> items) {
        for (InputListItem i : items) if ("KEY_SEL_YQYY".equals(i.getKey())) return i;
        return null;
    }

    /**
     * For example, 60 gives now minus 216,000,000 ms. The L suffix makes the product a long; as an
     * int it would overflow above 596 hours.
     */
    private static String hoursAgo(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L));
    }

    @Test
    public void anOrderPastItsPromisedEndByMoreThan48HoursAsksForAReason() {
        assertNotNull(reason(form(hoursAgo(60), false)));
    }

    @Test
    public void anOrderStartedMoreThanTwoDaysAgoAsksForAReason() {
        // One hour past the promised end does not bring the item in the on-time case, so here
        // startedLongAgo alone must bring it.
        assertNotNull(reason(form(hoursAgo(1), true)));
    }

    @Test
    public void anOrderOnTimeAsksForNoReason() {
        assertNull(reason(form(hoursAgo(10), false)));
    }
}

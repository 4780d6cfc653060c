/*
 * Queries the settlement detail report by start date and order number, and checks the list, its
 * total and the detail pages. report fills the query form and returns the list screen. detail
 * opens the first settlement through the long-press menu and waits until the vehicle is shown. One
 * test overwrites the invoice and payment codes in the store first, to check each is shown by its
 * own name.
 */
package com.weldetix.ui.jiesuanmixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListAdapter;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The settlement detail report (menu 6006). */
@RunWith(RobolectricTestRunner.class)
public class SettlementReportTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = DmsMenuScreens.signedIn();
    }

    /**
     * Each query sets the same start date together with the order number, so every test reads the
     * same settlements.
     */
    private JSMX_ListActivity report(String roNo) {
        Activity query = DmsMenuScreens.menu(6006);
        Calendar from = Calendar.getInstance();
        from.set(2026, Calendar.DECEMBER, 1);
        DmsMenuScreens.form(query).getInputListDataByKey("J_SUAN_RQ").setCalendar(from);
        DmsMenuScreens.form(query).getInputListDataByKey("GDH").setText(roNo);
        DmsMenuScreens.press(query, "QUERY");
        return DmsMenuScreens.next(query);
    }

    /** The detail of the first settlement of the order, once its vehicle is shown. */
    private JSMX_Total_Detail_Activity detail(String roNo) {
        JSMX_ListActivity list = report(roNo);
        DmsMenuScreens.hold(DmsMenuScreens.rows(list, R.id.right_container_listview, 1), 0);
        DmsMenuScreens.choose("明细");
        JSMX_Total_Detail_Activity detail = DmsMenuScreens.next(list);
        // The detail page fills in after its query answers. Waiting for the VIN in the window text
        // means the page is ready for later steps.
        AppWait.until(() -> DmsScreens.text(detail.getWindow().getDecorView()).contains("LPJV8A1B2C3000001"));
        return detail;
    }

    @Test
    public void opensASettlementsDetail() {
        // Passes as soon as detail returns, because its wait is the check.
        detail("GD310010901");
    }

    /** Invoice type and payment type share code 2 in the seed; each is shown by its own name. */
    @Test
    public void showsTheInvoiceTypeAndPaymentTypeByName() {
        // The codes are written before the report is opened, so the detail query reads the changed
        // row.
        Table.put(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "JS310010001"), "invoiceType", "2");
        Table.put(servers.dms.store().table("TT_BALANCE_ACCOUNTS").find("balanceNo", "JS310010001"), "paymentType", "2");
        JSMX_Total_Detail_Activity detail = detail("GD310010901");
        detail.findViewById(R.id.tv_tab2).performClick();
        // A one-element array lets the lambda hand the adapter out, since it cannot assign a local
        // variable.
        InputListAdapter[] info = new InputListAdapter[1];
        // The second tab's fragment is attached later. The poll captures its adapter and stops
        // only once that adapter has the FKFS field, so both lookups below are non-null.
        AppWait.until(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InputListItemFragment
                && (info[0] = ((InputListItemFragment) f).getInputListAdapter()) != null && info[0].getInputListDataByKey("FKFS") != null));
        assertEquals("增值税专用发票", info[0].getInputListDataByKey("FPLX").getText());
        assertEquals("银行卡", info[0].getInputListDataByKey("FKFS").getText());
    }

    @Test
    public void listsTheSettlementsOfAnOrderWithTheirTotals() {
        JSMX_ListActivity list = report("GD310010901");
        ListView rows = DmsMenuScreens.rows(list, R.id.right_container_listview, 1);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(DmsMenuScreens.row(rows, 0), DmsMenuScreens.row(rows, 0).contains("JS310010001"));
        TextView total = list.findViewById(R.id.totoal_amount);
        AppWait.until(() -> total.getText().length() > 0);
        // One settlement is listed, so the shown total 480.00 is that settlement's amount alone.
        assertEquals("480.00", total.getText().toString());
    }
}

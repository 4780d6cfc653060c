/*
 * Runs the VIN change screens of menu 5008 under Robolectric against stub servers, then reads the
 * outcome from the TM_VEHICLE table of the stub DMS store. login signs in before each test, and
 * newVin walks from the lookup of OLD to the page where the replacement VIN is entered. twin seeds
 * a second vehicle with OLD's data, and merge drives the path taken when the entered VIN is
 * already on file. The old row must be gone after a change or a same-owner merge, and must remain
 * after a refused merge or a VIN that fails the brand's check.
 */
package com.weldetix.ui.vinchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.quaviza.uhf.uhfAndroid.stubs.Table;
import com.weldetix.testing.DmsMenuScreens;
import com.weldetix.testing.DmsScreens;
import com.weldetix.ui.vinchange.view.VinMessage;
import com.weldetix.ui.vinchange.view.VinResult;
import com.weldetix.ui.vinchange.view.VinSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Changing a vehicle's VIN, or merging it into a VIN already on file (menu 5008). */
@RunWith(RobolectricTestRunner.class)
public class VinChangeTest {
    /**
     * Every test changes or merges this vehicle, so a row with this VIN must be in the stub store
     * once signed in; vehicle(OLD).deepCopy() and the asserts depend on it.
     */
    private static final String OLD = "LPJV8A1B2C3000001";
    private StubServers servers;

    @Before
    public void login() throws Exception {
        // Runs before each test, so every test starts signed in and keeps the returned servers for
        // reading and seeding tables.
        servers = DmsMenuScreens.signedIn();
    }

    /** Looks the old VIN up, then enters the new one on the next search page. */
    private VinSearchActivity newVin(String vin) {
        VinSearchActivity old = (VinSearchActivity) DmsMenuScreens.menu(5008);
        ((EditText) old.findViewById(R.id.chepai)).setText(OLD.toLowerCase());
        old.findViewById(R.id.btn_search).performClick();
        VinMessage found = DmsMenuScreens.next(old);
        // From the message about the found vehicle, btn_right leads on to a second search page for
        // the new VIN.
        found.findViewById(R.id.btn_right).performClick();
        VinSearchActivity search = DmsMenuScreens.next(found);
        ((EditText) search.findViewById(R.id.chepai)).setText(vin);
        search.findViewById(R.id.btn_search).performClick();
        // A VIN not on file leads to the change confirmation dialog, while one on file leads to
        // another screen, so callers choose which to wait for.
        return search;
    }

    private JsonObject vehicle(String vin) {
        // Returns null when no row has that VIN, which the assertNull checks rely on.
        return servers.dms.store().table("TM_VEHICLE").find("vin", vin);
    }

    @Test
    public void changesTheVinToANewOne() {
        newVin("LPJV8A1B2C3000009");
        // An unused VIN goes straight to the change confirmation, whose button here is "确认".
        DmsScreens.click(DmsScreens.dialogWith("确定要更改VIN吗"), "确认");
        DmsScreens.dialogWith("更改成功");
        assertNull(vehicle(OLD));
        // The row under the new VIN is expected to carry the plate of the old record, so the
        // vehicle's data moved with the VIN.
        assertEquals("沪A10001", Table.str(vehicle("LPJV8A1B2C3000009"), "license"));
    }

    @Test
    public void mergesIntoAVinOfTheSameOwner() {
        // Gson's deepCopy keeps the stored OLD row unchanged while the copy is edited, and ownerNo
        // is copied too, so both vehicles share an owner.
        JsonObject twin = vehicle(OLD).deepCopy();
        // A distinct vehicleId keeps the copy from being the same vehicle as OLD.
        twin.addProperty("vehicleId", "100011");
        twin.addProperty("vin", "LPJV8A1B2C3000011");
        twin.addProperty("license", "沪A10011");
        servers.dms.store().table("TM_VEHICLE").insert(twin);

        // Because this VIN is now on file, newVin is followed by a VinMessage screen instead of
        // the change dialog.
        VinMessage existing = DmsMenuScreens.next(newVin("LPJV8A1B2C3000011"));
        existing.findViewById(R.id.btn_right).performClick();
        VinResult result = DmsMenuScreens.next(existing);
        result.findViewById(R.id.btn_right).performClick();
        DmsScreens.click(DmsScreens.dialogWith("确定要合并或更改VIN吗"), "确定");
        DmsScreens.dialogWith("合并成功");
        assertNull(vehicle(OLD));
        assertNotNull(vehicle("LPJV8A1B2C3000011"));
    }

    @Test
    public void aVinOfAnotherOwnerIsNotMerged() {
        // This VIN is expected to be on file under a different owner, so the merge path is reached
        // and then refused.
        Activity existing = DmsMenuScreens.next(newVin("LQTS1A1B2C3000003"));
        existing.findViewById(R.id.btn_right).performClick();
        VinResult result = DmsMenuScreens.next(existing);
        result.findViewById(R.id.btn_right).performClick();
        DmsScreens.click(DmsScreens.dialogWith("确定要合并或更改VIN吗"), "确定");
        DmsScreens.dialogWith("新车主和原车主不同，不能合并");
        // After the refusal, the old record must still be present.
        assertNotNull(vehicle(OLD));
    }

    /** Files a copy of the old car under vin, with the same owner, and returns it. */
    private JsonObject twin(String vin) {
        JsonObject twin = vehicle(OLD).deepCopy();
        // vehicleId is the VIN from index 11 on, e.g. "LPJV8A1B2C3000012" gives "000012" and the
        // 16-character "LPJV8A1B2C300013" gives "00013".
        twin.addProperty("vehicleId", vin.substring(11));
        twin.addProperty("vin", vin);
        // aVinWithoutOwnerIsNotMerged removes ownerNo from the returned object after inserting it,
        // so it counts on this being the row the store reads.
        return servers.dms.store().table("TM_VEHICLE").insert(twin);
    }

    /** Asks to merge the old VIN into vin, which is on file, and confirms. */
    private void merge(String vin) {
        // The flow matches mergesIntoAVinOfTheSameOwner, up to and including the confirmation, and
        // leaves the outcome dialog to the caller.
        Activity existing = DmsMenuScreens.next(newVin(vin));
        existing.findViewById(R.id.btn_right).performClick();
        VinResult result = DmsMenuScreens.next(existing);
        result.findViewById(R.id.btn_right).performClick();
        DmsScreens.click(DmsScreens.dialogWith("确定要合并或更改VIN吗"), "确定");
    }

    @Test
    public void aVinWithoutOwnerIsNotMerged() {
        // Without ownerNo the copy has no owner, and the merge is expected to be refused with the
        // same message as for a different owner.
        twin("LPJV8A1B2C3000012").remove("ownerNo");
        merge("LPJV8A1B2C3000012");
        DmsScreens.dialogWith("新车主和原车主不同，不能合并");
        assertNotNull(vehicle(OLD));
    }

    /** The car's brand asks for 17 digits even when it is not the first brand of the list. */
    @Test
    public void aShortVinIsRefusedWhereverTheBrandIsListed() {
        Table brands = servers.dms.store().table("TM_BRAND");
        JsonObject pj = brands.find("brandCode", "PJ");
        // delete matches by reference, so only the PJ row goes; inserting it again puts it at the
        // end, so the 17-character rule must be found by brand and not from the first row.
        brands.delete(b -> b == pj);
        brands.insert(pj);
        // This VIN has 16 characters, one short.
        twin("LPJV8A1B2C300013");
        merge("LPJV8A1B2C300013");
        // Dismissed so the change path below can be tried on a clear screen.
        DmsScreens.dialogWith("车辆VIN号码不能通过算法检验").dismiss();
        // The same short VIN is then checked through the plain change path, which must refuse it
        // too.
        newVin("LPJV8A1B2C300009");
        DmsScreens.click(DmsScreens.dialogWith("确定要更改VIN吗"), "确认");
        DmsScreens.dialogWith("车辆VIN号码不能通过算法检验");
        assertNotNull(vehicle(OLD));
    }
}

package com.weldetix.ui.chezhucheliang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import com.weldetix.testing.D2Screens;
import com.weldetix.testing.DmsScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2-25 owners and D2-26 vehicles (menu 6005, tabs 车主 and 车辆). */
@RunWith(RobolectricTestRunner.class)
public class OwnerVehicleTest {
    private StubServers servers;

    @Before
    public void login() throws Exception {
        servers = D2Screens.signedIn();
    }

    private CheZhuListActivity owners(String name) {
        Activity start = D2Screens.menu(6005);
        D2Screens.form(start).getInputListDataByKey("CZMC").setText(name);
        D2Screens.press(start, "CX");
        return D2Screens.next(start);
    }

    @Test
    public void findsOwnersByName() {
        CheZhuListActivity list = owners("张");
        ListView rows = D2Screens.rows(list, R.id.right_container_listview, 1);
        assertTrue(D2Screens.row(rows, 0), D2Screens.row(rows, 0).contains("O0000000001"));
    }

    @Test
    public void anOwnerWithACarIsNotDeleted() {
        CheZhuListActivity list = owners("张伟");
        D2Screens.hold(D2Screens.rows(list, R.id.right_container_listview, 1), 0);
        D2Screens.choose("删除");
        DmsScreens.dialogWith("该车主有车，不能删除");
        assertNotNull(servers.dms.store().table("TM_OWNER").find("ownerNo", "O0000000001"));
    }

    @Test
    public void changesAnOwnersAddress() {
        CheZhuListActivity list = owners("孙丽");
        D2Screens.hold(D2Screens.rows(list, R.id.right_container_listview, 1), 0);
        D2Screens.choose("修改");
        Activity edit = D2Screens.next(list);
        D2Screens.form(edit).getInputListDataByKey("DZ").setText("东川路 800 号");
        edit.findViewById(R.id.btn_save).performClick();
        com.quaviza.uhf.uhfAndroid.stubs.AppWait.until(edit::isFinishing);
        assertEquals("东川路 800 号", com.quaviza.uhf.uhfAndroid.stubs.Table.str(
                servers.dms.store().table("TM_OWNER").find("ownerNo", "O0000000003"), "address"));
    }

    @Test
    public void findsVehiclesByPlate() {
        Activity start = D2Screens.menu(6005);
        start.findViewById(R.id.tv_tab1).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        D2Screens.form(start).getInputListDataByKey("CPH").setText("沪B20002");
        D2Screens.press(start, "CX");
        CheLiangListActivity list = D2Screens.next(start);
        ListView rows = D2Screens.rows(list, R.id.right_container_listview, 1);
        assertTrue(D2Screens.row(rows, 0), D2Screens.row(rows, 0).contains("LPJT6A1B2C3000002"));
    }
}

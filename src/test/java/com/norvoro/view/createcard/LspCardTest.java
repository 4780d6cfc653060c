package com.norvoro.view.createcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.norvoro.Screens;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** C2-2: menu 1003 lists the showroom receptions and factory leads still waiting for a card. */
@RunWith(RobolectricTestRunner.class)
public class LspCardTest {

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void showroomAndFactoryListsAreFilled() {
        Intent intent = Screens.menu(1003);
        assertEquals(LspCard.class.getName(), intent.getComponent().getClassName());
        LspCard screen = Robolectric.buildActivity(LspCard.class, intent).setup().get();
        ListView showroom = screen.findViewById(R.id.lsp_card_tab_exhibition_listview);
        AppWait.until(() -> Screens.rows(showroom).size() == 2);
        List<String> rows = Screens.rows(showroom);
        assertTrue(rows.toString(), rows.get(0).contains("赵先生") && rows.get(0).contains("13900000021"));
        ListView factory = screen.findViewById(R.id.lsp_card_tab_distribution_listview);
        AppWait.until(() -> Screens.rows(factory).size() == 1);
        assertTrue(Screens.rows(factory).get(0).contains("孙先生"));
    }
}

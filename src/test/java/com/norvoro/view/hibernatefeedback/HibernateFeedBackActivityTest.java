package com.norvoro.view.hibernatefeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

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

import java.text.SimpleDateFormat;
import java.util.Date;

/** C1-32: menu 1006 lists today's revisits of hibernating customers. */
@RunWith(RobolectricTestRunner.class)
public class HibernateFeedBackActivityTest {
    private StubServers servers;

    @Before
    public void signIn() {
        servers = Screens.signedIn();
    }

    @Test
    public void todaysHibernationRevisitsAreListed() {
        JsonObject apply = servers.crm.store().table("LOSE_APPLY").find("id", "1");
        apply.addProperty("loseStatus", 90581002);
        JsonObject revisit = new JsonObject();
        revisit.addProperty("id", 1);
        revisit.addProperty("loseId", 1);
        revisit.addProperty("planDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        revisit.addProperty("revistStatus", 90131001);
        servers.crm.store().table("LOSE_REVISIT").insert(revisit);

        Intent intent = Screens.menu(1006);
        assertEquals(HibernateFeedBackActivity.class.getName(), intent.getComponent().getClassName());
        HibernateFeedBackActivity screen = Robolectric.buildActivity(HibernateFeedBackActivity.class, intent).setup().get();
        ListView today = screen.findViewById(R.id.feedback_tab_needfeedback_listview);
        AppWait.until(() -> Screens.rows(today).size() == 1);
        assertTrue(Screens.rows(today).get(0), Screens.rows(today).get(0).contains("马丽"));
    }
}

/*
 * Calls MainPageActionImpl.queryNotificationList for page 0 with a callback that stores either the
 * response or the failure message in answer, and waits until one arrives. The signed-in test
 * passes the notice list to NoticeAdapter and reads the inflated rows' text views. The other
 * clears the login info before querying and expects the failure message.
 */
package com.norvoro.view.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvoro.ClmLogin;
import com.norvoro.http.MainPageActionImpl;
import com.norvoro.model.response.NoticeResp;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** One page of notices (10002) shown through the notice list adapter. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {
    /**
     * Holds a NoticeResp on success or a String message on failure; each test casts or compares
     * according to the outcome it expects.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    private void query() {
        MainPageActionImpl.getInstance().queryNotificationList(0, new CallBack<NoticeResp>() {
            @Override
            public void callback(NoticeResp resp) {
                answer.set(resp);
            }

            @Override
            public void onFail(Throwable t, String msg) {
                answer.set(msg);
            }
        });
        // The AtomicReference makes the value set in the callback visible to this waiting thread.
        AppWait.until(() -> answer.get() != null);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noticesOfThePositionAreListedNewestFirst() {
        ClmLogin.as("liuqiang", "销售顾问");
        query();
        NoticeAdapter adapter = new NoticeAdapter(RuntimeEnvironment.getApplication());
        adapter.setTtNoticePOs(((NoticeResp) answer.get()).getList());
        // Two notices are expected, with the newest first in row 0.
        assertEquals(2, adapter.getCount());
        // The second getView reuses row as convertView with no parent, so a recycled view must be
        // refilled with the second notice's title.
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("春节期间展厅营业时间调整", text(row, R.id.notice_item_title));
        assertEquals("除夕至初三展厅10:00–16:00营业，请各位顾问提前安排客户邀约。", text(row, R.id.notice_item_content));
        assertEquals("2024-01-30", text(row, R.id.notice_item_time));
        assertEquals("一月销售顾问例会", text(adapter.getView(1, row, null), R.id.notice_item_title));
    }

    @Test
    public void withoutLoginNothingIsAsked() {
        ClmLogin.as("liuqiang", "销售顾问");
        // Login info is cleared after ClmLogin.as has set it, so the query must fail with 登录信息有误.
        ClientDataDao.getInstance().setLoginInfo(null);
        query();
        assertEquals("登录信息有误", answer.get());
    }
}

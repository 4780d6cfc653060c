package com.quaviza.uhf.uhfAndroid.forumthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.UploadFileResp;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadSelectImageActivity;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadSendImageActivity;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** S-25, S-26: a picture is uploaded, and a picture thread naming the upload is sent. */
@RunWith(RobolectricTestRunner.class)
public class ForumImageTest {
    private StubServers servers;

    @Before
    public void pointAtStandIns() {
        servers = StubServers.start();
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        ClientDataDao.getInstance().setUsername("liuqiang");
    }

    @Test
    public void pictureIsUploadedAndStored() throws Exception {
        ForumThreadSelectImageActivity picker = Robolectric.buildActivity(ForumThreadSelectImageActivity.class).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<UploadFileResp> answers = new ArrayList<>();
        picker.uploadFile(photo, ClientDataDao.getInstance().getUploadFileAddress() + "?type=image&userId=test",
                new CallBack<UploadFileResp>() {
                    @Override
                    public void callback(UploadFileResp resp) {
                        answers.add(resp);
                    }

                    @Override
                    public void onFail(Throwable thr, String strMsg) {
                        throw new AssertionError(strMsg, thr);
                    }
                });
        AppWait.until(() -> !answers.isEmpty());
        assertTrue(answers.get(0).isSuccessed());
        assertNotNull(servers.uhf.store().file(answers.get(0).getFilename()));
    }

    @Test
    public void pickedPicturesAreSentAsAThread() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ForumThreadSendImageActivity.class)
                .putExtra("EXTRA_INT_DEFAULT_MODE", 2);
        ForumThreadSendImageActivity send = Robolectric.buildActivity(ForumThreadSendImageActivity.class, open).setup().get();
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(ForumThreadSelectImageActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(0, picker.getIntExtra(ForumThreadSelectImageActivity.EXTRA_STRING_LAUNCH_MODE, -1));

        ArrayList<String> names = new ArrayList<>();
        names.add("upload_1_a.jpg");
        names.add("upload_2_b.jpg");
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ForumThreadSelectImageActivity.RESULT_PICS_FILENAMES, names));
        AppWait.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject thread = servers.uhf.store().table("FORUM_THREAD").find("file2", "upload_2_b.jpg");
        assertEquals("image", thread.get("type").getAsString());
        assertEquals("upload_1_a.jpg", thread.get("file1").getAsString());
        assertEquals("liuqiang", thread.get("userName").getAsString());
        assertTrue(send.isFinishing());
    }
}

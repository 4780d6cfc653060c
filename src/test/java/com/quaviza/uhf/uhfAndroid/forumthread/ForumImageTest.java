/*
 * Covers picture handling in the forum against loopback stub servers. Before each test the server
 * store is reseeded, the app is pointed at the servers, and a username is set. The tests then
 * follow several paths: uploading a file through the picker's uploadFile callback, sending a
 * thread from the filenames a picker returns, taking a picture, opening a thread's picture
 * full-screen, and deleting from the picture pager across recreation. Server replies arrive
 * asynchronously, so assertions wait with AppWait.until. They then read the results back from
 * servers.uhf.store().
 */
package com.quaviza.uhf.uhfAndroid.forumthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.common.ClientDataDao;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.UploadFileResp;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadActivity;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadSelectImageActivity;
import com.quaviza.uhf.uhfAndroid.forumthread.view.ForumThreadSendImageActivity;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.ImagePagerActivity;
import com.quaviza.uhf.uhfAndroid.forumthread.view.image.ImagePagerDeleteActivity;
import com.quaviza.uhf.uhfAndroid.http.CallBack;
import com.quaviza.uhf.uhfAndroid.stubs.AppWait;
import com.quaviza.uhf.uhfAndroid.stubs.Camera;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A picture is uploaded, a picture thread naming the upload is sent, and a thread's picture opens full-screen. */
@RunWith(RobolectricTestRunner.class)
public class ForumImageTest {
    /**
     * The tests keep this handle so they can seed and inspect the server store directly.
     */
    private StubServers servers;

    @Before
    public void pointAtStandIns() {
        servers = StubServers.start();
        // Reseeding before the app is pointed at the servers means each test starts from the same
        // seeded rows, whatever earlier tests wrote.
        servers.reseed();
        servers.pointApp(RuntimeEnvironment.getApplication());
        // Threads the app sends carry this username; pickedPicturesAreSentAsAThread asserts it in
        // the userName column.
        ClientDataDao.getInstance().setUsername("liuqiang");
    }

    @Test
    public void pictureIsUploadedAndStored() throws Exception {
        // The picker activity is built only to call uploadFile on it.
        ForumThreadSelectImageActivity picker = Robolectric.buildActivity(ForumThreadSelectImageActivity.class).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A real 40x30 PNG is written to the cache directory, so the upload sends decodable image
        // bytes.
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
                        // A failed upload is reported with the message and cause that the callback
                        // received.
                        throw new AssertionError(strMsg, thr);
                    }
                });
        // The callback runs after the server replies, so the test waits until an answer has been
        // collected.
        AppWait.until(() -> !answers.isEmpty());
        assertTrue(answers.get(0).isSuccessed());
        // The filename in the reply must name a file that the server store actually holds.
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
        // Simulates the picker returning RESULT_OK with two uploaded filenames. The send screen
        // then posts the thread without any user action.
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ForumThreadSelectImageActivity.RESULT_PICS_FILENAMES, names));
        AppWait.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The thread is looked up by its second file. Checking that file1 is the first name shows
        // the picker's order is kept in the file columns.
        JsonObject thread = servers.uhf.store().table("FORUM_THREAD").find("file2", "upload_2_b.jpg");
        assertEquals("image", thread.get("type").getAsString());
        assertEquals("upload_1_a.jpg", thread.get("file1").getAsString());
        assertEquals("liuqiang", thread.get("userName").getAsString());
        assertTrue(send.isFinishing());
    }

    @Test
    public void takenPictureIsUploaded() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ForumThreadSendImageActivity.class)
                .putExtra("EXTRA_INT_DEFAULT_MODE", 1);
        ForumThreadSendImageActivity send = Robolectric.buildActivity(ForumThreadSendImageActivity.class, open).setup().get();
        ActivityController<ForumThreadSelectImageActivity> camera = Robolectric.buildActivity(
                ForumThreadSelectImageActivity.class, shadowOf(send).getNextStartedActivityForResult().intent);
        ForumThreadSelectImageActivity picker = camera.get();
        // The controller is built but not set up here. camera::setup is handed to
        // Camera.takePicture, so the helper chooses when the picker goes through its lifecycle.
        Camera.takePicture(picker, camera::setup);
        AppWait.until(picker::isFinishing);
        // The picker finishes once the taken picture is uploaded. Its result lists the uploaded
        // names, and the first must exist on the server.
        ArrayList<String> names = shadowOf(picker).getResultIntent()
                .getStringArrayListExtra(ForumThreadSelectImageActivity.RESULT_PICS_FILENAMES);
        assertNotNull(servers.uhf.store().file(names.get(0)));
    }

    @Test
    public void aThreadsPictureOpensFullScreen() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The same JPEG bytes are stored under both the plain key and the thumb/ key, so whichever
        // of the two paths the app requests returns a decodable image.
        servers.uhf.store().putFile("showroom.jpg", jpeg.toByteArray());
        servers.uhf.store().putFile("thumb/showroom.jpg", jpeg.toByteArray());
        JsonObject thread = new JsonObject();
        // A picture thread with tid 3 is inserted before the forum screen loads, so it appears
        // among the seeded threads.
        thread.addProperty("tid", 3);
        thread.addProperty("type", "image");
        thread.addProperty("userName", "zhoujing");
        thread.addProperty("displayName", "周静");
        thread.addProperty("file1", "showroom.jpg");
        thread.addProperty("createTime", "2025-12-03 11:00:00");
        thread.addProperty("praiseNum", 0);
        thread.addProperty("replyNum", 0);
        servers.uhf.store().table("FORUM_THREAD").insert(thread);

        ForumThreadActivity forum = Robolectric.buildActivity(ForumThreadActivity.class).setup().get();
        ListView list = forum.findViewById(R.id.listview_forum_thread);
        // Waits until the list has more than three entries, by which point the inserted picture
        // thread has loaded.
        AppWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through getView. A null row or a hidden picture view is
            // skipped, and every visible picture is clicked, which leaves the pager intent on the
            // forum's shadow.
            View row = list.getAdapter().getView(i, null, list);
            View picture = row == null ? null : row.findViewById(R.id.iv_forumthread_image);
            if (picture != null && picture.getVisibility() == View.VISIBLE) picture.performClick();
        }
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
                shadowOf(forum).getNextStartedActivity()).setup().get();
        // The placeholder turns GONE once the full-size picture has been shown.
        AppWait.until(() -> pager.findViewById(R.id.place_holder).getVisibility() == View.GONE);
    }

    @Test
    public void aPictureDeletedBeforeTheScreenTurnsStaysDeleted() {
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add("file:///sdcard/a.jpg");
        pictures.add("file:///sdcard/b.jpg");
        pictures.add("file:///sdcard/c.jpg");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImagePagerDeleteActivity.class)
                .putStringArrayListExtra(ImagePagerDeleteActivity.EXTRA_IMAGE_URLS, pictures)
                .putExtra(ImagePagerDeleteActivity.EXTRA_IMAGE_INDEX, 1);
        ActivityController<ImagePagerDeleteActivity> pager = Robolectric.buildActivity(ImagePagerDeleteActivity.class, open).setup();
        pager.get().findViewById(R.id.btn_delete).performClick();
        // After recreation the indicator must still read 2/2: two pictures remain and the second
        // is shown. This shows the deletion survived.
        pager.recreate();
        assertEquals("2/2", ((TextView) pager.get().findViewById(R.id.indicator)).getText().toString());
        pager.get().findViewById(R.id.btn_back).performClick();
        // Back returns the deleted positions as indexes into the original list, so b's index 1
        // comes first.
        assertEquals(1, (int) shadowOf(pager.get()).getResultIntent()
                .getIntegerArrayListExtra(ImagePagerDeleteActivity.EXTRA_DELETED_POSITIONS).get(0));
    }
}

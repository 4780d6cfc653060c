/*
 * Activity that chains a picker and a submit: onCreate starts ForumThreadSelectImageActivity for a
 * result, onActivityResult turns the returned file names into an image thread and sends it through
 * forumThreadAction, and the callback finishes the activity whether the send worked or not.
 * forumData, inherited from ForumThreadBaseActivity, supplies the user names and the address.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.content.Intent;
import android.os.Bundle;

import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitReq;
import com.quaviza.uhf.uhfAndroid.forumthread.jsonmodel.ForumThreadSubmitResp;
import com.quaviza.uhf.uhfAndroid.forumthread.model.ForumThreadModel;
import com.quaviza.uhf.uhfAndroid.http.CallBack;

import java.util.ArrayList;

/**
 * Sends a picture thread: opens the picker (camera for EXTRA_INT_DEFAULT_MODE 1, gallery
 * otherwise), which uploads the chosen images, then submits an "image" thread naming the uploaded
 * files and closes.
 */
public class ForumThreadSendImageActivity extends ForumThreadBaseActivity {

    /**
     * Request code for the picker, the only activity this one starts for a result.
     */
    private static final int REQUEST_SELECT_IMAGES = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the picker is already open and its result
        // still arrives here.
        if (savedInstanceState == null) {
            // A missing extra defaults to 2, which, like any value other than 1, opens the picker
            // in its default mode.
            int mode = getIntent().getIntExtra("EXTRA_INT_DEFAULT_MODE", 2);
            Intent intent = new Intent(this, ForumThreadSelectImageActivity.class);
            intent.putExtra(ForumThreadSelectImageActivity.EXTRA_STRING_LAUNCH_MODE,
                    mode == 1 ? ForumThreadSelectImageActivity.EXTRA_INT_CAMERA_MODE
                            : ForumThreadSelectImageActivity.EXTRA_INT_DEFAULT_MODE);
            startActivityForResult(intent, REQUEST_SELECT_IMAGES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> fileNames = data == null ? null
                : data.getStringArrayListExtra(ForumThreadSelectImageActivity.RESULT_PICS_FILENAMES);
        // A cancelled or empty pick, or a missing intent, ends the activity without sending
        // anything.
        if (resultCode != RESULT_OK || fileNames == null || fileNames.isEmpty()) {
            finish();
            return;
        }
        ForumThreadModel model = new ForumThreadModel();
        model.setUserName(forumData.getUsername());
        model.setDisplayName(forumData.getDisplayName());
        model.setType("image");
        // Fixed nine slots: with 3 names, files[0..2] go to file1..file3 and file4..file9 stay
        // null; names past the ninth are dropped.
        String[] files = new String[9];
        for (int i = 0; i < fileNames.size() && i < files.length; i++) {
            files[i] = fileNames.get(i);
        }
        model.setFile1(files[0]);
        model.setFile2(files[1]);
        model.setFile3(files[2]);
        model.setFile4(files[3]);
        model.setFile5(files[4]);
        model.setFile6(files[5]);
        model.setFile7(files[6]);
        model.setFile8(files[7]);
        model.setFile9(files[8]);
        ForumThreadSubmitReq req = new ForumThreadSubmitReq();
        req.setForumThread(model);
        // Both outcomes toast and finish, so the activity never stays open after the attempt.
        forumThreadAction.submitForumThread(forumData.getSingleForumThreadAddress(), req,
                new CallBack<ForumThreadSubmitResp>() {
                    @Override
                    public void callback(ForumThreadSubmitResp resp) {
                        toast(resp.isSuccessed() ? "发送成功" : "发送失败:" + resp.getErr_Msg());
                        finish();
                    }

                    @Override
                    public void onFail(Throwable thr, String strMsg) {
                        toast("发送失败:" + strMsg);
                        finish();
                    }
                });
    }
}

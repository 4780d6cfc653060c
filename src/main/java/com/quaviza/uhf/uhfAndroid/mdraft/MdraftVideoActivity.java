/*
 * Plays a draft's video file with standard playback controls and closes when the back button is
 * pressed.
 */
package com.quaviza.uhf.uhfAndroid.mdraft;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.norvoro.view.BaseActivityNorvoro;
import com.quaviza.uhf.uhfAndroid.R;

import java.io.File;

/**
 * Plays a video of a draft: the file named by the extra "mdataValue" in the notebook's raw folder.
 */
public class MdraftVideoActivity extends BaseActivityNorvoro {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdraft_video);
        String mdataValue = getIntent().getStringExtra("mdataValue");
        VideoView videoView = (VideoView) findViewById(R.id.videoView_mdraft);
        // The MediaController attaches play, pause and seek controls to the video view.
        videoView.setMediaController(new MediaController(this));
        // The path is RAW_FILE_PATH plus the extra's value. If the extra is missing, string
        // concatenation makes the file name the text "null".
        videoView.setVideoPath(MdraftContentActivity.RAW_FILE_PATH + File.separator + mdataValue);
        videoView.start();
    }

    public void clickButton(View v) {
        // Only the back button is handled; any other view id does nothing.
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}

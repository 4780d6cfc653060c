/*
 * Base screen for the forum thread views; it gives each subclass a ForumData settings object, the
 * action from ForumThreadActionImpl's static accessor, a main-thread Handler and a short-toast
 * helper.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quaviza.uhf.uhfAndroid.forumthread.config.ForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.config.IForumData;
import com.quaviza.uhf.uhfAndroid.forumthread.http.ForumThreadAction;
import com.quaviza.uhf.uhfAndroid.forumthread.http.impl.ForumThreadActionImpl;

import net.tsz.afinal.FinalActivity;

public class ForumThreadBaseActivity extends FinalActivity {
    protected IForumData forumData = new ForumData();
    protected ForumThreadAction forumThreadAction = ForumThreadActionImpl.getINSTANCE();
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound to the main looper, so runnables that subclasses post here run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        super.onCreate(savedInstanceState);
    }

    protected void toast(CharSequence message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

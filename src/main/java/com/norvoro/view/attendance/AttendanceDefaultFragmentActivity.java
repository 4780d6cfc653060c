/*
 * Generic host activity for the attendance fragments. Callers build the intent with
 * generateFragmentIntent and add their own extras. The activity then creates the named fragment
 * and gives it all those extras as its arguments.
 */
package com.norvoro.view.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;

import com.norvoro.view.BaseFragmentActivityCx;
import com.quaviza.uhf.uhfAndroid.R;

/**
 * Host of every attendance screen: shows the fragment named in the intent in R.id.fragment_container
 * and hands it the intent's extras as its arguments.
 */
public class AttendanceDefaultFragmentActivity extends BaseFragmentActivityCx {
    private static final String EXTRA_FRAGMENT_CLASS = "FRAGMENT_CLASS";

    public static Intent generateFragmentIntent(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, AttendanceDefaultFragmentActivity.class);
        // The class name is stored rather than the class, so it fits into the intent as a string
        // for Fragment.instantiate.
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.attendance_default_fragment_activity);
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS),
                    getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /**
     * Finishes without setting a result; the fragments set theirs before calling it.
     */
    public void goBack() {
        finish();
    }
}

package com.weldetix.common;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the DMS screens: a FragmentActivity, so screens can host support fragments.
 */
public class BaseActivity extends FragmentActivity {
}

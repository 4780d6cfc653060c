/*
 * Base activity that hides the window title; requestWindowFeature must run before a subclass calls
 * setContentView.
 */
package com.quaviza.uhf.uhfAndroid.simpleViews;

import android.os.Bundle;
import android.view.Window;

import net.tsz.afinal.FinalActivity;

public class SimpleViewsBaseActivity extends FinalActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
	}

}

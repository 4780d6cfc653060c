/*
 * Screen that hosts IntentToCreateFragment in the R.id.content container and sends the back button
 * through onBackPressed.
 */
package com.norvoro.view.ctm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.norvoro.view.BaseFragmentActivityCx;
import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.annotation.view.ViewInject;

public class IntentToCreateListActivity extends BaseFragmentActivityCx {
	
	@ViewInject(id=R.id.btn_back)
	private Button backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intent_to_create_list);
		
		// After recreation the FragmentManager restores the existing fragment, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			initFragment();
		}
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
	}

	private void initFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment f = new IntentToCreateFragment();
        // The tag lets the fragment be found through the FragmentManager later.
        ft.add(R.id.content, f, "IntentToCreateFragment");
        ft.commit();
	}

}

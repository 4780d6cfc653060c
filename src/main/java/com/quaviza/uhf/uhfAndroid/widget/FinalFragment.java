package com.quaviza.uhf.uhfAndroid.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.norvoro.view.BaseFragmentActivityCx;

/**
 * Support Fragment whose @ViewInject fields are bound from its view as soon as the view exists,
 * the way FinalActivity binds an activity's.
 */
public class FinalFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseFragmentActivityCx.initInjectedView(this, view);
    }
}

/*
 * Shows the query_carowner_result layout and does nothing else; no views are bound and no data is
 * loaded.
 */
package com.weldetix.ui.reception;

import android.os.Bundle;

import com.weldetix.common.BaseActivity;
import com.quaviza.uhf.uhfAndroid.R;

public class VinCheckOrderActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_carowner_result);

    }
}

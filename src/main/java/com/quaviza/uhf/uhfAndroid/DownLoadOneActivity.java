/*
 * Shows a small screen with two tappable views: one just closes the activity, and the other opens
 * a fixed web address through an ACTION_VIEW intent, so the system picks an app to handle it, then
 * records the tap through ActionLogUtils.
 */
package com.quaviza.uhf.uhfAndroid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.login.LoginBaseActivity;
import com.quaviza.uhf.uhfAndroid.utils.ActionLogUtils;

public class DownLoadOneActivity extends LoginBaseActivity {

    private LinearLayout lin_download;
    private TextView tv_fanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_one);

        lin_download = (LinearLayout)findViewById(R.id.lin_download);
        tv_fanhui = (TextView)findViewById(R.id.tv_fanhui);
        tv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lin_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("https://download.example/saas/d");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                // Only the logging call sits inside this try, so a failing log is printed and
                // ignored; an exception thrown by startActivity above is not caught here.
                try {
                    ActionLogUtils.actionLog("","","downloadwoxing","");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}

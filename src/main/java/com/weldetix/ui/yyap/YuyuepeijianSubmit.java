/*
 * Shows a reserved spare part's details, or its edit screen when the starting Intent carries a
 * position, by hosting an InputListItemFragment in the frl container. onCreate reads the part
 * strings and the position and sets the title. It then asks YuYueAnPaiImpl for an extra value
 * while a progress dialog is shown, and every outcome of that request calls showfragment with
 * either that value or an empty string. showfragment builds the fragment's settings from the part
 * strings, the edit flag, the position and that value.
 */
package com.weldetix.ui.yyap;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.weldetix.model.BaseResponse;
import com.weldetix.utlis.OnCallback;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItemFragment;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import java.util.ArrayList;

public class YuyuepeijianSubmit extends BaseActivity{
    private boolean isupdate;
    /**
     * -1 means no position was passed, and any other value switches the screen into edit mode.
     */
    private int mPosition = -1;
    private Button mBt_back;
    private TextView mTitle;
    private FrameLayout mFrameLayout;
    private TextView mTv_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyuesubmint);
        Intent intent = getIntent();
        final ArrayList<String> peijianmessage = intent.getStringArrayListExtra("peijianmessage");
        // Because the default is -1, a missing position and an explicit -1 both leave the screen
        // in detail mode.
        if (intent.getIntExtra("position",-1) != -1){
            mPosition = intent.getIntExtra("position",-1);
            isupdate = true;
        }
        mFrameLayout = (FrameLayout) findViewById(R.id.frl);
        mBt_back = (Button) findViewById(R.id.btn_back);
        mBt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YuyuepeijianSubmit.this.finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.text_title);
        if (isupdate){
            mTitle.setText("修改预约配件");
        }else {
            mTitle.setText("配件详情");
        }
        mTv_search = (TextView) findViewById(R.id.btn_right);
        mTv_search.setVisibility(View.GONE);
        Dialog progressDialog = DialogUtils.createProgressDialog(YuyuepeijianSubmit.this, "正在加载, 请稍候 ..");
        YuYueAnPaiImpl.getInstance().getGitMessage(new OnCallback() {
            @Override
            public void callback(Object obj, String res) {
                // A correct response with empty text and an incorrect response both fall back to
                // an empty value, so each outcome still shows the fragment.
                if (((BaseResponse) obj).isCorrect()){
                    if (!TextUtils.isEmpty(res)){
                        showfragment(peijianmessage,res);
                    }else {
                        showfragment(peijianmessage,"");
                    }
                }else {
                    showfragment(peijianmessage,"");
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                // The failure path posts showfragment to the UI thread, because fragment
                // transactions must run there.
                YuyuepeijianSubmit.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showfragment(peijianmessage,"");
                    }
                });
                super.onFail(throwable, errMsg);
            }
        },null,progressDialog);



    }

    private void showfragment(ArrayList<String> peijianmessage,String gitnum) {
        InputListItemFragment selectListItemFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        selectListItemFragment = InputListItemFragment.newInstance()
                .setParams(YuYuepeijianSubmitConfig.getInstance().createConfig(YuyuepeijianSubmit.this,peijianmessage,isupdate,mPosition,gitnum));
        // The fragment is added under tag "1" only when no fragment with that tag exists yet.
        if (null == supportFragmentManager.findFragmentByTag("1")) {
            fragmentTransaction.add(R.id.frl, selectListItemFragment, "1");

        }
        // commitAllowingStateLoss lets the commit go through even if the callback arrives after
        // the activity has saved its state.
        fragmentTransaction.show(selectListItemFragment).commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        // finish() is called before super, so back closes the whole screen even though
        // showfragment placed its transaction on the back stack.
        finish();
        super.onBackPressed();
    }
}

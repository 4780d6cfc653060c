/*
 * Test screen that opens PassWordLockActivity in create, check or change mode, plus a back button.
 */
package com.quaviza.uhf.uhfAndroid.tools.passwordlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quaviza.uhf.uhfAndroid.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class PassWordTestActivity extends FinalActivity {

	// 返回
    @ViewInject(id=R.id.btn_back,click="backPressed")
	private Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_lock_test_activity);
    }
    
    public void backPressed(View v) {
  		onBackPressed();
  	}

    /**
     * The three launchers differ only in the EXTRA_MODE value. Each uses startActivity, so this
     * screen never receives the RESULT_OK from a successful check.
     */
    public void setpassword(View v){
        Intent intent = new Intent(this,PassWordLockActivity.class);
        intent.putExtra(PassWordLockActivity.EXTRA_MODE,PassWordLockActivity.MODE_CREATE);
        startActivity(intent);
    }

    public void checkpassword(View v){
        Intent intent = new Intent(this,PassWordLockActivity.class);
        intent.putExtra(PassWordLockActivity.EXTRA_MODE,PassWordLockActivity.MODE_CHECK);
        startActivity(intent);
    }

    public void modifypassword(View v){
        Intent intent = new Intent(this,PassWordLockActivity.class);
        intent.putExtra(PassWordLockActivity.EXTRA_MODE,PassWordLockActivity.MODE_MODIFY);
        startActivity(intent);
    }
}

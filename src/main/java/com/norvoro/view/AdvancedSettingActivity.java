/*
 * Settings screen with a back button and three public handlers that take a View, the shape Android
 * uses for layout onClick handlers. Two open UpdateDbAcitivity with different FORCE_UPDATE flags;
 * the third resets the local fixed-code database after confirmation.
 */
package com.norvoro.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norvoro.dao.FixCodeDaoNew;
import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class AdvancedSettingActivity extends BaseActivityNorvoro {

    @ViewInject(id = R.id.btn_back)
    private Button backBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_setting);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * Both update handlers pass MUST_UPDATE true; this one differs only in passing FORCE_UPDATE
     * false.
     */
    public void btn_update_db(View view){
        Intent intent = new Intent(this, UpdateDbAcitivity.class);
        intent.putExtra("FORCE_UPDATE", false);
        intent.putExtra("MUST_UPDATE", true);
        startActivity(intent);
    }
    public void btn_update_all_db(View view){
        Intent intent = new Intent(this, UpdateDbAcitivity.class);
        intent.putExtra("FORCE_UPDATE", true);
        intent.putExtra("MUST_UPDATE", true);
        startActivity(intent);
    }
    /**
     * FixCodeDaoNew.resetDb runs only on the positive button and runs inside the click callback.
     */
    public void btn_reset_db(View view){
        Dialog confirmDialog = DialogUtils.createConfirmDialog(this, "警告", "即将重置本地数据，可能造成页面选项和服务器不同步", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == Dialog.BUTTON_POSITIVE){
                    FixCodeDaoNew.resetDb();
                }
            }
        });
        confirmDialog.show();
    }
}

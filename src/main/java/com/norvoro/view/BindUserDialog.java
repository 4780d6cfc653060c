/*
 * Untitled dialog that collects a user name, password and position and reports them through
 * OnBindListener. The position is picked from loginData's position list in an array dialog and
 * starts with a preset value. The dialog neither checks the input nor dismisses itself; it passes
 * itself to the listener, which decides what happens next.
 */
package com.norvoro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.login.config.ILoginData;
import com.quaviza.uhf.uhfAndroid.utils.DialogUtils;

public class BindUserDialog extends Dialog {
    private ILoginData loginData;
    private EditText userName;
    private EditText password;
    private Button bind;
    private TextView positionSelect;
    OnBindListener onBindListener;

    public BindUserDialog(@NonNull Context context, ILoginData loginData) {
        super(context);
        this.loginData = loginData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clm_bind_user);
        initViews();
    }

    private void initViews() {
        userName = (EditText) findViewById(R.id.login_text_username);
        password = (EditText) findViewById(R.id.login_text_password);
        bind = (Button) findViewById(R.id.bind_user);
        positionSelect = (TextView) findViewById(R.id.positionNameSelect);
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing; the fields are passed as plain
                // strings, possibly empty.
                if (null != onBindListener) {
                    onBindListener.onBind(userName.getText().toString(), password.getText().toString(), positionSelect.getText().toString(), BindUserDialog.this);
                }
            }
        });
        positionSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final TextView textView = (TextView) v;
                Dialog dialog = DialogUtils.createArrayDialog(getContext(), "请选择登陆职位", loginData.getPositionList(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reads the list again on selection, so the index is valid only if
                        // getPositionList returns the same array that was shown.
                        String positionName = loginData.getPositionList()[position];
                        textView.setText(positionName);
                    }
                });
                dialog.show();
            }
        });
        // The preset position is not checked against loginData's list.
        positionSelect.setText("销售顾问");
    }

    public interface OnBindListener {
        void onBind(String userName, String password, String position, BindUserDialog dialog);
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

}

/*
 * A screen with one text box that shows the fault text it was given and returns the edited text
 * with the row number it came with. Save returns RESULT_OK with both values. Back closes without
 * setting a result, so the caller sees RESULT_CANCELED and no data.
 */
package com.weldetix.ui.yyap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetix.common.BaseActivity;
import com.quaviza.uhf.uhfAndroid.R;

/**
 * Edits one fault description of a booking. Takes the text to edit as "message" and the row as
 * "position"; returns the text as "miaosu" and echoes "position".
 */
public class GuZhangInfo extends BaseActivity {

    private EditText mEt_miaosu;
    private int mPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guzhang_info);
        ((TextView) findViewById(R.id.text_title)).setText("故障描述");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEt_miaosu = (EditText) findViewById(R.id.et_miaosu);
        // A missing "message" extra leaves the box empty instead of filled with "null".
        String message = getIntent().getStringExtra("message");
        if (message != null) {
            mEt_miaosu.setText(message);
        }
        // -1 marks a missing "position"; it is sent back unchanged, so the caller must tell it
        // apart from a real row.
        mPosition = getIntent().getIntExtra("position", -1);
        ((Button) findViewById(R.id.btn_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("miaosu", mEt_miaosu.getText().toString());
                // Echoing the row lets the caller know which fault entry the returned text belongs
                // to without keeping its own state.
                data.putExtra("position", mPosition);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}

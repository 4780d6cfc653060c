/*
 * Shows a full-screen dialog with no title bar that lists InputListItem entries through an
 * InputListAdapter with black titles. The constructor loads the items into the adapter, onCreate
 * attaches that adapter to the list view, and the back button dismisses the dialog.
 */
package com.quaviza.uhf.uhfAndroid.input.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;

import java.util.List;

/**
 * 通用 弹框显示和输入List<InputListItem>
 */
public class InputListDataDialog extends Dialog {

    protected List<InputListItem> dataList;

    protected InputListAdapter adapter;

    public InputListDataDialog(Context context, List<InputListItem> dataList) {
        super(context);
        this.dataList = dataList;
        adapter = new InputListAdapter(context);
        // A null list is allowed; the adapter then keeps whatever list it starts with, and items
        // are loaded only here, at construction.
        if (dataList != null)
            adapter.getInputListDataList().addAll(dataList);
        adapter.setTitleColor(Color.BLACK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView below, or Android rejects
        // it; the window is also stretched to fill the screen.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(R.layout.input_list_data_dialog);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
    }

}

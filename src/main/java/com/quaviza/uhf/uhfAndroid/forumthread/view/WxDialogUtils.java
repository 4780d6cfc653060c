/*
 * Static factories for the forum's dialogs: one wraps WxConfirmDialog's builder, the other builds
 * a plain Dialog around a ListView. Neither shows the dialog; callers call show() on what is
 * returned.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.R;
import com.quaviza.uhf.uhfAndroid.forumthread.view.dialog.WxConfirmDialog;

/**
 * The forum's dialogs: a confirm dialog (WxConfirmDialog) and a list of choices that closes when
 * one is tapped.
 */
public class WxDialogUtils {

    /**
     * Title, message and a single click listener go to the builder; which buttons reach the
     * listener is up to WxConfirmDialog.
     */
    public static Dialog createConfirmDialog(Context context, String title, String message,
                                             DialogInterface.OnClickListener listener) {
        WxConfirmDialog.Builder builder = new WxConfirmDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setOnClickListener(listener);
        return builder.create();
    }

    public static Dialog createArrayDialog(Context context, String[] items,
                                           final AdapterView.OnItemClickListener listener) {
        // Styled with R.style.wxdialog; the list rows use the platform's simple one-line text
        // layout.
        final Dialog dialog = new Dialog(context, R.style.wxdialog);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // Dismisses first, so the listener runs with the list already closing and may open
                // another dialog of its own.
                dialog.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        dialog.setContentView(listView);
        return dialog;
    }
}

package com.quaviza.uhf.uhfAndroid.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quaviza.uhf.uhfAndroid.widget.CustomProgressDialog;

/**
 * Builds the app's common dialogs. None of them is shown here; callers call show().
 */
public class DialogUtils {

    /** A CustomProgressDialog with the message; back cancels it, a touch outside does not. */
    public static Dialog createProgressDialog(Context context, String msg) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, msg);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Like createProgressDialog, but it cannot be cancelled by the user at all. */
    public static Dialog createProgressDialogForCreateCard(Context context, String msg) {
        Dialog dialog = createProgressDialog(context, msg);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 确定/取消 dialog; the listener gets DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public static Dialog createConfirmDialog(Context context, String title, String msg,
                                             DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", listener)
                .create();
    }

    /** A message with a single 确定 button that closes it. */
    public static Dialog createAlertMessageDialog(Context context, String title, String msg) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create();
    }

    /**
     * A list of the items; tapping one closes the dialog and passes the tap to the listener.
     */
    public static AlertDialog createArrayDialog(Context context, String title, String[] items,
                                                final AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(listView)
                .create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });
        return dialog;
    }

    /**
     * Shows the caller's RecyclerView under the title, with 确定/取消 buttons reported to the
     * listener as BUTTON_POSITIVE / BUTTON_NEGATIVE.
     */
    public static Dialog createRecyclerViewDialog(Context context, String title, RecyclerView recyclerView,
                                                  DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(recyclerView)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", listener)
                .create();
    }
}

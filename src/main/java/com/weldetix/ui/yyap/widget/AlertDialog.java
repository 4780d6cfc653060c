/*
 * Wraps a MaterialDialog in a chainable builder. builder() creates the dialog, and every setter
 * and show() then uses it, so builder() must be called before any of them. Each button closes the
 * dialog and then runs its listener.
 */
package com.weldetix.ui.yyap.widget;

import android.content.Context;
import android.view.View;

import com.weldetix.widget.MaterialDialog;

/**
 * Builder-style prompt (new AlertDialog(ctx).builder().setTitle(..).setMsg(..)...show()) shown as
 * a MaterialDialog. A button closes the dialog, then runs its listener.
 */
public class AlertDialog {

    private final Context context;
    /**
     * Null until builder() runs; calling a setter before it would throw a NullPointerException.
     */
    private MaterialDialog dialog;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        dialog = new MaterialDialog(context);
        return this;
    }

    public AlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        dialog.setPositiveButton(text, dismissThen(listener));
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setNegativeButton(text, dismissThen(listener));
        return this;
    }

    /**
     * Dismissing first means the dialog is closed before the listener runs. A null listener simply
     * closes the dialog.
     */
    private View.OnClickListener dismissThen(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }

    public void show() {
        dialog.show();
    }
}

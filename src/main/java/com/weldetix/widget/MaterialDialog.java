/*
 * Builds one fixed view tree in the constructor with title, message, content frame and button bar
 * all hidden, and each setter fills in and shows its part. The AlertDialog is made on the first
 * show() and kept. Cancelable and the key and dismiss listeners are stored, passed straight on
 * when the dialog exists, and applied again at every show(), so they can be set before or after
 * showing.
 */
package com.weldetix.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog built by chained setters: a title, a message or any content view, and up to two
 * buttons. A button only runs its listener; the listener closes the dialog when it should.
 * show() returns the AlertDialog that is shown.
 */
public class MaterialDialog {

    private static final int BLUE = Color.parseColor("#FF2E7CD6");

    private final Context context;
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentFrame;
    private final LinearLayout buttonBar;
    private final Button positiveButton;
    private final Button negativeButton;

    /**
     * Null until the first show(); dismiss() and isShowing() treat null as not shown.
     */
    private AlertDialog alertDialog;
    private boolean cancelable = true;
    private DialogInterface.OnKeyListener onKeyListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public MaterialDialog(Context context) {
        this.context = context;
        // Padding in pixels; at density 3, dp(16) is 48px.
        int pad = dp(16);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));

        // Title and message start hidden and only become visible through setTitle and setMessage,
        // so an unset part takes no space.
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        contentFrame = new FrameLayout(context);
        contentFrame.setVisibility(View.GONE);
        root.addView(contentFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonBar = new LinearLayout(context);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setPadding(0, pad / 2, 0, 0);
        // The negative button is added first, so with the bar aligned to the end it sits left of
        // the positive one.
        negativeButton = newButton();
        positiveButton = newButton();
        buttonBar.addView(negativeButton);
        buttonBar.addView(positiveButton);
        root.addView(buttonBar);
    }

    private Button newButton() {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(BLUE);
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public MaterialDialog setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows the view in place of (below) the message. */
    public MaterialDialog setContentView(View view) {
        // Emptying the frame makes a second call replace the earlier view.
        contentFrame.removeAllViews();
        // A view that has a parent cannot be added again, so it is taken out of its old parent
        // first; a null view fails here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentFrame.addView(view);
        contentFrame.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        // Grey is set on each call, so this and setNegativeButtonBlue override each other's colour
        // and the last call wins.
        negativeButton.setTextColor(Color.DKGRAY);
        return setButton(negativeButton, text, listener);
    }

    /** A negative button drawn in the accent colour, for a dialog whose main answer it is. */
    public MaterialDialog setNegativeButtonBlue(String text, View.OnClickListener listener) {
        negativeButton.setTextColor(BLUE);
        return setButton(negativeButton, text, listener);
    }

    /**
     * Calling a setter again only replaces the text and listener of the same button; there is one
     * negative and one positive button.
     */
    private MaterialDialog setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (alertDialog != null) {
            alertDialog.setCancelable(cancelable);
        }
        return this;
    }

    public MaterialDialog setOnKeyListener(DialogInterface.OnKeyListener listener) {
        this.onKeyListener = listener;
        if (alertDialog != null) {
            alertDialog.setOnKeyListener(listener);
        }
        return this;
    }

    public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        if (alertDialog != null) {
            alertDialog.setOnDismissListener(listener);
        }
        return this;
    }

    public AlertDialog show() {
        if (alertDialog == null) {
            // root is set as the view only here, so later show() calls reuse the same dialog and
            // view instead of attaching root to a second parent.
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setView(root);
        }
        // Reapplied on every show() so that values set while no dialog existed take effect.
        alertDialog.setCancelable(cancelable);
        alertDialog.setOnKeyListener(onKeyListener);
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
        return alertDialog;
    }

    public void dismiss() {
        // Before the first show() there is nothing to dismiss, so this does nothing.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }
}

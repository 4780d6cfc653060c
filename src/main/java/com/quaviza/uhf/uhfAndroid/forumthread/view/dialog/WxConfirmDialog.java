/*
 * A confirm dialog with a title, a message and two buttons, created only through the nested
 * Builder because the constructor is private. Builder.create copies the title, message and
 * listener into a new dialog, while button labels are set on the dialog itself through
 * setPositiveText and setNegetiveText. onCreate inflates the layout and pushes the stored texts
 * into the views, so every value must be set before the dialog is first shown. Either button
 * dismisses the dialog and then reports BUTTON_NEGATIVE or BUTTON_POSITIVE to the stored
 * DialogInterface listener.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quaviza.uhf.uhfAndroid.R;

public class WxConfirmDialog extends Dialog implements View.OnClickListener {

    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negetiveText;

    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnCancel;
    private Button btnConfirm;

    private DialogInterface.OnClickListener onClickListener;

    private WxConfirmDialog(Context context) {
        // Every instance gets the R.style.wxdialog theme.
        super(context, R.style.wxdialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wx_confirm_dialog);

        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(title);

        tvMessage = (TextView) findViewById(R.id.message);
        tvMessage.setText(message);

        btnCancel = (Button) findViewById(R.id.cancel);
        btnConfirm = (Button) findViewById(R.id.confirm);
		// A null label leaves the button with the text the layout gives it.
		if(positiveText != null) {
			btnConfirm.setText(positiveText);
		}
		if(negetiveText != null) {
			btnCancel.setText(negetiveText);
		}
		
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Only stores the value and does not call Dialog.setTitle. The text reaches tvTitle in
     * onCreate, so a change made after onCreate has run is not shown.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public DialogInterface.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before notifying, so the dialog closes even when no listener is set, and it is
        // already closing when the listener runs.
        dismiss();

        if (onClickListener == null) {
            return;
        }

        // Any other view id reports neutral.
        int which = DialogInterface.BUTTON_NEUTRAL;
        switch (v.getId()) {
            case R.id.cancel:
                which = DialogInterface.BUTTON_NEGATIVE;
                break;

            case R.id.confirm:
                which = DialogInterface.BUTTON_POSITIVE;
                break;

            default:
                which = DialogInterface.BUTTON_NEUTRAL;
        }

        onClickListener.onClick(this, which);
    }
	
	public void setPositiveText(CharSequence text) {
		this.positiveText = text;
	}
	
	public void setNegetiveText(CharSequence text) {
		this.negetiveText = text;
	}

    public static class Builder {

        private CharSequence title;
        private CharSequence message;

        private DialogInterface.OnClickListener onClickListener;

        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Returns a dialog that is not yet shown; the caller still calls show(), and any button
         * labels must be set on the dialog before that.
         */
        public WxConfirmDialog create() {

            WxConfirmDialog dialog = new WxConfirmDialog(mContext);

            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setOnClickListener(onClickListener);

            return dialog;
        }


        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setMessage(CharSequence message) {
            this.message = message;
        }

        public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }
}

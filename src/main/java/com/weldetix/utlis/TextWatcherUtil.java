package com.weldetix.utlis;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * TextWatcher that knows the EditText it watches; subclasses supply the callbacks.
 */
public abstract class TextWatcherUtil implements TextWatcher {

    protected EditText editText;

    public void setEditText(EditText editText) {
        this.editText = editText;
    }
}

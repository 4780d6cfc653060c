package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A checker that also works as an InputFilter: typing that would make the text fail checkText
 * is refused. Deletions always go through.
 */
public abstract class AbstractTextTypeChecker implements InputEditorChecker, InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        try {
            checkText(result);
            return null;
        } catch (EditorCheckException e) {
            return "";
        }
    }
}

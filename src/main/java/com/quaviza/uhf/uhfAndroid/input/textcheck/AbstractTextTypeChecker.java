package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A checker that also works as an InputFilter: of the typed or pasted characters, each one that
 * would make the text fail checkText is dropped. Deletions always go through.
 */
public abstract class AbstractTextTypeChecker implements InputEditorChecker, InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            try {
                checkText(before + kept + source.charAt(i) + after);
                kept.append(source.charAt(i));
            } catch (EditorCheckException e) {
                // the character is dropped
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    }
}

/*
 * Input filter that removes emoji and other non-BMP characters from text as it is typed.
 */
package com.quaviza.uhf.uhfAndroid.input.textcheck;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Emoji过滤输入框，禁止输入颜文字
 */
public class EmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if(source == null){
            return null;
        }
        // The pattern strips supplementary characters written as surrogate pairs and any lone
        // surrogate, and it always returns a new String, so the typed text is always replaced,
        // even when nothing was removed.
        return source.toString().replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", "");
    }

}

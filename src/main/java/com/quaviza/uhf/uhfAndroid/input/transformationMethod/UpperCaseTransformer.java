package com.quaviza.uhf.uhfAndroid.input.transformationMethod;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters a-z as upper case; the text itself is left as typed.
 */
public class UpperCaseTransformer extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}

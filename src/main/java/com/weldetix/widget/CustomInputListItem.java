/*
 * Subclass of InputListItem that adds no behaviour and passes both constructor forms straight to
 * the parent.
 */
package com.weldetix.widget;

import android.content.Context;

import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

public class CustomInputListItem extends InputListItem {


    public CustomInputListItem(Context context, String key, String value) {
        super(context, key, value);
    }

    /**
     * Same as above, plus a highlight colour handed to the parent unchanged.
     */
    public CustomInputListItem(Context context, String key, String value, int highLightColor) {
        super(context, key, value, highLightColor);
    }
}

package com.weldetix.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvoro.view.widget.NoScrollGridView;

/**
 * GridView that shows all its rows (NoScrollGridView), for grids inside a scrolling page.
 */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

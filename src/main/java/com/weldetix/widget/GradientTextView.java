package com.weldetix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tab title whose colour fades between its own text colour (alpha 0) and the highlight colour
 * (alpha 1), so two titles can cross-fade while a pager scrolls between them.
 */
public class GradientTextView extends TextView {

    private static final int HIGHLIGHT = Color.parseColor("#FF2E7CD6");
    private final int normalColor;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
    }

    public void setTextViewAlpha(float alpha) {
        float a = Math.max(0f, Math.min(1f, alpha));
        int r = (int) (Color.red(normalColor) + (Color.red(HIGHLIGHT) - Color.red(normalColor)) * a);
        int g = (int) (Color.green(normalColor) + (Color.green(HIGHLIGHT) - Color.green(normalColor)) * a);
        int b = (int) (Color.blue(normalColor) + (Color.blue(HIGHLIGHT) - Color.blue(normalColor)) * a);
        setTextColor(Color.rgb(r, g, b));
    }
}

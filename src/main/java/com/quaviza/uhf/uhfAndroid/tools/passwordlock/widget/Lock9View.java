/*
 * Turns touch events into an ordered list of dot indexes 0..8 kept in selected, which onTouchEvent
 * updates and onDraw reads. Each touch event records the finger position, may add a dot and calls
 * invalidate, so onDraw redraws the links, a trailing line to the finger and the dots. Dot
 * positions and sizes are worked out from the current view size on every use, so the grid scales
 * with the view.
 */
package com.quaviza.uhf.uhfAndroid.tools.passwordlock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots for a gesture password. A finger drawn across the dots links them in the
 * order touched (each dot once); on lifting the finger the callback gets the dots as digits
 * "1".."9" (row by row), e.g. the top row left to right is "123".
 */
public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indexes in touch order, with no duplicates; emptied on a new touch, on lift and on cancel.
     */
    private final List<Integer> selected = new ArrayList<>();
    private CallBack callBack;
    private float touchX;
    private float touchY;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.rgb(0x33, 0x99, 0xff));
        linePaint.setStrokeWidth(8);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float cellWidth() {
        return getWidth() / 3f;
    }

    private float cellHeight() {
        return getHeight() / 3f;
    }

    private float centerX(int index) {
        // The column is index % 3 and the row is index / 3; in a 300 px wide view the cells are
        // 100 px, so dot 4 sits at x = 150.
        return (index % 3 + 0.5f) * cellWidth();
    }

    private float centerY(int index) {
        return (index / 3 + 0.5f) * cellHeight();
    }

    private float radius() {
        // A quarter of the smaller cell side, so a 300 x 300 view draws dots of radius 25.
        return Math.min(cellWidth(), cellHeight()) / 4f;
    }

    /** The dot under (x, y), or -1. */
    private int dotAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            // Squared distances avoid a square root; the bound radius² × 2 makes the hit area a
            // circle about 1.41 times the radius, about 35 px for radius 25, so it is larger than
            // the drawn dot. The first matching index wins.
            if (dx * dx + dy * dy <= radius() * radius() * 2) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break: a down event starts a new pattern and then falls through, so the dot
                // under the first touch is picked up too.
                selected.clear();
            case MotionEvent.ACTION_MOVE:
                int dot = dotAt(touchX, touchY);
                if (dot >= 0 && !selected.contains(dot)) {
                    selected.add(dot);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!selected.isEmpty() && callBack != null) {
                    StringBuilder password = new StringBuilder();
                    for (int i : selected) {
                        // Index 0 becomes digit 1, so a selection of [0, 4, 8] gives "159".
                        password.append(i + 1);
                    }
                    callBack.onFinish(password.toString());
                }
                // Cleared after the callback, so the lines vanish once the finger lifts.
                selected.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                selected.clear();
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1);
            int b = selected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), linePaint);
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(centerX(i), centerY(i), radius(), selected.contains(i) ? linePaint : dotPaint);
        }
    }
}

package com.quaviza.uhf.uhfAndroid.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quaviza.uhf.uhfAndroid.R;

/**
 * Underline under a row of equal-width tabs: a bar one tab wide that slides to the selected tab.
 * The tab count comes from setCount or the bottomLineCount attribute; without either it is the
 * number of views in the tab row, the horizontal LinearLayout just before this view in its parent
 * (2 when there is none).
 */
public class BottomLineView extends View {

    private static final int DEFAULT_COUNT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Number of tabs; 0 when not given, and then the tab row is counted once attached. */
    private int count;
    /** Left edge of the bar, in tab widths (1.5 = halfway between tabs 1 and 2). */
    private float offset;
    private ValueAnimator animator;

    public BottomLineView(Context context) {
        this(context, null);
    }

    public BottomLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomLineView);
        count = a.getInt(R.styleable.BottomLineView_bottomLineCount, 0);
        a.recycle();
        paint.setColor(getResources().getColor(R.color.bottom_line));
    }

    public void setCount(int count) {
        this.count = count;
        if (offset > count - 1) {
            offset = Math.max(0, count - 1);
        }
        invalidate();
    }

    /** Slides the bar to the tab at the position. */
    public void animateToPosition(int position) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, position);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (count == 0) {
            count = countTabs();
        }
    }

    private int countTabs() {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = parent.indexOfChild(this) - 1; i >= 0; i--) {
                View sibling = parent.getChildAt(i);
                if (sibling instanceof LinearLayout
                        && ((LinearLayout) sibling).getOrientation() == LinearLayout.HORIZONTAL
                        && ((LinearLayout) sibling).getChildCount() > 1) {
                    return ((LinearLayout) sibling).getChildCount();
                }
            }
        }
        return DEFAULT_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        float left = offset * tabWidth;
        canvas.drawRect(left, 0, left + tabWidth, getHeight(), paint);
    }
}

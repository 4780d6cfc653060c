/*
 * A ViewPager whose swipe paging can be switched off. While the flag is true, which is the
 * default, both touch handlers return false, so drags never move pages. Page changes made from
 * code are left to ViewPager.
 */
package com.weldetix.ui.yyap.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BanViewPager extends ViewPager {

    public BanViewPager(Context context) {
        super(context);
    }

    public BanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * True at construction, so a new pager ignores swipes until setNoScroll(false) is called.
     */
    private boolean isCanScroll = true;
    /**
     * The argument is stored as given: true blocks swipes, and false restores ViewPager's own
     * touch and intercept handling.
     */
    public void setNoScroll(boolean noScroll) {
        this.isCanScroll = noScroll;
    }
    @Override
    public void scrollTo (int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if (isCanScroll) {
            return false;
        } else {
            return super.onTouchEvent(arg0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (isCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(arg0);
        }

    }

}

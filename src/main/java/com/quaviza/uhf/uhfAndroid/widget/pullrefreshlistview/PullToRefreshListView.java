/*
 * Turns a downward drag at the top of the list into a refresh. A four-value state drives both the
 * header text and its top padding: the header is hidden by a negative padding equal to its
 * measured height and revealed as the finger moves. onTouchEvent steps through the states;
 * releasing in RELEASE enters REFRESHING and calls the listener once, and the list stays there
 * until onRefreshComplete or setRefreshing(false) returns it to DONE. Subclasses use isRefreshing
 * and dp.
 */
package com.quaviza.uhf.uhfAndroid.widget.pullrefreshlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that refreshes when pulled down from its top. Its own header row (list position 0)
 * shows the pull state; rows added by callers start at position 1.
 */
public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int DONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;

    private LinearLayout header;
    private TextView headerText;
    /**
     * Natural height of the header, measured once in init; it is both the hide offset and the pull
     * distance needed to reach RELEASE.
     */
    private int headerHeight;
    private int state = DONE;
    /**
     * Y where pull tracking began, or -1 while the current gesture isn't tracking a pull.
     */
    private float startY = -1;
    private OnRefreshListener onRefreshListener;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        int pad = dp(12);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerText.setTextColor(Color.DKGRAY);
        headerText.setPadding(pad, pad, pad, pad);
        header.addView(headerText);
        // Measured before the header is attached so its height is known for the negative padding
        // that hides it.
        header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        headerHeight = header.getMeasuredHeight();
        addHeaderView(header, null, false);
        setState(DONE);
    }

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /** Shows (true) or hides (false) the refreshing header, without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        setState(refreshing ? REFRESHING : DONE);
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    /** Hides the refreshing header once the data has arrived. */
    public void onRefreshComplete() {
        setState(DONE);
    }

    private void setState(int newState) {
        state = newState;
        switch (newState) {
            case PULL:
                headerText.setText("下拉刷新");
                break;
            case RELEASE:
                headerText.setText("松开刷新");
                break;
            case REFRESHING:
                headerText.setText("正在刷新...");
                header.setPadding(0, 0, 0, 0);
                break;
            default:
                headerText.setText("下拉刷新");
                // DONE, and any other unlisted value, hides the header by shifting it up its full
                // height.
                header.setPadding(0, -headerHeight, 0, 0);
                break;
        }
    }

    private boolean atTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        // The 1 px tolerance absorbs rounding; a list with no child laid out counts as at the top.
        return first == null || first.getTop() >= getListPaddingTop() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture starting away from the top isn't tracked yet; the MOVE branch picks it
                // up once the list reaches the top.
                startY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing, drags skip the pull logic and fall through to normal list
                // scrolling.
                if (state == REFRESHING) {
                    break;
                }
                if (startY < 0 && atTop()) {
                    startY = ev.getY();
                }
                if (startY >= 0) {
                    // Halving gives the pull resistance: a 200 px drag yields 100; with an 80 px
                    // header that reaches headerHeight, so the state becomes RELEASE and the top
                    // padding 20.
                    int pulled = (int) ((ev.getY() - startY) / 2);
                    if (pulled > 0) {
                        if (state == DONE) {
                            // On the first pulling move the list gets a cancel copy of the event
                            // so it drops its own scroll or press handling; the copy from obtain
                            // is recycled after use.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.onTouchEvent(cancel);
                            cancel.recycle();
                        }
                        // setState leaves padding alone for PULL and RELEASE, so the padding call
                        // after it is what moves the header.
                        setState(pulled >= headerHeight ? RELEASE : PULL);
                        header.setPadding(0, pulled - headerHeight, 0, 0);
                        setSelection(0);
                        // Consumes the move so ListView doesn't scroll the content along with the
                        // pull.
                        return true;
                    } else if (state != DONE) {
                        setState(DONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                // Only a release past the threshold refreshes; a shorter pull just hides the
                // header.
                if (state == RELEASE) {
                    setState(REFRESHING);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else if (state == PULL) {
                    setState(DONE);
                }
                break;
            default:
                break;
        }
        // Every event not consumed above still reaches ListView, including UP and CANCEL after a
        // pull.
        return super.onTouchEvent(ev);
    }
}

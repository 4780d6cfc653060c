/*
 * Contract for turning raw touch events into the drag, fling and scale callbacks of an
 * OnGestureListener.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);

}

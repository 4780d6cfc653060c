/*
 * Receiver for gesture results: drag offsets, a fling's start point and velocities, and a scale
 * factor with its focus point.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.gestures;

public interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);

}

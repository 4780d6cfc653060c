/*
 * Turns touch gestures on an ImageView into zooming and panning of its picture. The picture's fit
 * into the view lives in baseMatrix, which update sets. Gestures change only userMatrix.
 * applyMatrix combines the two into drawMatrix, pulls the picture back so it covers the view or
 * sits centred, and hands the result to the view. onTouch feeds each event to a
 * ScaleGestureDetector for pinch and to a GestureDetector for drag, double tap, long press and
 * single tap. getDisplayRect maps the picture through drawMatrix so taps can be located on it.
 */
package com.quaviza.uhf.uhfAndroid.forumthread.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.gestures.OnGestureListener;
import com.quaviza.uhf.uhfAndroid.forumthread.view.photoview.log.LogManager;

/**
 * Makes an ImageView zoomable: the picture is fitted into the view, then pinch, drag and double
 * tap change a user matrix on top of that fit. A single tap on the picture is reported with its
 * position as fractions (0..1) of the picture's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {

	private static final String LOG_TAG = "PhotoViewAttacher";
	/**
	 * Zoom bounds relative to the fitted picture: 1 is the fit, a double tap toggles between 1 and
	 * 2, and onScale clamps every zoom to the range 1 to 3.
	 */
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 2.0f;
	private static final float MAX_SCALE = 3.0f;

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix userMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Scratch array that getScale refills on each call.
	 */
	private final float[] values = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector tapDetector;
	private OnPhotoTapListener photoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		// The MATRIX scale type makes the view draw with whatever matrix is passed to
		// setImageMatrix.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						PhotoViewAttacher.this.onScale(detector.getScaleFactor(),
								detector.getFocusX(), detector.getFocusY());
						return true;
					}
				});
		tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true makes onTouch report the down event as handled, so the view keeps
				// receiving the rest of the gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Skipped during a pinch so the fingers do not also pan. GestureDetector gives
				// each distance as previous minus current position, hence the sign flip.
				if (!scaleDetector.isInProgress()) {
					onDrag(-distanceX, -distanceY);
				}
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				PhotoViewAttacher.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// At scale 1 the target is 2 and the factor is 2. At 2.5 the target is 1 and the
				// factor is 0.4, zooming out around the tap point.
				float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
				PhotoViewAttacher.this.onScale(target / getScale(), e.getX(), e.getY());
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				PhotoViewAttacher.this.imageView.performLongClick();
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				RectF rect = getDisplayRect();
				if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
					// Example: with a display rect of left 100 and width 600, a tap at x 400 gives
					// 0.5. A tap outside the picture returns false and reaches no listener.
					photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
							(e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
					return true;
				}
				return false;
			}
		});
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.photoTapListener = listener;
	}

	/** The current zoom on top of the fitted picture (1 = fitted). */
	public float getScale() {
		// userMatrix only ever receives uniform scales and translations, so its x scale entry
		// equals the zoom.
		userMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Refits the picture to the view and drops the user zoom; called when the picture or the
	 * view size changes.
	 */
	public void update() {
		Drawable d = imageView.getDrawable();
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		baseMatrix.reset();
		userMatrix.reset();
		// With no drawable or any zero size, baseMatrix stays the identity and the picture is
		// drawn unscaled.
		if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		ViewParent parent = v.getParent();
		if (parent != null) {
			// While zoomed in, a drag pans the picture instead of turning the pager's page.
			parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
		}
		boolean handled = scaleDetector.onTouchEvent(event);
		// The tap detector call comes first in the expression, so it sees every event even when
		// the scale detector has already handled it.
		handled = tapDetector.onTouchEvent(event) || handled;
		return handled;
	}

	@Override
	public void onDrag(float dx, float dy) {
		userMatrix.postTranslate(dx, dy);
		applyMatrix();
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		// Only logs the velocities through LogManager; the matrix is not changed.
		LogManager.getLogger().d(LOG_TAG, "fling vx=" + velocityX + " vy=" + velocityY);
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		float scale = getScale();
		// Example: at scale 2.5 a pinch factor of 1.5 asks for 3.75, which is clamped to 3, so the
		// applied factor is 1.2.
		float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
		float factor = target / scale;
		userMatrix.postScale(factor, factor, focusX, focusY);
		applyMatrix();
	}

	/** Where the picture is drawn, in view coordinates; null without a picture. */
	public RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		return rect;
	}

	/** Keeps the picture covering the view (or centred where it is smaller), then draws it. */
	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		// postConcat applies the user matrix after the fit, so pan distances and focus points are
		// in view coordinates.
		drawMatrix.postConcat(userMatrix);
		RectF rect = getDisplayRect();
		if (rect != null) {
			float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
			float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
			float dx = fixOffset(rect.left, rect.right, viewWidth);
			float dy = fixOffset(rect.top, rect.bottom, viewHeight);
			if (dx != 0 || dy != 0) {
				// The correction goes into userMatrix so it persists across later gestures;
				// drawMatrix is then rebuilt from both matrices.
				userMatrix.postTranslate(dx, dy);
				drawMatrix.set(baseMatrix);
				drawMatrix.postConcat(userMatrix);
			}
		}
		imageView.setImageMatrix(drawMatrix);
	}

	private static float fixOffset(float start, float end, float size) {
		float length = end - start;
		// Example with size 1000: the 600-long span 100..700 moves by 100 to 200..800, centred.
		// The span 50..1550 moves by -50. The span -800..700 moves by 300 so its end meets the
		// edge.
		if (length <= size) {
			return (size - length) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}
}

/*
 * Collects touch points into a sliding window of four timed points, and each new point after the
 * third yields one cubic Bezier from the second point to the third. That curve is drawn as short
 * line segments onto an off-screen bitmap, which onDraw copies to the screen. Stroke width follows
 * a smoothed pen speed between 2 and 5 dp and is interpolated along each curve from the previous
 * width. The listener hears onStartSigning at each touch-down, onSigned when the pad first leaves
 * the empty state, and onClear when clear() empties a signed pad.
 */
package com.weldetix.ui.sgin.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.weldetix.ui.sgin.utils.Bezier;
import com.weldetix.ui.sgin.utils.TimedPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Area to sign on with a finger. Strokes are drawn as smooth Bezier curves whose width narrows as
 * the pen moves faster. getSignatureBitmap() gives the signature on a white background.
 */
public class SignaturePad extends View {

    /**
     * onSigned and onClear fire only when the empty state flips, so repeated moves or repeated
     * clears do not repeat them.
     */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    /** Weight of the newest speed in the smoothed pen speed. */
    private static final float VELOCITY_FILTER = 0.9f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width bounds are in pixels, converted from 2 and 5 dp, so strokes keep the same look across
     * screen densities.
     */
    private final float minWidth;
    private final float maxWidth;
    /**
     * Sliding window of at most four points of the current stroke; it is cleared at touch-down and
     * touch-up, so a curve never joins two strokes.
     */
    private final List<TimedPoint> points = new ArrayList<TimedPoint>();
    private final Bezier curve = new Bezier();
    /**
     * Off-screen ink is null until the first curve or dot is drawn and again after clear(); onDraw
     * and getSignatureBitmap treat null as blank.
     */
    private Bitmap signature;
    private Canvas signatureCanvas;
    /**
     * Starts true so that the first move fires onSigned; setEmpty compares against it to report
     * only changes.
     */
    private boolean empty = true;
    /**
     * Speed and width are carried from one curve to the next so that the width changes
     * continuously across segments.
     */
    private float lastVelocity;
    private float lastWidth;
    private OnSignedListener listener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        minWidth = dp(2);
        maxWidth = dp(5);
        paint.setColor(Color.BLACK);
        // Round caps and joins let the many short straight segments from drawCurve meet without
        // gaps or corners.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the bitmap instead of erasing it, so the next stroke creates a fresh one at the
     * current view size. The width resets to the midpoint (3.5 dp), as a touch-down does, and
     * onClear fires only if the pad was not already empty.
     */
    public void clear() {
        points.clear();
        signature = null;
        signatureCanvas = null;
        lastVelocity = 0;
        lastWidth = (minWidth + maxWidth) / 2;
        setEmpty(true);
        invalidate();
    }

    /** The signature drawn so far on a white background, the size of the pad. */
    public Bitmap getSignatureBitmap() {
        // Width and height are at least 1 because Bitmap.createBitmap rejects a zero size, which a
        // view has before layout.
        Bitmap result = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White is filled first because the stroke bitmap is transparent outside the ink; each
        // call returns a new bitmap, so later strokes do not change an earlier result.
        canvas.drawColor(Color.WHITE);
        if (signature != null) {
            canvas.drawBitmap(signature, 0, 0, null);
        }
        return result;
    }

    /**
     * Reports only transitions: onSigned on going to non-empty, onClear on going to empty.
     */
    private void setEmpty(boolean newEmpty) {
        if (empty == newEmpty) {
            return;
        }
        empty = newEmpty;
        if (listener != null) {
            if (empty) {
                listener.onClear();
            } else {
                listener.onSigned();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled pad declines the event, so it can reach other views.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture during a signature; the parent
                // gets it back at ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each stroke starts a fresh window and resets speed and width, so it never joins
                // the last point of the previous stroke.
                points.clear();
                lastVelocity = 0;
                lastWidth = (minWidth + maxWidth) / 2;
                addPoint(new TimedPoint(x, y));
                if (listener != null) {
                    listener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint(x, y));
                // The pad counts as signed at the first move; a touch-down alone does not change
                // the state.
                setEmpty(false);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint(x, y));
                // With fewer than four points no curve has been drawn, so a tap would leave no
                // ink. For example, down then up gives two points, and a dot of radius lastWidth/2
                // is drawn at the up position; down, two moves and up gives four points and no
                // dot.
                if (points.size() < 4) {
                    // A tap or a very short stroke: draw it as a dot.
                    ensureCanvas();
                    // A copy is filled so that the shared paint stays in stroke style for later
                    // curves.
                    Paint dot = new Paint(paint);
                    dot.setStyle(Paint.Style.FILL);
                    signatureCanvas.drawCircle(x, y, lastWidth / 2, dot);
                }
                points.clear();
                getParent().requestDisallowInterceptTouchEvent(false);
                setEmpty(false);
                break;
            default:
                // Other actions, such as cancel, are left unconsumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Keeps the last four points; each new one closes a curve from the second to the third, with
     * control points pulled along the neighbouring directions so the segments join smoothly.
     */
    private void addPoint(TimedPoint point) {
        points.add(point);
        if (points.size() < 4) {
            return;
        }
        // Once the window is full, the oldest point is dropped so that it slides by one point per
        // call.
        if (points.size() > 4) {
            points.remove(0);
        }
        TimedPoint p0 = points.get(0);
        TimedPoint p1 = points.get(1);
        TimedPoint p2 = points.get(2);
        TimedPoint p3 = points.get(3);
        // Catmull-Rom style control points, each offset from an end point by one sixth of the
        // chord across its neighbours. For example, with p0=(0,0), p1=(6,0), p2=(12,6) and
        // p3=(18,6), c1 is (6+12/6, 0+6/6) = (8,1) and c2 is (12-12/6, 6-6/6) = (10,5).
        TimedPoint c1 = new TimedPoint(p1.x + (p2.x - p0.x) / 6, p1.y + (p2.y - p0.y) / 6);
        TimedPoint c2 = new TimedPoint(p2.x - (p3.x - p1.x) / 6, p2.y - (p3.y - p1.y) / 6);
        curve.set(p1, c1, c2, p2);

        // Speed of the middle segment, weighted 0.9 for the new value and 0.1 for the previous
        // one; for example, 2 px/ms now and 1 before gives 1.9. Points stamped in the same
        // millisecond count as speed 0.
        float velocity = VELOCITY_FILTER * p2.velocityFrom(p1) + (1 - VELOCITY_FILTER) * lastVelocity;
        // A faster pen gives a thinner line, floored at minWidth; for example, with maxWidth 10 px
        // and speed 1.9 the width is 10/2.9 ≈ 3.45 px, and at speed 0 it is maxWidth.
        float width = Math.max(maxWidth / (velocity + 1), minWidth);
        // Starting from the previous curve's end width keeps the joins between curves continuous.
        drawCurve(curve, lastWidth, width);
        lastVelocity = velocity;
        lastWidth = width;
    }

    /**
     * Creates the stroke bitmap on first use at the current view size, at least 1x1; later size
     * changes leave it as it is until clear().
     */
    private void ensureCanvas() {
        if (signature == null) {
            signature = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signature);
        }
    }

    /** Draws the curve as short segments whose width moves from startWidth to endWidth. */
    private void drawCurve(Bezier bezier, float startWidth, float endWidth) {
        ensureCanvas();
        // One step per unit of bezier.length(), rounded up and at least one, so even a very short
        // curve draws one segment; a length of 7.2 gives 8 segments.
        int steps = Math.max(1, (int) Math.ceil(bezier.length()));
        double lastX = bezier.startPoint.x;
        double lastY = bezier.startPoint.y;
        for (int i = 1; i <= steps; i++) {
            // t runs from 1/steps up to exactly 1, and each segment joins the previous sample to
            // the new one.
            float t = (float) i / steps;
            double x = bezier.point(t, bezier.startPoint.x, bezier.control1.x, bezier.control2.x, bezier.endPoint.x);
            double y = bezier.point(t, bezier.startPoint.y, bezier.control1.y, bezier.control2.y, bezier.endPoint.y);
            // Width moves linearly with t; for example, from 3 to 5 px over 4 steps gives 3.5, 4,
            // 4.5 and 5.
            paint.setStrokeWidth(startWidth + (endWidth - startWidth) * t);
            signatureCanvas.drawLine((float) lastX, (float) lastY, (float) x, (float) y, paint);
            lastX = x;
            lastY = y;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the cached bitmap is painted; before the first stroke nothing is drawn, so the
        // view's own background shows.
        if (signature != null) {
            canvas.drawBitmap(signature, 0, 0, null);
        }
    }
}

package com.weldetix.ui.sgin.utils;

/**
 * A touch point of a signature stroke and when it was recorded.
 */
public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
    }

    public float distanceTo(TimedPoint other) {
        return (float) Math.hypot(other.x - x, other.y - y);
    }

    /** Pen speed from the earlier point to this one, in pixels per millisecond. */
    public float velocityFrom(TimedPoint earlier) {
        long time = timestamp - earlier.timestamp;
        return time <= 0 ? 0 : distanceTo(earlier) / time;
    }
}

/*
 * Models a cubic Bezier segment between four timed points and measures it; set fills all four
 * points and returns the same object, so one instance can be reused.
 */
package com.weldetix.ui.sgin.utils;

/**
 * 功能：贝塞尔
 */
public class Bezier {
    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;


    public Bezier set(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
        return this;
    }

    //分辨率   越大越精细
    public static final int RESOLUTION = 10;

    /**
     * Approximates arc length by sampling RESOLUTION + 1 = 11 points at t = 0, 0.1 … 1 and summing
     * the 10 straight chords between them; a straight segment from (0,0) to (30,0) with controls
     * at (10,0) and (20,0) gives 30.
     */
    public float length() {
        double px = 0;
        double py = 0;
        float arc = 0;
        for (int i = 0; i <= RESOLUTION; i++) {
            float t = (float) i / RESOLUTION;
            double x = point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            double y = point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            if (i > 0) {
                double xDiff = x - px;
                double yDiff = y - py;
                arc += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }

            px = x;
            py = y;
        }
        return arc;
    }

    /**
     * Evaluates one coordinate in Bernstein form, returning start at t = 0 and end at t = 1.
     */
    public double point(float t, float start, float c1, float c2, float end) {
        return start * (1.0 - t) * (1.0 - t) * (1.0 - t)
                + 3.0 * c1 * (1.0 - t) * (1.0 - t) * t
                + 3.0 * c2 * (1.0 - t) * t * t
                + end * t * t * t;
    }

}

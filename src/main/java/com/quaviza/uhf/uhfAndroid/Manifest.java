/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.quaviza.uhf.uhfAndroid;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.quaviza.uhf.uhfAndroid.permission.JPUSH_MESSAGE";
    }
}

package com.quaviza.uhf.uhfAndroid.utils;

import com.norvoro.view.testdrive.utils.LocationUtil;

/**
 * Last known device location: getLocation(Context) is LocationUtil's (GPS first, then network,
 * null when neither is on or has a fix).
 */
public class LocationUtils extends LocationUtil {
}

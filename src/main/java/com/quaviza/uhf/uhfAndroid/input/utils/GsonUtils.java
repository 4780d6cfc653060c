package com.quaviza.uhf.uhfAndroid.input.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quaviza.uhf.uhfAndroid.utils.DateFormatPattern;

/**
 * Gson set up with the app's date pattern (yyyy-MM-dd HH:mm:ss). getGsonBuilder returns a new
 * builder each time, so callers may change it freely.
 */
public class GsonUtils {

    public static GsonBuilder getGsonBuilder() {
        return new GsonBuilder().setDateFormat(DateFormatPattern.yyyyMMddHHmmss);
    }

    public static Gson getGson() {
        return getGsonBuilder().create();
    }
}

/*
 * Static helpers that read and write strings, booleans and string sets in one private
 * SharedPreferences file named sp_stateInfo. Each method first opens that file through the App
 * instance if it has not been opened yet, and at the same moment creates one shared Editor, so
 * App.getINSTANCE() must be ready before the first call. Every write method puts its change
 * through that editor and calls commit(), which writes to storage before the method returns.
 */
package com.weldetix.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.uhf.uhfAndroid.common.App;

import java.util.HashSet;

public class SharedPreferencesUtils {
//共享的 SharedPreferences 实例
    public static  SharedPreferences sharedPreferences;

//SharedPreferences 文件名
    public static final String spName = "sp_stateInfo";

//SharedPreferences 编辑器
    private static SharedPreferences.Editor editor;

//从 SharedPreferences 读取字符串
public static String getValue(String key) {
    // This null check also decides when editor is created, so the two fields are set as a pair in
    // each method.
    if (sharedPreferences == null) {
        sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
    // A missing key yields an empty string, not null.
    return sharedPreferences.getString(key, "");
}

public static boolean getValueBoolean(String key) {
    if (sharedPreferences == null) {
        sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
    // A missing key reads as false.
    return sharedPreferences.getBoolean(key, false);
}

//把字符串存入 SharedPreferences
public static void saveValue(String key, String value) {
    if (sharedPreferences == null) {
        sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
    editor.putString(key, value);
    editor.commit();
}
    public static void saveValue(String key, HashSet<String> value) {
        if (sharedPreferences == null) {
            sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        editor.putStringSet(key, value);
        editor.commit();
    }
    public static HashSet<String> getValueSet(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        // A missing key returns the fresh empty HashSet passed as the default.
        return (HashSet<String>) sharedPreferences.getStringSet(key, new HashSet<>());
    }

    public static void saveValue(String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void clearAll() {
        if (sharedPreferences == null) {
            sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        // Once committed, this removes every key in sp_stateInfo, not only the ones written
        // through this class.
        editor.clear();
        editor.commit();
    }

    public static void clear(String key) {
        if (sharedPreferences == null) {
            sharedPreferences = App.getINSTANCE().getSharedPreferences(spName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
        // Removes only this key; other entries stay.
        editor.remove(key);
        editor.commit();
    }

}

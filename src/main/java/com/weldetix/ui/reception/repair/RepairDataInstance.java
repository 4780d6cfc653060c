/*
 * Holds one process-wide map that repair screens use to pass objects to each other by string key,
 * plus a string-cleaning helper.
 */
package com.weldetix.ui.reception.repair;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局单例
 */
public class RepairDataInstance {

    private static RepairDataInstance mRepairDataInstance;

    /**
     * Static and created together with the instance in getInstance; setmData can replace it and
     * clear empties it.
     */
    private static Map<String, Object> mData;

    private RepairDataInstance () {

    }

    public static RepairDataInstance getInstance() {
        if (mRepairDataInstance == null) {
            synchronized (RepairDataInstance.class) {
                if (mRepairDataInstance == null) {
                    mRepairDataInstance = new RepairDataInstance();
                    mData = new HashMap<>();
                }
            }
        }

        return mRepairDataInstance;
    }

    /**
     * A value stored under an existing key replaces the earlier one.
     */
    public void setKeyValue(String Key, Object Value) {
        if (mData == null) {
            mData = getInstance().getmData();
        }
        mData.put(Key, Value);
    }

    public Object getKeyValue(String Key) {
        mData = getInstance().getmData();
        return mData.get(Key);
    }

    public Map<String, Object> getmData() {
        return mData;
    }

    public void setmData(Map<String, Object> mData) {
        RepairDataInstance.mData = mData;
    }

    public void clear() {
        if(mData != null) {
            mData.clear();
        }
    }

    /**
     * Returns the trimmed string, or an empty one for null, empty, anything containing null or
     * NULL, or a value that trims to 0: " 12 " gives "12", " 0 " gives "", and "0.0" stays "0.0".
     */
    public static String getStringStr(String str) {
        if (TextUtils.equals("null", str)
                || TextUtils.isEmpty(str)
                || str.contains("NULL")
                || str.contains("null")
                || str.trim().equals("0")) {
            return "";
        }
        return str.trim();
    }
}

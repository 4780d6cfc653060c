/*
 * Keeps a single shared in-memory map from string keys to arbitrary objects. Callers set, read and
 * clear it through getInstance. Reads return null when the key is absent or the map is empty.
 */
package com.weldetix.common;

import java.util.HashMap;
import java.util.Map;

public class ManageData {
    private static ManageData mInstance;
    private Map<String, Object> mManageData = new HashMap<>();

    public static ManageData getInstance() {
        if (null == mInstance) {
            mInstance = new ManageData();
        }
        return mInstance;
    }

    public Object getManageData(String key) {
        if (!mManageData.isEmpty()) {
            return mManageData.get(key);
        }
        return null;
    }

    public void setManageData(String key, Object data) {
        mManageData.put(key,data);
    }

    public void clear(){
        mManageData.clear();
    }

}

/*
 * Lazily created single instance giving access to a static key-to-object map. getTemp returns null
 * when the map is empty or the key is absent.
 */
package com.weldetix.ui.yyap;

import java.util.HashMap;
import java.util.Map;

public class SavaBean {
    private static SavaBean mInstace;

    public static SavaBean getInstace() {
        if (mInstace == null) {
            mInstace = new SavaBean();
        }
        return mInstace;
    }

    /**
     * Static, so every instance reads and writes the same map.
     */
    private static Map<String, Object> mData = new HashMap<>();

    public void tempSave(String key, Object data) {
        mData.put(key, data);
    }

    public Object getTemp(String key) {
        if (!mData.isEmpty()) {
            return mData.get(key);
        } else {
            return null;
        }
    }
}

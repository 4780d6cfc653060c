/*
 * Holds one process-wide JC_Data created lazily by getInstance, whose params map is a shared
 * key–value store that callers read, replace or empty; clear keeps the map object and only removes
 * its entries.
 */
package com.weldetix.ui.jiaoche.data;

import java.util.HashMap;

public class JC_Data {
    public static JC_Data mJC_Data;

    public HashMap<String, Object> params = new HashMap<>();

    public static JC_Data getInstance() {
        if (mJC_Data == null) {
            synchronized (JC_Data.class) {
                if (mJC_Data == null) {
                    mJC_Data = new JC_Data();
                }
            }
        }

        return mJC_Data;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void clear(){
        if(params!= null){
           params.clear();
        }
    }
}

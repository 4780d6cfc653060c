/*
 * Holds one shared, mutable string-keyed parameter map behind a lazily created singleton, so
 * several screens can read and write the same values.
 */
package com.weldetix.ui.xlgj.data;

import java.util.HashMap;

public class XiuLIGuJia_Data {
 
    public static XiuLIGuJia_Data mXiuLIGuJia_Data;

    public HashMap<String, Object> params = new HashMap<>();

    public static XiuLIGuJia_Data getInstance() {
        if (mXiuLIGuJia_Data == null) {
            synchronized (XiuLIGuJia_Data.class) {
                if (mXiuLIGuJia_Data == null) {
                	mXiuLIGuJia_Data = new XiuLIGuJia_Data();
                }
            }
        }
        return mXiuLIGuJia_Data;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * Empties the current map in place, so any holder of its reference sees it emptied; the null
     * check covers a prior setParams(null).
     */
    public void clear(){
        if(null != params){
            params.clear();
        }
    }
}

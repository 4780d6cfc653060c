/*
 * Sends the balance query through the shared OkHttpUtil instance after adding an action name and
 * fixed paging and sorting fields to the caller's map.
 */
package com.weldetix.ui.jiesuanmixi.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public class JsmxImpl extends OkHttpUtil implements JsmxAction {

    private static JsmxImpl mJsmxImpl;

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized JsmxImpl getInstance(){
        if(mJsmxImpl==null){
            mJsmxImpl = new JsmxImpl();
        }
        return mJsmxImpl;
    }

    @Override
    public void reportBalanceQuery(Map<String, Object> params, OnCallback onCallback, Type type, Dialog dialog) {
        // Writes straight into the caller's map, so these keys stay in it after the call and
        // override any entries of the same name the caller set. The values request page 0 with 50
        // rows per page and send empty sort fields.
        params.put("action", "Report_BalanceQuery");
        params.put("PAGE_INDEX", "0");
        params.put("RECORD_COUNT", "0");
        params.put("PAGE_ROWS", "50");
        params.put("SORT_FIELD", "");
        params.put("SORT_DIRECTION", "");
        params.put("RECORD_COUNT", "0");
        OkHttpUtil.mInstance.post(params, onCallback, type, dialog);
    }
}

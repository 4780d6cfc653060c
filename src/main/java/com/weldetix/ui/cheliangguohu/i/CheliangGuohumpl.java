/*
 * Implements the two queries by putting an action name and the query fields into a parameter map.
 * The map goes with the callback, result type and dialog to the inherited mInstance post. One
 * instance is shared through getInstance.
 */
package com.weldetix.ui.cheliangguohu.i;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CheliangGuohumpl extends OkHttpUtil implements CheliangGuohuAction {
    private static CheliangGuohumpl mCheliangGuohumpl;

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized CheliangGuohumpl getInstance() {
        if (mCheliangGuohumpl == null) {
            mCheliangGuohumpl = new CheliangGuohumpl();
        }
        return mCheliangGuohumpl;
    }

    @Override
    public void customerSelectCarbyLicense(String LICENSE, OnCallback callback,
                                           Type type, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        // This is the same action string that ChepaiChangeImpl.getoldcarmessage sends for a
        // license lookup.
        params.put("action", "Customer_SelectCarbyLicense");
        params.put("LICENSE", LICENSE);
        mInstance.post(params, callback, type, dialog);
    }

    @Override
    public void cusctomerSelectOwnerbyONOSpell(String OWNER_NO, String OWNER_SPELL,
                                               String OWNER_NAME, OnCallback callback,
                                               Type type, Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", "Customer_SelectOwnerbyONOSpell");
        // The three owner fields are put as given, nulls included, since HashMap accepts null
        // values.
        params.put("OWNER_NO", OWNER_NO);
        params.put("OWNER_SPELL", OWNER_SPELL);
        params.put("OWNER_NAME", OWNER_NAME);
        mInstance.post(params, callback, type, dialog);
    }
}

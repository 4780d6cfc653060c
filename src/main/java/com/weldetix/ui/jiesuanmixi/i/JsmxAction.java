/*
 * Declares the balance-query request that JsmxImpl carries out; it takes the parameters, a
 * callback, the result type and a dialog.
 */
package com.weldetix.ui.jiesuanmixi.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface JsmxAction {

    public void reportBalanceQuery(Map<String, Object> params, OnCallback onCallback, Type type, Dialog dialog);

}

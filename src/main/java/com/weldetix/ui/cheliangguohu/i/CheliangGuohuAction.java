/*
 * Declares two server queries: a vehicle lookup by license and an owner lookup by number, spelling
 * and name.
 */
package com.weldetix.ui.cheliangguohu.i;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;

public interface CheliangGuohuAction {
    void customerSelectCarbyLicense(String LICENSE, OnCallback callback, Type type, Dialog dialog);
    void cusctomerSelectOwnerbyONOSpell(String OWNER_NO, String OWNER_SPELL, String OWNER_NAME, OnCallback callback, Type type, Dialog dialog);
}

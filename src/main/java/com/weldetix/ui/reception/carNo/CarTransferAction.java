/*
 * Contract for submitting a vehicle ownership transfer with a result callback and progress dialog.
 */
package com.weldetix.ui.reception.carNo;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.util.Map;

public interface CarTransferAction {
    void transFer(Map<String, Object> params, OnCallback callback, Dialog progress);
}

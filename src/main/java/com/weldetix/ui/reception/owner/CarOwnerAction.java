/*
 * Contract for saving car owner data: update an existing owner or add a new one, each with params,
 * callback and a loading dialog.
 */
package com.weldetix.ui.reception.owner;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.Map;

public interface CarOwnerAction {

    void update(Map<String,Object> _params, OnCallback _callback, Dialog _loading);//车主信息编辑
    void addNewOwner(Map<String, Object> _params, OnCallback _callback, Type _type, Dialog _loading);// 新车主
}

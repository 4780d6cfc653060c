package com.weldetix.ui.login;

import android.app.Dialog;

import com.weldetix.utlis.OnCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Contract for the network operations used on the login side. Every method takes an OnCallback for
 * the result, a Type used to parse the response, and a Dialog that the implementation passes on to
 * the HTTP layer.
 */
public interface IdmsLoginAction {
     void queryPlant(String asc_code,OnCallback callback, Type type, Dialog dialog);
     void login(Map<String,Object> param, OnCallback callback, Type type, Dialog dialog);
     void uploadSginFile2(Map<String,Object> param, File file, OnCallback callback, Type type, Dialog dialog);
     void updateParams(String type, String no, String modelList, OnCallback callback, Type typeToken, Dialog dialog);
     void update(String type, String no, OnCallback callback, Type typeToken, Dialog dialog);
     void download(String fileName, OnCallback callback, Type type, Dialog dialog);
}

/*
 * Lazy singleton that turns each IdmsLoginAction call into a request through the shared
 * OkHttpUtil.mInstance. Most calls tag the request with an "action" value that names the server
 * operation, while download sends only the file name. The callback, response Type and progress
 * dialog are passed through unchanged. Login uses postLongTime, while the upload builds a
 * multipart form.
 */
package com.weldetix.ui.login;

import android.app.Dialog;

import com.norvoro.http.BaseAction;
import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DmsLoginActionImpl extends BaseAction implements IdmsLoginAction {

    private static DmsLoginActionImpl mDmsAction;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DmsLoginActionImpl getInstance(){
        if (mDmsAction == null) {
            mDmsAction = new DmsLoginActionImpl();
        }
        return mDmsAction;
    }

    @Override
    public void queryPlant(String asc_code, OnCallback callback, Type type, Dialog dialog) {
        Map<String,Object> params = new HashMap<>();
        params.put("action","Query_Plant");
        params.put("ASC_CODE",asc_code);
        OkHttpUtil.mInstance.post(params,callback,type,dialog);
    }

    @Override
    public void login(Map<String, Object> param, OnCallback callback, Type type, Dialog dialog) {
        // Adds the action key to the caller's own map rather than to a copy.
        param.put("action","loginASC");
        OkHttpUtil.mInstance.postLongTime(param,callback,type,dialog);
    }

    /**
     * Fixed fields are added first, then each caller parameter as text (a null value becomes
     * "null"), then the file as image/jpeg under "filename". A null param map adds no extra
     * fields.
     */
    @Override
    public void uploadSginFile2(Map<String, Object> param, File file, OnCallback callback, Type type, Dialog dialog) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("action", "FileUpLoadSaveSign");
        builder.addFormDataPart("IDNAME", "VIN");
        builder.addFormDataPart("OLDFILENAME","");
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        builder.addFormDataPart("filename", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        // This post overload takes the dialog before the type.
        OkHttpUtil.mInstance.post(builder.build(), callback, dialog,type);
    }

    @Override
    public void updateParams(String type, String no, String modelList, OnCallback callback, Type typeToken, Dialog dialog) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", "RelevanceAttachment");
        map.put("type", type);
        map.put("no", no);
        map.put("modelList", modelList);
        OkHttpUtil.mInstance.post(map, callback, typeToken, dialog);
    }

    @Override
    public void update(String type, String no, OnCallback callback, Type typeToken, Dialog dialog) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", "UnionInfoList");
        map.put("type", type);
        map.put("no", no);
        OkHttpUtil.mInstance.post(map, callback, typeToken, dialog);
    }

    @Override
    public void download(String fileName, OnCallback callback, Type type, Dialog dialog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        // No "action" key is added; only the file name is sent.
        OkHttpUtil.mInstance.download(params, callback,type,dialog);
    }
}

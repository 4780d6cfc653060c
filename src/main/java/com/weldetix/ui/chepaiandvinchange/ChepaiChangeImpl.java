/*
 * Sends the plate and vin change requests. Each method puts an action name and its fields into a
 * map and posts it through the inherited mInstance with the caller's callback, result type and
 * dialog. One shared instance comes from getInstance, and the license lookups, the vin lookup and
 * the update are independent calls.
 */
package com.weldetix.ui.chepaiandvinchange;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ChepaiChangeImpl extends OkHttpUtil {

    private static ChepaiChangeImpl mChepaiChangeImpl;

    public static synchronized ChepaiChangeImpl getInstance() {
        if (mChepaiChangeImpl == null) {
            mChepaiChangeImpl = new ChepaiChangeImpl();
        }
        return mChepaiChangeImpl;
    }
    /**
     * 根据车牌号查询旧车信息
     */
    public void getoldcarmessage(String LICENSE, OnCallback callback, Type type, Dialog dialog){
        Map<String,Object> params = new HashMap<>();
        params.put("action","Customer_SelectCarbyLicense");
        params.put("LICENSE",LICENSE);
        mInstance.post(params,callback,type,dialog);
    }
    /**
     * 提交修改信息
     */
    public void postmessage(Map<String,Object> params, OnCallback callback, Type type, Dialog dialog){
        // Writes action into the caller's own map, replacing any action key already there; the
        // entry stays in that map afterwards.
        params.put("action","Customer_UpdateVinTables");
        mInstance.post(params,callback,type,dialog);
    }
    /**
     * 根据vin 查欠款
     */
    public void getqiankuanmesage(String vin, OnCallback callback, Type type, Dialog dialog){
        Map<String,Object> params = new HashMap<>();
        // Cheliangsalemessage calls this with the vin of the stored old-car record.
        params.put("action","QUE_VEHICLE_BY_VIN");
        params.put("VIN",vin);
        mInstance.post(params,callback,type,dialog);
    }
    /**
     * 根据车牌号查询车辆信息
     */
    public void getNewMessage(String LICENSE, OnCallback callback, Type type, Dialog dialog){
        Map<String,Object> params = new HashMap<>();
        params.put("action","QUE_VEHICLE_BY_LICENSE");
        params.put("LICENSE",LICENSE);
        mInstance.post(params,callback,type,dialog);
    }
}

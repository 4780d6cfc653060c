/*
 * Builds request maps for booking-related server calls and hands each one to the inherited
 * mInstance's post, together with the caller's callback, result type and dialog. Every method puts
 * a fixed "action" string into its map. Three methods also add one lookup key (LICENSE, VIN or
 * BOOKING_ORDER_NO), and four take a map from the caller and add the action to it. getInstance
 * keeps one shared instance and creates it on first use.
 */
package com.weldetix.ui.yyap;

import android.app.Dialog;

import com.weldetix.common.OkHttpUtil;
import com.weldetix.utlis.OnCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class YuYueAnPaiImpl extends OkHttpUtil {

    /**
     * Shared instance; it is only assigned inside getInstance.
     */
    private static YuYueAnPaiImpl mYuYueAnPaiImpl;

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls still
     * create a single instance.
     */
    public static synchronized YuYueAnPaiImpl getInstance() {
        if (mYuYueAnPaiImpl == null) {
            mYuYueAnPaiImpl = new YuYueAnPaiImpl();
        }
        return mYuYueAnPaiImpl;
    }

    /**
     * 获得预约配置
     */
    public void yuyueModelTypeQuery(OnCallback onCallback, Type genericSuperclass, Dialog pd) {

        // A new map on each call, so two requests from these methods never share a map.
        Map<String, Object> quesries = new HashMap();
        quesries.put("action", "Booking_Type_Query");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 获得车系
     */
    public void getbrandlist(OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        Map<String, Object> quesries = new HashMap();
        quesries.put("action", "Common_VehiclePara");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 获得服务器时间
     */
    public void getTime(OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        Map<String, Object> quesries = new HashMap();
        quesries.put("action", "Server_Time");

        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 根据车牌号获得车辆信息
     */
    public void getcarnomessage(String license, OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        Map<String, Object> quesries = new HashMap();
        // The plate is sent as given; this method does no trimming or null check.
        quesries.put("LICENSE", license);
        quesries.put("action", "Reception_SheetQueryVehicle");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 根据VIN获得车辆信息
     */
    public void getVinMessage(String vin, OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        Map<String, Object> quesries = new HashMap();
        quesries.put("VIN", vin);
        quesries.put("action", "Reception_SheetQueryData");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 获得deliveryStorageCode配置相关的
     */
    public void getGitMessage(OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        Map<String, Object> quesries = new HashMap();
        quesries.put("action", "Storage_Query");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 车辆车型
     */
    public void getchexin(OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        Map<String, Object> quesries = new HashMap();
        quesries.put("action", "PartModel_Type_Query");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 查询配件
     */
    public void getpeijianmessage(Map<String, Object> quesries, OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        // The caller's map is changed in place: any existing "action" value is overwritten, and
        // the caller still sees the added entry afterwards.
        quesries.put("action", "Parts_QueryPartNOHaveClaimPriceTax");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 查询预约明细
     */
    public void getyuyuemessage(Map<String, Object> quesries, OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        quesries.put("action", "Reception_PreconDetail");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 开始接车
     */
    public void putmessage(Map<String, Object> quesries, OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        // The same in-place pattern: the caller's other entries are sent unchanged along with this
        // action.
        quesries.put("action", "Reception_PreconRegister");

        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }

    /**
     * 更新预约信息
     */
    public void update(Map<String, Object> quesries, OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        // Like the other map-taking methods, this writes action into the caller's own map before
        // posting it.
        quesries.put("action", "Reception_PreQueUpdate");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);

    }

    /**
     * The argument is sent under BOOKING_ORDER_NO even though the parameter is named vin.
     */
    public void getxiugaiMessage(String vin, OnCallback onCallback, Type genericSuperclass, Dialog pd) {
        Map<String, Object> quesries = new HashMap();
        quesries.put("BOOKING_ORDER_NO", vin);
        quesries.put("action", "Reception_PreQuePreSheet");
        mInstance.post(quesries, onCallback, genericSuperclass, pd);
    }
}

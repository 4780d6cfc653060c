/*
 * Process-wide holder for request parameters, five code-to-label maps, loose string values and one
 * SettlementNegFareQueryDetailResp, all shared by the table fragments in this package. getInstance
 * creates the single object lazily. Callers store the response with
 * setmSettlementNegFareQueryDetailResp, and string values with setValue, before a fragment builds
 * its view, because the fragments read both while creating it. clear() resets the holder between
 * uses.
 */
package com.weldetix.ui.quxiaojiesuan.data;

import com.weldetix.model.response.SettlementNegFareQueryDetailResp;

import java.util.HashMap;

public class QuXiaoJieSuan_Data {
    public static QuXiaoJieSuan_Data mJC_Data;


    /**
     * 接口使用的数据
     */
    public HashMap<String,Object> params = new HashMap<String,Object>();
    /**
     * Named string values read through getValue; the fragments take the text of their 优惠率 column
     * from here.
     */
    public HashMap<String,String> other_params = new HashMap<String,String>();

    /**
     * 发票类型Mapping
     */
    public HashMap<String,String> fplx_map = new HashMap<String,String>();
    /**
     * 付款方式Mapping
     */
    public HashMap<String,String> fkfs_map = new HashMap<String,String>();
    /**
     * 优惠模式Mapping
     */
    public HashMap<String,String> yhms_map = new HashMap<String,String>();
    /**
     * 结算模式Mapping
     */
    public HashMap<String,String> jsms_map = new HashMap<String,String>();
    /**
     * 维修类型Mapping
     */
    public HashMap<String,String> wxlx_map = new HashMap<String,String>();
    /**
     * Static, unlike the maps, so its setter writes the class field; clear() sets it back to null.
     */
    private static SettlementNegFareQueryDetailResp mSettlementNegFareQueryDetailResp;


    /**
     * Builds the instance on the first call, checking again under a class-level lock so that
     * threads racing here create only one object.
     */
    public static QuXiaoJieSuan_Data getInstance() {
        if (mJC_Data == null) {
            synchronized (QuXiaoJieSuan_Data.class) {
                if (mJC_Data == null) {
                    mJC_Data = new QuXiaoJieSuan_Data();
                }
            }
        }
        return mJC_Data;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * If other_params has been set to null, this call only creates a new empty map, and Value is
     * not stored.
     */
    public void setValue(String key,String Value) {
        if(other_params != null){
            other_params.put(key,Value);
        }else{
            other_params = new HashMap<String,String>();
        }
    }

    /**
     * Returns null for an absent key, but an empty string when the map itself is null.
     */
    public String getValue(String key) {
        if(other_params != null){
            return other_params.get(key);
        }
        return "";
    }

    public HashMap<String, String> getFplx_map() {
        return fplx_map;
    }

    public void setFplx_map(HashMap<String, String> fplx_map) {
        this.fplx_map = fplx_map;
    }

    public HashMap<String, String> getFkfs_map() {
        return fkfs_map;
    }

    public void setFkfs_map(HashMap<String, String> fkfs_map) {
        this.fkfs_map = fkfs_map;
    }

    public HashMap<String, String> getYhms_map() {
        return yhms_map;
    }

    public void setYhms_map(HashMap<String, String> yhms_map) {
        this.yhms_map = yhms_map;
    }

    public HashMap<String, String> getJsms_map() {
        return jsms_map;
    }

    public void setJsms_map(HashMap<String, String> jsms_map) {
        this.jsms_map = jsms_map;
    }

    public HashMap<String, String> getWxlx_map() {
        return wxlx_map;
    }

    public void setWxlx_map(HashMap<String, String> wxlx_map) {
        this.wxlx_map = wxlx_map;
    }

    public SettlementNegFareQueryDetailResp getmSettlementNegFareQueryDetailResp() {
        return mSettlementNegFareQueryDetailResp;
    }

    public void setmSettlementNegFareQueryDetailResp(SettlementNegFareQueryDetailResp mSettlementNegFareQueryDetailResp) {
        QuXiaoJieSuan_Data.mSettlementNegFareQueryDetailResp = mSettlementNegFareQueryDetailResp;
    }

    /**
     * Empties params and the five lookup maps in place and drops the response. other_params is not
     * touched, so values from setValue remain after this call.
     */
    public void clear() {
        if(params != null){
            params.clear();
        }
        if(fplx_map != null){
            fplx_map.clear();
        }
        if(fkfs_map != null){
            fkfs_map.clear();
        }
        if(yhms_map != null){
            yhms_map.clear();
        }
        if(jsms_map != null){
            jsms_map.clear();
        }
        if(wxlx_map != null){
            wxlx_map.clear();
        }
        mSettlementNegFareQueryDetailResp = null;
    }
}

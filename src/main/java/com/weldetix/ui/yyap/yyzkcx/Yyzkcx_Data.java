/*
 * Holds the booking query's state in one process-wide instance: the request parameters,
 * code-to-name maps for type, source, completion status and state, and the last query response.
 * The activity writes the response and type map and reads them back while building rows. Setters
 * store the given references.
 */
package com.weldetix.ui.yyap.yyzkcx;

import com.weldetix.model.response.ReceptionPreQueMainResp;

import java.util.HashMap;
import java.util.Map;

public class Yyzkcx_Data {
    /**
     * 预约查询数据
     */
    private static Yyzkcx_Data mYyzkcx_Data = null;
    /**
     * 预约类别
     */
    private Map<String,String> mBookData;
    /**
     * 预约来源
     */
    private Map<String,String> mYYlys;
    /**
     * 预约完成状态
     */
    private Map<String,String> mYYwczt;
    /**
     * 预约状态
     */
    private Map<String,String> mStates;
    /**
     * 预约查询参数
     */
    private HashMap<String,Object> mParams;

    /**
     * 预约查询结果数据
     */
    private ReceptionPreQueMainResp resp;


    /**
     * Creates the instance lazily on first call; later calls return the same object until clear or
     * setmYyzkcx_Data replaces it.
     */
    public static Yyzkcx_Data getInstance() {
        if (null == mYyzkcx_Data) {
            synchronized (Yyzkcx_Data.class) {
                if (null == mYyzkcx_Data) {
                    mYyzkcx_Data = new Yyzkcx_Data();
                }
            }
        }
        return mYyzkcx_Data;
    }


    public static Yyzkcx_Data getmYyzkcx_Data() {
        return mYyzkcx_Data;
    }

    /**
     * Replaces the instance getInstance returns; passing null makes the next call build a fresh
     * one.
     */
    public static void setmYyzkcx_Data(Yyzkcx_Data mYyzkcx_Data) {
        Yyzkcx_Data.mYyzkcx_Data = mYyzkcx_Data;
    }

    public ReceptionPreQueMainResp getResp() {
        return resp;
    }

    public void setResp(ReceptionPreQueMainResp resp) {
        this.resp = resp;
    }

    public Map<String, String> getmBookData() {
        return mBookData;
    }

    public void setmBookData(Map<String, String> mBookData) {
        this.mBookData = mBookData;
    }

    public Map<String, String> getmYYlys() {
        return mYYlys;
    }

    public void setmYYlys(Map<String, String> mYYlys) {
        this.mYYlys = mYYlys;
    }

    public Map<String, String> getmYYwczt() {
        return mYYwczt;
    }

    public void setmYYwczt(Map<String, String> mYYwczt) {
        this.mYYwczt = mYYwczt;
    }

    public HashMap<String, Object> getmParams() {
        return mParams;
    }

    public void setmParams(HashMap<String, Object> mParams) {
        this.mParams = mParams;
    }

    public Map<String, String> getmStates() {
        return mStates;
    }

    public void setmStates(Map<String, String> mStates) {
        this.mStates = mStates;
    }

    /**
     * Empties the maps in place, so anyone still holding them sees them empty, then drops the
     * singleton; the next getInstance returns a new instance whose fields are all null.
     */
    public void clear(){
        if (mBookData!=null){
            mBookData.clear();
        }
        if (mYYlys!=null){
            mYYlys.clear();
        }
        if (mYYwczt!=null){
            mYYwczt.clear();
        }
        if (mParams!=null){
            mParams.clear();
        }
        if (mStates!=null){
            mStates.clear();
        }
        mYyzkcx_Data =null;
        resp = null;

    }
}

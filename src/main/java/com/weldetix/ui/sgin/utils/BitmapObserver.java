/*
 * Holds process-wide caches in static maps behind a lazily created Observable singleton: a
 * name-to-address map, local and downloaded FileObj maps, per-key item maps, a labour list and a
 * check-value map. getInstance creates every collection on first use, so it must be called before
 * postItemMap or postFileMessage, which dereference the maps directly. postFileMessage notifies
 * observers with the saved File and then records the file in the local cache. Getters hand out the
 * live collections, and setters replace them for every caller.
 */
package com.weldetix.ui.sgin.utils;

import android.graphics.Bitmap;

import com.weldetix.model.reception.extendpo.ExtRoLabour;
import com.weldetix.ui.sgin.FileObj;
import com.weldetix.utlis.Tools;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * 功能：Bitmap数据管理者
 */
public class BitmapObserver extends Observable {

    private BitmapObserver() {

    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BitmapObserver mBitmapObserver = null;

    /**
     * 单例模式
     */
    public static BitmapObserver getInstance() {
        if (mBitmapObserver == null) {
            synchronized (BitmapObserver.class){
                if (mBitmapObserver == null) {
                    // The static null initializers run when the class loads, before any call here,
                    // so the collections created here are not overwritten later.
                    mUrls = new HashMap<String, String>();
                    mLocalBitmaps = new HashMap<String, FileObj>();
                    mDownloadBitmaps = new HashMap<String, FileObj>();

                    mDatas = new HashMap<String, HashMap<String, InputListItem>>();
                    roLabours = new ArrayList<>();

                    mKeyValue = new HashMap<>();
                    mBitmapObserver = new BitmapObserver();
                }
            }

        }
        return mBitmapObserver;
    }

    //  保存文件名与地址
    private static HashMap<String, String> mUrls = null;

    //    本地照片缓存
    private static HashMap<String, FileObj> mLocalBitmaps = null;

    //    下载照片缓存
    private static HashMap<String, FileObj> mDownloadBitmaps = null;

    //    下载文本缓存
    private static HashMap<String, HashMap<String, InputListItem>> mDatas = null;

    private static List<ExtRoLabour> roLabours = null;

    //    校检文本缓存
    private static HashMap<String, String> mKeyValue = null;

    /**
     * 清空下载照片缓存
     */
    public void clearBitmap() {
        if (mDownloadBitmaps != null) {
            mDownloadBitmaps.clear();
        }
    }

    /**
     * 清空照片、文本和维修项目缓存
     */
    public void clearAll() {
        // Clears four caches; the name-to-address map and the check values are left as they are.
        if (mDownloadBitmaps != null) {
            mDownloadBitmaps.clear();
        }
        if (mLocalBitmaps != null) {
            mLocalBitmaps.clear();
        }
        if (mDatas != null) {
            mDatas.clear();
        }
        if (roLabours != null) {
            roLabours.clear();
        }
    }

    /**
     * 设置校检集合
     */
    public void setKeyValue(String key,String value){
        if(mKeyValue == null){
            mKeyValue = getInstance().getmKeyValue();
        }
        // A key already present is overwritten, and the value passes through Tools.getStringStr
        // before it is stored.
        mKeyValue.put(key, Tools.getStringStr(value));
    }

    /**
     * 请求校检参数
     */
    public String getKeyValue(String key){
        // Going through getInstance ensures the map exists; an unknown key yields null.
        mKeyValue = getInstance().getmKeyValue();
        return mKeyValue.get(key);
    }

    public HashMap<String, String> getmKeyValue() {
        return mKeyValue;
    }

    public void setmKeyValue(HashMap<String, String> mKeyValue) {
        BitmapObserver.mKeyValue = mKeyValue;
    }

    public void setmBitmapObserver(BitmapObserver mBitmapObserver) {
        // Replaces the singleton itself, which later getInstance calls return; the static maps
        // stay shared.
        BitmapObserver.mBitmapObserver = mBitmapObserver;
    }

    public void setmUrls(HashMap<String, String> mUrls) {
        BitmapObserver.mUrls = mUrls;
    }

    public HashMap<String, FileObj> getmLocalBitmaps() {
        return mLocalBitmaps;
    }

    public void setmLocalBitmaps(HashMap<String, FileObj> mLocalBitmaps) {
        BitmapObserver.mLocalBitmaps = mLocalBitmaps;
    }

    public void setmDatas(HashMap<String, HashMap<String, InputListItem>> mDatas) {
        BitmapObserver.mDatas = mDatas;
    }

    public List<ExtRoLabour> getRoLabours() {
        return roLabours;
    }

    public void setRoLabours(List<ExtRoLabour> roLabours) {
        BitmapObserver.roLabours = roLabours;
    }

    public HashMap<String, FileObj> getmDownloadBitmaps() {
        return mDownloadBitmaps;
    }

    public void setmDownloadBitmaps(HashMap<String, FileObj> mDownloadBitmaps) {
        BitmapObserver.mDownloadBitmaps = mDownloadBitmaps;
    }

    public HashMap<String, String> getmUrls() {
        return mUrls;
    }

    public HashMap<String, HashMap<String, InputListItem>> getmDatas() {
        return mDatas;
    }

    public void postItemMap(String key, HashMap<String, InputListItem> map) {
        mDatas.put(key, map);
    }

    /**
     * 通知图片缓存数据被更改了
     */
    public void postFileMessage(String key, File file, Bitmap bitmap) {
        // setChanged is required for notifyObservers to fire; because notification comes first, an
        // observer reading getmLocalBitmaps during its update does not yet see this entry.
        this.setChanged();
        this.notifyObservers(file);

        // The entry is keyed by the given name and stores the file's absolute path with the
        // bitmap, replacing any earlier entry under that key.
        mLocalBitmaps.put(key, new FileObj(key,file.getAbsolutePath(), bitmap));
    }

    /**
     * 将FileObj添加到列表，其中null的不被添加
     */
    public static ArrayList<FileObj> add2ListFileObj(FileObj... objs){
        ArrayList<FileObj> list = new ArrayList<FileObj>();
        // Null arguments are skipped, so add2ListFileObj(a, null, b) returns [a, b].
        for(int i = 0; i < objs.length; i++){
            if(objs[i] != null){
                list.add(objs[i]);
            }
        }

        return list;
    }

}

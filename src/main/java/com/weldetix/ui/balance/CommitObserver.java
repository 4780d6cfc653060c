/*
 * Holds app-wide caches of strings, lists and objects in static maps behind one lazily created
 * instance, and notifies registered observers when commit is called. Strings pass through
 * getStringStr before storage, so blank and null-like values are stored as empty text. The getm
 * and setm accessors expose or replace a whole map; because the maps are static, a replacement is
 * seen by every caller, and clear empties all three.
 */
package com.weldetix.ui.balance;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.weldetix.ui.sgin.FileObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

public class CommitObserver extends Observable {

    private static CommitObserver mCommitObserver;

    private CommitObserver() {
    }

    private static HashMap<String, String> mKeyValue = new HashMap<>();
    private static HashMap<String, List> mListValue = new HashMap<>();
    private static HashMap<String, Object> mOBjValue = new HashMap<>();

    /**
     * The lock is taken only while no instance exists, and the second check keeps two threads that
     * both saw null from creating two instances.
     */
    public static CommitObserver getInstance() {
        if (mCommitObserver == null) {
            synchronized (CommitObserver.class) {
                if (mCommitObserver == null) {
                    mCommitObserver = new CommitObserver();
                }
            }
        }
        return mCommitObserver;
    }

    /**
     * 清除所有缓存的数据
     */
    public void clear(boolean flag) {
        if (mKeyValue != null) {
            mKeyValue.clear();
        }

        if (mListValue != null) {
            mListValue.clear();
        }

        if (mOBjValue != null) {
            mOBjValue.clear();
        }
    }

    public HashMap<String, Object> getmOBjValue() {
        return mOBjValue;
    }

    public void setmOBjValue(HashMap<String, Object> mOBjValue) {
        this.mOBjValue = mOBjValue;
    }

    public void setOBJValue(String key, Object path) {
        if (mOBjValue == null) {
            mOBjValue = getInstance().getmOBjValue();
        }

        mOBjValue.put(key, path);
    }

    public Object getOBJValue(String key) {
        mOBjValue = getInstance().getmOBjValue();
        return mOBjValue.get(key);
    }

    public void setKeyValue(String key, String value) {
        if (mKeyValue == null) {
            mKeyValue = getInstance().getmKeyValue();
        }
        this.mKeyValue.put(key, getStringStr(value));
    }

    public String getKeyValue(String key) {
        this.mKeyValue = getInstance().getmKeyValue();
        return this.mKeyValue.get(key);
    }


    public HashMap<String, String> getmKeyValue() {
        return mKeyValue;
    }

    public void setmKeyValue(HashMap<String, String> mKeyValue) {
        this.mKeyValue = mKeyValue;
    }


    public HashMap<String, List> getmListValue() {
        return mListValue;
    }

    public void setmListValue(HashMap<String, List> mListValue) {
        this.mListValue = mListValue;
    }

    public void setkeyList(String key, List path) {
        if (mListValue == null) {
            mListValue = getInstance().getmListValue();
        }

        this.mListValue.put(key, path);
    }

    public List getKeyList(String key) {
        return this.mListValue.get(key);
    }

    /**
     * 判断值是否为null，为空或"0"时返回空串，否则返回去掉首尾空格的值
     */
    public static String getStringStr(String s) {

        // Example: "null", "", "x NULL" and " 0 " all become ""; " 12 " becomes "12", and "0.0" is
        // kept.
        return (TextUtils.equals("null", s) ||
                TextUtils.isEmpty(s) ||
                s.contains("NULL") ||
                s.contains("null") ||
                s.trim().equals("0")) ? "" : s.trim();
    }


    /**
     * 将非空的文件对象加入列表
     */
    public static ArrayList<FileObj> add2ListFileObj(FileObj... fileObjs) {
        ArrayList<FileObj> fileObjArrayList = new ArrayList<>();
        // Null arguments are skipped, so the list may be shorter than the argument count.
        for (int i = 0; i < fileObjs.length; i++) {
            if (fileObjs[i] != null) {
                fileObjArrayList.add(fileObjs[i]);
            }
        }
        return fileObjArrayList;
    }


    /**
     * 将文件对象中非空的图片加入列表
     */
    public static ArrayList<Bitmap> add2ListBitmap(FileObj... fileObjs) {
        ArrayList<Bitmap> mBitmapLists = new ArrayList<>();
        for (int i = 0; i < fileObjs.length; i++) {
            FileObj fileObj = fileObjs[i];
            if (fileObj != null && fileObj.getFileBitmap() != null) {
                mBitmapLists.add(fileObj.getFileBitmap());
            }
        }
        return mBitmapLists;
    }


    /**
     * setChanged must come first, because Observable calls observers only while the changed flag
     * is set; flag reaches each observer's update as its argument.
     */
    public void commit(boolean flag) {
        setChanged();
        notifyObservers(flag);
    }
}

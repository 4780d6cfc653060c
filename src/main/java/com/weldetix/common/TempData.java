/*
 * Keeps one value at a time in a process-wide map so a screen can pass data to the next screen it
 * opens: save, read it back with the same key, then clear.
 */
package com.weldetix.common;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 跳转时页面间临时数据保存
 */
public class TempData {
  /**
   * Created on the first getInstace call.
   */
  private static TempData mInstace;
  private Map<String,Object> mData;
  public static final String DATA_KEY = "data_key";
  public static final String DATA_KEY2 = "data_key2";
  private TempData(){
    mData = new HashMap<String,Object>();
  }
  public static TempData getInstace (){
    if (mInstace ==null){
      mInstace = new TempData();
    }
    return mInstace;
  }

  /**
   * 临时保存数据---使用默认键值
   */
  public void tempSave (Object data){
    // Clearing first leaves the map empty, so each save replaces whatever was stored under any
    // key.
    this.clear();
    if (mData.isEmpty()){
      mData.put(DATA_KEY,data);
    }else {
      new Exception("你有未清除的临时数据!");
    }
  }
  /**
   * 临时保存数据---使用自定义键值
   */
  public void tempSave (String KEY,Object data){
    this.clear();
    if (mData.isEmpty()){
      mData.put(KEY,data);
    }else {
      new Exception("你有未清除的临时数据!");
    }
  }
  /**
   * 获取临时数据
   */
  public Object getTemp(String key){
    // Returns null both when nothing is stored and when the key differs from the saved one.
    if (!mData.isEmpty()){
      return  mData.get(key);
    }else {
      return null;
    }
  }

  public void clear(){mData.clear();}
}

/*
 * Provides a static registry of option lists keyed by name. A static initializer fills it with one
 * seven-option list registered under four names. getByKey looks up a list, and getTransMap merges
 * the key-to-text pairs of several lists into one map.
 */
package com.quaviza.uhf.uhfAndroid.input.model;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 配置了InputParamList
 */
public class InputParamListDbNew {

    /**
     * Hashtable rejects null keys, so getByKey(null) throws NullPointerException instead of
     * returning null.
     */
    private static Hashtable<String, InputParamList> oldCode = new Hashtable<>();

    static{
        initTestData();
    }

    private static void initTestData(){
        InputParamList inputParamList = new InputParamList();
        inputParamList.add(new InputParamListItem("key_1", "测试选项之一"));
        inputParamList.add(new InputParamListItem("key_2", "测试选项之二"));
        inputParamList.add(new InputParamListItem("key_3", "测试选项之三"));
        inputParamList.add(new InputParamListItem("key_4", "测试选项之四"));
        inputParamList.add(new InputParamListItem("key_5", "测试选项之五"));
        inputParamList.add(new InputParamListItem("key_6", "测试选项之六"));
        inputParamList.add(new InputParamListItem("key_7", "测试选项之七"));
        oldCode.put("TEST_SSPINNER", inputParamList);
        // All four names point to the same list object, so a change made through one name shows
        // under all of them.
        oldCode.put("TEST_MSPINNER", inputParamList);
        oldCode.put("TEST_SSPINNER_AND_TEXT", inputParamList);
        oldCode.put("TEST_MSPINNER_AND_TEXT", inputParamList);
    }

    public static InputParamList getByKey(String playListKey){
        return oldCode.get(playListKey);
    }

    /**
     * Later lists overwrite earlier entries with the same key. getTransMap("TEST_SSPINNER",
     * "TEST_MSPINNER") returns 7 entries, because both names share key_1 to key_7. An unregistered
     * name gives a null list, and its loop throws NullPointerException.
     */
    public static Map<String, String> getTransMap(String... keys){
        Map<String, String> map = new HashMap<>();
        for(String key : keys){
            InputParamList byKey = getByKey(key);
            for(InputParamListItem item : byKey){
                map.put(item.getKey(), item.getText());
            }
        }
        return map;
    }
}

/*
 * Describes one choice option: a key used for request parameters, display text, optional type tags
 * used to filter options, and an attached object of any kind. The constructors differ only in how
 * they build types. setObj returns the item so it can be chained.
 */
package com.quaviza.uhf.uhfAndroid.input.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类写为包装类包含三个字段 <br/>
 * {@link #text}显示的文字<br/>
 * {@link #key}与后台传参对接的名字<br/>
 * {@link #types}用于筛选分类<br/>
 */
public class InputParamListItem{
    private String text;
    private String key;
    private List<String> types;
    private Object obj;

    /**
     * types stays null here, so callers of getTypes must handle null.
     */
    public InputParamListItem(String key, String text) {
        this.text = text;
        this.key = key;
    }

    /**
     * A call with exactly one String as the third argument resolves to this constructor instead of
     * the varargs one, and both build a one-element list.
     */
    public InputParamListItem(String key, String text, String types){
        this.text = text;
        this.key = key;
        this.types = new ArrayList<>();
        this.types.add(types);
    }

    /**
     * Stores the caller's list directly, so later changes to that list are visible through
     * getTypes.
     */
    public InputParamListItem(String key, String text, List<String> types) {
        this.text = text;
        this.key = key;
        this.types = types;
    }

    public InputParamListItem(String key, String text, String... types) {
        this.text = text;
        this.key = key;
        // An explicit null array leaves types null, while an empty array gives an empty list.
        if (null != types) {
            this.types = new ArrayList<>();
            for(String i : types){
                this.types.add(i);
            }
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public Object getObj() {
        return obj;
    }

    public InputParamListItem setObj(Object obj) {
        this.obj = obj;
        return this;
    }
}

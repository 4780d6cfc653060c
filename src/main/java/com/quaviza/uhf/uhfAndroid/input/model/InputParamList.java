/*
 * Holds an ordered list of choice options, each pairing a key with display text. getListKey and
 * getListText return the keys or the texts in list order. getOtherTextParamTitle finds the text of
 * the option whose key equals otherTextParamKey. getParamItemByKey searches a list registered in
 * InputParamListDbNew rather than this instance.
 */
package com.quaviza.uhf.uhfAndroid.input.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 可以是单选框或多选框的选项来源类，它的每个子项是使用了文字显示，键作为附加存储用于后台传递参数的名字组件
 */
public class InputParamList extends ArrayList<InputParamListItem> {

    private static final long serialVersionUID = 131438430494294983L;

    /**
     * An empty value means no option is designated, and the title then falls back to the default.
     */
    private String otherTextParamKey = "";

    public List<String> getListKey(){
        List<String> keyList = new ArrayList<>();
        for(int i=0; i<this.size(); i++){
            keyList.add(this.get(i).getKey());
        }
        return keyList;
    }

    public List<String> getListText(){
        List<String> keyList = new ArrayList<>();
        for(int i=0; i<this.size(); i++){
            keyList.add(this.get(i).getText());
        }
        return keyList;
    }

    public static InputParamListItem getParamItemByKey(String playListKey, String paramKey){
        // For an unknown list key, getByKey returns null and this loop throws NullPointerException
        // outside the try. The inner try only catches failures on a single item, such as a null
        // item key, and skips that item.
        for(InputParamListItem item : InputParamListDbNew.getByKey(playListKey)){
            try{
                if (item.getKey().equals(paramKey)) {
                    return item;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public void saveToDb(){

    }
    public void restoreFromDb(){

    }

    public String getOtherTextParamKey() {
        return otherTextParamKey;
    }

    /**
     * Returns this, so the setter can be chained after construction.
     */
    public InputParamList setOtherTextParamKey(String otherTextParamKey) {
        this.otherTextParamKey = otherTextParamKey;
        return this;
    }

    public String getOtherTextParamTitle(){
        if (StringUtils.isNotEmpty(otherTextParamKey)) {
            for(InputParamListItem item : this){
                if (item.getKey().equals(otherTextParamKey)) {
                    return item.getText();
                }
            }
        }
        // Returned when no key is set or no option's key matches it.
        return "其他";
    }

}

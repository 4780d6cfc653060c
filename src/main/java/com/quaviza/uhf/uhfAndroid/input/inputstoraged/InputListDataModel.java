/*
 * Holds one stored form item as a FinalDb row. groupId ties the row to a saved group. dataType,
 * dataKey and dataTitle copy the item's type, key and title, and jsonValue holds the item's full
 * JSON. All fields are read and written through plain accessors.
 */
package com.quaviza.uhf.uhfAndroid.input.inputstoraged;

import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import net.tsz.afinal.annotation.sqlite.Id;

public class InputListDataModel {


    @Id
    private int iid;

    private int groupId;

    private int dataType;

    private String dataKey;

    private String dataTitle;

    /**
     * jsonValue is filled from InputListItem.toJsonString when saving and parsed with new
     * JSONObject when restoring.
     */
    private String jsonValue;

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public String getJsonValue() {
        return jsonValue;
    }

    public void setJsonValue(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public void toInputListitemVlue(InputListItem itm){
    }

    public InputListDataModel fromInputListItem(InputListItem itm){
        return this;
    }

}

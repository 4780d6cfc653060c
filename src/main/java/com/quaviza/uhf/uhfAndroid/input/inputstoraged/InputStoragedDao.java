/*
 * Keeps one string per form item in a private SharedPreferences file, keyed by the item's key.
 * inputListItemToStorage encodes by data type: text for the plain text types, the selected key for
 * type 5, the selected key or else the text for type 6, and the item's JSON for every other type.
 * storageToInputLIstItem decodes with the same switch, so the two must list the same type codes.
 */
package com.quaviza.uhf.uhfAndroid.input.inputstoraged;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaviza.uhf.uhfAndroid.common.App;
import com.quaviza.uhf.uhfAndroid.input.view.InputListItem;

import org.json.JSONException;
import org.json.JSONObject;

public class InputStoragedDao {

    /**
     * Opened once from the App instance when the class is first loaded.
     */
    public static SharedPreferences SP = App.getINSTANCE().getSharedPreferences("InputStoragedDao", Context.MODE_PRIVATE);


    public static InputListItem storageToInputLIstItem(InputListItem inputListItem) {
        if (null == inputListItem) {
            return null;
        }
        inputListItem.getKey();
        String s = SP.getString(inputListItem.getKey(), null);
        // With no stored value, the item's text and selection are both cleared, so no earlier
        // state is left showing.
        if (null == s) {
            inputListItem.setText(null);
            inputListItem.clearSelected();
            return inputListItem;
        }


        switch (inputListItem.getDataType()) {
            // Type 5 stores a single key, so at most one option is restored as selected.
            case 5: {
                inputListItem.clearSelected();
                inputListItem.setSelectedByKeys(new String[]{s});
                break;
            }
            case 1:
            case 2:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 101:
                inputListItem.setText(s);
                break;
            case 6: {
                // Type 6 holds either a selected key or free text. For example, a stored "key_3"
                // found among the option keys becomes the selection, while a stored "abc" becomes
                // the text. Typed text that happens to equal an option key is restored as a
                // selection.
                if (inputListItem.getListData().getListKey().contains(s)) {
                    inputListItem.setSelectedByKeys(new String[]{s});
                } else {
                    inputListItem.setText(s);
                }
                break;
            }
            default: {
                try {
                    // A string that is not valid JSON is printed, and the item is left unchanged.
                    inputListItem.fromJsonObject(new JSONObject(s));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return inputListItem;
    }

    public synchronized static InputListItem inputListItemToStorage(InputListItem inputListItem) {
        if (null == inputListItem) {
            return null;
        }

        SharedPreferences.Editor edit = SP.edit();
        String key = inputListItem.getKey();
        String val = null;
        switch (inputListItem.getDataType()) {
            case 1:
            case 2:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 101:
                val = inputListItem.getText();
                break;
            case 5: {
                val = inputListItem.getOneSelectedKey();
                break;
            }

            case 6: {
                //与业务相关，为保证可以恢复数据，需要可正确判断数据类型
                //逻辑是如果选中项不为空则保存选中项的key，反之则保存文本
                String s = inputListItem.getOneSelectedKey();
                // When nothing is selected and the text is null, val stays null. Under
                // SharedPreferences, putString with a null value removes the key, so the next load
                // clears the item.
                if (null == s) {
                    if (null != inputListItem.getText()) {
                        val = inputListItem.getText();
                    }
                } else {
                    val = s;
                }
                break;
            }

            default: {
                val = inputListItem.toJsonString();
            }
        }
        edit.putString(key, val);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
        return inputListItem;
    }
}

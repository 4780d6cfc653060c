/*
 * Hands list lookups straight to InputParamListDbNew.getByKey, which returns null for unknown
 * keys.
 */
package com.quaviza.uhf.uhfAndroid.input.model;

public class InputParamListFactory {

    public static InputParamList getByKey(String key){
        return InputParamListDbNew.getByKey(key);
    }

}

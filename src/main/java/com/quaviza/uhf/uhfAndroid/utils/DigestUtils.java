package com.quaviza.uhf.uhfAndroid.utils;

import newui.utils.NewuiMD5;

/**
 * Digest helpers; md5 is the lowercase hex MD5 that NewuiMD5 computes.
 */
public class DigestUtils extends NewuiMD5 {

    public static String md5(String text) {
        return getMD5(text);
    }
}

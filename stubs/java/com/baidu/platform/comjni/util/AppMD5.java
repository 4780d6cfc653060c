// Stand-in for the Baidu map SDK, which no registry serves: encodes a value for use in a URL
// query (UTF-8 percent-encoding).
package com.baidu.platform.comjni.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppMD5 {
    public static String encodeUrlParamsValue(String value) {
        try {
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

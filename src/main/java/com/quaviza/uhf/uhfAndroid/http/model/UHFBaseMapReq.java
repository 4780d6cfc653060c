package com.quaviza.uhf.uhfAndroid.http.model;

import java.util.Map;

/**
 * A UHF request whose payload is a plain map, sent as its "data" object.
 */
public class UHFBaseMapReq extends UHFBaseReq {
    private Map<String, Object> data;

    public UHFBaseMapReq(Map<String, Object> data) {
        super(null);
        this.data = data;
    }
}

package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Table;

/**
 * Stand-in CRM gateway: one decoded call, {"appRequestVO":{"requestCode":N,"requestParams":...}}.
 * Map and BaseParams parameters carry the app's stored login reply as "userinfo".
 */
public final class CrmCall {
    private final int code;
    private final JsonElement params;
    private final JsonObject user;

    CrmCall(int code, JsonElement params, JsonObject user) {
        this.code = code;
        this.params = params;
        this.user = user;
    }

    public int code() {
        return code;
    }

    /** requestParams as sent (an object, a string, or JSON null). */
    public JsonElement params() {
        return params;
    }

    /** requestParams as an object (empty when it is not one). */
    public JsonObject obj() {
        return params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
    }

    /** A top-level parameter as text ("" when absent). */
    public String str(String key) {
        return Table.str(obj(), key);
    }

    /** A nested object parameter (empty when absent). */
    public JsonObject obj(String key) {
        JsonElement e = obj().get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The login reply the app sent back as "userinfo", or an empty object. */
    public JsonObject userinfo() {
        return obj("userinfo");
    }

    /** The caller's TC_USER row (found by userinfo.userId), or null. */
    public JsonObject user() {
        return user;
    }
}

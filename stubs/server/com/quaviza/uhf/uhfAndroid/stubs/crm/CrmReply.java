package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in CRM gateway: the AppRespVo of one call, {"result":1,"msg":"","obj":...,"map":{...}};
 * the server wraps it in the gateway envelope.
 */
public final class CrmReply {
    private final JsonObject vo = new JsonObject();
    int errorCode;
    String errorMessage = "";

    CrmReply() {
        vo.addProperty("result", 1);
        vo.addProperty("msg", "");
    }

    /** The success payload (AppRespVo.obj). */
    public CrmReply obj(JsonElement obj) {
        vo.add("obj", obj);
        return this;
    }

    /** A refusal inside AppRespVo: result (e.g. 0, 2 = bind needed, -1001 = login expired) and msg. */
    public CrmReply fail(int result, String msg) {
        vo.addProperty("result", result);
        vo.addProperty("msg", msg);
        return this;
    }

    /** An entry of AppRespVo.map. */
    public CrmReply map(String key, String value) {
        if (!vo.has("map")) vo.add("map", new JsonObject());
        vo.getAsJsonObject("map").addProperty(key, value);
        return this;
    }

    /** A gateway-level error (envelope errorCode != 0), shown by the app as ＊message＊. */
    public CrmReply error(int code, String message) {
        errorCode = code;
        errorMessage = message;
        return this;
    }

    public JsonObject json() {
        return vo;
    }
}

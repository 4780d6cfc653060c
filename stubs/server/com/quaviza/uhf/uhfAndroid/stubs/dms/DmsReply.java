package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in DMS server: the JSON reply, {"result":1,"errmsg":"","errorcode":""} plus the tables the
 * app reads under their upper-case keys. A table is either plain rows or wrappers
 * {"returnXMLType":0,"bean":row}, as the app's response class for that key declares.
 */
public final class DmsReply {
    private final JsonObject root = new JsonObject();

    DmsReply() {
        root.addProperty("result", 1);
        root.addProperty("errmsg", "");
        root.addProperty("errorcode", "");
    }

    /** A refusal: result 0 with the DMS error code and message. */
    public DmsReply fail(String errorcode, String errmsg) {
        root.addProperty("result", 0);
        root.addProperty("errmsg", errmsg);
        root.addProperty("errorcode", errorcode);
        return this;
    }

    public boolean failed() {
        return root.get("result").getAsInt() != 1;
    }

    public DmsReply put(String key, JsonElement value) {
        root.add(key, value);
        return this;
    }

    public DmsReply put(String key, String value) {
        root.addProperty(key, value);
        return this;
    }

    /** key: [row, ...] */
    public DmsReply rows(String key, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return put(key, a);
    }

    /** key: [{"returnXMLType":0,"bean":row}, ...] */
    public DmsReply beans(String key, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(wrap(r));
        return put(key, a);
    }

    /** key: {"returnXMLType":0,"bean":row} */
    public DmsReply bean(String key, JsonObject row) {
        return put(key, wrap(row));
    }

    public static JsonObject wrap(JsonObject row) {
        JsonObject w = new JsonObject();
        w.addProperty("returnXMLType", 0);
        w.add("bean", row);
        return w;
    }

    public JsonObject json() {
        return root;
    }
}

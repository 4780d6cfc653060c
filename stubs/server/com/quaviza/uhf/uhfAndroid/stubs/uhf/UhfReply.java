package com.quaviza.uhf.uhfAndroid.stubs.uhf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in UHF server: the JSON reply of a JsonChannel server, the UHFBaseResp fields plus payload keys. */
public final class UhfReply {
    private final JsonObject root = new JsonObject();

    UhfReply() {
        root.addProperty("successed", true);
        root.addProperty("err_Msg", "");
    }

    public UhfReply fail(String message) {
        root.addProperty("successed", false);
        root.addProperty("err_Msg", message);
        return this;
    }

    public UhfReply put(String key, JsonElement value) {
        root.add(key, value);
        return this;
    }

    public JsonObject json() {
        return root;
    }
}

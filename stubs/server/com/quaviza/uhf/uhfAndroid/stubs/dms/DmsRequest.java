package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Multipart;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in DMS server: one decoded request. Keys are exactly as the app sends them (some carry a
 * trailing space); a key the app repeats (ParamsBuilder lists) keeps all its values in order.
 */
public final class DmsRequest {
    private final Map<String, List<String>> params;
    private final List<Multipart.Part> parts;
    private final JsonObject session;

    DmsRequest(Map<String, List<String>> params, List<Multipart.Part> parts, JsonObject session) {
        this.params = params;
        this.parts = parts;
        this.session = session;
    }

    public String action() {
        return get("action");
    }

    /** The first value of key, "" when absent. */
    public String get(String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    /** Every value of key (a list parameter), empty when absent. */
    public List<String> list(String key) {
        List<String> v = params.get(key);
        return v == null ? Collections.emptyList() : v;
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    public Map<String, List<String>> params() {
        return params;
    }

    /** The uploaded file part of that name (multipart requests), or null. */
    public Multipart.Part file(String name) {
        for (Multipart.Part p : parts) if (name.equals(p.name) && p.fileName != null) return p;
        return null;
    }

    /** The logged-in user's name (TC_USER.userName), null before a login. */
    public String userName() {
        return session == null ? null : session.get("userName").getAsString();
    }

    /** The logged-in user's station (TM_PLANT.plantNo = ASC code), null before a login. */
    public String plantNo() {
        return session == null ? null : session.get("plantNo").getAsString();
    }

    /** The logged-in user's employee number (TM_EMPLOYEE.employeeNo), null before a login. */
    public String employeeNo() {
        return session == null ? null : session.get("employeeNo").getAsString();
    }
}

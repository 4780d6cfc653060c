package com.quaviza.uhf.uhfAndroid.stubs.uhf;

import com.google.gson.JsonObject;
import com.quaviza.uhf.uhfAndroid.stubs.Store;

/** Stand-in UHF server: one JsonChannel server (…/JsonChannel?server=NAME), see {@link UhfServer#on}. */
public interface UhfService {
    /** Reads the posted request object, reads/writes the store, fills the reply (successful to begin with). */
    void handle(JsonObject request, UhfReply reply, Store db) throws Exception;
}

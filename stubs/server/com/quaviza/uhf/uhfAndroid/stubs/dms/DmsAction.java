package com.quaviza.uhf.uhfAndroid.stubs.dms;

import com.quaviza.uhf.uhfAndroid.stubs.Store;

/** Stand-in DMS server: the handler of one form `action`, registered with {@link DmsServer#on}. */
public interface DmsAction {
    /** Reads the request, reads/writes the store, fills the reply (which starts as result 1). */
    void handle(DmsRequest rq, DmsReply rp, Store db) throws Exception;
}

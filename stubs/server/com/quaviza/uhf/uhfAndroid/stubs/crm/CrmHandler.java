package com.quaviza.uhf.uhfAndroid.stubs.crm;

import com.quaviza.uhf.uhfAndroid.stubs.Store;

/** Stand-in CRM gateway: the handler of one request code, registered with {@link CrmServer#on}. */
public interface CrmHandler {
    /** Reads the call, reads/writes the store, fills the reply (which starts as result 1). */
    void handle(CrmCall call, CrmReply reply, Store db) throws Exception;
}
